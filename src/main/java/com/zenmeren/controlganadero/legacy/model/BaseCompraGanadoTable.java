/*
 * Describes the CompraGanado entity's table for the mdf framework and reads its rows back as
 * CompraGanado objects. The constructor sets the table's names and sync mode. initColumns builds
 * one DatabaseColumn per SQL column and points the base-class audit hooks (version, created,
 * modified, deleted, status) at five of them. initRelationships then links the table to the Animal
 * and Finca tables using those column fields, so it relies on initColumns having run first;
 * otherwise the relationships receive null columns. The finder methods run SQL through the shared
 * database, build entities from each cursor row and always close the cursor.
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
 * Abstract base holding the column and relationship metadata for the compra_ganado table. Entity
 * creation and cursor-to-object mapping go through createNewObject and the inherited fill methods.
 */
abstract public class BaseCompraGanadoTable extends BaseTable {
    /**
     * Logical table name, as opposed to the SQL table name that follows; the constructor assigns
     * both.
     */
    public static final String COMPRAGANADO_TABLE_NAME = "CompraGanado";
    
		public static final String COMPRAGANADO_SQL_TABLE_NAME = "compra_ganado";
    /**
     * Property names used on the entity side. Each matches its SQL column name except oid, whose
     * SQL column is "id".
     */
    public static final String COMPRAGANADO_PROPERTY_OID = "oid";
    public static final String COMPRAGANADO_PROPERTY_FINCA_ID = "finca_id";
    public static final String COMPRAGANADO_PROPERTY_FECHA = "fecha";
    public static final String COMPRAGANADO_PROPERTY_CANTIDAD_GANADO = "cantidad_ganado";
    public static final String COMPRAGANADO_PROPERTY_VALOR_KILO = "valor_kilo";
    public static final String COMPRAGANADO_PROPERTY_VALOR_TOTAL = "valor_total";
    public static final String COMPRAGANADO_PROPERTY_RESPONSABLE_COMPRA = "responsable_compra";
    public static final String COMPRAGANADO_PROPERTY_NUMERO_GUIA_TRANSPORTE = "numero_guia_transporte";
    public static final String COMPRAGANADO_PROPERTY_LUGAR_COMPRA = "lugar_compra";
    public static final String COMPRAGANADO_PROPERTY_NOTAS = "notas";
    public static final String COMPRAGANADO_PROPERTY_IMPORTATION_ID = "importation_id";
    public static final String COMPRAGANADO_PROPERTY_STATUS = "status";
    public static final String COMPRAGANADO_PROPERTY_USERALTA = "useralta";
    public static final String COMPRAGANADO_PROPERTY_USERMOD = "usermod";
    public static final String COMPRAGANADO_PROPERTY_USERBAJA = "userbaja";
    public static final String COMPRAGANADO_PROPERTY_FECHAALTA = "fechaalta";
    public static final String COMPRAGANADO_PROPERTY_FECHAMOD = "fechamod";
    public static final String COMPRAGANADO_PROPERTY_FECHABAJA = "fechabaja";
    public static final String COMPRAGANADO_PROPERTY_SIN_VERSION = "sin_version";
    /**
     * The primary key is stored in the SQL column "id", even though the entity property is "oid".
     */
    public static final String COMPRAGANADO_SQL_COLUMN_OID = "id";
    public static final String COMPRAGANADO_SQL_COLUMN_FINCA_ID = "finca_id";
    public static final String COMPRAGANADO_SQL_COLUMN_FECHA = "fecha";
    public static final String COMPRAGANADO_SQL_COLUMN_CANTIDAD_GANADO = "cantidad_ganado";
    public static final String COMPRAGANADO_SQL_COLUMN_VALOR_KILO = "valor_kilo";
    public static final String COMPRAGANADO_SQL_COLUMN_VALOR_TOTAL = "valor_total";
    public static final String COMPRAGANADO_SQL_COLUMN_RESPONSABLE_COMPRA = "responsable_compra";
    public static final String COMPRAGANADO_SQL_COLUMN_NUMERO_GUIA_TRANSPORTE = "numero_guia_transporte";
    public static final String COMPRAGANADO_SQL_COLUMN_LUGAR_COMPRA = "lugar_compra";
    public static final String COMPRAGANADO_SQL_COLUMN_NOTAS = "notas";
    public static final String COMPRAGANADO_SQL_COLUMN_IMPORTATION_ID = "importation_id";
    public static final String COMPRAGANADO_SQL_COLUMN_STATUS = "status";
    public static final String COMPRAGANADO_SQL_COLUMN_USERALTA = "useralta";
    public static final String COMPRAGANADO_SQL_COLUMN_USERMOD = "usermod";
    public static final String COMPRAGANADO_SQL_COLUMN_USERBAJA = "userbaja";
    public static final String COMPRAGANADO_SQL_COLUMN_FECHAALTA = "fechaalta";
    public static final String COMPRAGANADO_SQL_COLUMN_FECHAMOD = "fechamod";
    public static final String COMPRAGANADO_SQL_COLUMN_FECHABAJA = "fechabaja";
    public static final String COMPRAGANADO_SQL_COLUMN_SIN_VERSION = "sin_version";
    
