/*
 * Room migration from version 2 to 3. It creates the pending animal-lot table and adds a sync
 * column to the existing animal-lot table.
 */
package com.zenmeren.controlganadero.datacore.persistence.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.zenmeren.controlganadero.datacore.persistence.scheme.AnimalLotPendingScheme
import com.zenmeren.controlganadero.datacore.persistence.scheme.AnimalLotScheme
import com.zenmeren.controlganadero.datacore.persistence.type.SyncType

class MigrationV2ToV3 : Migration(2, 3) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // Pending rows are keyed by a temporary id and point to the animal by code rather than by
        // id.
        database.execSQL(
            "CREATE TABLE `${AnimalLotPendingScheme.TABLE_NAME}` (" +
                    "`${AnimalLotPendingScheme.ATTR_TEMPORAL_ID}` INTEGER NOT NULL, " +
                    "`${AnimalLotPendingScheme.ATTR_ANIMAL_CODE}` TEXT NOT NULL," +
                    "`${AnimalLotPendingScheme.ATTR_FARM_ID}` INTEGER NOT NULL," +
                    "`${AnimalLotPendingScheme.ATTR_LOT_ID}` INTEGER NOT NULL, " +
                    "PRIMARY KEY(`${AnimalLotPendingScheme.ATTR_TEMPORAL_ID}`)" +
                    ")"
        )

        // SQLite accepts an added NOT NULL column only with a default. SyncType.NONE's id, 0,
        // therefore marks every existing row as needing no sync.
        database.execSQL(
            "ALTER TABLE ${AnimalLotScheme.TABLE_NAME} " +
                    "ADD COLUMN ${AnimalLotScheme.ATTR_SYNC} INTEGER NOT NULL DEFAULT(${SyncType.NONE.id})"
        )
    }
}
