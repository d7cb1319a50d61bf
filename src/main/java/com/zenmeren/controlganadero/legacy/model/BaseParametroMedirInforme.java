/*
 * Holds one row of the table returned by ParametroMedirInformeTable.getCurrent(), with plain
 * column accessors over valuesByColumn and a to-one link to an Informe. The link is stored twice:
 * as an MDFTableKey in columnInformeId and as a cached Informe under informeRelationship. Setting
 * the id clears the cached object, setInforme sets both in an order that keeps the object, and
 * getInforme returns the cached object only when its oid matches the key, otherwise it fetches by
 * primary key. CREATOR rebuilds a ParametroMedirInforme from a Parcel.
 */
package com.zenmeren.controlganadero.legacy.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenmeren.mdf.BaseTableObject;
import com.zenmeren.mdf.MDFTableKey;

public abstract class BaseParametroMedirInforme extends BaseTableObject {
	/**
	 * The constructor's table cast once so its columns and relationship can be read directly.
	 */
	private BaseParametroMedirInformeTable thisTable;

	public BaseParametroMedirInforme()
	{
		super(ParametroMedirInformeTable.getCurrent());
		this.thisTable = (BaseParametroMedirInformeTable)this.table;
	}
	public java.lang.Long getOid()
	{
		MDFTableKey keyWrapper = (MDFTableKey) valuesByColumn.get(thisTable.columnOid);
		return keyWrapper == null ? null : keyWrapper.getValue();
	}
	
	public MDFTableKey getOidAsMDFTableKey()
	{
		return (MDFTableKey) valuesByColumn.get(thisTable.columnOid);
	}
	
	public void setOid(java.lang.Long aValue)
	{
		valuesByColumn.put(thisTable.columnOid, aValue == null? null: new MDFTableKey(aValue, thisTable));
	}
	
	public void setOidWithMDFTableKey(MDFTableKey aMDFTableKey)
	{
		valuesByColumn.put(thisTable.columnOid, aMDFTableKey);
	}
	
	public java.lang.Long getInformeId()
	{
		MDFTableKey keyWrapper = (MDFTableKey) valuesByColumn.get(thisTable.columnInformeId);
		// With no key stored, falls back to the cached Informe's oid, so an object linked only
		// through the relationship still reports an id.
		return keyWrapper == null ? getInformeIdFromRelatedObjects() : keyWrapper.getValue();
	}
	
	public MDFTableKey getInformeIdAsMDFTableKey()
	{
		return (MDFTableKey) valuesByColumn.get(thisTable.columnInformeId);
	}
	
	public void setInformeId(java.lang.Long aValue)
	{
		// The key is bound to InformeTable, not to this table; the cached Informe is then cleared
		// so getInforme looks up the new id instead of returning the old object.
		valuesByColumn.put(thisTable.columnInformeId, aValue == null? null: new MDFTableKey(aValue, com.zenmeren.controlganadero.legacy.model.InformeTable.getCurrent()));
		setValue(thisTable.informeRelationship, null);
	}
	
	public void setInformeIdWithMDFTableKey(MDFTableKey aMDFTableKey)
	{
		valuesByColumn.put(thisTable.columnInformeId, aMDFTableKey);
		// Cleared for the same reason as in setInformeId.
		setValue(thisTable.informeRelationship, null);
	}
	
	public java.lang.String getParametroMedirCode()
	{
		return (java.lang.String) valuesByColumn.get(thisTable.columnParametroMedirCode);
	}
	
	public void setParametroMedirCode(java.lang.String aValue)
	{
		valuesByColumn.put(thisTable.columnParametroMedirCode, aValue);
	}
	
	public java.lang.Integer getOrden()
	{
		return (java.lang.Integer) valuesByColumn.get(thisTable.columnOrden);
	}
	
	public void setOrden(java.lang.Integer aValue)
	{
		valuesByColumn.put(thisTable.columnOrden, aValue);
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
	
	public void setInforme(com.zenmeren.controlganadero.legacy.model.Informe aInforme)
	{
		// setInformeId clears the cached object, so the object must be stored after it on the last
		// line; in the other order the object would be wiped at once.
		if (aInforme == null) setInformeId(null);
		else setInformeId(aInforme.getOid());
		if (checkRelationshipFieldChanges)
			addChangedRelationshipField("informe", aInforme);
		// An Informe with a null oid leaves the key null but the object cached; getInformeId then
		// falls back to that null oid, and getInforme returns the object because both sides are
		// null.
		setValue(thisTable.informeRelationship, aInforme);
	}
	
	public com.zenmeren.controlganadero.legacy.model.Informe getInforme()
	{
		java.lang.Long fkValue = null;
		Informe relatedObject = (Informe) getValue(thisTable.informeRelationship);
		
		if (relatedObject != null)
		{
			fkValue = relatedObject.getOid();
			// Null-safe match of the cached oid with the key, e.g. cached oid 5 and key 5 returns
			// the object; key 8 with cached oid 5 clears the cache and fetches 8 below.
			if (fkValue == null ? getInformeId() == null : fkValue.equals(getInformeId()))
				return relatedObject;
			else
				setValue(thisTable.informeRelationship, null);
		}
		fkValue = getInformeId();
		if (fkValue != null)
		{
				// Looks up the Informe by primary key and caches whatever is returned.
				relatedObject = (Informe) com.zenmeren.controlganadero.legacy.model.InformeTable.getCurrent().findOneByPk(fkValue);				
				setValue(thisTable.informeRelationship, relatedObject);
			return relatedObject;
		}
		else return null;
	}
	
	public com.zenmeren.controlganadero.legacy.model.Informe getInformeWithoutFetch()
	{
		// Returns the cached object or null with no key check and no query.
		return (Informe) getValue(thisTable.informeRelationship);
	}
	/**
	 * Builds the concrete ParametroMedirInforme, as this class is abstract, and fills it with
	 * readFromParcel.
	 */
	public static final Parcelable.Creator<com.zenmeren.controlganadero.legacy.model.ParametroMedirInforme> CREATOR
			= new Parcelable.Creator<com.zenmeren.controlganadero.legacy.model.ParametroMedirInforme>() {
		public com.zenmeren.controlganadero.legacy.model.ParametroMedirInforme createFromParcel(Parcel in) {
			com.zenmeren.controlganadero.legacy.model.ParametroMedirInforme obj = new com.zenmeren.controlganadero.legacy.model.ParametroMedirInforme();
			obj.readFromParcel(in);
			return obj;
		}
	
		public com.zenmeren.controlganadero.legacy.model.ParametroMedirInforme[] newArray(int size) {
			return new com.zenmeren.controlganadero.legacy.model.ParametroMedirInforme[size];
		}
	};

	private java.lang.Long getInformeIdFromRelatedObjects()
	{
		// Used only by getInformeId when no key is stored.
		Informe relatedObject = (Informe) getValue(thisTable.informeRelationship);
		return relatedObject != null ? relatedObject.getOid() : null;
	}
}
