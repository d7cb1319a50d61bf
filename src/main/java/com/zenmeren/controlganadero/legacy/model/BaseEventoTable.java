/*
 * Describes the "Evento" table to the data framework: its SQL and property names, twenty-one
 * column definitions, eight many-to-one links to other tables, and typed finders that turn cursor
 * rows into Evento objects. initColumns fills the public column fields and names the version,
 * creation, modification, deletion and status columns. initRelationships then reads those same
 * fields and the database's other table objects, so both must already be set or the links are
 * registered with null columns. The column finders run a parameterised SELECT that drops rows
 * whose status is 'D', the native finder runs caller SQL unchanged, and the eager criteria finders
 * hand off to fillArrayObjectsWithCriteria. Rows from the column and native finders become objects
 * through buildObjectFromNativeQueryCursor, which gets each instance from createNewObject.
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
 * TABLE CLASS FOR TABLE "Evento".
 ***/
public abstract class BaseEventoTable extends BaseTable {

    // TABLE INFORMATION
    public static final String EVENTO_TABLE_NAME = "Evento";
    /**
     * The lowercase SQL name is what the finders put after FROM, while EVENTO_TABLE_NAME is the
     * logical name the constructor stores in name; the display label set there is a separate
     * literal.
     */
    public static final String EVENTO_SQL_TABLE_NAME = "evento";

    // PROPERTIES CONSTANTS
    public static final String EVENTO_PROPERTY_OID = "oid";
    /**
     * Property names are passed to setPropertyName in initColumns; each one equals its SQL column
     * name except the key, whose property is "oid" while its column is "id".
     */
    public static final String EVENTO_PROPERTY_USER_ID = "user_id";
    public static final String EVENTO_PROPERTY_FINCA_ID = "finca_id";
    public static final String EVENTO_PROPERTY_FECHA = "fecha";
    public static final String EVENTO_PROPERTY_NOMBRE = "nombre";
    public static final String EVENTO_PROPERTY_TIPO_REPETICION_ID = "tipo_repeticion_id";
    public static final String EVENTO_PROPERTY_TIPO_AVISO_EVENTO_ID = "tipo_aviso_evento_id";
    public static final String EVENTO_PROPERTY_TIPO_EVENTO_USUARIOS_ID = "tipo_evento_usuarios_id";
    public static final String EVENTO_PROPERTY_NOTA = "nota";
    public static final String EVENTO_PROPERTY_IMPORTATION_ID = "importation_id";
    public static final String EVENTO_PROPERTY_ANIMAL_ID = "animal_id";
    public static final String EVENTO_PROPERTY_MASTITIS_ANIMAL_ID = "mastitis_animal_id";
    public static final String EVENTO_PROPERTY_TRATAMIENTO_ANIMAL_ID = "tratamiento_animal_id";
    public static final String EVENTO_PROPERTY_STATUS = "status";
    public static final String EVENTO_PROPERTY_USERALTA = "useralta";
    public static final String EVENTO_PROPERTY_USERMOD = "usermod";
    public static final String EVENTO_PROPERTY_USERBAJA = "userbaja";
    public static final String EVENTO_PROPERTY_FECHAALTA = "fechaalta";
    public static final String EVENTO_PROPERTY_FECHAMOD = "fechamod";
    public static final String EVENTO_PROPERTY_FECHABAJA = "fechabaja";
    public static final String EVENTO_PROPERTY_SIN_VERSION = "sin_version";

    // DATABASE COLUMN CONSTANTS
    public static final String EVENTO_SQL_COLUMN_OID = "id";
    /**
     * The SQL names feed setSqlName and, through getSqlName, the WHERE part of findOneWithColumn
     * and findWithColumn; renaming one here changes the column those queries address without
     * changing the property name.
     */
    public static final String EVENTO_SQL_COLUMN_USER_ID = "user_id";
    public static final String EVENTO_SQL_COLUMN_FINCA_ID = "finca_id";
    public static final String EVENTO_SQL_COLUMN_FECHA = "fecha";
    public static final String EVENTO_SQL_COLUMN_NOMBRE = "nombre";
    public static final String EVENTO_SQL_COLUMN_TIPO_REPETICION_ID = "tipo_repeticion_id";
    public static final String EVENTO_SQL_COLUMN_TIPO_AVISO_EVENTO_ID = "tipo_aviso_evento_id";
    public static final String EVENTO_SQL_COLUMN_TIPO_EVENTO_USUARIOS_ID = "tipo_evento_usuarios_id";
    public static final String EVENTO_SQL_COLUMN_NOTA = "nota";
    public static final String EVENTO_SQL_COLUMN_IMPORTATION_ID = "importation_id";
    public static final String EVENTO_SQL_COLUMN_ANIMAL_ID = "animal_id";
    public static final String EVENTO_SQL_COLUMN_MASTITIS_ANIMAL_ID = "mastitis_animal_id";
    public static final String EVENTO_SQL_COLUMN_TRATAMIENTO_ANIMAL_ID = "tratamiento_animal_id";
    public static final String EVENTO_SQL_COLUMN_STATUS = "status";
    public static final String EVENTO_SQL_COLUMN_USERALTA = "useralta";
    public static final String EVENTO_SQL_COLUMN_USERMOD = "usermod";
    public static final String EVENTO_SQL_COLUMN_USERBAJA = "userbaja";
    public static final String EVENTO_SQL_COLUMN_FECHAALTA = "fechaalta";
    public static final String EVENTO_SQL_COLUMN_FECHAMOD = "fechamod";
    public static final String EVENTO_SQL_COLUMN_FECHABAJA = "fechabaja";
    public static final String EVENTO_SQL_COLUMN_SIN_VERSION = "sin_version";

