/*
 * Robolectric tests that walk the reproduction section of a cow's details the way a user would, by
 * clicking through the legacy screens. Each test seeds rows in the backend store, opens the
 * screens and drives them with clicks and typed text. It then checks the result twice: in the
 * local model at once, and in the backend store through waitFor, which polls until the condition
 * holds. The open helper reaches a form by the same path every time: the floating add button opens
 * the item picker, and one of its entries opens the form.
 */
package com.zenmeren.controlganadero.legacy.animal.animalDetails.reproduction;

import static com.zenmeren.controlganadero.BackendApp.backend;
import static com.zenmeren.controlganadero.BackendApp.next;
import static com.zenmeren.controlganadero.BackendApp.waitFor;
import static com.zenmeren.controlganadero.legacy.animal.AnimalsHome.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.controlganadero.R;
import com.zenmeren.controlganadero.legacy.animal.animalDetails.reproduction.forms.InseminationFormActivity;
import com.zenmeren.controlganadero.legacy.custom.I18nMaterialEditText;
import com.zenmeren.controlganadero.legacy.main.DrawerActivity;
import com.zenmeren.controlganadero.legacy.model.Animal;
import com.zenmeren.controlganadero.legacy.model.AnimalTable;

import java.util.LinkedHashMap;
import java.util.Map;

import backend.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Reproduction of a cow: an insemination dated before her birth is refused, then insemination, check, abortion and a calving (quick calf form). */
@RunWith(RobolectricTestRunner.class)
public class AnimalReproductionTest {
    @Test
    public void recordsReproductionEvents() {
        // The reproductive state is written on the store row before detailsSection opens the
        // screen, so the screen loads with that state.
        animal("Reproductora", "RE1", false).values.put("estado_reproductivo_id", 9L);
        AnimalReproductionActivity reproduction = detailsSection("RE1", R.id.animal_details_reproduction);

        Activity insemination = open(reproduction, R.id.fl_new_reproduction_item_inseminacion);
        I18nMaterialEditText date = insemination.findViewById(R.id.et_insemination_form_date);
        // This first pick lies before the cow's birth date. The save is refused with the error
        // placed on the date field, and the form stays open so the second pick can be tried on the
        // same screen.
        pickDate(insemination, date, 2019, 0, 1);
        insemination.findViewById(R.id.btn_insemination_form_create).performClick();
        assertEquals(I18nUtils.getTranslatedResource(R.string.TR_FECHA_NO_PUEDE_SER_ANTERIOR_A_LA_FECHA_DE_NACIMIENTO), date.getError().toString());
        pickDate(insemination, date, 2024, 0, 5);
        insemination.findViewById(R.id.btn_insemination_form_create).performClick();
        assertTrue(insemination.isFinishing());

        Activity check = open(reproduction, R.id.fl_new_reproduction_item_chequeo);
        // The check form is saved with whatever defaults it opens with. No field is filled.
        check.findViewById(R.id.btn_chequeo_form_create).performClick();
        assertTrue(check.isFinishing());

        Activity abortion = open(reproduction, R.id.fl_new_reproduction_item_aborto);
        // The female option is clicked before the create button. Only after that is the form
        // expected to finish.
        abortion.findViewById(R.id.aborto_form_female).performClick();
        abortion.findViewById(R.id.btn_aborto_form_create).performClick();
        assertTrue(abortion.isFinishing());

        // Calving is not reached through open, because its entry shows a dialog inside the picker
        // and does not start a new screen.
        reproduction.getWindow().getDecorView().findViewById(R.id.fab_animal_reproduction_grown_up_add).performClick();
        AddNewReproductionItemActivity add = next(reproduction);
        add.findViewById(R.id.fl_new_reproduction_item_parto).performClick();
        // The main looper is idled so that the dialog has been shown before getLatestDialog reads
        // it.
        shadowOf(Looper.getMainLooper()).idle();
        android.app.Dialog calfForm = ShadowDialog.getLatestDialog();
        ((I18nMaterialEditText) calfForm.findViewById(R.id.create_animal_fast_input_code)).setText("RC1");
        ((I18nMaterialEditText) calfForm.findViewById(R.id.create_animal_fast_input_name)).setText("Cría");
        // A date is picked only if the dialog left the birth date empty, so a date it fills in
        // itself is not overwritten.
        if (((I18nMaterialEditText) calfForm.findViewById(R.id.create_animal_fast_input_birth_date)).getText().length() == 0)
            pickDate(add, calfForm.findViewById(R.id.create_animal_fast_input_birth_date), 2024, 9, 1);
        calfForm.findViewById(R.id.create_animal_fast_button_create).performClick();
        // Creating the calf is expected to close the picker screen that showed the dialog.
        assertTrue(add.isFinishing());

        Animal cow = AnimalTable.getByCode("RE1");
        // Insemination and check counts are read from the local model. The calf is linked back to
        // RE1 as its mother.
        assertEquals(1, cow.getInseminacionesAnimalCount());
        assertEquals(1, cow.getChequeosAnimalCount());
        assertEquals("RE1", AnimalTable.getByCode("RC1").getMadre().getCodigo());
        // The backend rows arrive later than the local ones, so the test polls until the
        // insemination, abortion and calving tables each hold a row.
        waitFor(() -> !backend().store().table("inseminacion_animal").isEmpty() && !backend().store().table("aborto_animal").isEmpty()
                && !backend().store().table("parto_animal").isEmpty());
    }

    @Test
    public void erasedNoteOfAnInseminationStaysErased() {
        // The insemination is put straight into the store with a note, so the form opens on an
        // existing record and not on a new one.
        Store.Row cow = animal("Anotada", "AN1", false);
        cow.values.put("estado_reproductivo_id", 9L);
        Store.Row ins = backend().store().put("inseminacion_animal", new LinkedHashMap<>(Map.of(
                "animal_id", cow.id(), "fecha", 1704067200L, "tipo_fecundacion_id", 1L, "status", "A", "nota", "Repetir")));
        DrawerActivity home = animalsTab();
        // The form is started on the cow's first insemination in the local model, which is the row
        // seeded just above.
        InseminationFormActivity.start(home, AnimalTable.getByCode("AN1").getInseminacionesAnimal().get(0));
        Activity form = next(home);
        ((I18nMaterialEditText) form.findViewById(R.id.et_insemination_form_notes)).setText("");
        form.findViewById(R.id.btn_insemination_form_create).performClick();
        // The same store row object is polled until its note is the empty string. A blank note has
        // to be sent as an empty value; if it were skipped, the old note would stay and the wait
        // would never be met.
        waitFor(() -> "".equals(ins.values.get("nota")));
    }

    /**
     * Goes from the reproduction screen to the form behind one picker entry and returns that form.
     * Each call starts from the floating button again.
     */
    private static Activity open(AnimalReproductionActivity reproduction, int item) {
        reproduction.getWindow().getDecorView().findViewById(R.id.fab_animal_reproduction_grown_up_add).performClick();
        Activity add = next(reproduction);
        add.findViewById(item).performClick();
        return next(add);
    }
}
