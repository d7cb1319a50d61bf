/*
 * Describes the sale-of-cattle table to the mdf framework and reads its rows back as VentaGanado
 * objects. The constructor fixes the logical and SQL names, the label and the read-write sync
 * mode. initColumns builds every column descriptor, registers it with addColumn and then hands the
 * version, creation, modification, deletion and status roles to the base table. initRelationships
 * links this table to the animal and finca tables through those column objects, so it depends on
 * initColumns having run first on this table and on the other two. The finders either run SQL
 * through the shared database and turn each cursor row into an object with
 * buildObjectFromNativeQueryCursor, or pass a Criteria to the base table's fill routine.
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
 * Abstract base for the sale table; initRelationships uses VentaGanadoTable.getCurrent() as the
 * instance on this side of every link, and the finders build VentaGanado through createNewObject.
 */
public abstract class BaseVentaGanadoTable extends BaseTable
{

		/**
		 * Logical name stored in this.name by the constructor and used as the relationship and
		 * property vocabulary; the SQL name below is what the finders put after FROM.
		 */
		public static final String VENTAGANADO_TABLE_NAME = "VentaGanado";
		public static final String VENTAGANADO_SQL_TABLE_NAME = "venta_ganado";

		/**
		 * The oid property maps to the SQL column id, the only pair here whose property name and
		 * SQL name differ; every other pair below uses the same text for both.
		 */
		public static final String VENTAGANADO_PROPERTY_OID = "oid";
		public static final String VENTAGANADO_SQL_COLUMN_OID = "id";
		public static final String VENTAGANADO_PROPERTY_FINCA_ID = "finca_id";
		public static final String VENTAGANADO_SQL_COLUMN_FINCA_ID = "finca_id";
		public static final String VENTAGANADO_PROPERTY_TARGET_FINCA_ID = "target_finca_id";
		public static final String VENTAGANADO_SQL_COLUMN_TARGET_FINCA_ID = "target_finca_id";
		public static final String VENTAGANADO_PROPERTY_FECHA_NOTIFICACION = "fecha_notificacion";
		public static final String VENTAGANADO_SQL_COLUMN_FECHA_NOTIFICACION = "fecha_notificacion";
		public static final String VENTAGANADO_PROPERTY_FECHA_ACEPTACION = "fecha_aceptacion";
		public static final String VENTAGANADO_SQL_COLUMN_FECHA_ACEPTACION = "fecha_aceptacion";
		public static final String VENTAGANADO_PROPERTY_MUNICIPIO = "municipio";
		public static final String VENTAGANADO_SQL_COLUMN_MUNICIPIO = "municipio";
		public static final String VENTAGANADO_PROPERTY_COMPRADOR = "comprador";
		public static final String VENTAGANADO_SQL_COLUMN_COMPRADOR = "comprador";
		public static final String VENTAGANADO_PROPERTY_PLACA = "placa";
		public static final String VENTAGANADO_SQL_COLUMN_PLACA = "placa";
		public static final String VENTAGANADO_PROPERTY_CONDUCTOR = "conductor";
		public static final String VENTAGANADO_SQL_COLUMN_CONDUCTOR = "conductor";
		public static final String VENTAGANADO_PROPERTY_NUMERO_GUIA_TRANSPORTE = "numero_guia_transporte";
		public static final String VENTAGANADO_SQL_COLUMN_NUMERO_GUIA_TRANSPORTE = "numero_guia_transporte";
		public static final String VENTAGANADO_PROPERTY_FECHA_VENTA = "fecha_venta";
		public static final String VENTAGANADO_SQL_COLUMN_FECHA_VENTA = "fecha_venta";
		public static final String VENTAGANADO_PROPERTY_FECHA_ENVIO = "fecha_envio";
		public static final String VENTAGANADO_SQL_COLUMN_FECHA_ENVIO = "fecha_envio";
		public static final String VENTAGANADO_PROPERTY_IMPORTATION_ID = "importation_id";
		public static final String VENTAGANADO_SQL_COLUMN_IMPORTATION_ID = "importation_id";
		public static final String VENTAGANADO_PROPERTY_STATUS = "status";
		public static final String VENTAGANADO_SQL_COLUMN_STATUS = "status";
		public static final String VENTAGANADO_PROPERTY_USERALTA = "useralta";
		public static final String VENTAGANADO_SQL_COLUMN_USERALTA = "useralta";
		public static final String VENTAGANADO_PROPERTY_USERMOD = "usermod";
		public static final String VENTAGANADO_SQL_COLUMN_USERMOD = "usermod";
		public static final String VENTAGANADO_PROPERTY_USERBAJA = "userbaja";
		public static final String VENTAGANADO_SQL_COLUMN_USERBAJA = "userbaja";
		public static final String VENTAGANADO_PROPERTY_FECHAALTA = "fechaalta";
		public static final String VENTAGANADO_SQL_COLUMN_FECHAALTA = "fechaalta";
		public static final String VENTAGANADO_PROPERTY_FECHAMOD = "fechamod";
		public static final String VENTAGANADO_SQL_COLUMN_FECHAMOD = "fechamod";
		public static final String VENTAGANADO_PROPERTY_FECHABAJA = "fechabaja";
		public static final String VENTAGANADO_SQL_COLUMN_FECHABAJA = "fechabaja";
		public static final String VENTAGANADO_PROPERTY_SIN_VERSION = "sin_version";
		public static final String VENTAGANADO_SQL_COLUMN_SIN_VERSION = "sin_version";

