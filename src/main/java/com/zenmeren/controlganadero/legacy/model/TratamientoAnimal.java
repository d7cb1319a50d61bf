/*
 * Animal treatment entity that inherits everything from BaseTratamientoAnimal.
 */
package com.zenmeren.controlganadero.legacy.model;

public class TratamientoAnimal extends BaseTratamientoAnimal {
	
	
	
}
