/*
 * Describes the SQLite table "tipo_usuario" to the mdf framework, and gives typed finders that
 * return TipoUsuario objects. The constructor sets the table's logical name, SQL name, label and
 * sync mode. initColumns builds one DatabaseColumn per field and gives five of them to the base
 * class as the version, creation, modification, deletion and status columns. initRelationships
 * links columnOid to a foreign-key column on each of three other tables, so it needs initColumns
 * to have run first. The finders either run SQL built from sqlTableName, the status column and
 * getOrderByPart, or delegate to fillArrayObjectsWithCriteria; each cursor row becomes an object
 * through createNewObject and fillObjectWithNativeQueryCursor.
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
 * Abstract table description. TipoUsuarioTable.getCurrent() is what the relationships below
 * register as their primary-key table.
 */
@SuppressWarnings("unchecked")
public abstract class BaseTipoUsuarioTable extends BaseTable
{
    /**
     * The logical name is used inside the framework, and the SQL name is the real table name that
     * the hand-built queries below put into their FROM clause.
     */
    public static final String TIPOUSUARIO_TABLE_NAME = "TipoUsuario";
    public static final String TIPOUSUARIO_SQL_TABLE_NAME = "tipo_usuario";
    /**
     * The oid property maps to the SQL column "id". It is the only property/column pair in this
     * class whose names differ, so anything that turns property names into SQL must go through
     * these constants.
     */
    public static final String TIPOUSUARIO_PROPERTY_OID = "oid";
    public static final String TIPOUSUARIO_SQL_COLUMN_OID = "id";
    public static final String TIPOUSUARIO_PROPERTY_NOMBRE = "nombre";
    public static final String TIPOUSUARIO_SQL_COLUMN_NOMBRE = "nombre";
    public static final String TIPOUSUARIO_PROPERTY_INFORMACION = "informacion";
    public static final String TIPOUSUARIO_SQL_COLUMN_INFORMACION = "informacion";
    public static final String TIPOUSUARIO_PROPERTY_CODIGO = "codigo";
    public static final String TIPOUSUARIO_SQL_COLUMN_CODIGO = "codigo";
    public static final String TIPOUSUARIO_PROPERTY_COLOR = "color";
    public static final String TIPOUSUARIO_SQL_COLUMN_COLOR = "color";
    public static final String TIPOUSUARIO_PROPERTY_STATUS = "status";
    public static final String TIPOUSUARIO_SQL_COLUMN_STATUS = "status";
    public static final String TIPOUSUARIO_PROPERTY_USERALTA = "useralta";
    public static final String TIPOUSUARIO_SQL_COLUMN_USERALTA = "useralta";
    public static final String TIPOUSUARIO_PROPERTY_USERMOD = "usermod";
    public static final String TIPOUSUARIO_SQL_COLUMN_USERMOD = "usermod";
    public static final String TIPOUSUARIO_PROPERTY_USERBAJA = "userbaja";
    public static final String TIPOUSUARIO_SQL_COLUMN_USERBAJA = "userbaja";
    public static final String TIPOUSUARIO_PROPERTY_FECHAALTA = "fechaalta";
    public static final String TIPOUSUARIO_SQL_COLUMN_FECHAALTA = "fechaalta";
    public static final String TIPOUSUARIO_PROPERTY_FECHAMOD = "fechamod";
    public static final String TIPOUSUARIO_SQL_COLUMN_FECHAMOD = "fechamod";
    public static final String TIPOUSUARIO_PROPERTY_FECHABAJA = "fechabaja";
    public static final String TIPOUSUARIO_SQL_COLUMN_FECHABAJA = "fechabaja";
    public static final String TIPOUSUARIO_PROPERTY_SIN_VERSION = "sin_version";
    public static final String TIPOUSUARIO_SQL_COLUMN_SIN_VERSION = "sin_version";
    /**
     * These names match the literals passed to setName in initRelationships, so a rename has to
     * change both places.
     */
    public static final String TIPOUSUARIO_USUARIOS_RELATIONSHIP_NAME = "usuarios";
    public static final String TIPOUSUARIO_TRABAJADORESFINCAS_RELATIONSHIP_NAME = "trabajadoresFincas";
    public static final String TIPOUSUARIO_INVITACIONESUSUARIO_RELATIONSHIP_NAME = "invitacionesUsuario";

