/*
 * Records or edits one animal's milking entry for a date, split into morning and afternoon kilos
 * and litres. onCreate binds views, fills the shift spinner, resets the form and attaches a shared
 * text watcher. It then resolves the animal and any existing entry from the intent, opening an
 * animal search when no animal is found. Each text or spinner change reruns checkForm, which
 * toggles both save buttons. Both buttons build the entry through getOrdenyoAnimal, refuse a date
 * held by another entry of that animal, then save and call launchManualSynchronization; one closes
 * the screen, the other clears the form for the same animal.
 */
package com.zenmeren.controlganadero.adddata.milk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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
import com.zenmeren.controlganadero.adddata.milk.adapters.WhenType;
import com.zenmeren.controlganadero.adddata.milk.adapters.WhenTypeAdapter;
import com.zenmeren.controlganadero.adddata.milk.adapters.WhenTypeBuilder;
import com.zenmeren.controlganadero.animal.searchAnimal.SearchAnimalActivity;
import com.zenmeren.controlganadero.bases.CGLayoutResource;
import com.zenmeren.controlganadero.bases.CGToolbarMenuResource;
import com.zenmeren.controlganadero.bases.CGanaderoToolbarBaseActivity;
import com.zenmeren.controlganadero.custom.I18nMaterialEditText;
import com.zenmeren.controlganadero.model.Animal;
import com.zenmeren.controlganadero.model.AnimalTable;
import com.zenmeren.controlganadero.model.OrdenyoAnimal;
import com.zenmeren.controlganadero.model.OrdenyoAnimalTable;
import com.zenmeren.controlganadero.model.managers.AnimalManager;
import com.zenmeren.controlganadero.utils.DialogUtils;
import com.zenmeren.controlganadero.utils.DrawableUtils;
import com.zenmeren.controlganadero.utils.Feedback;
import com.zenmeren.controlganadero.utils.PermissionManager;
import com.zenmeren.controlganadero.utils.PicassoManager;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;

@CGLayoutResource(resourceId = R.layout.activity_add_milk_production)
@CGToolbarMenuResource(backButton = CGToolbarMenuResource.BackButton.CROSS, titleTranslation = R.string.TR_PRODUCCION_LECHE)
public class AddMilkProductionActivity extends CGanaderoToolbarBaseActivity {
    /**
     * Intent extra holding the animal's primary key; initArgs reads it with Long.MIN_VALUE as the
     * default when it is absent.
     */
    private static final String ARG_ANIMAL_ID = "ARG_ANIMAL_ID";
    /**
     * Intent extra holding the primary key of an existing milking entry to edit; it is only read
     * once an animal has been found.
     */
    private static final String ARG_ORDENYO_ANIMAL = "ARG_ORDENYO_ANIMAL";

    /**
     * Passes no extras, so initArgs looks up the Long.MIN_VALUE default, and when that yields no
     * animal the animal search opens first.
     */
    public static void start(final Context ctx) {
        Intent intent = new Intent(ctx, AddMilkProductionActivity.class);
        ctx.startActivity(intent);
    }

    /**
     * The id is stored under ARG_ANIMAL_ID, so initArgs treats it as the animal's key and no entry
     * is preselected.
     */
    public static void start(final Activity activity, final long registroId, final int codRequest) {
        Intent intent = new Intent(activity, AddMilkProductionActivity.class);
        intent.putExtra(ARG_ANIMAL_ID, registroId);
        activity.startActivityForResult(intent, codRequest);
    }

    public static void start(final Activity activity, final long animalId, final long ordenyoId, final int codRequest) {
        Intent intent = new Intent(activity, AddMilkProductionActivity.class);
        intent.putExtra(ARG_ANIMAL_ID, animalId);
        intent.putExtra(ARG_ORDENYO_ANIMAL, ordenyoId);
        activity.startActivityForResult(intent, codRequest);
    }

