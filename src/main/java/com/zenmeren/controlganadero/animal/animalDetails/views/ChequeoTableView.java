/*
 * Table panel listing an animal's checks (ChequeoAnimal). getItems loads the checks through
 * ChequeoAnimalTable and, for small or absent limits, keeps only the first three. buildTable turns
 * those items into a table whose rows open ChequeoFormActivity. The panel's own tap opens
 * AnimalTableDataActivity in CHEQUEOS mode for the full view.
 */
package com.zenmeren.controlganadero.animal.animalDetails.views;

import android.content.Context;
import android.util.AttributeSet;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.controlganadero.R;
import com.zenmeren.controlganadero.animal.animalDetails.reproduction.forms.ChequeoFormActivity;
import com.zenmeren.controlganadero.animal.animalDetails.tables.AnimalTableDataActivity;
import com.zenmeren.controlganadero.model.Animal;
import com.zenmeren.controlganadero.model.ChequeoAnimal;
import com.zenmeren.controlganadero.model.ChequeoAnimalTable;
import com.zenmeren.controlganadero.model.table.Table;
import com.zenmeren.controlganadero.utils.ArrayUtils;
import com.zenmeren.controlganadero.utils.StaticResources;

import java.util.ArrayList;

/**
 * Tabla para mostrar los últimos chequeos de un animal
 */
public class ChequeoTableView extends AnimalTableView<ChequeoAnimal> {

    public ChequeoTableView(Context context) {
        super(context);
        setTitle(I18nUtils.getTranslatedResource(R.string.TR_CHEQUEOS));
    }

    public ChequeoTableView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTitle(I18nUtils.getTranslatedResource(R.string.TR_CHEQUEOS));
    }

    /**
     * Opens the full list of checks for the animal set on this panel.
     */
    @Override
    public void onClickNextAction() {
        AnimalTableDataActivity.start(getContext(), getAnimal(), AnimalTableDataActivity.Type.CHEQUEOS);
    }

    @Override
    protected Table buildTable(Animal animal, Integer limite) {
        // The generator always receives 3 here, not limite; tapping a row opens the check form for
        // that item.
        return ChequeoAnimalTable.generateChequeosTable(getItems(animal, limite), 3, (item, position) -> ChequeoFormActivity.start(getContext(), item));
    }

    @Override
    public ArrayList<ChequeoAnimal> getItems(Animal animal, Integer limite) {
        // A null limit, or one at or below ITEMS_LIMIT_PER_TABLE, yields at most the first three
        // checks. A larger limit returns the whole list rather than limite items.
        if (limite == null || limite.intValue() <= StaticResources.ITEMS_LIMIT_PER_TABLE) {
            return ArrayUtils.getOnlyTheFirstThreeValues(ChequeoAnimalTable.getCurrent().findAllForAnimal(animal.getOid()));
        } else {
            return ChequeoAnimalTable.getCurrent().findAllForAnimal(animal.getOid());
        }
    }
}
