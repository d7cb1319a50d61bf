/*
 * Describes the parto_animal SQLite table to the MDF mapping layer and reads its rows back as
 * PartoAnimal objects. The constructor sets the table's names, label and read-write sync mode.
 * initColumns then builds fourteen column descriptors and marks which of them hold the version,
 * timestamps and status, and initRelationships links this table to the animal, lactation and alert
 * tables through those same column objects. Rows read from a cursor become objects through
 * createNewObject plus fillObjectWithNativeQueryCursor, while the criteria-based finders delegate
 * to fillArrayObjectsWithCriteria. Columns must be initialised before relationships, because each
 * relationship stores references to the column fields.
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
 * Abstract schema holder for birth records; the relationships below use
 * PartoAnimalTable.getCurrent() as the concrete instance standing for this table.
 */
public abstract class BasePartoAnimalTable extends BaseTable {

    /**
     * Property names are the object-side keys. Each matches its SQL column name below except the
     * primary key, whose property is oid while its SQL column is id, so code building SQL must use
     * the SQL constants.
     */
    public static final String PARTOANIMAL_PROPERTY_OID = "oid";
    public static final String PARTOANIMAL_PROPERTY_ANIMAL_ID = "animal_id";
    public static final String PARTOANIMAL_PROPERTY_ALERTA_INSEMINACION_ANIMAL_ID = "alerta_inseminacion_animal_id";
    public static final String PARTOANIMAL_PROPERTY_ALERTA_INSEMINACION_ANIMAL_120_DIAS_ID = "alerta_inseminacion_animal_120_dias_id";
    public static final String PARTOANIMAL_PROPERTY_FECHA = "fecha";
    public static final String PARTOANIMAL_PROPERTY_IMPORTATION_ID = "importation_id";
    public static final String PARTOANIMAL_PROPERTY_STATUS = "status";
    public static final String PARTOANIMAL_PROPERTY_USERALTA = "useralta";
    public static final String PARTOANIMAL_PROPERTY_USERMOD = "usermod";
    public static final String PARTOANIMAL_PROPERTY_USERBAJA = "userbaja";
    public static final String PARTOANIMAL_PROPERTY_FECHAALTA = "fechaalta";
    public static final String PARTOANIMAL_PROPERTY_FECHAMOD = "fechamod";
    public static final String PARTOANIMAL_PROPERTY_FECHABAJA = "fechabaja";
    public static final String PARTOANIMAL_PROPERTY_SIN_VERSION = "sin_version";

    /**
     * Names under which each relationship is registered; initRelationships pairs each one with an
     * inverse name for the opposite direction.
     */
    public static final String PARTOANIMAL_ANIMALESPARTO_RELATIONSHIP_NAME = "animalesParto";
    public static final String PARTOANIMAL_LACTANCIASANIMAL_RELATIONSHIP_NAME = "lactanciasAnimal";
    public static final String PARTOANIMAL_ANIMAL_RELATIONSHIP_NAME = "animal";
    public static final String PARTOANIMAL_ALERTAINSEMINACIONANIMAL_RELATIONSHIP_NAME = "alertaInseminacionAnimal";
    public static final String PARTOANIMAL_ALERTAINSEMINACIONANIMAL120DIAS_RELATIONSHIP_NAME = "alertaInseminacionAnimal120Dias";

    public static final String PARTOANIMAL_SQL_COLUMN_OID = "id";
    public static final String PARTOANIMAL_SQL_COLUMN_ANIMAL_ID = "animal_id";
    public static final String PARTOANIMAL_SQL_COLUMN_ALERTA_INSEMINACION_ANIMAL_ID = "alerta_inseminacion_animal_id";
    public static final String PARTOANIMAL_SQL_COLUMN_ALERTA_INSEMINACION_ANIMAL_120_DIAS_ID = "alerta_inseminacion_animal_120_dias_id";
    public static final String PARTOANIMAL_SQL_COLUMN_FECHA = "fecha";
    public static final String PARTOANIMAL_SQL_COLUMN_FECHAALTA = "fechaalta";
    public static final String PARTOANIMAL_SQL_COLUMN_FECHAMOD = "fechamod";
    public static final String PARTOANIMAL_SQL_COLUMN_FECHABAJA = "fechabaja";
    public static final String PARTOANIMAL_SQL_COLUMN_USERALTA = "useralta";
    public static final String PARTOANIMAL_SQL_COLUMN_USERMOD = "usermod";
    public static final String PARTOANIMAL_SQL_COLUMN_USERBAJA = "userbaja";
    public static final String PARTOANIMAL_SQL_COLUMN_IMPORTATION_ID = "importation_id";
    public static final String PARTOANIMAL_SQL_COLUMN_STATUS = "status";
    public static final String PARTOANIMAL_SQL_COLUMN_SIN_VERSION = "sin_version";

