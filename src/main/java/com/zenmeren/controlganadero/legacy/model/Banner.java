package com.zenmeren.controlganadero.legacy.model;

/**
 * 
 * Clase Modelo en la que se representa el objeto Banner y todas sus relaciones.
 * 
 */
public class Banner extends BaseBanner
{
}