    /**
     * Same extras as the edit variant but without a result; FLAG_ACTIVITY_NEW_TASK lets it start
     * from a Context that is not an Activity.
     */
    public static void start(final Context context, final long animalId, final long registroId) {
        Intent intent = new Intent(context, AddMilkProductionActivity.class);
        intent.putExtra(ARG_ANIMAL_ID, animalId);
        intent.putExtra(ARG_ORDENYO_ANIMAL, registroId);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private static final int SEARCH_ANIMAL_REQUEST_CODE = 7894;

    private Handler mHandler;
    private SimpleDateFormat mDateFormatter;

    private ImageView mImageAnimal;
    private TextView mTextName;
    private TextView mTextSex;
    private TextView mTextCode;
    private TextView mTextAge;
    private View mVSeparator;

    private I18nMaterialEditText mInputDate;
    private AppCompatSpinner mSpinnerWhen;
    private ViewGroup mContainerMorningData;
    private I18nMaterialEditText mInputMorningDataKg;
    private I18nMaterialEditText mInputMorningDataLitres;
    private ViewGroup mContainerAfternoonData;
    private I18nMaterialEditText mInputAfternoonDataKg;
    private I18nMaterialEditText mInputAfternoonDataLitres;
    private TextView mTextNewRegister;
    private TextView mTextSave;

    /**
     * Shared by the date picker, setData, checkForm and getOrdenyoAnimal; initData creates it in
     * onCreate before initArgs can call setData, which changes it in place.
     */
    private Calendar mSelectedDate;
    /**
     * Written only by the spinner listener and read by checkForm; while it is still null,
     * checkForm applies the date rule alone.
     */
    private WhenType mWhenTypeSelected;
    /**
     * Null until initArgs or the search result resolves an animal; checkForm does nothing while it
     * is null.
     */
    private Animal mAnimal;
    /**
     * Null means the next save creates a new entry; once set, getOrdenyoAnimal updates this same
     * object. initData clears it, and the duplicate-date dialog replaces it with the stored entry.
     */
    private OrdenyoAnimal mOrdenyoAnimal;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Order matters: views are bound first, the spinner gets its adapter before initData
        // selects position 0, the watcher is attached after initData's resets, and initArgs runs
        // last so setData finds every view and listener ready. Buttons start disabled because
        // checkForm returns early until an animal is known.
        initComponents();
        initSpinnerWhen();
        initData();
        initEditText();
        initButtons();
        disableSaveButtons();
        initArgs();
    }

    private void initComponents() {
        mHandler = new Handler();
        // Month names follow the device's default locale, since no locale is passed.
        mDateFormatter = new SimpleDateFormat("dd MMMM yyyy");

        mImageAnimal = findViewById(R.id.img_add_milk_production_animal_image);
        mTextName = findViewById(R.id.tv_add_milk_production_animal_name);
        mTextSex = findViewById(R.id.tv_add_milk_production_animal_sex);
        mTextCode = findViewById(R.id.tv_add_milk_production_animal_code);
        mTextAge = findViewById(R.id.tv_add_milk_production_animal_age);
        mVSeparator = findViewById(R.id.v_add_milk_production_separator);

        mInputDate = findViewById(R.id.et_add_milk_production_date);
        // Not focusable, so it takes no typed input; a click opens the date picker instead.
        mInputDate.setFocusable(false);
        mSpinnerWhen = findViewById(R.id.spinner_add_milk_production_when);
        mContainerMorningData = findViewById(R.id.container_add_milk_production_morning_data);
        mInputMorningDataKg = findViewById(R.id.et_add_milk_production_morning_data_kg);
        mInputMorningDataLitres = findViewById(R.id.et_add_milk_production_morning_data_litres);
        mContainerAfternoonData = findViewById(R.id.container_add_milk_production_afternoon_data);
        mInputAfternoonDataKg = findViewById(R.id.et_add_milk_production_afternoon_data_kg);
        mInputAfternoonDataLitres = findViewById(R.id.et_add_milk_production_afternoon_data_litres);

        mTextNewRegister = findViewById(R.id.tv_add_milk_production_new_register);
        mTextSave = findViewById(R.id.tv_add_milk_production_save);
    }

