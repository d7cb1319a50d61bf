/*
 * Describes the tipo_evento_usuario table to the mapping layer: its column metadata, its
 * one-to-many link to event rows, and finders that turn query rows into TipoEventoUsuario objects.
 * The constructor sets the table names and sync mode. initColumns builds and registers every
 * column and points the base table's version, date and status slots at them. initRelationships
 * then wires the events link from columnOid and the event table's foreign key column, so it must
 * run after both tables' columns exist. The finders either format SQL with a status filter, run
 * SQL as given, or pass a Criteria to fillArrayObjectsWithCriteria.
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

public abstract class BaseTipoEventoUsuarioTable extends BaseTable
{
	/**
	 * Each column has an SQL name used in query text and a property name; the two match for every
	 * column except oid, whose SQL name is id.
	 */
	public static final String TIPOEVENTOUSUARIO_TABLE_NAME = "TipoEventoUsuario";
	public static final String TIPOEVENTOUSUARIO_SQL_TABLE_NAME = "tipo_evento_usuario";
	public static final String TIPOEVENTOUSUARIO_SQL_COLUMN_OID = "id";
	public static final String TIPOEVENTOUSUARIO_SQL_COLUMN_NOMBRE = "nombre";
	public static final String TIPOEVENTOUSUARIO_SQL_COLUMN_STATUS = "status";
	public static final String TIPOEVENTOUSUARIO_SQL_COLUMN_USERALTA = "useralta";
	public static final String TIPOEVENTOUSUARIO_SQL_COLUMN_USERMOD = "usermod";
	public static final String TIPOEVENTOUSUARIO_SQL_COLUMN_USERBAJA = "userbaja";
	public static final String TIPOEVENTOUSUARIO_SQL_COLUMN_FECHAALTA = "fechaalta";
	public static final String TIPOEVENTOUSUARIO_SQL_COLUMN_FECHAMOD = "fechamod";
	public static final String TIPOEVENTOUSUARIO_SQL_COLUMN_FECHABAJA = "fechabaja";
	public static final String TIPOEVENTOUSUARIO_SQL_COLUMN_SIN_VERSION = "sin_version";
	public static final String TIPOEVENTOUSUARIO_PROPERTY_OID = "oid";
	public static final String TIPOEVENTOUSUARIO_PROPERTY_NOMBRE = "nombre";
	public static final String TIPOEVENTOUSUARIO_PROPERTY_STATUS = "status";
	public static final String TIPOEVENTOUSUARIO_PROPERTY_USERALTA = "useralta";
	public static final String TIPOEVENTOUSUARIO_PROPERTY_USERMOD = "usermod";
	public static final String TIPOEVENTOUSUARIO_PROPERTY_USERBAJA = "userbaja";
	public static final String TIPOEVENTOUSUARIO_PROPERTY_FECHAALTA = "fechaalta";
	public static final String TIPOEVENTOUSUARIO_PROPERTY_FECHAMOD = "fechamod";
	public static final String TIPOEVENTOUSUARIO_PROPERTY_FECHABAJA = "fechabaja";
	public static final String TIPOEVENTOUSUARIO_PROPERTY_SIN_VERSION = "sin_version";

	/**
	 * These stay null until initColumns runs, and the finders, the relationship and the object's
	 * getters and setters all key on these instances.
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
	 * Null until initRelationships runs, so getEventosRelationship returns null before then.
	 */
	protected TableRelationship eventosRelationship;
	public static final String TIPOEVENTOUSUARIO_EVENTOS_RELATIONSHIP_NAME = "eventos";

	public BaseTipoEventoUsuarioTable()
	{
		super();
		// name is the logical table name, and sqlTableName is the one used in SQL text.
		name=TIPOEVENTOUSUARIO_TABLE_NAME;
		sqlTableName = TIPOEVENTOUSUARIO_SQL_TABLE_NAME;
		label = "Tipo de usuario evento";
		syncMode = TableSyncMode.TableSyncModeRead;
	}

	/**
	 * Both buildObject methods start from the fresh empty object made here and then fill it from
	 * the cursor.
	 */
	public TipoEventoUsuario createNewObject()
	{
		return new TipoEventoUsuario();
	}

	/**
	 * Reads columnOid and the event table's foreign key column, so initColumns must already have
	 * run on both tables before this is called.
	 */
	public void initRelationships()
	{
		eventosRelationship = new TableRelationship();
		// The event table is the foreign key side: each event row stores the id of one row here,
		// which is what makes this OneToMany.
		eventosRelationship.setForeignKeyTable(EventoTable.getCurrent());
		eventosRelationship.setPrimaryKeyTable(TipoEventoUsuarioTable.getCurrent());
		eventosRelationship.setName(TIPOEVENTOUSUARIO_EVENTOS_RELATIONSHIP_NAME);
		eventosRelationship.setInverseName("tipoEventoUsuarios");
		eventosRelationship.setType(TableRelationshipType.OneToMany);
		eventosRelationship.setCascadeType(CascadeType.CascadeTypeNoAction);
		eventosRelationship.addPrimaryKeyColumn(this.columnOid);
		// The foreign key column is read through database, cast to BaseControlGanaderoDatabase, so
		// that cast throws a ClassCastException if database is any other type.
		eventosRelationship.addForeignKeyColumn(((BaseControlGanaderoDatabase)database).eventoTable.columnTipoEventoUsuariosId);
		// Registered under the name eventos, the same key the object uses when it records changes
		// to its event list.
		this.addRelationship(eventosRelationship);
	}

	public TableRelationship getEventosRelationship()
	{
		return eventosRelationship;
	}

	public void initColumns()
	{
		columnOid = new DatabaseColumn();
		columnOid.setSqlName(TIPOEVENTOUSUARIO_SQL_COLUMN_OID);
		columnOid.setPropertyName(TIPOEVENTOUSUARIO_PROPERTY_OID);
		columnOid.setLabel("Oid");
		// oid is the only primary key. It is never null and is autoincremented.
		columnOid.setDbType(DatabaseColumnType.PKInteger);
		columnOid.setDbTypeString("PKINT");
		columnOid.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnOid.setPk(true);
		columnOid.setNullable(false);
		columnOid.setAutoincrement(true);
		this.addColumn(columnOid);

		columnNombre = new DatabaseColumn();
		columnNombre.setSqlName(TIPOEVENTOUSUARIO_SQL_COLUMN_NOMBRE);
		columnNombre.setPropertyName(TIPOEVENTOUSUARIO_PROPERTY_NOMBRE);
		columnNombre.setLabel("Nombre");
		columnNombre.setDbType(DatabaseColumnType.Varchar);
		columnNombre.setDbTypeString("VARCHAR");
		columnNombre.setSqliteType(SqliteDatabaseColumnType.Varchar);
		columnNombre.setPk(false);
		columnNombre.setAutoincrement(false);
		columnNombre.setNullable(true);
		columnNombre.setAutoincrement(false);
		this.addColumn(columnNombre);

		columnStatus = new DatabaseColumn();
		columnStatus.setSqlName(TIPOEVENTOUSUARIO_SQL_COLUMN_STATUS);
		columnStatus.setPropertyName(TIPOEVENTOUSUARIO_PROPERTY_STATUS);
		columnStatus.setLabel("Estado registro");
		columnStatus.setDbType(DatabaseColumnType.Char);
		columnStatus.setDbTypeString("STATUS");
		columnStatus.setSqliteType(SqliteDatabaseColumnType.Char);
		columnStatus.setPk(false);
		columnStatus.setAutoincrement(false);
		columnStatus.setNullable(true);
		columnStatus.setAutoincrement(false);
		this.addColumn(columnStatus);

		columnUseralta = new DatabaseColumn();
		columnUseralta.setSqlName(TIPOEVENTOUSUARIO_SQL_COLUMN_USERALTA);
		columnUseralta.setPropertyName(TIPOEVENTOUSUARIO_PROPERTY_USERALTA);
		columnUseralta.setLabel("Usuario alta");
		columnUseralta.setDbType(DatabaseColumnType.PKInteger);
		columnUseralta.setDbTypeString("USER_ALTA");
		columnUseralta.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnUseralta.setPk(false);
		columnUseralta.setAutoincrement(false);
		columnUseralta.setNullable(true);
		columnUseralta.setAutoincrement(false);
		this.addColumn(columnUseralta);

		columnUsermod = new DatabaseColumn();
		columnUsermod.setSqlName(TIPOEVENTOUSUARIO_SQL_COLUMN_USERMOD);
		columnUsermod.setPropertyName(TIPOEVENTOUSUARIO_PROPERTY_USERMOD);
		columnUsermod.setLabel("Usuario modificación");
		columnUsermod.setDbType(DatabaseColumnType.PKInteger);
		columnUsermod.setDbTypeString("USER_MOD");
		columnUsermod.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnUsermod.setPk(false);
		columnUsermod.setAutoincrement(false);
		columnUsermod.setNullable(true);
		columnUsermod.setAutoincrement(false);
		this.addColumn(columnUsermod);

		columnUserbaja = new DatabaseColumn();
		columnUserbaja.setSqlName(TIPOEVENTOUSUARIO_SQL_COLUMN_USERBAJA);
		columnUserbaja.setPropertyName(TIPOEVENTOUSUARIO_PROPERTY_USERBAJA);
		columnUserbaja.setLabel("Usuario baja");
		columnUserbaja.setDbType(DatabaseColumnType.PKInteger);
		columnUserbaja.setDbTypeString("USER_BAJA");
		columnUserbaja.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnUserbaja.setPk(false);
		columnUserbaja.setAutoincrement(false);
		columnUserbaja.setNullable(true);
		columnUserbaja.setAutoincrement(false);
		this.addColumn(columnUserbaja);

		columnFechaalta = new DatabaseColumn();
		columnFechaalta.setSqlName(TIPOEVENTOUSUARIO_SQL_COLUMN_FECHAALTA);
		columnFechaalta.setPropertyName(TIPOEVENTOUSUARIO_PROPERTY_FECHAALTA);
		columnFechaalta.setLabel("Fecha alta");
		// The three dates are stored as SQLite integers and read back as Long by the object's
		// getters.
		columnFechaalta.setDbType(DatabaseColumnType.Long);
		columnFechaalta.setDbTypeString("CREATION_DATE");
		columnFechaalta.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnFechaalta.setPk(false);
		columnFechaalta.setAutoincrement(false);
		columnFechaalta.setNullable(true);
		columnFechaalta.setAutoincrement(false);
		this.addColumn(columnFechaalta);

		columnFechamod = new DatabaseColumn();
		columnFechamod.setSqlName(TIPOEVENTOUSUARIO_SQL_COLUMN_FECHAMOD);
		columnFechamod.setPropertyName(TIPOEVENTOUSUARIO_PROPERTY_FECHAMOD);
		columnFechamod.setLabel("Fecha modificación");
		columnFechamod.setDbType(DatabaseColumnType.Long);
		columnFechamod.setDbTypeString("MODIFICATION_DATE");
		columnFechamod.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnFechamod.setPk(false);
		columnFechamod.setAutoincrement(false);
		columnFechamod.setNullable(true);
		columnFechamod.setAutoincrement(false);
		this.addColumn(columnFechamod);

		columnFechabaja = new DatabaseColumn();
		columnFechabaja.setSqlName(TIPOEVENTOUSUARIO_SQL_COLUMN_FECHABAJA);
		columnFechabaja.setPropertyName(TIPOEVENTOUSUARIO_PROPERTY_FECHABAJA);
		columnFechabaja.setLabel("Fecha baja");
		columnFechabaja.setDbType(DatabaseColumnType.Long);
		columnFechabaja.setDbTypeString("DELETION_DATE");
		columnFechabaja.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnFechabaja.setPk(false);
		columnFechabaja.setAutoincrement(false);
		columnFechabaja.setNullable(true);
		columnFechabaja.setAutoincrement(false);
		this.addColumn(columnFechabaja);

		columnSinVersion = new DatabaseColumn();
		columnSinVersion.setSqlName(TIPOEVENTOUSUARIO_SQL_COLUMN_SIN_VERSION);
		columnSinVersion.setPropertyName(TIPOEVENTOUSUARIO_PROPERTY_SIN_VERSION);
		columnSinVersion.setLabel("Versión registro");
		columnSinVersion.setDbType(DatabaseColumnType.Integer);
		columnSinVersion.setDbTypeString("VERSION");
		columnSinVersion.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnSinVersion.setPk(false);
		columnSinVersion.setAutoincrement(false);
		columnSinVersion.setNullable(true);
		columnSinVersion.setAutoincrement(false);
		this.addColumn(columnSinVersion);
		// These assignments come after every addColumn, so the base table's version, date and
		// status slots refer to registered columns. The status filter in the finders reads this
		// column through getStatusColumn.
		versionColumn = columnSinVersion;
		createdAtColumn = columnFechaalta;
		modifiedAtColumn = columnFechamod;
		deletedAtColumn = columnFechabaja;
		statusColumn = columnStatus;
	}

	public TipoEventoUsuario buildObjectFromNativeQueryCursor(Cursor cursor)
	{
		// Returns null when cursorHasPrimaryKeyAndAlias is false, so callers must handle a null
		// object.
		if (!cursorHasPrimaryKeyAndAlias(cursor))
		{
			return null;
		}
		TipoEventoUsuario returnValue = createNewObject();
		fillObjectWithNativeQueryCursor(returnValue, cursor);
		return returnValue;
	}

	/**
	 * Same as buildObjectFromNativeQueryCursor, but the check and the column reads use the given
	 * alias; returns null when the check fails.
	 */
	public TipoEventoUsuario buildObjectFromNativeQueryCursorAndAlias(Cursor cursor, String alias)
	{
		if (!cursorHasPrimaryKeyAndAlias(cursor, alias))
		{
			return null;
		}
		TipoEventoUsuario returnValue = createNewObject();
		fillObjectWithNativeQueryCursor(returnValue, cursor, alias);
		return returnValue;
	}

	/**
	 * Returns the first matching row in query order, or null if none match. value must be non-null
	 * because toString is called on it. Read errors are not caught here, so they reach the caller.
	 */
	public TipoEventoUsuario findOneWithColumn(DatabaseColumn databaseColumn, Object value)
	{
		TipoEventoUsuario returnValue = null;
		// Table and column names are formatted into the SQL text, while the value is bound as a
		// parameter. With columnOid this reads SELECT * FROM tipo_evento_usuario WHERE id = ? AND
		// status != 'D' followed by the order part. Rows with status D are skipped. Rows with a
		// NULL status are skipped too, because NULL != 'D' is not true in SQL.
		Cursor cursor = database.executeSelect(String.format("SELECT * FROM %s WHERE %s = ? AND %s != '%s' %s", sqlTableName,
				databaseColumn.getSqlName(),
				getStatusColumn().getSqlName(),"D", getOrderByPart()),
				new String[] {value.toString()});
		try
		{		
			// Only the first row is read. If that row fails the key check, null is returned even
			// though a row matched.
			if (cursor.moveToNext())
			{
				returnValue = this.buildObjectFromNativeQueryCursor(cursor);
			}
		}
		finally
		{
			// Runs on both paths, so the cursor is closed even when building the object throws.
			if (cursor != null) cursor.close();
		}		
		return returnValue;
	}

	/**
	 * Returns every matching row. If reading fails it returns null instead of a partial list.
	 * value must be non-null, as in findOneWithColumn.
	 */
	public ArrayList<TipoEventoUsuario> findWithColumn(DatabaseColumn databaseColumn, Object value)
	{
		ArrayList<TipoEventoUsuario> returnValues = new ArrayList<TipoEventoUsuario>();
		Cursor cursor = database.executeSelect(String.format("SELECT * FROM %s WHERE %s = ? AND %s != '%s' %s", sqlTableName,
				databaseColumn.getSqlName(),
				getStatusColumn().getSqlName(),"D", getOrderByPart()),
				new String[] {value.toString()});
		try
		{		
			// Example: three matching rows where the second fails the key check give a list of
			// size 3 whose element at index 1 is null.
			while (cursor.moveToNext())
			{
				// Rows for which buildObjectFromNativeQueryCursor gives null are still added, so
				// the list can contain nulls.
				TipoEventoUsuario returnValue = this.buildObjectFromNativeQueryCursor(cursor);
				returnValues.add(returnValue);
			}
		}
		catch (Exception e)
		{
			// The finally block still runs after this return, so the cursor is closed before null
			// reaches the caller.
			return null;
		}
		finally
		{
			if (cursor != null) cursor.close();
		}		
		return returnValues;
	}

	/**
	 * Runs the SQL exactly as given, with no status filter added. The null rules are the same as
	 * in findWithColumn.
	 */
	public ArrayList<TipoEventoUsuario> findWithNativeSql(String nativeSQL)
	{
		ArrayList<TipoEventoUsuario> returnValues = new ArrayList<TipoEventoUsuario>();
		// No parameters are bound, so any values must already be written into nativeSQL; rows that
		// lack the primary key come back as nulls in the list.
		Cursor cursor = database.executeSelect(nativeSQL);
		try
		{		
			while (cursor.moveToNext())
			{
				TipoEventoUsuario returnValue = this.buildObjectFromNativeQueryCursor(cursor);
				returnValues.add(returnValue);
			}
		}
		catch (Exception e)
		{
			// Unlike findOneWithColumn, a failure here is swallowed and reported only as a null
			// result.
			return null;
		}
		finally
		{
			if (cursor != null) cursor.close();
		}
		return returnValues;
	}

	public ArrayList<TipoEventoUsuario> findWithCriteria(Criteria criteria)
	{
		// The returned list is never null; it is empty when nothing matches, and filling it is
		// left to fillArrayObjectsWithCriteria.
		ArrayList<TipoEventoUsuario> array = new ArrayList<TipoEventoUsuario>();
		this.fillArrayObjectsWithCriteria(criteria, array);
		return array;
	}

	public MDFCriteriaLazyArrayList<TipoEventoUsuario> findWithCriteriaLazy(Criteria criteria)
	{
		// Nothing is queried here; the list keeps the criteria and this table and loads rows
		// through them.
		return new MDFCriteriaLazyArrayList<TipoEventoUsuario>(criteria, this);
	}

	public ArrayList<TipoEventoUsuario> findAll()
	{
		ArrayList<TipoEventoUsuario> array = new ArrayList<TipoEventoUsuario>();
		// A Criteria with no conditions added, so every row it admits is loaded.
		Criteria criteria = new Criteria(this);
		this.fillArrayObjectsWithCriteria(criteria, array);
		return array;
	}

	/**
	 * Loads every match and keeps only the first. Returns null when nothing matches.
	 */
	public TipoEventoUsuario findOneWithCriteria(Criteria criteria)
	{
		TipoEventoUsuario returnValue = null;
		ArrayList<TipoEventoUsuario> array = new ArrayList<TipoEventoUsuario>();
		this.fillArrayObjectsWithCriteria(criteria, array);
		// Example: with five matches all five objects are built and only index 0 is returned, so a
		// narrow criteria avoids the extra work.
		if (array.size() > 0)
		{
			returnValue = array.get(0);
		}
		return returnValue;
	}

}
