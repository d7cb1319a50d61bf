/*
 * Describes the SQLite table "parametro_medir_informe" to the com.zenmeren.mdf framework and loads
 * ParametroMedirInforme objects from it. The constructor sets the table names and sync mode.
 * initColumns then builds each DatabaseColumn and registers the version, date, status and sort
 * columns. initRelationships links the informe_id column to the Informe table's oid, so it needs
 * columnInformeId to be set first. The find methods either run parameterised or raw SQL through
 * the shared database and turn each cursor row into an object, or delegate to Criteria-based
 * helpers inherited from BaseTable.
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
 * Declared abstract, so instances come from a concrete subclass. Each column field starts null and
 * is only assigned once initColumns runs.
 */
public abstract class BaseParametroMedirInformeTable extends BaseTable {

		/** El nombre de la tabla. */
		public static final String PARAMETROMEDIRINFORME_TABLE_NAME = "ParametroMedirInforme";

		/** El nombre de la tabla en SQL. */
		public static final String PARAMETROMEDIRINFORME_SQL_TABLE_NAME = "parametro_medir_informe";

		/** El nombre de columna Oid a nivel de objeto. */
		public static final String PARAMETROMEDIRINFORME_PROPERTY_OID = "oid";

		/** El nombre de columna Oid a nivel de SQL. */
		public static final String PARAMETROMEDIRINFORME_SQL_COLUMN_OID = "id";

		/**
		 * Each column has a PROPERTY name used on the object side and a SQL_COLUMN name used in
		 * queries. Every pair in this table is identical except oid, whose SQL column is "id".
		 */
		public static final String PARAMETROMEDIRINFORME_PROPERTY_INFORME_ID = "informe_id";

		public static final String PARAMETROMEDIRINFORME_SQL_COLUMN_INFORME_ID = "informe_id";

		public static final String PARAMETROMEDIRINFORME_PROPERTY_PARAMETRO_MEDIR_CODE = "parametro_medir_code";

		public static final String PARAMETROMEDIRINFORME_SQL_COLUMN_PARAMETRO_MEDIR_CODE = "parametro_medir_code";

		public static final String PARAMETROMEDIRINFORME_PROPERTY_ORDEN = "orden";

		public static final String PARAMETROMEDIRINFORME_SQL_COLUMN_ORDEN = "orden";

		public static final String PARAMETROMEDIRINFORME_PROPERTY_STATUS = "status";

		public static final String PARAMETROMEDIRINFORME_SQL_COLUMN_STATUS = "status";

		public static final String PARAMETROMEDIRINFORME_PROPERTY_USERALTA = "useralta";

		public static final String PARAMETROMEDIRINFORME_SQL_COLUMN_USERALTA = "useralta";

		public static final String PARAMETROMEDIRINFORME_PROPERTY_USERMOD = "usermod";

		public static final String PARAMETROMEDIRINFORME_SQL_COLUMN_USERMOD = "usermod";

		public static final String PARAMETROMEDIRINFORME_PROPERTY_USERBAJA = "userbaja";

		public static final String PARAMETROMEDIRINFORME_SQL_COLUMN_USERBAJA = "userbaja";

		public static final String PARAMETROMEDIRINFORME_PROPERTY_FECHAALTA = "fechaalta";

		public static final String PARAMETROMEDIRINFORME_SQL_COLUMN_FECHAALTA = "fechaalta";

		public static final String PARAMETROMEDIRINFORME_PROPERTY_FECHAMOD = "fechamod";

		public static final String PARAMETROMEDIRINFORME_SQL_COLUMN_FECHAMOD = "fechamod";

		public static final String PARAMETROMEDIRINFORME_PROPERTY_FECHABAJA = "fechabaja";

		public static final String PARAMETROMEDIRINFORME_SQL_COLUMN_FECHABAJA = "fechabaja";

		public static final String PARAMETROMEDIRINFORME_PROPERTY_SIN_VERSION = "sin_version";

