/*
 * Defines the "app_info" settings table for the com.zenmeren.mdf database layer and reads its rows
 * back as AppInfo objects. Each column has a SQL-name constant, a property-name constant and a
 * public DatabaseColumn field. The constructor sets only table-level metadata. initColumns must
 * run after it to build every column, register each one with addColumn, and name the status,
 * creation, modification, deletion and version columns. The column-equality finders build their
 * own SELECT, which skips rows whose status is 'D', and turn each cursor row into an AppInfo
 * through buildObjectFromNativeQueryCursor, createNewObject and fillObjectWithNativeQueryCursor.
 * The criteria finders pass their Criteria to the inherited fillArrayObjectsWithCriteria or wrap
 * it in a lazy list.
 */
package com.zenmeren.controlganadero.legacy.model;

import android.database.Cursor;

import com.zenmeren.mdf.BaseTable;
import com.zenmeren.mdf.DatabaseColumn;
import com.zenmeren.mdf.DatabaseColumnType;
import com.zenmeren.mdf.SqliteDatabaseColumnType;
import com.zenmeren.mdf.TableSyncMode;
import com.zenmeren.mdf.collections.MDFCriteriaLazyArrayList;
import com.zenmeren.mdf.criteria.Criteria;

import java.util.ArrayList;

/**
 * Tabla de configuración de la aplicación.
 */
public abstract class BaseAppInfoTable extends BaseTable {

	/**
	 * APPINFO_SQL_TABLE_NAME is the physical table name used in generated SQL; findWithColumn
	 * reads it back through sqlTableName to build "FROM app_info". APPINFO_TABLE_NAME is the
	 * logical name the constructor stores in name. The two strings differ, so they cannot be
	 * swapped.
	 */
	public static final String APPINFO_SQL_TABLE_NAME = "app_info";
	public static final String APPINFO_TABLE_NAME = "AppInfo";
	
	/**
	 * Every column has a SQL_COLUMN constant for the database column and a PROPERTY constant for
	 * the object property. This pair is the only one whose two strings differ, so the property oid
	 * maps to the SQL column id. In every other pair the two strings are identical.
	 */
	public static final String APPINFO_SQL_COLUMN_OID = "id";
	public static final String APPINFO_PROPERTY_OID = "oid";

	/**
	 * One integer per platform. The labels set in initColumns give the unit as seconds, so a
	 * stored 60 reads as sixty seconds.
	 */
	public static final String APPINFO_SQL_COLUMN_UPDATE_FREQUENCY_ANDROID = "update_frequency_android";
	public static final String APPINFO_PROPERTY_UPDATE_FREQUENCY_ANDROID = "update_frequency_android";

	public static final String APPINFO_SQL_COLUMN_UPDATE_FREQUENCY_IOS = "update_frequency_ios";
	public static final String APPINFO_PROPERTY_UPDATE_FREQUENCY_IOS = "update_frequency_ios";

	/**
	 * The labels set in initColumns describe these columns as the number of times only local
	 * changes are checked, per platform. The constant names suggest something else, so go by the
	 * labels and the code that reads the values.
	 */
	public static final String APPINFO_SQL_COLUMN_NUM_CHECKS_REMOTE_ANDROID = "num_checks_remote_android";
	public static final String APPINFO_PROPERTY_NUM_CHECKS_REMOTE_ANDROID = "num_checks_remote_android";

	public static final String APPINFO_SQL_COLUMN_NUM_CHECKS_REMOTE_IOS = "num_checks_remote_ios";
	public static final String APPINFO_PROPERTY_NUM_CHECKS_REMOTE_IOS = "num_checks_remote_ios";

	/**
	 * The five parse_* columns are the first columns that initColumns marks with setSync(false).
	 * Each of those blocks also sets the table-level hasNotSyncColumns flag.
	 */
	public static final String APPINFO_SQL_COLUMN_PARSE_REST_API_KEY = "parse_rest_api_key";
	public static final String APPINFO_PROPERTY_PARSE_REST_API_KEY = "parse_rest_api_key";

	public static final String APPINFO_SQL_COLUMN_PARSE_MASTER_API_KEY = "parse_master_api_key";
	public static final String APPINFO_PROPERTY_PARSE_MASTER_API_KEY = "parse_master_api_key";

	public static final String APPINFO_SQL_COLUMN_PARSE_APPLICATION_KEY = "parse_application_key";
	public static final String APPINFO_PROPERTY_PARSE_APPLICATION_KEY = "parse_application_key";

	public static final String APPINFO_SQL_COLUMN_PARSE_SERVER_URL = "parse_server_url";
	public static final String APPINFO_PROPERTY_PARSE_SERVER_URL = "parse_server_url";

	public static final String APPINFO_SQL_COLUMN_PARSE_MESSAGE_TITLE = "parse_message_title";
	public static final String APPINFO_PROPERTY_PARSE_MESSAGE_TITLE = "parse_message_title";

	public static final String APPINFO_SQL_COLUMN_APP_URL = "app_url";
	public static final String APPINFO_PROPERTY_APP_URL = "app_url";

	/**
	 * url_pago and url_ok_pago have the logical type DatabaseColumnType.Url but are stored in
	 * SQLite as Varchar. Both are tagged with schema version 3 in initColumns.
	 */
	public static final String APPINFO_SQL_COLUMN_URL_PAGO = "url_pago";
	public static final String APPINFO_PROPERTY_URL_PAGO = "url_pago";

	public static final String APPINFO_SQL_COLUMN_URL_OK_PAGO = "url_ok_pago";
	public static final String APPINFO_PROPERTY_URL_OK_PAGO = "url_ok_pago";

	/**
	 * The limits come in plain and _pro pairs, plus two row-count limits. numero_maximo_animales
	 * and numero_maximo_fincas carry schema version 3. The per-finca user limit, each _pro limit
	 * and both row-count limits carry version 5.
	 */
	public static final String APPINFO_SQL_COLUMN_NUMERO_MAXIMO_ANIMALES = "numero_maximo_animales";
	public static final String APPINFO_PROPERTY_NUMERO_MAXIMO_ANIMALES = "numero_maximo_animales";

	public static final String APPINFO_SQL_COLUMN_NUMERO_MAXIMO_FINCAS = "numero_maximo_fincas";
	public static final String APPINFO_PROPERTY_NUMERO_MAXIMO_FINCAS = "numero_maximo_fincas";

	public static final String APPINFO_SQL_COLUMN_NUMERO_MAXIMO_USUARIOS_FINCA = "numero_maximo_usuarios_finca";
	public static final String APPINFO_PROPERTY_NUMERO_MAXIMO_USUARIOS_FINCA = "numero_maximo_usuarios_finca";

	public static final String APPINFO_SQL_COLUMN_NUMERO_MAXIMO_ANIMALES_PRO = "numero_maximo_animales_pro";
	public static final String APPINFO_PROPERTY_NUMERO_MAXIMO_ANIMALES_PRO = "numero_maximo_animales_pro";

	public static final String APPINFO_SQL_COLUMN_NUMERO_MAXIMO_FINCAS_PRO = "numero_maximo_fincas_pro";
	public static final String APPINFO_PROPERTY_NUMERO_MAXIMO_FINCAS_PRO = "numero_maximo_fincas_pro";

	public static final String APPINFO_SQL_COLUMN_NUMERO_MAXIMO_USUARIOS_FINCA_PRO = "numero_maximo_usuarios_finca_pro";
	public static final String APPINFO_PROPERTY_NUMERO_MAXIMO_USUARIOS_FINCA_PRO = "numero_maximo_usuarios_finca_pro";

	public static final String APPINFO_SQL_COLUMN_NUMERO_MAXIMO_FILAS_PRODUCCION_LECHE = "numero_maximo_filas_produccion_leche";
	public static final String APPINFO_PROPERTY_NUMERO_MAXIMO_FILAS_PRODUCCION_LECHE = "numero_maximo_filas_produccion_leche";

	public static final String APPINFO_SQL_COLUMN_NUMERO_MAXIMO_FILAS_PRODUCCION_CARNE = "numero_maximo_filas_produccion_carne";
	public static final String APPINFO_PROPERTY_NUMERO_MAXIMO_FILAS_PRODUCCION_CARNE = "numero_maximo_filas_produccion_carne";

	/**
	 * terminos_y_condiciones and mensaje_ayuda_vincular_usuarios have the logical type Html and
	 * use SQLite Text storage. The other five columns in this group use Varchar.
	 */
	public static final String APPINFO_SQL_COLUMN_TERMINOS_Y_CONDICIONES = "terminos_y_condiciones";
	public static final String APPINFO_PROPERTY_TERMINOS_Y_CONDICIONES = "terminos_y_condiciones";

	public static final String APPINFO_SQL_COLUMN_URL_TUTORIALES = "url_tutoriales";
	public static final String APPINFO_PROPERTY_URL_TUTORIALES = "url_tutoriales";

	public static final String APPINFO_SQL_COLUMN_CORREO_CONTACTO = "correo_contacto";
	public static final String APPINFO_PROPERTY_CORREO_CONTACTO = "correo_contacto";

