/*
 * Describes the produccion_carne_animal SQLite table for the mdf framework and maps its rows to
 * ProduccionCarneAnimal objects. The constructor sets the table identity, initColumns builds the
 * fifteen column descriptors and marks the audit columns, and initRelationships links animal_id
 * and tipo_dieta_id to the primary keys of the animal and tipo dieta tables. initColumns must run
 * before initRelationships, because each relationship reads a column field that is still null
 * until initColumns fills it. The finder methods either build SQL that skips rows with status 'D',
 * or hand a Criteria to the base class, and they turn each cursor row into an object through
 * buildObjectFromNativeQueryCursor.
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
 * Abstract table description whose finders all return ProduccionCarneAnimal, the type
 * createNewObject instantiates; the relationships name ProduccionCarneAnimalTable.getCurrent() as
 * their foreign key table.
 */
public abstract class BaseProduccionCarneAnimalTable extends BaseTable {
   /**
    * The logical name and the SQL name are repeated as literals in the constructor, so a rename
    * has to change both places.
    */
   public static final String PRODUCCIONCARNEANIMAL_TABLE_NAME = "ProduccionCarneAnimal";
   public static final String PRODUCCIONCARNEANIMAL_SQL_TABLE_NAME = "produccion_carne_animal";
   /**
    * SQL column names; only the primary key differs from its property name, with SQL column "id"
    * mapped to property "oid".
    */
   public static final String PRODUCCIONCARNEANIMAL_SQL_COLUMN_OID = "id";
   public static final String PRODUCCIONCARNEANIMAL_SQL_COLUMN_ANIMAL_ID = "animal_id";
   public static final String PRODUCCIONCARNEANIMAL_SQL_COLUMN_FECHA = "fecha";
   public static final String PRODUCCIONCARNEANIMAL_SQL_COLUMN_KILOS = "kilos";
   public static final String PRODUCCIONCARNEANIMAL_SQL_COLUMN_TIPO_DIETA_ID = "tipo_dieta_id";
   public static final String PRODUCCIONCARNEANIMAL_SQL_COLUMN_EN_TRATAMIENTO = "en_tratamiento";
   public static final String PRODUCCIONCARNEANIMAL_SQL_COLUMN_NOMBRE_TRATAMIENTO = "nombre_tratamiento";
   public static final String PRODUCCIONCARNEANIMAL_SQL_COLUMN_STATUS = "status";
   public static final String PRODUCCIONCARNEANIMAL_SQL_COLUMN_USERALTA = "useralta";
   public static final String PRODUCCIONCARNEANIMAL_SQL_COLUMN_USERMOD = "usermod";
   public static final String PRODUCCIONCARNEANIMAL_SQL_COLUMN_USERBAJA = "userbaja";
   public static final String PRODUCCIONCARNEANIMAL_SQL_COLUMN_FECHAALTA = "fechaalta";
   public static final String PRODUCCIONCARNEANIMAL_SQL_COLUMN_FECHAMOD = "fechamod";
   public static final String PRODUCCIONCARNEANIMAL_SQL_COLUMN_FECHABAJA = "fechabaja";
   public static final String PRODUCCIONCARNEANIMAL_SQL_COLUMN_SIN_VERSION = "sin_version";
   /**
    * Property names used on the object side; each equals the matching SQL column name except
    * PROPERTY_OID.
    */
   public static final String PRODUCCIONCARNEANIMAL_PROPERTY_OID = "oid";
   public static final String PRODUCCIONCARNEANIMAL_PROPERTY_ANIMAL_ID = "animal_id";
   public static final String PRODUCCIONCARNEANIMAL_PROPERTY_FECHA = "fecha";
   public static final String PRODUCCIONCARNEANIMAL_PROPERTY_KILOS = "kilos";
   public static final String PRODUCCIONCARNEANIMAL_PROPERTY_TIPO_DIETA_ID = "tipo_dieta_id";
   public static final String PRODUCCIONCARNEANIMAL_PROPERTY_EN_TRATAMIENTO = "en_tratamiento";
   public static final String PRODUCCIONCARNEANIMAL_PROPERTY_NOMBRE_TRATAMIENTO = "nombre_tratamiento";
   public static final String PRODUCCIONCARNEANIMAL_PROPERTY_STATUS = "status";
   public static final String PRODUCCIONCARNEANIMAL_PROPERTY_USERALTA = "useralta";
   public static final String PRODUCCIONCARNEANIMAL_PROPERTY_USERMOD = "usermod";
   public static final String PRODUCCIONCARNEANIMAL_PROPERTY_USERBAJA = "userbaja";
   public static final String PRODUCCIONCARNEANIMAL_PROPERTY_FECHAALTA = "fechaalta";
   public static final String PRODUCCIONCARNEANIMAL_PROPERTY_FECHAMOD = "fechamod";
   public static final String PRODUCCIONCARNEANIMAL_PROPERTY_FECHABAJA = "fechabaja";
   public static final String PRODUCCIONCARNEANIMAL_PROPERTY_SIN_VERSION = "sin_version";
   /**
    * Must match the names passed to setName and setInverseName in initRelationships.
    */
   public static final String PRODUCCIONCARNEANIMAL_ANIMAL_RELATIONSHIP_NAME = "animal";
   public static final String PRODUCCIONCARNEANIMAL_TIPODIETA_RELATIONSHIP_NAME = "tipoDieta";
   /**
    * Stays null until initRelationships runs; getAnimalRelationship returns it as is.
    */
   protected TableRelationship animalRelationship;
   /**
    * Column descriptors, null until initColumns runs; they are public so relationship code can
    * pair them with columns of other tables, as this class does with animalTable.columnOid.
    */
   public DatabaseColumn columnOid;
   public DatabaseColumn columnAnimalId;
   public DatabaseColumn columnFecha;
   public DatabaseColumn columnKilos;
   public DatabaseColumn columnTipoDietaId;
   public DatabaseColumn columnEnTratamiento;
   public DatabaseColumn columnNombreTratamiento;
   public DatabaseColumn columnStatus;
   public DatabaseColumn columnUseralta;
   public DatabaseColumn columnUsermod;
   public DatabaseColumn columnUserbaja;
   public DatabaseColumn columnFechaalta;
   public DatabaseColumn columnFechamod;
   public DatabaseColumn columnFechabaja;
   public DatabaseColumn columnSinVersion;
   protected TableRelationship tipoDietaRelationship;

