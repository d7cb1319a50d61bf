/*
 * Screen to record, edit or delete a veterinary treatment, either for one animal or for a group of
 * animals picked through a spinner. The static start methods pass an animal oid, a treatment oid
 * or a group flag as intent extras. onCreate reads these, fills the form, and lists the animal's
 * earlier treatments in a table whose rows load a treatment back into the form for editing. A
 * shared TextWatcher runs checkForm on each edit, and the save button is enabled only when that
 * validation passes. Saving stores each treatment through AnimalManager and creates one calendar
 * Evento per treatment day from mSelectedDate, which is the state shared by validation, saving and
 * event creation.
 */
package com.zenmeren.controlganadero.legacy.animal.animalDetails.veterinaryData;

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
import com.zenmeren.controlganadero.legacy.model.Evento;
import com.zenmeren.controlganadero.legacy.model.EventoTable;
import com.zenmeren.controlganadero.legacy.model.TratamientoAnimal;
import com.zenmeren.controlganadero.legacy.model.TratamientoAnimalTable;
import com.zenmeren.controlganadero.legacy.model.managers.AnimalManager;
import com.zenmeren.controlganadero.legacy.utils.DialogUtils;
import com.zenmeren.controlganadero.legacy.utils.Feedback;
import com.zenmeren.controlganadero.legacy.utils.PermissionManager;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

@CGLayoutResource(resourceId = R.layout.activity_create_veterinary_data_treatment)
@CGToolbarMenuResource(backButton = CGToolbarMenuResource.BackButton.CROSS, titleTranslation = R.string.TR_NUEVO_TRATAMIENTO)
public class CreateVeterinaryDataTreatmentActivity extends CGanaderoToolbarBaseActivity {

    /**
     * Intent extra keys: the first switches the screen to group mode, and the other two carry the
     * oids of the animal and of a treatment to edit.
     */
    private static final String ARGS_FOR_MASSIVE_SELECTION = "ARGS_FOR_MASSIVE_SELECTION";
    private static final String ARGS_ANIMAL_ID = "ARGS_ANIMAL_ID";
    private static final String ARGS_TRATAMIENTO_ID = "ARGS_TRATAMIENTO_ID";


    /**
     * Animal loaded from ARGS_ANIMAL_ID. When the lookup finds nothing in single mode, initData
     * shows a dialog that closes the screen.
     */
    private Animal mAnimal;
    /**
     * Animals that receive the treatment in group mode. Each spinner choice or batch result
     * replaces the list rather than adding to it.
     */
    private List<Animal> mSelectedAnimals = new ArrayList<>();


    private I18nTextView mTextAnimalName;
    private I18nTextView mTextAnimalCode;
    private I18nMaterialEditText mInputDate;
    private I18nMaterialEditText mInputDiagnosis;
    private I18nMaterialEditText mInputMedicine;
    private I18nMaterialEditText mInputTreatmentDuration;
    private I18nMaterialEditText mInputNotes;
    private I18nTextView mButtonTreat;
    private I18nTextView mButtonRemove;
    private ArrayList<TratamientoAnimal> tratamientosAnimal;
    private CGTableView mTableData;
    private TodaySimpleDateFormat mDateFormatter;
    /**
     * Treatment date and first day of its calendar events. It starts as now, is replaced by the
     * picker or by an edited treatment's date, and keeps the time-of-day fields of the moment it
     * was created.
     */
    private Calendar mSelectedDate;

    private AppCompatSpinner mSpinnerAnimals;
    private I18nTextView mTvNumSelectedAnimal, mTvNumSelectedAnimalsLabel;

    private boolean mForMassiveRegistration;

    /**
     * Treatment being edited, or null for a new one; when null, saving creates a fresh
     * TratamientoAnimal.
     */
    private TratamientoAnimal tratamientoActual;

    /**
     * Opens an empty form for a new treatment of the animal with this oid.
     */
    public static void start(Context context, long animalId) {
        Intent mIntent = new Intent(context, CreateVeterinaryDataTreatmentActivity.class);
        mIntent.putExtra(ARGS_ANIMAL_ID, animalId);

        context.startActivity(mIntent);
    }


