/*
 * Shows MedidaPeso records in a spinner through CGTextArrayAdapter, using each record's oid as
 * item id and its name as the displayed text.
 */
package com.zenmeren.controlganadero.createFarm.partData;

import android.content.Context;

import com.zenmeren.controlganadero.custom.CGTextArrayAdapter;
import com.zenmeren.controlganadero.model.MedidaPeso;

import java.util.List;

class AdapterWeightMeasures extends CGTextArrayAdapter<MedidaPeso> {

    public AdapterWeightMeasures(Context context, List<MedidaPeso> list, boolean addEmptyInit) {
        super(context, list, addEmptyInit);
    }

    @Override
    protected long getItemId(MedidaPeso medidaPeso) {
        // FarmDataFragment.fillData reads this oid back through getSelectedItemId as the weight
        // measure id.
        return medidaPeso.getOid();
    }

    @Override
    protected String getTextForItem(MedidaPeso medidaPeso) {
        return medidaPeso.getNombre();
    }
}
