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
 * <p>Clase con información de la tabla <code>ParametroComparar</code> en base de datos.</p>
 */
public abstract class BaseParametroCompararTable extends BaseTable { 

  /** ParametroComparar table name. **/
  public static final String PARAMETROCOMPARAR_TABLE_NAME = "ParametroComparar";

  /** ParametroComparar SQL table name. **/
  public static final String PARAMETROCOMPARAR_SQL_TABLE_NAME = "parametro_comparar";

  /** ParametroComparar Id property name. **/
  public static final String PARAMETROCOMPARAR_PROPERTY_OID = "oid";

  /** ParametroComparar Id column name. **/
  public static final String PARAMETROCOMPARAR_SQL_COLUMN_OID = "id";

  /** ParametroComparar Nombre property name. **/
  public static final String PARAMETROCOMPARAR_PROPERTY_NOMBRE = "nombre";

  /** ParametroComparar Nombre column name. **/
  public static final String PARAMETROCOMPARAR_SQL_COLUMN_NOMBRE = "nombre";

  /** ParametroComparar VersionInfo.Status property name. **/
  public static final String PARAMETROCOMPARAR_PROPERTY_STATUS = "status";

  /** ParametroComparar VersionInfo.Status column name. **/
  public static final String PARAMETROCOMPARAR_SQL_COLUMN_STATUS = "status";

  /** ParametroComparar VersionInfo.CreationUser property name. **/
  public static final String PARAMETROCOMPARAR_PROPERTY_USERALTA = "useralta";

  /** ParametroComparar VersionInfo.CreationUser column name. **/
  public static final String PARAMETROCOMPARAR_SQL_COLUMN_USERALTA = "useralta";

  /** ParametroComparar VersionInfo.ModificationUser property name. **/
  public static final String PARAMETROCOMPARAR_PROPERTY_USERMOD = "usermod";

  /** ParametroComparar VersionInfo.ModificationUser column name. **/
  public static final String PARAMETROCOMPARAR_SQL_COLUMN_USERMOD = "usermod";

  /** ParametroComparar VersionInfo.DeletionUser property name. **/
  public static final String PARAMETROCOMPARAR_PROPERTY_USERBAJA = "userbaja";

  /** ParametroComparar VersionInfo.DeletionUser column name. **/
  public static final String PARAMETROCOMPARAR_SQL_COLUMN_USERBAJA = "userbaja";

  /** ParametroComparar VersionInfo.CreationDate property name. **/
  public static final String PARAMETROCOMPARAR_PROPERTY_FECHAALTA = "fechaalta";

  /** ParametroComparar VersionInfo.CreationDate column name. **/
  public static final String PARAMETROCOMPARAR_SQL_COLUMN_FECHAALTA = "fechaalta";

  /** ParametroComparar VersionInfo.ModificationDate property name. **/
  public static final String PARAMETROCOMPARAR_PROPERTY_FECHAMOD = "fechamod";

  /** ParametroComparar VersionInfo.ModificationDate column name. **/
  public static final String PARAMETROCOMPARAR_SQL_COLUMN_FECHAMOD = "fechamod";

  /** ParametroComparar VersionInfo.DeletionDate property name. **/
  public static final String PARAMETROCOMPARAR_PROPERTY_FECHABAJA = "fechabaja";

  /** ParametroComparar VersionInfo.DeletionDate column name. **/
  public static final String PARAMETROCOMPARAR_SQL_COLUMN_FECHABAJA = "fechabaja";

  /** ParametroComparar VersionInfo.Version property name. **/
  public static final String PARAMETROCOMPARAR_PROPERTY_SIN_VERSION = "sin_version";

  /** ParametroComparar VersionInfo.Version column name. **/
  public static final String PARAMETROCOMPARAR_SQL_COLUMN_SIN_VERSION = "sin_version";

  /** parametrosCompararInforme relationship name. **/
  public static final String PARAMETROCOMPARAR_PARAMETROSCOMPARARINFORME_RELATIONSHIP_NAME = "parametrosCompararInforme";

  /** Oid column for database. **/
  public DatabaseColumn columnOid;

