/*
 * Feeds WhenType values to a spinner through CGTextArrayAdapter: each item's row id comes from
 * getOid and its shown text from getName, and the empty-option flag is passed straight to the base
 * class.
 */
package com.zenmeren.controlganadero.adddata.milk.adapters;

import android.content.Context;

import com.zenmeren.controlganadero.custom.CGTextArrayAdapter;

import java.util.List;

/**
 * Adapter para mostrar los tipos de Cuándo
 */
public class WhenTypeAdapter extends CGTextArrayAdapter<WhenType> {

    public WhenTypeAdapter(Context context, List<WhenType> data, boolean includeEmptyOption) {
        super(context, data, includeEmptyOption);
    }

    @Override
    protected long getItemId(WhenType item) {
        return item.getOid();
    }

    @Override
    protected String getTextForItem(WhenType item) {
        return item.getName();
    }
}
