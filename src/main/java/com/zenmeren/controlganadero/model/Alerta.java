/*
 * Adds no members; everything it has comes from BaseAlerta.
 */
package com.zenmeren.controlganadero.model;

public class Alerta extends BaseAlerta {
}
