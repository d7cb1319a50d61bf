/*
 * Inherits everything from BaseMedidaPeso without adding any member.
 */
package com.zenmeren.controlganadero.legacy.model;

public class MedidaPeso extends BaseMedidaPeso {}
