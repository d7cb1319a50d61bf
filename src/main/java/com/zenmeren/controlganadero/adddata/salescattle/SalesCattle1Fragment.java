/*
 * Runs the first page of a cattle-sale form, which collects destination, buyer, plate, driver,
 * transport guide number, sale and dispatch dates, and a switch that controls an email field. When
 * created with a stored sale id, the fragment loads that VentaGanado and fills the inputs from it.
 * getVentaGanado builds the result by loading the stored sale again, or creating a new one, and
 * overwriting only the fields the user filled. The date inputs cannot be typed into; tapping one
 * opens a picker whose choice is kept in a Calendar and shown as formatted text. onCreateView's
 * order matters because setVentaGanado writes into the views and Calendars that the earlier init
 * methods create.
 */
package com.zenmeren.controlganadero.adddata.salescattle;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ScrollView;

import androidx.appcompat.widget.SwitchCompat;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.commons.utils.StringUtils;
import com.zenmeren.controlganadero.R;
import com.zenmeren.controlganadero.bases.CGLayoutResource;
import com.zenmeren.controlganadero.bases.CGanaderoBaseFragment;
import com.zenmeren.controlganadero.custom.I18nMaterialEditText;
import com.zenmeren.controlganadero.model.VentaGanado;
import com.zenmeren.controlganadero.model.VentaGanadoTable;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;

@CGLayoutResource(resourceId = R.layout.fragment_sales_cattle_1)
public class SalesCattle1Fragment extends CGanaderoBaseFragment {

    /**
     * The same key string that SalesCattle2Fragment uses for its own argument.
     */
    private static final String ARGS_VENTA_GANADO_ID = "ARGS_VENTA_GANADO_ID";

    private I18nMaterialEditText mInputTarget;
    private I18nMaterialEditText mInputShopper;
    private I18nMaterialEditText mInputShield;
    private I18nMaterialEditText mInputDriver;
    private I18nMaterialEditText mInputNumberGuideTransport;
    private I18nMaterialEditText mInputDateSale;
    private I18nMaterialEditText mInputDateSent;

    private SwitchCompat mSwControlGanaderoUser;
    private I18nMaterialEditText mEtEmail;

    /**
     * Used only to delay the scroll after the email field is shown.
     */
    private Handler mHandler = new Handler();

    /**
     * Both start at the current time in their init methods and are replaced only by a picker
     * choice or by stored dates.
     */
    private Calendar mSelectedDateSale;
    private Calendar mSelectedDateSent;

    /**
     * The "MMMM" part writes the full month name, so the displayed text depends on the default
     * locale.
     */
    private SimpleDateFormat mDateFormatter;
    private ScrollView mSvParent;

