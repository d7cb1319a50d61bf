/*
 * Describes the SQLite table mastitis_animal to the framework's table base class and reads its
 * rows back as MastitisAnimal objects. The constructor sets the table's names and sync mode.
 * initColumns then builds one DatabaseColumn per stored field and registers it. initRelationships
 * links those columns to the Evento, Animal, AlertaAnimal and NivelMastitis tables through the
 * shared database object. Because the relationships read column fields, they need initColumns to
 * have run first, both here and on the other tables. The finders build SQL or criteria over the
 * registered columns and turn each cursor row into an object through createNewObject and the
 * cursor-filling helpers.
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
 * Abstract table definition: the public constants give each column a logical property name and a
 * physical SQL name, and the column and relationship fields hold the live metadata objects built
 * from them. The class is abstract, so the finders and builders run on a concrete subclass
 * instance, whose database field is used to execute queries.
 */
public abstract class BaseMastitisAnimalTable extends BaseTable {
    
/**
* Nombre logico de la tabla
*/
public static final String MASTITISANIMAL_TABLE_NAME = "MastitisAnimal";
/**
* Nombre sql de la tabla
*/
public static final String MASTITISANIMAL_SQL_TABLE_NAME = "mastitis_animal";
    
/**
* Nombre logico de la columna Oid
*/
public static final String MASTITISANIMAL_PROPERTY_OID = "oid";
/**
* Nombre fisico de la columna Oid
*/
public static final String MASTITISANIMAL_SQL_COLUMN_OID = "id";

/**
* Nombre logico de la columna AnimalId
*/
public static final String MASTITISANIMAL_PROPERTY_ANIMAL_ID = "animal_id";
/**
* Nombre fisico de la columna AnimalId
*/
public static final String MASTITISANIMAL_SQL_COLUMN_ANIMAL_ID = "animal_id";

/**
* Nombre logico de la columna AlertaAnimalId
*/
public static final String MASTITISANIMAL_PROPERTY_ALERTA_ANIMAL_ID = "alerta_animal_id";
/**
* Nombre fisico de la columna AlertaAnimalId
*/
public static final String MASTITISANIMAL_SQL_COLUMN_ALERTA_ANIMAL_ID = "alerta_animal_id";

/**
* Nombre logico de la columna Fecha
*/
public static final String MASTITISANIMAL_PROPERTY_FECHA = "fecha";
/**
* Nombre fisico de la columna Fecha
*/
public static final String MASTITISANIMAL_SQL_COLUMN_FECHA = "fecha";

/**
* Nombre logico de la columna NivelMastitisUbre_1
*/
public static final String MASTITISANIMAL_PROPERTY_NIVEL_MASTITIS_UBRE_1 = "nivel_mastitis_ubre_1";
/**
* Nombre fisico de la columna NivelMastitisUbre_1
*/
public static final String MASTITISANIMAL_SQL_COLUMN_NIVEL_MASTITIS_UBRE_1 = "nivel_mastitis_ubre_1";

/**
* Nombre logico de la columna NivelMastitisUbre_2
*/
public static final String MASTITISANIMAL_PROPERTY_NIVEL_MASTITIS_UBRE_2 = "nivel_mastitis_ubre_2";
/**
* Nombre fisico de la columna NivelMastitisUbre_2
*/
public static final String MASTITISANIMAL_SQL_COLUMN_NIVEL_MASTITIS_UBRE_2 = "nivel_mastitis_ubre_2";

/**
* Nombre logico de la columna NivelMastitisUbre_3
*/
public static final String MASTITISANIMAL_PROPERTY_NIVEL_MASTITIS_UBRE_3 = "nivel_mastitis_ubre_3";
/**
* Nombre fisico de la columna NivelMastitisUbre_3
*/
public static final String MASTITISANIMAL_SQL_COLUMN_NIVEL_MASTITIS_UBRE_3 = "nivel_mastitis_ubre_3";

/**
* Nombre logico de la columna NivelMastitisUbre_4
*/
public static final String MASTITISANIMAL_PROPERTY_NIVEL_MASTITIS_UBRE_4 = "nivel_mastitis_ubre_4";
/**
* Nombre fisico de la columna NivelMastitisUbre_4
*/
public static final String MASTITISANIMAL_SQL_COLUMN_NIVEL_MASTITIS_UBRE_4 = "nivel_mastitis_ubre_4";

/**
* Nombre logico de la columna EnTratamiento
*/
public static final String MASTITISANIMAL_PROPERTY_EN_TRATAMIENTO = "en_tratamiento";
/**
* Nombre fisico de la columna EnTratamiento
*/
public static final String MASTITISANIMAL_SQL_COLUMN_EN_TRATAMIENTO = "en_tratamiento";

/**
* Nombre logico de la columna DiasTratamiento
*/
public static final String MASTITISANIMAL_PROPERTY_DIAS_TRATAMIENTO = "dias_tratamiento";
/**
* Nombre fisico de la columna DiasTratamiento
*/
public static final String MASTITISANIMAL_SQL_COLUMN_DIAS_TRATAMIENTO = "dias_tratamiento";

/**
* Nombre logico de la columna DescripcionTratamiento
*/
public static final String MASTITISANIMAL_PROPERTY_DESCRIPCION_TRATAMIENTO = "descripcion_tratamiento";
/**
* Nombre fisico de la columna DescripcionTratamiento
*/
public static final String MASTITISANIMAL_SQL_COLUMN_DESCRIPCION_TRATAMIENTO = "descripcion_tratamiento";

/**
* Nombre logico de la columna Status
*/
public static final String MASTITISANIMAL_PROPERTY_STATUS = "status";
/**
* Nombre fisico de la columna Status
*/
public static final String MASTITISANIMAL_SQL_COLUMN_STATUS = "status";

/**
* Nombre logico de la columna Useralta
*/
public static final String MASTITISANIMAL_PROPERTY_USERALTA = "useralta";
/**
* Nombre fisico de la columna Useralta
*/
public static final String MASTITISANIMAL_SQL_COLUMN_USERALTA = "useralta";

/**
* Nombre logico de la columna Usermod
*/
public static final String MASTITISANIMAL_PROPERTY_USERMOD = "usermod";
/**
* Nombre fisico de la columna Usermod
*/
public static final String MASTITISANIMAL_SQL_COLUMN_USERMOD = "usermod";

/**
* Nombre logico de la columna Userbaja
*/
public static final String MASTITISANIMAL_PROPERTY_USERBAJA = "userbaja";
/**
* Nombre fisico de la columna Userbaja
*/
public static final String MASTITISANIMAL_SQL_COLUMN_USERBAJA = "userbaja";

/**
* Nombre logico de la columna Fechaalta
*/
public static final String MASTITISANIMAL_PROPERTY_FECHAALTA = "fechaalta";
/**
* Nombre fisico de la columna Fechaalta
*/
public static final String MASTITISANIMAL_SQL_COLUMN_FECHAALTA = "fechaalta";

/**
* Nombre logico de la columna Fechamod
*/
public static final String MASTITISANIMAL_PROPERTY_FECHAMOD = "fechamod";
/**
* Nombre fisico de la columna Fechamod
*/
public static final String MASTITISANIMAL_SQL_COLUMN_FECHAMOD = "fechamod";

/**
* Nombre logico de la columna Fechabaja
*/
public static final String MASTITISANIMAL_PROPERTY_FECHABAJA = "fechabaja";
/**
* Nombre fisico de la columna Fechabaja
*/
public static final String MASTITISANIMAL_SQL_COLUMN_FECHABAJA = "fechabaja";

/**
* Nombre logico de la columna SinVersion
*/
public static final String MASTITISANIMAL_PROPERTY_SIN_VERSION = "sin_version";
/**
* Nombre fisico de la columna SinVersion
*/
public static final String MASTITISANIMAL_SQL_COLUMN_SIN_VERSION = "sin_version";

/**
* Nombre logico de la columna ImportationId
*/
public static final String MASTITISANIMAL_PROPERTY_IMPORTATION_ID = "importation_id";
/**
* Nombre fisico de la columna ImportationId
*/
public static final String MASTITISANIMAL_SQL_COLUMN_IMPORTATION_ID = "importation_id";


/**
 * Relationship names passed to setName in initRelationships; each one identifies a link uniquely
 * within this table. The four level links point at the same table, so only their names tell them
 * apart.
 */
public static final String MASTITISANIMAL_EVENTOS_RELATIONSHIP_NAME = "eventos";
public static final String MASTITISANIMAL_ANIMAL_RELATIONSHIP_NAME = "animal";
public static final String MASTITISANIMAL_ALERTAANIMAL_RELATIONSHIP_NAME = "alertaAnimal";
public static final String MASTITISANIMAL_NIVELMASTITISUBRE01_RELATIONSHIP_NAME = "nivelMastitisUbre01";
public static final String MASTITISANIMAL_NIVELMASTITISUBRE02_RELATIONSHIP_NAME = "nivelMastitisUbre02";
public static final String MASTITISANIMAL_NIVELMASTITISUBRE03_RELATIONSHIP_NAME = "nivelMastitisUbre03";
public static final String MASTITISANIMAL_NIVELMASTITISUBRE04_RELATIONSHIP_NAME = "nivelMastitisUbre04";


/**
 * Column metadata objects, one per constant pair above; they stay null until initColumns assigns
 * them. They are public because other tables' initRelationships can reach columns such as
 * columnOid through the database object in the same way this class reaches theirs.
 */
public DatabaseColumn columnOid;
public DatabaseColumn columnAnimalId;
public DatabaseColumn columnAlertaAnimalId;
public DatabaseColumn columnFecha;
public DatabaseColumn columnNivelMastitisUbre1;
public DatabaseColumn columnNivelMastitisUbre2;
public DatabaseColumn columnNivelMastitisUbre3;
public DatabaseColumn columnNivelMastitisUbre4;
public DatabaseColumn columnEnTratamiento;
public DatabaseColumn columnDiasTratamiento;
public DatabaseColumn columnDescripcionTratamiento;
public DatabaseColumn columnStatus;
public DatabaseColumn columnUseralta;
public DatabaseColumn columnUsermod;
public DatabaseColumn columnUserbaja;
public DatabaseColumn columnFechaalta;
public DatabaseColumn columnFechamod;
public DatabaseColumn columnFechabaja;
public DatabaseColumn columnSinVersion;
public DatabaseColumn columnImportationId;


/**
 * Relationship objects, null until initRelationships runs. The getters below return these fields
 * directly, so a call made before initialisation yields null.
 */
protected TableRelationship eventosRelationship;
protected TableRelationship animalRelationship;
protected TableRelationship alertaAnimalRelationship;
protected TableRelationship nivelMastitisUbre01Relationship;
protected TableRelationship nivelMastitisUbre02Relationship;
protected TableRelationship nivelMastitisUbre03Relationship;
protected TableRelationship nivelMastitisUbre04Relationship;