   /**
    * Sets the same names as the constants above, plus a display label and read-write sync mode.
    */
   public BaseProduccionCarneAnimalTable() {
      this.name = "ProduccionCarneAnimal";
      this.sqlTableName = "produccion_carne_animal";
      this.label = "Producción carne animal";
      this.syncMode = TableSyncMode.TableSyncModeReadWrite;
   }

   @Override
   public ProduccionCarneAnimal createNewObject() {
      return new ProduccionCarneAnimal();
   }

   @Override
   public void initRelationships() {
      this.animalRelationship = new TableRelationship();
      this.animalRelationship.setForeignKeyTable(ProduccionCarneAnimalTable.getCurrent());
      this.animalRelationship.setPrimaryKeyTable(AnimalTable.getCurrent());
      this.animalRelationship.setName("animal");
      this.animalRelationship.setInverseName("animal");
      this.animalRelationship.setType(TableRelationshipType.ManyToOne);
      this.animalRelationship.setCascadeType(CascadeType.CascadeTypeNoAction);
      // One column pair per relationship: the animal table's oid on the primary key side, this
      // table's animal_id on the foreign key side.
      this.animalRelationship.addPrimaryKeyColumn(((BaseControlGanaderoDatabase)this.database).animalTable.columnOid);
      this.animalRelationship.addForeignKeyColumn(this.columnAnimalId);
      // Registered only after both columns are added, so the relationship is complete when the
      // base class receives it.
      this.addRelationship(this.animalRelationship);
      this.tipoDietaRelationship = new TableRelationship();
      this.tipoDietaRelationship.setForeignKeyTable(ProduccionCarneAnimalTable.getCurrent());
      this.tipoDietaRelationship.setPrimaryKeyTable(TipoDietaTable.getCurrent());
      this.tipoDietaRelationship.setName("tipoDieta");
      this.tipoDietaRelationship.setInverseName("tipoDieta");
      this.tipoDietaRelationship.setType(TableRelationshipType.ManyToOne);
      this.tipoDietaRelationship.setCascadeType(CascadeType.CascadeTypeNoAction);
      // Same pattern as the animal link: tipoDietaTable.columnOid is paired with this table's
      // tipo_dieta_id.
      this.tipoDietaRelationship.addPrimaryKeyColumn(((BaseControlGanaderoDatabase)this.database).tipoDietaTable.columnOid);
      this.tipoDietaRelationship.addForeignKeyColumn(this.columnTipoDietaId);
      this.addRelationship(this.tipoDietaRelationship);
   }

