/*
 * Lets the user create or edit one insemination record for an animal, and delete an existing one.
 * The two start helpers pass only an id as an extra: the animal's id for a new record, or the
 * record's id to edit it. onCreate loads or creates the record, fills the form and shows the date.
 * All taps go through onClick: the date field opens a picker, the father and mother fields launch
 * an animal search whose result comes back in onActivityResult, and the create button validates
 * with checkForm before copying the fields into the record and saving it. The spinner's selection
 * decides which optional fields are visible.
 */
package com.zenmeren.controlganadero.legacy.animal.animalDetails.reproduction.forms;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatSpinner;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.commons.utils.StringUtils;
import com.zenmeren.controlganadero.R;
import com.zenmeren.controlganadero.legacy.animal.animalDetails.reproduction.forms.adapters.FecundationTypeAdapter;
import com.zenmeren.controlganadero.legacy.animal.searchAnimal.SearchAnimalActivity;
import com.zenmeren.controlganadero.legacy.bases.CGLayoutResource;
import com.zenmeren.controlganadero.legacy.bases.CGToolbarMenuResource;
import com.zenmeren.controlganadero.legacy.bases.CGanaderoToolbarBaseActivity;
import com.zenmeren.controlganadero.legacy.custom.I18nMaterialEditText;
import com.zenmeren.controlganadero.legacy.custom.I18nTextView;
import com.zenmeren.controlganadero.legacy.model.Animal;
import com.zenmeren.controlganadero.legacy.model.AnimalTable;
import com.zenmeren.controlganadero.legacy.model.InseminacionAnimal;
import com.zenmeren.controlganadero.legacy.model.InseminacionAnimalTable;
import com.zenmeren.controlganadero.legacy.model.TipoFecundacion;
import com.zenmeren.controlganadero.legacy.model.TipoFecundacionTable;
import com.zenmeren.controlganadero.legacy.model.managers.AnimalManager;
import com.zenmeren.controlganadero.legacy.utils.DialogUtils;
import com.zenmeren.controlganadero.legacy.utils.Feedback;
import com.zenmeren.controlganadero.legacy.utils.PermissionManager;
import com.zenmeren.controlganadero.legacy.utils.StaticResources;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.util.Calendar;
import java.util.Locale;

@CGLayoutResource(resourceId = R.layout.activity_insemination_form)
@CGToolbarMenuResource(backButton = CGToolbarMenuResource.BackButton.CROSS, titleTranslation = R.string.TR_INSEMINACION)
public class InseminationFormActivity extends CGanaderoToolbarBaseActivity implements View.OnClickListener {

  /**
   * Intent extra holding the id of the animal to inseminate; onCreate reloads the animal from
   * AnimalTable.
   */
  private static final String KEY_SELECTED_ANIMAL = "KEY_SELECTED_ANIMAL";
  /**
   * Intent extra holding the id of an existing insemination record; its presence switches onCreate
   * into edit mode.
   */
  private static final String KEY_INSEMINATED_ANIMAL = "KEY_INSEMINATED_ANIMAL";
  /**
   * Request codes let onActivityResult tell the father search result from the mother search
   * result.
   */
  private static final int REQ_CODE_SEARCH_ANIMAL_FATHER = 10000;
  private static final int REQ_CODE_SEARCH_ANIMAL_MOTHER = 10001;

  private I18nMaterialEditText mInputDate;
  private I18nMaterialEditText mInputAnimalFather;
  private I18nMaterialEditText mInputAnimalMother;
  private AppCompatSpinner mInputFecType;
  private I18nMaterialEditText mInputNumPaj;
  private I18nMaterialEditText mInputNotes;
  private I18nTextView mButtonRemove;

  private FecundationTypeAdapter mAdapterFecundation;

