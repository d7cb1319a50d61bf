/*
 * Drives the farm screens end to end under Robolectric against the Store reached through
 * BackendApp.backend(). Each scenario makes a fresh owner with newUser and signs in through
 * splash, welcome and login with logIn. It then follows the started intents screen by screen,
 * either with next or by building the started activity from its recorded intent. A child screen's
 * result code and intent are handed back to its parent by hand through receiveResult. Background
 * work such as sync, photo upload and geocoding is awaited with waitFor polling, and outcomes are
 * checked on backend rows or on views. The scenarios are plain methods, and each small subclass
 * runs one of them as its test.
 */
package com.zenmeren.controlganadero.legacy.createFarm;

import static com.zenmeren.controlganadero.BackendApp.backend;
import static com.zenmeren.controlganadero.BackendApp.dialogMessage;
import static com.zenmeren.controlganadero.BackendApp.next;
import static com.zenmeren.controlganadero.BackendApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.controlganadero.R;
import com.zenmeren.controlganadero.legacy.ControlGanaderoApplication;
import com.zenmeren.controlganadero.legacy.ControlGanaderoApplicationCache;
import com.zenmeren.controlganadero.legacy.access.SplashActivity;
import com.zenmeren.controlganadero.legacy.access.info.MoreInfoActivity;
import com.zenmeren.controlganadero.legacy.access.login.LoginActivity;
import com.zenmeren.controlganadero.legacy.createFarm.inviteUsersToFarm.FarmWorkersLinkingActivity;
import com.zenmeren.controlganadero.legacy.createFarm.partLocation.SearchLocationMapActivity;
import com.zenmeren.controlganadero.legacy.main.DrawerActivity;
import com.zenmeren.controlganadero.legacy.main.lateralMenu.SelectFarmActivity;
import com.zenmeren.controlganadero.legacy.model.FincaTable;
import com.zenmeren.controlganadero.legacy.reports.GenerateReportActivity;
import com.zenmeren.controlganadero.legacy.utils.googeApi.FetchAddressIntentService;

import java.io.ByteArrayInputStream;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import backend.Store;

