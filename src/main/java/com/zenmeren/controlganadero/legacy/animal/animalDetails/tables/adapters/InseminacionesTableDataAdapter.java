/*
 * Configures the record-table screen for inseminations on one animal: the translated title, the
 * add icon, the analytics screen name and the tap handlers. The action button opens
 * InseminationFormActivity with the animal. Tapping a row opens that form with the selected
 * InseminacionAnimal instead.
 */
package com.zenmeren.controlganadero.legacy.animal.animalDetails.tables.adapters;

import android.content.Context;

import androidx.annotation.DrawableRes;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.controlganadero.R;
import com.zenmeren.controlganadero.analytics.AppAnalyticsConstants;
import com.zenmeren.controlganadero.legacy.animal.animalDetails.reproduction.forms.InseminationFormActivity;
import com.zenmeren.controlganadero.legacy.model.Animal;
import com.zenmeren.controlganadero.legacy.model.InseminacionAnimal;
import com.zenmeren.controlganadero.legacy.model.InseminacionAnimalTable;
import com.zenmeren.controlganadero.legacy.model.table.OnSelectedTableItemListener;
import com.zenmeren.controlganadero.legacy.model.table.Table;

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
        // Rebuilt from InseminacionAnimalTable on every refresh, for the animal the base class
        // holds at that moment. The handler does not use the row's int id.
        return InseminacionAnimalTable.generateInseminacionesTable(getAnimal(), 0, new OnSelectedTableItemListener<InseminacionAnimal>() {
            @Override
            public void selectedItem(InseminacionAnimal mInseminacionAnimal, int id) {
                InseminationFormActivity.start(getContext(), mInseminacionAnimal);
            }
        });
    }

    @DrawableRes
    @Override
    public int getActionButtonImageResource() {
        // Uses a screen-specific icon, unlike the generic add icon used by the checks screen.
        return R.drawable.ic_add_inseminacion;
    }

    @Override
    public String getTrackScreen() {
        return AppAnalyticsConstants.GA_SCREEN_ESTADO_REPRODUCTIVO_ANIMAL;
    }
}
