/*
 * Adds no members; everything comes from BaseAnimalFavorito.
 */
package com.zenmeren.controlganadero.model;

public class AnimalFavorito extends BaseAnimalFavorito {
}
