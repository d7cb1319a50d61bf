/*
 * Checks the animals tab against the app's own tables: the list's item count must match the query
 * for the current farm's animals that are neither sold nor dead, with the males filter on and off.
 * A tap on an animal then opens its details screen, and the create button is refused once the
 * farm's animal limit is lowered to 1. That limit sits in the backend's app_info row; it is edited
 * in place and put back in the finally block, so later tests see the old value.
 */
package com.zenmeren.controlganadero.legacy.main.animal;

import static com.zenmeren.controlganadero.BackendApp.backend;
import static com.zenmeren.controlganadero.BackendApp.dialogMessage;
import static com.zenmeren.controlganadero.BackendApp.next;
import static com.zenmeren.controlganadero.legacy.animal.AnimalsHome.*;
import static org.junit.Assert.*;

import androidx.recyclerview.widget.RecyclerView;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.controlganadero.R;
import com.zenmeren.controlganadero.legacy.animal.animalDetails.AnimalDetailsActivity;
import com.zenmeren.controlganadero.legacy.main.DrawerActivity;
import com.zenmeren.controlganadero.legacy.model.AnimalTable;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Animals tab: the farm's animals, the males filter, an animal's file, and the animal limit of a farm without premium. */
@RunWith(RobolectricTestRunner.class)
public class AnimalFragmentTest {
    @Test
    public void listsFiltersAndKeepsTheLimit() {
        animal("Tab Toro", "TM1", true);
        animal("Tab Vaca", "TF1", false);
        // Takes the value map of the first app_info row and edits it directly; put returns the
        // previous value, which is kept for restoring.
        Map<String, Object> appInfo = backend().store().table("app_info").values().iterator().next().values;
        // With a limit of 1 and two animals added above, the farm is already over it, so creating
        // another is refused.
        Object limit = appInfo.put("numero_maximo_animales", 1);
        try {
            DrawerActivity home = animalsTab();
            RecyclerView list = home.findViewById(R.id.animal_list_animals);
            // The expectation comes from the app's query rather than a fixed number, so other
            // animals already on the farm count as well.
            int all = AnimalTable.findAllInCurrentFarmExcludingSoldAndDeath().size();
            assertEquals(all, list.getAdapter().getItemCount());

            // The click goes to the filter's check image background rather than to the button
            // itself; the second click below turns the filter off again.
            home.findViewById(R.id.buttonFilterMales).findViewById(R.id.cgcheck_image_background).performClick();
            assertEquals(AnimalTable.findAllInCurrentFarmExcludingSoldAndDeath().stream().filter(a -> a.getMacho()).count(),
                    list.getAdapter().getItemCount());
            home.findViewById(R.id.buttonFilterMales).findViewById(R.id.cgcheck_image_background).performClick();
            assertEquals(all, list.getAdapter().getItemCount());

            tapAnimal(list, "TF1");
            // next builds the details screen that the tap started; its action bar title is the
            // animal's name.
            assertEquals("Tab Vaca", ((AnimalDetailsActivity) next(home)).getSupportActionBar().getTitle());
            home.findViewById(R.id.animal_fab_create_animal).performClick();
            assertEquals(I18nUtils.getTranslatedResource(R.string.TR_NO_PUEDES_CREAR_MAS_ANIMALES), dialogMessage());
        } finally {
            // Restores the earlier value, which is null if app_info had none.
            appInfo.put("numero_maximo_animales", limit);
        }
    }
}
