/*
 * Shows an animal's latest vaccination records as a titled table on the animal-details screen by
 * completing the AnimalTableView hooks. buildTable loads rows from VacunaAnimalTable through
 * getItems and passes them, with the same limit, to the table generator. A tapped row opens the
 * vaccine editor for that animal and record. onClickNextAction opens the full vaccines table.
 */
package com.zenmeren.controlganadero.legacy.animal.animalDetails.views;

import android.content.Context;
import android.util.AttributeSet;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.controlganadero.R;
import com.zenmeren.controlganadero.legacy.animal.animalDetails.tables.AnimalTableDataActivity;
import com.zenmeren.controlganadero.legacy.animal.animalDetails.veterinaryData.CreateVeterinaryDataVaccineActivity;
import com.zenmeren.controlganadero.legacy.model.Animal;
import com.zenmeren.controlganadero.legacy.model.VacunaAnimal;
import com.zenmeren.controlganadero.legacy.model.VacunaAnimalTable;
import com.zenmeren.controlganadero.legacy.model.table.OnSelectedTableItemListener;
import com.zenmeren.controlganadero.legacy.model.table.Table;

import java.util.ArrayList;

public class VaccineAnimalTableView extends AnimalTableView<VacunaAnimal> {
    public VaccineAnimalTableView(Context context) {
        // Passes null attributes so the title is set only once, in the two-argument constructor.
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
    protected Table buildTable(final Animal animal, Integer limit) {
        // A null limit becomes -3, so getItems and the generator work from the same value.
        limit = limit != null ? limit : -3;
        return VacunaAnimalTable.generateTableAnimalShowVacunas(getItems(animal, limit), limit, new OnSelectedTableItemListener<VacunaAnimal>() {
            @Override
            public void selectedItem(VacunaAnimal item, int position) {
                // Needs the captured final animal so the editor gets both the animal's oid and the
                // vaccine record's oid.
                CreateVeterinaryDataVaccineActivity.start(getContext(), animal.getOid(), item.getOid());
            }
        });

    }

    @Override
    public ArrayList<VacunaAnimal> getItems(Animal animal, Integer limit) {
        return VacunaAnimalTable.getCurrent().findLastVacunas(animal, limit);
    }
}
