/*
 * Holds one record in the inherited valuesByColumn map and keeps a reference to an Informe both as
 * a key (an MDFTableKey bound to InformeTable) and as a cached Informe object under
 * informeRelationship. The two are kept consistent: changing the id clears the cached object,
 * setInforme writes both, and getInforme keeps the cached object only if its oid matches the key,
 * otherwise fetching by primary key. getInformeId falls back to the cached object's oid when no
 * key is stored. CREATOR rebuilds a ParametroMedirInforme from a Parcel.
 */
package com.zenmeren.controlganadero.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenmeren.mdf.BaseTableObject;
import com.zenmeren.mdf.MDFTableKey;

@SuppressWarnings("unused")
public abstract class BaseParametroMedirInforme extends BaseTableObject
{
	
	/**
	 * Parcelable contract: an empty ParametroMedirInforme filled by readFromParcel.
	 */
	public static final Parcelable.Creator<ParametroMedirInforme> CREATOR = new Parcelable.Creator<ParametroMedirInforme>() {
		
		@Override
		public ParametroMedirInforme createFromParcel(Parcel source) {
			ParametroMedirInforme result = new ParametroMedirInforme();
			result.readFromParcel(source);
			return result;
		}
		
		@Override
		public ParametroMedirInforme[] newArray(int size) {
			return new ParametroMedirInforme[size];
		}
	};
	
	/**
	 * Inherited table cast once in the constructor; the cast fails with ClassCastException if
	 * ParametroMedirInformeTable.getCurrent() is not a BaseParametroMedirInformeTable.
	 */
	private BaseParametroMedirInformeTable thisTable;
	
	
	public BaseParametroMedirInforme() {
		super(ParametroMedirInformeTable.getCurrent());
		thisTable = (BaseParametroMedirInformeTable) table;
		
	}
	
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
	
	public void setOid(Long oid) {
		valuesByColumn.put(thisTable.columnOid, oid == null ? null : new MDFTableKey(oid, thisTable));
	}
	
	public void setOidWithMDFTableKey(MDFTableKey pk) {
		valuesByColumn.put(thisTable.columnOid, pk);
	}
	
	/**
	 * Prefers the stored key. Without one, it reads the oid of the cached Informe, e.g. an Informe
	 * attached by setInforme while its oid was null leaves the key null, and its oid is read from
	 * the object here.
	 */
	public Long getInformeId() {
		MDFTableKey pk = (MDFTableKey) valuesByColumn.get(thisTable.columnInformeId);
		if (pk == null) {
			// If the key is null, try to retrieve it from the object
			Informe relationshipObject = (Informe) getValue(thisTable.informeRelationship);
			if (relationshipObject != null) {
				return relationshipObject.getOid();
			}
			return null;
		}
		return pk.getValue();
	}
	
	public MDFTableKey getInformeIdAsMDFTableKey() {
		return (MDFTableKey) valuesByColumn.get(thisTable.columnInformeId);
	}
	
	public void setInformeId(Long informeId) {
		// Binds the key to InformeTable, not this table, then clears the cached object so that an
		// Informe with a different id is not returned later.
		valuesByColumn.put(thisTable.columnInformeId, informeId == null ? null : new MDFTableKey(informeId, InformeTable.getCurrent()));
		setValue(thisTable.informeRelationship, null);
	}
	
	public void setInformeIdWithMDFTableKey(MDFTableKey pk) {
		valuesByColumn.put(thisTable.columnInformeId, pk);
		setValue(thisTable.informeRelationship, null);
	}
	
	public String getParametroMedirCode() {
		return (String) valuesByColumn.get(thisTable.columnParametroMedirCode);
	}
	
	public void setParametroMedirCode(String parametroMedirCode) {
		valuesByColumn.put(thisTable.columnParametroMedirCode, parametroMedirCode);
	}
	
	
	public Integer getOrden() {
		return (Integer) valuesByColumn.get(thisTable.columnOrden);
	}
	
	public void setOrden(Integer orden) {
		valuesByColumn.put(thisTable.columnOrden, orden);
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
	 * setInformeId runs first because it clears the cached object; storing the Informe last is
	 * what leaves both key and object set. Reversing the order would leave only the key.
	 */
	public void setInforme(Informe informe) {
		if (informe == null) {
			setInformeId(null);
		}
		else {
			setInformeId(informe.getOid());
		}
		if (checkRelationshipFieldChanges) {
			addChangedRelationshipField("informe", informe);
		}
		setValue(thisTable.informeRelationship, informe);
	}
	
	/**
	 * A cached object is returned only when its oid equals the key, with both null counting as a
	 * match; otherwise it is dropped. With a non-null key, the Informe is then fetched by primary
	 * key.
	 */
	public Informe getInforme() {
		Informe obj = (Informe) getValue(thisTable.informeRelationship);
		Long objId = getInformeId();
		if (obj != null) {
			if (objId == null ? obj.getOid() == null : objId.equals(obj.getOid())) {
				return obj;
			}
			else {
				setValue(thisTable.informeRelationship, null);
			}
		}
		if (objId != null) {
			// The fetch result is stored as is and returned; when the stored value is null, the
			// next call with the same key queries again.
			obj = (Informe) InformeTable.getCurrent().findOneByPk(objId);
			setValue(thisTable.informeRelationship, obj);
			return obj;
		}
		return null;
	}
	
	/**
	 * Returns only the cached Informe, without checking it against the key or querying.
	 */
	public Informe getInformeWithoutFetch() {
		Informe obj = (Informe) getValue(thisTable.informeRelationship);
		return obj;
	}

}
