/*
 * Defines the schema and lookup methods for insemination records kept in the inseminacion_animal
 * SQLite table, built on the BaseTable framework. The constructor sets only the table's names,
 * label and sync mode. initColumns then creates the nineteen column descriptors and hands the
 * version, timestamp and status roles to some of them. initRelationships links the foreign key
 * columns to the animal, alert and fecundation-type tables, so it needs the columns to exist
 * first. The SQL-based finders turn each cursor row into an InseminacionAnimal through
 * buildObjectFromNativeQueryCursor. The criteria-based ones delegate to the inherited
 * fillArrayObjectsWithCriteria or to a lazy list.
 */
package com.zenmeren.controlganadero.legacy.model;

import android.database.Cursor;

import com.zenmeren.mdf.BaseTable;
import com.zenmeren.mdf.CascadeType;
import com.zenmeren.mdf.DatabaseColumn;
import com.zenmeren.mdf.DatabaseColumnType;
import com.zenmeren.mdf.MDFResult;
import com.zenmeren.mdf.SqliteDatabaseColumnType;
import com.zenmeren.mdf.TableRelationship;
import com.zenmeren.mdf.TableRelationshipType;
import com.zenmeren.mdf.TableSyncMode;
import com.zenmeren.mdf.collections.MDFCriteriaLazyArrayList;
import com.zenmeren.mdf.criteria.Criteria;

import java.util.ArrayList;

/**
 * This is the table definition for InseminacionAnimal objects stored in the SQL table
 * inseminacion_animal. It declares the columns, the many-to-one links to animals, alerts and
 * fecundation types, and the query helpers that return InseminacionAnimal objects.
 */
public abstract class BaseInseminacionAnimalTable extends BaseTable
{
    public static final String INSEMINACIONANIMAL_TABLE_NAME = "InseminacionAnimal";
    public static final String INSEMINACIONANIMAL_SQL_TABLE_NAME = "inseminacion_animal";
    /**
     * The primary key is the only field whose property name ("oid") differs from its SQL column
     * name ("id"). Lookups by property and by SQL name must use the matching constant.
     */
    public static final String INSEMINACIONANIMAL_PROPERTY_OID = "oid";
    public static final String INSEMINACIONANIMAL_SQL_COLUMN_OID = "id";
    /**
     * From here on, each PROPERTY and SQL_COLUMN pair has identical text. Only the oid and id pair
     * above differs.
     */
    public static final String INSEMINACIONANIMAL_PROPERTY_ANIMAL_ID = "animal_id";
    public static final String INSEMINACIONANIMAL_SQL_COLUMN_ANIMAL_ID = "animal_id";
    public static final String INSEMINACIONANIMAL_PROPERTY_ALERTA_ANIMAL_45_DIAS_ID = "alerta_animal_45_dias_id";
    public static final String INSEMINACIONANIMAL_SQL_COLUMN_ALERTA_ANIMAL_45_DIAS_ID = "alerta_animal_45_dias_id";
    public static final String INSEMINACIONANIMAL_PROPERTY_ALERTA_ANIMAL_90_DIAS_ID = "alerta_animal_90_dias_id";
    public static final String INSEMINACIONANIMAL_SQL_COLUMN_ALERTA_ANIMAL_90_DIAS_ID = "alerta_animal_90_dias_id";
    public static final String INSEMINACIONANIMAL_PROPERTY_FECHA = "fecha";
    public static final String INSEMINACIONANIMAL_SQL_COLUMN_FECHA = "fecha";
    public static final String INSEMINACIONANIMAL_PROPERTY_TORO_INSEMINADO_ID = "toro_inseminado_id";
    public static final String INSEMINACIONANIMAL_SQL_COLUMN_TORO_INSEMINADO_ID = "toro_inseminado_id";
    public static final String INSEMINACIONANIMAL_PROPERTY_MADRE_EMBRION_ID = "madre_embrion_id";
    public static final String INSEMINACIONANIMAL_SQL_COLUMN_MADRE_EMBRION_ID = "madre_embrion_id";
    public static final String INSEMINACIONANIMAL_PROPERTY_TIPO_FECUNDACION_ID = "tipo_fecundacion_id";
    public static final String INSEMINACIONANIMAL_SQL_COLUMN_TIPO_FECUNDACION_ID = "tipo_fecundacion_id";
    public static final String INSEMINACIONANIMAL_PROPERTY_NUMERO_PAJILLA = "numero_pajilla";
    public static final String INSEMINACIONANIMAL_SQL_COLUMN_NUMERO_PAJILLA = "numero_pajilla";
    public static final String INSEMINACIONANIMAL_PROPERTY_NOTA = "nota";
    public static final String INSEMINACIONANIMAL_SQL_COLUMN_NOTA = "nota";
    public static final String INSEMINACIONANIMAL_PROPERTY_IMPORTATION_ID = "importation_id";
    public static final String INSEMINACIONANIMAL_SQL_COLUMN_IMPORTATION_ID = "importation_id";
    public static final String INSEMINACIONANIMAL_PROPERTY_STATUS = "status";
    public static final String INSEMINACIONANIMAL_SQL_COLUMN_STATUS = "status";
    public static final String INSEMINACIONANIMAL_PROPERTY_USERALTA = "useralta";
    public static final String INSEMINACIONANIMAL_SQL_COLUMN_USERALTA = "useralta";
    public static final String INSEMINACIONANIMAL_PROPERTY_USERMOD = "usermod";
    public static final String INSEMINACIONANIMAL_SQL_COLUMN_USERMOD = "usermod";
    public static final String INSEMINACIONANIMAL_PROPERTY_USERBAJA = "userbaja";
    public static final String INSEMINACIONANIMAL_SQL_COLUMN_USERBAJA = "userbaja";
    public static final String INSEMINACIONANIMAL_PROPERTY_FECHAALTA = "fechaalta";
    public static final String INSEMINACIONANIMAL_SQL_COLUMN_FECHAALTA = "fechaalta";
    public static final String INSEMINACIONANIMAL_PROPERTY_FECHAMOD = "fechamod";
    public static final String INSEMINACIONANIMAL_SQL_COLUMN_FECHAMOD = "fechamod";
    public static final String INSEMINACIONANIMAL_PROPERTY_FECHABAJA = "fechabaja";
    public static final String INSEMINACIONANIMAL_SQL_COLUMN_FECHABAJA = "fechabaja";
    public static final String INSEMINACIONANIMAL_PROPERTY_SIN_VERSION = "sin_version";
    public static final String INSEMINACIONANIMAL_SQL_COLUMN_SIN_VERSION = "sin_version";
    
