/*
 * The constructor registers the instance as the static current table.
 */
package com.zenmeren.controlganadero.legacy.model;

public class TiempoTable extends BaseTiempoTable {

	static private TiempoTable	current;

	public static TiempoTable getCurrent() {
		return current;
	}
	
	public TiempoTable() {
		super();
		current = this;
	}
}
