/*
 * The constructor registers the instance as the static current table that getCurrent returns.
 */
package com.zenmeren.controlganadero.legacy.model;

public class TipoInfeccionTable extends BaseTipoInfeccionTable {
	static private TipoInfeccionTable	current;

	public static TipoInfeccionTable getCurrent() {
		return current;
	}

	public TipoInfeccionTable() {
		super();
		current = this;
	}
}
