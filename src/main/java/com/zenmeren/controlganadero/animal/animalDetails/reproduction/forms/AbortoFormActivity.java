/*
 * Creates or edits an abortion record for an animal. The launch extra picks the mode: an animal id
 * starts a new AbortoAnimal linked to that animal, and a record id loads the stored record and
 * fills date, sex and notes from it. The chosen date lives in mSelectedDate and the chosen sex in
 * mGenre, and the date picker and the two sex checks update that state. On save they are copied
 * into the record, which goes to AnimalManager; a manual sync follows and the screen closes.
 */
package com.zenmeren.controlganadero.animal.animalDetails.reproduction.forms;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.commons.utils.StringUtils;
import com.zenmeren.controlganadero.R;
import com.zenmeren.controlganadero.bases.CGLayoutResource;
import com.zenmeren.controlganadero.bases.CGToolbarMenuResource;
import com.zenmeren.controlganadero.bases.CGanaderoToolbarBaseActivity;
import com.zenmeren.controlganadero.custom.CGCheck;
import com.zenmeren.controlganadero.custom.I18nMaterialEditText;
import com.zenmeren.controlganadero.model.AbortoAnimal;
import com.zenmeren.controlganadero.model.AbortoAnimalTable;
import com.zenmeren.controlganadero.model.Animal;
import com.zenmeren.controlganadero.model.AnimalTable;
import com.zenmeren.controlganadero.model.managers.AnimalManager;
import com.zenmeren.controlganadero.utils.Feedback;
import com.zenmeren.controlganadero.utils.StaticResources;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.util.Calendar;
import java.util.Locale;

@CGLayoutResource(resourceId = R.layout.activity_aborto_form)
@CGToolbarMenuResource(backButton = CGToolbarMenuResource.BackButton.CROSS, titleTranslation = R.string.TR_ABORTO)
public class AbortoFormActivity extends CGanaderoToolbarBaseActivity implements View.OnClickListener {

    private I18nMaterialEditText mEt_date;
    private I18nMaterialEditText mEt_notes;
    /**
     * The two checks act as one choice: each listener keeps only the tapped box checked and clears
     * the other.
     */
    private CGCheck mCheckMale, mCheckHembra;
    private AbortoAnimal mAbortoAnimal;
    private Animal mSelectedAnimal;
    /**
     * Starts as the current moment and is replaced on each date pick; this is the value validated
     * and then saved.
     */
    private Calendar mSelectedDate;

    private final int GENRE_MALE = 0, GENRE_FEMALE = 1;
    /**
     * -1 means no sex has been picked in this session; save then leaves the record's sex
     * untouched, so an edited record keeps its stored value.
     */
    private int mGenre = -1;

    private static final String KEY_SELECTED_ANIMAL = "KEY_SELECTED_ANIMAL";
    private static final String KEY_ABORTED_ANIMAL = "KEY_ABORTED_ANIMAL";

    /**
     * Sends only the animal's oid, and onCreate reloads the animal from AnimalTable. A null animal
     * opens the form with no animal, and every save is then rejected by allFieldsAreOk.
     */
    public static void start(@NonNull Context context, @Nullable Animal animal) {
        Intent intent = new Intent(context, AbortoFormActivity.class);
        if (animal != null) {
            intent.putExtra(KEY_SELECTED_ANIMAL, animal.getOid());
        }
        context.startActivity(intent);
    }

    /**
     * Opens the form in edit mode; onCreate looks the record up again by its oid.
     */
    public static void start(@NonNull Context context, @Nullable AbortoAnimal abortoAnimal) {
        Intent intent = new Intent(context, AbortoFormActivity.class);
        if (abortoAnimal != null) {
            intent.putExtra(KEY_ABORTED_ANIMAL, abortoAnimal.getOid());
        }
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must be bound before initExistingAbort writes into them.
        initComponents();
        mSelectedDate = Calendar.getInstance();

        if (getIntent().hasExtra(KEY_ABORTED_ANIMAL)) {
            // The -1 default cannot be used here, because the extra was checked just above.
            mAbortoAnimal = AbortoAnimalTable.getCurrent().findOneById(getIntent().getLongExtra(KEY_ABORTED_ANIMAL, -1));
            mSelectedAnimal = mAbortoAnimal.getAnimal();
            initExistingAbort();
            ((TextView) findViewById(R.id.btn_aborto_form_create)).setText(I18nUtils.getTranslatedResource(R.string.TR_GUARDAR));
        } else {
            mAbortoAnimal = new AbortoAnimal();
            setActionBarTitle(I18nUtils.getTranslatedResource(R.string.TR_NUEVO_ABORTO));
        }
        // Runs after the record branch, so if both extras were present the explicit animal would
        // replace the one taken from the record.
        if (getIntent().hasExtra(KEY_SELECTED_ANIMAL)) {
            mSelectedAnimal = AnimalTable.getById(getIntent().getLongExtra(KEY_SELECTED_ANIMAL, -1));
            mAbortoAnimal.setAnimal(mSelectedAnimal);
        }
        if (mSelectedAnimal != null) {
            String animalInfo = String.format(Locale.getDefault(), "%s \u00b7 %s", mSelectedAnimal.getNombre(),
                    mSelectedAnimal.getCodigo());
            ((TextView) findViewById(R.id.tv_aborto_form_animal_name_code)).setText(animalInfo);
        }
        // Shows today's date for a new record, or the stored date that initExistingAbort set.
        setDateToView();
    }

