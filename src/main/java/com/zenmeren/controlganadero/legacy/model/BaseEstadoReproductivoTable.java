/*
 * Describes the estado_reproductivo SQLite table to the mdf framework and reads its rows back as
 * EstadoReproductivo objects. The constructor sets the table's names and read sync mode.
 * initColumns builds one DatabaseColumn per field, registers them in order, and assigns the
 * status, version and date roles plus the sort column. initRelationships links each row to many
 * animal rows through this table's oid and the animal table's columnEstadoReproductivoId, so both
 * tables' columns must already exist when it runs. The finders run either SQL built here or a
 * Criteria query, and turn each cursor row into an object through createNewObject and the
 * inherited fill methods.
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

/**
 * Abstract. initRelationships asks EstadoReproductivoTable.getCurrent() for the primary-key side,
 * so that concrete table's current instance must be available at that point.
 */
abstract public class BaseEstadoReproductivoTable extends BaseTable {
    
    /**
     * Stays null until initRelationships runs, so getAnimalesRelationship returns null before
     * then.
     */
    protected TableRelationship animalesRelationship;
    
    /**
     * Base table constructor
     */
    public BaseEstadoReproductivoTable() {
        // These names repeat the values of ESTADOREPRODUCTIVO_TABLE_NAME and
        // ESTADOREPRODUCTIVO_SQL_TABLE_NAME as literals, so renaming the table means changing both
        // places.
        super();
        this.name = "EstadoReproductivo";
        this.sqlTableName = "estado_reproductivo";
        this.label = "Estado reproductivos";
        this.syncMode = TableSyncMode.TableSyncModeRead;
    }

    @Override
    public EstadoReproductivo createNewObject() {
        return new EstadoReproductivo();
    }
    
	/**
	 * Initialize relationships
	 */
    @Override
    public void initRelationships() {
        // A new relationship object is built on every call, and addRelationship registers each
        // one, so calling this twice registers the link twice.
        animalesRelationship = new TableRelationship();
        // The animal table holds the foreign key and this table is the one side: one estado
        // reproductivo is referenced by many animals.
        animalesRelationship.setForeignKeyTable(AnimalTable.getCurrent());
        animalesRelationship.setPrimaryKeyTable(EstadoReproductivoTable.getCurrent());
        animalesRelationship.setName(ESTADOREPRODUCTIVO_ANIMALES_RELATIONSHIP_NAME );
        // The animal side uses this inverse name to reach its estado, while this side reaches its
        // animals under "animales".
        animalesRelationship.setInverseName("estadoReproductivo");
        animalesRelationship.setType(TableRelationshipType.OneToMany);
        // No cascade is requested, so nothing in this relationship changes animal rows when an
        // estado row changes or goes away.
        animalesRelationship.setCascadeType(CascadeType.CascadeTypeNoAction);
        // Key pairing: this table's id column matches the animal's estado reproductivo id column.
        // columnOid is null unless initColumns has already run.
        animalesRelationship.addPrimaryKeyColumn( this.columnOid );
        // Casts the shared database to BaseControlGanaderoDatabase to reach its animalTable field.
        // Any other database type throws ClassCastException here.
        animalesRelationship.addForeignKeyColumn(((BaseControlGanaderoDatabase)database).animalTable.columnEstadoReproductivoId );
        addRelationship( animalesRelationship );
    }

    
    /**
     * AnimalesRelationship getter
     */
    public TableRelationship getAnimalesRelationship() {
        return animalesRelationship;
    }
	
    /**
     * Each field has a property name used on the object and an SQL column name. They are equal for
     * every field except the key, where property "oid" maps to column "id".
     */
    public static final String ESTADOREPRODUCTIVO_TABLE_NAME = "EstadoReproductivo";
	
	public static final String ESTADOREPRODUCTIVO_PROPERTY_OID="oid";
	public static final String ESTADOREPRODUCTIVO_SQL_COLUMN_OID="id";
	
	public static final String ESTADOREPRODUCTIVO_PROPERTY_NOMBRE="nombre";
	public static final String ESTADOREPRODUCTIVO_SQL_COLUMN_NOMBRE="nombre";
	
	public static final String ESTADOREPRODUCTIVO_PROPERTY_ICONO="icono";
	public static final String ESTADOREPRODUCTIVO_SQL_COLUMN_ICONO="icono";
    
