/*
 * Constructing an instance stores it in a static field read by getCurrent; the last one built
 * wins.
 */
package com.zenmeren.controlganadero.legacy.model;

public class PaisTable extends BasePaisTable {

	private static PaisTable CURRENT;
	
	public static PaisTable getCurrent() {
		return CURRENT;
	}
	
	public PaisTable() {
		CURRENT = this;
	}
	
	
	
}
