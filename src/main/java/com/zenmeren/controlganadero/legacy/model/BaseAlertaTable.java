package com.zenmeren.controlganadero.legacy.model;

import android.database.Cursor;

import com.zenmeren.mdf.BaseTable;
import com.zenmeren.mdf.CascadeType;
import com.zenmeren.mdf.DatabaseColumn;
import com.zenmeren.mdf.DatabaseColumnType;
import com.zenmeren.mdf.SqliteDatabaseColumnType;
import com.zenmeren.mdf.TableRelationship;
import com.zenmeren.mdf.TableRelationshipType;
import com.zenmeren.mdf.TableSyncMode;
import com.zenmeren.mdf.collections.MDFCriteriaLazyArrayList;
import com.zenmeren.mdf.criteria.Criteria;

import java.util.ArrayList;

/**
 * Table definition for Alerta: column and relationship metadata, builders from cursors, and finder
 * queries. Columns exist only after initColumns and the relationship only after initRelationships.
 */
public abstract class BaseAlertaTable extends BaseTable {


	/**
	 * Constant for table name
	 */
	public static final String ALERTA_TABLE_NAME = "Alerta";

	/**
	 * Constant for sql table name
	 */
	public static final String ALERTA_SQL_TABLE_NAME = "alerta";

	/**
	 * Sql table column name constant for property oid
	 */
	public static final String ALERTA_SQL_COLUMN_OID = "id";
	/**
	 * Property name constant for property oid
	 */
	public static final String ALERTA_PROPERTY_OID = "oid";

	/**
	 * Sql table column name constant for property userId
	 */
	public static final String ALERTA_SQL_COLUMN_USER_ID = "user_id";
	/**
	 * Property name constant for property userId
	 */
	public static final String ALERTA_PROPERTY_USER_ID = "user_id";


	/**
	 * Sql table column name constant for property fecha
	 */
	public static final String ALERTA_SQL_COLUMN_FECHA = "fecha";
	/**
	 * Property name constant for property fecha
	 */
	public static final String ALERTA_PROPERTY_FECHA = "fecha";

	/**
	 * Sql table column name constant for property nota
	 */
	public static final String ALERTA_SQL_COLUMN_NOTA = "nota";
	/**
	 * Property name constant for property nota
	 */
	public static final String ALERTA_PROPERTY_NOTA = "nota";

	/**
	 * Sql table column name constant for property importationId
	 */
	public static final String ALERTA_SQL_COLUMN_IMPORTATION_ID = "importation_id";
	/**
	 * Property name constant for property importationId
	 */
	public static final String ALERTA_PROPERTY_IMPORTATION_ID = "importation_id";
	/**
	 * Sql table column name constant for property status
	 */
	public static final String ALERTA_SQL_COLUMN_STATUS = "status";
	/**
	 * Property name constant for property status
	 */
	public static final String ALERTA_PROPERTY_STATUS = "status";
	/**
	 * Sql table column name constant for property useralta
	 */
	public static final String ALERTA_SQL_COLUMN_USERALTA = "useralta";
	/**
	 * Property name constant for property useralta
	 */
	public static final String ALERTA_PROPERTY_USERALTA = "useralta";
	/**
	 * Sql table column name constant for property usermod
	 */
	public static final String ALERTA_SQL_COLUMN_USERMOD = "usermod";
	/**
	 * Property name constant for property usermod
	 */
	public static final String ALERTA_PROPERTY_USERMOD = "usermod";
	/**
	 * Sql table column name constant for property userbaja
	 */
	public static final String ALERTA_SQL_COLUMN_USERBAJA = "userbaja";
	/**
	 * Property name constant for property userbaja
	 */
	public static final String ALERTA_PROPERTY_USERBAJA = "userbaja";
	/**
	 * Sql table column name constant for property fechaalta
	 */
	public static final String ALERTA_SQL_COLUMN_FECHAALTA = "fechaalta";
	/**
	 * Property name constant for property fechaalta
	 */
	public static final String ALERTA_PROPERTY_FECHAALTA = "fechaalta";
	/**
	 * Sql table column name constant for property fechamod
	 */
	public static final String ALERTA_SQL_COLUMN_FECHAMOD = "fechamod";
	/**
	 * Property name constant for property fechamod
	 */
	public static final String ALERTA_PROPERTY_FECHAMOD = "fechamod";
	/**
	 * Sql table column name constant for property fechabaja
	 */
	public static final String ALERTA_SQL_COLUMN_FECHABAJA = "fechabaja";
	/**
	 * Property name constant for property fechabaja
	 */
	public static final String ALERTA_PROPERTY_FECHABAJA = "fechabaja";
	/**
	 * Sql table column name constant for property sinVersion
	 */
	public static final String ALERTA_SQL_COLUMN_SIN_VERSION = "sin_version";
	/**
	 * Property name constant for property sinVersion
	 */
	public static final String ALERTA_PROPERTY_SIN_VERSION = "sin_version";

