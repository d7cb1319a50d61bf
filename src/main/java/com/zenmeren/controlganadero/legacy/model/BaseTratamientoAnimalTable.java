/*
 * Describes the SQLite table tratamiento_animal to the mapping layer and turns its rows into
 * TratamientoAnimal objects. The constructor sets the table's identity. initColumns builds and
 * registers the column descriptors and points the base class at the audit and version columns.
 * initRelationships then links this table to Evento, Animal and AlertaAnimal through those
 * descriptors, so the columns must exist before the relationships are built. The query methods
 * either run SQL against database and build one object per cursor row through
 * buildObjectFromNativeQueryCursor, or pass a Criteria to the inherited
 * fillArrayObjectsWithCriteria.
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
 * Base class (abstract) for the Table TratamientoAnimalTable.
 * This class is responsible to generate the TratamientoAnimal objects
 * querying the database according to the user needs.
 */
public abstract class BaseTratamientoAnimalTable extends BaseTable
{
    /**
     * Logical table name, assigned to name in the constructor; it differs from the physical SQLite
     * name below.
     */
    public static final String TRATAMIENTOANIMAL_TABLE_NAME = "TratamientoAnimal";

    /**
     * Physical table name, used in the SQL text that findOneWithColumn and findWithColumn build.
     */
    public static final String TRATAMIENTOANIMAL_SQL_TABLE_NAME = "tratamiento_animal";

    /**
     * Property names on the object side; initColumns pairs each one with a SQL column constant
     * below through setPropertyName and setSqlName. They match the SQL names in every case except
     * the primary key, whose property is oid while its column is id.
     */
    public static final String TRATAMIENTOANIMAL_PROPERTY_OID = "oid";
    public static final String TRATAMIENTOANIMAL_PROPERTY_FECHA = "fecha";
    public static final String TRATAMIENTOANIMAL_PROPERTY_TRATAMIENTO = "tratamiento";
    public static final String TRATAMIENTOANIMAL_PROPERTY_DIAS_TRATAMIENTO = "dias_tratamiento";
    public static final String TRATAMIENTOANIMAL_PROPERTY_DIAGNOSTICO = "diagnostico";
    public static final String TRATAMIENTOANIMAL_PROPERTY_NOTAS = "notas";
    public static final String TRATAMIENTOANIMAL_PROPERTY_IMPORTATION_ID = "importation_id";
    public static final String TRATAMIENTOANIMAL_PROPERTY_STATUS = "status";
    public static final String TRATAMIENTOANIMAL_PROPERTY_USERALTA = "useralta";
    public static final String TRATAMIENTOANIMAL_PROPERTY_USERMOD = "usermod";
    public static final String TRATAMIENTOANIMAL_PROPERTY_USERBAJA = "userbaja";
    public static final String TRATAMIENTOANIMAL_PROPERTY_FECHAALTA = "fechaalta";
    public static final String TRATAMIENTOANIMAL_PROPERTY_FECHAMOD = "fechamod";
    public static final String TRATAMIENTOANIMAL_PROPERTY_FECHABAJA = "fechabaja";
    public static final String TRATAMIENTOANIMAL_PROPERTY_SIN_VERSION = "sin_version";
    public static final String TRATAMIENTOANIMAL_PROPERTY_ALERTA_ANIMAL_ID = "alerta_animal_id";
    public static final String TRATAMIENTOANIMAL_PROPERTY_ANIMAL_ID = "animal_id";

