/*
 * Keeps the most recently constructed instance in a static field for getCurrent; it is null until
 * one is built.
 */
package com.zenmeren.controlganadero.legacy.model;

public class MedidaPesoTable extends BaseMedidaPesoTable {
	
	private static MedidaPesoTable CURRENT;
	
	public static MedidaPesoTable getCurrent() {
		return CURRENT;
	}
	
	public MedidaPesoTable() {
		CURRENT = this;
	}
	
}
