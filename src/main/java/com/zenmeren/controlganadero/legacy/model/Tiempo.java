/*
 * Time entity that inherits everything from BaseTiempo.
 */
package com.zenmeren.controlganadero.legacy.model;

public class Tiempo extends BaseTiempo{
	
}
