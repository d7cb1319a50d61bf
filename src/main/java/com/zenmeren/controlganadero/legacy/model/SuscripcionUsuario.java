/*
 * User subscription entity that inherits its fields and persistence from BaseSuscripcionUsuario.
 */
package com.zenmeren.controlganadero.legacy.model;

public class SuscripcionUsuario extends BaseSuscripcionUsuario {

}