	public static final String APPINFO_SQL_COLUMN_TEXTO_COMPARTIR = "texto_compartir";
	public static final String APPINFO_PROPERTY_TEXTO_COMPARTIR = "texto_compartir";

	public static final String APPINFO_SQL_COLUMN_URL_COMPARTIR = "url_compartir";
	public static final String APPINFO_PROPERTY_URL_COMPARTIR = "url_compartir";

	public static final String APPINFO_SQL_COLUMN_TITULO_AYUDA_VINCULAR_USUARIOS = "titulo_ayuda_vincular_usuarios";
	public static final String APPINFO_PROPERTY_TITULO_AYUDA_VINCULAR_USUARIOS = "titulo_ayuda_vincular_usuarios";

	public static final String APPINFO_SQL_COLUMN_MENSAJE_AYUDA_VINCULAR_USUARIOS = "mensaje_ayuda_vincular_usuarios";
	public static final String APPINFO_PROPERTY_MENSAJE_AYUDA_VINCULAR_USUARIOS = "mensaje_ayuda_vincular_usuarios";

	/**
	 * This DateTime column is stored as a SQLite Integer and carries schema version 2, the lowest
	 * version tagged in this table. It is the only column outside the parse_* group that
	 * initColumns marks with setSync(false).
	 */
	public static final String APPINFO_SQL_COLUMN_LAST_MANAGE_CHANGES_ESTADOS_REPRODUCTIVOS = "last_manage_changes_estados_reproductivos";
	public static final String APPINFO_PROPERTY_LAST_MANAGE_CHANGES_ESTADOS_REPRODUCTIVOS = "last_manage_changes_estados_reproductivos";

	public static final String APPINFO_SQL_COLUMN_URL_SEGUROS = "url_seguros";
	public static final String APPINFO_PROPERTY_URL_SEGUROS = "url_seguros";

	public static final String APPINFO_SQL_COLUMN_URL_CHAT_VETERINARIO = "url_chat_veterinario";
	public static final String APPINFO_PROPERTY_URL_CHAT_VETERINARIO = "url_chat_veterinario";

	public static final String APPINFO_SQL_COLUMN_URL_SOLICITUD_CREDITO = "url_solicitud_credito";
	public static final String APPINFO_PROPERTY_URL_SOLICITUD_CREDITO = "url_solicitud_credito";

	/**
	 * app_shared_secret, payment_sandbox and ios_sku_suscripcion_anual carry schema version 6, and
	 * ios_payments_info carries 7. payment_sandbox is the only Boolean column in the table.
	 */
	public static final String APPINFO_SQL_COLUMN_APP_SHARED_SECRET = "app_shared_secret";
	public static final String APPINFO_PROPERTY_APP_SHARED_SECRET = "app_shared_secret";

	public static final String APPINFO_SQL_COLUMN_PAYMENT_SANDBOX = "payment_sandbox";
	public static final String APPINFO_PROPERTY_PAYMENT_SANDBOX = "payment_sandbox";

	public static final String APPINFO_SQL_COLUMN_IOS_SKU_SUSCRIPCION_ANUAL = "ios_sku_suscripcion_anual";
	public static final String APPINFO_PROPERTY_IOS_SKU_SUSCRIPCION_ANUAL = "ios_sku_suscripcion_anual";

	public static final String APPINFO_SQL_COLUMN_IOS_PAYMENTS_INFO = "ios_payments_info";
	public static final String APPINFO_PROPERTY_IOS_PAYMENTS_INFO = "ios_payments_info";

	/**
	 * The last eight columns hold record bookkeeping: status, three user columns, three date
	 * columns and a version. After building them, initColumns assigns five of these to the table's
	 * statusColumn, createdAtColumn, modifiedAtColumn, deletedAtColumn and versionColumn.
	 */
	public static final String APPINFO_SQL_COLUMN_STATUS = "status";
	public static final String APPINFO_PROPERTY_STATUS = "status";

	public static final String APPINFO_SQL_COLUMN_USERALTA = "useralta";
	public static final String APPINFO_PROPERTY_USERALTA = "useralta";

	public static final String APPINFO_SQL_COLUMN_USERMOD = "usermod";
	public static final String APPINFO_PROPERTY_USERMOD = "usermod";

	public static final String APPINFO_SQL_COLUMN_USERBAJA = "userbaja";
	public static final String APPINFO_PROPERTY_USERBAJA = "userbaja";

	public static final String APPINFO_SQL_COLUMN_FECHAALTA = "fechaalta";
	public static final String APPINFO_PROPERTY_FECHAALTA = "fechaalta";

	public static final String APPINFO_SQL_COLUMN_FECHAMOD = "fechamod";
	public static final String APPINFO_PROPERTY_FECHAMOD = "fechamod";

	public static final String APPINFO_SQL_COLUMN_FECHABAJA = "fechabaja";
	public static final String APPINFO_PROPERTY_FECHABAJA = "fechabaja";

	public static final String APPINFO_SQL_COLUMN_SIN_VERSION = "sin_version";
	public static final String APPINFO_PROPERTY_SIN_VERSION = "sin_version";

	
	/**
	 * Column handles, filled only by initColumns. They are null until it runs, so any caller that
	 * passes one of them to findWithColumn or findOneWithColumn must run after initColumns.
	 */
	public DatabaseColumn columnOid;
	public DatabaseColumn columnUpdateFrequencyAndroid;
	public DatabaseColumn columnUpdateFrequencyIos;
	public DatabaseColumn columnNumChecksRemoteAndroid;
	public DatabaseColumn columnNumChecksRemoteIos;
	public DatabaseColumn columnParseRestApiKey;
	public DatabaseColumn columnParseMasterApiKey;
	public DatabaseColumn columnParseApplicationKey;
	public DatabaseColumn columnParseServerUrl;
	public DatabaseColumn columnParseMessageTitle;
	public DatabaseColumn columnAppUrl;
	public DatabaseColumn columnUrlPago;
	public DatabaseColumn columnUrlOkPago;
	public DatabaseColumn columnNumeroMaximoAnimales;
	public DatabaseColumn columnNumeroMaximoFincas;
	public DatabaseColumn columnNumeroMaximoUsuariosFinca;
	public DatabaseColumn columnNumeroMaximoAnimalesPro;
	public DatabaseColumn columnNumeroMaximoFincasPro;
	public DatabaseColumn columnNumeroMaximoUsuariosFincaPro;
	public DatabaseColumn columnNumeroMaximoFilasProduccionLeche;
	public DatabaseColumn columnNumeroMaximoFilasProduccionCarne;
	public DatabaseColumn columnTerminosYCondiciones;
	public DatabaseColumn columnUrlTutoriales;
	public DatabaseColumn columnCorreoContacto;
	public DatabaseColumn columnTextoCompartir;
	public DatabaseColumn columnUrlCompartir;
	public DatabaseColumn columnTituloAyudaVincularUsuarios;
	public DatabaseColumn columnMensajeAyudaVincularUsuarios;
	public DatabaseColumn columnLastManageChangesEstadosReproductivos;
	public DatabaseColumn columnUrlSeguros;
	public DatabaseColumn columnUrlChatVeterinario;
	public DatabaseColumn columnUrlSolicitudCredito;
	public DatabaseColumn columnAppSharedSecret;
	public DatabaseColumn columnPaymentSandbox;
	public DatabaseColumn columnIosSkuSuscripcionAnual;
	public DatabaseColumn columnIosPaymentsInfo;
	public DatabaseColumn columnStatus;
	public DatabaseColumn columnUseralta;
	public DatabaseColumn columnUsermod;
	public DatabaseColumn columnUserbaja;
	public DatabaseColumn columnFechaalta;
	public DatabaseColumn columnFechamod;
	public DatabaseColumn columnFechabaja;
	public DatabaseColumn columnSinVersion;

	
	/**
	* Crea un nuevo objeto (fila) para poder rellenarlo con los datos.
	*	@return Un objeto totalmente libre POJO de tipo AppInfo.
	*	@see AppInfo
	*/	
	public AppInfo createNewObject(){
		// Both cursor builders below get their instance here. Overriding this factory therefore
		// changes the objects returned by findWithColumn, findOneWithColumn and findWithNativeSql.
		return new AppInfo();
	}
	

	/**
	* Constructor de BaseAppInfoTable, se indica el nombre de la clase y de la tabla así como su traducción para mostrar.
	*/
	public BaseAppInfoTable(){
		// super() runs before the assignments below. The base constructor therefore still sees
		// BaseTable's own values for name, sqlTableName, label and syncMode.
		super();
		
		// name holds the logical name and sqlTableName holds the physical name that the SQL built
		// in findWithColumn and findOneWithColumn uses. label is the display text for the table.
		this.name = APPINFO_TABLE_NAME;
		this.sqlTableName = APPINFO_SQL_TABLE_NAME;
		this.label = "Configuración aplicación";
		// The table gets TableSyncModeRead. The constructor never calls initColumns, so every
		// column field is still null when it returns.
		this.syncMode = TableSyncMode.TableSyncModeRead;
		
	}

