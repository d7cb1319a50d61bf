/*
 * Describes the Finca table for the mdf persistence layer and turns its SQLite rows into Finca
 * objects. A set of string constants names each SQL column, its matching property and each
 * relationship. initColumns builds one DatabaseColumn per column into the public column fields and
 * tells the base class which columns hold the version, audit dates and status. initRelationships
 * then uses columnOid, the foreign-key columns and other tables reached through the shared
 * BaseControlGanaderoDatabase to register sixteen relationships, so it needs initColumns and those
 * tables' columns to be set first. The finder methods read through the inherited database, build
 * objects with createNewObject and fill them from cursors or Criteria.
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
 * Abstract table definition for farm records; it never fills columns or relationships in its
 * constructor, so the initColumns and initRelationships overrides must be called before the column
 * fields, relationship getters or finders are used.
 */
public abstract class BaseFincaTable extends BaseTable {

	/**
	 * Logical table name, assigned to name by the constructor; it differs from the SQL name below
	 * only in its capital letter.
	 */
	public static final String FINCA_TABLE_NAME = "Finca";
	
	/**
	 * Name of the SQLite table; every query built in this class with String.format uses it through
	 * sqlTableName.
	 */
	public static final String FINCA_SQL_TABLE_NAME = "finca";

	/**
	 * The primary key is stored in SQL as "id" but exposed as the property "oid"; this is the only
	 * pair here whose SQL and property names differ, so code that maps one to the other must not
	 * assume they match.
	 */
	public static final String FINCA_SQL_COLUMN_OID = "id";
	public static final String FINCA_PROPERTY_OID = "oid";
	
	/**
	 * Each column below comes as a pair: the SQL constant goes to setSqlName and the property
	 * constant goes to setPropertyName in initColumns.
	 */
	public static final String FINCA_SQL_COLUMN_USER_ID = "user_id";
	public static final String FINCA_PROPERTY_USER_ID = "user_id";	
	
	public static final String FINCA_SQL_COLUMN_NOMBRE = "nombre";
	public static final String FINCA_PROPERTY_NOMBRE = "nombre";	
	
	public static final String FINCA_SQL_COLUMN_ABREVIACION = "abreviacion";
	public static final String FINCA_PROPERTY_ABREVIACION = "abreviacion";	
	
	public static final String FINCA_SQL_COLUMN_PROPOSITO_FINCA_ID = "proposito_finca_id";
	public static final String FINCA_PROPERTY_PROPOSITO_FINCA_ID = "proposito_finca_id";	
	
	public static final String FINCA_SQL_COLUMN_AREA_TOTAL = "area_total";
	public static final String FINCA_PROPERTY_AREA_TOTAL = "area_total";	
	
	public static final String FINCA_SQL_COLUMN_AREA_GANADERIA = "area_ganaderia";
	public static final String FINCA_PROPERTY_AREA_GANADERIA = "area_ganaderia";	
	
	public static final String FINCA_SQL_COLUMN_CAPACIDAD_CARGA = "capacidad_carga";
	public static final String FINCA_PROPERTY_CAPACIDAD_CARGA = "capacidad_carga";	
	
	public static final String FINCA_SQL_COLUMN_AREA_ID = "area_id";
	public static final String FINCA_PROPERTY_AREA_ID = "area_id";	
	
	public static final String FINCA_SQL_COLUMN_MEDIDA_LECHE_ID = "medida_leche_id";
	public static final String FINCA_PROPERTY_MEDIDA_LECHE_ID = "medida_leche_id";	
	
	public static final String FINCA_SQL_COLUMN_MEDIDA_PESO_ID = "medida_peso_id";
	public static final String FINCA_PROPERTY_MEDIDA_PESO_ID = "medida_peso_id";	
	
	/**
	 * Holds the photo value that is synced; the fotoLocalPath pair below holds the on-device file
	 * and is never synced.
	 */
	public static final String FINCA_SQL_COLUMN_FOTO = "foto";
	public static final String FINCA_PROPERTY_FOTO = "foto";	
	
	public static final String FINCA_SQL_COLUMN_FOTOLOCALPATH = "fotoLocalPath";
	public static final String FINCA_PROPERTY_FOTOLOCALPATH = "fotoLocalPath";	
	
	public static final String FINCA_SQL_COLUMN_LOCATION_LATITUDE = "location_latitude";
	public static final String FINCA_PROPERTY_LOCATION_LATITUDE = "location_latitude";	
	
	public static final String FINCA_SQL_COLUMN_LOCATION_LONGITUDE = "location_longitude";
	public static final String FINCA_PROPERTY_LOCATION_LONGITUDE = "location_longitude";	
	
	public static final String FINCA_SQL_COLUMN_DIRECCION = "direccion";
	public static final String FINCA_PROPERTY_DIRECCION = "direccion";	
	
	public static final String FINCA_SQL_COLUMN_CIUDAD_ID = "ciudad_id";
	public static final String FINCA_PROPERTY_CIUDAD_ID = "ciudad_id";	
	
	public static final String FINCA_SQL_COLUMN_MUNICIPIO = "municipio";
	public static final String FINCA_PROPERTY_MUNICIPIO = "municipio";	
	
	public static final String FINCA_SQL_COLUMN_PAIS_ID = "pais_id";
	public static final String FINCA_PROPERTY_PAIS_ID = "pais_id";	
	
	public static final String FINCA_SQL_COLUMN_TELEFONO = "telefono";
	public static final String FINCA_PROPERTY_TELEFONO = "telefono";	
	
	/**
	 * Column marked as not synced in initColumns.
	 */
	public static final String FINCA_SQL_COLUMN_IMPORTATION_ID = "importation_id";
	public static final String FINCA_PROPERTY_IMPORTATION_ID = "importation_id";	
	
	/**
	 * Column added at database schema version 3, as set by setDatabaseSchemaVersion in
	 * initColumns.
	 */
	public static final String FINCA_SQL_COLUMN_IS_PREMIUM = "is_premium";
	public static final String FINCA_PROPERTY_IS_PREMIUM = "is_premium";	
	
	/**
	 * Record status; the finders that build SQL here skip rows whose value is 'D'.
	 */
	public static final String FINCA_SQL_COLUMN_STATUS = "status";
	public static final String FINCA_PROPERTY_STATUS = "status";	
	
	/**
	 * The three user columns and three date columns that follow are audit fields, typed with the
	 * special USER_ALTA, USER_MOD, USER_BAJA, CREATION_DATE, MODIFICATION_DATE and DELETION_DATE
	 * strings in initColumns.
	 */
	public static final String FINCA_SQL_COLUMN_USERALTA = "useralta";
	public static final String FINCA_PROPERTY_USERALTA = "useralta";	
	
	public static final String FINCA_SQL_COLUMN_USERMOD = "usermod";
	public static final String FINCA_PROPERTY_USERMOD = "usermod";	
	
	public static final String FINCA_SQL_COLUMN_USERBAJA = "userbaja";
	public static final String FINCA_PROPERTY_USERBAJA = "userbaja";	
	
	public static final String FINCA_SQL_COLUMN_FECHAALTA = "fechaalta";
	public static final String FINCA_PROPERTY_FECHAALTA = "fechaalta";	
	
	public static final String FINCA_SQL_COLUMN_FECHAMOD = "fechamod";
	public static final String FINCA_PROPERTY_FECHAMOD = "fechamod";	
	
	public static final String FINCA_SQL_COLUMN_FECHABAJA = "fechabaja";
	public static final String FINCA_PROPERTY_FECHABAJA = "fechabaja";	
	
	/**
	 * Row version column; initColumns hands it to the base class as versionColumn.
	 */
	public static final String FINCA_SQL_COLUMN_SIN_VERSION = "sin_version";
	public static final String FINCA_PROPERTY_SIN_VERSION = "sin_version";	
	

