/*
 * Supplies the shared text adapter with each TipoDieta's oid as its item id and its nombre as its
 * display text, passing the context, list and white-text flag straight to the superclass.
 */
package com.zenmeren.controlganadero.legacy.adddata.meat.adapters;

import android.content.Context;

import com.zenmeren.controlganadero.legacy.custom.CGTextArrayAdapter;
import com.zenmeren.controlganadero.legacy.model.TipoDieta;

import java.util.List;

public class DietTypeAdapter extends CGTextArrayAdapter<TipoDieta> {

	// CONSTRUCTORS

	public DietTypeAdapter(Context context, List<TipoDieta> objects, boolean whiteText) {
		super(context, objects, whiteText);
	}

	// ABSTRACT METHODS

	@Override
	protected long getItemId(TipoDieta item) {
		return item.getOid();
	}

	@Override
	protected String getTextForItem(TipoDieta item) {
		return item.getNombre();
	}

}
