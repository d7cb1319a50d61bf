/*
 * A table of an animal's offspring from transferred embryos. Rows come from getItems and are built
 * by AnimalTableManager with a click callback. Tapping a row opens the detail screen of the animal
 * behind it, and tapping the container opens the births list.
 */
package com.zenmeren.controlganadero.legacy.animal.animalDetails.views;

import android.content.Context;
import android.util.AttributeSet;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.controlganadero.R;
import com.zenmeren.controlganadero.legacy.animal.animalDetails.AnimalDetailsActivity;
import com.zenmeren.controlganadero.legacy.animal.animalDetails.tables.AnimalTableDataActivity;
import com.zenmeren.controlganadero.legacy.model.Animal;
import com.zenmeren.controlganadero.legacy.model.PartoAnimal;
import com.zenmeren.controlganadero.legacy.model.table.Table;
import com.zenmeren.controlganadero.legacy.tables.AnimalTableManager;
import com.zenmeren.controlganadero.legacy.utils.ArrayUtils;
import com.zenmeren.controlganadero.legacy.utils.StaticResources;

import java.util.ArrayList;

public class HijosTransferidosTableView extends AnimalTableView<Object> {

    public HijosTransferidosTableView(Context context) {
        super(context);
        setTitle(I18nUtils.getTranslatedResource(R.string.TR_HIJOS_EMBRIONES_TRANSFERIDOS));
    }

    public HijosTransferidosTableView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTitle(I18nUtils.getTranslatedResource(R.string.TR_HIJOS_EMBRIONES_TRANSFERIDOS));
    }

    @Override
    public void onClickNextAction() {
        AnimalTableDataActivity.start(getContext(), getAnimal(), AnimalTableDataActivity.Type.PARTOS);
    }

    @Override
    protected Table buildTable(Animal animal, Integer limite) {
        // Rows may be Animal or PartoAnimal objects. An Animal row opens that animal's details, a
        // PartoAnimal row opens the first animal of that birth, and rows of any other type do
        // nothing.
        return AnimalTableManager.generateHijosTransferidosTable(getItems(animal, limite), limite,((item, pos) -> {
            if(item instanceof Animal) AnimalDetailsActivity.start(this.getContext(), ((Animal) item).getOid());
            else if(item instanceof PartoAnimal) {
                PartoAnimal clickedParto = (PartoAnimal) item;
                ArrayList<Animal> animalesParto = clickedParto.getAnimalesParto();
                // A birth with no animals is ignored instead of calling get(0) on an empty list.
                if (!animalesParto.isEmpty()) {
                    Animal firstAnimal = animalesParto.get(0);
                    AnimalDetailsActivity.start(getContext(), firstAnimal.getOid());
                }
            }
        }));
    }

    @Override
    public ArrayList<Object> getItems(Animal animal, Integer limit) {
        // Above StaticResources.ITEMS_LIMIT_PER_TABLE the full list for the given animal is
        // returned. Otherwise the list is read from getAnimal(), not from the parameter, and
        // trimmed by getOnlyTheFirstThreeValues.
        if(limit != null && limit > StaticResources.ITEMS_LIMIT_PER_TABLE) return animal.getHijosTransferidosOrderedByDate();
        else return ArrayUtils.getOnlyTheFirstThreeValues(getAnimal().getHijosTransferidosOrderedByDate());
    }
}
