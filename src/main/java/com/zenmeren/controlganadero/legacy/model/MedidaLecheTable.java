/*
 * Keeps the most recently constructed instance in a static field and returns it from getCurrent,
 * which gives null before any construction.
 */
package com.zenmeren.controlganadero.legacy.model;

public class MedidaLecheTable extends BaseMedidaLecheTable {

    private static MedidaLecheTable CURRENT;

    public static MedidaLecheTable getCurrent() {
        return CURRENT;
    }

    public MedidaLecheTable() {
        CURRENT = this;
    }

}
