/*
 * Creates or edits vaccination records for one animal, or creates the same vaccination for many
 * animals at once. The launch extras choose the mode: an animal id alone gives a new record, an
 * animal id plus a vaccine id loads that record for editing, and the massive flag switches to a
 * spinner-driven group selection. The date field, the three text fields and mDatePicked are shared
 * by all paths. The form is filled first, and the save or remove button then writes through
 * AnimalManager and closes the screen. Group selections that need another screen come back through
 * onActivityResult.
 */
package com.zenmeren.controlganadero.legacy.animal.animalDetails.veterinaryData;

import android.content.Context;
import android.content.DialogInterface;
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
import com.zenmeren.controlganadero.legacy.adddata.treatment.AnimalsEtapaSelectorActivity;
import com.zenmeren.controlganadero.legacy.adddata.treatment.SearchAnimalsBatchActivity;
import com.zenmeren.controlganadero.legacy.adddata.treatment.SelectAnimalsTypeAdapter;
import com.zenmeren.controlganadero.legacy.bases.CGLayoutResource;
import com.zenmeren.controlganadero.legacy.bases.CGToolbarMenuResource;
import com.zenmeren.controlganadero.legacy.bases.CGanaderoToolbarBaseActivity;
import com.zenmeren.controlganadero.legacy.custom.CGTableView;
import com.zenmeren.controlganadero.legacy.custom.I18nMaterialEditText;
import com.zenmeren.controlganadero.legacy.custom.I18nTextView;
import com.zenmeren.controlganadero.legacy.custom.TodaySimpleDateFormat;
import com.zenmeren.controlganadero.legacy.model.Animal;
import com.zenmeren.controlganadero.legacy.model.AnimalTable;
import com.zenmeren.controlganadero.legacy.model.VacunaAnimal;
import com.zenmeren.controlganadero.legacy.model.VacunaAnimalTable;
import com.zenmeren.controlganadero.legacy.model.managers.AnimalManager;
import com.zenmeren.controlganadero.legacy.utils.DialogUtils;
import com.zenmeren.controlganadero.legacy.utils.Feedback;
import com.zenmeren.controlganadero.legacy.utils.PermissionManager;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

@CGLayoutResource(resourceId = R.layout.activity_create_veterinary_data_vaccine)
@CGToolbarMenuResource(backButton = CGToolbarMenuResource.BackButton.CROSS, titleTranslation = R.string.TR_NUEVA_VACUNA)
public class CreateVeterinaryDataVaccineActivity extends CGanaderoToolbarBaseActivity {

    // <editor-fold desc="CONSTANTS">
    private static final String ARGS_ANIMAL_ID = "ARGS_ANIMAL_ID";
    /**
     * Extra carrying the id of an existing vaccination; when it is present the screen opens that
     * record in edit mode.
     */
    private static final String ARGS_VACUNA_ID = "ARGS_VACUNA_ID";
    /**
     * Boolean extra that switches the screen from one animal to a group of animals chosen with the
     * spinner.
     */
    private static final String ARGS_FOR_MASSIVE_SELECTION = "ARGS_FOR_MASSIVE_SELECTION";
    // </editor-fold>

    // <editor-fold desc="ATTRIBUTES">
    private I18nMaterialEditText mInputDate;
    private I18nTextView mTextAnimalName;
    private I18nTextView mTextAnimalCode;
    private I18nMaterialEditText mInputVaccine;
    private I18nMaterialEditText mInputSickness;
    private I18nMaterialEditText mInputNotes;

    private I18nTextView mButtonVaccine;
    private I18nTextView mButtonRemove;
    /**
     * Date that gets saved. It is set from a loaded record, from the picker, or to now, and
     * checkForm validates it.
     */
    private Calendar mDatePicked;
    private TodaySimpleDateFormat mDateFormatter;
    private Animal mAnimal;
    /**
     * Record being edited. Null means the save button creates a new record; once a record is
     * loaded, save overwrites it and remove deletes it.
     */
    private VacunaAnimal mVacunaActual;
    private ArrayList<VacunaAnimal> vacunasAnimal;
    private CGTableView mTableData;
    /**
     * True only for screens opened with startForMassive; in that mode mAnimal stays null.
     */
    private boolean mForMassiveRegistration;
    private AppCompatSpinner mSpinnerAnimals;
    private I18nTextView mTvNumSelectedAnimal;
    /**
     * Animals that get the vaccine in massive mode. The list is replaced, not filled in place, by
     * spinner queries and activity results.
     */
    private List<Animal> mSelectedAnimals = new ArrayList<>();
    private I18nTextView mTvNumSelectedAnimalsLabel;
    // </editor-fold>