    /**
     * Sets only table-level identity here: the logical name and SQL name come from the constants,
     * the label is a display string and the read-write sync mode lets rows move in both
     * directions. Columns and relationships are not built in the constructor; they come from the
     * separate initColumns and initRelationships calls.
     */
    public BaseMastitisAnimalTable() {
        super();
        
        this.name = MASTITISANIMAL_TABLE_NAME;
        this.sqlTableName = MASTITISANIMAL_SQL_TABLE_NAME;
        this.label = "Mastitis animal";
        this.syncMode = TableSyncMode.TableSyncModeReadWrite;
    }

    /**
     * Factory used by both cursor builders below, so every object they return is a fresh, empty
     * MastitisAnimal filled from the current row afterwards.
     */
    @Override
    public MastitisAnimal createNewObject() {
        return new MastitisAnimal();
    }

    /**
     * Builds seven relationships, each pairing a primary-key column on one table with a
     * foreign-key column on another, and registers each with addRelationship. Columns of other
     * tables are reached by casting database to BaseControlGanaderoDatabase, so database must be
     * set and of that type or the cast throws. The animal, alerta and level tables must also have
     * run initColumns, or null columns are added.
     */
    @Override
    public void initRelationships() {
                    
            // One-to-many link where this table is the primary-key side: each mastitis record can
            // have many Evento rows whose mastitis_animal foreign key column holds this record's
            // oid. Soft-delete cascade ties the events to this record's deletion.
            eventosRelationship = new TableRelationship();
        
        
                    eventosRelationship.setForeignKeyTable(EventoTable.getCurrent());
            
                    eventosRelationship.setPrimaryKeyTable(MastitisAnimalTable.getCurrent());
            
                    eventosRelationship.setName(MASTITISANIMAL_EVENTOS_RELATIONSHIP_NAME);
            
                    eventosRelationship.setInverseName("mastitisAnimal");
            
                    eventosRelationship.setType(TableRelationshipType.OneToMany);
            
                    eventosRelationship.setCascadeType(CascadeType.CascadeTypeSoftDelete);
            
                        eventosRelationship.addPrimaryKeyColumn(columnOid);
            
                        // The foreign-key column belongs to the Evento table, so eventoTable must
                        // already hold its columns when this runs.
                        eventosRelationship.addForeignKeyColumn(((BaseControlGanaderoDatabase) database).eventoTable.columnMastitisAnimalId);
            
                this.addRelationship(eventosRelationship);
            
            // Many-to-one link where this table holds the foreign key: animal_id stores the oid of
            // a row in the animal table. Like the events link it uses soft-delete cascade, unlike
            // the alert and level links below, which use no action.
            animalRelationship = new TableRelationship();
        
        
                    animalRelationship.setForeignKeyTable(MastitisAnimalTable.getCurrent());
            
                    animalRelationship.setPrimaryKeyTable(AnimalTable.getCurrent());
            
                    animalRelationship.setName(MASTITISANIMAL_ANIMAL_RELATIONSHIP_NAME);
            
                    animalRelationship.setInverseName("animal");
            
                    animalRelationship.setType(TableRelationshipType.ManyToOne);
            
                    animalRelationship.setCascadeType(CascadeType.CascadeTypeSoftDelete);
            
                        animalRelationship.addPrimaryKeyColumn(((BaseControlGanaderoDatabase) database).animalTable.columnOid);
            
                        animalRelationship.addForeignKeyColumn(columnAnimalId);
            
                this.addRelationship(animalRelationship);
            
            // Optional many-to-one link from alerta_animal_id to an AlertaAnimal row. The column
            // is nullable, so a record may have no alert. With CascadeTypeNoAction, deleting one
            // side is not propagated along this link.
            alertaAnimalRelationship = new TableRelationship();
        
        
                    alertaAnimalRelationship.setForeignKeyTable(MastitisAnimalTable.getCurrent());
            
                    alertaAnimalRelationship.setPrimaryKeyTable(AlertaAnimalTable.getCurrent());
            
                    alertaAnimalRelationship.setName(MASTITISANIMAL_ALERTAANIMAL_RELATIONSHIP_NAME);
            
                    alertaAnimalRelationship.setInverseName("alertaAnimal");
            
                    alertaAnimalRelationship.setType(TableRelationshipType.ManyToOne);
            
                    alertaAnimalRelationship.setCascadeType(CascadeType.CascadeTypeNoAction);
            
                        alertaAnimalRelationship.addPrimaryKeyColumn(((BaseControlGanaderoDatabase) database).alertaAnimalTable.columnOid);
            
                        alertaAnimalRelationship.addForeignKeyColumn(columnAlertaAnimalId);
            
                this.addRelationship(alertaAnimalRelationship);
            
            // Each of the four udder level columns gets its own many-to-one link to the same
            // NivelMastitis table, differing only in name and foreign-key column. For example,
            // nivel_mastitis_ubre_3 is tied to nivelMastitisUbre03 below. All four use no-action
            // cascade.
            nivelMastitisUbre01Relationship = new TableRelationship();
        
        
                    nivelMastitisUbre01Relationship.setForeignKeyTable(MastitisAnimalTable.getCurrent());
            
                    nivelMastitisUbre01Relationship.setPrimaryKeyTable(NivelMastitisTable.getCurrent());
            
                    nivelMastitisUbre01Relationship.setName(MASTITISANIMAL_NIVELMASTITISUBRE01_RELATIONSHIP_NAME);
            
                    nivelMastitisUbre01Relationship.setInverseName("nivelMastitisUbre01");
            
                    nivelMastitisUbre01Relationship.setType(TableRelationshipType.ManyToOne);
            
                    nivelMastitisUbre01Relationship.setCascadeType(CascadeType.CascadeTypeNoAction);
            
                        nivelMastitisUbre01Relationship.addPrimaryKeyColumn(((BaseControlGanaderoDatabase) database).nivelMastitisTable.columnOid);
            
                        nivelMastitisUbre01Relationship.addForeignKeyColumn(columnNivelMastitisUbre1);
            
                this.addRelationship(nivelMastitisUbre01Relationship);
            
            nivelMastitisUbre02Relationship = new TableRelationship();
        
        
                    nivelMastitisUbre02Relationship.setForeignKeyTable(MastitisAnimalTable.getCurrent());
            
                    nivelMastitisUbre02Relationship.setPrimaryKeyTable(NivelMastitisTable.getCurrent());
            
                    nivelMastitisUbre02Relationship.setName(MASTITISANIMAL_NIVELMASTITISUBRE02_RELATIONSHIP_NAME);
            
                    nivelMastitisUbre02Relationship.setInverseName("nivelMastitisUbre02");
            
                    nivelMastitisUbre02Relationship.setType(TableRelationshipType.ManyToOne);
            
                    nivelMastitisUbre02Relationship.setCascadeType(CascadeType.CascadeTypeNoAction);
            
                        nivelMastitisUbre02Relationship.addPrimaryKeyColumn(((BaseControlGanaderoDatabase) database).nivelMastitisTable.columnOid);
            
                        nivelMastitisUbre02Relationship.addForeignKeyColumn(columnNivelMastitisUbre2);
            
                this.addRelationship(nivelMastitisUbre02Relationship);
            
            nivelMastitisUbre03Relationship = new TableRelationship();
        
        
                    nivelMastitisUbre03Relationship.setForeignKeyTable(MastitisAnimalTable.getCurrent());
            
                    nivelMastitisUbre03Relationship.setPrimaryKeyTable(NivelMastitisTable.getCurrent());
            
                    nivelMastitisUbre03Relationship.setName(MASTITISANIMAL_NIVELMASTITISUBRE03_RELATIONSHIP_NAME);
            
                    nivelMastitisUbre03Relationship.setInverseName("nivelMastitisUbre03");
            
                    nivelMastitisUbre03Relationship.setType(TableRelationshipType.ManyToOne);
            
                    nivelMastitisUbre03Relationship.setCascadeType(CascadeType.CascadeTypeNoAction);
            
                        nivelMastitisUbre03Relationship.addPrimaryKeyColumn(((BaseControlGanaderoDatabase) database).nivelMastitisTable.columnOid);
            
                        nivelMastitisUbre03Relationship.addForeignKeyColumn(columnNivelMastitisUbre3);
            
                this.addRelationship(nivelMastitisUbre03Relationship);
            
            nivelMastitisUbre04Relationship = new TableRelationship();
        
        
                    nivelMastitisUbre04Relationship.setForeignKeyTable(MastitisAnimalTable.getCurrent());
            
                    nivelMastitisUbre04Relationship.setPrimaryKeyTable(NivelMastitisTable.getCurrent());
            
                    nivelMastitisUbre04Relationship.setName(MASTITISANIMAL_NIVELMASTITISUBRE04_RELATIONSHIP_NAME);
            
                    nivelMastitisUbre04Relationship.setInverseName("nivelMastitisUbre04");
            
                    nivelMastitisUbre04Relationship.setType(TableRelationshipType.ManyToOne);
            
                    nivelMastitisUbre04Relationship.setCascadeType(CascadeType.CascadeTypeNoAction);
            
                        nivelMastitisUbre04Relationship.addPrimaryKeyColumn(((BaseControlGanaderoDatabase) database).nivelMastitisTable.columnOid);
            
                        nivelMastitisUbre04Relationship.addForeignKeyColumn(columnNivelMastitisUbre4);
            
                this.addRelationship(nivelMastitisUbre04Relationship);
            
    }
    
    
/**
 * Plain accessors for the relationship fields; each returns null if initRelationships has not yet
 * run on this instance.
 */
public TableRelationship getEventosRelationship() {
    return eventosRelationship;
}
public TableRelationship getAnimalRelationship() {
    return animalRelationship;
}
public TableRelationship getAlertaAnimalRelationship() {
    return alertaAnimalRelationship;
}
public TableRelationship getNivelMastitisUbre01Relationship() {
    return nivelMastitisUbre01Relationship;
}
public TableRelationship getNivelMastitisUbre02Relationship() {
    return nivelMastitisUbre02Relationship;
}
public TableRelationship getNivelMastitisUbre03Relationship() {
    return nivelMastitisUbre03Relationship;
}
public TableRelationship getNivelMastitisUbre04Relationship() {
    return nivelMastitisUbre04Relationship;
}
    
