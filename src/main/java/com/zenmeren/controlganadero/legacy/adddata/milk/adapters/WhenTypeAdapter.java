/*
 * Supplies spinner rows for milking times to the shared text adapter: each WhenType's oid becomes
 * the row's item id and its name the shown text, and the white-text flag passes straight through.
 */
package com.zenmeren.controlganadero.legacy.adddata.milk.adapters;

import android.content.Context;

import com.zenmeren.controlganadero.legacy.custom.CGTextArrayAdapter;

import java.util.List;

public class WhenTypeAdapter extends CGTextArrayAdapter<WhenType> {

    public WhenTypeAdapter(Context context, List<WhenType> lWhen, boolean whiteText) {
        super(context, lWhen, whiteText);
    }

    @Override
    protected long getItemId(WhenType who) {
        return who.getOid();
    }

    @Override
    protected String getTextForItem(WhenType who) {
        return who.getName();
    }

}
