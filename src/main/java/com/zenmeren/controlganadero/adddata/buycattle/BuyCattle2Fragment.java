/*
 * Collects the animals of a cattle purchase on a form (code, birth date, weight, sex, breed, lot),
 * keeps them in an in-memory list and shows that list in a table with edit and delete actions.
 * onCreateView wires the views, fills the spinners, resets the form, then seeds the list from the
 * stored purchase whose id came in the arguments and renders the table. Every text or spinner
 * change reruns checkForm to enable or disable the single action button. That button adds an
 * animal in the default mode; tapping a table row switches it to modify mode through
 * setAnimalData, and clearData switches it back. After each list change the table is rebuilt and
 * the host BuyCattleActivity is asked to recheck its next/save button.
 */
package com.zenmeren.controlganadero.adddata.buycattle;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.commons.utils.StringUtils;
import com.zenmeren.controlganadero.R;
import com.zenmeren.controlganadero.adddata.buycattle.adapters.BreedTypeAdapter;
import com.zenmeren.controlganadero.adddata.buycattle.adapters.SexType;
import com.zenmeren.controlganadero.adddata.buycattle.adapters.SexTypeAdapter;
import com.zenmeren.controlganadero.adddata.buycattle.adapters.SexTypeBuilder;
import com.zenmeren.controlganadero.animal.createAnimal.CreateAnimalActivity;
import com.zenmeren.controlganadero.bases.CGLayoutResource;
import com.zenmeren.controlganadero.bases.CGanaderoBaseFragment;
import com.zenmeren.controlganadero.custom.CGTableView;
import com.zenmeren.controlganadero.custom.I18nMaterialEditText;
import com.zenmeren.controlganadero.custom.TodaySimpleDateFormat;
import com.zenmeren.controlganadero.model.Animal;
import com.zenmeren.controlganadero.model.AnimalTable;
import com.zenmeren.controlganadero.model.CompraGanado;
import com.zenmeren.controlganadero.model.CompraGanadoTable;
import com.zenmeren.controlganadero.model.EstadoSalud;
import com.zenmeren.controlganadero.model.EstadoSaludTable;
import com.zenmeren.controlganadero.model.FincaTable;
import com.zenmeren.controlganadero.model.Raza;
import com.zenmeren.controlganadero.model.RazaTable;
import com.zenmeren.controlganadero.tables.AnimalTableManager;
import com.zenmeren.controlganadero.utils.DialogUtils;
import com.zenmeren.controlganadero.utils.GenericUtils;
import com.zenmeren.controlganadero.utils.StaticResources;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

@CGLayoutResource(resourceId = R.layout.fragment_buy_cattle_2)
public class BuyCattle2Fragment extends CGanaderoBaseFragment {

    /**
     * Bundle key for the purchase id; getCompraGanado treats a missing key or an id of 0 as "no
     * stored purchase".
     */
    private static final String ARGS_COMPRA_GANADO_ID   = "ARGS_COMPRA_GANADO_ID";
    private static final int    REQUEST_CODE_SEARCH_ANIMAL  = 6574;

    private I18nMaterialEditText  mInputCode;
    private I18nMaterialEditText  mInputBornDate;
    private I18nMaterialEditText  mInputWeight;
    private AppCompatSpinner      mSpinnerSex;
    private AppCompatSpinner      mSpinnerRaza;
    private I18nMaterialEditText  mInputLote;
    private TextView              mTextAdd;
    private CGTableView           mTableData;

    private TodaySimpleDateFormat mDateFormatter;
    /**
     * Birth date currently on the form. clearData resets it to now, and the picker or
     * setAnimalData replaces it, so checkForm's null test only fails if that reset has not run.
     */
    private Calendar              mSelectedDate;
    /**
     * Animal loaded for editing, or null while the form is in add mode. checkCode uses it to
     * exclude the animal's own code, and the delete handler compares against it.
     */
    private Animal                mSelectedAnimal;

    /**
     * Working list behind the table and getAnimals; it stays null until initAnimals runs in
     * onCreateView.
     */
    private List<Animal>          animals;

