/*
 * Describes the SQLite table "ciudad" to the mdf framework and offers typed finders that return
 * Ciudad objects. The constructor sets the table's names and sync mode. initColumns builds every
 * DatabaseColumn and marks the version, audit-date and status columns on the base class.
 * initRelationships then links the table to Finca and Pais, so it must run after initColumns here
 * and after the Finca and Pais tables have built their columns. The finders either build SQL by
 * hand or pass a Criteria to the base class, and turn each cursor row into a Ciudad through
 * createNewObject and the native-cursor fill helpers.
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

/**
 * Column and relationship fields stay null until initColumns and initRelationships run, so any
 * finder or relationship getter used before then sees null.
 */
public abstract class BaseCiudadTable extends BaseTable
{
    /**
     * Logical table name given to the framework; the SQL name below is the name the SQL strings in
     * this class actually use.
     */
    public static final String CIUDAD_TABLE_NAME = "Ciudad";
    public static final String CIUDAD_SQL_TABLE_NAME = "ciudad";

    /**
     * Object property names; each pairs with the SQL column constant of the same suffix, and only
     * the oid property maps to a different SQL name ("id").
     */
    public static final String CIUDAD_PROPERTY_OID = "oid";
    public static final String CIUDAD_PROPERTY_NOMBRE = "nombre";
    public static final String CIUDAD_PROPERTY_PAIS_ID = "pais_id";
    public static final String CIUDAD_PROPERTY_IMPORTATION_ID = "importation_id";
    public static final String CIUDAD_PROPERTY_STATUS = "status";
    public static final String CIUDAD_PROPERTY_USERALTA = "useralta";
    public static final String CIUDAD_PROPERTY_USERMOD = "usermod";
    public static final String CIUDAD_PROPERTY_USERBAJA = "userbaja";
    public static final String CIUDAD_PROPERTY_FECHAALTA = "fechaalta";
    public static final String CIUDAD_PROPERTY_FECHAMOD = "fechamod";
    public static final String CIUDAD_PROPERTY_FECHABAJA = "fechabaja";
    public static final String CIUDAD_PROPERTY_SIN_VERSION = "sin_version";

    public static final String CIUDAD_SQL_COLUMN_OID = "id";
    public static final String CIUDAD_SQL_COLUMN_NOMBRE = "nombre";
    public static final String CIUDAD_SQL_COLUMN_PAIS_ID = "pais_id";
    public static final String CIUDAD_SQL_COLUMN_IMPORTATION_ID = "importation_id";
    public static final String CIUDAD_SQL_COLUMN_STATUS = "status";
    public static final String CIUDAD_SQL_COLUMN_USERALTA = "useralta";
    public static final String CIUDAD_SQL_COLUMN_USERMOD = "usermod";
    public static final String CIUDAD_SQL_COLUMN_USERBAJA = "userbaja";
    public static final String CIUDAD_SQL_COLUMN_FECHAALTA = "fechaalta";
    public static final String CIUDAD_SQL_COLUMN_FECHAMOD = "fechamod";
    public static final String CIUDAD_SQL_COLUMN_FECHABAJA = "fechabaja";
    public static final String CIUDAD_SQL_COLUMN_SIN_VERSION = "sin_version";

    /**
     * Relationship names passed to setName in initRelationships, under which each relationship is
     * registered with addRelationship.
     */
    public static final String CIUDAD_FINCAS_RELATIONSHIP_NAME = "fincas";
    public static final String CIUDAD_PAIS_RELATIONSHIP_NAME = "pais";
    
    /**
     * Assigned in initColumns and read by initRelationships and by other tables that reach these
     * columns through the database object.
     */
    public DatabaseColumn columnOid;
    public DatabaseColumn columnNombre;
    public DatabaseColumn columnPaisId;
    public DatabaseColumn columnImportationId;
    public DatabaseColumn columnStatus;
    public DatabaseColumn columnUseralta;
    public DatabaseColumn columnUsermod;
    public DatabaseColumn columnUserbaja;
    public DatabaseColumn columnFechaalta;
    public DatabaseColumn columnFechamod;
    public DatabaseColumn columnFechabaja;
    public DatabaseColumn columnSinVersion;

    /**
     * Built and registered in initRelationships; the getters return null before that call.
     */
    protected TableRelationship fincasRelationship;
    protected TableRelationship paisRelationship;

