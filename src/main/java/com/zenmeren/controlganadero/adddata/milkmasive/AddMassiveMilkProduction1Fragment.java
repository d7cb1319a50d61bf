/*
 * First step of the massive milking form: it holds the registration date, the when type spinner
 * and the hato and potrero inputs. The date field opens a date picker instead of the keyboard, and
 * every text change of that field runs checkForm, which turns the host activity's next button on
 * or off depending on whether the date lies in the future. The chosen values are exposed through
 * getPartialOrdenyoAnimal and getRegistrationDate, and when type changes go to the listener set
 * with setWhenTypeChangeListener. The host must be an AddMassiveMilkProductionActivity, because
 * checkForm casts to it.
 */
package com.zenmeren.controlganadero.adddata.milkmasive;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.widget.AppCompatSpinner;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.commons.utils.StringUtils;
import com.zenmeren.controlganadero.R;
import com.zenmeren.controlganadero.adddata.milk.adapters.WhenType;
import com.zenmeren.controlganadero.adddata.milk.adapters.WhenTypeAdapter;
import com.zenmeren.controlganadero.adddata.milk.adapters.WhenTypeBuilder;
import com.zenmeren.controlganadero.bases.CGLayoutResource;
import com.zenmeren.controlganadero.bases.CGanaderoBaseFragment;
import com.zenmeren.controlganadero.custom.I18nMaterialEditText;
import com.zenmeren.controlganadero.model.OrdenyoAnimal;
import com.zenmeren.controlganadero.model.OrdenyoAnimalTable;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * Fragmento para recoger la primera parte de los datos necesarios para la inserción masiva de ordeños
 */
@CGLayoutResource(resourceId = R.layout.fragment_add_massive_milk_production_1)
public class AddMassiveMilkProduction1Fragment extends CGanaderoBaseFragment {

