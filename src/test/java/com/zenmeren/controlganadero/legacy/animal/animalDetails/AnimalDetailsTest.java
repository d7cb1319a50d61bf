package com.zenmeren.controlganadero.legacy.animal.animalDetails;

import static com.zenmeren.controlganadero.BackendApp.backend;
import static com.zenmeren.controlganadero.BackendApp.next;
import static com.zenmeren.controlganadero.BackendApp.waitFor;
import static com.zenmeren.controlganadero.legacy.animal.AnimalsHome.*;
import static org.junit.Assert.*;

import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenmeren.controlganadero.R;
import com.zenmeren.controlganadero.legacy.animal.animalDetails.alerts.AnimalDetailAlertsActivity;
import com.zenmeren.controlganadero.legacy.animal.animalDetails.generalData.AnimalGeneralDataActivity;
import com.zenmeren.controlganadero.legacy.animal.animalDetails.image.ImageActivity;
import com.zenmeren.controlganadero.legacy.animal.animalDetails.image.photoimage.PhotoView;
import com.zenmeren.controlganadero.legacy.animal.animalDetails.tables.AnimalTableDataActivity;
import com.zenmeren.controlganadero.legacy.main.DrawerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** An animal's file from the Animals tab: its general data edited, its photo zoomed, its alerts and its tables. */
@RunWith(RobolectricTestRunner.class)
public class AnimalDetailsTest {
    @Test
    public void showsTheAnimalAndOpensItsScreens() {
        animal("Ficha", "FI1", false);
        DrawerActivity home = animalsTab();
        tapAnimal(home.findViewById(R.id.animal_list_animals), "FI1");
        AnimalDetailsActivity details = next(home);
        assertEquals("Ficha", details.getSupportActionBar().getTitle());

        details.findViewById(R.id.animal_details_general_data).performClick();
        AnimalGeneralDataActivity general = next(details);
        general.findViewById(R.id.animal_general_data_fab_edit).performClick();
        forResult(general, edit -> {
            ((EditText) edit.findViewById(R.id.create_animal_input_name)).setText("Ficha Dos");
            edit.findViewById(R.id.create_animal_button_create_animal).performClick();
            waitFor(edit::isFinishing);
        });
        assertEquals("Ficha Dos", ((TextView) general.findViewById(R.id.animal_general_data_text_animal_name)).getText().toString());
        waitFor(() -> backend().store().table("animal").values().stream().anyMatch(row -> "Ficha Dos".equals(row.values.get("nombre"))));

        details.findViewById(R.id.animal_details_cgmini).performClick();
        ImageActivity image = next(details);
        PhotoView photo = image.findViewById(R.id.photo_view);
        photo.onScale(2f, 0, 0);
        assertEquals(2f, photo.getScale(), 0.01f);

        details.findViewById(R.id.animal_details_alerts).performClick();
        AnimalDetailAlertsActivity alerts = next(details);
        assertNotNull(((RecyclerView) alerts.findViewById(R.id.rv_animal_details_alerts_list)).getAdapter());

        details.findViewById(R.id.animal_details_tables).performClick();
        ((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 3, 3);
        AnimalTableDataActivity table = next(details);
        assertNotNull(table.getSupportActionBar().getTitle());
    }
}