   public TableRelationship getAnimalRelationship() {
      return this.animalRelationship;
   }

   public TableRelationship getTipoDietaRelationship() {
      return this.tipoDietaRelationship;
   }

   @Override
   public void initColumns() {
      this.columnOid = new DatabaseColumn();
      this.columnOid.setSqlName("id");
      this.columnOid.setPropertyName("oid");
      this.columnOid.setLabel("Oid");
      // The only primary key; it is autoincremented, so new rows get their id from SQLite.
      this.columnOid.setDbType(DatabaseColumnType.PKInteger);
      this.columnOid.setDbTypeString("PKINT");
      this.columnOid.setSqliteType(SqliteDatabaseColumnType.Integer);
      this.columnOid.setPk(true);
      this.columnOid.setNullable(false);
      this.columnOid.setAutoincrement(true);
      this.addColumn(this.columnOid);
      this.columnAnimalId = new DatabaseColumn();
      this.columnAnimalId.setSqlName("animal_id");
      this.columnAnimalId.setPropertyName("animal_id");
      this.columnAnimalId.setLabel("Animal");
      // Typed like a key (PKInteger) but with pk false; it holds an animal oid, which is why
      // initRelationships pairs it with animalTable.columnOid.
      this.columnAnimalId.setDbType(DatabaseColumnType.PKInteger);
      this.columnAnimalId.setDbTypeString("PKINT");
      this.columnAnimalId.setSqliteType(SqliteDatabaseColumnType.Integer);
      this.columnAnimalId.setPk(false);
      this.columnAnimalId.setAutoincrement(false);
      this.columnAnimalId.setNullable(true);
      this.columnAnimalId.setAutoincrement(false);
      this.addColumn(this.columnAnimalId);
      this.columnFecha = new DatabaseColumn();
      this.columnFecha.setSqlName("fecha");
      this.columnFecha.setPropertyName("fecha");
      this.columnFecha.setLabel("Fecha");
      // Declared as DATETIME but stored in SQLite as an integer.
      this.columnFecha.setDbType(DatabaseColumnType.DateTime);
      this.columnFecha.setDbTypeString("DATETIME");
      this.columnFecha.setSqliteType(SqliteDatabaseColumnType.Integer);
      this.columnFecha.setPk(false);
      this.columnFecha.setAutoincrement(false);
      this.columnFecha.setNullable(true);
      this.columnFecha.setAutoincrement(false);
      this.addColumn(this.columnFecha);
      this.columnKilos = new DatabaseColumn();
      this.columnKilos.setSqlName("kilos");
      this.columnKilos.setPropertyName("kilos");
      this.columnKilos.setLabel("Nivel");
      // Stored as an integer, so kilos holds only whole numbers.
      this.columnKilos.setDbType(DatabaseColumnType.Integer);
      this.columnKilos.setDbTypeString("INTEGER");
      this.columnKilos.setSqliteType(SqliteDatabaseColumnType.Integer);
      this.columnKilos.setPk(false);
      this.columnKilos.setAutoincrement(false);
      this.columnKilos.setNullable(true);
      this.columnKilos.setAutoincrement(false);
      this.addColumn(this.columnKilos);
      this.columnTipoDietaId = new DatabaseColumn();
      this.columnTipoDietaId.setSqlName("tipo_dieta_id");
      this.columnTipoDietaId.setPropertyName("tipo_dieta_id");
      this.columnTipoDietaId.setLabel("Tipo de producción");
      // A foreign key like animal_id, paired with tipoDietaTable.columnOid in initRelationships.
      this.columnTipoDietaId.setDbType(DatabaseColumnType.PKInteger);
      this.columnTipoDietaId.setDbTypeString("PKINT");
      this.columnTipoDietaId.setSqliteType(SqliteDatabaseColumnType.Integer);
      this.columnTipoDietaId.setPk(false);
      this.columnTipoDietaId.setAutoincrement(false);
      this.columnTipoDietaId.setNullable(true);
      this.columnTipoDietaId.setAutoincrement(false);
      this.addColumn(this.columnTipoDietaId);
      this.columnEnTratamiento = new DatabaseColumn();
      this.columnEnTratamiento.setSqlName("en_tratamiento");
      this.columnEnTratamiento.setPropertyName("en_tratamiento");
      this.columnEnTratamiento.setLabel("En tratamiento");
      // Boolean flag stored with the SQLite Bool type; nombre_tratamiento below is the free-text
      // field beside it.
      this.columnEnTratamiento.setDbType(DatabaseColumnType.Boolean);
      this.columnEnTratamiento.setDbTypeString("BOOLEAN");
      this.columnEnTratamiento.setSqliteType(SqliteDatabaseColumnType.Bool);
      this.columnEnTratamiento.setPk(false);
      this.columnEnTratamiento.setAutoincrement(false);
      this.columnEnTratamiento.setNullable(true);
      this.columnEnTratamiento.setAutoincrement(false);
      this.addColumn(this.columnEnTratamiento);
      this.columnNombreTratamiento = new DatabaseColumn();
      this.columnNombreTratamiento.setSqlName("nombre_tratamiento");
      this.columnNombreTratamiento.setPropertyName("nombre_tratamiento");
      this.columnNombreTratamiento.setLabel("Nombre del tratamiento");
      this.columnNombreTratamiento.setDbType(DatabaseColumnType.Varchar);
      this.columnNombreTratamiento.setDbTypeString("VARCHAR");
      this.columnNombreTratamiento.setSqliteType(SqliteDatabaseColumnType.Varchar);
      this.columnNombreTratamiento.setPk(false);
      this.columnNombreTratamiento.setAutoincrement(false);
      this.columnNombreTratamiento.setNullable(true);
      this.columnNombreTratamiento.setAutoincrement(false);
      this.addColumn(this.columnNombreTratamiento);
      this.columnStatus = new DatabaseColumn();
      this.columnStatus.setSqlName("status");
      this.columnStatus.setPropertyName("status");
      this.columnStatus.setLabel("Estado registro");
      // Single-character record state, registered as statusColumn at the end of this method; the
      // column finders treat the value 'D' as a row to exclude.
      this.columnStatus.setDbType(DatabaseColumnType.Char);
      this.columnStatus.setDbTypeString("STATUS");
      this.columnStatus.setSqliteType(SqliteDatabaseColumnType.Char);
      this.columnStatus.setPk(false);
      this.columnStatus.setAutoincrement(false);
      this.columnStatus.setNullable(true);
      this.columnStatus.setAutoincrement(false);
      this.addColumn(this.columnStatus);
      this.columnUseralta = new DatabaseColumn();
      this.columnUseralta.setSqlName("useralta");
      this.columnUseralta.setPropertyName("useralta");
      this.columnUseralta.setLabel("Usuario alta");
      // The three user audit columns store user keys as PKInteger, each with its own type string
      // (USER_ALTA, USER_MOD, USER_BAJA).
      this.columnUseralta.setDbType(DatabaseColumnType.PKInteger);
      this.columnUseralta.setDbTypeString("USER_ALTA");
      this.columnUseralta.setSqliteType(SqliteDatabaseColumnType.Integer);
      this.columnUseralta.setPk(false);
      this.columnUseralta.setAutoincrement(false);
      this.columnUseralta.setNullable(true);
      this.columnUseralta.setAutoincrement(false);
      this.addColumn(this.columnUseralta);
      this.columnUsermod = new DatabaseColumn();
      this.columnUsermod.setSqlName("usermod");
      this.columnUsermod.setPropertyName("usermod");
      this.columnUsermod.setLabel("Usuario modificación");
      this.columnUsermod.setDbType(DatabaseColumnType.PKInteger);
      this.columnUsermod.setDbTypeString("USER_MOD");
      this.columnUsermod.setSqliteType(SqliteDatabaseColumnType.Integer);
      this.columnUsermod.setPk(false);
      this.columnUsermod.setAutoincrement(false);
      this.columnUsermod.setNullable(true);
      this.columnUsermod.setAutoincrement(false);
      this.addColumn(this.columnUsermod);
      this.columnUserbaja = new DatabaseColumn();
      this.columnUserbaja.setSqlName("userbaja");
      this.columnUserbaja.setPropertyName("userbaja");
      this.columnUserbaja.setLabel("Usuario baja");
      this.columnUserbaja.setDbType(DatabaseColumnType.PKInteger);
      this.columnUserbaja.setDbTypeString("USER_BAJA");
      this.columnUserbaja.setSqliteType(SqliteDatabaseColumnType.Integer);
      this.columnUserbaja.setPk(false);
      this.columnUserbaja.setAutoincrement(false);
      this.columnUserbaja.setNullable(true);
      this.columnUserbaja.setAutoincrement(false);
      this.addColumn(this.columnUserbaja);
      this.columnFechaalta = new DatabaseColumn();
      this.columnFechaalta.setSqlName("fechaalta");
      this.columnFechaalta.setPropertyName("fechaalta");
      this.columnFechaalta.setLabel("Fecha alta");
      // The three date audit columns are plain integers; only their type strings (CREATION_DATE,
      // MODIFICATION_DATE, DELETION_DATE) tell them apart.
      this.columnFechaalta.setDbType(DatabaseColumnType.Integer);
      this.columnFechaalta.setDbTypeString("CREATION_DATE");
      this.columnFechaalta.setSqliteType(SqliteDatabaseColumnType.Integer);
      this.columnFechaalta.setPk(false);
      this.columnFechaalta.setAutoincrement(false);
      this.columnFechaalta.setNullable(true);
      this.columnFechaalta.setAutoincrement(false);
      this.addColumn(this.columnFechaalta);
      this.columnFechamod = new DatabaseColumn();
      this.columnFechamod.setSqlName("fechamod");
      this.columnFechamod.setPropertyName("fechamod");
      this.columnFechamod.setLabel("Fecha modificación");
      this.columnFechamod.setDbType(DatabaseColumnType.Integer);
      this.columnFechamod.setDbTypeString("MODIFICATION_DATE");
      this.columnFechamod.setSqliteType(SqliteDatabaseColumnType.Integer);
      this.columnFechamod.setPk(false);
      this.columnFechamod.setAutoincrement(false);
      this.columnFechamod.setNullable(true);
      this.columnFechamod.setAutoincrement(false);
      this.addColumn(this.columnFechamod);
      this.columnFechabaja = new DatabaseColumn();
      this.columnFechabaja.setSqlName("fechabaja");
      this.columnFechabaja.setPropertyName("fechabaja");
      this.columnFechabaja.setLabel("Fecha baja");
      this.columnFechabaja.setDbType(DatabaseColumnType.Integer);
      this.columnFechabaja.setDbTypeString("DELETION_DATE");
      this.columnFechabaja.setSqliteType(SqliteDatabaseColumnType.Integer);
      this.columnFechabaja.setPk(false);
      this.columnFechabaja.setAutoincrement(false);
      this.columnFechabaja.setNullable(true);
      this.columnFechabaja.setAutoincrement(false);
      this.addColumn(this.columnFechabaja);
      this.columnSinVersion = new DatabaseColumn();
      this.columnSinVersion.setSqlName("sin_version");
      this.columnSinVersion.setPropertyName("sin_version");
      this.columnSinVersion.setLabel("Versión registro");
      // Integer row version with type string VERSION, assigned to versionColumn below.
      this.columnSinVersion.setDbType(DatabaseColumnType.Integer);
      this.columnSinVersion.setDbTypeString("VERSION");
      this.columnSinVersion.setSqliteType(SqliteDatabaseColumnType.Integer);
      this.columnSinVersion.setPk(false);
      this.columnSinVersion.setAutoincrement(false);
      this.columnSinVersion.setNullable(true);
      this.columnSinVersion.setAutoincrement(false);
      this.addColumn(this.columnSinVersion);
      // Hands the audit columns to the base class fields; this has to come after the columns are
      // built, or the fields would be null. findOneWithColumn and findWithColumn call
      // getStatusColumn() for their filter, so statusColumn has to be set before they run.
      this.versionColumn = this.columnSinVersion;
      this.createdAtColumn = this.columnFechaalta;
      this.modifiedAtColumn = this.columnFechamod;
      this.deletedAtColumn = this.columnFechabaja;
      this.statusColumn = this.columnStatus;
   }