    /**
     * The primary key is stored in a column named id, so raw SQL written against this table, such
     * as a findWithNativeSql query, must use id and not oid.
     */
    public static final String TRATAMIENTOANIMAL_SQL_COLUMN_OID = "id";
    public static final String TRATAMIENTOANIMAL_SQL_COLUMN_FECHA = "fecha";
    public static final String TRATAMIENTOANIMAL_SQL_COLUMN_TRATAMIENTO = "tratamiento";
    public static final String TRATAMIENTOANIMAL_SQL_COLUMN_DIAS_TRATAMIENTO = "dias_tratamiento";
    public static final String TRATAMIENTOANIMAL_SQL_COLUMN_DIAGNOSTICO = "diagnostico";
    public static final String TRATAMIENTOANIMAL_SQL_COLUMN_NOTAS = "notas";
    public static final String TRATAMIENTOANIMAL_SQL_COLUMN_IMPORTATION_ID = "importation_id";
    public static final String TRATAMIENTOANIMAL_SQL_COLUMN_STATUS = "status";
    public static final String TRATAMIENTOANIMAL_SQL_COLUMN_USERALTA = "useralta";
    public static final String TRATAMIENTOANIMAL_SQL_COLUMN_USERMOD = "usermod";
    public static final String TRATAMIENTOANIMAL_SQL_COLUMN_USERBAJA = "userbaja";
    public static final String TRATAMIENTOANIMAL_SQL_COLUMN_FECHAALTA = "fechaalta";
    public static final String TRATAMIENTOANIMAL_SQL_COLUMN_FECHAMOD = "fechamod";
    public static final String TRATAMIENTOANIMAL_SQL_COLUMN_FECHABAJA = "fechabaja";
    public static final String TRATAMIENTOANIMAL_SQL_COLUMN_SIN_VERSION = "sin_version";
    public static final String TRATAMIENTOANIMAL_SQL_COLUMN_ALERTA_ANIMAL_ID = "alerta_animal_id";
    public static final String TRATAMIENTOANIMAL_SQL_COLUMN_ANIMAL_ID = "animal_id";

    /**
     * Relationship names; initRelationships passes the same literals to setName.
     */
    public static final String TRATAMIENTOANIMAL_EVENTOS_RELATIONSHIP_NAME = "eventos";
    public static final String TRATAMIENTOANIMAL_ANIMAL_RELATIONSHIP_NAME = "animal";
    public static final String TRATAMIENTOANIMAL_ALERTAANIMAL_RELATIONSHIP_NAME = "alertaAnimal";


    /**
     * Columns
     */
    public DatabaseColumn columnOid;
    /**
     * Column descriptors stay null until initColumns assigns them. initRelationships and the
     * finders read them, so initColumns must run first.
     */
    public DatabaseColumn columnAnimalId;
    public DatabaseColumn columnAlertaAnimalId;
    public DatabaseColumn columnFecha;
    public DatabaseColumn columnTratamiento;
    public DatabaseColumn columnDiasTratamiento;
    public DatabaseColumn columnDiagnostico;
    public DatabaseColumn columnNotas;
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
     * Relationships
     */
    protected TableRelationship eventosRelationship;
    /**
     * Built by initRelationships and exposed through the getters below; each stays null until that
     * method has run.
     */
    protected TableRelationship animalRelationship;
    protected TableRelationship alertaAnimalRelationship;

    /**
     * Constructor, table initialization
     */
    public BaseTratamientoAnimalTable()
    {
        // Only identity, label and sync mode are set here; columns and relationships are created
        // later by initColumns and initRelationships.
        super();

        this.name = TRATAMIENTOANIMAL_TABLE_NAME;

        this.sqlTableName = TRATAMIENTOANIMAL_SQL_TABLE_NAME;
        this.label = "Tratamiento animal";
        // Read-write sync for the table as a whole, although importation_id is kept out of sync by
        // its own flag in initColumns.
        this.syncMode = TableSyncMode.TableSyncModeReadWrite;
    }


    /**
     * Instantiate a new TratamientoAnimal object and returns it.
     * This method is used internally by the Table.
     *
     * @return the newly created object.
     */
    @Override
    public TratamientoAnimal createNewObject()
    {
        // Factory used by both native-cursor builders below; it returns an empty object that their
        // fill step then populates.
        return new TratamientoAnimal();
    }


