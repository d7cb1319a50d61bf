/*
 * Describes the breed table to the mapping framework: its logical and SQL names, its columns with
 * their types and roles, and its one-to-many link to animals, and it runs queries that return Raza
 * objects. initColumns must run before initRelationships, because the relationship reads columnOid
 * and the animal table's raza id column, and both must already exist. The column and native SQL
 * finders build Raza objects from cursor rows and close the cursor in every case. The criteria
 * finders hand the work to fillArrayObjectsWithCriteria, and the lazy finder wraps the criteria
 * without loading anything.
 */
package com.zenmeren.controlganadero.legacy.model;

import android.database.Cursor;

import com.zenmeren.mdf.BaseTable;
import com.zenmeren.mdf.CascadeType;
import com.zenmeren.mdf.DatabaseColumn;
import com.zenmeren.mdf.DatabaseColumnType;
import com.zenmeren.mdf.SortColumn;
import com.zenmeren.mdf.SqliteDatabaseColumnType;
import com.zenmeren.mdf.TableRelationship;
import com.zenmeren.mdf.TableRelationshipType;
import com.zenmeren.mdf.TableSyncMode;
import com.zenmeren.mdf.collections.MDFCriteriaLazyArrayList;
import com.zenmeren.mdf.criteria.Criteria;

import java.util.ArrayList;

public abstract class BaseRazaTable extends BaseTable {

	/**
	 * Logical name used by the framework; the SQL name below is the name that appears in queries.
	 */
	public static final String RAZA_TABLE_NAME = "Raza";
	public static final String RAZA_SQL_TABLE_NAME = "raza";

	public static final String RAZA_PROPERTY_OID = "oid";
	/**
	 * The oid property is stored in an SQL column named id, so raw SQL must refer to id and not
	 * oid.
	 */
	public static final String RAZA_SQL_COLUMN_OID = "id";
	public static final String RAZA_PROPERTY_NOMBRE = "nombre";
	public static final String RAZA_SQL_COLUMN_NOMBRE = "nombre";
	public static final String RAZA_PROPERTY_SORT_ORDER = "sort_order";
	public static final String RAZA_SQL_COLUMN_SORT_ORDER = "sort_order";
	public static final String RAZA_PROPERTY_IMPORTATION_ID = "importation_id";
	public static final String RAZA_SQL_COLUMN_IMPORTATION_ID = "importation_id";
	public static final String RAZA_PROPERTY_STATUS = "status";
	public static final String RAZA_SQL_COLUMN_STATUS = "status";
	public static final String RAZA_PROPERTY_USERALTA = "useralta";
	public static final String RAZA_SQL_COLUMN_USERALTA = "useralta";
	public static final String RAZA_PROPERTY_USERMOD = "usermod";
	public static final String RAZA_SQL_COLUMN_USERMOD = "usermod";
	public static final String RAZA_PROPERTY_USERBAJA = "userbaja";
	public static final String RAZA_SQL_COLUMN_USERBAJA = "userbaja";
	public static final String RAZA_PROPERTY_FECHAALTA = "fechaalta";
	public static final String RAZA_SQL_COLUMN_FECHAALTA = "fechaalta";
	public static final String RAZA_PROPERTY_FECHAMOD = "fechamod";
	public static final String RAZA_SQL_COLUMN_FECHAMOD = "fechamod";
	public static final String RAZA_PROPERTY_FECHABAJA = "fechabaja";
	public static final String RAZA_SQL_COLUMN_FECHABAJA = "fechabaja";
	public static final String RAZA_PROPERTY_SIN_VERSION = "sin_version";
	public static final String RAZA_SQL_COLUMN_SIN_VERSION = "sin_version";

	public static final String RAZA_ANIMALES_RELATIONSHIP_NAME = "animales";

