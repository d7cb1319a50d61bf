/*
 * Event notice type entity whose three named long constants are ids 1 to 3.
 */
package com.zenmeren.controlganadero.legacy.model;

public class TipoAvisoEvento extends BaseTipoAvisoEvento{

	public static final long NO_TAREA = 1;
	public static final long TAREA_SIN_REALIZAR = 2;
	public static final long TAREA_REALIZADA = 3;
	
}
