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

//@generated
abstract public class BaseSuscripcionUsuarioTable extends BaseTable {

    //@generated
    public static final String SUSCRIPCIONUSUARIO_TABLE_NAME = "SuscripcionUsuario";

    //@generated
    public static final String SUSCRIPCIONUSUARIO_SQL_TABLE_NAME = "suscripcion_usuario";

    //@generated
    public static final String SUSCRIPCIONUSUARIO_PROPERTY_OID = "oid";

    //@generated
    public static final String SUSCRIPCIONUSUARIO_PROPERTY_USER_ID = "user_id";

    //@generated
    public static final String SUSCRIPCIONUSUARIO_PROPERTY_FECHA_INICIO = "fecha_inicio";

    //@generated
    public static final String SUSCRIPCIONUSUARIO_PROPERTY_FECHA_FIN = "fecha_fin";

    //@generated
    public static final String SUSCRIPCIONUSUARIO_SQL_COLUMN_OID = "id";

    //@generated
    public static final String SUSCRIPCIONUSUARIO_SQL_COLUMN_USER_ID = "user_id";

    //@generated
    public static final String SUSCRIPCIONUSUARIO_SQL_COLUMN_FECHA_INICIO = "fecha_inicio";

    //@generated
    public static final String SUSCRIPCIONUSUARIO_SQL_COLUMN_FECHA_FIN = "fecha_fin";

    //@generated
    public static final String SUSCRIPCIONUSUARIO_PROPERTY_DATOS_PAGO = "datos_pago";

    //@generated
    public static final String SUSCRIPCIONUSUARIO_SQL_COLUMN_DATOS_PAGO = "datos_pago";

    //@generated
    public static final String SUSCRIPCIONUSUARIO_PROPERTY_STATUS = "status";

    //@generated
    public static final String SUSCRIPCIONUSUARIO_SQL_COLUMN_STATUS = "status";

    //@generated
    public static final String SUSCRIPCIONUSUARIO_PROPERTY_USERALTA = "useralta";

    //@generated
    public static final String SUSCRIPCIONUSUARIO_SQL_COLUMN_USERALTA = "useralta";

    //@generated
    public static final String SUSCRIPCIONUSUARIO_PROPERTY_USERMOD = "usermod";

    //@generated
    public static final String SUSCRIPCIONUSUARIO_SQL_COLUMN_USERMOD = "usermod";

    //@generated
    public static final String SUSCRIPCIONUSUARIO_PROPERTY_USERBAJA = "userbaja";

    //@generated
    public static final String SUSCRIPCIONUSUARIO_SQL_COLUMN_USERBAJA = "userbaja";

    //@generated
    public static final String SUSCRIPCIONUSUARIO_PROPERTY_FECHAALTA = "fechaalta";

    //@generated
    public static final String SUSCRIPCIONUSUARIO_SQL_COLUMN_FECHAALTA = "fechaalta";

    //@generated
    public static final String SUSCRIPCIONUSUARIO_PROPERTY_FECHAMOD = "fechamod";

    //@generated
    public static final String SUSCRIPCIONUSUARIO_SQL_COLUMN_FECHAMOD = "fechamod";

    //@generated
    public static final String SUSCRIPCIONUSUARIO_PROPERTY_FECHABAJA = "fechabaja";

    //@generated
    public static final String SUSCRIPCIONUSUARIO_SQL_COLUMN_FECHABAJA = "fechabaja";

    //@generated
    public static final String SUSCRIPCIONUSUARIO_PROPERTY_SIN_VERSION = "sin_version";

    //@generated
    public static final String SUSCRIPCIONUSUARIO_SQL_COLUMN_SIN_VERSION = "sin_version";



    //@generated
    public DatabaseColumn columnOid;

    //@generated
    public DatabaseColumn columnUserId;

    //@generated
    public DatabaseColumn columnFechaInicio;

    //@generated
    public DatabaseColumn columnFechaFin;

