/*
 * Entity that adds nothing to BaseVacunaAnimal's inherited fields and behaviour.
 */
package com.zenmeren.controlganadero.legacy.model;

public class VacunaAnimal extends BaseVacunaAnimal {
}
