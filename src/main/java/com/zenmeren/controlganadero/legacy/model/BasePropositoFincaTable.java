/*
 * Describes the proposito_finca table to the persistence layer and loads PropositoFinca objects
 * from it. The constructor sets the logical and SQL names and a read sync mode. initColumns builds
 * the eleven column descriptors and assigns the version, audit-date, status and sort roles.
 * initRelationships links this table's oid to the finca table's columnPropositoFincaId, so it
 * needs columnOid to be set by initColumns first. The finders either build SQL that skips rows
 * with status 'D' or hand a Criteria to the base class, and each row goes through
 * buildObjectFromNativeQueryCursor.
 */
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

public abstract class BasePropositoFincaTable extends BaseTable
{
	/**
	 * The logical name is stored in this.name, while the finders put the SQL name into their
	 * queries through this.sqlTableName.
	 */
	public static final String PROPOSITOFINCA_TABLE_NAME = "PropositoFinca";
	public static final String PROPOSITOFINCA_SQL_TABLE_NAME = "proposito_finca";
	public static final String PROPOSITOFINCA_SQL_COLUMN_OID = "id";
	public static final String PROPOSITOFINCA_SQL_COLUMN_NOMBRE = "nombre";
	public static final String PROPOSITOFINCA_SQL_COLUMN_SORT_ORDER = "sort_order";
	public static final String PROPOSITOFINCA_SQL_COLUMN_STATUS = "status";
	public static final String PROPOSITOFINCA_SQL_COLUMN_USERALTA = "useralta";
	public static final String PROPOSITOFINCA_SQL_COLUMN_USERMOD = "usermod";
	public static final String PROPOSITOFINCA_SQL_COLUMN_USERBAJA = "userbaja";
	public static final String PROPOSITOFINCA_SQL_COLUMN_FECHAALTA = "fechaalta";
	public static final String PROPOSITOFINCA_SQL_COLUMN_FECHAMOD = "fechamod";
	public static final String PROPOSITOFINCA_SQL_COLUMN_FECHABAJA = "fechabaja";
	public static final String PROPOSITOFINCA_SQL_COLUMN_SIN_VERSION = "sin_version";
	/**
	 * Relationship name used both in initRelationships and as the key when relationship changes
	 * are recorded on PropositoFinca objects.
	 */
	public static final String PROPOSITOFINCA_FINCAS_RELATIONSHIP_NAME = "fincas";
	/**
	 * Property names repeat the SQL column names, including the underscore in sort_order and
	 * sin_version; only oid differs from its SQL name "id".
	 */
	public static final String PROPOSITOFINCA_PROPERTY_OID = "oid";
	public static final String PROPOSITOFINCA_PROPERTY_NOMBRE = "nombre";
	public static final String PROPOSITOFINCA_PROPERTY_SORT_ORDER = "sort_order";
	public static final String PROPOSITOFINCA_PROPERTY_STATUS = "status";
	public static final String PROPOSITOFINCA_PROPERTY_USERALTA = "useralta";
	public static final String PROPOSITOFINCA_PROPERTY_USERMOD = "usermod";
	public static final String PROPOSITOFINCA_PROPERTY_USERBAJA = "userbaja";
	public static final String PROPOSITOFINCA_PROPERTY_FECHAALTA = "fechaalta";
	public static final String PROPOSITOFINCA_PROPERTY_FECHAMOD = "fechamod";
	public static final String PROPOSITOFINCA_PROPERTY_FECHABAJA = "fechabaja";
	public static final String PROPOSITOFINCA_PROPERTY_SIN_VERSION = "sin_version";
	
	public BasePropositoFincaTable()
	{
		super();
		this.name = PROPOSITOFINCA_TABLE_NAME;
		this.sqlTableName = PROPOSITOFINCA_SQL_TABLE_NAME;
		this.label = "Propósito finca";
		// The table is marked TableSyncModeRead; nothing else in this class reads or changes
		// syncMode.
		this.syncMode = TableSyncMode.TableSyncModeRead;

	}
	
	@Override
	public PropositoFinca createNewObject()
	{
		return new PropositoFinca();
	}
	
