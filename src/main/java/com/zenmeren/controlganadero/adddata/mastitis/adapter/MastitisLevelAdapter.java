/*
 * Supplies mastitis levels to the shared CGTextArrayAdapter base. The base asks this subclass for
 * each level's row id, which comes from getOid, and for its label, which comes from getNombre.
 */
package com.zenmeren.controlganadero.adddata.mastitis.adapter;

import android.content.Context;

import com.zenmeren.controlganadero.custom.CGTextArrayAdapter;
import com.zenmeren.controlganadero.model.NivelMastitis;

import java.util.List;

public class MastitisLevelAdapter extends CGTextArrayAdapter<NivelMastitis> {

    public MastitisLevelAdapter(Context context, List<NivelMastitis> items, boolean shouldTranslate) {
        super(context, items, shouldTranslate);
    }

    @Override
    protected long getItemId(NivelMastitis item) {
        return item.getOid();
    }

    @Override
    protected String getTextForItem(NivelMastitis item) {
        return item.getNombre();
    }
}
