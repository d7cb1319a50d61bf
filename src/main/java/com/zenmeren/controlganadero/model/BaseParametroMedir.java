/*
 * Holds one record as values in the inherited valuesByColumn map, keyed by the column handles of
 * ParametroMedirTable, with typed getters and setters that cast whatever is stored; the primary
 * key is kept wrapped in an MDFTableKey. It also manages two lists of ParametroMedirParametroMedir
 * rows, one matched on the parent-id column and one on the child-id column. Each list is fetched
 * on the first get once the object has an oid, then stored with setValue, and each count is
 * queried once and kept. Set, add and remove report the list to the change tracker only while
 * checkRelationshipFieldChanges is true, and the lazy fetch turns that flag off so that loading is
 * not recorded as an edit.
 */
package com.zenmeren.controlganadero.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenmeren.mdf.BaseTableObject;
import com.zenmeren.mdf.MDFTableKey;
import com.zenmeren.mdf.criteria.Criteria;

import java.util.ArrayList;

@SuppressWarnings("unused")
public abstract class BaseParametroMedir extends BaseTableObject
{
	
	/**
	 * Android Parcelable contract: builds an empty ParametroMedir and lets readFromParcel fill it,
	 * so the concrete subclass, not this abstract base, is what gets unparcelled.
	 */
	public static final Parcelable.Creator<ParametroMedir> CREATOR = new Parcelable.Creator<ParametroMedir>() {
		
		@Override
		public ParametroMedir createFromParcel(Parcel source) {
			ParametroMedir result = new ParametroMedir();
			result.readFromParcel(source);
			return result;
		}
		
		@Override
		public ParametroMedir[] newArray(int size) {
			return new ParametroMedir[size];
		}
	};
	
	/**
	 * The inherited table, cast once in the constructor so that column and relationship handles
	 * can be read without a cast on every access.
	 */
	private BaseParametroMedirTable thisTable;
	
	/**
	 * Cached result of getParametrosMedirParametrosMedirPadreCount; null means not yet queried.
	 * Nothing in this class resets it, so adds or removes after the first count do not change the
	 * value returned.
	 */
	private Integer countparametrosMedirParametrosMedirPadre;
	
	private Integer countparametrosMedirParametrosMedirHijo;
	public BaseParametroMedir() {
		// The cast on the next line assumes ParametroMedirTable.getCurrent() yields a
		// BaseParametroMedirTable; any other table type throws ClassCastException here.
		super(ParametroMedirTable.getCurrent());
		thisTable = (BaseParametroMedirTable) table;
		
	}
	
	/**
	 * Unwraps the stored MDFTableKey; returns null when no key is set, which the relationship
	 * getters treat as "not persisted, nothing to fetch".
	 */
	public Long getOid() {
		MDFTableKey pk = (MDFTableKey) valuesByColumn.get(thisTable.columnOid);
		if (pk == null) {
			return null;
		}
		return pk.getValue();
	}
	
	public MDFTableKey getOidAsMDFTableKey() {
		return (MDFTableKey) valuesByColumn.get(thisTable.columnOid);
	}
	
	/**
	 * Wraps the raw id in a key bound to this table; passing null stores null and so clears the
	 * key.
	 */
	public void setOid(Long oid) {
		valuesByColumn.put(thisTable.columnOid, oid == null ? null : new MDFTableKey(oid, thisTable));
	}
	
	public void setOidWithMDFTableKey(MDFTableKey pk) {
		valuesByColumn.put(thisTable.columnOid, pk);
	}
	
	public String getNombre() {
		return (String) valuesByColumn.get(thisTable.columnNombre);
	}
	
	public void setNombre(String nombre) {
		valuesByColumn.put(thisTable.columnNombre, nombre);
	}
	
	
	public String getStatus() {
		return (String) valuesByColumn.get(thisTable.columnStatus);
	}
	
	public void setStatus(String status) {
		valuesByColumn.put(thisTable.columnStatus, status);
	}
	
	
	public Long getUseralta() {
		return (Long) valuesByColumn.get(thisTable.columnUseralta);
	}
	
	public void setUseralta(Long useralta) {
		valuesByColumn.put(thisTable.columnUseralta, useralta);
	}
	
	
	public Long getUsermod() {
		return (Long) valuesByColumn.get(thisTable.columnUsermod);
	}
	
