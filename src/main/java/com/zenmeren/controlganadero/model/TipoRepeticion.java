package com.zenmeren.controlganadero.model;

public class TipoRepeticion extends BaseTipoRepeticion {

    /**
     * This is the only repetition id given a named constant here.
     */
    public static final long TODOS_LOS_DIAS = 1L;
}