    /**
     * These names are passed to setName in initRelationships. Each inverse name there is a string
     * literal with the same text, so renaming one of these constants leaves the matching inverse
     * name unchanged.
     */
    public static final String INSEMINACIONANIMAL_ANIMAL_RELATIONSHIP_NAME = "animal";
    public static final String INSEMINACIONANIMAL_ALERTAANIMAL45DIAS_RELATIONSHIP_NAME = "alertaAnimal45Dias";
    public static final String INSEMINACIONANIMAL_ALERTAANIMAL90DIAS_RELATIONSHIP_NAME = "alertaAnimal90Dias";
    public static final String INSEMINACIONANIMAL_TORO_RELATIONSHIP_NAME = "toro";
    public static final String INSEMINACIONANIMAL_MADRE_RELATIONSHIP_NAME = "madre";
    public static final String INSEMINACIONANIMAL_TIPOFECUNDACION_RELATIONSHIP_NAME = "tipoFecundacion";
    
    /**
     * Each relationship field is assigned once in initRelationships and read back through its
     * getter. Before that method runs, the getters return null.
     */
    protected TableRelationship animalRelationship;
    protected TableRelationship alertaAnimal45DiasRelationship;
    protected TableRelationship alertaAnimal90DiasRelationship;
    protected TableRelationship toroRelationship;
    protected TableRelationship madreRelationship;
    protected TableRelationship tipoFecundacionRelationship;
    
    /**
     * The column fields are public and assigned only in initColumns. initRelationships and
     * alterTableAddColumnMadreEmbrionId read them, and callers pass them to findOneWithColumn and
     * findWithColumn, so none of them should be used before initColumns has run.
     */
    public DatabaseColumn columnOid;
    public DatabaseColumn columnAnimalId;
    public DatabaseColumn columnAlertaAnimal45DiasId;
    public DatabaseColumn columnAlertaAnimal90DiasId;
    public DatabaseColumn columnFecha;
    public DatabaseColumn columnToroInseminadoId;
    public DatabaseColumn columnMadreEmbrionId;
    public DatabaseColumn columnTipoFecundacionId;
    public DatabaseColumn columnNumeroPajilla;
    public DatabaseColumn columnNota;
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
     * Only the table's identity, label and sync mode are set here. No columns or relationships are
     * created, so every DatabaseColumn and TableRelationship field is still null when the
     * constructor returns.
     */
    public BaseInseminacionAnimalTable()
    {
        // name holds the logical table name. sqlTableName holds the SQLite table name, which
        // findOneWithColumn and findWithColumn format into their SELECT.
        this.name = INSEMINACIONANIMAL_TABLE_NAME;
        this.sqlTableName = INSEMINACIONANIMAL_SQL_TABLE_NAME;
        // The label is a display string and plays no part in the SQL built by this class.
        this.label = "Inseminación animal";
        // The table syncs in both directions. Columns that set their own sync flag to false are
        // left out.
        this.syncMode = TableSyncMode.TableSyncModeReadWrite;
    }
    
    /**
     * Every builder and finder in this class creates its objects through this method.
     */
    public InseminacionAnimal createNewObject()
    {
        return new InseminacionAnimal();
    }
    
