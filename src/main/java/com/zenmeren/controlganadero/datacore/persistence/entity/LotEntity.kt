/*
 * Room row for the lots table, holding a lot's name and stored animal count per farm, with
 * createdAt defaulting to build time in milliseconds.
 */
package com.zenmeren.controlganadero.datacore.persistence.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date

@Entity(tableName = "lots")
data class LotEntity(

    @PrimaryKey
    @ColumnInfo(name = "id")
    val id: Int,

    @ColumnInfo(name = "name")
    val name: String,

    @ColumnInfo(name = "animals_count")
    val countAnimals: Int,

    @ColumnInfo(name = "farm_id")
    val farmId: Int,

    @ColumnInfo(name = "created_at")
    val createdAt: Long = Date().time
)