    /**
     * Relationship names passed to setName in initRelationships.
     */
    public static final String COMPRAGANADO_ANIMALES_RELATIONSHIP_NAME = "animales";
    public static final String COMPRAGANADO_FINCA_RELATIONSHIP_NAME = "finca";
    
    /**
     * These stay null until initColumns assigns them. Other tables read them directly: the Animal
     * relationship needs columnOid, and the Finca relationship needs columnFincaId.
     */
    public DatabaseColumn columnOid;
    public DatabaseColumn columnFincaId;
    public DatabaseColumn columnFecha;
    public DatabaseColumn columnCantidadGanado;
    public DatabaseColumn columnValorKilo;
    public DatabaseColumn columnValorTotal;
    public DatabaseColumn columnResponsableCompra;
    public DatabaseColumn columnNumeroGuiaTransporte;
    public DatabaseColumn columnLugarCompra;
    public DatabaseColumn columnNotas;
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
     * Assigned only in initRelationships and exposed read-only through the two getters below.
     */
    protected TableRelationship animalesRelationship;
    protected TableRelationship fincaRelationship;
    

    /**
     * Sets the identity fields the base class needs before any column or relationship is built.
     * The read-write sync mode marks the table for sync in both directions.
     */
    public BaseCompraGanadoTable() {
        name = COMPRAGANADO_TABLE_NAME;
				sqlTableName = COMPRAGANADO_SQL_TABLE_NAME;
        label = "Compra de ganado";
        syncMode = TableSyncMode.TableSyncModeReadWrite;
    }

    /**
     * Returns a fresh, empty entity. Both cursor builders call it before filling fields, so each
     * row yields its own instance.
     */
    @Override
    public CompraGanado createNewObject() {
        return new CompraGanado();        
    }
    
    /**
     * Registers two relationships. It reads other tables through the database field, cast to
     * BaseControlGanaderoDatabase, so that cast must hold and those tables' columns must already
     * exist.
     */
    @Override
    public void initRelationships() {
        // One-to-many: this table holds the primary key, and each Animal row points back through
        // its columnCompraGanadoId. The inverse name "compraGanado" names the link from the Animal
        // side.
        animalesRelationship = new TableRelationship();
        animalesRelationship.setForeignKeyTable(AnimalTable.getCurrent());
        animalesRelationship.setPrimaryKeyTable(CompraGanadoTable.getCurrent());
        animalesRelationship.setName(COMPRAGANADO_ANIMALES_RELATIONSHIP_NAME);
        animalesRelationship.setInverseName("compraGanado");
        animalesRelationship.setType(TableRelationshipType.OneToMany);
        // No cascade here, so removing a purchase leaves its Animal rows untouched.
        animalesRelationship.setCascadeType(CascadeType.CascadeTypeNoAction);
        animalesRelationship.addPrimaryKeyColumn(columnOid);
        // Reads the Animal table's foreign-key column from the database instance rather than from
        // AnimalTable.getCurrent(). If that column is still null, the relationship stores null.
        animalesRelationship.addForeignKeyColumn(((BaseControlGanaderoDatabase)database).animalTable.columnCompraGanadoId);
        addRelationship(animalesRelationship);
        
        // Many-to-one: this table holds the foreign key finca_id, which points at the Finca
        // table's oid. Both the name and the inverse name are "finca".
        fincaRelationship = new TableRelationship();
        fincaRelationship.setForeignKeyTable(CompraGanadoTable.getCurrent());
        fincaRelationship.setPrimaryKeyTable(FincaTable.getCurrent());
        fincaRelationship.setName(COMPRAGANADO_FINCA_RELATIONSHIP_NAME);
        fincaRelationship.setInverseName("finca");
        fincaRelationship.setType(TableRelationshipType.ManyToOne);
        // Soft-delete cascade on this link, unlike the no-action setting used for animales.
        fincaRelationship.setCascadeType(CascadeType.CascadeTypeSoftDelete);
        fincaRelationship.addPrimaryKeyColumn(((BaseControlGanaderoDatabase)database).fincaTable.columnOid);
        fincaRelationship.addForeignKeyColumn(columnFincaId);
        addRelationship(fincaRelationship);
        
    }
    