		public static final String PARAMETROMEDIRINFORME_SQL_COLUMN_SIN_VERSION = "sin_version";

		/** Declaracion de las columnas. */
		public DatabaseColumn columnOid;
		/**
		 * One field per column, all assigned in initColumns. The relationship and the find methods
		 * reach columns through these references, so renaming or removing one means updating those
		 * uses too.
		 */
		public DatabaseColumn columnInformeId;
		public DatabaseColumn columnParametroMedirCode;
		public DatabaseColumn columnOrden;
		public DatabaseColumn columnStatus;
		public DatabaseColumn columnUseralta;
		public DatabaseColumn columnUsermod;
		public DatabaseColumn columnUserbaja;
		public DatabaseColumn columnFechaalta;
		public DatabaseColumn columnFechamod;
		public DatabaseColumn columnFechabaja;
		public DatabaseColumn columnSinVersion;
///
/// Relaciones
///

		public static final String PARAMETROMEDIRINFORME_INFORME_RELATIONSHIP_NAME = "informe";
		/**
		 * Stays null until initRelationships runs, and getInformeRelationship returns that null
		 * until then.
		 */
		protected TableRelationship informeRelationship;

		/**
		 * Only sets identity and sync mode. Columns and relationships are built later by the
		 * separate init methods.
		 */
		public BaseParametroMedirInformeTable() {
			name = PARAMETROMEDIRINFORME_TABLE_NAME;
			sqlTableName = PARAMETROMEDIRINFORME_SQL_TABLE_NAME;
			label = "Parámetro medir";
			syncMode = TableSyncMode.TableSyncModeReadWrite;
		}

		@Override
		public ParametroMedirInforme createNewObject() {
			return new ParametroMedirInforme();
		}

		@Override
		public void initRelationships() {
			 /*
			 * Relación [informe]
			 */
			informeRelationship = new TableRelationship();
			informeRelationship.setForeignKeyTable(ParametroMedirInformeTable.getCurrent());
			informeRelationship.setPrimaryKeyTable(InformeTable.getCurrent());
			informeRelationship.setName(PARAMETROMEDIRINFORME_INFORME_RELATIONSHIP_NAME);
			informeRelationship.setInverseName(PARAMETROMEDIRINFORME_INFORME_RELATIONSHIP_NAME);
			informeRelationship.setType(TableRelationshipType.ManyToOne);
			informeRelationship.setCascadeType(CascadeType.CascadeTypeSoftDelete);
			// Pairs Informe's oid with this table's informe_id. The primary and foreign key
			// columns are added in matching order.
			informeRelationship.addPrimaryKeyColumn(((BaseControlGanaderoDatabase) database).informeTable.columnOid);
			informeRelationship.addForeignKeyColumn(columnInformeId);
			addRelationship(informeRelationship);
		}

		public TableRelationship getInformeRelationship() {
			return informeRelationship;
		}

