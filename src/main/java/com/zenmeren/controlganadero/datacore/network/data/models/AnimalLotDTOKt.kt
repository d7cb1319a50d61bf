/*
 * Maps the network link model one-to-one into the domain AnimalLot.
 */
@file:JvmName("AnimalLotDTOKt")

package com.zenmeren.controlganadero.datacore.network.data.models

import com.zenmeren.controlganadero.datacore.domain.models.AnimalLot

fun AnimalLotDTO.toDomain() = AnimalLot(
    id = id,
    lotId = lotId,
    animalId = animalId
)
