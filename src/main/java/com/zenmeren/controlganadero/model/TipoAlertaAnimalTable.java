/*
 * Table for animal alert types; the last constructed instance is reachable through getCurrent,
 * which is null before any exists.
 */
package com.zenmeren.controlganadero.model;

public class TipoAlertaAnimalTable extends BaseTipoAlertaAnimalTable {

	private static TipoAlertaAnimalTable CURRENT;

	public static TipoAlertaAnimalTable getCurrent() {
		return CURRENT;
	}

	public TipoAlertaAnimalTable() {
		super();
		CURRENT = this;
	}

}
