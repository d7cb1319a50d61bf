/*
 * Checks the drawer's section with the support email, web link, share, contact, tutorials and
 * premium entry. A farm row is seeded before Home.start. The expected links are built from the
 * backend's own base URL, so they hold whatever address the test backend runs on. The click helper
 * presses a button and returns the intent that the press started.
 */
package com.zenmeren.controlganadero.legacy.controlGanadero;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.zenmeren.controlganadero.BackendApp;
import com.zenmeren.controlganadero.R;
import com.zenmeren.controlganadero.legacy.main.DrawerActivity;
import com.zenmeren.controlganadero.legacy.main.Home;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** About, share, contact and tutorials from the drawer, with the service's app info. */
@RunWith(RobolectricTestRunner.class)
public class ControlGanaderoTest {

    /**
     * Returns null if the click started no activity, and the caller would then fail when it reads
     * the intent.
     */
    private static Intent click(DrawerActivity drawer, int button) {
        drawer.findViewById(button).performClick();
        return shadowOf(drawer).getNextStartedActivity();
    }

    @Test
    public void aboutShareContactTutorials() {
        // A farm row with a name is seeded before the drawer is started.
        Home.row("finca", "user_id", 1, "nombre", "La Esperanza");
        DrawerActivity drawer = Home.start();
        Home.section(R.id.drawer_item_control_ganadero);
        String base = BackendApp.backend().url();
        assertEquals("soporte@ejemplo.es", ((TextView) drawer.findViewById(R.id.control_ganadero_text_email)).getText().toString());
        assertEquals(base + "/app", click(drawer, R.id.control_ganadero_button_web).getDataString());
        Intent share = click(drawer, R.id.control_ganadero_button_share);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("Gestiono mi finca con Control Ganadero\n\n" + base + "/compartir", share.getStringExtra(Intent.EXTRA_TEXT));
        Intent contact = click(drawer, R.id.control_ganadero_button_contact);
        // The contact intent carries a second intent under EXTRA_INTENT. The address is the
        // scheme-specific part of that inner intent's data.
        assertEquals("soporte@ejemplo.es", ((Intent) contact.getParcelableExtra(Intent.EXTRA_INTENT)).getData().getSchemeSpecificPart());
        assertEquals(base + "/tutoriales", click(drawer, R.id.control_ganadero_button_tutorial).getDataString());
        // Only the end of the started class name is compared, so the package the premium screen
        // lives in does not matter.
        assertTrue(click(drawer, R.id.control_ganadero_premium_background_green).getComponent().getClassName().endsWith("PremiumAdvantagesActivity"));
    }
}
