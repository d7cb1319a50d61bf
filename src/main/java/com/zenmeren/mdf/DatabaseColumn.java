package com.zenmeren.mdf;

/**
 * One column of a table: its SQL name, the property and sync names it goes by, its kind, key and
 * sync flags, and the schema version that brought it in (0 for the first schema).
 */
public class DatabaseColumn {

	public DatabaseColumnType dbType;

	private String sqlName;
	private String propertyName;
	private String syncName;
	private String label;
	private String dbTypeString;
	private SqliteDatabaseColumnType sqliteType;
	private boolean pk;
	private boolean autoincrement;
	private boolean nullable = true;
	private boolean sync = true;
	private long databaseSchemaVersion;
	private boolean autoSyncUploadFile;
	private boolean autoSyncDownloadFile;
	private DatabaseColumn localFileColumn;
	private boolean androidIdColumn;
	BaseTable table;

	public DatabaseColumn() {
	}

	public String getSqlName() { return sqlName; }
	public void setSqlName(String sqlName) { this.sqlName = sqlName; }

	public String getPropertyName() { return propertyName; }
	public void setPropertyName(String propertyName) { this.propertyName = propertyName; }

	/** Name of the column in the data exchanged with the server; its SQL name unless set. */
	public String getSyncName() { return syncName != null ? syncName : sqlName; }
	public void setSyncName(String syncName) { this.syncName = syncName; }

	public String getLabel() { return label; }
	public void setLabel(String label) { this.label = label; }

	public DatabaseColumnType getDbType() { return dbType; }
	public void setDbType(DatabaseColumnType dbType) { this.dbType = dbType; }

	/** PKINT, VARCHAR... or the audit roles STATUS, USER_ALTA, USER_MOD, USER_BAJA, CREATION_DATE, MODIFICATION_DATE, DELETION_DATE, VERSION. */
	public String getDbTypeString() { return dbTypeString; }
	public void setDbTypeString(String dbTypeString) { this.dbTypeString = dbTypeString; }

	public SqliteDatabaseColumnType getSqliteType() { return sqliteType; }
	public void setSqliteType(SqliteDatabaseColumnType sqliteType) { this.sqliteType = sqliteType; }

	public boolean isPk() { return pk; }
	public void setPk(boolean pk) { this.pk = pk; }

	public boolean isAutoincrement() { return autoincrement; }
	public void setAutoincrement(boolean autoincrement) { this.autoincrement = autoincrement; }

	public boolean isNullable() { return nullable; }
	public void setNullable(boolean nullable) { this.nullable = nullable; }

	/** False for columns that stay on the device and are never sent to or read from the server. */
	public boolean isSync() { return sync; }
	public void setSync(boolean sync) { this.sync = sync; }

	public long getDatabaseSchemaVersion() { return databaseSchemaVersion; }
	public void setDatabaseSchemaVersion(long databaseSchemaVersion) { this.databaseSchemaVersion = databaseSchemaVersion; }

	public boolean isAutoSyncUploadFile() { return autoSyncUploadFile; }
	public void setAutoSyncUploadFile(boolean autoSyncUploadFile) { this.autoSyncUploadFile = autoSyncUploadFile; }

	public boolean isAutoSyncDownloadFile() { return autoSyncDownloadFile; }
	public void setAutoSyncDownloadFile(boolean autoSyncDownloadFile) { this.autoSyncDownloadFile = autoSyncDownloadFile; }

	/** For a remote file column (an URL), the column that holds the path of its local copy. */
	public DatabaseColumn getLocalFileColumn() { return localFileColumn; }
	public void setLocalFileColumn(DatabaseColumn localFileColumn) { this.localFileColumn = localFileColumn; }

	public boolean isAndroidIdColumn() { return androidIdColumn; }
	public void setAndroidIdColumn(boolean androidIdColumn) { this.androidIdColumn = androidIdColumn; }

	public BaseTable getTable() { return table; }

	/** The USER_ALTA/USER_MOD/USER_BAJA audit columns hold a plain user id, not a table key. */
	public boolean isAuditUserColumn() {
		return dbTypeString != null && dbTypeString.startsWith("USER_");
	}

	/** Name qualified by its table, for SQL that joins tables. */
	public String getQualifiedSqlName() {
		return table == null ? sqlName : table.getSqlTableName() + "." + sqlName;
	}

	@Override
	public String toString() {
		return getQualifiedSqlName();
	}
}