	/**
	 * Names of the relationships registered in initRelationships, one per relationship field
	 * below; the names are passed to setName.
	 */
	public static final String FINCA_TRABAJADORESFINCAS_RELATIONSHIP_NAME = "trabajadoresFincas";
	public static final String FINCA_ANIMALES_RELATIONSHIP_NAME = "animales";
	public static final String FINCA_EVENTOS_RELATIONSHIP_NAME = "eventos";
	public static final String FINCA_COMPRASGANADO_RELATIONSHIP_NAME = "comprasGanado";
	public static final String FINCA_VENTASLECHE_RELATIONSHIP_NAME = "ventasLeche";
	public static final String FINCA_VENTASGANADO_RELATIONSHIP_NAME = "ventasGanado";
	/**
	 * Second relationship to the same sale table as ventasGanado, kept apart because it is keyed
	 * on that table's target-farm column rather than its farm column.
	 */
	public static final String FINCA_VENTASGANADOTARGET_RELATIONSHIP_NAME = "ventasGanadoTarget";
	public static final String FINCA_INVITACIONESUSUARIO_RELATIONSHIP_NAME = "invitacionesUsuario";
	public static final String FINCA_INFORMES_RELATIONSHIP_NAME = "informes";
	public static final String FINCA_USER_RELATIONSHIP_NAME = "user";
	public static final String FINCA_PROPOSITOFINCA_RELATIONSHIP_NAME = "propositoFinca";
	public static final String FINCA_AREA_RELATIONSHIP_NAME = "area";
	public static final String FINCA_MEDIDALECHE_RELATIONSHIP_NAME = "medidaLeche";
	public static final String FINCA_MEDIDAPESO_RELATIONSHIP_NAME = "medidaPeso";
	public static final String FINCA_PAIS_RELATIONSHIP_NAME = "pais";
	public static final String FINCA_CIUDAD_RELATIONSHIP_NAME = "ciudad";
	

	/**
	 * Public so other tables can use these descriptors as key columns in their own relationships;
	 * they stay null until initColumns runs.
	 */
	public DatabaseColumn columnOid;
	public DatabaseColumn columnUserId;
	public DatabaseColumn columnNombre;
	public DatabaseColumn columnAbreviacion;
	public DatabaseColumn columnPropositoFincaId;
	public DatabaseColumn columnAreaTotal;
	public DatabaseColumn columnAreaGanaderia;
	public DatabaseColumn columnCapacidadCarga;
	public DatabaseColumn columnAreaId;
	public DatabaseColumn columnMedidaLecheId;
	public DatabaseColumn columnMedidaPesoId;
	public DatabaseColumn columnFoto;
	public DatabaseColumn columnFotoLocalPath;
	public DatabaseColumn columnLocationLatitude;
	public DatabaseColumn columnLocationLongitude;
	public DatabaseColumn columnDireccion;
	public DatabaseColumn columnCiudadId;
	public DatabaseColumn columnMunicipio;
	public DatabaseColumn columnPaisId;
	public DatabaseColumn columnTelefono;
	public DatabaseColumn columnImportationId;
	public DatabaseColumn columnIsPremium;
	public DatabaseColumn columnStatus;
	public DatabaseColumn columnUseralta;
	public DatabaseColumn columnUsermod;
	public DatabaseColumn columnUserbaja;
	public DatabaseColumn columnFechaalta;
	public DatabaseColumn columnFechamod;
	public DatabaseColumn columnFechabaja;
	public DatabaseColumn columnSinVersion;

	/**
	 * Relationship fields are set only by initRelationships and read through the getters below.
	 */
	protected TableRelationship trabajadoresFincasRelationship;
	
	protected TableRelationship animalesRelationship;
	
	protected TableRelationship eventosRelationship;
	
	protected TableRelationship comprasGanadoRelationship;
	
	protected TableRelationship ventasLecheRelationship;
	
	protected TableRelationship ventasGanadoRelationship;
	
	protected TableRelationship ventasGanadoTargetRelationship;
	
	protected TableRelationship invitacionesUsuarioRelationship;
	
	protected TableRelationship informesRelationship;
	
	/**
	 * From here on the relationships point outward: in each, this table holds the foreign key and
	 * the other table holds the primary key.
	 */
	protected TableRelationship userRelationship;
	
	protected TableRelationship propositoFincaRelationship;
	
	protected TableRelationship areaRelationship;
	
	protected TableRelationship medidaLecheRelationship;
	
	protected TableRelationship medidaPesoRelationship;
	
	protected TableRelationship paisRelationship;
	
	protected TableRelationship ciudadRelationship;
	

	/**
	 * Sets only identity and sync settings; no columns or relationships exist yet after
	 * construction.
	 */
	public BaseFincaTable() {
		this.name = FINCA_TABLE_NAME;
		this.sqlTableName = FINCA_SQL_TABLE_NAME;
		this.label = "Finca";
		// ReadWrite sync mode marks the table for syncing in both directions, unlike tables set to
		// a read-only mode.
		this.syncMode = TableSyncMode.TableSyncModeReadWrite;
	}
	
	/**
	 * Factory the cursor builders use, so every row becomes a fresh Finca with no state shared
	 * between objects.
	 */
	@Override
	public Finca createNewObject() {
		return new Finca();
	}

