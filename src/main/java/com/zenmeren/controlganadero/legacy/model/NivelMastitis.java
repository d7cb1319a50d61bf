/*
 * Adds nothing to BaseNivelMastitis; every member is inherited from it.
 */
package com.zenmeren.controlganadero.legacy.model;

public class NivelMastitis extends BaseNivelMastitis {

	
	
}
