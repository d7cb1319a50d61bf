/*
 * Builds local create and soft-delete flows on AnimalLotDAO. New links get a negative temporary id
 * and are marked REQUIRED. Deleting one removes a temporary row outright but only flags a stored
 * positive-id row as DELETE.
 */
@file:JvmName("AnimalLotDAOKt")

package com.zenmeren.controlganadero.datacore.persistence.dao

import android.util.Log
import com.zenmeren.controlganadero.datacore.domain.models.AnimalLot
import com.zenmeren.controlganadero.datacore.persistence.entity.toEntity
import com.zenmeren.controlganadero.datacore.persistence.type.SyncType

fun AnimalLotDAO.saveWithTemporalId(
    farmId: Int,
    lotId: Int,
    animalId: Int
): AnimalLot {
    val animalLot = this.getAnimalLotByAttrs(farmId, animalId)
    // An unsynced row for this animal in another lot is dropped, and the new row below takes its
    // place.
    if (animalLot != null && animalLot.sync == SyncType.REQUIRED && animalLot.lotId != lotId) {
        this.deleteAnimalLot(animalLot.id)
        Log.d("DB_OPERATION", "Delete temporal id: ${animalLot.id}")
    }
    // An unsynced row for this animal in the same lot is reused instead of adding another.
    if (animalLot != null && animalLot.sync == SyncType.REQUIRED && animalLot.lotId == lotId) {
        return AnimalLot(animalLot.id, lotId, animalId)
    }
    // getLastTemporalId returns the lowest negative id, so subtracting one gives a fresh id below
    // it: with -3 stored, the new row gets -4.
    val temporalId = this.getLastTemporalId() - 1
    with(AnimalLot(temporalId, lotId, animalId)) {
        this@saveWithTemporalId.save(this.toEntity(farmId).apply {
            sync = SyncType.REQUIRED
            Log.d("DB_OPERATION", "Save temporal id: $temporalId")
        })
        return this
    }
}

// Negative ids are temporal rows never synced, so they are removed directly
fun AnimalLotDAO.syncAndDeleteSoft(relationId: Int) {
    if (relationId < 0) {
        this.deleteAnimalLot(relationId)
    } else {
        // A positive id with no row throws IllegalStateException.
        val animalLot = checkNotNull(this.getAnimalLotById(relationId)) { "AnimalLot not found by id" }
        // A row already flagged returns early, so no update is repeated.
        if (animalLot.sync == SyncType.DELETE) return
        this.updateSync(relationId, SyncType.DELETE)
    }
}