    /**
     * Logical table name used by the mapping layer, and the physical SQLite table name that
     * appears in the generated SELECT statements.
     */
    public static final String PARTOANIMAL_TABLE_NAME = "PartoAnimal";
    public static final String PARTOANIMAL_SQL_TABLE_NAME = "parto_animal";

    /**
     * Public so that other tables can reference these columns when building their own
     * relationships, as this class does with animalTable.columnPartoId; they hold null until
     * initColumns assigns them.
     */
    public DatabaseColumn columnOid;
    public DatabaseColumn columnAnimalId;
    public DatabaseColumn columnAlertaInseminacionAnimalId;
    public DatabaseColumn columnAlertaInseminacionAnimal120DiasId;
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
     * Built in initRelationships and exposed through the getters below; each one records its key
     * table, foreign key table, key columns and cascade rule.
     */
    protected TableRelationship animalesPartoRelationship;
    protected TableRelationship lactanciasAnimalRelationship;
    protected TableRelationship animalRelationship;
    protected TableRelationship alertaInseminacionAnimalRelationship;
    protected TableRelationship alertaInseminacionAnimal120DiasRelationship;

    /**
     * Only names, label and sync mode are set here; columns and relationships are left to
     * initColumns and initRelationships, which depend on the database field of the base class.
     */
    public BasePartoAnimalTable() {
        super();
        name = PARTOANIMAL_TABLE_NAME;
        sqlTableName = PARTOANIMAL_SQL_TABLE_NAME;
        label = "Parto animal";
        syncMode = TableSyncMode.TableSyncModeReadWrite;
    }

    /**
     * Factory used by both cursor builders, so every object they return is a fresh PartoAnimal
     * with default field values before the cursor data is copied in.
     */
    @Override
    public PartoAnimal createNewObject() {
        return new PartoAnimal();
    }

    /**
     * The relationship getters just return the fields assigned in initRelationships, so they are
     * only meaningful after that method has run.
     */
    public TableRelationship getAnimalesPartoRelationship() {
        return animalesPartoRelationship;
    }

    public TableRelationship getLactanciasAnimalRelationship() {
        return lactanciasAnimalRelationship;
    }

    public TableRelationship getAnimalRelationship() {
        return animalRelationship;
    }

    public TableRelationship getAlertaInseminacionAnimalRelationship() {
        return alertaInseminacionAnimalRelationship;
    }

    public TableRelationship getAlertaInseminacionAnimal120DiasRelationship() {
        return alertaInseminacionAnimal120DiasRelationship;
    }

