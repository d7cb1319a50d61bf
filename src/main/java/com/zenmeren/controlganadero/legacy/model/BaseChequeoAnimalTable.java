/*
 * Describes the chequeo_animal SQLite table to the mdf BaseTable framework and offers typed
 * lookups that return ChequeoAnimal objects. The constructor fixes the table's names, label and
 * read-write sync mode. initColumns builds one DatabaseColumn per stored field and hands the audit
 * columns to the base class. initRelationships then links four of those columns to the animal and
 * alert tables, so it needs initColumns to have run first. Each result row travels from a SQLite
 * Cursor through buildObjectFromNativeQueryCursor, which makes a ChequeoAnimal with
 * createNewObject and fills it from the row; the column finders write their own SQL, while the
 * criteria finders delegate to fillArrayObjectsWithCriteria.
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
 * Abstract holder of this table's schema, relationship metadata and finders; ChequeoAnimalTable,
 * which initRelationships reaches through getCurrent(), is the concrete type used at run time.
 */
public abstract class BaseChequeoAnimalTable extends BaseTable {
    //<editor-fold defaultstate="collapsed" desc="Constants">
    public static final String CHEQUEOANIMAL_TABLE_NAME = "ChequeoAnimal";
    /**
     * The logical name above is what the framework knows the table by, while this one is the name
     * written into SQL; findOneWithColumn and findWithColumn put it straight into the FROM clause.
     */
    public static final String CHEQUEOANIMAL_SQL_TABLE_NAME = "chequeo_animal";
    /**
     * Each column has an SQL-name and property-name pair, and the two strings match for every pair
     * except the key, whose SQL column is id while its property is oid.
     */
    public static final String CHEQUEOANIMAL_SQL_COLUMN_OID = "id";
    public static final String CHEQUEOANIMAL_PROPERTY_OID = "oid";
    public static final String CHEQUEOANIMAL_SQL_COLUMN_FECHA = "fecha";
    public static final String CHEQUEOANIMAL_PROPERTY_FECHA = "fecha";
    public static final String CHEQUEOANIMAL_SQL_COLUMN_CARGADA = "cargada";
    public static final String CHEQUEOANIMAL_PROPERTY_CARGADA = "cargada";
    public static final String CHEQUEOANIMAL_SQL_COLUMN_NOTA = "nota";
    public static final String CHEQUEOANIMAL_PROPERTY_NOTA = "nota";
    public static final String CHEQUEOANIMAL_SQL_COLUMN_ANIMAL_ID = "animal_id";
    public static final String CHEQUEOANIMAL_PROPERTY_ANIMAL_ID = "animal_id";
    /**
     * The three alert columns that follow are all foreign keys to the same alert table; they
     * differ only in which relationship reads them.
     */
    public static final String CHEQUEOANIMAL_SQL_COLUMN_ALERTA_ANIMAL_SECADO_ID = "alerta_animal_secado_id";
    public static final String CHEQUEOANIMAL_PROPERTY_ALERTA_ANIMAL_SECADO_ID = "alerta_animal_secado_id";
    public static final String CHEQUEOANIMAL_SQL_COLUMN_ALERTA_ANIMAL_A_PUNTO_DE_PARIR_ID = "alerta_animal_a_punto_de_parir_id";
    public static final String CHEQUEOANIMAL_PROPERTY_ALERTA_ANIMAL_A_PUNTO_DE_PARIR_ID = "alerta_animal_a_punto_de_parir_id";
    public static final String CHEQUEOANIMAL_SQL_COLUMN_ALERTA_ANIMAL_NO_CARGADA_ID = "alerta_animal_no_cargada_id";
    public static final String CHEQUEOANIMAL_PROPERTY_ALERTA_ANIMAL_NO_CARGADA_ID = "alerta_animal_no_cargada_id";
    public static final String CHEQUEOANIMAL_SQL_COLUMN_IMPORTATION_ID = "importation_id";
    public static final String CHEQUEOANIMAL_PROPERTY_IMPORTATION_ID = "importation_id";
    public static final String CHEQUEOANIMAL_SQL_COLUMN_STATUS = "status";
    public static final String CHEQUEOANIMAL_PROPERTY_STATUS = "status";
    public static final String CHEQUEOANIMAL_SQL_COLUMN_USERALTA = "useralta";
    public static final String CHEQUEOANIMAL_PROPERTY_USERALTA = "useralta";
    public static final String CHEQUEOANIMAL_SQL_COLUMN_USERMOD = "usermod";
    public static final String CHEQUEOANIMAL_PROPERTY_USERMOD = "usermod";
    public static final String CHEQUEOANIMAL_SQL_COLUMN_USERBAJA = "userbaja";
    public static final String CHEQUEOANIMAL_PROPERTY_USERBAJA = "userbaja";
    public static final String CHEQUEOANIMAL_SQL_COLUMN_FECHAALTA = "fechaalta";
    public static final String CHEQUEOANIMAL_PROPERTY_FECHAALTA = "fechaalta";
    public static final String CHEQUEOANIMAL_SQL_COLUMN_FECHAMOD = "fechamod";
    public static final String CHEQUEOANIMAL_PROPERTY_FECHAMOD = "fechamod";
    public static final String CHEQUEOANIMAL_SQL_COLUMN_FECHABAJA = "fechabaja";
    public static final String CHEQUEOANIMAL_PROPERTY_FECHABAJA = "fechabaja";
    public static final String CHEQUEOANIMAL_SQL_COLUMN_SIN_VERSION = "sin_version";
    public static final String CHEQUEOANIMAL_PROPERTY_SIN_VERSION = "sin_version";
    /**
     * initRelationships passes these same four strings as literals rather than through these
     * constants, so editing a constant here does not rename the relationship it names.
     */
    public static final String CHEQUEOANIMAL_ANIMAL_RELATIONSHIP_NAME = "animal";
    public static final String CHEQUEOANIMAL_ALERTAANIMALSECADO_RELATIONSHIP_NAME = "alertaAnimalSecado";
    public static final String CHEQUEOANIMAL_ALERTAANIMALAPUNTODEPARIR_RELATIONSHIP_NAME = "alertaAnimalAPuntoDeParir";
    public static final String CHEQUEOANIMAL_ALERTAANIMALNOCARGADA_RELATIONSHIP_NAME = "alertaAnimalNoCargada";
    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="Columns">
    public DatabaseColumn columnOid;
    /**
     * These column fields stay null until initColumns runs; initRelationships and the finders read
     * them afterwards.
     */
    public DatabaseColumn columnFecha;
    public DatabaseColumn columnCargada;
    public DatabaseColumn columnNota;
    public DatabaseColumn columnAnimalId;
    /**
     * Holds one of the three alert keys; initRelationships pairs it with the alert table's oid
     * column.
     */
    public DatabaseColumn columnAlertaAnimalSecadoId;
    public DatabaseColumn columnAlertaAnimalAPuntoDeParirId;
    public DatabaseColumn columnAlertaAnimalNoCargadaId;
    /**
     * Refers to the only column that is kept out of sync and tied to a schema version; see its
     * block in initColumns.
     */
    public DatabaseColumn columnImportationId;
    /**
     * initColumns also assigns this column to the base-class statusColumn, whose SQL name the
     * column finders compare against 'D'.
     */
    public DatabaseColumn columnStatus;
    public DatabaseColumn columnUseralta;
    public DatabaseColumn columnUsermod;
    public DatabaseColumn columnUserbaja;
    public DatabaseColumn columnFechaalta;
    public DatabaseColumn columnFechamod;
    public DatabaseColumn columnFechabaja;
    /**
     * initColumns also assigns this column to the base-class versionColumn.
     */
    public DatabaseColumn columnSinVersion;

    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="Constructor">
    public BaseChequeoAnimalTable() {
        // The base constructor runs first, so these assignments override whatever defaults it sets
        // for the inherited fields.
        super();
        name = CHEQUEOANIMAL_TABLE_NAME;
        sqlTableName = CHEQUEOANIMAL_SQL_TABLE_NAME;
        // Human-readable label for the table, separate from both the logical name and the SQL
        // name.
        label = "Embarazo animal";
        // Read-write sync mode; the importation_id column is still excluded from sync by its own
        // setting in initColumns.
        syncMode = TableSyncMode.TableSyncModeReadWrite;
    }
    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="BaseTable abstract methods">
    @Override
    public ChequeoAnimal createNewObject() {
        // Each call makes a fresh, empty ChequeoAnimal; both build methods fill it from a cursor
        // row afterwards.
        return new ChequeoAnimal();
    }