    //@generated
    public DatabaseColumn columnDatosPago;

    //@generated
    public DatabaseColumn columnStatus;

    //@generated
    public DatabaseColumn columnUseralta;

    //@generated
    public DatabaseColumn columnUsermod;

    //@generated
    public DatabaseColumn columnUserbaja;

    //@generated
    public DatabaseColumn columnFechaalta;

    //@generated
    public DatabaseColumn columnFechamod;

    //@generated
    public DatabaseColumn columnFechabaja;

    //@generated
    public DatabaseColumn columnSinVersion;



    //@generated
    protected TableRelationship userRelationship;



    //@generated
    public static final String SUSCRIPCIONUSUARIO_USER_RELATIONSHIP_NAME = "user";




    //@generated
    public BaseSuscripcionUsuarioTable() {
        this.name = SuscripcionUsuarioTable.SUSCRIPCIONUSUARIO_TABLE_NAME;
        this.sqlTableName = SuscripcionUsuarioTable.SUSCRIPCIONUSUARIO_SQL_TABLE_NAME;
        this.label = "Suscripción usuario";
        this.syncMode = TableSyncMode.TableSyncModeReadWrite;
    }

    //@generated
    @Override
    public SuscripcionUsuario createNewObject() {
        return new SuscripcionUsuario();
    }

    //@generated
    @Override
    public void initRelationships() {

        this.userRelationship = new TableRelationship();
        this.userRelationship.setForeignKeyTable(SuscripcionUsuarioTable.getCurrent());
        this.userRelationship.setPrimaryKeyTable(UserTable.getCurrent());
        this.userRelationship.setName(BaseSuscripcionUsuarioTable.SUSCRIPCIONUSUARIO_USER_RELATIONSHIP_NAME);
        this.userRelationship.setInverseName("user");
        this.userRelationship.setType(TableRelationshipType.ManyToOne);
        this.userRelationship.setCascadeType(CascadeType.CascadeTypeSoftDelete);
        this.userRelationship.addPrimaryKeyColumn(((BaseControlGanaderoDatabase)this.database).userTable.columnOid);
        this.userRelationship.addForeignKeyColumn(this.columnUserId);
        this.addRelationship(this.userRelationship);
    }

    //@generated
    public TableRelationship getUserRelationship() {
        return this.userRelationship;
    }

