/*
 * Adapts a list of Pais records to the shared text array adapter, supplying each country's oid as
 * the item id and its nombre as the text shown for that row.
 */
package com.zenmeren.controlganadero.legacy.access.register;

import android.content.Context;

import com.zenmeren.controlganadero.legacy.custom.CGTextArrayAdapter;
import com.zenmeren.controlganadero.legacy.model.Pais;

import java.util.List;

public class CountryAdapter extends CGTextArrayAdapter<Pais> {

    public CountryAdapter(Context context, List<Pais> list, boolean useWhiteText) {
        super(context, list, useWhiteText);
    }

    @Override
    protected long getItemId(Pais item) {
        return item.getOid();
    }

    @Override
    protected String getTextForItem(Pais item) {
        return item.getNombre();
    }
}
