/*
 * Describes the "nivel_mastitis" table to the mdf table framework and turns its rows into
 * NivelMastitis objects. initColumns creates the column objects and hands the version, created,
 * modified, deleted and status columns to the inherited fields. initRelationships then links four
 * columns of the mastitis animal table to this table's oid. It reads columnOid and the other
 * table's columns, so it relies on both tables' columns being built first. The finders share the
 * inherited database handle: the column-based ones run raw SQL that skips rows with status 'D',
 * while the criteria-based ones delegate to fillArrayObjectsWithCriteria.
 */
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
 * Abstract table definition; the instance returned by NivelMastitisTable.getCurrent() is the one
 * used as the primary-key side of every relationship below.
 */
public abstract class BaseNivelMastitisTable extends BaseTable  {

	/**
	 * Logical name set as name in the constructor and used by the framework; the SQL name below is
	 * the one used in query strings.
	 */
	public static final String NIVELMASTITIS_TABLE_NAME ="NivelMastitis";
	public static final String NIVELMASTITIS_SQL_TABLE_NAME ="nivel_mastitis";

    /**
     * Only sets identity and sync mode. Columns and relationships stay null until initColumns and
     * initRelationships run.
     */
    public BaseNivelMastitisTable() {
		name = NIVELMASTITIS_TABLE_NAME;
		sqlTableName = NIVELMASTITIS_SQL_TABLE_NAME;
		label ="Nivel mastitis";
		syncMode = TableSyncMode.TableSyncModeRead;
    }
           
    /**
     * Holds the primary key once initColumns runs. Its property name "oid" maps to the SQL column
     * "id", the only pair in this class whose two names differ.
     */
    public DatabaseColumn columnOid;
	public static final String NIVELMASTITIS_PROPERTY_OID = "oid"; 	
	public static final String NIVELMASTITIS_SQL_COLUMN_OID = "id"; 	
	
    public DatabaseColumn columnNombre;
	public static final String NIVELMASTITIS_PROPERTY_NOMBRE = "nombre"; 	
	public static final String NIVELMASTITIS_SQL_COLUMN_NOMBRE = "nombre"; 	
	
    public DatabaseColumn columnCodigo;
	public static final String NIVELMASTITIS_PROPERTY_CODIGO = "codigo"; 	
	public static final String NIVELMASTITIS_SQL_COLUMN_CODIGO = "codigo"; 	
	
    public DatabaseColumn columnStatus;
	public static final String NIVELMASTITIS_PROPERTY_STATUS = "status"; 	
	public static final String NIVELMASTITIS_SQL_COLUMN_STATUS = "status"; 	
	
    public DatabaseColumn columnUseralta;
	public static final String NIVELMASTITIS_PROPERTY_USERALTA = "useralta"; 	
	public static final String NIVELMASTITIS_SQL_COLUMN_USERALTA = "useralta"; 	
	
    public DatabaseColumn columnUsermod;
	public static final String NIVELMASTITIS_PROPERTY_USERMOD = "usermod"; 	
	public static final String NIVELMASTITIS_SQL_COLUMN_USERMOD = "usermod"; 	
	
    public DatabaseColumn columnUserbaja;
	public static final String NIVELMASTITIS_PROPERTY_USERBAJA = "userbaja"; 	
	public static final String NIVELMASTITIS_SQL_COLUMN_USERBAJA = "userbaja"; 	
	
    public DatabaseColumn columnFechaalta;
	public static final String NIVELMASTITIS_PROPERTY_FECHAALTA = "fechaalta"; 	
	public static final String NIVELMASTITIS_SQL_COLUMN_FECHAALTA = "fechaalta"; 	
	
    public DatabaseColumn columnFechamod;
	public static final String NIVELMASTITIS_PROPERTY_FECHAMOD = "fechamod"; 	
	public static final String NIVELMASTITIS_SQL_COLUMN_FECHAMOD = "fechamod"; 	
	
    public DatabaseColumn columnFechabaja;
	public static final String NIVELMASTITIS_PROPERTY_FECHABAJA = "fechabaja"; 	
	public static final String NIVELMASTITIS_SQL_COLUMN_FECHABAJA = "fechabaja"; 	
	
