/*
 * Supplies the general-data icon and translated title for a production card; the base view reads
 * both during its own constructor to fill the header.
 */
package com.zenmeren.controlganadero.legacy.main.production.views;

import android.content.Context;
import android.util.AttributeSet;

import com.zenmeren.controlganadero.R;

public class GeneralProductionItemView extends ProductionItemView {
    public GeneralProductionItemView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public int icon() {
        return R.drawable.ic_production_general_data;
    }

    @Override
    public int title() {
        return R.string.TR_DATOS_GENERALES;
    }

}
