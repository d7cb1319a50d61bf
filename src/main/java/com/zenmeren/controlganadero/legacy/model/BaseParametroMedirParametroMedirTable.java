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

/**
 * Base implementation of ParametroMedirParametroMedirTable.
 */
public abstract class BaseParametroMedirParametroMedirTable extends BaseTable {

    public static final String PARAMETROMEDIRPARAMETROMEDIR_TABLE_NAME = "ParametroMedirParametroMedir";
    public static final String PARAMETROMEDIRPARAMETROMEDIR_SQL_TABLE_NAME = "parametro_medir_parametro_medir";

    /**
     * Property names match their SQL column names, except oid, which is stored in the SQL column
     * "id".
     */
    public static final String PARAMETROMEDIRPARAMETROMEDIR_PROPERTY_OID = "oid";
    public static final String PARAMETROMEDIRPARAMETROMEDIR_SQL_COLUMN_OID = "id";
    public static final String PARAMETROMEDIRPARAMETROMEDIR_PROPERTY_PARAMETRO_MEDIR_PADRE_ID = "parametro_medir_padre_id";
    public static final String PARAMETROMEDIRPARAMETROMEDIR_SQL_COLUMN_PARAMETRO_MEDIR_PADRE_ID = "parametro_medir_padre_id";
    public static final String PARAMETROMEDIRPARAMETROMEDIR_PROPERTY_PARAMETRO_MEDIR_HIJO_ID = "parametro_medir_hijo_id";
    public static final String PARAMETROMEDIRPARAMETROMEDIR_SQL_COLUMN_PARAMETRO_MEDIR_HIJO_ID = "parametro_medir_hijo_id";
    public static final String PARAMETROMEDIRPARAMETROMEDIR_PROPERTY_STATUS = "status";
    public static final String PARAMETROMEDIRPARAMETROMEDIR_SQL_COLUMN_STATUS = "status";
    public static final String PARAMETROMEDIRPARAMETROMEDIR_PROPERTY_USERALTA = "useralta";
    public static final String PARAMETROMEDIRPARAMETROMEDIR_SQL_COLUMN_USERALTA = "useralta";
    public static final String PARAMETROMEDIRPARAMETROMEDIR_PROPERTY_USERMOD = "usermod";
    public static final String PARAMETROMEDIRPARAMETROMEDIR_SQL_COLUMN_USERMOD = "usermod";
    public static final String PARAMETROMEDIRPARAMETROMEDIR_PROPERTY_USERBAJA = "userbaja";
    public static final String PARAMETROMEDIRPARAMETROMEDIR_SQL_COLUMN_USERBAJA = "userbaja";
    public static final String PARAMETROMEDIRPARAMETROMEDIR_PROPERTY_FECHAALTA = "fechaalta";
    public static final String PARAMETROMEDIRPARAMETROMEDIR_SQL_COLUMN_FECHAALTA = "fechaalta";
    public static final String PARAMETROMEDIRPARAMETROMEDIR_PROPERTY_FECHAMOD = "fechamod";
    public static final String PARAMETROMEDIRPARAMETROMEDIR_SQL_COLUMN_FECHAMOD = "fechamod";
    public static final String PARAMETROMEDIRPARAMETROMEDIR_PROPERTY_FECHABAJA = "fechabaja";
    public static final String PARAMETROMEDIRPARAMETROMEDIR_SQL_COLUMN_FECHABAJA = "fechabaja";
    public static final String PARAMETROMEDIRPARAMETROMEDIR_PROPERTY_SIN_VERSION = "sin_version";
    public static final String PARAMETROMEDIRPARAMETROMEDIR_SQL_COLUMN_SIN_VERSION = "sin_version";

    public static final String PARAMETROMEDIRPARAMETROMEDIR_PARAMETROMEDIRPADRE_RELATIONSHIP_NAME = "parametroMedirPadre";
    public static final String PARAMETROMEDIRPARAMETROMEDIR_PARAMETROMEDIRHIJO_RELATIONSHIP_NAME = "parametroMedirHijo";

    public DatabaseColumn columnOid;
    public DatabaseColumn columnParametroMedirHijoId;
    public DatabaseColumn columnParametroMedirPadreId;
    public DatabaseColumn columnStatus;
    public DatabaseColumn columnUseralta;
    public DatabaseColumn columnUsermod;
    public DatabaseColumn columnUserbaja;
    public DatabaseColumn columnFechaalta;
    public DatabaseColumn columnFechamod;
    public DatabaseColumn columnFechabaja;
    public DatabaseColumn columnSinVersion;

