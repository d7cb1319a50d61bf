/*
 * Feeds TipoRepeticion records to the shared text list adapter. Each item's oid becomes its row id
 * and its nombre becomes the shown label.
 */
package com.zenmeren.controlganadero.legacy.animal.animalDetails.veterinaryData.adapters;

import android.content.Context;

import com.zenmeren.controlganadero.legacy.custom.CGTextArrayAdapter;
import com.zenmeren.controlganadero.legacy.model.TipoRepeticion;

import java.util.List;

public class RepetitionAdapter extends CGTextArrayAdapter<TipoRepeticion> {

    public RepetitionAdapter(Context context, List<TipoRepeticion> objects, boolean useWhiteBackground) {
        super(context, objects, useWhiteBackground);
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
