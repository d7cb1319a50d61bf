/*
 * Shows the second step of a cattle purchase: a form for the animals bought and a table listing
 * them. The list `animals` is loaded from the stored purchase and changed only in memory. Taps on
 * mTextAdd add a new animal, or, after a table row has been loaded with setAnimalData, overwrite
 * that row's animal; clearData always returns to add mode. Each text change or spinner selection
 * re-runs checkForm to enable or disable the button. The table reads the value per kilo from
 * BuyCattleActivity.getPartialCompraGanado, and after each change the activity's
 * checkNextSaveButtonState is called.
 */
package com.zenmeren.controlganadero.legacy.adddata.buycattle;

import android.graphics.Color;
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
import com.zenmeren.controlganadero.legacy.adddata.buycattle.adapters.BreedTypeAdapter;
import com.zenmeren.controlganadero.legacy.adddata.buycattle.adapters.SexType;
import com.zenmeren.controlganadero.legacy.adddata.buycattle.adapters.SexTypeAdapter;
import com.zenmeren.controlganadero.legacy.adddata.buycattle.adapters.SexTypeBuilder;
import com.zenmeren.controlganadero.legacy.animal.createAnimal.CreateAnimalActivity;
import com.zenmeren.controlganadero.legacy.bases.CGLayoutResource;
import com.zenmeren.controlganadero.legacy.bases.CGanaderoBaseFragment;
import com.zenmeren.controlganadero.legacy.custom.CGTableView;
import com.zenmeren.controlganadero.legacy.custom.I18nMaterialEditText;
import com.zenmeren.controlganadero.legacy.custom.TodaySimpleDateFormat;
import com.zenmeren.controlganadero.legacy.model.Animal;
import com.zenmeren.controlganadero.legacy.model.AnimalTable;
import com.zenmeren.controlganadero.legacy.model.CompraGanado;
import com.zenmeren.controlganadero.legacy.model.CompraGanadoTable;
import com.zenmeren.controlganadero.legacy.model.EstadoSalud;
import com.zenmeren.controlganadero.legacy.model.EstadoSaludTable;
import com.zenmeren.controlganadero.legacy.model.FincaTable;
import com.zenmeren.controlganadero.legacy.model.Raza;
import com.zenmeren.controlganadero.legacy.model.RazaTable;
import com.zenmeren.controlganadero.legacy.tables.AnimalTableManager;
import com.zenmeren.controlganadero.legacy.utils.DialogUtils;
import com.zenmeren.controlganadero.legacy.utils.GenericUtils;
import com.zenmeren.controlganadero.legacy.utils.StaticResources;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

@CGLayoutResource(resourceId = R.layout.fragment_buy_cattle_2)
public class BuyCattle2Fragment extends CGanaderoBaseFragment {

    private static final int REQUEST_CODE_SEARCH_ANIMAL = 6574;

    /**
     * Formats dates as day/month/year and is used when the form is cleared or a row is loaded. The
     * date picker callback uses StaticResources.DATE_FORMAT_NORMAL_TODAY instead.
     */
    private TodaySimpleDateFormat mDateFormatter;

    private I18nMaterialEditText mInputCode;
    private I18nMaterialEditText mInputBornDate;
    private I18nMaterialEditText mInputWeight;
    private AppCompatSpinner mSpinnerSex;
    private AppCompatSpinner mSpinnerRaza;
    private I18nMaterialEditText mInputLote;
    private CGTableView mTableData;
    private TextView mTextAdd;

    private static final String ARGS_COMPRA_GANADO_ID = "ARGS_COMPRA_GANADO_ID";

    /**
     * Non-null only while an existing animal is being edited; checkCode and the delete callback
     * use this to tell add mode from modify mode.
     */
    private Animal mSelectedAnimal;
    /**
     * Working list of animals for this purchase, exposed through getAnimals.
     */
    private List<Animal> animals;
    private Calendar mSelectedDate;

