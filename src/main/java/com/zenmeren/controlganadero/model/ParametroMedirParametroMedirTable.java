/*
 * Table for ParametroMedirParametroMedir link rows; each construction replaces the instance
 * getCurrent returns, null until then.
 */
package com.zenmeren.controlganadero.model;

public class ParametroMedirParametroMedirTable extends BaseParametroMedirParametroMedirTable {


	private static ParametroMedirParametroMedirTable CURRENT;
	
	public static ParametroMedirParametroMedirTable getCurrent(){
	   return CURRENT;
	}
	
	public ParametroMedirParametroMedirTable(){
	   CURRENT = this;
	}
}
