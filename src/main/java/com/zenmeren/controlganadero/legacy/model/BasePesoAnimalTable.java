/*
 * Describes the peso_animal table to the BaseTable framework: name constants, one DatabaseColumn
 * per column, two many-to-one relationships, and typed finders that turn cursor rows into
 * PesoAnimal objects. The constructor sets the table names, label and read-write sync mode.
 * initColumns builds and registers the columns, then points the base class's version, created,
 * modified, deleted and status hooks at the audit columns. initRelationships reads columnAnimalId
 * and columnTipoDietaId, which stay null until initColumns has assigned them. The column-based
 * finders skip rows whose status is 'D'; the criteria finders hand their work to
 * fillArrayObjectsWithCriteria.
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
 * Abstract, so a concrete table class supplies the instance the framework uses; every finder here
 * returns PesoAnimal rather than a generic object.
 */
public abstract class BasePesoAnimalTable extends BaseTable
{
    // Vars (Columnas)		
    public static final String PESOANIMAL_SQL_COLUMN_OID = "id";
	/**
	 * Each column has a SQL name used in statements and a property name used when mapping to the
	 * object; oid is the only pair whose names differ, with SQL "id" and property "oid".
	 */
	public static final String PESOANIMAL_PROPERTY_OID = "oid";

    public static final String PESOANIMAL_SQL_COLUMN_ANIMAL_ID = "animal_id";
    public static final String PESOANIMAL_PROPERTY_ANIMAL_ID = "animal_id";

    public static final String PESOANIMAL_SQL_COLUMN_PESO = "peso";
    public static final String PESOANIMAL_PROPERTY_PESO = "peso";

    public static final String PESOANIMAL_SQL_COLUMN_TIPO_DIETA_ID = "tipo_dieta_id";
    public static final String PESOANIMAL_PROPERTY_TIPO_DIETA_ID = "tipo_dieta_id";

    public static final String PESOANIMAL_SQL_COLUMN_FECHA = "fecha";
    public static final String PESOANIMAL_PROPERTY_FECHA = "fecha";

    public static final String PESOANIMAL_SQL_COLUMN_NOTAS = "notas";
    public static final String PESOANIMAL_PROPERTY_NOTAS = "notas";

    public static final String PESOANIMAL_SQL_COLUMN_EN_TRATAMIENTO = "en_tratamiento";
    public static final String PESOANIMAL_PROPERTY_EN_TRATAMIENTO = "en_tratamiento";

    public static final String PESOANIMAL_SQL_COLUMN_NOMBRE_TRATAMIENTO = "nombre_tratamiento";
    public static final String PESOANIMAL_PROPERTY_NOMBRE_TRATAMIENTO = "nombre_tratamiento";

    public static final String PESOANIMAL_SQL_COLUMN_MEDICAMENTO = "medicamento";
    public static final String PESOANIMAL_PROPERTY_MEDICAMENTO = "medicamento";

    public static final String PESOANIMAL_SQL_COLUMN_DURACION = "duracion";
    public static final String PESOANIMAL_PROPERTY_DURACION = "duracion";

    public static final String PESOANIMAL_SQL_COLUMN_IMPORTATION_ID = "importation_id";
    public static final String PESOANIMAL_PROPERTY_IMPORTATION_ID = "importation_id";

    public static final String PESOANIMAL_SQL_COLUMN_STATUS = "status";
    public static final String PESOANIMAL_PROPERTY_STATUS = "status";

