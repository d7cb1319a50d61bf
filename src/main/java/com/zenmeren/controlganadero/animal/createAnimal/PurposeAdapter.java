/*
 * Adapts animal purposes for a CGTextArrayAdapter spinner. Each row shows the purpose's nombre and
 * reports its oid as the item id, so the selected id identifies the purpose directly. includeNull
 * goes to the base adapter unchanged.
 */
package com.zenmeren.controlganadero.animal.createAnimal;

import android.content.Context;

import com.zenmeren.controlganadero.custom.CGTextArrayAdapter;
import com.zenmeren.controlganadero.model.PropositoAnimal;

import java.util.List;

class PurposeAdapter extends CGTextArrayAdapter<PropositoAnimal> {

    public PurposeAdapter(Context context, List<PropositoAnimal> items, boolean includeNull) {
        super(context, items, includeNull);
    }

    @Override
    protected long getItemId(PropositoAnimal item) {
        return item.getOid();
    }

    @Override
    protected String getTextForItem(PropositoAnimal item) {
        return item.getNombre();
    }
}
