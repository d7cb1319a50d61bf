/*
 * Entity for user types, with fixed oids for four known kinds; no constant uses 4.
 */
package com.zenmeren.controlganadero.model;

public class TipoUsuario extends BaseTipoUsuario {

    public static final long PROPIETARIO = 2;
    public static final long TRABAJADOR = 1;
    public static final long VETERINARIO = 3;
    public static final long VISITANTE = 5;
}
