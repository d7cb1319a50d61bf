/*
 * Event model whose animal is looked up by its stored animal id through AnimalTable on every call.
 */
package com.zenmeren.controlganadero.model;

public class Evento extends BaseEvento {

	@Override
    public Animal getAnimal () {
        return AnimalTable.getById(getAnimalId ());
    }
}
