/*
 * Lets CGTextArrayAdapter show user event types, using each type's oid as the item id and its
 * nombre as the text; the boolean goes straight to the parent constructor.
 */
package com.zenmeren.controlganadero.events.adapters;

import android.content.Context;

import com.zenmeren.controlganadero.custom.CGTextArrayAdapter;
import com.zenmeren.controlganadero.model.TipoEventoUsuario;

import java.util.List;

public class EventUserTypeAdapter extends CGTextArrayAdapter<TipoEventoUsuario> {
    public EventUserTypeAdapter(Context context, List<TipoEventoUsuario> objects, boolean showHintText) {
        super(context, objects, showHintText);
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
