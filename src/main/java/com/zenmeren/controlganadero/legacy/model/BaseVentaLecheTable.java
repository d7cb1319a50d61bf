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
 * Table mapping for VentaLeche rows stored in the SQL table venta_leche. Property names and SQL
 * column names match except the key, whose property "oid" is stored in column "id".
 */
public abstract class BaseVentaLecheTable extends BaseTable {

	public static final String VENTALECHE_TABLE_NAME = "VentaLeche";
	public static final String VENTALECHE_SQL_TABLE_NAME = "venta_leche";

	public static final String VENTALECHE_PROPERTY_OID = "oid";
	public static final String VENTALECHE_PROPERTY_FINCA_ID = "finca_id";
	public static final String VENTALECHE_PROPERTY_FECHA = "fecha";
	public static final String VENTALECHE_PROPERTY_NUMERO_POTREROS = "numero_potreros";
	public static final String VENTALECHE_PROPERTY_LITROS_VENDIDOS = "litros_vendidos";
	public static final String VENTALECHE_PROPERTY_COMPRADOR = "comprador";
	public static final String VENTALECHE_PROPERTY_CONSUMO_TERNEROS = "consumo_terneros";
	public static final String VENTALECHE_PROPERTY_CONSUMO_CASA = "consumo_casa";
	public static final String VENTALECHE_PROPERTY_IMPORTATION_ID = "importation_id";
	public static final String VENTALECHE_PROPERTY_STATUS = "status";
	public static final String VENTALECHE_PROPERTY_USERALTA = "useralta";
	public static final String VENTALECHE_PROPERTY_USERMOD = "usermod";
	public static final String VENTALECHE_PROPERTY_USERBAJA = "userbaja";
	public static final String VENTALECHE_PROPERTY_FECHAALTA = "fechaalta";
	public static final String VENTALECHE_PROPERTY_FECHAMOD = "fechamod";
	public static final String VENTALECHE_PROPERTY_FECHABAJA = "fechabaja";
	public static final String VENTALECHE_PROPERTY_SIN_VERSION = "sin_version";

	/**
	 * Only the key differs from its property name ("oid" becomes "id"). Code building raw SQL must
	 * use these SQL_COLUMN constants, not the PROPERTY ones.
	 */
	public static final String VENTALECHE_SQL_COLUMN_OID = "id";
	public static final String VENTALECHE_SQL_COLUMN_FINCA_ID = "finca_id";
	public static final String VENTALECHE_SQL_COLUMN_FECHA = "fecha";
	public static final String VENTALECHE_SQL_COLUMN_NUMERO_POTREROS = "numero_potreros";
	public static final String VENTALECHE_SQL_COLUMN_LITROS_VENDIDOS = "litros_vendidos";
	public static final String VENTALECHE_SQL_COLUMN_COMPRADOR = "comprador";
	public static final String VENTALECHE_SQL_COLUMN_CONSUMO_TERNEROS = "consumo_terneros";
	public static final String VENTALECHE_SQL_COLUMN_CONSUMO_CASA = "consumo_casa";
	public static final String VENTALECHE_SQL_COLUMN_IMPORTATION_ID = "importation_id";
	public static final String VENTALECHE_SQL_COLUMN_STATUS = "status";
	public static final String VENTALECHE_SQL_COLUMN_USERALTA = "useralta";
	public static final String VENTALECHE_SQL_COLUMN_USERMOD = "usermod";
	public static final String VENTALECHE_SQL_COLUMN_USERBAJA = "userbaja";
	public static final String VENTALECHE_SQL_COLUMN_FECHAALTA = "fechaalta";
	public static final String VENTALECHE_SQL_COLUMN_FECHAMOD = "fechamod";
	public static final String VENTALECHE_SQL_COLUMN_FECHABAJA = "fechabaja";
	public static final String VENTALECHE_SQL_COLUMN_SIN_VERSION = "sin_version";

	public static final String VENTALECHE_FINCA_RELATIONSHIP_NAME = "finca";

