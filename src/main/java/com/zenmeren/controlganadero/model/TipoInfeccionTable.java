/*
 * Table for infection types; each constructor call replaces the instance that getCurrent returns.
 */
package com.zenmeren.controlganadero.model;

public class TipoInfeccionTable extends BaseTipoInfeccionTable {

	private static TipoInfeccionTable CURRENT;

	public static TipoInfeccionTable getCurrent() {
		return CURRENT;
	}

	public TipoInfeccionTable() {
		super();
		CURRENT = this;
	}

}
