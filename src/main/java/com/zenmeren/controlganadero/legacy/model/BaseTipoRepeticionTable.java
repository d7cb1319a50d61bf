/*
 * Maps the SQLite table tipo_repeticion to TipoRepeticion objects for the mdf table framework, and
 * looks those objects up. The constructor sets the table's names, label and read sync mode.
 * initColumns registers twelve columns and hands the status, version and date columns to
 * BaseTable's special-role fields. initRelationships then links this table one-to-many to the
 * Evento table, and it needs columnOid to be set by initColumns first. The finders run SQL or a
 * Criteria through the shared database and turn each cursor row into an object through
 * createNewObject and the framework's cursor fill methods.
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
 * Abstract base; initRelationships uses TipoRepeticionTable.getCurrent() as the primary-key side,
 * so the subclass instance is the one wired into relationships.
 */
public abstract class BaseTipoRepeticionTable extends BaseTable {

	/**
	 * Logical name versus SQL table name; the constructor assigns the same two literals directly,
	 * so a change here must be repeated there.
	 */
	public static final String TIPOREPETICION_TABLE_NAME = "TipoRepeticion";
	public static final String TIPOREPETICION_SQL_TABLE_NAME = "tipo_repeticion";

	/**
	 * Property names used on the object side; each has a matching SQL column name below.
	 */
	public static final String TIPOREPETICION_PROPERTY_OID = "oid";
	public static final String TIPOREPETICION_PROPERTY_NOMBRE = "nombre";
	public static final String TIPOREPETICION_PROPERTY_NUMERO_DIAS = "numero_dias";
	public static final String TIPOREPETICION_PROPERTY_NUMERO_MESES = "numero_meses";
	public static final String TIPOREPETICION_PROPERTY_STATUS = "status";
	public static final String TIPOREPETICION_PROPERTY_USERALTA = "useralta";
	public static final String TIPOREPETICION_PROPERTY_USERMOD = "usermod";
	public static final String TIPOREPETICION_PROPERTY_USERBAJA = "userbaja";
	public static final String TIPOREPETICION_PROPERTY_FECHAALTA = "fechaalta";
	public static final String TIPOREPETICION_PROPERTY_FECHAMOD = "fechamod";
	public static final String TIPOREPETICION_PROPERTY_FECHABAJA = "fechabaja";
	public static final String TIPOREPETICION_PROPERTY_SIN_VERSION = "sin_version";

	/**
	 * Only the key differs between the two sides: property oid is stored in SQL column id, and
	 * every other property uses the same name as its column.
	 */
	public static final String TIPOREPETICION_SQL_COLUMN_OID = "id";
	public static final String TIPOREPETICION_SQL_COLUMN_NOMBRE = "nombre";
	public static final String TIPOREPETICION_SQL_COLUMN_NUMERO_DIAS = "numero_dias";
	public static final String TIPOREPETICION_SQL_COLUMN_NUMERO_MESES = "numero_meses";
	public static final String TIPOREPETICION_SQL_COLUMN_STATUS = "status";
	public static final String TIPOREPETICION_SQL_COLUMN_USERALTA = "useralta";
	public static final String TIPOREPETICION_SQL_COLUMN_USERMOD = "usermod";
	public static final String TIPOREPETICION_SQL_COLUMN_USERBAJA = "userbaja";
	public static final String TIPOREPETICION_SQL_COLUMN_FECHAALTA = "fechaalta";
	public static final String TIPOREPETICION_SQL_COLUMN_FECHAMOD = "fechamod";
	public static final String TIPOREPETICION_SQL_COLUMN_FECHABAJA = "fechabaja";
	public static final String TIPOREPETICION_SQL_COLUMN_SIN_VERSION = "sin_version";

	/**
	 * Null until initRelationships runs; getEventosRelationship returns whatever is stored here at
	 * that moment.
	 */
	protected TableRelationship eventosRelationship;
	
