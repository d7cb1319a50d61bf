/*
 * Lets CGTextArrayAdapter show repetition types, using each type's oid as the item id and its
 * nombre as the text; the boolean goes straight to the parent constructor.
 */
package com.zenmeren.controlganadero.events.adapters;

import android.content.Context;

import com.zenmeren.controlganadero.custom.CGTextArrayAdapter;
import com.zenmeren.controlganadero.model.TipoRepeticion;

import java.util.List;

public class RepetitionTypeAdapter extends CGTextArrayAdapter<TipoRepeticion> {
    public RepetitionTypeAdapter(Context context, List<TipoRepeticion> objects, boolean showNoneOption) {
        super(context, objects, showNoneOption);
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
