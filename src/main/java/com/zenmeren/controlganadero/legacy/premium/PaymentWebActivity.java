/*
 * Shows a payment page in a WebView and reacts when the payment finishes. On each resume, the
 * payment URL from the first AppInfo row is loaded after a Base64 token replaces "#TOKEN#". The
 * token holds the user id, the protected password and the selected farm id. When a finished page's
 * URL starts with the success URL from the same row, a manual synchronization is launched. Success
 * closes the activity, and each of the three error callbacks shows a dialog whose retry button
 * starts the synchronization again. Synchronization results are listened for only between onResume
 * and onPause.
 */
package com.zenmeren.controlganadero.legacy.premium;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zenmeren.commons.IApplicationUpdaterListener;
import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.commons.utils.NetworkUtils;
import com.zenmeren.commons.utils.StringUtils;
import com.zenmeren.controlganadero.R;
import com.zenmeren.controlganadero.legacy.bases.CGLayoutResource;
import com.zenmeren.controlganadero.legacy.bases.CGToolbarMenuResource;
import com.zenmeren.controlganadero.legacy.bases.CGanaderoToolbarBaseActivity;
import com.zenmeren.controlganadero.legacy.model.AppInfo;
import com.zenmeren.controlganadero.legacy.model.AppInfoTable;
import com.zenmeren.controlganadero.legacy.model.FincaTable;
import com.zenmeren.controlganadero.legacy.utils.Base64Utils;
import com.zenmeren.controlganadero.legacy.utils.DialogUtils;
import com.zenmeren.controlganadero.legacy.utils.LoginUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Activity that shows a WebView where the payment takes place.
 */
@CGLayoutResource(resourceId = R.layout.activity_payment_web_view)
@CGToolbarMenuResource(backButton = CGToolbarMenuResource.BackButton.CROSS)
public class PaymentWebActivity extends CGanaderoToolbarBaseActivity implements IApplicationUpdaterListener {
    private WebView mWebView;
    /**
     * Created in onCreate; the callbacks post through it so that finishing and dialogs run on that
     * thread.
     */
    private Handler mHandler;

    public static void start(Context context) {
        Intent intent = new Intent(context, PaymentWebActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mHandler = new Handler();
        // Makes this activity the synchronization listener known to the base class, so the outcome
        // of launchManualSynchronization arrives in the callbacks below.
        setSynchronizationPerformedListener(this);
        initGraphicalElements();
    }

    @Override
    protected void initGraphicalElements() {
        mWebView = findViewById(R.id.web_payment_webview);
        // Wide viewport is turned off here and turned on again further down; the later call is the
        // one in effect.
        mWebView.getSettings().setUseWideViewPort(false);
        mWebView.getSettings().setLoadWithOverviewMode(true);
        mWebView.getSettings().setBuiltInZoomControls(true);
        mWebView.getSettings().setSupportZoom(true);
        mWebView.getSettings().setLoadsImagesAutomatically(true);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.setInitialScale(50);
        mWebView.getSettings().setDefaultZoom(WebSettings.ZoomDensity.FAR);
        mWebView.getSettings().setUseWideViewPort(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Each finished page removes the loading dialog shown by loadURL.
                hideProgressDialog();
                mWebView.setBackgroundColor(Color.WHITE);

                // The success page is detected by URL prefix, so anything appended after the
                // configured success URL, such as query parameters, still matches.
                if (url.startsWith(((AppInfo) AppInfoTable.getCurrent().findAll().get(0)).getUrlOkPago())) {
                    showProgressDialog(I18nUtils.getTranslatedResource(R.string.TR_CARGANDO));
                    // Shows a loading dialog and synchronizes; the result arrives in infoUpdated
                    // or in one of the error callbacks.
                    launchManualSynchronization();
                }
            }
        });

        // The cache mode is chosen once, at creation. Without a network, only cached content is
        // loaded.
        if (NetworkUtils.isNetworkAvailable(this)) {
            mWebView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        } else {
            mWebView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ONLY);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The payment page is reloaded on every resume, including on return from another screen,
        // and listening starts only after the load has begun.
        loadURL();
        registerAsSynchronizationListener();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with onResume: the dialog is hidden and the listener removed whenever the activity
        // leaves the foreground.
        hideProgressDialog();
        unregisterAsSynchronizationListener();
    }

    // ========================================================================
    // AUX METHODS
    // ========================================================================

    /**
     * Loads the payment URL with a Base64 token built from the current user and farm.
     */
    public void loadURL() {

        // no app info available
        if (AppInfoTable.getCurrent().findAll().isEmpty()) {
            // Without an AppInfo row there is neither a payment URL nor a success URL, so the
            // screen closes.
            finish();
            return;
        }

        showProgressDialog(I18nUtils.getTranslatedResource(R.string.TR_CARGANDO));
        String url = ((AppInfo) AppInfoTable.getCurrent().findAll().get(0)).getUrlPago();

        if (!StringUtils.isEmpty(url)) {
            // datos para el pago
            JSONObject jsonPago = new JSONObject();
            try {
                jsonPago.put("user_id", LoginUtils.getCurrentUserId());
                jsonPago.put("password", LoginUtils.getCurrentUserPasswordProtected());
                jsonPago.put("finca_id", FincaTable.getSelectedFarm().getOid());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // String.replace substitutes every "#TOKEN#" occurrence. A template ending in
            // "?t=#TOKEN#", for example, receives the Base64 text of the JSON object with user_id,
            // password and finca_id.
            url = url.replace("#TOKEN#", Base64Utils.encode(jsonPago.toString()));
            mWebView.loadUrl(url);
        } else {
            // An empty payment URL leads to an error dialog tied to finishing this activity.
            DialogUtils.showDialogWithActivityToFinish(this, I18nUtils.getTranslatedResource(R.string.TR_ERROR_OBTENIENDO_INFORMACION_DE_LA_COMPRA));
        }
    }

    // sync success
    @Override
    public void infoUpdated() {
        // Finishing is posted through the handler so it runs on the thread that created the
        // handler, not on the one delivering the callback.
        mHandler.post(() -> finish());
    }

    // sync finished with errors
    @Override
    public void infoUpdatedWithErrors(String errorMessage) {
        showErrorAndTryAgain();
    }

    // sync failed
    @Override
    public void errorUpdatingInfo() {
        showErrorAndTryAgain();
    }

    // auth sync error
    @Override
    public void authErrorUpdatingInfo() {
        showErrorAndTryAgain();
    }

    /**
     * Shows the error message and allows to try again.
     */
    private void showErrorAndTryAgain() {
        // The retry button shows the loading dialog again and relaunches the synchronization, so
        // the user can repeat it as often as errors occur.
        mHandler.post(() -> DialogUtils.showErrorAndRestar(this, (dialog, which) -> {
            showProgressDialog(I18nUtils.getTranslatedResource(R.string.TR_CARGANDO));
            launchManualSynchronization();
        }));
    }
}
