/*
 * Lets the user create, edit or delete vaccination records for one animal, or save one vaccination
 * for a whole group of animals in massive mode. onCreate runs a fixed sequence: bind views, read
 * the intent extras and load the animal and any record being edited, set the date and
 * mode-specific views, attach validation watchers, wire the save and remove buttons, then fill the
 * table of existing records. The date, the current record and the selected animals are fields
 * shared by these listeners. In massive mode the selection comes from a spinner or from results
 * returned by the batch and etapa selector activities.
 */
package com.zenmeren.controlganadero.animal.animalDetails.veterinaryData;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatSpinner;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.commons.utils.StringUtils;
import com.zenmeren.controlganadero.R;
import com.zenmeren.controlganadero.adddata.treatment.AnimalsEtapaSelectorActivity;
import com.zenmeren.controlganadero.adddata.treatment.SearchAnimalsBatchActivity;
import com.zenmeren.controlganadero.adddata.treatment.SelectAnimalsTypeAdapter;
import com.zenmeren.controlganadero.bases.CGLayoutResource;
import com.zenmeren.controlganadero.bases.CGToolbarMenuResource;
import com.zenmeren.controlganadero.bases.CGanaderoToolbarBaseActivity;
import com.zenmeren.controlganadero.custom.CGTableView;
import com.zenmeren.controlganadero.custom.I18nMaterialEditText;
import com.zenmeren.controlganadero.custom.I18nTextView;
import com.zenmeren.controlganadero.custom.TodaySimpleDateFormat;
import com.zenmeren.controlganadero.model.Animal;
import com.zenmeren.controlganadero.model.AnimalTable;
import com.zenmeren.controlganadero.model.VacunaAnimal;
import com.zenmeren.controlganadero.model.VacunaAnimalTable;
import com.zenmeren.controlganadero.model.managers.AnimalManager;
import com.zenmeren.controlganadero.utils.DialogUtils;
import com.zenmeren.controlganadero.utils.Feedback;
import com.zenmeren.controlganadero.utils.PermissionManager;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * No setContentView call appears in this class; the views bound in initComponents are looked up in
 * the layout named by this annotation.
 */
@CGLayoutResource(resourceId = R.layout.activity_create_veterinary_data_vaccine)
@CGToolbarMenuResource(titleTranslation = R.string.TR_NUEVA_VACUNA, backButton = CGToolbarMenuResource.BackButton.CROSS)
public class CreateVeterinaryDataVaccineActivity extends CGanaderoToolbarBaseActivity {

    /**
     * Intent extra keys; when an id extra is absent, initArgs looks it up with Long.MIN_VALUE as
     * the id.
     */
    private static final String ARGS_ANIMAL_ID = "ARGS_ANIMAL_ID";
    private static final String ARGS_VACUNA_ID = "ARGS_VACUNA_ID";
    private static final String ARGS_FOR_MASSIVE_SELECTION = "ARGS_FOR_MASSIVE_SELECTION";

    /**
     * Stays null in massive mode or when the lookup finds no animal; checkForm and initData branch
     * on that null.
     */
    private Animal mAnimal;
    private boolean mForMassiveRegistration;
    private List<Animal> mSelectedAnimals = new ArrayList<Animal>();
    /**
     * Record being edited; null means a save creates a new record. Set from the intent in initArgs
     * or by tapping a table row.
     */
    private VacunaAnimal mVacunaActual;

    private ArrayList<VacunaAnimal> vacunasAnimal;

    /**
     * Form inputs read by both save paths and watched by checkForm.
     */
    private I18nMaterialEditText mInputDate;
    private I18nMaterialEditText mInputVaccine;
    private I18nMaterialEditText mInputSickness;
    private I18nMaterialEditText mInputNotes;
    private I18nTextView mButtonVaccine;
    private I18nTextView mButtonRemove;
    private I18nTextView mTextAnimalName;
    private I18nTextView mTextAnimalCode;
    private I18nTextView mTvNumSelectedAnimal;
    private I18nTextView mTvNumSelectedAnimalsLabel;
    private CGTableView mTableData;
    private AppCompatSpinner mSpinnerAnimals;

