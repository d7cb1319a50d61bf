/*
 * Opens the app's SQLite database from a file and brings its schema up to date. openWithPath
 * stores the file, configures opening and the database, then migrates; the schema migration runs
 * first, then the legacy migration always runs.
 */
package com.zenmeren.controlganadero.legacy.model;

import com.zenmeren.controlganadero.legacy.migrations.LegacyMigrationDatabase;

import java.io.File;

public class ControlGanaderoDatabase extends BaseControlGanaderoDatabase {

    @Override
    public void openWithPath(File sqliteFile) {
        this.databaseFile = sqliteFile;
        configureSQLiteDatabaseOpeningWithPath(sqliteFile);
        configureDatabase();
        migrateDatabaseIfNeeded();
    }

    @Override
    public void migrateDatabaseIfNeeded() {
        Long newSchemaVersion = getMdfDatabaseSchemaVersion();
        Long currentDeviceSchemaVersion = getDeviceDatabaseSchemaVersion();
        if (newSchemaVersion != null && !newSchemaVersion.equals(currentDeviceSchemaVersion)) {
            // A device with no recorded version migrates from 0, so null to 5 runs 0 to 5.
            long currentVersion = currentDeviceSchemaVersion != null ? currentDeviceSchemaVersion : 0;
            migrateSchemaFromVersionToVersion(currentVersion, newSchemaVersion);
        }
        // Runs even when the versions match, and receives the device version read before
        // migrating, which may be null.
        LegacyMigrationDatabase.INSTANCE.runMigration(currentDeviceSchemaVersion, newSchemaVersion);
    }
}