	// relationships
	@Override
	public void initRelationships()
	{
		// One-to-many relationship in which FincaTable holds the foreign key and this table holds
		// the primary key. "propositoFinca" is the name of the reverse side, and
		// CascadeTypeNoAction is set as its cascade type.
		this.fincasRelationship = new TableRelationship();
		this.fincasRelationship.setForeignKeyTable(FincaTable.getCurrent());
		this.fincasRelationship.setPrimaryKeyTable(PropositoFincaTable.getCurrent());
		this.fincasRelationship.setName(PROPOSITOFINCA_FINCAS_RELATIONSHIP_NAME);
		this.fincasRelationship.setInverseName("propositoFinca");
		this.fincasRelationship.setType(TableRelationshipType.OneToMany);
		this.fincasRelationship.setCascadeType(CascadeType.CascadeTypeNoAction);
		// Pairs this table's oid with the finca table's columnPropositoFincaId. If columnOid has
		// not been created yet, a null column is added here. The cast requires this.database to be
		// a BaseControlGanaderoDatabase, otherwise it throws ClassCastException.
		this.fincasRelationship.addPrimaryKeyColumn(this.columnOid);
		this.fincasRelationship.addForeignKeyColumn(((BaseControlGanaderoDatabase) this.database).fincaTable.columnPropositoFincaId);
		this.addRelationship(fincasRelationship);
	}

	
	public TableRelationship getFincasRelationship()
	{
		return this.fincasRelationship;
	}

	
	/**
	 * Stays null until initRelationships runs, so getFincasRelationship returns null before that.
	 */
	protected TableRelationship fincasRelationship;
	