    public static BuyCattle2Fragment newInstance(long idCompraGanado){
        Bundle args = new Bundle();
        args.putLong(ARGS_COMPRA_GANADO_ID, idCompraGanado);
        BuyCattle2Fragment fragment = new BuyCattle2Fragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The order matters. Views are bound first, and spinner adapters are set before clearData so
     * that its setSelection(0) applies. The list is filled before initDataTable reads it.
     */
    @Override
    public void onCreateView(Bundle savedInstanceState) {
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

    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
        if(menuVisible){
            initDataTable();
        }
    }

    private void initAnimals(){
        animals = new ArrayList<>();

        CompraGanado compraGanado = getCompraGanado();
        if(compraGanado != null && compraGanado.getAnimales() != null) {
            animals.addAll(compraGanado.getAnimales());
        }
    }

    private void initComponents(){

        mDateFormatter = new TodaySimpleDateFormat("dd/MM/yyyy");

        // One watcher is shared by all text fields. Setting the birth date text from the picker
        // also triggers it.
        TextWatcher textWatcher = new TextWatcher() {
            public void afterTextChanged(Editable s) {}
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            public void onTextChanged(CharSequence s, int start,int before, int count) {
                enableBtnAdd(checkForm());
            }
        };

        AdapterView.OnItemSelectedListener onItemSelectedListener = new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                enableBtnAdd(checkForm());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        };

        mInputCode = (I18nMaterialEditText) findViewById(R.id.et_buy_cattle_code);
        mInputCode.addTextChangedListener(textWatcher);
        mInputBornDate = (I18nMaterialEditText) findViewById(R.id.et_buy_cattle_date);
        mInputBornDate.setFocusable(false);
        mInputBornDate.addTextChangedListener(textWatcher);
        mInputWeight = (I18nMaterialEditText) findViewById(R.id.et_buy_cattle_weight);
        mInputWeight.addTextChangedListener(textWatcher);
        mSpinnerSex = (AppCompatSpinner)  findViewById(R.id.et_buy_cattle_sex);
        mSpinnerSex.setOnItemSelectedListener(onItemSelectedListener);
        mSpinnerRaza = (AppCompatSpinner) findViewById(R.id.et_buy_cattle_raza);
        mSpinnerRaza.setOnItemSelectedListener(onItemSelectedListener);
        mInputLote = (I18nMaterialEditText) findViewById(R.id.et_buy_cattle_lote);
        mInputLote.addTextChangedListener(textWatcher);

        mTextAdd = (TextView) findViewById(R.id.tv_buy_cattle_create);
        mTextAdd.setVisibility(View.VISIBLE);

        mTableData = (CGTableView) findViewById(R.id.table_buy_cattle_data);
    }

    private void initDatePicker(){
        // Closes any open keyboard before the picker dialog is shown.
        mInputBornDate.setOnClickListener(view -> {
            GenericUtils.forceKeyboardClose(mInputBornDate.getContext(), mInputBornDate);
            chooseDate();
        });
    }

    /**
     * Unlike the purchase date picker, this one sets no maximum date, so a future birth date can
     * be chosen.
     */
    private void chooseDate() {
        Calendar selectedDate = mSelectedDate != null ? mSelectedDate : Calendar.getInstance();
        DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(
                (view, year, monthOfYear, dayOfMonth) -> {
                    mSelectedDate = createCalendarFrom(year, monthOfYear, dayOfMonth);
                    mInputBornDate.setText(StaticResources.DATE_FORMAT_NORMAL_TODAY.format(mSelectedDate.getTime()));
                },
                selectedDate.get(Calendar.YEAR),
                selectedDate.get(Calendar.MONTH),
                selectedDate.get(Calendar.DAY_OF_MONTH)
        );
        datePickerDialog.setVersion(DatePickerDialog.Version.VERSION_2);
        datePickerDialog.setTitle(I18nUtils.getTranslatedResource(R.string.TR_FECHA_NACIMIENTO));
        datePickerDialog.setAccentColor(Color.parseColor("#4CB767"));
        datePickerDialog.setCancelColor(Color.parseColor("#000000"));
        datePickerDialog.setOkColor(Color.parseColor("#e53935"));
        datePickerDialog.show(getActivity().getFragmentManager(), "FRAGMENT_DATE_PICKER");
    }

