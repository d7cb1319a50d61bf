/*
 * Shows and edits the first page of a cattle-sale form: sale and sent dates, the target, shopper,
 * shield, driver and transport guide inputs, and an email field toggled by a switch. When the
 * fragment is created with a non-zero sale id, onCreateView loads that record and fills the inputs
 * from it. getVentaGanado builds the result from the stored record, or from a new object, and
 * overwrites it only with set dates and non-empty inputs. The order of steps in onCreateView
 * matters, because filling from the record writes into the date calendars created by the
 * date-input setup. The switch is inverted: when it is off, isControlGanaderoUser is true and the
 * email field is shown.
 */
package com.zenmeren.controlganadero.legacy.adddata.salescattle;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ScrollView;

import androidx.appcompat.widget.SwitchCompat;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.commons.utils.StringUtils;
import com.zenmeren.controlganadero.R;
import com.zenmeren.controlganadero.legacy.bases.CGLayoutResource;
import com.zenmeren.controlganadero.legacy.bases.CGanaderoBaseFragment;
import com.zenmeren.controlganadero.legacy.custom.I18nMaterialEditText;
import com.zenmeren.controlganadero.legacy.model.VentaGanado;
import com.zenmeren.controlganadero.legacy.model.VentaGanadoTable;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;

@CGLayoutResource(resourceId = R.layout.fragment_sales_cattle_1)
public class SalesCattle1Fragment extends CGanaderoBaseFragment {

  /**
   * The same key string is declared separately in SalesCattle2Fragment. Each fragment reads only
   * its own arguments bundle.
   */
  private static final String ARGS_VENTA_GANADO_ID = "ARGS_VENTA_GANADO_ID";

  private Calendar mSelectedDateSale;
  private Calendar mSelectedDateSent;
  private I18nMaterialEditText mInputTarget;
  private I18nMaterialEditText mInputShopper;
  private I18nMaterialEditText mInputShield;
  private I18nMaterialEditText mInputDriver;
  private I18nMaterialEditText mInputNumberGuideTransport;
  private I18nMaterialEditText mInputDateSale;
  private I18nMaterialEditText mInputDateSent;
  private SimpleDateFormat mDateFormatter;
  private SwitchCompat mSwControlGanaderoUser;
  private I18nMaterialEditText mEtEmail;
  private Handler mHandler = new Handler();
  private ScrollView mSvParent;

