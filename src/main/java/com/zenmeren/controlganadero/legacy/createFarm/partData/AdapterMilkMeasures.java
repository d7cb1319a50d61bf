/*
 * Lets a spinner list MedidaLeche rows, showing each row's name and using its oid as the item id.
 */
package com.zenmeren.controlganadero.legacy.createFarm.partData;

import android.content.Context;

import androidx.annotation.NonNull;

import com.zenmeren.controlganadero.legacy.custom.CGTextArrayAdapter;
import com.zenmeren.controlganadero.legacy.model.MedidaLeche;

import java.util.List;

class AdapterMilkMeasures extends CGTextArrayAdapter<MedidaLeche> {

    public AdapterMilkMeasures(@NonNull Context context, @NonNull List<MedidaLeche> objects, boolean isHorizontalSpinnerDropdown) {
        super(context, objects, isHorizontalSpinnerDropdown);
    }

    @Override
    protected long getItemId(MedidaLeche item) {
        // This oid is what getSelectedItemId returns, so FarmDataFragment.fillData stores it
        // directly as the farm's milk measure id.
        return item.getOid();
    }

    @Override
    protected String getTextForItem(MedidaLeche item) {
        return item.getNombre();
    }

}
