/*
 * Describes the EstadoSalud table for the database layer: names for each property and SQL column,
 * the column metadata built in initColumns, the one-to-many link to the animal table built in
 * initRelationships, and lookup helpers that turn cursor rows into EstadoSalud objects. The column
 * fields start null and are filled by initColumns, and initRelationships then reads columnOid and
 * the animal table's columnEstadoSaludId, so columns must be set up before relationships. The
 * column-based lookups build SQL from the stored names, bind the value as a parameter and skip
 * rows whose status is 'D'. The criteria and native-SQL lookups hand filtering to the caller's
 * criteria or SQL.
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
 * Abstract, so a concrete subclass supplies the rest; initRelationships takes the primary key
 * table from EstadoSaludTable.getCurrent() rather than from this instance.
 */
public abstract class BaseEstadoSaludTable extends BaseTable {


    /* Properties de la tabla EstadoSaludTable */
    public static final String ESTADOSALUD_PROPERTY_OID = "oid";
    /**
     * Each property name pairs with the SQL column constant of the same suffix below; a property
     * name goes to setPropertyName and a SQL name goes to setSqlName.
     */
    public static final String ESTADOSALUD_PROPERTY_NOMBRE = "nombre";
    public static final String ESTADOSALUD_PROPERTY_ICONO = "icono";
    public static final String ESTADOSALUD_PROPERTY_ICONOLOCALPATH = "iconoLocalPath";
    public static final String ESTADOSALUD_PROPERTY_ICONO_AVISO = "icono_aviso";
    public static final String ESTADOSALUD_PROPERTY_ICONO_AVISOLOCALPATH = "icono_avisoLocalPath";
    public static final String ESTADOSALUD_PROPERTY_COLOR = "color";
    public static final String ESTADOSALUD_PROPERTY_STATUS = "status";
    public static final String ESTADOSALUD_PROPERTY_USERALTA = "useralta";
    public static final String ESTADOSALUD_PROPERTY_USERMOD = "usermod";
    public static final String ESTADOSALUD_PROPERTY_USERBAJA = "userbaja";
    public static final String ESTADOSALUD_PROPERTY_FECHAALTA = "fechaalta";
    public static final String ESTADOSALUD_PROPERTY_FECHAMOD = "fechamod";
    public static final String ESTADOSALUD_PROPERTY_FECHABAJA = "fechabaja";
    public static final String ESTADOSALUD_PROPERTY_SIN_VERSION = "sin_version";

    /* Columnas de la base de datos de la tabla EstadoSaludTable */
    public static final String ESTADOSALUD_SQL_COLUMN_OID = "id";
    /**
     * Every SQL column name here equals its property name; only the oid property differs, mapping
     * to the SQL column "id".
     */
    public static final String ESTADOSALUD_SQL_COLUMN_NOMBRE = "nombre";
    public static final String ESTADOSALUD_SQL_COLUMN_ICONO = "icono";
    public static final String ESTADOSALUD_SQL_COLUMN_ICONOLOCALPATH = "iconoLocalPath";
    public static final String ESTADOSALUD_SQL_COLUMN_ICONO_AVISO = "icono_aviso";
    public static final String ESTADOSALUD_SQL_COLUMN_ICONO_AVISOLOCALPATH = "icono_avisoLocalPath";
    public static final String ESTADOSALUD_SQL_COLUMN_COLOR = "color";
    public static final String ESTADOSALUD_SQL_COLUMN_STATUS = "status";
    public static final String ESTADOSALUD_SQL_COLUMN_USERALTA = "useralta";
    public static final String ESTADOSALUD_SQL_COLUMN_USERMOD = "usermod";
    public static final String ESTADOSALUD_SQL_COLUMN_USERBAJA = "userbaja";
    public static final String ESTADOSALUD_SQL_COLUMN_FECHAALTA = "fechaalta";
    public static final String ESTADOSALUD_SQL_COLUMN_FECHAMOD = "fechamod";
    public static final String ESTADOSALUD_SQL_COLUMN_FECHABAJA = "fechabaja";
    public static final String ESTADOSALUD_SQL_COLUMN_SIN_VERSION = "sin_version";

