/*
 * Sale state of an animal, with ids for the on-sale and sold states and a check for the sold
 * state.
 */
package com.zenmeren.controlganadero.model;

public class EstadoVentaAnimal extends BaseEstadoVentaAnimal {

    /*************************************************************************
     * Constants.
     *************************************************************************/

    public static final Long ID_ESTADO_EN_VENTA = 1L;
    public static final Long ID_ESTADO_VENDIDO = 2L;


    /*************************************************************************
     * Constructors and Initializing.
     *************************************************************************/

    public EstadoVentaAnimal() {
        super();

    }

    /**
     * Compares the long values because == on two Long objects tests identity, not the number;
     * getOid must not be null.
     */
    public boolean isVendido () {
        return getOid ().longValue () == ID_ESTADO_VENDIDO.longValue ();
    }

}
