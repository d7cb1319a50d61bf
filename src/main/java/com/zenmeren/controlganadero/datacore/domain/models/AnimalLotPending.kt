/*
 * Names the animal by its code rather than an id, with a lot and farm, keyed by tempoId.
 */
package com.zenmeren.controlganadero.datacore.domain.models

data class AnimalLotPending(val tempoId: Int, val animalCode: String, val lotId: Int, val farmId: Int)
