/*
 * Configures the table screen for an animal's mastitis records. Rows are produced from the list
 * returned by MastitisAnimalTable.getLastMastitis for the current animal. The action button opens
 * MastitisProductionActivity with no arguments, and a row tap opens it with that record's oid.
 */
package com.zenmeren.controlganadero.animal.animalDetails.tables.adapters;

import android.content.Context;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.controlganadero.R;
import com.zenmeren.controlganadero.analytics.AppAnalyticsConstants;
import com.zenmeren.controlganadero.adddata.mastitis.MastitisProductionActivity;
import com.zenmeren.controlganadero.model.Animal;
import com.zenmeren.controlganadero.model.MastitisAnimal;
import com.zenmeren.controlganadero.model.MastitisAnimalTable;
import com.zenmeren.controlganadero.model.table.OnSelectedTableItemListener;
import com.zenmeren.controlganadero.model.table.Table;

public class MastitisTableDataAdapter extends TableDataAdapter{
    public MastitisTableDataAdapter(Context context, Animal animal) {
        super(context, animal);
    }

    @Override
    public String getTitle() {
        return  I18nUtils.getTranslatedResource(R.string.TR_MASTITIS);
    }

    @Override
    public void actionButton() {
        // Only the context is passed, with no animal or record id, unlike the row-tap call below.
        MastitisProductionActivity.start(getContext());
    }

    @Override
    public Table getTableData() {
        // The records are queried again on every call; the null second argument and the 0 are
        // forwarded unchanged to methods that define their meaning.
        return MastitisAnimalTable.generateTableAnimalShowMastitis(
                MastitisAnimalTable.getCurrent().getLastMastitis(super.getAnimal(), null),
                0,
                new OnSelectedTableItemListener<MastitisAnimal>() {
                    @Override
                    public void selectedItem(MastitisAnimal item, int position) {
                        // getOid returns a boxed number here, and longValue unboxes it, so a null
                        // oid would throw NullPointerException.
                        MastitisProductionActivity.start(getContext(), item.getOid().longValue());
                    }
                });
    }

    @Override
    public int getActionButtonImageResource() {
        return R.drawable.ic_add_mastitis;
    }

    @Override
    public String getTrackScreen() {
        return AppAnalyticsConstants.GA_SCREEN_VET_DATA_MASTITIS_ANIMAL;
    }
}
