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

/**
 * Superclase para la gestión de las tablas de ParametroCompararInforme. No debe ser modificada.
 *
 */
public abstract class BaseParametroCompararInformeTable extends BaseTable {

// CONSTANTES

	public static final String PARAMETROCOMPARARINFORME_TABLE_NAME = "ParametroCompararInforme";
	/**
	 * Queries use this SQL name, not the entity name above.
	 */
	public static final String PARAMETROCOMPARARINFORME_SQL_TABLE_NAME = "parametro_comparar_informe";
	public static final String PARAMETROCOMPARARINFORME_PROPERTY_OID = "oid";
	/**
	 * The oid property maps to the SQL column id. Raw SQL must use id.
	 */
	public static final String PARAMETROCOMPARARINFORME_SQL_COLUMN_OID = "id";
	public static final String PARAMETROCOMPARARINFORME_PROPERTY_INFORME_ID = "informe_id";
	public static final String PARAMETROCOMPARARINFORME_SQL_COLUMN_INFORME_ID = "informe_id";
	public static final String PARAMETROCOMPARARINFORME_PROPERTY_PARAMETRO_COMPARAR_ID = "parametro_comparar_id";
	public static final String PARAMETROCOMPARARINFORME_SQL_COLUMN_PARAMETRO_COMPARAR_ID = "parametro_comparar_id";
	public static final String PARAMETROCOMPARARINFORME_PROPERTY_ORDEN = "orden";
	public static final String PARAMETROCOMPARARINFORME_SQL_COLUMN_ORDEN = "orden";
	public static final String PARAMETROCOMPARARINFORME_PROPERTY_STATUS = "status";
	public static final String PARAMETROCOMPARARINFORME_SQL_COLUMN_STATUS = "status";
	public static final String PARAMETROCOMPARARINFORME_PROPERTY_USERALTA = "useralta";
	public static final String PARAMETROCOMPARARINFORME_SQL_COLUMN_USERALTA = "useralta";
	public static final String PARAMETROCOMPARARINFORME_PROPERTY_USERMOD = "usermod";
	public static final String PARAMETROCOMPARARINFORME_SQL_COLUMN_USERMOD = "usermod";
	public static final String PARAMETROCOMPARARINFORME_PROPERTY_USERBAJA = "userbaja";
	public static final String PARAMETROCOMPARARINFORME_SQL_COLUMN_USERBAJA = "userbaja";
	public static final String PARAMETROCOMPARARINFORME_PROPERTY_FECHAALTA = "fechaalta";
	public static final String PARAMETROCOMPARARINFORME_SQL_COLUMN_FECHAALTA = "fechaalta";
	public static final String PARAMETROCOMPARARINFORME_PROPERTY_FECHAMOD = "fechamod";
	public static final String PARAMETROCOMPARARINFORME_SQL_COLUMN_FECHAMOD = "fechamod";
	public static final String PARAMETROCOMPARARINFORME_PROPERTY_FECHABAJA = "fechabaja";
	public static final String PARAMETROCOMPARARINFORME_SQL_COLUMN_FECHABAJA = "fechabaja";
	public static final String PARAMETROCOMPARARINFORME_PROPERTY_SIN_VERSION = "sin_version";
	public static final String PARAMETROCOMPARARINFORME_SQL_COLUMN_SIN_VERSION = "sin_version";
	/**
	 * These names are passed to setName in initRelationships.
	 */
	public static final String PARAMETROCOMPARARINFORME_INFORME_RELATIONSHIP_NAME = "informe";
	public static final String PARAMETROCOMPARARINFORME_PARAMETROCOMPARAR_RELATIONSHIP_NAME = "parametroComparar";

// DEFINICIONES

	public DatabaseColumn columnOid;
	public DatabaseColumn columnInformeId;
	public DatabaseColumn columnParametroCompararId;
	public DatabaseColumn columnOrden;
	public DatabaseColumn columnStatus;
	public DatabaseColumn columnUseralta;
	public DatabaseColumn columnUsermod;
	public DatabaseColumn columnUserbaja;
	public DatabaseColumn columnFechaalta;
	public DatabaseColumn columnFechamod;
	public DatabaseColumn columnFechabaja;
	public DatabaseColumn columnSinVersion;
	protected TableRelationship informeRelationship;
	protected TableRelationship parametroCompararRelationship;

