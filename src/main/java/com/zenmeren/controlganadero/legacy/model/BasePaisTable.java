/*
 * Describes how the country entity maps onto the SQLite table "pais" and loads country objects
 * from it. The constructor sets the names and sync mode, initColumns builds every column and
 * assigns the audit roles, and initRelationships links the user, farm and city tables to this
 * table's key. The query helpers turn cursor rows into Pais objects through createNewObject and
 * the base class fill methods. initRelationships reads columnOid and the other tables'
 * columnPaisId fields, so those columns must already exist when it runs.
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

/**
 * Abstract table mapping for Pais. Subclasses supply the concrete table, and the relationships
 * reach it through PaisTable.getCurrent().
 */
public abstract class BasePaisTable extends BaseTable {
	/**
	 * Logical entity name, used as the table's name. The next constant is the physical SQLite
	 * table name used in the hand-built SQL below.
	 */
	public static final String PAIS_TABLE_NAME = "Pais";
	public static final String PAIS_SQL_TABLE_NAME = "pais";
	
	/**
	 * Each PROPERTY constant is the object property name and each SQL_COLUMN constant is the
	 * database column name. Only the key differs: property "oid" is stored in SQL column "id".
	 */
	public static final String PAIS_PROPERTY_OID = "oid";
	public static final String PAIS_SQL_COLUMN_OID = "id";
	public static final String PAIS_PROPERTY_NOMBRE = "nombre";
	public static final String PAIS_SQL_COLUMN_NOMBRE = "nombre";
	public static final String PAIS_PROPERTY_PREFIJO = "prefijo";
	public static final String PAIS_SQL_COLUMN_PREFIJO = "prefijo";
	public static final String PAIS_PROPERTY_CODIGO = "codigo";
	public static final String PAIS_SQL_COLUMN_CODIGO = "codigo";
	public static final String PAIS_PROPERTY_IMPORTATION_ID = "importation_id";
	public static final String PAIS_SQL_COLUMN_IMPORTATION_ID = "importation_id";
	public static final String PAIS_PROPERTY_STATUS = "status";
	public static final String PAIS_SQL_COLUMN_STATUS = "status";
	public static final String PAIS_PROPERTY_USERALTA = "useralta";
	public static final String PAIS_SQL_COLUMN_USERALTA = "useralta";
	public static final String PAIS_PROPERTY_USERMOD = "usermod";
	public static final String PAIS_SQL_COLUMN_USERMOD = "usermod";
	public static final String PAIS_PROPERTY_USERBAJA = "userbaja";
	public static final String PAIS_SQL_COLUMN_USERBAJA = "userbaja";
	public static final String PAIS_PROPERTY_FECHAALTA = "fechaalta";
	public static final String PAIS_SQL_COLUMN_FECHAALTA = "fechaalta";
	public static final String PAIS_PROPERTY_FECHAMOD = "fechamod";
	public static final String PAIS_SQL_COLUMN_FECHAMOD = "fechamod";
	public static final String PAIS_PROPERTY_FECHABAJA = "fechabaja";
	public static final String PAIS_SQL_COLUMN_FECHABAJA = "fechabaja";
	public static final String PAIS_PROPERTY_SIN_VERSION = "sin_version";
	public static final String PAIS_SQL_COLUMN_SIN_VERSION = "sin_version";
	/**
	 * Relationship names seen from this table; on each relationship the inverse name seen from the
	 * other table is "pais".
	 */
	public static final String PAIS_USUARIOS_RELATIONSHIP_NAME = "usuarios";
	public static final String PAIS_FINCAS_RELATIONSHIP_NAME = "fincas";
	public static final String PAIS_CIUDADES_RELATIONSHIP_NAME = "ciudades";


    /**
     * Read sync mode means the table is only synchronized in the read direction, as the
     * TableSyncMode constant names it.
     */
    public BasePaisTable() {
        super();
        this.name = PAIS_TABLE_NAME;
		this.sqlTableName = PAIS_SQL_TABLE_NAME;
		this.label = "País";
		this.syncMode = TableSyncMode.TableSyncModeRead;
    }

	@Override
	public Pais createNewObject() {
		Pais obj = new Pais();
		return obj;
	}

	/**
	 * These stay null until initRelationships runs, and the getters below return them as they are.
	 */
	protected TableRelationship usuariosRelationship;
	protected TableRelationship fincasRelationship;
	protected TableRelationship ciudadesRelationship;
	
