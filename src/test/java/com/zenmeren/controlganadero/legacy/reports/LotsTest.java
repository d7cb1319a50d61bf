/*
 * Drives the animals screen under Robolectric to check the lot filter end to end. Toggling the
 * lots check opens a selector dialog, and its add button opens a creator dialog. The lot that is
 * made is read back from the backend store, given an animal there and picked to filter the herd. A
 * second case rebuilds the activity while the creator is open and checks that the restored dialog
 * still saves. Dialogs are found by fragment tag, and each step that changes the screen or the
 * backend is waited for rather than asserted at once.
 */
package com.zenmeren.controlganadero.legacy.reports;

import static com.zenmeren.controlganadero.BackendApp.waitFor;
import static com.zenmeren.controlganadero.legacy.reports.FarmHome.*;
import static com.zenmeren.controlganadero.legacy.reports.ReportTest.texts;
import static org.junit.Assert.*;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenmeren.controlganadero.R;
import com.zenmeren.controlganadero.legacy.custom.CGCheck;
import com.zenmeren.controlganadero.legacy.main.DrawerActivity;

import backend.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Animals tab, lots: the selector (Room cache and REST), a lot created (a short name refused), picked to filter the herd. */
@RunWith(RobolectricTestRunner.class)
public class LotsTest {
    @Test
    public void createAndPickALot() {
        // farm and animal return the new rows' ids; only Lola's id is kept, because only she goes
        // into the lot, so Luna is the one the filter must hide.
        long farm = farm("Finca Lotes");
        long lola = animal(farm, "Lola", "ES0101");
        animal(farm, "Luna", "ES0102");
        ActivityController<DrawerActivity> home = open(farm);
        DrawerActivity screen = home.get();
        screen.findViewById(R.id.main_button_animals).performClick();
        // The lots check exists only once the animals tab has loaded, so it is waited for before
        // the toggle that opens the selector.
        waitFor(() -> screen.findViewById(R.id.buttonFilterLots) != null);
        ((CGCheck) screen.findViewById(R.id.buttonFilterLots)).toggle();
        FragmentManager fragments = screen.getSupportFragmentManager();
        waitFor(() -> fragments.findFragmentByTag("lotSelectorDialog") != null);
        // requireView gives the dialog's content view; the selector is read again after the
        // creator closes, so this reference is kept.
        View selector = ((DialogFragment) fragments.findFragmentByTag("lotSelectorDialog")).requireView();
        // The farm has no lots yet.
        waitFor(() -> selector.findViewById(R.id.dialogLotSelectorLayoutNotLots).getVisibility() == View.VISIBLE);

        selector.findViewById(R.id.dialogLotSelectorButtonAdd).performClick();
        waitFor(() -> fragments.findFragmentByTag("lotCreatorDialog") != null);
        View creator = ((DialogFragment) fragments.findFragmentByTag("lotCreatorDialog")).requireView();
        TextView name = creator.findViewById(R.id.dialogLotCreatorInput);
        // A three-letter name is refused at once: the error is on the field right after submit,
        // with no wait.
        name.setText("Lot");
        creator.findViewById(R.id.dialogLotCreatorButtonSubmit).performClick();
        // getError returns a CharSequence, so String.valueOf makes it comparable text; with no
        // error set it would read as the text null.
        assertEquals(screen.getString(R.string.uiscore_error_input), String.valueOf(name.getError()));
        name.setText("Lote Norte");
        creator.findViewById(R.id.dialogLotCreatorButtonSubmit).performClick();
        // The creator closing is the sign that the save went through.
        waitFor(() -> fragments.findFragmentByTag("lotCreatorDialog") == null);

        // The backend has the lot; Lola is put in it there, and the selector lists it.
        Store.Row lot = null;
        // Scans every backend lot and keeps the last one whose finca_id is this farm's;
        // Long.valueOf(farm).equals copes with a null from Store.asLong, which simply does not
        // match.
        for (Store.Row row : backend().store().table("lot").values())
            if (Long.valueOf(farm).equals(Store.asLong(row.values.get("finca_id")))) lot = row;
        assertEquals("Lote Norte", lot.values.get("name"));
        // The membership row is written straight into the backend, so the filtered list below
        // shows Lola only if the app reads membership from there.
        row("animal_lot", "lot_id", lot.id(), "animal_id", lola);
        RecyclerView lots = selector.findViewById(R.id.dialogLotSelectorRecyclerView);
        // texts wraps each visible label in brackets, so the name is matched as a whole label, not
        // as part of another.
        waitFor(() -> texts(lots).contains("[Lote Norte]"));
        // The farm has a single lot, so the list's first child is that lot; picking it closes the
        // selector.
        lots.getChildAt(0).performClick();
        waitFor(() -> fragments.findFragmentByTag("lotSelectorDialog") == null);
        RecyclerView animals = screen.findViewById(R.id.animal_list_animals);
        waitFor(() -> texts(screen.findViewById(R.id.buttonFilterLots)).contains("[Lote Norte]"));
        // Once the name shows, the button's whole text must be exactly these two labels, in this
        // order.
        assertEquals("[1][Lote Norte]", texts(screen.findViewById(R.id.buttonFilterLots)));
        // Lola is in the lot and Luna is not, so the filtered list must show one and not the
        // other.
        waitFor(() -> texts(animals).contains("[Lola]") && !texts(animals).contains("[Luna]"));
    }

    @Test
    public void theLotCreatorOutlivesARotation() {
        long farm = farm("Finca Giro");
        ActivityController<DrawerActivity> home = open(farm);
        DrawerActivity screen = home.get();
        screen.findViewById(R.id.main_button_animals).performClick();
        waitFor(() -> screen.findViewById(R.id.buttonFilterLots) != null);
        ((CGCheck) screen.findViewById(R.id.buttonFilterLots)).toggle();
        waitFor(() -> screen.getSupportFragmentManager().findFragmentByTag("lotSelectorDialog") != null);
        View selector = ((DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("lotSelectorDialog")).requireView();
        waitFor(() -> selector.findViewById(R.id.dialogLotSelectorLayoutNotLots).getVisibility() == View.VISIBLE);
        selector.findViewById(R.id.dialogLotSelectorButtonAdd).performClick();
        waitFor(() -> screen.getSupportFragmentManager().findFragmentByTag("lotCreatorDialog") != null);

        // The phone turns while the creator is open: the screen is built again with the creator on it, which still saves a lot.
        home.recreate();
        FragmentManager fragments = home.get().getSupportFragmentManager();
        waitFor(() -> fragments.findFragmentByTag("lotCreatorDialog") != null);
        // The creator is the restored instance on the new activity, so its view is looked up anew.
        View creator = ((DialogFragment) fragments.findFragmentByTag("lotCreatorDialog")).requireView();
        ((TextView) creator.findViewById(R.id.dialogLotCreatorInput)).setText("Lote Sur");
        creator.findViewById(R.id.dialogLotCreatorButtonSubmit).performClick();
        waitFor(() -> fragments.findFragmentByTag("lotCreatorDialog") == null);
        Store.Row lot = null;
        // The same lookup as in the first test: the last lot row whose finca_id is this farm's.
        for (Store.Row row : backend().store().table("lot").values())
            if (Long.valueOf(farm).equals(Store.asLong(row.values.get("finca_id")))) lot = row;
        assertEquals("Lote Sur", lot.values.get("name"));
    }
}