	/**
	 * Relationship name constant to get User of Alerta
	 */
	public static final String ALERTA_USER_RELATIONSHIP_NAME = "user";

	/**
	 * Database column for oid property
	 */
	public DatabaseColumn columnOid;


	/**
	 * Database column for userId property
	 */
	public DatabaseColumn columnUserId;


	/**
	 * Database column for fecha property
	 */
	public DatabaseColumn columnFecha;


	/**
	 * Database column for nota property
	 */
	public DatabaseColumn columnNota;


	/**
	 * Database column for importationId property
	 */
	public DatabaseColumn columnImportationId;
	/**
	 * Database column for status property
	 */
	public DatabaseColumn columnStatus;
	/**
	 * Database column for useralta property
	 */
	public DatabaseColumn columnUseralta;
	/**
	 * Database column for usermod property
	 */
	public DatabaseColumn columnUsermod;
	/**
	 * Database column for userbaja property
	 */
	public DatabaseColumn columnUserbaja;
	/**
	 * Database column for fechaalta property
	 */
	public DatabaseColumn columnFechaalta;
	/**
	 * Database column for fechamod property
	 */
	public DatabaseColumn columnFechamod;
	/**
	 * Database column for fechabaja property
	 */
	public DatabaseColumn columnFechabaja;
	/**
	 * Database column for sinVersion property
	 */
	public DatabaseColumn columnSinVersion;

	/**
	 * Relationship named user
	 */
	protected TableRelationship userRelationship;

	/**
	 * The table is named Alerta, stored in SQL table alerta, and marked read-write for sync.
	 */
	public BaseAlertaTable() {
		this.name = ALERTA_TABLE_NAME;
		this.sqlTableName = ALERTA_SQL_TABLE_NAME;
		this.label = "Alerta";
		this.syncMode = TableSyncMode.TableSyncModeReadWrite;
	}

	@Override
	public Alerta createNewObject() {
		return new Alerta();
	}



	@Override
	public void initRelationships() {
		this.userRelationship = new TableRelationship();
		// The foreign key sits on alerta.user_id and the primary key on the User table, giving a
		// many-to-one link with soft-delete cascade.
		this.userRelationship.setForeignKeyTable(AlertaTable.getCurrent());
		this.userRelationship.setPrimaryKeyTable(UserTable.getCurrent());
		this.userRelationship.setName(ALERTA_USER_RELATIONSHIP_NAME);
		this.userRelationship.setInverseName("user");
		this.userRelationship.setType(TableRelationshipType.ManyToOne);
		this.userRelationship.setCascadeType(CascadeType.CascadeTypeSoftDelete);
		// This reads columnOid of the user table and columnUserId of this table. Both tables must
		// have run initColumns first, or null columns are registered. The cast requires the
		// database to be a BaseControlGanaderoDatabase.
		this.userRelationship.addPrimaryKeyColumn(((BaseControlGanaderoDatabase)this.database).userTable.columnOid);
		this.userRelationship.addForeignKeyColumn(this.columnUserId);
		this.addRelationship(userRelationship);
	}

	public TableRelationship getUserRelationship() {
		return userRelationship;
	}


