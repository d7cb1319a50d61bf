/*
 * Health state model with fixed ids for the default states and a check for the deceased state.
 */
package com.zenmeren.controlganadero.model;

public class EstadoSalud extends BaseEstadoSalud {

    /*************************************************************************
     * Constants.
     *************************************************************************/

    public static final long ID_VACA_SANA = 1;
    public static final long MASTITIS = 2;
    public static final long ID_EN_TRATAMIENTO = 3;
    public static final long ID_FALLECIIDA = 4;

    /*************************************************************************
     * Constructors and Initializing.
     *************************************************************************/

    public EstadoSalud() {
        super();

    }

    /**
     * True only when this state's oid equals ID_FALLECIIDA (4); every other id, including MASTITIS
     * and ID_EN_TRATAMIENTO, returns false.
     */
    public boolean isDead () {
        return getOid () == ( ID_FALLECIIDA );
    }
}
