/*
 * Runs the second step of bulk milk entry. The user picks an animal through the search screen,
 * types kilos and litres for the morning and/or afternoon, and adds the entry to an in-memory list
 * shown in a table. The milking time, the partial record with date, herd and paddock, and the
 * Next/Save state come from the host AddMassiveMilkProductionActivity. Tapping a row loads it back
 * for Modify, and deleting a row removes it. Add and Modify need permission and a passing
 * checkForm. The host collects the list through getOrdenyosAnimal.
 */
package com.zenmeren.controlganadero.legacy.adddata.milkmasive;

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
import com.zenmeren.controlganadero.legacy.adddata.milk.adapters.WhenType;
import com.zenmeren.controlganadero.legacy.animal.searchAnimal.SearchAnimalActivity;
import com.zenmeren.controlganadero.legacy.bases.CGLayoutResource;
import com.zenmeren.controlganadero.legacy.bases.CGanaderoBaseFragment;
import com.zenmeren.controlganadero.legacy.custom.CGTableView;
import com.zenmeren.controlganadero.legacy.custom.I18nMaterialEditText;
import com.zenmeren.controlganadero.legacy.model.Animal;
import com.zenmeren.controlganadero.legacy.model.AnimalTable;
import com.zenmeren.controlganadero.legacy.model.OrdenyoAnimal;
import com.zenmeren.controlganadero.legacy.model.OrdenyoAnimalTable;
import com.zenmeren.controlganadero.legacy.model.managers.LactanciaAnimalManager;
import com.zenmeren.controlganadero.legacy.tables.OrdenyoAnimalTableManager;
import com.zenmeren.controlganadero.legacy.utils.DialogUtils;
import com.zenmeren.controlganadero.legacy.utils.GenericUtils;
import com.zenmeren.controlganadero.legacy.utils.PermissionManager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

@CGLayoutResource(resourceId = R.layout.fragment_add_massive_milk_production_2)
public class AddMassiveMilkProduction2Fragment extends CGanaderoBaseFragment {

    /**
     * Marks results from the animal search; onActivityResult passes any other request code to
     * super.
     */
    private static final int REQUEST_CODE_SEARCH_ANIMAL = 6574;

    private I18nMaterialEditText mInputAnimal;

    private ViewGroup mContainerMorning;
    private I18nMaterialEditText mInputMoorningKg;
    private I18nMaterialEditText mInputMoorningLitres;

    private ViewGroup mContainerAfternoon;
    private I18nMaterialEditText mInputAfternoonKg;
    private I18nMaterialEditText mInputAfternoonLitres;

    private TextView mTextAdd;
    private TextView mTextModify;

    private CGTableView mTableData;

    /**
     * Holds the entries waiting to be saved, in the order they were added or last modified; the
     * table is rebuilt from this list.
     */
    private List<OrdenyoAnimal> ordenyoAnimals;
    /**
     * Null when nothing is picked, which checkForm rejects; clearData resets it after each add or
     * modify.
     */
    private Animal mSelectedAnimal;

