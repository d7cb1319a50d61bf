/*
 * Adapts TipoRepeticion items for CGTextArrayAdapter, giving it each item's oid as its id and its
 * nombre as the text shown.
 */
package com.zenmeren.controlganadero.legacy.events.adapters;

import android.content.Context;

import com.zenmeren.controlganadero.legacy.custom.CGTextArrayAdapter;
import com.zenmeren.controlganadero.legacy.model.TipoRepeticion;

import java.util.List;

public class RepetitionTypeAdapter extends CGTextArrayAdapter<TipoRepeticion> {
    /**
     * textWhite is passed unchanged to the CGTextArrayAdapter constructor.
     */
    public RepetitionTypeAdapter(Context context, List<TipoRepeticion> objects, boolean textWhite) {
        super(context, objects, textWhite);
    }

    @Override
    protected long getItemId(TipoRepeticion item) {
        return item.getOid();
    }

    @Override
    protected String getTextForItem(TipoRepeticion item) {
        return item.getNombre();
    }
}
