/*
 * Maps the tipo_alerta_animal SQLite table to TipoAlertaAnimal objects. The constants pair each
 * SQL column name with its property name, initColumns builds and registers one DatabaseColumn per
 * pair, and initRelationships links this table's primary key to rows of AlertaAnimalTable.
 * initColumns has to run before initRelationships, because the relationship reads columnOid and
 * the alert table's foreign key column, and both stay null until their columns are built. The
 * finders either run SQL through this.database and turn each cursor row into an object with
 * buildObjectFromNativeQueryCursor, or hand a Criteria to the inherited fill logic.
 */
package com.zenmeren.controlganadero.legacy.model;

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
 * Abstract, so instances come from a subclass; TipoAlertaAnimalTable.getCurrent() is what
 * initRelationships uses as this table's side of the relationship.
 */
public abstract class BaseTipoAlertaAnimalTable extends BaseTable {

	/**
	 * The primary key is stored in SQL as "id" but exposed as property "oid"; every other column
	 * uses the same string for both its SQL and property names.
	 */
	public static final String TIPOALERTAANIMAL_SQL_COLUMN_OID = "id";
	public static final String TIPOALERTAANIMAL_SQL_COLUMN_NOMBRE = "nombre";
	public static final String TIPOALERTAANIMAL_SQL_COLUMN_ICONO = "icono";
	public static final String TIPOALERTAANIMAL_SQL_COLUMN_ICONOLOCALPATH = "iconoLocalPath";
	public static final String TIPOALERTAANIMAL_SQL_COLUMN_COLOR = "color";
	public static final String TIPOALERTAANIMAL_SQL_COLUMN_IS_ALERTA_SALUD = "is_alerta_salud";
	public static final String TIPOALERTAANIMAL_SQL_COLUMN_STATUS = "status";
	public static final String TIPOALERTAANIMAL_SQL_COLUMN_USERALTA = "useralta";
	public static final String TIPOALERTAANIMAL_SQL_COLUMN_USERMOD = "usermod";
	public static final String TIPOALERTAANIMAL_SQL_COLUMN_USERBAJA = "userbaja";
	public static final String TIPOALERTAANIMAL_SQL_COLUMN_FECHAALTA = "fechaalta";
	public static final String TIPOALERTAANIMAL_SQL_COLUMN_FECHAMOD = "fechamod";
	public static final String TIPOALERTAANIMAL_SQL_COLUMN_FECHABAJA = "fechabaja";
	public static final String TIPOALERTAANIMAL_SQL_COLUMN_SIN_VERSION = "sin_version";

	/**
	 * The SQL name is used in every generated query, while the camel-case name is assigned to
	 * this.name in the constructor.
	 */
	public static final String TIPOALERTAANIMAL_SQL_TABLE_NAME = "tipo_alerta_animal";
	public static final String TIPOALERTAANIMAL_TABLE_NAME = "TipoAlertaAnimal";

	public static final String TIPOALERTAANIMAL_PROPERTY_OID = "oid";
	public static final String TIPOALERTAANIMAL_PROPERTY_NOMBRE = "nombre";
	public static final String TIPOALERTAANIMAL_PROPERTY_ICONO = "icono";
	public static final String TIPOALERTAANIMAL_PROPERTY_ICONOLOCALPATH = "iconoLocalPath";
	public static final String TIPOALERTAANIMAL_PROPERTY_COLOR = "color";
	public static final String TIPOALERTAANIMAL_PROPERTY_IS_ALERTA_SALUD = "is_alerta_salud";
	public static final String TIPOALERTAANIMAL_PROPERTY_STATUS = "status";
	public static final String TIPOALERTAANIMAL_PROPERTY_USERALTA = "useralta";
	public static final String TIPOALERTAANIMAL_PROPERTY_USERMOD = "usermod";
	public static final String TIPOALERTAANIMAL_PROPERTY_USERBAJA = "userbaja";
	public static final String TIPOALERTAANIMAL_PROPERTY_FECHAALTA = "fechaalta";
	public static final String TIPOALERTAANIMAL_PROPERTY_FECHAMOD = "fechamod";
	public static final String TIPOALERTAANIMAL_PROPERTY_FECHABAJA = "fechabaja";
	public static final String TIPOALERTAANIMAL_PROPERTY_SIN_VERSION = "sin_version";

