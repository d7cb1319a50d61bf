/*
 * Adds nothing to BasePais; every member is inherited from it.
 */
package com.zenmeren.controlganadero.legacy.model;

public class Pais extends BasePais {

	
	
}
