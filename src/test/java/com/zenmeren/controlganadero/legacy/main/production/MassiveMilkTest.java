/*
 * Tests the herd milk screen on a Farm fixture. Page 1 takes a date and a herd, and the shared
 * next button stays disabled while the date is tomorrow. Page 2 adds one row per animal picked
 * through the animal search, which Farm.pickAnimals answers. The first test saves a row for the
 * cow and checks that the local milking table has it for today. The second saves a milking of the
 * cow first, picks a second animal and then tries the cow; after a dialog, the milking is saved
 * for the second animal.
 */
package com.zenmeren.controlganadero.legacy.main.production;

import static com.zenmeren.controlganadero.legacy.main.production.Farm.idle;
import static com.zenmeren.controlganadero.legacy.main.production.Farm.type;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.zenmeren.controlganadero.R;
import com.zenmeren.controlganadero.legacy.adddata.milkmasive.AddMassiveMilkProductionActivity;
import com.zenmeren.controlganadero.legacy.main.DrawerActivity;
import com.zenmeren.controlganadero.legacy.model.OrdenyoAnimal;
import com.zenmeren.controlganadero.legacy.model.OrdenyoAnimalTable;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Milk for the herd (date and milking time, then one row per animal); a future date can't go on. */
@RunWith(RobolectricTestRunner.class)
public class MassiveMilkTest {
    @Test
    public void recordsTheHerdsMilk() {
        // Logs in as the farm's owner and opens the herd milk card from the loading screen.
        AddMassiveMilkProductionActivity massive = Farm.card(Farm.loadData(), R.string.TR_REGISTRO_MASIVO);
        List<Fragment> pages = massive.getSupportFragmentManager().getFragments();
        View page1 = pages.get(0).getView(), page2 = pages.get(1).getView();
        View next = massive.findViewById(R.id.tv_add_milk_massive_production_save);
        page1.findViewById(R.id.et_add_massive_milk_production_date).performClick();
        // A date in the future must keep the screen from going on.
        Farm.pickDate(massive, Farm.tomorrow());
        assertFalse(next.isEnabled());
        page1.findViewById(R.id.et_add_massive_milk_production_date).performClick();
        Farm.pickDate(massive, Calendar.getInstance());
        type(page1.findViewById(R.id.et_add_massive_milk_production_hato), "H1");
        // With today's date and a herd filled in, next is enabled.
        assertTrue(next.isEnabled());
        next.performClick();
        // Lets the move to page 2 finish before its fields are used.
        idle();

        // The click starts the animal search for a result, and pickAnimals answers the latest one.
        page2.findViewById(R.id.et_add_massive_milk_production_animal).performClick();
        Farm.pickAnimals(massive, Farm.cow);
        type(page2.findViewById(R.id.et_add_milk_production_morning_data_kg), "12");
        type(page2.findViewById(R.id.et_add_milk_production_morning_data_litres), "11.5");
        // Adds the animal's row with the morning kilos and litres.
        page2.findViewById(R.id.tv_add_milk_production_add).performClick();
        next.performClick();
        assertTrue(massive.isFinishing());
        // Checks the app's local table, not the backend.
        assertTrue(OrdenyoAnimalTable.getCurrent().hasOrdenyAnimal(Farm.local(Farm.cow), Calendar.getInstance().getTime()));
    }

    @Test
    public void anAnimalMilkedThatDayDoesNotReplaceThePickedOne() {
        // A one-element array lets the seed lambda pass the second cow's id out.
        long[] second = new long[1];
        // The second cow is seeded before login, so it is synced along with V1 and T1.
        DrawerActivity home = Farm.start(false, () -> second[0] = Farm.animal("V2", false, 4, System.currentTimeMillis() / 1000 - 3 * 365 * 86400L));
        AddMassiveMilkProductionActivity massive = Farm.card(Farm.loadData(home), R.string.TR_REGISTRO_MASIVO);
        // The cow gets a milking for today in the local table only, after the screen has opened.
        OrdenyoAnimal milked = new OrdenyoAnimal();
        milked.setAnimal(Farm.local(Farm.cow));
        milked.setFecha(new Date());
        milked.save();
        List<Fragment> pages = massive.getSupportFragmentManager().getFragments();
        View page1 = pages.get(0).getView(), page2 = pages.get(1).getView();
        View next = massive.findViewById(R.id.tv_add_milk_massive_production_save);
        page1.findViewById(R.id.et_add_massive_milk_production_date).performClick();
        Farm.pickDate(massive, Calendar.getInstance());
        type(page1.findViewById(R.id.et_add_massive_milk_production_hato), "H1");
        next.performClick();
        idle();

        page2.findViewById(R.id.et_add_massive_milk_production_animal).performClick();
        Farm.pickAnimals(massive, second[0]);
        page2.findViewById(R.id.et_add_massive_milk_production_animal).performClick();
        // The cow already has a milking today, so picking it brings up a dialog instead of
        // replacing the second animal.
        Farm.pickAnimals(massive, Farm.cow);
        ShadowDialog.getLatestDialog().dismiss();
        type(page2.findViewById(R.id.et_add_milk_production_morning_data_kg), "12");
        type(page2.findViewById(R.id.et_add_milk_production_morning_data_litres), "11.5");
        page2.findViewById(R.id.tv_add_milk_production_add).performClick();
        next.performClick();
        assertTrue(massive.isFinishing());
        // The milking is stored for the second animal, the one still picked.
        assertTrue(OrdenyoAnimalTable.getCurrent().hasOrdenyAnimal(Farm.local(second[0]), new Date()));
    }
}