    /**
     * Opens the form pre-filled with an existing treatment, which also shows the remove button.
     */
    public static void start(Context context, long animalId, long tratamientoId) {
        Intent mIntent = new Intent(context, CreateVeterinaryDataTreatmentActivity.class);
        mIntent.putExtra(ARGS_ANIMAL_ID, animalId);
        mIntent.putExtra(ARGS_TRATAMIENTO_ID, tratamientoId);

        context.startActivity(mIntent);
    }

    /**
     * Opens group mode; no animal id is put, so initArgs looks the animal up with the
     * Long.MIN_VALUE default.
     */
    public static void startForMassive(Context context) {
        Intent mIntent = new Intent(context, CreateVeterinaryDataTreatmentActivity.class);
        mIntent.putExtra(ARGS_FOR_MASSIVE_SELECTION, true);
        context.startActivity(mIntent);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Views must be bound before initArgs can fill them, and initArgs must run before
        // initData, which reads mForMassiveRegistration and mAnimal.
        initComponents();
        initArgs();
        initData();
        initEditTexts();
        initButtons();
        initDataTable();

        // initData has reset the date field and mSelectedDate to today after initArgs filled them,
        // so the treatment is loaded again here. Because this runs after initEditTexts, the field
        // changes also fire checkForm and can enable the save button.
        TratamientoAnimal tratamientoAnimal = TratamientoAnimalTable.getCurrent().findOneWithColumn(TratamientoAnimalTable.getCurrent().columnOid, getIntent().getLongExtra(ARGS_TRATAMIENTO_ID, Long.MIN_VALUE));
        if (tratamientoAnimal != null) {
            setTratamientoAnimalData(tratamientoAnimal);
        }
    }

    /**
     * Shows the animal's earlier treatments and hides the table when there are none. Clicking a
     * row calls setTratamientoAnimalData, which turns the form into an edit of that treatment.
     */
    private void initDataTable() {
        tratamientosAnimal = TratamientoAnimalTable.getCurrent().findLastTratamientos(mAnimal, 0);

        if (tratamientosAnimal.size() > 0) {
            mTableData.setVisibility(View.VISIBLE);
            mTableData.setData(TratamientoAnimalTable.generateTableAnimalTreatments(tratamientosAnimal,
                    (tratamientoAnimal, idElemento) -> setTratamientoAnimalData(tratamientoAnimal)));
        } else {
            mTableData.setVisibility(View.GONE);
        }
    }

    /**
     * Switches the form to edit mode by setting the title, every field, mSelectedDate and
     * tratamientoActual, then reveals the remove button. A null duration or null notes value goes
     * through getStringNullSafe before being shown.
     */
    public void setTratamientoAnimalData(TratamientoAnimal tratamientoAnimal) {
        getSupportActionBar().setTitle(I18nUtils.getTranslatedResource(R.string.TR_EDITAR_TRATAMIENTO));
        mDateFormatter = new TodaySimpleDateFormat("dd MMMM yyyy");
        mInputDate.setText(mDateFormatter.format(tratamientoAnimal.getFecha()));
        // Keep the selected date in sync with the date shown for the edited treatment
        mSelectedDate = Calendar.getInstance();
        mSelectedDate.setTime(tratamientoAnimal.getFecha());
        mInputDiagnosis.setText(tratamientoAnimal.getDiagnostico());
        mInputMedicine.setText(tratamientoAnimal.getTratamiento());
        mInputTreatmentDuration.setText(String.valueOf(StringUtils.getStringNullSafe(tratamientoAnimal.getDiasTratamiento())));
        mInputNotes.setText(String.valueOf(StringUtils.getStringNullSafe(tratamientoAnimal.getNotas())));
        tratamientoActual = tratamientoAnimal;
        mButtonRemove.setVisibility(View.VISIBLE);
    }

    /**
     * Saves the edited or new treatment for mAnimal and closes the screen. The duration is set
     * only when its field is non-empty; otherwise an edited treatment keeps its stored value.
     */
    private void createTreatmentForOneAnimalAndFinish() {
        if (tratamientoActual == null) {
            tratamientoActual = new TratamientoAnimal();
        }
        tratamientoActual.setAnimal(mAnimal);
        tratamientoActual.setFecha(mSelectedDate.getTime());
        if (!StringUtils.isEmpty(mInputTreatmentDuration.getText().toString())) {
            tratamientoActual.setDiasTratamiento(Integer.parseInt(mInputTreatmentDuration.getText().toString()));
        }
        tratamientoActual.setDiagnostico(mInputDiagnosis.getText().toString());
        tratamientoActual.setNotas(mInputNotes.getText().toString());
        tratamientoActual.setTratamiento(mInputMedicine.getText().toString());

        // Events already linked to the treatment are deleted before it is saved, and one new
        // event per treatment day is created after saving.
        removeCalendarEvents(tratamientoActual);


        AnimalManager.getInstance().saveTratamientoAnimal(tratamientoActual);
        createOneCalendarEventForEachDay(mAnimal, tratamientoActual);
        Feedback.dataSuccess();
        finish();
    }

