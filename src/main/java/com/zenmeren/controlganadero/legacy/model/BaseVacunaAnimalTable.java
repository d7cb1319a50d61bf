/*
 * Maps the vacuna_animal SQLite table to VacunaAnimal objects for the MDF table framework, keeping
 * the property and SQL names of its sixteen columns as constants. The constructor sets only the
 * table's identity and sync mode. initColumns builds the column descriptors, and initRelationships
 * then links the animal_id and alerta_animal_id columns to the primary keys of the animal and
 * alert tables, so columns must exist before relationships are built. The finders either run SQL
 * that skips rows whose status is 'D' or hand a Criteria to the base class, and they turn each
 * cursor row into a VacunaAnimal through the build methods.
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
 * Abstract table definition whose factory and finders are typed to VacunaAnimal; the relationship
 * code reads the current VacunaAnimalTable, AnimalTable and AlertaAnimalTable instances.
 */
public abstract class BaseVacunaAnimalTable extends BaseTable {
    /**
     * Both relationships use the same string as their name and inverse name, set in
     * initRelationships.
     */
    public static final String VACUNAANIMAL_ALERTAANIMAL_RELATIONSHIP_NAME = "alertaAnimal";
    public static final String VACUNAANIMAL_ANIMAL_RELATIONSHIP_NAME = "animal";
    /**
     * Property names used on the object side; each one pairs with the SQL_COLUMN constant of the
     * same suffix.
     */
    public static final String VACUNAANIMAL_PROPERTY_ALERTA_ANIMAL_ID = "alerta_animal_id";
    public static final String VACUNAANIMAL_PROPERTY_ANIMAL_ID = "animal_id";
    public static final String VACUNAANIMAL_PROPERTY_ENFERMEDAD = "enfermedad";
    public static final String VACUNAANIMAL_PROPERTY_FECHA = "fecha";
    public static final String VACUNAANIMAL_PROPERTY_FECHAALTA = "fechaalta";
    public static final String VACUNAANIMAL_PROPERTY_FECHABAJA = "fechabaja";
    public static final String VACUNAANIMAL_PROPERTY_FECHAMOD = "fechamod";
    public static final String VACUNAANIMAL_PROPERTY_IMPORTATION_ID = "importation_id";
    public static final String VACUNAANIMAL_PROPERTY_NOTAS = "notas";
    public static final String VACUNAANIMAL_PROPERTY_OID = "oid";
    public static final String VACUNAANIMAL_PROPERTY_SIN_VERSION = "sin_version";
    public static final String VACUNAANIMAL_PROPERTY_STATUS = "status";
    public static final String VACUNAANIMAL_PROPERTY_USERALTA = "useralta";
    public static final String VACUNAANIMAL_PROPERTY_USERBAJA = "userbaja";
    public static final String VACUNAANIMAL_PROPERTY_USERMOD = "usermod";
    public static final String VACUNAANIMAL_PROPERTY_VACUNA = "vacuna";
    public static final String VACUNAANIMAL_SQL_COLUMN_ALERTA_ANIMAL_ID = "alerta_animal_id";
    public static final String VACUNAANIMAL_SQL_COLUMN_ANIMAL_ID = "animal_id";
    public static final String VACUNAANIMAL_SQL_COLUMN_ENFERMEDAD = "enfermedad";
    public static final String VACUNAANIMAL_SQL_COLUMN_FECHA = "fecha";
    public static final String VACUNAANIMAL_SQL_COLUMN_FECHAALTA = "fechaalta";
    public static final String VACUNAANIMAL_SQL_COLUMN_FECHABAJA = "fechabaja";
    public static final String VACUNAANIMAL_SQL_COLUMN_FECHAMOD = "fechamod";
    public static final String VACUNAANIMAL_SQL_COLUMN_IMPORTATION_ID = "importation_id";
    public static final String VACUNAANIMAL_SQL_COLUMN_NOTAS = "notas";
    /**
     * The only pair whose names differ: the property oid is stored in the SQL column id.
     */
    public static final String VACUNAANIMAL_SQL_COLUMN_OID = "id";
    public static final String VACUNAANIMAL_SQL_COLUMN_SIN_VERSION = "sin_version";
    public static final String VACUNAANIMAL_SQL_COLUMN_STATUS = "status";
    public static final String VACUNAANIMAL_SQL_COLUMN_USERALTA = "useralta";
    public static final String VACUNAANIMAL_SQL_COLUMN_USERBAJA = "userbaja";
    public static final String VACUNAANIMAL_SQL_COLUMN_USERMOD = "usermod";
    public static final String VACUNAANIMAL_SQL_COLUMN_VACUNA = "vacuna";
    /**
     * Physical SQLite table name used in the finders' FROM clause, as opposed to the logical name
     * below that the constructor assigns to name.
     */
    public static final String VACUNAANIMAL_SQL_TABLE_NAME = "vacuna_animal";
    public static final String VACUNAANIMAL_TABLE_NAME = "VacunaAnimal";
    /**
     * Null until initRelationships runs, so the getters below return null before then.
     */
    protected TableRelationship alertaAnimalRelationship;
    protected TableRelationship animalRelationship;
    /**
     * Public descriptors that stay null until initColumns runs; initRelationships and the audit
     * role fields depend on them being set.
     */
    public DatabaseColumn columnAlertaAnimalId;
    public DatabaseColumn columnAnimalId;
    public DatabaseColumn columnEnfermedad;
    public DatabaseColumn columnFecha;
    public DatabaseColumn columnFechaalta;
    public DatabaseColumn columnFechabaja;
    public DatabaseColumn columnFechamod;
    public DatabaseColumn columnImportationId;
    public DatabaseColumn columnNotas;
    public DatabaseColumn columnOid;
    public DatabaseColumn columnSinVersion;
    public DatabaseColumn columnStatus;
    public DatabaseColumn columnUseralta;
    public DatabaseColumn columnUserbaja;
    public DatabaseColumn columnUsermod;
    public DatabaseColumn columnVacuna;