  /** Nombre column for database. **/
  public DatabaseColumn columnNombre;

  /** VersionInfo.Status column for database. **/
  public DatabaseColumn columnStatus;

  /** VersionInfo.CreationUser column for database. **/
  public DatabaseColumn columnUseralta;

  /** VersionInfo.ModificationUser column for database. **/
  public DatabaseColumn columnUsermod;

  /** VersionInfo.DeletionUser column for database. **/
  public DatabaseColumn columnUserbaja;

  /** VersionInfo.CreationDate column for database. **/
  public DatabaseColumn columnFechaalta;

  /** VersionInfo.ModificationDate column for database. **/
  public DatabaseColumn columnFechamod;

  /** VersionInfo.DeletionDate column for database. **/
  public DatabaseColumn columnFechabaja;

  /** Sin_version/Version column for database. **/
  public DatabaseColumn columnSinVersion;

  /** 
    * <p>ParametroComparar constructor. Defines table summary information.</p> 
    */
  public BaseParametroCompararTable() { 
  super();

    // The logical name is used for model and relationship naming, while sqlTableName is the real
    // table in queries.
    this.name = BaseParametroCompararTable.PARAMETROCOMPARAR_TABLE_NAME;
    this.sqlTableName = BaseParametroCompararTable.PARAMETROCOMPARAR_SQL_TABLE_NAME;
    this.label = "Par\u00e1metro comparar";
    // The table is registered with the read sync mode.
    this.syncMode = TableSyncMode.TableSyncModeRead;
  } 



  /**
    * <p>Returns a <code>ParametroComparar</code> model object.</p>
    *
    * @return An instance of <code>ParametroComparar</code>. 
    */
  @Override
  public ParametroComparar createNewObject() {
    // A new, unsaved instance is returned on every call. The covariant return type lets callers
    // skip the cast.
    return new ParametroComparar(); 
    }

  // ------------------------------------------------------------------------
  //                  Relationships
  // ------------------------------------------------------------------------

  /** parametrosCompararInforme relationship. **/
  protected TableRelationship parametrosCompararInformeRelationship;

  /**
    * <p>ParametroComparar initRelationships method. Defines relationships for this table.</p>
    */
  @Override
  public void initRelationships() {

    parametrosCompararInformeRelationship = new TableRelationship();
    parametrosCompararInformeRelationship.setForeignKeyTable(ParametroCompararInformeTable.getCurrent());
    // The primary key side is the table instance returned by ParametroCompararTable.getCurrent(),
    // not necessarily this object.
    parametrosCompararInformeRelationship.setPrimaryKeyTable(ParametroCompararTable.getCurrent());
    // This literal repeats PARAMETROCOMPARAR_PARAMETROSCOMPARARINFORME_RELATIONSHIP_NAME, and the
    // two must stay equal for lookups by that constant to match.
    parametrosCompararInformeRelationship.setName("parametrosCompararInforme");
    // This is the name the relationship carries on the ParametroCompararInforme side.
    parametrosCompararInformeRelationship.setInverseName("parametroComparar");
    // One ParametroComparar row, the primary key side, relates to many ParametroCompararInforme
    // rows. Those rows point back through columnParametroCompararId.
    parametrosCompararInformeRelationship.setType(TableRelationshipType.OneToMany);
    // With no-action cascade, changes to this row are not applied through the relationship to its
    // informe rows.
    parametrosCompararInformeRelationship.setCascadeType(CascadeType.CascadeTypeNoAction);
    // The relationship reads this.columnOid, so initColumns must have run before
    // initRelationships. Otherwise a null key column is recorded.
    parametrosCompararInformeRelationship.addPrimaryKeyColumn(this.columnOid);
    // The cast requires this.database to be a BaseControlGanaderoDatabase whose
    // parametroCompararInformeTable is already set up. Otherwise this line throws a
    // ClassCastException or a NullPointerException.
    parametrosCompararInformeRelationship.addForeignKeyColumn(((BaseControlGanaderoDatabase) this.database).parametroCompararInformeTable.columnParametroCompararId);
    this.addRelationship(parametrosCompararInformeRelationship); 
	
    }

