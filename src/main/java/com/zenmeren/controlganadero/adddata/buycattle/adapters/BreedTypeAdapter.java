/*
 * Shows breed records in the shared text array adapter, using each record's oid as its item id and
 * its name as its text.
 */
package com.zenmeren.controlganadero.adddata.buycattle.adapters;

import android.content.Context;

import com.zenmeren.controlganadero.custom.CGTextArrayAdapter;
import com.zenmeren.controlganadero.model.Raza;

import java.util.List;

public class BreedTypeAdapter extends CGTextArrayAdapter<Raza> {
    /**
     * @param context The current context.
     * @param items   The objects to represent.
     */
    public BreedTypeAdapter(Context context, List<Raza> items, boolean showSelectText) {
        super(context, items, showSelectText);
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