		@Override
		public void initColumns() {

			columnOid = new DatabaseColumn();
			columnOid.setSqlName(PARAMETROMEDIRINFORME_SQL_COLUMN_OID);
			columnOid.setPropertyName(PARAMETROMEDIRINFORME_PROPERTY_OID);
			columnOid.setLabel("Oid");
			columnOid.setDbType(DatabaseColumnType.PKInteger);
			columnOid.setDbTypeString("PKINT");
			columnOid.setSqliteType(SqliteDatabaseColumnType.Integer);
			columnOid.setPk(true);
			columnOid.setNullable(false);
			columnOid.setAutoincrement(true);
			addColumn(columnOid);

			columnInformeId = new DatabaseColumn();
			columnInformeId.setSqlName(PARAMETROMEDIRINFORME_SQL_COLUMN_INFORME_ID);
			columnInformeId.setPropertyName(PARAMETROMEDIRINFORME_PROPERTY_INFORME_ID);
			columnInformeId.setLabel("Finca");
			// Typed PKInteger/PKINT like the oid columns it points to, while setPk(false) keeps it
			// an ordinary column here.
			columnInformeId.setDbType(DatabaseColumnType.PKInteger);
			columnInformeId.setDbTypeString("PKINT");
			columnInformeId.setSqliteType(SqliteDatabaseColumnType.Integer);
			columnInformeId.setPk(false);
			columnInformeId.setAutoincrement(false);
			columnInformeId.setNullable(true);
			columnInformeId.setAutoincrement(false);
			addColumn(columnInformeId);

			columnParametroMedirCode = new DatabaseColumn();
			columnParametroMedirCode.setSqlName(PARAMETROMEDIRINFORME_SQL_COLUMN_PARAMETRO_MEDIR_CODE);
			columnParametroMedirCode.setPropertyName(PARAMETROMEDIRINFORME_PROPERTY_PARAMETRO_MEDIR_CODE);
			columnParametroMedirCode.setLabel("Parámetro");
			columnParametroMedirCode.setDbType(DatabaseColumnType.Varchar);
			columnParametroMedirCode.setDbTypeString("VARCHAR");
			columnParametroMedirCode.setSqliteType(SqliteDatabaseColumnType.Varchar);
			columnParametroMedirCode.setPk(false);
			columnParametroMedirCode.setAutoincrement(false);
			columnParametroMedirCode.setNullable(true);
			columnParametroMedirCode.setAutoincrement(false);
			addColumn(columnParametroMedirCode);

			columnOrden = new DatabaseColumn();
			columnOrden.setSqlName(PARAMETROMEDIRINFORME_SQL_COLUMN_ORDEN);
			columnOrden.setPropertyName(PARAMETROMEDIRINFORME_PROPERTY_ORDEN);
			columnOrden.setLabel("Orden");
			columnOrden.setDbType(DatabaseColumnType.Integer);
			columnOrden.setDbTypeString("INTEGER");
			columnOrden.setSqliteType(SqliteDatabaseColumnType.Integer);
			columnOrden.setPk(false);
			columnOrden.setAutoincrement(false);
			columnOrden.setNullable(true);
			columnOrden.setAutoincrement(false);
			addColumn(columnOrden);

			columnStatus = new DatabaseColumn();
			columnStatus.setSqlName(PARAMETROMEDIRINFORME_SQL_COLUMN_STATUS);
			columnStatus.setPropertyName(PARAMETROMEDIRINFORME_PROPERTY_STATUS);
			columnStatus.setLabel("Estado registro");
			columnStatus.setDbType(DatabaseColumnType.Char);
			columnStatus.setDbTypeString("STATUS");
			columnStatus.setSqliteType(SqliteDatabaseColumnType.Char);
			columnStatus.setPk(false);
			columnStatus.setAutoincrement(false);
			columnStatus.setNullable(true);
			columnStatus.setAutoincrement(false);
			addColumn(columnStatus);

			columnUseralta = new DatabaseColumn();
			columnUseralta.setSqlName(PARAMETROMEDIRINFORME_SQL_COLUMN_USERALTA);
			columnUseralta.setPropertyName(PARAMETROMEDIRINFORME_PROPERTY_USERALTA);
			columnUseralta.setLabel("Usuario alta");
			// The user audit columns reuse the PKInteger type and differ only by their type
			// strings USER_ALTA, USER_MOD and USER_BAJA.
			columnUseralta.setDbType(DatabaseColumnType.PKInteger);
			columnUseralta.setDbTypeString("USER_ALTA");
			columnUseralta.setSqliteType(SqliteDatabaseColumnType.Integer);
			columnUseralta.setPk(false);
			columnUseralta.setAutoincrement(false);
			columnUseralta.setNullable(true);
			columnUseralta.setAutoincrement(false);
			addColumn(columnUseralta);

			columnUsermod = new DatabaseColumn();
			columnUsermod.setSqlName(PARAMETROMEDIRINFORME_SQL_COLUMN_USERMOD);
			columnUsermod.setPropertyName(PARAMETROMEDIRINFORME_PROPERTY_USERMOD);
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
			columnUserbaja.setSqlName(PARAMETROMEDIRINFORME_SQL_COLUMN_USERBAJA);
			columnUserbaja.setPropertyName(PARAMETROMEDIRINFORME_PROPERTY_USERBAJA);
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
			columnFechaalta.setSqlName(PARAMETROMEDIRINFORME_SQL_COLUMN_FECHAALTA);
			columnFechaalta.setPropertyName(PARAMETROMEDIRINFORME_PROPERTY_FECHAALTA);
			columnFechaalta.setLabel("Fecha alta");
			// The three date columns are declared as Long and stored as SQLite Integer, with type
			// strings CREATION_DATE, MODIFICATION_DATE and DELETION_DATE.
			columnFechaalta.setDbType(DatabaseColumnType.Long);
			columnFechaalta.setDbTypeString("CREATION_DATE");
			columnFechaalta.setSqliteType(SqliteDatabaseColumnType.Integer);
			columnFechaalta.setPk(false);
			columnFechaalta.setAutoincrement(false);
			columnFechaalta.setNullable(true);
			columnFechaalta.setAutoincrement(false);
			addColumn(columnFechaalta);

			columnFechamod = new DatabaseColumn();
			columnFechamod.setSqlName(PARAMETROMEDIRINFORME_SQL_COLUMN_FECHAMOD);
			columnFechamod.setPropertyName(PARAMETROMEDIRINFORME_PROPERTY_FECHAMOD);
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
			columnFechabaja.setSqlName(PARAMETROMEDIRINFORME_SQL_COLUMN_FECHABAJA);
			columnFechabaja.setPropertyName(PARAMETROMEDIRINFORME_PROPERTY_FECHABAJA);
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
			columnSinVersion.setSqlName(PARAMETROMEDIRINFORME_SQL_COLUMN_SIN_VERSION);
			columnSinVersion.setPropertyName(PARAMETROMEDIRINFORME_PROPERTY_SIN_VERSION);
			columnSinVersion.setLabel("Versión registro");
			columnSinVersion.setDbType(DatabaseColumnType.Integer);
			columnSinVersion.setDbTypeString("VERSION");
			columnSinVersion.setSqliteType(SqliteDatabaseColumnType.Integer);
			columnSinVersion.setPk(false);
			columnSinVersion.setAutoincrement(false);
			columnSinVersion.setNullable(true);
			columnSinVersion.setAutoincrement(false);
			addColumn(columnSinVersion);

			// Hands the audit columns to the BaseTable slots for version, creation, modification,
			// deletion and status. Without these assignments the base class would not know which
			// columns play those roles.
			versionColumn = columnSinVersion;
			createdAtColumn = columnFechaalta;
			modifiedAtColumn = columnFechamod;
			deletedAtColumn = columnFechabaja;
			statusColumn = columnStatus;
			// Registers orden as a table sort column, with the flag passed as true.
			sortColumns.add(new SortColumn(columnOrden, true));

		}