    //</editor-fold>

    //<editor-fold defaultstate="collapsed" desc="BaseTable methods">
    @Override
    public void initRelationships() {
        // OBJECT
        {
            // The new relationship is kept in its field before it is configured, so
            // getAnimalRelationship returns this same instance once setup finishes.
            animalRelationship = new TableRelationship();
            TableRelationship objectRelationship = animalRelationship;
            // The foreign-key side is always the current ChequeoAnimalTable, and the primary-key
            // side is the table the link points to.
            objectRelationship.setForeignKeyTable(ChequeoAnimalTable.getCurrent());
            objectRelationship.setPrimaryKeyTable(AnimalTable.getCurrent());
            objectRelationship.setName("animal");
            objectRelationship.setInverseName("animal");
            objectRelationship.setType(TableRelationshipType.ManyToOne);
            // Of the four relationships, only this one uses the soft-delete cascade; the three
            // alert links use no action.
            objectRelationship.setCascadeType(CascadeType.CascadeTypeSoftDelete);
            // The cast requires the owning database to be a BaseControlGanaderoDatabase, or a
            // ClassCastException is thrown. The animal table's columnOid must already exist, or a
            // null primary-key column gets registered.
            objectRelationship.addPrimaryKeyColumn(((BaseControlGanaderoDatabase)database).animalTable.columnOid);
            // Relies on initColumns having assigned columnAnimalId; called earlier, this would add
            // a null foreign-key column.
            objectRelationship.addForeignKeyColumn(this.columnAnimalId);
            this.addRelationship(objectRelationship);
        }
        // OBJECT
        {
            // This and the next two blocks repeat the animal pattern against one alert table, each
            // with its own foreign-key column and relationship name.
            alertaAnimalSecadoRelationship = new TableRelationship();
            TableRelationship objectRelationship = alertaAnimalSecadoRelationship;
            objectRelationship.setForeignKeyTable(ChequeoAnimalTable.getCurrent());
            objectRelationship.setPrimaryKeyTable(AlertaAnimalTable.getCurrent());
            objectRelationship.setName("alertaAnimalSecado");
            objectRelationship.setInverseName("alertaAnimalSecado");
            objectRelationship.setType(TableRelationshipType.ManyToOne);
            // With no-action cascade, nothing is done through this link when rows change.
            objectRelationship.setCascadeType(CascadeType.CascadeTypeNoAction);
            // All three alert relationships use the same alert-table oid as their primary-key
            // column.
            objectRelationship.addPrimaryKeyColumn(((BaseControlGanaderoDatabase)database).alertaAnimalTable.columnOid);
            objectRelationship.addForeignKeyColumn(this.columnAlertaAnimalSecadoId);
            this.addRelationship(objectRelationship);
        }
        // OBJECT
        {
            // The second alert link to the same table, kept separate from the first by its own
            // column and name.
            alertaAnimalAPuntoDeParirRelationship = new TableRelationship();
            TableRelationship objectRelationship = alertaAnimalAPuntoDeParirRelationship;
            objectRelationship.setForeignKeyTable(ChequeoAnimalTable.getCurrent());
            objectRelationship.setPrimaryKeyTable(AlertaAnimalTable.getCurrent());
            objectRelationship.setName("alertaAnimalAPuntoDeParir");
            objectRelationship.setInverseName("alertaAnimalAPuntoDeParir");
            objectRelationship.setType(TableRelationshipType.ManyToOne);
            objectRelationship.setCascadeType(CascadeType.CascadeTypeNoAction);
            objectRelationship.addPrimaryKeyColumn(((BaseControlGanaderoDatabase)database).alertaAnimalTable.columnOid);
            // The matching foreign-key column must already be set by initColumns, as with the
            // animal link above.
            objectRelationship.addForeignKeyColumn(this.columnAlertaAnimalAPuntoDeParirId);
            this.addRelationship(objectRelationship);
        }
        // OBJECT
        {
            // The third alert link; as with the other two, name and inverse name are the same
            // string.
            alertaAnimalNoCargadaRelationship = new TableRelationship();
            TableRelationship objectRelationship = alertaAnimalNoCargadaRelationship;
            objectRelationship.setForeignKeyTable(ChequeoAnimalTable.getCurrent());
            objectRelationship.setPrimaryKeyTable(AlertaAnimalTable.getCurrent());
            objectRelationship.setName("alertaAnimalNoCargada");
            objectRelationship.setInverseName("alertaAnimalNoCargada");
            objectRelationship.setType(TableRelationshipType.ManyToOne);
            objectRelationship.setCascadeType(CascadeType.CascadeTypeNoAction);
            objectRelationship.addPrimaryKeyColumn(((BaseControlGanaderoDatabase)database).alertaAnimalTable.columnOid);
            objectRelationship.addForeignKeyColumn(this.columnAlertaAnimalNoCargadaId);
            this.addRelationship(objectRelationship);
        }
    }

