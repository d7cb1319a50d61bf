/*
 * The constructor registers the instance as the static current table that getCurrent returns.
 */
package com.zenmeren.controlganadero.legacy.model;

public class TipoEventoUsuarioTable extends BaseTipoEventoUsuarioTable {
	
	
	static private TipoEventoUsuarioTable	current;

	public static TipoEventoUsuarioTable getCurrent() {
		return current;
	}
	
	public TipoEventoUsuarioTable() {
		super();
		current = this;
	}

}
