/*
 * Second step of the massive milking form: it builds an in-memory list of per-animal milking
 * entries and exposes it through getOrdenyosAnimal. Tapping the animal field opens
 * SearchAnimalActivity. onActivityResult then rejects an animal that already has a stored record
 * on the entry's date, loads an animal already in the list for editing, or readies Add for a new
 * one. Add and Modify validate with checkForm and fill kilos and litres only for the shifts of the
 * host's when type; both then clear the form and rebuild the table. The host must be an
 * AddMassiveMilkProductionActivity, whose when type changeWhenType mirrors.
 */
package com.zenmeren.controlganadero.adddata.milkmasive;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.commons.utils.StringUtils;
import com.zenmeren.controlganadero.R;
import com.zenmeren.controlganadero.adddata.milk.adapters.WhenType;
import com.zenmeren.controlganadero.animal.searchAnimal.SearchAnimalActivity;
import com.zenmeren.controlganadero.bases.CGLayoutResource;
import com.zenmeren.controlganadero.bases.CGanaderoBaseFragment;
import com.zenmeren.controlganadero.custom.CGTableView;
import com.zenmeren.controlganadero.custom.I18nMaterialEditText;
import com.zenmeren.controlganadero.model.Animal;
import com.zenmeren.controlganadero.model.AnimalTable;
import com.zenmeren.controlganadero.model.OrdenyoAnimal;
import com.zenmeren.controlganadero.model.OrdenyoAnimalTable;
import com.zenmeren.controlganadero.model.managers.LactanciaAnimalManager;
import com.zenmeren.controlganadero.tables.OrdenyoAnimalTableManager;
import com.zenmeren.controlganadero.utils.DialogUtils;
import com.zenmeren.controlganadero.utils.GenericUtils;
import com.zenmeren.controlganadero.utils.PermissionManager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Fragmento para recoger la segunda parte de los datos necesarios para la inserción masiva de ordeños
 */
@CGLayoutResource(resourceId = R.layout.fragment_add_massive_milk_production_2)
public class AddMassiveMilkProduction2Fragment extends CGanaderoBaseFragment {

