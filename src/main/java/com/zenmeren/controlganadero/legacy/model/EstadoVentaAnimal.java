/*
 * Sale state entity with fixed row ids.
 */
package com.zenmeren.controlganadero.legacy.model;

public class EstadoVentaAnimal extends BaseEstadoVentaAnimal {

    public static final Long ID_ESTADO_EN_VENTA = 1L;
    public static final Long ID_ESTADO_VENDIDO = 2L;

    /**
     * Compares primitive values because == on two Long objects compares references.
     */
    public boolean isVendido() {
        return getOid().longValue() == ID_ESTADO_VENDIDO.longValue();
    }
}
