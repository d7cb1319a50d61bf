/*
 * Walks the farm's workers section in the drawer against the in-memory backend. A farm for user 1
 * with Ana as a worker of type 1 is stored first. The test then drives the info item, the invite
 * form, a role change from a list row and the deletion of the new invitation, in that order. The
 * invite form runs as its own activity, and its result is handed back to the drawer against the
 * intent that started it. Backend rows are read back to check the role change and the deletion.
 */
package com.zenmeren.controlganadero.legacy.workers;

import static com.zenmeren.controlganadero.BackendApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ActionMode;
import android.widget.ListView;
import android.widget.Spinner;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.controlganadero.BackendApp;
import com.zenmeren.controlganadero.R;
import com.zenmeren.controlganadero.legacy.custom.I18nMaterialEditText;
import com.zenmeren.controlganadero.legacy.main.DrawerActivity;
import com.zenmeren.controlganadero.legacy.main.Home;
import com.zenmeren.controlganadero.legacy.workers.addWorker.WorkerFormActivity;
import com.zenmeren.controlganadero.legacy.workers.addWorker.moreInfo.UserTypeInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import backend.Store;

/** The farm's workers from the drawer: invite (a valid e-mail is required), change a role, delete an invitation. */
@RunWith(RobolectricTestRunner.class)
public class WorkersTest {
    @Test
    public void inviteChangeRoleAndDelete() {
        long farm = Home.row("finca", "user_id", 1, "nombre", "La Esperanza");
        long ana = BackendApp.backend().store().addUser("ana@ejemplo.es", "ana", "Ana", "Ruiz").id();
        // Ana starts as a worker of type 1; after the role change the row must hold 3.
        long worker = Home.row("trabajador_finca", "user_id", ana, "finca_id", farm, "tipo_usuario_id", 1);
        DrawerActivity drawer = Home.start();
        Home.section(R.id.drawer_item_workers);
        shadowOf(drawer).clickMenuItem(R.id.workers_item_info);
        assertEquals(UserTypeInfoActivity.class.getName(), shadowOf(drawer).getNextStartedActivity().getComponent().getClassName());
        // Invite: a wrong e-mail is refused on the form; a new one becomes an invitation that comes down by sync.
        drawer.findViewById(R.id.workers_fab_add_worker).performClick();
        // peek leaves the intent queued for Home.next to consume, and the test keeps it for the
        // result handed back below.
        Intent formIntent = shadowOf(drawer).peekNextStartedActivity();
        WorkerFormActivity form = Home.next(drawer);
        I18nMaterialEditText email = form.findViewById(R.id.add_worker_input_email);
        email.setText("pepe");
        form.findViewById(R.id.add_worker_button_invite).performClick();
        // The bad address is refused on the form right after the click, with the translated
        // message and no wait.
        assertEquals(I18nUtils.getTranslatedResource(R.string.TR_EMAIL_NO_VALIDO_MENSAJE), email.getError().toString());
        email.setText("pepe@ejemplo.es");
        ((Spinner) form.findViewById(R.id.add_worker_spinner_user_type)).setSelection(2);
        form.findViewById(R.id.add_worker_button_invite).performClick();
        // The address belongs to no user, so the dialog must say the invitation went to a user who
        // did not exist.
        waitFor(() -> I18nUtils.getTranslatedResource(R.string.TR_INVITACION_ENVIADA_USUARIO_NO_EXISTIA).equals(BackendApp.dialogMessage()));
        Home.clickDialog(android.R.id.button1);
        // The drawer receives the form's OK result against the intent that started it.
        shadowOf(drawer).receiveResult(formIntent, Activity.RESULT_OK, null);
        ListView list = drawer.findViewById(R.id.workers_list_workers);
        waitFor(() -> list.getAdapter().getCount() == 4); // header, two rows, footer
        // Change the worker's role from its row.
        list.performItemClick(Home.inRow(list, "Ana Ruiz", R.id.item_worker_text_name), 1, 0); // below the header; its id is its row
        WorkerFormActivity edit = Home.next(drawer);
        ((Spinner) edit.findViewById(R.id.add_worker_spinner_user_type)).setSelection(2);
        edit.findViewById(R.id.add_worker_button_invite).performClick();
        waitFor(edit::isFinishing);
        assertEquals(3L, (long) Store.asLong(Home.get("trabajador_finca", worker).values.get("tipo_usuario_id")));
        // Delete the invitation: select it, delete, confirm.
        Store.Row invitation = null;
        // Keeps the last invitation row in the backend; the invite above made the one the test
        // expects.
        for (Store.Row row : BackendApp.backend().store().table("invitacion_usuario").values()) invitation = row;
        assertNotNull(invitation);
        // Position 2 is the invitation, below the header and Ana's row; checking it is expected to
        // open the list's action mode, which is read next.
        list.setItemChecked(2, true);
        // AbsListView keeps its action mode in a private field, so it is read by reflection to
        // reach the delete item.
        ActionMode mode = ReflectionHelpers.getField(list, "mChoiceActionMode");
        mode.getMenu().performIdentifierAction(R.id.workers_item_delete, 0);
        Home.clickDialog(android.R.id.button1);
        Store.Row deleted = invitation;
        // The test ends only once the backend row is marked deleted.
        waitFor(deleted::deleted);
    }
}