    /**
     * Sets only identity, label and sync mode; no columns or relationships exist until initColumns
     * and initRelationships are called.
     */
    public BaseVacunaAnimalTable() {
        this.name = "VacunaAnimal";
        this.sqlTableName = VACUNAANIMAL_SQL_TABLE_NAME;
        this.label = "Vacuna animal";
        // Marks the table for read-write sync; importation_id is later excluded from sync one
        // column at a time.
        this.syncMode = TableSyncMode.TableSyncModeReadWrite;
    }

    @Override
    public VacunaAnimal createNewObject() {
        return new VacunaAnimal();
    }

    @Override
    public void initRelationships() {
        this.animalRelationship = new TableRelationship();
        // This table is the many side that holds the foreign key, and the animal table is the one
        // side that holds the primary key.
        this.animalRelationship.setForeignKeyTable(VacunaAnimalTable.getCurrent());
        this.animalRelationship.setPrimaryKeyTable(AnimalTable.getCurrent());
        this.animalRelationship.setName(VACUNAANIMAL_ANIMAL_RELATIONSHIP_NAME);
        this.animalRelationship.setInverseName(VACUNAANIMAL_ANIMAL_RELATIONSHIP_NAME);
        this.animalRelationship.setType(TableRelationshipType.ManyToOne);
        // Deletion cascades to these rows as a soft delete, unlike the alert link below, which is
        // set to no action.
        this.animalRelationship.setCascadeType(CascadeType.CascadeTypeSoftDelete);
        // Primary and foreign key columns are added in the same order, so animal.id pairs with
        // vacuna_animal.animal_id.
        this.animalRelationship.addPrimaryKeyColumn(((BaseControlGanaderoDatabase) this.database).animalTable.columnOid);
        this.animalRelationship.addForeignKeyColumn(this.columnAnimalId);
        addRelationship(this.animalRelationship);
        this.alertaAnimalRelationship = new TableRelationship();
        this.alertaAnimalRelationship.setForeignKeyTable(VacunaAnimalTable.getCurrent());
        this.alertaAnimalRelationship.setPrimaryKeyTable(AlertaAnimalTable.getCurrent());
        this.alertaAnimalRelationship.setName(VACUNAANIMAL_ALERTAANIMAL_RELATIONSHIP_NAME);
        this.alertaAnimalRelationship.setInverseName(VACUNAANIMAL_ALERTAANIMAL_RELATIONSHIP_NAME);
        this.alertaAnimalRelationship.setType(TableRelationshipType.ManyToOne);
        // No cascade here, so the alert side's deletion is not carried to these rows through this
        // link.
        this.alertaAnimalRelationship.setCascadeType(CascadeType.CascadeTypeNoAction);
        this.alertaAnimalRelationship.addPrimaryKeyColumn(((BaseControlGanaderoDatabase) this.database).alertaAnimalTable.columnOid);
        this.alertaAnimalRelationship.addForeignKeyColumn(this.columnAlertaAnimalId);
        // Registering both relationships makes them known to the base table; the getters only
        // return these stored references.
        addRelationship(this.alertaAnimalRelationship);
    }

