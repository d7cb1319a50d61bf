/*
 * Static helpers that build and show themed AlertDialogs for common app messages, such as notices,
 * confirmations, log-off, worker invitations and premium upsells, plus one shared progress
 * spinner. Button labels and most titles come from I18nUtils translations. Every helper that
 * builds and shows a dialog itself wraps that work in a try/catch that drops any exception, so a
 * failure leaves no dialog and no trace. The spinner lives in the static sProgressDialog, and
 * showProgressDialog closes the previous spinner before making a new one, so at most one is
 * tracked at a time.
 */
package com.zenmeren.controlganadero.legacy.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.controlganadero.R;
import com.zenmeren.controlganadero.legacy.access.SplashActivity;
import com.zenmeren.controlganadero.legacy.model.UserTable;
import com.zenmeren.controlganadero.legacy.premium.PremiumAdvantagesActivity;

public class DialogUtils {

    /**
     * Holds the spinner opened by showProgressDialog; null when none was opened or after
     * hideProgressDialog.
     */
    private static ProgressDialog sProgressDialog;

    public static void showDialog(final Context context, String message, String title) {
		// A null title leaves the dialog untitled; any exception while building or showing is
		// dropped and nothing appears.
		try {
			new AlertDialog.Builder(context, R.style.AlertDialogTheme)
			.setTitle(title)
			.setMessage(message)
			.setCancelable(true)
			.setPositiveButton(I18nUtils.getTranslatedResource(R.string.TR_ACEPTAR), new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int id) {
					dialog.dismiss();
	            }
	        })
	        .show();
		} catch (Exception e) {
		}
    }
    
    public static void showDialog(final Context context, String message) {
        // Needed because the title is read from the context's string resources below; a null
        // context shows nothing.
        if(context == null) return;
        showDialog(context, message, context.getString(R.string.app_name));
    }
    
	public static void showDialogWithActivityToFinish(final Activity context, String message) {
		try {
			new AlertDialog.Builder(context, R.style.AlertDialogTheme)
	        .setTitle(R.string.app_name)
	        .setMessage(message)
	        .setCancelable(true)
	        .setPositiveButton(I18nUtils.getTranslatedResource(R.string.TR_ACEPTAR), new DialogInterface.OnClickListener() {
	            public void onClick(DialogInterface dialog, int id) {
	                // The activity is finished only from this button; cancelling with back or an
	                // outside tap keeps the activity open.
	                context.finish();
	                dialog.dismiss();
	            }
	        })
	        .show();
		} catch (Exception e) {
		}
	}

    public static void showDialogWithListener(final Context context, String title, String message, DialogInterface.OnClickListener listener){
        try {
            // The negative button has a null listener, so Cancel only closes the dialog; the
            // caller's listener gets the accept tap, and the dialog closes after it runs.
            new AlertDialog.Builder(context, R.style.AlertDialogTheme).setTitle(title).setMessage(message).setCancelable(true).setPositiveButton(I18nUtils.getTranslatedResource(R.string.TR_ACEPTAR), listener).setNegativeButton(I18nUtils.getTranslatedResource(R.string.TR_CANCELAR), null).show();
        } catch (Exception e) {
        }
    }

	public static void showErrorAndRestar(Context context, DialogInterface.OnClickListener listener) {
		try {
			new AlertDialog.Builder(context, R.style.AlertDialogTheme)
					.setTitle(I18nUtils.getTranslatedResource(R.string.TR_ERROR_INESPERADO))
					.setMessage(I18nUtils.getTranslatedResource(R.string.TR_ERROR_OBTENIENDO_INFORMACION_DE_LA_COMPRA))
					.setCancelable(false)
					.setPositiveButton(I18nUtils.getTranslatedResource(R.string.TR_REINTENTAR), listener)
					.show();
		} catch (Exception e) {
		}
	}

    public static void showLogOffDialog(final Activity activityToFinish){
        try {
            new AlertDialog.Builder(activityToFinish, R.style.AlertDialogTheme)
                    .setTitle(I18nUtils.getTranslatedResource(R.string.TR_APP_CONTROL_GANADERO))
                    .setMessage(I18nUtils.getTranslatedResource(R.string.TR_ESTAS_SEGURO_DE_CERRAR_SESION))
                    .setPositiveButton(I18nUtils.getTranslatedResource(R.string.TR_ACEPTAR), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Logs out through the application context, opens the splash screen
                            // while this activity is still alive, and finishes the activity last;
                            // Cancel only closes the dialog.
                            LoginUtils.doLogOut(activityToFinish.getApplicationContext());

                            SplashActivity.start(activityToFinish);
                            activityToFinish.finish();
                        }
                    }).setNegativeButton(I18nUtils.getTranslatedResource(R.string.TR_CANCELAR), null).show();
        } catch (Exception e) {
        }
    }


	public static void showDialogWorkerInvitationSent(final Activity activity, final boolean shouldFinish) {
		try {
			new AlertDialog.Builder(activity, R.style.AlertDialogTheme)
					.setTitle(I18nUtils.getTranslatedResource(R.string.TR_APP_CONTROL_GANADERO))
					.setMessage(I18nUtils.getTranslatedResource(R.string.TR_INVITACION_ENVIADA_USUARIO_NO_EXISTIA))
					.setPositiveButton(I18nUtils.getTranslatedResource(R.string.TR_ACEPTAR), new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							// With shouldFinish false, the tap only dismisses the dialog.
							if (shouldFinish) activity.finish();
							dialog.dismiss();
						}
					})
					.show();
		} catch (Exception e) {
		}
	}
    /**
     * Only the accept action comes from the caller; Cancel dismisses and does nothing else.
     */
    public static void showDialogConfirmDeleteWorkers(final Context context, final DialogInterface.OnClickListener onAcceptClickListener){
        try {
            new AlertDialog.Builder(context, R.style.AlertDialogTheme)
                    .setTitle(I18nUtils.getTranslatedResource(R.string.TR_APP_CONTROL_GANADERO))
                    .setMessage(I18nUtils.getTranslatedResource(R.string.TR_ESTAS_SEGURO_ELIMINAR_LOS_USUARIOS))
                    .setPositiveButton(I18nUtils.getTranslatedResource(R.string.TR_ACEPTAR), onAcceptClickListener)
                    .setNegativeButton(I18nUtils.getTranslatedResource(R.string.TR_CANCELAR), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).show();
        } catch (Exception e) {
        }
    }
	public static void showProgressDialog(Context context) {
		try{
			// Closes any earlier spinner first, so the static field never loses track of a dialog
			// that is still on screen.
			hideProgressDialog();
			sProgressDialog = new ProgressDialog(context);
			// A transparent window background leaves only the spinner visible.
			sProgressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			sProgressDialog.show();
			sProgressDialog.setCancelable(false);
			// show() runs before setContentView because the dialog installs its own layout when
			// first shown, which would replace a view set earlier. Not cancelable, so only
			// hideProgressDialog can close it.
			sProgressDialog.setContentView(new ProgressBar(context));
		}catch (Exception e){
			e.printStackTrace();
		}
	}
	
	public static void hideProgressDialog() {
		if(sProgressDialog != null) {
			try{
				sProgressDialog.dismiss();
			}catch (Exception e){
				e.printStackTrace();
			}
			// Cleared even when dismiss threw, so a second call does nothing.
			sProgressDialog = null;
		}
	}

    public static AlertDialog.Builder generateBaseDialog(Context context){
        // Returned unshown and without the AlertDialogTheme style used elsewhere here; the caller
        // adds content and calls show().
        return new AlertDialog.Builder(context).setTitle(I18nUtils.getTranslatedResource(R.string.TR_APP_CONTROL_GANADERO));
    }

	public static void showDialogPremiumCreateFarm(final Context context){
		// With no current user nothing is shown. Pro users get a plain notice, and the others get
		// an upsell whose accept button opens PremiumAdvantagesActivity.
		if(UserTable.getCurrentUser() != null){
			if(UserTable.getCurrentUser().isUserPro()){
                showDialog(context, I18nUtils.getTranslatedResource(R.string.TR_NO_PUEDES_CREAR_MAS_FINCAS_PRO));
            }else{
                showDialogWithListener(context, null,
                        I18nUtils.getTranslatedResource(R.string.TR_NO_PUEDES_CREAR_MAS_FINCAS), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                PremiumAdvantagesActivity.start(context);
                            }
                        });
            }
		}
	}

	public static void showDialogPremium(final Context context){
		// Shows the upsell whatever the user's plan; accept opens PremiumAdvantagesActivity and
		// Cancel closes the dialog.
		showDialogWithListener(context, null,
				I18nUtils.getTranslatedResource(R.string.TR_OPCION_REQUIERE_PRO), new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						PremiumAdvantagesActivity.start(context);
					}
				});
	}
}