	public DatabaseColumn columnOid;
	public DatabaseColumn columnNombre;
	public DatabaseColumn columnNumeroDias;
	public DatabaseColumn columnNumeroMeses;
	public DatabaseColumn columnStatus;
	public DatabaseColumn columnUseralta;
	public DatabaseColumn columnUsermod;
	public DatabaseColumn columnUserbaja;
	public DatabaseColumn columnFechaalta;
	public DatabaseColumn columnFechamod;
	public DatabaseColumn columnFechabaja;
	public DatabaseColumn columnSinVersion;
	
	/**
	 * Name of this side of the relationship; the Evento side is named tipoRepeticion in
	 * initRelationships.
	 */
	public static final String TIPOREPETICION_EVENTOS_RELATIONSHIP_NAME = "eventos";
	

	public BaseTipoRepeticionTable() {
		super();
		this.name = "TipoRepeticion";
		this.sqlTableName = "tipo_repeticion";
		this.label = "Tipo de repetición";
		this.syncMode = TableSyncMode.TableSyncModeRead;
	}

	/**
	 * Returns a new, empty object; both cursor builders call it before filling fields from the
	 * row.
	 */
	public TipoRepeticion createNewObject(){
		TipoRepeticion object = new TipoRepeticion();
		return object;
	}

	@Override
	public void initRelationships(){

		// A new relationship object is built on each call and registered with addRelationship at
		// the end.
		eventosRelationship = new TableRelationship();
		
		// Evento holds the foreign key, so one TipoRepeticion row can be referenced by many Evento
		// rows.
		eventosRelationship.setForeignKeyTable(EventoTable.getCurrent());
		eventosRelationship.setPrimaryKeyTable(TipoRepeticionTable.getCurrent());
		eventosRelationship.setName(TIPOREPETICION_EVENTOS_RELATIONSHIP_NAME);
		eventosRelationship.setInverseName("tipoRepeticion");
		eventosRelationship.setType(TableRelationshipType.OneToMany);
        // With no-action cascade, changes to a TipoRepeticion are not carried over to its eventos
        // through this relationship.
        eventosRelationship.setCascadeType(CascadeType.CascadeTypeNoAction);
      	   
		// Pairs this table's key with Evento's tipo-repetición column; if initColumns has not run
		// yet, columnOid is still null here.
		eventosRelationship.addPrimaryKeyColumn(columnOid);
		// The cast fails with ClassCastException unless database is a BaseControlGanaderoDatabase,
		// and the Evento table's columns must already exist for the foreign key column to be
		// non-null.
		eventosRelationship.addForeignKeyColumn(((BaseControlGanaderoDatabase) database).eventoTable.columnTipoRepeticionId);

		this.addRelationship(eventosRelationship);
	}

	public TableRelationship getEventosRelationship() {
		return eventosRelationship;
	}
	
