/*
 * Declares MedidaLeche with no members beyond those BaseMedidaLeche provides.
 */
package com.zenmeren.controlganadero.model;

public class MedidaLeche extends BaseMedidaLeche {

}