    /**
     * The picked date is shared by the date picker, the save methods and checkForm's birth-date
     * check; setVacunaAnimalData replaces it with the loaded record's date.
     */
    private TodaySimpleDateFormat mDateFormatter;
    private Calendar mDatePicked;

    /**
     * Opens the form to add a new vaccination for the given animal.
     */
    public static void start(final Context context, final long animalId) {
        Intent starter = new Intent(context, CreateVeterinaryDataVaccineActivity.class);
        starter.putExtra(ARGS_ANIMAL_ID, animalId);
        context.startActivity(starter);
    }

    /**
     * Opens the form with an existing record loaded for editing, which also shows the remove
     * button.
     */
    public static void start(final Context context, final long animalId, long vaccineId) {
        Intent starter = new Intent(context, CreateVeterinaryDataVaccineActivity.class);
        starter.putExtra(ARGS_ANIMAL_ID, animalId);
        starter.putExtra(ARGS_VACUNA_ID, vaccineId);
        context.startActivity(starter);
    }

    /**
     * Massive mode passes no animal id, so the animal lookup runs with Long.MIN_VALUE and the
     * spinner drives the selection instead.
     */
    public static void startForMassive(final Context context) {
        Intent starter = new Intent(context, CreateVeterinaryDataVaccineActivity.class);
        starter.putExtra(ARGS_FOR_MASSIVE_SELECTION, true);
        context.startActivity(starter);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The order matters: views must be bound before initArgs fills them, and initArgs must run
        // before initData so an edited record's date is kept rather than replaced by today.
        initComponents();
        initArgs();
        initData();
        initEditTexts();
        initButton();
        initDataTable();
    }

    /**
     * Reads the mode flag and both ids, then loads the animal and the record through the table
     * lookups.
     */
    private void initArgs() {
        mForMassiveRegistration = getIntent().getBooleanExtra(ARGS_FOR_MASSIVE_SELECTION, false);
        long animalId = getIntent().getLongExtra(ARGS_ANIMAL_ID, Long.MIN_VALUE);
        mAnimal = AnimalTable.getCurrent().findOneWithColumn(AnimalTable.getCurrent().columnOid, animalId);
        long vacunaId = getIntent().getLongExtra(ARGS_VACUNA_ID, Long.MIN_VALUE);
        mVacunaActual = VacunaAnimalTable.getCurrent().findOneWithColumn(VacunaAnimalTable.getCurrent().columnOid, vacunaId);
        // A record found here switches the screen to edit mode before initData runs.
        if (mVacunaActual != null) {
            setVacunaAnimalData(mVacunaActual);
        }
    }

    /**
     * Lists the animal's vaccinations, or every vaccination record when there is no animal, and
     * hides the table when the list is empty.
     */
    private void initDataTable() {
        if (mAnimal != null) {
            vacunasAnimal = VacunaAnimalTable.getCurrent().findLastVacunas(mAnimal, 0);
        } else {
            vacunasAnimal = VacunaAnimalTable.getCurrent().findAll();
        }
        if (vacunasAnimal.size() > 0) {
            mTableData.setVisibility(View.VISIBLE);
            // Tapping a row loads that record into the form and makes it current, so a later save
            // overwrites it and remove deletes it.
            mTableData.setData(VacunaAnimalTable.generateTableAnimalVaccines(vacunasAnimal, (vaccine, position) -> {
                CreateVeterinaryDataVaccineActivity.this.setVacunaAnimalData(vaccine);
                mVacunaActual = vaccine;
            }));
        } else {
            mTableData.setVisibility(View.GONE);
        }
    }

    /**
     * Switches the title to edit, copies the record's date into mDatePicked and the formatted
     * field, fills the text inputs, and reveals the remove button. Null disease and notes values
     * go through the null-safe helper.
     */
    public void setVacunaAnimalData(VacunaAnimal vacuna) {
        getSupportActionBar().setTitle(I18nUtils.getTranslatedResource(R.string.TR_EDITAR_VACUNA));
        mDateFormatter = new TodaySimpleDateFormat("dd MMMM yyyy");
        mDatePicked = Calendar.getInstance();
        mDatePicked.setTime(vacuna.getFecha());
        mInputDate.setText(mDateFormatter.format(vacuna.getFecha()));
        mInputVaccine.setText(vacuna.getVacuna());
        mInputSickness.setText(StringUtils.getStringNullSafe(vacuna.getEnfermedad()));
        mInputNotes.setText(StringUtils.getStringNullSafe(vacuna.getNotas()));
        mButtonRemove.setVisibility(View.VISIBLE);
    }