	/**
	 * Name of the one-to-many link to alert rows; its other side is named "tipoAlertaAnimal".
	 */
	public static final String TIPOALERTAANIMAL_ALERTASANIMAL_RELATIONSHIP_NAME = "alertasAnimal";

	/**
	 * The column fields are public so other tables can reference them when building relationships;
	 * all of them stay null until initColumns runs.
	 */
	public DatabaseColumn columnOid;
	public DatabaseColumn columnNombre;
	public DatabaseColumn columnIcono;
	public DatabaseColumn columnIconoLocalPath;
	public DatabaseColumn columnColor;
	public DatabaseColumn columnIsAlertaSalud;
	public DatabaseColumn columnStatus;
	public DatabaseColumn columnUseralta;
	public DatabaseColumn columnUsermod;
	public DatabaseColumn columnUserbaja;
	public DatabaseColumn columnFechaalta;
	public DatabaseColumn columnFechamod;
	public DatabaseColumn columnFechabaja;
	public DatabaseColumn columnSinVersion;

	//Relationships
	protected TableRelationship alertasAnimalRelationship;

	/**
	 * Narrows the return type to TipoAlertaAnimal, so both cursor builders below get a typed
	 * object without a cast.
	 */
	@Override
	public TipoAlertaAnimal createNewObject() {
		return new TipoAlertaAnimal();
	}


	public BaseTipoAlertaAnimalTable() {
		this.name = TIPOALERTAANIMAL_TABLE_NAME;
		this.sqlTableName = TIPOALERTAANIMAL_SQL_TABLE_NAME;
		this.label = "Tipo alerta animal";
		// TableSyncModeRead is the only sync mode set here; no other mode is assigned anywhere in
		// this class.
		this.syncMode = TableSyncMode.TableSyncModeRead;
	}

	@Override
	public void initRelationships() {
		// This table is the primary-key side and AlertaAnimalTable the foreign-key side, so one
		// TipoAlertaAnimal row matches many alert rows whose columnTipoAlertaAnimalId equals its
		// id.
		this.alertasAnimalRelationship = new TableRelationship();
		alertasAnimalRelationship.setForeignKeyTable(AlertaAnimalTable.getCurrent());
		alertasAnimalRelationship.setPrimaryKeyTable(TipoAlertaAnimalTable.getCurrent());
		alertasAnimalRelationship.setName(TIPOALERTAANIMAL_ALERTASANIMAL_RELATIONSHIP_NAME);
		alertasAnimalRelationship.setInverseName("tipoAlertaAnimal");
		alertasAnimalRelationship.setType(TableRelationshipType.OneToMany);
		// CascadeTypeNoAction is set, so no cascade behaviour is requested for the linked alert
		// rows.
		alertasAnimalRelationship.setCascadeType(CascadeType.CascadeTypeNoAction);
		alertasAnimalRelationship.addPrimaryKeyColumn(this.columnOid);
		// The cast requires this.database to be a BaseControlGanaderoDatabase whose
		// alertaAnimalTable already has its columns built; otherwise the cast throws or a null
		// foreign key column is added. The relationship is registered with the table only after
		// both key columns are attached.
		alertasAnimalRelationship.addForeignKeyColumn(((BaseControlGanaderoDatabase)this.database).alertaAnimalTable.columnTipoAlertaAnimalId);		this.addRelationship(alertasAnimalRelationship);
	}

	/**
	 * Returns null until initRelationships has run.
	 */
	public TableRelationship getAlertasAnimalRelationship(){
		return this.alertasAnimalRelationship;
	}