		/**
		* Columns.
		*/
		public DatabaseColumn columnOid;
		/**
		 * Like every column field, this stays null until initColumns assigns it, so code that
		 * reads these fields, including initRelationships, must run after initColumns.
		 */
		public DatabaseColumn columnFincaId;
		/**
		 * Second finca reference, kept separate from columnFincaId so one sale can point at two
		 * finca rows, one through each ManyToOne relationship.
		 */
		public DatabaseColumn columnTargetFincaId;
		public DatabaseColumn columnFechaNotificacion;
		public DatabaseColumn columnFechaAceptacion;
		public DatabaseColumn columnMunicipio;
		public DatabaseColumn columnComprador;
		public DatabaseColumn columnPlaca;
		public DatabaseColumn columnConductor;
		public DatabaseColumn columnNumeroGuiaTransporte;
		public DatabaseColumn columnFechaVenta;
		public DatabaseColumn columnFechaEnvio;
		/**
		 * The one column marked as not synchronized; initColumns also raises hasNotSyncColumns on
		 * the table when it builds it.
		 */
		public DatabaseColumn columnImportationId;
		public DatabaseColumn columnStatus;
		public DatabaseColumn columnUseralta;
		public DatabaseColumn columnUsermod;
		public DatabaseColumn columnUserbaja;
		public DatabaseColumn columnFechaalta;
		public DatabaseColumn columnFechamod;
		public DatabaseColumn columnFechabaja;
		/**
		 * Becomes the table's version column at the end of initColumns.
		 */
		public DatabaseColumn columnSinVersion;

		/**
		* Relationships.
		*/
		protected TableRelationship animalesRelationship;
		/**
		 * The two finca relationships share the same primary key column on the finca table and
		 * differ only in the foreign key column on this table and in their names.
		 */
		protected TableRelationship fincaRelationship;
		protected TableRelationship fincaTargetRelationship;
		/**
		 * Names under which the relationships are registered with addRelationship; the inverse
		 * names set in initRelationships are separate strings.
		 */
		public static final String VENTAGANADO_ANIMALES_RELATIONSHIP_NAME = "animales";
		public static final String VENTAGANADO_FINCA_RELATIONSHIP_NAME = "finca";
		public static final String VENTAGANADO_FINCATARGET_RELATIONSHIP_NAME = "fincaTarget";

	/**
	 * Only fixes names, label and sync mode; columns and relationships are not built here and wait
	 * for initColumns and initRelationships.
	 */
	public BaseVentaGanadoTable()
	{
		this.name = VENTAGANADO_TABLE_NAME;
		this.sqlTableName = VENTAGANADO_SQL_TABLE_NAME;

		this.label = "Venta de ganado";


		// Read-write mode lets the framework both send and receive rows of this table when it
		// synchronizes.
		this.syncMode = ( TableSyncMode.TableSyncModeReadWrite );
	}

	/**
	 * Returns a fresh empty object; both build methods call it before filling the object from a
	 * cursor.
	 */
	@Override
	public VentaGanado createNewObject()
	{
		return new VentaGanado();
	}