	public void setUsermod(Long usermod) {
		valuesByColumn.put(thisTable.columnUsermod, usermod);
	}
	
	
	public Long getUserbaja() {
		return (Long) valuesByColumn.get(thisTable.columnUserbaja);
	}
	
	public void setUserbaja(Long userbaja) {
		valuesByColumn.put(thisTable.columnUserbaja, userbaja);
	}
	
	
	public Long getFechaalta() {
		return (Long) valuesByColumn.get(thisTable.columnFechaalta);
	}
	
	public void setFechaalta(Long fechaalta) {
		valuesByColumn.put(thisTable.columnFechaalta, fechaalta);
	}
	
	
	public Long getFechamod() {
		return (Long) valuesByColumn.get(thisTable.columnFechamod);
	}
	
	public void setFechamod(Long fechamod) {
		valuesByColumn.put(thisTable.columnFechamod, fechamod);
	}
	
	
	public Long getFechabaja() {
		return (Long) valuesByColumn.get(thisTable.columnFechabaja);
	}
	
	public void setFechabaja(Long fechabaja) {
		valuesByColumn.put(thisTable.columnFechabaja, fechabaja);
	}
	
	
	public Integer getSinVersion() {
		return (Integer) valuesByColumn.get(thisTable.columnSinVersion);
	}
	
	public void setSinVersion(Integer sinVersion) {
		valuesByColumn.put(thisTable.columnSinVersion, sinVersion);
	}
	
	
	/**
	 * Replaces the whole list. The change is recorded before the value is stored, and only while
	 * tracking is on.
	 */
	public void setParametrosMedirParametrosMedirPadre(ArrayList<ParametroMedirParametroMedir> parametrosMedirParametrosMedirPadre) {
		if (checkRelationshipFieldChanges) {
			addChangedRelationshipField("parametrosMedirParametrosMedirPadre", parametrosMedirParametrosMedirPadre);
		}
		setValue(thisTable.parametrosMedirParametrosMedirPadreRelationship, parametrosMedirParametrosMedirPadre);
	}
	
	/**
	 * Unlike the getter, this does not fetch existing rows first: if no list is stored yet, it
	 * stores a new empty one, so the list afterwards holds only what was added since.
	 */
	public void addParametroMedirParametroMedirPadre(ParametroMedirParametroMedir parametroMedirParametroMedirPadre) {
		@SuppressWarnings("unchecked")
		ArrayList<ParametroMedirParametroMedir> values = (ArrayList<ParametroMedirParametroMedir>) getValueAsArray(thisTable.parametrosMedirParametrosMedirPadreRelationship);
		if (values == null) {
			values = new ArrayList<>();
			setValue(thisTable.parametrosMedirParametrosMedirPadreRelationship, values);
		}
		values.add(parametroMedirParametroMedirPadre);
		if (checkRelationshipFieldChanges) {
			addChangedRelationshipField("parametrosMedirParametrosMedirPadre", values);
		}
	}
	
	/**
	 * Does nothing when no list is stored. ArrayList.remove drops only the first element equal to
	 * the argument.
	 */
	public void removeParametroMedirParametroMedirPadre(ParametroMedirParametroMedir parametroMedirParametroMedirPadre) {
		@SuppressWarnings("unchecked")
		ArrayList<ParametroMedirParametroMedir> values = (ArrayList<ParametroMedirParametroMedir>) getValueAsArray(thisTable.parametrosMedirParametrosMedirPadreRelationship);
		if (values != null) {
			values.remove(parametroMedirParametroMedirPadre);
			if (checkRelationshipFieldChanges) {
				addChangedRelationshipField("parametrosMedirParametrosMedirPadre", values);
			}
		}
	}
	