    public BaseCiudadTable()
    {
        super();
        this.name = CIUDAD_TABLE_NAME;
        this.sqlTableName = CIUDAD_SQL_TABLE_NAME;
        // The label is shown as it is and does not repeat the table name.
        this.label = "Departamento";
        this.syncMode = TableSyncMode.TableSyncModeRead;
    }

    /**
     * Factory used by both cursor builders, so every object built from a row comes out as a
     * Ciudad.
     */
    public Ciudad createNewObject()
    {
        return new Ciudad();
    }

    /**
     * Casts this.database to BaseControlGanaderoDatabase, so it fails with a ClassCastException if
     * the table belongs to another database type, and it reads columnOid and columnPaisId, which
     * are null if initColumns has not run.
     */
    public void initRelationships()
    {
        // Ciudad tiene muchas Finca
        fincasRelationship = new TableRelationship();
        // Finca holds the foreign key, so its ciudad_id column is matched to this table's oid and
        // the inverse side is named "ciudad".
        fincasRelationship.setForeignKeyTable(FincaTable.getCurrent());
        fincasRelationship.setPrimaryKeyTable(CiudadTable.getCurrent());
        fincasRelationship.setName(CIUDAD_FINCAS_RELATIONSHIP_NAME);
        fincasRelationship.setInverseName("ciudad");
        fincasRelationship.setType(TableRelationshipType.OneToMany);
        // Both relationships use no-action cascade, so neither side changes the other when rows
        // are saved or removed.
        fincasRelationship.setCascadeType(CascadeType.CascadeTypeNoAction);
        fincasRelationship.addPrimaryKeyColumn(columnOid);
        fincasRelationship.addForeignKeyColumn(((BaseControlGanaderoDatabase) this.database).fincaTable.columnCiudadId);
        addRelationship(fincasRelationship);

        // Ciudad tiene 1 Pais
        paisRelationship = new TableRelationship();
        // This table is the foreign-key side here: its pais_id column points at Pais's oid, the
        // reverse of the Finca link above.
        paisRelationship.setForeignKeyTable(CiudadTable.getCurrent());
        paisRelationship.setPrimaryKeyTable(PaisTable.getCurrent());
        paisRelationship.setName(CIUDAD_PAIS_RELATIONSHIP_NAME);
        // The inverse name is the same string as the relationship name, "pais".
        paisRelationship.setInverseName("pais");
        paisRelationship.setType(TableRelationshipType.ManyToOne);
        paisRelationship.setCascadeType(CascadeType.CascadeTypeNoAction);
        paisRelationship.addPrimaryKeyColumn(((BaseControlGanaderoDatabase) this.database).paisTable.columnOid);
        paisRelationship.addForeignKeyColumn(columnPaisId);
        addRelationship(paisRelationship);
    }

    public TableRelationship getFincasRelationship()
    {
        return fincasRelationship;
    }

    public TableRelationship getPaisRelationship()
    {
        return paisRelationship;
    }