    /**
     * Each column is configured fully and then passed to addColumn. The order of the addColumn
     * calls follows the order of the blocks below, and the special role fields are assigned only
     * at the end, once every column exists.
     */
    @Override
    public void initColumns(){

        // Integer autoincrement primary key that may not be null; its SQL name is id, and the
        // relationships use it as the key that child tables point to.
        columnOid = new DatabaseColumn();
        columnOid.setSqlName(PARTOANIMAL_SQL_COLUMN_OID);
        columnOid.setPropertyName(PARTOANIMAL_PROPERTY_OID);
        columnOid.setLabel("Oid");
        columnOid.setDbType(DatabaseColumnType.PKInteger);
        columnOid.setDbTypeString("PKINT");
        columnOid.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnOid.setPk(true);
        columnOid.setNullable(false);
        columnOid.setAutoincrement(true);
        addColumn(columnOid);

        // Foreign key to the animal table. It uses the same PKInteger type as the key it
        // references, and it is nullable, so a birth row can be stored with no animal set.
        columnAnimalId = new DatabaseColumn();
        columnAnimalId.setSqlName(PARTOANIMAL_SQL_COLUMN_ANIMAL_ID);
        columnAnimalId.setPropertyName(PARTOANIMAL_PROPERTY_ANIMAL_ID);
        columnAnimalId.setLabel("Animal");
        columnAnimalId.setDbType(DatabaseColumnType.PKInteger);
        columnAnimalId.setDbTypeString("PKINT");
        columnAnimalId.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnAnimalId.setPk(false);
        columnAnimalId.setAutoincrement(false);
        columnAnimalId.setNullable(true);
        columnAnimalId.setAutoincrement(false);
        addColumn(columnAnimalId);

        // First of two nullable foreign keys into the alert table; both carry the label Alerta, so
        // only their SQL and property names tell them apart.
        columnAlertaInseminacionAnimalId = new DatabaseColumn();
        columnAlertaInseminacionAnimalId.setSqlName(PARTOANIMAL_SQL_COLUMN_ALERTA_INSEMINACION_ANIMAL_ID);
        columnAlertaInseminacionAnimalId.setPropertyName(PARTOANIMAL_PROPERTY_ALERTA_INSEMINACION_ANIMAL_ID);
        columnAlertaInseminacionAnimalId.setLabel("Alerta");
        columnAlertaInseminacionAnimalId.setDbType(DatabaseColumnType.PKInteger);
        columnAlertaInseminacionAnimalId.setDbTypeString("PKINT");
        columnAlertaInseminacionAnimalId.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnAlertaInseminacionAnimalId.setPk(false);
        columnAlertaInseminacionAnimalId.setAutoincrement(false);
        columnAlertaInseminacionAnimalId.setNullable(true);
        columnAlertaInseminacionAnimalId.setAutoincrement(false);
        addColumn(columnAlertaInseminacionAnimalId);

        // Second alert foreign key, used by the separate alertaInseminacionAnimal120Dias
        // relationship.
        columnAlertaInseminacionAnimal120DiasId = new DatabaseColumn();
        columnAlertaInseminacionAnimal120DiasId.setSqlName(PARTOANIMAL_SQL_COLUMN_ALERTA_INSEMINACION_ANIMAL_120_DIAS_ID);
        columnAlertaInseminacionAnimal120DiasId.setPropertyName(PARTOANIMAL_PROPERTY_ALERTA_INSEMINACION_ANIMAL_120_DIAS_ID);
        columnAlertaInseminacionAnimal120DiasId.setLabel("Alerta");
        columnAlertaInseminacionAnimal120DiasId.setDbType(DatabaseColumnType.PKInteger);
        columnAlertaInseminacionAnimal120DiasId.setDbTypeString("PKINT");
        columnAlertaInseminacionAnimal120DiasId.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnAlertaInseminacionAnimal120DiasId.setPk(false);
        columnAlertaInseminacionAnimal120DiasId.setAutoincrement(false);
        columnAlertaInseminacionAnimal120DiasId.setNullable(true);
        columnAlertaInseminacionAnimal120DiasId.setAutoincrement(false);
        addColumn(columnAlertaInseminacionAnimal120DiasId);

        // Event date, declared as DATETIME at the model level but stored in an SQLite INTEGER
        // column.
        columnFecha = new DatabaseColumn();
        columnFecha.setSqlName(PARTOANIMAL_SQL_COLUMN_FECHA);
        columnFecha.setPropertyName(PARTOANIMAL_PROPERTY_FECHA);
        columnFecha.setLabel("Fecha");
        columnFecha.setDbType(DatabaseColumnType.DateTime);
        columnFecha.setDbTypeString("DATETIME");
        columnFecha.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnFecha.setPk(false);
        columnFecha.setAutoincrement(false);
        columnFecha.setNullable(true);
        columnFecha.setAutoincrement(false);
        addColumn(columnFecha);

        columnImportationId = new DatabaseColumn();
        // Column tagged with database schema version 2, while the other columns in this table
        // carry no schema version.
        columnImportationId.setDatabaseSchemaVersion(2L);
        columnImportationId.setSqlName(PARTOANIMAL_SQL_COLUMN_IMPORTATION_ID);
        columnImportationId.setPropertyName(PARTOANIMAL_PROPERTY_IMPORTATION_ID);
        columnImportationId.setLabel("Importation_id");
        columnImportationId.setDbType(DatabaseColumnType.Varchar);
        columnImportationId.setDbTypeString("VARCHAR");
        columnImportationId.setSqliteType(SqliteDatabaseColumnType.Varchar);
        // The only column excluded from sync. The table-wide hasNotSyncColumns flag is raised
        // together with it, so the base class can tell that not every column travels during sync.
        columnImportationId.setSync(false);
        hasNotSyncColumns = true;
        columnImportationId.setPk(false);
        columnImportationId.setAutoincrement(false);
        columnImportationId.setNullable(true);
        columnImportationId.setAutoincrement(false);
        addColumn(columnImportationId);

        // For the audit columns from here on, the type string records the column's role (STATUS,
        // USER_ALTA, CREATION_DATE and so on) rather than a SQL type, while the SQLite type sets
        // the storage.
        columnStatus = new DatabaseColumn();
        columnStatus.setSqlName(PARTOANIMAL_SQL_COLUMN_STATUS);
        columnStatus.setPropertyName(PARTOANIMAL_PROPERTY_STATUS);
        columnStatus.setLabel("Estado registro");
        columnStatus.setDbType(DatabaseColumnType.Char);
        columnStatus.setDbTypeString("STATUS");
        columnStatus.setSqliteType(SqliteDatabaseColumnType.Char);
        columnStatus.setPk(false);
        columnStatus.setAutoincrement(false);
        columnStatus.setNullable(true);
        columnStatus.setAutoincrement(false);
        addColumn(columnStatus);

        // User columns reuse the PKInteger type and are stored as SQLite integers, the same as the
        // foreign keys above.
        columnUseralta = new DatabaseColumn();
        columnUseralta.setSqlName(PARTOANIMAL_SQL_COLUMN_USERALTA);
        columnUseralta.setPropertyName(PARTOANIMAL_PROPERTY_USERALTA);
        columnUseralta.setLabel("Usuario alta");
        columnUseralta.setDbType(DatabaseColumnType.PKInteger);
        columnUseralta.setDbTypeString("USER_ALTA");
        columnUseralta.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnUseralta.setPk(false);
        columnUseralta.setAutoincrement(false);
        columnUseralta.setNullable(true);
        columnUseralta.setAutoincrement(false);
        addColumn(columnUseralta);

        columnUsermod = new DatabaseColumn();
        columnUsermod.setSqlName(PARTOANIMAL_SQL_COLUMN_USERMOD);
        columnUsermod.setPropertyName(PARTOANIMAL_PROPERTY_USERMOD);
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
        columnUserbaja.setSqlName(PARTOANIMAL_SQL_COLUMN_USERBAJA);
        columnUserbaja.setPropertyName(PARTOANIMAL_PROPERTY_USERBAJA);
        columnUserbaja.setLabel("Usuario baja");
        columnUserbaja.setDbType(DatabaseColumnType.PKInteger);
        columnUserbaja.setDbTypeString("USER_BAJA");
        columnUserbaja.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnUserbaja.setPk(false);
        columnUserbaja.setAutoincrement(false);
        columnUserbaja.setNullable(true);
        columnUserbaja.setAutoincrement(false);
        addColumn(columnUserbaja);

        // Creation, modification and deletion times are Long values stored as SQLite integers,
        // unlike fecha, which is declared as DATETIME.
        columnFechaalta = new DatabaseColumn();
        columnFechaalta.setSqlName(PARTOANIMAL_SQL_COLUMN_FECHAALTA);
        columnFechaalta.setPropertyName(PARTOANIMAL_PROPERTY_FECHAALTA);
        columnFechaalta.setLabel("Fecha alta");
        columnFechaalta.setDbType(DatabaseColumnType.Long);
        columnFechaalta.setDbTypeString("CREATION_DATE");
        columnFechaalta.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnFechaalta.setPk(false);
        columnFechaalta.setAutoincrement(false);
        columnFechaalta.setNullable(true);
        columnFechaalta.setAutoincrement(false);
        addColumn(columnFechaalta);

        columnFechamod = new DatabaseColumn();
        columnFechamod.setSqlName(PARTOANIMAL_SQL_COLUMN_FECHAMOD);
        columnFechamod.setPropertyName(PARTOANIMAL_PROPERTY_FECHAMOD);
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
        columnFechabaja.setSqlName(PARTOANIMAL_SQL_COLUMN_FECHABAJA);
        columnFechabaja.setPropertyName(PARTOANIMAL_PROPERTY_FECHABAJA);
        columnFechabaja.setLabel("Fecha baja");
        columnFechabaja.setDbType(DatabaseColumnType.Long);
        columnFechabaja.setDbTypeString("DELETION_DATE");
        columnFechabaja.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnFechabaja.setPk(false);
        columnFechabaja.setAutoincrement(false);
        columnFechabaja.setNullable(true);
        columnFechabaja.setAutoincrement(false);
        addColumn(columnFechabaja);

        // Integer row version column, nullable like the other audit columns.
        columnSinVersion = new DatabaseColumn();
        columnSinVersion.setSqlName(PARTOANIMAL_SQL_COLUMN_SIN_VERSION);
        columnSinVersion.setPropertyName(PARTOANIMAL_PROPERTY_SIN_VERSION);
        columnSinVersion.setLabel("Versión registro");
        columnSinVersion.setDbType(DatabaseColumnType.Integer);
        columnSinVersion.setDbTypeString("VERSION");
        columnSinVersion.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnSinVersion.setPk(false);
        columnSinVersion.setAutoincrement(false);
        columnSinVersion.setNullable(true);
        columnSinVersion.setAutoincrement(false);
        addColumn(columnSinVersion);

        // These base-class role fields point at the same instances that were registered with
        // addColumn, so the base class works on the exact column objects in the table's column
        // list.
        versionColumn = columnSinVersion;

        // statusColumn is what getStatusColumn returns in the column-based finders below, so this
        // assignment decides which column the 'D' filter uses.
        createdAtColumn = columnFechaalta;
        modifiedAtColumn = columnFechamod;
        deletedAtColumn = columnFechabaja;
        statusColumn = columnStatus;
    }

