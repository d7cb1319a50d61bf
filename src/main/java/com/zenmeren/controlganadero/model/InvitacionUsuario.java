/*
 * Model class with no members beyond those inherited from BaseInvitacionUsuario.
 */
package com.zenmeren.controlganadero.model;

public class InvitacionUsuario extends BaseInvitacionUsuario {
}
