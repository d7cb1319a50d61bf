/*
 * Table for Tiempo rows; its latest constructed instance is shared statically through getCurrent.
 */
package com.zenmeren.controlganadero.model;

public class TiempoTable extends BaseTiempoTable {

	private static TiempoTable CURRENT;

	public static TiempoTable getCurrent() {
		return CURRENT;
	}

	public TiempoTable() {
		super();
		CURRENT = this;
	}

}
