/*
 * Shows TipoUsuario rows in the shared CGTextArrayAdapter. Each row's oid is its item id and its
 * nombre is its text, and addNullValue is passed to the base unchanged.
 */
package com.zenmeren.controlganadero.workers.addWorker;

import android.content.Context;

import com.zenmeren.controlganadero.custom.CGTextArrayAdapter;
import com.zenmeren.controlganadero.model.TipoUsuario;

import java.util.List;

class UserTypeAdapter extends CGTextArrayAdapter<TipoUsuario> {
    public UserTypeAdapter(Context context, List<TipoUsuario> list, boolean addNullValue) {
        super(context, list, addNullValue);
    }

    @Override
    protected long getItemId(TipoUsuario elem) {
        return elem.getOid();
    }

    @Override
    protected String getTextForItem(TipoUsuario elem) {
        return elem.getNombre();
    }
}