	/**
	 * Function that creates the database columns for this table and init table attributes for base class.
	 */
	@Override
	public void initColumns() {
		/* single Pk column */

		/* Init columnOid */
		this.columnOid = new DatabaseColumn();
		// The key column is SQL id with property oid. It is a non-null autoincrement integer and
		// the only primary key column.
		this.columnOid.setSqlName(ALERTA_SQL_COLUMN_OID); /* id */
		this.columnOid.setPropertyName(ALERTA_PROPERTY_OID); /* oid */
		this.columnOid.setLabel("Oid");
		this.columnOid.setDbType(DatabaseColumnType.PKInteger);
		this.columnOid.setDbTypeString("PKINT");
		this.columnOid.setSqliteType(SqliteDatabaseColumnType.Integer);
		this.columnOid.setPk(true);
		this.columnOid.setNullable(false); 
		this.columnOid.setAutoincrement(true); 
		this.addColumn(this.columnOid);

		/* Init columnUserId */
		this.columnUserId = new DatabaseColumn();
		// The SQL name and property name are both user_id. This column is the foreign key used by
		// the user relationship.
		this.columnUserId.setSqlName(ALERTA_SQL_COLUMN_USER_ID); /* user_id */
		this.columnUserId.setPropertyName(ALERTA_PROPERTY_USER_ID); /* user_id */
		this.columnUserId.setLabel("Animal");
		this.columnUserId.setDbType(DatabaseColumnType.PKInteger);
		this.columnUserId.setDbTypeString("PKINT");
		this.columnUserId.setSqliteType(SqliteDatabaseColumnType.Integer);
		this.columnUserId.setPk(false);
		this.columnUserId.setAutoincrement(false);
		this.columnUserId.setNullable(true); 
		this.columnUserId.setAutoincrement(false); 
		this.addColumn(this.columnUserId);

		/* Init columnFecha */
		this.columnFecha = new DatabaseColumn();
		this.columnFecha.setSqlName(ALERTA_SQL_COLUMN_FECHA); /* fecha */
		this.columnFecha.setPropertyName(ALERTA_PROPERTY_FECHA); /* fecha */
		this.columnFecha.setLabel("Fecha");
		// The Java type is Date, while the SQLite storage type is INTEGER.
		this.columnFecha.setDbType(DatabaseColumnType.Date);
		this.columnFecha.setDbTypeString("DATE");
		this.columnFecha.setSqliteType(SqliteDatabaseColumnType.Integer);
		this.columnFecha.setPk(false);
		this.columnFecha.setAutoincrement(false);
		this.columnFecha.setNullable(true); 
		this.columnFecha.setAutoincrement(false); 
		this.addColumn(this.columnFecha);

		/* Init columnNota */
		this.columnNota = new DatabaseColumn();
		this.columnNota.setSqlName(ALERTA_SQL_COLUMN_NOTA); /* nota */
		this.columnNota.setPropertyName(ALERTA_PROPERTY_NOTA); /* nota */
		this.columnNota.setLabel("Nota");
		this.columnNota.setDbType(DatabaseColumnType.Text);
		this.columnNota.setDbTypeString("TEXT");
		this.columnNota.setSqliteType(SqliteDatabaseColumnType.Text);
		this.columnNota.setPk(false);
		this.columnNota.setAutoincrement(false);
		this.columnNota.setNullable(true); 
		this.columnNota.setAutoincrement(false); 
		this.addColumn(this.columnNota);

		/* Init columnImportationId */
		this.columnImportationId = new DatabaseColumn();
		// This column carries schema version 2 and is excluded from sync.
		this.columnImportationId.setDatabaseSchemaVersion(2L);
		this.columnImportationId.setSqlName(ALERTA_SQL_COLUMN_IMPORTATION_ID); /* importation_id */
		this.columnImportationId.setPropertyName(ALERTA_PROPERTY_IMPORTATION_ID); /* importation_id */
		this.columnImportationId.setLabel("Importation_id");
		this.columnImportationId.setDbType(DatabaseColumnType.Varchar);
		this.columnImportationId.setDbTypeString("VARCHAR");
		this.columnImportationId.setSqliteType(SqliteDatabaseColumnType.Varchar);
		this.columnImportationId.setSync(false);
		// The table-level flag must be set along with setSync(false) so the table knows at least
		// one column is not synced.
		this.hasNotSyncColumns = true;
		this.columnImportationId.setPk(false);
		this.columnImportationId.setAutoincrement(false);
		this.columnImportationId.setNullable(true); 
		this.columnImportationId.setAutoincrement(false); 
		this.addColumn(this.columnImportationId);
		/* init status column */
		this.columnStatus = new DatabaseColumn();
		this.columnStatus.setSqlName(ALERTA_SQL_COLUMN_STATUS); /* status */
		this.columnStatus.setPropertyName(ALERTA_PROPERTY_STATUS); /* status */
		this.columnStatus.setLabel("Estado registro");
		// The dbTypeString values STATUS, USER_ALTA, USER_MOD, USER_BAJA, CREATION_DATE,
		// MODIFICATION_DATE, DELETION_DATE and VERSION tag these audit columns. The table roles
		// assigned at the end of this method are kept separately.
		this.columnStatus.setDbType(DatabaseColumnType.Char);
		this.columnStatus.setDbTypeString("STATUS");
		this.columnStatus.setSqliteType(SqliteDatabaseColumnType.Char);
		this.columnStatus.setPk(false);
		this.columnStatus.setAutoincrement(false);
		this.columnStatus.setNullable(true); 
		this.columnStatus.setAutoincrement(false); 
		this.addColumn(this.columnStatus);
		/* init useralta column */
		this.columnUseralta = new DatabaseColumn();
		this.columnUseralta.setSqlName(ALERTA_SQL_COLUMN_USERALTA); /* useralta */
		this.columnUseralta.setPropertyName(ALERTA_PROPERTY_USERALTA); /* useralta */
		this.columnUseralta.setLabel("Usuario alta");
		this.columnUseralta.setDbType(DatabaseColumnType.PKInteger);
		this.columnUseralta.setDbTypeString("USER_ALTA");
		this.columnUseralta.setSqliteType(SqliteDatabaseColumnType.Integer);
		this.columnUseralta.setPk(false);
		this.columnUseralta.setAutoincrement(false);
		this.columnUseralta.setNullable(true); 
		this.columnUseralta.setAutoincrement(false); 
		this.addColumn(this.columnUseralta);
		/* init usermod column */
		this.columnUsermod = new DatabaseColumn();
		this.columnUsermod.setSqlName(ALERTA_SQL_COLUMN_USERMOD); /* usermod */
		this.columnUsermod.setPropertyName(ALERTA_PROPERTY_USERMOD); /* usermod */
		this.columnUsermod.setLabel("Usuario modificación");
		this.columnUsermod.setDbType(DatabaseColumnType.PKInteger);
		this.columnUsermod.setDbTypeString("USER_MOD");
		this.columnUsermod.setSqliteType(SqliteDatabaseColumnType.Integer);
		this.columnUsermod.setPk(false);
		this.columnUsermod.setAutoincrement(false);
		this.columnUsermod.setNullable(true); 
		this.columnUsermod.setAutoincrement(false); 
		this.addColumn(this.columnUsermod);
		/* init userbaja column */
		this.columnUserbaja = new DatabaseColumn();
		this.columnUserbaja.setSqlName(ALERTA_SQL_COLUMN_USERBAJA); /* userbaja */
		this.columnUserbaja.setPropertyName(ALERTA_PROPERTY_USERBAJA); /* userbaja */
		this.columnUserbaja.setLabel("Usuario baja");
		this.columnUserbaja.setDbType(DatabaseColumnType.PKInteger);
		this.columnUserbaja.setDbTypeString("USER_BAJA");
		this.columnUserbaja.setSqliteType(SqliteDatabaseColumnType.Integer);
		this.columnUserbaja.setPk(false);
		this.columnUserbaja.setAutoincrement(false);
		this.columnUserbaja.setNullable(true); 
		this.columnUserbaja.setAutoincrement(false); 
		this.addColumn(this.columnUserbaja);
		/* init fechaalta column */
		this.columnFechaalta = new DatabaseColumn();
		this.columnFechaalta.setSqlName(ALERTA_SQL_COLUMN_FECHAALTA); /* fechaalta */
		this.columnFechaalta.setPropertyName(ALERTA_PROPERTY_FECHAALTA); /* fechaalta */
		this.columnFechaalta.setLabel("Fecha alta");
		this.columnFechaalta.setDbType(DatabaseColumnType.Long);
		this.columnFechaalta.setDbTypeString("CREATION_DATE");
		this.columnFechaalta.setSqliteType(SqliteDatabaseColumnType.Integer);
		this.columnFechaalta.setPk(false);
		this.columnFechaalta.setAutoincrement(false);
		this.columnFechaalta.setNullable(true); 
		this.columnFechaalta.setAutoincrement(false); 
		this.addColumn(this.columnFechaalta);
		/* init fechamod column */
		this.columnFechamod = new DatabaseColumn();
		this.columnFechamod.setSqlName(ALERTA_SQL_COLUMN_FECHAMOD); /* fechamod */
		this.columnFechamod.setPropertyName(ALERTA_PROPERTY_FECHAMOD); /* fechamod */
		this.columnFechamod.setLabel("Fecha modificación");
		this.columnFechamod.setDbType(DatabaseColumnType.Long);
		this.columnFechamod.setDbTypeString("MODIFICATION_DATE");
		this.columnFechamod.setSqliteType(SqliteDatabaseColumnType.Integer);
		this.columnFechamod.setPk(false);
		this.columnFechamod.setAutoincrement(false);
		this.columnFechamod.setNullable(true); 
		this.columnFechamod.setAutoincrement(false); 
		this.addColumn(this.columnFechamod);
		/* init fechabaja column */
		this.columnFechabaja = new DatabaseColumn();
		this.columnFechabaja.setSqlName(ALERTA_SQL_COLUMN_FECHABAJA); /* fechabaja */
		this.columnFechabaja.setPropertyName(ALERTA_PROPERTY_FECHABAJA); /* fechabaja */
		this.columnFechabaja.setLabel("Fecha baja");
		this.columnFechabaja.setDbType(DatabaseColumnType.Long);
		this.columnFechabaja.setDbTypeString("DELETION_DATE");
		this.columnFechabaja.setSqliteType(SqliteDatabaseColumnType.Integer);
		this.columnFechabaja.setPk(false);
		this.columnFechabaja.setAutoincrement(false);
		this.columnFechabaja.setNullable(true); 
		this.columnFechabaja.setAutoincrement(false); 
		this.addColumn(this.columnFechabaja);
		/* init sinVersion column */
		this.columnSinVersion = new DatabaseColumn();
		this.columnSinVersion.setSqlName(ALERTA_SQL_COLUMN_SIN_VERSION); /* sin_version */
		this.columnSinVersion.setPropertyName(ALERTA_PROPERTY_SIN_VERSION); /* sin_version */
		this.columnSinVersion.setLabel("Versión registro");
		this.columnSinVersion.setDbType(DatabaseColumnType.Integer);
		this.columnSinVersion.setDbTypeString("VERSION");
		this.columnSinVersion.setSqliteType(SqliteDatabaseColumnType.Integer);
		this.columnSinVersion.setPk(false);
		this.columnSinVersion.setAutoincrement(false);
		this.columnSinVersion.setNullable(true); 
		this.columnSinVersion.setAutoincrement(false); 
		this.addColumn(this.columnSinVersion);

		// These roles point at the columns just created. Assigning them earlier would store null.
		this.versionColumn = this.columnSinVersion;
		this.createdAtColumn = this.columnFechaalta;
		this.modifiedAtColumn = this.columnFechamod;
		this.deletedAtColumn = this.columnFechabaja;
		this.statusColumn = this.columnStatus;

	}


