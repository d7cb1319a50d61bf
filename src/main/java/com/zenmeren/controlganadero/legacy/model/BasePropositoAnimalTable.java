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
 * Table definition for the 'Propósito animal' table.
 * 
 */
public abstract class BasePropositoAnimalTable extends com.zenmeren.mdf.BaseTable {

	/**
	 * TABLE NAME CONSTANTS
	 */
	/** Name of the 'Propósito animal' table **/
   	public static final String PROPOSITOANIMAL_TABLE_NAME="PropositoAnimal";
   	/** Name of the 'Propósito animal' table in the database **/
   	public static final String PROPOSITOANIMAL_SQL_TABLE_NAME="proposito_animal";

	/**
	 * ONE-TO-MANY RELATIONSHIP PROPERTY NAME CONSTANTS
	 */
	public static final String PROPOSITOANIMAL_ANIMALES_RELATIONSHIP_NAME="animales";


	/**
	 * PROPERTY CONSTANTS
	 */
	/** 'oid' property of 'Propósito animal' table **/
	public static final String PROPOSITOANIMAL_PROPERTY_OID="oid";
	/** 'nombre' property of 'Propósito animal' table **/
	public static final String PROPOSITOANIMAL_PROPERTY_NOMBRE="nombre";
	/** 'importation_id' property of 'Propósito animal' table **/
	public static final String PROPOSITOANIMAL_PROPERTY_IMPORTATION_ID="importation_id";
	/** 'sort_order' property of 'Propósito animal' table **/
	public static final String PROPOSITOANIMAL_PROPERTY_SORT_ORDER="sort_order";
	/** 'status' property of 'Propósito animal' table **/
	public static final String PROPOSITOANIMAL_PROPERTY_STATUS="status";
	/** 'useralta' property of 'Propósito animal' table **/
	public static final String PROPOSITOANIMAL_PROPERTY_USERALTA="useralta";
	/** 'usermod' property of 'Propósito animal' table **/
	public static final String PROPOSITOANIMAL_PROPERTY_USERMOD="usermod";
	/** 'userbaja' property of 'Propósito animal' table **/
	public static final String PROPOSITOANIMAL_PROPERTY_USERBAJA="userbaja";
	/** 'fechaalta' property of 'Propósito animal' table **/
	public static final String PROPOSITOANIMAL_PROPERTY_FECHAALTA="fechaalta";
	/** 'fechamod' property of 'Propósito animal' table **/
	public static final String PROPOSITOANIMAL_PROPERTY_FECHAMOD="fechamod";
	/** 'fechabaja' property of 'Propósito animal' table **/
	public static final String PROPOSITOANIMAL_PROPERTY_FECHABAJA="fechabaja";
	/** 'sin_version' property of 'Propósito animal' table **/
	public static final String PROPOSITOANIMAL_PROPERTY_SIN_VERSION="sin_version";


	/**
	 * COLUMN CONSTANTS
	 */
	/** 'id' column of 'Propósito animal' table **/
	public static final String PROPOSITOANIMAL_SQL_COLUMN_OID="id";
	/** 'nombre' column of 'Propósito animal' table **/
	public static final String PROPOSITOANIMAL_SQL_COLUMN_NOMBRE="nombre";
	/** 'importation_id' column of 'Propósito animal' table **/
	public static final String PROPOSITOANIMAL_SQL_COLUMN_IMPORTATION_ID="importation_id";
	/** 'sort_order' column of 'Propósito animal' table **/
	public static final String PROPOSITOANIMAL_SQL_COLUMN_SORT_ORDER="sort_order";
	/** 'status' column of 'Propósito animal' table **/
	public static final String PROPOSITOANIMAL_SQL_COLUMN_STATUS="status";
	/** 'useralta' column of 'Propósito animal' table **/
	public static final String PROPOSITOANIMAL_SQL_COLUMN_USERALTA="useralta";
	/** 'usermod' column of 'Propósito animal' table **/
	public static final String PROPOSITOANIMAL_SQL_COLUMN_USERMOD="usermod";
	/** 'userbaja' column of 'Propósito animal' table **/
	public static final String PROPOSITOANIMAL_SQL_COLUMN_USERBAJA="userbaja";
	/** 'fechaalta' column of 'Propósito animal' table **/
	public static final String PROPOSITOANIMAL_SQL_COLUMN_FECHAALTA="fechaalta";
	/** 'fechamod' column of 'Propósito animal' table **/
	public static final String PROPOSITOANIMAL_SQL_COLUMN_FECHAMOD="fechamod";
	/** 'fechabaja' column of 'Propósito animal' table **/
	public static final String PROPOSITOANIMAL_SQL_COLUMN_FECHABAJA="fechabaja";
	/** 'sin_version' column of 'Propósito animal' table **/
	public static final String PROPOSITOANIMAL_SQL_COLUMN_SIN_VERSION="sin_version";

   
	/**
	 * TABLE RELATIONSHIPS
	 */
	protected TableRelationship animalesRelationship;

    
    /**
     * Column instance definition for the 'oid' column of the 'Propósito animal' table.
     **/
    public DatabaseColumn columnOid;    