    public DatabaseColumn columnSinVersion;
	public static final String NIVELMASTITIS_PROPERTY_SIN_VERSION = "sin_version"; 	
	public static final String NIVELMASTITIS_SQL_COLUMN_SIN_VERSION = "sin_version"; 	
	
	/**
	 * Each of the four relationships ties one of the mastitis animal table's columns
	 * columnNivelMastitisUbre1 to columnNivelMastitisUbre4 to this table's oid. The names below
	 * are the keys they are registered under.
	 */
	protected TableRelationship mastitisAnimalesUbre1Relationship;
	public static final String NIVELMASTITIS_MASTITISANIMALESUBRE1_RELATIONSHIP_NAME = "mastitisAnimalesUbre1";
	protected TableRelationship mastitisAnimalesUbre2Relationship;
	public static final String NIVELMASTITIS_MASTITISANIMALESUBRE2_RELATIONSHIP_NAME = "mastitisAnimalesUbre2";
	protected TableRelationship mastitisAnimalesUbre3Relationship;
	public static final String NIVELMASTITIS_MASTITISANIMALESUBRE3_RELATIONSHIP_NAME = "mastitisAnimalesUbre3";
	protected TableRelationship mastitisAnimalesUbre4Relationship;
	public static final String NIVELMASTITIS_MASTITISANIMALESUBRE4_RELATIONSHIP_NAME = "mastitisAnimalesUbre4";
	
	/**
	 * Factory used by both cursor builders, so every built object is a fresh NivelMastitis.
	 */
	public NivelMastitis createNewObject() {
		return new NivelMastitis();
	}
	
