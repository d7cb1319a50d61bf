/*
 * Cattle purchase that totals the purchase weight of its animals and reports a missing price per
 * kilo as 0.
 */
package com.zenmeren.controlganadero.model;

import java.util.ArrayList;

public class CompraGanado extends BaseCompraGanado {

    /**
     * Skips animals with no purchase weight and returns 0 when the list is null; e.g. weights 300,
     * null and 250.5 sum to 550.5.
     */
    public float getKilosCompra () {
        ArrayList<Animal> animales = getAnimales ();
        float kilosCompra = 0.0F;
        if ( animales != null ) {
            for ( Animal animal : getAnimales () ) {
                if ( animal.getPesoCompra () != null ) {
                    kilosCompra += animal.getPesoCompra ();
                }
            }
        }
        return kilosCompra;
    }

    @Override
    public Integer getValorKilo () {
        return super.getValorKilo () == null ? 0 : super.getValorKilo();
    }

}
