/*
 * Describes the estado_venta_animal table to the mdf framework: its SQL and property names, column
 * metadata, the one-to-many animales relationship to AnimalTable, and typed finders that turn
 * cursor rows into EstadoVentaAnimal objects. The column fields created here are the keys
 * BaseEstadoVentaAnimal uses for its value map. initColumns has to run before initRelationships,
 * because the relationship is built from columnOid and from the animal table's foreign-key column.
 * The version, created, modified, deleted and status bindings tell the base table which columns
 * carry record bookkeeping. The column-based finders exclude rows whose status is 'D'.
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

public abstract class BaseEstadoVentaAnimalTable extends BaseTable {
    /**
     * The logical name differs from the SQL name defined further down: objects and relationships
     * use this name, while queries use estado_venta_animal.
     */
    public static final String ESTADOVENTAANIMAL_TABLE_NAME = "EstadoVentaAnimal";
    public static final String ESTADOVENTAANIMAL_ANIMALES_RELATIONSHIP_NAME = "animales";
    /**
     * Each SQL_COLUMN and PROPERTY pair mirrors the names that initColumns sets with string
     * literals, so renaming a column means changing both places.
     */
    public static final String ESTADOVENTAANIMAL_SQL_COLUMN_OID = "id";
    public static final String ESTADOVENTAANIMAL_PROPERTY_OID = "oid";
    public static final String ESTADOVENTAANIMAL_SQL_COLUMN_NOMBRE = "nombre";
    public static final String ESTADOVENTAANIMAL_PROPERTY_NOMBRE = "nombre";
    public static final String ESTADOVENTAANIMAL_SQL_COLUMN_STATUS = "status";
    public static final String ESTADOVENTAANIMAL_PROPERTY_STATUS = "status";
    public static final String ESTADOVENTAANIMAL_SQL_COLUMN_USERALTA = "useralta";
    public static final String ESTADOVENTAANIMAL_PROPERTY_USERALTA = "useralta";
    public static final String ESTADOVENTAANIMAL_SQL_COLUMN_USERMOD = "usermod";
    public static final String ESTADOVENTAANIMAL_PROPERTY_USERMOD = "usermod";
    public static final String ESTADOVENTAANIMAL_SQL_COLUMN_USERBAJA = "userbaja";
    public static final String ESTADOVENTAANIMAL_PROPERTY_USERBAJA = "userbaja";
    public static final String ESTADOVENTAANIMAL_SQL_COLUMN_FECHAALTA = "fechaalta";
    public static final String ESTADOVENTAANIMAL_PROPERTY_FECHAALTA = "fechaalta";
    public static final String ESTADOVENTAANIMAL_SQL_COLUMN_FECHAMOD = "fechamod";
    public static final String ESTADOVENTAANIMAL_PROPERTY_FECHAMOD = "fechamod";
    public static final String ESTADOVENTAANIMAL_SQL_COLUMN_FECHABAJA = "fechabaja";
    public static final String ESTADOVENTAANIMAL_PROPERTY_FECHABAJA = "fechabaja";
    public static final String ESTADOVENTAANIMAL_SQL_COLUMN_SIN_VERSION = "sin_version";
    public static final String ESTADOVENTAANIMAL_PROPERTY_SIN_VERSION = "sin_version";
    public static final String ESTADOVENTAANIMAL_SQL_TABLE_NAME = "estado_venta_animal";
    /**
     * Public so that the object class and Criteria callers can name columns. These fields are null
     * until initColumns has run.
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
     * Protected but read directly by BaseEstadoVentaAnimal, which sits in the same package; it is
     * null until initRelationships runs.
     */
    protected TableRelationship animalesRelationship;

    public BaseEstadoVentaAnimalTable() {
        this.name = ESTADOVENTAANIMAL_TABLE_NAME;
        this.sqlTableName = ESTADOVENTAANIMAL_SQL_TABLE_NAME;
        this.label = "Estado venta animal";
        this.syncMode = TableSyncMode.TableSyncModeRead;
    }

    /**
     * Factory used by the cursor builders below, and by CREATOR through the same constructor.
     */
    public EstadoVentaAnimal createNewObject() {
        return new EstadoVentaAnimal();
    }

    /**
     * Declares this table as the primary-key side and AnimalTable as the foreign-key side, with
     * estadoVentaAnimal as the inverse name and no cascade on changes.
     */
    public void initRelationships() {
        this.animalesRelationship = new TableRelationship();
        this.animalesRelationship.setForeignKeyTable(AnimalTable.getCurrent());
        this.animalesRelationship.setPrimaryKeyTable(EstadoVentaAnimalTable.getCurrent());
        this.animalesRelationship.setName("animales");
        this.animalesRelationship.setInverseName("estadoVentaAnimal");
        this.animalesRelationship.setType(TableRelationshipType.OneToMany);
        this.animalesRelationship.setCascadeType(CascadeType.CascadeTypeNoAction);
        this.animalesRelationship.addPrimaryKeyColumn(this.columnOid);
        // Reaches the animal table through this.database cast to BaseControlGanaderoDatabase, so
        // that table's columns must already be initialized or a null column is added here.
        this.animalesRelationship.addForeignKeyColumn(((BaseControlGanaderoDatabase) this.database).animalTable.columnEstadoVentaAnimalId);
        addRelationship(this.animalesRelationship);
    }

    public TableRelationship getAnimalesRelationship() {
        return this.animalesRelationship;
    }

    /**
     * Each column is created, given SQL and property names, a label and types, and then registered
     * with addColumn in this order.
     */
    public void initColumns() {
        this.columnOid = new DatabaseColumn();
        this.columnOid.setSqlName("id");
        this.columnOid.setPropertyName("oid");
        this.columnOid.setLabel("Oid");
        // Only oid is a non-null, autoincrementing primary key; its SQL name is id, while objects
        // use the property name oid.
        this.columnOid.setDbType(DatabaseColumnType.PKInteger);
        this.columnOid.setDbTypeString("PKINT");
        this.columnOid.setSqliteType(SqliteDatabaseColumnType.Integer);
        this.columnOid.setPk(true);
        this.columnOid.setNullable(false);
        this.columnOid.setAutoincrement(true);
        addColumn(this.columnOid);
        this.columnNombre = new DatabaseColumn();
        this.columnNombre.setSqlName("nombre");
        this.columnNombre.setPropertyName("nombre");
        this.columnNombre.setLabel("Nombre");
        this.columnNombre.setDbType(DatabaseColumnType.Varchar);
        this.columnNombre.setDbTypeString("VARCHAR");
        this.columnNombre.setSqliteType(SqliteDatabaseColumnType.Varchar);
        this.columnNombre.setPk(false);
        this.columnNombre.setAutoincrement(false);
        this.columnNombre.setNullable(true);
        this.columnNombre.setAutoincrement(false);
        addColumn(this.columnNombre);
        this.columnStatus = new DatabaseColumn();
        this.columnStatus.setSqlName("status");
        this.columnStatus.setPropertyName("status");
        this.columnStatus.setLabel("Estado registro");
        this.columnStatus.setDbType(DatabaseColumnType.Char);
        this.columnStatus.setDbTypeString("STATUS");
        this.columnStatus.setSqliteType(SqliteDatabaseColumnType.Char);
        this.columnStatus.setPk(false);
        this.columnStatus.setAutoincrement(false);
        this.columnStatus.setNullable(true);
        this.columnStatus.setAutoincrement(false);
        addColumn(this.columnStatus);
        this.columnUseralta = new DatabaseColumn();
        this.columnUseralta.setSqlName("useralta");
        this.columnUseralta.setPropertyName("useralta");
        this.columnUseralta.setLabel("Usuario alta");
        // The user columns use the PKInteger db type but setPk(false), so they are not part of the
        // key; the object class reads them as Long.
        this.columnUseralta.setDbType(DatabaseColumnType.PKInteger);
        this.columnUseralta.setDbTypeString("USER_ALTA");
        this.columnUseralta.setSqliteType(SqliteDatabaseColumnType.Integer);
        this.columnUseralta.setPk(false);
        this.columnUseralta.setAutoincrement(false);
        this.columnUseralta.setNullable(true);
        this.columnUseralta.setAutoincrement(false);
        addColumn(this.columnUseralta);
        this.columnUsermod = new DatabaseColumn();
        this.columnUsermod.setSqlName("usermod");
        this.columnUsermod.setPropertyName("usermod");
        this.columnUsermod.setLabel("Usuario modificación");
        this.columnUsermod.setDbType(DatabaseColumnType.PKInteger);
        this.columnUsermod.setDbTypeString("USER_MOD");
        this.columnUsermod.setSqliteType(SqliteDatabaseColumnType.Integer);
        this.columnUsermod.setPk(false);
        this.columnUsermod.setAutoincrement(false);
        this.columnUsermod.setNullable(true);
        this.columnUsermod.setAutoincrement(false);
        addColumn(this.columnUsermod);
        this.columnUserbaja = new DatabaseColumn();
        this.columnUserbaja.setSqlName("userbaja");
        this.columnUserbaja.setPropertyName("userbaja");
        this.columnUserbaja.setLabel("Usuario baja");
        this.columnUserbaja.setDbType(DatabaseColumnType.PKInteger);
        this.columnUserbaja.setDbTypeString("USER_BAJA");
        this.columnUserbaja.setSqliteType(SqliteDatabaseColumnType.Integer);
        this.columnUserbaja.setPk(false);
        this.columnUserbaja.setAutoincrement(false);
        this.columnUserbaja.setNullable(true);
        this.columnUserbaja.setAutoincrement(false);
        addColumn(this.columnUserbaja);
        this.columnFechaalta = new DatabaseColumn();
        this.columnFechaalta.setSqlName("fechaalta");
        this.columnFechaalta.setPropertyName("fechaalta");
        this.columnFechaalta.setLabel("Fecha alta");
        // Dates are held as Long values in SQLite INTEGER columns, which matches the Long casts in
        // the object getters.
        this.columnFechaalta.setDbType(DatabaseColumnType.Long);
        this.columnFechaalta.setDbTypeString("CREATION_DATE");
        this.columnFechaalta.setSqliteType(SqliteDatabaseColumnType.Integer);
        this.columnFechaalta.setPk(false);
        this.columnFechaalta.setAutoincrement(false);
        this.columnFechaalta.setNullable(true);
        this.columnFechaalta.setAutoincrement(false);
        addColumn(this.columnFechaalta);
        this.columnFechamod = new DatabaseColumn();
        this.columnFechamod.setSqlName("fechamod");
        this.columnFechamod.setPropertyName("fechamod");
        this.columnFechamod.setLabel("Fecha modificación");
        this.columnFechamod.setDbType(DatabaseColumnType.Long);
        this.columnFechamod.setDbTypeString("MODIFICATION_DATE");
        this.columnFechamod.setSqliteType(SqliteDatabaseColumnType.Integer);
        this.columnFechamod.setPk(false);
        this.columnFechamod.setAutoincrement(false);
        this.columnFechamod.setNullable(true);
        this.columnFechamod.setAutoincrement(false);
        addColumn(this.columnFechamod);
        this.columnFechabaja = new DatabaseColumn();
        this.columnFechabaja.setSqlName("fechabaja");
        this.columnFechabaja.setPropertyName("fechabaja");
        this.columnFechabaja.setLabel("Fecha baja");
        this.columnFechabaja.setDbType(DatabaseColumnType.Long);
        this.columnFechabaja.setDbTypeString("DELETION_DATE");
        this.columnFechabaja.setSqliteType(SqliteDatabaseColumnType.Integer);
        this.columnFechabaja.setPk(false);
        this.columnFechabaja.setAutoincrement(false);
        this.columnFechabaja.setNullable(true);
        this.columnFechabaja.setAutoincrement(false);
        addColumn(this.columnFechabaja);
        this.columnSinVersion = new DatabaseColumn();
        this.columnSinVersion.setSqlName("sin_version");
        this.columnSinVersion.setPropertyName("sin_version");
        this.columnSinVersion.setLabel("Versión registro");
        this.columnSinVersion.setDbType(DatabaseColumnType.Integer);
        this.columnSinVersion.setDbTypeString("VERSION");
        this.columnSinVersion.setSqliteType(SqliteDatabaseColumnType.Integer);
        this.columnSinVersion.setPk(false);
        this.columnSinVersion.setAutoincrement(false);
        this.columnSinVersion.setNullable(true);
        this.columnSinVersion.setAutoincrement(false);
        addColumn(this.columnSinVersion);
        // These bindings point the base table at the bookkeeping columns and are set only after
        // all columns exist.
        this.versionColumn = this.columnSinVersion;
        this.createdAtColumn = this.columnFechaalta;
        this.modifiedAtColumn = this.columnFechamod;
        this.deletedAtColumn = this.columnFechabaja;
        this.statusColumn = this.columnStatus;
    }

    /**
     * Returns null when cursorHasPrimaryKeyAndAlias rejects the current row, so list-building
     * callers can end up holding null entries.
     */
    public EstadoVentaAnimal buildObjectFromNativeQueryCursor(Cursor cursor) {
        if (!cursorHasPrimaryKeyAndAlias(cursor)) {
            return null;
        }
        EstadoVentaAnimal object = createNewObject();
        fillObjectWithNativeQueryCursor(object, cursor);
        return object;
    }

    /**
     * Same as the method above, but checks and reads the columns under the given alias.
     */
    public EstadoVentaAnimal buildObjectFromNativeQueryCursorAndAlias(Cursor cursor, String alias) {
        if (!cursorHasPrimaryKeyAndAlias(cursor, alias)) {
            return null;
        }
        EstadoVentaAnimal object = createNewObject();
        fillObjectWithNativeQueryCursor(object, cursor, alias);
        return object;
    }

    public EstadoVentaAnimal findOneWithColumn(DatabaseColumn column, Object searchValue) {
        // Only the search value is bound as a parameter. The table name, column name and 'D' are
        // formatted into the SQL, and getOrderByPart() is appended. For columnNombre this gives
        // SELECT * FROM estado_venta_animal WHERE nombre = ? AND <status column> != 'D' followed
        // by the order part. A null searchValue throws on toString(), and under SQL rules a row
        // whose status is NULL also fails the != test and is skipped.
        Cursor cursor = this.database.executeSelect(String.format("SELECT * FROM %s WHERE %s = ? AND %s != '%s' %s", new Object[]{this.sqlTableName, column.getSqlName(), getStatusColumn().getSqlName(), "D", getOrderByPart()}), new String[]{searchValue.toString()});
        try {
            // Only the first row in the ordered result is used; an empty result gives null, and
            // the finally block closes the cursor on both paths.
            if (!cursor.moveToNext()) {
                return null;
            }
            return buildObjectFromNativeQueryCursor(cursor);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    public ArrayList<EstadoVentaAnimal> findWithColumn(DatabaseColumn column, Object searchValue) {
        ArrayList<EstadoVentaAnimal> objects = new ArrayList();
        // executeSelect runs outside the try, so a failure there propagates unwrapped. Failures
        // while reading rows are rethrown as RuntimeException after the cursor is closed.
        Cursor cursor = this.database.executeSelect(String.format("SELECT * FROM %s WHERE %s = ? AND %s != '%s' %s", new Object[]{this.sqlTableName, column.getSqlName(), getStatusColumn().getSqlName(), "D", getOrderByPart()}), new String[]{searchValue.toString()});
        try {
            while (cursor.moveToNext()) {
                objects.add(buildObjectFromNativeQueryCursor(cursor));
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return objects;
    }

    /**
     * Runs the given SQL exactly as written, with no bound parameters and no status filter; every
     * row becomes an object through buildObjectFromNativeQueryCursor.
     */
    public ArrayList<EstadoVentaAnimal> findWithNativeSql(String sql) {
        ArrayList<EstadoVentaAnimal> objects = new ArrayList();
        Cursor cursor = this.database.executeSelect(sql);
        try {
            while (cursor.moveToNext()) {
                objects.add(buildObjectFromNativeQueryCursor(cursor));
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return objects;
    }

    /**
     * Filling the list from the criteria is delegated to the base table's
     * fillArrayObjectsWithCriteria.
     */
    public ArrayList<EstadoVentaAnimal> findWithCriteria(Criteria criteria) {
        ArrayList<EstadoVentaAnimal> objects = new ArrayList();
        fillArrayObjectsWithCriteria(criteria, objects);
        return objects;
    }

    /**
     * Rows are not read here; the returned MDFCriteriaLazyArrayList is handed the criteria and
     * this table.
     */
    public MDFCriteriaLazyArrayList<EstadoVentaAnimal> findWithCriteriaLazy(Criteria criteria) {
        return new MDFCriteriaLazyArrayList(criteria, this);
    }

    /**
     * Uses an empty Criteria on this table, so any filtering of deleted rows is left to the base
     * criteria handling.
     */
    public ArrayList<EstadoVentaAnimal> findAll() {
        ArrayList<EstadoVentaAnimal> objects = new ArrayList();
        fillArrayObjectsWithCriteria(new Criteria(this), objects);
        return objects;
    }

    /**
     * Loads every matching row and then returns the first one; no limit is added, so a broad
     * criteria still reads all rows.
     */
    public EstadoVentaAnimal findOneWithCriteria(Criteria c) {
        ArrayList<EstadoVentaAnimal> objects = new ArrayList();
        fillArrayObjectsWithCriteria(c, objects);
        if (objects.size() > 0) {
            return objects.get(0);
        }
        return null;
    }
}
