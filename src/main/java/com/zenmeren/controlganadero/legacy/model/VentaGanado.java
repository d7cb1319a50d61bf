/*
 * Adds only a public no-argument constructor to BaseVentaGanado.
 */
package com.zenmeren.controlganadero.legacy.model;

public class VentaGanado extends BaseVentaGanado {

    public VentaGanado(){}
}
