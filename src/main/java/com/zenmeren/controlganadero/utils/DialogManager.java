/*
 * Builds error dialogs titled with the app name, with a translated message and a single accept
 * button, using the context supplied by a ResultCallbacksProvider. One variant only closes the
 * dialog; the other also finishes the hosting activity.
 */
package com.zenmeren.controlganadero.utils;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.controlganadero.R;
import com.zenmeren.controlganadero.bases.ResultCallbacksProvider;

/**
 * Clase para gestionar los diálogos disponibles en la app
 */

public class DialogManager {
    /**
     * The context is read from this provider each time a dialog is built or a button is pressed,
     * not stored here.
     */
    private ResultCallbacksProvider mResultCallbacksProvider;

    public DialogManager(ResultCallbacksProvider callbacksManagerUtils) {
        mResultCallbacksProvider = callbacksManagerUtils;
    }

    public void showErrorDialogWithActivityToFinish(@StringRes int stringRes) {
        generateBaseErrorDialog().setMessage(translate(stringRes))
                .setPositiveButton(acceptText(), finishActivity())
                .show();
    }

    private DialogInterface.OnClickListener finishActivity() {
        return new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                // If the provider's context is not an Activity, nothing is finished and the button
                // only closes the dialog.
                if (mResultCallbacksProvider.getContext() instanceof Activity) {
                    ((Activity) mResultCallbacksProvider.getContext()).finish();
                }

                dialog.dismiss();
            }
        };
    }

    private AlertDialog.Builder generateBaseErrorDialog() {
        return new AlertDialog.Builder(mResultCallbacksProvider.getContext())
                .setTitle(translate(R.string.TR_APP_CONTROL_GANADERO));
    }

    private String acceptText() {
        return translate(R.string.TR_ACEPTAR);
    }

    /**
     * Every text goes through I18nUtils, so titles, messages and buttons use the app's translated
     * strings.
     */
    private String translate(@StringRes int stringRes) {
        return I18nUtils.getTranslatedResource(stringRes);
    }

    private String cancelText() {
        return translate(R.string.TR_CANCELAR);
    }

    public void showErrorDialog(@StringRes int stringRes) {
        generateBaseErrorDialog().setMessage(translate(stringRes))
                .setPositiveButton(acceptText(), dismiss())
                .show();
    }

    private DialogInterface.OnClickListener dismiss() {
        return new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                dialog.dismiss();
            }
        };
    }
}
