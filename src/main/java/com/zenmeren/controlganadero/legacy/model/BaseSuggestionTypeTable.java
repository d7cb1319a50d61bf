/*
 * Describes the "suggestion_type" table for the framework and runs queries that return
 * SuggestionType objects. The constructor sets the names and a read sync mode. initColumns builds
 * the column descriptors and marks the version, timestamp and status columns, while
 * initRelationships adds no links. The finders either read SQLite cursors through
 * buildObjectFromNativeQueryCursor or hand a Criteria to the inherited
 * fillArrayObjectsWithCriteria.
 */
package com.zenmeren.controlganadero.legacy.model;

import android.database.Cursor;

import com.zenmeren.mdf.BaseTable;
import com.zenmeren.mdf.DatabaseColumn;
import com.zenmeren.mdf.DatabaseColumnType;
import com.zenmeren.mdf.SortColumn;
import com.zenmeren.mdf.SqliteDatabaseColumnType;
import com.zenmeren.mdf.TableSyncMode;
import com.zenmeren.mdf.collections.MDFCriteriaLazyArrayList;
import com.zenmeren.mdf.criteria.Criteria;

import java.util.ArrayList;

/**
 * Schema and query helpers for the "suggestion_type" SQLite table of SuggestionType rows.
 */
public abstract class BaseSuggestionTypeTable extends BaseTable {

	public static final String SUGGESTIONTYPE_TABLE_NAME = "SuggestionType";
	public static final String SUGGESTIONTYPE_SQL_TABLE_NAME = "suggestion_type";

	/**
	 * Each column name comes as a pair: the property name used on objects and the SQL name in the
	 * database. Only the oid differs, with property "oid" mapping to the SQL column "id".
	 */
	public static final String SUGGESTIONTYPE_PROPERTY_OID = "oid";
	public static final String SUGGESTIONTYPE_SQL_COLUMN_OID = "id";
	public static final String SUGGESTIONTYPE_PROPERTY_NOMBRE = "nombre";
	public static final String SUGGESTIONTYPE_SQL_COLUMN_NOMBRE = "nombre";
	public static final String SUGGESTIONTYPE_PROPERTY_STATUS = "status";
	public static final String SUGGESTIONTYPE_SQL_COLUMN_STATUS = "status";
	public static final String SUGGESTIONTYPE_PROPERTY_USERALTA = "useralta";
	public static final String SUGGESTIONTYPE_SQL_COLUMN_USERALTA = "useralta";
	public static final String SUGGESTIONTYPE_PROPERTY_USERMOD = "usermod";
	public static final String SUGGESTIONTYPE_SQL_COLUMN_USERMOD = "usermod";
	public static final String SUGGESTIONTYPE_PROPERTY_USERBAJA = "userbaja";
	public static final String SUGGESTIONTYPE_SQL_COLUMN_USERBAJA = "userbaja";
	public static final String SUGGESTIONTYPE_PROPERTY_FECHAALTA = "fechaalta";
	public static final String SUGGESTIONTYPE_SQL_COLUMN_FECHAALTA = "fechaalta";
	public static final String SUGGESTIONTYPE_PROPERTY_FECHAMOD = "fechamod";
	public static final String SUGGESTIONTYPE_SQL_COLUMN_FECHAMOD = "fechamod";
	public static final String SUGGESTIONTYPE_PROPERTY_FECHABAJA = "fechabaja";
	public static final String SUGGESTIONTYPE_SQL_COLUMN_FECHABAJA = "fechabaja";
	public static final String SUGGESTIONTYPE_PROPERTY_SIN_VERSION = "sin_version";
	public static final String SUGGESTIONTYPE_SQL_COLUMN_SIN_VERSION = "sin_version";

	/**
	 * Set by initColumns and null until it runs; BaseSuggestionType reads these fields as its map
	 * keys.
	 */
	public DatabaseColumn columnOid;
	public DatabaseColumn columnNombre;
	public DatabaseColumn columnStatus;
	public DatabaseColumn columnUseralta;
	public DatabaseColumn columnUsermod;
	public DatabaseColumn columnUserbaja;
	public DatabaseColumn columnFechaalta;
	public DatabaseColumn columnFechamod;
	public DatabaseColumn columnFechabaja;
	public DatabaseColumn columnSinVersion;

