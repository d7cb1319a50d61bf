/*
 * Describes the medida_leche SQLite table to the mdf base classes and turns its rows into
 * MedidaLeche objects. The constructor sets only the names, label and sync mode; initColumns then
 * creates each DatabaseColumn, registers it with addColumn and assigns the base-class role fields,
 * and initRelationships links this table to Finca rows through their foreign key column. Some
 * finders format their own SELECT against the status column and getOrderByPart and build each row
 * through buildObjectFromNativeQueryCursor; the others hand a Criteria to
 * fillArrayObjectsWithCriteria in the base class. BaseMedidaLeche keys its stored values by the
 * column objects created here, so those objects must exist before any value is read or written.
 */
package com.zenmeren.controlganadero.legacy.model;

import android.database.Cursor;

import com.zenmeren.mdf.BaseTable;
import com.zenmeren.mdf.CascadeType;
import com.zenmeren.mdf.DatabaseColumn;
import com.zenmeren.mdf.DatabaseColumnType;
import com.zenmeren.mdf.SortColumn;
import com.zenmeren.mdf.SqliteDatabaseColumnType;
import com.zenmeren.mdf.TableRelationship;
import com.zenmeren.mdf.TableRelationshipType;
import com.zenmeren.mdf.TableSyncMode;
import com.zenmeren.mdf.collections.MDFCriteriaLazyArrayList;
import com.zenmeren.mdf.criteria.Criteria;

import java.util.ArrayList;

/**
 * Holds the column and relationship metadata for the medida_leche table and the finders that build
 * MedidaLeche objects.
 */
public abstract class BaseMedidaLecheTable extends BaseTable {

	/**
	 * The finders write the SQL name, not the entity name, into their SELECT statements through
	 * sqlTableName.
	 */
	public static final String MEDIDALECHE_TABLE_NAME = "MedidaLeche";
	public static final String MEDIDALECHE_SQL_TABLE_NAME = "medida_leche";

	/**
	 * Each column has an SQL name, used in queries, and a property name; the two differ only for
	 * the key, which is stored as id and exposed as oid.
	 */
	public static final String MEDIDALECHE_SQL_COLUMN_OID = "id";
	public static final String MEDIDALECHE_PROPERTY_OID = "oid";

	public static final String MEDIDALECHE_SQL_COLUMN_NOMBRE = "nombre";
	public static final String MEDIDALECHE_PROPERTY_NOMBRE = "nombre";

	public static final String MEDIDALECHE_SQL_COLUMN_SORT_ORDER = "sort_order";
	public static final String MEDIDALECHE_PROPERTY_SORT_ORDER = "sort_order";

	public static final String MEDIDALECHE_SQL_COLUMN_STATUS = "status";
	public static final String MEDIDALECHE_PROPERTY_STATUS = "status";

	public static final String MEDIDALECHE_SQL_COLUMN_USERALTA = "useralta";
	public static final String MEDIDALECHE_PROPERTY_USERALTA = "useralta";

	public static final String MEDIDALECHE_SQL_COLUMN_USERMOD = "usermod";
	public static final String MEDIDALECHE_PROPERTY_USERMOD = "usermod";

	public static final String MEDIDALECHE_SQL_COLUMN_USERBAJA = "userbaja";
	public static final String MEDIDALECHE_PROPERTY_USERBAJA = "userbaja";

	public static final String MEDIDALECHE_SQL_COLUMN_FECHAALTA = "fechaalta";
	public static final String MEDIDALECHE_PROPERTY_FECHAALTA = "fechaalta";

	public static final String MEDIDALECHE_SQL_COLUMN_FECHAMOD = "fechamod";
	public static final String MEDIDALECHE_PROPERTY_FECHAMOD = "fechamod";

	public static final String MEDIDALECHE_SQL_COLUMN_FECHABAJA = "fechabaja";
	public static final String MEDIDALECHE_PROPERTY_FECHABAJA = "fechabaja";