	/**
	 * Inicializa el nombre, la etiqueta y el modo de sincronización de la tabla
	 */
	public BaseParametroCompararInformeTable() {
		name = PARAMETROCOMPARARINFORME_TABLE_NAME;
		sqlTableName = PARAMETROCOMPARARINFORME_SQL_TABLE_NAME;
		label = "Parámetro comparar";
		// ReadWrite sync mode is set for every instance in the constructor.
		syncMode = TableSyncMode.TableSyncModeReadWrite;
	}

// MÉTODOS AUXILIARES PARA INICIALIZACIÓN

	/**
	 * Crea un nuevo objeto de la tabla
	 *
	 *@return ParametroCompararInforme nuevo vacío
	 */
	@Override
	public ParametroCompararInforme createNewObject(){
		return new ParametroCompararInforme();
	}

	/**
	* Crea las relaciones de la tabla
	*/
	@Override
	public void initRelationships () {
		informeRelationship = new TableRelationship();
		// The foreign key column added below is the one created in initColumns. initColumns must
		// run before this method, or null is added as the key column.
		informeRelationship.setForeignKeyTable(ParametroCompararInformeTable.getCurrent());
		informeRelationship.setPrimaryKeyTable(InformeTable.getCurrent());
		informeRelationship.setName(PARAMETROCOMPARARINFORME_INFORME_RELATIONSHIP_NAME);
		// The inverse name is the same string as the relationship name.
		informeRelationship.setInverseName("informe");
		informeRelationship.setType(TableRelationshipType.ManyToOne);
		// Only the informe link uses soft-delete cascade; the parametroComparar link below uses no
		// action.
		informeRelationship.setCascadeType(CascadeType.CascadeTypeSoftDelete);
		// The cast requires the owning database to be a BaseControlGanaderoDatabase, or it throws
		// ClassCastException. informeTable must already have its columns set up, or a null key
		// column is added.
		informeRelationship.addPrimaryKeyColumn(((BaseControlGanaderoDatabase) database).informeTable.columnOid);
		informeRelationship.addForeignKeyColumn(columnInformeId);
		addRelationship(informeRelationship);
		parametroCompararRelationship = new TableRelationship();
		parametroCompararRelationship.setForeignKeyTable(ParametroCompararInformeTable.getCurrent());
		parametroCompararRelationship.setPrimaryKeyTable(ParametroCompararTable.getCurrent());
		parametroCompararRelationship.setName(PARAMETROCOMPARARINFORME_PARAMETROCOMPARAR_RELATIONSHIP_NAME);
		parametroCompararRelationship.setInverseName("parametroComparar");
		parametroCompararRelationship.setType(TableRelationshipType.ManyToOne);
		parametroCompararRelationship.setCascadeType(CascadeType.CascadeTypeNoAction);
		// Same rules as the informe link: the cast must hold, and parametroCompararTable must have
		// its columns created.
		parametroCompararRelationship.addPrimaryKeyColumn(((BaseControlGanaderoDatabase) database).parametroCompararTable.columnOid);
		parametroCompararRelationship.addForeignKeyColumn(columnParametroCompararId);
		addRelationship(parametroCompararRelationship);
	}

	/**
	 * Devuelve la relación informe
	 * @return TableRelationship
	 */
	public TableRelationship getInformeRelationship() {
		return informeRelationship;
	}

	/**
	 * Devuelve la relación parametroComparar
	 * @return TableRelationship
	 */
	public TableRelationship getParametroCompararRelationship() {
		return parametroCompararRelationship;
	}

