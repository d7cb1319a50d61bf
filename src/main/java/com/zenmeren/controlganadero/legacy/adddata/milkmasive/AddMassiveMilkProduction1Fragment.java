/*
 * Runs the first step of bulk milk entry, collecting the record date, the milking time, and
 * optional herd and paddock numbers. The date field takes no typing: tapping it opens a date
 * picker. Every change to its text runs checkForm, which turns the host activity's Next button on
 * or off depending on whether the date lies in the future. A spinner choice of milking time is
 * forwarded to the listener set through setWhenTypeChangeListener. The host then reads
 * getPartialOrdenyoAnimal and getRegistrationDate, and both rely on the date set up in
 * onCreateView.
 */
package com.zenmeren.controlganadero.legacy.adddata.milkmasive;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.widget.AppCompatSpinner;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.commons.utils.StringUtils;
import com.zenmeren.controlganadero.R;
import com.zenmeren.controlganadero.legacy.adddata.milk.adapters.WhenType;
import com.zenmeren.controlganadero.legacy.adddata.milk.adapters.WhenTypeAdapter;
import com.zenmeren.controlganadero.legacy.adddata.milk.adapters.WhenTypeBuilder;
import com.zenmeren.controlganadero.legacy.bases.CGLayoutResource;
import com.zenmeren.controlganadero.legacy.bases.CGanaderoBaseFragment;
import com.zenmeren.controlganadero.legacy.custom.I18nMaterialEditText;
import com.zenmeren.controlganadero.legacy.model.OrdenyoAnimal;
import com.zenmeren.controlganadero.legacy.model.OrdenyoAnimalTable;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;

@CGLayoutResource(resourceId = R.layout.fragment_add_massive_milk_production_1)
public class AddMassiveMilkProduction1Fragment extends CGanaderoBaseFragment {

    private SimpleDateFormat mDateFormatter;
    private I18nMaterialEditText mInputDate;
    private AppCompatSpinner mSpinnerWhen;
    private I18nMaterialEditText mInputHato;
    private I18nMaterialEditText mInputPotrero;

    /**
     * Set to now in initInputDate and replaced on each picker confirmation; it is null until
     * onCreateView has run, and both public getters read it.
     */
    private Calendar mSelectedDate;

    /**
     * Null until setWhenTypeChangeListener is called, so selections made before then are not
     * reported.
     */
    private WhenTypeChangeListener mCallback;

    public interface WhenTypeChangeListener {
        void selectWhenType(WhenType whenType);
    }

    public static AddMassiveMilkProduction1Fragment newInstance() {
        Bundle args = new Bundle();
        AddMassiveMilkProduction1Fragment fragment = new AddMassiveMilkProduction1Fragment();
        fragment.setArguments(args);
        return fragment;
    }

    public void setWhenTypeChangeListener(WhenTypeChangeListener whenCallback) {
        this.mCallback = whenCallback;
    }

    @Override
    public void onCreateView(Bundle savedInstanceState) {
        super.onCreateView(savedInstanceState);
        // Order matters here: initComponents attaches the date text watcher and finds the views
        // that the later steps use.
        initComponents();
        initWhenSpinner();
        initInputDate();
    }