    /**
     * Each relationship below follows the same steps: set the foreign key table from
     * InseminacionAnimalTable.getCurrent() and the target table, set the name, inverse name,
     * ManyToOne type and cascade type, pair the target's columnOid with one local foreign key
     * column, and register the result. Because the this.column fields are read here, initColumns
     * must have run first, or a null column would be added as the foreign key.
     */
    @Override
    public void initRelationships()
    {
        this.animalRelationship = new TableRelationship();
        this.animalRelationship.setForeignKeyTable(InseminacionAnimalTable.getCurrent());
        this.animalRelationship.setPrimaryKeyTable(AnimalTable.getCurrent());
        this.animalRelationship.setName(INSEMINACIONANIMAL_ANIMAL_RELATIONSHIP_NAME);
        this.animalRelationship.setInverseName("animal");
        this.animalRelationship.setType(TableRelationshipType.ManyToOne);
        // Soft-delete cascading is used only for the animal and toro links. The other four
        // relationships use CascadeTypeNoAction.
        this.animalRelationship.setCascadeType(CascadeType.CascadeTypeSoftDelete);
        // The primary key side is reached by casting the inherited database field to
        // BaseControlGanaderoDatabase. This method therefore needs that field to hold such a
        // database with its animalTable already set up.
        this.animalRelationship.addPrimaryKeyColumn(((BaseControlGanaderoDatabase)database).animalTable.columnOid);
        this.animalRelationship.addForeignKeyColumn(this.columnAnimalId);
        // Registering through addRelationship is separate from the field assignment. A
        // relationship built but not passed here would only be reachable through its getter.
        this.addRelationship(this.animalRelationship);

        // Both alert relationships point at AlertaAnimalTable, and each has its own foreign key
        // column. Neither cascades any action.
        this.alertaAnimal45DiasRelationship = new TableRelationship();
        this.alertaAnimal45DiasRelationship.setForeignKeyTable(InseminacionAnimalTable.getCurrent());
        this.alertaAnimal45DiasRelationship.setPrimaryKeyTable(AlertaAnimalTable.getCurrent());
        this.alertaAnimal45DiasRelationship.setName(INSEMINACIONANIMAL_ALERTAANIMAL45DIAS_RELATIONSHIP_NAME);
        this.alertaAnimal45DiasRelationship.setInverseName("alertaAnimal45Dias");
        this.alertaAnimal45DiasRelationship.setType(TableRelationshipType.ManyToOne);
        this.alertaAnimal45DiasRelationship.setCascadeType(CascadeType.CascadeTypeNoAction);
        this.alertaAnimal45DiasRelationship.addPrimaryKeyColumn(((BaseControlGanaderoDatabase)database).alertaAnimalTable.columnOid);
        this.alertaAnimal45DiasRelationship.addForeignKeyColumn(this.columnAlertaAnimal45DiasId);
        this.addRelationship(this.alertaAnimal45DiasRelationship);

        // This matches the 45-day relationship except for its name and its foreign key column,
        // alerta_animal_90_dias_id. Both use AlertaAnimalTable's columnOid as the primary key
        // column.
        this.alertaAnimal90DiasRelationship = new TableRelationship();
        this.alertaAnimal90DiasRelationship.setForeignKeyTable(InseminacionAnimalTable.getCurrent());
        this.alertaAnimal90DiasRelationship.setPrimaryKeyTable(AlertaAnimalTable.getCurrent());
        this.alertaAnimal90DiasRelationship.setName(INSEMINACIONANIMAL_ALERTAANIMAL90DIAS_RELATIONSHIP_NAME);
        this.alertaAnimal90DiasRelationship.setInverseName("alertaAnimal90Dias");
        this.alertaAnimal90DiasRelationship.setType(TableRelationshipType.ManyToOne);
        this.alertaAnimal90DiasRelationship.setCascadeType(CascadeType.CascadeTypeNoAction);
        this.alertaAnimal90DiasRelationship.addPrimaryKeyColumn(((BaseControlGanaderoDatabase)database).alertaAnimalTable.columnOid);
        this.alertaAnimal90DiasRelationship.addForeignKeyColumn(this.columnAlertaAnimal90DiasId);
        this.addRelationship(this.alertaAnimal90DiasRelationship);

        // The toro relationship also targets AnimalTable.columnOid, so one row can point at two
        // animals: one through animal_id and one through toro_inseminado_id. Both relationships
        // use soft-delete cascading.
        this.toroRelationship = new TableRelationship();
        this.toroRelationship.setForeignKeyTable(InseminacionAnimalTable.getCurrent());
        this.toroRelationship.setPrimaryKeyTable(AnimalTable.getCurrent());
        this.toroRelationship.setName(INSEMINACIONANIMAL_TORO_RELATIONSHIP_NAME);
        this.toroRelationship.setInverseName("toro");
        this.toroRelationship.setType(TableRelationshipType.ManyToOne);
        this.toroRelationship.setCascadeType(CascadeType.CascadeTypeSoftDelete);
        this.toroRelationship.addPrimaryKeyColumn(((BaseControlGanaderoDatabase)database).animalTable.columnOid);
        this.toroRelationship.addForeignKeyColumn(this.columnToroInseminadoId);
        this.addRelationship(this.toroRelationship);

        // This is a third ManyToOne link to AnimalTable, through madre_embrion_id. Unlike the
        // animal and toro links, it uses CascadeTypeNoAction. Its foreign key column carries
        // schema version 9 in initColumns.
        this.madreRelationship = new TableRelationship();
        this.madreRelationship.setForeignKeyTable(InseminacionAnimalTable.getCurrent());
        this.madreRelationship.setPrimaryKeyTable(AnimalTable.getCurrent());
        this.madreRelationship.setName(INSEMINACIONANIMAL_MADRE_RELATIONSHIP_NAME);
        this.madreRelationship.setInverseName("madre");
        this.madreRelationship.setType(TableRelationshipType.ManyToOne);
        this.madreRelationship.setCascadeType(CascadeType.CascadeTypeNoAction);
        this.madreRelationship.addPrimaryKeyColumn(((BaseControlGanaderoDatabase)database).animalTable.columnOid);
        this.madreRelationship.addForeignKeyColumn(this.columnMadreEmbrionId);
        this.addRelationship(this.madreRelationship);

        // The fecundation-type link uses TipoFecundacionTable's columnOid and CascadeTypeNoAction,
        // like the alert and madre links.
        this.tipoFecundacionRelationship = new TableRelationship();
        this.tipoFecundacionRelationship.setForeignKeyTable(InseminacionAnimalTable.getCurrent());
        this.tipoFecundacionRelationship.setPrimaryKeyTable(TipoFecundacionTable.getCurrent());
        this.tipoFecundacionRelationship.setName(INSEMINACIONANIMAL_TIPOFECUNDACION_RELATIONSHIP_NAME);
        this.tipoFecundacionRelationship.setInverseName("tipoFecundacion");
        this.tipoFecundacionRelationship.setType(TableRelationshipType.ManyToOne);
        this.tipoFecundacionRelationship.setCascadeType(CascadeType.CascadeTypeNoAction);
        this.tipoFecundacionRelationship.addPrimaryKeyColumn(((BaseControlGanaderoDatabase)database).tipoFecundacionTable.columnOid);
        this.tipoFecundacionRelationship.addForeignKeyColumn(this.columnTipoFecundacionId);
        this.addRelationship(this.tipoFecundacionRelationship);

    }
    
