/*
 * Configures the record-table screen for mastitis on one animal: the translated title, the add
 * icon, the analytics screen name and the tap handlers. Rows are limited to what
 * MastitisAnimalTable.getLastMastitis returns for the animal. A tapped row reopens
 * MastitisProductionActivity with that record's oid.
 */
package com.zenmeren.controlganadero.legacy.animal.animalDetails.tables.adapters;

import android.content.Context;

import androidx.annotation.DrawableRes;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.controlganadero.R;
import com.zenmeren.controlganadero.analytics.AppAnalyticsConstants;
import com.zenmeren.controlganadero.legacy.adddata.mastitis.MastitisProductionActivity;
import com.zenmeren.controlganadero.legacy.model.Animal;
import com.zenmeren.controlganadero.legacy.model.MastitisAnimal;
import com.zenmeren.controlganadero.legacy.model.MastitisAnimalTable;
import com.zenmeren.controlganadero.legacy.model.table.OnSelectedTableItemListener;
import com.zenmeren.controlganadero.legacy.model.table.Table;

public class MastitisTableDataAdapter extends TableDataAdapter {

    public MastitisTableDataAdapter(Context context, Animal animal) {
        super(context, animal);
    }

    @Override
    public String getTitle() {
        return I18nUtils.getTranslatedResource(R.string.TR_MASTITIS);
    }

    @Override
    public void actionButton() {
        // Unlike the other adapters, this one does not pass the animal it holds to the screen it
        // opens.
        MastitisProductionActivity.start(getContext());
    }

    @Override
    public Table getTableData() {
        // getLastMastitis is called with null as its second argument. Its result is handed to
        // generateTableAnimalShowMastitis, which builds the rows and attaches the tap listener.
        return MastitisAnimalTable.generateTableAnimalShowMastitis(MastitisAnimalTable.getCurrent().getLastMastitis(getAnimal(), null), 0, new OnSelectedTableItemListener<MastitisAnimal>() {
            @Override
            public void selectedItem(MastitisAnimal mastitisAnimal, int id) {
                MastitisProductionActivity.start(getContext(), mastitisAnimal.getOid());
            }
        });
    }

    @DrawableRes
    @Override
    public int getActionButtonImageResource() {
        return R.drawable.ic_add_mastitis;
    }

    @Override
    public String getTrackScreen() {
        return AppAnalyticsConstants.GA_SCREEN_VET_DATA_MASTITIS_ANIMAL;
    }
}