    /**
     * Public column descriptors stay null until initColumns runs. Code that builds relationships
     * reads them as fields, the way initRelationships reads another table's columnTipoUsuarioId.
     */
    public DatabaseColumn columnOid;
    public DatabaseColumn columnNombre;
    public DatabaseColumn columnInformacion;
    public DatabaseColumn columnCodigo;
    public DatabaseColumn columnColor;
    public DatabaseColumn columnStatus;
    public DatabaseColumn columnUseralta;
    public DatabaseColumn columnUsermod;
    public DatabaseColumn columnUserbaja;
    public DatabaseColumn columnFechaalta;
    public DatabaseColumn columnFechamod;
    public DatabaseColumn columnFechabaja;
    public DatabaseColumn columnSinVersion;
    /**
     * Set only by initRelationships, and returned as they are by the three getters below, which
     * give null before that call.
     */
    protected TableRelationship usuariosRelationship;
    protected TableRelationship trabajadoresFincasRelationship;
    protected TableRelationship invitacionesUsuarioRelationship;

    public BaseTipoUsuarioTable()
    {
        super();
        this.name = TIPOUSUARIO_TABLE_NAME;
        this.sqlTableName = TIPOUSUARIO_SQL_TABLE_NAME;
        this.label = "Tipo de usuario";
        // Read-write sync mode, unlike a read-only table, lets the framework send local changes as
        // well as receive remote ones.
        this.syncMode =  TableSyncMode.TableSyncModeReadWrite;
    }

    /**
     * Creates the empty instance that both cursor builders fill. It is narrowed to TipoUsuario so
     * the finders need no casts.
     */
    @Override
    public TipoUsuario createNewObject()
    {
        return new TipoUsuario();
    }

    /**
     * Each relationship is one-to-many from this table (primary key columnOid) to another table's
     * columnTipoUsuarioId. The inverse name "tipoUsuario" names the opposite side on that table.
     * columnOid must already be built by initColumns, or a null column is added as the key.
     */
    @Override
    public void initRelationships()
    {
        usuariosRelationship = new TableRelationship();
        usuariosRelationship.setForeignKeyTable(UserTable.getCurrent());
        usuariosRelationship.setPrimaryKeyTable(TipoUsuarioTable.getCurrent());
        usuariosRelationship.setName("usuarios");
        usuariosRelationship.setInverseName("tipoUsuario");
        usuariosRelationship.setType(TableRelationshipType.OneToMany);
        // With no-action cascade, changes to a user type are not carried over to its users.
        usuariosRelationship.setCascadeType(CascadeType.CascadeTypeNoAction);
        usuariosRelationship.addPrimaryKeyColumn(columnOid);
        // Casts the owning database to BaseControlGanaderoDatabase to reach the user table's
        // column. If the database is any other type, this throws ClassCastException. If that
        // table's columns are not initialized yet, the foreign-key column added here is null.
        usuariosRelationship.addForeignKeyColumn(((BaseControlGanaderoDatabase)database).userTable.columnTipoUsuarioId);
        this.addRelationship(usuariosRelationship);

        trabajadoresFincasRelationship = new TableRelationship();
        trabajadoresFincasRelationship.setForeignKeyTable(TrabajadorFincaTable.getCurrent());
        trabajadoresFincasRelationship.setPrimaryKeyTable(TipoUsuarioTable.getCurrent());
        trabajadoresFincasRelationship.setName("trabajadoresFincas");
        trabajadoresFincasRelationship.setInverseName("tipoUsuario");
        trabajadoresFincasRelationship.setType(TableRelationshipType.OneToMany);
        // Only this relationship cascades as a soft delete, so removing a user type also
        // soft-deletes its farm-worker rows. Users and invitations are left untouched.
        trabajadoresFincasRelationship.setCascadeType(CascadeType.CascadeTypeSoftDelete);
        trabajadoresFincasRelationship.addPrimaryKeyColumn(columnOid);
        trabajadoresFincasRelationship.addForeignKeyColumn(((BaseControlGanaderoDatabase)database).trabajadorFincaTable.columnTipoUsuarioId);
        this.addRelationship(trabajadoresFincasRelationship);

        invitacionesUsuarioRelationship = new TableRelationship();
        invitacionesUsuarioRelationship.setForeignKeyTable(InvitacionUsuarioTable.getCurrent());
        invitacionesUsuarioRelationship.setPrimaryKeyTable(TipoUsuarioTable.getCurrent());
        invitacionesUsuarioRelationship.setName("invitacionesUsuario");
        invitacionesUsuarioRelationship.setInverseName("tipoUsuario");
        invitacionesUsuarioRelationship.setType(TableRelationshipType.OneToMany);
        invitacionesUsuarioRelationship.setCascadeType(CascadeType.CascadeTypeNoAction);
        invitacionesUsuarioRelationship.addPrimaryKeyColumn(columnOid);
        invitacionesUsuarioRelationship.addForeignKeyColumn(((BaseControlGanaderoDatabase)database).invitacionUsuarioTable.columnTipoUsuarioId);
        this.addRelationship(invitacionesUsuarioRelationship);

    }

