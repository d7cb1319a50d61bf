/*
 * Infection type entity that inherits everything from BaseTipoInfeccion.
 */
package com.zenmeren.controlganadero.legacy.model;

public class TipoInfeccion extends BaseTipoInfeccion{
	
}
