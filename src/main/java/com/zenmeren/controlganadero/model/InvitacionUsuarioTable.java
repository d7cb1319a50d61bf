/*
 * Holds the last constructed invitation table in a static slot; getCurrent returns it, or null
 * before any instance exists.
 */
package com.zenmeren.controlganadero.model;

public class InvitacionUsuarioTable extends BaseInvitacionUsuarioTable {

    private static InvitacionUsuarioTable CURRENT;

    public InvitacionUsuarioTable() {
        CURRENT = this;
    }

    public static InvitacionUsuarioTable getCurrent() {
        return CURRENT;
    }
}