	/**
	 * Builds three relationships and registers each with addRelationship. It reads columnOid,
	 * columnFincaId and columnTargetFincaId from this table and animalTable and fincaTable from
	 * the database cast to BaseControlGanaderoDatabase, so those tables must already exist and
	 * have their columns built, or null column objects end up in the relationships.
	 */
	@Override
	public void initRelationships()
	{
		// Relationship animales
		this.animalesRelationship = new TableRelationship();
		// One sale to many animals: the animal table holds the foreign key and this table supplies
		// the primary key, so the link is columnOid here to columnVentaGanadoId there.
		this.animalesRelationship.setForeignKeyTable( AnimalTable.getCurrent() );
		this.animalesRelationship.setPrimaryKeyTable( VentaGanadoTable.getCurrent() );
		this.animalesRelationship.setName( VENTAGANADO_ANIMALES_RELATIONSHIP_NAME );
		// Name under which the animal side refers back to its sale.
		this.animalesRelationship.setInverseName( "ventaGanado" );
		this.animalesRelationship.setType( TableRelationshipType.OneToMany );
		// No action here, unlike the two finca links below, which use soft delete.
		this.animalesRelationship.setCascadeType( CascadeType.CascadeTypeNoAction );
		this.animalesRelationship.addPrimaryKeyColumn( columnOid );
		// The cast assumes the table's database is a BaseControlGanaderoDatabase; any other
		// database type throws ClassCastException at this point.
		this.animalesRelationship.addForeignKeyColumn( ( (BaseControlGanaderoDatabase) database).animalTable.columnVentaGanadoId );
		this.addRelationship( this.animalesRelationship );
		// Relationship finca
		this.fincaRelationship = new TableRelationship();
		// Many sales to one finca: this table holds the foreign key columnFincaId and the finca
		// table supplies columnOid.
		this.fincaRelationship.setForeignKeyTable( VentaGanadoTable.getCurrent() );
		this.fincaRelationship.setPrimaryKeyTable( FincaTable.getCurrent() );
		this.fincaRelationship.setName( VENTAGANADO_FINCA_RELATIONSHIP_NAME );
		this.fincaRelationship.setInverseName( "finca" );
		this.fincaRelationship.setType( TableRelationshipType.ManyToOne );
		// Soft delete is the cascade type set on both finca links; the animales link keeps no
		// action.
		this.fincaRelationship.setCascadeType( CascadeType.CascadeTypeSoftDelete );
		this.fincaRelationship.addPrimaryKeyColumn( ( (BaseControlGanaderoDatabase) database).fincaTable.columnOid );
		this.fincaRelationship.addForeignKeyColumn( columnFincaId );
		this.addRelationship( this.fincaRelationship );
		// Relationship fincaTarget
		this.fincaTargetRelationship = new TableRelationship();
		// Same shape as the finca link but keyed on columnTargetFincaId, so the second finca of a
		// sale is resolved independently of the first.
		this.fincaTargetRelationship.setForeignKeyTable( VentaGanadoTable.getCurrent() );
		this.fincaTargetRelationship.setPrimaryKeyTable( FincaTable.getCurrent() );
		this.fincaTargetRelationship.setName( VENTAGANADO_FINCATARGET_RELATIONSHIP_NAME );
		this.fincaTargetRelationship.setInverseName( "fincaTarget" );
		this.fincaTargetRelationship.setType( TableRelationshipType.ManyToOne );
		this.fincaTargetRelationship.setCascadeType( CascadeType.CascadeTypeSoftDelete );
		this.fincaTargetRelationship.addPrimaryKeyColumn( ( (BaseControlGanaderoDatabase) database).fincaTable.columnOid );
		this.fincaTargetRelationship.addForeignKeyColumn( columnTargetFincaId );
		this.addRelationship( this.fincaTargetRelationship );
		
		
	}

	/**
	 * The three getters return null until initRelationships has run.
	 */
	public TableRelationship getAnimalesRelationship()
	{
		return this.animalesRelationship;
	}

	public TableRelationship getFincaRelationship()
	{
		return this.fincaRelationship;
	}

