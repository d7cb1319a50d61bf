/*
 * Form for recording a milk sale on the selected farm, or for changing a sale that already exists.
 * onCreate wires the views, fills in the farm header and today's date, and attaches one text
 * watcher to every input so that checkForm re-validates on each edit. It then loads any sale
 * passed through the intent. On confirm, the farm's sales are scanned for one on the picked
 * calendar day: with none, a new sale is saved; otherwise PreviousRegistryDialog is shown, and its
 * edit choice loads that sale into the form and swaps in the modify button. mButtonInUse tells the
 * enable and disable helpers which button validation controls, and saving or modifying ends with
 * synchronization, feedback and finish.
 */
package com.zenmeren.controlganadero.adddata.milk;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.commons.utils.StringUtils;
import com.zenmeren.controlganadero.R;
import com.zenmeren.controlganadero.adddata.milk.adapters.WhenType;
import com.zenmeren.controlganadero.adddata.milk.adapters.WhenTypeAdapter;
import com.zenmeren.controlganadero.adddata.milk.adapters.WhenTypeBuilder;
import com.zenmeren.controlganadero.bases.CGLayoutResource;
import com.zenmeren.controlganadero.bases.CGToolbarMenuResource;
import com.zenmeren.controlganadero.bases.CGanaderoToolbarBaseActivity;
import com.zenmeren.controlganadero.custom.I18nMaterialEditText;
import com.zenmeren.controlganadero.custom.I18nTextView;
import com.zenmeren.controlganadero.custom.TodaySimpleDateFormat;
import com.zenmeren.controlganadero.model.Finca;
import com.zenmeren.controlganadero.model.FincaTable;
import com.zenmeren.controlganadero.model.VentaLeche;
import com.zenmeren.controlganadero.utils.Feedback;
import com.zenmeren.controlganadero.utils.PermissionManager;
import com.zenmeren.controlganadero.utils.PicassoManager;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.util.Calendar;

/**
 * Class SaleMilkProductionActivity.java
 */
@CGToolbarMenuResource(backButton = CGToolbarMenuResource.BackButton.CROSS, titleTranslation = R.string.TR_VENTAS_DE_LECHE_FINCA)
@CGLayoutResource(resourceId = R.layout.activity_sale_milk_production)
public class SaleMilkProductionActivity extends CGanaderoToolbarBaseActivity implements View.OnClickListener, PreviousRegistryDialog.PreviousRegistryListener {

    // Static Fields
    private static final String ARGS_VENTA_LECHE = "ARGS_VENTA_LECHE";

    // Members
    private I18nMaterialEditText mInputDate;
    private I18nMaterialEditText mInputNumeroPotrero;
    private I18nMaterialEditText mInputSoldLitres;
    private I18nMaterialEditText mInputBuyer;
    private I18nMaterialEditText mInputCalfConsumption;
    private I18nMaterialEditText mInputHouseConsumption;
    private AppCompatSpinner mSpinnerWhen;
    private I18nTextView mButtonConfirm;
    private I18nTextView mButtonModify;

    private TextView mTextPropertyName;
    private ImageView mImageToolbarProperty;

    private PreviousRegistryDialog mDialogPreviousRegistry;

    // Members
    private String mFarmName;
    /**
     * Sale being edited, taken from the intent or from the confirm-time scan; modifyRegistry
     * writes the form back into this same object.
     */
    private VentaLeche mVentaLechePrevia;
    private Finca fincaActual;

    // Temp
    private int mButtonInUse;

    // Data
    private TodaySimpleDateFormat mDateFormatter;
    /**
     * Day chosen for the sale, also used by the same-day scan and the future-date check. initData
     * sets it before any watcher is registered, so checkForm never sees it null.
     */
    private Calendar mDatePicked;
    private WhenType mTimeOfDay;

    /**
     * Method to start this Activity.
     *
     * @param caller caller.
     */
    public static void start(Context caller) {
        // Passing null adds no extra, so initArgs leaves the form in create mode.
        start(caller, null);
    }

