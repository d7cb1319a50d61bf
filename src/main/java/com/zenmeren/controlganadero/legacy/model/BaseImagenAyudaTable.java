/*
 * Describes the help-image table to the mdf framework. The constructor sets the names and the
 * TableSyncModeRead sync mode. initColumns creates and registers twelve DatabaseColumn objects,
 * assigns the version, created, modified, deleted and status roles, and adds a sort on orden.
 * BaseImagenAyuda uses these public column fields as its map keys, and they stay null until
 * initColumns runs. The finders either build SQL on one column and exclude status 'D', or delegate
 * to fillArrayObjectsWithCriteria, and each cursor row becomes an ImagenAyuda through
 * buildObjectFromNativeQueryCursor.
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

/**
 * Schema and query helpers for the "imagen_ayuda" SQLite table of ImagenAyuda rows (help images).
 */
public abstract class BaseImagenAyudaTable extends BaseTable {

	/**
	 * Logical name; the finders' SQL uses the separate SQL table name below.
	 */
	public static final String IMAGENAYUDA_TABLE_NAME = "ImagenAyuda";
	public static final String IMAGENAYUDA_SQL_TABLE_NAME = "imagen_ayuda";

	/**
	 * The oid property maps to the SQL column "id"; it is the only pair whose property and SQL
	 * names differ.
	 */
	public static final String IMAGENAYUDA_PROPERTY_OID = "oid";
	public static final String IMAGENAYUDA_SQL_COLUMN_OID = "id";
	public static final String IMAGENAYUDA_PROPERTY_IMAGEN = "imagen";
	public static final String IMAGENAYUDA_SQL_COLUMN_IMAGEN = "imagen";
	public static final String IMAGENAYUDA_PROPERTY_IMAGENLOCALPATH = "imagenLocalPath";
	public static final String IMAGENAYUDA_SQL_COLUMN_IMAGENLOCALPATH = "imagenLocalPath";
	public static final String IMAGENAYUDA_PROPERTY_ORDEN = "orden";
	public static final String IMAGENAYUDA_SQL_COLUMN_ORDEN = "orden";
	public static final String IMAGENAYUDA_PROPERTY_STATUS = "status";
	public static final String IMAGENAYUDA_SQL_COLUMN_STATUS = "status";
	public static final String IMAGENAYUDA_PROPERTY_USERALTA = "useralta";
	public static final String IMAGENAYUDA_SQL_COLUMN_USERALTA = "useralta";
	public static final String IMAGENAYUDA_PROPERTY_USERMOD = "usermod";
	public static final String IMAGENAYUDA_SQL_COLUMN_USERMOD = "usermod";
	public static final String IMAGENAYUDA_PROPERTY_USERBAJA = "userbaja";
	public static final String IMAGENAYUDA_SQL_COLUMN_USERBAJA = "userbaja";
	public static final String IMAGENAYUDA_PROPERTY_FECHAALTA = "fechaalta";
	public static final String IMAGENAYUDA_SQL_COLUMN_FECHAALTA = "fechaalta";
	public static final String IMAGENAYUDA_PROPERTY_FECHAMOD = "fechamod";
	public static final String IMAGENAYUDA_SQL_COLUMN_FECHAMOD = "fechamod";
	public static final String IMAGENAYUDA_PROPERTY_FECHABAJA = "fechabaja";
	public static final String IMAGENAYUDA_SQL_COLUMN_FECHABAJA = "fechabaja";
	public static final String IMAGENAYUDA_PROPERTY_SIN_VERSION = "sin_version";
	public static final String IMAGENAYUDA_SQL_COLUMN_SIN_VERSION = "sin_version";

