/*
 * Maps between animals_lots rows and the AnimalLot model, which holds no farm, sync state or
 * creation time.
 */
@file:JvmName("AnimalLotEntityKt")

package com.zenmeren.controlganadero.datacore.persistence.entity

import com.zenmeren.controlganadero.datacore.domain.models.AnimalLot

fun AnimalLotEntity.toDomain() = AnimalLot(
    id = this.id,
    lotId = this.lotId,
    animalId = this.animalId
)

/**
 * The farm comes from the caller, while sync keeps its default and createdAt is stamped now.
 */
fun AnimalLot.toEntity(farmId: Int) = AnimalLotEntity(
    id = this.id,
    farmId = farmId,
    lotId = this.lotId,
    animalId = this.animalId
)