	public TableRelationship getFincaTargetRelationship()
	{
		return this.fincaTargetRelationship;
	}

	
	/**
	 * Creates each column, sets its SQL and property names, label, framework type, type string and
	 * SQLite storage type, then registers it; the registration order is the order addColumn
	 * receives them. It ends by assigning the role columns, which the finders rely on through
	 * getStatusColumn.
	 */
	@Override
	public void initColumns()
	{
		// Column Oid.
		this.columnOid = new DatabaseColumn();
		this.columnOid.setSqlName( VENTAGANADO_SQL_COLUMN_OID );
		this.columnOid.setPropertyName( VENTAGANADO_PROPERTY_OID );
		this.columnOid.setLabel( "Oid" );
		// The primary key is the only column created with nullable false and autoincrement true;
		// every other column here is nullable and not autoincremented.
		this.columnOid.setDbType( DatabaseColumnType.PKInteger );
		this.columnOid.setDbTypeString( "PKINT" );
		this.columnOid.setSqliteType( SqliteDatabaseColumnType.Integer );
		this.columnOid.setPk( true );
		this.columnOid.setNullable( false );
		this.columnOid.setAutoincrement( true );
		this.addColumn( this.columnOid );

		// Column FincaId.
		this.columnFincaId = new DatabaseColumn();
		this.columnFincaId.setSqlName( VENTAGANADO_SQL_COLUMN_FINCA_ID );
		this.columnFincaId.setPropertyName( VENTAGANADO_PROPERTY_FINCA_ID );
		this.columnFincaId.setLabel( "Finca" );
		// Uses the same PKInteger type as the primary key so it can hold a finca oid as a foreign
		// key.
		this.columnFincaId.setDbType( DatabaseColumnType.PKInteger );
		this.columnFincaId.setDbTypeString( "PKINT" );
		this.columnFincaId.setSqliteType( SqliteDatabaseColumnType.Integer );
		this.columnFincaId.setPk( false );
		this.columnFincaId.setAutoincrement( false );
		this.columnFincaId.setNullable( true );
		this.columnFincaId.setAutoincrement( false );
		this.addColumn( this.columnFincaId );

		// Column TargetFincaId.
		this.columnTargetFincaId = new DatabaseColumn();
		// Tags the column with schema version 7, as are the two date columns that follow;
		// importation_id is tagged 2 and the remaining columns carry no schema version call.
		this.columnTargetFincaId.setDatabaseSchemaVersion( 7L );
		this.columnTargetFincaId.setSqlName( VENTAGANADO_SQL_COLUMN_TARGET_FINCA_ID );
		this.columnTargetFincaId.setPropertyName( VENTAGANADO_PROPERTY_TARGET_FINCA_ID );
		this.columnTargetFincaId.setLabel( "Finca destino" );
		this.columnTargetFincaId.setDbType( DatabaseColumnType.PKInteger );
		this.columnTargetFincaId.setDbTypeString( "PKINT" );
		this.columnTargetFincaId.setSqliteType( SqliteDatabaseColumnType.Integer );
		this.columnTargetFincaId.setPk( false );
		this.columnTargetFincaId.setAutoincrement( false );
		this.columnTargetFincaId.setNullable( true );
		this.columnTargetFincaId.setAutoincrement( false );
		this.addColumn( this.columnTargetFincaId );

		// Column FechaNotificacion.
		this.columnFechaNotificacion = new DatabaseColumn();
		this.columnFechaNotificacion.setDatabaseSchemaVersion( 7L );
		this.columnFechaNotificacion.setSqlName( VENTAGANADO_SQL_COLUMN_FECHA_NOTIFICACION );
		this.columnFechaNotificacion.setPropertyName( VENTAGANADO_PROPERTY_FECHA_NOTIFICACION );
		this.columnFechaNotificacion.setLabel( "Fecha envío notificación" );
		this.columnFechaNotificacion.setDbType( DatabaseColumnType.DateTime );
		this.columnFechaNotificacion.setDbTypeString( "DATETIME" );
		// DateTime columns are stored with the SQLite Integer type, as are all the date columns in
		// this table.
		this.columnFechaNotificacion.setSqliteType( SqliteDatabaseColumnType.Integer );
		this.columnFechaNotificacion.setPk( false );
		this.columnFechaNotificacion.setAutoincrement( false );
		this.columnFechaNotificacion.setNullable( true );
		this.columnFechaNotificacion.setAutoincrement( false );
		this.addColumn( this.columnFechaNotificacion );

		// Column FechaAceptacion.
		this.columnFechaAceptacion = new DatabaseColumn();
		this.columnFechaAceptacion.setDatabaseSchemaVersion( 7L );
		this.columnFechaAceptacion.setSqlName( VENTAGANADO_SQL_COLUMN_FECHA_ACEPTACION );
		this.columnFechaAceptacion.setPropertyName( VENTAGANADO_PROPERTY_FECHA_ACEPTACION );
		this.columnFechaAceptacion.setLabel( "Fecha aceptación" );
		this.columnFechaAceptacion.setDbType( DatabaseColumnType.DateTime );
		this.columnFechaAceptacion.setDbTypeString( "DATETIME" );
		this.columnFechaAceptacion.setSqliteType( SqliteDatabaseColumnType.Integer );
		this.columnFechaAceptacion.setPk( false );
		this.columnFechaAceptacion.setAutoincrement( false );
		this.columnFechaAceptacion.setNullable( true );
		this.columnFechaAceptacion.setAutoincrement( false );
		this.addColumn( this.columnFechaAceptacion );

		// Column Municipio.
		this.columnMunicipio = new DatabaseColumn();
		this.columnMunicipio.setSqlName( VENTAGANADO_SQL_COLUMN_MUNICIPIO );
		this.columnMunicipio.setPropertyName( VENTAGANADO_PROPERTY_MUNICIPIO );
		this.columnMunicipio.setLabel( "Municipio" );
		this.columnMunicipio.setDbType( DatabaseColumnType.Varchar );
		this.columnMunicipio.setDbTypeString( "VARCHAR" );
		this.columnMunicipio.setSqliteType( SqliteDatabaseColumnType.Varchar );
		this.columnMunicipio.setPk( false );
		this.columnMunicipio.setAutoincrement( false );
		this.columnMunicipio.setNullable( true );
		this.columnMunicipio.setAutoincrement( false );
		this.addColumn( this.columnMunicipio );

		// Column Comprador.
		this.columnComprador = new DatabaseColumn();
		this.columnComprador.setSqlName( VENTAGANADO_SQL_COLUMN_COMPRADOR );
		this.columnComprador.setPropertyName( VENTAGANADO_PROPERTY_COMPRADOR );
		this.columnComprador.setLabel( "Comprador" );
		this.columnComprador.setDbType( DatabaseColumnType.Varchar );
		this.columnComprador.setDbTypeString( "VARCHAR" );
		this.columnComprador.setSqliteType( SqliteDatabaseColumnType.Varchar );
		this.columnComprador.setPk( false );
		this.columnComprador.setAutoincrement( false );
		this.columnComprador.setNullable( true );
		this.columnComprador.setAutoincrement( false );
		this.addColumn( this.columnComprador );

		// Column Placa.
		this.columnPlaca = new DatabaseColumn();
		this.columnPlaca.setSqlName( VENTAGANADO_SQL_COLUMN_PLACA );
		this.columnPlaca.setPropertyName( VENTAGANADO_PROPERTY_PLACA );
		this.columnPlaca.setLabel( "Placa" );
		this.columnPlaca.setDbType( DatabaseColumnType.Varchar );
		this.columnPlaca.setDbTypeString( "VARCHAR" );
		this.columnPlaca.setSqliteType( SqliteDatabaseColumnType.Varchar );
		this.columnPlaca.setPk( false );
		this.columnPlaca.setAutoincrement( false );
		this.columnPlaca.setNullable( true );
		this.columnPlaca.setAutoincrement( false );
		this.addColumn( this.columnPlaca );

		// Column Conductor.
		this.columnConductor = new DatabaseColumn();
		this.columnConductor.setSqlName( VENTAGANADO_SQL_COLUMN_CONDUCTOR );
		this.columnConductor.setPropertyName( VENTAGANADO_PROPERTY_CONDUCTOR );
		this.columnConductor.setLabel( "Conductor" );
		this.columnConductor.setDbType( DatabaseColumnType.Varchar );
		this.columnConductor.setDbTypeString( "VARCHAR" );
		this.columnConductor.setSqliteType( SqliteDatabaseColumnType.Varchar );
		this.columnConductor.setPk( false );
		this.columnConductor.setAutoincrement( false );
		this.columnConductor.setNullable( true );
		this.columnConductor.setAutoincrement( false );
		this.addColumn( this.columnConductor );

		// Column NumeroGuiaTransporte.
		this.columnNumeroGuiaTransporte = new DatabaseColumn();
		this.columnNumeroGuiaTransporte.setSqlName( VENTAGANADO_SQL_COLUMN_NUMERO_GUIA_TRANSPORTE );
		this.columnNumeroGuiaTransporte.setPropertyName( VENTAGANADO_PROPERTY_NUMERO_GUIA_TRANSPORTE );
		this.columnNumeroGuiaTransporte.setLabel( "Número de guía del transporte" );
		this.columnNumeroGuiaTransporte.setDbType( DatabaseColumnType.Varchar );
		this.columnNumeroGuiaTransporte.setDbTypeString( "VARCHAR" );
		this.columnNumeroGuiaTransporte.setSqliteType( SqliteDatabaseColumnType.Varchar );
		this.columnNumeroGuiaTransporte.setPk( false );
		this.columnNumeroGuiaTransporte.setAutoincrement( false );
		this.columnNumeroGuiaTransporte.setNullable( true );
		this.columnNumeroGuiaTransporte.setAutoincrement( false );
		this.addColumn( this.columnNumeroGuiaTransporte );

		// Column FechaVenta.
		this.columnFechaVenta = new DatabaseColumn();
		this.columnFechaVenta.setSqlName( VENTAGANADO_SQL_COLUMN_FECHA_VENTA );
		this.columnFechaVenta.setPropertyName( VENTAGANADO_PROPERTY_FECHA_VENTA );
		this.columnFechaVenta.setLabel( "Fecha de venta" );
		this.columnFechaVenta.setDbType( DatabaseColumnType.DateTime );
		this.columnFechaVenta.setDbTypeString( "DATETIME" );
		this.columnFechaVenta.setSqliteType( SqliteDatabaseColumnType.Integer );
		this.columnFechaVenta.setPk( false );
		this.columnFechaVenta.setAutoincrement( false );
		this.columnFechaVenta.setNullable( true );
		this.columnFechaVenta.setAutoincrement( false );
		this.addColumn( this.columnFechaVenta );

		// Column FechaEnvio.
		this.columnFechaEnvio = new DatabaseColumn();
		this.columnFechaEnvio.setSqlName( VENTAGANADO_SQL_COLUMN_FECHA_ENVIO );
		this.columnFechaEnvio.setPropertyName( VENTAGANADO_PROPERTY_FECHA_ENVIO );
		this.columnFechaEnvio.setLabel( "Fecha de envío" );
		this.columnFechaEnvio.setDbType( DatabaseColumnType.DateTime );
		this.columnFechaEnvio.setDbTypeString( "DATETIME" );
		this.columnFechaEnvio.setSqliteType( SqliteDatabaseColumnType.Integer );
		this.columnFechaEnvio.setPk( false );
		this.columnFechaEnvio.setAutoincrement( false );
		this.columnFechaEnvio.setNullable( true );
		this.columnFechaEnvio.setAutoincrement( false );
		this.addColumn( this.columnFechaEnvio );

		// Column ImportationId.
		this.columnImportationId = new DatabaseColumn();
		// Schema version 2, lower than the version 7 columns above.
		this.columnImportationId.setDatabaseSchemaVersion( 2L );
		this.columnImportationId.setSqlName( VENTAGANADO_SQL_COLUMN_IMPORTATION_ID );
		this.columnImportationId.setPropertyName( VENTAGANADO_PROPERTY_IMPORTATION_ID );
		this.columnImportationId.setLabel( "Importation_id" );
		this.columnImportationId.setDbType( DatabaseColumnType.Varchar );
		this.columnImportationId.setDbTypeString( "VARCHAR" );
		this.columnImportationId.setSqliteType( SqliteDatabaseColumnType.Varchar );
		// Excludes this column from synchronization; the next line sets the table flag so the
		// table knows at least one of its columns is not synchronized.
		this.columnImportationId.setSync( false );
		this.hasNotSyncColumns = true;
		this.columnImportationId.setPk( false );
		this.columnImportationId.setAutoincrement( false );
		this.columnImportationId.setNullable( true );
		this.columnImportationId.setAutoincrement( false );
		this.addColumn( this.columnImportationId );

		// Column Status.
		this.columnStatus = new DatabaseColumn();
		this.columnStatus.setSqlName( VENTAGANADO_SQL_COLUMN_STATUS );
		this.columnStatus.setPropertyName( VENTAGANADO_PROPERTY_STATUS );
		this.columnStatus.setLabel( "Estado registro" );
		this.columnStatus.setDbType( DatabaseColumnType.Char );
		// The Char column uses the type string STATUS; findOneWithColumn and findWithColumn
		// compare it against 'D' to skip rows.
		this.columnStatus.setDbTypeString( "STATUS" );
		this.columnStatus.setSqliteType( SqliteDatabaseColumnType.Char );
		this.columnStatus.setPk( false );
		this.columnStatus.setAutoincrement( false );
		this.columnStatus.setNullable( true );
		this.columnStatus.setAutoincrement( false );
		this.addColumn( this.columnStatus );
		
		// Column Useralta.
		this.columnUseralta = new DatabaseColumn();
		this.columnUseralta.setSqlName( VENTAGANADO_SQL_COLUMN_USERALTA );
		this.columnUseralta.setPropertyName( VENTAGANADO_PROPERTY_USERALTA );
		this.columnUseralta.setLabel( "Usuario alta" );
		this.columnUseralta.setDbType( DatabaseColumnType.PKInteger );
		// The three user columns share the PKInteger type and differ only by type strings
		// USER_ALTA, USER_MOD and USER_BAJA.
		this.columnUseralta.setDbTypeString( "USER_ALTA" );
		this.columnUseralta.setSqliteType( SqliteDatabaseColumnType.Integer );
		this.columnUseralta.setPk( false );
		this.columnUseralta.setAutoincrement( false );
		this.columnUseralta.setNullable( true );
		this.columnUseralta.setAutoincrement( false );
		this.addColumn( this.columnUseralta );

		// Column Usermod.
		this.columnUsermod = new DatabaseColumn();
		this.columnUsermod.setSqlName( VENTAGANADO_SQL_COLUMN_USERMOD );
		this.columnUsermod.setPropertyName( VENTAGANADO_PROPERTY_USERMOD );
		this.columnUsermod.setLabel( "Usuario modificación" );
		this.columnUsermod.setDbType( DatabaseColumnType.PKInteger );
		this.columnUsermod.setDbTypeString( "USER_MOD" );
		this.columnUsermod.setSqliteType( SqliteDatabaseColumnType.Integer );
		this.columnUsermod.setPk( false );
		this.columnUsermod.setAutoincrement( false );
		this.columnUsermod.setNullable( true );
		this.columnUsermod.setAutoincrement( false );
		this.addColumn( this.columnUsermod );

		// Column Userbaja.
		this.columnUserbaja = new DatabaseColumn();
		this.columnUserbaja.setSqlName( VENTAGANADO_SQL_COLUMN_USERBAJA );
		this.columnUserbaja.setPropertyName( VENTAGANADO_PROPERTY_USERBAJA );
		this.columnUserbaja.setLabel( "Usuario baja" );
		this.columnUserbaja.setDbType( DatabaseColumnType.PKInteger );
		this.columnUserbaja.setDbTypeString( "USER_BAJA" );
		this.columnUserbaja.setSqliteType( SqliteDatabaseColumnType.Integer );
		this.columnUserbaja.setPk( false );
		this.columnUserbaja.setAutoincrement( false );
		this.columnUserbaja.setNullable( true );
		this.columnUserbaja.setAutoincrement( false );
		this.addColumn( this.columnUserbaja );

		// Column Fechaalta.
		this.columnFechaalta = new DatabaseColumn();
		this.columnFechaalta.setSqlName( VENTAGANADO_SQL_COLUMN_FECHAALTA );
		this.columnFechaalta.setPropertyName( VENTAGANADO_PROPERTY_FECHAALTA );
		this.columnFechaalta.setLabel( "Fecha alta" );
		this.columnFechaalta.setDbType( DatabaseColumnType.Long );
		// The creation, modification and deletion dates are Long columns, distinguished by the
		// type strings CREATION_DATE, MODIFICATION_DATE and DELETION_DATE, and each is handed its
		// role at the end of initColumns.
		this.columnFechaalta.setDbTypeString( "CREATION_DATE" );
		this.columnFechaalta.setSqliteType( SqliteDatabaseColumnType.Integer );
		this.columnFechaalta.setPk( false );
		this.columnFechaalta.setAutoincrement( false );
		this.columnFechaalta.setNullable( true );
		this.columnFechaalta.setAutoincrement( false );
		this.addColumn( this.columnFechaalta );

		// Column Fechamod.
		this.columnFechamod = new DatabaseColumn();
		this.columnFechamod.setSqlName( VENTAGANADO_SQL_COLUMN_FECHAMOD );
		this.columnFechamod.setPropertyName( VENTAGANADO_PROPERTY_FECHAMOD );
		this.columnFechamod.setLabel( "Fecha modificación" );
		this.columnFechamod.setDbType( DatabaseColumnType.Long );
		this.columnFechamod.setDbTypeString( "MODIFICATION_DATE" );
		this.columnFechamod.setSqliteType( SqliteDatabaseColumnType.Integer );
		this.columnFechamod.setPk( false );
		this.columnFechamod.setAutoincrement( false );
		this.columnFechamod.setNullable( true );
		this.columnFechamod.setAutoincrement( false );
		this.addColumn( this.columnFechamod );

		// Column Fechabaja.
		this.columnFechabaja = new DatabaseColumn();
		this.columnFechabaja.setSqlName( VENTAGANADO_SQL_COLUMN_FECHABAJA );
		this.columnFechabaja.setPropertyName( VENTAGANADO_PROPERTY_FECHABAJA );
		this.columnFechabaja.setLabel( "Fecha baja" );
		this.columnFechabaja.setDbType( DatabaseColumnType.Long );
		this.columnFechabaja.setDbTypeString( "DELETION_DATE" );
		this.columnFechabaja.setSqliteType( SqliteDatabaseColumnType.Integer );
		this.columnFechabaja.setPk( false );
		this.columnFechabaja.setAutoincrement( false );
		this.columnFechabaja.setNullable( true );
		this.columnFechabaja.setAutoincrement( false );
		this.addColumn( this.columnFechabaja );


		// Column SinVersion.
		this.columnSinVersion = new DatabaseColumn();
		this.columnSinVersion.setSqlName( VENTAGANADO_SQL_COLUMN_SIN_VERSION );
		this.columnSinVersion.setPropertyName( VENTAGANADO_PROPERTY_SIN_VERSION );
		this.columnSinVersion.setLabel( "Versión registro" );
		this.columnSinVersion.setDbType( DatabaseColumnType.Integer );
		this.columnSinVersion.setDbTypeString( "VERSION" );
		this.columnSinVersion.setSqliteType( SqliteDatabaseColumnType.Integer );
		this.columnSinVersion.setPk( false );
		this.columnSinVersion.setAutoincrement( false );
		this.columnSinVersion.setNullable( true );
		this.columnSinVersion.setAutoincrement( false );
		this.addColumn( this.columnSinVersion );

		// Hands the special columns to the base table; after this getStatusColumn returns
		// columnStatus, which the column finders use to build their WHERE clause.
		this.versionColumn = this.columnSinVersion;
		this.createdAtColumn = this.columnFechaalta;
		this.modifiedAtColumn = this.columnFechamod;
		this.deletedAtColumn = this.columnFechabaja;
		this.statusColumn = this.columnStatus;
	}