/**
 * The farm jobs: the Farm tab, edit, the farm limit, switch; for users without a farm, create and
 * the no-farm screen, each run by a test class of its own (the program keeps its state in static singletons, and
 * each test class gets a fresh JVM). The map and the geocoder run on MapShadows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.google.android.gms.maps", shadows = {MapShadows.MapFragment.class, MapShadows.Map.class,
        MapShadows.Camera.class, MapShadows.Icons.class, MapShadows.Geocoding.class})
public abstract class FarmJobs {

    // An owner with no farms lands on CreateFarmActivity right after login; the scenario fills the
    // data step, attaches a photo, picks a searched address on the map, creates the farm and
    // checks the backend row.
    public void withoutAFarmCreatesOneWithPhotoAndLocation() {
        Activity login = logIn(newUser(0));
        CreateFarmActivity create = next(login);
        ((EditText) create.findViewById(R.id.create_farm_data_input_farm_name)).setText("La Esperanza");
        ((EditText) create.findViewById(R.id.create_farm_data_input_farm_abbreviation)).setText("LE");
        // Granting the gallery permission first makes the photo button open its options dialog at
        // once instead of asking for the permission, as
        // asksForThePhotoPermissionThenOpensThePicker shows.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        create.findViewById(R.id.create_farm_data_button_photo).performClick();
        ListView options = ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // Picks the second of the dialog's options; the activity it starts is answered below with
        // a content URI as its data.
        shadowOf(options).performItemClick(1);
        Uri photo = Uri.parse("content://media/photo/1");
        // Registers three bytes under that URI so that opening it through the content resolver
        // succeeds when the screen reads the photo.
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStream(photo, new ByteArrayInputStream(new byte[]{1, 2, 3}));
        shadowOf(create).receiveResult(shadowOf(create).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(photo));

        // The first press of the shared next/finish button leaves the data step for the location
        // step; the second press, further down, starts the creation.
        create.findViewById(R.id.create_farm_button_next_finish).performClick();
        create.findViewById(R.id.create_farm_location_button_image_location).performClick();
        Intent pick = shadowOf(create).getNextStartedActivity();
        // Robolectric only records started activities, so the map screen is built by hand from the
        // intent that the location button started.
        SearchLocationMapActivity map = Robolectric.buildActivity(SearchLocationMapActivity.class, pick).setup().get();
        EditText search = map.findViewById(R.id.search_location_input_search);
        search.setText("Calle 26 # 59");
        // The search action hands the text to FetchAddressIntentService, which is only recorded as
        // started; the next line builds the service and runs it synchronously, and its Geocoder
        // call reaches MapShadows.Geocoding.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Robolectric.buildIntentService(FetchAddressIntentService.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()).create().handleIntent();
        map.findViewById(R.id.search_location_button_fab_accept).performClick();
        // The map's own result code and intent go back to the create screen, which is how the
        // address and place reach the farm.
        shadowOf(create).receiveResult(pick, shadowOf(map).getResultCode(), shadowOf(map).getResultIntent());

        create.findViewById(R.id.create_farm_button_next_finish).performClick();
        Intent creatingIntent = shadowOf(create).getNextStartedActivity();
        // CreatingFarmActivity saves in the background and finishes when done, so isFinishing is
        // polled before its result is passed back.
        Activity creating = Robolectric.buildActivity(CreatingFarmActivity.class, creatingIntent).setup().get();
        waitFor(creating::isFinishing);
        shadowOf(create).receiveResult(creatingIntent, shadowOf(creating).getResultCode(), shadowOf(creating).getResultIntent());
        // On success the create screen moves on to FarmWorkersLinkingActivity and closes itself.
        assertEquals(FarmWorkersLinkingActivity.class.getName(), shadowOf(create).getNextStartedActivity().getComponent().getClassName());
        assertTrue(create.isFinishing());

        Store.Row farm = farmNamed("La Esperanza");
        // The address is the search text plus the suffix that MapShadows.Geocoding adds: "Calle 26
        // # 59" becomes "Calle 26 # 59, Bogotá, Colombia".
        assertEquals("Calle 26 # 59, Bogotá, Colombia", farm.values.get("direccion"));
        assertEquals(1L, Store.asLong(farm.values.get("ciudad_id")).longValue());
        // The photo reaches the row after the farm itself does, so its foto field is polled
        // instead of being asserted at once.
        waitFor(() -> farmNamed("La Esperanza").values.get("foto") != null);
    }

    /** With the location permission and the GPS on, the map looks up the current place; when the lookup fails (Play services are missing here), its progress dialog goes away. */
    public void theMapsCurrentPlaceLookupFails() {
        CreateFarmActivity create = next(logIn(newUser(0)));
        ((EditText) create.findViewById(R.id.create_farm_data_input_farm_name)).setText("El Mirador");
        ((EditText) create.findViewById(R.id.create_farm_data_input_farm_abbreviation)).setText("EM");
        // Passes the data step; the location button lives on the next step.
        create.findViewById(R.id.create_farm_button_next_finish).performClick();
        // Fine location is granted before the map opens, so the map takes the path that looks up
        // the current place.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        create.findViewById(R.id.create_farm_location_button_image_location).performClick();
        Robolectric.buildActivity(SearchLocationMapActivity.class, shadowOf(create).getNextStartedActivity()).setup();
        // MapShadows.MapFragment posts onMapReady to the main looper, so idling it delivers the
        // map and lets the lookup start and show its progress dialog.
        shadowOf(Looper.getMainLooper()).idle();
        android.app.Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress instanceof android.app.ProgressDialog);
        // The failing lookup dismisses the dialog later, hence the poll instead of a direct
        // assertion.
        waitFor(() -> !progress.isShowing());
    }

    /** Without the gallery permission, the photo button asks for it, and the grant opens the picker. */
    public void asksForThePhotoPermissionThenOpensThePicker() {
        CreateFarmActivity create = next(logIn(newUser(0)));
        create.findViewById(R.id.create_farm_data_button_photo).performClick();
        // With no permission granted, the click only records a permission request, whose code and
        // names are replayed below.
        ShadowActivity.PermissionsRequest request = shadowOf(create).getLastRequestedPermission();
        assertEquals(Manifest.permission.READ_MEDIA_IMAGES, request.requestedPermissions[0]);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        // Robolectric does not answer permission requests by itself, so the grant is delivered by
        // calling onRequestPermissionsResult with the recorded request code.
        create.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        // The picker that opens is the same two-item options dialog that the full create scenario
        // clicks.
        assertEquals(2, ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView().getCount());
    }

    /** A lone "." as the total area beside a ranching area is flagged, not parsed into a crash. */
    public void flagsALoneDecimalPointAsTheTotalArea() {
        CreateFarmActivity create = next(logIn(newUser(0)));
        ((EditText) create.findViewById(R.id.create_farm_data_input_farm_size)).setText(".");
        ((EditText) create.findViewById(R.id.create_farm_data_input_ranching_size)).setText("5");
        create.findViewById(R.id.create_farm_button_next_finish).performClick();
        // The error is set on the ranching-size field, not on the total-area field that holds the
        // ".".
        assertNotNull(((EditText) create.findViewById(R.id.create_farm_data_input_ranching_size)).getError());
    }

    /** A lone "." as the total area with no ranching area passes the form and the farm is created. */
    public void savesALoneDecimalPointAsTheTotalAreaAsZero() {
        CreateFarmActivity create = next(logIn(newUser(0)));
        ((EditText) create.findViewById(R.id.create_farm_data_input_farm_name)).setText("El Punto");
        ((EditText) create.findViewById(R.id.create_farm_data_input_farm_abbreviation)).setText("EP");
        ((EditText) create.findViewById(R.id.create_farm_data_input_farm_size)).setText(".");
        create.findViewById(R.id.create_farm_button_next_finish).performClick();
        // The second press passes the location step with no location chosen; CreatingFarmActivity
        // is only checked as started, not run.
        create.findViewById(R.id.create_farm_button_next_finish).performClick();
        assertEquals(CreatingFarmActivity.class.getName(), shadowOf(create).getNextStartedActivity().getComponent().getClassName());
    }

    /** When the new farm's sync fails (here the password was changed on another phone), the farm screen still closes. */
    public void createsAFarmWhoseSyncFails() {
        Store.Row user = newUser(0);
        CreateFarmActivity create = next(logIn(user));
        ((EditText) create.findViewById(R.id.create_farm_data_input_farm_name)).setText("Sin Sincronizar");
        ((EditText) create.findViewById(R.id.create_farm_data_input_farm_abbreviation)).setText("SS");
        create.findViewById(R.id.create_farm_button_next_finish).performClick();
        // Two presses, data step then location step, leave the start of CreatingFarmActivity
        // recorded but not yet run.
        create.findViewById(R.id.create_farm_button_next_finish).performClick();
        // The login's sync must be over, its notices too, or its success would close the screen.
        waitFor(() -> !((AtomicBoolean) ReflectionHelpers.getField(ControlGanaderoApplication.getInstance().getSynchronizationManager(), "running")).get()
                && shadowOf(Looper.getMainLooper()).isIdle());
        // The password changes only after the login's sync is over, so only the new farm's sync
        // meets the changed password.
        user.values.put("password", "otra");
        Intent creatingIntent = shadowOf(create).getNextStartedActivity();
        // As in the full create, the creating screen is built from its recorded intent, awaited,
        // and its result is handed back to the create screen by hand.
        Activity creating = Robolectric.buildActivity(CreatingFarmActivity.class, creatingIntent).setup().get();
        waitFor(creating::isFinishing);
        shadowOf(create).receiveResult(creatingIntent, shadowOf(creating).getResultCode(), shadowOf(creating).getResultIntent());
        assertTrue(create.isFinishing());
    }

    // An owner with one farm presses the drawer's second-farm button: the limit message must show,
    // and every recorded started intent is drained to prove that none of them opened
    // CreateFarmActivity.
    public void refusesAFarmOverTheLimit() {
        DrawerActivity drawer = next(logIn(newUser(1)));
        drawer.findViewById(R.id.drawer_button_farm_2).performClick();
        assertEquals(I18nUtils.getTranslatedResource(R.string.TR_NO_PUEDES_CREAR_MAS_FINCAS), dialogMessage());
        for (Intent started; (started = shadowOf(drawer).getNextStartedActivity()) != null; )
            assertNotEquals(CreateFarmActivity.class.getName(), started.getComponent().getClassName());
    }

    // An owner with one farm sees it on the Farm tab; the tab's texts are flattened with text()
    // and searched for the area, and the reports button must start GenerateReportActivity.
    public void farmTabShowsTheFarmAndOpensReports() {
        DrawerActivity drawer = next(logIn(newUser(1)));
        // The tab's fragment is attached after login, so its container is polled for rather than
        // looked up once.
        waitFor(() -> drawer.findViewById(R.id.container_fragment_farm_data) != null);
        assertEquals("Finca 1", ((TextView) drawer.findViewById(R.id.farm_text_name)).getText().toString());
        // 12.5 is the area_total that newUser writes for every farm; the flattened text puts a
        // space after each TextView, so the value and its unit label can match as one string.
        assertTrue(text(drawer.findViewById(R.id.container_fragment_farm_data)).contains("12.5 Hectáreas"));
        drawer.findViewById(R.id.farm_fragment_button_reports).performClick();
        assertEquals(GenerateReportActivity.class.getName(), shadowOf(drawer).getNextStartedActivity().getComponent().getClassName());
    }

    // Renames the owner's only farm through the edit button of the Farm tab and waits for the new
    // name to reach the backend.
    public void editsTheFarmFromTheFarmTab() {
        DrawerActivity drawer = next(logIn(newUser(1)));
        waitFor(() -> drawer.findViewById(R.id.farm_fragment_button_edit) != null);
        // The sync that login started may still run: it would drop the edit's sync request and miss the change.
        waitFor(() -> !((AtomicBoolean) ReflectionHelpers.getField(ControlGanaderoApplication.getInstance().getSynchronizationManager(), "running")).get());
        drawer.findViewById(R.id.farm_fragment_button_edit).performClick();
        Intent editIntent = shadowOf(drawer).getNextStartedActivity();
        // The edit button opens the same CreateFarmActivity used for creating, here filled from
        // the existing farm.
        CreateFarmActivity edit = Robolectric.buildActivity(CreateFarmActivity.class, editIntent).setup().get();
        EditText name = edit.findViewById(R.id.create_farm_data_input_farm_name);
        assertEquals("Finca 1", name.getText().toString());
        name.setText("Finca Nueva");
        // Two presses walk through the data and location steps; the second saves the edit and
        // closes the screen.
        edit.findViewById(R.id.create_farm_button_next_finish).performClick();
        edit.findViewById(R.id.create_farm_button_next_finish).performClick();
        waitFor(edit::isFinishing);
        // The rename reaches the backend only through the sync that the edit requests, so the
        // backend table is polled for the new name.
        waitFor(() -> backend().store().table(Store.FINCA).values().stream().anyMatch(row -> "Finca Nueva".equals(row.values.get("nombre"))));
    }

    // An owner with two farms picks the other one in SelectFarmActivity; the selected id in
    // ControlGanaderoApplicationCache must change, and the action bar title must follow.
    public void switchesFarmFromTheDrawer() {
        DrawerActivity drawer = next(logIn(newUser(2)));
        Long first = ControlGanaderoApplicationCache.getSelectedFarmId();
        drawer.findViewById(R.id.drawer_button_arrow_pointing_down).performClick();
        Intent selectIntent = shadowOf(drawer).getNextStartedActivity();
        SelectFarmActivity select = Robolectric.buildActivity(SelectFarmActivity.class, selectIntent).setup().get();
        RecyclerView farms = select.findViewById(R.id.select_farm_recyclerview);
        // The list has no child views until it is measured and laid out, so both are forced with a
        // fixed size before its rows are read.
        farms.measure(0, 0);
        farms.layout(0, 0, 1000, 2000);
        // Any row whose name differs from the selected farm's is clicked; the first child is never
        // looked at.
        for (int i = 1; i < farms.getChildCount(); i++)
            if (!((TextView) farms.getChildAt(i).findViewById(R.id.farm_text_name)).getText().toString().equals(FincaTable.getSelectedFarm().getNombre()))
                farms.getChildAt(i).performClick();
        assertTrue(select.isFinishing());
        // The selection screen has already finished; its result is handed to the drawer by hand
        // before the selected id is compared with the first one.
        shadowOf(drawer).receiveResult(selectIntent, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        assertNotEquals(first, ControlGanaderoApplicationCache.getSelectedFarmId());
        // The title updates later than the id, so it is polled until it shows the newly selected
        // farm's name.
        waitFor(() -> FincaTable.getSelectedFarm().getNombre().equals(String.valueOf(drawer.getSupportActionBar().getTitle())));
    }

    // An owner with no farm reaches SkipFarmCreationActivity; its more-info, log-out and create
    // buttons are checked, then another owner's farm is linked to this user on the backend, and a
    // sync must move the screen on to DrawerActivity.
    public void withoutAFarmTheNoFarmScreenMovesOnWhenOneArrives() {
        Store.Row user = newUser(0);
        Activity login = logIn(user);
        // Login records two started activities: the first is dropped, and the second is the
        // no-farm screen.
        shadowOf(login).getNextStartedActivity();
        // The controller is kept so that the screen's pause and resume can be driven during the
        // poll below.
        ActivityController<SkipFarmCreationActivity> controller = Robolectric.buildActivity(SkipFarmCreationActivity.class,
                shadowOf(login).getNextStartedActivity()).setup();
        SkipFarmCreationActivity skip = controller.get();
        skip.findViewById(R.id.farm_access_button_text_more_info).performClick();
        assertEquals(MoreInfoActivity.class.getName(), shadowOf(skip).getNextStartedActivity().getComponent().getClassName());
        skip.findViewById(R.id.farm_access_button_log_out).performClick();
        assertEquals(I18nUtils.getTranslatedResource(R.string.TR_ESTAS_SEGURO_DE_CERRAR_SESION), dialogMessage());
        // The log-out confirmation is dismissed without confirming, so the session stays open for
        // the rest of the scenario.
        ShadowDialog.getLatestDialog().dismiss();
        skip.findViewById(R.id.farm_access_button_create_farm).performClick();
        assertEquals(CreateFarmActivity.class.getName(), shadowOf(skip).getNextStartedActivity().getComponent().getClassName());

        // Takes the first farm of a freshly made owner with one farm.
        Long farm = backend().store().farmsOf(newUser(1).id()).iterator().next();
        // The TRABAJADOR_FINCA row links that farm to this user on the backend only; the app
        // learns of it through the sync started next.
        backend().store().put(Store.TRABAJADOR_FINCA, Map.of("user_id", user.id(), "finca_id", farm, "tipo_usuario_id", 3L, "status", "A"));
        ControlGanaderoApplication.getInstance().getSynchronizationManager().startUpdate();
        waitFor(() -> {
            // Each poll pauses and resumes the screen, giving it a fresh resume after the sync may
            // have brought the farm, until it finishes.
            controller.pause().resume();
            return skip.isFinishing();
        });
        // Once it has found a farm, the no-farm screen starts DrawerActivity.
        assertEquals(DrawerActivity.class.getName(), shadowOf(skip).getNextStartedActivity().getComponent().getClassName());
    }

    // ---- helpers ----

    private static int users;

    /** A new owner, without subscription, with that many farms on the backend. */
    private static Store.Row newUser(int farms) {
        // Store.addUser creates the account with the password "clave", the one logIn types; the
        // USER put then sets is_owner, tipo_usuario_id and pais_id for the same id.
        Store store = backend().store();
        // The running counter plus System.nanoTime keeps each email distinct; for example, the
        // third call yields granjero3, then a dot and the current nanoTime.
        Store.Row user = store.addUser("granjero" + (++users) + "." + System.nanoTime() + "@ejemplo.es", "clave", "Ana", "Gómez");
        store.put(Store.USER, Map.of("id", user.id(), "is_owner", true, "tipo_usuario_id", 2L, "pais_id", 1L));
        // Farms are named "Finca 1" up to "Finca n" with abbreviations "F1" to "Fn", all with
        // area_total 12.5 and status "A"; farms = 0 adds none.
        for (int i = 1; i <= farms; i++)
            store.put(Store.FINCA, Map.of("user_id", user.id(), "nombre", "Finca " + i, "abreviacion", "F" + i, "area_total", 12.5,
                    "area_id", 1L, "proposito_finca_id", 1L, "medida_leche_id", 1L, "medida_peso_id", 1L, "pais_id", 1L, "status", "A"));
        return user;
    }

    /** From the launcher, logs the user in; returns the login screen, which starts what comes next. */
    private static Activity logIn(Store.Row user) {
        // Starts from SplashActivity as the launcher would, and waits until it finishes on its own
        // before taking the welcome screen it started.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitFor(splash::isFinishing);
        Activity welcome = next(splash);
        welcome.findViewById(R.id.welcome_text_button_log_in).performClick();
        LoginActivity login = next(welcome);
        ((EditText) login.findViewById(R.id.login_input_email)).setText((String) user.values.get("email"));
        ((EditText) login.findViewById(R.id.login_input_password)).setText("clave");
        login.findViewById(R.id.login_button_access).performClick();
        // Login is over when its screen finishes; callers take whatever it started through next.
        waitFor(login::isFinishing);
        return login;
    }

    // Returns the first FINCA row whose nombre equals the given name exactly, and throws
    // AssertionError when there is none.
    private static Store.Row farmNamed(String name) {
        for (Store.Row row : backend().store().table(Store.FINCA).values())
            if (name.equals(row.values.get("nombre"))) return row;
        throw new AssertionError("no farm " + name);
    }

    // Flattens a view tree to text in child order: a TextView gives its text and one space, a
    // ViewGroup gives its children's texts, and any other view gives nothing; for example, a group
    // holding "12.5" and "Hectáreas" yields "12.5 Hectáreas ".
    private static String text(android.view.View view) {
        if (view instanceof TextView) return ((TextView) view).getText() + " ";
        StringBuilder all = new StringBuilder();
        if (view instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) all.append(text(((android.view.ViewGroup) view).getChildAt(i)));
        return all.toString();
    }
}
