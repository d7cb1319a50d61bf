/*
 * Table panel listing an animal's mastitis records. getItems delegates to
 * MastitisAnimalTable.getLastMastitis with the limit it receives. buildTable replaces a missing
 * limit with -3 before loading items and generating the table, and rows open
 * MastitisProductionActivity by record oid. The panel tap opens AnimalTableDataActivity in
 * MASTITIS mode.
 */
package com.zenmeren.controlganadero.animal.animalDetails.views;

import android.content.Context;
import android.util.AttributeSet;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.controlganadero.R;
import com.zenmeren.controlganadero.adddata.mastitis.MastitisProductionActivity;
import com.zenmeren.controlganadero.animal.animalDetails.tables.AnimalTableDataActivity;
import com.zenmeren.controlganadero.model.Animal;
import com.zenmeren.controlganadero.model.MastitisAnimal;
import com.zenmeren.controlganadero.model.MastitisAnimalTable;
import com.zenmeren.controlganadero.model.table.OnSelectedTableItemListener;
import com.zenmeren.controlganadero.model.table.Table;

import java.util.ArrayList;

public class MastitisAnimalTableView extends AnimalTableView<MastitisAnimal> {

    public MastitisAnimalTableView(Context context) {
        // Chains to the two-argument constructor, so the title is set in one place.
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
    protected Table buildTable(Animal animal, Integer limite) {
        // When no limit was set, -3 goes both to the item lookup and to the table generator in its
        // place.
        int asincLimit = -3;
        if (limite != null) {
            asincLimit = limite;
        }

        return MastitisAnimalTable.generateTableAnimalShowMastitis(getItems(animal, asincLimit), asincLimit, new OnSelectedTableItemListener<MastitisAnimal>() {
            @Override
            public void selectedItem(MastitisAnimal item, int position) {
                // Opens the mastitis production screen by the record's oid, not by the record
                // object.
                MastitisProductionActivity.start(getContext(), item.getOid());
            }
        });
    }

    @Override
    public ArrayList<MastitisAnimal> getItems(Animal animal, Integer limite) {
        // No first-three trimming here; how many records come back is decided by getLastMastitis
        // from the limit.
        return MastitisAnimalTable.getCurrent().getLastMastitis(animal, limite);
    }
}
