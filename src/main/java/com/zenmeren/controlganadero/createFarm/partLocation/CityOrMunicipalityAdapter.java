/*
 * Adapts a list of Ciudad records to the shared text adapter, giving each city's oid as its row id
 * and its name as the text shown for it.
 */
package com.zenmeren.controlganadero.createFarm.partLocation;

import android.content.Context;

import com.zenmeren.controlganadero.custom.CGTextArrayAdapter;
import com.zenmeren.controlganadero.model.Ciudad;

import java.util.List;

class CityOrMunicipalityAdapter extends CGTextArrayAdapter<Ciudad> {


    public CityOrMunicipalityAdapter(Context context, List<Ciudad> objects, boolean addFirstEmptyItem) {
        super(context, objects, addFirstEmptyItem);
    }

    @Override
    protected long getItemId(Ciudad item) {
        return item.getOid();
    }


    @Override
    protected String getTextForItem(Ciudad item) {
        return item.getNombre();
    }


}
