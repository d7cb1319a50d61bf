/*
 * Diet type entity that inherits everything from BaseTipoDieta.
 */
package com.zenmeren.controlganadero.legacy.model;

public class TipoDieta extends BaseTipoDieta {
	
	
}