    /**
     *
     * Override TratamientoAnimal relationships.
     * This method is called after the table's columns creation.
     *
     */
    @Override
    public void initRelationships()
    {
        // One-to-many relationship in which this table is the primary key side: this table's oid
        // is matched against the evento table's columnTratamientoAnimalId. The inverse name
        // tratamientoAnimal is the name the link carries on the Evento side.
        eventosRelationship = new TableRelationship();
        eventosRelationship.setForeignKeyTable(EventoTable.getCurrent());
        eventosRelationship.setPrimaryKeyTable(TratamientoAnimalTable.getCurrent());
        eventosRelationship.setName("eventos");
        eventosRelationship.setInverseName("tratamientoAnimal");
        eventosRelationship.setType(TableRelationshipType.OneToMany);
        eventosRelationship.setCascadeType(CascadeType.CascadeTypeSoftDelete);
        eventosRelationship.addPrimaryKeyColumn(this.columnOid);
        // The cast assumes database is a BaseControlGanaderoDatabase. The foreign key column is
        // read from its eventoTable field at this moment, so that table's columns must already be
        // created, or the relationship receives null.
        eventosRelationship.addForeignKeyColumn(((BaseControlGanaderoDatabase)database).eventoTable.columnTratamientoAnimalId);
        this.addRelationship(eventosRelationship);

        // Many-to-one relationship in which this table holds the foreign key animal_id, which
        // points at the animal table's oid. Both the name and the inverse name are animal.
        animalRelationship = new TableRelationship();
        animalRelationship.setForeignKeyTable(TratamientoAnimalTable.getCurrent());
        animalRelationship.setPrimaryKeyTable(AnimalTable.getCurrent());
        animalRelationship.setName("animal");
        animalRelationship.setInverseName("animal");
        animalRelationship.setType(TableRelationshipType.ManyToOne);
        // Soft-delete cascade, the same as eventos, whereas alertaAnimal below uses no action.
        animalRelationship.setCascadeType(CascadeType.CascadeTypeSoftDelete);
        animalRelationship.addPrimaryKeyColumn(((BaseControlGanaderoDatabase)database).animalTable.columnOid);
        animalRelationship.addForeignKeyColumn(this.columnAnimalId);
        this.addRelationship(animalRelationship);

        // Second many-to-one relationship, from alerta_animal_id to the alerta animal table's key.
        // Because that column is nullable, a treatment does not need an alert.
        alertaAnimalRelationship = new TableRelationship();
        alertaAnimalRelationship.setForeignKeyTable(TratamientoAnimalTable.getCurrent());
        alertaAnimalRelationship.setPrimaryKeyTable(AlertaAnimalTable.getCurrent());
        alertaAnimalRelationship.setName("alertaAnimal");
        alertaAnimalRelationship.setInverseName("alertaAnimal");
        alertaAnimalRelationship.setType(TableRelationshipType.ManyToOne);
        // NoAction cascade; this is the only relationship in this class that is not marked for
        // soft delete.
        alertaAnimalRelationship.setCascadeType(CascadeType.CascadeTypeNoAction);
        alertaAnimalRelationship.addPrimaryKeyColumn(((BaseControlGanaderoDatabase)database).alertaAnimalTable.columnOid);
        alertaAnimalRelationship.addForeignKeyColumn(this.columnAlertaAnimalId);
        this.addRelationship(alertaAnimalRelationship);

    }

    /**
     * Each of these three getters returns the relationship built in initRelationships, or null if
     * that method has not run yet.
     */
    public TableRelationship getEventosRelationship()
    {
        return eventosRelationship;
    }
    public TableRelationship getAnimalRelationship()
    {
        return animalRelationship;
    }
    public TableRelationship getAlertaAnimalRelationship()
    {
        return alertaAnimalRelationship;
    }

