/*
 * Model type with no members of its own; everything is inherited from BaseParametroMedir.
 */
package com.zenmeren.controlganadero.model;

public class ParametroMedir extends BaseParametroMedir {


}
