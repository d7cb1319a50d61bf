/*
 * Adapts stored countries for a text list: each item's id comes from its oid and its label from
 * its name, with showNone passed through to the base adapter.
 */
package com.zenmeren.controlganadero.access.register;

import android.content.Context;

import com.zenmeren.controlganadero.custom.CGTextArrayAdapter;
import com.zenmeren.controlganadero.model.Pais;

import java.util.List;

public class CountryAdapter extends CGTextArrayAdapter<Pais> {

    public CountryAdapter(Context context, List<Pais> data, boolean showNone) {
        super(context, data, showNone);
    }

    @Override
    protected long getItemId(Pais pais) {
        return pais.getOid();
    }

    @Override
    protected String getTextForItem(Pais pais) {
        return pais.getNombre();
    }

}
