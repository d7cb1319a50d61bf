/*
 * Holds one link record between an Informe and a ParametroComparar, with an orden and audit
 * columns. Each foreign key is kept twice: as an MDFTableKey in its column and as a cached related
 * object in a relationship slot. Setting an id clears the cached object, while setting an object
 * sets the id first and then caches the object. The id getters fall back to the cached object's
 * oid, and the object getters return the cached object only while its oid matches the id,
 * otherwise loading it by primary key.
 */
package com.zenmeren.controlganadero.legacy.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenmeren.mdf.BaseTableObject;
import com.zenmeren.mdf.MDFTableKey;

public abstract class BaseParametroCompararInforme extends BaseTableObject {

  /**
   * The inherited table cast once to the concrete table type, so its column and relationship
   * fields need no cast at each use.
   */
  private BaseParametroCompararInformeTable thisTable;

    /**
     * Android Parcelable factory: it builds a concrete ParametroCompararInforme with the no-arg
     * constructor and then fills it through readFromParcel.
     */
    public static final Parcelable.Creator<ParametroCompararInforme> CREATOR = new Parcelable.Creator<ParametroCompararInforme>() {
        public ParametroCompararInforme createFromParcel(Parcel in) {
            ParametroCompararInforme t = new ParametroCompararInforme();
            t.readFromParcel(in);
            return t;
        }

        public ParametroCompararInforme[] newArray(int size) {
          return new ParametroCompararInforme[size];
        }

   };

  public BaseParametroCompararInforme() {
    super(ParametroCompararInformeTable.getCurrent());
    // The cast throws ClassCastException if ParametroCompararInformeTable.getCurrent() is not a
    // BaseParametroCompararInformeTable.
    thisTable = (BaseParametroCompararInformeTable)table;
  }

  
  /******************* GETTERS AND SETTERS ********************/
  
  public Long getOid() {
    MDFTableKey key = (MDFTableKey)valuesByColumn.get(thisTable.columnOid);
    if (key == null) return null;
    return key.getValue();
  }

  public MDFTableKey getOidAsMDFTableKey() {
    return (MDFTableKey)valuesByColumn.get(thisTable.columnOid);
  }

  public void setOid(Long value) {
    // A null value stores a null mapping, and a non-null value is wrapped with this row's own
    // table.
    valuesByColumn.put(thisTable.columnOid, value == null ? null : new MDFTableKey(value, thisTable));
  }

  public void setOidWithMDFTableKey(MDFTableKey value) {
    valuesByColumn.put(thisTable.columnOid, value);
  }

  

  public Long getInformeId() {
    // The fallback covers an Informe set before it had an oid: setInforme stored a null key, and
    // once that Informe has an oid, for example 12, this returns 12 from the cached object.
    MDFTableKey key = (MDFTableKey)valuesByColumn.get(thisTable.columnInformeId);
    if (key == null) {
      Informe relationship = (Informe)getValue(thisTable.informeRelationship);
      return (relationship == null ? null : relationship.getOid());
    }
    return key.getValue();
  }

  public MDFTableKey getInformeIdAsMDFTableKey() {
    return (MDFTableKey)valuesByColumn.get(thisTable.columnInformeId);
  }

  public void setInformeId(Long value) {
    // The key is built with InformeTable, the target table. The cached Informe is cleared so that
    // getInforme loads the object for the new id.
    valuesByColumn.put(thisTable.columnInformeId, value == null ? null : new MDFTableKey(value, InformeTable.getCurrent()));
    setValue(thisTable.informeRelationship, null);
  }

  public void setInformeIdWithMDFTableKey(MDFTableKey value) {
    // The given key is stored without a check of its table, and the cached object is cleared just
    // as in setInformeId.
    valuesByColumn.put(thisTable.columnInformeId, value);
    setValue(thisTable.informeRelationship, null);
  }

  

  public Long getParametroCompararId() {
    // Same fallback as getInformeId: a null key yields the cached ParametroComparar's oid, or null
    // if none is cached.
    MDFTableKey key = (MDFTableKey)valuesByColumn.get(thisTable.columnParametroCompararId);
    if (key == null) {
      ParametroComparar relationship = (ParametroComparar)getValue(thisTable.parametroCompararRelationship);
      return (relationship == null ? null : relationship.getOid());
    }
    return key.getValue();
  }

  public MDFTableKey getParametroCompararIdAsMDFTableKey() {
    return (MDFTableKey)valuesByColumn.get(thisTable.columnParametroCompararId);
  }

  public void setParametroCompararId(Long value) {
    // The key carries ParametroCompararTable, and clearing the cached object forces
    // getParametroComparar to fetch by the new id.
    valuesByColumn.put(thisTable.columnParametroCompararId, value == null ? null : new MDFTableKey(value, ParametroCompararTable.getCurrent()));
    setValue(thisTable.parametroCompararRelationship, null);
  }

  public void setParametroCompararIdWithMDFTableKey(MDFTableKey value) {
    valuesByColumn.put(thisTable.columnParametroCompararId, value);
    setValue(thisTable.parametroCompararRelationship, null);
  }

  

  public Integer getOrden() {
    return (Integer)valuesByColumn.get(thisTable.columnOrden);
  }
  
  public void setOrden(Integer value){
    valuesByColumn.put(thisTable.columnOrden, value);
  }

  