  /**
    * <p>Gets parametrosCompararInforme relationship.</p>
    *
    * @return A <code>TableRelationship</code> for parametrosCompararInformeRelationship.
    */
  public TableRelationship getParametrosCompararInformeRelationship() { 
    return parametrosCompararInformeRelationship; 
   }

  // ------------------------------------------------------------------------
  //                  Columnas
  // ------------------------------------------------------------------------

  /**
    * <p>ParametroComparar initColumns method. Defines <code>DatabaseColumn</code> for this table columns.</p>
    */
  @Override
  public void initColumns() {

    // Oid column.

    this.columnOid = new DatabaseColumn(); 
    // The SQL column is "id" but the object property is "oid", so SQL strings use the first and
    // model mapping uses the second.
    this.columnOid.setSqlName(BaseParametroCompararTable.PARAMETROCOMPARAR_SQL_COLUMN_OID);
    this.columnOid.setPropertyName(BaseParametroCompararTable.PARAMETROCOMPARAR_PROPERTY_OID);
    this.columnOid.setLabel("Oid");
    this.columnOid.setDbType(DatabaseColumnType.PKInteger);
    this.columnOid.setDbTypeString("PKINT");
    this.columnOid.setSqliteType(SqliteDatabaseColumnType.Integer);
    // The oid is the only key, the only non-nullable column and the only autoincrement column in
    // this table.
    this.columnOid.setPk(true);
    this.columnOid.setNullable(false);
    this.columnOid.setAutoincrement(true);
    this.addColumn(columnOid); 

    // Nombre column.

    this.columnNombre = new DatabaseColumn(); 
    this.columnNombre.setSqlName(BaseParametroCompararTable.PARAMETROCOMPARAR_SQL_COLUMN_NOMBRE);
    this.columnNombre.setPropertyName(BaseParametroCompararTable.PARAMETROCOMPARAR_PROPERTY_NOMBRE);
    this.columnNombre.setLabel("Nombre");
    this.columnNombre.setDbType(DatabaseColumnType.Varchar);
    this.columnNombre.setDbTypeString("VARCHAR");
    this.columnNombre.setSqliteType(SqliteDatabaseColumnType.Varchar);
    this.columnNombre.setPk(false);
    this.columnNombre.setAutoincrement(false);
    this.columnNombre.setNullable(true);
    this.columnNombre.setAutoincrement(false);
    this.addColumn(columnNombre); 

    // VersionInfo.Status column.

    this.columnStatus = new DatabaseColumn(); 
    // The finders compare the status column against 'D'. Values other than 'D' are returned as
    // normal rows.
    this.columnStatus.setSqlName(BaseParametroCompararTable.PARAMETROCOMPARAR_SQL_COLUMN_STATUS);
    this.columnStatus.setPropertyName(BaseParametroCompararTable.PARAMETROCOMPARAR_PROPERTY_STATUS);
    this.columnStatus.setLabel("Estado registro");
    this.columnStatus.setDbType(DatabaseColumnType.Char);
    this.columnStatus.setDbTypeString("STATUS");
    this.columnStatus.setSqliteType(SqliteDatabaseColumnType.Char);
    this.columnStatus.setPk(false);
    this.columnStatus.setAutoincrement(false);
    this.columnStatus.setNullable(true);
    this.columnStatus.setAutoincrement(false);
    this.addColumn(columnStatus); 

    // VersionInfo.CreationUser column.

    this.columnUseralta = new DatabaseColumn(); 
    this.columnUseralta.setSqlName(BaseParametroCompararTable.PARAMETROCOMPARAR_SQL_COLUMN_USERALTA);
    this.columnUseralta.setPropertyName(BaseParametroCompararTable.PARAMETROCOMPARAR_PROPERTY_USERALTA);
    this.columnUseralta.setLabel("Usuario alta");
    // This column has the PKInteger type like the oid, but setPk(false) keeps it out of the
    // primary key.
    this.columnUseralta.setDbType(DatabaseColumnType.PKInteger);
    this.columnUseralta.setDbTypeString("USER_ALTA");
    this.columnUseralta.setSqliteType(SqliteDatabaseColumnType.Integer);
    this.columnUseralta.setPk(false);
    this.columnUseralta.setAutoincrement(false);
    this.columnUseralta.setNullable(true);
    this.columnUseralta.setAutoincrement(false);
    this.addColumn(columnUseralta); 

    // VersionInfo.ModificationUser column.

    this.columnUsermod = new DatabaseColumn(); 
    this.columnUsermod.setSqlName(BaseParametroCompararTable.PARAMETROCOMPARAR_SQL_COLUMN_USERMOD);
    this.columnUsermod.setPropertyName(BaseParametroCompararTable.PARAMETROCOMPARAR_PROPERTY_USERMOD);
    this.columnUsermod.setLabel("Usuario modificaci\u00f3n");
    this.columnUsermod.setDbType(DatabaseColumnType.PKInteger);
    this.columnUsermod.setDbTypeString("USER_MOD");
    this.columnUsermod.setSqliteType(SqliteDatabaseColumnType.Integer);
    this.columnUsermod.setPk(false);
    this.columnUsermod.setAutoincrement(false);
    this.columnUsermod.setNullable(true);
    this.columnUsermod.setAutoincrement(false);
    this.addColumn(columnUsermod); 

    // VersionInfo.DeletionUser column.

    this.columnUserbaja = new DatabaseColumn(); 
    this.columnUserbaja.setSqlName(BaseParametroCompararTable.PARAMETROCOMPARAR_SQL_COLUMN_USERBAJA);
    this.columnUserbaja.setPropertyName(BaseParametroCompararTable.PARAMETROCOMPARAR_PROPERTY_USERBAJA);
    this.columnUserbaja.setLabel("Usuario baja");
    this.columnUserbaja.setDbType(DatabaseColumnType.PKInteger);
    this.columnUserbaja.setDbTypeString("USER_BAJA");
    this.columnUserbaja.setSqliteType(SqliteDatabaseColumnType.Integer);
    this.columnUserbaja.setPk(false);
    this.columnUserbaja.setAutoincrement(false);
    this.columnUserbaja.setNullable(true);
    this.columnUserbaja.setAutoincrement(false);
    this.addColumn(columnUserbaja); 

    // VersionInfo.CreationDate column.

    this.columnFechaalta = new DatabaseColumn(); 
    this.columnFechaalta.setSqlName(BaseParametroCompararTable.PARAMETROCOMPARAR_SQL_COLUMN_FECHAALTA);
    this.columnFechaalta.setPropertyName(BaseParametroCompararTable.PARAMETROCOMPARAR_PROPERTY_FECHAALTA);
    this.columnFechaalta.setLabel("Fecha alta");
    // Dates are kept as Long values in a SQLite INTEGER column.
    this.columnFechaalta.setDbType(DatabaseColumnType.Long);
    this.columnFechaalta.setDbTypeString("CREATION_DATE");
    this.columnFechaalta.setSqliteType(SqliteDatabaseColumnType.Integer);
    this.columnFechaalta.setPk(false);
    this.columnFechaalta.setAutoincrement(false);
    this.columnFechaalta.setNullable(true);
    this.columnFechaalta.setAutoincrement(false);
    this.addColumn(columnFechaalta); 

    // VersionInfo.ModificationDate column.

    this.columnFechamod = new DatabaseColumn(); 
    this.columnFechamod.setSqlName(BaseParametroCompararTable.PARAMETROCOMPARAR_SQL_COLUMN_FECHAMOD);
    this.columnFechamod.setPropertyName(BaseParametroCompararTable.PARAMETROCOMPARAR_PROPERTY_FECHAMOD);
    this.columnFechamod.setLabel("Fecha modificaci\u00f3n");
    this.columnFechamod.setDbType(DatabaseColumnType.Long);
    this.columnFechamod.setDbTypeString("MODIFICATION_DATE");
    this.columnFechamod.setSqliteType(SqliteDatabaseColumnType.Integer);
    this.columnFechamod.setPk(false);
    this.columnFechamod.setAutoincrement(false);
    this.columnFechamod.setNullable(true);
    this.columnFechamod.setAutoincrement(false);
    this.addColumn(columnFechamod); 

    // VersionInfo.DeletionDate column.

    this.columnFechabaja = new DatabaseColumn(); 
    this.columnFechabaja.setSqlName(BaseParametroCompararTable.PARAMETROCOMPARAR_SQL_COLUMN_FECHABAJA);
    this.columnFechabaja.setPropertyName(BaseParametroCompararTable.PARAMETROCOMPARAR_PROPERTY_FECHABAJA);
    this.columnFechabaja.setLabel("Fecha baja");
    this.columnFechabaja.setDbType(DatabaseColumnType.Long);
    this.columnFechabaja.setDbTypeString("DELETION_DATE");
    this.columnFechabaja.setSqliteType(SqliteDatabaseColumnType.Integer);
    this.columnFechabaja.setPk(false);
    this.columnFechabaja.setAutoincrement(false);
    this.columnFechabaja.setNullable(true);
    this.columnFechabaja.setAutoincrement(false);
    this.addColumn(columnFechabaja); 

    // VersionInfo.Version column.

    this.columnSinVersion = new DatabaseColumn(); 
    // The property and column are both "sin_version". This column is then assigned as the table's
    // version column.
    this.columnSinVersion.setSqlName(BaseParametroCompararTable.PARAMETROCOMPARAR_SQL_COLUMN_SIN_VERSION);
    this.columnSinVersion.setPropertyName(BaseParametroCompararTable.PARAMETROCOMPARAR_PROPERTY_SIN_VERSION);
    this.columnSinVersion.setLabel("Versi\u00f3n registro");
    this.columnSinVersion.setDbType(DatabaseColumnType.Integer);
    this.columnSinVersion.setDbTypeString("VERSION");
    this.columnSinVersion.setSqliteType(SqliteDatabaseColumnType.Integer);
    this.columnSinVersion.setPk(false);
    this.columnSinVersion.setAutoincrement(false);
    this.columnSinVersion.setNullable(true);
    this.columnSinVersion.setAutoincrement(false);
    // Registration order sets the order of the columns in the table. After this point, the
    // version, creation, modification, deletion and status roles are assigned to columns that are
    // already registered.
    this.addColumn(columnSinVersion); 

    // Version column.
    this.versionColumn = columnSinVersion;

    // Creation date column.
    this.createdAtColumn = columnFechaalta;

    // Modification date column.
    this.modifiedAtColumn = columnFechamod;

    // Deletion date column.
    this.deletedAtColumn = columnFechabaja;

    // Status column.
    this.statusColumn = columnStatus;
    }

