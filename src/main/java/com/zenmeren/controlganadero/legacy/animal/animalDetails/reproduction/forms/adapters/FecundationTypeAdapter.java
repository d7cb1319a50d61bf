/*
 * Lets the shared text adapter show TipoFecundacion records in a picker: the base adapter takes
 * the list at construction and reads each item's oid as its id and its nombre as its visible
 * label.
 */
package com.zenmeren.controlganadero.legacy.animal.animalDetails.reproduction.forms.adapters;

import android.content.Context;

import com.zenmeren.controlganadero.legacy.custom.CGTextArrayAdapter;
import com.zenmeren.controlganadero.legacy.model.TipoFecundacion;

import java.util.List;

public class FecundationTypeAdapter extends CGTextArrayAdapter<TipoFecundacion> {
    public FecundationTypeAdapter(Context context, List<TipoFecundacion> tipoFecundaciones, boolean isShownOnRegisterForm) {
        super(context, tipoFecundaciones, isShownOnRegisterForm);
    }

    @Override
    protected long getItemId(TipoFecundacion item) {
        return item.getOid();
    }

    @Override
    protected String getTextForItem(TipoFecundacion item) {
        return item.getNombre();
    }
}