  public static SalesCattle1Fragment newInstance(long ventaGanadoId) {
    Bundle args = new Bundle();
    args.putLong(ARGS_VENTA_GANADO_ID, ventaGanadoId);
    SalesCattle1Fragment fragment = new SalesCattle1Fragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override public void onCreateView(Bundle savedInstanceState) {
    super.onCreateView(savedInstanceState);
    initComponents();
    initInputDateSale();
    initInputDateSent();
    // This must run after both date inputs are initialised, because setVentaGanado calls setTime
    // on mSelectedDateSale and mSelectedDateSent, which are null until then.
    setVentaGanado(getArgsVentaGanado());
  }

  private void initComponents() {
    // The pattern gives a two-digit day, the full month name in the default locale and a
    // four-digit year. The same formatter is used for both date inputs.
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
    // The switch's value is negated before it is passed on, so the email field is visible when the
    // switch is unchecked. The listener fires only on changes, so the field's first visibility
    // comes from the layout.
    mSwControlGanaderoUser.setOnCheckedChangeListener((buttonView, isChecked) -> setEmailFieldVisibility(!isChecked));

    mSvParent = (ScrollView) findViewById(R.id.sv_fragment_sales_cattle_1);
  }

  private void initInputDateSale() {
    mSelectedDateSale = Calendar.getInstance();
    // Turning off focus stops the keyboard from opening, so the date can only change through the
    // picker opened on click.
    mInputDateSale.setFocusable(false);
    mInputDateSale.setFocusableInTouchMode(false);
    mInputDateSale.setText(mDateFormatter.format(mSelectedDateSale.getTime()));
    mInputDateSale.setOnClickListener(view -> {
      chooseDateSale();
    });
  }

  private void chooseDateSale() {
    // The picker opens on the current selection, or on today if there is no selection.
    Calendar calendar = mSelectedDateSale == null ? Calendar.getInstance() : mSelectedDateSale;
    DatePickerDialog dpd = DatePickerDialog.newInstance((view, year, monthOfYear, dayOfMonth) -> {
      // monthOfYear is zero-based, the same as Calendar.MONTH, so it is stored without an offset.
      mSelectedDateSale = createCalendarFrom(year, monthOfYear, dayOfMonth);
      mInputDateSale.setText(mDateFormatter.format(mSelectedDateSale.getTime()));
    }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
    dpd.setVersion(DatePickerDialog.Version.VERSION_2);
    dpd.setTitle(I18nUtils.getTranslatedResource(R.string.TR_FECHA_VENTA));
    dpd.setAccentColor(0xFF4CB767);
    dpd.setCancelColor(0xFF000000);
    dpd.setOkColor(0xFFE53935);
    // The sale date cannot be later than today. The sent-date picker below sets no maximum, so a
    // future sent date is accepted.
    dpd.setMaxDate(Calendar.getInstance());
    dpd.show(getActivity().getFragmentManager(), "FRAGMENT_DATE_PICKER");
  }

  /**
   * Starts from Calendar.getInstance(), so the hour, minute and second of the result are the
   * current time. Only the year, month and day are replaced.
   */
  private Calendar createCalendarFrom(int year, int monthOfYear, int dayOfMonth) {
    Calendar result = Calendar.getInstance();
    result.set(Calendar.YEAR, year);
    result.set(Calendar.MONTH, monthOfYear);
    result.set(Calendar.DAY_OF_MONTH, dayOfMonth);
    return result;
  }

  private void initInputDateSent() {
    mSelectedDateSent = Calendar.getInstance();
    mInputDateSent.setFocusable(false);
    mInputDateSent.setFocusableInTouchMode(false);
    mInputDateSent.setText(mDateFormatter.format(mSelectedDateSent.getTime()));
    mInputDateSent.setOnClickListener(view -> {
      chooseDateSent();
    });
  }

  private void chooseDateSent() {
    Calendar calendar = mSelectedDateSent == null ? Calendar.getInstance() : mSelectedDateSent;
    DatePickerDialog dpd = DatePickerDialog.newInstance((view, year, monthOfYear, dayOfMonth) -> {
      mSelectedDateSent = createCalendarFrom(year, monthOfYear, dayOfMonth);
      mInputDateSent.setText(mDateFormatter.format(mSelectedDateSent.getTime()));
    }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
    dpd.setVersion(DatePickerDialog.Version.VERSION_2);
    dpd.setTitle(I18nUtils.getTranslatedResource(R.string.TR_FECHA_ENVIO));
    dpd.setAccentColor(0xFF4CB767);
    dpd.setCancelColor(0xFF000000);
    dpd.setOkColor(0xFFE53935);

    dpd.show(getActivity().getFragmentManager(), "FRAGMENT_DATE_PICKER");
  }

  private VentaGanado getArgsVentaGanado() {
    // ID 0 is treated as "no record", the same as a missing key. getArguments() is not
    // null-checked here; newInstance always sets the arguments.
    if (getArguments().containsKey(ARGS_VENTA_GANADO_ID)) {
      long ventaGanadoId = getArguments().getLong(ARGS_VENTA_GANADO_ID, 0);
      if (ventaGanadoId != 0) {
        return (VentaGanado) VentaGanadoTable.getCurrent().findOneByPk(ventaGanadoId);
      }
    }
    return null;
  }

  public VentaGanado getVentaGanado() {
    // Fetches the record from the table again on every call, so each call returns a fresh object
    // with the current inputs applied. A new object is created when there is no id or nothing is
    // found.
    VentaGanado result = getArgsVentaGanado();

    if (result == null) {
      result = VentaGanadoTable.getCurrent().createNewObject();
    }

    // Both calendars are non-null once onCreateView has run, so after that the dates always
    // overwrite the stored ones.
    if (mSelectedDateSale != null) {
      result.setFechaVenta(mSelectedDateSale.getTime());
    }

    if (mSelectedDateSent != null) {
      result.setFechaEnvio(mSelectedDateSent.getTime());
    }

    // An empty input leaves the stored value as it is, so clearing a field does not remove a value
    // that was already saved.
    if (!StringUtils.isEmpty(mInputTarget.getText().toString())) {
      result.setMunicipio(mInputTarget.getText().toString());
    }

    if (!StringUtils.isEmpty(mInputShopper.getText().toString())) {
      result.setComprador(mInputShopper.getText().toString());
    }

    if (!StringUtils.isEmpty(mInputShield.getText().toString())) {
      result.setPlaca(mInputShield.getText().toString());
    }

    if (!StringUtils.isEmpty(mInputDriver.getText().toString())) {
      result.setConductor(mInputDriver.getText().toString());
    }

    if (!StringUtils.isEmpty(mInputNumberGuideTransport.getText().toString())) {
      result.setNumeroGuiaTransporte(mInputNumberGuideTransport.getText().toString());
    }

    return result;
  }

  public void setVentaGanado(VentaGanado ventaGanado) {
    if (ventaGanado != null) {
      if (ventaGanado.getFechaVenta() != null) {
        // setTime changes the calendar created in initInputDateSale, which the picker later opens
        // on.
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

  public String getEmail() {
    // Returns the text even while the field is hidden, and an empty string when nothing was typed.
    if (mEtEmail.getText() != null) {
      return mEtEmail.getText().toString();
    }

    return null;
  }

  /**
   * Returns true when the switch is unchecked, which matches the email field being visible.
   */
  public boolean isControlGanaderoUser() {
    return !mSwControlGanaderoUser.isChecked();
  }

  public void setEmailFieldVisibility(boolean mIsChecked) {
    mEtEmail.setVisibility(mIsChecked ? View.VISIBLE : View.GONE);
    if (mIsChecked) {
      // The 300 ms delay gives the newly visible field time to be laid out before the view scrolls
      // to the bottom, so the field comes into view.
      mHandler.postDelayed(() -> mSvParent.fullScroll(ScrollView.FOCUS_DOWN), 300);
    }
  }
}
