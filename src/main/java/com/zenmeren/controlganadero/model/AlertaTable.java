/*
 * Table access for Alerta. Each new instance becomes the one getCurrent returns, replacing any
 * earlier one.
 */
package com.zenmeren.controlganadero.model;

public class AlertaTable extends BaseAlertaTable {
    private static AlertaTable CURRENT;

    @SuppressWarnings("unused")
    public static AlertaTable getCurrent() {
        return AlertaTable.CURRENT;
    }

    public AlertaTable() {
        AlertaTable.CURRENT = this;
    }
}
