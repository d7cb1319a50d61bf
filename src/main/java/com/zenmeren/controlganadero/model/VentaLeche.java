/*
 * Entity class that adds no members to BaseVentaLeche.
 */
package com.zenmeren.controlganadero.model;

public class VentaLeche extends BaseVentaLeche {
}
