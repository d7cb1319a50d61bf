/*
 * Shows an animal's latest mastitis records as a titled table on the animal-details screen by
 * filling in the AnimalTableView hooks. buildTable gets its rows through getItems from the
 * MastitisAnimalTable store and hands them, with the same limit, to the table generator. Each row
 * opens that record's mastitis production screen. onClickNextAction opens the full-table activity
 * for the view's animal.
 */
package com.zenmeren.controlganadero.legacy.animal.animalDetails.views;

import android.content.Context;
import android.util.AttributeSet;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.controlganadero.R;
import com.zenmeren.controlganadero.legacy.adddata.mastitis.MastitisProductionActivity;
import com.zenmeren.controlganadero.legacy.animal.animalDetails.tables.AnimalTableDataActivity;
import com.zenmeren.controlganadero.legacy.model.Animal;
import com.zenmeren.controlganadero.legacy.model.MastitisAnimal;
import com.zenmeren.controlganadero.legacy.model.MastitisAnimalTable;
import com.zenmeren.controlganadero.legacy.model.table.OnSelectedTableItemListener;
import com.zenmeren.controlganadero.legacy.model.table.Table;

import java.util.ArrayList;

public class MastitisAnimalTableView extends AnimalTableView<MastitisAnimal> {
    public MastitisAnimalTableView(Context context) {
        // Passes null attributes to the two-argument constructor, so the title is set in one place
        // only.
        this(context, null);
    }

    public MastitisAnimalTableView(Context context, AttributeSet attrs) {
        super(context, attrs);

        setTitle(I18nUtils.getTranslatedResource(R.string.TR_MASTITIS));
    }

    @Override
    public void onClickNextAction() {
        AnimalTableDataActivity.start(getContext(), super.getAnimal(), AnimalTableDataActivity.Type.MASTITIS);
    }

    @Override
    protected Table buildTable(Animal animal, Integer limit) {
        // A null limit becomes -3 before use, so getItems and the table generator both receive the
        // same non-null value.
        limit = limit != null ? limit : -3;
        return MastitisAnimalTable.generateTableAnimalShowMastitis(getItems(animal, limit), limit, new OnSelectedTableItemListener<MastitisAnimal>() {
            @Override
            public void selectedItem(MastitisAnimal item, int position) {
                // Only the record's oid is passed; the animal is not needed to open the production
                // screen.
                MastitisProductionActivity.start(getContext(), item.getOid());
            }
        });

    }

    @Override
    public ArrayList<MastitisAnimal> getItems(Animal animal, Integer limit) {
        return MastitisAnimalTable.getCurrent().getLastMastitis(animal, limit);
    }
}
