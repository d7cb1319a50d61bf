/*
 * Model class for AbortoAnimal rows; it adds no members to BaseAbortoAnimal.
 */
package com.zenmeren.controlganadero.legacy.model;

public class AbortoAnimal extends BaseAbortoAnimal {



}
