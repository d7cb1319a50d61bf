/*
 * Shows a form for creating or editing an insemination record for an animal, and saves it through
 * AnimalManager. The two start overloads pass either an animal oid or an existing record's oid,
 * and onCreate uses that extra to load the record or create a new one. The date is picked in a
 * dialog, and the male comes back from SearchAnimalActivity through onActivityResult. Both are
 * held in fields until the create button runs checkForm and copies every input into mInsAnimal.
 * The remove button deletes the loaded record only after a permission check and a confirmation
 * dialog.
 */
package com.zenmeren.controlganadero.animal.animalDetails.reproduction.forms;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatSpinner;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.commons.utils.StringUtils;
import com.zenmeren.controlganadero.R;
import com.zenmeren.controlganadero.animal.animalDetails.reproduction.forms.adapters.FecundationTypeAdapter;
import com.zenmeren.controlganadero.animal.searchAnimal.SearchAnimalActivity;
import com.zenmeren.controlganadero.bases.CGLayoutResource;
import com.zenmeren.controlganadero.bases.CGToolbarMenuResource;
import com.zenmeren.controlganadero.bases.CGanaderoToolbarBaseActivity;
import com.zenmeren.controlganadero.custom.I18nMaterialEditText;
import com.zenmeren.controlganadero.custom.I18nTextView;
import com.zenmeren.controlganadero.model.Animal;
import com.zenmeren.controlganadero.model.AnimalTable;
import com.zenmeren.controlganadero.model.InseminacionAnimal;
import com.zenmeren.controlganadero.model.InseminacionAnimalTable;
import com.zenmeren.controlganadero.model.TipoFecundacion;
import com.zenmeren.controlganadero.model.TipoFecundacionTable;
import com.zenmeren.controlganadero.model.managers.AnimalManager;
import com.zenmeren.controlganadero.utils.DialogUtils;
import com.zenmeren.controlganadero.utils.Feedback;
import com.zenmeren.controlganadero.utils.PermissionManager;
import com.zenmeren.controlganadero.utils.StaticResources;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.util.Calendar;
import java.util.Locale;

@CGLayoutResource(resourceId = R.layout.activity_insemination_form)
@CGToolbarMenuResource(backButton = CGToolbarMenuResource.BackButton.CROSS, titleTranslation = R.string.TR_INSEMINACION)
public class InseminationFormActivity extends CGanaderoToolbarBaseActivity implements View.OnClickListener {

    /**
     * Intent extra holding the oid of the animal that a new record is created for.
     */
    private static final String KEY_SELECTED_ANIMAL = "KEY_SELECTED_ANIMAL";
    /**
     * Intent extra holding the oid of an existing record to edit; onCreate checks it first.
     */
    private static final String KEY_INSEMINATED_ANIMAL = "KEY_INSEMINATED_ANIMAL";
    /**
     * Request code for the male search, matched in onActivityResult.
     */
    private final static int REQ_CODE_SEARCH_ANIMAL = 10000;

    private I18nMaterialEditText mInputDate;
    private I18nMaterialEditText mInputAnimal;
    private AppCompatSpinner mInputFecType;
    private I18nMaterialEditText mInputNumPaj;
    private I18nMaterialEditText mInputNotes;

    /**
     * Animal being inseminated; checkForm returns false while it is null, so nothing can be saved
     * without it.
     */
    private Animal mSelectedAnimal;
    /**
     * Male picked through the search screen; it stays null until a search returns RESULT_OK.
     */
    private Animal mSelectedMaleAnimal;
    /**
     * Date of the insemination, carrying the time of day as well; checkForm compares it with now
     * and the birth date.
     */
    private Calendar mSelectedDate;
    private FecundationTypeAdapter mAdapterFecundation;
    /**
     * Record being edited or built; the save and remove actions both act on this instance.
     */
    private InseminacionAnimal mInsAnimal;
    private I18nTextView mButtonRemove;

