/*
 * Describes the alerta_animal SQLite table to the mdf framework and gives typed lookups that
 * return AlertaAnimal objects. The constructor fixes the table's names, label and read-write sync
 * mode. initColumns builds and registers one DatabaseColumn per column, then points the base
 * class's version, created, modified, deleted and status slots at the audit columns.
 * initRelationships links those column objects to columns of other tables reached through the
 * shared database object, so it relies on initColumns having already run here and on those tables.
 * The find methods run SQL or a Criteria and turn each cursor row into an object through
 * createNewObject and the base class's fill methods.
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
 * Abstract, so it is only used through subclasses. The blocks between the //{{ markers each follow
 * one fixed pattern per constant, column or relationship, which keeps them easy to compare side by
 * side.
 */
public abstract class BaseAlertaAnimalTable extends BaseTable
{
	//{{PROPERTY_CONSTANTS
	public static final String ALERTAANIMAL_PROPERTY_OID = "oid";
	/**
	 * Object-side property names, used with setPropertyName in initColumns. Each one equals its
	 * SQL column name below except the key: property oid maps to SQL column id. Code that writes
	 * SQL by hand therefore has to use the SQL constants, not these.
	 */
	public static final String ALERTAANIMAL_PROPERTY_ANIMAL_ID = "animal_id";
	public static final String ALERTAANIMAL_PROPERTY_TIPO_ALERTA_ANIMAL_ID = "tipo_alerta_animal_id";
	public static final String ALERTAANIMAL_PROPERTY_FECHA = "fecha";
	public static final String ALERTAANIMAL_PROPERTY_FECHA_REFERENCIA = "fecha_referencia";
	public static final String ALERTAANIMAL_PROPERTY_FECHA_FIN = "fecha_fin";
	public static final String ALERTAANIMAL_PROPERTY_NOMBRE = "nombre";
	public static final String ALERTAANIMAL_PROPERTY_SUBTITULO = "subtitulo";
	public static final String ALERTAANIMAL_PROPERTY_DESCRIPCION = "descripcion";
	public static final String ALERTAANIMAL_PROPERTY_IMPORTATION_ID = "importation_id";
	public static final String ALERTAANIMAL_PROPERTY_STATUS = "status";
	public static final String ALERTAANIMAL_PROPERTY_USERALTA = "useralta";
	public static final String ALERTAANIMAL_PROPERTY_USERMOD = "usermod";
	public static final String ALERTAANIMAL_PROPERTY_USERBAJA = "userbaja";
	public static final String ALERTAANIMAL_PROPERTY_FECHAALTA = "fechaalta";
	public static final String ALERTAANIMAL_PROPERTY_FECHAMOD = "fechamod";
	public static final String ALERTAANIMAL_PROPERTY_FECHABAJA = "fechabaja";
	public static final String ALERTAANIMAL_PROPERTY_SIN_VERSION = "sin_version";
	//}}END_PROPERTY_CONSTANTS
	
	//{{SQL_CONSTANTS
	public static final String ALERTAANIMAL_SQL_COLUMN_OID = "id";
	/**
	 * Column names as they appear in SQL. findOneWithColumn and findWithColumn place
	 * column.getSqlName() directly into the statement text instead of binding it, so these strings
	 * end up verbatim in queries.
	 */
	public static final String ALERTAANIMAL_SQL_COLUMN_ANIMAL_ID = "animal_id";
	public static final String ALERTAANIMAL_SQL_COLUMN_TIPO_ALERTA_ANIMAL_ID = "tipo_alerta_animal_id";
	public static final String ALERTAANIMAL_SQL_COLUMN_FECHA = "fecha";
	public static final String ALERTAANIMAL_SQL_COLUMN_FECHA_REFERENCIA = "fecha_referencia";
	public static final String ALERTAANIMAL_SQL_COLUMN_FECHA_FIN = "fecha_fin";
	public static final String ALERTAANIMAL_SQL_COLUMN_NOMBRE = "nombre";
	public static final String ALERTAANIMAL_SQL_COLUMN_SUBTITULO = "subtitulo";
	public static final String ALERTAANIMAL_SQL_COLUMN_DESCRIPCION = "descripcion";
	public static final String ALERTAANIMAL_SQL_COLUMN_IMPORTATION_ID = "importation_id";
	public static final String ALERTAANIMAL_SQL_COLUMN_STATUS = "status";
	public static final String ALERTAANIMAL_SQL_COLUMN_USERALTA = "useralta";
	public static final String ALERTAANIMAL_SQL_COLUMN_USERMOD = "usermod";
	public static final String ALERTAANIMAL_SQL_COLUMN_USERBAJA = "userbaja";
	public static final String ALERTAANIMAL_SQL_COLUMN_FECHAALTA = "fechaalta";
	public static final String ALERTAANIMAL_SQL_COLUMN_FECHAMOD = "fechamod";
	public static final String ALERTAANIMAL_SQL_COLUMN_FECHABAJA = "fechabaja";
	public static final String ALERTAANIMAL_SQL_COLUMN_SIN_VERSION = "sin_version";
	/**
	 * Physical table name used in FROM clauses and stored as sqlTableName. It differs from the
	 * logical name AlertaAnimal below, which the constructor stores as name.
	 */
	public static final String ALERTAANIMAL_SQL_TABLE_NAME = "alerta_animal";
	//}}END_SQL_CONSTANTS
	
	//{{TABLE_NAME_CONSTANTS
	public static final String ALERTAANIMAL_TABLE_NAME = "AlertaAnimal";
	//}}END_TABLE_NAME_CONSTANTS
	
	//{{RELATIONSHIP_NAMES
	public static final String ALERTAANIMAL_ANIMALESALERTAINSEMINACIONESANIMALES_RELATIONSHIP_NAME = "animalesAlertaInseminacionesAnimales";
	/**
	 * These values equal the string literals passed to setName in initRelationships, but that
	 * method does not use the constants. Renaming a relationship therefore means changing both
	 * places.
	 */
	public static final String ALERTAANIMAL_ANIMALESFALLECIMIENTO_RELATIONSHIP_NAME = "animalesFallecimiento";
	public static final String ALERTAANIMAL_INSEMINACIONESANIMAL45DIAS_RELATIONSHIP_NAME = "inseminacionesAnimal45Dias";
	public static final String ALERTAANIMAL_INSEMINACIONESANIMAL90DIAS_RELATIONSHIP_NAME = "inseminacionesAnimal90Dias";
	public static final String ALERTAANIMAL_PARTOSANIMALESINSEMINACION_RELATIONSHIP_NAME = "partosAnimalesInseminacion";
	public static final String ALERTAANIMAL_PARTOSANIMALESINSEMINACION120DIAS_RELATIONSHIP_NAME = "partosAnimalesInseminacion120Dias";
	public static final String ALERTAANIMAL_CHEQUEOSANIMALALERTASECADO_RELATIONSHIP_NAME = "chequeosAnimalAlertaSecado";
	public static final String ALERTAANIMAL_CHEQUEOSANIMALALERTAAPUNTODEPARIR_RELATIONSHIP_NAME = "chequeosAnimalAlertaAPuntoDeParir";
	public static final String ALERTAANIMAL_CHEQUEOSANIMALALERTANOCARGADA_RELATIONSHIP_NAME = "chequeosAnimalAlertaNoCargada";
	public static final String ALERTAANIMAL_ABORTOSANIMALESINSEMINACION_RELATIONSHIP_NAME = "abortosAnimalesInseminacion";
	public static final String ALERTAANIMAL_TRATAMIENTOSANIMAL_RELATIONSHIP_NAME = "tratamientosAnimal";
	public static final String ALERTAANIMAL_VACUNASANIMAL_RELATIONSHIP_NAME = "vacunasAnimal";
	public static final String ALERTAANIMAL_MASTITISESANIMAL_RELATIONSHIP_NAME = "mastitisesAnimal";
	public static final String ALERTAANIMAL_ANIMAL_RELATIONSHIP_NAME = "animal";
	public static final String ALERTAANIMAL_TIPOALERTAANIMAL_RELATIONSHIP_NAME = "tipoAlertaAnimal";
	//}}END_RELATIONSHIP_NAMES
	
