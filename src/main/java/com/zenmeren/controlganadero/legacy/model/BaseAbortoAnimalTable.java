/*
 * Maps the aborto_animal SQLite table onto AbortoAnimal objects and gives finder methods for it on
 * top of the mdf BaseTable framework. The constructor sets the table names and sync mode.
 * initColumns builds fifteen column descriptors and assigns the version, timestamp and status
 * roles. initRelationships then links two foreign-key columns to the animal and alert tables, so
 * it needs initColumns to have run first. The finders either run SQL through
 * database.executeSelect and turn each cursor row into a fresh AbortoAnimal, or hand a Criteria to
 * the inherited fillArrayObjectsWithCriteria.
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
 * Abstract base that holds the schema. The relationships use AbortoAnimalTable.getCurrent() as
 * their foreign-key table, so the concrete subclass instance supplies the runtime identity.
 */
public abstract class BaseAbortoAnimalTable extends BaseTable {

    /**
     * Each column field stays null until initColumns assigns it. After that it refers to the same
     * descriptor that was registered through addColumn.
     */
    public DatabaseColumn columnOid;
    public DatabaseColumn columnAnimalId;
    public DatabaseColumn columnAlertaInseminacionAnimalId;
    public DatabaseColumn columnFecha;
    public DatabaseColumn columnMacho;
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
     * The logical table name and the physical SQLite table name are kept apart. Queries in this
     * class always use sqlTableName, which the constructor sets from the SQL constant.
     */
    public static final String ABORTOANIMAL_TABLE_NAME = "AbortoAnimal";
    public static final String ABORTOANIMAL_SQL_TABLE_NAME = "aborto_animal";

    public static final String ABORTOANIMAL_ANIMAL_RELATIONSHIP_NAME = "animal";
    /**
     * Each relationship field is null until initRelationships runs.
     */
    protected TableRelationship animalRelationship;
    public static final String ABORTOANIMAL_ALERTAINSEMINACIONANIMAL_RELATIONSHIP_NAME = "alertaInseminacionAnimal";
    protected TableRelationship alertaInseminacionAnimalRelationship;
    /**
     * Property names and SQL column names come in pairs. Only the key differs: the property "oid"
     * is stored in the SQL column "id".
     */
    public static final String ABORTOANIMAL_PROPERTY_OID = "oid";
    public static final String ABORTOANIMAL_SQL_COLUMN_OID = "id";
    public static final String ABORTOANIMAL_PROPERTY_ANIMAL_ID = "animal_id";
    public static final String ABORTOANIMAL_SQL_COLUMN_ANIMAL_ID = "animal_id";
    public static final String ABORTOANIMAL_PROPERTY_ALERTA_INSEMINACION_ANIMAL_ID = "alerta_inseminacion_animal_id";
    public static final String ABORTOANIMAL_SQL_COLUMN_ALERTA_INSEMINACION_ANIMAL_ID = "alerta_inseminacion_animal_id";
    public static final String ABORTOANIMAL_PROPERTY_FECHA = "fecha";
    public static final String ABORTOANIMAL_SQL_COLUMN_FECHA = "fecha";
    public static final String ABORTOANIMAL_PROPERTY_MACHO = "macho";
    public static final String ABORTOANIMAL_SQL_COLUMN_MACHO = "macho";
    public static final String ABORTOANIMAL_PROPERTY_NOTA = "nota";
    public static final String ABORTOANIMAL_SQL_COLUMN_NOTA = "nota";
    public static final String ABORTOANIMAL_PROPERTY_IMPORTATION_ID = "importation_id";
    public static final String ABORTOANIMAL_SQL_COLUMN_IMPORTATION_ID = "importation_id";
    public static final String ABORTOANIMAL_PROPERTY_STATUS = "status";
    public static final String ABORTOANIMAL_SQL_COLUMN_STATUS = "status";
    public static final String ABORTOANIMAL_PROPERTY_USERALTA = "useralta";
    public static final String ABORTOANIMAL_SQL_COLUMN_USERALTA = "useralta";
    public static final String ABORTOANIMAL_PROPERTY_USERMOD = "usermod";
    public static final String ABORTOANIMAL_SQL_COLUMN_USERMOD = "usermod";
    public static final String ABORTOANIMAL_PROPERTY_USERBAJA = "userbaja";
    public static final String ABORTOANIMAL_SQL_COLUMN_USERBAJA = "userbaja";
    public static final String ABORTOANIMAL_PROPERTY_FECHAALTA = "fechaalta";
    public static final String ABORTOANIMAL_SQL_COLUMN_FECHAALTA = "fechaalta";
    public static final String ABORTOANIMAL_PROPERTY_FECHAMOD = "fechamod";
    public static final String ABORTOANIMAL_SQL_COLUMN_FECHAMOD = "fechamod";
    public static final String ABORTOANIMAL_PROPERTY_FECHABAJA = "fechabaja";
    public static final String ABORTOANIMAL_SQL_COLUMN_FECHABAJA = "fechabaja";
    public static final String ABORTOANIMAL_PROPERTY_SIN_VERSION = "sin_version";
    public static final String ABORTOANIMAL_SQL_COLUMN_SIN_VERSION = "sin_version";



