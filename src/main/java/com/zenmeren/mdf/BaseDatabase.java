package com.zenmeren.mdf;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * A SQLite database made of registered tables. Opening it creates the tables of a new file (and
 * records the schema version), or brings an existing file up to the schema version of the program:
 * missing tables are created and the columns whose schema version is newer than the device's are
 * added. Small values of the database itself (schema version, last sync, partial sync markers) are
 * kept in the table mdf_metadata; the culture, user id and protected password are set by the
 * program on each start. All dates, including the last sync markers, are milliseconds.
 */
public abstract class BaseDatabase {

	public static final String METADATA_TABLE = "mdf_metadata";
	private static final String KEY_SCHEMA_VERSION = "schema_version";
	private static final String KEY_LAST_SYNC = "last_sync";
	private static final String KEY_LAST_UPLOAD = "last_upload";
	private static final String KEY_PARTIAL_SYNC_PREFIX = "last_sync_partial:";

	private static BaseDatabase CURRENT;

	protected String databaseName;
	protected File databaseFile;
	protected SQLiteDatabase sqliteDatabase;

	private final List<BaseTable> tables = new ArrayList<>();
	private Long mdfDatabaseSchemaVersion;
	private String culture;
	private Long userId;
	private String userPasswordProtected;

	public BaseDatabase() {
		CURRENT = this;
	}

	/** The database built last, typed as the caller needs it. */
	@SuppressWarnings("unchecked")
	public static <T extends BaseDatabase> T getCurrent() {
		return (T) CURRENT;
	}

	public void addTable(BaseTable table) {
		table.database = this;
		tables.add(table);
		table.initColumns();
	}

	public List<BaseTable> getTables() {
		return tables;
	}

	public BaseTable getTableWithName(String name) {
		for (BaseTable table : tables) {
			if (table.getName().equals(name) || table.getSqlTableName().equals(name)) return table;
		}
		return null;
	}

	/** Wires the relationships of every table; call once all tables are added. */
	public void initRelationships() {
		for (BaseTable table : tables) {
			table.initRelationships();
		}
	}

	public String getDatabaseName() {
		return databaseName;
	}

	public File getDatabaseFile() {
		return databaseFile;
	}

	public SQLiteDatabase getSQLiteDatabase() {
		return sqliteDatabase;
	}

	// ---- opening and schema

	public void openOrCreateWithPath(File file) {
		openWithPath(file);
	}

	public void openWithPath(File file) {
		this.databaseFile = file;
		configureSQLiteDatabaseOpeningWithPath(file);
		configureDatabase();
		migrateDatabaseIfNeeded();
	}

	public void configureSQLiteDatabaseOpeningWithPath(File file) {
		if (file.getParentFile() != null) file.getParentFile().mkdirs();
		sqliteDatabase = SQLiteDatabase.openOrCreateDatabase(file, null);
	}

	/** Creates the metadata table and, on a database with none of the tables yet, the whole schema. */
	public void configureDatabase() {
		sqliteDatabase.execSQL("CREATE TABLE IF NOT EXISTS " + METADATA_TABLE + " (key TEXT PRIMARY KEY, value TEXT)");
		if (getDeviceDatabaseSchemaVersion() == null && !anyTableExists()) {
			sqliteDatabase.beginTransaction();
			try {
				for (BaseTable table : tables) table.createTable();
				setDeviceDatabaseSchemaVersion(mdfDatabaseSchemaVersion);
				sqliteDatabase.setTransactionSuccessful();
			} finally {
				sqliteDatabase.endTransaction();
			}
		}
	}

	public void migrateDatabaseIfNeeded() {
		Long deviceVersion = getDeviceDatabaseSchemaVersion();
		if (mdfDatabaseSchemaVersion != null && !mdfDatabaseSchemaVersion.equals(deviceVersion)) {
			migrateSchemaFromVersionToVersion(deviceVersion != null ? deviceVersion : 0, mdfDatabaseSchemaVersion);
		}
	}

	/**
	 * Creates the tables that are missing and adds to existing tables the columns whose schema
	 * version is newer than fromVersion; then records toVersion as the device's version.
	 */
	public void migrateSchemaFromVersionToVersion(long fromVersion, Long toVersion) {
		sqliteDatabase.beginTransaction();
		try {
			for (BaseTable table : tables) {
				if (!table.existsInDatabase()) {
					table.createTable();
					continue;
				}
				List<String> present = table.getColumnNamesInDatabase();
				for (DatabaseColumn column : table.getColumns()) {
					if (column.getDatabaseSchemaVersion() > fromVersion && !present.contains(column.getSqlName())) {
						table.addColumnToDatabase(column);
					}
				}
			}
			setDeviceDatabaseSchemaVersion(toVersion);
			sqliteDatabase.setTransactionSuccessful();
		} finally {
			sqliteDatabase.endTransaction();
		}
	}

	private boolean anyTableExists() {
		for (BaseTable table : tables) {
			if (table.existsInDatabase()) return true;
		}
		return false;
	}