  /**
    * <p>Builds a <code>ParametroComparar</code> object from a database cursor.</p>
    *
    * @param cursor The cursor to build the object from.
    * @return A <code>ParametroComparar</code> model object. 
    */
  @Override
  public ParametroComparar buildObjectFromNativeQueryCursor(Cursor cursor) {

    ParametroComparar object = null;
    // The row is accepted only if the cursor passes the primary key check. When it fails, null is
    // returned and no half-filled object is created.
    if (!this.cursorHasPrimaryKeyAndAlias(cursor)) {
      return object;
    }
    object = this.createNewObject();
    this.fillObjectWithNativeQueryCursor(object, cursor);
    return object;
  }

  /**
    * <p>Builds a <code>{@link com.zenmeren.controlganadero.legacy.model.ParametroComparar}</code> model object from a database cursor by applying a specific alias.</p>
    *
    * @param cursor The cursor to build the object from.
    * @param alias The alias to apply.
    * @return A <code>{@link com.zenmeren.controlganadero.legacy.model.ParametroComparar}</code> model object.
    */
  @Override
  public ParametroComparar buildObjectFromNativeQueryCursorAndAlias(Cursor cursor, String alias) {

    ParametroComparar object = null;
    // This is the same check as the one without an alias, with the given alias applied to the
    // column lookup, and it gives the same null result when the check fails.
    if (!this.cursorHasPrimaryKeyAndAlias(cursor, alias)) {
      return object;
    }
    object = this.createNewObject();
    this.fillObjectWithNativeQueryCursor(object, cursor, alias);
    return object;
  }