    /**
     * Method to start this Activity
     * with a VentaLeche to edit.
     *
     * @param caller        caller.
     * @param ventaLechePrevia previous saved VentaLeche
     */
    public static void start(Context caller, VentaLeche ventaLechePrevia) {
        Intent intent = new Intent(caller, SaleMilkProductionActivity.class);
        if (ventaLechePrevia != null)
            intent.putExtra(ARGS_VENTA_LECHE, ventaLechePrevia);
        caller.startActivity(intent);
    }

    // region - LifeCycle

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Order matters here: fincaActual is read by initData, and initArgs runs last. Running it
        // last keeps changeButton's switch to the modify button from being undone by the reset of
        // mButtonInUse to 0, and lets the loaded texts reach watchers that are already registered.
        super.onCreate(savedInstanceState);

        // Farm selected
        fincaActual = FincaTable.getSelectedFarm();

        // Setup components
        initComponents();

        // Setup data
        initData();

        // Setup spinner
        initSpinnerTimeOfDay();

        // Setup EditTexts
        initEditTexts();

        // Setup buttons
        initButtons();

        // Temp
        mButtonInUse = 0;

        // Switch to disable the button
        disableConfirmButton();

        // Args
        initArgs();

    }

    // endregion

    private void initComponents() {
        mImageToolbarProperty = (ImageView) findViewById(R.id.img_sale_milk_production_property_image);
        mTextPropertyName = (TextView) findViewById(R.id.tv_sale_milk_production_property_name);
        mInputDate = (I18nMaterialEditText) findViewById(R.id.et_sale_milk_production_date);
        mSpinnerWhen = (AppCompatSpinner) findViewById(R.id.spinner_sale_milk_production);
        // INVISIBLE keeps the spinner's space in the layout while hiding it.
        mSpinnerWhen.setVisibility(View.INVISIBLE);
        mInputNumeroPotrero = (I18nMaterialEditText) findViewById(R.id.et_sale_milk_production_potrero);
        mInputSoldLitres = (I18nMaterialEditText) findViewById(R.id.et_sale_milk_production_sold_litres);
        mInputBuyer = (I18nMaterialEditText) findViewById(R.id.et_sale_milk_production_buyer);
        mInputCalfConsumption = (I18nMaterialEditText) findViewById(R.id.et_sale_milk_production_calf_consumption);
        mInputHouseConsumption = (I18nMaterialEditText) findViewById(R.id.et_sale_milk_production_house_consumption);
        mButtonConfirm = (I18nTextView) findViewById(R.id.bt_sale_milk_production_confirm_button);
        mButtonModify = (I18nTextView) findViewById(R.id.bt_sale_milk_production_modify_button);
    }

    private void initData() {

        if (fincaActual != null) {
            // The photo is loaded only when the farm has a non-empty photo value; the name is set
            // either way.
            if (!StringUtils.isEmpty(fincaActual.getFoto())) {
                PicassoManager.getInstance().loadImgCrop(mImageToolbarProperty, fincaActual.getFoto());
            }
            mTextPropertyName.setText(fincaActual.getNombre());
        }

        mDateFormatter = new TodaySimpleDateFormat("dd MMMM yyyy");
        mDatePicked = Calendar.getInstance();
        // This first write happens before initEditTexts registers the watcher, so it does not run
        // checkForm.
        mInputDate.setText(mDateFormatter.format(mDatePicked.getTime()));
        // Taps on the date field reach onClick, which opens the date picker.
        mInputDate.setOnClickListener(this);

    }

    private void initSpinnerTimeOfDay() {
        WhenTypeAdapter genderAdapter = new WhenTypeAdapter(
                getContext(),
                WhenTypeBuilder.buildWhenTypes(),
                false
        );

        mSpinnerWhen.setAdapter(genderAdapter);
        mSpinnerWhen.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int i, long l) {
                // Positions assume the order returned by WhenTypeBuilder.buildWhenTypes(). Any other
                // position leaves mTimeOfDay unchanged.
                switch (i) {
                    case 0:
                        mTimeOfDay = WhenType.MORNING;
                        break;
                    case 1:
                        mTimeOfDay = WhenType.AFTERNOON;
                        break;
                    case 2:
                        mTimeOfDay = WhenType.MORNING_AND_AFTERNOON;
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

    }

    private void initEditTexts() {
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // One shared watcher, so a change in any of the six fields, including the date
                // text written after picking, re-runs the whole validation.
                checkForm();
            }
        };

        mInputDate.addTextChangedListener(textWatcher);
        mInputNumeroPotrero.addTextChangedListener(textWatcher);
        mInputSoldLitres.addTextChangedListener(textWatcher);
        mInputBuyer.addTextChangedListener(textWatcher);
        mInputCalfConsumption.addTextChangedListener(textWatcher);
        mInputHouseConsumption.addTextChangedListener(textWatcher);
    }

    private void initButtons() {
        mButtonConfirm.setOnClickListener(this);
        mButtonModify.setOnClickListener(this);
    }

    private void initArgs() {
        if (getIntent().hasExtra(ARGS_VENTA_LECHE)) {
            // If the extra is present but yields null, the form stays in create mode.
            mVentaLechePrevia = getIntent().getParcelableExtra(ARGS_VENTA_LECHE);
            if (mVentaLechePrevia != null)
                loadRegistry();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.et_sale_milk_production_date:
                // Choose date
                chooseDate();
                break;
            case R.id.bt_sale_milk_production_confirm_button:
                // Without permission, neither a new save nor the same-day dialog happens; only the
                // not-allowed dialog is shown.
                if (!PermissionManager.getInstance().canAddOrModifyData()) {
                    showActionNotAllowedDialog();
                    return;
                }

                // With no selected farm there are no sales to scan and no farm to attach a new
                // sale to, so the tap is ignored.
                if (fincaActual == null)
                    return;

                // Cleared first so that a sale found on an earlier tap cannot carry over when the
                // newly picked day has no match.
                mVentaLechePrevia = null;
                for (VentaLeche ventaLeche : fincaActual.getVentasLeche()) {
                    Calendar dateOfData = Calendar.getInstance();
                    dateOfData.setTime(ventaLeche.getFecha());

                    // Same calendar day in the default time zone, ignoring time. If several sales
                    // match, the last one wins. If none matches, mVentaLechePrevia stays null,
                    // so the new sale is saved.
                    if(dateOfData.get(Calendar.YEAR) == mDatePicked.get(Calendar.YEAR) &&
                            dateOfData.get(Calendar.DAY_OF_YEAR) == mDatePicked.get(Calendar.DAY_OF_YEAR)){
                        mVentaLechePrevia = ventaLeche;
                    }
                }

                if (mVentaLechePrevia != null) {
                    // Show dialog
                    initDialogPreviousRegistry();
                } else {
                    saveRegistry();
                }
                break;
            case R.id.bt_sale_milk_production_modify_button:
                // Modify
                modifyRegistry();
                break;
        }
    }

    private void chooseDate() {
        // The picker opens on the previously chosen day, or on today if none is set.
        Calendar datePicked = mDatePicked != null ? mDatePicked : Calendar.getInstance();
        DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
                        // The month given to newInstance comes from Calendar.MONTH, and the one
                        // received here is set back through Calendar.MONTH, so both use the same
                        // zero-based numbering.
                        mDatePicked = createCalendarFrom(year, monthOfYear, dayOfMonth);
                        // This write fires the watcher, so the future-date error and the button
                        // state update as soon as a day is picked.
                        mInputDate.setText(mDateFormatter.format(mDatePicked.getTime()));
                    }
                },
                datePicked.get(Calendar.YEAR),
                datePicked.get(Calendar.MONTH),
                datePicked.get(Calendar.DAY_OF_MONTH)
        );
        datePickerDialog.setVersion(DatePickerDialog.Version.VERSION_2);
        datePickerDialog.setTitle(I18nUtils.getTranslatedResource(R.string.TR_FECHA));
        datePickerDialog.setAccentColor(0xFF4CB767);
        datePickerDialog.setCancelColor(0xFF000000);
        datePickerDialog.setOkColor(0xFFE53935);
        datePickerDialog.show(getFragmentManager(), "FRAGMENT_DATE_PICKER");
    }

    private Calendar createCalendarFrom(int year, int monthOfYear, int dayOfMonth) {
        // Starts from the current moment, so the time of day is the time when the day was picked.
        // Picking today thus gives an instant no later than a subsequent Calendar.getInstance(),
        // while picking tomorrow is always after it, which is what the future check in checkForm
        // compares.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, monthOfYear);
        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        return calendar;
    }

    /**
     * Enables the active button only when all five text fields are non-empty, the four numeric
     * ones each hold at most six characters that parse as an int, and the picked date is not in
     * the future. The buyer field is checked only for emptiness, and the date text itself is not
     * checked here.
     */
    private void checkForm() {
        boolean allFieldsFilled;
        boolean allCorrect = true;

        String number;
        String litre;
        String calfText;
        String houseText;

        // to know if there is some empty field
        if (StringUtils.isEmpty(mInputNumeroPotrero.getText().toString()) ||
                StringUtils.isEmpty(mInputSoldLitres.getText().toString()) ||
                StringUtils.isEmpty(mInputBuyer.getText().toString()) ||
                StringUtils.isEmpty(mInputCalfConsumption.getText().toString()) ||
                StringUtils.isEmpty(mInputHouseConsumption.getText().toString())) {
            allFieldsFilled = false;
        } else {
            allFieldsFilled = true;
        }

        // Get text
        number = mInputNumeroPotrero.getText().toString();
        litre = mInputSoldLitres.getText().toString();
        calfText = mInputCalfConsumption.getText().toString();
        houseText = mInputHouseConsumption.getText().toString();

        // Field length
        if (number.length() > 6)
            allCorrect = false;
        // For example, "1234567" has seven characters and fails here even though it parses, while
        // "-12" passes both this check and parseInt.
        if (litre.length() > 6)
            allCorrect = false;
        if (calfText.length() > 6)
            allCorrect = false;
        if (houseText.length() > 6)
            allCorrect = false;
        // A single try block: the first text that fails to parse skips the remaining parses, and
        // that one failure alone marks the form as wrong.
        try {
            Integer.parseInt(number);
            Integer.parseInt(litre);
            Integer.parseInt(calfText);
            Integer.parseInt(houseText);
        } catch (NumberFormatException e) {
            allCorrect = false;
        }

        // Date checks
        Calendar today = Calendar.getInstance();
        // after compares full instants. A future day sets allFieldsFilled to false, which on its
        // own disables the button below, whatever allCorrect holds.
        if (mDatePicked.after(today)) {
            allFieldsFilled = false;
            allCorrect = true;
            mInputDate.setError(I18nUtils.getTranslatedResource(R.string.TR_FECHA_NO_PUEDE_SER_FUTURA));
        } else {
            // Runs on every check, so the error left by an earlier future date is cleared once a
            // valid day is picked.
            mInputDate.setError("");
        }

        if (allFieldsFilled && allCorrect) {
            enableButton();
        } else {
            disableButton();
        }
    }

    private void enableButton() {
        // mButtonInUse 0 targets the confirm button and 1 targets the modify button; any other
        // value changes neither.
        if (mButtonInUse == 0) {
            mButtonConfirm.setClickable(true);
            mButtonConfirm.setTextColor(getResources().getColor(R.color.button_e53935_to_e53935a50));
        } else if (mButtonInUse == 1) {
            mButtonModify.setClickable(true);
            mButtonModify.setTextColor(getResources().getColor(R.color.button_e53935_to_e53935a50));
        }
    }

    private void disableButton() {
        // Same mapping as enableButton: greys out and blocks only the button that mButtonInUse
        // selects.
        if (mButtonInUse == 0) {
            mButtonConfirm.setClickable(false);
            mButtonConfirm.setTextColor(getResources().getColor(R.color.color_000000_alpha_50));
        } else if (mButtonInUse == 1) {
            mButtonModify.setClickable(false);
            mButtonModify.setTextColor(getResources().getColor(R.color.color_000000_alpha_50));
        }
    }

    private void initDialogPreviousRegistry() {
        // A new dialog is built on each confirm tap that finds a same-day sale, bound to that
        // sale, with this activity as its listener.
        mDialogPreviousRegistry = new PreviousRegistryDialog(getContext(), mVentaLechePrevia);
        mDialogPreviousRegistry.setPreviousRegistryListener(this);
        mDialogPreviousRegistry.show();
    }

    @Override
    public void editRegister() {
        // Loads the found sale into the form, so the next save goes through modifyRegistry on that
        // object.
        loadRegistry();
    }

    /**
     * The dialog is already dismissed, and the form keeps its values with confirm still shown, so
     * another tap repeats the scan.
     */
    @Override
    public void cancel() {

    }

    /**
     * Method to load a registry.
     */
    private void loadRegistry() {
        // Change button and set clickable
        changeButton();

        // Load data into fields
        mInputDate.setEnabled(true);
        // Replaces the picked day with the sale's date. Each setText below fires the watcher, so
        // checkForm, now targeting the modify button, decides that button's state from the loaded
        // values.
        mDatePicked.setTime(mVentaLechePrevia.getFecha());
        mInputDate.setText(mDateFormatter.format(mDatePicked.getTime()));
        // The time-of-day spinner is disabled while an existing sale is shown.
        mSpinnerWhen.setEnabled(false);
        mInputNumeroPotrero.setText(mVentaLechePrevia.getNumeroPotreros().toString());
        mInputSoldLitres.setText(mVentaLechePrevia.getLitrosVendidos().toString());
        mInputBuyer.setText(mVentaLechePrevia.getComprador());
        mInputCalfConsumption.setText(mVentaLechePrevia.getConsumoTerneros().toString());
        mInputHouseConsumption.setText(mVentaLechePrevia.getConsumoCasa().toString());
    }

    /**
     * Method to save a registry.
     */
    private void saveRegistry() {
        // Create new VentaLeche with values
        VentaLeche ventaLeche = new VentaLeche();
        // A new object is built on every save and is tied to the selected farm before it is
        // stored.
        ventaLeche.setFecha(mDatePicked.getTime());
        ventaLeche.setComprador(mInputBuyer.getText().toString());
        // parseInt throws on empty or non-numeric text. The button is only enabled after checkForm
        // finds every field an integer.
        ventaLeche.setConsumoCasa(Integer.parseInt(mInputHouseConsumption.getText().toString()));
        ventaLeche.setConsumoTerneros(Integer.parseInt(mInputCalfConsumption.getText().toString()));
        ventaLeche.setNumeroPotreros(Integer.parseInt(mInputNumeroPotrero.getText().toString()));
        ventaLeche.setLitrosVendidos(Integer.parseInt(mInputSoldLitres.getText().toString()));
        ventaLeche.setFinca(fincaActual);
        // Synchronization is started only after the sale has been saved.
        ventaLeche.save();

        // Force manual synchronization
        launchManualSynchronization();

        // Notify
        Feedback.dataSuccess();

        // Finishing closes the form, so each save happens at most once per activity instance.
        finish();
    }

    /**
     * Method to modify a previous registry.
     */
    private void modifyRegistry() {
        // The existing object is edited in place rather than replaced; its farm is not reassigned.
        mVentaLechePrevia.setFecha(mDatePicked.getTime());
        mVentaLechePrevia.setComprador(mInputBuyer.getText().toString());
        mVentaLechePrevia.setConsumoCasa(Integer.parseInt(mInputHouseConsumption.getText().toString()));
        mVentaLechePrevia.setConsumoTerneros(Integer.parseInt(mInputCalfConsumption.getText().toString()));
        mVentaLechePrevia.setNumeroPotreros(Integer.parseInt(mInputNumeroPotrero.getText().toString()));
        mVentaLechePrevia.setLitrosVendidos(Integer.parseInt(mInputSoldLitres.getText().toString()));
        mVentaLechePrevia.linkIfExists();
        // Saved before synchronization is launched, as in saveRegistry.
        mVentaLechePrevia.save();

        // Force manual synchronization
        launchManualSynchronization();

        // Notify
        Feedback.dataSuccess();

        finish();
    }

    private void disableConfirmButton() {
        // Must run after initButtons: setOnClickListener marks a view clickable, so disabling
        // first would be undone when the listener was set.
        mButtonConfirm.setTextColor(getResources().getColor(R.color.color_000000_alpha_50));
        mButtonConfirm.setClickable(false);
    }

    private void changeButton() {
        mButtonConfirm.setVisibility(View.INVISIBLE);
        mButtonModify.setVisibility(View.VISIBLE);
        // enableButton runs while mButtonInUse is still 0, so it acts on the now-hidden confirm
        // button. The modify button's state comes from the checkForm calls fired by the texts that
        // loadRegistry writes afterwards.
        enableButton();
        mButtonInUse = 1;
    }
}
