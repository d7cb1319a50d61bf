/*
 * Supplies breed records to a text list adapter, using each breed's oid as the item id and its
 * name as the shown text.
 */
package com.zenmeren.controlganadero.legacy.adddata.buycattle.adapters;

import android.content.Context;

import com.zenmeren.controlganadero.legacy.custom.CGTextArrayAdapter;
import com.zenmeren.controlganadero.legacy.model.Raza;

import java.util.List;

public class BreedTypeAdapter extends CGTextArrayAdapter<Raza> {

    public BreedTypeAdapter(Context context, List<Raza> list, boolean whiteText) {
        super(context, list, whiteText);
    }

    @Override
    protected long getItemId(Raza object) {
        // The id comes from the stored record's oid.
        return object.getOid();
    }

    @Override
    protected String getTextForItem(Raza object) {
        return object.getNombre();
    }
}
