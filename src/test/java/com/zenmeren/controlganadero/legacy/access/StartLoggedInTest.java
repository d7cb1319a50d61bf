/*
 * Tests the launcher for a user who already has a local session. startLoggedIn runs SplashActivity
 * once to fill the catalogues, builds a User with oid 1 and the MD5 of the given password, and
 * logs it in locally. It then runs the splash a second time, and that second run decides where to
 * go. With the password "demo" and a farm on the backend the sync brings the farm in and the
 * drawer opens; with "antigua" the splash sends the user to the welcome screen.
 */
package com.zenmeren.controlganadero.legacy.access;

import static com.zenmeren.controlganadero.BackendApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.zenmeren.commons.utils.MD5Utils;
import com.zenmeren.controlganadero.BackendApp;
import com.zenmeren.controlganadero.legacy.main.DrawerActivity;
import com.zenmeren.controlganadero.legacy.model.FincaTable;
import com.zenmeren.controlganadero.legacy.model.User;
import com.zenmeren.controlganadero.legacy.utils.LoginUtils;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Logged in, the launcher runs the full sync and opens the drawer for a user with a farm. */
@RunWith(RobolectricTestRunner.class)
public class StartLoggedInTest {
    /** Starts once to load the catalogues, logs in with the password given and starts again. */
    static SplashActivity startLoggedIn(String password) {
        SplashActivity first = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The first run must finish before logging in, so the second start finds both the
        // catalogues and the stored session.
        waitFor(first::isFinishing);
        User user = new User();
        user.setOid(1L);
        user.setEmail("demo@ejemplo.es");
        user.setUsername("demo@ejemplo.es");
        // The local user keeps the MD5 hash of the password, so a different plain password gives a
        // different hash.
        user.setPassword(MD5Utils.calculateMD5(password));
        LoginUtils.loginWithUser(user);

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitFor(splash::isFinishing);
        return splash;
    }

    @Test
    public void fullSyncThenDrawer() {
        // The farm goes into the backend store before the launch, so only the full sync can bring
        // it into the local table.
        BackendApp.backend().store().put("finca", Map.of("user_id", 1, "nombre", "La Esperanza", "status", "A"));
        SplashActivity splash = startLoggedIn("demo");
        // Only one farm exists for this user, so the first local row must be the one synced from
        // the backend.
        assertEquals("La Esperanza", FincaTable.getCurrent().findAll().get(0).getNombre());
        assertEquals(DrawerActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void passwordChangedElsewhereLeavesTheSplashForWelcome() {
        SplashActivity splash = startLoggedIn("antigua");
        assertEquals(WelcomeActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }
}