   @Override
   public ProduccionCarneAnimal buildObjectFromNativeQueryCursor(Cursor cursor) {
      if (!this.cursorHasPrimaryKeyAndAlias(cursor)) {
         return null;
      } else {
         ProduccionCarneAnimal produccion = this.createNewObject();
         this.fillObjectWithNativeQueryCursor(produccion, cursor);
         return produccion;
      }
   }

   @Override
   public ProduccionCarneAnimal buildObjectFromNativeQueryCursorAndAlias(Cursor cursor, String alias) {
      if (!this.cursorHasPrimaryKeyAndAlias(cursor, alias)) {
         return null;
      } else {
         ProduccionCarneAnimal produccion = this.createNewObject();
         this.fillObjectWithNativeQueryCursor(produccion, cursor, alias);
         return produccion;
      }
   }

   /**
    * Builds the query text, binds only the value, and returns the first row or null. Example:
    * column animal_id with value 7 gives "SELECT * FROM produccion_carne_animal WHERE animal_id =
    * ? AND status != 'D' " followed by getOrderByPart(), with args {"7"}. The column name is
    * placed in the text rather than bound. A null value throws NullPointerException at
    * value.toString() before any query runs. By SQL comparison rules, rows whose status is NULL do
    * not satisfy status != 'D' and are not returned.
    */
   public ProduccionCarneAnimal findOneWithColumn(DatabaseColumn column, Object value) {
      String sql = String.format("SELECT * FROM %s WHERE %s = ? AND %s != '%s' %s", this.sqlTableName, column.getSqlName(), this.getStatusColumn().getSqlName(), "D", this.getOrderByPart());
      String[] args = new String[]{value.toString()};
      Cursor cursor = this.database.executeSelect(sql, args);

      try {
         // Reads only the first row, so the order part decides which match is returned when
         // several rows match.
         if (cursor.moveToNext()) {
            return this.buildObjectFromNativeQueryCursor(cursor);
         }

         return null;
      }
      finally {
         // Runs on both the return inside try and the null return, so the cursor is always closed
         // once the try block is entered.
         if (cursor != null) {
            cursor.close();
         }
      }
   }

