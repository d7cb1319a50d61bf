/*
 * Shows sex options in the shared text array adapter, with each option's oid as its item id and
 * its name as its label.
 */
package com.zenmeren.controlganadero.adddata.buycattle.adapters;

import android.content.Context;

import com.zenmeren.controlganadero.custom.CGTextArrayAdapter;

import java.util.List;

public class SexTypeAdapter extends CGTextArrayAdapter<SexType> {

    public SexTypeAdapter(Context context, List<SexType> items, boolean showSelectText) {
        super(context, items, showSelectText);
    }

    @Override
    protected long getItemId(SexType item) {
        return item.getOid();
    }

    @Override
    protected String getTextForItem(SexType item) {
        return item.getName();
    }
}
