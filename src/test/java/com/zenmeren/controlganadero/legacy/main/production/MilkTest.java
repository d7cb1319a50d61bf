/*
 * Robolectric tests for per-animal milk records and the last-week litre total. The first test
 * reaches the add screen the way a user would: home, the Production tab, the milk card, its detail
 * screen, then the add button. It refuses a future date, saves today's record and then tries a
 * second record for the same cow that day. Confirming the duplicate-date dialog loads the stored
 * record into the form, and no second row is written. The second test seeds two milkings a day
 * apart and checks that only the one inside last week counts.
 */
package com.zenmeren.controlganadero.legacy.main.production;

import static com.zenmeren.controlganadero.BackendApp.dialogMessage;
import static com.zenmeren.controlganadero.BackendApp.next;
import static com.zenmeren.controlganadero.BackendApp.waitFor;
import static com.zenmeren.controlganadero.legacy.main.production.Farm.click;
import static com.zenmeren.controlganadero.legacy.main.production.Farm.count;
import static com.zenmeren.controlganadero.legacy.main.production.Farm.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.DialogInterface;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.controlganadero.R;
import com.zenmeren.controlganadero.legacy.adddata.milk.AddMilkProductionActivity;
import com.zenmeren.controlganadero.legacy.main.DrawerActivity;
import com.zenmeren.controlganadero.legacy.model.OrdenyoAnimalTable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Milk for one animal from the milk details' button; a future date and a second record on the same day are refused. */
@RunWith(RobolectricTestRunner.class)
public class MilkTest {
    @Test
    public void recordsMilkOncePerDay() {
        DrawerActivity home = Farm.start(false);
        Farm.productionTab(home);
        home.findViewById(R.id.piv_production_milk_production).performClick();
        // next(home) yields the activity that the card click started, so the test can keep driving
        // it.
        ProductionDetailActivity milk = next(home);
        click(milk, R.id.fab_production_detail_add);
        AddMilkProductionActivity add = next(milk);
        Farm.pickAnimals(add, Farm.cow);
        type(add, R.id.et_add_milk_production_morning_data_kg, "10");
        type(add, R.id.et_add_milk_production_morning_data_litres, "9.5");
        TextView save = add.findViewById(R.id.tv_add_milk_production_save);

        click(add, R.id.et_add_milk_production_date);
        Farm.pickDate(add, Farm.tomorrow());
        // With tomorrow picked, the save text view is made unclickable, so a future date cannot be
        // saved.
        assertFalse(save.isClickable());
        click(add, R.id.et_add_milk_production_date);
        Farm.pickDate(add, java.util.Calendar.getInstance());
        save.performClick();
        // The save is asynchronous, so the test polls until the add screen is finishing and the
        // cow has exactly one milking row.
        waitFor(() -> add.isFinishing() && count("ordenyo_animal", "animal_id", Farm.cow) == 1);

        click(milk, R.id.fab_production_detail_add);
        AddMilkProductionActivity again = next(milk);
        Farm.pickAnimals(again, Farm.cow);
        type(again, R.id.et_add_milk_production_morning_data_kg, "12");
        type(again, R.id.et_add_milk_production_morning_data_litres, "11");
        click(again, R.id.tv_add_milk_production_save);
        // The same cow on the same (default) date brings up the already-recorded message instead
        // of saving.
        assertEquals(I18nUtils.getTranslatedResource(R.string.TR_YA_EXISTE_UN_REGISTRO_DE_ESTE_ANIMAL_EN_ESTA_FECHA), dialogMessage());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // After the positive button, idle lets the posted work run. The morning kg field then
        // shows "10", the first record's value in place of the typed "12", so confirming opens the
        // existing record for editing.
        Farm.idle();
        assertEquals("10", ((com.zenmeren.controlganadero.legacy.custom.I18nMaterialEditText) again.findViewById(R.id.et_add_milk_production_morning_data_kg)).getText().toString());
        // Still one row: the duplicate attempt wrote nothing.
        assertEquals(1, OrdenyoAnimalTable.getCurrent().findAll().size());
    }

    /** Last week's total (Monday to Sunday) leaves out the milking of the Sunday before it. */
    @Test
    public void lastWeekTotalCoversSevenDays() {
        java.util.Calendar monday = java.util.Calendar.getInstance();
        // Setting the hour to noon keeps both timestamps mid-day, so subtracting 86400 seconds
        // lands on the previous day, the Sunday, not on a day boundary.
        monday.set(java.util.Calendar.HOUR_OF_DAY, 12);
        // DAY_OF_WEEK runs from Sunday=1 to Saturday=7, so (dow+5)%7 is the number of days since
        // Monday: Monday 2→0, Wednesday 4→2, Sunday 1→6. Subtracting it reaches this week's
        // Monday, and the extra −7 reaches last week's. For example, on a Wednesday the offset is
        // −7−2 = −9.
        monday.add(java.util.Calendar.DATE, -7 - (monday.get(java.util.Calendar.DAY_OF_WEEK) + 5) % 7);
        Farm.start(false, () -> {
            // Dates are stored in epoch seconds, hence the division by 1000. The second row sits
            // one day (86400 s) earlier, on the Sunday before that Monday.
            Farm.store().put("ordenyo_animal", Farm.row("animal_id", Farm.cow, "fecha", monday.getTimeInMillis() / 1000, "litros_manyana", 5, "status", "A"));
            Farm.store().put("ordenyo_animal", Farm.row("animal_id", Farm.cow, "fecha", monday.getTimeInMillis() / 1000 - 86400, "litros_manyana", 7, "status", "A"));
        });
        // Only the Monday's 5 litres count. The 7 litres of the Sunday before are outside the
        // Monday–Sunday window, so the sum must be exactly 5.
        assertEquals(5f, OrdenyoAnimalTable.getCurrent().countLastWeekLitresInCurrentFarm(), 0f);
    }
}
