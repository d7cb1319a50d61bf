/*
 * Maps the ImagenLogin records to the local SQLite table "imagen_login" through the mdf BaseTable
 * framework, and turns query results into ImagenLogin objects. The constructor sets the table
 * identity. initColumns then builds and registers twelve column descriptors, links the image
 * column to its local-path column, and assigns the status, version and date roles. Those roles and
 * the column fields must exist before the finders run. The column-based finders write their own
 * SQL, which skips rows whose status is 'D', and each row goes through
 * buildObjectFromNativeQueryCursor. The criteria finders hand the work to the framework's fill and
 * lazy-list helpers.
 */
package com.zenmeren.controlganadero.legacy.model;

import android.database.Cursor;

import com.zenmeren.mdf.BaseTable;
import com.zenmeren.mdf.DatabaseColumn;
import com.zenmeren.mdf.DatabaseColumnType;
import com.zenmeren.mdf.SortColumn;
import com.zenmeren.mdf.SqliteDatabaseColumnType;
import com.zenmeren.mdf.TableSyncMode;
import com.zenmeren.mdf.collections.MDFCriteriaLazyArrayList;
import com.zenmeren.mdf.criteria.Criteria;

import java.util.ArrayList;

// **********************************************************************
// **********************************************************************
// Clase base gestora de la tabla "Imagen login"
// **********************************************************************
// **********************************************************************
public abstract class BaseImagenLoginTable extends BaseTable {

	/**
	 * Property names used on the object side; each has a matching SQL column name below, and the
	 * two usually match.
	 */
	public static final String IMAGENLOGIN_TABLE_NAME = "ImagenLogin";
	public static final String IMAGENLOGIN_PROPERTY_OID = "oid";
	public static final String IMAGENLOGIN_PROPERTY_IMAGEN = "imagen";
	public static final String IMAGENLOGIN_PROPERTY_IMAGENLOCALPATH = "imagenLocalPath";
	public static final String IMAGENLOGIN_PROPERTY_ORDEN = "orden";
	public static final String IMAGENLOGIN_PROPERTY_STATUS = "status";
	public static final String IMAGENLOGIN_PROPERTY_USERALTA = "useralta";
	public static final String IMAGENLOGIN_PROPERTY_USERMOD = "usermod";
	public static final String IMAGENLOGIN_PROPERTY_USERBAJA = "userbaja";
	public static final String IMAGENLOGIN_PROPERTY_FECHAALTA = "fechaalta";
	public static final String IMAGENLOGIN_PROPERTY_FECHAMOD = "fechamod";
	public static final String IMAGENLOGIN_PROPERTY_FECHABAJA = "fechabaja";
	public static final String IMAGENLOGIN_PROPERTY_SIN_VERSION = "sin_version";

	public static final String IMAGENLOGIN_SQL_TABLE_NAME = "imagen_login";
	/**
	 * The oid property is stored in the SQL column "id", so queries on the primary key must use
	 * this name, not "oid".
	 */
	public static final String IMAGENLOGIN_SQL_COLUMN_OID = "id";
	public static final String IMAGENLOGIN_SQL_COLUMN_IMAGEN = "imagen";
	public static final String IMAGENLOGIN_SQL_COLUMN_IMAGENLOCALPATH = "imagenLocalPath";
	public static final String IMAGENLOGIN_SQL_COLUMN_ORDEN = "orden";
	public static final String IMAGENLOGIN_SQL_COLUMN_STATUS = "status";
	public static final String IMAGENLOGIN_SQL_COLUMN_USERALTA = "useralta";
	public static final String IMAGENLOGIN_SQL_COLUMN_USERMOD = "usermod";
	public static final String IMAGENLOGIN_SQL_COLUMN_USERBAJA = "userbaja";
	public static final String IMAGENLOGIN_SQL_COLUMN_FECHAALTA = "fechaalta";
	public static final String IMAGENLOGIN_SQL_COLUMN_FECHAMOD = "fechamod";
	public static final String IMAGENLOGIN_SQL_COLUMN_FECHABAJA = "fechabaja";
	public static final String IMAGENLOGIN_SQL_COLUMN_SIN_VERSION = "sin_version";


	/**
	 * Column descriptors stay null until initColumns runs; callers pass them to findOneWithColumn
	 * or findWithColumn as the column to filter on.
	 */
	public DatabaseColumn columnOid;
	public DatabaseColumn columnImagen;
	public DatabaseColumn columnImagenLocalPath;
	public DatabaseColumn columnOrden;
	public DatabaseColumn columnStatus;
	public DatabaseColumn columnUseralta;
	public DatabaseColumn columnUsermod;
	public DatabaseColumn columnUserbaja;
	public DatabaseColumn columnFechaalta;
	public DatabaseColumn columnFechamod;
	public DatabaseColumn columnFechabaja;
	public DatabaseColumn columnSinVersion;


