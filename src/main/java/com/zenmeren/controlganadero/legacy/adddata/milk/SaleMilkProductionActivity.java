/*
 * A form for recording one day's milk sale on the currently selected farm: date, potrero count,
 * litres sold, buyer, calf consumption and house consumption. Every edit runs checkForm, which
 * enables or disables whichever action button is active. That is confirm for a new record and
 * modify for an existing one, selected by mButtonInUse. When confirm finds a sale already stored
 * for the picked day, it opens PreviousRegistryDialog. Editing from there loads that sale into the
 * form and switches to modify mode. Passing a VentaLeche through start() enters modify mode
 * directly. Either path saves, triggers a manual sync and closes the screen.
 */
package com.zenmeren.controlganadero.legacy.adddata.milk;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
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
import com.zenmeren.controlganadero.legacy.adddata.milk.adapters.WhenType;
import com.zenmeren.controlganadero.legacy.adddata.milk.adapters.WhenTypeAdapter;
import com.zenmeren.controlganadero.legacy.adddata.milk.adapters.WhenTypeBuilder;
import com.zenmeren.controlganadero.legacy.bases.CGLayoutResource;
import com.zenmeren.controlganadero.legacy.bases.CGToolbarMenuResource;
import com.zenmeren.controlganadero.legacy.bases.CGanaderoToolbarBaseActivity;
import com.zenmeren.controlganadero.legacy.custom.I18nMaterialEditText;
import com.zenmeren.controlganadero.legacy.custom.I18nTextView;
import com.zenmeren.controlganadero.legacy.custom.TodaySimpleDateFormat;
import com.zenmeren.controlganadero.legacy.model.Finca;
import com.zenmeren.controlganadero.legacy.model.FincaTable;
import com.zenmeren.controlganadero.legacy.model.VentaLeche;
import com.zenmeren.controlganadero.legacy.utils.Feedback;
import com.zenmeren.controlganadero.legacy.utils.PermissionManager;
import com.zenmeren.controlganadero.legacy.utils.PicassoManager;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.util.Calendar;

@CGLayoutResource(resourceId = R.layout.activity_sale_milk_production)
@CGToolbarMenuResource(backButton = CGToolbarMenuResource.BackButton.CROSS,
        titleTranslation = R.string.TR_VENTAS_DE_LECHE_FINCA)