    public static final String ESTADOREPRODUCTIVO_PROPERTY_ICONOLOCALPATH="iconoLocalPath";
    public static final String ESTADOREPRODUCTIVO_SQL_COLUMN_ICONOLOCALPATH="iconoLocalPath";

    public static final String ESTADOREPRODUCTIVO_PROPERTY_MACHO="macho";
	public static final String ESTADOREPRODUCTIVO_SQL_COLUMN_MACHO="macho";
	
	public static final String ESTADOREPRODUCTIVO_PROPERTY_NUMERO_DIAS="numero_dias";
	public static final String ESTADOREPRODUCTIVO_SQL_COLUMN_NUMERO_DIAS="numero_dias";
	
	public static final String ESTADOREPRODUCTIVO_PROPERTY_KILOS="kilos";
	public static final String ESTADOREPRODUCTIVO_SQL_COLUMN_KILOS="kilos";
	
	public static final String ESTADOREPRODUCTIVO_PROPERTY_COLOR="color";
	public static final String ESTADOREPRODUCTIVO_SQL_COLUMN_COLOR="color";
	
	public static final String ESTADOREPRODUCTIVO_PROPERTY_SORT_ORDER="sort_order";
	public static final String ESTADOREPRODUCTIVO_SQL_COLUMN_SORT_ORDER="sort_order";
	
	public static final String ESTADOREPRODUCTIVO_PROPERTY_STATUS="status";
	public static final String ESTADOREPRODUCTIVO_SQL_COLUMN_STATUS="status";
	
	public static final String ESTADOREPRODUCTIVO_PROPERTY_USERALTA="useralta";
	public static final String ESTADOREPRODUCTIVO_SQL_COLUMN_USERALTA="useralta";
	
	public static final String ESTADOREPRODUCTIVO_PROPERTY_USERMOD="usermod";
	public static final String ESTADOREPRODUCTIVO_SQL_COLUMN_USERMOD="usermod";
	
	public static final String ESTADOREPRODUCTIVO_PROPERTY_USERBAJA="userbaja";
	public static final String ESTADOREPRODUCTIVO_SQL_COLUMN_USERBAJA="userbaja";
	
	public static final String ESTADOREPRODUCTIVO_PROPERTY_FECHAALTA="fechaalta";
	public static final String ESTADOREPRODUCTIVO_SQL_COLUMN_FECHAALTA="fechaalta";
	
	public static final String ESTADOREPRODUCTIVO_PROPERTY_FECHAMOD="fechamod";
	public static final String ESTADOREPRODUCTIVO_SQL_COLUMN_FECHAMOD="fechamod";
	
	public static final String ESTADOREPRODUCTIVO_PROPERTY_FECHABAJA="fechabaja";
	public static final String ESTADOREPRODUCTIVO_SQL_COLUMN_FECHABAJA="fechabaja";
	
	public static final String ESTADOREPRODUCTIVO_PROPERTY_SIN_VERSION="sin_version";
	public static final String ESTADOREPRODUCTIVO_SQL_COLUMN_SIN_VERSION="sin_version";
	
    public static final String ESTADOREPRODUCTIVO_SQL_TABLE_NAME = "estado_reproductivo";
	
	public static final String ESTADOREPRODUCTIVO_ANIMALES_RELATIONSHIP_NAME = "animales";
	
	/**
	 * Column descriptors are null until initColumns fills them. Other code, such as
	 * initRelationships and the finders through the role fields, reads them afterwards.
	 */
	public DatabaseColumn columnOid;	
	public DatabaseColumn columnNombre;	
	public DatabaseColumn columnIcono;
    public DatabaseColumn columnIconoLocalPath;
	public DatabaseColumn columnMacho;	
	public DatabaseColumn columnNumeroDias;	
	public DatabaseColumn columnKilos;	
	public DatabaseColumn columnColor;	
	public DatabaseColumn columnSortOrder;	
	public DatabaseColumn columnStatus;	
	public DatabaseColumn columnUseralta;	
	public DatabaseColumn columnUsermod;	
	public DatabaseColumn columnUserbaja;	
	public DatabaseColumn columnFechaalta;	
	public DatabaseColumn columnFechamod;	
	public DatabaseColumn columnFechabaja;	
	public DatabaseColumn columnSinVersion;	
	