	/**
	 * Builds and registers sixteen relationships, each through the same steps: foreign-key table,
	 * primary-key table, name, inverse name, type, cascade rule, then the key columns. It reads
	 * this.columnOid and this table's own id columns, so initColumns must run first or null
	 * columns are added. It casts this.database to BaseControlGanaderoDatabase to reach the other
	 * tables' columns, so those tables must also have their columns set already.
	 */
	@Override
	public void initRelationships() {
		// The first nine relationships are OneToMany with this table as the primary-key side: each
		// joins columnOid to a finca_id column in the child table.
		this.trabajadoresFincasRelationship = new TableRelationship();
		// Both table ends come from the static getCurrent() accessors, not from this, so the
		// linked tables are whatever those accessors return when this runs.
		this.trabajadoresFincasRelationship.setForeignKeyTable(TrabajadorFincaTable.getCurrent());
		this.trabajadoresFincasRelationship.setPrimaryKeyTable(FincaTable.getCurrent());
		this.trabajadoresFincasRelationship.setName(FINCA_TRABAJADORESFINCAS_RELATIONSHIP_NAME);
		this.trabajadoresFincasRelationship.setInverseName("finca");
		this.trabajadoresFincasRelationship.setType(TableRelationshipType.OneToMany);
		// Soft-delete cascade on every child relationship, so the cascade reaches a farm's
		// workers, animals, events, purchases, sales, invitations and reports.
		this.trabajadoresFincasRelationship.setCascadeType(CascadeType.CascadeTypeSoftDelete);
		// Primary-key column and foreign-key column are added as a pair; adding them in this order
		// matches the parent id to the child's farm id.
		this.trabajadoresFincasRelationship.addPrimaryKeyColumn(this.columnOid);
		this.trabajadoresFincasRelationship.addForeignKeyColumn(((BaseControlGanaderoDatabase)this.database).trabajadorFincaTable.columnFincaId);
		addRelationship(this.trabajadoresFincasRelationship);
		this.animalesRelationship = new TableRelationship();
		this.animalesRelationship.setForeignKeyTable(AnimalTable.getCurrent());
		this.animalesRelationship.setPrimaryKeyTable(FincaTable.getCurrent());
		this.animalesRelationship.setName(FINCA_ANIMALES_RELATIONSHIP_NAME);
		this.animalesRelationship.setInverseName("finca");
		this.animalesRelationship.setType(TableRelationshipType.OneToMany);
		this.animalesRelationship.setCascadeType(CascadeType.CascadeTypeSoftDelete);
		this.animalesRelationship.addPrimaryKeyColumn(this.columnOid);
		this.animalesRelationship.addForeignKeyColumn(((BaseControlGanaderoDatabase)this.database).animalTable.columnFincaId);
		addRelationship(this.animalesRelationship);
		this.eventosRelationship = new TableRelationship();
		this.eventosRelationship.setForeignKeyTable(EventoTable.getCurrent());
		this.eventosRelationship.setPrimaryKeyTable(FincaTable.getCurrent());
		this.eventosRelationship.setName(FINCA_EVENTOS_RELATIONSHIP_NAME);
		this.eventosRelationship.setInverseName("finca");
		this.eventosRelationship.setType(TableRelationshipType.OneToMany);
		this.eventosRelationship.setCascadeType(CascadeType.CascadeTypeSoftDelete);
		this.eventosRelationship.addPrimaryKeyColumn(this.columnOid);
		this.eventosRelationship.addForeignKeyColumn(((BaseControlGanaderoDatabase)this.database).eventoTable.columnFincaId);
		addRelationship(this.eventosRelationship);
		this.comprasGanadoRelationship = new TableRelationship();
		this.comprasGanadoRelationship.setForeignKeyTable(CompraGanadoTable.getCurrent());
		this.comprasGanadoRelationship.setPrimaryKeyTable(FincaTable.getCurrent());
		this.comprasGanadoRelationship.setName(FINCA_COMPRASGANADO_RELATIONSHIP_NAME);
		this.comprasGanadoRelationship.setInverseName("finca");
		this.comprasGanadoRelationship.setType(TableRelationshipType.OneToMany);
		this.comprasGanadoRelationship.setCascadeType(CascadeType.CascadeTypeSoftDelete);
		this.comprasGanadoRelationship.addPrimaryKeyColumn(this.columnOid);
		this.comprasGanadoRelationship.addForeignKeyColumn(((BaseControlGanaderoDatabase)this.database).compraGanadoTable.columnFincaId);
		addRelationship(this.comprasGanadoRelationship);
		this.ventasLecheRelationship = new TableRelationship();
		this.ventasLecheRelationship.setForeignKeyTable(VentaLecheTable.getCurrent());
		this.ventasLecheRelationship.setPrimaryKeyTable(FincaTable.getCurrent());
		this.ventasLecheRelationship.setName(FINCA_VENTASLECHE_RELATIONSHIP_NAME);
		this.ventasLecheRelationship.setInverseName("finca");
		this.ventasLecheRelationship.setType(TableRelationshipType.OneToMany);
		this.ventasLecheRelationship.setCascadeType(CascadeType.CascadeTypeSoftDelete);
		this.ventasLecheRelationship.addPrimaryKeyColumn(this.columnOid);
		this.ventasLecheRelationship.addForeignKeyColumn(((BaseControlGanaderoDatabase)this.database).ventaLecheTable.columnFincaId);
		addRelationship(this.ventasLecheRelationship);
		this.ventasGanadoRelationship = new TableRelationship();
		this.ventasGanadoRelationship.setForeignKeyTable(VentaGanadoTable.getCurrent());
		this.ventasGanadoRelationship.setPrimaryKeyTable(FincaTable.getCurrent());
		this.ventasGanadoRelationship.setName(FINCA_VENTASGANADO_RELATIONSHIP_NAME);
		this.ventasGanadoRelationship.setInverseName("finca");
		this.ventasGanadoRelationship.setType(TableRelationshipType.OneToMany);
		this.ventasGanadoRelationship.setCascadeType(CascadeType.CascadeTypeSoftDelete);
		this.ventasGanadoRelationship.addPrimaryKeyColumn(this.columnOid);
		this.ventasGanadoRelationship.addForeignKeyColumn(((BaseControlGanaderoDatabase)this.database).ventaGanadoTable.columnFincaId);
		addRelationship(this.ventasGanadoRelationship);
		// Same child table as ventasGanadoRelationship; only the inverse name and foreign-key
		// column differ, which lets a sale refer to two farms.
		this.ventasGanadoTargetRelationship = new TableRelationship();
		this.ventasGanadoTargetRelationship.setForeignKeyTable(VentaGanadoTable.getCurrent());
		this.ventasGanadoTargetRelationship.setPrimaryKeyTable(FincaTable.getCurrent());
		this.ventasGanadoTargetRelationship.setName(FINCA_VENTASGANADOTARGET_RELATIONSHIP_NAME);
		// Inverse name "fincaTarget" instead of "finca", so the sale side can tell this link apart
		// from the one above.
		this.ventasGanadoTargetRelationship.setInverseName("fincaTarget");
		this.ventasGanadoTargetRelationship.setType(TableRelationshipType.OneToMany);
		this.ventasGanadoTargetRelationship.setCascadeType(CascadeType.CascadeTypeSoftDelete);
		this.ventasGanadoTargetRelationship.addPrimaryKeyColumn(this.columnOid);
		// Joins on columnTargetFincaId, not columnFincaId, which is what separates the target farm
		// from the origin farm.
		this.ventasGanadoTargetRelationship.addForeignKeyColumn(((BaseControlGanaderoDatabase)this.database).ventaGanadoTable.columnTargetFincaId);
		addRelationship(this.ventasGanadoTargetRelationship);
		this.invitacionesUsuarioRelationship = new TableRelationship();
		this.invitacionesUsuarioRelationship.setForeignKeyTable(InvitacionUsuarioTable.getCurrent());
		this.invitacionesUsuarioRelationship.setPrimaryKeyTable(FincaTable.getCurrent());
		this.invitacionesUsuarioRelationship.setName(FINCA_INVITACIONESUSUARIO_RELATIONSHIP_NAME);
		this.invitacionesUsuarioRelationship.setInverseName("finca");
		this.invitacionesUsuarioRelationship.setType(TableRelationshipType.OneToMany);
		this.invitacionesUsuarioRelationship.setCascadeType(CascadeType.CascadeTypeSoftDelete);
		this.invitacionesUsuarioRelationship.addPrimaryKeyColumn(this.columnOid);
		this.invitacionesUsuarioRelationship.addForeignKeyColumn(((BaseControlGanaderoDatabase)this.database).invitacionUsuarioTable.columnFincaId);
		addRelationship(this.invitacionesUsuarioRelationship);
		this.informesRelationship = new TableRelationship();
		this.informesRelationship.setForeignKeyTable(InformeTable.getCurrent());
		this.informesRelationship.setPrimaryKeyTable(FincaTable.getCurrent());
		this.informesRelationship.setName(FINCA_INFORMES_RELATIONSHIP_NAME);
		this.informesRelationship.setInverseName("finca");
		this.informesRelationship.setType(TableRelationshipType.OneToMany);
		this.informesRelationship.setCascadeType(CascadeType.CascadeTypeSoftDelete);
		this.informesRelationship.addPrimaryKeyColumn(this.columnOid);
		this.informesRelationship.addForeignKeyColumn(((BaseControlGanaderoDatabase)this.database).informeTable.columnFincaId);
		addRelationship(this.informesRelationship);
		// Start of the seven ManyToOne relationships: this table is the foreign-key side and the
		// other table's columnOid is the primary key.
		this.userRelationship = new TableRelationship();
		this.userRelationship.setForeignKeyTable(FincaTable.getCurrent());
		this.userRelationship.setPrimaryKeyTable(UserTable.getCurrent());
		this.userRelationship.setName(FINCA_USER_RELATIONSHIP_NAME);
		this.userRelationship.setInverseName("user");
		this.userRelationship.setType(TableRelationshipType.ManyToOne);
		// The user link is the only outward relationship set to soft-delete cascade; the six
		// lookup relationships after it use NoAction.
		this.userRelationship.setCascadeType(CascadeType.CascadeTypeSoftDelete);
		// The primary key comes from the user table's columnOid, and the foreign key is this
		// table's columnUserId.
		this.userRelationship.addPrimaryKeyColumn(((BaseControlGanaderoDatabase)this.database).userTable.columnOid);
		this.userRelationship.addForeignKeyColumn(this.columnUserId);
		addRelationship(this.userRelationship);
		// Link to the farm-purpose lookup through proposito_finca_id; NoAction leaves the lookup
		// row untouched when a farm changes.
		this.propositoFincaRelationship = new TableRelationship();
		this.propositoFincaRelationship.setForeignKeyTable(FincaTable.getCurrent());
		this.propositoFincaRelationship.setPrimaryKeyTable(PropositoFincaTable.getCurrent());
		this.propositoFincaRelationship.setName(FINCA_PROPOSITOFINCA_RELATIONSHIP_NAME);
		this.propositoFincaRelationship.setInverseName("propositoFinca");
		this.propositoFincaRelationship.setType(TableRelationshipType.ManyToOne);
		// NoAction is also used for area, milk measure, weight measure, country and city, so
		// removing a farm never cascades into those lookup tables.
		this.propositoFincaRelationship.setCascadeType(CascadeType.CascadeTypeNoAction);
		this.propositoFincaRelationship.addPrimaryKeyColumn(((BaseControlGanaderoDatabase)this.database).propositoFincaTable.columnOid);
		this.propositoFincaRelationship.addForeignKeyColumn(this.columnPropositoFincaId);
		addRelationship(this.propositoFincaRelationship);
		this.areaRelationship = new TableRelationship();
		this.areaRelationship.setForeignKeyTable(FincaTable.getCurrent());
		this.areaRelationship.setPrimaryKeyTable(AreaTable.getCurrent());
		this.areaRelationship.setName(FINCA_AREA_RELATIONSHIP_NAME);
		this.areaRelationship.setInverseName("area");
		this.areaRelationship.setType(TableRelationshipType.ManyToOne);
		this.areaRelationship.setCascadeType(CascadeType.CascadeTypeNoAction);
		this.areaRelationship.addPrimaryKeyColumn(((BaseControlGanaderoDatabase)this.database).areaTable.columnOid);
		this.areaRelationship.addForeignKeyColumn(this.columnAreaId);
		addRelationship(this.areaRelationship);
		this.medidaLecheRelationship = new TableRelationship();
		this.medidaLecheRelationship.setForeignKeyTable(FincaTable.getCurrent());
		this.medidaLecheRelationship.setPrimaryKeyTable(MedidaLecheTable.getCurrent());
		this.medidaLecheRelationship.setName(FINCA_MEDIDALECHE_RELATIONSHIP_NAME);
		this.medidaLecheRelationship.setInverseName("medidaLeche");
		this.medidaLecheRelationship.setType(TableRelationshipType.ManyToOne);
		this.medidaLecheRelationship.setCascadeType(CascadeType.CascadeTypeNoAction);
		this.medidaLecheRelationship.addPrimaryKeyColumn(((BaseControlGanaderoDatabase)this.database).medidaLecheTable.columnOid);
		this.medidaLecheRelationship.addForeignKeyColumn(this.columnMedidaLecheId);
		addRelationship(this.medidaLecheRelationship);
		this.medidaPesoRelationship = new TableRelationship();
		this.medidaPesoRelationship.setForeignKeyTable(FincaTable.getCurrent());
		this.medidaPesoRelationship.setPrimaryKeyTable(MedidaPesoTable.getCurrent());
		this.medidaPesoRelationship.setName(FINCA_MEDIDAPESO_RELATIONSHIP_NAME);
		this.medidaPesoRelationship.setInverseName("medidaPeso");
		this.medidaPesoRelationship.setType(TableRelationshipType.ManyToOne);
		this.medidaPesoRelationship.setCascadeType(CascadeType.CascadeTypeNoAction);
		this.medidaPesoRelationship.addPrimaryKeyColumn(((BaseControlGanaderoDatabase)this.database).medidaPesoTable.columnOid);
		this.medidaPesoRelationship.addForeignKeyColumn(this.columnMedidaPesoId);
		addRelationship(this.medidaPesoRelationship);
		this.paisRelationship = new TableRelationship();
		this.paisRelationship.setForeignKeyTable(FincaTable.getCurrent());
		this.paisRelationship.setPrimaryKeyTable(PaisTable.getCurrent());
		this.paisRelationship.setName(FINCA_PAIS_RELATIONSHIP_NAME);
		this.paisRelationship.setInverseName("pais");
		this.paisRelationship.setType(TableRelationshipType.ManyToOne);
		this.paisRelationship.setCascadeType(CascadeType.CascadeTypeNoAction);
		this.paisRelationship.addPrimaryKeyColumn(((BaseControlGanaderoDatabase)this.database).paisTable.columnOid);
		this.paisRelationship.addForeignKeyColumn(this.columnPaisId);
		addRelationship(this.paisRelationship);
		this.ciudadRelationship = new TableRelationship();
		this.ciudadRelationship.setForeignKeyTable(FincaTable.getCurrent());
		this.ciudadRelationship.setPrimaryKeyTable(CiudadTable.getCurrent());
		this.ciudadRelationship.setName(FINCA_CIUDAD_RELATIONSHIP_NAME);
		this.ciudadRelationship.setInverseName("ciudad");
		this.ciudadRelationship.setType(TableRelationshipType.ManyToOne);
		this.ciudadRelationship.setCascadeType(CascadeType.CascadeTypeNoAction);
		this.ciudadRelationship.addPrimaryKeyColumn(((BaseControlGanaderoDatabase)this.database).ciudadTable.columnOid);
		this.ciudadRelationship.addForeignKeyColumn(this.columnCiudadId);
		addRelationship(this.ciudadRelationship);
		
	}
	
