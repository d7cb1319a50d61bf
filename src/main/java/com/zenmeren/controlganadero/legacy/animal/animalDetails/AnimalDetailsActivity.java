/*
 * Shows one animal's summary and opens its detail screens from a set of buttons. The animal id
 * arrives as a long intent extra. onCreate only wires views and listeners, and onResume loads the
 * Animal from AnimalTable and refreshes the action bar and the mini-details view. Every click
 * listener reads mAnimal at click time, so it acts on the copy loaded by the latest resume. An id
 * with no matching animal gets a dialog that closes the screen.
 */
package com.zenmeren.controlganadero.legacy.animal.animalDetails;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.commons.utils.StringUtils;
import com.zenmeren.controlganadero.R;
import com.zenmeren.controlganadero.legacy.animal.animalDetails.alerts.AnimalDetailAlertsActivity;
import com.zenmeren.controlganadero.legacy.animal.animalDetails.generalData.AnimalGeneralDataActivity;
import com.zenmeren.controlganadero.legacy.animal.animalDetails.image.ImageActivity;
import com.zenmeren.controlganadero.legacy.animal.animalDetails.productionData.AnimalProductionActivity;
import com.zenmeren.controlganadero.legacy.animal.animalDetails.reproduction.AnimalReproductionActivity;
import com.zenmeren.controlganadero.legacy.animal.animalDetails.tables.AnimalTableDataActivity;
import com.zenmeren.controlganadero.legacy.animal.animalDetails.veterinaryData.AnimalVeterinaryDataActivity;
import com.zenmeren.controlganadero.legacy.bases.CGLayoutResource;
import com.zenmeren.controlganadero.legacy.bases.CGanaderoBaseActivity;
import com.zenmeren.controlganadero.legacy.custom.CGMiniAnimalDetails;
import com.zenmeren.controlganadero.legacy.model.Animal;
import com.zenmeren.controlganadero.legacy.model.AnimalTable;
import com.zenmeren.controlganadero.legacy.utils.DialogUtils;

import java.io.File;

/**
 * Ficha de un animal: muestra el animal y abre sus pantallas (datos generales, imagen, producción,
 * reproducción, datos veterinarios, avisos y tablas). The animal is read again on every resume, so
 * changes made in those screens show on return.
 */
@CGLayoutResource(resourceId = R.layout.activity_animal_details)
public class AnimalDetailsActivity extends CGanaderoBaseActivity {

    /**
     * Intent extra holding the animal's oid as a long, set by start and read in onResume.
     */
    public static final String ARGS_ANIMAL_ID = "ARGS_ANIMAL_ID";

    private CGMiniAnimalDetails mCGMiniDetails;
    private Animal mAnimal;

    /**
     * Some callers pass the application context, which needs a new task to start an activity.
     */
    public static void start(Context context, long animalId) {
        Intent intent = new Intent(context, AnimalDetailsActivity.class);
        intent.putExtra(ARGS_ANIMAL_ID, animalId);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setSupportActionBar((Toolbar) findViewById(R.id.animal_details_toolbar));
        setUpButton(true);
        mCGMiniDetails = findViewById(R.id.animal_details_cgmini);
        // initButtons only registers listeners. They read mAnimal when clicked, not now, so it
        // does not matter that mAnimal is still unset at this point.
        initButtons();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Long.MIN_VALUE is the default when the extra is missing, so a start without an id
        // reaches the not-found dialog if getById finds no animal for that value.
        mAnimal = AnimalTable.getById(getIntent().getLongExtra(ARGS_ANIMAL_ID, Long.MIN_VALUE));
        if (mAnimal == null) {
            // The dialog cannot be cancelled, so its only way out is the button, which finishes
            // the activity.
            DialogUtils.generateBaseDialog(getContext())
                    .setMessage(I18nUtils.getTranslatedResource(R.string.TR_EL_ANIMAL_NO_EXISTE))
                    .setPositiveButton(I18nUtils.getTranslatedResource(R.string.TR_ACEPTAR), (dialog, which) -> finish())
                    .setCancelable(false)
                    .show();
            // Returning early skips the title, subtitle and mini-details updates, so the views
            // keep what they showed before.
            return;
        }
        // The title is the animal's name and the subtitle its primary code.
        setActionBarTitle(mAnimal.getNombre());
        setActionBarSubTitle(mAnimal.getPrimaryCode());
        mCGMiniDetails.setAnimal(mAnimal);
    }

    private void initButtons() {
        // Tapping the mini-details view opens the full-size photo.
        mCGMiniDetails.setOnClickListener(view -> showImage());
        // General data and alerts receive only the oid. Production, reproduction, veterinary and
        // tables receive the Animal object loaded at the last resume.
        findViewById(R.id.animal_details_general_data).setOnClickListener(view -> AnimalGeneralDataActivity.start(this, mAnimal.getOid()));
        findViewById(R.id.animal_details_production).setOnClickListener(view -> AnimalProductionActivity.start(this, mAnimal));
        findViewById(R.id.animal_details_reproduction).setOnClickListener(view -> AnimalReproductionActivity.start(this, mAnimal));
        findViewById(R.id.animal_details_veterinary_data).setOnClickListener(view -> AnimalVeterinaryDataActivity.start(this, mAnimal));
        findViewById(R.id.animal_details_alerts).setOnClickListener(view -> AnimalDetailAlertsActivity.start(this, mAnimal.getOid()));
        findViewById(R.id.animal_details_tables).setOnClickListener(view -> showTables());
    }

    /**
     * Same order of choice as CGMiniAnimalDetails: remote photo, local file, then the placeholder.
     */
    private void showImage() {
        // An empty photo string falls through to the local path, but an empty local path is still
        // used, because only null is checked there.
        String title = mAnimal.getNombre();
        if (!StringUtils.isEmpty(mAnimal.getFoto())) {
            ImageActivity.start(this, title, mAnimal.getFoto());
        } else if (mAnimal.getFotoLocalPath() != null) {
            ImageActivity.start(this, title, new File(mAnimal.getFotoLocalPath()));
        } else {
            ImageActivity.start(this, title, R.drawable.ic_photo_cow_black_and_white);
        }
    }

    /**
     * The items follow the order of AnimalTableDataActivity.Type, so the chosen index is the type.
     */
    private void showTables() {
        // There are six entries, and which is the zero-based index of the tapped item, so tapping
        // the fourth item (TR_TRATAMIENTOS) passes 3.
        String[] tables = {
                I18nUtils.getTranslatedResource(R.string.TR_PARTOS),
                I18nUtils.getTranslatedResource(R.string.TR_INSEMINACIONES),
                I18nUtils.getTranslatedResource(R.string.TR_CHEQUEOS),
                I18nUtils.getTranslatedResource(R.string.TR_TRATAMIENTOS),
                I18nUtils.getTranslatedResource(R.string.TR_VACUNAS),
                I18nUtils.getTranslatedResource(R.string.TR_MASTITIS)};
        DialogUtils.generateBaseDialog(getContext())
                .setItems(tables, (dialog, which) -> AnimalTableDataActivity.start(this, mAnimal, which))
                .show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow just finishes this activity, which returns to whichever screen started it.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
