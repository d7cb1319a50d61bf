package com.zenmeren.controlganadero.datacore.domain.models

/**
 * A lot of the farm; countAnimals is the number of animals linked to it.
 */
data class Lot(
    val id: Int,
    val name: String,
    val countAnimals: Int
)