    /**
     * Creates the fragment with the purchase id stored in its arguments; getCompraGanado reads
     * that bundle without a null check, so the fragment must be created here.
     */
    public static BuyCattle2Fragment newInstance(long compraGanadoId) {

        Bundle args = new Bundle();
        args.putLong(ARGS_COMPRA_GANADO_ID, compraGanadoId);

        BuyCattle2Fragment buyCattle2Fragment = new BuyCattle2Fragment();
        buyCattle2Fragment.setArguments(args);

        return buyCattle2Fragment;
    }

    @Override
    public void onCreateView(Bundle savedInstanceState) {
        // Order matters: views must exist before the listeners and adapters attach, and the
        // spinners need adapters before clearData selects their first item. The list must be built
        // before initDataTable reads it.
        super.onCreateView(savedInstanceState);

        initComponents();
        initDatePicker();
        initSpinnerSex();
        initSpinnerRaza();
        initAddButton();
        clearData();

        initAnimals();
        initDataTable();
    }

    /**
     * Rebuilds the table whenever the fragment becomes visible, so a price per kilo changed in the
     * activity's partial purchase shows up in the totals.
     */
    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);

        if (menuVisible) {
            initDataTable();
        }
    }

    /**
     * Copies the stored purchase's animals into a new list, so adding or removing rows here does
     * not change the purchase's own collection. Edits made in modify mode do change the shared
     * Animal objects.
     */
    private void initAnimals() {

        animals = new ArrayList<>();

        CompraGanado compraGanado = getCompraGanado();

        if (compraGanado != null && compraGanado.getAnimales() != null) {
            animals.addAll(compraGanado.getAnimales());
        }
    }

    private void initComponents() {
        // Used for the date text set by clearData and setAnimalData; the picker callback formats
        // with StaticResources.DATE_FORMAT_NORMAL_TODAY instead.
        mDateFormatter = new TodaySimpleDateFormat("dd/MM/yyyy");

        // One watcher shared by all text inputs; each keystroke re-evaluates the whole form, not
        // just the edited field.
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                enableBtnAdd(checkForm());
            }

            @Override
            public void afterTextChanged(Editable s) { }
        };

        AdapterView.OnItemSelectedListener onItemSelectedListener = new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                enableBtnAdd(checkForm());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) { }
        };

        mInputCode = (I18nMaterialEditText) findViewById(R.id.et_buy_cattle_code);
        mInputCode.addTextChangedListener(textWatcher);

        mInputBornDate = (I18nMaterialEditText) findViewById(R.id.et_buy_cattle_date);
        // Not focusable, so the keyboard does not open and the date can only come from the picker.
        // Text set by the picker still fires the watcher.
        mInputBornDate.setFocusable(false);
        mInputBornDate.addTextChangedListener(textWatcher);

        mInputWeight = (I18nMaterialEditText) findViewById(R.id.et_buy_cattle_weight);
        mInputWeight.addTextChangedListener(textWatcher);

        mSpinnerSex = (AppCompatSpinner) findViewById(R.id.et_buy_cattle_sex);
        mSpinnerSex.setOnItemSelectedListener(onItemSelectedListener);

        mSpinnerRaza = (AppCompatSpinner) findViewById(R.id.et_buy_cattle_raza);
        mSpinnerRaza.setOnItemSelectedListener(onItemSelectedListener);

        mInputLote = (I18nMaterialEditText) findViewById(R.id.et_buy_cattle_lote);
        mInputLote.addTextChangedListener(textWatcher);

        mTextAdd = (TextView) findViewById(R.id.tv_buy_cattle_create);
        mTextAdd.setVisibility(View.VISIBLE);

        mTableData = (CGTableView) findViewById(R.id.table_buy_cattle_data);
    }

    private void initDatePicker() {
        mInputBornDate.setOnClickListener(view -> {
            // Closes a keyboard left open by another field before the dialog covers the screen.
            GenericUtils.forceKeyboardClose(mInputBornDate.getContext(), mInputBornDate);
            chooseDate();
        });
    }

    private void chooseDate() {
        // The picker opens on the currently selected date, or on today if none is set.
        Calendar calendar = mSelectedDate;

        if (calendar == null) {
            calendar = Calendar.getInstance();
        }

        DatePickerDialog dpd = DatePickerDialog.newInstance(
                (view1, year, monthOfYear, dayOfMonth) -> {
                    // The month goes into the picker and comes back in Calendar.MONTH form, so it
                    // is stored without any offset.
                    mSelectedDate = createCalendarFrom(year, monthOfYear, dayOfMonth);

                    mInputBornDate.setText(StaticResources.DATE_FORMAT_NORMAL_TODAY.format(mSelectedDate.getTime()));
                },
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)
        );

        dpd.setVersion(DatePickerDialog.Version.VERSION_2);
        dpd.setTitle(I18nUtils.getTranslatedResource(R.string.TR_FECHA_NACIMIENTO));
        dpd.setAccentColor(0xFF4CB767);
        dpd.setCancelColor(0xFF000000);
        dpd.setOkColor(0xFFE53935);
        dpd.show(getActivity().getFragmentManager(), "FRAGMENT_DATE_PICKER");
    }

    /**
     * Starts from Calendar.getInstance(), so only year, month and day are replaced; the current
     * time of day stays in the stored birth date.
     */
    private Calendar createCalendarFrom(int year, int month, int dayOfMonth) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

        return calendar;
    }

    private void initSpinnerSex() {
        mSpinnerSex.setAdapter(new SexTypeAdapter(getContext(), SexTypeBuilder.buildGenders(), false));
    }

    private void initSpinnerRaza() {
        mSpinnerRaza.setAdapter(new BreedTypeAdapter(getContext(), RazaTable.getCurrent().findAll(), false));
    }

    /**
     * Puts the button in add mode. clearData calls this again each time, so any modify listener is
     * replaced.
     */
    private void initAddButton() {
        mTextAdd.setText(I18nUtils.getTranslatedResource(R.string.TR_CREAR_ANIMAL));
        mTextAdd.setOnClickListener(v -> {

            // Both checks must pass: the code must be unique in the list, and the count limit is
            // checked against the current list size. checkCode shows its own dialog when it fails.
            if (checkCode() && CreateAnimalActivity.canCreateAnimal(animals.size())) {

                // The new object is only added to the in-memory list here; nothing in this
                // fragment saves it.
                Animal animal = AnimalTable.getCurrent().createNewObject();

                animal.setFinca(FincaTable.getSelectedFarm());
                animal.setCodigo(mInputCode.getText().toString());
                // checkForm only enables this button while the weight parses as a number.
                animal.setPesoCompra(Float.valueOf(mInputWeight.getText().toString()));
                // mSelectedDate is set, because checkForm only enables the button when it is
                // non-null.
                animal.setFechaNacimiento(mSelectedDate.getTime());
                // Sex is decided by comparing the selected spinner item with SexType.MALE by
                // reference.
                animal.setMacho(mSpinnerSex.getSelectedItem() == SexType.MALE);
                animal.setRaza((Raza) mSpinnerRaza.getSelectedItem());
                animal.setLote(mInputLote.getText().toString());
                // Every newly added animal starts with the health state looked up by
                // EstadoSalud.ID_VACA_SANA.
                animal.setEstadoSalud((EstadoSalud) EstadoSaludTable.getCurrent().findOneByPk(EstadoSalud.ID_VACA_SANA));

                animals.add(animal);

                // Resets the form, which also restores add mode and disables the button until the
                // fields are filled again.
                clearData();
                initDataTable();
                ((BuyCattleActivity)getActivity()).checkNextSaveButtonState();

            } else {

                // The premium dialog depends on the no-argument canCreateAnimal check, not on the
                // list-size check above. A duplicate code therefore shows only checkCode's dialog
                // unless this check also fails.
                if (!CreateAnimalActivity.canCreateAnimal()) {
                    DialogUtils.showDialogPremiumCreateFarm(getContext());
                }
            }
        });
    }

    /**
     * Modify mode: updates mSelectedAnimal in place and skips the count limit, since the list size
     * does not change.
     */
    private void initModifyButton() {
        mTextAdd.setText(I18nUtils.getTranslatedResource(R.string.TR_MODIFICAR_REGISTRO));
        mTextAdd.setOnClickListener(v -> {

            if (checkCode()) {

                // Removing and then adding the animal moves it to the end of the list, so the
                // edited row appears last in the rebuilt table.
                animals.remove(mSelectedAnimal);

                mSelectedAnimal.setFinca(FincaTable.getSelectedFarm());
                mSelectedAnimal.setCodigo(mInputCode.getText().toString());
                mSelectedAnimal.setPesoCompra(Float.valueOf(mInputWeight.getText().toString()));
                mSelectedAnimal.setFechaNacimiento(mSelectedDate.getTime());
                mSelectedAnimal.setMacho(mSpinnerSex.getSelectedItem() == SexType.MALE);
                mSelectedAnimal.setRaza((Raza) mSpinnerRaza.getSelectedItem());
                mSelectedAnimal.setLote(mInputLote.getText().toString());

                animals.add(mSelectedAnimal);

                clearData();
                initDataTable();
                ((BuyCattleActivity)getActivity()).checkNextSaveButtonState();
            }
        });
    }

    /**
     * Returns the form to add mode with empty fields, today's date and the first spinner items
     * selected.
     */
    private void clearData() {
        mSelectedAnimal = null;

        // Defaults the birth date to today so that the form always holds a date.
        mSelectedDate = Calendar.getInstance();

        mInputCode.setText("");
        mInputBornDate.setText(mDateFormatter.format(mSelectedDate.getTime()));
        mInputWeight.setText("");

        // With an empty adapter (for example, no breeds), nothing is selected, getSelectedItem
        // stays null and checkForm keeps the button disabled.
        if (mSpinnerSex.getAdapter() != null && mSpinnerSex.getAdapter().getCount() > 0) {
            mSpinnerSex.setSelection(0);
        }

        if (mSpinnerRaza.getAdapter() != null && mSpinnerRaza.getAdapter().getCount() > 0) {
            mSpinnerRaza.setSelection(0);
        }

        mInputLote.setText("");

        mTextAdd.setText(I18nUtils.getTranslatedResource(R.string.TR_CREAR_ANIMAL));

        // The code field was just emptied, so this always disables the button.
        enableBtnAdd(checkForm());
        initAddButton();
    }

    /**
     * Returns null when the id is absent or 0; otherwise it loads the purchase by primary key, and
     * that lookup can itself return null.
     */
    private CompraGanado getCompraGanado() {

        CompraGanado compraGanado = null;

        if (getArguments().containsKey(ARGS_COMPRA_GANADO_ID)) {

            long compraGanadoId = getArguments().getLong(ARGS_COMPRA_GANADO_ID, 0);

            if (compraGanadoId != 0) {
                return (CompraGanado) CompraGanadoTable.getCurrent().findOneByPk(compraGanadoId);
            }
        }

        return compraGanado;
    }

    /**
     * Every field is required, including lote; the button stays disabled while any one is empty or
     * unselected, or while the weight does not parse as a number.
     */
    private boolean checkForm() {

        if (StringUtils.isEmpty(mInputCode.getText().toString())) {
            return false;
        }

        if (mSelectedDate == null) {
            return false;
        }

        if (StringUtils.isEmpty(mInputWeight.getText().toString())) {
            return false;
        }

        try {
            Float.valueOf(mInputWeight.getText().toString());
        } catch (NumberFormatException e) {
            return false;
        }

        if (mSpinnerSex.getSelectedItem() == null) {
            return false;
        }

        if (mSpinnerRaza.getSelectedItem() == null) {
            return false;
        }

        return !StringUtils.isEmpty(mInputLote.getText().toString());
    }


    /**
     * Scans the list for another animal with the entered code, comparing exact strings with
     * equals. Case or surrounding spaces make codes different, so "A1" and "a1" both pass.
     */
    private boolean checkCode() {

        // A null or empty list cannot hold a duplicate, so the check passes.
        if (animals != null && animals.size() > 0) {

            for (Animal a : animals) {
                // The entered code clashes with another animal (the one being edited is excluded)
                if (a.getCodigo().equals(mInputCode.getText().toString()) &&
                        (mSelectedAnimal == null || !a.getCodigo().equals(mSelectedAnimal.getCodigo()))) {

                    DialogUtils.showDialog(getContext(), I18nUtils.getTranslatedResource(R.string.TR_CODIGO_REPETIDO));
                    return false;
                }
            }
        }

        return true;
    }

    /**
     * Returns the live list rather than a copy, so changes the caller makes affect the table on
     * its next rebuild.
     */
    public List<Animal> getAnimals() {
        return animals;
    }

    /**
     * Switches both the look (red text or half-transparent black) and the enabled and clickable
     * state of the action button.
     */
    private void enableBtnAdd(boolean enable) {

        if (enable) {
            mTextAdd.setTextColor(getResources().getColor(R.color.button_e53935_to_e53935a50));
            mTextAdd.setEnabled(true);
            mTextAdd.setClickable(true);
        } else {
            mTextAdd.setTextColor(getResources().getColor(R.color.color_000000_alpha_50));
            mTextAdd.setEnabled(false);
            mTextAdd.setClickable(false);
        }
    }

    /**
     * The price per kilo comes from the activity's partial purchase and is cut to an int: 2.75
     * becomes 2, and a missing purchase or price gives 0.
     */
    private void initDataTable() {

        CompraGanado compraGanado = ((BuyCattleActivity)getActivity()).getPartialCompraGanado();
        int precioKilo = compraGanado != null && compraGanado.getValorKilo() != null ? compraGanado.getValorKilo().intValue() : 0;

        if (mTableData != null) {
            // The first callback loads the tapped row into the form for editing; the second asks
            // for confirmation and then removes the row.
            mTableData.setData(AnimalTableManager.generateTableBuyCattle(animals, precioKilo, (a, v) -> setAnimalData(a),
                    (a, v) -> DialogUtils.showDialogWithListener(getContext(),
                            I18nUtils.getTranslatedResource(R.string.TR_ELIMINAR_ANIMAL),
                            I18nUtils.getTranslatedResource(R.string.TR_ESTAS_SEGURO_ELIMINAR_EL_REGISTRO_ANIMAL),
                            (dialogInterface, i) -> {

                                // If the deleted animal is the one being edited, the form resets
                                // first, so a later modify click cannot add the removed animal
                                // back. The match is by code.
                                if (mSelectedAnimal != null && mSelectedAnimal.getCodigo().equals(a.getCodigo())) {
                                    clearData();
                                }

                                animals.remove(a);
                                initDataTable();
                                ((BuyCattleActivity)getActivity()).checkNextSaveButtonState();
                            }
                    )));
        }
    }

    /**
     * Loads the tapped animal into every field and switches the button to modify mode.
     */
    private void setAnimalData(Animal a) {
        mSelectedAnimal = a;

        mInputCode.setText(StringUtils.getStringNullSafe(a.getCodigo()));
        mSelectedDate = Calendar.getInstance();
        mSelectedDate.setTime(a.getFechaNacimiento());
        mInputBornDate.setText(mDateFormatter.format(a.getFechaNacimiento()));
        // The stored weight is shown through String.valueOf, so 350 appears as "350.0", which
        // checkForm still accepts as a number.
        mInputWeight.setText(String.valueOf(a.getPesoCompra()));
        // Index lookups map the animal's sex and breed back to spinner positions.
        mSpinnerSex.setSelection(SexTypeBuilder.getIndex(a.getMacho()));
        mSpinnerRaza.setSelection(RazaTable.getCurrent().indexOfRaza(a.getRaza()));
        mInputLote.setText(StringUtils.getStringNullSafe(a.getLote()));

        // Installed last, replacing the add listener, so the button now updates this animal
        // instead of creating a new one.
        initModifyButton();
    }
}
