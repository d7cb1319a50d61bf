/*
 * Model type whose only addition to BasePartoAnimal is an explicit empty public constructor.
 */
package com.zenmeren.controlganadero.model;

public class PartoAnimal extends BasePartoAnimal {
	
	public PartoAnimal(){
		
	}
}
