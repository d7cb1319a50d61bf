/*
 * Maps lot rows to Lot and back, and since Lot holds no farm or creation time, toEntity takes the
 * farm and stamps a new createdAt.
 */
@file:JvmName("LotEntityKt")

package com.zenmeren.controlganadero.datacore.persistence.entity

import com.zenmeren.controlganadero.datacore.domain.models.Lot

fun LotEntity.toDomain() = Lot(
    id = this.id,
    name = this.name,
    countAnimals = this.countAnimals
)

fun Lot.toEntity(farmId: Int) = LotEntity(
    id = this.id,
    name = this.name,
    countAnimals = this.countAnimals,
    farmId = farmId
)
