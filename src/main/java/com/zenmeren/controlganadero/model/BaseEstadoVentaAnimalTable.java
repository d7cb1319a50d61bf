/*
 * Describes the estado_venta_animal SQLite table for the mapping layer and loads its rows as
 * EstadoVentaAnimal objects. The constructor sets only the table's names, label and sync mode;
 * initColumns builds one DatabaseColumn per field and names the audit columns, and
 * initRelationships links this table's oid to the Animal table's estado-venta foreign key as a
 * one-to-many relationship. initRelationships reads columnOid, which is assigned only in
 * initColumns, so columns must be initialised first. Lookups either format their own SQL, which
 * skips rows with status 'D', or pass a Criteria to the inherited fillArrayObjectsWithCriteria,
 * and every row becomes an object through createNewObject plus the inherited cursor fill.
 */
package com.zenmeren.controlganadero.model;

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
 * 
 * Table PK: oid
 * 
 */
public abstract class BaseEstadoVentaAnimalTable extends BaseTable
{

	// **************************************
	// ***** CAMPOS A NIVEL DE PROPIEDADES*****
	// **************************************
	public final static String				ESTADOVENTAANIMAL_PROPERTY_OID				= "oid";

	public final static String				ESTADOVENTAANIMAL_PROPERTY_NOMBRE			= "nombre";

	public final static String				ESTADOVENTAANIMAL_PROPERTY_STATUS			= "status";

	public final static String				ESTADOVENTAANIMAL_PROPERTY_USERALTA			= "useralta";

	public final static String				ESTADOVENTAANIMAL_PROPERTY_USERMOD			= "usermod";

	public final static String				ESTADOVENTAANIMAL_PROPERTY_USERBAJA			= "userbaja";

	public final static String				ESTADOVENTAANIMAL_PROPERTY_FECHAALTA		= "fechaalta";

	public final static String				ESTADOVENTAANIMAL_PROPERTY_FECHAMOD			= "fechamod";

	public final static String				ESTADOVENTAANIMAL_PROPERTY_FECHABAJA		= "fechabaja";

	public final static String				ESTADOVENTAANIMAL_PROPERTY_SIN_VERSION		= "sin_version";

	// *****************************
	// ***** CAMPOS A NIVEL SQL*****
	// *****************************
	public final static String				ESTADOVENTAANIMAL_TABLE_NAME				= "EstadoVentaAnimal";

	/**
	 * The logical name above goes into this.name, while this SQL name goes into sqlTableName,
	 * which the FROM clause of findOneWithColumn and findWithColumn uses.
	 */
	public final static String				ESTADOVENTAANIMAL_SQL_TABLE_NAME			= "estado_venta_animal";

	/**
	 * The primary key is the only column whose SQL name differs from its property name: the
	 * property is "oid" but the SQL column is "id". Every other column uses the same string for
	 * both.
	 */
	public final static String				ESTADOVENTAANIMAL_SQL_COLUMN_OID			= "id";

	public final static String				ESTADOVENTAANIMAL_SQL_COLUMN_NOMBRE			= "nombre";

	public final static String				ESTADOVENTAANIMAL_SQL_COLUMN_STATUS			= "status";

	public final static String				ESTADOVENTAANIMAL_SQL_COLUMN_USERALTA		= "useralta";

	public final static String				ESTADOVENTAANIMAL_SQL_COLUMN_USERMOD		= "usermod";

	public final static String				ESTADOVENTAANIMAL_SQL_COLUMN_USERBAJA		= "userbaja";

	public final static String				ESTADOVENTAANIMAL_SQL_COLUMN_FECHAALTA		= "fechaalta";

	public final static String				ESTADOVENTAANIMAL_SQL_COLUMN_FECHAMOD		= "fechamod";

	public final static String				ESTADOVENTAANIMAL_SQL_COLUMN_FECHABAJA		= "fechabaja";

	public final static String				ESTADOVENTAANIMAL_SQL_COLUMN_SIN_VERSION	= "sin_version";

	// *********************
	// ***** COLUMNS *****
	// *********************

	/**
	 * Column oid of type PKInteger
	 */
	public DatabaseColumn					columnOid;

	/**
	 * Column nombre of type Varchar
	 */
	public DatabaseColumn					columnNombre;

	/**
	 * Column status of type Char
	 */
	public DatabaseColumn					columnStatus;

	/**
	 * Column useralta of type PKInteger
	 */
	public DatabaseColumn					columnUseralta;

	/**
	 * Column usermod of type PKInteger
	 */
	public DatabaseColumn					columnUsermod;

