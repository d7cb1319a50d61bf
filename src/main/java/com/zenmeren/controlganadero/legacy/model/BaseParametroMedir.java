/*
 * Holds one measurement-parameter row of the table returned by ParametroMedirTable.getCurrent(),
 * keeping each column value in valuesByColumn under that table's column objects, with the oid
 * wrapped in an MDFTableKey. It also exposes two one-to-many lists of ParametroMedirParametroMedir
 * rows: the Padre list holds rows whose columnParametroMedirPadreId equals this oid, and the Hijo
 * list holds rows whose columnParametroMedirHijoId equals it. Each list is fetched on first read
 * and cached with setValue while change tracking is switched off. Set, add and remove record
 * relationship changes whenever checkRelationshipFieldChanges is on. Row counts are queried once
 * and kept in private fields, and CREATOR rebuilds a ParametroMedir from a Parcel.
 */
package com.zenmeren.controlganadero.legacy.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenmeren.mdf.BaseTableObject;
import com.zenmeren.mdf.MDFTableKey;
import com.zenmeren.mdf.criteria.Criteria;

import java.util.ArrayList;

public abstract class BaseParametroMedir extends BaseTableObject {
	/**
	 * Counts cached by the two ...Count methods, where null means not yet queried; both fields are
	 * private and no method here resets them, so a count keeps its first queried value after later
	 * adds or removes.
	 */
	private Integer countparametrosMedirParametrosMedirPadre, countparametrosMedirParametrosMedirHijo;
	/**
	 * The table from the constructor, cast once so the column and relationship fields can be read
	 * without a cast at each access.
	 */
	private BaseParametroMedirTable thisTable;

	public BaseParametroMedir()
	{
		super(ParametroMedirTable.getCurrent());
		// The cast assumes the table passed to super is a BaseParametroMedirTable; anything else
		// throws ClassCastException while the object is being built.
		this.thisTable = (BaseParametroMedirTable)this.table;
	}
	public java.lang.Long getOid()
	{
		MDFTableKey keyWrapper = (MDFTableKey) valuesByColumn.get(thisTable.columnOid);
		// Unwraps the stored key, giving null when no oid has been set or it was set to null.
		return keyWrapper == null ? null : keyWrapper.getValue();
	}
	
	public MDFTableKey getOidAsMDFTableKey()
	{
		return (MDFTableKey) valuesByColumn.get(thisTable.columnOid);
	}
	
	public void setOid(java.lang.Long aValue)
	{
		// Wraps the value in a key bound to this table; a null value stores a null entry instead
		// of a key.
		valuesByColumn.put(thisTable.columnOid, aValue == null? null: new MDFTableKey(aValue, thisTable));
	}
	
	public void setOidWithMDFTableKey(MDFTableKey aMDFTableKey)
	{
		// Stores the key as given, with no check of which table it is bound to.
		valuesByColumn.put(thisTable.columnOid, aMDFTableKey);
	}
	
	public java.lang.String getNombre()
	{
		return (java.lang.String) valuesByColumn.get(thisTable.columnNombre);
	}
	
	public void setNombre(java.lang.String aValue)
	{
		valuesByColumn.put(thisTable.columnNombre, aValue);
	}
	
	public java.lang.String getStatus()
	{
		return (java.lang.String) valuesByColumn.get(thisTable.columnStatus);
	}
	
	public void setStatus(java.lang.String aValue)
	{
		valuesByColumn.put(thisTable.columnStatus, aValue);
	}
	
	public java.lang.Long getUseralta()
	{
		return (java.lang.Long) valuesByColumn.get(thisTable.columnUseralta);
	}
	
	public void setUseralta(java.lang.Long aValue)
	{
		valuesByColumn.put(thisTable.columnUseralta, aValue);
	}
	
	public java.lang.Long getUsermod()
	{
		return (java.lang.Long) valuesByColumn.get(thisTable.columnUsermod);
	}
	
	public void setUsermod(java.lang.Long aValue)
	{
		valuesByColumn.put(thisTable.columnUsermod, aValue);
	}
	
	public java.lang.Long getUserbaja()
	{
		return (java.lang.Long) valuesByColumn.get(thisTable.columnUserbaja);
	}
	
	public void setUserbaja(java.lang.Long aValue)
	{
		valuesByColumn.put(thisTable.columnUserbaja, aValue);
	}
	
	public java.lang.Long getFechaalta()
	{
		return (java.lang.Long) valuesByColumn.get(thisTable.columnFechaalta);
	}
	
