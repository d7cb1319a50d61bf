/*
 * Adds nothing to BaseParametroMedirParametroMedir; every member is inherited from it.
 */
package com.zenmeren.controlganadero.legacy.model;

public class ParametroMedirParametroMedir extends BaseParametroMedirParametroMedir {

}
