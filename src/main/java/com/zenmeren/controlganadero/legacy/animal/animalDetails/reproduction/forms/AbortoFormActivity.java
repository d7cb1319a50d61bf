/*
 * Runs a form that records an abortion for an animal or edits one already stored. Each start
 * method puts at most one id in the intent. onCreate then loads the stored abortion or builds a
 * new one, links the animal, and fills the date, sex and note views. The chosen date is kept in
 * mSelectedDate and the chosen sex in mGenre, and view listeners change both. The save button
 * checks the date against the animal's birth date, copies the fields into the record, saves it
 * through AnimalManager, starts a sync and closes the screen.
 */
package com.zenmeren.controlganadero.legacy.animal.animalDetails.reproduction.forms;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.commons.utils.StringUtils;
import com.zenmeren.controlganadero.R;
import com.zenmeren.controlganadero.legacy.bases.CGLayoutResource;
import com.zenmeren.controlganadero.legacy.bases.CGToolbarMenuResource;
import com.zenmeren.controlganadero.legacy.bases.CGanaderoToolbarBaseActivity;
import com.zenmeren.controlganadero.legacy.custom.CGCheck;
import com.zenmeren.controlganadero.legacy.custom.I18nMaterialEditText;
import com.zenmeren.controlganadero.legacy.model.AbortoAnimal;
import com.zenmeren.controlganadero.legacy.model.AbortoAnimalTable;
import com.zenmeren.controlganadero.legacy.model.Animal;
import com.zenmeren.controlganadero.legacy.model.AnimalTable;
import com.zenmeren.controlganadero.legacy.model.managers.AnimalManager;
import com.zenmeren.controlganadero.legacy.utils.Feedback;
import com.zenmeren.controlganadero.legacy.utils.StaticResources;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.util.Calendar;
import java.util.Locale;

@CGLayoutResource(resourceId = R.layout.activity_aborto_form)
@CGToolbarMenuResource(backButton = CGToolbarMenuResource.BackButton.CROSS, titleTranslation = R.string.TR_ABORTO)
public class AbortoFormActivity extends CGanaderoToolbarBaseActivity implements View.OnClickListener {

    /**
     * Intent extra that holds the oid of the animal a new abortion is for.
     */
    private static final String KEY_SELECTED_ANIMAL = "KEY_SELECTED_ANIMAL";
    /**
     * Intent extra that holds the oid of a stored abortion to edit. Its presence alone marks the
     * form as editing.
     */
    private static final String KEY_ABORTED_ANIMAL = "KEY_ABORTED_ANIMAL";

    /**
     * Values stored in mGenre. On save, GENRE_MALE becomes a true macho flag and GENRE_FEMALE
     * becomes false.
     */
    private final int GENRE_MALE = 0,
            GENRE_FEMALE = 1;

    private I18nMaterialEditText mEt_date,
            mEt_notes;

    private CGCheck mCheckMale,
                    mCheckHembra;

    private AbortoAnimal mAbortoAnimal;
    private Animal mSelectedAnimal;

    private Calendar mSelectedDate;
    /**
     * Stays -1 until a listener on one of the sex boxes sets it. While it is -1, save leaves the
     * record's stored sex as it was.
     */
    private int mGenre = -1;

    public static void start(Context ctx, Animal animal) {
        Intent intent = new Intent(ctx, AbortoFormActivity.class);
        // A null animal adds no extra, so the form opens with no animal and allFieldsAreOk refuses
        // every save.
        if(animal != null){
            intent.putExtra(KEY_SELECTED_ANIMAL, animal.getOid());
        }
        ctx.startActivity(intent);
    }

    public static void start(Context ctx, AbortoAnimal abortAnimal){
        Intent intent = new Intent(ctx, AbortoFormActivity.class);
        if(abortAnimal != null){
            intent.putExtra(KEY_ABORTED_ANIMAL, abortAnimal.getOid());
        }
        ctx.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The views must be found here, before initExistingAbort copies the stored record into
        // them.
        initComponents();

        // Defaults to now. It must exist before initExistingAbort overwrites it with the stored
        // date and before setDateToView formats it.
        mSelectedDate = Calendar.getInstance();

        if(getIntent().hasExtra(KEY_ABORTED_ANIMAL)){
            // When editing, the animal that is shown and validated is the one linked to the stored
            // record.
            mAbortoAnimal = AbortoAnimalTable.getCurrent().findOneById(getIntent().getLongExtra(KEY_ABORTED_ANIMAL, -1));
            mSelectedAnimal = mAbortoAnimal.getAnimal();

            initExistingAbort();

            TextView tvSave = findViewById(R.id.btn_aborto_form_create);
            tvSave.setText(I18nUtils.getTranslatedResource(R.string.TR_GUARDAR));
        }else {
            mAbortoAnimal = new AbortoAnimal();
            setActionBarTitle(I18nUtils.getTranslatedResource(R.string.TR_NUEVO_ABORTO));
        }

        // Runs after the branch above, so if both extras were present the animal passed in would
        // replace the stored record's animal. Each start method sets only one of them.
        if(getIntent().hasExtra(KEY_SELECTED_ANIMAL)){
            mSelectedAnimal = AnimalTable.getById(getIntent().getLongExtra(KEY_SELECTED_ANIMAL, -1));
            mAbortoAnimal.setAnimal(mSelectedAnimal);
        }

        // With no animal, the name and code line keeps its layout text. An animal named Luna with
        // code 123 shows as "Luna · 123".
        if(mSelectedAnimal != null) {
            String s = String.format(Locale.getDefault(), "%s · %s", mSelectedAnimal.getNombre(), mSelectedAnimal.getPrimaryCode());
            TextView tv = findViewById(R.id.tv_aborto_form_animal_name_code);
            tv.setText(s);
        }

        setDateToView();
    }


