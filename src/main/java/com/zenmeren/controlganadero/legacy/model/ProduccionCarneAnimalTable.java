/*
 * Keeps a static reference to the latest constructed instance, returned by getCurrent() and null
 * before any exists.
 */
package com.zenmeren.controlganadero.legacy.model;

public class ProduccionCarneAnimalTable extends BaseProduccionCarneAnimalTable {
	
	private static ProduccionCarneAnimalTable CURRENT;
	
	public static ProduccionCarneAnimalTable getCurrent(){
		return CURRENT;
	}

    public ProduccionCarneAnimalTable() {
		super();
		CURRENT = this;
	}
	
}