	@Override
	public void initColumns() {
		columnOid = new DatabaseColumn();
		columnOid.setSqlName(TIPOALERTAANIMAL_SQL_COLUMN_OID);
		columnOid.setPropertyName(TIPOALERTAANIMAL_PROPERTY_OID);
		columnOid.setLabel("Oid");
		// The only column with setPk(true) and autoincrement, so ids are generated on insert and
		// never null.
		columnOid.setDbType(DatabaseColumnType.PKInteger);
		columnOid.setDbTypeString("PKINT");
		columnOid.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnOid.setPk(true);
		columnOid.setNullable(false);
		columnOid.setAutoincrement(true);
		this.addColumn(columnOid);

		columnNombre = new DatabaseColumn();
		columnNombre.setSqlName(TIPOALERTAANIMAL_SQL_COLUMN_NOMBRE);
		columnNombre.setPropertyName(TIPOALERTAANIMAL_PROPERTY_NOMBRE);
		columnNombre.setLabel("Nombre");
		columnNombre.setDbType(DatabaseColumnType.Varchar);
		columnNombre.setDbTypeString("VARCHAR");
		columnNombre.setSqliteType(SqliteDatabaseColumnType.Varchar);
		columnNombre.setPk(false);
		columnNombre.setAutoincrement(false);
		columnNombre.setNullable(true);
		columnNombre.setAutoincrement(false);
		this.addColumn(columnNombre);

		columnIcono = new DatabaseColumn();
		columnIcono.setSqlName(TIPOALERTAANIMAL_SQL_COLUMN_ICONO);
		columnIcono.setPropertyName(TIPOALERTAANIMAL_PROPERTY_ICONO);
		columnIcono.setLabel("Imagen");
		columnIcono.setDbType(DatabaseColumnType.Image);
		columnIcono.setDbTypeString("IMAGE");
		// The image is declared as an IMAGE column but is stored in SQLite as a varchar.
		columnIcono.setSqliteType(SqliteDatabaseColumnType.Varchar);
		columnIcono.setPk(false);
		columnIcono.setAutoincrement(false);
		columnIcono.setNullable(true);
		columnIcono.setAutoincrement(false);
		this.addColumn(columnIcono);
		// Automatic file download and upload are both turned off for the icon; these flags are set
		// after addColumn, on the same column object that was registered.
		columnIcono.setAutoSyncDownloadFile(false);
		columnIcono.setAutoSyncUploadFile(false);

		columnIconoLocalPath = new DatabaseColumn();
		columnIconoLocalPath.setSqlName(TIPOALERTAANIMAL_SQL_COLUMN_ICONOLOCALPATH);
		columnIconoLocalPath.setPropertyName(TIPOALERTAANIMAL_PROPERTY_ICONOLOCALPATH);
		// Holds a local file path for the icon. It has no label or type string, and setSync(false)
		// keeps it out of sync.
		columnIconoLocalPath.setDbType(DatabaseColumnType.LocalFile);
		columnIconoLocalPath.setSqliteType(SqliteDatabaseColumnType.Varchar);
		columnIconoLocalPath.setPk(false);
		columnIconoLocalPath.setAutoincrement(false);
		columnIconoLocalPath.setNullable(true);
		columnIconoLocalPath.setSync(false);
		// Links the icon column to its local path column before the path column is registered; the
		// link is made through the object reference, so registration order does not affect it.
		columnIcono.setLocalFileColumn(columnIconoLocalPath);
		this.addColumn(columnIconoLocalPath);

		columnColor = new DatabaseColumn();
		columnColor.setSqlName(TIPOALERTAANIMAL_SQL_COLUMN_COLOR);
		columnColor.setPropertyName(TIPOALERTAANIMAL_PROPERTY_COLOR);
		columnColor.setLabel("Color");
		columnColor.setDbType(DatabaseColumnType.Color);
		columnColor.setDbTypeString("COLOR");
		columnColor.setSqliteType(SqliteDatabaseColumnType.Varchar);
		columnColor.setPk(false);
		columnColor.setAutoincrement(false);
		columnColor.setNullable(true);
		columnColor.setAutoincrement(false);
		this.addColumn(columnColor);

		columnIsAlertaSalud = new DatabaseColumn();
		columnIsAlertaSalud.setSqlName(TIPOALERTAANIMAL_SQL_COLUMN_IS_ALERTA_SALUD);
		columnIsAlertaSalud.setPropertyName(TIPOALERTAANIMAL_PROPERTY_IS_ALERTA_SALUD);
		columnIsAlertaSalud.setLabel("Es alerta salud");
		columnIsAlertaSalud.setDbType(DatabaseColumnType.Boolean);
		columnIsAlertaSalud.setDbTypeString("BOOLEAN");
		columnIsAlertaSalud.setSqliteType(SqliteDatabaseColumnType.Bool);
		columnIsAlertaSalud.setPk(false);
		columnIsAlertaSalud.setAutoincrement(false);
		columnIsAlertaSalud.setNullable(true);
		columnIsAlertaSalud.setAutoincrement(false);
		this.addColumn(columnIsAlertaSalud);

		columnStatus = new DatabaseColumn();
		columnStatus.setSqlName(TIPOALERTAANIMAL_SQL_COLUMN_STATUS);
		columnStatus.setPropertyName(TIPOALERTAANIMAL_PROPERTY_STATUS);
		columnStatus.setLabel("Estado registro");
		columnStatus.setDbType(DatabaseColumnType.Char);
		// The type string "STATUS" marks this char column as the record-state column, which is
		// also assigned to statusColumn below.
		columnStatus.setDbTypeString("STATUS");
		columnStatus.setSqliteType(SqliteDatabaseColumnType.Char);
		columnStatus.setPk(false);
		columnStatus.setAutoincrement(false);
		columnStatus.setNullable(true);
		columnStatus.setAutoincrement(false);
		this.addColumn(columnStatus);

		columnUseralta = new DatabaseColumn();
		columnUseralta.setSqlName(TIPOALERTAANIMAL_SQL_COLUMN_USERALTA);
		columnUseralta.setPropertyName(TIPOALERTAANIMAL_PROPERTY_USERALTA);
		columnUseralta.setLabel("Usuario alta");
		// The three user columns share the PKInteger type but have setPk(false); only their type
		// strings USER_ALTA, USER_MOD and USER_BAJA tell them apart.
		columnUseralta.setDbType(DatabaseColumnType.PKInteger);
		columnUseralta.setDbTypeString("USER_ALTA");
		columnUseralta.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnUseralta.setPk(false);
		columnUseralta.setAutoincrement(false);
		columnUseralta.setNullable(true);
		columnUseralta.setAutoincrement(false);
		this.addColumn(columnUseralta);

		columnUsermod = new DatabaseColumn();
		columnUsermod.setSqlName(TIPOALERTAANIMAL_SQL_COLUMN_USERMOD);
		columnUsermod.setPropertyName(TIPOALERTAANIMAL_PROPERTY_USERMOD);
		columnUsermod.setLabel("Usuario modificaci\u00f3n");
		columnUsermod.setDbType(DatabaseColumnType.PKInteger);
		columnUsermod.setDbTypeString("USER_MOD");
		columnUsermod.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnUsermod.setPk(false);
		columnUsermod.setAutoincrement(false);
		columnUsermod.setNullable(true);
		columnUsermod.setAutoincrement(false);
		this.addColumn(columnUsermod);

		columnUserbaja = new DatabaseColumn();
		columnUserbaja.setSqlName(TIPOALERTAANIMAL_SQL_COLUMN_USERBAJA);
		columnUserbaja.setPropertyName(TIPOALERTAANIMAL_PROPERTY_USERBAJA);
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
		columnFechaalta.setSqlName(TIPOALERTAANIMAL_SQL_COLUMN_FECHAALTA);
		columnFechaalta.setPropertyName(TIPOALERTAANIMAL_PROPERTY_FECHAALTA);
		columnFechaalta.setLabel("Fecha alta");
		columnFechaalta.setDbType(DatabaseColumnType.Long);
		// The three date columns are Long values stored as SQLite integers, tagged CREATION_DATE,
		// MODIFICATION_DATE and DELETION_DATE.
		columnFechaalta.setDbTypeString("CREATION_DATE");
		columnFechaalta.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnFechaalta.setPk(false);
		columnFechaalta.setAutoincrement(false);
		columnFechaalta.setNullable(true);
		columnFechaalta.setAutoincrement(false);
		this.addColumn(columnFechaalta);

		columnFechamod = new DatabaseColumn();
		columnFechamod.setSqlName(TIPOALERTAANIMAL_SQL_COLUMN_FECHAMOD);
		columnFechamod.setPropertyName(TIPOALERTAANIMAL_PROPERTY_FECHAMOD);
		columnFechamod.setLabel("Fecha modificaci\u00f3n");
		columnFechamod.setDbType(DatabaseColumnType.Long);
		columnFechamod.setDbTypeString("MODIFICATION_DATE");
		columnFechamod.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnFechamod.setPk(false);
		columnFechamod.setAutoincrement(false);
		columnFechamod.setNullable(true);
		columnFechamod.setAutoincrement(false);
		this.addColumn(columnFechamod);

		columnFechabaja = new DatabaseColumn();
		columnFechabaja.setSqlName(TIPOALERTAANIMAL_SQL_COLUMN_FECHABAJA);
		columnFechabaja.setPropertyName(TIPOALERTAANIMAL_PROPERTY_FECHABAJA);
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
		columnSinVersion.setSqlName(TIPOALERTAANIMAL_SQL_COLUMN_SIN_VERSION);
		columnSinVersion.setPropertyName(TIPOALERTAANIMAL_PROPERTY_SIN_VERSION);
		columnSinVersion.setLabel("Versi\u00f3n registro");
		columnSinVersion.setDbType(DatabaseColumnType.Integer);
		columnSinVersion.setDbTypeString("VERSION");
		columnSinVersion.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnSinVersion.setPk(false);
		columnSinVersion.setAutoincrement(false);
		columnSinVersion.setNullable(true);
		columnSinVersion.setAutoincrement(false);
		this.addColumn(columnSinVersion);


		// Columnas de control
		versionColumn = columnSinVersion;
		// Each control field points at a column already registered above, so these columns keep
		// their place in the column list and are also reachable through the inherited control
		// fields.
		createdAtColumn = columnFechaalta;
		modifiedAtColumn = columnFechamod;
		deletedAtColumn = columnFechabaja;
		statusColumn = columnStatus;

	}