	//{{RELATIONSHIPS
	protected TableRelationship animalesAlertaInseminacionesAnimalesRelationship;
	/**
	 * One field per relationship. Every one stays null until initRelationships runs; after that
	 * the getters below expose it.
	 */
	protected TableRelationship animalesFallecimientoRelationship;
	protected TableRelationship inseminacionesAnimal45DiasRelationship;
	protected TableRelationship inseminacionesAnimal90DiasRelationship;
	protected TableRelationship partosAnimalesInseminacionRelationship;
	protected TableRelationship partosAnimalesInseminacion120DiasRelationship;
	protected TableRelationship chequeosAnimalAlertaSecadoRelationship;
	protected TableRelationship chequeosAnimalAlertaAPuntoDeParirRelationship;
	protected TableRelationship chequeosAnimalAlertaNoCargadaRelationship;
	protected TableRelationship abortosAnimalesInseminacionRelationship;
	protected TableRelationship tratamientosAnimalRelationship;
	protected TableRelationship vacunasAnimalRelationship;
	protected TableRelationship mastitisesAnimalRelationship;
	protected TableRelationship animalRelationship;
	protected TableRelationship tipoAlertaAnimalRelationship;
	//}}END_RELATIONSHIP
	
	//{{COLUMNS
	public DatabaseColumn columnOid;
	/**
	 * Public column descriptors, all null until initColumns runs. Relationships take these objects
	 * themselves, not their names, in the same way this class reads animalTable.columnOid and the
	 * other tables' foreign-key columns through the database.
	 */
	public DatabaseColumn columnAnimalId;
	public DatabaseColumn columnTipoAlertaAnimalId;
	public DatabaseColumn columnFecha;
	public DatabaseColumn columnFechaReferencia;
	public DatabaseColumn columnFechaFin;
	public DatabaseColumn columnNombre;
	public DatabaseColumn columnSubtitulo;
	public DatabaseColumn columnDescripcion;
	public DatabaseColumn columnImportationId;
	public DatabaseColumn columnStatus;
	public DatabaseColumn columnUseralta;
	public DatabaseColumn columnUsermod;
	public DatabaseColumn columnUserbaja;
	public DatabaseColumn columnFechaalta;
	public DatabaseColumn columnFechamod;
	public DatabaseColumn columnFechabaja;
	public DatabaseColumn columnSinVersion;
	//}}END_COLUMNS

	public BaseAlertaAnimalTable()
	{
		// Base setup runs first and the fields below then override it. Columns and relationships
		// are not built here; initColumns and initRelationships do that later.
		super();
		// Logical name, e.g. AlertaAnimal, as opposed to sqlTableName, e.g. alerta_animal. SQL
		// text must use the latter.
		this.name = ALERTAANIMAL_TABLE_NAME;
		this.sqlTableName = ALERTAANIMAL_SQL_TABLE_NAME;
		this.label = "Alerta animal";
		// Read-write sync for the table as a whole. importation_id is the one column marked
		// setSync(false) in initColumns.
		this.syncMode = TableSyncMode.TableSyncModeReadWrite;
	}

	/**
	 * Factory used by both buildObject methods. Each call returns a new, empty AlertaAnimal, which
	 * fillObjectWithNativeQueryCursor then fills from the cursor row.
	 */
	public AlertaAnimal createNewObject()
	{
		//{{CREATE_NEW_OBJECT
		return new AlertaAnimal();
		//}}END_CREATE_NEW_OBJECT
	}