	/**
	 * Builds and registers the four one-to-many relationships. Each casts database to
	 * BaseControlGanaderoDatabase, which throws ClassCastException for any other database type.
	 * Each reads mastitisAnimalTable's foreign-key column, which must already be set. All four use
	 * CascadeTypeNoAction, so the four blocks differ only in name, inverse name and foreign-key
	 * column.
	 */
	public void initRelationships() {
		
		mastitisAnimalesUbre1Relationship = new TableRelationship();
		mastitisAnimalesUbre1Relationship.setForeignKeyTable(com.zenmeren.controlganadero.legacy.model.MastitisAnimalTable.getCurrent());
		mastitisAnimalesUbre1Relationship.setPrimaryKeyTable(NivelMastitisTable.getCurrent());
		mastitisAnimalesUbre1Relationship.setName(NIVELMASTITIS_MASTITISANIMALESUBRE1_RELATIONSHIP_NAME);
		// The inverse name is a plain string that is not checked against the other table in this
		// code, so it must match exactly the name used on the mastitis animal side.
		mastitisAnimalesUbre1Relationship.setInverseName("nivelMastitisUbre01");
		mastitisAnimalesUbre1Relationship.setType(TableRelationshipType.OneToMany);
		mastitisAnimalesUbre1Relationship.setCascadeType(CascadeType.CascadeTypeNoAction);
		// Uses columnOid as the key column. If initColumns has not run yet, null is added here.
		mastitisAnimalesUbre1Relationship.addPrimaryKeyColumn(columnOid);
	  	mastitisAnimalesUbre1Relationship.addForeignKeyColumn(((BaseControlGanaderoDatabase) database).mastitisAnimalTable.columnNivelMastitisUbre1);
		// Registers the relationship with the base table. Without this call the getter below would
		// still return it, but the base table would not list it.
		addRelationship(mastitisAnimalesUbre1Relationship);
		
		
		mastitisAnimalesUbre2Relationship = new TableRelationship();
		mastitisAnimalesUbre2Relationship.setForeignKeyTable(com.zenmeren.controlganadero.legacy.model.MastitisAnimalTable.getCurrent());
		mastitisAnimalesUbre2Relationship.setPrimaryKeyTable(NivelMastitisTable.getCurrent());
		mastitisAnimalesUbre2Relationship.setName(NIVELMASTITIS_MASTITISANIMALESUBRE2_RELATIONSHIP_NAME);
		mastitisAnimalesUbre2Relationship.setInverseName("nivelMastitisUbre02");
		mastitisAnimalesUbre2Relationship.setType(TableRelationshipType.OneToMany);
		mastitisAnimalesUbre2Relationship.setCascadeType(CascadeType.CascadeTypeNoAction);
		mastitisAnimalesUbre2Relationship.addPrimaryKeyColumn(columnOid);
	  	mastitisAnimalesUbre2Relationship.addForeignKeyColumn(((BaseControlGanaderoDatabase) database).mastitisAnimalTable.columnNivelMastitisUbre2);
		addRelationship(mastitisAnimalesUbre2Relationship);
		
		
		mastitisAnimalesUbre3Relationship = new TableRelationship();
		mastitisAnimalesUbre3Relationship.setForeignKeyTable(com.zenmeren.controlganadero.legacy.model.MastitisAnimalTable.getCurrent());
		mastitisAnimalesUbre3Relationship.setPrimaryKeyTable(NivelMastitisTable.getCurrent());
		mastitisAnimalesUbre3Relationship.setName(NIVELMASTITIS_MASTITISANIMALESUBRE3_RELATIONSHIP_NAME);
		mastitisAnimalesUbre3Relationship.setInverseName("nivelMastitisUbre03");
		mastitisAnimalesUbre3Relationship.setType(TableRelationshipType.OneToMany);
		mastitisAnimalesUbre3Relationship.setCascadeType(CascadeType.CascadeTypeNoAction);
		mastitisAnimalesUbre3Relationship.addPrimaryKeyColumn(columnOid);
	  	mastitisAnimalesUbre3Relationship.addForeignKeyColumn(((BaseControlGanaderoDatabase) database).mastitisAnimalTable.columnNivelMastitisUbre3);
		addRelationship(mastitisAnimalesUbre3Relationship);
		
		
		mastitisAnimalesUbre4Relationship = new TableRelationship();
		mastitisAnimalesUbre4Relationship.setForeignKeyTable(com.zenmeren.controlganadero.legacy.model.MastitisAnimalTable.getCurrent());
		mastitisAnimalesUbre4Relationship.setPrimaryKeyTable(NivelMastitisTable.getCurrent());
		mastitisAnimalesUbre4Relationship.setName(NIVELMASTITIS_MASTITISANIMALESUBRE4_RELATIONSHIP_NAME);
		mastitisAnimalesUbre4Relationship.setInverseName("nivelMastitisUbre04");
		mastitisAnimalesUbre4Relationship.setType(TableRelationshipType.OneToMany);
		mastitisAnimalesUbre4Relationship.setCascadeType(CascadeType.CascadeTypeNoAction);
		mastitisAnimalesUbre4Relationship.addPrimaryKeyColumn(columnOid);
	  	mastitisAnimalesUbre4Relationship.addForeignKeyColumn(((BaseControlGanaderoDatabase) database).mastitisAnimalTable.columnNivelMastitisUbre4);
		addRelationship(mastitisAnimalesUbre4Relationship);
		
	}
	
