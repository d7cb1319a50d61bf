/*
 * Defines the Banner table for the mdf table framework: it holds constants pairing each SQL column
 * name with its property name, builds the column metadata, and turns query rows into Banner
 * objects. The constructor sets only the names, label and sync mode. initColumns creates the
 * DatabaseColumn fields and assigns the base table's version, date and status columns. The finders
 * need that step to have run, because the two column-based finders read the status column's SQL
 * name. Queries go through the inherited database object, and each cursor row is mapped to a
 * Banner by buildObjectFromNativeQueryCursor.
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
 * Abstract, so it is used through a subclass; each finder returns Banner rather than a generic row
 * type, because each one creates its rows through createNewObject.
 */
public abstract class BaseBannerTable extends BaseTable
{
	/**
	 * The logical name "Banner" goes in this.name, while the lowercase "banner" goes in
	 * sqlTableName, which is the one placed into the FROM clause of the SQL strings below.
	 */
	public static final String BANNER_TABLE_NAME = "Banner"; 
	public static final String BANNER_SQL_TABLE_NAME = "banner";
	/**
	 * The oid pair is the only one whose SQL name differs from its property name: the property oid
	 * is stored in the column id.
	 */
	public static final String BANNER_SQL_COLUMN_OID = "id";
	public static final String BANNER_PROPERTY_OID = "oid";
	public static final String BANNER_SQL_COLUMN_IMAGEN = "imagen";
	public static final String BANNER_PROPERTY_IMAGEN = "imagen";
	public static final String BANNER_SQL_COLUMN_IMAGENLOCALPATH = "imagenLocalPath";
	public static final String BANNER_PROPERTY_IMAGENLOCALPATH = "imagenLocalPath";
	public static final String BANNER_SQL_COLUMN_URL = "url";
	public static final String BANNER_PROPERTY_URL = "url";
	public static final String BANNER_SQL_COLUMN_STATUS = "status";
	public static final String BANNER_PROPERTY_STATUS = "status";
	public static final String BANNER_SQL_COLUMN_USERALTA = "useralta";
	public static final String BANNER_PROPERTY_USERALTA = "useralta";
	public static final String BANNER_SQL_COLUMN_USERMOD = "usermod";
	public static final String BANNER_PROPERTY_USERMOD = "usermod";
	public static final String BANNER_SQL_COLUMN_USERBAJA = "userbaja";
	public static final String BANNER_PROPERTY_USERBAJA = "userbaja";
	public static final String BANNER_SQL_COLUMN_FECHAALTA = "fechaalta";
	public static final String BANNER_PROPERTY_FECHAALTA = "fechaalta";
	public static final String BANNER_SQL_COLUMN_FECHAMOD = "fechamod";
	public static final String BANNER_PROPERTY_FECHAMOD = "fechamod";
	public static final String BANNER_SQL_COLUMN_FECHABAJA = "fechabaja";
	public static final String BANNER_PROPERTY_FECHABAJA = "fechabaja";
	public static final String BANNER_SQL_COLUMN_SIN_VERSION = "sin_version";
	public static final String BANNER_PROPERTY_SIN_VERSION = "sin_version";
	/**
	 * All of these stay null until initColumns runs, so code that reads them right after
	 * construction gets null.
	 */
	public DatabaseColumn columnOid;
	public DatabaseColumn columnImagen;
	public DatabaseColumn columnImagenLocalPath;
	public DatabaseColumn columnUrl;
	public DatabaseColumn columnStatus;
	public DatabaseColumn columnUseralta;
	public DatabaseColumn columnUsermod;
	public DatabaseColumn columnUserbaja;
	public DatabaseColumn columnFechaalta;
	public DatabaseColumn columnFechamod;
	public DatabaseColumn columnFechabaja;
	public DatabaseColumn columnSinVersion;
	
	// Constructors	
	public BaseBannerTable()
	{
		this.name = BANNER_TABLE_NAME;
		this.sqlTableName = BANNER_SQL_TABLE_NAME;
		
		this.label = "Banner";
		// The constructor adds no columns; callers get the column fields and the status column
		// only after initColumns.
		this.syncMode = TableSyncMode.TableSyncModeRead;
	}
	