    protected TableRelationship parametroMedirPadreRelationship;
    protected TableRelationship parametroMedirHijoRelationship;

    public BaseParametroMedirParametroMedirTable() {
        name = PARAMETROMEDIRPARAMETROMEDIR_TABLE_NAME;
        sqlTableName = PARAMETROMEDIRPARAMETROMEDIR_SQL_TABLE_NAME;
        label = "Parámetro medir relación";
        // This table uses TableSyncModeRead as its sync mode.
        syncMode = TableSyncMode.TableSyncModeRead;
    }

    /**
     * This method creates a new object of type ParametroMedirParametroMedir
     *
     * @return     A new object of type ParametroMedirParametroMedir
     */
    @Override
    public ParametroMedirParametroMedir createNewObject() {
        // Objects are created only through this method, so the build methods always return this
        // concrete type.
        return new ParametroMedirParametroMedir();
    }

    /**
     * This method initializes all the relationships in the table
     */
    @Override
    public void initRelationships() {

        // parametroMedirPadre relationship init
        parametroMedirPadreRelationship = new TableRelationship();
        // Both relationships go from this link table to ParametroMedirTable and both are
        // ManyToOne. One row links a parent and a child of the same table, and only the
        // relationship name tells the two sides apart.
        parametroMedirPadreRelationship.setForeignKeyTable(ParametroMedirParametroMedirTable.getCurrent());
        parametroMedirPadreRelationship.setPrimaryKeyTable(ParametroMedirTable.getCurrent());
        parametroMedirPadreRelationship.setName(PARAMETROMEDIRPARAMETROMEDIR_PARAMETROMEDIRPADRE_RELATIONSHIP_NAME);
        // The inverse name is the same constant as the forward name.
        parametroMedirPadreRelationship.setInverseName(PARAMETROMEDIRPARAMETROMEDIR_PARAMETROMEDIRPADRE_RELATIONSHIP_NAME);
        parametroMedirPadreRelationship.setType(TableRelationshipType.ManyToOne);
        // No cascade is configured between ParametroMedir and these link rows.
        parametroMedirPadreRelationship.setCascadeType(CascadeType.CascadeTypeNoAction);
        // database must be a BaseControlGanaderoDatabase, or this cast throws ClassCastException.
        // The column is read from the field as it is now, so it is null if parametroMedirTable has
        // not yet run initColumns.
        parametroMedirPadreRelationship.addPrimaryKeyColumn(((BaseControlGanaderoDatabase) database).parametroMedirTable.columnOid);
        // This uses this table's column field, so initColumns must run before initRelationships or
        // a null column is added.
        parametroMedirPadreRelationship.addForeignKeyColumn(columnParametroMedirPadreId);
        addRelationship(parametroMedirPadreRelationship);

        // parametroMedirHijo relationship init
        parametroMedirHijoRelationship = new TableRelationship();
        // This has the same shape as the parent relationship above, but its foreign key is the
        // child id column.
        parametroMedirHijoRelationship.setForeignKeyTable(ParametroMedirParametroMedirTable.getCurrent());
        parametroMedirHijoRelationship.setPrimaryKeyTable(ParametroMedirTable.getCurrent());
        parametroMedirHijoRelationship.setName(PARAMETROMEDIRPARAMETROMEDIR_PARAMETROMEDIRHIJO_RELATIONSHIP_NAME);
        parametroMedirHijoRelationship.setInverseName(PARAMETROMEDIRPARAMETROMEDIR_PARAMETROMEDIRHIJO_RELATIONSHIP_NAME);
        parametroMedirHijoRelationship.setType(TableRelationshipType.ManyToOne);
        parametroMedirHijoRelationship.setCascadeType(CascadeType.CascadeTypeNoAction);
        parametroMedirHijoRelationship.addPrimaryKeyColumn(((BaseControlGanaderoDatabase) database).parametroMedirTable.columnOid);
        parametroMedirHijoRelationship.addForeignKeyColumn(columnParametroMedirHijoId);
        addRelationship(parametroMedirHijoRelationship);

    }

    /**
     * This method returns the "parametroMedirPadre" relationship of the table
     *
     * @return     The "parametroMedirPadre" relationship of the table
     */
    public TableRelationship getParametroMedirPadreRelationship() {
        return parametroMedirPadreRelationship;
    }

