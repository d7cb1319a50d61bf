/*
 * Drives the events-and-tasks section of DrawerActivity under Robolectric. A farm row is seeded
 * through Home, the drawer is started and switched to the section, and the test walks the create
 * form, the list, the detail and the delete. Each outcome is checked on the backend's evento
 * table. Screen hand-offs go through Home.next, dialogs through BackendApp.dialogMessage and
 * Home.clickDialog, and background work is awaited with waitFor.
 */
package com.zenmeren.controlganadero.legacy.events;

import static com.zenmeren.controlganadero.BackendApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.controlganadero.BackendApp;
import com.zenmeren.controlganadero.R;
import com.zenmeren.controlganadero.legacy.custom.I18nMaterialEditText;
import com.zenmeren.controlganadero.legacy.main.DrawerActivity;
import com.zenmeren.controlganadero.legacy.main.Home;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import backend.Store;

/** Events and tasks from the drawer: create (a name is required), open, mark done, delete. */
@RunWith(RobolectricTestRunner.class)
public class EventsTasksTest {

    /**
     * Scans the backend evento table for the first row with exactly that nombre, and returns null
     * when there is none.
     */
    private static Store.Row event(String name) {
        for (Store.Row row : BackendApp.backend().store().table("evento").values())
            if (name.equals(row.values.get("nombre"))) return row;
        return null;
    }

    @Test
    public void createMarkDoneAndDelete() {
        Home.row("finca", "user_id", 1, "nombre", "La Esperanza");
        DrawerActivity drawer = Home.start();
        Home.section(R.id.drawer_item_tasks_and_events);
        // The section's fragment is kept so that its adapter can be refreshed after the form
        // closes.
        EventsTasksFragment fragment = (EventsTasksFragment) drawer.getSupportFragmentManager().getFragments().get(0);
        drawer.findViewById(R.id.event_and_tasks_fab_add).performClick();
        CreateEventTaskActivity form = Home.next(drawer);
        // Saving with an empty name only shows the required-name message and leaves the form open.
        form.findViewById(R.id.edit_profile_button_save).performClick();
        assertEquals(I18nUtils.getTranslatedResource(R.string.TR_NOMBRE_EVENTO_OBLIGATORIO), BackendApp.dialogMessage());
        ((I18nMaterialEditText) form.findViewById(R.id.et_create_event_task_name)).setText("Desparasitar");
        ((I18nMaterialEditText) form.findViewById(R.id.et_create_event_task_notes)).setText("Lote 2");
        ((SwitchCompat) form.findViewById(R.id.switch_create_event_task_as_task)).setChecked(true);
        // With the as-task switch on, the saved row gets tipo_aviso_evento_id 2; marking it done
        // later turns it into 3.
        form.findViewById(R.id.edit_profile_button_save).performClick();
        waitFor(form::isFinishing);
        assertEquals(2L, (long) Store.asLong(event("Desparasitar").values.get("tipo_aviso_evento_id")));
        // Back on the list: the task is there and opens its detail, where it is marked done.
        fragment.refreshAdapter();
        RecyclerView list = drawer.findViewById(R.id.rv_event_and_tasks);
        // Idling the main looper lets the refreshed RecyclerView bind its rows before one is
        // searched for by its text.
        ShadowLooper.idleMainLooper();
        Home.inRow(list, "Desparasitar", R.id.container_item_event_task_item).performClick();
        DetailEventTaskActivity detail = Home.next(drawer);
        // The confirmation message appears after the check is handled, so the dialog text is
        // polled rather than read once.
        detail.findViewById(R.id.detail_event_task_container_btn_check).performClick();
        waitFor(() -> I18nUtils.getTranslatedResource(R.string.TR_TAREA_MARCADA_COMO_REALIZADA).equals(BackendApp.dialogMessage()));
        assertEquals(3L, (long) Store.asLong(event("Desparasitar").values.get("tipo_aviso_evento_id")));
        // Delete from its menu, once confirmed.
        long id = Store.asLong(event("Desparasitar").values.get("id"));
        ((Toolbar) detail.findViewById(R.id.detail_event_task_toolbar)).getMenu().performIdentifierAction(1, 0);
        // android.R.id.button1 is the dialog's positive button, so this confirms the delete that
        // menu item 1 asked for.
        Home.clickDialog(android.R.id.button1);
        assertTrue(detail.isFinishing());
        // The delete goes up with the next periodic sync.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(181));
        // The row's id was taken before the delete; the backend marks that row deleted only after
        // the sync runs, so it is polled.
        waitFor(() -> Home.get("evento", id).deleted());
    }
}