	public void setMdfDatabaseSchemaVersion(long version) {
		this.mdfDatabaseSchemaVersion = version;
	}

	public Long getMdfDatabaseSchemaVersion() {
		return mdfDatabaseSchemaVersion;
	}

	/** The schema version of the file on the device, null before it was ever recorded. */
	public Long getDeviceDatabaseSchemaVersion() {
		return getMetadataLong(KEY_SCHEMA_VERSION);
	}

	public void setDeviceDatabaseSchemaVersion(Long version) {
		setMetadata(KEY_SCHEMA_VERSION, version);
	}

	// ---- queries

	public Cursor executeSelect(String sql) {
		return sqliteDatabase.rawQuery(sql, null);
	}

	public Cursor executeSelect(String sql, String[] args) {
		return sqliteDatabase.rawQuery(sql, args);
	}

	/** First column of the first row as a long; null when there is no row or the value is NULL. */
	public Long executeScalarAndGetLong(String sql) {
		return executeScalarAndGetLong(sql, null);
	}

	public Long executeScalarAndGetLong(String sql, String[] args) {
		Cursor cursor = sqliteDatabase.rawQuery(sql, args);
		try {
			if (!cursor.moveToFirst() || cursor.isNull(0)) return null;
			return cursor.getLong(0);
		} finally {
			cursor.close();
		}
	}

	// ---- sync markers

	/** Time (ms) of the last finished synchronisation, null before the first one. */
	public Long getLastSync() {
		return getMetadataLong(KEY_LAST_SYNC);
	}

	public void setLastSync(Long lastSync) {
		setMetadata(KEY_LAST_SYNC, lastSync);
	}

	public void clearLastSync() {
		setMetadata(KEY_LAST_SYNC, null);
		setMetadata(KEY_LAST_UPLOAD, null);
	}

	/** Device time (ms) when the changes of the last upload were picked, null before the first one. */
	public Long getLastUpload() {
		return getMetadataLong(KEY_LAST_UPLOAD);
	}

	public void setLastUpload(Long lastUpload) {
		setMetadata(KEY_LAST_UPLOAD, lastUpload);
	}

	/** Time (ms) of the last partial synchronisation of a module (e.g. "INITIAL_LOAD"). */
	public Long getLastSyncPartialSync(String moduleId) {
		return getMetadataLong(KEY_PARTIAL_SYNC_PREFIX + moduleId);
	}

	public void setLastSyncPartialSync(String moduleId, Long lastSync) {
		setMetadata(KEY_PARTIAL_SYNC_PREFIX + moduleId, lastSync);
	}

	public void clearLastSyncPartialSyncs() {
		sqliteDatabase.delete(METADATA_TABLE, "key LIKE ?", new String[]{KEY_PARTIAL_SYNC_PREFIX + "%"});
	}

	/**
	 * Empties the synchronised tables (Read and ReadWrite) except for the rows changed on the device
	 * since the last upload, which are kept so that they can still be uploaded.
	 */
	public void resetPreservingLocalChanges() {
		Long lastSync = getLastUpload() == null ? getLastSync() : getLastUpload();
		sqliteDatabase.beginTransaction();
		try {
			for (BaseTable table : tables) {
				if (table.getSyncMode() == TableSyncMode.TableSyncModeNone) continue;
				List<String> args = new ArrayList<>();
				String localChanges = table.getLocalChangesWhere(lastSync, args);
				sqliteDatabase.delete(table.getSqlTableName(), "NOT " + localChanges, args.toArray(new String[0]));
			}
			sqliteDatabase.setTransactionSuccessful();
		} finally {
			sqliteDatabase.endTransaction();
		}
	}

	// ---- session values

	public String getCulture() {
		return culture;
	}

	public void setCulture(String culture) {
		this.culture = culture;
	}

	/** User stamped on the rows saved from now on (useralta, usermod, userbaja). */
	public Long getUserId() {
		return userId;
	}

	public void setUserId(Long userId) {
		this.userId = userId;
	}

	public String getUserPasswordProtected() {
		return userPasswordProtected;
	}

	public void setUserPasswordProtected(String userPasswordProtected) {
		this.userPasswordProtected = userPasswordProtected;
	}

	// ---- metadata

	private Long getMetadataLong(String key) {
		String value = getMetadata(key);
		return value == null ? null : Long.valueOf(value);
	}

	public String getMetadata(String key) {
		Cursor cursor = sqliteDatabase.rawQuery("SELECT value FROM " + METADATA_TABLE + " WHERE key = ?", new String[]{key});
		try {
			return cursor.moveToFirst() ? cursor.getString(0) : null;
		} finally {
			cursor.close();
		}
	}

	public void setMetadata(String key, Object value) {
		if (value == null) {
			sqliteDatabase.delete(METADATA_TABLE, "key = ?", new String[]{key});
		} else {
			sqliteDatabase.execSQL("INSERT OR REPLACE INTO " + METADATA_TABLE + " (key, value) VALUES (?, ?)", new Object[]{key, String.valueOf(value)});
		}
	}
}