    public TableRelationship getAnimalRelationship() {
        return this.animalRelationship;
    }

    public TableRelationship getAlertaAnimalRelationship() {
        return this.alertaAnimalRelationship;
    }

    @Override
    public void initColumns() {
        // The primary key is the only column marked non-nullable, and SQLite assigns its value by
        // autoincrement.
        this.columnOid = new DatabaseColumn();
        this.columnOid.setSqlName(VACUNAANIMAL_SQL_COLUMN_OID);
        this.columnOid.setPropertyName(VACUNAANIMAL_PROPERTY_OID);
        this.columnOid.setLabel("Oid");
        this.columnOid.setDbType(DatabaseColumnType.PKInteger);
        this.columnOid.setDbTypeString("PKINT");
        this.columnOid.setSqliteType(SqliteDatabaseColumnType.Integer);
        this.columnOid.setPk(true);
        this.columnOid.setNullable(false);
        this.columnOid.setAutoincrement(true);
        addColumn(this.columnOid);
        // Foreign key columns share the primary key's PKInteger type so they can pair with the
        // parent oid columns; they are nullable, so a row may point to no animal or no alert.
        this.columnAnimalId = new DatabaseColumn();
        this.columnAnimalId.setSqlName(VACUNAANIMAL_SQL_COLUMN_ANIMAL_ID);
        this.columnAnimalId.setPropertyName(VACUNAANIMAL_PROPERTY_ANIMAL_ID);
        this.columnAnimalId.setLabel("Animal");
        this.columnAnimalId.setDbType(DatabaseColumnType.PKInteger);
        this.columnAnimalId.setDbTypeString("PKINT");
        this.columnAnimalId.setSqliteType(SqliteDatabaseColumnType.Integer);
        this.columnAnimalId.setPk(false);
        this.columnAnimalId.setAutoincrement(false);
        this.columnAnimalId.setNullable(true);
        this.columnAnimalId.setAutoincrement(false);
        addColumn(this.columnAnimalId);
        this.columnAlertaAnimalId = new DatabaseColumn();
        this.columnAlertaAnimalId.setSqlName(VACUNAANIMAL_SQL_COLUMN_ALERTA_ANIMAL_ID);
        this.columnAlertaAnimalId.setPropertyName(VACUNAANIMAL_PROPERTY_ALERTA_ANIMAL_ID);
        this.columnAlertaAnimalId.setLabel("Alerta");
        this.columnAlertaAnimalId.setDbType(DatabaseColumnType.PKInteger);
        this.columnAlertaAnimalId.setDbTypeString("PKINT");
        this.columnAlertaAnimalId.setSqliteType(SqliteDatabaseColumnType.Integer);
        this.columnAlertaAnimalId.setPk(false);
        this.columnAlertaAnimalId.setAutoincrement(false);
        this.columnAlertaAnimalId.setNullable(true);
        this.columnAlertaAnimalId.setAutoincrement(false);
        addColumn(this.columnAlertaAnimalId);
        // fecha is typed DATETIME for the framework but stored in an SQLite INTEGER column.
        this.columnFecha = new DatabaseColumn();
        this.columnFecha.setSqlName(VACUNAANIMAL_SQL_COLUMN_FECHA);
        this.columnFecha.setPropertyName(VACUNAANIMAL_PROPERTY_FECHA);
        this.columnFecha.setLabel("Fecha");
        this.columnFecha.setDbType(DatabaseColumnType.DateTime);
        this.columnFecha.setDbTypeString("DATETIME");
        this.columnFecha.setSqliteType(SqliteDatabaseColumnType.Integer);
        this.columnFecha.setPk(false);
        this.columnFecha.setAutoincrement(false);
        this.columnFecha.setNullable(true);
        this.columnFecha.setAutoincrement(false);
        addColumn(this.columnFecha);
        // vacuna and enfermedad are VARCHAR strings, while notas below uses TEXT.
        this.columnVacuna = new DatabaseColumn();
        this.columnVacuna.setSqlName(VACUNAANIMAL_SQL_COLUMN_VACUNA);
        this.columnVacuna.setPropertyName(VACUNAANIMAL_PROPERTY_VACUNA);
        this.columnVacuna.setLabel("Vacuna");
        this.columnVacuna.setDbType(DatabaseColumnType.Varchar);
        this.columnVacuna.setDbTypeString("VARCHAR");
        this.columnVacuna.setSqliteType(SqliteDatabaseColumnType.Varchar);
        this.columnVacuna.setPk(false);
        this.columnVacuna.setAutoincrement(false);
        this.columnVacuna.setNullable(true);
        this.columnVacuna.setAutoincrement(false);
        addColumn(this.columnVacuna);
        this.columnEnfermedad = new DatabaseColumn();
        this.columnEnfermedad.setSqlName(VACUNAANIMAL_SQL_COLUMN_ENFERMEDAD);
        this.columnEnfermedad.setPropertyName(VACUNAANIMAL_PROPERTY_ENFERMEDAD);
        this.columnEnfermedad.setLabel("Enfermedad");
        this.columnEnfermedad.setDbType(DatabaseColumnType.Varchar);
        this.columnEnfermedad.setDbTypeString("VARCHAR");
        this.columnEnfermedad.setSqliteType(SqliteDatabaseColumnType.Varchar);
        this.columnEnfermedad.setPk(false);
        this.columnEnfermedad.setAutoincrement(false);
        this.columnEnfermedad.setNullable(true);
        this.columnEnfermedad.setAutoincrement(false);
        addColumn(this.columnEnfermedad);
        this.columnNotas = new DatabaseColumn();
        this.columnNotas.setSqlName(VACUNAANIMAL_SQL_COLUMN_NOTAS);
        this.columnNotas.setPropertyName(VACUNAANIMAL_PROPERTY_NOTAS);
        this.columnNotas.setLabel("Notas");
        this.columnNotas.setDbType(DatabaseColumnType.Text);
        this.columnNotas.setDbTypeString("TEXT");
        this.columnNotas.setSqliteType(SqliteDatabaseColumnType.Text);
        this.columnNotas.setPk(false);
        this.columnNotas.setAutoincrement(false);
        this.columnNotas.setNullable(true);
        this.columnNotas.setAutoincrement(false);
        addColumn(this.columnNotas);
        this.columnImportationId = new DatabaseColumn();
        // The only column in this table tagged with a schema version.
        this.columnImportationId.setDatabaseSchemaVersion(2L);
        this.columnImportationId.setSqlName(VACUNAANIMAL_SQL_COLUMN_IMPORTATION_ID);
        this.columnImportationId.setPropertyName(VACUNAANIMAL_PROPERTY_IMPORTATION_ID);
        this.columnImportationId.setLabel("Importation_id");
        this.columnImportationId.setDbType(DatabaseColumnType.Varchar);
        this.columnImportationId.setDbTypeString("VARCHAR");
        this.columnImportationId.setSqliteType(SqliteDatabaseColumnType.Varchar);
        // Excluded from sync, and hasNotSyncColumns tells the base table that at least one such
        // column exists.
        this.columnImportationId.setSync(false);
        this.hasNotSyncColumns = true;
        this.columnImportationId.setPk(false);
        this.columnImportationId.setAutoincrement(false);
        this.columnImportationId.setNullable(true);
        this.columnImportationId.setAutoincrement(false);
        addColumn(this.columnImportationId);
        // Single-character record status; findOneWithColumn and findWithColumn skip rows whose
        // status is 'D'.
        this.columnStatus = new DatabaseColumn();
        this.columnStatus.setSqlName(VACUNAANIMAL_SQL_COLUMN_STATUS);
        this.columnStatus.setPropertyName(VACUNAANIMAL_PROPERTY_STATUS);
        this.columnStatus.setLabel("Estado registro");
        this.columnStatus.setDbType(DatabaseColumnType.Char);
        this.columnStatus.setDbTypeString("STATUS");
        this.columnStatus.setSqliteType(SqliteDatabaseColumnType.Char);
        this.columnStatus.setPk(false);
        this.columnStatus.setAutoincrement(false);
        this.columnStatus.setNullable(true);
        this.columnStatus.setAutoincrement(false);
        addColumn(this.columnStatus);
        // User audit columns hold integer ids and differ only in their type strings USER_ALTA,
        // USER_MOD and USER_BAJA.
        this.columnUseralta = new DatabaseColumn();
        this.columnUseralta.setSqlName(VACUNAANIMAL_SQL_COLUMN_USERALTA);
        this.columnUseralta.setPropertyName(VACUNAANIMAL_PROPERTY_USERALTA);
        this.columnUseralta.setLabel("Usuario alta");
        this.columnUseralta.setDbType(DatabaseColumnType.PKInteger);
        this.columnUseralta.setDbTypeString("USER_ALTA");
        this.columnUseralta.setSqliteType(SqliteDatabaseColumnType.Integer);
        this.columnUseralta.setPk(false);
        this.columnUseralta.setAutoincrement(false);
        this.columnUseralta.setNullable(true);
        this.columnUseralta.setAutoincrement(false);
        addColumn(this.columnUseralta);
        this.columnUsermod = new DatabaseColumn();
        this.columnUsermod.setSqlName(VACUNAANIMAL_SQL_COLUMN_USERMOD);
        this.columnUsermod.setPropertyName(VACUNAANIMAL_PROPERTY_USERMOD);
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
        this.columnUserbaja.setSqlName(VACUNAANIMAL_SQL_COLUMN_USERBAJA);
        this.columnUserbaja.setPropertyName(VACUNAANIMAL_PROPERTY_USERBAJA);
        this.columnUserbaja.setLabel("Usuario baja");
        this.columnUserbaja.setDbType(DatabaseColumnType.PKInteger);
        this.columnUserbaja.setDbTypeString("USER_BAJA");
        this.columnUserbaja.setSqliteType(SqliteDatabaseColumnType.Integer);
        this.columnUserbaja.setPk(false);
        this.columnUserbaja.setAutoincrement(false);
        this.columnUserbaja.setNullable(true);
        this.columnUserbaja.setAutoincrement(false);
        addColumn(this.columnUserbaja);
        // Creation, modification and deletion times are Long values stored as INTEGER, marked by
        // the type strings CREATION_DATE, MODIFICATION_DATE and DELETION_DATE.
        this.columnFechaalta = new DatabaseColumn();
        this.columnFechaalta.setSqlName(VACUNAANIMAL_SQL_COLUMN_FECHAALTA);
        this.columnFechaalta.setPropertyName(VACUNAANIMAL_PROPERTY_FECHAALTA);
        this.columnFechaalta.setLabel("Fecha alta");
        this.columnFechaalta.setDbType(DatabaseColumnType.Long);
        this.columnFechaalta.setDbTypeString("CREATION_DATE");
        this.columnFechaalta.setSqliteType(SqliteDatabaseColumnType.Integer);
        this.columnFechaalta.setPk(false);
        this.columnFechaalta.setAutoincrement(false);
        this.columnFechaalta.setNullable(true);
        this.columnFechaalta.setAutoincrement(false);
        addColumn(this.columnFechaalta);
        this.columnFechamod = new DatabaseColumn();
        this.columnFechamod.setSqlName(VACUNAANIMAL_SQL_COLUMN_FECHAMOD);
        this.columnFechamod.setPropertyName(VACUNAANIMAL_PROPERTY_FECHAMOD);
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
        this.columnFechabaja.setSqlName(VACUNAANIMAL_SQL_COLUMN_FECHABAJA);
        this.columnFechabaja.setPropertyName(VACUNAANIMAL_PROPERTY_FECHABAJA);
        this.columnFechabaja.setLabel("Fecha baja");
        this.columnFechabaja.setDbType(DatabaseColumnType.Long);
        this.columnFechabaja.setDbTypeString("DELETION_DATE");
        this.columnFechabaja.setSqliteType(SqliteDatabaseColumnType.Integer);
        this.columnFechabaja.setPk(false);
        this.columnFechabaja.setAutoincrement(false);
        this.columnFechabaja.setNullable(true);
        this.columnFechabaja.setAutoincrement(false);
        addColumn(this.columnFechabaja);
        // Record version column, of plain Integer type and nullable like the other audit columns.
        this.columnSinVersion = new DatabaseColumn();
        this.columnSinVersion.setSqlName(VACUNAANIMAL_SQL_COLUMN_SIN_VERSION);
        this.columnSinVersion.setPropertyName(VACUNAANIMAL_PROPERTY_SIN_VERSION);
        this.columnSinVersion.setLabel("Versión registro");
        this.columnSinVersion.setDbType(DatabaseColumnType.Integer);
        this.columnSinVersion.setDbTypeString("VERSION");
        this.columnSinVersion.setSqliteType(SqliteDatabaseColumnType.Integer);
        this.columnSinVersion.setPk(false);
        this.columnSinVersion.setAutoincrement(false);
        this.columnSinVersion.setNullable(true);
        this.columnSinVersion.setAutoincrement(false);
        addColumn(this.columnSinVersion);
        // Hands these columns to the base class's role fields; anything reading versionColumn,
        // createdAtColumn, modifiedAtColumn, deletedAtColumn or statusColumn needs initColumns to
        // have run first.
        this.versionColumn = this.columnSinVersion;
        this.createdAtColumn = this.columnFechaalta;
        this.modifiedAtColumn = this.columnFechamod;
        this.deletedAtColumn = this.columnFechabaja;
        this.statusColumn = this.columnStatus;
    }

