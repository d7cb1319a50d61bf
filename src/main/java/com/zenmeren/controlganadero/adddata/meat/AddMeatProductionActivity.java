/*
 * Records a weight entry for one animal. On creation the screen opens SearchAnimalActivity, and
 * onActivityResult uses the returned id to load the Animal and fill the header. Every edit to a
 * watched text field runs checkForm, which checks the picked date against today and the birth
 * date, checks that the weight is a number, and turns the Save and New buttons on or off. The
 * treatment switch shows or hides the diagnosis, medicine and duration fields. Save builds a
 * PesoAnimal from the form, stores it and closes the screen; New stores it through AnimalManager,
 * clears the form and searches again. mAnimal and mDatePicked are shared by the validation, the
 * date picker and getPesoAnimal.
 */
package com.zenmeren.controlganadero.adddata.meat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.SwitchCompat;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.commons.utils.StringUtils;
import com.zenmeren.controlganadero.R;
import com.zenmeren.controlganadero.adddata.meat.adapters.DietTypeAdapter;
import com.zenmeren.controlganadero.animal.searchAnimal.SearchAnimalActivity;
import com.zenmeren.controlganadero.bases.CGLayoutResource;
import com.zenmeren.controlganadero.bases.CGToolbarMenuResource;
import com.zenmeren.controlganadero.bases.CGanaderoToolbarBaseActivity;
import com.zenmeren.controlganadero.custom.I18nMaterialEditText;
import com.zenmeren.controlganadero.custom.I18nTextView;
import com.zenmeren.controlganadero.custom.TodaySimpleDateFormat;
import com.zenmeren.controlganadero.model.Animal;
import com.zenmeren.controlganadero.model.AnimalTable;
import com.zenmeren.controlganadero.model.PesoAnimal;
import com.zenmeren.controlganadero.model.TipoDietaTable;
import com.zenmeren.controlganadero.model.managers.AnimalManager;
import com.zenmeren.controlganadero.utils.DrawableUtils;
import com.zenmeren.controlganadero.utils.Feedback;
import com.zenmeren.controlganadero.utils.PermissionManager;
import com.zenmeren.controlganadero.utils.PicassoManager;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.util.Calendar;

@CGToolbarMenuResource(backButton = CGToolbarMenuResource.BackButton.CROSS, titleTranslation = R.string.TR_PRODUCCION_CARNE)
@CGLayoutResource(resourceId = R.layout.activity_add_meat_production)
public class AddMeatProductionActivity extends CGanaderoToolbarBaseActivity implements View.OnClickListener {

    //////////////////////////////////////////////////////////////////////////
    //                             CONSTANTES                               //
    //////////////////////////////////////////////////////////////////////////

    public final int SEARCH_ANIMAL_REQUEST_CODE = 5345;

    //////////////////////////////////////////////////////////////////////////
    //                           ATRIBUTOS CLASE                            //
    //////////////////////////////////////////////////////////////////////////

    private I18nMaterialEditText mInputDate, mInputWeight, mInputDiagnosis, mInputMedicine,
            mInputTreatmentDuration, mInputNotes;
    private AppCompatSpinner mSpinnerDiet;
    private I18nTextView mButtonNew, mButtonSave;
    /**
     * Date of the entry. It starts as the current moment at creation, and the picker changes only
     * year, month and day, so the time of day stays the creation time.
     */
    private Calendar mDatePicked;
    private TodaySimpleDateFormat mDateFormatter;
    /**
     * Null until a search returns an animal. checkForm returns early while it is null, and
     * initAnimalData and getPesoAnimal read it without a null check.
     */
    private Animal mAnimal;
    private ImageView mImageToolbarAnimal;
    private TextView mTextAnimalNameAndRace, mTextSex, mTextAnimalCode, mTextAnimalAge;
    private View mViewSeparator;
    /**
     * While checked, the diagnosis, medicine and duration fields are shown and enabled; while
     * unchecked they are hidden.
     */
    private SwitchCompat mSwitchAnimalInTreatment;

    //////////////////////////////////////////////////////////////////////////
    //                                START                                 //
    //////////////////////////////////////////////////////////////////////////

