/*
 * Lists an animal's latest treatments on the details screen and opens a treatment for editing when
 * its row is tapped. buildTable turns a null limit into -3 and passes that same value to getItems,
 * which queries TratamientoAnimalTable, and to the table generator, so the query and the table get
 * one limit. The header action opens the full TRATAMIENTOS list.
 */
package com.zenmeren.controlganadero.animal.animalDetails.views;

import android.content.Context;
import android.util.AttributeSet;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.controlganadero.R;
import com.zenmeren.controlganadero.animal.animalDetails.tables.AnimalTableDataActivity;
import com.zenmeren.controlganadero.animal.animalDetails.veterinaryData.CreateVeterinaryDataTreatmentActivity;
import com.zenmeren.controlganadero.model.Animal;
import com.zenmeren.controlganadero.model.TratamientoAnimal;
import com.zenmeren.controlganadero.model.TratamientoAnimalTable;
import com.zenmeren.controlganadero.model.table.OnSelectedTableItemListener;
import com.zenmeren.controlganadero.model.table.Table;

import java.util.ArrayList;

public class TreatmentAnimalTableView extends AnimalTableView<TratamientoAnimal> {
    public TreatmentAnimalTableView(Context context) {
        // Delegates to the two-argument constructor, so the title is set in one place whichever
        // constructor is used.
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
    protected Table buildTable(Animal animal, Integer limit) {
        // Only null is replaced, and it becomes -3. An explicit limit, including 0 or a negative
        // number, passes through unchanged to both getItems and the generator.
        int finalLimit = limit != null ? limit : -3;

        final ArrayList<TratamientoAnimal> items = getItems(animal, finalLimit);
        return TratamientoAnimalTable.generateTableAnimalShowTratamientos(
                items,
                finalLimit,
                new OnSelectedTableItemListener<TratamientoAnimal>() {
                    @Override
                    public void selectedItem(TratamientoAnimal item, int selected) {
                        // The listener captures the animal given to buildTable, so the editor
                        // opens with that animal's oid and the tapped treatment's oid.
                        CreateVeterinaryDataTreatmentActivity.start(
                                getContext(),
                                animal.getOid(),
                                item.getOid()
                        );
                    }
                }
        );
    }

    @Override
    public ArrayList<TratamientoAnimal> getItems(Animal animal, Integer limit) {
        // The limit goes straight to findLastTratamientos; how that query reads -3 or any other
        // value is decided there.
        return TratamientoAnimalTable.getCurrent().findLastTratamientos(animal, limit);
    }
}