	/**
	 * Returns null, without creating an object, when cursorHasPrimaryKeyAndAlias reports false for
	 * the cursor; otherwise creates a new object and fills it from the cursor's current row.
	 */
	@Override
	public VentaGanado buildObjectFromNativeQueryCursor( Cursor cursor )
	{
		VentaGanado objectToReturn = null;
		if ( this.cursorHasPrimaryKeyAndAlias( cursor ) == false ) return objectToReturn;

		objectToReturn = this.createNewObject();
		this.fillObjectWithNativeQueryCursor( objectToReturn, cursor );

		return objectToReturn;
	}

	/**
	 * Same as the method above, but the primary key check and the fill both go through the given
	 * alias, for cursors whose columns carry an alias.
	 */
	@Override
	public VentaGanado buildObjectFromNativeQueryCursorAndAlias( Cursor cursor, String alias )
	{
		VentaGanado objectToReturn = null;
		if ( this.cursorHasPrimaryKeyAndAlias( cursor, alias ) == false ) return objectToReturn;

		objectToReturn = this.createNewObject();
		this.fillObjectWithNativeQueryCursor( objectToReturn, cursor, alias );

		return objectToReturn;
	}

	/**
	 * Returns the first matching row not marked D, or null when none match. For column
	 * columnFincaId and value 5 the query is SELECT * FROM venta_ganado WHERE finca_id = ? AND
	 * status != 'D' plus getOrderByPart(), with "5" bound as the argument. The column name is
	 * written into the text and only the value is bound. value must not be null, since
	 * value.toString() runs while the arguments are built. No catch here, so query errors reach
	 * the caller.
	 */
	public VentaGanado findOneWithColumn( DatabaseColumn column, Object value )
	{
		Cursor cursor = null;
		VentaGanado objectToReturn = null;

		try
		{
			// getOrderByPart() decides which row comes first, and so which one this method
			// returns.
			cursor = this.database.executeSelect( String.format( "SELECT * FROM %s WHERE %s = ? AND %s != '%s' %s", this.sqlTableName, column.getSqlName(), this.getStatusColumn().getSqlName(), "D", this.getOrderByPart() ), new String[]{ value.toString() } );
			while ( cursor.moveToNext() )
			{
				objectToReturn = this.buildObjectFromNativeQueryCursor( cursor );
				// Stops after the first row, so only one object is built.
				break;
			}
		}
		finally
		{
			// The cursor is closed in finally, whether the loop finished or the query threw.
			if ( cursor != null ) cursor.close();
		}

		return objectToReturn;
	}

