/*
 * Event entity whose animal is looked up from its stored id through AnimalTable.getById on each
 * call.
 */
package com.zenmeren.controlganadero.legacy.model;

public class Evento extends BaseEvento {

    @Override
    public Animal getAnimal() {
        return AnimalTable.getById(getAnimalId());
    }
}
