/*
 * Describes the local SQLite "user" table for an object mapper. It names the table, its columns
 * and its links to other tables, turns query rows into User objects, and offers lookup helpers.
 * initColumns builds every DatabaseColumn and marks which ones hold the record's version,
 * creation, modification, deletion and status values. initRelationships then links this table to
 * other tables through their column objects, so every table's columns must exist first. The
 * helpers either run SQL through the shared database object or pass a Criteria to the base class,
 * and they build User instances with createNewObject.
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
 * Abstract base holding the generated user-table schema and finders, typed to User. It reaches
 * sibling tables both through their static getCurrent() accessors and through fields of the
 * database object cast to BaseControlGanaderoDatabase.
 */
public abstract class BaseUserTable extends BaseTable {

  /**
   * Logical table name, set as this.name in the constructor; the SQL name below differs only in
   * case.
   */
  public static final String USER_TABLE_NAME = "User";
  public static final String USER_SQL_TABLE_NAME = "user";
  
  /**
   * Names of the relationships registered in initRelationships, one per relationship, also used as
   * their keys via setName.
   */
  public static final String USER_FINCAS_RELATIONSHIP_NAME = "fincas";
  public static final String USER_TRABAJADORESFINCAS_RELATIONSHIP_NAME = "trabajadoresFincas";
  public static final String USER_ANIMALES_RELATIONSHIP_NAME = "animales";
  public static final String USER_EVENTOS_RELATIONSHIP_NAME = "eventos";
  public static final String USER_ALERTAS_RELATIONSHIP_NAME = "alertas";
  public static final String USER_INVITACIONESUSUARIO_RELATIONSHIP_NAME = "invitacionesUsuario";
  public static final String USER_INFORMES_RELATIONSHIP_NAME = "informes";
  public static final String USER_ANIMALESFAVORITOS_RELATIONSHIP_NAME = "animalesFavoritos";
  public static final String USER_SUSCRIPCIONESUSUARIOS_RELATIONSHIP_NAME = "suscripcionesUsuarios";
  public static final String USER_PAIS_RELATIONSHIP_NAME = "pais";
  public static final String USER_TIPOUSUARIO_RELATIONSHIP_NAME = "tipoUsuario";

  /**
   * Property names used on the object side. Each matches its SQL column name below except the
   * primary key, whose property is "oid" while its column is "_id".
   */
  public static final String USER_PROPERTY_OID = "oid";
  public static final String USER_PROPERTY_USERNAME = "username";
  public static final String USER_PROPERTY_PASSWORD = "password";
  public static final String USER_PROPERTY_NAME = "name";
  public static final String USER_PROPERTY_LAST_NAME = "last_name";
  public static final String USER_PROPERTY_EMAIL = "email";
  public static final String USER_PROPERTY_PHONE = "phone";
  public static final String USER_PROPERTY_ICON = "icon";
  public static final String USER_PROPERTY_ICONLOCALPATH = "iconLocalPath";
  public static final String USER_PROPERTY_CITY = "city";
  public static final String USER_PROPERTY_PAIS_ID = "pais_id";
  public static final String USER_PROPERTY_IS_OWNER = "is_owner";
  public static final String USER_PROPERTY_TIPO_USUARIO_ID = "tipo_usuario_id";
  public static final String USER_PROPERTY_STATUS = "status";
  public static final String USER_PROPERTY_USERALTA = "useralta";
  public static final String USER_PROPERTY_USERMOD = "usermod";
  public static final String USER_PROPERTY_USERBAJA = "userbaja";
  public static final String USER_PROPERTY_FECHAALTA = "fechaalta";
  public static final String USER_PROPERTY_FECHAMOD = "fechamod";
  public static final String USER_PROPERTY_FECHABAJA = "fechabaja";
  public static final String USER_PROPERTY_SIN_VERSION = "sin_version";

  /**
   * SQL column names. The key column is "_id" and is flagged as the Android id column in
   * initColumns.
   */
  public static final String USER_SQL_COLUMN_OID = "_id";
  public static final String USER_SQL_COLUMN_USERNAME = "username";
  public static final String USER_SQL_COLUMN_PASSWORD = "password";
  public static final String USER_SQL_COLUMN_NAME = "name";
  public static final String USER_SQL_COLUMN_LAST_NAME = "last_name";
  public static final String USER_SQL_COLUMN_EMAIL = "email";
  public static final String USER_SQL_COLUMN_PHONE = "phone";
  public static final String USER_SQL_COLUMN_ICON = "icon";
  public static final String USER_SQL_COLUMN_ICONLOCALPATH = "iconLocalPath";
  public static final String USER_SQL_COLUMN_CITY = "city";
  public static final String USER_SQL_COLUMN_PAIS_ID = "pais_id";
  public static final String USER_SQL_COLUMN_IS_OWNER = "is_owner";
  public static final String USER_SQL_COLUMN_TIPO_USUARIO_ID = "tipo_usuario_id";
  public static final String USER_SQL_COLUMN_STATUS = "status";
  public static final String USER_SQL_COLUMN_USERALTA = "useralta";
  public static final String USER_SQL_COLUMN_USERMOD = "usermod";
  public static final String USER_SQL_COLUMN_USERBAJA = "userbaja";
  public static final String USER_SQL_COLUMN_FECHAALTA = "fechaalta";
  public static final String USER_SQL_COLUMN_FECHAMOD = "fechamod";
  public static final String USER_SQL_COLUMN_FECHABAJA = "fechabaja";
  public static final String USER_SQL_COLUMN_SIN_VERSION = "sin_version";

