package com.zenmeren.mdf;

import android.content.ContentValues;
import android.database.Cursor;

import com.zenmeren.mdf.criteria.Criteria;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One SQLite table: its columns, keys and relationships, the audit columns that save() stamps
 * (status A/M/D, user and date of creation, change and deletion), and the reads and writes of its
 * rows. Values travel between SQL and row objects through toSqlValue/fromSqlValue: SQL holds longs
 * (keys, booleans as 1/0, dates as ms), doubles, strings and blobs.
 */
public abstract class BaseTable {

	public static final String STATUS_INSERTED = "A";
	public static final String STATUS_MODIFIED = "M";
	public static final String STATUS_DELETED = "D";

	protected String name;
	protected String sqlTableName;
	protected String label;
	protected TableSyncMode syncMode = TableSyncMode.TableSyncModeNone;
	protected boolean hasNotSyncColumns;
	protected DatabaseColumn statusColumn;
	protected DatabaseColumn createdAtColumn;
	protected DatabaseColumn modifiedAtColumn;
	protected DatabaseColumn deletedAtColumn;
	protected DatabaseColumn versionColumn;
	protected List<SortColumn> sortColumns = new ArrayList<>();
	protected BaseDatabase database;

	private final List<DatabaseColumn> columns = new ArrayList<>();
	private final List<TableRelationship> relationships = new ArrayList<>();
	/** Foreign key column of this table -> table whose primary key it names. */
	private final Map<DatabaseColumn, BaseTable> foreignKeyTargets = new HashMap<>();

	public BaseTable() {
	}

	// ---- hooks

	public void initColumns() {
	}

	public void initRelationships() {
	}

	public BaseTableObject createNewObject() {
		return null;
	}

	public BaseTableObject buildObjectFromNativeQueryCursor(Cursor cursor) {
		return buildObjectFromNativeQueryCursorAndAlias(cursor, null);
	}

	public BaseTableObject buildObjectFromNativeQueryCursorAndAlias(Cursor cursor, String alias) {
		if (!cursorHasPrimaryKeyAndAlias(cursor, alias)) return null;
		BaseTableObject object = createNewObject();
		fillObjectWithNativeQueryCursor(object, cursor, alias);
		return object;
	}

	// ---- structure

	public void addColumn(DatabaseColumn column) {
		column.table = this;
		columns.add(column);
	}

	public void addRelationship(TableRelationship relationship) {
		relationships.add(relationship);
		BaseTable fkTable = relationship.getForeignKeyTable();
		if (fkTable != null) {
			for (DatabaseColumn column : relationship.getForeignKeyColumns()) {
				if (column != null) fkTable.foreignKeyTargets.put(column, relationship.getPrimaryKeyTable());
			}
		}
	}

	public List<DatabaseColumn> getColumns() {
		return columns;
	}

	public List<TableRelationship> getRelationships() {
		return relationships;
	}

	public List<DatabaseColumn> getPrimaryKeysColumns() {
		List<DatabaseColumn> pks = new ArrayList<>();
		for (DatabaseColumn column : columns) {
			if (column.isPk()) pks.add(column);
		}
		return pks;
	}

	public DatabaseColumn getColumnWithSqlName(String sqlName) {
		for (DatabaseColumn column : columns) {
			if (column.getSqlName().equals(sqlName)) return column;
		}
		return null;
	}

	public DatabaseColumn getColumnWithSyncName(String syncName) {
		for (DatabaseColumn column : columns) {
			if (column.getSyncName().equals(syncName)) return column;
		}
		return null;
	}

	/** The table a foreign key column of this table points at, or null. */
	public BaseTable getForeignKeyTarget(DatabaseColumn column) {
		return foreignKeyTargets.get(column);
	}

	public String getName() { return name; }
	public String getSqlTableName() { return sqlTableName; }
	public String getLabel() { return label; }
	public TableSyncMode getSyncMode() { return syncMode; }
	public boolean hasNotSyncColumns() { return hasNotSyncColumns; }
	public DatabaseColumn getStatusColumn() { return statusColumn; }
	public DatabaseColumn getCreatedAtColumn() { return createdAtColumn; }
	public DatabaseColumn getModifiedAtColumn() { return modifiedAtColumn; }
	public DatabaseColumn getDeletedAtColumn() { return deletedAtColumn; }
	public DatabaseColumn getVersionColumn() { return versionColumn; }
	public List<SortColumn> getSortColumns() { return sortColumns; }
	public BaseDatabase getDatabase() { return database; }

