/*
 * Room reads and writes for the animals_lots table, where each row ties an animal to a lot on a
 * farm and carries a sync state. Saving an existing id overwrites the whole row. The sync state is
 * changed in place by id. Deletes remove rows outright, either one by id or all of a lot's rows at
 * once.
 */
package com.zenmeren.controlganadero.datacore.persistence.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.zenmeren.controlganadero.datacore.persistence.entity.AnimalLotEntity
import com.zenmeren.controlganadero.datacore.persistence.type.SyncType

@Dao
interface AnimalLotDAO {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun save(vararg animalLot: AnimalLotEntity)

    /**
     * Returns the farm's rows whose stored sync id is not 0, with the highest ids first.
     */
    @Query("SELECT * FROM animals_lots WHERE farm_id = :farmId AND sync != 0 ORDER BY id DESC")
    fun getRowsSyncPending(farmId: Int): List<AnimalLotEntity>

    @Query("SELECT * FROM animals_lots WHERE id = :id")
    fun getAnimalLotById(id: Int): AnimalLotEntity?

    @Query("SELECT * FROM animals_lots WHERE lot_id = :lotId")
    fun getAnimalsByLot(lotId: Int): List<AnimalLotEntity>

    /**
     * LIMIT 1 means that when several rows match, the query does not fix which one comes back.
     */
    @Query("SELECT * FROM animals_lots WHERE animal_id = :animalId AND sync != 2 LIMIT 1")
    fun getAnimalLotByAnimalId(animalId: Int): AnimalLotEntity?

    @Query("SELECT id FROM animals_lots WHERE id < 0 ORDER BY id ASC LIMIT 1")
    fun getLastTemporalId(): Int

    @Query("SELECT * FROM animals_lots WHERE farm_id = :farmId AND animal_id = :animalId")
    fun getAnimalLotByAttrs(farmId: Int, animalId: Int): AnimalLotEntity?

    @Query("UPDATE animals_lots SET sync = :syncType WHERE id = :id")
    fun updateSync(id: Int, syncType: SyncType)

    @Query("DELETE FROM animals_lots WHERE id = :id")
    fun deleteAnimalLot(id: Int)

    @Query("DELETE FROM animals_lots WHERE lot_id = :lotId")
    fun clearAnimalsByLot(lotId: Int)
}