	public static final String MEDIDALECHE_SQL_COLUMN_SIN_VERSION = "sin_version";
	public static final String MEDIDALECHE_PROPERTY_SIN_VERSION = "sin_version";

	/**
	 * BaseMedidaLeche passes this name to addChangedRelationshipField whenever its Finca list
	 * changes, and initRelationships gives the relationship the same name, so the two must stay
	 * equal.
	 */
	public static final String MEDIDALECHE_FINCAS_RELATIONSHIP_NAME = "fincas";

/**
 * Each column field stays null until initColumns runs, and BaseMedidaLeche looks values up by
 * these exact objects.
 */
public DatabaseColumn columnOid;

	public DatabaseColumn columnNombre;

	public DatabaseColumn columnSortOrder;

	public DatabaseColumn columnStatus;

	public DatabaseColumn columnUseralta;

	public DatabaseColumn columnUsermod;

	public DatabaseColumn columnUserbaja;

	public DatabaseColumn columnFechaalta;

	public DatabaseColumn columnFechamod;

	public DatabaseColumn columnFechabaja;

	public DatabaseColumn columnSinVersion;

	

	/**
	 * BaseMedidaLeche uses this object as the key under which a loaded Finca list is stored.
	 */
	protected TableRelationship fincasRelationship;

	/**
	 * The constructor does not call initColumns or initRelationships, so a fresh instance has no
	 * columns or relationships yet.
	 */
	public BaseMedidaLecheTable() {
		super();
		
		// These literals repeat MEDIDALECHE_TABLE_NAME and MEDIDALECHE_SQL_TABLE_NAME, so renaming
		// the table means changing both places.
		this.name = "MedidaLeche";
		this.sqlTableName = "medida_leche";
		this.label = "Medida leche";
        // The table is marked read-only for sync.
        this.syncMode = TableSyncMode.TableSyncModeRead;
    }

	/**
	 * Both cursor builders below get their objects from this factory before filling them.
	 */
	public MedidaLeche createNewObject() {
		return new MedidaLeche();
    }

	/**
	 * This needs columnOid, so initColumns must run first. The database must be a
	 * BaseControlGanaderoDatabase whose fincaTable columns already exist, or the cast or the
	 * column lookup fails. Finca rows point back here through columnMedidaLecheId.
	 */
	public void initRelationships() {
		// Each call creates a new relationship object and replaces the field before registering it
		// with addRelationship.
		fincasRelationship = new TableRelationship();
        fincasRelationship.setForeignKeyTable(FincaTable.getCurrent());
		fincasRelationship.setPrimaryKeyTable(MedidaLecheTable.getCurrent());
		fincasRelationship.setName(MEDIDALECHE_FINCAS_RELATIONSHIP_NAME);
		// The inverse name is the name of this relationship as seen from the Finca side.
		fincasRelationship.setInverseName("medidaLeche");
        // OneToMany with the key here and the foreign key on Finca matches
        // BaseMedidaLeche.retrieveFincas, which selects Finca rows whose columnMedidaLecheId
        // equals this object's oid; for oid 7 that means every non-deleted Finca whose column
        // holds 7.
        fincasRelationship.setType(TableRelationshipType.OneToMany);
        fincasRelationship.setCascadeType(CascadeType.CascadeTypeNoAction);
        fincasRelationship.addPrimaryKeyColumn(this.columnOid);
		fincasRelationship.addForeignKeyColumn(((BaseControlGanaderoDatabase)this.database).fincaTable.columnMedidaLecheId);
		this.addRelationship(fincasRelationship);
    }

	/**
	 * Returns null until initRelationships has run.
	 */
	public TableRelationship getFincasRelationship() {
		return fincasRelationship;
    }