    //<editor-fold defaultstate="collapsed" desc="Relationships accessor">
    protected TableRelationship animalRelationship;
    /**
     * Returns null until initRelationships has run; the same holds for the other three
     * relationship getters.
     */
    public TableRelationship getAnimalRelationship() {
        return animalRelationship;
    }

    protected TableRelationship alertaAnimalSecadoRelationship;
    public TableRelationship getAlertaAnimalSecadoRelationship() {
        return alertaAnimalSecadoRelationship;
    }

    /**
     * Filled by the third block of initRelationships; null before it runs.
     */
    protected TableRelationship alertaAnimalAPuntoDeParirRelationship;
    public TableRelationship getAlertaAnimalAPuntoDeParirRelationship() {
        return alertaAnimalAPuntoDeParirRelationship;
    }

    protected TableRelationship alertaAnimalNoCargadaRelationship;
    public TableRelationship getAlertaAnimalNoCargadaRelationship() {
        return alertaAnimalNoCargadaRelationship;
    }

    //</editor-fold>

    @Override
    public void initColumns() {
        // OID
        {
            // Columns are added in this order, which is not the order of the field declarations
            // above: key, animal link, date, flag, the three alert links, note, importation id,
            // then the audit columns.
            DatabaseColumn column = new DatabaseColumn();

            column.setSqlName(CHEQUEOANIMAL_SQL_COLUMN_OID);
            column.setPropertyName(CHEQUEOANIMAL_PROPERTY_OID);
            column.setLabel("Oid");
            column.setDbType(DatabaseColumnType.PKInteger);
            column.setDbTypeString("PKINT");
            column.setSqliteType(SqliteDatabaseColumnType.Integer);

            column.setPk(true);
            // This is the only column marked non-nullable; every other column below is nullable.
            column.setNullable(false);
            // The key is autoincrementing, so a new row gets its id from the database, not from
            // the caller.
            column.setAutoincrement(true); 
            this.addColumn(column);
            this.columnOid = column;
        }
        // OBJECT
        {
            DatabaseColumn column = new DatabaseColumn();
            column.setSqlName(CHEQUEOANIMAL_SQL_COLUMN_ANIMAL_ID);
            column.setPropertyName(CHEQUEOANIMAL_PROPERTY_ANIMAL_ID);
            column.setLabel("Animal");
            // The foreign key carries the same PKInteger type and PKINT string as the key column
            // it references.
            column.setDbType(DatabaseColumnType.PKInteger);
            column.setDbTypeString("PKINT");
            column.setSqliteType(SqliteDatabaseColumnType.Integer);

            column.setPk(false);
            column.setAutoincrement(false);

            // Nullable, so a row may exist without a linked animal.
            column.setNullable(true);

            column.setAutoincrement(false);
            this.addColumn(column);
            this.columnAnimalId = column;
        }
        // DATE
        {
            DatabaseColumn column = new DatabaseColumn();

            column.setSqlName(CHEQUEOANIMAL_SQL_COLUMN_FECHA);
            column.setPropertyName(CHEQUEOANIMAL_PROPERTY_FECHA);
            column.setLabel("Fecha");
            // The date column is typed DateTime for the framework but is stored in an SQLite
            // INTEGER column.
            column.setDbType(DatabaseColumnType.DateTime);
            column.setDbTypeString("DATETIME");
            column.setSqliteType(SqliteDatabaseColumnType.Integer);

            column.setPk(false);
            column.setAutoincrement(false);
            column.setNullable(true);
            column.setAutoincrement(false);
            this.addColumn(column);
            this.columnFecha = column;
        }
        // BOOLEAN
        {
            DatabaseColumn column = new DatabaseColumn();

            column.setSqlName(CHEQUEOANIMAL_SQL_COLUMN_CARGADA);
            column.setPropertyName(CHEQUEOANIMAL_PROPERTY_CARGADA);
            column.setLabel("Cargada");
            column.setDbType(DatabaseColumnType.Boolean);
            column.setDbTypeString("BOOLEAN");
            // Boolean columns map to the framework's Bool SQLite type rather than Integer.
            column.setSqliteType(SqliteDatabaseColumnType.Bool);

            column.setPk(false);
            column.setAutoincrement(false);
            column.setNullable(true);
            column.setAutoincrement(false);
            this.addColumn(column);
            this.columnCargada = column;
        }
        // OBJECT
        {
            DatabaseColumn column = new DatabaseColumn();
            column.setSqlName(CHEQUEOANIMAL_SQL_COLUMN_ALERTA_ANIMAL_SECADO_ID);
            column.setPropertyName(CHEQUEOANIMAL_PROPERTY_ALERTA_ANIMAL_SECADO_ID);
            column.setLabel("Alerta animal secado");
            column.setDbType(DatabaseColumnType.PKInteger);
            column.setDbTypeString("PKINT");
            column.setSqliteType(SqliteDatabaseColumnType.Integer);

            column.setPk(false);
            column.setAutoincrement(false);

            // Nullable like the animal link, so each alert reference is optional.
            column.setNullable(true);

            column.setAutoincrement(false);
            this.addColumn(column);
            this.columnAlertaAnimalSecadoId = column;
        }
        // OBJECT
        {
            DatabaseColumn column = new DatabaseColumn();
            column.setSqlName(CHEQUEOANIMAL_SQL_COLUMN_ALERTA_ANIMAL_A_PUNTO_DE_PARIR_ID);
            column.setPropertyName(CHEQUEOANIMAL_PROPERTY_ALERTA_ANIMAL_A_PUNTO_DE_PARIR_ID);
            column.setLabel("Alerta animal a punto de parir");
            column.setDbType(DatabaseColumnType.PKInteger);
            column.setDbTypeString("PKINT");
            column.setSqliteType(SqliteDatabaseColumnType.Integer);

            column.setPk(false);
            column.setAutoincrement(false);

            column.setNullable(true);

            column.setAutoincrement(false);
            this.addColumn(column);
            this.columnAlertaAnimalAPuntoDeParirId = column;
        }
        // OBJECT
        {
            DatabaseColumn column = new DatabaseColumn();
            column.setSqlName(CHEQUEOANIMAL_SQL_COLUMN_ALERTA_ANIMAL_NO_CARGADA_ID);
            column.setPropertyName(CHEQUEOANIMAL_PROPERTY_ALERTA_ANIMAL_NO_CARGADA_ID);
            column.setLabel("Alerta animal no cargada");
            column.setDbType(DatabaseColumnType.PKInteger);
            column.setDbTypeString("PKINT");
            column.setSqliteType(SqliteDatabaseColumnType.Integer);

            column.setPk(false);
            column.setAutoincrement(false);

            column.setNullable(true);

            column.setAutoincrement(false);
            this.addColumn(column);
            this.columnAlertaAnimalNoCargadaId = column;
        }
        // STRING
        {
            DatabaseColumn column = new DatabaseColumn();

            column.setSqlName(CHEQUEOANIMAL_SQL_COLUMN_NOTA);
            column.setPropertyName(CHEQUEOANIMAL_PROPERTY_NOTA);
            column.setLabel("Nota");
            // Free text; the framework type and the SQLite type are both Text.
            column.setDbType(DatabaseColumnType.Text);
            column.setDbTypeString("TEXT");
            column.setSqliteType(SqliteDatabaseColumnType.Text);

            column.setPk(false);
            column.setAutoincrement(false);
            column.setNullable(true);
            column.setAutoincrement(false);
            this.addColumn(column);
            this.columnNota = column;
        }
        // STRING
        {
            DatabaseColumn column = new DatabaseColumn();
            // The only column given a schema version, 2, which ties it to that version of the
            // database schema.
            column.setDatabaseSchemaVersion(2L);
            column.setSqlName(CHEQUEOANIMAL_SQL_COLUMN_IMPORTATION_ID);
            column.setPropertyName(CHEQUEOANIMAL_PROPERTY_IMPORTATION_ID);
            column.setLabel("Importation_id");
            column.setDbType(DatabaseColumnType.Varchar);
            column.setDbTypeString("VARCHAR");
            column.setSqliteType(SqliteDatabaseColumnType.Varchar);
            // Keeps this column out of sync; setting hasNotSyncColumns on the table tells the base
            // class that at least one column must be left out.
            column.setSync(false);
            this.hasNotSyncColumns = true;

            column.setPk(false);
            column.setAutoincrement(false);
            column.setNullable(true);
            column.setAutoincrement(false);

            this.addColumn(column);
            this.columnImportationId = column;
        }
        // char
        {
            DatabaseColumn column = new DatabaseColumn();
            column.setSqlName(CHEQUEOANIMAL_SQL_COLUMN_STATUS);
            column.setPropertyName(CHEQUEOANIMAL_PROPERTY_STATUS);
            column.setLabel("Estado registro");
            column.setDbType(DatabaseColumnType.Char);
            // The type string is STATUS rather than a plain SQL type; the column keeps the Char
            // type on both sides, and its SQL name is the one the finders compare with 'D'.
            column.setDbTypeString("STATUS");
            column.setSqliteType(SqliteDatabaseColumnType.Char);

            column.setPk(false);
            column.setAutoincrement(false);
            column.setNullable(true);
            column.setAutoincrement(false);
            this.addColumn(column);
            this.columnStatus = column;
        }
        // int
        {
            DatabaseColumn column = new DatabaseColumn();
            column.setSqlName(CHEQUEOANIMAL_SQL_COLUMN_USERALTA);
            column.setPropertyName(CHEQUEOANIMAL_PROPERTY_USERALTA);
            column.setLabel("Usuario alta");
            // The user audit columns reuse the PKInteger type but carry their own type strings:
            // USER_ALTA here, then USER_MOD and USER_BAJA.
            column.setDbType(DatabaseColumnType.PKInteger);
            column.setDbTypeString("USER_ALTA");
            column.setSqliteType(SqliteDatabaseColumnType.Integer);

            column.setPk(false);
            column.setAutoincrement(false);
            column.setNullable(true);
            column.setAutoincrement(false);
            this.addColumn(column);
            this.columnUseralta = column;
        }
        // int
        {
            DatabaseColumn column = new DatabaseColumn();
            column.setSqlName(CHEQUEOANIMAL_SQL_COLUMN_USERMOD);
            column.setPropertyName(CHEQUEOANIMAL_PROPERTY_USERMOD);
            column.setLabel("Usuario modificación");
            column.setDbType(DatabaseColumnType.PKInteger);
            column.setDbTypeString("USER_MOD");
            column.setSqliteType(SqliteDatabaseColumnType.Integer);

            column.setPk(false);
            column.setAutoincrement(false);
            column.setNullable(true);
            column.setAutoincrement(false);
            this.addColumn(column);
            this.columnUsermod = column;
        }
        // int
        {
            DatabaseColumn column = new DatabaseColumn();
            column.setSqlName(CHEQUEOANIMAL_SQL_COLUMN_USERBAJA);
            column.setPropertyName(CHEQUEOANIMAL_PROPERTY_USERBAJA);
            column.setLabel("Usuario baja");
            column.setDbType(DatabaseColumnType.PKInteger);
            column.setDbTypeString("USER_BAJA");
            column.setSqliteType(SqliteDatabaseColumnType.Integer);

            column.setPk(false);
            column.setAutoincrement(false);
            column.setNullable(true);
            column.setAutoincrement(false);
            this.addColumn(column);
            this.columnUserbaja = column;
        }
        // long
        {
            DatabaseColumn column = new DatabaseColumn();
            column.setSqlName(CHEQUEOANIMAL_SQL_COLUMN_FECHAALTA);
            column.setPropertyName(CHEQUEOANIMAL_PROPERTY_FECHAALTA);
            column.setLabel("Fecha alta");
            // The three date audit columns are Long values stored as SQLite INTEGER, each tagged
            // with its own type string.
            column.setDbType(DatabaseColumnType.Long);
            column.setDbTypeString("CREATION_DATE");
            column.setSqliteType(SqliteDatabaseColumnType.Integer);

            column.setPk(false);
            column.setAutoincrement(false);
            column.setNullable(true);
            column.setAutoincrement(false);
            this.addColumn(column);
            this.columnFechaalta = column;
        }
        // long
        {
            DatabaseColumn column = new DatabaseColumn();
            column.setSqlName(CHEQUEOANIMAL_SQL_COLUMN_FECHAMOD);
            column.setPropertyName(CHEQUEOANIMAL_PROPERTY_FECHAMOD);
            column.setLabel("Fecha modificación");
            column.setDbType(DatabaseColumnType.Long);
            column.setDbTypeString("MODIFICATION_DATE");
            column.setSqliteType(SqliteDatabaseColumnType.Integer);

            column.setPk(false);
            column.setAutoincrement(false);
            column.setNullable(true);
            column.setAutoincrement(false);
            this.addColumn(column);
            this.columnFechamod = column;
        }
        // long
        {
            DatabaseColumn column = new DatabaseColumn();
            column.setSqlName(CHEQUEOANIMAL_SQL_COLUMN_FECHABAJA);
            column.setPropertyName(CHEQUEOANIMAL_PROPERTY_FECHABAJA);
            column.setLabel("Fecha baja");
            column.setDbType(DatabaseColumnType.Long);
            column.setDbTypeString("DELETION_DATE");
            column.setSqliteType(SqliteDatabaseColumnType.Integer);

            column.setPk(false);
            column.setAutoincrement(false);
            column.setNullable(true);
            column.setAutoincrement(false);
            this.addColumn(column);
            this.columnFechabaja = column;
        }
        // int
        {
            DatabaseColumn column = new DatabaseColumn();
            column.setSqlName(CHEQUEOANIMAL_SQL_COLUMN_SIN_VERSION);
            column.setPropertyName(CHEQUEOANIMAL_PROPERTY_SIN_VERSION);
            column.setLabel("Versión registro");
            // Plain Integer type with the VERSION type string; the framework uses it below as the
            // row version.
            column.setDbType(DatabaseColumnType.Integer);
            column.setDbTypeString("VERSION");
            column.setSqliteType(SqliteDatabaseColumnType.Integer);

            column.setPk(false);
            column.setAutoincrement(false);
            column.setNullable(true);
            column.setAutoincrement(false);
            this.addColumn(column);
            this.columnSinVersion = column;
        }
        // These assignments must follow the column blocks, because they copy the fields those
        // blocks set. Moved earlier, the base class would get null for its version, timestamp and
        // status roles.
        versionColumn = columnSinVersion;
        createdAtColumn = columnFechaalta;
        modifiedAtColumn = columnFechamod;
        deletedAtColumn = columnFechabaja;
        statusColumn = columnStatus;
    }