    /**
     * Builds five links in all: two one-to-many links where other tables point to this table's
     * oid, and three many-to-one links where this table points to others. It casts database to
     * BaseControlGanaderoDatabase and reads column fields of the other tables, so those tables'
     * columns must already be initialised.
     */
    @Override
    public void initRelationships(){

        // Animals whose columnPartoId holds this birth's oid. AnimalTable is the foreign key side,
        // and the inverse name parto names the link from the animal's side.
        animalesPartoRelationship = new TableRelationship();
        animalesPartoRelationship.setForeignKeyTable(AnimalTable.getCurrent());
        animalesPartoRelationship.setPrimaryKeyTable(PartoAnimalTable.getCurrent());
        animalesPartoRelationship.setName(PARTOANIMAL_ANIMALESPARTO_RELATIONSHIP_NAME);
        animalesPartoRelationship.setInverseName("parto");
        animalesPartoRelationship.setType(TableRelationshipType.OneToMany);
        animalesPartoRelationship.setCascadeType(CascadeType.CascadeTypeNoAction);
        // Primary key columns
        animalesPartoRelationship.addPrimaryKeyColumn(columnOid);
        // Foreign key columns
        animalesPartoRelationship.addForeignKeyColumn(((BaseControlGanaderoDatabase)database).animalTable.columnPartoId);
        // addRelationship registers the link with this table, after the key columns have been set
        // on it.
        addRelationship(animalesPartoRelationship);

        // Lactation rows that point back to this birth through
        // LactanciaAnimalTable.columnPartoAnimalId.
        lactanciasAnimalRelationship = new TableRelationship();
        lactanciasAnimalRelationship.setForeignKeyTable(LactanciaAnimalTable.getCurrent());
        lactanciasAnimalRelationship.setPrimaryKeyTable(PartoAnimalTable.getCurrent());
        lactanciasAnimalRelationship.setName(PARTOANIMAL_LACTANCIASANIMAL_RELATIONSHIP_NAME);
        lactanciasAnimalRelationship.setInverseName("partoAnimal");
        lactanciasAnimalRelationship.setType(TableRelationshipType.OneToMany);
        lactanciasAnimalRelationship.setCascadeType(CascadeType.CascadeTypeNoAction);
        // Primary key columns
        lactanciasAnimalRelationship.addPrimaryKeyColumn(columnOid);
        // Foreign key columns
        lactanciasAnimalRelationship.addForeignKeyColumn(((BaseControlGanaderoDatabase)database).lactanciaAnimalTable.columnPartoAnimalId);
        addRelationship(lactanciasAnimalRelationship);

        // The animal this birth belongs to, reached through columnAnimalId and the animal table's
        // oid. It is the only link here set to CascadeTypeSoftDelete; all the others use
        // CascadeTypeNoAction.
        animalRelationship = new TableRelationship();
        animalRelationship.setForeignKeyTable(PartoAnimalTable.getCurrent());
        animalRelationship.setPrimaryKeyTable(AnimalTable.getCurrent());
        animalRelationship.setName(PARTOANIMAL_ANIMAL_RELATIONSHIP_NAME);
        animalRelationship.setInverseName("animal");
        animalRelationship.setType(TableRelationshipType.ManyToOne);
        animalRelationship.setCascadeType(CascadeType.CascadeTypeSoftDelete);
        // Primary key columns
        animalRelationship.addPrimaryKeyColumn(((BaseControlGanaderoDatabase)database).animalTable.columnOid);
        // Foreign key columns
        animalRelationship.addForeignKeyColumn(columnAnimalId);
        addRelationship(animalRelationship);

        // Two many-to-one links point into the same AlertaAnimalTable through different foreign
        // key columns. Their distinct names and inverse names are what keep them apart.
        alertaInseminacionAnimalRelationship = new TableRelationship();
        alertaInseminacionAnimalRelationship.setForeignKeyTable(PartoAnimalTable.getCurrent());
        alertaInseminacionAnimalRelationship.setPrimaryKeyTable(AlertaAnimalTable.getCurrent());
        alertaInseminacionAnimalRelationship.setName(PARTOANIMAL_ALERTAINSEMINACIONANIMAL_RELATIONSHIP_NAME);
        alertaInseminacionAnimalRelationship.setInverseName("alertaInseminacionAnimal");
        alertaInseminacionAnimalRelationship.setType(TableRelationshipType.ManyToOne);
        alertaInseminacionAnimalRelationship.setCascadeType(CascadeType.CascadeTypeNoAction);
        // Primary key columns
        alertaInseminacionAnimalRelationship.addPrimaryKeyColumn(((BaseControlGanaderoDatabase)database).alertaAnimalTable.columnOid);
        // Foreign key columns
        alertaInseminacionAnimalRelationship.addForeignKeyColumn(columnAlertaInseminacionAnimalId);
        addRelationship(alertaInseminacionAnimalRelationship);

        // Same shape as the previous link, but it uses columnAlertaInseminacionAnimal120DiasId as
        // the foreign key.
        alertaInseminacionAnimal120DiasRelationship = new TableRelationship();
        alertaInseminacionAnimal120DiasRelationship.setForeignKeyTable(PartoAnimalTable.getCurrent());
        alertaInseminacionAnimal120DiasRelationship.setPrimaryKeyTable(AlertaAnimalTable.getCurrent());
        alertaInseminacionAnimal120DiasRelationship.setName(PARTOANIMAL_ALERTAINSEMINACIONANIMAL120DIAS_RELATIONSHIP_NAME);
        alertaInseminacionAnimal120DiasRelationship.setInverseName("alertaInseminacionAnimal120Dias");
        alertaInseminacionAnimal120DiasRelationship.setType(TableRelationshipType.ManyToOne);
        alertaInseminacionAnimal120DiasRelationship.setCascadeType(CascadeType.CascadeTypeNoAction);
        // Primary key columns
        alertaInseminacionAnimal120DiasRelationship.addPrimaryKeyColumn(((BaseControlGanaderoDatabase)database).alertaAnimalTable.columnOid);
        // Foreign key columns
        alertaInseminacionAnimal120DiasRelationship.addForeignKeyColumn(columnAlertaInseminacionAnimal120DiasId);
        addRelationship(alertaInseminacionAnimal120DiasRelationship);

    }


