/*
 * Checks that reopening a database file recorded as schema version 8, whose animal table lacks
 * madre_embrion_id, adds that column back.
 */
package com.zenmeren.mdf;

import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.zenmeren.controlganadero.legacy.ControlGanaderoApplication;
import com.zenmeren.controlganadero.legacy.model.ControlGanaderoDatabase;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** An existing database file of an older schema gets the columns of the newer versions. */
@RunWith(RobolectricTestRunner.class)
public class SchemaUpgradeTest {
    @Test
    public void addsTheNewerColumn() {
        ControlGanaderoDatabase database = ControlGanaderoApplication.getCurrent().getAppDatabase();
        SQLiteDatabase sqlite = database.getSQLiteDatabase();
        sqlite.execSQL("ALTER TABLE animal DROP COLUMN madre_embrion_id");
        // Lowering the stored version makes the reopen below treat the file as older than the
        // current schema.
        database.setDeviceDatabaseSchemaVersion(8L);

        database.openOrCreateWithPath(new File(sqlite.getPath()));
        // LIMIT 0 reads no rows; only the cursor's column names matter, and getColumnIndex answers
        // -1 for an absent column.
        try (Cursor row = database.getSQLiteDatabase().rawQuery("SELECT * FROM animal LIMIT 0", null)) {
            assertTrue(row.getColumnIndex("madre_embrion_id") >= 0);
        }
    }
}
