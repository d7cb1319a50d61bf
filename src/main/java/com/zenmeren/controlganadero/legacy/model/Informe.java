/*
 * Subclass of BaseInforme whose only code is a constructor calling super.
 */
package com.zenmeren.controlganadero.legacy.model;

public class Informe extends BaseInforme {

	public Informe() {
		super();
	}

}
