/*
 * Checks the herd inventory from the reports screen: codes typed as a keyboard chip reader, a
 * session that opens and closes, its statistics and details, and its upload to the farm's
 * key-value store in the backend. The first test walks the screens in order with next, and each
 * screen's controller stays available for later checks. The second test calls the
 * pending-inventory repository directly, off the main thread inside runBlocking, against a
 * key-value endpoint that always answers 500, and checks that the pending row is kept.
 */
package com.zenmeren.controlganadero.legacy.reports;

import static com.zenmeren.controlganadero.BackendApp.waitFor;
import static com.zenmeren.controlganadero.legacy.reports.FarmHome.*;
import static com.zenmeren.controlganadero.legacy.reports.ReportTest.texts;
import static org.junit.Assert.*;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.controlganadero.R;
import com.zenmeren.controlganadero.database.LocalDatabaseProvider;
import com.zenmeren.controlganadero.datacore.domain.repository.InventoryPendingRepository;
import com.zenmeren.controlganadero.datacore.persistence.dao.InventoryPendingDAO;
import com.zenmeren.controlganadero.datacore.persistence.entity.InventoryPendingEntity;
import com.zenmeren.controlganadero.legacy.main.DrawerActivity;
import com.zenmeren.controlganadero.legacy.reports.inventory.InventoryHistoryActivity;
import com.zenmeren.controlganadero.legacy.reports.inventory.details.InventoryDetailsActivity;
import com.zenmeren.controlganadero.legacy.reports.inventory.register.InventorySessionState;
import com.zenmeren.controlganadero.legacy.reports.inventory.register.RegisterInventoryActivity;
import com.zenmeren.controlganadero.legacy.reports.inventory.viewer.InventoryViewerActivity;
import com.zenmeren.controlganadero.uicore.config.UICoreContainer;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import backend.Http;
import backend.Store;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Reports, herd inventory: the chip reader's codes typed as keys, the session, its statistics, details and history (key-value store). */
@RunWith(RobolectricTestRunner.class)
public class InventoryTest {
    @Test
    public void countTheHerdWithTheChipReader() {
        long farm = farm("Finca Inventario");
        // Lola's id is kept to check the uploaded inventory, which lists registered animals by id.
        long lola = animal(farm, "Lola", "985000111222");
        animal(farm, "Luna", "985000333444");
        ActivityController<DrawerActivity> home = open(farm);
        home.get().findViewById(R.id.main_button_farm).performClick();
        home.get().findViewById(R.id.farm_fragment_button_reports).performClick();
        // The farm button opens the farm section, and its reports button starts the report
        // generation screen.
        ActivityController<GenerateReportActivity> reports = next(home);
        reports.get().findViewById(R.id.chip_reader_area_button).performClick();
        ActivityController<InventoryHistoryActivity> history = next(reports);
        View empty = history.get().findViewById(R.id.emptyInventoryContainer);
        // No history yet: the key-value store answers 404 and the screen says it is empty.
        waitFor(() -> empty.getVisibility() == View.VISIBLE);

        history.get().findViewById(R.id.makeInventoryButton).performClick();
        ActivityController<RegisterInventoryActivity> register = next(history);
        // Opening the register screen starts an in-progress session for the farm.
        assertEquals(InventorySessionState.AccessorySessionState.InProgress, InventorySessionState.getInventorySessionState(register.get(), farm));
        type(register.get(), "999000999");
        // An unknown code is answered with a toast made of the translated message, a space and the
        // code.
        waitFor(() -> (I18nUtils.getTranslatedResourceForFormat(R.string.TR_MESSAGE_ANIMAL_NOT_FOUND_BY_CODE_READ) + " 999000999").equals(ShadowToast.getTextOfLatestToast()));
        type(register.get(), "985000111222");
        // The known code adds Lola's row with name and code.
        waitFor(() -> texts(register.get().findViewById(R.id.registerInventoryRecyclerView)).contains("[Lola][985000111222]"));

        ((Toolbar) register.get().findViewById(R.id.app_toolbar)).getMenu().performIdentifierAction(R.id.finish_inventory_item, 0);
        AlertDialog confirm = null;
        // The last AlertDialog among the shown dialogs is taken as the finish confirmation.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) if (dialog instanceof AlertDialog) confirm = (AlertDialog) dialog;
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ActivityController<InventoryViewerActivity> viewer = next(register);
        // Confirming closes the session, and the state returns to None.
        assertEquals(InventorySessionState.AccessorySessionState.None, InventorySessionState.getInventorySessionState(register.get(), farm));
        RecyclerView rows = viewer.get().findViewById(R.id.viewerInventoryRecyclerView);
        // The three counts are 1, 1 and 2: one registered, one remaining, two in the farm. \D
        // before each digit keeps, for example, 11 from matching 1.
        assertTrue(texts(rows).matches(".*\\D1\\]\\[.*\\D1\\]\\[.*\\D2\\].*")); // registered, remaining, total
        rows.getChildAt(0).findViewById(R.id.overviewViewerContainer).performClick();
        ActivityController<InventoryDetailsActivity> details = next(viewer);
        // Registered: Lola; remaining: Luna.
        assertTrue(texts(details.get().findViewById(R.id.inventoryDetailsRecyclerView)).matches("\\[[^]]+\\]\\[\\]\\[Lola\\].*\\[[^]]+\\]\\[\\]\\[Luna\\].*"));

        // Back on the history: the next sync has sent the inventory to the farm's key-value store.
        history.resume();
        waitFor(() -> history.get().findViewById(R.id.inventoryHistoryRecyclerView).getVisibility() == View.VISIBLE);
        assertFalse(texts(history.get().findViewById(R.id.inventoryHistoryRecyclerView)).isEmpty());
        String stored = null;
        for (Store.Row row : backend().store().table("kvs").values())
            if (Long.valueOf(farm).equals(row.values.get("finca_id"))) stored = row.values.get("value").toString();
        // The stored JSON lists only Lola's id among the registered animals.
        assertTrue(stored, stored.contains("\"animalsRegistered\":[" + lola + "]"));
    }

