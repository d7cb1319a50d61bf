/*
 * Shows a short form for creating an animal quickly and copies what the user entered into the
 * Animal passed to the constructor, filling that object in place instead of saving it. onCreate
 * looks up the views, builds the race and sex spinners, hooks up the birth-date picker, prefills
 * name, sex and in-finca from the Animal, then wires the buttons. Each exit (the more-data button,
 * the create button after validation, and dismissal) first writes the fields into the Animal and
 * then calls dismissWithCode with 1, RESULT_OK or RESULT_CANCELED. The chosen birth date is held
 * in mSelectedBirthDate, which only the picker callback sets.
 */
package com.zenmeren.controlganadero.legacy.animal.createAnimalFast;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.commons.tracker.TrackerManager;
import com.zenmeren.controlganadero.R;
import com.zenmeren.controlganadero.analytics.AppAnalyticsConstants;
import com.zenmeren.controlganadero.legacy.animal.createAnimal.RaceAdapter;
import com.zenmeren.controlganadero.legacy.bases.CGLayoutResource;
import com.zenmeren.controlganadero.legacy.bases.CGanaderoBaseDialog;
import com.zenmeren.controlganadero.legacy.custom.CGSwitchText;
import com.zenmeren.controlganadero.legacy.custom.I18nMaterialEditText;
import com.zenmeren.controlganadero.legacy.model.Animal;
import com.zenmeren.controlganadero.legacy.model.AnimalTable;
import com.zenmeren.controlganadero.legacy.model.RazaTable;
import com.zenmeren.controlganadero.legacy.utils.StaticResources;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.util.Calendar;

@CGLayoutResource(resourceId = R.layout.dialog_create_animal_fast)
public class CreateAnimalFastDialog extends CGanaderoBaseDialog {

    /**
     * Birth date confirmed in the picker; it stays null until the user picks one, and
     * writeDataToAnimal then leaves the animal's birth date untouched.
     */
    private Calendar mSelectedBirthDate;

    private AppCompatSpinner mSpinnerMachoHembra;
    private I18nMaterialEditText mInputBirthDate;
    private TextView mButtonMoreData;
    private TextView mButtonCreate;
    private AppCompatSpinner mSpinnerRace;
    private I18nMaterialEditText mInputName;
    private I18nMaterialEditText mInputCode;
    private CGSwitchText mSwitchInFinca;

    /**
     * Animal supplied by the caller; every exit writes into it and refreshData reads from it to
     * prefill the form.
     */
    private Animal mAnimalDataToFill;
    private MachoHembraAdapter mAdapterMachoHembra;
    private RaceAdapter mAdapterRace;

    public CreateAnimalFastDialog(final Context context, final Animal animalDataToFill) {
        super(context);

        mAnimalDataToFill = animalDataToFill;
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // initComponents must come first because every later step uses the views it looks up.
        initComponents();
        initRaceSpinner();
        initMachoSpinner();
        initDateBirthDialog();
        // Runs after the spinners are set up because refreshData selects a position in the sex
        // spinner, which needs its adapter in place.
        initData();
        initDismissListener();
        initButtons();

        reportAnalytics();
    }

    private void initComponents() {
        mSpinnerMachoHembra = (AppCompatSpinner) findViewById(R.id.create_animal_fast_spinner_macho_hembra);
        mInputBirthDate = (I18nMaterialEditText) findViewById(R.id.create_animal_fast_input_birth_date);
        mButtonMoreData = (TextView) findViewById(R.id.create_animal_fast_button_more_data);
        mButtonCreate = (TextView) findViewById(R.id.create_animal_fast_button_create);
        mSpinnerRace = (AppCompatSpinner) findViewById(R.id.create_animal_fast_spinner_race);
        mInputName = (I18nMaterialEditText) findViewById(R.id.create_animal_fast_input_name);
        mInputCode = (I18nMaterialEditText) findViewById(R.id.create_animal_fast_input_code);
        mSwitchInFinca = (CGSwitchText) findViewById(R.id.create_animal_fast_switch_in_finca);
    }

    private void reportAnalytics() {
        TrackerManager.getInstance().trackScreen(AppAnalyticsConstants.GA_SCREEN_CREATE_QUICK_ANIMAL);
    }

    private void initButtons() {
        mButtonMoreData.setOnClickListener(view -> {
            writeDataToAnimal();
            // Code 1 is neither RESULT_OK nor RESULT_CANCELED, so the caller can tell this exit
            // apart; no validation runs here, so incomplete data is handed on.
            dismissWithCode(1);
        });

        mButtonCreate.setOnClickListener(view -> {
            if (allFieldsOk()) {
                writeDataToAnimal();
                dismissWithCode(Activity.RESULT_OK);
            }
        });
    }

