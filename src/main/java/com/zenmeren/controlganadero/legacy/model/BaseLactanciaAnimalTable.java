/*
 * Defines the SQLite schema of the lactancia_animal table: its name, thirteen columns, three
 * relationships, and query helpers that return LactanciaAnimal objects. initColumns creates the
 * DatabaseColumn fields, and initRelationships reads three of them (columnOid, columnAnimalId,
 * columnPartoAnimalId) plus key columns of the other tables through the shared database, so all
 * columns must exist before relationships are built. Every query path builds rows through
 * createNewObject and the inherited cursor-filling methods. The column-value finders skip rows
 * whose status is 'D', while the native SQL finder returns whatever its SQL selects.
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

/**
 *  Super-Clase Data Access para la clase Lactancia Animal
 */

public abstract class BaseLactanciaAnimalTable extends BaseTable {

    /**
     * Stay null until initRelationships runs, so the three getters below return null before that
     * point.
     */
    protected TableRelationship ordenyosAnimalRelationship;
    protected TableRelationship animalRelationship;
    protected TableRelationship partoAnimalRelationship;
    /**
     * These two names repeat the literals assigned in the constructor; changing one without the
     * other makes the constants disagree with the table's configured names.
     */
    public static final String LACTANCIAANIMAL_TABLE_NAME               = "LactanciaAnimal";
    public static final String LACTANCIAANIMAL_SQL_TABLE_NAME           = "lactancia_animal";

    /**
     * SQL column names; each matches the setSqlName value of the corresponding column built in
     * initColumns.
     */
    public static final String LACTANCIAANIMAL_SQL_COLUMN_OID = "id";
    public static final String LACTANCIAANIMAL_SQL_COLUMN_ANIMAL_ID = "animal_id";
    public static final String LACTANCIAANIMAL_SQL_COLUMN_PARTO_ANIMAL_ID = "parto_animal_id";
    public static final String LACTANCIAANIMAL_SQL_COLUMN_FECHA = "fecha";
    public static final String LACTANCIAANIMAL_SQL_COLUMN_IMPORTATION_ID = "importation_id";
    public static final String LACTANCIAANIMAL_SQL_COLUMN_STATUS = "status";
    public static final String LACTANCIAANIMAL_SQL_COLUMN_USERALTA = "useralta";
    public static final String LACTANCIAANIMAL_SQL_COLUMN_USERMOD = "usermod";
    public static final String LACTANCIAANIMAL_SQL_COLUMN_USERBAJA = "userbaja";
    public static final String LACTANCIAANIMAL_SQL_COLUMN_FECHAALTA = "fechaalta";
    public static final String LACTANCIAANIMAL_SQL_COLUMN_FECHAMOD = "fechamod";
    public static final String LACTANCIAANIMAL_SQL_COLUMN_FECHABAJA = "fechabaja";
    public static final String LACTANCIAANIMAL_SQL_COLUMN_SIN_VERSION = "sin_version";

    /**
     * Property names equal the SQL names except for the key, whose property is "oid" while its
     * column is "id".
     */
    public static final String LACTANCIAANIMAL_PROPERTY_OID = "oid";
    public static final String LACTANCIAANIMAL_PROPERTY_ANIMAL_ID = "animal_id";
    public static final String LACTANCIAANIMAL_PROPERTY_PARTO_ANIMAL_ID = "parto_animal_id";
    public static final String LACTANCIAANIMAL_PROPERTY_FECHA = "fecha";
    public static final String LACTANCIAANIMAL_PROPERTY_IMPORTATION_ID = "importation_id";
    public static final String LACTANCIAANIMAL_PROPERTY_STATUS = "status";
    public static final String LACTANCIAANIMAL_PROPERTY_USERALTA = "useralta";
    public static final String LACTANCIAANIMAL_PROPERTY_USERMOD = "usermod";
    public static final String LACTANCIAANIMAL_PROPERTY_USERBAJA = "userbaja";
    public static final String LACTANCIAANIMAL_PROPERTY_FECHAALTA = "fechaalta";
    public static final String LACTANCIAANIMAL_PROPERTY_FECHAMOD = "fechamod";
    public static final String LACTANCIAANIMAL_PROPERTY_FECHABAJA = "fechabaja";
    public static final String LACTANCIAANIMAL_PROPERTY_SIN_VERSION = "sin_version";

