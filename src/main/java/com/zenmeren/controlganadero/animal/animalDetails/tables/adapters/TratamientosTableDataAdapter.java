/*
 * Configures the table screen for an animal's treatments, built from the records returned by
 * TratamientoAnimalTable.findLastTratamientos for the current animal. The action button opens
 * CreateVeterinaryDataTreatmentActivity with just the animal's oid to add a treatment. Tapping a
 * row opens it with both the animal's and the record's oid.
 */
package com.zenmeren.controlganadero.animal.animalDetails.tables.adapters;

import android.content.Context;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.controlganadero.R;
import com.zenmeren.controlganadero.analytics.AppAnalyticsConstants;
import com.zenmeren.controlganadero.animal.animalDetails.veterinaryData.CreateVeterinaryDataTreatmentActivity;
import com.zenmeren.controlganadero.model.Animal;
import com.zenmeren.controlganadero.model.TratamientoAnimal;
import com.zenmeren.controlganadero.model.TratamientoAnimalTable;
import com.zenmeren.controlganadero.model.table.OnSelectedTableItemListener;
import com.zenmeren.controlganadero.model.table.Table;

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
        // getAnimal() must be non-null here, since its oid is read directly; only that id reaches
        // the next screen.
        CreateVeterinaryDataTreatmentActivity.start(getContext(), super.getAnimal().getOid());
    }

    @Override
    public Table getTableData() {
        // The records are queried again on each call, so a refresh shows saved edits; the null and
        // the 0 are forwarded unchanged to methods that define them.
        return TratamientoAnimalTable.generateTableAnimalShowTratamientos(
                TratamientoAnimalTable.getCurrent().findLastTratamientos(super.getAnimal(), null),
                0,
                new OnSelectedTableItemListener<TratamientoAnimal>() {
                    @Override
                    public void selectedItem(TratamientoAnimal item, int position) {
                        // Adding the record's oid to the animal's oid makes the screen open on
                        // that existing treatment rather than start a new one.
                        CreateVeterinaryDataTreatmentActivity.start(getContext(), getAnimal().getOid(),  item.getOid());
                    }
                });
    }

    @Override
    public int getActionButtonImageResource() {
        return R.drawable.ic_add_tratamiento;
    }

    @Override
    public String getTrackScreen() {
        return AppAnalyticsConstants.GA_SCREEN_VET_DATA_TRATAMIENTOS_ANIMAL;
    }
}