    // RELATIONSHIPS NAME CONSTANTS
    public static final String EVENTO_USER_RELATIONSHIP_NAME = "user";
    /**
     * These names match the literals passed to setName and setInverseName in initRelationships,
     * which does not read the constants, so a change here has to be repeated there by hand. For
     * every link the name and the inverse name are the same string.
     */
    public static final String EVENTO_TIPOAVISOEVENTO_RELATIONSHIP_NAME = "tipoAvisoEvento";
    public static final String EVENTO_FINCA_RELATIONSHIP_NAME = "finca";
    public static final String EVENTO_TIPOREPETICION_RELATIONSHIP_NAME = "tipoRepeticion";
    public static final String EVENTO_TIPOEVENTOUSUARIOS_RELATIONSHIP_NAME = "tipoEventoUsuarios";
    public static final String EVENTO_ANIMAL_RELATIONSHIP_NAME = "animal";
    public static final String EVENTO_MASTITISANIMAL_RELATIONSHIP_NAME = "mastitisAnimal";
    public static final String EVENTO_TRATAMIENTOANIMAL_RELATIONSHIP_NAME = "tratamientoAnimal";

    // COLUMNS
    public DatabaseColumn columnOid;
    /**
     * Column fields stay null until initColumns runs and are replaced with new objects each time
     * it runs; initRelationships reads them directly, and callers pass them to findWithColumn and
     * findOneWithColumn.
     */
    public DatabaseColumn columnUserId;
    public DatabaseColumn columnFincaId;
    public DatabaseColumn columnFecha;
    public DatabaseColumn columnNombre;
    public DatabaseColumn columnTipoRepeticionId;
    public DatabaseColumn columnTipoAvisoEventoId;
    public DatabaseColumn columnTipoEventoUsuariosId;
    public DatabaseColumn columnNota;
    public DatabaseColumn columnImportationId;
    public DatabaseColumn columnAnimalId;
    public DatabaseColumn columnMastitisAnimalId;
    public DatabaseColumn columnTratamientoAnimalId;
    public DatabaseColumn columnStatus;
    public DatabaseColumn columnUseralta;
    public DatabaseColumn columnUsermod;
    public DatabaseColumn columnUserbaja;
    public DatabaseColumn columnFechaalta;
    public DatabaseColumn columnFechamod;
    public DatabaseColumn columnFechabaja;
    public DatabaseColumn columnSinVersion;

    // RELATIONSHIPS
    protected TableRelationship userRelationship;
    /**
     * Relationship fields are null until initRelationships assigns them, and the getters below
     * return whatever is held at the time.
     */
    protected TableRelationship tipoAvisoEventoRelationship;
    protected TableRelationship fincaRelationship;
    protected TableRelationship tipoRepeticionRelationship;
    protected TableRelationship tipoEventoUsuariosRelationship;
    protected TableRelationship animalRelationship;
    protected TableRelationship mastitisAnimalRelationship;
    protected TableRelationship tratamientoAnimalRelationship;

    /**
     * Fixes only the table's identity: logical name, SQL name, display label and a read-write sync
     * mode. Columns and relationships are not built here but in initColumns and initRelationships.
     */
    public BaseEventoTable() {
        super();
        this.name = EVENTO_TABLE_NAME;
        this.sqlTableName = EVENTO_SQL_TABLE_NAME;
        this.label = "Evento";
        this.syncMode = TableSyncMode.TableSyncModeReadWrite;
    }

    /**
     * Both cursor builders get their fresh instance from here, so an override in a subclass
     * changes the object type returned by the column and native finders.
     */
    @Override
    public Evento createNewObject() {
        return new Evento();
    }

