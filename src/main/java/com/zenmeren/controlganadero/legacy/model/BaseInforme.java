/*
 * Holds one Informe row as a map from BaseInformeTable column objects to values (valuesByColumn),
 * with typed getters and setters over that map. The links to User and Finca are kept twice: as an
 * MDFTableKey foreign key and as a cached related object. The getters reconcile the two and load
 * the object by primary key when the cache is stale. The two child lists, ParametroMedirInforme
 * and ParametroCompararInforme, are loaded lazily by querying their tables for rows whose informe
 * id equals this oid, and CREATOR rebuilds Informe instances from a Parcel.
 */
package com.zenmeren.controlganadero.legacy.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenmeren.mdf.BaseTableObject;
import com.zenmeren.mdf.MDFTableKey;
import com.zenmeren.mdf.criteria.Criteria;

import java.util.ArrayList;
import java.util.Date;

@SuppressWarnings("ALL")
public abstract class BaseInforme extends BaseTableObject {

	/**
	 * Binds the record to the current InformeTable, then casts the inherited table to
	 * BaseInformeTable so the column and relationship fields below can be reached; the cast throws
	 * ClassCastException if the current table is some other type.
	 */
	public BaseInforme(){
		super(InformeTable.getCurrent());
		thisTable = (BaseInformeTable)table;
	}

	private BaseInformeTable thisTable;

	
	/**
	 * Cached child-row counts; null means not yet queried, and once set they are returned as is by
	 * the count getters.
	 */
	private Integer countparametrosMedirInforme;
	private Integer countparametrosCompararInforme;

	/**
	 * Always produces concrete Informe instances, filled by readFromParcel from the base class.
	 */
	public static final Parcelable.Creator<Informe> CREATOR = new Parcelable.Creator<Informe>() {
		public Informe createFromParcel(Parcel in) {
			Informe aInforme = new Informe();
			aInforme.readFromParcel(in);
			return aInforme;
		}

		public Informe[] newArray(int size) {
			return new Informe[size];
		}
	};

	/**
	 * Unwraps the stored MDFTableKey; returns null when no key is stored for the oid column.
	 */
	public Long getOid(){
		MDFTableKey pk = (MDFTableKey) valuesByColumn.get(thisTable.columnOid);
		if(pk == null) return null; else return pk.getValue();
	}
	
	public MDFTableKey getOidAsMDFTableKey(){
		MDFTableKey pk = (MDFTableKey) valuesByColumn.get(thisTable.columnOid);
		return pk;
	}

	/**
	 * Wraps the id in a key bound to this table; a null id stores a null entry rather than
	 * removing the column.
	 */
	public void setOid(Long aOid){
		valuesByColumn.put(thisTable.columnOid, aOid == null ? null : new MDFTableKey(aOid, thisTable));
	}
	
	public void setOidWithMDFTableKey(MDFTableKey aOid){
		valuesByColumn.put(thisTable.columnOid, aOid);
	}

	/**
	 * Prefers the stored foreign key and falls back to the oid of the cached User only when no key
	 * is present.
	 */
	public Long getUserId(){
		MDFTableKey pk = (MDFTableKey) valuesByColumn.get(thisTable.columnUserId);
		if(pk == null){ 
			User aRel = (User)getValue(thisTable.userRelationship);
			if(aRel != null) return aRel.getOid(); else return null;
		}else return pk.getValue();
	}
	
	public MDFTableKey getUserIdAsMDFTableKey(){
		MDFTableKey pk = (MDFTableKey) valuesByColumn.get(thisTable.columnUserId);
		return pk;
	}

	/**
	 * Clears the cached User so a later getUser reloads it by the new key.
	 */
	public void setUserId(Long aUserId){
		valuesByColumn.put(thisTable.columnUserId, aUserId == null ? null : new MDFTableKey(aUserId, UserTable.getCurrent()));
		setValue(thisTable.userRelationship, null);
	}
	
	public void setUserIdWithMDFTableKey(MDFTableKey aUserId){
		valuesByColumn.put(thisTable.columnUserId, aUserId);
		setValue(thisTable.userRelationship, null);
	}

	public Long getFincaId(){
		MDFTableKey pk = (MDFTableKey) valuesByColumn.get(thisTable.columnFincaId);
		if(pk == null){ 
			Finca aRel = (Finca)getValue(thisTable.fincaRelationship);
			if(aRel != null) return aRel.getOid(); else return null;
		}else return pk.getValue();
	}
	
	public MDFTableKey getFincaIdAsMDFTableKey(){
		MDFTableKey pk = (MDFTableKey) valuesByColumn.get(thisTable.columnFincaId);
		return pk;
	}