	public DatabaseColumn columnOid;
	public DatabaseColumn columnFincaId;
	public DatabaseColumn columnFecha;
	public DatabaseColumn columnNumeroPotreros;
	public DatabaseColumn columnLitrosVendidos;
	public DatabaseColumn columnComprador;
	public DatabaseColumn columnConsumoTerneros;
	public DatabaseColumn columnConsumoCasa;
	public DatabaseColumn columnImportationId;
	public DatabaseColumn columnStatus;
	public DatabaseColumn columnUseralta;
	public DatabaseColumn columnUsermod;
	public DatabaseColumn columnUserbaja;
	public DatabaseColumn columnFechaalta;
	public DatabaseColumn columnFechamod;
	public DatabaseColumn columnFechabaja;
	public DatabaseColumn columnSinVersion;

	protected TableRelationship fincaRelationship;

	public BaseVentaLecheTable() {
		name = VENTALECHE_TABLE_NAME;
		sqlTableName = VENTALECHE_SQL_TABLE_NAME;
		label = "Venta de leche";
		// Read-write sync mode. Only importation_id is excluded from sync, by its own
		// setSync(false) below.
		syncMode = TableSyncMode.TableSyncModeReadWrite;
	}
	
	@Override
	public VentaLeche createNewObject() {
		return new VentaLeche();
	}

	@Override
	public void initRelationships() {
		// Needs initColumns to have run first, because columnFincaId is added as the foreign key
		// column and would otherwise be null. It also needs database to be a
		// BaseControlGanaderoDatabase whose fincaTable columns already exist.
		fincaRelationship = new TableRelationship();
		fincaRelationship.setForeignKeyTable(VentaLecheTable.getCurrent());
		fincaRelationship.setPrimaryKeyTable(FincaTable.getCurrent());
		fincaRelationship.setName(VENTALECHE_FINCA_RELATIONSHIP_NAME);
		// The inverse name is the same "finca" string as the relationship name.
		fincaRelationship.setInverseName("finca");
		// Many sales point to one finca through finca_id. Deleting the finca is cascaded here as a
		// soft delete, not a row removal.
		fincaRelationship.setType(TableRelationshipType.ManyToOne);
		fincaRelationship.setCascadeType(CascadeType.CascadeTypeSoftDelete);
		fincaRelationship.addPrimaryKeyColumn(((BaseControlGanaderoDatabase) database).fincaTable.columnOid);
		fincaRelationship.addForeignKeyColumn(columnFincaId);
		this.addRelationship(fincaRelationship);
	}

	public TableRelationship getFincaRelationship() {
		return fincaRelationship;
	}

