/*
 * Entity for user event audience types, with fixed oids 1 to 4 for its known kinds.
 */
package com.zenmeren.controlganadero.model;

public class TipoEventoUsuario extends BaseTipoEventoUsuario {

	public static final long A_PROPIETARIOS = 4;
    public static final long A_TODOS = 1;
    public static final long A_TRABAJADORES = 2;
    public static final long A_VETERINARIOS = 3;
}
