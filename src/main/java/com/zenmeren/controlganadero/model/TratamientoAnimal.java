/*
 * Entity for animal treatment rows; all behaviour comes from BaseTratamientoAnimal.
 */
package com.zenmeren.controlganadero.model;

public class TratamientoAnimal extends BaseTratamientoAnimal {






}
