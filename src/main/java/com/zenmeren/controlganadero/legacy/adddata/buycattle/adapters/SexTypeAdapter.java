/*
 * Supplies the gender choices to a text list adapter, using each entry's oid as the item id and
 * its name as the shown text.
 */
package com.zenmeren.controlganadero.legacy.adddata.buycattle.adapters;

import android.content.Context;

import com.zenmeren.controlganadero.legacy.custom.CGTextArrayAdapter;

import java.util.List;

public class SexTypeAdapter extends CGTextArrayAdapter<SexType> {

    public SexTypeAdapter(Context context, List<SexType> list, boolean whiteText) {
        super(context, list, whiteText);
    }

    @Override
    protected long getItemId(SexType object) {
        return object.getOid();
    }

    @Override
    protected String getTextForItem(SexType object) {
        return object.getName();
    }
}