    /**
     * The six getters return the fields set in initRelationships and create nothing, so each
     * returns null if initRelationships has not run.
     */
    public TableRelationship getAnimalRelationship()
    {
        return this.animalRelationship;
    }
    public TableRelationship getAlertaAnimal45DiasRelationship()
    {
        return this.alertaAnimal45DiasRelationship;
    }
    public TableRelationship getAlertaAnimal90DiasRelationship()
    {
        return this.alertaAnimal90DiasRelationship;
    }
    public TableRelationship getToroRelationship()
    {
        return this.toroRelationship;
    }
    public TableRelationship getMadreRelationship()
    {
        return this.madreRelationship;
    }
    public TableRelationship getTipoFecundacionRelationship()
    {
        return this.tipoFecundacionRelationship;
    }
    
    /**
     * Each column is configured in the same sequence: SQL name, property name, label, type enum,
     * type string, SQLite storage type, pk, autoincrement and nullable. It is then registered with
     * addColumn. The role assignments at the end read the fields filled here, so they must stay
     * after every column is created, or the roles would be given null.
     */
    @Override
    public void initColumns()
    {
        this.columnOid = new DatabaseColumn();
        this.columnOid.setSqlName(INSEMINACIONANIMAL_SQL_COLUMN_OID);
        this.columnOid.setPropertyName(INSEMINACIONANIMAL_PROPERTY_OID);
        this.columnOid.setLabel("Oid");
        // PKInteger with the type string PKINT is also used for the foreign key columns below.
        // setPk(true) and setAutoincrement(true) are what set this column apart as the key.
        this.columnOid.setDbType(DatabaseColumnType.PKInteger);
        this.columnOid.setDbTypeString("PKINT");
        this.columnOid.setSqliteType(SqliteDatabaseColumnType.Integer);
        this.columnOid.setPk(true);
        // The primary key is the only column declared non-nullable. It is autoincremented, so new
        // rows get their id from the database.
        this.columnOid.setNullable(false);
        this.columnOid.setAutoincrement(true);
        this.addColumn(this.columnOid);

        // The foreign key columns are declared with the primary key type but are nullable. An
        // insemination row may lack an animal, alerts, bull or fecundation type.
        this.columnAnimalId = new DatabaseColumn();
        this.columnAnimalId.setSqlName(INSEMINACIONANIMAL_SQL_COLUMN_ANIMAL_ID);
        this.columnAnimalId.setPropertyName(INSEMINACIONANIMAL_PROPERTY_ANIMAL_ID);
        this.columnAnimalId.setLabel("Animal");
        this.columnAnimalId.setDbType(DatabaseColumnType.PKInteger);
        this.columnAnimalId.setDbTypeString("PKINT");
        this.columnAnimalId.setSqliteType(SqliteDatabaseColumnType.Integer);
        this.columnAnimalId.setPk(false);
        this.columnAnimalId.setAutoincrement(false);
        this.columnAnimalId.setNullable(true);
        this.columnAnimalId.setAutoincrement(false);
        this.addColumn(this.columnAnimalId);

        this.columnAlertaAnimal45DiasId = new DatabaseColumn();
        this.columnAlertaAnimal45DiasId.setSqlName(INSEMINACIONANIMAL_SQL_COLUMN_ALERTA_ANIMAL_45_DIAS_ID);
        this.columnAlertaAnimal45DiasId.setPropertyName(INSEMINACIONANIMAL_PROPERTY_ALERTA_ANIMAL_45_DIAS_ID);
        this.columnAlertaAnimal45DiasId.setLabel("Alerta 45 días");
        this.columnAlertaAnimal45DiasId.setDbType(DatabaseColumnType.PKInteger);
        this.columnAlertaAnimal45DiasId.setDbTypeString("PKINT");
        this.columnAlertaAnimal45DiasId.setSqliteType(SqliteDatabaseColumnType.Integer);
        this.columnAlertaAnimal45DiasId.setPk(false);
        this.columnAlertaAnimal45DiasId.setAutoincrement(false);
        this.columnAlertaAnimal45DiasId.setNullable(true);
        this.columnAlertaAnimal45DiasId.setAutoincrement(false);
        this.addColumn(this.columnAlertaAnimal45DiasId);

        this.columnAlertaAnimal90DiasId = new DatabaseColumn();
        this.columnAlertaAnimal90DiasId.setSqlName(INSEMINACIONANIMAL_SQL_COLUMN_ALERTA_ANIMAL_90_DIAS_ID);
        this.columnAlertaAnimal90DiasId.setPropertyName(INSEMINACIONANIMAL_PROPERTY_ALERTA_ANIMAL_90_DIAS_ID);
        this.columnAlertaAnimal90DiasId.setLabel("Alerta 90 días");
        this.columnAlertaAnimal90DiasId.setDbType(DatabaseColumnType.PKInteger);
        this.columnAlertaAnimal90DiasId.setDbTypeString("PKINT");
        this.columnAlertaAnimal90DiasId.setSqliteType(SqliteDatabaseColumnType.Integer);
        this.columnAlertaAnimal90DiasId.setPk(false);
        this.columnAlertaAnimal90DiasId.setAutoincrement(false);
        this.columnAlertaAnimal90DiasId.setNullable(true);
        this.columnAlertaAnimal90DiasId.setAutoincrement(false);
        this.addColumn(this.columnAlertaAnimal90DiasId);

        // fecha is not one of the columns given a timestamp role at the end of this method. Those
        // roles go to fechaalta, fechamod and fechabaja.
        this.columnFecha = new DatabaseColumn();
        this.columnFecha.setSqlName(INSEMINACIONANIMAL_SQL_COLUMN_FECHA);
        this.columnFecha.setPropertyName(INSEMINACIONANIMAL_PROPERTY_FECHA);
        this.columnFecha.setLabel("Fecha");
        // The date is declared as DATETIME but stored in an SQLite integer column.
        this.columnFecha.setDbType(DatabaseColumnType.DateTime);
        this.columnFecha.setDbTypeString("DATETIME");
        this.columnFecha.setSqliteType(SqliteDatabaseColumnType.Integer);
        this.columnFecha.setPk(false);
        this.columnFecha.setAutoincrement(false);
        this.columnFecha.setNullable(true);
        this.columnFecha.setAutoincrement(false);
        this.addColumn(this.columnFecha);

        this.columnToroInseminadoId = new DatabaseColumn();
        this.columnToroInseminadoId.setSqlName(INSEMINACIONANIMAL_SQL_COLUMN_TORO_INSEMINADO_ID);
        this.columnToroInseminadoId.setPropertyName(INSEMINACIONANIMAL_PROPERTY_TORO_INSEMINADO_ID);
        this.columnToroInseminadoId.setLabel("Toro");
        this.columnToroInseminadoId.setDbType(DatabaseColumnType.PKInteger);
        this.columnToroInseminadoId.setDbTypeString("PKINT");
        this.columnToroInseminadoId.setSqliteType(SqliteDatabaseColumnType.Integer);
        this.columnToroInseminadoId.setPk(false);
        this.columnToroInseminadoId.setAutoincrement(false);
        this.columnToroInseminadoId.setNullable(true);
        this.columnToroInseminadoId.setAutoincrement(false);
        this.addColumn(this.columnToroInseminadoId);

        this.columnMadreEmbrionId = new DatabaseColumn();
        // Schema version 9L on this column pairs with alterTableAddColumnMadreEmbrionId, which
        // adds this same descriptor to an existing table.
        this.columnMadreEmbrionId.setDatabaseSchemaVersion(9L);
        this.columnMadreEmbrionId.setSqlName(INSEMINACIONANIMAL_SQL_COLUMN_MADRE_EMBRION_ID);
        this.columnMadreEmbrionId.setPropertyName(INSEMINACIONANIMAL_PROPERTY_MADRE_EMBRION_ID);
        this.columnMadreEmbrionId.setLabel("Madre embrión");
        this.columnMadreEmbrionId.setDbType(DatabaseColumnType.PKInteger);
        this.columnMadreEmbrionId.setDbTypeString("PKINT");
        this.columnMadreEmbrionId.setSqliteType(SqliteDatabaseColumnType.Integer);
        this.columnMadreEmbrionId.setPk(false);
        this.columnMadreEmbrionId.setAutoincrement(false);
        this.columnMadreEmbrionId.setNullable(true);
        this.columnMadreEmbrionId.setAutoincrement(false);
        this.addColumn(this.columnMadreEmbrionId);

        this.columnTipoFecundacionId = new DatabaseColumn();
        this.columnTipoFecundacionId.setSqlName(INSEMINACIONANIMAL_SQL_COLUMN_TIPO_FECUNDACION_ID);
        this.columnTipoFecundacionId.setPropertyName(INSEMINACIONANIMAL_PROPERTY_TIPO_FECUNDACION_ID);
        this.columnTipoFecundacionId.setLabel("Tipo de fecundación");
        this.columnTipoFecundacionId.setDbType(DatabaseColumnType.PKInteger);
        this.columnTipoFecundacionId.setDbTypeString("PKINT");
        this.columnTipoFecundacionId.setSqliteType(SqliteDatabaseColumnType.Integer);
        this.columnTipoFecundacionId.setPk(false);
        this.columnTipoFecundacionId.setAutoincrement(false);
        this.columnTipoFecundacionId.setNullable(true);
        this.columnTipoFecundacionId.setAutoincrement(false);
        this.addColumn(this.columnTipoFecundacionId);

        this.columnNumeroPajilla = new DatabaseColumn();
        this.columnNumeroPajilla.setSqlName(INSEMINACIONANIMAL_SQL_COLUMN_NUMERO_PAJILLA);
        this.columnNumeroPajilla.setPropertyName(INSEMINACIONANIMAL_PROPERTY_NUMERO_PAJILLA);
        this.columnNumeroPajilla.setLabel("Número de pajilla");
        // The straw number is a plain INTEGER, not the PKINT type used by the reference columns,
        // and no relationship in initRelationships uses it.
        this.columnNumeroPajilla.setDbType(DatabaseColumnType.Integer);
        this.columnNumeroPajilla.setDbTypeString("INTEGER");
        this.columnNumeroPajilla.setSqliteType(SqliteDatabaseColumnType.Integer);
        this.columnNumeroPajilla.setPk(false);
        this.columnNumeroPajilla.setAutoincrement(false);
        this.columnNumeroPajilla.setNullable(true);
        this.columnNumeroPajilla.setAutoincrement(false);
        this.addColumn(this.columnNumeroPajilla);

        this.columnNota = new DatabaseColumn();
        this.columnNota.setSqlName(INSEMINACIONANIMAL_SQL_COLUMN_NOTA);
        this.columnNota.setPropertyName(INSEMINACIONANIMAL_PROPERTY_NOTA);
        this.columnNota.setLabel("Nota");
        // The note is the only column here with SQLite Text storage. importation_id uses Varchar
        // and status uses Char.
        this.columnNota.setDbType(DatabaseColumnType.Text);
        this.columnNota.setDbTypeString("TEXT");
        this.columnNota.setSqliteType(SqliteDatabaseColumnType.Text);
        this.columnNota.setPk(false);
        this.columnNota.setAutoincrement(false);
        this.columnNota.setNullable(true);
        this.columnNota.setAutoincrement(false);
        this.addColumn(this.columnNota);

        this.columnImportationId = new DatabaseColumn();
        // This column is tagged with schema version 2L, unlike every other column in this table.
        this.columnImportationId.setDatabaseSchemaVersion(2L);
        this.columnImportationId.setSqlName(INSEMINACIONANIMAL_SQL_COLUMN_IMPORTATION_ID);
        this.columnImportationId.setPropertyName(INSEMINACIONANIMAL_PROPERTY_IMPORTATION_ID);
        this.columnImportationId.setLabel("Importation_id");
        this.columnImportationId.setDbType(DatabaseColumnType.Varchar);
        this.columnImportationId.setDbTypeString("VARCHAR");
        this.columnImportationId.setSqliteType(SqliteDatabaseColumnType.Varchar);
        // The column is excluded from sync. hasNotSyncColumns is set right after it, and that flag
        // has to stay true while any column here has sync turned off.
        this.columnImportationId.setSync(false);
        this.hasNotSyncColumns = true;
        this.columnImportationId.setPk(false);
        this.columnImportationId.setAutoincrement(false);
        this.columnImportationId.setNullable(true);
        this.columnImportationId.setAutoincrement(false);
        this.addColumn(this.columnImportationId);

        this.columnStatus = new DatabaseColumn();
        this.columnStatus.setSqlName(INSEMINACIONANIMAL_SQL_COLUMN_STATUS);
        this.columnStatus.setPropertyName(INSEMINACIONANIMAL_PROPERTY_STATUS);
        this.columnStatus.setLabel("Estado registro");
        this.columnStatus.setDbType(DatabaseColumnType.Char);
        // The type strings "STATUS", "USER_ALTA", "CREATION_DATE", "VERSION" and the like differ
        // from the plain SQL types used elsewhere. They stay paired with the columns assigned to
        // the framework roles at the end of this method.
        this.columnStatus.setDbTypeString("STATUS");
        this.columnStatus.setSqliteType(SqliteDatabaseColumnType.Char);
        this.columnStatus.setPk(false);
        this.columnStatus.setAutoincrement(false);
        this.columnStatus.setNullable(true);
        this.columnStatus.setAutoincrement(false);
        this.addColumn(this.columnStatus);

        // The three user columns use the same PKInteger type and integer storage as the foreign
        // keys, but initRelationships declares no relationship for them.
        this.columnUseralta = new DatabaseColumn();
        this.columnUseralta.setSqlName(INSEMINACIONANIMAL_SQL_COLUMN_USERALTA);
        this.columnUseralta.setPropertyName(INSEMINACIONANIMAL_PROPERTY_USERALTA);
        this.columnUseralta.setLabel("Usuario alta");
        this.columnUseralta.setDbType(DatabaseColumnType.PKInteger);
        this.columnUseralta.setDbTypeString("USER_ALTA");
        this.columnUseralta.setSqliteType(SqliteDatabaseColumnType.Integer);
        this.columnUseralta.setPk(false);
        this.columnUseralta.setAutoincrement(false);
        this.columnUseralta.setNullable(true);
        this.columnUseralta.setAutoincrement(false);
        this.addColumn(this.columnUseralta);

        this.columnUsermod = new DatabaseColumn();
        this.columnUsermod.setSqlName(INSEMINACIONANIMAL_SQL_COLUMN_USERMOD);
        this.columnUsermod.setPropertyName(INSEMINACIONANIMAL_PROPERTY_USERMOD);
        this.columnUsermod.setLabel("Usuario modificación");
        this.columnUsermod.setDbType(DatabaseColumnType.PKInteger);
        this.columnUsermod.setDbTypeString("USER_MOD");
        this.columnUsermod.setSqliteType(SqliteDatabaseColumnType.Integer);
        this.columnUsermod.setPk(false);
        this.columnUsermod.setAutoincrement(false);
        this.columnUsermod.setNullable(true);
        this.columnUsermod.setAutoincrement(false);
        this.addColumn(this.columnUsermod);

        this.columnUserbaja = new DatabaseColumn();
        this.columnUserbaja.setSqlName(INSEMINACIONANIMAL_SQL_COLUMN_USERBAJA);
        this.columnUserbaja.setPropertyName(INSEMINACIONANIMAL_PROPERTY_USERBAJA);
        this.columnUserbaja.setLabel("Usuario baja");
        this.columnUserbaja.setDbType(DatabaseColumnType.PKInteger);
        this.columnUserbaja.setDbTypeString("USER_BAJA");
        this.columnUserbaja.setSqliteType(SqliteDatabaseColumnType.Integer);
        this.columnUserbaja.setPk(false);
        this.columnUserbaja.setAutoincrement(false);
        this.columnUserbaja.setNullable(true);
        this.columnUserbaja.setAutoincrement(false);
        this.addColumn(this.columnUserbaja);

        // The three audit timestamps use DatabaseColumnType.Long with integer storage, whereas
        // fecha uses DateTime. These are the columns handed to createdAtColumn, modifiedAtColumn
        // and deletedAtColumn below.
        this.columnFechaalta = new DatabaseColumn();
        this.columnFechaalta.setSqlName(INSEMINACIONANIMAL_SQL_COLUMN_FECHAALTA);
        this.columnFechaalta.setPropertyName(INSEMINACIONANIMAL_PROPERTY_FECHAALTA);
        this.columnFechaalta.setLabel("Fecha alta");
        this.columnFechaalta.setDbType(DatabaseColumnType.Long);
        this.columnFechaalta.setDbTypeString("CREATION_DATE");
        this.columnFechaalta.setSqliteType(SqliteDatabaseColumnType.Integer);
        this.columnFechaalta.setPk(false);
        this.columnFechaalta.setAutoincrement(false);
        this.columnFechaalta.setNullable(true);
        this.columnFechaalta.setAutoincrement(false);
        this.addColumn(this.columnFechaalta);

        this.columnFechamod = new DatabaseColumn();
        this.columnFechamod.setSqlName(INSEMINACIONANIMAL_SQL_COLUMN_FECHAMOD);
        this.columnFechamod.setPropertyName(INSEMINACIONANIMAL_PROPERTY_FECHAMOD);
        this.columnFechamod.setLabel("Fecha modificación");
        this.columnFechamod.setDbType(DatabaseColumnType.Long);
        this.columnFechamod.setDbTypeString("MODIFICATION_DATE");
        this.columnFechamod.setSqliteType(SqliteDatabaseColumnType.Integer);
        this.columnFechamod.setPk(false);
        this.columnFechamod.setAutoincrement(false);
        this.columnFechamod.setNullable(true);
        this.columnFechamod.setAutoincrement(false);
        this.addColumn(this.columnFechamod);

        this.columnFechabaja = new DatabaseColumn();
        this.columnFechabaja.setSqlName(INSEMINACIONANIMAL_SQL_COLUMN_FECHABAJA);
        this.columnFechabaja.setPropertyName(INSEMINACIONANIMAL_PROPERTY_FECHABAJA);
        this.columnFechabaja.setLabel("Fecha baja");
        this.columnFechabaja.setDbType(DatabaseColumnType.Long);
        this.columnFechabaja.setDbTypeString("DELETION_DATE");
        this.columnFechabaja.setSqliteType(SqliteDatabaseColumnType.Integer);
        this.columnFechabaja.setPk(false);
        this.columnFechabaja.setAutoincrement(false);
        this.columnFechabaja.setNullable(true);
        this.columnFechabaja.setAutoincrement(false);
        this.addColumn(this.columnFechabaja);

        // sin_version is the column given the version role below, paired with the VERSION type
        // string.
        this.columnSinVersion = new DatabaseColumn();
        this.columnSinVersion.setSqlName(INSEMINACIONANIMAL_SQL_COLUMN_SIN_VERSION);
        this.columnSinVersion.setPropertyName(INSEMINACIONANIMAL_PROPERTY_SIN_VERSION);
        this.columnSinVersion.setLabel("Versión registro");
        this.columnSinVersion.setDbType(DatabaseColumnType.Integer);
        this.columnSinVersion.setDbTypeString("VERSION");
        this.columnSinVersion.setSqliteType(SqliteDatabaseColumnType.Integer);
        this.columnSinVersion.setPk(false);
        this.columnSinVersion.setAutoincrement(false);
        this.columnSinVersion.setNullable(true);
        this.columnSinVersion.setAutoincrement(false);
        this.addColumn(this.columnSinVersion);

        // These assignments hand the version, creation, modification, deletion and status roles to
        // this table's own columns. Renaming or replacing any of those columns requires updating
        // the matching line here.
        this.versionColumn = columnSinVersion;
        this.createdAtColumn = columnFechaalta;
        this.modifiedAtColumn = columnFechamod;
        this.deletedAtColumn = columnFechabaja;
        this.statusColumn = columnStatus;
    }
    
