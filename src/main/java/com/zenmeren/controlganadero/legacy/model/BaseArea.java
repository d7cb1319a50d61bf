/*
 * Typed accessors over one row of the area table, plus a one-to-many relation to Finca rows whose
 * area column holds this row's OID. Plain columns are read and written through the inherited
 * valuesByColumn map under the cached typed table's column fields, and the OID is wrapped in an
 * MDFTableKey. The fincas relation is loaded lazily by the first getFincas call on a saved row and
 * stored with setValue. setFincas, addFinca and removeFinca report changes through
 * addChangedRelationshipField when checkRelationshipFieldChanges is on. A separate field caches a
 * database count that these relation methods never refresh.
 */
package com.zenmeren.controlganadero.legacy.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenmeren.mdf.BaseTableObject;
import com.zenmeren.mdf.MDFTableKey;
import com.zenmeren.mdf.criteria.Criteria;

import java.util.ArrayList;

public abstract class BaseArea extends BaseTableObject {

	private BaseAreaTable thisTable;
	/**
	 * Cached result of getFincasCount; null means not counted yet. It is kept outside the column
	 * map, so setFincas, addFinca and removeFinca leave it unchanged.
	 */
	private Integer countfincas;

	public BaseArea() {
		// Binds the row to AreaTable.getCurrent() before the cast below, which throws
		// ClassCastException if that table is not a BaseAreaTable.
		super(AreaTable.getCurrent());
		thisTable = (BaseAreaTable) table;
	}

	// =============================================================================
	// OID
	// =============================================================================

	public Long getOid() {
		MDFTableKey key = (MDFTableKey) valuesByColumn.get(thisTable.columnOid);
		// Unwraps the key stored by setOid, giving null when no key or an explicit null is
		// present.
		return key == null ? null : key.getValue();
	}
	
	public MDFTableKey getOidAsMDFTableKey() {
		return (MDFTableKey) valuesByColumn.get(thisTable.columnOid);
	}

	public void setOid(Long oid) {
		// A non-null id is wrapped in a key tied to this table; null is stored as an explicit null
		// entry.
		valuesByColumn.put(thisTable.columnOid, oid == null ? null : new MDFTableKey(oid, thisTable));
	}
	
	public void setOidWithMDFTableKey(MDFTableKey oid) {
		valuesByColumn.put(thisTable.columnOid, oid);
	}

	// =============================================================================
	// nombre
	// =============================================================================

	public String getNombre() {
		return (String) (valuesByColumn.get(thisTable.columnNombre));
	}

	public void setNombre(String nombre) {
		valuesByColumn.put(thisTable.columnNombre, nombre);
	}

	// =============================================================================
	// sortOrder
	// =============================================================================

	public Integer getSortOrder() {
		return (Integer) (valuesByColumn.get(thisTable.columnSortOrder));
	}

	public void setSortOrder(Integer sortOrder) {
		valuesByColumn.put(thisTable.columnSortOrder, sortOrder);
	}

	// =============================================================================
	// STATUS
	// =============================================================================

	public String getStatus() {
		return (String) (valuesByColumn.get(thisTable.columnStatus));
	}

	public void setStatus(String status) {
		valuesByColumn.put(thisTable.columnStatus, status);
	}

	// =============================================================================
	// USERALTA
	// =============================================================================

	public Long getUseralta() {
		return (Long) (valuesByColumn.get(thisTable.columnUseralta));
	}

	public void setUseralta(Long useralta) {
		valuesByColumn.put(thisTable.columnUseralta, useralta);
	}

	// =============================================================================
	// USERMOD
	// =============================================================================

	public Long getUsermod() {
		return (Long) (valuesByColumn.get(thisTable.columnUsermod));
	}

	public void setUsermod(Long usermod) {
		valuesByColumn.put(thisTable.columnUsermod, usermod);
	}

	// =============================================================================
	// USERBAJA
	// =============================================================================

	public Long getUserbaja() {
		return (Long) (valuesByColumn.get(thisTable.columnUserbaja));
	}

	public void setUserbaja(Long userbaja) {
		valuesByColumn.put(thisTable.columnUserbaja, userbaja);
	}

	// =============================================================================
	// FECHAALTA
	// =============================================================================

	public Long getFechaalta() {
		return (Long) (valuesByColumn.get(thisTable.columnFechaalta));
	}

	public void setFechaalta(Long fechaalta) {
		valuesByColumn.put(thisTable.columnFechaalta, fechaalta);
	}

	// =============================================================================
	// FECHAMOD
	// =============================================================================

	public Long getFechamod() {
		return (Long) (valuesByColumn.get(thisTable.columnFechamod));
	}

	public void setFechamod(Long fechamod) {
		valuesByColumn.put(thisTable.columnFechamod, fechamod);
	}

	// =============================================================================
	// FECHABAJA
	// =============================================================================

	public Long getFechabaja() {
		return (Long) (valuesByColumn.get(thisTable.columnFechabaja));
	}