	/**
	 * Builds three one-to-many relationships with this table on the primary key side. Each pairs
	 * columnOid with the other table's columnPaisId and uses no cascade action. The database field
	 * is cast to BaseControlGanaderoDatabase to reach those columns, so any other database type
	 * would throw ClassCastException here.
	 */
	@Override
	public void initRelationships() {
		
		usuariosRelationship = new TableRelationship();
		usuariosRelationship.setForeignKeyTable(UserTable.getCurrent());
		usuariosRelationship.setPrimaryKeyTable(PaisTable.getCurrent());
		usuariosRelationship.setName(PAIS_USUARIOS_RELATIONSHIP_NAME);
		usuariosRelationship.setInverseName("pais");
		usuariosRelationship.setType(TableRelationshipType.OneToMany);
		usuariosRelationship.setCascadeType(CascadeType.CascadeTypeNoAction);
		usuariosRelationship.addPrimaryKeyColumn(columnOid);
		// The foreign key column comes from the user table instance held by the database. That
		// column must already be built or a null column is added.
		usuariosRelationship.addForeignKeyColumn(((BaseControlGanaderoDatabase)database).userTable.columnPaisId);
		addRelationship(usuariosRelationship);
		fincasRelationship = new TableRelationship();
		fincasRelationship.setForeignKeyTable(FincaTable.getCurrent());
		fincasRelationship.setPrimaryKeyTable(PaisTable.getCurrent());
		fincasRelationship.setName(PAIS_FINCAS_RELATIONSHIP_NAME);
		fincasRelationship.setInverseName("pais");
		fincasRelationship.setType(TableRelationshipType.OneToMany);
		fincasRelationship.setCascadeType(CascadeType.CascadeTypeNoAction);
		fincasRelationship.addPrimaryKeyColumn(columnOid);
		fincasRelationship.addForeignKeyColumn(((BaseControlGanaderoDatabase)database).fincaTable.columnPaisId);
		addRelationship(fincasRelationship);
		ciudadesRelationship = new TableRelationship();
		ciudadesRelationship.setForeignKeyTable(CiudadTable.getCurrent());
		ciudadesRelationship.setPrimaryKeyTable(PaisTable.getCurrent());
		ciudadesRelationship.setName(PAIS_CIUDADES_RELATIONSHIP_NAME);
		ciudadesRelationship.setInverseName("pais");
		ciudadesRelationship.setType(TableRelationshipType.OneToMany);
		ciudadesRelationship.setCascadeType(CascadeType.CascadeTypeNoAction);
		ciudadesRelationship.addPrimaryKeyColumn(columnOid);
		ciudadesRelationship.addForeignKeyColumn(((BaseControlGanaderoDatabase)database).ciudadTable.columnPaisId);
		addRelationship(ciudadesRelationship);
	}
	
	/**
	 * Returns null if initRelationships has not yet run.
	 */
	public TableRelationship getUsuariosRelationship() {
		return usuariosRelationship;
	}
	
	public TableRelationship getFincasRelationship() {
		return fincasRelationship;
	}
	
	public TableRelationship getCiudadesRelationship() {
		return ciudadesRelationship;
	}

	/**
	 * Public column handles, filled by initColumns. They are read by the relationships, by the
	 * role assignments at the end of initColumns and by callers passing a column to
	 * findOneWithColumn or findWithColumn.
	 */
	public DatabaseColumn columnOid;
	public DatabaseColumn columnNombre;
	public DatabaseColumn columnPrefijo;
	public DatabaseColumn columnCodigo;
	public DatabaseColumn columnImportationId;
	public DatabaseColumn columnStatus;
	public DatabaseColumn columnUseralta;
	public DatabaseColumn columnFechaalta;
	public DatabaseColumn columnUsermod;
	public DatabaseColumn columnFechamod;
	public DatabaseColumn columnUserbaja;
	public DatabaseColumn columnFechabaja;
	public DatabaseColumn columnSinVersion;

