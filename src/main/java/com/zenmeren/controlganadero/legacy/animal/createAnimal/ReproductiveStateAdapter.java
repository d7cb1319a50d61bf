/*
 * Lets CGTextArrayAdapter list reproductive states, with each state's oid as the row id and its
 * name as the displayed text.
 */
package com.zenmeren.controlganadero.legacy.animal.createAnimal;

import android.content.Context;

import com.zenmeren.controlganadero.legacy.custom.CGTextArrayAdapter;
import com.zenmeren.controlganadero.legacy.model.EstadoReproductivo;

import java.util.List;

class ReproductiveStateAdapter extends CGTextArrayAdapter<EstadoReproductivo> {

    public ReproductiveStateAdapter(Context context, List<EstadoReproductivo> objects, boolean whiteText) {
        super(context, objects, whiteText);
    }

    @Override
    protected long getItemId(EstadoReproductivo item) {
        // The state's oid is used as the adapter row id, so a selection can be traced back to the
        // stored reproductive state.
        return item.getOid();
    }

    @Override
    protected String getTextForItem(EstadoReproductivo item) {
        return item.getNombre();
    }
}