	/**
	 * Builds fifteen relationships. Thirteen are one-to-many: another table holds a foreign key to
	 * this table's id. Two are many-to-one: this table's animal_id and tipo_alerta_animal_id point
	 * outward. Every block reads column fields, so null columns would be added if initColumns had
	 * not yet run on this table and on the tables it reaches.
	 */
	@Override
	public void initRelationships()
	{
		//{{INITRELATIONSHIPS
		//{{ONE_TWO_MANY_SIDE_ALERTAANIMAL_ANIMALESALERTAINSEMINACIONESANIMALES
		this.animalesAlertaInseminacionesAnimalesRelationship = new TableRelationship();
		// In each one-to-many block the foreign-key table is the other table and the primary-key
		// table is this one, obtained from AlertaAnimalTable.getCurrent() rather than this. The
		// key pair is this.columnOid on our side and the named column on theirs.
		this.animalesAlertaInseminacionesAnimalesRelationship.setForeignKeyTable(AnimalTable.getCurrent());
		this.animalesAlertaInseminacionesAnimalesRelationship.setPrimaryKeyTable(AlertaAnimalTable.getCurrent());
		this.animalesAlertaInseminacionesAnimalesRelationship.setName("animalesAlertaInseminacionesAnimales");
		// The inverse name alertaInseminacionAnimal appears again on the parto and aborto
		// relationships. Each of those points at a different foreign-key table, so no table
		// receives the same inverse name twice from this class.
		this.animalesAlertaInseminacionesAnimalesRelationship.setInverseName("alertaInseminacionAnimal");
		this.animalesAlertaInseminacionesAnimalesRelationship.setType(TableRelationshipType.OneToMany);
		// NoAction cascade. The animal relationship further down is the only one in this class
		// that uses SoftDelete instead.
		this.animalesAlertaInseminacionesAnimalesRelationship.setCascadeType(CascadeType.CascadeTypeNoAction);
		this.animalesAlertaInseminacionesAnimalesRelationship.addPrimaryKeyColumn(this.columnOid);
		// The cast throws ClassCastException unless this.database is a
		// BaseControlGanaderoDatabase. The animal table must already have its columns built, or a
		// null foreign-key column is registered.
		this.animalesAlertaInseminacionesAnimalesRelationship.addForeignKeyColumn(((BaseControlGanaderoDatabase) this.database).animalTable.columnAlertaInseminacionAnimalId);
		// Registration happens only after name, type, cascade and both key columns are set.
		this.addRelationship(this.animalesAlertaInseminacionesAnimalesRelationship);
		//}}
		
		//{{ONE_TWO_MANY_SIDE_ALERTAANIMAL_ANIMALESFALLECIMIENTO
		this.animalesFallecimientoRelationship = new TableRelationship();
		// A second one-to-many from the same animal table, this time through
		// columnAlertaFallecimientoAnimalId instead of columnAlertaInseminacionAnimalId. One
		// animal row can therefore refer to two different alerts, one through each column.
		this.animalesFallecimientoRelationship.setForeignKeyTable(AnimalTable.getCurrent());
		this.animalesFallecimientoRelationship.setPrimaryKeyTable(AlertaAnimalTable.getCurrent());
		this.animalesFallecimientoRelationship.setName("animalesFallecimiento");
		this.animalesFallecimientoRelationship.setInverseName("alertaFallecimientoAnimal");
		this.animalesFallecimientoRelationship.setType(TableRelationshipType.OneToMany);
		this.animalesFallecimientoRelationship.setCascadeType(CascadeType.CascadeTypeNoAction);
		this.animalesFallecimientoRelationship.addPrimaryKeyColumn(this.columnOid);
		this.animalesFallecimientoRelationship.addForeignKeyColumn(((BaseControlGanaderoDatabase) this.database).animalTable.columnAlertaFallecimientoAnimalId);
		this.addRelationship(this.animalesFallecimientoRelationship);
		//}}
		
		//{{ONE_TWO_MANY_SIDE_ALERTAANIMAL_INSEMINACIONESANIMAL45DIAS
		this.inseminacionesAnimal45DiasRelationship = new TableRelationship();
		// The inseminacion table holds two separate references to this table. This relationship
		// uses columnAlertaAnimal45DiasId; the next one uses columnAlertaAnimal90DiasId.
		this.inseminacionesAnimal45DiasRelationship.setForeignKeyTable(InseminacionAnimalTable.getCurrent());
		this.inseminacionesAnimal45DiasRelationship.setPrimaryKeyTable(AlertaAnimalTable.getCurrent());
		this.inseminacionesAnimal45DiasRelationship.setName("inseminacionesAnimal45Dias");
		this.inseminacionesAnimal45DiasRelationship.setInverseName("alertaAnimal45Dias");
		this.inseminacionesAnimal45DiasRelationship.setType(TableRelationshipType.OneToMany);
		this.inseminacionesAnimal45DiasRelationship.setCascadeType(CascadeType.CascadeTypeNoAction);
		this.inseminacionesAnimal45DiasRelationship.addPrimaryKeyColumn(this.columnOid);
		// The inverse name alertaAnimal45Dias must pair with columnAlertaAnimal45DiasId, and the
		// 90-day block pairs its own name and column in the same way. Swapping them would cross
		// the two links.
		this.inseminacionesAnimal45DiasRelationship.addForeignKeyColumn(((BaseControlGanaderoDatabase) this.database).inseminacionAnimalTable.columnAlertaAnimal45DiasId);
		this.addRelationship(this.inseminacionesAnimal45DiasRelationship);
		//}}
		
		//{{ONE_TWO_MANY_SIDE_ALERTAANIMAL_INSEMINACIONESANIMAL90DIAS
		this.inseminacionesAnimal90DiasRelationship = new TableRelationship();
		this.inseminacionesAnimal90DiasRelationship.setForeignKeyTable(InseminacionAnimalTable.getCurrent());
		this.inseminacionesAnimal90DiasRelationship.setPrimaryKeyTable(AlertaAnimalTable.getCurrent());
		this.inseminacionesAnimal90DiasRelationship.setName("inseminacionesAnimal90Dias");
		this.inseminacionesAnimal90DiasRelationship.setInverseName("alertaAnimal90Dias");
		this.inseminacionesAnimal90DiasRelationship.setType(TableRelationshipType.OneToMany);
		this.inseminacionesAnimal90DiasRelationship.setCascadeType(CascadeType.CascadeTypeNoAction);
		this.inseminacionesAnimal90DiasRelationship.addPrimaryKeyColumn(this.columnOid);
		this.inseminacionesAnimal90DiasRelationship.addForeignKeyColumn(((BaseControlGanaderoDatabase) this.database).inseminacionAnimalTable.columnAlertaAnimal90DiasId);
		this.addRelationship(this.inseminacionesAnimal90DiasRelationship);
		//}}
		
		//{{ONE_TWO_MANY_SIDE_ALERTAANIMAL_PARTOSANIMALESINSEMINACION
		this.partosAnimalesInseminacionRelationship = new TableRelationship();
		// The parto table also has two references here: columnAlertaInseminacionAnimalId in this
		// block and columnAlertaInseminacionAnimal120DiasId in the next.
		this.partosAnimalesInseminacionRelationship.setForeignKeyTable(PartoAnimalTable.getCurrent());
		this.partosAnimalesInseminacionRelationship.setPrimaryKeyTable(AlertaAnimalTable.getCurrent());
		this.partosAnimalesInseminacionRelationship.setName("partosAnimalesInseminacion");
		this.partosAnimalesInseminacionRelationship.setInverseName("alertaInseminacionAnimal");
		this.partosAnimalesInseminacionRelationship.setType(TableRelationshipType.OneToMany);
		this.partosAnimalesInseminacionRelationship.setCascadeType(CascadeType.CascadeTypeNoAction);
		this.partosAnimalesInseminacionRelationship.addPrimaryKeyColumn(this.columnOid);
		this.partosAnimalesInseminacionRelationship.addForeignKeyColumn(((BaseControlGanaderoDatabase) this.database).partoAnimalTable.columnAlertaInseminacionAnimalId);
		this.addRelationship(this.partosAnimalesInseminacionRelationship);
		//}}
		
		//{{ONE_TWO_MANY_SIDE_ALERTAANIMAL_PARTOSANIMALESINSEMINACION120DIAS
		this.partosAnimalesInseminacion120DiasRelationship = new TableRelationship();
		this.partosAnimalesInseminacion120DiasRelationship.setForeignKeyTable(PartoAnimalTable.getCurrent());
		this.partosAnimalesInseminacion120DiasRelationship.setPrimaryKeyTable(AlertaAnimalTable.getCurrent());
		this.partosAnimalesInseminacion120DiasRelationship.setName("partosAnimalesInseminacion120Dias");
		this.partosAnimalesInseminacion120DiasRelationship.setInverseName("alertaInseminacionAnimal120Dias");
		this.partosAnimalesInseminacion120DiasRelationship.setType(TableRelationshipType.OneToMany);
		this.partosAnimalesInseminacion120DiasRelationship.setCascadeType(CascadeType.CascadeTypeNoAction);
		this.partosAnimalesInseminacion120DiasRelationship.addPrimaryKeyColumn(this.columnOid);
		this.partosAnimalesInseminacion120DiasRelationship.addForeignKeyColumn(((BaseControlGanaderoDatabase) this.database).partoAnimalTable.columnAlertaInseminacionAnimal120DiasId);
		this.addRelationship(this.partosAnimalesInseminacion120DiasRelationship);
		//}}
		
		//{{ONE_TWO_MANY_SIDE_ALERTAANIMAL_CHEQUEOSANIMALALERTASECADO
		this.chequeosAnimalAlertaSecadoRelationship = new TableRelationship();
		// The chequeo table carries three references to this table, one per block: secado, a punto
		// de parir and no cargada, each through its own foreign-key column.
		this.chequeosAnimalAlertaSecadoRelationship.setForeignKeyTable(ChequeoAnimalTable.getCurrent());
		this.chequeosAnimalAlertaSecadoRelationship.setPrimaryKeyTable(AlertaAnimalTable.getCurrent());
		this.chequeosAnimalAlertaSecadoRelationship.setName("chequeosAnimalAlertaSecado");
		this.chequeosAnimalAlertaSecadoRelationship.setInverseName("alertaAnimalSecado");
		this.chequeosAnimalAlertaSecadoRelationship.setType(TableRelationshipType.OneToMany);
		this.chequeosAnimalAlertaSecadoRelationship.setCascadeType(CascadeType.CascadeTypeNoAction);
		this.chequeosAnimalAlertaSecadoRelationship.addPrimaryKeyColumn(this.columnOid);
		this.chequeosAnimalAlertaSecadoRelationship.addForeignKeyColumn(((BaseControlGanaderoDatabase) this.database).chequeoAnimalTable.columnAlertaAnimalSecadoId);
		this.addRelationship(this.chequeosAnimalAlertaSecadoRelationship);
		//}}
		
		//{{ONE_TWO_MANY_SIDE_ALERTAANIMAL_CHEQUEOSANIMALALERTAAPUNTODEPARIR
		this.chequeosAnimalAlertaAPuntoDeParirRelationship = new TableRelationship();
		this.chequeosAnimalAlertaAPuntoDeParirRelationship.setForeignKeyTable(ChequeoAnimalTable.getCurrent());
		this.chequeosAnimalAlertaAPuntoDeParirRelationship.setPrimaryKeyTable(AlertaAnimalTable.getCurrent());
		this.chequeosAnimalAlertaAPuntoDeParirRelationship.setName("chequeosAnimalAlertaAPuntoDeParir");
		this.chequeosAnimalAlertaAPuntoDeParirRelationship.setInverseName("alertaAnimalAPuntoDeParir");
		this.chequeosAnimalAlertaAPuntoDeParirRelationship.setType(TableRelationshipType.OneToMany);
		this.chequeosAnimalAlertaAPuntoDeParirRelationship.setCascadeType(CascadeType.CascadeTypeNoAction);
		this.chequeosAnimalAlertaAPuntoDeParirRelationship.addPrimaryKeyColumn(this.columnOid);
		this.chequeosAnimalAlertaAPuntoDeParirRelationship.addForeignKeyColumn(((BaseControlGanaderoDatabase) this.database).chequeoAnimalTable.columnAlertaAnimalAPuntoDeParirId);
		this.addRelationship(this.chequeosAnimalAlertaAPuntoDeParirRelationship);
		//}}
		
		//{{ONE_TWO_MANY_SIDE_ALERTAANIMAL_CHEQUEOSANIMALALERTANOCARGADA
		this.chequeosAnimalAlertaNoCargadaRelationship = new TableRelationship();
		this.chequeosAnimalAlertaNoCargadaRelationship.setForeignKeyTable(ChequeoAnimalTable.getCurrent());
		this.chequeosAnimalAlertaNoCargadaRelationship.setPrimaryKeyTable(AlertaAnimalTable.getCurrent());
		this.chequeosAnimalAlertaNoCargadaRelationship.setName("chequeosAnimalAlertaNoCargada");
		this.chequeosAnimalAlertaNoCargadaRelationship.setInverseName("alertaAnimalNoCargada");
		this.chequeosAnimalAlertaNoCargadaRelationship.setType(TableRelationshipType.OneToMany);
		this.chequeosAnimalAlertaNoCargadaRelationship.setCascadeType(CascadeType.CascadeTypeNoAction);
		this.chequeosAnimalAlertaNoCargadaRelationship.addPrimaryKeyColumn(this.columnOid);
		this.chequeosAnimalAlertaNoCargadaRelationship.addForeignKeyColumn(((BaseControlGanaderoDatabase) this.database).chequeoAnimalTable.columnAlertaAnimalNoCargadaId);
		this.addRelationship(this.chequeosAnimalAlertaNoCargadaRelationship);
		//}}
		
		//{{ONE_TWO_MANY_SIDE_ALERTAANIMAL_ABORTOSANIMALESINSEMINACION
		this.abortosAnimalesInseminacionRelationship = new TableRelationship();
		// The aborto table has a single reference here, through columnAlertaInseminacionAnimalId.
		this.abortosAnimalesInseminacionRelationship.setForeignKeyTable(AbortoAnimalTable.getCurrent());
		this.abortosAnimalesInseminacionRelationship.setPrimaryKeyTable(AlertaAnimalTable.getCurrent());
		this.abortosAnimalesInseminacionRelationship.setName("abortosAnimalesInseminacion");
		this.abortosAnimalesInseminacionRelationship.setInverseName("alertaInseminacionAnimal");
		this.abortosAnimalesInseminacionRelationship.setType(TableRelationshipType.OneToMany);
		this.abortosAnimalesInseminacionRelationship.setCascadeType(CascadeType.CascadeTypeNoAction);
		this.abortosAnimalesInseminacionRelationship.addPrimaryKeyColumn(this.columnOid);
		this.abortosAnimalesInseminacionRelationship.addForeignKeyColumn(((BaseControlGanaderoDatabase) this.database).abortoAnimalTable.columnAlertaInseminacionAnimalId);
		this.addRelationship(this.abortosAnimalesInseminacionRelationship);
		//}}
		
		//{{ONE_TWO_MANY_SIDE_ALERTAANIMAL_TRATAMIENTOSANIMAL
		this.tratamientosAnimalRelationship = new TableRelationship();
		// The tratamiento, vacuna and mastitis blocks all use the inverse name alertaAnimal, each
		// on its own foreign-key table, and each uses that table's columnAlertaAnimalId.
		this.tratamientosAnimalRelationship.setForeignKeyTable(TratamientoAnimalTable.getCurrent());
		this.tratamientosAnimalRelationship.setPrimaryKeyTable(AlertaAnimalTable.getCurrent());
		this.tratamientosAnimalRelationship.setName("tratamientosAnimal");
		this.tratamientosAnimalRelationship.setInverseName("alertaAnimal");
		this.tratamientosAnimalRelationship.setType(TableRelationshipType.OneToMany);
		this.tratamientosAnimalRelationship.setCascadeType(CascadeType.CascadeTypeNoAction);
		this.tratamientosAnimalRelationship.addPrimaryKeyColumn(this.columnOid);
		this.tratamientosAnimalRelationship.addForeignKeyColumn(((BaseControlGanaderoDatabase) this.database).tratamientoAnimalTable.columnAlertaAnimalId);
		this.addRelationship(this.tratamientosAnimalRelationship);
		//}}
		
		//{{ONE_TWO_MANY_SIDE_ALERTAANIMAL_VACUNASANIMAL
		this.vacunasAnimalRelationship = new TableRelationship();
		this.vacunasAnimalRelationship.setForeignKeyTable(VacunaAnimalTable.getCurrent());
		this.vacunasAnimalRelationship.setPrimaryKeyTable(AlertaAnimalTable.getCurrent());
		this.vacunasAnimalRelationship.setName("vacunasAnimal");
		this.vacunasAnimalRelationship.setInverseName("alertaAnimal");
		this.vacunasAnimalRelationship.setType(TableRelationshipType.OneToMany);
		this.vacunasAnimalRelationship.setCascadeType(CascadeType.CascadeTypeNoAction);
		this.vacunasAnimalRelationship.addPrimaryKeyColumn(this.columnOid);
		this.vacunasAnimalRelationship.addForeignKeyColumn(((BaseControlGanaderoDatabase) this.database).vacunaAnimalTable.columnAlertaAnimalId);
		this.addRelationship(this.vacunasAnimalRelationship);
		//}}
		
		//{{ONE_TWO_MANY_SIDE_ALERTAANIMAL_MASTITISESANIMAL
		this.mastitisesAnimalRelationship = new TableRelationship();
		this.mastitisesAnimalRelationship.setForeignKeyTable(MastitisAnimalTable.getCurrent());
		this.mastitisesAnimalRelationship.setPrimaryKeyTable(AlertaAnimalTable.getCurrent());
		this.mastitisesAnimalRelationship.setName("mastitisesAnimal");
		this.mastitisesAnimalRelationship.setInverseName("alertaAnimal");
		this.mastitisesAnimalRelationship.setType(TableRelationshipType.OneToMany);
		this.mastitisesAnimalRelationship.setCascadeType(CascadeType.CascadeTypeNoAction);
		this.mastitisesAnimalRelationship.addPrimaryKeyColumn(this.columnOid);
		this.mastitisesAnimalRelationship.addForeignKeyColumn(((BaseControlGanaderoDatabase) this.database).mastitisAnimalTable.columnAlertaAnimalId);
		this.addRelationship(this.mastitisesAnimalRelationship);
		//}}
		
		//{{MANY_ONE_SIDE_ALERTAANIMAL_ANIMAL
		this.animalRelationship = new TableRelationship();
		// Many-to-one, so the roles reverse. This table is the foreign-key side and the animal
		// table owns the primary key. The key pair is animalTable.columnOid and
		// this.columnAnimalId.
		this.animalRelationship.setForeignKeyTable(AlertaAnimalTable.getCurrent());
		this.animalRelationship.setPrimaryKeyTable(AnimalTable.getCurrent());
		this.animalRelationship.setName("animal");
		// Name and inverse name are both animal, unlike the one-to-many blocks, where the two
		// names differ.
		this.animalRelationship.setInverseName("animal");
		this.animalRelationship.setType(TableRelationshipType.ManyToOne);
		// SoftDelete cascade, the only relationship in this class that does not use NoAction.
		this.animalRelationship.setCascadeType(CascadeType.CascadeTypeSoftDelete);
		this.animalRelationship.addPrimaryKeyColumn(((BaseControlGanaderoDatabase) this.database).animalTable.columnOid);
		this.animalRelationship.addForeignKeyColumn(this.columnAnimalId);
		this.addRelationship(this.animalRelationship);
		//}}
		
		//{{MANY_ONE_SIDE_ALERTAANIMAL_TIPOALERTAANIMAL
		this.tipoAlertaAnimalRelationship = new TableRelationship();
		// Same shape as the animal link: this.columnTipoAlertaAnimalId points at the tipo alerta
		// table's columnOid, with NoAction cascade.
		this.tipoAlertaAnimalRelationship.setForeignKeyTable(AlertaAnimalTable.getCurrent());
		this.tipoAlertaAnimalRelationship.setPrimaryKeyTable(TipoAlertaAnimalTable.getCurrent());
		this.tipoAlertaAnimalRelationship.setName("tipoAlertaAnimal");
		this.tipoAlertaAnimalRelationship.setInverseName("tipoAlertaAnimal");
		this.tipoAlertaAnimalRelationship.setType(TableRelationshipType.ManyToOne);
		this.tipoAlertaAnimalRelationship.setCascadeType(CascadeType.CascadeTypeNoAction);
		this.tipoAlertaAnimalRelationship.addPrimaryKeyColumn(((BaseControlGanaderoDatabase) this.database).tipoAlertaAnimalTable.columnOid);
		this.tipoAlertaAnimalRelationship.addForeignKeyColumn(this.columnTipoAlertaAnimalId);
		this.addRelationship(this.tipoAlertaAnimalRelationship);
		//}}
		
		//}}
	}