public class SaleMilkProductionActivity extends CGanaderoToolbarBaseActivity
        implements View.OnClickListener, PreviousRegistryDialog.PreviousRegistryListener {

    /**
     * Intent extra key for an existing sale. When present, the screen opens in modify mode.
     */
    private static final String ARGS_VENTA_LECHE = "ARGS_VENTA_LECHE";

    private ImageView mImageToolbarProperty;

    private TextView mTextPropertyName;

    private I18nMaterialEditText mInputDate;
    private I18nMaterialEditText mInputNumeroPotrero;
    private I18nMaterialEditText mInputSoldLitres;
    private I18nMaterialEditText mInputBuyer;
    private I18nMaterialEditText mInputCalfConsumption;
    private I18nMaterialEditText mInputHouseConsumption;

    private I18nTextView mButtonConfirm;
    private I18nTextView mButtonModify;

    private AppCompatSpinner mSpinnerWhen;

    /**
     * The farm selected when the screen was created. New sales are attached to it, and its
     * existing sales are scanned for duplicates.
     */
    private Finca fincaActual;
    private TodaySimpleDateFormat mDateFormatter;
    /**
     * The date behind the date field. It also carries the current clock time, because every value
     * comes from Calendar.getInstance() or from a stored date.
     */
    private Calendar mDatePicked;
    private String mFarmName;
    private PreviousRegistryDialog mDialogPreviousRegistry;
    /**
     * The sale being edited. It is set from the intent, or by the duplicate scan on confirm, which
     * clears it first.
     */
    private VentaLeche mVentaLechePrevia;

    /**
     * 0 means the confirm button is active and 1 means the modify button is; enableButton and
     * disableButton act only on the active one.
     */
    private int mButtonInUse;

    private WhenType mTimeOfDay;

    public static void start(Context origin) {
        start(origin, null);
    }

    /**
     * A null sale adds no extra, so the screen starts as a blank new-record form.
     */
    public static void start(Context origin, VentaLeche ventaLeche) {
        Intent i = new Intent(origin, SaleMilkProductionActivity.class);
        if (ventaLeche != null)
            i.putExtra(ARGS_VENTA_LECHE, ventaLeche);

        origin.startActivity(i);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fincaActual = FincaTable.getSelectedFarm();

        // Order matters here. initData writes the date text before initEditTexts attaches the
        // watcher, so no validation runs yet. initArgs comes last, so loading a record fires the
        // watcher with every view and listener already in place.
        initComponents();
        initData();
        initSpinnerTimeOfDay();
        initEditTexts();
        initButtons();
        mButtonInUse = 0;

        //Disable Confirm button by default.
        disableConfirmButton();

        initArgs();
    }

    private void initComponents() {
        mImageToolbarProperty = (ImageView) findViewById(R.id.img_sale_milk_production_property_image);
        mTextPropertyName = (TextView) findViewById(R.id.tv_sale_milk_production_property_name);

        mInputDate = (I18nMaterialEditText) findViewById(R.id.et_sale_milk_production_date);
        mSpinnerWhen = (AppCompatSpinner) findViewById(R.id.spinner_sale_milk_production);
        // The spinner is built and wired below but stays hidden.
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
            if (!StringUtils.isEmpty(fincaActual.getFoto())) {
                PicassoManager.getInstance().loadImgCrop(mImageToolbarProperty, fincaActual.getFoto());
            }

            mTextPropertyName.setText(fincaActual.getNombre());
        }

        mDateFormatter = new TodaySimpleDateFormat("dd MMMM yyyy");
        mDatePicked = Calendar.getInstance();
        mInputDate.setText(mDateFormatter.format(mDatePicked.getTime()));
        mInputDate.setOnClickListener(this);
    }

    private void initSpinnerTimeOfDay() {
        WhenTypeAdapter whenTypesAdapter = new WhenTypeAdapter(getContext(), WhenTypeBuilder.buildWhenTypes(), false);
        mSpinnerWhen.setAdapter(whenTypesAdapter);
        mSpinnerWhen.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Positions follow the order returned by WhenTypeBuilder.buildWhenTypes(). Any other
                // position leaves mTimeOfDay unchanged.
                switch (position) {
                    // With buildWhenTypes order, for example, choosing the third entry stores
                    // MORNING_AND_AFTERNOON.
                    case 0:
                        mTimeOfDay = WhenType.MORNING;
                        break;
                    case 1:
                        mTimeOfDay = WhenType.AFTERNOON;
                        break;
                    case 2:
                        mTimeOfDay = WhenType.MORNING_AND_AFTERNOON;
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                //Nothing to do
            }
        });
    }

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
                // A single shared watcher means any change in any of the six fields revalidates
                // the entire form, including date changes made by the date picker.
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
        // getParcelableExtra requires VentaLeche to be Parcelable. A null result leaves the screen
        // in new-record mode.
        if (getIntent().hasExtra(ARGS_VENTA_LECHE)) {
            mVentaLechePrevia = getIntent().getParcelableExtra(ARGS_VENTA_LECHE);
            if (mVentaLechePrevia != null) {
                loadRegistry();
            }
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.et_sale_milk_production_date) {
            chooseDate();
        } else if (id == R.id.bt_sale_milk_production_confirm_button) {
            //Permission control.
            if (!PermissionManager.getInstance().canAddOrModifyData()) {
                showActionNotAllowedDialog();
                return;
            }

            // No selected farm means nothing can be checked or saved, so the tap is ignored.
            if (fincaActual == null) return;
            // Cleared first so a match from an earlier tap does not remain. The loop keeps the
            // last sale whose year and day-of-year equal the picked date. A sale on day 64 of the
            // picked year matches at any time of day, and one on day 64 of another year does not.
            mVentaLechePrevia = null;
            for (VentaLeche ventaLeche : fincaActual.getVentasLeche()) {

                Calendar cal = Calendar.getInstance();
                cal.setTime(ventaLeche.getFecha());

                if (cal.get(Calendar.YEAR) == mDatePicked.get(Calendar.YEAR)
                        && cal.get(Calendar.DAY_OF_YEAR) == mDatePicked.get(Calendar.DAY_OF_YEAR)) {
                    mVentaLechePrevia = ventaLeche;
                }
            }
            if (mVentaLechePrevia != null) {
                // An existing sale for that day goes to the dialog instead of being saved.
                // Choosing edit reaches editRegister, and choosing cancel reaches cancel.
                initDialogPreviousRegistry();
            } else {
                saveRegistry();
            }
        } else if (id == R.id.bt_sale_milk_production_modify_button) {
            // The modify button is only made visible by changeButton inside loadRegistry, so
            // mVentaLechePrevia is already set when this runs.
            modifyRegistry();
        }
    }

    private void chooseDate() {
        // The picker opens on the currently chosen date, or on today if none is set.
        Calendar currentDate = mDatePicked;
        if (currentDate == null) {
            currentDate = Calendar.getInstance();
        }

        DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
                mDatePicked = createCalendarFrom(year, monthOfYear, dayOfMonth);
                // Setting the text fires the shared watcher, so checkForm re-runs against the new
                // date.
                mInputDate.setText(mDateFormatter.format(mDatePicked.getTime()));
            }
        }, currentDate.get(Calendar.YEAR), currentDate.get(Calendar.MONTH), currentDate.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.setVersion(DatePickerDialog.Version.VERSION_2);
        datePickerDialog.setTitle(I18nUtils.getTranslatedResource(R.string.TR_FECHA));
        datePickerDialog.setAccentColor(-11749529);
        datePickerDialog.setCancelColor(Color.BLACK);
        datePickerDialog.setOkColor(-1754827);
        datePickerDialog.show(getFragmentManager(), "FRAGMENT_DATE_PICKER");
    }

    /**
     * Starts from the current instant and replaces only year, month and day, so the current hour
     * and minutes are kept. monthOfYear is zero-based, matching Calendar.MONTH.
     */
    private Calendar createCalendarFrom(int year, int monthOfYear, int dayOfMonth) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, monthOfYear);
        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        return calendar;
    }

    /**
     * The active button is enabled only if all five fields are non-empty, the numeric fields are
     * at most six characters and parse as integers, and the date is not in the future. Six digits
     * top out at 999999, well inside int range for Integer.parseInt.
     */
    private void checkForm() {
        boolean isValid = true;

        if (StringUtils.isEmpty(mInputNumeroPotrero.getText().toString())
                || StringUtils.isEmpty(mInputSoldLitres.getText().toString())
                || StringUtils.isEmpty(mInputBuyer.getText().toString())
                || StringUtils.isEmpty(mInputCalfConsumption.getText().toString())
                || StringUtils.isEmpty(mInputHouseConsumption.getText().toString())) {
            isValid = false;
        }

        if (mInputNumeroPotrero.getText().toString().length() > 6
                || mInputSoldLitres.getText().toString().length() > 6
                || mInputCalfConsumption.getText().toString().length() > 6
                || mInputHouseConsumption.getText().toString().length() > 6) {
            isValid = false;
        }

        try {
            Integer.parseInt(mInputNumeroPotrero.getText().toString());
            Integer.parseInt(mInputSoldLitres.getText().toString());
            Integer.parseInt(mInputCalfConsumption.getText().toString());
            Integer.parseInt(mInputHouseConsumption.getText().toString());
        } catch (NumberFormatException e) {
            isValid = false;
        }

        // today is created after mDatePicked, so picking the current day keeps an earlier clock
        // time and passes. Only later days are rejected.
        Calendar today = Calendar.getInstance();
        if (mDatePicked.after(today)) {
            isValid = false;
            mInputDate.setError(I18nUtils.getTranslatedResource(R.string.TR_FECHA_NO_PUEDE_SER_FUTURA));
        } else {
            // Clears the earlier future-date error once the date is valid again.
            mInputDate.setError("");
        }

        if (isValid) {
            enableButton();
        } else {
            disableButton();
        }


    }

    private void enableButton() {
        // Only the button selected by mButtonInUse changes; the other keeps its current state.
        if (mButtonInUse == 0) {
            mButtonConfirm.setClickable(true);
            mButtonConfirm.setTextColor(getResources().getColor(R.color.button_e53935_to_e53935a50));
        } else if (mButtonInUse == 1) {
            mButtonModify.setClickable(true);
            mButtonModify.setTextColor(getResources().getColor(R.color.button_e53935_to_e53935a50));
        }

    }

    private void disableButton() {
        if (mButtonInUse == 0) {
            mButtonConfirm.setClickable(false);
            mButtonConfirm.setTextColor(getResources().getColor(R.color.color_000000_alpha_50));
        } else if (mButtonInUse == 1) {
            mButtonModify.setClickable(false);
            mButtonModify.setTextColor(getResources().getColor(R.color.color_000000_alpha_50));
        }
    }

    /**
     * A new dialog is created on every duplicate hit. This activity is its listener, so the
     * dialog's choice returns here.
     */
    private void initDialogPreviousRegistry() {
        mDialogPreviousRegistry = new PreviousRegistryDialog(getContext(), mVentaLechePrevia);
        mDialogPreviousRegistry.setPreviousRegistryListener(this);
        mDialogPreviousRegistry.show();
    }

    private void loadRegistry() {
        // changeButton runs before the fields are filled, so the setText calls below validate with
        // mButtonInUse already set to 1 and drive the modify button.
        changeButton();

        mInputDate.setEnabled(true);
        // Reuses mDatePicked, so the picked date takes the stored sale's full timestamp.
        mDatePicked.setTime(mVentaLechePrevia.getFecha());
        mInputDate.setText(mDateFormatter.format(mDatePicked.getTime()));

        mSpinnerWhen.setEnabled(false);

        // Each setText fires checkForm. The form becomes fully valid only after the last field is
        // filled. The numeric getters are called with toString, so they must return non-null
        // objects.
        mInputNumeroPotrero.setText(mVentaLechePrevia.getNumeroPotreros().toString());
        mInputSoldLitres.setText(mVentaLechePrevia.getLitrosVendidos().toString());
        mInputBuyer.setText(mVentaLechePrevia.getComprador());
        mInputCalfConsumption.setText(mVentaLechePrevia.getConsumoTerneros().toString());
        mInputHouseConsumption.setText(mVentaLechePrevia.getConsumoCasa().toString());
    }

    /**
     * Assumes the numeric fields hold integer text, as checkForm guarantees; Integer.parseInt
     * throws otherwise.
     */
    private void saveRegistry() {
        VentaLeche ventaLeche = new VentaLeche();

        // Saves the picked date with its clock time, which the duplicate scan ignores because it
        // compares only year and day-of-year.
        ventaLeche.setFecha(mDatePicked.getTime());
        ventaLeche.setComprador(mInputBuyer.getText().toString());
        ventaLeche.setConsumoCasa(Integer.parseInt(mInputHouseConsumption.getText().toString()));
        ventaLeche.setConsumoTerneros(Integer.parseInt(mInputCalfConsumption.getText().toString()));
        ventaLeche.setNumeroPotreros(Integer.parseInt(mInputNumeroPotrero.getText().toString()));
        ventaLeche.setLitrosVendidos(Integer.parseInt(mInputSoldLitres.getText().toString()));
        // fincaActual is non-null here, because onClick returns before the scan when it is null.
        ventaLeche.setFinca(fincaActual);

        ventaLeche.save();

        // Syncs after the local save. finish() then closes the form, and the caller is not sent
        // any result.
        launchManualSynchronization();

        Feedback.dataSuccess();
        finish();
    }

    private void modifyRegistry() {
        // Overwrites the loaded sale in place, including its date, so editing can move it to
        // another day. Its farm is left unchanged.
        mVentaLechePrevia.setFecha(mDatePicked.getTime());
        mVentaLechePrevia.setComprador(mInputBuyer.getText().toString());
        mVentaLechePrevia.setConsumoCasa(Integer.parseInt(mInputHouseConsumption.getText().toString()));
        mVentaLechePrevia.setConsumoTerneros(Integer.parseInt(mInputCalfConsumption.getText().toString()));
        mVentaLechePrevia.setNumeroPotreros(Integer.parseInt(mInputNumeroPotrero.getText().toString()));
        mVentaLechePrevia.setLitrosVendidos(Integer.parseInt(mInputSoldLitres.getText().toString()));

        // linkIfExists is called before save, on the same object.
        mVentaLechePrevia.linkIfExists();
        mVentaLechePrevia.save();

        launchManualSynchronization();

        Feedback.dataSuccess();
        finish();
    }

    /**
     * Sets the confirm button straight to the disabled look at startup, regardless of
     * mButtonInUse.
     */
    private void disableConfirmButton() {
        mButtonConfirm.setTextColor(getResources().getColor(R.color.color_000000_alpha_50));
        mButtonConfirm.setClickable(false);
    }

    private void changeButton() {
        // INVISIBLE keeps the confirm button's layout space but stops it taking clicks, so only
        // modify can act from here on.
        mButtonConfirm.setVisibility(View.INVISIBLE);
        mButtonModify.setVisibility(View.VISIBLE);
        enableButton();
        // From here on, every checkForm result applies to the modify button.
        mButtonInUse = 1;
    }

    @Override
    public void editRegister() {
        // Loads the duplicate found by the confirm scan into the form and switches the screen to
        // modify mode.
        loadRegistry();
    }

    @Override
    public void cancel() {

    }
}