	/**
	 * Builds all 44 columns, each in the same way: create it, set the SQL and property names from
	 * the constants, then the label, logical type, type string and SQLite storage type, then the
	 * key, nullability and autoincrement flags, an optional schema version, and finally addColumn.
	 * Each field is reassigned on every call, so calling this again creates new DatabaseColumn
	 * objects and passes them to addColumn again.
	 */
	public void initColumns() {
	
		// The primary key is the only column that is non-nullable and the only one set to
		// autoincrement. Its logical type is PKInteger, with the type string "PKINT" and SQLite
		// Integer storage. Both builders check the cursor with cursorHasPrimaryKeyAndAlias before
		// they create an object.
		columnOid = new DatabaseColumn();
		columnOid.setSqlName(APPINFO_SQL_COLUMN_OID);		
        columnOid.setPropertyName(APPINFO_PROPERTY_OID);
		columnOid.setLabel("Oid");
		columnOid.setDbType(DatabaseColumnType.PKInteger);
		columnOid.setDbTypeString("PKINT");
		columnOid.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnOid.setPk(true);
		columnOid.setNullable(false);
		columnOid.setAutoincrement(true);
		addColumn(columnOid);
		
		// This is the first of four plain nullable Integer columns with no schema-version call;
		// the iOS frequency and both check counters follow the same pattern. A column that never
		// calls setDatabaseSchemaVersion keeps the default value of DatabaseColumn.
		columnUpdateFrequencyAndroid = new DatabaseColumn();
		columnUpdateFrequencyAndroid.setSqlName(APPINFO_SQL_COLUMN_UPDATE_FREQUENCY_ANDROID);		
        columnUpdateFrequencyAndroid.setPropertyName(APPINFO_PROPERTY_UPDATE_FREQUENCY_ANDROID);
		columnUpdateFrequencyAndroid.setLabel("Frecuencia de actualización Android (segundos)");
		columnUpdateFrequencyAndroid.setDbType(DatabaseColumnType.Integer);
		columnUpdateFrequencyAndroid.setDbTypeString("INTEGER");
		columnUpdateFrequencyAndroid.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnUpdateFrequencyAndroid.setPk(false);
		columnUpdateFrequencyAndroid.setAutoincrement(false);
		columnUpdateFrequencyAndroid.setNullable(true);
		columnUpdateFrequencyAndroid.setAutoincrement(false);
		addColumn(columnUpdateFrequencyAndroid);
		
		// This is the iOS counterpart of the column above, with identical type settings. Only the
		// names and the label differ, so the two platforms' values are stored side by side in one
		// row.
		columnUpdateFrequencyIos = new DatabaseColumn();
		columnUpdateFrequencyIos.setSqlName(APPINFO_SQL_COLUMN_UPDATE_FREQUENCY_IOS);		
        columnUpdateFrequencyIos.setPropertyName(APPINFO_PROPERTY_UPDATE_FREQUENCY_IOS);
		columnUpdateFrequencyIos.setLabel("Frecuencia de actualización iOS (segundos)");
		columnUpdateFrequencyIos.setDbType(DatabaseColumnType.Integer);
		columnUpdateFrequencyIos.setDbTypeString("INTEGER");
		columnUpdateFrequencyIos.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnUpdateFrequencyIos.setPk(false);
		columnUpdateFrequencyIos.setAutoincrement(false);
		columnUpdateFrequencyIos.setNullable(true);
		columnUpdateFrequencyIos.setAutoincrement(false);
		addColumn(columnUpdateFrequencyIos);
		
		// The label, not the name, states what is counted. The value is nullable, so a row can
		// leave it empty.
		columnNumChecksRemoteAndroid = new DatabaseColumn();
		columnNumChecksRemoteAndroid.setSqlName(APPINFO_SQL_COLUMN_NUM_CHECKS_REMOTE_ANDROID);		
        columnNumChecksRemoteAndroid.setPropertyName(APPINFO_PROPERTY_NUM_CHECKS_REMOTE_ANDROID);
		columnNumChecksRemoteAndroid.setLabel("Número de veces que sólo se comprueban cambios locales Android");
		columnNumChecksRemoteAndroid.setDbType(DatabaseColumnType.Integer);
		columnNumChecksRemoteAndroid.setDbTypeString("INTEGER");
		columnNumChecksRemoteAndroid.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnNumChecksRemoteAndroid.setPk(false);
		columnNumChecksRemoteAndroid.setAutoincrement(false);
		columnNumChecksRemoteAndroid.setNullable(true);
		columnNumChecksRemoteAndroid.setAutoincrement(false);
		addColumn(columnNumChecksRemoteAndroid);
		
		columnNumChecksRemoteIos = new DatabaseColumn();
		columnNumChecksRemoteIos.setSqlName(APPINFO_SQL_COLUMN_NUM_CHECKS_REMOTE_IOS);		
        columnNumChecksRemoteIos.setPropertyName(APPINFO_PROPERTY_NUM_CHECKS_REMOTE_IOS);
		columnNumChecksRemoteIos.setLabel("Número de veces que sólo se comprueban cambios locales iOS");
		columnNumChecksRemoteIos.setDbType(DatabaseColumnType.Integer);
		columnNumChecksRemoteIos.setDbTypeString("INTEGER");
		columnNumChecksRemoteIos.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnNumChecksRemoteIos.setPk(false);
		columnNumChecksRemoteIos.setAutoincrement(false);
		columnNumChecksRemoteIos.setNullable(true);
		columnNumChecksRemoteIos.setAutoincrement(false);
		addColumn(columnNumChecksRemoteIos);
		
		// setSync(false) marks this column as not synced, and the next line raises the table-level
		// hasNotSyncColumns flag. The same two steps repeat for six columns in all. Repeating the
		// assignment leaves the flag true, so removing it from one block has no effect as long as
		// another block still sets it.
		columnParseRestApiKey = new DatabaseColumn();
		columnParseRestApiKey.setSqlName(APPINFO_SQL_COLUMN_PARSE_REST_API_KEY);		
        columnParseRestApiKey.setPropertyName(APPINFO_PROPERTY_PARSE_REST_API_KEY);
		columnParseRestApiKey.setLabel("Parse REST API Key");
		columnParseRestApiKey.setDbType(DatabaseColumnType.Varchar);
		columnParseRestApiKey.setDbTypeString("VARCHAR");
		columnParseRestApiKey.setSqliteType(SqliteDatabaseColumnType.Varchar);
		columnParseRestApiKey.setSync(false);
		this.hasNotSyncColumns = true;
		columnParseRestApiKey.setPk(false);
		columnParseRestApiKey.setAutoincrement(false);
		columnParseRestApiKey.setNullable(true);
		columnParseRestApiKey.setAutoincrement(false);
		addColumn(columnParseRestApiKey);
		
		// Built exactly like parse_rest_api_key: Varchar, nullable and marked with setSync(false).
		columnParseMasterApiKey = new DatabaseColumn();
		columnParseMasterApiKey.setSqlName(APPINFO_SQL_COLUMN_PARSE_MASTER_API_KEY);		
        columnParseMasterApiKey.setPropertyName(APPINFO_PROPERTY_PARSE_MASTER_API_KEY);
		columnParseMasterApiKey.setLabel("Parse Master API Key");
		columnParseMasterApiKey.setDbType(DatabaseColumnType.Varchar);
		columnParseMasterApiKey.setDbTypeString("VARCHAR");
		columnParseMasterApiKey.setSqliteType(SqliteDatabaseColumnType.Varchar);
		columnParseMasterApiKey.setSync(false);
		this.hasNotSyncColumns = true;
		columnParseMasterApiKey.setPk(false);
		columnParseMasterApiKey.setAutoincrement(false);
		columnParseMasterApiKey.setNullable(true);
		columnParseMasterApiKey.setAutoincrement(false);
		addColumn(columnParseMasterApiKey);
		
		// Also Varchar, nullable and marked with setSync(false). This is the third of the five
		// parse_* columns.
		columnParseApplicationKey = new DatabaseColumn();
		columnParseApplicationKey.setSqlName(APPINFO_SQL_COLUMN_PARSE_APPLICATION_KEY);		
        columnParseApplicationKey.setPropertyName(APPINFO_PROPERTY_PARSE_APPLICATION_KEY);
		columnParseApplicationKey.setLabel("Parse Application Key");
		columnParseApplicationKey.setDbType(DatabaseColumnType.Varchar);
		columnParseApplicationKey.setDbTypeString("VARCHAR");
		columnParseApplicationKey.setSqliteType(SqliteDatabaseColumnType.Varchar);
		columnParseApplicationKey.setSync(false);
		this.hasNotSyncColumns = true;
		columnParseApplicationKey.setPk(false);
		columnParseApplicationKey.setAutoincrement(false);
		columnParseApplicationKey.setNullable(true);
		columnParseApplicationKey.setAutoincrement(false);
		addColumn(columnParseApplicationKey);
		
		// Although this column holds a URL, its logical type is Varchar, not Url. It is also
		// marked with setSync(false).
		columnParseServerUrl = new DatabaseColumn();
		columnParseServerUrl.setSqlName(APPINFO_SQL_COLUMN_PARSE_SERVER_URL);		
        columnParseServerUrl.setPropertyName(APPINFO_PROPERTY_PARSE_SERVER_URL);
		columnParseServerUrl.setLabel("Parse Server URL");
		columnParseServerUrl.setDbType(DatabaseColumnType.Varchar);
		columnParseServerUrl.setDbTypeString("VARCHAR");
		columnParseServerUrl.setSqliteType(SqliteDatabaseColumnType.Varchar);
		columnParseServerUrl.setSync(false);
		this.hasNotSyncColumns = true;
		columnParseServerUrl.setPk(false);
		columnParseServerUrl.setAutoincrement(false);
		columnParseServerUrl.setNullable(true);
		columnParseServerUrl.setAutoincrement(false);
		addColumn(columnParseServerUrl);
		
		// The notification title is the last parse_* column and is also marked with
		// setSync(false). Its label describes the title of a notification message.
		columnParseMessageTitle = new DatabaseColumn();
		columnParseMessageTitle.setSqlName(APPINFO_SQL_COLUMN_PARSE_MESSAGE_TITLE);		
        columnParseMessageTitle.setPropertyName(APPINFO_PROPERTY_PARSE_MESSAGE_TITLE);
		columnParseMessageTitle.setLabel("Título del mensaje de notificación");
		columnParseMessageTitle.setDbType(DatabaseColumnType.Varchar);
		columnParseMessageTitle.setDbTypeString("VARCHAR");
		columnParseMessageTitle.setSqliteType(SqliteDatabaseColumnType.Varchar);
		columnParseMessageTitle.setSync(false);
		this.hasNotSyncColumns = true;
		columnParseMessageTitle.setPk(false);
		columnParseMessageTitle.setAutoincrement(false);
		columnParseMessageTitle.setNullable(true);
		columnParseMessageTitle.setAutoincrement(false);
		addColumn(columnParseMessageTitle);
		
		// app_url uses the logical type Url with the type string "URL", while its SQLite storage
		// stays Varchar, so the database holds the address as text. It has no schema-version call.
		columnAppUrl = new DatabaseColumn();
		columnAppUrl.setSqlName(APPINFO_SQL_COLUMN_APP_URL);		
        columnAppUrl.setPropertyName(APPINFO_PROPERTY_APP_URL);
		columnAppUrl.setLabel("Url app");
		columnAppUrl.setDbType(DatabaseColumnType.Url);
		columnAppUrl.setDbTypeString("URL");
		columnAppUrl.setSqliteType(SqliteDatabaseColumnType.Varchar);
		columnAppUrl.setPk(false);
		columnAppUrl.setAutoincrement(false);
		columnAppUrl.setNullable(true);
		columnAppUrl.setAutoincrement(false);
		addColumn(columnAppUrl);
		
		// This is the first block to call setDatabaseSchemaVersion, here with 3. The call comes
		// before the names are set, while in every other respect the block matches the URL columns
		// above.
		columnUrlPago = new DatabaseColumn();
		columnUrlPago.setDatabaseSchemaVersion(3L);
		columnUrlPago.setSqlName(APPINFO_SQL_COLUMN_URL_PAGO);		
        columnUrlPago.setPropertyName(APPINFO_PROPERTY_URL_PAGO);
		columnUrlPago.setLabel("Url pago");
		columnUrlPago.setDbType(DatabaseColumnType.Url);
		columnUrlPago.setDbTypeString("URL");
		columnUrlPago.setSqliteType(SqliteDatabaseColumnType.Varchar);
		columnUrlPago.setPk(false);
		columnUrlPago.setAutoincrement(false);
		columnUrlPago.setNullable(true);
		columnUrlPago.setAutoincrement(false);
		addColumn(columnUrlPago);
		
		// Same settings as url_pago, including schema version 3 and the Url logical type over
		// Varchar storage.
		columnUrlOkPago = new DatabaseColumn();
		columnUrlOkPago.setDatabaseSchemaVersion(3L);
		columnUrlOkPago.setSqlName(APPINFO_SQL_COLUMN_URL_OK_PAGO);		
        columnUrlOkPago.setPropertyName(APPINFO_PROPERTY_URL_OK_PAGO);
		columnUrlOkPago.setLabel("Url pago ok");
		columnUrlOkPago.setDbType(DatabaseColumnType.Url);
		columnUrlOkPago.setDbTypeString("URL");
		columnUrlOkPago.setSqliteType(SqliteDatabaseColumnType.Varchar);
		columnUrlOkPago.setPk(false);
		columnUrlOkPago.setAutoincrement(false);
		columnUrlOkPago.setNullable(true);
		columnUrlOkPago.setAutoincrement(false);
		addColumn(columnUrlOkPago);
		
		// The limit columns are nullable integers, so a stored row can leave any limit without a
		// value. This one and numero_maximo_fincas carry schema version 3.
		columnNumeroMaximoAnimales = new DatabaseColumn();
		columnNumeroMaximoAnimales.setDatabaseSchemaVersion(3L);
		columnNumeroMaximoAnimales.setSqlName(APPINFO_SQL_COLUMN_NUMERO_MAXIMO_ANIMALES);		
        columnNumeroMaximoAnimales.setPropertyName(APPINFO_PROPERTY_NUMERO_MAXIMO_ANIMALES);
		columnNumeroMaximoAnimales.setLabel("Número máximo de animales");
		columnNumeroMaximoAnimales.setDbType(DatabaseColumnType.Integer);
		columnNumeroMaximoAnimales.setDbTypeString("INTEGER");
		columnNumeroMaximoAnimales.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnNumeroMaximoAnimales.setPk(false);
		columnNumeroMaximoAnimales.setAutoincrement(false);
		columnNumeroMaximoAnimales.setNullable(true);
		columnNumeroMaximoAnimales.setAutoincrement(false);
		addColumn(columnNumeroMaximoAnimales);
		
		// Built the same way as the animal limit, with schema version 3 and Integer storage.
		columnNumeroMaximoFincas = new DatabaseColumn();
		columnNumeroMaximoFincas.setDatabaseSchemaVersion(3L);
		columnNumeroMaximoFincas.setSqlName(APPINFO_SQL_COLUMN_NUMERO_MAXIMO_FINCAS);		
        columnNumeroMaximoFincas.setPropertyName(APPINFO_PROPERTY_NUMERO_MAXIMO_FINCAS);
		columnNumeroMaximoFincas.setLabel("Número máximo de fincas");
		columnNumeroMaximoFincas.setDbType(DatabaseColumnType.Integer);
		columnNumeroMaximoFincas.setDbTypeString("INTEGER");
		columnNumeroMaximoFincas.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnNumeroMaximoFincas.setPk(false);
		columnNumeroMaximoFincas.setAutoincrement(false);
		columnNumeroMaximoFincas.setNullable(true);
		columnNumeroMaximoFincas.setAutoincrement(false);
		addColumn(columnNumeroMaximoFincas);
		
		// From this block on, the limit columns carry schema version 5 instead of 3.
		columnNumeroMaximoUsuariosFinca = new DatabaseColumn();
		columnNumeroMaximoUsuariosFinca.setDatabaseSchemaVersion(5L);
		columnNumeroMaximoUsuariosFinca.setSqlName(APPINFO_SQL_COLUMN_NUMERO_MAXIMO_USUARIOS_FINCA);		
        columnNumeroMaximoUsuariosFinca.setPropertyName(APPINFO_PROPERTY_NUMERO_MAXIMO_USUARIOS_FINCA);
		columnNumeroMaximoUsuariosFinca.setLabel("Número máximo usuarios por finca");
		columnNumeroMaximoUsuariosFinca.setDbType(DatabaseColumnType.Integer);
		columnNumeroMaximoUsuariosFinca.setDbTypeString("INTEGER");
		columnNumeroMaximoUsuariosFinca.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnNumeroMaximoUsuariosFinca.setPk(false);
		columnNumeroMaximoUsuariosFinca.setAutoincrement(false);
		columnNumeroMaximoUsuariosFinca.setNullable(true);
		columnNumeroMaximoUsuariosFinca.setAutoincrement(false);
		addColumn(columnNumeroMaximoUsuariosFinca);
		
		// The _pro limits mirror the plain ones: same type settings, schema version 5, and a
		// "(PRO)" suffix in the label.
		columnNumeroMaximoAnimalesPro = new DatabaseColumn();
		columnNumeroMaximoAnimalesPro.setDatabaseSchemaVersion(5L);
		columnNumeroMaximoAnimalesPro.setSqlName(APPINFO_SQL_COLUMN_NUMERO_MAXIMO_ANIMALES_PRO);		
        columnNumeroMaximoAnimalesPro.setPropertyName(APPINFO_PROPERTY_NUMERO_MAXIMO_ANIMALES_PRO);
		columnNumeroMaximoAnimalesPro.setLabel("Número máximo de animales (PRO)");
		columnNumeroMaximoAnimalesPro.setDbType(DatabaseColumnType.Integer);
		columnNumeroMaximoAnimalesPro.setDbTypeString("INTEGER");
		columnNumeroMaximoAnimalesPro.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnNumeroMaximoAnimalesPro.setPk(false);
		columnNumeroMaximoAnimalesPro.setAutoincrement(false);
		columnNumeroMaximoAnimalesPro.setNullable(true);
		columnNumeroMaximoAnimalesPro.setAutoincrement(false);
		addColumn(columnNumeroMaximoAnimalesPro);
		
		// The _pro counterpart of numero_maximo_fincas, also at schema version 5.
		columnNumeroMaximoFincasPro = new DatabaseColumn();
		columnNumeroMaximoFincasPro.setDatabaseSchemaVersion(5L);
		columnNumeroMaximoFincasPro.setSqlName(APPINFO_SQL_COLUMN_NUMERO_MAXIMO_FINCAS_PRO);		
        columnNumeroMaximoFincasPro.setPropertyName(APPINFO_PROPERTY_NUMERO_MAXIMO_FINCAS_PRO);
		columnNumeroMaximoFincasPro.setLabel("Número máximo de fincas (PRO)");
		columnNumeroMaximoFincasPro.setDbType(DatabaseColumnType.Integer);
		columnNumeroMaximoFincasPro.setDbTypeString("INTEGER");
		columnNumeroMaximoFincasPro.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnNumeroMaximoFincasPro.setPk(false);
		columnNumeroMaximoFincasPro.setAutoincrement(false);
		columnNumeroMaximoFincasPro.setNullable(true);
		columnNumeroMaximoFincasPro.setAutoincrement(false);
		addColumn(columnNumeroMaximoFincasPro);
		
		// The _pro counterpart of numero_maximo_usuarios_finca. Both carry schema version 5.
		columnNumeroMaximoUsuariosFincaPro = new DatabaseColumn();
		columnNumeroMaximoUsuariosFincaPro.setDatabaseSchemaVersion(5L);
		columnNumeroMaximoUsuariosFincaPro.setSqlName(APPINFO_SQL_COLUMN_NUMERO_MAXIMO_USUARIOS_FINCA_PRO);		
        columnNumeroMaximoUsuariosFincaPro.setPropertyName(APPINFO_PROPERTY_NUMERO_MAXIMO_USUARIOS_FINCA_PRO);
		columnNumeroMaximoUsuariosFincaPro.setLabel("Número máximo usuarios por finca (PRO)");
		columnNumeroMaximoUsuariosFincaPro.setDbType(DatabaseColumnType.Integer);
		columnNumeroMaximoUsuariosFincaPro.setDbTypeString("INTEGER");
		columnNumeroMaximoUsuariosFincaPro.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnNumeroMaximoUsuariosFincaPro.setPk(false);
		columnNumeroMaximoUsuariosFincaPro.setAutoincrement(false);
		columnNumeroMaximoUsuariosFincaPro.setNullable(true);
		columnNumeroMaximoUsuariosFincaPro.setAutoincrement(false);
		addColumn(columnNumeroMaximoUsuariosFincaPro);
		
		// The two row-count limits carry schema version 5 like the _pro group. The labels tie this
		// one to milk production rows and the next one to meat production rows.
		columnNumeroMaximoFilasProduccionLeche = new DatabaseColumn();
		columnNumeroMaximoFilasProduccionLeche.setDatabaseSchemaVersion(5L);
		columnNumeroMaximoFilasProduccionLeche.setSqlName(APPINFO_SQL_COLUMN_NUMERO_MAXIMO_FILAS_PRODUCCION_LECHE);		
        columnNumeroMaximoFilasProduccionLeche.setPropertyName(APPINFO_PROPERTY_NUMERO_MAXIMO_FILAS_PRODUCCION_LECHE);
		columnNumeroMaximoFilasProduccionLeche.setLabel("Número máximo de filas en produccion leche");
		columnNumeroMaximoFilasProduccionLeche.setDbType(DatabaseColumnType.Integer);
		columnNumeroMaximoFilasProduccionLeche.setDbTypeString("INTEGER");
		columnNumeroMaximoFilasProduccionLeche.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnNumeroMaximoFilasProduccionLeche.setPk(false);
		columnNumeroMaximoFilasProduccionLeche.setAutoincrement(false);
		columnNumeroMaximoFilasProduccionLeche.setNullable(true);
		columnNumeroMaximoFilasProduccionLeche.setAutoincrement(false);
		addColumn(columnNumeroMaximoFilasProduccionLeche);
		
		// Same settings as the milk row limit; only the names and the label differ.
		columnNumeroMaximoFilasProduccionCarne = new DatabaseColumn();
		columnNumeroMaximoFilasProduccionCarne.setDatabaseSchemaVersion(5L);
		columnNumeroMaximoFilasProduccionCarne.setSqlName(APPINFO_SQL_COLUMN_NUMERO_MAXIMO_FILAS_PRODUCCION_CARNE);		
        columnNumeroMaximoFilasProduccionCarne.setPropertyName(APPINFO_PROPERTY_NUMERO_MAXIMO_FILAS_PRODUCCION_CARNE);
		columnNumeroMaximoFilasProduccionCarne.setLabel("Número máximo de filas en produccion carne");
		columnNumeroMaximoFilasProduccionCarne.setDbType(DatabaseColumnType.Integer);
		columnNumeroMaximoFilasProduccionCarne.setDbTypeString("INTEGER");
		columnNumeroMaximoFilasProduccionCarne.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnNumeroMaximoFilasProduccionCarne.setPk(false);
		columnNumeroMaximoFilasProduccionCarne.setAutoincrement(false);
		columnNumeroMaximoFilasProduccionCarne.setNullable(true);
		columnNumeroMaximoFilasProduccionCarne.setAutoincrement(false);
		addColumn(columnNumeroMaximoFilasProduccionCarne);
		
		// The logical type is Html with the type string "HTML", but SQLite storage is Text rather
		// than Varchar, so the column can hold long markup.
		columnTerminosYCondiciones = new DatabaseColumn();
		columnTerminosYCondiciones.setSqlName(APPINFO_SQL_COLUMN_TERMINOS_Y_CONDICIONES);		
        columnTerminosYCondiciones.setPropertyName(APPINFO_PROPERTY_TERMINOS_Y_CONDICIONES);
		columnTerminosYCondiciones.setLabel("Términos y condiciones");
		columnTerminosYCondiciones.setDbType(DatabaseColumnType.Html);
		columnTerminosYCondiciones.setDbTypeString("HTML");
		columnTerminosYCondiciones.setSqliteType(SqliteDatabaseColumnType.Text);
		columnTerminosYCondiciones.setPk(false);
		columnTerminosYCondiciones.setAutoincrement(false);
		columnTerminosYCondiciones.setNullable(true);
		columnTerminosYCondiciones.setAutoincrement(false);
		addColumn(columnTerminosYCondiciones);
		
		// The name says URL, but the logical type is Varchar, not Url like app_url. Code that
		// checks DatabaseColumnType.Url will not match this column.
		columnUrlTutoriales = new DatabaseColumn();
		columnUrlTutoriales.setSqlName(APPINFO_SQL_COLUMN_URL_TUTORIALES);		
        columnUrlTutoriales.setPropertyName(APPINFO_PROPERTY_URL_TUTORIALES);
		columnUrlTutoriales.setLabel("URL tutoriales");
		columnUrlTutoriales.setDbType(DatabaseColumnType.Varchar);
		columnUrlTutoriales.setDbTypeString("VARCHAR");
		columnUrlTutoriales.setSqliteType(SqliteDatabaseColumnType.Varchar);
		columnUrlTutoriales.setPk(false);
		columnUrlTutoriales.setAutoincrement(false);
		columnUrlTutoriales.setNullable(true);
		columnUrlTutoriales.setAutoincrement(false);
		addColumn(columnUrlTutoriales);
		
		// A plain nullable Varchar column with no schema-version call or sync flag.
		columnCorreoContacto = new DatabaseColumn();
		columnCorreoContacto.setSqlName(APPINFO_SQL_COLUMN_CORREO_CONTACTO);		
        columnCorreoContacto.setPropertyName(APPINFO_PROPERTY_CORREO_CONTACTO);
		columnCorreoContacto.setLabel("Correo contacto");
		columnCorreoContacto.setDbType(DatabaseColumnType.Varchar);
		columnCorreoContacto.setDbTypeString("VARCHAR");
		columnCorreoContacto.setSqliteType(SqliteDatabaseColumnType.Varchar);
		columnCorreoContacto.setPk(false);
		columnCorreoContacto.setAutoincrement(false);
		columnCorreoContacto.setNullable(true);
		columnCorreoContacto.setAutoincrement(false);
		addColumn(columnCorreoContacto);
		
		// A plain Varchar column, built exactly like correo_contacto.
		columnTextoCompartir = new DatabaseColumn();
		columnTextoCompartir.setSqlName(APPINFO_SQL_COLUMN_TEXTO_COMPARTIR);		
        columnTextoCompartir.setPropertyName(APPINFO_PROPERTY_TEXTO_COMPARTIR);
		columnTextoCompartir.setLabel("Texto compartir");
		columnTextoCompartir.setDbType(DatabaseColumnType.Varchar);
		columnTextoCompartir.setDbTypeString("VARCHAR");
		columnTextoCompartir.setSqliteType(SqliteDatabaseColumnType.Varchar);
		columnTextoCompartir.setPk(false);
		columnTextoCompartir.setAutoincrement(false);
		columnTextoCompartir.setNullable(true);
		columnTextoCompartir.setAutoincrement(false);
		addColumn(columnTextoCompartir);
		
		// Also typed Varchar, not Url, the same as url_tutoriales.
		columnUrlCompartir = new DatabaseColumn();
		columnUrlCompartir.setSqlName(APPINFO_SQL_COLUMN_URL_COMPARTIR);		
        columnUrlCompartir.setPropertyName(APPINFO_PROPERTY_URL_COMPARTIR);
		columnUrlCompartir.setLabel("URL compartir");
		columnUrlCompartir.setDbType(DatabaseColumnType.Varchar);
		columnUrlCompartir.setDbTypeString("VARCHAR");
		columnUrlCompartir.setSqliteType(SqliteDatabaseColumnType.Varchar);
		columnUrlCompartir.setPk(false);
		columnUrlCompartir.setAutoincrement(false);
		columnUrlCompartir.setNullable(true);
		columnUrlCompartir.setAutoincrement(false);
		addColumn(columnUrlCompartir);
		
		// A Varchar column. Its Html counterpart follows in the next block.
		columnTituloAyudaVincularUsuarios = new DatabaseColumn();
		columnTituloAyudaVincularUsuarios.setSqlName(APPINFO_SQL_COLUMN_TITULO_AYUDA_VINCULAR_USUARIOS);		
        columnTituloAyudaVincularUsuarios.setPropertyName(APPINFO_PROPERTY_TITULO_AYUDA_VINCULAR_USUARIOS);
		columnTituloAyudaVincularUsuarios.setLabel("Título ayuda vincular usuarios");
		columnTituloAyudaVincularUsuarios.setDbType(DatabaseColumnType.Varchar);
		columnTituloAyudaVincularUsuarios.setDbTypeString("VARCHAR");
		columnTituloAyudaVincularUsuarios.setSqliteType(SqliteDatabaseColumnType.Varchar);
		columnTituloAyudaVincularUsuarios.setPk(false);
		columnTituloAyudaVincularUsuarios.setAutoincrement(false);
		columnTituloAyudaVincularUsuarios.setNullable(true);
		columnTituloAyudaVincularUsuarios.setAutoincrement(false);
		addColumn(columnTituloAyudaVincularUsuarios);
		
		// This is the second Html column; like terminos_y_condiciones it uses SQLite Text storage.
		columnMensajeAyudaVincularUsuarios = new DatabaseColumn();
		columnMensajeAyudaVincularUsuarios.setSqlName(APPINFO_SQL_COLUMN_MENSAJE_AYUDA_VINCULAR_USUARIOS);		
        columnMensajeAyudaVincularUsuarios.setPropertyName(APPINFO_PROPERTY_MENSAJE_AYUDA_VINCULAR_USUARIOS);
		columnMensajeAyudaVincularUsuarios.setLabel("Mensaje ayuda vincular usuarios");
		columnMensajeAyudaVincularUsuarios.setDbType(DatabaseColumnType.Html);
		columnMensajeAyudaVincularUsuarios.setDbTypeString("HTML");
		columnMensajeAyudaVincularUsuarios.setSqliteType(SqliteDatabaseColumnType.Text);
		columnMensajeAyudaVincularUsuarios.setPk(false);
		columnMensajeAyudaVincularUsuarios.setAutoincrement(false);
		columnMensajeAyudaVincularUsuarios.setNullable(true);
		columnMensajeAyudaVincularUsuarios.setAutoincrement(false);
		addColumn(columnMensajeAyudaVincularUsuarios);
		
		// The logical type is DateTime, but storage is SQLite Integer, so the value is kept as a
		// number. Schema version 2 is the lowest tagged here, and setSync(false) also sets
		// hasNotSyncColumns.
		columnLastManageChangesEstadosReproductivos = new DatabaseColumn();
		columnLastManageChangesEstadosReproductivos.setDatabaseSchemaVersion(2L);
		columnLastManageChangesEstadosReproductivos.setSqlName(APPINFO_SQL_COLUMN_LAST_MANAGE_CHANGES_ESTADOS_REPRODUCTIVOS);		
        columnLastManageChangesEstadosReproductivos.setPropertyName(APPINFO_PROPERTY_LAST_MANAGE_CHANGES_ESTADOS_REPRODUCTIVOS);
		columnLastManageChangesEstadosReproductivos.setLabel("Última fecha cambios estados reproductivos");
		columnLastManageChangesEstadosReproductivos.setDbType(DatabaseColumnType.DateTime);
		columnLastManageChangesEstadosReproductivos.setDbTypeString("DATETIME");
		columnLastManageChangesEstadosReproductivos.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnLastManageChangesEstadosReproductivos.setSync(false);
		this.hasNotSyncColumns = true;
		columnLastManageChangesEstadosReproductivos.setPk(false);
		columnLastManageChangesEstadosReproductivos.setAutoincrement(false);
		columnLastManageChangesEstadosReproductivos.setNullable(true);
		columnLastManageChangesEstadosReproductivos.setAutoincrement(false);
		addColumn(columnLastManageChangesEstadosReproductivos);
		
		// url_seguros, url_chat_veterinario and url_solicitud_credito all use the Url logical type
		// over Varchar storage and carry schema version 3.
		columnUrlSeguros = new DatabaseColumn();
		columnUrlSeguros.setDatabaseSchemaVersion(3L);
		columnUrlSeguros.setSqlName(APPINFO_SQL_COLUMN_URL_SEGUROS);		
        columnUrlSeguros.setPropertyName(APPINFO_PROPERTY_URL_SEGUROS);
		columnUrlSeguros.setLabel("URL venta de seguros");
		columnUrlSeguros.setDbType(DatabaseColumnType.Url);
		columnUrlSeguros.setDbTypeString("URL");
		columnUrlSeguros.setSqliteType(SqliteDatabaseColumnType.Varchar);
		columnUrlSeguros.setPk(false);
		columnUrlSeguros.setAutoincrement(false);
		columnUrlSeguros.setNullable(true);
		columnUrlSeguros.setAutoincrement(false);
		addColumn(columnUrlSeguros);
		
		// Identical in type settings to url_seguros; only the names and the label differ.
		columnUrlChatVeterinario = new DatabaseColumn();
		columnUrlChatVeterinario.setDatabaseSchemaVersion(3L);
		columnUrlChatVeterinario.setSqlName(APPINFO_SQL_COLUMN_URL_CHAT_VETERINARIO);		
        columnUrlChatVeterinario.setPropertyName(APPINFO_PROPERTY_URL_CHAT_VETERINARIO);
		columnUrlChatVeterinario.setLabel("URL chat veterinario");
		columnUrlChatVeterinario.setDbType(DatabaseColumnType.Url);
		columnUrlChatVeterinario.setDbTypeString("URL");
		columnUrlChatVeterinario.setSqliteType(SqliteDatabaseColumnType.Varchar);
		columnUrlChatVeterinario.setPk(false);
		columnUrlChatVeterinario.setAutoincrement(false);
		columnUrlChatVeterinario.setNullable(true);
		columnUrlChatVeterinario.setAutoincrement(false);
		addColumn(columnUrlChatVeterinario);
		
		// The last of the three schema-version-3 Url columns.
		columnUrlSolicitudCredito = new DatabaseColumn();
		columnUrlSolicitudCredito.setDatabaseSchemaVersion(3L);
		columnUrlSolicitudCredito.setSqlName(APPINFO_SQL_COLUMN_URL_SOLICITUD_CREDITO);		
        columnUrlSolicitudCredito.setPropertyName(APPINFO_PROPERTY_URL_SOLICITUD_CREDITO);
		columnUrlSolicitudCredito.setLabel("URL solicitud de crédito");
		columnUrlSolicitudCredito.setDbType(DatabaseColumnType.Url);
		columnUrlSolicitudCredito.setDbTypeString("URL");
		columnUrlSolicitudCredito.setSqliteType(SqliteDatabaseColumnType.Varchar);
		columnUrlSolicitudCredito.setPk(false);
		columnUrlSolicitudCredito.setAutoincrement(false);
		columnUrlSolicitudCredito.setNullable(true);
		columnUrlSolicitudCredito.setAutoincrement(false);
		addColumn(columnUrlSolicitudCredito);
		
		// Schema version 6. Unlike the parse_* key columns, this one never calls setSync(false),
		// so the hasNotSyncColumns flag does not depend on it.
		columnAppSharedSecret = new DatabaseColumn();
		columnAppSharedSecret.setDatabaseSchemaVersion(6L);
		columnAppSharedSecret.setSqlName(APPINFO_SQL_COLUMN_APP_SHARED_SECRET);		
        columnAppSharedSecret.setPropertyName(APPINFO_PROPERTY_APP_SHARED_SECRET);
		columnAppSharedSecret.setLabel("iOS Shared Secret");
		columnAppSharedSecret.setDbType(DatabaseColumnType.Varchar);
		columnAppSharedSecret.setDbTypeString("VARCHAR");
		columnAppSharedSecret.setSqliteType(SqliteDatabaseColumnType.Varchar);
		columnAppSharedSecret.setPk(false);
		columnAppSharedSecret.setAutoincrement(false);
		columnAppSharedSecret.setNullable(true);
		columnAppSharedSecret.setAutoincrement(false);
		addColumn(columnAppSharedSecret);
		
		// The logical type Boolean maps to the SQLite storage type Bool and the type string
		// "BOOLEAN". It is nullable, so a row may hold no value at all rather than true or false.
		columnPaymentSandbox = new DatabaseColumn();
		columnPaymentSandbox.setDatabaseSchemaVersion(6L);
		columnPaymentSandbox.setSqlName(APPINFO_SQL_COLUMN_PAYMENT_SANDBOX);		
        columnPaymentSandbox.setPropertyName(APPINFO_PROPERTY_PAYMENT_SANDBOX);
		columnPaymentSandbox.setLabel("Es sandbox");
		columnPaymentSandbox.setDbType(DatabaseColumnType.Boolean);
		columnPaymentSandbox.setDbTypeString("BOOLEAN");
		columnPaymentSandbox.setSqliteType(SqliteDatabaseColumnType.Bool);
		columnPaymentSandbox.setPk(false);
		columnPaymentSandbox.setAutoincrement(false);
		columnPaymentSandbox.setNullable(true);
		columnPaymentSandbox.setAutoincrement(false);
		addColumn(columnPaymentSandbox);
		
		// A Varchar column at schema version 6, the same version as the two columns above.
		columnIosSkuSuscripcionAnual = new DatabaseColumn();
		columnIosSkuSuscripcionAnual.setDatabaseSchemaVersion(6L);
		columnIosSkuSuscripcionAnual.setSqlName(APPINFO_SQL_COLUMN_IOS_SKU_SUSCRIPCION_ANUAL);		
        columnIosSkuSuscripcionAnual.setPropertyName(APPINFO_PROPERTY_IOS_SKU_SUSCRIPCION_ANUAL);
		columnIosSkuSuscripcionAnual.setLabel("SKU suscripción anual");
		columnIosSkuSuscripcionAnual.setDbType(DatabaseColumnType.Varchar);
		columnIosSkuSuscripcionAnual.setDbTypeString("VARCHAR");
		columnIosSkuSuscripcionAnual.setSqliteType(SqliteDatabaseColumnType.Varchar);
		columnIosSkuSuscripcionAnual.setPk(false);
		columnIosSkuSuscripcionAnual.setAutoincrement(false);
		columnIosSkuSuscripcionAnual.setNullable(true);
		columnIosSkuSuscripcionAnual.setAutoincrement(false);
		addColumn(columnIosSkuSuscripcionAnual);
		
		// Schema version 7 is the highest tagged in the table. The logical type Text with SQLite
		// Text storage allows longer content than the Varchar columns.
		columnIosPaymentsInfo = new DatabaseColumn();
		columnIosPaymentsInfo.setDatabaseSchemaVersion(7L);
		columnIosPaymentsInfo.setSqlName(APPINFO_SQL_COLUMN_IOS_PAYMENTS_INFO);		
        columnIosPaymentsInfo.setPropertyName(APPINFO_PROPERTY_IOS_PAYMENTS_INFO);
		columnIosPaymentsInfo.setLabel("Información pagos iOS");
		columnIosPaymentsInfo.setDbType(DatabaseColumnType.Text);
		columnIosPaymentsInfo.setDbTypeString("TEXT");
		columnIosPaymentsInfo.setSqliteType(SqliteDatabaseColumnType.Text);
		columnIosPaymentsInfo.setPk(false);
		columnIosPaymentsInfo.setAutoincrement(false);
		columnIosPaymentsInfo.setNullable(true);
		columnIosPaymentsInfo.setAutoincrement(false);
		addColumn(columnIosPaymentsInfo);
		
		// The logical type is Char, while the type string is the role tag "STATUS" rather than a
		// SQL type name. findWithColumn and findOneWithColumn compare the status column against
		// 'D' to exclude rows.
		columnStatus = new DatabaseColumn();
		columnStatus.setSqlName(APPINFO_SQL_COLUMN_STATUS);		
        columnStatus.setPropertyName(APPINFO_PROPERTY_STATUS);
		columnStatus.setLabel("Estado registro");
		columnStatus.setDbType(DatabaseColumnType.Char);
		columnStatus.setDbTypeString("STATUS");
		columnStatus.setSqliteType(SqliteDatabaseColumnType.Char);
		columnStatus.setPk(false);
		columnStatus.setAutoincrement(false);
		columnStatus.setNullable(true);
		columnStatus.setAutoincrement(false);
		addColumn(columnStatus);
		
		// The logical type is PKInteger, but setPk(false), so this column holds an integer without
		// being a key of this table. The type string "USER_ALTA" tags its role.
		columnUseralta = new DatabaseColumn();
		columnUseralta.setSqlName(APPINFO_SQL_COLUMN_USERALTA);		
        columnUseralta.setPropertyName(APPINFO_PROPERTY_USERALTA);
		columnUseralta.setLabel("Usuario alta");
		columnUseralta.setDbType(DatabaseColumnType.PKInteger);
		columnUseralta.setDbTypeString("USER_ALTA");
		columnUseralta.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnUseralta.setPk(false);
		columnUseralta.setAutoincrement(false);
		columnUseralta.setNullable(true);
		columnUseralta.setAutoincrement(false);
		addColumn(columnUseralta);
		
		// Same pattern as useralta, with the role tag "USER_MOD".
		columnUsermod = new DatabaseColumn();
		columnUsermod.setSqlName(APPINFO_SQL_COLUMN_USERMOD);		
        columnUsermod.setPropertyName(APPINFO_PROPERTY_USERMOD);
		columnUsermod.setLabel("Usuario modificación");
		columnUsermod.setDbType(DatabaseColumnType.PKInteger);
		columnUsermod.setDbTypeString("USER_MOD");
		columnUsermod.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnUsermod.setPk(false);
		columnUsermod.setAutoincrement(false);
		columnUsermod.setNullable(true);
		columnUsermod.setAutoincrement(false);
		addColumn(columnUsermod);
		
		// Same pattern again, with the role tag "USER_BAJA".
		columnUserbaja = new DatabaseColumn();
		columnUserbaja.setSqlName(APPINFO_SQL_COLUMN_USERBAJA);		
        columnUserbaja.setPropertyName(APPINFO_PROPERTY_USERBAJA);
		columnUserbaja.setLabel("Usuario baja");
		columnUserbaja.setDbType(DatabaseColumnType.PKInteger);
		columnUserbaja.setDbTypeString("USER_BAJA");
		columnUserbaja.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnUserbaja.setPk(false);
		columnUserbaja.setAutoincrement(false);
		columnUserbaja.setNullable(true);
		columnUserbaja.setAutoincrement(false);
		addColumn(columnUserbaja);
		
		// The logical type Long is stored as SQLite Integer. The role tag "CREATION_DATE" matches
		// its later assignment to createdAtColumn.
		columnFechaalta = new DatabaseColumn();
		columnFechaalta.setSqlName(APPINFO_SQL_COLUMN_FECHAALTA);		
        columnFechaalta.setPropertyName(APPINFO_PROPERTY_FECHAALTA);
		columnFechaalta.setLabel("Fecha alta");
		columnFechaalta.setDbType(DatabaseColumnType.Long);
		columnFechaalta.setDbTypeString("CREATION_DATE");
		columnFechaalta.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnFechaalta.setPk(false);
		columnFechaalta.setAutoincrement(false);
		columnFechaalta.setNullable(true);
		columnFechaalta.setAutoincrement(false);
		addColumn(columnFechaalta);
		
		// Long stored as Integer, with the role tag "MODIFICATION_DATE". It becomes
		// modifiedAtColumn below.
		columnFechamod = new DatabaseColumn();
		columnFechamod.setSqlName(APPINFO_SQL_COLUMN_FECHAMOD);		
        columnFechamod.setPropertyName(APPINFO_PROPERTY_FECHAMOD);
		columnFechamod.setLabel("Fecha modificación");
		columnFechamod.setDbType(DatabaseColumnType.Long);
		columnFechamod.setDbTypeString("MODIFICATION_DATE");
		columnFechamod.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnFechamod.setPk(false);
		columnFechamod.setAutoincrement(false);
		columnFechamod.setNullable(true);
		columnFechamod.setAutoincrement(false);
		addColumn(columnFechamod);
		
		// Long stored as Integer, with the role tag "DELETION_DATE". It becomes deletedAtColumn
		// below.
		columnFechabaja = new DatabaseColumn();
		columnFechabaja.setSqlName(APPINFO_SQL_COLUMN_FECHABAJA);		
        columnFechabaja.setPropertyName(APPINFO_PROPERTY_FECHABAJA);
		columnFechabaja.setLabel("Fecha baja");
		columnFechabaja.setDbType(DatabaseColumnType.Long);
		columnFechabaja.setDbTypeString("DELETION_DATE");
		columnFechabaja.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnFechabaja.setPk(false);
		columnFechabaja.setAutoincrement(false);
		columnFechabaja.setNullable(true);
		columnFechabaja.setAutoincrement(false);
		addColumn(columnFechabaja);
		
		// An Integer column with the role tag "VERSION". It is nullable like every column except
		// oid.
		columnSinVersion = new DatabaseColumn();
		columnSinVersion.setSqlName(APPINFO_SQL_COLUMN_SIN_VERSION);		
        columnSinVersion.setPropertyName(APPINFO_PROPERTY_SIN_VERSION);
		columnSinVersion.setLabel("Versión registro");
		columnSinVersion.setDbType(DatabaseColumnType.Integer);
		columnSinVersion.setDbTypeString("VERSION");
		columnSinVersion.setSqliteType(SqliteDatabaseColumnType.Integer);
		columnSinVersion.setPk(false);
		columnSinVersion.setAutoincrement(false);
		columnSinVersion.setNullable(true);
		columnSinVersion.setAutoincrement(false);
		addColumn(columnSinVersion);
		// These role assignments must come after every column above is built. Placed earlier, they
		// would copy null fields into versionColumn, createdAtColumn, modifiedAtColumn,
		// deletedAtColumn and statusColumn.
		this.versionColumn = columnSinVersion;
		this.createdAtColumn = columnFechaalta;
        this.modifiedAtColumn = columnFechamod;
        this.deletedAtColumn = columnFechabaja;
        this.statusColumn = columnStatus;
	}