    @Test
    public void keepsThePendingInventoryWhenTheStoreFails() throws Exception {
        long farm = farm("Finca Sin Servicio");
        // The farm's key-value store answers a server error.
        backend().register("/v1/farms/" + farm + "/", exchange -> Http.rest(exchange, 500, null));
        InventoryPendingDAO pending = LocalDatabaseProvider.getDatabase(RuntimeEnvironment.getApplication()).getInventoryPendingDAO();
        InventoryPendingRepository repository = new InventoryPendingRepository(pending, UICoreContainer.INSTANCE.getInventoryStatisticsRepository());
        // Off the main thread, as the sync runs: the failed send leaves the inventory for the next sync.
        ExecutorService sync = Executors.newSingleThreadExecutor();
        int left = sync.submit(() -> {
            // The pending row holds the inventory as JSON with the farm id, and the farm id is
            // also passed as an int.
            pending.save(new InventoryPendingEntity(0, "{\"date\":1700000000000,\"farmId\":" + farm + "}", (int) farm));
            // runBlocking calls the suspending syncPending from Java by passing the continuation,
            // and blocks this executor thread until it ends.
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> repository.syncPending(continuation));
            // The count is read on the same thread right after the sync, so it reflects the failed
            // send.
            return pending.getAll().size();
        }).get();
        sync.shutdown();
        assertEquals(1, left);
    }

    /** The chip reader, a keyboard to the phone: the code's digits and Enter. */
    private static void type(RegisterInventoryActivity screen, String code) {
        // Maps each digit to its key code: KEYCODE_0 through KEYCODE_9 are consecutive, so '5'
        // gives KEYCODE_0 + 5 = KEYCODE_5. Only digits give correct key codes, and only key-down
        // events are sent.
        for (char digit : code.toCharArray()) screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_0 + digit - '0'));
        // Enter ends the code, and the screen then looks it up.
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
    }
}