    /**
     * Column instance definition for the 'nombre' column of the 'Propósito animal' table.
     **/
    public DatabaseColumn columnNombre;    

    /**
     * Column instance definition for the 'importation_id' column of the 'Propósito animal' table.
     **/
    public DatabaseColumn columnImportationId;    

    /**
     * Column instance definition for the 'sort_order' column of the 'Propósito animal' table.
     **/
    public DatabaseColumn columnSortOrder;    

    /**
     * Column instance definition for the 'status' column of the 'Propósito animal' table.
     **/
    public DatabaseColumn columnStatus;    

    /**
     * Column instance definition for the 'useralta' column of the 'Propósito animal' table.
     **/
    public DatabaseColumn columnUseralta;    

    /**
     * Column instance definition for the 'usermod' column of the 'Propósito animal' table.
     **/
    public DatabaseColumn columnUsermod;    

    /**
     * Column instance definition for the 'userbaja' column of the 'Propósito animal' table.
     **/
    public DatabaseColumn columnUserbaja;    

    /**
     * Column instance definition for the 'fechaalta' column of the 'Propósito animal' table.
     **/
    public DatabaseColumn columnFechaalta;    

    /**
     * Column instance definition for the 'fechamod' column of the 'Propósito animal' table.
     **/
    public DatabaseColumn columnFechamod;    

    /**
     * Column instance definition for the 'fechabaja' column of the 'Propósito animal' table.
     **/
    public DatabaseColumn columnFechabaja;    