	@Override
	public com.zenmeren.controlganadero.legacy.model.TipoAlertaAnimal buildObjectFromNativeQueryCursor(android.database.Cursor c) {
		if(!cursorHasPrimaryKeyAndAlias(c)) { return null;}
		com.zenmeren.controlganadero.legacy.model.TipoAlertaAnimal res = this.createNewObject();
		fillObjectWithNativeQueryCursor(res, c);
		return res;
	}

	@Override
	public com.zenmeren.controlganadero.legacy.model.TipoAlertaAnimal buildObjectFromNativeQueryCursorAndAlias(android.database.Cursor c, java.lang.String alias) {
		if(!cursorHasPrimaryKeyAndAlias(c,alias)) { return null;}
		com.zenmeren.controlganadero.legacy.model.TipoAlertaAnimal res = this.createNewObject();
		fillObjectWithNativeQueryCursor(res, c, alias);
		return res;
	}


	/**
	 * Example: column columnNombre with value "Fiebre" runs "SELECT * FROM tipo_alerta_animal
	 * WHERE nombre = ? AND status != 'D' " followed by the order part, binding "Fiebre". Rows
	 * whose status is NULL are also excluded, since NULL != 'D' is not true in SQLite. A null
	 * value throws NullPointerException at value.toString() before any query runs.
	 */
	public com.zenmeren.controlganadero.legacy.model.TipoAlertaAnimal findOneWithColumn(DatabaseColumn column, Object value){
		com.zenmeren.controlganadero.legacy.model.TipoAlertaAnimal res = null;
		// Only the value is bound as a parameter; the table name, column name and the 'D' literal
		// are formatted straight into the SQL text.
		android.database.Cursor c = this.database.executeSelect(String.format("SELECT * FROM %s WHERE %s = ? AND %s != '%s' %s", this.sqlTableName, column.getSqlName(), this.getStatusColumn().getSqlName(), "D", this.getOrderByPart()), new String[]{value.toString()});
		try{
			// Only the first row, in the order getOrderByPart() gives, is built. As in
			// findWithColumn, an exception here reaches the caller.
			while(c.moveToNext()){
				res = this.buildObjectFromNativeQueryCursor(c);
				break;
			}
		}finally{
			if(c!=null){ c.close(); }
		}
		// Null either when no row matches or when the first row fails the primary key check.
		return res;
	}