	/** The column with the given audit role (USER_ALTA, USER_MOD, USER_BAJA...), or null. */
	public DatabaseColumn getColumnWithDbTypeString(String dbTypeString) {
		for (DatabaseColumn column : columns) {
			if (dbTypeString.equals(column.getDbTypeString())) return column;
		}
		return null;
	}

	// ---- schema

	public void createTable() {
		StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(sqlTableName).append(" (");
		List<String> pks = new ArrayList<>();
		for (int i = 0; i < columns.size(); i++) {
			DatabaseColumn column = columns.get(i);
			if (i > 0) sql.append(", ");
			sql.append(columnDefinition(column));
			if (column.isPk()) pks.add(column.getSqlName());
		}
		if (!pks.isEmpty()) sql.append(", PRIMARY KEY (").append(android.text.TextUtils.join(", ", pks)).append(")");
		sql.append(")");
		database.sqliteDatabase.execSQL(sql.toString());
	}

	public void dropTable() {
		database.sqliteDatabase.execSQL("DROP TABLE IF EXISTS " + sqlTableName);
	}

	private String columnDefinition(DatabaseColumn column) {
		String type = column.getSqliteType() != null ? column.getSqliteType().getSqlType() : "";
		return (column.getSqlName() + " " + type).trim() + (column.isPk() ? " NOT NULL" : "");
	}

	public boolean existsInDatabase() {
		Long count = database.executeScalarAndGetLong("SELECT COUNT(*) FROM sqlite_master WHERE type = 'table' AND name = ?", new String[]{sqlTableName});
		return count != null && count > 0;
	}

	public List<String> getColumnNamesInDatabase() {
		List<String> names = new ArrayList<>();
		Cursor cursor = database.executeSelect("PRAGMA table_info(" + sqlTableName + ")");
		try {
			int idx = cursor.getColumnIndex("name");
			while (cursor.moveToNext()) names.add(cursor.getString(idx));
		} finally {
			cursor.close();
		}
		return names;
	}

	/** ALTER TABLE ... ADD COLUMN; succeeds too when the column is already there. */
	public MDFResult addColumnToDatabase(DatabaseColumn column) {
		try {
			if (!getColumnNamesInDatabase().contains(column.getSqlName())) {
				database.sqliteDatabase.execSQL("ALTER TABLE " + sqlTableName + " ADD COLUMN " + columnDefinition(column));
			}
			return MDFResult.ok();
		} catch (Exception e) {
			return MDFResult.failed(e);
		}
	}

	// ---- values

	/** Java value of a row object -> SQL value (Long, Double, Float, Integer, String, byte[] or null). */
	public static Object toSqlValue(Object value) {
		if (value instanceof MDFTableKey) return ((MDFTableKey) value).getValue();
		if (value instanceof Date) return ((Date) value).getTime();
		if (value instanceof Boolean) return ((Boolean) value) ? 1L : 0L;
		if (value == null || value instanceof Number || value instanceof String || value instanceof byte[]) return value;
		return value.toString();
	}

	/** SQL value (or its text, as the server sends it) -> the Java value the column's row objects hold. */
	public Object fromSqlValue(DatabaseColumn column, Object raw) {
		if (raw == null) return null;
		if (raw instanceof String && ((String) raw).isEmpty() && column.dbType != null && isNumeric(column.dbType)) return null;
		if (column.dbType == null) return raw;
		switch (column.dbType) {
			case PKInteger:
				if (column.isAuditUserColumn()) return asLong(raw);
				BaseTable target = column.isPk() ? this : foreignKeyTargets.get(column);
				return new MDFTableKey(asLong(raw), target != null ? target : this);
			case Integer:
			case Time:
				long l = asLong(raw);
				return l == (int) l ? (Object) (int) l : (Object) l;
			case Long:
				return asLong(raw);
			case Float:
				return (float) asDouble(raw);
			case Double:
			case Real:
				return asDouble(raw);
			case Boolean:
				if (raw instanceof String && !((String) raw).matches("-?\\d+")) return Boolean.parseBoolean((String) raw);
				return asLong(raw) != 0;
			case Date:
			case DateTime:
				return new Date(asLong(raw));
			case Blob:
				return raw instanceof byte[] ? raw : raw.toString().getBytes();
			default:
				return raw instanceof Double && ((Double) raw) == Math.rint((Double) raw) ? String.valueOf(((Double) raw).longValue()) : raw.toString();
		}
	}

