/*
 * Describes the infection-type table ("tipo_infeccion" in SQL, "TipoInfeccion" in the app) and
 * loads its rows as TipoInfeccion objects. The constructor sets only the names, the label and a
 * read sync mode. initColumns then builds one DatabaseColumn per attribute, registers each with
 * addColumn, and tells the base class which columns hold the version, the audit dates and the
 * record status. The finders either run SQL through this.database.executeSelect and turn each
 * cursor row into an object through createNewObject and fillObjectWithNativeQueryCursor, or hand a
 * Criteria to the inherited fillArrayObjectsWithCriteria. The column fields stay null until
 * initColumns has run, so it must run before any finder.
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

/**
 *
 * Ficha con los datos de las infecciones
 *
 * WEB:tipo_infeccion
 * APP:TipoInfeccion
 *
 */


public abstract class BaseTipoInfeccionTable extends BaseTable
{
	/**
	 * App-side name, assigned to this.name in the constructor; the SQL name below becomes
	 * this.sqlTableName, which the hand-built queries insert after FROM.
	 */
	public static final String	TIPOINFECCION_TABLE_NAME = "TipoInfeccion";
	public static final String	TIPOINFECCION_SQL_TABLE_NAME = "tipo_infeccion";

	// Columnas
	public static final String	TIPOINFECCION_PROPERTY_OID				= "oid";
	public static final String	TIPOINFECCION_PROPERTY_NOMBRE			= "nombre";
	public static final String	TIPOINFECCION_PROPERTY_ICONO			= "icono";
	public static final String	TIPOINFECCION_PROPERTY_ICONOLOCALPATH	= "iconoLocalPath";
	public static final String	TIPOINFECCION_PROPERTY_STATUS			= "status";
	public static final String	TIPOINFECCION_PROPERTY_USERALTA			= "useralta";
	public static final String	TIPOINFECCION_PROPERTY_USERMOD			= "usermod";
	public static final String	TIPOINFECCION_PROPERTY_USERBAJA			= "userbaja";
	public static final String	TIPOINFECCION_PROPERTY_FECHAALTA		= "fechaalta";
	public static final String	TIPOINFECCION_PROPERTY_FECHAMOD			= "fechamod";
	public static final String	TIPOINFECCION_PROPERTY_FECHABAJA		= "fechabaja";
	public static final String	TIPOINFECCION_PROPERTY_SIN_VERSION		= "sin_version";

	// Campos en WEB
	public static final String	TIPOINFECCION_SQL_COLUMN_OID				= "id";
	/**
	 * Apart from the key above, which is "oid" as a property but "id" in SQL, each SQL column here
	 * has the same text as its property constant.
	 */
	public static final String	TIPOINFECCION_SQL_COLUMN_NOMBRE				= "nombre";
	public static final String	TIPOINFECCION_SQL_COLUMN_ICONO				= "icono";
	public static final String	TIPOINFECCION_SQL_COLUMN_ICONOLOCALPATH		= "iconoLocalPath";
	public static final String	TIPOINFECCION_SQL_COLUMN_STATUS				= "status";
	public static final String	TIPOINFECCION_SQL_COLUMN_USERALTA			= "useralta";
	public static final String	TIPOINFECCION_SQL_COLUMN_USERMOD			= "usermod";
	public static final String	TIPOINFECCION_SQL_COLUMN_USERBAJA			= "userbaja";
	public static final String	TIPOINFECCION_SQL_COLUMN_FECHAALTA			= "fechaalta";
	public static final String	TIPOINFECCION_SQL_COLUMN_FECHAMOD			= "fechamod";
	public static final String	TIPOINFECCION_SQL_COLUMN_FECHABAJA			= "fechabaja";
	public static final String	TIPOINFECCION_SQL_COLUMN_SIN_VERSION		= "sin_version";



	/**
	 * Descriptors built by initColumns and null before it runs; they are public so callers can
	 * name a column when calling findOneWithColumn or findWithColumn.
	 */
	public	DatabaseColumn columnOid;
	public	DatabaseColumn columnNombre;
	public	DatabaseColumn columnIcono;
	public	DatabaseColumn columnIconoLocalPath;
	public	DatabaseColumn columnStatus;
	public	DatabaseColumn columnUseralta;
	public	DatabaseColumn columnUsermod;
	public	DatabaseColumn columnUserbaja;
	public	DatabaseColumn columnFechaalta;
	public	DatabaseColumn columnFechamod;
	public	DatabaseColumn columnFechabaja;
	public	DatabaseColumn columnSinVersion;