	@Override
	public void initColumns() {

		columnOid = new DatabaseColumn();
		columnOid.setSqlName(TIPOREPETICION_SQL_COLUMN_OID);
		columnOid.setPropertyName(TIPOREPETICION_PROPERTY_OID);
		columnOid.setLabel("Oid");
		// The only key column: integer, autoincrement and the only one marked non-nullable, so
		// inserts can leave it for SQLite to assign.
		columnOid.setDbType(DatabaseColumnType.PKInteger);
		columnOid.setDbTypeString("PKINT");
		columnOid.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnOid.setPk(true);
		columnOid.setNullable(false);
		columnOid.setAutoincrement(true);
		this.addColumn(columnOid);

		columnNombre = new DatabaseColumn();
		columnNombre.setSqlName(TIPOREPETICION_SQL_COLUMN_NOMBRE);
		columnNombre.setPropertyName(TIPOREPETICION_PROPERTY_NOMBRE);
		columnNombre.setLabel("Nombre");
		columnNombre.setDbType(DatabaseColumnType.Varchar);
		columnNombre.setDbTypeString("VARCHAR");
		columnNombre.setSqliteType(SqliteDatabaseColumnType.Varchar);
		columnNombre.setPk(false);
		columnNombre.setAutoincrement(false);
		// Every column after the key is nullable, so a row may hold nothing but its id.
		columnNombre.setNullable(true);
		columnNombre.setAutoincrement(false);
		this.addColumn(columnNombre);

		columnNumeroDias = new DatabaseColumn();
		columnNumeroDias.setSqlName(TIPOREPETICION_SQL_COLUMN_NUMERO_DIAS);
		columnNumeroDias.setPropertyName(TIPOREPETICION_PROPERTY_NUMERO_DIAS);
		columnNumeroDias.setLabel("Días entre repetición");
		columnNumeroDias.setDbType(DatabaseColumnType.Integer);
		columnNumeroDias.setDbTypeString("INTEGER");
		columnNumeroDias.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnNumeroDias.setPk(false);
		columnNumeroDias.setAutoincrement(false);
		columnNumeroDias.setNullable(true);
		columnNumeroDias.setAutoincrement(false);
		this.addColumn(columnNumeroDias);

		columnNumeroMeses = new DatabaseColumn();
		columnNumeroMeses.setSqlName(TIPOREPETICION_SQL_COLUMN_NUMERO_MESES);
		columnNumeroMeses.setPropertyName(TIPOREPETICION_PROPERTY_NUMERO_MESES);
		columnNumeroMeses.setLabel("Meses entre repetición");
		columnNumeroMeses.setDbType(DatabaseColumnType.Integer);
		columnNumeroMeses.setDbTypeString("INTEGER");
		columnNumeroMeses.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnNumeroMeses.setPk(false);
		columnNumeroMeses.setAutoincrement(false);
		columnNumeroMeses.setNullable(true);
		columnNumeroMeses.setAutoincrement(false);
		this.addColumn(columnNumeroMeses);

		columnStatus = new DatabaseColumn();
		columnStatus.setSqlName(TIPOREPETICION_SQL_COLUMN_STATUS);
		columnStatus.setPropertyName(TIPOREPETICION_PROPERTY_STATUS);
		columnStatus.setLabel("Estado registro");
		// Stored as a single character; the finders below compare it against 'D' to skip rows.
		columnStatus.setDbType(DatabaseColumnType.Char);
		columnStatus.setDbTypeString("STATUS");
		columnStatus.setSqliteType(SqliteDatabaseColumnType.Char);
		columnStatus.setPk(false);
		columnStatus.setAutoincrement(false);
		columnStatus.setNullable(true);
		columnStatus.setAutoincrement(false);
		this.addColumn(columnStatus);

		columnUseralta = new DatabaseColumn();
		columnUseralta.setSqlName(TIPOREPETICION_SQL_COLUMN_USERALTA);
		columnUseralta.setPropertyName(TIPOREPETICION_PROPERTY_USERALTA);
		columnUseralta.setLabel("Usuario alta");
		// Uses the same PKInteger db type as the key, but setPk(false) keeps columnOid as the only
		// primary key.
		columnUseralta.setDbType(DatabaseColumnType.PKInteger);
		columnUseralta.setDbTypeString("USER_ALTA");
		columnUseralta.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnUseralta.setPk(false);
		columnUseralta.setAutoincrement(false);
		columnUseralta.setNullable(true);
		columnUseralta.setAutoincrement(false);
		this.addColumn(columnUseralta);

		columnUsermod = new DatabaseColumn();
		columnUsermod.setSqlName(TIPOREPETICION_SQL_COLUMN_USERMOD);
		columnUsermod.setPropertyName(TIPOREPETICION_PROPERTY_USERMOD);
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
		columnUserbaja.setSqlName(TIPOREPETICION_SQL_COLUMN_USERBAJA);
		columnUserbaja.setPropertyName(TIPOREPETICION_PROPERTY_USERBAJA);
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
		columnFechaalta.setSqlName(TIPOREPETICION_SQL_COLUMN_FECHAALTA);
		columnFechaalta.setPropertyName(TIPOREPETICION_PROPERTY_FECHAALTA);
		columnFechaalta.setLabel("Fecha alta");
		// The three date columns are held as Long values in SQLite INTEGER columns.
		columnFechaalta.setDbType(DatabaseColumnType.Long);
		columnFechaalta.setDbTypeString("CREATION_DATE");
		columnFechaalta.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnFechaalta.setPk(false);
		columnFechaalta.setAutoincrement(false);
		columnFechaalta.setNullable(true);
		columnFechaalta.setAutoincrement(false);
		this.addColumn(columnFechaalta);

		columnFechamod = new DatabaseColumn();
		columnFechamod.setSqlName(TIPOREPETICION_SQL_COLUMN_FECHAMOD);
		columnFechamod.setPropertyName(TIPOREPETICION_PROPERTY_FECHAMOD);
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
		columnFechabaja.setSqlName(TIPOREPETICION_SQL_COLUMN_FECHABAJA);
		columnFechabaja.setPropertyName(TIPOREPETICION_PROPERTY_FECHABAJA);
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
		columnSinVersion.setSqlName(TIPOREPETICION_SQL_COLUMN_SIN_VERSION);
		columnSinVersion.setPropertyName(TIPOREPETICION_PROPERTY_SIN_VERSION);
		columnSinVersion.setLabel("Versión registro");
		// Integer version counter, assigned below as the table's versionColumn.
		columnSinVersion.setDbType(DatabaseColumnType.Integer);
		columnSinVersion.setDbTypeString("VERSION");
		columnSinVersion.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnSinVersion.setPk(false);
		columnSinVersion.setAutoincrement(false);
		columnSinVersion.setNullable(true);
		columnSinVersion.setAutoincrement(false);
		this.addColumn(columnSinVersion);

		// These assignments give BaseTable its special-role columns; findOneWithColumn and
		// findWithColumn read statusColumn through getStatusColumn(), so they must run after this
		// method.
		this.versionColumn = columnSinVersion;
		this.createdAtColumn = columnFechaalta;
		this.modifiedAtColumn = columnFechamod;
		this.deletedAtColumn = columnFechabaja;
		this.statusColumn = columnStatus;
	}

