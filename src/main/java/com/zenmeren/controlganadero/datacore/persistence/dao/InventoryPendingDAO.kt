/*
 * Room access to queued inventory statistics rows. Rows are added, listed all at once, and removed
 * either one at a time by their generated id or all together for a farm.
 */
package com.zenmeren.controlganadero.datacore.persistence.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.zenmeren.controlganadero.datacore.persistence.entity.InventoryPendingEntity

@Dao
interface InventoryPendingDAO {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun save(vararg items: InventoryPendingEntity)

    @Query("SELECT * FROM inventory_pending")
    fun getAll(): List<InventoryPendingEntity>

    @Query("DELETE FROM inventory_pending WHERE id = :id")
    fun delete(id: Int)

    @Query("DELETE FROM inventory_pending WHERE farm_id = :farmId")
    fun deleteByFarmId(farmId: Int)

}