    /**
     * Creates and registers every column with addColumn, in this order: oid, animal_id,
     * alerta_animal_id, fecha, the four level columns, the three treatment columns,
     * importation_id, then status and the user, date and version audit columns. The last block
     * then hands five of these to base-class role fields. Each column gets an SQL name, a property
     * name, a label, a framework type, a type string and an SQLite storage type.
     */
    @Override
    public void initColumns() {
                    
            // Primary key of the table: the only column marked as key, non-null and
            // autoincrementing. The events relationship uses it as its primary-key side.
            columnOid = new DatabaseColumn();
        
                    columnOid.setSqlName(MASTITISANIMAL_SQL_COLUMN_OID);
            
                    columnOid.setPropertyName(MASTITISANIMAL_PROPERTY_OID);
            
                    columnOid.setLabel("Oid");
            
                    columnOid.setDbType(DatabaseColumnType.PKInteger);
            
                    columnOid.setDbTypeString("PKINT");
            
                    columnOid.setSqliteType(SqliteDatabaseColumnType.Integer);
            
                    columnOid.setPk(true);
            
                    columnOid.setNullable(false);
            
                    columnOid.setAutoincrement(true);
            
                addColumn(columnOid);
            
            // Uses the PKInteger type without being this table's key: it stores another table's
            // key (the animal oid) and is the foreign-key side of animalRelationship. It is
            // nullable, so a record may exist without an animal.
            columnAnimalId = new DatabaseColumn();
        
                    columnAnimalId.setSqlName(MASTITISANIMAL_SQL_COLUMN_ANIMAL_ID);
            
                    columnAnimalId.setPropertyName(MASTITISANIMAL_PROPERTY_ANIMAL_ID);
            
                    columnAnimalId.setLabel("Animal");
            
                    columnAnimalId.setDbType(DatabaseColumnType.PKInteger);
            
                    columnAnimalId.setDbTypeString("PKINT");
            
                    columnAnimalId.setSqliteType(SqliteDatabaseColumnType.Integer);
            
                    columnAnimalId.setPk(false);
            
                    columnAnimalId.setAutoincrement(false);
            
                    columnAnimalId.setNullable(true);
            
                    columnAnimalId.setAutoincrement(false);
            
                addColumn(columnAnimalId);
            
            // Holds the oid of an alert row and feeds alertaAnimalRelationship; the type and flags
            // follow the same foreign-key pattern as animal_id.
            columnAlertaAnimalId = new DatabaseColumn();
        
                    columnAlertaAnimalId.setSqlName(MASTITISANIMAL_SQL_COLUMN_ALERTA_ANIMAL_ID);
            
                    columnAlertaAnimalId.setPropertyName(MASTITISANIMAL_PROPERTY_ALERTA_ANIMAL_ID);
            
                    columnAlertaAnimalId.setLabel("Alerta");
            
                    columnAlertaAnimalId.setDbType(DatabaseColumnType.PKInteger);
            
                    columnAlertaAnimalId.setDbTypeString("PKINT");
            
                    columnAlertaAnimalId.setSqliteType(SqliteDatabaseColumnType.Integer);
            
                    columnAlertaAnimalId.setPk(false);
            
                    columnAlertaAnimalId.setAutoincrement(false);
            
                    columnAlertaAnimalId.setNullable(true);
            
                    columnAlertaAnimalId.setAutoincrement(false);
            
                addColumn(columnAlertaAnimalId);
            
            // The framework type is DateTime, while the SQLite storage type is Integer, so the
            // date is kept as a number in the database file.
            columnFecha = new DatabaseColumn();
        
                    columnFecha.setSqlName(MASTITISANIMAL_SQL_COLUMN_FECHA);
            
                    columnFecha.setPropertyName(MASTITISANIMAL_PROPERTY_FECHA);
            
                    columnFecha.setLabel("Fecha");
            
                    columnFecha.setDbType(DatabaseColumnType.DateTime);
            
                    columnFecha.setDbTypeString("DATETIME");
            
                    columnFecha.setSqliteType(SqliteDatabaseColumnType.Integer);
            
                    columnFecha.setPk(false);
            
                    columnFecha.setAutoincrement(false);
            
                    columnFecha.setNullable(true);
            
                    columnFecha.setAutoincrement(false);
            
                addColumn(columnFecha);
            
            // The four level columns share this pattern: nullable PKInteger columns that each hold
            // the oid of a NivelMastitis row and are the foreign-key side of the matching
            // nivelMastitisUbre0N relationship.
            columnNivelMastitisUbre1 = new DatabaseColumn();
        
                    columnNivelMastitisUbre1.setSqlName(MASTITISANIMAL_SQL_COLUMN_NIVEL_MASTITIS_UBRE_1);
            
                    columnNivelMastitisUbre1.setPropertyName(MASTITISANIMAL_PROPERTY_NIVEL_MASTITIS_UBRE_1);
            
                    columnNivelMastitisUbre1.setLabel("Nivel mastitis ubre 1");
            
                    columnNivelMastitisUbre1.setDbType(DatabaseColumnType.PKInteger);
            
                    columnNivelMastitisUbre1.setDbTypeString("PKINT");
            
                    columnNivelMastitisUbre1.setSqliteType(SqliteDatabaseColumnType.Integer);
            
                    columnNivelMastitisUbre1.setPk(false);
            
                    columnNivelMastitisUbre1.setAutoincrement(false);
            
                    columnNivelMastitisUbre1.setNullable(true);
            
                    columnNivelMastitisUbre1.setAutoincrement(false);
            
                addColumn(columnNivelMastitisUbre1);
            
            columnNivelMastitisUbre2 = new DatabaseColumn();
        
                    columnNivelMastitisUbre2.setSqlName(MASTITISANIMAL_SQL_COLUMN_NIVEL_MASTITIS_UBRE_2);
            
                    columnNivelMastitisUbre2.setPropertyName(MASTITISANIMAL_PROPERTY_NIVEL_MASTITIS_UBRE_2);
            
                    columnNivelMastitisUbre2.setLabel("Nivel mastitis ubre 2");
            
                    columnNivelMastitisUbre2.setDbType(DatabaseColumnType.PKInteger);
            
                    columnNivelMastitisUbre2.setDbTypeString("PKINT");
            
                    columnNivelMastitisUbre2.setSqliteType(SqliteDatabaseColumnType.Integer);
            
                    columnNivelMastitisUbre2.setPk(false);
            
                    columnNivelMastitisUbre2.setAutoincrement(false);
            
                    columnNivelMastitisUbre2.setNullable(true);
            
                    columnNivelMastitisUbre2.setAutoincrement(false);
            
                addColumn(columnNivelMastitisUbre2);
            
            columnNivelMastitisUbre3 = new DatabaseColumn();
        
                    columnNivelMastitisUbre3.setSqlName(MASTITISANIMAL_SQL_COLUMN_NIVEL_MASTITIS_UBRE_3);
            
                    columnNivelMastitisUbre3.setPropertyName(MASTITISANIMAL_PROPERTY_NIVEL_MASTITIS_UBRE_3);
            
                    columnNivelMastitisUbre3.setLabel("Nivel mastitis ubre 3");
            
                    columnNivelMastitisUbre3.setDbType(DatabaseColumnType.PKInteger);
            
                    columnNivelMastitisUbre3.setDbTypeString("PKINT");
            
                    columnNivelMastitisUbre3.setSqliteType(SqliteDatabaseColumnType.Integer);
            
                    columnNivelMastitisUbre3.setPk(false);
            
                    columnNivelMastitisUbre3.setAutoincrement(false);
            
                    columnNivelMastitisUbre3.setNullable(true);
            
                    columnNivelMastitisUbre3.setAutoincrement(false);
            
                addColumn(columnNivelMastitisUbre3);
            
            columnNivelMastitisUbre4 = new DatabaseColumn();
        
                    columnNivelMastitisUbre4.setSqlName(MASTITISANIMAL_SQL_COLUMN_NIVEL_MASTITIS_UBRE_4);
            
                    columnNivelMastitisUbre4.setPropertyName(MASTITISANIMAL_PROPERTY_NIVEL_MASTITIS_UBRE_4);
            
                    columnNivelMastitisUbre4.setLabel("Nivel mastitis ubre 4");
            
                    columnNivelMastitisUbre4.setDbType(DatabaseColumnType.PKInteger);
            
                    columnNivelMastitisUbre4.setDbTypeString("PKINT");
            
                    columnNivelMastitisUbre4.setSqliteType(SqliteDatabaseColumnType.Integer);
            
                    columnNivelMastitisUbre4.setPk(false);
            
                    columnNivelMastitisUbre4.setAutoincrement(false);
            
                    columnNivelMastitisUbre4.setNullable(true);
            
                    columnNivelMastitisUbre4.setAutoincrement(false);
            
                addColumn(columnNivelMastitisUbre4);
            
            // Treatment flag stored with the SQLite Bool type; it is nullable, so a row can hold
            // no value at all besides true or false.
            columnEnTratamiento = new DatabaseColumn();
        
                    columnEnTratamiento.setSqlName(MASTITISANIMAL_SQL_COLUMN_EN_TRATAMIENTO);
            
                    columnEnTratamiento.setPropertyName(MASTITISANIMAL_PROPERTY_EN_TRATAMIENTO);
            
                    columnEnTratamiento.setLabel("En tratamiento");
            
                    columnEnTratamiento.setDbType(DatabaseColumnType.Boolean);
            
                    columnEnTratamiento.setDbTypeString("BOOLEAN");
            
                    columnEnTratamiento.setSqliteType(SqliteDatabaseColumnType.Bool);
            
                    columnEnTratamiento.setPk(false);
            
                    columnEnTratamiento.setAutoincrement(false);
            
                    columnEnTratamiento.setNullable(true);
            
                    columnEnTratamiento.setAutoincrement(false);
            
                addColumn(columnEnTratamiento);
            
            // Number of treatment days as a plain nullable integer. Nothing here enforces a range
            // or ties it to the en_tratamiento flag.
            columnDiasTratamiento = new DatabaseColumn();
        
                    columnDiasTratamiento.setSqlName(MASTITISANIMAL_SQL_COLUMN_DIAS_TRATAMIENTO);
            
                    columnDiasTratamiento.setPropertyName(MASTITISANIMAL_PROPERTY_DIAS_TRATAMIENTO);
            
                    columnDiasTratamiento.setLabel("Días de tratamiento");
            
                    columnDiasTratamiento.setDbType(DatabaseColumnType.Integer);
            
                    columnDiasTratamiento.setDbTypeString("INTEGER");
            
                    columnDiasTratamiento.setSqliteType(SqliteDatabaseColumnType.Integer);
            
                    columnDiasTratamiento.setPk(false);
            
                    columnDiasTratamiento.setAutoincrement(false);
            
                    columnDiasTratamiento.setNullable(true);
            
                    columnDiasTratamiento.setAutoincrement(false);
            
                addColumn(columnDiasTratamiento);
            
            // Free-text treatment description stored as TEXT; nullable, with no length limit set
            // here.
            columnDescripcionTratamiento = new DatabaseColumn();
        
                    columnDescripcionTratamiento.setSqlName(MASTITISANIMAL_SQL_COLUMN_DESCRIPCION_TRATAMIENTO);
            
                    columnDescripcionTratamiento.setPropertyName(MASTITISANIMAL_PROPERTY_DESCRIPCION_TRATAMIENTO);
            
                    columnDescripcionTratamiento.setLabel("Descripción tratamiento");
            
                    columnDescripcionTratamiento.setDbType(DatabaseColumnType.Text);
            
                    columnDescripcionTratamiento.setDbTypeString("TEXT");
            
                    columnDescripcionTratamiento.setSqliteType(SqliteDatabaseColumnType.Text);
            
                    columnDescripcionTratamiento.setPk(false);
            
                    columnDescripcionTratamiento.setAutoincrement(false);
            
                    columnDescripcionTratamiento.setNullable(true);
            
                    columnDescripcionTratamiento.setAutoincrement(false);
            
                addColumn(columnDescripcionTratamiento);
            
            // Kept out of sync: setSync(false) marks the column, and hasNotSyncColumns is raised
            // so the table as a whole is known to contain such a column. The column is also tagged
            // with database schema version 2.
            columnImportationId = new DatabaseColumn();
        
                    columnImportationId.setSqlName(MASTITISANIMAL_SQL_COLUMN_IMPORTATION_ID);
            
                    columnImportationId.setPropertyName(MASTITISANIMAL_PROPERTY_IMPORTATION_ID);
            
                    columnImportationId.setLabel("Importation_id");
            
                    columnImportationId.setDbType(DatabaseColumnType.Varchar);
            
                    columnImportationId.setDbTypeString("VARCHAR");
            
                    columnImportationId.setSqliteType(SqliteDatabaseColumnType.Varchar);
            
                    columnImportationId.setSync(false);
                    
                    hasNotSyncColumns = true;
            
                    columnImportationId.setPk(false);
            
                    columnImportationId.setAutoincrement(false);
            
                    columnImportationId.setNullable(true);
            
                    columnImportationId.setAutoincrement(false);
            
                        // The schema version is passed as a Long built from the literal 2,
                        // matching the setter's boxed parameter.
                        columnImportationId.setDatabaseSchemaVersion(java.lang.Long.valueOf(2));
                
                addColumn(columnImportationId);
            
            // Record status stored as a Char with the STATUS type string. The finders below
            // exclude rows whose value in this column equals 'D'.
            columnStatus = new DatabaseColumn();
        
                    columnStatus.setSqlName(MASTITISANIMAL_SQL_COLUMN_STATUS);
            
                    columnStatus.setPropertyName(MASTITISANIMAL_PROPERTY_STATUS);
            
                    columnStatus.setLabel("Estado registro");
            
                    columnStatus.setDbType(DatabaseColumnType.Char);
            
                    columnStatus.setDbTypeString("STATUS");
            
                    columnStatus.setSqliteType(SqliteDatabaseColumnType.Char);
            
                    columnStatus.setPk(false);
            
                    columnStatus.setAutoincrement(false);
            
                    columnStatus.setNullable(true);
            
                    columnStatus.setAutoincrement(false);
            
                addColumn(columnStatus);
            
            // The three user audit columns share this pattern: integer key values with distinct
            // type strings (USER_ALTA, USER_MOD, USER_BAJA) marking creating, modifying and
            // deleting users.
            columnUseralta = new DatabaseColumn();
        
                    columnUseralta.setSqlName(MASTITISANIMAL_SQL_COLUMN_USERALTA);
            
                    columnUseralta.setPropertyName(MASTITISANIMAL_PROPERTY_USERALTA);
            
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
        
                    columnUsermod.setSqlName(MASTITISANIMAL_SQL_COLUMN_USERMOD);
            
                    columnUsermod.setPropertyName(MASTITISANIMAL_PROPERTY_USERMOD);
            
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
        
                    columnUserbaja.setSqlName(MASTITISANIMAL_SQL_COLUMN_USERBAJA);
            
                    columnUserbaja.setPropertyName(MASTITISANIMAL_PROPERTY_USERBAJA);
            
                    columnUserbaja.setLabel("Usuario baja");
            
                    columnUserbaja.setDbType(DatabaseColumnType.PKInteger);
            
                    columnUserbaja.setDbTypeString("USER_BAJA");
            
                    columnUserbaja.setSqliteType(SqliteDatabaseColumnType.Integer);
            
                    columnUserbaja.setPk(false);
            
                    columnUserbaja.setAutoincrement(false);
            
                    columnUserbaja.setNullable(true);
            
                    columnUserbaja.setAutoincrement(false);
            
                addColumn(columnUserbaja);
            
            // The three audit date columns use the Long framework type over SQLite Integer
            // storage, differing only in their CREATION_DATE, MODIFICATION_DATE and DELETION_DATE
            // type strings.
            columnFechaalta = new DatabaseColumn();
        
                    columnFechaalta.setSqlName(MASTITISANIMAL_SQL_COLUMN_FECHAALTA);
            
                    columnFechaalta.setPropertyName(MASTITISANIMAL_PROPERTY_FECHAALTA);
            
                    columnFechaalta.setLabel("Fecha alta");
            
                    columnFechaalta.setDbType(DatabaseColumnType.Long);
            
                    columnFechaalta.setDbTypeString("CREATION_DATE");
            
                    columnFechaalta.setSqliteType(SqliteDatabaseColumnType.Integer);
            
                    columnFechaalta.setPk(false);
            
                    columnFechaalta.setAutoincrement(false);
            
                    columnFechaalta.setNullable(true);
            
                    columnFechaalta.setAutoincrement(false);
            
                addColumn(columnFechaalta);
            
            columnFechamod = new DatabaseColumn();
        
                    columnFechamod.setSqlName(MASTITISANIMAL_SQL_COLUMN_FECHAMOD);
            
                    columnFechamod.setPropertyName(MASTITISANIMAL_PROPERTY_FECHAMOD);
            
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
        
                    columnFechabaja.setSqlName(MASTITISANIMAL_SQL_COLUMN_FECHABAJA);
            
                    columnFechabaja.setPropertyName(MASTITISANIMAL_PROPERTY_FECHABAJA);
            
                    columnFechabaja.setLabel("Fecha baja");
            
                    columnFechabaja.setDbType(DatabaseColumnType.Long);
            
                    columnFechabaja.setDbTypeString("DELETION_DATE");
            
                    columnFechabaja.setSqliteType(SqliteDatabaseColumnType.Integer);
            
                    columnFechabaja.setPk(false);
            
                    columnFechabaja.setAutoincrement(false);
            
                    columnFechabaja.setNullable(true);
            
                    columnFechabaja.setAutoincrement(false);
            
                addColumn(columnFechabaja);
            
            // Row version counter with the VERSION type string; it is later assigned as the
            // table's versionColumn.
            columnSinVersion = new DatabaseColumn();
        
                    columnSinVersion.setSqlName(MASTITISANIMAL_SQL_COLUMN_SIN_VERSION);
            
                    columnSinVersion.setPropertyName(MASTITISANIMAL_PROPERTY_SIN_VERSION);
            
                    columnSinVersion.setLabel("Versión registro");
            
                    columnSinVersion.setDbType(DatabaseColumnType.Integer);
            
                    columnSinVersion.setDbTypeString("VERSION");
            
                    columnSinVersion.setSqliteType(SqliteDatabaseColumnType.Integer);
            
                    columnSinVersion.setPk(false);
            
                    columnSinVersion.setAutoincrement(false);
            
                    columnSinVersion.setNullable(true);
            
                    columnSinVersion.setAutoincrement(false);
            
                addColumn(columnSinVersion);
            
                // These assignments give the base class the columns that play the version,
                // created-at, modified-at, deleted-at and status roles. They come after every
                // addColumn call and reuse the same objects, so each role points at a registered
                // column. Changing one of the columns above without updating this block leaves a
                // role pointing at the old object.
                this.versionColumn = columnSinVersion;
                
                this.createdAtColumn = columnFechaalta;
                
                this.modifiedAtColumn = columnFechamod;
                
                this.deletedAtColumn = columnFechabaja;
                
                this.statusColumn = columnStatus;
                
    }
    