	/**
	 * Creates each column, sets its SQL name, property name, label and types, and registers it
	 * with addColumn in the order written. The column fields are null until this method runs.
	 */
	@Override
	public void initColumns() {
		columnOid = new DatabaseColumn();
		columnOid.setSqlName(PAIS_SQL_COLUMN_OID);
		columnOid.setPropertyName(PAIS_PROPERTY_OID);
		columnOid.setLabel("Oid");
		// The key is the only column marked as primary key, non-nullable and autoincrement; all
		// the others allow null.
		columnOid.setDbType(DatabaseColumnType.PKInteger);
		columnOid.setDbTypeString("PKINT");
		columnOid.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnOid.setPk(true);
		columnOid.setNullable(false);
		columnOid.setAutoincrement(true);
		addColumn(columnOid);
		columnNombre = new DatabaseColumn();
		columnNombre.setSqlName(PAIS_SQL_COLUMN_NOMBRE);
		columnNombre.setPropertyName(PAIS_PROPERTY_NOMBRE);
		columnNombre.setLabel("Nombre");
		columnNombre.setDbType(DatabaseColumnType.Varchar);
		columnNombre.setDbTypeString("VARCHAR");
		columnNombre.setSqliteType(SqliteDatabaseColumnType.Varchar);
		columnNombre.setPk(false);
		columnNombre.setAutoincrement(false);
		columnNombre.setNullable(true);
		columnNombre.setAutoincrement(false);
		addColumn(columnNombre);
		columnPrefijo = new DatabaseColumn();
		columnPrefijo.setSqlName(PAIS_SQL_COLUMN_PREFIJO);
		columnPrefijo.setPropertyName(PAIS_PROPERTY_PREFIJO);
		columnPrefijo.setLabel("Prefijo teléfono");
		columnPrefijo.setDbType(DatabaseColumnType.Varchar);
		columnPrefijo.setDbTypeString("VARCHAR");
		columnPrefijo.setSqliteType(SqliteDatabaseColumnType.Varchar);
		columnPrefijo.setPk(false);
		columnPrefijo.setAutoincrement(false);
		columnPrefijo.setNullable(true);
		columnPrefijo.setAutoincrement(false);
		addColumn(columnPrefijo);
		columnCodigo = new DatabaseColumn();
		columnCodigo.setSqlName(PAIS_SQL_COLUMN_CODIGO);
		columnCodigo.setPropertyName(PAIS_PROPERTY_CODIGO);
		columnCodigo.setLabel("Código de país");
		columnCodigo.setDbType(DatabaseColumnType.Varchar);
		columnCodigo.setDbTypeString("VARCHAR");
		columnCodigo.setSqliteType(SqliteDatabaseColumnType.Varchar);
		columnCodigo.setPk(false);
		columnCodigo.setAutoincrement(false);
		columnCodigo.setNullable(true);
		columnCodigo.setAutoincrement(false);
		addColumn(columnCodigo);
		// The importation id is excluded from sync with setSync(false). hasNotSyncColumns is
		// raised so the base class knows at least one column must be skipped.
		columnImportationId = new DatabaseColumn();
		columnImportationId.setSqlName(PAIS_SQL_COLUMN_IMPORTATION_ID);
		columnImportationId.setPropertyName(PAIS_PROPERTY_IMPORTATION_ID);
		columnImportationId.setLabel("Importation_id");
		columnImportationId.setDbType(DatabaseColumnType.Varchar);
		columnImportationId.setDbTypeString("VARCHAR");
		columnImportationId.setSqliteType(SqliteDatabaseColumnType.Varchar);
		columnImportationId.setSync(false);
		hasNotSyncColumns = true;
		columnImportationId.setPk(false);
		columnImportationId.setAutoincrement(false);
		columnImportationId.setNullable(true);
		columnImportationId.setAutoincrement(false);
		addColumn(columnImportationId);
		columnStatus = new DatabaseColumn();
		columnStatus.setSqlName(PAIS_SQL_COLUMN_STATUS);
		columnStatus.setPropertyName(PAIS_PROPERTY_STATUS);
		columnStatus.setLabel("Estado registro");
		columnStatus.setDbType(DatabaseColumnType.Char);
		// The dbTypeString here is a role marker, "STATUS", rather than an SQL type. The audit
		// columns below follow the same pattern with USER_ALTA, CREATION_DATE, VERSION and so on.
		columnStatus.setDbTypeString("STATUS");
		columnStatus.setSqliteType(SqliteDatabaseColumnType.Char);
		columnStatus.setPk(false);
		columnStatus.setAutoincrement(false);
		columnStatus.setNullable(true);
		columnStatus.setAutoincrement(false);
		addColumn(columnStatus);
		columnUseralta = new DatabaseColumn();
		columnUseralta.setSqlName(PAIS_SQL_COLUMN_USERALTA);
		columnUseralta.setPropertyName(PAIS_PROPERTY_USERALTA);
		columnUseralta.setLabel("Usuario alta");
		// The user audit columns reuse the PKInteger type and are stored as SQLite integers, but
		// they are neither primary keys nor autoincrement.
		columnUseralta.setDbType(DatabaseColumnType.PKInteger);
		columnUseralta.setDbTypeString("USER_ALTA");
		columnUseralta.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnUseralta.setPk(false);
		columnUseralta.setAutoincrement(false);
		columnUseralta.setNullable(true);
		columnUseralta.setAutoincrement(false);
		addColumn(columnUseralta);
		columnUsermod = new DatabaseColumn();
		columnUsermod.setSqlName(PAIS_SQL_COLUMN_USERMOD);
		columnUsermod.setPropertyName(PAIS_PROPERTY_USERMOD);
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
		columnUserbaja.setSqlName(PAIS_SQL_COLUMN_USERBAJA);
		columnUserbaja.setPropertyName(PAIS_PROPERTY_USERBAJA);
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
		columnFechaalta.setSqlName(PAIS_SQL_COLUMN_FECHAALTA);
		columnFechaalta.setPropertyName(PAIS_PROPERTY_FECHAALTA);
		columnFechaalta.setLabel("Fecha alta");
		// Dates are typed as Long and stored in SQLite integer columns.
		columnFechaalta.setDbType(DatabaseColumnType.Long);
		columnFechaalta.setDbTypeString("CREATION_DATE");
		columnFechaalta.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnFechaalta.setPk(false);
		columnFechaalta.setAutoincrement(false);
		columnFechaalta.setNullable(true);
		columnFechaalta.setAutoincrement(false);
		addColumn(columnFechaalta);
		columnFechamod = new DatabaseColumn();
		columnFechamod.setSqlName(PAIS_SQL_COLUMN_FECHAMOD);
		columnFechamod.setPropertyName(PAIS_PROPERTY_FECHAMOD);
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
		columnFechabaja.setSqlName(PAIS_SQL_COLUMN_FECHABAJA);
		columnFechabaja.setPropertyName(PAIS_PROPERTY_FECHABAJA);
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
		columnSinVersion.setSqlName(PAIS_SQL_COLUMN_SIN_VERSION);
		columnSinVersion.setPropertyName(PAIS_PROPERTY_SIN_VERSION);
		columnSinVersion.setLabel("Versión registro");
		columnSinVersion.setDbType(DatabaseColumnType.Integer);
		columnSinVersion.setDbTypeString("VERSION");
		columnSinVersion.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnSinVersion.setPk(false);
		columnSinVersion.setAutoincrement(false);
		columnSinVersion.setNullable(true);
		columnSinVersion.setAutoincrement(false);
		addColumn(columnSinVersion);

		// Hands the audit columns to the base class roles. findOneWithColumn and findWithColumn
		// read the status role through getStatusColumn(), so statusColumn must be set before they
		// run.
		versionColumn = columnSinVersion;
		createdAtColumn = columnFechaalta;
		modifiedAtColumn = columnFechamod;
		deletedAtColumn = columnFechabaja;
		statusColumn = columnStatus;

		// Registers nombre as the table's sort column, with the flag passed as true.
		sortColumns.add(new SortColumn(columnNombre, true));
	}

