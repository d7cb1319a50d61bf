/*
 * Farm worker entity that inherits everything from BaseTrabajadorFinca.
 */
package com.zenmeren.controlganadero.legacy.model;

public class TrabajadorFinca extends BaseTrabajadorFinca {
	
}
