/*
 * Describes the animal table to the mdf persistence layer and provides its finders. It holds
 * paired property and SQL name constants, one DatabaseColumn per column, relationships to the
 * animal's records, lookup tables and parent animals, and finders that turn cursor rows into
 * Animal objects. The constructor sets the table identity. initColumns builds and registers every
 * column and hands the audit columns to the base table. initRelationships then reads those column
 * fields, including fields on other tables reached through the database, so it relies on
 * initColumns having already run on all of them. The column finders format sqlTableName and column
 * SQL names into their queries and build each row with createNewObject plus the base table's fill
 * helpers.
 */
package com.zenmeren.controlganadero.legacy.model;

import android.database.Cursor;

import com.zenmeren.mdf.BaseTable;
import com.zenmeren.mdf.CascadeType;
import com.zenmeren.mdf.DatabaseColumn;
import com.zenmeren.mdf.DatabaseColumnType;
import com.zenmeren.mdf.MDFResult;
import com.zenmeren.mdf.SortColumn;
import com.zenmeren.mdf.SqliteDatabaseColumnType;
import com.zenmeren.mdf.TableRelationship;
import com.zenmeren.mdf.TableRelationshipType;
import com.zenmeren.mdf.TableSyncMode;
import com.zenmeren.mdf.collections.MDFCriteriaLazyArrayList;
import com.zenmeren.mdf.criteria.Criteria;

import java.util.ArrayList;

/**
 * Describes the Animal entity for the mdf layer over the SQLite table animal: name constants,
 * column definitions, relationships and finders. Column constants come in pairs, a property name
 * and an SQL name, which match except for the key.
 */
public abstract class BaseAnimalTable extends BaseTable {

    /**
     * The entity name that the constructor assigns to name. The constructor also passes the same
     * text as a literal label. It differs from ANIMAL_SQL_TABLE_NAME only in its capital letter,
     * and only the lowercase SQL name ever appears in the SQL the finders build.
     */
    public final static String ANIMAL_TABLE_NAME = "Animal";

    /**
     * Relationship names. padre and madre also serve as the inverse names of the two offspring
     * lists.
     */
    public final static String ANIMAL_ANIMALESHIJOCOMOPADRE_RELATIONSHIP_NAME = "animalesHijoComoPadre";
    /**
     * Names the mother-side offspring list, whose inverse name is madre, just as the father-side
     * list's inverse is padre. Each relationship-name constant here is passed to setName on
     * exactly one relationship in initRelationships.
     */
    public final static String ANIMAL_ANIMALESHIJOCOMOMADRE_RELATIONSHIP_NAME = "animalesHijoComoMadre";
    public final static String ANIMAL_ALERTASANIMAL_RELATIONSHIP_NAME = "alertasAnimal";
    public final static String ANIMAL_PESOSANIMAL_RELATIONSHIP_NAME = "pesosAnimal";
    public final static String ANIMAL_INSEMINACIONESANIMAL_RELATIONSHIP_NAME = "inseminacionesAnimal";
    /**
     * Names the second list into the insemination table, the one keyed by the bull column. The
     * plain inseminacionesAnimal name belongs to the list keyed by animal_id. The two
     * relationships share both tables and differ only in their foreign-key column and their names.
     */
    public final static String ANIMAL_INSEMINACIONESANIMALTORO_RELATIONSHIP_NAME = "inseminacionesAnimalToro";
    /**
     * Names the list of birth records whose animal_id points at this animal. It is not the same
     * link as parto, which follows this row's own parto_id to a single birth record.
     */
    public final static String ANIMAL_PARTOSANIMALESANIMAL_RELATIONSHIP_NAME = "partosAnimalesAnimal";
    public final static String ANIMAL_CHEQUEOSANIMAL_RELATIONSHIP_NAME = "chequeosAnimal";
    public final static String ANIMAL_ABORTOSANIMAL_RELATIONSHIP_NAME = "abortosAnimal";
    public final static String ANIMAL_TRATAMIENTOSANIMAL_RELATIONSHIP_NAME = "tratamientosAnimal";
    public final static String ANIMAL_VACUNASANIMAL_RELATIONSHIP_NAME = "vacunasAnimal";
    /**
     * Unlike its neighbours this name ends in Animales rather than Animal, and its getter,
     * getMastitisAnimalesRelationship, follows the same spelling.
     */
    public final static String ANIMAL_MASTITISANIMALES_RELATIONSHIP_NAME = "mastitisAnimales";
    public final static String ANIMAL_LACTANCIASANIMAL_RELATIONSHIP_NAME = "lactanciasAnimal";
    public final static String ANIMAL_ORDENYOSANIMAL_RELATIONSHIP_NAME = "ordenyosAnimal";
    public final static String ANIMAL_ANIMALESFAVORITOS_RELATIONSHIP_NAME = "animalesFavoritos";
    public final static String ANIMAL_EVENTOS_RELATIONSHIP_NAME = "eventos";
    public final static String ANIMAL_FINCA_RELATIONSHIP_NAME = "finca";
    public final static String ANIMAL_USUARIO_RELATIONSHIP_NAME = "usuario";
    public final static String ANIMAL_ALERTAINSEMINACIONANIMAL_RELATIONSHIP_NAME = "alertaInseminacionAnimal";
    public final static String ANIMAL_ALERTAFALLECIMIENTOANIMAL_RELATIONSHIP_NAME = "alertaFallecimientoAnimal";
    public final static String ANIMAL_RAZA_RELATIONSHIP_NAME = "raza";
    public final static String ANIMAL_PROPOSITOANIMAL_RELATIONSHIP_NAME = "propositoAnimal";
    /**
     * Serves three roles: the name of the many-to-one father link, the inverse name of that same
     * link, and the inverse name of animalesHijoComoPadre. Changing its text therefore changes all
     * three settings together.
     */
    public final static String ANIMAL_PADRE_RELATIONSHIP_NAME = "padre";
    public final static String ANIMAL_MADRE_RELATIONSHIP_NAME = "madre";
    /**
     * Names the many-to-one link through madre_embrion_id. Unlike padre and madre, no one-to-many
     * list in this class is paired with it through an inverse name.
     */
    public final static String ANIMAL_MADREEMBRION_RELATIONSHIP_NAME = "madreEmbrion";
    /**
     * Names the pointer from this row's parto_id to one birth record. The list of birth records
     * keyed by their own animal_id is partosAnimalesAnimal.
     */
    public final static String ANIMAL_PARTO_RELATIONSHIP_NAME = "parto";
    public final static String ANIMAL_ETAPADESARROLLO_RELATIONSHIP_NAME = "etapaDesarrollo";
    public final static String ANIMAL_ESTADOVENTAANIMAL_RELATIONSHIP_NAME = "estadoVentaAnimal";
    public final static String ANIMAL_ESTADOREPRODUCTIVO_RELATIONSHIP_NAME = "estadoReproductivo";
    public final static String ANIMAL_ESTADOSALUD_RELATIONSHIP_NAME = "estadoSalud";
    public final static String ANIMAL_COMPRAGANADO_RELATIONSHIP_NAME = "compraGanado";
    public final static String ANIMAL_VENTAGANADO_RELATIONSHIP_NAME = "ventaGanado";

    /**
     * Property names on the Animal object. They equal the SQL column names except for oid, whose
     * column is id.
     */
    public final static String ANIMAL_PROPERTY_OID = "oid";
    /**
     * The foreign-key properties keep the snake_case of their SQL columns, so finca_id is both the
     * property name and the column name. Any lookup by property name must use the underscore form,
     * not a camelCase variant.
     */
    public final static String ANIMAL_PROPERTY_FINCA_ID = "finca_id";
    public final static String ANIMAL_PROPERTY_NOMBRE = "nombre";
    public final static String ANIMAL_PROPERTY_MACHO = "macho";
    public final static String ANIMAL_PROPERTY_HIERRO = "hierro";
    public final static String ANIMAL_PROPERTY_LOTE = "lote";
    public final static String ANIMAL_PROPERTY_NUMERO_HATO = "numero_hato";
    public final static String ANIMAL_PROPERTY_CODIGO = "codigo";
    public final static String ANIMAL_PROPERTY_RAZA_ID = "raza_id";
    public final static String ANIMAL_PROPERTY_PROPOSITO_ANIMAL_ID = "proposito_animal_id";
    public final static String ANIMAL_PROPERTY_FOTO = "foto";
    /**
     * Apart from oid, this is the only property not in snake_case, and its SQL column has the same
     * camelCase text. It names the column that stores the photo's device path, which initColumns
     * excludes from sync.
     */
    public final static String ANIMAL_PROPERTY_FOTOLOCALPATH = "fotoLocalPath";
    public final static String ANIMAL_PROPERTY_FECHA_NACIMIENTO = "fecha_nacimiento";
    public final static String ANIMAL_PROPERTY_ULTIMO_CHEQUEO = "ultimo_chequeo";
    public final static String ANIMAL_PROPERTY_ALERTA_INSEMINACION_ANIMAL_ID = "alerta_inseminacion_animal_id";
    public final static String ANIMAL_PROPERTY_ALERTA_FALLECIMIENTO_ANIMAL_ID = "alerta_fallecimiento_animal_id";
    public final static String ANIMAL_PROPERTY_FECHA_FALLECIMIENTO = "fecha_fallecimiento";
    public final static String ANIMAL_PROPERTY_CAUSA_FALLECIMIENTO = "causa_fallecimiento";
    public final static String ANIMAL_PROPERTY_NOTAS_FALLECIMIENTO = "notas_fallecimiento";
    public final static String ANIMAL_PROPERTY_PADRE_ID = "padre_id";
    public final static String ANIMAL_PROPERTY_MADRE_ID = "madre_id";
    public final static String ANIMAL_PROPERTY_MADRE_EMBRION_ID = "madre_embrion_id";
    public final static String ANIMAL_PROPERTY_PARTO_ID = "parto_id";
    public final static String ANIMAL_PROPERTY_ETAPA_DESARROLLO_ID = "etapa_desarrollo_id";
    public final static String ANIMAL_PROPERTY_ESTADO_VENTA_ANIMAL_ID = "estado_venta_animal_id";
    public final static String ANIMAL_PROPERTY_ESTADO_REPRODUCTIVO_ID = "estado_reproductivo_id";
    /**
     * The one property named in English among Spanish names. Its column is a nullable boolean
     * tagged with schema version 4 in initColumns.
     */
    public final static String ANIMAL_PROPERTY_MANUAL_REPRODUCTIVE_STATE = "manual_reproductive_state";
    public final static String ANIMAL_PROPERTY_ESTADO_SALUD_ID = "estado_salud_id";
    public final static String ANIMAL_PROPERTY_PESO_NACER = "peso_nacer";
    public final static String ANIMAL_PROPERTY_PESO_COMPRA = "peso_compra";
    public final static String ANIMAL_PROPERTY_PESO_DESTETE = "peso_destete";
    public final static String ANIMAL_PROPERTY_PESO_12_MESES = "peso_12_meses";
    public final static String ANIMAL_PROPERTY_COMPRA_GANADO_ID = "compra_ganado_id";
    public final static String ANIMAL_PROPERTY_VENTA_GANADO_ID = "venta_ganado_id";
    /**
     * Its column is a varchar, not a PKInteger, and initColumns marks it as not synced. No
     * relationship in this class uses it.
     */
    public final static String ANIMAL_PROPERTY_IMPORTATION_ID = "importation_id";
    public final static String ANIMAL_PROPERTY_IN_FINCA = "in_finca";
    public final static String ANIMAL_PROPERTY_USER_ID = "user_id";
    /**
     * Backs the record-status column. The column finders exclude rows whose status is 'D', and
     * initColumns registers this column as the table's statusColumn.
     */
    public final static String ANIMAL_PROPERTY_STATUS = "status";
    public final static String ANIMAL_PROPERTY_USERALTA = "useralta";
    public final static String ANIMAL_PROPERTY_USERMOD = "usermod";
    public final static String ANIMAL_PROPERTY_USERBAJA = "userbaja";
    /**
     * fechaalta, fechamod and fechabaja become the created, modified and deleted audit columns,
     * and useralta, usermod and userbaja carry the matching user type strings. Their roles come
     * from the assignments at the end of initColumns, not from these names.
     */
    public final static String ANIMAL_PROPERTY_FECHAALTA = "fechaalta";
    public final static String ANIMAL_PROPERTY_FECHAMOD = "fechamod";
    public final static String ANIMAL_PROPERTY_FECHABAJA = "fechabaja";
    /**
     * Maps to the column that initColumns registers as versionColumn.
     */
    public final static String ANIMAL_PROPERTY_SIN_VERSION = "sin_version";

    /**
     * The constructor assigns this to sqlTableName. Every column finder and searchInColumn format
     * it into the FROM clause of their SELECT.
     */
    public final static String ANIMAL_SQL_TABLE_NAME = "animal";