    public TableRelationship getUsuariosRelationship()
    {
        return usuariosRelationship;
    }

    public TableRelationship getTrabajadoresFincasRelationship()
    {
        return trabajadoresFincasRelationship;
    }

    public TableRelationship getInvitacionesUsuarioRelationship()
    {
        return invitacionesUsuarioRelationship;
    }

    /**
     * Columns are registered in the order they are added here, starting with the auto-increment
     * integer primary key. The last step gives the audit and versioning roles to the base class.
     */
    @Override
    public void initColumns()
    {
        columnOid = new DatabaseColumn();
        columnOid.setSqlName(TIPOUSUARIO_SQL_COLUMN_OID);
        columnOid.setPropertyName(TIPOUSUARIO_PROPERTY_OID);
        columnOid.setLabel("Oid");
        // PKInteger with autoincrement and non-null means SQLite assigns the id on insert, so new
        // objects need no oid set beforehand.
        columnOid.setDbType(DatabaseColumnType.PKInteger);
        columnOid.setDbTypeString("PKINT");
        columnOid.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnOid.setPk(true);
        columnOid.setNullable(false);
        columnOid.setAutoincrement(true);
        this.addColumn(columnOid);

        columnNombre = new DatabaseColumn();
        columnNombre.setSqlName(TIPOUSUARIO_SQL_COLUMN_NOMBRE);
        columnNombre.setPropertyName(TIPOUSUARIO_PROPERTY_NOMBRE);
        columnNombre.setLabel("Nombre");
        columnNombre.setDbType(DatabaseColumnType.Varchar);
        columnNombre.setDbTypeString("VARCHAR");
        columnNombre.setSqliteType(SqliteDatabaseColumnType.Varchar);
        columnNombre.setPk(false);
        columnNombre.setAutoincrement(false);
        columnNombre.setNullable(true);
        columnNombre.setAutoincrement(false);
        this.addColumn(columnNombre);

        columnInformacion = new DatabaseColumn();
        columnInformacion.setSqlName(TIPOUSUARIO_SQL_COLUMN_INFORMACION);
        columnInformacion.setPropertyName(TIPOUSUARIO_PROPERTY_INFORMACION);
        columnInformacion.setLabel("Información");
        columnInformacion.setDbType(DatabaseColumnType.Text);
        columnInformacion.setDbTypeString("TEXT");
        columnInformacion.setSqliteType(SqliteDatabaseColumnType.Text);
        columnInformacion.setPk(false);
        columnInformacion.setAutoincrement(false);
        columnInformacion.setNullable(true);
        columnInformacion.setAutoincrement(false);
        this.addColumn(columnInformacion);

        columnCodigo = new DatabaseColumn();
        columnCodigo.setSqlName(TIPOUSUARIO_SQL_COLUMN_CODIGO);
        columnCodigo.setPropertyName(TIPOUSUARIO_PROPERTY_CODIGO);
        columnCodigo.setLabel("Código");
        columnCodigo.setDbType(DatabaseColumnType.Varchar);
        columnCodigo.setDbTypeString("VARCHAR");
        columnCodigo.setSqliteType(SqliteDatabaseColumnType.Varchar);
        columnCodigo.setPk(false);
        columnCodigo.setAutoincrement(false);
        columnCodigo.setNullable(true);
        columnCodigo.setAutoincrement(false);
        this.addColumn(columnCodigo);

        columnColor = new DatabaseColumn();
        columnColor.setSqlName(TIPOUSUARIO_SQL_COLUMN_COLOR);
        columnColor.setPropertyName(TIPOUSUARIO_PROPERTY_COLOR);
        columnColor.setLabel("Color");
        // The framework type is Color, but SQLite stores the value as VARCHAR, so it is kept as
        // text.
        columnColor.setDbType(DatabaseColumnType.Color);
        columnColor.setDbTypeString("COLOR");
        columnColor.setSqliteType(SqliteDatabaseColumnType.Varchar);
        columnColor.setPk(false);
        columnColor.setAutoincrement(false);
        columnColor.setNullable(true);
        columnColor.setAutoincrement(false);
        this.addColumn(columnColor);

        columnStatus = new DatabaseColumn();
        columnStatus.setSqlName(TIPOUSUARIO_SQL_COLUMN_STATUS);
        columnStatus.setPropertyName(TIPOUSUARIO_PROPERTY_STATUS);
        columnStatus.setLabel("Estado registro");
        columnStatus.setDbType(DatabaseColumnType.Char);
        // The type string "STATUS" marks this CHAR column as the record-state flag. The finders
        // below treat the value 'D' as removed.
        columnStatus.setDbTypeString("STATUS");
        columnStatus.setSqliteType(SqliteDatabaseColumnType.Char);
        columnStatus.setPk(false);
        columnStatus.setAutoincrement(false);
        columnStatus.setNullable(true);
        columnStatus.setAutoincrement(false);
        this.addColumn(columnStatus);

        columnUseralta = new DatabaseColumn();
        columnUseralta.setSqlName(TIPOUSUARIO_SQL_COLUMN_USERALTA);
        columnUseralta.setPropertyName(TIPOUSUARIO_PROPERTY_USERALTA);
        columnUseralta.setLabel("Usuario alta");
        // The user-audit columns reuse the PKInteger type, stored as plain SQLite integers, for
        // the ids of the users who created, modified or removed the row. Only columnOid is flagged
        // as a primary key.
        columnUseralta.setDbType(DatabaseColumnType.PKInteger);
        columnUseralta.setDbTypeString("USER_ALTA");
        columnUseralta.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnUseralta.setPk(false);
        columnUseralta.setAutoincrement(false);
        columnUseralta.setNullable(true);
        columnUseralta.setAutoincrement(false);
        this.addColumn(columnUseralta);

        columnUsermod = new DatabaseColumn();
        columnUsermod.setSqlName(TIPOUSUARIO_SQL_COLUMN_USERMOD);
        columnUsermod.setPropertyName(TIPOUSUARIO_PROPERTY_USERMOD);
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
        columnUserbaja.setSqlName(TIPOUSUARIO_SQL_COLUMN_USERBAJA);
        columnUserbaja.setPropertyName(TIPOUSUARIO_PROPERTY_USERBAJA);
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
        columnFechaalta.setSqlName(TIPOUSUARIO_SQL_COLUMN_FECHAALTA);
        columnFechaalta.setPropertyName(TIPOUSUARIO_PROPERTY_FECHAALTA);
        columnFechaalta.setLabel("Fecha alta");
        // Dates are held as Long values in SQLite INTEGER columns. Creation, modification and
        // deletion times all use this layout.
        columnFechaalta.setDbType(DatabaseColumnType.Long);
        columnFechaalta.setDbTypeString("CREATION_DATE");
        columnFechaalta.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnFechaalta.setPk(false);
        columnFechaalta.setAutoincrement(false);
        columnFechaalta.setNullable(true);
        columnFechaalta.setAutoincrement(false);
        this.addColumn(columnFechaalta);

        columnFechamod = new DatabaseColumn();
        columnFechamod.setSqlName(TIPOUSUARIO_SQL_COLUMN_FECHAMOD);
        columnFechamod.setPropertyName(TIPOUSUARIO_PROPERTY_FECHAMOD);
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
        columnFechabaja.setSqlName(TIPOUSUARIO_SQL_COLUMN_FECHABAJA);
        columnFechabaja.setPropertyName(TIPOUSUARIO_PROPERTY_FECHABAJA);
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
        columnSinVersion.setSqlName(TIPOUSUARIO_SQL_COLUMN_SIN_VERSION);
        columnSinVersion.setPropertyName(TIPOUSUARIO_PROPERTY_SIN_VERSION);
        columnSinVersion.setLabel("Versión registro");
        // The record version is a plain integer column, tagged "VERSION" so the base class can use
        // it as the versionColumn below.
        columnSinVersion.setDbType(DatabaseColumnType.Integer);
        columnSinVersion.setDbTypeString("VERSION");
        columnSinVersion.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnSinVersion.setPk(false);
        columnSinVersion.setAutoincrement(false);
        columnSinVersion.setNullable(true);
        columnSinVersion.setAutoincrement(false);
        this.addColumn(columnSinVersion);


        // These fields give the base class its versioning, timestamp and status roles. The finders
        // read the status column's SQL name back through getStatusColumn to build their filter.
        this.versionColumn = this.columnSinVersion;
        this.createdAtColumn = this.columnFechaalta;
        this.modifiedAtColumn = this.columnFechamod;
        this.deletedAtColumn = this.columnFechabaja;
        this.statusColumn = this.columnStatus;
    }

