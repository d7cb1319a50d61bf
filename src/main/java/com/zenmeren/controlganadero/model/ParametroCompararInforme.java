/*
 * Declares nothing beyond BaseParametroCompararInforme; any behaviour is inherited.
 */
package com.zenmeren.controlganadero.model;

public class ParametroCompararInforme extends BaseParametroCompararInforme {

}
