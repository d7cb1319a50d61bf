/*
 * Covers a fresh install with the backend reachable. The splash loads the login images and breeds
 * into their local tables, then hands over to the welcome screen. On that screen the log-in
 * button's text and the theme's primary colour are checked.
 */
package com.zenmeren.controlganadero.legacy.access;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.res.TypedArray;
import android.widget.TextView;

import com.zenmeren.controlganadero.BackendApp;
import com.zenmeren.controlganadero.R;
import com.zenmeren.controlganadero.legacy.model.ImagenLoginTable;
import com.zenmeren.controlganadero.legacy.model.RazaTable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A fresh install with the backend up: the launcher loads the catalogues ("INITIAL_LOAD") and welcomes. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void freshInstallLoadsCataloguesAndShowsWelcome() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals("Control Ganadero", splash.getString(R.string.app_name));
        // The catalogue load runs off the main thread, so the tables are checked only after the
        // splash finishes.
        BackendApp.waitFor(splash::isFinishing);
        // Both tables start empty on a fresh install, so a count above zero in each proves the
        // initial load wrote them.
        assertTrue(ImagenLoginTable.getCurrent().countAll() > 0 && RazaTable.getCurrent().countAll() > 0);

        WelcomeActivity welcome = BackendApp.next(splash);
        TextView logIn = welcome.findViewById(R.id.welcome_text_button_log_in);
        assertEquals(welcome.getString(R.string.TR_INICIAR_SESION), logIn.getText().toString());
        // The styled-attribute array must be recycled after reading, as done two lines below.
        TypedArray theme = welcome.obtainStyledAttributes(new int[]{androidx.appcompat.R.attr.colorPrimary});
        assertTrue(theme.hasValue(0));
        theme.recycle();
    }
}
