/*
 * Table class for MedidaPeso; its constructor registers the latest instance for static
 * getCurrent() lookup.
 */
package com.zenmeren.controlganadero.model;

public class MedidaPesoTable extends BaseMedidaPesoTable {

  private static MedidaPesoTable CURRENT;

  public static MedidaPesoTable getCurrent() {
    return CURRENT;
  }

  public MedidaPesoTable() {
    super();
    CURRENT = this;
  }
}
