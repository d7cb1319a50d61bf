/*
 * Lets a spinner list Area rows, showing each row's name and using its oid as the item id.
 */
package com.zenmeren.controlganadero.legacy.createFarm.partData;

import android.content.Context;

import androidx.annotation.NonNull;

import com.zenmeren.controlganadero.legacy.custom.CGTextArrayAdapter;
import com.zenmeren.controlganadero.legacy.model.Area;

import java.util.List;

class AdapterArea extends CGTextArrayAdapter<Area> {

    public AdapterArea(@NonNull Context context, @NonNull List<Area> objects, boolean isHorizontalSpinnerDropdown) {
        super(context, objects, isHorizontalSpinnerDropdown);
    }

    @Override
    protected long getItemId(Area item) {
        // This oid is what getSelectedItemId returns, so FarmDataFragment.fillData stores it
        // directly as the farm's area id.
        return item.getOid();
    }

    @Override
    protected String getTextForItem(Area item) {
        return item.getNombre();
    }

}