    /**
     * Columns creation
     */
    @Override
    public void initColumns()
    {
        /**
        * primary key
        */
        columnOid = new DatabaseColumn();
        // id is the only column in this method marked as primary key, non-nullable and
        // autoincrement; every other column added here is nullable.
        columnOid.setSqlName(TRATAMIENTOANIMAL_SQL_COLUMN_OID);
        columnOid.setPropertyName(TRATAMIENTOANIMAL_PROPERTY_OID);
        columnOid.setLabel("Oid");
        columnOid.setDbType(DatabaseColumnType.PKInteger);
        columnOid.setDbTypeString("PKINT");
        columnOid.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnOid.setPk(true);
        columnOid.setNullable(false);
        columnOid.setAutoincrement(true);
        this.addColumn(columnOid);

        /**
         * {@link Animal} foreign key name
         */
        columnAnimalId = new DatabaseColumn();
        // The foreign keys reuse the key's PKInteger type and SQLite integer storage, but they are
        // not primary keys and may be null, so a treatment row can exist without an animal.
        columnAnimalId.setSqlName(TRATAMIENTOANIMAL_SQL_COLUMN_ANIMAL_ID);
        columnAnimalId.setPropertyName(TRATAMIENTOANIMAL_PROPERTY_ANIMAL_ID);
        columnAnimalId.setLabel("Animal");
        columnAnimalId.setDbType(DatabaseColumnType.PKInteger);
        columnAnimalId.setDbTypeString("PKINT");
        columnAnimalId.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnAnimalId.setPk(false);
        columnAnimalId.setAutoincrement(false);
        columnAnimalId.setNullable(true);
        columnAnimalId.setAutoincrement(false);
        this.addColumn(columnAnimalId);

        /**
         * {@link AlertaAnimal} foreign key name
         */
        columnAlertaAnimalId = new DatabaseColumn();
        columnAlertaAnimalId.setSqlName(TRATAMIENTOANIMAL_SQL_COLUMN_ALERTA_ANIMAL_ID);
        columnAlertaAnimalId.setPropertyName(TRATAMIENTOANIMAL_PROPERTY_ALERTA_ANIMAL_ID);
        columnAlertaAnimalId.setLabel("Alerta");
        columnAlertaAnimalId.setDbType(DatabaseColumnType.PKInteger);
        columnAlertaAnimalId.setDbTypeString("PKINT");
        columnAlertaAnimalId.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnAlertaAnimalId.setPk(false);
        columnAlertaAnimalId.setAutoincrement(false);
        columnAlertaAnimalId.setNullable(true);
        columnAlertaAnimalId.setAutoincrement(false);
        this.addColumn(columnAlertaAnimalId);

        /**
         * fecha
         */
        columnFecha = new DatabaseColumn();
        columnFecha.setSqlName(TRATAMIENTOANIMAL_SQL_COLUMN_FECHA);
        columnFecha.setPropertyName(TRATAMIENTOANIMAL_PROPERTY_FECHA);
        columnFecha.setLabel("Fecha");
        columnFecha.setDbType(DatabaseColumnType.DateTime);
        columnFecha.setDbTypeString("DATETIME");
        // Typed DateTime for the mapping layer but stored as a SQLite integer, unlike tratamiento
        // and diagnostico, which are stored as varchar.
        columnFecha.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnFecha.setPk(false);
        columnFecha.setAutoincrement(false);
        columnFecha.setNullable(true);
        columnFecha.setAutoincrement(false);
        this.addColumn(columnFecha);

        /**
         * tratamiento
         */
        columnTratamiento = new DatabaseColumn();
        columnTratamiento.setSqlName(TRATAMIENTOANIMAL_SQL_COLUMN_TRATAMIENTO);
        columnTratamiento.setPropertyName(TRATAMIENTOANIMAL_PROPERTY_TRATAMIENTO);
        columnTratamiento.setLabel("Tratamiento");
        columnTratamiento.setDbType(DatabaseColumnType.Varchar);
        columnTratamiento.setDbTypeString("VARCHAR");
        columnTratamiento.setSqliteType(SqliteDatabaseColumnType.Varchar);
        columnTratamiento.setPk(false);
        columnTratamiento.setAutoincrement(false);
        columnTratamiento.setNullable(true);
        columnTratamiento.setAutoincrement(false);
        this.addColumn(columnTratamiento);

        /**
         * dias_tratamiento
         */
        columnDiasTratamiento = new DatabaseColumn();
        columnDiasTratamiento.setSqlName(TRATAMIENTOANIMAL_SQL_COLUMN_DIAS_TRATAMIENTO);
        columnDiasTratamiento.setPropertyName(TRATAMIENTOANIMAL_PROPERTY_DIAS_TRATAMIENTO);
        columnDiasTratamiento.setLabel("Días de tratamiento");
        // Number of treatment days, stored as INTEGER and nullable like the other data columns.
        columnDiasTratamiento.setDbType(DatabaseColumnType.Integer);
        columnDiasTratamiento.setDbTypeString("INTEGER");
        columnDiasTratamiento.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnDiasTratamiento.setPk(false);
        columnDiasTratamiento.setAutoincrement(false);
        columnDiasTratamiento.setNullable(true);
        columnDiasTratamiento.setAutoincrement(false);
        this.addColumn(columnDiasTratamiento);

        /**
         * diagnostico
         */
        columnDiagnostico = new DatabaseColumn();
        columnDiagnostico.setSqlName(TRATAMIENTOANIMAL_SQL_COLUMN_DIAGNOSTICO);
        columnDiagnostico.setPropertyName(TRATAMIENTOANIMAL_PROPERTY_DIAGNOSTICO);
        columnDiagnostico.setLabel("Diagnóstico");
        columnDiagnostico.setDbType(DatabaseColumnType.Varchar);
        columnDiagnostico.setDbTypeString("VARCHAR");
        columnDiagnostico.setSqliteType(SqliteDatabaseColumnType.Varchar);
        columnDiagnostico.setPk(false);
        columnDiagnostico.setAutoincrement(false);
        columnDiagnostico.setNullable(true);
        columnDiagnostico.setAutoincrement(false);
        this.addColumn(columnDiagnostico);

        /**
         * notas
         */
        columnNotas = new DatabaseColumn();
        columnNotas.setSqlName(TRATAMIENTOANIMAL_SQL_COLUMN_NOTAS);
        columnNotas.setPropertyName(TRATAMIENTOANIMAL_PROPERTY_NOTAS);
        columnNotas.setLabel("Notas");
        // Notas is the only column in this table typed TEXT rather than VARCHAR.
        columnNotas.setDbType(DatabaseColumnType.Text);
        columnNotas.setDbTypeString("TEXT");
        columnNotas.setSqliteType(SqliteDatabaseColumnType.Text);
        columnNotas.setPk(false);
        columnNotas.setAutoincrement(false);
        columnNotas.setNullable(true);
        columnNotas.setAutoincrement(false);
        this.addColumn(columnNotas);

        /**
         * importation_id
         */
        columnImportationId = new DatabaseColumn();
        // importation_id is the only column here that is given a database schema version, namely
        // 2.
        columnImportationId.setDatabaseSchemaVersion(2L);
        columnImportationId.setSqlName(TRATAMIENTOANIMAL_SQL_COLUMN_IMPORTATION_ID);
        columnImportationId.setPropertyName(TRATAMIENTOANIMAL_PROPERTY_IMPORTATION_ID);
        columnImportationId.setLabel("Importation_id");
        columnImportationId.setDbType(DatabaseColumnType.Varchar);
        columnImportationId.setDbTypeString("VARCHAR");
        columnImportationId.setSqliteType(SqliteDatabaseColumnType.Varchar);
        // Sync is turned off for this column alone, and hasNotSyncColumns records on the table
        // that at least one such column exists.
        columnImportationId.setSync(false);
        this.hasNotSyncColumns = true;
        columnImportationId.setPk(false);
        columnImportationId.setAutoincrement(false);
        columnImportationId.setNullable(true);
        columnImportationId.setAutoincrement(false);
        this.addColumn(columnImportationId);

        /**
         * status
         */
        columnStatus = new DatabaseColumn();
        columnStatus.setSqlName(TRATAMIENTOANIMAL_SQL_COLUMN_STATUS);
        columnStatus.setPropertyName(TRATAMIENTOANIMAL_PROPERTY_STATUS);
        columnStatus.setLabel("Estado registro");
        // A single-character state; the column finders below leave out rows whose value is 'D'.
        columnStatus.setDbType(DatabaseColumnType.Char);
        // From here to sin_version the type strings are tags such as STATUS, USER_ALTA and
        // CREATION_DATE rather than SQL types. The last lines of this method bind these same
        // columns to the base class's status, audit and version fields.
        columnStatus.setDbTypeString("STATUS");
        columnStatus.setSqliteType(SqliteDatabaseColumnType.Char);
        columnStatus.setPk(false);
        columnStatus.setAutoincrement(false);
        columnStatus.setNullable(true);
        columnStatus.setAutoincrement(false);
        this.addColumn(columnStatus);

        /**
         * useralta
         */
        columnUseralta = new DatabaseColumn();
        columnUseralta.setSqlName(TRATAMIENTOANIMAL_SQL_COLUMN_USERALTA);
        columnUseralta.setPropertyName(TRATAMIENTOANIMAL_PROPERTY_USERALTA);
        columnUseralta.setLabel("Usuario alta");
        // The user columns reuse PKInteger like the foreign keys, although this class declares no
        // relationship for them.
        columnUseralta.setDbType(DatabaseColumnType.PKInteger);
        columnUseralta.setDbTypeString("USER_ALTA");
        columnUseralta.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnUseralta.setPk(false);
        columnUseralta.setAutoincrement(false);
        columnUseralta.setNullable(true);
        columnUseralta.setAutoincrement(false);
        this.addColumn(columnUseralta);

        /**
         * usermod
         */
        columnUsermod = new DatabaseColumn();
        columnUsermod.setSqlName(TRATAMIENTOANIMAL_SQL_COLUMN_USERMOD);
        columnUsermod.setPropertyName(TRATAMIENTOANIMAL_PROPERTY_USERMOD);
        columnUsermod.setLabel("Usuario modificación");
        columnUsermod.setDbType(DatabaseColumnType.PKInteger);
        columnUsermod.setDbTypeString("USER_MOD");
        columnUsermod.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnUsermod.setPk(false);
        columnUsermod.setAutoincrement(false);
        columnUsermod.setNullable(true);
        columnUsermod.setAutoincrement(false);
        this.addColumn(columnUsermod);

        /**
         * userbaja
         */
        columnUserbaja = new DatabaseColumn();
        columnUserbaja.setSqlName(TRATAMIENTOANIMAL_SQL_COLUMN_USERBAJA);
        columnUserbaja.setPropertyName(TRATAMIENTOANIMAL_PROPERTY_USERBAJA);
        columnUserbaja.setLabel("Usuario baja");
        columnUserbaja.setDbType(DatabaseColumnType.PKInteger);
        columnUserbaja.setDbTypeString("USER_BAJA");
        columnUserbaja.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnUserbaja.setPk(false);
        columnUserbaja.setAutoincrement(false);
        columnUserbaja.setNullable(true);
        columnUserbaja.setAutoincrement(false);
        this.addColumn(columnUserbaja);

        /**
         * fechaalta
         */
        columnFechaalta = new DatabaseColumn();
        columnFechaalta.setSqlName(TRATAMIENTOANIMAL_SQL_COLUMN_FECHAALTA);
        columnFechaalta.setPropertyName(TRATAMIENTOANIMAL_PROPERTY_FECHAALTA);
        columnFechaalta.setLabel("Fecha alta");
        // The three audit dates are Long values stored as SQLite integers, unlike fecha, which is
        // typed DateTime.
        columnFechaalta.setDbType(DatabaseColumnType.Long);
        columnFechaalta.setDbTypeString("CREATION_DATE");
        columnFechaalta.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnFechaalta.setPk(false);
        columnFechaalta.setAutoincrement(false);
        columnFechaalta.setNullable(true);
        columnFechaalta.setAutoincrement(false);
        this.addColumn(columnFechaalta);

        /**
         * fechamod
         */
        columnFechamod = new DatabaseColumn();
        columnFechamod.setSqlName(TRATAMIENTOANIMAL_SQL_COLUMN_FECHAMOD);
        columnFechamod.setPropertyName(TRATAMIENTOANIMAL_PROPERTY_FECHAMOD);
        columnFechamod.setLabel("Fecha modificación");
        columnFechamod.setDbType(DatabaseColumnType.Long);
        columnFechamod.setDbTypeString("MODIFICATION_DATE");
        columnFechamod.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnFechamod.setPk(false);
        columnFechamod.setAutoincrement(false);
        columnFechamod.setNullable(true);
        columnFechamod.setAutoincrement(false);
        this.addColumn(columnFechamod);

        /**
         * fechabaja
         */
        columnFechabaja = new DatabaseColumn();
        columnFechabaja.setSqlName(TRATAMIENTOANIMAL_SQL_COLUMN_FECHABAJA);
        columnFechabaja.setPropertyName(TRATAMIENTOANIMAL_PROPERTY_FECHABAJA);
        columnFechabaja.setLabel("Fecha baja");
        columnFechabaja.setDbType(DatabaseColumnType.Long);
        columnFechabaja.setDbTypeString("DELETION_DATE");
        columnFechabaja.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnFechabaja.setPk(false);
        columnFechabaja.setAutoincrement(false);
        columnFechabaja.setNullable(true);
        columnFechabaja.setAutoincrement(false);
        this.addColumn(columnFechabaja);

        /**
         * sin_version
         */
        columnSinVersion = new DatabaseColumn();
        columnSinVersion.setSqlName(TRATAMIENTOANIMAL_SQL_COLUMN_SIN_VERSION);
        columnSinVersion.setPropertyName(TRATAMIENTOANIMAL_PROPERTY_SIN_VERSION);
        columnSinVersion.setLabel("Versión registro");
        columnSinVersion.setDbType(DatabaseColumnType.Integer);
        columnSinVersion.setDbTypeString("VERSION");
        columnSinVersion.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnSinVersion.setPk(false);
        columnSinVersion.setAutoincrement(false);
        columnSinVersion.setNullable(true);
        columnSinVersion.setAutoincrement(false);
        this.addColumn(columnSinVersion);

        // These assignments must come after the addColumn calls above, because they reuse the
        // descriptors created there. Until this point, the base class's version, date and status
        // fields do not refer to this table's columns.
        this.versionColumn = columnSinVersion;

        this.createdAtColumn = columnFechaalta;
        this.modifiedAtColumn = columnFechamod;
        this.deletedAtColumn = columnFechabaja;
        this.statusColumn = columnStatus;

    }


