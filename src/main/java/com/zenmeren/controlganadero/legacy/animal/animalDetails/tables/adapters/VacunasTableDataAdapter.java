/*
 * Configures the record-table screen for vaccinations of one animal: the translated title, the add
 * icon, the analytics screen name and the tap handlers. The action button opens
 * CreateVeterinaryDataVaccineActivity with the animal's oid alone. A tapped row passes the
 * animal's oid plus the chosen VacunaAnimal's oid.
 */
package com.zenmeren.controlganadero.legacy.animal.animalDetails.tables.adapters;

import android.content.Context;

import androidx.annotation.DrawableRes;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.controlganadero.R;
import com.zenmeren.controlganadero.analytics.AppAnalyticsConstants;
import com.zenmeren.controlganadero.legacy.animal.animalDetails.veterinaryData.CreateVeterinaryDataVaccineActivity;
import com.zenmeren.controlganadero.legacy.model.Animal;
import com.zenmeren.controlganadero.legacy.model.VacunaAnimal;
import com.zenmeren.controlganadero.legacy.model.VacunaAnimalTable;
import com.zenmeren.controlganadero.legacy.model.table.OnSelectedTableItemListener;
import com.zenmeren.controlganadero.legacy.model.table.Table;

public class VacunasTableDataAdapter extends TableDataAdapter {

    public VacunasTableDataAdapter(Context context, Animal animal) {
        super(context, animal);
    }

    @Override
    public String getTitle() {
        return I18nUtils.getTranslatedResource(R.string.TR_VACUNAS);
    }

    @Override
    public void actionButton() {
        // Reads the oid straight from the base animal, so this path needs a non-null animal.
        CreateVeterinaryDataVaccineActivity.start(getContext(), getAnimal().getOid());
    }

    @Override
    public Table getTableData() {
        // Rows are whatever findLastVacunas returns for the animal, called with null as its second
        // argument. The table and listener are rebuilt on every refreshData call of the activity.
        return VacunaAnimalTable.generateTableAnimalShowVacunas(VacunaAnimalTable.getCurrent().findLastVacunas(getAnimal(), null), 0, new OnSelectedTableItemListener<VacunaAnimal>() {
            @Override
            public void selectedItem(VacunaAnimal vacunaAnimal, int id) {
                CreateVeterinaryDataVaccineActivity.start(getContext(), getAnimal().getOid(), vacunaAnimal.getOid());
            }
        });
    }

    @DrawableRes
    @Override
    public int getActionButtonImageResource() {
        return R.drawable.ic_add_vacuna;
    }

    @Override
    public String getTrackScreen() {
        return AppAnalyticsConstants.GA_SCREEN_VET_DATA_VACUNAS_ANIMAL;
    }
}