    /**
     * Each column is configured and then registered with addColumn; the fields must be set before
     * initRelationships and the special-column assignments at the end use them.
     */
    public void initColumns()
    {
        // oid
        columnOid = new DatabaseColumn();
        columnOid.setSqlName(CIUDAD_SQL_COLUMN_OID);
        columnOid.setPropertyName(CIUDAD_PROPERTY_OID);
        columnOid.setLabel("Oid");
        // oid is the only column marked primary key, autoincrement and non-nullable; every other
        // column allows null.
        columnOid.setDbType(DatabaseColumnType.PKInteger);
        columnOid.setDbTypeString("PKINT");
        columnOid.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnOid.setPk(true);
        columnOid.setNullable(false);
        columnOid.setAutoincrement(true);
        addColumn(columnOid);

        // nombre
        columnNombre = new DatabaseColumn();
        columnNombre.setSqlName(CIUDAD_SQL_COLUMN_NOMBRE);
        columnNombre.setPropertyName(CIUDAD_PROPERTY_NOMBRE);
        columnNombre.setLabel("Nombre");
        columnNombre.setDbType(DatabaseColumnType.Varchar);
        columnNombre.setDbTypeString("VARCHAR");
        columnNombre.setSqliteType(SqliteDatabaseColumnType.Varchar);
        columnNombre.setPk(false);
        columnNombre.setAutoincrement(false);
        columnNombre.setNullable(true);
        columnNombre.setAutoincrement(false);
        addColumn(columnNombre);

        // paisId
        columnPaisId = new DatabaseColumn();
        columnPaisId.setSqlName(CIUDAD_SQL_COLUMN_PAIS_ID);
        columnPaisId.setPropertyName(CIUDAD_PROPERTY_PAIS_ID);
        columnPaisId.setLabel("País");
        // pais_id shares the PKInteger type and Integer storage of Pais's oid because
        // paisRelationship pairs the two as key columns.
        columnPaisId.setDbType(DatabaseColumnType.PKInteger);
        columnPaisId.setDbTypeString("PKINT");
        columnPaisId.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnPaisId.setPk(false);
        columnPaisId.setAutoincrement(false);
        columnPaisId.setNullable(true);
        columnPaisId.setAutoincrement(false);
        addColumn(columnPaisId);

        // importationId
        columnImportationId = new DatabaseColumn();
        columnImportationId.setSqlName(CIUDAD_SQL_COLUMN_IMPORTATION_ID);
        columnImportationId.setPropertyName(CIUDAD_PROPERTY_IMPORTATION_ID);
        columnImportationId.setLabel("Importation_id");
        columnImportationId.setDbType(DatabaseColumnType.Varchar);
        columnImportationId.setDbTypeString("VARCHAR");
        columnImportationId.setSqliteType(SqliteDatabaseColumnType.Varchar);
        // importation_id is the only column taken out of sync, and hasNotSyncColumns is raised
        // here so the base class knows the table has such a column.
        columnImportationId.setSync(false);
        this.hasNotSyncColumns = true;
        columnImportationId.setPk(false);
        columnImportationId.setAutoincrement(false);
        columnImportationId.setNullable(true);
        columnImportationId.setAutoincrement(false);
        addColumn(columnImportationId);

        // status
        columnStatus = new DatabaseColumn();
        columnStatus.setSqlName(CIUDAD_SQL_COLUMN_STATUS);
        columnStatus.setPropertyName(CIUDAD_PROPERTY_STATUS);
        columnStatus.setLabel("Estado registro");
        columnStatus.setDbType(DatabaseColumnType.Char);
        // Stores a one-character status; it is later set as statusColumn, and the finders below
        // skip rows whose status equals 'D'.
        columnStatus.setDbTypeString("STATUS");
        columnStatus.setSqliteType(SqliteDatabaseColumnType.Char);
        columnStatus.setPk(false);
        columnStatus.setAutoincrement(false);
        columnStatus.setNullable(true);
        columnStatus.setAutoincrement(false);
        addColumn(columnStatus);

        // useralta
        columnUseralta = new DatabaseColumn();
        columnUseralta.setSqlName(CIUDAD_SQL_COLUMN_USERALTA);
        columnUseralta.setPropertyName(CIUDAD_PROPERTY_USERALTA);
        columnUseralta.setLabel("Usuario alta");
        // The three user columns are stored as SQLite integers and carry their own type strings
        // (USER_ALTA, USER_MOD, USER_BAJA) in place of PKINT.
        columnUseralta.setDbType(DatabaseColumnType.PKInteger);
        columnUseralta.setDbTypeString("USER_ALTA");
        columnUseralta.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnUseralta.setPk(false);
        columnUseralta.setAutoincrement(false);
        columnUseralta.setNullable(true);
        columnUseralta.setAutoincrement(false);
        addColumn(columnUseralta);

        // usermod
        columnUsermod = new DatabaseColumn();
        columnUsermod.setSqlName(CIUDAD_SQL_COLUMN_USERMOD);
        columnUsermod.setPropertyName(CIUDAD_PROPERTY_USERMOD);
        columnUsermod.setLabel("Usuario modificación");
        columnUsermod.setDbType(DatabaseColumnType.PKInteger);
        columnUsermod.setDbTypeString("USER_MOD");
        columnUsermod.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnUsermod.setPk(false);
        columnUsermod.setAutoincrement(false);
        columnUsermod.setNullable(true);
        columnUsermod.setAutoincrement(false);
        addColumn(columnUsermod);

        // userbaja
        columnUserbaja = new DatabaseColumn();
        columnUserbaja.setSqlName(CIUDAD_SQL_COLUMN_USERBAJA);
        columnUserbaja.setPropertyName(CIUDAD_PROPERTY_USERBAJA);
        columnUserbaja.setLabel("Usuario baja");
        columnUserbaja.setDbType(DatabaseColumnType.PKInteger);
        columnUserbaja.setDbTypeString("USER_BAJA");
        columnUserbaja.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnUserbaja.setPk(false);
        columnUserbaja.setAutoincrement(false);
        columnUserbaja.setNullable(true);
        columnUserbaja.setAutoincrement(false);
        addColumn(columnUserbaja);

        // fechaalta
        columnFechaalta = new DatabaseColumn();
        columnFechaalta.setSqlName(CIUDAD_SQL_COLUMN_FECHAALTA);
        columnFechaalta.setPropertyName(CIUDAD_PROPERTY_FECHAALTA);
        columnFechaalta.setLabel("Fecha alta");
        // The three date columns are typed Long and stored as SQLite Integer, so each date is kept
        // as a whole number, not as text.
        columnFechaalta.setDbType(DatabaseColumnType.Long);
        columnFechaalta.setDbTypeString("CREATION_DATE");
        columnFechaalta.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnFechaalta.setPk(false);
        columnFechaalta.setAutoincrement(false);
        columnFechaalta.setNullable(true);
        columnFechaalta.setAutoincrement(false);
        addColumn(columnFechaalta);

        // fechamod
        columnFechamod = new DatabaseColumn();
        columnFechamod.setSqlName(CIUDAD_SQL_COLUMN_FECHAMOD);
        columnFechamod.setPropertyName(CIUDAD_PROPERTY_FECHAMOD);
        columnFechamod.setLabel("Fecha modificación");
        columnFechamod.setDbType(DatabaseColumnType.Long);
        columnFechamod.setDbTypeString("MODIFICATION_DATE");
        columnFechamod.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnFechamod.setPk(false);
        columnFechamod.setAutoincrement(false);
        columnFechamod.setNullable(true);
        columnFechamod.setAutoincrement(false);
        addColumn(columnFechamod);

        // fechabaja
        columnFechabaja = new DatabaseColumn();
        columnFechabaja.setSqlName(CIUDAD_SQL_COLUMN_FECHABAJA);
        columnFechabaja.setPropertyName(CIUDAD_PROPERTY_FECHABAJA);
        columnFechabaja.setLabel("Fecha baja");
        columnFechabaja.setDbType(DatabaseColumnType.Long);
        columnFechabaja.setDbTypeString("DELETION_DATE");
        columnFechabaja.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnFechabaja.setPk(false);
        columnFechabaja.setAutoincrement(false);
        columnFechabaja.setNullable(true);
        columnFechabaja.setAutoincrement(false);
        addColumn(columnFechabaja);

        // sinVersion
        columnSinVersion = new DatabaseColumn();
        columnSinVersion.setSqlName(CIUDAD_SQL_COLUMN_SIN_VERSION);
        columnSinVersion.setPropertyName(CIUDAD_PROPERTY_SIN_VERSION);
        columnSinVersion.setLabel("Versión registro");
        columnSinVersion.setDbType(DatabaseColumnType.Integer);
        columnSinVersion.setDbTypeString("VERSION");
        columnSinVersion.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnSinVersion.setPk(false);
        columnSinVersion.setAutoincrement(false);
        columnSinVersion.setNullable(true);
        columnSinVersion.setAutoincrement(false);
        addColumn(columnSinVersion);

        // Hands the version, creation, modification, deletion and status columns to the base class
        // by reference, which is why those fields must already be built at this point.
        this.versionColumn = columnSinVersion;
        this.createdAtColumn = columnFechaalta;
        this.modifiedAtColumn = columnFechamod;
        this.deletedAtColumn = columnFechabaja;
        this.statusColumn = columnStatus;

        // Adds nombre as a sort column with flag true; the finders that build SQL append
        // getOrderByPart to their queries.
        this.sortColumns.add(new SortColumn(this.columnNombre, true));
    }

