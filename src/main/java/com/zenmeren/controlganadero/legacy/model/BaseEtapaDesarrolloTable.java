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
 * Schema for etapa_desarrollo: SQL and property names, column types, audit columns and the
 * one-to-many link to animals.
 */
public abstract class BaseEtapaDesarrolloTable extends BaseTable {

    /**
     * SQL constants are the real table and column names; the PROPERTY constants below are the
     * matching property names. Only the key differs: "id" in SQL, "oid" as property.
     */
    public static final String ETAPADESARROLLO_SQL_TABLE_NAME = "etapa_desarrollo";
	public static final String ETAPADESARROLLO_SQL_COLUMN_OID = "id";
	public static final String ETAPADESARROLLO_SQL_COLUMN_NOMBRE = "nombre";
	public static final String ETAPADESARROLLO_SQL_COLUMN_STATUS = "status";
	public static final String ETAPADESARROLLO_SQL_COLUMN_USERALTA = "useralta";
	public static final String ETAPADESARROLLO_SQL_COLUMN_USERMOD = "usermod";
	public static final String ETAPADESARROLLO_SQL_COLUMN_USERBAJA = "userbaja";
	public static final String ETAPADESARROLLO_SQL_COLUMN_FECHAALTA = "fechaalta";
	public static final String ETAPADESARROLLO_SQL_COLUMN_FECHAMOD = "fechamod";
	public static final String ETAPADESARROLLO_SQL_COLUMN_FECHABAJA = "fechabaja";
	public static final String ETAPADESARROLLO_SQL_COLUMN_SIN_VERSION = "sin_version";
	
	public static final String ETAPADESARROLLO_PROPERTY_OID = "oid";
	public static final String ETAPADESARROLLO_PROPERTY_NOMBRE = "nombre";
	public static final String ETAPADESARROLLO_PROPERTY_STATUS = "status";
	public static final String ETAPADESARROLLO_PROPERTY_USERALTA = "useralta";
	public static final String ETAPADESARROLLO_PROPERTY_USERMOD = "usermod";
	public static final String ETAPADESARROLLO_PROPERTY_USERBAJA = "userbaja";
	public static final String ETAPADESARROLLO_PROPERTY_FECHAALTA = "fechaalta";
	public static final String ETAPADESARROLLO_PROPERTY_FECHAMOD = "fechamod";
	public static final String ETAPADESARROLLO_PROPERTY_FECHABAJA = "fechabaja";
	/**
	 * The property name is "sin_version", the same as the SQL name, while the object accessors use
	 * sinVersion.
	 */
	public static final String ETAPADESARROLLO_PROPERTY_SIN_VERSION = "sin_version";
	
	public static final String ETAPADESARROLLO_TABLE_NAME = "EtapaDesarrollo";
	
    /** This attribute reference to the oid database column */
	public DatabaseColumn columnOid;
    /** This attribute reference to the nombre database column */
	public DatabaseColumn columnNombre;
    /** This attribute reference to the status database column */
	public DatabaseColumn columnStatus;
    /** This attribute reference to the useralta database column */
	public DatabaseColumn columnUseralta;
    /** This attribute reference to the usermod database column */
	public DatabaseColumn columnUsermod;
    /** This attribute reference to the userbaja database column */
	public DatabaseColumn columnUserbaja;
    /** This attribute reference to the fechaalta database column */
	public DatabaseColumn columnFechaalta;
    /** This attribute reference to the fechamod database column */
	public DatabaseColumn columnFechamod;
    /** This attribute reference to the fechabaja database column */
	public DatabaseColumn columnFechabaja;
    /** This attribute reference to the sinVersion database column */
	public DatabaseColumn columnSinVersion;
	
	public static final String ETAPADESARROLLO_ANIMALES_RELATIONSHIP_NAME = "animales";
	/** This attribute reference to the animales relationship */
	protected TableRelationship animalesRelationship;

	/** Constructor, initialize table variables */
	public BaseEtapaDesarrolloTable() {
		name = ETAPADESARROLLO_TABLE_NAME;
		// name is the logical table name; sqlTableName is the one formatted into the queries
		// below.
		sqlTableName = ETAPADESARROLLO_SQL_TABLE_NAME;
		label = "Etapa desarrollo";
		syncMode = TableSyncMode.TableSyncModeRead;
	}

	/** 
	 * Create an <code>EtapaDesarrollo</code> object of the corresponding table.
	 * @return the new object
	 */
	public EtapaDesarrollo createNewObject() {
		return new EtapaDesarrollo();
	}
	
