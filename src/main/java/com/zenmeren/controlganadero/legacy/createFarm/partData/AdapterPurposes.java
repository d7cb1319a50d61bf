/*
 * Lets a spinner list PropositoFinca rows, showing each row's name and using its oid as the item
 * id.
 */
package com.zenmeren.controlganadero.legacy.createFarm.partData;

import android.content.Context;

import androidx.annotation.NonNull;

import com.zenmeren.controlganadero.legacy.custom.CGTextArrayAdapter;
import com.zenmeren.controlganadero.legacy.model.PropositoFinca;

import java.util.List;

class AdapterPurposes extends CGTextArrayAdapter<PropositoFinca> {

    public AdapterPurposes(@NonNull Context context, @NonNull List<PropositoFinca> objects, boolean isHorizontalSpinnerDropdown) {
        super(context, objects, isHorizontalSpinnerDropdown);
    }

    @Override
    protected long getItemId(PropositoFinca item) {
        // This oid is what getSelectedItemId returns, so FarmDataFragment.fillData stores it
        // directly as the farm's purpose id.
        return item.getOid();
    }

    @Override
    protected String getTextForItem(PropositoFinca item) {
        return item.getNombre();
    }

}