	@Override
	public Pais buildObjectFromNativeQueryCursor(Cursor cursor) {
		if (!cursorHasPrimaryKeyAndAlias(cursor)) {
			return null;
		}		
		Pais obj = createNewObject();
		fillObjectWithNativeQueryCursor(obj, cursor);
		return obj;
	}

	@Override
	public Pais buildObjectFromNativeQueryCursorAndAlias(Cursor cursor, String alias) {
		if (!cursorHasPrimaryKeyAndAlias(cursor, alias)) {
			return null;
		}
		Pais obj = createNewObject();
		fillObjectWithNativeQueryCursor(obj, cursor, alias);
		return obj;
	}

	/**
	 * Returns the first non-deleted row whose column equals value, or null if there is none.
	 * Example: columnCodigo with value "AR" gives "SELECT * FROM pais WHERE codigo = ? AND status
	 * != 'D' " followed by the order-by part, with "AR" bound. Under SQL comparison rules, a row
	 * with a NULL status makes the != test NULL, so that row is excluded too. Unlike
	 * findWithColumn, this method has no catch, so query errors reach the caller.
	 */
	public Pais findOneWithColumn(DatabaseColumn column, Object value) {
		String query = String.format("SELECT * FROM %s WHERE %s = ? AND %s != '%s' %s",
			sqlTableName,
			column.getSqlName(),
			getStatusColumn().getSqlName(),
			"D",
			getOrderByPart());
		// The value is bound as a parameter through toString(), so a null value throws
		// NullPointerException before the query runs.
		Cursor cursor = database.executeSelect(query, new String[]{ value.toString() });
		try {
			if (cursor.moveToNext()) {
				return this.buildObjectFromNativeQueryCursor(cursor);
			}
			return null;
		} finally {
			// The cursor is closed on every path, including the early return inside the try.
			if (cursor != null) {
				cursor.close();
			}
		}
	}

