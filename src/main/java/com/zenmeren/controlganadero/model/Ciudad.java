/*
 * City model object that adds nothing to its generated base class beyond calling the base
 * constructor.
 */
package com.zenmeren.controlganadero.model;

public class Ciudad extends BaseCiudad {

    /*************************************************************************
     * Constructors and Initializing.
     *************************************************************************/

    public Ciudad() {
        super();

    }

}