	/**
	 * Sets only table-level metadata; no columns exist yet, because they are built later in
	 * initColumns.
	 */
	public BaseTipoInfeccionTable()
	{
		super();

		this.name = TIPOINFECCION_TABLE_NAME;		
		this.sqlTableName =TIPOINFECCION_SQL_TABLE_NAME;
		this.label ="Tipo infecci\u00f3n";
		
		// Sync is set to read mode for the whole table, and the icon column separately turns off
		// its own file download and upload.
		this.syncMode = TableSyncMode.TableSyncModeRead;


		
	}

	/**
	 * Factory used by both build methods, so each row read from a cursor becomes a fresh
	 * TipoInfeccion.
	 */
	public TipoInfeccion createNewObject()
	{
		return new TipoInfeccion();
	}

	/**
	 * Builds twelve column descriptors, each configured and then passed to addColumn, and at the
	 * end assigns the bookkeeping roles; the whole order matters because those roles and the
	 * icon-to-local-file link point at columns created here.
	 */
	public void initColumns()
	{
		this.columnOid = new DatabaseColumn();
		this.columnOid.setSqlName(TIPOINFECCION_SQL_COLUMN_OID);
		this.columnOid.setPropertyName(TIPOINFECCION_PROPERTY_OID);
		this.columnOid.setLabel("Oid");
		// The key is the only column set non-nullable; it is an auto-incremented integer primary
		// key mapped to SQL column "id".
		this.columnOid.setDbType(DatabaseColumnType.PKInteger);
		this.columnOid.setDbTypeString("PKINT");
		this.columnOid.setSqliteType(SqliteDatabaseColumnType.Integer);
		this.columnOid.setPk(true);
		this.columnOid.setNullable(false);
		this.columnOid.setAutoincrement(true);
		this.addColumn(this.columnOid);

		this.columnNombre = new DatabaseColumn();
		this.columnNombre.setSqlName(TIPOINFECCION_SQL_COLUMN_NOMBRE);
		this.columnNombre.setPropertyName(TIPOINFECCION_PROPERTY_NOMBRE);
		this.columnNombre.setLabel("Nombre");
		this.columnNombre.setDbType(DatabaseColumnType.Varchar);
		this.columnNombre.setDbTypeString("VARCHAR");
		this.columnNombre.setSqliteType(SqliteDatabaseColumnType.Varchar);
		this.columnNombre.setPk(false);
		this.columnNombre.setAutoincrement(false);
		this.columnNombre.setNullable(true);
		this.columnNombre.setAutoincrement(false);
		this.addColumn(this.columnNombre);

		this.columnIcono = new DatabaseColumn();
		this.columnIcono.setSqlName(TIPOINFECCION_SQL_COLUMN_ICONO);
		this.columnIcono.setPropertyName(TIPOINFECCION_PROPERTY_ICONO);
		this.columnIcono.setLabel("Imagen");
		// Declared as an image column but stored in SQLite as Varchar text.
		this.columnIcono.setDbType(DatabaseColumnType.Image);
		this.columnIcono.setDbTypeString("IMAGE");
		this.columnIcono.setSqliteType(SqliteDatabaseColumnType.Varchar);
		this.columnIcono.setPk(false);
		this.columnIcono.setAutoincrement(false);
		this.columnIcono.setNullable(true);
		this.columnIcono.setAutoincrement(false);
		this.addColumn(this.columnIcono);
		// These flags are set after addColumn, on the same object that was registered, so they
		// still apply to the registered column.
		this.columnIcono.setAutoSyncDownloadFile(false);
		this.columnIcono.setAutoSyncUploadFile(false);




		// Companion column for the icon's local file; it has no label or type string and is
		// excluded from sync by setSync(false).
		this.columnIconoLocalPath = new DatabaseColumn();
		this.columnIconoLocalPath.setSqlName(TIPOINFECCION_SQL_COLUMN_ICONOLOCALPATH);
		this.columnIconoLocalPath.setPropertyName(TIPOINFECCION_PROPERTY_ICONOLOCALPATH);
		this.columnIconoLocalPath.setDbType(DatabaseColumnType.LocalFile);
		this.columnIconoLocalPath.setSqliteType(SqliteDatabaseColumnType.Varchar);
		this.columnIconoLocalPath.setPk(false);
		this.columnIconoLocalPath.setAutoincrement(false);
		this.columnIconoLocalPath.setNullable(true);
		this.columnIconoLocalPath.setSync(false);
		// Links the icon column to its local-path column before the latter is registered.
		this.columnIcono.setLocalFileColumn(this.columnIconoLocalPath);
		this.addColumn(this.columnIconoLocalPath);

		this.columnStatus = new DatabaseColumn();
		this.columnStatus.setSqlName(TIPOINFECCION_SQL_COLUMN_STATUS);
		this.columnStatus.setPropertyName(TIPOINFECCION_PROPERTY_STATUS);
		this.columnStatus.setLabel("Estado registro");
		// The record status is stored as Char; both column finders skip rows whose status equals
		// 'D'.
		this.columnStatus.setDbType(DatabaseColumnType.Char);
		this.columnStatus.setDbTypeString("STATUS");
		this.columnStatus.setSqliteType(SqliteDatabaseColumnType.Char);
		this.columnStatus.setPk(false);
		this.columnStatus.setAutoincrement(false);
		this.columnStatus.setNullable(true);
		this.columnStatus.setAutoincrement(false);
		this.addColumn(this.columnStatus);

		this.columnUseralta = new DatabaseColumn();
		this.columnUseralta.setSqlName(TIPOINFECCION_SQL_COLUMN_USERALTA);
		this.columnUseralta.setPropertyName(TIPOINFECCION_PROPERTY_USERALTA);
		this.columnUseralta.setLabel("Usuario alta");
		// The audit user columns use the PKInteger type while keeping setPk(false), so only
		// columnOid is flagged as the key.
		this.columnUseralta.setDbType(DatabaseColumnType.PKInteger);
		this.columnUseralta.setDbTypeString("USER_ALTA");
		this.columnUseralta.setSqliteType(SqliteDatabaseColumnType.Integer);
		this.columnUseralta.setPk(false);
		this.columnUseralta.setAutoincrement(false);
		this.columnUseralta.setNullable(true);
		this.columnUseralta.setAutoincrement(false);
		this.addColumn(this.columnUseralta);

		this.columnUsermod = new DatabaseColumn();
		this.columnUsermod.setSqlName(TIPOINFECCION_SQL_COLUMN_USERMOD);
		this.columnUsermod.setPropertyName(TIPOINFECCION_PROPERTY_USERMOD);
		this.columnUsermod.setLabel("Usuario modificaci\u00f3n");
		this.columnUsermod.setDbType(DatabaseColumnType.PKInteger);
		this.columnUsermod.setDbTypeString("USER_MOD");
		this.columnUsermod.setSqliteType(SqliteDatabaseColumnType.Integer);
		this.columnUsermod.setPk(false);
		this.columnUsermod.setAutoincrement(false);
		this.columnUsermod.setNullable(true);
		this.columnUsermod.setAutoincrement(false);
		this.addColumn(this.columnUsermod);

		this.columnUserbaja = new DatabaseColumn();
		this.columnUserbaja.setSqlName(TIPOINFECCION_SQL_COLUMN_USERBAJA);
		this.columnUserbaja.setPropertyName(TIPOINFECCION_PROPERTY_USERBAJA);
		this.columnUserbaja.setLabel("Usuario baja");
		this.columnUserbaja.setDbType(DatabaseColumnType.PKInteger);
		this.columnUserbaja.setDbTypeString("USER_BAJA");
		this.columnUserbaja.setSqliteType(SqliteDatabaseColumnType.Integer);
		this.columnUserbaja.setPk(false);
		this.columnUserbaja.setAutoincrement(false);
		this.columnUserbaja.setNullable(true);
		this.columnUserbaja.setAutoincrement(false);
		this.addColumn(this.columnUserbaja);

		this.columnFechaalta = new DatabaseColumn();
		this.columnFechaalta.setSqlName(TIPOINFECCION_SQL_COLUMN_FECHAALTA);
		this.columnFechaalta.setPropertyName(TIPOINFECCION_PROPERTY_FECHAALTA);
		this.columnFechaalta.setLabel("Fecha alta");
		this.columnFechaalta.setDbType(DatabaseColumnType.Integer);
		this.columnFechaalta.setDbTypeString("CREATION_DATE");
		this.columnFechaalta.setSqliteType(SqliteDatabaseColumnType.Integer);
		this.columnFechaalta.setPk(false);
		this.columnFechaalta.setAutoincrement(false);
		this.columnFechaalta.setNullable(true);
		this.columnFechaalta.setAutoincrement(false);
		this.addColumn(this.columnFechaalta);

		this.columnFechamod = new DatabaseColumn();
		this.columnFechamod.setSqlName(TIPOINFECCION_SQL_COLUMN_FECHAMOD);
		this.columnFechamod.setPropertyName(TIPOINFECCION_PROPERTY_FECHAMOD);
		this.columnFechamod.setLabel("Fecha modificaci\u00f3n");
		this.columnFechamod.setDbType(DatabaseColumnType.Integer);
		this.columnFechamod.setDbTypeString("MODIFICATION_DATE");
		this.columnFechamod.setSqliteType(SqliteDatabaseColumnType.Integer);
		this.columnFechamod.setPk(false);
		this.columnFechamod.setAutoincrement(false);
		this.columnFechamod.setNullable(true);
		this.columnFechamod.setAutoincrement(false);
		this.addColumn(this.columnFechamod);

		this.columnFechabaja = new DatabaseColumn();
		this.columnFechabaja.setSqlName(TIPOINFECCION_SQL_COLUMN_FECHABAJA);
		this.columnFechabaja.setPropertyName(TIPOINFECCION_PROPERTY_FECHABAJA);
		this.columnFechabaja.setLabel("Fecha baja");
		this.columnFechabaja.setDbType(DatabaseColumnType.Integer);
		this.columnFechabaja.setDbTypeString("DELETION_DATE");
		this.columnFechabaja.setSqliteType(SqliteDatabaseColumnType.Integer);
		this.columnFechabaja.setPk(false);
		this.columnFechabaja.setAutoincrement(false);
		this.columnFechabaja.setNullable(true);
		this.columnFechabaja.setAutoincrement(false);
		this.addColumn(this.columnFechabaja);

		this.columnSinVersion = new DatabaseColumn();
		this.columnSinVersion.setSqlName(TIPOINFECCION_SQL_COLUMN_SIN_VERSION);
		this.columnSinVersion.setPropertyName(TIPOINFECCION_PROPERTY_SIN_VERSION);
		this.columnSinVersion.setLabel("Versi\u00f3n registro");
		this.columnSinVersion.setDbType(DatabaseColumnType.Integer);
		this.columnSinVersion.setDbTypeString("VERSION");
		this.columnSinVersion.setSqliteType(SqliteDatabaseColumnType.Integer);
		this.columnSinVersion.setPk(false);
		this.columnSinVersion.setAutoincrement(false);
		this.columnSinVersion.setNullable(true);
		this.columnSinVersion.setAutoincrement(false);
		this.addColumn(this.columnSinVersion);




		// Hands the base class the version, creation, modification, deletion and status columns;
		// run before the columns above exist, these fields would receive null.
		this.versionColumn = this.columnSinVersion;
		this.createdAtColumn = this.columnFechaalta;
		this.modifiedAtColumn = this.columnFechamod;
		this.deletedAtColumn = this.columnFechabaja;
		this.statusColumn = this.columnStatus;

	}

