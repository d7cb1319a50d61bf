/*
 * Describes the trabajador_finca SQLite table to the mdf framework and loads its rows as
 * TrabajadorFinca objects. The constructor sets the table's names and read-write sync mode.
 * initColumns creates the column descriptors and hands the status, version and date columns to
 * BaseTable. initRelationships then links three foreign-key columns to the oid columns of the
 * user, finca and tipo usuario tables, so it must run after initColumns here and after those
 * tables' own columns exist. The finders either build SQL that skips rows whose status is 'D', run
 * caller SQL as given, or pass a Criteria to the inherited fillArrayObjectsWithCriteria.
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
 * Abstract base whose relationships name TrabajadorFincaTable.getCurrent() as the foreign-key
 * side, so that subclass's current instance must be available when initRelationships runs.
 */
public abstract class BaseTrabajadorFincaTable extends BaseTable {

    /**
     * Each column has a PROPERTY constant for the object field and a SQL_COLUMN constant for the
     * database column; the table name follows the same split.
     */
    static final public String TRABAJADORFINCA_TABLE_NAME = "TrabajadorFinca";
    static final public String TRABAJADORFINCA_SQL_TABLE_NAME = "trabajador_finca";
    /**
     * The oid pair is the only one where the names differ: property "oid" maps to SQL column "id",
     * so SQL built by hand must use the SQL_COLUMN constant.
     */
    static final public String TRABAJADORFINCA_PROPERTY_OID = "oid";
    static final public String TRABAJADORFINCA_SQL_COLUMN_OID = "id";
    static final public String TRABAJADORFINCA_PROPERTY_USER_ID = "user_id";
    static final public String TRABAJADORFINCA_SQL_COLUMN_USER_ID = "user_id";
    static final public String TRABAJADORFINCA_PROPERTY_FINCA_ID = "finca_id";
    static final public String TRABAJADORFINCA_SQL_COLUMN_FINCA_ID = "finca_id";
    static final public String TRABAJADORFINCA_PROPERTY_TIPO_USUARIO_ID = "tipo_usuario_id";
    static final public String TRABAJADORFINCA_SQL_COLUMN_TIPO_USUARIO_ID = "tipo_usuario_id";
    static final public String TRABAJADORFINCA_PROPERTY_STATUS = "status";
    static final public String TRABAJADORFINCA_SQL_COLUMN_STATUS = "status";
    static final public String TRABAJADORFINCA_PROPERTY_USERALTA = "useralta";
    static final public String TRABAJADORFINCA_SQL_COLUMN_USERALTA = "useralta";
    static final public String TRABAJADORFINCA_PROPERTY_USERMOD = "usermod";
    static final public String TRABAJADORFINCA_SQL_COLUMN_USERMOD = "usermod";
    static final public String TRABAJADORFINCA_PROPERTY_USERBAJA = "userbaja";
    static final public String TRABAJADORFINCA_SQL_COLUMN_USERBAJA = "userbaja";
    static final public String TRABAJADORFINCA_PROPERTY_FECHAALTA = "fechaalta";
    static final public String TRABAJADORFINCA_SQL_COLUMN_FECHAALTA = "fechaalta";
    static final public String TRABAJADORFINCA_PROPERTY_FECHAMOD = "fechamod";
    static final public String TRABAJADORFINCA_SQL_COLUMN_FECHAMOD = "fechamod";
    static final public String TRABAJADORFINCA_PROPERTY_FECHABAJA = "fechabaja";
    static final public String TRABAJADORFINCA_SQL_COLUMN_FECHABAJA = "fechabaja";
    static final public String TRABAJADORFINCA_USER_RELATIONSHIP_NAME = "user";
    static final public String TRABAJADORFINCA_FINCA_RELATIONSHIP_NAME = "finca";
    static final public String TRABAJADORFINCA_TIPOUSUARIO_RELATIONSHIP_NAME = "tipoUsuario";
    static final public String TRABAJADORFINCA_PROPERTY_SIN_VERSION = "sin_version";
    static final public String TRABAJADORFINCA_SQL_COLUMN_SIN_VERSION = "sin_version";