	private static boolean isNumeric(DatabaseColumnType type) {
		switch (type) {
			case PKInteger: case Integer: case Time: case Long: case Float: case Double: case Real: case Boolean: case Date: case DateTime:
				return true;
			default:
				return false;
		}
	}

	private static long asLong(Object raw) {
		if (raw instanceof Number) return ((Number) raw).longValue();
		String s = raw.toString().trim();
		try {
			return Long.parseLong(s);
		} catch (NumberFormatException e) {
			return (long) Double.parseDouble(s);
		}
	}

	private static double asDouble(Object raw) {
		return raw instanceof Number ? ((Number) raw).doubleValue() : Double.parseDouble(raw.toString().trim());
	}

	static void putSqlValue(ContentValues values, String key, Object sqlValue) {
		if (sqlValue == null) values.putNull(key);
		else if (sqlValue instanceof Long) values.put(key, (Long) sqlValue);
		else if (sqlValue instanceof Integer) values.put(key, (Integer) sqlValue);
		else if (sqlValue instanceof Double) values.put(key, (Double) sqlValue);
		else if (sqlValue instanceof Float) values.put(key, (Float) sqlValue);
		else if (sqlValue instanceof Number) values.put(key, ((Number) sqlValue).longValue());
		else if (sqlValue instanceof byte[]) values.put(key, (byte[]) sqlValue);
		else values.put(key, sqlValue.toString());
	}

	static Object readSqlValue(Cursor cursor, int idx) {
		switch (cursor.getType(idx)) {
			case Cursor.FIELD_TYPE_NULL: return null;
			case Cursor.FIELD_TYPE_INTEGER: return cursor.getLong(idx);
			case Cursor.FIELD_TYPE_FLOAT: return cursor.getDouble(idx);
			case Cursor.FIELD_TYPE_BLOB: return cursor.getBlob(idx);
			default: return cursor.getString(idx);
		}
	}

	// ---- reading rows

	public boolean cursorHasPrimaryKeyAndAlias(Cursor cursor) {
		return cursorHasPrimaryKeyAndAlias(cursor, null);
	}

	/** True when the cursor holds a non-null value for every primary key column (named alias + SQL name). */
	public boolean cursorHasPrimaryKeyAndAlias(Cursor cursor, String alias) {
		List<DatabaseColumn> pks = getPrimaryKeysColumns();
		if (pks.isEmpty()) return false;
		for (DatabaseColumn pk : pks) {
			int idx = cursor.getColumnIndex(prefixed(alias, pk));
			if (idx < 0 || cursor.isNull(idx)) return false;
		}
		return true;
	}

	public void fillObjectWithNativeQueryCursor(BaseTableObject object, Cursor cursor) {
		fillObjectWithNativeQueryCursor(object, cursor, null);
	}

	/** Reads every column present in the cursor (named alias + SQL name) into the object, which is then a stored row. */
	public void fillObjectWithNativeQueryCursor(BaseTableObject object, Cursor cursor, String alias) {
		for (DatabaseColumn column : columns) {
			int idx = cursor.getColumnIndex(prefixed(alias, column));
			if (idx >= 0) object.valuesByColumn.put(column, fromSqlValue(column, readSqlValue(cursor, idx)));
		}
		object.persisted = true;
	}

	private static String prefixed(String alias, DatabaseColumn column) {
		return alias == null ? column.getSqlName() : alias + column.getSqlName();
	}

	/** Server keys given by a sync to rows made on the device, by the local keys they replaced. */
	private final Map<Long, Long> replacedKeys = new java.util.concurrent.ConcurrentHashMap<>();

