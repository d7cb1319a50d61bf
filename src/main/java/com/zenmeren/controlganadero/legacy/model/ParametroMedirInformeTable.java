/*
 * Each new instance replaces the static CURRENT, and getCurrent returns null until one is built.
 */
package com.zenmeren.controlganadero.legacy.model;

public class ParametroMedirInformeTable extends BaseParametroMedirInformeTable {
	
	private static ParametroMedirInformeTable CURRENT;
	
	public static ParametroMedirInformeTable getCurrent() {
		return CURRENT;
	}
	
	public ParametroMedirInformeTable() {
		CURRENT = this;
	}
}