    /**
     * This method returns the "parametroMedirHijo" relationship of the table
     *
     * @return     The "parametroMedirHijo" relationship of the table
     */
    public TableRelationship getParametroMedirHijoRelationship() {
        return parametroMedirHijoRelationship;
    }

    /**
     * This method initializes all the columns in the table
     */
    @Override
    public void initColumns() {

        // oid column init
        columnOid = new DatabaseColumn();
        columnOid.setSqlName(PARAMETROMEDIRPARAMETROMEDIR_SQL_COLUMN_OID);
        columnOid.setPropertyName(PARAMETROMEDIRPARAMETROMEDIR_PROPERTY_OID);
        columnOid.setLabel("Oid");
        // This is the row key: an autoincrementing integer that is never null. The relationships
        // in ParametroMedirTable reference its own oid the same way.
        columnOid.setDbType(DatabaseColumnType.PKInteger);
        columnOid.setDbTypeString("PKINT");
        columnOid.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnOid.setPk(true);
        columnOid.setNullable(false);
        columnOid.setAutoincrement(true);
        addColumn(columnOid);

        // parametroMedirPadreId column init
        columnParametroMedirPadreId = new DatabaseColumn();
        columnParametroMedirPadreId.setSqlName(PARAMETROMEDIRPARAMETROMEDIR_SQL_COLUMN_PARAMETRO_MEDIR_PADRE_ID);
        columnParametroMedirPadreId.setPropertyName(PARAMETROMEDIRPARAMETROMEDIR_PROPERTY_PARAMETRO_MEDIR_PADRE_ID);
        columnParametroMedirPadreId.setLabel("Parámetro padre");
        // The foreign key uses the same PKInteger/Integer typing as the oid it points to in
        // ParametroMedirTable.
        columnParametroMedirPadreId.setDbType(DatabaseColumnType.PKInteger);
        columnParametroMedirPadreId.setDbTypeString("PKINT");
        columnParametroMedirPadreId.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnParametroMedirPadreId.setPk(false);
        columnParametroMedirPadreId.setAutoincrement(false);
        // It is nullable, so a link row may exist with the parent side unset.
        columnParametroMedirPadreId.setNullable(true);
        columnParametroMedirPadreId.setAutoincrement(false);
        addColumn(columnParametroMedirPadreId);

        // parametroMedirHijoId column init
        columnParametroMedirHijoId = new DatabaseColumn();
        columnParametroMedirHijoId.setSqlName(PARAMETROMEDIRPARAMETROMEDIR_SQL_COLUMN_PARAMETRO_MEDIR_HIJO_ID);
        columnParametroMedirHijoId.setPropertyName(PARAMETROMEDIRPARAMETROMEDIR_PROPERTY_PARAMETRO_MEDIR_HIJO_ID);
        columnParametroMedirHijoId.setLabel("Parámetro hijo");
        columnParametroMedirHijoId.setDbType(DatabaseColumnType.PKInteger);
        columnParametroMedirHijoId.setDbTypeString("PKINT");
        columnParametroMedirHijoId.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnParametroMedirHijoId.setPk(false);
        columnParametroMedirHijoId.setAutoincrement(false);
        // It is nullable, so a link row may exist with the child side unset.
        columnParametroMedirHijoId.setNullable(true);
        columnParametroMedirHijoId.setAutoincrement(false);
        addColumn(columnParametroMedirHijoId);

        // status column init
        columnStatus = new DatabaseColumn();
        columnStatus.setSqlName(PARAMETROMEDIRPARAMETROMEDIR_SQL_COLUMN_STATUS);
        columnStatus.setPropertyName(PARAMETROMEDIRPARAMETROMEDIR_PROPERTY_STATUS);
        columnStatus.setLabel("Estado registro");
        columnStatus.setDbType(DatabaseColumnType.Char);
        // The status is a single-character column. The finders below treat the value 'D' as
        // excluded.
        columnStatus.setDbTypeString("STATUS");
        columnStatus.setSqliteType(SqliteDatabaseColumnType.Char);
        columnStatus.setPk(false);
        columnStatus.setAutoincrement(false);
        columnStatus.setNullable(true);
        columnStatus.setAutoincrement(false);
        addColumn(columnStatus);

        // useralta column init
        columnUseralta = new DatabaseColumn();
        columnUseralta.setSqlName(PARAMETROMEDIRPARAMETROMEDIR_SQL_COLUMN_USERALTA);
        columnUseralta.setPropertyName(PARAMETROMEDIRPARAMETROMEDIR_PROPERTY_USERALTA);
        columnUseralta.setLabel("Usuario alta");
        // The user audit columns reuse the PKInteger type, stored as SQLite INTEGER.
        columnUseralta.setDbType(DatabaseColumnType.PKInteger);
        columnUseralta.setDbTypeString("USER_ALTA");
        columnUseralta.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnUseralta.setPk(false);
        columnUseralta.setAutoincrement(false);
        columnUseralta.setNullable(true);
        columnUseralta.setAutoincrement(false);
        addColumn(columnUseralta);

        // usermod column init
        columnUsermod = new DatabaseColumn();
        columnUsermod.setSqlName(PARAMETROMEDIRPARAMETROMEDIR_SQL_COLUMN_USERMOD);
        columnUsermod.setPropertyName(PARAMETROMEDIRPARAMETROMEDIR_PROPERTY_USERMOD);
        columnUsermod.setLabel("Usuario modificación");
        columnUsermod.setDbType(DatabaseColumnType.PKInteger);
        columnUsermod.setDbTypeString("USER_MOD");
        columnUsermod.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnUsermod.setPk(false);
        columnUsermod.setAutoincrement(false);
        columnUsermod.setNullable(true);
        columnUsermod.setAutoincrement(false);
        addColumn(columnUsermod);

        // userbaja column init
        columnUserbaja = new DatabaseColumn();
        columnUserbaja.setSqlName(PARAMETROMEDIRPARAMETROMEDIR_SQL_COLUMN_USERBAJA);
        columnUserbaja.setPropertyName(PARAMETROMEDIRPARAMETROMEDIR_PROPERTY_USERBAJA);
        columnUserbaja.setLabel("Usuario baja");
        columnUserbaja.setDbType(DatabaseColumnType.PKInteger);
        columnUserbaja.setDbTypeString("USER_BAJA");
        columnUserbaja.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnUserbaja.setPk(false);
        columnUserbaja.setAutoincrement(false);
        columnUserbaja.setNullable(true);
        columnUserbaja.setAutoincrement(false);
        addColumn(columnUserbaja);

        // fechaalta column init
        columnFechaalta = new DatabaseColumn();
        columnFechaalta.setSqlName(PARAMETROMEDIRPARAMETROMEDIR_SQL_COLUMN_FECHAALTA);
        columnFechaalta.setPropertyName(PARAMETROMEDIRPARAMETROMEDIR_PROPERTY_FECHAALTA);
        columnFechaalta.setLabel("Fecha alta");
        // The date audit columns are Long values, stored as SQLite INTEGER.
        columnFechaalta.setDbType(DatabaseColumnType.Long);
        columnFechaalta.setDbTypeString("CREATION_DATE");
        columnFechaalta.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnFechaalta.setPk(false);
        columnFechaalta.setAutoincrement(false);
        columnFechaalta.setNullable(true);
        columnFechaalta.setAutoincrement(false);
        addColumn(columnFechaalta);

        // fechamod column init
        columnFechamod = new DatabaseColumn();
        columnFechamod.setSqlName(PARAMETROMEDIRPARAMETROMEDIR_SQL_COLUMN_FECHAMOD);
        columnFechamod.setPropertyName(PARAMETROMEDIRPARAMETROMEDIR_PROPERTY_FECHAMOD);
        columnFechamod.setLabel("Fecha modificación");
        columnFechamod.setDbType(DatabaseColumnType.Long);
        columnFechamod.setDbTypeString("MODIFICATION_DATE");
        columnFechamod.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnFechamod.setPk(false);
        columnFechamod.setAutoincrement(false);
        columnFechamod.setNullable(true);
        columnFechamod.setAutoincrement(false);
        addColumn(columnFechamod);

        // fechabaja column init
        columnFechabaja = new DatabaseColumn();
        columnFechabaja.setSqlName(PARAMETROMEDIRPARAMETROMEDIR_SQL_COLUMN_FECHABAJA);
        columnFechabaja.setPropertyName(PARAMETROMEDIRPARAMETROMEDIR_PROPERTY_FECHABAJA);
        columnFechabaja.setLabel("Fecha baja");
        columnFechabaja.setDbType(DatabaseColumnType.Long);
        columnFechabaja.setDbTypeString("DELETION_DATE");
        columnFechabaja.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnFechabaja.setPk(false);
        columnFechabaja.setAutoincrement(false);
        columnFechabaja.setNullable(true);
        columnFechabaja.setAutoincrement(false);
        addColumn(columnFechabaja);

        // sinVersion column init
        columnSinVersion = new DatabaseColumn();
        columnSinVersion.setSqlName(PARAMETROMEDIRPARAMETROMEDIR_SQL_COLUMN_SIN_VERSION);
        columnSinVersion.setPropertyName(PARAMETROMEDIRPARAMETROMEDIR_PROPERTY_SIN_VERSION);
        columnSinVersion.setLabel("Versión registro");
        columnSinVersion.setDbType(DatabaseColumnType.Integer);
        columnSinVersion.setDbTypeString("VERSION");
        columnSinVersion.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnSinVersion.setPk(false);
        columnSinVersion.setAutoincrement(false);
        columnSinVersion.setNullable(true);
        columnSinVersion.setAutoincrement(false);
        addColumn(columnSinVersion);

        // Version column.
        versionColumn = columnSinVersion;

        // Traceability columns.
        createdAtColumn = columnFechaalta;
        modifiedAtColumn = columnFechamod;
        deletedAtColumn = columnFechabaja;

        // Status column.
        statusColumn = columnStatus;

    }