	public void setFechabaja(Long fechabaja) {
		valuesByColumn.put(thisTable.columnFechabaja, fechabaja);
	}

	// =============================================================================
	// sinVersion
	// =============================================================================

	public Integer getSinVersion() {
		return (Integer) valuesByColumn.get(thisTable.columnSinVersion);
	}

	public void setSinVersion(Integer version) {
		valuesByColumn.put(thisTable.columnSinVersion, version);
	}

	// =============================================================================
	// Relación fincas
	// =============================================================================

	public void setFincas(ArrayList<Finca> fincas) {
		// The change is recorded before the list is stored, and only while change tracking is on.
		if (checkRelationshipFieldChanges) {
			addChangedRelationshipField("fincas", fincas);
		}
		setValue(thisTable.fincasRelationship, fincas);
	}

	public void addFinca(Finca finca) {
		// Reads only what is already in memory and never fetches from the database, so on a saved
		// row whose relation was not loaded, the list starts empty and ends up holding just the
		// added finca.
		ArrayList<Finca> fincas = (ArrayList<Finca>) getValueAsArray(thisTable.fincasRelationship);
		if (fincas == null) {
			fincas = new ArrayList<Finca>();
			// The new list is stored before the add, so the add below changes the stored list.
			setValue(thisTable.fincasRelationship, fincas);
		}
		// No duplicate check: adding the same finca twice keeps two entries.
		fincas.add(finca);
		if (checkRelationshipFieldChanges) {
			addChangedRelationshipField("fincas", fincas);
		}
	}

	public void removeFinca(Finca finca) {
		ArrayList<Finca> fincas = (ArrayList<Finca>) getValueAsArray(thisTable.fincasRelationship);
		// If the relation was never loaded or set, removal does nothing and no change is recorded.
		if (fincas != null) {
			// ArrayList.remove(Object) drops only the first element equal to the argument, so a
			// finca added twice leaves one copy.
			fincas.remove(finca);
			if (checkRelationshipFieldChanges) {
				addChangedRelationshipField("fincas", fincas);
			}
		}
	}

	public ArrayList<Finca> getFincas() {
		ArrayList<Finca> fincas = (ArrayList<Finca>) getValueAsArray(thisTable.fincasRelationship);
		if (fincas == null) {
			// Only a saved row, one with an OID, is loaded from the database; a new row gets a
			// fresh empty list that is not stored, so adding to that returned list does not change
			// the object.
			if (getOid() != null) {
				boolean oldCheckRelationshipFieldChanges = checkRelationshipFieldChanges;
				// Change tracking is switched off while the fetched list is stored, so loading
				// from the database is not reported as a relation change; the previous setting is
				// then put back.
				checkRelationshipFieldChanges = false;
				fincas = retrieveFincas();
				setValue(thisTable.fincasRelationship, fincas);
				checkRelationshipFieldChanges = oldCheckRelationshipFieldChanges;
			}
			else {
				fincas = new ArrayList<Finca>();
			}
		}
		return fincas;
	}

	/**
	 * Counts the fincas of this area with a database query. The result is
	 * cached after the first call.
	 *
	 * @return the number of fincas
	 */
	public int getFincasCount() {

		// Counts once per object with a query on the finca table's area column equal to this row's
		// OID. For example, three matching fincas give 3, and later calls return 3 without another
		// query, even after addFinca or removeFinca.
		if (countfincas == null) {
			FincaTable tabla = FincaTable.getCurrent();
			Criteria crit = new Criteria(tabla);
			crit.addWhereEquals(tabla.columnAreaId, getOid());
			countfincas = tabla.countWithCriteria(crit);
		}
		return countfincas;
	}

	/**
	 * Returns the fincas currently set in this object without querying the database.
	 *
	 * @return the value of the relation field in the object, possibly null.
	 */
	public ArrayList<Finca> getFincasWithoutFetch() {
		return (ArrayList<Finca>) getValueAsArray(thisTable.fincasRelationship);
	}

	public ArrayList<Finca> retrieveFincas() {
		// Always queries the database and does not touch the stored relation value; getFincas
		// calls this and stores the result itself.
		return FincaTable.getCurrent().findWithColumn(FincaTable.getCurrent().columnAreaId, getOid());
	}

	public ArrayList<Finca> fincasWithoutFetch() {
		// Same read as getFincasWithoutFetch; returns null when the relation has not been loaded
		// or set.
		return (ArrayList<Finca>) getValueAsArray(thisTable.fincasRelationship);
	}

	// =============================================================================
	// Parcelable interface implementation
	// =============================================================================

	public static final Parcelable.Creator<Area> CREATOR = new Parcelable.Creator<Area>() {
		
		// Constructs the concrete Area first, so it is bound to the current area table before
		// readFromParcel restores its values.
		public Area createFromParcel(Parcel in) {
			Area obj = new Area();
			obj.readFromParcel(in);
			return obj;
		}
		
		public Area[] newArray(int size) {
			// Returns an array of the requested length whose entries are all null.
			return new Area[size];
		}
		
	};

}
