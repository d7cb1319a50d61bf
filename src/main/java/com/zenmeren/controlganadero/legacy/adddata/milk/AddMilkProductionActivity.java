/*
 * Screen for entering kilos and litres for one animal on one date, split into morning and
 * afternoon halves, and saving them as an OrdenyoAnimal record. onCreate wires the views, spinner,
 * defaults, text watchers and buttons, then initArgs loads the animal from the intent or opens
 * SearchAnimalActivity, whose answer comes back through onActivityResult. Every edit, date pick
 * and spinner change runs checkForm, which turns the two save buttons on or off. Saving builds or
 * updates mOrdenyoAnimal through getOrdenyoAnimal and then looks for another record of the same
 * animal on the same date. If one exists, the form loads that record instead of saving. mAnimal,
 * mOrdenyoAnimal, mSelectedDate and mWhenTypeSelected are the state these steps share.
 */
package com.zenmeren.controlganadero.legacy.adddata.milk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatSpinner;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.commons.utils.StringUtils;
import com.zenmeren.controlganadero.R;
import com.zenmeren.controlganadero.legacy.adddata.milk.adapters.WhenType;
import com.zenmeren.controlganadero.legacy.adddata.milk.adapters.WhenTypeAdapter;
import com.zenmeren.controlganadero.legacy.adddata.milk.adapters.WhenTypeBuilder;
import com.zenmeren.controlganadero.legacy.animal.searchAnimal.SearchAnimalActivity;
import com.zenmeren.controlganadero.legacy.bases.CGLayoutResource;
import com.zenmeren.controlganadero.legacy.bases.CGToolbarMenuResource;
import com.zenmeren.controlganadero.legacy.bases.CGanaderoToolbarBaseActivity;
import com.zenmeren.controlganadero.legacy.custom.I18nMaterialEditText;
import com.zenmeren.controlganadero.legacy.model.Animal;
import com.zenmeren.controlganadero.legacy.model.AnimalTable;
import com.zenmeren.controlganadero.legacy.model.OrdenyoAnimal;
import com.zenmeren.controlganadero.legacy.model.OrdenyoAnimalTable;
import com.zenmeren.controlganadero.legacy.model.managers.AnimalManager;
import com.zenmeren.controlganadero.legacy.utils.DialogUtils;
import com.zenmeren.controlganadero.legacy.utils.DrawableUtils;
import com.zenmeren.controlganadero.legacy.utils.Feedback;
import com.zenmeren.controlganadero.legacy.utils.PermissionManager;
import com.zenmeren.controlganadero.legacy.utils.PicassoManager;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;

@CGLayoutResource(resourceId = R.layout.activity_add_milk_production)
@CGToolbarMenuResource(backButton = CGToolbarMenuResource.BackButton.CROSS, titleTranslation = R.string.TR_PRODUCCION_LECHE)
public class AddMilkProductionActivity extends CGanaderoToolbarBaseActivity {

    /*
     * STATIC FIELDS
     */

    private static final int SEARCH_ANIMAL_REQUEST_CODE = 7894;
    /**
     * Intent extra holding the animal's primary key; initArgs reads it with Long.MIN_VALUE as the
     * value when it is absent.
     */
    private static final String ARG_ANIMAL_ID = "ARG_ANIMAL_ID";
    /**
     * Intent extra holding the primary key of an existing record to prefill; it is only looked up
     * when the animal itself was found.
     */
    private static final String ARG_ORDENYO_ANIMAL = "ARG_ORDENYO_ANIMAL";


    /*
     * FIELDS
     */

    private Handler mHandler;
    /**
     * Used only to display the date ("dd MMMM yyyy" in the default locale); the text is never
     * parsed back, and mSelectedDate is what gets saved.
     */
    private SimpleDateFormat mDateFormatter;