    /**
     * The audit columns (user and date of creation, change and deletion, plus the version) are
     * wired to the base class hooks at the end of initColumns.
     */
    public static final String PESOANIMAL_SQL_COLUMN_USERALTA = "useralta";
    public static final String PESOANIMAL_PROPERTY_USERALTA = "useralta";
    public static final String PESOANIMAL_SQL_COLUMN_USERMOD = "usermod";
    public static final String PESOANIMAL_PROPERTY_USERMOD = "usermod";
    public static final String PESOANIMAL_SQL_COLUMN_USERBAJA = "userbaja";
    public static final String PESOANIMAL_PROPERTY_USERBAJA = "userbaja";
    public static final String PESOANIMAL_SQL_COLUMN_FECHAALTA = "fechaalta";
    public static final String PESOANIMAL_PROPERTY_FECHAALTA = "fechaalta";
    public static final String PESOANIMAL_SQL_COLUMN_FECHAMOD = "fechamod";
    public static final String PESOANIMAL_PROPERTY_FECHAMOD = "fechamod";
    public static final String PESOANIMAL_SQL_COLUMN_FECHABAJA = "fechabaja";
    public static final String PESOANIMAL_PROPERTY_FECHABAJA = "fechabaja";
    public static final String PESOANIMAL_SQL_COLUMN_SIN_VERSION = "sin_version";
    public static final String PESOANIMAL_PROPERTY_SIN_VERSION = "sin_version";

    // Tablas
	public static final String PESOANIMAL_TABLE_NAME = "PesoAnimal";
	/**
	 * PESOANIMAL_TABLE_NAME is the logical name stored in name, while this one is the real SQLite
	 * table that the finders put into their SELECT statements.
	 */
	public static final String PESOANIMAL_SQL_TABLE_NAME = "peso_animal";

    // Relaciones
    public static final String PESOANIMAL_ANIMAL_RELATIONSHIP_NAME = "animal";
    /**
     * Each relationship name is passed to both setName and setInverseName, so a lookup by either
     * name finds the same relationship.
     */
    public static final String PESOANIMAL_TIPODIETA_RELATIONSHIP_NAME = "tipoDieta";


    /**
     * Public column handles, all null until initColumns runs; other code such as criteria building
     * or the relationships below refers to them directly.
     */
    public DatabaseColumn columnOid;
    public DatabaseColumn columnAnimalId;
    public DatabaseColumn columnPeso;
    public DatabaseColumn columnTipoDietaId;
    public DatabaseColumn columnFecha;
    public DatabaseColumn columnNotas;
    public DatabaseColumn columnEnTratamiento;
    public DatabaseColumn columnNombreTratamiento;
    public DatabaseColumn columnMedicamento;
    public DatabaseColumn columnDuracion;
    public DatabaseColumn columnImportationId;
    public DatabaseColumn columnStatus;
    public DatabaseColumn columnUseralta;
    public DatabaseColumn columnUsermod;
    public DatabaseColumn columnUserbaja;
    public DatabaseColumn columnFechaalta;
    public DatabaseColumn columnFechamod;
    public DatabaseColumn columnFechabaja;
    public DatabaseColumn columnSinVersion;

	/**
	 * Filled by initRelationships and exposed through the getters below; they are null before that
	 * method runs.
	 */
	protected TableRelationship animalRelationship;
	protected TableRelationship tipoDietaRelationship;

	/**
	 * Sets only the identity and sync mode; columns and relationships are added later through the
	 * overridden init methods.
	 */
	public BasePesoAnimalTable() {
		name = PESOANIMAL_TABLE_NAME;
		sqlTableName = PESOANIMAL_SQL_TABLE_NAME;
		label = "Peso animal";
		
		// Modo de sincronización de la tabla
		syncMode = TableSyncMode.TableSyncModeReadWrite;
	}

	@Override
	public PesoAnimal createNewObject() {
		// Factory used by both cursor builders, so a subclass that overrides it changes the type
		// of every object the finders produce.
		PesoAnimal obj = new PesoAnimal();		
		return obj;
	}
	