    /**
     * Each matches the setName literal of the relationship of the same name in initRelationships.
     */
    public static final String LACTANCIAANIMAL_ORDENYOSANIMAL_RELATIONSHIP_NAME = "ordenyosAnimal";
    public static final String LACTANCIAANIMAL_ANIMAL_RELATIONSHIP_NAME = "animal";
    public static final String LACTANCIAANIMAL_PARTOANIMAL_RELATIONSHIP_NAME = "partoAnimal";

    /**
     * Constructor de la tabla con los valores por defecto
     */
    public BaseLactanciaAnimalTable() {
        // name, sqlTableName, label and syncMode are inherited BaseTable fields, assigned after
        // super() so these values replace any defaults the base constructor sets.
        super();
        name = "LactanciaAnimal";
        sqlTableName = "lactancia_animal";
        label = "Lactancia animal";
        syncMode = TableSyncMode.TableSyncModeReadWrite;
    }

    /**
     *  Factory Method
     */
    @Override
    public LactanciaAnimal createNewObject() {
        // Both cursor-building methods get their instances from here, so a subclass returning a
        // different LactanciaAnimal subtype changes what every finder returns.
        return new LactanciaAnimal();
    }
    @Override
    public void initRelationships() {
        /*Relationship:
         * ordenyosAnimal
         */
        ordenyosAnimalRelationship = new TableRelationship();
        // One-to-many: the foreign key lives in the milking table and points back at this table's
        // key, so one lactation maps to many milking rows.
        ordenyosAnimalRelationship.setForeignKeyTable(OrdenyoAnimalTable.getCurrent());
        ordenyosAnimalRelationship.setPrimaryKeyTable(LactanciaAnimalTable.getCurrent());
        ordenyosAnimalRelationship.setName("ordenyosAnimal");
        ordenyosAnimalRelationship.setInverseName("lactanciaAnimal");
        ordenyosAnimalRelationship.setType(TableRelationshipType.OneToMany);
        ordenyosAnimalRelationship.setCascadeType(CascadeType.CascadeTypeNoAction);
        ordenyosAnimalRelationship.addPrimaryKeyColumn(columnOid);
        // Casts the shared database to BaseControlGanaderoDatabase, which throws
        // ClassCastException for another database type; the milking table's
        // columnLactanciaAnimalId must already be set, or a null column is added.
        ordenyosAnimalRelationship.addForeignKeyColumn(((BaseControlGanaderoDatabase)database).ordenyoAnimalTable.columnLactanciaAnimalId);
        addRelationship(ordenyosAnimalRelationship);
        /*Relationship:
         * animal
         */
        animalRelationship = new TableRelationship();
        // Many-to-one in the other direction: this table holds the foreign key animal_id, which
        // references the key column of the animal table.
        animalRelationship.setForeignKeyTable(LactanciaAnimalTable.getCurrent());
        animalRelationship.setPrimaryKeyTable(AnimalTable.getCurrent());
        animalRelationship.setName("animal");
        animalRelationship.setInverseName("animal");
        animalRelationship.setType(TableRelationshipType.ManyToOne);
        // This is the only one of the three relationships declared with CascadeTypeSoftDelete; the
        // milking and calving relationships use CascadeTypeNoAction.
        animalRelationship.setCascadeType(CascadeType.CascadeTypeSoftDelete);
        animalRelationship.addPrimaryKeyColumn(((BaseControlGanaderoDatabase)database).animalTable.columnOid);
        animalRelationship.addForeignKeyColumn(columnAnimalId);
        addRelationship(animalRelationship);
        /*Relationship:
         * partoAnimal
         */
        partoAnimalRelationship = new TableRelationship();
        // Same many-to-one shape as the animal relationship, with parto_animal_id referencing the
        // calving table's key column.
        partoAnimalRelationship.setForeignKeyTable(LactanciaAnimalTable.getCurrent());
        partoAnimalRelationship.setPrimaryKeyTable(PartoAnimalTable.getCurrent());
        partoAnimalRelationship.setName("partoAnimal");
        partoAnimalRelationship.setInverseName("partoAnimal");
        partoAnimalRelationship.setType(TableRelationshipType.ManyToOne);
        partoAnimalRelationship.setCascadeType(CascadeType.CascadeTypeNoAction);
        // Reads columnOid of the calving table, so that table's initColumns must already have run.
        partoAnimalRelationship.addPrimaryKeyColumn(((BaseControlGanaderoDatabase)database).partoAnimalTable.columnOid);
        partoAnimalRelationship.addForeignKeyColumn(columnPartoAnimalId);
        addRelationship(partoAnimalRelationship);
    }
    /**
     * Returns the field built by initRelationships, or null if relationships have not been
     * initialised yet.
     */
    public TableRelationship getOrdenyosAnimalRelationship() {
        return this.ordenyosAnimalRelationship;
    }
    public TableRelationship getAnimalRelationship() {
        return this.animalRelationship;
    }
    public TableRelationship getPartoAnimalRelationship() {
        return this.partoAnimalRelationship;
    }
    /**
     * Public so other table classes can reference these columns when building relationships, the
     * same way this class reads animalTable.columnOid; each stays null until initColumns runs.
     */
    public DatabaseColumn columnOid;
    public DatabaseColumn columnAnimalId;
    public DatabaseColumn columnPartoAnimalId;
    public DatabaseColumn columnFecha;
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
     * Obtención de las columnas de la tabla
     */
    @Override
    public void initColumns() {
        /*Column: Oid
         */
        columnOid = new DatabaseColumn();
        // Every column follows the same steps: SQL name, property name, display label, framework
        // type, SQLite storage type, key and null flags, then addColumn registers it with the
        // table.
        columnOid.setSqlName("id");
        columnOid.setPropertyName("oid");
        columnOid.setLabel("Oid");
        // The only column marked as primary key, non-nullable and autoincrementing, so SQLite
        // assigns the id on insert.
        columnOid.setDbType(DatabaseColumnType.PKInteger);
        columnOid.setDbTypeString("PKINT");
        columnOid.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnOid.setPk(true);
        columnOid.setNullable(false);
        columnOid.setAutoincrement(true);
        addColumn(columnOid);
        /*Column: Animal
         */
        columnAnimalId = new DatabaseColumn();
        columnAnimalId.setSqlName("animal_id");
        columnAnimalId.setPropertyName("animal_id");
        columnAnimalId.setLabel("Animal");
        // Foreign key columns reuse the PKInteger type of the key they reference and stay
        // nullable, so a lactation row can exist without a linked animal.
        columnAnimalId.setDbType(DatabaseColumnType.PKInteger);
        columnAnimalId.setDbTypeString("PKINT");
        columnAnimalId.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnAnimalId.setPk(false);
        columnAnimalId.setAutoincrement(false);
        columnAnimalId.setNullable(true);
        columnAnimalId.setAutoincrement(false);
        addColumn(columnAnimalId);
        /*Column: PartoAnimal
         */
        columnPartoAnimalId = new DatabaseColumn();
        columnPartoAnimalId.setSqlName("parto_animal_id");
        columnPartoAnimalId.setPropertyName("parto_animal_id");
        columnPartoAnimalId.setLabel("Parto relacionado");
        // Nullable as well, so a lactation row need not point to a calving record.
        columnPartoAnimalId.setDbType(DatabaseColumnType.PKInteger);
        columnPartoAnimalId.setDbTypeString("PKINT");
        columnPartoAnimalId.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnPartoAnimalId.setPk(false);
        columnPartoAnimalId.setAutoincrement(false);
        columnPartoAnimalId.setNullable(true);
        columnPartoAnimalId.setAutoincrement(false);
        addColumn(columnPartoAnimalId);
        /*Column: Fecha
         */
        columnFecha = new DatabaseColumn();
        columnFecha.setSqlName("fecha");
        columnFecha.setPropertyName("fecha");
        columnFecha.setLabel("Fecha");
        // Declared as DATETIME for the framework but stored with the SQLite Integer type, unlike
        // the audit dates below, which are declared Long.
        columnFecha.setDbType(DatabaseColumnType.DateTime);
        columnFecha.setDbTypeString("DATETIME");
        columnFecha.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnFecha.setPk(false);
        columnFecha.setAutoincrement(false);
        columnFecha.setNullable(true);
        columnFecha.setAutoincrement(false);
        addColumn(columnFecha);
        /*Column: Importation_id
         */
        columnImportationId = new DatabaseColumn();
        // The only column in this table tagged with a schema version (2).
        columnImportationId.setDatabaseSchemaVersion(2L);
        columnImportationId.setSqlName("importation_id");
        columnImportationId.setPropertyName("importation_id");
        columnImportationId.setLabel("Importation_id");
        columnImportationId.setDbType(DatabaseColumnType.Varchar);
        columnImportationId.setDbTypeString("VARCHAR");
        columnImportationId.setSqliteType(SqliteDatabaseColumnType.Varchar);
        // Marks this column as excluded from sync and sets the inherited hasNotSyncColumns flag on
        // the table; both steps come together so the table-level flag matches its columns.
        columnImportationId.setSync(false);
        hasNotSyncColumns = true;
        columnImportationId.setPk(false);
        columnImportationId.setAutoincrement(false);
        columnImportationId.setNullable(true);
        columnImportationId.setAutoincrement(false);
        addColumn(columnImportationId);
        /*Column: Status
         */
        columnStatus = new DatabaseColumn();
        columnStatus.setSqlName("status");
        columnStatus.setPropertyName("status");
        columnStatus.setLabel("Estado registro");
        // Stored as a single Char under the STATUS type string; this is the column assigned to
        // statusColumn below, and the finders compare it with 'D' through getStatusColumn.
        columnStatus.setDbType(DatabaseColumnType.Char);
        columnStatus.setDbTypeString("STATUS");
        columnStatus.setSqliteType(SqliteDatabaseColumnType.Char);
        columnStatus.setPk(false);
        columnStatus.setAutoincrement(false);
        columnStatus.setNullable(true);
        columnStatus.setAutoincrement(false);
        addColumn(columnStatus);
        /*Column: Useralta
         */
        columnUseralta = new DatabaseColumn();
        columnUseralta.setSqlName("useralta");
        columnUseralta.setPropertyName("useralta");
        columnUseralta.setLabel("Usuario alta");
        // The three user columns hold integer user ids with PKInteger type, but no relationship is
        // declared for them here.
        columnUseralta.setDbType(DatabaseColumnType.PKInteger);
        columnUseralta.setDbTypeString("USER_ALTA");
        columnUseralta.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnUseralta.setPk(false);
        columnUseralta.setAutoincrement(false);
        columnUseralta.setNullable(true);
        columnUseralta.setAutoincrement(false);
        addColumn(columnUseralta);
        /*Column: Usermod
         */
        columnUsermod = new DatabaseColumn();
        columnUsermod.setSqlName("usermod");
        columnUsermod.setPropertyName("usermod");
        columnUsermod.setLabel("Usuario modificaci\u00f3n");
        columnUsermod.setDbType(DatabaseColumnType.PKInteger);
        columnUsermod.setDbTypeString("USER_MOD");
        columnUsermod.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnUsermod.setPk(false);
        columnUsermod.setAutoincrement(false);
        columnUsermod.setNullable(true);
        columnUsermod.setAutoincrement(false);
        addColumn(columnUsermod);
        /*Column: Userbaja
         */
        columnUserbaja = new DatabaseColumn();
        columnUserbaja.setSqlName("userbaja");
        columnUserbaja.setPropertyName("userbaja");
        columnUserbaja.setLabel("Usuario baja");
        columnUserbaja.setDbType(DatabaseColumnType.PKInteger);
        columnUserbaja.setDbTypeString("USER_BAJA");
        columnUserbaja.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnUserbaja.setPk(false);
        columnUserbaja.setAutoincrement(false);
        columnUserbaja.setNullable(true);
        columnUserbaja.setAutoincrement(false);
        addColumn(columnUserbaja);
        /*Column: Fechaalta
         */
        columnFechaalta = new DatabaseColumn();
        columnFechaalta.setSqlName("fechaalta");
        columnFechaalta.setPropertyName("fechaalta");
        columnFechaalta.setLabel("Fecha alta");
        // The three audit date columns use the Long type and are assigned below as the table's
        // created, modified and deleted date columns.
        columnFechaalta.setDbType(DatabaseColumnType.Long);
        columnFechaalta.setDbTypeString("CREATION_DATE");
        columnFechaalta.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnFechaalta.setPk(false);
        columnFechaalta.setAutoincrement(false);
        columnFechaalta.setNullable(true);
        columnFechaalta.setAutoincrement(false);
        addColumn(columnFechaalta);
        /*Column: Fechamod
         */
        columnFechamod = new DatabaseColumn();
        columnFechamod.setSqlName("fechamod");
        columnFechamod.setPropertyName("fechamod");
        columnFechamod.setLabel("Fecha modificaci\u00f3n");
        columnFechamod.setDbType(DatabaseColumnType.Long);
        columnFechamod.setDbTypeString("MODIFICATION_DATE");
        columnFechamod.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnFechamod.setPk(false);
        columnFechamod.setAutoincrement(false);
        columnFechamod.setNullable(true);
        columnFechamod.setAutoincrement(false);
        addColumn(columnFechamod);
        /*Column: Fechabaja
         */
        columnFechabaja = new DatabaseColumn();
        columnFechabaja.setSqlName("fechabaja");
        columnFechabaja.setPropertyName("fechabaja");
        columnFechabaja.setLabel("Fecha baja");
        columnFechabaja.setDbType(DatabaseColumnType.Long);
        columnFechabaja.setDbTypeString("DELETION_DATE");
        columnFechabaja.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnFechabaja.setPk(false);
        columnFechabaja.setAutoincrement(false);
        columnFechabaja.setNullable(true);
        columnFechabaja.setAutoincrement(false);
        addColumn(columnFechabaja);
        /*Column: SinVersion
         */
        columnSinVersion = new DatabaseColumn();
        columnSinVersion.setSqlName("sin_version");
        columnSinVersion.setPropertyName("sin_version");
        columnSinVersion.setLabel("Versi\u00f3n registro");
        // Plain Integer type; this column becomes versionColumn, used for sync as the comment
        // below states.
        columnSinVersion.setDbType(DatabaseColumnType.Integer);
        columnSinVersion.setDbTypeString("VERSION");
        columnSinVersion.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnSinVersion.setPk(false);
        columnSinVersion.setAutoincrement(false);
        columnSinVersion.setNullable(true);
        columnSinVersion.setAutoincrement(false);
        addColumn(columnSinVersion);
        //Column used in syncs
        versionColumn = columnSinVersion;
        //Column used as creation date
        createdAtColumn = columnFechaalta;
        //Column used as modification date
        modifiedAtColumn = columnFechamod;
        //Column used as delete date
        deletedAtColumn = columnFechabaja;
        //Column used to know the state of the record
        statusColumn = columnStatus;
    }

