/*
 * Adds nothing to BaseParametroCompararInforme; every member is inherited from it.
 */
package com.zenmeren.controlganadero.legacy.model;

public class ParametroCompararInforme extends BaseParametroCompararInforme {}