    private void initExistingAbort() {
        if (mAbortoAnimal == null) return;
        // Replaces the default current time with the stored date, so the field and the picker both
        // open on it.
        mSelectedDate.setTime(mAbortoAnimal.getFecha());
        // A null getMacho leaves both checks unchecked, and mGenre stays -1 unless the user taps
        // one.
        if (mAbortoAnimal.getMacho() != null) {
            if (mAbortoAnimal.getMacho()) {
                mCheckMale.setChecked(true);
            } else {
                mCheckHembra.setChecked(true);
            }
        }
        if (!StringUtils.isEmpty(mAbortoAnimal.getNota())) {
            mEt_notes.setText(mAbortoAnimal.getNota());
        }
    }

    private void initComponents() {
        mEt_date = (I18nMaterialEditText) findViewById(R.id.et_aborto_form_date);
        mEt_notes = (I18nMaterialEditText) findViewById(R.id.et_aborto_form_notes);
        mCheckHembra = findViewById(R.id.aborto_form_female);
        mCheckHembra.setBodyText(I18nUtils.getTranslatedResource(R.string.TR_HEMBRA));
        // The isChecked value is ignored: tapping either box always selects that sex, and tapping
        // the already-selected box keeps it checked rather than clearing the choice.
        mCheckHembra.setOnCheckChangedListener((buttonView, isChecked) -> {
            mGenre = GENRE_FEMALE;
            mCheckMale.setSilentChecked(false);
            mCheckHembra.setSilentChecked(true);
        });
        mCheckMale = findViewById(R.id.aborto_form_male);
        mCheckMale.setBodyText(I18nUtils.getTranslatedResource(R.string.TR_MACHO));
        mCheckMale.setOnCheckChangedListener((buttonView, isChecked) -> {
            mGenre = GENRE_MALE;
            mCheckHembra.setSilentChecked(false);
            mCheckMale.setSilentChecked(true);
        });

        findViewById(R.id.aborto_form_male).setOnClickListener(this);
        findViewById(R.id.aborto_form_female).setOnClickListener(this);
        findViewById(R.id.et_aborto_form_date).setOnClickListener(this);
        findViewById(R.id.btn_aborto_form_create).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_aborto_form_create:
                // Save runs only when an animal is set and the date is not before its birth;
                // otherwise the form stays open and shows the date error.
                if (allFieldsAreOk()) {
                    mAbortoAnimal.setFecha(mSelectedDate.getTime());
                    if (mGenre != -1) {
                        mAbortoAnimal.setMacho((mGenre == GENRE_MALE));
                    }
                    // Empty notes clear the stored note.
                    if (!StringUtils.isEmpty(mEt_notes.getText().toString())) {
                        mAbortoAnimal.setNota(mEt_notes.getText().toString());
                    } else {
                        mAbortoAnimal.setNota("");
                    }
                    // The flag tells the manager whether the record came from storage (edit) or
                    // was just created.
                    AnimalManager.getInstance().saveAbortoAnimal(mAbortoAnimal, getIntent().hasExtra(KEY_ABORTED_ANIMAL));
                    launchManualSynchronization();
                    Feedback.dataSuccess();
                    finish();
                }
                break;
            case R.id.et_aborto_form_date:
                chooseDate();
                break;
        }
    }

    /**
     * Compares full timestamps, including the time of day. With no animal it returns false and
     * shows no message. An empty error string clears a message left by an earlier attempt.
     * Example: a date picked on the birth day keeps the current clock time, so it passes only if
     * that time is not earlier than the stored birth time.
     */
    private boolean allFieldsAreOk() {
        if (mSelectedAnimal == null) {
            return false;
        }
        boolean ok = false;
        Calendar nacimiento = Calendar.getInstance();
        nacimiento.setTime(mSelectedAnimal.getFechaNacimiento());
        if (mSelectedDate.before(nacimiento)) {
            mEt_date.setError(I18nUtils.getTranslatedResource(R.string.TR_FECHA_NO_PUEDE_SER_ANTERIOR_A_LA_FECHA_DE_NACIMIENTO));
        } else {
            mEt_date.setError("");
            ok = true;
        }
        return ok;
    }

    private void chooseDate() {
        // onCreate always sets mSelectedDate, so the picker normally opens on the date currently
        // shown.
        Calendar calendar = mSelectedDate == null ? Calendar.getInstance() : mSelectedDate;
        DatePickerDialog datePicker = DatePickerDialog.newInstance(new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
                // monthOfYear is zero-based like Calendar.MONTH, so it is passed straight through;
                // for example, March arrives as 2.
                mSelectedDate = createCalendarFrom(year, monthOfYear, dayOfMonth);
                setDateToView();
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));

        datePicker.setVersion(DatePickerDialog.Version.VERSION_2);
        datePicker.setTitle(I18nUtils.getTranslatedResource(R.string.TR_FECHA));
        datePicker.setAccentColor(0xFF4CB767);
        datePicker.setCancelColor(0xFF000000);
        datePicker.setOkColor(0xFFe53935);
        datePicker.show(getFragmentManager(), "FRAGMENT_DATE_PICKER");
    }

    /**
     * Starts from the current moment, so only the date fields change and the time of day stays at
     * the clock time of the pick.
     */
    private Calendar createCalendarFrom(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DAY_OF_MONTH, day);
        return calendar;
    }

    private void setDateToView() {
        // Called at start-up and after each pick, so the field always shows mSelectedDate in the
        // shared app date format.
        mEt_date.setText(StaticResources.DATE_FORMAT_NORMAL_TODAY.format(mSelectedDate.getTime()));
    }

}