  /**
   * Record that save and remove act on: loaded in edit mode, or newly built for a new
   * insemination.
   */
  private InseminacionAnimal mInsAnimal;
  /**
   * Chosen insemination date. It starts at the current moment and is replaced by the picker, but
   * it is copied into the record only on save.
   */
  private Calendar mSelectedDate;
  /**
   * Animal being inseminated; checkForm refuses to save while this is null.
   */
  private Animal mSelectedAnimal;
  /**
   * Set only from search results. Save applies them only when non-null, so in edit mode the stored
   * father or mother stays unless a new one is picked.
   */
  private Animal mSelectedMaleAnimal;
  private Animal mSelectedFemaleAnimal;

  /**
   * Opens the form for a new insemination; with a null animal no extra is added and no animal
   * header is shown.
   */
  public static void start(Context context, Animal animal) {
    Intent intent = new Intent(context, InseminationFormActivity.class);
    if (animal != null) {
      intent.putExtra(KEY_SELECTED_ANIMAL, animal.getOid());
    }
    context.startActivity(intent);
  }

  /**
   * Opens the form to edit or remove an existing record; only its id travels in the intent.
   */
  public static void start(Context context, InseminacionAnimal insAnimal) {
    Intent intent = new Intent(context, InseminationFormActivity.class);
    if (insAnimal != null) {
      intent.putExtra(KEY_INSEMINATED_ANIMAL, insAnimal.getOid());
    }
    context.startActivity(intent);
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Views must be bound first, because initFecundationSpinner uses the spinner field and
    // initExistingInsemination writes into the views.
    initComponents();
    initFecundationSpinner();

    // Assigned before initExistingInsemination, which overwrites its time with the stored date.
    mSelectedDate = Calendar.getInstance();

    if (getIntent().hasExtra(KEY_INSEMINATED_ANIMAL)) {
      mInsAnimal = InseminacionAnimalTable.getCurrent()
          .findOneById(getIntent().getLongExtra(KEY_INSEMINATED_ANIMAL, -1));
      mSelectedAnimal = mInsAnimal.getAnimal();
      initExistingInsemination();
      ((TextView) findViewById(R.id.btn_insemination_form_create)).setText(
          I18nUtils.getTranslatedResource(R.string.TR_GUARDAR));
    } else {
      mInsAnimal = new InseminacionAnimal();
      setActionBarTitle(I18nUtils.getTranslatedResource(R.string.TR_NUEVA_INSEMINACION));
    }

    // Runs after both branches, so if both extras are present, this animal replaces the record's
    // animal.
    if (getIntent().hasExtra(KEY_SELECTED_ANIMAL)) {
      mSelectedAnimal = AnimalTable.getById(getIntent().getLongExtra(KEY_SELECTED_ANIMAL, -1));
      mInsAnimal.setAnimal(mSelectedAnimal);
    }

    if (mSelectedAnimal != null) {
      String nameCode = String.format(Locale.getDefault(),  "%s \u00B7 %s", mSelectedAnimal.getNombre(), mSelectedAnimal.getPrimaryCode());
      ((TextView) findViewById(R.id.tv_insemination_form_animal_name_code)).setText(nameCode);
    }

    // Called last so the shown date reflects either the stored date or the current moment.
    setDateToView();
  }

  /**
   * Copies each stored value into its view only when that value is present, and reveals the remove
   * button, which initComponents hides.
   */
  private void initExistingInsemination() {
    if (mInsAnimal != null) {
      mSelectedDate.setTime(mInsAnimal.getFecha());
      if (mInsAnimal.getToro() != null) {
        mInputAnimalFather.setText(
            String.format(Locale.getDefault(), "%s \u00B7 %s", mInsAnimal.getToro().getNombre(),
                mInsAnimal.getToro().getCodigo()));
      }

      if (mInsAnimal.getMadre() != null) {
        mInputAnimalMother.setText(
            String.format(Locale.getDefault(), "%s \u00B7 %s", mInsAnimal.getMadre().getNombre(),
                mInsAnimal.getMadre().getCodigo()));
      }

      if (mInsAnimal.getTipoFecundacion() != null) {
        // Setting a selection fires the item-selected listener, which shows or hides the straw
        // number and embryo mother fields for that type.
        mInputFecType.setSelection(
            TipoFecundacionTable.getCurrent().indexOf(mInsAnimal.getTipoFecundacion()));
      }

      if (mInsAnimal.getNumeroPajilla() != null) {
        mInputNumPaj.setText(String.valueOf(mInsAnimal.getNumeroPajilla()));
      }

      if (!StringUtils.isEmpty(mInsAnimal.getNota())) {
        mInputNotes.setText(mInsAnimal.getNota());
      }

      mButtonRemove.setVisibility(View.VISIBLE);
    }
  }