  /**
    * <p>Finds a <code>{@link com.zenmeren.controlganadero.legacy.model.ParametroComparar}</code> for a given value in database.</p>
    *
    * @param column Table column used to filter.
    * @param value Value for the given column, passed to the query through <code>Object.toString()</code>.
    * @return A <code>{@link com.zenmeren.controlganadero.legacy.model.ParametroComparar}</code> model object matching the filter column value 
    *         or <code>null</code> if not found.
    */
  public ParametroComparar findOneWithColumn(DatabaseColumn column, Object value) {

    ParametroComparar parametroComparar = null;
    // Soft-deleted rows, whose status is 'D', are dropped here. Under SQL rules a NULL status
    // makes the comparison NULL rather than true, so rows with no status are dropped as well,
    // although the status column is nullable. The column name is formatted straight into the text,
    // while the value is bound as a parameter.
    String sql = String.format("SELECT * FROM %s WHERE %s = ? AND %s != '%s' %s", 
      this.sqlTableName, column.getSqlName(), this.getStatusColumn().getSqlName(), "D", this.getOrderByPart());
    // The value is bound as its toString() text, so a null value throws NullPointerException
    // before any query runs. An exception from executeSelect is thrown before the try, so it
    // reaches the caller.
    Cursor c = this.database.executeSelect(sql, new String[] {value.toString()});
    try {
      // The loop body returns on the first row, so it acts as an if. Which row counts as first
      // depends only on the order-by part appended to the query.
      while (c.moveToNext()) {
        // If the cursor lacks the primary key, this yields null, so a matching row can still
        // produce a null result.
        parametroComparar = this.buildObjectFromNativeQueryCursor(c);
        return parametroComparar;
      }
    } finally {
      if (c != null) {
        c.close();
      }
    }
    return parametroComparar;
  }

