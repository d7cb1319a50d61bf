package com.zenmeren.controlganadero;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.zenmeren.commons.BaseApplicationCache;
import com.zenmeren.commons.settings.BaseApplicationSettings;
import com.zenmeren.controlganadero.database.LocalDatabaseProvider;
import com.zenmeren.controlganadero.legacy.ControlGanaderoApplication;
import com.zenmeren.controlganadero.legacy.ControlGanaderoApplicationCache;
import com.zenmeren.controlganadero.legacy.settings.AppSettings;
import com.zenmeren.controlganadero.legacy.settings.AppSettingsConstants;
import com.zenmeren.controlganadero.user.UserMeasures;
import com.zenmeren.controlganadero.user.UserMembershipProvider;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import androidx.test.platform.app.InstrumentationRegistry;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import backend.Backend;

/**
 * The program's Application for the tests (robolectric.properties names it): before it starts, the
 * stand-in backend is started on a free port and its URL saved in the application cache as the
 * web-service and REST API settings, which then stay over the settings file's.
 */
public class BackendApp extends ControlGanaderoApplication {

    private static Backend backend;

    public static Backend backend() {
        if (backend == null) {
            try {
                backend = Backend.start(0);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return backend;
    }

    @Override
    public void onCreate() {
        // Robolectric keeps static fields from the test before: drop the singletons built over its
        // Application (preferences, settings, local database) and the user's cached values.
        ReflectionHelpers.setStaticField(ControlGanaderoApplicationCache.class, "_instance", null);
        ReflectionHelpers.setStaticField(AppSettings.class, "INSTANCE", null);
        ReflectionHelpers.setStaticField(LocalDatabaseProvider.class, "instance", null);
        UserMeasures.destroy();
        UserMembershipProvider.flush();
        // The web service and the REST APIs (lots, users, animals) are all the backend.
        for (String setting : new String[]{AppSettingsConstants.COControlGanaderoWebserviceBaseURL, AppSettingsConstants.COControlGanaderoLotsApiBaseURL,
                AppSettingsConstants.COControlGanaderoUserApiBaseURL, AppSettingsConstants.COControlGanaderoAnimalApiBaseURL})
            new BaseApplicationCache(this).saveString(BaseApplicationSettings.getPropertyKey("PROD", setting), backend().url());
        super.onCreate();
    }

    /** Runs the main looper until the condition holds (work off the main thread posts back to it). */
    public static void waitFor(BooleanSupplier condition) {
        for (long end = System.currentTimeMillis() + 30_000; !condition.getAsBoolean(); ) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Opens the next screen that the activity started, as the system would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) throw new AssertionError("no screen started from " + from);
        try {
            T next = Robolectric.buildActivity((Class<T>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
            // A finishing screen leaves the foreground, so it hears no more syncs (login's would start one after each).
            if (from.isFinishing()) InstrumentationRegistry.getInstrumentation().callActivityOnPause(from);
            return next;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The message of the dialog on screen, or null. */
    public static String dialogMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView message = dialog == null || !dialog.isShowing() ? null : dialog.findViewById(android.R.id.message);
        return message == null ? null : message.getText().toString();
    }
}