	/**
	 * Like findOneWithColumn but collects every matching row. Any exception while reading returns
	 * null instead of a list, so callers must tell null apart from an empty list. An empty result
	 * gives an empty list.
	 */
	public ArrayList<Pais> findWithColumn(DatabaseColumn column, Object value) {
		ArrayList<Pais> resultList = new ArrayList<Pais>();
		String query = String.format("SELECT * FROM %s WHERE %s = ? AND %s != '%s' %s",
			sqlTableName,
			column.getSqlName(),
			getStatusColumn().getSqlName(),
			"D",
			getOrderByPart());
		Cursor cursor = database.executeSelect(query, new String[]{ value.toString() });
		try {
			while (cursor.moveToNext()) {
				Pais obj = this.buildObjectFromNativeQueryCursor(cursor);
				// The builder may return null for a row without a key, and that null is added to
				// the list as it is.
				resultList.add(obj);
			}
			return resultList;
		} catch (Exception e) {
			return null;
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
	}

	/**
	 * Runs the given SQL exactly as passed, with no parameters and no status filter. Deleted rows
	 * come back unless the query excludes them, and the query must select this table's columns for
	 * the builder to fill the objects. As in findWithColumn, a failure returns null.
	 */
	public ArrayList<Pais> findWithNativeSql(String query) {
		ArrayList<Pais> resultList = new ArrayList<Pais>();
		Cursor cursor = database.executeSelect(query);
		try {
			while (cursor.moveToNext()) {
				Pais obj = this.buildObjectFromNativeQueryCursor(cursor);
				resultList.add(obj);
			}
			return resultList;
		} catch (Exception e) {
			return null;
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
	}

	/**
	 * Fills a new list through the base class criteria path, which decides filtering and order;
	 * the result is never null here.
	 */
	public ArrayList<Pais> findWithCriteria(Criteria criteria) {
		ArrayList<Pais> resultList = new ArrayList<Pais>();
		fillArrayObjectsWithCriteria(criteria, resultList);
		return resultList;
	}

	/**
	 * Returns a list bound to the criteria and this table instead of loading rows now, so its
	 * contents are produced by MDFCriteriaLazyArrayList.
	 */
	public MDFCriteriaLazyArrayList<Pais> findWithCriteriaLazy(Criteria criteria) {
		return new MDFCriteriaLazyArrayList<Pais>(criteria, this);
	}

	/**
	 * A Criteria built only from this table adds no conditions of its own, so the result is
	 * whatever the base criteria path returns for the whole table.
	 */
	public ArrayList<Pais> findAll() {
		ArrayList<Pais> resultList = new ArrayList<Pais>();
		Criteria c = new Criteria(this);
		fillArrayObjectsWithCriteria(c, resultList);
		return resultList;		
	}
	
	/**
	 * Loads every match into a list and keeps only the first, so a broad criteria still reads all
	 * matching rows. An empty result returns null.
	 */
	public Pais findOneWithCriteria(Criteria criteria) {
		ArrayList<Pais> resultList = new ArrayList<Pais>();
		fillArrayObjectsWithCriteria(criteria, resultList);
		if (resultList.size() > 0) {
			return resultList.get(0);
		}
		return null;
	}
}