	/**
	 * Initialize columns for this table
	 */
	@Override
	public void initColumns() {
		
			
		// Autoincrementing integer primary key and the only column marked not nullable, so every
		// other field may be missing in a row.
		columnOid = new DatabaseColumn();
		columnOid.setSqlName( ESTADOREPRODUCTIVO_SQL_COLUMN_OID );
		columnOid.setPropertyName( ESTADOREPRODUCTIVO_PROPERTY_OID );
		columnOid.setLabel( "Oid" );
		columnOid.setDbType( DatabaseColumnType.PKInteger );
		columnOid.setDbTypeString( "PKINT" );
		columnOid.setSqliteType( SqliteDatabaseColumnType.Integer );
		columnOid.setPk( true );
		columnOid.setNullable(false);
		columnOid.setAutoincrement( true );
		
		// Columns are registered in the order written, and that order is the order addColumn
		// receives them in.
		this.addColumn( columnOid );
			
		columnNombre = new DatabaseColumn();
		columnNombre.setSqlName( ESTADOREPRODUCTIVO_SQL_COLUMN_NOMBRE );
		columnNombre.setPropertyName( ESTADOREPRODUCTIVO_PROPERTY_NOMBRE );
		columnNombre.setLabel( "Nombre" );
		columnNombre.setDbType( DatabaseColumnType.Varchar );
		columnNombre.setDbTypeString( "VARCHAR" );
		columnNombre.setSqliteType( SqliteDatabaseColumnType.Varchar );
		columnNombre.setPk( false );
		columnNombre.setAutoincrement( false );
		columnNombre.setNullable(true);
				// Repeats the autoincrement setting from two lines above. The same pattern recurs
				// in most column blocks below and has no further effect.
				columnNombre.setAutoincrement( false );
					
		
					
		this.addColumn( columnNombre );
			
		// Declared as an Image field but stored in SQLite as varchar text.
		columnIcono = new DatabaseColumn();
		columnIcono.setSqlName( ESTADOREPRODUCTIVO_SQL_COLUMN_ICONO );
		columnIcono.setPropertyName( ESTADOREPRODUCTIVO_PROPERTY_ICONO );
		columnIcono.setLabel( "Imagen" );
		columnIcono.setDbType( DatabaseColumnType.Image );
		columnIcono.setDbTypeString( "IMAGE" );
		columnIcono.setSqliteType( SqliteDatabaseColumnType.Varchar );
		columnIcono.setPk( false );
		columnIcono.setAutoincrement( false );
		columnIcono.setNullable(true);
				columnIcono.setAutoincrement( false );
		
		
				
		
				
		
				
		
				
		
		this.addColumn( columnIcono );		
		//Specific properties for File column
		columnIcono.setAutoSyncDownloadFile( false );
		columnIcono.setAutoSyncUploadFile( false );
        
        // Companion column holding the image's local path. It has no label or dbTypeString, and it
        // is the only column here that calls setSync(false).
        columnIconoLocalPath = new DatabaseColumn();
        columnIconoLocalPath.setSqlName( ESTADOREPRODUCTIVO_SQL_COLUMN_ICONOLOCALPATH );
        columnIconoLocalPath.setPropertyName( ESTADOREPRODUCTIVO_PROPERTY_ICONOLOCALPATH );
        columnIconoLocalPath.setDbType( DatabaseColumnType.LocalFile );
        columnIconoLocalPath.setSqliteType( SqliteDatabaseColumnType.Varchar );
        columnIconoLocalPath.setPk( false );
        columnIconoLocalPath.setAutoincrement( false );
        columnIconoLocalPath.setNullable(true);
        columnIconoLocalPath.setSync( false );
        // Links the image column to its local-path column before the path column is registered, so
        // both are in place by the time it is added.
        columnIcono.setLocalFileColumn( columnIconoLocalPath );
        this.addColumn( columnIconoLocalPath );	
			
		// Boolean field stored with SQLite's bool type.
		columnMacho = new DatabaseColumn();
		columnMacho.setSqlName( ESTADOREPRODUCTIVO_SQL_COLUMN_MACHO );
		columnMacho.setPropertyName( ESTADOREPRODUCTIVO_PROPERTY_MACHO );
		columnMacho.setLabel( "Macho" );
		columnMacho.setDbType( DatabaseColumnType.Boolean );
		columnMacho.setDbTypeString( "BOOLEAN" );
		columnMacho.setSqliteType( SqliteDatabaseColumnType.Bool );
		columnMacho.setPk( false );
		columnMacho.setAutoincrement( false );
		columnMacho.setNullable(true);
				columnMacho.setAutoincrement( false );
					
		
					
		this.addColumn( columnMacho );
			
		// Plain nullable integer. numero_dias uses the same name for its property and its SQL
		// column.
		columnNumeroDias = new DatabaseColumn();
		columnNumeroDias.setSqlName( ESTADOREPRODUCTIVO_SQL_COLUMN_NUMERO_DIAS );
		columnNumeroDias.setPropertyName( ESTADOREPRODUCTIVO_PROPERTY_NUMERO_DIAS );
		columnNumeroDias.setLabel( "Número de días" );
		columnNumeroDias.setDbType( DatabaseColumnType.Integer );
		columnNumeroDias.setDbTypeString( "INTEGER" );
		columnNumeroDias.setSqliteType( SqliteDatabaseColumnType.Integer );
		columnNumeroDias.setPk( false );
		columnNumeroDias.setAutoincrement( false );
		columnNumeroDias.setNullable(true);
				columnNumeroDias.setAutoincrement( false );
					
		
					
		this.addColumn( columnNumeroDias );
			
		// Integer column, so kilos holds whole numbers only.
		columnKilos = new DatabaseColumn();
		columnKilos.setSqlName( ESTADOREPRODUCTIVO_SQL_COLUMN_KILOS );
		columnKilos.setPropertyName( ESTADOREPRODUCTIVO_PROPERTY_KILOS );
		columnKilos.setLabel( "Kilos" );
		columnKilos.setDbType( DatabaseColumnType.Integer );
		columnKilos.setDbTypeString( "INTEGER" );
		columnKilos.setSqliteType( SqliteDatabaseColumnType.Integer );
		columnKilos.setPk( false );
		columnKilos.setAutoincrement( false );
		columnKilos.setNullable(true);
				columnKilos.setAutoincrement( false );
					
		
					
		this.addColumn( columnKilos );
			
		// Color field stored in SQLite as varchar text.
		columnColor = new DatabaseColumn();
		columnColor.setSqlName( ESTADOREPRODUCTIVO_SQL_COLUMN_COLOR );
		columnColor.setPropertyName( ESTADOREPRODUCTIVO_PROPERTY_COLOR );
		columnColor.setLabel( "Color" );
		columnColor.setDbType( DatabaseColumnType.Color );
		columnColor.setDbTypeString( "COLOR" );
		columnColor.setSqliteType( SqliteDatabaseColumnType.Varchar );
		columnColor.setPk( false );
		columnColor.setAutoincrement( false );
		columnColor.setNullable(true);
				columnColor.setAutoincrement( false );
					
		
					
		this.addColumn( columnColor );
			
		// The only column here given a schema version, set to 4 before its other settings. It is
		// also the column added to sortColumns at the end of initColumns.
		columnSortOrder = new DatabaseColumn();columnSortOrder.setDatabaseSchemaVersion( 4L );
		columnSortOrder.setSqlName( ESTADOREPRODUCTIVO_SQL_COLUMN_SORT_ORDER );
		columnSortOrder.setPropertyName( ESTADOREPRODUCTIVO_PROPERTY_SORT_ORDER );
		columnSortOrder.setLabel( "Orden" );
		columnSortOrder.setDbType( DatabaseColumnType.Integer );
		columnSortOrder.setDbTypeString( "INTEGER" );
		columnSortOrder.setSqliteType( SqliteDatabaseColumnType.Integer );
		columnSortOrder.setPk( false );
		columnSortOrder.setAutoincrement( false );
		columnSortOrder.setNullable(true);
				columnSortOrder.setAutoincrement( false );
					
		
					
		this.addColumn( columnSortOrder );
			
		// Single-character status column. findOneWithColumn and findWithColumn reach it through
		// statusColumn and skip rows whose value is 'D'.
		columnStatus = new DatabaseColumn();
		columnStatus.setSqlName( ESTADOREPRODUCTIVO_SQL_COLUMN_STATUS );
		columnStatus.setPropertyName( ESTADOREPRODUCTIVO_PROPERTY_STATUS );
		columnStatus.setLabel( "Estado registro" );
		columnStatus.setDbType( DatabaseColumnType.Char );
		columnStatus.setDbTypeString( "STATUS" );
		columnStatus.setSqliteType( SqliteDatabaseColumnType.Char );
		columnStatus.setPk( false );
		columnStatus.setAutoincrement( false );
		columnStatus.setNullable(true);
				columnStatus.setAutoincrement( false );
					
		
					
		this.addColumn( columnStatus );
			
		// The user columns use the PKInteger type without being primary keys, since setPk is
		// false. They are stored as SQLite integers.
		columnUseralta = new DatabaseColumn();
		columnUseralta.setSqlName( ESTADOREPRODUCTIVO_SQL_COLUMN_USERALTA );
		columnUseralta.setPropertyName( ESTADOREPRODUCTIVO_PROPERTY_USERALTA );
		columnUseralta.setLabel( "Usuario alta" );
		columnUseralta.setDbType( DatabaseColumnType.PKInteger );
		columnUseralta.setDbTypeString( "USER_ALTA" );
		columnUseralta.setSqliteType( SqliteDatabaseColumnType.Integer );
		columnUseralta.setPk( false );
		columnUseralta.setAutoincrement( false );
		columnUseralta.setNullable(true);
				columnUseralta.setAutoincrement( false );
					
		
					
		this.addColumn( columnUseralta );
			
		columnUsermod = new DatabaseColumn();
		columnUsermod.setSqlName( ESTADOREPRODUCTIVO_SQL_COLUMN_USERMOD );
		columnUsermod.setPropertyName( ESTADOREPRODUCTIVO_PROPERTY_USERMOD );
		columnUsermod.setLabel( "Usuario modificación" );
		columnUsermod.setDbType( DatabaseColumnType.PKInteger );
		columnUsermod.setDbTypeString( "USER_MOD" );
		columnUsermod.setSqliteType( SqliteDatabaseColumnType.Integer );
		columnUsermod.setPk( false );
		columnUsermod.setAutoincrement( false );
		columnUsermod.setNullable(true);
				columnUsermod.setAutoincrement( false );
					
		
					
		this.addColumn( columnUsermod );
			
		columnUserbaja = new DatabaseColumn();
		columnUserbaja.setSqlName( ESTADOREPRODUCTIVO_SQL_COLUMN_USERBAJA );
		columnUserbaja.setPropertyName( ESTADOREPRODUCTIVO_PROPERTY_USERBAJA );
		columnUserbaja.setLabel( "Usuario baja" );
		columnUserbaja.setDbType( DatabaseColumnType.PKInteger );
		columnUserbaja.setDbTypeString( "USER_BAJA" );
		columnUserbaja.setSqliteType( SqliteDatabaseColumnType.Integer );
		columnUserbaja.setPk( false );
		columnUserbaja.setAutoincrement( false );
		columnUserbaja.setNullable(true);
				columnUserbaja.setAutoincrement( false );
					
		
					
		this.addColumn( columnUserbaja );
			
		// The creation, modification and deletion dates use the Long type and are stored as SQLite
		// integers. The same applies to fechamod and fechabaja below.
		columnFechaalta = new DatabaseColumn();
		columnFechaalta.setSqlName( ESTADOREPRODUCTIVO_SQL_COLUMN_FECHAALTA );
		columnFechaalta.setPropertyName( ESTADOREPRODUCTIVO_PROPERTY_FECHAALTA );
		columnFechaalta.setLabel( "Fecha alta" );
		columnFechaalta.setDbType( DatabaseColumnType.Long );
		columnFechaalta.setDbTypeString( "CREATION_DATE" );
		columnFechaalta.setSqliteType( SqliteDatabaseColumnType.Integer );
		columnFechaalta.setPk( false );
		columnFechaalta.setAutoincrement( false );
		columnFechaalta.setNullable(true);
				columnFechaalta.setAutoincrement( false );
					
		
					
		this.addColumn( columnFechaalta );
			
		columnFechamod = new DatabaseColumn();
		columnFechamod.setSqlName( ESTADOREPRODUCTIVO_SQL_COLUMN_FECHAMOD );
		columnFechamod.setPropertyName( ESTADOREPRODUCTIVO_PROPERTY_FECHAMOD );
		columnFechamod.setLabel( "Fecha modificación" );
		columnFechamod.setDbType( DatabaseColumnType.Long );
		columnFechamod.setDbTypeString( "MODIFICATION_DATE" );
		columnFechamod.setSqliteType( SqliteDatabaseColumnType.Integer );
		columnFechamod.setPk( false );
		columnFechamod.setAutoincrement( false );
		columnFechamod.setNullable(true);
				columnFechamod.setAutoincrement( false );
					
		
					
		this.addColumn( columnFechamod );
			
		columnFechabaja = new DatabaseColumn();
		columnFechabaja.setSqlName( ESTADOREPRODUCTIVO_SQL_COLUMN_FECHABAJA );
		columnFechabaja.setPropertyName( ESTADOREPRODUCTIVO_PROPERTY_FECHABAJA );
		columnFechabaja.setLabel( "Fecha baja" );
		columnFechabaja.setDbType( DatabaseColumnType.Long );
		columnFechabaja.setDbTypeString( "DELETION_DATE" );
		columnFechabaja.setSqliteType( SqliteDatabaseColumnType.Integer );
		columnFechabaja.setPk( false );
		columnFechabaja.setAutoincrement( false );
		columnFechabaja.setNullable(true);
				columnFechabaja.setAutoincrement( false );
					
		
					
		this.addColumn( columnFechabaja );
			
		// Integer column with dbTypeString "VERSION". It is assigned to versionColumn below.
		columnSinVersion = new DatabaseColumn();
		columnSinVersion.setSqlName( ESTADOREPRODUCTIVO_SQL_COLUMN_SIN_VERSION );
		columnSinVersion.setPropertyName( ESTADOREPRODUCTIVO_PROPERTY_SIN_VERSION );
		columnSinVersion.setLabel( "Versión registro" );
		columnSinVersion.setDbType( DatabaseColumnType.Integer );
		columnSinVersion.setDbTypeString( "VERSION" );
		columnSinVersion.setSqliteType( SqliteDatabaseColumnType.Integer );
		columnSinVersion.setPk( false );
		columnSinVersion.setAutoincrement( false );
		columnSinVersion.setNullable(true);
				columnSinVersion.setAutoincrement( false );
					
		
					
		this.addColumn( columnSinVersion );
			
        // Hands these columns to the inherited role fields. getStatusColumn() in the finders
        // depends on statusColumn being set here, so initColumns must run before any finder.
        versionColumn = columnSinVersion;
        createdAtColumn = columnFechaalta;
        modifiedAtColumn = columnFechamod;
        deletedAtColumn = columnFechabaja;
        statusColumn = columnStatus;
        // Adds sort_order as a sort column with the flag true. It is the only sort column this
        // table registers.
        this.sortColumns.add( new SortColumn(columnSortOrder, true) );
				
	}