	/**
	 * These getters return null until initRelationships has run.
	 */
	public TableRelationship getMastitisAnimalesUbre1Relationship() {
		return mastitisAnimalesUbre1Relationship;
	}
	public TableRelationship getMastitisAnimalesUbre2Relationship() {
		return mastitisAnimalesUbre2Relationship;
	}
	public TableRelationship getMastitisAnimalesUbre3Relationship() {
		return mastitisAnimalesUbre3Relationship;
	}
	public TableRelationship getMastitisAnimalesUbre4Relationship() {
		return mastitisAnimalesUbre4Relationship;
	}
	
	
    /**
     * Creates each column, configures it, and registers it with addColumn in declaration order. It
     * then assigns the inherited bookkeeping fields.
     */
    public void initColumns() {
	
        columnOid = new DatabaseColumn();
		columnOid.setSqlName(NIVELMASTITIS_SQL_COLUMN_OID);
	    columnOid.setPropertyName(NIVELMASTITIS_PROPERTY_OID);
	    columnOid.setLabel("Oid");
	    // The key is the only column here marked non-nullable and autoincrement; every other
	    // column is nullable and non-key.
	    columnOid.setDbType(DatabaseColumnType.PKInteger);
	    columnOid.setDbTypeString("PKINT");
		columnOid.setSqliteType(SqliteDatabaseColumnType.Integer);
	    columnOid.setPk(true);    
	    columnOid.setNullable(false);
	    columnOid.setAutoincrement(true);
		addColumn(columnOid);
		       
        columnNombre = new DatabaseColumn();
		columnNombre.setSqlName(NIVELMASTITIS_SQL_COLUMN_NOMBRE);
	    columnNombre.setPropertyName(NIVELMASTITIS_PROPERTY_NOMBRE);
	    columnNombre.setLabel("Nombre");
	    columnNombre.setDbType(DatabaseColumnType.Varchar);
	    columnNombre.setDbTypeString("VARCHAR");
		columnNombre.setSqliteType(SqliteDatabaseColumnType.Varchar);
	    columnNombre.setPk(false);    
	    columnNombre.setAutoincrement(false);
	    columnNombre.setNullable(true);
	    columnNombre.setAutoincrement(false);
		addColumn(columnNombre);
		       
        columnCodigo = new DatabaseColumn();
		columnCodigo.setSqlName(NIVELMASTITIS_SQL_COLUMN_CODIGO);
	    columnCodigo.setPropertyName(NIVELMASTITIS_PROPERTY_CODIGO);
	    columnCodigo.setLabel("Código");
	    columnCodigo.setDbType(DatabaseColumnType.Varchar);
	    columnCodigo.setDbTypeString("VARCHAR");
		columnCodigo.setSqliteType(SqliteDatabaseColumnType.Varchar);
	    columnCodigo.setPk(false);    
	    columnCodigo.setAutoincrement(false);
	    columnCodigo.setNullable(true);
	    columnCodigo.setAutoincrement(false);
		addColumn(columnCodigo);
		       
        columnStatus = new DatabaseColumn();
		columnStatus.setSqlName(NIVELMASTITIS_SQL_COLUMN_STATUS);
	    columnStatus.setPropertyName(NIVELMASTITIS_PROPERTY_STATUS);
	    columnStatus.setLabel("Estado registro");
	    columnStatus.setDbType(DatabaseColumnType.Char);
	    // The type string "STATUS" is a tag rather than an SQL type name. The user and date
	    // columns below likewise use tags such as USER_ALTA and CREATION_DATE, while their SQLite
	    // types stay plain Char or Integer.
	    columnStatus.setDbTypeString("STATUS");
		columnStatus.setSqliteType(SqliteDatabaseColumnType.Char);
	    columnStatus.setPk(false);    
	    columnStatus.setAutoincrement(false);
	    columnStatus.setNullable(true);
	    columnStatus.setAutoincrement(false);
		addColumn(columnStatus);
		       
        columnUseralta = new DatabaseColumn();
		columnUseralta.setSqlName(NIVELMASTITIS_SQL_COLUMN_USERALTA);
	    columnUseralta.setPropertyName(NIVELMASTITIS_PROPERTY_USERALTA);
	    columnUseralta.setLabel("Usuario alta");
	    // Typed as PKInteger like the key, but setPk(false) keeps it an ordinary nullable integer
	    // column.
	    columnUseralta.setDbType(DatabaseColumnType.PKInteger);
	    columnUseralta.setDbTypeString("USER_ALTA");
		columnUseralta.setSqliteType(SqliteDatabaseColumnType.Integer);
	    columnUseralta.setPk(false);    
	    columnUseralta.setAutoincrement(false);
	    columnUseralta.setNullable(true);
	    columnUseralta.setAutoincrement(false);
		addColumn(columnUseralta);
		       
        columnUsermod = new DatabaseColumn();
		columnUsermod.setSqlName(NIVELMASTITIS_SQL_COLUMN_USERMOD);
	    columnUsermod.setPropertyName(NIVELMASTITIS_PROPERTY_USERMOD);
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
		columnUserbaja.setSqlName(NIVELMASTITIS_SQL_COLUMN_USERBAJA);
	    columnUserbaja.setPropertyName(NIVELMASTITIS_PROPERTY_USERBAJA);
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
		columnFechaalta.setSqlName(NIVELMASTITIS_SQL_COLUMN_FECHAALTA);
	    columnFechaalta.setPropertyName(NIVELMASTITIS_PROPERTY_FECHAALTA);
	    columnFechaalta.setLabel("Fecha alta");
	    // Dates are held as Long values and stored in SQLite INTEGER columns.
	    columnFechaalta.setDbType(DatabaseColumnType.Long);
	    columnFechaalta.setDbTypeString("CREATION_DATE");
		columnFechaalta.setSqliteType(SqliteDatabaseColumnType.Integer);
	    columnFechaalta.setPk(false);    
	    columnFechaalta.setAutoincrement(false);
	    columnFechaalta.setNullable(true);
	    columnFechaalta.setAutoincrement(false);
		addColumn(columnFechaalta);
		       
        columnFechamod = new DatabaseColumn();
		columnFechamod.setSqlName(NIVELMASTITIS_SQL_COLUMN_FECHAMOD);
	    columnFechamod.setPropertyName(NIVELMASTITIS_PROPERTY_FECHAMOD);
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
		columnFechabaja.setSqlName(NIVELMASTITIS_SQL_COLUMN_FECHABAJA);
	    columnFechabaja.setPropertyName(NIVELMASTITIS_PROPERTY_FECHABAJA);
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
		columnSinVersion.setSqlName(NIVELMASTITIS_SQL_COLUMN_SIN_VERSION);
	    columnSinVersion.setPropertyName(NIVELMASTITIS_PROPERTY_SIN_VERSION);
	    columnSinVersion.setLabel("Versión registro");
	    // Version numbers use a plain Integer type, unlike the Long date columns.
	    columnSinVersion.setDbType(DatabaseColumnType.Integer);
	    columnSinVersion.setDbTypeString("VERSION");
		columnSinVersion.setSqliteType(SqliteDatabaseColumnType.Integer);
	    columnSinVersion.setPk(false);    
	    columnSinVersion.setAutoincrement(false);
	    columnSinVersion.setNullable(true);
	    columnSinVersion.setAutoincrement(false);
		addColumn(columnSinVersion);
		
    	// These assignments must follow the column creation above; placed earlier, they would copy
    	// nulls. getStatusColumn, used by the finders, reads the status column set here.
    	versionColumn = columnSinVersion;
		createdAtColumn = columnFechaalta;
		modifiedAtColumn = columnFechamod;
		deletedAtColumn = columnFechabaja;
		statusColumn = columnStatus;

    }
    
        
    