    //@generated
    @Override
    public void initColumns() {

        this.columnOid = new DatabaseColumn();
        this.columnOid.setSqlName(BaseSuscripcionUsuarioTable.SUSCRIPCIONUSUARIO_SQL_COLUMN_OID);
        this.columnOid.setPropertyName(BaseSuscripcionUsuarioTable.SUSCRIPCIONUSUARIO_PROPERTY_OID);
        this.columnOid.setLabel("Oid");
        this.columnOid.setDbType(DatabaseColumnType.PKInteger);
        this.columnOid.setDbTypeString("PKINT");
        this.columnOid.setSqliteType(SqliteDatabaseColumnType.Integer);
        this.columnOid.setPk(true);
        this.columnOid.setNullable(false);
        this.columnOid.setAutoincrement(true);
        this.addColumn(this.columnOid);

        this.columnUserId = new DatabaseColumn();
        this.columnUserId.setSqlName(BaseSuscripcionUsuarioTable.SUSCRIPCIONUSUARIO_SQL_COLUMN_USER_ID);
        this.columnUserId.setPropertyName(BaseSuscripcionUsuarioTable.SUSCRIPCIONUSUARIO_PROPERTY_USER_ID);
        this.columnUserId.setLabel("Usuario");
        this.columnUserId.setDbType(DatabaseColumnType.PKInteger);
        this.columnUserId.setDbTypeString("PKINT");
        this.columnUserId.setSqliteType(SqliteDatabaseColumnType.Integer);
        this.columnUserId.setPk(false);
        this.columnUserId.setAutoincrement(false);
        this.columnUserId.setNullable(true);
        this.columnUserId.setAutoincrement(false);
        this.addColumn(this.columnUserId);

        this.columnFechaInicio = new DatabaseColumn();
        this.columnFechaInicio.setSqlName(BaseSuscripcionUsuarioTable.SUSCRIPCIONUSUARIO_SQL_COLUMN_FECHA_INICIO);
        this.columnFechaInicio.setPropertyName(BaseSuscripcionUsuarioTable.SUSCRIPCIONUSUARIO_PROPERTY_FECHA_INICIO);
        this.columnFechaInicio.setLabel("Fecha de inicio");
        this.columnFechaInicio.setDbType(DatabaseColumnType.DateTime);
        this.columnFechaInicio.setDbTypeString("DATETIME");
        this.columnFechaInicio.setSqliteType(SqliteDatabaseColumnType.Integer);
        this.columnFechaInicio.setPk(false);
        this.columnFechaInicio.setAutoincrement(false);
        this.columnFechaInicio.setNullable(true);
        this.columnFechaInicio.setAutoincrement(false);
        this.addColumn(this.columnFechaInicio);

        this.columnFechaFin = new DatabaseColumn();
        this.columnFechaFin.setSqlName(BaseSuscripcionUsuarioTable.SUSCRIPCIONUSUARIO_SQL_COLUMN_FECHA_FIN);
        this.columnFechaFin.setPropertyName(BaseSuscripcionUsuarioTable.SUSCRIPCIONUSUARIO_PROPERTY_FECHA_FIN);
        this.columnFechaFin.setLabel("Fecha de fin");
        this.columnFechaFin.setDbType(DatabaseColumnType.DateTime);
        this.columnFechaFin.setDbTypeString("DATETIME");
        this.columnFechaFin.setSqliteType(SqliteDatabaseColumnType.Integer);
        this.columnFechaFin.setPk(false);
        this.columnFechaFin.setAutoincrement(false);
        this.columnFechaFin.setNullable(true);
        this.columnFechaFin.setAutoincrement(false);
        this.addColumn(this.columnFechaFin);

        this.columnDatosPago = new DatabaseColumn();
        this.columnDatosPago.setSqlName(BaseSuscripcionUsuarioTable.SUSCRIPCIONUSUARIO_SQL_COLUMN_DATOS_PAGO);
        this.columnDatosPago.setPropertyName(BaseSuscripcionUsuarioTable.SUSCRIPCIONUSUARIO_PROPERTY_DATOS_PAGO);
        this.columnDatosPago.setLabel("Datos del pago");
        this.columnDatosPago.setDbType(DatabaseColumnType.Text);
        this.columnDatosPago.setDbTypeString("TEXT");
        this.columnDatosPago.setSqliteType(SqliteDatabaseColumnType.Text);
        this.columnDatosPago.setSync(false);
        this.hasNotSyncColumns = true;
        this.columnDatosPago.setPk(false);
        this.columnDatosPago.setAutoincrement(false);
        this.columnDatosPago.setNullable(true);
        this.columnDatosPago.setAutoincrement(false);
        this.addColumn(this.columnDatosPago);

        this.columnStatus = new DatabaseColumn();
        this.columnStatus.setSqlName(BaseSuscripcionUsuarioTable.SUSCRIPCIONUSUARIO_SQL_COLUMN_STATUS);
        this.columnStatus.setPropertyName(BaseSuscripcionUsuarioTable.SUSCRIPCIONUSUARIO_PROPERTY_STATUS);
        this.columnStatus.setLabel("Estado registro");
        this.columnStatus.setDbType(DatabaseColumnType.Char);
        this.columnStatus.setDbTypeString("STATUS");
        this.columnStatus.setSqliteType(SqliteDatabaseColumnType.Char);
        this.columnStatus.setPk(false);
        this.columnStatus.setAutoincrement(false);
        this.columnStatus.setNullable(true);
        this.columnStatus.setAutoincrement(false);
        this.addColumn(this.columnStatus);

        this.columnUseralta = new DatabaseColumn();
        this.columnUseralta.setSqlName(BaseSuscripcionUsuarioTable.SUSCRIPCIONUSUARIO_SQL_COLUMN_USERALTA);
        this.columnUseralta.setPropertyName(BaseSuscripcionUsuarioTable.SUSCRIPCIONUSUARIO_PROPERTY_USERALTA);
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
        this.columnUsermod.setSqlName(BaseSuscripcionUsuarioTable.SUSCRIPCIONUSUARIO_SQL_COLUMN_USERMOD);
        this.columnUsermod.setPropertyName(BaseSuscripcionUsuarioTable.SUSCRIPCIONUSUARIO_PROPERTY_USERMOD);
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
        this.columnUserbaja.setSqlName(BaseSuscripcionUsuarioTable.SUSCRIPCIONUSUARIO_SQL_COLUMN_USERBAJA);
        this.columnUserbaja.setPropertyName(BaseSuscripcionUsuarioTable.SUSCRIPCIONUSUARIO_PROPERTY_USERBAJA);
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
        this.columnFechaalta.setSqlName(BaseSuscripcionUsuarioTable.SUSCRIPCIONUSUARIO_SQL_COLUMN_FECHAALTA);
        this.columnFechaalta.setPropertyName(BaseSuscripcionUsuarioTable.SUSCRIPCIONUSUARIO_PROPERTY_FECHAALTA);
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
        this.columnFechamod.setSqlName(BaseSuscripcionUsuarioTable.SUSCRIPCIONUSUARIO_SQL_COLUMN_FECHAMOD);
        this.columnFechamod.setPropertyName(BaseSuscripcionUsuarioTable.SUSCRIPCIONUSUARIO_PROPERTY_FECHAMOD);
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
        this.columnFechabaja.setSqlName(BaseSuscripcionUsuarioTable.SUSCRIPCIONUSUARIO_SQL_COLUMN_FECHABAJA);
        this.columnFechabaja.setPropertyName(BaseSuscripcionUsuarioTable.SUSCRIPCIONUSUARIO_PROPERTY_FECHABAJA);
        this.columnFechabaja.setLabel("Fecha baja");
        this.columnFechabaja.setDbType(DatabaseColumnType.Long);
        this.columnFechabaja.setDbTypeString("DELETION_DATE");
        this.columnFechabaja.setSqliteType(SqliteDatabaseColumnType.Integer);
        this.columnFechabaja.setPk(false);
        this.columnFechabaja.setAutoincrement(false);
        this.columnFechabaja.setNullable(true);
        this.columnFechabaja.setAutoincrement(false);
        this.addColumn(this.columnFechabaja);

        this.columnSinVersion = new DatabaseColumn();
        this.columnSinVersion.setSqlName(BaseSuscripcionUsuarioTable.SUSCRIPCIONUSUARIO_SQL_COLUMN_SIN_VERSION);
        this.columnSinVersion.setPropertyName(BaseSuscripcionUsuarioTable.SUSCRIPCIONUSUARIO_PROPERTY_SIN_VERSION);
        this.columnSinVersion.setLabel("Versión registro");
        this.columnSinVersion.setDbType(DatabaseColumnType.Integer);
        this.columnSinVersion.setDbTypeString("VERSION");
        this.columnSinVersion.setSqliteType(SqliteDatabaseColumnType.Integer);
        this.columnSinVersion.setPk(false);
        this.columnSinVersion.setAutoincrement(false);
        this.columnSinVersion.setNullable(true);
        this.columnSinVersion.setAutoincrement(false);
        this.addColumn(this.columnSinVersion);

        this.versionColumn = this.columnSinVersion;
        this.createdAtColumn = this.columnFechaalta;
        this.modifiedAtColumn = this.columnFechamod;
        this.deletedAtColumn = this.columnFechabaja;
        this.statusColumn = this.columnStatus;
    }