	/**
	 * Crea las columnas de la tabla
	 */
	@Override
	public void initColumns() {
		// oid
		columnOid = new DatabaseColumn();
		columnOid.setSqlName(PARAMETROCOMPARARINFORME_SQL_COLUMN_OID);
		columnOid.setPropertyName(PARAMETROCOMPARARINFORME_PROPERTY_OID);
		columnOid.setLabel("Oid");
		columnOid.setDbType(DatabaseColumnType.PKInteger);
		columnOid.setDbTypeString("PKINT");
		columnOid.setSqliteType(SqliteDatabaseColumnType.Integer);
		// This is the only column declared not nullable. New rows get their id from autoincrement,
		// so it is not set by hand.
		columnOid.setPk(true);
		columnOid.setNullable(false);
		columnOid.setAutoincrement(true);
		addColumn(columnOid);
		// informe
		columnInformeId = new DatabaseColumn();
		columnInformeId.setSqlName(PARAMETROCOMPARARINFORME_SQL_COLUMN_INFORME_ID);
		columnInformeId.setPropertyName(PARAMETROCOMPARARINFORME_PROPERTY_INFORME_ID);
		columnInformeId.setLabel("Finca");
		// Foreign key columns use the same PKInteger type as the primary key they reference. This
		// lets the relationship pair them.
		columnInformeId.setDbType(DatabaseColumnType.PKInteger);
		columnInformeId.setDbTypeString("PKINT");
		columnInformeId.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnInformeId.setPk(false);
		columnInformeId.setAutoincrement(false);
		columnInformeId.setNullable(true);
		columnInformeId.setAutoincrement(false);
		addColumn(columnInformeId);
		// parametroComparar
		columnParametroCompararId = new DatabaseColumn();
		columnParametroCompararId.setSqlName(PARAMETROCOMPARARINFORME_SQL_COLUMN_PARAMETRO_COMPARAR_ID);
		columnParametroCompararId.setPropertyName(PARAMETROCOMPARARINFORME_PROPERTY_PARAMETRO_COMPARAR_ID);
		columnParametroCompararId.setLabel("Parámetro");
		columnParametroCompararId.setDbType(DatabaseColumnType.PKInteger);
		columnParametroCompararId.setDbTypeString("PKINT");
		columnParametroCompararId.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnParametroCompararId.setPk(false);
		columnParametroCompararId.setAutoincrement(false);
		columnParametroCompararId.setNullable(true);
		columnParametroCompararId.setAutoincrement(false);
		addColumn(columnParametroCompararId);
		// orden
		columnOrden = new DatabaseColumn();
		columnOrden.setSqlName(PARAMETROCOMPARARINFORME_SQL_COLUMN_ORDEN);
		columnOrden.setPropertyName(PARAMETROCOMPARARINFORME_PROPERTY_ORDEN);
		columnOrden.setLabel("Orden");
		columnOrden.setDbType(DatabaseColumnType.Integer);
		columnOrden.setDbTypeString("INTEGER");
		columnOrden.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnOrden.setPk(false);
		columnOrden.setAutoincrement(false);
		columnOrden.setNullable(true);
		columnOrden.setAutoincrement(false);
		addColumn(columnOrden);
		//Definicion de la columna de estado del registro
		columnStatus = new DatabaseColumn();
		columnStatus.setSqlName(PARAMETROCOMPARARINFORME_SQL_COLUMN_STATUS);
		columnStatus.setPropertyName(PARAMETROCOMPARARINFORME_PROPERTY_STATUS);
		columnStatus.setLabel("Estado registro");
		columnStatus.setDbType(DatabaseColumnType.Char);
		// The STATUS type marks this as the record-state column. The finder queries compare it
		// with 'D' to skip deleted rows.
		columnStatus.setDbTypeString("STATUS");
		columnStatus.setSqliteType(SqliteDatabaseColumnType.Char);
		columnStatus.setPk(false);
		columnStatus.setAutoincrement(false);
		columnStatus.setNullable(true);
		columnStatus.setAutoincrement(false);
		addColumn(columnStatus);
		//Definicion de la columna de usuario de alta
		columnUseralta = new DatabaseColumn();
		columnUseralta.setSqlName(PARAMETROCOMPARARINFORME_SQL_COLUMN_USERALTA);
		columnUseralta.setPropertyName(PARAMETROCOMPARARINFORME_PROPERTY_USERALTA);
		columnUseralta.setLabel("Usuario alta");
		columnUseralta.setDbType(DatabaseColumnType.PKInteger);
		columnUseralta.setDbTypeString("USER_ALTA");
		columnUseralta.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnUseralta.setPk(false);
		columnUseralta.setAutoincrement(false);
		columnUseralta.setNullable(true);
		columnUseralta.setAutoincrement(false);
		addColumn(columnUseralta);
		//Definicion de la columna de usuario de modificación
		columnUsermod = new DatabaseColumn();
		columnUsermod.setSqlName(PARAMETROCOMPARARINFORME_SQL_COLUMN_USERMOD);
		columnUsermod.setPropertyName(PARAMETROCOMPARARINFORME_PROPERTY_USERMOD);
		columnUsermod.setLabel("Usuario modificación");
		columnUsermod.setDbType(DatabaseColumnType.PKInteger);
		columnUsermod.setDbTypeString("USER_MOD");
		columnUsermod.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnUsermod.setPk(false);
		columnUsermod.setAutoincrement(false);
		columnUsermod.setNullable(true);
		columnUsermod.setAutoincrement(false);
		addColumn(columnUsermod);
		//Definicion de la columna de usuario de baja
		columnUserbaja = new DatabaseColumn();
		columnUserbaja.setSqlName(PARAMETROCOMPARARINFORME_SQL_COLUMN_USERBAJA);
		columnUserbaja.setPropertyName(PARAMETROCOMPARARINFORME_PROPERTY_USERBAJA);
		columnUserbaja.setLabel("Usuario baja");
		columnUserbaja.setDbType(DatabaseColumnType.PKInteger);
		columnUserbaja.setDbTypeString("USER_BAJA");
		columnUserbaja.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnUserbaja.setPk(false);
		columnUserbaja.setAutoincrement(false);
		columnUserbaja.setNullable(true);
		columnUserbaja.setAutoincrement(false);
		addColumn(columnUserbaja);
		//Definicion de la columna de fecha de alta
		columnFechaalta = new DatabaseColumn();
		columnFechaalta.setSqlName(PARAMETROCOMPARARINFORME_SQL_COLUMN_FECHAALTA);
		columnFechaalta.setPropertyName(PARAMETROCOMPARARINFORME_PROPERTY_FECHAALTA);
		columnFechaalta.setLabel("Fecha alta");
		// Dates are held as Long values in an SQLite INTEGER column.
		columnFechaalta.setDbType(DatabaseColumnType.Long);
		columnFechaalta.setDbTypeString("CREATION_DATE");
		columnFechaalta.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnFechaalta.setPk(false);
		columnFechaalta.setAutoincrement(false);
		columnFechaalta.setNullable(true);
		columnFechaalta.setAutoincrement(false);
		addColumn(columnFechaalta);
		//Definicion de la columna de fecha de modificacion
		columnFechamod = new DatabaseColumn();
		columnFechamod.setSqlName(PARAMETROCOMPARARINFORME_SQL_COLUMN_FECHAMOD);
		columnFechamod.setPropertyName(PARAMETROCOMPARARINFORME_PROPERTY_FECHAMOD);
		columnFechamod.setLabel("Fecha modificación");
		columnFechamod.setDbType(DatabaseColumnType.Long);
		columnFechamod.setDbTypeString("MODIFICATION_DATE");
		columnFechamod.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnFechamod.setPk(false);
		columnFechamod.setAutoincrement(false);
		columnFechamod.setNullable(true);
		columnFechamod.setAutoincrement(false);
		addColumn(columnFechamod);
		//Definicion de la columna de fecha de baja
		columnFechabaja = new DatabaseColumn();
		columnFechabaja.setSqlName(PARAMETROCOMPARARINFORME_SQL_COLUMN_FECHABAJA);
		columnFechabaja.setPropertyName(PARAMETROCOMPARARINFORME_PROPERTY_FECHABAJA);
		columnFechabaja.setLabel("Fecha baja");
		columnFechabaja.setDbType(DatabaseColumnType.Long);
		columnFechabaja.setDbTypeString("DELETION_DATE");
		columnFechabaja.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnFechabaja.setPk(false);
		columnFechabaja.setAutoincrement(false);
		columnFechabaja.setNullable(true);
		columnFechabaja.setAutoincrement(false);
		addColumn(columnFechabaja);
		//Definicion de la columna de versión del registro
		columnSinVersion = new DatabaseColumn();
		columnSinVersion.setSqlName(PARAMETROCOMPARARINFORME_SQL_COLUMN_SIN_VERSION);
		columnSinVersion.setPropertyName(PARAMETROCOMPARARINFORME_PROPERTY_SIN_VERSION);
		columnSinVersion.setLabel("Versión registro");
		columnSinVersion.setDbType(DatabaseColumnType.Integer);
		// The VERSION type string and the versionColumn assignment below identify this as the
		// record version column.
		columnSinVersion.setDbTypeString("VERSION");
		columnSinVersion.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnSinVersion.setPk(false);
		columnSinVersion.setAutoincrement(false);
		columnSinVersion.setNullable(true);
		columnSinVersion.setAutoincrement(false);
		addColumn(columnSinVersion);
		//Asignacion de la columna de version
		versionColumn = columnSinVersion;
		//Asignacion de la columna de fecha de alta
		createdAtColumn = columnFechaalta;
		//Asignacion de la columna de fecha de modificación
		modifiedAtColumn = columnFechamod;
		//Asignacion de la columna de fecha de baja
		deletedAtColumn = columnFechabaja;
		//Asignación de la columna de status
		statusColumn = columnStatus;
		// This is the default sort for the table. It decides which row findOneWithColumn and
		// findOneWithCriteria return first, and the order of findWithColumn and findAll.
		sortColumns.add(new SortColumn(columnOrden, true));
	}

// MÉTODOS DE INSTANCIACIÓN

