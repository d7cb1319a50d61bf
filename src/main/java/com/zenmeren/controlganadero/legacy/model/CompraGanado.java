/*
 * Cattle purchase entity that totals its animals' purchase weights and reports a missing price per
 * kilo as zero.
 */
package com.zenmeren.controlganadero.legacy.model;

import java.util.ArrayList;

public class CompraGanado extends BaseCompraGanado {

    public float getKilosCompra() {
        ArrayList<Animal> animales = getAnimales();
        float kilos = 0;
        // A null animal list and animals without a purchase weight both add nothing, so the total
        // can be 0.
        if (animales != null) {
            for (Animal animal : getAnimales()) {
                if (animal.getPesoCompra() != null) {
                    kilos += animal.getPesoCompra();
                }
            }
        }
        return kilos;
    }

    @Override
    public Integer getValorKilo() {
        return super.getValorKilo() == null ? 0 : super.getValorKilo();
    }
}