    /**
     * Creates a TratamientoAnimal object from the cursor of a generic native/raw query.
     *
     * This method creates all the returned columns and only the columns returned in the query
     *
     * @param cursor raw query cursor from where the TratamientoAnimal will be read
     * @return the generated object or null, if the primary key column
     * is not detected in the cursor
     */
    @Override
    public TratamientoAnimal buildObjectFromNativeQueryCursor(Cursor cursor)
    {

        // Reads only the row the cursor currently points to and never moves the cursor, so callers
        // must position it first. A cursor without the primary key produces null rather than an
        // object with no key.
        if (cursorHasPrimaryKeyAndAlias(cursor) == false) return null;

        TratamientoAnimal object = createNewObject();

        /**
         * fill the object with the cursor
         */
        fillObjectWithNativeQueryCursor(object, cursor);

        return object;

    }


    /**
     * Creates a TratamientoAnimal object from the cursor of a generic native/raw query.
     *
     * This method creates all the returned columns and only the columns returned in the query
     * only if they contains the passed table alias parameter
     *
     * @param cursor raw query cursor from where the TratamientoAnimal will be read
     * @param tableAlias the table alias to get the columns
     * @return the generated object or null, if the primary key column
     * is not detected in the cursor
     */
    @Override
    public TratamientoAnimal buildObjectFromNativeQueryCursorAndAlias(Cursor cursor, String tableAlias)
    {

        // Works like the method above, but only columns under tableAlias are checked and read, so
        // a join query can build this object from its aliased columns.
        if (cursorHasPrimaryKeyAndAlias(cursor, tableAlias) == false) return null;

        TratamientoAnimal object = createNewObject();

        /**
         * Fill the object with the cursor
         */
        fillObjectWithNativeQueryCursor(object, cursor, tableAlias);

        return object;

    }