	// columns
	@Override
	public void initColumns()
	{
		// The only primary key: autoincrement, not nullable, stored as an SQLite integer under the
		// SQL name "id".
		this.columnOid = new DatabaseColumn();
		this.columnOid.setSqlName(PROPOSITOFINCA_SQL_COLUMN_OID);
		this.columnOid.setPropertyName(PROPOSITOFINCA_PROPERTY_OID);
		this.columnOid.setLabel("Oid");
		this.columnOid.setDbType(DatabaseColumnType.PKInteger);
		this.columnOid.setDbTypeString("PKINT");
		this.columnOid.setSqliteType(SqliteDatabaseColumnType.Integer);
		this.columnOid.setPk(true);
		this.columnOid.setNullable(false);
		this.columnOid.setAutoincrement(true);
		this.addColumn(this.columnOid);

		this.columnNombre = new DatabaseColumn();
		this.columnNombre.setSqlName(PROPOSITOFINCA_SQL_COLUMN_NOMBRE);
		this.columnNombre.setPropertyName(PROPOSITOFINCA_PROPERTY_NOMBRE);
		this.columnNombre.setLabel("Nombre");
		this.columnNombre.setDbType(DatabaseColumnType.Varchar);
		this.columnNombre.setDbTypeString("VARCHAR");
		this.columnNombre.setSqliteType(SqliteDatabaseColumnType.Varchar);
		this.columnNombre.setPk(false);
		this.columnNombre.setAutoincrement(false);
		this.columnNombre.setNullable(true);
		this.columnNombre.setAutoincrement(false);
		this.addColumn(this.columnNombre);

		this.columnSortOrder = new DatabaseColumn();
		// Only this column is given a database schema version, 4L. The other columns leave it
		// unset.
		this.columnSortOrder.setDatabaseSchemaVersion(4L);
		this.columnSortOrder.setSqlName(PROPOSITOFINCA_SQL_COLUMN_SORT_ORDER);
		this.columnSortOrder.setPropertyName(PROPOSITOFINCA_PROPERTY_SORT_ORDER);
		this.columnSortOrder.setLabel("Orden");
		this.columnSortOrder.setDbType(DatabaseColumnType.Integer);
		this.columnSortOrder.setDbTypeString("INTEGER");
		this.columnSortOrder.setSqliteType(SqliteDatabaseColumnType.Integer);
		this.columnSortOrder.setPk(false);
		this.columnSortOrder.setAutoincrement(false);
		this.columnSortOrder.setNullable(true);
		this.columnSortOrder.setAutoincrement(false);
		this.addColumn(this.columnSortOrder);

		this.columnStatus = new DatabaseColumn();
		this.columnStatus.setSqlName(PROPOSITOFINCA_SQL_COLUMN_STATUS);
		this.columnStatus.setPropertyName(PROPOSITOFINCA_PROPERTY_STATUS);
		this.columnStatus.setLabel("Estado registro");
		this.columnStatus.setDbType(DatabaseColumnType.Char);
		this.columnStatus.setDbTypeString("STATUS");
		this.columnStatus.setSqliteType(SqliteDatabaseColumnType.Char);
		this.columnStatus.setPk(false);
		this.columnStatus.setAutoincrement(false);
		this.columnStatus.setNullable(true);
		this.columnStatus.setAutoincrement(false);
		this.addColumn(this.columnStatus);

		this.columnUseralta = new DatabaseColumn();
		this.columnUseralta.setSqlName(PROPOSITOFINCA_SQL_COLUMN_USERALTA);
		this.columnUseralta.setPropertyName(PROPOSITOFINCA_PROPERTY_USERALTA);
		this.columnUseralta.setLabel("Usuario alta");
		this.columnUseralta.setDbType(DatabaseColumnType.PKInteger);
		this.columnUseralta.setDbTypeString("USER_ALTA");
		this.columnUseralta.setSqliteType(SqliteDatabaseColumnType.Integer);
		this.columnUseralta.setPk(false);
		this.columnUseralta.setAutoincrement(false);
		this.columnUseralta.setNullable(true);
		this.columnUseralta.setAutoincrement(false);
		this.addColumn(this.columnUseralta);

		this.columnUsermod = new DatabaseColumn();
		this.columnUsermod.setSqlName(PROPOSITOFINCA_SQL_COLUMN_USERMOD);
		this.columnUsermod.setPropertyName(PROPOSITOFINCA_PROPERTY_USERMOD);
		this.columnUsermod.setLabel("Usuario modificación");
		this.columnUsermod.setDbType(DatabaseColumnType.PKInteger);
		this.columnUsermod.setDbTypeString("USER_MOD");
		this.columnUsermod.setSqliteType(SqliteDatabaseColumnType.Integer);
		this.columnUsermod.setPk(false);
		this.columnUsermod.setAutoincrement(false);
		this.columnUsermod.setNullable(true);
		this.columnUsermod.setAutoincrement(false);
		this.addColumn(this.columnUsermod);

		this.columnUserbaja = new DatabaseColumn();
		this.columnUserbaja.setSqlName(PROPOSITOFINCA_SQL_COLUMN_USERBAJA);
		this.columnUserbaja.setPropertyName(PROPOSITOFINCA_PROPERTY_USERBAJA);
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
		this.columnFechaalta.setSqlName(PROPOSITOFINCA_SQL_COLUMN_FECHAALTA);
		this.columnFechaalta.setPropertyName(PROPOSITOFINCA_PROPERTY_FECHAALTA);
		this.columnFechaalta.setLabel("Fecha alta");
		this.columnFechaalta.setDbType(DatabaseColumnType.Long);
		this.columnFechaalta.setDbTypeString("CREATION_DATE");
		this.columnFechaalta.setSqliteType(SqliteDatabaseColumnType.Integer);
		this.columnFechaalta.setPk(false);
		this.columnFechaalta.setAutoincrement(false);
		this.columnFechaalta.setNullable(true);
		this.columnFechaalta.setAutoincrement(false);
		this.addColumn(this.columnFechaalta);

		this.columnFechamod = new DatabaseColumn();
		this.columnFechamod.setSqlName(PROPOSITOFINCA_SQL_COLUMN_FECHAMOD);
		this.columnFechamod.setPropertyName(PROPOSITOFINCA_PROPERTY_FECHAMOD);
		this.columnFechamod.setLabel("Fecha modificación");
		this.columnFechamod.setDbType(DatabaseColumnType.Long);
		this.columnFechamod.setDbTypeString("MODIFICATION_DATE");
		this.columnFechamod.setSqliteType(SqliteDatabaseColumnType.Integer);
		this.columnFechamod.setPk(false);
		this.columnFechamod.setAutoincrement(false);
		this.columnFechamod.setNullable(true);
		this.columnFechamod.setAutoincrement(false);
		this.addColumn(this.columnFechamod);

		this.columnFechabaja = new DatabaseColumn();
		this.columnFechabaja.setSqlName(PROPOSITOFINCA_SQL_COLUMN_FECHABAJA);
		this.columnFechabaja.setPropertyName(PROPOSITOFINCA_PROPERTY_FECHABAJA);
		this.columnFechabaja.setLabel("Fecha baja");
		this.columnFechabaja.setDbType(DatabaseColumnType.Long);
		this.columnFechabaja.setDbTypeString("DELETION_DATE");
		this.columnFechabaja.setSqliteType(SqliteDatabaseColumnType.Integer);
		this.columnFechabaja.setPk(false);
		this.columnFechabaja.setAutoincrement(false);
		this.columnFechabaja.setNullable(true);
		this.columnFechabaja.setAutoincrement(false);
		this.addColumn(this.columnFechabaja);

		this.columnSinVersion = new DatabaseColumn();
		this.columnSinVersion.setSqlName(PROPOSITOFINCA_SQL_COLUMN_SIN_VERSION);
		this.columnSinVersion.setPropertyName(PROPOSITOFINCA_PROPERTY_SIN_VERSION);
		this.columnSinVersion.setLabel("Versión registro");
		this.columnSinVersion.setDbType(DatabaseColumnType.Integer);
		this.columnSinVersion.setDbTypeString("VERSION");
		this.columnSinVersion.setSqliteType(SqliteDatabaseColumnType.Integer);
		this.columnSinVersion.setPk(false);
		this.columnSinVersion.setAutoincrement(false);
		this.columnSinVersion.setNullable(true);
		this.columnSinVersion.setAutoincrement(false);
		this.addColumn(this.columnSinVersion);
		// sin_version is registered as the table's version column right after it is added.
		this.versionColumn = this.columnSinVersion;

		// Gives the base class its creation, modification and deletion date columns and its status
		// column. getStatusColumn in the finders relies on statusColumn being set here.
		this.createdAtColumn = this.columnFechaalta;
		this.modifiedAtColumn = this.columnFechamod;
		this.deletedAtColumn = this.columnFechabaja;
		this.statusColumn = this.columnStatus;
		// sort_order is added to sortColumns with a true flag. It is the only column added here,
		// so getOrderByPart in the finders draws on whatever sortColumns holds after this.
		this.sortColumns.add(new SortColumn(this.columnSortOrder, true));

	}