    /**
     * Sets only identity and sync settings here. Columns and relationships are added later by the
     * separate init methods.
     */
    public BaseAbortoAnimalTable(){
            this.name = ABORTOANIMAL_TABLE_NAME;
            this.sqlTableName = ABORTOANIMAL_SQL_TABLE_NAME;
            this.label = "Aborto animal";

            this.syncMode = TableSyncMode.TableSyncModeReadWrite;
    }

    /**
     * Every call returns a new, empty AbortoAnimal. The cursor builders below fill it, so no
     * instance is shared between rows.
     */
    public AbortoAnimal createNewObject() {
        AbortoAnimal toAdd = new AbortoAnimal();
        return toAdd;
    }

    /**
     * Builds two many-to-one links from this table to other tables. Each link pairs the other
     * table's columnOid with the local foreign-key column. This must run after initColumns of this
     * table, because columnAnimalId and columnAlertaInseminacionAnimalId are null before that.
     */
    public void initRelationships(){
        animalRelationship = new TableRelationship();
        animalRelationship.setForeignKeyTable(AbortoAnimalTable.getCurrent());
        animalRelationship.setPrimaryKeyTable(AnimalTable.getCurrent());
        animalRelationship.setName(ABORTOANIMAL_ANIMAL_RELATIONSHIP_NAME);
        animalRelationship.setInverseName(ABORTOANIMAL_ANIMAL_RELATIONSHIP_NAME);
        animalRelationship.setType(TableRelationshipType.ManyToOne);
        animalRelationship.setCascadeType(CascadeType.CascadeTypeSoftDelete);
        // The database field must be a BaseControlGanaderoDatabase whose animalTable already has
        // its columns built. Otherwise the cast fails or a null primary-key column is added.
        animalRelationship.addPrimaryKeyColumn(((BaseControlGanaderoDatabase) database).animalTable.columnOid);
        animalRelationship.addForeignKeyColumn(columnAnimalId);
        this.addRelationship(animalRelationship);
        alertaInseminacionAnimalRelationship = new TableRelationship();
        // The alert link points at AlertaAnimalTable through columnAlertaInseminacionAnimalId. Its
        // name and inverse name are the same string.
        alertaInseminacionAnimalRelationship.setForeignKeyTable(AbortoAnimalTable.getCurrent());
        alertaInseminacionAnimalRelationship.setPrimaryKeyTable(AlertaAnimalTable.getCurrent());
        alertaInseminacionAnimalRelationship.setName(ABORTOANIMAL_ALERTAINSEMINACIONANIMAL_RELATIONSHIP_NAME);
        alertaInseminacionAnimalRelationship.setInverseName(ABORTOANIMAL_ALERTAINSEMINACIONANIMAL_RELATIONSHIP_NAME);
        alertaInseminacionAnimalRelationship.setType(TableRelationshipType.ManyToOne);
        // Unlike the animal link, which is set to CascadeTypeSoftDelete, this link is set to
        // CascadeTypeNoAction.
        alertaInseminacionAnimalRelationship.setCascadeType(CascadeType.CascadeTypeNoAction);
        alertaInseminacionAnimalRelationship.addPrimaryKeyColumn(((BaseControlGanaderoDatabase) database).alertaAnimalTable.columnOid);
        alertaInseminacionAnimalRelationship.addForeignKeyColumn(columnAlertaInseminacionAnimalId);
        this.addRelationship(alertaInseminacionAnimalRelationship);
    }

