/*
 * Opens an animal's detail screen from the Animals tab and visits each of its sections, using the
 * AnimalsHome helpers to seed the backend, log in and tap the animal's row. The first test edits
 * the general data through a screen started for a result and checks that the change reaches both
 * the view and the backend. It also zooms the photo, reads the synced alert's title and icon, and
 * opens a table from the tables dialog. The second test checks the alert subtitle that counts
 * treatment days left up to an end date a year away. Native graphics mode lets the test read real
 * bitmap pixels.
 */
package com.zenmeren.controlganadero.legacy.animal.animalDetails;

import static com.zenmeren.controlganadero.BackendApp.backend;
import static com.zenmeren.controlganadero.BackendApp.next;
import static com.zenmeren.controlganadero.BackendApp.waitFor;
import static com.zenmeren.controlganadero.legacy.animal.AnimalsHome.*;
import static org.junit.Assert.*;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.controlganadero.R;
import com.zenmeren.controlganadero.legacy.animal.animalDetails.alerts.AnimalDetailAlertsActivity;
import com.zenmeren.controlganadero.legacy.animal.animalDetails.generalData.AnimalGeneralDataActivity;
import com.zenmeren.controlganadero.legacy.animal.animalDetails.image.ImageActivity;
import com.zenmeren.controlganadero.legacy.animal.animalDetails.image.photoimage.PhotoView;
import com.zenmeren.controlganadero.legacy.animal.animalDetails.tables.AnimalTableDataActivity;
import com.zenmeren.controlganadero.legacy.main.DrawerActivity;

import java.time.LocalDate;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import backend.Store;