    /* Nombre de la tabla EstadoSaludTable en MDF y en la base de datos */
    public static final String ESTADOSALUD_TABLE_NAME = "EstadoSalud";
    /**
     * The SQL name is what the query helpers put after FROM, while the constant above is the name
     * set in the name field.
     */
    public static final String ESTADOSALUD_SQL_TABLE_NAME = "estado_salud";

    /* Nombre de las relaciones de la tabla EstadoSaludTable */
    public static final String ESTADOSALUD_ANIMALES_RELATIONSHIP_NAME = "animales";

    /**
     * Null until initRelationships runs, so getAnimalesRelationship returns null before then.
     */
    protected TableRelationship animalesRelationship;
    /**
     * Public so other tables can reach them, as initRelationships does with the animal table's
     * columnEstadoSaludId; all stay null until initColumns runs.
     */
    public DatabaseColumn columnOid;
    public DatabaseColumn columnNombre;
    public DatabaseColumn columnIcono;
    public DatabaseColumn columnIconoLocalPath;
    public DatabaseColumn columnIconoAviso;
    public DatabaseColumn columnIconoAvisoLocalPath;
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
     * Sets only identity, label and sync mode; columns and relationships are not built here but in
     * initColumns and initRelationships. The sync mode is read-only for this table.
     */
    public BaseEstadoSaludTable() {
        this.name = ESTADOSALUD_TABLE_NAME;
        this.sqlTableName = ESTADOSALUD_SQL_TABLE_NAME;

        /* Etiqueta de la tabla. Nombre que se muestra al usuario */
        this.label = "Estado salud";

        /* Tipo sincronización de la tabla con el servidor */
        this.syncMode = TableSyncMode.TableSyncModeRead;


    }

    /**
     * Narrows the return type to EstadoSalud; both buildObject methods use it to get an empty
     * object before filling it from the cursor.
     */
    @Override
    public EstadoSalud createNewObject() {
        return new EstadoSalud();
    }

    @Override
    public void initRelationships() {
        // Animals hold the foreign key and each health state is the single parent of many animals,
        // reachable back from an animal under the inverse name "estadoSalud".
        this.animalesRelationship = new TableRelationship();
        this.animalesRelationship.setForeignKeyTable(AnimalTable.getCurrent());
        this.animalesRelationship.setPrimaryKeyTable(EstadoSaludTable.getCurrent());
        this.animalesRelationship.setName(ESTADOSALUD_ANIMALES_RELATIONSHIP_NAME);
        this.animalesRelationship.setInverseName("estadoSalud");
        this.animalesRelationship.setType(TableRelationshipType.OneToMany);
        /* Determinamos el tipo de acción en cascada en caso de borrado */
        this.animalesRelationship.setCascadeType(CascadeType.CascadeTypeNoAction);
        /* Añadimos la columna de la clave primara. */
        this.animalesRelationship.addPrimaryKeyColumn(this.columnOid);
        /* Añadimos la columna de la clave foránea.*/
        this.animalesRelationship.addForeignKeyColumn(((BaseControlGanaderoDatabase)this.database).animalTable.columnEstadoSaludId);
        /* Añadimos la relación a la tabla */
        this.addRelationship(animalesRelationship);
    }

    /**
     * Returns the instance built by initRelationships, shared by reference, not a copy.
     */
    public TableRelationship getAnimalesRelationship() {
        return this.animalesRelationship;
    }