    /**
     * Registers eight many-to-one links in which Evento holds the foreign key and the other
     * table's columnOid is the primary key. The user, finca, animal, mastitisAnimal and
     * tratamientoAnimal links use soft-delete cascading, while tipoAvisoEvento, tipoRepeticion and
     * tipoEventoUsuarios use no action. Each block casts this.database to
     * BaseControlGanaderoDatabase and reads a table field from it, so the database must be of that
     * type with those tables holding their columnOid, or the cast or field access throws.
     */
    @Override
    public void initRelationships() {

        // RELATIONSHIP user
        this.userRelationship = new TableRelationship();
        // The foreign key side is the shared instance from EventoTable.getCurrent(), not this
        // object, so the link is tied to whichever table that method returns.
        this.userRelationship.setForeignKeyTable(EventoTable.getCurrent());
        this.userRelationship.setPrimaryKeyTable(UserTable.getCurrent());
        this.userRelationship.setName("user");
        this.userRelationship.setInverseName("user");
        this.userRelationship.setType(TableRelationshipType.ManyToOne);
        this.userRelationship.setCascadeType(CascadeType.CascadeTypeSoftDelete);
        // The key column is taken from the database's userTable field while the table itself comes
        // from UserTable.getCurrent(), so the link holds the table from one source and its key
        // column from the other.
        this.userRelationship.addPrimaryKeyColumn(((BaseControlGanaderoDatabase)this.database).userTable.columnOid);
        // Each link pairs one primary key column with one foreign key column; columnUserId is only
        // non-null here if initColumns has already run.
        this.userRelationship.addForeignKeyColumn(this.columnUserId);
        this.addRelationship(this.userRelationship);

        // RELATIONSHIP tipoAvisoEvento
        this.tipoAvisoEventoRelationship = new TableRelationship();
        this.tipoAvisoEventoRelationship.setForeignKeyTable(EventoTable.getCurrent());
        this.tipoAvisoEventoRelationship.setPrimaryKeyTable(TipoAvisoEventoTable.getCurrent());
        this.tipoAvisoEventoRelationship.setName("tipoAvisoEvento");
        this.tipoAvisoEventoRelationship.setInverseName("tipoAvisoEvento");
        this.tipoAvisoEventoRelationship.setType(TableRelationshipType.ManyToOne);
        // No-action cascade here, unlike the soft-delete user link above; the tipoRepeticion and
        // tipoEventoUsuarios links below use it too.
        this.tipoAvisoEventoRelationship.setCascadeType(CascadeType.CascadeTypeNoAction);
        this.tipoAvisoEventoRelationship.addPrimaryKeyColumn(((BaseControlGanaderoDatabase)this.database).tipoAvisoEventoTable.columnOid);
        this.tipoAvisoEventoRelationship.addForeignKeyColumn(this.columnTipoAvisoEventoId);
        this.addRelationship(this.tipoAvisoEventoRelationship);

        // RELATIONSHIP finca
        this.fincaRelationship = new TableRelationship();
        this.fincaRelationship.setForeignKeyTable(EventoTable.getCurrent());
        this.fincaRelationship.setPrimaryKeyTable(FincaTable.getCurrent());
        this.fincaRelationship.setName("finca");
        this.fincaRelationship.setInverseName("finca");
        this.fincaRelationship.setType(TableRelationshipType.ManyToOne);
        this.fincaRelationship.setCascadeType(CascadeType.CascadeTypeSoftDelete);
        this.fincaRelationship.addPrimaryKeyColumn(((BaseControlGanaderoDatabase)this.database).fincaTable.columnOid);
        this.fincaRelationship.addForeignKeyColumn(this.columnFincaId);
        this.addRelationship(this.fincaRelationship);

        // RELATIONSHIP tipoRepeticion
        this.tipoRepeticionRelationship = new TableRelationship();
        this.tipoRepeticionRelationship.setForeignKeyTable(EventoTable.getCurrent());
        this.tipoRepeticionRelationship.setPrimaryKeyTable(TipoRepeticionTable.getCurrent());
        this.tipoRepeticionRelationship.setName("tipoRepeticion");
        this.tipoRepeticionRelationship.setInverseName("tipoRepeticion");
        this.tipoRepeticionRelationship.setType(TableRelationshipType.ManyToOne);
        this.tipoRepeticionRelationship.setCascadeType(CascadeType.CascadeTypeNoAction);
        this.tipoRepeticionRelationship.addPrimaryKeyColumn(((BaseControlGanaderoDatabase)this.database).tipoRepeticionTable.columnOid);
        this.tipoRepeticionRelationship.addForeignKeyColumn(this.columnTipoRepeticionId);
        this.addRelationship(this.tipoRepeticionRelationship);

        // RELATIONSHIP tipoEventoUsuarios
        this.tipoEventoUsuariosRelationship = new TableRelationship();
        this.tipoEventoUsuariosRelationship.setForeignKeyTable(EventoTable.getCurrent());
        // The relationship is named in the plural, tipoEventoUsuarios, while the table class and
        // the database field it reads use the singular TipoEventoUsuario form.
        this.tipoEventoUsuariosRelationship.setPrimaryKeyTable(TipoEventoUsuarioTable.getCurrent());
        this.tipoEventoUsuariosRelationship.setName("tipoEventoUsuarios");
        this.tipoEventoUsuariosRelationship.setInverseName("tipoEventoUsuarios");
        this.tipoEventoUsuariosRelationship.setType(TableRelationshipType.ManyToOne);
        this.tipoEventoUsuariosRelationship.setCascadeType(CascadeType.CascadeTypeNoAction);
        this.tipoEventoUsuariosRelationship.addPrimaryKeyColumn(((BaseControlGanaderoDatabase)this.database).tipoEventoUsuarioTable.columnOid);
        this.tipoEventoUsuariosRelationship.addForeignKeyColumn(this.columnTipoEventoUsuariosId);
        this.addRelationship(this.tipoEventoUsuariosRelationship);

        // RELATIONSHIP animal
        this.animalRelationship = new TableRelationship();
        this.animalRelationship.setForeignKeyTable(EventoTable.getCurrent());
        this.animalRelationship.setPrimaryKeyTable(AnimalTable.getCurrent());
        this.animalRelationship.setName("animal");
        this.animalRelationship.setInverseName("animal");
        this.animalRelationship.setType(TableRelationshipType.ManyToOne);
        this.animalRelationship.setCascadeType(CascadeType.CascadeTypeSoftDelete);
        this.animalRelationship.addPrimaryKeyColumn(((BaseControlGanaderoDatabase)this.database).animalTable.columnOid);
        this.animalRelationship.addForeignKeyColumn(this.columnAnimalId);
        this.addRelationship(this.animalRelationship);

        // RELATIONSHIP mastitisAnimal
        this.mastitisAnimalRelationship = new TableRelationship();
        this.mastitisAnimalRelationship.setForeignKeyTable(EventoTable.getCurrent());
        this.mastitisAnimalRelationship.setPrimaryKeyTable(MastitisAnimalTable.getCurrent());
        this.mastitisAnimalRelationship.setName("mastitisAnimal");
        this.mastitisAnimalRelationship.setInverseName("mastitisAnimal");
        this.mastitisAnimalRelationship.setType(TableRelationshipType.ManyToOne);
        this.mastitisAnimalRelationship.setCascadeType(CascadeType.CascadeTypeSoftDelete);
        this.mastitisAnimalRelationship.addPrimaryKeyColumn(((BaseControlGanaderoDatabase)this.database).mastitisAnimalTable.columnOid);
        this.mastitisAnimalRelationship.addForeignKeyColumn(this.columnMastitisAnimalId);
        this.addRelationship(this.mastitisAnimalRelationship);

        // RELATIONSHIP tratamientoAnimal
        this.tratamientoAnimalRelationship = new TableRelationship();
        this.tratamientoAnimalRelationship.setForeignKeyTable(EventoTable.getCurrent());
        this.tratamientoAnimalRelationship.setPrimaryKeyTable(TratamientoAnimalTable.getCurrent());
        this.tratamientoAnimalRelationship.setName("tratamientoAnimal");
        this.tratamientoAnimalRelationship.setInverseName("tratamientoAnimal");
        this.tratamientoAnimalRelationship.setType(TableRelationshipType.ManyToOne);
        this.tratamientoAnimalRelationship.setCascadeType(CascadeType.CascadeTypeSoftDelete);
        this.tratamientoAnimalRelationship.addPrimaryKeyColumn(((BaseControlGanaderoDatabase)this.database).tratamientoAnimalTable.columnOid);
        this.tratamientoAnimalRelationship.addForeignKeyColumn(this.columnTratamientoAnimalId);
        this.addRelationship(this.tratamientoAnimalRelationship);
    }

