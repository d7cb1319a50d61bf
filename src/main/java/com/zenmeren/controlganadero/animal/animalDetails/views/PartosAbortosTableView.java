/*
 * Shows an animal's births and abortions as a short table on the details screen, with both kinds
 * of record in one list ordered by date. buildTable gets the rows from getItems and passes them,
 * with a row-tap handler, to AnimalTableManager. The handler opens a form or an animal's details,
 * chosen by the row's runtime type. onClickNextAction opens the full list under the PARTOS type.
 */
package com.zenmeren.controlganadero.animal.animalDetails.views;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.controlganadero.R;
import com.zenmeren.controlganadero.animal.animalDetails.AnimalDetailsActivity;
import com.zenmeren.controlganadero.animal.animalDetails.reproduction.forms.AbortoFormActivity;
import com.zenmeren.controlganadero.animal.animalDetails.tables.AnimalTableDataActivity;
import com.zenmeren.controlganadero.model.AbortoAnimal;
import com.zenmeren.controlganadero.model.Animal;
import com.zenmeren.controlganadero.model.PartoAnimal;
import com.zenmeren.controlganadero.model.table.Table;
import com.zenmeren.controlganadero.tables.AnimalTableManager;
import com.zenmeren.controlganadero.utils.ArrayUtils;
import com.zenmeren.controlganadero.utils.StaticResources;

import java.util.ArrayList;

public class PartosAbortosTableView extends AnimalTableView<Object> {

    public PartosAbortosTableView(Context context) {
        super(context);
        setTitle(I18nUtils.getTranslatedResource(R.string.TR_PARTOS_ABORTOS));
    }

    public PartosAbortosTableView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTitle(I18nUtils.getTranslatedResource(R.string.TR_PARTOS_ABORTOS));
    }


    @Override
    public void onClickNextAction() {
        // The full list opens for the animal held by the base view, under the PARTOS type, even
        // though this table mixes births and abortions.
        AnimalTableDataActivity.start(getContext(), getAnimal(), AnimalTableDataActivity.Type.PARTOS);
    }

    @Override
    protected Table buildTable(Animal animal, Integer limit) {
        ArrayList<Object> items = getItems(animal, limit);
        // Logs the code of the animal whose table is being built, under the TRACE tag.
        Log.d("TRACE","buildTable PartosAbortosTableView "+animal.getCodigo());
        return AnimalTableManager.generatePartosAbortosTable(
                items,
                limit,
                (item, selected) -> {
                   // Rows are plain Objects, so the handler checks types in order and the first
                   // match wins. An abortion opens its form, an Animal opens its own details, and
                   // a birth opens the details of its first calf. Any other type, or a birth with
                   // an empty calf list, does nothing.
                   if (item instanceof AbortoAnimal) {
                       AbortoFormActivity.start(getContext(), (AbortoAnimal) item);
                   } else if(item instanceof Animal) {
                        AnimalDetailsActivity.start(getContext(),((Animal) item).getOid());
                   }else if (item instanceof  PartoAnimal) {
                       ArrayList<Animal> animalesParto = ((PartoAnimal)item).getAnimalesParto();
                        if(!animalesParto.isEmpty()) {
                            AnimalDetailsActivity.start(getContext(),animalesParto.get(0).getOid());
                        }
                    }
                }
        );
    }



    @Override
    public ArrayList<Object> getItems(Animal animal, Integer limit) {

        // A limit above ITEMS_LIMIT_PER_TABLE returns the whole ordered list of the given animal.
        // A null limit, or one at or below that constant, returns only the first three entries.
        // Those entries are read from the view's own animal through getAnimal(), not from the
        // parameter.
        if (limit != null && limit > StaticResources.ITEMS_LIMIT_PER_TABLE) {
            return animal.getPartosAbortosOrderedByDate();
        }
        return ArrayUtils.getOnlyTheFirstThreeValues(getAnimal().getPartosAbortosOrderedByDate());
    }
}
