/*
 * Shows an animal's latest treatment records as a titled table on the animal-details screen by
 * completing the AnimalTableView hooks. buildTable fetches rows from TratamientoAnimalTable
 * through getItems and passes them, with the same limit, to the table generator. Tapping a row
 * opens the treatment editor for that animal and record. onClickNextAction opens the full
 * treatments table.
 */
package com.zenmeren.controlganadero.legacy.animal.animalDetails.views;

import android.content.Context;
import android.util.AttributeSet;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.controlganadero.R;
import com.zenmeren.controlganadero.legacy.animal.animalDetails.tables.AnimalTableDataActivity;
import com.zenmeren.controlganadero.legacy.animal.animalDetails.veterinaryData.CreateVeterinaryDataTreatmentActivity;
import com.zenmeren.controlganadero.legacy.model.Animal;
import com.zenmeren.controlganadero.legacy.model.TratamientoAnimal;
import com.zenmeren.controlganadero.legacy.model.TratamientoAnimalTable;
import com.zenmeren.controlganadero.legacy.model.table.OnSelectedTableItemListener;
import com.zenmeren.controlganadero.legacy.model.table.Table;

import java.util.ArrayList;

public class TreatmentAnimalTableView extends AnimalTableView<TratamientoAnimal> {
    public TreatmentAnimalTableView(Context context) {
        // Passes null attributes so the title is set only in the two-argument constructor.
        this(context, null);
    }

    public TreatmentAnimalTableView(Context context, AttributeSet attrs) {
        super(context, attrs);

        setTitle(I18nUtils.getTranslatedResource(R.string.TR_TRATAMIENTOS));
    }

    @Override
    public void onClickNextAction() {
        AnimalTableDataActivity.start(getContext(), super.getAnimal(), AnimalTableDataActivity.Type.TRATAMIENTOS);
    }

    @Override
    protected Table buildTable(final Animal animal, Integer limit) {
        // A null limit is replaced by -3, so the same non-null value reaches both getItems and the
        // generator.
        limit = limit != null ? limit : -3;
        return TratamientoAnimalTable.generateTableAnimalShowTratamientos(
                getItems(animal, limit), limit, new OnSelectedTableItemListener<TratamientoAnimal>() {
                    @Override
                    public void selectedItem(TratamientoAnimal item, int position) {
                        // The listener captures the final animal parameter, so the editor gets
                        // both the animal's oid and the selected treatment's oid.
                        CreateVeterinaryDataTreatmentActivity.start(getContext(), animal.getOid(), item.getOid());
                    }
                });

    }

    @Override
    public ArrayList<TratamientoAnimal> getItems(Animal animal, Integer limit) {
        return TratamientoAnimalTable.getCurrent().findLastTratamientos(animal, limit);
    }
}
