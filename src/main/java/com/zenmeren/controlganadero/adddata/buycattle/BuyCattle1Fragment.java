/*
 * Fills and reads a form for a CompraGanado record: date, cattle count, value per kg, responsible,
 * transport guide number, place of purchase and notes. When created with a non-zero record id, it
 * loads that record from CompraGanadoTable and fills the inputs; otherwise the form starts empty
 * with today's date. The date is not typed but chosen in a picker dialog that stores the choice in
 * mSelectedDate. A host reads the form back through getPartialCompraGanado, which merges the
 * inputs onto the stored record or onto a new one.
 */
package com.zenmeren.controlganadero.adddata.buycattle;

import android.os.Bundle;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.commons.utils.StringUtils;
import com.zenmeren.controlganadero.R;
import com.zenmeren.controlganadero.bases.CGLayoutResource;
import com.zenmeren.controlganadero.bases.CGanaderoBaseFragment;
import com.zenmeren.controlganadero.custom.I18nMaterialEditText;
import com.zenmeren.controlganadero.model.CompraGanado;
import com.zenmeren.controlganadero.model.CompraGanadoTable;
import com.zenmeren.controlganadero.utils.StaticResources;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.util.Calendar;

@CGLayoutResource(resourceId = R.layout.fragment_buy_cattle_1)
public class BuyCattle1Fragment extends CGanaderoBaseFragment {

    /**
     * Holds the record's primary key; an id of 0 or a missing key means a new purchase.
     */
    private static final String ARGS_COMPRA_GANADO_ID = "ARGS_COMPRA_GANADO_ID";

    private I18nMaterialEditText mInputDate;
    private I18nMaterialEditText mInputCantCattle;
    private I18nMaterialEditText mInputValueKg;
    private I18nMaterialEditText mInputResponsable;
    private I18nMaterialEditText mInputNumberGuideTransport;
    private I18nMaterialEditText mInputPlace;
    private I18nMaterialEditText mInputNotes;

    /**
     * Source of truth for the date field; the text input only displays it, formatted.
     */
    private Calendar mSelectedDate;

