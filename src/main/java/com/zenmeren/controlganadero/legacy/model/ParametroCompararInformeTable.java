/*
 * Each new instance replaces the static CURRENT, so getCurrent returns the latest one, or null
 * before any exists.
 */
package com.zenmeren.controlganadero.legacy.model;

public class ParametroCompararInformeTable extends BaseParametroCompararInformeTable {
	
	private static ParametroCompararInformeTable CURRENT;
	
	public static ParametroCompararInformeTable getCurrent() {
		return CURRENT;
	}
	
	public ParametroCompararInformeTable() {
		CURRENT = this;
	}
	
}