    /**
     * Returns null when the cursor's columns fail the primary-key check, so callers can get null
     * even for a returned row. Otherwise it fills a new object from the cursor's current position
     * and never moves the cursor itself.
     */
    @Override
    public MastitisAnimal buildObjectFromNativeQueryCursor(Cursor cursor) {
        if (!cursorHasPrimaryKeyAndAlias (cursor)) {
            return null;
        }

        MastitisAnimal obj = createNewObject();
        fillObjectWithNativeQueryCursor(obj, cursor);

        return obj;
    }

    
    /**
     * Same as the method above, for queries that join tables: the primary-key check and the fill
     * both use tableAlias to pick out this table's columns from the joined row.
     */
    @Override
    public MastitisAnimal buildObjectFromNativeQueryCursorAndAlias(Cursor cursor,
            String tableAlias) {
        if (!cursorHasPrimaryKeyAndAlias (cursor, tableAlias)) {
            return null;
        }
        
        MastitisAnimal obj = createNewObject();
        fillObjectWithNativeQueryCursor(obj, cursor, tableAlias);
                
        return obj;
    }

    

    /**
     * Returns the first non-deleted row whose column equals value, or null when none match. For
     * example, columnAnimalId with value 42 runs SELECT * FROM mastitis_animal WHERE animal_id = ?
     * AND status != 'D' followed by the order-by part, with the argument "42". In SQL, NULL != 'D'
     * is not true, so rows with a NULL status are skipped as well.
     */
    public MastitisAnimal findOneWithColumn (DatabaseColumn column, Object value) {
        Cursor cursor = null;
        
        // Table and column names are formatted into the text, while the value goes in as a bound ?
        // parameter. The literal 'D' and the order-by part are also placed directly in the SQL.
        String strSql = String.format(
            "SELECT * FROM %s WHERE %s = ? AND %s != '%s' %s", 
            this.sqlTableName, column.getSqlName(), getStatusColumn().getSqlName(), 
            "D", 
            this.getOrderByPart());
        
        try {
            // The value is bound as its toString form, so a null value throws a
            // NullPointerException here, before any query runs. The finally block still runs and
            // skips closing because the cursor is still null.
            String[] selectionArgs = new String[1];
            selectionArgs[0] = value.toString();
            cursor = database.executeSelect(strSql, selectionArgs);
            
            // The loop body returns on its first pass, so only the first row in the query's order
            // is used. An empty cursor falls through to return null.
            while (cursor.moveToNext()) {            
                return buildObjectFromNativeQueryCursor(cursor);
            }
        } finally {
            // Runs on every exit, including the early return inside the loop, so the cursor is
            // always closed once it has been opened.
            if (cursor != null) {
                cursor.close();
            }
        }
        
        return null;
    }
    
