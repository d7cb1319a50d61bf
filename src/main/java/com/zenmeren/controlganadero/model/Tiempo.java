/*
 * Entity for Tiempo rows; everything it does comes from BaseTiempo.
 */
package com.zenmeren.controlganadero.model;

public class Tiempo extends BaseTiempo {

}
