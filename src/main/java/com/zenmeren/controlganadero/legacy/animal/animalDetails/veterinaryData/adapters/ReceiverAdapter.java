/*
 * Feeds TipoEventoUsuario records to the shared text list adapter. Each item's oid becomes its row
 * id and its nombre becomes the shown label.
 */
package com.zenmeren.controlganadero.legacy.animal.animalDetails.veterinaryData.adapters;

import android.content.Context;

import com.zenmeren.controlganadero.legacy.custom.CGTextArrayAdapter;
import com.zenmeren.controlganadero.legacy.model.TipoEventoUsuario;

import java.util.List;

public class ReceiverAdapter extends CGTextArrayAdapter<TipoEventoUsuario> {

    public ReceiverAdapter(Context context, List<TipoEventoUsuario> objects, boolean useWhiteBackground) {
        super(context, objects, useWhiteBackground);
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