   /**
    * Uses the same SQL and binding as findOneWithColumn but collects every row. An exception
    * thrown while reading rows makes the method return null rather than a partial list. A null
    * cursor fails at moveToNext inside the try, so it also ends in null. An exception from
    * executeSelect itself is thrown before the try and reaches the caller.
    */
   public ArrayList<ProduccionCarneAnimal> findWithColumn(DatabaseColumn column, Object value) {
      ArrayList list = new ArrayList();
      String sql = String.format("SELECT * FROM %s WHERE %s = ? AND %s != '%s' %s", this.sqlTableName, column.getSqlName(), this.getStatusColumn().getSqlName(), "D", this.getOrderByPart());
      String[] args = new String[]{value.toString()};
      Cursor cursor = this.database.executeSelect(sql, args);

      try {
         while(cursor.moveToNext()) {
            // The entry is null whenever buildObjectFromNativeQueryCursor rejects the row.
            list.add(this.buildObjectFromNativeQueryCursor(cursor));
         }

         return list;
      } catch (Exception e) {
         list = null;
      } finally {
         if(cursor != null)
         cursor.close();
      }

      return list;
   }

   /**
    * Runs the caller's SQL unchanged, with no bound arguments and no status filter, so deleted
    * rows come back unless the SQL excludes them. It shares findWithColumn's handling of nulls and
    * exceptions: the result is a list, possibly with null entries, or null after a failure.
    */
   public ArrayList<ProduccionCarneAnimal> findWithNativeSql(String sql) {
      ArrayList list = new ArrayList();
      Cursor cursor = this.database.executeSelect(sql);

      try {
         while(cursor.moveToNext()) {
            list.add(this.buildObjectFromNativeQueryCursor(cursor));
         }

         return list;
      } catch (Exception e) {
         list = null;
      } finally {
         if(cursor != null)
            cursor.close();
      }

      return list;
   }