	/**
	 * Plain getters for the relationship fields; each returns null until initRelationships has
	 * run.
	 */
	public TableRelationship getTrabajadoresFincasRelationship() {
		return this.trabajadoresFincasRelationship;
	}
	
	public TableRelationship getAnimalesRelationship() {
		return this.animalesRelationship;
	}
	
	public TableRelationship getEventosRelationship() {
		return this.eventosRelationship;
	}
	
	public TableRelationship getComprasGanadoRelationship() {
		return this.comprasGanadoRelationship;
	}
	
	public TableRelationship getVentasLecheRelationship() {
		return this.ventasLecheRelationship;
	}
	
	public TableRelationship getVentasGanadoRelationship() {
		return this.ventasGanadoRelationship;
	}
	
	/**
	 * Returns the relationship keyed on the sale table's target-farm column, as opposed to
	 * getVentasGanadoRelationship, which uses its farm column.
	 */
	public TableRelationship getVentasGanadoTargetRelationship() {
		return this.ventasGanadoTargetRelationship;
	}
	
	public TableRelationship getInvitacionesUsuarioRelationship() {
		return this.invitacionesUsuarioRelationship;
	}
	
	public TableRelationship getInformesRelationship() {
		return this.informesRelationship;
	}
	
	public TableRelationship getUserRelationship() {
		return this.userRelationship;
	}
	
	public TableRelationship getPropositoFincaRelationship() {
		return this.propositoFincaRelationship;
	}
	
	public TableRelationship getAreaRelationship() {
		return this.areaRelationship;
	}
	
	public TableRelationship getMedidaLecheRelationship() {
		return this.medidaLecheRelationship;
	}
	
	public TableRelationship getMedidaPesoRelationship() {
		return this.medidaPesoRelationship;
	}
	
	public TableRelationship getPaisRelationship() {
		return this.paisRelationship;
	}
	