    @Override
    public void initColumns() {
        // Every column follows the same steps: SQL and property names, label, logical type, type
        // tag, SQLite storage type, flags, then addColumn; the field is kept so later code can
        // reach it directly.
        this.columnOid = new DatabaseColumn();
        this.columnOid.setSqlName(ESTADOSALUD_SQL_COLUMN_OID);
        this.columnOid.setPropertyName(ESTADOSALUD_PROPERTY_OID);
        this.columnOid.setLabel("Oid");
        // The key is the only column marked non-nullable and autoincrementing, so new rows get
        // their id from SQLite.
        this.columnOid.setDbType(DatabaseColumnType.PKInteger);
        this.columnOid.setDbTypeString("PKINT");
        this.columnOid.setSqliteType(SqliteDatabaseColumnType.Integer);
        this.columnOid.setPk(true);
        this.columnOid.setNullable(false);
        this.columnOid.setAutoincrement(true);
        this.addColumn(columnOid);

        this.columnNombre = new DatabaseColumn();
        this.columnNombre.setSqlName(ESTADOSALUD_SQL_COLUMN_NOMBRE);
        this.columnNombre.setPropertyName(ESTADOSALUD_PROPERTY_NOMBRE);
        this.columnNombre.setLabel("Nombre");
        this.columnNombre.setDbType(DatabaseColumnType.Varchar);
        this.columnNombre.setDbTypeString("VARCHAR");
        this.columnNombre.setSqliteType(SqliteDatabaseColumnType.Varchar);
        this.columnNombre.setPk(false);
        this.columnNombre.setAutoincrement(false);
        this.columnNombre.setNullable(true);
        this.columnNombre.setAutoincrement(false);
        this.addColumn(columnNombre);

        this.columnIcono = new DatabaseColumn();
        this.columnIcono.setSqlName(ESTADOSALUD_SQL_COLUMN_ICONO);
        this.columnIcono.setPropertyName(ESTADOSALUD_PROPERTY_ICONO);
        this.columnIcono.setLabel("Imagen");
        // Image columns are stored as SQLite text rather than binary data.
        this.columnIcono.setDbType(DatabaseColumnType.Image);
        this.columnIcono.setDbTypeString("IMAGE");
        this.columnIcono.setSqliteType(SqliteDatabaseColumnType.Varchar);
        this.columnIcono.setPk(false);
        this.columnIcono.setAutoincrement(false);
        this.columnIcono.setNullable(true);
        this.columnIcono.setAutoincrement(false);
        this.addColumn(columnIcono);
        // File auto-download and auto-upload are both off for this image; these flags are set
        // after addColumn, on the same object that was added.
        this.columnIcono.setAutoSyncDownloadFile(false);
        this.columnIcono.setAutoSyncUploadFile(false);

        // Holds the on-device path of the icon file; it has no label or type tag, and
        // setSync(false) excludes it from the server sync.
        this.columnIconoLocalPath = new DatabaseColumn();
        this.columnIconoLocalPath.setSqlName(ESTADOSALUD_SQL_COLUMN_ICONOLOCALPATH);
        this.columnIconoLocalPath.setPropertyName(ESTADOSALUD_PROPERTY_ICONOLOCALPATH);
        this.columnIconoLocalPath.setDbType(DatabaseColumnType.LocalFile);
        this.columnIconoLocalPath.setSqliteType(SqliteDatabaseColumnType.Varchar);
        this.columnIconoLocalPath.setPk(false);
        this.columnIconoLocalPath.setAutoincrement(false);
        this.columnIconoLocalPath.setNullable(true);
        this.columnIconoLocalPath.setSync(false);
        // Links the icon column to its local-path column, so the pair is reachable from
        // columnIcono.
        this.columnIcono.setLocalFileColumn(this.columnIconoLocalPath);
        this.addColumn(columnIconoLocalPath);

        // Same image pattern as the icon: text storage, no automatic file transfer, and a paired
        // local-path column.
        this.columnIconoAviso = new DatabaseColumn();
        this.columnIconoAviso.setSqlName(ESTADOSALUD_SQL_COLUMN_ICONO_AVISO);
        this.columnIconoAviso.setPropertyName(ESTADOSALUD_PROPERTY_ICONO_AVISO);
        this.columnIconoAviso.setLabel("Icono aviso");
        this.columnIconoAviso.setDbType(DatabaseColumnType.Image);
        this.columnIconoAviso.setDbTypeString("IMAGE");
        this.columnIconoAviso.setSqliteType(SqliteDatabaseColumnType.Varchar);
        this.columnIconoAviso.setPk(false);
        this.columnIconoAviso.setAutoincrement(false);
        this.columnIconoAviso.setNullable(true);
        this.columnIconoAviso.setAutoincrement(false);
        this.addColumn(columnIconoAviso);
        this.columnIconoAviso.setAutoSyncDownloadFile(false);
        this.columnIconoAviso.setAutoSyncUploadFile(false);

        this.columnIconoAvisoLocalPath = new DatabaseColumn();
        this.columnIconoAvisoLocalPath.setSqlName(ESTADOSALUD_SQL_COLUMN_ICONO_AVISOLOCALPATH);
        this.columnIconoAvisoLocalPath.setPropertyName(ESTADOSALUD_PROPERTY_ICONO_AVISOLOCALPATH);
        this.columnIconoAvisoLocalPath.setDbType(DatabaseColumnType.LocalFile);
        this.columnIconoAvisoLocalPath.setSqliteType(SqliteDatabaseColumnType.Varchar);
        this.columnIconoAvisoLocalPath.setPk(false);
        this.columnIconoAvisoLocalPath.setAutoincrement(false);
        this.columnIconoAvisoLocalPath.setNullable(true);
        this.columnIconoAvisoLocalPath.setSync(false);
        // Pairs this image with its local-path column, just as columnIcono is paired above.
        this.columnIconoAviso.setLocalFileColumn(this.columnIconoAvisoLocalPath);
        this.addColumn(columnIconoAvisoLocalPath);

        this.columnColor = new DatabaseColumn();
        this.columnColor.setSqlName(ESTADOSALUD_SQL_COLUMN_COLOR);
        this.columnColor.setPropertyName(ESTADOSALUD_PROPERTY_COLOR);
        this.columnColor.setLabel("Color");
        // Colors are stored as SQLite text.
        this.columnColor.setDbType(DatabaseColumnType.Color);
        this.columnColor.setDbTypeString("COLOR");
        this.columnColor.setSqliteType(SqliteDatabaseColumnType.Varchar);
        this.columnColor.setPk(false);
        this.columnColor.setAutoincrement(false);
        this.columnColor.setNullable(true);
        this.columnColor.setAutoincrement(false);
        this.addColumn(columnColor);

        // Record status as a single char; findOneWithColumn and findWithColumn use this column's
        // SQL name to exclude the value 'D'.
        this.columnStatus = new DatabaseColumn();
        this.columnStatus.setSqlName(ESTADOSALUD_SQL_COLUMN_STATUS);
        this.columnStatus.setPropertyName(ESTADOSALUD_PROPERTY_STATUS);
        this.columnStatus.setLabel("Estado registro");
        this.columnStatus.setDbType(DatabaseColumnType.Char);
        this.columnStatus.setDbTypeString("STATUS");
        this.columnStatus.setSqliteType(SqliteDatabaseColumnType.Char);
        this.columnStatus.setPk(false);
        this.columnStatus.setAutoincrement(false);
        this.columnStatus.setNullable(true);
        this.columnStatus.setAutoincrement(false);
        this.addColumn(columnStatus);

        // User columns are stored as SQLite integers and marked non-key through setPk(false); the
        // tag string USER_ALTA names the column's role.
        this.columnUseralta = new DatabaseColumn();
        this.columnUseralta.setSqlName(ESTADOSALUD_SQL_COLUMN_USERALTA);
        this.columnUseralta.setPropertyName(ESTADOSALUD_PROPERTY_USERALTA);
        this.columnUseralta.setLabel("Usuario alta");
        this.columnUseralta.setDbType(DatabaseColumnType.PKInteger);
        this.columnUseralta.setDbTypeString("USER_ALTA");
        this.columnUseralta.setSqliteType(SqliteDatabaseColumnType.Integer);
        this.columnUseralta.setPk(false);
        this.columnUseralta.setAutoincrement(false);
        this.columnUseralta.setNullable(true);
        this.columnUseralta.setAutoincrement(false);
        this.addColumn(columnUseralta);

        this.columnUsermod = new DatabaseColumn();
        this.columnUsermod.setSqlName(ESTADOSALUD_SQL_COLUMN_USERMOD);
        this.columnUsermod.setPropertyName(ESTADOSALUD_PROPERTY_USERMOD);
        this.columnUsermod.setLabel("Usuario modificación");
        this.columnUsermod.setDbType(DatabaseColumnType.PKInteger);
        this.columnUsermod.setDbTypeString("USER_MOD");
        this.columnUsermod.setSqliteType(SqliteDatabaseColumnType.Integer);
        this.columnUsermod.setPk(false);
        this.columnUsermod.setAutoincrement(false);
        this.columnUsermod.setNullable(true);
        this.columnUsermod.setAutoincrement(false);
        this.addColumn(columnUsermod);

        this.columnUserbaja = new DatabaseColumn();
        this.columnUserbaja.setSqlName(ESTADOSALUD_SQL_COLUMN_USERBAJA);
        this.columnUserbaja.setPropertyName(ESTADOSALUD_PROPERTY_USERBAJA);
        this.columnUserbaja.setLabel("Usuario baja");
        this.columnUserbaja.setDbType(DatabaseColumnType.PKInteger);
        this.columnUserbaja.setDbTypeString("USER_BAJA");
        this.columnUserbaja.setSqliteType(SqliteDatabaseColumnType.Integer);
        this.columnUserbaja.setPk(false);
        this.columnUserbaja.setAutoincrement(false);
        this.columnUserbaja.setNullable(true);
        this.columnUserbaja.setAutoincrement(false);
        this.addColumn(columnUserbaja);

        // Dates use the Long logical type and integer storage; CREATION_DATE, MODIFICATION_DATE
        // and DELETION_DATE tag the three date columns.
        this.columnFechaalta = new DatabaseColumn();
        this.columnFechaalta.setSqlName(ESTADOSALUD_SQL_COLUMN_FECHAALTA);
        this.columnFechaalta.setPropertyName(ESTADOSALUD_PROPERTY_FECHAALTA);
        this.columnFechaalta.setLabel("Fecha alta");
        this.columnFechaalta.setDbType(DatabaseColumnType.Long);
        this.columnFechaalta.setDbTypeString("CREATION_DATE");
        this.columnFechaalta.setSqliteType(SqliteDatabaseColumnType.Integer);
        this.columnFechaalta.setPk(false);
        this.columnFechaalta.setAutoincrement(false);
        this.columnFechaalta.setNullable(true);
        this.columnFechaalta.setAutoincrement(false);
        this.addColumn(columnFechaalta);

        this.columnFechamod = new DatabaseColumn();
        this.columnFechamod.setSqlName(ESTADOSALUD_SQL_COLUMN_FECHAMOD);
        this.columnFechamod.setPropertyName(ESTADOSALUD_PROPERTY_FECHAMOD);
        this.columnFechamod.setLabel("Fecha modificación");
        this.columnFechamod.setDbType(DatabaseColumnType.Long);
        this.columnFechamod.setDbTypeString("MODIFICATION_DATE");
        this.columnFechamod.setSqliteType(SqliteDatabaseColumnType.Integer);
        this.columnFechamod.setPk(false);
        this.columnFechamod.setAutoincrement(false);
        this.columnFechamod.setNullable(true);
        this.columnFechamod.setAutoincrement(false);
        this.addColumn(columnFechamod);

        this.columnFechabaja = new DatabaseColumn();
        this.columnFechabaja.setSqlName(ESTADOSALUD_SQL_COLUMN_FECHABAJA);
        this.columnFechabaja.setPropertyName(ESTADOSALUD_PROPERTY_FECHABAJA);
        this.columnFechabaja.setLabel("Fecha baja");
        this.columnFechabaja.setDbType(DatabaseColumnType.Long);
        this.columnFechabaja.setDbTypeString("DELETION_DATE");
        this.columnFechabaja.setSqliteType(SqliteDatabaseColumnType.Integer);
        this.columnFechabaja.setPk(false);
        this.columnFechabaja.setAutoincrement(false);
        this.columnFechabaja.setNullable(true);
        this.columnFechabaja.setAutoincrement(false);
        this.addColumn(columnFechabaja);

        // Record version kept as a plain integer; it is exposed as the base class's versionColumn
        // below.
        this.columnSinVersion = new DatabaseColumn();
        this.columnSinVersion.setSqlName(ESTADOSALUD_SQL_COLUMN_SIN_VERSION);
        this.columnSinVersion.setPropertyName(ESTADOSALUD_PROPERTY_SIN_VERSION);
        this.columnSinVersion.setLabel("Versión registro");
        this.columnSinVersion.setDbType(DatabaseColumnType.Integer);
        this.columnSinVersion.setDbTypeString("VERSION");
        this.columnSinVersion.setSqliteType(SqliteDatabaseColumnType.Integer);
        this.columnSinVersion.setPk(false);
        this.columnSinVersion.setAutoincrement(false);
        this.columnSinVersion.setNullable(true);
        this.columnSinVersion.setAutoincrement(false);
        this.addColumn(columnSinVersion);

        // Gives the base class its version, audit-date and status columns; this must follow the
        // column setup, else these fields would be null. getStatusColumn in the lookups relies on
        // statusColumn being set here.
        this.versionColumn = this.columnSinVersion;
        this.createdAtColumn = this.columnFechaalta;
        this.modifiedAtColumn = this.columnFechamod;
        this.deletedAtColumn = this.columnFechabaja;
        this.statusColumn = this.columnStatus;
    }