    // <editor-fold desc="NAVIGATION">

    public static void start(Context fromContext, long animalId) {
        // Create mode for one animal. With no vaccine id extra, initArgs finds no record to load.
        Intent intent = new Intent(fromContext, CreateVeterinaryDataVaccineActivity.class);

        intent.putExtra(ARGS_ANIMAL_ID, animalId);

        fromContext.startActivity(intent);
    }

    /**
     * Edit mode: initArgs loads the vaccine with this id into the form, and the remove button
     * becomes visible.
     */
    public static void start(Context fromContext, long animalId, long vacunaId) {
        Intent intent = new Intent(fromContext, CreateVeterinaryDataVaccineActivity.class);

        intent.putExtra(ARGS_ANIMAL_ID, animalId);
        intent.putExtra(ARGS_VACUNA_ID, vacunaId);

        fromContext.startActivity(intent);
    }

    /**
     * Group mode. No animal id is passed, so the vaccination table lists every stored vaccination.
     */
    public static void startForMassive(Context fromContext) {
        Intent intent = new Intent(fromContext, CreateVeterinaryDataVaccineActivity.class);

        intent.putExtra(ARGS_FOR_MASSIVE_SELECTION, true);

        fromContext.startActivity(intent);
    }
    // </editor-fold>

    // <editor-fold desc="BASE ACTIVITY LIFECYCLE">
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Order matters: views must exist before initArgs writes a loaded record into them, and
        // initData keeps the date that record set. Text watchers are added after the fields are
        // first filled, so that filling does not run checkForm.
        initComponents();
        initArgs();
        initData();
        initEditTexts();
        initButton();
        initDataTable();
    }
    // </editor-fold>

    // <editor-fold desc="INITIALIZATION">

    private void initArgs(){
        // Missing id extras fall back to Long.MIN_VALUE. A lookup that finds nothing leaves
        // mAnimal or mVacunaActual null, and the screen stays in create mode.
        mForMassiveRegistration = getIntent().getBooleanExtra(ARGS_FOR_MASSIVE_SELECTION, false);

        mAnimal = AnimalTable.getCurrent().findOneWithColumn(AnimalTable.getCurrent().columnOid, getIntent().getLongExtra(ARGS_ANIMAL_ID, Long.MIN_VALUE));
        mVacunaActual = VacunaAnimalTable.getCurrent().findOneWithColumn(VacunaAnimalTable.getCurrent().columnOid, getIntent().getLongExtra(ARGS_VACUNA_ID, Long.MIN_VALUE));
        if(mVacunaActual != null) {
            setVacunaAnimalData(mVacunaActual);
        }
    }

    /**
     * Shows the vaccinations of the current animal or, with no animal, every stored vaccination.
     * Tapping a row loads that record into the form for editing.
     */
    private void initDataTable(){
        if(mAnimal != null) {
            vacunasAnimal = VacunaAnimalTable.getCurrent().findLastVacunas(mAnimal, 0);
        } else {
            vacunasAnimal = VacunaAnimalTable.getCurrent().findAll();
        }
        if(vacunasAnimal.size() > 0) {
            mTableData.setVisibility(View.VISIBLE);
            mTableData.setData(VacunaAnimalTable.generateTableAnimalVaccines(vacunasAnimal, (VacunaAnimal vacuna, int position) -> {
                setVacunaAnimalData(vacuna);
                // Setting the current record here makes a later save update this row and a later
                // remove delete it.
                mVacunaActual = vacuna;
            }));
        } else {
            mTableData.setVisibility(View.GONE);
        }
    }

    /**
     * Switches the screen to edit mode for the given record: the title changes, mDatePicked takes
     * the record's date, and the optional sickness and notes become empty text when null.
     */
    public void setVacunaAnimalData(VacunaAnimal vacuna){

        getSupportActionBar().setTitle(I18nUtils.getTranslatedResource(R.string.TR_EDITAR_VACUNA));

        mDateFormatter = new TodaySimpleDateFormat("dd MMMM yyyy");
        mDatePicked = Calendar.getInstance();
        mDatePicked.setTime(vacuna.getFecha());

        mInputDate.setText(mDateFormatter.format(vacuna.getFecha()));
        mInputVaccine.setText(vacuna.getVacuna());
        mInputSickness.setText(StringUtils.getStringNullSafe(vacuna.getEnfermedad()));
        mInputNotes.setText(StringUtils.getStringNullSafe(vacuna.getNotas()));

        // The remove button only appears here, and both callers set mVacunaActual to the same
        // record, so the remove handler always has a record to delete.
        mButtonRemove.setVisibility(View.VISIBLE);
    }

    /**
     * Builds one new record per selected animal, all sharing the same date and text. Each is saved
     * on its own, then synchronization and success feedback run once after the loop. For example,
     * 12 selected animals give 12 records and one sync.
     */
    private void createVaccineForAnimalsAndFinish(List<Animal> animalsToApplyVaccine) {
        for (Animal animal : animalsToApplyVaccine) {
            VacunaAnimal vaccineAnimal = new VacunaAnimal();
            vaccineAnimal.setAnimal(animal);
            vaccineAnimal.setFecha(mDatePicked.getTime());
            vaccineAnimal.setVacuna(mInputVaccine.getText().toString());
            vaccineAnimal.setEnfermedad(mInputSickness.getText().toString());
            vaccineAnimal.setNotas(mInputNotes.getText().toString());

            AnimalManager.getInstance().saveVacunaAnimal(vaccineAnimal);
        }

        launchManualSynchronization();
        Feedback.dataSuccess();

        finish();
    }

    /**
     * Reuses the loaded record when there is one, so editing overwrites it instead of adding a
     * copy; otherwise a fresh record is created for mAnimal.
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

    /**
     * Both buttons first check the general add/modify permission; removing also needs its own
     * permission and a confirmation.
     */
    private void initButton(){

        mButtonVaccine.setOnClickListener((View view) -> {
            if (!PermissionManager.getInstance().canAddOrModifyData()) {
                showActionNotAllowedDialog();
                return;
            }

            if (mForMassiveRegistration) {
                // Saving needs both a real spinner choice and at least one animal. A batch or
                // stage choice whose picker was cancelled or returned nothing leaves the list
                // empty, and the user gets a toast.
                if (mSpinnerAnimals.getSelectedItemId() != SelectAnimalsTypeAdapter.SelectAnimalsType.NONE.ordinal()  && !mSelectedAnimals.isEmpty()) {
                    createVaccineForAnimalsAndFinish(mSelectedAnimals);
                } else {
                    Toast.makeText(this, I18nUtils.getTranslatedResource(R.string.TR_PRIMERO_SELECCIONE_ANIMALES),
                            Toast.LENGTH_SHORT).show();
                }

            } else {
                createVaccineForOneAnimalAndFinish();
            }
        });

        mButtonRemove.setOnClickListener((View view) -> {
            if (!PermissionManager.getInstance().canAddOrModifyData()) {
                showActionNotAllowedDialog();
                return;
            }

            // Check permissions
            if(PermissionManager.getInstance().canRemoveVeterinaryData()){
                // Show dialog
                DialogUtils.showDialogWithListener(mButtonRemove.getContext(),
                    I18nUtils.getTranslatedResource(R.string.TR_ELIMINAR_VACUNA),
                    I18nUtils.getTranslatedResource(R.string.TR_ELIMINAR_VACUNA_CONFIRMAR),
                        (DialogInterface dialog, int which) -> {
                            // The toast uses the application context because the activity finishes
                            // right after showing it.
                            AnimalManager.getInstance().removeVacunaAnimal(mVacunaActual);
                            Toast.makeText(baseApplication, I18nUtils.getTranslatedResource(R.string.TR_VACUNA_ELIMINADA_CORRECTAMENTE), Toast.LENGTH_SHORT).show();
                            finish();
                        });


            }else{
                DialogUtils.showDialog(mButtonRemove.getContext(), I18nUtils.getTranslatedResource(R.string.TR_NO_TIENES_PERMISO));
            }
        });
    }

    /**
     * Looks up every view. The remove button starts hidden and only setVacunaAnimalData shows it.
     */
    public void initComponents(){
        mTextAnimalName = findViewById(R.id.tv_veterinary_vaccine_animal_name);
        mTextAnimalCode = findViewById(R.id.tv_veterinary_vaccine_animal_code);
        mTvNumSelectedAnimal = findViewById(R.id.tv_veterinary_vaccine_num_animals);
        mTvNumSelectedAnimalsLabel = findViewById(R.id.tv_veterinary_vaccine_num_animals_label);
        mInputDate = findViewById(R.id.et_veterinary_vaccine_date);
        mInputVaccine = findViewById(R.id.et_veterinary_vaccine_name);
        mInputSickness = findViewById(R.id.et_veterinary_vaccine_sickness);
        mInputNotes = findViewById(R.id.et_veterinary_vaccine_notes);

        mButtonVaccine = findViewById(R.id.bt_veterinary_vaccine);
        mButtonRemove = findViewById(R.id.bt_veterinary_remove);
        mButtonRemove.setVisibility(View.GONE);

        vacunasAnimal = new ArrayList<>();

        mTableData = findViewById(R.id.table_create_veterinary_vaccine_data);

        mSpinnerAnimals = findViewById(R.id.spinner_veterinary_data_vaccine);
    }

    /**
     * Fills the date field, shows the animal header or an "animal does not exist" dialog, and in
     * massive mode sets up the group spinner.
     */
    private void initData() {
        mDateFormatter = new TodaySimpleDateFormat("dd MMMM yyyy");
        // Keeps the date already set by a loaded record; only a new record defaults to now.
        if (mDatePicked == null) {
            mDatePicked = Calendar.getInstance();
        }
        mInputDate.setText(mDateFormatter.format(mDatePicked.getTime()));
        mInputDate.setOnClickListener((View view) -> chooseDate());

        // In single-animal mode a missing animal makes the screen unusable, so accepting the
        // dialog closes it.
        if (!mForMassiveRegistration && mAnimal == null) {
            DialogUtils.generateBaseDialog(getContext())
                    .setMessage(I18nUtils.getTranslatedResource(R.string.TR_EL_ANIMAL_NO_EXISTE))
                    .setPositiveButton(
                            I18nUtils.getTranslatedResource(R.string.TR_ACEPTAR),
                            (di, i) -> finish())
                    .show();
        } else if (mAnimal != null) {
            mTextAnimalName.setText(mAnimal.getNombre() == null ? "" : mAnimal.getNombre());
            mTextAnimalCode.setText(mAnimal.getPrimaryCode());
        }

        // Massive mode hides the single-animal header and shows a counter of selected animals.
        if (mForMassiveRegistration) {
            mTextAnimalCode.setVisibility(View.GONE);
            mTextAnimalName.setVisibility(View.GONE);
            findViewById(R.id.iv_veterinary_vaccine_dot).setVisibility(View.GONE);
            mTvNumSelectedAnimalsLabel.setVisibility(View.VISIBLE);
            mTvNumSelectedAnimal.setVisibility(View.VISIBLE);

            // The tag is a one-shot skip flag. onActivityResult sets it to true before changing
            // the selection in code, so the listener does not wipe the animals just received.
            mSpinnerAnimals.setTag(false);
            mSpinnerAnimals.setAdapter(new SelectAnimalsTypeAdapter(this, false));

            mSpinnerAnimals.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long id) {
                    // A selection set programmatically after a result is skipped once
                    if ((boolean) mSpinnerAnimals.getTag()) {
                        mSpinnerAnimals.setTag(false);
                        return;
                    }

                    // Each new choice starts from an empty list. Batch and stage open a picker and
                    // leave the list empty, so the counter shows 0 until the result arrives.
                    mSelectedAnimals.clear();

                    if (mSpinnerAnimals.getSelectedItemId() == SelectAnimalsTypeAdapter.SelectAnimalsType.ALL_ANIMALS.ordinal()) {
                        mSelectedAnimals = AnimalTable.findAllInCurrentFarmExcludingSoldAndDeath();
                    } else if (mSpinnerAnimals.getSelectedItemId() == SelectAnimalsTypeAdapter.SelectAnimalsType.ONLY_FEMALE.ordinal()) {
                        mSelectedAnimals = AnimalTable.getAllAnimalsFromCurrentFarmThatAreFemale();
                    } else if (mSpinnerAnimals.getSelectedItemId() == SelectAnimalsTypeAdapter.SelectAnimalsType.ONLY_MALE.ordinal()) {
                        mSelectedAnimals = AnimalTable.getAllAnimalsFromCurrentFarmThatAreMale();
                    } else if (mSpinnerAnimals.getSelectedItemId() == SelectAnimalsTypeAdapter.SelectAnimalsType.BATCH.ordinal()) {
                        SearchAnimalsBatchActivity.startForResult(CreateVeterinaryDataVaccineActivity.this);
                    }else if (mSpinnerAnimals.getSelectedItemId() == SelectAnimalsTypeAdapter.SelectAnimalsType.ETAPA.ordinal()) {
                        AnimalsEtapaSelectorActivity.startForResult(CreateVeterinaryDataVaccineActivity.this);
                    }

                    // Updated for every choice, including NONE and the picker choices, which both
                    // show 0 at this point.
                    mTvNumSelectedAnimal.setText(String.valueOf(mSelectedAnimals.size()));
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) { }
            });

            mSpinnerAnimals.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Batch and stage pickers are handled in one branch and told apart by which extra the
        // result carries. A cancelled result or one with neither extra resets the spinner to NONE.
        if (requestCode == SearchAnimalsBatchActivity.REQUEST_CODE_SEARCH_ANIMALS_BATCH || requestCode == AnimalsEtapaSelectorActivity.REQUEST_CODE_SEARCH_ANIMALS_ETAPA) {
            if (resultCode == RESULT_OK && data != null && data.hasExtra(SearchAnimalsBatchActivity.EXTRA_SELECTED_ANIMALS)) {
                // The returned list replaces the selection directly, with no lookup against the
                // database.
                mSelectedAnimals = data.getParcelableArrayListExtra(SearchAnimalsBatchActivity.EXTRA_SELECTED_ANIMALS);
                mTvNumSelectedAnimal.setText(String.valueOf(mSelectedAnimals.size()));
                if (!mSelectedAnimals.isEmpty()) {
                    // Set the skip flag before setSelection, so the selection callback it causes
                    // returns early instead of clearing the list.
                    mSpinnerAnimals.setTag(true);
                    mSpinnerAnimals.setAdapter(new SelectAnimalsTypeAdapter(this, true));
                    mSpinnerAnimals.setSelection(SelectAnimalsTypeAdapter.SelectAnimalsType.BATCH.ordinal());

                } else {
                    // An empty result goes back to NONE without the skip flag, so the listener
                    // runs and clears the selection.
                    mSpinnerAnimals.setSelection(SelectAnimalsTypeAdapter.SelectAnimalsType.NONE.ordinal());
                }
            }else if (resultCode == RESULT_OK && data != null && data.hasExtra(AnimalsEtapaSelectorActivity.EXTRA_SELECTED_ANIMALS_ETAPA)) {
                mSelectedAnimals = data.getParcelableArrayListExtra(AnimalsEtapaSelectorActivity.EXTRA_SELECTED_ANIMALS_ETAPA);
                mTvNumSelectedAnimal.setText(String.valueOf(mSelectedAnimals.size()));
                if (!mSelectedAnimals.isEmpty()) {
                    mSpinnerAnimals.setTag(true);
                    // Unlike the batch branch, the adapter is rebuilt with false here before the
                    // stage entry is selected.
                    mSpinnerAnimals.setAdapter(new SelectAnimalsTypeAdapter(this, false));
                    mSpinnerAnimals.setSelection(SelectAnimalsTypeAdapter.SelectAnimalsType.ETAPA.ordinal());

                } else {
                    mSpinnerAnimals.setSelection(SelectAnimalsTypeAdapter.SelectAnimalsType.NONE.ordinal());
                }
            }else {
                mSpinnerAnimals.setSelection(SelectAnimalsTypeAdapter.SelectAnimalsType.NONE.ordinal());
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

// <editor-fold desc="DIALOGS">
    private void chooseDate() {
        // The picker opens on the date already chosen, or today when none is set yet.
        Calendar date = mDatePicked != null ? mDatePicked : Calendar.getInstance();

        DatePickerDialog datePickerDialog = DatePickerDialog.newInstance((view, year, monthOfYear, dayOfMonth) -> {
                    // mDatePicked is assigned before the field text changes, so the text watcher's
                    // checkForm validates the new date.
                    mDatePicked = createCalendarFrom(year, monthOfYear, dayOfMonth);
                    mInputDate.setText(mDateFormatter.format(mDatePicked.getTime()));
                },
                date.get(Calendar.YEAR),
                date.get(Calendar.MONTH),
                date.get(Calendar.DAY_OF_MONTH)
        );

        datePickerDialog.setVersion(DatePickerDialog.Version.VERSION_2);

        datePickerDialog.setTitle(I18nUtils.getTranslatedResource(R.string.TR_FECHA));
        // Fixed ARGB colours for the accent, cancel and OK parts of the picker.
        datePickerDialog.setAccentColor(0xFF4CB767);
        datePickerDialog.setCancelColor(0xFF000000);
        datePickerDialog.setOkColor(0xFFE53935);

        datePickerDialog.show(getFragmentManager(), "FRAGMENT_DATE_PICKER");
    }

    /**
     * The picker gives a zero-based month, the same convention as Calendar.MONTH, so it is set
     * unchanged. Hour, minute and second stay at the current time of day, because the calendar
     * starts as now.
     */
    private Calendar createCalendarFrom(int year, int monthOfYear, int dayOfMonth) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, monthOfYear);
        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        return calendar;
    }