	/**
	 * Every column goes through the same steps: names from the constants, a label, three type
	 * settings, flags, then addColumn. For the audit columns, setDbTypeString carries role markers
	 * such as STATUS, USER_ALTA or CREATION_DATE rather than plain SQL type names.
	 */
	public void initColumns() {
		this.columnOid = new DatabaseColumn();
		columnOid.setSqlName(MEDIDALECHE_SQL_COLUMN_OID);
		this.columnOid.setPropertyName(MEDIDALECHE_PROPERTY_OID);
		this.columnOid.setLabel("Oid");
		this.columnOid.setDbType(DatabaseColumnType.PKInteger);
		this.columnOid.setDbTypeString("PKINT");
		this.columnOid.setSqliteType(SqliteDatabaseColumnType.Integer);
		// This is the only column marked as primary key, non-null and autoincrement; every other
		// column is nullable and not autoincrement.
		this.columnOid.setPk(true);
		this.columnOid.setNullable(false);
        this.columnOid.setAutoincrement(true);
		this.addColumn(columnOid);

		this.columnNombre = new DatabaseColumn();
		columnNombre.setSqlName(MEDIDALECHE_SQL_COLUMN_NOMBRE);
		this.columnNombre.setPropertyName(MEDIDALECHE_PROPERTY_NOMBRE);
		this.columnNombre.setLabel("Nombre");
		this.columnNombre.setDbType(DatabaseColumnType.Varchar);
		this.columnNombre.setDbTypeString("VARCHAR");
		this.columnNombre.setSqliteType(SqliteDatabaseColumnType.Varchar);
		this.columnNombre.setPk(false);
        this.columnNombre.setAutoincrement(false);
		this.columnNombre.setNullable(true);
        this.columnNombre.setAutoincrement(false);
		this.addColumn(columnNombre);

		this.columnSortOrder = new DatabaseColumn();
		columnSortOrder.setSqlName(MEDIDALECHE_SQL_COLUMN_SORT_ORDER);
		// Only this column carries a schema version here (4).
		this.columnSortOrder.setDatabaseSchemaVersion(4L);
		this.columnSortOrder.setPropertyName(MEDIDALECHE_PROPERTY_SORT_ORDER);
		this.columnSortOrder.setLabel("Orden");
		this.columnSortOrder.setDbType(DatabaseColumnType.Integer);
		this.columnSortOrder.setDbTypeString("INTEGER");
		this.columnSortOrder.setSqliteType(SqliteDatabaseColumnType.Integer);
		this.columnSortOrder.setPk(false);
        this.columnSortOrder.setAutoincrement(false);
		this.columnSortOrder.setNullable(true);
        this.columnSortOrder.setAutoincrement(false);
		this.addColumn(columnSortOrder);

		this.columnStatus = new DatabaseColumn();
		columnStatus.setSqlName(MEDIDALECHE_SQL_COLUMN_STATUS);
		this.columnStatus.setPropertyName(MEDIDALECHE_PROPERTY_STATUS);
		this.columnStatus.setLabel("Estado registro");
		// Status is stored as SQLite CHAR, and findOneWithColumn and findWithColumn compare it as
		// text with 'D'.
		this.columnStatus.setDbType(DatabaseColumnType.Char);
		this.columnStatus.setDbTypeString("STATUS");
		this.columnStatus.setSqliteType(SqliteDatabaseColumnType.Char);
		this.columnStatus.setPk(false);
        this.columnStatus.setAutoincrement(false);
		this.columnStatus.setNullable(true);
        this.columnStatus.setAutoincrement(false);
		this.addColumn(columnStatus);

		this.columnUseralta = new DatabaseColumn();
		columnUseralta.setSqlName(MEDIDALECHE_SQL_COLUMN_USERALTA);
		this.columnUseralta.setPropertyName(MEDIDALECHE_PROPERTY_USERALTA);
		this.columnUseralta.setLabel("Usuario alta");
		// The type is PKInteger although setPk is false, and BaseMedidaLeche casts the stored
		// value to Long.
		this.columnUseralta.setDbType(DatabaseColumnType.PKInteger);
		this.columnUseralta.setDbTypeString("USER_ALTA");
		this.columnUseralta.setSqliteType(SqliteDatabaseColumnType.Integer);
		this.columnUseralta.setPk(false);
        this.columnUseralta.setAutoincrement(false);
		this.columnUseralta.setNullable(true);
        this.columnUseralta.setAutoincrement(false);
		this.addColumn(columnUseralta);

		this.columnUsermod = new DatabaseColumn();
		columnUsermod.setSqlName(MEDIDALECHE_SQL_COLUMN_USERMOD);
		this.columnUsermod.setPropertyName(MEDIDALECHE_PROPERTY_USERMOD);
		this.columnUsermod.setLabel("Usuario modificación");
		this.columnUsermod.setDbType(DatabaseColumnType.PKInteger);
		this.columnUsermod.setDbTypeString("USER_MOD");
		this.columnUsermod.setSqliteType(SqliteDatabaseColumnType.Integer);
		this.columnUsermod.setPk(false);
        this.columnUsermod.setAutoincrement(false);
		this.columnUsermod.setNullable(true);
        this.columnUsermod.setAutoincrement(false);
		this.addColumn(columnUsermod);

		this.columnUserbaja = new DatabaseColumn();
		columnUserbaja.setSqlName(MEDIDALECHE_SQL_COLUMN_USERBAJA);
		this.columnUserbaja.setPropertyName(MEDIDALECHE_PROPERTY_USERBAJA);
		this.columnUserbaja.setLabel("Usuario baja");
		this.columnUserbaja.setDbType(DatabaseColumnType.PKInteger);
		this.columnUserbaja.setDbTypeString("USER_BAJA");
		this.columnUserbaja.setSqliteType(SqliteDatabaseColumnType.Integer);
		this.columnUserbaja.setPk(false);
        this.columnUserbaja.setAutoincrement(false);
		this.columnUserbaja.setNullable(true);
        this.columnUserbaja.setAutoincrement(false);
		this.addColumn(columnUserbaja);

		this.columnFechaalta = new DatabaseColumn();
		columnFechaalta.setSqlName(MEDIDALECHE_SQL_COLUMN_FECHAALTA);
		this.columnFechaalta.setPropertyName(MEDIDALECHE_PROPERTY_FECHAALTA);
		this.columnFechaalta.setLabel("Fecha alta");
		// The three date columns use the Long type over an SQLite INTEGER, and BaseMedidaLeche
		// reads them as Long.
		this.columnFechaalta.setDbType(DatabaseColumnType.Long);
		this.columnFechaalta.setDbTypeString("CREATION_DATE");
		this.columnFechaalta.setSqliteType(SqliteDatabaseColumnType.Integer);
		this.columnFechaalta.setPk(false);
        this.columnFechaalta.setAutoincrement(false);
		this.columnFechaalta.setNullable(true);
        this.columnFechaalta.setAutoincrement(false);
		this.addColumn(columnFechaalta);

		this.columnFechamod = new DatabaseColumn();
		columnFechamod.setSqlName(MEDIDALECHE_SQL_COLUMN_FECHAMOD);
		this.columnFechamod.setPropertyName(MEDIDALECHE_PROPERTY_FECHAMOD);
		this.columnFechamod.setLabel("Fecha modificación");
		this.columnFechamod.setDbType(DatabaseColumnType.Long);
		this.columnFechamod.setDbTypeString("MODIFICATION_DATE");
		this.columnFechamod.setSqliteType(SqliteDatabaseColumnType.Integer);
		this.columnFechamod.setPk(false);
        this.columnFechamod.setAutoincrement(false);
		this.columnFechamod.setNullable(true);
        this.columnFechamod.setAutoincrement(false);
		this.addColumn(columnFechamod);

		this.columnFechabaja = new DatabaseColumn();
		columnFechabaja.setSqlName(MEDIDALECHE_SQL_COLUMN_FECHABAJA);
		this.columnFechabaja.setPropertyName(MEDIDALECHE_PROPERTY_FECHABAJA);
		this.columnFechabaja.setLabel("Fecha baja");
		this.columnFechabaja.setDbType(DatabaseColumnType.Long);
		this.columnFechabaja.setDbTypeString("DELETION_DATE");
		this.columnFechabaja.setSqliteType(SqliteDatabaseColumnType.Integer);
		this.columnFechabaja.setPk(false);
        this.columnFechabaja.setAutoincrement(false);
		this.columnFechabaja.setNullable(true);
        this.columnFechabaja.setAutoincrement(false);
		this.addColumn(columnFechabaja);

		this.columnSinVersion = new DatabaseColumn();
		columnSinVersion.setSqlName(MEDIDALECHE_SQL_COLUMN_SIN_VERSION);
		this.columnSinVersion.setPropertyName(MEDIDALECHE_PROPERTY_SIN_VERSION);
		this.columnSinVersion.setLabel("Versión registro");
		// BaseMedidaLeche reads this version value as an Integer.
		this.columnSinVersion.setDbType(DatabaseColumnType.Integer);
		this.columnSinVersion.setDbTypeString("VERSION");
		this.columnSinVersion.setSqliteType(SqliteDatabaseColumnType.Integer);
		this.columnSinVersion.setPk(false);
        this.columnSinVersion.setAutoincrement(false);
		this.columnSinVersion.setNullable(true);
        this.columnSinVersion.setAutoincrement(false);
		this.addColumn(columnSinVersion);
		

        // These assignments give the base class its version, timestamp and status columns. The
        // finders below filter on the status column through getStatusColumn.
        this.versionColumn = this.columnSinVersion;
		// These fields hold the same column objects registered above, not copies, so the base
		// class and BaseMedidaLeche share the same keys.
		this.createdAtColumn = this.columnFechaalta;
		this.modifiedAtColumn = this.columnFechamod;
		this.deletedAtColumn = this.columnFechabaja;
        this.statusColumn = this.columnStatus;
        
        // sort_order is the only sort column registered for this table.
        sortColumns.add(new SortColumn(columnSortOrder, true));
    }