	/**
	 * Same query as findOneWithColumn, but every row is built. Any exception is wrapped in a
	 * RuntimeException, and the cursor is closed on every path.
	 */
	public ArrayList<com.zenmeren.controlganadero.legacy.model.TipoAlertaAnimal> findWithColumn(DatabaseColumn column, Object value){
		ArrayList<com.zenmeren.controlganadero.legacy.model.TipoAlertaAnimal> arrayOfObjects = new ArrayList<com.zenmeren.controlganadero.legacy.model.TipoAlertaAnimal>();
		android.database.Cursor c = this.database.executeSelect(String.format("SELECT * FROM %s WHERE %s = ? AND %s != '%s' %s", this.sqlTableName, column.getSqlName(), this.getStatusColumn().getSqlName(), "D", this.getOrderByPart()), new String[]{value.toString()});
		try{
			while(c.moveToNext()){
				arrayOfObjects.add(this.buildObjectFromNativeQueryCursor(c));
			}
		}catch(Exception e){
			throw new RuntimeException(e);
		}finally{
			if(c!=null){ c.close(); }
		}
		// Empty, not null, when nothing matches.
		return arrayOfObjects;
	}

	/**
	 * The SQL runs unchanged: no status filter and no ordering are added. Rows that lack the
	 * primary key become null entries in the list.
	 */
	public ArrayList<com.zenmeren.controlganadero.legacy.model.TipoAlertaAnimal> findWithNativeSql(String sql){
		ArrayList<com.zenmeren.controlganadero.legacy.model.TipoAlertaAnimal> arrayOfObjects = new ArrayList<com.zenmeren.controlganadero.legacy.model.TipoAlertaAnimal>();
		android.database.Cursor c = this.database.executeSelect(sql);
		try{
			while(c.moveToNext()){
				arrayOfObjects.add(this.buildObjectFromNativeQueryCursor(c));
			}
		}catch(Exception e){
			throw new RuntimeException(e);
		}finally{
			if(c!=null){ c.close(); }
		}
		return arrayOfObjects;
	}

