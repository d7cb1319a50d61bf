/*
 * Maps an API lot onto the domain Lot field by field. JvmName fixes the Java class name of these
 * functions.
 */
@file:JvmName("LotDTOKt")

package com.zenmeren.controlganadero.datacore.network.data.models

import com.zenmeren.controlganadero.datacore.domain.models.Lot

fun LotDTO.toDomain() = Lot(
    id = id,
    name = name,
    countAnimals = countAnimals
)
