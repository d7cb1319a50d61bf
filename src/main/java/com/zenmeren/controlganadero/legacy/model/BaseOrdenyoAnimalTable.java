/*
 * Describes the SQLite table that stores per-animal milking records and turns its rows into
 * OrdenyoAnimal objects. The constructor sets the table's names and sync mode, and initColumns
 * builds every column descriptor and assigns the version, creation, modification, deletion and
 * status roles. initRelationships then links the animal and lactation foreign keys to the primary
 * keys of AnimalTable and LactanciaAnimalTable, so it needs this table's and those tables' columns
 * to exist already. The finder methods read rows either through SQL built here, which excludes
 * rows whose status is 'D', or through Criteria handled by the base class, and build each object
 * with the cursor-building methods.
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

public abstract class BaseOrdenyoAnimalTable extends BaseTable {
    /**
     * Logical table name used by the framework, separate from the SQL name on the next line.
     */
    public static final String ORDENYOANIMAL_TABLE_NAME = "OrdenyoAnimal";
    public static final String ORDENYOANIMAL_SQL_TABLE_NAME = "ordenyo_animal";
    /**
     * The primary key is the one column whose SQL name ("id") differs from its property name
     * ("oid"); every other SQL and property constant pair below is identical.
     */
    public static final String ORDENYOANIMAL_SQL_COLUMN_OID = "id";
    public static final String ORDENYOANIMAL_PROPERTY_OID= "oid";
    public static final String ORDENYOANIMAL_SQL_COLUMN_ANIMAL_ID = "animal_id";
    public static final String ORDENYOANIMAL_PROPERTY_ANIMAL_ID = "animal_id";
    public static final String ORDENYOANIMAL_SQL_COLUMN_LACTANCIA_ANIMAL_ID = "lactancia_animal_id";
    public static final String ORDENYOANIMAL_PROPERTY_LACTANCIA_ANIMAL_ID = "lactancia_animal_id";
    public static final String ORDENYOANIMAL_SQL_COLUMN_FECHA = "fecha";
    public static final String ORDENYOANIMAL_PROPERTY_FECHA = "fecha";
    public static final String ORDENYOANIMAL_SQL_COLUMN_LITROS_MANYANA = "litros_manyana";
    public static final String ORDENYOANIMAL_PROPERTY_LITROS_MANYANA = "litros_manyana";
    public static final String ORDENYOANIMAL_SQL_COLUMN_LITROS_TARDE = "litros_tarde";
    public static final String ORDENYOANIMAL_PROPERTY_LITROS_TARDE = "litros_tarde";
    public static final String ORDENYOANIMAL_SQL_COLUMN_KILOS_MANYANA = "kilos_manyana";
    public static final String ORDENYOANIMAL_PROPERTY_KILOS_MANYANA = "kilos_manyana";
    public static final String ORDENYOANIMAL_SQL_COLUMN_KILOS_TARDE = "kilos_tarde";
    public static final String ORDENYOANIMAL_PROPERTY_KILOS_TARDE = "kilos_tarde";
    public static final String ORDENYOANIMAL_SQL_COLUMN_NUMERO_HATO = "numero_hato";
    public static final String ORDENYOANIMAL_PROPERTY_NUMERO_HATO = "numero_hato";
    public static final String ORDENYOANIMAL_SQL_COLUMN_NUMERO_POTRERO = "numero_potrero";
    public static final String ORDENYOANIMAL_PROPERTY_NUMERO_POTRERO = "numero_potrero";
    public static final String ORDENYOANIMAL_SQL_COLUMN_IMPORTATION_ID = "importation_id";
    public static final String ORDENYOANIMAL_PROPERTY_IMPORTATION_ID = "importation_id";
    public static final String ORDENYOANIMAL_SQL_COLUMN_STATUS = "status";
    public static final String ORDENYOANIMAL_PROPERTY_STATUS = "status";
    public static final String ORDENYOANIMAL_SQL_COLUMN_USERALTA = "useralta";
    public static final String ORDENYOANIMAL_PROPERTY_USERALTA = "useralta";
    public static final String ORDENYOANIMAL_SQL_COLUMN_USERMOD = "usermod";
    public static final String ORDENYOANIMAL_PROPERTY_USERMOD = "usermod";
    public static final String ORDENYOANIMAL_SQL_COLUMN_USERBAJA = "userbaja";
    public static final String ORDENYOANIMAL_PROPERTY_USERBAJA = "userbaja";
    public static final String ORDENYOANIMAL_SQL_COLUMN_FECHAALTA = "fechaalta";
    public static final String ORDENYOANIMAL_PROPERTY_FECHAALTA = "fechaalta";
    public static final String ORDENYOANIMAL_SQL_COLUMN_FECHAMOD = "fechamod";
    public static final String ORDENYOANIMAL_PROPERTY_FECHAMOD = "fechamod";
    public static final String ORDENYOANIMAL_SQL_COLUMN_FECHABAJA = "fechabaja";
    public static final String ORDENYOANIMAL_PROPERTY_FECHABAJA = "fechabaja";
    public static final String ORDENYOANIMAL_SQL_COLUMN_SIN_VERSION = "sin_version";
    public static final String ORDENYOANIMAL_PROPERTY_SIN_VERSION = "sin_version";

    /**
     * Relationship names registered in initRelationships; each is also used as that relationship's
     * inverse name.
     */
    public static final String ORDENYOANIMAL_ANIMAL_RELATIONSHIP_NAME = "animal";
    public static final String ORDENYOANIMAL_LACTANCIAANIMAL_RELATIONSHIP_NAME = "lactanciaAnimal";

    /**
     * All column fields stay null until initColumns runs, so nothing may read them, or call
     * initRelationships or the finders, before that.
     */
    public DatabaseColumn columnOid;
    public DatabaseColumn columnAnimalId;
    public DatabaseColumn columnLactanciaAnimalId;
    public DatabaseColumn columnFecha;
    public DatabaseColumn columnLitrosManyana;
    public DatabaseColumn columnLitrosTarde;
    public DatabaseColumn columnKilosManyana;
    public DatabaseColumn columnKilosTarde;
    public DatabaseColumn columnNumeroHato;
    public DatabaseColumn columnNumeroPotrero;
    public DatabaseColumn columnImportationId;
    
    /**
     * Audit columns, bound to the base class's version, timestamp and status roles at the end of
     * initColumns.
     */
    public DatabaseColumn columnStatus;
    public DatabaseColumn columnUseralta;
    public DatabaseColumn columnUsermod;
    public DatabaseColumn columnUserbaja;
    public DatabaseColumn columnFechaalta;
    public DatabaseColumn columnFechamod;
    public DatabaseColumn columnFechabaja;
    public DatabaseColumn columnSinVersion;

    // Relationships
    protected TableRelationship animalRelationship;
    /**
     * Both relationship fields stay null until initRelationships has run.
     */
    protected TableRelationship lactanciaAnimalRelationship;

    /**
     * Sets only identity and sync settings; columns and relationships are built later by
     * initColumns and initRelationships.
     */
    public BaseOrdenyoAnimalTable() {
        name = ORDENYOANIMAL_TABLE_NAME;
        sqlTableName = ORDENYOANIMAL_SQL_TABLE_NAME;
        label = "Ordeno animal";
        syncMode = TableSyncMode.TableSyncModeReadWrite;
    }

    /**
     * Gives a new empty OrdenyoAnimal, which both cursor-building methods fill from the current
     * row.
     */
    @Override
    public OrdenyoAnimal createNewObject() {
        return new OrdenyoAnimal();
    }

    /**
     * Builds two many-to-one links from this table's foreign key columns to the primary keys of
     * the animal and lactation tables. It reads columnAnimalId and columnLactanciaAnimalId and the
     * other tables' columnOid, so initColumns must have run on all three tables first; otherwise
     * null columns would be added to the relationships.
     */
    @Override
    public void initRelationships() {
        // Relationships initialization
        animalRelationship = new TableRelationship();
        // The foreign key side is looked up through OrdenyoAnimalTable.getCurrent() rather than
        // taken from this, so it is whatever instance that static accessor returns.
        animalRelationship.setForeignKeyTable(OrdenyoAnimalTable.getCurrent());
        animalRelationship.setPrimaryKeyTable(AnimalTable.getCurrent());
        animalRelationship.setName(ORDENYOANIMAL_ANIMAL_RELATIONSHIP_NAME);
        animalRelationship.setInverseName("animal");
        animalRelationship.setType(TableRelationshipType.ManyToOne);
        // The animal link uses soft-delete cascade, while the lactation link below is set to no
        // action.
        animalRelationship.setCascadeType(CascadeType.CascadeTypeSoftDelete);
        // The cast requires the database field to hold a BaseControlGanaderoDatabase; another
        // database type would throw ClassCastException here.
        animalRelationship.addPrimaryKeyColumn(((BaseControlGanaderoDatabase)database).animalTable.columnOid);
        animalRelationship.addForeignKeyColumn(columnAnimalId);
        this.addRelationship(animalRelationship);
        lactanciaAnimalRelationship = new TableRelationship();
        lactanciaAnimalRelationship.setForeignKeyTable(OrdenyoAnimalTable.getCurrent());
        lactanciaAnimalRelationship.setPrimaryKeyTable(LactanciaAnimalTable.getCurrent());
        lactanciaAnimalRelationship.setName(ORDENYOANIMAL_LACTANCIAANIMAL_RELATIONSHIP_NAME);
        lactanciaAnimalRelationship.setInverseName("lactanciaAnimal");
        lactanciaAnimalRelationship.setType(TableRelationshipType.ManyToOne);
        lactanciaAnimalRelationship.setCascadeType(CascadeType.CascadeTypeNoAction);
        lactanciaAnimalRelationship.addPrimaryKeyColumn(((BaseControlGanaderoDatabase)database).lactanciaAnimalTable.columnOid);
        lactanciaAnimalRelationship.addForeignKeyColumn(columnLactanciaAnimalId);
        this.addRelationship(lactanciaAnimalRelationship);
    }

    /**
     * Returns the relationship built by initRelationships, or null if that has not run yet.
     */
    public TableRelationship getAnimalRelationship() {
        return animalRelationship;
    }

    public TableRelationship getLactanciaAnimalRelationship() {
        return lactanciaAnimalRelationship;
    }

    /**
     * Builds each column descriptor and adds it in this fixed order, ending with the assignment of
     * the audit roles. Each column is nullable except the primary key.
     */
    @Override
    public void initColumns() {
        // Columns initialization
        columnOid = new DatabaseColumn();
        columnOid.setSqlName(ORDENYOANIMAL_SQL_COLUMN_OID);
        columnOid.setPropertyName(ORDENYOANIMAL_PROPERTY_OID);
        columnOid.setLabel("Oid");        
        // Primary key: an integer with autoincrement, the only column here marked non-nullable.
        columnOid.setDbType(DatabaseColumnType.PKInteger);
        columnOid.setDbTypeString("PKINT");
        columnOid.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnOid.setPk(true);
        columnOid.setNullable(false);
        columnOid.setAutoincrement(true);
        this.addColumn(columnOid);

        columnAnimalId = new DatabaseColumn();
        columnAnimalId.setSqlName(ORDENYOANIMAL_SQL_COLUMN_ANIMAL_ID);
        columnAnimalId.setPropertyName(ORDENYOANIMAL_PROPERTY_ANIMAL_ID);
        columnAnimalId.setLabel("Animal");        
        // Foreign key columns reuse the PKInteger type and "PKINT" string of the primary key they
        // point to, but are nullable and not keys.
        columnAnimalId.setDbType(DatabaseColumnType.PKInteger);
        columnAnimalId.setDbTypeString("PKINT");
        columnAnimalId.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnAnimalId.setPk(false);
        columnAnimalId.setAutoincrement(false);
        columnAnimalId.setNullable(true);
        columnAnimalId.setAutoincrement(false);
        this.addColumn(columnAnimalId);

        columnLactanciaAnimalId = new DatabaseColumn();
        columnLactanciaAnimalId.setSqlName(ORDENYOANIMAL_SQL_COLUMN_LACTANCIA_ANIMAL_ID);
        columnLactanciaAnimalId.setPropertyName(ORDENYOANIMAL_PROPERTY_LACTANCIA_ANIMAL_ID);
        columnLactanciaAnimalId.setLabel("Lactancia animal");        
        columnLactanciaAnimalId.setDbType(DatabaseColumnType.PKInteger);
        columnLactanciaAnimalId.setDbTypeString("PKINT");
        columnLactanciaAnimalId.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnLactanciaAnimalId.setPk(false);
        columnLactanciaAnimalId.setAutoincrement(false);
        columnLactanciaAnimalId.setNullable(true);
        columnLactanciaAnimalId.setAutoincrement(false);
        this.addColumn(columnLactanciaAnimalId);

        columnFecha = new DatabaseColumn();
        columnFecha.setSqlName(ORDENYOANIMAL_SQL_COLUMN_FECHA);
        columnFecha.setPropertyName(ORDENYOANIMAL_PROPERTY_FECHA);
        columnFecha.setLabel("Fecha");        
        columnFecha.setDbType(DatabaseColumnType.DateTime);
        columnFecha.setDbTypeString("DATETIME");
        // The date is declared DATETIME for the framework but stored in SQLite as an integer.
        columnFecha.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnFecha.setPk(false);
        columnFecha.setAutoincrement(false);
        columnFecha.setNullable(true);
        columnFecha.setAutoincrement(false);
        this.addColumn(columnFecha);

        columnLitrosManyana = new DatabaseColumn();
        columnLitrosManyana.setSqlName(ORDENYOANIMAL_SQL_COLUMN_LITROS_MANYANA);
        columnLitrosManyana.setPropertyName(ORDENYOANIMAL_PROPERTY_LITROS_MANYANA);
        columnLitrosManyana.setLabel("Litros mañana");        
        // Litres are floating point, while the kilo columns below are integers.
        columnLitrosManyana.setDbType(DatabaseColumnType.Float);
        columnLitrosManyana.setDbTypeString("FLOAT");
        columnLitrosManyana.setSqliteType(SqliteDatabaseColumnType.Float);
        columnLitrosManyana.setPk(false);
        columnLitrosManyana.setAutoincrement(false);
        columnLitrosManyana.setNullable(true);
        columnLitrosManyana.setAutoincrement(false);
        this.addColumn(columnLitrosManyana);

        columnLitrosTarde = new DatabaseColumn();
        columnLitrosTarde.setSqlName(ORDENYOANIMAL_SQL_COLUMN_LITROS_TARDE);
        columnLitrosTarde.setPropertyName(ORDENYOANIMAL_PROPERTY_LITROS_TARDE);
        columnLitrosTarde.setLabel("Litros tarde");        
        columnLitrosTarde.setDbType(DatabaseColumnType.Float);
        columnLitrosTarde.setDbTypeString("FLOAT");
        columnLitrosTarde.setSqliteType(SqliteDatabaseColumnType.Float);
        columnLitrosTarde.setPk(false);
        columnLitrosTarde.setAutoincrement(false);
        columnLitrosTarde.setNullable(true);
        columnLitrosTarde.setAutoincrement(false);
        this.addColumn(columnLitrosTarde);

        columnKilosManyana = new DatabaseColumn();
        columnKilosManyana.setSqlName(ORDENYOANIMAL_SQL_COLUMN_KILOS_MANYANA);
        columnKilosManyana.setPropertyName(ORDENYOANIMAL_PROPERTY_KILOS_MANYANA);
        columnKilosManyana.setLabel("Kilos mañana");        
        columnKilosManyana.setDbType(DatabaseColumnType.Integer);
        columnKilosManyana.setDbTypeString("INTEGER");
        columnKilosManyana.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnKilosManyana.setPk(false);
        columnKilosManyana.setAutoincrement(false);
        columnKilosManyana.setNullable(true);
        columnKilosManyana.setAutoincrement(false);
        this.addColumn(columnKilosManyana);

        columnKilosTarde = new DatabaseColumn();
        columnKilosTarde.setSqlName(ORDENYOANIMAL_SQL_COLUMN_KILOS_TARDE);
        columnKilosTarde.setPropertyName(ORDENYOANIMAL_PROPERTY_KILOS_TARDE);
        columnKilosTarde.setLabel("Kilos tarde");        
        columnKilosTarde.setDbType(DatabaseColumnType.Integer);
        columnKilosTarde.setDbTypeString("INTEGER");
        columnKilosTarde.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnKilosTarde.setPk(false);
        columnKilosTarde.setAutoincrement(false);
        columnKilosTarde.setNullable(true);
        columnKilosTarde.setAutoincrement(false);
        this.addColumn(columnKilosTarde);

        // Herd and paddock numbers are stored as text (VARCHAR), not as integers.
        columnNumeroHato = new DatabaseColumn();
        columnNumeroHato.setSqlName(ORDENYOANIMAL_SQL_COLUMN_NUMERO_HATO);
        columnNumeroHato.setPropertyName(ORDENYOANIMAL_PROPERTY_NUMERO_HATO);
        columnNumeroHato.setLabel("Número de hato");        
        columnNumeroHato.setDbType(DatabaseColumnType.Varchar);
        columnNumeroHato.setDbTypeString("VARCHAR");
        columnNumeroHato.setSqliteType(SqliteDatabaseColumnType.Varchar);
        columnNumeroHato.setPk(false);
        columnNumeroHato.setAutoincrement(false);
        columnNumeroHato.setNullable(true);
        columnNumeroHato.setAutoincrement(false);
        this.addColumn(columnNumeroHato);

        columnNumeroPotrero = new DatabaseColumn();
        columnNumeroPotrero.setSqlName(ORDENYOANIMAL_SQL_COLUMN_NUMERO_POTRERO);
        columnNumeroPotrero.setPropertyName(ORDENYOANIMAL_PROPERTY_NUMERO_POTRERO);
        columnNumeroPotrero.setLabel("Número de potrero actual");        
        columnNumeroPotrero.setDbType(DatabaseColumnType.Varchar);
        columnNumeroPotrero.setDbTypeString("VARCHAR");
        columnNumeroPotrero.setSqliteType(SqliteDatabaseColumnType.Varchar);
        columnNumeroPotrero.setPk(false);
        columnNumeroPotrero.setAutoincrement(false);
        columnNumeroPotrero.setNullable(true);
        columnNumeroPotrero.setAutoincrement(false);
        this.addColumn(columnNumeroPotrero);

        columnImportationId = new DatabaseColumn();
        // Tagged with database schema version 2, unlike the other columns, which set no version.
        columnImportationId.setDatabaseSchemaVersion(2L);
        columnImportationId.setSqlName(ORDENYOANIMAL_SQL_COLUMN_IMPORTATION_ID);
        columnImportationId.setPropertyName(ORDENYOANIMAL_PROPERTY_IMPORTATION_ID);
        columnImportationId.setLabel("Importation_id");
        columnImportationId.setDbType(DatabaseColumnType.Varchar);
        columnImportationId.setDbTypeString("VARCHAR");
        columnImportationId.setSqliteType(SqliteDatabaseColumnType.Varchar);
        // This column is excluded from sync. The table flag records that at least one such column
        // exists, so it must stay set while any column calls setSync(false).
        columnImportationId.setSync(false);
        this.hasNotSyncColumns=true;
        columnImportationId.setPk(false);
        columnImportationId.setAutoincrement(false);
        columnImportationId.setNullable(true);
        columnImportationId.setAutoincrement(false);
        this.addColumn(columnImportationId);

        columnStatus = new DatabaseColumn();
        columnStatus.setSqlName(ORDENYOANIMAL_SQL_COLUMN_STATUS);
        columnStatus.setPropertyName(ORDENYOANIMAL_PROPERTY_STATUS);
        columnStatus.setLabel("Estado registro");        
        columnStatus.setDbType(DatabaseColumnType.Char);
        // The audit columns carry role strings (STATUS, USER_ALTA, CREATION_DATE, VERSION and so
        // on) as their type string instead of an SQL type name.
        columnStatus.setDbTypeString("STATUS");
        columnStatus.setSqliteType(SqliteDatabaseColumnType.Char);
        columnStatus.setPk(false);
        columnStatus.setAutoincrement(false);
        columnStatus.setNullable(true);
        columnStatus.setAutoincrement(false);
        this.addColumn(columnStatus);

        columnUseralta = new DatabaseColumn();
        columnUseralta.setSqlName(ORDENYOANIMAL_SQL_COLUMN_USERALTA);
        columnUseralta.setPropertyName(ORDENYOANIMAL_PROPERTY_USERALTA);
        columnUseralta.setLabel("Usuario alta");        
        columnUseralta.setDbType(DatabaseColumnType.PKInteger);
        columnUseralta.setDbTypeString("USER_ALTA");
        columnUseralta.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnUseralta.setPk(false);
        columnUseralta.setAutoincrement(false);
        columnUseralta.setNullable(true);
        columnUseralta.setAutoincrement(false);
        this.addColumn(columnUseralta);

        columnUsermod = new DatabaseColumn();
        columnUsermod.setSqlName(ORDENYOANIMAL_SQL_COLUMN_USERMOD);
        columnUsermod.setPropertyName(ORDENYOANIMAL_PROPERTY_USERMOD);
        columnUsermod.setLabel("Usuario modificación");        
        columnUsermod.setDbType(DatabaseColumnType.PKInteger);
        columnUsermod.setDbTypeString("USER_MOD");
        columnUsermod.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnUsermod.setPk(false);
        columnUsermod.setAutoincrement(false);
        columnUsermod.setNullable(true);
        columnUsermod.setAutoincrement(false);
        this.addColumn(columnUsermod);

        columnUserbaja = new DatabaseColumn();
        columnUserbaja.setSqlName(ORDENYOANIMAL_SQL_COLUMN_USERBAJA);
        columnUserbaja.setPropertyName(ORDENYOANIMAL_PROPERTY_USERBAJA);
        columnUserbaja.setLabel("Usuario baja");        
        columnUserbaja.setDbType(DatabaseColumnType.PKInteger);
        columnUserbaja.setDbTypeString("USER_BAJA");
        columnUserbaja.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnUserbaja.setPk(false);
        columnUserbaja.setAutoincrement(false);
        columnUserbaja.setNullable(true);
        columnUserbaja.setAutoincrement(false);
        this.addColumn(columnUserbaja);

        columnFechaalta = new DatabaseColumn();
        columnFechaalta.setSqlName(ORDENYOANIMAL_SQL_COLUMN_FECHAALTA);
        columnFechaalta.setPropertyName(ORDENYOANIMAL_PROPERTY_FECHAALTA);
        columnFechaalta.setLabel("Fecha alta");        
        // Creation, modification and deletion dates are declared Long and stored as SQLite
        // integers.
        columnFechaalta.setDbType(DatabaseColumnType.Long);
        columnFechaalta.setDbTypeString("CREATION_DATE");
        columnFechaalta.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnFechaalta.setPk(false);
        columnFechaalta.setAutoincrement(false);
        columnFechaalta.setNullable(true);
        columnFechaalta.setAutoincrement(false);
        this.addColumn(columnFechaalta);

        columnFechamod = new DatabaseColumn();
        columnFechamod.setSqlName(ORDENYOANIMAL_SQL_COLUMN_FECHAMOD);
        columnFechamod.setPropertyName(ORDENYOANIMAL_PROPERTY_FECHAMOD);
        columnFechamod.setLabel("Fecha modificación");        
        columnFechamod.setDbType(DatabaseColumnType.Long);
        columnFechamod.setDbTypeString("MODIFICATION_DATE");
        columnFechamod.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnFechamod.setPk(false);
        columnFechamod.setAutoincrement(false);
        columnFechamod.setNullable(true);
        columnFechamod.setAutoincrement(false);
        this.addColumn(columnFechamod);

        columnFechabaja = new DatabaseColumn();
        columnFechabaja.setSqlName(ORDENYOANIMAL_SQL_COLUMN_FECHABAJA);
        columnFechabaja.setPropertyName(ORDENYOANIMAL_PROPERTY_FECHABAJA);
        columnFechabaja.setLabel("Fecha baja");        
        columnFechabaja.setDbType(DatabaseColumnType.Long);
        columnFechabaja.setDbTypeString("DELETION_DATE");
        columnFechabaja.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnFechabaja.setPk(false);
        columnFechabaja.setAutoincrement(false);
        columnFechabaja.setNullable(true);
        columnFechabaja.setAutoincrement(false);
        this.addColumn(columnFechabaja);

        columnSinVersion = new DatabaseColumn();
        columnSinVersion.setSqlName(ORDENYOANIMAL_SQL_COLUMN_SIN_VERSION);
        columnSinVersion.setPropertyName(ORDENYOANIMAL_PROPERTY_SIN_VERSION);
        columnSinVersion.setLabel("Versión registro");        
        columnSinVersion.setDbType(DatabaseColumnType.Integer);
        columnSinVersion.setDbTypeString("VERSION");
        columnSinVersion.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnSinVersion.setPk(false);
        columnSinVersion.setAutoincrement(false);
        columnSinVersion.setNullable(true);
        columnSinVersion.setAutoincrement(false);
        this.addColumn(columnSinVersion);

        // Binds the audit columns to the base class's role fields. The status role feeds the
        // "status != 'D'" filter in findOneWithColumn and findWithColumn.
        versionColumn = columnSinVersion;
        createdAtColumn = columnFechaalta;
        modifiedAtColumn = columnFechamod;
        deletedAtColumn = columnFechabaja;
        statusColumn = columnStatus;
    }

    /**
     * Gives null when the cursor lacks the primary key column, so callers iterating a cursor can
     * receive null entries.
     */
    @Override
    public OrdenyoAnimal buildObjectFromNativeQueryCursor(Cursor cursor) {
        if (!cursorHasPrimaryKeyAndAlias(cursor))
            return null;
        OrdenyoAnimal object = createNewObject();
        fillObjectWithNativeQueryCursor(object, cursor);
        return object;
    }

    /**
     * Same as the method above, but reads columns under the given alias, for joined queries where
     * several tables share column names.
     */
    @Override
    public OrdenyoAnimal buildObjectFromNativeQueryCursorAndAlias(Cursor cursor, String alias) {
        if (!cursorHasPrimaryKeyAndAlias(cursor, alias))
            return null;
        OrdenyoAnimal object = createNewObject();
        fillObjectWithNativeQueryCursor(object, cursor, alias);
        return object;
    }

    /**
     * For example, with columnAnimalId and 17 it runs "SELECT * FROM ordenyo_animal WHERE
     * animal_id = ? AND status != 'D'" plus the order-by part, binding "17", and builds only the
     * first row. It gives null when no row matches or that row cannot be built.
     */
    public OrdenyoAnimal findOneWithColumn(DatabaseColumn column, Object value) {
        // Table and column names are formatted into the SQL text, while the value is bound as a
        // parameter. Under SQL comparison rules, a row whose status is NULL also fails "!= 'D'"
        // and is not returned.
        String query = String.format("SELECT * FROM %s WHERE %s = ? AND %s != '%s' %s", this.sqlTableName, column.getSqlName(), this.getStatusColumn().getSqlName(), "D", getOrderByPart());
        // value.toString() means a null value throws NullPointerException before the query runs.
        Cursor c = this.database.executeSelect(query, new String[] {value.toString()});
        try {
            // Only one moveToNext, so any further matching rows are ignored; which row comes first
            // depends on getOrderByPart.
            if (c.moveToNext()) {
                return buildObjectFromNativeQueryCursor(c);
            }
        } finally {
            // The finally block closes the cursor on the return path as well as on exceptions.
            if (c != null)
                c.close();
        }
        return null;
    }

    /**
     * Same query as findOneWithColumn, but builds every matching row. Gives an empty list when
     * nothing matches, and a null entry for any row the builder rejects.
     */
    public ArrayList<OrdenyoAnimal> findWithColumn(DatabaseColumn column, Object value) {
        ArrayList<OrdenyoAnimal> objects = new ArrayList<OrdenyoAnimal>();
        String query = String.format("SELECT * FROM %s WHERE %s = ? AND %s != '%s' %s", this.sqlTableName, column.getSqlName(), this.getStatusColumn().getSqlName(), "D", getOrderByPart());
        Cursor c = this.database.executeSelect(query, new String[] {value.toString()});
        try {
            while (c.moveToNext())
                objects.add(buildObjectFromNativeQueryCursor(c));
        } catch (Exception e) {
            // Any exception while reading rows is rethrown unchecked, after the finally block has
            // closed the cursor.
            throw new RuntimeException(e);
        } finally {
            if (c != null)
                c.close();
        }
        return objects;
    }

    /**
     * Runs the caller's SQL unchanged and with no bound arguments, and applies no status filter.
     * The result must include the primary key column, or each row becomes a null entry.
     */
    public ArrayList<OrdenyoAnimal> findWithNativeSql(String sql) {
        ArrayList<OrdenyoAnimal> objects = new ArrayList<OrdenyoAnimal>();
        // The SQL string is passed through as given, so the caller is responsible for any values
        // placed inside it.
        Cursor c = this.database.executeSelect(sql);
        try {
            while (c.moveToNext())
                objects.add(buildObjectFromNativeQueryCursor(c));
        } catch (Exception e) {
            throw new RuntimeException(e);
        } finally {
            if (c != null)
                c.close();
        }
        return objects;
    }

    /**
     * Delegates to the base class's fillArrayObjectsWithCriteria, which adds the matching objects
     * to the new list.
     */
    public ArrayList<OrdenyoAnimal> findWithCriteria(Criteria criteria) {
        ArrayList<OrdenyoAnimal> objects = new ArrayList<>();
        fillArrayObjectsWithCriteria(criteria, objects);
        return objects;
    }

    /**
     * Runs no query here; it hands the criteria and this table to MDFCriteriaLazyArrayList, which
     * does the reading.
     */
    public MDFCriteriaLazyArrayList<OrdenyoAnimal> findWithCriteriaLazy(Criteria criteria) {
        return new MDFCriteriaLazyArrayList<OrdenyoAnimal>(criteria, this);
    }

    /**
     * Uses a fresh Criteria on this table with no conditions added, through the same fill path as
     * findWithCriteria.
     */
    public ArrayList<OrdenyoAnimal> findAll() {
        ArrayList<OrdenyoAnimal> objects = new ArrayList<>();
        fillArrayObjectsWithCriteria(new Criteria(this), objects);
        return objects;
    }

    /**
     * Fills the full result list before returning its first element, so every matching row is
     * built even though one is used.
     */
    public OrdenyoAnimal findOneWithCriteria(Criteria criteria) {
        ArrayList<OrdenyoAnimal> objects = new ArrayList<>();
        fillArrayObjectsWithCriteria(criteria, objects);
        // An empty result gives null instead of throwing.
        if (objects.size() > 0) {
            return objects.get(0);
        } else {
            return null;
        }
    }
}