	/**
	 * This getter and those after it return the fields set by initRelationships. Each returns null
	 * before that method has run.
	 */
	public TableRelationship getAnimalesAlertaInseminacionesAnimalesRelationship()
	{
		return this.animalesAlertaInseminacionesAnimalesRelationship;
	}
	
	public TableRelationship getAnimalesFallecimientoRelationship()
	{
		return this.animalesFallecimientoRelationship;
	}
	
	public TableRelationship getInseminacionesAnimal45DiasRelationship()
	{
		return this.inseminacionesAnimal45DiasRelationship;
	}
	
	public TableRelationship getInseminacionesAnimal90DiasRelationship()
	{
		return this.inseminacionesAnimal90DiasRelationship;
	}
	
	public TableRelationship getPartosAnimalesInseminacionRelationship()
	{
		return this.partosAnimalesInseminacionRelationship;
	}
	
	public TableRelationship getPartosAnimalesInseminacion120DiasRelationship()
	{
		return this.partosAnimalesInseminacion120DiasRelationship;
	}
	
	public TableRelationship getChequeosAnimalAlertaSecadoRelationship()
	{
		return this.chequeosAnimalAlertaSecadoRelationship;
	}
	
	public TableRelationship getChequeosAnimalAlertaAPuntoDeParirRelationship()
	{
		return this.chequeosAnimalAlertaAPuntoDeParirRelationship;
	}
	
