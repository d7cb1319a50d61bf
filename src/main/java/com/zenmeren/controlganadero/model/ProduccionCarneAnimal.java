package com.zenmeren.controlganadero.model;

/**
 * Clase relación entre ProduccionCarne y Animal
 */
public class ProduccionCarneAnimal extends BaseProduccionCarneAnimal {

}