   /**
    * The base fillArrayObjectsWithCriteria fills a new list, so this method itself hands back a
    * list, not null.
    */
   public ArrayList<ProduccionCarneAnimal> findWithCriteria(Criteria criteria) {
      ArrayList list = new ArrayList();
      this.fillArrayObjectsWithCriteria(criteria, list);
      return list;
   }

   /**
    * Unlike findWithCriteria, nothing is filled here; the criteria and this table are passed to
    * MDFCriteriaLazyArrayList.
    */
   public MDFCriteriaLazyArrayList<ProduccionCarneAnimal> findWithCriteriaLazy(Criteria criteria) {
      return new MDFCriteriaLazyArrayList(criteria, this);
   }

   /**
    * Uses a Criteria built only from this table, with no conditions added here.
    */
   public ArrayList<ProduccionCarneAnimal> findAll() {
      ArrayList list = new ArrayList();
      this.fillArrayObjectsWithCriteria(new Criteria(this), list);
      return list;
   }

   /**
    * Fills a list with every match and then returns element 0, or null when the list is empty; the
    * whole result is loaded even though only one object is used.
    */
   public ProduccionCarneAnimal findOneWithCriteria(Criteria criteria) {
      ArrayList list = new ArrayList();
      this.fillArrayObjectsWithCriteria(criteria, list);
      return list.size() > 0?(ProduccionCarneAnimal)list.get(0):null;
   }
}
