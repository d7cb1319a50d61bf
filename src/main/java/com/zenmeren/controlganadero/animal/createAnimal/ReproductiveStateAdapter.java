/*
 * Adapts reproductive states for a CGTextArrayAdapter spinner. Each state appears by its nombre
 * and reports its oid as the row id, so the selected item id is the chosen state's oid.
 * includeNull is forwarded untouched.
 */
package com.zenmeren.controlganadero.animal.createAnimal;

import android.content.Context;

import com.zenmeren.controlganadero.custom.CGTextArrayAdapter;
import com.zenmeren.controlganadero.model.EstadoReproductivo;

import java.util.List;

class ReproductiveStateAdapter extends CGTextArrayAdapter<EstadoReproductivo> {

    public ReproductiveStateAdapter(Context context, List<EstadoReproductivo> items, boolean includeNull) {
        super(context, items, includeNull);
    }

    @Override
    protected long getItemId(EstadoReproductivo item) {
        return item.getOid();
    }

    @Override
    protected String getTextForItem(EstadoReproductivo item) {
        return item.getNombre();
    }
}