    /**
     * Each selected animal gets its own new TratamientoAnimal with the same form values and its
     * own set of day events. Feedback and finish run once, after the loop.
     */
    private void createTreatmentForAnimalsAndFinish(List<Animal> selectedAnimals) {
        for (Animal animal : selectedAnimals) {
            TratamientoAnimal tratamientoAnimal = new TratamientoAnimal();

            tratamientoAnimal.setAnimal(animal);
            tratamientoAnimal.setFecha(mSelectedDate.getTime());
            if (!StringUtils.isEmpty(mInputTreatmentDuration.getText().toString())) {
                tratamientoAnimal.setDiasTratamiento(Integer.parseInt(mInputTreatmentDuration.getText().toString()));
            }
            tratamientoAnimal.setDiagnostico(mInputDiagnosis.getText().toString());
            tratamientoAnimal.setNotas(mInputNotes.getText().toString());
            tratamientoAnimal.setTratamiento(mInputMedicine.getText().toString());

            AnimalManager.getInstance().saveTratamientoAnimal(tratamientoAnimal);
            createOneCalendarEventForEachDay(animal, tratamientoAnimal);
        }

        Feedback.dataSuccess();
        finish();
    }

    /**
     * Deletes every Evento the treatment returns from getEventos; a null treatment does nothing.
     */
    private void removeCalendarEvents(TratamientoAnimal tratamientoAnimal) {
        if(tratamientoAnimal != null){
            for(Evento evento : tratamientoAnimal.getEventos()){
                evento.delete();
            }
        }
    }

    /**
     * Creates one event per treatment day starting at mSelectedDate. If the duration field does
     * not parse, the default of 1 gives a single event.
     */
    private void createOneCalendarEventForEachDay(Animal animal, TratamientoAnimal tratamientoAnimal) {
        int diasTratamiento = 1;
        try {
            diasTratamiento = Integer.parseInt(mInputTreatmentDuration.getText().toString());
        } catch (Exception e) {

        }
        Calendar calendarForEachDay = Calendar.getInstance();
        calendarForEachDay.setTime(mSelectedDate.getTime());
        int dayOfYearCalendar = calendarForEachDay.get(Calendar.DAY_OF_YEAR);
        for (int i = 0; i < diasTratamiento; i++) {

            // Resetting to the base date on each pass means each day is computed from the start
            // date rather than from the previous day.
            calendarForEachDay.setTime(mSelectedDate.getTime());
            // The default Calendar is lenient, so a day past the year's end rolls into the next
            // year. For example, a start of 30 December in a 365-day year is day 364; with 3 days
            // this gives 364, 365 and 366, which is 30 December, 31 December and 1 January.
            calendarForEachDay.set(Calendar.DAY_OF_YEAR, dayOfYearCalendar + i);
            createAppCalendarEvent(animal, calendarForEachDay.getTime(), tratamientoAnimal);
        }
    }

    /**
     * Builds one event: its name is the translated placeholder filled with the diagnosis, and its
     * note is the medicine label and name, a blank line, then the notes. The animal id is set only
     * for a non-null animal, and linkIfExists runs before save.
     */
    private void createAppCalendarEvent(Animal animal, Date date, TratamientoAnimal tratamientoAnimal) {
        Evento mEvent = EventoTable.createEventWithDefaultData();
        mEvent.setNombre(String.format(I18nUtils.getTranslatedResource(R.string.TR_TRATAMIENTO_PLACEHOLDER), mInputDiagnosis.getText().toString()));
        mEvent.setFecha(date);
        mEvent.setTratamientoAnimal(tratamientoAnimal);
        String nota = I18nUtils.getTranslatedResource(R.string.TR_MEDICAMENTO) + ": " + mInputMedicine.getText().toString() + "\n\n";
        nota += mInputNotes.getText().toString();
        mEvent.setNota(nota);
        if (animal != null) {
            mEvent.setAnimalId(animal.getOid());
        }
        mEvent.linkIfExists();
        mEvent.save();
    }