    /**
     * Opens the form for a new record. A null animal adds no extra, so no animal is set and
     * checkForm never lets it save.
     */
    public static void start(Context c, Animal selectedAnimal) {
        Intent i = new Intent(c, InseminationFormActivity.class);
        if (selectedAnimal != null) {
            i.putExtra(KEY_SELECTED_ANIMAL, selectedAnimal.getOid());
        }
        c.startActivity(i);
    }

    /**
     * Opens the form for editing a stored record, identified by its oid.
     */
    public static void start(Context c, InseminacionAnimal inseminacionAnimal) {
        Intent i = new Intent(c, InseminationFormActivity.class);
        if (inseminacionAnimal != null) {
            i.putExtra(KEY_INSEMINATED_ANIMAL, inseminacionAnimal.getOid());
        }
        c.startActivity(i);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initComponents();
        initFecundationSpinner();
        // Must be set before initExistingInsemination, which overwrites its time, and before
        // setDateToView reads it.
        this.mSelectedDate = Calendar.getInstance();

        // Editing path: the stored record supplies the animal and prefills the inputs, and the
        // create button is relabelled as save.
        if (getIntent().hasExtra(KEY_INSEMINATED_ANIMAL)) {
            this.mInsAnimal = InseminacionAnimalTable.getCurrent().findOneById(getIntent().getLongExtra(KEY_INSEMINATED_ANIMAL, -1));
            this.mSelectedAnimal = this.mInsAnimal.getAnimal();
            initExistingInsemination();
            ((TextView) findViewById(R.id.btn_insemination_form_create)).setText(I18nUtils.getTranslatedResource(R.string.TR_GUARDAR));
        } else {
            this.mInsAnimal = new InseminacionAnimal();
            setActionBarTitle(I18nUtils.getTranslatedResource(R.string.TR_NUEVA_INSEMINACION));
        }

        // Runs independently of the branch above; each start overload sets only one of the two
        // extras.
        if (getIntent().hasExtra(KEY_SELECTED_ANIMAL)) {
            this.mSelectedAnimal = AnimalTable.getById(getIntent().getLongExtra(KEY_SELECTED_ANIMAL, -1));
            mInsAnimal.setAnimal(this.mSelectedAnimal);
        }

        // Header shows the animal as "name · code".
        if (mSelectedAnimal != null) {
            String data = String.format(Locale.getDefault(), "%s \u00b7 %s", mSelectedAnimal.getNombre(), mSelectedAnimal.getCodigo());
            TextView textView = (TextView) findViewById(R.id.tv_insemination_form_animal_name_code);
            textView.setText(data);
        }

        setDateToView();
    }

    private void initExistingInsemination() {
        if (mInsAnimal != null) {
            // setTime copies the full stored timestamp, including its time of day.
            this.mSelectedDate.setTime(mInsAnimal.getFecha());
            if (mInsAnimal.getToro() != null) {
                mInputAnimal.setText(String.format(Locale.getDefault(), "%s \u00b7 %s", mInsAnimal.getToro().getNombre(), mInsAnimal.getToro().getCodigo()));
            }
            if (mInsAnimal.getTipoFecundacion() != null) {
                // The spinner position is the type's index in TipoFecundacionTable, the same table
                // that fills the adapter in initFecundationSpinner, which runs earlier in
                // onCreate.
                mInputFecType.setSelection(TipoFecundacionTable.getCurrent().indexOf(mInsAnimal.getTipoFecundacion()));
            }
            if (mInsAnimal.getNumeroPajilla() != null) {
                mInputNumPaj.setText(String.valueOf(mInsAnimal.getNumeroPajilla()));
            }
            if (!StringUtils.isEmpty(mInsAnimal.getNota())) {
                mInputNotes.setText(mInsAnimal.getNota());
            }
            // Removal is offered only for records loaded from storage; initComponents hides the
            // button by default.
            mButtonRemove.setVisibility(View.VISIBLE);
        }
    }