    /**
     * This returns null when the cursor lacks the primary key, so callers that collect rows can
     * receive null entries.
     */
    public InseminacionAnimal buildObjectFromNativeQueryCursor(Cursor cursor)
    {
        if (cursorHasPrimaryKeyAndAlias(cursor) == false)
        {
            return null;
        }

        // The object comes from createNewObject, so overriding that method changes the type built
        // by every SQL-based finder in this class. Here the object is filled from the cursor
        // columns without any prefix.
        InseminacionAnimal object = createNewObject();
        fillObjectWithNativeQueryCursor(object, cursor);
        return object;
    }
    
    /**
     * This is the same as buildObjectFromNativeQueryCursor, but it reads columns under the given
     * property-name prefix. That lets several tables' rows be read from one joined cursor.
     */
    public InseminacionAnimal buildObjectFromNativeQueryCursorAndAlias(Cursor cursor, String propertyNamePrefix)
    {
        // With a prefix, both the key check and the fill read the prefixed columns. A missing
        // prefixed key gives null, just as in the unprefixed method.
        if (cursorHasPrimaryKeyAndAlias(cursor, propertyNamePrefix) == false)
        {
            return null;
        }

        InseminacionAnimal object = createNewObject();
        fillObjectWithNativeQueryCursor(object, cursor, propertyNamePrefix);
        return object;
    }

