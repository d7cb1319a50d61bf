/*
 * Adds nothing to BaseParametroMedirInforme; every member is inherited from it.
 */
package com.zenmeren.controlganadero.legacy.model;

public class ParametroMedirInforme extends BaseParametroMedirInforme {}