    /**
     * Creates a new record per animal, each with the same date and text fields, then saves it.
     * Synchronisation, success feedback and finish happen once after the loop, not once per
     * animal.
     */
    private void createVaccineForAnimalsAndFinish(final List<Animal> animals) {
        VacunaAnimal vacuna;
        for (Animal animalToSave : animals) {
            vacuna = new VacunaAnimal();
            vacuna.setAnimal(animalToSave);
            vacuna.setFecha(mDatePicked.getTime());
            vacuna.setVacuna(mInputVaccine.getText().toString());
            vacuna.setEnfermedad(mInputSickness.getText().toString());
            vacuna.setNotas(mInputNotes.getText().toString());
            AnimalManager.getInstance().saveVacunaAnimal(vacuna);
        }
        launchManualSynchronization();
        Feedback.dataSuccess();
        finish();
    }

    /**
     * Updates the current record if one was loaded; otherwise creates one. In both cases it is
     * bound to mAnimal before saving.
     */
    private void createVaccineForOneAnimalAndFinish() {
        if (mVacunaActual == null) {
            mVacunaActual = new VacunaAnimal();
        }
        mVacunaActual.setAnimal(mAnimal);
        mVacunaActual.setFecha(mDatePicked.getTime());
        mVacunaActual.setVacuna(mInputVaccine.getText().toString());
        mVacunaActual.setEnfermedad(mInputSickness.getText().toString());
        mVacunaActual.setNotas(mInputNotes.getText().toString());
        AnimalManager.getInstance().saveVacunaAnimal(mVacunaActual);
        launchManualSynchronization();
        Feedback.dataSuccess();
        finish();
    }

    private void initButton() {
        mButtonVaccine.setOnClickListener(view -> {
            // Every button action first checks the general add-or-modify permission and shows the
            // not-allowed dialog when it fails.
            if (!PermissionManager.getInstance().canAddOrModifyData()) {
                showActionNotAllowedDialog();
                return;
            }
            if (mForMassiveRegistration) {
                // Massive saving needs both a spinner choice other than NONE and a non-empty list,
                // because batch or etapa may be chosen while the selector result has not yet
                // arrived.
                if (mSpinnerAnimals.getSelectedItemId() != SelectAnimalsTypeAdapter.SelectAnimalsType.NONE.ordinal() && !mSelectedAnimals.isEmpty()) {
                    createVaccineForAnimalsAndFinish(mSelectedAnimals);
                } else {
                    Toast.makeText(this, I18nUtils.getTranslatedResource(R.string.TR_PRIMERO_SELECCIONE_ANIMALES), Toast.LENGTH_SHORT).show();
                }
            } else {
                createVaccineForOneAnimalAndFinish();
            }
        });
        mButtonRemove.setOnClickListener(view -> {
            if (!PermissionManager.getInstance().canAddOrModifyData()) {
                showActionNotAllowedDialog();
                return;
            }

            // Deleting needs a second, more specific permission. Without it only an explanatory
            // dialog is shown.
            if (PermissionManager.getInstance().canRemoveVeterinaryData()){
                DialogUtils.showDialogWithListener(
                        mButtonRemove.getContext(),
                        I18nUtils.getTranslatedResource(R.string.TR_ELIMINAR_VACUNA),
                        I18nUtils.getTranslatedResource(R.string.TR_ELIMINAR_VACUNA_CONFIRMAR),
                        (dialogInterface, i) -> {
                            // Runs only after confirmation. The button is visible only once a
                            // record has been loaded, so mVacunaActual is set by then.
                            AnimalManager.getInstance().removeVacunaAnimal(mVacunaActual);
                            Toast.makeText(baseApplication, I18nUtils.getTranslatedResource(R.string.TR_VACUNA_ELIMINADA_CORRECTAMENTE), Toast.LENGTH_SHORT).show();
                            finish();
                        });
            } else {
                DialogUtils.showDialog(
                        mButtonRemove.getContext(),
                        I18nUtils.getTranslatedResource(R.string.TR_NO_TIENES_PERMISO));
            }
        });
    }