    /**
     * This method builds an object of the table from a Cursor
     *
     * @param databaseCursor     A Cursor from a native query
     * @return     An object of the table (null if the cursor does not contain the primary key)
     */
    @Override
    public ParametroMedirParametroMedir buildObjectFromNativeQueryCursor(Cursor databaseCursor) {
        // A null return means the cursor has no primary key column for this table. No object is
        // created in that case.
        if (cursorHasPrimaryKeyAndAlias(databaseCursor) == false) {
            return null;
        }
        ParametroMedirParametroMedir parametroMedirParametroMedir = createNewObject();
        fillObjectWithNativeQueryCursor(parametroMedirParametroMedir, databaseCursor);
        return parametroMedirParametroMedir;
    }

    /**
     * This method builds an object of the table from a Cursor using an alias for the table
     *
     * @param databaseCursor     A Cursor from a native query
     * @param alias     An alias for the table
     * @return     An object of the table (null if the cursor does not contain the primary key for the alias)
     */
    @Override
    public ParametroMedirParametroMedir buildObjectFromNativeQueryCursorAndAlias(Cursor databaseCursor, String alias) {
        // This is the same as buildObjectFromNativeQueryCursor, but the primary key and fields are
        // looked up under the given alias, as used when several tables share one query.
        if (cursorHasPrimaryKeyAndAlias(databaseCursor, alias) == false) {
            return null;
        }
        ParametroMedirParametroMedir parametroMedirParametroMedir = createNewObject();
        fillObjectWithNativeQueryCursor(parametroMedirParametroMedir, databaseCursor, alias);
        return parametroMedirParametroMedir;
    }