	public TableRelationship getCiudadRelationship() {
		return this.ciudadRelationship;
	}
	
	
	/**
	 * Fills every public column field and registers each one with addColumn, then hands the
	 * version, audit-date and status columns to the inherited fields. Most columns follow the same
	 * steps: names, label, abstract type, type string, SQLite type, then key, autoincrement and
	 * nullability flags. Every column except the primary key is nullable.
	 */
	@Override
	public void initColumns() {
		// The primary key is the only column with pk, autoincrement and non-null set; it uses the
		// abstract PKInteger type with the "PKINT" type string.
		this.columnOid = new DatabaseColumn();
		this.columnOid.setSqlName(FINCA_SQL_COLUMN_OID);
		this.columnOid.setPropertyName(FINCA_PROPERTY_OID);
		this.columnOid.setLabel("Oid");
		this.columnOid.setDbType(DatabaseColumnType.PKInteger);
		this.columnOid.setDbTypeString("PKINT");
		this.columnOid.setSqliteType(SqliteDatabaseColumnType.Integer);
		this.columnOid.setPk(true);
		this.columnOid.setNullable(false);
		this.columnOid.setAutoincrement(true);
		addColumn(this.columnOid);
		// Foreign-key id columns such as this one reuse the PKInteger type and "PKINT" string but
		// are not keys here; they store the referenced row's oid.
		this.columnUserId = new DatabaseColumn();
		this.columnUserId.setSqlName(FINCA_SQL_COLUMN_USER_ID);
		this.columnUserId.setPropertyName(FINCA_PROPERTY_USER_ID);
		this.columnUserId.setLabel("Usuario");
		this.columnUserId.setDbType(DatabaseColumnType.PKInteger);
		this.columnUserId.setDbTypeString("PKINT");
		this.columnUserId.setSqliteType(SqliteDatabaseColumnType.Integer);
		this.columnUserId.setPk(false);
		this.columnUserId.setAutoincrement(false);
		this.columnUserId.setNullable(true);
		this.columnUserId.setAutoincrement(false);
		addColumn(this.columnUserId);
		this.columnNombre = new DatabaseColumn();
		this.columnNombre.setSqlName(FINCA_SQL_COLUMN_NOMBRE);
		this.columnNombre.setPropertyName(FINCA_PROPERTY_NOMBRE);
		this.columnNombre.setLabel("Nombre");
		this.columnNombre.setDbType(DatabaseColumnType.Varchar);
		this.columnNombre.setDbTypeString("VARCHAR");
		this.columnNombre.setSqliteType(SqliteDatabaseColumnType.Varchar);
		this.columnNombre.setPk(false);
		this.columnNombre.setAutoincrement(false);
		this.columnNombre.setNullable(true);
		this.columnNombre.setAutoincrement(false);
		addColumn(this.columnNombre);
		this.columnAbreviacion = new DatabaseColumn();
		this.columnAbreviacion.setSqlName(FINCA_SQL_COLUMN_ABREVIACION);
		this.columnAbreviacion.setPropertyName(FINCA_PROPERTY_ABREVIACION);
		this.columnAbreviacion.setLabel("Abreviacion");
		this.columnAbreviacion.setDbType(DatabaseColumnType.Varchar);
		this.columnAbreviacion.setDbTypeString("VARCHAR");
		this.columnAbreviacion.setSqliteType(SqliteDatabaseColumnType.Varchar);
		this.columnAbreviacion.setPk(false);
		this.columnAbreviacion.setAutoincrement(false);
		this.columnAbreviacion.setNullable(true);
		this.columnAbreviacion.setAutoincrement(false);
		addColumn(this.columnAbreviacion);
		this.columnPropositoFincaId = new DatabaseColumn();
		this.columnPropositoFincaId.setSqlName(FINCA_SQL_COLUMN_PROPOSITO_FINCA_ID);
		this.columnPropositoFincaId.setPropertyName(FINCA_PROPERTY_PROPOSITO_FINCA_ID);
		this.columnPropositoFincaId.setLabel("Propósito finca");
		this.columnPropositoFincaId.setDbType(DatabaseColumnType.PKInteger);
		this.columnPropositoFincaId.setDbTypeString("PKINT");
		this.columnPropositoFincaId.setSqliteType(SqliteDatabaseColumnType.Integer);
		this.columnPropositoFincaId.setPk(false);
		this.columnPropositoFincaId.setAutoincrement(false);
		this.columnPropositoFincaId.setNullable(true);
		this.columnPropositoFincaId.setAutoincrement(false);
		addColumn(this.columnPropositoFincaId);
		// The area and capacity columns are stored as SQLite Float.
		this.columnAreaTotal = new DatabaseColumn();
		this.columnAreaTotal.setSqlName(FINCA_SQL_COLUMN_AREA_TOTAL);
		this.columnAreaTotal.setPropertyName(FINCA_PROPERTY_AREA_TOTAL);
		this.columnAreaTotal.setLabel("Área total");
		this.columnAreaTotal.setDbType(DatabaseColumnType.Float);
		this.columnAreaTotal.setDbTypeString("FLOAT");
		this.columnAreaTotal.setSqliteType(SqliteDatabaseColumnType.Float);
		this.columnAreaTotal.setPk(false);
		this.columnAreaTotal.setAutoincrement(false);
		this.columnAreaTotal.setNullable(true);
		this.columnAreaTotal.setAutoincrement(false);
		addColumn(this.columnAreaTotal);
		this.columnAreaGanaderia = new DatabaseColumn();
		this.columnAreaGanaderia.setSqlName(FINCA_SQL_COLUMN_AREA_GANADERIA);
		this.columnAreaGanaderia.setPropertyName(FINCA_PROPERTY_AREA_GANADERIA);
		this.columnAreaGanaderia.setLabel("Área ganaderia");
		this.columnAreaGanaderia.setDbType(DatabaseColumnType.Float);
		this.columnAreaGanaderia.setDbTypeString("FLOAT");
		this.columnAreaGanaderia.setSqliteType(SqliteDatabaseColumnType.Float);
		this.columnAreaGanaderia.setPk(false);
		this.columnAreaGanaderia.setAutoincrement(false);
		this.columnAreaGanaderia.setNullable(true);
		this.columnAreaGanaderia.setAutoincrement(false);
		addColumn(this.columnAreaGanaderia);
		this.columnCapacidadCarga = new DatabaseColumn();
		this.columnCapacidadCarga.setSqlName(FINCA_SQL_COLUMN_CAPACIDAD_CARGA);
		this.columnCapacidadCarga.setPropertyName(FINCA_PROPERTY_CAPACIDAD_CARGA);
		this.columnCapacidadCarga.setLabel("Capacidad carga");
		this.columnCapacidadCarga.setDbType(DatabaseColumnType.Float);
		this.columnCapacidadCarga.setDbTypeString("FLOAT");
		this.columnCapacidadCarga.setSqliteType(SqliteDatabaseColumnType.Float);
		this.columnCapacidadCarga.setPk(false);
		this.columnCapacidadCarga.setAutoincrement(false);
		this.columnCapacidadCarga.setNullable(true);
		this.columnCapacidadCarga.setAutoincrement(false);
		addColumn(this.columnCapacidadCarga);
		this.columnAreaId = new DatabaseColumn();
		this.columnAreaId.setSqlName(FINCA_SQL_COLUMN_AREA_ID);
		this.columnAreaId.setPropertyName(FINCA_PROPERTY_AREA_ID);
		this.columnAreaId.setLabel("Medida área");
		this.columnAreaId.setDbType(DatabaseColumnType.PKInteger);
		this.columnAreaId.setDbTypeString("PKINT");
		this.columnAreaId.setSqliteType(SqliteDatabaseColumnType.Integer);
		this.columnAreaId.setPk(false);
		this.columnAreaId.setAutoincrement(false);
		this.columnAreaId.setNullable(true);
		this.columnAreaId.setAutoincrement(false);
		addColumn(this.columnAreaId);
		this.columnMedidaLecheId = new DatabaseColumn();
		this.columnMedidaLecheId.setSqlName(FINCA_SQL_COLUMN_MEDIDA_LECHE_ID);
		this.columnMedidaLecheId.setPropertyName(FINCA_PROPERTY_MEDIDA_LECHE_ID);
		this.columnMedidaLecheId.setLabel("Medida leche");
		this.columnMedidaLecheId.setDbType(DatabaseColumnType.PKInteger);
		this.columnMedidaLecheId.setDbTypeString("PKINT");
		this.columnMedidaLecheId.setSqliteType(SqliteDatabaseColumnType.Integer);
		this.columnMedidaLecheId.setPk(false);
		this.columnMedidaLecheId.setAutoincrement(false);
		this.columnMedidaLecheId.setNullable(true);
		this.columnMedidaLecheId.setAutoincrement(false);
		addColumn(this.columnMedidaLecheId);
		this.columnMedidaPesoId = new DatabaseColumn();
		this.columnMedidaPesoId.setSqlName(FINCA_SQL_COLUMN_MEDIDA_PESO_ID);
		this.columnMedidaPesoId.setPropertyName(FINCA_PROPERTY_MEDIDA_PESO_ID);
		this.columnMedidaPesoId.setLabel("Medida peso");
		this.columnMedidaPesoId.setDbType(DatabaseColumnType.PKInteger);
		this.columnMedidaPesoId.setDbTypeString("PKINT");
		this.columnMedidaPesoId.setSqliteType(SqliteDatabaseColumnType.Integer);
		this.columnMedidaPesoId.setPk(false);
		this.columnMedidaPesoId.setAutoincrement(false);
		this.columnMedidaPesoId.setNullable(true);
		this.columnMedidaPesoId.setAutoincrement(false);
		addColumn(this.columnMedidaPesoId);
		// The photo column uses the abstract Image type but is stored in SQLite as Varchar, so the
		// row keeps a text value rather than image bytes.
		this.columnFoto = new DatabaseColumn();
		this.columnFoto.setSqlName(FINCA_SQL_COLUMN_FOTO);
		this.columnFoto.setPropertyName(FINCA_PROPERTY_FOTO);
		this.columnFoto.setLabel("Foto");
		this.columnFoto.setDbType(DatabaseColumnType.Image);
		this.columnFoto.setDbTypeString("IMAGE");
		this.columnFoto.setSqliteType(SqliteDatabaseColumnType.Varchar);
		this.columnFoto.setPk(false);
		this.columnFoto.setAutoincrement(false);
		this.columnFoto.setNullable(true);
		this.columnFoto.setAutoincrement(false);
		addColumn(this.columnFoto);
		// These two flags are set after addColumn, on the same object already registered, so the
		// column picks up automatic file download and upload during sync.
		this.columnFoto.setAutoSyncDownloadFile(true);
		this.columnFoto.setAutoSyncUploadFile(true);
		// Companion column for the photo file on the device; it has no label or type string,
		// unlike the user-facing columns.
		this.columnFotoLocalPath = new DatabaseColumn();
		this.columnFotoLocalPath.setSqlName(FINCA_SQL_COLUMN_FOTOLOCALPATH);
		this.columnFotoLocalPath.setPropertyName(FINCA_PROPERTY_FOTOLOCALPATH);
		this.columnFotoLocalPath.setDbType(DatabaseColumnType.LocalFile);
		this.columnFotoLocalPath.setSqliteType(SqliteDatabaseColumnType.Varchar);
		this.columnFotoLocalPath.setPk(false);
		this.columnFotoLocalPath.setAutoincrement(false);
		this.columnFotoLocalPath.setNullable(true);
		// Left out of sync, so the local file path stays on this device and is not sent to the
		// server.
		this.columnFotoLocalPath.setSync(false);
		// Ties the photo column to its local-file column, so the framework can find the local copy
		// of a synced photo; this link is set before the local column is registered.
		this.columnFoto.setLocalFileColumn(this.columnFotoLocalPath);
		addColumn(this.columnFotoLocalPath);
		// Latitude and longitude are two Double columns that share the label "Posición GPS";
		// neither calls the second setAutoincrement like the other columns do.
		this.columnLocationLatitude = new DatabaseColumn();
		this.columnLocationLatitude.setSqlName(FINCA_SQL_COLUMN_LOCATION_LATITUDE);
		this.columnLocationLatitude.setPropertyName(FINCA_PROPERTY_LOCATION_LATITUDE);
		this.columnLocationLatitude.setLabel("Posición GPS");
		this.columnLocationLatitude.setDbType(DatabaseColumnType.Double);
		this.columnLocationLatitude.setDbTypeString("DOUBLE");
		this.columnLocationLatitude.setSqliteType(SqliteDatabaseColumnType.Double);
		this.columnLocationLatitude.setPk(false);
		this.columnLocationLatitude.setAutoincrement(false);
		this.columnLocationLatitude.setNullable(true);
		addColumn(this.columnLocationLatitude);
		this.columnLocationLongitude = new DatabaseColumn();
		this.columnLocationLongitude.setSqlName(FINCA_SQL_COLUMN_LOCATION_LONGITUDE);
		this.columnLocationLongitude.setPropertyName(FINCA_PROPERTY_LOCATION_LONGITUDE);
		this.columnLocationLongitude.setLabel("Posición GPS");
		this.columnLocationLongitude.setDbType(DatabaseColumnType.Double);
		this.columnLocationLongitude.setDbTypeString("DOUBLE");
		this.columnLocationLongitude.setSqliteType(SqliteDatabaseColumnType.Double);
		this.columnLocationLongitude.setPk(false);
		this.columnLocationLongitude.setAutoincrement(false);
		this.columnLocationLongitude.setNullable(true);
		addColumn(this.columnLocationLongitude);
		this.columnDireccion = new DatabaseColumn();
		this.columnDireccion.setSqlName(FINCA_SQL_COLUMN_DIRECCION);
		this.columnDireccion.setPropertyName(FINCA_PROPERTY_DIRECCION);
		this.columnDireccion.setLabel("Dirección");
		this.columnDireccion.setDbType(DatabaseColumnType.Varchar);
		this.columnDireccion.setDbTypeString("VARCHAR");
		this.columnDireccion.setSqliteType(SqliteDatabaseColumnType.Varchar);
		this.columnDireccion.setPk(false);
		this.columnDireccion.setAutoincrement(false);
		this.columnDireccion.setNullable(true);
		this.columnDireccion.setAutoincrement(false);
		addColumn(this.columnDireccion);
		this.columnCiudadId = new DatabaseColumn();
		this.columnCiudadId.setSqlName(FINCA_SQL_COLUMN_CIUDAD_ID);
		this.columnCiudadId.setPropertyName(FINCA_PROPERTY_CIUDAD_ID);
		this.columnCiudadId.setLabel("Departamento");
		this.columnCiudadId.setDbType(DatabaseColumnType.PKInteger);
		this.columnCiudadId.setDbTypeString("PKINT");
		this.columnCiudadId.setSqliteType(SqliteDatabaseColumnType.Integer);
		this.columnCiudadId.setPk(false);
		this.columnCiudadId.setAutoincrement(false);
		this.columnCiudadId.setNullable(true);
		this.columnCiudadId.setAutoincrement(false);
		addColumn(this.columnCiudadId);
		this.columnMunicipio = new DatabaseColumn();
		this.columnMunicipio.setSqlName(FINCA_SQL_COLUMN_MUNICIPIO);
		this.columnMunicipio.setPropertyName(FINCA_PROPERTY_MUNICIPIO);
		this.columnMunicipio.setLabel("Municipio");
		this.columnMunicipio.setDbType(DatabaseColumnType.Varchar);
		this.columnMunicipio.setDbTypeString("VARCHAR");
		this.columnMunicipio.setSqliteType(SqliteDatabaseColumnType.Varchar);
		this.columnMunicipio.setPk(false);
		this.columnMunicipio.setAutoincrement(false);
		this.columnMunicipio.setNullable(true);
		this.columnMunicipio.setAutoincrement(false);
		addColumn(this.columnMunicipio);
		this.columnPaisId = new DatabaseColumn();
		this.columnPaisId.setSqlName(FINCA_SQL_COLUMN_PAIS_ID);
		this.columnPaisId.setPropertyName(FINCA_PROPERTY_PAIS_ID);
		this.columnPaisId.setLabel("País");
		this.columnPaisId.setDbType(DatabaseColumnType.PKInteger);
		this.columnPaisId.setDbTypeString("PKINT");
		this.columnPaisId.setSqliteType(SqliteDatabaseColumnType.Integer);
		this.columnPaisId.setPk(false);
		this.columnPaisId.setAutoincrement(false);
		this.columnPaisId.setNullable(true);
		this.columnPaisId.setAutoincrement(false);
		addColumn(this.columnPaisId);
		this.columnTelefono = new DatabaseColumn();
		this.columnTelefono.setSqlName(FINCA_SQL_COLUMN_TELEFONO);
		this.columnTelefono.setPropertyName(FINCA_PROPERTY_TELEFONO);
		this.columnTelefono.setLabel("Telefono");
		this.columnTelefono.setDbType(DatabaseColumnType.Varchar);
		this.columnTelefono.setDbTypeString("VARCHAR");
		this.columnTelefono.setSqliteType(SqliteDatabaseColumnType.Varchar);
		this.columnTelefono.setPk(false);
		this.columnTelefono.setAutoincrement(false);
		this.columnTelefono.setNullable(true);
		this.columnTelefono.setAutoincrement(false);
		addColumn(this.columnTelefono);
		// Marked not to sync; the table-wide hasNotSyncColumns flag is raised here, so any new
		// unsynced column should keep that flag true.
		this.columnImportationId = new DatabaseColumn();
		this.columnImportationId.setSqlName(FINCA_SQL_COLUMN_IMPORTATION_ID);
		this.columnImportationId.setPropertyName(FINCA_PROPERTY_IMPORTATION_ID);
		this.columnImportationId.setLabel("Importation_id");
		this.columnImportationId.setDbType(DatabaseColumnType.Varchar);
		this.columnImportationId.setDbTypeString("VARCHAR");
		this.columnImportationId.setSqliteType(SqliteDatabaseColumnType.Varchar);
		this.columnImportationId.setSync(false);
		// Set only here, so this table is flagged as having unsynced columns because of
		// importation_id; fotoLocalPath also turns sync off but does not touch this flag.
		this.hasNotSyncColumns = true;
		this.columnImportationId.setPk(false);
		this.columnImportationId.setAutoincrement(false);
		this.columnImportationId.setNullable(true);
		this.columnImportationId.setAutoincrement(false);
		addColumn(this.columnImportationId);
		this.columnIsPremium = new DatabaseColumn();
		// Tags the column with schema version 3 (a long literal); it is the only column here with
		// a schema version set.
		this.columnIsPremium.setDatabaseSchemaVersion(3l);
		this.columnIsPremium.setSqlName(FINCA_SQL_COLUMN_IS_PREMIUM);
		this.columnIsPremium.setPropertyName(FINCA_PROPERTY_IS_PREMIUM);
		this.columnIsPremium.setLabel("Es premium");
		this.columnIsPremium.setDbType(DatabaseColumnType.Boolean);
		this.columnIsPremium.setDbTypeString("BOOLEAN");
		this.columnIsPremium.setSqliteType(SqliteDatabaseColumnType.Bool);
		this.columnIsPremium.setPk(false);
		this.columnIsPremium.setAutoincrement(false);
		this.columnIsPremium.setNullable(true);
		this.columnIsPremium.setAutoincrement(false);
		addColumn(this.columnIsPremium);
		// Status is stored as a single SQLite Char; its "STATUS" type string marks it apart from
		// ordinary Char columns, and the finders compare it with 'D'.
		this.columnStatus = new DatabaseColumn();
		this.columnStatus.setSqlName(FINCA_SQL_COLUMN_STATUS);
		this.columnStatus.setPropertyName(FINCA_PROPERTY_STATUS);
		this.columnStatus.setLabel("Estado registro");
		this.columnStatus.setDbType(DatabaseColumnType.Char);
		this.columnStatus.setDbTypeString("STATUS");
		this.columnStatus.setSqliteType(SqliteDatabaseColumnType.Char);
		this.columnStatus.setPk(false);
		this.columnStatus.setAutoincrement(false);
		this.columnStatus.setNullable(true);
		this.columnStatus.setAutoincrement(false);
		addColumn(this.columnStatus);
		// The user audit columns are PKInteger, stored as SQLite Integer, and told apart from each
		// other only by their special type strings.
		this.columnUseralta = new DatabaseColumn();
		this.columnUseralta.setSqlName(FINCA_SQL_COLUMN_USERALTA);
		this.columnUseralta.setPropertyName(FINCA_PROPERTY_USERALTA);
		this.columnUseralta.setLabel("Usuario alta");
		this.columnUseralta.setDbType(DatabaseColumnType.PKInteger);
		this.columnUseralta.setDbTypeString("USER_ALTA");
		this.columnUseralta.setSqliteType(SqliteDatabaseColumnType.Integer);
		this.columnUseralta.setPk(false);
		this.columnUseralta.setAutoincrement(false);
		this.columnUseralta.setNullable(true);
		this.columnUseralta.setAutoincrement(false);
		addColumn(this.columnUseralta);
		this.columnUsermod = new DatabaseColumn();
		this.columnUsermod.setSqlName(FINCA_SQL_COLUMN_USERMOD);
		this.columnUsermod.setPropertyName(FINCA_PROPERTY_USERMOD);
		this.columnUsermod.setLabel("Usuario modificación");
		this.columnUsermod.setDbType(DatabaseColumnType.PKInteger);
		this.columnUsermod.setDbTypeString("USER_MOD");
		this.columnUsermod.setSqliteType(SqliteDatabaseColumnType.Integer);
		this.columnUsermod.setPk(false);
		this.columnUsermod.setAutoincrement(false);
		this.columnUsermod.setNullable(true);
		this.columnUsermod.setAutoincrement(false);
		addColumn(this.columnUsermod);
		this.columnUserbaja = new DatabaseColumn();
		this.columnUserbaja.setSqlName(FINCA_SQL_COLUMN_USERBAJA);
		this.columnUserbaja.setPropertyName(FINCA_PROPERTY_USERBAJA);
		this.columnUserbaja.setLabel("Usuario baja");
		this.columnUserbaja.setDbType(DatabaseColumnType.PKInteger);
		this.columnUserbaja.setDbTypeString("USER_BAJA");
		this.columnUserbaja.setSqliteType(SqliteDatabaseColumnType.Integer);
		this.columnUserbaja.setPk(false);
		this.columnUserbaja.setAutoincrement(false);
		this.columnUserbaja.setNullable(true);
		this.columnUserbaja.setAutoincrement(false);
		addColumn(this.columnUserbaja);
		// The date audit columns use the Long type with SQLite Integer storage, so dates are kept
		// as integer values.
		this.columnFechaalta = new DatabaseColumn();
		this.columnFechaalta.setSqlName(FINCA_SQL_COLUMN_FECHAALTA);
		this.columnFechaalta.setPropertyName(FINCA_PROPERTY_FECHAALTA);
		this.columnFechaalta.setLabel("Fecha alta");
		this.columnFechaalta.setDbType(DatabaseColumnType.Long);
		this.columnFechaalta.setDbTypeString("CREATION_DATE");
		this.columnFechaalta.setSqliteType(SqliteDatabaseColumnType.Integer);
		this.columnFechaalta.setPk(false);
		this.columnFechaalta.setAutoincrement(false);
		this.columnFechaalta.setNullable(true);
		this.columnFechaalta.setAutoincrement(false);
		addColumn(this.columnFechaalta);
		this.columnFechamod = new DatabaseColumn();
		this.columnFechamod.setSqlName(FINCA_SQL_COLUMN_FECHAMOD);
		this.columnFechamod.setPropertyName(FINCA_PROPERTY_FECHAMOD);
		this.columnFechamod.setLabel("Fecha modificación");
		this.columnFechamod.setDbType(DatabaseColumnType.Long);
		this.columnFechamod.setDbTypeString("MODIFICATION_DATE");
		this.columnFechamod.setSqliteType(SqliteDatabaseColumnType.Integer);
		this.columnFechamod.setPk(false);
		this.columnFechamod.setAutoincrement(false);
		this.columnFechamod.setNullable(true);
		this.columnFechamod.setAutoincrement(false);
		addColumn(this.columnFechamod);
		this.columnFechabaja = new DatabaseColumn();
		this.columnFechabaja.setSqlName(FINCA_SQL_COLUMN_FECHABAJA);
		this.columnFechabaja.setPropertyName(FINCA_PROPERTY_FECHABAJA);
		this.columnFechabaja.setLabel("Fecha baja");
		this.columnFechabaja.setDbType(DatabaseColumnType.Long);
		this.columnFechabaja.setDbTypeString("DELETION_DATE");
		this.columnFechabaja.setSqliteType(SqliteDatabaseColumnType.Integer);
		this.columnFechabaja.setPk(false);
		this.columnFechabaja.setAutoincrement(false);
		this.columnFechabaja.setNullable(true);
		this.columnFechabaja.setAutoincrement(false);
		addColumn(this.columnFechabaja);
		// Row version counter; typed as Integer with the "VERSION" type string.
		this.columnSinVersion = new DatabaseColumn();
		this.columnSinVersion.setSqlName(FINCA_SQL_COLUMN_SIN_VERSION);
		this.columnSinVersion.setPropertyName(FINCA_PROPERTY_SIN_VERSION);
		this.columnSinVersion.setLabel("Versión registro");
		this.columnSinVersion.setDbType(DatabaseColumnType.Integer);
		this.columnSinVersion.setDbTypeString("VERSION");
		this.columnSinVersion.setSqliteType(SqliteDatabaseColumnType.Integer);
		this.columnSinVersion.setPk(false);
		this.columnSinVersion.setAutoincrement(false);
		this.columnSinVersion.setNullable(true);
		this.columnSinVersion.setAutoincrement(false);
		addColumn(this.columnSinVersion);
		// These assignments must stay after the columns are built; moving them earlier would hand
		// null to versionColumn, createdAtColumn, modifiedAtColumn, deletedAtColumn and
		// statusColumn.
		this.versionColumn = this.columnSinVersion;
		this.createdAtColumn = this.columnFechaalta;
		this.modifiedAtColumn = this.columnFechamod;
		this.deletedAtColumn = this.columnFechabaja;
		this.statusColumn = this.columnStatus;
	}	
	

