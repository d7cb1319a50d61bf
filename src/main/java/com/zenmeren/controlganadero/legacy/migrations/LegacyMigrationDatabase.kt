/*
 * Runs the one schema upgrade the legacy tables have. Only a move from exactly version 8 to
 * version 9 does any work: it adds a madre embrion id column, first to the animal table and then
 * to the insemination table. Every other version pair only logs that there is nothing to migrate.
 * Each column step checks isSuccess on the value returned by that table's alter call. It logs
 * success locally, or on failure also writes a Crashlytics log line. A failure is never rethrown,
 * so the second step and the caller both carry on.
 */
package com.zenmeren.controlganadero.legacy.migrations

import android.util.Log
import com.zenmeren.controlganadero.legacy.model.AnimalTable
import com.zenmeren.controlganadero.legacy.model.InseminacionAnimalTable
import com.google.firebase.crashlytics.FirebaseCrashlytics

object LegacyMigrationDatabase {

    fun runMigration(fromVersion: Long, toVersion: Long) {
        Log.d("MIGRATION_DB","fromVersion: $fromVersion, toVersion: $toVersion")
        // A multi-step jump such as 7 to 9, or 8 to 10, matches neither check and migrates
        // nothing.
        if (fromVersion == 8L && toVersion == 9L) {
            createColumnMadreEmbrionIdInTableAnimal()
            createColumnMadreEmbrionIdInTableInseminaciones()
        } else {
            Log.d("MIGRATION_DB","NOTHING TO MIGRATE")
        }
    }

    private fun createColumnMadreEmbrionIdInTableAnimal() {
        if (AnimalTable.getCurrent().alterTableAddColumnMadreEmbrionId().isSuccess) {
            Log.d("MIGRATION_DB","[createColumnMadreEmbrionIdInTableAnimal] Migration success")
        } else {
            // The failure is recorded but swallowed, so runMigration still goes on to the
            // inseminaciones column.
            FirebaseCrashlytics.getInstance().log("MIGRATION_DB [createColumnMadreEmbrionIdInTableAnimal] Migration failure")
            Log.d("MIGRATION_DB","[createColumnMadreEmbrionIdInTableAnimal] Migration failure")
        }
    }

    private fun createColumnMadreEmbrionIdInTableInseminaciones() {
        if (InseminacionAnimalTable.getCurrent().alterTableAddColumnMadreEmbrionId().isSuccess) {
            Log.d("MIGRATION_DB","[createColumnMadreEmbrionIdInTableInseminaciones] Migration success")
        } else {
            FirebaseCrashlytics.getInstance().log("MIGRATION_DB [createColumnMadreEmbrionIdInTableInseminaciones] Migration failure")
            Log.d("MIGRATION_DB","[createColumnMadreEmbrionIdInTableInseminaciones] Migration failure")
        }
    }
}