	@Override
	public void initColumns() {
		columnOid = new DatabaseColumn();
		columnOid.setSqlName(VENTALECHE_SQL_COLUMN_OID);
		columnOid.setPropertyName(VENTALECHE_PROPERTY_OID);
		columnOid.setLabel("Oid");
		columnOid.setDbType(DatabaseColumnType.PKInteger);
		columnOid.setDbTypeString("PKINT");
		columnOid.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnOid.setPk(true);
		columnOid.setNullable(false);
		columnOid.setAutoincrement(true);
		addColumn(columnOid);

		columnFincaId = new DatabaseColumn();
		columnFincaId.setSqlName(VENTALECHE_SQL_COLUMN_FINCA_ID);
		columnFincaId.setPropertyName(VENTALECHE_PROPERTY_FINCA_ID);
		columnFincaId.setLabel("Finca");
		// Typed PKInteger because it holds a finca key, but it is not this table's key. It is
		// nullable, so a sale may have no finca.
		columnFincaId.setDbType(DatabaseColumnType.PKInteger);
		columnFincaId.setDbTypeString("PKINT");
		columnFincaId.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnFincaId.setPk(false);
		columnFincaId.setAutoincrement(false);
		columnFincaId.setNullable(true);
		columnFincaId.setAutoincrement(false);
		addColumn(columnFincaId);

		columnFecha = new DatabaseColumn();
		columnFecha.setSqlName(VENTALECHE_SQL_COLUMN_FECHA);
		columnFecha.setPropertyName(VENTALECHE_PROPERTY_FECHA);
		columnFecha.setLabel("Fecha");
		columnFecha.setDbType(DatabaseColumnType.DateTime);
		columnFecha.setDbTypeString("DATETIME");
		// The DATETIME value is stored in an SQLite integer column.
		columnFecha.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnFecha.setPk(false);
		columnFecha.setAutoincrement(false);
		columnFecha.setNullable(true);
		columnFecha.setAutoincrement(false);
		addColumn(columnFecha);

		columnNumeroPotreros = new DatabaseColumn();
		columnNumeroPotreros.setSqlName(VENTALECHE_SQL_COLUMN_NUMERO_POTREROS);
		columnNumeroPotreros.setPropertyName(VENTALECHE_PROPERTY_NUMERO_POTREROS);
		columnNumeroPotreros.setLabel("Número de potrero");
		columnNumeroPotreros.setDbType(DatabaseColumnType.Integer);
		columnNumeroPotreros.setDbTypeString("INTEGER");
		columnNumeroPotreros.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnNumeroPotreros.setPk(false);
		columnNumeroPotreros.setAutoincrement(false);
		columnNumeroPotreros.setNullable(true);
		columnNumeroPotreros.setAutoincrement(false);
		addColumn(columnNumeroPotreros);

		columnLitrosVendidos = new DatabaseColumn();
		columnLitrosVendidos.setSqlName(VENTALECHE_SQL_COLUMN_LITROS_VENDIDOS);
		columnLitrosVendidos.setPropertyName(VENTALECHE_PROPERTY_LITROS_VENDIDOS);
		columnLitrosVendidos.setLabel("Litros vendidos");
		columnLitrosVendidos.setDbType(DatabaseColumnType.Integer);
		columnLitrosVendidos.setDbTypeString("INTEGER");
		columnLitrosVendidos.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnLitrosVendidos.setPk(false);
		columnLitrosVendidos.setAutoincrement(false);
		columnLitrosVendidos.setNullable(true);
		columnLitrosVendidos.setAutoincrement(false);
		addColumn(columnLitrosVendidos);

		columnComprador = new DatabaseColumn();
		columnComprador.setSqlName(VENTALECHE_SQL_COLUMN_COMPRADOR);
		columnComprador.setPropertyName(VENTALECHE_PROPERTY_COMPRADOR);
		columnComprador.setLabel("Comprador");
		columnComprador.setDbType(DatabaseColumnType.Varchar);
		columnComprador.setDbTypeString("VARCHAR");
		columnComprador.setSqliteType(SqliteDatabaseColumnType.Varchar);
		columnComprador.setPk(false);
		columnComprador.setAutoincrement(false);
		columnComprador.setNullable(true);
		columnComprador.setAutoincrement(false);
		addColumn(columnComprador);

		columnConsumoTerneros = new DatabaseColumn();
		columnConsumoTerneros.setSqlName(VENTALECHE_SQL_COLUMN_CONSUMO_TERNEROS);
		columnConsumoTerneros.setPropertyName(VENTALECHE_PROPERTY_CONSUMO_TERNEROS);
		columnConsumoTerneros.setLabel("Consumo terneros (litros)");
		columnConsumoTerneros.setDbType(DatabaseColumnType.Integer);
		columnConsumoTerneros.setDbTypeString("INTEGER");
		columnConsumoTerneros.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnConsumoTerneros.setPk(false);
		columnConsumoTerneros.setAutoincrement(false);
		columnConsumoTerneros.setNullable(true);
		columnConsumoTerneros.setAutoincrement(false);
		addColumn(columnConsumoTerneros);

		columnConsumoCasa = new DatabaseColumn();
		columnConsumoCasa.setSqlName(VENTALECHE_SQL_COLUMN_CONSUMO_CASA);
		columnConsumoCasa.setPropertyName(VENTALECHE_PROPERTY_CONSUMO_CASA);
		columnConsumoCasa.setLabel("Consumo casa (litros)");
		columnConsumoCasa.setDbType(DatabaseColumnType.Integer);
		columnConsumoCasa.setDbTypeString("INTEGER");
		columnConsumoCasa.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnConsumoCasa.setPk(false);
		columnConsumoCasa.setAutoincrement(false);
		columnConsumoCasa.setNullable(true);
		columnConsumoCasa.setAutoincrement(false);
		addColumn(columnConsumoCasa);

		columnImportationId = new DatabaseColumn();
		// Column added at schema version 2. With setSync(false) it is kept local, and
		// hasNotSyncColumns marks that this table has such a column.
		columnImportationId.setDatabaseSchemaVersion(2L);
		columnImportationId.setSqlName(VENTALECHE_SQL_COLUMN_IMPORTATION_ID);
		columnImportationId.setPropertyName(VENTALECHE_PROPERTY_IMPORTATION_ID);
		columnImportationId.setLabel("Importation_id");
		columnImportationId.setDbType(DatabaseColumnType.Varchar);
		columnImportationId.setDbTypeString("VARCHAR");
		columnImportationId.setSqliteType(SqliteDatabaseColumnType.Varchar);
		columnImportationId.setSync(false);
		hasNotSyncColumns = true;
		columnImportationId.setPk(false);
		columnImportationId.setAutoincrement(false);
		columnImportationId.setNullable(true);
		columnImportationId.setAutoincrement(false);
		addColumn(columnImportationId);

		columnStatus = new DatabaseColumn();
		columnStatus.setSqlName(VENTALECHE_SQL_COLUMN_STATUS);
		columnStatus.setPropertyName(VENTALECHE_PROPERTY_STATUS);
		columnStatus.setLabel("Estado registro");
		// Status is a single char. The find-by-column queries treat 'D' as deleted and skip those
		// rows.
		columnStatus.setDbType(DatabaseColumnType.Char);
		columnStatus.setDbTypeString("STATUS");
		columnStatus.setSqliteType(SqliteDatabaseColumnType.Char);
		columnStatus.setPk(false);
		columnStatus.setAutoincrement(false);
		columnStatus.setNullable(true);
		columnStatus.setAutoincrement(false);
		addColumn(columnStatus);

		columnUseralta = new DatabaseColumn();
		columnUseralta.setSqlName(VENTALECHE_SQL_COLUMN_USERALTA);
		columnUseralta.setPropertyName(VENTALECHE_PROPERTY_USERALTA);
		columnUseralta.setLabel("Usuario alta");
		// The audit user columns use PKInteger with their own type strings (USER_ALTA, USER_MOD,
		// USER_BAJA), not plain INTEGER.
		columnUseralta.setDbType(DatabaseColumnType.PKInteger);
		columnUseralta.setDbTypeString("USER_ALTA");
		columnUseralta.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnUseralta.setPk(false);
		columnUseralta.setAutoincrement(false);
		columnUseralta.setNullable(true);
		columnUseralta.setAutoincrement(false);
		addColumn(columnUseralta);

		columnUsermod = new DatabaseColumn();
		columnUsermod.setSqlName(VENTALECHE_SQL_COLUMN_USERMOD);
		columnUsermod.setPropertyName(VENTALECHE_PROPERTY_USERMOD);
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
		columnUserbaja.setSqlName(VENTALECHE_SQL_COLUMN_USERBAJA);
		columnUserbaja.setPropertyName(VENTALECHE_PROPERTY_USERBAJA);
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
		columnFechaalta.setSqlName(VENTALECHE_SQL_COLUMN_FECHAALTA);
		columnFechaalta.setPropertyName(VENTALECHE_PROPERTY_FECHAALTA);
		columnFechaalta.setLabel("Fecha alta");
		// Audit timestamps are Long values in integer columns, tagged CREATION_DATE,
		// MODIFICATION_DATE and DELETION_DATE.
		columnFechaalta.setDbType(DatabaseColumnType.Long);
		columnFechaalta.setDbTypeString("CREATION_DATE");
		columnFechaalta.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnFechaalta.setPk(false);
		columnFechaalta.setAutoincrement(false);
		columnFechaalta.setNullable(true);
		columnFechaalta.setAutoincrement(false);
		addColumn(columnFechaalta);

		columnFechamod = new DatabaseColumn();
		columnFechamod.setSqlName(VENTALECHE_SQL_COLUMN_FECHAMOD);
		columnFechamod.setPropertyName(VENTALECHE_PROPERTY_FECHAMOD);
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
		columnFechabaja.setSqlName(VENTALECHE_SQL_COLUMN_FECHABAJA);
		columnFechabaja.setPropertyName(VENTALECHE_PROPERTY_FECHABAJA);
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
		columnSinVersion.setSqlName(VENTALECHE_SQL_COLUMN_SIN_VERSION);
		columnSinVersion.setPropertyName(VENTALECHE_PROPERTY_SIN_VERSION);
		columnSinVersion.setLabel("Versión registro");
		columnSinVersion.setDbType(DatabaseColumnType.Integer);
		columnSinVersion.setDbTypeString("VERSION");
		columnSinVersion.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnSinVersion.setPk(false);
		columnSinVersion.setAutoincrement(false);
		columnSinVersion.setNullable(true);
		columnSinVersion.setAutoincrement(false);
		addColumn(columnSinVersion);

		// Registers which columns play the version, created, modified, deleted and status roles.
		// This must run after those columns are created, or the roles are set to null.
		versionColumn = columnSinVersion;
		createdAtColumn = columnFechaalta;
		modifiedAtColumn = columnFechamod;
		deletedAtColumn = columnFechabaja;
		statusColumn = columnStatus;
	}