	public TableRelationship getChequeosAnimalAlertaNoCargadaRelationship()
	{
		return this.chequeosAnimalAlertaNoCargadaRelationship;
	}
	
	public TableRelationship getAbortosAnimalesInseminacionRelationship()
	{
		return this.abortosAnimalesInseminacionRelationship;
	}
	
	public TableRelationship getTratamientosAnimalRelationship()
	{
		return this.tratamientosAnimalRelationship;
	}
	
	public TableRelationship getVacunasAnimalRelationship()
	{
		return this.vacunasAnimalRelationship;
	}
	
	public TableRelationship getMastitisesAnimalRelationship()
	{
		return this.mastitisesAnimalRelationship;
	}
	
	/**
	 * The many-to-one link from this table's animal_id to the animal table.
	 */
	public TableRelationship getAnimalRelationship()
	{
		return this.animalRelationship;
	}
	
	/**
	 * The many-to-one link from this table's tipo_alerta_animal_id to the tipo alerta table.
	 */
	public TableRelationship getTipoAlertaAnimalRelationship()
	{
		return this.tipoAlertaAnimalRelationship;
	}
	
	/**
	 * Creates each column, configures it and registers it with addColumn, in declaration order.
	 * The base-class slot assignments at the end must come after every column exists. Every column
	 * except the key is set nullable.
	 */
	public void initColumns()
	{
		//{{COLUMNS_INIT
		//{{INIT_PK
		this.columnOid = new DatabaseColumn();
		// SQL name id but property name oid. This is the one place where the two constant sets
		// differ.
		this.columnOid.setSqlName(ALERTAANIMAL_SQL_COLUMN_OID);
		this.columnOid.setPropertyName(ALERTAANIMAL_PROPERTY_OID);
		this.columnOid.setLabel("Oid");
		this.columnOid.setDbType(DatabaseColumnType.PKInteger);
		this.columnOid.setDbTypeString("PKINT");
		this.columnOid.setSqliteType(SqliteDatabaseColumnType.Integer);
		// The only primary key here, the only column set non-nullable and the only one set
		// autoincrement.
		this.columnOid.setPk(true);
		this.columnOid.setNullable(false);
		this.columnOid.setAutoincrement(true);
		this.addColumn(this.columnOid);
		//}}
		
		//{{INIT_FK_MANY_ONE_ANIMAL_ID
		this.columnAnimalId = new DatabaseColumn();
		this.columnAnimalId.setSqlName(ALERTAANIMAL_SQL_COLUMN_ANIMAL_ID);
		this.columnAnimalId.setPropertyName(ALERTAANIMAL_PROPERTY_ANIMAL_ID);
		this.columnAnimalId.setLabel("Animal");
		// Foreign keys reuse the PKInteger type and PKINT type string of the key they point at, so
		// both sides of the link are declared alike.
		this.columnAnimalId.setDbType(DatabaseColumnType.PKInteger);
		this.columnAnimalId.setDbTypeString("PKINT");
		this.columnAnimalId.setSqliteType(SqliteDatabaseColumnType.Integer);
		this.columnAnimalId.setPk(false);
		this.columnAnimalId.setAutoincrement(false);
		// Nullable, so an alert row may have no animal. The animal relationship in
		// initRelationships is built on this column.
		this.columnAnimalId.setNullable(true);
		this.columnAnimalId.setAutoincrement(false);
		this.addColumn(this.columnAnimalId);
		//}}
		
		//{{INIT_FK_MANY_ONE_TIPO_ALERTA_ANIMAL_ID
		this.columnTipoAlertaAnimalId = new DatabaseColumn();
		// Same pattern as animal_id. The tipo alerta relationship is built on this column.
		this.columnTipoAlertaAnimalId.setSqlName(ALERTAANIMAL_SQL_COLUMN_TIPO_ALERTA_ANIMAL_ID);
		this.columnTipoAlertaAnimalId.setPropertyName(ALERTAANIMAL_PROPERTY_TIPO_ALERTA_ANIMAL_ID);
		this.columnTipoAlertaAnimalId.setLabel("Tipo de alerta");
		this.columnTipoAlertaAnimalId.setDbType(DatabaseColumnType.PKInteger);
		this.columnTipoAlertaAnimalId.setDbTypeString("PKINT");
		this.columnTipoAlertaAnimalId.setSqliteType(SqliteDatabaseColumnType.Integer);
		this.columnTipoAlertaAnimalId.setPk(false);
		this.columnTipoAlertaAnimalId.setAutoincrement(false);
		this.columnTipoAlertaAnimalId.setNullable(true);
		this.columnTipoAlertaAnimalId.setAutoincrement(false);
		this.addColumn(this.columnTipoAlertaAnimalId);
		//}}
		
		//{{INIT_DATATYPE
		//{{INIT_DATATYPE_ALERTAANIMAL_FECHA
		this.columnFecha = new DatabaseColumn();
		this.columnFecha.setSqlName(ALERTAANIMAL_SQL_COLUMN_FECHA);
		this.columnFecha.setPropertyName(ALERTAANIMAL_PROPERTY_FECHA);
		this.columnFecha.setLabel("Fecha");
		// Declared DateTime but stored as SQLite Integer. fecha, fecha_referencia and fecha_fin
		// all follow this pattern, so any conversion between dates and integers happens outside
		// this file.
		this.columnFecha.setDbType(DatabaseColumnType.DateTime);
		this.columnFecha.setDbTypeString("DATETIME");
		this.columnFecha.setSqliteType(SqliteDatabaseColumnType.Integer);
		this.columnFecha.setPk(false);
		this.columnFecha.setAutoincrement(false);
		this.columnFecha.setNullable(true);
		this.columnFecha.setAutoincrement(false);
		this.addColumn(this.columnFecha);
		//}}
		
		//{{INIT_DATATYPE_ALERTAANIMAL_FECHA_REFERENCIA
		this.columnFechaReferencia = new DatabaseColumn();
		this.columnFechaReferencia.setSqlName(ALERTAANIMAL_SQL_COLUMN_FECHA_REFERENCIA);
		this.columnFechaReferencia.setPropertyName(ALERTAANIMAL_PROPERTY_FECHA_REFERENCIA);
		this.columnFechaReferencia.setLabel("Fecha de referencia");
		this.columnFechaReferencia.setDbType(DatabaseColumnType.DateTime);
		this.columnFechaReferencia.setDbTypeString("DATETIME");
		this.columnFechaReferencia.setSqliteType(SqliteDatabaseColumnType.Integer);
		this.columnFechaReferencia.setPk(false);
		this.columnFechaReferencia.setAutoincrement(false);
		this.columnFechaReferencia.setNullable(true);
		this.columnFechaReferencia.setAutoincrement(false);
		this.addColumn(this.columnFechaReferencia);
		//}}
		
		//{{INIT_DATATYPE_ALERTAANIMAL_FECHA_FIN
		this.columnFechaFin = new DatabaseColumn();
		this.columnFechaFin.setSqlName(ALERTAANIMAL_SQL_COLUMN_FECHA_FIN);
		this.columnFechaFin.setPropertyName(ALERTAANIMAL_PROPERTY_FECHA_FIN);
		this.columnFechaFin.setLabel("Fecha de fin");
		this.columnFechaFin.setDbType(DatabaseColumnType.DateTime);
		this.columnFechaFin.setDbTypeString("DATETIME");
		this.columnFechaFin.setSqliteType(SqliteDatabaseColumnType.Integer);
		this.columnFechaFin.setPk(false);
		this.columnFechaFin.setAutoincrement(false);
		this.columnFechaFin.setNullable(true);
		this.columnFechaFin.setAutoincrement(false);
		this.addColumn(this.columnFechaFin);
		//}}
		
		//{{INIT_DATATYPE_ALERTAANIMAL_NOMBRE
		this.columnNombre = new DatabaseColumn();
		this.columnNombre.setSqlName(ALERTAANIMAL_SQL_COLUMN_NOMBRE);
		this.columnNombre.setPropertyName(ALERTAANIMAL_PROPERTY_NOMBRE);
		this.columnNombre.setLabel("Nombre");
		// nombre is Varchar, while subtitulo and descripcion are Text, both for the mdf type and
		// for the SQLite type.
		this.columnNombre.setDbType(DatabaseColumnType.Varchar);
		this.columnNombre.setDbTypeString("VARCHAR");
		this.columnNombre.setSqliteType(SqliteDatabaseColumnType.Varchar);
		this.columnNombre.setPk(false);
		this.columnNombre.setAutoincrement(false);
		this.columnNombre.setNullable(true);
		this.columnNombre.setAutoincrement(false);
		this.addColumn(this.columnNombre);
		//}}
		
		//{{INIT_DATATYPE_ALERTAANIMAL_SUBTITULO
		this.columnSubtitulo = new DatabaseColumn();
		this.columnSubtitulo.setSqlName(ALERTAANIMAL_SQL_COLUMN_SUBTITULO);
		this.columnSubtitulo.setPropertyName(ALERTAANIMAL_PROPERTY_SUBTITULO);
		// The label contains accented characters, so the source file's encoding has to be kept for
		// them to display correctly.
		this.columnSubtitulo.setLabel("Subtítulo");
		this.columnSubtitulo.setDbType(DatabaseColumnType.Text);
		this.columnSubtitulo.setDbTypeString("TEXT");
		this.columnSubtitulo.setSqliteType(SqliteDatabaseColumnType.Text);
		this.columnSubtitulo.setPk(false);
		this.columnSubtitulo.setAutoincrement(false);
		this.columnSubtitulo.setNullable(true);
		this.columnSubtitulo.setAutoincrement(false);
		this.addColumn(this.columnSubtitulo);
		//}}
		
		//{{INIT_DATATYPE_ALERTAANIMAL_DESCRIPCION
		this.columnDescripcion = new DatabaseColumn();
		this.columnDescripcion.setSqlName(ALERTAANIMAL_SQL_COLUMN_DESCRIPCION);
		this.columnDescripcion.setPropertyName(ALERTAANIMAL_PROPERTY_DESCRIPCION);
		this.columnDescripcion.setLabel("Descripción");
		this.columnDescripcion.setDbType(DatabaseColumnType.Text);
		this.columnDescripcion.setDbTypeString("TEXT");
		this.columnDescripcion.setSqliteType(SqliteDatabaseColumnType.Text);
		this.columnDescripcion.setPk(false);
		this.columnDescripcion.setAutoincrement(false);
		this.columnDescripcion.setNullable(true);
		this.columnDescripcion.setAutoincrement(false);
		this.addColumn(this.columnDescripcion);
		//}}
		
		//{{INIT_SYNCHRONIZATION
		this.columnImportationId = new DatabaseColumn();
		// The only column here tagged with a database schema version, 2L. No other column calls
		// setDatabaseSchemaVersion.
		this.columnImportationId.setDatabaseSchemaVersion(2L);
		this.columnImportationId.setSqlName(ALERTAANIMAL_SQL_COLUMN_IMPORTATION_ID);
		this.columnImportationId.setPropertyName(ALERTAANIMAL_PROPERTY_IMPORTATION_ID);
		this.columnImportationId.setLabel("Importation_id");
		this.columnImportationId.setDbType(DatabaseColumnType.Varchar);
		this.columnImportationId.setDbTypeString("VARCHAR");
		this.columnImportationId.setSqliteType(SqliteDatabaseColumnType.Varchar);
		// Excluded from sync, unlike every other column in the table.
		this.columnImportationId.setSync(false);

		// Table-level flag recording that at least one column is excluded from sync. Nothing else
		// in this class sets it, so it depends on the setSync(false) line above.
		this.hasNotSyncColumns = true;

		this.columnImportationId.setPk(false);
		this.columnImportationId.setAutoincrement(false);
		this.columnImportationId.setNullable(true);
		this.columnImportationId.setAutoincrement(false);
		this.addColumn(this.columnImportationId);
		//}}
		
		//{{INIT_CURRENT_DATE_ALERTAANIMAL_STATUS
		this.columnStatus = new DatabaseColumn();
		this.columnStatus.setSqlName(ALERTAANIMAL_SQL_COLUMN_STATUS);
		this.columnStatus.setPropertyName(ALERTAANIMAL_PROPERTY_STATUS);
		this.columnStatus.setLabel("Estado registro");
		this.columnStatus.setDbType(DatabaseColumnType.Char);
		// Char column whose type string is STATUS rather than a SQL type name. The column-based
		// find methods skip rows whose value is 'D'.
		this.columnStatus.setDbTypeString("STATUS");
		this.columnStatus.setSqliteType(SqliteDatabaseColumnType.Char);
		this.columnStatus.setPk(false);
		this.columnStatus.setAutoincrement(false);
		this.columnStatus.setNullable(true);
		this.columnStatus.setAutoincrement(false);
		this.addColumn(this.columnStatus);
		//}}
		
		//{{INIT_CURRENT_DATE_ALERTAANIMAL_USERALTA
		this.columnUseralta = new DatabaseColumn();
		this.columnUseralta.setSqlName(ALERTAANIMAL_SQL_COLUMN_USERALTA);
		this.columnUseralta.setPropertyName(ALERTAANIMAL_PROPERTY_USERALTA);
		this.columnUseralta.setLabel("Usuario alta");
		// User audit columns are integers typed PKInteger, with the type strings USER_ALTA,
		// USER_MOD and USER_BAJA instead of PKINT.
		this.columnUseralta.setDbType(DatabaseColumnType.PKInteger);
		this.columnUseralta.setDbTypeString("USER_ALTA");
		this.columnUseralta.setSqliteType(SqliteDatabaseColumnType.Integer);
		this.columnUseralta.setPk(false);
		this.columnUseralta.setAutoincrement(false);
		this.columnUseralta.setNullable(true);
		this.columnUseralta.setAutoincrement(false);
		this.addColumn(this.columnUseralta);
		//}}
		
		//{{INIT_CURRENT_DATE_ALERTAANIMAL_USERMOD
		this.columnUsermod = new DatabaseColumn();
		this.columnUsermod.setSqlName(ALERTAANIMAL_SQL_COLUMN_USERMOD);
		this.columnUsermod.setPropertyName(ALERTAANIMAL_PROPERTY_USERMOD);
		this.columnUsermod.setLabel("Usuario modificación");
		this.columnUsermod.setDbType(DatabaseColumnType.PKInteger);
		this.columnUsermod.setDbTypeString("USER_MOD");
		this.columnUsermod.setSqliteType(SqliteDatabaseColumnType.Integer);
		this.columnUsermod.setPk(false);
		this.columnUsermod.setAutoincrement(false);
		this.columnUsermod.setNullable(true);
		this.columnUsermod.setAutoincrement(false);
		this.addColumn(this.columnUsermod);
		//}}
		
		//{{INIT_CURRENT_DATE_ALERTAANIMAL_USERBAJA
		this.columnUserbaja = new DatabaseColumn();
		this.columnUserbaja.setSqlName(ALERTAANIMAL_SQL_COLUMN_USERBAJA);
		this.columnUserbaja.setPropertyName(ALERTAANIMAL_PROPERTY_USERBAJA);
		this.columnUserbaja.setLabel("Usuario baja");
		this.columnUserbaja.setDbType(DatabaseColumnType.PKInteger);
		this.columnUserbaja.setDbTypeString("USER_BAJA");
		this.columnUserbaja.setSqliteType(SqliteDatabaseColumnType.Integer);
		this.columnUserbaja.setPk(false);
		this.columnUserbaja.setAutoincrement(false);
		this.columnUserbaja.setNullable(true);
		this.columnUserbaja.setAutoincrement(false);
		this.addColumn(this.columnUserbaja);
		//}}
		
		//{{INIT_CURRENT_DATE_ALERTAANIMAL_FECHAALTA
		this.columnFechaalta = new DatabaseColumn();
		this.columnFechaalta.setSqlName(ALERTAANIMAL_SQL_COLUMN_FECHAALTA);
		this.columnFechaalta.setPropertyName(ALERTAANIMAL_PROPERTY_FECHAALTA);
		this.columnFechaalta.setLabel("Fecha alta");
		// Creation, modification and deletion stamps are Long, stored as SQLite Integer, with the
		// type strings CREATION_DATE, MODIFICATION_DATE and DELETION_DATE. They are handed to the
		// base class at the end of this method.
		this.columnFechaalta.setDbType(DatabaseColumnType.Long);
		this.columnFechaalta.setDbTypeString("CREATION_DATE");
		this.columnFechaalta.setSqliteType(SqliteDatabaseColumnType.Integer);
		this.columnFechaalta.setPk(false);
		this.columnFechaalta.setAutoincrement(false);
		this.columnFechaalta.setNullable(true);
		this.columnFechaalta.setAutoincrement(false);
		this.addColumn(this.columnFechaalta);
		//}}
		
		//{{INIT_CURRENT_DATE_ALERTAANIMAL_FECHAMOD
		this.columnFechamod = new DatabaseColumn();
		this.columnFechamod.setSqlName(ALERTAANIMAL_SQL_COLUMN_FECHAMOD);
		this.columnFechamod.setPropertyName(ALERTAANIMAL_PROPERTY_FECHAMOD);
		this.columnFechamod.setLabel("Fecha modificación");
		this.columnFechamod.setDbType(DatabaseColumnType.Long);
		this.columnFechamod.setDbTypeString("MODIFICATION_DATE");
		this.columnFechamod.setSqliteType(SqliteDatabaseColumnType.Integer);
		this.columnFechamod.setPk(false);
		this.columnFechamod.setAutoincrement(false);
		this.columnFechamod.setNullable(true);
		this.columnFechamod.setAutoincrement(false);
		this.addColumn(this.columnFechamod);
		//}}
		
		//{{INIT_CURRENT_DATE_ALERTAANIMAL_FECHABAJA
		this.columnFechabaja = new DatabaseColumn();
		this.columnFechabaja.setSqlName(ALERTAANIMAL_SQL_COLUMN_FECHABAJA);
		this.columnFechabaja.setPropertyName(ALERTAANIMAL_PROPERTY_FECHABAJA);
		this.columnFechabaja.setLabel("Fecha baja");
		this.columnFechabaja.setDbType(DatabaseColumnType.Long);
		this.columnFechabaja.setDbTypeString("DELETION_DATE");
		this.columnFechabaja.setSqliteType(SqliteDatabaseColumnType.Integer);
		this.columnFechabaja.setPk(false);
		this.columnFechabaja.setAutoincrement(false);
		this.columnFechabaja.setNullable(true);
		this.columnFechabaja.setAutoincrement(false);
		this.addColumn(this.columnFechabaja);
		//}}
		
		//{{INIT_CURRENT_DATE_ALERTAANIMAL_SIN_VERSION
		this.columnSinVersion = new DatabaseColumn();
		this.columnSinVersion.setSqlName(ALERTAANIMAL_SQL_COLUMN_SIN_VERSION);
		this.columnSinVersion.setPropertyName(ALERTAANIMAL_PROPERTY_SIN_VERSION);
		this.columnSinVersion.setLabel("Versión registro");
		this.columnSinVersion.setDbType(DatabaseColumnType.Integer);
		// Version column, Integer with type string VERSION. It becomes versionColumn below.
		this.columnSinVersion.setDbTypeString("VERSION");
		this.columnSinVersion.setSqliteType(SqliteDatabaseColumnType.Integer);
		this.columnSinVersion.setPk(false);
		this.columnSinVersion.setAutoincrement(false);
		this.columnSinVersion.setNullable(true);
		this.columnSinVersion.setAutoincrement(false);
		this.addColumn(this.columnSinVersion);
		//}}
		
		//{{INIT_CURRENT_DATE_COLUMNS
		this.versionColumn = this.columnSinVersion;
		this.createdAtColumn = this.columnFechaalta;
		this.modifiedAtColumn = this.columnFechamod;
		this.deletedAtColumn = this.columnFechabaja;
		// The column-based find methods filter on getStatusColumn(). This line is what points
		// statusColumn at the status column built above.
		this.statusColumn = this.columnStatus;
		//}}
		//}}END_COLUMNS_INIT
	}
	