	/**
	 * Only the table identity is set here; no columns exist until the framework calls initColumns.
	 */
	public BaseImagenLoginTable() {
		name = IMAGENLOGIN_TABLE_NAME;
		sqlTableName = IMAGENLOGIN_SQL_TABLE_NAME;
		label = "Imagen login";
		syncMode = TableSyncMode.TableSyncModeRead;
	}

	@Override
	public ImagenLogin createNewObject() {
		return new ImagenLogin();
	}

	@Override
	public void initColumns() {

		// Create columns and set properties

		columnOid = new DatabaseColumn();
		columnOid.setSqlName(IMAGENLOGIN_SQL_COLUMN_OID);
		columnOid.setPropertyName(IMAGENLOGIN_PROPERTY_OID);
		columnOid.setLabel("Oid");
		// The primary key is an autoincrementing, non-nullable integer, so new rows get their id
		// from SQLite.
		columnOid.setDbType(DatabaseColumnType.PKInteger);
		columnOid.setDbTypeString("PKINT");
		columnOid.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnOid.setPk(true);
		columnOid.setNullable(false);
		columnOid.setAutoincrement(true);
		addColumn(columnOid);

		columnImagen = new DatabaseColumn();
		columnImagen.setSqlName(IMAGENLOGIN_SQL_COLUMN_IMAGEN);
		columnImagen.setPropertyName(IMAGENLOGIN_PROPERTY_IMAGEN);
		columnImagen.setLabel("Imagen");
		// The framework type is Image, but the value is stored in SQLite as varchar.
		columnImagen.setDbType(DatabaseColumnType.Image);
		columnImagen.setDbTypeString("IMAGE");
		columnImagen.setSqliteType(SqliteDatabaseColumnType.Varchar);
		columnImagen.setPk(false);
		columnImagen.setAutoincrement(false);
		columnImagen.setNullable(true);
		columnImagen.setAutoincrement(false);
		addColumn(columnImagen);
		// These calls come after addColumn, so the column is registered before its automatic file
		// download and upload are switched off.
		columnImagen.setAutoSyncDownloadFile(false);
		columnImagen.setAutoSyncUploadFile(false);

		// This column has no label or type string and is excluded from sync by setSync(false); it
		// holds only a local file path on the device.
		columnImagenLocalPath = new DatabaseColumn();
		columnImagenLocalPath.setSqlName(IMAGENLOGIN_SQL_COLUMN_IMAGENLOCALPATH);
		columnImagenLocalPath.setPropertyName(IMAGENLOGIN_PROPERTY_IMAGENLOCALPATH);
		columnImagenLocalPath.setDbType(DatabaseColumnType.LocalFile);
		columnImagenLocalPath.setSqliteType(SqliteDatabaseColumnType.Varchar);
		columnImagenLocalPath.setPk(false);
		columnImagenLocalPath.setAutoincrement(false);
		columnImagenLocalPath.setNullable(true);
		columnImagenLocalPath.setSync(false);
		// Linking it here tells the image column which column stores its local file path.
		columnImagen.setLocalFileColumn(columnImagenLocalPath);
		addColumn(columnImagenLocalPath);

		// A nullable integer; initColumns later adds it as the default sort column.
		columnOrden = new DatabaseColumn();
		columnOrden.setSqlName(IMAGENLOGIN_SQL_COLUMN_ORDEN);
		columnOrden.setPropertyName(IMAGENLOGIN_PROPERTY_ORDEN);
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
		columnStatus.setSqlName(IMAGENLOGIN_SQL_COLUMN_STATUS);
		columnStatus.setPropertyName(IMAGENLOGIN_PROPERTY_STATUS);
		columnStatus.setLabel("Estado registro");
		// The status is stored as a single char; the finders treat the value 'D' as a row to leave
		// out.
		columnStatus.setDbType(DatabaseColumnType.Char);
		columnStatus.setDbTypeString("STATUS");
		columnStatus.setSqliteType(SqliteDatabaseColumnType.Char);
		columnStatus.setPk(false);
		columnStatus.setAutoincrement(false);
		columnStatus.setNullable(true);
		columnStatus.setAutoincrement(false);
		addColumn(columnStatus);

		columnUseralta = new DatabaseColumn();
		columnUseralta.setSqlName(IMAGENLOGIN_SQL_COLUMN_USERALTA);
		columnUseralta.setPropertyName(IMAGENLOGIN_PROPERTY_USERALTA);
		columnUseralta.setLabel("Usuario alta");
		// The user columns reuse the PKInteger type but are not keys; only their type strings
		// USER_ALTA, USER_MOD and USER_BAJA tell them apart.
		columnUseralta.setDbType(DatabaseColumnType.PKInteger);
		columnUseralta.setDbTypeString("USER_ALTA");
		columnUseralta.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnUseralta.setPk(false);
		columnUseralta.setAutoincrement(false);
		columnUseralta.setNullable(true);
		columnUseralta.setAutoincrement(false);
		addColumn(columnUseralta);

		columnUsermod = new DatabaseColumn();
		columnUsermod.setSqlName(IMAGENLOGIN_SQL_COLUMN_USERMOD);
		columnUsermod.setPropertyName(IMAGENLOGIN_PROPERTY_USERMOD);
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
		columnUserbaja.setSqlName(IMAGENLOGIN_SQL_COLUMN_USERBAJA);
		columnUserbaja.setPropertyName(IMAGENLOGIN_PROPERTY_USERBAJA);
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
		columnFechaalta.setSqlName(IMAGENLOGIN_SQL_COLUMN_FECHAALTA);
		columnFechaalta.setPropertyName(IMAGENLOGIN_PROPERTY_FECHAALTA);
		columnFechaalta.setLabel("Fecha alta");
		// Each of the three date columns is a Long stored as a SQLite integer, and each has its
		// own type string: creation, modification or deletion.
		columnFechaalta.setDbType(DatabaseColumnType.Long);
		columnFechaalta.setDbTypeString("CREATION_DATE");
		columnFechaalta.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnFechaalta.setPk(false);
		columnFechaalta.setAutoincrement(false);
		columnFechaalta.setNullable(true);
		columnFechaalta.setAutoincrement(false);
		addColumn(columnFechaalta);

		columnFechamod = new DatabaseColumn();
		columnFechamod.setSqlName(IMAGENLOGIN_SQL_COLUMN_FECHAMOD);
		columnFechamod.setPropertyName(IMAGENLOGIN_PROPERTY_FECHAMOD);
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
		columnFechabaja.setSqlName(IMAGENLOGIN_SQL_COLUMN_FECHABAJA);
		columnFechabaja.setPropertyName(IMAGENLOGIN_PROPERTY_FECHABAJA);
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
		columnSinVersion.setSqlName(IMAGENLOGIN_SQL_COLUMN_SIN_VERSION);
		columnSinVersion.setPropertyName(IMAGENLOGIN_PROPERTY_SIN_VERSION);
		columnSinVersion.setLabel("Versión registro");
		// This integer column is the one assigned below as the table's version column.
		columnSinVersion.setDbType(DatabaseColumnType.Integer);
		columnSinVersion.setDbTypeString("VERSION");
		columnSinVersion.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnSinVersion.setPk(false);
		columnSinVersion.setAutoincrement(false);
		columnSinVersion.setNullable(true);
		columnSinVersion.setAutoincrement(false);
		addColumn(columnSinVersion);

		// Additional database parameters
		versionColumn = columnSinVersion;
		// These fields give the framework the roles for version, creation, modification, deletion
		// and status. The orden column is then added as the default sort column, which the
		// finders' order-by part draws on.
		createdAtColumn = columnFechaalta;
		modifiedAtColumn = columnFechamod;
		deletedAtColumn = columnFechabaja;
		statusColumn = columnStatus;

		// Default sort columns
		sortColumns.add(new SortColumn(columnOrden, true));

	} // End of initColumns

