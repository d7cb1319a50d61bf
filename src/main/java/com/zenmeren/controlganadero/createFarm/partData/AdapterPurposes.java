/*
 * Shows PropositoFinca records in a spinner through CGTextArrayAdapter, using each record's oid as
 * item id and its name as the displayed text.
 */
package com.zenmeren.controlganadero.createFarm.partData;

import android.content.Context;

import com.zenmeren.controlganadero.custom.CGTextArrayAdapter;
import com.zenmeren.controlganadero.model.PropositoFinca;

import java.util.List;

class AdapterPurposes extends CGTextArrayAdapter<PropositoFinca> {

    public AdapterPurposes(Context context, List<PropositoFinca> list, boolean addEmptyInit) {
        super(context, list, addEmptyInit);
    }

    @Override
    protected long getItemId(PropositoFinca propositoFinca) {
        // FarmDataFragment.fillData stores this oid, read back through getSelectedItemId, as the
        // farm's purpose id.
        return propositoFinca.getOid();
    }

    @Override
    protected String getTextForItem(PropositoFinca propositoFinca) {
        return propositoFinca.getNombre();
    }
}
