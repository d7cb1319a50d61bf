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
 * Generated table definition for the "area" SQLite table. Columns must be built by initColumns
 * before initRelationships runs, because the relationship reads columnOid.
 */
public abstract class BaseAreaTable 
	extends BaseTable {


	/************************************************************************************************************************************************
	 * BEGIN Static properties
	 ************************************************************************************************************************************************/
	public static final String AREA_TABLE_NAME = "Area";
	public static final String AREA_SQL_TABLE_NAME = "area";
	public static final String AREA_PROPERTY_OID = "oid";
	public static final String AREA_SQL_COLUMN_OID = "id";
	public static final String AREA_PROPERTY_NOMBRE = "nombre";
	public static final String AREA_SQL_COLUMN_NOMBRE = "nombre";
	public static final String AREA_PROPERTY_SORT_ORDER = "sort_order";
	public static final String AREA_SQL_COLUMN_SORT_ORDER = "sort_order";
	public static final String AREA_PROPERTY_STATUS = "status";
	public static final String AREA_SQL_COLUMN_STATUS = "status";
	public static final String AREA_PROPERTY_USERALTA = "useralta";
	public static final String AREA_SQL_COLUMN_USERALTA = "useralta";
	public static final String AREA_PROPERTY_USERMOD = "usermod";
	public static final String AREA_SQL_COLUMN_USERMOD = "usermod";
	public static final String AREA_PROPERTY_USERBAJA = "userbaja";
	public static final String AREA_SQL_COLUMN_USERBAJA = "userbaja";
	public static final String AREA_PROPERTY_FECHAALTA = "fechaalta";
	public static final String AREA_SQL_COLUMN_FECHAALTA = "fechaalta";
	public static final String AREA_PROPERTY_FECHAMOD = "fechamod";
	public static final String AREA_SQL_COLUMN_FECHAMOD = "fechamod";
	public static final String AREA_PROPERTY_FECHABAJA = "fechabaja";
	public static final String AREA_SQL_COLUMN_FECHABAJA = "fechabaja";
	public static final String AREA_PROPERTY_SIN_VERSION = "sin_version";
	public static final String AREA_SQL_COLUMN_SIN_VERSION = "sin_version";
	/************************************************************************************************************************************************
	 * BEGIN Instance Properties and Columns
	 ************************************************************************************************************************************************/
	public DatabaseColumn columnOid;
	public DatabaseColumn columnNombre;
	public DatabaseColumn columnSortOrder;
	public DatabaseColumn columnStatus;
	public DatabaseColumn columnUseralta;
	public DatabaseColumn columnUsermod;
	public DatabaseColumn columnUserbaja;
	public DatabaseColumn columnFechaalta;
	public DatabaseColumn columnFechamod;
	public DatabaseColumn columnFechabaja;
	public DatabaseColumn columnSinVersion;
	

	// Table relationships



	protected TableRelationship fincasRelationship;


	public static final String AREA_FINCAS_RELATIONSHIP_NAME = "fincas";

	/************************************************************************************************************************************************
	 * BEGIN Concrete methods
	 ************************************************************************************************************************************************/

	/** Table initialization **/
	public BaseAreaTable() {
		super();
		
		// Table properties

		this.name = AREA_TABLE_NAME;
		this.sqlTableName = AREA_SQL_TABLE_NAME;
		this.label = "Área";
		// Read sync mode: this table is marked as one the client reads rather than writes back.
		this.syncMode = TableSyncMode.TableSyncModeRead;

	}
	
	@Override
	public Area createNewObject() {

		return new Area();
	}
	
	@Override
	public void initRelationships() {

		// OneToManyRelationship initialization
		

		this.fincasRelationship = new TableRelationship();
		// Fincas point to an area through fincaTable.columnAreaId. That column must already exist,
		// so the finca table's columns have to be initialised before this runs.
		this.fincasRelationship.setForeignKeyTable(FincaTable.getCurrent());
		this.fincasRelationship.setPrimaryKeyTable(AreaTable.getCurrent());
		this.fincasRelationship.setName(AreaTable.AREA_FINCAS_RELATIONSHIP_NAME);
		this.fincasRelationship.setInverseName("area");
		this.fincasRelationship.setType(TableRelationshipType.OneToMany);
		// No cascade: operations on an area are not carried over to its fincas.
		this.fincasRelationship.setCascadeType(CascadeType.CascadeTypeNoAction);
		// columnOid is null until initColumns has run. Calling this method first would register a
		// null primary key column.
		this.fincasRelationship.addPrimaryKeyColumn(this.columnOid);
		this.fincasRelationship.addForeignKeyColumn(((BaseControlGanaderoDatabase)this.database).fincaTable.columnAreaId);
		this.addRelationship(this.fincasRelationship);


	}
	
	
	/**
	 * Get relationship 'fincas'
	 * @return Relationship between tables
	 */
	public TableRelationship getFincasRelationship() {
		return this.fincasRelationship;
	}

	
	@Override
	public void initColumns() {

		this.columnOid = new DatabaseColumn();
		this.columnOid.setSqlName("id");
		this.columnOid.setPropertyName(AREA_PROPERTY_OID);
		this.columnOid.setLabel("Oid");
		this.columnOid.setDbType(DatabaseColumnType.PKInteger);
		this.columnOid.setDbTypeString("PKINT");
		this.columnOid.setSqliteType(SqliteDatabaseColumnType.Integer);		
		this.columnOid.setPk(true);
		this.columnOid.setNullable(false);
		this.columnOid.setAutoincrement(true);
		this.addColumn(this.columnOid);

		// Nombre
		this.columnNombre = new DatabaseColumn();
		this.columnNombre.setSqlName("nombre");
		this.columnNombre.setPropertyName(AREA_PROPERTY_NOMBRE);
		this.columnNombre.setLabel("Nombre");
		this.columnNombre.setDbType(DatabaseColumnType.Varchar);
		this.columnNombre.setDbTypeString("VARCHAR");
		this.columnNombre.setSqliteType(SqliteDatabaseColumnType.Varchar);	
		this.columnNombre.setPk(false);
		this.columnNombre.setAutoincrement(false);
		this.columnNombre.setNullable(true);
		this.columnNombre.setAutoincrement(false);
		this.addColumn(this.columnNombre);

		// Orden
		this.columnSortOrder = new DatabaseColumn();
		// Only this column is tagged with a database schema version (4); the other columns carry
		// none.
		this.columnSortOrder.setDatabaseSchemaVersion(4L);
		
		this.columnSortOrder.setSqlName("sort_order");
		this.columnSortOrder.setPropertyName(AREA_PROPERTY_SORT_ORDER);
		this.columnSortOrder.setLabel("Orden");
		this.columnSortOrder.setDbType(DatabaseColumnType.Integer);
		this.columnSortOrder.setDbTypeString("INTEGER");
		this.columnSortOrder.setSqliteType(SqliteDatabaseColumnType.Integer);	
		this.columnSortOrder.setPk(false);
		this.columnSortOrder.setAutoincrement(false);
		this.columnSortOrder.setNullable(true);
		this.columnSortOrder.setAutoincrement(false);
		this.addColumn(this.columnSortOrder);

		// Estado registro
		this.columnStatus = new DatabaseColumn();
		this.columnStatus.setSqlName("status");
		this.columnStatus.setPropertyName(AREA_PROPERTY_STATUS);
		this.columnStatus.setLabel("Estado registro");
		this.columnStatus.setDbType(DatabaseColumnType.Char);
		this.columnStatus.setDbTypeString("STATUS");
		this.columnStatus.setSqliteType(SqliteDatabaseColumnType.Char);	
		this.columnStatus.setPk(false);
		this.columnStatus.setAutoincrement(false);
		this.columnStatus.setNullable(true);
		this.columnStatus.setAutoincrement(false);
		this.addColumn(this.columnStatus);

		// Usuario alta
		this.columnUseralta = new DatabaseColumn();
		this.columnUseralta.setSqlName("useralta");
		this.columnUseralta.setPropertyName(AREA_PROPERTY_USERALTA);
		this.columnUseralta.setLabel("Usuario alta");
		this.columnUseralta.setDbType(DatabaseColumnType.PKInteger);
		this.columnUseralta.setDbTypeString("USER_ALTA");
		this.columnUseralta.setSqliteType(SqliteDatabaseColumnType.Integer);	
		this.columnUseralta.setPk(false);
		this.columnUseralta.setAutoincrement(false);
		this.columnUseralta.setNullable(true);
		this.columnUseralta.setAutoincrement(false);
		this.addColumn(this.columnUseralta);

		// Usuario modificación
		this.columnUsermod = new DatabaseColumn();
		this.columnUsermod.setSqlName("usermod");
		this.columnUsermod.setPropertyName(AREA_PROPERTY_USERMOD);
		this.columnUsermod.setLabel("Usuario modificación");
		this.columnUsermod.setDbType(DatabaseColumnType.PKInteger);
		this.columnUsermod.setDbTypeString("USER_MOD");
		this.columnUsermod.setSqliteType(SqliteDatabaseColumnType.Integer);	
		this.columnUsermod.setPk(false);
		this.columnUsermod.setAutoincrement(false);
		this.columnUsermod.setNullable(true);
		this.columnUsermod.setAutoincrement(false);
		this.addColumn(this.columnUsermod);

		// Usuario baja
		this.columnUserbaja = new DatabaseColumn();
		this.columnUserbaja.setSqlName("userbaja");
		this.columnUserbaja.setPropertyName(AREA_PROPERTY_USERBAJA);
		this.columnUserbaja.setLabel("Usuario baja");
		this.columnUserbaja.setDbType(DatabaseColumnType.PKInteger);
		this.columnUserbaja.setDbTypeString("USER_BAJA");
		this.columnUserbaja.setSqliteType(SqliteDatabaseColumnType.Integer);	
		this.columnUserbaja.setPk(false);
		this.columnUserbaja.setAutoincrement(false);
		this.columnUserbaja.setNullable(true);
		this.columnUserbaja.setAutoincrement(false);
		this.addColumn(this.columnUserbaja);

		// Fecha alta
		this.columnFechaalta = new DatabaseColumn();
		this.columnFechaalta.setSqlName("fechaalta");
		this.columnFechaalta.setPropertyName(AREA_PROPERTY_FECHAALTA);
		this.columnFechaalta.setLabel("Fecha alta");
		this.columnFechaalta.setDbType(DatabaseColumnType.Long);
		this.columnFechaalta.setDbTypeString("CREATION_DATE");
		this.columnFechaalta.setSqliteType(SqliteDatabaseColumnType.Integer);	
		this.columnFechaalta.setPk(false);
		this.columnFechaalta.setAutoincrement(false);
		this.columnFechaalta.setNullable(true);
		this.columnFechaalta.setAutoincrement(false);
		this.addColumn(this.columnFechaalta);

		// Fecha modificación
		this.columnFechamod = new DatabaseColumn();
		this.columnFechamod.setSqlName("fechamod");
		this.columnFechamod.setPropertyName(AREA_PROPERTY_FECHAMOD);
		this.columnFechamod.setLabel("Fecha modificación");
		this.columnFechamod.setDbType(DatabaseColumnType.Long);
		this.columnFechamod.setDbTypeString("MODIFICATION_DATE");
		this.columnFechamod.setSqliteType(SqliteDatabaseColumnType.Integer);	
		this.columnFechamod.setPk(false);
		this.columnFechamod.setAutoincrement(false);
		this.columnFechamod.setNullable(true);
		this.columnFechamod.setAutoincrement(false);
		this.addColumn(this.columnFechamod);

		// Fecha baja
		this.columnFechabaja = new DatabaseColumn();
		this.columnFechabaja.setSqlName("fechabaja");
		this.columnFechabaja.setPropertyName(AREA_PROPERTY_FECHABAJA);
		this.columnFechabaja.setLabel("Fecha baja");
		this.columnFechabaja.setDbType(DatabaseColumnType.Long);
		this.columnFechabaja.setDbTypeString("DELETION_DATE");
		this.columnFechabaja.setSqliteType(SqliteDatabaseColumnType.Integer);	
		this.columnFechabaja.setPk(false);
		this.columnFechabaja.setAutoincrement(false);
		this.columnFechabaja.setNullable(true);
		this.columnFechabaja.setAutoincrement(false);
		this.addColumn(this.columnFechabaja);

		// Versión registro
		this.columnSinVersion = new DatabaseColumn();
		
		this.columnSinVersion.setSqlName("sin_version");
		this.columnSinVersion.setPropertyName(AREA_PROPERTY_SIN_VERSION);
		this.columnSinVersion.setLabel("Versión registro");
		this.columnSinVersion.setDbType(DatabaseColumnType.Integer);
		this.columnSinVersion.setDbTypeString("VERSION");
		this.columnSinVersion.setSqliteType(SqliteDatabaseColumnType.Integer);	
		this.columnSinVersion.setPk(false);
		this.columnSinVersion.setAutoincrement(false);
		this.columnSinVersion.setNullable(true);
		this.columnSinVersion.setAutoincrement(false);
		this.addColumn(this.columnSinVersion);

		// Hands the audit columns to BaseTable. statusColumn is the column the find methods below
		// filter on.
		this.versionColumn = this.columnSinVersion;
		this.createdAtColumn = this.columnFechaalta;
		this.modifiedAtColumn = this.columnFechamod;
		this.deletedAtColumn = this.columnFechabaja;
		this.statusColumn = this.columnStatus;

		// Default sort used when listing areas. findOneWithColumn relies on the resulting order to
		// decide which match comes first.
		this.sortColumns.add(new SortColumn(this.columnSortOrder, true));
	}

	/**
	 * Build object from cursor with native SQLite query. <br /><b>Requisites</b>: Cursor must contain primary key and alias.
	 * @param cursor Cursor with native SQLite query
	 * @return Area loaded Area or null if primary key or alias don't exists
	 */
	@Override
	public Area buildObjectFromNativeQueryCursor(Cursor cursor) {
		// Rows whose primary key or alias cannot be found yield null, not an exception. Callers
		// adding results to a list will store that null.
		if (!cursorHasPrimaryKeyAndAlias( cursor )) {
			return null;
		}

		Area object = this.createNewObject();
		this.fillObjectWithNativeQueryCursor( object, cursor);
		return object;
	}

	/**
	 * Build object from cursor with native SQLite query and table alias
	 * @param cursor Cursor with native SQLite query
	 * @param alias Table alias in Sqlite query
	 * @return Area loaded Area or null if primary key or alias don't exists
	 */
	@Override
	public Area buildObjectFromNativeQueryCursorAndAlias(Cursor cursor, String alias) {
		if (!cursorHasPrimaryKeyAndAlias( cursor, alias )) {
			return null;
		}

		Area object = this.createNewObject();
		this.fillObjectWithNativeQueryCursor( object, cursor, alias);
		return object;
	}
	
	/**
	 * Find the first object in the database that matches with the column/value pairs provided
	 * @param column Column to match with value
	 * @param value Value to match with the provided column
	 * @return Area the object or null if object is not found
	 */
	public Area findOneWithColumn(DatabaseColumn column, Object value) {
		
		Area object = null;
		
		// Only the value is bound as a parameter; the column name is put straight into the SQL.
		// Rows with status 'D' are excluded. Under SQL comparison rules a NULL status also fails
		// "!= 'D'", so rows with no status are never returned either.
		String sql = String.format("SELECT * FROM %s WHERE %s = ? AND %s != '%s' %s", 
				this.sqlTableName, column.getSqlName(), this.getStatusColumn().getSqlName(), "D", this.getOrderByPart());
		
		// A null value throws NullPointerException here, before any query runs. Non-string values
		// are compared by their toString form, for example 5L becomes "5".
		Cursor cursor = this.database.executeSelect(sql, new String[]{value.toString()});
		try{
			// Only the first row in ORDER BY order is used; any further matches are ignored.
			// As in findWithColumn, exceptions reach the caller.
			if(cursor.moveToNext()) {
				object = this.buildObjectFromNativeQueryCursor(cursor);
			}
		}finally{
			if(cursor != null){
				cursor.close();
			}
		}
		
		return object;
	}
	
	/**
	 * Find all the objects in the database that matches with the column/value pairs provided
	 * @param column Column to match with value
	 * @param value Value to match with the provided column
	 * @return ArrayList of Area ready to use. If no objects found, the operation is completed and the array size is zero
	 */
	public ArrayList<Area> findWithColumn(DatabaseColumn column, Object value) {
		
		ArrayList<Area> objectsList = new ArrayList<Area>();
		
		// Same filter as findOneWithColumn: rows with status 'D' or a NULL status are left out.
		String sql = String.format("SELECT * FROM %s WHERE %s = ? AND %s != '%s' %s", 
				this.sqlTableName, column.getSqlName(), this.getStatusColumn().getSqlName(), "D", this.getOrderByPart());
		
		Cursor cursor = this.database.executeSelect(sql, new String[]{value.toString()});
		try{
		
			while(cursor.moveToNext()) {
				Area object = this.buildObjectFromNativeQueryCursor(cursor);
				objectsList.add(object);
			}
		} catch(Exception e) {
			throw new RuntimeException(e);
		} finally {
			// The cursor is closed even when the catch block rethrows.
			if(cursor != null){
				cursor.close();
			}
		}
		
		return objectsList;
	}

	/**
	 * Find objects in database executing the provided sql query
	 * @param sql SQL query
	 * @return ArrayList of Area ready to use. If no objects found, the operation is completed and the array size is zero
	 */
	public ArrayList<Area> findWithNativeSql(String sql) {
		
		ArrayList<Area> objectsList = new ArrayList<Area>();
		
		// The SQL runs as given, with no bound parameters and no status filter. Each row must
		// include the primary key and alias, or buildObjectFromNativeQueryCursor adds null for it.
		Cursor cursor = this.database.executeSelect(sql);
		try{
		
			while(cursor.moveToNext()) {
				Area object = this.buildObjectFromNativeQueryCursor(cursor);
				objectsList.add(object);
			}
		} catch(Exception e) {
			throw new RuntimeException(e);
		} finally {
			if(cursor != null){
				cursor.close();
			}
		}
		
		return objectsList;
	}
	
	/**
	 * Find objects in database with Criteria
	 * @param criteria Criteria
	 * @return ArrayList of Area ready to use. If no objects found, the operation is completed and the array size is zero
	 */
	public ArrayList<Area> findWithCriteria(Criteria criteria) {
		
		ArrayList<Area> list = new ArrayList<Area>();
		
		this.fillArrayObjectsWithCriteria(criteria, list);
		
		return list;
	}
	
	/**
	 * Find objects in database with Criteria using MDFCriteriaLazyArrayList
	 * @param criteria Criteria
	 * @return MDFCriteriaLazyArrayList of Area
	 */
	public MDFCriteriaLazyArrayList<Area> findWithCriteriaLazy(Criteria criteria) {
		// The returned list keeps the criteria and this table so rows can be fetched as it is
		// read, rather than all at once here.
		return new MDFCriteriaLazyArrayList<Area>(criteria, this);
	}
	
	/**
	 * Find all objects in database
	 * @return ArrayList of Area ready to use. If no objects found, the operation is completed and the array size is zero
	 */
	public ArrayList<Area> findAll() {
		
		ArrayList<Area> objectsArray = new ArrayList<Area>();
		
		// Criteria with no conditions beyond the table itself, so which rows appear depends only
		// on the default Criteria behaviour.
		this.fillArrayObjectsWithCriteria(new Criteria(this), objectsArray);		
		
		return objectsArray;
	}
	
	/**
	 * Find one object in database with Criteria
	 * @param criteria Criteria
	 * @return an Area or null if it isn't found
	 */
	public Area findOneWithCriteria(Criteria criteria) {

		ArrayList<Area> list = new ArrayList<Area>();
		
		// Every match is loaded just to return the first one. Give the criteria a narrow filter
		// when many rows could match.
		this.fillArrayObjectsWithCriteria(criteria, list);
		
		if (list.size() > 0) {
			return list.get(0);
		} else {
			return null;
		}
	}


}