    /**
     * Search for one object using a column and a value
     *
     * @param column the column to search by
     * @param value the value to match
     * @return the TratamientoAnimal object or null
     */
    public TratamientoAnimal findOneWithColumn(DatabaseColumn column, Object value)
    {
        // For example, with columnAnimalId and the value 42 this builds SELECT * FROM
        // tratamiento_animal WHERE animal_id = ? AND status != 'D', followed by getOrderByPart(),
        // with the status column resolving to status. Only the value is bound as an argument; the
        // table name, the column names and the 'D' literal are written into the text.
        String whereClause = String.format("SELECT * FROM %s WHERE %s = ? AND %s != '%s' %s", sqlTableName, column.getSqlName(), getStatusColumn().getSqlName(), "D", this.getOrderByPart());

        // value must not be null, because toString is called on it to produce the single bound
        // string, for example "42".
        Cursor cursor = database.executeSelect(whereClause, new String[]{value.toString()});

        try
        {

            // Only the first matching row, in the order set by getOrderByPart, is built; when no
            // row matches, null is returned.
            if (cursor.moveToNext() == false) return null;

            // No catch block surrounds this call, so errors propagate to the caller, while the
            // finally block still closes the cursor.
            return buildObjectFromNativeQueryCursor(cursor);

        } finally
        {

            // Runs on both return paths and when an exception is thrown, so the cursor is closed
            // in every case.
            if (cursor != null) cursor.close();

        }
    }