    /**
     * An id of 0 means no stored sale, because getArgsVentaGanado returns null for it.
     */
    public static SalesCattle1Fragment newInstance(long getArgsVentaGanado) {
        Bundle args = new Bundle();
        args.putLong(ARGS_VENTA_GANADO_ID, getArgsVentaGanado);

        SalesCattle1Fragment fragment = new SalesCattle1Fragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreateView(Bundle savedInstanceState) {
        super.onCreateView(savedInstanceState);
        initComponents();
        initInputDateSale();
        initInputDateSent();
        // Runs last, because it fills the Calendars and inputs created by the calls above.
        setVentaGanado(getArgsVentaGanado());
    }

    private void initComponents() {
        mDateFormatter = new SimpleDateFormat("dd MMMM yyyy");

        mInputTarget = (I18nMaterialEditText) findViewById(R.id.et_sales_cattle_target);
        mInputShopper = (I18nMaterialEditText) findViewById(R.id.et_sales_cattle_shopper);
        mInputShield = (I18nMaterialEditText) findViewById(R.id.et_sales_cattle_shield);
        mInputDriver = (I18nMaterialEditText) findViewById(R.id.et_sales_cattle_driver);
        mInputNumberGuideTransport = (I18nMaterialEditText) findViewById(R.id.et_sales_cattle_number_guide_transporter);
        mInputDateSale = (I18nMaterialEditText) findViewById(R.id.et_sales_cattle_date_sale);
        mInputDateSent = (I18nMaterialEditText) findViewById(R.id.et_sales_cattle_date_sent);

        mSwControlGanaderoUser = (SwitchCompat) findViewById(R.id.swc_fragment_sales_cattle_1);
        mEtEmail = (I18nMaterialEditText) findViewById(R.id.et_fragment_sales_cattle_1_email);
        // Email visibility and isControlGanaderoUser both use the inverse of the switch, so when
        // the switch is unchecked the email field shows and isControlGanaderoUser returns true.
        mSwControlGanaderoUser.setOnCheckedChangeListener((compoundButton, b) -> setEmailFieldVisibility(!b));

        mSvParent = (ScrollView) findViewById(R.id.sv_fragment_sales_cattle_1);
    }

    private void initInputDateSale() {
        mSelectedDateSale = Calendar.getInstance();

        // Without focus, tapping never opens the keyboard, so the click listener's date picker is
        // the only way to change the value.
        mInputDateSale.setFocusable(false);
        mInputDateSale.setFocusableInTouchMode(false);
        mInputDateSale.setText(mDateFormatter.format(mSelectedDateSale.getTime()));
        mInputDateSale.setOnClickListener(view -> chooseDateSale());
    }

    private void chooseDateSale() {
        // The picker opens on the current selection, falling back to today if none exists.
        Calendar calendar = mSelectedDateSale == null ? Calendar.getInstance() : mSelectedDateSale;
        DatePickerDialog datePickerDialog = DatePickerDialog.newInstance((view, year, monthOfYear, dayOfMonth) -> {
            mSelectedDateSale = createCalendarFrom(year, monthOfYear, dayOfMonth);
            mInputDateSale.setText(mDateFormatter.format(mSelectedDateSale.getTime()));
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));

        datePickerDialog.setVersion(DatePickerDialog.Version.VERSION_2);
        datePickerDialog.setTitle(I18nUtils.getTranslatedResource(R.string.TR_FECHA_VENTA));
        datePickerDialog.setAccentColor(0xff4cb767);
        datePickerDialog.setCancelColor(0xff000000);
        datePickerDialog.setOkColor(0xffe53935);
        // The sale date cannot be later than today; the dispatch picker sets no such limit.
        datePickerDialog.setMaxDate(Calendar.getInstance());
        datePickerDialog.show(getActivity().getFragmentManager(), "FRAGMENT_DATE_PICKER");
    }

    /**
     * Starting from Calendar.getInstance keeps the current time of day, so only the date parts
     * change. The month is zero-based, as the picker delivers it: monthOfYear 0 is January.
     */
    private Calendar createCalendarFrom(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DAY_OF_MONTH, day);
        return calendar;
    }

    private void initInputDateSent() {
        mSelectedDateSent = Calendar.getInstance();

        mInputDateSent.setFocusable(false);
        mInputDateSent.setFocusableInTouchMode(false);
        mInputDateSent.setText(mDateFormatter.format(mSelectedDateSent.getTime()));
        mInputDateSent.setOnClickListener(view -> chooseDateSent());
    }

    private void chooseDateSent() {
        Calendar calendar = mSelectedDateSent == null ? Calendar.getInstance() : mSelectedDateSent;
        DatePickerDialog datePickerDialog = DatePickerDialog.newInstance((view, year, monthOfYear, dayOfMonth) -> {
            mSelectedDateSent = createCalendarFrom(year, monthOfYear, dayOfMonth);
            mInputDateSent.setText(mDateFormatter.format(mSelectedDateSent.getTime()));
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));

        datePickerDialog.setVersion(DatePickerDialog.Version.VERSION_2);
        datePickerDialog.setTitle(I18nUtils.getTranslatedResource(R.string.TR_FECHA_ENVIO));
        datePickerDialog.setAccentColor(0xff4cb767);
        datePickerDialog.setCancelColor(0xff000000);
        datePickerDialog.setOkColor(0xffe53935);
        datePickerDialog.show(getActivity().getFragmentManager(), "FRAGMENT_DATE_PICKER");
    }

