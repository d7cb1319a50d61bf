/*
 * Robolectric tests for the mass treatment and vaccination screens. The test registers a shadow
 * for AbsSpinner so that a spinner selection reaches the screens the way it does on a device. The
 * treatment is applied with the all-animals choice and gives two treatment rows. The vaccine first
 * refuses to save with no animals chosen. Its stage choice then starts a stage selector for
 * result; the test ticks the "Cargada" stage, applies it and delivers the result back, after which
 * only the cow is vaccinated.
 */
package com.zenmeren.controlganadero.legacy.main.production;

import static com.zenmeren.controlganadero.BackendApp.next;
import static com.zenmeren.controlganadero.BackendApp.waitFor;
import static com.zenmeren.controlganadero.legacy.main.production.Farm.click;
import static com.zenmeren.controlganadero.legacy.main.production.Farm.count;
import static com.zenmeren.controlganadero.legacy.main.production.Farm.idle;
import static com.zenmeren.controlganadero.legacy.main.production.Farm.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.reflector.Reflector.reflector;

import android.view.View;
import android.widget.AbsSpinner;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.zenmeren.controlganadero.R;
import com.zenmeren.controlganadero.legacy.adddata.treatment.AddTreatmentOrMassiveVaccineActivity;
import com.zenmeren.controlganadero.legacy.adddata.treatment.AnimalsEtapaSelectorActivity;
import com.zenmeren.controlganadero.legacy.adddata.treatment.SelectAnimalsTypeAdapter.SelectAnimalsType;
import com.zenmeren.controlganadero.legacy.animal.animalDetails.veterinaryData.CreateVeterinaryDataTreatmentActivity;
import com.zenmeren.controlganadero.legacy.animal.animalDetails.veterinaryData.CreateVeterinaryDataVaccineActivity;
import com.zenmeren.controlganadero.legacy.model.TratamientoAnimalTable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowAbsSpinner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.reflector.ForType;

/** A treatment for every animal, then a vaccine for the animals of a stage; with no animals chosen nothing is saved. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = TreatmentVaccineTest.DeviceSpinner.class)
public class TreatmentVaccineTest {
    /** Robolectric's spinner reports setSelection at once and again on layout; a device reports it once, on layout. */
    @Implements(AbsSpinner.class)
    public static class DeviceSpinner extends ShadowAbsSpinner {
        /**
         * Robolectric injects the AbsSpinner instance that this shadow stands behind.
         */
        @RealObject AbsSpinner real;

        @Implementation
        protected void setSelection(int position) {
            // Through the Direct interface, reflector calls the framework's own
            // AbsSpinner.setSelection rather than this shadow, so the call does not loop back into
            // this method or run ShadowAbsSpinner's handling.
            reflector(Direct.class, real).setSelection(position);
        }

        @ForType(AbsSpinner.class)
        interface Direct {
            @org.robolectric.util.reflector.Direct
            void setSelection(int position);
        }
    }

    @Test
    public void treatsAllAndVaccinatesAStage() {
        AddTreatmentOrMassiveVaccineActivity choose = Farm.card(Farm.loadData(), R.string.TR_TRATAMIENTO_VACUNACION_MASIVA);
        click(choose, R.id.cv_add_treatment_massive);
        CreateVeterinaryDataTreatmentActivity treat = next(choose);
        type(treat, R.id.et_veterinary_treatment_diagnosis_name, "Fiebre");
        type(treat, R.id.et_veterinary_treatment_medicine, "Penicilina");
        ((Spinner) treat.findViewById(R.id.spinner_veterinary_data_treatment)).setSelection(SelectAnimalsType.ALL_ANIMALS.ordinal());
        // idle runs the layout pass in which the spinner reports the new selection to the screen.
        idle();
        type(treat, R.id.et_veterinary_treatment_duration, "2");
        click(treat, R.id.bt_veterinary_treatment_treat);
        waitFor(treat::isFinishing);
        // The treatment with the all-animals choice and a 2-day duration leaves exactly two
        // treatment rows.
        assertEquals(2, TratamientoAnimalTable.getCurrent().findAll().size());

        click(choose, R.id.cv_add_vaccine_massive);
        CreateVeterinaryDataVaccineActivity vaccine = next(choose);
        type(vaccine, R.id.et_veterinary_vaccine_name, "Aftosa");
        click(vaccine, R.id.bt_veterinary_vaccine);
        // With no animals chosen yet, the vaccine button does not save, and the screen stays open.
        assertFalse(vaccine.isFinishing());
        ((Spinner) vaccine.findViewById(R.id.spinner_veterinary_data_vaccine)).setSelection(SelectAnimalsType.ETAPA.ordinal());
        idle();
        // Picking the stage choice starts the stage selector for result. Farm.latest hands back
        // that started intent.
        ShadowActivity.IntentForResult stages = Farm.latest(vaccine);
        AnimalsEtapaSelectorActivity selector = Robolectric.buildActivity(AnimalsEtapaSelectorActivity.class, stages.intent).setup().get();
        RecyclerView list = selector.findViewById(R.id.rv_search_animals_lotes);
        // The stage is found by its text "Cargada", and its checkbox is looked up in the text's
        // parent row.
        View cargada = Farm.find(list, "Cargada");
        ((View) cargada.getParent()).findViewById(R.id.cbox_animals_etapa_item).performClick();
        selector.findViewById(R.id.tv_search_animals_lotes_apply).performClick();
        // The selector's result code and intent are passed back to the vaccine screen, as
        // onActivityResult would.
        shadowOf(vaccine).receiveResult(stages.intent, shadowOf(selector).getResultCode(), shadowOf(selector).getResultIntent());
        idle();
        click(vaccine, R.id.bt_veterinary_vaccine);
        // Only animals in the ticked stage are vaccinated: the cow gets one vaccine row and the
        // bull none.
        waitFor(() -> vaccine.isFinishing() && count("vacuna_animal", "animal_id", Farm.cow) == 1 && count("vacuna_animal", "animal_id", Farm.bull) == 0);
    }
}
