/*
 * Development stage table that keeps its last constructed instance in a static field, so code
 * without a reference can reach it through getCurrent.
 */
package com.zenmeren.controlganadero.model;

public class EtapaDesarrolloTable extends BaseEtapaDesarrolloTable {

	/**
	 * Null until the first constructor call; each new instance overwrites it.
	 */
	private static EtapaDesarrolloTable CURRENT;
	/*************************************************************************
	 * getCurrent method declaration
	 *************************************************************************/

	public static EtapaDesarrolloTable getCurrent () {
		return CURRENT;
	}

	/*************************************************************************
	 * Constructors and Initializing.
	 *************************************************************************/

	public EtapaDesarrolloTable () {
		super ();
		CURRENT = this;
	}

}