	@Override
	public EstadoReproductivo buildObjectFromNativeQueryCursor(Cursor cursor){
		// Returns null when the cursor lacks the primary key, so the list finders can add null
		// entries to their results.
		if ( !cursorHasPrimaryKeyAndAlias(cursor) ) return null;
		EstadoReproductivo object = this.createNewObject();
		fillObjectWithNativeQueryCursor(object, cursor);
		return object;
	}
	
	@Override
	public EstadoReproductivo buildObjectFromNativeQueryCursorAndAlias(Cursor cursor, String alias){
		// Same as the method above, but the key and fields are read under the given column alias.
		// This allows the same cursor to carry several tables' columns.
		if ( !cursorHasPrimaryKeyAndAlias(cursor, alias) ) return null;
		EstadoReproductivo object = this.createNewObject();
		fillObjectWithNativeQueryCursor(object, cursor, alias);
		return object;
	}



	/**
	 * Find an object by a column.
	 * @param column Column to find.
	 * @param value Value to find
	 * @return Item found
	 */
	public EstadoReproductivo findOneWithColumn(DatabaseColumn column, Object value){
	    // Example: the nombre column with value "Preñada" gives "SELECT * FROM estado_reproductivo
	    // WHERE nombre = ? AND status != 'D' " followed by getOrderByPart(), with "Preñada" bound
	    // to the ?. The column name is formatted into the SQL, but the value is bound through
	    // value.toString(), so a null value throws NullPointerException.
	    EstadoReproductivo object = null;
	    String place = String.format("SELECT * FROM %s WHERE %s = ? AND %s != '%s' %s", this.sqlTableName, column.getSqlName(), 
	    				this.getStatusColumn().getSqlName(), "D", this.getOrderByPart());
		Cursor cursor = this.database.executeSelect(place, new String[] { value.toString() });
		try {
			// Only the first row is read, so when several rows match, getOrderByPart decides which
			// one is returned. No match returns null.
			if (cursor.moveToNext()) {
				object = buildObjectFromNativeQueryCursor(cursor);
			}
		} finally {
			// The finally block closes the cursor even when building the object throws.
			if (cursor != null)
				cursor.close();
		}
		return object;
	}
	
