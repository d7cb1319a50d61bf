package com.zenmeren.controlganadero.legacy.animal;

import static com.zenmeren.controlganadero.BackendApp.backend;
import static com.zenmeren.controlganadero.BackendApp.next;
import static com.zenmeren.controlganadero.BackendApp.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.zenmeren.controlganadero.R;
import com.zenmeren.controlganadero.legacy.access.SplashActivity;
import com.zenmeren.controlganadero.legacy.main.DrawerActivity;

import java.util.LinkedHashMap;
import java.util.Map;

import org.robolectric.Robolectric;

import backend.Store;

/** The animal tests' way in: a farm (and animals) of their own user on the backend, then the launcher, log in, the Animals tab. */
public class AnimalsHome {

    static final String EMAIL = "animales@ejemplo.es", PASSWORD = "animales";

    /** The farm of this tests' own user (an owner) on the backend, both made once. */
    public static long farm() {
        Store store = backend().store();
        synchronized (store) {
            Store.Row user = store.findUserByEmail(EMAIL);
            if (user == null) {
                user = store.addUser(EMAIL, PASSWORD, "Ganadero", "De Animales");
                user.values.put("is_owner", true);
                user.values.put("tipo_usuario_id", 2L);
                user.values.put("pais_id", 1L);
                Map<String, Object> farm = new LinkedHashMap<>();
                farm.put("user_id", user.id());
                farm.put("nombre", "La Esperanza");
                farm.put("abreviatura", "LE");
                farm.put("status", "A");
                store.put(Store.FINCA, farm);
            }
            return store.farmsOf(user.id()).iterator().next();
        }
    }

    /** An animal of the farm on the backend, born in 2020; it reaches the app by sync. */
    public static Store.Row animal(String name, String code, boolean male) {
        Map<String, Object> animal = new LinkedHashMap<>();
        animal.put("finca_id", farm());
        animal.put("nombre", name);
        animal.put("codigo", code);
        animal.put("macho", male);
        animal.put("fecha_nacimiento", 1588464000L);
        animal.put("raza_id", 1L);
        animal.put("estado_salud_id", 1L);
        animal.put("in_finca", true);
        animal.put("status", "A");
        return backend().store().put("animal", animal);
    }

    /** From the launcher, logged in as that user, on the Animals tab. */
    public static DrawerActivity animalsTab() {
        farm();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitFor(splash::isFinishing);
        Activity welcome = next(splash);
        welcome.findViewById(R.id.welcome_text_button_log_in).performClick();
        Activity login = next(welcome);
        ((EditText) login.findViewById(R.id.login_input_email)).setText(EMAIL);
        ((EditText) login.findViewById(R.id.login_input_password)).setText(PASSWORD);
        login.findViewById(R.id.login_button_access).performClick();
        waitFor(login::isFinishing);
        DrawerActivity home = next(login);
        home.findViewById(R.id.main_button_animals).performClick();
        waitFor(() -> {
            RecyclerView list = home.findViewById(R.id.animal_list_animals);
            return list != null && list.getAdapter() != null
                    && !((androidx.swiperefreshlayout.widget.SwipeRefreshLayout) home.findViewById(R.id.swipe_refresh_animals)).isRefreshing();
        });
        return home;
    }

    /** From the Animals tab, the details of the animal with the code, then the screen that their button opens. */
    public static <T extends Activity> T detailsSection(String code, int button) {
        DrawerActivity home = animalsTab();
        tapAnimal(home.findViewById(R.id.animal_list_animals), code);
        Activity details = next(home);
        details.findViewById(button).performClick();
        return next(details);
    }

    /** Taps the row of the list whose text shows the code. */
    public static void tapAnimal(RecyclerView list, String code) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            if (holder != null && shows(holder.itemView, code)) {
                holder.itemView.performClick();
                return;
            }
        }
        throw new AssertionError("no animal " + code);
    }

    private static boolean shows(View view, String text) {
        if (view instanceof android.widget.TextView) return ((android.widget.TextView) view).getText().toString().startsWith(text);
        if (view instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++)
                if (shows(((android.view.ViewGroup) view).getChildAt(i), text)) return true;
        return false;
    }

    /** Runs the screen that the activity started for a result, then hands its result back. */
    public static void forResult(Activity from, java.util.function.Consumer<Activity> use) {
        org.robolectric.shadows.ShadowActivity.IntentForResult started = shadowOf(from).getNextStartedActivityForResult();
        Activity screen;
        try {
            screen = Robolectric.buildActivity(Class.forName(started.intent.getComponent().getClassName()).asSubclass(Activity.class), started.intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
        use.accept(screen);
        shadowOf(from).receiveResult(started.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
    }

    /** Taps the date field and picks the date (month from 0) in its picker. */
    public static void pickDate(Activity activity, View field, int year, int month, int day) {
        field.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DatePickerDialog picker = (DatePickerDialog) activity.getFragmentManager().findFragmentByTag("FRAGMENT_DATE_PICKER");
        picker.onDayOfMonthSelected(year, month, day);
        picker.getDialog().findViewById(com.wdullaer.materialdatetimepicker.R.id.mdtp_ok).performClick();
    }
}