    /**
     * Returns null instead of an object when cursorHasPrimaryKeyAndAlias rejects the current row.
     * Callers that add the result to a list can therefore store null entries.
     */
    public NivelMastitis buildObjectFromNativeQueryCursor(Cursor cursor) {
    	if (!cursorHasPrimaryKeyAndAlias(cursor))
    		return null;
    	NivelMastitis aObject = createNewObject();
    	fillObjectWithNativeQueryCursor(aObject,cursor);
    	return aObject;
    }
    
    /**
     * Same as the method above, but the key check and the fill both use the given alias. This is
     * for results where this table's columns are marked by an alias.
     */
    public NivelMastitis buildObjectFromNativeQueryCursorAndAlias(Cursor cursor,String alias) {
    	if (!cursorHasPrimaryKeyAndAlias(cursor,alias))
    		return null;
    	NivelMastitis aObject = createNewObject();
    	fillObjectWithNativeQueryCursor(aObject,cursor,alias);
    	return aObject;
    }

    
	
	
	
	/**
	 * Formats the table, the column, the status column, the literal D and the order-by part into
	 * the SQL text; only the value is bound as a parameter, through toString. A null value throws
	 * NullPointerException before any query runs. Example: column codigo with value "A" gives
	 * "SELECT * FROM nivel_mastitis WHERE codigo = ? AND status != 'D' " followed by the order-by
	 * part, bound to "A". In SQL, rows whose status is NULL also fail the != test and are
	 * excluded.
	 */
	public NivelMastitis findOneWithColumn(DatabaseColumn column,Object value) {
		Cursor cursor = database.executeSelect(String.format("SELECT * FROM %s WHERE %s = ? AND %s != '%s' %s",sqlTableName,column.getSqlName(),getStatusColumn().getSqlName(),"D",getOrderByPart()),new String[]{value.toString()});
		try {
			// The loop body returns on the first row, so it runs at most once. The result is null
			// both when there are no rows and when the first row fails the key check. The finally
			// block still closes the cursor after the return.
			while (cursor.moveToNext()){
				return buildObjectFromNativeQueryCursor(cursor);
			}
		}finally{
			if(cursor != null){
				cursor.close();
				cursor = null;
			}
		}
		return null;
    }
    
