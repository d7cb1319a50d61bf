/*
 * Room migration from version 1 to 2. It adds the lots table and the table linking animals to
 * lots, each keyed by an integer id with every column NOT NULL.
 */
package com.zenmeren.controlganadero.datacore.persistence.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.zenmeren.controlganadero.datacore.persistence.scheme.AnimalLotScheme
import com.zenmeren.controlganadero.datacore.persistence.scheme.LotScheme

class MigrationV1ToV2 : Migration(1, 2) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // Room checks migrated tables against the schema it expects, so column names, types,
        // nullability and primary key here must match what Room expects for this table.
        database.execSQL(
            "CREATE TABLE `${LotScheme.TABLE_NAME}` (" +
                    "`${LotScheme.ATTR_ID}` INTEGER NOT NULL, " +
                    "`${LotScheme.ATTR_NAME}` TEXT NOT NULL," +
                    "`${LotScheme.ATTR_FARM_ID}` INTEGER NOT NULL," +
                    "`${LotScheme.ATTR_ANIMALS_COUNT}` INTEGER NOT NULL," +
                    "`${LotScheme.ATTR_CREATED_AT}` INTEGER NOT NULL, " +
                    "PRIMARY KEY(`${LotScheme.ATTR_ID}`)" +
                    ")"
        )

        // Same shape as the lots table, holding farm, lot and animal ids plus a creation time,
        // with no foreign keys.
        database.execSQL(
            "CREATE TABLE `${AnimalLotScheme.TABLE_NAME}` (" +
                    "`${AnimalLotScheme.ATTR_ID}` INTEGER NOT NULL, " +
                    "`${AnimalLotScheme.ATTR_FARM_ID}` INTEGER NOT NULL," +
                    "`${AnimalLotScheme.ATTR_LOT_ID}` INTEGER NOT NULL," +
                    "`${AnimalLotScheme.ATTR_ANIMAL_ID}` INTEGER NOT NULL," +
                    "`${AnimalLotScheme.ATTR_CREATED_AT}` INTEGER NOT NULL, " +
                    "PRIMARY KEY(`${AnimalLotScheme.ATTR_ID}`)" +
                    ")"
        )
    }
}
