/*
 * Table for fecundation types with a list-position lookup.
 */
package com.zenmeren.controlganadero.model;

public class TipoFecundacionTable extends BaseTipoFecundacionTable {

	private static TipoFecundacionTable CURRENT;

	public static TipoFecundacionTable getCurrent() {
		return CURRENT;
	}

	public TipoFecundacionTable() {
		super();
		CURRENT = this;
	}

	/**
	 * Relies on TipoFecundacion's equals and gives -1 when the value is null or absent, unlike
	 * TipoDietaTable, which gives 0.
	 */
	public int indexOf(TipoFecundacion value) {
		return this.getCurrent().findAll().indexOf(value);
	}

}