	/**
	 * Returns null when the cursor lacks the primary key, so lists built from it can hold null
	 * entries.
	 */
	public MedidaLeche buildObjectFromNativeQueryCursor(Cursor c) {
		// When this check fails for the current row, no object is created and the row yields null.
		if (!cursorHasPrimaryKeyAndAlias(c))
			return null;
		MedidaLeche medidaLeche = this.createNewObject();
		fillObjectWithNativeQueryCursor(medidaLeche, c);
        return medidaLeche;
    }

	/**
	 * Works like buildObjectFromNativeQueryCursor, but passes alias to both the key check and the
	 * fill, so the columns are looked up under that alias.
	 */
	public MedidaLeche buildObjectFromNativeQueryCursorAndAlias(Cursor c, String alias) {
		if (!cursorHasPrimaryKeyAndAlias(c, alias))
			return null;
		MedidaLeche medidaLeche = this.createNewObject();
		fillObjectWithNativeQueryCursor(medidaLeche, c, alias);
        return medidaLeche;
    }

	public MedidaLeche findOneWithColumn(DatabaseColumn column, Object value) {
        // Rows with status 'D' are skipped. Under SQL comparison rules, a NULL status also fails
        // != 'D', so such rows are skipped as well. Only the value is bound as a parameter, and a
        // null value throws on toString. For example, with column nombre and value "x", the query
        // matches nombre = 'x' and status 'A', but not status 'D' or NULL.
        String query = String.format("SELECT * FROM %s WHERE %s = ? AND %s != '%s' %s", this.sqlTableName, column.getSqlName(), this.getStatusColumn().getSqlName(), "D", this.getOrderByPart());
        // The value is bound as its string form, so a Long id 7 is passed as the text "7".
        Cursor c = database.executeSelect(query, new String[]{value.toString()});
        MedidaLeche medidaLeche = null;
        try {
            // Only the first row is used, in the order given by getOrderByPart.
            if (c.moveToNext()) {
                medidaLeche = buildObjectFromNativeQueryCursor(c);
                return medidaLeche;
            }
        } finally {
            // The finally block also closes the cursor on the early return above.
            if (c != null) c.close();
        }
        // Reached only when the cursor has no row.
        return null;
    }

