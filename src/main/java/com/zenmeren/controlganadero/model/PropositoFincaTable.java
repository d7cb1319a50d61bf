/*
 * The constructor records the instance statically, and getCurrent() hands back the latest one, or
 * null if none exists.
 */
package com.zenmeren.controlganadero.model;

/**
 * Tabla que relaciona Finca con Proposito
 */
public class PropositoFincaTable extends BasePropositoFincaTable {

    private static PropositoFincaTable CURRENT;

    public static PropositoFincaTable getCurrent() {
        return CURRENT;
    }

    public PropositoFincaTable() {
        super();
        CURRENT = this;
    }

}