    /**
     * These stay null until initRelationships runs, and the getters below return them unchanged.
     */
    protected TableRelationship userRelationship;
    protected TableRelationship fincaRelationship;
    protected TableRelationship tipoUsuarioRelationship;
    /**
     * Public descriptors, null until initColumns runs; initRelationships and callers building
     * Criteria or calling findWithColumn read them directly.
     */
    public DatabaseColumn columnOid;
    public DatabaseColumn columnUserId;
    public DatabaseColumn columnFincaId;
    public DatabaseColumn columnTipoUsuarioId;
    public DatabaseColumn columnStatus;
    public DatabaseColumn columnUseralta;
    public DatabaseColumn columnUsermod;
    public DatabaseColumn columnUserbaja;
    public DatabaseColumn columnFechaalta;
    public DatabaseColumn columnFechamod;
    public DatabaseColumn columnFechabaja;
    public DatabaseColumn columnSinVersion;

    /**
     * label is the text shown for the table; TableSyncModeReadWrite lets the sync layer both read
     * and write this table.
     */
    public BaseTrabajadorFincaTable() {
        super();
        name = TRABAJADORFINCA_TABLE_NAME;
        sqlTableName = TRABAJADORFINCA_SQL_TABLE_NAME;
        label = "Trabajador finca";
        syncMode = TableSyncMode.TableSyncModeReadWrite;
    }

    /**
     * Used by both cursor builders, so every loaded row becomes a new TrabajadorFinca instance.
     */
    @Override
    public TrabajadorFinca createNewObject() {
        return new TrabajadorFinca();
    }

    @Override
    public void initRelationships() {
        // All three relationships follow one pattern: this table holds the foreign key, the
        // referenced table holds the primary key, the name and inverse name are the same string,
        // the type is many-to-one and deletion cascades as a soft delete.
        userRelationship = new TableRelationship();
        userRelationship.setForeignKeyTable(TrabajadorFincaTable.getCurrent());
        userRelationship.setPrimaryKeyTable(UserTable.getCurrent());
        userRelationship.setName(TRABAJADORFINCA_USER_RELATIONSHIP_NAME);
        userRelationship.setInverseName(TRABAJADORFINCA_USER_RELATIONSHIP_NAME);
        userRelationship.setType(TableRelationshipType.ManyToOne);
        userRelationship.setCascadeType(CascadeType.CascadeTypeSoftDelete);
        // The cast requires database to be a BaseControlGanaderoDatabase, or a ClassCastException
        // is thrown. userTable.columnOid must already be built, or a null primary-key column is
        // added. The pair matches user.oid to this table's user_id.
        userRelationship.addPrimaryKeyColumn(((BaseControlGanaderoDatabase) database).userTable.columnOid);
        userRelationship.addForeignKeyColumn(columnUserId);
        addRelationship(userRelationship);

        fincaRelationship = new TableRelationship();
        fincaRelationship.setForeignKeyTable(TrabajadorFincaTable.getCurrent());
        fincaRelationship.setPrimaryKeyTable(FincaTable.getCurrent());
        fincaRelationship.setName(TRABAJADORFINCA_FINCA_RELATIONSHIP_NAME);
        fincaRelationship.setInverseName(TRABAJADORFINCA_FINCA_RELATIONSHIP_NAME);
        fincaRelationship.setType(TableRelationshipType.ManyToOne);
        fincaRelationship.setCascadeType(CascadeType.CascadeTypeSoftDelete);
        // Links finca_id to the finca table's oid with the same cast and ordering rules as the
        // user link.
        fincaRelationship.addPrimaryKeyColumn(((BaseControlGanaderoDatabase) database).fincaTable.columnOid);
        fincaRelationship.addForeignKeyColumn(columnFincaId);
        addRelationship(fincaRelationship);

        tipoUsuarioRelationship = new TableRelationship();
        tipoUsuarioRelationship.setForeignKeyTable(TrabajadorFincaTable.getCurrent());
        tipoUsuarioRelationship.setPrimaryKeyTable(TipoUsuarioTable.getCurrent());
        tipoUsuarioRelationship.setName(TRABAJADORFINCA_TIPOUSUARIO_RELATIONSHIP_NAME);
        tipoUsuarioRelationship.setInverseName(TRABAJADORFINCA_TIPOUSUARIO_RELATIONSHIP_NAME);
        tipoUsuarioRelationship.setType(TableRelationshipType.ManyToOne);
        tipoUsuarioRelationship.setCascadeType(CascadeType.CascadeTypeSoftDelete);
        // Links tipo_usuario_id to the tipo usuario table's oid, again needing that table's
        // columns first.
        tipoUsuarioRelationship.addPrimaryKeyColumn(((BaseControlGanaderoDatabase) database).tipoUsuarioTable.columnOid);
        tipoUsuarioRelationship.addForeignKeyColumn(columnTipoUsuarioId);
        addRelationship(tipoUsuarioRelationship);

    }

