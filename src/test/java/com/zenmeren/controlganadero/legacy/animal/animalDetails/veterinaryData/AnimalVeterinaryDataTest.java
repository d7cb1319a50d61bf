/*
 * Tests for the veterinary section of an animal's details. The first test follows the menu from a
 * treatment to a vaccine to a death. It uses nested forResult calls so that each screen is handled
 * while the one below it waits for its result. It then checks that recording the death closes the
 * menu and the section, and that both the local model and the backend tables show the records. The
 * other two tests open an existing vaccine, save it without changes and check that neither its
 * date nor its linked alert is altered.
 */
package com.zenmeren.controlganadero.legacy.animal.animalDetails.veterinaryData;

import static com.zenmeren.controlganadero.BackendApp.backend;
import static com.zenmeren.controlganadero.BackendApp.next;
import static com.zenmeren.controlganadero.BackendApp.waitFor;
import static com.zenmeren.controlganadero.legacy.animal.AnimalsHome.*;
import static org.junit.Assert.*;

import android.app.Activity;

import com.zenmeren.controlganadero.R;
import com.zenmeren.controlganadero.legacy.custom.I18nMaterialEditText;
import com.zenmeren.controlganadero.legacy.model.Animal;
import com.zenmeren.controlganadero.legacy.model.AnimalTable;

import java.util.LinkedHashMap;
import java.util.Map;

import backend.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Veterinary data of an animal: a treatment (not offered until complete), a vaccine, then its death, which closes the screens. */
@RunWith(RobolectricTestRunner.class)
public class AnimalVeterinaryDataTest {
    @Test
    public void recordsTreatmentVaccineAndDeath() {
        animal("Veterinaria", "VE1", false);
        AnimalVeterinaryDataActivity veterinary = detailsSection("VE1", R.id.animal_details_veterinary_data);
        veterinary.findViewById(R.id.animal_veterinary_data_fb).performClick();
        // The lambda receives the menu screen opened by the floating button. Everything inside it
        // runs before the test checks the veterinary screen again.
        forResult(veterinary, menu -> {
            menu.findViewById(R.id.bt_veterinary_data_treatment).performClick();
            Activity treatment = next(menu);
            // The treat button starts out disabled. It is only clicked after the diagnosis, the
            // medicine and the duration have been typed.
            assertFalse(treatment.findViewById(R.id.bt_veterinary_treatment_treat).isEnabled());
            type(treatment, R.id.et_veterinary_treatment_diagnosis_name, "Cojera");
            type(treatment, R.id.et_veterinary_treatment_medicine, "Antiinflamatorio");
            type(treatment, R.id.et_veterinary_treatment_duration, "3");
            treatment.findViewById(R.id.bt_veterinary_treatment_treat).performClick();
            assertTrue(treatment.isFinishing());
            // The duration typed above is 3, and the assertion ties it to three events on the
            // first treatment.
            assertEquals(3, AnimalTable.getByCode("VE1").getTratamientosAnimal().get(0).getEventos().size());

            menu.findViewById(R.id.bt_veterinary_data_vaccine).performClick();
            Activity vaccine = next(menu);
            type(vaccine, R.id.et_veterinary_vaccine_name, "Aftosa");
            vaccine.findViewById(R.id.bt_veterinary_vaccine).performClick();
            assertTrue(vaccine.isFinishing());

            menu.findViewById(R.id.bt_veterinary_data_deceased_animal).performClick();
            forResult(menu, death -> {
                type(death, R.id.et_veterinary_deceased_animal_causes, "Rayo");
                death.findViewById(R.id.bt_veterinary_deceased_animal_save).performClick();
                // The death screen finishes only after its save is done, so the test waits for
                // that before it checks the menu.
                waitFor(death::isFinishing);
            });
            // Recording the death closes the whole chain: the death screen, then the menu, and
            // then the veterinary screen checked below.
            assertTrue(menu.isFinishing());
        });
        assertTrue(veterinary.isFinishing());

        Animal cow = AnimalTable.getByCode("VE1");
        assertNotNull(cow.getFechaFallecimiento());
        // Besides a death date, recording the death sets the health state to 4.
        assertEquals(4L, (long) cow.getEstadoSalud().getOid());
        waitFor(() -> !backend().store().table("tratamiento_animal").isEmpty() && !backend().store().table("vacuna_animal").isEmpty());
    }

    @Test
    public void editingAVaccineKeepsItsDate() {
        Store.Row cow = animal("Vacunada", "VA1", false);
        // The vaccine date is stored in seconds, 1704067200. The model gives it in milliseconds,
        // 1704067200000, which is the stored value times 1000.
        backend().store().put("vacuna_animal", new LinkedHashMap<>(Map.of("animal_id", cow.id(), "fecha", 1704067200L, "vacuna", "Brucelosis", "status", "A")));
        AnimalVeterinaryDataActivity veterinary = detailsSection("VA1", R.id.animal_details_veterinary_data);
        find(veterinary.findViewById(R.id.atv_veterinary_data_vaccine), "Brucelosis").performClick();
        Activity vaccine = next(veterinary);
        // The form is saved without any field being touched, so any change to the date would come
        // from the save alone.
        vaccine.findViewById(R.id.bt_veterinary_vaccine).performClick();
        assertTrue(vaccine.isFinishing());
        assertEquals(1704067200000L, AnimalTable.getByCode("VA1").getVacunasAnimal().get(0).getFecha().getTime());
    }

    @Test
    public void editingAVaccineLeavesItsAlertOpen() {
        Store.Row cow = animal("Avisada", "VA2", false);
        // An open alert of type 8 is seeded first so that the vaccine below can point at it
        // through alerta_animal_id.
        Store.Row alert = backend().store().put("alerta_animal", new LinkedHashMap<>(Map.of("animal_id", cow.id(), "tipo_alerta_animal_id", 8L, "fecha", 1704067200L, "status", "A")));
        backend().store().put("vacuna_animal", new LinkedHashMap<>(Map.of("animal_id", cow.id(), "fecha", 1704067200L, "vacuna", "Aftosa", "alerta_animal_id", alert.id(), "status", "A")));
        AnimalVeterinaryDataActivity veterinary = detailsSection("VA2", R.id.animal_details_veterinary_data);
        find(veterinary.findViewById(R.id.atv_veterinary_data_vaccine), "Aftosa").performClick();
        Activity vaccine = next(veterinary);
        vaccine.findViewById(R.id.bt_veterinary_vaccine).performClick();
        assertTrue(vaccine.isFinishing());
        // Saving the vaccine again must leave the linked alert without an end date.
        assertNull(AnimalTable.getByCode("VA2").getVacunasAnimal().get(0).getAlertaAnimal().getFechaFin());
    }

    /**
     * Searches depth first for the first TextView whose whole text equals the given string, and
     * returns null if there is none. It is used to reach a vaccine row by its name.
     */
    private static android.view.View find(android.view.View view, String text) {
        if (view instanceof android.widget.TextView && text.equals(((android.widget.TextView) view).getText().toString())) return view;
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            android.view.View found = find(((android.view.ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /**
     * Finds the field by its id on the screen, casts it to I18nMaterialEditText and replaces its
     * text with the given string.
     */
    private static void type(Activity screen, int field, String text) {
        ((I18nMaterialEditText) screen.findViewById(field)).setText(text);
    }
}
