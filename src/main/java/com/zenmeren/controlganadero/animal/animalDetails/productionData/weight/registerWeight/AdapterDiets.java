/*
 * Spinner adapter for diet types that shows each TipoDieta by its name and uses its oid as the row
 * id, leaving list handling and the nullable flag to CGTextArrayAdapter.
 */
package com.zenmeren.controlganadero.animal.animalDetails.productionData.weight.registerWeight;

import android.content.Context;

import com.zenmeren.controlganadero.custom.CGTextArrayAdapter;
import com.zenmeren.controlganadero.model.TipoDieta;

import java.util.List;

class AdapterDiets extends CGTextArrayAdapter<TipoDieta> {
    public AdapterDiets(Context context, List<TipoDieta> elements, boolean isNullable) {
        super(context, elements, isNullable);
    }

    @Override
    protected long getItemId(TipoDieta item) {
        return item.getOid();
    }

    @Override
    protected String getTextForItem(TipoDieta item) {
        return item.getNombre();
    }
}