  /**
   * Column descriptors. They stay null until initColumns runs, and initRelationships reads
   * columnOid, columnPaisId and columnTipoUsuarioId, so columns must be set up before
   * relationships.
   */
  public DatabaseColumn columnOid;
  public DatabaseColumn columnUsername;
  public DatabaseColumn columnPassword;
  public DatabaseColumn columnName;
  public DatabaseColumn columnLastName;
  public DatabaseColumn columnEmail;
  public DatabaseColumn columnPhone;
  public DatabaseColumn columnIcon;
  public DatabaseColumn columnIconLocalPath;
  public DatabaseColumn columnCity;
  public DatabaseColumn columnPaisId;
  public DatabaseColumn columnIsOwner;
  public DatabaseColumn columnTipoUsuarioId;
  public DatabaseColumn columnStatus;
  public DatabaseColumn columnUseralta;
  public DatabaseColumn columnUsermod;
  public DatabaseColumn columnUserbaja;
  public DatabaseColumn columnFechaalta;
  public DatabaseColumn columnFechamod;
  public DatabaseColumn columnFechabaja;
  public DatabaseColumn columnSinVersion;

  /**
   * Relationship objects, null until initRelationships assigns them and returned as-is by the
   * getters further down.
   */
  protected TableRelationship fincasRelationship;

  protected TableRelationship trabajadoresFincasRelationship;

  protected TableRelationship animalesRelationship;

  protected TableRelationship eventosRelationship;

  protected TableRelationship alertasRelationship;

  protected TableRelationship invitacionesUsuarioRelationship;

  protected TableRelationship informesRelationship;

  protected TableRelationship animalesFavoritosRelationship;

  protected TableRelationship suscripcionesUsuariosRelationship;

  protected TableRelationship paisRelationship;

  protected TableRelationship tipoUsuarioRelationship;

  /**
   * Only fixes table identity and sync mode; columns and relationships are added later by
   * initColumns and initRelationships.
   */
  public BaseUserTable() {
    super();

    this.name = USER_TABLE_NAME;
    this.sqlTableName = USER_SQL_TABLE_NAME;
    // User-facing label, kept apart from the logical and SQL names.
    this.label = "Usuario";

    // The table is set to read sync mode, unlike a table that also pushes local changes.
    this.syncMode = TableSyncMode.TableSyncModeRead;
  }

  /**
   * Factory used by every builder and finder here, so all results are plain User instances created
   * with the no-argument constructor.
   */
  @Override
  public User createNewObject() {
    return new User();
  }