	/**
	 * Inicializa el listado de relaciones.
	 */
	@Override
	public void initRelationships() {
		// Relación Animal
		animalRelationship = new TableRelationship();
		// The foreign-key side is taken from PesoAnimalTable.getCurrent() rather than this, so the
		// relationship points at whatever instance that call returns.
		animalRelationship.setForeignKeyTable(PesoAnimalTable.getCurrent());
		animalRelationship.setPrimaryKeyTable(AnimalTable.getCurrent());
		animalRelationship.setName(PESOANIMAL_ANIMAL_RELATIONSHIP_NAME);
		animalRelationship.setInverseName(PESOANIMAL_ANIMAL_RELATIONSHIP_NAME);
		// ManyToOne: many weight rows can refer to one animal through animal_id.
		animalRelationship.setType(TableRelationshipType.ManyToOne);
		// Deleting an animal cascades to its weight rows with the soft-delete cascade type,
		// whereas the diet relationship below uses CascadeTypeNoAction.
		animalRelationship.setCascadeType(CascadeType.CascadeTypeSoftDelete);
		// Casts the shared database to BaseControlGanaderoDatabase to reach the animal table's oid
		// column; any other database type throws ClassCastException, and that column must already
		// exist.
		animalRelationship.addPrimaryKeyColumn(((BaseControlGanaderoDatabase)database).animalTable.columnOid);
        // Pairs the animal's oid with this table's animal_id; the column must have been created by
        // initColumns first, or a null column is added.
        animalRelationship.addForeignKeyColumn(columnAnimalId);
		// Registering with the base class is what makes the relationship visible to the framework;
		// the field alone is not enough.
		addRelationship(animalRelationship);

        // Relación dieta
        tipoDietaRelationship = new TableRelationship();
        tipoDietaRelationship.setForeignKeyTable(PesoAnimalTable.getCurrent());
        tipoDietaRelationship.setPrimaryKeyTable(TipoDietaTable.getCurrent());
        tipoDietaRelationship.setName(PESOANIMAL_TIPODIETA_RELATIONSHIP_NAME);
        tipoDietaRelationship.setInverseName(PESOANIMAL_TIPODIETA_RELATIONSHIP_NAME);
        tipoDietaRelationship.setType(TableRelationshipType.ManyToOne);
        // NoAction here means deleting a diet does not touch the weight rows that refer to it.
        tipoDietaRelationship.setCascadeType(CascadeType.CascadeTypeNoAction);
        // Same cast as for the animal relationship, this time reaching the diet table's oid
        // column.
        tipoDietaRelationship.addPrimaryKeyColumn(((BaseControlGanaderoDatabase)database).tipoDietaTable.columnOid);
        tipoDietaRelationship.addForeignKeyColumn(columnTipoDietaId);
        addRelationship(tipoDietaRelationship);



    }
	
	/**
	 * Returns null until initRelationships has run.
	 */
	public TableRelationship getAnimalRelationship() {
		return animalRelationship;
	}

    public TableRelationship getTipoDietaRelationship() {
        return tipoDietaRelationship;
    }

