/*
 * Supplies the two sex options to a spinner as pairs of a fixed id and a translated label, male as
 * 0 followed by female as 1. getItemId returns each pair's id, so a selected item id can be
 * compared with SELECTED_MACHO or SELECTED_HEMBRA. The list order makes each constant also match
 * its row's position in the list.
 */
package com.zenmeren.controlganadero.animal.createAnimalFast;

import android.content.Context;
import android.util.Pair;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.controlganadero.R;
import com.zenmeren.controlganadero.custom.CGTextArrayAdapter;

import java.util.Arrays;

class MachoHembraAdapter extends CGTextArrayAdapter<Pair<Integer, String>> {

    public final static Integer SELECTED_MACHO = 0;
    public final static Integer SELECTED_HEMBRA = 1;

    public MachoHembraAdapter(Context context, boolean includeNull) {
        super(context, Arrays.asList(
                new Pair<>(SELECTED_MACHO, I18nUtils.getTranslatedResource(R.string.TR_MACHO)),
                new Pair<>(SELECTED_HEMBRA, I18nUtils.getTranslatedResource(R.string.TR_HEMBRA))
        ), includeNull);
    }

    @Override
    protected long getItemId(Pair<Integer, String> item) {
        // The Integer id is unboxed and widened to long, giving 0 for male and 1 for female.
        return item.first;
    }

    @Override
    protected String getTextForItem(Pair<Integer, String> item) {
        return item.second;
    }

}
