/*
 * Each new instance replaces the one getCurrent returns, which is null until one is built.
 */
package com.zenmeren.controlganadero.model;

public class PaisTable extends BasePaisTable {


	private static PaisTable CURRENT;
	
	public static PaisTable getCurrent(){
	   return CURRENT;
	}
	
	public PaisTable(){
	   CURRENT = this;
	}
}