  private void initComponents() {
    mInputDate = (I18nMaterialEditText) findViewById(R.id.et_insemination_form_date);
    mInputAnimalFather = (I18nMaterialEditText) findViewById(R.id.et_insemination_form_animal_father);
    mInputAnimalMother = (I18nMaterialEditText) findViewById(R.id.et_insemination_form_animal_mother);
    mInputFecType = (AppCompatSpinner) findViewById(R.id.spinner_insemination_form_fecund_type);
    mInputNumPaj = (I18nMaterialEditText) findViewById(R.id.et_insemination_form_num_paj);
    mInputNotes = (I18nMaterialEditText) findViewById(R.id.et_insemination_form_notes);

    findViewById(R.id.et_insemination_form_date).setOnClickListener(this);
    findViewById(R.id.et_insemination_form_animal_father).setOnClickListener(this);
    findViewById(R.id.et_insemination_form_animal_mother).setOnClickListener(this);
    findViewById(R.id.btn_insemination_form_create).setOnClickListener(this);
    mButtonRemove = (I18nTextView) findViewById(R.id.btn_insemination_form_remove);
    // Hidden by default; only the edit path makes it visible.
    mButtonRemove.setVisibility(View.GONE);
    mButtonRemove.setOnClickListener(this);

    // Shows the straw number field only for INSEMINACION and the embryo mother field only for
    // TRANSFERENCIA; any other type hides both. Hiding does not clear a field, and save still
    // reads the straw number text.
    mInputFecType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override public void onItemSelected(AdapterView<?> parent, View view, int position,
          long id) {
        TipoFecundacion fecundacion = (TipoFecundacion) mInputFecType.getSelectedItem();

        if (TipoFecundacion.INSEMINACION == fecundacion.getOid()) {
          mInputNumPaj.setVisibility(View.VISIBLE);
        } else {
          mInputNumPaj.setVisibility(View.GONE);
        }

        if (TipoFecundacion.TRANSFERENCIA == fecundacion.getOid()) {
          mInputAnimalMother.setVisibility(View.VISIBLE);
        } else {
          mInputAnimalMother.setVisibility(View.GONE);
        }
      }

      @Override public void onNothingSelected(AdapterView<?> parent) {

      }
    });
  }

  /**
   * Fills the spinner with every fecundation type from TipoFecundacionTable.
   */
  private void initFecundationSpinner() {
    mAdapterFecundation = new FecundationTypeAdapter(getContext(),
        TipoFecundacionTable.getCurrent().findAll(), false);
    mAdapterFecundation.setDropDownViewResource(
        androidx.appcompat.R.layout.support_simple_spinner_dropdown_item);
    mInputFecType.setAdapter(mAdapterFecundation);
  }

  /**
   * Dispatches on the tapped view's id; every view wired in initComponents lands in one of these
   * cases.
   */
  @Override public void onClick(View v) {
    switch (v.getId()) {
      case R.id.et_insemination_form_date:
        chooseDate();
        break;

      case R.id.et_insemination_form_animal_father:
        // The search is limited to adult males; its result returns to onActivityResult under the
        // father request code.
        SearchAnimalActivity.start(this, SearchAnimalActivity.AnimalSearchFlag.MALE_ONLY_ADULT,
            REQ_CODE_SEARCH_ANIMAL_FATHER);
        break;

      case R.id.et_insemination_form_animal_mother:
        SearchAnimalActivity.start(this, SearchAnimalActivity.AnimalSearchFlag.FEMALE_ONLY,
            REQ_CODE_SEARCH_ANIMAL_MOTHER);
        break;

      case R.id.btn_insemination_form_create:
        // When validation fails nothing is written, and the activity stays open showing the date
        // error.
        if (checkForm()) {
          // The chosen date reaches the record only here, after validation.
          mInsAnimal.setFecha(mSelectedDate.getTime());
          mInsAnimal.setTipoFecundacion((TipoFecundacion) mInputFecType.getSelectedItem());
          try {
            // An empty field stores null. Text that is not a number, or is too large for an int,
            // throws before the setter runs, and the record is not saved.
            mInsAnimal.setNumeroPajilla(mInputNumPaj.getText().toString().length() > 0
                    ? Integer.valueOf(mInputNumPaj.getText().toString()) : null);
          } catch (Exception e) {
            // The break leaves the switch, skipping save and finish, though the date and type set
            // above remain on the in-memory record.
            e.printStackTrace();
            break;
          }
          // When no new animal was picked, whatever father the record already held is kept.
          if (mSelectedMaleAnimal != null) {
            mInsAnimal.setToro(mSelectedMaleAnimal);
          }
          if (mSelectedFemaleAnimal != null) {
            mInsAnimal.setMadreEmbrion(mSelectedFemaleAnimal);
          }
          // An empty notes field stores an empty string, so clearing the field also clears a
          // previously stored note.
          if (!StringUtils.isEmpty(mInputNotes.getText().toString())) {
            mInsAnimal.setNota(mInputNotes.getText().toString());
          } else {
            mInsAnimal.setNota("");
          }
          // Saves, starts a manual sync, shows success feedback and closes, in that order.
          AnimalManager.getInstance().saveInseminacionAnimal(mInsAnimal);
          launchManualSynchronization();
          Feedback.dataSuccess();
          finish();
        }
        break;

      case R.id.btn_insemination_form_remove:
        // Permission is checked before any dialog appears; without it only a message is shown and
        // nothing is removed.
        if (PermissionManager.getInstance().canRemoveReproductiveData()) {
          DialogUtils.showDialogWithListener(mButtonRemove.getContext(),
              I18nUtils.getTranslatedResource(R.string.TR_ELIMINAR_INSEMINACION),
              I18nUtils.getTranslatedResource(R.string.TR_ELIMINAR_INSEMINACION_CONFIRMAR),
              new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                  // Removal happens only when this dialog listener fires, after the user confirms.
                  AnimalManager.getInstance().removeInseminacionAnimal(mInsAnimal);
                  Toast.makeText(baseApplication,
                      I18nUtils.getTranslatedResource(R.string.TR_INSEMINACION_ELIMINADA_CORRECTAMENTE),
                      Toast.LENGTH_SHORT).show();
                  finish();
                }
              });
        } else {
          DialogUtils.showDialog(InseminationFormActivity.this,
              I18nUtils.getTranslatedResource(R.string.TR_NO_TIENES_PERMISO));
        }
        break;
    }
  }

  /**
   * Returns false with no error shown when no animal is known. Comparisons use full timestamps,
   * not calendar days: a date picked for tomorrow is after now and gets the future-date error, and
   * a date before the birth timestamp gets the other error.
   */
  private boolean checkForm() {
    if (mSelectedAnimal == null) {
      return false;
    }
    Calendar today = Calendar.getInstance();
    Calendar birthDate = Calendar.getInstance();
    birthDate.setTime(mSelectedAnimal.getFechaNacimiento());
    if (mSelectedDate.after(today)) {
      mInputDate.setError(
          I18nUtils.getTranslatedResource(R.string.TR_FECHA_NO_PUEDE_SER_FUTURA));
      return false;
    } else if (mSelectedDate.before(birthDate)) {
      mInputDate.setError(I18nUtils.getTranslatedResource(
          R.string.TR_FECHA_NO_PUEDE_SER_ANTERIOR_A_LA_FECHA_DE_NACIMIENTO));
      return false;
    }
    // Clears any earlier error once both checks pass.
    mInputDate.setError("");
    return true;
  }

  /**
   * Opens the picker on the currently chosen day, falling back to today.
   */
  private void chooseDate() {
    Calendar calendar = mSelectedDate;
    if (calendar == null) calendar = Calendar.getInstance();

    DatePickerDialog dialog = DatePickerDialog.newInstance(new DatePickerDialog.OnDateSetListener() {
      @Override public void onDateSet(DatePickerDialog view, int year, int monthOfYear,
          int dayOfMonth) {
        // Replaces the date, refreshes the field, then validates at once so a bad date shows its
        // error before the user taps save.
        mSelectedDate = createCalendarFrom(year, monthOfYear, dayOfMonth);
        setDateToView();
        checkForm();
      }
    }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
        calendar.get(Calendar.DAY_OF_MONTH));
    dialog.setVersion(DatePickerDialog.Version.VERSION_2);
    dialog.setTitle(I18nUtils.getTranslatedResource(R.string.TR_FECHA));
    dialog.setAccentColor(0xFF4CB767);
    dialog.setCancelColor(0xFF000000);
    dialog.setOkColor(0xFFE53935);
    dialog.show(getFragmentManager(), "FRAGMENT_DATE_PICKER");
  }

  /**
   * Builds on the current moment, so the time of day stays that of the pick. monthOfYear is
   * zero-based like Calendar.MONTH, which the picker was opened with, so 0 means January.
   */
  private Calendar createCalendarFrom(int year, int monthOfYear, int dayOfMonth) {
    Calendar calendar = Calendar.getInstance();
    calendar.set(Calendar.YEAR, year);
    calendar.set(Calendar.MONTH, monthOfYear);
    calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
    return calendar;
  }

  /**
   * Formats the chosen date and prefixes the translated word for today when it falls on the
   * current day.
   */
  private void setDateToView() {
    String text = StaticResources.DATE_FORMAT_NORMAL.format(mSelectedDate.getTime());
    if (DateUtils.isToday(mSelectedDate.getTimeInMillis())) {
      text = I18nUtils.getTranslatedResource(R.string.TR_HOY) + ", " + text;
    }
    mInputDate.setText(text);
  }

  /**
   * Each request code fills only its own field and stored animal. A cancelled search or missing
   * data leaves the earlier choice unchanged, and the picked animal is written to the record only
   * on save.
   */
  @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    if (resultCode == RESULT_OK && requestCode == REQ_CODE_SEARCH_ANIMAL_FATHER
        && data != null) {
      mSelectedMaleAnimal = AnimalTable.getById(
          data.getLongExtra(SearchAnimalActivity.ARGS_SELECTED_ANIMAL, -1));
      String nameCode = String.format(Locale.getDefault(),  "%s \u00B7 %s", mSelectedMaleAnimal.getNombre(), mSelectedMaleAnimal.getPrimaryCode());
      mInputAnimalFather.setText(nameCode);
    }

    if (resultCode == RESULT_OK && requestCode == REQ_CODE_SEARCH_ANIMAL_MOTHER
        && data != null) {
      mSelectedFemaleAnimal = AnimalTable.getById(
          data.getLongExtra(SearchAnimalActivity.ARGS_SELECTED_ANIMAL, -1));
      String nameCode = String.format(Locale.getDefault(),  "%s \u00B7 %s", mSelectedFemaleAnimal.getNombre(), mSelectedFemaleAnimal.getPrimaryCode());
      mInputAnimalMother.setText(nameCode);
    }
  }
}