    /**
     * Queries the table again on every call rather than caching the record. getArguments is used
     * without a null check, so the fragment must be made through newInstance. A missing key or an
     * id of 0 both give null.
     */
    private VentaGanado getArgsVentaGanado() {
        if (getArguments().containsKey(ARGS_VENTA_GANADO_ID)) {
            long ordenyoTotalId = getArguments().getLong(ARGS_VENTA_GANADO_ID, 0);
            if (ordenyoTotalId != 0) {
                return (VentaGanado) VentaGanadoTable.getCurrent().findOneByPk(ordenyoTotalId);
            }
        }

        return null;
    }

    /**
     * Does not save anything. Each call starts from a freshly loaded stored sale, or from a new
     * object, and overwrites a text field only when its input is non-empty. Clearing an input
     * therefore keeps the stored value instead of blanking it. The dates are always written
     * because both Calendars are set during creation.
     */
    public VentaGanado getVentaGanado() {
        VentaGanado ordenYo = getArgsVentaGanado();
        if (ordenYo == null) {
            ordenYo = VentaGanadoTable.getCurrent().createNewObject();
        }

        if (mSelectedDateSale != null) {
            ordenYo.setFechaVenta(mSelectedDateSale.getTime());
        }

        if (mSelectedDateSent != null) {
            ordenYo.setFechaEnvio(mSelectedDateSent.getTime());
        }

        if (!StringUtils.isEmpty(mInputTarget.getText().toString())) {
            ordenYo.setMunicipio(mInputTarget.getText().toString());
        }

        if (!StringUtils.isEmpty(mInputShopper.getText().toString())) {
            ordenYo.setComprador(mInputShopper.getText().toString());
        }

        if (!StringUtils.isEmpty(mInputShield.getText().toString())) {
            ordenYo.setPlaca(mInputShield.getText().toString());
        }

        if (!StringUtils.isEmpty(mInputDriver.getText().toString())) {
            ordenYo.setConductor(mInputDriver.getText().toString());
        }

        if (!StringUtils.isEmpty(mInputNumberGuideTransport.getText().toString())) {
            ordenYo.setNumeroGuiaTransporte(mInputNumberGuideTransport.getText().toString());
        }

        return ordenYo;
    }

    /**
     * A null sale changes nothing. Dates are copied into the existing Calendars, so the init
     * methods must have run first. Empty text values in the record leave the inputs as they are.
     */
    public void setVentaGanado(VentaGanado ventaGanado) {
        if (ventaGanado != null) {
            if (ventaGanado.getFechaVenta() != null) {
                mSelectedDateSale.setTime(ventaGanado.getFechaVenta());
                mInputDateSale.setText(mDateFormatter.format(mSelectedDateSale.getTime()));
            }

            if (ventaGanado.getFechaEnvio() != null) {
                mSelectedDateSent.setTime(ventaGanado.getFechaEnvio());
                mInputDateSent.setText(mDateFormatter.format(mSelectedDateSent.getTime()));
            }

            if (!StringUtils.isEmpty(ventaGanado.getMunicipio())) {
                mInputTarget.setText(ventaGanado.getMunicipio());
            }

            if (!StringUtils.isEmpty(ventaGanado.getComprador())) {
                mInputShopper.setText(ventaGanado.getComprador());
            }

            if (!StringUtils.isEmpty(ventaGanado.getPlaca())) {
                mInputShield.setText(ventaGanado.getPlaca());
            }

            if (!StringUtils.isEmpty(ventaGanado.getConductor())) {
                mInputDriver.setText(ventaGanado.getConductor());
            }

            if (!StringUtils.isEmpty(ventaGanado.getNumeroGuiaTransporte())) {
                mInputNumberGuideTransport.setText(ventaGanado.getNumeroGuiaTransporte());
            }
        }
    }

    /**
     * Returns whatever has been typed, whether or not the field is currently visible.
     */
    public String getEmail() {
        return mEtEmail.getText() != null ? mEtEmail.getText().toString() : null;
    }

    public boolean isControlGanaderoUser() {
        return !mSwControlGanaderoUser.isChecked();
    }

    /**
     * The 300 ms delay lets the layout show the field before scrolling, so the scroll reaches the
     * new bottom and brings the email input into view.
     */
    public void setEmailFieldVisibility(boolean show) {
        mEtEmail.setVisibility(show ? View.VISIBLE : View.GONE);

        if (show) {
            mHandler.postDelayed(() -> mSvParent.fullScroll(ScrollView.FOCUS_DOWN), 300);
        }
    }
}
