/*
 * Exercises the register screen reached from the splash and the welcome screen. registersANewUser
 * first checks the country spinner, the default phone prefix and the legal-terms and more-info
 * screens. It then submits the form three times: once without a name, once with an e-mail the
 * backend already has, and once with a new one that the backend stores.
 * phoneNumberKeepsTheDigitsTyped checks how the phone field formats digits typed one at a time and
 * how it handles deleting one.
 */
package com.zenmeren.controlganadero.legacy.access.register;

import static com.zenmeren.controlganadero.BackendApp.dialogMessage;
import static com.zenmeren.controlganadero.BackendApp.next;
import static com.zenmeren.controlganadero.BackendApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.controlganadero.BackendApp;
import com.zenmeren.controlganadero.R;
import com.zenmeren.controlganadero.legacy.access.SplashActivity;
import com.zenmeren.controlganadero.legacy.access.WelcomeActivity;
import com.zenmeren.controlganadero.legacy.access.info.LegalInfoActivity;
import com.zenmeren.controlganadero.legacy.access.info.MoreInfoActivity;
import com.zenmeren.controlganadero.legacy.model.PaisTable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Register from the welcome screen: countries, terms, more info, an empty field, a taken e-mail, then a new user. */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {
    @Test
    public void registersANewUser() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitFor(splash::isFinishing);
        WelcomeActivity welcome = next(splash);
        welcome.findViewById(R.id.welcome_text_button_register).performClick();
        RegisterActivity register = next(welcome);

        Spinner countries = register.findViewById(R.id.register_spinner_country);
        // The spinner offers one entry per stored country, so its count matches the local country
        // table.
        assertEquals(PaisTable.getCurrent().countAll(), countries.getAdapter().getCount());
        // The prefix field is filled before the user touches anything, here with +57.
        assertEquals("+57", ((EditText) register.findViewById(R.id.register_input_country_phone_prefix)).getText().toString());
        register.findViewById(R.id.register_button_legal_info).performClick();
        LegalInfoActivity terms = next(register);
        assertEquals("Términos y condiciones de uso del servicio de pruebas local.",
                ((TextView) terms.findViewById(R.id.legal_info_text_legal_info)).getText().toString().trim());
        register.findViewById(R.id.register_button_text_more_info).performClick();
        // The cast only checks that the next started screen is a MoreInfoActivity.
        assertNotNull((MoreInfoActivity) next(register));

        EditText email = register.findViewById(R.id.register_input_email);
        EditText name = register.findViewById(R.id.register_input_name);
        email.setText("demo@ejemplo.es");
        ((EditText) register.findViewById(R.id.register_input_email_repeat)).setText("demo@ejemplo.es");
        ((EditText) register.findViewById(R.id.register_input_password)).setText("clave");
        // Every field except the name is filled, so the name field must be the one flagged.
        register.findViewById(R.id.register_button_access).performClick();
        assertEquals(I18nUtils.getTranslatedResource(R.string.TR_NOMBRE_OBLIGATORIO), name.getError().toString());

        name.setText("Ana");
        register.findViewById(R.id.register_button_access).performClick();
        String taken = I18nUtils.getTranslatedResource(R.string.TR_CODA_ERROR_USER_EXISTS);
        waitFor(() -> taken.equals(dialogMessage()));

        email.setText("ana@ejemplo.es");
        ((EditText) register.findViewById(R.id.register_input_email_repeat)).setText("ana@ejemplo.es");
        register.findViewById(R.id.register_button_access).performClick();
        // The screen finishes only after the backend accepted the registration.
        waitFor(register::isFinishing);
        // Reading the backend store directly proves the name was sent, not just kept on the
        // device.
        assertEquals("Ana", BackendApp.backend().store().findUserByEmail("ana@ejemplo.es").values.get("name"));
    }

    @Test
    public void phoneNumberKeepsTheDigitsTyped() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitFor(splash::isFinishing);
        WelcomeActivity welcome = next(splash);
        welcome.findViewById(R.id.welcome_text_button_register).performClick();
        EditText phone = ((RegisterActivity) next(welcome)).findViewById(R.id.register_input_phone_number);
        // Appending one digit at a time lets the field's formatting see each keystroke as typing
        // would.
        for (char digit : "3001".toCharArray()) phone.getText().append(digit);
        // After four digits a space separates the first three from the fourth: "3001" shows as
        // "300 1".
        assertEquals("300 1", phone.getText().toString());
        // In "300 1" the "1" sits at index 4, so deleting the range 4 to 5 removes it.
        phone.getText().delete(4, 5); // backspace on the "1"
        // Only "300" remains, so the space added for the fourth digit goes away with it.
        assertEquals("300", phone.getText().toString());
    }
}
