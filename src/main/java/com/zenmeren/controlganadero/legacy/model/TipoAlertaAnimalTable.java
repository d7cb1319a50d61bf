/*
 * The constructor registers the instance as the static current table that getCurrent returns.
 */
package com.zenmeren.controlganadero.legacy.model;

public class TipoAlertaAnimalTable extends BaseTipoAlertaAnimalTable {

	
	static private TipoAlertaAnimalTable	current;

	public static TipoAlertaAnimalTable getCurrent() {
		return current;
	}

	public TipoAlertaAnimalTable() {
		super();
		current = this;
	}
	
	
}