    /**
     * Column instance definition for the 'sin_version' column of the 'Propósito animal' table.
     **/
    public DatabaseColumn columnSinVersion;    

	
	/**
	 * Default constructor. Builds the table information.
	 */
	public BasePropositoAnimalTable() {
		super();
		this.name="PropositoAnimal";
		this.sqlTableName="proposito_animal";
		this.label="Propósito animal";
		// The table is set to read sync mode.
		this.syncMode=TableSyncMode.TableSyncModeRead;
		
	}
	
	
    /**
     * Instantiates a new object from this table
     * @return A new object from this table
     */	
	public PropositoAnimal createNewObject() {
		return new PropositoAnimal();
	}

	
	/**
	 * Builds the table relationships between this and the rest of the tables.
	 */
	public void initRelationships() {
		
		// One-to-many 'animales' relationship
		this.animalesRelationship=new TableRelationship();
		// Animal is the many side and holds the foreign key. This table supplies the primary key.
		this.animalesRelationship.setForeignKeyTable(AnimalTable.getCurrent());
		this.animalesRelationship.setPrimaryKeyTable(PropositoAnimalTable.getCurrent());
		this.animalesRelationship.setName(BasePropositoAnimalTable.PROPOSITOANIMAL_ANIMALES_RELATIONSHIP_NAME);
		this.animalesRelationship.setInverseName("propositoAnimal");
		this.animalesRelationship.setType(TableRelationshipType.OneToMany);
		// With CascadeTypeNoAction, a change to a row here is not carried over to its Animal rows
		// by the relationship.
		this.animalesRelationship.setCascadeType(CascadeType.CascadeTypeNoAction);
		// Uses columnOid, so initColumns must already have run. Otherwise a null column is added
		// here.
		this.animalesRelationship.addPrimaryKeyColumn(this.columnOid);
		// The cast requires the owning database to be a BaseControlGanaderoDatabase. The foreign
		// key column is Animal's columnPropositoAnimalId.
		this.animalesRelationship.addForeignKeyColumn(((BaseControlGanaderoDatabase)this.database).animalTable.columnPropositoAnimalId);
		addRelationship(this.animalesRelationship);
		
	}
    
    
    /**
     * Gets the {@link TableRelationship} instance representing the 'animales' one-to-many relationship field.   
     * @return The {@link TableRelationship} instance for the 'animales' one-to-many relationship field.
     */
	public TableRelationship getAnimalesRelationship() {
		return this.animalesRelationship;
	}

    
    /**
     * Creates the table columns
     **/
    public void initColumns() {
		
		this.columnOid=new DatabaseColumn();
		// The 'oid' property maps to the SQL column "id". It is the primary key, autoincremented
		// and not nullable.
		this.columnOid.setSqlName("id");
		this.columnOid.setPropertyName("oid");
		this.columnOid.setLabel("Oid");
		this.columnOid.setDbType(DatabaseColumnType.PKInteger);
		this.columnOid.setDbTypeString("PKINT");
		this.columnOid.setSqliteType(SqliteDatabaseColumnType.Integer);
		this.columnOid.setPk(true);
		this.columnOid.setNullable(false);
		this.columnOid.setAutoincrement(true);		
		addColumn(this.columnOid);

		this.columnNombre=new DatabaseColumn();
		this.columnNombre.setSqlName("nombre");
		this.columnNombre.setPropertyName("nombre");
		this.columnNombre.setLabel("Nombre");
		this.columnNombre.setDbType(DatabaseColumnType.Varchar);
		this.columnNombre.setDbTypeString("VARCHAR");
		this.columnNombre.setSqliteType(SqliteDatabaseColumnType.Varchar);
		this.columnNombre.setPk(false);
		this.columnNombre.setAutoincrement(false);
		this.columnNombre.setNullable(true);
		this.columnNombre.setAutoincrement(false);
		addColumn(this.columnNombre);

		this.columnImportationId=new DatabaseColumn();
		this.columnImportationId.setSqlName("importation_id");
		this.columnImportationId.setPropertyName("importation_id");
		this.columnImportationId.setLabel("Importation_id");
		this.columnImportationId.setDbType(DatabaseColumnType.Varchar);
		this.columnImportationId.setDbTypeString("VARCHAR");
		this.columnImportationId.setSqliteType(SqliteDatabaseColumnType.Varchar);
		// importation_id is excluded from sync. The table-level flag records that at least one
		// column must be skipped.
		this.columnImportationId.setSync(false);
		this.hasNotSyncColumns=true;
		this.columnImportationId.setPk(false);
		this.columnImportationId.setAutoincrement(false);
		this.columnImportationId.setNullable(true);
		this.columnImportationId.setAutoincrement(false);
		addColumn(this.columnImportationId);

		this.columnSortOrder=new DatabaseColumn();
		// Marks sort_order as a column tied to database schema version 4.
		this.columnSortOrder.setDatabaseSchemaVersion(4L);
		this.columnSortOrder.setSqlName("sort_order");
		this.columnSortOrder.setPropertyName("sort_order");
		this.columnSortOrder.setLabel("Orden");
		this.columnSortOrder.setDbType(DatabaseColumnType.Integer);
		this.columnSortOrder.setDbTypeString("INTEGER");
		this.columnSortOrder.setSqliteType(SqliteDatabaseColumnType.Integer);
		this.columnSortOrder.setPk(false);
		this.columnSortOrder.setAutoincrement(false);
		this.columnSortOrder.setNullable(true);
		this.columnSortOrder.setAutoincrement(false);
		addColumn(this.columnSortOrder);

		this.columnStatus=new DatabaseColumn();
		this.columnStatus.setSqlName("status");
		this.columnStatus.setPropertyName("status");
		this.columnStatus.setLabel("Estado registro");
		this.columnStatus.setDbType(DatabaseColumnType.Char);
		// This is the column the find queries below compare against 'D'.
		this.columnStatus.setDbTypeString("STATUS");
		this.columnStatus.setSqliteType(SqliteDatabaseColumnType.Char);
		this.columnStatus.setPk(false);
		this.columnStatus.setAutoincrement(false);
		this.columnStatus.setNullable(true);
		this.columnStatus.setAutoincrement(false);
		addColumn(this.columnStatus);

		this.columnUseralta=new DatabaseColumn();
		this.columnUseralta.setSqlName("useralta");
		this.columnUseralta.setPropertyName("useralta");
		this.columnUseralta.setLabel("Usuario alta");
		this.columnUseralta.setDbType(DatabaseColumnType.PKInteger);
		this.columnUseralta.setDbTypeString("USER_ALTA");
		this.columnUseralta.setSqliteType(SqliteDatabaseColumnType.Integer);
		this.columnUseralta.setPk(false);
		this.columnUseralta.setAutoincrement(false);
		this.columnUseralta.setNullable(true);
		this.columnUseralta.setAutoincrement(false);
		addColumn(this.columnUseralta);

		this.columnUsermod=new DatabaseColumn();
		this.columnUsermod.setSqlName("usermod");
		this.columnUsermod.setPropertyName("usermod");
		this.columnUsermod.setLabel("Usuario modificación");
		this.columnUsermod.setDbType(DatabaseColumnType.PKInteger);
		this.columnUsermod.setDbTypeString("USER_MOD");
		this.columnUsermod.setSqliteType(SqliteDatabaseColumnType.Integer);
		this.columnUsermod.setPk(false);
		this.columnUsermod.setAutoincrement(false);
		this.columnUsermod.setNullable(true);
		this.columnUsermod.setAutoincrement(false);
		addColumn(this.columnUsermod);

		this.columnUserbaja=new DatabaseColumn();
		this.columnUserbaja.setSqlName("userbaja");
		this.columnUserbaja.setPropertyName("userbaja");
		this.columnUserbaja.setLabel("Usuario baja");
		this.columnUserbaja.setDbType(DatabaseColumnType.PKInteger);
		this.columnUserbaja.setDbTypeString("USER_BAJA");
		this.columnUserbaja.setSqliteType(SqliteDatabaseColumnType.Integer);
		this.columnUserbaja.setPk(false);
		this.columnUserbaja.setAutoincrement(false);
		this.columnUserbaja.setNullable(true);
		this.columnUserbaja.setAutoincrement(false);
		addColumn(this.columnUserbaja);

		this.columnFechaalta=new DatabaseColumn();
		this.columnFechaalta.setSqlName("fechaalta");
		this.columnFechaalta.setPropertyName("fechaalta");
		this.columnFechaalta.setLabel("Fecha alta");
		this.columnFechaalta.setDbType(DatabaseColumnType.Long);
		this.columnFechaalta.setDbTypeString("CREATION_DATE");
		this.columnFechaalta.setSqliteType(SqliteDatabaseColumnType.Integer);
		this.columnFechaalta.setPk(false);
		this.columnFechaalta.setAutoincrement(false);
		this.columnFechaalta.setNullable(true);
		this.columnFechaalta.setAutoincrement(false);
		addColumn(this.columnFechaalta);

		this.columnFechamod=new DatabaseColumn();
		this.columnFechamod.setSqlName("fechamod");
		this.columnFechamod.setPropertyName("fechamod");
		this.columnFechamod.setLabel("Fecha modificación");
		this.columnFechamod.setDbType(DatabaseColumnType.Long);
		this.columnFechamod.setDbTypeString("MODIFICATION_DATE");
		this.columnFechamod.setSqliteType(SqliteDatabaseColumnType.Integer);
		this.columnFechamod.setPk(false);
		this.columnFechamod.setAutoincrement(false);
		this.columnFechamod.setNullable(true);
		this.columnFechamod.setAutoincrement(false);
		addColumn(this.columnFechamod);

		this.columnFechabaja=new DatabaseColumn();
		this.columnFechabaja.setSqlName("fechabaja");
		this.columnFechabaja.setPropertyName("fechabaja");
		this.columnFechabaja.setLabel("Fecha baja");
		this.columnFechabaja.setDbType(DatabaseColumnType.Long);
		this.columnFechabaja.setDbTypeString("DELETION_DATE");
		this.columnFechabaja.setSqliteType(SqliteDatabaseColumnType.Integer);
		this.columnFechabaja.setPk(false);
		this.columnFechabaja.setAutoincrement(false);
		this.columnFechabaja.setNullable(true);
		this.columnFechabaja.setAutoincrement(false);
		addColumn(this.columnFechabaja);

		this.columnSinVersion=new DatabaseColumn();
		this.columnSinVersion.setSqlName("sin_version");
		this.columnSinVersion.setPropertyName("sin_version");
		this.columnSinVersion.setLabel("Versión registro");
		this.columnSinVersion.setDbType(DatabaseColumnType.Integer);
		this.columnSinVersion.setDbTypeString("VERSION");
		this.columnSinVersion.setSqliteType(SqliteDatabaseColumnType.Integer);
		this.columnSinVersion.setPk(false);
		this.columnSinVersion.setAutoincrement(false);
		this.columnSinVersion.setNullable(true);
		this.columnSinVersion.setAutoincrement(false);
		addColumn(this.columnSinVersion);

		// Gives the base table its version, created, modified, deleted and status columns.
		// getStatusColumn() in the find queries depends on statusColumn being set here.
		this.versionColumn=this.columnSinVersion;
		this.createdAtColumn=this.columnFechaalta;
		this.modifiedAtColumn=this.columnFechamod;
		this.deletedAtColumn=this.columnFechabaja;
		this.statusColumn=this.columnStatus;
		
		// Makes sort_order the sort column for this table, with the flag set to true.
		this.sortColumns.add(new SortColumn(this.columnSortOrder, true));
		
    }

   
    /**
     * Creates a new 'Propósito animal' object from the given database query  cursor.
     * @param cursor Cursor to retrieve the values for the new object.
     * @return The new object built from the query cursor.
     */
    public PropositoAnimal buildObjectFromNativeQueryCursor(Cursor cursor) {
    	// Returns null when the cursor does not carry the primary key, so callers can receive null
    	// instead of an object.
    	if (!cursorHasPrimaryKeyAndAlias(cursor))
    		return null;
    	    	
    	PropositoAnimal newObj=createNewObject();
    	fillObjectWithNativeQueryCursor(newObj, cursor);
    	return newObj;
    }
    

