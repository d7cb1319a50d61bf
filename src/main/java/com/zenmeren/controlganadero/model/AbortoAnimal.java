/*
 * Adds no members; every field and method comes from BaseAbortoAnimal.
 */
package com.zenmeren.controlganadero.model;

public class AbortoAnimal extends BaseAbortoAnimal {
}
