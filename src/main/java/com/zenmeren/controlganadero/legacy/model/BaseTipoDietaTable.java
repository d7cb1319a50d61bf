/*
 * Defines the tipo_dieta table's column metadata, its one-to-many link to PesoAnimal, and finder
 * methods that turn query rows into TipoDieta objects. initColumns creates each DatabaseColumn and
 * registers it. It then names which columns serve as version, creation, modification, deletion and
 * status, and adds sort_order as a sort column. initRelationships joins columnOid to PesoAnimal's
 * tipo-dieta id column, so columnOid must already be set by initColumns. It also requires the
 * database field to be a BaseControlGanaderoDatabase. The column-based finders skip rows whose
 * status is 'D' and append the table's order-by part. The criteria finders delegate to the
 * inherited fillArrayObjectsWithCriteria.
 */
package com.zenmeren.controlganadero.legacy.model;

import android.database.Cursor;

import com.zenmeren.mdf.BaseTable;
import com.zenmeren.mdf.CascadeType;
import com.zenmeren.mdf.DatabaseColumn;
import com.zenmeren.mdf.DatabaseColumnType;
import com.zenmeren.mdf.SortColumn;
import com.zenmeren.mdf.SqliteDatabaseColumnType;
import com.zenmeren.mdf.TableRelationship;
import com.zenmeren.mdf.TableRelationshipType;
import com.zenmeren.mdf.TableSyncMode;
import com.zenmeren.mdf.collections.MDFCriteriaLazyArrayList;
import com.zenmeren.mdf.criteria.Criteria;

import java.util.ArrayList;

@SuppressWarnings("all")
public abstract class BaseTipoDietaTable extends BaseTable {

    /**
     * Property names are used on the object side and SQL names in the database. They match for
     * every column except the key, whose property is "oid" and whose SQL column is "id".
     */
    public static final String TIPODIETA_PROPERTY_OID = "oid";
    public static final String TIPODIETA_PROPERTY_NOMBRE = "nombre";
    public static final String TIPODIETA_PROPERTY_SORT_ORDER = "sort_order";
    public static final String TIPODIETA_PROPERTY_STATUS = "status";
    public static final String TIPODIETA_PROPERTY_USERALTA = "useralta";
    public static final String TIPODIETA_PROPERTY_USERMOD = "usermod";
    public static final String TIPODIETA_PROPERTY_USERBAJA = "userbaja";
    public static final String TIPODIETA_PROPERTY_FECHAALTA = "fechaalta";
    public static final String TIPODIETA_PROPERTY_FECHAMOD = "fechamod";
    public static final String TIPODIETA_PROPERTY_FECHABAJA = "fechabaja";
    public static final String TIPODIETA_PROPERTY_SIN_VERSION = "sin_version";

    public static final String TIPODIETA_SQL_COLUMN_OID = "id";
    public static final String TIPODIETA_SQL_COLUMN_NOMBRE = "nombre";
    public static final String TIPODIETA_SQL_COLUMN_SORT_ORDER = "sort_order";
    public static final String TIPODIETA_SQL_COLUMN_STATUS = "status";
    public static final String TIPODIETA_SQL_COLUMN_USERALTA = "useralta";
    public static final String TIPODIETA_SQL_COLUMN_USERMOD = "usermod";
    public static final String TIPODIETA_SQL_COLUMN_USERBAJA = "userbaja";
    public static final String TIPODIETA_SQL_COLUMN_FECHAALTA = "fechaalta";
    public static final String TIPODIETA_SQL_COLUMN_FECHAMOD = "fechamod";
    public static final String TIPODIETA_SQL_COLUMN_FECHABAJA = "fechabaja";
    public static final String TIPODIETA_SQL_COLUMN_SIN_VERSION = "sin_version";

    /**
     * BaseTipoDieta uses this key when recording relationship changes. initRelationships sets the
     * relationship name from the literal "pesosAnimal", so the two must stay equal.
     */
    public static final String TIPODIETA_PESOSANIMAL_RELATIONSHIP_NAME = "pesosAnimal";

    /**
     * Each column field is null until initColumns runs.
     */
    public DatabaseColumn columnOid;
    public DatabaseColumn columnNombre;
    public DatabaseColumn columnSortOrder;
    public DatabaseColumn columnStatus;
    public DatabaseColumn columnUseralta;
    public DatabaseColumn columnUsermod;
    public DatabaseColumn columnUserbaja;
    public DatabaseColumn columnFechaalta;
    public DatabaseColumn columnFechamod;
    public DatabaseColumn columnFechabaja;
    public DatabaseColumn columnSinVersion;

    public static final String TIPODIETA_TABLE_NAME = "TipoDieta";
    public static final String TIPODIETA_SQL_TABLE_NAME = "tipo_dieta";