	/**
	 * The constructor sets only names, label and sync mode; the columns come later, from
	 * initColumns.
	 */
	public BaseSuggestionTypeTable() {
		super();

		name = SUGGESTIONTYPE_TABLE_NAME;
		sqlTableName = SUGGESTIONTYPE_SQL_TABLE_NAME;
		label = "Tipo de sugerencia";
		syncMode = TableSyncMode.TableSyncModeRead;
	}

	@Override
	public SuggestionType createNewObject() {
		// Factory used by the cursor builders below; each call gives a new, empty SuggestionType.
		return new SuggestionType();
	}

	/**
	 * Left empty, so this table declares no relationships.
	 */
	@Override
	public void initRelationships() {
	}

	@Override
	public void initColumns() {

		columnOid = new DatabaseColumn();
		// Columns are added in this order. Only the oid is a non-null, autoincrementing primary
		// key; every other column is nullable.
		columnOid.setSqlName(SUGGESTIONTYPE_SQL_COLUMN_OID);
		columnOid.setPropertyName(SUGGESTIONTYPE_PROPERTY_OID);
		columnOid.setLabel("Oid");
		columnOid.setDbType(DatabaseColumnType.PKInteger);
		columnOid.setDbTypeString("PKINT");
		columnOid.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnOid.setPk(true);
		columnOid.setAutoincrement(true);
		columnOid.setNullable(false);
		addColumn(columnOid);

		columnNombre = new DatabaseColumn();
		columnNombre.setSqlName(SUGGESTIONTYPE_SQL_COLUMN_NOMBRE);
		columnNombre.setPropertyName(SUGGESTIONTYPE_PROPERTY_NOMBRE);
		columnNombre.setLabel("Nombre");
		columnNombre.setDbType(DatabaseColumnType.Varchar);
		columnNombre.setDbTypeString("VARCHAR");
		columnNombre.setSqliteType(SqliteDatabaseColumnType.Varchar);
		columnNombre.setPk(false);
		columnNombre.setAutoincrement(false);
		columnNombre.setNullable(true);
		addColumn(columnNombre);

		columnStatus = new DatabaseColumn();
		columnStatus.setSqlName(SUGGESTIONTYPE_SQL_COLUMN_STATUS);
		columnStatus.setPropertyName(SUGGESTIONTYPE_PROPERTY_STATUS);
		columnStatus.setLabel("Estado registro");
		columnStatus.setDbType(DatabaseColumnType.Char);
		columnStatus.setDbTypeString("STATUS");
		columnStatus.setSqliteType(SqliteDatabaseColumnType.Char);
		columnStatus.setPk(false);
		columnStatus.setAutoincrement(false);
		columnStatus.setNullable(true);
		addColumn(columnStatus);

		columnUseralta = new DatabaseColumn();
		columnUseralta.setSqlName(SUGGESTIONTYPE_SQL_COLUMN_USERALTA);
		columnUseralta.setPropertyName(SUGGESTIONTYPE_PROPERTY_USERALTA);
		columnUseralta.setLabel("Usuario alta");
		// The user columns share the PKInteger type with the oid but are neither keys nor
		// autoincrementing. They carry the distinct type strings USER_ALTA, USER_MOD and
		// USER_BAJA.
		columnUseralta.setDbType(DatabaseColumnType.PKInteger);
		columnUseralta.setDbTypeString("USER_ALTA");
		columnUseralta.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnUseralta.setPk(false);
		columnUseralta.setAutoincrement(false);
		columnUseralta.setNullable(true);
		addColumn(columnUseralta);

		columnUsermod = new DatabaseColumn();
		columnUsermod.setSqlName(SUGGESTIONTYPE_SQL_COLUMN_USERMOD);
		columnUsermod.setPropertyName(SUGGESTIONTYPE_PROPERTY_USERMOD);
		columnUsermod.setLabel("Usuario modificación");
		columnUsermod.setDbType(DatabaseColumnType.PKInteger);
		columnUsermod.setDbTypeString("USER_MOD");
		columnUsermod.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnUsermod.setPk(false);
		columnUsermod.setAutoincrement(false);
		columnUsermod.setNullable(true);
		addColumn(columnUsermod);

		columnUserbaja = new DatabaseColumn();
		columnUserbaja.setSqlName(SUGGESTIONTYPE_SQL_COLUMN_USERBAJA);
		columnUserbaja.setPropertyName(SUGGESTIONTYPE_PROPERTY_USERBAJA);
		columnUserbaja.setLabel("Usuario baja");
		columnUserbaja.setDbType(DatabaseColumnType.PKInteger);
		columnUserbaja.setDbTypeString("USER_BAJA");
		columnUserbaja.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnUserbaja.setPk(false);
		columnUserbaja.setAutoincrement(false);
		columnUserbaja.setNullable(true);
		addColumn(columnUserbaja);

		columnFechaalta = new DatabaseColumn();
		columnFechaalta.setSqlName(SUGGESTIONTYPE_SQL_COLUMN_FECHAALTA);
		columnFechaalta.setPropertyName(SUGGESTIONTYPE_PROPERTY_FECHAALTA);
		columnFechaalta.setLabel("Fecha alta");
		// The date columns hold plain Long values stored as SQLite integers, tagged by their type
		// strings as creation, modification and deletion dates.
		columnFechaalta.setDbType(DatabaseColumnType.Long);
		columnFechaalta.setDbTypeString("CREATION_DATE");
		columnFechaalta.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnFechaalta.setPk(false);
		columnFechaalta.setAutoincrement(false);
		columnFechaalta.setNullable(true);
		addColumn(columnFechaalta);

		columnFechamod = new DatabaseColumn();
		columnFechamod.setSqlName(SUGGESTIONTYPE_SQL_COLUMN_FECHAMOD);
		columnFechamod.setPropertyName(SUGGESTIONTYPE_PROPERTY_FECHAMOD);
		columnFechamod.setLabel("Fecha modificación");
		columnFechamod.setDbType(DatabaseColumnType.Long);
		columnFechamod.setDbTypeString("MODIFICATION_DATE");
		columnFechamod.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnFechamod.setPk(false);
		columnFechamod.setAutoincrement(false);
		columnFechamod.setNullable(true);
		addColumn(columnFechamod);

		columnFechabaja = new DatabaseColumn();
		columnFechabaja.setSqlName(SUGGESTIONTYPE_SQL_COLUMN_FECHABAJA);
		columnFechabaja.setPropertyName(SUGGESTIONTYPE_PROPERTY_FECHABAJA);
		columnFechabaja.setLabel("Fecha baja");
		columnFechabaja.setDbType(DatabaseColumnType.Long);
		columnFechabaja.setDbTypeString("DELETION_DATE");
		columnFechabaja.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnFechabaja.setPk(false);
		columnFechabaja.setAutoincrement(false);
		columnFechabaja.setNullable(true);
		addColumn(columnFechabaja);

		columnSinVersion = new DatabaseColumn();
		columnSinVersion.setSqlName(SUGGESTIONTYPE_SQL_COLUMN_SIN_VERSION);
		columnSinVersion.setPropertyName(SUGGESTIONTYPE_PROPERTY_SIN_VERSION);
		columnSinVersion.setLabel("Versión registro");
		columnSinVersion.setDbType(DatabaseColumnType.Integer);
		columnSinVersion.setDbTypeString("VERSION");
		columnSinVersion.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnSinVersion.setPk(false);
		columnSinVersion.setAutoincrement(false);
		columnSinVersion.setNullable(true);
		addColumn(columnSinVersion);

		// These assignments hand the inherited table the columns it uses for version, creation,
		// modification and deletion dates and status. The finders below take the status column
		// from getStatusColumn.
		versionColumn = columnSinVersion;
		createdAtColumn = columnFechaalta;
		modifiedAtColumn = columnFechamod;
		deletedAtColumn = columnFechabaja;
		statusColumn = columnStatus;
		// nombre is the only sort column registered.
		sortColumns.add(new SortColumn(columnNombre, true));
	}

