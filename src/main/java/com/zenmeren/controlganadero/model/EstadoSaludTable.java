/*
 * Health state table whose constructor stores the instance in CURRENT for getCurrent to return.
 */
package com.zenmeren.controlganadero.model;

public class EstadoSaludTable extends BaseEstadoSaludTable {
    private static EstadoSaludTable CURRENT;

    public static EstadoSaludTable getCurrent() {
        return CURRENT;
    }

    public EstadoSaludTable() {
        super();
        CURRENT = this;
    }
}