	/**
	 * Both cursor builders start from this fresh, empty Banner and then fill it from the current
	 * row.
	 */
	public Banner createNewObject()
	{
		return new Banner();
	}
	
	
	// Initial methods
	public void initColumns()
	{
		// oid is the only primary key and the only non-nullable, autoincrementing column; every
		// other column is nullable.
		columnOid = new DatabaseColumn();
		columnOid.setSqlName(BANNER_SQL_COLUMN_OID);
		columnOid.setPropertyName(BANNER_PROPERTY_OID);
		columnOid.setLabel("Oid");
		columnOid.setDbType(DatabaseColumnType.PKInteger);
		columnOid.setDbTypeString("PKINT");
		columnOid.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnOid.setPk(true);
		columnOid.setNullable(false);
		columnOid.setAutoincrement(true);
		addColumn(columnOid);
	
		// The column is declared with the framework type IMAGE but stored as Varchar in SQLite;
		// file download and upload on sync are turned off after the column is added.
		columnImagen = new DatabaseColumn();
		columnImagen.setSqlName(BANNER_SQL_COLUMN_IMAGEN);
		columnImagen.setPropertyName(BANNER_PROPERTY_IMAGEN);
		columnImagen.setLabel("Imagen");
		columnImagen.setDbType(DatabaseColumnType.Image);
		columnImagen.setDbTypeString("IMAGE");
		columnImagen.setSqliteType(SqliteDatabaseColumnType.Varchar);
		columnImagen.setPk(false);
		columnImagen.setAutoincrement(false);
		columnImagen.setNullable(true);
		columnImagen.setAutoincrement(false);
		addColumn(columnImagen);
		columnImagen.setAutoSyncDownloadFile(false);
		columnImagen.setAutoSyncUploadFile(false);
		
		// Unlike the other columns, the local-path column gets no label and no dbTypeString, and
		// setSync(false) leaves it out of sync.
		columnImagenLocalPath = new DatabaseColumn();
		
		columnImagenLocalPath.setSqlName(BANNER_SQL_COLUMN_IMAGENLOCALPATH);
		columnImagenLocalPath.setPropertyName(BANNER_PROPERTY_IMAGENLOCALPATH);
		
		columnImagenLocalPath.setDbType(DatabaseColumnType.LocalFile);
		columnImagenLocalPath.setSqliteType(SqliteDatabaseColumnType.Varchar);
		columnImagenLocalPath.setPk(false);
		columnImagenLocalPath.setAutoincrement(false);
		columnImagenLocalPath.setNullable(true);
		columnImagenLocalPath.setSync(false);
		
		// This links imagen to its local-path column before that column is registered, so the two
		// are paired once the table holds both.
		columnImagen.setLocalFileColumn(columnImagenLocalPath);
		addColumn(columnImagenLocalPath);
	
		columnUrl = new DatabaseColumn();
		columnUrl.setSqlName(BANNER_SQL_COLUMN_URL);
		columnUrl.setPropertyName(BANNER_PROPERTY_URL);
		columnUrl.setLabel("Url");
		columnUrl.setDbType(DatabaseColumnType.Url);
		columnUrl.setDbTypeString("URL");
		columnUrl.setSqliteType(SqliteDatabaseColumnType.Varchar);
		columnUrl.setPk(false);
		columnUrl.setAutoincrement(false);
		columnUrl.setNullable(true);
		columnUrl.setAutoincrement(false);
		addColumn(columnUrl);
	
		columnStatus = new DatabaseColumn();
		columnStatus.setSqlName(BANNER_SQL_COLUMN_STATUS);
		columnStatus.setPropertyName(BANNER_PROPERTY_STATUS);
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
		columnUseralta.setSqlName(BANNER_SQL_COLUMN_USERALTA);
		columnUseralta.setPropertyName(BANNER_PROPERTY_USERALTA);
		columnUseralta.setLabel("Usuario alta");
		// The user columns reuse the PKInteger type with setPk(false), so they hold integers
		// without being keys.
		columnUseralta.setDbType(DatabaseColumnType.PKInteger);
		columnUseralta.setDbTypeString("USER_ALTA");
		columnUseralta.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnUseralta.setPk(false);
		columnUseralta.setAutoincrement(false);
		columnUseralta.setNullable(true);
		columnUseralta.setAutoincrement(false);
		addColumn(columnUseralta);
	
		columnUsermod = new DatabaseColumn();
		columnUsermod.setSqlName(BANNER_SQL_COLUMN_USERMOD);
		columnUsermod.setPropertyName(BANNER_PROPERTY_USERMOD);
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
		columnUserbaja.setSqlName(BANNER_SQL_COLUMN_USERBAJA);
		columnUserbaja.setPropertyName(BANNER_PROPERTY_USERBAJA);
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
		columnFechaalta.setSqlName(BANNER_SQL_COLUMN_FECHAALTA);
		columnFechaalta.setPropertyName(BANNER_PROPERTY_FECHAALTA);
		columnFechaalta.setLabel("Fecha alta");
		// Dates are kept as Long values in SQLite INTEGER columns rather than as text.
		columnFechaalta.setDbType(DatabaseColumnType.Long);
		columnFechaalta.setDbTypeString("CREATION_DATE");
		columnFechaalta.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnFechaalta.setPk(false);
		columnFechaalta.setAutoincrement(false);
		columnFechaalta.setNullable(true);
		columnFechaalta.setAutoincrement(false);
		addColumn(columnFechaalta);
	
		columnFechamod = new DatabaseColumn();
		columnFechamod.setSqlName(BANNER_SQL_COLUMN_FECHAMOD);
		columnFechamod.setPropertyName(BANNER_PROPERTY_FECHAMOD);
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
		columnFechabaja.setSqlName(BANNER_SQL_COLUMN_FECHABAJA);
		columnFechabaja.setPropertyName(BANNER_PROPERTY_FECHABAJA);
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
		columnSinVersion.setSqlName(BANNER_SQL_COLUMN_SIN_VERSION);
		columnSinVersion.setPropertyName(BANNER_PROPERTY_SIN_VERSION);
		columnSinVersion.setLabel("Versión registro");
		columnSinVersion.setDbType(DatabaseColumnType.Integer);
		columnSinVersion.setDbTypeString("VERSION");
		columnSinVersion.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnSinVersion.setPk(false);
		columnSinVersion.setAutoincrement(false);
		columnSinVersion.setNullable(true);
		columnSinVersion.setAutoincrement(false);
		addColumn(columnSinVersion);
	
		// These assignments give the base table its version, created, modified, deleted and status
		// columns; findOneWithColumn and findWithColumn read the status column's name, so their
		// SQL depends on this step.
		this.versionColumn = this.columnSinVersion;
		this.createdAtColumn = this.columnFechaalta;
		this.modifiedAtColumn = this.columnFechamod;
		this.deletedAtColumn = this.columnFechabaja;
		this.statusColumn = this.columnStatus;
		
	}
	