  @Override
  public void initRelationships() {

    // Each block follows the same order: create the relationship, set both tables, name, inverse
    // name, type and cascade, add the key column pair, and finally register it with
    // addRelationship.
    this.fincasRelationship = new TableRelationship();
    this.fincasRelationship.setForeignKeyTable(FincaTable.getCurrent());
    this.fincasRelationship.setPrimaryKeyTable(UserTable.getCurrent());
    this.fincasRelationship.setName(USER_FINCAS_RELATIONSHIP_NAME);
    // Inverse name as seen from the child side; it is "user" for every child relationship except
    // animales, which uses "usuario".
    this.fincasRelationship.setInverseName("user");
    this.fincasRelationship.setType(TableRelationshipType.OneToMany);
    // Soft-delete cascade is set on each of the nine child relationships where this table holds
    // the primary key.
    this.fincasRelationship.setCascadeType(CascadeType.CascadeTypeSoftDelete);
    this.fincasRelationship.addPrimaryKeyColumn(this.columnOid);
    // The child's foreign-key column is taken from the database's finca table instance, which
    // requires this.database to be a BaseControlGanaderoDatabase or the cast throws.
    this.fincasRelationship.addForeignKeyColumn(((BaseControlGanaderoDatabase)this.database).fincaTable.columnUserId);
    this.addRelationship(this.fincasRelationship);

    this.trabajadoresFincasRelationship = new TableRelationship();
    this.trabajadoresFincasRelationship.setForeignKeyTable(TrabajadorFincaTable.getCurrent());
    this.trabajadoresFincasRelationship.setPrimaryKeyTable(UserTable.getCurrent());
    this.trabajadoresFincasRelationship.setName(USER_TRABAJADORESFINCAS_RELATIONSHIP_NAME);
    this.trabajadoresFincasRelationship.setInverseName("user");
    this.trabajadoresFincasRelationship.setType(TableRelationshipType.OneToMany);
    this.trabajadoresFincasRelationship.setCascadeType(CascadeType.CascadeTypeSoftDelete);
    this.trabajadoresFincasRelationship.addPrimaryKeyColumn(this.columnOid);
    this.trabajadoresFincasRelationship.addForeignKeyColumn(((BaseControlGanaderoDatabase)this.database).trabajadorFincaTable.columnUserId);
    this.addRelationship(this.trabajadoresFincasRelationship);

    this.animalesRelationship = new TableRelationship();
    this.animalesRelationship.setForeignKeyTable(AnimalTable.getCurrent());
    this.animalesRelationship.setPrimaryKeyTable(UserTable.getCurrent());
    this.animalesRelationship.setName(USER_ANIMALES_RELATIONSHIP_NAME);
    // This is the only child relationship whose inverse name is "usuario" rather than "user".
    this.animalesRelationship.setInverseName("usuario");
    this.animalesRelationship.setType(TableRelationshipType.OneToMany);
    this.animalesRelationship.setCascadeType(CascadeType.CascadeTypeSoftDelete);
    this.animalesRelationship.addPrimaryKeyColumn(this.columnOid);
    this.animalesRelationship.addForeignKeyColumn(((BaseControlGanaderoDatabase)this.database).animalTable.columnUserId);
    this.addRelationship(this.animalesRelationship);

    this.eventosRelationship = new TableRelationship();
    this.eventosRelationship.setForeignKeyTable(EventoTable.getCurrent());
    this.eventosRelationship.setPrimaryKeyTable(UserTable.getCurrent());
    this.eventosRelationship.setName(USER_EVENTOS_RELATIONSHIP_NAME);
    this.eventosRelationship.setInverseName("user");
    this.eventosRelationship.setType(TableRelationshipType.OneToMany);
    this.eventosRelationship.setCascadeType(CascadeType.CascadeTypeSoftDelete);
    this.eventosRelationship.addPrimaryKeyColumn(this.columnOid);
    this.eventosRelationship.addForeignKeyColumn(((BaseControlGanaderoDatabase)this.database).eventoTable.columnUserId);
    this.addRelationship(this.eventosRelationship);

    this.alertasRelationship = new TableRelationship();
    this.alertasRelationship.setForeignKeyTable(AlertaTable.getCurrent());
    this.alertasRelationship.setPrimaryKeyTable(UserTable.getCurrent());
    this.alertasRelationship.setName(USER_ALERTAS_RELATIONSHIP_NAME);
    this.alertasRelationship.setInverseName("user");
    this.alertasRelationship.setType(TableRelationshipType.OneToMany);
    this.alertasRelationship.setCascadeType(CascadeType.CascadeTypeSoftDelete);
    this.alertasRelationship.addPrimaryKeyColumn(this.columnOid);
    this.alertasRelationship.addForeignKeyColumn(((BaseControlGanaderoDatabase)this.database).alertaTable.columnUserId);
    this.addRelationship(this.alertasRelationship);

    this.invitacionesUsuarioRelationship = new TableRelationship();
    this.invitacionesUsuarioRelationship.setForeignKeyTable(InvitacionUsuarioTable.getCurrent());
    this.invitacionesUsuarioRelationship.setPrimaryKeyTable(UserTable.getCurrent());
    this.invitacionesUsuarioRelationship.setName(USER_INVITACIONESUSUARIO_RELATIONSHIP_NAME);
    this.invitacionesUsuarioRelationship.setInverseName("user");
    this.invitacionesUsuarioRelationship.setType(TableRelationshipType.OneToMany);
    this.invitacionesUsuarioRelationship.setCascadeType(CascadeType.CascadeTypeSoftDelete);
    this.invitacionesUsuarioRelationship.addPrimaryKeyColumn(this.columnOid);
    this.invitacionesUsuarioRelationship.addForeignKeyColumn(((BaseControlGanaderoDatabase)this.database).invitacionUsuarioTable.columnUserId);
    this.addRelationship(this.invitacionesUsuarioRelationship);

    this.informesRelationship = new TableRelationship();
    this.informesRelationship.setForeignKeyTable(InformeTable.getCurrent());
    this.informesRelationship.setPrimaryKeyTable(UserTable.getCurrent());
    this.informesRelationship.setName(USER_INFORMES_RELATIONSHIP_NAME);
    this.informesRelationship.setInverseName("user");
    this.informesRelationship.setType(TableRelationshipType.OneToMany);
    this.informesRelationship.setCascadeType(CascadeType.CascadeTypeSoftDelete);
    this.informesRelationship.addPrimaryKeyColumn(this.columnOid);
    this.informesRelationship.addForeignKeyColumn(((BaseControlGanaderoDatabase)this.database).informeTable.columnUserId);
    this.addRelationship(this.informesRelationship);

    this.animalesFavoritosRelationship = new TableRelationship();
    this.animalesFavoritosRelationship.setForeignKeyTable(AnimalFavoritoTable.getCurrent());
    this.animalesFavoritosRelationship.setPrimaryKeyTable(UserTable.getCurrent());
    this.animalesFavoritosRelationship.setName(USER_ANIMALESFAVORITOS_RELATIONSHIP_NAME);
    this.animalesFavoritosRelationship.setInverseName("user");
    this.animalesFavoritosRelationship.setType(TableRelationshipType.OneToMany);
    this.animalesFavoritosRelationship.setCascadeType(CascadeType.CascadeTypeSoftDelete);
    this.animalesFavoritosRelationship.addPrimaryKeyColumn(this.columnOid);
    this.animalesFavoritosRelationship.addForeignKeyColumn(((BaseControlGanaderoDatabase)this.database).animalFavoritoTable.columnUserId);
    this.addRelationship(this.animalesFavoritosRelationship);

    this.suscripcionesUsuariosRelationship = new TableRelationship();
    this.suscripcionesUsuariosRelationship.setForeignKeyTable(SuscripcionUsuarioTable.getCurrent());
    this.suscripcionesUsuariosRelationship.setPrimaryKeyTable(UserTable.getCurrent());
    this.suscripcionesUsuariosRelationship.setName(USER_SUSCRIPCIONESUSUARIOS_RELATIONSHIP_NAME);
    this.suscripcionesUsuariosRelationship.setInverseName("user");
    this.suscripcionesUsuariosRelationship.setType(TableRelationshipType.OneToMany);
    this.suscripcionesUsuariosRelationship.setCascadeType(CascadeType.CascadeTypeSoftDelete);
    this.suscripcionesUsuariosRelationship.addPrimaryKeyColumn(this.columnOid);
    this.suscripcionesUsuariosRelationship.addForeignKeyColumn(((BaseControlGanaderoDatabase)this.database).suscripcionUsuarioTable.columnUserId);
    this.addRelationship(this.suscripcionesUsuariosRelationship);

    // From here on the roles are reversed: this table holds the foreign key and the country table
    // holds the primary key.
    this.paisRelationship = new TableRelationship();
    this.paisRelationship.setForeignKeyTable(UserTable.getCurrent());
    this.paisRelationship.setPrimaryKeyTable(PaisTable.getCurrent());
    this.paisRelationship.setName(USER_PAIS_RELATIONSHIP_NAME);
    this.paisRelationship.setInverseName("pais");
    this.paisRelationship.setType(TableRelationshipType.ManyToOne);
    // No-action cascade, unlike the soft-delete cascade of the child relationships above.
    this.paisRelationship.setCascadeType(CascadeType.CascadeTypeNoAction);
    // The parent key column comes from the database's pais table field, while the foreign key is
    // this table's own columnPaisId.
    this.paisRelationship.addPrimaryKeyColumn(((BaseControlGanaderoDatabase)this.database).paisTable.columnOid);
    this.paisRelationship.addForeignKeyColumn(this.columnPaisId);
    this.addRelationship(this.paisRelationship);

    // Same many-to-one pattern as pais, matching columnTipoUsuarioId to the user-type table's key
    // column.
    this.tipoUsuarioRelationship = new TableRelationship();
    this.tipoUsuarioRelationship.setForeignKeyTable(UserTable.getCurrent());
    this.tipoUsuarioRelationship.setPrimaryKeyTable(TipoUsuarioTable.getCurrent());
    this.tipoUsuarioRelationship.setName(USER_TIPOUSUARIO_RELATIONSHIP_NAME);
    this.tipoUsuarioRelationship.setInverseName("tipoUsuario");
    this.tipoUsuarioRelationship.setType(TableRelationshipType.ManyToOne);
    this.tipoUsuarioRelationship.setCascadeType(CascadeType.CascadeTypeNoAction);
    this.tipoUsuarioRelationship.addPrimaryKeyColumn(((BaseControlGanaderoDatabase)this.database).tipoUsuarioTable.columnOid);
    this.tipoUsuarioRelationship.addForeignKeyColumn(this.columnTipoUsuarioId);
    this.addRelationship(this.tipoUsuarioRelationship);

  }

