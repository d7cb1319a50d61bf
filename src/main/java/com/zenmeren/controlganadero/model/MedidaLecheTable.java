/*
 * Table class for MedidaLeche; its constructor registers the latest instance for static
 * getCurrent() lookup.
 */
package com.zenmeren.controlganadero.model;

public class MedidaLecheTable extends BaseMedidaLecheTable {

  private static MedidaLecheTable CURRENT;

  public static MedidaLecheTable getCurrent() {
    return CURRENT;
  }

  public MedidaLecheTable() {
    super();
    CURRENT = this;
  }
}
