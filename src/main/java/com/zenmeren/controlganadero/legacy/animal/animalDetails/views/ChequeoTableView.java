/*
 * A table of an animal's checkups for the animal detail screen. The base view calls buildTable,
 * which fetches rows through getItems and hands them to ChequeoAnimalTable with a row-click
 * callback. Tapping the container opens the full checkup list.
 */
package com.zenmeren.controlganadero.legacy.animal.animalDetails.views;

import android.content.Context;
import android.util.AttributeSet;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.controlganadero.R;
import com.zenmeren.controlganadero.legacy.animal.animalDetails.reproduction.forms.ChequeoFormActivity;
import com.zenmeren.controlganadero.legacy.animal.animalDetails.tables.AnimalTableDataActivity;
import com.zenmeren.controlganadero.legacy.model.Animal;
import com.zenmeren.controlganadero.legacy.model.ChequeoAnimal;
import com.zenmeren.controlganadero.legacy.model.ChequeoAnimalTable;
import com.zenmeren.controlganadero.legacy.model.table.Table;
import com.zenmeren.controlganadero.legacy.utils.ArrayUtils;
import com.zenmeren.controlganadero.legacy.utils.StaticResources;

import java.util.ArrayList;

public class ChequeoTableView extends AnimalTableView<ChequeoAnimal> {

    public ChequeoTableView(Context context) {
        super(context);
        setTitle(I18nUtils.getTranslatedResource(R.string.TR_CHEQUEOS));
    }

    public ChequeoTableView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTitle(I18nUtils.getTranslatedResource(R.string.TR_CHEQUEOS));
    }

    @Override
    public void onClickNextAction() {
        AnimalTableDataActivity.start(getContext(), getAnimal(), AnimalTableDataActivity.Type.CHEQUEOS);
    }

    @Override
    protected Table buildTable(Animal animal, Integer limite) {
        // The second argument is always 3 here, whatever limite is. The click callback opens the
        // checkup form with the item the table passes back for the tapped row.
        return ChequeoAnimalTable.generateChequeosTable(getItems(animal, limite), 3, ((animal1, pos) -> ChequeoFormActivity.start(this.getContext(), animal1)));
    }

    @Override
    public ArrayList<ChequeoAnimal> getItems(Animal animal, Integer limit) {
        // Only a limit above StaticResources.ITEMS_LIMIT_PER_TABLE returns every checkup. A null
        // or smaller limit passes the list through ArrayUtils.getOnlyTheFirstThreeValues.
        if(limit != null && limit > StaticResources.ITEMS_LIMIT_PER_TABLE) return ChequeoAnimalTable.getCurrent().findAllForAnimal(animal.getOid());
        else return ArrayUtils.getOnlyTheFirstThreeValues(ChequeoAnimalTable.getCurrent().findAllForAnimal(animal.getOid()));
    }
}
