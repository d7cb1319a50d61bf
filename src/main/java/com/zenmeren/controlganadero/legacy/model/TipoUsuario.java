/*
 * User type entity with fixed long ids; 4 is skipped and VISITANTE is 5.
 */
package com.zenmeren.controlganadero.legacy.model;

public class TipoUsuario extends BaseTipoUsuario {

	public static final long TRABAJADOR = 1;
	public static final long PROPIETARIO = 2;
	public static final long VETERINARIO = 3;
	public static final long VISITANTE = 5;
}
