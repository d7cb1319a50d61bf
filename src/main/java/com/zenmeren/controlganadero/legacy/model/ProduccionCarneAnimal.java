/*
 * Adds nothing to BaseProduccionCarneAnimal; all fields and behavior come from it.
 */
package com.zenmeren.controlganadero.legacy.model;

public class ProduccionCarneAnimal extends BaseProduccionCarneAnimal {

}