    /**
     * Builds the fragment with an empty arguments bundle, so no state is passed in.
     */
    public static AddMassiveMilkProduction1Fragment newInstance() {
        Bundle arguments = new Bundle();
        AddMassiveMilkProduction1Fragment fragment = new AddMassiveMilkProduction1Fragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    private I18nMaterialEditText mInputDate;
    private AppCompatSpinner mSpinnerWhen;
    private I18nMaterialEditText mInputHato;
    private I18nMaterialEditText mInputPotrero;
    private SimpleDateFormat mDateFormatter;
    /**
     * Holds the chosen day and stays null until initInputDate runs. getRegistrationDate hands out
     * this same instance, not a copy.
     */
    private Calendar mSelectedDate;
    /**
     * Optional. It stays null until setWhenTypeChangeListener is called, so spinner selections
     * made before then are not reported.
     */
    private WhenTypeChangeListener mCallback;

    @Override
    public void onCreateView(Bundle savedInstanceState) {
        super.onCreateView(savedInstanceState);

        // The order matters: initComponents binds the views and creates the formatter that
        // initInputDate then uses.
        initComponents();
        initWhenSpinner();
        initInputDate();
    }

    private void initComponents() {
        // The pattern uses the default locale, so the month is written out in full in that
        // locale's language.
        mDateFormatter = new SimpleDateFormat("dd MMMM yyyy");
        mInputDate = (I18nMaterialEditText) findViewById(R.id.et_add_massive_milk_production_date);
        // Every text change re-validates the date, including the one initInputDate makes. Because
        // checkForm reads mSelectedDate, that field must be set before the text is.
        mInputDate.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                //Debemos comprobar que la fecha no es superior al día actual
                checkForm();
            }
        });
        mSpinnerWhen = (AppCompatSpinner) findViewById(R.id.spinner_add_massive_milk_production_when);
        mInputHato = (I18nMaterialEditText) findViewById(R.id.et_add_massive_milk_production_hato);
        mInputPotrero = (I18nMaterialEditText) findViewById(R.id.et_add_massive_milk_production_potrero);
    }

    /**
     * Compares full timestamps, not whole days. A picked day keeps the time of day at which it was
     * picked, so choosing today gives a moment no later than the fresh "today" taken here and
     * passes, while choosing tomorrow is about 24 hours ahead and fails.
     */
    private void checkForm() {
        Calendar today = Calendar.getInstance();
        if(mSelectedDate.after(today)) {
            mInputDate.setError(I18nUtils.getTranslatedResource(R.string.TR_FECHA_NO_PUEDE_SER_FUTURA));
            ((AddMassiveMilkProductionActivity) getActivity()).enableNextButton(false);
        } else {
            mInputDate.setError((CharSequence) null);
            ((AddMassiveMilkProductionActivity) getActivity()).enableNextButton(true);
        }
    }

    private void initWhenSpinner() {
        // Each call to buildWhenTypes makes a new list, so the adapter and the selection listener
        // hold separate lists with equal contents.
        WhenTypeAdapter adapter = new WhenTypeAdapter(getContext(), WhenTypeBuilder.buildWhenTypes(), false);
        mSpinnerWhen.setAdapter(adapter);
        mSpinnerWhen.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position maps straight to a list index because the adapter has no empty option
                // and buildWhenTypes returns the same order on each call.
                if (mCallback != null)
                    mCallback.selectWhenType(WhenTypeBuilder.buildWhenTypes().get(position));
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                // Sin implementación
            }
        });
    }

    private void initInputDate() {
        // Starts at the current moment, so the form defaults to today, and is assigned before
        // setText triggers checkForm.
        mSelectedDate = Calendar.getInstance();
        // With focus turned off, a tap reaches the click listener and opens the date picker
        // instead of the keyboard.
        mInputDate.setFocusable(false);
        mInputDate.setFocusableInTouchMode(false);
        mInputDate.setText(mDateFormatter.format(mSelectedDate.getTime()));
        mInputDate.setOnClickListener(view -> chooseDate());
    }

    private void chooseDate() {
        // The picker opens on the current choice and falls back to now when nothing has been
        // chosen yet.
        Calendar calendar = mSelectedDate;

        if (calendar == null) {
            calendar = Calendar.getInstance();
        }

        // The callback stores a new Calendar and rewrites the text, and that text change runs
        // checkForm through the text watcher.
        DatePickerDialog dpd = DatePickerDialog.newInstance((datePickerDialog, year, monthOfYear, dayOfMonth) -> {
            mSelectedDate = createCalendarFrom(year, monthOfYear, dayOfMonth);
            mInputDate.setText(mDateFormatter.format(mSelectedDate.getTime()));
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        dpd.setVersion(DatePickerDialog.Version.VERSION_2);
        dpd.setTitle(I18nUtils.getTranslatedResource(R.string.TR_FECHA));
        dpd.setAccentColor(-11749529);
        dpd.setCancelColor(-16777216);
        dpd.setOkColor(-1754827);
        dpd.show(getActivity().getFragmentManager(), "FRAGMENT_DATE_PICKER");
    }

    /**
     * Starts from now and overwrites only year, month and day, so hour, minute and second are
     * those of the moment of picking. The month is 0-based as Calendar.MONTH expects, so March
     * arrives as 2.
     */
    private Calendar createCalendarFrom(final int year, final int month, final int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DAY_OF_MONTH, day);
        return calendar;
    }

    /**
     * Recupera los datos de ordeño animal obtenidos del formulario hasta el momento
     *
     * @return Una instancia de ordeño animal con los datos
     */
    public OrdenyoAnimal getPartialOrdenyoAnimal() {
        // Only the date is always set. Hato and potrero are copied only when their text is
        // non-empty; otherwise the object keeps whatever createNewObject gave it.
        OrdenyoAnimal ordenyoAnimal = OrdenyoAnimalTable.getCurrent().createNewObject();
        ordenyoAnimal.setFecha(mSelectedDate.getTime());
        if (!StringUtils.isEmpty(mInputHato.getText().toString()))
            ordenyoAnimal.setNumeroHato(mInputHato.getText().toString());
        if (!StringUtils.isEmpty(mInputPotrero.getText().toString()))
            ordenyoAnimal.setNumeroPotrero(mInputPotrero.getText().toString());
        return ordenyoAnimal;
    }

    /**
     * Returns the live field, so any change a caller makes to it alters the form's date.
     */
    public Calendar getRegistrationDate() {
        return mSelectedDate;
    }

    /**
     * Receives the WhenType at the selected spinner position each time a selection is made.
     */
    public interface WhenTypeChangeListener {
        public void selectWhenType(WhenType whenType);
    }

    public void setWhenTypeChangeListener(WhenTypeChangeListener l) {
        mCallback = l;
    }

}
