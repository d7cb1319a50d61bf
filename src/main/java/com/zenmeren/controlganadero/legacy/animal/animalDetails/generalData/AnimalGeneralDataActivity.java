/*
 * Shows one animal's general record: name, codes, dates, parents, purpose, reproductive state,
 * herd number, brand, race, age and lot, read from AnimalTable by the id passed in the launching
 * intent. onCreate binds views, sets up the toolbar, loads the record and wires the edit button,
 * and initData reloads it on each later resume. The edit button opens CreateAnimalActivity for a
 * result, and onActivityResult redraws from the id it returns. When the new-lots feature flag is
 * on, the lot name is fetched after a two-second delay through a shared Handler, which onDestroy
 * clears.
 */
package com.zenmeren.controlganadero.legacy.animal.animalDetails.generalData;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.controlganadero.R;
import com.zenmeren.controlganadero.datacore.domain.models.Lot;
import com.zenmeren.controlganadero.legacy.animal.animalDetails.AnimalDetailsActivity;
import com.zenmeren.controlganadero.legacy.animal.createAnimal.CreateAnimalActivity;
import com.zenmeren.controlganadero.legacy.bases.CGLayoutResource;
import com.zenmeren.controlganadero.legacy.bases.CGanaderoBaseActivity;
import com.zenmeren.controlganadero.legacy.custom.CGMiniAnimalDetails;
import com.zenmeren.controlganadero.legacy.model.Animal;
import com.zenmeren.controlganadero.legacy.model.AnimalTable;
import com.zenmeren.controlganadero.legacy.model.FincaTable;
import com.zenmeren.controlganadero.legacy.utils.DialogUtils;
import com.zenmeren.controlganadero.legacy.utils.PermissionManager;
import com.zenmeren.controlganadero.legacy.utils.StaticResources;
import com.zenmeren.controlganadero.user.SubscriptionValidation;
import com.zenmeren.controlganadero.wrapper.FeatureFlagProvider;
import com.zenmeren.controlganadero.wrapper.LotRepositoryWrapper;
import com.zenmeren.controlganadero.wrapper.WrapperResult;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

/**
 * The views looked up in initComponents come from this layout, so it must already be set when
 * onCreate reaches initComponents.
 */
@CGLayoutResource(resourceId = R.layout.activity_animal_general_data)
public class AnimalGeneralDataActivity extends CGanaderoBaseActivity {

    /**
     * Request code sent with the edit screen; onActivityResult only refreshes for results carrying
     * this code.
     */
    private static final int REQ_CODE_EDIT_ANIMAL = 0;
    /**
     * Extra key holding the animal's oid as a long; every read here defaults to Long.MIN_VALUE
     * when it is absent.
     */
    public final static String ARGS_ANIMAL_ID = "ARGS_ANIMAL_ID";

    // COMPONENTS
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
    private ProgressBar mProgressLot;
    /**
     * Created on the main thread, so its posted lot lookups run there; onDestroy drops any that
     * are still pending.
     */
    private final Handler mHandler = new Handler();
    /**
     * Lets onResume skip its reload on the first resume, which directly follows the load in
     * onCreate.
     */
    private boolean mFirstResume = true;

    public static void start(Context context, long idAnimal) {
        Intent intent = new Intent(context, AnimalGeneralDataActivity.class);
        intent.putExtra(ARGS_ANIMAL_ID, idAnimal);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run first, since the other init steps read the view fields it assigns.
        initComponents();
        initToolbar();
        initData();
        initButtons();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reloads on every return to the foreground, so changes made in other screens appear. On
        // first open the load in onCreate is not repeated.
        if (mFirstResume) {
            mFirstResume = false;
        } else {
            initData();
        }
    }

