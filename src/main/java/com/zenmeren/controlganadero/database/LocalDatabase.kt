/*
 * Declares the Room database of five entities at schema version 4, with five abstract DAO
 * properties whose implementations Room generates. LocalDatabaseProvider builds it with migrations
 * for each step from version 1 to 4, so raising the version here needs a matching migration added
 * there, or Room fails when it opens an older database.
 */
package com.zenmeren.controlganadero.database

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.zenmeren.controlganadero.datacore.persistence.converters.SyncTypeConverter
import com.zenmeren.controlganadero.datacore.persistence.dao.AnimalLotDAO
import com.zenmeren.controlganadero.datacore.persistence.dao.AnimalLotPendingDAO
import com.zenmeren.controlganadero.datacore.persistence.dao.InventoryPendingDAO
import com.zenmeren.controlganadero.datacore.persistence.dao.LotDAO
import com.zenmeren.controlganadero.datacore.persistence.dao.NotificationDAO
import com.zenmeren.controlganadero.datacore.persistence.entity.AnimalLotEntity
import com.zenmeren.controlganadero.datacore.persistence.entity.AnimalLotPendingEntity
import com.zenmeren.controlganadero.datacore.persistence.entity.InventoryPendingEntity
import com.zenmeren.controlganadero.datacore.persistence.entity.LotEntity
import com.zenmeren.controlganadero.datacore.persistence.entity.NotificationEntity

@Database(
    entities = [
        NotificationEntity::class,
        LotEntity::class,
        AnimalLotEntity::class,
        InventoryPendingEntity::class,
        AnimalLotPendingEntity::class,
    ], version = 4
)
/**
 * These converters apply to every entity and DAO in this database.
 */
@TypeConverters(SyncTypeConverter::class)
abstract class LocalDatabase : RoomDatabase() {

    abstract val notificationDAO: NotificationDAO

    abstract val lotDAO: LotDAO

    abstract val animalLotDAO: AnimalLotDAO

    abstract val inventoryPendingDAO: InventoryPendingDAO

    abstract val animalLotPendingDAO: AnimalLotPendingDAO
}