	@Override
	public ParametroMedirInforme buildObjectFromNativeQueryCursor(Cursor cursor) {
		if (!cursorHasPrimaryKeyAndAlias(cursor)) {
			return null;
		}
		ParametroMedirInforme obj = createNewObject();
		fillObjectWithNativeQueryCursor(obj, cursor);
		return obj;
	}
	
	@Override
	public ParametroMedirInforme buildObjectFromNativeQueryCursorAndAlias(Cursor cursor, String alias) {
		if (!cursorHasPrimaryKeyAndAlias(cursor, alias)) {
			return null;
		}
		ParametroMedirInforme obj = createNewObject();
		fillObjectWithNativeQueryCursor(obj, cursor, alias);
		return obj;
	}

	/**
	 * Builds, for columnInformeId, "SELECT * FROM parametro_medir_informe WHERE informe_id = ? AND
	 * status != 'D' " followed by getOrderByPart(). The value is bound as a string via toString(),
	 * so a null value throws NullPointerException before any query runs. In SQL, NULL != 'D' is
	 * not true, so rows with a null status are also left out.
	 */
	public ParametroMedirInforme findOneWithColumn(DatabaseColumn column, Object value) {
		String sql = String.format("SELECT * FROM %s WHERE %s = ? AND %s != '%s' %s", sqlTableName,
				column.getSqlName(), getStatusColumn().getSqlName(), "D", getOrderByPart());
		Cursor cursor = database.executeSelect(sql, new String[] { value.toString() });
		try {
			// The loop returns on its first pass. Only the first row in sort order is built, and
			// an empty result falls through to return null. Exceptions propagate as thrown,
			// without being wrapped.
			while (cursor.moveToNext()) {
				return buildObjectFromNativeQueryCursor(cursor);
			}
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return null;
	}



	/**
	 * Same query as findOneWithColumn, but collects every matching row in sort order. It returns
	 * an empty list when nothing matches.
	 */
	public ArrayList<ParametroMedirInforme> findWithColumn(DatabaseColumn column, Object value) {
		ArrayList<ParametroMedirInforme> array = new ArrayList<ParametroMedirInforme>();
		String sql = String.format("SELECT * FROM %s WHERE %s = ? AND %s != '%s' %s", sqlTableName,
				column.getSqlName(), getStatusColumn().getSqlName(), "D", getOrderByPart());
		Cursor cursor = database.executeSelect(sql, new String[] { value.toString() });
		try {
			while (cursor.moveToNext()) {
				ParametroMedirInforme current = buildObjectFromNativeQueryCursor(cursor);
				array.add(current);
			}
		} catch (Exception e) {
			throw new RuntimeException(e);
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return array;
	}

	/**
	 * Runs the caller's SQL as given, with no bound parameters and no status filter. The result
	 * set must contain this table's columns for each row to be built.
	 */
	public ArrayList<ParametroMedirInforme> findWithNativeSql(String sqlQuery) {
		ArrayList<ParametroMedirInforme> array = new ArrayList<ParametroMedirInforme>();
		Cursor cursor = database.executeSelect(sqlQuery);
		try {
			while (cursor.moveToNext()) {
				ParametroMedirInforme current = buildObjectFromNativeQueryCursor(cursor);
				array.add(current);
			}
		} catch (Exception e) {
			throw new RuntimeException(e);
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return array;
	}

	/**
	 * Delegates querying and object building to the inherited fillArrayObjectsWithCriteria, which
	 * fills the new list in place.
	 */
	public ArrayList<ParametroMedirInforme> findWithCriteria(Criteria criteria) {
		ArrayList<ParametroMedirInforme> array = new ArrayList<ParametroMedirInforme>();
		fillArrayObjectsWithCriteria(criteria, array);
		return array;
	}

	/**
	 * Runs no query here. It returns a list bound to the criteria and this table, which it uses to
	 * load its rows.
	 */
	public MDFCriteriaLazyArrayList<ParametroMedirInforme> findWithCriteriaLazy(Criteria criteria) {
		MDFCriteriaLazyArrayList<ParametroMedirInforme> customList = new MDFCriteriaLazyArrayList<ParametroMedirInforme>(criteria, this);
		return customList;
	}

	public ArrayList<ParametroMedirInforme> findAll() {
		ArrayList<ParametroMedirInforme> array = new ArrayList<ParametroMedirInforme>();
		// A Criteria built only from this table adds no conditions of its own, so the result is
		// whatever the inherited helper returns for an unrestricted query.
		Criteria criteria = new Criteria(this);
		fillArrayObjectsWithCriteria(criteria, array);
		return array;
	}

	public ParametroMedirInforme findOneWithCriteria(Criteria criteria) {
		ArrayList<ParametroMedirInforme> array = new ArrayList<ParametroMedirInforme>();
		// Loads every matching row into the list and keeps only the first. Adding a limit to the
		// criteria avoids loading large result sets.
		fillArrayObjectsWithCriteria(criteria, array);
		if(array.size()>0){
			return array.get(0);
		}
		// Reached when the criteria match no rows.
		return null;
	}
}