	/** The row with the primary key, whatever its status, typed as the caller needs it; null when there is none. */
	@SuppressWarnings("unchecked")
	public <T extends BaseTableObject> T findOneByPk(Long pk) {
		if (pk == null) return null;
		DatabaseColumn pkColumn = getPrimaryKeysColumns().get(0);
		Cursor cursor = database.executeSelect("SELECT * FROM " + sqlTableName + " WHERE " + pkColumn.getSqlName() + " = ?", new String[]{pk.toString()});
		try {
			if (cursor.moveToFirst()) return (T) buildObjectFromNativeQueryCursor(cursor);
		} finally {
			cursor.close();
		}
		// A local key that a sync has since replaced (held by a screen loaded before it) finds the row under its server key.
		Long serverKey = replacedKeys.get(pk);
		return serverKey == null ? null : findOneByPk(serverKey);
	}

	/** " ORDER BY ..." from the table's sort columns, or "" when it has none. */
	public String getOrderByPart() {
		return orderByPart(sortColumns);
	}

	public static String orderByPart(List<SortColumn> sort) {
		if (sort.isEmpty()) return "";
		StringBuilder sql = new StringBuilder(" ORDER BY ");
		for (int i = 0; i < sort.size(); i++) {
			if (i > 0) sql.append(", ");
			sql.append(sort.get(i).getColumn().getQualifiedSqlName()).append(sort.get(i).isAscending() ? " ASC" : " DESC");
		}
		return sql.toString();
	}

	/** Adds to the list the rows the criteria select (rows with status D left out). */
	@SuppressWarnings({"unchecked", "rawtypes"})
	public void fillArrayObjectsWithCriteria(Criteria criteria, ArrayList list) {
		fillArrayObjectsWithCriteria(criteria, list, null, null);
	}

	/** Same, for the page of count rows starting at offset (both null for all rows). */
	@SuppressWarnings({"unchecked", "rawtypes"})
	public void fillArrayObjectsWithCriteria(Criteria criteria, ArrayList list, Integer offset, Integer count) {
		List<String> args = new ArrayList<>();
		String sql = criteria.buildSelectSql(args);
		if (count != null) {
			sql = "SELECT * FROM (" + sql + ") LIMIT " + count + " OFFSET " + (offset == null ? 0 : offset);
		}
		Cursor cursor = database.executeSelect(sql, args.toArray(new String[0]));
		try {
			while (cursor.moveToNext()) {
				BaseTableObject object = buildObjectFromNativeQueryCursor(cursor);
				if (object != null) list.add(object);
			}
		} finally {
			cursor.close();
		}
	}

	public BaseTableObject findOneObjectWithCriteria(Criteria criteria) {
		ArrayList<BaseTableObject> list = new ArrayList<>();
		fillArrayObjectsWithCriteria(criteria, list, 0, 1);
		return list.isEmpty() ? null : list.get(0);
	}

	public int countWithCriteria(Criteria criteria) {
		List<String> args = new ArrayList<>();
		String sql = "SELECT COUNT(*) FROM (" + criteria.buildSelectSql(args) + ")";
		Long count = database.executeScalarAndGetLong(sql, args.toArray(new String[0]));
		return count == null ? 0 : count.intValue();
	}

	/** Rows not deleted (status other than D). */
	public int countAll() {
		return countWithCriteria(new Criteria(this));
	}

	/** SQL that keeps the rows not soft-deleted, e.g. "raza.status IS NOT 'D'"; "1" for a table without status column. */
	public String getNotDeletedWhere() {
		return statusColumn == null ? "1" : statusColumn.getQualifiedSqlName() + " IS NOT '" + STATUS_DELETED + "'";
	}

	// ---- local changes (for synchronisation)

	/**
	 * SQL condition for the rows changed on the device since lastSync (ms; null = never synced):
	 * created, changed or deleted after it, or still holding the negative key given to rows made on
	 * the device. Its parameters are appended to args.
	 */
	public String getLocalChangesWhere(Long lastSync, List<String> args) {
		List<String> parts = new ArrayList<>();
		String since = String.valueOf(lastSync == null ? 0 : lastSync);
		for (DatabaseColumn column : new DatabaseColumn[]{createdAtColumn, modifiedAtColumn, deletedAtColumn}) {
			if (column == null) continue;
			parts.add("IFNULL(" + column.getSqlName() + ", 0) > CAST(? AS INTEGER)");
			args.add(since);
		}
		List<DatabaseColumn> pks = getPrimaryKeysColumns();
		if (!pks.isEmpty()) parts.add(pks.get(0).getSqlName() + " < 0");
		return parts.isEmpty() ? "(0)" : "(" + android.text.TextUtils.join(" OR ", parts) + ")";
	}