     /**
      * Creates a new 'Propósito animal' object from the given database query  cursor using a table alias.
      * @param cursor Cursor to retrieve the values for the new object.
      * @param alias Alias to use when getting values from the cursor.
      * @return The new object built from the query cursor.
      */
 	public PropositoAnimal buildObjectFromNativeQueryCursorAndAlias(Cursor cursor, String alias) {
 		// Same as above, but the primary key is looked up under the given alias.
 		if (!cursorHasPrimaryKeyAndAlias(cursor,alias))
 		   return null;
		    	    	
     	PropositoAnimal newObj=createNewObject();
     	fillObjectWithNativeQueryCursor(newObj, cursor, alias);
     	return newObj;
 	}
    
	
    /**
     * Retrieves only one object from the database according to the given column and value.
     * @param column Column to search for the value.
     * @param value Value to search in the column.
     * @return The first found 'Propósito animal' object with the given value.
     */
	public PropositoAnimal findOneWithColumn(DatabaseColumn column, Object value) {
		
		// For the nombre column this builds "SELECT * FROM proposito_animal WHERE nombre = ? AND
		// status != 'D' " followed by the order-by part. The value is bound through toString(), so
		// a null value throws. Rows whose status is NULL are also excluded, because NULL != 'D' is
		// not true in SQL.
		Cursor cursor=database.executeSelect(String.format("SELECT * FROM %s WHERE %s = ? AND %s != '%s' %s",this.sqlTableName,column.getSqlName(),getStatusColumn().getSqlName(),"D",getOrderByPart()),new String[]{value.toString()});
		try{
			
			// Only the first row in the query's order is used.
			if (cursor.moveToNext())
				return buildObjectFromNativeQueryCursor(cursor);
		        
			return null;
		}        
		finally {
			if (cursor!=null)	cursor.close();
		}
	}

        
    /**
     * Retrieves 'Propósito animal' objects from the database according to the given column and value.
     * @param column Column to search for the value.
     * @param value Value to search in the column.
     * @return An ArrayList with the 'Propósito animal' objects with the given value in the given column.
     */
	public ArrayList<PropositoAnimal> findWithColumn(DatabaseColumn column, Object value) {
			
		ArrayList<PropositoAnimal> result=new ArrayList<PropositoAnimal>();
		
		Cursor cursor=database.executeSelect(String.format("SELECT * FROM %s WHERE %s = ? AND %s != '%s' %s",this.sqlTableName,column.getSqlName(),getStatusColumn().getSqlName(),"D",getOrderByPart()),new String[]{value.toString()});
		try{
			while (cursor.moveToNext()) {
				// An entry can be null when a row lacks the primary key.
				result.add(buildObjectFromNativeQueryCursor(cursor));
			}
		}
		catch (Exception e) {
			// Any failure is rethrown with its cause rather than returning the rows read so far.
			throw new RuntimeException(e);
		}
		finally {
			if (cursor!=null)	cursor.close();
		}		
		return result;	
	}
	
	
    /**
     * Retrieves objects from the database using a SQL query. The SQL query must have all the columns from the table, with the same names, to build each object.
     * @param sql SQL query to retrieve objects from the database.
     * @return An ArrayList with the found objects.
     */	
	public ArrayList<PropositoAnimal> findWithNativeSql(String sql) {
		
		ArrayList<PropositoAnimal> result=new ArrayList<PropositoAnimal>();
		
		// The SQL runs as given, with no status filter and no order added. Rows with status 'D'
		// are returned unless the query excludes them.
		Cursor cursor=database.executeSelect(sql);
		try{
			while (cursor.moveToNext()) {
				result.add(buildObjectFromNativeQueryCursor(cursor));
			}
		}
		catch (Exception e) {
			
			throw new RuntimeException(e);
		}
		finally {
			if (cursor!=null)	cursor.close();
		}		
		return result;
	}	
	

