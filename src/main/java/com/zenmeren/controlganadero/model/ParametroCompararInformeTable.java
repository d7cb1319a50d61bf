/*
 * Table for ParametroCompararInforme records; each construction replaces the instance getCurrent
 * returns, which is null until then.
 */
package com.zenmeren.controlganadero.model;

public class ParametroCompararInformeTable extends BaseParametroCompararInformeTable {


	private static ParametroCompararInformeTable CURRENT;
	
	public static ParametroCompararInformeTable getCurrent(){
	   return CURRENT;
	}
	
	public ParametroCompararInformeTable(){
	   CURRENT = this;
	}
}
