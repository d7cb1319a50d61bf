/*
 * Entity for farm worker rows; all behaviour comes from BaseTrabajadorFinca.
 */
package com.zenmeren.controlganadero.model;

public class TrabajadorFinca extends BaseTrabajadorFinca {

}
