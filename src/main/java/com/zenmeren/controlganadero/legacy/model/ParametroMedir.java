/*
 * Adds nothing to BaseParametroMedir; every member is inherited from it.
 */
package com.zenmeren.controlganadero.legacy.model;

public class ParametroMedir extends BaseParametroMedir {}
