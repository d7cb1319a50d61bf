/*
 * Adapts a list of TipoRepeticion to the shared CGTextArrayAdapter. Each item's oid serves as its
 * row id and its nombre as its label, and addHint is passed through unchanged.
 */
package com.zenmeren.controlganadero.animal.animalDetails.veterinaryData.adapters;

import android.content.Context;

import com.zenmeren.controlganadero.custom.CGTextArrayAdapter;
import com.zenmeren.controlganadero.model.TipoRepeticion;

import java.util.List;

public class RepetitionAdapter extends CGTextArrayAdapter<TipoRepeticion> {

    public RepetitionAdapter(final Context context, List<TipoRepeticion> objects, boolean addHint) {
        super(context, objects, addHint);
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