	public void setFincaId(Long aFincaId){
		valuesByColumn.put(thisTable.columnFincaId, aFincaId == null ? null : new MDFTableKey(aFincaId, FincaTable.getCurrent()));
		setValue(thisTable.fincaRelationship, null);
	}
	
	public void setFincaIdWithMDFTableKey(MDFTableKey aFincaId){
		valuesByColumn.put(thisTable.columnFincaId, aFincaId);
		setValue(thisTable.fincaRelationship, null);
	}

	public Date getFecha(){
		return (Date) valuesByColumn.get(thisTable.columnFecha);
	}

	public void setFecha(Date aFecha){
		valuesByColumn.put(thisTable.columnFecha, aFecha);
	}

	public String getTableData(){
		return (String) valuesByColumn.get(thisTable.columnTableData);
	}

	public void setTableData(String aTableData){
		valuesByColumn.put(thisTable.columnTableData, aTableData);
	}

	public String getShareToken(){
		return (String) valuesByColumn.get(thisTable.columnShareToken);
	}

	public void setShareToken(String aShareToken){
		valuesByColumn.put(thisTable.columnShareToken, aShareToken);
	}

	public String getStatus(){
		return (String) valuesByColumn.get(thisTable.columnStatus);
	}

	public void setStatus(String aStatus){
		valuesByColumn.put(thisTable.columnStatus, aStatus);
	}

	/**
	 * Audit user ids are plain Longs, not MDFTableKeys, so no relationship is resolved from them.
	 */
	public Long getUseralta(){
		return (Long) valuesByColumn.get(thisTable.columnUseralta);
	}

	public void setUseralta(Long aUseralta){
		valuesByColumn.put(thisTable.columnUseralta, aUseralta);
	}

	public Long getUsermod(){
		return (Long) valuesByColumn.get(thisTable.columnUsermod);
	}

	public void setUsermod(Long aUsermod){
		valuesByColumn.put(thisTable.columnUsermod, aUsermod);
	}

	public Long getUserbaja(){
		return (Long) valuesByColumn.get(thisTable.columnUserbaja);
	}

	public void setUserbaja(Long aUserbaja){
		valuesByColumn.put(thisTable.columnUserbaja, aUserbaja);
	}

	/**
	 * Audit timestamps are stored as Long values, unlike fecha, which is a Date; a value of
	 * another type makes the getter's cast throw.
	 */
	public Long getFechaalta(){
		return (Long) valuesByColumn.get(thisTable.columnFechaalta);
	}

	public void setFechaalta(Long aFechaalta){
		valuesByColumn.put(thisTable.columnFechaalta, aFechaalta);
	}

	public Long getFechamod(){
		return (Long) valuesByColumn.get(thisTable.columnFechamod);
	}

	public void setFechamod(Long aFechamod){
		valuesByColumn.put(thisTable.columnFechamod, aFechamod);
	}

	public Long getFechabaja(){
		return (Long) valuesByColumn.get(thisTable.columnFechabaja);
	}

	public void setFechabaja(Long aFechabaja){
		valuesByColumn.put(thisTable.columnFechabaja, aFechabaja);
	}

	public Integer getSinVersion(){
		return (Integer) valuesByColumn.get(thisTable.columnSinVersion);
	}

	public void setSinVersion(Integer aSinVersion){
		valuesByColumn.put(thisTable.columnSinVersion, aSinVersion);
	}

	/**
	 * Order matters: setUserId clears the cached relationship, so the user is stored afterward;
	 * swapped, the cache would end up null. A change is recorded only while
	 * checkRelationshipFieldChanges is set.
	 */
	public void setUser(User aUser){
		if(aUser == null) setUserId(null); else setUserId(aUser.getOid());
		if(checkRelationshipFieldChanges) addChangedRelationshipField("user", aUser);
		setValue(thisTable.userRelationship, aUser);
	}
	
	/**
	 * Returns the cached User only if its oid equals the foreign key, with two nulls counting as
	 * equal. Otherwise the cache is dropped, and a present key is loaded with findOneByPk and
	 * cached, even when that lookup gives null. Example: cached oid 5 with key 9 clears the cache
	 * and fetches user 9.
	 */
	public User getUser(){
		User aRelationshipValue = (User)getValue(thisTable.userRelationship);
		Long aFk = getUserId();
		if(aRelationshipValue != null){
			if(aRelationshipValue.getOid() == null ? aFk == null : aRelationshipValue.getOid().equals(aFk)) return aRelationshipValue; else setValue(thisTable.userRelationship, null);
		}
		if(aFk == null) return null;
		aRelationshipValue = (User)UserTable.getCurrent().findOneByPk(aFk);
		setValue(thisTable.userRelationship, aRelationshipValue);
		return aRelationshipValue;
	}