    /**
     * Retrieves objects from the database using a criteria.
     * @param criteria criteria to use for the query.
     * @return An ArrayList with the found objects.
     */	
	public ArrayList<PropositoAnimal> findWithCriteria(Criteria criteria) {
		ArrayList<PropositoAnimal> result=new ArrayList<PropositoAnimal>();		
		// Fills the list through the inherited criteria query. An empty result gives an empty
		// list, not null.
		fillArrayObjectsWithCriteria(criteria, result);
		return result;
	}

	
    /**
     * Retrieves objects from the database using a criteria to use them lazily. Objects will not be created or retrieved from the database until asked to do so.
     * @param criteria criteria to use for the query.
     * @return A {@link MDFCriteriaLazyArrayList} to fill with the query results on demand.
     */	
	public MDFCriteriaLazyArrayList<PropositoAnimal> findWithCriteriaLazy(Criteria criteria) {		
		// No query runs here. The list loads rows through this table when it is read.
		return new MDFCriteriaLazyArrayList<PropositoAnimal>(criteria,this);
	}

	
    /**
     * Retrieves all the objects of this type from the database.
     * @return An ArrayList with all the 'Propósito animal' objects in the database.
     */	
	public ArrayList<PropositoAnimal> findAll() {
		ArrayList<PropositoAnimal> result=new ArrayList<PropositoAnimal>();		
		// Uses a criteria with no conditions added.
		fillArrayObjectsWithCriteria(new Criteria(this), result);
		return result;
	}


    /**
     * Retrieves the first object from the database using a criteria.
     * @param criteria criteria to use for the query.
     * @return The first found 'Propósito animal' object found using the criteria.
     */	
	public PropositoAnimal findOneWithCriteria(Criteria criteria) {
		ArrayList<PropositoAnimal> result=new ArrayList<PropositoAnimal>();
		fillArrayObjectsWithCriteria(criteria,result);
		// Every matching row is loaded before the first one is taken. Gives null when nothing
		// matches.
		if (result.size()>0)
			return result.get(0);
		return null;
	}
	
}
