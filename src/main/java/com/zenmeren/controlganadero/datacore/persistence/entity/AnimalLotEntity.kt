/*
 * Room row for the animals_lots table, tying an animal to a lot within a farm.
 */
package com.zenmeren.controlganadero.datacore.persistence.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.zenmeren.controlganadero.datacore.persistence.type.SyncType
import java.util.Date

/**
 * sync is mutable so callers can set it after building the row, as saveWithTemporalId does, and
 * createdAt defaults to build time in milliseconds.
 */
@Entity(tableName = "animals_lots")
data class AnimalLotEntity(
    @PrimaryKey
    @ColumnInfo(name = "id")
    val id: Int,

    @ColumnInfo(name = "farm_id")
    val farmId: Int,

    @ColumnInfo(name = "lot_id")
    val lotId: Int,

    @ColumnInfo(name = "animal_id")
    val animalId: Int,

    @ColumnInfo(name = "created_at")
    val createdAt: Long = Date().time,

    @ColumnInfo(name = "sync")
    var sync: SyncType = SyncType.NONE
)