	/**
	 * Builds an object from the query cursor.
	 * <b>This method will not close cursor.</b>
	 *
	 * @param aCursor
	 *            The cursor to be used to build the object.
	 *
	 * @return The object created with cursor data or null if the cursor not contains that information.
	 */
	@Override
	public Alerta buildObjectFromNativeQueryCursor(Cursor aCursor) {
		// Rows whose cursor lacks the primary key return null instead of an empty object. The
		// cursor stays open for the caller.
		if (!cursorHasPrimaryKeyAndAlias(aCursor)) {
			return null;
		}

		Alerta obj = this.createNewObject();

		fillObjectWithNativeQueryCursor(obj, aCursor);

		return obj;
	}

	/**
	 * Builds an object from the query cursor.
	 * <b>This method will not close cursor.</b>
	 *
	 * @param aCursor
	 *            The cursor to be used to build the object.
	 *
	 * @return The object created with cursor data or null if the cursor not contains that information.
	 */
	@Override
	public Alerta buildObjectFromNativeQueryCursorAndAlias(Cursor aCursor, String aliasToUse) {
		// Same as the single-argument version, except that columns are looked up under aliasToUse.
		if (!cursorHasPrimaryKeyAndAlias(aCursor, aliasToUse)) {
			return null;
		}

		Alerta obj = this.createNewObject();

		fillObjectWithNativeQueryCursor(obj, aCursor,aliasToUse);

		return obj;
	}
	/**
	 * Perform a search query using the passed column and value to return the first matched object.
	 * Only not deleted objects (status != 'D') will be returned.
	 *
	 * @param column The DatabaseColumn to be used in query.
	 * @param value  The value for the column to be used in query.
	 * @return the matched object or null if object not found.
	 */
	public Alerta findOneWithColumn(DatabaseColumn column, Object value) {
		// Column and table names are formatted into the SQL, while the value is bound as a
		// parameter. The value must be non-null because it is passed through toString(). Rows
		// whose status is 'D' are skipped, and only the first row after ordering is built.
		// Exceptions from reading propagate, because this method has no catch.
		Alerta obj = null;

		Cursor aCursor = database.executeSelect(String.format("SELECT * FROM %s WHERE %s = ? AND %s != '%s' %s", sqlTableName, column.getSqlName(), getStatusColumn().getSqlName(), "D", getOrderByPart() ),
				new String[] { value.toString() });

		try {
			if (aCursor.moveToNext()) {
				obj = buildObjectFromNativeQueryCursor(aCursor);
			}
		} finally {
			// The cursor is closed on both the success path and the exception path.
			if (aCursor != null) {
				aCursor.close();
			}
		}

		return obj;
	}

