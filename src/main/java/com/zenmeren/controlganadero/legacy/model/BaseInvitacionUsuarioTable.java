/*
 * Describes the SQLite table "invitacion_usuario" for the persistence framework and reads its rows
 * back as InvitacionUsuario objects. initColumns builds one DatabaseColumn per stored field and
 * marks which ones hold the version, dates and status. initRelationships then links three
 * foreign-key columns to the primary keys of the user, finca and tipo usuario tables. It needs
 * columnUserId, columnFincaId and columnTipoUsuarioId to be set already, so initColumns must run
 * first. The finder methods either run SQL directly through database.executeSelect and turn each
 * cursor row into an object, or hand a Criteria to the base class's fillArrayObjectsWithCriteria.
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
 * Abstract; the concrete table used elsewhere is reached through
 * InvitacionUsuarioTable.getCurrent(), which initRelationships passes as the foreign-key side of
 * every relationship.
 */
public abstract class BaseInvitacionUsuarioTable extends BaseTable {
	/**
	 * Logical name stored in the base name field; the SQL name below is the one actually put into
	 * queries.
	 */
	public static final String INVITACIONUSUARIO_TABLE_NAME = "InvitacionUsuario";

	/**
	 * Property names on the object side; each pairs with the SQL column constant of the same
	 * suffix, and oid → "id" is the only pair whose text differs.
	 */
	public static final String INVITACIONUSUARIO_PROPERTY_OID = "oid";
	public static final String INVITACIONUSUARIO_PROPERTY_USER_ID = "user_id";
	public static final String INVITACIONUSUARIO_PROPERTY_FINCA_ID = "finca_id";
	public static final String INVITACIONUSUARIO_PROPERTY_TIPO_USUARIO_ID = "tipo_usuario_id";
	public static final String INVITACIONUSUARIO_PROPERTY_EMAIL = "email";
	public static final String INVITACIONUSUARIO_PROPERTY_STATUS = "status";
	public static final String INVITACIONUSUARIO_PROPERTY_USERALTA = "useralta";
	public static final String INVITACIONUSUARIO_PROPERTY_USERMOD = "usermod";
	public static final String INVITACIONUSUARIO_PROPERTY_USERBAJA = "userbaja";
	public static final String INVITACIONUSUARIO_PROPERTY_FECHAALTA = "fechaalta";
	public static final String INVITACIONUSUARIO_PROPERTY_FECHAMOD = "fechamod";
	public static final String INVITACIONUSUARIO_PROPERTY_FECHABAJA = "fechabaja";
	public static final String INVITACIONUSUARIO_PROPERTY_SIN_VERSION = "sin_version";

	public static final String INVITACIONUSUARIO_SQL_TABLE_NAME = "invitacion_usuario";

	/**
	 * Primary key column in SQL is "id", while the object property stays "oid".
	 */
	public static final String INVITACIONUSUARIO_SQL_COLUMN_OID = "id";
	public static final String INVITACIONUSUARIO_SQL_COLUMN_USER_ID = "user_id";
	public static final String INVITACIONUSUARIO_SQL_COLUMN_FINCA_ID = "finca_id";
	public static final String INVITACIONUSUARIO_SQL_COLUMN_TIPO_USUARIO_ID = "tipo_usuario_id";
	public static final String INVITACIONUSUARIO_SQL_COLUMN_EMAIL = "email";
	public static final String INVITACIONUSUARIO_SQL_COLUMN_STATUS = "status";
	public static final String INVITACIONUSUARIO_SQL_COLUMN_USERALTA = "useralta";
	public static final String INVITACIONUSUARIO_SQL_COLUMN_USERMOD = "usermod";
	public static final String INVITACIONUSUARIO_SQL_COLUMN_USERBAJA = "userbaja";
	public static final String INVITACIONUSUARIO_SQL_COLUMN_FECHAALTA = "fechaalta";
	public static final String INVITACIONUSUARIO_SQL_COLUMN_FECHAMOD = "fechamod";
	public static final String INVITACIONUSUARIO_SQL_COLUMN_FECHABAJA = "fechabaja";
	public static final String INVITACIONUSUARIO_SQL_COLUMN_SIN_VERSION = "sin_version";