    /**
     * Assigned in initRelationships and null before that call.
     */
    protected TableRelationship pesosAnimalRelationship;

    public BaseTipoDietaTable() {
        this.name = BaseTipoDietaTable.TIPODIETA_TABLE_NAME;
        this.sqlTableName = BaseTipoDietaTable.TIPODIETA_SQL_TABLE_NAME;

        label = "Tipo dieta";

        // The table is registered with the read sync mode.
        syncMode = TableSyncMode.TableSyncModeRead;
    }

    @Override
    public TipoDieta createNewObject() {
        return new TipoDieta();
    }

    @Override
    public void initRelationships() {
        // Needs columnOid from initColumns; if this runs first, a null primary-key column is
        // added. The cast on database throws ClassCastException for any other database type.
        pesosAnimalRelationship = new TableRelationship();
        pesosAnimalRelationship.setForeignKeyTable(PesoAnimalTable.getCurrent());
        pesosAnimalRelationship.setPrimaryKeyTable(TipoDietaTable.getCurrent());
        pesosAnimalRelationship.setName("pesosAnimal");
        // The inverse name identifies the matching relationship from the PesoAnimal side.
        pesosAnimalRelationship.setInverseName("tipoDieta");
        pesosAnimalRelationship.setType(TableRelationshipType.OneToMany);
        // The relationship is set to no cascade action, so changes to a diet type are not
        // configured to cascade to its PesoAnimal rows.
        pesosAnimalRelationship.setCascadeType(CascadeType.CascadeTypeNoAction);
        pesosAnimalRelationship.addPrimaryKeyColumn(this.columnOid);
        pesosAnimalRelationship.addForeignKeyColumn(((BaseControlGanaderoDatabase) database).pesoAnimalTable.columnTipoDietaId);
        addRelationship(pesosAnimalRelationship);
    }

    public TableRelationship getPesosAnimalRelationship() {
        return pesosAnimalRelationship;
    }