    /**
     * Raw SQL given to findWithNativeSql has to select this id column. The build method returns
     * null for any row without the primary key, so an omitted id gives null list entries instead
     * of objects.
     */
    public final static String ANIMAL_SQL_COLUMN_OID = "id";
    public final static String ANIMAL_SQL_COLUMN_FINCA_ID = "finca_id";
    public final static String ANIMAL_SQL_COLUMN_NOMBRE = "nombre";
    public final static String ANIMAL_SQL_COLUMN_MACHO = "macho";
    public final static String ANIMAL_SQL_COLUMN_HIERRO = "hierro";
    public final static String ANIMAL_SQL_COLUMN_LOTE = "lote";
    public final static String ANIMAL_SQL_COLUMN_NUMERO_HATO = "numero_hato";
    public final static String ANIMAL_SQL_COLUMN_CODIGO = "codigo";
    public final static String ANIMAL_SQL_COLUMN_RAZA_ID = "raza_id";
    public final static String ANIMAL_SQL_COLUMN_PROPOSITO_ANIMAL_ID = "proposito_animal_id";
    public final static String ANIMAL_SQL_COLUMN_FOTO = "foto";
    public final static String ANIMAL_SQL_COLUMN_FOTOLOCALPATH = "fotoLocalPath";
    public final static String ANIMAL_SQL_COLUMN_FECHA_NACIMIENTO = "fecha_nacimiento";
    public final static String ANIMAL_SQL_COLUMN_ULTIMO_CHEQUEO = "ultimo_chequeo";
    public final static String ANIMAL_SQL_COLUMN_ALERTA_INSEMINACION_ANIMAL_ID = "alerta_inseminacion_animal_id";
    public final static String ANIMAL_SQL_COLUMN_ALERTA_FALLECIMIENTO_ANIMAL_ID = "alerta_fallecimiento_animal_id";
    public final static String ANIMAL_SQL_COLUMN_FECHA_FALLECIMIENTO = "fecha_fallecimiento";
    public final static String ANIMAL_SQL_COLUMN_CAUSA_FALLECIMIENTO = "causa_fallecimiento";
    public final static String ANIMAL_SQL_COLUMN_NOTAS_FALLECIMIENTO = "notas_fallecimiento";
    public final static String ANIMAL_SQL_COLUMN_PADRE_ID = "padre_id";
    public final static String ANIMAL_SQL_COLUMN_MADRE_ID = "madre_id";
    public final static String ANIMAL_SQL_COLUMN_MADRE_EMBRION_ID = "madre_embrion_id";
    public final static String ANIMAL_SQL_COLUMN_PARTO_ID = "parto_id";
    public final static String ANIMAL_SQL_COLUMN_ETAPA_DESARROLLO_ID = "etapa_desarrollo_id";
    public final static String ANIMAL_SQL_COLUMN_ESTADO_VENTA_ANIMAL_ID = "estado_venta_animal_id";
    public final static String ANIMAL_SQL_COLUMN_ESTADO_REPRODUCTIVO_ID = "estado_reproductivo_id";
    public final static String ANIMAL_SQL_COLUMN_MANUAL_REPRODUCTIVE_STATE = "manual_reproductive_state";
    public final static String ANIMAL_SQL_COLUMN_ESTADO_SALUD_ID = "estado_salud_id";
    public final static String ANIMAL_SQL_COLUMN_PESO_NACER = "peso_nacer";
    public final static String ANIMAL_SQL_COLUMN_PESO_COMPRA = "peso_compra";
    public final static String ANIMAL_SQL_COLUMN_PESO_DESTETE = "peso_destete";
    public final static String ANIMAL_SQL_COLUMN_PESO_12_MESES = "peso_12_meses";
    public final static String ANIMAL_SQL_COLUMN_COMPRA_GANADO_ID = "compra_ganado_id";
    public final static String ANIMAL_SQL_COLUMN_VENTA_GANADO_ID = "venta_ganado_id";
    public final static String ANIMAL_SQL_COLUMN_IMPORTATION_ID = "importation_id";
    public final static String ANIMAL_SQL_COLUMN_IN_FINCA = "in_finca";
    public final static String ANIMAL_SQL_COLUMN_USER_ID = "user_id";
    public final static String ANIMAL_SQL_COLUMN_STATUS = "status";
    public final static String ANIMAL_SQL_COLUMN_USERALTA = "useralta";
    public final static String ANIMAL_SQL_COLUMN_USERMOD = "usermod";
    public final static String ANIMAL_SQL_COLUMN_USERBAJA = "userbaja";
    public final static String ANIMAL_SQL_COLUMN_FECHAALTA = "fechaalta";
    public final static String ANIMAL_SQL_COLUMN_FECHAMOD = "fechamod";
    public final static String ANIMAL_SQL_COLUMN_FECHABAJA = "fechabaja";
    public final static String ANIMAL_SQL_COLUMN_SIN_VERSION = "sin_version";
    /**
     * The column fields are public and stay null until initColumns assigns them. initRelationships
     * reads them, and it also reads columnPadreId and columnMadreId through the database's
     * animalTable field rather than through this instance.
     */
    public DatabaseColumn columnOid;
    public DatabaseColumn columnFincaId;
    public DatabaseColumn columnNombre;
    public DatabaseColumn columnMacho;
    public DatabaseColumn columnHierro;
    public DatabaseColumn columnLote;
    public DatabaseColumn columnNumeroHato;
    public DatabaseColumn columnCodigo;
    public DatabaseColumn columnRazaId;
    public DatabaseColumn columnPropositoAnimalId;
    public DatabaseColumn columnFoto;
    public DatabaseColumn columnFotoLocalPath;
    public DatabaseColumn columnFechaNacimiento;
    public DatabaseColumn columnUltimoChequeo;
    public DatabaseColumn columnAlertaInseminacionAnimalId;
    public DatabaseColumn columnAlertaFallecimientoAnimalId;
    public DatabaseColumn columnFechaFallecimiento;
    public DatabaseColumn columnCausaFallecimiento;
    public DatabaseColumn columnNotasFallecimiento;
    public DatabaseColumn columnPadreId;
    public DatabaseColumn columnMadreId;
    public DatabaseColumn columnMadreEmbrionId;
    public DatabaseColumn columnPartoId;
    public DatabaseColumn columnEstadoVentaAnimalId;
    public DatabaseColumn columnEtapaDesarrolloId;
    public DatabaseColumn columnEstadoReproductivoId;
    public DatabaseColumn columnManualReproductiveState;
    public DatabaseColumn columnEstadoSaludId;
    public DatabaseColumn columnPesoNacer;
    public DatabaseColumn columnPesoCompra;
    public DatabaseColumn columnPesoDestete;
    public DatabaseColumn columnPeso12Meses;
    public DatabaseColumn columnCompraGanadoId;
    public DatabaseColumn columnVentaGanadoId;
    /**
     * One of only two columns marked as not synced. The other is columnFotoLocalPath.
     */
    public DatabaseColumn columnImportationId;
    public DatabaseColumn columnInFinca;
    public DatabaseColumn columnUserId;
    public DatabaseColumn columnStatus;
    public DatabaseColumn columnUseralta;
    public DatabaseColumn columnUsermod;
    public DatabaseColumn columnUserbaja;
    public DatabaseColumn columnFechaalta;
    public DatabaseColumn columnFechamod;
    public DatabaseColumn columnFechabaja;
    public DatabaseColumn columnSinVersion;

    /**
     * These fields are protected, so subclasses can see them. Each is null until initRelationships
     * builds it, and the getters below return whatever the field holds at the time of the call.
     */
    protected TableRelationship animalesHijoComoPadreRelationship;
    protected TableRelationship animalesHijoComoMadreRelationship;
    protected TableRelationship alertasAnimalRelationship;
    protected TableRelationship pesosAnimalRelationship;
    protected TableRelationship inseminacionesAnimalRelationship;
    protected TableRelationship inseminacionesAnimalToroRelationship;
    protected TableRelationship partosAnimalesAnimalRelationship;
    protected TableRelationship chequeosAnimalRelationship;
    protected TableRelationship abortosAnimalRelationship;
    protected TableRelationship tratamientosAnimalRelationship;
    protected TableRelationship vacunasAnimalRelationship;
    protected TableRelationship mastitisAnimalesRelationship;
    protected TableRelationship lactanciasAnimalRelationship;
    protected TableRelationship ordenyosAnimalRelationship;
    protected TableRelationship animalesFavoritosRelationship;
    protected TableRelationship eventosRelationship;
    protected TableRelationship fincaRelationship;
    protected TableRelationship usuarioRelationship;
    protected TableRelationship alertaInseminacionAnimalRelationship;
    protected TableRelationship alertaFallecimientoAnimalRelationship;
    protected TableRelationship razaRelationship;
    protected TableRelationship propositoAnimalRelationship;
    protected TableRelationship padreRelationship;
    protected TableRelationship madreRelationship;
    protected TableRelationship madreEmbrionRelationship;
    protected TableRelationship partoRelationship;
    protected TableRelationship etapaDesarrolloRelationship;
    protected TableRelationship estadoVentaAnimalRelationship;
    protected TableRelationship estadoReproductivoRelationship;
    protected TableRelationship estadoSaludRelationship;
    protected TableRelationship compraGanadoRelationship;
    protected TableRelationship ventaGanadoRelationship;

    /**
     * The entity name "Animal" and the SQL table name "animal" differ only in case. The finders
     * format sqlTableName into their SQL, not name. Sync mode is read-write.
     */
    public BaseAnimalTable() {
        // The base constructor runs first, so name, sqlTableName, label and syncMode receive these
        // values only after it has returned.
        super();

        this.name = ANIMAL_TABLE_NAME;
        this.sqlTableName = ANIMAL_SQL_TABLE_NAME;
        this.label = "Animal";
        this.syncMode = TableSyncMode.TableSyncModeReadWrite;
    }

