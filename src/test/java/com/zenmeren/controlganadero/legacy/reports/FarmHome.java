package com.zenmeren.controlganadero.legacy.reports;

import static com.zenmeren.controlganadero.BackendApp.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.zenmeren.commons.utils.MD5Utils;
import com.zenmeren.controlganadero.BackendApp;
import com.zenmeren.controlganadero.legacy.ControlGanaderoApplicationCache;
import com.zenmeren.controlganadero.legacy.access.SplashActivity;
import com.zenmeren.controlganadero.legacy.main.DrawerActivity;
import com.zenmeren.controlganadero.legacy.model.User;
import com.zenmeren.controlganadero.legacy.utils.LoginUtils;

import java.util.HashMap;
import java.util.Map;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import backend.Backend;
import backend.Store;

/**
 * A new user (of their own, so that the shared backend's other users are not touched) with a farm in
 * the backend, from the launcher to the home screen on it.
 */
final class FarmHome {

    /** The user: a new one for each test. */
    static long user;

    static Backend backend() {
        return BackendApp.backend();
    }

    /** A new row of the table in the backend: the values given as name, value pairs. */
    static long row(String table, Object... values) {
        Map<String, Object> row = new HashMap<>();
        for (int i = 0; i < values.length; i += 2) row.put((String) values[i], values[i + 1]);
        row.putIfAbsent("status", "A");
        return backend().store().put(table, row).id();
    }

    /** A new user and a farm of theirs. */
    static long farm(String name) {
        Store.Row owner = backend().store().addUser("finca" + System.nanoTime() + "@ejemplo.es", "clave", "Ana", "Ruiz");
        owner.values.put("is_owner", true);
        user = owner.id();
        return row("finca", "user_id", user, "nombre", name, "proposito_finca_id", 1L, "area_id", 1L, "medida_leche_id", 1L, "medida_peso_id", 1L);
    }

    /** A live female animal of the farm with the code. */
    static long animal(long farm, String name, String code) {
        return row("animal", "finca_id", farm, "nombre", name, "codigo", code, "macho", false, "raza_id", 1L, "estado_reproductivo_id", 4L,
                "in_finca", true, "fecha_nacimiento", System.currentTimeMillis() / 1000 - 3 * 365 * 86400L);
    }

    /** Logs the user in, starts the app (its full sync brings the farm down) and opens the home screen on the farm. */
    static ActivityController<DrawerActivity> open(long farm) {
        SplashActivity first = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitFor(first::isFinishing);
        shadowOf(first.getApplication()).clearNextStartedActivities();
        User user = new User();
        user.setOid(FarmHome.user);
        user.setEmail(String.valueOf(backend().store().get(Store.USER, FarmHome.user).values.get("email")));
        user.setUsername(user.getEmail());
        user.setPassword(MD5Utils.calculateMD5("clave"));
        LoginUtils.loginWithUser(user);
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        waitFor(splash.get()::isFinishing);
        ControlGanaderoApplicationCache.setSelectedFarmId(farm);
        return next(splash);
    }

    /** Opens the screen that the activity starts, as the system would (the activity goes to the background). */
    @SuppressWarnings("unchecked")
    static <T extends Activity> ActivityController<T> next(ActivityController<?> from) {
        waitFor(() -> shadowOf(from.get()).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from.get()).getNextStartedActivity();
        from.pause();
        try {
            ActivityController<T> controller = Robolectric.buildActivity((Class<T>) Class.forName(intent.getComponent().getClassName()), intent).setup();
            shadowOf(Looper.getMainLooper()).idle();
            return controller;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Lets background work and the looper run for a while. */
    static void settle() {
        long end = System.currentTimeMillis() + 1500;
        waitFor(() -> System.currentTimeMillis() > end);
    }
}
