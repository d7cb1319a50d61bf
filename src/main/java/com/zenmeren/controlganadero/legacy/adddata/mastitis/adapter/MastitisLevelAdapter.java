/*
 * Supplies mastitis levels to the shared text-array adapter: each level is shown by its name and
 * identified by its oid, and the base class does the rest of the row handling.
 */
package com.zenmeren.controlganadero.legacy.adddata.mastitis.adapter;

import android.content.Context;

import com.zenmeren.controlganadero.legacy.custom.CGTextArrayAdapter;
import com.zenmeren.controlganadero.legacy.model.NivelMastitis;

import java.util.List;

/**
 * Adapter para los niveles de mastitis.
 */
public class MastitisLevelAdapter extends CGTextArrayAdapter<NivelMastitis> {

    public MastitisLevelAdapter(Context context, List<NivelMastitis> objects, boolean whiteText) {
        super(context, objects, whiteText);
    }

    @Override
    protected long getItemId(NivelMastitis nivelMastitis) {
        return nivelMastitis.getOid();
    }

    @Override
    protected String getTextForItem(NivelMastitis nivelMastitis) {
        return nivelMastitis.getNombre();
    }
}