    public void initColumns() {
        // The only primary key: an autoincrementing integer that may not be null.
        columnOid = new DatabaseColumn();
        columnOid.setSqlName(BaseTipoDietaTable.TIPODIETA_SQL_COLUMN_OID);
        columnOid.setPropertyName(BaseTipoDietaTable.TIPODIETA_PROPERTY_OID);
        columnOid.setLabel("Oid");
        columnOid.setDbType(DatabaseColumnType.PKInteger);
        columnOid.setDbTypeString("PKINT");
        columnOid.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnOid.setPk(true);
        columnOid.setNullable(false);
        columnOid.setAutoincrement(true);
        addColumn(columnOid);

        columnNombre = new DatabaseColumn();
        columnNombre.setSqlName(BaseTipoDietaTable.TIPODIETA_SQL_COLUMN_NOMBRE);
        columnNombre.setPropertyName(BaseTipoDietaTable.TIPODIETA_PROPERTY_NOMBRE);
        columnNombre.setLabel("Nombre");
        columnNombre.setDbType(DatabaseColumnType.Varchar);
        columnNombre.setDbTypeString("VARCHAR");
        columnNombre.setSqliteType(SqliteDatabaseColumnType.Varchar);
        columnNombre.setPk(false);
        columnNombre.setAutoincrement(false);
        columnNombre.setNullable(true);
        columnNombre.setAutoincrement(false);
        addColumn(columnNombre);

        columnSortOrder = new DatabaseColumn();
        columnSortOrder.setDatabaseSchemaVersion(4l);
        columnSortOrder.setSqlName(BaseTipoDietaTable.TIPODIETA_SQL_COLUMN_SORT_ORDER);
        columnSortOrder.setPropertyName(BaseTipoDietaTable.TIPODIETA_PROPERTY_SORT_ORDER);
        columnSortOrder.setLabel("Orden");
        columnSortOrder.setDbType(DatabaseColumnType.Integer);
        columnSortOrder.setDbTypeString("INTEGER");
        columnSortOrder.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnSortOrder.setPk(false);
        columnSortOrder.setAutoincrement(false);
        columnSortOrder.setNullable(true);
        columnSortOrder.setAutoincrement(false);
        addColumn(columnSortOrder);

        columnStatus = new DatabaseColumn();
        columnStatus.setSqlName(BaseTipoDietaTable.TIPODIETA_SQL_COLUMN_STATUS);
        columnStatus.setPropertyName(BaseTipoDietaTable.TIPODIETA_PROPERTY_STATUS);
        columnStatus.setLabel("Estado registro");
        columnStatus.setDbType(DatabaseColumnType.Char);
        // The status, user and date columns carry role strings such as STATUS or CREATION_DATE as
        // their type string, while their SQLite type stays Char or Integer.
        columnStatus.setDbTypeString("STATUS");
        columnStatus.setSqliteType(SqliteDatabaseColumnType.Char);
        columnStatus.setPk(false);
        columnStatus.setAutoincrement(false);
        columnStatus.setNullable(true);
        columnStatus.setAutoincrement(false);
        addColumn(columnStatus);

        columnUseralta = new DatabaseColumn();
        columnUseralta.setSqlName(BaseTipoDietaTable.TIPODIETA_SQL_COLUMN_USERALTA);
        columnUseralta.setPropertyName(BaseTipoDietaTable.TIPODIETA_PROPERTY_USERALTA);
        columnUseralta.setLabel("Usuario alta");
        // The three user columns use the PKInteger type but are marked not primary key and
        // nullable.
        columnUseralta.setDbType(DatabaseColumnType.PKInteger);
        columnUseralta.setDbTypeString("USER_ALTA");
        columnUseralta.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnUseralta.setPk(false);
        columnUseralta.setAutoincrement(false);
        columnUseralta.setNullable(true);
        columnUseralta.setAutoincrement(false);
        addColumn(columnUseralta);

        columnUsermod = new DatabaseColumn();
        columnUsermod.setSqlName(BaseTipoDietaTable.TIPODIETA_SQL_COLUMN_USERMOD);
        columnUsermod.setPropertyName(BaseTipoDietaTable.TIPODIETA_PROPERTY_USERMOD);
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
        columnUserbaja.setSqlName(BaseTipoDietaTable.TIPODIETA_SQL_COLUMN_USERBAJA);
        columnUserbaja.setPropertyName(BaseTipoDietaTable.TIPODIETA_PROPERTY_USERBAJA);
        columnUserbaja.setLabel("Usuario baja");
        columnUserbaja.setDbType(DatabaseColumnType.PKInteger);
        columnUserbaja.setDbTypeString("USER_BAJA");
        columnUserbaja.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnUserbaja.setPk(false);
        columnUserbaja.setAutoincrement(false);
        columnUserbaja.setNullable(true);
        columnUserbaja.setAutoincrement(false);
        addColumn(columnUserbaja);

        columnFechaalta = new DatabaseColumn();
        columnFechaalta.setSqlName(BaseTipoDietaTable.TIPODIETA_SQL_COLUMN_FECHAALTA);
        columnFechaalta.setPropertyName(BaseTipoDietaTable.TIPODIETA_PROPERTY_FECHAALTA);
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
        columnFechamod.setSqlName(BaseTipoDietaTable.TIPODIETA_SQL_COLUMN_FECHAMOD);
        columnFechamod.setPropertyName(BaseTipoDietaTable.TIPODIETA_PROPERTY_FECHAMOD);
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
        columnFechabaja.setSqlName(BaseTipoDietaTable.TIPODIETA_SQL_COLUMN_FECHABAJA);
        columnFechabaja.setPropertyName(BaseTipoDietaTable.TIPODIETA_PROPERTY_FECHABAJA);
        columnFechabaja.setLabel("Fecha baja");
        columnFechabaja.setDbType(DatabaseColumnType.Long);
        columnFechabaja.setDbTypeString("DELETION_DATE");
        columnFechabaja.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnFechabaja.setPk(false);
        columnFechabaja.setAutoincrement(false);
        columnFechabaja.setNullable(true);
        columnFechabaja.setAutoincrement(false);
        addColumn(columnFechabaja);

        columnSinVersion = new DatabaseColumn();
        columnSinVersion.setSqlName(BaseTipoDietaTable.TIPODIETA_SQL_COLUMN_SIN_VERSION);
        columnSinVersion.setPropertyName(BaseTipoDietaTable.TIPODIETA_PROPERTY_SIN_VERSION);
        columnSinVersion.setLabel("Versión registro");
        columnSinVersion.setDbType(DatabaseColumnType.Integer);
        columnSinVersion.setDbTypeString("VERSION");
        columnSinVersion.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnSinVersion.setPk(false);
        columnSinVersion.setAutoincrement(false);
        columnSinVersion.setNullable(true);
        columnSinVersion.setAutoincrement(false);
        addColumn(columnSinVersion);

        // Tells the base table which registered columns hold the version, the timestamps and the
        // status; the finders below read the status column through getStatusColumn.
        versionColumn = columnSinVersion;
        createdAtColumn = columnFechaalta;
        modifiedAtColumn = columnFechamod;
        deletedAtColumn = columnFechabaja;
        statusColumn = columnStatus;
        // Registers sort_order as a sort column with the flag passed as true.
        sortColumns.add(new SortColumn(columnSortOrder, true));
    }

