/*
 * Room entity for a stored notification. Each constructor parameter maps to a column named in
 * NotificationScheme, and the table name comes from the same object. Renaming a column therefore
 * means changing the scheme constant and adding a migration.
 */
package com.zenmeren.controlganadero.datacore.persistence.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.zenmeren.controlganadero.datacore.persistence.scheme.NotificationScheme.ATTR_DATETIME
import com.zenmeren.controlganadero.datacore.persistence.scheme.NotificationScheme.ATTR_DESCRIPTION
import com.zenmeren.controlganadero.datacore.persistence.scheme.NotificationScheme.ATTR_ID
import com.zenmeren.controlganadero.datacore.persistence.scheme.NotificationScheme.ATTR_IMAGE
import com.zenmeren.controlganadero.datacore.persistence.scheme.NotificationScheme.ATTR_TITLE
import com.zenmeren.controlganadero.datacore.persistence.scheme.NotificationScheme.ATTR_URL
import com.zenmeren.controlganadero.datacore.persistence.scheme.NotificationScheme.ATTR_VIEWED
import com.zenmeren.controlganadero.datacore.persistence.scheme.NotificationScheme.TABLE_NAME
import java.util.Date

/**
 * The timestamp defaults to the current time in epoch milliseconds, taken when the object is
 * built. The id defaults to 0, which Room treats as unset and replaces with a generated key on
 * insert.
 */
@Entity(tableName = TABLE_NAME)
data class NotificationEntity(

    @ColumnInfo(name = ATTR_TITLE)
    val title: String,

    @ColumnInfo(name = ATTR_DESCRIPTION)
    val description: String?,

    @ColumnInfo(name = ATTR_IMAGE)
    val image: String?,

    @ColumnInfo(name = ATTR_URL)
    val url: String?,

    @ColumnInfo(name = ATTR_VIEWED)
    val isViewed: Boolean,

    @ColumnInfo(name = ATTR_DATETIME)
    val datetime: Long = Date().time,

    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = ATTR_ID)
    val id: Int = 0
)