    /**
     * Builds 32 relationships, one per field, in three groups: two self-referencing offspring
     * lists, fourteen one-to-many record lists keyed by a column on the child table, and sixteen
     * many-to-one links from this table's own foreign-key columns. Each relationship is registered
     * with addRelationship right after its settings are made. Every column from another table is
     * read through database cast to BaseControlGanaderoDatabase, so a database of any other type
     * makes this method throw ClassCastException.
     */
    @Override
    public void initRelationships() {

        // This relationship refers to the animal table at both ends. The offspring of an animal as
        // father are the rows whose padre_id holds its oid, and the inverse name ties this list to
        // the padre relationship. Its cascade is no-action, unlike the per-animal record lists,
        // which are soft-delete.
        animalesHijoComoPadreRelationship = new TableRelationship();
        // Both ends are given as AnimalTable.getCurrent() rather than this, so they refer to
        // whichever instance that method returns.
        animalesHijoComoPadreRelationship.setForeignKeyTable(AnimalTable.getCurrent());
        animalesHijoComoPadreRelationship.setPrimaryKeyTable(AnimalTable.getCurrent());
        animalesHijoComoPadreRelationship.setName(ANIMAL_ANIMALESHIJOCOMOPADRE_RELATIONSHIP_NAME);
        animalesHijoComoPadreRelationship.setInverseName(ANIMAL_PADRE_RELATIONSHIP_NAME);
        // One-to-many, with columnOid on the key side and padre_id on the foreign-key side. For
        // example, an animal with oid 7 lists every animal row whose padre_id is 7, and an animal
        // that fathered none gets an empty list.
        animalesHijoComoPadreRelationship.setType(TableRelationshipType.OneToMany);
        animalesHijoComoPadreRelationship.setCascadeType(CascadeType.CascadeTypeNoAction);
        // The key side uses this instance's own columnOid, while the foreign-key side uses the
        // database's animalTable. When this instance is that same table object, both resolve to
        // columns built by the same initColumns call.
        animalesHijoComoPadreRelationship.addPrimaryKeyColumn(columnOid);
        // The foreign key column is read from the database's animalTable field rather than from
        // this instance's own field, so that table's columns must already have been created.
        animalesHijoComoPadreRelationship.addForeignKeyColumn(((BaseControlGanaderoDatabase) database).animalTable.columnPadreId);
        addRelationship(animalesHijoComoPadreRelationship);

        // Mirrors the father list through madre_id, and is likewise no-action.
        animalesHijoComoMadreRelationship = new TableRelationship();
        animalesHijoComoMadreRelationship.setForeignKeyTable(AnimalTable.getCurrent());
        animalesHijoComoMadreRelationship.setPrimaryKeyTable(AnimalTable.getCurrent());
        animalesHijoComoMadreRelationship.setName(ANIMAL_ANIMALESHIJOCOMOMADRE_RELATIONSHIP_NAME);
        animalesHijoComoMadreRelationship.setInverseName(ANIMAL_MADRE_RELATIONSHIP_NAME);
        animalesHijoComoMadreRelationship.setType(TableRelationshipType.OneToMany);
        animalesHijoComoMadreRelationship.setCascadeType(CascadeType.CascadeTypeNoAction);
        animalesHijoComoMadreRelationship.addPrimaryKeyColumn(columnOid);
        // madre_id is read through the database's animalTable field, exactly as padre_id is in the
        // father list.
        animalesHijoComoMadreRelationship.addForeignKeyColumn(((BaseControlGanaderoDatabase) database).animalTable.columnMadreId);
        addRelationship(animalesHijoComoMadreRelationship);

        // From here on, every list of records owned by an animal uses a soft-delete cascade. This
        // covers alerts, weights, inseminations, births, checks, abortions, treatments, vaccines,
        // mastitis, lactations, milkings, favourites and events. In each one the child's animal_id
        // refers to this table's oid, and the inverse name is "animal".
        alertasAnimalRelationship = new TableRelationship();
        alertasAnimalRelationship.setForeignKeyTable(AlertaAnimalTable.getCurrent());
        alertasAnimalRelationship.setPrimaryKeyTable(AnimalTable.getCurrent());
        alertasAnimalRelationship.setName(ANIMAL_ALERTASANIMAL_RELATIONSHIP_NAME);
        // The inverse name is the literal "animal" and not a constant of this class, so the
        // compiler checks it against nothing. The same literal is repeated in every record list
        // below.
        alertasAnimalRelationship.setInverseName("animal");
        alertasAnimalRelationship.setType(TableRelationshipType.OneToMany);
        alertasAnimalRelationship.setCascadeType(CascadeType.CascadeTypeSoftDelete);
        alertasAnimalRelationship.addPrimaryKeyColumn(columnOid);
        // Reads columnAnimalId from the alert table that the database holds. If that table's
        // initColumns has not run yet, null is passed as the foreign-key column.
        alertasAnimalRelationship.addForeignKeyColumn(((BaseControlGanaderoDatabase) database).alertaAnimalTable.columnAnimalId);
        addRelationship(alertasAnimalRelationship);

        // Weights follow the alert pattern exactly. An animal with oid 7 owns every weight row
        // whose animal_id is 7, through the soft-delete cascade.
        pesosAnimalRelationship = new TableRelationship();
        pesosAnimalRelationship.setForeignKeyTable(PesoAnimalTable.getCurrent());
        pesosAnimalRelationship.setPrimaryKeyTable(AnimalTable.getCurrent());
        pesosAnimalRelationship.setName(ANIMAL_PESOSANIMAL_RELATIONSHIP_NAME);
        pesosAnimalRelationship.setInverseName("animal");
        pesosAnimalRelationship.setType(TableRelationshipType.OneToMany);
        pesosAnimalRelationship.setCascadeType(CascadeType.CascadeTypeSoftDelete);
        pesosAnimalRelationship.addPrimaryKeyColumn(columnOid);
        pesosAnimalRelationship.addForeignKeyColumn(((BaseControlGanaderoDatabase) database).pesoAnimalTable.columnAnimalId);
        addRelationship(pesosAnimalRelationship);

        // This is the first of two links into the insemination table. It matches rows where this
        // animal is the inseminated animal, through animal_id.
        inseminacionesAnimalRelationship = new TableRelationship();
        inseminacionesAnimalRelationship.setForeignKeyTable(InseminacionAnimalTable.getCurrent());
        inseminacionesAnimalRelationship.setPrimaryKeyTable(AnimalTable.getCurrent());
        inseminacionesAnimalRelationship.setName(ANIMAL_INSEMINACIONESANIMAL_RELATIONSHIP_NAME);
        inseminacionesAnimalRelationship.setInverseName("animal");
        inseminacionesAnimalRelationship.setType(TableRelationshipType.OneToMany);
        inseminacionesAnimalRelationship.setCascadeType(CascadeType.CascadeTypeSoftDelete);
        inseminacionesAnimalRelationship.addPrimaryKeyColumn(columnOid);
        inseminacionesAnimalRelationship.addForeignKeyColumn(((BaseControlGanaderoDatabase) database).inseminacionAnimalTable.columnAnimalId);
        addRelationship(inseminacionesAnimalRelationship);

        // This is a second link to the insemination table, through the bull column instead of
        // animal_id, with inverse name "toro". An animal can therefore reach insemination rows
        // both as the animal inseminated and as the bull, and both lists cascade soft deletes.
        inseminacionesAnimalToroRelationship = new TableRelationship();
        inseminacionesAnimalToroRelationship.setForeignKeyTable(InseminacionAnimalTable.getCurrent());
        inseminacionesAnimalToroRelationship.setPrimaryKeyTable(AnimalTable.getCurrent());
        inseminacionesAnimalToroRelationship.setName(ANIMAL_INSEMINACIONESANIMALTORO_RELATIONSHIP_NAME);
        inseminacionesAnimalToroRelationship.setInverseName("toro");
        inseminacionesAnimalToroRelationship.setType(TableRelationshipType.OneToMany);
        inseminacionesAnimalToroRelationship.setCascadeType(CascadeType.CascadeTypeSoftDelete);
        inseminacionesAnimalToroRelationship.addPrimaryKeyColumn(columnOid);
        // A single insemination row can therefore belong to two animals' lists. For example, a row
        // with animal_id 7 and a bull column of 12 appears in inseminacionesAnimal for animal 7
        // and in inseminacionesAnimalToro for animal 12.
        inseminacionesAnimalToroRelationship.addForeignKeyColumn(((BaseControlGanaderoDatabase) database).inseminacionAnimalTable.columnToroInseminadoId);
        addRelationship(inseminacionesAnimalToroRelationship);

        // Lists birth rows by their animal_id. partoAnimalTable is also the key table of
        // partoRelationship further down, which reads its columnOid, so that table's columns are
        // needed twice in this method.
        partosAnimalesAnimalRelationship = new TableRelationship();
        partosAnimalesAnimalRelationship.setForeignKeyTable(PartoAnimalTable.getCurrent());
        partosAnimalesAnimalRelationship.setPrimaryKeyTable(AnimalTable.getCurrent());
        partosAnimalesAnimalRelationship.setName(ANIMAL_PARTOSANIMALESANIMAL_RELATIONSHIP_NAME);
        partosAnimalesAnimalRelationship.setInverseName("animal");
        partosAnimalesAnimalRelationship.setType(TableRelationshipType.OneToMany);
        partosAnimalesAnimalRelationship.setCascadeType(CascadeType.CascadeTypeSoftDelete);
        partosAnimalesAnimalRelationship.addPrimaryKeyColumn(columnOid);
        partosAnimalesAnimalRelationship.addForeignKeyColumn(((BaseControlGanaderoDatabase) database).partoAnimalTable.columnAnimalId);
        addRelationship(partosAnimalesAnimalRelationship);

        // Checks use the same one-to-many, soft-delete shape keyed by the child's animal_id.
        chequeosAnimalRelationship = new TableRelationship();
        chequeosAnimalRelationship.setForeignKeyTable(ChequeoAnimalTable.getCurrent());
        chequeosAnimalRelationship.setPrimaryKeyTable(AnimalTable.getCurrent());
        chequeosAnimalRelationship.setName(ANIMAL_CHEQUEOSANIMAL_RELATIONSHIP_NAME);
        chequeosAnimalRelationship.setInverseName("animal");
        chequeosAnimalRelationship.setType(TableRelationshipType.OneToMany);
        chequeosAnimalRelationship.setCascadeType(CascadeType.CascadeTypeSoftDelete);
        chequeosAnimalRelationship.addPrimaryKeyColumn(columnOid);
        chequeosAnimalRelationship.addForeignKeyColumn(((BaseControlGanaderoDatabase) database).chequeoAnimalTable.columnAnimalId);
        addRelationship(chequeosAnimalRelationship);

        // Abortions are linked the same way, through abortoAnimalTable's columnAnimalId.
        abortosAnimalRelationship = new TableRelationship();
        abortosAnimalRelationship.setForeignKeyTable(AbortoAnimalTable.getCurrent());
        abortosAnimalRelationship.setPrimaryKeyTable(AnimalTable.getCurrent());
        abortosAnimalRelationship.setName(ANIMAL_ABORTOSANIMAL_RELATIONSHIP_NAME);
        abortosAnimalRelationship.setInverseName("animal");
        abortosAnimalRelationship.setType(TableRelationshipType.OneToMany);
        abortosAnimalRelationship.setCascadeType(CascadeType.CascadeTypeSoftDelete);
        abortosAnimalRelationship.addPrimaryKeyColumn(columnOid);
        abortosAnimalRelationship.addForeignKeyColumn(((BaseControlGanaderoDatabase) database).abortoAnimalTable.columnAnimalId);
        addRelationship(abortosAnimalRelationship);

        // Treatments follow the same pattern, through tratamientoAnimalTable's columnAnimalId.
        tratamientosAnimalRelationship = new TableRelationship();
        tratamientosAnimalRelationship.setForeignKeyTable(TratamientoAnimalTable.getCurrent());
        tratamientosAnimalRelationship.setPrimaryKeyTable(AnimalTable.getCurrent());
        tratamientosAnimalRelationship.setName(ANIMAL_TRATAMIENTOSANIMAL_RELATIONSHIP_NAME);
        tratamientosAnimalRelationship.setInverseName("animal");
        tratamientosAnimalRelationship.setType(TableRelationshipType.OneToMany);
        tratamientosAnimalRelationship.setCascadeType(CascadeType.CascadeTypeSoftDelete);
        tratamientosAnimalRelationship.addPrimaryKeyColumn(columnOid);
        tratamientosAnimalRelationship.addForeignKeyColumn(((BaseControlGanaderoDatabase) database).tratamientoAnimalTable.columnAnimalId);
        addRelationship(tratamientosAnimalRelationship);

        // Vaccines follow the same pattern, through vacunaAnimalTable's columnAnimalId.
        vacunasAnimalRelationship = new TableRelationship();
        vacunasAnimalRelationship.setForeignKeyTable(VacunaAnimalTable.getCurrent());
        vacunasAnimalRelationship.setPrimaryKeyTable(AnimalTable.getCurrent());
        vacunasAnimalRelationship.setName(ANIMAL_VACUNASANIMAL_RELATIONSHIP_NAME);
        vacunasAnimalRelationship.setInverseName("animal");
        vacunasAnimalRelationship.setType(TableRelationshipType.OneToMany);
        vacunasAnimalRelationship.setCascadeType(CascadeType.CascadeTypeSoftDelete);
        vacunasAnimalRelationship.addPrimaryKeyColumn(columnOid);
        vacunasAnimalRelationship.addForeignKeyColumn(((BaseControlGanaderoDatabase) database).vacunaAnimalTable.columnAnimalId);
        addRelationship(vacunasAnimalRelationship);

        // The mastitis list keeps the plural Animales in its name but otherwise matches the other
        // record lists.
        mastitisAnimalesRelationship = new TableRelationship();
        mastitisAnimalesRelationship.setForeignKeyTable(MastitisAnimalTable.getCurrent());
        mastitisAnimalesRelationship.setPrimaryKeyTable(AnimalTable.getCurrent());
        mastitisAnimalesRelationship.setName(ANIMAL_MASTITISANIMALES_RELATIONSHIP_NAME);
        mastitisAnimalesRelationship.setInverseName("animal");
        mastitisAnimalesRelationship.setType(TableRelationshipType.OneToMany);
        mastitisAnimalesRelationship.setCascadeType(CascadeType.CascadeTypeSoftDelete);
        mastitisAnimalesRelationship.addPrimaryKeyColumn(columnOid);
        mastitisAnimalesRelationship.addForeignKeyColumn(((BaseControlGanaderoDatabase) database).mastitisAnimalTable.columnAnimalId);
        addRelationship(mastitisAnimalesRelationship);

        // Lactations are linked through lactanciaAnimalTable's columnAnimalId with the same
        // settings.
        lactanciasAnimalRelationship = new TableRelationship();
        lactanciasAnimalRelationship.setForeignKeyTable(LactanciaAnimalTable.getCurrent());
        lactanciasAnimalRelationship.setPrimaryKeyTable(AnimalTable.getCurrent());
        lactanciasAnimalRelationship.setName(ANIMAL_LACTANCIASANIMAL_RELATIONSHIP_NAME);
        lactanciasAnimalRelationship.setInverseName("animal");
        lactanciasAnimalRelationship.setType(TableRelationshipType.OneToMany);
        lactanciasAnimalRelationship.setCascadeType(CascadeType.CascadeTypeSoftDelete);
        lactanciasAnimalRelationship.addPrimaryKeyColumn(columnOid);
        lactanciasAnimalRelationship.addForeignKeyColumn(((BaseControlGanaderoDatabase) database).lactanciaAnimalTable.columnAnimalId);
        addRelationship(lactanciasAnimalRelationship);

        // Milkings are linked through ordenyoAnimalTable's columnAnimalId with the same settings.
        ordenyosAnimalRelationship = new TableRelationship();
        ordenyosAnimalRelationship.setForeignKeyTable(OrdenyoAnimalTable.getCurrent());
        ordenyosAnimalRelationship.setPrimaryKeyTable(AnimalTable.getCurrent());
        ordenyosAnimalRelationship.setName(ANIMAL_ORDENYOSANIMAL_RELATIONSHIP_NAME);
        ordenyosAnimalRelationship.setInverseName("animal");
        ordenyosAnimalRelationship.setType(TableRelationshipType.OneToMany);
        ordenyosAnimalRelationship.setCascadeType(CascadeType.CascadeTypeSoftDelete);
        ordenyosAnimalRelationship.addPrimaryKeyColumn(columnOid);
        ordenyosAnimalRelationship.addForeignKeyColumn(((BaseControlGanaderoDatabase) database).ordenyoAnimalTable.columnAnimalId);
        addRelationship(ordenyosAnimalRelationship);

        // Favourite entries are kept in their own table and, like the health and production
        // records, point back through animal_id with a soft-delete cascade.
        animalesFavoritosRelationship = new TableRelationship();
        animalesFavoritosRelationship.setForeignKeyTable(AnimalFavoritoTable.getCurrent());
        animalesFavoritosRelationship.setPrimaryKeyTable(AnimalTable.getCurrent());
        animalesFavoritosRelationship.setName(ANIMAL_ANIMALESFAVORITOS_RELATIONSHIP_NAME);
        animalesFavoritosRelationship.setInverseName("animal");
        animalesFavoritosRelationship.setType(TableRelationshipType.OneToMany);
        animalesFavoritosRelationship.setCascadeType(CascadeType.CascadeTypeSoftDelete);
        animalesFavoritosRelationship.addPrimaryKeyColumn(columnOid);
        animalesFavoritosRelationship.addForeignKeyColumn(((BaseControlGanaderoDatabase) database).animalFavoritoTable.columnAnimalId);
        addRelationship(animalesFavoritosRelationship);

        // Events are the last of the record lists. Every relationship after this one has this
        // table on the foreign-key side.
        eventosRelationship = new TableRelationship();
        eventosRelationship.setForeignKeyTable(EventoTable.getCurrent());
        eventosRelationship.setPrimaryKeyTable(AnimalTable.getCurrent());
        eventosRelationship.setName(ANIMAL_EVENTOS_RELATIONSHIP_NAME);
        eventosRelationship.setInverseName("animal");
        eventosRelationship.setType(TableRelationshipType.OneToMany);
        eventosRelationship.setCascadeType(CascadeType.CascadeTypeSoftDelete);
        eventosRelationship.addPrimaryKeyColumn(columnOid);
        eventosRelationship.addForeignKeyColumn(((BaseControlGanaderoDatabase) database).eventoTable.columnAnimalId);
        addRelationship(eventosRelationship);

        // From here on the relationships run the other way: this table holds the foreign key and
        // the other table holds the key. Finca and usuario are the only many-to-one links marked
        // soft-delete, and all the rest are no-action. Each of them uses its own name as its
        // inverse name.
        fincaRelationship = new TableRelationship();
        // This table is now the foreign-key table and FincaTable is the key table. An animal whose
        // finca_id is 3 points at the finca row with oid 3, and a null finca_id points at none.
        fincaRelationship.setForeignKeyTable(AnimalTable.getCurrent());
        fincaRelationship.setPrimaryKeyTable(FincaTable.getCurrent());
        fincaRelationship.setName(ANIMAL_FINCA_RELATIONSHIP_NAME);
        fincaRelationship.setInverseName(ANIMAL_FINCA_RELATIONSHIP_NAME);
        fincaRelationship.setType(TableRelationshipType.ManyToOne);
        fincaRelationship.setCascadeType(CascadeType.CascadeTypeSoftDelete);
        // The key column comes from the database's fincaTable, so that table's columns must
        // already exist. Otherwise null is passed as the primary-key column.
        fincaRelationship.addPrimaryKeyColumn(((BaseControlGanaderoDatabase) database).fincaTable.columnOid);
        fincaRelationship.addForeignKeyColumn(columnFincaId);
        addRelationship(fincaRelationship);

        usuarioRelationship = new TableRelationship();
        usuarioRelationship.setForeignKeyTable(AnimalTable.getCurrent());
        usuarioRelationship.setPrimaryKeyTable(UserTable.getCurrent());
        usuarioRelationship.setName(ANIMAL_USUARIO_RELATIONSHIP_NAME);
        usuarioRelationship.setInverseName(ANIMAL_USUARIO_RELATIONSHIP_NAME);
        usuarioRelationship.setType(TableRelationshipType.ManyToOne);
        usuarioRelationship.setCascadeType(CascadeType.CascadeTypeSoftDelete);
        usuarioRelationship.addPrimaryKeyColumn(((BaseControlGanaderoDatabase) database).userTable.columnOid);
        // columnUserId is one of the columns tagged with a schema version in initColumns (version
        // 6).
        usuarioRelationship.addForeignKeyColumn(columnUserId);
        addRelationship(usuarioRelationship);

        // The alert table is linked in both directions. Alert rows point at an animal through
        // animal_id (alertasAnimal), and an animal points at one insemination alert and one death
        // alert through its own columns. These two pointers are no-action.
        alertaInseminacionAnimalRelationship = new TableRelationship();
        alertaInseminacionAnimalRelationship.setForeignKeyTable(AnimalTable.getCurrent());
        alertaInseminacionAnimalRelationship.setPrimaryKeyTable(AlertaAnimalTable.getCurrent());
        alertaInseminacionAnimalRelationship.setName(ANIMAL_ALERTAINSEMINACIONANIMAL_RELATIONSHIP_NAME);
        alertaInseminacionAnimalRelationship.setInverseName(ANIMAL_ALERTAINSEMINACIONANIMAL_RELATIONSHIP_NAME);
        alertaInseminacionAnimalRelationship.setType(TableRelationshipType.ManyToOne);
        alertaInseminacionAnimalRelationship.setCascadeType(CascadeType.CascadeTypeNoAction);
        // Both alert pointers use alertaAnimalTable.columnOid as their key, each with its own
        // foreign-key column. For example, alerta_inseminacion_animal_id 20 and
        // alerta_fallecimiento_animal_id 21 name two different alert rows, and nothing here stops
        // both from naming the same row.
        alertaInseminacionAnimalRelationship.addPrimaryKeyColumn(((BaseControlGanaderoDatabase) database).alertaAnimalTable.columnOid);
        alertaInseminacionAnimalRelationship.addForeignKeyColumn(columnAlertaInseminacionAnimalId);
        addRelationship(alertaInseminacionAnimalRelationship);

        alertaFallecimientoAnimalRelationship = new TableRelationship();
        alertaFallecimientoAnimalRelationship.setForeignKeyTable(AnimalTable.getCurrent());
        alertaFallecimientoAnimalRelationship.setPrimaryKeyTable(AlertaAnimalTable.getCurrent());
        alertaFallecimientoAnimalRelationship.setName(ANIMAL_ALERTAFALLECIMIENTOANIMAL_RELATIONSHIP_NAME);
        alertaFallecimientoAnimalRelationship.setInverseName(ANIMAL_ALERTAFALLECIMIENTOANIMAL_RELATIONSHIP_NAME);
        alertaFallecimientoAnimalRelationship.setType(TableRelationshipType.ManyToOne);
        alertaFallecimientoAnimalRelationship.setCascadeType(CascadeType.CascadeTypeNoAction);
        alertaFallecimientoAnimalRelationship.addPrimaryKeyColumn(((BaseControlGanaderoDatabase) database).alertaAnimalTable.columnOid);
        alertaFallecimientoAnimalRelationship.addForeignKeyColumn(columnAlertaFallecimientoAnimalId);
        addRelationship(alertaFallecimientoAnimalRelationship);

        // The breed, the purpose and the later state links all point at lookup-style tables
        // through nullable PKInteger columns, and all of them are no-action.
        razaRelationship = new TableRelationship();
        razaRelationship.setForeignKeyTable(AnimalTable.getCurrent());
        razaRelationship.setPrimaryKeyTable(RazaTable.getCurrent());
        razaRelationship.setName(ANIMAL_RAZA_RELATIONSHIP_NAME);
        razaRelationship.setInverseName(ANIMAL_RAZA_RELATIONSHIP_NAME);
        razaRelationship.setType(TableRelationshipType.ManyToOne);
        razaRelationship.setCascadeType(CascadeType.CascadeTypeNoAction);
        razaRelationship.addPrimaryKeyColumn(((BaseControlGanaderoDatabase) database).razaTable.columnOid);
        razaRelationship.addForeignKeyColumn(columnRazaId);
        addRelationship(razaRelationship);

        propositoAnimalRelationship = new TableRelationship();
        propositoAnimalRelationship.setForeignKeyTable(AnimalTable.getCurrent());
        propositoAnimalRelationship.setPrimaryKeyTable(PropositoAnimalTable.getCurrent());
        propositoAnimalRelationship.setName(ANIMAL_PROPOSITOANIMAL_RELATIONSHIP_NAME);
        propositoAnimalRelationship.setInverseName(ANIMAL_PROPOSITOANIMAL_RELATIONSHIP_NAME);
        propositoAnimalRelationship.setType(TableRelationshipType.ManyToOne);
        propositoAnimalRelationship.setCascadeType(CascadeType.CascadeTypeNoAction);
        propositoAnimalRelationship.addPrimaryKeyColumn(((BaseControlGanaderoDatabase) database).propositoAnimalTable.columnOid);
        propositoAnimalRelationship.addForeignKeyColumn(columnPropositoAnimalId);
        addRelationship(propositoAnimalRelationship);

        // This is the many-to-one side of the same padre_id column used by animalesHijoComoPadre.
        // madre mirrors it with madre_id.
        padreRelationship = new TableRelationship();
        padreRelationship.setForeignKeyTable(AnimalTable.getCurrent());
        padreRelationship.setPrimaryKeyTable(AnimalTable.getCurrent());
        padreRelationship.setName(ANIMAL_PADRE_RELATIONSHIP_NAME);
        padreRelationship.setInverseName(ANIMAL_PADRE_RELATIONSHIP_NAME);
        padreRelationship.setType(TableRelationshipType.ManyToOne);
        padreRelationship.setCascadeType(CascadeType.CascadeTypeNoAction);
        // The reverse of the mix in the offspring list: the key comes from the database's
        // animalTable and the foreign key from this instance's columnPadreId. Both settings name
        // the same column objects only when this instance is the database's animalTable.
        padreRelationship.addPrimaryKeyColumn(((BaseControlGanaderoDatabase) database).animalTable.columnOid);
        padreRelationship.addForeignKeyColumn(columnPadreId);
        addRelationship(padreRelationship);

        madreRelationship = new TableRelationship();
        madreRelationship.setForeignKeyTable(AnimalTable.getCurrent());
        madreRelationship.setPrimaryKeyTable(AnimalTable.getCurrent());
        madreRelationship.setName(ANIMAL_MADRE_RELATIONSHIP_NAME);
        madreRelationship.setInverseName(ANIMAL_MADRE_RELATIONSHIP_NAME);
        madreRelationship.setType(TableRelationshipType.ManyToOne);
        madreRelationship.setCascadeType(CascadeType.CascadeTypeNoAction);
        madreRelationship.addPrimaryKeyColumn(((BaseControlGanaderoDatabase) database).animalTable.columnOid);
        madreRelationship.addForeignKeyColumn(columnMadreId);
        addRelationship(madreRelationship);

        // Self-referencing like padre and madre. Its column carries schema version 9 and is the
        // column that alterTableAddColumnMadreEmbrionId adds to an existing table.
        madreEmbrionRelationship = new TableRelationship();
        madreEmbrionRelationship.setForeignKeyTable(AnimalTable.getCurrent());
        madreEmbrionRelationship.setPrimaryKeyTable(AnimalTable.getCurrent());
        madreEmbrionRelationship.setName(ANIMAL_MADREEMBRION_RELATIONSHIP_NAME);
        madreEmbrionRelationship.setInverseName(ANIMAL_MADREEMBRION_RELATIONSHIP_NAME);
        madreEmbrionRelationship.setType(TableRelationshipType.ManyToOne);
        madreEmbrionRelationship.setCascadeType(CascadeType.CascadeTypeNoAction);
        madreEmbrionRelationship.addPrimaryKeyColumn(((BaseControlGanaderoDatabase) database).animalTable.columnOid);
        madreEmbrionRelationship.addForeignKeyColumn(columnMadreEmbrionId);
        addRelationship(madreEmbrionRelationship);

        // parto_id points at one birth record. partosAnimalesAnimal instead lists the birth
        // records whose animal_id points here, so the two use different columns.
        partoRelationship = new TableRelationship();
        partoRelationship.setForeignKeyTable(AnimalTable.getCurrent());
        partoRelationship.setPrimaryKeyTable(PartoAnimalTable.getCurrent());
        partoRelationship.setName(ANIMAL_PARTO_RELATIONSHIP_NAME);
        partoRelationship.setInverseName(ANIMAL_PARTO_RELATIONSHIP_NAME);
        partoRelationship.setType(TableRelationshipType.ManyToOne);
        partoRelationship.setCascadeType(CascadeType.CascadeTypeNoAction);
        // The key is partoAnimalTable's columnOid. An animal whose parto_id is 40 points at birth
        // row 40, whatever that row's own animal_id holds.
        partoRelationship.addPrimaryKeyColumn(((BaseControlGanaderoDatabase) database).partoAnimalTable.columnOid);
        partoRelationship.addForeignKeyColumn(columnPartoId);
        addRelationship(partoRelationship);

        // The development stage, sale state, reproductive state and health state links all share
        // the same shape: many-to-one, no-action, and their own name used as the inverse name.
        etapaDesarrolloRelationship = new TableRelationship();
        etapaDesarrolloRelationship.setForeignKeyTable(AnimalTable.getCurrent());
        etapaDesarrolloRelationship.setPrimaryKeyTable(EtapaDesarrolloTable.getCurrent());
        etapaDesarrolloRelationship.setName(ANIMAL_ETAPADESARROLLO_RELATIONSHIP_NAME);
        etapaDesarrolloRelationship.setInverseName(ANIMAL_ETAPADESARROLLO_RELATIONSHIP_NAME);
        etapaDesarrolloRelationship.setType(TableRelationshipType.ManyToOne);
        etapaDesarrolloRelationship.setCascadeType(CascadeType.CascadeTypeNoAction);
        etapaDesarrolloRelationship.addPrimaryKeyColumn(((BaseControlGanaderoDatabase) database).etapaDesarrolloTable.columnOid);
        etapaDesarrolloRelationship.addForeignKeyColumn(columnEtapaDesarrolloId);
        addRelationship(etapaDesarrolloRelationship);

        estadoVentaAnimalRelationship = new TableRelationship();
        estadoVentaAnimalRelationship.setForeignKeyTable(AnimalTable.getCurrent());
        estadoVentaAnimalRelationship.setPrimaryKeyTable(EstadoVentaAnimalTable.getCurrent());
        estadoVentaAnimalRelationship.setName(ANIMAL_ESTADOVENTAANIMAL_RELATIONSHIP_NAME);
        estadoVentaAnimalRelationship.setInverseName(ANIMAL_ESTADOVENTAANIMAL_RELATIONSHIP_NAME);
        estadoVentaAnimalRelationship.setType(TableRelationshipType.ManyToOne);
        estadoVentaAnimalRelationship.setCascadeType(CascadeType.CascadeTypeNoAction);
        estadoVentaAnimalRelationship.addPrimaryKeyColumn(((BaseControlGanaderoDatabase) database).estadoVentaAnimalTable.columnOid);
        estadoVentaAnimalRelationship.addForeignKeyColumn(columnEstadoVentaAnimalId);
        addRelationship(estadoVentaAnimalRelationship);

        estadoReproductivoRelationship = new TableRelationship();
        estadoReproductivoRelationship.setForeignKeyTable(AnimalTable.getCurrent());
        estadoReproductivoRelationship.setPrimaryKeyTable(EstadoReproductivoTable.getCurrent());
        estadoReproductivoRelationship.setName(ANIMAL_ESTADOREPRODUCTIVO_RELATIONSHIP_NAME);
        estadoReproductivoRelationship.setInverseName(ANIMAL_ESTADOREPRODUCTIVO_RELATIONSHIP_NAME);
        estadoReproductivoRelationship.setType(TableRelationshipType.ManyToOne);
        estadoReproductivoRelationship.setCascadeType(CascadeType.CascadeTypeNoAction);
        estadoReproductivoRelationship.addPrimaryKeyColumn(((BaseControlGanaderoDatabase) database).estadoReproductivoTable.columnOid);
        estadoReproductivoRelationship.addForeignKeyColumn(columnEstadoReproductivoId);
        addRelationship(estadoReproductivoRelationship);

        estadoSaludRelationship = new TableRelationship();
        estadoSaludRelationship.setForeignKeyTable(AnimalTable.getCurrent());
        estadoSaludRelationship.setPrimaryKeyTable(EstadoSaludTable.getCurrent());
        estadoSaludRelationship.setName(ANIMAL_ESTADOSALUD_RELATIONSHIP_NAME);
        estadoSaludRelationship.setInverseName(ANIMAL_ESTADOSALUD_RELATIONSHIP_NAME);
        estadoSaludRelationship.setType(TableRelationshipType.ManyToOne);
        estadoSaludRelationship.setCascadeType(CascadeType.CascadeTypeNoAction);
        estadoSaludRelationship.addPrimaryKeyColumn(((BaseControlGanaderoDatabase) database).estadoSaludTable.columnOid);
        estadoSaludRelationship.addForeignKeyColumn(columnEstadoSaludId);
        addRelationship(estadoSaludRelationship);

        // Purchase and sale are single pointers. An animal refers to at most one purchase row
        // through compra_ganado_id and at most one sale row through venta_ganado_id.
        compraGanadoRelationship = new TableRelationship();
        compraGanadoRelationship.setForeignKeyTable(AnimalTable.getCurrent());
        compraGanadoRelationship.setPrimaryKeyTable(CompraGanadoTable.getCurrent());
        compraGanadoRelationship.setName(ANIMAL_COMPRAGANADO_RELATIONSHIP_NAME);
        compraGanadoRelationship.setInverseName(ANIMAL_COMPRAGANADO_RELATIONSHIP_NAME);
        compraGanadoRelationship.setType(TableRelationshipType.ManyToOne);
        compraGanadoRelationship.setCascadeType(CascadeType.CascadeTypeNoAction);
        compraGanadoRelationship.addPrimaryKeyColumn(((BaseControlGanaderoDatabase) database).compraGanadoTable.columnOid);
        compraGanadoRelationship.addForeignKeyColumn(columnCompraGanadoId);
        addRelationship(compraGanadoRelationship);

        ventaGanadoRelationship = new TableRelationship();
        ventaGanadoRelationship.setForeignKeyTable(AnimalTable.getCurrent());
        ventaGanadoRelationship.setPrimaryKeyTable(VentaGanadoTable.getCurrent());
        ventaGanadoRelationship.setName(ANIMAL_VENTAGANADO_RELATIONSHIP_NAME);
        ventaGanadoRelationship.setInverseName(ANIMAL_VENTAGANADO_RELATIONSHIP_NAME);
        ventaGanadoRelationship.setType(TableRelationshipType.ManyToOne);
        ventaGanadoRelationship.setCascadeType(CascadeType.CascadeTypeNoAction);
        ventaGanadoRelationship.addPrimaryKeyColumn(((BaseControlGanaderoDatabase) database).ventaGanadoTable.columnOid);
        ventaGanadoRelationship.addForeignKeyColumn(columnVentaGanadoId);
        // The last registration. After this line all 32 relationship fields are non-null, given
        // that every table and column read above existed.
        addRelationship(ventaGanadoRelationship);

    }