	public DatabaseColumn columnOid;
	public DatabaseColumn columnNombre;
	public DatabaseColumn columnSortOrder;
	public DatabaseColumn columnImportationId;
	public DatabaseColumn columnStatus;
	public DatabaseColumn columnUseralta;
	public DatabaseColumn columnUsermod;
	public DatabaseColumn columnUserbaja;
	public DatabaseColumn columnFechaalta;
	public DatabaseColumn columnFechamod;
	public DatabaseColumn columnFechabaja;
	public DatabaseColumn columnSinVersion;
	/**
	 * Filled by initRelationships; it stays null until that runs, and BaseRaza reads it for every
	 * animals access.
	 */
	protected TableRelationship animalesRelationship; /* oneToManyTable */
	
	public BaseRazaTable() {
		super();
	
		name = RAZA_TABLE_NAME;
		sqlTableName = RAZA_SQL_TABLE_NAME;
		label = "Raza";
		// The table is set to the read sync mode.
		syncMode = TableSyncMode.TableSyncModeRead;
	}

	@Override
	public Raza createNewObject() {
		return new Raza();
	}
	
	@Override
	public void initRelationships() {
	
		// Links this table's oid as primary key to the animal table's raza id as foreign key; the
		// inverse side is named "raza".
		animalesRelationship = new TableRelationship();
		animalesRelationship.setForeignKeyTable(AnimalTable.getCurrent());
		animalesRelationship.setPrimaryKeyTable(RazaTable.getCurrent());
		animalesRelationship.setName(RAZA_ANIMALES_RELATIONSHIP_NAME);
		animalesRelationship.setInverseName("raza");
		animalesRelationship.setType(TableRelationshipType.OneToMany);
		// Cascade is set to no action for this relationship.
		animalesRelationship.setCascadeType(CascadeType.CascadeTypeNoAction);
		
		animalesRelationship.addPrimaryKeyColumn(columnOid);
		// Assumes the database is a BaseControlGanaderoDatabase whose animalTable columns are
		// already built; otherwise a null foreign key column is added.
		animalesRelationship.addForeignKeyColumn(((BaseControlGanaderoDatabase)database).animalTable.columnRazaId);
		addRelationship(animalesRelationship);
	}
	