    // VIEW
    private ImageView mImageAnimal;
    private TextView mTextName;
    private TextView mTextSex;
    private TextView mTextCode;
    private TextView mTextAge;
    private View mVSeparator;
    private ViewGroup mContainerMorningData;
    private ViewGroup mContainerAfternoonData;
    private TextView mTextNewRegister;
    private TextView mTextSave;

    private I18nMaterialEditText mInputDate;
    private I18nMaterialEditText mInputMorningDataKg;
    private I18nMaterialEditText mInputMorningDataLitres;
    private I18nMaterialEditText mInputAfternoonDataKg;
    private I18nMaterialEditText mInputAfternoonDataLitres;
    /**
     * Replaced by the picker callback and overwritten in place by setData; its time of day is
     * kept, which matters for the future-date check in checkForm.
     */
    private Calendar mSelectedDate;

    private AppCompatSpinner mSpinnerWhen;
    /**
     * Set only by the spinner listener. While it is null, checkForm validates just the dates and
     * none of the quantity fields.
     */
    private WhenType mWhenTypeSelected;

    // ARGS
    private Animal mAnimal;
    /**
     * Record being edited. When it is null, getOrdenyoAnimal creates a new one; initData clears it
     * so each new register starts fresh.
     */
    private OrdenyoAnimal mOrdenyoAnimal;

    /**
     * Static constructor
     *
     * @param context The context to launch the Activity
     */
    public static void start(Context context) {
        // No extras are given, so initArgs looks the animal up with the Long.MIN_VALUE default
        // and, if nothing is found, opens the animal search.
        Intent intent = new Intent(context, AddMilkProductionActivity.class);
        context.startActivity(intent);
    }