    /**
     * Plain accessors for the fields set in initRelationships; each returns null until that method
     * has run, and the latest object after a rerun.
     */
    public TableRelationship getUserRelationship() {
        return this.userRelationship;
    }

    public TableRelationship getTipoAvisoEventoRelationship() {
        return this.tipoAvisoEventoRelationship;
    }

    public TableRelationship getFincaRelationship() {
        return this.fincaRelationship;
    }

    public TableRelationship getTipoRepeticionRelationship() {
        return this.tipoRepeticionRelationship;
    }

    public TableRelationship getTipoEventoUsuariosRelationship() {
        return this.tipoEventoUsuariosRelationship;
    }

    public TableRelationship getAnimalRelationship() {
        return this.animalRelationship;
    }

    public TableRelationship getMastitisAnimalRelationship() {
        return this.mastitisAnimalRelationship;
    }

    public TableRelationship getTratamientoAnimalRelationship() {
        return this.tratamientoAnimalRelationship;
    }

    /**
     * Builds the twenty-one columns in a fixed order and registers each with addColumn. The key
     * column oid is the only one marked primary key, non-null and autoincrement; every other
     * column is set nullable, non-key and non-autoincrement. The last step points the table's
     * version, created, modified, deleted and status slots at the audit columns.
     */
    @Override
    public void initColumns() {

        // COLUMN oid
        this.columnOid = new DatabaseColumn();
        this.columnOid.setSqlName(EVENTO_SQL_COLUMN_OID);
        this.columnOid.setPropertyName(EVENTO_PROPERTY_OID);
        this.columnOid.setLabel("Oid");
        this.columnOid.setDbType(DatabaseColumnType.PKInteger);
        this.columnOid.setDbTypeString("PKINT");
        this.columnOid.setSqliteType(SqliteDatabaseColumnType.Integer);
        this.columnOid.setPk(true);
        this.columnOid.setNullable(false);
        this.columnOid.setAutoincrement(true);
        this.addColumn(this.columnOid);

        // COLUMN user_id
        this.columnUserId = new DatabaseColumn();
        this.columnUserId.setSqlName(EVENTO_SQL_COLUMN_USER_ID);
        this.columnUserId.setPropertyName(EVENTO_PROPERTY_USER_ID);
        this.columnUserId.setLabel("Usuario");
        // Foreign key columns reuse the key's PKInteger type and PKINT string but are not primary
        // keys and are nullable, so an event row can exist with no user set.
        this.columnUserId.setDbType(DatabaseColumnType.PKInteger);
        this.columnUserId.setDbTypeString("PKINT");
        this.columnUserId.setSqliteType(SqliteDatabaseColumnType.Integer);
        this.columnUserId.setPk(false);
        this.columnUserId.setAutoincrement(false);
        this.columnUserId.setNullable(true);
        this.columnUserId.setAutoincrement(false);
        this.addColumn(this.columnUserId);

        // COLUMN finca_id
        this.columnFincaId = new DatabaseColumn();
        this.columnFincaId.setSqlName(EVENTO_SQL_COLUMN_FINCA_ID);
        this.columnFincaId.setPropertyName(EVENTO_PROPERTY_FINCA_ID);
        this.columnFincaId.setLabel("Finca");
        this.columnFincaId.setDbType(DatabaseColumnType.PKInteger);
        this.columnFincaId.setDbTypeString("PKINT");
        this.columnFincaId.setSqliteType(SqliteDatabaseColumnType.Integer);
        this.columnFincaId.setPk(false);
        this.columnFincaId.setAutoincrement(false);
        this.columnFincaId.setNullable(true);
        this.columnFincaId.setAutoincrement(false);
        this.addColumn(this.columnFincaId);

        // COLUMN fecha
        this.columnFecha = new DatabaseColumn();
        this.columnFecha.setSqlName(EVENTO_SQL_COLUMN_FECHA);
        this.columnFecha.setPropertyName(EVENTO_PROPERTY_FECHA);
        this.columnFecha.setLabel("Fecha");
        // Typed as DATETIME yet given SQLite type Integer, so the date is held in an integer
        // column rather than as text.
        this.columnFecha.setDbType(DatabaseColumnType.DateTime);
        this.columnFecha.setDbTypeString("DATETIME");
        this.columnFecha.setSqliteType(SqliteDatabaseColumnType.Integer);
        this.columnFecha.setPk(false);
        this.columnFecha.setAutoincrement(false);
        this.columnFecha.setNullable(true);
        this.columnFecha.setAutoincrement(false);
        this.addColumn(this.columnFecha);

        // COLUMN nombre
        this.columnNombre = new DatabaseColumn();
        this.columnNombre.setSqlName(EVENTO_SQL_COLUMN_NOMBRE);
        this.columnNombre.setPropertyName(EVENTO_PROPERTY_NOMBRE);
        this.columnNombre.setLabel("Nombre");
        this.columnNombre.setDbType(DatabaseColumnType.Varchar);
        this.columnNombre.setDbTypeString("VARCHAR");
        this.columnNombre.setSqliteType(SqliteDatabaseColumnType.Varchar);
        this.columnNombre.setPk(false);
        this.columnNombre.setAutoincrement(false);
        this.columnNombre.setNullable(true);
        this.columnNombre.setAutoincrement(false);
        this.addColumn(this.columnNombre);

        // COLUMN tipo_repeticion_id
        this.columnTipoRepeticionId = new DatabaseColumn();
        this.columnTipoRepeticionId.setSqlName(EVENTO_SQL_COLUMN_TIPO_REPETICION_ID);
        this.columnTipoRepeticionId.setPropertyName(EVENTO_PROPERTY_TIPO_REPETICION_ID);
        this.columnTipoRepeticionId.setLabel("Tipo de repetici\u00f3n");
        this.columnTipoRepeticionId.setDbType(DatabaseColumnType.PKInteger);
        this.columnTipoRepeticionId.setDbTypeString("PKINT");
        this.columnTipoRepeticionId.setSqliteType(SqliteDatabaseColumnType.Integer);
        this.columnTipoRepeticionId.setPk(false);
        this.columnTipoRepeticionId.setAutoincrement(false);
        this.columnTipoRepeticionId.setNullable(true);
        this.columnTipoRepeticionId.setAutoincrement(false);
        this.addColumn(this.columnTipoRepeticionId);

        // COLUMN tipo_aviso_evento_id
        this.columnTipoAvisoEventoId = new DatabaseColumn();
        this.columnTipoAvisoEventoId.setSqlName(EVENTO_SQL_COLUMN_TIPO_AVISO_EVENTO_ID);
        this.columnTipoAvisoEventoId.setPropertyName(EVENTO_PROPERTY_TIPO_AVISO_EVENTO_ID);
        this.columnTipoAvisoEventoId.setLabel("Tipo aviso evento");
        this.columnTipoAvisoEventoId.setDbType(DatabaseColumnType.PKInteger);
        this.columnTipoAvisoEventoId.setDbTypeString("PKINT");
        this.columnTipoAvisoEventoId.setSqliteType(SqliteDatabaseColumnType.Integer);
        this.columnTipoAvisoEventoId.setPk(false);
        this.columnTipoAvisoEventoId.setAutoincrement(false);
        this.columnTipoAvisoEventoId.setNullable(true);
        this.columnTipoAvisoEventoId.setAutoincrement(false);
        this.addColumn(this.columnTipoAvisoEventoId);

        // COLUMN tipo_evento_usuarios_id
        this.columnTipoEventoUsuariosId = new DatabaseColumn();
        this.columnTipoEventoUsuariosId.setSqlName(EVENTO_SQL_COLUMN_TIPO_EVENTO_USUARIOS_ID);
        this.columnTipoEventoUsuariosId.setPropertyName(EVENTO_PROPERTY_TIPO_EVENTO_USUARIOS_ID);
        this.columnTipoEventoUsuariosId.setLabel("Usuarios");
        this.columnTipoEventoUsuariosId.setDbType(DatabaseColumnType.PKInteger);
        this.columnTipoEventoUsuariosId.setDbTypeString("PKINT");
        this.columnTipoEventoUsuariosId.setSqliteType(SqliteDatabaseColumnType.Integer);
        this.columnTipoEventoUsuariosId.setPk(false);
        this.columnTipoEventoUsuariosId.setAutoincrement(false);
        this.columnTipoEventoUsuariosId.setNullable(true);
        this.columnTipoEventoUsuariosId.setAutoincrement(false);
        this.addColumn(this.columnTipoEventoUsuariosId);

        // COLUMN nota
        this.columnNota = new DatabaseColumn();
        this.columnNota.setSqlName(EVENTO_SQL_COLUMN_NOTA);
        this.columnNota.setPropertyName(EVENTO_PROPERTY_NOTA);
        this.columnNota.setLabel("Nota");
        this.columnNota.setDbType(DatabaseColumnType.Text);
        this.columnNota.setDbTypeString("TEXT");
        this.columnNota.setSqliteType(SqliteDatabaseColumnType.Text);
        this.columnNota.setPk(false);
        this.columnNota.setAutoincrement(false);
        this.columnNota.setNullable(true);
        this.columnNota.setAutoincrement(false);
        this.addColumn(this.columnNota);

        // COLUMN importation_id
        this.columnImportationId = new DatabaseColumn();
        // Tagged with schema version 2, while animal_id, mastitis_animal_id and
        // tratamiento_animal_id below are tagged with 8; the other columns carry no tag.
        this.columnImportationId.setDatabaseSchemaVersion(2L);
        this.columnImportationId.setSqlName(EVENTO_SQL_COLUMN_IMPORTATION_ID);
        this.columnImportationId.setPropertyName(EVENTO_PROPERTY_IMPORTATION_ID);
        this.columnImportationId.setLabel("Importation_id");
        this.columnImportationId.setDbType(DatabaseColumnType.Varchar);
        this.columnImportationId.setDbTypeString("VARCHAR");
        this.columnImportationId.setSqliteType(SqliteDatabaseColumnType.Varchar);
        // This is the only column here with sync turned off, and the table-wide hasNotSyncColumns
        // flag is raised in the same step so the table records that it holds such a column.
        this.columnImportationId.setSync(false);
        this.hasNotSyncColumns = true;
        this.columnImportationId.setPk(false);
        this.columnImportationId.setAutoincrement(false);
        this.columnImportationId.setNullable(true);
        this.columnImportationId.setAutoincrement(false);
        this.addColumn(this.columnImportationId);

        // COLUMN animal_id
        this.columnAnimalId = new DatabaseColumn();
        this.columnAnimalId.setDatabaseSchemaVersion(8L);
        this.columnAnimalId.setSqlName(EVENTO_SQL_COLUMN_ANIMAL_ID);
        this.columnAnimalId.setPropertyName(EVENTO_PROPERTY_ANIMAL_ID);
        this.columnAnimalId.setLabel("Animal");
        this.columnAnimalId.setDbType(DatabaseColumnType.PKInteger);
        this.columnAnimalId.setDbTypeString("PKINT");
        this.columnAnimalId.setSqliteType(SqliteDatabaseColumnType.Integer);
        this.columnAnimalId.setPk(false);
        this.columnAnimalId.setAutoincrement(false);
        this.columnAnimalId.setNullable(true);
        this.columnAnimalId.setAutoincrement(false);
        this.addColumn(this.columnAnimalId);

        // COLUMN mastitis_animal_id
        this.columnMastitisAnimalId = new DatabaseColumn();
        // The animal, mastitis and treatment keys are separate nullable columns, so one event row
        // can point at any mix of the three, or at none.
        this.columnMastitisAnimalId.setDatabaseSchemaVersion(8L);
        this.columnMastitisAnimalId.setSqlName(EVENTO_SQL_COLUMN_MASTITIS_ANIMAL_ID);
        this.columnMastitisAnimalId.setPropertyName(EVENTO_PROPERTY_MASTITIS_ANIMAL_ID);
        this.columnMastitisAnimalId.setLabel("Mastitis animal");
        this.columnMastitisAnimalId.setDbType(DatabaseColumnType.PKInteger);
        this.columnMastitisAnimalId.setDbTypeString("PKINT");
        this.columnMastitisAnimalId.setSqliteType(SqliteDatabaseColumnType.Integer);
        this.columnMastitisAnimalId.setPk(false);
        this.columnMastitisAnimalId.setAutoincrement(false);
        this.columnMastitisAnimalId.setNullable(true);
        this.columnMastitisAnimalId.setAutoincrement(false);
        this.addColumn(this.columnMastitisAnimalId);

        // COLUMN tratamiento_animal_id
        this.columnTratamientoAnimalId = new DatabaseColumn();
        this.columnTratamientoAnimalId.setDatabaseSchemaVersion(8L);
        this.columnTratamientoAnimalId.setSqlName(EVENTO_SQL_COLUMN_TRATAMIENTO_ANIMAL_ID);
        this.columnTratamientoAnimalId.setPropertyName(EVENTO_PROPERTY_TRATAMIENTO_ANIMAL_ID);
        this.columnTratamientoAnimalId.setLabel("Tratamiento animal");
        this.columnTratamientoAnimalId.setDbType(DatabaseColumnType.PKInteger);
        this.columnTratamientoAnimalId.setDbTypeString("PKINT");
        this.columnTratamientoAnimalId.setSqliteType(SqliteDatabaseColumnType.Integer);
        this.columnTratamientoAnimalId.setPk(false);
        this.columnTratamientoAnimalId.setAutoincrement(false);
        this.columnTratamientoAnimalId.setNullable(true);
        this.columnTratamientoAnimalId.setAutoincrement(false);
        this.addColumn(this.columnTratamientoAnimalId);

        // COLUMN status
        this.columnStatus = new DatabaseColumn();
        this.columnStatus.setSqlName(EVENTO_SQL_COLUMN_STATUS);
        this.columnStatus.setPropertyName(EVENTO_PROPERTY_STATUS);
        this.columnStatus.setLabel("Estado registro");
        // The status column is typed Char with the type string STATUS; the column finders compare
        // the table's status column against the one-character literal 'D'.
        this.columnStatus.setDbType(DatabaseColumnType.Char);
        this.columnStatus.setDbTypeString("STATUS");
        this.columnStatus.setSqliteType(SqliteDatabaseColumnType.Char);
        this.columnStatus.setPk(false);
        this.columnStatus.setAutoincrement(false);
        this.columnStatus.setNullable(true);
        this.columnStatus.setAutoincrement(false);
        this.addColumn(this.columnStatus);

        // COLUMN useralta
        this.columnUseralta = new DatabaseColumn();
        this.columnUseralta.setSqlName(EVENTO_SQL_COLUMN_USERALTA);
        this.columnUseralta.setPropertyName(EVENTO_PROPERTY_USERALTA);
        this.columnUseralta.setLabel("Usuario alta");
        this.columnUseralta.setDbType(DatabaseColumnType.PKInteger);
        // The audit columns keep PKInteger or Long as their type but carry role strings such as
        // USER_ALTA and CREATION_DATE instead of PKINT, which sets them apart from the plain
        // foreign keys above.
        this.columnUseralta.setDbTypeString("USER_ALTA");
        this.columnUseralta.setSqliteType(SqliteDatabaseColumnType.Integer);
        this.columnUseralta.setPk(false);
        this.columnUseralta.setAutoincrement(false);
        this.columnUseralta.setNullable(true);
        this.columnUseralta.setAutoincrement(false);
        this.addColumn(this.columnUseralta);

        // COLUMN usermod
        this.columnUsermod = new DatabaseColumn();
        this.columnUsermod.setSqlName(EVENTO_SQL_COLUMN_USERMOD);
        this.columnUsermod.setPropertyName(EVENTO_PROPERTY_USERMOD);
        this.columnUsermod.setLabel("Usuario modificaci\u00f3n");
        this.columnUsermod.setDbType(DatabaseColumnType.PKInteger);
        this.columnUsermod.setDbTypeString("USER_MOD");
        this.columnUsermod.setSqliteType(SqliteDatabaseColumnType.Integer);
        this.columnUsermod.setPk(false);
        this.columnUsermod.setAutoincrement(false);
        this.columnUsermod.setNullable(true);
        this.columnUsermod.setAutoincrement(false);
        this.addColumn(this.columnUsermod);

        // COLUMN userbaja
        this.columnUserbaja = new DatabaseColumn();
        this.columnUserbaja.setSqlName(EVENTO_SQL_COLUMN_USERBAJA);
        this.columnUserbaja.setPropertyName(EVENTO_PROPERTY_USERBAJA);
        this.columnUserbaja.setLabel("Usuario baja");
        this.columnUserbaja.setDbType(DatabaseColumnType.PKInteger);
        this.columnUserbaja.setDbTypeString("USER_BAJA");
        this.columnUserbaja.setSqliteType(SqliteDatabaseColumnType.Integer);
        this.columnUserbaja.setPk(false);
        this.columnUserbaja.setAutoincrement(false);
        this.columnUserbaja.setNullable(true);
        this.columnUserbaja.setAutoincrement(false);
        this.addColumn(this.columnUserbaja);

        // COLUMN fechaalta
        this.columnFechaalta = new DatabaseColumn();
        this.columnFechaalta.setSqlName(EVENTO_SQL_COLUMN_FECHAALTA);
        this.columnFechaalta.setPropertyName(EVENTO_PROPERTY_FECHAALTA);
        this.columnFechaalta.setLabel("Fecha alta");
        // Creation, modification and deletion times are Long values in Integer storage, unlike
        // fecha, which uses the DateTime type.
        this.columnFechaalta.setDbType(DatabaseColumnType.Long);
        this.columnFechaalta.setDbTypeString("CREATION_DATE");
        this.columnFechaalta.setSqliteType(SqliteDatabaseColumnType.Integer);
        this.columnFechaalta.setPk(false);
        this.columnFechaalta.setAutoincrement(false);
        this.columnFechaalta.setNullable(true);
        this.columnFechaalta.setAutoincrement(false);
        this.addColumn(this.columnFechaalta);

        // COLUMN fechamod
        this.columnFechamod = new DatabaseColumn();
        this.columnFechamod.setSqlName(EVENTO_SQL_COLUMN_FECHAMOD);
        this.columnFechamod.setPropertyName(EVENTO_PROPERTY_FECHAMOD);
        this.columnFechamod.setLabel("Fecha modificaci\u00f3n");
        this.columnFechamod.setDbType(DatabaseColumnType.Long);
        this.columnFechamod.setDbTypeString("MODIFICATION_DATE");
        this.columnFechamod.setSqliteType(SqliteDatabaseColumnType.Integer);
        this.columnFechamod.setPk(false);
        this.columnFechamod.setAutoincrement(false);
        this.columnFechamod.setNullable(true);
        this.columnFechamod.setAutoincrement(false);
        this.addColumn(this.columnFechamod);

        // COLUMN fechabaja
        this.columnFechabaja = new DatabaseColumn();
        this.columnFechabaja.setSqlName(EVENTO_SQL_COLUMN_FECHABAJA);
        this.columnFechabaja.setPropertyName(EVENTO_PROPERTY_FECHABAJA);
        this.columnFechabaja.setLabel("Fecha baja");
        this.columnFechabaja.setDbType(DatabaseColumnType.Long);
        this.columnFechabaja.setDbTypeString("DELETION_DATE");
        this.columnFechabaja.setSqliteType(SqliteDatabaseColumnType.Integer);
        this.columnFechabaja.setPk(false);
        this.columnFechabaja.setAutoincrement(false);
        this.columnFechabaja.setNullable(true);
        this.columnFechabaja.setAutoincrement(false);
        this.addColumn(this.columnFechabaja);

        // COLUMN sin_version
        this.columnSinVersion = new DatabaseColumn();
        this.columnSinVersion.setSqlName(EVENTO_SQL_COLUMN_SIN_VERSION);
        this.columnSinVersion.setPropertyName(EVENTO_PROPERTY_SIN_VERSION);
        this.columnSinVersion.setLabel("Versi\u00f3n registro");
        // sin_version is a plain Integer column, named as the table's version column at the end of
        // this method.
        this.columnSinVersion.setDbType(DatabaseColumnType.Integer);
        this.columnSinVersion.setDbTypeString("VERSION");
        this.columnSinVersion.setSqliteType(SqliteDatabaseColumnType.Integer);
        this.columnSinVersion.setPk(false);
        this.columnSinVersion.setAutoincrement(false);
        this.columnSinVersion.setNullable(true);
        this.columnSinVersion.setAutoincrement(false);
        this.addColumn(this.columnSinVersion);

        // SPECIAL COLUMNS
        this.versionColumn = this.columnSinVersion;
        this.createdAtColumn = this.columnFechaalta;
        this.modifiedAtColumn = this.columnFechamod;
        this.deletedAtColumn = this.columnFechabaja;
        this.statusColumn = this.columnStatus;
    }

