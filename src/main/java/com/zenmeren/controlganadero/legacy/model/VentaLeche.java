/*
 * Adds only a public no-argument constructor to BaseVentaLeche.
 */
package com.zenmeren.controlganadero.legacy.model;

public class VentaLeche extends BaseVentaLeche {

    public VentaLeche (){}
}