	@Override
	public SuggestionType buildObjectFromNativeQueryCursor(Cursor cursor) {
		// Returns null when cursorHasPrimaryKeyAndAlias rejects the current row, so list finders
		// that add this result can end up holding null entries.
		if (!cursorHasPrimaryKeyAndAlias(cursor)) {
			return null;
		}
		SuggestionType obj = createNewObject();
		fillObjectWithNativeQueryCursor(obj, cursor);
		return obj;
	}

	@Override
	public SuggestionType buildObjectFromNativeQueryCursorAndAlias(Cursor cursor, String alias) {
		// Same as above, with the columns read under the given alias.
		if (!cursorHasPrimaryKeyAndAlias(cursor, alias)) {
			return null;
		}
		SuggestionType obj = createNewObject();
		fillObjectWithNativeQueryCursor(obj, cursor, alias);
		return obj;
	}

	/**
	 * Example: columnOid and 4L give SELECT * FROM suggestion_type WHERE id = ? AND status != 'D',
	 * followed by whatever getOrderByPart returns, with "4" bound to the placeholder. Rows whose
	 * status is NULL also fail the != test in SQLite and are left out.
	 */
	public SuggestionType findOneWithColumn(DatabaseColumn column, Object value) {
		// Rows with status 'D' are skipped.
		String sql = String.format("SELECT * FROM %s WHERE %s = ? AND %s != '%s' %s", sqlTableName, column.getSqlName(), getStatusColumn().getSqlName(), "D", getOrderByPart());
		// The value is bound through toString, so a null value throws NullPointerException before
		// any query runs.
		Cursor cursor = database.executeSelect(sql, new String[] {value.toString()});
		try {
			// Only the first row is used. The finally block closes the cursor on every return and
			// on exceptions, which are not caught here.
			if (!cursor.moveToNext()) {
				return null;
			}
			return buildObjectFromNativeQueryCursor(cursor);
		} finally {
			if (cursor != null) cursor.close();
		}
	}