    /**
     * Build a LactanciaAnimal object from a Cursor
     * @param cursor Native Cursor object
     */
    @Override
    public LactanciaAnimal buildObjectFromNativeQueryCursor(Cursor cursor) {
        // Returns null when the cursor lacks this table's primary key; findWithColumn and
        // findWithNativeSql add the result without checking, so such a row becomes a null entry in
        // their lists.
        if (!this.cursorHasPrimaryKeyAndAlias(cursor)) {
            return null;
        }
        LactanciaAnimal newObject = this.createNewObject();
        this.fillObjectWithNativeQueryCursor(newObject, cursor);
        return newObject;
    }

    /**
     * Build a LactanciaAnimal object from a Cursor and alias
     * @param cursor Native Cursor object
     * @param alias Alias used in select
     */
    @Override
    public LactanciaAnimal buildObjectFromNativeQueryCursorAndAlias(Cursor cursor, String alias) {
        // Used when a select joins several tables and prefixes this table's columns with an alias;
        // the same null rule applies when the aliased key is missing.
        if (!this.cursorHasPrimaryKeyAndAlias(cursor, alias)) {
            return null;
        }
        LactanciaAnimal newObject = this.createNewObject();
        this.fillObjectWithNativeQueryCursor(newObject, cursor, alias);
        return newObject;
    }

