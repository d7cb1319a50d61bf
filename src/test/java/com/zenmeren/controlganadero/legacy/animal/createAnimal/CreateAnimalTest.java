/*
 * Tests for the create-animal form, opened from the animals tab's floating button. The first test
 * checks the code errors one at a time. It then fills a full record: parents picked through the
 * search screen, a scanned code, a camera photo answered with a fake bitmap, a lot chosen from a
 * dialog, and a birth weight. The saved calf is checked in the local model, and the store is
 * polled for the animal row and its lot link. The other two tests check that a comma weight is
 * refused and that the birth date can still be changed after a mother without a birth date is
 * picked.
 */
package com.zenmeren.controlganadero.legacy.animal.createAnimal;

import static com.zenmeren.controlganadero.BackendApp.backend;
import static com.zenmeren.controlganadero.BackendApp.next;
import static com.zenmeren.controlganadero.BackendApp.waitFor;
import static com.zenmeren.controlganadero.legacy.animal.AnimalsHome.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;


import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.controlganadero.R;
import com.zenmeren.controlganadero.legacy.custom.I18nMaterialEditText;
import com.zenmeren.controlganadero.legacy.main.DrawerActivity;
import com.zenmeren.controlganadero.legacy.model.Animal;
import com.zenmeren.controlganadero.legacy.model.AnimalTable;
import com.zenmeren.controlganadero.legacy.model.PesoAnimalTable;

import java.util.LinkedHashMap;
import java.util.Map;