	/**
	 * Turns the cursor's current row into a new Finca, or returns null when
	 * cursorHasPrimaryKeyAndAlias rejects the cursor. It does not move the cursor, so callers must
	 * place it on a row first.
	 */
	@Override
	public Finca buildObjectFromNativeQueryCursor(Cursor c) {
		// This check guards against result sets that cannot be mapped; callers that add the result
		// to a list without testing it can end up with null entries.
		if (!this.cursorHasPrimaryKeyAndAlias(c)) {
			return null;
		}
		Finca finca = this.createNewObject();
		this.fillObjectWithNativeQueryCursor(finca, c);
		return finca;
	}
	
	/**
	 * Same as the method above but reads columns under the given alias, for queries that join this
	 * table under another name.
	 */
	@Override
	public Finca buildObjectFromNativeQueryCursorAndAlias(Cursor c, String alias) {
		// The alias is passed both to the check and to the fill, so both look for the same
		// prefixed column names.
		if (!this.cursorHasPrimaryKeyAndAlias(c, alias)) {
			return null;
		}
		Finca finca = this.createNewObject();
		this.fillObjectWithNativeQueryCursor(finca, c, alias);
		return finca;
	}
	
	/**
	 * Returns the first row, in getOrderByPart order, whose given column equals value and whose
	 * status is not 'D', or null when none matches. For example, columnUserId with value 5 runs
	 * "SELECT * FROM finca WHERE user_id = ? AND status != 'D'" plus the order-by part, binding
	 * "5".
	 */
	public Finca findOneWithColumn(DatabaseColumn column, Object value) {		
		// The column name and status name are formatted into the SQL, while value is bound as the
		// single "?" argument. Because the test is status != 'D', SQL treats a NULL status as not
		// matching, so rows with a NULL status are left out along with 'D' rows.
		String sqlQuery = String.format("SELECT * FROM %s WHERE %s = ? AND %s != '%s' %s", this.sqlTableName, column.getSqlName(), this.getStatusColumn().getSqlName(), "D", this.getOrderByPart());
		// value.toString() runs before the try block, so a null value throws NullPointerException
		// and no cursor is opened.
		Cursor c = this.database.executeSelect(sqlQuery, new String[]{value.toString()});
		try {
			// The loop body returns on its first pass, so at most one row is read even if more
			// match; it acts as an "if there is a row" check.
			while (c.moveToNext()) {
				return this.buildObjectFromNativeQueryCursor(c);
			}	
		} finally {
			// Runs on the early return too, so the cursor is closed whether or not a row was
			// found.
			if (c != null) {
				c.close();
			}
		}
		// Reached only when the cursor has no rows.
		return null;
	}
	
