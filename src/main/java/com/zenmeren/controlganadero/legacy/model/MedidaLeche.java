/*
 * Inherits everything from BaseMedidaLeche; the class body is empty.
 */
package com.zenmeren.controlganadero.legacy.model;

public class MedidaLeche extends BaseMedidaLeche {}