	/**
	 * Column userbaja of type PKInteger
	 */
	public DatabaseColumn					columnUserbaja;

	/**
	 * Column fechaalta of type Long
	 */
	public DatabaseColumn					columnFechaalta;

	/**
	 * Column fechamod of type Long
	 */
	public DatabaseColumn					columnFechamod;

	/**
	 * Column fechabaja of type Long
	 */
	public DatabaseColumn					columnFechabaja;

	/**
	 * Column sinVersion of type Integer
	 */
	public DatabaseColumn					columnSinVersion;

	// *********************
	// ***** RELATIONS *****
	// *********************

	/**
	 * Relationship animales of type OneToMany
	 */
	public static final String				ESTADOVENTAANIMAL_ANIMALES_RELATIONSHIP_NAME	= "animales";

	/**
	 * Stays null until initRelationships runs; the getter below returns it unchanged, so callers
	 * before that point get null.
	 */
	protected TableRelationship				animalesRelationship;

	public TableRelationship getAnimalesRelationship() {
		return this.animalesRelationship;
	}
	
	/**
	 * ***** CONSTRUCTOR *****
	 */
	public BaseEstadoVentaAnimalTable()
	{
		// Only the table's identity is set here. Columns and the relationship are created later by
		// the initColumns and initRelationships overrides, so column fields are null right after
		// construction.
		this.name = ESTADOVENTAANIMAL_TABLE_NAME;
		this.sqlTableName = ESTADOVENTAANIMAL_SQL_TABLE_NAME;
		this.label = "Estado venta animal";
		// Marks the table with the read sync mode; no other table setting depends on it in this
		// class.
		this.syncMode = TableSyncMode.TableSyncModeRead;
	}

	@Override
	public EstadoVentaAnimal createNewObject()
	{
		// Both cursor builders below obtain their objects here, so every row comes back as the
		// concrete EstadoVentaAnimal type rather than a generic table object.
		return new EstadoVentaAnimal();
	}

	@Override
	public void initRelationships()
	{
		// ***** ANIMALES *****
		this.animalesRelationship = new TableRelationship();
		// Animal is the foreign key side and this table is the primary key side: one
		// EstadoVentaAnimal row relates to all Animal rows whose columnEstadoVentaAnimalId equals
		// its oid.
		this.animalesRelationship.setForeignKeyTable(AnimalTable.getCurrent());
		this.animalesRelationship.setPrimaryKeyTable(EstadoVentaAnimalTable.getCurrent());
		this.animalesRelationship.setName(ESTADOVENTAANIMAL_ANIMALES_RELATIONSHIP_NAME);
		this.animalesRelationship
				.setInverseName("estadoVentaAnimal");
		this.animalesRelationship.setType(TableRelationshipType.OneToMany);
		// With no-action cascade, this relationship is not set to propagate changes to Animal
		// rows.
		this.animalesRelationship.setCascadeType(CascadeType.CascadeTypeNoAction);
		// Must run after initColumns, because columnOid is null before then.
		this.animalesRelationship.addPrimaryKeyColumn(this.columnOid);
		this.animalesRelationship.addForeignKeyColumn(
				((com.zenmeren.controlganadero.model.BaseControlGanaderoDatabase) this.database).animalTable.columnEstadoVentaAnimalId);
		this.addRelationship(this.animalesRelationship);
	}

