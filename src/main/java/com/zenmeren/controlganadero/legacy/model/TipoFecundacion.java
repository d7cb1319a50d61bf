/*
 * TipoFecundacion entity whose known kinds are the int ids 1 to 4.
 */
package com.zenmeren.controlganadero.legacy.model;

public class TipoFecundacion extends BaseTipoFecundacion {

	public static int MONTA = 1;
	public static int INSEMINACION = 2;
	public static int TRANSFERENCIA = 3;
	public static int OTHERS = 4;
}
