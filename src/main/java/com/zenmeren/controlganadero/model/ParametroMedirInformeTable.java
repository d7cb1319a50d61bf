/*
 * Table for ParametroMedirInforme records; each construction replaces the instance getCurrent
 * returns, which is null until then.
 */
package com.zenmeren.controlganadero.model;

public class ParametroMedirInformeTable extends BaseParametroMedirInformeTable {


	private static ParametroMedirInformeTable CURRENT;
	
	public static ParametroMedirInformeTable getCurrent(){
	   return CURRENT;
	}
	
	public ParametroMedirInformeTable(){
	   CURRENT = this;
	}
}