    private void initButtons() {
        mButtonTreat.setOnClickListener((event) -> {
            // Permission is checked on every click before anything is saved.
            if (!PermissionManager.getInstance().canAddOrModifyData()) {
                showActionNotAllowedDialog();
                return;
            }
            if (mForMassiveRegistration) {
                // Group mode needs a spinner choice other than NONE and a non-empty list.
                // Otherwise a toast is shown and the screen stays open.
                if (mSpinnerAnimals.getSelectedItemId() == SelectAnimalsTypeAdapter.SelectAnimalsType.NONE.ordinal() ||
                        mSelectedAnimals.isEmpty()) {
                    Toast.makeText(this, I18nUtils.getTranslatedResource(R.string.TR_PRIMERO_SELECCIONE_ANIMALES), Toast.LENGTH_SHORT).show();
                } else {
                    createTreatmentForAnimalsAndFinish(mSelectedAnimals);
                }
            } else {
                createTreatmentForOneAnimalAndFinish();
            }
        });

        // Removal needs both the add-or-modify permission and the remove-veterinary-data
        // permission, plus confirmation in a dialog.
        mButtonRemove.setOnClickListener((event) -> {
            if (!PermissionManager.getInstance().canAddOrModifyData()) {
                showActionNotAllowedDialog();
                return;
            } else if (PermissionManager.getInstance().canRemoveVeterinaryData()) {
                DialogUtils.showDialogWithListener(mButtonRemove.getContext(),
                        I18nUtils.getTranslatedResource(R.string.TR_ELIMINAR_TRATAMIENTO),
                        I18nUtils.getTranslatedResource(R.string.TR_ELIMINAR_TRATAMIENTO_CONFIRMAR), (dialog, which) -> {
                            // Runs only after the user confirms; the treatment is deleted and then
                            // the screen closes.
                            removeActiveTreatment();
                            finish();
                        });
            } else {
                DialogUtils.showDialog(this, I18nUtils.getTranslatedResource(R.string.TR_NO_TIENES_PERMISO));
            }

        });
    }


