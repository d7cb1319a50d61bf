/*
 * Adapts a list of TipoEventoUsuario to the shared CGTextArrayAdapter. Each item's oid serves as
 * its row id and its nombre as its label, and addHint is passed through unchanged.
 */
package com.zenmeren.controlganadero.animal.animalDetails.veterinaryData.adapters;

import android.content.Context;

import com.zenmeren.controlganadero.custom.CGTextArrayAdapter;
import com.zenmeren.controlganadero.model.TipoEventoUsuario;

import java.util.List;

public class ReceiverAdapter extends CGTextArrayAdapter<TipoEventoUsuario> {

    public ReceiverAdapter(final Context context, List<TipoEventoUsuario> objects, boolean addHint) {
        super(context, objects, addHint);
    }

    @Override
    protected long getItemId(TipoEventoUsuario item) {
        return item.getOid();
    }

    @Override
    protected String getTextForItem(TipoEventoUsuario item) {
        return item.getNombre();
    }

}
