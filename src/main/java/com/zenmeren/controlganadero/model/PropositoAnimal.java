package com.zenmeren.controlganadero.model;

/**
 * Relacion entre Proposito y Animal.
 */
public class PropositoAnimal extends BasePropositoAnimal {

}
