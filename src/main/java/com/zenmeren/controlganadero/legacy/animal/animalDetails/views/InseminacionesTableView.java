/*
 * A table of an animal's inseminations. buildTable gets rows from getItems and gives them to
 * InseminacionAnimalTable together with the limit and a row-click callback that opens the
 * insemination form. Tapping the container opens the full insemination list.
 */
package com.zenmeren.controlganadero.legacy.animal.animalDetails.views;

import android.content.Context;
import android.util.AttributeSet;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.controlganadero.R;
import com.zenmeren.controlganadero.legacy.animal.animalDetails.reproduction.forms.InseminationFormActivity;
import com.zenmeren.controlganadero.legacy.animal.animalDetails.tables.AnimalTableDataActivity;
import com.zenmeren.controlganadero.legacy.model.Animal;
import com.zenmeren.controlganadero.legacy.model.InseminacionAnimal;
import com.zenmeren.controlganadero.legacy.model.InseminacionAnimalTable;
import com.zenmeren.controlganadero.legacy.model.table.Table;
import com.zenmeren.controlganadero.legacy.utils.ArrayUtils;
import com.zenmeren.controlganadero.legacy.utils.StaticResources;

import java.util.ArrayList;

public class InseminacionesTableView extends AnimalTableView<InseminacionAnimal> {

    public InseminacionesTableView(Context context) {
        super(context);
        setTitle(I18nUtils.getTranslatedResource(R.string.TR_INSEMINACION));
    }

    public InseminacionesTableView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTitle(I18nUtils.getTranslatedResource(R.string.TR_INSEMINACION));
    }

    @Override
    public void onClickNextAction() {
        AnimalTableDataActivity.start(getContext(), getAnimal(), AnimalTableDataActivity.Type.INSEMINACIONES);
    }

    @Override
    protected Table buildTable(Animal animal, Integer limite) {
        // Unlike the checkup table, the caller's limite is passed on unchanged, and it may be
        // null.
        return InseminacionAnimalTable.generateInseminacionesTable(getItems(animal, limite), limite,((animal1, pos) -> InseminationFormActivity.start(this.getContext(), animal1)));
    }

    @Override
    public ArrayList<InseminacionAnimal> getItems(Animal animal, Integer limit) {
        // Only a limit above StaticResources.ITEMS_LIMIT_PER_TABLE returns every insemination. A
        // null or smaller limit is trimmed by getOnlyTheFirstThreeValues.
        if(limit != null && limit > StaticResources.ITEMS_LIMIT_PER_TABLE) return InseminacionAnimalTable.getCurrent().findAllForAnimal(animal.getOid());
        else return ArrayUtils.getOnlyTheFirstThreeValues(InseminacionAnimalTable.getCurrent().findAllForAnimal(animal.getOid()));
    }
}
