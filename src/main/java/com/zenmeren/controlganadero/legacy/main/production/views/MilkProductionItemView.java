/*
 * Production card for milk data; it only picks the icon and title string resources, which the base
 * card constructor loads, so both return constants.
 */
package com.zenmeren.controlganadero.legacy.main.production.views;

import android.content.Context;
import android.util.AttributeSet;

import com.zenmeren.controlganadero.R;

public class MilkProductionItemView extends ProductionItemView {

    public MilkProductionItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int icon() {
        return R.drawable.ic_produccion_leche;
    }

    @Override
    public int title() {
        return R.string.TR_PRODUCCION_LECHE;
    }
}