	/**
	 * Perform a search query using the passed column and value to return all matched objects ordered using this table orderByPart.
	 * Only not deleted objects (status != 'D') will be returned.
	 *
	 * @param column The DatabaseColumn to be used in query.
	 * @param value  The value for the column to be used in query.
	 * @return an ArrayList with all matched objects, or null if reading the results failed.
	 */
	public ArrayList<Alerta> findWithColumn(DatabaseColumn column, Object value) {
		// Uses the same query as findOneWithColumn, but builds every row. A rows-without-key case
		// adds null entries from buildObjectFromNativeQueryCursor.
		ArrayList<Alerta> result = new ArrayList<Alerta>();

		Cursor aCursor = database.executeSelect(String.format("SELECT * FROM %s WHERE %s = ? AND %s != '%s' %s", sqlTableName, column.getSqlName(), getStatusColumn().getSqlName(), "D", getOrderByPart() ),
				new String[] { value.toString() });

		try {
			while(aCursor.moveToNext()) {
				Alerta obj = buildObjectFromNativeQueryCursor(aCursor);
				result.add(obj);
			}
		} catch(Exception e) {
			// Any exception while reading discards the partial list and returns null, so callers
			// must tell null apart from an empty list.
			return null;
		} finally {
			if (aCursor != null) {
				aCursor.close();
			}
		}

		return result;
	}