  /**
   * The relationship getters return the fields as they are, so each returns null until
   * initRelationships has run.
   */
  public TableRelationship getFincasRelationship() {
    return this.fincasRelationship;
  }
  public TableRelationship getTrabajadoresFincasRelationship() {
    return this.trabajadoresFincasRelationship;
  }
  public TableRelationship getAnimalesRelationship() {
    return this.animalesRelationship;
  }
  public TableRelationship getEventosRelationship() {
    return this.eventosRelationship;
  }
  public TableRelationship getAlertasRelationship() {
    return this.alertasRelationship;
  }
  public TableRelationship getInvitacionesUsuarioRelationship() {
    return this.invitacionesUsuarioRelationship;
  }
  public TableRelationship getInformesRelationship() {
    return this.informesRelationship;
  }
  public TableRelationship getAnimalesFavoritosRelationship() {
    return this.animalesFavoritosRelationship;
  }
  public TableRelationship getSuscripcionesUsuariosRelationship() {
    return this.suscripcionesUsuariosRelationship;
  }
  public TableRelationship getPaisRelationship() {
    return this.paisRelationship;
  }
  public TableRelationship getTipoUsuarioRelationship() {
    return this.tipoUsuarioRelationship;
  }

  @Override
  public void initColumns() {
    // Primary key. It is the only column set as primary key, non-nullable and autoincrement, and
    // flagged as the Android id column. Its sync name "id" differs from both its SQL name "_id"
    // and its property name "oid".
    this.columnOid = new DatabaseColumn();
    this.columnOid.setSqlName(USER_SQL_COLUMN_OID);
    this.columnOid.setPropertyName(USER_PROPERTY_OID);
    this.columnOid.setLabel("Oid");
    this.columnOid.setDbType(DatabaseColumnType.PKInteger);
    this.columnOid.setDbTypeString("PKINT");
    this.columnOid.setSqliteType(SqliteDatabaseColumnType.Integer);
    this.columnOid.setPk(true);
    this.columnOid.setNullable(false);
    this.columnOid.setAndroidIdColumn(true);
    this.columnOid.setSyncName("id");
    this.columnOid.setAutoincrement(true);
    this.addColumn(this.columnOid);

    // Ordinary text columns set pk false, autoincrement false (twice) and nullable true. Nothing
    // beyond the SQL type limits their content.
    this.columnUsername = new DatabaseColumn();
    this.columnUsername.setSqlName(USER_SQL_COLUMN_USERNAME);
    this.columnUsername.setPropertyName(USER_PROPERTY_USERNAME);
    this.columnUsername.setLabel("Username");
    this.columnUsername.setDbType(DatabaseColumnType.Varchar);
    this.columnUsername.setDbTypeString("VARCHAR");
    this.columnUsername.setSqliteType(SqliteDatabaseColumnType.Varchar);
    this.columnUsername.setPk(false);
    this.columnUsername.setAutoincrement(false);
    this.columnUsername.setNullable(true);
    this.columnUsername.setAutoincrement(false);
    this.addColumn(this.columnUsername);

    this.columnPassword = new DatabaseColumn();
    this.columnPassword.setSqlName(USER_SQL_COLUMN_PASSWORD);
    this.columnPassword.setPropertyName(USER_PROPERTY_PASSWORD);
    this.columnPassword.setLabel("Password");
    this.columnPassword.setDbType(DatabaseColumnType.Varchar);
    this.columnPassword.setDbTypeString("VARCHAR");
    this.columnPassword.setSqliteType(SqliteDatabaseColumnType.Varchar);
    // Password is excluded from sync. Because of that, the table-wide hasNotSyncColumns flag is
    // raised in the same block so the base class knows at least one column is skipped.
    this.columnPassword.setSync(false);
    this.hasNotSyncColumns = true;
    this.columnPassword.setPk(false);
    this.columnPassword.setAutoincrement(false);
    this.columnPassword.setNullable(true);
    this.columnPassword.setAutoincrement(false);
    this.addColumn(this.columnPassword);

    this.columnName = new DatabaseColumn();
    this.columnName.setSqlName(USER_SQL_COLUMN_NAME);
    this.columnName.setPropertyName(USER_PROPERTY_NAME);
    this.columnName.setLabel("Name");
    this.columnName.setDbType(DatabaseColumnType.Varchar);
    this.columnName.setDbTypeString("VARCHAR");
    this.columnName.setSqliteType(SqliteDatabaseColumnType.Varchar);
    this.columnName.setPk(false);
    this.columnName.setAutoincrement(false);
    this.columnName.setNullable(true);
    this.columnName.setAutoincrement(false);
    this.addColumn(this.columnName);

    this.columnLastName = new DatabaseColumn();
    this.columnLastName.setSqlName(USER_SQL_COLUMN_LAST_NAME);
    this.columnLastName.setPropertyName(USER_PROPERTY_LAST_NAME);
    this.columnLastName.setLabel("Last_name");
    this.columnLastName.setDbType(DatabaseColumnType.Varchar);
    this.columnLastName.setDbTypeString("VARCHAR");
    this.columnLastName.setSqliteType(SqliteDatabaseColumnType.Varchar);
    this.columnLastName.setPk(false);
    this.columnLastName.setAutoincrement(false);
    this.columnLastName.setNullable(true);
    this.columnLastName.setAutoincrement(false);
    this.addColumn(this.columnLastName);

    // Email uses the Email logical type but is stored as a SQLite varchar, so the storage type
    // alone does not mark it as an email.
    this.columnEmail = new DatabaseColumn();
    this.columnEmail.setSqlName(USER_SQL_COLUMN_EMAIL);
    this.columnEmail.setPropertyName(USER_PROPERTY_EMAIL);
    this.columnEmail.setLabel("Email");
    this.columnEmail.setDbType(DatabaseColumnType.Email);
    this.columnEmail.setDbTypeString("EMAIL");
    this.columnEmail.setSqliteType(SqliteDatabaseColumnType.Varchar);
    this.columnEmail.setPk(false);
    this.columnEmail.setAutoincrement(false);
    this.columnEmail.setNullable(true);
    this.columnEmail.setAutoincrement(false);
    this.addColumn(this.columnEmail);

    this.columnPhone = new DatabaseColumn();
    this.columnPhone.setSqlName(USER_SQL_COLUMN_PHONE);
    this.columnPhone.setPropertyName(USER_PROPERTY_PHONE);
    this.columnPhone.setLabel("Phone");
    this.columnPhone.setDbType(DatabaseColumnType.Varchar);
    this.columnPhone.setDbTypeString("VARCHAR");
    this.columnPhone.setSqliteType(SqliteDatabaseColumnType.Varchar);
    this.columnPhone.setPk(false);
    this.columnPhone.setAutoincrement(false);
    this.columnPhone.setNullable(true);
    this.columnPhone.setAutoincrement(false);
    this.addColumn(this.columnPhone);

    // Icon is an Image logical type stored as varchar. Its auto download and upload flags are set
    // after addColumn, on the same object that was registered.
    this.columnIcon = new DatabaseColumn();
    this.columnIcon.setSqlName(USER_SQL_COLUMN_ICON);
    this.columnIcon.setPropertyName(USER_PROPERTY_ICON);
    this.columnIcon.setLabel("Icon");
    this.columnIcon.setDbType(DatabaseColumnType.Image);
    this.columnIcon.setDbTypeString("IMAGE");
    this.columnIcon.setSqliteType(SqliteDatabaseColumnType.Varchar);
    this.columnIcon.setPk(false);
    this.columnIcon.setAutoincrement(false);
    this.columnIcon.setNullable(true);
    this.columnIcon.setAutoincrement(false);
    this.addColumn(this.columnIcon);
    this.columnIcon.setAutoSyncDownloadFile(true);
    this.columnIcon.setAutoSyncUploadFile(true);

    // Local path column paired with the icon. It has no label or type string, is excluded from
    // sync, and is attached to columnIcon through setLocalFileColumn before being added itself.
    // Unlike the password block, this block does not touch hasNotSyncColumns.
    this.columnIconLocalPath = new DatabaseColumn();
    this.columnIconLocalPath.setSqlName(USER_SQL_COLUMN_ICONLOCALPATH);
    this.columnIconLocalPath.setPropertyName(USER_PROPERTY_ICONLOCALPATH);
    this.columnIconLocalPath.setDbType(DatabaseColumnType.LocalFile);
    this.columnIconLocalPath.setSqliteType(SqliteDatabaseColumnType.Varchar);
    this.columnIconLocalPath.setPk(false);
    this.columnIconLocalPath.setAutoincrement(false);
    this.columnIconLocalPath.setNullable(true);
    this.columnIconLocalPath.setSync(false);
    this.columnIcon.setLocalFileColumn(this.columnIconLocalPath);
    this.addColumn(this.columnIconLocalPath);

    this.columnCity = new DatabaseColumn();
    this.columnCity.setSqlName(USER_SQL_COLUMN_CITY);
    this.columnCity.setPropertyName(USER_PROPERTY_CITY);
    this.columnCity.setLabel("City");
    this.columnCity.setDbType(DatabaseColumnType.Varchar);
    this.columnCity.setDbTypeString("VARCHAR");
    this.columnCity.setSqliteType(SqliteDatabaseColumnType.Varchar);
    this.columnCity.setPk(false);
    this.columnCity.setAutoincrement(false);
    this.columnCity.setNullable(true);
    this.columnCity.setAutoincrement(false);
    this.addColumn(this.columnCity);

    // Foreign key to the country table. It uses the PKInteger type like the primary key but is
    // nullable and not a key here; initRelationships uses it in paisRelationship.
    this.columnPaisId = new DatabaseColumn();
    this.columnPaisId.setSqlName(USER_SQL_COLUMN_PAIS_ID);
    this.columnPaisId.setPropertyName(USER_PROPERTY_PAIS_ID);
    this.columnPaisId.setLabel("Pais_id");
    this.columnPaisId.setDbType(DatabaseColumnType.PKInteger);
    this.columnPaisId.setDbTypeString("PKINT");
    this.columnPaisId.setSqliteType(SqliteDatabaseColumnType.Integer);
    this.columnPaisId.setPk(false);
    this.columnPaisId.setAutoincrement(false);
    this.columnPaisId.setNullable(true);
    this.columnPaisId.setAutoincrement(false);
    this.addColumn(this.columnPaisId);

    // Boolean flag stored with the SQLite Bool type; as a nullable column it can be true, false or
    // unset.
    this.columnIsOwner = new DatabaseColumn();
    this.columnIsOwner.setSqlName(USER_SQL_COLUMN_IS_OWNER);
    this.columnIsOwner.setPropertyName(USER_PROPERTY_IS_OWNER);
    this.columnIsOwner.setLabel("Es propietario");
    this.columnIsOwner.setDbType(DatabaseColumnType.Boolean);
    this.columnIsOwner.setDbTypeString("BOOLEAN");
    this.columnIsOwner.setSqliteType(SqliteDatabaseColumnType.Bool);
    this.columnIsOwner.setPk(false);
    this.columnIsOwner.setAutoincrement(false);
    this.columnIsOwner.setNullable(true);
    this.columnIsOwner.setAutoincrement(false);
    this.addColumn(this.columnIsOwner);

    // Foreign key for tipoUsuarioRelationship, typed like columnPaisId.
    this.columnTipoUsuarioId = new DatabaseColumn();
    this.columnTipoUsuarioId.setSqlName(USER_SQL_COLUMN_TIPO_USUARIO_ID);
    this.columnTipoUsuarioId.setPropertyName(USER_PROPERTY_TIPO_USUARIO_ID);
    this.columnTipoUsuarioId.setLabel("Tipo de usuario control ganadero");
    this.columnTipoUsuarioId.setDbType(DatabaseColumnType.PKInteger);
    this.columnTipoUsuarioId.setDbTypeString("PKINT");
    this.columnTipoUsuarioId.setSqliteType(SqliteDatabaseColumnType.Integer);
    this.columnTipoUsuarioId.setPk(false);
    this.columnTipoUsuarioId.setAutoincrement(false);
    this.columnTipoUsuarioId.setNullable(true);
    this.columnTipoUsuarioId.setAutoincrement(false);
    this.addColumn(this.columnTipoUsuarioId);

    // Record status as a single char. findOneWithColumn and findWithColumn read it through
    // getStatusColumn() and skip rows where it equals "D".
    this.columnStatus = new DatabaseColumn();
    this.columnStatus.setSqlName(USER_SQL_COLUMN_STATUS);
    this.columnStatus.setPropertyName(USER_PROPERTY_STATUS);
    this.columnStatus.setLabel("Estado registro");
    this.columnStatus.setDbType(DatabaseColumnType.Char);
    this.columnStatus.setDbTypeString("STATUS");
    this.columnStatus.setSqliteType(SqliteDatabaseColumnType.Char);
    this.columnStatus.setPk(false);
    this.columnStatus.setAutoincrement(false);
    this.columnStatus.setNullable(true);
    this.columnStatus.setAutoincrement(false);
    this.addColumn(this.columnStatus);

    // The three user audit columns hold integer user references. The logical type is PKInteger,
    // and the type strings USER_ALTA, USER_MOD and USER_BAJA tell them apart.
    this.columnUseralta = new DatabaseColumn();
    this.columnUseralta.setSqlName(USER_SQL_COLUMN_USERALTA);
    this.columnUseralta.setPropertyName(USER_PROPERTY_USERALTA);
    this.columnUseralta.setLabel("Usuario alta");
    this.columnUseralta.setDbType(DatabaseColumnType.PKInteger);
    this.columnUseralta.setDbTypeString("USER_ALTA");
    this.columnUseralta.setSqliteType(SqliteDatabaseColumnType.Integer);
    this.columnUseralta.setPk(false);
    this.columnUseralta.setAutoincrement(false);
    this.columnUseralta.setNullable(true);
    this.columnUseralta.setAutoincrement(false);
    this.addColumn(this.columnUseralta);

    this.columnUsermod = new DatabaseColumn();
    this.columnUsermod.setSqlName(USER_SQL_COLUMN_USERMOD);
    this.columnUsermod.setPropertyName(USER_PROPERTY_USERMOD);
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
    this.columnUserbaja.setSqlName(USER_SQL_COLUMN_USERBAJA);
    this.columnUserbaja.setPropertyName(USER_PROPERTY_USERBAJA);
    this.columnUserbaja.setLabel("Usuario baja");
    this.columnUserbaja.setDbType(DatabaseColumnType.PKInteger);
    this.columnUserbaja.setDbTypeString("USER_BAJA");
    this.columnUserbaja.setSqliteType(SqliteDatabaseColumnType.Integer);
    this.columnUserbaja.setPk(false);
    this.columnUserbaja.setAutoincrement(false);
    this.columnUserbaja.setNullable(true);
    this.columnUserbaja.setAutoincrement(false);
    this.addColumn(this.columnUserbaja);

    // The three date audit columns use the Long logical type with SQLite Integer storage. They are
    // told apart only by the type strings CREATION_DATE, MODIFICATION_DATE and DELETION_DATE, and
    // they are mapped to the base class slots at the end of this method.
    this.columnFechaalta = new DatabaseColumn();
    this.columnFechaalta.setSqlName(USER_SQL_COLUMN_FECHAALTA);
    this.columnFechaalta.setPropertyName(USER_PROPERTY_FECHAALTA);
    this.columnFechaalta.setLabel("Fecha alta");
    this.columnFechaalta.setDbType(DatabaseColumnType.Long);
    this.columnFechaalta.setDbTypeString("CREATION_DATE");
    this.columnFechaalta.setSqliteType(SqliteDatabaseColumnType.Integer);
    this.columnFechaalta.setPk(false);
    this.columnFechaalta.setAutoincrement(false);
    this.columnFechaalta.setNullable(true);
    this.columnFechaalta.setAutoincrement(false);
    this.addColumn(this.columnFechaalta);

    this.columnFechamod = new DatabaseColumn();
    this.columnFechamod.setSqlName(USER_SQL_COLUMN_FECHAMOD);
    this.columnFechamod.setPropertyName(USER_PROPERTY_FECHAMOD);
    this.columnFechamod.setLabel("Fecha modificación");
    this.columnFechamod.setDbType(DatabaseColumnType.Long);
    this.columnFechamod.setDbTypeString("MODIFICATION_DATE");
    this.columnFechamod.setSqliteType(SqliteDatabaseColumnType.Integer);
    this.columnFechamod.setPk(false);
    this.columnFechamod.setAutoincrement(false);
    this.columnFechamod.setNullable(true);
    this.columnFechamod.setAutoincrement(false);
    this.addColumn(this.columnFechamod);

    this.columnFechabaja = new DatabaseColumn();
    this.columnFechabaja.setSqlName(USER_SQL_COLUMN_FECHABAJA);
    this.columnFechabaja.setPropertyName(USER_PROPERTY_FECHABAJA);
    this.columnFechabaja.setLabel("Fecha baja");
    this.columnFechabaja.setDbType(DatabaseColumnType.Long);
    this.columnFechabaja.setDbTypeString("DELETION_DATE");
    this.columnFechabaja.setSqliteType(SqliteDatabaseColumnType.Integer);
    this.columnFechabaja.setPk(false);
    this.columnFechabaja.setAutoincrement(false);
    this.columnFechabaja.setNullable(true);
    this.columnFechabaja.setAutoincrement(false);
    this.addColumn(this.columnFechabaja);

    // Row version counter, the only column with the plain Integer logical type. It becomes
    // versionColumn below.
    this.columnSinVersion = new DatabaseColumn();
    this.columnSinVersion.setSqlName(USER_SQL_COLUMN_SIN_VERSION);
    this.columnSinVersion.setPropertyName(USER_PROPERTY_SIN_VERSION);
    this.columnSinVersion.setLabel("Versión registro");
    this.columnSinVersion.setDbType(DatabaseColumnType.Integer);
    this.columnSinVersion.setDbTypeString("VERSION");
    this.columnSinVersion.setSqliteType(SqliteDatabaseColumnType.Integer);
    this.columnSinVersion.setPk(false);
    this.columnSinVersion.setAutoincrement(false);
    this.columnSinVersion.setNullable(true);
    this.columnSinVersion.setAutoincrement(false);
    this.addColumn(this.columnSinVersion);

    // These assignments must follow the column creation above; run earlier, they would store null
    // in the base class's version, created, modified, deleted and status fields.
    this.versionColumn = this.columnSinVersion;
    this.createdAtColumn = this.columnFechaalta;
    this.modifiedAtColumn = this.columnFechamod;
    this.deletedAtColumn = this.columnFechabaja;

    // getStatusColumn() in the finders reads this slot, so without it those queries would fail
    // when building their SQL.
    this.statusColumn = this.columnStatus;
  }

