/*
 * Table access for sale states that keeps the latest constructed instance for getCurrent.
 */
package com.zenmeren.controlganadero.legacy.model;

public class EstadoVentaAnimalTable extends BaseEstadoVentaAnimalTable {

    private static EstadoVentaAnimalTable CURRENT;
    public static EstadoVentaAnimalTable getCurrent() { return CURRENT; }

    public EstadoVentaAnimalTable() {
        super();
        CURRENT = this;
    }
}
