/*
 * Declares MedidaPeso with no members beyond those BaseMedidaPeso provides.
 */
package com.zenmeren.controlganadero.model;

public class MedidaPeso extends BaseMedidaPeso {

}