    /**
     * Every getter simply returns its field. None of them builds the relationship, so a call made
     * before initRelationships returns null.
     */
    public TableRelationship getAnimalesHijoComoPadreRelationship() {
        return animalesHijoComoPadreRelationship;
    }

    public TableRelationship getAnimalesHijoComoMadreRelationship() {
        return animalesHijoComoMadreRelationship;
    }

    public TableRelationship getAlertasAnimalRelationship() {
        return alertasAnimalRelationship;
    }

    public TableRelationship getPesosAnimalRelationship() {
        return pesosAnimalRelationship;
    }

    public TableRelationship getInseminacionesAnimalRelationship() {
        return inseminacionesAnimalRelationship;
    }

    /**
     * Returns the bull-side insemination list, as distinct from
     * getInseminacionesAnimalRelationship, which is keyed by animal_id.
     */
    public TableRelationship getInseminacionesAnimalToroRelationship() {
        return inseminacionesAnimalToroRelationship;
    }

    public TableRelationship getPartosAnimalesAnimalRelationship() {
        return partosAnimalesAnimalRelationship;
    }

    public TableRelationship getChequeosAnimalRelationship() {
        return chequeosAnimalRelationship;
    }

    public TableRelationship getAbortosAnimalRelationship() {
        return abortosAnimalRelationship;
    }

