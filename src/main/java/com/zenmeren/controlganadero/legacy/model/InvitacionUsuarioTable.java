package com.zenmeren.controlganadero.legacy.model;

public class InvitacionUsuarioTable extends BaseInvitacionUsuarioTable {

	private static InvitacionUsuarioTable CURRENT;
	
	public static InvitacionUsuarioTable getCurrent() {
		return CURRENT;
	}
	
	/**
	 * Constructing an instance makes it the one returned by getCurrent().
	 */
	public InvitacionUsuarioTable() {
		super(); 
		CURRENT = this;
	}

}