    /**
     * Binds every view by id. The remove button starts hidden and is shown only by
     * setVacunaAnimalData.
     */
    public void initComponents() {
        mTextAnimalName = (I18nTextView) findViewById(R.id.tv_veterinary_vaccine_animal_name);
        mTextAnimalCode = (I18nTextView) findViewById(R.id.tv_veterinary_vaccine_animal_code);
        mTvNumSelectedAnimal = (I18nTextView) findViewById(R.id.tv_veterinary_vaccine_num_animals);
        mTvNumSelectedAnimalsLabel = (I18nTextView) findViewById(R.id.tv_veterinary_vaccine_num_animals_label);
        mInputDate = (I18nMaterialEditText) findViewById(R.id.et_veterinary_vaccine_date);
        mInputVaccine = (I18nMaterialEditText) findViewById(R.id.et_veterinary_vaccine_name);
        mInputSickness = (I18nMaterialEditText) findViewById(R.id.et_veterinary_vaccine_sickness);
        mInputNotes = (I18nMaterialEditText) findViewById(R.id.et_veterinary_vaccine_notes);
        mButtonVaccine = (I18nTextView) findViewById(R.id.bt_veterinary_vaccine);
        mButtonRemove = (I18nTextView) findViewById(R.id.bt_veterinary_remove);
        mButtonRemove.setVisibility(View.GONE);
        // Starts empty so the field is non-null before initDataTable replaces it.
        vacunasAnimal = new ArrayList<>();
        mTableData = (CGTableView) findViewById(R.id.table_create_veterinary_vaccine_data);
        mSpinnerAnimals = (AppCompatSpinner) findViewById(R.id.spinner_veterinary_data_vaccine);
    }

