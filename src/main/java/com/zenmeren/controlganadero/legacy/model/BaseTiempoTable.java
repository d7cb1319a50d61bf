/*
 * Describes the SQLite table that stores Tiempo records and gives typed ways to read them. The
 * constructor sets the table's names and read sync mode, and initColumns builds ten column
 * descriptors and hands them to the framework. It also marks which columns play the version,
 * timestamp and status roles. The finder methods share one pattern: they run SQL or a Criteria
 * through the inherited database and turn each cursor row into a Tiempo with
 * buildObjectFromNativeQueryCursor. Column-based finders skip rows whose status column equals 'D'.
 */
package com.zenmeren.controlganadero.legacy.model;

import android.database.Cursor;

import com.zenmeren.mdf.BaseTable;
import com.zenmeren.mdf.DatabaseColumn;
import com.zenmeren.mdf.DatabaseColumnType;
import com.zenmeren.mdf.SqliteDatabaseColumnType;
import com.zenmeren.mdf.TableSyncMode;
import com.zenmeren.mdf.collections.MDFCriteriaLazyArrayList;
import com.zenmeren.mdf.criteria.Criteria;

import java.util.ArrayList;

public abstract class BaseTiempoTable extends BaseTable{

		/**
		 * Each PROPERTY/SQL_COLUMN pair links an object property name to its database column name.
		 * The names match in every pair except the key, where property "oid" is stored in column
		 * "id".
		 */
		public final static String TIEMPO_TABLE_NAME="Tiempo";

	public final static String TIEMPO_SQL_TABLE_NAME="tiempo";

	public final static String TIEMPO_PROPERTY_OID="oid";

	public final static String TIEMPO_SQL_COLUMN_OID="id";

	public final static String TIEMPO_PROPERTY_NOMBRE="nombre";

	public final static String TIEMPO_SQL_COLUMN_NOMBRE="nombre";

	public final static String TIEMPO_PROPERTY_STATUS="status";

	public final static String TIEMPO_SQL_COLUMN_STATUS="status";

	public final static String TIEMPO_PROPERTY_USERALTA="useralta";

	public final static String TIEMPO_SQL_COLUMN_USERALTA="useralta";

	public final static String TIEMPO_PROPERTY_USERMOD="usermod";

	public final static String TIEMPO_SQL_COLUMN_USERMOD="usermod";

	public final static String TIEMPO_PROPERTY_USERBAJA="userbaja";

	public final static String TIEMPO_SQL_COLUMN_USERBAJA="userbaja";

	public final static String TIEMPO_PROPERTY_FECHAALTA="fechaalta";

	public final static String TIEMPO_SQL_COLUMN_FECHAALTA="fechaalta";

	public final static String TIEMPO_PROPERTY_FECHAMOD="fechamod";

	public final static String TIEMPO_SQL_COLUMN_FECHAMOD="fechamod";

	public final static String TIEMPO_PROPERTY_FECHABAJA="fechabaja";

	public final static String TIEMPO_SQL_COLUMN_FECHABAJA="fechabaja";

	public final static String TIEMPO_PROPERTY_SIN_VERSION="sin_version";

	public final static String TIEMPO_SQL_COLUMN_SIN_VERSION="sin_version";

		/**
		 * These stay null until initColumns runs, so nothing may read them before the framework
		 * has called it.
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
	 * Sets only table-level metadata; columns are created later in initColumns, not here.
	 */
	public BaseTiempoTable() {
		
				name=TIEMPO_TABLE_NAME;
		sqlTableName=TIEMPO_SQL_TABLE_NAME;
		label="Tiempo";
		syncMode=TableSyncMode.TableSyncModeRead;

	}				
			
	/**
	 * Factory that the build methods below use to get an empty Tiempo before filling it from a
	 * cursor.
	 */
	public Tiempo createNewObject(){
		Tiempo object=new Tiempo();

		return object;
	}