  public String getStatus() {
    return (String)valuesByColumn.get(thisTable.columnStatus);
  }
  
  public void setStatus(String value){
    valuesByColumn.put(thisTable.columnStatus, value);
  }

  

  public Long getUseralta() {
    return (Long)valuesByColumn.get(thisTable.columnUseralta);
  }
  
  public void setUseralta(Long value){
    valuesByColumn.put(thisTable.columnUseralta, value);
  }

  

  public Long getUsermod() {
    return (Long)valuesByColumn.get(thisTable.columnUsermod);
  }
  
  public void setUsermod(Long value){
    valuesByColumn.put(thisTable.columnUsermod, value);
  }

  

  public Long getUserbaja() {
    return (Long)valuesByColumn.get(thisTable.columnUserbaja);
  }
  
  public void setUserbaja(Long value){
    valuesByColumn.put(thisTable.columnUserbaja, value);
  }

  

  public Long getFechaalta() {
    return (Long)valuesByColumn.get(thisTable.columnFechaalta);
  }
  
  public void setFechaalta(Long value){
    valuesByColumn.put(thisTable.columnFechaalta, value);
  }

  

  public Long getFechamod() {
    return (Long)valuesByColumn.get(thisTable.columnFechamod);
  }
  
  public void setFechamod(Long value){
    valuesByColumn.put(thisTable.columnFechamod, value);
  }

  

  public Long getFechabaja() {
    return (Long)valuesByColumn.get(thisTable.columnFechabaja);
  }
  
  public void setFechabaja(Long value){
    valuesByColumn.put(thisTable.columnFechabaja, value);
  }

  

  public Integer getSinVersion() {
    return (Integer)valuesByColumn.get(thisTable.columnSinVersion);
  }
  
  public void setSinVersion(Integer value){
    valuesByColumn.put(thisTable.columnSinVersion, value);
  }

  



  /******************* RELATIONS ********************/
  
  // ManyToOne : ParametroCompararInforme => Informe (relation : informe)

  public void setInforme(Informe aInforme) {
    // Order matters: setInformeId clears the relationship slot, so the given object must be cached
    // afterwards by the setValue below.
    if (aInforme == null)
      setInformeId((Long)null);
    else
      setInformeId(aInforme.getOid());
    if (checkRelationshipFieldChanges) addChangedRelationshipField("informe", aInforme);
    setValue(thisTable.informeRelationship, aInforme);
  }

  
  public Informe getInforme() {
    Informe aInforme = (Informe)getValue(thisTable.informeRelationship);
    Long pkValue = getInformeId();
    
    if (aInforme != null) {
      // Equality is null-safe. If the cached oid is 5 and the key is 7, the cache is cleared and
      // pk 7 is fetched, while a cached unsaved Informe with a null key is returned as is.
      if (aInforme.getOid() == null ? pkValue == null : aInforme.getOid().equals(pkValue)) return aInforme;
      // clear relationship value and retrieve new related object
      setValue(thisTable.informeRelationship, null);
    }
    
    // Returns null with no id and no matching cached object, and no query is made.
    if (pkValue == null) return null;
    aInforme = (Informe)InformeTable.getCurrent().findOneByPk(pkValue);
    // The fetched result is cached even when it is null, and in that case the next call queries
    // again.
    setValue(thisTable.informeRelationship, aInforme);
    return aInforme;
  }

  /**
   * Never queries, so the result may be null or an object whose oid no longer matches
   * getInformeId.
   */
  public Informe getInformeWithoutFetch() {
    Informe aInforme = (Informe)getValue(thisTable.informeRelationship);
    return aInforme;
  }
  // ManyToOne : ParametroCompararInforme => ParametroComparar (relation : parametroComparar)

  public void setParametroComparar(ParametroComparar aParametroComparar) {
    // Same order as setInforme: the id is set first, since that clears the slot, and the object is
    // cached last.
    if (aParametroComparar == null)
      setParametroCompararId((Long)null);
    else
      setParametroCompararId(aParametroComparar.getOid());
    if (checkRelationshipFieldChanges) addChangedRelationshipField("parametroComparar", aParametroComparar);
    setValue(thisTable.parametroCompararRelationship, aParametroComparar);
  }

  
  public ParametroComparar getParametroComparar() {
    ParametroComparar aParametroComparar = (ParametroComparar)getValue(thisTable.parametroCompararRelationship);
    Long pkValue = getParametroCompararId();
    
    if (aParametroComparar != null) {
      // Same check as getInforme: an oid mismatch clears the cache and falls through to a lookup
      // by primary key.
      if (aParametroComparar.getOid() == null ? pkValue == null : aParametroComparar.getOid().equals(pkValue)) return aParametroComparar;
      // clear relationship value and retrieve new related object
      setValue(thisTable.parametroCompararRelationship, null);
    }
    
    if (pkValue == null) return null;
    aParametroComparar = (ParametroComparar)ParametroCompararTable.getCurrent().findOneByPk(pkValue);
    // As with Informe, a null lookup result is cached and the next call queries again.
    setValue(thisTable.parametroCompararRelationship, aParametroComparar);
    return aParametroComparar;
  }

  public ParametroComparar getParametroCompararWithoutFetch() {
    ParametroComparar aParametroComparar = (ParametroComparar)getValue(thisTable.parametroCompararRelationship);
    return aParametroComparar;
  }
  
}