  @Override
  public User buildObjectFromNativeQueryCursor(Cursor cursor) {
    if (!cursorHasPrimaryKeyAndAlias(cursor)) return null;
    User obj = createNewObject();
    fillObjectWithNativeQueryCursor(obj, cursor);
    return obj;
  }

  @Override
  public User buildObjectFromNativeQueryCursorAndAlias(Cursor cursor, String alias) {
    if (!cursorHasPrimaryKeyAndAlias(cursor, alias)) return null;
    User obj = createNewObject();
    fillObjectWithNativeQueryCursor(obj, cursor, alias);
    return obj;
  }

  /**
   * Returns the first row whose given column equals value, skipping rows whose status is "D", or
   * null when none match or the builder rejects the row. Unlike findWithColumn, exceptions are not
   * caught here and reach the caller.
   */
  public User findOneWithColumn(DatabaseColumn column, Object value) {
    User result = null;
    // For columnUsername this formats to "SELECT * FROM user WHERE username = ? AND status != 'D'
    // " followed by the order-by part. Table and column names are inserted directly, while the
    // value is bound through the ? placeholder.
    String sql = String.format("SELECT * FROM %s WHERE %s = ? AND %s != '%s' %s", this.sqlTableName, column.getSqlName(), this.getStatusColumn().getSqlName(), "D", this.getOrderByPart());
    // The value is bound as text via toString(), so a null value throws before the query runs.
    Cursor cursor = this.database.executeSelect(sql, new String[] {value.toString()});
    try {
      // Only the first row is read, so when several rows match, the order-by part decides which
      // one is returned.
      if (cursor.moveToNext()) {
        result = buildObjectFromNativeQueryCursor(cursor);
      }
    } finally {
      if (cursor != null) {
        cursor.close();
      }
    }
    return result;
  }

