/*
 * Sale state table that records its last constructed instance in CURRENT for getCurrent; the field
 * is null until one exists.
 */
package com.zenmeren.controlganadero.model;

public class EstadoVentaAnimalTable extends BaseEstadoVentaAnimalTable {

    private static EstadoVentaAnimalTable CURRENT;

    public static EstadoVentaAnimalTable getCurrent() {
        return CURRENT;
    }

    public EstadoVentaAnimalTable() {
        super();
        CURRENT = this;
    }

}