	/**
	 * Inicializa el listado de columnas.
	 */
	@Override
	public void initColumns() {
		// Columna oid		
		columnOid = new DatabaseColumn();
		columnOid.setSqlName(PESOANIMAL_SQL_COLUMN_OID);
		columnOid.setPropertyName(PESOANIMAL_PROPERTY_OID);
		columnOid.setLabel("Oid");
		// PKInteger with setPk(true), non-null and autoincrement, so SQLite assigns the id on
		// insert.
		columnOid.setDbType(DatabaseColumnType.PKInteger);
		columnOid.setDbTypeString("PKINT");
		columnOid.setSqliteType(SqliteDatabaseColumnType.Integer);							
		columnOid.setPk(true);
		columnOid.setNullable(false);
		columnOid.setAutoincrement(true);
		addColumn(columnOid);
		
		// Columna animal id		
		columnAnimalId = new DatabaseColumn();
		columnAnimalId.setSqlName(PESOANIMAL_SQL_COLUMN_ANIMAL_ID);
		columnAnimalId.setPropertyName(PESOANIMAL_PROPERTY_ANIMAL_ID);
		columnAnimalId.setLabel("Animal");
		// Typed PKInteger like the animal key it references, but setPk(false) and nullable, so a
		// row may exist without an animal.
		columnAnimalId.setDbType(DatabaseColumnType.PKInteger);
		columnAnimalId.setDbTypeString("PKINT");
		columnAnimalId.setSqliteType(SqliteDatabaseColumnType.Integer);							
		columnAnimalId.setPk(false);
		columnAnimalId.setAutoincrement(false);
		columnAnimalId.setNullable(true);
		columnAnimalId.setAutoincrement(false);
		addColumn(columnAnimalId);
		
		// Column peso		
		columnPeso = new DatabaseColumn();
		columnPeso.setSqlName(PESOANIMAL_SQL_COLUMN_PESO);
		columnPeso.setPropertyName(PESOANIMAL_PROPERTY_PESO);
		columnPeso.setLabel("Peso");
		// The weight is a float in both the framework type and the SQLite type, with no unit
		// recorded in the schema.
		columnPeso.setDbType(DatabaseColumnType.Float);
		columnPeso.setDbTypeString("FLOAT");
		columnPeso.setSqliteType(SqliteDatabaseColumnType.Float);							
		columnPeso.setPk(false);
		columnPeso.setAutoincrement(false);
		columnPeso.setNullable(true);
		columnPeso.setAutoincrement(false);
		addColumn(columnPeso);
		
		// Column tipo dieta id		
		columnTipoDietaId = new DatabaseColumn();
		columnTipoDietaId.setSqlName(PESOANIMAL_SQL_COLUMN_TIPO_DIETA_ID);
		columnTipoDietaId.setPropertyName(PESOANIMAL_PROPERTY_TIPO_DIETA_ID);
		columnTipoDietaId.setLabel("Dieta");
		// Same key type as the animal foreign key; nullable, so a weight may have no diet.
		columnTipoDietaId.setDbType(DatabaseColumnType.PKInteger);
		columnTipoDietaId.setDbTypeString("PKINT");
		columnTipoDietaId.setSqliteType(SqliteDatabaseColumnType.Integer);							
		columnTipoDietaId.setPk(false);
		columnTipoDietaId.setAutoincrement(false);
		columnTipoDietaId.setNullable(true);
		columnTipoDietaId.setAutoincrement(false);
		addColumn(columnTipoDietaId);
		
		// Columna fecha		
		columnFecha = new DatabaseColumn();
		columnFecha.setSqlName(PESOANIMAL_SQL_COLUMN_FECHA);
		columnFecha.setPropertyName(PESOANIMAL_PROPERTY_FECHA);
		columnFecha.setLabel("Fecha");
		// Declared as DateTime for the framework but stored as a SQLite Integer, so the value is
		// written as a number rather than text.
		columnFecha.setDbType(DatabaseColumnType.DateTime);
		columnFecha.setDbTypeString("DATETIME");
		columnFecha.setSqliteType(SqliteDatabaseColumnType.Integer);							
		columnFecha.setPk(false);
		columnFecha.setAutoincrement(false);
		columnFecha.setNullable(true);
		columnFecha.setAutoincrement(false);
		addColumn(columnFecha);
		
		// Columna notas		
		columnNotas = new DatabaseColumn();
		columnNotas.setSqlName(PESOANIMAL_SQL_COLUMN_NOTAS);
		columnNotas.setPropertyName(PESOANIMAL_PROPERTY_NOTAS);
		columnNotas.setLabel("Nota");
		columnNotas.setDbType(DatabaseColumnType.Text);
		columnNotas.setDbTypeString("TEXT");
		columnNotas.setSqliteType(SqliteDatabaseColumnType.Text);							
		columnNotas.setPk(false);
		columnNotas.setAutoincrement(false);
		columnNotas.setNullable(true);
		columnNotas.setAutoincrement(false);
		addColumn(columnNotas);

        // Columna en tratamiento
        columnEnTratamiento = new DatabaseColumn();
        columnEnTratamiento.setSqlName(PESOANIMAL_SQL_COLUMN_EN_TRATAMIENTO);
        columnEnTratamiento.setPropertyName(PESOANIMAL_PROPERTY_EN_TRATAMIENTO);
        columnEnTratamiento.setLabel("En tratamiento");
        // Boolean column stored with the SQLite Bool type; nullable, so three states (true, false,
        // null) can reach the object.
        columnEnTratamiento.setDbType(DatabaseColumnType.Boolean);
        columnEnTratamiento.setDbTypeString("BOOLEAN");
        columnEnTratamiento.setSqliteType(SqliteDatabaseColumnType.Bool);
        columnEnTratamiento.setPk(false);
        columnEnTratamiento.setAutoincrement(false);
        columnEnTratamiento.setNullable(true);
        columnEnTratamiento.setAutoincrement(false);
        addColumn(columnEnTratamiento);

        // Columna nombre del tratamiento
        columnNombreTratamiento = new DatabaseColumn();
        columnNombreTratamiento.setSqlName(PESOANIMAL_SQL_COLUMN_NOMBRE_TRATAMIENTO);
        columnNombreTratamiento.setPropertyName(PESOANIMAL_PROPERTY_NOMBRE_TRATAMIENTO);
        columnNombreTratamiento.setLabel("Nombre del tratamiento");
        columnNombreTratamiento.setDbType(DatabaseColumnType.Varchar);
        columnNombreTratamiento.setDbTypeString("VARCHAR");
        columnNombreTratamiento.setSqliteType(SqliteDatabaseColumnType.Varchar);
        columnNombreTratamiento.setPk(false);
        columnNombreTratamiento.setAutoincrement(false);
        columnNombreTratamiento.setNullable(true);
        columnNombreTratamiento.setAutoincrement(false);
        addColumn(columnNombreTratamiento);

        // Columna medicamento del tratamiento
        columnMedicamento = new DatabaseColumn();
        // Marks this column with schema version 2L; medicamento, duracion and importation_id make
        // this call, while the other columns keep DatabaseColumn's default.
        columnMedicamento.setDatabaseSchemaVersion(2L);
        columnMedicamento.setSqlName(PESOANIMAL_SQL_COLUMN_MEDICAMENTO);
        columnMedicamento.setPropertyName(PESOANIMAL_PROPERTY_MEDICAMENTO);
        columnMedicamento.setLabel("Medicamento tratamiento");
        columnMedicamento.setDbType(DatabaseColumnType.Varchar);
        columnMedicamento.setDbTypeString("VARCHAR");
        columnMedicamento.setSqliteType(SqliteDatabaseColumnType.Varchar);
        columnMedicamento.setPk(false);
        columnMedicamento.setAutoincrement(false);
        columnMedicamento.setNullable(true);
        columnMedicamento.setAutoincrement(false);
        addColumn(columnMedicamento);


        // Columna duración del tratamiento
        columnDuracion = new DatabaseColumn();
        columnDuracion.setDatabaseSchemaVersion(2L);
        columnDuracion.setSqlName(PESOANIMAL_SQL_COLUMN_DURACION);
        columnDuracion.setPropertyName(PESOANIMAL_PROPERTY_DURACION);
        columnDuracion.setLabel("Duración tratamiento");
        columnDuracion.setDbType(DatabaseColumnType.Varchar);
        columnDuracion.setDbTypeString("VARCHAR");
        // Duration is kept as free text (Varchar), not as a number, so nothing here checks its
        // form.
        columnDuracion.setSqliteType(SqliteDatabaseColumnType.Varchar);
        columnDuracion.setPk(false);
        columnDuracion.setAutoincrement(false);
        columnDuracion.setNullable(true);
        columnDuracion.setAutoincrement(false);
        addColumn(columnDuracion);

        // Columna importation_id
        columnImportationId = new DatabaseColumn();
        columnImportationId.setDatabaseSchemaVersion(2L);
        columnImportationId.setSqlName(PESOANIMAL_SQL_COLUMN_IMPORTATION_ID);
        columnImportationId.setPropertyName(PESOANIMAL_PROPERTY_IMPORTATION_ID);
        columnImportationId.setLabel("Importation_id");
        columnImportationId.setDbType(DatabaseColumnType.Varchar);
        columnImportationId.setDbTypeString("VARCHAR");
        columnImportationId.setSqliteType(SqliteDatabaseColumnType.Varchar);
        // setSync(false) leaves this column out of sync, and the table-level hasNotSyncColumns
        // flag tells the base class that at least one such column exists; changing one without the
        // other makes them disagree.
        columnImportationId.setSync(false);
        hasNotSyncColumns = true;
        columnImportationId.setPk(false);
        columnImportationId.setAutoincrement(false);
        columnImportationId.setNullable(true);
        columnImportationId.setAutoincrement(false);
        addColumn(columnImportationId);

        // Columna status		
		columnStatus = new DatabaseColumn();
		columnStatus.setSqlName(PESOANIMAL_SQL_COLUMN_STATUS);
		columnStatus.setPropertyName(PESOANIMAL_PROPERTY_STATUS);
		columnStatus.setLabel("Estado registro");
		columnStatus.setDbType(DatabaseColumnType.Char);
		// The "STATUS" type string marks this as the row-state column; the finders below compare
		// it with 'D' to skip deleted rows.
		columnStatus.setDbTypeString("STATUS");
		columnStatus.setSqliteType(SqliteDatabaseColumnType.Char);							
		columnStatus.setPk(false);
		columnStatus.setAutoincrement(false);
		columnStatus.setNullable(true);
		columnStatus.setAutoincrement(false);
		addColumn(columnStatus);
		
		// Columna useralta		
		columnUseralta = new DatabaseColumn();
		columnUseralta.setSqlName(PESOANIMAL_SQL_COLUMN_USERALTA);
		columnUseralta.setPropertyName(PESOANIMAL_PROPERTY_USERALTA);
		columnUseralta.setLabel("Usuario alta");
		columnUseralta.setDbType(DatabaseColumnType.PKInteger);
		// USER_ALTA, USER_MOD and USER_BAJA are marker type strings for the audit user columns,
		// stored as SQLite integers.
		columnUseralta.setDbTypeString("USER_ALTA");
		columnUseralta.setSqliteType(SqliteDatabaseColumnType.Integer);							
		columnUseralta.setPk(false);
		columnUseralta.setAutoincrement(false);
		columnUseralta.setNullable(true);
		columnUseralta.setAutoincrement(false);
		addColumn(columnUseralta);
		
		// Columna usermod		
		columnUsermod = new DatabaseColumn();
		columnUsermod.setSqlName(PESOANIMAL_SQL_COLUMN_USERMOD);
		columnUsermod.setPropertyName(PESOANIMAL_PROPERTY_USERMOD);
		columnUsermod.setLabel("Usuario modificación");
		columnUsermod.setDbType(DatabaseColumnType.PKInteger);
		columnUsermod.setDbTypeString("USER_MOD");
		columnUsermod.setSqliteType(SqliteDatabaseColumnType.Integer);							
		columnUsermod.setPk(false);
		columnUsermod.setAutoincrement(false);
		columnUsermod.setNullable(true);
		columnUsermod.setAutoincrement(false);
		addColumn(columnUsermod);
		
		// Columna userbaja		
		columnUserbaja = new DatabaseColumn();
		columnUserbaja.setSqlName(PESOANIMAL_SQL_COLUMN_USERBAJA);
		columnUserbaja.setPropertyName(PESOANIMAL_PROPERTY_USERBAJA);
		columnUserbaja.setLabel("Usuario baja");
		columnUserbaja.setDbType(DatabaseColumnType.PKInteger);
		columnUserbaja.setDbTypeString("USER_BAJA");
		columnUserbaja.setSqliteType(SqliteDatabaseColumnType.Integer);							
		columnUserbaja.setPk(false);
		columnUserbaja.setAutoincrement(false);
		columnUserbaja.setNullable(true);
		columnUserbaja.setAutoincrement(false);
		addColumn(columnUserbaja);
		
		// Columna fechaalta		
		columnFechaalta = new DatabaseColumn();
		columnFechaalta.setSqlName(PESOANIMAL_SQL_COLUMN_FECHAALTA);
		columnFechaalta.setPropertyName(PESOANIMAL_PROPERTY_FECHAALTA);
		columnFechaalta.setLabel("Fecha alta");
		// Creation, change and deletion dates are Long values stored as SQLite integers, unlike
		// fecha, which is typed DateTime.
		columnFechaalta.setDbType(DatabaseColumnType.Long);
		columnFechaalta.setDbTypeString("CREATION_DATE");
		columnFechaalta.setSqliteType(SqliteDatabaseColumnType.Integer);							
		columnFechaalta.setPk(false);
		columnFechaalta.setAutoincrement(false);
		columnFechaalta.setNullable(true);
		columnFechaalta.setAutoincrement(false);
		addColumn(columnFechaalta);
		
		// Columna fechamod		
		columnFechamod = new DatabaseColumn();
		columnFechamod.setSqlName(PESOANIMAL_SQL_COLUMN_FECHAMOD);
		columnFechamod.setPropertyName(PESOANIMAL_PROPERTY_FECHAMOD);
		columnFechamod.setLabel("Fecha modificación");
		columnFechamod.setDbType(DatabaseColumnType.Long);
		columnFechamod.setDbTypeString("MODIFICATION_DATE");
		columnFechamod.setSqliteType(SqliteDatabaseColumnType.Integer);							
		columnFechamod.setPk(false);
		columnFechamod.setAutoincrement(false);
		columnFechamod.setNullable(true);
		columnFechamod.setAutoincrement(false);
		addColumn(columnFechamod);
		
		// Columna fechabaja		
		columnFechabaja = new DatabaseColumn();
		columnFechabaja.setSqlName(PESOANIMAL_SQL_COLUMN_FECHABAJA);
		columnFechabaja.setPropertyName(PESOANIMAL_PROPERTY_FECHABAJA);
		columnFechabaja.setLabel("Fecha baja");
		columnFechabaja.setDbType(DatabaseColumnType.Long);
		columnFechabaja.setDbTypeString("DELETION_DATE");
		columnFechabaja.setSqliteType(SqliteDatabaseColumnType.Integer);							
		columnFechabaja.setPk(false);
		columnFechabaja.setAutoincrement(false);
		columnFechabaja.setNullable(true);
		columnFechabaja.setAutoincrement(false);
		addColumn(columnFechabaja);
		
		// Columna sin_version		
		columnSinVersion = new DatabaseColumn();
		columnSinVersion.setSqlName(PESOANIMAL_SQL_COLUMN_SIN_VERSION);
		columnSinVersion.setPropertyName(PESOANIMAL_PROPERTY_SIN_VERSION);
		columnSinVersion.setLabel("Versión registro");
		// Plain Integer holding the row version; it becomes versionColumn below.
		columnSinVersion.setDbType(DatabaseColumnType.Integer);
		columnSinVersion.setDbTypeString("VERSION");
		columnSinVersion.setSqliteType(SqliteDatabaseColumnType.Integer);							
		columnSinVersion.setPk(false);
		columnSinVersion.setAutoincrement(false);
		columnSinVersion.setNullable(true);
		columnSinVersion.setAutoincrement(false);
		addColumn(columnSinVersion);
		
		// Hooks the base class reads for versioning, timestamps and status; they must be set after
		// the columns exist, which is why they come last here.
		versionColumn = columnSinVersion;
		createdAtColumn = columnFechaalta;
		modifiedAtColumn = columnFechamod;
		deletedAtColumn = columnFechabaja;
		statusColumn = columnStatus;
	}

