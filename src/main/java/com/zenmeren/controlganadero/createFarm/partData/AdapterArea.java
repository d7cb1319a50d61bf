/*
 * Shows Area records in a spinner through CGTextArrayAdapter, using each record's oid as its item
 * id and its name as its text.
 */
package com.zenmeren.controlganadero.createFarm.partData;

import android.content.Context;

import com.zenmeren.controlganadero.custom.CGTextArrayAdapter;
import com.zenmeren.controlganadero.model.Area;

import java.util.List;

class AdapterArea extends CGTextArrayAdapter<Area> {

    public AdapterArea(Context context, List<Area> list, boolean addEmptyInit) {
        super(context, list, addEmptyInit);
    }

    @Override
    protected long getItemId(Area area) {
        // The oid becomes the spinner's selected item id, which FarmDataFragment.fillData stores
        // as the farm's area id.
        return area.getOid();
    }

    @Override
    protected String getTextForItem(Area area) {
        return area.getNombre();
    }
}