	/**
	 * Crea un objeto con el cursor obtenido de una consulta SQL nativa
	 * @param cursor cursor con la siguiente posición
	 * @return ParametroCompararInforme con los valores del registro, o null si el cursor no tiene clave primaria
	 */
	@Override
	public ParametroCompararInforme buildObjectFromNativeQueryCursor(Cursor cursor) {
		// Without a primary key in the cursor no object is built. Callers that loop over rows then
		// add null to their lists.
		if (!cursorHasPrimaryKeyAndAlias(cursor)) {
			return null;
		}
		ParametroCompararInforme objectInstance = createNewObject();
		fillObjectWithNativeQueryCursor(objectInstance, cursor);
		return objectInstance;
	}

	/**
	 * Crea un objeto con el cursor obtenido de una consulta SQL nativa
	 *
	 *@param cursor cursor con la siguiente posición
	 *@param alias Nombre para la tabla de la que se están obteniendo los valores del Cursor
	 *@return ParametroCompararInforme con los valores del registro, o null si el cursor no tiene clave primaria
	 */
	@Override
	public ParametroCompararInforme buildObjectFromNativeQueryCursorAndAlias(Cursor cursor, String alias) {
		// The alias selects which table's columns are read when the cursor comes from a join.
		if (!cursorHasPrimaryKeyAndAlias(cursor, alias)) {
			return null;
		}
		ParametroCompararInforme objectInstance = createNewObject();
		fillObjectWithNativeQueryCursor(objectInstance, cursor, alias);
		return objectInstance;
	}