    /**
     * Shows the date and opens the picker on tap, then configures the view for single-animal or
     * massive mode.
     */
    private void initData() {
        mDateFormatter = new TodaySimpleDateFormat("dd MMMM yyyy");
        // mDatePicked is already set when initArgs loaded a record; only a new entry defaults to
        // now.
        if (mDatePicked == null) {
            mDatePicked = Calendar.getInstance();
        }
        Calendar now = mDatePicked;
        mInputDate.setText(mDateFormatter.format(now.getTime()));
        mInputDate.setOnClickListener(view -> chooseDate());
        // In single mode a missing animal shows a message whose accept button closes the screen.
        if (!mForMassiveRegistration && mAnimal == null) {
            DialogUtils.generateBaseDialog(getContext())
                    .setMessage(I18nUtils.getTranslatedResource(R.string.TR_EL_ANIMAL_NO_EXISTE))
                    .setPositiveButton(I18nUtils.getTranslatedResource(R.string.TR_ACEPTAR), (dialog, which) -> finish())
                    .show();
        } else if (mAnimal != null) {
            mTextAnimalName.setText(mAnimal.getNombre() == null ? "" : mAnimal.getNombre());
            mTextAnimalCode.setText(mAnimal.getCodigo());
        }
        // Massive mode hides the animal identity views and shows the selected-count views and the
        // selection spinner.
        if (mForMassiveRegistration) {
            mTextAnimalCode.setVisibility(View.GONE);
            mTextAnimalName.setVisibility(View.GONE);
            findViewById(R.id.iv_veterinary_vaccine_dot).setVisibility(View.GONE);
            mTvNumSelectedAnimalsLabel.setVisibility(View.VISIBLE);
            mTvNumSelectedAnimal.setVisibility(View.VISIBLE);
            // Init spinner
            mSpinnerAnimals.setTag(false);
            mSpinnerAnimals.setAdapter(new SelectAnimalsTypeAdapter(this, false));
            mSpinnerAnimals.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long id) {
                    if ((Boolean) mSpinnerAnimals.getTag()) {
                        mSpinnerAnimals.setTag(false);
                        return;
                    }
                    // BATCH and ETAPA leave the list empty here, so the count reads 0 until the
                    // selector activity returns its animals.
                    mSelectedAnimals.clear();
                    if (mSpinnerAnimals.getSelectedItemId() == SelectAnimalsTypeAdapter.SelectAnimalsType.ALL_ANIMALS.ordinal()) {
                        mSelectedAnimals = AnimalTable.findAllInCurrentFarmExcludingSoldAndDeath();
                    } else if (mSpinnerAnimals.getSelectedItemId() == SelectAnimalsTypeAdapter.SelectAnimalsType.ONLY_FEMALE.ordinal()) {
                        mSelectedAnimals = AnimalTable.getAllAnimalsFromCurrentFarmThatAreFemale();
                    } else if (mSpinnerAnimals.getSelectedItemId() == SelectAnimalsTypeAdapter.SelectAnimalsType.ONLY_MALE.ordinal()) {
                        mSelectedAnimals = AnimalTable.getAllAnimalsFromCurrentFarmThatAreMale();
                    } else if (mSpinnerAnimals.getSelectedItemId() == SelectAnimalsTypeAdapter.SelectAnimalsType.BATCH.ordinal()) {
                        // Opens the selector for a result; the chosen animals arrive in
                        // onActivityResult.
                        SearchAnimalsBatchActivity.startForResult(CreateVeterinaryDataVaccineActivity.this);
                    } else if (mSpinnerAnimals.getSelectedItemId() == SelectAnimalsTypeAdapter.SelectAnimalsType.ETAPA.ordinal()) {
                        AnimalsEtapaSelectorActivity.startForResult(CreateVeterinaryDataVaccineActivity.this);
                    }
                    mTvNumSelectedAnimal.setText(String.valueOf(mSelectedAnimals.size()));
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });
            mSpinnerAnimals.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Both selector request codes share this handler; which extra is present decides the branch,
     * and the batch extra is checked first.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results of the batch and etapa animal selectors
        if (requestCode == SearchAnimalsBatchActivity.REQUEST_CODE_SEARCH_ANIMALS_BATCH || requestCode == AnimalsEtapaSelectorActivity.REQUEST_CODE_SEARCH_ANIMALS_ETAPA) {
            if (resultCode == RESULT_OK && data != null && data.hasExtra(SearchAnimalsBatchActivity.EXTRA_SELECTED_ANIMALS)) {
                mSelectedAnimals = data.getParcelableArrayListExtra(SearchAnimalsBatchActivity.EXTRA_SELECTED_ANIMALS);
                mTvNumSelectedAnimal.setText(String.valueOf(mSelectedAnimals.size()));
                if (!mSelectedAnimals.isEmpty()) {
                    // The flag is set before the adapter swap and selection. Otherwise the
                    // listener would clear the returned list, and for BATCH it would launch the
                    // selector again.
                    mSpinnerAnimals.setTag(true);
                    // The batch branch builds the adapter with true and the etapa branch with
                    // false.
                    mSpinnerAnimals.setAdapter(new SelectAnimalsTypeAdapter(this, true));
                    mSpinnerAnimals.setSelection(SelectAnimalsTypeAdapter.SelectAnimalsType.BATCH.ordinal());
                } else {
                    // An empty result resets to NONE without setting the flag, so the listener
                    // runs, clears the list and shows 0.
                    mSpinnerAnimals.setSelection(SelectAnimalsTypeAdapter.SelectAnimalsType.NONE.ordinal());
                }
            } else if (resultCode == RESULT_OK && data != null && data.hasExtra(AnimalsEtapaSelectorActivity.EXTRA_SELECTED_ANIMALS_ETAPA)) {
                mSelectedAnimals = data.getParcelableArrayListExtra(AnimalsEtapaSelectorActivity.EXTRA_SELECTED_ANIMALS_ETAPA);
                mTvNumSelectedAnimal.setText(String.valueOf(mSelectedAnimals.size()));
                if (!mSelectedAnimals.isEmpty()) {
                    mSpinnerAnimals.setTag(true);
                    mSpinnerAnimals.setAdapter(new SelectAnimalsTypeAdapter(this, false));
                    mSpinnerAnimals.setSelection(SelectAnimalsTypeAdapter.SelectAnimalsType.ETAPA.ordinal());
                } else {
                    mSpinnerAnimals.setSelection(SelectAnimalsTypeAdapter.SelectAnimalsType.NONE.ordinal());
                }
            } else {
                // A cancelled selector or a result without animals also falls back to NONE, which
                // blocks massive saving.
                mSpinnerAnimals.setSelection(SelectAnimalsTypeAdapter.SelectAnimalsType.NONE.ordinal());
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Opens the picker on the current date, or today if none is set. Picking replaces mDatePicked
     * and rewrites the date text, which triggers checkForm through the text watcher.
     */
    private void chooseDate() {
        Calendar datePicked = mDatePicked;
        if (datePicked == null) {
            datePicked = Calendar.getInstance();
        }
        DatePickerDialog datePickerDialog = DatePickerDialog.newInstance((datePickerDialog1, year, monthOfYear, dayOfMonth) -> {
            mDatePicked = createCalendarFrom(year, monthOfYear, dayOfMonth);
            mInputDate.setText(mDateFormatter.format(mDatePicked.getTime()));
        }, datePicked.get(Calendar.YEAR), datePicked.get(Calendar.MONTH), datePicked.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.setVersion(DatePickerDialog.Version.VERSION_2);
        datePickerDialog.setTitle(I18nUtils.getTranslatedResource(R.string.TR_FECHA));
        // ARGB colour literals with full alpha for the picker's accent, cancel and OK buttons.
        datePickerDialog.setAccentColor(0xFF4CB767);
        datePickerDialog.setCancelColor(0xFF000000);
        datePickerDialog.setOkColor(0xFFE53935);
        datePickerDialog.show(getFragmentManager(), "FRAGMENT_DATE_PICKER");
    }

    /**
     * Starts from the current instant, so the hour and minute at picking time are kept. The month
     * is zero-based, so picking 5 March arrives as month 2.
     */
    private Calendar createCalendarFrom(int year, int month, int day) {
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.YEAR, year);
        cal.set(Calendar.MONTH, month);
        cal.set(Calendar.DAY_OF_MONTH, day);
        return cal;
    }

    /**
     * One shared watcher revalidates the form on any edit. It is attached after the initial texts
     * are set, so the button starts enabled until the first change.
     */
    private void initEditTexts() {
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                checkForm();
            }
        };

        mInputDate.addTextChangedListener(textWatcher);
        mInputVaccine.addTextChangedListener(textWatcher);
        mInputSickness.addTextChangedListener(textWatcher);
        mInputNotes.addTextChangedListener(textWatcher);
    }