    public TableRelationship getAnimalesRelationship() {
        return animalesRelationship;
    }

    public TableRelationship getFincaRelationship() {
        return fincaRelationship;
    }

    /**
     * Builds every column in declaration order and registers each with addColumn. Afterwards it
     * assigns the base-class hook fields, which only point at columns already created here.
     */
    @Override
    public void initColumns() {
        // The only column marked non-nullable. It is the autoincrementing integer primary key, so
        // new rows get their id from SQLite.
        columnOid = new DatabaseColumn();
        columnOid.setSqlName(COMPRAGANADO_SQL_COLUMN_OID);
        columnOid.setPropertyName(COMPRAGANADO_PROPERTY_OID);
        columnOid.setLabel("Oid");
        columnOid.setDbType(DatabaseColumnType.PKInteger);
        columnOid.setDbTypeString("PKINT");
        columnOid.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnOid.setPk(true);
        columnOid.setNullable(false);
        columnOid.setAutoincrement(true);
        addColumn(columnOid);

        columnFincaId = new DatabaseColumn();
        columnFincaId.setSqlName(COMPRAGANADO_SQL_COLUMN_FINCA_ID);
        columnFincaId.setPropertyName(COMPRAGANADO_PROPERTY_FINCA_ID);
        columnFincaId.setLabel("Finca");
        // Typed PKInteger and PKINT, the same as an oid primary key, so its values line up with
        // the Finca primary key it references.
        columnFincaId.setDbType(DatabaseColumnType.PKInteger);
        columnFincaId.setDbTypeString("PKINT");
        columnFincaId.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnFincaId.setPk(false);
        columnFincaId.setAutoincrement(false);
        columnFincaId.setNullable(true);
        columnFincaId.setAutoincrement(false);
        addColumn(columnFincaId);

        columnFecha = new DatabaseColumn();
        columnFecha.setSqlName(COMPRAGANADO_SQL_COLUMN_FECHA);
        columnFecha.setPropertyName(COMPRAGANADO_PROPERTY_FECHA);
        columnFecha.setLabel("Fecha");
        // Declared as DateTime but stored with SQLite type Integer, so dates live as numbers in
        // the database file.
        columnFecha.setDbType(DatabaseColumnType.DateTime);
        columnFecha.setDbTypeString("DATETIME");
        columnFecha.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnFecha.setPk(false);
        columnFecha.setAutoincrement(false);
        columnFecha.setNullable(true);
        columnFecha.setAutoincrement(false);
        addColumn(columnFecha);

        columnCantidadGanado = new DatabaseColumn();
        columnCantidadGanado.setSqlName(COMPRAGANADO_SQL_COLUMN_CANTIDAD_GANADO);
        columnCantidadGanado.setPropertyName(COMPRAGANADO_PROPERTY_CANTIDAD_GANADO);
        columnCantidadGanado.setLabel("Cantidad ganado");
        // Plain integer count of animals in the purchase, and nullable like every column except
        // oid.
        columnCantidadGanado.setDbType(DatabaseColumnType.Integer);
        columnCantidadGanado.setDbTypeString("INTEGER");
        columnCantidadGanado.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnCantidadGanado.setPk(false);
        columnCantidadGanado.setAutoincrement(false);
        columnCantidadGanado.setNullable(true);
        columnCantidadGanado.setAutoincrement(false);
        addColumn(columnCantidadGanado);

        columnValorKilo = new DatabaseColumn();
        columnValorKilo.setSqlName(COMPRAGANADO_SQL_COLUMN_VALOR_KILO);
        columnValorKilo.setPropertyName(COMPRAGANADO_PROPERTY_VALOR_KILO);
        columnValorKilo.setLabel("Valor por kilo");
        // Declared as an integer type, so the per-kilo value carries no fractional part in the
        // schema.
        columnValorKilo.setDbType(DatabaseColumnType.Integer);
        columnValorKilo.setDbTypeString("INTEGER");
        columnValorKilo.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnValorKilo.setPk(false);
        columnValorKilo.setAutoincrement(false);
        columnValorKilo.setNullable(true);
        columnValorKilo.setAutoincrement(false);
        addColumn(columnValorKilo);

        columnValorTotal = new DatabaseColumn();
        // Only this column and importation_id get setDatabaseSchemaVersion(2L); the other columns
        // keep whatever default the framework applies.
        columnValorTotal.setDatabaseSchemaVersion(2L);
        columnValorTotal.setSqlName(COMPRAGANADO_SQL_COLUMN_VALOR_TOTAL);
        columnValorTotal.setPropertyName(COMPRAGANADO_PROPERTY_VALOR_TOTAL);
        columnValorTotal.setLabel("Valor total");
        columnValorTotal.setDbType(DatabaseColumnType.Integer);
        columnValorTotal.setDbTypeString("INTEGER");
        columnValorTotal.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnValorTotal.setPk(false);
        columnValorTotal.setAutoincrement(false);
        columnValorTotal.setNullable(true);
        columnValorTotal.setAutoincrement(false);
        addColumn(columnValorTotal);

        columnResponsableCompra = new DatabaseColumn();
        columnResponsableCompra.setSqlName(COMPRAGANADO_SQL_COLUMN_RESPONSABLE_COMPRA);
        columnResponsableCompra.setPropertyName(COMPRAGANADO_PROPERTY_RESPONSABLE_COMPRA);
        columnResponsableCompra.setLabel("Responsable de la compra");
        // The next three text columns are VARCHAR. Notas, below, uses TEXT instead.
        columnResponsableCompra.setDbType(DatabaseColumnType.Varchar);
        columnResponsableCompra.setDbTypeString("VARCHAR");
        columnResponsableCompra.setSqliteType(SqliteDatabaseColumnType.Varchar);
        columnResponsableCompra.setPk(false);
        columnResponsableCompra.setAutoincrement(false);
        columnResponsableCompra.setNullable(true);
        columnResponsableCompra.setAutoincrement(false);
        addColumn(columnResponsableCompra);

        columnNumeroGuiaTransporte = new DatabaseColumn();
        columnNumeroGuiaTransporte.setSqlName(COMPRAGANADO_SQL_COLUMN_NUMERO_GUIA_TRANSPORTE);
        columnNumeroGuiaTransporte.setPropertyName(COMPRAGANADO_PROPERTY_NUMERO_GUIA_TRANSPORTE);
        columnNumeroGuiaTransporte.setLabel("Número de guía del transporte");
        columnNumeroGuiaTransporte.setDbType(DatabaseColumnType.Varchar);
        columnNumeroGuiaTransporte.setDbTypeString("VARCHAR");
        columnNumeroGuiaTransporte.setSqliteType(SqliteDatabaseColumnType.Varchar);
        columnNumeroGuiaTransporte.setPk(false);
        columnNumeroGuiaTransporte.setAutoincrement(false);
        columnNumeroGuiaTransporte.setNullable(true);
        columnNumeroGuiaTransporte.setAutoincrement(false);
        addColumn(columnNumeroGuiaTransporte);

        columnLugarCompra = new DatabaseColumn();
        columnLugarCompra.setSqlName(COMPRAGANADO_SQL_COLUMN_LUGAR_COMPRA);
        columnLugarCompra.setPropertyName(COMPRAGANADO_PROPERTY_LUGAR_COMPRA);
        columnLugarCompra.setLabel("Lugar de la compra");
        columnLugarCompra.setDbType(DatabaseColumnType.Varchar);
        columnLugarCompra.setDbTypeString("VARCHAR");
        columnLugarCompra.setSqliteType(SqliteDatabaseColumnType.Varchar);
        columnLugarCompra.setPk(false);
        columnLugarCompra.setAutoincrement(false);
        columnLugarCompra.setNullable(true);
        columnLugarCompra.setAutoincrement(false);
        addColumn(columnLugarCompra);

        columnNotas = new DatabaseColumn();
        columnNotas.setSqlName(COMPRAGANADO_SQL_COLUMN_NOTAS);
        columnNotas.setPropertyName(COMPRAGANADO_PROPERTY_NOTAS);
        columnNotas.setLabel("Notas");
        columnNotas.setDbType(DatabaseColumnType.Text);
        columnNotas.setDbTypeString("TEXT");
        columnNotas.setSqliteType(SqliteDatabaseColumnType.Text);
        columnNotas.setPk(false);
        columnNotas.setAutoincrement(false);
        columnNotas.setNullable(true);
        columnNotas.setAutoincrement(false);
        addColumn(columnNotas);

        columnImportationId = new DatabaseColumn();
        // Tagged with schema version 2, like valor_total.
        columnImportationId.setDatabaseSchemaVersion(2L);
        columnImportationId.setSqlName(COMPRAGANADO_SQL_COLUMN_IMPORTATION_ID);
        columnImportationId.setPropertyName(COMPRAGANADO_PROPERTY_IMPORTATION_ID);
        columnImportationId.setLabel("Importation_id");
        columnImportationId.setDbType(DatabaseColumnType.Varchar);
        columnImportationId.setDbTypeString("VARCHAR");
        columnImportationId.setSqliteType(SqliteDatabaseColumnType.Varchar);
        // Excluded from sync. Setting hasNotSyncColumns tells the base table that at least one
        // column must be skipped; importation_id is the only column here that calls
        // setSync(false).
        columnImportationId.setSync(false);
        hasNotSyncColumns = true;
        columnImportationId.setPk(false);
        columnImportationId.setAutoincrement(false);
        columnImportationId.setNullable(true);
        columnImportationId.setAutoincrement(false);
        addColumn(columnImportationId);

        columnStatus = new DatabaseColumn();
        columnStatus.setSqlName(COMPRAGANADO_SQL_COLUMN_STATUS);
        columnStatus.setPropertyName(COMPRAGANADO_PROPERTY_STATUS);
        columnStatus.setLabel("Estado registro");
        // Single-character status stored as SQLite Char, declared with the type string "STATUS".
        // It is later assigned to statusColumn, and the column finders exclude rows whose value is
        // 'D'.
        columnStatus.setDbType(DatabaseColumnType.Char);
        columnStatus.setDbTypeString("STATUS");
        columnStatus.setSqliteType(SqliteDatabaseColumnType.Char);
        columnStatus.setPk(false);
        columnStatus.setAutoincrement(false);
        columnStatus.setNullable(true);
        columnStatus.setAutoincrement(false);
        addColumn(columnStatus);

        columnUseralta = new DatabaseColumn();
        columnUseralta.setSqlName(COMPRAGANADO_SQL_COLUMN_USERALTA);
        columnUseralta.setPropertyName(COMPRAGANADO_PROPERTY_USERALTA);
        columnUseralta.setLabel("Usuario alta");
        // The three user columns are integer ids. Their type strings USER_ALTA, USER_MOD and
        // USER_BAJA differ, but their settings are otherwise the same.
        columnUseralta.setDbType(DatabaseColumnType.PKInteger);
        columnUseralta.setDbTypeString("USER_ALTA");
        columnUseralta.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnUseralta.setPk(false);
        columnUseralta.setAutoincrement(false);
        columnUseralta.setNullable(true);
        columnUseralta.setAutoincrement(false);
        addColumn(columnUseralta);

        columnUsermod = new DatabaseColumn();
        columnUsermod.setSqlName(COMPRAGANADO_SQL_COLUMN_USERMOD);
        columnUsermod.setPropertyName(COMPRAGANADO_PROPERTY_USERMOD);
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
        columnUserbaja.setSqlName(COMPRAGANADO_SQL_COLUMN_USERBAJA);
        columnUserbaja.setPropertyName(COMPRAGANADO_PROPERTY_USERBAJA);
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
        columnFechaalta.setSqlName(COMPRAGANADO_SQL_COLUMN_FECHAALTA);
        columnFechaalta.setPropertyName(COMPRAGANADO_PROPERTY_FECHAALTA);
        columnFechaalta.setLabel("Fecha alta");
        // The three audit dates are Long values stored as SQLite Integer. Their type strings are
        // CREATION_DATE, MODIFICATION_DATE and DELETION_DATE.
        columnFechaalta.setDbType(DatabaseColumnType.Long);
        columnFechaalta.setDbTypeString("CREATION_DATE");
        columnFechaalta.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnFechaalta.setPk(false);
        columnFechaalta.setAutoincrement(false);
        columnFechaalta.setNullable(true);
        columnFechaalta.setAutoincrement(false);
        addColumn(columnFechaalta);

        columnFechamod = new DatabaseColumn();
        columnFechamod.setSqlName(COMPRAGANADO_SQL_COLUMN_FECHAMOD);
        columnFechamod.setPropertyName(COMPRAGANADO_PROPERTY_FECHAMOD);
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
        columnFechabaja.setSqlName(COMPRAGANADO_SQL_COLUMN_FECHABAJA);
        columnFechabaja.setPropertyName(COMPRAGANADO_PROPERTY_FECHABAJA);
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
        columnSinVersion.setSqlName(COMPRAGANADO_SQL_COLUMN_SIN_VERSION);
        columnSinVersion.setPropertyName(COMPRAGANADO_PROPERTY_SIN_VERSION);
        columnSinVersion.setLabel("Versión registro");
        // Integer version counter declared with the type string "VERSION".
        columnSinVersion.setDbType(DatabaseColumnType.Integer);
        columnSinVersion.setDbTypeString("VERSION");
        columnSinVersion.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnSinVersion.setPk(false);
        columnSinVersion.setAutoincrement(false);
        columnSinVersion.setNullable(true);
        columnSinVersion.setAutoincrement(false);
        addColumn(columnSinVersion);
        // Makes sin_version the base table's version column. This works only because addColumn
        // above already registered it.
        versionColumn = columnSinVersion;

				// Points the base-class audit hooks at the columns just built: created at
				// fechaalta, modified at fechamod, deleted at fechabaja, and status at the status
				// column.
				createdAtColumn = columnFechaalta;
        modifiedAtColumn = columnFechamod;
        deletedAtColumn = columnFechabaja;
        statusColumn = columnStatus;
    }