	/**
	 * Runs the same filtered query as findOneWithColumn but builds one object per row. It returns
	 * an empty list when no row matches and null when any exception occurs, so callers must tell
	 * those two outcomes apart.
	 */
	public ArrayList<VentaGanado> findWithColumn( DatabaseColumn column, Object value )
	{
		Cursor cursor = null;
		ArrayList<VentaGanado> arrayToReturn = new ArrayList<VentaGanado>();

		try
		{
			cursor = this.database.executeSelect( String.format( "SELECT * FROM %s WHERE %s = ? AND %s != '%s' %s", this.sqlTableName, column.getSqlName(), this.getStatusColumn().getSqlName(), "D", this.getOrderByPart() ), new String[]{ value.toString() } );
			while ( cursor.moveToNext() )
			{
				VentaGanado objectToReturn = this.buildObjectFromNativeQueryCursor( cursor );
				arrayToReturn.add( objectToReturn );
			}
		}
		catch ( Exception e )
		{
			// Returning from catch still runs the finally block, so the cursor is closed on this
			// path too.
			return null;
		}
		finally
		{
			if ( cursor != null ) cursor.close();
		}

		return arrayToReturn;
	}

	/**
	 * Runs the caller's SQL unchanged, so no status filter and no ordering is added. Each row goes
	 * through buildObjectFromNativeQueryCursor, and a row that fails its primary key check is
	 * added as a null element. Any exception yields null instead of a list.
	 */
	public ArrayList<VentaGanado> findWithNativeSql( String nativeSql )
	{
		Cursor cursor = null;
		ArrayList<VentaGanado> arrayToReturn = new ArrayList<VentaGanado>();

		try
		{
			cursor = this.database.executeSelect( nativeSql );
			while ( cursor.moveToNext() )
			{
				VentaGanado objectToReturn = this.buildObjectFromNativeQueryCursor( cursor );
				arrayToReturn.add( objectToReturn );
			}
		}
		catch ( Exception e )
		{
			return null;
		}
		finally
		{
			if ( cursor != null ) cursor.close();
		}

		return arrayToReturn;
	}

