/*
 * Lets a CGTextArrayAdapter show TipoFecundacion entries, using each entry's oid as its item id
 * and its nombre as its visible text, while the list and the empty-first flag pass straight to the
 * base class.
 */
package com.zenmeren.controlganadero.animal.animalDetails.reproduction.forms.adapters;

import android.content.Context;

import com.zenmeren.controlganadero.custom.CGTextArrayAdapter;
import com.zenmeren.controlganadero.model.TipoFecundacion;

import java.util.List;

public class FecundationTypeAdapter extends CGTextArrayAdapter<TipoFecundacion>{
    public FecundationTypeAdapter(Context context, List<TipoFecundacion> objects, boolean showFirstEmpty) {
        super(context, objects, showFirstEmpty);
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
