/*
 * Table access for development stages that keeps the latest constructed instance for getCurrent.
 */
package com.zenmeren.controlganadero.legacy.model;

public class EtapaDesarrolloTable extends BaseEtapaDesarrolloTable {

    private static EtapaDesarrolloTable CURRENT;

    public static EtapaDesarrolloTable getCurrent() {
        return CURRENT;
    }

    public EtapaDesarrolloTable() {
        super();
        CURRENT = this;
    }
}