    @Override
    protected void onDestroy() {
        // Removes every pending delayed lot request so none starts after the activity is gone.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private void initButtons() {
        // The edit action runs only through the subscription check; inside it, the permission
        // manager decides between opening the editor and showing a not-allowed dialog.
        mButtonEdit.setOnClickListener(view -> SubscriptionValidation.validateSubscriptionAction(this, () -> {
            if (PermissionManager.getInstance().canAddOrModifyData()) {

                // Re-reads the animal by the intent id instead of reusing the displayed instance,
                // so the editor gets the stored record.
                CreateAnimalActivity.start(AnimalGeneralDataActivity.this, AnimalTable.getCurrent().findOneWithColumn(
                        AnimalTable.getCurrent().columnOid, getIntent().getLongExtra(ARGS_ANIMAL_ID, Long.MIN_VALUE)), REQ_CODE_EDIT_ANIMAL);

            } else {
                AnimalGeneralDataActivity.this.showActionNotAllowedDialog();
            }

            // The callback hands back null as its result.
            return null;
        }));
    }

    private void initData() {

        // If the extra is missing, the lookup uses Long.MIN_VALUE; any null result goes to the
        // not-found dialog.
        final Animal animal = AnimalTable.getCurrent().findOneWithColumn(AnimalTable.getCurrent().columnOid, getIntent().getLongExtra(ARGS_ANIMAL_ID, Long.MIN_VALUE));

        if (animal != null) {
            this.setDisplayData(animal);

        } else {
            // Accepting the dialog closes the activity, so a missing animal never leaves an empty
            // screen open.
            DialogUtils.generateBaseDialog(getContext())
                    .setMessage(I18nUtils.getTranslatedResource(R.string.TR_EL_ANIMAL_NO_EXISTE))
                    .setPositiveButton(I18nUtils.getTranslatedResource(R.string.TR_ACEPTAR), (dialog, which) -> finish())
                    .show();
        }

    }

    private void setDisplayData(Animal animal) {
        mTextToolbarAnimalName.setText(animal.getNombre());
        mTextToolbarAnimalCode.setText(animal.getPrimaryCode());
        // With no last check the field is left empty instead of formatted.
        mTextAnimalLastCheck.setText(animal.getLastCheck() == null ? "" : StaticResources.DATE_FORMAT_NORMAL.format(animal.getLastCheck().getFecha()));

        // With a null birth date the view is cleared.
        if (animal.getFechaNacimiento() != null) {
            mTextAnimalBirthDate.setText(StaticResources.DATE_FORMAT_NORMAL.format(animal.getFechaNacimiento()));
        } else {
            mTextAnimalBirthDate.setText("");
        }

        // Debug log of the two mother ids used below to pick which mother is shown.
        Log.d("ANIMAL_DATA", "MadreID => " + animal.getMadreId() + " MadreEmbrionId" + animal.getMadreEmbrionId());

        //Set mini Details
        mCGMiniDetailsFather.setAnimal(animal.getPadre());
        // The click opens the father by its id, even when the view is hidden because no father
        // object is loaded.
        mCGMiniDetailsFather.setOnClickListener(view -> AnimalDetailsActivity.start(AnimalGeneralDataActivity.this, animal.getPadreId()));

        mCGMiniDetailsFather.setVisibility(animal.getPadre() == null ? View.GONE : View.VISIBLE);

        // An embryo mother takes precedence over the mother, both for the shown animal and for the
        // id opened on click; e.g. with both set, the embryo mother is shown and opened.
        mCGMiniDetailsMother.setAnimal(animal.getMadreEmbrion() == null ? animal.getMadre() : animal.getMadreEmbrion());
        mCGMiniDetailsMother.setOnClickListener(view -> AnimalDetailsActivity.start(AnimalGeneralDataActivity.this, animal.getMadreEmbrionId() == null ? animal.getMadreId() : animal.getMadreEmbrionId()));
        // Hidden only when neither mother nor embryo mother is set.
        mCGMiniDetailsMother.setVisibility((animal.getMadre() == null && animal.getMadreEmbrion() == null) ? View.GONE : View.VISIBLE);

        //Set purpose
        mTextAnimalPurpose.setText(animal.getPropositoAnimal() == null ? "" : animal.getPropositoAnimal().getNombre());

        //STATE
        if (Boolean.TRUE.equals(animal.getManualReproductiveState())) {
            mTextAnimalReproductiveState.setText(animal.getEstadoReproductivo() == null ? "" : animal.getEstadoReproductivo().getNombre());
        } else {
            mTextAnimalReproductiveState.setText(animal.getEstadoReproductivo() == null ? "" : animal.getEstadoReproductivo().getNombre());
        }

        mTextAnimalNumHato.setText(animal.getNumeroHato());
        mTextAnimalHierro.setText(animal.getHierro());

        // The parents label appears when at least one of mother, embryo mother or father is set.
        mTextLabelPadres.setVisibility((animal.getMadre() != null || animal.getMadreEmbrion() != null || animal.getPadre() != null) ? View.VISIBLE : View.GONE);

        mTextAnimalRace.setText(animal.getRaza() == null ? "" : animal.getRaza().getNombre());
        mTextAnimalCode.setText(animal.getPrimaryCode());
        mTextAnimalName.setText(animal.getNombre());
        mTextAnimalAge.setText(animal.generateAgeText());

        // Runs last; with the new-lots flag on it only starts a delayed request, so the lot text
        // fills in later.
        renderLote(animal);
    }


