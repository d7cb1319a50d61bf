/*
 * Configures the record-table screen for checks on one animal: the translated title, the add icon,
 * the analytics screen name and the tap handlers. The action button opens ChequeoFormActivity with
 * the animal itself. Tapping a row opens the same form with the ChequeoAnimal shown in that row.
 */
package com.zenmeren.controlganadero.legacy.animal.animalDetails.tables.adapters;

import android.content.Context;

import androidx.annotation.DrawableRes;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.controlganadero.R;
import com.zenmeren.controlganadero.analytics.AppAnalyticsConstants;
import com.zenmeren.controlganadero.legacy.animal.animalDetails.reproduction.forms.ChequeoFormActivity;
import com.zenmeren.controlganadero.legacy.model.Animal;
import com.zenmeren.controlganadero.legacy.model.ChequeoAnimal;
import com.zenmeren.controlganadero.legacy.model.ChequeoAnimalTable;
import com.zenmeren.controlganadero.legacy.model.table.OnSelectedTableItemListener;
import com.zenmeren.controlganadero.legacy.model.table.Table;

public class ChequeosTableDataAdapter extends TableDataAdapter {

    public ChequeosTableDataAdapter(Context context, Animal animal) {
        super(context, animal);
    }

    @Override
    public String getTitle() {
        return I18nUtils.getTranslatedResource(R.string.TR_CHEQUEOS);
    }

    @Override
    public void actionButton() {
        ChequeoFormActivity.start(getContext(), getAnimal());
    }

    @Override
    public Table getTableData() {
        // The table and its row listener are rebuilt on every refreshData call of the activity.
        // The handler uses the tapped record and ignores the int id it receives.
        return ChequeoAnimalTable.generateChequeosTable(getAnimal(), 0, new OnSelectedTableItemListener<ChequeoAnimal>() {
            @Override
            public void selectedItem(ChequeoAnimal mChequeoAnimal, int id) {
                ChequeoFormActivity.start(getContext(), mChequeoAnimal);
            }
        });
    }

    @DrawableRes
    @Override
    public int getActionButtonImageResource() {
        return R.drawable.ic_add_white_24dp;
    }

    @Override
    public String getTrackScreen() {
        return AppAnalyticsConstants.GA_SCREEN_ESTADO_REPRODUCTIVO_PARTOS_ABORTOS_ANIMAL;
    }
}