	/**
	 * Returns the stored list, or fetches it by this object's oid and stores it for later calls.
	 * With no oid, it returns a new empty list that is not stored, so adding to that returned list
	 * directly is not kept.
	 */
	public ArrayList<ParametroMedirParametroMedir> getParametrosMedirParametrosMedirPadre() {
		@SuppressWarnings("unchecked")
		ArrayList<ParametroMedirParametroMedir> values = (ArrayList<ParametroMedirParametroMedir>) getValueAsArray(thisTable.parametrosMedirParametrosMedirPadreRelationship);
		if (values == null) {
			if (getOid() != null) {
				// Tracking is switched off around the fetch and the store so that loading from the
				// table is not reported as a change, then the caller's setting is put back.
				boolean oldCheckRelationshipFieldChanges = checkRelationshipFieldChanges;
				checkRelationshipFieldChanges = false;
				values = retrieveParametrosMedirParametrosMedirPadre();
				setValue(thisTable.parametrosMedirParametrosMedirPadreRelationship, values);
				checkRelationshipFieldChanges = oldCheckRelationshipFieldChanges;
			}
			else {
				values = new ArrayList<>();
			}
		}
		return values;
	}
	
	/**
	 * Counts link rows whose parent-id column equals this oid, by query rather than from any
	 * loaded list, and caches the number in the field above.
	 */
	public int getParametrosMedirParametrosMedirPadreCount() {
		if (countparametrosMedirParametrosMedirPadre == null) {
			ParametroMedirParametroMedirTable otherTable = ParametroMedirParametroMedirTable.getCurrent();
			Criteria crit = new Criteria(otherTable);
			crit.addWhereEquals(otherTable.columnParametroMedirPadreId, this.getOid());
			
			countparametrosMedirParametrosMedirPadre = otherTable.countWithCriteria(crit);
		}
		return countparametrosMedirParametrosMedirPadre;
	}
	
	/**
	 * Reads only what is already stored; returns null when the list was never set, added to or
	 * fetched, and never queries.
	 */
	public ArrayList<ParametroMedirParametroMedir> getParametrosMedirParametrosMedirPadreWithoutFetch() {
		@SuppressWarnings("unchecked")
		ArrayList<ParametroMedirParametroMedir> values = (ArrayList<ParametroMedirParametroMedir>) getValueAsArray(thisTable.parametrosMedirParametrosMedirPadreRelationship);
		return values;
	}
	
	/**
	 * Always queries by the parent-id column and does not store the result;
	 * getParametrosMedirParametrosMedirPadre is the path that caches it.
	 */
	public ArrayList<ParametroMedirParametroMedir> retrieveParametrosMedirParametrosMedirPadre() {
		ParametroMedirParametroMedirTable otherTable = ParametroMedirParametroMedirTable.getCurrent();
		return otherTable.findWithColumn(ParametroMedirParametroMedirTable.getCurrent().columnParametroMedirPadreId, this.getOid());
	}
	
	/** Same as getParametrosMedirParametrosMedirPadreWithoutFetch */
	public ArrayList<ParametroMedirParametroMedir> parametrosMedirParametrosMedirPadreWithoutFetch() {
		@SuppressWarnings("unchecked")
		ArrayList<ParametroMedirParametroMedir> values = (ArrayList<ParametroMedirParametroMedir>) getValueAsArray(thisTable.parametrosMedirParametrosMedirPadreRelationship);
		return values;
	}

	/**
	 * Child-side counterpart of the parent setter above: same tracking rule, but stored under the
	 * child relationship.
	 */
	public void setParametrosMedirParametrosMedirHijo(ArrayList<ParametroMedirParametroMedir> parametrosMedirParametrosMedirHijo) {
		if (checkRelationshipFieldChanges) {
			addChangedRelationshipField("parametrosMedirParametrosMedirHijo", parametrosMedirParametrosMedirHijo);
		}
		setValue(thisTable.parametrosMedirParametrosMedirHijoRelationship, parametrosMedirParametrosMedirHijo);
	}
	
	/**
	 * Like the parent add: with no stored list, it starts an empty one instead of fetching
	 * existing child rows.
	 */
	public void addParametroMedirParametroMedirHijo(ParametroMedirParametroMedir parametroMedirParametroMedirHijo) {
		@SuppressWarnings("unchecked")
		ArrayList<ParametroMedirParametroMedir> values = (ArrayList<ParametroMedirParametroMedir>) getValueAsArray(thisTable.parametrosMedirParametrosMedirHijoRelationship);
		if (values == null) {
			values = new ArrayList<>();
			setValue(thisTable.parametrosMedirParametrosMedirHijoRelationship, values);
		}
		values.add(parametroMedirParametroMedirHijo);
		if (checkRelationshipFieldChanges) {
			addChangedRelationshipField("parametrosMedirParametrosMedirHijo", values);
		}
	}
	
