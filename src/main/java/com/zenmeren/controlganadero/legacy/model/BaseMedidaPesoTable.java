/*
 * Describes the SQLite table "medida_peso" to the MDF framework and builds MedidaPeso objects from
 * its rows. The constructor sets the table's names, label and sync mode. initColumns then creates
 * one DatabaseColumn per stored property and marks which ones hold the version, dates and status.
 * initRelationships links this table to FincaTable as a one-to-many relationship; it reads
 * columnOid, so initColumns must run first. The find methods query through the shared database,
 * skip rows whose status is 'D' where they build the SQL themselves, and turn each cursor row into
 * a MedidaPeso.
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

public abstract class BaseMedidaPesoTable extends BaseTable {

    // Constantes de clase

    public static final String MEDIDAPESO_TABLE_NAME = "MedidaPeso";
    public static final String MEDIDAPESO_SQL_TABLE_NAME = "medida_peso";
    public static final String MEDIDAPESO_FINCAS_RELATIONSHIP_NAME = "fincas";
    public static final String MEDIDAPESO_PROPERTY_OID = "oid";
    public static final String MEDIDAPESO_PROPERTY_NOMBRE = "nombre";
    /**
     * This is the only pair whose SQL name differs from its property name: property 'oid' is
     * stored in the SQL column 'id', while every other property keeps the same name in SQL.
     */
    public static final String MEDIDAPESO_SQL_COLUMN_OID = "id";
    public static final String MEDIDAPESO_SQL_COLUMN_NOMBRE = "nombre";
    public static final String MEDIDAPESO_PROPERTY_SORT_ORDER = "sort_order";
    public static final String MEDIDAPESO_SQL_COLUMN_SORT_ORDER = "sort_order";
    public static final String MEDIDAPESO_PROPERTY_STATUS = "status";
    public static final String MEDIDAPESO_SQL_COLUMN_STATUS = "status";
    public static final String MEDIDAPESO_PROPERTY_USERALTA = "useralta";
    public static final String MEDIDAPESO_SQL_COLUMN_USERALTA = "useralta";
    public static final String MEDIDAPESO_PROPERTY_USERMOD = "usermod";
    public static final String MEDIDAPESO_SQL_COLUMN_USERMOD = "usermod";
    public static final String MEDIDAPESO_PROPERTY_USERBAJA = "userbaja";
    public static final String MEDIDAPESO_SQL_COLUMN_USERBAJA = "userbaja";
    public static final String MEDIDAPESO_PROPERTY_FECHAALTA = "fechaalta";
    public static final String MEDIDAPESO_SQL_COLUMN_FECHAALTA = "fechaalta";
    public static final String MEDIDAPESO_PROPERTY_FECHAMOD = "fechamod";
    public static final String MEDIDAPESO_SQL_COLUMN_FECHAMOD = "fechamod";
    public static final String MEDIDAPESO_PROPERTY_FECHABAJA = "fechabaja";
    public static final String MEDIDAPESO_SQL_COLUMN_FECHABAJA = "fechabaja";
    public static final String MEDIDAPESO_PROPERTY_SIN_VERSION = "sin_version";
    public static final String MEDIDAPESO_SQL_COLUMN_SIN_VERSION = "sin_version";

    // Fields

    public DatabaseColumn columnOid; // Mapping of property 'oid'
    /**
     * Each descriptor stays null until initColumns runs. BaseMedidaPeso uses these same objects as
     * keys into its values map, so a getter called before initialisation reads with a null key.
     */
    public DatabaseColumn columnNombre; // Mapping of property 'nombre'
    public DatabaseColumn columnSortOrder; // Mapping of property 'sort_order'
    public DatabaseColumn columnStatus; // Mapping of property 'status'
    public DatabaseColumn columnUseralta; // Mapping of property 'useralta'
    public DatabaseColumn columnUsermod; // Mapping of property 'usermod'
    public DatabaseColumn columnUserbaja; // Mapping of property 'userbaja'
    public DatabaseColumn columnFechaalta; // Mapping of property 'fechaalta'
    public DatabaseColumn columnFechamod; // Mapping of property 'fechamod'
    public DatabaseColumn columnFechabaja; // Mapping of property 'fechabaja'
    public DatabaseColumn columnSinVersion; // Mapping of property 'sin_version'

    /**
     * Stays null until initRelationships runs. BaseMedidaPeso uses it as the key under which it
     * caches its list of Finca objects.
     */
    protected TableRelationship fincasRelationship;

    /**
     * Only sets identity and sync mode. Columns and relationships are built later by initColumns
     * and initRelationships, which the constructor does not call.
     */
    public BaseMedidaPesoTable() {

        // Comun

        this.name = MEDIDAPESO_TABLE_NAME;
        this.sqlTableName = MEDIDAPESO_SQL_TABLE_NAME;
        this.label = "Medida peso";
        // The table is given the read sync mode, TableSyncModeRead.
        this.syncMode = TableSyncMode.TableSyncModeRead;
    }

    //region Crear nuevo objeto

    public MedidaPeso createNewObject() {

        // The find methods below use this factory to get a fresh object, which they then fill from
        // a cursor row.
        return new MedidaPeso();
    }

    //endregion

    //region Relationships

    public void initRelationships() {

        // Relationship FINCAS

        this.fincasRelationship = new TableRelationship();
        // FincaTable holds the foreign key and this table holds the primary key. In other words,
        // one medida_peso row relates to many finca rows.
        this.fincasRelationship.setForeignKeyTable(FincaTable.getCurrent());
        this.fincasRelationship.setPrimaryKeyTable(MedidaPesoTable.getCurrent());
        this.fincasRelationship.setName("fincas");
        this.fincasRelationship.setInverseName("medidaPeso");
        // Finca rows are matched when their columnMedidaPesoId equals this table's columnOid. With
        // CascadeTypeNoAction selected, no cascade behaviour is attached to the link.
        this.fincasRelationship.setType(TableRelationshipType.OneToMany);
        this.fincasRelationship.setCascadeType(CascadeType.CascadeTypeNoAction);
        this.fincasRelationship.addPrimaryKeyColumn(this.columnOid);
        // The database is cast to BaseControlGanaderoDatabase, so any other database type throws
        // ClassCastException. The finca table's columns must already exist, or a null foreign-key
        // column is added.
        this.fincasRelationship.addForeignKeyColumn(((BaseControlGanaderoDatabase)this.database).fincaTable.columnMedidaPesoId);
        this.addRelationship(this.fincasRelationship);
    }

    //region Getters relationships

    public TableRelationship getFincasRelationship() {

        return fincasRelationship;
    }

    //endregion

    //endregion

    //region Columns

    public void initColumns() {

        // Column OID

        this.columnOid = new DatabaseColumn();
        this.columnOid.setSqlName("id");
        this.columnOid.setPropertyName(MEDIDAPESO_PROPERTY_OID);
        this.columnOid.setLabel("Oid");
        // The key column is the only one marked as primary key, non-nullable and autoincrementing.
        this.columnOid.setDbType(DatabaseColumnType.PKInteger);
        this.columnOid.setDbTypeString("PKINT");
        this.columnOid.setSqliteType(SqliteDatabaseColumnType.Integer);
        this.columnOid.setPk(true);
        this.columnOid.setNullable(false);
        this.columnOid.setAutoincrement(true);

        this.addColumn(this.columnOid);

        // Column NOMBRE

        this.columnNombre = new DatabaseColumn();
        this.columnNombre.setSqlName("nombre");
        this.columnNombre.setPropertyName(MEDIDAPESO_PROPERTY_NOMBRE);
        this.columnNombre.setLabel("Nombre");
        this.columnNombre.setDbType(DatabaseColumnType.Varchar);
        this.columnNombre.setDbTypeString("VARCHAR");
        this.columnNombre.setSqliteType(SqliteDatabaseColumnType.Varchar);
        this.columnNombre.setPk(false);
        this.columnNombre.setAutoincrement(false);
        this.columnNombre.setNullable(true);
        this.columnNombre.setAutoincrement(false);

        this.addColumn(this.columnNombre);

        // Column SORT_ORDER

        this.columnSortOrder = new DatabaseColumn();
        // Only this column carries a database schema version, here 4. Every other column leaves it
        // unset.
        this.columnSortOrder.setDatabaseSchemaVersion(4L);
        this.columnSortOrder.setSqlName("sort_order");
        this.columnSortOrder.setPropertyName("sort_order");
        this.columnSortOrder.setLabel("Orden");
        this.columnSortOrder.setDbType(DatabaseColumnType.Integer);
        this.columnSortOrder.setDbTypeString("INTEGER");
        this.columnSortOrder.setSqliteType(SqliteDatabaseColumnType.Integer);
        this.columnSortOrder.setPk(false);
        this.columnSortOrder.setAutoincrement(false);
        this.columnSortOrder.setNullable(true);
        this.columnSortOrder.setAutoincrement(false);

        this.addColumn(this.columnSortOrder);

        // Column STATUS

        this.columnStatus = new DatabaseColumn();
        this.columnStatus.setSqlName("status");
        this.columnStatus.setPropertyName("status");
        this.columnStatus.setLabel("Estado registro");
        this.columnStatus.setDbType(DatabaseColumnType.Char);
        // The type string names the column's role, STATUS, rather than a SQL type. The storage
        // type comes from setSqliteType, which is Char here.
        this.columnStatus.setDbTypeString("STATUS");
        this.columnStatus.setSqliteType(SqliteDatabaseColumnType.Char);
        this.columnStatus.setPk(false);
        this.columnStatus.setAutoincrement(false);
        this.columnStatus.setNullable(true);
        this.columnStatus.setAutoincrement(false);

        this.addColumn(this.columnStatus);

        // Column USER_ALTA

        this.columnUseralta = new DatabaseColumn();
        this.columnUseralta.setSqlName("useralta");
        this.columnUseralta.setPropertyName("useralta");
        this.columnUseralta.setLabel("Usuario alta");
        // The user columns share the PKInteger type with the key column, but they are not keys, do
        // not autoincrement and accept null.
        this.columnUseralta.setDbType(DatabaseColumnType.PKInteger);
        this.columnUseralta.setDbTypeString("USER_ALTA");
        this.columnUseralta.setSqliteType(SqliteDatabaseColumnType.Integer);
        this.columnUseralta.setPk(false);
        this.columnUseralta.setAutoincrement(false);
        this.columnUseralta.setNullable(true);
        this.columnUseralta.setAutoincrement(false);

        this.addColumn(this.columnUseralta);

        // Column USER_MOD

        this.columnUsermod = new DatabaseColumn();
        this.columnUsermod.setSqlName("usermod");
        this.columnUsermod.setPropertyName("usermod");
        this.columnUsermod.setLabel("Usuario modificación");
        this.columnUsermod.setDbType(DatabaseColumnType.PKInteger);
        this.columnUsermod.setDbTypeString("USER_MOD");
        this.columnUsermod.setSqliteType(SqliteDatabaseColumnType.Integer);
        this.columnUsermod.setPk(false);
        this.columnUsermod.setAutoincrement(false);
        this.columnUsermod.setNullable(true);
        this.columnUsermod.setAutoincrement(false);

        this.addColumn(this.columnUsermod);

        // Column USER_BAJA

        this.columnUserbaja = new DatabaseColumn();
        this.columnUserbaja.setSqlName("userbaja");
        this.columnUserbaja.setPropertyName("userbaja");
        this.columnUserbaja.setLabel("Usuario baja");
        this.columnUserbaja.setDbType(DatabaseColumnType.PKInteger);
        this.columnUserbaja.setDbTypeString("USER_BAJA");
        this.columnUserbaja.setSqliteType(SqliteDatabaseColumnType.Integer);
        this.columnUserbaja.setPk(false);
        this.columnUserbaja.setAutoincrement(false);
        this.columnUserbaja.setNullable(true);
        this.columnUserbaja.setAutoincrement(false);

        this.addColumn(this.columnUserbaja);

        // Column CREATION_DATE

        this.columnFechaalta = new DatabaseColumn();
        this.columnFechaalta.setSqlName("fechaalta");
        this.columnFechaalta.setPropertyName("fechaalta");
        this.columnFechaalta.setLabel("Fecha alta");
        // Stored as a Java Long in an SQLite Integer column, as the other two date columns are.
        this.columnFechaalta.setDbType(DatabaseColumnType.Long);
        this.columnFechaalta.setDbTypeString("CREATION_DATE");
        this.columnFechaalta.setSqliteType(SqliteDatabaseColumnType.Integer);
        this.columnFechaalta.setPk(false);
        this.columnFechaalta.setAutoincrement(false);
        this.columnFechaalta.setNullable(true);
        this.columnFechaalta.setAutoincrement(false);

        this.addColumn(this.columnFechaalta);

        // Column MODIFICATION_DATE

        this.columnFechamod = new DatabaseColumn();
        this.columnFechamod.setSqlName("fechamod");
        this.columnFechamod.setPropertyName("fechamod");
        this.columnFechamod.setLabel("Fecha modificación");
        this.columnFechamod.setDbType(DatabaseColumnType.Long);
        this.columnFechamod.setDbTypeString("MODIFICATION_DATE");
        this.columnFechamod.setSqliteType(SqliteDatabaseColumnType.Integer);
        this.columnFechamod.setPk(false);
        this.columnFechamod.setAutoincrement(false);
        this.columnFechamod.setNullable(true);
        this.columnFechamod.setAutoincrement(false);

        this.addColumn(this.columnFechamod);

        // Column DELETION_DATE

        this.columnFechabaja = new DatabaseColumn();
        this.columnFechabaja.setSqlName("fechabaja");
        this.columnFechabaja.setPropertyName("fechabaja");
        this.columnFechabaja.setLabel("Fecha baja");
        this.columnFechabaja.setDbType(DatabaseColumnType.Long);
        this.columnFechabaja.setDbTypeString("DELETION_DATE");
        this.columnFechabaja.setSqliteType(SqliteDatabaseColumnType.Integer);
        this.columnFechabaja.setPk(false);
        this.columnFechabaja.setAutoincrement(false);
        this.columnFechabaja.setNullable(true);
        this.columnFechabaja.setAutoincrement(false);

        this.addColumn(this.columnFechabaja);

        // Column VERSION

        this.columnSinVersion = new DatabaseColumn();
        this.columnSinVersion.setSqlName("sin_version");
        this.columnSinVersion.setPropertyName("sin_version");
        this.columnSinVersion.setLabel("Versión registro");
        this.columnSinVersion.setDbType(DatabaseColumnType.Integer);
        this.columnSinVersion.setDbTypeString("VERSION");
        this.columnSinVersion.setSqliteType(SqliteDatabaseColumnType.Integer);
        this.columnSinVersion.setPk(false);
        this.columnSinVersion.setAutoincrement(false);
        this.columnSinVersion.setNullable(true);
        this.columnSinVersion.setAutoincrement(false);

        this.addColumn(this.columnSinVersion);

        // These assignments hand the framework the columns it treats as record version, creation,
        // modification, deletion and status. They must follow the addColumn calls above because
        // they reuse the same descriptor objects.
        this.versionColumn = this.columnSinVersion;
        this.createdAtColumn = this.columnFechaalta;
        this.modifiedAtColumn = this.columnFechamod;
        this.deletedAtColumn = this.columnFechabaja;
        // The find methods that build their own SQL filter on getStatusColumn() to leave out rows
        // with status 'D'.
        this.statusColumn = this.columnStatus;

        // Indicate the order by column for recover the records

        this.sortColumns.add(new SortColumn(this.columnSortOrder, true));
    }

    //endregion

    //region MDF overrides

    @Override
    public MedidaPeso buildObjectFromNativeQueryCursor(Cursor cursor) {

        // A cursor without the primary key yields null instead of an object. Callers such as
        // findWithColumn pass that null on.
        if (!cursorHasPrimaryKeyAndAlias(cursor)) {
            return null;
        }
        MedidaPeso newObject = this.createNewObject();
        this.fillObjectWithNativeQueryCursor(newObject, cursor);

        return newObject;
    }

    @Override
    public MedidaPeso buildObjectFromNativeQueryCursorAndAlias(Cursor cursor, String alias) {

        // Same as the method above, but both the key check and the filling use the given alias.
        if (!cursorHasPrimaryKeyAndAlias(cursor, alias)) {
            return null;
        }
        MedidaPeso newObject = this.createNewObject();
        this.fillObjectWithNativeQueryCursor(newObject, cursor, alias);

        return newObject;
    }

    //endregion

    //region Find methods

    // Find por columna

    /**
     * Busca un Objecto por el valor de la columna especificada
     *
     * @param columna Columna de la consulta
     * @param valor Valor de la columna
     * @return Objeto MedidaPeso en caso de encontrarlo o NULL si no lo encuentra
     */
    public MedidaPeso findOneWithColumn(DatabaseColumn columna, Object valor) {

        // For example, with columna set to columnNombre the query becomes "SELECT * FROM
        // medida_peso WHERE nombre = ? AND <status> != 'D' <order>". Under SQL comparison rules,
        // rows whose status is NULL also fail the != test and are excluded.
        String strQuery = String.format("SELECT * FROM %s WHERE %s = ? AND %s != '%s' %s", this.sqlTableName,
                columna.getSqlName(), this.getStatusColumn().getSqlName(), "D", this.getOrderByPart());

        // The value is always bound as a string via toString(). A null valor therefore throws
        // NullPointerException before any query runs.
        String[] parms = new String[] { valor.toString() };

        Cursor cursor = this.database.executeSelect(strQuery, parms);

        try {

            // The body returns on the first row, so the loop acts as an if. The result is the
            // first row in the table's sort order.
            while (cursor.moveToNext()) {

                // The result can still be null when a row exists, if the cursor lacks the primary
                // key.
                MedidaPeso obj = this.buildObjectFromNativeQueryCursor(cursor);

                return obj;
            }
        } finally {

            // The finally block also runs when the method returns from inside the loop, so the
            // cursor is closed on every exit path.
            if (cursor != null) {
                cursor.close();
            }
        }

        return null;
    }

    /**
     * Returns an empty list when no row matches; any exception thrown while reading the rows is
     * passed on to the caller.
     */
    public ArrayList<MedidaPeso> findWithColumn(DatabaseColumn column, Object value) {

        ArrayList<MedidaPeso> arr = new ArrayList<MedidaPeso>();

        // Same filter and ordering as findOneWithColumn, but every matching row is kept.
        String query = String.format("SELECT * FROM %s WHERE %s = ? AND %s != '%s' %s", this.sqlTableName,
                column.getSqlName(), this.getStatusColumn().getSqlName(), "D", this.getOrderByPart());

        // Las PKs son reales, no alias '_id'
        String[] parms = new String[] { value.toString() };
        Cursor cursor = this.database.executeSelect(query, parms);

        try {

            // One object is added per row. A row without the primary key adds a null entry rather
            // than being skipped.
            while (cursor.moveToNext()) {

                MedidaPeso obj = this.buildObjectFromNativeQueryCursor(cursor);

                arr.add(obj);
            }
        } catch (Exception e) {

            // Checked and unchecked exceptions alike are wrapped, so callers only see
            // RuntimeException.
            throw new RuntimeException(e);
        } finally {

            if (cursor != null) {
                cursor.close();
            }
        }

        return arr;
    }

    /**
     * Busca por SQL nativo. Devuelve un array de elementos
     *
     * @return ArrayList de MedidaPeso de la consulta
     */
    public ArrayList<MedidaPeso> findWithNativeSql(String nativeQuery) {

        ArrayList<MedidaPeso> arr = new ArrayList<MedidaPeso>();

        // The caller's SQL runs exactly as given, with no bound parameters and no status filter.
        // Any values and conditions must already be in the text.
        Cursor cursor = this.database.executeSelect(nativeQuery);

        try {

            while (cursor.moveToNext()) {

                arr.add(this.buildObjectFromNativeQueryCursor(cursor));
            }
        } catch (Exception e) {

            // Any exception while reading is passed on to the caller instead of a partial list.
            throw new RuntimeException(e);
        } finally {

            if (cursor != null) {
                cursor.close();
            }
        }

        return arr;
    }

    public ArrayList<MedidaPeso> findWithCriteria(Criteria criteria) {

        ArrayList<MedidaPeso> result = new ArrayList<MedidaPeso>();

        // The criteria fill the caller-owned list in place. This method only allocates the list
        // and returns it.
        this.fillArrayObjectsWithCriteria(criteria, result);

        return result;
    }

    public MDFCriteriaLazyArrayList<MedidaPeso> findWithCriteriaLazy(Criteria criteria) {

        // Nothing is queried here. The list keeps the criteria and this table so it can load rows
        // later.
        MDFCriteriaLazyArrayList<MedidaPeso> arr = new MDFCriteriaLazyArrayList<MedidaPeso>(criteria, this);

        return arr;
    }

    /**
     * Recupera todos los registros de la tabla ordenados
     *
     * @return ArrayList con todos los registros de la tabla
     */
    public ArrayList<MedidaPeso> findAll() {

        ArrayList<MedidaPeso> result = new ArrayList<MedidaPeso>();

        // A criteria object with no conditions added, so the result depends only on the criteria's
        // default behaviour.
        Criteria criteria = new Criteria(this);

        this.fillArrayObjectsWithCriteria(criteria, result);

        return result;
    }

    //endregion

    //FIND FIRST

    /**
     * Devuelve el primer objeto que cumple los criterios especificados
     *
     * @param criteria Condiciones de la consulta
     * @return MedidaPeso con primer resultado de la consulta
     */
    public MedidaPeso findOneWithCriteria(Criteria criteria) {

        ArrayList<MedidaPeso> result = new ArrayList<MedidaPeso>();

        // Every matching row is loaded even though only the first is used.
        this.fillArrayObjectsWithCriteria(criteria, result);

        if(result.size() > 0) {

            return result.get(0);
        }

        // Returned when the criteria match no rows.
        return null;
    }
}
