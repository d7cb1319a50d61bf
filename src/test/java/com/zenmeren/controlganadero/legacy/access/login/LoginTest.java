/*
 * Walks the login form from the splash, through the welcome screen, to the farm-creation screens.
 * An empty submit sets an error on the e-mail field, a wrong password brings back the
 * invalid-password dialog, and the right password finishes the login. Because this user owns no
 * farm, two activities are started, and both are checked.
 */
package com.zenmeren.controlganadero.legacy.access.login;

import static com.zenmeren.controlganadero.BackendApp.dialogMessage;
import static com.zenmeren.controlganadero.BackendApp.next;
import static com.zenmeren.controlganadero.BackendApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.controlganadero.R;
import com.zenmeren.controlganadero.legacy.access.SplashActivity;
import com.zenmeren.controlganadero.legacy.access.WelcomeActivity;
import com.zenmeren.controlganadero.legacy.createFarm.CreateFarmActivity;
import com.zenmeren.controlganadero.legacy.createFarm.SkipFarmCreationActivity;

import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Log in from the welcome screen: an empty field, a wrong password, then in (an owner without a farm). */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    @Test
    public void logsInAndGoesToFarmCreation() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitFor(splash::isFinishing);
        WelcomeActivity welcome = next(splash);
        welcome.findViewById(R.id.welcome_text_button_log_in).performClick();
        LoginActivity login = next(welcome);

        EditText email = login.findViewById(R.id.login_input_email);
        EditText password = login.findViewById(R.id.login_input_password);
        // Submitting with both fields empty is caught locally, so the error appears at once
        // without waiting.
        login.findViewById(R.id.login_button_access).performClick();
        assertEquals(I18nUtils.getTranslatedResource(R.string.TR_EMAIL_OBLIGATORIO), email.getError().toString());

        email.setText("demo@ejemplo.es");
        password.setText("wrong");
        login.findViewById(R.id.login_button_access).performClick();
        String wrongPassword = I18nUtils.getTranslatedResource(R.string.TR_CODA_ERROR_PASS_INVALID);
        // The password check goes to the backend asynchronously, so the test polls until the
        // dialog shows the invalid-password text.
        waitFor(() -> wrongPassword.equals(dialogMessage()));

        password.setText("demo");
        login.findViewById(R.id.login_button_access).performClick();
        waitFor(login::isFinishing);
        // Login starts two activities; comparing them as sets keeps the check independent of their
        // launch order.
        assertEquals(Set.of(SkipFarmCreationActivity.class.getName(), CreateFarmActivity.class.getName()),
                Set.of(shadowOf(login).getNextStartedActivity().getComponent().getClassName(),
                        shadowOf(login).getNextStartedActivity().getComponent().getClassName()));
    }
}