	/**
	 * Returns null when the cursor row lacks this table's primary key, so callers that add every
	 * result to a list can end up with null entries.
	 */
	public TipoRepeticion buildObjectFromNativeQueryCursor(Cursor cursor){
		if(cursorHasPrimaryKeyAndAlias(cursor)){
			TipoRepeticion object = this.createNewObject();
			this.fillObjectWithNativeQueryCursor(object, cursor);
			return object;
		} else {
			return null;
		}
	}

	/**
	 * Same as above, but reads columns prefixed by alias, for joined queries where several tables
	 * share a result set.
	 */
	public TipoRepeticion buildObjectFromNativeQueryCursorAndAlias(Cursor cursor, String alias){
		if(cursorHasPrimaryKeyAndAlias(cursor, alias)){
			TipoRepeticion object = this.createNewObject();
			this.fillObjectWithNativeQueryCursor(object, cursor, alias);
			return object;
		} else {
			return null;
		}
	}

	/**
	 * Binds value through toString(), so a null value throws NullPointerException before any query
	 * runs; only the first row is used, and null is returned when none match.
	 */
	public TipoRepeticion findOneWithColumn(DatabaseColumn column, Object value){
		// For column nombre this builds "SELECT * FROM tipo_repeticion WHERE nombre = ? AND status
		// != 'D' " followed by the order-by part, so rows with status D are never returned.
		String sql = String.format("SELECT * FROM %s WHERE %s = ? AND %s != '%s' %s", this.sqlTableName, column.getSqlName(), this.getStatusColumn().getSqlName(), "D", this.getOrderByPart());
		String[] whereValues = new String[1];
		whereValues[0] = value.toString();
		Cursor cursor = database.executeSelect(sql,whereValues);
		// The finally block closes the cursor on both the found and not-found paths.
		try{
			TipoRepeticion object = null;
			if(cursor.moveToNext()){
				object = this.buildObjectFromNativeQueryCursor(cursor);
			} else {
				object = null;
			}
			return object;
		}finally{
			if(cursor != null){
				cursor.close();
			}
		}
	}