	public TableRelationship getAnimalesRelationship() {
		return animalesRelationship;
	}


	
	@Override
	public void initColumns() {
		
		columnOid = new DatabaseColumn();
		columnOid.setSqlName(RAZA_SQL_COLUMN_OID);
		columnOid.setPropertyName(RAZA_PROPERTY_OID);
		columnOid.setLabel("Oid");
		// The only primary key, non-nullable and autoincrementing, so new rows get their id from
		// SQLite.
		columnOid.setDbType(DatabaseColumnType.PKInteger);
		columnOid.setDbTypeString("PKINT");
		columnOid.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnOid.setPk(true);
		columnOid.setNullable(false);
		columnOid.setAutoincrement(true);
		addColumn(columnOid);
		
		columnNombre = new DatabaseColumn();
		columnNombre.setSqlName(RAZA_SQL_COLUMN_NOMBRE);
		columnNombre.setPropertyName(RAZA_PROPERTY_NOMBRE);
		columnNombre.setLabel("Nombre");
		columnNombre.setDbType(DatabaseColumnType.Varchar);
		columnNombre.setDbTypeString("VARCHAR");
		columnNombre.setSqliteType(SqliteDatabaseColumnType.Varchar);
		columnNombre.setPk(false);
		columnNombre.setAutoincrement(false);
		columnNombre.setNullable(true);
		columnNombre.setAutoincrement(false);
		addColumn(columnNombre);
		
		columnSortOrder = new DatabaseColumn();
		// The only column here tagged with a schema version, 4; the others carry none.
		columnSortOrder.setDatabaseSchemaVersion(4L);
		columnSortOrder.setSqlName(RAZA_SQL_COLUMN_SORT_ORDER);
		columnSortOrder.setPropertyName(RAZA_PROPERTY_SORT_ORDER);
		columnSortOrder.setLabel("Orden");
		columnSortOrder.setDbType(DatabaseColumnType.Integer);
		columnSortOrder.setDbTypeString("INTEGER");
		columnSortOrder.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnSortOrder.setPk(false);
		columnSortOrder.setAutoincrement(false);
		columnSortOrder.setNullable(true);
		columnSortOrder.setAutoincrement(false);
		addColumn(columnSortOrder);
		
		columnImportationId = new DatabaseColumn();
		columnImportationId.setSqlName(RAZA_SQL_COLUMN_IMPORTATION_ID);
		columnImportationId.setPropertyName(RAZA_PROPERTY_IMPORTATION_ID);
		columnImportationId.setLabel("Importation_id");
		columnImportationId.setDbType(DatabaseColumnType.Varchar);
		columnImportationId.setDbTypeString("VARCHAR");
		columnImportationId.setSqliteType(SqliteDatabaseColumnType.Varchar);
		// Marks the column as excluded from sync and, on the same line, sets the table-wide flag
		// that this table has such columns.
		columnImportationId.setSync(false );hasNotSyncColumns = true;
		columnImportationId.setPk(false);
		columnImportationId.setAutoincrement(false);
		columnImportationId.setNullable(true);
		columnImportationId.setAutoincrement(false);
		addColumn(columnImportationId);
		
		columnStatus = new DatabaseColumn();
		columnStatus.setSqlName(RAZA_SQL_COLUMN_STATUS);
		columnStatus.setPropertyName(RAZA_PROPERTY_STATUS);
		columnStatus.setLabel("Estado registro");
		columnStatus.setDbType(DatabaseColumnType.Char);
		// This column is later registered as the status column; findWithColumn and
		// findOneWithColumn skip rows whose status is 'D'.
		columnStatus.setDbTypeString("STATUS");
		columnStatus.setSqliteType(SqliteDatabaseColumnType.Char);
		columnStatus.setPk(false);
		columnStatus.setAutoincrement(false);
		columnStatus.setNullable(true);
		columnStatus.setAutoincrement(false);
		addColumn(columnStatus);
		
		columnUseralta = new DatabaseColumn();
		columnUseralta.setSqlName(RAZA_SQL_COLUMN_USERALTA);
		columnUseralta.setPropertyName(RAZA_PROPERTY_USERALTA);
		columnUseralta.setLabel("Usuario alta");
		// Typed as PKInteger like the oid but configured with pk set to false, so it is a plain
		// integer column in SQLite.
		columnUseralta.setDbType(DatabaseColumnType.PKInteger);
		columnUseralta.setDbTypeString("USER_ALTA");
		columnUseralta.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnUseralta.setPk(false);
		columnUseralta.setAutoincrement(false);
		columnUseralta.setNullable(true);
		columnUseralta.setAutoincrement(false);
		addColumn(columnUseralta);
		
		columnUsermod = new DatabaseColumn();
		columnUsermod.setSqlName(RAZA_SQL_COLUMN_USERMOD);
		columnUsermod.setPropertyName(RAZA_PROPERTY_USERMOD);
		columnUsermod.setLabel("Usuario modificación");
		columnUsermod.setDbType(DatabaseColumnType.PKInteger);
		columnUsermod.setDbTypeString("USER_MOD");
		columnUsermod.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnUsermod.setPk(false);
		columnUsermod.setAutoincrement(false);
		columnUsermod.setNullable(true);
		columnUsermod.setAutoincrement(false);
		addColumn(columnUsermod);
		
		columnUserbaja = new DatabaseColumn();
		columnUserbaja.setSqlName(RAZA_SQL_COLUMN_USERBAJA);
		columnUserbaja.setPropertyName(RAZA_PROPERTY_USERBAJA);
		columnUserbaja.setLabel("Usuario baja");
		columnUserbaja.setDbType(DatabaseColumnType.PKInteger);
		columnUserbaja.setDbTypeString("USER_BAJA");
		columnUserbaja.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnUserbaja.setPk(false);
		columnUserbaja.setAutoincrement(false);
		columnUserbaja.setNullable(true);
		columnUserbaja.setAutoincrement(false);
		addColumn(columnUserbaja);
		
		columnFechaalta = new DatabaseColumn();
		columnFechaalta.setSqlName(RAZA_SQL_COLUMN_FECHAALTA);
		columnFechaalta.setPropertyName(RAZA_PROPERTY_FECHAALTA);
		columnFechaalta.setLabel("Fecha alta");
		columnFechaalta.setDbType(DatabaseColumnType.Long);
		columnFechaalta.setDbTypeString("CREATION_DATE");
		columnFechaalta.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnFechaalta.setPk(false);
		columnFechaalta.setAutoincrement(false);
		columnFechaalta.setNullable(true);
		columnFechaalta.setAutoincrement(false);
		addColumn(columnFechaalta);
		
		columnFechamod = new DatabaseColumn();
		columnFechamod.setSqlName(RAZA_SQL_COLUMN_FECHAMOD);
		columnFechamod.setPropertyName(RAZA_PROPERTY_FECHAMOD);
		columnFechamod.setLabel("Fecha modificación");
		columnFechamod.setDbType(DatabaseColumnType.Long);
		columnFechamod.setDbTypeString("MODIFICATION_DATE");
		columnFechamod.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnFechamod.setPk(false);
		columnFechamod.setAutoincrement(false);
		columnFechamod.setNullable(true);
		columnFechamod.setAutoincrement(false);
		addColumn(columnFechamod);
		
		columnFechabaja = new DatabaseColumn();
		columnFechabaja.setSqlName(RAZA_SQL_COLUMN_FECHABAJA);
		columnFechabaja.setPropertyName(RAZA_PROPERTY_FECHABAJA);
		columnFechabaja.setLabel("Fecha baja");
		columnFechabaja.setDbType(DatabaseColumnType.Long);
		columnFechabaja.setDbTypeString("DELETION_DATE");
		columnFechabaja.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnFechabaja.setPk(false);
		columnFechabaja.setAutoincrement(false);
		columnFechabaja.setNullable(true);
		columnFechabaja.setAutoincrement(false);
		addColumn(columnFechabaja);
		
		columnSinVersion = new DatabaseColumn();
		columnSinVersion.setSqlName(RAZA_SQL_COLUMN_SIN_VERSION);
		columnSinVersion.setPropertyName(RAZA_PROPERTY_SIN_VERSION);
		columnSinVersion.setLabel("Versión registro");
		columnSinVersion.setDbType(DatabaseColumnType.Integer);
		columnSinVersion.setDbTypeString("VERSION");
		columnSinVersion.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnSinVersion.setPk(false);
		columnSinVersion.setAutoincrement(false);
		columnSinVersion.setNullable(true);
		columnSinVersion.setAutoincrement(false);
		addColumn(columnSinVersion);
		// Registers the role columns the framework uses for version, creation, modification and
		// deletion times, and record status.
		versionColumn = columnSinVersion;
		createdAtColumn = columnFechaalta;
		modifiedAtColumn = columnFechamod;
		deletedAtColumn = columnFechabaja;
		statusColumn = columnStatus;
		// Adds nombre, with the flag set to true, as the table's sort column.
		sortColumns.add(new SortColumn(columnNombre, true));
		
	}
	