    /**
     * Both getters return null if initRelationships has not run yet.
     */
    public TableRelationship getAnimalRelationship() {
        return animalRelationship;
    }
    public TableRelationship getAlertaInseminacionAnimalRelationship() {
        return alertaInseminacionAnimalRelationship;
    }

    /**
     * Registers the columns in a fixed order through addColumn, then assigns the bookkeeping roles
     * at the end. The finders read the status column, so this method must run before any of them.
     */
    public void initColumns() {
        // The key column is the only one set as primary key and the only one declared not
        // nullable.
        columnOid = new DatabaseColumn();
        columnOid.setSqlName(ABORTOANIMAL_SQL_COLUMN_OID);
        columnOid.setPropertyName(ABORTOANIMAL_PROPERTY_OID);
        columnOid.setLabel("Oid");
        columnOid.setDbType(DatabaseColumnType.PKInteger);
        columnOid.setDbTypeString("PKINT");
        columnOid.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnOid.setPk(true);
        columnOid.setNullable(false);
        columnOid.setAutoincrement(true);
        this.addColumn(columnOid);

        // Foreign-key columns use the PKInteger type like the key they refer to, but they are not
        // keys themselves and they allow null.
        columnAnimalId = new DatabaseColumn();
        columnAnimalId.setSqlName(ABORTOANIMAL_SQL_COLUMN_ANIMAL_ID);
        columnAnimalId.setPropertyName(ABORTOANIMAL_PROPERTY_ANIMAL_ID);
        columnAnimalId.setLabel("Animal");
        columnAnimalId.setDbType(DatabaseColumnType.PKInteger);
        columnAnimalId.setDbTypeString("PKINT");
        columnAnimalId.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnAnimalId.setPk(false);
        columnAnimalId.setAutoincrement(false);
        columnAnimalId.setNullable(true);
        columnAnimalId.setAutoincrement(false);
        this.addColumn(columnAnimalId);

        columnAlertaInseminacionAnimalId = new DatabaseColumn();
        columnAlertaInseminacionAnimalId.setSqlName(ABORTOANIMAL_SQL_COLUMN_ALERTA_INSEMINACION_ANIMAL_ID);
        columnAlertaInseminacionAnimalId.setPropertyName(ABORTOANIMAL_PROPERTY_ALERTA_INSEMINACION_ANIMAL_ID);
        columnAlertaInseminacionAnimalId.setLabel("Alerta");
        columnAlertaInseminacionAnimalId.setDbType(DatabaseColumnType.PKInteger);
        columnAlertaInseminacionAnimalId.setDbTypeString("PKINT");
        columnAlertaInseminacionAnimalId.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnAlertaInseminacionAnimalId.setPk(false);
        columnAlertaInseminacionAnimalId.setAutoincrement(false);
        columnAlertaInseminacionAnimalId.setNullable(true);
        columnAlertaInseminacionAnimalId.setAutoincrement(false);
        this.addColumn(columnAlertaInseminacionAnimalId);

        // The date is declared as DATETIME but stored in SQLite as an Integer column.
        columnFecha = new DatabaseColumn();
        columnFecha.setSqlName(ABORTOANIMAL_SQL_COLUMN_FECHA);
        columnFecha.setPropertyName(ABORTOANIMAL_PROPERTY_FECHA);
        columnFecha.setLabel("Fecha");
        columnFecha.setDbType(DatabaseColumnType.DateTime);
        columnFecha.setDbTypeString("DATETIME");
        columnFecha.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnFecha.setPk(false);
        columnFecha.setAutoincrement(false);
        columnFecha.setNullable(true);
        columnFecha.setAutoincrement(false);
        this.addColumn(columnFecha);

        // A nullable flag, stored with the Bool SQLite type.
        columnMacho = new DatabaseColumn();
        columnMacho.setSqlName(ABORTOANIMAL_SQL_COLUMN_MACHO);
        columnMacho.setPropertyName(ABORTOANIMAL_PROPERTY_MACHO);
        columnMacho.setLabel("Macho");
        columnMacho.setDbType(DatabaseColumnType.Boolean);
        columnMacho.setDbTypeString("BOOLEAN");
        columnMacho.setSqliteType(SqliteDatabaseColumnType.Bool);
        columnMacho.setPk(false);
        columnMacho.setAutoincrement(false);
        columnMacho.setNullable(true);
        columnMacho.setAutoincrement(false);
        this.addColumn(columnMacho);

        columnNota = new DatabaseColumn();
        columnNota.setSqlName(ABORTOANIMAL_SQL_COLUMN_NOTA);
        columnNota.setPropertyName(ABORTOANIMAL_PROPERTY_NOTA);
        columnNota.setLabel("Nota");
        columnNota.setDbType(DatabaseColumnType.Text);
        columnNota.setDbTypeString("TEXT");
        columnNota.setSqliteType(SqliteDatabaseColumnType.Text);
        columnNota.setPk(false);
        columnNota.setAutoincrement(false);
        columnNota.setNullable(true);
        columnNota.setAutoincrement(false);
        this.addColumn(columnNota);

        // Tagged with schema version 2L and marked setSync(false). The table-level
        // hasNotSyncColumns flag is raised here, alongside the only column that opts out of sync.
        columnImportationId = new DatabaseColumn();
        columnImportationId.setDatabaseSchemaVersion(2L);
        columnImportationId.setSqlName(ABORTOANIMAL_SQL_COLUMN_IMPORTATION_ID);
        columnImportationId.setPropertyName(ABORTOANIMAL_PROPERTY_IMPORTATION_ID);
        columnImportationId.setLabel("Importation_id");
        columnImportationId.setDbType(DatabaseColumnType.Varchar);
        columnImportationId.setDbTypeString("VARCHAR");
        columnImportationId.setSqliteType(SqliteDatabaseColumnType.Varchar);
        columnImportationId.setSync(false);
        this.hasNotSyncColumns = true;
        columnImportationId.setPk(false);
        columnImportationId.setAutoincrement(false);
        columnImportationId.setNullable(true);
        columnImportationId.setAutoincrement(false);
        this.addColumn(columnImportationId);

        // The status column is declared as Char with the type string "STATUS". The column finders
        // below exclude rows where this column equals 'D'.
        columnStatus = new DatabaseColumn();
        columnStatus.setSqlName(ABORTOANIMAL_SQL_COLUMN_STATUS);
        columnStatus.setPropertyName(ABORTOANIMAL_PROPERTY_STATUS);
        columnStatus.setLabel("Estado registro");
        columnStatus.setDbType(DatabaseColumnType.Char);
        columnStatus.setDbTypeString("STATUS");
        columnStatus.setSqliteType(SqliteDatabaseColumnType.Char);
        columnStatus.setPk(false);
        columnStatus.setAutoincrement(false);
        columnStatus.setNullable(true);
        columnStatus.setAutoincrement(false);
        this.addColumn(columnStatus);

        // The three user columns hold integers. Their type strings USER_ALTA, USER_MOD and
        // USER_BAJA tell them apart.
        columnUseralta = new DatabaseColumn();
        columnUseralta.setSqlName(ABORTOANIMAL_SQL_COLUMN_USERALTA);
        columnUseralta.setPropertyName(ABORTOANIMAL_PROPERTY_USERALTA);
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
        columnUsermod.setSqlName(ABORTOANIMAL_SQL_COLUMN_USERMOD);
        columnUsermod.setPropertyName(ABORTOANIMAL_PROPERTY_USERMOD);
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
        columnUserbaja.setSqlName(ABORTOANIMAL_SQL_COLUMN_USERBAJA);
        columnUserbaja.setPropertyName(ABORTOANIMAL_PROPERTY_USERBAJA);
        columnUserbaja.setLabel("Usuario baja");
        columnUserbaja.setDbType(DatabaseColumnType.PKInteger);
        columnUserbaja.setDbTypeString("USER_BAJA");
        columnUserbaja.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnUserbaja.setPk(false);
        columnUserbaja.setAutoincrement(false);
        columnUserbaja.setNullable(true);
        columnUserbaja.setAutoincrement(false);
        this.addColumn(columnUserbaja);

        // The creation, modification and deletion timestamps are declared Long and stored as
        // SQLite Integer. They are assigned their roles at the end of this method.
        columnFechaalta = new DatabaseColumn();
        columnFechaalta.setSqlName(ABORTOANIMAL_SQL_COLUMN_FECHAALTA);
        columnFechaalta.setPropertyName(ABORTOANIMAL_PROPERTY_FECHAALTA);
        columnFechaalta.setLabel("Fecha alta");
        columnFechaalta.setDbType(DatabaseColumnType.Long);
        columnFechaalta.setDbTypeString("CREATION_DATE");
        columnFechaalta.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnFechaalta.setPk(false);
        columnFechaalta.setAutoincrement(false);
        columnFechaalta.setNullable(true);
        columnFechaalta.setAutoincrement(false);
        this.addColumn(columnFechaalta);

        columnFechamod = new DatabaseColumn();
        columnFechamod.setSqlName(ABORTOANIMAL_SQL_COLUMN_FECHAMOD);
        columnFechamod.setPropertyName(ABORTOANIMAL_PROPERTY_FECHAMOD);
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
        columnFechabaja.setSqlName(ABORTOANIMAL_SQL_COLUMN_FECHABAJA);
        columnFechabaja.setPropertyName(ABORTOANIMAL_PROPERTY_FECHABAJA);
        columnFechabaja.setLabel("Fecha baja");
        columnFechabaja.setDbType(DatabaseColumnType.Long);
        columnFechabaja.setDbTypeString("DELETION_DATE");
        columnFechabaja.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnFechabaja.setPk(false);
        columnFechabaja.setAutoincrement(false);
        columnFechabaja.setNullable(true);
        columnFechabaja.setAutoincrement(false);
        this.addColumn(columnFechabaja);

        // An integer version counter whose type string is "VERSION". It becomes the table's
        // versionColumn below.
        columnSinVersion = new DatabaseColumn();
        columnSinVersion.setSqlName(ABORTOANIMAL_SQL_COLUMN_SIN_VERSION);
        columnSinVersion.setPropertyName(ABORTOANIMAL_PROPERTY_SIN_VERSION);
        columnSinVersion.setLabel("Versión registro");
        columnSinVersion.setDbType(DatabaseColumnType.Integer);
        columnSinVersion.setDbTypeString("VERSION");
        columnSinVersion.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnSinVersion.setPk(false);
        columnSinVersion.setAutoincrement(false);
        columnSinVersion.setNullable(true);
        columnSinVersion.setAutoincrement(false);
        this.addColumn(columnSinVersion);

        // Hands these columns to the inherited role fields, so framework code can find the
        // version, timestamps and status without knowing the column names.
        this.versionColumn = columnSinVersion;
        this.createdAtColumn = columnFechaalta;
        this.modifiedAtColumn = columnFechamod;
        this.deletedAtColumn = columnFechabaja;
        this.statusColumn = columnStatus;
    }