    /**
     * This method finds objects of the table with a value for a column
     *
     * @param column     The column of the table
     * @param value     The value required for the column
     * @return     The first object with the value for the column (null if there are no objects)
     */
    public ParametroMedirParametroMedir findOneWithColumn(DatabaseColumn column, Object value) {
        // Only value is bound as a parameter; the column's SQL name is pasted into the query text,
        // so the column must belong to this table. Rows whose status is 'D' are skipped, and so
        // are rows with a NULL status, because NULL != 'D' is not true in SQL. The ordering from
        // getOrderByPart() comes last, so the returned row is the first one in that order.
        String sqlQuery = String.format("SELECT * FROM %s WHERE %s = ? AND %s != '%s' %s", sqlTableName, column.getSqlName(), getStatusColumn().getSqlName(), "D", getOrderByPart());
        // value must not be null, since toString() is called on it. A number such as 7 is bound as
        // the text "7".
        Cursor databaseCursor = database.executeSelect(sqlQuery, new String[] { value.toString() });
        try {
            // Only the first row is read. Any further matches are ignored.
            if (databaseCursor.moveToNext()) {
                return (buildObjectFromNativeQueryCursor(databaseCursor));
            }
            return null;
        } finally {
            // The cursor is closed even when a row is returned from inside the try block.
            if (databaseCursor != null) {
                databaseCursor.close();
            }
        }
    }