    /**
     * Example: findOneWithColumn(columnAnimalId, 12) runs SELECT * FROM inseminacion_animal WHERE
     * animal_id = ? AND <status column> != 'D', followed by the order-by part, with the single
     * bound argument "12". The column's SQL name is written into the text rather than bound, so a
     * column whose SQL name is not in this table makes the query fail.
     */
    public InseminacionAnimal findOneWithColumn(DatabaseColumn column, Object value)
    {
        // Only the first matching row is returned, and rows whose status is 'D' are skipped.
        // Because this is a SQL inequality, rows whose status is NULL are skipped as well, and the
        // status column is nullable. The ordering part is appended after the filter, so it decides
        // which row counts as first.
        String sql = String.format("SELECT * FROM %s WHERE %s = ? AND %s != '%s' %s",
                sqlTableName, column.getSqlName(), this.getStatusColumn().getSqlName(), "D", this.getOrderByPart());
        // The value is passed as a bound string argument, so a null value throws
        // NullPointerException here, before any query runs. This method has no catch, so query
        // errors reach the caller.
        Cursor cursor = database.executeSelect(sql, new String[] { value.toString() });
        try
        {
            while (cursor.moveToNext())
            {
                // The loop body returns on its first pass, so at most one row is read. If that row
                // lacks the primary key, the result is null, the same as when nothing matched.
                return buildObjectFromNativeQueryCursor(cursor);
            }
        }
        finally
        {
            // The cursor is closed even when the method returns from inside the loop, because that
            // return leaves through this finally block.
            if (cursor != null) cursor.close();
        }
        // This is reached only when the query returned no rows.
        return null;
    }