    private void initData() {
        // Dropping the entry means the next save builds a new one, which New register relies on
        // after saving.
        mOrdenyoAnimal = null;
        mSelectedDate = Calendar.getInstance();
        mInputDate.setText(mDateFormatter.format(mSelectedDate.getTime()));
        mInputDate.setOnClickListener((view) -> chooseDate());

        mSpinnerWhen.setSelection(0);

        mInputMorningDataKg.setText("");
        mInputMorningDataKg.requestFocus();
        mInputMorningDataLitres.setText("");

        mInputAfternoonDataKg.setText("");
        mInputAfternoonDataLitres.setText("");
    }

    private void chooseDate() {
        //region -- binding actions --
        final Calendar calendarToShow = mSelectedDate != null ? mSelectedDate : Calendar.getInstance();

        final DatePickerDialog datePickerDialog = DatePickerDialog.newInstance((view, year, monthOfYear, dayOfMonth) -> {
            // The new Calendar replaces the old one; setText then fires the shared watcher, so
            // checkForm revalidates the date.
            mSelectedDate = createCalendarFrom(year, monthOfYear, dayOfMonth);
            mInputDate.setText(mDateFormatter.format(mSelectedDate.getTime()));
        }, calendarToShow.get(Calendar.YEAR), calendarToShow.get(Calendar.MONTH), calendarToShow.get(Calendar.DATE));
        //endregion

        //region -- picker configuration --
        datePickerDialog.setVersion(DatePickerDialog.Version.VERSION_2);
        datePickerDialog.setTitle(I18nUtils.getTranslatedResource(R.string.TR_FECHA));
        datePickerDialog.setAccentColor(0xFF4CB767);
        datePickerDialog.setCancelColor(0xFF000000);
        datePickerDialog.setOkColor(0xFFE53935);
        //endregion

        datePickerDialog.show(getFragmentManager(), "FRAGMENT_DATE_PICKER");
    }

    /**
     * Starts from now, so the time of day is kept and only the date changes; picking today
     * therefore gives a moment just before the Calendar that checkForm creates later, so it is not
     * rejected as future. The month is zero-based, as the picker delivers it.
     */
    private Calendar createCalendarFrom(final int year, final int month, final int day) {
        final Calendar now = Calendar.getInstance();
        now.set(Calendar.YEAR, year);
        now.set(Calendar.MONTH, month);
        now.set(Calendar.DAY_OF_MONTH, day);

        return now;
    }

    /**
     * Requires mAnimal to be set; initArgs and onActivityResult call it once an animal is loaded.
     * It only fills the header views and does not touch the form or rerun checkForm.
     */
    public void initAnimal() {
        if (!StringUtils.isEmpty(mAnimal.getFoto())) {
            PicassoManager.getInstance().loadImgCrop(mImageAnimal, mAnimal.getFoto());
        }

        // True shows "M" in one color, false shows "H" in another; the separator takes the same
        // color as the badge.
        if (mAnimal.getMacho()) {
            mTextSex.setBackgroundDrawable(DrawableUtils.buildSelectorShapeFromColors(getResources().getColor(R.color.color_03A9F4), 0, 300));
            mTextSex.setText("M");
            mVSeparator.setBackgroundColor(getResources().getColor(R.color.color_03A9F4));
        } else {
            mTextSex.setBackgroundDrawable(DrawableUtils.buildSelectorShapeFromColors(getResources().getColor(R.color.color_9c27b0), 0, 300));
            mTextSex.setText("H");
            mVSeparator.setBackgroundColor(getResources().getColor(R.color.color_9c27b0));
        }

        // Builds the title, for example name "Lola" with breed "Frisona" gives "Lola - Frisona";
        // without a breed only the name is shown.
        StringBuilder builder = new StringBuilder();
        builder.append(mAnimal.getNombre());
        if (mAnimal.getRaza() != null) {
            builder.append(" - ");
            builder.append(mAnimal.getRaza().getNombre());
        }
        mTextName.setText(builder.toString());
        mTextCode.setText(StringUtils.getStringNullSafe(mAnimal.getCodigo()));
        mTextAge.setText(mAnimal.generateAgeText());
    }