    private void initComponents() {
        // A SimpleDateFormat built from a pattern alone uses the default locale, so the month name
        // follows the device language.
        mDateFormatter = new SimpleDateFormat("dd MMMM yyyy");
        mInputDate = (I18nMaterialEditText) findViewById(R.id.et_add_massive_milk_production_date);
        mInputDate.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                // Any text change re-validates the date, including the ones made in code by
                // initInputDate and by the picker.
                checkForm();
            }
        });
        mSpinnerWhen = (AppCompatSpinner) findViewById(R.id.spinner_add_massive_milk_production_when);
        mInputHato = (I18nMaterialEditText) findViewById(R.id.et_add_massive_milk_production_hato);
        mInputPotrero = (I18nMaterialEditText) findViewById(R.id.et_add_massive_milk_production_potrero);
    }

    private void checkForm() {
        Calendar today = Calendar.getInstance();
        // today includes the current time, and the stored date keeps the time of day when it was
        // created. Picking today's date therefore is not in the future, while picking tomorrow is,
        // which shows the error and disables Next.
        if (mSelectedDate.after(today)) {
            mInputDate.setError(I18nUtils.getTranslatedResource(R.string.TR_FECHA_NO_PUEDE_SER_FUTURA));
            ((AddMassiveMilkProductionActivity)getActivity()).enableNextButton(false);
        } else {
            mInputDate.setError("");
            ((AddMassiveMilkProductionActivity)getActivity()).enableNextButton(true);
        }
    }

    private void initWhenSpinner() {
        WhenTypeAdapter adapter = new WhenTypeAdapter(getContext(), WhenTypeBuilder.buildWhenTypes(), false);
        mSpinnerWhen.setAdapter(adapter);
        mSpinnerWhen.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (mCallback != null) {
                    // Rebuilds the list and indexes it by position; correct only while
                    // buildWhenTypes returns the same order the adapter was given.
                    mCallback.selectWhenType(WhenTypeBuilder.buildWhenTypes().get(position));
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {}
        });
    }

    private void initInputDate() {
        // Must be set before the setText below, because that setText fires the watcher and
        // checkForm reads mSelectedDate.
        mSelectedDate = Calendar.getInstance();
        // Without focus the field opens no keyboard, so the picker from the click listener is the
        // only way to change the date.
        mInputDate.setFocusable(false);
        mInputDate.setFocusableInTouchMode(false);
        mInputDate.setText(mDateFormatter.format(mSelectedDate.getTime()));
        mInputDate.setOnClickListener(view -> {
            chooseDate();
        });
    }

    private void chooseDate() {
        // The picker opens on the current choice and falls back to now if none exists yet.
        Calendar calendar = (this.mSelectedDate != null) ? this.mSelectedDate : Calendar.getInstance();
        DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(
                (view, year, monthOfYear, dayOfMonth) -> {
                    mSelectedDate = createCalendarFrom(year, monthOfYear, dayOfMonth);
                    // This setText fires the watcher, so every confirmed date is checked against
                    // today again.
                    mInputDate.setText(mDateFormatter.format(mSelectedDate.getTime()));
                },
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.setVersion(DatePickerDialog.Version.VERSION_2);
        datePickerDialog.setTitle(I18nUtils.getTranslatedResource(R.string.TR_FECHA));
        datePickerDialog.setAccentColor(0xFF4CB767);
        datePickerDialog.setCancelColor(Color.BLACK);
        datePickerDialog.setOkColor(0xFFE53935);
        datePickerDialog.show(getActivity().getFragmentManager(), "FRAGMENT_DATE_PICKER");
    }

    /**
     * month is zero-based as Calendar uses it, matching the value the picker was opened with and
     * returns. Hours, minutes and seconds stay at the moment of the call.
     */
    private Calendar createCalendarFrom(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DAY_OF_MONTH, day);
        return calendar;
    }

    public OrdenyoAnimal getPartialOrdenyoAnimal() {
        // Creates a fresh record from the table on each call, carrying the date and the herd and
        // paddock numbers; the caller fills in the animal and the amounts.
        OrdenyoAnimal ordenyoAnimal = OrdenyoAnimalTable.getCurrent().createNewObject();
        ordenyoAnimal.setFecha(mSelectedDate.getTime());
        // An empty herd or paddock input leaves the record's own value untouched rather than
        // storing an empty string.
        if (!StringUtils.isEmpty(mInputHato.getText().toString())) {
            ordenyoAnimal.setNumeroHato(mInputHato.getText().toString());
        }
        if (!StringUtils.isEmpty(mInputPotrero.getText().toString())) {
            ordenyoAnimal.setNumeroPotrero(mInputPotrero.getText().toString());
        }
        return ordenyoAnimal;
    }

    /**
     * Returns the fragment's own Calendar instance, so a caller that changes it changes the
     * selected date.
     */
    public Calendar getRegistrationDate() {
        return mSelectedDate;
    }
}
