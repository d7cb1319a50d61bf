/*
 * Development stage model that only calls its generated base class constructor and adds no fields
 * or methods.
 */
package com.zenmeren.controlganadero.model;

public class EtapaDesarrollo extends BaseEtapaDesarrollo {

    /*************************************************************************
     * Constructors and Initializing.
     *************************************************************************/

    public EtapaDesarrollo() {
        super();

    }


}