    public static AddMassiveMilkProduction2Fragment newInstance() {
        Bundle arguments = new Bundle();
        AddMassiveMilkProduction2Fragment fragment = new AddMassiveMilkProduction2Fragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * Tags the animal search started from the animal field, so onActivityResult can tell its
     * result apart from other results.
     */
    private static final int REQUEST_CODE_SEARCH_ANIMAL = 6574;

    private I18nMaterialEditText mInputAnimal;
    private ViewGroup mContainerMorning;
    private I18nMaterialEditText mInputMoorningKg;
    private I18nMaterialEditText mInputMoorningLitres;
    private ViewGroup mContainerAfternoon;
    private I18nMaterialEditText mInputAfternoonKg;
    private I18nMaterialEditText mInputAfternoonLitres;
    /**
     * Add shows while a newly chosen animal is pending and Modify shows while a listed entry is
     * loaded. After each state change at most one of the two is visible.
     */
    private TextView mTextAdd;
    private TextView mTextModify;
    private CGTableView mTableData;
    private Animal mSelectedAnimal;

    /**
     * Entries gathered in this fragment. Nothing here writes them to the table; they live only in
     * this list until the host takes them.
     */
    private List<OrdenyoAnimal> ordenyoAnimals;

    @Override
    public void onCreateView(Bundle savedInstanceState) {
        super.onCreateView(savedInstanceState);

        // initComponents must run first, because the other init methods use the views it binds and
        // initDataTable reads the list it creates.
        initComponents();
        initAnimalSelection();
        initAddButton();
        initModifyButton();
        initDataTable();
    }

    private void initComponents() {
        ordenyoAnimals = new ArrayList<>();
        mInputAnimal = (I18nMaterialEditText) findViewById(R.id.et_add_massive_milk_production_animal);
        // With focus turned off, a tap reaches the click listener that opens the animal search.
        mInputAnimal.setFocusable(false);
        mContainerMorning = (ViewGroup) findViewById(R.id.container_add_milk_production_morning_data);
        mInputMoorningKg = (I18nMaterialEditText) findViewById(R.id.et_add_milk_production_morning_data_kg);
        mInputMoorningLitres = (I18nMaterialEditText) findViewById(R.id.et_add_milk_production_morning_data_litres);
        mContainerAfternoon = (ViewGroup) findViewById(R.id.container_add_milk_production_afternoon_data);
        mInputAfternoonKg = (I18nMaterialEditText) findViewById(R.id.et_add_milk_production_afternoon_data_kg);
        mInputAfternoonLitres = (I18nMaterialEditText) findViewById(R.id.et_add_milk_production_afternoon_data_litres);
        mTextAdd = (TextView) findViewById(R.id.tv_add_milk_production_add);
        // INVISIBLE keeps the Add button's space in the layout while it is hidden, whereas Modify
        // uses GONE and takes no space.
        mTextAdd.setVisibility(View.INVISIBLE);
        mTextModify = (TextView) findViewById(R.id.tv_add_milk_production_modify);
        mTextModify.setVisibility(View.GONE);
        mTableData = (CGTableView) findViewById(R.id.table_add_milk_production_data);
    }

    private void initAnimalSelection() {
        // The search is limited to animals able to produce milk, judged against the registration
        // date chosen in step one.
        mInputAnimal.setOnClickListener(v -> SearchAnimalActivity.start(AddMassiveMilkProduction2Fragment.this, SearchAnimalActivity.AnimalSearchFlag.ABLE_TO_PRODUCE_MILK_ONLY, getRegistrationDate(), REQUEST_CODE_SEARCH_ANIMAL));
    }

    /**
     * When the fragment is hosted by another activity, the current moment is used instead.
     */
    private Calendar getRegistrationDate(){
        if (getActivity() instanceof AddMassiveMilkProductionActivity){
            return ((AddMassiveMilkProductionActivity) getActivity()).getRegistrationDate();
        } else {
            return Calendar.getInstance();
        }
    }

    private void initAddButton() {
        mTextAdd.setOnClickListener(v -> {
            // Permission is checked first. Without it, no validation runs and the list is left
            // untouched.
            if(!PermissionManager.getInstance().canAddOrModifyData()) {
                showActionNotAllowedDialog();
            } else {
                AddMassiveMilkProductionActivity addMassiveMilkProductionActivity = (AddMassiveMilkProductionActivity) getActivity();
                if (checkForm()) {
                    if (getActivity() instanceof AddMassiveMilkProductionActivity) {
                        if (((AddMassiveMilkProductionActivity) getActivity()).getPartialOrdenyoAnimal() != null) {
                            OrdenyoAnimal ordenyoAnimal = ((AddMassiveMilkProductionActivity) getActivity()).getPartialOrdenyoAnimal();
                            ordenyoAnimal.setAnimal(mSelectedAnimal);
                            // Links the entry to the lactation that the manager returns for this
                            // animal and the entry's date.
                            ordenyoAnimal.setLactanciaAnimal(LactanciaAnimalManager.getInstance().getLactanciaToDateOrCreateNew(mSelectedAnimal, ordenyoAnimal.getFecha()));

                            // Only the shifts of the current when type are read. Kilos parse as
                            // int and litres as float, as checkForm ensured.
                            if (addMassiveMilkProductionActivity.getWhenType() == WhenType.MORNING || addMassiveMilkProductionActivity.getWhenType() == WhenType.MORNING_AND_AFTERNOON) {
                                ordenyoAnimal.setKilosManyana(Integer.parseInt(mInputMoorningKg.getText().toString()));
                                ordenyoAnimal.setLitrosManyana(Float.parseFloat(mInputMoorningLitres.getText().toString()));
                            }
                            if (addMassiveMilkProductionActivity.getWhenType() == WhenType.AFTERNOON || addMassiveMilkProductionActivity.getWhenType() == WhenType.MORNING_AND_AFTERNOON) {
                                ordenyoAnimal.setKilosTarde(Integer.parseInt(mInputAfternoonKg.getText().toString()));
                                ordenyoAnimal.setLitrosTarde(Float.parseFloat(mInputAfternoonLitres.getText().toString()));
                            }
                            // New entries go to the end of the list. The form is then reset, the
                            // table is rebuilt from the whole list, and the host re-evaluates its
                            // next and save buttons.
                            ordenyoAnimals.add(ordenyoAnimal);
                            clearData();
                            initDataTable();
                            GenericUtils.forceKeyboardClose(getActivity());
                            addMassiveMilkProductionActivity.checkNextSaveButtonState();
                        } else {
                            // Shown when the host returns no partial entry to fill in.
                            DialogUtils.showDialog(getContext(), I18nUtils.getTranslatedResource(R.string.TR_ERROR_INESPERADO));
                        }
                    } else {
                        DialogUtils.showDialog(getContext(), I18nUtils.getTranslatedResource(R.string.TR_ERROR_INESPERADO));
                    }
                }
            }
        });
    }

    private void initModifyButton() {
        mTextModify.setOnClickListener(v -> {
            if(!PermissionManager.getInstance().canAddOrModifyData()) {
                showActionNotAllowedDialog();
            } else {
                AddMassiveMilkProductionActivity addMassiveMilkProductionActivity = (AddMassiveMilkProductionActivity) getActivity();
                if (checkForm()) {
                    // Stays null unless an entry for the selected animal is found, and a null
                    // value is what triggers the error dialog after the loop.
                    OrdenyoAnimal ordenyoAnimal = null;
                    for (OrdenyoAnimal stored : ordenyoAnimals) {
                        // Matches by animal oid, so the first entry for this animal is the one
                        // that gets edited.
                        if (stored.getAnimal().getOid().equals(mSelectedAnimal.getOid())) {
                            ordenyoAnimal = stored;
                            // The entry is removed and then re-added, which moves it to the end of
                            // the list. The break below stops the for-each right after the
                            // removal, because advancing its iterator over the changed list could
                            // throw ConcurrentModificationException.
                            ordenyoAnimals.remove(stored);
                            if (addMassiveMilkProductionActivity.getWhenType() == WhenType.MORNING || addMassiveMilkProductionActivity.getWhenType() == WhenType.MORNING_AND_AFTERNOON) {
                                ordenyoAnimal.setKilosManyana(Integer.parseInt(mInputMoorningKg.getText().toString()));
                                ordenyoAnimal.setLitrosManyana(Float.parseFloat(mInputMoorningLitres.getText().toString()));
                            }
                            if (addMassiveMilkProductionActivity.getWhenType() == WhenType.AFTERNOON || addMassiveMilkProductionActivity.getWhenType() == WhenType.MORNING_AND_AFTERNOON) {
                                ordenyoAnimal.setKilosTarde(Integer.parseInt(mInputAfternoonKg.getText().toString()));
                                ordenyoAnimal.setLitrosTarde(Float.parseFloat(mInputAfternoonLitres.getText().toString()));
                            }
                            ordenyoAnimals.add(ordenyoAnimal);
                            clearData();
                            initDataTable();
                            addMassiveMilkProductionActivity.checkNextSaveButtonState();
                            GenericUtils.forceKeyboardClose(getActivity());
                            break;
                        }
                    }
                    if (ordenyoAnimal == null) {
                        DialogUtils.showDialog(getContext(), I18nUtils.getTranslatedResource(R.string.TR_ERROR_INESPERADO));
                    }
                }
            }
        });
    }

    private void clearData() {
        // Resets the form to the no-animal state with both buttons hidden, so a new animal must be
        // chosen before Add appears again.
        mSelectedAnimal = null;
        mInputAnimal.setText("");
        mInputMoorningKg.setText("");
        mInputMoorningKg.requestFocus();
        mInputMoorningLitres.setText("");
        mInputAfternoonKg.setText("");
        mInputAfternoonLitres.setText("");
        mTextAdd.setVisibility(View.INVISIBLE);
        mTextModify.setVisibility(View.GONE);
    }

    private boolean checkForm() {
        // An animal is required, and so are both kilos and litres for each shift of the current
        // when type, kilos parsing as an integer and litres as a float. A failure shows a dialog
        // and returns false.
        if (mSelectedAnimal == null) {
            DialogUtils.showDialog(getContext(), I18nUtils.getTranslatedResource(R.string.TR_ANIMAL_OBLIGATORIO));
            return false;
        } else {
            AddMassiveMilkProductionActivity addMassiveMilkProductionActivity = (AddMassiveMilkProductionActivity) getActivity();
            if (addMassiveMilkProductionActivity.getWhenType() == WhenType.MORNING || addMassiveMilkProductionActivity.getWhenType() == WhenType.MORNING_AND_AFTERNOON) {
                if (StringUtils.isEmpty(mInputMoorningKg.getText().toString()) || StringUtils.isEmpty(mInputMoorningLitres.getText().toString())
                        || !isParsable(mInputMoorningKg.getText().toString(), mInputMoorningLitres.getText().toString())) {
                    DialogUtils.showDialog(getContext(), I18nUtils.getTranslatedResource(R.string.TR_DATOS_DEL_ORDENYO_OBLIGATORIOS));
                    return false;
                }
            }
            if (addMassiveMilkProductionActivity.getWhenType() == WhenType.AFTERNOON || addMassiveMilkProductionActivity.getWhenType() == WhenType.MORNING_AND_AFTERNOON) {
                if (StringUtils.isEmpty(mInputAfternoonKg.getText().toString()) || StringUtils.isEmpty(mInputAfternoonLitres.getText().toString())
                        || !isParsable(mInputAfternoonKg.getText().toString(), mInputAfternoonLitres.getText().toString())) {
                    DialogUtils.showDialog(getContext(), I18nUtils.getTranslatedResource(R.string.TR_DATOS_DEL_ORDENYO_OBLIGATORIOS));
                    return false;
                }
            }
            return true;
        }
    }

    /**
     * Returns true only if both strings parse. For example, "12" and "3.5" pass, while "12.5" as
     * kilos fails because Integer.parseInt rejects a decimal point, and "3,5" as litres fails
     * because Float.parseFloat does not accept a comma.
     */
    private boolean isParsable(final String kg, final String litres) {
        try {
            Integer.parseInt(kg);
            Float.parseFloat(litres);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE_SEARCH_ANIMAL && resultCode == Activity.RESULT_OK) {
            // Long.MIN_VALUE is the fallback when the extra is missing, and the code treats it as
            // no selection.
            long animalId = data.getLongExtra(SearchAnimalActivity.ARGS_SELECTED_ANIMAL, Long.MIN_VALUE);
            if (animalId != Long.MIN_VALUE) {
                // Kept so the earlier choice can be restored if the new one is rejected.
                Animal previousAnimal = mSelectedAnimal;
                mSelectedAnimal = (Animal) AnimalTable.getCurrent().findOneByPk(animalId);
                OrdenyoAnimal addedOrdenyo = ((AddMassiveMilkProductionActivity) getActivity()).getPartialOrdenyoAnimal();
                // Checks the stored table, not this fragment's list. A duplicate within the list
                // is handled instead by the loop below, which loads the existing entry for
                // editing.
                if (OrdenyoAnimalTable.getCurrent().hasOrdenyAnimal(mSelectedAnimal, addedOrdenyo.getFecha())) {
                    mSelectedAnimal = previousAnimal;
                    DialogUtils.showDialog(getContext(), I18nUtils.getTranslatedResource(R.string.TR_YA_EXISTE_UN_REGISTRO_DE_ESTE_ANIMAL_EN_ESTA_FECHA_NO_EDITAR));
                } else {
                    // Leaving an entry loaded for editing clears its values and hides Modify.
                    if (mTextModify.getVisibility() == View.VISIBLE) {
                        Animal selectedAnimal = mSelectedAnimal;
                        clearData();
                        mSelectedAnimal = selectedAnimal;
                    }
                    if (mSelectedAnimal != null) {
                        mInputAnimal.setText(String.format("%s - %s", StringUtils.getStringNullSafe(mSelectedAnimal.getCodigo()), StringUtils.getStringNullSafe(mSelectedAnimal.getNombre())));
                    }
                    // Add is shown first. If the animal already has an entry in the list,
                    // setOrdenyoAnimalData below swaps Add for Modify and fills the inputs with
                    // that entry's values.
                    mTextAdd.setVisibility(View.VISIBLE);
                    for (OrdenyoAnimal item : ordenyoAnimals) {
                        if (item.getAnimal().getOid().equals(mSelectedAnimal.getOid())) {
                            this.setOrdenyoAnimalData(item);
                        }
                    }
                    initDataTable();
                }
            } else
                Toast.makeText(getContext(), I18nUtils.getTranslatedResource(R.string.TR_ERROR_INESPERADO), Toast.LENGTH_SHORT).show();
        } else
            super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Puts an entry into edit mode. All four inputs are filled whatever the when type; for
     * example, kilos 12 and litres 3.5 become "12" and "3.5", which checkForm can parse again. Add
     * is hidden and Modify is shown.
     */
    public void setOrdenyoAnimalData(OrdenyoAnimal ordenyoAnimal) {
        // The form's animal becomes the entry's animal, so a later Modify finds this entry by its
        // oid.
        mSelectedAnimal = ordenyoAnimal.getAnimal();
        if (mSelectedAnimal != null) {
            mInputAnimal.setText(String.format("%s - %s", StringUtils.getStringNullSafe(mSelectedAnimal.getCodigo()), StringUtils.getStringNullSafe(mSelectedAnimal.getNombre())));
        }
        mInputMoorningKg.setText(String.valueOf(ordenyoAnimal.getKilosManyana()));
        mInputMoorningLitres.setText(String.valueOf(ordenyoAnimal.getLitrosManyana()));
        mInputAfternoonKg.setText(String.valueOf(ordenyoAnimal.getKilosTarde()));
        mInputAfternoonLitres.setText(String.valueOf(ordenyoAnimal.getLitrosTarde()));
        mTextAdd.setVisibility(View.GONE);
        mTextModify.setVisibility(View.VISIBLE);
    }

    public void changeWhenType() {
        AddMassiveMilkProductionActivity addMassiveMilkProductionActivity = (AddMassiveMilkProductionActivity) getActivity();
        // The containers are null until initComponents runs, so a call made before then does
        // nothing.
        if (mContainerAfternoon != null && mContainerMorning != null) {
            // MORNING shows only the morning inputs and AFTERNOON only the afternoon ones. Any
            // other value, MORNING_AND_AFTERNOON included, shows both. checkForm and the Add and
            // Modify handlers read the same when type to decide which inputs are required and
            // saved.
            if (addMassiveMilkProductionActivity.getWhenType() == WhenType.MORNING) {
                mContainerMorning.setVisibility(View.VISIBLE);
                mContainerAfternoon.setVisibility(View.GONE);
            } else if (addMassiveMilkProductionActivity.getWhenType() == WhenType.AFTERNOON) {
                mContainerMorning.setVisibility(View.GONE);
                mContainerAfternoon.setVisibility(View.VISIBLE);
            } else {
                mContainerMorning.setVisibility(View.VISIBLE);
                mContainerAfternoon.setVisibility(View.VISIBLE);
            }
        }
    }

    private void initDataTable() {
        // The whole table is regenerated from the list on each call. The first callback loads the
        // tapped entry into the form and the second deletes it.
        mTableData.setData(OrdenyoAnimalTableManager.generateTableAddMilk(ordenyoAnimals,
                (ordenyoAnimal, position) -> this.setOrdenyoAnimalData(ordenyoAnimal),
                (ordenyoAnimal, position) -> {
                    // If the deleted entry is the one being edited, the form is cleared so that
                    // Modify cannot target an entry that is no longer in the list.
                    if (mSelectedAnimal != null) {
                        if (mSelectedAnimal.getOid().equals(ordenyoAnimal.getAnimal().getOid())) {
                            clearData();
                        }
                    }
                    // List.remove(Object) drops the first entry equal to this one. The table is
                    // then rebuilt and the host rechecks its buttons.
                    ordenyoAnimals.remove(ordenyoAnimal);
                    initDataTable();
                    ((AddMassiveMilkProductionActivity) getActivity()).checkNextSaveButtonState();
                }
        ));
    }

    /**
     * Returns the live list, not a copy, so the caller sees later additions and deletions, and any
     * change the caller makes shows up here.
     */
    public List<OrdenyoAnimal> getOrdenyosAnimal(){
        return ordenyoAnimals;
    }
}
