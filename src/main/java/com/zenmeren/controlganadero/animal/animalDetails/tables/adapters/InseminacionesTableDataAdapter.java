/*
 * Configures the table screen for an animal's insemination records: its title, icon, analytics
 * screen name and rows from InseminacionAnimalTable. The action button opens
 * InseminationFormActivity for the animal to add a record. Tapping a row opens the same form with
 * the chosen InseminacionAnimal.
 */
package com.zenmeren.controlganadero.animal.animalDetails.tables.adapters;

import android.content.Context;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.controlganadero.R;
import com.zenmeren.controlganadero.analytics.AppAnalyticsConstants;
import com.zenmeren.controlganadero.animal.animalDetails.reproduction.forms.InseminationFormActivity;
import com.zenmeren.controlganadero.model.Animal;
import com.zenmeren.controlganadero.model.InseminacionAnimal;
import com.zenmeren.controlganadero.model.InseminacionAnimalTable;
import com.zenmeren.controlganadero.model.table.OnSelectedTableItemListener;
import com.zenmeren.controlganadero.model.table.Table;

public class InseminacionesTableDataAdapter extends TableDataAdapter {

    public InseminacionesTableDataAdapter(Context context, Animal animal) {
        super(context, animal);
    }

    @Override
    public String getTitle() {
        return I18nUtils.getTranslatedResource(R.string.TR_INSEMINACIONES);
    }

    @Override
    public void actionButton() {
        InseminationFormActivity.start(getContext(), getAnimal());
    }

    @Override
    public Table getTableData() {
        // Generates a new Table on every call, so the activity's refresh after a form closes shows
        // saved changes; the 0 is passed through to the generator unchanged.
        return  InseminacionAnimalTable.generateInseminacionesTable(getAnimal(), 0, new OnSelectedTableItemListener<InseminacionAnimal>() {
            @Override
            public void selectedItem(InseminacionAnimal item, int position) {
                // Passes the record rather than the animal, so the form opens on that existing
                // insemination.
                InseminationFormActivity.start(getContext(), item);
            }
        });
    }

    @Override
    public int getActionButtonImageResource() {
        return R.drawable.ic_add_inseminacion;
    }

    @Override
    public String getTrackScreen() {
        return AppAnalyticsConstants.GA_SCREEN_ESTADO_REPRODUCTIVO_ANIMAL;
    }
}