    /**
     * The fragment must be created here, because getCompraGanado reads getArguments() without a
     * null check.
     */
    public static BuyCattle1Fragment newInstance(long compraGanadoId) {
        Bundle args = new Bundle();
        args.putLong(ARGS_COMPRA_GANADO_ID, compraGanadoId);
        BuyCattle1Fragment fragment = new BuyCattle1Fragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreateView(Bundle savedInstanceState) {
        super.onCreateView(savedInstanceState);

        // Order matters: initInputDate creates mSelectedDate, which setCompraGanado then updates
        // with setTime, so loading the record first would hit a null Calendar.
        initComponents();
        initInputDate();

        setCompraGanado(getCompraGanado());
    }

    private void initComponents() {
        mInputDate = (I18nMaterialEditText) findViewById(R.id.et_buy_cattle_date);
        mInputCantCattle = (I18nMaterialEditText) findViewById(R.id.et_buy_cattle_cant_cattle);
        mInputValueKg = (I18nMaterialEditText) findViewById(R.id.et_buy_cattle_value_kg);
        mInputResponsable = (I18nMaterialEditText) findViewById(R.id.et_buy_cattle_responsible);
        mInputNumberGuideTransport = (I18nMaterialEditText) findViewById(R.id.et_buy_cattle_number_guide_transport);
        mInputPlace = (I18nMaterialEditText) findViewById(R.id.et_buy_cattle_place_of_buy);
        mInputNotes = (I18nMaterialEditText) findViewById(R.id.et_buy_cattle_notes);
    }

    private void initInputDate() {
        mSelectedDate = Calendar.getInstance();

        // Not focusable, so a tap opens the picker instead of the keyboard and the text cannot be
        // typed.
        mInputDate.setFocusable(false);
        mInputDate.setFocusableInTouchMode(false);
        mInputDate.setText(StaticResources.DATE_FORMAT_NORMAL_TODAY.format(mSelectedDate.getTime()));
        mInputDate.setOnClickListener(view -> chooseDate());
    }

    private void chooseDate() {
        // Falls back to now if mSelectedDate is still null; otherwise the picker opens on the
        // current choice.
        Calendar startCalendar = mSelectedDate;
        if (startCalendar == null) {
            startCalendar = Calendar.getInstance();
        }

        DatePickerDialog dpd = DatePickerDialog.newInstance(new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
                mSelectedDate = createCalendarFrom(year, monthOfYear, dayOfMonth);
                mInputDate.setText(StaticResources.DATE_FORMAT_NORMAL_TODAY.format(mSelectedDate.getTime()));
            }
        }, startCalendar.get(Calendar.YEAR), startCalendar.get(Calendar.MONTH), startCalendar.get(Calendar.DAY_OF_MONTH));
        dpd.setVersion(DatePickerDialog.Version.VERSION_2);
        dpd.setTitle(I18nUtils.getTranslatedResource(R.string.TR_FECHA));
        dpd.setAccentColor(-11749529);
        dpd.setCancelColor(-16777216);
        dpd.setOkColor(-1754827);
        // No date later than the moment the dialog opens can be picked.
        dpd.setMaxDate(Calendar.getInstance());
        // Uses the activity's framework FragmentManager, so the fragment must be attached to an
        // activity when this runs.
        dpd.show(getActivity().getFragmentManager(), "FRAGMENT_DATE_PICKER");
    }

    /**
     * Starts from now and replaces only year, month and day, so the time of day stays that of the
     * pick; monthOfYear is zero-based like Calendar.MONTH, so March arrives as 2.
     */
    private Calendar createCalendarFrom(int year, int monthOfYear, int dayOfMonth) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, monthOfYear);
        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        return calendar;
    }

    /**
     * Reads the record afresh from the table on each call; an id of 0 counts as no record and
     * yields null.
     */
    private CompraGanado getCompraGanado() {
        if (getArguments().containsKey(ARGS_COMPRA_GANADO_ID)) {
            long id = getArguments().getLong(ARGS_COMPRA_GANADO_ID, 0);
            if (id != 0) {
                return (CompraGanado) CompraGanadoTable.getCurrent().findOneByPk(id);
            }
        }
        return null;
    }

    /**
     * Overlays the form onto the stored record, or onto a new object from CompraGanadoTable when
     * none exists; empty inputs leave the target's existing value as it is rather than clearing
     * it, and nothing is saved here.
     */
    public CompraGanado getPartialCompraGanado() {
        CompraGanado compraGanado = getCompraGanado();
        if (compraGanado == null) {
            compraGanado = CompraGanadoTable.getCurrent().createNewObject();
        }

        if (mSelectedDate == null) {
            mSelectedDate = Calendar.getInstance();
        }

        compraGanado.setFecha(mSelectedDate.getTime());
        // Count and value per kg go through Integer.valueOf, so text that is not a plain int
        // throws NumberFormatException; "12" gives 12.
        if (!StringUtils.isEmpty(mInputCantCattle.getText().toString())) {
            compraGanado.setCantidadGanado(Integer.valueOf(mInputCantCattle.getText().toString()));
        }
        if (!StringUtils.isEmpty(mInputValueKg.getText().toString())) {
            compraGanado.setValorKilo(Integer.valueOf(mInputValueKg.getText().toString()));
        }
        if (!StringUtils.isEmpty(mInputResponsable.getText().toString())) {
            compraGanado.setResponsableCompra(mInputResponsable.getText().toString());
        }
        if (!StringUtils.isEmpty(mInputNumberGuideTransport.getText().toString())) {
            compraGanado.setNumeroGuiaTransporte(mInputNumberGuideTransport.getText().toString());
        }
        if (!StringUtils.isEmpty(mInputPlace.getText().toString())) {
            compraGanado.setLugarCompra(mInputPlace.getText().toString());
        }
        if (!StringUtils.isEmpty(mInputNotes.getText().toString())) {
            compraGanado.setNotas(mInputNotes.getText().toString());
        }

        return compraGanado;
    }

    /**
     * Copies only non-null or non-empty values into the inputs, so a field keeps its current text
     * when the record lacks that value; a null record changes nothing.
     */
    public void setCompraGanado(CompraGanado compraGanado) {
        if (compraGanado != null) {

            if (compraGanado.getFecha() != null) {
                mSelectedDate.setTime(compraGanado.getFecha());
                mInputDate.setText(StaticResources.DATE_FORMAT_NORMAL_TODAY.format(mSelectedDate.getTime()));
            }
            if (compraGanado.getCantidadGanado() != null) {
                mInputCantCattle.setText(String.valueOf(compraGanado.getCantidadGanado()));
            }
            if (compraGanado.getValorKilo() != null) {
                mInputValueKg.setText(String.valueOf(compraGanado.getValorKilo()));
            }
            if (!StringUtils.isEmpty(compraGanado.getResponsableCompra())) {
                mInputResponsable.setText(compraGanado.getResponsableCompra());
            }
            if (!StringUtils.isEmpty(compraGanado.getNumeroGuiaTransporte())) {
                mInputNumberGuideTransport.setText(compraGanado.getNumeroGuiaTransporte());
            }
            if (!StringUtils.isEmpty(compraGanado.getLugarCompra())) {
                mInputPlace.setText(compraGanado.getLugarCompra());
            }
            if (!StringUtils.isEmpty(compraGanado.getNotas())) {
                mInputNotes.setText(compraGanado.getNotas());
            }

        }
    }
}