	/**
	 * Filled by initColumns; rows use these exact objects as keys, so they must not be replaced
	 * after rows exist.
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

	public BaseImagenAyudaTable() {
		super();

		name = IMAGENAYUDA_TABLE_NAME;
		// sqlTableName is the name formatted into the finders' SQL.
		sqlTableName = IMAGENAYUDA_SQL_TABLE_NAME;
		label = "Imagen ayuda";
		syncMode = TableSyncMode.TableSyncModeRead;
	}

	@Override
	public ImagenAyuda createNewObject() {
		return new ImagenAyuda();
	}

	@Override
	public void initRelationships() {
	}

	@Override
	public void initColumns() {

		columnOid = new DatabaseColumn();
		columnOid.setSqlName(IMAGENAYUDA_SQL_COLUMN_OID);
		columnOid.setPropertyName(IMAGENAYUDA_PROPERTY_OID);
		columnOid.setLabel("Oid");
		// The oid is the primary key, autoincremented and not nullable.
		columnOid.setDbType(DatabaseColumnType.PKInteger);
		columnOid.setDbTypeString("PKINT");
		columnOid.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnOid.setPk(true);
		columnOid.setAutoincrement(true);
		columnOid.setNullable(false);
		addColumn(columnOid);

		columnImagen = new DatabaseColumn();
		columnImagen.setSqlName(IMAGENAYUDA_SQL_COLUMN_IMAGEN);
		columnImagen.setPropertyName(IMAGENAYUDA_PROPERTY_IMAGEN);
		columnImagen.setLabel("Imagen");
		// Image columns are stored as varchar, with automatic file download and upload both turned
		// off.
		columnImagen.setDbType(DatabaseColumnType.Image);
		columnImagen.setDbTypeString("IMAGE");
		columnImagen.setSqliteType(SqliteDatabaseColumnType.Varchar);
		columnImagen.setPk(false);
		columnImagen.setAutoincrement(false);
		columnImagen.setNullable(true);
		columnImagen.setAutoSyncDownloadFile(false);
		columnImagen.setAutoSyncUploadFile(false);
		addColumn(columnImagen);

		columnImagenLocalPath = new DatabaseColumn();
		columnImagenLocalPath.setSqlName(IMAGENAYUDA_SQL_COLUMN_IMAGENLOCALPATH);
		columnImagenLocalPath.setPropertyName(IMAGENAYUDA_PROPERTY_IMAGENLOCALPATH);
		columnImagenLocalPath.setLabel("Imagen local");
		// The local path is stored as varchar and is the only column marked setSync(false).
		columnImagenLocalPath.setDbType(DatabaseColumnType.LocalFile);
		columnImagenLocalPath.setDbTypeString("LOCAL_FILE");
		columnImagenLocalPath.setSqliteType(SqliteDatabaseColumnType.Varchar);
		columnImagenLocalPath.setPk(false);
		columnImagenLocalPath.setAutoincrement(false);
		columnImagenLocalPath.setNullable(true);
		columnImagenLocalPath.setSync(false);
		addColumn(columnImagenLocalPath);

		columnOrden = new DatabaseColumn();
		columnOrden.setSqlName(IMAGENAYUDA_SQL_COLUMN_ORDEN);
		columnOrden.setPropertyName(IMAGENAYUDA_PROPERTY_ORDEN);
		columnOrden.setLabel("Orden");
		columnOrden.setDbType(DatabaseColumnType.Integer);
		columnOrden.setDbTypeString("INTEGER");
		columnOrden.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnOrden.setPk(false);
		columnOrden.setAutoincrement(false);
		columnOrden.setNullable(true);
		addColumn(columnOrden);

		columnStatus = new DatabaseColumn();
		columnStatus.setSqlName(IMAGENAYUDA_SQL_COLUMN_STATUS);
		columnStatus.setPropertyName(IMAGENAYUDA_PROPERTY_STATUS);
		columnStatus.setLabel("Estado registro");
		columnStatus.setDbType(DatabaseColumnType.Char);
		columnStatus.setDbTypeString("STATUS");
		columnStatus.setSqliteType(SqliteDatabaseColumnType.Char);
		columnStatus.setPk(false);
		columnStatus.setAutoincrement(false);
		columnStatus.setNullable(true);
		addColumn(columnStatus);

		columnUseralta = new DatabaseColumn();
		columnUseralta.setSqlName(IMAGENAYUDA_SQL_COLUMN_USERALTA);
		columnUseralta.setPropertyName(IMAGENAYUDA_PROPERTY_USERALTA);
		columnUseralta.setLabel("Usuario alta");
		// The user columns use the PKInteger type but are not primary keys.
		columnUseralta.setDbType(DatabaseColumnType.PKInteger);
		columnUseralta.setDbTypeString("USER_ALTA");
		columnUseralta.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnUseralta.setPk(false);
		columnUseralta.setAutoincrement(false);
		columnUseralta.setNullable(true);
		addColumn(columnUseralta);

		columnUsermod = new DatabaseColumn();
		columnUsermod.setSqlName(IMAGENAYUDA_SQL_COLUMN_USERMOD);
		columnUsermod.setPropertyName(IMAGENAYUDA_PROPERTY_USERMOD);
		columnUsermod.setLabel("Usuario modificación");
		columnUsermod.setDbType(DatabaseColumnType.PKInteger);
		columnUsermod.setDbTypeString("USER_MOD");
		columnUsermod.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnUsermod.setPk(false);
		columnUsermod.setAutoincrement(false);
		columnUsermod.setNullable(true);
		addColumn(columnUsermod);

		columnUserbaja = new DatabaseColumn();
		columnUserbaja.setSqlName(IMAGENAYUDA_SQL_COLUMN_USERBAJA);
		columnUserbaja.setPropertyName(IMAGENAYUDA_PROPERTY_USERBAJA);
		columnUserbaja.setLabel("Usuario baja");
		columnUserbaja.setDbType(DatabaseColumnType.PKInteger);
		columnUserbaja.setDbTypeString("USER_BAJA");
		columnUserbaja.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnUserbaja.setPk(false);
		columnUserbaja.setAutoincrement(false);
		columnUserbaja.setNullable(true);
		addColumn(columnUserbaja);

		columnFechaalta = new DatabaseColumn();
		columnFechaalta.setSqlName(IMAGENAYUDA_SQL_COLUMN_FECHAALTA);
		columnFechaalta.setPropertyName(IMAGENAYUDA_PROPERTY_FECHAALTA);
		columnFechaalta.setLabel("Fecha alta");
		// Dates are Long values stored in integer SQLite columns.
		columnFechaalta.setDbType(DatabaseColumnType.Long);
		columnFechaalta.setDbTypeString("CREATION_DATE");
		columnFechaalta.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnFechaalta.setPk(false);
		columnFechaalta.setAutoincrement(false);
		columnFechaalta.setNullable(true);
		addColumn(columnFechaalta);

		columnFechamod = new DatabaseColumn();
		columnFechamod.setSqlName(IMAGENAYUDA_SQL_COLUMN_FECHAMOD);
		columnFechamod.setPropertyName(IMAGENAYUDA_PROPERTY_FECHAMOD);
		columnFechamod.setLabel("Fecha modificación");
		columnFechamod.setDbType(DatabaseColumnType.Long);
		columnFechamod.setDbTypeString("MODIFICATION_DATE");
		columnFechamod.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnFechamod.setPk(false);
		columnFechamod.setAutoincrement(false);
		columnFechamod.setNullable(true);
		addColumn(columnFechamod);

		columnFechabaja = new DatabaseColumn();
		columnFechabaja.setSqlName(IMAGENAYUDA_SQL_COLUMN_FECHABAJA);
		columnFechabaja.setPropertyName(IMAGENAYUDA_PROPERTY_FECHABAJA);
		columnFechabaja.setLabel("Fecha baja");
		columnFechabaja.setDbType(DatabaseColumnType.Long);
		columnFechabaja.setDbTypeString("DELETION_DATE");
		columnFechabaja.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnFechabaja.setPk(false);
		columnFechabaja.setAutoincrement(false);
		columnFechabaja.setNullable(true);
		addColumn(columnFechabaja);

		columnSinVersion = new DatabaseColumn();
		columnSinVersion.setSqlName(IMAGENAYUDA_SQL_COLUMN_SIN_VERSION);
		columnSinVersion.setPropertyName(IMAGENAYUDA_PROPERTY_SIN_VERSION);
		columnSinVersion.setLabel("Versión registro");
		columnSinVersion.setDbType(DatabaseColumnType.Integer);
		columnSinVersion.setDbTypeString("VERSION");
		columnSinVersion.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnSinVersion.setPk(false);
		columnSinVersion.setAutoincrement(false);
		columnSinVersion.setNullable(true);
		addColumn(columnSinVersion);

		// These role assignments tell the base table which columns hold the version, the
		// timestamps and the status.
		versionColumn = columnSinVersion;
		createdAtColumn = columnFechaalta;
		modifiedAtColumn = columnFechamod;
		deletedAtColumn = columnFechabaja;
		statusColumn = columnStatus;
		// orden is the only sort column; the finders append getOrderByPart() to their SQL.
		sortColumns.add(new SortColumn(columnOrden, true));
	}

	@Override
	public ImagenAyuda buildObjectFromNativeQueryCursor(Cursor cursor) {
		// If the cursor lacks the primary key, null is returned, and findWithColumn and
		// findWithNativeSql add that null to their lists as is.
		if (!cursorHasPrimaryKeyAndAlias(cursor)) {
			return null;
		}
		ImagenAyuda obj = createNewObject();
		fillObjectWithNativeQueryCursor(obj, cursor);
		return obj;
	}

	@Override
	public ImagenAyuda buildObjectFromNativeQueryCursorAndAlias(Cursor cursor, String alias) {
		// The same as the method above, but the check and the read use the given alias.
		if (!cursorHasPrimaryKeyAndAlias(cursor, alias)) {
			return null;
		}
		ImagenAyuda obj = createNewObject();
		fillObjectWithNativeQueryCursor(obj, cursor, alias);
		return obj;
	}

	public ImagenAyuda findOneWithColumn(DatabaseColumn column, Object value) {
		// Rows with status 'D' are skipped.
		String sql = String.format("SELECT * FROM %s WHERE %s = ? AND %s != '%s' %s", sqlTableName, column.getSqlName(), getStatusColumn().getSqlName(), "D", getOrderByPart());
		// The value is bound as a parameter through toString, so a null value throws
		// NullPointerException. For example, columnOrden with 3 runs "SELECT * FROM imagen_ayuda
		// WHERE orden = ? AND <status column> != 'D' ..." with the argument "3".
		Cursor cursor = database.executeSelect(sql, new String[] {value.toString()});
		try {
			// Only the first row in sort order is returned, and an empty result gives null.
			if (!cursor.moveToNext()) {
				return null;
			}
			return buildObjectFromNativeQueryCursor(cursor);
		} finally {
			// The finally block closes the cursor on the early return too.
			if (cursor != null) cursor.close();
		}
	}

	public ArrayList<ImagenAyuda> findWithColumn(DatabaseColumn column, Object value) {
		String sql = String.format("SELECT * FROM %s WHERE %s = ? AND %s != '%s' %s", sqlTableName, column.getSqlName(), getStatusColumn().getSqlName(), "D", getOrderByPart());
		ArrayList<ImagenAyuda> arrayObjects = new ArrayList<ImagenAyuda>();
		Cursor cursor = database.executeSelect(sql, new String[] {value.toString()});
		try {
			while (cursor.moveToNext()) {
				arrayObjects.add(buildObjectFromNativeQueryCursor(cursor));
			}
		} catch (Exception e) {
			// Failures while reading rows are rethrown unchecked, while findOneWithColumn lets
			// them propagate as they are.
			throw new RuntimeException(e);
		} finally {
			if (cursor != null) cursor.close();
		}
		return arrayObjects;
	}

	public ArrayList<ImagenAyuda> findWithNativeSql(String sql) {
		ArrayList<ImagenAyuda> arrayObjects = new ArrayList<ImagenAyuda>();
		// The SQL runs exactly as given with no parameters, so no status filter or ordering is
		// added.
		Cursor cursor = database.executeSelect(sql);
		try {
			while (cursor.moveToNext()) {
				arrayObjects.add(buildObjectFromNativeQueryCursor(cursor));
			}
		} catch (Exception e) {
			throw new RuntimeException(e);
		} finally {
			if (cursor != null) cursor.close();
		}
		return arrayObjects;
	}

	public ArrayList<ImagenAyuda> findWithCriteria(Criteria criteria) {
		ArrayList<ImagenAyuda> arrayForResults = new ArrayList<ImagenAyuda>();
		// The base class runs the criteria query and fills the list.
		fillArrayObjectsWithCriteria(criteria, arrayForResults);
		return arrayForResults;
	}

	/**
	* Este método no carga los datos
	*/
	public MDFCriteriaLazyArrayList<ImagenAyuda> findWithCriteriaLazy(Criteria criteria) {
		// The list keeps the criteria and this table, and no query runs here.
		return new MDFCriteriaLazyArrayList<ImagenAyuda>(criteria, this);
	}

	public ArrayList<ImagenAyuda> findAll() {
		ArrayList<ImagenAyuda> arrayForResults = new ArrayList<ImagenAyuda>();
		// A Criteria with no conditions of its own.
		fillArrayObjectsWithCriteria(new Criteria(this), arrayForResults);
		return arrayForResults;
	}

	public ImagenAyuda findOneWithCriteria(Criteria criteria) {
		ArrayList<ImagenAyuda> arrayForResults = new ArrayList<ImagenAyuda>();
		// Every match is loaded and only the first is kept; no match gives null.
		fillArrayObjectsWithCriteria(criteria, arrayForResults);
		return arrayForResults.size() > 0 ? arrayForResults.get(0) : null;
	}

}
