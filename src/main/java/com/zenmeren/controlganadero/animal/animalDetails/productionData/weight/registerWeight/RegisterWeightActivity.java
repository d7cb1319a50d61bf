/*
 * Screen for recording a new animal weight or editing an existing one, opened for a result by one
 * of the two start methods. onCreate binds the views, seeds the date with the current time, fills
 * the diet spinner and wires the save button. Only after that does it load the animal and the
 * optional weight from the intent extras, so loaded values overwrite those defaults. The chosen
 * date lives in mSelectedDate, which the picker, the validation and the record building all share.
 * Saving checks permission, validates, writes the PesoAnimal through AnimalManager, starts a sync
 * and returns the record's oid under ARGS_WEIGHT_ID.
 */
package com.zenmeren.controlganadero.animal.animalDetails.productionData.weight.registerWeight;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.controlganadero.R;
import com.zenmeren.controlganadero.bases.CGLayoutResource;
import com.zenmeren.controlganadero.bases.CGToolbarMenuResource;
import com.zenmeren.controlganadero.bases.CGanaderoToolbarBaseActivity;
import com.zenmeren.controlganadero.custom.I18nMaterialEditText;
import com.zenmeren.controlganadero.model.Animal;
import com.zenmeren.controlganadero.model.AnimalTable;
import com.zenmeren.controlganadero.model.PesoAnimal;
import com.zenmeren.controlganadero.model.PesoAnimalTable;
import com.zenmeren.controlganadero.model.TipoDieta;
import com.zenmeren.controlganadero.model.TipoDietaTable;
import com.zenmeren.controlganadero.model.managers.AnimalManager;
import com.zenmeren.controlganadero.utils.Feedback;
import com.zenmeren.controlganadero.utils.GenericUtils;
import com.zenmeren.controlganadero.utils.PermissionManager;
import com.zenmeren.controlganadero.utils.StaticResources;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.util.Calendar;

@CGToolbarMenuResource(backButton = CGToolbarMenuResource.BackButton.CROSS, titleTranslation = R.string.TR_REGISTRAR_PESO)
@CGLayoutResource(resourceId = R.layout.activity_register_weight)
public class RegisterWeightActivity extends CGanaderoToolbarBaseActivity {

    private static final String ARGS_ANIMAL_ID = "ARGS_ANIMAL_ID";
    /**
     * Public because the same key also carries the saved record's oid back in the result intent,
     * not only the weight to edit in the launch intent.
     */
    public static final String ARGS_WEIGHT_ID = "ARGS_WEIGHT_ID";

    /**
     * Create mode: no weight id extra is sent, so initArgs finds no PesoAnimal to edit.
     */
    public static void start(Activity from, long animalId, int requestCode) {
        Intent intent = new Intent(from, RegisterWeightActivity.class);
        intent.putExtra(ARGS_ANIMAL_ID, animalId);
        from.startActivityForResult(intent, requestCode);
    }

    /**
     * Edit mode for the weight with the given primary key; the caller's onActivityResult receives
     * requestCode.
     */
    public static void start(Activity from, long animalId, long weightId, int requestCode) {
        Intent intent = new Intent(from, RegisterWeightActivity.class);
        intent.putExtra(ARGS_ANIMAL_ID, animalId);
        intent.putExtra(ARGS_WEIGHT_ID, weightId);
        from.startActivityForResult(intent, requestCode);
    }

    // UI
    private TextView mTextAnimalName;
    private TextView mTextAnimalCode;
    private I18nMaterialEditText mInputAge;
    private I18nMaterialEditText mInputWeight;
    private AppCompatSpinner mSpinnerDiet;
    private I18nMaterialEditText mInputNotes;
    private Button mButtonSave;

    // ADAPTERS
    private AdapterDiets mAdapterDiet;

