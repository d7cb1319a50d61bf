package com.zenmeren.controlganadero.legacy.main;

import static com.zenmeren.controlganadero.BackendApp.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenmeren.commons.BaseApplicationCache;
import com.zenmeren.commons.settings.BaseApplicationSettings;
import com.zenmeren.commons.utils.MD5Utils;
import com.zenmeren.controlganadero.legacy.settings.AppSettingsConstants;
import com.zenmeren.controlganadero.BackendApp;
import com.zenmeren.controlganadero.R;
import com.google.android.material.navigation.NavigationView;
import com.zenmeren.controlganadero.legacy.access.SplashActivity;
import com.zenmeren.controlganadero.legacy.model.User;
import com.zenmeren.controlganadero.legacy.utils.LoginUtils;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.Map;

import backend.Store;

/** The home screens' tests start here: rows on the web service, then the app from its launcher. */
public class Home {

    /** The drawer that {@link #start} opened. */
    public static ActivityController<DrawerActivity> drawer;

    /** Opens a section of the drawer's menu. */
    public static void section(int item) {
        ((NavigationView) drawer.get().findViewById(R.id.drawer_navigationview)).getMenu().performIdentifierAction(item, 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Builds the screen that the activity started last, as the system would. */
    public static <T extends Activity> T next(Activity from) {
        return BackendApp.next(from);
    }

    /** Puts a row on the web service (column, value pairs); returns its id. */
    public static long row(String table, Object... columns) {
        Map<String, Object> values = new HashMap<>();
        for (int i = 0; i < columns.length; i += 2) values.put((String) columns[i], columns[i + 1]);
        values.put("status", "A");
        return BackendApp.backend().store().put(table, values).id();
    }

    /** Clicks the button of the dialog on screen (android.R.id.button1: accept, button2: cancel). */
    public static void clickDialog(int button) {
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The first view below the root whose text is the text, or null. */
    public static View withText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        return null;
    }

    /** The view with the id in the row (a child of the list) that shows the text. */
    public static View inRow(ViewGroup list, String text, int id) {
        for (int i = 0; i < list.getChildCount(); i++)
            if (withText(list.getChildAt(i), text) != null) return list.getChildAt(i).findViewById(id);
        return null;
    }

    public static Store.Row get(String table, long id) {
        return BackendApp.backend().store().get(table, id);
    }

    /** The seed's user 1 ("demo@ejemplo.es", password "demo") from the launcher to the drawer. */
    public static DrawerActivity start() {
        return start(1, "demo@ejemplo.es", "demo");
    }

    /** First start (catalogues), log-in as the log-in screen does it, second start (full sync) to the drawer. */
    public static DrawerActivity start(long userId, String email, String password) {
        // A finished screen is stopped and destroyed, as the system does: with none left, the
        // application is in the background (and starts its periodic sync when it comes back logged in).
        ActivityController<SplashActivity> first = Robolectric.buildActivity(SplashActivity.class).setup();
        waitFor(first.get()::isFinishing);
        first.pause().stop().destroy();
        while (shadowOf(first.get()).getNextStartedActivity() != null) ; // the welcome screen is not opened
        User user = new User();
        user.setOid(userId);
        user.setEmail(email);
        user.setUsername(email);
        user.setPassword(MD5Utils.calculateMD5(password));
        LoginUtils.loginWithUser(user);
        // The REST services are the stand-in backend too.
        for (String key : new String[]{AppSettingsConstants.COControlGanaderoUserApiBaseURL, AppSettingsConstants.COControlGanaderoLotsApiBaseURL,
                AppSettingsConstants.COControlGanaderoAnimalApiBaseURL})
            new BaseApplicationCache(first.get()).saveString(BaseApplicationSettings.getPropertyKey("PROD", key), BackendApp.backend().url());
        new BaseApplicationCache(first.get()).saveString(BaseApplicationSettings.getPropertyKey("PROD",
                AppSettingsConstants.COControlGanaderoDemoFarmImageURL), BackendApp.backend().url() + "/files/demo_farm.png");
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        waitFor(splash.get()::isFinishing);
        drawer = Robolectric.buildActivity(DrawerActivity.class, shadowOf(splash.get()).getNextStartedActivity()).setup();
        splash.pause().stop().destroy();
        return drawer.get();
    }
}