    private void initExistingAbort() {
        if(mAbortoAnimal != null){
            mSelectedDate.setTime(mAbortoAnimal.getFecha());

            // A null stored sex means none was recorded, and then neither box is checked.
            if(mAbortoAnimal.getMacho() != null){
                if(mAbortoAnimal.getMacho()){
                    mCheckMale.setChecked(true);
                }else
                    mCheckHembra.setChecked(true);
            }

            // An empty stored note leaves the notes field untouched.
            if(!StringUtils.isEmpty(mAbortoAnimal.getNota()))
                mEt_notes.setText(mAbortoAnimal.getNota());
        }
    }

    private void initComponents() {
        mEt_date = findViewById(R.id.et_aborto_form_date);
        mEt_notes = findViewById(R.id.et_aborto_form_notes);

        mCheckHembra = findViewById(R.id.aborto_form_female);
        mCheckHembra.setBodyText(I18nUtils.getTranslatedResource(R.string.TR_HEMBRA));
        // The flag b is ignored. Any check change sets the sex, then both boxes are reset silently
        // so the tapped one ends checked and the other unchecked. The pair therefore acts like
        // radio buttons that can't both be cleared.
        mCheckHembra.setOnCheckChangedListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                mGenre = GENRE_FEMALE;

                mCheckMale.setSilentChecked(false);
                mCheckHembra.setSilentChecked(true);
            }
        });
        mCheckMale = findViewById(R.id.aborto_form_male);
        mCheckMale.setBodyText(I18nUtils.getTranslatedResource(R.string.TR_MACHO));
        mCheckMale.setOnCheckChangedListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Same pattern as the female listener, with the roles swapped.
                mGenre = GENRE_MALE;

                mCheckHembra.setSilentChecked(false);
                mCheckMale.setSilentChecked(true);
            }
        });


        findViewById(R.id.aborto_form_male).setOnClickListener(this);
        findViewById(R.id.aborto_form_female).setOnClickListener(this);
        findViewById(R.id.et_aborto_form_date).setOnClickListener(this);
        findViewById(R.id.btn_aborto_form_create).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_aborto_form_create:
                // On a failed check nothing happens except the error set by allFieldsAreOk, and
                // the screen stays open.
                if(allFieldsAreOk()){
                    // The date is always written. An empty notes field clears the earlier note.
                    mAbortoAnimal.setFecha(mSelectedDate.getTime());

                    if(mGenre != -1)
                        mAbortoAnimal.setMacho(mGenre == GENRE_MALE);

                    if(!StringUtils.isEmpty(mEt_notes.getText().toString())) {
                        mAbortoAnimal.setNota(mEt_notes.getText().toString());
                    } else {
                        mAbortoAnimal.setNota("");
                    }

                    // The second argument is true only when the form was opened on a stored
                    // abortion.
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

    private boolean allFieldsAreOk() {
        // Returns false at once when no animal is linked, and sets no error.
        boolean result = false;
        if(mSelectedAnimal != null){
            result = true;

            Calendar nacimiento = Calendar.getInstance();
            nacimiento.setTime(mSelectedAnimal.getFechaNacimiento());
           // before compares full instants, and createCalendarFrom keeps the current time of day.
           // So picking the birth day itself passes only when the clock now is not earlier than
           // the time of day held in the birth date. Any earlier calendar day fails.
           if(mSelectedDate.before(nacimiento)){
               mEt_date.setError(I18nUtils.getTranslatedResource(R.string.TR_FECHA_NO_PUEDE_SER_ANTERIOR_A_LA_FECHA_DE_NACIMIENTO));

               result = false;
           }else{
               // Clears an error left by an earlier failed save.
               mEt_date.setError("");
           }

        }
        return result;
    }

    private void chooseDate() {
        // mSelectedDate is set in onCreate, so the picker opens on the currently chosen day. The
        // fallback to today only covers a null date.
        Calendar savedDate = mSelectedDate;
        if (savedDate == null) {
            savedDate = Calendar.getInstance();
        }
        DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
                // The picker is opened with Calendar.MONTH, and its month is written back to
                // Calendar.MONTH unchanged, so both sides use the same zero-based month.
                mSelectedDate = createCalendarFrom(year, monthOfYear, dayOfMonth);

                setDateToView();
            }


        }, savedDate.get(Calendar.YEAR), savedDate.get(Calendar.MONTH), savedDate.get(Calendar.DAY_OF_MONTH));

        datePickerDialog.setVersion(DatePickerDialog.Version.VERSION_2);
        datePickerDialog.setTitle(I18nUtils.getTranslatedResource(R.string.TR_FECHA));
        datePickerDialog.setAccentColor(0xFF4CB767);
        datePickerDialog.setCancelColor(0xFF000000);
        datePickerDialog.setOkColor(0xFFE53935);
        datePickerDialog.show(getFragmentManager(), "FRAGMENT_DATE_PICKER");
    }

    /**
     * Only year, month and day are replaced, so the hour, minute and second at the moment of the
     * call remain. For example, picking 5 March at 14:20 gives 5 March 14:20, not midnight.
     */
    private Calendar createCalendarFrom(int year, int monthOfYear, int dayOfMonth) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, monthOfYear);
        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        return calendar;
    }

    private void setDateToView() {
        mEt_date.setText(StaticResources.DATE_FORMAT_NORMAL_TODAY.format(mSelectedDate.getTime()));
    }
}