  /**
    * <p>Finds a list of <code>{@link com.zenmeren.controlganadero.legacy.model.ParametroComparar}<code>'s</p> 
    * for a given value in database.
    *
    * @param column Table column used to filter.
    * @param value Value for the given column, passed to the query through <code>Object.toString()</code>.
    * @return A list of <code>{@link com.zenmeren.controlganadero.legacy.model.ParametroComparar}</code> model objects matching
    *         the filter column value or <code>null</code> if reading the results fails.
    */
  public ArrayList<ParametroComparar> findWithColumn(DatabaseColumn column, Object value) {

    ArrayList<ParametroComparar> list = new ArrayList<ParametroComparar>();
    String sql = String.format("SELECT * FROM %s WHERE %s = ? AND %s != '%s' %s", 
      this.sqlTableName, column.getSqlName(), this.getStatusColumn().getSqlName(), "D", this.getOrderByPart());
    Cursor c = this.database.executeSelect(sql, new String[] {value.toString()});
    try {
      while (c.moveToNext()) {
        // A row the builder rejects is added as a null element, not skipped, so the list size
        // equals the number of cursor rows.
        ParametroComparar parametroComparar = this.buildObjectFromNativeQueryCursor(c);
        list.add(parametroComparar);
      }
    } catch (Exception e) {
      // Any failure while reading throws away the rows read so far. Callers must therefore treat
      // null as a failure and an empty list as no matches.
      list = null;
    } finally {
      if (c != null) {
        c.close();
      }
    }
    return list;
  }