    public TableRelationship getTratamientosAnimalRelationship() {
        return tratamientosAnimalRelationship;
    }

    public TableRelationship getVacunasAnimalRelationship() {
        return vacunasAnimalRelationship;
    }

    public TableRelationship getMastitisAnimalesRelationship() {
        return mastitisAnimalesRelationship;
    }

    public TableRelationship getLactanciasAnimalRelationship() {
        return lactanciasAnimalRelationship;
    }

    public TableRelationship getOrdenyosAnimalRelationship() {
        return ordenyosAnimalRelationship;
    }

    public TableRelationship getAnimalesFavoritosRelationship() {
        return animalesFavoritosRelationship;
    }

    public TableRelationship getEventosRelationship() {
        return eventosRelationship;
    }

    public TableRelationship getFincaRelationship() {
        return fincaRelationship;
    }

    public TableRelationship getUsuarioRelationship() {
        return usuarioRelationship;
    }

    public TableRelationship getAlertaInseminacionAnimalRelationship() {
        return alertaInseminacionAnimalRelationship;
    }

    public TableRelationship getAlertaFallecimientoAnimalRelationship() {
        return alertaFallecimientoAnimalRelationship;
    }

    public TableRelationship getRazaRelationship() {
        return razaRelationship;
    }

    public TableRelationship getPropositoAnimalRelationship() {
        return propositoAnimalRelationship;
    }

    /**
     * Returns the many-to-one father link, not the offspring list that
     * getAnimalesHijoComoPadreRelationship returns.
     */
    public TableRelationship getPadreRelationship() {
        return padreRelationship;
    }

    public TableRelationship getMadreRelationship() {
        return madreRelationship;
    }

    public TableRelationship getMadreEmbrionRelationship() {
        return madreEmbrionRelationship;
    }

    public TableRelationship getPartoRelationship() {
        return partoRelationship;
    }

    public TableRelationship getEtapaDesarrolloRelationship() {
        return etapaDesarrolloRelationship;
    }

    public TableRelationship getEstadoVentaAnimalRelationship() {
        return estadoVentaAnimalRelationship;
    }

    public TableRelationship getEstadoReproductivoRelationship() {
        return estadoReproductivoRelationship;
    }

    public TableRelationship getEstadoSaludRelationship() {
        return estadoSaludRelationship;
    }

    public TableRelationship getCompraGanadoRelationship() {
        return compraGanadoRelationship;
    }

    public TableRelationship getVentaGanadoRelationship() {
        return ventaGanadoRelationship;
    }