    @Override
    public AbortoAnimal buildObjectFromNativeQueryCursor(Cursor c) {
        // Returns null when cursorHasPrimaryKeyAndAlias rejects the current row. No object is
        // created in that case.
        if (!this.cursorHasPrimaryKeyAndAlias(c)) {
            return null;
        }
        AbortoAnimal toAdd = this.createNewObject();
        this.fillObjectWithNativeQueryCursor(toAdd, c);
        return toAdd;
    }

    @Override
    public AbortoAnimal buildObjectFromNativeQueryCursorAndAlias(Cursor c, String joinAlias) {
        // Same as the method above, but reads columns under joinAlias. This is for rows that come
        // from a joined query.
        if (!this.cursorHasPrimaryKeyAndAlias(c, joinAlias)) {
            return null;
        }
        AbortoAnimal toAdd = this.createNewObject();
        this.fillObjectWithNativeQueryCursor(toAdd, c, joinAlias);
        return toAdd;
    }

    /**
     * Returns the first row where the column equals value and the status is not 'D', or null when
     * no row matches. value must be non-null because toString() is called on it. Exceptions are
     * not caught here, though the cursor is still closed.
     */
    public AbortoAnimal findOneWithColumn(DatabaseColumn column, Object value) {
        // Example: for column columnAnimalId and value 42, this builds "SELECT * FROM
        // aborto_animal WHERE animal_id = ? AND status != 'D' " followed by whatever
        // getOrderByPart() returns, and binds "42" as the parameter. The column name is formatted
        // into the SQL, while the value is bound.
        Cursor c = database.executeSelect(String.format("SELECT * FROM %s WHERE %s = ? AND %s != '%s' %s", this.sqlTableName, column.getSqlName(), this.getStatusColumn().getSqlName(), "D", this.getOrderByPart()), new String[]{value.toString()});
        try {
            // Reads only the first row, so the ordering from getOrderByPart decides which match is
            // returned.
            if (c.moveToNext()) {
                return this.buildObjectFromNativeQueryCursor(c);
            } else {
                return null;
            }
        } finally {
            // The finally block closes the cursor on both the found and not-found paths.
            if (c != null) {
                c.close();
            }
        }
    }