    /**
     * Returns null when cursorHasPrimaryKeyAndAlias rejects the cursor. Otherwise it fills a new
     * entity from the current row. Callers such as findWithColumn add the result without checking
     * it, so their lists can contain null entries.
     */
    @Override
    public CompraGanado buildObjectFromNativeQueryCursor(Cursor cursor) {
        if (!cursorHasPrimaryKeyAndAlias(cursor)) {
            return null;
        }
        CompraGanado entity = createNewObject();
        fillObjectWithNativeQueryCursor(entity, cursor);
        return entity;
    }

    /**
     * Same as the method above, but the alias is passed through to both the check and the fill, so
     * columns are read under that alias prefix.
     */
    @Override
    public CompraGanado buildObjectFromNativeQueryCursorAndAlias(Cursor cursor, String alias) {
        if (!cursorHasPrimaryKeyAndAlias(cursor, alias)) {
            return null;
        }
        CompraGanado entity = createNewObject();
        fillObjectWithNativeQueryCursor(entity, cursor, alias);
        return entity;
    }

    /**
     * The value is bound as a parameter via toString(), so a null value throws before any query
     * runs. The column name, status column and 'D' are formatted into the SQL text. For example,
     * columnFincaId with value 7 gives "SELECT * FROM compra_ganado WHERE finca_id = ? AND status
     * != 'D' ", then the order-by part, with args ["7"]. Under SQLite rules, rows whose status is
     * NULL also fail the != test and are skipped.
     */
    public CompraGanado findOneWithColumn(DatabaseColumn column, Object value) {
        ArrayList<String> args = new ArrayList<String>();
        args.add(value.toString());
        Cursor cursor = database.executeSelect(String.format("SELECT * FROM %s WHERE %s = ? AND %s != '%s' %s", sqlTableName, column.getSqlName(), getStatusColumn().getSqlName(), "D", getOrderByPart()), args.toArray(new String[args.size()]));
        try {
            // Returns from inside the loop on the first row, so only the first match in order-by
            // order is built. The finally block still closes the cursor. An empty result falls
            // through to return null.
            while (cursor.moveToNext()) {
							// No catch here, unlike findWithColumn, so an exception from building
							// the row propagates to the caller after the cursor is closed.
							CompraGanado entity = buildObjectFromNativeQueryCursor(cursor);
                return entity;
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }
        
    /**
     * Same query as findOneWithColumn, but it collects every row that does not have status 'D'. No
     * match yields an empty list.
     */
    public ArrayList<CompraGanado> findWithColumn(DatabaseColumn column, Object value) {
        ArrayList<CompraGanado> arrayObjects = new ArrayList<CompraGanado>();
        ArrayList<String> args = new ArrayList<String>();
        args.add(value.toString());
        Cursor cursor = database.executeSelect(String.format("SELECT * FROM %s WHERE %s = ? AND %s != '%s' %s", sqlTableName, column.getSqlName(), getStatusColumn().getSqlName(), "D", getOrderByPart()), args.toArray(new String[args.size()]));
        try {
            while (cursor.moveToNext()) {
							CompraGanado entity = buildObjectFromNativeQueryCursor(cursor);
                arrayObjects.add(entity);
            }
        } catch (Exception e) {
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return arrayObjects;
    }

    /**
     * Runs the caller's SQL exactly as given, with no bound arguments and no status filter. Rows
     * that lack the primary key become null entries via buildObjectFromNativeQueryCursor. Failures
     * return null, and the cursor is closed either way.
     */
    public ArrayList<CompraGanado> findWithNativeSql(String nativeSql) {
        ArrayList<CompraGanado> arrayObjects = new ArrayList<CompraGanado>();
        Cursor cursor = database.executeSelect(nativeSql);
        try {
            while (cursor.moveToNext()) {
							CompraGanado entity = buildObjectFromNativeQueryCursor(cursor);
                arrayObjects.add(entity);
            }
        } catch (Exception e) {
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return arrayObjects;
    }

    /**
     * Fills the list through the inherited fillArrayObjectsWithCriteria. Any filtering is whatever
     * that criteria expresses.
     */
    public ArrayList<CompraGanado> findWithCriteria(Criteria criteria) {
        ArrayList<CompraGanado> arrayObjects = new ArrayList<CompraGanado>();
        this.fillArrayObjectsWithCriteria(criteria, arrayObjects);
        return arrayObjects;
    }

    /**
     * Runs no query here. The returned list keeps the criteria and this table, and loads through
     * them.
     */
    public MDFCriteriaLazyArrayList<CompraGanado> findWithCriteriaLazy(Criteria criteria) {
        MDFCriteriaLazyArrayList<CompraGanado> arrayObjects = new MDFCriteriaLazyArrayList<CompraGanado>(criteria, this);
        return arrayObjects;
    }
    
    public ArrayList<CompraGanado> findAll() {
        ArrayList<CompraGanado> arrayObjects = new ArrayList<CompraGanado>();
        // A criteria built only from this table, with no conditions added in this method.
        Criteria criteria = new Criteria(this);
        this.fillArrayObjectsWithCriteria(criteria, arrayObjects);
        return arrayObjects;
    }	

    /**
     * Loads every match into a list and returns the first, so a broad criteria still reads all
     * rows. It returns null when nothing matches.
     */
    public CompraGanado findOneWithCriteria(Criteria criteria) {
        ArrayList<CompraGanado> arrayObjects = new ArrayList<CompraGanado>();
        this.fillArrayObjectsWithCriteria(criteria, arrayObjects);
        if (arrayObjects.size() > 0) {
            return arrayObjects.get(0);
        } else {
            return null;
        }       
    }
		
					
}