    /**
     * Returns null, rather than an empty object, when the cursor check on the primary key fails.
     * Callers that add the result to a list can therefore end up with null entries.
     */
    @Override
    public PartoAnimal buildObjectFromNativeQueryCursor(Cursor cursor) {

        if (!cursorHasPrimaryKeyAndAlias(cursor))
            return null;

        PartoAnimal newObject = createNewObject();
        fillObjectWithNativeQueryCursor(newObject, cursor);
        return newObject;
    }

    /**
     * Same as the previous method, but the key check and the field copy use the given alias, so
     * one row of a joined query can be mapped per table.
     */
    @Override
    public PartoAnimal buildObjectFromNativeQueryCursorAndAlias(Cursor cursor, String alias) {

        if (!cursorHasPrimaryKeyAndAlias(cursor, alias))
            return null;

        PartoAnimal newObject = createNewObject();
        fillObjectWithNativeQueryCursor(newObject, cursor, alias);
        return newObject;
    }

    /**
     * Returns only the first matching row that is not marked 'D', or null if none matches.
     * Exceptions from the query are not caught and pass to the caller.
     */
    public PartoAnimal findOneWithColumn(DatabaseColumn column, Object value) {
        Cursor cursor = null;
        try {
            // Example: with columnAnimalId and value 42, this runs "SELECT * FROM parto_animal
            // WHERE animal_id = ? AND status != 'D'" followed by getOrderByPart(), with argument
            // "42". Under SQL comparison rules, rows whose status is NULL also fail the != test
            // and are skipped.
            cursor = database.executeSelect(String.format("SELECT * FROM %s WHERE %s = ? AND %s != '%s' %s",
                                sqlTableName,column.getSqlName(), getStatusColumn().getSqlName(), "D" , getOrderByPart()),
                            new String[] {value.toString()});
            // The finally block closes the cursor even when the return happens inside the if.
            if (cursor.moveToNext()) {
                return buildObjectFromNativeQueryCursor(cursor);
            }
        } finally {
            if (cursor!=null)
                cursor.close();
        }
        return null;
    }