	public ArrayList<MedidaLeche> findWithColumn(DatabaseColumn column, Object value) {
        ArrayList<MedidaLeche> medidaLeches = new ArrayList<MedidaLeche>();
        // The query text matches the one in findOneWithColumn, so the same rules for 'D' and NULL
        // status apply, and each matching row becomes one list entry in getOrderByPart order.
        String query = String.format("SELECT * FROM %s WHERE %s = ? AND %s != '%s' %s", this.sqlTableName, column.getSqlName(), this.getStatusColumn().getSqlName(), "D", this.getOrderByPart());
        Cursor c = database.executeSelect(query, new String[]{value.toString()});
        try {
            while (c.moveToNext()) {
                MedidaLeche medidaLeche = buildObjectFromNativeQueryCursor(c);
                medidaLeches.add(medidaLeche);
            }
        } catch (Exception e) {
            // Checked and unchecked exceptions raised while reading are both wrapped; a failure
            // inside executeSelect happens before the try and reaches the caller unwrapped.
            throw new RuntimeException(e);
        } finally {
            if (c != null) c.close();
        }
        return medidaLeches;
    }

	/**
	 * The SQL runs exactly as given, with no status filter and no bound parameters.
	 */
	public ArrayList<MedidaLeche> findWithNativeSql(String query) {
        ArrayList<MedidaLeche> objects = new ArrayList<MedidaLeche>();
        // No argument array is passed, so any values must already be written into the query
        // string.
        Cursor c = database.executeSelect(query);
        try {
            while (c.moveToNext()) {
                MedidaLeche medidaLeche = buildObjectFromNativeQueryCursor(c);
				objects.add(medidaLeche);
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        } finally {
            if (c != null) c.close();
        }
        return objects;
    }

	public ArrayList<MedidaLeche> findWithCriteria(Criteria criteria) {
        ArrayList<MedidaLeche> objects = new ArrayList<MedidaLeche>();
        // Filtering, ordering and object building are left to fillArrayObjectsWithCriteria, which
        // fills the list passed in.
        this.fillArrayObjectsWithCriteria(criteria, objects);
        return objects;
    }

	public MDFCriteriaLazyArrayList<MedidaLeche> findWithCriteriaLazy(Criteria criteria) {
        // This only constructs the list with the criteria and this table; how and when rows are
        // read is left to MDFCriteriaLazyArrayList.
        return new MDFCriteriaLazyArrayList<MedidaLeche>(criteria, this);
    }

	public ArrayList<MedidaLeche> findAll() {
		ArrayList<MedidaLeche> objects = new ArrayList<MedidaLeche>();
		// An empty Criteria adds no condition of its own, and unlike findWithColumn no status
		// comparison with 'D' is written here.
		Criteria criteria = new Criteria(this);
		this.fillArrayObjectsWithCriteria(criteria, objects);
        return objects;
    }

	/**
	 * All matching rows are loaded, and only the first is returned.
	 */
	public MedidaLeche findOneWithCriteria(Criteria criteria) {
        ArrayList objects = new ArrayList<MedidaLeche>();
        this.fillArrayObjectsWithCriteria(criteria, objects);
        // When nothing matches, the list stays empty and the method returns null.
        if (objects.size() > 0)
            return (MedidaLeche) objects.get(0);
        else
            return null;
    }

}
