/*
 * Area table whose constructor stores itself as the instance returned by getCurrent.
 */
package com.zenmeren.controlganadero.model;

public class AreaTable extends BaseAreaTable {

	private static AreaTable CURRENT;

	public static AreaTable getCurrent() {
		return CURRENT;
	}

	public AreaTable() {
		CURRENT = this;
	}

}
