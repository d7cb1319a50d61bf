/*
 * Table access for health states that keeps the latest constructed instance for getCurrent.
 */
package com.zenmeren.controlganadero.legacy.model;

public class EstadoSaludTable extends BaseEstadoSaludTable
{

    private static EstadoSaludTable CURRENT;

    public static EstadoSaludTable getCurrent()
    {
        return CURRENT;
    }

    public EstadoSaludTable()
    {
        super();
        CURRENT = this;
    }

}