	@Override
	public ImagenLogin buildObjectFromNativeQueryCursor(Cursor c) {

		// Returns null, not an object, when cursorHasPrimaryKeyAndAlias rejects the cursor's
		// current row.
		if (!cursorHasPrimaryKeyAndAlias(c)) {
			// RETURN
			return null;
		}

		// Create the object
		ImagenLogin iL = createNewObject();

		// Fill the object with the cursor data
		fillObjectWithNativeQueryCursor(iL, c);

		return iL;
	} // End of buildObjectFromNativeQueryCursor

	@Override
	public ImagenLogin buildObjectFromNativeQueryCursorAndAlias(Cursor c, String alias) {

		// Works like the builder without an alias, but checks and reads the columns under the
		// given alias.
		if (!cursorHasPrimaryKeyAndAlias(c, alias)) {
			// RETURN
			return null;
		}

		// Create the object
		ImagenLogin iL = createNewObject();

		fillObjectWithNativeQueryCursor(iL, c, alias);

		return iL;
	} // End of buildObjectFromNativeQueryCursorAndAlias

	/**
	 * No relationships are declared for this table.
	 */
	@Override
	public void initRelationships() {
	} // End of initRelationships


	// ***************************************************************************
	// ***************************************************************************
	// Funciones de búsqueda
	