    /**
     * Runs the same filtered and ordered query as findOneWithColumn, but collects every row. An
     * empty result gives an empty list, not null.
     */
    public ArrayList<AbortoAnimal> findWithColumn(DatabaseColumn column, Object value) {
        ArrayList<AbortoAnimal> toRet = new ArrayList<AbortoAnimal>();
        Cursor c = database.executeSelect(String.format("SELECT * FROM %s WHERE %s = ? AND %s != '%s' %s", this.sqlTableName, column.getSqlName(), this.getStatusColumn().getSqlName(), "D", this.getOrderByPart()), new String[]{value.toString()});
        try {
            while (c.moveToNext()) {
                // If a row fails the primary-key check, buildObjectFromNativeQueryCursor returns
                // null, and that null is added to the list.
                toRet.add(this.buildObjectFromNativeQueryCursor(c));
            }
        } catch (Exception e) {
            return null;
        } finally {
            if (c != null) {
                c.close();
            }
        }
        return toRet;
    }

    /**
     * Executes the given SQL exactly as written, with no bound parameters and no status filter.
     * Rows whose status is 'D' come back unless the SQL excludes them. On an exception it returns
     * null, just as findWithColumn does.
     */
    public ArrayList<AbortoAnimal> findWithNativeSql(String sql) {
        ArrayList<AbortoAnimal> toRet = new ArrayList<AbortoAnimal>();
        Cursor c = database.executeSelect(sql);
        try {
            while (c.moveToNext()) {
                toRet.add(this.buildObjectFromNativeQueryCursor(c));
            }
        } catch (Exception e) {
            return null;
        } finally {
            if (c != null) {
                c.close();
            }
        }
        return toRet;
    }


