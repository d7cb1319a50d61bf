/*
 * Registers itself as the current table and finds an entity's position in findAll.
 */
package com.zenmeren.controlganadero.legacy.model;

public class TipoFecundacionTable extends BaseTipoFecundacionTable {
	private static TipoFecundacionTable current;

	public static TipoFecundacionTable getCurrent() {
		return current;
	}
	
	public TipoFecundacionTable() {
		super();
		current = this;
	}

	/**
	 * Uses List.indexOf, so it depends on the entity's equals and returns -1 when the entity is
	 * absent.
	 */
	public int indexOf(TipoFecundacion tipoFecundacion) {
		return getCurrent().findAll().indexOf(tipoFecundacion);
	}
}
