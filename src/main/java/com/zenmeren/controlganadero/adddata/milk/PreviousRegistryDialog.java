/*
 * Shows the date of an existing milk sale and lets the user either edit that sale or cancel. The
 * constructor stores the sale, and onCreate looks up the views, writes the sale date as day, full
 * month name and year, and wires both buttons. Each button dismisses the dialog and then calls the
 * matching method on the listener given through setPreviousRegistryListener. With no listener set,
 * taps do nothing and the dialog stays open.
 */
package com.zenmeren.controlganadero.adddata.milk;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.zenmeren.controlganadero.R;
import com.zenmeren.controlganadero.bases.CGLayoutResource;
import com.zenmeren.controlganadero.bases.CGanaderoBaseDialog;
import com.zenmeren.controlganadero.custom.I18nTextView;
import com.zenmeren.controlganadero.model.VentaLeche;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * class PreviousRegistryDialog.java
 * <p>
 * Dialog showing the edit registry dialog in sale milk section.
 */
@CGLayoutResource(resourceId = R.layout.dialog_existing_record)
public class PreviousRegistryDialog extends CGanaderoBaseDialog {

    // Members
    private I18nTextView mRegistryDate;
    private I18nTextView mButtonEdit;
    private I18nTextView mButtonCancel;

    // Data
    private VentaLeche mRegistroVenta;
    // Callback
    private PreviousRegistryListener mCallback;

    /**
     * Constructor.
     *
     * @param context context.
     * @param register existing register.
     */
    public PreviousRegistryDialog(Context context, VentaLeche register) {
        super(context);

        // The sale and its date must be non-null by the time onCreate runs, because initData reads
        // the date without a check.
        mRegistroVenta = register;
    }

    /**
     * Method to set a previous registry listener.
     *
     * @param listener previous registry listener.
     */
    public void setPreviousRegistryListener(PreviousRegistryListener listener) {
        mCallback = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Setup components
        initComponents();

        // Setup data
        initData();

        // Setup buttons
        initButtons();
    }

    private void initComponents() {
        mRegistryDate = (I18nTextView) findViewById(R.id.dialog_sale_milk_existing_record_date);
        mButtonEdit = (I18nTextView) findViewById(R.id.dialog_sale_milk_existing_record_edit);
        mButtonCancel = (I18nTextView) findViewById(R.id.dialog_sale_milk_existing_record_cancel);
    }

    private void initData() {
        // No locale is passed, so the month name follows the device's default locale.
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMMM yyyy");
        Calendar date = Calendar.getInstance();
        date.setTime(mRegistroVenta.getFecha());

        mRegistryDate.setText(dateFormat.format(date.getTime()));
    }

    private void initButtons() {
        // Button edit
        mButtonEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCallback != null) {
                    // Dismissing before the callback closes the dialog even when the listener goes
                    // on to change or finish the host screen.
                    dismiss();
                    mCallback.editRegister();
                }
            }
        });

        // Button cancel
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

    /**
     * Callback that receives the actions chosen in the dialog.
     */
    public interface PreviousRegistryListener {

        /**
         * Called, after the dialog is dismissed, when the user taps edit.
         */
        void editRegister();

        /**
         * Called, after the dialog is dismissed, when the user taps cancel.
         */
        void cancel();

    }

}
