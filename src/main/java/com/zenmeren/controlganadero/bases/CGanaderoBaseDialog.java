/*
 * AlertDialog base whose layout id is read from a CGLayoutResource annotation at construction and
 * set in onCreate. After the layout, onCreate applies window settings and passes any withArgs
 * bundle to onArgsReceived. Callers attach callbacks per result code with onResult, and subclasses
 * close the dialog with dismissWithCode, which runs the matching callback and then dismisses.
 * Runnable callbacks and bundle callbacks are kept in separate maps, so each dismissWithCode
 * overload reaches only its own kind. Cancelling goes through the wrapper installed by
 * setOnCancelListener, which ends in RESULT_CANCELED.
 */
package com.zenmeren.controlganadero.bases;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.annotation.IntDef;
import androidx.appcompat.app.AlertDialog;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.HashMap;
import java.util.Map;

public abstract class CGanaderoBaseDialog extends AlertDialog {

    @Retention(RetentionPolicy.SOURCE)
    @IntDef(value = {
            Activity.RESULT_CANCELED,
            Activity.RESULT_OK,
    })
    public @interface ResultType {
    }

    /**
     * Null when the class has no annotation, in which case getLayoutResource returns -1.
     */
    private Integer mLayoutResource;
    private Bundle mArgs;
    private boolean mHasCancelListener;

    private Map<Integer, Runnable> mMapResultCodes;
    private Map<Integer, ResultListener> mMapResultCodesBundle;


    public interface ResultListener {
        void onResultWithBundle(Bundle extras);
    }


    /**
     * The arguments are delivered from onCreate, so they must be set before the dialog is first
     * created, usually before show.
     */
    public final CGanaderoBaseDialog withArgs(Bundle arguments) {
        this.mArgs = arguments;
        return this;
    }

    public CGanaderoBaseDialog(Context context) {
        super(context);
        if (context instanceof Activity) {
            setOwnerActivity((Activity) context);
        }
        initAnnotations();
        initResultMap();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initConfiguration();
        // Arguments are handled after the view and configuration, so onArgsReceived can find views
        // and change settings.
        initArgs();
    }

    private void initArgs() {
        if (this.mArgs != null) {
            onArgsReceived(this.mArgs);
        }
    }

    protected void onArgsReceived(Bundle args) {
        // no-op
    }

    private void initAnnotations() {
        CGLayoutResource layoutResource = getClass().getAnnotation(CGLayoutResource.class);
        if (layoutResource != null) {
            mLayoutResource = layoutResource.resourceId();
        }
    }

    private void initResultMap() {
        mMapResultCodes = new HashMap<>();
        mMapResultCodesBundle = new HashMap<>();
    }
    private void initView() {
        // A value of -1 skips setContentView. Subclasses can override getLayoutResource to supply
        // an id without the annotation.
        if (getLayoutResource() == -1) {
            return;
        }
        setContentView(getLayoutResource());
    }

    protected int getLayoutResource() {
        return mLayoutResource == null ? -1 : mLayoutResource;
    }

    protected void initConfiguration() {
        setCancelable(true);

        if (getWindow() == null) return;
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Clearing these flags lets the soft keyboard appear for input fields in the dialog.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        // When no listener was set, an empty one is installed so that cancelling still goes through
        // the wrapping override and reports RESULT_CANCELED.
        if (!mHasCancelListener) {
            setOnCancelListener(new OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {

                }
            });
        }
    }


    @Override
    public void setOnCancelListener(final OnCancelListener listener) {
        mHasCancelListener = true;
        // The caller's listener runs first, then RESULT_CANCELED is dispatched and the dialog
        // dismissed. A null listener would fail when the dialog is cancelled.
        super.setOnCancelListener(new OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                listener.onCancel(dialog);
                dismissWithCode(Activity.RESULT_CANCELED);
            }
        });
    }

    public final CGanaderoBaseDialog onResult(@ResultType int resultType, Runnable callback) {
        // Registering the same code again replaces the earlier Runnable.
        mMapResultCodes.put(resultType, callback);
        return this;
    }

    public final CGanaderoBaseDialog onResult(@ResultType int resultType, ResultListener callback) {
        // Stored apart from the Runnable map, so a code can have both kinds, and each is run only
        // by its matching dismissWithCode overload.
        mMapResultCodesBundle.put(resultType, callback);
        return this;
    }

    protected final void dismissWithCode(@ResultType int resultType) {
        Runnable listener = mMapResultCodes.get(resultType);
        if (listener != null) {
            listener.run();
        }
        // Dismisses even when no callback is registered for the code.
        dismiss();
    }

    protected void dismissWithCode(@ResultType int resultType, Bundle data) {
        ResultListener listener = mMapResultCodesBundle.get(resultType);
        if (listener != null) {
            listener.onResultWithBundle(data);
        }
        dismiss();
    }
}
