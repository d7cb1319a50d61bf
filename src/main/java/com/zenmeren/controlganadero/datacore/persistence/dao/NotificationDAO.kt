/*
 * Room access for stored notifications: saving replaces any row with the same key, and reading
 * returns every row with no filter or order.
 */
package com.zenmeren.controlganadero.datacore.persistence.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.zenmeren.controlganadero.datacore.persistence.entity.NotificationEntity

@Dao
interface NotificationDAO {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun save(vararg notifications: NotificationEntity)

    @Query("SELECT * FROM notifications")
    fun getAll(): List<NotificationEntity>

}