    @Override
    public EstadoSalud buildObjectFromNativeQueryCursor(Cursor cursor) {
        // Works on the row the cursor already points at; it returns null when
        // cursorHasPrimaryKeyAndAlias rejects the cursor, so callers may receive null.
        if (!cursorHasPrimaryKeyAndAlias(cursor)) return null;
        EstadoSalud estadoSalud = this.createNewObject();
        this.fillObjectWithNativeQueryCursor(estadoSalud, cursor);
        return estadoSalud;
    }

    @Override
    public EstadoSalud buildObjectFromNativeQueryCursorAndAlias(Cursor cursor, String alias) {
        // Same as the method above, but for joined queries where this table's columns carry the
        // given alias.
        if (!cursorHasPrimaryKeyAndAlias(cursor, alias)) return null;
        EstadoSalud estadoSalud = this.createNewObject();
        this.fillObjectWithNativeQueryCursor(estadoSalud, cursor, alias);
        return estadoSalud;
    }

    /**
     * Example: with columnNombre and "Sano" the query is "SELECT * FROM estado_salud WHERE nombre
     * = ? AND status != 'D' " followed by the order-by part, with "Sano" bound to the ?. In SQL,
     * != also excludes rows whose status is NULL.
     */
    public EstadoSalud findOneWithColumn(DatabaseColumn column, Object value) {
        //QUERY
        String query = String.format(
                "SELECT * FROM %s WHERE %s = ? AND %s != '%s' %s",
                this.sqlTableName, column.getSqlName(), this.getStatusColumn().getSqlName(),
                "D", this.getOrderByPart());
        // The value is bound as text through toString, so a null value throws NullPointerException
        // before the query runs.
        Cursor result = this.database.executeSelect(query, new String[]{value.toString()});
        try {
            // Only the first row is read; an empty result gives null and any further rows are
            // ignored.
            if (!result.moveToNext()) {
                return null;
            }
            // The finally block closes the cursor after this return as well as after the null
            // return above.
            return buildObjectFromNativeQueryCursor(result);
        } finally {
            if (result != null) {
                result.close();
            }
        }
    }

