/*
 * Each constructed instance overwrites the static CURRENT, so getCurrent always returns the newest
 * one, or null before any.
 */
package com.zenmeren.controlganadero.legacy.model;

public class ParametroMedirParametroMedirTable extends BaseParametroMedirParametroMedirTable {
	
	private static ParametroMedirParametroMedirTable CURRENT;
	
	public static ParametroMedirParametroMedirTable getCurrent() {
		return CURRENT;
	}
	
	public ParametroMedirParametroMedirTable() {
		CURRENT = this;
	}
}