    /**
     * Reads only the cursor's current row and never moves the cursor. It returns null when
     * cursorHasPrimaryKeyAndAlias rejects the cursor, so callers that loop over rows can receive
     * null for a row; otherwise the object from createNewObject is filled by
     * fillObjectWithNativeQueryCursor.
     */
    @Override
    public Evento buildObjectFromNativeQueryCursor(Cursor cursor) {
        if (!this.cursorHasPrimaryKeyAndAlias(cursor))
            return null;
        Evento currentObject = this.createNewObject();
        this.fillObjectWithNativeQueryCursor(currentObject, cursor);
        return currentObject;
    }

    /**
     * Same steps as the method above, but both the key check and the fill take the alias, for
     * cursors where this table's columns appear under that alias.
     */
    @Override
    public Evento buildObjectFromNativeQueryCursorAndAlias(Cursor cursor, String alias) {
        if (!this.cursorHasPrimaryKeyAndAlias(cursor, alias))
            return null;
        Evento currentObject = this.createNewObject();
        this.fillObjectWithNativeQueryCursor(currentObject, cursor, alias);
        return currentObject;
    }

    /**
     * Returns the first matching non-deleted row as an Evento, or null when none matches. The
     * value is bound as its toString() text, so a null value throws before the query runs, and
     * nothing is caught here, unlike findWithColumn. Example: columnFincaId with value 7 runs
     * SELECT * FROM evento WHERE finca_id = ? AND <status column> != 'D' plus the order-by part,
     * with argument "7". Rows whose status is NULL are also left out, since NULL != 'D' is not
     * true in SQL.
     */
    public Evento findOneWithColumn(DatabaseColumn column, Object value) {
        Cursor cursor = null;
        Evento result = null;
        try {
            // "D" marks soft-deleted records
            cursor = this.database.executeSelect("SELECT * FROM " + this.sqlTableName + " WHERE " + column.getSqlName() + " = ? AND " + this.getStatusColumn().getSqlName() + " != '" + "D" + "' " + this.getOrderByPart(), new String[]{value.toString()});
            // The loop stops after one row, so with several matches only the first row in
            // getOrderByPart's order is built and returned.
            while (cursor.moveToNext()) {
                result = this.buildObjectFromNativeQueryCursor(cursor);
                break;
            }
        } finally {
            // The finally closes the cursor whether the query and building succeed or throw.
            if (cursor != null)
                cursor.close();
        }
        return result;
    }