	/**
	 * Banner has no relationships to set up, so the body stays empty.
	 */
	public void initRelationships()
	{
		
	}
	
	
	/**
	 * It returns null, not an exception, when the cursor lacks the primary key; the list finders
	 * add such nulls to their results as they are.
	 */
	public Banner buildObjectFromNativeQueryCursor(Cursor cursor)
	{
		if (!cursorHasPrimaryKeyAndAlias(cursor))
			return null;
		Banner object = createNewObject();
		fillObjectWithNativeQueryCursor(object, cursor);
		return object;
	}
	
	/**
	 * Same as above, but it checks and reads the columns under the given alias, for rows from
	 * joined queries where names carry a prefix.
	 */
	public Banner buildObjectFromNativeQueryCursorAndAlias(Cursor cursor, String alias)
	{
		if (!cursorHasPrimaryKeyAndAlias(cursor, alias))
			return null;
		Banner object = createNewObject();
		fillObjectWithNativeQueryCursor(object, cursor, alias);
		return object;
	}
	
	
	// Secondary retrieve methods	
	public Banner findOneWithColumn(DatabaseColumn column, Object value)
	{
		// For columnUrl and the value "x", the query becomes SELECT * FROM banner WHERE url = ?
		// AND status != 'D' followed by the order part, with "x" bound as its parameter. A row
		// whose status is NULL is also excluded, since a SQL comparison with NULL is not true. A
		// null value throws on toString() before any query runs.
		Banner obj = null;
		// Rows with status "D" (deleted) are skipped
		Cursor cursor = database.executeSelect(String.format("SELECT * FROM %s WHERE %s = ? AND %s != '%s' %s", sqlTableName, column.getSqlName(), getStatusColumn().getSqlName(), "D" ,getOrderByPart()), new String[]{value.toString()});
		
		// There is no catch here, so an exception while reading the row reaches the caller;
		// findWithColumn instead returns null.
		try
		{
			// Only the first row is read, so getOrderByPart decides which match is returned when
			// there are several.
			if (cursor.moveToNext())
				obj = buildObjectFromNativeQueryCursor(cursor);
		}
		finally
		{
			if (cursor != null)
			{
				cursor.close();
			}
		}
		return obj;
	}
	