    /**
     * Uses the same query as findOneWithColumn but collects every matching row, in the order given
     * by getOrderByPart. value.toString() is bound as the parameter, so a null value throws and
     * ends in the catch below.
     */
    public ArrayList<PartoAnimal> findWithColumn(DatabaseColumn column, Object value) {
        ArrayList<PartoAnimal> result = new ArrayList<PartoAnimal>();
        Cursor cursor = null;
        try {
            cursor = database.executeSelect(String.format("SELECT * FROM %s WHERE %s = ? AND %s != '%s' %s",
                            sqlTableName,column.getSqlName(),getStatusColumn().getSqlName(), "D", getOrderByPart()),
                    new String[] {value.toString()});
            while (cursor.moveToNext()) {
                result.add(buildObjectFromNativeQueryCursor(cursor));
            }
        } catch (Exception e) {
            return null;
        } finally {
            if (cursor!=null)
                cursor.close();
        }
        return result;

    }

    /**
     * Runs the given SQL exactly as passed, with no status filter and no bound arguments. Each row
     * still needs the primary key for buildObjectFromNativeQueryCursor to return an object.
     */
    public ArrayList<PartoAnimal> findWithNativeSql(String sql) {
        ArrayList<PartoAnimal> result = new ArrayList<PartoAnimal>();
        Cursor cursor = null;
        try {
            cursor = database.executeSelect(sql);
            while (cursor.moveToNext()) {
                result.add(buildObjectFromNativeQueryCursor(cursor));
            }
        } catch (Exception e) {
            return null;
        } finally {
            if (cursor!=null)
                cursor.close();
        }
        return result;
    }

