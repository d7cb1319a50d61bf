/*
 * Describes the SQLite table tipo_fecundacion for the framework's BaseTable and reads
 * TipoFecundacion objects from it. The constructor sets the table names, label and read sync mode.
 * initColumns builds the column descriptors and assigns the version, timestamp, status and sort
 * columns. initRelationships links this table's key to the foreign key on the InseminacionAnimal
 * table, so the column fields of both tables must already be set when it runs. The find methods
 * run SQL or Criteria queries and turn each cursor row into an object through
 * buildObjectFromNativeQueryCursor, closing the cursor afterwards.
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

public abstract class  BaseTipoFecundacionTable extends BaseTable {

    ////////////////////////////
    //       CONSTANTS
    ////////////////////////////

    public static final String TIPOFECUNDACION_TABLE_NAME = "TipoFecundacion";
    /**
     * The logical name identifies the table in the framework, while the SQL name is the one the
     * find methods put into their SELECT statements through sqlTableName.
     */
    public static final String TIPOFECUNDACION_SQL_TABLE_NAME = "tipo_fecundacion";

    // Properties
    public static final String TIPOFECUNDACION_PROPERTY_OID = "oid";
    public static final String TIPOFECUNDACION_PROPERTY_NOMBRE = "nombre";
    public static final String TIPOFECUNDACION_PROPERTY_ICONO = "icono";
    public static final String TIPOFECUNDACION_PROPERTY_ICONOLOCALPATH = "iconoLocalPath";
    public static final String TIPOFECUNDACION_PROPERTY_SORT_ORDER = "sort_order";
    public static final String TIPOFECUNDACION_PROPERTY_STATUS = "status";
    public static final String TIPOFECUNDACION_PROPERTY_USERALTA = "useralta";
    public static final String TIPOFECUNDACION_PROPERTY_USERMOD = "usermod";
    public static final String TIPOFECUNDACION_PROPERTY_USERBAJA = "userbaja";
    public static final String TIPOFECUNDACION_PROPERTY_FECHAALTA = "fechaalta";
    public static final String TIPOFECUNDACION_PROPERTY_FECHAMOD = "fechamod";
    public static final String TIPOFECUNDACION_PROPERTY_FECHABAJA = "fechabaja";
    public static final String TIPOFECUNDACION_PROPERTY_SIN_VERSION = "sin_version";

    // SQL columns
    public static final String TIPOFECUNDACION_SQL_COLUMN_OID = "id";
    /**
     * Each SQL column name matches its property name except the key, whose property is oid and
     * whose column is id.
     */
    public static final String TIPOFECUNDACION_SQL_COLUMN_NOMBRE = "nombre";
    public static final String TIPOFECUNDACION_SQL_COLUMN_ICONO = "icono";
    public static final String TIPOFECUNDACION_SQL_COLUMN_ICONOLOCALPATH = "iconoLocalPath";
    public static final String TIPOFECUNDACION_SQL_COLUMN_SORT_ORDER = "sort_order";
    public static final String TIPOFECUNDACION_SQL_COLUMN_STATUS = "status";
    public static final String TIPOFECUNDACION_SQL_COLUMN_USERALTA = "useralta";
    public static final String TIPOFECUNDACION_SQL_COLUMN_USERMOD = "usermod";
    public static final String TIPOFECUNDACION_SQL_COLUMN_USERBAJA = "userbaja";
    public static final String TIPOFECUNDACION_SQL_COLUMN_FECHAALTA = "fechaalta";
    public static final String TIPOFECUNDACION_SQL_COLUMN_FECHAMOD = "fechamod";
    public static final String TIPOFECUNDACION_SQL_COLUMN_FECHABAJA = "fechabaja";
    public static final String TIPOFECUNDACION_SQL_COLUMN_SIN_VERSION = "sin_version";

    // Relationships
    public static final String TIPOFECUNDACION_INSEMINACIONESANIMAL_RELATIONSHIP_NAME = "inseminacionesAnimal";

    ////////////////////////////
    //      PROPERTIES
    ////////////////////////////

    // Columns
    public DatabaseColumn columnOid;
    /**
     * These column fields stay null until initColumns runs, and both initRelationships and the
     * find methods read them.
     */
    public DatabaseColumn columnNombre;
    public DatabaseColumn columnIcono;
    public DatabaseColumn columnIconoLocalPath;
    public DatabaseColumn columnSortOrder;
    public DatabaseColumn columnStatus;
    public DatabaseColumn columnUseralta;
    public DatabaseColumn columnUsermod;
    public DatabaseColumn columnUserbaja;
    public DatabaseColumn columnFechaalta;
    public DatabaseColumn columnFechamod;
    public DatabaseColumn columnFechabaja;
    public DatabaseColumn columnSinVersion;

    // Relationship
    protected TableRelationship inseminacionesAnimalRelationship;

    ////////////////////////////
    //      CONSTRUCTOR
    ////////////////////////////

    public BaseTipoFecundacionTable() {

        // The label is a display text, and TableSyncModeRead is the sync mode handed to the base
        // table for this table.
        super();

        // Set table name and sql table name
        name = TIPOFECUNDACION_TABLE_NAME;
        sqlTableName = TIPOFECUNDACION_SQL_TABLE_NAME;

        // Set label
        label = "Tipo fecundación";

        // Set sync mode
        syncMode = TableSyncMode.TableSyncModeRead;
    }

    ////////////////////////////
    //      CREATE NEW DATABASE OBJECT
    ////////////////////////////

    @Override
    public TipoFecundacion createNewObject() {
        // Used by both cursor builders, so each built row becomes a new TipoFecundacion instance.
        return new TipoFecundacion();
    }

    ////////////////////////////
    //      ASSOC METHODS (1:n + 1:1)
    ////////////////////////////

    @Override
    public void initRelationships() {

        // A one-to-many link named inseminacionesAnimal, with tipoFecundacion as the inverse name,
        // from this table to InseminacionAnimal, using no cascade action.
        inseminacionesAnimalRelationship = new TableRelationship();
        inseminacionesAnimalRelationship.setForeignKeyTable(InseminacionAnimalTable.getCurrent());
        inseminacionesAnimalRelationship.setPrimaryKeyTable(TipoFecundacionTable.getCurrent());
        inseminacionesAnimalRelationship.setName(TIPOFECUNDACION_INSEMINACIONESANIMAL_RELATIONSHIP_NAME);
        inseminacionesAnimalRelationship.setInverseName("tipoFecundacion");
        inseminacionesAnimalRelationship.setType(TableRelationshipType.OneToMany);
        inseminacionesAnimalRelationship.setCascadeType(CascadeType.CascadeTypeNoAction);
        // The key pair is this table's id and the other table's columnTipoFecundacionId, reached
        // by casting database to BaseControlGanaderoDatabase. Each argument is read from its field
        // at this moment, so a field that initColumns has not yet filled passes null.
        inseminacionesAnimalRelationship.addPrimaryKeyColumn(columnOid);
        inseminacionesAnimalRelationship.addForeignKeyColumn(((BaseControlGanaderoDatabase)database).inseminacionAnimalTable.columnTipoFecundacionId);
        addRelationship(inseminacionesAnimalRelationship);
    }

    ////////////////////////////
    //      RELATIONSHIP ACCESSOR
    ////////////////////////////

    public TableRelationship getInseminacionesAnimalRelationship() {
        return inseminacionesAnimalRelationship;
    }

    ////////////////////////////
    //      INIT COLUMNS
    ////////////////////////////

    @Override
    public void initColumns() {

        // Oid column
        columnOid = new DatabaseColumn();
        // The primary key is a non-null, autoincrementing SQLite integer.
        columnOid.setSqlName(TIPOFECUNDACION_SQL_COLUMN_OID);
        columnOid.setPropertyName(TIPOFECUNDACION_PROPERTY_OID);
        columnOid.setLabel("Oid");
        columnOid.setDbType(DatabaseColumnType.PKInteger);
        columnOid.setDbTypeString("PKINT");
        columnOid.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnOid.setPk(true);
        columnOid.setNullable(false);
        columnOid.setAutoincrement(true);
        addColumn(columnOid);

        // Nombre column
        columnNombre = new DatabaseColumn();
        columnNombre.setSqlName(TIPOFECUNDACION_SQL_COLUMN_NOMBRE);
        columnNombre.setPropertyName(TIPOFECUNDACION_PROPERTY_NOMBRE);
        columnNombre.setLabel("Nombre");
        columnNombre.setDbType(DatabaseColumnType.Varchar);
        columnNombre.setDbTypeString("VARCHAR");
        columnNombre.setSqliteType(SqliteDatabaseColumnType.Varchar);
        columnNombre.setPk(false);
        columnNombre.setAutoincrement(false);
        columnNombre.setNullable(true);
        columnNombre.setAutoincrement(false);
        addColumn(columnNombre);

        // Icono column
        columnIcono = new DatabaseColumn();
        // The icon is declared as an IMAGE column but is stored as SQLite varchar text.
        columnIcono.setSqlName(TIPOFECUNDACION_SQL_COLUMN_ICONO);
        columnIcono.setPropertyName(TIPOFECUNDACION_PROPERTY_ICONO);
        columnIcono.setLabel("Imagen");
        columnIcono.setDbType(DatabaseColumnType.Image);
        columnIcono.setDbTypeString("IMAGE");
        columnIcono.setSqliteType(SqliteDatabaseColumnType.Varchar);
        columnIcono.setPk(false);
        columnIcono.setAutoincrement(false);
        columnIcono.setNullable(true);
        columnIcono.setAutoincrement(false);
        addColumn(columnIcono);
        // Automatic file download and upload are switched off for the icon, and these two setters
        // run after addColumn.
        columnIcono.setAutoSyncDownloadFile(false);
        columnIcono.setAutoSyncUploadFile(false);

        // iconoLocalPath column
        columnIconoLocalPath = new DatabaseColumn();
        // This column has no label and no type string, and setSync(false) leaves it out of sync.
        columnIconoLocalPath.setSqlName(TIPOFECUNDACION_SQL_COLUMN_ICONOLOCALPATH);
        columnIconoLocalPath.setPropertyName(TIPOFECUNDACION_PROPERTY_ICONOLOCALPATH);
        columnIconoLocalPath.setDbType(DatabaseColumnType.LocalFile);
        columnIconoLocalPath.setSqliteType(SqliteDatabaseColumnType.Varchar);
        columnIconoLocalPath.setPk(false);
        columnIconoLocalPath.setAutoincrement(false);
        columnIconoLocalPath.setNullable(true);
        columnIconoLocalPath.setSync(false);
        // Attaches the local-path column to the icon column, and the pairing is made before the
        // path column is registered.
        columnIcono.setLocalFileColumn(columnIconoLocalPath);
        addColumn(columnIconoLocalPath);

        // sort_order column
        columnSortOrder = new DatabaseColumn();
        // Marks sort_order with database schema version 4, the only column here that is given a
        // version.
        columnSortOrder.setDatabaseSchemaVersion(4L);
        columnSortOrder.setSqlName(TIPOFECUNDACION_SQL_COLUMN_SORT_ORDER);
        columnSortOrder.setPropertyName(TIPOFECUNDACION_PROPERTY_SORT_ORDER);
        columnSortOrder.setLabel("Orden");
        columnSortOrder.setDbType(DatabaseColumnType.Integer);
        columnSortOrder.setDbTypeString("INTEGER");
        columnSortOrder.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnSortOrder.setPk(false);
        columnSortOrder.setAutoincrement(false);
        columnSortOrder.setNullable(true);
        columnSortOrder.setAutoincrement(false);
        addColumn(columnSortOrder);

        // status column
        columnStatus = new DatabaseColumn();
        columnStatus.setSqlName(TIPOFECUNDACION_SQL_COLUMN_STATUS);
        columnStatus.setPropertyName(TIPOFECUNDACION_PROPERTY_STATUS);
        columnStatus.setLabel("Estado registro");
        columnStatus.setDbType(DatabaseColumnType.Char);
        // The status column has the type tag STATUS, and the find methods use it to leave out rows
        // whose status is 'D'.
        columnStatus.setDbTypeString("STATUS");
        columnStatus.setSqliteType(SqliteDatabaseColumnType.Char);
        columnStatus.setPk(false);
        columnStatus.setAutoincrement(false);
        columnStatus.setNullable(true);
        columnStatus.setAutoincrement(false);
        addColumn(columnStatus);

        // useralta column
        columnUseralta = new DatabaseColumn();
        columnUseralta.setSqlName(TIPOFECUNDACION_SQL_COLUMN_USERALTA);
        columnUseralta.setPropertyName(TIPOFECUNDACION_PROPERTY_USERALTA);
        columnUseralta.setLabel("Usuario alta");
        // The three user columns have key-integer type tags but are neither keys nor
        // autoincrementing, and each one may be null.
        columnUseralta.setDbType(DatabaseColumnType.PKInteger);
        columnUseralta.setDbTypeString("USER_ALTA");
        columnUseralta.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnUseralta.setPk(false);
        columnUseralta.setAutoincrement(false);
        columnUseralta.setNullable(true);
        columnUseralta.setAutoincrement(false);
        addColumn(columnUseralta);

        // usermod column
        columnUsermod = new DatabaseColumn();
        columnUsermod.setSqlName(TIPOFECUNDACION_SQL_COLUMN_USERMOD);
        columnUsermod.setPropertyName(TIPOFECUNDACION_PROPERTY_USERMOD);
        columnUsermod.setLabel("Usuario modificación");
        columnUsermod.setDbType(DatabaseColumnType.PKInteger);
        columnUsermod.setDbTypeString("USER_MOD");
        columnUsermod.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnUsermod.setPk(false);
        columnUsermod.setAutoincrement(false);
        columnUsermod.setNullable(true);
        columnUsermod.setAutoincrement(false);
        addColumn(columnUsermod);

        // userbaja column
        columnUserbaja = new DatabaseColumn();
        columnUserbaja.setSqlName(TIPOFECUNDACION_SQL_COLUMN_USERBAJA);
        columnUserbaja.setPropertyName(TIPOFECUNDACION_PROPERTY_USERBAJA);
        columnUserbaja.setLabel("Usuario baja");
        columnUserbaja.setDbType(DatabaseColumnType.PKInteger);
        columnUserbaja.setDbTypeString("USER_BAJA");
        columnUserbaja.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnUserbaja.setPk(false);
        columnUserbaja.setAutoincrement(false);
        columnUserbaja.setNullable(true);
        columnUserbaja.setAutoincrement(false);
        addColumn(columnUserbaja);

        // fechaalta column
        columnFechaalta = new DatabaseColumn();
        columnFechaalta.setSqlName(TIPOFECUNDACION_SQL_COLUMN_FECHAALTA);
        columnFechaalta.setPropertyName(TIPOFECUNDACION_PROPERTY_FECHAALTA);
        columnFechaalta.setLabel("Fecha alta");
        // The three date columns are Long in the model and integer in SQLite, tagged as the
        // creation, modification and deletion dates.
        columnFechaalta.setDbType(DatabaseColumnType.Long);
        columnFechaalta.setDbTypeString("CREATION_DATE");
        columnFechaalta.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnFechaalta.setPk(false);
        columnFechaalta.setAutoincrement(false);
        columnFechaalta.setNullable(true);
        columnFechaalta.setAutoincrement(false);
        addColumn(columnFechaalta);

        // fechamod column
        columnFechamod = new DatabaseColumn();
        columnFechamod.setSqlName(TIPOFECUNDACION_SQL_COLUMN_FECHAMOD);
        columnFechamod.setPropertyName(TIPOFECUNDACION_PROPERTY_FECHAMOD);
        columnFechamod.setLabel("Fecha modificación");
        columnFechamod.setDbType(DatabaseColumnType.Long);
        columnFechamod.setDbTypeString("MODIFICATION_DATE");
        columnFechamod.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnFechamod.setPk(false);
        columnFechamod.setAutoincrement(false);
        columnFechamod.setNullable(true);
        columnFechamod.setAutoincrement(false);
        addColumn(columnFechamod);

        // fechabaja column
        columnFechabaja = new DatabaseColumn();
        columnFechabaja.setSqlName(TIPOFECUNDACION_SQL_COLUMN_FECHABAJA);
        columnFechabaja.setPropertyName(TIPOFECUNDACION_PROPERTY_FECHABAJA);
        columnFechabaja.setLabel("Fecha baja");
        columnFechabaja.setDbType(DatabaseColumnType.Long);
        columnFechabaja.setDbTypeString("DELETION_DATE");
        columnFechabaja.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnFechabaja.setPk(false);
        columnFechabaja.setAutoincrement(false);
        columnFechabaja.setNullable(true);
        columnFechabaja.setAutoincrement(false);
        addColumn(columnFechabaja);

        // sin_version column
        columnSinVersion = new DatabaseColumn();
        columnSinVersion.setSqlName(TIPOFECUNDACION_SQL_COLUMN_SIN_VERSION);
        columnSinVersion.setPropertyName(TIPOFECUNDACION_PROPERTY_SIN_VERSION);
        columnSinVersion.setLabel("Versión registro");
        columnSinVersion.setDbType(DatabaseColumnType.Integer);
        columnSinVersion.setDbTypeString("VERSION");
        columnSinVersion.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnSinVersion.setPk(false);
        columnSinVersion.setAutoincrement(false);
        columnSinVersion.setNullable(true);
        columnSinVersion.setAutoincrement(false);
        addColumn(columnSinVersion);

        // Updates special columns
        versionColumn = columnSinVersion;
        createdAtColumn = columnFechaalta;
        modifiedAtColumn = columnFechamod;
        deletedAtColumn = columnFechabaja;

        // getStatus Column
        statusColumn = columnStatus;

        // Add order columns
        sortColumns.add(new SortColumn(columnSortOrder, true));
    }

    ////////////////////////////
    //       CRUD
    ////////////////////////////

    // Creates an object with the data in the actual cursor position
    @Override
    public TipoFecundacion buildObjectFromNativeQueryCursor(Cursor cursor) {

        // Check if cursor has and valid primary key
        if (!cursorHasPrimaryKeyAndAlias(cursor)) {
            // Rows without a primary key produce null, so callers that collect rows can receive
            // null entries.
            return null;
        }

        TipoFecundacion objectToRet = createNewObject();
        // Fills a freshly created object from the current cursor row, without moving the cursor.
        fillObjectWithNativeQueryCursor(objectToRet,cursor);
        return objectToRet;
    }

    // Creates an object with the data in the actual cursor position
    @Override
    public TipoFecundacion buildObjectFromNativeQueryCursorAndAlias(Cursor cursor, String alias) {

        // Check if cursor has and valid primary key
        if (!cursorHasPrimaryKeyAndAlias(cursor,alias)) {
            // The alias goes to both the key check and the fill, so both use the same aliased form
            // of the columns.
            return null;
        }

        TipoFecundacion objectToRet = createNewObject();
        fillObjectWithNativeQueryCursor(objectToRet,cursor,alias);
        return objectToRet;
    }

    /**
     * Returns the first non-deleted row where the column equals the value, taken in getOrderByPart
     * order, or null if there is none. The value is bound as a parameter through toString, so it
     * must not be null. For example, columnNombre and "X" give SELECT * FROM tipo_fecundacion
     * WHERE nombre = ? AND status != 'D' followed by the order part, with "X" bound.
     */
    public TipoFecundacion findOneWithColumn(DatabaseColumn column, Object value) {

        // Create query
        String sql = String.format("SELECT * FROM %s WHERE %s = ? AND %s != '%s' %s",
                sqlTableName,
                column.getSqlName(),
                getStatusColumn().getSqlName(),
                "D",
                getOrderByPart());

        // Execute query
        Cursor cursor = database.executeSelect(sql,new String[]{value.toString()});

        // The finally block closes the cursor on both return paths and when building the object
        // throws.
        try {

            // If it has a row
            if (cursor.moveToNext()) {

                // Create the object and set the values
                return buildObjectFromNativeQueryCursor(cursor);
            } else {

                // Set null
                return null;
            }
        } finally {

            // Close cursor
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Uses the same filtered and ordered query as findOneWithColumn but collects every row. No
     * match gives an empty list, and an exception while reading gives null.
     */
    public ArrayList<TipoFecundacion> findWithColumn(DatabaseColumn column, Object value) {

        ArrayList<TipoFecundacion> objectsToRet = new ArrayList<TipoFecundacion>();

        // Create query
        String sql = String.format("SELECT * FROM %s WHERE %s = ? AND %s != '%s' %s",
                sqlTableName,
                column.getSqlName(),
                getStatusColumn().getSqlName(),
                "D",
                getOrderByPart());

        // Execute query
        Cursor cursor = database.executeSelect(sql,new String[]{value.toString()});

        // An exception inside this loop turns into a null return, while an exception thrown by
        // executeSelect above it reaches the caller.
        try {

            // For each row
            while (cursor.moveToNext()) {

                // Add the object
                objectsToRet.add(buildObjectFromNativeQueryCursor(cursor));
            }
        } catch (Exception e) {

            // Return null
            return null;
        } finally {

            // Close cursor
            if (cursor != null) {
                cursor.close();
            }
        }

        return objectsToRet;
    }

    /**
     * Runs the caller's SQL exactly as given, with no status filter and no order part added. Every
     * selected row must carry the primary key, or its list entry is null.
     */
    public ArrayList<TipoFecundacion> findWithNativeSql(String sql) {

        ArrayList<TipoFecundacion> objectsToRet = new ArrayList<TipoFecundacion>();

        // Execute query
        Cursor cursor = database.executeSelect(sql);

        try {

            // For each row
            while (cursor.moveToNext()) {

                // Create the object and set the values
                objectsToRet.add(buildObjectFromNativeQueryCursor(cursor));
            }
        } catch (Exception e) {

            // Return null
            return null;
        } finally {

            // Close cursor
            if (cursor != null) {
                cursor.close();
            }
        }

        return objectsToRet;
    }

    /**
     * Delegates to fillArrayObjectsWithCriteria, which appends the matches to the new list.
     */
    public ArrayList<TipoFecundacion> findWithCriteria(Criteria criteria) {

        ArrayList<TipoFecundacion> objectsToRet = new ArrayList<TipoFecundacion>();
        fillArrayObjectsWithCriteria(criteria, objectsToRet);
        return objectsToRet;
    }

    /**
     * Runs no query here; it only hands the criteria and this table to the lazy list.
     */
    public MDFCriteriaLazyArrayList<TipoFecundacion> findWithCriteriaLazy(Criteria criteria) {

        return new MDFCriteriaLazyArrayList<TipoFecundacion>(criteria, this);
    }


    // Get all records
    public ArrayList<TipoFecundacion> findAll() {

        ArrayList<TipoFecundacion> objectsToRet = new ArrayList<TipoFecundacion>();
        // A Criteria holding only this table adds no conditions of its own.
        Criteria criteria = new Criteria(this);
        fillArrayObjectsWithCriteria(criteria, objectsToRet);
        return objectsToRet;
    }


    public TipoFecundacion findOneWithCriteria(Criteria criteria) {

        ArrayList<TipoFecundacion> objectsToRet = new ArrayList<TipoFecundacion>();
        fillArrayObjectsWithCriteria(criteria, objectsToRet);
        // Loads every match and keeps only the first, so an empty result returns null.
        if (objectsToRet.size() > 0) {
            return objectsToRet.get(0);
        } else {
            return null;
        }
    }
}
