/*
 * Adapts TipoEventoUsuario items for CGTextArrayAdapter, giving it each item's oid as its id and
 * its nombre as the text shown.
 */
package com.zenmeren.controlganadero.legacy.events.adapters;

import android.content.Context;

import com.zenmeren.controlganadero.legacy.custom.CGTextArrayAdapter;
import com.zenmeren.controlganadero.legacy.model.TipoEventoUsuario;

import java.util.List;

public class EventUserTypeAdapter extends CGTextArrayAdapter<TipoEventoUsuario> {
    /**
     * textWhite is passed unchanged to the CGTextArrayAdapter constructor.
     */
    public EventUserTypeAdapter(Context context, List<TipoEventoUsuario> objects, boolean textWhite) {
        super(context, objects, textWhite);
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