    /**
     * Uses the same query as findOneWithColumn but collects every row. An exception thrown by
     * executeSelect happens before the try block and propagates to the caller.
     */
    public ArrayList<NivelMastitis> findWithColumn(DatabaseColumn column,Object value) {
    	ArrayList<NivelMastitis> objects = new ArrayList<NivelMastitis>();
    	Cursor cursor = database.executeSelect(String.format("SELECT * FROM %s WHERE %s = ? AND %s != '%s' %s",sqlTableName,column.getSqlName(),getStatusColumn().getSqlName(),"D",getOrderByPart()),new String[]{value.toString()});
		try {
			while (cursor.moveToNext()){
				objects.add(buildObjectFromNativeQueryCursor(cursor));
			}
		}catch (Exception e) {
			objects = null;
		}finally{
			if(cursor != null){
				cursor.close();
				cursor = null;
			}
		}
    	return objects;
    }
    
    /**
     * Runs the given SQL unchanged and adds no status filter. Rows without the primary key column
     * become null list entries. Read errors give a null result, as in findWithColumn.
     */
    public ArrayList<NivelMastitis> findWithNativeSql(String sql) {
    	ArrayList<NivelMastitis> objects = new ArrayList<NivelMastitis>();
    	Cursor cursor = database.executeSelect(sql);
        try {
            while (cursor.moveToNext()){
                objects.add(buildObjectFromNativeQueryCursor(cursor));
            }
        }catch (Exception e) {
        	objects = null;
        }finally{
            if(cursor != null){
                cursor.close();
                cursor = null;
            }
         }
        return objects;
    }
    
    /**
     * Fills a new list with fillArrayObjectsWithCriteria. Filtering and ordering come from the
     * criteria and the base class, not from this method.
     */
    public ArrayList<NivelMastitis> findWithCriteria(Criteria criteria) {
    	ArrayList<NivelMastitis> objects = new ArrayList<NivelMastitis>();
    	this.fillArrayObjectsWithCriteria(criteria,objects);
    	return objects;
    }
    
    /**
     * Passes the criteria and this table to MDFCriteriaLazyArrayList. No query runs in this
     * method.
     */
    public MDFCriteriaLazyArrayList<NivelMastitis> findWithCriteriaLazy(Criteria criteria) {
    	return new MDFCriteriaLazyArrayList<NivelMastitis>(criteria,this);
    }
    
    /**
     * Uses a new Criteria for this table with no conditions added here. Any status filtering comes
     * from the base class rather than from the raw 'D' check used above.
     */
    public ArrayList<NivelMastitis> findAll() {
    	ArrayList<NivelMastitis> objects = new ArrayList<NivelMastitis>();
    	Criteria criteria = new Criteria(this);
    	this.fillArrayObjectsWithCriteria(criteria,objects);
    	return objects;
    }
    

    /**
     * Loads every match into a list and returns the first, or null when nothing matches. The first
     * match depends on the ordering the criteria produces.
     */
    public NivelMastitis findOneWithCriteria(Criteria criteria) {
    	ArrayList<NivelMastitis> lista = new ArrayList<NivelMastitis>();
    	this.fillArrayObjectsWithCriteria(criteria,lista);
    	if (lista.size()>0)
   			return lista.get(0);
    	else
   			return null;
    }
    
    
	
	
	
}