	/**
	 * Fills a new list through the base table's fillArrayObjectsWithCriteria; whatever filtering
	 * or ordering applies comes from the criteria and that routine.
	 */
	public ArrayList<VentaGanado> findWithCriteria( Criteria criteria )
	{
		ArrayList<VentaGanado> arrayToReturn = new ArrayList<VentaGanado>();
		this.fillArrayObjectsWithCriteria( criteria, arrayToReturn );
		return arrayToReturn;
	}

	/**
	 * Hands the criteria and this table to MDFCriteriaLazyArrayList instead of filling a list
	 * here.
	 */
	public MDFCriteriaLazyArrayList<VentaGanado> findWithCriteriaLazy( Criteria criteria )
	{
		return new MDFCriteriaLazyArrayList<VentaGanado>( criteria, this );
	}

	/**
	 * Uses a Criteria built only from this table, with no conditions added in this method, and
	 * fills the list the same way as findWithCriteria.
	 */
	public ArrayList<VentaGanado> findAll()
	{
		ArrayList<VentaGanado> arrayToReturn = new ArrayList<VentaGanado>();
		this.fillArrayObjectsWithCriteria( new Criteria( this ), arrayToReturn );
		return arrayToReturn;
	}

	/**
	 * Fills a full list of matches and keeps only element 0; with no matches the list stays empty
	 * and the method returns null.
	 */
	public VentaGanado findOneWithCriteria( Criteria criteria )
	{
		VentaGanado objectToReturn = null;
		ArrayList<VentaGanado> arrayToReturn = new ArrayList<>();
		this.fillArrayObjectsWithCriteria( criteria, arrayToReturn );
		if ( arrayToReturn.size() > 0 ) objectToReturn = arrayToReturn.get( 0 );
		return objectToReturn;
	}
}