    /**
     * This returns every row that is not excluded by the status filter, in the order set by
     * getOrderByPart. An empty list, not null, means no match. A null value still throws
     * NullPointerException from value.toString() before the try, so that exception is not wrapped.
     */
    public ArrayList<InseminacionAnimal> findWithColumn(DatabaseColumn column, Object value)
    {
        ArrayList<InseminacionAnimal> array = new ArrayList<>();
        // This uses the same filter as findOneWithColumn: rows with status 'D' or NULL are
        // excluded, and the ordering part follows the WHERE clause.
        String sql = String.format("SELECT * FROM %s WHERE %s = ? AND %s != '%s' %s",
                sqlTableName, column.getSqlName(), this.getStatusColumn().getSqlName(), "D", this.getOrderByPart());
        Cursor cursor = database.executeSelect(sql, new String[] { value.toString() });
        try
        {
            while (cursor.moveToNext())
            {
                InseminacionAnimal object = buildObjectFromNativeQueryCursor(cursor);
                // buildObjectFromNativeQueryCursor returns null when the cursor lacks the primary
                // key, and that null is added to the list as it is.
                array.add(object);
            }
        }
        catch (Exception e)
        {
            // Any exception raised while reading rows, checked or unchecked, is rethrown wrapped
            // in a RuntimeException, while findOneWithColumn lets exceptions through unchanged.
            // The cursor is still closed by the finally block.
            throw new RuntimeException(e);
        }
        finally
        {
            if (cursor != null) cursor.close();
        }
        return array;
    }
    /**
     * This returns a new list on each call, with rows in whatever order the statement itself sets,
     * and an empty list when nothing matches.
     */
    public ArrayList<InseminacionAnimal> findWithNativeSql(String sql)
    {
        ArrayList<InseminacionAnimal> array = new ArrayList<>();
        // The SQL runs exactly as given. Rows with status 'D' are not filtered out unless the
        // statement does so itself. Each row must carry the primary key, or a null is added in its
        // place.
        Cursor cursor = database.executeSelect(sql);
        try
        {
            while (cursor.moveToNext())
            {
                InseminacionAnimal object = buildObjectFromNativeQueryCursor(cursor);
                array.add(object);
            }
        }
        catch (Exception e)
        {
            // The wrapping matches findWithColumn. An error thrown by executeSelect itself happens
            // before the try and is not wrapped.
            throw new RuntimeException(e);
        }
        finally
        {
            if (cursor != null) cursor.close();
        }
        return array;
    }

