/*
 * Supplies the two sex choices, male then female, to a CGTextArrayAdapter, each as a pair of a
 * numeric id and its translated label. getItemId exposes the id, which the quick-create dialog
 * compares and selects by, while getTextForItem gives the label that is displayed.
 */
package com.zenmeren.controlganadero.legacy.animal.createAnimalFast;

import android.content.Context;
import android.util.Pair;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.controlganadero.R;
import com.zenmeren.controlganadero.legacy.custom.CGTextArrayAdapter;

import java.util.Arrays;

class MachoHembraAdapter extends CGTextArrayAdapter<Pair<Integer, String>> {

    /**
     * These values serve both as item ids and as list positions, which holds only while the list
     * keeps this order.
     */
    public static final Integer SELECTED_MACHO = 0;
    public static final Integer SELECTED_HEMBRA = 1;

    public MachoHembraAdapter(final Context context, final boolean bottomLineWhite) {
        super(context, Arrays.asList(
                        new Pair<>(SELECTED_MACHO, I18nUtils.getTranslatedResource(R.string.TR_MACHO)),
                        new Pair<>(SELECTED_HEMBRA, I18nUtils.getTranslatedResource(R.string.TR_HEMBRA))
                )
                , bottomLineWhite);
    }

    @Override
    protected long getItemId(Pair<Integer, String> item) {
        return item.first;
    }

    @Override
    protected String getTextForItem(Pair<Integer, String> item) {
        return item.second;
    }

}