    /**
     * Returns every non-deleted row whose column equals value, using the same SQL and binding as
     * findOneWithColumn. An empty result gives an empty list. An entry can be null when a row
     * fails the primary-key check in buildObjectFromNativeQueryCursor.
     */
    public ArrayList<MastitisAnimal> findWithColumn (DatabaseColumn column, Object value) {
        Cursor cursor = null;
        ArrayList<MastitisAnimal> arrayList = new ArrayList<MastitisAnimal>();
        
        String strSql = String.format(
            "SELECT * FROM %s WHERE %s = ? AND %s != '%s' %s", 
            this.sqlTableName, column.getSqlName(), getStatusColumn().getSqlName(), 
            "D", 
            this.getOrderByPart());
        
        String[] selectionArgs = new String[1];
        selectionArgs[0] = value.toString();
        // executeSelect is called outside the try, so a failure while running the query propagates
        // to the caller instead of returning null.
        cursor = database.executeSelect(strSql, selectionArgs);
        
        try {
            while (cursor.moveToNext()) {            
                arrayList.add(buildObjectFromNativeQueryCursor(cursor));
            }
        } catch(Exception e) {
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        
        return arrayList;
    }

    /**
     * Runs caller-supplied SQL as is, with no bound arguments and without the status filter. The
     * SELECT must include the columns that the primary-key check in
     * buildObjectFromNativeQueryCursor looks for, or null entries are added. Read errors return
     * null, as in findWithColumn.
     */
    public ArrayList<MastitisAnimal> findWithNativeSql (String strSql) {
        Cursor cursor = null;
        ArrayList<MastitisAnimal> arrayList = new ArrayList<MastitisAnimal>();

        // As in findWithColumn, a failure in executeSelect happens outside the try and is not
        // turned into a null result.
        cursor = database.executeSelect(strSql);
        
        try {
            while (cursor.moveToNext()) {            
                arrayList.add(buildObjectFromNativeQueryCursor(cursor));
            }
        } catch(Exception e) {
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        
        return arrayList;
    }
    
    /**
     * Delegates filtering and row building to the base class's fillArrayObjectsWithCriteria.
     * Whether deleted rows are excluded depends on that method and on the criteria, not on code
     * here.
     */
    public ArrayList<MastitisAnimal> findWithCriteria(Criteria criteria) {
        ArrayList<MastitisAnimal> arrayList = new ArrayList<MastitisAnimal>();
        fillArrayObjectsWithCriteria(criteria, arrayList);
        
        return arrayList;
    }

    /**
     * Returns a list object that keeps the criteria and this table. Unlike findWithCriteria, no
     * rows are loaded into an ArrayList by this method itself.
     */
    public MDFCriteriaLazyArrayList<MastitisAnimal> findWithCriteriaLazy(Criteria criteria) {
        return new MDFCriteriaLazyArrayList<MastitisAnimal>(criteria, this);
    }
    
    /**
     * A Criteria built with only this table and no conditions, so the result is whatever
     * fillArrayObjectsWithCriteria returns for an unrestricted criteria on mastitis_animal.
     */
    public ArrayList<MastitisAnimal> findAll() {
        ArrayList<MastitisAnimal> arrayList = new ArrayList<MastitisAnimal>();
        Criteria criteria = new Criteria(this);
        
        fillArrayObjectsWithCriteria (criteria, arrayList);
        
        return arrayList;
    }

    /**
     * Loads every row matching the criteria into a list, then keeps only index 0, so the work
     * grows with the number of matches. When nothing matches, it returns null rather than
     * throwing.
     */
    public MastitisAnimal findOneWithCriteria(Criteria criteria) {
        ArrayList<MastitisAnimal> arrayList = new ArrayList<MastitisAnimal>();
        fillArrayObjectsWithCriteria(criteria, arrayList);
        
        if (arrayList.size() > 0) {
            return arrayList.get(0);
        } else {
            return null;
        }
    }
}