    private void initSpinnerWhen() {
        // Spinner positions 0, 1 and 2 must follow the order returned by buildWhenTypes(). The
        // switch below and the indexOf lookups in setData depend on that order.
        final WhenTypeAdapter adapter = new WhenTypeAdapter(getContext(), WhenTypeBuilder.buildWhenTypes(), false);

        mSpinnerWhen.setAdapter(adapter);
        mSpinnerWhen.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(final AdapterView<?> adapterView, final View view, final int i, final long l) {
                // Each case shows the matching input sections, records the shift and reruns
                // checkForm, since a section that just became visible may still be empty.
                // Positions outside 0 to 2 change nothing.
                switch (i) {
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
            public void onNothingSelected(final AdapterView<?> adapterView) {

            }
        });
    }

    private void initEditText() {
        // One watcher is shared by all five inputs; only afterTextChanged acts, so any edit,
        // including programmatic setText calls, reruns checkForm.
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(final CharSequence charSequence, final int i, final int i1, final int i2) {

            }

            @Override
            public void onTextChanged(final CharSequence charSequence, final int i, final int i1, final int i2) {

            }

            @Override
            public void afterTextChanged(final Editable editable) {
                checkForm();
            }
        };

        // The date field is watched too, so picker choices and setData revalidate through the same
        // path.
        mInputDate.addTextChangedListener(textWatcher);
        mInputMorningDataKg.addTextChangedListener(textWatcher);
        mInputMorningDataLitres.addTextChangedListener(textWatcher);
        mInputAfternoonDataKg.addTextChangedListener(textWatcher);
        mInputAfternoonDataLitres.addTextChangedListener(textWatcher);
    }

    /**
     * Enables saving only when the form passes every rule. The date must be neither in the future
     * nor before the animal's birth date. Every field of each visible section must be filled. No
     * field may exceed 6 characters, so "123456" passes and "1234567" fails. Kilos must parse as
     * an integer and litres as a float.
     */
    private void checkForm() {
        // Without an animal there is no birth date to compare against; the save buttons keep their
        // current state.
        if (mAnimal == null) {
            return;
        }

        // The checks below only ever clear this flag, so every rule is applied on each pass even
        // after the date has failed.
        boolean isCorrect = true;

        // Both comparisons use full timestamps rather than calendar days, so the time of day in
        // mSelectedDate and in the birth date takes part.
        final Calendar today = Calendar.getInstance();
        final Calendar birthDate = Calendar.getInstance();
        birthDate.setTime(mAnimal.getFechaNacimiento());

        if (mSelectedDate.after(today)) {
            isCorrect = false;
            mInputDate.setError(I18nUtils.getTranslatedResource(R.string.TR_FECHA_NO_PUEDE_SER_FUTURA));
        } else if (mSelectedDate.before(birthDate)) {
            isCorrect = false;
            mInputDate.setError(I18nUtils.getTranslatedResource(R.string.TR_FECHA_NO_PUEDE_SER_ANTERIOR_A_LA_FECHA_DE_NACIMIENTO));
        } else {
            mInputDate.setError("");
        }

        // Only the sections the selected shift shows are checked; a null shift skips all three
        // branches, leaving the date rule to decide.
        if (mWhenTypeSelected == WhenType.MORNING) {
            if (StringUtils.isEmpty(mInputMorningDataKg.getText().toString()) || StringUtils.isEmpty(mInputMorningDataLitres.getText().toString())) {
                isCorrect = false;
            }

            // Worked example: kilos "12" with litres "11.5" passes; kilos "12.5" fails
            // Integer.valueOf and disables saving even though litres would accept that text.
            if (mInputMorningDataKg.getText().toString().length() > 6
                    || mInputMorningDataLitres.getText().toString().length() > 6
                    || !isParsable(mInputMorningDataKg.getText().toString(), mInputMorningDataLitres.getText().toString())) {
                isCorrect = false;
            }
        } else if (mWhenTypeSelected == WhenType.AFTERNOON) {
            if (StringUtils.isEmpty(mInputAfternoonDataKg.getText().toString()) || StringUtils.isEmpty(mInputAfternoonDataLitres.getText().toString())) {
                isCorrect = false;
            }

            if (mInputAfternoonDataKg.getText().toString().length() > 6
                    || mInputAfternoonDataLitres.getText().toString().length() > 6
                    || !isParsable(mInputAfternoonDataKg.getText().toString(), mInputAfternoonDataLitres.getText().toString())) {
                isCorrect = false;
            }
        } else if (mWhenTypeSelected == WhenType.MORNING_AND_AFTERNOON) {
            if (StringUtils.isEmpty(mInputMorningDataKg.getText().toString()) || StringUtils.isEmpty(mInputMorningDataLitres.getText().toString())) {
                isCorrect = false;
            }

            if (StringUtils.isEmpty(mInputAfternoonDataKg.getText().toString()) || StringUtils.isEmpty(mInputAfternoonDataLitres.getText().toString())) {
                isCorrect = false;
            }

            if (mInputMorningDataKg.getText().toString().length() > 6
                    || mInputMorningDataLitres.getText().toString().length() > 6
                    || mInputAfternoonDataKg.getText().toString().length() > 6
                    || mInputAfternoonDataLitres.getText().toString().length() > 6
                    || !isParsable(mInputMorningDataKg.getText().toString(), mInputMorningDataLitres.getText().toString())
                    || !isParsable(mInputAfternoonDataKg.getText().toString(), mInputAfternoonDataLitres.getText().toString())) {
                isCorrect = false;
            }
        }

        if (isCorrect) {
            enableSaveButtons();
        } else {
            disableSaveButtons();
        }
    }

    /**
     * Parses both strings and discards the values; an empty string fails too. getOrdenyoAnimal
     * parses the same text again and depends on this check having passed before the buttons were
     * enabled.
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

    /**
     * Save becomes clickable and New register is shown; after onCreate's initial disable, only
     * checkForm switches these states.
     */
    private void enableSaveButtons() {
        mTextSave.setTextColor(getResources().getColor(R.color.button_e53935_to_e53935a50));
        mTextSave.setClickable(true);
        mTextNewRegister.setVisibility(View.VISIBLE);
    }

    private void disableSaveButtons() {
        mTextSave.setTextColor(getResources().getColor(R.color.color_000000_alpha_50));
        mTextSave.setClickable(false);
        mTextNewRegister.setVisibility(View.GONE);
    }

    private void initButtons() {
        // Save flow: check permission, build the entry from the form, refuse a date already used
        // by another entry of this animal, then link, save, synchronize and close with RESULT_OK.
        mTextSave.setOnClickListener((view) -> {
            if (!PermissionManager.getInstance().canAddOrModifyData()) {
                showActionNotAllowedDialog();
                return;
            }

            // Also writes the form into mOrdenyoAnimal, creating it when null, before the
            // duplicate check runs.
            final OrdenyoAnimal formOrdenyoAnimal = getOrdenyoAnimal();

            final OrdenyoAnimal existingOrdenyoAnimal = OrdenyoAnimalTable.getCurrent().findOrdenyoAnimal(formOrdenyoAnimal.getAnimal(),
                                                                                                          formOrdenyoAnimal.getFecha());
            // An existing entry with the same oid is the one being edited and is not a conflict; a
            // different one is offered for loading instead of saving a second entry on that date.
            if (existingOrdenyoAnimal != null && !existingOrdenyoAnimal.getOid().equals(formOrdenyoAnimal.getOid())) {
                DialogUtils.showDialogWithListener(this,
                                                   I18nUtils.getTranslatedResource(R.string.TR_REGISTRO_LECHE),
                                                   I18nUtils.getTranslatedResource(R.string.TR_YA_EXISTE_UN_REGISTRO_DE_ESTE_ANIMAL_EN_ESTA_FECHA),
                                                   (dialogInterface, i) -> {
                                                       // Adopting the stored entry makes the next save
                                                       // update it instead of creating a new one, and
                                                       // setData refills the form from it.
                                                       mOrdenyoAnimal = existingOrdenyoAnimal;
                                                       setData(existingOrdenyoAnimal);
                                                   });
                return;
            }

            formOrdenyoAnimal.linkIfExists();
            formOrdenyoAnimal.save();

            launchManualSynchronization();

            // RESULT_OK is set only here, so callers using startActivityForResult see success only
            // after this save.
            setResult(RESULT_OK);
            Feedback.dataSuccess();
            finish();
        });

        mTextNewRegister.setOnClickListener((view) -> {
            if (!PermissionManager.getInstance().canAddOrModifyData()) {
                showActionNotAllowedDialog();
                return;
            }

            final OrdenyoAnimal formOrdenyoAnimal = getOrdenyoAnimal();

            final OrdenyoAnimal existingOrdenyoAnimal = OrdenyoAnimalTable.getCurrent().findOrdenyoAnimal(formOrdenyoAnimal.getAnimal(),
                                                                                                          formOrdenyoAnimal.getFecha());
            if (existingOrdenyoAnimal != null && !existingOrdenyoAnimal.getOid().equals(formOrdenyoAnimal.getOid())) {
                DialogUtils.showDialogWithListener(this,
                                                   I18nUtils.getTranslatedResource(R.string.TR_REGISTRO_LECHE),
                                                   I18nUtils.getTranslatedResource(R.string.TR_YA_EXISTE_UN_REGISTRO_DE_ESTE_ANIMAL_EN_ESTA_FECHA),
                                                   (dialogInterface, i) -> {
                                                       mOrdenyoAnimal = existingOrdenyoAnimal;
                                                       setData(existingOrdenyoAnimal);
                                                   });
                return;
            }

            formOrdenyoAnimal.linkIfExists();
            formOrdenyoAnimal.save();

            // initData clears the entry and inputs so the next save creates a new record, and its
            // setText calls rerun checkForm, which disables the buttons. initArgs does nothing
            // here because mAnimal is still set, so the same animal stays selected.
            this.initData();
            launchManualSynchronization();
            this.initArgs();
        });
    }

    /**
     * Runs only while no animal is loaded, so later calls, such as after New register, do nothing.
     * A missing extra falls back to Long.MIN_VALUE for both lookups.
     */
    private void initArgs() {
        if (mAnimal == null) {
            mAnimal = (Animal) AnimalTable.getCurrent().findOneByPk(getIntent().getLongExtra(ARG_ANIMAL_ID, Long.MIN_VALUE));
            if (mAnimal != null) {
                initAnimal();

                mOrdenyoAnimal = (OrdenyoAnimal) OrdenyoAnimalTable.getCurrent().findOneByPk(getIntent().getLongExtra(ARG_ORDENYO_ANIMAL, Long.MIN_VALUE));

                if (mOrdenyoAnimal != null) {
                    setData(mOrdenyoAnimal);
                }
            } else {
                // Without an animal the form cannot be validated, so the search screen opens,
                // limited to animals able to produce milk; its result arrives in onActivityResult.
                SearchAnimalActivity.start(this, SearchAnimalActivity.AnimalSearchFlag.ABLE_TO_PRODUCE_MILK_ONLY, SEARCH_ANIMAL_REQUEST_CODE);
            }
        }
    }

    /**
     * Loads a stored entry into the form. The shift follows which values are null: no morning
     * kilos and litres selects afternoon, otherwise no afternoon kilos and litres selects morning,
     * otherwise both. For example, morning 12 kg and 11.5 l with no afternoon data selects
     * morning.
     */
    private void setData(OrdenyoAnimal ordenyoAnimal) {
        // Changes the existing Calendar in place, so initData must have created it first.
        mSelectedDate.setTime(ordenyoAnimal.getFecha());
        mInputDate.setText(mDateFormatter.format(mSelectedDate.getTime()));

        if (ordenyoAnimal.getKilosManyana() == null && ordenyoAnimal.getLitrosManyana() == null) {
            mSpinnerWhen.setSelection(WhenTypeBuilder.buildWhenTypes().indexOf(WhenType.AFTERNOON));
        } else if (ordenyoAnimal.getKilosTarde() == null && ordenyoAnimal.getLitrosTarde() == null) {
            mSpinnerWhen.setSelection(WhenTypeBuilder.buildWhenTypes().indexOf(WhenType.MORNING));
        } else {
            mSpinnerWhen.setSelection(WhenTypeBuilder.buildWhenTypes().indexOf(WhenType.MORNING_AND_AFTERNOON));
        }

        // All four fields are filled, hidden ones included, and null values give an empty field;
        // these setText calls rerun checkForm.
        mInputMorningDataKg.setText(ordenyoAnimal.getKilosManyana() != null ? String.valueOf(ordenyoAnimal.getKilosManyana()) : "");
        mInputMorningDataLitres.setText(ordenyoAnimal.getLitrosManyana() != null ? String.valueOf(ordenyoAnimal.getLitrosManyana()) : "");

        mInputAfternoonDataKg.setText(ordenyoAnimal.getKilosTarde() != null ? String.valueOf(ordenyoAnimal.getKilosTarde()) : "");
        mInputAfternoonDataLitres.setText(ordenyoAnimal.getLitrosTarde() != null ? String.valueOf(ordenyoAnimal.getLitrosTarde()) : "");
    }

    /**
     * Creates the entry through AnimalManager only on first use, then writes the animal, the date
     * and the selected shifts' kilos and litres into it. The shift that is not selected is left as
     * the object already held it.
     */
    private OrdenyoAnimal getOrdenyoAnimal() {
        if (mOrdenyoAnimal == null) {
            mOrdenyoAnimal = AnimalManager.getInstance().createOrdenyoAnimal(mAnimal, mSelectedDate.getTime());
        }

        mOrdenyoAnimal.setAnimal(mAnimal);
        mOrdenyoAnimal.setFecha(mSelectedDate.getTime());
        if (mSpinnerWhen.getSelectedItem() == WhenType.MORNING || mSpinnerWhen.getSelectedItem() == WhenType.MORNING_AND_AFTERNOON) {
            // Integer.valueOf and Float.parseFloat throw on bad text; the buttons that reach this
            // are only usable after isParsable approved the visible fields.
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
        // Handles only the animal search request; any other code goes to the superclass.
        if (requestCode == SEARCH_ANIMAL_REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                // Long.MIN_VALUE marks a missing id, which shows an error toast and leaves the
                // screen without an animal.
                long animalId = data.getLongExtra(SearchAnimalActivity.ARGS_SELECTED_ANIMAL, Long.MIN_VALUE);
                if (animalId != Long.MIN_VALUE) {
                    mAnimal = (Animal) AnimalTable.getCurrent().findOneByPk(animalId);
                    // Only the header is filled; no existing entry is loaded, so the form stays in
                    // new-entry mode.
                    initAnimal();
                } else {
                    Toast.makeText(this, I18nUtils.getTranslatedResource(R.string.TR_ERROR_INESPERADO), Toast.LENGTH_SHORT)
                         .show();
                }
            } else {
                // Leaving the search without a choice closes this screen too, since the form needs
                // an animal.
                finish();
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
