/*
 * User event type entity whose four named long constants are ids 1 to 4.
 */
package com.zenmeren.controlganadero.legacy.model;

public class TipoEventoUsuario extends BaseTipoEventoUsuario {

	public static final long A_TODOS = 1;
	public static final long A_TRABAJADORES = 2;
	public static final long A_VETERINARIOS = 3;
	public static final long A_PROPIETARIOS = 4;
}
