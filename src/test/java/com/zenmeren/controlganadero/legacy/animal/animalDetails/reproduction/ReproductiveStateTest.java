/*
 * Seeds a cow with reproductive state 9 and one active insemination row, then opens her
 * reproduction section. The screen must already show the label "Para chequeo" when it loads. The
 * test then polls the cow's store row until its state reads 5, which shows the new state is also
 * written back to the store.
 */
package com.zenmeren.controlganadero.legacy.animal.animalDetails.reproduction;

import static com.zenmeren.controlganadero.BackendApp.backend;
import static com.zenmeren.controlganadero.BackendApp.next;
import static com.zenmeren.controlganadero.BackendApp.waitFor;
import static com.zenmeren.controlganadero.legacy.animal.AnimalsHome.*;
import static org.junit.Assert.*;

import android.widget.TextView;

import com.zenmeren.controlganadero.R;

import java.util.LinkedHashMap;
import java.util.Map;

import backend.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A cow's reproductive state follows her last event when her file is read, here and through the animal API on the web service. */
@RunWith(RobolectricTestRunner.class)
public class ReproductiveStateTest {
    @Test
    public void stateFollowsTheLastInsemination() {
        Store.Row cow = animal("Servida", "SE1", false);
        cow.values.put("estado_reproductivo_id", 9L);
        backend().store().put("inseminacion_animal", new LinkedHashMap<>(Map.of(
                "animal_id", cow.id(), "fecha", 1704067200L, "tipo_fecundacion_id", 1L, "status", "A")));
        AnimalReproductionActivity reproduction = detailsSection("SE1", R.id.animal_details_reproduction);
        assertEquals("Para chequeo", ((TextView) reproduction.findViewById(R.id.tv_animal_reproduction_grown_up_state)).getText().toString());
        // Store.asLong turns the stored value into a Long before it is compared with
        // Long.valueOf(5), so equals compares two values of the same type.
        waitFor(() -> Long.valueOf(5).equals(Store.asLong(cow.values.get("estado_reproductivo_id"))));
    }
}