    /**
     * Returns null if called before initRelationships.
     */
    public TableRelationship getUserRelationship() {
        return userRelationship;
    }

    public TableRelationship getFincaRelationship() {
        return fincaRelationship;
    }

    public TableRelationship getTipoUsuarioRelationship() {
        return tipoUsuarioRelationship;
    }

    @Override
    public void initColumns() {

        // Primary key backed by the SQL column "id". It is autoincremented, so new rows get their
        // value from SQLite, and it is the only column here declared non-nullable.
        columnOid = new DatabaseColumn();
        columnOid.setSqlName(TRABAJADORFINCA_SQL_COLUMN_OID);
        columnOid.setPropertyName(TRABAJADORFINCA_PROPERTY_OID);
        columnOid.setLabel("Oid");
        columnOid.setDbType(DatabaseColumnType.PKInteger);
        columnOid.setDbTypeString("PKINT");
        columnOid.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnOid.setPk(true);
        columnOid.setNullable(false);
        columnOid.setAutoincrement(true);
        addColumn(columnOid);

        // Foreign-key columns use the same PKInteger type as the oid they point to, so stored
        // values compare directly with the referenced ids. Being nullable, a row may lack the
        // link.
        columnUserId = new DatabaseColumn();
        columnUserId.setSqlName(TRABAJADORFINCA_SQL_COLUMN_USER_ID);
        columnUserId.setPropertyName(TRABAJADORFINCA_PROPERTY_USER_ID);
        columnUserId.setLabel("Usuario");
        columnUserId.setDbType(DatabaseColumnType.PKInteger);
        columnUserId.setDbTypeString("PKINT");
        columnUserId.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnUserId.setPk(false);
        columnUserId.setAutoincrement(false);
        columnUserId.setNullable(true);
        columnUserId.setAutoincrement(false);
        addColumn(columnUserId);

        columnFincaId = new DatabaseColumn();
        columnFincaId.setSqlName(TRABAJADORFINCA_SQL_COLUMN_FINCA_ID);
        columnFincaId.setPropertyName(TRABAJADORFINCA_PROPERTY_FINCA_ID);
        columnFincaId.setLabel("Finca");
        columnFincaId.setDbType(DatabaseColumnType.PKInteger);
        columnFincaId.setDbTypeString("PKINT");
        columnFincaId.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnFincaId.setPk(false);
        columnFincaId.setAutoincrement(false);
        columnFincaId.setNullable(true);
        columnFincaId.setAutoincrement(false);
        addColumn(columnFincaId);

        columnTipoUsuarioId = new DatabaseColumn();
        columnTipoUsuarioId.setSqlName(TRABAJADORFINCA_SQL_COLUMN_TIPO_USUARIO_ID);
        columnTipoUsuarioId.setPropertyName(TRABAJADORFINCA_PROPERTY_TIPO_USUARIO_ID);
        columnTipoUsuarioId.setLabel("Tipo de usuario");
        columnTipoUsuarioId.setDbType(DatabaseColumnType.PKInteger);
        columnTipoUsuarioId.setDbTypeString("PKINT");
        columnTipoUsuarioId.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnTipoUsuarioId.setPk(false);
        columnTipoUsuarioId.setAutoincrement(false);
        columnTipoUsuarioId.setNullable(true);
        columnTipoUsuarioId.setAutoincrement(false);
        addColumn(columnTipoUsuarioId);

        // Stored as a single Char under the framework tag "STATUS"; findOneWithColumn and
        // findWithColumn compare it against 'D' to skip rows.
        columnStatus = new DatabaseColumn();
        columnStatus.setSqlName(TRABAJADORFINCA_SQL_COLUMN_STATUS);
        columnStatus.setPropertyName(TRABAJADORFINCA_PROPERTY_STATUS);
        columnStatus.setLabel("Estado registro");
        columnStatus.setDbType(DatabaseColumnType.Char);
        columnStatus.setDbTypeString("STATUS");
        columnStatus.setSqliteType(SqliteDatabaseColumnType.Char);
        columnStatus.setPk(false);
        columnStatus.setAutoincrement(false);
        columnStatus.setNullable(true);
        columnStatus.setAutoincrement(false);
        addColumn(columnStatus);

        // Audit columns for the users who created, modified and removed the row. They are typed
        // like ids, but no relationship is declared for them in initRelationships.
        columnUseralta = new DatabaseColumn();
        columnUseralta.setSqlName(TRABAJADORFINCA_SQL_COLUMN_USERALTA);
        columnUseralta.setPropertyName(TRABAJADORFINCA_PROPERTY_USERALTA);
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
        columnUsermod.setSqlName(TRABAJADORFINCA_SQL_COLUMN_USERMOD);
        columnUsermod.setPropertyName(TRABAJADORFINCA_PROPERTY_USERMOD);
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
        columnUserbaja.setSqlName(TRABAJADORFINCA_SQL_COLUMN_USERBAJA);
        columnUserbaja.setPropertyName(TRABAJADORFINCA_PROPERTY_USERBAJA);
        columnUserbaja.setLabel("Usuario baja");
        columnUserbaja.setDbType(DatabaseColumnType.PKInteger);
        columnUserbaja.setDbTypeString("USER_BAJA");
        columnUserbaja.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnUserbaja.setPk(false);
        columnUserbaja.setAutoincrement(false);
        columnUserbaja.setNullable(true);
        columnUserbaja.setAutoincrement(false);
        addColumn(columnUserbaja);

        // Dates are kept as Long values in SQLite INTEGER columns, tagged CREATION_DATE,
        // MODIFICATION_DATE and DELETION_DATE for the framework.
        columnFechaalta = new DatabaseColumn();
        columnFechaalta.setSqlName(TRABAJADORFINCA_SQL_COLUMN_FECHAALTA);
        columnFechaalta.setPropertyName(TRABAJADORFINCA_PROPERTY_FECHAALTA);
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
        columnFechamod.setSqlName(TRABAJADORFINCA_SQL_COLUMN_FECHAMOD);
        columnFechamod.setPropertyName(TRABAJADORFINCA_PROPERTY_FECHAMOD);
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
        columnFechabaja.setSqlName(TRABAJADORFINCA_SQL_COLUMN_FECHABAJA);
        columnFechabaja.setPropertyName(TRABAJADORFINCA_PROPERTY_FECHABAJA);
        columnFechabaja.setLabel("Fecha baja");
        columnFechabaja.setDbType(DatabaseColumnType.Long);
        columnFechabaja.setDbTypeString("DELETION_DATE");
        columnFechabaja.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnFechabaja.setPk(false);
        columnFechabaja.setAutoincrement(false);
        columnFechabaja.setNullable(true);
        columnFechabaja.setAutoincrement(false);
        addColumn(columnFechabaja);

        // Integer row version tagged "VERSION", assigned to versionColumn below.
        columnSinVersion = new DatabaseColumn();
        columnSinVersion.setSqlName(TRABAJADORFINCA_SQL_COLUMN_SIN_VERSION);
        columnSinVersion.setPropertyName(TRABAJADORFINCA_PROPERTY_SIN_VERSION);
        columnSinVersion.setLabel("Versión registro");
        columnSinVersion.setDbType(DatabaseColumnType.Integer);
        columnSinVersion.setDbTypeString("VERSION");
        columnSinVersion.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnSinVersion.setPk(false);
        columnSinVersion.setAutoincrement(false);
        columnSinVersion.setNullable(true);
        columnSinVersion.setAutoincrement(false);
        addColumn(columnSinVersion);
        // These assignments tell BaseTable which descriptors hold the version, timestamps and
        // status; they come after addColumn so each slot points at a column already added.
        versionColumn = columnSinVersion;

        createdAtColumn = columnFechaalta;

        modifiedAtColumn = columnFechamod;

        deletedAtColumn = columnFechabaja;

        statusColumn = columnStatus;
    }

