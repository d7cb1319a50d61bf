/*
 * Lets CGTextArrayAdapter list development stages by giving it each stage's oid as the row id and
 * its name as the shown text.
 */
package com.zenmeren.controlganadero.legacy.animal.createAnimal;

import android.content.Context;

import com.zenmeren.controlganadero.legacy.custom.CGTextArrayAdapter;
import com.zenmeren.controlganadero.legacy.model.EtapaDesarrollo;

import java.util.List;

class DevelopmentStageAdapter extends CGTextArrayAdapter<EtapaDesarrollo> {

    public DevelopmentStageAdapter(Context context, List<EtapaDesarrollo> objects, boolean whiteText) {
        super(context, objects, whiteText);
    }

    @Override
    protected long getItemId(EtapaDesarrollo item) {
        // The stage's oid becomes the adapter row id, so a selected id maps back to the stored
        // stage.
        return item.getOid();
    }

    @Override
    protected String getTextForItem(EtapaDesarrollo item) {
        return item.getNombre();
    }
}