  /**
   * Same query as findOneWithColumn but collects every matching row. Any exception while reading
   * rows makes it return null rather than a partial list, so callers must tell null (failure)
   * apart from an empty list (no matches).
   */
  public ArrayList<User> findWithColumn(DatabaseColumn column, Object value) {
    ArrayList<User> result = new ArrayList<User>();
    String sql = String.format("SELECT * FROM %s WHERE %s = ? AND %s != '%s' %s", this.sqlTableName, column.getSqlName(), this.getStatusColumn().getSqlName(), "D", this.getOrderByPart());
    Cursor cursor = this.database.executeSelect(sql, new String[] {value.toString()});
    try {
      // Entries may be null when buildObjectFromNativeQueryCursor rejects a row, since its result
      // is added without a check.
      while (cursor.moveToNext()) {
        result.add(buildObjectFromNativeQueryCursor(cursor));
      }
    } catch (Exception e) {
      // Results already read are dropped here; the cursor is still closed by the finally block.
      result = null;
    } finally {
      if (cursor != null) {
        cursor.close();
      }
    }
    return result;
  }

  /**
   * Runs caller-supplied SQL as-is with no parameters and no status filter, so rows marked "D" are
   * returned unless the SQL excludes them. The query must return columns the builder recognizes,
   * or rows become null entries.
   */
  public ArrayList<User> findWithNativeSql(String sql) {
    ArrayList<User> result = new ArrayList<User>();
    Cursor cursor = this.database.executeSelect(sql);
    try {
      while(cursor.moveToNext()) {
        result.add(buildObjectFromNativeQueryCursor(cursor));
      }
    } catch (Exception e) {
      // As in findWithColumn, a failure while iterating turns the result into null instead of a
      // partial list.
      result = null;
    } finally {
      if (cursor != null) {
        cursor.close();
      }
    }
    return result;
  }

