/*
 * Lets the shared text array adapter show TipoDieta items, using each item's oid as its row id and
 * its nombre as its displayed text.
 */
package com.zenmeren.controlganadero.legacy.animal.animalDetails.productionData.weight.registerWeight;

import android.content.Context;

import com.zenmeren.controlganadero.legacy.custom.CGTextArrayAdapter;
import com.zenmeren.controlganadero.legacy.model.TipoDieta;

import java.util.List;

class AdapterDiets extends CGTextArrayAdapter<TipoDieta> {

    /**
     * The context, list and whiteText flag are handed unchanged to the superclass, which applies
     * them.
     */
    public AdapterDiets(final Context context, final List<TipoDieta> elements, final boolean whiteText) {
        super(context, elements, whiteText);
    }

    @Override
    protected long getItemId(final TipoDieta item) {
        return item.getOid();
    }

    @Override
    protected String getTextForItem(final TipoDieta item) {
        return item.getNombre();
    }

}