	/**
	 * All column fields are null until initColumns runs. Getters and setters on PropositoFinca use
	 * them as map keys.
	 */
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
	
	
	// build objects from Cursors
	@Override
	public PropositoFinca buildObjectFromNativeQueryCursor(Cursor cursor)
	{
		// Returns null instead of an object when the cursor check fails. findWithColumn and
		// findWithNativeSql add that null to their lists as it is.
		if (!this.cursorHasPrimaryKeyAndAlias(cursor))
		{
			return null;
		}
		PropositoFinca object = this.createNewObject();
		this.fillObjectWithNativeQueryCursor(object, cursor);
		return object;
	}
	
	
	@Override
	public PropositoFinca buildObjectFromNativeQueryCursorAndAlias(Cursor cursor, String alias)
	{
		// Same as the method above, but both the check and the fill read column names qualified by
		// the given alias.
		if (!this.cursorHasPrimaryKeyAndAlias(cursor, alias))
		{
			return null;
		}
		PropositoFinca object = this.createNewObject();
		this.fillObjectWithNativeQueryCursor(object, cursor, alias);
		return object;
	}
	
	
	public PropositoFinca findOneWithColumn(DatabaseColumn column, Object value)
	{
		PropositoFinca object = null;
		// The table, column, status column, the literal D and the order-by fragment go into the
		// SQL text, and only the value is bound. For example, column nombre and value "Leche" give
		// "SELECT * FROM proposito_finca WHERE nombre = ? AND status != 'D' ..." with the argument
		// "Leche". A null value throws NullPointerException at toString. Under SQL rules, rows
		// whose status is NULL also fail the != test and are left out.
		Cursor cursor = this.database.executeSelect(String.format("SELECT * FROM %s WHERE %s = ? AND %s != '%s' %s", this.sqlTableName,
				column.getSqlName(), this.getStatusColumn().getSqlName(), "D", this.getOrderByPart()), new String[]
		{ value.toString() });
		try
		{
			// The break keeps only the first row in query order. The result is null when there are
			// no rows, or when that first row fails the primary-key check.
			while (cursor.moveToNext())
			{
				object = this.buildObjectFromNativeQueryCursor(cursor);
				break;
			}
		}
		finally
		{
			if (cursor != null)
			{
				cursor.close();
			}
		}

		// Any exception from the loop propagates unwrapped here; this method has no catch.
		return object;
	}
	
	
	public ArrayList<PropositoFinca> findWithColumn(DatabaseColumn column, Object value)
	{
		ArrayList<PropositoFinca> list = new ArrayList<PropositoFinca>();
		Cursor cursor = this.database.executeSelect(String.format("SELECT * FROM %s WHERE %s = ? AND %s != '%s' %s", this.sqlTableName,
				column.getSqlName(), this.getStatusColumn().getSqlName(), "D", this.getOrderByPart()), new String[]
		{ value.toString() });
		try
		{
			while (cursor.moveToNext())
			{
				// Every row is added, so the list keeps the query order produced by
				// getOrderByPart.
				list.add(this.buildObjectFromNativeQueryCursor(cursor));
			}
		}
		catch (Exception e)
		{
			// Checked and unchecked exceptions alike are wrapped in RuntimeException; the cursor
			// is still closed in finally.
			throw new RuntimeException(e);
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
	
	
	public ArrayList<PropositoFinca> findWithNativeSql(String sql)
	{
		ArrayList<PropositoFinca> list = new ArrayList<PropositoFinca>();
		// The SQL is run exactly as given, with no bound arguments and no status filter. Rows are
		// built the same way as in findWithColumn, so rows that fail the primary-key check become
		// null entries.
		Cursor cursor = this.database.executeSelect(sql);
		try
		{
			while (cursor.moveToNext())
			{
				list.add(this.buildObjectFromNativeQueryCursor(cursor));
			}
		}
		catch (Exception e)
		{
			throw new RuntimeException(e);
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

	
	public ArrayList<PropositoFinca> findWithCriteria(Criteria criteria)
	{
		ArrayList<PropositoFinca> list = new ArrayList<PropositoFinca>();
		// The base class fills the list, and results depend entirely on the criteria passed in.
		this.fillArrayObjectsWithCriteria(criteria, list);
		return list;
	}
	
	
	public MDFCriteriaLazyArrayList<PropositoFinca> findWithCriteriaLazy(Criteria criteria)
	{
		// Builds an MDFCriteriaLazyArrayList from the criteria and this table instead of filling a
		// list through fillArrayObjectsWithCriteria.
		return new MDFCriteriaLazyArrayList<PropositoFinca>(criteria, this);
	}
	
	
	public ArrayList<PropositoFinca> findAll()
	{
		ArrayList<PropositoFinca> list = new ArrayList<PropositoFinca>();
		// A Criteria with no added conditions, passed straight to the same fill method that
		// findWithCriteria uses.
		Criteria criteria = new Criteria(this);
		this.fillArrayObjectsWithCriteria(criteria, list);
		return list;
	}
	
	
	public PropositoFinca findOneWithCriteria(Criteria criteria)
	{
		ArrayList<PropositoFinca> list = new ArrayList<PropositoFinca>();
		this.fillArrayObjectsWithCriteria(criteria, list);
		
		// Only the first object is returned and any others are discarded. The result is null when
		// the criteria matched nothing.
		if (list.size() > 0)
		{
			return list.get(0);
		}
		else
		{
			return null;
		}
		
	}

}