	/**
	 * Create an object of type VentaLeche with the information of the cursor for the current row.
	 * Returns null if the cursor doesn't have the primary key column.
	 * The columns in the cursor must be in conventional notation, 
	 * so it will only work with the columns in the table.
	 *
	 * @param cursor
	 *            the cursor to get the object properties from
	 * @return an object of type VentaLeche with the information of the cursor, 
	 * or null if it can't be created with that data
	 */
	@Override
	public VentaLeche buildObjectFromNativeQueryCursor(Cursor cursor) {
		// A row without the key column gives null instead of a partly filled object.
		if (!cursorHasPrimaryKeyAndAlias(cursor)) {
			return null;
		}
		
		VentaLeche ventaleche = createNewObject();
		fillObjectWithNativeQueryCursor(ventaleche, cursor);
		return ventaleche;
	}

	/**
	 * Create an object of type VentaLeche with the information of the cursor for the current row.
	 * Returns null if the cursor doesn't have the primary key column for the alias.
	 * The columns in the cursor must be in prefixed notation, 
	 * so it can work with joins and aliases.
	 *
	 * @param cursor
	 *            the cursor to get the object properties from
	 * @param alias
	 *            the prefix of the columns in the query 
	 * @return an object of type VentaLeche with the information of the cursor, 
	 * or null if it can't be created with that data
	 */
	@Override
	public VentaLeche buildObjectFromNativeQueryCursorAndAlias(Cursor cursor, String alias) {
		// Same as the unaliased version, but both the key check and the column reads use the alias
		// prefix, for joined queries.
		if (!cursorHasPrimaryKeyAndAlias(cursor, alias)) {
			return null;
		}
		
		VentaLeche ventaleche = createNewObject();
		fillObjectWithNativeQueryCursor(ventaleche, cursor, alias);
		return ventaleche;
	}

