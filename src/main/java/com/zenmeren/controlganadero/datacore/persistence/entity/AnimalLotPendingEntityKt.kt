/*
 * Copies the same four fields one to one between the animal_lot_pending row and the
 * AnimalLotPending model, in both directions.
 */
@file:JvmName("AnimalLotPendingEntityKt")

package com.zenmeren.controlganadero.datacore.persistence.entity

import com.zenmeren.controlganadero.datacore.domain.models.AnimalLotPending

fun AnimalLotPendingEntity.toDomain(): AnimalLotPending {
    return AnimalLotPending(
        tempoId = tempoId,
        animalCode = animalCode,
        lotId = lotId,
        farmId = farmId
    )
}

fun AnimalLotPending.toEntity(): AnimalLotPendingEntity {
    return AnimalLotPendingEntity(
        tempoId = tempoId,
        animalCode = animalCode,
        lotId = lotId,
        farmId = farmId
    )
}
