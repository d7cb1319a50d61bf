/*
 * Shows the first step of a cattle purchase: a form for the purchase date, head count, value per
 * kilo, responsible person, transport guide number, place and notes. newInstance stores the
 * purchase ID in the arguments, and onCreateView binds the views, sets the date field to today and
 * then fills the form from the stored record, if one exists. The date must be set first, because
 * setCompraGanado writes into mSelectedDate in place. getPartialCompraGanado goes the other way
 * and copies the form back into a purchase object, without saving it.
 */
package com.zenmeren.controlganadero.legacy.adddata.buycattle;

import android.graphics.Color;
import android.os.Bundle;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.commons.utils.StringUtils;
import com.zenmeren.controlganadero.R;
import com.zenmeren.controlganadero.legacy.bases.CGLayoutResource;
import com.zenmeren.controlganadero.legacy.bases.CGanaderoBaseFragment;
import com.zenmeren.controlganadero.legacy.custom.I18nMaterialEditText;
import com.zenmeren.controlganadero.legacy.model.CompraGanado;
import com.zenmeren.controlganadero.legacy.model.CompraGanadoTable;
import com.zenmeren.controlganadero.legacy.utils.StaticResources;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.util.Calendar;

@CGLayoutResource(resourceId = R.layout.fragment_buy_cattle_1)
public class BuyCattle1Fragment extends CGanaderoBaseFragment {

    private I18nMaterialEditText mInputDate;
    private I18nMaterialEditText mInputCantCattle;
    private I18nMaterialEditText mInputValueKg;
    private I18nMaterialEditText mInputResponsable;
    private I18nMaterialEditText mInputNumberGuideTransport;
    private I18nMaterialEditText mInputPlace;
    private I18nMaterialEditText mInputNotes;

    private static final String ARGS_COMPRA_GANADO_ID = "ARGS_COMPRA_GANADO_ID";

    /**
     * Holds the chosen purchase date; the text in mInputDate is only its formatted copy.
     */
    private Calendar mSelectedDate;

    /**
     * The ID travels in the arguments bundle, which getCompraGanado reads back; passing 0 means
     * there is no stored purchase to load.
     */
    public static BuyCattle1Fragment newInstance(long idCompraGanado){
        Bundle args = new Bundle();
        args.putLong(ARGS_COMPRA_GANADO_ID, idCompraGanado);
        BuyCattle1Fragment fragment = new BuyCattle1Fragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreateView(Bundle savedInstanceState) {
        super.onCreateView(savedInstanceState);
        initComponents();
        initInputDate();

        setCompraGanado(getCompraGanado());
    }

    private void initComponents(){
        mInputDate = (I18nMaterialEditText) findViewById(R.id.et_buy_cattle_date);
        mInputCantCattle = (I18nMaterialEditText) findViewById(R.id.et_buy_cattle_cant_cattle);
        mInputValueKg = (I18nMaterialEditText) findViewById(R.id.et_buy_cattle_value_kg);
        mInputResponsable = (I18nMaterialEditText) findViewById(R.id.et_buy_cattle_responsible);
        mInputNumberGuideTransport = (I18nMaterialEditText) findViewById(R.id.et_buy_cattle_number_guide_transport);
        mInputPlace = (I18nMaterialEditText) findViewById(R.id.et_buy_cattle_place_of_buy);
        mInputNotes = (I18nMaterialEditText) findViewById(R.id.et_buy_cattle_notes);
    }

    /**
     * The field is made non-focusable so that no keyboard opens; a tap opens the picker instead,
     * and the field starts out showing today.
     */
    private void initInputDate(){
        mSelectedDate = Calendar.getInstance();
        mInputDate.setFocusable(false);
        mInputDate.setFocusableInTouchMode(false);
        mInputDate.setText(StaticResources.DATE_FORMAT_NORMAL_TODAY.format(mSelectedDate.getTime()));
        mInputDate.setOnClickListener(view -> chooseDate());
    }

    /**
     * Opens the picker on the current selection, or on today if there is none. setMaxDate(now)
     * blocks future dates, and a confirmed pick updates both mSelectedDate and the visible text.
     */
    private void chooseDate() {
        Calendar selectedDate = mSelectedDate != null ? mSelectedDate : Calendar.getInstance();
        DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(
                new DatePickerDialog.OnDateSetListener()
                {
                    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth)
                    {
                        mSelectedDate = createCalendarFrom(year, monthOfYear, dayOfMonth);
                        mInputDate.setText(StaticResources.DATE_FORMAT_NORMAL_TODAY.format(mSelectedDate.getTime()));
                    }
                },
                selectedDate.get(Calendar.YEAR),
                selectedDate.get(Calendar.MONTH),
                selectedDate.get(Calendar.DAY_OF_MONTH)
        );

        datePickerDialog.setVersion(DatePickerDialog.Version.VERSION_2);
        datePickerDialog.setTitle(I18nUtils.getTranslatedResource(R.string.TR_FECHA));
        datePickerDialog.setAccentColor(Color.parseColor("#4CB767"));
        datePickerDialog.setCancelColor(Color.parseColor("#000000"));
        datePickerDialog.setOkColor(Color.parseColor("#e53935"));
        datePickerDialog.setMaxDate(Calendar.getInstance());
        datePickerDialog.show(getActivity().getFragmentManager(), "FRAGMENT_DATE_PICKER");
    }

