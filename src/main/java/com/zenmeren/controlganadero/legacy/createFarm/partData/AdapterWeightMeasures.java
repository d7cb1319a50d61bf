/*
 * Lets a spinner list MedidaPeso rows, showing each row's name and using its oid as the item id.
 */
package com.zenmeren.controlganadero.legacy.createFarm.partData;

import android.content.Context;

import androidx.annotation.NonNull;

import com.zenmeren.controlganadero.legacy.custom.CGTextArrayAdapter;
import com.zenmeren.controlganadero.legacy.model.MedidaPeso;

import java.util.List;

class AdapterWeightMeasures extends CGTextArrayAdapter<MedidaPeso> {

    public AdapterWeightMeasures(@NonNull Context context, @NonNull List<MedidaPeso> objects, boolean isHorizontalSpinnerDropdown) {
        super(context, objects, isHorizontalSpinnerDropdown);
    }

    @Override
    protected long getItemId(MedidaPeso item) {
        // This oid is what getSelectedItemId returns, so FarmDataFragment.fillData stores it
        // directly as the farm's weight measure id.
        return item.getOid();
    }

    @Override
    protected String getTextForItem(MedidaPeso item) {
        return item.getNombre();
    }

}