	@Override
	public Raza buildObjectFromNativeQueryCursor(Cursor cursor) {
		// Returns null for rows without the primary key; callers that loop over rows, such as
		// findWithColumn, then add that null to their list.
		if(!cursorHasPrimaryKeyAndAlias(cursor)) {
			return null;
		}
		
		Raza obj = createNewObject();
		fillObjectWithNativeQueryCursor(obj, cursor);
		return obj;
	}
	
	@Override
	public Raza buildObjectFromNativeQueryCursorAndAlias(Cursor cursor, String alias) {
		if(!cursorHasPrimaryKeyAndAlias(cursor, alias)) {
			return null;
		}

		Raza obj = createNewObject();
		fillObjectWithNativeQueryCursor(obj, cursor, alias);
		return obj;
	}
	
	public Raza findOneWithColumn(DatabaseColumn column, Object value) {
		// For nombre and "Angus" this builds SELECT * FROM raza WHERE nombre = ? AND status != 'D'
		// followed by the order part; the value is bound as a parameter and must not be null,
		// since toString is called on it.
		String sql = String.format("SELECT * FROM %s WHERE %s = ? AND %s != '%s' %s", sqlTableName, column.getSqlName(), getStatusColumn().getSqlName(), "D", getOrderByPart());
		
		Cursor cursor = database.executeSelect(sql, new String[] {value.toString()});
		try {
			// Only the first matching row in the query's order is returned, and null when there is
			// none.
			if (!cursor.moveToNext()) {
				return null;
			}
			return buildObjectFromNativeQueryCursor(cursor);
		} finally {
			if (cursor != null) cursor.close();
		}
	}