	@Override
	public PesoAnimal buildObjectFromNativeQueryCursor(Cursor cursor) {
		// Returns null when the cursor does not carry the primary key, so callers of the finders
		// can receive null objects.
		if(!cursorHasPrimaryKeyAndAlias(cursor)) {
			return null;
		}
		
		PesoAnimal obj = createNewObject();
		fillObjectWithNativeQueryCursor(obj, cursor);
		return obj;
	}
	
	@Override
	public PesoAnimal buildObjectFromNativeQueryCursorAndAlias(Cursor cursor, String alias) {
		// Same check as above, but for columns prefixed with the given alias, as in a join that
		// selects several tables.
		if(!cursorHasPrimaryKeyAndAlias(cursor, alias)) {
			return null;
		}
		
		PesoAnimal obj = createNewObject();
		fillObjectWithNativeQueryCursor(obj, cursor, alias);
		return obj;
	}	
	
	public PesoAnimal findOneWithColumn(DatabaseColumn column, Object value) {		
		// For column animal_id and value 7 this runs "SELECT * FROM peso_animal WHERE animal_id =
		// ? AND status != 'D'" plus the order-by part, with args {"7"}; value is bound through
		// toString, so a null value throws before the query. In SQL, status != 'D' is not true for
		// rows whose status is NULL, so those rows are left out as well.
		Cursor cursor = database.executeSelect(String.format("SELECT * FROM %s WHERE %s = ? AND %s != '%s' %s", sqlTableName, column.getSqlName(), getStatusColumn().getSqlName(), "D", getOrderByPart()), new String[] { value.toString() });
		try {
			// Reads only the first row; with more matches, which one comes first is set by
			// getOrderByPart.
			if(cursor.moveToNext()) {
				return buildObjectFromNativeQueryCursor(cursor);			
			} else {
				return null;			
			}
		} finally {
			// The finally block closes the cursor on every path, including the returns inside the
			// try.
			if(cursor != null) {
				cursor.close();
			}
		}
	}
    
