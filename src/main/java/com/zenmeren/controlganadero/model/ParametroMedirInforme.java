/*
 * Declares nothing beyond BaseParametroMedirInforme; any behaviour is inherited.
 */
package com.zenmeren.controlganadero.model;

public class ParametroMedirInforme extends BaseParametroMedirInforme {
}
