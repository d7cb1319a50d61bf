/*
 * Table for user event types; each constructor call replaces the instance that getCurrent returns.
 */
package com.zenmeren.controlganadero.model;

public class TipoEventoUsuarioTable extends BaseTipoEventoUsuarioTable {

	private static TipoEventoUsuarioTable CURRENT;

	public static TipoEventoUsuarioTable getCurrent() {
		return CURRENT;
	}

	public TipoEventoUsuarioTable() {
		super();
		CURRENT = this;
	}

}
