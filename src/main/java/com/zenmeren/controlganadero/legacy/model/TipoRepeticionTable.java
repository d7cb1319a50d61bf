/*
 * The constructor registers the instance as the static current table that getCurrent returns.
 */
package com.zenmeren.controlganadero.legacy.model;

public class TipoRepeticionTable extends BaseTipoRepeticionTable {

	static private TipoRepeticionTable	current;

	public static TipoRepeticionTable getCurrent() {
		return current;
	}
	
	public TipoRepeticionTable() {
		super();
		current = this;
	}
}
