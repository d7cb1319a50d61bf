/*
 * Configures the table screen for an animal's vaccinations, built from the records returned by
 * VacunaAnimalTable.findLastVacunas for the current animal. The action button opens
 * CreateVeterinaryDataVaccineActivity with the animal's oid to add a vaccine. Tapping a row opens
 * it with both the animal's and the record's oid.
 */
package com.zenmeren.controlganadero.animal.animalDetails.tables.adapters;

import android.content.Context;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.controlganadero.R;
import com.zenmeren.controlganadero.analytics.AppAnalyticsConstants;
import com.zenmeren.controlganadero.animal.animalDetails.veterinaryData.CreateVeterinaryDataVaccineActivity;
import com.zenmeren.controlganadero.model.Animal;
import com.zenmeren.controlganadero.model.VacunaAnimal;
import com.zenmeren.controlganadero.model.VacunaAnimalTable;
import com.zenmeren.controlganadero.model.table.OnSelectedTableItemListener;
import com.zenmeren.controlganadero.model.table.Table;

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
        // getAnimal() must be non-null, because its oid is read directly; only that id is handed
        // to the form.
        CreateVeterinaryDataVaccineActivity.start(getContext(), super.getAnimal().getOid());
    }

    @Override
    public Table getTableData() {
        // The records are reread on each call, so a refresh picks up saved changes; the null and
        // the 0 pass through unchanged to methods that define their meaning.
        return VacunaAnimalTable.generateTableAnimalShowVacunas(
                VacunaAnimalTable.getCurrent().findLastVacunas(super.getAnimal(), null),
                0,
                new OnSelectedTableItemListener<VacunaAnimal>() {
                    @Override
                    public void selectedItem(VacunaAnimal item, int position) {
                        // Sending the record's oid as well as the animal's opens the existing
                        // vaccination instead of an empty form.
                        CreateVeterinaryDataVaccineActivity.start(getContext(), getAnimal().getOid(), item.getOid());
                    }
                });
    }

    @Override
    public int getActionButtonImageResource() {
        return R.drawable.ic_add_vacuna;
    }

    @Override
    public String getTrackScreen() {
        return AppAnalyticsConstants.GA_SCREEN_VET_DATA_VACUNAS_ANIMAL;
    }
}
