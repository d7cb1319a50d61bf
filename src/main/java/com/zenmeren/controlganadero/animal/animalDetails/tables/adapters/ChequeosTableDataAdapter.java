/*
 * Configures the table screen for an animal's check records: its title, add icon, analytics screen
 * name and rows taken from ChequeoAnimalTable. The action button opens ChequeoFormActivity to
 * create a check for the animal. Tapping a row reopens the same form with that ChequeoAnimal.
 */
package com.zenmeren.controlganadero.animal.animalDetails.tables.adapters;

import android.content.Context;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.controlganadero.R;
import com.zenmeren.controlganadero.analytics.AppAnalyticsConstants;
import com.zenmeren.controlganadero.animal.animalDetails.reproduction.forms.ChequeoFormActivity;
import com.zenmeren.controlganadero.model.Animal;
import com.zenmeren.controlganadero.model.ChequeoAnimal;
import com.zenmeren.controlganadero.model.ChequeoAnimalTable;
import com.zenmeren.controlganadero.model.table.OnSelectedTableItemListener;
import com.zenmeren.controlganadero.model.table.Table;

public class ChequeosTableDataAdapter extends TableDataAdapter{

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
        // Builds a new Table on every call, so each refresh in the activity rereads the records.
        // The 0 is forwarded unchanged to the generator, which defines its meaning.
        return ChequeoAnimalTable.generateChequeosTable(getAnimal(), 0, new OnSelectedTableItemListener<ChequeoAnimal>() {
            @Override
            public void selectedItem(ChequeoAnimal item, int position) {
                // Uses the ChequeoAnimal overload of start, which opens the tapped record rather
                // than an empty form for the animal.
                ChequeoFormActivity.start(getContext(), item);
            }
        });
    }

    @Override
    public int getActionButtonImageResource() {
        return R.drawable.ic_add_white_24dp;
    }

    @Override
    public String getTrackScreen() {
        return AppAnalyticsConstants.GA_SCREEN_ESTADO_REPRODUCTIVO_PARTOS_ABORTOS_ANIMAL;
    }
}