	/**
	 * Same query as findOneWithColumn but collects every matching row in order. It returns an
	 * empty list when nothing matches and null when reading the rows throws, so callers must treat
	 * null and empty differently.
	 */
	public ArrayList<Finca> findWithColumn(DatabaseColumn column, Object value) {
		ArrayList<Finca> fincaList = new ArrayList<Finca>();
		String sqlQuery = String.format("SELECT * FROM %s WHERE %s = ? AND %s != '%s' %s", this.sqlTableName, column.getSqlName(), this.getStatusColumn().getSqlName(), "D", this.getOrderByPart());
		// Errors from building the query or from executeSelect happen outside the try block, so
		// they propagate instead of turning into a null result.
		Cursor c = this.database.executeSelect(sqlQuery, new String[]{value.toString()});	
		try {
			while (c.moveToNext()) {			
				Finca finca = this.buildObjectFromNativeQueryCursor(c);
				fincaList.add(finca);
			}
		} catch (Exception e) {
			// Any exception while stepping the cursor or building objects drops the rows already
			// read and gives null; the finally block still closes the cursor.
			return null;
		} finally {
			if (c != null) {
				c.close();
			}
		}
		return fincaList;
	}
	
	/**
	 * Runs the caller's SQL exactly as given, with no bound arguments, no status filter and no
	 * added ordering, and maps each row with buildObjectFromNativeQueryCursor. Rows the cursor
	 * check rejects become null entries. Returns null if reading the rows throws.
	 */
	public ArrayList<Finca> findWithNativeSql(String sqlQuery) {
		ArrayList<Finca> fincaList = new ArrayList<Finca>();
		// The SQL string is used unchanged, so any values in it must already be in the text.
		Cursor c = this.database.executeSelect(sqlQuery);	
		try {
			while (c.moveToNext()) {			
				Finca finca = this.buildObjectFromNativeQueryCursor(c);
				fincaList.add(finca);
			}
		} catch (Exception e) {
			// As in findWithColumn, a failure while reading gives null rather than a partial list.
			return null;
		} finally {
			if (c != null) {
				c.close();
			}
		}
		return fincaList;
	}
	