    private void initToolbar() {
        setSupportActionBar(mToolbar);
        // The title is cleared because the name and code appear in their own toolbar text views.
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
        mProgressLot = findViewById(R.id.animal_general_data_lot_loader);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The toolbar's home arrow behaves like the back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();

            return true;
        }

        // Any other item is reported as not handled.
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        if (resultCode == RESULT_OK) {
            // Only a successful edit triggers this refresh; the returned id may differ from the
            // intent one, and if no animal matches, the screen keeps what it showed.
            if (requestCode == REQ_CODE_EDIT_ANIMAL) {
                // El animal ha sido modificado en el wizard de edición
                final Animal animal = AnimalTable.getCurrent().findOneWithColumn(AnimalTable.getCurrent().columnOid,
                        data.getLongExtra(CreateAnimalActivity.ARGS_ANIMAL, Long.MIN_VALUE));

                if (animal != null) {
                    setDisplayData(animal);
                }

            }
        }

    }

    /**
     * Hides the lot text while the lot request is pending; showLot reverses it once a result or
     * failure arrives.
     */
    private void showProgressLot() {
        mProgressLot.setVisibility(View.VISIBLE);
        mTextAnimalLote.setVisibility(View.GONE);
    }

    private void showLot() {
        mProgressLot.setVisibility(View.GONE);
        mTextAnimalLote.setVisibility(View.VISIBLE);
    }

    private void renderLote(Animal animal) {

        // With the flag off, the lot string stored on the animal is shown at once and no request
        // is made.
        if (!FeatureFlagProvider.showNewLots()) {
            mTextAnimalLote.setText(animal.getLote());
        } else {

            // Each call, including each reload from onResume, posts its own delayed request, so
            // several can be pending at once.
            showProgressLot();
            // Waits 2000 ms, then asks for the lot of this animal in the currently selected farm.
            mHandler.postDelayed(() -> LotRepositoryWrapper.getLotByAnimalId(FincaTable.getSelectedFarm().getOid(), animal.getOid(), new WrapperResult<Lot>() {
                        @Override
                        public void onSuccess(Lot data) {
                            // Results go through runOnUiThread so view changes happen on the main
                            // thread whichever thread delivers them.
                            runOnUiThread(() -> {
                                mTextAnimalLote.setText(data.getName());

                                showLot();
                            });
                        }

                        @Override
                        public void onFailure(Throwable t) {
                            // The failure is recorded, then the stored lot string is shown
                            // instead, so the loader never stays up.
                            FirebaseCrashlytics.getInstance().recordException(t);
                            runOnUiThread(() -> {
                                mTextAnimalLote.setText(animal.getLote());

                                showLot();
                            });
                        }
                    }
            ), 2000L);
        }
    }
}
