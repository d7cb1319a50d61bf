/*
 * Adapts diet-type model objects for the shared text array adapter, using each item's oid as its
 * row id and its name as the shown text.
 */
package com.zenmeren.controlganadero.adddata.meat.adapters;

import android.content.Context;

import com.zenmeren.controlganadero.custom.CGTextArrayAdapter;
import com.zenmeren.controlganadero.model.TipoDieta;

import java.util.List;

public class DietTypeAdapter extends CGTextArrayAdapter<TipoDieta> {
    public DietTypeAdapter(final Context context, final List<TipoDieta> list, final boolean canSelectEmptyEntry) {
        // All three arguments go unchanged to the base adapter.
        super(context, list, canSelectEmptyEntry);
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