	/**
	 * Perform a search query using the passed native sql sentence and return all matched objects.
	 *
	 * @param nativeSql the native sql string to be executed.
	 * @return an ArrayList with all matched objects, or null if reading the results failed.
	 */
	public ArrayList<Alerta> findWithNativeSql(String nativeSql) {
		ArrayList<Alerta> result = new ArrayList<Alerta>();

		// The SQL runs unchanged. Deleted rows are filtered only if the statement itself filters
		// them.
		Cursor aCursor = database.executeSelect(nativeSql);
		try {
			while(aCursor.moveToNext()) {
				Alerta obj = buildObjectFromNativeQueryCursor(aCursor);
				result.add(obj);
			}
		} catch(Exception e) {
			// As in findWithColumn, a read failure returns null rather than a partial list.
			return null;
		} finally {
			if (aCursor != null) {
				aCursor.close();
			}
		}

		return result;
	}

	/**
	 * Perform a search query using the passed criteria to return all matched objects.
	 *
	 * @param criteria the Criteria to be used for query
	 * @return an ArrayList with all matched objects.
	 */
	public ArrayList<Alerta> findWithCriteria(Criteria criteria) {
		ArrayList<Alerta> result = new ArrayList<Alerta>();

		// Results are appended to a fresh list, so an empty list means no matches.
		this.fillArrayObjectsWithCriteria(criteria, result);

		return result;
	}

	/**
	 * returns an initialized MDFCriteriaLazyArrayList for this Table.
	 *
	 * @param criteria the criteria for the list
	 * @return the MDFCriteriaLazyArrayList instance
	 */
	public MDFCriteriaLazyArrayList<Alerta> findWithCriteriaLazy(Criteria criteria) {
		// Rows are loaded by MDFCriteriaLazyArrayList from the criteria, not here.
		return new MDFCriteriaLazyArrayList<Alerta>(criteria,this);
	}

	/**
	 * Get all objects in the table.
	 *
	 * @return an ArrayList with all objects.
	 */
	public ArrayList<Alerta> findAll() {
		// A Criteria with no conditions beyond those Criteria itself adds.
		return findWithCriteria(new Criteria(this));
	}

	/**
	 * Perform a search query using the passed criteria to return the first matched object.
	 *
	 * @param criteria the Criteria to be used for query
	 * @return the matched object or null if object not found.
	 */
	public Alerta findOneWithCriteria(Criteria criteria) {
		ArrayList<Alerta> objs = new ArrayList<Alerta>();

		// Every matching row is loaded, and then only the first is kept. Limiting the criteria
		// avoids building the rest.
		this.fillArrayObjectsWithCriteria(criteria, objs);

		if (objs.size() > 0) {
			return objs.get(0);
		}

		return null;
	}
}
