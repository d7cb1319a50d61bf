package com.zenmeren.controlganadero.legacy.model;

/**
 * 
 * Clase Modelo en la que se representa el objeto Area y todas sus relaciones.
 * 
 */
public class Area extends BaseArea
{
}