	/**
	 * Infection types declare no relationships, so nothing is registered here.
	 */
	public void initRelationships()
	{
	}

	/**
	 * Returns null when cursorHasPrimaryKeyAndAlias rejects the cursor; findWithColumn and
	 * findWithNativeSql add that null to their lists as it is.
	 */
	public TipoInfeccion buildObjectFromNativeQueryCursor(Cursor cursor)
	{
		if (!cursorHasPrimaryKeyAndAlias(cursor)) return null;
		
		TipoInfeccion object = this.createNewObject();
		this.fillObjectWithNativeQueryCursor(object, cursor);
		return object;
	}

	/**
	 * Same as the method above, but the alias goes to both the check and the fill so that aliased
	 * columns are read.
	 */
	public TipoInfeccion buildObjectFromNativeQueryCursorAndAlias(
			Cursor cursor, String alias) {
		
		if (!cursorHasPrimaryKeyAndAlias(cursor, alias)) return null;
		
		TipoInfeccion object = this.createNewObject();
		this.fillObjectWithNativeQueryCursor(object, cursor, alias);
		return object;
	}

	public TipoInfeccion findOneWithColumn(DatabaseColumn column, Object value)
	{
		// Table, column and status names go into the SQL text by String.format, while the value is
		// bound as a ? parameter through toString(), so a null value throws a
		// NullPointerException; for columnNombre this yields SELECT * FROM tipo_infeccion WHERE
		// nombre = ? AND, then the status column != 'D', then getOrderByPart().
		String sql = String.format("SELECT * FROM %s WHERE %s = ? AND %s != '%s' %s" , this.sqlTableName, column.getSqlName(), this.getStatusColumn().getSqlName(), "D", this.getOrderByPart());
		
		Cursor cursor = this.database.executeSelect(sql, new String[] {value.toString() });
		
		try
		{
			// Only the first matching row is built, and null means no match; exceptions are not
			// caught here, but the cursor is still closed in finally.
			if (cursor.moveToNext())
				return buildObjectFromNativeQueryCursor(cursor);
			else
				return null;
		}
		finally
		{
			if (cursor != null) cursor.close();
		}
	}
	
