/*
 * Base class for AlertDialogs that take their layout from CGLayoutResource and report how they
 * closed through result codes. The constructor reads the annotation and creates two result maps,
 * so withArgs and onResult can be chained before show. onCreate then sets the layout, configures
 * the window and cancel handling, and passes the args on. Closing through dismissWithCode runs the
 * callback registered for that code, and a cancel always ends in dismissWithCode(RESULT_CANCELED).
 */
package com.zenmeren.controlganadero.legacy.bases;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.HashMap;
import java.util.Map;

public abstract class CGanaderoBaseDialog extends AlertDialog {

    /**
     * Null when the class has no CGLayoutResource; getLayoutResource turns that into -1.
     */
    private Integer mLayoutResource;
    private Map<Integer, Runnable> mMapResultCodes;
    private Map<Integer, ResultListener> mMapResultCodesBundle;
    private Bundle mArgs;
    /**
     * Set by any call to setOnCancelListener, so initConfiguration does not replace a listener the
     * caller installed.
     */
    private boolean mHasCancelListener;

    /**
     * Args are delivered only in onCreate, which runs on first show or create, so args set after
     * that are never passed to onArgsReceived.
     */
    public final CGanaderoBaseDialog withArgs(@Nullable Bundle args) {

        this.mArgs = args;
        return this;

    }

    /**
     * When the context is an Activity it becomes the owner activity.
     */
    public CGanaderoBaseDialog(@NonNull Context context) {

        super(context);

        if (context instanceof Activity) {

            setOwnerActivity((Activity) context);

        }

        initAnnotations();
        initResultMap();

    }

    /**
     * The order matters: the layout is set before the configuration and before onArgsReceived, so
     * overrides of onArgsReceived can find views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        initView();
        initConfiguration();
        initArgs();

    }

    private void initArgs() {

        if (mArgs != null) {

            onArgsReceived(mArgs);

        }

    }

    private void initAnnotations() {

        CGLayoutResource cgLayoutResource = getClass().getAnnotation(CGLayoutResource.class);
        if (cgLayoutResource != null) {

            mLayoutResource = cgLayoutResource.resourceId();

        }

    }

    private void initResultMap() {

        mMapResultCodes = new HashMap<>();
        mMapResultCodesBundle = new HashMap<>();

    }

    private void initView() {

        // -1 means no annotation, and the subclass is expected to supply its own content.
        if (getLayoutResource() == -1) {

            return;

        }

        setContentView(getLayoutResource());

    }

    @LayoutRes
    protected int getLayoutResource() {

        return mLayoutResource == null ? -1 : mLayoutResource;

    }

    /**
     * A protected hook; an override that skips super also loses the default cancel-to-result
     * wiring.
     */
    protected void initConfiguration() {

        setCancelable(true);

        if (getWindow() == null) {

            return;

        }
        // Hack to set background color
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Clearing these flags lets the dialog's views take focus and show the soft keyboard,
        // which the next line asks to keep visible.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

        // When no listener was set, an empty one still goes through the override below, so every
        // cancel ends in dismissWithCode(RESULT_CANCELED).
        if (!mHasCancelListener) {

            setOnCancelListener(new OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {

                }
            });

        }

    }

    /**
     * Every listener is wrapped, so after it runs the dialog runs the Runnable registered for
     * RESULT_CANCELED and dismisses itself.
     */
    @Override
    public void setOnCancelListener(final OnCancelListener listener) {

        mHasCancelListener = true;

        super.setOnCancelListener(new OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {

                listener.onCancel(dialog);
                dismissWithCode(Activity.RESULT_CANCELED);

            }
        });

    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface ResultType {

    }

    /**
     * Each result code holds one Runnable, and registering the same code again replaces it. Bundle
     * listeners live in a separate map, so one code can have both.
     */
    public final CGanaderoBaseDialog onResult(@ResultType int result, Runnable toExecute) {

        mMapResultCodes.put(result, toExecute);
        return this;

    }

    public final CGanaderoBaseDialog onResult(@ResultType int result, ResultListener toExecute) {

        mMapResultCodesBundle.put(result, toExecute);
        return this;

    }

    /**
     * Only the Runnable map is consulted. The dialog is dismissed even when nothing is registered
     * for the code.
     */
    protected final void dismissWithCode(@ResultType int result) {

        Runnable execute = mMapResultCodes.get(result);

        if (execute != null) {

            execute.run();

        }

        dismiss();

    }

    /**
     * Runs only the bundle listener for this code, then dismisses the dialog. The Runnable map is
     * not consulted.
     */
    protected void dismissWithCode(@ResultType int result, Bundle bundle) {

        ResultListener execute = mMapResultCodesBundle.get(result);

        if (execute != null) {

            execute.onResultWithBundle(bundle);

        }

        dismiss();

    }

    protected void onArgsReceived(@NonNull Bundle args) {



    }

    /**
     * Callback for dismissWithCode(result, bundle), which hands it the bundle given with that
     * result.
     */
    public interface ResultListener {

        void onResultWithBundle(Bundle bundle);

    }

}
