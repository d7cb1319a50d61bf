/*
 * Configures the record-table screen for calvings and abortions of one animal. The action button
 * shows DialogSelectPartoOrAborto rather than opening a form directly. The table from
 * AnimalTableManager can hold several row types, so the tap handler dispatches on each row's
 * runtime class. This class does not override getTrackScreen, so the base default of null applies
 * and the activity records no analytics for this screen.
 */
package com.zenmeren.controlganadero.legacy.animal.animalDetails.tables.adapters;

import android.content.Context;

import androidx.annotation.DrawableRes;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.controlganadero.R;
import com.zenmeren.controlganadero.legacy.animal.animalDetails.AnimalDetailsActivity;
import com.zenmeren.controlganadero.legacy.animal.animalDetails.reproduction.dialogs.DialogSelectPartoOrAborto;
import com.zenmeren.controlganadero.legacy.animal.animalDetails.reproduction.forms.AbortoFormActivity;
import com.zenmeren.controlganadero.legacy.model.AbortoAnimal;
import com.zenmeren.controlganadero.legacy.model.Animal;
import com.zenmeren.controlganadero.legacy.model.PartoAnimal;
import com.zenmeren.controlganadero.legacy.model.table.OnSelectedTableItemListener;
import com.zenmeren.controlganadero.legacy.model.table.Table;
import com.zenmeren.controlganadero.legacy.tables.AnimalTableManager;

public class PartosTableDataAdapter extends TableDataAdapter {

    public PartosTableDataAdapter(Context context, Animal animal) {
        super(context, animal);
    }

    @Override
    public String getTitle() {
        return I18nUtils.getTranslatedResource(R.string.TR_PARTOS);
    }

    @Override
    public void actionButton() {
        new DialogSelectPartoOrAborto(getContext(), getAnimal()).show();
    }

    @Override
    public Table getTableData() {
        return AnimalTableManager.generatePartosAbortosTable(getAnimal(), 0, new OnSelectedTableItemListener<Object>() {
            // An Animal row opens that animal's details. A PartoAnimal row opens details for the
            // id its getAnimalId returns. An AbortoAnimal row opens the abortion form with that
            // record. Any other object is ignored.
            @Override
            public void selectedItem(Object object, int id) {
                if (object instanceof Animal) {
                    AnimalDetailsActivity.start(getContext(), ((Animal) object).getOid());
                } else if (object instanceof PartoAnimal) {
                    AnimalDetailsActivity.start(getContext(), ((PartoAnimal) object).getAnimalId());
                } else if (object instanceof AbortoAnimal) {
                    AbortoFormActivity.start(getContext(), (AbortoAnimal) object);
                }
            }
        });
    }

    @DrawableRes
    @Override
    public int getActionButtonImageResource() {
        return R.drawable.ic_add_parto;
    }
}