	/** The rows changed on the device since lastSync, status D included (all columns). */
	public Cursor selectLocalChanges(Long lastSync) {
		List<String> args = new ArrayList<>();
		String where = getLocalChangesWhere(lastSync, args);
		return database.executeSelect("SELECT * FROM " + sqlTableName + " WHERE " + where, args.toArray(new String[0]));
	}

	// ---- writing rows

	private ContentValues contentValues(BaseTableObject object) {
		ContentValues values = new ContentValues();
		for (Map.Entry<DatabaseColumn, Object> entry : object.valuesByColumn.entrySet()) {
			if (entry.getKey().table == this) putSqlValue(values, entry.getKey().getSqlName(), toSqlValue(entry.getValue()));
		}
		return values;
	}

	private String pkWhere(BaseTableObject object, List<String> args) {
		List<String> parts = new ArrayList<>();
		for (DatabaseColumn pk : getPrimaryKeysColumns()) {
			Object value = toSqlValue(object.valuesByColumn.get(pk));
			if (value == null) return null;
			parts.add(pk.getSqlName() + " = ?");
			args.add(value.toString());
		}
		return parts.isEmpty() ? null : android.text.TextUtils.join(" AND ", parts);
	}

	/** True when a row with the object's primary key is stored. */
	public boolean existsObject(BaseTableObject object) {
		List<String> args = new ArrayList<>();
		String where = pkWhere(object, args);
		if (where == null) return false;
		Long count = database.executeScalarAndGetLong("SELECT COUNT(*) FROM " + sqlTableName + " WHERE " + where, args.toArray(new String[0]));
		return count != null && count > 0;
	}

	/** Next key for a row made on the device: negative, below every stored key, until the server gives it one. */
	public Long nextLocalPrimaryKey() {
		DatabaseColumn pk = getPrimaryKeysColumns().get(0);
		Long min = database.executeScalarAndGetLong("SELECT MIN(" + pk.getSqlName() + ") FROM " + sqlTableName);
		for (Long replaced : replacedKeys.keySet()) {
			if (min == null || replaced < min) min = replaced;
		}
		return Math.min(min == null ? 0 : min, 0) - 1;
	}

	private void stamp(BaseTableObject object, String status, DatabaseColumn dateColumn, String userRole) {
		if (statusColumn != null) object.valuesByColumn.put(statusColumn, status);
		if (dateColumn != null) object.valuesByColumn.put(dateColumn, fromSqlValue(dateColumn, System.currentTimeMillis()));
		DatabaseColumn userColumn = getColumnWithDbTypeString(userRole);
		if (userColumn != null) object.valuesByColumn.put(userColumn, database.getUserId());
	}

	/** Inserts a new row stamped as created on the device (status A), giving it a local key if it has none. */
	public MDFResult insertObject(BaseTableObject object) {
		try {
			List<DatabaseColumn> pks = getPrimaryKeysColumns();
			if (pks.size() == 1 && object.valuesByColumn.get(pks.get(0)) == null) {
				object.valuesByColumn.put(pks.get(0), fromSqlValue(pks.get(0), nextLocalPrimaryKey()));
			}
			stamp(object, STATUS_INSERTED, createdAtColumn, "USER_ALTA");
			database.sqliteDatabase.insertOrThrow(sqlTableName, null, contentValues(object));
			object.persisted = true;
			return MDFResult.ok();
		} catch (Exception e) {
			return MDFResult.failed(e);
		}
	}

	/** Updates the stored row, stamped as changed on the device (status M); inserts it when it is not stored. */
	public MDFResult updateObject(BaseTableObject object) {
		try {
			List<String> args = new ArrayList<>();
			String where = pkWhere(object, args);
			if (where == null || !existsObject(object)) return insertObject(object);
			stamp(object, STATUS_MODIFIED, modifiedAtColumn, "USER_MOD");
			database.sqliteDatabase.update(sqlTableName, contentValues(object), where, args.toArray(new String[0]));
			return MDFResult.ok();
		} catch (Exception e) {
			return MDFResult.failed(e);
		}
	}