    public static void start(Context context) {
        Intent starter = new Intent(context, AddMeatProductionActivity.class);
        context.startActivity(starter);
    }

    //////////////////////////////////////////////////////////////////////////
    //                              ONCREATE                                //
    //////////////////////////////////////////////////////////////////////////

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Initialize
        initComponents();
        // initComponents must run first because every later step uses the views it looks up.
        // initData sets the date text before initEditTexts adds the watcher, so that first setText
        // does not run checkForm.
        initData();
        initDietSpinner();
        initEditTexts();
        initButtons();
        initSwitch();

        // Disable buttons & edit texts
        disableButtons();
        // This runs after initButtons because setOnClickListener makes a view clickable;
        // disableButtons resets Save to not clickable until the form is valid.
        disableEditTexts();

        // Start select animal activity
        SearchAnimalActivity.start(this, SearchAnimalActivity.AnimalSearchFlag.ALL_NOT_SOLD, SEARCH_ANIMAL_REQUEST_CODE);
    }

    //////////////////////////////////////////////////////////////////////////
    //                              INICIALIZAZION                          //
    //////////////////////////////////////////////////////////////////////////

    private void initData() {
        // Initialize formatter
        mDateFormatter = new TodaySimpleDateFormat("dd MMMM yyyy");

        // Set today date
        mDatePicked = Calendar.getInstance();
        // The date is shown with the two-digit day, the full month name and the four-digit year.
        mInputDate.setText(mDateFormatter.format(mDatePicked.getTime()));

        // Tapping the date field opens the date picker through onClick.
        mInputDate.setOnClickListener(this);
    }

    private void initComponents() {

        mInputDate = (I18nMaterialEditText) findViewById(R.id.et_add_meat_production_date);
        mImageToolbarAnimal = (ImageView) findViewById(R.id.img_add_meat_production_animal_image);
        mTextAnimalNameAndRace = (TextView) findViewById(R.id.tv_add_meat_production_animal_name);
        mTextSex = (TextView) findViewById(R.id.tv_add_meat_production_animal_sex);
        mTextAnimalCode = (TextView) findViewById(R.id.tv_add_meat_production_animal_code);
        mTextAnimalAge = (TextView) findViewById(R.id.tv_add_meat_production_animal_age);
        mViewSeparator = findViewById(R.id.v_add_meat_production_separator);
        mInputWeight = (I18nMaterialEditText) findViewById(R.id.et_add_meat_production_weight);
        mSpinnerDiet = (AppCompatSpinner) findViewById(R.id.spinner_add_meat_production_diet);
        mSwitchAnimalInTreatment = (SwitchCompat) findViewById(R.id.sw_add_meat_production_treatment_data);
        mInputDiagnosis = (I18nMaterialEditText) findViewById(R.id.et_add_meat_production_diagnosis_name);
        mInputMedicine = (I18nMaterialEditText) findViewById(R.id.et_add_meat_production_medicine);
        mInputTreatmentDuration = (I18nMaterialEditText) findViewById(R.id.et_add_meat_production_treatment_duration);
        mInputNotes = (I18nMaterialEditText) findViewById(R.id.et_add_meat_production_notes);
        mButtonNew = (I18nTextView) findViewById(R.id.bt_add_meat_production_new);
        mButtonSave = (I18nTextView) findViewById(R.id.bt_add_meat_production_save);
    }

    private void initDietSpinner() {
        // Lists every diet type from TipoDietaTable. The id this adapter gives for the selected
        // row becomes the diet id of the PesoAnimal.
        DietTypeAdapter spinnerAdapter = new DietTypeAdapter(this, TipoDietaTable.getCurrent().findAll(), false);
        mSpinnerDiet.setAdapter(spinnerAdapter);
    }

    /**
     * Inits mAnimal data
     */
    public void initAnimalData() {
        // Photo sources are tried in order: the remote photo when its string is non-empty, then
        // the local file path when it is not null, and otherwise the placeholder drawable.
        if (!StringUtils.isEmpty(mAnimal.getFoto()))
            PicassoManager.getInstance().loadImgAnimalCrop(mImageToolbarAnimal, mAnimal.getFoto());
        else if (mAnimal.getFotoLocalPath() != null)
            this.mImageToolbarAnimal.setImageBitmap(BitmapFactory.decodeFile(mAnimal.getFotoLocalPath()));
        else
            mImageToolbarAnimal.setImageResource(R.drawable.ic_animal_image_placeholder);

        // Male animals get an "M" badge and separator in color_03A9F4; all others get "H" in
        // color_9c27b0.
        if (mAnimal.getMacho()) {
            mTextSex.setBackgroundDrawable(DrawableUtils.buildSelectorShapeFromColors(getResources().getColor(R.color.color_03A9F4), 0, 300));
            mTextSex.setText("M");
            mViewSeparator.setBackgroundColor(getResources().getColor(R.color.color_03A9F4));
        } else {
            mTextSex.setBackgroundDrawable(DrawableUtils.buildSelectorShapeFromColors(getResources().getColor(R.color.color_9c27b0), 0, 300));
            mTextSex.setText("H");
            mViewSeparator.setBackgroundColor(getResources().getColor(R.color.color_9c27b0));
        }

        // The header reads as the name, then " - " and the race name when a race is set; with no
        // race, only the name is shown.
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(mAnimal.getNombre());
        if (mAnimal.getRaza() != null) {
            stringBuilder.append(" - ");
            stringBuilder.append(mAnimal.getRaza().getNombre());
        }
        mTextAnimalNameAndRace.setText(stringBuilder.toString());

        // getStringNullSafe keeps a missing code from reaching setText as null.
        mTextAnimalCode.setText(StringUtils.getStringNullSafe(mAnimal.getCodigo()));

        mTextAnimalAge.setText(mAnimal.generateAgeText());
    }

    private void initEditTexts() {

        // One watcher is shared by all six text fields, and only afterTextChanged acts. Any edit,
        // including setText from the picker or from clearData, therefore revalidates the whole
        // form.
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
        mInputWeight.addTextChangedListener(textWatcher);
        mInputDiagnosis.addTextChangedListener(textWatcher);
        mInputMedicine.addTextChangedListener(textWatcher);
        mInputTreatmentDuration.addTextChangedListener(textWatcher);
        mInputNotes.addTextChangedListener(textWatcher);
    }

    private void initButtons() {
        mButtonNew.setOnClickListener(this);
        mButtonSave.setOnClickListener(this);
    }

    private void initSwitch() {

        // b is the new checked state. This listener fires only when the state changes.
        mSwitchAnimalInTreatment.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b)
                enableEditTexts();
            else
                disableEditTexts();
        });
    }

    private void checkForm() {
        // Watchers can fire before an animal is chosen, and the birth-date check below needs
        // mAnimal.
        if (mAnimal == null)
            return;

        boolean formOK = true;

        // Check date is alright
        Calendar today = Calendar.getInstance();
        Calendar birthdate = Calendar.getInstance();
        birthdate.setTime(mAnimal.getFechaNacimiento());

        // Only one date error is shown at a time; a valid date clears any earlier error.
        if (mDatePicked.after(today)) {
            mInputDate.setError(I18nUtils.getTranslatedResource(R.string.TR_FECHA_NO_PUEDE_SER_FUTURA));
            formOK = false;
        } else if (mDatePicked.before(birthdate)) {
            mInputDate.setError(I18nUtils.getTranslatedResource(R.string.TR_FECHA_NO_PUEDE_SER_ANTERIOR_A_LA_FECHA_DE_NACIMIENTO));
            formOK = false;
        } else
            mInputDate.setError(null);

        // Comprobar que se ha rellenado el peso (campo obligatorio)
        formOK = formOK && (!StringUtils.isEmpty(mInputWeight.getText().toString()));
        // For example, "250" and "250.5" pass, while "250,5" and "abc" fail Float.valueOf, so Save
        // stays off. The && short-circuits, so the parse is skipped once an earlier check has
        // failed.
        formOK = formOK && isWeightParseable();

        // Save becomes clickable only when the date is valid and the weight is a parseable number.
        // This keeps the weight parse in getPesoAnimal away from non-numeric text.
        if (formOK)
            enableButtons();
        else
            disableButtons();
    }

    /**
     * Float.valueOf trims surrounding whitespace and accepts exponent forms such as "1e3", so text
     * like " 80 " counts as parseable.
     */
    private boolean isWeightParseable() {
        try {
            Float.valueOf(mInputWeight.getText().toString());
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    private void enableEditTexts() {
        mInputDiagnosis.setEnabled(true);
        mInputMedicine.setEnabled(true);
        mInputTreatmentDuration.setEnabled(true);

        mInputDiagnosis.setVisibility(View.VISIBLE);
        mInputMedicine.setVisibility(View.VISIBLE);
        mInputTreatmentDuration.setVisibility(View.VISIBLE);
    }

    /**
     * GONE means the fields take no layout space. Their text is kept, though, and getPesoAnimal
     * still reads it.
     */
    private void disableEditTexts() {
        mInputDiagnosis.setEnabled(false);
        mInputMedicine.setEnabled(false);
        mInputTreatmentDuration.setEnabled(false);

        mInputDiagnosis.setVisibility(View.GONE);
        mInputMedicine.setVisibility(View.GONE);
        mInputTreatmentDuration.setVisibility(View.GONE);
    }

    /**
     * Save stays visible and is only greyed and made unclickable, while New is shown only while
     * the form is valid.
     */
    private void enableButtons() {
        mButtonSave.setTextColor(getResources().getColor(R.color.button_e53935_to_e53935a50));
        mButtonSave.setClickable(true);

        mButtonNew.setVisibility(View.VISIBLE);
    }

    private void disableButtons() {
        mButtonSave.setTextColor(getResources().getColor(R.color.color_000000_alpha_50));
        mButtonSave.setClickable(false);

        mButtonNew.setVisibility(View.GONE);
    }

    //////////////////////////////////////////////////////////////////////////
    //                            ACTIVITY LISTENER                         //
    //////////////////////////////////////////////////////////////////////////


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only this request code is handled here; other codes go to the superclass. On RESULT_OK
        // the animal is loaded; any other result closes the screen, because an entry needs an
        // animal.
        if (requestCode == SEARCH_ANIMAL_REQUEST_CODE) {
            // Si se quiere seleccionar animal
            if (resultCode == Activity.RESULT_OK) {
                // Long.MIN_VALUE marks a missing extra. In that case a toast is shown, and the
                // screen stays open with the previous mAnimal.
                long animalId = data.getLongExtra(SearchAnimalActivity.ARGS_SELECTED_ANIMAL, Long.MIN_VALUE);
                if (animalId != Long.MIN_VALUE) {
                    mAnimal = (Animal) AnimalTable.getCurrent().findOneByPk(animalId);
                    // checkForm is not run here, so the buttons keep their state until the next
                    // text edit.
                    initAnimalData();
                } else
                    Toast.makeText(this, I18nUtils.getTranslatedResource(R.string.TR_ERROR_INESPERADO), Toast.LENGTH_SHORT).show();
            } else
                finish();
        } else
            super.onActivityResult(requestCode, resultCode, data);
    }

    //////////////////////////////////////////////////////////////////////////
    //                            CLICK LISTENER                            //
    //////////////////////////////////////////////////////////////////////////

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.bt_add_meat_production_new:
                // Permission is checked on every click, not when the buttons are enabled, so a
                // clickable button can still lead to the not-allowed dialog.
                if (!PermissionManager.getInstance().canAddOrModifyData())
                    showActionNotAllowedDialog();
                else {
                    // Guardar peso antes de abrir nueva pantalla
                    PesoAnimal pesoAnimal = getPesoAnimal();
                    // The New path stores the entry through AnimalManager.savePesoAnimal, while
                    // the Save path calls pesoAnimal.save() directly.
                    AnimalManager.getInstance().savePesoAnimal(pesoAnimal);

                    // clearData keeps the animal and the picked date. Emptying the weight runs
                    // checkForm through the watcher, which turns the buttons off.
                    clearData();
                    // The header is redrawn for the same animal. The search that follows passes
                    // MALE_ONLY instead of the ALL_NOT_SOLD used in onCreate, and its result
                    // replaces mAnimal.
                    initAnimalData();

                    // Lanzar búsqueda de animal
                    SearchAnimalActivity.start(AddMeatProductionActivity.this, SearchAnimalActivity.AnimalSearchFlag.MALE_ONLY, SEARCH_ANIMAL_REQUEST_CODE);
                }
                break;

            case R.id.bt_add_meat_production_save:
                if (!PermissionManager.getInstance().canAddOrModifyData()) {
                    showActionNotAllowedDialog();
                } else {
                    // Crear y guardar pesoAnimal
                    PesoAnimal pesoAnimal = getPesoAnimal();
                    pesoAnimal.save();

                    // Hiding both buttons means no second click can store the entry again before
                    // finish takes effect.
                    mButtonNew.setVisibility(View.GONE);
                    mButtonSave.setVisibility(View.GONE);

                    Feedback.dataSuccess();

                    finish();
                }
                break;

            case R.id.et_add_meat_production_date:
                // Create datepicker
                DatePickerDialog datePicker = DatePickerDialog.newInstance(
                        (view, year, monthOfYear, dayOfMonth) -> {
                            // monthOfYear is passed in the same zero-based form that
                            // Calendar.MONTH supplies to the picker below, so it is set unchanged.
                            // Hour and minute are left as they were.
                            this.mDatePicked.set(Calendar.YEAR, year);
                            this.mDatePicked.set(Calendar.MONTH, monthOfYear);
                            this.mDatePicked.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                            // Setting the text fires the shared watcher, so checkForm revalidates
                            // the new date against today and the birth date.
                            this.mInputDate.setText(this.mDateFormatter.format(this.mDatePicked.getTime()));
                        },
                        this.mDatePicked.get(Calendar.YEAR),
                        this.mDatePicked.get(Calendar.MONTH),
                        this.mDatePicked.get(Calendar.DAY_OF_MONTH)
                );

                datePicker.setVersion(DatePickerDialog.Version.VERSION_2);
                datePicker.setTitle(I18nUtils.getTranslatedResource(R.string.TR_FECHA));
                datePicker.setAccentColor(getResources().getColor(R.color.primary));
                datePicker.setCancelColor(getResources().getColor(R.color.accent));
                datePicker.setOkColor(getResources().getColor(R.color.primary));
                // The picker is shown through the platform fragment manager under a fixed tag.
                datePicker.show(getFragmentManager(), "FRAGMENT_DATE_PICKER");
                break;
        }
    }

    private PesoAnimal getPesoAnimal() {
        // This is reached only from buttons that checkForm made clickable, so mAnimal is set and
        // the weight text parses.
        PesoAnimal pesoAnimal = new PesoAnimal();

        pesoAnimal.setAnimal(mAnimal);
        pesoAnimal.setFecha(mDatePicked.getTime());
        // Float.valueOf throws NumberFormatException on text that is not numeric. checkForm only
        // enables the buttons for parseable text.
        pesoAnimal.setPeso(Float.valueOf(mInputWeight.getText().toString()));
        // This is the adapter's id for the selected row; when no row is selected, Spinner returns
        // AdapterView.INVALID_ROW_ID.
        pesoAnimal.setTipoDietaId(mSpinnerDiet.getSelectedItemId());
        pesoAnimal.setNotas(mInputNotes.getText().toString());
        pesoAnimal.setPeso(Float.valueOf(mInputWeight.getText().toString()));
        pesoAnimal.setEnTratamiento(mSwitchAnimalInTreatment.isChecked());
        // The treatment text fields are read whether or not the switch is on.
        pesoAnimal.setNombreTratamiento(mInputDiagnosis.getText().toString());
        pesoAnimal.setMedicamento(mInputMedicine.getText().toString());
        pesoAnimal.setDuracion(mInputTreatmentDuration.getText().toString());
        pesoAnimal.setNotas(mInputNotes.getText().toString());

        return pesoAnimal;
    }

    private void clearData() {
        mInputWeight.setText("");
        // Resets the diet to the first entry of the list.
        mSpinnerDiet.setSelection(0);
        // Turning the switch off, when it was on, fires its listener, which hides the treatment
        // fields again.
        mSwitchAnimalInTreatment.setChecked(false);
        mInputDiagnosis.setText("");
        mInputMedicine.setText("");
        mInputTreatmentDuration.setText("");
        mInputNotes.setText("");
        // Focus moves to the weight, the one field checkForm requires.
        mInputWeight.requestFocus();
    }


}