    // VARIABLES
    private Animal mArgsAnimal;
    /**
     * Null in create mode; once loaded or created, generateWeightFromFields updates this same
     * instance, so an edit saves over the existing record.
     */
    private PesoAnimal mArgsPesoAnimal;
    /**
     * Date of the weighing; initDateInput makes it non-null before initPesoAnimalData or the
     * validation read it.
     */
    private Calendar mSelectedDate;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initComponents();
        initDateInput();
        initSpinnerDiets();
        initButtons();
        // Runs last because initPesoAnimalData needs the bound views, a non-null mSelectedDate and
        // the spinner adapter already set.
        initArgs();
    }

    private void initDateInput() {
        // The null check keeps a date loaded from an existing weight when initPesoAnimalData calls
        // this again to refresh the text.
        if(mSelectedDate == null) mSelectedDate = Calendar.getInstance();
        mInputAge.setText(
                StaticResources.DATE_FORMAT_NORMAL_TODAY
                        .format(mSelectedDate.getTime())
        );
        mInputAge.setOnClickListener(v -> {
            // Closes the soft keyboard first so it does not stay open behind the date picker.
            GenericUtils.forceKeyboardClose(RegisterWeightActivity.this);
            chooseDate();
        });
    }

    private void chooseDate(){
        // The picker opens on the current selection, so an edit starts from the stored date.
        Calendar calendar = mSelectedDate != null ? mSelectedDate : Calendar.getInstance();
        // Months are zero-based in both directions: the dialog is seeded from Calendar.MONTH and
        // its result goes back into Calendar.MONTH.
        DatePickerDialog datePickerDialog = DatePickerDialog.newInstance((view, year, monthOfTheYear, dayOfTheMonth) -> {
            mSelectedDate = createCalendarFrom(year, monthOfTheYear, dayOfTheMonth);
            // Hour, minute and second are cleared so the date is the start of the chosen day;
            // picking today gives a time earlier than now, which passes the future-date check.
            mSelectedDate.set(Calendar.MINUTE, 0);
            mSelectedDate.set(Calendar.HOUR_OF_DAY, 0);
            mSelectedDate.set(Calendar.SECOND, 0);
            mInputAge.setText(StaticResources.DATE_FORMAT_NORMAL_TODAY.format(mSelectedDate.getTime()));
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));

        datePickerDialog.setVersion(DatePickerDialog.Version.VERSION_2);
        datePickerDialog.setTitle(I18nUtils.getTranslatedResource(R.string.TR_FECHA));
        datePickerDialog.setAccentColor(0xff4CB767);
        datePickerDialog.setCancelColor(0xff000000);
        datePickerDialog.setOkColor(0xffE53935);
        datePickerDialog.show(getFragmentManager(), "FRAGMENT_DATE_PICKER");
    }

    private Calendar createCalendarFrom(int year, int monthOfTheYear, int dayOfTheMonth) {
        // Starts from now, so any field not set here keeps its current value until the caller
        // clears it.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, monthOfTheYear);
        calendar.set(Calendar.DAY_OF_MONTH, dayOfTheMonth);
        return calendar;
    }

    // BUTTONS
    private void initButtons() {
        mButtonSave.setOnClickListener(v -> {
            // Permission is checked before validation, so a user without rights sees only the
            // not-allowed dialog and no field errors.
            if(!PermissionManager.getInstance().canAddOrModifyData()){
                showActionNotAllowedDialog();
            } else
            if (allFieldsAreOk()) {
                PesoAnimal pesoAnimal = generateWeightFromFields();
                AnimalManager.getInstance().savePesoAnimal(pesoAnimal);
                launchManualSynchronization();
                // The caller reads the saved weight's oid from this extra; in edit mode it is the
                // same record that was passed in.
                setResult(Activity.RESULT_OK, new Intent().putExtra(ARGS_WEIGHT_ID, pesoAnimal.getOid()));
                Feedback.dataSuccess();
                finish();
            }
        });
    }

    private boolean allFieldsAreOk() {
        // Every check runs without returning early, so all errors show at once; both date checks
        // write to the same field, so when both fail the birthday message is the one left showing.
        boolean valid = true;
        if(mInputWeight.getText().toString().isEmpty()) {
            mInputWeight.setError(I18nUtils.getTranslatedResource(R.string.TR_PESO_OBLIGATORIO));
            valid = false;
        }

        Calendar today = Calendar.getInstance();
        // The default date was taken at screen start, a little before this fresh now, so it passes
        // unchanged.
        if (mSelectedDate.after(today)) {
            mInputAge.setError(I18nUtils.getTranslatedResource(R.string.TR_FECHA_NO_PUEDE_SER_FUTURA));
            valid = false;
        }

        Calendar birthday = Calendar.getInstance();
        birthday.setTime(mArgsAnimal.getFechaNacimiento());
        if (mSelectedDate.before(birthday)) {
            mInputAge.setError(I18nUtils.getTranslatedResource(R.string.TR_FECHA_NO_PUEDE_SER_ANTERIOR_A_LA_FECHA_DE_NACIMIENTO));
            valid = false;
        }

        return valid;
    }

    // MANAGE DATA
    private PesoAnimal generateWeightFromFields() {
        if (mArgsPesoAnimal == null) {
            mArgsPesoAnimal = new PesoAnimal();
        }
        mArgsPesoAnimal.setAnimal(mArgsAnimal);
        // allFieldsAreOk has already rejected empty text; Float.parseFloat expects a dot decimal
        // separator, which is why edit mode writes the loaded weight with a dot.
        mArgsPesoAnimal.setPeso(Float.parseFloat(mInputWeight.getText().toString()));
        mArgsPesoAnimal.setTipoDieta((TipoDieta) mSpinnerDiet.getSelectedItem());
        mArgsPesoAnimal.setNotas(mInputNotes.getText().toString());
        mArgsPesoAnimal.setFecha(mSelectedDate.getTime());
        return mArgsPesoAnimal;
    }

    // SPINNERS
    private void initSpinnerDiets() {
        // Lists every diet type, with false passed as the adapter's isNullable flag.
        mAdapterDiet = new AdapterDiets(getContext(), TipoDietaTable.getCurrent().findAll(), false);
        mSpinnerDiet.setAdapter(mAdapterDiet);
    }

    // ARGS
    private void initArgs() {
        // Long.MIN_VALUE is the lookup key when an extra is missing; for the weight extra, a null
        // result leaves the screen in create mode.
        mArgsAnimal = (Animal) AnimalTable.getCurrent().findOneByPk(getIntent().getLongExtra(ARGS_ANIMAL_ID, Long.MIN_VALUE));
        mArgsPesoAnimal = (PesoAnimal) PesoAnimalTable.getCurrent().findOneByPk(getIntent().getLongExtra(ARGS_WEIGHT_ID, Long.MIN_VALUE));
        if (mArgsAnimal != null) {
            mTextAnimalName.setText(mArgsAnimal.getNombre());
            mTextAnimalCode.setText(mArgsAnimal.getCodigo());
            if (mArgsPesoAnimal != null) {
                initPesoAnimalData();
            }
        } else {
            // Without the animal there is nothing to weigh, so an error dialog is shown that
            // finishes the activity.
            getDialogManager().showErrorDialogWithActivityToFinish(R.string.TR_EL_ANIMAL_NO_EXISTE);
        }
    }

    private void initPesoAnimalData() {
        if (mArgsPesoAnimal != null) {
            // Overwrites the default date, then initDateInput reformats the field text from it.
            mSelectedDate.setTime(mArgsPesoAnimal.getFecha());
            initDateInput();
            // String.format uses the default locale, which may give a comma: 352.5 becomes
            // "352,50" and is turned into "352.50" so parseFloat can read it back on save.
            mInputWeight.setText(String.format("%.2f", mArgsPesoAnimal.getPeso()).replace(",", "."));
            // The position comes from a fresh findAll, so it matches the spinner only while that
            // list keeps the order used to build the adapter.
            mSpinnerDiet.setSelection(TipoDietaTable.getCurrent().findAll().indexOf(mArgsPesoAnimal.getTipoDieta()));
            mInputNotes.setText(mArgsPesoAnimal.getNotas());
        }
    }

    // COMPONENTS
    private void initComponents() {
        mTextAnimalName = findViewById(R.id.register_weight_text_animal_name);
        mTextAnimalCode = findViewById(R.id.register_weight_text_animal_code);
        mInputWeight = findViewById(R.id.register_weight_input_weight);
        mSpinnerDiet =  findViewById(R.id.register_weight_spinner_diet);
        mInputNotes = findViewById(R.id.register_weight_input_notes);
        mButtonSave = findViewById(R.id.register_weight_button_save);
        mInputAge = findViewById(R.id.register_weight_input_age);
    }

}
