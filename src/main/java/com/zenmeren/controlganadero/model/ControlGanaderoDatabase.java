/*
 * Database class for the app that only invokes its generated base class constructor and adds no
 * behaviour of its own.
 */
package com.zenmeren.controlganadero.model;

public class ControlGanaderoDatabase extends BaseControlGanaderoDatabase {

    /*************************************************************************
     * Constructors and Initializing.
     *************************************************************************/


    public ControlGanaderoDatabase() {
        super();

    }

}