    /**
     * Returns null when the cursor fails the primary-key check, so callers collecting rows can
     * receive null entries; otherwise it fills a new Ciudad from the current row.
     */
    public Ciudad buildObjectFromNativeQueryCursor(Cursor cursor)
    {
        if (cursorHasPrimaryKeyAndAlias(cursor) == false)
            return null;

        Ciudad object = createNewObject();
        this.fillObjectWithNativeQueryCursor(object, cursor);
        return object;
    }

    /**
     * Same as the builder above but reads columns under the given alias, for rows from queries
     * that prefix this table's columns.
     */
    public Ciudad buildObjectFromNativeQueryCursorAndAlias(Cursor cursor, String alias)
    {
        if (cursorHasPrimaryKeyAndAlias(cursor, alias) == false)
            return null;

        Ciudad object = createNewObject();
        this.fillObjectWithNativeQueryCursor(object, cursor, alias);
        return object;
    }

    public Ciudad findOneWithColumn(DatabaseColumn column, Object value)
    {
        // Example: column nombre and value "Lima" give SELECT * FROM ciudad WHERE nombre = ? AND
        // <status column> != 'D' followed by the order-by part; only the value is bound, while the
        // column name is put into the SQL text.
        String sql = String.format("SELECT * FROM %s WHERE %s = ? AND %s != '%s' %s", this.sqlTableName, column.getSqlName(), this.getStatusColumn().getSqlName(), "D", this.getOrderByPart());
        // The value is bound through toString, so a null value throws a NullPointerException
        // before any query runs.
        String[] selectionArgs = new String[]{value.toString()};

        Cursor cursor = database.executeSelect(sql, selectionArgs);
        try
        {
            // Returns from inside the loop on the first row, so later matches are ignored; if no
            // row matches, it falls through to return null.
            while (cursor.moveToNext())
            {
                return buildObjectFromNativeQueryCursor(cursor);
            }
        }
        finally
        {
            // The finally block closes the cursor even on the early return from the loop.
            if (cursor != null)
            {
                cursor.close();
            }
        }
        return null;
    }
    