	/**
	 * Returns null when cursorHasPrimaryKeyAndAlias rejects the cursor. Otherwise it returns a new
	 * AppInfo filled from the cursor. The method itself neither moves nor closes the cursor, so
	 * the caller keeps control of its position and lifetime.
	 */
	@SuppressWarnings("unchecked")
    public AppInfo buildObjectFromNativeQueryCursor(Cursor cursor){
	    
	    // Checking first means no AppInfo is created for a cursor that fails the check.
	    if (!this.cursorHasPrimaryKeyAndAlias(cursor))
            return null;

	    // createNewObject is used rather than new AppInfo(), so an overriding factory is honored
	    // here.
	    AppInfo pJob = createNewObject();

	    // The object is filled in place; the same reference is returned below.
	    this.fillObjectWithNativeQueryCursor(pJob, cursor);

	    return pJob;
	}

	/**
	 * Same flow as the method above, but the alias goes to both the check and the fill, so both
	 * look at the same aliased columns. It returns null when the check fails.
	 */
	public AppInfo buildObjectFromNativeQueryCursorAndAlias(Cursor cursor, String alias){
        
        if (!this.cursorHasPrimaryKeyAndAlias(cursor, alias))
            return null;

        // createNewObject already returns AppInfo, so this cast never changes the result.
        AppInfo pJob = (AppInfo) createNewObject();

        this.fillObjectWithNativeQueryCursor(pJob, cursor, alias);

        return pJob;
    }