	/**
	 * Find one non-deleted object of Type VentaLeche by a column value.
	 * The column can be of any type as the value parameter will be converted 
	 * to a String using the toString() method.
	 * 
	 * @param column
	 *            the instance of DatabaseColumn that will be the base of the query
	 * @param value
	 *            the value of the property to compare
	 * @return the object of Type VentaLeche or null if it's not found
	 */
	public VentaLeche findOneWithColumn(DatabaseColumn column, Object value) {
		// Only the value is bound as a parameter; the column name is written into the SQL text.
		// value.toString() is called first, so a null value throws before any query runs. Rows
		// with status 'D' are excluded, and the table's order-by part decides which match comes
		// first.
		Cursor cursor = database.executeSelect(
				String.format("SELECT * FROM %s WHERE %s = ? AND %s != '%s' %s",
						sqlTableName, column.getSqlName(),
						getStatusColumn().getSqlName(),
						"D",
						 getOrderByPart()),
				new String[] { value.toString() });

		try {
			// This loop returns on its first pass, so it reads at most the first row. Unlike
			// findWithColumn, exceptions are not caught here; the cursor is still closed by
			// finally.
			while (cursor.moveToNext()) {
				return buildObjectFromNativeQueryCursor(cursor);
			}

			return null;
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
	}
	
	/**
	 * Find the non-deleted objects of Type VentaLeche by a column value.
	 * The column can be of any type as the value parameter will be converted 
	 * to a String using the toString() method.
	 * 
	 * @param column
	 *            the instance of DatabaseColumn that will be the base of the query
	 * @param value
	 *            the value of the property to compare
	 * @return an ArrayList of VentaLeche, or null if reading the results fails
	 */
	public ArrayList<VentaLeche> findWithColumn(DatabaseColumn column, Object value) {
		ArrayList<VentaLeche> array = new ArrayList<VentaLeche>();

		Cursor cursor = database.executeSelect(
				String.format("SELECT * FROM %s WHERE %s = ? AND %s != '%s' %s",
						sqlTableName, column.getSqlName(),
						getStatusColumn().getSqlName(),
						"D",
						 getOrderByPart()),
				new String[] { value.toString() });

		try {
			while (cursor.moveToNext()) {
				// A row lacking the key column adds a null entry, so the list can contain nulls.
				array.add(buildObjectFromNativeQueryCursor(cursor));
			}
		} catch (Exception ex) {
			return null;
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}

		return array;
	}
	
	/**
	 * Find the objects of Type VentaLeche by a custom SQL.
	 * The columns returned in the cursor must be in conventional notation, 
	 * so they can be the ones the table define, but it can also be only some of these columns .
	 * 
	 * @param nativeSql
	 *            the SQL statement, that must be of type SELECT, 
	 *            and will be perform without parameters and might return columns in conventional notation
	 * @return an ArrayList of VentaLeche, or null if reading the results fails
	 */
	public ArrayList<VentaLeche> findWithNativeSql(String nativeSql) {
		ArrayList<VentaLeche> array = new ArrayList<VentaLeche>();

		// The SQL is run as given, with no bound parameters. Deleted rows are not filtered unless
		// the statement itself filters them.
		Cursor cursor = database.executeSelect(nativeSql);

		try {
			while (cursor.moveToNext()) {
				// Rows whose result lacks the key column come back as null entries.
				array.add(buildObjectFromNativeQueryCursor(cursor));
			}
		} catch (Exception ex) {
			return null;
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}

		return array;
	}

	/**
	 * Find objects with Criteria objects.
	 * 
	 * @param criteria a Criteria expression
	 * 
	 * @return ArrayList of object type VentaLeche
	 */
	public ArrayList<VentaLeche> findWithCriteria(Criteria criteria) {
		ArrayList<VentaLeche> list = new ArrayList<VentaLeche>();
		this.fillArrayObjectsWithCriteria(criteria, list);
		return list;
	}
    
	/**
	 * Find objects with Criteria objects with Lazy loading.
	 * 
	 * @param criteria a Criteria expression
	 * 
	 * @return lazy list of object type VentaLeche
	 */
	public MDFCriteriaLazyArrayList<VentaLeche> findWithCriteriaLazy(Criteria criteria) {
		// Only the criteria and this table are kept here. Rows are loaded later by the lazy list,
		// not at this call.
		MDFCriteriaLazyArrayList<VentaLeche> lazyList = new MDFCriteriaLazyArrayList<VentaLeche>(criteria, this);
		return lazyList;
	}

	/**
	 * Find all objects of this type (kind of a select * from table).
	 * 
	 * @return ArrayList of object type VentaLeche
	 */
	public ArrayList<VentaLeche> findAll() {
		ArrayList<VentaLeche> list = new ArrayList<VentaLeche>();
		// A Criteria with no conditions added, so the result is whatever
		// fillArrayObjectsWithCriteria returns for the whole table.
		this.fillArrayObjectsWithCriteria(new Criteria(this), list);
		return list;
	}
	
	/**
	 * Find one object using a criteria.
	 * 
	 * @param criteria Criteria expression
	 * 
	 * @return the first object of type VentaLeche, or null if none matches
	 */
	public VentaLeche findOneWithCriteria(Criteria criteria) {
		ArrayList<VentaLeche> list = new ArrayList<VentaLeche>();
		// Loads every match and then keeps the first, so the cost grows with the number of
		// matches. Order depends on the criteria.
		this.fillArrayObjectsWithCriteria(criteria, list);

		if (list.size() > 0) {
			return list.get(0);
		} else {
			return null;
		}
	}
	
}