	public void setFechaalta(java.lang.Long aValue)
	{
		valuesByColumn.put(thisTable.columnFechaalta, aValue);
	}
	
	public java.lang.Long getFechamod()
	{
		return (java.lang.Long) valuesByColumn.get(thisTable.columnFechamod);
	}
	
	public void setFechamod(java.lang.Long aValue)
	{
		valuesByColumn.put(thisTable.columnFechamod, aValue);
	}
	
	public java.lang.Long getFechabaja()
	{
		return (java.lang.Long) valuesByColumn.get(thisTable.columnFechabaja);
	}
	
	public void setFechabaja(java.lang.Long aValue)
	{
		valuesByColumn.put(thisTable.columnFechabaja, aValue);
	}
	
	public java.lang.Integer getSinVersion()
	{
		return (java.lang.Integer) valuesByColumn.get(thisTable.columnSinVersion);
	}
	
	public void setSinVersion(java.lang.Integer aValue)
	{
		valuesByColumn.put(thisTable.columnSinVersion, aValue);
	}
	
	@SuppressWarnings("unchecked")
	public void setParametrosMedirParametrosMedirPadre(ArrayList<com.zenmeren.controlganadero.legacy.model.ParametroMedirParametroMedir> aValue)
	{
		// The change is recorded with the new list before it replaces the cached one.
		if (checkRelationshipFieldChanges)
			addChangedRelationshipField("parametrosMedirParametrosMedirPadre", aValue);
		setValue(thisTable.parametrosMedirParametrosMedirPadreRelationship, aValue);
	}
	
	@SuppressWarnings("unchecked")
	public void addParametroMedirParametroMedirPadre(com.zenmeren.controlganadero.legacy.model.ParametroMedirParametroMedir element)
	{
		// Reads only the cached list; stored rows are not fetched before the add.
		ArrayList<ParametroMedirParametroMedir> relatedObjects = (ArrayList<ParametroMedirParametroMedir>) getValueAsArray(thisTable.parametrosMedirParametrosMedirPadreRelationship);
		if (relatedObjects == null)
		{
			relatedObjects = new ArrayList<ParametroMedirParametroMedir>();
			// The new list is cached so later adds share it; a later
			// getParametrosMedirParametrosMedirPadre then finds a non-null list and returns it as
			// it is, without querying stored rows.
			setValue(thisTable.parametrosMedirParametrosMedirPadreRelationship, relatedObjects);
		}
		relatedObjects.add(element);
		if (checkRelationshipFieldChanges)
			addChangedRelationshipField("parametrosMedirParametrosMedirPadre", relatedObjects);
	}
	
	@SuppressWarnings("unchecked")
	public void removeParametroMedirParametroMedirPadre(com.zenmeren.controlganadero.legacy.model.ParametroMedirParametroMedir element)
	{
		ArrayList<ParametroMedirParametroMedir> relatedObjects = (ArrayList<ParametroMedirParametroMedir>) getValueAsArray(thisTable.parametrosMedirParametrosMedirPadreRelationship);
		if (relatedObjects != null)
		{
			// ArrayList.remove drops the first element equal to the argument and does nothing if
			// none matches; the change is still recorded in that case.
			relatedObjects.remove(element);
			if (checkRelationshipFieldChanges)
				addChangedRelationshipField("parametrosMedirParametrosMedirPadre", relatedObjects);
		}
	}
	
	public ArrayList<com.zenmeren.controlganadero.legacy.model.ParametroMedirParametroMedir> getParametrosMedirParametrosMedirPadre()
	{	
		ArrayList<com.zenmeren.controlganadero.legacy.model.ParametroMedirParametroMedir> relatedObjects = (ArrayList<com.zenmeren.controlganadero.legacy.model.ParametroMedirParametroMedir>) getValueAsArray(thisTable.parametrosMedirParametrosMedirPadreRelationship);
		// A null cache means the list has not been loaded or set yet.
		if (relatedObjects == null)
		{
			// With no oid no stored row can point here, so an empty list is returned; that list is
			// not cached, so elements added to it are lost.
			if (getOid() != null)
			{
				boolean enableCheck = checkRelationshipFieldChanges;
				// Tracking is switched off so that caching the fetched rows is not recorded as a
				// relationship change, then restored to its earlier value.
				checkRelationshipFieldChanges = false;
				relatedObjects = retrieveParametrosMedirParametrosMedirPadre();
				setValue(thisTable.parametrosMedirParametrosMedirPadreRelationship, relatedObjects);
				checkRelationshipFieldChanges = enableCheck;
			}
			else relatedObjects = new ArrayList<com.zenmeren.controlganadero.legacy.model.ParametroMedirParametroMedir>();
		}
		return relatedObjects;
	}
	