    /**
     * Builds each column, sets its name, label, types and flags, and registers it with addColumn,
     * in the order written here. The audit-role assignments and the sort column come after every
     * column exists, because they store references to these fields and would store null if they
     * ran earlier.
     */
    @Override
    public void initColumns() {
        // The only non-nullable column, an autoincrementing integer key. Its SQL name is id while
        // the property is oid. Every one-to-many relationship in this table uses it as the
        // primary-key side.
        columnOid = new DatabaseColumn();
        columnOid.setSqlName(ANIMAL_SQL_COLUMN_OID);
        columnOid.setPropertyName(ANIMAL_PROPERTY_OID);
        columnOid.setLabel("Oid");
        columnOid.setDbType(DatabaseColumnType.PKInteger);
        columnOid.setDbTypeString("PKINT");
        columnOid.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnOid.setPk(true);
        columnOid.setNullable(false);
        columnOid.setAutoincrement(true);
        addColumn(columnOid);
        columnFincaId = new DatabaseColumn();
        columnFincaId.setSqlName(ANIMAL_SQL_COLUMN_FINCA_ID);
        columnFincaId.setPropertyName(ANIMAL_PROPERTY_FINCA_ID);
        // Labels are Spanish display text kept apart from the property names. Changing a label
        // does not affect the SQL or the property mapping.
        columnFincaId.setLabel("Finca");
        // Foreign key columns use the same PKInteger type as the keys they refer to, so the stored
        // ids compare directly. All of them are nullable, so a missing link is stored as a null
        // id.
        columnFincaId.setDbType(DatabaseColumnType.PKInteger);
        columnFincaId.setDbTypeString("PKINT");
        columnFincaId.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnFincaId.setPk(false);
        columnFincaId.setAutoincrement(false);
        columnFincaId.setNullable(true);
        columnFincaId.setAutoincrement(false);
        addColumn(columnFincaId);
        columnNombre = new DatabaseColumn();
        columnNombre.setSqlName(ANIMAL_SQL_COLUMN_NOMBRE);
        columnNombre.setPropertyName(ANIMAL_PROPERTY_NOMBRE);
        columnNombre.setLabel("Nombre");
        columnNombre.setDbType(DatabaseColumnType.Varchar);
        columnNombre.setDbTypeString("VARCHAR");
        columnNombre.setSqliteType(SqliteDatabaseColumnType.Varchar);
        columnNombre.setPk(false);
        columnNombre.setAutoincrement(false);
        columnNombre.setNullable(true);
        columnNombre.setAutoincrement(false);
        addColumn(columnNombre);
        // A nullable Bool column, so the flag can be true, false or null. Code reading it has to
        // treat null as its own case.
        columnMacho = new DatabaseColumn();
        columnMacho.setSqlName(ANIMAL_SQL_COLUMN_MACHO);
        columnMacho.setPropertyName(ANIMAL_PROPERTY_MACHO);
        columnMacho.setLabel("Es macho");
        columnMacho.setDbType(DatabaseColumnType.Boolean);
        columnMacho.setDbTypeString("BOOLEAN");
        columnMacho.setSqliteType(SqliteDatabaseColumnType.Bool);
        columnMacho.setPk(false);
        columnMacho.setAutoincrement(false);
        columnMacho.setNullable(true);
        columnMacho.setAutoincrement(false);
        addColumn(columnMacho);
        columnHierro = new DatabaseColumn();
        columnHierro.setSqlName(ANIMAL_SQL_COLUMN_HIERRO);
        columnHierro.setPropertyName(ANIMAL_PROPERTY_HIERRO);
        columnHierro.setLabel("Hierro");
        columnHierro.setDbType(DatabaseColumnType.Varchar);
        columnHierro.setDbTypeString("VARCHAR");
        columnHierro.setSqliteType(SqliteDatabaseColumnType.Varchar);
        columnHierro.setPk(false);
        columnHierro.setAutoincrement(false);
        columnHierro.setNullable(true);
        columnHierro.setAutoincrement(false);
        addColumn(columnHierro);
        // The lot is plain text and not a key into another table. No relationship in this class
        // uses it.
        columnLote = new DatabaseColumn();
        columnLote.setSqlName(ANIMAL_SQL_COLUMN_LOTE);
        columnLote.setPropertyName(ANIMAL_PROPERTY_LOTE);
        columnLote.setLabel("Lote");
        columnLote.setDbType(DatabaseColumnType.Varchar);
        columnLote.setDbTypeString("VARCHAR");
        columnLote.setSqliteType(SqliteDatabaseColumnType.Varchar);
        columnLote.setPk(false);
        columnLote.setAutoincrement(false);
        columnLote.setNullable(true);
        columnLote.setAutoincrement(false);
        addColumn(columnLote);
        // Stored as varchar, so herd numbers compare as text, not as numbers. For example, "10"
        // sorts before "9".
        columnNumeroHato = new DatabaseColumn();
        columnNumeroHato.setSqlName(ANIMAL_SQL_COLUMN_NUMERO_HATO);
        columnNumeroHato.setPropertyName(ANIMAL_PROPERTY_NUMERO_HATO);
        columnNumeroHato.setLabel("Número hato");
        columnNumeroHato.setDbType(DatabaseColumnType.Varchar);
        columnNumeroHato.setDbTypeString("VARCHAR");
        columnNumeroHato.setSqliteType(SqliteDatabaseColumnType.Varchar);
        columnNumeroHato.setPk(false);
        columnNumeroHato.setAutoincrement(false);
        columnNumeroHato.setNullable(true);
        columnNumeroHato.setAutoincrement(false);
        addColumn(columnNumeroHato);
        // A text column, so findOneWithColumn(columnCodigo, 7) binds "7" and does not match a
        // stored "007". Callers must pass the code exactly as it is stored.
        columnCodigo = new DatabaseColumn();
        columnCodigo.setSqlName(ANIMAL_SQL_COLUMN_CODIGO);
        columnCodigo.setPropertyName(ANIMAL_PROPERTY_CODIGO);
        columnCodigo.setLabel("Código");
        columnCodigo.setDbType(DatabaseColumnType.Varchar);
        columnCodigo.setDbTypeString("VARCHAR");
        columnCodigo.setSqliteType(SqliteDatabaseColumnType.Varchar);
        columnCodigo.setPk(false);
        columnCodigo.setAutoincrement(false);
        columnCodigo.setNullable(true);
        columnCodigo.setAutoincrement(false);
        addColumn(columnCodigo);
        // The foreign-key side of razaRelationship. A null value means no breed is linked.
        columnRazaId = new DatabaseColumn();
        columnRazaId.setSqlName(ANIMAL_SQL_COLUMN_RAZA_ID);
        columnRazaId.setPropertyName(ANIMAL_PROPERTY_RAZA_ID);
        columnRazaId.setLabel("Raza");
        columnRazaId.setDbType(DatabaseColumnType.PKInteger);
        columnRazaId.setDbTypeString("PKINT");
        columnRazaId.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnRazaId.setPk(false);
        columnRazaId.setAutoincrement(false);
        columnRazaId.setNullable(true);
        columnRazaId.setAutoincrement(false);
        addColumn(columnRazaId);
        columnPropositoAnimalId = new DatabaseColumn();
        columnPropositoAnimalId.setSqlName(ANIMAL_SQL_COLUMN_PROPOSITO_ANIMAL_ID);
        columnPropositoAnimalId.setPropertyName(ANIMAL_PROPERTY_PROPOSITO_ANIMAL_ID);
        columnPropositoAnimalId.setLabel("Propósito");
        columnPropositoAnimalId.setDbType(DatabaseColumnType.PKInteger);
        columnPropositoAnimalId.setDbTypeString("PKINT");
        columnPropositoAnimalId.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnPropositoAnimalId.setPk(false);
        columnPropositoAnimalId.setAutoincrement(false);
        columnPropositoAnimalId.setNullable(true);
        columnPropositoAnimalId.setAutoincrement(false);
        addColumn(columnPropositoAnimalId);
        columnFoto = new DatabaseColumn();
        columnFoto.setSqlName(ANIMAL_SQL_COLUMN_FOTO);
        columnFoto.setPropertyName(ANIMAL_PROPERTY_FOTO);
        columnFoto.setLabel("Foto");
        // Declared as an image column but stored in SQLite as a varchar.
        columnFoto.setDbType(DatabaseColumnType.Image);
        columnFoto.setDbTypeString("IMAGE");
        columnFoto.setSqliteType(SqliteDatabaseColumnType.Varchar);
        columnFoto.setPk(false);
        columnFoto.setAutoincrement(false);
        columnFoto.setNullable(true);
        columnFoto.setAutoincrement(false);
        addColumn(columnFoto);
        // The photo file is uploaded automatically on sync but is not downloaded automatically.
        // These flags are set after addColumn, on the same column object.
        columnFoto.setAutoSyncDownloadFile(false);
        columnFoto.setAutoSyncUploadFile(true);
        // Holds the device path of the photo file. It is not synced and has no label or type
        // string. It is attached to columnFoto as that column's local-file column before it is
        // added.
        columnFotoLocalPath = new DatabaseColumn();
        columnFotoLocalPath.setSqlName(ANIMAL_SQL_COLUMN_FOTOLOCALPATH);
        columnFotoLocalPath.setPropertyName(ANIMAL_PROPERTY_FOTOLOCALPATH);
        columnFotoLocalPath.setDbType(DatabaseColumnType.LocalFile);
        columnFotoLocalPath.setSqliteType(SqliteDatabaseColumnType.Varchar);
        columnFotoLocalPath.setPk(false);
        columnFotoLocalPath.setAutoincrement(false);
        columnFotoLocalPath.setNullable(true);
        columnFotoLocalPath.setSync(false);
        columnFoto.setLocalFileColumn(columnFotoLocalPath);
        addColumn(columnFotoLocalPath);
        columnFechaNacimiento = new DatabaseColumn();
        columnFechaNacimiento.setSqlName(ANIMAL_SQL_COLUMN_FECHA_NACIMIENTO);
        columnFechaNacimiento.setPropertyName(ANIMAL_PROPERTY_FECHA_NACIMIENTO);
        columnFechaNacimiento.setLabel("Fecha de nacimiento");
        // Date and date-time columns are stored as SQLite integers, so queries compare them as
        // numbers, not as text.
        columnFechaNacimiento.setDbType(DatabaseColumnType.Date);
        columnFechaNacimiento.setDbTypeString("DATE");
        columnFechaNacimiento.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnFechaNacimiento.setPk(false);
        columnFechaNacimiento.setAutoincrement(false);
        columnFechaNacimiento.setNullable(true);
        columnFechaNacimiento.setAutoincrement(false);
        addColumn(columnFechaNacimiento);
        // A DateTime type, while fecha_nacimiento is a Date type. Both are stored as SQLite
        // integers, so they differ only in their declared type.
        columnUltimoChequeo = new DatabaseColumn();
        columnUltimoChequeo.setSqlName(ANIMAL_SQL_COLUMN_ULTIMO_CHEQUEO);
        columnUltimoChequeo.setPropertyName(ANIMAL_PROPERTY_ULTIMO_CHEQUEO);
        columnUltimoChequeo.setLabel("Último chequeo");
        columnUltimoChequeo.setDbType(DatabaseColumnType.DateTime);
        columnUltimoChequeo.setDbTypeString("DATETIME");
        columnUltimoChequeo.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnUltimoChequeo.setPk(false);
        columnUltimoChequeo.setAutoincrement(false);
        columnUltimoChequeo.setNullable(true);
        columnUltimoChequeo.setAutoincrement(false);
        addColumn(columnUltimoChequeo);
        // The foreign-key columns of the two alert pointers. Both refer to the alert table's oid
        // through alertaInseminacionAnimalRelationship and alertaFallecimientoAnimalRelationship.
        columnAlertaInseminacionAnimalId = new DatabaseColumn();
        columnAlertaInseminacionAnimalId.setSqlName(ANIMAL_SQL_COLUMN_ALERTA_INSEMINACION_ANIMAL_ID);
        columnAlertaInseminacionAnimalId.setPropertyName(ANIMAL_PROPERTY_ALERTA_INSEMINACION_ANIMAL_ID);
        columnAlertaInseminacionAnimalId.setLabel("Aviso inseminación");
        columnAlertaInseminacionAnimalId.setDbType(DatabaseColumnType.PKInteger);
        columnAlertaInseminacionAnimalId.setDbTypeString("PKINT");
        columnAlertaInseminacionAnimalId.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnAlertaInseminacionAnimalId.setPk(false);
        columnAlertaInseminacionAnimalId.setAutoincrement(false);
        columnAlertaInseminacionAnimalId.setNullable(true);
        columnAlertaInseminacionAnimalId.setAutoincrement(false);
        addColumn(columnAlertaInseminacionAnimalId);
        columnAlertaFallecimientoAnimalId = new DatabaseColumn();
        columnAlertaFallecimientoAnimalId.setSqlName(ANIMAL_SQL_COLUMN_ALERTA_FALLECIMIENTO_ANIMAL_ID);
        columnAlertaFallecimientoAnimalId.setPropertyName(ANIMAL_PROPERTY_ALERTA_FALLECIMIENTO_ANIMAL_ID);
        columnAlertaFallecimientoAnimalId.setLabel("Aviso fallecimiento");
        columnAlertaFallecimientoAnimalId.setDbType(DatabaseColumnType.PKInteger);
        columnAlertaFallecimientoAnimalId.setDbTypeString("PKINT");
        columnAlertaFallecimientoAnimalId.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnAlertaFallecimientoAnimalId.setPk(false);
        columnAlertaFallecimientoAnimalId.setAutoincrement(false);
        columnAlertaFallecimientoAnimalId.setNullable(true);
        columnAlertaFallecimientoAnimalId.setAutoincrement(false);
        addColumn(columnAlertaFallecimientoAnimalId);
        columnFechaFallecimiento = new DatabaseColumn();
        columnFechaFallecimiento.setSqlName(ANIMAL_SQL_COLUMN_FECHA_FALLECIMIENTO);
        columnFechaFallecimiento.setPropertyName(ANIMAL_PROPERTY_FECHA_FALLECIMIENTO);
        columnFechaFallecimiento.setLabel("Fecha de fallecimiento");
        columnFechaFallecimiento.setDbType(DatabaseColumnType.DateTime);
        columnFechaFallecimiento.setDbTypeString("DATETIME");
        columnFechaFallecimiento.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnFechaFallecimiento.setPk(false);
        columnFechaFallecimiento.setAutoincrement(false);
        columnFechaFallecimiento.setNullable(true);
        columnFechaFallecimiento.setAutoincrement(false);
        addColumn(columnFechaFallecimiento);
        // The cause of death is a varchar, while the death notes below use the Text type and the
        // Text SQLite type.
        columnCausaFallecimiento = new DatabaseColumn();
        columnCausaFallecimiento.setSqlName(ANIMAL_SQL_COLUMN_CAUSA_FALLECIMIENTO);
        columnCausaFallecimiento.setPropertyName(ANIMAL_PROPERTY_CAUSA_FALLECIMIENTO);
        columnCausaFallecimiento.setLabel("Causa de fallecimiento");
        columnCausaFallecimiento.setDbType(DatabaseColumnType.Varchar);
        columnCausaFallecimiento.setDbTypeString("VARCHAR");
        columnCausaFallecimiento.setSqliteType(SqliteDatabaseColumnType.Varchar);
        columnCausaFallecimiento.setPk(false);
        columnCausaFallecimiento.setAutoincrement(false);
        columnCausaFallecimiento.setNullable(true);
        columnCausaFallecimiento.setAutoincrement(false);
        addColumn(columnCausaFallecimiento);
        columnNotasFallecimiento = new DatabaseColumn();
        columnNotasFallecimiento.setSqlName(ANIMAL_SQL_COLUMN_NOTAS_FALLECIMIENTO);
        columnNotasFallecimiento.setPropertyName(ANIMAL_PROPERTY_NOTAS_FALLECIMIENTO);
        columnNotasFallecimiento.setLabel("Notas de fallecimiento");
        columnNotasFallecimiento.setDbType(DatabaseColumnType.Text);
        columnNotasFallecimiento.setDbTypeString("TEXT");
        columnNotasFallecimiento.setSqliteType(SqliteDatabaseColumnType.Text);
        columnNotasFallecimiento.setPk(false);
        columnNotasFallecimiento.setAutoincrement(false);
        columnNotasFallecimiento.setNullable(true);
        columnNotasFallecimiento.setAutoincrement(false);
        addColumn(columnNotasFallecimiento);
        // padre_id is shared by two relationships: padreRelationship reads it from this field, and
        // animalesHijoComoPadre reads it through the database's animalTable.
        columnPadreId = new DatabaseColumn();
        columnPadreId.setSqlName(ANIMAL_SQL_COLUMN_PADRE_ID);
        columnPadreId.setPropertyName(ANIMAL_PROPERTY_PADRE_ID);
        columnPadreId.setLabel("Padre");
        columnPadreId.setDbType(DatabaseColumnType.PKInteger);
        columnPadreId.setDbTypeString("PKINT");
        columnPadreId.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnPadreId.setPk(false);
        columnPadreId.setAutoincrement(false);
        columnPadreId.setNullable(true);
        columnPadreId.setAutoincrement(false);
        addColumn(columnPadreId);
        columnMadreId = new DatabaseColumn();
        columnMadreId.setSqlName(ANIMAL_SQL_COLUMN_MADRE_ID);
        columnMadreId.setPropertyName(ANIMAL_PROPERTY_MADRE_ID);
        columnMadreId.setLabel("Madre");
        columnMadreId.setDbType(DatabaseColumnType.PKInteger);
        columnMadreId.setDbTypeString("PKINT");
        columnMadreId.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnMadreId.setPk(false);
        columnMadreId.setAutoincrement(false);
        columnMadreId.setNullable(true);
        columnMadreId.setAutoincrement(false);
        addColumn(columnMadreId);
        columnMadreEmbrionId = new DatabaseColumn();
        // Tagged with schema version 9. alterTableAddColumnMadreEmbrionId passes this same column
        // object to addColumnToDatabase.
        columnMadreEmbrionId.setDatabaseSchemaVersion(9L);
        columnMadreEmbrionId.setSqlName(ANIMAL_SQL_COLUMN_MADRE_EMBRION_ID);
        columnMadreEmbrionId.setPropertyName(ANIMAL_PROPERTY_MADRE_EMBRION_ID);
        columnMadreEmbrionId.setLabel("Madre embrión");
        columnMadreEmbrionId.setDbType(DatabaseColumnType.PKInteger);
        columnMadreEmbrionId.setDbTypeString("PKINT");
        columnMadreEmbrionId.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnMadreEmbrionId.setPk(false);
        columnMadreEmbrionId.setAutoincrement(false);
        columnMadreEmbrionId.setNullable(true);
        columnMadreEmbrionId.setAutoincrement(false);
        addColumn(columnMadreEmbrionId);
        // The foreign-key side of partoRelationship, pointing at one birth row by its oid.
        columnPartoId = new DatabaseColumn();
        columnPartoId.setSqlName(ANIMAL_SQL_COLUMN_PARTO_ID);
        columnPartoId.setPropertyName(ANIMAL_PROPERTY_PARTO_ID);
        columnPartoId.setLabel("Parto");
        columnPartoId.setDbType(DatabaseColumnType.PKInteger);
        columnPartoId.setDbTypeString("PKINT");
        columnPartoId.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnPartoId.setPk(false);
        columnPartoId.setAutoincrement(false);
        columnPartoId.setNullable(true);
        columnPartoId.setAutoincrement(false);
        addColumn(columnPartoId);
        // Built before etapa_desarrollo_id, the same order in which the fields are declared,
        // although the constant lists give etapa first.
        columnEstadoVentaAnimalId = new DatabaseColumn();
        columnEstadoVentaAnimalId.setSqlName(ANIMAL_SQL_COLUMN_ESTADO_VENTA_ANIMAL_ID);
        columnEstadoVentaAnimalId.setPropertyName(ANIMAL_PROPERTY_ESTADO_VENTA_ANIMAL_ID);
        columnEstadoVentaAnimalId.setLabel("Estado venta");
        columnEstadoVentaAnimalId.setDbType(DatabaseColumnType.PKInteger);
        columnEstadoVentaAnimalId.setDbTypeString("PKINT");
        columnEstadoVentaAnimalId.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnEstadoVentaAnimalId.setPk(false);
        columnEstadoVentaAnimalId.setAutoincrement(false);
        columnEstadoVentaAnimalId.setNullable(true);
        columnEstadoVentaAnimalId.setAutoincrement(false);
        addColumn(columnEstadoVentaAnimalId);
        columnEtapaDesarrolloId = new DatabaseColumn();
        columnEtapaDesarrolloId.setSqlName(ANIMAL_SQL_COLUMN_ETAPA_DESARROLLO_ID);
        columnEtapaDesarrolloId.setPropertyName(ANIMAL_PROPERTY_ETAPA_DESARROLLO_ID);
        columnEtapaDesarrolloId.setLabel("Etapa desarrollo");
        columnEtapaDesarrolloId.setDbType(DatabaseColumnType.PKInteger);
        columnEtapaDesarrolloId.setDbTypeString("PKINT");
        columnEtapaDesarrolloId.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnEtapaDesarrolloId.setPk(false);
        columnEtapaDesarrolloId.setAutoincrement(false);
        columnEtapaDesarrolloId.setNullable(true);
        columnEtapaDesarrolloId.setAutoincrement(false);
        addColumn(columnEtapaDesarrolloId);
        // The reproductive-state link. The manual_reproductive_state boolean that follows is a
        // separate column with no relationship of its own.
        columnEstadoReproductivoId = new DatabaseColumn();
        columnEstadoReproductivoId.setSqlName(ANIMAL_SQL_COLUMN_ESTADO_REPRODUCTIVO_ID);
        columnEstadoReproductivoId.setPropertyName(ANIMAL_PROPERTY_ESTADO_REPRODUCTIVO_ID);
        columnEstadoReproductivoId.setLabel("Estado reproductivo");
        columnEstadoReproductivoId.setDbType(DatabaseColumnType.PKInteger);
        columnEstadoReproductivoId.setDbTypeString("PKINT");
        columnEstadoReproductivoId.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnEstadoReproductivoId.setPk(false);
        columnEstadoReproductivoId.setAutoincrement(false);
        columnEstadoReproductivoId.setNullable(true);
        columnEstadoReproductivoId.setAutoincrement(false);
        addColumn(columnEstadoReproductivoId);

        columnManualReproductiveState = new DatabaseColumn();
        // Tagged with schema version 4, as in_finca is. user_id carries version 6, and every other
        // column in this table has no version set.
        columnManualReproductiveState.setDatabaseSchemaVersion(4L);
        columnManualReproductiveState.setSqlName(ANIMAL_SQL_COLUMN_MANUAL_REPRODUCTIVE_STATE);
        columnManualReproductiveState.setPropertyName(ANIMAL_PROPERTY_MANUAL_REPRODUCTIVE_STATE);
        columnManualReproductiveState.setLabel("Estado reproductivo asignado manualmente");
        columnManualReproductiveState.setDbType(DatabaseColumnType.Boolean);
        columnManualReproductiveState.setDbTypeString("BOOLEAN");
        columnManualReproductiveState.setSqliteType(SqliteDatabaseColumnType.Bool);
        columnManualReproductiveState.setPk(false);
        columnManualReproductiveState.setAutoincrement(false);
        columnManualReproductiveState.setNullable(true);
        columnManualReproductiveState.setAutoincrement(false);
        addColumn(columnManualReproductiveState);

        columnEstadoSaludId = new DatabaseColumn();
        columnEstadoSaludId.setSqlName(ANIMAL_SQL_COLUMN_ESTADO_SALUD_ID);
        columnEstadoSaludId.setPropertyName(ANIMAL_PROPERTY_ESTADO_SALUD_ID);
        columnEstadoSaludId.setLabel("Estado salud");
        columnEstadoSaludId.setDbType(DatabaseColumnType.PKInteger);
        columnEstadoSaludId.setDbTypeString("PKINT");
        columnEstadoSaludId.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnEstadoSaludId.setPk(false);
        columnEstadoSaludId.setAutoincrement(false);
        columnEstadoSaludId.setNullable(true);
        columnEstadoSaludId.setAutoincrement(false);
        addColumn(columnEstadoSaludId);
        // The four stored weights are nullable floats, so an unrecorded weight is null rather than
        // zero. They are separate from the weight rows reached through pesosAnimal.
        columnPesoNacer = new DatabaseColumn();
        columnPesoNacer.setSqlName(ANIMAL_SQL_COLUMN_PESO_NACER);
        columnPesoNacer.setPropertyName(ANIMAL_PROPERTY_PESO_NACER);
        columnPesoNacer.setLabel("Peso al nacer");
        columnPesoNacer.setDbType(DatabaseColumnType.Float);
        columnPesoNacer.setDbTypeString("FLOAT");
        columnPesoNacer.setSqliteType(SqliteDatabaseColumnType.Float);
        columnPesoNacer.setPk(false);
        columnPesoNacer.setAutoincrement(false);
        columnPesoNacer.setNullable(true);
        columnPesoNacer.setAutoincrement(false);
        addColumn(columnPesoNacer);
        columnPesoCompra = new DatabaseColumn();
        columnPesoCompra.setSqlName(ANIMAL_SQL_COLUMN_PESO_COMPRA);
        columnPesoCompra.setPropertyName(ANIMAL_PROPERTY_PESO_COMPRA);
        columnPesoCompra.setLabel("Peso compra");
        columnPesoCompra.setDbType(DatabaseColumnType.Float);
        columnPesoCompra.setDbTypeString("FLOAT");
        columnPesoCompra.setSqliteType(SqliteDatabaseColumnType.Float);
        columnPesoCompra.setPk(false);
        columnPesoCompra.setAutoincrement(false);
        columnPesoCompra.setNullable(true);
        columnPesoCompra.setAutoincrement(false);
        addColumn(columnPesoCompra);
        columnPesoDestete = new DatabaseColumn();
        columnPesoDestete.setSqlName(ANIMAL_SQL_COLUMN_PESO_DESTETE);
        columnPesoDestete.setPropertyName(ANIMAL_PROPERTY_PESO_DESTETE);
        columnPesoDestete.setLabel("Peso destete");
        columnPesoDestete.setDbType(DatabaseColumnType.Float);
        columnPesoDestete.setDbTypeString("FLOAT");
        columnPesoDestete.setSqliteType(SqliteDatabaseColumnType.Float);
        columnPesoDestete.setPk(false);
        columnPesoDestete.setAutoincrement(false);
        columnPesoDestete.setNullable(true);
        columnPesoDestete.setAutoincrement(false);
        addColumn(columnPesoDestete);
        columnPeso12Meses = new DatabaseColumn();
        columnPeso12Meses.setSqlName(ANIMAL_SQL_COLUMN_PESO_12_MESES);
        columnPeso12Meses.setPropertyName(ANIMAL_PROPERTY_PESO_12_MESES);
        columnPeso12Meses.setLabel("Peso 12 meses");
        columnPeso12Meses.setDbType(DatabaseColumnType.Float);
        columnPeso12Meses.setDbTypeString("FLOAT");
        columnPeso12Meses.setSqliteType(SqliteDatabaseColumnType.Float);
        columnPeso12Meses.setPk(false);
        columnPeso12Meses.setAutoincrement(false);
        columnPeso12Meses.setNullable(true);
        columnPeso12Meses.setAutoincrement(false);
        addColumn(columnPeso12Meses);
        // The foreign-key columns for the purchase and sale pointers, used by
        // compraGanadoRelationship and ventaGanadoRelationship.
        columnCompraGanadoId = new DatabaseColumn();
        columnCompraGanadoId.setSqlName(ANIMAL_SQL_COLUMN_COMPRA_GANADO_ID);
        columnCompraGanadoId.setPropertyName(ANIMAL_PROPERTY_COMPRA_GANADO_ID);
        columnCompraGanadoId.setLabel("Compra de ganado");
        columnCompraGanadoId.setDbType(DatabaseColumnType.PKInteger);
        columnCompraGanadoId.setDbTypeString("PKINT");
        columnCompraGanadoId.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnCompraGanadoId.setPk(false);
        columnCompraGanadoId.setAutoincrement(false);
        columnCompraGanadoId.setNullable(true);
        columnCompraGanadoId.setAutoincrement(false);
        addColumn(columnCompraGanadoId);
        columnVentaGanadoId = new DatabaseColumn();
        columnVentaGanadoId.setSqlName(ANIMAL_SQL_COLUMN_VENTA_GANADO_ID);
        columnVentaGanadoId.setPropertyName(ANIMAL_PROPERTY_VENTA_GANADO_ID);
        columnVentaGanadoId.setLabel("Venta de ganado");
        columnVentaGanadoId.setDbType(DatabaseColumnType.PKInteger);
        columnVentaGanadoId.setDbTypeString("PKINT");
        columnVentaGanadoId.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnVentaGanadoId.setPk(false);
        columnVentaGanadoId.setAutoincrement(false);
        columnVentaGanadoId.setNullable(true);
        columnVentaGanadoId.setAutoincrement(false);
        addColumn(columnVentaGanadoId);
        // A varchar, not a PKInteger like the foreign-key columns, and no relationship in this
        // class refers to it.
        columnImportationId = new DatabaseColumn();
        columnImportationId.setSqlName(ANIMAL_SQL_COLUMN_IMPORTATION_ID);
        columnImportationId.setPropertyName(ANIMAL_PROPERTY_IMPORTATION_ID);
        columnImportationId.setLabel("Importation_id");
        columnImportationId.setDbType(DatabaseColumnType.Varchar);
        columnImportationId.setDbTypeString("VARCHAR");
        columnImportationId.setSqliteType(SqliteDatabaseColumnType.Varchar);
        // The importation id is kept out of sync. The table-wide hasNotSyncColumns flag is set
        // alongside it, and this is the only place in the class that sets that flag.
        columnImportationId.setSync(false);
        hasNotSyncColumns = true;
        columnImportationId.setPk(false);
        columnImportationId.setAutoincrement(false);
        columnImportationId.setNullable(true);
        columnImportationId.setAutoincrement(false);
        addColumn(columnImportationId);
        columnInFinca = new DatabaseColumn();
        // Tagged with schema version 4, like manual_reproductive_state.
        columnInFinca.setDatabaseSchemaVersion(4L);
        columnInFinca.setSqlName(ANIMAL_SQL_COLUMN_IN_FINCA);
        columnInFinca.setPropertyName(ANIMAL_PROPERTY_IN_FINCA);
        columnInFinca.setLabel("Está en la finca");
        columnInFinca.setDbType(DatabaseColumnType.Boolean);
        columnInFinca.setDbTypeString("BOOLEAN");
        columnInFinca.setSqliteType(SqliteDatabaseColumnType.Bool);
        columnInFinca.setPk(false);
        columnInFinca.setAutoincrement(false);
        columnInFinca.setNullable(true);
        columnInFinca.setAutoincrement(false);
        addColumn(columnInFinca);
        columnUserId = new DatabaseColumn();
        // Tagged with schema version 6. This column backs the usuario relationship.
        columnUserId.setDatabaseSchemaVersion(6L);
        columnUserId.setSqlName(ANIMAL_SQL_COLUMN_USER_ID);
        columnUserId.setPropertyName(ANIMAL_PROPERTY_USER_ID);
        columnUserId.setLabel("Usuario");
        columnUserId.setDbType(DatabaseColumnType.PKInteger);
        columnUserId.setDbTypeString("PKINT");
        columnUserId.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnUserId.setPk(false);
        columnUserId.setAutoincrement(false);
        columnUserId.setNullable(true);
        columnUserId.setAutoincrement(false);
        addColumn(columnUserId);
        columnStatus = new DatabaseColumn();
        columnStatus.setSqlName(ANIMAL_SQL_COLUMN_STATUS);
        columnStatus.setPropertyName(ANIMAL_PROPERTY_STATUS);
        // The record status is a single character with type string STATUS. The column finders
        // treat 'D' as a row to exclude.
        columnStatus.setLabel("Estado registro");
        columnStatus.setDbType(DatabaseColumnType.Char);
        columnStatus.setDbTypeString("STATUS");
        columnStatus.setSqliteType(SqliteDatabaseColumnType.Char);
        columnStatus.setPk(false);
        columnStatus.setAutoincrement(false);
        columnStatus.setNullable(true);
        columnStatus.setAutoincrement(false);
        addColumn(columnStatus);
        // Stored as integers with no relationship to the user table. Only columnUserId backs the
        // usuario link.
        columnUseralta = new DatabaseColumn();
        columnUseralta.setSqlName(ANIMAL_SQL_COLUMN_USERALTA);
        columnUseralta.setPropertyName(ANIMAL_PROPERTY_USERALTA);
        columnUseralta.setLabel("Usuario alta");
        // The user audit columns share the PKInteger type of the key columns and differ only by
        // type string (USER_ALTA, USER_MOD, USER_BAJA).
        columnUseralta.setDbType(DatabaseColumnType.PKInteger);
        columnUseralta.setDbTypeString("USER_ALTA");
        columnUseralta.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnUseralta.setPk(false);
        columnUseralta.setAutoincrement(false);
        columnUseralta.setNullable(true);
        columnUseralta.setAutoincrement(false);
        addColumn(columnUseralta);
        columnUsermod = new DatabaseColumn();
        columnUsermod.setSqlName(ANIMAL_SQL_COLUMN_USERMOD);
        columnUsermod.setPropertyName(ANIMAL_PROPERTY_USERMOD);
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
        columnUserbaja.setSqlName(ANIMAL_SQL_COLUMN_USERBAJA);
        columnUserbaja.setPropertyName(ANIMAL_PROPERTY_USERBAJA);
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
        columnFechaalta.setSqlName(ANIMAL_SQL_COLUMN_FECHAALTA);
        columnFechaalta.setPropertyName(ANIMAL_PROPERTY_FECHAALTA);
        columnFechaalta.setLabel("Fecha alta");
        // The audit dates are Long values held in integer columns. Their type strings
        // (CREATION_DATE, MODIFICATION_DATE, DELETION_DATE) set them apart from the ordinary date
        // columns, not their column types.
        columnFechaalta.setDbType(DatabaseColumnType.Long);
        columnFechaalta.setDbTypeString("CREATION_DATE");
        columnFechaalta.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnFechaalta.setPk(false);
        columnFechaalta.setAutoincrement(false);
        columnFechaalta.setNullable(true);
        columnFechaalta.setAutoincrement(false);
        addColumn(columnFechaalta);
        columnFechamod = new DatabaseColumn();
        columnFechamod.setSqlName(ANIMAL_SQL_COLUMN_FECHAMOD);
        columnFechamod.setPropertyName(ANIMAL_PROPERTY_FECHAMOD);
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
        columnFechabaja.setSqlName(ANIMAL_SQL_COLUMN_FECHABAJA);
        columnFechabaja.setPropertyName(ANIMAL_PROPERTY_FECHABAJA);
        columnFechabaja.setLabel("Fecha baja");
        columnFechabaja.setDbType(DatabaseColumnType.Long);
        columnFechabaja.setDbTypeString("DELETION_DATE");
        columnFechabaja.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnFechabaja.setPk(false);
        columnFechabaja.setAutoincrement(false);
        columnFechabaja.setNullable(true);
        columnFechabaja.setAutoincrement(false);
        addColumn(columnFechabaja);
        // Uses the plain Integer type, unlike the PKInteger keys and the Long audit dates. Its
        // VERSION type string marks it, and it is assigned to versionColumn below.
        columnSinVersion = new DatabaseColumn();
        columnSinVersion.setSqlName(ANIMAL_SQL_COLUMN_SIN_VERSION);
        columnSinVersion.setPropertyName(ANIMAL_PROPERTY_SIN_VERSION);
        columnSinVersion.setLabel("Versión registro");
        columnSinVersion.setDbType(DatabaseColumnType.Integer);
        columnSinVersion.setDbTypeString("VERSION");
        columnSinVersion.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnSinVersion.setPk(false);
        columnSinVersion.setAutoincrement(false);
        columnSinVersion.setNullable(true);
        columnSinVersion.setAutoincrement(false);
        addColumn(columnSinVersion);
        // Hands the audit columns to the base table by role. Renaming or dropping any of these
        // columns means updating this mapping as well. The column finders filter on 'D' through
        // getStatusColumn().
        versionColumn = columnSinVersion;
        createdAtColumn = columnFechaalta;
        modifiedAtColumn = columnFechamod;
        deletedAtColumn = columnFechabaja;
        statusColumn = columnStatus;

        // Registers nombre as the table's sort column, with the flag set to true.
        sortColumns.add(new SortColumn(columnNombre, true ));
    }