		/**
		 * The order of addColumn calls sets the order in which columns are registered on the
		 * table. The role assignments at the end must follow, because they point at the
		 * descriptors created here.
		 */
		public void initColumns() {
		
				// The key column is the only primary key, non-nullable and autoincrement, so the
				// database assigns it when a row is inserted without one.
				columnOid=new DatabaseColumn();
		columnOid.setSqlName(TIEMPO_SQL_COLUMN_OID);
		columnOid.setPropertyName(TIEMPO_PROPERTY_OID);
		columnOid.setLabel("Oid");
		columnOid.setDbType(DatabaseColumnType.PKInteger);
		columnOid.setDbTypeString("PKINT");
		columnOid.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnOid.setPk(true);
		columnOid.setNullable(false);
		columnOid.setAutoincrement(true);
						addColumn(columnOid);
		
				columnNombre=new DatabaseColumn();
		columnNombre.setSqlName(TIEMPO_SQL_COLUMN_NOMBRE);
		columnNombre.setPropertyName(TIEMPO_PROPERTY_NOMBRE);
		columnNombre.setLabel("Nombre");
		columnNombre.setDbType(DatabaseColumnType.Varchar);
		columnNombre.setDbTypeString("VARCHAR");
		columnNombre.setSqliteType(SqliteDatabaseColumnType.Varchar);
		columnNombre.setPk(false);
		columnNombre.setAutoincrement(false);
												columnNombre.setNullable(true);
						columnNombre.setAutoincrement(false);
						addColumn(columnNombre);
		
				// Stored as a single-character column; findOneWithColumn and findWithColumn
				// compare its SQL name against 'D' to leave rows out.
				columnStatus=new DatabaseColumn();
		columnStatus.setSqlName(TIEMPO_SQL_COLUMN_STATUS);
		columnStatus.setPropertyName(TIEMPO_PROPERTY_STATUS);
		columnStatus.setLabel("Estado registro");
		columnStatus.setDbType(DatabaseColumnType.Char);
		columnStatus.setDbTypeString("STATUS");
		columnStatus.setSqliteType(SqliteDatabaseColumnType.Char);
		columnStatus.setPk(false);
		columnStatus.setAutoincrement(false);
												columnStatus.setNullable(true);
						columnStatus.setAutoincrement(false);
						addColumn(columnStatus);
		
				// The three user columns reuse the PKInteger type but are not keys and may be
				// null.
				columnUseralta=new DatabaseColumn();
		columnUseralta.setSqlName(TIEMPO_SQL_COLUMN_USERALTA);
		columnUseralta.setPropertyName(TIEMPO_PROPERTY_USERALTA);
		columnUseralta.setLabel("Usuario alta");
		columnUseralta.setDbType(DatabaseColumnType.PKInteger);
		columnUseralta.setDbTypeString("USER_ALTA");
		columnUseralta.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnUseralta.setPk(false);
		columnUseralta.setAutoincrement(false);
												columnUseralta.setNullable(true);
						columnUseralta.setAutoincrement(false);
						addColumn(columnUseralta);
		
				columnUsermod=new DatabaseColumn();
		columnUsermod.setSqlName(TIEMPO_SQL_COLUMN_USERMOD);
		columnUsermod.setPropertyName(TIEMPO_PROPERTY_USERMOD);
		columnUsermod.setLabel("Usuario modificación");
		columnUsermod.setDbType(DatabaseColumnType.PKInteger);
		columnUsermod.setDbTypeString("USER_MOD");
		columnUsermod.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnUsermod.setPk(false);
		columnUsermod.setAutoincrement(false);
												columnUsermod.setNullable(true);
						columnUsermod.setAutoincrement(false);
						addColumn(columnUsermod);
		
				columnUserbaja=new DatabaseColumn();
		columnUserbaja.setSqlName(TIEMPO_SQL_COLUMN_USERBAJA);
		columnUserbaja.setPropertyName(TIEMPO_PROPERTY_USERBAJA);
		columnUserbaja.setLabel("Usuario baja");
		columnUserbaja.setDbType(DatabaseColumnType.PKInteger);
		columnUserbaja.setDbTypeString("USER_BAJA");
		columnUserbaja.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnUserbaja.setPk(false);
		columnUserbaja.setAutoincrement(false);
												columnUserbaja.setNullable(true);
						columnUserbaja.setAutoincrement(false);
						addColumn(columnUserbaja);
		
				// The three date columns are Long values kept in SQLite integer storage, and all
				// of them allow null.
				columnFechaalta=new DatabaseColumn();
		columnFechaalta.setSqlName(TIEMPO_SQL_COLUMN_FECHAALTA);
		columnFechaalta.setPropertyName(TIEMPO_PROPERTY_FECHAALTA);
		columnFechaalta.setLabel("Fecha alta");
		columnFechaalta.setDbType(DatabaseColumnType.Long);
		columnFechaalta.setDbTypeString("CREATION_DATE");
		columnFechaalta.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnFechaalta.setPk(false);
		columnFechaalta.setAutoincrement(false);
												columnFechaalta.setNullable(true);
						columnFechaalta.setAutoincrement(false);
						addColumn(columnFechaalta);
		
				columnFechamod=new DatabaseColumn();
		columnFechamod.setSqlName(TIEMPO_SQL_COLUMN_FECHAMOD);
		columnFechamod.setPropertyName(TIEMPO_PROPERTY_FECHAMOD);
		columnFechamod.setLabel("Fecha modificación");
		columnFechamod.setDbType(DatabaseColumnType.Long);
		columnFechamod.setDbTypeString("MODIFICATION_DATE");
		columnFechamod.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnFechamod.setPk(false);
		columnFechamod.setAutoincrement(false);
												columnFechamod.setNullable(true);
						columnFechamod.setAutoincrement(false);
						addColumn(columnFechamod);
		
				columnFechabaja=new DatabaseColumn();
		columnFechabaja.setSqlName(TIEMPO_SQL_COLUMN_FECHABAJA);
		columnFechabaja.setPropertyName(TIEMPO_PROPERTY_FECHABAJA);
		columnFechabaja.setLabel("Fecha baja");
		columnFechabaja.setDbType(DatabaseColumnType.Long);
		columnFechabaja.setDbTypeString("DELETION_DATE");
		columnFechabaja.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnFechabaja.setPk(false);
		columnFechabaja.setAutoincrement(false);
												columnFechabaja.setNullable(true);
						columnFechabaja.setAutoincrement(false);
						addColumn(columnFechabaja);
		
				columnSinVersion=new DatabaseColumn();
		columnSinVersion.setSqlName(TIEMPO_SQL_COLUMN_SIN_VERSION);
		columnSinVersion.setPropertyName(TIEMPO_PROPERTY_SIN_VERSION);
		columnSinVersion.setLabel("Versión registro");
		columnSinVersion.setDbType(DatabaseColumnType.Integer);
		columnSinVersion.setDbTypeString("VERSION");
		columnSinVersion.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnSinVersion.setPk(false);
		columnSinVersion.setAutoincrement(false);
												columnSinVersion.setNullable(true);
						columnSinVersion.setAutoincrement(false);
						addColumn(columnSinVersion);
		
								// Tells the base table which descriptors hold the version,
								// creation, modification, deletion and status data. Without this,
								// framework code that relies on these roles has no column to use.
								versionColumn=columnSinVersion;
				createdAtColumn=columnFechaalta;
				modifiedAtColumn=columnFechamod;
				deletedAtColumn=columnFechabaja;
				statusColumn=columnStatus;
			}

