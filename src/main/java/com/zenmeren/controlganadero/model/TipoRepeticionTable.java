/*
 * Table for repetition types; each constructor call replaces the instance that getCurrent returns.
 */
package com.zenmeren.controlganadero.model;

public class TipoRepeticionTable extends BaseTipoRepeticionTable {

	private static TipoRepeticionTable CURRENT;

	public static TipoRepeticionTable getCurrent() {
		return CURRENT;
	}

	public TipoRepeticionTable() {
		super();
		CURRENT = this;
	}

}