	/**
	 * Obtiene el primer registro no borrado con el valor indicado en la columna indicada
	 *
	 *@param column columna de la tabla por la que buscar
	 *@param value valor a buscar
	 *@return ParametroCompararInforme con los valores del registro. Devuelve null si no encuentra registro
	 */
	public ParametroCompararInforme findOneWithColumn(DatabaseColumn column, Object value) {
		// Only the value is bound as a parameter; the table, column and status names are put into
		// the SQL text directly. Rows whose status is 'D' are left out. A null value throws
		// NullPointerException from toString() before any query runs. "First" follows the table's
		// order-by part, so it depends on the sort column added in initColumns.
		Cursor cursor = database.executeSelect(String.format("SELECT * FROM %s WHERE %s = ? AND %s != '%s' %s", sqlTableName, column.getSqlName(), getStatusColumn().getSqlName(), "D", getOrderByPart()), new String[]{value.toString()});
		// There is no catch here, so query or build errors reach the caller, unlike
		// findWithColumn. The finally block closes the cursor on both return paths.
		try {
			if(cursor.moveToNext()) {
				// This can still return null when a row is found, because
				// buildObjectFromNativeQueryCursor returns null if the cursor has no primary key.
				return buildObjectFromNativeQueryCursor(cursor);
			} else {
				return null;
			}
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
	}

	/**
	 * Obtiene todas las instancias no borradas de la entidad que tienen el valor indicado en la columna indicada
	 *
	 *@param column columna de la tabla por la que buscar
	 *@param value valor a buscar
	 *@return ArrayList de ParametroCompararInforme con los valores de los registros. null si se produce un error
	 */
	public ArrayList<ParametroCompararInforme> findWithColumn(DatabaseColumn column, Object value) {
		ArrayList<ParametroCompararInforme> objects = new ArrayList<ParametroCompararInforme>();
		// This call is outside the try, so a null value throws instead of producing the null
		// result that the catch gives.
		Cursor cursor = database.executeSelect(String.format("SELECT * FROM %s WHERE %s = ? AND %s != '%s' %s", sqlTableName, column.getSqlName(), getStatusColumn().getSqlName(), "D", getOrderByPart()), new String[]{value.toString()});
		try {
			while (cursor.moveToNext()) {
				// A row without a primary key adds a null entry, so the list can hold nulls.
				objects.add(buildObjectFromNativeQueryCursor(cursor));
			}
		} catch (Exception ex) {
			// Any failure returns null rather than a partial list. Callers must tell null (error)
			// apart from an empty list (no matches).
			return null;
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return objects;
	}

	/**
	 * Obtiene un arraylist de objetos desde una consulta nativa
	 *
	 *@param nativeSql Consulta SQL
	 *@return ArrayList de ParametroCompararInforme, o null si se produce un error
	 */
	public ArrayList<ParametroCompararInforme> findWithNativeSql(String nativeSql) {
		ArrayList<ParametroCompararInforme> objects = new ArrayList<ParametroCompararInforme>();
		// The SQL runs exactly as given, with no deleted-row filter and no ordering added. To
		// build objects, the query must select the primary key column.
		Cursor cursor = database.executeSelect(nativeSql);
		try {
			while (cursor.moveToNext()) {
				objects.add(buildObjectFromNativeQueryCursor(cursor));
			}
		} catch (Exception ex) {
			// Same contract as findWithColumn: null means failure, an empty list means no rows.
			return null;
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return objects;
	}

	/**
	 * Obtiene instancias desde objetos Criteria con las restricciones deseadas
	 *
	 *@param criteria Objeto Criteria con las restricciones de la consulta
	 *@return ArrayList de ParametroCompararInforme
	 */
	public ArrayList<ParametroCompararInforme> findWithCriteria(Criteria criteria) {
		ArrayList<ParametroCompararInforme> objects = new ArrayList<ParametroCompararInforme>();
		// The list is created here, so a normal return is never null. Errors from filling it are
		// not caught.
		fillArrayObjectsWithCriteria(criteria, objects);
		return objects;
	}

	/**
	 * Obtiene un MDFCriteriaLazyArrayList con las instancias seleccionadas, para cargar los objetos sobre la marcha.
	 * @param criteria Objeto con las restricciones de la consulta
	 * @return MDFCriteriaLazyArrayList desde el cual pueden cargarse las instancias
	 */
	public MDFCriteriaLazyArrayList<ParametroCompararInforme> findWithCriteriaLazy(Criteria criteria) {
		// Objects are loaded on demand from the criteria, so the criteria and this table stay in
		// use while the list is read.
		return new MDFCriteriaLazyArrayList<ParametroCompararInforme>(criteria, this);
	}

	/**
	 * Obtiene todas las instancias de ParametroCompararInforme, sin restricción, con el ordenamiento por defecto para la tabla
	 *
	 *@return ArrayList de ParametroCompararInforme
	 */
	public ArrayList<ParametroCompararInforme> findAll() {
		ArrayList<ParametroCompararInforme> objects = new ArrayList<ParametroCompararInforme>();
		// The criteria has no added restrictions; ordering comes from the table's defaults.
		Criteria emptyCriteria = new Criteria(this);
		fillArrayObjectsWithCriteria(emptyCriteria, objects);
		return objects;
	}

	/**
	 * Obtiene una instancia de la clase desde una lista de resultados según criterios, o null si ninguna instancia los cumple
	 *
	 *@param criteria Objeto de tipo Criteria con las restricciones de búsqueda
	 *@return Instancia de ParametroCompararInforme o null
	 */
	public ParametroCompararInforme findOneWithCriteria(Criteria criteria) {
		ArrayList<ParametroCompararInforme> results = new ArrayList<ParametroCompararInforme>();
		fillArrayObjectsWithCriteria(criteria, results);
		// All matching rows are loaded before only the first is kept, so a wide criteria still
		// reads every match.
		if (results.size() > 0) {
			return results.get(0);
		} else {
			return null;
		}
	}
}
