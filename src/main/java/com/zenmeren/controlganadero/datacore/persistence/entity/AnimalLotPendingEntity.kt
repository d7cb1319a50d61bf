package com.zenmeren.controlganadero.datacore.persistence.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Primary key is temp_id only, with no farm, so one tempo id maps to one row across farms.
 */
@Entity(tableName = "animal_lot_pending")
data class AnimalLotPendingEntity(
    @PrimaryKey
    @ColumnInfo(name = "temp_id")
    val tempoId: Int,

    @ColumnInfo(name = "animal_code")
    val animalCode: String,

    @ColumnInfo(name = "lot_id")
    val lotId: Int,

    @ColumnInfo(name = "farm_id")
    val farmId: Int
)