    /**
     * Returns null when cursorHasPrimaryKeyAndAlias rejects the current row, otherwise a new
     * object filled from that row; the cursor must already be on a row.
     */
    @Override
    public TrabajadorFinca buildObjectFromNativeQueryCursor(Cursor c) {
        if (!cursorHasPrimaryKeyAndAlias(c)) {
            return null;
        }
        TrabajadorFinca trabajador_finca_object = createNewObject();
        fillObjectWithNativeQueryCursor(trabajador_finca_object, c);
        return trabajador_finca_object;
    }

    /**
     * Same as the single-argument builder, but the key check and the column reads go through the
     * given alias.
     */
    @Override
    public TrabajadorFinca buildObjectFromNativeQueryCursorAndAlias(Cursor c, String alias) {
        if (!cursorHasPrimaryKeyAndAlias(c, alias)) {
            return null;
        }
        TrabajadorFinca trabajador_finca_object = createNewObject();
        fillObjectWithNativeQueryCursor(trabajador_finca_object, c, alias);
        return trabajador_finca_object;
    }

    /**
     * value must not be null: value.toString() runs before the query, so a null value throws
     * NullPointerException.
     */
    public TrabajadorFinca findOneWithColumn(DatabaseColumn column, Object value) {
        // For columnFincaId and value 7 this becomes "SELECT * FROM trabajador_finca WHERE
        // finca_id = ? AND status != 'D' " plus getOrderByPart(), with "7" bound as text. Under
        // SQL rules a row whose status is NULL also fails the != test and is left out.
        String sql = String.format("SELECT * FROM %s WHERE %s = ? AND %s != '%s' %s", sqlTableName, column.getSqlName(), getStatusColumn().getSqlName(), "D", getOrderByPart());
        Cursor c = database.executeSelect(sql, new String[]{value.toString()});
        try {
            // Only the first row in the query's order is built; any further rows are ignored.
            if (c.moveToNext()) {
                return buildObjectFromNativeQueryCursor(c);
            } else {
                return null;
            }
        } finally {
            // The finally block closes the cursor on both return paths and when the builder
            // throws.
            if (c != null) {
                c.close();
            }
        }
    }

