/*
 * Pairs an animal id with a lot id under its own record id.
 */
package com.zenmeren.controlganadero.datacore.domain.models

data class AnimalLot(
    val id: Int,
    val lotId: Int,
    val animalId: Int
)
