/*
 * Table for event notice types; each constructor call replaces the instance that getCurrent
 * returns.
 */
package com.zenmeren.controlganadero.model;

public class TipoAvisoEventoTable extends BaseTipoAvisoEventoTable {

	private static TipoAvisoEventoTable CURRENT;

	public static TipoAvisoEventoTable getCurrent() {
		return CURRENT;
	}

	public TipoAvisoEventoTable() {
		super();
		CURRENT = this;
	}

}
