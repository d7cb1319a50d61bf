/*
 * Shows MedidaLeche records in a spinner through CGTextArrayAdapter, using each record's oid as
 * item id and its name as the displayed text.
 */
package com.zenmeren.controlganadero.createFarm.partData;

import android.content.Context;

import com.zenmeren.controlganadero.custom.CGTextArrayAdapter;
import com.zenmeren.controlganadero.model.MedidaLeche;

import java.util.List;

class AdapterMilkMeasures extends CGTextArrayAdapter<MedidaLeche> {

    public AdapterMilkMeasures(Context context, List<MedidaLeche> list, boolean addEmptyInit) {
        super(context, list, addEmptyInit);
    }

    @Override
    protected long getItemId(MedidaLeche medidaLeche) {
        // FarmDataFragment.fillData reads this oid back through getSelectedItemId as the milk
        // measure id.
        return medidaLeche.getOid();
    }

    @Override
    protected String getTextForItem(MedidaLeche medidaLeche) {
        return medidaLeche.getNombre();
    }
}