    /**
     * Factory used by both build methods.
     */
    @Override
    public Animal createNewObject() {
        // Returns a new Animal with nothing filled in. Both build methods call this first, so a
        // subclass that overrides it changes what both of them return.
        return new Animal();
    }

    /**
     * Reads the row the cursor points at. This method does not move the cursor itself, so the
     * finders call moveToNext before each call.
     */
    @Override
    public Animal buildObjectFromNativeQueryCursor(Cursor cursor) {
        // A row that lacks the primary key yields null instead of an object. findWithColumn and
        // findWithNativeSql add that null to their lists as it is, so their results can hold null
        // entries.
        if (!cursorHasPrimaryKeyAndAlias(cursor)) {
            return null;
        }

        // The object is created only after the key check has passed, so no Animal is built for a
        // row that is then rejected.
        Animal newObject = createNewObject();
        fillObjectWithNativeQueryCursor(newObject, cursor);

        return newObject;
    }

    /**
     * Works like buildObjectFromNativeQueryCursor but reads the columns under the given alias. It
     * returns null when the aliased key is missing.
     */
    @Override
    public Animal buildObjectFromNativeQueryCursorAndAlias(Cursor cursor, String alias) {
        // Checks for the key under the given alias, not under the plain column name, so a row
        // selected through a join can hold an aliased animal.
        if (!cursorHasPrimaryKeyAndAlias(cursor, alias)) {
            return null;
        }

        Animal newObject = createNewObject();
        // The fill reads each column under the alias, for example columns prefixed for a joined
        // animal table, so the alias must match the one used in the query.
        fillObjectWithNativeQueryCursor(newObject, cursor, alias);

        return newObject;
    }

