/*
 * Checks the profile screen reached from the drawer and its edit form, which saves through the
 * backend account service. The first test waits until the membership check reports a free
 * subscription, checks the Pro button and the e-mail, then tries an e-mail the service refuses
 * before saving a valid change. The second test saves a phone with a different country prefix
 * twice and checks that the stored phone keeps a single prefix.
 */
package com.zenmeren.controlganadero.legacy.profile;

import static com.zenmeren.controlganadero.BackendApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zenmeren.controlganadero.BackendApp;
import com.zenmeren.controlganadero.R;
import com.zenmeren.controlganadero.datacore.domain.models.SubscriptionType;
import com.zenmeren.controlganadero.legacy.custom.I18nMaterialEditText;
import com.zenmeren.controlganadero.legacy.main.DrawerActivity;
import com.zenmeren.controlganadero.legacy.main.Home;
import com.zenmeren.controlganadero.user.UserMembershipProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The profile from the drawer (the Pro button for a user the web service finds without subscription), edited through the account service (which refuses a taken e-mail). */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    @Test
    public void showAndEditProfile() {
        Home.row("finca", "user_id", 1, "nombre", "La Esperanza");
        DrawerActivity drawer = Home.start();
        // The web service's per-farm check says this user has no subscription.
        waitFor(() -> UserMembershipProvider.getMembership().getSubscriptionType() == SubscriptionType.FREE);
        Home.section(R.id.drawer_item_profile);
        assertEquals(View.VISIBLE, drawer.findViewById(R.id.profile_button_active_pro).getVisibility());
        assertEquals("demo@ejemplo.es", ((TextView) drawer.findViewById(R.id.profile_text_email)).getText().toString());
        drawer.findViewById(R.id.profile_fab_edit).performClick();
        EditProfileActivity edit = Home.next(drawer);
        I18nMaterialEditText email = edit.findViewById(R.id.edit_profile_input_email);
        email.setText("demo@farm-app.example");
        edit.findViewById(R.id.edit_profile_button_save).performClick();
        // A refused save shows a dialog; the test waits for any dialog message to appear.
        waitFor(() -> BackendApp.dialogMessage() != null);
        // After the refusal the edit screen stays open and the backend e-mail is unchanged.
        assertTrue(!edit.isFinishing() && "demo@ejemplo.es".equals(Home.get("user", 1).values.get("email")));
        Home.clickDialog(android.R.id.button1);
        // The e-mail is reset to the user's own address, so the second save changes only the name.
        email.setText("demo@ejemplo.es");
        ((I18nMaterialEditText) edit.findViewById(R.id.edit_profile_input_name)).setText("Ana");
        edit.findViewById(R.id.edit_profile_button_save).performClick();
        // A successful save finishes the edit screen, and that is the signal the backend has the
        // new name.
        waitFor(edit::isFinishing);
        assertEquals("Ana", Home.get("user", 1).values.get("name"));
    }

    @Test
    public void phoneWithAnotherPrefixKeepsOnePrefix() {
        Home.row("finca", "user_id", 1, "nombre", "La Esperanza");
        DrawerActivity drawer = Home.start();
        Home.section(R.id.drawer_item_profile);
        drawer.findViewById(R.id.profile_fab_edit).performClick();
        EditProfileActivity edit = Home.next(drawer);
        // The user's country is Colombia (+57); the phone gets Ecuador's prefix.
        ((EditText) edit.findViewById(R.id.edit_profile_input_phone_number_country_code)).setText("+593");
        // The first save stores the phone with the +593 prefix in place of the country's own +57.
        edit.findViewById(R.id.edit_profile_button_save).performClick();
        waitFor(edit::isFinishing);
        drawer.findViewById(R.id.profile_fab_edit).performClick();
        EditProfileActivity again = Home.next(drawer);
        // Saving again without changes reloads the stored phone. If the prefix were added again on
        // load, the result would not be "+593 3001234567".
        again.findViewById(R.id.edit_profile_button_save).performClick();
        waitFor(again::isFinishing);
        assertEquals("+593 3001234567", Home.get("user", 1).values.get("phone"));
    }
}
