package com.zenmeren.controlganadero.legacy.main.production;

import static com.zenmeren.controlganadero.BackendApp.next;
import static com.zenmeren.controlganadero.BackendApp.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.commons.utils.MD5Utils;
import com.zenmeren.controlganadero.BackendApp;
import com.zenmeren.controlganadero.R;
import com.zenmeren.controlganadero.legacy.access.SplashActivity;
import com.zenmeren.controlganadero.legacy.adddata.loaddata.LoadDataActivity;
import com.zenmeren.controlganadero.legacy.custom.I18nMaterialEditText;
import com.zenmeren.controlganadero.legacy.main.DrawerActivity;
import com.zenmeren.controlganadero.legacy.model.User;
import com.zenmeren.controlganadero.legacy.utils.LoginUtils;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import backend.Store;

/**
 * A new user on the stand-in backend with a farm, a cow in calf (V1) and a bull (T1), logged in
 * from the launcher (which syncs them down); then the screens of the production jobs.
 */
final class Farm {
    static long owner, user, farm, cow, bull;

    static Store store() {
        return BackendApp.backend().store();
    }

    static Map<String, Object> row(Object... pairs) {
        Map<String, Object> row = new HashMap<>();
        for (int i = 0; i < pairs.length; i += 2) row.put((String) pairs[i], pairs[i + 1]);
        return row;
    }

    /** The owner's farm; with {@code worker}, the one logged in is a worker (type 1) of it. */
    static DrawerActivity start(boolean worker) {
        return start(worker, () -> { });
    }

    /** As above, with more rows put on the backend (by {@code seed}) before logging in. */
    static DrawerActivity start(boolean worker, Runnable seed) {
        SplashActivity first = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitFor(first::isFinishing);
        long now = System.currentTimeMillis() / 1000;
        Store.Row owner = store().addUser("owner" + now + store().nextId("user") + "@ejemplo.es", "pw", "Ana", "Prod");
        owner.values.put("tipo_usuario_id", 2);
        owner.values.put("is_owner", true);
        Farm.owner = owner.id();
        farm = store().put("finca", row("user_id", owner.id(), "nombre", "El Prado", "area_ganaderia", 10, "status", "A")).id();
        cow = animal("V1", false, 4, now - 3 * 365 * 86400L);
        bull = animal("T1", true, 8, now - 3 * 365 * 86400L);
        Store.Row me = owner;
        if (worker) {
            me = store().addUser("worker" + now + store().nextId("user") + "@ejemplo.es", "pw", "Luis", "Obrero");
            me.values.put("tipo_usuario_id", 1);
            store().put("trabajador_finca", row("user_id", me.id(), "finca_id", farm, "tipo_usuario_id", 1, "status", "A"));
        }
        seed.run();
        user = me.id();
        User login = new User();
        login.setOid(user);
        login.setEmail((String) me.values.get("email"));
        login.setUsername(login.getEmail());
        login.setPassword(MD5Utils.calculateMD5("pw"));
        LoginUtils.loginWithUser(login);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitFor(splash::isFinishing);
        return next(splash);
    }

    /** The animal as the app holds it. */
    static com.zenmeren.controlganadero.legacy.model.Animal local(long id) {
        return (com.zenmeren.controlganadero.legacy.model.Animal) com.zenmeren.controlganadero.legacy.model.AnimalTable.getCurrent().findOneByPk(id);
    }

    static long animal(String code, boolean male, long state, long born) {
        return store().put("animal", row("finca_id", farm, "nombre", code, "codigo", code, "macho", male, "estado_reproductivo_id", state,
                "estado_salud_id", 1, "fecha_nacimiento", born, "in_finca", true, "status", "A")).id();
    }

    /** Opens the Production tab of the home screen and waits for its figures. */
    static void productionTab(DrawerActivity home) {
        home.findViewById(R.id.main_button_production).performClick();
        waitFor(() -> home.findViewById(R.id.container_fragment_production_empty) != null
                && home.findViewById(R.id.container_fragment_production_empty).getVisibility() == View.GONE);
    }

    /** The data-loading screen, from the Production tab's button. */
    static LoadDataActivity loadData() {
        return loadData(start(false));
    }

    static LoadDataActivity loadData(DrawerActivity home) {
        productionTab(home);
        home.findViewById(R.id.fab_fragment_production_create).performClick();
        return next(home);
    }

    /** Taps the card of the data-loading screen and opens the screen it starts. */
    static <T extends Activity> T card(LoadDataActivity loadData, int text) {
        tap(loadData, text);
        return next(loadData);
    }

    static void tap(LoadDataActivity loadData, int text) {
        androidx.recyclerview.widget.RecyclerView cards = loadData.findViewById(R.id.rv_load_data);
        String name = I18nUtils.getTranslatedResource(text);
        for (int row = 0; find(cards, name) == null; row++) {
            cards.scrollToPosition(row);
            idle();
        }
        press(cards, name);
    }

    /** Clicks the view showing the text (or the nearest one above it that takes clicks). */
    static void press(View root, String text) {
        View view = find(root, text);
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        view.performClick();
        idle();
    }

    static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                View found = find(((android.view.ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        return null;
    }

    static void type(View field, String text) {
        if (field instanceof I18nMaterialEditText) ((I18nMaterialEditText) field).setText(text);
        else ((TextView) field).setText(text);
    }

    static void type(Activity activity, int id, String text) {
        type(activity.findViewById(id), text);
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    /** Answers the animal search the screen opened (for itself or one of its fragments) with one animal. */
    static void pickAnimals(Activity activity, long id) {
        answer(activity, new Intent().putExtra("ARGS_SELECTED_ANIMAL", id));
    }

    /** The same for a search of many animals. */
    static void pickAnimalList(Activity activity, long... ids) {
        answer(activity, new Intent().putExtra("ARGS_SELECTED_ANIMAL", ids));
    }

    static void answer(Activity activity, Intent data) {
        ShadowActivity.IntentForResult search = latest(activity);
        shadowOf(activity).receiveResult(search.intent, Activity.RESULT_OK, data);
        idle();
    }

    /** The screen last started for a result (Robolectric keeps the newest first). */
    static ShadowActivity.IntentForResult latest(Activity activity) {
        return shadowOf(activity).getNextStartedActivityForResult();
    }

    /** Picks the date in the date picker the screen shows. */
    static void pickDate(Activity activity, Calendar date) {
        activity.getFragmentManager().executePendingTransactions();
        DatePickerDialog picker = (DatePickerDialog) activity.getFragmentManager().findFragmentByTag("FRAGMENT_DATE_PICKER");
        picker.getOnDateSetListener().onDateSet(picker, date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
    }

    static void idle() {
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));
    }

    static Calendar tomorrow() {
        Calendar date = Calendar.getInstance();
        date.add(Calendar.DATE, 1);
        return date;
    }

    /** The rows of a backend table that point at the value in the column. */
    static long count(String table, String column, Object value) {
        synchronized (store()) {
            return store().table(table).values().stream().filter(r -> !r.deleted() && String.valueOf(value).equals(String.valueOf(r.values.get(column)))).count();
        }
    }
}
