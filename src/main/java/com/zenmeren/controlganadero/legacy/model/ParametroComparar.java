/*
 * Adds nothing to BaseParametroComparar; every member is inherited from it.
 */
package com.zenmeren.controlganadero.legacy.model;

public class ParametroComparar extends BaseParametroComparar {}