  /**
   * Loading is left to the base class's fillArrayObjectsWithCriteria; this method only supplies a
   * fresh list typed to User and returns it.
   */
  public ArrayList<User> findWithCriteria(Criteria criteria) {
    ArrayList<User> result = new ArrayList<User>();
    fillArrayObjectsWithCriteria(criteria, result);
    return result;
  }

  /**
   * Only builds the list from the criteria and this table and runs no query itself. When rows are
   * read is up to MDFCriteriaLazyArrayList.
   */
  public MDFCriteriaLazyArrayList<User> findWithCriteriaLazy(Criteria criteria) {
    MDFCriteriaLazyArrayList<User> result = new MDFCriteriaLazyArrayList<User>(criteria, this);
    return result;
  }

  /**
   * Uses a Criteria made from this table with no conditions added, so which rows come back,
   * including any filtering of deleted ones, depends on Criteria and fillArrayObjectsWithCriteria.
   */
  public ArrayList<User> findAll() {
    ArrayList<User> result = new ArrayList<User>();
    Criteria criteria = new Criteria(this);

    fillArrayObjectsWithCriteria(criteria, result);
    return result;
  }

  /**
   * Loads every match into a list and returns only the first, so a broad criteria reads all
   * matching rows to produce one object. It returns null when nothing matches.
   */
  public User findOneWithCriteria(Criteria criteria) {
    ArrayList<User> result = new ArrayList<User>();
    fillArrayObjectsWithCriteria(criteria, result);
    if (result.size() > 0) {
      // Which object comes first depends on the ordering the criteria produces.
      return result.get(0);
    }
    return null;
  }

}