	/**
	 * Never queries; can be null even while a user key is set.
	 */
	public User getUserWithoutFetch(){
		return (User)getValue(thisTable.userRelationship);
	}

	/**
	 * Same ordering as setUser: set the key first, which clears the cache, then store the object.
	 */
	public void setFinca(Finca aFinca){
		if(aFinca == null) setFincaId(null); else setFincaId(aFinca.getOid());
		if(checkRelationshipFieldChanges) addChangedRelationshipField("finca", aFinca);
		setValue(thisTable.fincaRelationship, aFinca);
	}
	
	/**
	 * Same reconcile-then-fetch flow as getUser, comparing by calling equals on the cached Finca's
	 * oid.
	 */
	public Finca getFinca(){
		Finca aRelationshipValue = (Finca)getValue(thisTable.fincaRelationship);
		Long aFk = getFincaId();
		if(aRelationshipValue != null){
			if(aRelationshipValue.getOid().equals(aFk)) return aRelationshipValue; else setValue(thisTable.fincaRelationship, null);
		}
		if(aFk == null) return null;
		aRelationshipValue = (Finca)FincaTable.getCurrent().findOneByPk(aFk);
		setValue(thisTable.fincaRelationship, aRelationshipValue);
		return aRelationshipValue;
	}

	public Finca getFincaWithoutFetch(){
		return (Finca)getValue(thisTable.fincaRelationship);
	}

	/**
	 * Replaces the whole loaded list; the cached count is left unchanged.
	 */
	@SuppressWarnings("unchecked")
	public void setParametrosMedirInforme(ArrayList<ParametroMedirInforme> aParametroMedirInforme){
		if(checkRelationshipFieldChanges) addChangedRelationshipField("parametrosMedirInforme", aParametroMedirInforme);
		setValue(thisTable.parametrosMedirInformeRelationship, aParametroMedirInforme);
	}
	
	/**
	 * Works on the in-memory list only. When none is loaded, a new list holding just this element
	 * becomes the relationship value, and getParametrosMedirInforme then returns it without
	 * querying.
	 */
	@SuppressWarnings("unchecked")
	public void addParametroMedirInforme(ParametroMedirInforme aElement){
		ArrayList<ParametroMedirInforme> aCol = getValueAsArray(thisTable.parametrosMedirInformeRelationship);
		if(aCol == null){
			aCol = new ArrayList<ParametroMedirInforme>();
			setValue(thisTable.parametrosMedirInformeRelationship, aCol);
		}
		aCol.add(aElement);
		if(checkRelationshipFieldChanges) addChangedRelationshipField("parametrosMedirInforme", aCol);
	}
	
	/**
	 * Does nothing when no list is loaded; ArrayList.remove drops only the first element equal to
	 * aElement.
	 */
	@SuppressWarnings("unchecked")
	public void removeParametroMedirInforme(ParametroMedirInforme aElement){
		ArrayList<ParametroMedirInforme> aCol = getValueAsArray(thisTable.parametrosMedirInformeRelationship);
		if(aCol != null){
			aCol.remove(aElement);
			if(checkRelationshipFieldChanges) addChangedRelationshipField("parametrosMedirInforme", aCol);
		}
	}
	
	/**
	 * Loads from the database only when no list is cached and the row has an oid. Change tracking
	 * is switched off during the load and then restored. For an unsaved record, a fresh empty list
	 * is returned but not stored, so elements added to it are not kept on this object.
	 */
	public ArrayList<ParametroMedirInforme> getParametrosMedirInforme(){
		ArrayList<ParametroMedirInforme> aRelationshipValue = (ArrayList<ParametroMedirInforme>)getValueAsArray(thisTable.parametrosMedirInformeRelationship);
		if(aRelationshipValue == null){
			if(getOid() != null){
				boolean tempCheckRelationChanges = checkRelationshipFieldChanges;
				checkRelationshipFieldChanges = false;
				aRelationshipValue = retrieveParametrosMedirInforme();
				setValue(thisTable.parametrosMedirInformeRelationship, aRelationshipValue);
				checkRelationshipFieldChanges = tempCheckRelationChanges;
			}else{
				aRelationshipValue = new ArrayList<ParametroMedirInforme>();
			}
		}
		return aRelationshipValue;
	}
	
	/**
	 * Counts child rows in the database whose informe id matches this oid and ignores the
	 * in-memory list. Only the first call queries; later calls return the cached number.
	 */
	public int getParametrosMedirInformeCount(){
		if(countparametrosMedirInforme == null){
			ParametroMedirInformeTable aTable = ParametroMedirInformeTable.getCurrent();
			Criteria aCriteria = new Criteria(aTable);
			aCriteria.addWhereEquals(ParametroMedirInformeTable.getCurrent().columnInformeId, getOid());
			countparametrosMedirInforme = aTable.countWithCriteria(aCriteria);
		}
		return countparametrosMedirInforme;
	}
	
