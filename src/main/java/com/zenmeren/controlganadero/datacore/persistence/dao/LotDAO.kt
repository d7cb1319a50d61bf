/*
 * Room access to the cached lots table, filtered by farm or by lot id. clear empties the table for
 * all farms, not just one.
 */
package com.zenmeren.controlganadero.datacore.persistence.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.zenmeren.controlganadero.datacore.persistence.entity.LotEntity

@Dao
interface LotDAO {

    /**
     * A row that conflicts on a key is replaced, so saving a fresh API list overwrites the stale
     * rows.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun save(vararg lots: LotEntity)

    @Query("SELECT * FROM lots WHERE farm_id = :farmId")
    fun getLotsByFarmId(farmId: Int): List<LotEntity>

    /**
     * Returns null when no row has that id.
     */
    @Query("SELECT * FROM lots WHERE id = :id")
    fun getLotById(id: Int): LotEntity?

    @Query("UPDATE lots SET animals_count = :animalsCount WHERE id = :lotId")
    fun updateAnimalsCountByLotId(lotId: Int, animalsCount: Int)

    @Query("DELETE FROM lots WHERE id = :id")
    fun deleteLot(id: Int)

    @Query("DELETE FROM lots")
    fun clear()
}