	@Override
	public void initColumns()
	{
		// *******************
		// ***** COLUMNS *****
		// *******************

		// ***** OID *****
		this.columnOid = new DatabaseColumn();
		this.columnOid.setSqlName(ESTADOVENTAANIMAL_SQL_COLUMN_OID);
		this.columnOid.setPropertyName(ESTADOVENTAANIMAL_PROPERTY_OID);
		this.columnOid.setLabel("Oid");
		this.columnOid.setDbType(DatabaseColumnType.PKInteger);
		this.columnOid.setDbTypeString("PKINT");
		this.columnOid.setSqliteType(SqliteDatabaseColumnType.Integer);
		// Oid is the only column marked as primary key; it is also the only non-nullable and
		// autoincrementing one.
		this.columnOid.setPk(true);
		this.columnOid.setNullable(false);
		this.columnOid.setAutoincrement(true);
		this.addColumn(this.columnOid);

		// ***** NOMBRE *****
		this.columnNombre = new DatabaseColumn();
		this.columnNombre.setSqlName(ESTADOVENTAANIMAL_SQL_COLUMN_NOMBRE);
		this.columnNombre.setPropertyName(ESTADOVENTAANIMAL_PROPERTY_NOMBRE);
		this.columnNombre.setLabel("Nombre");
		this.columnNombre.setDbType(DatabaseColumnType.Varchar);
		this.columnNombre.setDbTypeString("VARCHAR");
		this.columnNombre.setSqliteType(SqliteDatabaseColumnType.Varchar);
		this.columnNombre.setPk(false);
		this.columnNombre.setAutoincrement(false);
		this.columnNombre.setNullable(true);
		this.columnNombre.setAutoincrement(false);
		this.addColumn(this.columnNombre);

		// ***** STATUS *****
		this.columnStatus = new DatabaseColumn();
		this.columnStatus.setSqlName(ESTADOVENTAANIMAL_SQL_COLUMN_STATUS);
		this.columnStatus.setPropertyName(ESTADOVENTAANIMAL_PROPERTY_STATUS);
		this.columnStatus.setLabel("Estado registro");
		this.columnStatus.setDbType(DatabaseColumnType.Char);
		// Unlike oid and nombre, which use PKINT and VARCHAR, the audit columns carry role tags
		// such as STATUS, USER_ALTA or CREATION_DATE as their type string.
		this.columnStatus.setDbTypeString("STATUS");
		this.columnStatus.setSqliteType(SqliteDatabaseColumnType.Char);
		this.columnStatus.setPk(false);
		this.columnStatus.setAutoincrement(false);
		this.columnStatus.setNullable(true);
		this.columnStatus.setAutoincrement(false);
		this.addColumn(this.columnStatus);

		// ***** USERALTA *****
		this.columnUseralta = new DatabaseColumn();
		this.columnUseralta.setSqlName(ESTADOVENTAANIMAL_SQL_COLUMN_USERALTA);
		this.columnUseralta.setPropertyName(ESTADOVENTAANIMAL_PROPERTY_USERALTA);
		this.columnUseralta.setLabel("Usuario alta");
		// Typed PKInteger like the key, but setPk(false) keeps it an ordinary nullable column; the
		// same holds for usermod and userbaja.
		this.columnUseralta.setDbType(DatabaseColumnType.PKInteger);
		this.columnUseralta.setDbTypeString("USER_ALTA");
		this.columnUseralta.setSqliteType(SqliteDatabaseColumnType.Integer);
		this.columnUseralta.setPk(false);
		this.columnUseralta.setAutoincrement(false);
		this.columnUseralta.setNullable(true);
		this.columnUseralta.setAutoincrement(false);
		this.addColumn(this.columnUseralta);

		// ***** USERMOD *****
		this.columnUsermod = new DatabaseColumn();
		this.columnUsermod.setSqlName(ESTADOVENTAANIMAL_SQL_COLUMN_USERMOD);
		this.columnUsermod.setPropertyName(ESTADOVENTAANIMAL_PROPERTY_USERMOD);
		this.columnUsermod.setLabel("Usuario modificaci\u00f3n");
		this.columnUsermod.setDbType(DatabaseColumnType.PKInteger);
		this.columnUsermod.setDbTypeString("USER_MOD");
		this.columnUsermod.setSqliteType(SqliteDatabaseColumnType.Integer);
		this.columnUsermod.setPk(false);
		this.columnUsermod.setAutoincrement(false);
		this.columnUsermod.setNullable(true);
		this.columnUsermod.setAutoincrement(false);
		this.addColumn(this.columnUsermod);

		// ***** USERBAJA *****
		this.columnUserbaja = new DatabaseColumn();
		this.columnUserbaja.setSqlName(ESTADOVENTAANIMAL_SQL_COLUMN_USERBAJA);
		this.columnUserbaja.setPropertyName(ESTADOVENTAANIMAL_PROPERTY_USERBAJA);
		this.columnUserbaja.setLabel("Usuario baja");
		this.columnUserbaja.setDbType(DatabaseColumnType.PKInteger);
		this.columnUserbaja.setDbTypeString("USER_BAJA");
		this.columnUserbaja.setSqliteType(SqliteDatabaseColumnType.Integer);
		this.columnUserbaja.setPk(false);
		this.columnUserbaja.setAutoincrement(false);
		this.columnUserbaja.setNullable(true);
		this.columnUserbaja.setAutoincrement(false);
		this.addColumn(this.columnUserbaja);

		// ***** FECHAALTA *****
		this.columnFechaalta = new DatabaseColumn();
		this.columnFechaalta.setSqlName(ESTADOVENTAANIMAL_SQL_COLUMN_FECHAALTA);
		this.columnFechaalta.setPropertyName(ESTADOVENTAANIMAL_PROPERTY_FECHAALTA);
		this.columnFechaalta.setLabel("Fecha alta");
		this.columnFechaalta.setDbType(DatabaseColumnType.Long);
		this.columnFechaalta.setDbTypeString("CREATION_DATE");
		// Declared as Long for the object model but stored as a SQLite integer; fechamod and
		// fechabaja follow the same pattern.
		this.columnFechaalta.setSqliteType(SqliteDatabaseColumnType.Integer);
		this.columnFechaalta.setPk(false);
		this.columnFechaalta.setAutoincrement(false);
		this.columnFechaalta.setNullable(true);
		this.columnFechaalta.setAutoincrement(false);
		this.addColumn(this.columnFechaalta);

		// ***** FECHAMOD *****
		this.columnFechamod = new DatabaseColumn();
		this.columnFechamod.setSqlName(ESTADOVENTAANIMAL_SQL_COLUMN_FECHAMOD);
		this.columnFechamod.setPropertyName(ESTADOVENTAANIMAL_PROPERTY_FECHAMOD);
		this.columnFechamod.setLabel("Fecha modificaci\u00f3n");
		this.columnFechamod.setDbType(DatabaseColumnType.Long);
		this.columnFechamod.setDbTypeString("MODIFICATION_DATE");
		this.columnFechamod.setSqliteType(SqliteDatabaseColumnType.Integer);
		this.columnFechamod.setPk(false);
		this.columnFechamod.setAutoincrement(false);
		this.columnFechamod.setNullable(true);
		this.columnFechamod.setAutoincrement(false);
		this.addColumn(this.columnFechamod);

		// ***** FECHABAJA *****
		this.columnFechabaja = new DatabaseColumn();
		this.columnFechabaja.setSqlName(ESTADOVENTAANIMAL_SQL_COLUMN_FECHABAJA);
		this.columnFechabaja.setPropertyName(ESTADOVENTAANIMAL_PROPERTY_FECHABAJA);
		this.columnFechabaja.setLabel("Fecha baja");
		this.columnFechabaja.setDbType(DatabaseColumnType.Long);
		this.columnFechabaja.setDbTypeString("DELETION_DATE");
		this.columnFechabaja.setSqliteType(SqliteDatabaseColumnType.Integer);
		this.columnFechabaja.setPk(false);
		this.columnFechabaja.setAutoincrement(false);
		this.columnFechabaja.setNullable(true);
		this.columnFechabaja.setAutoincrement(false);
		this.addColumn(this.columnFechabaja);

		// ***** SIN_VERSION *****
		this.columnSinVersion = new DatabaseColumn();
		this.columnSinVersion.setSqlName(ESTADOVENTAANIMAL_SQL_COLUMN_SIN_VERSION);
		this.columnSinVersion.setPropertyName(ESTADOVENTAANIMAL_PROPERTY_SIN_VERSION);
		this.columnSinVersion.setLabel("Versi\u00f3n registro");
		this.columnSinVersion.setDbType(DatabaseColumnType.Integer);
		this.columnSinVersion.setDbTypeString("VERSION");
		this.columnSinVersion.setSqliteType(SqliteDatabaseColumnType.Integer);
		this.columnSinVersion.setPk(false);
		this.columnSinVersion.setAutoincrement(false);
		this.columnSinVersion.setNullable(true);
		this.columnSinVersion.setAutoincrement(false);
		this.addColumn(this.columnSinVersion);

		// ***** AUDIT COLUMNS *****
		this.versionColumn = this.columnSinVersion;
		this.createdAtColumn = this.columnFechaalta;
		this.modifiedAtColumn = this.columnFechamod;
		this.deletedAtColumn = this.columnFechabaja;
		this.statusColumn = this.columnStatus;
	}