    /**
     * Obtiene todos los elementos de AbortoAnimal mediante una Criteria
     * @return ArrayList<AbortoAnimal>
     */
    public ArrayList<AbortoAnimal> findWithCriteria(Criteria criteria){
        // Delegates to the inherited fillArrayObjectsWithCriteria, which fills the list it is
        // given, and returns that list.
        ArrayList<AbortoAnimal> result = new ArrayList<AbortoAnimal>();
        this.fillArrayObjectsWithCriteria(criteria,result);
        return result;
    }

    /**
     * Obtiene todos los elementos (en .next()) de AbortoAnimal mediante una Criteria
     * @return MDFCriteriaLazyArrayList<AbortoAnimal>
     */
    public MDFCriteriaLazyArrayList<AbortoAnimal> findWithCriteriaLazy(Criteria criteria){
        // Only wraps the criteria together with this table. No query is run inside this method.
        MDFCriteriaLazyArrayList<AbortoAnimal> result = new MDFCriteriaLazyArrayList<AbortoAnimal>(criteria,this);
        return result;
    }

    /**
     * Obtiene todos los elementos de AbortoAnimal
     * @return ArrayList<AbortoAnimal>
     */
    public ArrayList<AbortoAnimal> findAll() {
        ArrayList<AbortoAnimal> result = new ArrayList<AbortoAnimal>();
        // A Criteria built from this table alone adds no conditions here, so the result covers
        // what that base criteria selects for the table.
        Criteria criteria = new Criteria(this);
        this.fillArrayObjectsWithCriteria(criteria,result);
        return result;
    }

    /**
     * Obtiene el primer elemento de AbortoAnimal encontrado para la criteria pasada por parámetro
     * @return AbortoAnimal
     */
    public AbortoAnimal findOneWithCriteria(Criteria criteria) {
        ArrayList<AbortoAnimal> result = new ArrayList<AbortoAnimal>();
        this.fillArrayObjectsWithCriteria(criteria,result);
        // All matching rows are loaded first and only the first is kept. An empty result returns
        // null.
        return (result.size() > 0)?result.get(0):null;
    }
}