    /**
     * Returns the rows whose pColumn equals value and whose status is not 'D', ordered by
     * getOrderByPart(). It returns an empty list when nothing matches and null when reading
     * throws. A row the builder rejects is added as a null element.
     */
    public ArrayList<AppInfo> findWithColumn(DatabaseColumn pColumn, Object value){
		ArrayList<AppInfo> result = new ArrayList<AppInfo>();
		
		/**
		 * Generar consulta
		 */
		String orderByPart = getOrderByPart();
		// D is wrapped in single quotes and inlined into the SQL as a literal. Only value goes
		// through the ? placeholder.
		String excludeStatusString = String.format("'%s'", "D" );
		// For pColumn = columnCorreoContacto with a status column named status, the result is
		// "SELECT * FROM app_info WHERE correo_contacto = ? AND status != 'D' " followed by
		// whatever getOrderByPart() returned. In SQL, != yields NULL for a NULL status, so rows
		// with no status are left out as well.
		String sql = String.format("SELECT * FROM %s WHERE %s = ? AND %s != %s %s", this.sqlTableName, pColumn.getSqlName(), this.getStatusColumn().getSqlName(), excludeStatusString, orderByPart);

		/**
		 * Ejecutar consulta
		 */
		Cursor cursor = this.database.executeSelect(sql, new String[] {value.toString()} );
		try{
		    // Each row is built from the cursor's current position after moveToNext.
		    while(cursor.moveToNext()){
		    	result.add( buildObjectFromNativeQueryCursor(cursor)	);
		    }
		}catch(Exception ex){
			// An exception part-way through discards the rows already collected. Callers get null
			// on failure and an empty list when nothing matched.
			return null;
		}finally{
		    // finally also runs after the return null above, so the cursor is closed on every path
		    // once the query has returned it.
		    if (cursor!=null){
		        cursor.close();
		    }
		}
		
		return result;
	}