	public ArrayList<ParametroMedirInforme> getParametrosMedirInformeWithoutFetch(){
		return getValueAsArray(thisTable.parametrosMedirInformeRelationship);
	}

	/**
	 * Always queries and returns the rows without caching them on this object.
	 */
	public ArrayList<ParametroMedirInforme> retrieveParametrosMedirInforme(){
		return ParametroMedirInformeTable.getCurrent().findWithColumn(ParametroMedirInformeTable.getCurrent().columnInformeId,getOid());
	}
	/**
	 * Same result as getParametrosMedirInformeWithoutFetch.
	 */
	public ArrayList<ParametroMedirInforme> parametrosMedirInformeWithoutFetch(){
		return getValueAsArray(thisTable.parametrosMedirInformeRelationship);
	}
	
	@SuppressWarnings("unchecked")
	public void setParametrosCompararInforme(ArrayList<ParametroCompararInforme> aParametroCompararInforme){
		if(checkRelationshipFieldChanges) addChangedRelationshipField("parametrosCompararInforme", aParametroCompararInforme);
		setValue(thisTable.parametrosCompararInformeRelationship, aParametroCompararInforme);
	}
	
	@SuppressWarnings("unchecked")
	public void addParametroCompararInforme(ParametroCompararInforme aElement){
		ArrayList<ParametroCompararInforme> aCol = getValueAsArray(thisTable.parametrosCompararInformeRelationship);
		if(aCol == null){
			aCol = new ArrayList<ParametroCompararInforme>();
			setValue(thisTable.parametrosCompararInformeRelationship, aCol);
		}
		aCol.add(aElement);
		if(checkRelationshipFieldChanges) addChangedRelationshipField("parametrosCompararInforme", aCol);
	}
	
	@SuppressWarnings("unchecked")
	public void removeParametroCompararInforme(ParametroCompararInforme aElement){
		ArrayList<ParametroCompararInforme> aCol = getValueAsArray(thisTable.parametrosCompararInformeRelationship);
		if(aCol != null){
			aCol.remove(aElement);
			if(checkRelationshipFieldChanges) addChangedRelationshipField("parametrosCompararInforme", aCol);
		}
	}
	
	/**
	 * Same lazy load as getParametrosMedirInforme, with tracking off during the query. An unsaved
	 * record gets an empty list that is not stored.
	 */
	public ArrayList<ParametroCompararInforme> getParametrosCompararInforme(){
		ArrayList<ParametroCompararInforme> aRelationshipValue = (ArrayList<ParametroCompararInforme>)getValueAsArray(thisTable.parametrosCompararInformeRelationship);
		if(aRelationshipValue == null){
			if(getOid() != null){
				boolean tempCheckRelationChanges = checkRelationshipFieldChanges;
				checkRelationshipFieldChanges = false;
				aRelationshipValue = retrieveParametrosCompararInforme();
				setValue(thisTable.parametrosCompararInformeRelationship, aRelationshipValue);
				checkRelationshipFieldChanges = tempCheckRelationChanges;
			}else{
				aRelationshipValue = new ArrayList<ParametroCompararInforme>();
			}
		}
		return aRelationshipValue;
	}
	
	/**
	 * The first call queries ParametroCompararInformeTable by informe id and caches the count for
	 * all later calls.
	 */
	public int getParametrosCompararInformeCount(){
		if(countparametrosCompararInforme == null){
			ParametroCompararInformeTable aTable = ParametroCompararInformeTable.getCurrent();
			Criteria aCriteria = new Criteria(aTable);
			aCriteria.addWhereEquals(ParametroCompararInformeTable.getCurrent().columnInformeId, getOid());
			countparametrosCompararInforme = aTable.countWithCriteria(aCriteria);
		}
		return countparametrosCompararInforme;
	}
	
	public ArrayList<ParametroCompararInforme> getParametrosCompararInformeWithoutFetch(){
		return getValueAsArray(thisTable.parametrosCompararInformeRelationship);
	}

	/**
	 * Runs a fresh query each call; the result is not cached.
	 */
	public ArrayList<ParametroCompararInforme> retrieveParametrosCompararInforme(){
		return ParametroCompararInformeTable.getCurrent().findWithColumn(ParametroCompararInformeTable.getCurrent().columnInformeId,getOid());
	}
	public ArrayList<ParametroCompararInforme> parametrosCompararInformeWithoutFetch(){
		return getValueAsArray(thisTable.parametrosCompararInformeRelationship);
	}
}