	/**
	 * Initializate table relationships
	 */
	@Override
    public void initRelationships() {
		// Must run after initColumns of this table and of the animal table. columnOid and
		// animalTable.columnEtapaDesarrolloId are read here, and a field that is still null would
		// be added as is.
		animalesRelationship = new TableRelationship();
		animalesRelationship.setForeignKeyTable(AnimalTable.getCurrent());
		animalesRelationship.setPrimaryKeyTable(EtapaDesarrolloTable.getCurrent());
		animalesRelationship.setName(ETAPADESARROLLO_ANIMALES_RELATIONSHIP_NAME);
		// Name of the same link as seen from the animal side.
		animalesRelationship.setInverseName("etapaDesarrollo");
		animalesRelationship.setType(TableRelationshipType.OneToMany);
		animalesRelationship.setCascadeType(CascadeType.CascadeTypeNoAction);
		animalesRelationship.addPrimaryKeyColumn(columnOid);
		// The database must be a BaseControlGanaderoDatabase, otherwise this cast throws
		// ClassCastException.
		animalesRelationship.addForeignKeyColumn(((BaseControlGanaderoDatabase)database).animalTable.columnEtapaDesarrolloId);
		addRelationship(animalesRelationship);
	}

	/**
	 * Get animales TableRelationship
	 * @return the TableRelationship
	 */
	public TableRelationship getAnimalesRelationship(){
		return animalesRelationship;
	}
	
	
	/**
	 * Initializate table columns
	 */
	@Override
    public void initColumns() {
	    // Primary key "id": integer, autoincremented and not nullable. Every other column is
	    // nullable.
	    columnOid = new DatabaseColumn();
	    columnOid.setSqlName(ETAPADESARROLLO_SQL_COLUMN_OID);
	    columnOid.setPropertyName(ETAPADESARROLLO_PROPERTY_OID);
	    columnOid.setLabel("Oid");
	    columnOid.setDbType(DatabaseColumnType.PKInteger);
	    columnOid.setDbTypeString("PKINT");
	    columnOid.setSqliteType(SqliteDatabaseColumnType.Integer);
	    columnOid.setPk(true);
	    columnOid.setNullable(false);
	    columnOid.setAutoincrement(true);
	    addColumn(columnOid);
	    columnNombre = new DatabaseColumn();
	    columnNombre.setSqlName(ETAPADESARROLLO_SQL_COLUMN_NOMBRE);
	    columnNombre.setPropertyName(ETAPADESARROLLO_PROPERTY_NOMBRE);
	    columnNombre.setLabel("Nombre");
	    columnNombre.setDbType(DatabaseColumnType.Varchar);
	    columnNombre.setDbTypeString("VARCHAR");
	    columnNombre.setSqliteType(SqliteDatabaseColumnType.Varchar);
	    columnNombre.setPk(false);
	    columnNombre.setAutoincrement(false);
	    columnNombre.setNullable(true);
	    columnNombre.setAutoincrement(false);
	    addColumn(columnNombre);
	    columnStatus = new DatabaseColumn();
	    columnStatus.setSqlName(ETAPADESARROLLO_SQL_COLUMN_STATUS);
	    columnStatus.setPropertyName(ETAPADESARROLLO_PROPERTY_STATUS);
	    columnStatus.setLabel("Estado registro");
	    columnStatus.setDbType(DatabaseColumnType.Char);
	    // For status and audit columns the type string names the role (STATUS, USER_ALTA,
	    // CREATION_DATE, VERSION), while setSqliteType gives the storage type.
	    columnStatus.setDbTypeString("STATUS");
	    columnStatus.setSqliteType(SqliteDatabaseColumnType.Char);
	    columnStatus.setPk(false);
	    columnStatus.setAutoincrement(false);
	    columnStatus.setNullable(true);
	    columnStatus.setAutoincrement(false);
	    addColumn(columnStatus);
	    columnUseralta = new DatabaseColumn();
	    columnUseralta.setSqlName(ETAPADESARROLLO_SQL_COLUMN_USERALTA);
	    columnUseralta.setPropertyName(ETAPADESARROLLO_PROPERTY_USERALTA);
	    columnUseralta.setLabel("Usuario alta");
	    columnUseralta.setDbType(DatabaseColumnType.PKInteger);
	    columnUseralta.setDbTypeString("USER_ALTA");
	    columnUseralta.setSqliteType(SqliteDatabaseColumnType.Integer);
	    columnUseralta.setPk(false);
	    columnUseralta.setAutoincrement(false);
	    columnUseralta.setNullable(true);
	    columnUseralta.setAutoincrement(false);
	    addColumn(columnUseralta);
	    columnUsermod = new DatabaseColumn();
	    columnUsermod.setSqlName(ETAPADESARROLLO_SQL_COLUMN_USERMOD);
	    columnUsermod.setPropertyName(ETAPADESARROLLO_PROPERTY_USERMOD);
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
	    columnUserbaja.setSqlName(ETAPADESARROLLO_SQL_COLUMN_USERBAJA);
	    columnUserbaja.setPropertyName(ETAPADESARROLLO_PROPERTY_USERBAJA);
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
	    columnFechaalta.setSqlName(ETAPADESARROLLO_SQL_COLUMN_FECHAALTA);
	    columnFechaalta.setPropertyName(ETAPADESARROLLO_PROPERTY_FECHAALTA);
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
	    columnFechamod.setSqlName(ETAPADESARROLLO_SQL_COLUMN_FECHAMOD);
	    columnFechamod.setPropertyName(ETAPADESARROLLO_PROPERTY_FECHAMOD);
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
	    columnFechabaja.setSqlName(ETAPADESARROLLO_SQL_COLUMN_FECHABAJA);
	    columnFechabaja.setPropertyName(ETAPADESARROLLO_PROPERTY_FECHABAJA);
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
	    columnSinVersion.setSqlName(ETAPADESARROLLO_SQL_COLUMN_SIN_VERSION);
	    columnSinVersion.setPropertyName(ETAPADESARROLLO_PROPERTY_SIN_VERSION);
	    columnSinVersion.setLabel("Versión registro");
	    columnSinVersion.setDbType(DatabaseColumnType.Integer);
	    columnSinVersion.setDbTypeString("VERSION");
	    columnSinVersion.setSqliteType(SqliteDatabaseColumnType.Integer);
	    columnSinVersion.setPk(false);
	    columnSinVersion.setAutoincrement(false);
	    columnSinVersion.setNullable(true);
	    columnSinVersion.setAutoincrement(false);
	    addColumn(columnSinVersion);
		// Assigned after every column exists, because set earlier they would hold null. These hand
		// the version, audit date and status columns to the base table.
		this.versionColumn = columnSinVersion;
		this.createdAtColumn = columnFechaalta;
		this.modifiedAtColumn = columnFechamod;
		this.deletedAtColumn = columnFechabaja;
		this.statusColumn = columnStatus;
	}