	/**
	 * Find one ImagenLogin with column and value
	 *
	 * @param column
	 * @param value
	 */
	public ImagenLogin findOneWithColumn(DatabaseColumn column, Object value) {

		// Sql query
		String sql = String.format("SELECT * FROM %s WHERE %s = ? AND %s != '%s' %s",
				sqlTableName,
				column.getSqlName(),
				getStatusColumn().getSqlName(), "D",
				getOrderByPart());

		// Execute query
		Cursor c = null;
		// value.toString() is bound as the only parameter, so value must not be null. For example,
		// columnOrden with value 3 runs "SELECT * FROM imagen_login WHERE orden = ? AND status !=
		// 'D'" with "3", followed by the order-by part. Rows whose status is NULL do not match,
		// because SQL never counts a comparison with NULL as true.
		c = database.executeSelect(sql, new String[] { value.toString() });
		try {
			// Only the first row in sort order is used; if it fails the primary-key check, null is
			// returned.
			if (c.moveToNext()) {
				return buildObjectFromNativeQueryCursor(c);
			}
			return null;
		} finally {
			// The finally block closes the cursor on every return path, including a return from
			// inside the try.
			if (c != null) {
				c.close();
			}
		}
	}

	/**
	 * Find ImagenLogin with column and value
	 *
	 * @param column
	 * @param value
	 */
	public ArrayList<ImagenLogin> findWithColumn(DatabaseColumn column, Object value) {

		ArrayList<ImagenLogin> result = new ArrayList<ImagenLogin>();

		String strQuery = "";
		strQuery = String.format("SELECT * FROM %s WHERE %s = ? AND %s != '%s' %s",
				sqlTableName,
				column.getSqlName(),
				getStatusColumn().getSqlName(), "D",
				getOrderByPart());

		Cursor c= null;
		// The query is run outside the try, so a failure here is not caught and goes to the
		// caller; only errors while reading rows are caught.
		c = database.executeSelect(strQuery, new String[] { value.toString() });
		try {
			ImagenLogin imagenlogin = null;
			// A row that fails the primary-key check adds a null entry to the list. No matches
			// gives an empty list.
			while (c.moveToNext()) {
				imagenlogin = buildObjectFromNativeQueryCursor(c);
				result.add(imagenlogin);
			}

		} catch (Exception e) {
			// Any error while building objects returns null, not the objects read so far.
			return null;
		} finally {
			if (c != null) {
				c.close();
			}
		}
		return result;
	}

	/**
	 * Find ImagenLogin with native sql query
	 *
	 * @param sql
	 */
	public ArrayList<ImagenLogin> findWithNativeSql(String sql) {

		ArrayList<ImagenLogin> result = new ArrayList<ImagenLogin>();

		// Ejecutamos la consulta
		Cursor c = null;

		// The SQL runs exactly as given, with no bound parameters. Its rows need the primary-key
		// columns that buildObjectFromNativeQueryCursor checks for.
		c = database.executeSelect(sql);
		try {
			ImagenLogin imagenlogin = null;
			// Nos movemos por todos los registros de la consulta
			while (c.moveToNext()) {
				// Each row is built the same way as in findWithColumn, with the same null-entry
				// and exception rules.
				imagenlogin = buildObjectFromNativeQueryCursor(c);
				result.add(imagenlogin);
			}

		} catch (Exception e) {
			return null;
		} finally {
			if (c != null) {
				c.close();
			}
		}
		return result;
	}

	/**
	 * Find ImagenLogin with Criteria Object.
	 *
	 * @param criteria
	 */
	public ArrayList<ImagenLogin> findWithCriteria(Criteria criteria) {

		ArrayList<ImagenLogin> result = new ArrayList<ImagenLogin>();
		// The helper adds the matches for the criteria straight into the new list, which is
		// returned even when it stays empty.
		fillArrayObjectsWithCriteria(criteria, result);

		return result;
	}

	/**
	 * Find ImagenLogin with Criteria Object, lazy mode
	 *
	 * @param criteria
	 */
	public MDFCriteriaLazyArrayList<ImagenLogin> findWithCriteriaLazy(Criteria criteria) {

		// No query runs here; the list keeps the criteria and this table so it can load rows
		// later.
		return new MDFCriteriaLazyArrayList<ImagenLogin>(criteria, this);
	}

	/**
	 * Find all ImagenLogins
	 */
	public ArrayList<ImagenLogin> findAll() {

		ArrayList<ImagenLogin> result = new ArrayList<ImagenLogin>();
		// Create criteria
		Criteria criteria = new Criteria(this);

		fillArrayObjectsWithCriteria(criteria, result);

		return result;
	}

	/**
	 * Find one ImagenLogin with criteria
	 *
	 * @param criteria
	 */
	public ImagenLogin findOneWithCriteria(Criteria criteria) {

		ArrayList<ImagenLogin> list = new ArrayList<ImagenLogin>();
		fillArrayObjectsWithCriteria(criteria, list);
		// Every match is loaded and only the first is kept. An empty result returns null.
		if (list.size() > 0) {
			return list.get(0);
		}
		return null;
	}


} // End of BaseImagenLoginTable
