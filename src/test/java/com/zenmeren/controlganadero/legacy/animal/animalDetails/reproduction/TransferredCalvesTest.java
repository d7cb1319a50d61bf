/*
 * Builds three animals: a donor, a recipient, and a calf whose madre_id points at the recipient
 * and whose madre_embrion_id points at the donor. It then opens the donor's reproduction screen.
 * The transferred-calves table must be visible there, show the recipient's name and, when the
 * calf's code is tapped, open the calf's details titled with the calf's name. The find helper
 * locates those cells by their exact text.
 */
package com.zenmeren.controlganadero.legacy.animal.animalDetails.reproduction;

import static com.zenmeren.controlganadero.BackendApp.next;
import static com.zenmeren.controlganadero.legacy.animal.AnimalsHome.*;
import static org.junit.Assert.*;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenmeren.controlganadero.R;
import com.zenmeren.controlganadero.legacy.animal.animalDetails.AnimalDetailsActivity;

import backend.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A donor's reproduction screen lists the calves born of her transferred embryos; a tap opens the calf's file. */
@RunWith(RobolectricTestRunner.class)
public class TransferredCalvesTest {
    @Test
    public void listsAndOpensTransferredCalves() {
        Store.Row donor = animal("Donante", "DO1", false);
        donor.values.put("estado_reproductivo_id", 9L);
        Store.Row recipient = animal("Receptora", "RR1", false);
        Store.Row calf = animal("Transferida", "TR1", true);
        calf.values.put("madre_id", recipient.id());
        // The donor is linked to the calf only through this embryo field, so this is what puts the
        // calf in her list.
        calf.values.put("madre_embrion_id", donor.id());
        AnimalReproductionActivity reproduction = detailsSection("DO1", R.id.animal_details_reproduction);
        View table = reproduction.findViewById(R.id.patv_animal_reproduction_hijos_transferidos);
        assertEquals(View.VISIBLE, table.getVisibility());
        assertNotNull(find(table, "Receptora"));
        find(table, "TR1").performClick();
        assertEquals("Transferida", ((AnimalDetailsActivity) next(reproduction)).getSupportActionBar().getTitle());
    }

    /**
     * Searches depth first for the first TextView whose whole text equals the given string, and
     * returns null if there is none. The loop condition also ends the search at any view that is
     * not a ViewGroup.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }
}