	//Relationship Name
	public static final String INVITACIONUSUARIO_USER_RELATIONSHIP_NAME = "user";
	/**
	 * Each relationship uses the same string as both its name and its inverse name.
	 */
	public static final String INVITACIONUSUARIO_FINCA_RELATIONSHIP_NAME = "finca";
	public static final String INVITACIONUSUARIO_TIPOUSUARIO_RELATIONSHIP_NAME = "tipoUsuario";

	//Database Columns
	public DatabaseColumn columnOid;
	/**
	 * Each column field stays null until initColumns assigns it, so anything reading these before
	 * then sees null.
	 */
	public DatabaseColumn columnUserId;
	public DatabaseColumn columnFincaId;
	public DatabaseColumn columnTipoUsuarioId;
	public DatabaseColumn columnEmail;
	public DatabaseColumn columnStatus;
	public DatabaseColumn columnUseralta;
	public DatabaseColumn columnUsermod;
	public DatabaseColumn columnUserbaja;
	public DatabaseColumn columnFechaalta;
	public DatabaseColumn columnFechamod;
	public DatabaseColumn columnFechabaja;
	public DatabaseColumn columnSinVersion;

	//Relationships
	protected TableRelationship userRelationship;
	/**
	 * Filled by initRelationships; the getters below return null if it has not run yet.
	 */
	protected TableRelationship fincaRelationship;
	protected TableRelationship tipoUsuarioRelationship;

	/**
	 * syncMode is read-only for this table, and label is the human-readable name.
	 */
	public BaseInvitacionUsuarioTable(){
		name = INVITACIONUSUARIO_TABLE_NAME;
		sqlTableName = INVITACIONUSUARIO_SQL_TABLE_NAME;
		label = "Invitación usuario";
		syncMode = TableSyncMode.TableSyncModeRead;
	}

	@Override
	public InvitacionUsuario createNewObject(){
		return new InvitacionUsuario();
	}

	/**
	 * Inicializamos las relaciones de la tabla con los campos correspondientes
	 */
	@Override
	public void initRelationships() {
		// All three relationships are built the same way: the foreign-key side is this table and
		// the primary-key side is the referenced table's singleton, with one primary-key column
		// matched to one local column.
		userRelationship = new TableRelationship();
		userRelationship.setForeignKeyTable(InvitacionUsuarioTable.getCurrent());
		userRelationship.setPrimaryKeyTable(UserTable.getCurrent());
		userRelationship.setName(INVITACIONUSUARIO_USER_RELATIONSHIP_NAME);
		userRelationship.setInverseName(INVITACIONUSUARIO_USER_RELATIONSHIP_NAME);
		userRelationship.setType(TableRelationshipType.ManyToOne);
		// Soft-delete cascade on the user and finca links, unlike the tipo usuario link, which
		// uses no action.
		userRelationship.setCascadeType(CascadeType.CascadeTypeSoftDelete);
		// database must be a BaseControlGanaderoDatabase or this cast throws ClassCastException,
		// and userTable.columnOid must already be initialized on that table.
		userRelationship.addPrimaryKeyColumn(((BaseControlGanaderoDatabase)database).userTable.columnOid);
		// columnUserId comes from initColumns; if that has not run, a null column is registered
		// here.
		userRelationship.addForeignKeyColumn(columnUserId);
		addRelationship(userRelationship);
		fincaRelationship = new TableRelationship();
		fincaRelationship.setForeignKeyTable(InvitacionUsuarioTable.getCurrent());
		fincaRelationship.setPrimaryKeyTable(FincaTable.getCurrent());
		fincaRelationship.setName(INVITACIONUSUARIO_FINCA_RELATIONSHIP_NAME);
		fincaRelationship.setInverseName(INVITACIONUSUARIO_FINCA_RELATIONSHIP_NAME);
		fincaRelationship.setType(TableRelationshipType.ManyToOne);
		fincaRelationship.setCascadeType(CascadeType.CascadeTypeSoftDelete);
		fincaRelationship.addPrimaryKeyColumn(((BaseControlGanaderoDatabase)database).fincaTable.columnOid);
		fincaRelationship.addForeignKeyColumn(columnFincaId);
		addRelationship(fincaRelationship);
		tipoUsuarioRelationship = new TableRelationship();
		tipoUsuarioRelationship.setForeignKeyTable(InvitacionUsuarioTable.getCurrent());
		tipoUsuarioRelationship.setPrimaryKeyTable(TipoUsuarioTable.getCurrent());
		tipoUsuarioRelationship.setName(INVITACIONUSUARIO_TIPOUSUARIO_RELATIONSHIP_NAME);
		tipoUsuarioRelationship.setInverseName(INVITACIONUSUARIO_TIPOUSUARIO_RELATIONSHIP_NAME);
		tipoUsuarioRelationship.setType(TableRelationshipType.ManyToOne);
		// CascadeTypeNoAction for the user-type link, where the other two links use soft delete.
		tipoUsuarioRelationship.setCascadeType(CascadeType.CascadeTypeNoAction);
		tipoUsuarioRelationship.addPrimaryKeyColumn(((BaseControlGanaderoDatabase)database).tipoUsuarioTable.columnOid);
		tipoUsuarioRelationship.addForeignKeyColumn(columnTipoUsuarioId);
		addRelationship(tipoUsuarioRelationship);
	}