    /**
     * Skipped when there is no animal, so in massive mode the button is never disabled here.
     * Otherwise it requires a date text and a vaccine name, and a date not before birth.
     */
    private void checkForm() {

        if (mAnimal == null) {
            return;
        }

        boolean enabled = true;

        if (StringUtils.isEmpty(mInputDate.getText().toString())) {
            enabled = false;
        }

        if (StringUtils.isEmpty(mInputVaccine.getText().toString())) {
            enabled = false;
        }

        Calendar hoy = Calendar.getInstance();

        Calendar calNacimiento = Calendar.getInstance();
        calNacimiento.setTime(mAnimal.getFechaNacimiento());

        // Full timestamps are compared. A date picked on the birth day carries the time at which
        // it was picked, so it is rejected only if that time falls earlier than the stored birth
        // time.
        if (mDatePicked.before(calNacimiento)) {
            mInputDate.setError(I18nUtils.getTranslatedResource(R.string.TR_FECHA_NO_PUEDE_SER_ANTERIOR_A_LA_FECHA_DE_NACIMIENTO));
            enabled = false;
        } else {
            // An empty string is used to reset the date field's error.
            mInputDate.setError("");
        }

        if (enabled) {
            enableButton();
        } else {
            disableButton();
        }
    }

    /**
     * Sets both clickable and enabled so the button neither reacts to taps nor looks active when
     * disabled.
     */
    private void enableButton() {
        mButtonVaccine.setClickable(true);
        mButtonVaccine.setEnabled(true);
    }

    private void disableButton() {
        mButtonVaccine.setClickable(false);
        mButtonVaccine.setEnabled(false);
    }
}
