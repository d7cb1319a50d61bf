/*
 * Turns a push notification carried in an Intent into UI: the intent is wrapped in an
 * AppNotification, an alert optionally asks for confirmation, and the content is then opened
 * according to its type. URL types are launched externally, and cattle-sale types are accepted
 * through a web service call. Any other type first triggers a manual synchronization; its outcome
 * comes back through the IApplicationUpdaterListener callbacks, which dismiss the shared progress
 * dialog and, on success, open the notification. Because those callbacks read the notification
 * field, managePushMessage has to run before them.
 */
package com.zenmeren.controlganadero.legacy.notification;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import androidx.appcompat.app.AlertDialog;

import com.zenmeren.commons.IApplicationUpdaterListener;
import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.commons.utils.LogUtils;
import com.zenmeren.commons.utils.StringUtils;
import com.zenmeren.controlganadero.R;
import com.zenmeren.controlganadero.legacy.bases.CGanaderoBaseActivity;
import com.zenmeren.controlganadero.legacy.utils.DialogUtils;
import com.zenmeren.controlganadero.legacy.utils.LaunchUtils;
import com.zenmeren.controlganadero.legacy.webservice.acceptSoldAnimals.AcceptSoldAnimalsRequest;
import com.zenmeren.controlganadero.legacy.webservice.acceptSoldAnimals.AcceptSoldAnimalsResponse;
import com.zenmeren.controlganadero.legacy.webservice.base.BaseService;

/**
 * Manages actions related to push notifications received on {@link Intent}s.
 */
public class PushNotificationIntentManager implements IApplicationUpdaterListener {

    /**
     * Holds the last notification received; openNotification and the synchronization callbacks
     * read it later.
     */
    private AppNotification notification;
    /**
     * Null until showProgressDialog first runs; the reference is kept after dismissal.
     */
    private ProgressDialog progressDialog;
    private CGanaderoBaseActivity context;

    public PushNotificationIntentManager(CGanaderoBaseActivity context) {
        this.context = context;
    }

    public void managePushMessage(Intent data) {
        // copy push notification fields to a field of this manager
        notification = new AppNotification(data);
        LogUtils.d("[NOTIFICATION]: " + notification.getMessage());

        // if no message, we don't show anything
        if (StringUtils.isEmpty(notification.getMessage())) {
            return;
        }

        // show message and confirmation buttons if necessary
        if (notification.isShowMessage()) {

            AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.AlertDialogTheme)
                    .setTitle(StringUtils.getStringNullSafe(notification.getTitle()))
                    .setMessage(StringUtils.getStringNullSafe(notification.getMessage()))
                    .setCancelable(true)
                    .setPositiveButton(I18nUtils.getTranslatedResource(R.string.TR_ACEPTAR), (dialog, which) -> openNotification());

            // Text-only notifications get just the accept button. Pressing it still calls
            // openNotification, which does nothing for them, so the dialog only shows the text.
            if (!notification.isOnlyText()) {
                builder.setNegativeButton(I18nUtils.getTranslatedResource(R.string.TR_CANCELAR), null);
            }
            builder.show();
        }
        // open notification without confirmation
        else {
            openNotification();
        }
    }

    /**
     * Opens the content of a notification depending on its type.
     */
    private void openNotification() {
        // Text-only notifications have no content to open, so nothing happens for them.
        if (!notification.isOnlyText()) {
            // url
            if (AppNotification.TYPE_TEXT.equals(notification.getNotificationType())) {
                LaunchUtils.launchExternalURL(context, notification.getUrl());
            }
            // venta ganado
            else if (AppNotification.TYPE_VENTA_GANADO.equals(notification.getNotificationType())) {
                // The sale id is cast to int before the request is built.
                onVentaGanadNotTypeClick(context, (int) notification.getVentaGanadoId());
            }
            // other types
            else {
                showProgressDialog(null, I18nUtils.getTranslatedResource(R.string.TR_CARGANDO_INFORMACION));
                // This manager is handed to the helper. The progress dialog shown just above is
                // dismissed by infoUpdated, errorUpdatingInfo or authErrorUpdatingInfo, and
                // infoUpdated then opens the notification.
                new ManualSynchronizationHelper(this).sync();
            }
        }
    }

    // ========================================================================
    // AUX METHODS
    // ========================================================================

    /**
     * Accepts the cattle sale referenced by the notification and shows the result.
     */
    private void onVentaGanadNotTypeClick(Context context, int id) {

        AcceptSoldAnimalsRequest req = new AcceptSoldAnimalsRequest(id);
        // The Handler is bound to the looper of the thread that runs this method, so the response
        // handling below is posted back to that thread, where the dialogs are touched.
        Handler mHandler = new Handler();
        DialogUtils.showProgressDialog(context);
        new BaseService().getGetAsync(req, (request, response) -> mHandler.post(() -> {
            // Only a successful response is cast to AcceptSoldAnimalsResponse, to read the animal
            // count for the formatted message. A failed one shows its own error text instead.
            String msg = response.isSuccess() ?
                    String.format(I18nUtils.getTranslatedResource(R.string.TR_VENTA_DE_GANADO_ACEPTADA), ((AcceptSoldAnimalsResponse) response).getNumAnimales())
                    : response.getErrorMessage();
            DialogUtils.hideProgressDialog();
            DialogUtils.showDialog(context, msg);
        }));
    }

    /**
     * Shows a cancelable progress dialog, replacing any previous one.
     */
    protected void showProgressDialog(String title, String msg) {
        // The previous dialog is dismissed first, so the one this manager tracks is always the
        // newest.
        dismissProgressDialog();

        progressDialog = ProgressDialog.show(context, title, msg);
        progressDialog.setCancelable(true);
    }

    /**
     * Removes progress dialog.
     */
    protected void dismissProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    // APP UPDATER

    @Override
    public void infoUpdated() {
        dismissProgressDialog();
        // runOnUiThread makes the opening run on the activity's UI thread, whichever thread
        // delivers this callback.
        context.runOnUiThread(() -> notification.openNotification(context));
    }

    @Override
    public void infoUpdatedWithErrors(String errorMessage) {
        // A synchronization that ends with errors is handled like a success. The notification is
        // still opened and the error message is not shown.
        infoUpdated();
    }

    @Override
    public void errorUpdatingInfo() {
        dismissProgressDialog();
        DialogUtils.showDialog(context, I18nUtils.getTranslatedResource(R.string.TR_ERROR_OBTENIENDO_INFORMACION));
    }

    @Override
    public void authErrorUpdatingInfo() {
        // An authentication error only removes the progress dialog; no message is shown.
        dismissProgressDialog();
    }
}