    /**
     * The query, filtering and ordering all come from the criteria through the inherited
     * fillArrayObjectsWithCriteria, which fills the fresh list passed to it. Exceptions from it
     * are not caught here.
     */
    public ArrayList<InseminacionAnimal> findWithCriteria(Criteria criteria)
    {
        ArrayList<InseminacionAnimal> array = new ArrayList<>();
        fillArrayObjectsWithCriteria(criteria, array);
        return array;
    }

    /**
     * No query runs in this method. The lazy list receives the criteria and this table, and any
     * loading is left to that list.
     */
    public MDFCriteriaLazyArrayList<InseminacionAnimal> findWithCriteriaLazy(Criteria criteria)
    {
        return new MDFCriteriaLazyArrayList<InseminacionAnimal>(criteria, this);
    }

    /**
     * This uses a criteria with no conditions added here. Any filtering of deleted rows depends on
     * how Criteria handles this table.
     */
    public ArrayList<InseminacionAnimal> findAll()
    {
        ArrayList<InseminacionAnimal> array = new ArrayList<>();
        // findAll is the same as findWithCriteria with a fresh Criteria(this), so both go through
        // one fill path.
        Criteria criteria = new Criteria(this);
        fillArrayObjectsWithCriteria(criteria, array);
        return array;
    }

    /**
     * Every matching row is built into the list before the first one is taken, so the criteria
     * should limit the result when many rows can match. An empty result gives null.
     */
    public InseminacionAnimal findOneWithCriteria(Criteria criteria)
    {
        ArrayList<InseminacionAnimal> arrayResult = new ArrayList<>();
        fillArrayObjectsWithCriteria(criteria, arrayResult);
        // Which row comes first depends on the order the criteria gives. With no matches the list
        // is empty and null is returned, so get(0) is never called on an empty list.
        return arrayResult.size() > 0 ? arrayResult.get(0) : null;
    }

    /**
     * Schema 8 -> 9: adds madre_embrion_id to an existing inseminacion_animal table (success as
     * well when the column is already there).
     */
    public MDFResult alterTableAddColumnMadreEmbrionId() {
        // This passes the column field itself, so initColumns must have run first. Before that,
        // the argument would be null.
        return addColumnToDatabase(this.columnMadreEmbrionId);
    }

}
