/*
 * Model type with no members of its own; all behaviour comes from BaseParametroComparar.
 */
package com.zenmeren.controlganadero.model;

public class ParametroComparar extends BaseParametroComparar {

}