    public ArrayList<PesoAnimal> findWithColumn(DatabaseColumn column, Object value) {		
		ArrayList<PesoAnimal> objects = new ArrayList<PesoAnimal>();
		// Same statement and binding as findOneWithColumn, but every matching row is collected.
		Cursor cursor = database.executeSelect(String.format("SELECT * FROM %s WHERE %s = ? AND %s != '%s' %s", sqlTableName, column.getSqlName(), getStatusColumn().getSqlName(), "D", getOrderByPart()), new String[] { value.toString() });
		try {
			while(cursor.moveToNext()) {
				// An entry can be null when buildObjectFromNativeQueryCursor finds no primary key
				// in the row.
				objects.add(buildObjectFromNativeQueryCursor(cursor));
			}
		} catch(Exception e) {
			// Any exception while reading rows makes the method return null, not a partial list,
			// so callers must tell null (failure) from an empty list (no match).
			objects = null;
		} finally {
			if(cursor != null) {
				cursor.close();
			}
		}
		return objects;
	}
	
	/**
	 * The caller writes the whole statement, so nothing filters on status here, and the selected
	 * columns must include the primary key or every entry is null.
	 */
	public ArrayList<PesoAnimal> findWithNativeSql(String sql) {
		ArrayList<PesoAnimal> objects = new ArrayList<PesoAnimal>();
		Cursor cursor = database.executeSelect(sql);
		try {
			while(cursor.moveToNext()) {
				objects.add(buildObjectFromNativeQueryCursor(cursor));
			}
		} catch(Exception e) {
			objects = null;
		} finally {
			if(cursor != null) {
				cursor.close();
			}
		}
		// As in findWithColumn, null means a read failed and an empty list means no rows.
		return objects;
	}	