    /**
     * Search for objects using a column and a value
     *
     * @param column the column to search by
     * @param value the value to match
     * @return An ArrayList with all the found objects
     */
    public ArrayList<TratamientoAnimal> findWithColumn(DatabaseColumn column, Object value)
    {
        // The same SQL as findOneWithColumn, so rows with status D are left out here too and
        // results follow the same ordering.
        String whereClause = String.format("SELECT * FROM %s WHERE %s = ? AND %s != '%s' %s", sqlTableName, column.getSqlName(), getStatusColumn().getSqlName(), "D", this.getOrderByPart());
        ArrayList<TratamientoAnimal> results = new ArrayList<TratamientoAnimal>();

        Cursor cursor = database.executeSelect(whereClause, new String[]{value.toString()});

        try
        {

            // Builds one object per row, in cursor order.
            while (cursor.moveToNext())
            {
                results.add(buildObjectFromNativeQueryCursor(cursor));
            }

        } catch (Exception e)
        {
            // Any exception while reading discards the partial list. Callers therefore get null on
            // failure and an empty list when nothing matches.
            results = null;
        } finally
        {

            if (cursor != null) cursor.close();

        }

        return results;
    }


    /**
     * Search for objects using a native sql query
     *
     * @param selectQuery the raw sql query to execute
     * @return An ArrayList of TratamientoAnimal objects
     */
    public ArrayList<TratamientoAnimal> findWithNativeSql(String selectQuery)
    {
        ArrayList<TratamientoAnimal> results = new ArrayList<TratamientoAnimal>();
        // The query runs exactly as given, with no bound arguments and no status filter, so rows
        // with status D come back unless the query itself excludes them.
        Cursor cursor = database.executeSelect(selectQuery);

        try
        {

            while (cursor.moveToNext())
            {
                // When a row lacks the primary key, buildObjectFromNativeQueryCursor returns null,
                // and that null is added to the list as an entry.
                results.add(buildObjectFromNativeQueryCursor(cursor));
            }

        } catch (Exception e)
        {
            // As in findWithColumn, an exception yields null rather than a partial list.
            results = null;
        } finally
        {

            if (cursor != null) cursor.close();

        }

        return results;
    }


