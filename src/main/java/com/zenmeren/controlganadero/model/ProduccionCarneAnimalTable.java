/*
 * Keeps the most recently constructed instance in a static field for getCurrent(), which returns
 * null until the constructor has run.
 */
package com.zenmeren.controlganadero.model;

/**
 * Tabla que relaciona PRODUCCION_CARNE con ANIMAL
 */
public class ProduccionCarneAnimalTable extends BaseProduccionCarneAnimalTable {

    private static ProduccionCarneAnimalTable CURRENT;

    public static ProduccionCarneAnimalTable getCurrent() {
        return CURRENT;
    }

    public ProduccionCarneAnimalTable() {
        super();
        CURRENT = this;
    }

}