    /**
     * Static constructor
     *
     * @param activity    The activity to launch this activity
     * @param animalId    It is the id of the animal for which we want to register the milk production
     * @param requestCode It is the request code to identify the response
     */
    public static void start(Activity activity, long animalId, int requestCode) {
        Intent intent = new Intent(activity, AddMilkProductionActivity.class);
        intent.putExtra(ARG_ANIMAL_ID, animalId);
        // The caller receives RESULT_OK only after the save button stores a record and finishes.
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Static constructor
     *
     * @param activity         The activity to launch this activity
     * @param animalId         It is the id of the animal for which we want to register the milk production
     * @param ordenyoAnimalId  It is the id of an ordenyo animal which will be loaded as default data
     * @param requestCode      It is the request code to identify the response
     */
    public static void start(Activity activity, long animalId, long ordenyoAnimalId, int requestCode) {
        Intent intent = new Intent(activity, AddMilkProductionActivity.class);
        intent.putExtra(ARG_ANIMAL_ID, animalId);
        intent.putExtra(ARG_ORDENYO_ANIMAL, ordenyoAnimalId);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Static constructor
     *
     * @param context         The context
     * @param animalId        It is the id of the animal for which we want to register the milk production
     * @param ordenyoAnimalId It is the id of an ordenyo animal which will be loaded as default data
     */
    public static void start(Context context, long animalId, long ordenyoAnimalId) {
        Intent intent = new Intent(context, AddMilkProductionActivity.class);
        intent.putExtra(ARG_ANIMAL_ID, animalId);
        intent.putExtra(ARG_ORDENYO_ANIMAL, ordenyoAnimalId);
        // FLAG_ACTIVITY_NEW_TASK lets a non-activity context start this screen; no result goes
        // back to the caller.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /*
     * ANDROID METHODS
     */

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initComponents must run first because every later step uses the views it finds, and
        // initSpinnerWhen must precede initData, which selects spinner position 0.
        initComponents();
        initSpinnerWhen();
        initData();
        // Watchers are attached after initData, so its setText calls do not run checkForm yet.
        initEditText();
        initButtons();

        // This must follow initButtons, because setOnClickListener makes a view clickable again;
        // calling it earlier would leave the save button clickable on an empty form.
        disableSaveButtons();

        // Runs last so that setData's text and spinner changes reach the watchers and listener and
        // re-validate the form.
        initArgs();
    }

    /*
     * INIT METHOD
     */

    private void initComponents() {
        mHandler = new Handler();
        mDateFormatter = new SimpleDateFormat("dd MMMM yyyy");

        mImageAnimal = (ImageView) findViewById(R.id.img_add_milk_production_animal_image);
        mTextName = (TextView) findViewById(R.id.tv_add_milk_production_animal_name);
        mTextSex = (TextView) findViewById(R.id.tv_add_milk_production_animal_sex);
        mTextCode = (TextView) findViewById(R.id.tv_add_milk_production_animal_code);
        mTextAge = (TextView) findViewById(R.id.tv_add_milk_production_animal_age);
        mVSeparator = findViewById(R.id.v_add_milk_production_separator);

        mInputDate = (I18nMaterialEditText) findViewById(R.id.et_add_milk_production_date);
        // The keyboard never opens on the date field; the date changes only through the click
        // listener set in initData.
        mInputDate.setFocusable(false);
        mSpinnerWhen = (AppCompatSpinner) findViewById(R.id.spinner_add_milk_production_when);
        mContainerMorningData = (ViewGroup) findViewById(R.id.container_add_milk_production_morning_data);
        mInputMorningDataKg = (I18nMaterialEditText) findViewById(R.id.et_add_milk_production_morning_data_kg);
        mInputMorningDataLitres = (I18nMaterialEditText) findViewById(R.id.et_add_milk_production_morning_data_litres);
        mContainerAfternoonData = (ViewGroup) findViewById(R.id.container_add_milk_production_afternoon_data);
        mInputAfternoonDataKg = (I18nMaterialEditText) findViewById(R.id.et_add_milk_production_afternoon_data_kg);
        mInputAfternoonDataLitres = (I18nMaterialEditText) findViewById(R.id.et_add_milk_production_afternoon_data_litres);

        mTextNewRegister = (TextView) findViewById(R.id.tv_add_milk_production_new_register);
        mTextSave = (TextView) findViewById(R.id.tv_add_milk_production_save);
    }

    private void initData() {
        // CLEAN OBJECTS
        mOrdenyoAnimal = null;

        // DATE
        mSelectedDate = Calendar.getInstance();
        mInputDate.setText(mDateFormatter.format(mSelectedDate.getTime()));
        // The listener is re-set on every initData call, which replaces the previous one.
        mInputDate.setOnClickListener(view -> chooseDate());

        // WHEN
        mSpinnerWhen.setSelection(0);

        // DATA
        mInputMorningDataKg.setText("");
        mInputMorningDataKg.requestFocus();
        mInputMorningDataLitres.setText("");
        mInputAfternoonDataKg.setText("");
        mInputAfternoonDataLitres.setText("");
    }

    private void chooseDate() {
        // Fallback for a missing selection, so the picker always opens on a real date.
        Calendar selectedDate = mSelectedDate;
        if (selectedDate == null) {
            selectedDate = Calendar.getInstance();
        }

        // The picker opens on the current selection. Its callback stores a new Calendar and
        // rewrites the date text, and that text change fires the watcher, which runs checkForm.
        DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(
                (view, year, monthOfYear, dayOfMonth) -> {
                    mSelectedDate = createCalendarFrom(year, monthOfYear, dayOfMonth);
                    mInputDate.setText(mDateFormatter.format(mSelectedDate.getTime()));
                },
                selectedDate.get(Calendar.YEAR),
                selectedDate.get(Calendar.MONTH),
                selectedDate.get(Calendar.DATE)
        );

        // set version
        datePickerDialog.setVersion(DatePickerDialog.Version.VERSION_2);

        // set i18n texts
        datePickerDialog.setTitle(I18nUtils.getTranslatedResource(R.string.TR_FECHA));

        // set colors
        datePickerDialog.setAccentColor(Color.argb(255, 0x4c, 0xb7, 0x67));
        datePickerDialog.setCancelColor(Color.BLACK);
        datePickerDialog.setOkColor(Color.argb(255, 0xe5, 0x39, 0x35));

        // show the dialog
        datePickerDialog.show(getFragmentManager(), "FRAGMENT_DATE_PICKER");
    }

    /**
     * Starts from the current instant, so the chosen day keeps the current time of day. Picking
     * today at 10:00:00 and validating at 10:00:05 gives a date that is not after now, so today
     * passes the future check.
     */
    private Calendar createCalendarFrom(int year, int monthOfYear, int dayOfMonth) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, monthOfYear);
        calendar.set(Calendar.DATE, dayOfMonth);
        return calendar;
    }