// </editor-fold>

    // <editor-fold desc="FORMS">
    private void initEditTexts() {
        // One shared watcher serves all four fields; only afterTextChanged does any work,
        // re-running checkForm.
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { /* Empty method*/ }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) { /* Empty method*/ }

            @Override
            public void afterTextChanged(Editable s) { checkForm();}
        };

        mInputDate.addTextChangedListener(textWatcher);
        mInputVaccine.addTextChangedListener(textWatcher);
        mInputSickness.addTextChangedListener(textWatcher);
        mInputNotes.addTextChangedListener(textWatcher);

    }

    /**
     * Validation runs only when there is one animal; in massive mode it returns at once and never
     * changes the button state.
     */
    private void checkForm(){
        if(mAnimal == null) return;
        boolean error = false;
        // Only date and vaccine name are required; sickness and notes may stay empty.
        boolean completed = !StringUtils.isEmpty(mInputDate.getText().toString()) &&
                !StringUtils.isEmpty(mInputVaccine.getText().toString());
        Calendar currentDate = Calendar.getInstance();
        Calendar birthDate = Calendar.getInstance();

        birthDate.setTime(mAnimal.getFechaNacimiento());

        // A vaccination dated before the animal's birth is rejected. For example, birth on 10
        // March 2020 and a chosen 9 March 2020 sets the error and disables saving.
        if(mDatePicked.before(birthDate)) {
            mInputDate.setError(I18nUtils.getTranslatedResource(R.string.TR_FECHA_NO_PUEDE_SER_ANTERIOR_A_LA_FECHA_DE_NACIMIENTO));
            error = true;
        } else {
            mInputDate.setError("");
        }
        
        if(completed && !error){
            enableButton();
        }else{
            disableButton();
        }
    }

    /**
     * Both clickable and enabled are set, so the button neither reacts to taps nor looks active.
     */
    private void enableButton(){
        mButtonVaccine.setClickable(true);
        mButtonVaccine.setEnabled(true);
    }

    private void disableButton(){
        mButtonVaccine.setClickable(false);
        mButtonVaccine.setEnabled(false);
    }
    // </editor-fold>

}
