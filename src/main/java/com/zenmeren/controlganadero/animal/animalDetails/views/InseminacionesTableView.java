/*
 * Table panel listing an animal's inseminations. getItems fetches them through
 * InseminacionAnimalTable, trimming to the first three unless the limit exceeds
 * ITEMS_LIMIT_PER_TABLE. buildTable passes those items and the limit to the table generator, with
 * rows opening InseminationFormActivity. The panel tap opens AnimalTableDataActivity in
 * INSEMINACIONES mode.
 */
package com.zenmeren.controlganadero.animal.animalDetails.views;

import android.content.Context;
import android.util.AttributeSet;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.controlganadero.R;
import com.zenmeren.controlganadero.animal.animalDetails.reproduction.forms.InseminationFormActivity;
import com.zenmeren.controlganadero.animal.animalDetails.tables.AnimalTableDataActivity;
import com.zenmeren.controlganadero.model.Animal;
import com.zenmeren.controlganadero.model.InseminacionAnimal;
import com.zenmeren.controlganadero.model.InseminacionAnimalTable;
import com.zenmeren.controlganadero.model.table.Table;
import com.zenmeren.controlganadero.utils.ArrayUtils;
import com.zenmeren.controlganadero.utils.StaticResources;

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
        // Opens the full insemination list for the animal currently set on the panel.
        AnimalTableDataActivity.start(getContext(), getAnimal(), AnimalTableDataActivity.Type.INSEMINACIONES);

    }

    @Override
    protected Table buildTable(Animal animal, Integer limite) {
        // Unlike the check table, the actual limit is forwarded, including null when none was set.
        return InseminacionAnimalTable.generateInseminacionesTable(getItems(animal, limite), limite,
                (item, position) -> InseminationFormActivity.start(getContext(), item));
    }

    @Override
    public ArrayList<InseminacionAnimal> getItems(Animal animal, Integer limite) {
        // Null or small limits yield at most the first three inseminations; a limit above
        // ITEMS_LIMIT_PER_TABLE returns every one found for the animal's oid.
        if (limite == null || limite.intValue() <= StaticResources.ITEMS_LIMIT_PER_TABLE) {
            return ArrayUtils.getOnlyTheFirstThreeValues(InseminacionAnimalTable.getCurrent().findAllForAnimal(animal.getOid()));
        } else {
            return InseminacionAnimalTable.getCurrent().findAllForAnimal(animal.getOid());
        }
    }
}