	/**
	 * Works on the row the caller has already moved to; the find methods call it after each
	 * moveToNext. Returns null when cursorHasPrimaryKeyAndAlias rejects that row, otherwise a new
	 * object filled from it.
	 */
	public AlertaAnimal buildObjectFromNativeQueryCursor(Cursor rs)
	{
		if (!this.cursorHasPrimaryKeyAndAlias(rs))
			return null;
		
		AlertaAnimal object = this.createNewObject();
		this.fillObjectWithNativeQueryCursor(object, rs);
		
		return object;
	}
	
	/**
	 * Same as the method above, but the check and the fill are given tableAlias. This serves
	 * result sets in which this table's columns carry an alias.
	 */
	public AlertaAnimal buildObjectFromNativeQueryCursorAndAlias(Cursor rs, String tableAlias)
	{
		if (!this.cursorHasPrimaryKeyAndAlias(rs, tableAlias))
			return null;
		
		AlertaAnimal object = this.createNewObject();
		this.fillObjectWithNativeQueryCursor(object, rs, tableAlias);
		
		return object;
	}

	//{{CUSTOM_QUERY
	public AlertaAnimal findOneWithColumn(DatabaseColumn column, Object value)
	{
		// Only value is bound as a parameter; the table, column, status column, the literal D and
		// the order-by text are formatted into the string. Example: columnAnimalId with value 42
		// gives SELECT * FROM alerta_animal WHERE animal_id = ? AND status != 'D' followed by
		// getOrderByPart(), with argument "42". A row whose status is NULL also fails the != test
		// in SQLite and is skipped.
		String sql = String.format("SELECT * FROM %s WHERE %s = ? AND %s != '%s' %s", this.sqlTableName, column.getSqlName(), this.getStatusColumn().getSqlName(), "D", this.getOrderByPart());
		
		// value.toString() runs before any cursor exists, so a null value throws
		// NullPointerException and there is nothing to close.
		Cursor cursor = this.database.executeSelect(sql, new String[] { value.toString() });
		
		try
		{
			// Only the first row is used, so with several matches the result depends on
			// getOrderByPart(). No rows gives null. Exceptions propagate here, whereas
			// findWithColumn turns them into null.
			if (cursor.moveToNext())
				return this.buildObjectFromNativeQueryCursor(cursor);
			else
				return null;
		}
		finally
		{
			// Runs on both return paths and on any exception, so the cursor is closed either way.
			if (cursor != null)
				cursor.close();
		}		
	}
	