	@Override
	public EstadoVentaAnimal buildObjectFromNativeQueryCursor(Cursor cursor)
	{
		// If the cursor lacks what this check needs, no object is built and null is returned.
		// findWithColumn and findWithNativeSql then add that null to their result list.
		if (!cursorHasPrimaryKeyAndAlias(cursor))
			return null;

		EstadoVentaAnimal anEstadoVentaAnimal = createNewObject();
		fillObjectWithNativeQueryCursor(anEstadoVentaAnimal, cursor);

		return anEstadoVentaAnimal;
	}

	@Override
	public EstadoVentaAnimal buildObjectFromNativeQueryCursorAndAlias(Cursor cursor, String tableAlias)
	{
		// Same as the method above, but column names are resolved through the given table alias,
		// for queries that join several tables.
		if (!cursorHasPrimaryKeyAndAlias(cursor, tableAlias))
			return null;

		EstadoVentaAnimal anEstadoVentaAnimal = createNewObject();
		fillObjectWithNativeQueryCursor(anEstadoVentaAnimal, cursor, tableAlias);

		return anEstadoVentaAnimal;
	}

	public EstadoVentaAnimal findOneWithColumn(DatabaseColumn aColumn, Object aValue)
	{
		// Rows whose status is "D" (deleted) are skipped
		String finalSql = String.format("SELECT * FROM %s WHERE %s = ? AND %s != '%s' %s", sqlTableName, aColumn.getSqlName(),
				this.getStatusColumn().getSqlName(), "D", this.getOrderByPart());
		Cursor cursor = database.executeSelect(finalSql, new String[]
		{ aValue.toString() });

		try
		{
			while (cursor.moveToNext())
			{
				// Returns from inside the loop on the first row, so at most one object is built.
				// With zero rows the loop never runs and null is returned.
				return buildObjectFromNativeQueryCursor(cursor);
			}

			return null;
		}
		finally
		{
			// The finally block closes the cursor even on the early return from inside the loop.
			if(cursor != null)
			{
				cursor.close();
			}
		}
	}