    /**
     * Same query as findOneWithColumn, but collects every matching row in cursor order; an empty
     * result gives an empty list, not null.
     */
    public ArrayList<Ciudad> findWithColumn(DatabaseColumn column, Object value)
    {
        String sql = String.format("SELECT * FROM %s WHERE %s = ? AND %s != '%s' %s", this.sqlTableName, column.getSqlName(), this.getStatusColumn().getSqlName(), "D", this.getOrderByPart());
        String[] selectionArgs = new String[]{value.toString()};

        ArrayList<Ciudad> objects = new ArrayList<Ciudad>();

        Cursor cursor = database.executeSelect(sql, selectionArgs);
        try
        {
            while (cursor.moveToNext())
            {
                // Adds whatever the builder returns, which may be null for a row that fails the
                // primary-key check.
                objects.add(buildObjectFromNativeQueryCursor(cursor));
            }
        }
        catch (Exception ex)
        {
            throw ex;
        }
        finally
        {
            if (cursor != null)
            {
                cursor.close();
            }
        }
        return objects;
    }
    
    /**
     * Runs the caller's SQL unchanged with no bound arguments and no status filter, so deleted
     * rows come back unless the SQL excludes them; each row must carry the primary key for the
     * builder to return a non-null object.
     */
    public ArrayList<Ciudad> findWithNativeSql(String sql)
    {
        ArrayList<Ciudad> objects = new ArrayList<Ciudad>();

        Cursor cursor = database.executeSelect(sql);
        try
        {
            while (cursor.moveToNext())
            {
                objects.add(buildObjectFromNativeQueryCursor(cursor));
            }
        }
        catch (Exception ex)
        {
            throw ex;
        }
        finally
        {
            if (cursor != null)
            {
                cursor.close();
            }
        }
        return objects;
    }

    /**
     * Delegates to the base class, which fills the new list with the rows matching the criteria.
     */
    public ArrayList<Ciudad> findWithCriteria(Criteria criteria)
    {
        ArrayList<Ciudad> busquedas = new ArrayList<Ciudad>();
        this.fillArrayObjectsWithCriteria(criteria, busquedas);
        return busquedas;
    }

    /**
     * Returns at once; the list keeps the criteria and this table so that it can load rows later.
     */
    public MDFCriteriaLazyArrayList<Ciudad> findWithCriteriaLazy(Criteria criteria)
    {
        return new MDFCriteriaLazyArrayList<Ciudad>(criteria, this);
    }

    /**
     * Uses a Criteria built for this table with no conditions added, so whatever rows are returned
     * depends only on the base class's default criteria handling.
     */
    public ArrayList<Ciudad> findAll()
    {
        ArrayList<Ciudad> busquedas = new ArrayList<Ciudad>();
        this.fillArrayObjectsWithCriteria(new Criteria(this), busquedas);
        return busquedas;
    }

    /**
     * Loads all matching rows and returns the first, or null when none match; a criteria matching
     * many rows still reads them all.
     */
    public Ciudad findOneWithCriteria(Criteria criteria)
    {
        ArrayList<Ciudad> busquedas = new ArrayList<>();
        this.fillArrayObjectsWithCriteria(criteria, busquedas);
        if (busquedas.size() > 0)
            return busquedas.get(0);
        return null;
    }
}
