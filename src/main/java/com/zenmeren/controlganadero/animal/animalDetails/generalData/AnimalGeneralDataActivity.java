/*
 * Shows an animal's general data read-only, for the animal whose id arrives in the ARGS_ANIMAL_ID
 * extra that start() sets. onCreate finds the views, sets up the toolbar, loads the animal from
 * AnimalTable and fills each view. An unknown id shows a dialog whose button closes the screen.
 * The edit button opens CreateAnimalActivity for the same animal and waits for a result, but only
 * if the user may change data. On RESULT_OK the returned animal is looked up again and the views
 * are refilled. The parent cards open the details screen of the father or mother.
 */
package com.zenmeren.controlganadero.animal.animalDetails.generalData;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.controlganadero.R;
import com.zenmeren.controlganadero.animal.animalDetails.AnimalDetailsActivity;
import com.zenmeren.controlganadero.animal.createAnimal.CreateAnimalActivity;
import com.zenmeren.controlganadero.bases.CGLayoutResource;
import com.zenmeren.controlganadero.bases.CGanaderoBaseActivity;
import com.zenmeren.controlganadero.custom.CGMiniAnimalDetails;
import com.zenmeren.controlganadero.model.Animal;
import com.zenmeren.controlganadero.model.AnimalTable;
import com.zenmeren.controlganadero.model.EstadoReproductivo;
import com.zenmeren.controlganadero.model.EstadoReproductivoTable;
import com.zenmeren.controlganadero.model.managers.AnimalManager;
import com.zenmeren.controlganadero.utils.DialogUtils;
import com.zenmeren.controlganadero.utils.PermissionManager;
import com.zenmeren.controlganadero.utils.StaticResources;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.Date;

@CGLayoutResource(resourceId = R.layout.activity_animal_general_data)
public class AnimalGeneralDataActivity extends CGanaderoBaseActivity {

    public static final String ARGS_ANIMAL_ID = "ARGS_ANIMAL_ID";
    /**
     * The request code that onActivityResult matches to recognise the result of the edit screen.
     */
    private static final int REQ_CODE_EDIT_ANIMAL = 0;

    private TextView mTextToolbarAnimalName;
    private TextView mTextToolbarAnimalCode;
    private TextView mTextAnimalLastCheck;
    private CGMiniAnimalDetails mCGMiniDetailsMother;
    private CGMiniAnimalDetails mCGMiniDetailsFather;
    private TextView mTextAnimalBirthDate;
    private TextView mTextAnimalPurpose;
    private TextView mTextAnimalReproductiveState;
    private TextView mTextAnimalNumHato;
    private TextView mTextAnimalHierro;
    private TextView mTextLabelPadres;
    private TextView mTextAnimalRace;
    private TextView mTextAnimalCode;
    private TextView mTextAnimalLote;
    private TextView mTextAnimalName;
    private TextView mTextAnimalAge;

    private FloatingActionButton mButtonEdit;
    private Toolbar mToolbar;

    /**
     * Entry point for this screen. The id it stores is the only input the screen reads to find its
     * animal.
     */
    public static void start(Context context, long animalId) {
        Intent intent = new Intent(context, AnimalGeneralDataActivity.class);
        intent.putExtra(ARGS_ANIMAL_ID, animalId);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d("DEBUG_TAG", "AnimalGeneralDataActivity");

        // The order matters. initToolbar, initData and initButtons all use fields assigned in
        // initComponents, which are still null until it runs.
        initComponents();
        initToolbar();
        initData();

        initButtons();
    }

    private void initButtons() {
        mButtonEdit.setOnClickListener(view -> {
            // Permission is checked at each click, not at setup. A user without rights sees a
            // dialog and no editor opens.
            if (!PermissionManager.getInstance().canAddOrModifyData()) {
                showActionNotAllowedDialog();
                return;
            }

            // The animal is looked up again here, not reused from initData, so the editor receives
            // the row as currently stored.
            CreateAnimalActivity.start(this, AnimalTable.getCurrent().findOneWithColumn(AnimalTable.getCurrent().columnOid, getIntent().getLongExtra(ARGS_ANIMAL_ID, Long.MIN_VALUE)), REQ_CODE_EDIT_ANIMAL);
        });
    }

    private void initData() {
        // A missing extra falls back to Long.MIN_VALUE as the oid to look up.
        Animal animal = AnimalTable.getCurrent().findOneWithColumn(AnimalTable.getCurrent().columnOid, getIntent().getLongExtra(ARGS_ANIMAL_ID, Long.MIN_VALUE));
        if (animal != null) {
            setDisplayData(animal);
        } else {
            // The dialog's accept button finishes the activity, so an unknown animal never stays
            // on screen with empty fields.
            DialogUtils.generateBaseDialog(getContext())
                    .setMessage(I18nUtils.getTranslatedResource(R.string.TR_EL_ANIMAL_NO_EXISTE))
                    .setPositiveButton(I18nUtils.getTranslatedResource(R.string.TR_ACEPTAR), (dialogInterface, i) -> finish())
                    .show();
        }
    }

