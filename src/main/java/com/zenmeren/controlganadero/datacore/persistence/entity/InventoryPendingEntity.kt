/*
 * One queued inventory row per insert, where id 0 lets Room assign a new key and statistics is
 * kept as text.
 */
package com.zenmeren.controlganadero.datacore.persistence.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "inventory_pending")
data class InventoryPendingEntity(

    @field:PrimaryKey(autoGenerate = true)
    val id: Int = 0,

    val statistics: String,

    @field:ColumnInfo(name = "farm_id")
    val farmId: Int

)
