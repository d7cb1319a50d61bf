/*
 * Describes the SQLite table "informe" for the mdf framework and loads Informe objects from it.
 * initColumns builds one DatabaseColumn per field, pairing each object property name with its SQL
 * column name. initRelationships then links those column objects to the parameter, user and finca
 * tables, so the columns must exist before relationships are built. The finder methods run SQL or
 * Criteria queries against this table. Each cursor row becomes an Informe through createNewObject
 * and the inherited fill helpers.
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
 * Tabla Informe.<br>
 * 
 */
public abstract class BaseInformeTable
            extends BaseTable
    {
    /**
     * The logical name is used inside the framework; the lowercase SQL name is what queries put
     * after FROM, as in findOneWithColumn.
     */
    public static final String INFORME_TABLE_NAME = "Informe";
    public static final String INFORME_SQL_TABLE_NAME = "informe";
    
    /**
     * Property names that identify each value on an Informe object; initColumns pairs each one
     * with the matching SQL name below.
     */
    public static final String INFORME_PROPERTY_OID = "oid";
    public static final String INFORME_PROPERTY_USER_ID = "user_id";
    public static final String INFORME_PROPERTY_FINCA_ID = "finca_id";
    public static final String INFORME_PROPERTY_FECHA = "fecha";
    public static final String INFORME_PROPERTY_TABLE_DATA = "table_data";
    public static final String INFORME_PROPERTY_SHARE_TOKEN = "share_token";
    public static final String INFORME_PROPERTY_STATUS = "status";
    public static final String INFORME_PROPERTY_USERALTA = "useralta";
    public static final String INFORME_PROPERTY_USERMOD = "usermod";
    public static final String INFORME_PROPERTY_USERBAJA = "userbaja";
    public static final String INFORME_PROPERTY_FECHAALTA = "fechaalta";
    public static final String INFORME_PROPERTY_FECHAMOD = "fechamod";
    public static final String INFORME_PROPERTY_FECHABAJA = "fechabaja";
    public static final String INFORME_PROPERTY_SIN_VERSION = "sin_version";
    
    /**
     * Only the key differs between the two naming sets: the property oid is stored in the SQL
     * column id, while every other property has the same name as its column.
     */
    public static final String INFORME_SQL_COLUMN_OID = "id";
    public static final String INFORME_SQL_COLUMN_USER_ID = "user_id";
    public static final String INFORME_SQL_COLUMN_FINCA_ID = "finca_id";
    public static final String INFORME_SQL_COLUMN_FECHA = "fecha";
    public static final String INFORME_SQL_COLUMN_TABLE_DATA = "table_data";
    public static final String INFORME_SQL_COLUMN_SHARE_TOKEN = "share_token";
    public static final String INFORME_SQL_COLUMN_STATUS = "status";
    public static final String INFORME_SQL_COLUMN_USERALTA = "useralta";
    public static final String INFORME_SQL_COLUMN_USERMOD = "usermod";
    public static final String INFORME_SQL_COLUMN_USERBAJA = "userbaja";
    public static final String INFORME_SQL_COLUMN_FECHAALTA = "fechaalta";
    public static final String INFORME_SQL_COLUMN_FECHAMOD = "fechamod";
    public static final String INFORME_SQL_COLUMN_FECHABAJA = "fechabaja";
    public static final String INFORME_SQL_COLUMN_SIN_VERSION = "sin_version";
    
    /**
     * These fields stay null until initColumns runs, and initRelationships reads columnOid,
     * columnUserId and columnFincaId from them.
     */
    public DatabaseColumn columnOid;
    public DatabaseColumn columnUserId;
    public DatabaseColumn columnFincaId;
    public DatabaseColumn columnFecha;
    public DatabaseColumn columnTableData;
    public DatabaseColumn columnShareToken;
    public DatabaseColumn columnStatus;
    public DatabaseColumn columnUseralta;
    public DatabaseColumn columnUsermod;
    public DatabaseColumn columnUserbaja;
    public DatabaseColumn columnFechaalta;
    public DatabaseColumn columnFechamod;
    public DatabaseColumn columnFechabaja;
    public DatabaseColumn columnSinVersion;
    
    /**
     * Each relationship name constant sits next to the field that holds that relationship; the
     * fields are only filled by initRelationships, so the getters below return null before then.
     */
    public static final String INFORME_PARAMETROSMEDIRINFORME_RELATIONSHIP_NAME = "parametrosMedirInforme";
    protected TableRelationship parametrosMedirInformeRelationship;
    public static final String INFORME_PARAMETROSCOMPARARINFORME_RELATIONSHIP_NAME = "parametrosCompararInforme";
    protected TableRelationship parametrosCompararInformeRelationship;
    public static final String INFORME_USER_RELATIONSHIP_NAME = "user";
    protected TableRelationship userRelationship;
    public static final String INFORME_FINCA_RELATIONSHIP_NAME = "finca";
    protected TableRelationship fincaRelationship;
    
    /**
     * Sets the table identity that the inherited query helpers use, and marks the table for
     * read-write sync.
     */
    public BaseInformeTable()
        {
        super();
        
        name = INFORME_TABLE_NAME;
        sqlTableName = INFORME_SQL_TABLE_NAME;
        
        label = "Informe";
        
        syncMode = TableSyncMode.TableSyncModeReadWrite;
        }
    
    /**
     * Factory used by both cursor builders below, so every loaded row starts as a fresh Informe
     * before it is filled.
     */
    @Override
    public Informe createNewObject()
        {
        return new Informe();
        }
    
    /**
     * Builds four relationships. In the first two, Informe is the primary-key side and the
     * parameter tables point back to it through their columnInformeId. In the last two, Informe
     * holds the foreign keys user_id and finca_id. All four use soft-delete cascade.
     */
    @Override
    public void initRelationships()
        {
        parametrosMedirInformeRelationship = new TableRelationship();
        parametrosMedirInformeRelationship.setForeignKeyTable(ParametroMedirInformeTable.getCurrent());
        parametrosMedirInformeRelationship.setPrimaryKeyTable(InformeTable.getCurrent());
        parametrosMedirInformeRelationship.setName(INFORME_PARAMETROSMEDIRINFORME_RELATIONSHIP_NAME);
        parametrosMedirInformeRelationship.setInverseName("informe");
        parametrosMedirInformeRelationship.setType(TableRelationshipType.OneToMany);
        parametrosMedirInformeRelationship.setCascadeType(CascadeType.CascadeTypeSoftDelete);
        parametrosMedirInformeRelationship.addPrimaryKeyColumn(columnOid);
        // The cast requires the owning database to be a BaseControlGanaderoDatabase, otherwise a
        // ClassCastException is thrown here; its parameter table must already have its columns
        // built, or a null column is added.
        parametrosMedirInformeRelationship.addForeignKeyColumn(((BaseControlGanaderoDatabase)database).parametroMedirInformeTable.columnInformeId);
        addRelationship(parametrosMedirInformeRelationship);      
        // Same shape as the relationship above, but for the comparison parameters; its inverse
        // name is also informe.
        parametrosCompararInformeRelationship = new TableRelationship();
        parametrosCompararInformeRelationship.setForeignKeyTable(ParametroCompararInformeTable.getCurrent());
        parametrosCompararInformeRelationship.setPrimaryKeyTable(InformeTable.getCurrent());
        parametrosCompararInformeRelationship.setName(INFORME_PARAMETROSCOMPARARINFORME_RELATIONSHIP_NAME);
        parametrosCompararInformeRelationship.setInverseName("informe");
        parametrosCompararInformeRelationship.setType(TableRelationshipType.OneToMany);
        parametrosCompararInformeRelationship.setCascadeType(CascadeType.CascadeTypeSoftDelete);
        parametrosCompararInformeRelationship.addPrimaryKeyColumn(columnOid);
        parametrosCompararInformeRelationship.addForeignKeyColumn(((BaseControlGanaderoDatabase)database).parametroCompararInformeTable.columnInformeId);
        addRelationship(parametrosCompararInformeRelationship);      
        // Here the direction flips: Informe is the foreign-key table, and its user_id column
        // points at the oid of the user table.
        userRelationship = new TableRelationship();
        userRelationship.setForeignKeyTable(InformeTable.getCurrent());
        userRelationship.setPrimaryKeyTable(UserTable.getCurrent());
        userRelationship.setName(INFORME_USER_RELATIONSHIP_NAME);
        userRelationship.setInverseName("user");
        userRelationship.setType(TableRelationshipType.ManyToOne);
        userRelationship.setCascadeType(CascadeType.CascadeTypeSoftDelete);
        userRelationship.addPrimaryKeyColumn(((BaseControlGanaderoDatabase)database).userTable.columnOid);
        userRelationship.addForeignKeyColumn(columnUserId);
        addRelationship(userRelationship);      
        // Mirrors the user link: Informe.finca_id points at the oid of the finca table, as a
        // many-to-one relationship.
        fincaRelationship = new TableRelationship();
        fincaRelationship.setForeignKeyTable(InformeTable.getCurrent());
        fincaRelationship.setPrimaryKeyTable(FincaTable.getCurrent());
        fincaRelationship.setName(INFORME_FINCA_RELATIONSHIP_NAME);
        fincaRelationship.setInverseName("finca");
        fincaRelationship.setType(TableRelationshipType.ManyToOne);
        fincaRelationship.setCascadeType(CascadeType.CascadeTypeSoftDelete);
        fincaRelationship.addPrimaryKeyColumn(((BaseControlGanaderoDatabase)database).fincaTable.columnOid);
        fincaRelationship.addForeignKeyColumn(columnFincaId);
        addRelationship(fincaRelationship);      
        }
    /**
     * Plain accessor; returns whatever initRelationships stored, which is null if it has not run
     * yet.
     */
    public TableRelationship getParametrosMedirInformeRelationship()
        {
        return parametrosMedirInformeRelationship;
        }
    public TableRelationship getParametrosCompararInformeRelationship()
        {
        return parametrosCompararInformeRelationship;
        }
    public TableRelationship getUserRelationship()
        {
        return userRelationship;
        }
    public TableRelationship getFincaRelationship()
        {
        return fincaRelationship;
        }
    /**
     * Builds and registers the fourteen columns in the order they are added here. It then tells
     * the base table which of them hold version, audit and status data.
     */
    @Override
    public void initColumns()
        {
        // The only primary-key column: it cannot be null and is autoincrement, so new rows get
        // their id from SQLite.
        columnOid = new DatabaseColumn();
        columnOid.setSqlName(INFORME_SQL_COLUMN_OID);
        columnOid.setPropertyName(INFORME_PROPERTY_OID);
        columnOid.setLabel("Oid");
        columnOid.setDbType(DatabaseColumnType.PKInteger);
        columnOid.setDbTypeString("PKINT");
        columnOid.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnOid.setPk(true);
        columnOid.setNullable(false);
        columnOid.setAutoincrement(true);
        addColumn(columnOid);
        
        
        // Uses the PKInteger type because it stores another table's key; it is nullable, so a
        // report can exist without a user.
        columnUserId = new DatabaseColumn();
        columnUserId.setSqlName(INFORME_SQL_COLUMN_USER_ID);
        columnUserId.setPropertyName(INFORME_PROPERTY_USER_ID);
        columnUserId.setLabel("Usuario");
        columnUserId.setDbType(DatabaseColumnType.PKInteger);
        columnUserId.setDbTypeString("PKINT");
        columnUserId.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnUserId.setPk(false);
        columnUserId.setAutoincrement(false);
        columnUserId.setNullable(true);
        columnUserId.setAutoincrement(false);
        addColumn(columnUserId);
        
        
        // Holds the finca key used by fincaRelationship; like user_id, it is an integer and may be
        // null.
        columnFincaId = new DatabaseColumn();
        columnFincaId.setSqlName(INFORME_SQL_COLUMN_FINCA_ID);
        columnFincaId.setPropertyName(INFORME_PROPERTY_FINCA_ID);
        columnFincaId.setLabel("Finca");
        columnFincaId.setDbType(DatabaseColumnType.PKInteger);
        columnFincaId.setDbTypeString("PKINT");
        columnFincaId.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnFincaId.setPk(false);
        columnFincaId.setAutoincrement(false);
        columnFincaId.setNullable(true);
        columnFincaId.setAutoincrement(false);
        addColumn(columnFincaId);
        
        
        // Declared as DATETIME for the framework but stored as a SQLite integer, so the value on
        // disk is numeric rather than a date string.
        columnFecha = new DatabaseColumn();
        columnFecha.setSqlName(INFORME_SQL_COLUMN_FECHA);
        columnFecha.setPropertyName(INFORME_PROPERTY_FECHA);
        columnFecha.setLabel("Fecha");
        columnFecha.setDbType(DatabaseColumnType.DateTime);
        columnFecha.setDbTypeString("DATETIME");
        columnFecha.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnFecha.setPk(false);
        columnFecha.setAutoincrement(false);
        columnFecha.setNullable(true);
        columnFecha.setAutoincrement(false);
        addColumn(columnFecha);
        
        
        // Free-form text column; it is nullable and has no length limit declared here.
        columnTableData = new DatabaseColumn();
        columnTableData.setSqlName(INFORME_SQL_COLUMN_TABLE_DATA);
        columnTableData.setPropertyName(INFORME_PROPERTY_TABLE_DATA);
        columnTableData.setLabel("Datos de la tabla");
        columnTableData.setDbType(DatabaseColumnType.Text);
        columnTableData.setDbTypeString("TEXT");
        columnTableData.setSqliteType(SqliteDatabaseColumnType.Text);
        columnTableData.setPk(false);
        columnTableData.setAutoincrement(false);
        columnTableData.setNullable(true);
        columnTableData.setAutoincrement(false);
        addColumn(columnTableData);
        
        
        // Declared as varchar and nullable; nothing in this table fills it.
        columnShareToken = new DatabaseColumn();
        columnShareToken.setSqlName(INFORME_SQL_COLUMN_SHARE_TOKEN);
        columnShareToken.setPropertyName(INFORME_PROPERTY_SHARE_TOKEN);
        columnShareToken.setLabel("Token compartición");
        columnShareToken.setDbType(DatabaseColumnType.Varchar);
        columnShareToken.setDbTypeString("VARCHAR");
        columnShareToken.setSqliteType(SqliteDatabaseColumnType.Varchar);
        columnShareToken.setPk(false);
        columnShareToken.setAutoincrement(false);
        columnShareToken.setNullable(true);
        columnShareToken.setAutoincrement(false);
        addColumn(columnShareToken);
        
        
        // Record-state column of type STATUS. The column finders in this class skip rows whose
        // status is the single character D.
        columnStatus = new DatabaseColumn();
        columnStatus.setSqlName(INFORME_SQL_COLUMN_STATUS);
        columnStatus.setPropertyName(INFORME_PROPERTY_STATUS);
        columnStatus.setLabel("Estado registro");
        columnStatus.setDbType(DatabaseColumnType.Char);
        columnStatus.setDbTypeString("STATUS");
        columnStatus.setSqliteType(SqliteDatabaseColumnType.Char);
        columnStatus.setPk(false);
        columnStatus.setAutoincrement(false);
        columnStatus.setNullable(true);
        columnStatus.setAutoincrement(false);
        addColumn(columnStatus);
        
        
        // Audit column for the creating user; its type string USER_ALTA, rather than PKINT, sets
        // it apart from the ordinary foreign keys.
        columnUseralta = new DatabaseColumn();
        columnUseralta.setSqlName(INFORME_SQL_COLUMN_USERALTA);
        columnUseralta.setPropertyName(INFORME_PROPERTY_USERALTA);
        columnUseralta.setLabel("Usuario alta");
        columnUseralta.setDbType(DatabaseColumnType.PKInteger);
        columnUseralta.setDbTypeString("USER_ALTA");
        columnUseralta.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnUseralta.setPk(false);
        columnUseralta.setAutoincrement(false);
        columnUseralta.setNullable(true);
        columnUseralta.setAutoincrement(false);
        addColumn(columnUseralta);
        
        
        // Audit column for the user who last modified the record; like useralta, it is an integer
        // with its own type string.
        columnUsermod = new DatabaseColumn();
        columnUsermod.setSqlName(INFORME_SQL_COLUMN_USERMOD);
        columnUsermod.setPropertyName(INFORME_PROPERTY_USERMOD);
        columnUsermod.setLabel("Usuario modificación");
        columnUsermod.setDbType(DatabaseColumnType.PKInteger);
        columnUsermod.setDbTypeString("USER_MOD");
        columnUsermod.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnUsermod.setPk(false);
        columnUsermod.setAutoincrement(false);
        columnUsermod.setNullable(true);
        columnUsermod.setAutoincrement(false);
        addColumn(columnUsermod);
        
        
        // Audit column for the user who removed the record, paired with fechabaja below.
        columnUserbaja = new DatabaseColumn();
        columnUserbaja.setSqlName(INFORME_SQL_COLUMN_USERBAJA);
        columnUserbaja.setPropertyName(INFORME_PROPERTY_USERBAJA);
        columnUserbaja.setLabel("Usuario baja");
        columnUserbaja.setDbType(DatabaseColumnType.PKInteger);
        columnUserbaja.setDbTypeString("USER_BAJA");
        columnUserbaja.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnUserbaja.setPk(false);
        columnUserbaja.setAutoincrement(false);
        columnUserbaja.setNullable(true);
        columnUserbaja.setAutoincrement(false);
        addColumn(columnUserbaja);
        
        
        // The three audit timestamps are typed Long and stored as SQLite integers, unlike fecha,
        // which is typed DateTime.
        columnFechaalta = new DatabaseColumn();
        columnFechaalta.setSqlName(INFORME_SQL_COLUMN_FECHAALTA);
        columnFechaalta.setPropertyName(INFORME_PROPERTY_FECHAALTA);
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
        columnFechamod.setSqlName(INFORME_SQL_COLUMN_FECHAMOD);
        columnFechamod.setPropertyName(INFORME_PROPERTY_FECHAMOD);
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
        columnFechabaja.setSqlName(INFORME_SQL_COLUMN_FECHABAJA);
        columnFechabaja.setPropertyName(INFORME_PROPERTY_FECHABAJA);
        columnFechabaja.setLabel("Fecha baja");
        columnFechabaja.setDbType(DatabaseColumnType.Long);
        columnFechabaja.setDbTypeString("DELETION_DATE");
        columnFechabaja.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnFechabaja.setPk(false);
        columnFechabaja.setAutoincrement(false);
        columnFechabaja.setNullable(true);
        columnFechabaja.setAutoincrement(false);
        addColumn(columnFechabaja);
        
        
        // Integer column that is later registered as the table's version column.
        columnSinVersion = new DatabaseColumn();
        columnSinVersion.setSqlName(INFORME_SQL_COLUMN_SIN_VERSION);
        columnSinVersion.setPropertyName(INFORME_PROPERTY_SIN_VERSION);
        columnSinVersion.setLabel("Versión registro");
        columnSinVersion.setDbType(DatabaseColumnType.Integer);
        columnSinVersion.setDbTypeString("VERSION");
        columnSinVersion.setSqliteType(SqliteDatabaseColumnType.Integer);
        columnSinVersion.setPk(false);
        columnSinVersion.setAutoincrement(false);
        columnSinVersion.setNullable(true);
        columnSinVersion.setAutoincrement(false);
        addColumn(columnSinVersion);
        
        
        // These inherited slots tell the base table which columns carry the version, the creation,
        // modification and deletion times, and the record status.
        versionColumn = columnSinVersion;
        createdAtColumn = columnFechaalta;
        modifiedAtColumn = columnFechamod;
        deletedAtColumn = columnFechabaja;
        statusColumn = columnStatus;
        }
    
    /**
     * Returns null when cursorHasPrimaryKeyAndAlias rejects the row, so callers get null instead
     * of an empty Informe for a row that fails the key check.
     */
    @Override
    public Informe buildObjectFromNativeQueryCursor(Cursor resultado)
        {
        if(!cursorHasPrimaryKeyAndAlias(resultado))
            return null;
          
        Informe result = createNewObject();
        fillObjectWithNativeQueryCursor(result, resultado);
        return result;
        }
    
    /**
     * Same as the method above, but the key check and the fill look up columns through the given
     * alias.
     */
    @Override
    public Informe buildObjectFromNativeQueryCursorAndAlias(Cursor resultado, String alias)
        {
        if(!cursorHasPrimaryKeyAndAlias(resultado, alias))
            return null;
          
        Informe result = createNewObject();
        fillObjectWithNativeQueryCursor(result, resultado, alias);
        return result;
        }
    
    /**
     * Builds SQL where only the column name and the status column are concatenated into the text;
     * the value is bound as a parameter. For example, with column user_id, value 7 and a status
     * column named status, the query is SELECT * FROM informe WHERE user_id = ? AND status != 'D',
     * plus the order-by part, with arguments {"7"}. A null value throws NullPointerException at
     * value.toString().
     */
    public Informe findOneWithColumn(DatabaseColumn column, Object value)
        {
        Cursor cursor = null;
        try
            {
            cursor = database.executeSelect("SELECT * FROM " + this.sqlTableName + " WHERE " + column.getSqlName() + " = ?" + " AND " + getStatusColumn().getSqlName() + " != '" + "D" + "'" + " " + getOrderByPart(), new String[]{value.toString()});
            // Only the first row in the order-by sequence is used; any further matches are
            // ignored.
            if(cursor.moveToNext())
                return buildObjectFromNativeQueryCursor(cursor);
            return null;
             }
        finally
            {
            if(cursor != null)
                cursor.close();
            }
        }
    
    /**
     * Runs the same filtered query as findOneWithColumn but collects every row. A row that fails
     * the key check is added as a null entry, because buildObjectFromNativeQueryCursor returns
     * null for it.
     */
    public ArrayList<Informe> findWithColumn(DatabaseColumn column, Object value)
        {
        ArrayList<Informe> result = new ArrayList<Informe>();

        // The query runs before the try block, so an exception from executeSelect reaches the
        // caller instead of producing the null return below.
        Cursor cursor = database.executeSelect("SELECT * FROM " + this.sqlTableName + " WHERE " + column.getSqlName() + " = ?" + " AND " + getStatusColumn().getSqlName() + " != '" + "D" + "'" + " " + getOrderByPart(), new String[]{value.toString()});
        try
            {
            while(cursor.moveToNext())
                {
                result.add(buildObjectFromNativeQueryCursor(cursor));
                }
            }
        catch(Exception e)
            {
            return null;
            }
        finally
            {
            if(cursor !=null)
                cursor.close();
            }
        return result;
        }
    
    /**
     * Runs caller-supplied SQL as written; no status filter is added, so rows marked D come back
     * unless the SQL excludes them. The result columns must include what the fill method reads, or
     * rows fail the key check and become null entries.
     */
    public ArrayList<Informe> findWithNativeSql(String sql)
        {
        ArrayList<Informe> result = new ArrayList<Informe>();

        Cursor cursor = database.executeSelect(sql);
        try
            {
            while(cursor.moveToNext())
                {
                result.add(buildObjectFromNativeQueryCursor(cursor));
                }
            }
        catch(Exception e)
            {
            return null;
            }
        finally
            {
            if(cursor !=null)
                cursor.close();
            }
        return result;
        }
    
    /**
     * Loads every match at once through the inherited helper; returns an empty list when nothing
     * matches.
     */
    public ArrayList<Informe> findWithCriteria(Criteria criteria)
        {
        ArrayList<Informe> result = new ArrayList<Informe>();
        
        fillArrayObjectsWithCriteria(criteria, result); 
        
        return result;
        }
    
    /**
     * Nothing is loaded here; the returned list keeps the criteria and this table.
     */
    public MDFCriteriaLazyArrayList<Informe> findWithCriteriaLazy(Criteria criteria)
        {
        return new MDFCriteriaLazyArrayList<Informe>(criteria, this);
        }
    
    /**
     * Uses a new Criteria on this table with no conditions added, filled through the same helper
     * as findWithCriteria.
     */
    public ArrayList<Informe> findAll()
        {
        ArrayList<Informe> result = new ArrayList<Informe>();
        Criteria c = new Criteria(this);
        fillArrayObjectsWithCriteria(c, result);      
        return result;
        }
    
    /**
     * Loads every match and keeps only the first, so the criteria's ordering decides which row is
     * returned; if there are no matches, it returns null.
     */
    public Informe findOneWithCriteria(Criteria criteria)
        {
        ArrayList<Informe> array = new ArrayList<Informe>();
        fillArrayObjectsWithCriteria(criteria, array);
        if(array.size() > 0)
            return array.get(0);
        return null; 
        }
    }