    /**
     * Requires mAnimal to be non-null; it is called from initArgs and onActivityResult after the
     * lookup. It only fills the header views and does not run checkForm.
     */
    public void initAnimal() {
        if (!StringUtils.isEmpty(mAnimal.getFoto())) {
            PicassoManager.getInstance().loadImgCrop(mImageAnimal, mAnimal.getFoto());
        }

        // Male animals get an "M" badge and a separator in one colour; all others get "H" and a
        // second colour.
        if (mAnimal.getMacho()) {
            mTextSex.setBackgroundDrawable(DrawableUtils.buildSelectorShapeFromColors(
                    getResources().getColor(R.color.color_03A9F4),
                    0,
                    300));
            mTextSex.setText("M");
            mVSeparator.setBackgroundColor(getResources().getColor(R.color.color_03A9F4));
        } else {
            mTextSex.setBackgroundDrawable(DrawableUtils.buildSelectorShapeFromColors(
                    getResources().getColor(R.color.color_9c27b0),
                    0,
                    300));
            mTextSex.setText("H");
            mVSeparator.setBackgroundColor(getResources().getColor(R.color.color_9c27b0));
        }

        // Shown as "name - breed name", or just the name when no breed is set.
        StringBuilder nameBuilder = new StringBuilder();
        nameBuilder.append(mAnimal.getNombre());
        if (mAnimal.getRaza() != null) {
            nameBuilder.append(" - ");
            nameBuilder.append(mAnimal.getRaza().getNombre());
        }
        mTextName.setText(nameBuilder.toString());
        mTextCode.setText(StringUtils.getStringNullSafe(mAnimal.getPrimaryCode()));
        mTextAge.setText(mAnimal.generateAgeText());
    }