    /**
     * Returns the first matching row with a non-'D', non-NULL status, or null. Unlike
     * findWithColumn, it does not wrap exceptions in RuntimeException.
     */
    public Animal findOneWithColumn(DatabaseColumn column, Object value) {
        // Builds, for columnCodigo for example, "SELECT * FROM animal WHERE codigo = ? AND status
        // != 'D'" followed by the table's order-by part. Only the value is bound as a parameter.
        // The table and column names are formatted straight into the text, so the column passed in
        // must belong to this table. In SQLite a NULL status makes the != test NULL rather than
        // true, so rows whose status is NULL are left out along with the rows marked 'D'.
        String sql = String.format("SELECT * FROM %s WHERE %s = ? AND %s != '%s' %s", this.sqlTableName, column.getSqlName(), getStatusColumn().getSqlName(), "D", getOrderByPart());
        // The value is bound as its toString() text, so a null value throws NullPointerException
        // before any query runs.
        Cursor my_cursor = database.executeSelect(sql, new String[]{value.toString()});

        try {
            // Only the first row in order-by sequence is used, and any further matches are
            // ignored. As in findWithColumn, exceptions reach the caller after the cursor has
            // been closed.
            if(my_cursor.moveToNext()) {
                // Builds from the cursor's current row. Because the query selects all columns with
                // *, the id column is included in the result.
                return buildObjectFromNativeQueryCursor(my_cursor);
            } else {
                // A null return here means no row passed the value and status filter.
                return null;
            }
        } finally {
            // The cursor is closed on every path, including the early returns inside the try.
            if(my_cursor!=null) my_cursor.close();
        }
    }

    /**
     * Schema 8 -> 9: adds madre_embrion_id to an existing animal table (success as well when the
     * column is already there).
     */
    public MDFResult alterTableAddColumnMadreEmbrionId() {
        // Passes the column object built in initColumns, so initColumns must run before this
        // method, or null reaches addColumnToDatabase.
        return addColumnToDatabase(columnMadreEmbrionId);
    }

    /**
     * As findOneWithColumn, with a LIKE pattern instead of an exact value.
     */
    public Animal searchInColumn(DatabaseColumn column, String likePattern) {
        // Uses the same status filter and order-by part as findOneWithColumn. For example,
        // likePattern "Lu%" on columnNombre returns the first animal in order whose nombre starts
        // with Lu.
        String sql = String.format("SELECT * FROM %s WHERE %s LIKE ? AND %s != '%s' %s", this.sqlTableName, column.getSqlName(), getStatusColumn().getSqlName(), "D", getOrderByPart());
        // The pattern is bound exactly as given, so the caller must add the % and _ wildcards.
        // "Lu" on its own matches only the text Lu, case-insensitively for ASCII under SQLite's
        // default LIKE.
        Cursor my_cursor = database.executeSelect(sql, new String[]{likePattern});
        try {
            // Only the first row is built, and any further matches are ignored.
            return my_cursor.moveToNext() ? buildObjectFromNativeQueryCursor(my_cursor) : null;
        } finally {
            // Runs whether building succeeds or throws, closing the cursor before any exception
            // leaves the method.
            my_cursor.close();
        }
    }

    /**
     * Returns every match in order-by sequence. When nothing matches it returns an empty list,
     * never null.
     */
    public ArrayList<Animal> findWithColumn(DatabaseColumn column, Object value) {
        ArrayList<Animal> list = new ArrayList<Animal>();
        // Same query as findOneWithColumn. It has the same rule that rows with a NULL status are
        // skipped as well as rows marked 'D'.
        String sql = String.format("SELECT * FROM %s WHERE %s = ? AND %s != '%s' %s", this.sqlTableName, column.getSqlName(),getStatusColumn().getSqlName(),"D",getOrderByPart());
        // The value is bound as its toString() text. For example, Integer 3 is bound as "3", and a
        // null value throws NullPointerException before the query runs.
        Cursor my_cursor = database.executeSelect(sql, new String[] {value.toString()});

        try {
            // Walks every row. Each row produces one list entry, which can be null for a row
            // without the key.
            while(my_cursor.moveToNext()) {
                list.add(buildObjectFromNativeQueryCursor(my_cursor));
            }
        } catch (Exception ex) {
            // Any exception raised while reading rows, whether checked or unchecked, is rethrown
            // inside a RuntimeException with the original exception as its cause. The finally
            // block still closes the cursor.
            throw new RuntimeException(ex);
        } finally {
            if(my_cursor!=null) my_cursor.close();
        }

        return list;
    }

    /**
     * Runs the caller's SQL exactly as given, with no status filter and no parameters, so rows
     * marked 'D' come back unless the statement excludes them. Each selected row needs the primary
     * key column, or its entry in the list is null.
     */
    public ArrayList<Animal> findWithNativeSql(String sql) {
        ArrayList<Animal> list = new ArrayList<Animal>();
        // No arguments are bound, so any values must already be written into the SQL text by the
        // caller.
        Cursor my_cursor = database.executeSelect(sql);

        try {
            // Rows are added in the order the caller's statement returns them. No order-by part is
            // appended here.
            while(my_cursor.moveToNext()) {
                list.add(buildObjectFromNativeQueryCursor(my_cursor));
            }
        } catch (Exception ex) {
            // Wraps failures in RuntimeException just as findWithColumn does, and the cursor is
            // closed before the exception propagates.
            throw new RuntimeException(ex);
        } finally {
            if(my_cursor!=null) my_cursor.close();
        }

        return list;
    }

    /**
     * Applies whatever conditions the criteria hold. Unlike the column finders, no status filter
     * is added here.
     */
    public ArrayList<Animal> findWithCriteria(Criteria criteria) {
        ArrayList<Animal> list = new ArrayList<Animal>();
        // The helper appends the matches to the list passed in. A fresh list is created first, so
        // the result contains only this query's rows.
        fillArrayObjectsWithCriteria(criteria, list);
        return list;
    }

    /**
     * Returns a list bound to the criteria and this table instead of loading the rows now.
     */
    public MDFCriteriaLazyArrayList<Animal> findWithCriteriaLazy(Criteria criteria) {
        // No query runs here. The returned list keeps the criteria and this table, and no rows
        // have been loaded when this method returns.
        return new MDFCriteriaLazyArrayList<>(criteria, this);
    }

    /**
     * Uses criteria on this table with no conditions added.
     */
    public ArrayList<Animal> findAll() {
        ArrayList<Animal> list = new ArrayList<Animal>();
        // A Criteria built on this table with no conditions. This method adds no status condition
        // of its own.
        fillArrayObjectsWithCriteria(new Criteria(this), list);
        return list;
    }

    /**
     * Loads every match and keeps only the first, so a broad criteria still builds all its
     * objects. Returns null when nothing matches.
     */
    public Animal findOneWithCriteria(Criteria criteria) {
        ArrayList<Animal> list = new ArrayList<Animal>();
        fillArrayObjectsWithCriteria(criteria, list);

        // Picks the first row in the order the helper filled the list. An empty list gives null.
        if(list.size() > 0) {
            return list.get(0);
        } else {
            return null;
        }
    }

}
