/*
 * Entity class that adds no members to BaseVentaGanado.
 */
package com.zenmeren.controlganadero.model;

public class VentaGanado extends BaseVentaGanado {
}