	/**
	 * Returns every match that is not marked 'D'; any exception while iterating returns null
	 * instead of a partial list, and the cursor is still closed.
	 */
	public ArrayList<TipoInfeccion> findWithColumn(DatabaseColumn column, Object value)
	{
		ArrayList<TipoInfeccion> result = new ArrayList<TipoInfeccion>();
		
		String sql = String.format("SELECT * FROM %s WHERE %s = ? AND %s != '%s' %s" , this.sqlTableName, column.getSqlName(), this.getStatusColumn().getSqlName(), "D", this.getOrderByPart());
		
		Cursor cursor = this.database.executeSelect(sql, new String[] {value.toString() });
		
		try
		{
			while (cursor.moveToNext())
				result.add( buildObjectFromNativeQueryCursor(cursor) );
		}
		catch (Exception ex)
		{
			return null;
		}
		finally
		{
			if (cursor != null) cursor.close();
		}

		return result;
		
	}

    /**
     * The caller supplies the whole SQL statement, so no status filter, ordering or parameter
     * binding is added; as in findWithColumn, a failure while reading yields null.
     */
    public ArrayList<TipoInfeccion> findWithNativeSql(String sql)
    {
		ArrayList<TipoInfeccion> result = new ArrayList<TipoInfeccion>();
		
		Cursor cursor = this.database.executeSelect(sql);
		
		try
		{
			while (cursor.moveToNext())
				result.add( buildObjectFromNativeQueryCursor(cursor) );
		}
		catch (Exception ex)
		{
			return null;
		}
		finally
		{
			if (cursor != null) cursor.close();
		}

		return result;
		
    }	

	
	/**
	 * Returns a new list on each call, filled by the inherited criteria query.
	 */
	public ArrayList<TipoInfeccion> findWithCriteria(Criteria criteria)
	{
		ArrayList<TipoInfeccion> result = new ArrayList<TipoInfeccion>();
		
		this.fillArrayObjectsWithCriteria(criteria, result);
		
		return result;
	}

