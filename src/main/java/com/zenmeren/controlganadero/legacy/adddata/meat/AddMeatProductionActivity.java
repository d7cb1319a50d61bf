/*
 * Records one weight entry for an animal. On opening, the screen launches the animal search, and
 * the chosen id comes back through onActivityResult, which loads the animal and fills the header
 * with its photo, sex, name, code and age. Every text edit or date pick runs checkForm, which
 * enables save and shows new only when an animal is loaded, the date is neither in the future nor
 * before birth, and the weight parses as a number. getPesoAnimal builds the record from the
 * inputs: save stores it and closes, while new stores it, clears the inputs and searches again.
 */
package com.zenmeren.controlganadero.legacy.adddata.meat;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.SwitchCompat;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.commons.utils.StringUtils;
import com.zenmeren.controlganadero.R;
import com.zenmeren.controlganadero.legacy.adddata.meat.adapters.DietTypeAdapter;
import com.zenmeren.controlganadero.legacy.animal.searchAnimal.SearchAnimalActivity;
import com.zenmeren.controlganadero.legacy.bases.CGLayoutResource;
import com.zenmeren.controlganadero.legacy.bases.CGToolbarMenuResource;
import com.zenmeren.controlganadero.legacy.bases.CGanaderoToolbarBaseActivity;
import com.zenmeren.controlganadero.legacy.custom.I18nMaterialEditText;
import com.zenmeren.controlganadero.legacy.custom.I18nTextView;
import com.zenmeren.controlganadero.legacy.custom.TodaySimpleDateFormat;
import com.zenmeren.controlganadero.legacy.model.Animal;
import com.zenmeren.controlganadero.legacy.model.AnimalTable;
import com.zenmeren.controlganadero.legacy.model.PesoAnimal;
import com.zenmeren.controlganadero.legacy.model.TipoDietaTable;
import com.zenmeren.controlganadero.legacy.model.managers.AnimalManager;
import com.zenmeren.controlganadero.legacy.utils.DrawableUtils;
import com.zenmeren.controlganadero.legacy.utils.Feedback;
import com.zenmeren.controlganadero.legacy.utils.PermissionManager;
import com.zenmeren.controlganadero.legacy.utils.PicassoManager;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.util.Calendar;

@CGLayoutResource(resourceId = R.layout.activity_add_meat_production)
@CGToolbarMenuResource(backButton = CGToolbarMenuResource.BackButton.CROSS, titleTranslation = R.string.TR_PRODUCCION_CARNE)
public class AddMeatProductionActivity extends CGanaderoToolbarBaseActivity implements View.OnClickListener{

  /**
   * Desired date format.
   */
  private TodaySimpleDateFormat mDateFormatter;

  /**
   * Chosen date.
   */
  private Calendar mDatePicked;

  // Animal info
  private Animal mAnimal;

  // Toolbar
  private ImageView mImageToolbarAnimal;
  /**
   * Header views, filled by initAnimalData once an animal is chosen.
   */
  private TextView mTextAnimalNameAndRace;
  private TextView mTextSex;
  private TextView mTextAnimalCode;
  private TextView mTextAnimalAge;
  private View mViewSeparator;
  // Inputs
  private I18nMaterialEditText mInputDate;
  /**
   * Weight is the only input checkForm requires, and getPesoAnimal parses it with Float.valueOf.
   */
  private I18nMaterialEditText mInputWeight;
  private AppCompatSpinner mSpinnerDiet;
  /**
   * Shows or hides the diagnosis, medicine and duration inputs through initSwitch, and its state
   * is stored as the record's treatment flag.
   */
  private SwitchCompat mSwitchAnimalInTreatment;
  /**
   * Hidden and disabled unless the treatment switch is on, but getPesoAnimal copies their text
   * into the record whatever the switch says.
   */
  private I18nMaterialEditText mInputDiagnosis;
  private I18nMaterialEditText mInputMedicine;
  private I18nMaterialEditText mInputTreatmentDuration;
  private I18nMaterialEditText mInputNotes;
  // Buttons
  private I18nTextView mButtonNew;
  /**
   * While the form is incomplete this button stays visible but greyed and unclickable, whereas the
   * new button is hidden instead.
   */
  private I18nTextView mButtonSave;