    /**
     * Runs the same filtered query as findOneWithColumn but collects every row; no rows gives an
     * empty list.
     */
    public ArrayList<EstadoSalud> findWithColumn(DatabaseColumn column, Object value) {
        ArrayList<EstadoSalud> resultList = new ArrayList<>();
        //QUERY
        String query = String.format(
                "SELECT * FROM %s WHERE %s = ? AND %s != '%s' %s",
                this.sqlTableName, column.getSqlName(), this.getStatusColumn().getSqlName(),
                "D", this.getOrderByPart());
        // Runs outside the try, so a failure in executeSelect propagates instead of being turned
        // into null.
        Cursor result = this.database.executeSelect(query, new String[]{value.toString()});
        try {
            // Any exception while reading rows makes the method return null, not a partial list;
            // entries may also be null when a row's cursor is rejected.
            while (result.moveToNext()) {
                EstadoSalud estadoSalud = buildObjectFromNativeQueryCursor(result);
                resultList.add(estadoSalud);
            }
        } catch (Exception e) {
            return null;
        } finally {
            if (result != null) {
                result.close();
            }
        }

        return resultList;
    }

    /**
     * Runs the caller's SQL as given, with no status filter and no bound parameters; rows must
     * include what buildObjectFromNativeQueryCursor needs or null entries are added.
     */
    public ArrayList<EstadoSalud> findWithNativeSql(String sql) {
        ArrayList<EstadoSalud> resultList = new ArrayList<>();
        Cursor result = this.database.executeSelect(sql);
        try {
            while (result.moveToNext()) {
                EstadoSalud estadoSalud = this.buildObjectFromNativeQueryCursor(result);
                resultList.add(estadoSalud);
            }
        } catch (Exception e) {
            // Any failure while reading rows returns null; the cursor is still closed in finally.
            return null;
        } finally {
            if (result != null) {
                result.close();
            }
        }

        return resultList;
    }

