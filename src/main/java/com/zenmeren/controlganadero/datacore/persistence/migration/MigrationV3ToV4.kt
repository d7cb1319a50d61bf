/*
 * Moves the Room database from schema 3 to 4 by creating the pending-inventory table, with an
 * autoincrement id, statistics text and a farm id, all NOT NULL. The columns must match what
 * Room's version 4 schema declares for this table, or Room's schema check fails when the database
 * opens.
 */
package com.zenmeren.controlganadero.datacore.persistence.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.zenmeren.controlganadero.datacore.persistence.scheme.InventoryPendingScheme

class MigrationV3ToV4 : Migration(3, 4) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // The plain CREATE TABLE fails if the table already exists.
        database.execSQL(
            "CREATE TABLE `${InventoryPendingScheme.TABLE_NAME}` (" +
                    "`${InventoryPendingScheme.ATTR_ID}` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                    "`${InventoryPendingScheme.ATTR_STATISTICS}` TEXT NOT NULL," +
                    "`${InventoryPendingScheme.ATTR_FARM_ID}` INTEGER NOT NULL" +
                    ")"
        )
    }
}