	/**
	 * Filling is left to the inherited fillArrayObjectsWithCriteria; this method only supplies a
	 * fresh list typed to TipoAlertaAnimal.
	 */
	public ArrayList<com.zenmeren.controlganadero.legacy.model.TipoAlertaAnimal> findWithCriteria(Criteria criteria){
		ArrayList<com.zenmeren.controlganadero.legacy.model.TipoAlertaAnimal> arrayOfObjects = new ArrayList<com.zenmeren.controlganadero.legacy.model.TipoAlertaAnimal>();
		this.fillArrayObjectsWithCriteria(criteria, arrayOfObjects);
		return arrayOfObjects;
	}

	public MDFCriteriaLazyArrayList<com.zenmeren.controlganadero.legacy.model.TipoAlertaAnimal> findWithCriteriaLazy(Criteria criteria){
		// Passes the criteria and this table to MDFCriteriaLazyArrayList; no query is run in this
		// method itself.
		MDFCriteriaLazyArrayList<com.zenmeren.controlganadero.legacy.model.TipoAlertaAnimal> arrayOfObjects = new MDFCriteriaLazyArrayList<com.zenmeren.controlganadero.legacy.model.TipoAlertaAnimal>(criteria, this);
		return arrayOfObjects;
	}

	public ArrayList<com.zenmeren.controlganadero.legacy.model.TipoAlertaAnimal> findAll(){
		ArrayList<com.zenmeren.controlganadero.legacy.model.TipoAlertaAnimal> arrayOfObjects = new ArrayList<com.zenmeren.controlganadero.legacy.model.TipoAlertaAnimal>();
		// A Criteria built from just this table, with no conditions added here, so the result is
		// whatever the inherited fill returns for an unconditioned query.
		this.fillArrayObjectsWithCriteria(new Criteria(this), arrayOfObjects);
		return arrayOfObjects;
	}

	public com.zenmeren.controlganadero.legacy.model.TipoAlertaAnimal findOneWithCriteria(Criteria criteria){
		ArrayList<com.zenmeren.controlganadero.legacy.model.TipoAlertaAnimal> arrayOfObjects = new ArrayList<com.zenmeren.controlganadero.legacy.model.TipoAlertaAnimal>();
		this.fillArrayObjectsWithCriteria(criteria, arrayOfObjects);
		// Loads every match and then keeps the first, so a broad criteria still reads all of its
		// rows; an empty result gives null.
		return arrayOfObjects.size() > 0 ? arrayOfObjects.get(0) : null;
	}

	
}
