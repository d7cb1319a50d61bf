/*
 * Lets the user record a veterinary treatment for one animal, edit or delete an existing one, or
 * record the same treatment for many animals at once. onCreate runs the init steps in a fixed
 * order: find the views, read the extras, set the date and header, attach the text watchers and
 * buttons, then fill the history table. The form fields and mSelectedDate are read together when
 * saving. A save writes each TratamientoAnimal and then one calendar Evento per treatment day. In
 * bulk mode a spinner fills mSelectedAnimals, either directly from AnimalTable or through a
 * batch-search activity whose result arrives in onActivityResult.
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
import com.zenmeren.controlganadero.model.Evento;
import com.zenmeren.controlganadero.model.EventoTable;
import com.zenmeren.controlganadero.model.TratamientoAnimal;
import com.zenmeren.controlganadero.model.TratamientoAnimalTable;
import com.zenmeren.controlganadero.model.managers.AnimalManager;
import com.zenmeren.controlganadero.utils.DialogUtils;
import com.zenmeren.controlganadero.utils.Feedback;
import com.zenmeren.controlganadero.utils.PermissionManager;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

@CGLayoutResource(resourceId = R.layout.activity_create_veterinary_data_treatment)
@CGToolbarMenuResource(titleTranslation = R.string.TR_NUEVO_TRATAMIENTO, backButton = CGToolbarMenuResource.BackButton.CROSS)
public class CreateVeterinaryDataTreatmentActivity extends CGanaderoToolbarBaseActivity {
    /**
     * Intent extra keys. An animal id alone means create, an animal id plus a treatment id means
     * edit, and the boolean flag means bulk registration with no single animal.
     */
    private final static String ARGS_ANIMAL_ID = "ARGS_ANIMAL_ID";
    private final static String ARGS_TRATAMIENTO_ID = "ARGS_TRATAMIENTO_ID";
    private final static String ARGS_FOR_MASSIVE_SELECTION = "ARGS_FOR_MASSIVE_SELECTION";
    /**
     * Null in bulk mode, or when the animal-id extra finds no row. Many branches below test this
     * to tell single and bulk mode apart.
     */
    private Animal mAnimal;
    /**
     * Target animals in bulk mode. The spinner listener and onActivityResult replace this list,
     * and the treat button requires it to be non-empty.
     */
    private List<Animal> mSelectedAnimals = new ArrayList<>();
    private I18nMaterialEditText mInputDate;
    private CGTableView mTableData;
    private I18nMaterialEditText mInputDiagnosis;
    private I18nMaterialEditText mInputMedicine;
    private I18nMaterialEditText mInputTreatmentDuration;
    private I18nMaterialEditText mInputNotes;
    private I18nTextView mButtonTreat;
    private I18nTextView mButtonRemove;
    /**
     * Start date of the treatment. Both the calendar event dates and the birth-date check read it.
     */
    private Calendar mSelectedDate;
    /**
     * Null while creating. Once set by setTratamientoAnimalData, saving updates this same object
     * and the remove button acts on it.
     */
    private TratamientoAnimal tratamientoActual;
    private ArrayList<TratamientoAnimal> tratamientosAnimal;
    private boolean mForMassiveRegistration;
    /**
     * Its tag holds a Boolean. True means the next onItemSelected call comes from resetting the
     * adapter in code and must be ignored.
     */
    private AppCompatSpinner mSpinnerAnimals;
    private TodaySimpleDateFormat mDateFormatter;
    private I18nTextView mTextAnimalName;
    private I18nTextView mTextAnimalCode;
    private I18nTextView mTvNumSelectedAnimal;
    private I18nTextView mTvNumSelectedAnimalsLabel;

    //--------------------------------------------------------------------------
    // INITIALIZATION AND VIEW STARTERS
    //--------------------------------------------------------------------------
    public static void start(Context from, long animalId) {
        Intent intent = new Intent(from, CreateVeterinaryDataTreatmentActivity.class);
        intent.putExtra(ARGS_ANIMAL_ID, animalId);
        from.startActivity(intent);
    }

    /**
     * Opens the screen in edit mode. onCreate loads the treatment by this id and fills the form
     * from it.
     */
    public static void start(Context from, long animalId, long treatmentId) {
        Intent intent = new Intent(from, CreateVeterinaryDataTreatmentActivity.class);
        intent.putExtra(ARGS_ANIMAL_ID, animalId);
        intent.putExtra(ARGS_TRATAMIENTO_ID, treatmentId);
        from.startActivity(intent);
    }

    /**
     * Passes no animal id, so mAnimal stays null and the screen builds its target list from the
     * spinner.
     */
    public static void startForMassive(Context from) {
        Intent intent = new Intent(from, CreateVeterinaryDataTreatmentActivity.class);
        intent.putExtra(ARGS_FOR_MASSIVE_SELECTION, true);
        from.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters: initArgs needs the views found here, initData reads mAnimal and
        // mForMassiveRegistration set by initArgs, and initDataTable needs mAnimal.
        initComponents();
        initArgs();
        initData();
        initEditTexts();
        initButtons();
        initDataTable();
        // The treatment is loaded again here because initData reset the date field and
        // mSelectedDate to today after initArgs filled them. Because the text watchers are
        // attached by now, the setText calls also run checkForm, which can enable the treat button
        // for an edit. If the extra is absent, Long.MIN_VALUE is looked up, and the edit branch
        // runs only when a row is found.
        TratamientoAnimal tratamiento = TratamientoAnimalTable.getCurrent().findOneWithColumn(TratamientoAnimalTable.getCurrent().columnOid,
                getIntent().getLongExtra(ARGS_TRATAMIENTO_ID, Long.MIN_VALUE));
        if (tratamiento != null) {
            setTratamientoAnimalData(tratamiento);
        }
    }

    private void initDataTable() {
        // Lists the animal's previous treatments, passing 0 as the second argument. Tapping a row
        // loads that treatment into the form, which switches the screen to edit mode for it.
        tratamientosAnimal = TratamientoAnimalTable.getCurrent().findLastTratamientos(mAnimal, 0);
        if (tratamientosAnimal.size() > 0) {
            mTableData.setVisibility(View.VISIBLE);
            mTableData.setData(TratamientoAnimalTable.generateTableAnimalTreatments(tratamientosAnimal, (tratamientoAnimal, position) -> setTratamientoAnimalData(tratamientoAnimal)));
        } else {
            mTableData.setVisibility(View.GONE);
        }
    }

    /**
     * Moves the screen into edit mode: changes the title, copies every stored field into the
     * inputs, remembers the treatment and shows the remove button. The date field shows the day
     * with the full month name, for example "05 March 2024", through TodaySimpleDateFormat.
     */
    public void setTratamientoAnimalData(TratamientoAnimal tratamiento) {
        getSupportActionBar().setTitle(I18nUtils.getTranslatedResource(R.string.TR_EDITAR_TRATAMIENTO));
        mDateFormatter = new TodaySimpleDateFormat("dd MMMM yyyy");
        mSelectedDate = Calendar.getInstance();
        mSelectedDate.setTime(tratamiento.getFecha());
        mInputDate.setText(mDateFormatter.format(tratamiento.getFecha()));
        mInputDiagnosis.setText(tratamiento.getDiagnostico());
        mInputMedicine.setText(tratamiento.getTratamiento());
        // Null-safe conversion, so a treatment with no day count or no notes fills the field
        // through getStringNullSafe.
        mInputTreatmentDuration.setText(String.valueOf(StringUtils.getStringNullSafe(tratamiento.getDiasTratamiento())));
        mInputNotes.setText(String.valueOf(StringUtils.getStringNullSafe(tratamiento.getNotas())));
        this.tratamientoActual = tratamiento; //exists a treatment so its editing
        mButtonRemove.setVisibility(View.VISIBLE);
    }

    //--------------------------------------------------------------------------
    // CALLBACKS
    //--------------------------------------------------------------------------
    public void initComponents() {
        mTextAnimalName = findViewById(R.id.tv_veterinary_treatment_animal_name);
        mTextAnimalCode = findViewById(R.id.tv_veterinary_treatment_animal_code);
        mTvNumSelectedAnimal = findViewById(R.id.tv_veterinary_treatment_num_animals);
        mTvNumSelectedAnimalsLabel = findViewById(R.id.tv_veterinary_treatment_num_animals_label);
        mInputDate = findViewById(R.id.et_veterinary_treatment_date);
        mInputDiagnosis = findViewById(R.id.et_veterinary_treatment_diagnosis_name);
        mInputMedicine = findViewById(R.id.et_veterinary_treatment_medicine);
        mInputTreatmentDuration = findViewById(R.id.et_veterinary_treatment_duration);
        mInputNotes = findViewById(R.id.et_veterinary_treatment_notes);
        mButtonTreat = findViewById(R.id.bt_veterinary_treatment_treat);
        mButtonRemove = findViewById(R.id.bt_veterinary_treatment_remove);
        // The remove button stays hidden until setTratamientoAnimalData marks an existing
        // treatment.
        mButtonRemove.setVisibility(View.GONE);
        tratamientosAnimal = new ArrayList<>();
        mTableData = findViewById(R.id.table_create_veterinary_treatment_data);
        mSpinnerAnimals = findViewById(R.id.spinner_veterinary_data_treatment);
        // The treat button starts disabled, and only checkForm can enable it.
        disableButton();
    }

    private void initData() {
        mDateFormatter = new TodaySimpleDateFormat("dd MMMM yyyy");
        mSelectedDate = Calendar.getInstance();
        // Defaults the treatment date to now. In edit mode the later call in onCreate overwrites
        // it.
        mInputDate.setText(mDateFormatter.format(mSelectedDate.getTime()));
        mInputDate.setOnClickListener(view -> CreateVeterinaryDataTreatmentActivity.this.chooseDate());

        // In single mode a missing animal makes the screen unusable, so a dialog offers only an
        // accept button, which closes the activity.
        if (!mForMassiveRegistration && mAnimal == null) {
            DialogUtils.generateBaseDialog(getContext())
                    .setMessage(I18nUtils.getTranslatedResource(R.string.TR_EL_ANIMAL_NO_EXISTE))
                    .setPositiveButton(I18nUtils.getTranslatedResource(R.string.TR_ACEPTAR), (dialog, which) -> {
                        CreateVeterinaryDataTreatmentActivity.this.finish();
                    }).show();
        } else if (mAnimal != null) {
            mTextAnimalName.setText(mAnimal.getNombre() == null ? "" : mAnimal.getNombre());
            mTextAnimalCode.setText(mAnimal.getCodigo());
        }

        if (mForMassiveRegistration) {
            mTextAnimalCode.setVisibility(View.GONE);
            mTextAnimalName.setVisibility(View.GONE);
            findViewById(R.id.iv_veterinary_treatment_dot).setVisibility(View.GONE);
            mTvNumSelectedAnimalsLabel.setVisibility(View.VISIBLE);
            mTvNumSelectedAnimal.setVisibility(View.VISIBLE);

            // Starts with the suppress flag off, so the user's first choice is handled.
            mSpinnerAnimals.setTag(false);
            mSpinnerAnimals.setAdapter(new SelectAnimalsTypeAdapter(this, false));
            mSpinnerAnimals.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                    // Set in onActivityResult just before the adapter is replaced and BATCH is
                    // selected in code. This skips that one call and clears the flag again.
                    if ((boolean) mSpinnerAnimals.getTag()) {
                        // Make sure not to fire event listener again because we are setting newly the adapter with value selected - SelectAnimalsType.BATCH
                        mSpinnerAnimals.setTag(false);
                        return;
                    }

                    // Each real choice discards the previous selection. For BATCH the list stays
                    // empty until the search activity returns.
                    mSelectedAnimals.clear();
                    // The selected item id is compared with the enum ordinal, so the adapter's
                    // item ids must follow the SelectAnimalsType order.
                    if (mSpinnerAnimals.getSelectedItemId() == SelectAnimalsTypeAdapter.SelectAnimalsType.ALL_ANIMALS.ordinal()) {
                        mSelectedAnimals = AnimalTable.findAllInCurrentFarmExcludingSoldAndDeath();
                    } else if (mSpinnerAnimals.getSelectedItemId() == SelectAnimalsTypeAdapter.SelectAnimalsType.ONLY_FEMALE.ordinal()) {
                        mSelectedAnimals = AnimalTable.getAllAnimalsFromCurrentFarmThatAreFemale();
                    } else if (mSpinnerAnimals.getSelectedItemId() == SelectAnimalsTypeAdapter.SelectAnimalsType.ONLY_MALE.ordinal()) {
                        mSelectedAnimals = AnimalTable.getAllAnimalsFromCurrentFarmThatAreMale();
                    } else if (mSpinnerAnimals.getSelectedItemId() == SelectAnimalsTypeAdapter.SelectAnimalsType.BATCH.ordinal()) {
                        // Launch activity to select animals by batch
                        SearchAnimalsBatchActivity.startForResult(CreateVeterinaryDataTreatmentActivity.this);
                    }
                    // Shows the new count. For BATCH this is 0 until onActivityResult updates it.
                    mTvNumSelectedAnimal.setText(String.valueOf(mSelectedAnimals.size()));
                }

                @Override
                public void onNothingSelected(AdapterView<?> parentView) {
                    // Do nothing
                }
            });
            mSpinnerAnimals.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the batch-search result is handled here, and any other request goes to the base
        // class. A cancelled or empty result leaves mSelectedAnimals as cleared by the listener.
        if (requestCode == SearchAnimalsBatchActivity.REQUEST_CODE_SEARCH_ANIMALS_BATCH) {
            if (resultCode == RESULT_OK && data != null && data.hasExtra(SearchAnimalsBatchActivity.EXTRA_SELECTED_ANIMALS)) {
                this.mSelectedAnimals = data.getParcelableArrayListExtra(SearchAnimalsBatchActivity.EXTRA_SELECTED_ANIMALS);
                mTvNumSelectedAnimal.setText(String.valueOf(mSelectedAnimals.size()));
            }

            // A non-empty selection rebuilds the adapter with its true flag and selects BATCH. An
            // empty one moves the spinner back to NONE.
            if (!mSelectedAnimals.isEmpty()) {
                // Set item BATCH in spinner
                mSpinnerAnimals.setTag(true); // Set a tag to avoid listener to fire when we set the adapter again
                mSpinnerAnimals.setAdapter(new SelectAnimalsTypeAdapter(this, true));
                mSpinnerAnimals.setSelection(SelectAnimalsTypeAdapter.SelectAnimalsType.BATCH.ordinal());
            } else {
                // Set item NONE in spinner
                mSpinnerAnimals.setSelection(SelectAnimalsTypeAdapter.SelectAnimalsType.NONE.ordinal());
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    private void initButtons() {
        // Saving needs the add-or-modify permission first. Bulk mode also needs a spinner choice
        // other than NONE and at least one animal, otherwise a toast asks for a selection.
        mButtonTreat.setOnClickListener(view -> {
            if (!PermissionManager.getInstance().canAddOrModifyData()) {
                showActionNotAllowedDialog();
                return;
            }
            if (mForMassiveRegistration) {
                if (mSpinnerAnimals.getSelectedItemId() != SelectAnimalsTypeAdapter.SelectAnimalsType.NONE.ordinal() && !mSelectedAnimals.isEmpty()) {
                    createTreatmentForAnimalsAndFinish(mSelectedAnimals);
                } else {
                    Toast.makeText(CreateVeterinaryDataTreatmentActivity.this, I18nUtils.getTranslatedResource(R.string.TR_PRIMERO_SELECCIONE_ANIMALES), Toast.LENGTH_SHORT).show();
                }
            } else {
                createTreatmentForOneAnimalAndFinish();
            }
        });
        // Deleting needs both the general modify permission and the separate remove permission for
        // veterinary data. Only after the user confirms the dialog are the treatment and its
        // events removed and the screen closed.
        mButtonRemove.setOnClickListener(view -> {
            if (!PermissionManager.getInstance().canAddOrModifyData()) {
                showActionNotAllowedDialog();
                return;
            }
            if (PermissionManager.getInstance().canRemoveVeterinaryData()) {
                String title = I18nUtils.getTranslatedResource(R.string.TR_ELIMINAR_TRATAMIENTO);
                String message = I18nUtils.getTranslatedResource(R.string.TR_ELIMINAR_TRATAMIENTO_CONFIRMAR);
                DialogUtils.showDialogWithListener(mButtonRemove.getContext(), title, message,
                        (each, which) -> {
                            removeActiveTreatment();
                            finish();
                        });
            } else {
                DialogUtils.showDialog(this, I18nUtils.getTranslatedResource(R.string.TR_NO_TIENES_PERMISO));
            }
        });
    }

    //--------------------------------------------------------------------------
    // FUNCTIONALITY
    //--------------------------------------------------------------------------

    private void createTreatmentForOneAnimalAndFinish() {
        // Reuses the loaded treatment when editing, so the save updates that object instead of
        // adding a second treatment.
        if (tratamientoActual == null) {
            tratamientoActual = new TratamientoAnimal();
        }
        tratamientoActual.setAnimal(mAnimal);
        tratamientoActual.setFecha(mSelectedDate.getTime());
        // The day count is written only when the field has text. An empty field leaves the count
        // the object already had.
        if (!StringUtils.isEmpty(mInputTreatmentDuration.getText().toString())) {
            tratamientoActual.setDiasTratamiento(Integer.parseInt(mInputTreatmentDuration.getText().toString()));
        }
        tratamientoActual.setDiagnostico(mInputDiagnosis.getText().toString());
        tratamientoActual.setNotas(mInputNotes.getText().toString());
        tratamientoActual.setTratamiento(mInputMedicine.getText().toString());

        //en caso de editar, mejor borrar todos los eventos antes por si han cambiado la fecha o número de días
        removeCalendarEvents(tratamientoActual);

        AnimalManager.getInstance().saveTratamientoAnimal(tratamientoActual);
        createOneCalendarEventForEachDay(mAnimal, tratamientoActual);
        Feedback.dataSuccess();
        finish();
    }

    private void createTreatmentForAnimalsAndFinish(List<Animal> selectedAnimals) {
        // Each animal gets its own new TratamientoAnimal, built from the same form values, and its
        // own set of daily events. Nothing is edited in this mode.
        for (Animal iteratedAnimal : selectedAnimals) {
            TratamientoAnimal treatment = new TratamientoAnimal();
            treatment.setAnimal(iteratedAnimal);
            treatment.setFecha(mSelectedDate.getTime());
            if (!StringUtils.isEmpty(mInputTreatmentDuration.getText().toString())) {
                treatment.setDiasTratamiento(Integer.parseInt(mInputTreatmentDuration.getText().toString()));
            }
            treatment.setDiagnostico(mInputDiagnosis.getText().toString());
            treatment.setNotas(mInputNotes.getText().toString());
            treatment.setTratamiento(mInputMedicine.getText().toString());
            AnimalManager.getInstance().saveTratamientoAnimal(treatment);
            createOneCalendarEventForEachDay(iteratedAnimal, treatment);
        }
        Feedback.dataSuccess();
        finish();
    }

    /**
     * Accepts null and then does nothing, which is the case for a treatment that is being created.
     */
    private void removeCalendarEvents(TratamientoAnimal tratamiento) {
        if (tratamiento != null) {
            for (Evento evento : tratamiento.getEventos()) {
                evento.delete();
            }
        }
    }

    private void createOneCalendarEventForEachDay(Animal animal, TratamientoAnimal treatment) {
        //si no dan número de días ponemos 1
        int numberOfDay = 1;
        try {
            numberOfDay = Integer.parseInt(mInputTreatmentDuration.getText().toString());
        } catch (Exception e) {
            //ignored
        }
        Calendar aux = Calendar.getInstance();
        aux.setTime(mSelectedDate.getTime());
        // Each day is set by day of year from the start day, and Calendar's default lenient mode
        // rolls overflow into the next year. Example in a non-leap year: a start on Dec 30 (day
        // 364) with 3 days gives days 364, 365 and 366, which are Dec 30, Dec 31 and Jan 1 of the
        // next year.
        int initialDay = aux.get(Calendar.DAY_OF_YEAR);
        for (int i = 0; i < numberOfDay; i++) {
            // aux is reset to the start date on each pass, so the year and time of day come from
            // the start date before the day of year is set. Without this, a previous pass that
            // rolled into the next year would shift later days.
            aux.setTime(mSelectedDate.getTime());
            aux.set(Calendar.DAY_OF_YEAR, initialDay + i);
            createAppCalendarEvent(animal, aux.getTime(), treatment);
        }
    }

    /**
     * The event title fills the placeholder with the diagnosis. The note is the translated
     * medicine label, the medicine, a blank line, then the notes, all read from the current
     * inputs.
     */
    private void createAppCalendarEvent(Animal anim, Date date, TratamientoAnimal treatment) {
        Evento eventCG = EventoTable.createEventWithDefaultData();
        eventCG.setNombre(String.format(I18nUtils.getTranslatedResource(R.string.TR_TRATAMIENTO_PLACEHOLDER), mInputDiagnosis.getText().toString()));
        eventCG.setFecha(date);
        eventCG.setTratamientoAnimal(treatment);
        String note = I18nUtils.getTranslatedResource(R.string.TR_MEDICAMENTO) + ": " + mInputMedicine.getText().toString() + "\n\n";
        eventCG.setNota(note + mInputNotes.getText().toString());
        // The animal id is set only for a non-null animal. The treatment link is set either way.
        if (anim != null) {
            eventCG.setAnimalId(anim.getOid());
        }
        // linkIfExists is called before save.
        eventCG.linkIfExists();
        eventCG.save();
    }

    private void removeActiveTreatment() {
        //se borran todos los eventos que reflejan los días que se necesitaron para el tratamiento
        removeCalendarEvents(tratamientoActual);
        AnimalManager.getInstance().removeTratamientoAnimal(tratamientoActual);
        Toast.makeText(this.baseApplication, I18nUtils.getTranslatedResource(R.string.TR_TRATAMIENTO_ELIMINADO_CORRECTAMENTE), Toast.LENGTH_SHORT).show();
    }

    private void chooseDate() {
        // Opens the picker on the current treatment date, or on today if none is set.
        Calendar initDate = mSelectedDate;
        if (initDate == null) {
            initDate = Calendar.getInstance();
        }
        DatePickerDialog dialog = DatePickerDialog.newInstance((view, year, monthOfYear, dayOfMonth) -> {
            // Replaces mSelectedDate with a new Calendar. The setText on the date field then runs
            // checkForm through the text watcher, which repeats the birth-date check.
            CreateVeterinaryDataTreatmentActivity.this.mSelectedDate = CreateVeterinaryDataTreatmentActivity.this.createCalendarFrom(year, monthOfYear, dayOfMonth);
            mInputDate.setText(mDateFormatter.format(mSelectedDate.getTime()));
        }, initDate.get(Calendar.YEAR), initDate.get(Calendar.MONTH), initDate.get(Calendar.DAY_OF_MONTH));
        dialog.setVersion(DatePickerDialog.Version.VERSION_2);
        dialog.setTitle(I18nUtils.getTranslatedResource(R.string.TR_FECHA));
        dialog.setAccentColor(0xFF4CB767);
        dialog.setCancelColor(0xFF000000);//BLACK
        dialog.setOkColor(0xFFE53935);
        dialog.show(getFragmentManager(), "FRAGMENT_DATE_PICKER");
    }

    /**
     * monthOfYear is zero-based, as Calendar.MONTH expects. The hour, minute and second stay at
     * the current clock time because only the date fields are set.
     */
    private Calendar createCalendarFrom(int year, int monthOfYear, int dayOfMonth) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, monthOfYear);
        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        return calendar;
    }

    private void initArgs() {
        mForMassiveRegistration = getIntent().getBooleanExtra(ARGS_FOR_MASSIVE_SELECTION, false);
        // A missing animal-id extra looks up Long.MIN_VALUE. If no row matches, mAnimal stays
        // null, which initData treats as an error unless bulk mode is on.
        mAnimal = AnimalTable.getCurrent().findOneWithColumn(AnimalTable.getCurrent().columnOid, getIntent().getLongExtra(ARGS_ANIMAL_ID, Long.MIN_VALUE));
        // Fills the form early. The text watchers are not attached yet, so this does not run
        // checkForm, and onCreate repeats the load later.
        TratamientoAnimal tratamiento = TratamientoAnimalTable.getCurrent().findOneWithColumn(TratamientoAnimalTable.getCurrent().columnOid, getIntent().getLongExtra(ARGS_TRATAMIENTO_ID, Long.MIN_VALUE));
        if (tratamiento != null) {
            setTratamientoAnimalData(tratamiento);
        }
    }

    //--------------------------------------------------------------------------
    // UX
    //--------------------------------------------------------------------------

    //region UX METHODS
    private void initEditTexts() {
        // One watcher is shared by all five inputs, so any edit re-checks the whole form.
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Do nothing
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Do nothing
            }

            @Override
            public void afterTextChanged(Editable s) {
                checkForm();
            }
        };

        mInputDate.addTextChangedListener(textWatcher);
        mInputDiagnosis.addTextChangedListener(textWatcher);
        mInputMedicine.addTextChangedListener(textWatcher);
        mInputTreatmentDuration.addTextChangedListener(textWatcher);
        mInputNotes.addTextChangedListener(textWatcher);
    }

    private void checkForm() {
        // With no single animal and no bulk selection, the method returns without touching the
        // button, so it keeps its current state.
        if (mAnimal == null && (mSelectedAnimals == null || mSelectedAnimals.isEmpty())) {
            // Don't do anything, we do not have a animal associated
            return;
        }

        boolean valid = true;

        //fecha
        if (StringUtils.isEmpty(mInputDate.getText().toString())) {
            valid = false;
        }
        //diagnóstico
        if (StringUtils.isEmpty(mInputDiagnosis.getText().toString())) {
            valid = false;
        }

        //medicamento
        if (StringUtils.isEmpty(mInputMedicine.getText().toString())) {
            valid = false;
        }

        //días
        if (mInputTreatmentDuration.getText().toString().length() > 6) {
            valid = false;
        }
        try {
            if (Integer.parseInt(mInputTreatmentDuration.getText().toString()) <= 0) {
                valid = false;
            }
        } catch (Exception e) {
            valid = false;
        }

        //fecha posterior a su nacimiento
        Calendar today = Calendar.getInstance();
        Calendar temp = Calendar.getInstance();
        // fechaNac is the same object as temp. The birth-date check runs only when there is a
        // single animal, so in bulk mode the error is always cleared.
        Calendar fechaNac = temp;
        if (mAnimal != null) fechaNac.setTime(mAnimal.getFechaNacimiento());
        if (mAnimal != null && mSelectedDate.before(fechaNac)) {
            mInputDate.setError(I18nUtils.getTranslatedResource(R.string.TR_FECHA_NO_PUEDE_SER_ANTERIOR_A_LA_FECHA_DE_NACIMIENTO));
            valid = false;
        } else {
            mInputDate.setError("");
        }

        if (valid) {
            enableButton();
        } else {
            disableButton();
        }
    }


    /**
     * Sets both clickable and enabled, so the button looks active and also accepts clicks.
     * disableButton reverses both.
     */
    private void enableButton() {
        mButtonTreat.setClickable(true);
        mButtonTreat.setEnabled(true);
    }

    private void disableButton() {
        mButtonTreat.setClickable(false);
        mButtonTreat.setEnabled(false);
    }
    //endregion
}