	/**
	 * Getters de las relaciones de la tabla.
	 */
	public TableRelationship getUserRelationship(){
		return userRelationship;
	}
	public TableRelationship getFincaRelationship(){
		return fincaRelationship;
	}
	public TableRelationship getTipoUsuarioRelationship(){
		return tipoUsuarioRelationship;
	}

	/**
	 * Inicializamos las columnas de la tabla con los campos correspondientes
	 */
	@Override
	public void initColumns(){
		// The single primary key: autoincrementing, non-nullable integer mapped to SQL "id".
		columnOid = new DatabaseColumn();
		columnOid.setSqlName(INVITACIONUSUARIO_SQL_COLUMN_OID);
		columnOid.setPropertyName(INVITACIONUSUARIO_PROPERTY_OID);
		columnOid.setLabel("Oid");
		columnOid.setDbType(DatabaseColumnType.PKInteger);
		columnOid.setDbTypeString("PKINT");
		columnOid.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnOid.setPk(true);
		columnOid.setNullable(false);
		columnOid.setAutoincrement(true);
		addColumn(columnOid);
		columnUserId = new DatabaseColumn();
		columnUserId.setSqlName(INVITACIONUSUARIO_SQL_COLUMN_USER_ID);
		columnUserId.setPropertyName(INVITACIONUSUARIO_PROPERTY_USER_ID);
		columnUserId.setLabel("Usuario");
		// Foreign-key columns share the PKInteger type of the primary keys they reference, but
		// unlike the key they are nullable.
		columnUserId.setDbType(DatabaseColumnType.PKInteger);
		columnUserId.setDbTypeString("PKINT");
		columnUserId.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnUserId.setPk(false);
		columnUserId.setAutoincrement(false);
		columnUserId.setNullable(true);
		columnUserId.setAutoincrement(false);
		addColumn(columnUserId);
		columnFincaId = new DatabaseColumn();
		columnFincaId.setSqlName(INVITACIONUSUARIO_SQL_COLUMN_FINCA_ID);
		columnFincaId.setPropertyName(INVITACIONUSUARIO_PROPERTY_FINCA_ID);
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
		columnTipoUsuarioId.setSqlName(INVITACIONUSUARIO_SQL_COLUMN_TIPO_USUARIO_ID);
		columnTipoUsuarioId.setPropertyName(INVITACIONUSUARIO_PROPERTY_TIPO_USUARIO_ID);
		columnTipoUsuarioId.setLabel("Tipo de usuario");
		columnTipoUsuarioId.setDbType(DatabaseColumnType.PKInteger);
		columnTipoUsuarioId.setDbTypeString("PKINT");
		columnTipoUsuarioId.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnTipoUsuarioId.setPk(false);
		columnTipoUsuarioId.setAutoincrement(false);
		columnTipoUsuarioId.setNullable(true);
		columnTipoUsuarioId.setAutoincrement(false);
		addColumn(columnTipoUsuarioId);
		columnEmail = new DatabaseColumn();
		columnEmail.setSqlName(INVITACIONUSUARIO_SQL_COLUMN_EMAIL);
		columnEmail.setPropertyName(INVITACIONUSUARIO_PROPERTY_EMAIL);
		columnEmail.setLabel("E-mail");
		// Varchar in SQLite; the finders compare it with "=" and a bound parameter.
		columnEmail.setDbType(DatabaseColumnType.Varchar);
		columnEmail.setDbTypeString("VARCHAR");
		columnEmail.setSqliteType(SqliteDatabaseColumnType.Varchar);
		columnEmail.setPk(false);
		columnEmail.setAutoincrement(false);
		columnEmail.setNullable(true);
		columnEmail.setAutoincrement(false);
		addColumn(columnEmail);
		columnStatus = new DatabaseColumn();
		columnStatus.setSqlName(INVITACIONUSUARIO_SQL_COLUMN_STATUS);
		columnStatus.setPropertyName(INVITACIONUSUARIO_PROPERTY_STATUS);
		columnStatus.setLabel("Estado registro");
		// The status column is a Char with type string "STATUS"; the finders below exclude rows
		// whose status equals 'D'.
		columnStatus.setDbType(DatabaseColumnType.Char);
		columnStatus.setDbTypeString("STATUS");
		columnStatus.setSqliteType(SqliteDatabaseColumnType.Char);
		columnStatus.setPk(false);
		columnStatus.setAutoincrement(false);
		columnStatus.setNullable(true);
		columnStatus.setAutoincrement(false);
		addColumn(columnStatus);
		columnUseralta = new DatabaseColumn();
		columnUseralta.setSqlName(INVITACIONUSUARIO_SQL_COLUMN_USERALTA);
		columnUseralta.setPropertyName(INVITACIONUSUARIO_PROPERTY_USERALTA);
		columnUseralta.setLabel("Usuario alta");
		// The user-alta, user-mod and user-baja columns are nullable integers distinguished only
		// by their type strings USER_ALTA, USER_MOD and USER_BAJA.
		columnUseralta.setDbType(DatabaseColumnType.PKInteger);
		columnUseralta.setDbTypeString("USER_ALTA");
		columnUseralta.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnUseralta.setPk(false);
		columnUseralta.setAutoincrement(false);
		columnUseralta.setNullable(true);
		columnUseralta.setAutoincrement(false);
		addColumn(columnUseralta);
		columnUsermod = new DatabaseColumn();
		columnUsermod.setSqlName(INVITACIONUSUARIO_SQL_COLUMN_USERMOD);
		columnUsermod.setPropertyName(INVITACIONUSUARIO_PROPERTY_USERMOD);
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
		columnUserbaja.setSqlName(INVITACIONUSUARIO_SQL_COLUMN_USERBAJA);
		columnUserbaja.setPropertyName(INVITACIONUSUARIO_PROPERTY_USERBAJA);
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
		columnFechaalta.setSqlName(INVITACIONUSUARIO_SQL_COLUMN_FECHAALTA);
		columnFechaalta.setPropertyName(INVITACIONUSUARIO_PROPERTY_FECHAALTA);
		columnFechaalta.setLabel("Fecha alta");
		// Dates are held as Long and stored as SQLite Integer; the type strings CREATION_DATE,
		// MODIFICATION_DATE and DELETION_DATE distinguish the three.
		columnFechaalta.setDbType(DatabaseColumnType.Long);
		columnFechaalta.setDbTypeString("CREATION_DATE");
		columnFechaalta.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnFechaalta.setPk(false);
		columnFechaalta.setAutoincrement(false);
		columnFechaalta.setNullable(true);
		columnFechaalta.setAutoincrement(false);
		addColumn(columnFechaalta);
		columnFechamod = new DatabaseColumn();
		columnFechamod.setSqlName(INVITACIONUSUARIO_SQL_COLUMN_FECHAMOD);
		columnFechamod.setPropertyName(INVITACIONUSUARIO_PROPERTY_FECHAMOD);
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
		columnFechabaja.setSqlName(INVITACIONUSUARIO_SQL_COLUMN_FECHABAJA);
		columnFechabaja.setPropertyName(INVITACIONUSUARIO_PROPERTY_FECHABAJA);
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
		columnSinVersion.setSqlName(INVITACIONUSUARIO_SQL_COLUMN_SIN_VERSION);
		columnSinVersion.setPropertyName(INVITACIONUSUARIO_PROPERTY_SIN_VERSION);
		columnSinVersion.setLabel("Versión registro");
		// Integer column tagged "VERSION"; it is registered below as the table's version column.
		columnSinVersion.setDbType(DatabaseColumnType.Integer);
		columnSinVersion.setDbTypeString("VERSION");
		columnSinVersion.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnSinVersion.setPk(false);
		columnSinVersion.setAutoincrement(false);
		columnSinVersion.setNullable(true);
		columnSinVersion.setAutoincrement(false);
		addColumn(columnSinVersion);
		// Hands the special columns to the base class's versionColumn, createdAtColumn,
		// modifiedAtColumn, deletedAtColumn and statusColumn fields, and does this only after
		// every column exists.
		versionColumn = columnSinVersion;
		createdAtColumn = columnFechaalta;
		modifiedAtColumn = columnFechamod;
		deletedAtColumn = columnFechabaja;
		statusColumn = columnStatus;
	}