    /**
     * Linked events are deleted before the treatment itself is removed. This is reached only
     * through the remove button, which becomes visible only after setTratamientoAnimalData has set
     * tratamientoActual.
     */
    private void removeActiveTreatment() {
        removeCalendarEvents(tratamientoActual);
        AnimalManager.getInstance().removeTratamientoAnimal(tratamientoActual);
        Toast.makeText(baseApplication, I18nUtils.getTranslatedResource(R.string.TR_TRATAMIENTO_ELIMINADO_CORRECTAMENTE), Toast.LENGTH_SHORT).show();
    }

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
        // The remove button stays hidden and the save button disabled until a treatment is loaded
        // or the form passes checkForm.
        mButtonRemove.setVisibility(View.GONE);
        tratamientosAnimal = new ArrayList<TratamientoAnimal>();
        mTableData = findViewById(R.id.table_create_veterinary_treatment_data);
        mSpinnerAnimals = findViewById(R.id.spinner_veterinary_data_treatment);
        disableButton();
    }

    private void initData() {

        // The date field starts at today, and tapping it opens the date picker.
        mDateFormatter = new TodaySimpleDateFormat("dd MMMM yyyy");
        mSelectedDate = Calendar.getInstance();
        mInputDate.setText(mDateFormatter.format(mSelectedDate.getTime()));
        mInputDate.setOnClickListener((v) -> {
            chooseDate();
        });

        // Single mode with no animal found shows a dialog whose accept button closes the screen.
        if (!mForMassiveRegistration && mAnimal == null) {
            DialogUtils.generateBaseDialog(getContext())
                    .setMessage(I18nUtils.getTranslatedResource(R.string.TR_EL_ANIMAL_NO_EXISTE))
                    .setPositiveButton(I18nUtils.getTranslatedResource(R.string.TR_ACEPTAR), (dialogInterface, i) -> {
                        finish();
                    })
                    .show();
        } else if (mAnimal != null) {
            mTextAnimalName.setText((mAnimal.getNombre() == null) ? "" : mAnimal.getNombre());
            mTextAnimalCode.setText(mAnimal.getPrimaryCode());
        }

        // Group mode hides the single-animal header and shows the selected-animal count and the
        // spinner.
        if (mForMassiveRegistration) {
            mTextAnimalCode.setVisibility(View.GONE);
            mTextAnimalName.setVisibility(View.GONE);
            findViewById(R.id.iv_veterinary_treatment_dot).setVisibility(View.GONE);
            mTvNumSelectedAnimalsLabel.setVisibility(View.VISIBLE);
            mTvNumSelectedAnimal.setVisibility(View.VISIBLE);

            // The tag must start as a Boolean because the listener casts it to boolean, and a null
            // tag would fail unboxing.
            mSpinnerAnimals.setTag(false);
            mSpinnerAnimals.setAdapter(new SelectAnimalsTypeAdapter(this, false));
            mSpinnerAnimals.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long id) {
                    // A true tag marks a selection made programmatically after a batch result
                    if ((boolean) mSpinnerAnimals.getTag()) {
                        // Resetting the tag skips only this one programmatic callback. Returning
                        // keeps the batch list from onActivityResult instead of clearing it and
                        // reopening the batch search.
                        mSpinnerAnimals.setTag(false);
                        return;
                    }

                    // The list is cleared before each choice. NONE leaves it empty, and BATCH
                    // leaves it empty with a count of 0 until the search result arrives.
                    mSelectedAnimals.clear();

                    if (mSpinnerAnimals.getSelectedItemId() == SelectAnimalsTypeAdapter.SelectAnimalsType.ALL_ANIMALS.ordinal()) {
                        mSelectedAnimals = AnimalTable.findAllInCurrentFarmExcludingSoldAndDeath();
                    } else if (mSpinnerAnimals.getSelectedItemId() == SelectAnimalsTypeAdapter.SelectAnimalsType.ONLY_FEMALE.ordinal()) {
                        mSelectedAnimals = AnimalTable.getAllAnimalsFromCurrentFarmThatAreFemale();
                    } else if (mSpinnerAnimals.getSelectedItemId() == SelectAnimalsTypeAdapter.SelectAnimalsType.ONLY_MALE.ordinal()) {
                        mSelectedAnimals = AnimalTable.getAllAnimalsFromCurrentFarmThatAreMale();
                    } else if (mSpinnerAnimals.getSelectedItemId() == SelectAnimalsTypeAdapter.SelectAnimalsType.BATCH.ordinal()) {
                        // The chosen animals come back through onActivityResult.
                        SearchAnimalsBatchActivity.startForResult(CreateVeterinaryDataTreatmentActivity.this);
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
     * Receives the batch search result; all other request codes go to the base class.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == SearchAnimalsBatchActivity.REQUEST_CODE_SEARCH_ANIMALS_BATCH) {
            // A cancelled search, or a result without the extra, leaves the list as the spinner
            // left it, which is empty.
            if (resultCode == RESULT_OK && data != null && data.hasExtra(SearchAnimalsBatchActivity.EXTRA_SELECTED_ANIMALS)) {
                mSelectedAnimals = data.getParcelableArrayListExtra(SearchAnimalsBatchActivity.EXTRA_SELECTED_ANIMALS);
                mTvNumSelectedAnimal.setText(String.valueOf(mSelectedAnimals.size()));
            }
            // For a non-empty list, the adapter is rebuilt with the true flag and BATCH is
            // selected with the tag set, so the listener skips that callback. For an empty list,
            // the spinner goes back to NONE, whose callback clears the list again and shows 0.
            if (!mSelectedAnimals.isEmpty()) {
                mSpinnerAnimals.setTag(true);
                mSpinnerAnimals.setAdapter(new SelectAnimalsTypeAdapter(this, true));
                mSpinnerAnimals.setSelection(SelectAnimalsTypeAdapter.SelectAnimalsType.BATCH.ordinal());
            } else {
                mSpinnerAnimals.setSelection(SelectAnimalsTypeAdapter.SelectAnimalsType.NONE.ordinal());
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * The picker opens at mSelectedDate, or at now if that is null. The chosen date replaces
     * mSelectedDate and the field text, and the text change runs checkForm through the watcher.
     */
    private void chooseDate() {

        Calendar calendar = mSelectedDate;

        if (calendar == null) {
            calendar = Calendar.getInstance();
        }

        DatePickerDialog datePickerDialog = DatePickerDialog.newInstance((view, year, monthOfYear, dayOfMonth) -> {
            // The picker was opened with Calendar.MONTH values, so its month index is passed
            // straight back into Calendar.MONTH.
            mSelectedDate = createCalendarFrom(year, monthOfYear, dayOfMonth);
            mInputDate.setText(mDateFormatter.format(mSelectedDate.getTime()));
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.setVersion(DatePickerDialog.Version.VERSION_2);
        datePickerDialog.setTitle(I18nUtils.getTranslatedResource(R.string.TR_FECHA));
        datePickerDialog.setAccentColor(0xFF4CB767);
        datePickerDialog.setCancelColor(0xFF000000);
        datePickerDialog.setOkColor(0xFFE53935);
        datePickerDialog.show(getFragmentManager(), "FRAGMENT_DATE_PICKER");
    }

    /**
     * Starts from now and replaces only year, month and day, so hour, minute and second keep the
     * values of the moment the date was picked.
     */
    private Calendar createCalendarFrom(int year, int monthOfYear, int dayOfMonth) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, monthOfYear);
        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        return calendar;
    }

    private void initArgs() {
        // The flag defaults to false, so only startForMassive enables group mode.
        mForMassiveRegistration = getIntent().getBooleanExtra(ARGS_FOR_MASSIVE_SELECTION, false);
        mAnimal = AnimalTable.getCurrent().findOneWithColumn(AnimalTable.getCurrent().columnOid, getIntent().getLongExtra(ARGS_ANIMAL_ID, Long.MIN_VALUE));
        // If a treatment exists for the given oid, its data fills the form before initData runs.
        TratamientoAnimal tratamientoAnimal = TratamientoAnimalTable.getCurrent().findOneWithColumn(TratamientoAnimalTable.getCurrent().columnOid, getIntent().getLongExtra(ARGS_TRATAMIENTO_ID, Long.MIN_VALUE));
        if (tratamientoAnimal != null) {
            setTratamientoAnimalData(tratamientoAnimal);
        }
    }

    private void initEditTexts() {

        // One watcher is shared by the five fields, so any edit re-runs the whole validation.
        TextWatcher textWatcher = new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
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
        // With no animal and no selection, the button keeps its current state, which starts as
        // disabled.
        if (mAnimal == null && (mSelectedAnimals == null || mSelectedAnimals.isEmpty())) {
            return;
        }
        boolean active = true;

        // Date, diagnosis and medicine are required; notes are optional.
        if (StringUtils.isEmpty(mInputDate.getText().toString())
                || StringUtils.isEmpty(mInputDiagnosis.getText().toString())
                || StringUtils.isEmpty(mInputMedicine.getText().toString())) {
            active = false;
        }

        // More than six characters disables saving, which caps the duration at 999999 days and
        // keeps the parse below within int range.
        if (mInputTreatmentDuration.getText().toString().length() > 6) {
            active = false;
        }
        // An empty or non-numeric duration fails the parse and disables saving, so a duration is
        // required. For example, "0" disables the button and "7" passes.
        try {
            int diasTratamiento = Integer.parseInt(mInputTreatmentDuration.getText().toString());
            if (diasTratamiento <= 0) {
                active = false;
            }
        } catch (Exception e) {
            active = false;
        }

        Calendar currentDateCalendar = Calendar.getInstance();
        Calendar animalCalendarDate = Calendar.getInstance();
        // Without an animal, animalCalendarDate stays at now, but it is compared only when mAnimal
        // is present.
        if (mAnimal != null) {
            animalCalendarDate.setTime(mAnimal.getFechaNacimiento());
        }


        // A treatment date earlier than the animal's birth date puts an error on the date field
        // and blocks saving.
        if (mAnimal != null && mSelectedDate.before(animalCalendarDate)) {
            mInputDate.setError(I18nUtils.getTranslatedResource(R.string.TR_FECHA_NO_PUEDE_SER_ANTERIOR_A_LA_FECHA_DE_NACIMIENTO));
            active = false;
        } else {
            mInputDate.setError("");

        }

        // The button reflects only the last check, so a field that becomes invalid disables it
        // again.
        if (active) {
            enableButton();
        } else {
            disableButton();
        }
    }

    private void enableButton() {
        // Both clickable and enabled are set, so the button neither reacts to taps nor looks
        // active.
        mButtonTreat.setClickable(true);
        mButtonTreat.setEnabled(true);
    }

    private void disableButton() {
        mButtonTreat.setClickable(false);
        mButtonTreat.setEnabled(false);
    }


}