    /**
     * Starts from the current instant and replaces only year, month and day, so the time of day
     * stays the current time. monthOfYear is zero-based as in Calendar, so 0 is January.
     */
    private Calendar createCalendarFrom(int year, int monthOfYear, int dayOfMonth){
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, monthOfYear);
        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        return calendar;
    }

    /**
     * Returns null when the argument is missing or 0, so that case is treated as a new purchase;
     * it relies on arguments having been set by newInstance.
     */
    private CompraGanado getCompraGanado() {
        if(getArguments().containsKey(ARGS_COMPRA_GANADO_ID)) {
            long idCompraGanado = getArguments().getLong(ARGS_COMPRA_GANADO_ID, 0);
            if(idCompraGanado != 0){
                return (CompraGanado) CompraGanadoTable.getCurrent().findOneByPk(idCompraGanado);
            }
        }

        return null;
    }

    /**
     * Starts from the stored record, or from a new table object when there is none. Only non-empty
     * fields are written, so clearing a field keeps the record's previous value instead of
     * blanking it.
     */
    public CompraGanado getPartialCompraGanado(){
        CompraGanado compraGanado = getCompraGanado();
        if(compraGanado == null){
            compraGanado = CompraGanadoTable.getCurrent().createNewObject();
        }

        // mSelectedDate is normally set by initInputDate; this covers a call made before the view
        // was created.
        if(mSelectedDate == null){
            mSelectedDate = Calendar.getInstance();
        }
        compraGanado.setFecha(mSelectedDate.getTime());

        if(!StringUtils.isEmpty(mInputCantCattle.getText().toString())){
            // The count is parsed with Integer.valueOf, so "12" becomes 12.
            compraGanado.setCantidadGanado(Integer.valueOf(mInputCantCattle.getText().toString()));
        }

        if(!StringUtils.isEmpty(mInputValueKg.getText().toString())){
            // The value per kilo is also taken as an integer, matching the int that
            // BuyCattle2Fragment reads for its table.
            compraGanado.setValorKilo(Integer.valueOf(mInputValueKg.getText().toString()));
        }

        if(!StringUtils.isEmpty(mInputResponsable.getText().toString())){
            compraGanado.setResponsableCompra(mInputResponsable.getText().toString());
        }

        if(!StringUtils.isEmpty(mInputNumberGuideTransport.getText().toString())){
            compraGanado.setNumeroGuiaTransporte(mInputNumberGuideTransport.getText().toString());
        }

        if(!StringUtils.isEmpty(mInputPlace.getText().toString())){
            compraGanado.setLugarCompra(mInputPlace.getText().toString());
        }

        if(!StringUtils.isEmpty(mInputNotes.getText().toString())){
            compraGanado.setNotas(mInputNotes.getText().toString());
        }

        return compraGanado;
    }

    /**
     * Copies only non-null or non-empty values into the form, so missing fields keep the defaults
     * set earlier; a null purchase leaves the form unchanged.
     */
    public void setCompraGanado(CompraGanado compraGanado) {
        if(compraGanado != null){
            if(compraGanado.getFecha() != null){
                // setTime changes the existing Calendar, which is why initInputDate must have
                // created it already.
                mSelectedDate.setTime(compraGanado.getFecha());
                mInputDate.setText(StaticResources.DATE_FORMAT_NORMAL_TODAY.format(mSelectedDate.getTime()));
            }

            if(compraGanado.getCantidadGanado() != null){
                mInputCantCattle.setText(String.valueOf(compraGanado.getCantidadGanado()));
            }

            if(compraGanado.getValorKilo() != null){
                mInputValueKg.setText(String.valueOf(compraGanado.getValorKilo()));
            }

            if(!StringUtils.isEmpty(compraGanado.getResponsableCompra())){
                mInputResponsable.setText(compraGanado.getResponsableCompra());
            }

            if(!StringUtils.isEmpty(compraGanado.getNumeroGuiaTransporte())){
                mInputNumberGuideTransport.setText(compraGanado.getNumeroGuiaTransporte());
            }

            if(!StringUtils.isEmpty(compraGanado.getLugarCompra())){
                mInputPlace.setText(compraGanado.getLugarCompra());
            }

            if(!StringUtils.isEmpty(compraGanado.getNotas())){
                mInputNotes.setText(compraGanado.getNotas());
            }
        }
    }
}
