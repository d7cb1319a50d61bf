/*
 * Link type between two ParametroMedir rows; it adds nothing to its base class.
 */
package com.zenmeren.controlganadero.model;

public class ParametroMedirParametroMedir extends BaseParametroMedirParametroMedir {


}