    /**
     * Turns the current cursor row into an object, or returns null when
     * cursorHasPrimaryKeyAndAlias reports false for it.
     */
    @Override
    public ChequeoAnimal buildObjectFromNativeQueryCursor(Cursor cursor) {
        // No object is created for a rejected row, so callers that loop over rows can receive null
        // for it.
        if (this.cursorHasPrimaryKeyAndAlias(cursor) == false) return null;
        ChequeoAnimal newObject = this.createNewObject();
        this.fillObjectWithNativeQueryCursor(newObject, cursor);
        return newObject;
    }

    /**
     * Same as above, but reads the columns under a given alias, for queries that join this table
     * under another name.
     */
    @Override
    public ChequeoAnimal buildObjectFromNativeQueryCursorAndAlias(Cursor cursor, String alias) {
        // The alias check runs before createNewObject, so a row without the aliased key creates no
        // object.
        if (this.cursorHasPrimaryKeyAndAlias(cursor, alias) == false) return null;
        ChequeoAnimal newObject = this.createNewObject();
        this.fillObjectWithNativeQueryCursor(newObject, cursor, alias);
        return newObject;
    }

    //</editor-fold>

    //<editor-fold desc="Find Methods">

    public ChequeoAnimal findOneWithColumn(DatabaseColumn column, Object value) {
        // Returns null when no row matches, and also when the first row fails the primary-key
        // check in buildObjectFromNativeQueryCursor.
        ChequeoAnimal result = null;
        // Execute
        String sql = String.format("SELECT * FROM %s WHERE %s = ? AND %s != '%s' %s", this.sqlTableName, column.getSqlName(), this.getStatusColumn().getSqlName(), "D", getOrderByPart());
        // The value is bound as its toString() text, so a null value throws NullPointerException
        // before any query runs.
        Cursor cursor = database.executeSelect(sql, new String[]{value.toString()});
        try {
            // Only the first row in the order-by order is read; any other matches are ignored.
            if (cursor.moveToNext()) {
                result = this.buildObjectFromNativeQueryCursor(cursor);
            }
        } finally {
            // The cursor is closed whether or not building the object throws; unlike
            // findWithColumn, this method has no catch, so such an exception reaches the caller.
            if (cursor != null) cursor.close();
        }
        return result;
    }