    /**
     * Returns null instead of an object when the cursor lacks this table's primary key, as checked
     * by cursorHasPrimaryKeyAndAlias. Callers that collect rows can therefore receive null
     * entries.
     */
    @Override
    public TipoUsuario buildObjectFromNativeQueryCursor(Cursor cursor)
    {
        if (!cursorHasPrimaryKeyAndAlias(cursor)) {
            return null;
        }
        TipoUsuario object =  this.createNewObject();
        fillObjectWithNativeQueryCursor(object, cursor);
        return object;
    }

    /**
     * Same as the method above, but columns are looked up under tableAlias. This lets rows from a
     * join that selects several tables be split per table.
     */
    @Override
    public TipoUsuario buildObjectFromNativeQueryCursorAndAlias(Cursor cursor, String tableAlias)
    {
        if (!cursorHasPrimaryKeyAndAlias(cursor, tableAlias)) {
            return null;
        }
        TipoUsuario object =  this.createNewObject();
        fillObjectWithNativeQueryCursor(object, cursor, tableAlias);
        return object;
    }


    /**
     * Builds, for example with columnCodigo, "SELECT * FROM tipo_usuario WHERE codigo = ? AND
     * status != 'D' " followed by the order-by part. In SQL, NULL != 'D' is not true, so rows
     * whose nullable status is NULL are never returned. A null value throws NullPointerException
     * at toString.
     */
    public TipoUsuario findOneWithColumn(DatabaseColumn column, Object value)
    {
        String sql = String.format("SELECT * FROM %s WHERE %s = ? AND %s != '%s' %s", this.sqlTableName, column.getSqlName(), this.getStatusColumn().getSqlName(), "D", this.getOrderByPart());
        // The value is bound as a string parameter, not spliced into the SQL. Only the column and
        // table names, which come from descriptors, are formatted in.
        String[] args = new String[]{value.toString()};
        Cursor cursor = this.database.executeSelect(sql,args);
        try
        {
            TipoUsuario ret = null;
            // Reads only the first row in getOrderByPart order and then stops. If there are no
            // rows, or the first row has no primary key, the result is null. Exceptions are not
            // caught here, so they reach the caller unwrapped.
            while(cursor.moveToNext())
            {
                ret =  this.buildObjectFromNativeQueryCursor(cursor);
                break;
            }
            return ret;
        }
        finally
        {
            // The finally block closes the cursor on every path, including the early return inside
            // the try.
            if (cursor != null)
            {
                cursor.close();
            }
        }
    }

