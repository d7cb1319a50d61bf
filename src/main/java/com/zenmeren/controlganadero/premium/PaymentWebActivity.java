/*
 * Loads the payment page in a WebView and finishes once payment has been confirmed and synced. On
 * every resume, loadURL Base64-encodes a JSON token holding the user id, the protected password
 * and the selected farm id, and puts it in place of #TOKEN# in the payment URL from the first
 * AppInfo row. When a loaded page's URL starts with that row's success URL, a manual sync starts.
 * The activity listens for sync results only between onResume and onPause. Success finishes the
 * screen; every failure shows a retry dialog that reruns the sync.
 */
package com.zenmeren.controlganadero.premium;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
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
import com.zenmeren.controlganadero.bases.CGLayoutResource;
import com.zenmeren.controlganadero.bases.CGToolbarMenuResource;
import com.zenmeren.controlganadero.bases.CGanaderoToolbarBaseActivity;
import com.zenmeren.controlganadero.model.AppInfo;
import com.zenmeren.controlganadero.model.AppInfoTable;
import com.zenmeren.controlganadero.model.FincaTable;
import com.zenmeren.controlganadero.utils.Base64Utils;
import com.zenmeren.controlganadero.utils.DialogUtils;
import com.zenmeren.controlganadero.utils.LoginUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Webview where the URL for making the payment is loaded.
 */
@SuppressLint("SetJavaScriptEnabled")
@CGLayoutResource(resourceId = R.layout.activity_payment_web_view)
@CGToolbarMenuResource(backButton = CGToolbarMenuResource.BackButton.CROSS)
public class PaymentWebActivity extends CGanaderoToolbarBaseActivity implements IApplicationUpdaterListener {

    private WebView mWebView;

    public static void start(Context context) {
        context.startActivity(new Intent(context, PaymentWebActivity.class));
    }

    /**
     * Created in onCreate on the main thread; the sync callbacks post finish and dialogs through
     * it.
     */
    private Handler mHandler;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mHandler = new Handler();
        // Registers this activity to receive sync results through the IApplicationUpdaterListener
        // methods below.
        setSynchronizationPerformedListener(this);
        initGraphicalElements();
    }

    @Override
    protected void initGraphicalElements() {
        this.mWebView = (WebView) this.findViewById(R.id.web_payment_webview);

        // The wide viewport setting is set again to true further down, and that later value is the
        // one in effect.
        mWebView.getSettings().setUseWideViewPort(false);
        mWebView.getSettings().setLoadWithOverviewMode(true);
        mWebView.getSettings().setBuiltInZoomControls(true);
        mWebView.getSettings().setSupportZoom(true);
        mWebView.getSettings().setLoadsImagesAutomatically(true);
        mWebView.getSettings().setJavaScriptEnabled(true);
        // Starts the page at 50 percent scale, zoomed out together with the FAR default zoom.
        mWebView.setInitialScale(50);
        mWebView.getSettings().setDefaultZoom(WebSettings.ZoomDensity.FAR);
        mWebView.getSettings().setUseWideViewPort(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Hides the progress dialog that loadURL or the retry dialog shows, once each page
                // finishes loading.
                hideProgressDialog();
                mWebView.setBackgroundColor(0xFFFFFFFF);
                // This is a prefix match, so a success URL carrying extra query parameters still
                // counts. It needs at least one AppInfo row, because get(0) throws on an empty
                // table.
                if (url.startsWith(((AppInfo) AppInfoTable.getCurrent().findAll().get(0)).getUrlOkPago())) {
                    showProgressDialog(I18nUtils.getTranslatedResource(R.string.TR_CARGANDO));
                    launchManualSynchronization();
                }
            }
        });

        mWebView.getSettings().setAppCacheEnabled(true);

        // The cache mode is chosen once, at creation: offline, pages come only from the cache.
        if (NetworkUtils.isNetworkAvailable(this)) {
            mWebView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        } else {
            mWebView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ONLY);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The page is reloaded on every resume, so coming back from the background restarts the
        // payment flow.
        loadURL();
        // Matched by the unregister call in onPause, so sync results arriving while the screen is
        // paused are not handled here.
        registerAsSynchronizationListener();
    }

    @Override
    public void onPause() {
        super.onPause();
        hideProgressDialog();
        unregisterAsSynchronizationListener();
    }

    /**
     * Loads the payment URL from the app info, with a token carrying the user and the selected farm.
     */
    public void loadURL() {
        // Shown before the URL check; on an empty URL the error dialog finishes the activity
        // instead of loading.
        showProgressDialog(I18nUtils.getTranslatedResource(R.string.TR_CARGANDO));
        AppInfo appInfo = (AppInfo) AppInfoTable.getCurrent().findAll().get(0);
        String urlPago = appInfo.getUrlPago();
        if (!StringUtils.isEmpty(urlPago)) {
            JSONObject jsonBody = new JSONObject();
            try {
                jsonBody.put("user_id", LoginUtils.getCurrentUserId());
                jsonBody.put("password", LoginUtils.getCurrentUserPasswordProtected());
                jsonBody.put("finca_id", FincaTable.getSelectedFarm().getOid());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            String token64 = Base64Utils.encode(jsonBody.toString());
            // String.replace substitutes every occurrence; if the placeholder is absent, the URL
            // loads without any token.
            String url = urlPago.replace("#TOKEN#", token64);

            this.mWebView.loadUrl(url);
        } else {
            DialogUtils.showDialogWithActivityToFinish(this, I18nUtils
                .getTranslatedResource(R.string.TR_ERROR_OBTENIENDO_INFORMACION_DE_LA_COMPRA));
        }
    }

    /* Listener IApplicationUpdaterListener
    /* *******************************************************************************************/

    @Override
    public void infoUpdated() {
        // Posted to the main thread because the sync may report from another thread.
        mHandler.post(this::finish);
    }

    @Override
    public void infoUpdatedWithErrors(String messagesResult) {
        // Partial errors, general errors and auth errors all lead to the same retry dialog.
        showErrorAndTryAgain();
    }

    @Override
    public void errorUpdatingInfo() {
        showErrorAndTryAgain();
    }

    @Override
    public void authErrorUpdatingInfo() {
        showErrorAndTryAgain();
    }

    private void showErrorAndTryAgain() {
        // Retrying reruns only the sync; it does not reload the payment page.
        mHandler.post(() -> DialogUtils.showErrorAndRestar(PaymentWebActivity.this, (dialog, which) -> {
            showProgressDialog(I18nUtils.getTranslatedResource(R.string.TR_CARGANDO));
            launchManualSynchronization();
        }));
    }

}
