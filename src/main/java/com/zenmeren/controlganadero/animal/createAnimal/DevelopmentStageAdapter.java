/*
 * Feeds development stages to a CGTextArrayAdapter. Each row shows the stage's nombre and reports
 * the stage's oid as its id, so a spinner's selected item id is the chosen stage's oid.
 * includeNull is passed through to the base adapter as given.
 */
package com.zenmeren.controlganadero.animal.createAnimal;

import android.content.Context;

import com.zenmeren.controlganadero.custom.CGTextArrayAdapter;
import com.zenmeren.controlganadero.model.EtapaDesarrollo;

import java.util.List;

class DevelopmentStageAdapter extends CGTextArrayAdapter<EtapaDesarrollo> {

    public DevelopmentStageAdapter(Context context, List<EtapaDesarrollo> items, boolean includeNull) {
        super(context, items, includeNull);
    }

    @Override
    protected long getItemId(EtapaDesarrollo item) {
        return item.getOid();
    }

    @Override
    protected String getTextForItem(EtapaDesarrollo item) {
        return item.getNombre();
    }
}