/** An animal's file from the Animals tab: its general data edited, its photo zoomed, its alerts and its tables. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AnimalDetailsTest {
    @Test
    public void showsTheAnimalAndOpensItsScreens() {
        // animal() also creates the shared user and farm on first use, so the row is linked to a
        // farm the app will sync.
        Store.Row cow = animal("Ficha", "FI1", false);
        // An alert of the web service, type 5 ("Inseminar vaca"), whose icon the seed serves.
        Map<String, Object> alert = new LinkedHashMap<>();
        // The alert references the animal's backend id, so it syncs together with that animal.
        alert.put("animal_id", cow.id());
        alert.put("tipo_alerta_animal_id", 5L);
        alert.put("fecha", 1588464000L);
        alert.put("status", "A");
        backend().store().put("alerta_animal", alert);
        // Logging in after the rows are seeded makes the sync bring in both the animal and its
        // alert.
        DrawerActivity home = animalsTab();
        tapAnimal(home.findViewById(R.id.animal_list_animals), "FI1");
        AnimalDetailsActivity details = next(home);
        // The detail screen's action bar shows the animal's name.
        assertEquals("Ficha", details.getSupportActionBar().getTitle());

        details.findViewById(R.id.animal_details_general_data).performClick();
        AnimalGeneralDataActivity general = next(details);
        general.findViewById(R.id.animal_general_data_fab_edit).performClick();
        // The edit button starts a screen for a result; forResult builds that screen, runs the
        // edit, then hands its result back to the general-data screen.
        forResult(general, edit -> {
            ((EditText) edit.findViewById(R.id.create_animal_input_name)).setText("Ficha Dos");
            edit.findViewById(R.id.create_animal_button_create_animal).performClick();
            // Saving finishes the edit screen, and its result code and intent are what forResult
            // delivers.
            waitFor(edit::isFinishing);
        });
        // The general-data screen shows the new name once it has received the result.
        assertEquals("Ficha Dos", ((TextView) general.findViewById(R.id.animal_general_data_text_animal_name)).getText().toString());
        // The edit reaches the backend only through sync, so the test polls the store until a row
        // has the new name.
        waitFor(() -> backend().store().table("animal").values().stream().anyMatch(row -> "Ficha Dos".equals(row.values.get("nombre"))));

        details.findViewById(R.id.animal_details_cgmini).performClick();
        ImageActivity image = next(details);
        PhotoView photo = image.findViewById(R.id.photo_view);
        // A scale factor of 2 about the point 0,0 should leave the photo at twice its scale.
        photo.onScale(2f, 0, 0);
        assertEquals(2f, photo.getScale(), 0.01f);

        details.findViewById(R.id.animal_details_alerts).performClick();
        AnimalDetailAlertsActivity alerts = next(details);
        RecyclerView alertList = alerts.findViewById(R.id.rv_animal_details_alerts_list);
        // The adapter is set as soon as the screen opens; its rows are checked only after the wait
        // below.
        assertNotNull(alertList.getAdapter());
        // The alert is listed with its type's name and icon (the seed's purple square of type 5).
        waitFor(() -> {
            RecyclerView.ViewHolder row = alertList.findViewHolderForAdapterPosition(0);
            // The row is ready only when its icon is a bitmap, meaning the type's icon from the
            // seed was loaded.
            return row != null && ((ImageView) row.itemView.findViewById(R.id.img_animal_alerts_item)).getDrawable() instanceof BitmapDrawable;
        });
        View alertRow = alertList.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Inseminar vaca", ((TextView) alertRow.findViewById(R.id.tv_animal_alerts_item_title)).getText().toString());
        BitmapDrawable icon = (BitmapDrawable) ((ImageView) alertRow.findViewById(R.id.img_animal_alerts_item)).getDrawable();
        // The icon's centre pixel must be the seed's colour for type 5.
        assertEquals(0xFF911EB4, icon.getBitmap().getPixel(icon.getBitmap().getWidth() / 2, icon.getBitmap().getHeight() / 2));

        details.findViewById(R.id.animal_details_tables).performClick();
        ((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 3, 3);
        AnimalTableDataActivity table = next(details);
        assertNotNull(table.getSupportActionBar().getTitle());
    }

    @Test
    public void countsTheTreatmentDaysLeftIntoNextYear() {
        Store.Row cow = animal("Tratada", "TR1", false);
        // An end date one year ahead means the days-left count crosses into the next year.
        LocalDate end = LocalDate.now().plusYears(1);
        Map<String, Object> alert = new LinkedHashMap<>();
        alert.put("animal_id", cow.id());
        alert.put("tipo_alerta_animal_id", 9L);
        alert.put("fecha", 1588464000L);
        // The end is set at noon local time, as epoch seconds, so the date the app reads back is
        // that local date.
        alert.put("fecha_fin", end.atTime(12, 0).atZone(ZoneId.systemDefault()).toEpochSecond());
        alert.put("status", "A");
        Long alertId = backend().store().put("alerta_animal", alert).id();
        Map<String, Object> treatment = new LinkedHashMap<>();
        treatment.put("animal_id", cow.id());
        // The treatment points at the alert's backend id, which is what puts its name in the
        // alert's subtitle.
        treatment.put("alerta_animal_id", alertId);
        treatment.put("tratamiento", "Penicilina");
        treatment.put("fecha", 1588464000L);
        treatment.put("status", "A");
        backend().store().put("tratamiento_animal", treatment);
        AnimalDetailAlertsActivity alerts = detailsSection("TR1", R.id.animal_details_alerts);
        RecyclerView alertList = alerts.findViewById(R.id.rv_animal_details_alerts_list);
        waitFor(() -> alertList.findViewHolderForAdapterPosition(0) != null);
        TextView subtitle = alertList.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_animal_alerts_item_subtitle);
        // The expected count uses the same days-between rule from today to the end date, formatted
        // with the translated placeholder.
        String daysLeft = String.format(I18nUtils.getTranslatedResourceForFormat(R.string.TR_DIAS_RESTANTES_PLACEHOLDER), ChronoUnit.DAYS.between(LocalDate.now(), end));
        // The subtitle joins the treatment name and the days left with a middle dot.
        assertEquals("Penicilina \u00B7 " + daysLeft, subtitle.getText().toString());
    }
}