	/**
	 * Create an EtapaDesarrollo object from the current row of a native query cursor.
	 * @param cursor the cursor
	 * @return the new EtapaDesarrollo object
	 */
	public EtapaDesarrollo buildObjectFromNativeQueryCursor(Cursor cursor) {
		EtapaDesarrollo retValue;
		// Returns null when the row lacks the primary key. The list searches below add that null
		// to their results unchanged.
		if (!cursorHasPrimaryKeyAndAlias(cursor)) {
			return null;
		}
		retValue = this.createNewObject();
		fillObjectWithNativeQueryCursor(retValue, cursor);
		return retValue;
	}

	/**
	 * Create an EtapaDesarrollo object from the current row of a native query cursor and alias.
	 * @param cursor the cursor
	 * @param alias the alias
	 * @return the new EtapaDesarrollo object
	 */
	public EtapaDesarrollo buildObjectFromNativeQueryCursorAndAlias(Cursor cursor, String alias) {
		EtapaDesarrollo retValue;
		if (!cursorHasPrimaryKeyAndAlias(cursor, alias)) {
			return null;
		}
		retValue = this.createNewObject();
		fillObjectWithNativeQueryCursor(retValue, cursor, alias);
		return retValue;
	}

	/**
	 * Search the first row in the db for a column that contains the specified parameter.
	 * @param column the column
	 * @param value the value to search
	 * @return the first EtapaDesarrollo found or null
	 */
	public EtapaDesarrollo findOneWithColumn(DatabaseColumn column, Object value) {
		EtapaDesarrollo retValue = null;
		// Only value is bound as a parameter; the table and column names are formatted into the
		// text. Rows with status 'D' are skipped, and under SQL comparison rules so are rows whose
		// status is NULL. value must not be null, since toString() is called on it.
		Cursor cursor = database.executeSelect(String.format("SELECT * FROM %s WHERE %s = ? AND %s != '%s' %s", this.sqlTableName, column.getSqlName(), this.getStatusColumn().getSqlName(), "D", this.getOrderByPart()), 
				new String[] {value.toString()});
        try {
            // Only the first row is built; the loop ends after one pass.
            while (cursor.moveToNext()) {
                retValue = this.buildObjectFromNativeQueryCursor(cursor);
                break;
        	}
        } finally {
            if (cursor != null) {
            	cursor.close();
            }
        }
		return retValue;
	}

