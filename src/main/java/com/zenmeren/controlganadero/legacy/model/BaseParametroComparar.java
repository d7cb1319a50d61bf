/*
 * Holds one comparison-parameter record as typed values in the inherited valuesByColumn map, keyed
 * by the column objects of the table bound in the constructor. Its oid is stored wrapped in an
 * MDFTableKey, and the other columns are stored as plain values. Its child
 * ParametroCompararInforme rows are kept as an ArrayList under a relationship slot and loaded
 * lazily by querying the child table's ParametroComparar id column, and the list is then cached on
 * this object. A separate field caches the child count. Parcels are rebuilt through CREATOR, which
 * makes a concrete ParametroComparar and fills it with readFromParcel.
 */
package com.zenmeren.controlganadero.legacy.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenmeren.mdf.BaseTableObject;
import com.zenmeren.mdf.MDFTableKey;
import com.zenmeren.mdf.criteria.Criteria;

import java.util.ArrayList;

public abstract class BaseParametroComparar extends BaseTableObject {

  /**
   * The inherited table cast once in the constructor to the concrete table type, so column and
   * relationship fields can be read directly at every access.
   */
  private BaseParametroCompararTable thisTable;

    /**
     * Parcelable factory required by Android: it creates the concrete subclass through its no-arg
     * constructor, so that constructor binds the table before readFromParcel fills the values.
     */
    public static final Parcelable.Creator<ParametroComparar> CREATOR = new Parcelable.Creator<ParametroComparar>() {
        public ParametroComparar createFromParcel(Parcel in) {
            ParametroComparar t = new ParametroComparar();
            t.readFromParcel(in);
            return t;
        }

        public ParametroComparar[] newArray(int size) {
          return new ParametroComparar[size];
        }

   };

  public BaseParametroComparar() {
    super(ParametroCompararTable.getCurrent());
    // The cast relies on ParametroCompararTable.getCurrent() returning a
    // BaseParametroCompararTable, and it throws ClassCastException otherwise.
    thisTable = (BaseParametroCompararTable)table;
  }

  
  /******************* GETTERS AND SETTERS ********************/
  
  public Long getOid() {
    // Returns null when no key is stored, and otherwise unwraps the Long from the MDFTableKey.
    MDFTableKey key = (MDFTableKey)valuesByColumn.get(thisTable.columnOid);
    if (key == null) return null;
    return key.getValue();
  }

  public MDFTableKey getOidAsMDFTableKey() {
    return (MDFTableKey)valuesByColumn.get(thisTable.columnOid);
  }

  public void setOid(Long value) {
    // A null value stores a null mapping instead of a key, and a non-null value is wrapped with
    // this table so the key carries its owning table.
    valuesByColumn.put(thisTable.columnOid, value == null ? null : new MDFTableKey(value, thisTable));
  }

  public void setOidWithMDFTableKey(MDFTableKey value) {
    valuesByColumn.put(thisTable.columnOid, value);
  }

  

  public String getNombre() {
    // The typed getters cast whatever is stored under the column, so a value of another type put
    // there throws ClassCastException on read.
    return (String)valuesByColumn.get(thisTable.columnNombre);
  }
  
