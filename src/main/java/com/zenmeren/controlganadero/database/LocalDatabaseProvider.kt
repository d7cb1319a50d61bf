/*
 * Lazily builds and keeps one Room LocalDatabase stored under the name local-database, applying
 * the migrations for each step from version 1 to 4.
 */
package com.zenmeren.controlganadero.database

import android.content.Context
import androidx.room.Room
import com.zenmeren.controlganadero.datacore.persistence.migration.MigrationV1ToV2
import com.zenmeren.controlganadero.datacore.persistence.migration.MigrationV2ToV3
import com.zenmeren.controlganadero.datacore.persistence.migration.MigrationV3ToV4

object LocalDatabaseProvider {

    private const val DATABASE_NAME = "local-database"

    private var instance: LocalDatabase? = null

    /**
     * Calling init again replaces the held instance with a newly built database.
     */
    fun init(context: Context) {
        instance =
            Room.databaseBuilder(context, LocalDatabase::class.java, DATABASE_NAME)
                .addMigrations(MigrationV1ToV2(), MigrationV2ToV3(), MigrationV3ToV4())
                .build()
    }

    @JvmStatic
    fun getDatabase(context: Context): LocalDatabase {
        // The first caller's context builds the database; contexts passed on later calls are
        // ignored.
        if (instance == null) init(context)
        return checkNotNull(instance) { "Local database not initialized" }
    }
}