	public ArrayList<EstadoVentaAnimal> findWithColumn(DatabaseColumn aColumn, Object aValue)
	{
		ArrayList<EstadoVentaAnimal> array = new ArrayList<EstadoVentaAnimal>();
		// Rows whose status is "D" (deleted) are skipped
		String finalSql = String.format("SELECT * FROM %s WHERE %s = ? AND %s != '%s' %s", sqlTableName, aColumn.getSqlName(),
				this.getStatusColumn().getSqlName(), "D", this.getOrderByPart());
		Cursor cursor = database.executeSelect(finalSql, new String[]
		{ aValue.toString() });

		try
		{
			// Each row that is not status 'D' becomes one list element, in the order given by
			// getOrderByPart().
			while (cursor.moveToNext())
			{
				array.add(buildObjectFromNativeQueryCursor(cursor));
			}

			return array;
		}
		catch (Exception e)
		{
			// Any exception while reading rows yields null, whereas no matching rows yields an
			// empty list, so callers must handle both results.
			return null;
		}
		finally
		{
			if(cursor != null)
			{
				cursor.close();
			}
		}
	}

	public ArrayList<EstadoVentaAnimal> findWithNativeSql(String sql)
	{
		ArrayList<EstadoVentaAnimal> array = new ArrayList<EstadoVentaAnimal>();

		// The SQL runs exactly as given with no bound arguments; unlike findWithColumn, no status
		// 'D' filter is added.
		Cursor cursor = database.executeSelect(sql);

		try
		{
			while (cursor.moveToNext())
			{
				array.add(buildObjectFromNativeQueryCursor(cursor));
			}

			return array;
		}
		catch (Exception e)
		{
			return null;
		}
		finally
		{
			if(cursor != null)
			{
				cursor.close();
			}
		}
	}

	public ArrayList<EstadoVentaAnimal> findWithCriteria(Criteria criteria)
	{
		ArrayList<EstadoVentaAnimal> array = new ArrayList<EstadoVentaAnimal>();
		// The inherited fillArrayObjectsWithCriteria runs the criteria query and appends the
		// results to the new list. When nothing matches, the list stays empty rather than becoming
		// null.
		this.fillArrayObjectsWithCriteria(criteria, array);

		return array;
	}

	public MDFCriteriaLazyArrayList<EstadoVentaAnimal> findWithCriteriaLazy(Criteria criteria)
	{
		// No array is filled here; the criteria and this table are handed to the lazy list
		// instead.
		MDFCriteriaLazyArrayList<EstadoVentaAnimal> lazyArray = new MDFCriteriaLazyArrayList<EstadoVentaAnimal>(criteria, this);
		return lazyArray;
	}

	public ArrayList<EstadoVentaAnimal> findAll()
	{
		ArrayList<EstadoVentaAnimal> array = new ArrayList<EstadoVentaAnimal>();
		// A Criteria built from this table alone adds no where conditions of its own.
		this.fillArrayObjectsWithCriteria(new Criteria(this), array);

		return array;
	}

	public EstadoVentaAnimal findOneWithCriteria(Criteria criteria)
	{
		ArrayList<EstadoVentaAnimal> array = new ArrayList<EstadoVentaAnimal>();
		this.fillArrayObjectsWithCriteria(criteria, array);

		// Every match is still loaded into the array; only the first is returned, and null is
		// returned when the array is empty.
		if(array.size() > 0)
		{
			return array.get(0);
		}
		else
		{
			return null;
		}
	}

}