	public ArrayList<AlertaAnimal> findWithColumn(DatabaseColumn column, Object value)
	{
		ArrayList<AlertaAnimal> result = new ArrayList<AlertaAnimal>();

		// Same statement and same status filter as findOneWithColumn, but every matching row is
		// read.
		String sql = String.format("SELECT * FROM %s WHERE %s = ? AND %s != '%s' %s", this.sqlTableName, column.getSqlName(), this.getStatusColumn().getSqlName(), "D", this.getOrderByPart());
		
		// This call is outside the try, so an exception from executeSelect propagates instead of
		// producing the null return below.
		Cursor cursor = this.database.executeSelect(sql, new String[] { value.toString() });
		
		try
		{
			// Each row adds one entry. A row that buildObjectFromNativeQueryCursor rejects adds
			// null, so the list can contain null elements.
			while(cursor.moveToNext())
			{
				AlertaAnimal object = this.buildObjectFromNativeQueryCursor(cursor);
				result.add(object);					
			}
		}
		catch(Exception e)
		{
			// Any exception while reading discards the rows collected so far and returns null.
			// Callers therefore receive null on failure and an empty list when nothing matched.
			return null;
		}
		finally
		{
			if (cursor != null)
				cursor.close();
		}		
		
		return result;
	}
	
