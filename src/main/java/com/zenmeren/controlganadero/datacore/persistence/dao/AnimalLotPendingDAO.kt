/*
 * Room access to animal_lot_pending, which records a lot assignment for an animal code on a farm
 * under a temporary id. Rows are looked up by temporary id, checked for by code and farm, and
 * removed by temporary id and farm together.
 */
package com.zenmeren.controlganadero.datacore.persistence.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.zenmeren.controlganadero.datacore.persistence.entity.AnimalLotPendingEntity

@Dao
interface AnimalLotPendingDAO {

    /**
     * Keyed on temp_id alone, so saving the same tempo id again replaces the earlier row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun save(vararg items: AnimalLotPendingEntity)

    @Query("SELECT * FROM animal_lot_pending")
    fun getAll(): List<AnimalLotPendingEntity>

    @Query("SELECT EXISTS(SELECT 1 FROM animal_lot_pending WHERE animal_code = :animalCode AND farm_id = :farmId)")
    fun exists(animalCode: String, farmId: Int): Boolean

    /**
     * The farm must match too, so a row with another farm is left in place.
     */
    @Query("DELETE FROM animal_lot_pending WHERE temp_id = :tempoId AND farm_id = :farmId")
    fun delete(tempoId: Int, farmId: Int)

    @Query("SELECT * FROM animal_lot_pending WHERE temp_id = :temporalId")
    fun searchByTemporalId(temporalId: Int): AnimalLotPendingEntity?
}
