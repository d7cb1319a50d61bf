package com.zenmeren.controlganadero.model;

/**
 * Clase relación entre Finca y Proposito
 */
public class PropositoFinca extends BasePropositoFinca {

}