	public ArrayList<PesoAnimal> findWithCriteria(Criteria criteria) {
		ArrayList<PesoAnimal> objects = new ArrayList<PesoAnimal>();
		// Filtering, ordering and row building are all left to the base class's
		// fillArrayObjectsWithCriteria.
		fillArrayObjectsWithCriteria(criteria, objects);
		return objects;
	}

	public MDFCriteriaLazyArrayList<PesoAnimal> findWithCriteriaLazy(Criteria criteria) {
		// Passes this table with the criteria, so the list can build PesoAnimal objects when it
		// loads rows later rather than now.
		return new MDFCriteriaLazyArrayList<PesoAnimal>(criteria, this);
	}
    
    public ArrayList<PesoAnimal> findAll() {
    	ArrayList<PesoAnimal> objects = new ArrayList<PesoAnimal>();
		// A new Criteria built from just this table adds no conditions of its own, so whatever
		// filtering happens comes from fillArrayObjectsWithCriteria.
		fillArrayObjectsWithCriteria(new Criteria(this), objects);
		return objects;
    }

	public PesoAnimal findOneWithCriteria(Criteria criteria) {
		ArrayList<PesoAnimal> objects = new ArrayList<PesoAnimal>();
		fillArrayObjectsWithCriteria(criteria, objects);
		// Loads every match and then keeps the first, returning null when there are none.
		return objects.size() > 0 ? objects.get(0) : null;
	}

}