	/**
	 * No-op when no child list is stored; removes only the first equal element.
	 */
	public void removeParametroMedirParametroMedirHijo(ParametroMedirParametroMedir parametroMedirParametroMedirHijo) {
		@SuppressWarnings("unchecked")
		ArrayList<ParametroMedirParametroMedir> values = (ArrayList<ParametroMedirParametroMedir>) getValueAsArray(thisTable.parametrosMedirParametrosMedirHijoRelationship);
		if (values != null) {
			values.remove(parametroMedirParametroMedirHijo);
			if (checkRelationshipFieldChanges) {
				addChangedRelationshipField("parametrosMedirParametrosMedirHijo", values);
			}
		}
	}
	
	/**
	 * Same lazy fetch as the parent getter, matched on the child-id column; without an oid, the
	 * empty list returned is not stored.
	 */
	public ArrayList<ParametroMedirParametroMedir> getParametrosMedirParametrosMedirHijo() {
		@SuppressWarnings("unchecked")
		ArrayList<ParametroMedirParametroMedir> values = (ArrayList<ParametroMedirParametroMedir>) getValueAsArray(thisTable.parametrosMedirParametrosMedirHijoRelationship);
		if (values == null) {
			if (getOid() != null) {
				// Saves and restores the tracking flag so that the fetch is not recorded as a
				// change to the child list.
				boolean oldCheckRelationshipFieldChanges = checkRelationshipFieldChanges;
				checkRelationshipFieldChanges = false;
				values = retrieveParametrosMedirParametrosMedirHijo();
				setValue(thisTable.parametrosMedirParametrosMedirHijoRelationship, values);
				checkRelationshipFieldChanges = oldCheckRelationshipFieldChanges;
			}
			else {
				values = new ArrayList<>();
			}
		}
		return values;
	}
	
	/**
	 * Queries link rows whose child-id column equals this oid; the first result is kept in
	 * countparametrosMedirParametrosMedirHijo and returned on later calls.
	 */
	public int getParametrosMedirParametrosMedirHijoCount() {
		if (countparametrosMedirParametrosMedirHijo == null) {
			ParametroMedirParametroMedirTable otherTable = ParametroMedirParametroMedirTable.getCurrent();
			Criteria crit = new Criteria(otherTable);
			crit.addWhereEquals(otherTable.columnParametroMedirHijoId, this.getOid());
			
			countparametrosMedirParametrosMedirHijo = otherTable.countWithCriteria(crit);
		}
		return countparametrosMedirParametrosMedirHijo;
	}
	
	/**
	 * Stored child list or null; never triggers a query.
	 */
	public ArrayList<ParametroMedirParametroMedir> getParametrosMedirParametrosMedirHijoWithoutFetch() {
		@SuppressWarnings("unchecked")
		ArrayList<ParametroMedirParametroMedir> values = (ArrayList<ParametroMedirParametroMedir>) getValueAsArray(thisTable.parametrosMedirParametrosMedirHijoRelationship);
		return values;
	}
	
	/**
	 * Fresh query on the child-id column on every call, with no caching.
	 */
	public ArrayList<ParametroMedirParametroMedir> retrieveParametrosMedirParametrosMedirHijo() {
		ParametroMedirParametroMedirTable otherTable = ParametroMedirParametroMedirTable.getCurrent();
		return otherTable.findWithColumn(ParametroMedirParametroMedirTable.getCurrent().columnParametroMedirHijoId, this.getOid());
	}
	
	/** Same as getParametrosMedirParametrosMedirHijoWithoutFetch */
	public ArrayList<ParametroMedirParametroMedir> parametrosMedirParametrosMedirHijoWithoutFetch() {
		@SuppressWarnings("unchecked")
		ArrayList<ParametroMedirParametroMedir> values = (ArrayList<ParametroMedirParametroMedir>) getValueAsArray(thisTable.parametrosMedirParametrosMedirHijoRelationship);
		return values;
	}

}
