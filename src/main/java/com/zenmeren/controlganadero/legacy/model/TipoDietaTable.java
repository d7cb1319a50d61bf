/*
 * Registers itself as the current diet type table and finds a diet type's position in the findAll
 * list.
 */
package com.zenmeren.controlganadero.legacy.model;

import java.util.List;

public class TipoDietaTable extends BaseTipoDietaTable {
	
	static private TipoDietaTable current;

	public static TipoDietaTable getCurrent() {
		return current;
	}
	
	public TipoDietaTable() {
		super();
		current = this;
	}
	
	/**
	 * Matches by oid. Returns 0 for null or when nothing matches, so 0 is the same as a match on
	 * the first entry.
	 */
	public int indexOf(TipoDieta tipoDieta) {
		if(tipoDieta == null) {
			return 0;
		}
		List<TipoDieta> lista = getCurrent().findAll();
		for (int i = 0; i < lista.size(); i++) {
			if (lista.get(i).getOid().equals(tipoDieta.getOid())) {
				return i;
			}
		}
		return 0;
	}

}
