package com.zenmeren.controlganadero.database

import androidx.room.Database
import androidx.room.RoomDatabase
import com.zenmeren.controlganadero.datacore.persistence.dao.AnimalLotDAO
import com.zenmeren.controlganadero.datacore.persistence.dao.AnimalLotPendingDAO
import com.zenmeren.controlganadero.datacore.persistence.dao.InventoryPendingDAO
import com.zenmeren.controlganadero.datacore.persistence.dao.LotDAO
import com.zenmeren.controlganadero.datacore.persistence.dao.NotificationDAO

/**
 * Raising the version needs a matching migration registered in LocalDatabaseProvider, or Room
 * fails when opening an older database file.
 */
@Database(
    entities = [
        NotificationLocalEntity::class,
        LotLocalEntity::class,
        AnimalLotLocalEntity::class,
        InventoryPendingLocalEntity::class,
        AnimalLotPendingLocalEntity::class,
    ], version = 4
)
abstract class LocalDatabase : RoomDatabase() {

    abstract val notificationDAO: NotificationDAO

    abstract val lotDAO: LotDAO

    abstract val animalLotDAO: AnimalLotDAO

    abstract val inventoryPendingDAO: InventoryPendingDAO

    abstract val animalLotPendingDAO: AnimalLotPendingDAO
}