    /**
     * Find one object with a concrete column value
     * @param column DatabaseColumn implementation
     */
    public LactanciaAnimal findOneWithColumn(DatabaseColumn column, Object value) {
        Cursor cursor = null;
        try {
            // For example, with columnAnimalId this builds "SELECT * FROM lactancia_animal WHERE
            // animal_id = ? AND status != 'D' " followed by the inherited order-by part. In SQL, a
            // NULL status also fails the != test, so rows with no status are skipped too. The
            // value is bound as its toString() text, and a null value throws NullPointerException
            // first.
            String sqlQuery = String.format("SELECT * FROM %s WHERE %s = ? AND %s != '%s' %s", sqlTableName,
                    column.getSqlName(), this.getStatusColumn().getSqlName(), "D", getOrderByPart());
            cursor = this.database.executeSelect(sqlQuery, new String[]{value.toString()});

            // Returns on the first row, so with several matches the result is whichever comes
            // first under the order-by part; with no rows the method returns null.
            while (cursor.moveToNext()) {
                LactanciaAnimal object = this.buildObjectFromNativeQueryCursor(cursor);
                return object;
            }
            return null;
        } finally {
            // Runs on the early return as well, so the cursor is closed whether a row was found or
            // not.
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Find objects with a concrete column value
     * @param column DatabaseColumn implementation
     */
    public ArrayList<LactanciaAnimal> findWithColumn(DatabaseColumn column, Object value) {
        ArrayList<LactanciaAnimal> list = new ArrayList<LactanciaAnimal>();
        // Same query as findOneWithColumn, but every matching row is collected rather than only
        // the first.
        String sqlQuery = String.format("SELECT * FROM %s WHERE %s = ? AND %s != '%s' %s", sqlTableName,
                column.getSqlName(), this.getStatusColumn().getSqlName(), "D", getOrderByPart());
        // Opened outside the try, so an exception from executeSelect itself reaches the caller
        // unwrapped and no close is attempted.
        Cursor cursor = this.database.executeSelect(sqlQuery, new String[]{value.toString()});
        try {
            while (cursor.moveToNext()) {
                LactanciaAnimal object = this.buildObjectFromNativeQueryCursor(cursor);
                list.add(object);
            }
        } catch (Exception e) {
            // Any exception while reading rows is rethrown unchecked with its cause, not turned
            // into a partial list. The finally block still closes the cursor.
            throw new RuntimeException(e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return list;
    }

    /**
     * Find objects with native SQL command
     */
    public ArrayList<LactanciaAnimal> findWithNativeSql(String sqlCommand) {
        ArrayList<LactanciaAnimal> list = new ArrayList<LactanciaAnimal>();
        // The SQL runs exactly as given, with no bound parameters and no status filter; rows whose
        // columns lack this table's primary key come back as null entries.
        Cursor cursor = this.database.executeSelect(sqlCommand);
        try {
            while (cursor.moveToNext()) {
                LactanciaAnimal object = this.buildObjectFromNativeQueryCursor(cursor);
                list.add(object);
            }
        } catch (Exception e) {
            // Wraps any checked or unchecked exception from reading rows, so callers see a
            // RuntimeException whose cause is the original error.
            throw new RuntimeException(e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return list;
    }

    /**
     * Find objects with criteria
     */
    public ArrayList<LactanciaAnimal> findWithCriteria(Criteria criteriaInstance) {
        ArrayList<LactanciaAnimal> list = new ArrayList<LactanciaAnimal>();
        // The inherited fillArrayObjectsWithCriteria runs the criteria query and appends the
        // resulting objects to the list passed in.
        fillArrayObjectsWithCriteria(criteriaInstance, list);
        return list;
    }

    /**
     * Find objects with criteria in lazy way
     */
    public MDFCriteriaLazyArrayList<LactanciaAnimal> findWithCriteriaLazy(Criteria criteriaInstance) {
        // Only the criteria and this table are handed to the lazy list; no query runs here, and
        // loading happens when the list is read.
        return new MDFCriteriaLazyArrayList<LactanciaAnimal>(criteriaInstance, this);
    }

    /**
     * Find all objects
     */
    public ArrayList<LactanciaAnimal> findAll() {
        ArrayList<LactanciaAnimal> list = new ArrayList<LactanciaAnimal>();
        // A Criteria with no conditions added, so the result depends only on what the base query
        // adds by default.
        Criteria criteriaInstance = new Criteria(this);
        fillArrayObjectsWithCriteria(criteriaInstance, list);
        return list;
    }

    /**
     * Find the first object matching the criteria
     * @return first object
     */
    public LactanciaAnimal findOneWithCriteria(Criteria criteriaInstance) {
        ArrayList<LactanciaAnimal> list = new ArrayList<LactanciaAnimal>();
        // All matching rows are loaded before the first is taken, so a broad criteria still reads
        // every matching row; an empty result returns null.
        fillArrayObjectsWithCriteria(criteriaInstance, list);
        if (list.size()>0) {
            return list.get(0);
        } else {
            return null;
        }
    }


}