	/**
	 * Same query as findOneWithColumn, but collects every row.
	 */
	public ArrayList<Raza> findWithColumn(DatabaseColumn column, Object value) {
		String sql = String.format("SELECT * FROM %s WHERE %s = ? AND %s != '%s' %s", sqlTableName, column.getSqlName(), getStatusColumn().getSqlName(), "D", getOrderByPart());
		ArrayList<Raza> arrayObjects = new ArrayList<Raza>();
		
		
		Cursor cursor = database.executeSelect(sql, new String[] {value.toString()});
		try {
			while (cursor.moveToNext()) {
				Raza obj = buildObjectFromNativeQueryCursor(cursor);
				arrayObjects.add(obj);
			}
		} catch (Exception e) {
			// Any failure while reading is rethrown instead of returning a partial list. An
			// empty list means no matching rows.
			throw new RuntimeException(e);
		} finally {
			if (cursor != null) cursor.close();
		}

		return arrayObjects;
	}

	/**
	 * Runs the caller's SQL exactly as given: no status filter or ordering is added, and rows must
	 * include the primary key to become objects.
	 */
	public ArrayList<Raza> findWithNativeSql(String sql) {
		ArrayList<Raza> arrayObjects = new ArrayList<Raza>();
		
		
		Cursor cursor = database.executeSelect(sql);
		try {
			while (cursor.moveToNext()) {
				Raza obj = buildObjectFromNativeQueryCursor(cursor);
				arrayObjects.add(obj);
			}
		} catch (Exception e) {
			throw new RuntimeException(e);
		} finally {
			if (cursor != null) cursor.close();
		}

		return arrayObjects;
	}

	/**
	 * The criteria fully decide filtering and order; the returned list is new and empty when
	 * nothing matches.
	 */
	public ArrayList<Raza> findWithCriteria(Criteria criteria) {
		ArrayList<Raza> arrayForResults = new ArrayList<Raza>();
		fillArrayObjectsWithCriteria(criteria, arrayForResults);
		
		return arrayForResults;
	}

	/**
	* Este método no carga los datos
	*/
	public MDFCriteriaLazyArrayList<Raza> findWithCriteriaLazy(Criteria criteria) {
		return new MDFCriteriaLazyArrayList<Raza>(criteria, this);
	}

	/**
	 * Uses a criteria with no conditions added, so it returns what the criteria query returns for
	 * the whole table.
	 */
	public ArrayList<Raza> findAll() {
		ArrayList<Raza> arrayForResults = new ArrayList<Raza>();
	
		Criteria criteria = new Criteria(this);
		fillArrayObjectsWithCriteria(criteria, arrayForResults);
		
		return arrayForResults;
	}

	public Raza findOneWithCriteria(Criteria criteria) {
		ArrayList<Raza> arrayForResults = new ArrayList<Raza>();
		fillArrayObjectsWithCriteria(criteria, arrayForResults);
	
		// The whole result set is loaded even though only the first object is returned.
		if (arrayForResults.size() > 0) {
			return arrayForResults.get(0);
		} else {
			return null;
		}
	}

}
