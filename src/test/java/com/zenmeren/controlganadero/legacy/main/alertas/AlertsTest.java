/*
 * Drives the alerts tab through the web service: rows for a farm, an event and a cattle sale with
 * one animal are put on the backend before Home.start logs in and syncs them down, so the alerts
 * list shows them. The first test checks that the event alert starts the event detail screen with
 * the event's id, and that accepting the sale moves the animal to the buyer's farm and drops that
 * alert. The second test removes the sale on the backend after it is listed and before it is
 * accepted, so the service's refusal is shown. Waits go through BackendApp.waitFor because the
 * list and the service's answers arrive after the clicks return.
 */
package com.zenmeren.controlganadero.legacy.main.alertas;

import static com.zenmeren.controlganadero.BackendApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.zenmeren.controlganadero.BackendApp;
import com.zenmeren.controlganadero.R;
import com.zenmeren.controlganadero.legacy.events.DetailEventTaskActivity;
import com.zenmeren.controlganadero.legacy.main.DrawerActivity;
import com.zenmeren.controlganadero.legacy.main.Home;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The alerts tab, and cattle sold to this user accepted from it. */
@RunWith(RobolectricTestRunner.class)
public class AlertsTest {
    @Test
    public void alertsOpenTheirScreensAndAcceptASale() {
        // Every row here belongs to user 1, the user that Home.start() logs in as, so the sync
        // brings them all to the device.
        long farm = Home.row("finca", "user_id", 1, "nombre", "La Esperanza");
        // Seconds since the epoch, the unit that these rows' date columns are given in.
        long now = System.currentTimeMillis() / 1000;
        long event = Home.row("evento", "finca_id", farm, "user_id", 1, "nombre", "Vacunar", "fecha", now,
                "tipo_repeticion_id", 1, "tipo_evento_usuarios_id", 1, "tipo_aviso_evento_id", 1);
        // The sale's target is this user's farm while the sale itself sits on another farm id, so
        // it reaches this user as an incoming sale.
        long sale = Home.row("venta_ganado", "finca_id", 90794, "target_finca_id", farm, "comprador", "Usuario", "fecha_venta", now);
        // The animal is tied to the sale by venta_ganado_id; its finca_id changing to the buyer's
        // farm is what the acceptance is checked by.
        long animal = Home.row("animal", "finca_id", 90794, "codigo", "A-1", "nombre", "Lucera", "venta_ganado_id", sale, "estado_venta_animal_id", 1);
        // The rows must already be on the backend here, since the second launch inside start does
        // the full sync that fills the local tables.
        DrawerActivity drawer = Home.start();
        drawer.findViewById(R.id.main_button_alerts).performClick();
        // The alerts fragment is added after the click, so the recycler view can only be looked up
        // once it exists.
        waitFor(() -> drawer.findViewById(R.id.alert_recyclerView) != null);
        RecyclerView list = drawer.findViewById(R.id.alert_recyclerView);
        // Two items, the event and the sale; a child count of 2 as well means both rows are laid
        // out, which inRow needs because it searches child views, not adapter items.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2 && list.getChildCount() == 2);
        // An event opens its detail.
        Home.inRow(list, "Vacunar", R.id.container_alert_item).performClick();
        // Robolectric hands back the newest started intent and removes it from its queue.
        Intent detail = shadowOf(drawer).getNextStartedActivity();
        assertEquals(DetailEventTaskActivity.class.getName(), detail.getComponent().getClassName());
        // With a default of 0, a missing extra fails against the row's id.
        assertEquals(event, detail.getLongExtra("EVENT_OID", 0));
        // The sale: confirm, the web service moves the animal, the count is shown; the list reloads without it.
        Home.inRow(list, "Venta de ganado", R.id.container_alert_item).performClick();
        // button1 is the dialog's positive button, which confirms the acceptance.
        Home.clickDialog(android.R.id.button1);
        // The service's answer counts the animals it moved: one animal was tied to the sale.
        waitFor(() -> "Cattle sale accepted: 1 animals".equals(BackendApp.dialogMessage()));
        // Reads the backend's row, not the local copy, so this proves the service itself moved the
        // animal.
        assertEquals(farm, (long) backend.Store.asLong(Home.get("animal", animal).values.get("finca_id")));
        Home.clickDialog(android.R.id.button1);
        // Only the sale alert goes, so the count drops from 2 to 1.
        waitFor(() -> list.getAdapter().getItemCount() == 1);
    }

    @Test
    public void aSaleCancelledMeanwhileShowsTheRefusal() {
        // A nanoTime-based address keeps this buyer's email unique on a store that other tests
        // also write to.
        String email = "comprador" + System.nanoTime() + "@ejemplo.es";
        long buyer = BackendApp.backend().store().addUser(email, "clave", "Eva", "Compra").id();
        long farm = Home.row("finca", "user_id", buyer, "nombre", "La Esperanza");
        long sale = Home.row("venta_ganado", "finca_id", 90794, "target_finca_id", farm, "comprador", "Eva", "fecha_venta", System.currentTimeMillis() / 1000);
        Home.row("animal", "finca_id", 90794, "codigo", "A-2", "nombre", "Paloma", "venta_ganado_id", sale, "estado_venta_animal_id", 1);
        // Logging in as the new buyer means only that buyer's farm and the sale to it are synced.
        DrawerActivity drawer = Home.start(buyer, email, "clave");
        drawer.findViewById(R.id.main_button_alerts).performClick();
        waitFor(() -> drawer.findViewById(R.id.alert_recyclerView) != null);
        RecyclerView list = drawer.findViewById(R.id.alert_recyclerView);
        // Waits for the sale's row by its text, as no fixed item count is set up for this user.
        waitFor(() -> Home.inRow(list, "Venta de ganado", R.id.container_alert_item) != null);
        // The seller cancels the sale before it is accepted: the web service refuses, and its message is shown.
        BackendApp.backend().store().put("venta_ganado", java.util.Map.of("id", sale, "status", "D"));
        Home.inRow(list, "Venta de ganado", R.id.container_alert_item).performClick();
        Home.clickDialog(android.R.id.button1);
        // The dialog now carries the service's refusal text instead of an animal count.
        waitFor(() -> "La venta no existe".equals(BackendApp.dialogMessage()));
    }
}