    /**
     * Filtering, including any status condition, comes only from the criteria; the base-class fill
     * method adds the results to the new list.
     */
    public ArrayList<EstadoSalud> findWithCriteria(Criteria criteria) {
        ArrayList<EstadoSalud> resultList = new ArrayList<>();
        fillArrayObjectsWithCriteria(criteria, resultList);
        return resultList;
    }

    /**
     * Wraps the criteria and this table in a lazy list instead of filling a list now.
     */
    public MDFCriteriaLazyArrayList<EstadoSalud> findWithCriteriaLazy(Criteria criteria) {
        return new MDFCriteriaLazyArrayList<>(criteria, this);
    }

    /**
     * A Criteria built from this table with no conditions added, so the result holds whatever the
     * fill method returns for an unfiltered query.
     */
    public ArrayList<EstadoSalud> findAll() {
        ArrayList<EstadoSalud> resultList = new ArrayList<>();
        fillArrayObjectsWithCriteria(new Criteria(this), resultList);
        return resultList;
    }

    /**
     * Loads every matching row and keeps only the first, so the criteria's order decides which one
     * is returned; null when nothing matches.
     */
    public EstadoSalud findOneWithCriteria(Criteria criteria) {
        ArrayList<EstadoSalud> resultList = new ArrayList<>();
        fillArrayObjectsWithCriteria(criteria, resultList);
        if (resultList.size() > 0) {
            return resultList.get(0);
        }
        return null;
    }

}
