/*
 * Shows an animal's births and abortions merged into one date-ordered table of untyped rows, so
 * the click handler must pick what to open by runtime type. getItems chooses between the full list
 * and a three-row preview. buildTable passes those rows, with the limit unchanged, to
 * AnimalTableManager.
 */
package com.zenmeren.controlganadero.legacy.animal.animalDetails.views;

import android.content.Context;
import android.util.AttributeSet;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.controlganadero.R;
import com.zenmeren.controlganadero.legacy.animal.animalDetails.AnimalDetailsActivity;
import com.zenmeren.controlganadero.legacy.animal.animalDetails.reproduction.forms.AbortoFormActivity;
import com.zenmeren.controlganadero.legacy.animal.animalDetails.tables.AnimalTableDataActivity;
import com.zenmeren.controlganadero.legacy.model.AbortoAnimal;
import com.zenmeren.controlganadero.legacy.model.Animal;
import com.zenmeren.controlganadero.legacy.model.PartoAnimal;
import com.zenmeren.controlganadero.legacy.model.table.Table;
import com.zenmeren.controlganadero.legacy.tables.AnimalTableManager;
import com.zenmeren.controlganadero.legacy.utils.ArrayUtils;
import com.zenmeren.controlganadero.legacy.utils.StaticResources;

import java.util.ArrayList;

public class PartosAbortosTableView extends AnimalTableView<Object>{

    public PartosAbortosTableView(Context context) {
        super(context);
        // Both constructors set the title themselves because neither one delegates to the other.
        setTitle(I18nUtils.getTranslatedResource(R.string.TR_PARTOS_ABORTOS));
    }

    public PartosAbortosTableView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTitle(I18nUtils.getTranslatedResource(R.string.TR_PARTOS_ABORTOS));
    }

    @Override
    public void onClickNextAction() {
        AnimalTableDataActivity.start(getContext(), getAnimal(), AnimalTableDataActivity.Type.PARTOS);
    }

    @Override
    protected Table buildTable(Animal animal, Integer limit) {
        // Type checks run in order: an AbortoAnimal opens its abortion form, an Animal opens its
        // details, and a PartoAnimal opens the details of the first animal from getAnimalesParto.
        // Rows of any other type are ignored.
        return AnimalTableManager.generatePartosAbortosTable(getItems(animal, limit), limit, (object, position) -> {
            if (object instanceof AbortoAnimal) {
                AbortoFormActivity.start(getContext(), (AbortoAnimal) object);
            } else if (object instanceof Animal) {
                AnimalDetailsActivity.start(getContext(), ((Animal) object).getOid());
            } else if (object instanceof PartoAnimal) {
                ArrayList<Animal> partos = ((PartoAnimal) object).getAnimalesParto();
                // A birth with no linked animals has nothing to open, so the click does nothing
                // instead of calling get(0) on an empty list.
                if (!partos.isEmpty()) {
                    AnimalDetailsActivity.start(getContext(), partos.get(0).getOid());
                }
            }
        });
    }

    @Override
    public ArrayList<Object> getItems(Animal animal, Integer limit) {
        // Only a non-null limit above StaticResources.ITEMS_LIMIT_PER_TABLE returns the whole
        // list. A null limit, or one at or below that constant, falls through to the preview.
        if (limit != null && limit > StaticResources.ITEMS_LIMIT_PER_TABLE) {
            return animal.getPartosAbortosOrderedByDate();
        }
        // The preview list comes from the view's own getAnimal(), not from the animal argument.
        return ArrayUtils.getOnlyTheFirstThreeValues(getAnimal().getPartosAbortosOrderedByDate());
    }
}
