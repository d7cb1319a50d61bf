/*
 * Adapts races for a CGTextArrayAdapter spinner, showing each race's nombre and using its oid as
 * the row id. CreateAnimalFastDialog reads that id to store the animal's race.
 */
package com.zenmeren.controlganadero.animal.createAnimal;

import android.content.Context;

import com.zenmeren.controlganadero.custom.CGTextArrayAdapter;
import com.zenmeren.controlganadero.model.Raza;

import java.util.List;

public class RaceAdapter extends CGTextArrayAdapter<Raza> {

    public RaceAdapter(Context context, List<Raza> items, boolean includeNull) {
        super(context, items, includeNull);
    }

    @Override
    protected long getItemId(Raza item) {
        return item.getOid();
    }

    @Override
    protected String getTextForItem(Raza item) {
        return item.getNombre();
    }
}
