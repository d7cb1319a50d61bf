/*
 * Table access for Alerta rows; constructing one makes it the instance getCurrent returns,
 * replacing any earlier one.
 */
package com.zenmeren.controlganadero.legacy.model;

public class AlertaTable extends BaseAlertaTable {
    private static AlertaTable CURRENT;

    public static AlertaTable getCurrent() {
        return CURRENT;
    }

    public AlertaTable() { CURRENT = this; }
}
