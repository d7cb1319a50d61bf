/*
 * Shows the app's standard alert dialogs and one shared progress spinner. Most helpers build an
 * AlertDialog with the app theme, translated texts from I18nUtils and an accept button. That
 * button's action varies: closing, finishing the activity, logging out, or a caller-supplied
 * listener. Each show is wrapped so any exception while building or showing is caught and ignored.
 * The spinner lives in one static field, so only one is tracked at a time and hideProgressDialog
 * removes it. The premium helpers pick their message from the current user's plan.
 */
package com.zenmeren.controlganadero.utils;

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
import com.zenmeren.controlganadero.access.SplashActivity;
import com.zenmeren.controlganadero.model.UserTable;
import com.zenmeren.controlganadero.premium.PremiumAdvantagesActivity;

/**
 * Clase de utilidades para mostrar los diferentes dialogos en la aplicación.
 */
public class DialogUtils {

    /**
     * The progress dialog currently shown, or null. It is held statically so hideProgressDialog
     * can reach the one opened from any screen.
     */
    private static ProgressDialog sProgressDialog;

    /**
     * Muestra un diálogo
     */
    public static void showDialog(Context context, String message) {
        // Exceptions are swallowed. For example, if the activity behind the context is no longer
        // running, show() can throw and the call just returns with no dialog.
        try {
            new AlertDialog.Builder(context, R.style.AlertDialogTheme)
                    .setTitle(R.string.app_name)
                    .setMessage(message)
                    .setCancelable(true)
                    .setPositiveButton(I18nUtils.getTranslatedResource(R.string.TR_ACEPTAR), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            dialog.dismiss();
                        }
                    }).show();
        } catch (Exception e) {
        }
    }

    /**
     * Muestra un diálogo que finaliza la actividad cuando se pulsa ACEPTAR
     */
    public static void showDialogWithActivityToFinish(final Activity context, final String message) {
        try {
            new AlertDialog.Builder(context, R.style.AlertDialogTheme)
                    .setTitle(R.string.app_name)
                    .setMessage(message)
                    .setCancelable(true)
                    .setPositiveButton(I18nUtils.getTranslatedResource(R.string.TR_ACEPTAR), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            // The activity is finished and the dialog dismissed in the same click.
                            context.finish();
                            dialog.dismiss();
                        }
                    }).show();
        } catch (Exception e) {
        }
    }

    /**
     * Muestra un diálogo con título y mensaje
     */
    public static void showDialogWithListener(Context context, String title, String message,
                                             DialogInterface.OnClickListener okAction) {
        // The cancel button has no listener; AlertDialog closes itself after any button click, so
        // cancel only dismisses. A null title leaves the dialog untitled, as the premium helpers
        // use it.
        try {
            new AlertDialog.Builder(context, R.style.AlertDialogTheme)
                    .setTitle(title)
                    .setMessage(message)
                    .setCancelable(true)
                    .setPositiveButton(I18nUtils.getTranslatedResource(R.string.TR_ACEPTAR), okAction)
                    .setNegativeButton(I18nUtils.getTranslatedResource(R.string.TR_CANCELAR), null)
                    .show();
        } catch (Exception e) {
        }
    }

    /**
     * Muestra un diálogo de error que ofrece la opción de reintentar
     */
    public static void showErrorAndRestar(Context context, final DialogInterface.OnClickListener retry) {
        // Not cancelable, so back press or an outside touch cannot close it; the retry button is
        // the only way out.
        try {
            new AlertDialog.Builder(context, R.style.AlertDialogTheme)
                    .setTitle(I18nUtils.getTranslatedResource(R.string.TR_ERROR_INESPERADO))
                    .setMessage(I18nUtils.getTranslatedResource(R.string.TR_ERROR_OBTENIENDO_INFORMACION_DE_LA_COMPRA))
                    .setCancelable(false)
                    .setPositiveButton(I18nUtils.getTranslatedResource(R.string.TR_REINTENTAR), retry)
                    .show();
        } catch (Exception e) {
        }
    }

    /**
     * Muestra el diálogo de cierre de sesión
     */
    public static void showLogOffDialog(final Activity activityToFinish) {
        try {
            new AlertDialog.Builder(activityToFinish, R.style.AlertDialogTheme)
                    .setTitle(I18nUtils.getTranslatedResource(R.string.TR_APP_CONTROL_GANADERO))
                    .setMessage(I18nUtils.getTranslatedResource(R.string.TR_ESTAS_SEGURO_DE_CERRAR_SESION))
                    .setPositiveButton(I18nUtils.getTranslatedResource(R.string.TR_ACEPTAR), new DialogInterface.OnClickListener() {
                        // The session is cleared before the splash screen starts, then this
                        // activity is finished so back navigation does not return to it.
                        public void onClick(DialogInterface dialog, int whichButton) {
                            LoginUtils.doLogOut();
                            SplashActivity.start(activityToFinish);
                            activityToFinish.finish();
                        }
                    })
                    .setNegativeButton(I18nUtils.getTranslatedResource(R.string.TR_CANCELAR), null)
                    .show();
        } catch (Exception e) {
        }
    }

    /**
     * Muestra el diálogo indicando que la invitación se ha enviado
     */
    public static void showDialogWorkerInvitationSent(final Activity activity, final boolean finish) {
        try {
            new AlertDialog.Builder(activity, R.style.AlertDialogTheme)
                    .setTitle(I18nUtils.getTranslatedResource(R.string.TR_APP_CONTROL_GANADERO))
                    .setMessage(I18nUtils.getTranslatedResource(R.string.TR_INVITACION_ENVIADA_USUARIO_NO_EXISTIA))
                    .setPositiveButton(I18nUtils.getTranslatedResource(R.string.TR_ACEPTAR), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            // When the flag is false, the click only closes the dialog and the
                            // calling activity stays open.
                            if (finish) {
                                activity.finish();
                            }
                            dialog.dismiss();
                        }
                    })
                    .show();
        } catch (Exception e) {
        }
    }

    /**
     * Muestra un diálogo pidiendo confirmación para eliminar los usuarios
     */
    public static void showDialogConfirmDeleteWorkers(final Context context, final DialogInterface.OnClickListener okAction) {
        try {
            new AlertDialog.Builder(context, R.style.AlertDialogTheme)
                    .setTitle(I18nUtils.getTranslatedResource(R.string.TR_APP_CONTROL_GANADERO))
                    .setMessage(I18nUtils.getTranslatedResource(R.string.TR_ESTAS_SEGURO_ELIMINAR_LOS_USUARIOS))
                    .setPositiveButton(I18nUtils.getTranslatedResource(R.string.TR_ACEPTAR), okAction)
                    .setNegativeButton(I18nUtils.getTranslatedResource(R.string.TR_CANCELAR), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            dialog.dismiss();
                        }
                    })
                    .show();
        } catch (Exception e) {
        }
    }

    /**
     * Muestra el diálogo de progreso
     *
     * @param context El contexto
     */
    public static void showProgressDialog(Context context) {
        try {
            // Any spinner still tracked is dismissed first, so calling this twice leaves one
            // spinner and not an untracked one.
            hideProgressDialog();
            sProgressDialog = new ProgressDialog(context);
            // A transparent window background shows only the spinner, without a dialog frame.
            sProgressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            sProgressDialog.show();
            // Not cancelable, so only hideProgressDialog removes it.
            sProgressDialog.setCancelable(false);
            // The content view is set after show() because the dialog installs its own layout when
            // first shown, which would replace a view set earlier.
            sProgressDialog.setContentView(new ProgressBar(context));
        } catch (Exception e) {
        }
    }

    /**
     * Oculta el diálogo de progreso
     */
    public static void hideProgressDialog() {
        // Does nothing when no dialog is tracked. Dismiss errors are ignored and the field is
        // cleared regardless, so a later show starts fresh.
        if (sProgressDialog != null) {
            try {
                sProgressDialog.dismiss();
            } catch (Exception ex) {
            }
            sProgressDialog = null;
        }
    }

    /**
     * Returns an unshown builder with the app title and the default dialog theme, unlike the
     * themed helpers above. The caller adds the message and buttons and calls show().
     */
    public static AlertDialog.Builder generateBaseDialog(Context context) {
        return new AlertDialog.Builder(context)
                .setTitle(I18nUtils.getTranslatedResource(R.string.TR_APP_CONTROL_GANADERO));
    }

    public static void showDialogPremiumCreateFarm(final Context context) {
        // With no current user, nothing is shown. A Pro user gets a plain notice; any other user
        // gets a confirm dialog whose accept opens the premium advantages screen.
        if (UserTable.getCurrentUser() != null) {
            if (UserTable.getCurrentUser().isUserPro()) {
                showDialog(context, I18nUtils.getTranslatedResource(R.string.TR_NO_PUEDES_CREAR_MAS_FINCAS_PRO));
            } else {
                showDialogWithListener(context, null,
                        I18nUtils.getTranslatedResource(R.string.TR_NO_PUEDES_CREAR_MAS_FINCAS),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                PremiumAdvantagesActivity.start(context);
                            }
                        }
                );
            }
        }
    }

    /**
     * Shown whatever the user's plan, with no title. Accept opens the premium advantages screen;
     * cancel only closes.
     */
    public static void showDialogPremium(final Context context) {
        showDialogWithListener(context, null, I18nUtils.getTranslatedResource(R.string.TR_OPCION_REQUIERE_PRO),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        PremiumAdvantagesActivity.start(context);
                    }
                }
        );
    }
}
