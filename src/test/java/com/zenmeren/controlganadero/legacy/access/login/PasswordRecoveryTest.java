/*
 * Tests the forgot-password dialog opened straight from LoginActivity, without going through the
 * splash. The same send button is pressed three times. The first press has an empty e-mail and
 * gets a field error, the second an unknown address and gets an error dialog, and the third a
 * known address and gets the success dialog.
 */
package com.zenmeren.controlganadero.legacy.access.login;

import static com.zenmeren.controlganadero.BackendApp.dialogMessage;
import static com.zenmeren.controlganadero.BackendApp.waitFor;
import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.controlganadero.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Recover the password from the login screen: an empty field, an unknown e-mail, then a known one. */
@RunWith(RobolectricTestRunner.class)
public class PasswordRecoveryTest {
    @Test
    public void sendsTheRecovery() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.login_button_forgot_password).performClick();
        // The recovery dialog is not kept by the activity here, so it is taken as the latest
        // dialog Robolectric saw.
        PasswordRecoveryDialog dialog = (PasswordRecoveryDialog) ShadowDialog.getLatestDialog();
        EditText email = dialog.findViewById(R.id.password_recovery_input_email);

        // With the field empty, the error is set locally and no request is sent.
        dialog.findViewById(R.id.password_recovery_button_send).performClick();
        assertEquals(I18nUtils.getTranslatedResource(R.string.TR_EMAIL_OBLIGATORIO), email.getError().toString());

        email.setText("nadie@ejemplo.es");
        dialog.findViewById(R.id.password_recovery_button_send).performClick();
        String unknown = I18nUtils.getTranslatedResource(R.string.TR_CODA_ERROR_USER_INVALID);
        // The unknown-user answer comes back asynchronously, so the test polls for the dialog
        // text.
        waitFor(() -> unknown.equals(dialogMessage()));

        email.setText("demo@ejemplo.es");
        dialog.findViewById(R.id.password_recovery_button_send).performClick();
        String sent = I18nUtils.getTranslatedResource(R.string.TR_RECORDANDO_CONTRASENYA_SUCCESS);
        waitFor(() -> sent.equals(dialogMessage()));
    }
}