    //@generated
    @Override
    public SuscripcionUsuario buildObjectFromNativeQueryCursor(Cursor cursor) {
        if (!cursorHasPrimaryKeyAndAlias(cursor)) return null;
        SuscripcionUsuario object = createNewObject();
        fillObjectWithNativeQueryCursor(object, cursor);
        return object;
    }

    //@generated
    @Override
    public SuscripcionUsuario buildObjectFromNativeQueryCursorAndAlias(Cursor cursor, String alias) {
        if (!cursorHasPrimaryKeyAndAlias(cursor, alias)) return null;
        SuscripcionUsuario object = createNewObject();
        fillObjectWithNativeQueryCursor(object, cursor, alias);
        return object;
    }


    //@generated
    public SuscripcionUsuario findOneWithColumn(DatabaseColumn column, Object value) {

        // Rows with status "D" (deleted) are excluded
        final String sql = String.format("SELECT * FROM %s WHERE %s = ? AND %s != '%s' %s",
                this.sqlTableName,
                column.getSqlName(),
                this.getStatusColumn().getSqlName(),
                "D",
                this.getOrderByPart());
        final Cursor cursor = this.database.executeSelect(sql, new String[]{value.toString()});
        try {
            if (cursor.moveToNext()) {
                return this.buildObjectFromNativeQueryCursor(cursor);
            }
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    //@generated
    public ArrayList<SuscripcionUsuario> findWithColumn(DatabaseColumn column, Object value) {

        final ArrayList<SuscripcionUsuario> result = new ArrayList<SuscripcionUsuario>();
        final String sql = String.format("SELECT * FROM %s WHERE %s = ? AND %s != '%s' %s",
                this.sqlTableName,
                column.getSqlName(),
                this.getStatusColumn().getSqlName(),
                "D",
                this.getOrderByPart());
        final Cursor cursor = this.database.executeSelect(sql, new String[]{value.toString()});
        try {
            while (cursor.moveToNext()) {
                result.add(this.buildObjectFromNativeQueryCursor(cursor));
            }
        } catch (Exception e) {
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return result;
    }

    //@generated
    public ArrayList<SuscripcionUsuario> findWithNativeSql(String sql) {
        final ArrayList<SuscripcionUsuario> result = new ArrayList<SuscripcionUsuario>();
        final Cursor cursor = this.database.executeSelect(sql);
        try {
            while (cursor.moveToNext()) {
                result.add(this.buildObjectFromNativeQueryCursor(cursor));
            }
        } catch (Exception e) {
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return result;
    }

    //@generated
    public ArrayList<SuscripcionUsuario> findWithCriteria(Criteria criteria) {
        ArrayList<SuscripcionUsuario> result = new ArrayList<SuscripcionUsuario>();
        this.fillArrayObjectsWithCriteria(criteria, result);
        return result;
    }

    //@generated
    public MDFCriteriaLazyArrayList<SuscripcionUsuario> findWithCriteriaLazy(Criteria criteria) {
        return new MDFCriteriaLazyArrayList<SuscripcionUsuario>(criteria, this);
    }

    //@generated
    public ArrayList<SuscripcionUsuario> findAll() {
        ArrayList<SuscripcionUsuario> result = new ArrayList<SuscripcionUsuario>();
        this.fillArrayObjectsWithCriteria(new Criteria(this), result);
        return result;
    }

    //@generated
    public SuscripcionUsuario findOneWithCriteria(Criteria criteria) {
        ArrayList<SuscripcionUsuario> collection = new ArrayList<SuscripcionUsuario>();
        this.fillArrayObjectsWithCriteria(criteria, collection);
        return collection.size() > 0 ? (SuscripcionUsuario) collection.get(0) : null;
    }

}
