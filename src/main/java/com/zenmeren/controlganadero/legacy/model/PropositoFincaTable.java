/*
 * Keeps a static reference to the latest constructed instance, returned by getCurrent() and null
 * before any exists.
 */
package com.zenmeren.controlganadero.legacy.model;

public class PropositoFincaTable extends BasePropositoFincaTable {

    private static PropositoFincaTable CURRENT;

    public static PropositoFincaTable getCurrent() {
        return CURRENT;
    }

    public PropositoFincaTable() {
        CURRENT = this;
    }
}
