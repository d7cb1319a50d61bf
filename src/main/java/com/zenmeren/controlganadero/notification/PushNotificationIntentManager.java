/*
 * Acts on a push delivered to an open activity. managePushMessage stores the AppNotification built
 * from the intent in a field and may show a confirm dialog first; openNotification then launches
 * its URL, accepts a cattle sale through a web request, or runs a manual sync. The sync reports
 * back through the IApplicationUpdaterListener callbacks, which read the stored notification, so
 * managePushMessage must run before any of them. A single progress dialog field is shared by the
 * sync path and those callbacks.
 */
package com.zenmeren.controlganadero.notification;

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
import com.zenmeren.controlganadero.bases.CGanaderoBaseActivity;
import com.zenmeren.controlganadero.utils.DialogUtils;
import com.zenmeren.controlganadero.utils.LaunchUtils;
import com.zenmeren.controlganadero.webservice.acceptSoldAnimals.AcceptSoldAnimalsRequest;
import com.zenmeren.controlganadero.webservice.acceptSoldAnimals.AcceptSoldAnimalsResponse;
import com.zenmeren.controlganadero.webservice.base.BaseService;

/**
 * The Class PushNotificationIntentManager.
 */
public class PushNotificationIntentManager implements IApplicationUpdaterListener {

	/** The context. */
	private CGanaderoBaseActivity context;

	/** The notification. */
	private AppNotification notification;

	/** The progress dialog. */
	private ProgressDialog progressDialog;

	/**
	 * Instantiates a new push notification intent manager.
	 * 
	 * @param context
	 *            the context
	 */
	public PushNotificationIntentManager(CGanaderoBaseActivity context) {
		// Activity used as the owner of every dialog and for posting work back to the UI thread.
		this.context = context;
	}

	/**
	 * Manage push message.
	 * 
	 * @param intent
	 *            the intent
	 */
	public void managePushMessage(Intent intent) {
		// Replaced on every call, so callbacks from a sync that is still running act on the most
		// recent push.
		this.notification = new AppNotification(intent);
		LogUtils.d("[NOTIFICATION]: " + this.notification.getMessage());
		// A push with an empty message is ignored entirely, with neither a dialog nor an action.
		if (!StringUtils.isEmpty(notification.getMessage())) {
			if (notification.isShowMessage()) {
				final AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.AlertDialogTheme)
                        .setTitle(StringUtils.getStringNullSafe(notification.getTitle()))
                        .setMessage(StringUtils.getStringNullSafe(notification.getMessage()))
						.setCancelable(true)
						.setPositiveButton(I18nUtils.getTranslatedResource(R.string.TR_ACEPTAR),
								(dialog, which) -> openNotification());
				// Text-only pushes get only the accept button, and accepting them does nothing
				// more because openNotification skips them.
				if (!notification.isOnlyText()) {
					builder.setNegativeButton(I18nUtils.getTranslatedResource(R.string.TR_CANCELAR), null);
				}
				builder.show();
			} else {
				openNotification();
			}
		}

	}

	/**
	 * Open notification.
	 */
	private void openNotification() {
		// Text-only notifications have no action beyond their dialog.
		if (!notification.isOnlyText()) {
			if (AppNotification.TYPE_TEXT.equals(notification.getNotificationType())) {
				LaunchUtils.launchExternalURL(context, notification.getUrl());
			} else if (AppNotification.TYPE_VENTA_GANADO.equals(notification.getNotificationType())) {
				// The sale id is read as a long and narrowed to int for the request.
				onVentaGanadNotTypeClick(context, (int) notification.getVentaGanadoId());
			} else {
				showProgressDialog(null, I18nUtils.getTranslatedResource(R.string.TR_CARGANDO_INFORMACION));
				ManualSynchronizationHelper helper = new ManualSynchronizationHelper(this);
				helper.sync();
			}
		}
	}

	private void onVentaGanadNotTypeClick(Context context, int ventaGanadId) {
		AcceptSoldAnimalsRequest request = new AcceptSoldAnimalsRequest(ventaGanadId);
		// Created on the calling thread so the service callback's dialog work is posted back to
		// that thread.
		Handler handler = new Handler();
		DialogUtils.showProgressDialog(context);
		BaseService service = new BaseService();
		service.getGetAsync(request, (contex, response) -> handler.post(() -> {
			String message;
			if (response.isSuccess()) {
				// Relies on a successful response to this request being an
				// AcceptSoldAnimalsResponse; the animal count fills the translated message.
				AcceptSoldAnimalsResponse acceptSoldAnimalsResponse = (AcceptSoldAnimalsResponse) (response);
				message = String.format(I18nUtils.getTranslatedResource(R.string.TR_VENTA_DE_GANADO_ACEPTADA),
                        acceptSoldAnimalsResponse.getNumAnimales());
			} else {
				message = response.getErrorMessage();
			}
			DialogUtils.hideProgressDialog();
			DialogUtils.showDialog(context, message);

		}));
	}

	/**
	 * Muestra el diálogo de progreso.
	 * 
	 * @param title
	 *            El título del diálogo.
	 * @param message
	 *            El mensaje del diálogo.
	 */
	protected void showProgressDialog(String title, String message) {
        // Dismisses any dialog still showing before replacing the reference, so at most one
        // tracked dialog stays visible.
        dismissProgressDialog();
		progressDialog = ProgressDialog.show(context, title, message);
		progressDialog.setCancelable(true);
	}

	/**
	 * Esconde el diálogo de progreso.
	 */
	protected void dismissProgressDialog() {
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
	}

	@Override
	public void infoUpdated() {
		dismissProgressDialog();
		// Callbacks may arrive off the UI thread, so opening the notification is posted to it.
		context.runOnUiThread(() -> notification.openNotification(context));
	}

	@Override
	public void infoUpdatedWithErrors(String errorMessage) {
		// A sync that finished with errors still opens the notification, just as a successful one
		// does.
		infoUpdated();
	}

	@Override
	public void errorUpdatingInfo() {
		dismissProgressDialog();
		DialogUtils.showDialog(context, I18nUtils.getTranslatedResource(R.string.TR_ERROR_OBTENIENDO_INFORMACION));
	}

	@Override
	public void authErrorUpdatingInfo() {
		// An auth error only removes the progress dialog and shows no message.
		dismissProgressDialog();
	}

}