	public ArrayList<AlertaAnimal> findWithNativeSql(String sql)
	{
		ArrayList<AlertaAnimal> result = new ArrayList<AlertaAnimal>();
		
		// Runs the caller's SQL unchanged, with no arguments and no status filter. Rows marked 'D'
		// come back unless the statement itself excludes them.
		Cursor cursor = this.database.executeSelect(sql);
		
		try
		{
			while(cursor.moveToNext())
			{
				AlertaAnimal object = this.buildObjectFromNativeQueryCursor(cursor);
				// Rows that fail cursorHasPrimaryKeyAndAlias, for example a SELECT that omits id,
				// become null entries.
				result.add(object);					
			}
		}
		catch(Exception e)
		{
			// As in findWithColumn, a failure while reading returns null rather than a partial
			// list.
			return null;
		}
		finally
		{
			if (cursor != null)
				cursor.close();
		}		
		
		return result;			
	}	

	public ArrayList<AlertaAnimal> findWithCriteria(Criteria criteria)
	{
		ArrayList<AlertaAnimal> result = new ArrayList<AlertaAnimal>();
		// The base class fills the list. No status filter is added here, so any such filtering
		// depends on the criteria or on fillArrayObjectsWithCriteria.
		this.fillArrayObjectsWithCriteria(criteria, result);
		return result;
	}	

	public MDFCriteriaLazyArrayList<AlertaAnimal> findWithCriteriaLazy(Criteria criteria)
	{
		// Runs no query itself. The list keeps the criteria and this table so that rows can be
		// loaded later.
		MDFCriteriaLazyArrayList<AlertaAnimal> result = new MDFCriteriaLazyArrayList<AlertaAnimal>(criteria, this);
		return result;
	}	
	
	public ArrayList<AlertaAnimal> findAll()
	{
		ArrayList<AlertaAnimal> result = new ArrayList<AlertaAnimal>();
		// A Criteria built on this table with no conditions added, so the result is every row that
		// fillArrayObjectsWithCriteria returns for an unconditioned criteria.
		Criteria criteria = new Criteria(this);
		this.fillArrayObjectsWithCriteria(criteria, result);
		return result;
	}

	public AlertaAnimal findOneWithCriteria(Criteria criteria)
	{
		ArrayList<AlertaAnimal> result = new ArrayList<AlertaAnimal>();
		// Every matching row is loaded before the first is taken, so a broad criteria reads the
		// whole result.
		this.fillArrayObjectsWithCriteria(criteria, result);
		// An empty result gives null. Otherwise the first element is returned, in whatever order
		// fillArrayObjectsWithCriteria produced.
		if(result.size() > 0)
			return result.get(0);
		else
			return null;
	}
	//}}END_CUSTOM_QUERY
}