    /**
     * Search all rows in the db for a column that contains the specified parameter.
     * @param column the column
     * @param value the value to search
     * @return all EtapaDesarrollo found
     */
    public ArrayList<EtapaDesarrollo> findWithColumn(DatabaseColumn column, Object value) {
        EtapaDesarrollo retValue = null;
        ArrayList<EtapaDesarrollo> result = new ArrayList<EtapaDesarrollo>();
        Cursor cursor = database.executeSelect(String.format("SELECT * FROM %s WHERE %s = ? AND %s != '%s' %s", this.sqlTableName, column.getSqlName(), this.getStatusColumn().getSqlName(), "D", this.getOrderByPart()),
                new String[] {value.toString()});
        try {
            while (cursor.moveToNext()) {
                retValue = this.buildObjectFromNativeQueryCursor(cursor);
                result.add(retValue);
            }
        } catch (Exception e) {
            result = null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return result;
    }

	/**
	 * Search rows in the db with a native sql query.
	 * @param sql the query
	 * @return the EtapaDesarrollo objects found, or null on error
	 * Example:
	 * EtapaDesarrolloTable table = EtapaDesarrolloTable.getCurrent();
	 * String sql = "SELECT * FROM " + table.sqlTableName + " WHERE " + table.columnXXX.getSqlName() + " = 'zzz' ORDER BY " + table.columnYYY.getSqlName();
	 * ArrayList<EtapaDesarrollo> result = table.findWithNativeSql(sql);
	 */
	public ArrayList<EtapaDesarrollo> findWithNativeSql(String sql) {
		EtapaDesarrollo retValue = null;
		ArrayList<EtapaDesarrollo> result = new ArrayList<EtapaDesarrollo>();
		// The SQL runs exactly as given, without the status 'D' filter that findWithColumn adds.
		// Failures return null, as in findWithColumn.
		Cursor cursor = database.executeSelect(sql);
        try {
            while (cursor.moveToNext()) {
                retValue = this.buildObjectFromNativeQueryCursor(cursor);
                result.add(retValue);
        	}
        } catch (Exception e) {
            result = null;
        } finally {
            if (cursor != null) {
            	cursor.close();
            }
        }
		return result;
	}

	/**
	 * Search rows in the db that match with the specified criteria
	 * @param criteria the criteria
	 * @return the ArrayList of objects found
	 */
	public ArrayList<EtapaDesarrollo> findWithCriteria(Criteria criteria) {
		ArrayList<EtapaDesarrollo> result = new ArrayList<EtapaDesarrollo>();
		fillArrayObjectsWithCriteria(criteria, result);
		return result;
	}

	/**
	 * Search rows in the db that match with the specified criteria (array is initialized when accessed)
	 * @param criteria the criteria
	 * @return the Lazy Array of objects found
	 */
	public MDFCriteriaLazyArrayList<EtapaDesarrollo> findWithCriteriaLazy(Criteria criteria) {
		return new MDFCriteriaLazyArrayList<EtapaDesarrollo>(criteria, this);
	}

	/**
	 * Find all rows matching a default criteria for the table
	 * @return the ArrayList of objects found
	 */
	public ArrayList<EtapaDesarrollo> findAll() {
		ArrayList<EtapaDesarrollo> result = new ArrayList<EtapaDesarrollo>();
		fillArrayObjectsWithCriteria(new Criteria(this), result);
		return result;
	}

	/**
	 * Search the first row in the db that match with the specified criteria
	 * @param criteria the criteria
	 * @return the first EtapaDesarrollo found or null
	 */
	public EtapaDesarrollo findOneWithCriteria(Criteria criteria) {
		// All matching rows are loaded and built, then the first is returned. The result is null
		// when none match.
		ArrayList<EtapaDesarrollo> result = new ArrayList<EtapaDesarrollo>();
		fillArrayObjectsWithCriteria(criteria, result);
		if (result.size() > 0) {
			return result.get(0);
		}
		return null;
	}

}
