/*
 * Table for diet types that also finds a diet's position in the full list.
 */
package com.zenmeren.controlganadero.model;

import java.util.List;

public class TipoDietaTable extends BaseTipoDietaTable {

	private static TipoDietaTable CURRENT;

	public static TipoDietaTable getCurrent() {
		return CURRENT;
	}

	public TipoDietaTable() {
		super();
		CURRENT = this;
	}

	/**
	 * Compares by oid; a null diet and a diet that is not found both give 0. With oids [3, 7, 9],
	 * oid 7 gives 1.
	 */
	public int indexOf(TipoDieta tipoDieta) {
		if (tipoDieta == null) {
			return 0;
		} else {
			int index = 0;
			List<TipoDieta> dietas = getCurrent().findAll();
			for (int i = 0; i< dietas.size(); i++) {
				if (dietas.get(i).getOid().equals(tipoDieta.getOid())) {
					index = i;
					break;
				}
			}
			return index;
		}
	}

}