  /**
    * <p>Finds a list of <code>{@link com.zenmeren.controlganadero.legacy.model.ParametroComparar}<code>'s</p> 
    * returned by the given sql select.
    *
    * @param sqlSelect The sql select to use for the query.
    * @return A list of <code>{@link com.zenmeren.controlganadero.legacy.model.ParametroComparar}</code> model objects returned
    *         by the query or <code>null</code> if reading the results fails.
    */
  public ArrayList<ParametroComparar> findWithNativeSql(String sqlSelect) {

    ArrayList<ParametroComparar> list = new ArrayList<ParametroComparar>();
    // The caller's SQL runs exactly as given. No 'D' status filter is added, so soft-deleted rows
    // come back unless the query excludes them itself.
    Cursor c = this.database.executeSelect(sqlSelect);
    try {
      while (c.moveToNext()) {
        // Each row must carry the primary key column for the builder to accept it. Rows without it
        // become null entries in the list.
        ParametroComparar parametroComparar = this.buildObjectFromNativeQueryCursor(c);
        list.add(parametroComparar);
      }
    } catch (Exception e) {
      // As in findWithColumn, a failure part-way through returns null and not a partial list.
      list = null;
    } finally {
      if (c != null) {
        c.close();
      }
    }
    return list;
  }

  /**
    * <p>Finds a list of <code>{@link com.zenmeren.controlganadero.legacy.model.ParametroComparar}<code>'s</p> 
    * matching <code>Criteria</code> given.
    *
    * @param criteria The <code>Criteria</code> for the filter.
    * @return A list of <code>{@link com.zenmeren.controlganadero.legacy.model.ParametroComparar}</code> model objects matching
    *         the <code>Criteria</code> filter.
    */
  public ArrayList<ParametroComparar> findWithCriteria(Criteria criteria) {

    ArrayList<ParametroComparar> arrayList = new ArrayList<ParametroComparar>();

    // The list is created here and filled in place, so this method never returns null.
    this.fillArrayObjectsWithCriteria(criteria, arrayList);
    return arrayList;
  }

  /**
    * <p>Finds a list of <code>{@link com.zenmeren.controlganadero.legacy.model.ParametroComparar}<code>'s</p> 
    * matching <code>Criteria</code> given which loads objects on demand.
    *
    * @param criteria The <code>Criteria</code> for the filter.
    * @return A lazy list of <code>{@link com.zenmeren.controlganadero.legacy.model.ParametroComparar}</code> model objects matching
    *         the <code>Criteria</code> filter.
    */
  public MDFCriteriaLazyArrayList<ParametroComparar> findWithCriteriaLazy(Criteria criteria) {

    // Nothing is queried here. Objects are loaded on demand from the criteria and this table when
    // the list is accessed.
    MDFCriteriaLazyArrayList<ParametroComparar> arrayList = new MDFCriteriaLazyArrayList<ParametroComparar>(criteria, this);

    return arrayList;
  }

  /**
    * <p>Finds a list of all <code>{@link com.zenmeren.controlganadero.legacy.model.ParametroComparar}<code>'s</p> in database.
    *
    * @return A list of <code>{@link com.zenmeren.controlganadero.legacy.model.ParametroComparar}</code> model objects.
    */
  public ArrayList<ParametroComparar> findAll() {

    ArrayList<ParametroComparar> arrayList = new ArrayList<ParametroComparar>();

    // A Criteria built from this table alone adds no conditions of its own.
    this.fillArrayObjectsWithCriteria(new Criteria(this), arrayList);
    return arrayList;
  }

  /**
    * <p>Finds a <code>{@link com.zenmeren.controlganadero.legacy.model.ParametroComparar}<code> matching <code>Criteria</code> given.</p> 
    *
    * @param criteria The <code>Criteria</code> for the filter.
    * @return The first <code>{@link com.zenmeren.controlganadero.legacy.model.ParametroComparar}</code> model object matching
    *         the <code>Criteria</code> filter or <code>null</code> if not found.
    */
  public ParametroComparar findOneWithCriteria(Criteria criteria) {

    ArrayList<ParametroComparar> arrayList = new ArrayList<ParametroComparar>();

    // Every match is loaded before the first is taken. To avoid reading all rows, the criteria
    // must limit the result itself.
    this.fillArrayObjectsWithCriteria(criteria, arrayList);
    // Return the first object if any matched.
    if (arrayList.size() > 0) {
      // This is the first element in the order the criteria produced. It is null when nothing
      // matched.
      return arrayList.get(0);
    }
    return null;
  }

 }
