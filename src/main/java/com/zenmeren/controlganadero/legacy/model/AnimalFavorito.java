package com.zenmeren.controlganadero.legacy.model;

/**
 * 
 * Clase Modelo en la que se representa el objeto AnimalFavorito y todas sus relaciones.
 * 
 */
public class AnimalFavorito extends BaseAnimalFavorito
{
}
