/*
 * Entity for event notice types, with fixed oids 1, 2 and 3 for its known kinds.
 */
package com.zenmeren.controlganadero.model;

public class TipoAvisoEvento extends BaseTipoAvisoEvento {

    public static final long NO_TAREA = 1L;
    public static final long TAREA_REALIZADA = 3L;
    public static final long TAREA_SIN_REALIZAR = 2L;
}
