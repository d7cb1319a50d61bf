/*
 * Checks that three screens each log the user out after a confirm dialog: the no-farm screen, the
 * drawer's log-out item and the profile section's button. A user with oid 1 is logged in locally
 * before each path. After the first path, a farm for user 1 is put in the backend store, so later
 * launches reach the drawer. Each path ends in confirmAndCheckLoggedOut, which accepts the latest
 * dialog and checks that the login is gone and the splash screen starts next.
 */
package com.zenmeren.controlganadero.legacy.utils;

import static com.zenmeren.controlganadero.BackendApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.navigation.NavigationView;
import com.zenmeren.commons.utils.MD5Utils;
import com.zenmeren.controlganadero.BackendApp;
import com.zenmeren.controlganadero.R;
import com.zenmeren.controlganadero.legacy.access.SplashActivity;
import com.zenmeren.controlganadero.legacy.createFarm.SkipFarmCreationActivity;
import com.zenmeren.controlganadero.legacy.main.DrawerActivity;
import com.zenmeren.controlganadero.legacy.model.User;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Log out from the no-farm screen, the drawer and the profile: back to the launcher, logged out. */
@RunWith(RobolectricTestRunner.class)
public class LogOutTest {
    @Test
    public void logsOutFromEachScreen() {
        launcher();
        logIn();
        // The no-farm screen is built directly rather than reached through the launcher.
        SkipFarmCreationActivity noFarm = Robolectric.buildActivity(SkipFarmCreationActivity.class).setup().get();
        noFarm.findViewById(R.id.farm_access_button_log_out).performClick();
        confirmAndCheckLoggedOut(noFarm);

        // From here on user 1 owns a farm, which the drawer paths rely on.
        BackendApp.backend().store().put("finca", Map.of("user_id", 1, "nombre", "La Esperanza", "status", "A"));
        DrawerActivity drawer = drawer();
        ((NavigationView) drawer.findViewById(R.id.drawer_navigationview)).getMenu().performIdentifierAction(R.id.drawer_item_log_out, 0);
        confirmAndCheckLoggedOut(drawer);

        drawer = drawer();
        ((NavigationView) drawer.findViewById(R.id.drawer_navigationview)).getMenu().performIdentifierAction(R.id.drawer_item_profile, 0);
        // The menu action brings up the profile section; idling the main looper lets it appear, so
        // its log-out button can be found.
        shadowOf(Looper.getMainLooper()).idle();
        drawer.findViewById(R.id.profile_button_log_out).performClick();
        confirmAndCheckLoggedOut(drawer);
    }

    private static SplashActivity launcher() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The splash finishes itself once it has routed, and waitFor holds until then.
        waitFor(splash::isFinishing);
        return splash;
    }

    /** Logged in with the catalogues loaded, the launcher syncs and opens the drawer. */
    private static DrawerActivity drawer() {
        launcher();
        logIn();
        // This second launch runs with a user logged in and starts the drawer, which next returns.
        return BackendApp.next(launcher());
    }

    private static void logIn() {
        User user = new User();
        user.setOid(1L);
        user.setEmail("demo@ejemplo.es");
        user.setUsername("demo@ejemplo.es");
        // The password is set as its MD5 hash.
        user.setPassword(MD5Utils.calculateMD5("demo"));
        LoginUtils.loginWithUser(user);
    }

    private static void confirmAndCheckLoggedOut(Activity screen) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(LoginUtils.isUserLogged());
        // Every path must end by starting the splash screen.
        assertEquals(SplashActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
