/*
 * Declares no members; all state and behaviour come from BaseSuscripcionUsuario.
 */
package com.zenmeren.controlganadero.model;

public class SuscripcionUsuario extends BaseSuscripcionUsuario {

}