    /**
     * Same query as findOneWithColumn, but every matching row goes into the list in cursor order.
     */
    public ArrayList<ChequeoAnimal> findWithColumn(DatabaseColumn column, Object value) {
        ArrayList<ChequeoAnimal> result = new ArrayList<>();
        // Execute
        String sql = String.format("SELECT * FROM %s WHERE %s = ? AND %s != '%s' %s", this.sqlTableName, column.getSqlName(), this.getStatusColumn().getSqlName(), "D", getOrderByPart());
        Cursor cursor = database.executeSelect(sql, new String[]{value.toString()});
        try {
            while (cursor.moveToNext()) {
                // A row rejected by the primary-key check adds null, so the list can hold null
                // entries.
                result.add(this.buildObjectFromNativeQueryCursor(cursor));
            }
        }
        catch(Exception ex){
            // Any exception while reading rows makes the whole result null rather than a partial
            // list; no matches give an empty list.
            result = null;
        } finally {
            if (cursor != null) cursor.close();
        }
        return result;
    }

    /**
     * Runs the caller's SQL exactly as given, with no bound arguments and no status filter added.
     * Its rows must carry the primary key, or null is added for them.
     */
    public ArrayList<ChequeoAnimal> findWithNativeSql(String sql) {
        ArrayList<ChequeoAnimal> result = new ArrayList<>();
        Cursor cursor = database.executeSelect(sql);
        try {
            while (cursor.moveToNext()) {
                result.add(this.buildObjectFromNativeQueryCursor(cursor));
            }
        }
        catch(Exception ex){
            // As in findWithColumn, a failure returns null, while a query with no rows returns an
            // empty list.
            result = null;
        } finally {
            if (cursor != null) cursor.close();
        }
        return result;
    }

