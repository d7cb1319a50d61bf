/*
 * Adds no members of its own; all fields and methods come from BaseRaza.
 */
package com.zenmeren.controlganadero.model;

public class Raza extends BaseRaza {

}