	/**
	 * Runs the same query as findWithColumn but reads only the first row, so getOrderByPart()
	 * decides which match wins. It returns null when nothing matches or the builder rejects the
	 * row. It has no catch, so read errors reach the caller after the cursor is closed.
	 */
	public AppInfo findOneWithColumn(DatabaseColumn pColumn, Object value){

		/**
		 * Generar consulta
		 */
		String orderByPart = getOrderByPart();
		String excludeStatusString = String.format("'%s'", "D" );
		String sql = String.format("SELECT * FROM %s WHERE %s = ? AND %s != %s %s", this.sqlTableName, pColumn.getSqlName(), this.getStatusColumn().getSqlName(), excludeStatusString, orderByPart);
		
		/**
		 * Ejecutar consulta
		 */
		Cursor cursor = this.database.executeSelect(sql, new String[] {value.toString()} );
		try{
		    // if rather than while: later matching rows are never read.
		    if (cursor.moveToNext()){
		    	return buildObjectFromNativeQueryCursor(cursor);
		    } 
		}finally{
		    // finally closes the cursor even after the return inside try.
		    if (cursor!=null){
		        cursor.close();
		    }
		}
		return null;
	}

	/**
	 * whereSql goes to executeSelect exactly as given. This method adds no table name, status
	 * filter or ordering, so the string must be a complete query. It returns null if reading rows
	 * throws.
	 */
	public ArrayList<AppInfo> findWithNativeSql(String whereSql){
	    ArrayList<AppInfo> result = new ArrayList<AppInfo>();
	    
	    Cursor cursor = this.database.executeSelect(whereSql);
	    try{
	        // Each row goes through the same builder as the column finders, so rows it rejects
	        // become null elements.
	        while(cursor.moveToNext()){
	            result.add( buildObjectFromNativeQueryCursor(cursor));
	        }
	    }catch(Exception ex){
	        return null;
	    }finally{
	        if (cursor!=null){
	            cursor.close();
	        }
	    }
	    
	    return result;
	}