	/**
	 * No query runs here; the lazy list receives the criteria and this table and fetches from them
	 * itself.
	 */
	public MDFCriteriaLazyArrayList<TipoInfeccion> findWithCriteriaLazy(Criteria criteria)
	{
		MDFCriteriaLazyArrayList<TipoInfeccion> result = new MDFCriteriaLazyArrayList<TipoInfeccion>(criteria, this);
		
		return result;
	}



	/**
	 * A Criteria with no conditions added, so whatever filtering applies comes only from how the
	 * base class handles an empty criteria.
	 */
	public ArrayList<TipoInfeccion> findAll()
	{
		ArrayList<TipoInfeccion> result = new ArrayList<TipoInfeccion>();
		
		Criteria criteria = new Criteria(this);
		
		this.fillArrayObjectsWithCriteria(criteria, result);
		
		return result;
	}

	/**
	 * Loads every match and then keeps the first, so the whole result set is read even though one
	 * object is returned; the result is null when nothing matches.
	 */
	public TipoInfeccion findOneWithCriteria(Criteria criteria)
	{
		ArrayList<TipoInfeccion> resultArray = new ArrayList<TipoInfeccion>();
		
		this.fillArrayObjectsWithCriteria(criteria, resultArray);
		
		if (resultArray.size() > 0)
			return resultArray.get(0);
		else
			return null;
	}

}