    /**
     * Keeps the current time of day and replaces only year, month (zero-based) and day.
     */
    private Calendar createCalendarFrom(int year, int monthOfYear, int dayOfMonth){
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, monthOfYear);
        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        return calendar;
    }

    private void initSpinnerSex(){
        mSpinnerSex.setAdapter(new SexTypeAdapter(getContext(), SexTypeBuilder.buildGenders(), false));
    }

    private void initSpinnerRaza(){
        mSpinnerRaza.setAdapter(new BreedTypeAdapter(getContext(), RazaTable.getCurrent().findAll(), false));
    }

    /**
     * Only adds when the code is not a duplicate and canCreateAnimal accepts the current list
     * size. When checkCode fails it shows its own dialog, and the premium dialog follows only if
     * the no-argument canCreateAnimal also returns false.
     */
    private void initAddButton(){
        mTextAdd.setText(I18nUtils.getTranslatedResource(R.string.TR_CREAR_ANIMAL));
        mTextAdd.setOnClickListener(view -> {

            if (checkCode() && CreateAnimalActivity.canCreateAnimal(animals.size())) {
                // The new animal exists only in `animals` until something else saves it.
                Animal animal = AnimalTable.getCurrent().createNewObject();
                animal.setFinca(FincaTable.getSelectedFarm());
                animal.setCodigo(mInputCode.getText().toString());
                // checkForm only enables this button while the weight parses as a number.
                animal.setPesoCompra(Float.valueOf(mInputWeight.getText().toString()));
                animal.setFechaNacimiento(mSelectedDate.getTime());
                // Sex is compared by reference against the SexType.MALE constant from the
                // adapter's items.
                animal.setMacho(mSpinnerSex.getSelectedItem() == SexType.MALE);
                animal.setRaza((Raza) mSpinnerRaza.getSelectedItem());
                animal.setLote(mInputLote.getText().toString());

                /*Por defecto el animal se crea sano*/
                animal.setEstadoSalud((EstadoSalud) EstadoSaludTable.getCurrent().findOneByPk(EstadoSalud.ID_VACA_SANA));

                animals.add(animal);

                // Resets the form and the button to add mode before refreshing the table and the
                // activity's next/save state.
                clearData();
                initDataTable();
                ((BuyCattleActivity)getActivity()).checkNextSaveButtonState();
            }
            else if(!CreateAnimalActivity.canCreateAnimal()){
                DialogUtils.showDialogPremiumCreateFarm(getContext());
            }
        });
    }

    /**
     * Replaces the click listener, so mTextAdd now edits mSelectedAnimal. There is no
     * canCreateAnimal check here because the list does not grow.
     */
    private void initModifyButton(){
        mTextAdd.setText(I18nUtils.getTranslatedResource(R.string.TR_MODIFICAR_REGISTRO));
        mTextAdd.setOnClickListener(view -> {
            if(checkCode()) {
                // The animal is removed and then added back, so an edited animal moves to the end
                // of the list and the table.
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
     * Leaves the form in add mode with today's date, empty code, weight and lot, and the first sex
     * and breed selected when their adapters have items. Setting texts fires the watcher, and
     * checkForm then disables the button, because the code is empty.
     */
    private void clearData(){
        mSelectedAnimal = null;

        mSelectedDate = Calendar.getInstance();
        mInputCode.setText("");
        mInputBornDate.setText(mDateFormatter.format(mSelectedDate.getTime()));
        mInputWeight.setText("");

        // The checks avoid calling setSelection on an adapter that is missing or has no items,
        // such as an empty breed table.
        if(mSpinnerSex.getAdapter() != null && mSpinnerSex.getAdapter().getCount() > 0){
            mSpinnerSex.setSelection(0);
        }

        if(mSpinnerRaza.getAdapter() != null && mSpinnerRaza.getAdapter().getCount() > 0){
            mSpinnerRaza.setSelection(0);
        }

        mInputLote.setText("");

        mTextAdd.setText(I18nUtils.getTranslatedResource(R.string.TR_CREAR_ANIMAL));
        enableBtnAdd(checkForm());
        initAddButton();
    }

    /**
     * A missing argument or an ID of 0 gives null, so initAnimals starts with an empty list.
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
     * True only when code, date, weight, sex, breed and lot are all present, and the weight parses
     * as a number.
     */
    private boolean checkForm(){

        if(StringUtils.isEmpty(mInputCode.getText().toString())) {
            return false;
        }

        if(mSelectedDate == null){
            return false;
        }

        if(StringUtils.isEmpty(mInputWeight.getText().toString())){
            return false;
        }

        // Float.valueOf accepts text such as "12.5" or "1e2", but "12,5" throws, which keeps the
        // button disabled.
        try {
            Float.valueOf(mInputWeight.getText().toString());
        } catch (NumberFormatException e) {
            return false;
        }

        if(mSpinnerSex.getSelectedItem() == null){
            return false;
        }

        if(mSpinnerRaza.getSelectedItem() == null){
            return false;
        }

        if(StringUtils.isEmpty(mInputLote.getText().toString())) {
            return false;
        }

        return true;
    }

    /**
     * Returns true for an empty list. In add mode, any existing animal whose primary code equals
     * the input is a duplicate. Example: with A1 and B2 listed and A1 being edited, entering B2 is
     * rejected and keeping A1 is accepted.
     */
    private boolean checkCode(){
        if(animals != null && animals.size() > 0){
            for(Animal animal : animals){
                if(animal.getPrimaryCode().equals(mInputCode.getText().toString()) && mSelectedAnimal == null){
                    DialogUtils.showDialog(getContext(), I18nUtils.getTranslatedResource(R.string.TR_CODIGO_REPETIDO));
                    return false;
                }

                // When modifying, only another animal with the entered code is a duplicate
                if(mSelectedAnimal != null && !animal.getPrimaryCode().equals(mSelectedAnimal.getPrimaryCode())
                        && animal.getPrimaryCode().equals(mInputCode.getText().toString())){
                    DialogUtils.showDialog(getContext(), I18nUtils.getTranslatedResource(R.string.TR_CODIGO_REPETIDO));
                    return false;
                }
            }
        }

        return true;
    }

    /**
     * Returns the live list itself, so changes made by callers appear in this fragment's table.
     */
    public List<Animal> getAnimals() {
        return animals;
    }

    /**
     * The color, enabled state and clickable state change together, so a disabled button neither
     * looks active nor reacts to taps.
     */
    private void enableBtnAdd(boolean enable) {
        if(enable) {
            mTextAdd.setTextColor(getResources().getColor(R.color.button_e53935_to_e53935a50));
            mTextAdd.setEnabled(true);
            mTextAdd.setClickable(true);
        }
        else {
            mTextAdd.setTextColor(getResources().getColor(R.color.color_000000_alpha_50));
            mTextAdd.setEnabled(false);
            mTextAdd.setClickable(false);
        }
    }

    /**
     * valorKilo falls back to 0 when the activity has no purchase or no value per kilo. The first
     * row callback loads the animal into the form; the second asks for confirmation and then
     * removes it.
     */
    private void initDataTable(){
        BuyCattleActivity buyCattleActivity = ((BuyCattleActivity)getActivity());
        CompraGanado compraGanado = buyCattleActivity.getPartialCompraGanado();
        int valorKilo = compraGanado != null && compraGanado.getValorKilo() != null ? compraGanado.getValorKilo() : 0;
        if(mTableData != null) {
            mTableData.setData(AnimalTableManager.generateTableBuyCattle(animals, valorKilo, (object, position) -> {
                setAnimalData(object);
            }, (object, position) -> {
                DialogUtils.showDialogWithListener(getContext(), I18nUtils.getTranslatedResource(R.string.TR_ELIMINAR_ANIMAL), I18nUtils.getTranslatedResource(R.string.TR_ESTAS_SEGURO_ELIMINAR_EL_REGISTRO_ANIMAL), (dialog, which) -> {
                    // When the deleted animal is the one being edited, the form is cleared first,
                    // so that modify mode is not left pointing at a removed animal.
                    if(mSelectedAnimal != null && mSelectedAnimal.getPrimaryCode().equals(object.getPrimaryCode())){
                        clearData();
                    }
                    animals.remove(object);
                    initDataTable();
                    ((BuyCattleActivity)getActivity()).checkNextSaveButtonState();
                });
            }));
        }
    }

    /**
     * Fills the form from the row's animal and switches mTextAdd to modify mode. mSelectedDate is
     * changed in place and keeps its old value when the birth date is null.
     */
    private void setAnimalData(Animal animal){
        mSelectedAnimal = animal;
        mInputCode.setText(StringUtils.getStringNullSafe(animal.getPrimaryCode()));
        mInputBornDate.setText(mDateFormatter.format(animal.getFechaNacimiento()));
        if(animal.getFechaNacimiento() != null){
            mSelectedDate.setTime(animal.getFechaNacimiento());
        }
        mInputWeight.setText(String.valueOf(animal.getPesoCompra()));
        // The spinner indices come from SexTypeBuilder.getIndex and RazaTable.indexOfRaza, which
        // must match the order of the adapters set in initSpinnerSex and initSpinnerRaza.
        mSpinnerSex.setSelection(SexTypeBuilder.getIndex(animal.getMacho()));
        mSpinnerRaza.setSelection(RazaTable.getCurrent().indexOfRaza(animal.getRaza()));
        mInputLote.setText(StringUtils.getStringNullSafe(animal.getLote()));
        initModifyButton();
    }
}
