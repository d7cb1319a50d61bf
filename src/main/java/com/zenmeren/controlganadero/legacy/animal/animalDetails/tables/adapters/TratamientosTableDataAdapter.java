/*
 * Configures the record-table screen for treatments of one animal: the translated title, the add
 * icon, the analytics screen name and the tap handlers. The action button opens
 * CreateVeterinaryDataTreatmentActivity with only the animal's oid. A tapped row opens it with the
 * animal's oid plus the selected TratamientoAnimal's oid.
 */
package com.zenmeren.controlganadero.legacy.animal.animalDetails.tables.adapters;

import android.content.Context;

import androidx.annotation.DrawableRes;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.controlganadero.R;
import com.zenmeren.controlganadero.analytics.AppAnalyticsConstants;
import com.zenmeren.controlganadero.legacy.animal.animalDetails.veterinaryData.CreateVeterinaryDataTreatmentActivity;
import com.zenmeren.controlganadero.legacy.model.Animal;
import com.zenmeren.controlganadero.legacy.model.TratamientoAnimal;
import com.zenmeren.controlganadero.legacy.model.TratamientoAnimalTable;
import com.zenmeren.controlganadero.legacy.model.table.OnSelectedTableItemListener;
import com.zenmeren.controlganadero.legacy.model.table.Table;

public class TratamientosTableDataAdapter extends TableDataAdapter {

    public TratamientosTableDataAdapter(Context context, Animal animal) {
        super(context, animal);
    }

    @Override
    public String getTitle() {
        return I18nUtils.getTranslatedResource(R.string.TR_TRATAMIENTOS);
    }

    @Override
    public void actionButton() {
        // Reads the oid straight from the base animal, so this path needs a non-null animal.
        CreateVeterinaryDataTreatmentActivity.start(getContext(), getAnimal().getOid());
    }

    @Override
    public Table getTableData() {
        // Rows come from findLastTratamientos for the animal, called with null as its second
        // argument. The listener calls getAnimal at tap time, so it uses whichever animal the base
        // holds then.
        return TratamientoAnimalTable.generateTableAnimalShowTratamientos(TratamientoAnimalTable.getCurrent().findLastTratamientos(getAnimal(), null), 0, new OnSelectedTableItemListener<TratamientoAnimal>() {
            @Override
            public void selectedItem(TratamientoAnimal tratamientoAnimal, int id) {
                CreateVeterinaryDataTreatmentActivity.start(getContext(), getAnimal().getOid(), tratamientoAnimal.getOid());
            }
        });
    }

    @DrawableRes
    @Override
    public int getActionButtonImageResource() {
        return R.drawable.ic_add_tratamiento;
    }

    @Override
    public String getTrackScreen() {
        return AppAnalyticsConstants.GA_SCREEN_VET_DATA_TRATAMIENTOS_ANIMAL;
    }
}