	/**
	 * Parsea el cursor para extraer el objeto
	 * @param cursor - Cursor que queremos parsear
	 * @return InvitacionUsuario correspondiente al cursor
	 */
	@Override
	public InvitacionUsuario buildObjectFromNativeQueryCursor(Cursor cursor){
		// Returns null, rather than an empty object, when cursorHasPrimaryKeyAndAlias rejects the
		// cursor, so callers may receive null for a row that exists.
		if(!cursorHasPrimaryKeyAndAlias(cursor))
			return null;

		InvitacionUsuario object = createNewObject();
		fillObjectWithNativeQueryCursor(object, cursor);
		return object;
	}

	/**
	 * Parsea el cursor para extraer el objeto
	 * @param cursor - Cursor que queremos parsear
	 * @param alias - Alias de la tabla
	 * @return InvitacionUsuario correspondiente al cursor
	 */
	@Override
	public InvitacionUsuario buildObjectFromNativeQueryCursorAndAlias(Cursor cursor, String alias){
		// Same as the method above, but the primary-key check and the column lookup use the given
		// table alias, for joined queries where columns are prefixed.
		if(!cursorHasPrimaryKeyAndAlias(cursor, alias))
			return null;

		InvitacionUsuario object = createNewObject();
		fillObjectWithNativeQueryCursor(object, cursor, alias);
		return object;
	}

