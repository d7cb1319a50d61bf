/*
 * Robolectric tests for the meat (weighing) card opened from the load-data screen. The first test
 * enters a weight for the bull and tries a date four years back. It expects the birth-date error
 * and a save button that cannot be clicked, then saves with today's date and reads the stored
 * weight back. The second test shows that a weight with no digits keeps the save button
 * unclickable.
 */
package com.zenmeren.controlganadero.legacy.main.production;

import static com.zenmeren.controlganadero.legacy.main.production.Farm.click;
import static com.zenmeren.controlganadero.legacy.main.production.Farm.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.controlganadero.R;
import com.zenmeren.controlganadero.legacy.adddata.meat.AddMeatProductionActivity;
import com.zenmeren.controlganadero.legacy.custom.I18nMaterialEditText;
import com.zenmeren.controlganadero.legacy.model.PesoAnimal;
import com.zenmeren.controlganadero.legacy.model.PesoAnimalTable;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A weighing of one animal; a date before its birth is refused. */
@RunWith(RobolectricTestRunner.class)
public class MeatTest {
    @Test
    public void recordsAWeight() {
        AddMeatProductionActivity meat = Farm.card(Farm.loadData(), R.string.TR_PRODUCCION_CARNE);
        Farm.pickAnimals(meat, Farm.bull);
        type(meat, R.id.et_add_meat_production_weight, "420.5");
        Calendar beforeBirth = Calendar.getInstance();
        // Four years back must fall before the bull's birth date for the error asserted below to
        // appear.
        beforeBirth.add(Calendar.YEAR, -4);
        click(meat, R.id.et_add_meat_production_date);
        Farm.pickDate(meat, beforeBirth);
        I18nMaterialEditText date = meat.findViewById(R.id.et_add_meat_production_date);
        // getError returns a CharSequence. String.valueOf turns it into a String so it can be
        // compared with the translated message, and it yields "null" when no error is set.
        assertEquals(I18nUtils.getTranslatedResource(R.string.TR_FECHA_NO_PUEDE_SER_ANTERIOR_A_LA_FECHA_DE_NACIMIENTO), String.valueOf(date.getError()));
        // The save button is blocked through its clickable flag, not its enabled flag, so that
        // flag is what the test checks.
        assertFalse(meat.findViewById(R.id.bt_add_meat_production_save).isClickable());

        click(meat, R.id.et_add_meat_production_date);
        Farm.pickDate(meat, Calendar.getInstance());
        click(meat, R.id.bt_add_meat_production_save);
        assertTrue(meat.isFinishing());
        // Taking get(0) relies on this save being the only weight row in the table.
        PesoAnimal weight = PesoAnimalTable.getCurrent().findAll().get(0);
        // The weight is a float, so it is compared within 0.01 of 420.5.
        assertEquals(420.5f, weight.getPeso(), 0.01f);
        // getOid is compared as a Long, so the bull's id is boxed with Long.valueOf for equals to
        // match.
        assertEquals(Long.valueOf(Farm.bull), weight.getAnimal().getOid());
    }

    @Test
    public void aWeightThatIsNoNumberCannotBeSaved() {
        AddMeatProductionActivity meat = Farm.card(Farm.loadData(), R.string.TR_PRODUCCION_CARNE);
        Farm.pickAnimals(meat, Farm.bull);
        // A lone "." has no digits and is not a number, so the weight cannot be saved.
        type(meat, R.id.et_add_meat_production_weight, ".");
        assertFalse(meat.findViewById(R.id.bt_add_meat_production_save).isClickable());
    }
}
