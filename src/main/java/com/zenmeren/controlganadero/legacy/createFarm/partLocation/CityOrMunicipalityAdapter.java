/*
 * Binds Ciudad rows to the shared text spinner adapter, using each city's oid as the item id and
 * its nombre as the shown text, so spinner item ids are city oids.
 */
package com.zenmeren.controlganadero.legacy.createFarm.partLocation;

import android.content.Context;

import com.zenmeren.controlganadero.legacy.custom.CGTextArrayAdapter;
import com.zenmeren.controlganadero.legacy.model.Ciudad;

import java.util.List;

class CityOrMunicipalityAdapter extends CGTextArrayAdapter<Ciudad> {

  public CityOrMunicipalityAdapter(Context context, List<Ciudad> objects, boolean showWhiteOptions) {
    super(context, objects, showWhiteOptions);
  }

  @Override protected long getItemId(Ciudad item) {
    return item.getOid();
  }

  @Override protected String getTextForItem(Ciudad item) {
    return item.getNombre();
  }
}