    /**
     * Checks every field instead of stopping at the first failure, so each invalid field shows its
     * message at once; setting an empty error clears a message left from an earlier attempt.
     */
    private boolean allFieldsOk() {
        Calendar now = Calendar.getInstance();

        boolean isOk = true;

        if(mInputCode.getText().toString().isEmpty()) {
            mInputCode.setError(I18nUtils.getTranslatedResource(R.string.TR_CODIGO_OBLIGATORIO));
            isOk = false;
        } else if(AnimalTable.getCurrent().doesAnimalExistWithCode(mInputCode.getText().toString())){
            mInputCode.setError(I18nUtils.getTranslatedResource(R.string.TR_CODIGO_REPETIDO));
            isOk = false;
        } else {
            mInputCode.setError("");
        }

        if(mInputBirthDate.getText().toString().isEmpty()) {
            isOk = false;
            mInputBirthDate.setError(I18nUtils.getTranslatedResource(R.string.TR_FECHA_NACIMIENTO_OBLIGATORIA));
        } else if(mSelectedBirthDate.after(now)) {
            isOk = false;
            mInputBirthDate.setError(I18nUtils.getTranslatedResource(R.string.TR_FECHA_NACIMIENTO_NO_PUEDE_SER_FUTURA));
        } else {
            mInputBirthDate.setError("");
        }

        return isOk;
    }

    private void initDateBirthDialog() {
        mInputBirthDate.setOnClickListener(view -> openDateSelectorDialog());

        // Also opening on focus means the picker appears when the field gains focus, not only when
        // it is tapped.
        mInputBirthDate.setOnFocusChangeListener((view, hasFocus) -> {
            if(hasFocus) {
                openDateSelectorDialog();
            }
        });
    }

    private void openDateSelectorDialog() {
        final DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(
                (view, year, monthOfYear, dayOfMonth) -> {
                    mSelectedBirthDate = createCalendarFrom(year, monthOfYear, dayOfMonth);
                    updateBirthDate(mSelectedBirthDate);
                }
        );
        datePickerDialog.setVersion(DatePickerDialog.Version.VERSION_2);
        datePickerDialog.setTitle(I18nUtils.getTranslatedResource(R.string.TR_FECHA_NACIMIENTO));
        datePickerDialog.setAccentColor(-11749529);
        datePickerDialog.setCancelColor(Color.BLACK);
        datePickerDialog.setOkColor(-1754827);

        datePickerDialog.show(getOwnerActivity().getFragmentManager(), "FRAGMENT_DATE_PICKER");
    }

    /**
     * Starts from the current moment, so only year, month and day are replaced and the time of day
     * stays; the picker's month is zero-based like Calendar.MONTH, so it is set unchanged.
     */
    private Calendar createCalendarFrom(final int year, final int monthOfYear, final int dayOfMonth) {
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.YEAR, year);
        cal.set(Calendar.MONTH, monthOfYear);
        cal.set(Calendar.DAY_OF_MONTH, dayOfMonth);

        return cal;
    }

    private void updateBirthDate(final Calendar selectedDate) {
        mInputBirthDate.setText(StaticResources.DATE_FORMAT_NORMAL.format(selectedDate.getTime()));
    }

    private void initMachoSpinner() {
        mAdapterMachoHembra = new MachoHembraAdapter(getContext(), false);
        mSpinnerMachoHembra.setAdapter(mAdapterMachoHembra);
    }


    private void initRaceSpinner() {
        mAdapterRace = new RaceAdapter(getContext(), RazaTable.getCurrent().findAll(), false);
        mSpinnerRace.setAdapter(mAdapterRace);
    }

    private void initDismissListener() {
        setOnDismissListener(dialogInterface -> {
            writeDataToAnimal();
            dismissWithCode(Activity.RESULT_CANCELED);
        });
    }

    private void writeDataToAnimal() {
        if(!mInputCode.getText().toString().isEmpty()) {
            mAnimalDataToFill.setCodigo(mInputCode.getText().toString());
        }

        if(!mInputName.getText().toString().isEmpty()) {
            mAnimalDataToFill.setNombre(mInputName.getText().toString());
        }

        if(mSelectedBirthDate != null) {
            mAnimalDataToFill.setFechaNacimiento(mSelectedBirthDate.getTime());
        }

        // The spinner's item id comes from MachoHembraAdapter, 0 for male and 1 for female, so
        // only the male entry sets the flag to true.
        mAnimalDataToFill.setMacho(mSpinnerMachoHembra.getSelectedItemId() == MachoHembraAdapter.SELECTED_MACHO);

        // The race spinner's item id is stored directly as the race id.
        mAnimalDataToFill.setRazaId(mSpinnerRace.getSelectedItemId());

        mAnimalDataToFill.setInFinca(mSwitchInFinca.isChecked());

    }

    private void initData() {
        refreshData();
    }

    /**
     * Public and returns this so a caller can prefill again and chain calls; the null checks make
     * it skip views not yet looked up, as before onCreate. Code, birth date and race are not
     * restored from the animal.
     */
    public CreateAnimalFastDialog refreshData() {
        if(mInputName != null) {
            mInputName.setText(mAnimalDataToFill.getNombre());
        }

        if(mSpinnerMachoHembra != null) {
            // Spinner positions line up with the ids 0 and 1 because the adapter lists male first
            // and female second.
            mSpinnerMachoHembra.setSelection((mAnimalDataToFill.getMacho() ? MachoHembraAdapter.SELECTED_MACHO : MachoHembraAdapter.SELECTED_HEMBRA));
        }

        if(mSwitchInFinca != null) {
            // Boolean.TRUE.equals makes a null in-finca value show as unchecked instead of failing
            // on unboxing.
            mSwitchInFinca.setChecked(Boolean.TRUE.equals(mAnimalDataToFill.getInFinca()));
        }

        return this;
    }

}