  /**
   * onActivityResult matches this code to recognise a search result, and both searches this screen
   * starts use it.
   */
  public final int SEARCH_ANIMAL_REQUEST_CODE = 5345;

  /**
   * Launches the screen with no extras, because the animal is chosen afterwards through the search
   * the screen opens itself.
   */
  public static void start(Context context){
    Intent intent = new Intent(context, AddMeatProductionActivity.class);
    context.startActivity(intent);
  }


  /**
   * Views must be looked up before initData writes the date. disableButtons runs after initButtons
   * because setOnClickListener makes a view clickable again, which would undo the disabling. The
   * search starts last, so the form sits with save disabled until a result arrives.
   */
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    initComponents();
    initData();
    initDietSpinner();
    initEditTexts();
    initButtons();
    initSwitch();
    disableButtons();
    disableEditTexts();

    SearchAnimalActivity.start(this, SearchAnimalActivity.AnimalSearchFlag.ALL_NOT_SOLD, SEARCH_ANIMAL_REQUEST_CODE);
  }

  /**
   * The date defaults to the current moment, time of day included, and the date picker later
   * replaces only year, month and day.
   */
  private void initData(){
    mDateFormatter = new TodaySimpleDateFormat("dd MMMM yyyy");
    mDatePicked = Calendar.getInstance();
    mInputDate.setText(mDateFormatter.format(mDatePicked.getTime()));
    mInputDate.setOnClickListener(this);
  }

  private void initComponents(){
    mInputDate = findViewById(R.id.et_add_meat_production_date);
    mImageToolbarAnimal = findViewById(R.id.img_add_meat_production_animal_image);
    mTextAnimalNameAndRace = findViewById(R.id.tv_add_meat_production_animal_name);
    mTextSex = findViewById(R.id.tv_add_meat_production_animal_sex);
    mTextAnimalCode = findViewById(R.id.tv_add_meat_production_animal_code);
    mTextAnimalAge = findViewById(R.id.tv_add_meat_production_animal_age);
    mViewSeparator = findViewById(R.id.v_add_meat_production_separator);
    mInputWeight = findViewById(R.id.et_add_meat_production_weight);
    mSpinnerDiet = findViewById(R.id.spinner_add_meat_production_diet);
    mSwitchAnimalInTreatment = findViewById(R.id.sw_add_meat_production_treatment_data);
    mInputDiagnosis = findViewById(R.id.et_add_meat_production_diagnosis_name);
    mInputMedicine = findViewById(R.id.et_add_meat_production_medicine);
    mInputTreatmentDuration = findViewById(R.id.et_add_meat_production_treatment_duration);
    mInputNotes = findViewById(R.id.et_add_meat_production_notes);

    mButtonNew = findViewById(R.id.bt_add_meat_production_new);
    mButtonSave = findViewById(R.id.bt_add_meat_production_save);
  }

  /**
   * Lists every diet type row. The selected row's id is what getPesoAnimal stores as the diet id,
   * and clearData resets the spinner to the first row.
   */
  private void initDietSpinner(){
    DietTypeAdapter adapter = new DietTypeAdapter(this, TipoDietaTable.getCurrent().findAll(), false);
    mSpinnerDiet.setAdapter(adapter);
  }

  /**
   * Needs mAnimal to be set, and runs after each search result and again after clearData. The
   * photo comes from the remote photo if there is one, else the local file path, else a
   * placeholder. Males get an 'M' badge and females an 'H' badge, each with its own colour on
   * badge and separator. The title is the name alone, or 'Name - Race' when a race is set.
   */
  public void initAnimalData(){
    // Load image
    if (!StringUtils.isEmpty(mAnimal.getFoto())){
      PicassoManager.getInstance().loadImgAnimalCrop(this.mImageToolbarAnimal, mAnimal.getFoto());
    } else if (mAnimal.getFotoLocalPath() != null){
      this.mImageToolbarAnimal.setImageBitmap(BitmapFactory.decodeFile(mAnimal.getFotoLocalPath()));
    } else {
      this.mImageToolbarAnimal.setImageResource(R.drawable.ic_animal_image_placeholder);
    }

    // Load color based on gender
    if (mAnimal.getMacho()){
      mTextSex.setBackgroundDrawable(DrawableUtils.buildSelectorShapeFromColors(getResources().getColor(R.color.color_03A9F4), 0, 300));
      mTextSex.setText("M");
      mViewSeparator.setBackgroundColor(getResources().getColor(R.color.color_03A9F4));
    } else {
      mTextSex.setBackgroundDrawable(DrawableUtils.buildSelectorShapeFromColors(getResources().getColor(R.color.color_9c27b0), 0, 300));
      mTextSex.setText("H");
      mViewSeparator.setBackgroundColor(getResources().getColor(R.color.color_9c27b0));
    }

    StringBuilder animalNameAndRaceText = new StringBuilder();
    animalNameAndRaceText.append(mAnimal.getNombre());
    if (mAnimal.getRaza() != null){
      animalNameAndRaceText.append(" - ");
      animalNameAndRaceText.append(mAnimal.getRaza().getNombre());
    }

    mTextAnimalNameAndRace.setText(animalNameAndRaceText.toString());
    mTextAnimalCode.setText(StringUtils.getStringNullSafe(mAnimal.getPrimaryCode()));
    mTextAnimalAge.setText(mAnimal.generateAgeText());
  }

  /**
   * All the text inputs share one watcher, so any change re-runs checkForm, including setText
   * calls from the date picker and clearData.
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
    mInputWeight.addTextChangedListener(textWatcher);
    mInputDiagnosis.addTextChangedListener(textWatcher);
    mInputMedicine.addTextChangedListener(textWatcher);
    mInputTreatmentDuration.addTextChangedListener(textWatcher);
    mInputNotes.addTextChangedListener(textWatcher);
  }

  private void initButtons(){
    mButtonNew.setOnClickListener(this);
    mButtonSave.setOnClickListener(this);
  }

  /**
   * Turning the switch off hides the treatment inputs but leaves their text in place.
   */
  private void initSwitch(){
    mSwitchAnimalInTreatment.setOnCheckedChangeListener(
        (CompoundButton buttonView, boolean isChecked) -> {

          if (isChecked){
            enableEditTexts();
          } else {
            disableEditTexts();
          }
        }
    );
  }

  /**
   * Returns without touching the buttons while no animal is loaded, so save stays disabled until a
   * search result arrives. The date is compared with a fresh now: a date left at its default was
   * taken a moment earlier and passes, while picking tomorrow is after now and fails. The birth
   * check runs only when a birth date exists, and breeding is not read otherwise.
   */
  private void checkForm(){
    if (mAnimal == null){
      return;
    }

    boolean isFormReady = true;

    Calendar today = Calendar.getInstance();
    Calendar breeding = Calendar.getInstance();
    if (mAnimal.getFechaNacimiento() != null) {
      breeding.setTime(mAnimal.getFechaNacimiento());
    }

    // Date after today
    if (mDatePicked.after(today)){
      mInputDate.setError(I18nUtils.getTranslatedResource(R.string.TR_FECHA_NO_PUEDE_SER_FUTURA));
      isFormReady = false;
    } else if (mAnimal.getFechaNacimiento() != null && mDatePicked.before(breeding)) {
      // Date before animal breeding
      mInputDate.setError(I18nUtils.getTranslatedResource(R.string.TR_FECHA_NO_PUEDE_SER_ANTERIOR_A_LA_FECHA_DE_NACIMIENTO));
      isFormReady = false;
    } else {
      mInputDate.setError("");
    }

    // Weight is the only required text field. It must be non-empty and parse as a number.
    if (StringUtils.isEmpty(mInputWeight.getText().toString())){
      isFormReady = false;
    } else {
      // Float.valueOf is called only to test the text: '12.5' parses, while '12,5' throws and
      // keeps the form not ready.
      try {
        Float.valueOf(mInputWeight.getText().toString());
      } catch (NumberFormatException e) {
        isFormReady = false;
      }
    }

    // Enable or disable save button if form is properly filled
    if (isFormReady){
      enableButtons();
    } else {
      disableButtons();
    }
  }

  private void enableEditTexts(){
    mInputDiagnosis.setEnabled(true);
    mInputMedicine.setEnabled(true);
    mInputTreatmentDuration.setEnabled(true);
    mInputDiagnosis.setVisibility(View.VISIBLE);
    mInputMedicine.setVisibility(View.VISIBLE);
    mInputTreatmentDuration.setVisibility(View.VISIBLE);
  }

  /**
   * Also called from onCreate, so the treatment inputs start hidden.
   */
  private void disableEditTexts(){
    mInputDiagnosis.setEnabled(false);
    mInputMedicine.setEnabled(false);
    mInputTreatmentDuration.setEnabled(false);
    mInputDiagnosis.setVisibility(View.GONE);
    mInputMedicine.setVisibility(View.GONE);
    mInputTreatmentDuration.setVisibility(View.GONE);
  }

  /**
   * checkForm calls this only when every check passes: save becomes clickable and the new button
   * appears.
   */
  private void enableButtons(){
    mButtonSave.setTextColor(getResources().getColor(R.color.button_e53935_to_e53935a50));
    mButtonSave.setClickable(true);
    mButtonNew.setVisibility(View.VISIBLE);
  }

  private void disableButtons(){
    mButtonSave.setTextColor(getResources().getColor(R.color.color_000000_alpha_50));
    mButtonSave.setClickable(false);
    mButtonNew.setVisibility(View.GONE);
  }

  /**
   * A cancelled search closes the screen, since nothing can be recorded without an animal. A
   * result without the extra falls back to Long.MIN_VALUE, which is read as no id, so it only
   * shows an error toast and keeps any animal already loaded. initAnimalData does not run
   * checkForm, so save stays disabled until the next text change or date pick.
   */
  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data){
    if (requestCode == SEARCH_ANIMAL_REQUEST_CODE){
      if (resultCode == RESULT_OK){
        long animalId = data.getLongExtra(SearchAnimalActivity.ARGS_SELECTED_ANIMAL, Long.MIN_VALUE);
        if (animalId != Long.MIN_VALUE){
          this.mAnimal = (Animal) AnimalTable.getCurrent().findOneByPk(animalId);
          initAnimalData();
        } else {
          // Show error toast
          Toast.makeText(this, I18nUtils.getTranslatedResource(R.string.TR_ERROR_INESPERADO), Toast.LENGTH_SHORT).show();
        }
      } else {
        finish();
      }

    } else {
      super.onActivityResult(requestCode, resultCode, data);
    }
  }

  @Override
  public void onClick(View view) {
    switch (view.getId()){
      case R.id.et_add_meat_production_date: {
        // monthOfYear is zero-based like Calendar.MONTH, so it is set directly. Setting the text
        // fires the watcher, which checks the new date again.
        DatePickerDialog datePickerDialog = DatePickerDialog.newInstance((DatePickerDialog.OnDateSetListener) (view1, year, monthOfYear, dayOfMonth) -> {
          mDatePicked.set(Calendar.YEAR, year);
          mDatePicked.set(Calendar.MONTH, monthOfYear);
          mDatePicked.set(Calendar.DAY_OF_MONTH, dayOfMonth);
          mInputDate.setText(mDateFormatter.format(mDatePicked.getTime()));
        }, mDatePicked.get(Calendar.YEAR), mDatePicked.get(Calendar.MONTH), mDatePicked.get(Calendar.DAY_OF_MONTH));

        datePickerDialog.setVersion(DatePickerDialog.Version.VERSION_2);
        datePickerDialog.setTitle(I18nUtils.getTranslatedResource(R.string.TR_FECHA));
        datePickerDialog.setAccentColor(getResources().getColor(R.color.primary));
        datePickerDialog.setCancelColor(getResources().getColor(R.color.accent));
        datePickerDialog.setOkColor(getResources().getColor(R.color.primary));
        datePickerDialog.show(getFragmentManager(), "FRAGMENT_DATE_PICKER");
        break;
      }

      // Permission is checked before anything is stored. The record is saved through
      // AnimalManager. The inputs are then reset with the date kept, the header is redrawn for the
      // same animal, and a search with the MALE_ONLY flag picks the next animal, whose result
      // replaces mAnimal.
      case R.id.bt_add_meat_production_new: {
        if (!PermissionManager.getInstance().canAddOrModifyData()){
          showActionNotAllowedDialog();
          return;
        }

        PesoAnimal pesoAnimal = getPesoAnimal();
        AnimalManager.getInstance().savePesoAnimal(pesoAnimal);
        clearData();
        initAnimalData();
        SearchAnimalActivity.start(this, SearchAnimalActivity.AnimalSearchFlag.MALE_ONLY, SEARCH_ANIMAL_REQUEST_CODE);
        break;
      }

      case R.id.bt_add_meat_production_save: {
        if (!PermissionManager.getInstance().canAddOrModifyData()){
          showActionNotAllowedDialog();
          return;
        }

        PesoAnimal pesoAnimal = getPesoAnimal();
        // After saving, both buttons are hidden before finish, so they cannot be tapped again
        // while the screen closes.
        pesoAnimal.save();
        mButtonNew.setVisibility(View.GONE);
        mButtonSave.setVisibility(View.GONE);
        Feedback.dataSuccess();
        finish();
        break;
      }
    }
  }

  /**
   * Float.valueOf throws on an unparsable weight, so this method is reached only through buttons
   * that checkForm enables after the weight has parsed. The diet id is the spinner's selected item
   * id.
   */
  private PesoAnimal getPesoAnimal(){
    PesoAnimal pesoAnimal = new PesoAnimal();
    pesoAnimal.setAnimal(mAnimal);
    pesoAnimal.setFecha(mDatePicked.getTime());

    Float weight = Float.valueOf(mInputWeight.getText().toString());
    pesoAnimal.setPeso(weight);

    pesoAnimal.setTipoDietaId(mSpinnerDiet.getSelectedItemId());
    pesoAnimal.setNotas(mInputNotes.getText().toString());
    pesoAnimal.setPeso(weight);

    // Set treatment flag
    pesoAnimal.setEnTratamiento(Boolean.valueOf(mSwitchAnimalInTreatment.isChecked()));

    // Set diagnosis
    pesoAnimal.setNombreTratamiento(mInputDiagnosis.getText().toString());
    pesoAnimal.setMedicamento(mInputMedicine.getText().toString());
    pesoAnimal.setDuracion(mInputTreatmentDuration.getText().toString());

    pesoAnimal.setNotas(mInputNotes.getText().toString());

    return pesoAnimal;
  }

  /**
   * Emptying the weight fires the watcher, so checkForm disables save and hides new until a weight
   * is typed again. Unchecking the switch hides the treatment inputs through its listener. The
   * date is not reset, so the next entry reuses it.
   */
  private void clearData(){
    mInputWeight.setText("");
    mSpinnerDiet.setSelection(0);
    mSwitchAnimalInTreatment.setChecked(false);
    mInputDiagnosis.setText("");
    mInputMedicine.setText("");
    mInputTreatmentDuration.setText("");
    mInputNotes.setText("");
    mInputWeight.requestFocus();
  }
}