    public TipoDieta buildObjectFromNativeQueryCursor(Cursor cursor) {
        // Returns null when cursorHasPrimaryKeyAndAlias rejects the cursor. findWithColumn and
        // findWithNativeSql add that null to their lists without a check, so callers can receive
        // null entries.
        if (!cursorHasPrimaryKeyAndAlias(cursor)) {
            return null;
        }
        TipoDieta object = createNewObject();
        fillObjectWithNativeQueryCursor(object, cursor);
        return object;
    }

    public TipoDieta buildObjectFromNativeQueryCursorAndAlias(Cursor cursor, String alias) {
        // Same as the method above, but the same alias is passed to both the check and the fill.
        if (!cursorHasPrimaryKeyAndAlias(cursor, alias)) {
            return null;
        }
        TipoDieta object = createNewObject();
        fillObjectWithNativeQueryCursor(object, cursor, alias);
        return object;
    }

    public TipoDieta findOneWithColumn(DatabaseColumn column, Object value) {
        // For example, column nombre with value "Leche" gives "SELECT * FROM tipo_dieta WHERE
        // nombre = ? AND status != 'D'" followed by the order-by part, with "Leche" bound as the
        // argument. In SQL, a NULL status makes the != test unknown, so rows with a NULL status
        // are excluded as well.
        String sql = String.format("SELECT * FROM %s WHERE %s = ? AND %s != '%s' %s",
                sqlTableName,
                column.getSqlName(),
                this.getStatusColumn().getSqlName(),
                "D",
                this.getOrderByPart());
        // The value is bound as a string through toString, so a null value throws
        // NullPointerException before any query runs.
        Cursor cursor = database.executeSelect(sql, (new String[]{value.toString()}));
        // Only the first matching row is used. Errors from the query or the row build reach the
        // caller, as in findWithColumn.
        try {
            if (cursor.moveToNext()) {
                return buildObjectFromNativeQueryCursor(cursor);
            }
        } finally {
            // Closing in finally releases the cursor both after an early return and after an
            // exception.
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    /**
     * Same query as findOneWithColumn, but every matching row is collected. An empty list means no
     * match. Any exception from reading the rows is rethrown wrapped in a RuntimeException.
     */
    public ArrayList<TipoDieta> findWithColumn(DatabaseColumn column, Object value) {
        ArrayList<TipoDieta> array = new ArrayList<TipoDieta>();
        String sql = String.format("SELECT * FROM %s WHERE %s = ? AND %s != '%s' %s",
                sqlTableName,
                column.getSqlName(),
                this.getStatusColumn().getSqlName(),
                "D",
                this.getOrderByPart());
        Cursor cursor = database.executeSelect(sql, (new String[]{value.toString()}));
        try {
            while (cursor.moveToNext()) {
                TipoDieta object = buildObjectFromNativeQueryCursor(cursor);
                array.add(object);
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return array;
    }

    /**
     * Runs the caller's SQL exactly as given, with no status filter and no ordering added. Each
     * row must carry the columns that buildObjectFromNativeQueryCursor expects, otherwise the row
     * is returned as null.
     */
    public ArrayList<TipoDieta> findWithNativeSql(String sql) {
        ArrayList<TipoDieta> array = new ArrayList<TipoDieta>();
        Cursor cursor = database.executeSelect(sql);
        try {
            while (cursor.moveToNext()) {
                TipoDieta object = buildObjectFromNativeQueryCursor(cursor);
                array.add(object);
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return array;
    }

    /**
     * Returns a list filled from the criteria by the inherited fillArrayObjectsWithCriteria;
     * conditions and ordering come only from the criteria.
     */
    public ArrayList<TipoDieta> findWithCriteria(Criteria criteria) {
        ArrayList<TipoDieta> list = new ArrayList<TipoDieta>();
        fillArrayObjectsWithCriteria(criteria, list);
        return list;
    }

    public MDFCriteriaLazyArrayList<TipoDieta> findWithCriteriaLazy(Criteria criteria) {
        // Returns a list wrapper built from the criteria and this table instead of filling a list
        // here.
        return new MDFCriteriaLazyArrayList<TipoDieta>(criteria, this);
    }

    public ArrayList<TipoDieta> findAll() {
        ArrayList<TipoDieta> list = new ArrayList<TipoDieta>();
        // A criteria with no conditions added, passed through the same fill as findWithCriteria.
        Criteria criteria = new Criteria(this);
        fillArrayObjectsWithCriteria(criteria, list);
        return list;
    }

    public TipoDieta findOneWithCriteria(Criteria criteria) {
        // Loads every matching row and keeps only the first; callers that need one row should
        // limit the criteria. Returns null when nothing matches.
        ArrayList<TipoDieta> list = new ArrayList<TipoDieta>();
        fillArrayObjectsWithCriteria(criteria, list);
        if (list.size() > 0) {
            return list.get(0);
        } else {
            return null;
        }
    }
}