	/**
	 * Find an objects by a column.
	 * @param column Column to find.
	 * @param value Value to find
	 * @return Items found
	 */
	public ArrayList<EstadoReproductivo> findWithColumn(DatabaseColumn column, Object value){
		ArrayList<EstadoReproductivo> objects = new ArrayList<EstadoReproductivo>();
	    // Builds the same filtered and ordered query as findOneWithColumn.
	    String place = String.format("SELECT * FROM %s WHERE %s = ? AND %s != '%s' %s", this.sqlTableName, column.getSqlName(), 
	    				this.getStatusColumn().getSqlName(), "D", this.getOrderByPart());
		Cursor cursor = this.database.executeSelect(place, new String[] { value.toString() });
		try {
			// Reads every row. A row without a primary key yields a null that is still added to
			// the list.
			while (cursor.moveToNext()) {
				EstadoReproductivo object = buildObjectFromNativeQueryCursor(cursor);
				objects.add(object);
			}
		} catch (Exception e) {
			throw new RuntimeException(e);
		} finally {
			if (cursor != null)
				cursor.close();
		}
		return objects;
	}
	
	/**
	 * Find an objects with a native sql query.
	 * @param where Full select sql to execute
	 * @return Items found
	 */
	public ArrayList<EstadoReproductivo> findWithNativeSql(String where){
		ArrayList<EstadoReproductivo> objects = new ArrayList<EstadoReproductivo>();
		// The argument is a complete SELECT run as given. No status filter or ordering is added,
		// so rows with status 'D' come back unless the caller's SQL excludes them.
		Cursor cursor = this.database.executeSelect(where);
		try {
			while (cursor.moveToNext()) {
				EstadoReproductivo object = buildObjectFromNativeQueryCursor(cursor);
				objects.add(object);
			}
		} catch (Exception e) {
			throw new RuntimeException(e);
		} finally {
			if (cursor != null)
				cursor.close();
		}
		return objects;
	}
	