    /**
     * Like findOneWithColumn but collects every matching non-deleted row in order-by order. No
     * match gives an empty list, while any exception, including one from a null value, gives null,
     * so callers have to handle both outcomes.
     */
    public ArrayList<Evento> findWithColumn(DatabaseColumn column, Object value) {
        ArrayList<Evento> result = new ArrayList<Evento>();
        Cursor cursor = null;
        try {
            cursor = this.database.executeSelect("SELECT * FROM " + this.sqlTableName + " WHERE " + column.getSqlName() + " = ? AND " + this.getStatusColumn().getSqlName() + " != '" + "D" + "' " + this.getOrderByPart(), new String[]{value.toString()});
            while (cursor.moveToNext()) {
                // Rows that fail the primary key check are added as null entries rather than
                // skipped.
                result.add(this.buildObjectFromNativeQueryCursor(cursor));
            }
        } catch (Exception e) {
            // The partly filled list is dropped and null returned; the finally still closes the
            // cursor.
            return null;
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return result;
    }

    /**
     * Runs the given SQL unchanged, with no bound arguments, no status filter and no order-by part
     * added, so rows with status 'D' come back unless the SQL itself excludes them. Rows the
     * builder rejects become null entries, and any exception yields null instead of a list.
     */
    public ArrayList<Evento> findWithNativeSql(String sql) {
        ArrayList<Evento> result = new ArrayList<Evento>();
        Cursor cursor = null;
        try {
            cursor = this.database.executeSelect(sql);
            while (cursor.moveToNext()) {
                result.add(this.buildObjectFromNativeQueryCursor(cursor));
            }
        } catch (Exception e) {
            return null;
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return result;
    }

    /**
     * Eager criteria search: the list is filled by fillArrayObjectsWithCriteria before returning
     * and stays empty when nothing is added.
     */
    public ArrayList<Evento> findWithCriteria(Criteria criteria) {
        ArrayList<Evento> result = new ArrayList<Evento>();
        this.fillArrayObjectsWithCriteria(criteria, result);
        return result;
    }

    /**
     * Nothing is read in this method; the list is handed the criteria and this table, and fetching
     * is left to MDFCriteriaLazyArrayList.
     */
    public MDFCriteriaLazyArrayList<Evento> findWithCriteriaLazy(Criteria criteria) {
        MDFCriteriaLazyArrayList<Evento> result = new MDFCriteriaLazyArrayList<Evento>(criteria, this);
        return result;
    }

    /**
     * Uses a Criteria built from this table alone, with no conditions added here, and fills the
     * list through the same path as findWithCriteria.
     */
    public ArrayList<Evento> findAll() {
        ArrayList<Evento> result = new ArrayList<Evento>();
        Criteria criteria = new Criteria(this);
        this.fillArrayObjectsWithCriteria(criteria, result);
        return result;
    }

    /**
     * Builds the whole matching list and keeps only element 0, so every match is turned into an
     * object even though one is returned; an empty list gives null.
     */
    public Evento findOneWithCriteria(Criteria criteria) {
        ArrayList<Evento> result = new ArrayList<Evento>();
        this.fillArrayObjectsWithCriteria(criteria, result);
        return result.size() > 0 ? result.get(0) : null;
    }

}