	/**
	 * Recupera un objeto de la base de datos cuyo valor de la columna
	 * sea igual al valor pasado como parámetro.
	 * @param field - Columna por la que buscamos
	 * @param value - valor del campo por el que buscamos
	 * @return InvitacionUsuario con el valor de la columna igual al indicado
	 */
	public InvitacionUsuario findOneWithColumn(DatabaseColumn field, Object value){
		Cursor cursor = database.executeSelect(String.format("SELECT * FROM %s WHERE %s = ? AND %s != '%s' %s",
				sqlTableName, field.getSqlName(), getStatusColumn().getSqlName(), "D", getOrderByPart()),
				new String[]{value.toString()});

		// Only the first row, in the order given by getOrderByPart(), is built; the finally block
		// closes the cursor even on that early return.
		try{
			if (cursor.moveToNext()) {
				return buildObjectFromNativeQueryCursor(cursor);
			}
		}
		finally {
			// Guards the close in case executeSelect returned null; in that case moveToNext above
			// has already thrown.
			if(cursor != null)
				cursor.close();
		}
		// Reached when no row matches or all are filtered out by status.
		return null;
	}

	/**
	 * Recupera todos los objetos de la base de datos cuyo valor de la columna
	 * sea igual al valor pasado como parámetro.
	 * @param field - Columna por la que buscamos
	 * @param value - valor del campo por el que buscamos
	 * @return Lista de InvitacionUsuario con el valor de la columna igual al indicado
	 */
	public ArrayList<InvitacionUsuario>  findWithColumn(DatabaseColumn field, Object value){
		ArrayList<InvitacionUsuario> results = new ArrayList<InvitacionUsuario>();
		InvitacionUsuario object;
		// Same parameterized query as findOneWithColumn, so the same 'D' and NULL-status exclusion
		// applies, but every matching row is collected.
		Cursor cursor = database.executeSelect(String.format("SELECT * FROM %s WHERE %s = ? AND %s != '%s' %s",
				sqlTableName, field.getSqlName(), getStatusColumn().getSqlName(), "D", getOrderByPart()),
				new String[]{value.toString()});

		try{
			while (cursor.moveToNext()) {
				// buildObjectFromNativeQueryCursor can return null, so the list may contain null
				// entries.
				object = buildObjectFromNativeQueryCursor(cursor);
				results.add(object);
			}
		} catch(Exception e){
			// Any exception while reading rows makes the method return null instead of a partial
			// list; an empty list means no matches.
			return null;
		}
		finally {
			if(cursor != null)
				cursor.close();
		}
		return results;
	}