    public static AddMassiveMilkProduction2Fragment newInstance() {
        Bundle args = new Bundle();
        AddMassiveMilkProduction2Fragment fragment = new AddMassiveMilkProduction2Fragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreateView(Bundle savedInstanceState) {
        super.onCreateView(savedInstanceState);
        initComponents();
        initAnimalSelection();
        initAddButton();
        initModifyButton();
        initDataTable();
    }

    private void initComponents() {
        ordenyoAnimals = new ArrayList<>();
        mInputAnimal = (I18nMaterialEditText) findViewById(R.id.et_add_massive_milk_production_animal);
        // Not focusable, so a tap runs the click listener that opens the animal search instead of
        // the keyboard.
        mInputAnimal.setFocusable(false);
        mContainerMorning = (ViewGroup) findViewById(R.id.container_add_milk_production_morning_data);
        mInputMoorningKg = (I18nMaterialEditText) findViewById(R.id.et_add_milk_production_morning_data_kg);
        mInputMoorningLitres = (I18nMaterialEditText) findViewById(R.id.et_add_milk_production_morning_data_litres);
        mContainerAfternoon = (ViewGroup) findViewById(R.id.container_add_milk_production_afternoon_data);
        mInputAfternoonKg = (I18nMaterialEditText) findViewById(R.id.et_add_milk_production_afternoon_data_kg);
        mInputAfternoonLitres = (I18nMaterialEditText) findViewById(R.id.et_add_milk_production_afternoon_data_litres);
        mTextAdd = (TextView) findViewById(R.id.tv_add_milk_production_add);
        // Add stays invisible, keeping its space, until an animal is picked; Modify stays gone
        // until an existing entry is loaded.
        mTextAdd.setVisibility(View.INVISIBLE);
        mTextModify = (TextView) findViewById(R.id.tv_add_milk_production_modify);
        mTextModify.setVisibility(View.GONE);
        mTableData = (CGTableView) findViewById(R.id.table_add_milk_production_data);
    }

    private void initAnimalSelection() {
        mInputAnimal.setOnClickListener(view -> {
            // The search is limited to animals able to produce milk and is given the step-one
            // date.
            SearchAnimalActivity.start(AddMassiveMilkProduction2Fragment.this, SearchAnimalActivity.AnimalSearchFlag.ABLE_TO_PRODUCE_MILK_ONLY, getRegistrationDate(), REQUEST_CODE_SEARCH_ANIMAL);
        });
    }

    /**
     * Falls back to now when the host is some other activity.
     */
    private Calendar getRegistrationDate() {
        if (getActivity() instanceof AddMassiveMilkProductionActivity) {
            return ((AddMassiveMilkProductionActivity)getActivity()).getRegistrationDate();
        }
        return Calendar.getInstance();
    }

    private void initAddButton() {
        mTextAdd.setOnClickListener(view -> {
            // Checked first, so a user without permission gets the dialog even when the form is
            // incomplete.
            if (!PermissionManager.getInstance().canAddOrModifyData()) {
                showActionNotAllowedDialog();
                return;
            }
            AddMassiveMilkProductionActivity activity = (AddMassiveMilkProductionActivity) getActivity();
            if (checkForm()) {
                if (getActivity() instanceof AddMassiveMilkProductionActivity
                        && activity.getPartialOrdenyoAnimal() != null) {
                    OrdenyoAnimal ordenyoAnimal = activity.getPartialOrdenyoAnimal();
                    ordenyoAnimal.setAnimal(mSelectedAnimal);
                    // Links the entry to the lactation that covers its date, or to one the manager
                    // creates.
                    ordenyoAnimal.setLactanciaAnimal(LactanciaAnimalManager.getInstance().getLactanciaToDateOrCreateNew(mSelectedAnimal, ordenyoAnimal.getFecha()));
                    // Only the pair for the chosen milking time is read; the other keeps its
                    // default. Kilos are parsed as whole numbers, litres as decimals; checkForm
                    // ensured they parse.
                    if (activity.getWhenType() == WhenType.MORNING || activity.getWhenType() == WhenType.MORNING_AND_AFTERNOON) {
                        ordenyoAnimal.setKilosManyana(Integer.parseInt(mInputMoorningKg.getText().toString()));
                        ordenyoAnimal.setLitrosManyana(Float.parseFloat(mInputMoorningLitres.getText().toString()));
                    }
                    if (activity.getWhenType() == WhenType.AFTERNOON || activity.getWhenType() == WhenType.MORNING_AND_AFTERNOON) {
                        ordenyoAnimal.setKilosTarde(Integer.parseInt(mInputAfternoonKg.getText().toString()));
                        ordenyoAnimal.setLitrosTarde(Float.parseFloat(mInputAfternoonLitres.getText().toString()));
                    }
                    // After storing, the form is reset, the table redrawn and the keyboard closed,
                    // and the host is told to re-evaluate its Next/Save button.
                    ordenyoAnimals.add(ordenyoAnimal);
                    clearData();
                    initDataTable();
                    GenericUtils.forceKeyboardClose(getActivity());
                    activity.checkNextSaveButtonState();
                } else {
                    DialogUtils.showDialog(getContext(), I18nUtils.getTranslatedResource(R.string.TR_ERROR_INESPERADO));
                }
            }
        });
    }

    private void initModifyButton() {
        mTextModify.setOnClickListener(view -> {
            if (!PermissionManager.getInstance().canAddOrModifyData()) {
                showActionNotAllowedDialog();
                return;
            }
            AddMassiveMilkProductionActivity activity = (AddMassiveMilkProductionActivity) getActivity();
            if (checkForm()) {
                OrdenyoAnimal ordenyoAnimalFound = null;
                // Finds the first listed entry for the selected animal, matched by oid.
                for (OrdenyoAnimal ordenyoAnimal : ordenyoAnimals) {
                    if (ordenyoAnimal.getAnimal().getOid().equals(mSelectedAnimal.getOid())) {
                        ordenyoAnimalFound = ordenyoAnimal;
                        // The entry is removed and appended again, so it moves to the end:
                        // modifying A in [A, B, C] gives [B, C, A].
                        ordenyoAnimals.remove(ordenyoAnimal);
                        if (activity.getWhenType() == WhenType.MORNING || activity.getWhenType() == WhenType.MORNING_AND_AFTERNOON) {
                            ordenyoAnimal.setKilosManyana(Integer.parseInt(mInputMoorningKg.getText().toString()));
                            ordenyoAnimal.setLitrosManyana(Float.parseFloat(mInputMoorningLitres.getText().toString()));
                        }
                        if (activity.getWhenType() == WhenType.AFTERNOON || activity.getWhenType() == WhenType.MORNING_AND_AFTERNOON) {
                            ordenyoAnimal.setKilosTarde(Integer.parseInt(mInputAfternoonKg.getText().toString()));
                            ordenyoAnimal.setLitrosTarde(Float.parseFloat(mInputAfternoonLitres.getText().toString()));
                        }
                        ordenyoAnimals.add(ordenyoAnimal);
                        clearData();
                        initDataTable();
                        activity.checkNextSaveButtonState();
                        GenericUtils.forceKeyboardClose(getActivity());
                        // Leaving right after the change is needed because the list was altered
                        // inside the for-each, and continuing would advance its iterator over the
                        // changed list.
                        break;
                    }
                }
                // No listed entry for the selected animal means there is nothing to modify, and
                // this is reported as an unexpected error.
                if (ordenyoAnimalFound == null) {
                    DialogUtils.showDialog(getContext(), I18nUtils.getTranslatedResource(R.string.TR_ERROR_INESPERADO));
                }
            }
        });
    }

    private void clearData() {
        mSelectedAnimal = null;
        mInputAnimal.setText("");
        mInputMoorningKg.setText("");
        // Focus returns to the morning kilos field so the next entry starts there.
        mInputMoorningKg.requestFocus();
        mInputMoorningLitres.setText("");
        mInputAfternoonKg.setText("");
        mInputAfternoonLitres.setText("");
        // Both actions stay hidden until a new animal is picked or a row is loaded.
        mTextAdd.setVisibility(View.INVISIBLE);
        mTextModify.setVisibility(View.GONE);
    }

    /**
     * Shows the first missing item in a dialog and returns false. Only the fields of the current
     * milking time are required; kilos must parse as an integer and litres as a float.
     */
    private boolean checkForm() {
        if (mSelectedAnimal == null) {
            DialogUtils.showDialog(getContext(), I18nUtils.getTranslatedResource(R.string.TR_ANIMAL_OBLIGATORIO));
            return false;
        } else {
            AddMassiveMilkProductionActivity activity = (AddMassiveMilkProductionActivity) getActivity();
            // For MORNING_AND_AFTERNOON with morning values 12 and 10.5, an afternoon kilos of 3.5
            // fails isParsable because Integer.parseInt rejects decimals, so the dialog shows. For
            // AFTERNOON alone, empty morning fields pass.
            if ((activity.getWhenType() == WhenType.MORNING || activity.getWhenType() == WhenType.MORNING_AND_AFTERNOON) &&
                    (StringUtils.isEmpty(mInputMoorningKg.getText().toString()) || StringUtils.isEmpty(mInputMoorningLitres.getText().toString())
                            || !isParsable(mInputMoorningKg.getText().toString(), mInputMoorningLitres.getText().toString()))) {
                DialogUtils.showDialog(getContext(), I18nUtils.getTranslatedResource(R.string.TR_DATOS_DEL_ORDENYO_OBLIGATORIOS));
                return false;
            } else if ((activity.getWhenType() == WhenType.AFTERNOON || activity.getWhenType() == WhenType.MORNING_AND_AFTERNOON) &&
                    (StringUtils.isEmpty(mInputAfternoonKg.getText().toString()) || StringUtils.isEmpty(mInputAfternoonLitres.getText().toString())
                            || !isParsable(mInputAfternoonKg.getText().toString(), mInputAfternoonLitres.getText().toString()))) {
                DialogUtils.showDialog(getContext(), I18nUtils.getTranslatedResource(R.string.TR_DATOS_DEL_ORDENYO_OBLIGATORIOS));
                return false;
            }
        }
        return true;
    }

    /**
     * Both strings must parse. Float.parseFloat takes only a dot as decimal separator, so litres
     * written 10,5 are rejected while 10.5 passes.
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
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode == REQUEST_CODE_SEARCH_ANIMAL && resultCode == Activity.RESULT_OK) {
            // Long.MIN_VALUE comes back when the extra is absent, which leads to the error toast
            // below.
            long oidAnimal = intent.getLongExtra(SearchAnimalActivity.ARGS_SELECTED_ANIMAL, Long.MIN_VALUE);
            if (oidAnimal != Long.MIN_VALUE) {
                // Kept so the selection can be rolled back if the new animal is refused.
                Animal previousAnimal = mSelectedAnimal;
                mSelectedAnimal = (Animal) AnimalTable.getCurrent().findOneByPk(oidAnimal);
                // Only the date of this partial record is used here, to look up stored records.
                OrdenyoAnimal partialOrdenyoAnimal = ((AddMassiveMilkProductionActivity) getActivity()).getPartialOrdenyoAnimal();
                // A stored record for this animal on the step-one date blocks the selection;
                // the previous selection is kept, so Add never targets the blocked animal.
                if (OrdenyoAnimalTable.getCurrent().hasOrdenyAnimal(mSelectedAnimal, partialOrdenyoAnimal.getFecha())) {
                    mSelectedAnimal = previousAnimal;
                    DialogUtils.showDialog(getContext(), I18nUtils.getTranslatedResource(R.string.TR_YA_EXISTE_UN_REGISTRO_DE_ESTE_ANIMAL_EN_ESTA_FECHA_NO_EDITAR));
                } else {
                    // Leaving an entry loaded for editing clears its values and hides Modify.
                    if (mTextModify.getVisibility() == View.VISIBLE) {
                        Animal selectedAnimal = mSelectedAnimal;
                        clearData();
                        // clearData nulls the selection, so the new animal is put back right after
                        // it.
                        mSelectedAnimal = selectedAnimal;
                    }
                    if (mSelectedAnimal != null) {
                        mInputAnimal.setText(String.format("%s - %s", StringUtils.getStringNullSafe(mSelectedAnimal.getPrimaryCode()),
                                StringUtils.getStringNullSafe(mSelectedAnimal.getNombre())));
                    }
                    // Add becomes visible for a new entry; the loop below hides it again if the
                    // animal is already listed.
                    mTextAdd.setVisibility(View.VISIBLE);
                    // A re-picked animal that is already in the list has its values loaded, and
                    // the form switches to Modify.
                    for (OrdenyoAnimal ordenyoAnimal : ordenyoAnimals) {
                        if (ordenyoAnimal.getAnimal().getOid().equals(mSelectedAnimal.getOid())) {
                            setOrdenyoAnimalData(ordenyoAnimal);
                        }
                    }
                    initDataTable();
                }
            } else {
                Toast.makeText(getContext(), I18nUtils.getTranslatedResource(R.string.TR_ERROR_INESPERADO), Toast.LENGTH_SHORT).show();
            }
        } else {
            super.onActivityResult(requestCode, resultCode, intent);
        }
    }

    /**
     * Fills the form from an entry for editing; this runs on a row tap and when a listed animal is
     * picked again. All four amounts are written whatever the milking time, e.g. kilos 12 shows as
     * 12 and litres 10.5 as 10.5. Add is hidden and Modify shown.
     */
    public void setOrdenyoAnimalData(OrdenyoAnimal ordenyoAnimal) {
        mSelectedAnimal = ordenyoAnimal.getAnimal();
        if (mSelectedAnimal != null) {
            mInputAnimal.setText(String.format("%s - %s", StringUtils.getStringNullSafe(mSelectedAnimal.getPrimaryCode()),
                    StringUtils.getStringNullSafe(mSelectedAnimal.getNombre())));
        }
        mInputMoorningKg.setText(String.valueOf(ordenyoAnimal.getKilosManyana()));
        mInputMoorningLitres.setText(String.valueOf(ordenyoAnimal.getLitrosManyana()));
        mInputAfternoonKg.setText(String.valueOf(ordenyoAnimal.getKilosTarde()));
        mInputAfternoonLitres.setText(String.valueOf(ordenyoAnimal.getLitrosTarde()));
        mTextAdd.setVisibility(View.GONE);
        mTextModify.setVisibility(View.VISIBLE);
    }

    public void changeWhenType() {
        AddMassiveMilkProductionActivity activity = (AddMassiveMilkProductionActivity) getActivity();
        // The containers are null until initComponents has run, so a call before then changes
        // nothing.
        if (mContainerAfternoon != null && mContainerMorning != null) {
            if (activity.getWhenType() == WhenType.MORNING) {
                mContainerMorning.setVisibility(View.VISIBLE);
                mContainerAfternoon.setVisibility(View.GONE);
            } else if (activity.getWhenType() == WhenType.AFTERNOON) {
                mContainerMorning.setVisibility(View.GONE);
                mContainerAfternoon.setVisibility(View.VISIBLE);
            } else {
                // Any other milking time, including MORNING_AND_AFTERNOON, shows both sections.
                mContainerMorning.setVisibility(View.VISIBLE);
                mContainerAfternoon.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Rebuilds the whole table from ordenyoAnimals each time. The first callback loads the tapped
     * row into the form, and the second deletes the row.
     */
    private void initDataTable() {
        mTableData.setData(OrdenyoAnimalTableManager.generateTableAddMilk(ordenyoAnimals,
                (item, row) -> {
                    setOrdenyoAnimalData(item);
                }, (item, row) -> {
                    // If the deleted entry is the one loaded in the form, the form is cleared so
                    // Modify cannot target a removed entry.
                    if (mSelectedAnimal != null && mSelectedAnimal.getOid().equals(item.getAnimal().getOid())) {
                        clearData();
                    }
                    ordenyoAnimals.remove(item);
                    // The table is redrawn and the host re-checks its buttons, because the list
                    // size has changed.
                    initDataTable();
                    ((AddMassiveMilkProductionActivity) getActivity()).checkNextSaveButtonState();
                }));
    }

    /**
     * Returns the fragment's live list, so changes made by the caller show up here and in later
     * table rebuilds.
     */
    public List<OrdenyoAnimal> getOrdenyosAnimal() {
        return ordenyoAnimals;
    }
}