    public ArrayList<ChequeoAnimal> findWithCriteria(Criteria criteria) {
        // fillArrayObjectsWithCriteria fills the list in place; this method adds no status filter
        // or error handling of its own.
        ArrayList<ChequeoAnimal> resultSet = new ArrayList<>();
        this.fillArrayObjectsWithCriteria(criteria, resultSet);
        return resultSet;
    }

    public MDFCriteriaLazyArrayList<ChequeoAnimal> findWithCriteriaLazy(Criteria criteria) {
        // Only wraps the criteria and this table in a lazy list; no query runs in this method.
        return new MDFCriteriaLazyArrayList<>(criteria, this);
    }

    public ArrayList<ChequeoAnimal> findAll() {
        ArrayList<ChequeoAnimal> resultSet = new ArrayList<>();
        // A criteria built from this table with no conditions added, passed to the same fill path
        // as findWithCriteria.
        this.fillArrayObjectsWithCriteria(new Criteria(this), resultSet);
        return resultSet;
    }

    public ChequeoAnimal findOneWithCriteria(Criteria criteria) {
        ArrayList<ChequeoAnimal> resultSet = new ArrayList<>();
        // The full result set is loaded before only its first element is kept, so a broad criteria
        // reads every matching row.
        this.fillArrayObjectsWithCriteria(criteria,resultSet);
        // Returns the first matching object, or null when the criteria matches nothing.
        if(resultSet.size()>0) return resultSet.get(0);
        return null;
    }

    //</editor-fold>

}
