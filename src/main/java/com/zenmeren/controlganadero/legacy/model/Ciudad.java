/*
 * Entity class for a city row, adding nothing to its generated base.
 */
package com.zenmeren.controlganadero.legacy.model;

public class Ciudad extends BaseCiudad {
}
