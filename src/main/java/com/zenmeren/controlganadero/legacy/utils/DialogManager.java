/*
 * Shows translated error dialogs through the context supplied by a ResultCallbacksProvider, which
 * is read each time a dialog is built or a button is tapped. Both public methods share one titled
 * builder and differ only in the accept button's listener: one just dismisses, the other also
 * finishes the context when it is an Activity.
 */
package com.zenmeren.controlganadero.legacy.utils;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.controlganadero.R;
import com.zenmeren.controlganadero.legacy.bases.ResultCallbacksProvider;

public class DialogManager {

	private ResultCallbacksProvider mResultCallbacksProvider;

	public DialogManager(ResultCallbacksProvider resultCallbacksProvider) {
		mResultCallbacksProvider = resultCallbacksProvider;
	}

	public void showErrorDialogWithActivityToFinish(int msgReference) {
        // The message id is resolved through I18nUtils, not through the context's resources.
        generateBaseErrorDialog().setMessage(translate(msgReference))
				.setPositiveButton(acceptText(), finishActivity()).show();
	}

	private DialogInterface.OnClickListener finishActivity() {
		return new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// When the context is not an Activity, the tap only dismisses the dialog.
				if (mResultCallbacksProvider.getContext() instanceof Activity) {
					((Activity) mResultCallbacksProvider.getContext()).finish();
				}
				dialog.dismiss();
			}
		};
	}

	private AlertDialog.Builder generateBaseErrorDialog() {
		// Built without an explicit style, so it takes the context's default dialog theme.
		return new AlertDialog.Builder(mResultCallbacksProvider.getContext()).setTitle(translate(R.string.TR_APP_CONTROL_GANADERO));
	}

	private String acceptText() {
        return translate(R.string.TR_ACEPTAR);
	}

	private String translate(int msgReference) {
		return I18nUtils.getTranslatedResource(msgReference);
	}

    private String cancelText() {
        return translate(R.string.TR_CANCELAR);
    }

	public void showErrorDialog(int msgReference) {
		generateBaseErrorDialog().setMessage(translate(msgReference))
				.setPositiveButton(acceptText(), dismiss()).show();
	}

	private DialogInterface.OnClickListener dismiss() {
		return new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		};
	}

}
