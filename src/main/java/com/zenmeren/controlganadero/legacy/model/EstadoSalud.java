/*
 * Health state entity whose constants are fixed row ids; only id 4 counts as dead.
 */
package com.zenmeren.controlganadero.legacy.model;

public class EstadoSalud extends BaseEstadoSalud {

    public final static long ID_VACA_SANA = 1L;
    public final static long MASTITIS = 2L;
    public final static long ID_EN_TRATAMIENTO = 3L;
    public final static long ID_FALLECIIDA = 4L;

    public boolean isDead() {
        return getOid() == ID_FALLECIIDA;
    }
}