    private void initComponents() {
        mInputDate = findViewById(R.id.et_insemination_form_date);
        mInputAnimal = findViewById(R.id.et_insemination_form_animal);
        mInputFecType = findViewById(R.id.spinner_insemination_form_fecund_type);
        mInputNumPaj = findViewById(R.id.et_insemination_form_num_paj);
        mInputNotes = findViewById(R.id.et_insemination_form_notes);
        // The date and animal fields open pickers on click and are not typed into.
        findViewById(R.id.et_insemination_form_date).setOnClickListener(this);
        findViewById(R.id.et_insemination_form_animal).setOnClickListener(this);
        findViewById(R.id.btn_insemination_form_create).setOnClickListener(this);

        mButtonRemove = findViewById(R.id.btn_insemination_form_remove);
        // Stays hidden for new records; initExistingInsemination shows it.
        mButtonRemove.setVisibility(View.GONE);
        mButtonRemove.setOnClickListener(this);
    }

    private void initFecundationSpinner() {
        mAdapterFecundation = new FecundationTypeAdapter(getContext(),
                TipoFecundacionTable.getCurrent().findAll(), false);
        mAdapterFecundation.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
        mInputFecType.setAdapter(mAdapterFecundation);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.et_insemination_form_date:
                chooseDate();
                break;
            case R.id.et_insemination_form_animal:
                // The search is limited by MALE_ONLY_ADULT, and the chosen animal's oid returns to
                // onActivityResult under REQ_CODE_SEARCH_ANIMAL.
                SearchAnimalActivity.start(this, SearchAnimalActivity.AnimalSearchFlag.MALE_ONLY_ADULT, REQ_CODE_SEARCH_ANIMAL);
                break;
            case R.id.btn_insemination_form_create:
                // Every input is copied into the record only after the date passes validation.
                if (checkForm()) {
                    mInsAnimal.setFecha(mSelectedDate.getTime());
                    mInsAnimal.setTipoFecundacion((TipoFecundacion) mInputFecType.getSelectedItem());
                    try {
                        // An empty field clears the straw number. Non-numeric text throws, the
                        // exception is printed, and the record is not saved.
                        mInsAnimal.setNumeroPajilla(mInputNumPaj.getText().toString().length() > 0 ? Integer.valueOf(mInputNumPaj.getText().toString()) : null);
                    } catch (Exception e) {
                        e.printStackTrace();
                        break;
                    }
                    // When no male was picked in this session, a bull already stored on an edited
                    // record is kept.
                    if (mSelectedMaleAnimal != null) {
                        mInsAnimal.setToro(mSelectedMaleAnimal);
                    }
                    // An empty notes field clears the stored note.
                    if (!StringUtils.isEmpty(mInputNotes.getText().toString())) {
                        mInsAnimal.setNota(mInputNotes.getText().toString());
                    } else {
                        mInsAnimal.setNota("");
                    }

                    // The save runs first, then the manual synchronization, the success feedback
                    // and finishing the screen.
                    AnimalManager.getInstance().saveInseminacionAnimal(mInsAnimal);
                    launchManualSynchronization();
                    Feedback.dataSuccess();
                    finish();
                }
                break;
            case R.id.btn_insemination_form_remove:
                // Without the permission, an explanatory dialog is shown and nothing is removed.
                if (PermissionManager.getInstance().canRemoveReproductiveData()) {
                    DialogUtils.showDialogWithListener(mButtonRemove.getContext(),
                            I18nUtils.getTranslatedResource(R.string.TR_ELIMINAR_INSEMINACION),
                            I18nUtils.getTranslatedResource(R.string.TR_ELIMINAR_INSEMINACION_CONFIRMAR),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // The deletion runs only inside the dialog's confirm listener.
                                    AnimalManager.getInstance().removeInseminacionAnimal(mInsAnimal);
                                    Toast.makeText(baseApplication,
                                            I18nUtils.getTranslatedResource(R.string.TR_INSEMINACION_ELIMINADA_CORRECTAMENTE), Toast.LENGTH_SHORT).show();
                                    finish();
                                }
                            });
                } else {
                    DialogUtils.showDialog(InseminationFormActivity.this, I18nUtils.getTranslatedResource(R.string.TR_NO_TIENES_PERMISO));
                }
                break;
        }
    }

    /**
     * Validates only the date, and sets or clears the date field's error as a side effect. A
     * missing animal returns false at once, with no error shown.
     */
    private boolean checkForm() {
        boolean isValid = true;
        if (mSelectedAnimal == null) {
            return false;
        }

        // mSelectedDate keeps the clock time from when it was created. Picking today therefore
        // gives a moment slightly earlier than this now, so it passes, while picking tomorrow is
        // after now and fails.
        Calendar now = Calendar.getInstance();
        Calendar calendar2 = Calendar.getInstance();
        calendar2.setTime(mSelectedAnimal.getFechaNacimiento());

        if (mSelectedDate.after(now)) {
            mInputDate.setError(I18nUtils.getTranslatedResource(R.string.TR_FECHA_NO_PUEDE_SER_FUTURA));
            isValid = false;
        } else if (mSelectedDate.before(calendar2)) {
            mInputDate.setError(I18nUtils.getTranslatedResource(R.string.TR_FECHA_NO_PUEDE_SER_ANTERIOR_A_LA_FECHA_DE_NACIMIENTO));
            isValid = false;
        } else {
            // An empty string clears an error left over from an earlier check.
            mInputDate.setError("");
        }

        return isValid;
    }

    private void chooseDate() {
        // Show date picker dialog
        Calendar selDate = mSelectedDate == null ? Calendar.getInstance() : mSelectedDate;

        DatePickerDialog dpd = DatePickerDialog.newInstance(new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePickerDialog view, int year, int month, int day) {
                // Validation runs right after picking, so a future date or a date before birth is
                // flagged before the user saves.
                mSelectedDate = createCalendarFrom(year, month, day);
                setDateToView();
                checkForm();
            }
        }, selDate.get(Calendar.YEAR), selDate.get(Calendar.MONTH), selDate.get(Calendar.DAY_OF_MONTH));
        dpd.setVersion(DatePickerDialog.Version.VERSION_2);
        dpd.setTitle(I18nUtils.getTranslatedResource(R.string.TR_FECHA));
        dpd.setAccentColor(0xFF4CB767);
        dpd.setCancelColor(0xFF000000);
        dpd.setOkColor(0xFFE53935);
        dpd.show(getFragmentManager(), "FRAGMENT_DATE_PICKER");
    }

    private Calendar createCalendarFrom(int year, int month, int day) {
        // Starts from the current instant, so the result keeps today's hours, minutes and seconds
        // and only the year, month and day change. For example, picking day 5 at 14:30 gives day 5
        // at 14:30.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DAY_OF_MONTH, day);
        return calendar;
    }

    private void setDateToView() {
        // Dates that fall on the current day get the translated "today" label in front of the
        // formatted date.
        String dateText = StaticResources.DATE_FORMAT_NORMAL.format(mSelectedDate.getTime());
        if (DateUtils.isToday(mSelectedDate.getTimeInMillis())) {
            dateText = I18nUtils.getTranslatedResource(R.string.TR_HOY) + ", " + dateText;
        }
        mInputDate.setText(dateText);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled search leaves the previously chosen male unchanged.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQ_CODE_SEARCH_ANIMAL && data != null) {
                // From search an animal
                long oid = data.getLongExtra(SearchAnimalActivity.ARGS_SELECTED_ANIMAL, -1);
                mSelectedMaleAnimal = AnimalTable.getById(oid);
                // The male is shown in the same "name · code" format as the header.
                String dataMessage = String.format(Locale.getDefault(), "%s \u00b7 %s", mSelectedMaleAnimal.getNombre(), mSelectedMaleAnimal.getCodigo());
                mInputAnimal.setText(dataMessage);
            }
        }
    }
}
