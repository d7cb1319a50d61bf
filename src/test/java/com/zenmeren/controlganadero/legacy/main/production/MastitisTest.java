/*
 * Robolectric tests for the mastitis card opened from the load-data screen. Each test opens the
 * card with Farm.card, picks an animal and a date through the Farm picker helpers, and reads the
 * outcome from the report button's state or from the stored tables. Together they check that a
 * future date is refused, that an animal with no birth date can still be reported, and that a
 * treatment of N days yields N events. They also check that a duration too large for an int saves
 * nothing until it is corrected.
 */
package com.zenmeren.controlganadero.legacy.main.production;

import static com.zenmeren.controlganadero.BackendApp.waitFor;
import static com.zenmeren.controlganadero.legacy.main.production.Farm.click;
import static com.zenmeren.controlganadero.legacy.main.production.Farm.count;
import static com.zenmeren.controlganadero.legacy.main.production.Farm.row;
import static com.zenmeren.controlganadero.legacy.main.production.Farm.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.CompoundButton;
import android.widget.Spinner;

import com.zenmeren.controlganadero.R;
import com.zenmeren.controlganadero.legacy.adddata.mastitis.MastitisProductionActivity;
import com.zenmeren.controlganadero.legacy.main.DrawerActivity;
import com.zenmeren.controlganadero.legacy.model.EventoTable;
import com.zenmeren.controlganadero.legacy.model.MastitisAnimalTable;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A mastitis record in treatment (its alert and one event a day); a future date is refused. */
@RunWith(RobolectricTestRunner.class)
public class MastitisTest {
    @Test
    public void recordsMastitisInTreatment() {
        MastitisProductionActivity mastitis = Farm.card(Farm.loadData(), R.string.TR_MASTITIS_MASIVO);
        click(mastitis, R.id.et_mastitis_production_animal);
        Farm.pickAnimals(mastitis, Farm.cow);
        click(mastitis, R.id.et_mastitis_production_date);
        Farm.pickDate(mastitis, Farm.tomorrow());
        // With tomorrow picked, the report button must be disabled, so a future date cannot be
        // reported.
        assertFalse(mastitis.findViewById(R.id.bt_mastitis_production_report).isEnabled());
        click(mastitis, R.id.et_mastitis_production_date);
        // The date field is clicked again before each pick because the click is what opens the
        // picker that Farm.pickDate answers.
        Farm.pickDate(mastitis, Calendar.getInstance());

        ((Spinner) mastitis.findViewById(R.id.spinner_mastitis_production_nivel_ubre1)).setSelection(3);
        ((CompoundButton) mastitis.findViewById(R.id.sw_mastitis_production_treatment_switch)).setChecked(true);
        // The udder level is set by spinner position, and the treatment switch is turned on so
        // that the duration and description fields are read on save.
        type(mastitis, R.id.et_mastitis_production_treatment_duration, "3");
        type(mastitis, R.id.et_mastitis_production_treatment_description, "Antibiótico");
        click(mastitis, R.id.bt_mastitis_production_report);
        // The save is checked by polling the store until the cow has one mastitis row and one
        // alert row, so the event count below is read only after the save has landed.
        waitFor(() -> count("mastitis_animal", "animal_id", Farm.cow) == 1 && count("alerta_animal", "animal_id", Farm.cow) == 1);
        // A treatment of 3 days gives 3 events, one per day of treatment.
        assertEquals(3, EventoTable.getCurrent().findAll().size());
    }

    @Test
    public void anAnimalWithoutBirthDateCanBeReported() {
        // A one-element array lets the seeding lambda hand back the new animal's id, since a
        // lambda can only capture effectively final locals.
        long[] calf = new long[1];
        // The animal row is written with no birth-date column, which is the case under test. Its
        // id comes back from put(...).id().
        DrawerActivity home = Farm.start(false, () -> calf[0] = Farm.store().put("animal", row("finca_id", Farm.farm, "nombre", "V3", "codigo", "V3",
                "macho", false, "estado_reproductivo_id", 4, "estado_salud_id", 1, "in_finca", true, "status", "A")).id());
        MastitisProductionActivity mastitis = Farm.card(Farm.loadData(home), R.string.TR_MASTITIS_MASIVO);
        click(mastitis, R.id.et_mastitis_production_animal);
        Farm.pickAnimals(mastitis, calf[0]);
        // Yesterday is now minus one calendar day, a past date that the card should accept.
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DATE, -1);
        click(mastitis, R.id.et_mastitis_production_date);
        Farm.pickDate(mastitis, yesterday);
        // An enabled button shows that the missing birth date does not block the report.
        assertTrue(mastitis.findViewById(R.id.bt_mastitis_production_report).isEnabled());
    }

    @Test
    public void aDurationTooLongForAnIntIsNotSaved() {
        MastitisProductionActivity mastitis = Farm.card(Farm.loadData(), R.string.TR_MASTITIS_MASIVO);
        click(mastitis, R.id.et_mastitis_production_animal);
        Farm.pickAnimals(mastitis, Farm.cow);
        ((CompoundButton) mastitis.findViewById(R.id.sw_mastitis_production_treatment_switch)).setChecked(true);
        // 99999999999 is greater than Integer.MAX_VALUE (2147483647), so it cannot be held as an
        // int, and the report must store no mastitis row.
        type(mastitis, R.id.et_mastitis_production_treatment_duration, "99999999999");
        click(mastitis, R.id.bt_mastitis_production_report);
        assertEquals(0, MastitisAnimalTable.getCurrent().findAll().size());
        // Typing "2" replaces the bad value. The same button then saves one mastitis row with 2
        // events, one per day.
        type(mastitis, R.id.et_mastitis_production_treatment_duration, "2");
        click(mastitis, R.id.bt_mastitis_production_report);
        assertEquals(1, MastitisAnimalTable.getCurrent().findAll().size());
        assertEquals(2, EventoTable.getCurrent().findAll().size());
    }
}