	/**
	 * Fills a new list through fillArrayObjectsWithCriteria and returns it; this method itself
	 * never returns null.
	 */
	public ArrayList<Finca> findWithCriteria(Criteria criteria) {		
		ArrayList<Finca> fincaList = new ArrayList<Finca>();
		this.fillArrayObjectsWithCriteria(criteria, fincaList);
		return fincaList;
	}
	
	/**
	 * Returns a list bound to the criteria and this table, and leaves loading the rows to
	 * MDFCriteriaLazyArrayList.
	 */
	public MDFCriteriaLazyArrayList<Finca> findWithCriteriaLazy(Criteria criteria) {
		MDFCriteriaLazyArrayList<Finca> lazyArray = new MDFCriteriaLazyArrayList<Finca>(criteria, this);
		return lazyArray;
	}
	
	/**
	 * Loads rows through a Criteria built from this table with no conditions added here, so what
	 * is filtered or ordered depends only on Criteria's own defaults.
	 */
	public ArrayList<Finca> findAll() {
		ArrayList<Finca> fincaList = new ArrayList<Finca>();
		// The criteria is created on each call, so repeated calls share no query state.
		Criteria criteria = new Criteria(this);
		this.fillArrayObjectsWithCriteria(criteria, fincaList);
		return fincaList;
	}
	
	/**
	 * Loads every row that matches the criteria into a list and returns the first, or null if
	 * there are none. All matching rows are built even though only one is returned, so narrow the
	 * criteria when it can match many rows.
	 */
	public Finca findOneWithCriteria(Criteria criteria) {
		ArrayList<Finca> list = new ArrayList<Finca>();
		this.fillArrayObjectsWithCriteria(criteria, list);
		// An empty result gives null; a non-empty result gives its first element in the criteria's
		// order.
		if (list.size()>0) {
			return list.get(0);
		}
		return null;
	}	

}
