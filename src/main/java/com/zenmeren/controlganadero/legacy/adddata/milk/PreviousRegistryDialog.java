/*
 * Shows a modal telling the user that a milk-sale record already exists, with that record's date,
 * and lets them edit it or cancel. The host builds it with the record, registers a
 * PreviousRegistryListener and calls show. onCreate then binds the views, fills in the date and
 * wires the two buttons. Each button dismisses the dialog and reports the choice to the listener.
 */
package com.zenmeren.controlganadero.legacy.adddata.milk;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.zenmeren.controlganadero.R;
import com.zenmeren.controlganadero.legacy.bases.CGLayoutResource;
import com.zenmeren.controlganadero.legacy.bases.CGanaderoBaseDialog;
import com.zenmeren.controlganadero.legacy.custom.I18nTextView;
import com.zenmeren.controlganadero.legacy.model.VentaLeche;

import java.text.SimpleDateFormat;
import java.util.Calendar;

@CGLayoutResource(resourceId = R.layout.dialog_existing_record)
public class PreviousRegistryDialog extends CGanaderoBaseDialog {

    /**
     * The record whose date is displayed. It is read only in initData, so it and its date must be
     * non-null by the time the dialog is shown, or Calendar.setTime fails.
     */
    private VentaLeche mRegistroVenta;
    private PreviousRegistryListener mCallback;

    private I18nTextView mRegistryDate;
    private I18nTextView mButtonEdit;
    private I18nTextView mButtonCancel;

    /**
     * Host callbacks. Both run after dismiss() has been called, so the dialog is already closing
     * when the host reacts.
     */
    public interface PreviousRegistryListener {
        void editRegister();

        void cancel();
    }

    public PreviousRegistryDialog(Context context, VentaLeche ventaLeche) {
        super(context);
        mRegistroVenta = ventaLeche;
    }

    public void setPreviousRegistryListener(PreviousRegistryListener listener) {
        this.mCallback = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initComponents();
        initData();
        initButtons();
    }

    private void initComponents() {
        mRegistryDate = (I18nTextView) findViewById(R.id.dialog_sale_milk_existing_record_date);
        mButtonEdit = (I18nTextView) findViewById(R.id.dialog_sale_milk_existing_record_edit);
        mButtonCancel = (I18nTextView) findViewById(R.id.dialog_sale_milk_existing_record_cancel);
    }

    private void initData() {
        // The full month name comes from the device's default locale, so the month is spelled in
        // the user's language. There is no time part, so only the day is shown.
        SimpleDateFormat sdf = new SimpleDateFormat("dd MMMM yyyy");
        Calendar date = Calendar.getInstance();

        date.setTime(mRegistroVenta.getFecha());

        mRegistryDate.setText(sdf.format(date.getTime()));

    }

    private void initButtons() {
        mButtonEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener registered, a click does nothing and the dialog stays open; the
                // user cannot dismiss it through these buttons.
                if (mCallback != null) {
                    dismiss();
                    mCallback.editRegister();
                }
            }
        });

        mButtonCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCallback != null) {
                    dismiss();
                    mCallback.cancel();
                }
            }
        });
    }
}