  public void setNombre(String value){
    valuesByColumn.put(thisTable.columnNombre, value);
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
  
  // OneToMany : ParametroComparar => Collection of ParametroCompararInforme (relation : parametrosCompararInforme)
  private Integer countparametrosCompararInforme;
  public void setParametrosCompararInforme(ArrayList<ParametroCompararInforme> values) {
    // The change is recorded only while checkRelationshipFieldChanges is on, and it is recorded
    // with the same list object that is then stored.
    if (checkRelationshipFieldChanges) addChangedRelationshipField("parametrosCompararInforme", values);
    setValue(thisTable.parametrosCompararInformeRelationship, values);
  }
  public void addParametroCompararInforme(ParametroCompararInforme element) {
    // With no list stored yet, an empty one is created and stored before adding, and from then on
    // getParametrosCompararInforme returns this list without querying stored children.
    ArrayList<ParametroCompararInforme> valueAsArray = getValueAsArray(thisTable.parametrosCompararInformeRelationship);
    if (valueAsArray == null) {
      valueAsArray = new ArrayList<ParametroCompararInforme>();
      setValue(thisTable.parametrosCompararInformeRelationship, valueAsArray);
    }
    valueAsArray.add(element);
    
    if (checkRelationshipFieldChanges) addChangedRelationshipField("parametrosCompararInforme", valueAsArray);
  }

  public void removeParametroCompararInforme(ParametroCompararInforme element) {
    ArrayList valueAsArray = getValueAsArray(thisTable.parametrosCompararInformeRelationship);
    // With no list stored there is nothing to remove, so the method returns and records no change.
    if (valueAsArray == null) return;
    valueAsArray.remove(element);
    if (checkRelationshipFieldChanges) addChangedRelationshipField("parametrosCompararInforme", valueAsArray);
  }

  public ArrayList<ParametroCompararInforme> getParametrosCompararInforme() {
    // A stored list, even an empty one, is returned as is with no query.
    ArrayList<ParametroCompararInforme> valueAsArray = getValueAsArray(thisTable.parametrosCompararInformeRelationship);
    if (valueAsArray != null) return valueAsArray;
    
    // Only an object with an oid can be queried. Change tracking is switched off while the fetched
    // list is stored, so loading is not recorded as a user change, and the previous flag value is
    // then restored.
    if (getOid() != null) {
      boolean oldCheckRelationshipFieldChanges = checkRelationshipFieldChanges;
      checkRelationshipFieldChanges = false;
      valueAsArray = retrieveParametrosCompararInforme();
      setValue(thisTable.parametrosCompararInformeRelationship, valueAsArray);
      checkRelationshipFieldChanges = oldCheckRelationshipFieldChanges;
    }
    else
      valueAsArray = new ArrayList<ParametroCompararInforme>();
    
    return valueAsArray;
  }
  
  public int getParametrosCompararInformeCount() {
    // The count is queried once and then cached. Nothing in this class resets it, so after a first
    // result of 3 followed by addParametroCompararInforme it still returns 3.
    if (countparametrosCompararInforme != null) return countparametrosCompararInforme.intValue();
    
    ParametroCompararInformeTable relatedTable = ParametroCompararInformeTable.getCurrent();
    Criteria criteria = new Criteria(relatedTable);
    criteria.addWhereEquals(relatedTable.columnParametroCompararId, getOid());
    countparametrosCompararInforme = relatedTable.countWithCriteria(criteria);
    return countparametrosCompararInforme;
    
  }

  public ArrayList<ParametroCompararInforme> getParametrosCompararInformeWithoutFetch() {
    // Returns only the stored list, or null, and never queries;
    // parametrosCompararInformeWithoutFetch below does the same.
    ArrayList<ParametroCompararInforme> valueAsArray = getValueAsArray(thisTable.parametrosCompararInformeRelationship);
    return valueAsArray;
  }

  public ArrayList<ParametroCompararInforme> retrieveParametrosCompararInforme() {
    ParametroCompararInformeTable relatedTable = ParametroCompararInformeTable.getCurrent();
    // Runs the query on every call. getParametrosCompararInforme is the caller that stores the
    // result.
    ArrayList<ParametroCompararInforme> set = relatedTable.findWithColumn(ParametroCompararInformeTable.getCurrent().columnParametroCompararId, getOid());
    return set;
  }

  public ArrayList<ParametroCompararInforme> parametrosCompararInformeWithoutFetch() {
    ArrayList<ParametroCompararInforme> valueAsArray = getValueAsArray(thisTable.parametrosCompararInformeRelationship);
    return valueAsArray;
  }

  
}