    /**
     * Uses the same SQL and status filter as findOneWithColumn, but gathers every matching row.
     */
    public ArrayList<TrabajadorFinca> findWithColumn(DatabaseColumn column, Object value) {
        ArrayList<TrabajadorFinca> times;
        String sql = String.format("SELECT * FROM %s WHERE %s = ? AND %s != '%s' %s", sqlTableName, column.getSqlName(), getStatusColumn().getSqlName(), "D", getOrderByPart());
        Cursor c = database.executeSelect(sql, new String[]{value.toString()});
        try {
            times = new ArrayList<>();
            while (c.moveToNext()) {
                // The builder can return null for a row, and that null is added to the list as it
                // is.
                times.add(buildObjectFromNativeQueryCursor(c));
            }
        } catch (Exception e) {
            // Any exception while reading rows returns null rather than a partial list, so callers
            // must tell null apart from an empty list.
            return null;
        } finally {
            if (c != null) {
                c.close();
            }
        }
        return times;
    }



    /**
     * The SQL runs unchanged with no bound arguments and no status filter. Its result rows must
     * carry the columns the builder checks for, or null entries are added to the list.
     */
    public ArrayList<TrabajadorFinca> findWithNativeSql(String nativeSql) {
        ArrayList<TrabajadorFinca> times;
        Cursor c = database.executeSelect(nativeSql);
        try {
            times = new ArrayList<>();
            while (c.moveToNext()) {
                times.add(buildObjectFromNativeQueryCursor(c));
            }
        } catch (Exception e) {
            return null;
        } finally {
            if (c != null) {
                c.close();
            }
        }
        return times;
    }

    /**
     * Delegates to fillArrayObjectsWithCriteria and returns the filled list; what it filters
     * depends on the given Criteria.
     */
    public ArrayList<TrabajadorFinca> findWithCriteria(Criteria criteria) {
        ArrayList<TrabajadorFinca> trabajadores = new ArrayList<>();
        fillArrayObjectsWithCriteria(criteria, trabajadores);
        return trabajadores;
    }

    /**
     * Wraps the criteria and this table in an MDFCriteriaLazyArrayList instead of running the
     * query here.
     */
    public MDFCriteriaLazyArrayList<TrabajadorFinca> findWithCriteriaLazy(Criteria criteria) {
        return new MDFCriteriaLazyArrayList<TrabajadorFinca>(criteria, this);
    }

    /**
     * A Criteria built with only this table and no added conditions, passed to the same fill
     * routine as findWithCriteria.
     */
    public ArrayList<TrabajadorFinca> findAll() {
        ArrayList<TrabajadorFinca> trabajadores = new ArrayList<>();
        fillArrayObjectsWithCriteria(new Criteria(this), trabajadores);
        return trabajadores;
    }

    /**
     * Loads every match into a list and returns its first element, or null when nothing matches.
     */
    public TrabajadorFinca findOneWithCriteria(Criteria criteria) {
        ArrayList<TrabajadorFinca> result = new ArrayList<>();
        fillArrayObjectsWithCriteria(criteria, result);
        if(result.size()>0){
            return result.get(0);
        }else{
            return null;
        }
    }
}
