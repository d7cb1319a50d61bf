/*
 * Entity class that adds no members to BaseVacunaAnimal.
 */
package com.zenmeren.controlganadero.model;

public class VacunaAnimal extends BaseVacunaAnimal {
}
