/*
 * Stores each newly constructed instance statically so that getCurrent() returns the latest one,
 * or null before any construction.
 */
package com.zenmeren.controlganadero.model;

/**
 * Tabla que relaciona Proposito con Animal.
 */
public  class PropositoAnimalTable extends BasePropositoAnimalTable {

    private static PropositoAnimalTable CURRENT;

    public static PropositoAnimalTable getCurrent() {
        return CURRENT;
    }

    public PropositoAnimalTable() {
        super();
        CURRENT = this;
    }

}
