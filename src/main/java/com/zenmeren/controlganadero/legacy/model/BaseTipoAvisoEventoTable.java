/*
 * Describes the tipo_aviso_evento SQLite table for the mdf framework: its name constants, one
 * DatabaseColumn per stored property, and a one-to-many link to EventoTable. initColumns builds
 * and registers the columns and marks which ones carry version, timestamps and status.
 * initRelationships wires the eventos link from columnOid, so the columns must exist first. The
 * column and native-SQL finders turn cursor rows into TipoAvisoEvento objects through
 * buildObjectFromNativeQueryCursor, and the column finders skip rows whose status is 'D'. The
 * criteria finders delegate to the inherited fillArrayObjectsWithCriteria or to a lazy list.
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

public abstract class BaseTipoAvisoEventoTable extends BaseTable {


    // NAME AND LABEL CONSTANTS
    public final static String TIPOAVISOEVENTO_TABLE_NAME = "TipoAvisoEvento";
    /**
     * The constructor assigns these as the table's framework name and its SQLite table name.
     */
    public final static String TIPOAVISOEVENTO_SQL_TABLE_NAME = "tipo_aviso_evento";

    // SQL FIELDS NAME CONSTANTS
	public final static String TIPOAVISOEVENTO_SQL_COLUMN_OID = "id";
			
	public final static String TIPOAVISOEVENTO_SQL_COLUMN_NOMBRE = "nombre";
			
	public final static String TIPOAVISOEVENTO_SQL_COLUMN_ICONO = "icono";
			
	public final static String TIPOAVISOEVENTO_SQL_COLUMN_ICONOLOCALPATH = "iconoLocalPath";
			
	public final static String TIPOAVISOEVENTO_SQL_COLUMN_COLOR = "color";
			
	public final static String TIPOAVISOEVENTO_SQL_COLUMN_STATUS = "status";
			
	public final static String TIPOAVISOEVENTO_SQL_COLUMN_USERALTA = "useralta";
			
	public final static String TIPOAVISOEVENTO_SQL_COLUMN_USERMOD = "usermod";
			
	public final static String TIPOAVISOEVENTO_SQL_COLUMN_USERBAJA = "userbaja";
			
	public final static String TIPOAVISOEVENTO_SQL_COLUMN_FECHAALTA = "fechaalta";
			
	public final static String TIPOAVISOEVENTO_SQL_COLUMN_FECHAMOD = "fechamod";
			
	public final static String TIPOAVISOEVENTO_SQL_COLUMN_FECHABAJA = "fechabaja";
			
	/**
	 * sin_version backs the column that initColumns assigns to versionColumn.
	 */
	public final static String TIPOAVISOEVENTO_SQL_COLUMN_SIN_VERSION = "sin_version";
			
	
	// PROPERTIES (FIELDS) NAME CONSTANTS
	public final static String TIPOAVISOEVENTO_PROPERTY_OID = "oid";
			
	/**
	 * Property names passed to setPropertyName in initColumns. Apart from oid, whose SQL name is
	 * id, each matches its SQL column name.
	 */
	public final static String TIPOAVISOEVENTO_PROPERTY_NOMBRE = "nombre";
			
	public final static String TIPOAVISOEVENTO_PROPERTY_ICONO = "icono";
			
	public final static String TIPOAVISOEVENTO_PROPERTY_ICONOLOCALPATH = "iconoLocalPath";
			
	public final static String TIPOAVISOEVENTO_PROPERTY_COLOR = "color";
			
	public final static String TIPOAVISOEVENTO_PROPERTY_STATUS = "status";
			
	public final static String TIPOAVISOEVENTO_PROPERTY_USERALTA = "useralta";
			
	public final static String TIPOAVISOEVENTO_PROPERTY_USERMOD = "usermod";
			
	public final static String TIPOAVISOEVENTO_PROPERTY_USERBAJA = "userbaja";
			
	public final static String TIPOAVISOEVENTO_PROPERTY_FECHAALTA = "fechaalta";
			
	public final static String TIPOAVISOEVENTO_PROPERTY_FECHAMOD = "fechamod";
			
	public final static String TIPOAVISOEVENTO_PROPERTY_FECHABAJA = "fechabaja";
			
	public final static String TIPOAVISOEVENTO_PROPERTY_SIN_VERSION = "sin_version";
			
	
	
	// COLUMN OBJECTS DECLARATION
	public DatabaseColumn columnOid;
	/**
	 * BaseTipoAvisoEvento uses these column objects as keys into its valuesByColumn map. They stay
	 * null until initColumns runs.
	 */
	public DatabaseColumn columnNombre;
	public DatabaseColumn columnIcono;
	public DatabaseColumn columnIconoLocalPath;
	public DatabaseColumn columnColor;
	public DatabaseColumn columnStatus;
	public DatabaseColumn columnUseralta;
	public DatabaseColumn columnUsermod;
	public DatabaseColumn columnUserbaja;
	public DatabaseColumn columnFechaalta;
	public DatabaseColumn columnFechamod;
	public DatabaseColumn columnFechabaja;
	public DatabaseColumn columnSinVersion;
	
	
	
	// RELATIONSHIP OBJECTS DECLARATION
	public static final String TIPOAVISOEVENTO_EVENTOS_RELATIONSHIP_NAME = "eventos";
    /**
     * Set by initRelationships and null before that.
     */
    protected TableRelationship eventosRelationship;
    
	
	
	/**********************************
	 ******      CONSTRUCTOR
	 **********************************/
	 
	public BaseTipoAvisoEventoTable() {
    	super();
    	// The constructor sets only names, label and sync mode. Columns come from initColumns and
    	// the relationship from initRelationships.
    	name = TIPOAVISOEVENTO_TABLE_NAME;
    	sqlTableName = TIPOAVISOEVENTO_SQL_TABLE_NAME;
    	label = "Tipo aviso evento";
    	syncMode = TableSyncMode.TableSyncModeRead;

    }
    
	/**********************************
	 ******        METHODS
	 **********************************/
	public TipoAvisoEvento createNewObject() {
		// The cursor builders below use this to get an empty object before filling it.
		return new TipoAvisoEvento();
	}
	
	
	
	public void initRelationships() {
		// Each call creates a new relationship object and registers it with addRelationship.
		eventosRelationship = new TableRelationship();
    	eventosRelationship.setForeignKeyTable(EventoTable.getCurrent());
    	eventosRelationship.setPrimaryKeyTable(TipoAvisoEventoTable.getCurrent());
    	eventosRelationship.setName(TIPOAVISOEVENTO_EVENTOS_RELATIONSHIP_NAME);
    	// tipoAvisoEvento is the name given to this link as seen from the event side.
    	eventosRelationship.setInverseName("tipoAvisoEvento");
    	eventosRelationship.setType(TableRelationshipType.OneToMany);
    	eventosRelationship.setCascadeType(CascadeType.CascadeTypeNoAction);
    	// The primary-key side is columnOid and the foreign-key side is the event table's
    	// columnTipoAvisoEventoId. Both tables' columns must already be built, or null columns are
    	// added.
    	eventosRelationship.addPrimaryKeyColumn(columnOid);
    	// The cast requires database to be a BaseControlGanaderoDatabase; otherwise it throws
    	// ClassCastException.
    	eventosRelationship.addForeignKeyColumn(((BaseControlGanaderoDatabase)database).eventoTable.columnTipoAvisoEventoId);
    	addRelationship(eventosRelationship);
    	
    }
	
	/**
	 * Returns the relationship built by initRelationships, or null if that has not run.
	 */
	public TableRelationship getEventosRelationship() {
    	return eventosRelationship;
    }
	public void initColumns() {
		columnOid = new DatabaseColumn();
		// Property oid maps to SQL column id, the table's only primary key, non-null and
		// autoincrementing.
		columnOid.setSqlName(TIPOAVISOEVENTO_SQL_COLUMN_OID);
		columnOid.setPropertyName(TIPOAVISOEVENTO_PROPERTY_OID);
		columnOid.setLabel("Oid");

        columnOid.setDbType(DatabaseColumnType.PKInteger);	
        columnOid.setDbTypeString("PKINT");
        columnOid.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnOid.setPk(true);
		columnOid.setNullable(false);
		columnOid.setAutoincrement(true);
		

		addColumn(columnOid);


		columnNombre = new DatabaseColumn();
		columnNombre.setSqlName(TIPOAVISOEVENTO_SQL_COLUMN_NOMBRE);
		columnNombre.setPropertyName(TIPOAVISOEVENTO_PROPERTY_NOMBRE);
		columnNombre.setLabel("Nombre");

        columnNombre.setDbType(DatabaseColumnType.Varchar);	
        columnNombre.setDbTypeString("VARCHAR");
        columnNombre.setSqliteType(SqliteDatabaseColumnType.Varchar);
		columnNombre.setPk(false);
		columnNombre.setAutoincrement(false);
		columnNombre.setNullable(true);
		columnNombre.setAutoincrement(false);

		addColumn(columnNombre);


		columnIcono = new DatabaseColumn();
		columnIcono.setSqlName(TIPOAVISOEVENTO_SQL_COLUMN_ICONO);
		columnIcono.setPropertyName(TIPOAVISOEVENTO_PROPERTY_ICONO);
		columnIcono.setLabel("Imagen");

        // The icon is typed Image for the framework but stored as VARCHAR in SQLite. It holds the
        // URL that getIconoLocalFile resolves through MDFFileManager.
        columnIcono.setDbType(DatabaseColumnType.Image);	
        columnIcono.setDbTypeString("IMAGE");
        columnIcono.setSqliteType(SqliteDatabaseColumnType.Varchar);
		columnIcono.setPk(false);
		columnIcono.setAutoincrement(false);
		columnIcono.setNullable(true);
		columnIcono.setAutoincrement(false);

		addColumn(columnIcono);
		// Automatic file download and upload for the icon are switched off after the column is
		// registered.
		columnIcono.setAutoSyncDownloadFile(false);
		columnIcono.setAutoSyncUploadFile(false);

		// The local path column gets no label or dbTypeString, and setSync(false) marks it as not
		// synced.
		columnIconoLocalPath = new DatabaseColumn();
    	columnIconoLocalPath.setSqlName(TIPOAVISOEVENTO_SQL_COLUMN_ICONOLOCALPATH);
    	columnIconoLocalPath.setPropertyName(TIPOAVISOEVENTO_PROPERTY_ICONOLOCALPATH);

        columnIconoLocalPath.setDbType(DatabaseColumnType.LocalFile);
        columnIconoLocalPath.setSqliteType(SqliteDatabaseColumnType.Varchar);
		columnIconoLocalPath.setPk(false);
		columnIconoLocalPath.setAutoincrement(false);
		columnIconoLocalPath.setNullable(true);
        columnIconoLocalPath.setSync(false);

		// Links the icon column to its local-file column before the path column is registered.
		columnIcono.setLocalFileColumn(columnIconoLocalPath);

    	addColumn(columnIconoLocalPath);

		columnColor = new DatabaseColumn();
		columnColor.setSqlName(TIPOAVISOEVENTO_SQL_COLUMN_COLOR);
		columnColor.setPropertyName(TIPOAVISOEVENTO_PROPERTY_COLOR);
		columnColor.setLabel("Color");

        // The color is stored as text; BaseTipoAvisoEvento.getColorAsAndroidColor parses it into
        // an int.
        columnColor.setDbType(DatabaseColumnType.Color);	
        columnColor.setDbTypeString("COLOR");
        columnColor.setSqliteType(SqliteDatabaseColumnType.Varchar);
		columnColor.setPk(false);
		columnColor.setAutoincrement(false);
		columnColor.setNullable(true);
		columnColor.setAutoincrement(false);

		addColumn(columnColor);


		columnStatus = new DatabaseColumn();
		columnStatus.setSqlName(TIPOAVISOEVENTO_SQL_COLUMN_STATUS);
		columnStatus.setPropertyName(TIPOAVISOEVENTO_PROPERTY_STATUS);
		columnStatus.setLabel("Estado registro");

        // The finders below exclude rows whose status equals 'D'.
        columnStatus.setDbType(DatabaseColumnType.Char);	
        columnStatus.setDbTypeString("STATUS");
        columnStatus.setSqliteType(SqliteDatabaseColumnType.Char);
		columnStatus.setPk(false);
		columnStatus.setAutoincrement(false);
		columnStatus.setNullable(true);
		columnStatus.setAutoincrement(false);

		addColumn(columnStatus);


		columnUseralta = new DatabaseColumn();
		columnUseralta.setSqlName(TIPOAVISOEVENTO_SQL_COLUMN_USERALTA);
		columnUseralta.setPropertyName(TIPOAVISOEVENTO_PROPERTY_USERALTA);
		columnUseralta.setLabel("Usuario alta");

        columnUseralta.setDbType(DatabaseColumnType.PKInteger);	
        columnUseralta.setDbTypeString("USER_ALTA");
        columnUseralta.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnUseralta.setPk(false);
		columnUseralta.setAutoincrement(false);
		columnUseralta.setNullable(true);
		columnUseralta.setAutoincrement(false);

		addColumn(columnUseralta);


		columnUsermod = new DatabaseColumn();
		columnUsermod.setSqlName(TIPOAVISOEVENTO_SQL_COLUMN_USERMOD);
		columnUsermod.setPropertyName(TIPOAVISOEVENTO_PROPERTY_USERMOD);
		columnUsermod.setLabel("Usuario modificaci\u00f3n");

        columnUsermod.setDbType(DatabaseColumnType.PKInteger);	
        columnUsermod.setDbTypeString("USER_MOD");
        columnUsermod.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnUsermod.setPk(false);
		columnUsermod.setAutoincrement(false);
		columnUsermod.setNullable(true);
		columnUsermod.setAutoincrement(false);

		addColumn(columnUsermod);


		columnUserbaja = new DatabaseColumn();
		columnUserbaja.setSqlName(TIPOAVISOEVENTO_SQL_COLUMN_USERBAJA);
		columnUserbaja.setPropertyName(TIPOAVISOEVENTO_PROPERTY_USERBAJA);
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
		columnFechaalta.setSqlName(TIPOAVISOEVENTO_SQL_COLUMN_FECHAALTA);
		columnFechaalta.setPropertyName(TIPOAVISOEVENTO_PROPERTY_FECHAALTA);
		columnFechaalta.setLabel("Fecha alta");

        // Creation, modification and deletion times are Long values kept in SQLite INTEGER
        // columns. Their dbTypeString tags name each role.
        columnFechaalta.setDbType(DatabaseColumnType.Long);	
        columnFechaalta.setDbTypeString("CREATION_DATE");
        columnFechaalta.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnFechaalta.setPk(false);
		columnFechaalta.setAutoincrement(false);
		columnFechaalta.setNullable(true);
		columnFechaalta.setAutoincrement(false);

		addColumn(columnFechaalta);


		columnFechamod = new DatabaseColumn();
		columnFechamod.setSqlName(TIPOAVISOEVENTO_SQL_COLUMN_FECHAMOD);
		columnFechamod.setPropertyName(TIPOAVISOEVENTO_PROPERTY_FECHAMOD);
		columnFechamod.setLabel("Fecha modificaci\u00f3n");

        columnFechamod.setDbType(DatabaseColumnType.Long);	
        columnFechamod.setDbTypeString("MODIFICATION_DATE");
        columnFechamod.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnFechamod.setPk(false);
		columnFechamod.setAutoincrement(false);
		columnFechamod.setNullable(true);
		columnFechamod.setAutoincrement(false);

		addColumn(columnFechamod);


		columnFechabaja = new DatabaseColumn();
		columnFechabaja.setSqlName(TIPOAVISOEVENTO_SQL_COLUMN_FECHABAJA);
		columnFechabaja.setPropertyName(TIPOAVISOEVENTO_PROPERTY_FECHABAJA);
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
		columnSinVersion.setSqlName(TIPOAVISOEVENTO_SQL_COLUMN_SIN_VERSION);
		columnSinVersion.setPropertyName(TIPOAVISOEVENTO_PROPERTY_SIN_VERSION);
		columnSinVersion.setLabel("Versi\u00f3n registro");

        columnSinVersion.setDbType(DatabaseColumnType.Integer);	
        columnSinVersion.setDbTypeString("VERSION");
        columnSinVersion.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnSinVersion.setPk(false);
		columnSinVersion.setAutoincrement(false);
		columnSinVersion.setNullable(true);
		columnSinVersion.setAutoincrement(false);

		addColumn(columnSinVersion);

		// These inherited fields tell the base table which columns hold the row version, the three
		// timestamps and the status. The finders read the status name through
		// getStatusColumn().getSqlName(), so a status column must be available when they run.
		versionColumn 		= columnSinVersion;
		createdAtColumn 	= columnFechaalta;
		modifiedAtColumn 	= columnFechamod;
		deletedAtColumn 	= columnFechabaja;
		statusColumn			= columnStatus;

		
	}
	
	
	
	public TipoAvisoEvento buildObjectFromNativeQueryCursor(Cursor cursor) {
		
		// Returns null instead of an object when cursorHasPrimaryKeyAndAlias rejects the cursor.
		// Callers below can therefore receive null entries.
		if(!cursorHasPrimaryKeyAndAlias(cursor)) return null;
		TipoAvisoEvento object = createNewObject();
		fillObjectWithNativeQueryCursor(object,cursor);
		return object;
		
	}
	
	
	public TipoAvisoEvento buildObjectFromNativeQueryCursorAndAlias(Cursor cursor, String alias) {
	
		// Same check and fill as above, but columns are looked up under the given alias.
		if(!cursorHasPrimaryKeyAndAlias(cursor,alias)) return null;
		TipoAvisoEvento object = createNewObject();
		fillObjectWithNativeQueryCursor(object,cursor,alias);
		return object;
		
	}
	
	
	public TipoAvisoEvento findOneWithColumn(DatabaseColumn column, Object value) {
        Cursor cursor = null;
		// Example: for columnNombre and value "x", the text is SELECT * FROM tipo_aviso_evento
		// WHERE nombre = ? AND status != 'D' followed by getOrderByPart(), and "x" is bound to the
		// placeholder. In SQL, a NULL status makes the comparison unknown, so those rows are
		// skipped as well.
		String sql = String.format("SELECT * FROM %s WHERE %s = ? AND %s != '%s' %s",sqlTableName,column.getSqlName(),getStatusColumn().getSqlName(),"D",getOrderByPart());
		// value must not be null, because toString is called on it. It is always bound as a
		// string.
		cursor = database.executeSelect(sql,new String[]{value.toString()});
    	try {
    		// Only the first row is built. Returning inside the loop still runs the finally block
    		// that closes the cursor.
    		while (cursor.moveToNext()) {
    			return buildObjectFromNativeQueryCursor(cursor);
    			
    	    }
    	} finally {
    		if (cursor != null) cursor.close();
    	}
    	// Reached when the query matched no rows. Exceptions are not caught here and propagate to
    	// the caller.
    	return null;
        
	}
	
	
	
	public ArrayList<TipoAvisoEvento> findWithColumn(DatabaseColumn column, Object value) {
        Cursor cursor = null;
		String sql = String.format("SELECT * FROM %s WHERE %s = ? AND %s != '%s' %s",sqlTableName,column.getSqlName(),getStatusColumn().getSqlName(),"D",getOrderByPart());
		cursor = database.executeSelect(sql,new String[]{value.toString()});
		ArrayList<TipoAvisoEvento> result = new ArrayList<TipoAvisoEvento>();
    	try {
    		while (cursor.moveToNext()) {
    			// An entry is null when its row lacks the primary key.
    			result.add(buildObjectFromNativeQueryCursor(cursor));
    	    }
    	} catch (Exception e) {
    		return null;
    	} finally {
    		if (cursor != null) cursor.close();
    	}
    	return result;
        
	}
	
	
	
	public ArrayList<TipoAvisoEvento> findWithNativeSql(String where) {
        Cursor cursor = null;
		// where is executed as the entire SQL statement, not appended to a SELECT, with no bind
		// arguments and no status filter. It must be a complete query whose rows include the
		// primary key, or the entries come back null.
		String sql = where;
		cursor = database.executeSelect(sql);
		ArrayList<TipoAvisoEvento> result = new ArrayList<TipoAvisoEvento>();
    	try {
    		while (cursor.moveToNext()) {
    			result.add(buildObjectFromNativeQueryCursor(cursor));
    	    }
    	} catch (Exception e) {
    		// As in findWithColumn, a read failure gives null and the cursor is still closed.
    		return null;
    	} finally {
    		if (cursor != null) cursor.close();
    	}
    	return result;
        
	}
	
	
	
	public ArrayList<TipoAvisoEvento> findWithCriteria(Criteria criteria) {
		ArrayList<TipoAvisoEvento> result = new ArrayList<TipoAvisoEvento>();
		// The inherited fillArrayObjectsWithCriteria fills the list in place, and the query runs
		// at once.
		fillArrayObjectsWithCriteria(criteria,result);
		return result;
	}


	public MDFCriteriaLazyArrayList<TipoAvisoEvento> findWithCriteriaLazy(Criteria criteria) {
		// No query runs here; the list keeps the criteria and this table for loading later.
		MDFCriteriaLazyArrayList<TipoAvisoEvento> result = new MDFCriteriaLazyArrayList<TipoAvisoEvento>(criteria, this);
		return result;
	}

	
	/**********************************
	 ******       ** ALL **         
	 **********************************/
	public ArrayList<TipoAvisoEvento> findAll() {
		ArrayList<TipoAvisoEvento> result = new ArrayList<TipoAvisoEvento>();
		// A Criteria with no conditions added is passed, so the default behaviour of
		// fillArrayObjectsWithCriteria decides which rows come back.
		Criteria criteria = new Criteria(this);
		fillArrayObjectsWithCriteria(criteria,result);
		return result;
	}
	
	
	/**********************************
	 ******       ** ONE **         
	 **********************************/
	public TipoAvisoEvento findOneWithCriteria(Criteria criteria) {
		ArrayList<TipoAvisoEvento> result = new ArrayList<TipoAvisoEvento>();
		// Every match is loaded and only the first is kept, so the criteria's ordering decides
		// which one. An empty result gives null.
		fillArrayObjectsWithCriteria(criteria,result);
		if (result.size() > 0) return result.get(0);
		else return null;
		
	}
	
	
	
}
