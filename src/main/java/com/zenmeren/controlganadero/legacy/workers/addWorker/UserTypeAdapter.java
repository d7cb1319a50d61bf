/*
 * Lets a spinner list user types on top of CGTextArrayAdapter, using each type's name as its
 * displayed text and its oid as its item id.
 */
package com.zenmeren.controlganadero.legacy.workers.addWorker;

import android.content.Context;

import com.zenmeren.controlganadero.legacy.custom.CGTextArrayAdapter;
import com.zenmeren.controlganadero.legacy.model.TipoUsuario;

import java.util.List;

class UserTypeAdapter extends CGTextArrayAdapter<TipoUsuario> {


    public UserTypeAdapter(Context context, List<TipoUsuario> userTypeList, boolean useWhiteText) {
        super(context, userTypeList, useWhiteText);
    }

    @Override
    protected String getTextForItem(TipoUsuario userType) {
        return userType.getNombre();
    }

    @Override
    protected long getItemId(TipoUsuario userType) {
        return userType.getOid();
    }
}