	public ArrayList<Banner> findWithColumn(DatabaseColumn column, Object value)
	{
		ArrayList<Banner> list = new ArrayList<Banner>();
		// Same SQL and binding as findOneWithColumn, but every matching row is collected.
		Cursor cursor = database.executeSelect(String.format("SELECT * FROM %s WHERE %s = ? AND %s != '%s' %s", sqlTableName, column.getSqlName(), getStatusColumn().getSqlName(), "D" ,getOrderByPart()), new String[]{value.toString()});
		
		try
		{
			// Each row is appended even when buildObjectFromNativeQueryCursor returns null, so the
			// list can hold null entries.
			while (cursor.moveToNext())
				list.add(buildObjectFromNativeQueryCursor(cursor));
		}
		catch (Exception ex)
		{
			// Any exception while reading rows discards the partial list, so callers must handle a
			// null result as well as an empty one. An exception thrown by executeSelect itself
			// happens before the try block and still propagates.
			list = null;
		}
		finally
		{
			if (cursor != null)
			{
				cursor.close();
			}
		}
		return list;
	}
	
	// Finds base
	public ArrayList<Banner> findWithNativeSql(String sql)
	{
		ArrayList<Banner> list = new ArrayList<Banner>();
		// The SQL runs exactly as given, with no bound parameters and no status filter, so the
		// caller must exclude deleted rows if needed.
		Cursor cursor = database.executeSelect(sql);
	
		try
		{
			while (cursor.moveToNext())
				list.add(buildObjectFromNativeQueryCursor(cursor));
		}
		catch(Exception ex)
		{
			list = null;
		}
		finally
		{
			if (cursor != null)
			{
				cursor.close();
			}
		}
		return list;
	}
	
	public ArrayList<Banner> findWithCriteria(Criteria criteria)
	{
		ArrayList<Banner> list = new ArrayList<Banner>();
		// The rows come from the inherited fillArrayObjectsWithCriteria; this method only supplies
		// an empty list for it to fill.
		fillArrayObjectsWithCriteria(criteria, list);
		return list;
	}
	
	public MDFCriteriaLazyArrayList<Banner> findWithCriteriaLazy(Criteria criteria)
	{
		// Nothing is queried here; the lazy list keeps the criteria and this table and loads rows
		// itself.
		return new MDFCriteriaLazyArrayList<Banner>(criteria, this);
	}
	
	public ArrayList<Banner> findAll()
	{
		ArrayList<Banner> list = new ArrayList<Banner>();
		// The criteria has no conditions added, so what this returns depends only on how
		// fillArrayObjectsWithCriteria handles an empty Criteria.
		Criteria criteria = new Criteria(this);
		fillArrayObjectsWithCriteria(criteria, list);
		return list;
	}
	
	public Banner findOneWithCriteria(Criteria criteria)
	{
		Banner obj = null;
		ArrayList<Banner> list = new ArrayList<Banner>();
		fillArrayObjectsWithCriteria(criteria, list);
		// All matches are loaded into the list, though only the first is returned; with no match
		// the method returns null.
		if (list.size() > 0)
		{
			obj = list.get(0);
		}
		return obj;
	}
		
}
