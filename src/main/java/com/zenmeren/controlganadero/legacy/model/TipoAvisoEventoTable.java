/*
 * The constructor registers the instance as the static current table that getCurrent returns.
 */
package com.zenmeren.controlganadero.legacy.model;

public class TipoAvisoEventoTable extends BaseTipoAvisoEventoTable {
	
	static private TipoAvisoEventoTable	current;

	public static TipoAvisoEventoTable getCurrent() {
		return current;
	}
	
	public TipoAvisoEventoTable() {
		super();
		current = this;
	}
	
}