	/**
	 * Ejecuta la consulta SQL indicada y construye los objetos del resultado
	 * @param sql - Consulta SQL a ejecutar
	 * @return Lista de InvitacionUsuario, o null si falla la lectura
	 */
	public ArrayList<InvitacionUsuario> findWithNativeSql(String sql){
		// Unlike the column finders, this adds no status filter; the given SQL runs exactly as
		// written.
		ArrayList<InvitacionUsuario> results = new ArrayList<InvitacionUsuario>();
		InvitacionUsuario object = null;
		Cursor cursor = database.executeSelect(sql);

		try{
			while (cursor.moveToNext()) {
				// The query must select the primary key, or each build returns null and null
				// entries are added.
				object = buildObjectFromNativeQueryCursor(cursor);
				results.add(object);
			}
		} catch(Exception e){
			// On any read exception the caller gets null; the cursor is still closed by the
			// finally block.
			return null;
		}
		finally {
			if(cursor != null)
				cursor.close();
		}
		return results;
	}

	/**
	 * Recupera los objetos de la base de datos
	 * que cumplan los criterios indicados.
	 * @param criteria - Condiciones para la búsqueda
	 * @return Lista de InvitacionUsuario que cumplen los criterios indicados
	 */
	public ArrayList<InvitacionUsuario> findWithCriteria(Criteria criteria){
		ArrayList<InvitacionUsuario> result = new ArrayList<InvitacionUsuario>();

		// The base class fills the passed list in place; this method only supplies the typed
		// container.
		fillArrayObjectsWithCriteria(criteria, result);

		return result;
	}

	/**
	 * Recupera un MDFCriteriaLazyArrayList con el resultado de la consulta de forma
	 * perezosa, devolviendo objetos bajo demanda.
	 * @param criteria - Condiciones para la búsqueda
	 * @return MDFCriteriaLazyArrayList de InvitacionUsuario que cumplen los criterios indicados
	 */
	public MDFCriteriaLazyArrayList<InvitacionUsuario> findWithCriteriaLazy(Criteria criteria) {
		// No query runs here: the list keeps the criteria and this table and builds
		// InvitacionUsuario objects when elements are requested.
		MDFCriteriaLazyArrayList<InvitacionUsuario> result = new MDFCriteriaLazyArrayList<InvitacionUsuario>(criteria, this);
		return result;
	}

	/**
	 * Recupera todos los objetos de la base de datos
	 * @return Lista de todos los InvitacionUsuario
	 */
	public ArrayList<InvitacionUsuario> findAll(){
		ArrayList<InvitacionUsuario> result = new ArrayList<InvitacionUsuario>();

		// A Criteria built from this table with no conditions added, so the result is whatever the
		// base criteria handling returns for an unconstrained query.
		fillArrayObjectsWithCriteria(new Criteria(this), result);

		return result;
	}

	/**
	 * Recupera un objeto de la base de datos que cumpla los criterios indicados
	 * @param criteria - Condiciones para la búsqueda
	 * @return InvitacionUsuario que cumple las condiciones
	 */
	public InvitacionUsuario findOneWithCriteria(Criteria criteria){
		ArrayList<InvitacionUsuario> result = new ArrayList<InvitacionUsuario>();

		// Every matching row is loaded, although only the first is returned.
		fillArrayObjectsWithCriteria(criteria, result);
		// Null when nothing matches; otherwise the first row, in whatever order the criteria
		// define.
		if(result.size() > 0)
			return result.get(0);

		return null;
	}
}
