/*
 * Adds nothing to BasePartoAnimal; every member is inherited from it.
 */
package com.zenmeren.controlganadero.legacy.model;

public class PartoAnimal extends BasePartoAnimal {}