    /**
     * Runs the same query as findOneWithColumn, with the same exclusion of rows whose status is
     * 'D' or NULL, but collects every row. Any exception is wrapped in RuntimeException. An empty
     * result gives an empty list, never null.
     */
    public ArrayList<TipoUsuario> findWithColumn(DatabaseColumn column, Object value)
    {
        ArrayList<TipoUsuario> ret = new ArrayList<TipoUsuario>();

        String sql = String.format("SELECT * FROM %s WHERE %s = ? AND %s != '%s' %s", this.sqlTableName, column.getSqlName(), this.getStatusColumn().getSqlName(), "D", this.getOrderByPart());
        String[] args = new String[]{value.toString()};
        Cursor cursor = this.database.executeSelect(sql,args);
        try
        {
            while(cursor.moveToNext())
            {
                // buildObjectFromNativeQueryCursor can return null, so the list may hold null
                // elements for rows without a primary key.
                ret.add(this.buildObjectFromNativeQueryCursor(cursor));
            }
        }
        catch (Exception e0)
        {
            throw new RuntimeException(e0);
        }
        finally
        {
            if (cursor != null)
            {
                cursor.close();
            }
        }
        return ret;
    }

    /**
     * Runs the caller's SQL exactly as given, with no bound arguments and no status filter, so
     * rows marked 'D' are returned unless the statement excludes them. Each row must include this
     * table's primary key, or a null is added for it.
     */
    public ArrayList<TipoUsuario> findWithNativeSql(String nativeSqlStatement)
    {
        ArrayList<TipoUsuario> ret = new ArrayList<TipoUsuario>();
        Cursor cursor = this.database.executeSelect(nativeSqlStatement);
        try
        {
            while(cursor.moveToNext())
            {
                ret.add(this.buildObjectFromNativeQueryCursor(cursor));
            }
        }
        catch (Exception e0)
        {
            // As in findWithColumn, a failure is passed on to the caller.
            throw new RuntimeException(e0);
        }
        finally
        {
            if (cursor != null)
            {
                cursor.close();
            }
        }
        return ret;
    }
    /**
     * Delegates the query building and row mapping to the base class's
     * fillArrayObjectsWithCriteria, which adds the results to the new list.
     */
    public ArrayList<TipoUsuario> findWithCriteria(Criteria criteria)
    {
        ArrayList<TipoUsuario> ret = new ArrayList<TipoUsuario>();
        this.fillArrayObjectsWithCriteria(criteria,ret);
        return ret;
    }

