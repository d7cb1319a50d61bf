/*
 * Reproductive state entity whose constants are fixed row ids; only the CARGADA id counts as
 * pregnant.
 */
package com.zenmeren.controlganadero.legacy.model;

public class EstadoReproductivo extends BaseEstadoReproductivo {

    public static final long TERNERA = 1L;
    public static final long NOVILLA = 2L;
    public static final long VACIA_ORRA = 3L;
    public static final long CARGADA = 4L;
    public static final long PARA_CHEQUEO = 5L;
    public static final long TERNERO = 6L;
    public static final long NOVILLO = 7L;
    public static final long TORO = 8L;
    public static final long VACIA = 9L;
    public static final long DESTETADA = 10L;
    public static final long DESTETADO = 11L;

    /**
     * Every id other than CARGADA, including PARA_CHEQUEO, is reported as not pregnant.
     */
    public boolean isNotPregnant() {
        return getOid() != CARGADA;
    }

    public boolean isPregnant() {
        return !isNotPregnant();
    }
}