	public int getParametrosMedirParametrosMedirPadreCount()
	{
		if (countparametrosMedirParametrosMedirPadre == null)
		{
			com.zenmeren.controlganadero.legacy.model.ParametroMedirParametroMedirTable table = com.zenmeren.controlganadero.legacy.model.ParametroMedirParametroMedirTable.getCurrent();
			Criteria criteria = new Criteria(table);
			// Counts stored rows whose Padre id equals this oid, so elements only added in memory
			// are not counted.
			criteria.addWhereEquals(table.columnParametroMedirPadreId, getOid());
			countparametrosMedirParametrosMedirPadre = table.countWithCriteria(criteria);
		}
		return countparametrosMedirParametrosMedirPadre;
	}
	
	@SuppressWarnings("unchecked")
	public ArrayList<com.zenmeren.controlganadero.legacy.model.ParametroMedirParametroMedir> getParametrosMedirParametrosMedirPadreWithoutFetch()
	{
		// Returns the cached list or null and never queries.
		return (ArrayList<com.zenmeren.controlganadero.legacy.model.ParametroMedirParametroMedir>) getValueAsArray(thisTable.parametrosMedirParametrosMedirPadreRelationship);
	}
	
	@SuppressWarnings("unchecked")
	public ArrayList<com.zenmeren.controlganadero.legacy.model.ParametroMedirParametroMedir> retrieveParametrosMedirParametrosMedirPadre()
	{
		// Queries every time and does not cache the result; getParametrosMedirParametrosMedirPadre
		// is the caching path.
		return com.zenmeren.controlganadero.legacy.model.ParametroMedirParametroMedirTable.getCurrent().findWithColumn(com.zenmeren.controlganadero.legacy.model.ParametroMedirParametroMedirTable.getCurrent().columnParametroMedirPadreId, getOid());
	}
	
	public ArrayList<com.zenmeren.controlganadero.legacy.model.ParametroMedirParametroMedir> parametrosMedirParametrosMedirPadreWithoutFetch()
	{
		// Gives the same result as getParametrosMedirParametrosMedirPadreWithoutFetch.
		return getValueAsArray(thisTable.parametrosMedirParametrosMedirPadreRelationship);
	}
	
	@SuppressWarnings("unchecked")
	public void setParametrosMedirParametrosMedirHijo(ArrayList<com.zenmeren.controlganadero.legacy.model.ParametroMedirParametroMedir> aValue)
	{
		// Mirrors the Padre setter for the Hijo list.
		if (checkRelationshipFieldChanges)
			addChangedRelationshipField("parametrosMedirParametrosMedirHijo", aValue);
		setValue(thisTable.parametrosMedirParametrosMedirHijoRelationship, aValue);
	}
	
	@SuppressWarnings("unchecked")
	public void addParametroMedirParametroMedirHijo(com.zenmeren.controlganadero.legacy.model.ParametroMedirParametroMedir element)
	{
		// Mirrors addParametroMedirParametroMedirPadre, including caching a new list that a later
		// getter returns without fetching.
		ArrayList<ParametroMedirParametroMedir> relatedObjects = (ArrayList<ParametroMedirParametroMedir>) getValueAsArray(thisTable.parametrosMedirParametrosMedirHijoRelationship);
		if (relatedObjects == null)
		{
			relatedObjects = new ArrayList<ParametroMedirParametroMedir>();
			setValue(thisTable.parametrosMedirParametrosMedirHijoRelationship, relatedObjects);
		}
		relatedObjects.add(element);
		if (checkRelationshipFieldChanges)
			addChangedRelationshipField("parametrosMedirParametrosMedirHijo", relatedObjects);
	}
	
	@SuppressWarnings("unchecked")
	public void removeParametroMedirParametroMedirHijo(com.zenmeren.controlganadero.legacy.model.ParametroMedirParametroMedir element)
	{
		ArrayList<ParametroMedirParametroMedir> relatedObjects = (ArrayList<ParametroMedirParametroMedir>) getValueAsArray(thisTable.parametrosMedirParametrosMedirHijoRelationship);
		if (relatedObjects != null)
		{
			// Same equals-based removal and recording as the Padre variant.
			relatedObjects.remove(element);
			if (checkRelationshipFieldChanges)
				addChangedRelationshipField("parametrosMedirParametrosMedirHijo", relatedObjects);
		}
	}
	