    /**
     * No query runs here. The returned list keeps the criteria and this table and uses them to
     * load rows later.
     */
    public MDFCriteriaLazyArrayList<TipoUsuario> findWithCriteriaLazy(Criteria criteria)
    {
        MDFCriteriaLazyArrayList<TipoUsuario> ret = new MDFCriteriaLazyArrayList<TipoUsuario>(criteria, this);
        return ret;
    }
    /**
     * A Criteria built only from this table has no conditions added, so whatever rows
     * fillArrayObjectsWithCriteria returns for a bare criteria end up in the list.
     */
    public ArrayList<TipoUsuario> findAll()
    {
        ArrayList<TipoUsuario> ret = new ArrayList<TipoUsuario>();
        Criteria criteria = new Criteria(this);
        this.fillArrayObjectsWithCriteria(criteria,ret);
        return ret;
    }

    /**
     * Loads every matching row and then keeps only the first, so a broad criteria still reads all
     * matches. An empty result gives null.
     */
    public TipoUsuario findOneWithCriteria(Criteria criteria)
    {
        ArrayList<TipoUsuario> lstObjects = new ArrayList<TipoUsuario>();
        fillArrayObjectsWithCriteria(criteria, lstObjects);
        TipoUsuario ret = null;
        if (lstObjects.size() > 0) {
            ret = lstObjects.get(0);
        }
        return ret;
    }


}