	/**
	 * Returns null instead of an object when cursorHasPrimaryKeyAndAlias rejects the current row.
	 * Otherwise it fills a fresh Tiempo from the cursor's current position.
	 */
	public Tiempo buildObjectFromNativeQueryCursor(Cursor cursor){
		if(!this.cursorHasPrimaryKeyAndAlias(cursor)){
			return null;
		}

		Tiempo object=createNewObject();
		fillObjectWithNativeQueryCursor(object, cursor);
		return object;
	}

		/**
		 * Same as the method above, but it checks and reads the columns under the given alias, for
		 * queries that join several tables.
		 */
		public Tiempo buildObjectFromNativeQueryCursorAndAlias(Cursor cursor, String alias){
		if(!this.cursorHasPrimaryKeyAndAlias(cursor, alias)){
			return null;
		}
		Tiempo object=createNewObject();
		fillObjectWithNativeQueryCursor(object, cursor, alias);
		return object;
	}
	
	
	/**
	 * For column nombre, the SQL is "SELECT * FROM tiempo WHERE nombre = ? AND status != 'D' "
	 * followed by getOrderByPart(). The value is bound to the ? placeholder as text.
	 */
	public Tiempo findOneWithColumn(DatabaseColumn column, Object value){
		Tiempo object=null;

		String sql=String.format("SELECT * FROM %s WHERE %s = ? AND %s != '%s' %s",sqlTableName, column.getSqlName(), getStatusColumn().getSqlName(), "D", getOrderByPart());
		// Calls value.toString(), so a null value throws before any query runs.
		Cursor cursor=this.database.executeSelect(sql, new String[]{value.toString()});
		try {
			// Only the first row is read, so with several matches the result depends on the ORDER
			// BY part. With no matches it returns null.
			if (cursor.moveToNext()){
				object=buildObjectFromNativeQueryCursor(cursor);
			}
		} finally{
			if(cursor!=null){
				cursor.close();
			}
		}
		return object;
	}
	
