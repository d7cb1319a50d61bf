/*
 * Tests for the search screen in two roles. Opened from the home toolbar, it filters all animals
 * by typed text and opens the tapped animal's details. Opened as the mother picker in the create
 * form, a search with no match shows a quick-create area. Its dialog refuses a repeated code, then
 * creates the cow, and the cow is picked from the list once the wait confirms she has a positive
 * oid. The search helper types into the action bar field and idles the looper so the list is
 * filtered before it is read.
 */
package com.zenmeren.controlganadero.legacy.animal.searchAnimal;

import static com.zenmeren.controlganadero.BackendApp.backend;
import static com.zenmeren.controlganadero.BackendApp.next;
import static com.zenmeren.controlganadero.BackendApp.waitFor;
import static com.zenmeren.controlganadero.legacy.animal.AnimalsHome.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.controlganadero.R;
import com.zenmeren.controlganadero.legacy.animal.animalDetails.AnimalDetailsActivity;
import com.zenmeren.controlganadero.legacy.animal.createAnimal.CreateAnimalActivity;
import com.zenmeren.controlganadero.legacy.custom.I18nMaterialEditText;
import com.zenmeren.controlganadero.legacy.main.DrawerActivity;
import com.zenmeren.controlganadero.legacy.model.AnimalTable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Search: from the home toolbar (all animals) to an animal's file; as the mother picker, a quick new cow (a repeated code refused), picked as the mother after a sync gave it the server's key. */
@RunWith(RobolectricTestRunner.class)
public class SearchAnimalTest {
    @Test
    public void findsAnimalsAndQuickCreatesOne() {
        animal("Buscada", "BU1", false);
        DrawerActivity home = animalsTab();
        shadowOf(home).clickMenuItem(R.id.main_item_search);
        forResult(home, search -> {
            // "Busc" is only the start of the name "Buscada", so matching on part of the name is
            // enough to list BU1.
            search("Busc", search);
            tapAnimal(search.findViewById(R.id.search_animal_list_animals), "BU1");
        });
        // The details screen opened from the search is titled with the animal's name.
        assertEquals("Buscada", ((AnimalDetailsActivity) next(home)).getSupportActionBar().getTitle());

        home.findViewById(R.id.animal_fab_create_animal).performClick();
        CreateAnimalActivity create = next(home);
        pickDate(create, create.findViewById(R.id.create_animal_input_birth_date), 2024, 2, 1);
        create.findViewById(R.id.create_animal_input_button_search_mother).performClick();
        forResult(create, search -> {
            // No animal matches "Nueva", so the quick-create area has to be visible.
            search("Nueva", search);
            assertEquals(View.VISIBLE, search.findViewById(R.id.search_animal_area_create_animal_fast).getVisibility());
            search.findViewById(R.id.create_animal_fast_button_create_animal).performClick();
            // The quick form is a dialog, so the looper is idled before the latest dialog is read.
            shadowOf(Looper.getMainLooper()).idle();
            Dialog quick = ShadowDialog.getLatestDialog();
            I18nMaterialEditText code = quick.findViewById(R.id.create_animal_fast_input_code);
            code.setText("BU1");
            pickDate(search, quick.findViewById(R.id.create_animal_fast_input_birth_date), 2020, 0, 1);
            quick.findViewById(R.id.create_animal_fast_button_create).performClick();
            // BU1 already belongs to the cow seeded at the start, so the quick form refuses it as
            // a repeated code.
            assertEquals(I18nUtils.getTranslatedResource(R.string.TR_CODIGO_REPETIDO), code.getError().toString());
            code.setText("BU2");
            quick.findViewById(R.id.create_animal_fast_button_create).performClick();
            waitFor(() -> AnimalTable.getByCode("BU2") != null && AnimalTable.getByCode("BU2").getOid() > 0);
            // The list still holds the key the cow had before the sync gave it the server's.
            tapAnimal(search.findViewById(R.id.search_animal_list_animals), "BU2");
        });
        assertEquals(View.VISIBLE, create.findViewById(R.id.create_animal_cgmini_animal_details_mother).getVisibility());
        // The quick form never set a name, so "Nueva" here comes from the text typed into the
        // search.
        assertEquals("Nueva", AnimalTable.getByCode("BU2").getNombre());
    }

    /**
     * Types into the action bar's custom view, which acts as the search field, then idles the main
     * looper so the filtered list is in place before the caller taps it.
     */
    private static void search(String text, android.app.Activity search) {
        ((EditText) ((AppCompatActivity) search).getSupportActionBar().getCustomView()).setText(text);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
