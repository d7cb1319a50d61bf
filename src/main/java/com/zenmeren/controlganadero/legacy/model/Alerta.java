/*
 * Model class for Alerta rows; it declares nothing beyond BaseAlerta.
 */
package com.zenmeren.controlganadero.legacy.model;

public class Alerta extends BaseAlerta {



}