    /**
     * This method finds objects of the table with a value for a column
     *
     * @param column     The column of the table
     * @param value     The value required for the column
     * @return     An ArrayList of objects with the value for the column (null if reading the results fails)
     */
    public ArrayList<ParametroMedirParametroMedir> findWithColumn(DatabaseColumn column, Object value) {
        ArrayList<ParametroMedirParametroMedir> objects = new ArrayList<ParametroMedirParametroMedir>();
        // This is the same filter as findOneWithColumn. Rows with status 'D' or a NULL status are
        // left out.
        String sqlQuery = String.format("SELECT * FROM %s WHERE %s = ? AND %s != '%s' %s", sqlTableName, column.getSqlName(), getStatusColumn().getSqlName(), "D", getOrderByPart());
        Cursor databaseCursor = database.executeSelect(sqlQuery, new String[] { value.toString() });
        try {
            // A row whose cursor lacks the primary key builds as null, and that null is still
            // added to the list.
            while(databaseCursor.moveToNext()) {
                ParametroMedirParametroMedir object = buildObjectFromNativeQueryCursor(databaseCursor);
                objects.add(object);
            }
        } catch (Exception e) {
            objects = null;
        } finally {
            if (databaseCursor != null) {
                databaseCursor.close();
            }
        }
        return objects;
    }

    /**
     * This method finds objects of the table with a native SQL query
     *
     * @param sqlQuery     The native SQL query
     * @return     An ArrayList of objects resulting from the query (null if reading the results fails)
     */
    public ArrayList<ParametroMedirParametroMedir> findWithNativeSql(String sqlQuery) {
        ArrayList<ParametroMedirParametroMedir> objects = new ArrayList<ParametroMedirParametroMedir>();
        // The query runs exactly as given, with no bound parameters and no status filter. Rows
        // marked 'D' come back unless the query excludes them itself.
        Cursor databaseCursor = database.executeSelect(sqlQuery);
        try {
            // The query must select this table's primary key, or each row becomes a null entry in
            // the list.
            while(databaseCursor.moveToNext()) {
                ParametroMedirParametroMedir object = buildObjectFromNativeQueryCursor(databaseCursor);
                objects.add(object);
            }
        } catch (Exception e) {
            objects = null;
        } finally {
            if (databaseCursor != null) {
                databaseCursor.close();
            }
        }
        return objects;
    }

    /**
     * This method finds objects of the table with a criteria
     *
     * @param criteria     The criteria used to find the objects
     * @return     An ArrayList of objects resulting from the criteria
     */
    public ArrayList<ParametroMedirParametroMedir> findWithCriteria(Criteria criteria) {
        ArrayList<ParametroMedirParametroMedir> parametroMedirParametroMedir = new ArrayList<ParametroMedirParametroMedir>();
        // The list is filled in place by the base class. Its contents and order follow the
        // criteria.
        fillArrayObjectsWithCriteria(criteria, parametroMedirParametroMedir);
        return parametroMedirParametroMedir;
    }

    /**
     * This method finds objects of the table with a criteria but they are not loaded in memory
     * until the object is requested
     *
     * @param criteria     The criteria used to find the objects
     * @return     A lazy list of objects resulting from the criteria
     */
    public MDFCriteriaLazyArrayList<ParametroMedirParametroMedir> findWithCriteriaLazy(Criteria criteria) {
        // The lazy list keeps the criteria and this table. Rows are read when the list asks for
        // them, not here.
        return new MDFCriteriaLazyArrayList<ParametroMedirParametroMedir>(criteria, this);
    }
    
    /**
     * This method finds objects of the table
     *
     * @return     An ArrayList of objects resulting from the query or an empty ArrayList if there are no objects
     */
    public ArrayList<ParametroMedirParametroMedir> findAll() {
        ArrayList<ParametroMedirParametroMedir> parametroMedirParametroMedir = new ArrayList<ParametroMedirParametroMedir>();
        // A Criteria with no conditions added, so every row this table's criteria handling
        // returns.
        fillArrayObjectsWithCriteria(new Criteria(this), parametroMedirParametroMedir);
        return parametroMedirParametroMedir;
    }

    /**
     * This method finds one object of the table with a criteria
     *
     * @param criteria     The criteria used to find the object
     * @return     The first object resulting from the criteria (null if there are no objects)
     */
    public ParametroMedirParametroMedir findOneWithCriteria(Criteria criteria) {
        ArrayList<ParametroMedirParametroMedir> objects = new ArrayList<ParametroMedirParametroMedir>();
        // Every matching row is loaded before the first one is taken, so the cost grows with the
        // whole result, not with one row.
        fillArrayObjectsWithCriteria(criteria, objects);
        if (objects.size() > 0) {
            return objects.get(0);
        }
        return null;
    }

}
