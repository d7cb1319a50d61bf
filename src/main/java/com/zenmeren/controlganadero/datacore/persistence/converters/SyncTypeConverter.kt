/*
 * Lets Room store a SyncType as its Int id and read it back, turning any unknown id into NONE.
 */
package com.zenmeren.controlganadero.datacore.persistence.converters

import androidx.room.TypeConverter
import com.zenmeren.controlganadero.datacore.persistence.type.SyncType

class SyncTypeConverter {

    @TypeConverter
    fun convertToInt(syncType: SyncType) = syncType.id

    @TypeConverter
    fun convertToSyncType(id: Int) = SyncType.values().firstOrNull { it.id == id } ?: SyncType.NONE
}