	/**
	 * Same query as findOneWithColumn, but every matching row is collected in cursor order.
	 */
	public ArrayList<Tiempo> findWithColumn(DatabaseColumn column, Object value){
		ArrayList<Tiempo> objects=new ArrayList<Tiempo>();

		String sql=String.format("SELECT * FROM %s WHERE %s = ? AND %s != '%s' %s",sqlTableName, column.getSqlName(), getStatusColumn().getSqlName(), "D", getOrderByPart());
		Cursor cursor=this.database.executeSelect(sql, new String[]{value.toString()});
		try {
			while(cursor.moveToNext()){
				Tiempo object=buildObjectFromNativeQueryCursor(cursor);
				objects.add(object);
			}
		}catch(Exception e){
			// Any exception while reading rows makes the method return null, not a partial list,
			// so callers must check for null as well as for an empty list.
			objects=null;
		}finally {
			if (cursor!=null){
				cursor.close();
			}
		}

		return objects;
	}
	
	/**
	 * Runs the caller's SQL as given, with no status filter and no parameters. Row columns must
	 * still satisfy the primary-key check in buildObjectFromNativeQueryCursor.
	 */
	public ArrayList<Tiempo> findWithNativeSql(String sql){
		ArrayList<Tiempo> objects=new ArrayList<Tiempo>();

		Cursor cursor=this.database.executeSelect(sql);
		try {
			while(cursor.moveToNext()){
				Tiempo object=buildObjectFromNativeQueryCursor(cursor);
				objects.add(object);
			}
		}catch(Exception e){
			objects=null;
		}finally{
			if (cursor!=null){
				cursor.close();
			}
		}
		return objects;
	}

	/**
	 * Fills a new list through the inherited criteria query; the result is empty when nothing
	 * matches.
	 */
	public ArrayList<Tiempo> findWithCriteria(Criteria criteria){
		ArrayList<Tiempo> objects=new ArrayList<Tiempo>();
		fillArrayObjectsWithCriteria(criteria, objects);
		return objects;
	}
	/**
	 * Returns right away without running a query; the list is tied to this table and the given
	 * criteria.
	 */
	public MDFCriteriaLazyArrayList<Tiempo> findWithCriteriaLazy(Criteria criteria){
		MDFCriteriaLazyArrayList<Tiempo> objects = new MDFCriteriaLazyArrayList<Tiempo>(criteria, this);
		return objects;
	}
	
	/**
	 * Uses a Criteria with no conditions added, so every row the base criteria query yields is
	 * loaded into memory.
	 */
	@SuppressWarnings("unchecked")
	public ArrayList<Tiempo> findAll(){
		ArrayList<Tiempo> objects=new ArrayList<Tiempo>();
		Criteria criteria=new Criteria(this);

		fillArrayObjectsWithCriteria(criteria, objects);
		return objects;
	}

	/**
	 * Loads every match into a list and then returns the first one, or null when there are none.
	 */
	public Tiempo findOneWithCriteria(Criteria criteria){
		@SuppressWarnings("unchecked")
		ArrayList<Tiempo> objects=new ArrayList();
		fillArrayObjectsWithCriteria(criteria, objects);
		if(objects.size()>0)
			return objects.get(0);
		return null;
	}


	
		/**
		 * Left empty, so this table declares no relationships to other tables.
		 */
		public void initRelationships() {
	
	}

	}