    /**
     * Sets every field on each call, so a second call after editing leaves no stale values from
     * the first.
     */
    private void setDisplayData(Animal animal) {
        mTextToolbarAnimalName.setText(animal.getNombre());
        mTextToolbarAnimalCode.setText(animal.getCodigo());
        // With no last check the field is emptied. Otherwise it shows the date of that check.
        mTextAnimalLastCheck.setText(animal.getLastCheck() == null ? "" : StaticResources.DATE_FORMAT_NORMAL.format(animal.getLastCheck().getFecha()));
        if (animal.getFechaNacimiento() != null) {
            mTextAnimalBirthDate.setText(StaticResources.DATE_FORMAT_NORMAL.format(animal.getFechaNacimiento()));
        } else {
            mTextAnimalBirthDate.setText("");
        }
        mCGMiniDetailsFather.setAnimal(animal.getPadre());
        // The listener is set even when the parent is null. The card is then hidden on the next
        // line, so it cannot be tapped.
        mCGMiniDetailsFather.setOnClickListener(view -> AnimalDetailsActivity.start(this, animal.getPadreId()));
        mCGMiniDetailsFather.setVisibility(animal.getPadre() == null ? View.GONE : View.VISIBLE);
        mCGMiniDetailsMother.setAnimal(animal.getMadre());
        mCGMiniDetailsMother.setOnClickListener(view -> AnimalDetailsActivity.start(this, animal.getMadreId()));
        mCGMiniDetailsMother.setVisibility(animal.getMadre() == null ? View.GONE : View.VISIBLE);
        mTextAnimalPurpose.setText(animal.getPropositoAnimal() == null ? "" : animal.getPropositoAnimal().getNombre());

        // Only an explicit true uses the stored state. A null or false flag computes the state
        // from all EstadoReproductivo rows as of the current date through AnimalManager.
        if (Boolean.TRUE.equals(animal.getManualReproductiveState())) {
            mTextAnimalReproductiveState.setText(animal.getEstadoReproductivo() == null ? "" : animal.getEstadoReproductivo().getNombre());
        } else {
            EstadoReproductivo estadoReproductivoReal = AnimalManager.getInstance().getCurrentEstadoReproductivo(animal, EstadoReproductivoTable.getCurrent().findAll(), new Date(), false);
            mTextAnimalReproductiveState.setText(estadoReproductivoReal == null ? "" : estadoReproductivoReal.getNombre());
        }

        mTextAnimalNumHato.setText(animal.getNumeroHato());
        mTextAnimalHierro.setText(animal.getHierro());
        // The parents label is hidden only when both the mother and the father are missing.
        mTextLabelPadres.setVisibility(animal.getMadre() == null && animal.getPadre() == null ? View.GONE : View.VISIBLE);
        mTextAnimalRace.setText(animal.getRaza() != null ? animal.getRaza().getNombre() : "");
        mTextAnimalCode.setText(animal.getCodigo());
        mTextAnimalName.setText(animal.getNombre());
        mTextAnimalLote.setText(animal.getLote());
        mTextAnimalAge.setText(animal.generateAgeText());
    }

    private void initToolbar() {
        setSupportActionBar(mToolbar);
        // The title is left empty because the name and code are shown in their own toolbar
        // TextViews.
        getSupportActionBar().setTitle("");
    }

    private void initComponents() {
        mTextToolbarAnimalName = findViewById(R.id.animal_general_data_text_toolbar_animal_name);
        mTextToolbarAnimalCode = findViewById(R.id.animal_general_data_text_toolbar_animal_code);
        mTextAnimalLastCheck = findViewById(R.id.animal_general_data_text_animal_last_check);
        mCGMiniDetailsMother = findViewById(R.id.animal_general_data_cgmini_mother);
        mCGMiniDetailsFather = findViewById(R.id.animal_general_data_cgmini_father);
        mTextAnimalBirthDate = findViewById(R.id.animal_general_data_text_birth_date);
        mTextAnimalPurpose = findViewById(R.id.animal_general_data_text_purpose);
        mTextAnimalReproductiveState = findViewById(R.id.animal_general_data_text_reproductive_state);
        mTextAnimalNumHato = findViewById(R.id.animal_general_data_text_num_hato);
        mTextAnimalHierro = findViewById(R.id.animal_general_data_text_hierro);
        mTextLabelPadres = findViewById(R.id.animal_general_data_text_label_padres);
        mTextAnimalRace = findViewById(R.id.animal_general_data_text_race);
        mTextAnimalCode = findViewById(R.id.animal_general_data_text_code);
        mTextAnimalLote = findViewById(R.id.animal_general_data_text_lote);
        mTextAnimalName = findViewById(R.id.animal_general_data_text_animal_name);
        mTextAnimalAge = findViewById(R.id.animal_general_data_text_age);

        mButtonEdit = findViewById(R.id.animal_general_data_fab_edit);
        mToolbar = findViewById(R.id.animal_general_data_toolbar);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's home arrow acts as the back button. Any other item returns false, so it is
        // not handled here.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled edit, or any result other than RESULT_OK, leaves the screen as it was.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQ_CODE_EDIT_ANIMAL:
                    // Uses the id the editor returns under CreateAnimalActivity.ARGS_ANIMAL, not
                    // the id this screen was started with.
                    Animal animal = AnimalTable.getCurrent().findOneWithColumn(AnimalTable.getCurrent().columnOid, data.getLongExtra(CreateAnimalActivity.ARGS_ANIMAL, Long.MIN_VALUE));
                    // If the returned id matches no animal, the previous data stays on screen.
                    if (animal != null) {
                        setDisplayData(animal);
                    }
                    break;
            }
        }
    }
}
