/*
 * Entity for infection types; all behaviour comes from BaseTipoInfeccion.
 */
package com.zenmeren.controlganadero.model;

public class TipoInfeccion extends BaseTipoInfeccion {

}
