/*
 * Entity for fecundation types; all behaviour comes from BaseTipoFecundacion.
 */
package com.zenmeren.controlganadero.model;

public class TipoFecundacion extends BaseTipoFecundacion {

}
