/*
 * Lists an animal's latest vaccinations on the details screen and opens a vaccination for editing
 * when its row is tapped. A null limit becomes -3, and that one value goes to both getItems and
 * VacunaAnimalTable's table generator. The header action opens the full VACUNAS list for the
 * view's animal.
 */
package com.zenmeren.controlganadero.animal.animalDetails.views;

import android.content.Context;
import android.util.AttributeSet;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.controlganadero.R;
import com.zenmeren.controlganadero.animal.animalDetails.tables.AnimalTableDataActivity;
import com.zenmeren.controlganadero.animal.animalDetails.veterinaryData.CreateVeterinaryDataVaccineActivity;
import com.zenmeren.controlganadero.model.Animal;
import com.zenmeren.controlganadero.model.VacunaAnimal;
import com.zenmeren.controlganadero.model.VacunaAnimalTable;
import com.zenmeren.controlganadero.model.table.OnSelectedTableItemListener;
import com.zenmeren.controlganadero.model.table.Table;

import java.util.ArrayList;

public class VaccineAnimalTableView extends AnimalTableView<VacunaAnimal> {
    public VaccineAnimalTableView(Context context) {
        // Chains to the two-argument constructor, so the translated title is set once for either
        // constructor.
        this(context, null);
    }

    public VaccineAnimalTableView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTitle(I18nUtils.getTranslatedResource(R.string.TR_VACUNAS));
    }

    @Override
    public void onClickNextAction() {
        AnimalTableDataActivity.start(getContext(), super.getAnimal(), AnimalTableDataActivity.Type.VACUNAS);
    }

    @Override
    protected Table buildTable(Animal animal, Integer limit) {
        // Only a null limit is replaced; any given value, zero or negative included, reaches the
        // query and the generator as it is.
        int finalLimit = limit != null ? limit : -3;
        final ArrayList<VacunaAnimal> items = getItems(animal, finalLimit);
        return VacunaAnimalTable.generateTableAnimalShowVacunas(
                items,
                finalLimit,
                new OnSelectedTableItemListener<VacunaAnimal>() {
                    @Override
                    public void selectedItem(VacunaAnimal item, int selected) {
                        // Opens the vaccine editor with the oid of the animal passed to buildTable
                        // and the oid of the tapped vaccination.
                        CreateVeterinaryDataVaccineActivity.start(
                                getContext(),
                                animal.getOid(),
                                item.getOid()
                        );
                    }
                }
        );
    }

    @Override
    public ArrayList<VacunaAnimal> getItems(Animal animal, Integer limit) {
        // Passes the limit unchanged to findLastVacunas on the current VacunaAnimalTable.
        return VacunaAnimalTable.getCurrent().findLastVacunas(animal, limit);
    }
}
