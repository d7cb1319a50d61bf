/*
 * Describes the schema of the animal_favorito table and builds AnimalFavorito objects from SQLite
 * queries. The constructor sets the names and the read-write sync mode. initColumns creates eleven
 * column descriptors and assigns the base class's version, created, modified, deleted and status
 * roles. initRelationships links two many-to-one relationships to Animal and User, using this
 * table's key columns and the other tables' columnOid. It therefore needs initColumns to have run
 * on all three tables. The column finders skip rows whose status is 'D'. The criteria finders
 * delegate to fillArrayObjectsWithCriteria.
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

public abstract class BaseAnimalFavoritoTable extends BaseTable
{

	/**
	 * Logical table name, distinct from the SQL table name below.
	 */
	public static final String ANIMALFAVORITO_TABLE_NAME = "AnimalFavorito";
	public static final String ANIMALFAVORITO_SQL_TABLE_NAME = "animal_favorito";
	public static final String ANIMALFAVORITO_ANIMAL_RELATIONSHIP_NAME = "animal";
	public static final String ANIMALFAVORITO_USER_RELATIONSHIP_NAME = "user";
	
	public static final String ANIMALFAVORITO_PROPERTY_ANIMAL_ID = "animal_id";
	public static final String ANIMALFAVORITO_PROPERTY_FECHAALTA = "fechaalta";
	public static final String ANIMALFAVORITO_PROPERTY_FECHABAJA = "fechabaja";
	public static final String ANIMALFAVORITO_PROPERTY_FECHAMOD = "fechamod";
	/**
	 * Property names match the SQL column names except oid, whose SQL column is "id".
	 */
	public static final String ANIMALFAVORITO_PROPERTY_OID = "oid";
	public static final String ANIMALFAVORITO_PROPERTY_SIN_VERSION = "sin_version";
	public static final String ANIMALFAVORITO_PROPERTY_STATUS = "status";
	public static final String ANIMALFAVORITO_PROPERTY_USERALTA = "useralta";
	public static final String ANIMALFAVORITO_PROPERTY_USERBAJA = "userbaja";
	public static final String ANIMALFAVORITO_PROPERTY_USERMOD = "usermod";
	public static final String ANIMALFAVORITO_PROPERTY_USER_ID = "user_id";

	public static final String ANIMALFAVORITO_SQL_COLUMN_ANIMAL_ID = "animal_id";
	public static final String ANIMALFAVORITO_SQL_COLUMN_FECHAALTA = "fechaalta";
	public static final String ANIMALFAVORITO_SQL_COLUMN_FECHABAJA = "fechabaja";
	public static final String ANIMALFAVORITO_SQL_COLUMN_FECHAMOD = "fechamod";
	public static final String ANIMALFAVORITO_SQL_COLUMN_OID = "id";
	public static final String ANIMALFAVORITO_SQL_COLUMN_SIN_VERSION = "sin_version";
	public static final String ANIMALFAVORITO_SQL_COLUMN_STATUS = "status";
	public static final String ANIMALFAVORITO_SQL_COLUMN_USERALTA = "useralta";
	public static final String ANIMALFAVORITO_SQL_COLUMN_USERBAJA = "userbaja";
	public static final String ANIMALFAVORITO_SQL_COLUMN_USERMOD = "usermod";
	public static final String ANIMALFAVORITO_SQL_COLUMN_USER_ID = "user_id";

	/**
	 * Used by BaseAnimalFavorito as keys into its value map; null until initColumns runs.
	 */
	public DatabaseColumn columnOid;
	public DatabaseColumn columnUserId;
	public DatabaseColumn columnAnimalId;
	public DatabaseColumn columnStatus;
	public DatabaseColumn columnUseralta;
	public DatabaseColumn columnUsermod;
	public DatabaseColumn columnUserbaja;
	public DatabaseColumn columnFechaalta;
	public DatabaseColumn columnFechamod;
	public DatabaseColumn columnFechabaja;
	public DatabaseColumn columnSinVersion;
	/**
	 * Null until initRelationships runs; rows read them to cache related objects.
	 */
	protected TableRelationship animalRelationship;
	
	protected TableRelationship userRelationship;

	

	public BaseAnimalFavoritoTable()
	{
		name = ANIMALFAVORITO_TABLE_NAME;
		sqlTableName = ANIMALFAVORITO_SQL_TABLE_NAME;
		label = "Animal favorito";
		syncMode = TableSyncMode.TableSyncModeReadWrite;
	}
	
	/**
	 * Factory used by the build methods below to create each result row.
	 */
	public AnimalFavorito createNewObject()
	{
		return new AnimalFavorito();
	}	
	
	@Override
	public void initRelationships()
	{
		// Relationship 'animal'
		
		animalRelationship = new TableRelationship();
		// This table holds the foreign key; AnimalTable holds the referenced primary key.
		animalRelationship.setForeignKeyTable(AnimalFavoritoTable.getCurrent());
		animalRelationship.setPrimaryKeyTable(AnimalTable.getCurrent());
		animalRelationship.setName(ANIMALFAVORITO_ANIMAL_RELATIONSHIP_NAME);
		animalRelationship.setInverseName(ANIMALFAVORITO_ANIMAL_RELATIONSHIP_NAME);
		animalRelationship.setType(TableRelationshipType.ManyToOne);
		animalRelationship.setCascadeType(CascadeType.CascadeTypeSoftDelete);
		
		// Reaches AnimalTable's oid column through the database; if that table's columns are not
		// yet created, a null column is added here.
		animalRelationship.addPrimaryKeyColumn(((BaseControlGanaderoDatabase)database).animalTable.columnOid);
		// Pairs with the primary key column above: animal_id references the animal table's oid
		// column.
		animalRelationship.addForeignKeyColumn(columnAnimalId);
		
		addRelationship(animalRelationship);
		
		
		// Relationship 'user'
		
		userRelationship = new TableRelationship();
		userRelationship.setForeignKeyTable(AnimalFavoritoTable.getCurrent());
		userRelationship.setPrimaryKeyTable(UserTable.getCurrent());
		userRelationship.setName(ANIMALFAVORITO_USER_RELATIONSHIP_NAME);
		userRelationship.setInverseName(ANIMALFAVORITO_USER_RELATIONSHIP_NAME);
		userRelationship.setType(TableRelationshipType.ManyToOne);
		userRelationship.setCascadeType(CascadeType.CascadeTypeSoftDelete);
		
		// Same pairing for the user link: user_id references the user table's oid column.
		userRelationship.addPrimaryKeyColumn(((BaseControlGanaderoDatabase)database).userTable.columnOid);
		userRelationship.addForeignKeyColumn(columnUserId);
		
		addRelationship(userRelationship);
		
	}

	public TableRelationship getAnimalRelationship()
	{
		return animalRelationship;
	}
	
	public TableRelationship getUserRelationship()
	{
		return userRelationship;
	}
	

	@Override
	public void initColumns()
	{
		columnOid = new DatabaseColumn();
		columnOid.setSqlName(ANIMALFAVORITO_SQL_COLUMN_OID);
		columnOid.setPropertyName(ANIMALFAVORITO_PROPERTY_OID);
		columnOid.setLabel("Oid");
		// Primary key: non-null and autoincrement, stored under the SQL name "id".
		columnOid.setDbType(DatabaseColumnType.PKInteger);
		columnOid.setDbTypeString("PKINT");
		columnOid.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnOid.setPk(true);
		columnOid.setNullable(false);
		columnOid.setAutoincrement(true);
		addColumn(columnOid);		
		
		columnUserId = new DatabaseColumn();
		columnUserId.setSqlName(ANIMALFAVORITO_SQL_COLUMN_USER_ID);
		columnUserId.setPropertyName(ANIMALFAVORITO_PROPERTY_USER_ID);
		columnUserId.setLabel("Usuario");
		// Typed like a key column because it holds a User oid; nullable, so a row may have no
		// user.
		columnUserId.setDbType(DatabaseColumnType.PKInteger);
		columnUserId.setDbTypeString("PKINT");
		columnUserId.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnUserId.setPk(false);
		columnUserId.setAutoincrement(false);
		columnUserId.setNullable(true);
		columnUserId.setAutoincrement(false);
		addColumn(columnUserId);		
		
		columnAnimalId = new DatabaseColumn();
		columnAnimalId.setSqlName(ANIMALFAVORITO_SQL_COLUMN_ANIMAL_ID);
		columnAnimalId.setPropertyName(ANIMALFAVORITO_PROPERTY_ANIMAL_ID);
		columnAnimalId.setLabel("Animal");
		// Holds an Animal oid. Nullable, so getAnimal returns null when it is empty.
		columnAnimalId.setDbType(DatabaseColumnType.PKInteger);
		columnAnimalId.setDbTypeString("PKINT");
		columnAnimalId.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnAnimalId.setPk(false);
		columnAnimalId.setAutoincrement(false);
		columnAnimalId.setNullable(true);
		columnAnimalId.setAutoincrement(false);
		addColumn(columnAnimalId);		
		
		columnStatus = new DatabaseColumn();
		columnStatus.setSqlName(ANIMALFAVORITO_SQL_COLUMN_STATUS);
		columnStatus.setPropertyName(ANIMALFAVORITO_PROPERTY_STATUS);
		columnStatus.setLabel("Estado registro");
		columnStatus.setDbType(DatabaseColumnType.Char);
		// The finders compare this column against 'D' to leave out matching rows.
		columnStatus.setDbTypeString("STATUS");
		columnStatus.setSqliteType(SqliteDatabaseColumnType.Char);
		columnStatus.setPk(false);
		columnStatus.setAutoincrement(false);
		columnStatus.setNullable(true);
		columnStatus.setAutoincrement(false);
		addColumn(columnStatus);		
		
		columnUseralta = new DatabaseColumn();
		columnUseralta.setSqlName(ANIMALFAVORITO_SQL_COLUMN_USERALTA);
		columnUseralta.setPropertyName(ANIMALFAVORITO_PROPERTY_USERALTA);
		columnUseralta.setLabel("Usuario alta");
		columnUseralta.setDbType(DatabaseColumnType.PKInteger);
		// Typed PKInteger, but the row's accessor reads and writes it as a plain Long, not an
		// MDFTableKey.
		columnUseralta.setDbTypeString("USER_ALTA");
		columnUseralta.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnUseralta.setPk(false);
		columnUseralta.setAutoincrement(false);
		columnUseralta.setNullable(true);
		columnUseralta.setAutoincrement(false);
		addColumn(columnUseralta);		
		
		columnUsermod = new DatabaseColumn();
		columnUsermod.setSqlName(ANIMALFAVORITO_SQL_COLUMN_USERMOD);
		columnUsermod.setPropertyName(ANIMALFAVORITO_PROPERTY_USERMOD);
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
		columnUserbaja.setSqlName(ANIMALFAVORITO_SQL_COLUMN_USERBAJA);
		columnUserbaja.setPropertyName(ANIMALFAVORITO_PROPERTY_USERBAJA);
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
		columnFechaalta.setSqlName(ANIMALFAVORITO_SQL_COLUMN_FECHAALTA);
		columnFechaalta.setPropertyName(ANIMALFAVORITO_PROPERTY_FECHAALTA);
		columnFechaalta.setLabel("Fecha alta");
		// Dates are stored as integers and read back as Long by the row accessors.
		columnFechaalta.setDbType(DatabaseColumnType.Long);
		columnFechaalta.setDbTypeString("CREATION_DATE");
		columnFechaalta.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnFechaalta.setPk(false);
		columnFechaalta.setAutoincrement(false);
		columnFechaalta.setNullable(true);
		columnFechaalta.setAutoincrement(false);
		addColumn(columnFechaalta);		
		
		columnFechamod = new DatabaseColumn();
		columnFechamod.setSqlName(ANIMALFAVORITO_SQL_COLUMN_FECHAMOD);
		columnFechamod.setPropertyName(ANIMALFAVORITO_PROPERTY_FECHAMOD);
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
		columnFechabaja.setSqlName(ANIMALFAVORITO_SQL_COLUMN_FECHABAJA);
		columnFechabaja.setPropertyName(ANIMALFAVORITO_PROPERTY_FECHABAJA);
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
		columnSinVersion.setSqlName(ANIMALFAVORITO_SQL_COLUMN_SIN_VERSION);
		columnSinVersion.setPropertyName(ANIMALFAVORITO_PROPERTY_SIN_VERSION);
		columnSinVersion.setLabel("Versión registro");
		columnSinVersion.setDbType(DatabaseColumnType.Integer);
		columnSinVersion.setDbTypeString("VERSION");
		columnSinVersion.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnSinVersion.setPk(false);
		columnSinVersion.setAutoincrement(false);
		columnSinVersion.setNullable(true);
		columnSinVersion.setAutoincrement(false);
		addColumn(columnSinVersion);		
		
		
		// Assigns the special roles the base table uses. The status column is the one
		// findOneWithColumn and findWithColumn read through getStatusColumn().
		versionColumn = columnSinVersion;
		createdAtColumn = columnFechaalta;
		modifiedAtColumn = columnFechamod;
		deletedAtColumn = columnFechabaja;
		statusColumn = columnStatus;
		
	}
	
	public AnimalFavorito buildObjectFromNativeQueryCursor(Cursor cursor)
	{
		// Returns null when the cursor lacks the primary key, so callers adding to lists may add
		// null entries.
		if(!cursorHasPrimaryKeyAndAlias(cursor)) return null;
		AnimalFavorito row = createNewObject();
		fillObjectWithNativeQueryCursor(row, cursor);
		return row;
	}
	
	public AnimalFavorito buildObjectFromNativeQueryCursorAndAlias(Cursor cursor, String alias)
	{
		// Same as above, but checks and reads columns under the given alias.
		if(!cursorHasPrimaryKeyAndAlias(cursor, alias)) return null;
		AnimalFavorito row = createNewObject();
		fillObjectWithNativeQueryCursor(row, cursor, alias);
		return row;
	}	
	
	public AnimalFavorito findOneWithColumn(com.zenmeren.mdf.DatabaseColumn column, Object value)
	{
		String statusColumnName = getStatusColumn().getSqlName();
		// Example: column columnUserId with value 5 gives "SELECT * FROM animal_favorito WHERE
		// user_id = ? AND status != 'D'" plus the order-by part, with "5" bound. Rows with a NULL
		// status also fail the != test in SQLite and are skipped.
		String sql = String.format("SELECT * FROM %s WHERE %s = ? AND %s != '%s' %s", sqlTableName, column.getSqlName(), statusColumnName, "D", getOrderByPart());
		// The value is bound as its toString() text; a null value throws NullPointerException
		// before any query.
		Cursor cursor = database.executeSelect(sql, new String[] {value.toString()});
		try
		{
			// Only the first row is read; getOrderByPart decides which row that is when several
			// match.
			if(cursor.moveToNext())
			{
				return buildObjectFromNativeQueryCursor(cursor);
			}
		}
		finally
		{
			// Closes the cursor on every exit, including the return inside the try. This method
			// has no catch, so errors propagate to the caller.
			if(cursor != null) cursor.close();
		}
		return null;
	}
	
	public ArrayList<AnimalFavorito> findWithColumn(com.zenmeren.mdf.DatabaseColumn column, Object value)
	{
		ArrayList<AnimalFavorito> result = new ArrayList<AnimalFavorito>();
		String statusColumnName = getStatusColumn().getSqlName();
		String sql = String.format("SELECT * FROM %s WHERE %s = ? AND %s != '%s' %s", sqlTableName, column.getSqlName(), statusColumnName, "D", getOrderByPart());
		Cursor cursor = database.executeSelect(sql, new String[] {value.toString()});
		try
		{
			while(cursor.moveToNext())
			{
				AnimalFavorito row = buildObjectFromNativeQueryCursor(cursor);
				result.add(row);
			}
		}
		catch(Exception ex)
		{
			// Any error while reading gives null instead of a partial list. Callers must tell null
			// (failure) apart from an empty list (no matches).
			return null;
		}
		finally
		{
			if(cursor != null) cursor.close();
		}
		return result;
	}	
	
	public ArrayList<AnimalFavorito> findWithNativeSql(String sql)
	{
		ArrayList<AnimalFavorito> result = new ArrayList<AnimalFavorito>();
		// Runs the caller's SQL unchanged, with no status filter. Rows without the primary key
		// column become null entries.
		Cursor cursor = database.executeSelect(sql);
		try
		{
			while(cursor.moveToNext())
			{
				AnimalFavorito row = buildObjectFromNativeQueryCursor(cursor);
				result.add(row);
			}
		}
		catch(Exception ex)
		{
			return null;
		}
		finally
		{
			if(cursor != null) cursor.close();
		}
		return result;
	}

	public ArrayList<AnimalFavorito> findWithCriteria(Criteria criteria)
	{
		ArrayList<AnimalFavorito> objects = new ArrayList<AnimalFavorito>();
		// The base class runs the criteria and appends the built rows to the list passed in.
		fillArrayObjectsWithCriteria(criteria, objects);
		return objects;
	}
	
	public MDFCriteriaLazyArrayList<AnimalFavorito> findWithCriteriaLazy(Criteria criteria)
	{
		// Loads rows on demand through this table instead of all at once.
		return new MDFCriteriaLazyArrayList<AnimalFavorito>(criteria, this);
	}
	
	public ArrayList<AnimalFavorito> findAll()
	{
		// A Criteria built from only this table, with nothing added, selects whatever the base
		// class returns for the table.
		Criteria criteria = new Criteria(this);
		ArrayList<AnimalFavorito> objects = new ArrayList<AnimalFavorito>();
		fillArrayObjectsWithCriteria(criteria, objects);
		return objects;
	}
	
	public AnimalFavorito findOneWithCriteria(Criteria criteria)
	{
		ArrayList<AnimalFavorito> objects = new ArrayList<AnimalFavorito>();
		fillArrayObjectsWithCriteria(criteria, objects);
		// All matches are loaded, but only the first is returned; an empty result gives null.
		if(objects.size() > 0) return objects.get(0);
		return null;
	}

}
