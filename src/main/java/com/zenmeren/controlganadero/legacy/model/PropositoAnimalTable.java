/*
 * Keeps a static reference to the latest constructed instance, returned by getCurrent() and null
 * before any exists.
 */
package com.zenmeren.controlganadero.legacy.model;

public class PropositoAnimalTable extends BasePropositoAnimalTable {

    private static PropositoAnimalTable CURRENT;

    public static PropositoAnimalTable getCurrent() {
        return CURRENT;
    }

    public PropositoAnimalTable() {
        CURRENT = this;
    }
}