	/**
	 * Find objects with criteria
	 * @param criteria Criteria with all conditions.
	 * @return Items found
	 */
	public ArrayList<EstadoReproductivo> findWithCriteria(final Criteria criteria){
		ArrayList<EstadoReproductivo> list = new ArrayList<EstadoReproductivo>();
		// The inherited fill method runs the criteria and adds results to this new list, so the
		// caller always gets a list, possibly empty.
		this.fillArrayObjectsWithCriteria(criteria, list);
		return list;
	}
	
	/**
	 * Find objects with criteria in lazy mode
	 * @param criteria Criteria with all conditions.
	 * @return Items found lazy
	 */
	public MDFCriteriaLazyArrayList<EstadoReproductivo> findWithCriteriaLazy(final Criteria criteria){
		// Returns at once without querying. The list keeps the criteria and this table and loads
		// rows itself later.
		MDFCriteriaLazyArrayList<EstadoReproductivo> list = new MDFCriteriaLazyArrayList<EstadoReproductivo>(criteria, this);
		return list;
	}
	
	/**
	 * Gets the first object with criteria
	 * @param criteria Criteria with all conditions.
	 * @return The first item found
	 */
	public EstadoReproductivo findOneWithCriteria(final Criteria criteria){
		ArrayList<EstadoReproductivo> list = new ArrayList<EstadoReproductivo>();
		// Loads every match, then keeps only the first. An empty result returns null.
		this.fillArrayObjectsWithCriteria(criteria, list);
		if (list.size() > 0){
			return list.get(0);
		}else{
			return null;
		}
	}
	
	/**
	 * Find all items in table
	 * @return All items in table
	 */
	public ArrayList<EstadoReproductivo> findAll(){
		ArrayList<EstadoReproductivo> list = new ArrayList<EstadoReproductivo>();
		// Uses a Criteria built for this table with no conditions added, so which rows come back
		// is up to the inherited fill method.
		this.fillArrayObjectsWithCriteria(new Criteria(this), list);
		return list;
	}
}