    /**
     * Always returns a list, never null; how the criteria is applied is left to
     * fillArrayObjectsWithCriteria.
     */
    public ArrayList<PartoAnimal> findWithCriteria(Criteria criteria) {
        ArrayList<PartoAnimal> result = new ArrayList<PartoAnimal>();
        fillArrayObjectsWithCriteria(criteria, result);
        return result;
    }

    /**
     * Ejecuta un criteria y devuelve un MDFCriteriaLazyArrayList, que
     * hereda de ArrayList y va cargando los objetos a medida que se
     * solicitan.
     */
    public MDFCriteriaLazyArrayList<PartoAnimal> findWithCriteriaLazy(Criteria criteria) {
        // Unlike findWithCriteria, no rows are read at this point; the list receives the criteria
        // and this table and loads objects when they are requested.
        return new MDFCriteriaLazyArrayList<PartoAnimal>(criteria, this);
    }

    /**
     * A Criteria built with only this table, handed to the same fill routine as findWithCriteria.
     */
    public ArrayList<PartoAnimal> findAll() {
        ArrayList<PartoAnimal> result = new ArrayList<PartoAnimal>();
        Criteria criteria = new Criteria(this);
        fillArrayObjectsWithCriteria(criteria, result);
        return result;
    }

    /**
     * Fills the full result list and then keeps the first entry, so every matching row is built
     * even though only one is returned; it returns null when nothing matches.
     */
    public PartoAnimal findOneWithCriteria(Criteria criteria) {
        ArrayList<PartoAnimal> result = new ArrayList<PartoAnimal>();
        fillArrayObjectsWithCriteria(criteria, result);
        if (result.size()>0) {
            return result.get(0);
        } else {
            return null;
        }
    }

}
