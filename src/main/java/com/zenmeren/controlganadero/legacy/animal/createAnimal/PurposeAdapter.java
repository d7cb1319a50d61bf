/*
 * Lets CGTextArrayAdapter list animal purposes, with each purpose's oid as the row id and its name
 * as the shown text.
 */
package com.zenmeren.controlganadero.legacy.animal.createAnimal;

import android.content.Context;

import com.zenmeren.controlganadero.legacy.custom.CGTextArrayAdapter;
import com.zenmeren.controlganadero.legacy.model.PropositoAnimal;

import java.util.List;

class PurposeAdapter extends CGTextArrayAdapter<PropositoAnimal> {

    public PurposeAdapter(Context context, List<PropositoAnimal> objects, boolean whiteText) {
        super(context, objects, whiteText);
    }

    @Override
    protected long getItemId(PropositoAnimal item) {
        // The purpose's oid serves as the adapter row id, so a selection can be matched to the
        // stored purpose.
        return item.getOid();
    }

    @Override
    protected String getTextForItem(PropositoAnimal item) {
        return item.getNombre();
    }
}