import backend.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** Animals tab, "+": a missing and a repeated code are refused; then a calf with parents, scanned code, photo, lot and weight. */
@RunWith(RobolectricTestRunner.class)
public class CreateAnimalTest {
    @Test
    public void createsAnimalWithParentsPhotoAndScannedCode() {
        animal("Toro", "CT1", true);
        animal("Vaca", "CV1", false);
        // A lot on the seeded farm, so that the lot dialog has one row to pick.
        Store.Row lot = backend().store().put("lot", new LinkedHashMap<>(Map.of("finca_id", farm(), "name", "Lote Sur")));
        DrawerActivity home = animalsTab();
        home.findViewById(R.id.animal_fab_create_animal).performClick();
        CreateAnimalActivity create = next(home);
        EditText code = create.findViewById(R.id.create_animal_input_code);

        // Checks run in this order: an empty code gives the required-code error first. Then CV1,
        // the code of the cow seeded above, gives the duplicate-code error.
        create.findViewById(R.id.create_animal_button_create_animal).performClick();
        assertEquals(I18nUtils.getTranslatedResource(R.string.TR_CODIGO_OBLIGATORIO), code.getError().toString());
        code.setText("CV1");
        create.findViewById(R.id.create_animal_button_create_animal).performClick();
        assertEquals(I18nUtils.getTranslatedResource(R.string.TR_YA_EXISTE_UN_ANIMAL_CON_ESE_CODIGO), code.getError().toString());

        code.setText("CC1");
        ((EditText) create.findViewById(R.id.create_animal_input_name)).setText("Ternera");
        pickDate(create, create.findViewById(R.id.create_animal_input_birth_date), 2023, 0, 10);
        create.findViewById(R.id.create_animal_input_button_search_father).performClick();
        // Each parent is picked by tapping its code in the search list. The search screen hands
        // its choice back as a result.
        forResult(create, search -> tapAnimal(search.findViewById(R.id.search_animal_list_animals), "CT1"));
        create.findViewById(R.id.create_animal_input_button_search_mother).performClick();
        forResult(create, search -> tapAnimal(search.findViewById(R.id.search_animal_list_animals), "CV1"));
        // The action bar's custom view opens the scanner, and the code typed there is returned to
        // the form.
        create.getSupportActionBar().getCustomView().performClick();
        forResult(create, scanner -> {
            ((EditText) scanner.findViewById(R.id.scanner_input_code)).setText("982000123456");
            scanner.findViewById(R.id.scanner_button_accept).performClick();
        });
        // The permission is granted before the photo button is pressed, and the first option of
        // the dialog it shows is then chosen.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        create.findViewById(R.id.create_animal_button_photo).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        Intent camera = shadowOf(create).getNextStartedActivityForResult().intent;
        // The camera request is answered with an 8 by 8 bitmap under the "data" extra, which is
        // what gives the calf a local photo path.
        shadowOf(create).receiveResult(camera, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)));
        create.findViewById(R.id.create_animal_input_lote).performClick();
        // The lot dialog and its list fill in later, so the test waits for the fragment and then
        // for its first row before clicking.
        waitFor(() -> create.getSupportFragmentManager().findFragmentByTag("lotSelectorDialog") != null);
        RecyclerView lots = ((DialogFragment) create.getSupportFragmentManager().findFragmentByTag("lotSelectorDialog"))
                .requireView().findViewById(R.id.dialogLotSelectorRecyclerView);
        waitFor(() -> lots.getChildCount() > 0);
        lots.getChildAt(0).performClick();
        ((EditText) create.findViewById(R.id.create_animal_input_birth_weight)).setText("31.5");
        create.findViewById(R.id.create_animal_button_create_animal).performClick();
        waitFor(create::isFinishing);

        // The saved code is the typed code CC1 joined to the scanned 982000123456 with an at sign.
        Animal calf = AnimalTable.getByCode("CC1@982000123456");
        assertEquals("CT1", calf.getPadre().getCodigo());
        assertEquals("CV1", calf.getMadre().getCodigo());
        assertNotNull(calf.getFotoLocalPath());
        // The birth weight of 31.5 becomes exactly one weight record for the calf.
        assertEquals(1, PesoAnimalTable.getCurrent().findAllPesosAnimal(calf).size());
        waitFor(() -> backend().store().table("animal").values().stream()
                .anyMatch(row -> "CC1@982000123456".equals(row.values.get("codigo")) && row.values.get("padre_id") != null));
        // The lot link in the store is matched on both the lot's id and the calf's current local
        // oid.
        waitFor(() -> backend().store().table("animal_lot").values().stream().anyMatch(row -> lot.id().equals(Store.asLong(row.values.get("lot_id")))
                && AnimalTable.getByCode("CC1@982000123456").getOid().equals(Store.asLong(row.values.get("animal_id")))));
    }

    @Test
    public void refusesAWeightThatIsNotANumber() {
        DrawerActivity home = animalsTab();
        home.findViewById(R.id.animal_fab_create_animal).performClick();
        CreateAnimalActivity create = next(home);
        ((EditText) create.findViewById(R.id.create_animal_input_code)).setText("CC3");
        pickDate(create, create.findViewById(R.id.create_animal_input_birth_date), 2023, 0, 10);
        EditText weight = create.findViewById(R.id.create_animal_input_birth_weight);
        // The weight uses a comma where the earlier test used a point, 31.5, and here it is
        // expected to be refused.
        weight.setText("31,5");
        create.findViewById(R.id.create_animal_button_create_animal).performClick();
        // The weight is not dropped on a save: the field says so and the form stays open.
        assertEquals(I18nUtils.getTranslatedResource(R.string.TR_PESO_NO_VALIDO), String.valueOf(weight.getError()));
        assertFalse(create.isFinishing());
    }

    @Test
    public void picksBirthDateWithMotherWithoutBirthDate() {
        // The mother's birth date is removed from her store row before the form loads her.
        animal("Vaca Sin Fecha", "CV2", false).values.remove("fecha_nacimiento");
        DrawerActivity home = animalsTab();
        home.findViewById(R.id.animal_fab_create_animal).performClick();
        CreateAnimalActivity create = next(home);
        pickDate(create, create.findViewById(R.id.create_animal_input_birth_date), 2023, 0, 10);
        create.findViewById(R.id.create_animal_input_button_search_mother).performClick();
        forResult(create, search -> tapAnimal(search.findViewById(R.id.search_animal_list_animals), "CV2"));
        I18nMaterialEditText birthDate = create.findViewById(R.id.create_animal_input_birth_date);
        String first = birthDate.getText().toString();
        pickDate(create, birthDate, 2023, 0, 11);
        // Picking a different day after the mother has been chosen must change the field. This
        // shows the mother without a date does not lock the birth date.
        assertNotEquals(first, birthDate.getText().toString());
    }
}