	/** Marks the stored row deleted on the device (status D), without removing it. */
	public MDFResult softDeleteObject(BaseTableObject object) {
		try {
			List<String> args = new ArrayList<>();
			String where = pkWhere(object, args);
			if (where == null) return MDFResult.failed(new IllegalStateException("row without primary key"));
			stamp(object, STATUS_DELETED, deletedAtColumn, "USER_BAJA");
			database.sqliteDatabase.update(sqlTableName, contentValues(object), where, args.toArray(new String[0]));
			return MDFResult.ok();
		} catch (Exception e) {
			return MDFResult.failed(e);
		}
	}

	/** Removes the stored row. */
	public MDFResult deleteObject(BaseTableObject object) {
		try {
			List<String> args = new ArrayList<>();
			String where = pkWhere(object, args);
			if (where == null) return MDFResult.failed(new IllegalStateException("row without primary key"));
			database.sqliteDatabase.delete(sqlTableName, where, args.toArray(new String[0]));
			object.persisted = false;
			return MDFResult.ok();
		} catch (Exception e) {
			return MDFResult.failed(e);
		}
	}

	/** Inserts the object's values as they are, stamping nothing. */
	public MDFResult rawInsertObject(BaseTableObject object) {
		try {
			database.sqliteDatabase.insertOrThrow(sqlTableName, null, contentValues(object));
			object.persisted = true;
			return MDFResult.ok();
		} catch (Exception e) {
			return MDFResult.failed(e);
		}
	}

	/**
	 * Writes a row that came from the server: updates the row with its primary key (only the
	 * columns the object holds, so device-only columns keep their values) or inserts it, stamping
	 * nothing, so that it does not count as a local change. A row changed on the device after
	 * changedAfter (ms; null: never) keeps its values, to be uploaded by the next sync.
	 */
	public MDFResult applyRemoteObject(BaseTableObject object, Long changedAfter) {
		try {
			List<String> args = new ArrayList<>();
			String where = pkWhere(object, args);
			if (where == null) return MDFResult.failed(new IllegalStateException("row without primary key"));
			if (changedAfter != null) where += " AND NOT " + getLocalChangesWhere(changedAfter, args);
			int updated = database.sqliteDatabase.update(sqlTableName, contentValues(object), where, args.toArray(new String[0]));
			if (updated == 0 && !existsObject(object)) database.sqliteDatabase.insertOrThrow(sqlTableName, null, contentValues(object));
			object.persisted = true;
			return MDFResult.ok();
		} catch (Exception e) {
			return MDFResult.failed(e);
		}
	}

	/**
	 * Gives a row a new primary key (e.g. the server's key for a row made on the device) and points
	 * every foreign key that named the old one at the new one.
	 */
	public MDFResult replacePrimaryKey(Long oldKey, Long newKey) {
		try {
			DatabaseColumn pk = getPrimaryKeysColumns().get(0);
			database.sqliteDatabase.execSQL("UPDATE " + sqlTableName + " SET " + pk.getSqlName() + " = ? WHERE " + pk.getSqlName() + " = ?", new Object[]{newKey, oldKey});
			for (BaseTable table : database.getTables()) {
				for (Map.Entry<DatabaseColumn, BaseTable> fk : table.foreignKeyTargets.entrySet()) {
					if (fk.getValue() != this) continue;
					String column = fk.getKey().getSqlName();
					database.sqliteDatabase.execSQL("UPDATE " + table.sqlTableName + " SET " + column + " = ? WHERE " + column + " = ?", new Object[]{newKey, oldKey});
				}
			}
			replacedKeys.put(oldKey, newKey);
			return MDFResult.ok();
		} catch (Exception e) {
			return MDFResult.failed(e);
		}
	}

	/** Rows of the relationship's foreign key table that point at the object (status D left out). */
	ArrayList<BaseTableObject> findRelatedRows(TableRelationship relationship, BaseTableObject object) {
		BaseTable child = relationship.getForeignKeyTable();
		Criteria criteria = new Criteria(child);
		List<DatabaseColumn> fks = relationship.getForeignKeyColumns();
		List<DatabaseColumn> pks = relationship.getPrimaryKeyColumns();
		ArrayList<BaseTableObject> rows = new ArrayList<>();
		for (int i = 0; i < fks.size(); i++) {
			Object key = object.valuesByColumn.get(pks.get(i));
			if (key == null) return rows;
			criteria.addWhereEquals(fks.get(i), key);
		}
		child.fillArrayObjectsWithCriteria(criteria, rows);
		return rows;
	}
}