	/**
	 * Runs the same query as findOneWithColumn but returns all matching rows in query order.
	 */
	public ArrayList<SuggestionType> findWithColumn(DatabaseColumn column, Object value) {
		String sql = String.format("SELECT * FROM %s WHERE %s = ? AND %s != '%s' %s", sqlTableName, column.getSqlName(), getStatusColumn().getSqlName(), "D", getOrderByPart());
		ArrayList<SuggestionType> arrayObjects = new ArrayList<SuggestionType>();
		Cursor cursor = database.executeSelect(sql, new String[] {value.toString()});
		try {
			while (cursor.moveToNext()) {
				arrayObjects.add(buildObjectFromNativeQueryCursor(cursor));
			}
		} catch (Exception e) {
			// Any exception while reading rows gives null, not an empty or partial list, so
			// callers must check for null. A failure inside executeSelect itself is outside the
			// try and propagates.
			arrayObjects = null;
		} finally {
			if (cursor != null) cursor.close();
		}
		return arrayObjects;
	}

	/**
	 * Runs the caller's SQL unchanged, with no status filter; each row must carry the primary key
	 * columns, or a null entry is added.
	 */
	public ArrayList<SuggestionType> findWithNativeSql(String sql) {
		ArrayList<SuggestionType> arrayObjects = new ArrayList<SuggestionType>();
		Cursor cursor = database.executeSelect(sql);
		try {
			while (cursor.moveToNext()) {
				arrayObjects.add(buildObjectFromNativeQueryCursor(cursor));
			}
		} catch (Exception e) {
			arrayObjects = null;
		} finally {
			if (cursor != null) cursor.close();
		}
		return arrayObjects;
	}

	/**
	 * The inherited fillArrayObjectsWithCriteria fills a list created here, so no match gives an
	 * empty list, never null.
	 */
	public ArrayList<SuggestionType> findWithCriteria(Criteria criteria) {
		ArrayList<SuggestionType> arrayForResults = new ArrayList<SuggestionType>();
		fillArrayObjectsWithCriteria(criteria, arrayForResults);
		return arrayForResults;
	}

	/**
	* Este método no carga los datos
	*/
	public MDFCriteriaLazyArrayList<SuggestionType> findWithCriteriaLazy(Criteria criteria) {
		return new MDFCriteriaLazyArrayList<SuggestionType>(criteria, this);
	}

	public ArrayList<SuggestionType> findAll() {
		ArrayList<SuggestionType> arrayForResults = new ArrayList<SuggestionType>();
		// Uses a Criteria made from this table with no conditions added.
		fillArrayObjectsWithCriteria(new Criteria(this), arrayForResults);
		return arrayForResults;
	}

	public SuggestionType findOneWithCriteria(Criteria criteria) {
		ArrayList<SuggestionType> arrayForResults = new ArrayList<SuggestionType>();
		fillArrayObjectsWithCriteria(criteria, arrayForResults);
		// All matches are built before the first is taken, so a criteria that matches many rows
		// costs a full load.
		return arrayForResults.size() > 0 ? arrayForResults.get(0) : null;
	}

}