	/**
	 * Filtering, ordering and reading are left to the inherited fillArrayObjectsWithCriteria,
	 * which fills the list passed in. The result is whatever it adds.
	 */
	public ArrayList<AppInfo> findWithCriteria(Criteria pCriteria){
	    ArrayList<AppInfo> result = new ArrayList<AppInfo>();
        
        fillArrayObjectsWithCriteria( pCriteria, result );
        
        return result;    
    }

	/**
	 * The Criteria is built from this table alone with no conditions added here, so this code adds
	 * no status filter and sets no order. Whatever limits the rows comes from Criteria and
	 * fillArrayObjectsWithCriteria.
	 */
	public ArrayList<AppInfo> findAll(){
		ArrayList<AppInfo> result = new ArrayList<AppInfo>();
	    
	    Criteria criteria = new Criteria(this);
	    
	    fillArrayObjectsWithCriteria( criteria, result );
	    
	    return result;    
	}

	/**
	 * No query runs in this method. The criteria and this table go to MDFCriteriaLazyArrayList,
	 * whose element type comes from the return type through the diamond.
	 */
	public MDFCriteriaLazyArrayList<AppInfo> findWithCriteriaLazy(Criteria pCriteria){
        return new MDFCriteriaLazyArrayList<>(pCriteria, this);
    }

	/**
	 * Loads every match into a list and keeps only the first, so a broad criteria reads all of its
	 * rows in order to return one. An empty result gives null.
	 */
	public AppInfo findOneWithCriteria(Criteria pCriteria){
	    ArrayList<AppInfo> result = new ArrayList<AppInfo>();
        
        fillArrayObjectsWithCriteria( pCriteria, result );
        
        // size() > 0 guards get(0), which would throw IndexOutOfBoundsException on an empty list.
        if (result.size()>0){
            return result.get(0);
        }else{
            return null;
        }
    }

	/**
	 * The body is empty, so this table declares no relationships to other tables.
	 */
	public void initRelationships(){
		
	}

}
