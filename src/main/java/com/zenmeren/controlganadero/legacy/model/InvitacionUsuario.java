package com.zenmeren.controlganadero.legacy.model;

/**
 * Entity class; all its behaviour is inherited from BaseInvitacionUsuario.
 */
public class InvitacionUsuario extends BaseInvitacionUsuario {

	public InvitacionUsuario() {
		super();
	}

}
