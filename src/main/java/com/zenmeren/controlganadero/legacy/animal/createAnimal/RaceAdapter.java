/*
 * Lets CGTextArrayAdapter list breeds, with each breed's oid as the row id and its name as the
 * displayed text.
 */
package com.zenmeren.controlganadero.legacy.animal.createAnimal;

import android.content.Context;

import com.zenmeren.controlganadero.legacy.custom.CGTextArrayAdapter;
import com.zenmeren.controlganadero.legacy.model.Raza;

import java.util.List;

public class RaceAdapter extends CGTextArrayAdapter<Raza> {

    public RaceAdapter(Context context, List<Raza> objects, boolean whiteText) {
        super(context, objects, whiteText);
    }

    @Override
    protected long getItemId(Raza item) {
        // The breed's oid is the adapter row id, so a selected id identifies the stored breed.
        return item.getOid();
    }

    @Override
    protected String getTextForItem(Raza item) {
        return item.getNombre();
    }

}