	public ArrayList<com.zenmeren.controlganadero.legacy.model.ParametroMedirParametroMedir> getParametrosMedirParametrosMedirHijo()
	{	
		ArrayList<com.zenmeren.controlganadero.legacy.model.ParametroMedirParametroMedir> relatedObjects = (ArrayList<com.zenmeren.controlganadero.legacy.model.ParametroMedirParametroMedir>) getValueAsArray(thisTable.parametrosMedirParametrosMedirHijoRelationship);
		// Same lazy load as the Padre getter, matched on columnParametroMedirHijoId.
		if (relatedObjects == null)
		{
			if (getOid() != null)
			{
				boolean enableCheck = checkRelationshipFieldChanges;
				// Tracking off during the fetch so the load is not recorded as a change.
				checkRelationshipFieldChanges = false;
				relatedObjects = retrieveParametrosMedirParametrosMedirHijo();
				setValue(thisTable.parametrosMedirParametrosMedirHijoRelationship, relatedObjects);
				checkRelationshipFieldChanges = enableCheck;
			}
			else relatedObjects = new ArrayList<com.zenmeren.controlganadero.legacy.model.ParametroMedirParametroMedir>();
		}
		return relatedObjects;
	}
	
	public int getParametrosMedirParametrosMedirHijoCount()
	{
		if (countparametrosMedirParametrosMedirHijo == null)
		{
			com.zenmeren.controlganadero.legacy.model.ParametroMedirParametroMedirTable table = com.zenmeren.controlganadero.legacy.model.ParametroMedirParametroMedirTable.getCurrent();
			Criteria criteria = new Criteria(table);
			// Counts stored rows whose Hijo id equals this oid; cached like the Padre count.
			criteria.addWhereEquals(table.columnParametroMedirHijoId, getOid());
			countparametrosMedirParametrosMedirHijo = table.countWithCriteria(criteria);
		}
		return countparametrosMedirParametrosMedirHijo;
	}
	
	@SuppressWarnings("unchecked")
	public ArrayList<com.zenmeren.controlganadero.legacy.model.ParametroMedirParametroMedir> getParametrosMedirParametrosMedirHijoWithoutFetch()
	{
		// Cached Hijo list or null, never queried.
		return (ArrayList<com.zenmeren.controlganadero.legacy.model.ParametroMedirParametroMedir>) getValueAsArray(thisTable.parametrosMedirParametrosMedirHijoRelationship);
	}
	
	@SuppressWarnings("unchecked")
	public ArrayList<com.zenmeren.controlganadero.legacy.model.ParametroMedirParametroMedir> retrieveParametrosMedirParametrosMedirHijo()
	{
		// Uncached query on the Hijo column.
		return com.zenmeren.controlganadero.legacy.model.ParametroMedirParametroMedirTable.getCurrent().findWithColumn(com.zenmeren.controlganadero.legacy.model.ParametroMedirParametroMedirTable.getCurrent().columnParametroMedirHijoId, getOid());
	}
	
	public ArrayList<com.zenmeren.controlganadero.legacy.model.ParametroMedirParametroMedir> parametrosMedirParametrosMedirHijoWithoutFetch()
	{
		// Gives the same result as getParametrosMedirParametrosMedirHijoWithoutFetch.
		return getValueAsArray(thisTable.parametrosMedirParametrosMedirHijoRelationship);
	}
	/**
	 * Builds the concrete ParametroMedir, since this class is abstract, and fills it with
	 * readFromParcel; newArray supplies typed arrays as the Parcelable contract requires.
	 */
	public static final Parcelable.Creator<com.zenmeren.controlganadero.legacy.model.ParametroMedir> CREATOR
			= new Parcelable.Creator<com.zenmeren.controlganadero.legacy.model.ParametroMedir>() {
		public com.zenmeren.controlganadero.legacy.model.ParametroMedir createFromParcel(Parcel in) {
			com.zenmeren.controlganadero.legacy.model.ParametroMedir obj = new com.zenmeren.controlganadero.legacy.model.ParametroMedir();
			obj.readFromParcel(in);
			return obj;
		}
	
		public com.zenmeren.controlganadero.legacy.model.ParametroMedir[] newArray(int size) {
			return new com.zenmeren.controlganadero.legacy.model.ParametroMedir[size];
		}
	};
}