    /**
     * Search for TratamientoAnimal objects using a criteria
     *
     * @param criteria the Criteria object
     * @return A list with all the TratamientoAnimal objects found
     */
    public ArrayList<TratamientoAnimal> findWithCriteria(Criteria criteria)
    {
        // Filling is delegated to the inherited fillArrayObjectsWithCriteria, and the list passed
        // in is returned exactly as that call leaves it.
        ArrayList<TratamientoAnimal> results = new ArrayList<TratamientoAnimal>();

        fillArrayObjectsWithCriteria(criteria,results);

        return results;
    }


    /**
     * Search for TratamientoAnimal objects using a criteria and returns a Lazy collection
     *
     * @param criteria the Criteria object
     * @return A lazy collection for all the TratamientoAnimal objects found
     */
    public MDFCriteriaLazyArrayList<TratamientoAnimal> findWithCriteriaLazy(Criteria criteria)
    {
        // No query runs in this method; the criteria and this table are handed to the collection,
        // which does the reading.
        return new MDFCriteriaLazyArrayList<TratamientoAnimal>(criteria,this);
    }


    /**
     * Search for all TratamientoAnimal objects in the database
     *
     * @return A list with all the TratamientoAnimal objects found
     */
    public ArrayList<TratamientoAnimal> findAll()
    {
        ArrayList<TratamientoAnimal> results = new ArrayList<TratamientoAnimal>();

        // A Criteria built on this table with no conditions added. This method applies no status
        // filter of its own, so whether deleted rows appear depends on Criteria and the fill
        // method.
        Criteria criteria = new Criteria(this);

        fillArrayObjectsWithCriteria(criteria,results);

        return results;
    }


    /**
     * Search for one TratamientoAnimal object using a criteria
     *
     * @param criteria the Criteria object
     * @return the TratamientoAnimal object or null
     */
    public TratamientoAnimal findOneWithCriteria(Criteria criteria)
    {
        // Every matching row is loaded and only the first one is kept, so a broad criteria still
        // reads all its matches; when nothing matches, null is returned.
        TratamientoAnimal returnObject = null;
        ArrayList<TratamientoAnimal> results = new ArrayList<TratamientoAnimal>();

        fillArrayObjectsWithCriteria(criteria,results);

        if (results.size() > 0)
        {
            returnObject = results.get(0);
        }

        return returnObject;
    }

}