    @Override
    public VacunaAnimal buildObjectFromNativeQueryCursor(Cursor cursor) {
        if (!cursorHasPrimaryKeyAndAlias(cursor)) {
            return null;
        }
        VacunaAnimal obj = createNewObject();
        fillObjectWithNativeQueryCursor(obj, cursor);
        return obj;
    }

    @Override
    public VacunaAnimal buildObjectFromNativeQueryCursorAndAlias(Cursor cursor, String alias) {
        if (!cursorHasPrimaryKeyAndAlias(cursor, alias)) {
            return null;
        }
        VacunaAnimal obj = createNewObject();
        fillObjectWithNativeQueryCursor(obj, cursor, alias);
        return obj;
    }

    public VacunaAnimal findOneWithColumn(DatabaseColumn column, Object value) {
        // Only the value is bound as a parameter; table, column, status column and order clause
        // are written into the SQL. For columnAnimalId and value 7 it runs "SELECT * FROM
        // vacuna_animal WHERE animal_id = ? AND status != 'D' ..." with the argument "7". A null
        // value throws at toString, and by SQL rules rows with a NULL status fail the != test and
        // are skipped.
        Cursor cursor = this.database.executeSelect(String.format("SELECT * FROM %s WHERE %s = ? AND %s != '%s' %s", new Object[]{this.sqlTableName, column.getSqlName(), getStatusColumn().getSqlName(), "D", getOrderByPart()}), new String[]{value.toString()});
        try {
            // Reads only the first row in the query's order; with no match the method returns
            // null.
            if (!cursor.moveToNext()) {
                return null;
            }
            // Can also be null if the cursor has no primary key column.
            return buildObjectFromNativeQueryCursor(cursor);
        } finally {
            // The finally block closes the cursor on both return paths; errors thrown by
            // executeSelect happen before the try and propagate.
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    public ArrayList<VacunaAnimal> findWithColumn(DatabaseColumn column, Object value) {
        ArrayList<VacunaAnimal> r = new ArrayList<>();
        // Same filtered query as findOneWithColumn, but every matching row is read.
        Cursor cursor = this.database.executeSelect(String.format("SELECT * FROM %s WHERE %s = ? AND %s != '%s' %s", new Object[]{this.sqlTableName, column.getSqlName(), getStatusColumn().getSqlName(), "D", getOrderByPart()}), new String[]{value.toString()});
        try {
            while (cursor.moveToNext()) {
                // Adds whatever the builder returns, so an entry can be null when a row fails the
                // primary key check.
                r.add(buildObjectFromNativeQueryCursor(cursor));
            }
        } catch (Exception e) {
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return r;
    }

    public ArrayList<VacunaAnimal> findWithNativeSql(String nativeSqlWhere) {
        ArrayList<VacunaAnimal> r = new ArrayList<>();
        // The string is passed unchanged to executeSelect as the whole statement; no table name,
        // status filter or ordering is added, so deleted rows come back unless the caller's SQL
        // excludes them.
        Cursor cursor = this.database.executeSelect(nativeSqlWhere);
        try {
            while (cursor.moveToNext()) {
                r.add(buildObjectFromNativeQueryCursor(cursor));
            }
        } catch (Exception e) {
            // As in findWithColumn, a failure while iterating yields null instead of the rows read
            // so far.
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return r;
    }

    public ArrayList<VacunaAnimal> findWithCriteria(Criteria aCriteria) {
        ArrayList<VacunaAnimal> r = new ArrayList<>();
        // The base class runs the criteria and fills the list in place; the result is never null
        // here.
        fillArrayObjectsWithCriteria(aCriteria, r);
        return r;
    }

    public MDFCriteriaLazyArrayList<VacunaAnimal> findWithCriteriaLazy(Criteria aCriteria) {
        // Returns a list bound to the criteria and this table instead of loading rows here.
        return new MDFCriteriaLazyArrayList<>(aCriteria, this);
    }

    public ArrayList<VacunaAnimal> findAll() {
        ArrayList<VacunaAnimal> r = new ArrayList<>();
        // Builds a criteria on this table with no conditions added before it is run.
        fillArrayObjectsWithCriteria(new Criteria(this), r);
        return r;
    }

    public VacunaAnimal findOneWithCriteria(Criteria aCriteria) {
        ArrayList<VacunaAnimal> list = new ArrayList<>();
        // Loads every matching row and then keeps the first; with no match the method returns
        // null.
        fillArrayObjectsWithCriteria(aCriteria, list);
        if (list.size() > 0) {
            return list.get(0);
        }
        return null;
    }
}