	/**
	 * Same query as findOneWithColumn, but it collects every matching row in cursor order and
	 * returns an empty list when none match.
	 */
	public ArrayList<TipoRepeticion> findWithColumn(DatabaseColumn column, Object value){
		ArrayList<TipoRepeticion> resultList = new ArrayList<TipoRepeticion>();
		String sql = String.format("SELECT * FROM %s WHERE %s = ? AND %s != '%s' %s", this.sqlTableName, column.getSqlName(), this.getStatusColumn().getSqlName(), "D", this.getOrderByPart());
		String[] whereValues = new String[1];
		whereValues[0] = value.toString();
		Cursor cursor = database.executeSelect(sql,whereValues);
		try{
			while(cursor.moveToNext()){
				TipoRepeticion object = this.buildObjectFromNativeQueryCursor(cursor);
				resultList.add(object);
			}
		}catch(Exception e){
			throw new RuntimeException(e);
		}finally{
			if(cursor != null){
				cursor.close();
			}
		}
		return resultList;
	}

	/**
	 * Runs the caller's SQL as given, with no bound parameters and no status filter, so deleted
	 * rows come back unless the SQL excludes them.
	 */
	public ArrayList<TipoRepeticion> findWithNativeSql(String sql){
		ArrayList<TipoRepeticion> resultList = new ArrayList<TipoRepeticion>();
		Cursor cursor = database.executeSelect(sql);
		try{
			while(cursor.moveToNext()){
				TipoRepeticion object = this.buildObjectFromNativeQueryCursor(cursor);
				resultList.add(object);
			}
		}catch(Exception e){
			return null;
		}finally{
			if(cursor != null){
				cursor.close();
			}
		}
		return resultList;
	}

	/**
	 * Eager load: BaseTable's fillArrayObjectsWithCriteria fills the list before it is returned.
	 */
	public ArrayList<TipoRepeticion> findWithCriteria(Criteria criteria){
		ArrayList<TipoRepeticion> resultList = new ArrayList<TipoRepeticion>();
		this.fillArrayObjectsWithCriteria(criteria, resultList);
		return resultList;
	}

	/**
	 * Only stores the criteria and this table; loading the rows is left to
	 * MDFCriteriaLazyArrayList.
	 */
	public MDFCriteriaLazyArrayList<TipoRepeticion> findWithCriteriaLazy(Criteria criteria) {
		return new MDFCriteriaLazyArrayList<TipoRepeticion>(criteria, this);
	}

	/**
	 * A Criteria built from this table with no added conditions, passed through the same fill path
	 * as findWithCriteria.
	 */
	public ArrayList<TipoRepeticion> findAll(){
		Criteria criteria = new Criteria(this);
		ArrayList<TipoRepeticion> resultList = new ArrayList<TipoRepeticion>();
		this.fillArrayObjectsWithCriteria(criteria, resultList);
		return resultList;
	}

	/**
	 * Loads every match into a list and then keeps only index 0, so the criteria's ordering
	 * decides which row is returned; null on an empty result.
	 */
	public TipoRepeticion findOneWithCriteria(Criteria criteria){
		ArrayList<TipoRepeticion> resultList = new ArrayList<TipoRepeticion>();
		this.fillArrayObjectsWithCriteria(criteria, resultList);
		if(resultList.size() > 0){
			return resultList.get(0);
		}else{
			return null;
		}
	}
}