    private void initSpinnerWhen() {
        // The listener maps positions 0, 1 and 2 to fixed periods, so this list's order must match
        // that switch. setData finds positions with indexOf on a freshly built list.
        WhenTypeAdapter adapter = new WhenTypeAdapter(getContext(), WhenTypeBuilder.buildWhenTypes(), false);
        mSpinnerWhen.setAdapter(adapter);
        mSpinnerWhen.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Each period shows only its input containers and re-runs checkForm, because the
                // set of required fields changes. Positions past 2 change nothing.
                switch (position) {
                    case 0:
                        mContainerMorningData.setVisibility(View.VISIBLE);
                        mContainerAfternoonData.setVisibility(View.GONE);
                        mWhenTypeSelected = WhenType.MORNING;
                        checkForm();
                        break;
                    case 1:
                        mContainerMorningData.setVisibility(View.GONE);
                        mContainerAfternoonData.setVisibility(View.VISIBLE);
                        mWhenTypeSelected = WhenType.AFTERNOON;
                        checkForm();
                        break;
                    case 2:
                        mContainerMorningData.setVisibility(View.VISIBLE);
                        mContainerAfternoonData.setVisibility(View.VISIBLE);
                        mWhenTypeSelected = WhenType.MORNING_AND_AFTERNOON;
                        checkForm();
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // NOTHING
            }
        });
    }

    private void initEditText() {
        // One watcher is shared by all five fields; only afterTextChanged acts.
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                checkForm();
            }
        };

        // The date field is included so that date changes from the picker or setData also
        // re-validate.
        mInputDate.addTextChangedListener(textWatcher);
        mInputMorningDataKg.addTextChangedListener(textWatcher);
        mInputMorningDataLitres.addTextChangedListener(textWatcher);
        mInputAfternoonDataKg.addTextChangedListener(textWatcher);
        mInputAfternoonDataLitres.addTextChangedListener(textWatcher);
    }

    private void checkForm() {
        // Without an animal there is no birth date to check, so the buttons keep their current
        // state until an animal is loaded.
        if (mAnimal == null) {
            return;
        }

        Calendar actualCalendar = Calendar.getInstance();
        // When the animal has no birth date this stays at now, but isBirthDateFuture ignores it in
        // that case.
        Calendar animalBirthCalendar = Calendar.getInstance();
        if (mAnimal.getFechaNacimiento() != null) {
            animalBirthCalendar.setTime(mAnimal.getFechaNacimiento());
        }

        boolean isValid = true;
        // A date one day after now fails the first check. A date one day before the birth date
        // fails the second. Only the first failure message is shown.
        boolean isAnimalDateFuture = mSelectedDate.after(actualCalendar);
        boolean isBirthDateFuture = mAnimal.getFechaNacimiento() != null && mSelectedDate.before(animalBirthCalendar);
        if (isAnimalDateFuture) {
            mInputDate.setError(I18nUtils.getTranslatedResource(R.string.TR_FECHA_NO_PUEDE_SER_FUTURA));
            isValid = false;
        } else if (isBirthDateFuture) {
            mInputDate.setError(I18nUtils.getTranslatedResource(R.string.TR_FECHA_NO_PUEDE_SER_ANTERIOR_A_LA_FECHA_DE_NACIMIENTO));
            isValid = false;
        } else {
            mInputDate.setError("");
        }
        // Only the fields of the selected period are required. Each field must be non-empty and at
        // most 6 characters, so "123456" passes and "1234567" does not. Kilos must parse as an
        // integer and litres as a float.
        if (mWhenTypeSelected == WhenType.MORNING) {
            if (StringUtils.isEmpty(mInputMorningDataKg.getText().toString())) {
                isValid = false;
            }
            if (StringUtils.isEmpty(mInputMorningDataLitres.getText().toString())) {
                isValid = false;
            }
            if (mInputMorningDataKg.getText().toString().length() > 6) {
                isValid = false;
            }
            if (mInputMorningDataLitres.getText().toString().length() > 6) {
                isValid = false;
            }
            // Kilos "12" with litres "7.5" passes, while kilos "12.5" fails because
            // Integer.valueOf rejects decimals. Empty text also fails to parse.
            if (!isParsable(mInputMorningDataKg.getText().toString(), mInputMorningDataLitres.getText().toString())) {
                isValid = false;
            }
        } else if (mWhenTypeSelected == WhenType.AFTERNOON) {
            if (StringUtils.isEmpty(mInputAfternoonDataKg.getText().toString())) {
                isValid = false;
            }
            if (StringUtils.isEmpty(mInputAfternoonDataLitres.getText().toString())) {
                isValid = false;
            }
            if (mInputAfternoonDataKg.getText().toString().length() > 6) {
                isValid = false;
            }
            if (mInputAfternoonDataLitres.getText().toString().length() > 6) {
                isValid = false;
            }
            if (!isParsable(mInputAfternoonDataKg.getText().toString(), mInputAfternoonDataLitres.getText().toString())) {
                isValid = false;
            }
        } else if (mWhenTypeSelected == WhenType.MORNING_AND_AFTERNOON) {
            if (StringUtils.isEmpty(mInputMorningDataKg.getText().toString())) {
                isValid = false;
            }
            if (StringUtils.isEmpty(mInputMorningDataLitres.getText().toString())) {
                isValid = false;
            }
            if (StringUtils.isEmpty(mInputAfternoonDataKg.getText().toString())) {
                isValid = false;
            }
            if (StringUtils.isEmpty(mInputAfternoonDataLitres.getText().toString())) {
                isValid = false;
            }
            if (mInputMorningDataKg.getText().toString().length() > 6) {
                isValid = false;
            }
            if (mInputMorningDataLitres.getText().toString().length() > 6) {
                isValid = false;
            }
            if (mInputAfternoonDataKg.getText().toString().length() > 6) {
                isValid = false;
            }
            if (mInputAfternoonDataLitres.getText().toString().length() > 6) {
                isValid = false;
            }
            if (!isParsable(mInputMorningDataKg.getText().toString(), mInputMorningDataLitres.getText().toString())) {
                isValid = false;
            }
            if (!isParsable(mInputAfternoonDataKg.getText().toString(), mInputAfternoonDataLitres.getText().toString())) {
                isValid = false;
            }
        }

        // The buttons are the only way to save, so getOrdenyoAnimal can parse the fields without
        // its own checks.
        if (isValid) {
            enableSaveButtons();
        } else {
            disableSaveButtons();
        }
    }

    /**
     * Both values must parse for a true result. The first failure throws NumberFormatException and
     * skips the rest.
     */
    private boolean isParsable(final String kg, final String litres) {
        try {
            Integer.valueOf(kg);
            Float.parseFloat(litres);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    private void enableSaveButtons() {
        mTextSave.setTextColor(getResources().getColor(R.color.button_e53935_to_e53935a50));
        mTextSave.setClickable(true);
        // The "new register" button is visible only while the form is valid.
        mTextNewRegister.setVisibility(View.VISIBLE);
    }

    private void disableSaveButtons() {
        mTextSave.setTextColor(getResources().getColor(R.color.color_000000_alpha_50));
        mTextSave.setClickable(false);
        mTextNewRegister.setVisibility(View.GONE);
    }

    private void initButtons() {
        // Saving first checks write permission, then builds the record from the form and searches
        // for a record of the same animal on the same date.
        mTextSave.setOnClickListener(view -> {
            if (!PermissionManager.getInstance().canAddOrModifyData()) {
                showActionNotAllowedDialog();
                return;
            }
            OrdenyoAnimal ordenyoAnimal = getOrdenyoAnimal();

            OrdenyoAnimal existingOrdenyoAnimal = OrdenyoAnimalTable.getCurrent().findOrdenyoAnimal(ordenyoAnimal.getAnimal(), ordenyoAnimal.getFecha());
            // A match with the same oid is the record being edited, so it is not a conflict. A
            // match with a different oid would make two records for one animal and date.
            if (existingOrdenyoAnimal != null && !existingOrdenyoAnimal.getOid().equals(ordenyoAnimal.getOid())) {
                // WE SHOW THE USER THERE IS ALREADY A RECORD FOR THIS ANIMAL ON THIS DATE
                DialogUtils.showDialogWithListener(AddMilkProductionActivity.this,
                        I18nUtils.getTranslatedResource(R.string.TR_REGISTRO_LECHE),
                        I18nUtils.getTranslatedResource(R.string.TR_YA_EXISTE_UN_REGISTRO_DE_ESTE_ANIMAL_EN_ESTA_FECHA),
                        (dialog, which) -> {
                                    // Adopts the stored record so that the next save updates it,
                                    // and refills the form with its values. This replaces the
                                    // changes getOrdenyoAnimal just made to the previous object.
                                    mOrdenyoAnimal = existingOrdenyoAnimal;
                                    setData(existingOrdenyoAnimal);
                                }
                );
            } else {
                // On success the record is stored, a sync is started, the caller gets RESULT_OK
                // and the screen closes.
                ordenyoAnimal.linkIfExists();
                ordenyoAnimal.save();
                // LAUNCH MANUAL SYNCHRONIZATION
                launchManualSynchronization();
                setResult(RESULT_OK);
                Feedback.dataSuccess();
                finish();
            }
        });
        // Works like the save button, but after storing it clears the form for another entry
        // instead of closing, and sets no result.
        mTextNewRegister.setOnClickListener(view -> {
            if (!PermissionManager.getInstance().canAddOrModifyData()) {
                showActionNotAllowedDialog();
                return;
            }
            OrdenyoAnimal ordenyoAnimal = getOrdenyoAnimal();

            OrdenyoAnimal existingOrdenyoAnimal = OrdenyoAnimalTable.getCurrent().findOrdenyoAnimal(ordenyoAnimal.getAnimal(), ordenyoAnimal.getFecha());
            if (existingOrdenyoAnimal != null && !existingOrdenyoAnimal.getOid().equals(ordenyoAnimal.getOid())) {
                // WE SHOW THE USER THERE IS ALREADY A RECORD FOR THIS ANIMAL ON THIS DATE
                DialogUtils.showDialogWithListener(AddMilkProductionActivity.this,
                        I18nUtils.getTranslatedResource(R.string.TR_REGISTRO_LECHE),
                        I18nUtils.getTranslatedResource(R.string.TR_YA_EXISTE_UN_REGISTRO_DE_ESTE_ANIMAL_EN_ESTA_FECHA),
                        (dialog, which) -> {
                            mOrdenyoAnimal = existingOrdenyoAnimal;
                            setData(existingOrdenyoAnimal);
                        }
                );
            } else {
                ordenyoAnimal.linkIfExists();
                ordenyoAnimal.save();
                // Clears mOrdenyoAnimal so the next entry creates a new record. It also resets the
                // date to now and the spinner to position 0.
                initData();
                // LAUNCH MANUAL SYNCHRONIZATION
                launchManualSynchronization();
                // mAnimal is still set, so this returns at once and the next entry is for the same
                // animal.
                initArgs();
            }
        });
    }

    private void initArgs() {
        if (mAnimal == null) {
            // Loaded only once; later calls do nothing while an animal is present.
            mAnimal = (Animal) AnimalTable.getCurrent().findOneByPk(getIntent().getLongExtra(ARG_ANIMAL_ID, Long.MIN_VALUE));
            if (mAnimal != null) {
                initAnimal();
                // FIRST CHECK IF WE HAVE A DEFAULT ORDENYO ANIMAL OBJECT
                mOrdenyoAnimal = (OrdenyoAnimal) OrdenyoAnimalTable.getCurrent().findOneByPk(getIntent().getLongExtra(ARG_ORDENYO_ANIMAL, Long.MIN_VALUE));
                if (mOrdenyoAnimal != null) {
                    setData(mOrdenyoAnimal);
                }
            } else {
                // Search is limited by the milk-production flag; the chosen animal comes back in
                // onActivityResult.
                SearchAnimalActivity.start(AddMilkProductionActivity.this, SearchAnimalActivity.AnimalSearchFlag.ABLE_TO_PRODUCE_MILK_ONLY, SEARCH_ANIMAL_REQUEST_CODE);
            }
        }
    }

    /**
     * Picks the period from which halves hold values. No morning kilos or litres selects
     * AFTERNOON. Otherwise, no afternoon values selects MORNING. Otherwise both are selected. For
     * example, morning 10 kg and 9.8 L with an empty afternoon gives MORNING.
     */
    private void setData(OrdenyoAnimal ordenyoAnimal) {
        mSelectedDate.setTime(ordenyoAnimal.getFecha());
        mInputDate.setText(mDateFormatter.format(mSelectedDate.getTime()));
        if (ordenyoAnimal.getKilosManyana() == null && ordenyoAnimal.getLitrosManyana() == null) {
            // The spinner listener, not this method, updates mWhenTypeSelected and the container
            // visibility.
            mSpinnerWhen.setSelection(WhenTypeBuilder.buildWhenTypes().indexOf(WhenType.AFTERNOON));
        } else if (ordenyoAnimal.getKilosTarde() == null && ordenyoAnimal.getLitrosTarde() == null) {
            mSpinnerWhen.setSelection(WhenTypeBuilder.buildWhenTypes().indexOf(WhenType.MORNING));
        } else {
            mSpinnerWhen.setSelection(WhenTypeBuilder.buildWhenTypes().indexOf(WhenType.MORNING_AND_AFTERNOON));
        }
        // Null values become empty text; every setText here fires the watcher.
        mInputMorningDataKg.setText(ordenyoAnimal.getKilosManyana() != null ? String.valueOf(ordenyoAnimal.getKilosManyana()) : "");
        mInputMorningDataLitres.setText(ordenyoAnimal.getLitrosManyana() != null ? String.valueOf(ordenyoAnimal.getLitrosManyana()) : "");
        mInputAfternoonDataKg.setText(ordenyoAnimal.getKilosTarde() != null ? String.valueOf(ordenyoAnimal.getKilosTarde()) : "");
        mInputAfternoonDataLitres.setText(ordenyoAnimal.getLitrosTarde() != null ? String.valueOf(ordenyoAnimal.getLitrosTarde()) : "");
    }

    /**
     * Creates the record through AnimalManager on first use, then always overwrites the animal and
     * the date. Only the halves of the selected period are written, so values for an unselected
     * half stay as they were on the object.
     */
    private OrdenyoAnimal getOrdenyoAnimal() {
        if (mOrdenyoAnimal == null) {
            mOrdenyoAnimal = AnimalManager.getInstance().createOrdenyoAnimal(mAnimal, mSelectedDate.getTime());
        }

        mOrdenyoAnimal.setAnimal(mAnimal);
        mOrdenyoAnimal.setFecha(mSelectedDate.getTime());

        // The selected item is compared by reference with the WhenType constants, so the adapter
        // must hold those same objects.
        if (mSpinnerWhen.getSelectedItem() == WhenType.MORNING || mSpinnerWhen.getSelectedItem() == WhenType.MORNING_AND_AFTERNOON) {
            mOrdenyoAnimal.setKilosManyana(Integer.valueOf(mInputMorningDataKg.getText().toString()));
            mOrdenyoAnimal.setLitrosManyana(Float.parseFloat(mInputMorningDataLitres.getText().toString()));
        }
        if (mSpinnerWhen.getSelectedItem() == WhenType.AFTERNOON || mSpinnerWhen.getSelectedItem() == WhenType.MORNING_AND_AFTERNOON) {
            mOrdenyoAnimal.setKilosTarde(Integer.valueOf(mInputAfternoonDataKg.getText().toString()));
            mOrdenyoAnimal.setLitrosTarde(Float.parseFloat(mInputAfternoonDataLitres.getText().toString()));
        }

        return mOrdenyoAnimal;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The result of the animal search launched by initArgs; any other request code goes to the
        // superclass.
        if (requestCode == SEARCH_ANIMAL_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                // Long.MIN_VALUE means no animal id came back, which is reported as an error and
                // leaves the screen without an animal.
                long animalOidSelected = data.getLongExtra(SearchAnimalActivity.ARGS_SELECTED_ANIMAL, Long.MIN_VALUE);
                if (animalOidSelected != Long.MIN_VALUE) {
                    // Unlike initArgs, this path never looks up a record to prefill.
                    mAnimal = (Animal) AnimalTable.getCurrent().findOneByPk(animalOidSelected);
                    initAnimal();
                } else {
                    Toast.makeText(AddMilkProductionActivity.this, I18nUtils.getTranslatedResource(R.string.TR_ERROR_INESPERADO), Toast.LENGTH_SHORT).show();
                }
            } else {
                // Cancelling the search closes this screen, since no record can be entered without
                // an animal.
                finish();
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

}
