/*
 * Holds one ParametroComparar record as column values in the inherited valuesByColumn map, keyed
 * by its table's column objects, and manages its one-to-many link to ParametroCompararInforme
 * rows. Plain getters cast whatever the map holds to the column's type, and setters overwrite the
 * entry. The oid is stored wrapped in an MDFTableKey bound to this table. The related list is
 * loaded lazily by matching the related table's parametroCompararId column against this oid. While
 * checkRelationshipFieldChanges is on, edits to that list are reported through
 * addChangedRelationshipField.
 */
package com.zenmeren.controlganadero.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenmeren.mdf.BaseTableObject;
import com.zenmeren.mdf.MDFTableKey;
import com.zenmeren.mdf.criteria.Criteria;

import java.util.ArrayList;

public abstract class BaseParametroComparar extends BaseTableObject {

  /**
   * Rebuilds a ParametroComparar from a Parcel by creating an empty instance through the
   * no-argument constructor and letting readFromParcel fill it; newArray only allocates the typed
   * array.
   */
  public static final Parcelable.Creator<ParametroComparar> CREATOR = new Parcelable.Creator<ParametroComparar>() {
    public ParametroComparar createFromParcel(Parcel source) {
      ParametroComparar thisObject = new ParametroComparar();
      thisObject.readFromParcel(source);
      return thisObject;
    }

    public ParametroComparar[] newArray(int size) {
      return new ParametroComparar[size];
    }
  };
  /**
   * Field initializers run after super(...) returns, so table is already set here; the cast
   * matches because the constructor passes ParametroCompararTable.getCurrent(), whose column
   * fields every accessor below reads.
   */
  private BaseParametroCompararTable thisTable = (BaseParametroCompararTable)table;

  public BaseParametroComparar() {
    super(ParametroCompararTable.getCurrent());
  }

  /**
   * Unwraps the stored key, so an oid that was never set and one cleared with null both yield
   * null.
   */
  public Long getOid() {
    MDFTableKey tableKey = (MDFTableKey)valuesByColumn.get(thisTable.columnOid);
    if (tableKey == null) {
      return null;
    } else {
      return tableKey.getValue();
    }
  }

  public MDFTableKey getOidAsMDFTableKey() {
    return (MDFTableKey)valuesByColumn.get(thisTable.columnOid);
  }

  /**
   * Null is stored as-is; any other value is wrapped in a key bound to this table, which getOid
   * later unwraps.
   */
  public void setOid(Long value) {
    valuesByColumn.put(thisTable.columnOid, value == null ? null : new MDFTableKey(value, thisTable));
  }

  public void setOidWithMDFTableKey(MDFTableKey mdfTableKey) {
    valuesByColumn.put(thisTable.columnOid, mdfTableKey);
  }

  public String getNombre() {

    return (String)valuesByColumn.get(thisTable.columnNombre);
  }

  public void setNombre(String value) {

    valuesByColumn.put(thisTable.columnNombre, value);
  }

  public String getStatus() {

    return (String)valuesByColumn.get(thisTable.columnStatus);
  }

  public void setStatus(String value) {

    valuesByColumn.put(thisTable.columnStatus, value);
  }

  public Long getUseralta() {

    return (Long)valuesByColumn.get(thisTable.columnUseralta);
  }

  public void setUseralta(Long value) {

    valuesByColumn.put(thisTable.columnUseralta, value);
  }

  public Long getUsermod() {

    return (Long)valuesByColumn.get(thisTable.columnUsermod);
  }

  public void setUsermod(Long value) {

    valuesByColumn.put(thisTable.columnUsermod, value);
  }

  public Long getUserbaja() {

    return (Long)valuesByColumn.get(thisTable.columnUserbaja);
  }

  public void setUserbaja(Long value) {

    valuesByColumn.put(thisTable.columnUserbaja, value);
  }

  public Long getFechaalta() {

    return (Long)valuesByColumn.get(thisTable.columnFechaalta);
  }

  public void setFechaalta(Long value) {

    valuesByColumn.put(thisTable.columnFechaalta, value);
  }

  public Long getFechamod() {

    return (Long)valuesByColumn.get(thisTable.columnFechamod);
  }

  public void setFechamod(Long value) {

    valuesByColumn.put(thisTable.columnFechamod, value);
  }

  public Long getFechabaja() {

    return (Long)valuesByColumn.get(thisTable.columnFechabaja);
  }

  public void setFechabaja(Long value) {

    valuesByColumn.put(thisTable.columnFechabaja, value);
  }

  public Integer getSinVersion() {

    return (Integer)valuesByColumn.get(thisTable.columnSinVersion);
  }

  public void setSinVersion(Integer value) {

    valuesByColumn.put(thisTable.columnSinVersion, value);
  }

  /**
   * Cached row count for getParametrosCompararInformeCount, where null means not yet queried;
   * nothing in this class resets it, so add and remove calls leave it unchanged.
   */
  private Integer countparametrosCompararInforme;

  /**
   * Reports the whole list as a change only while tracking is on, then replaces the stored
   * relationship value.
   */
  public void setParametrosCompararInforme(ArrayList<ParametroCompararInforme> value) {
    if (checkRelationshipFieldChanges) {
      this.addChangedRelationshipField("parametrosCompararInforme", value);
    }
    setValue(thisTable.parametrosCompararInformeRelationship, value);
  }

  /**
   * When no list is loaded, an empty one is created and stored first so the added item lands in
   * the stored list; existing rows are not fetched, so a later getParametrosCompararInforme
   * returns only the items added this way.
   */
  public void addParametroCompararInforme(ParametroCompararInforme objT) {
    ArrayList<ParametroCompararInforme> objTs = getValueAsArray(thisTable.parametrosCompararInformeRelationship);
    if (objTs == null) {
      objTs = new ArrayList<ParametroCompararInforme>();
      setValue(thisTable.parametrosCompararInformeRelationship, objTs);
    }
    objTs.add(objT);
    if (this.checkRelationshipFieldChanges) {
      this.addChangedRelationshipField("parametrosCompararInforme", objTs);
    }
  }

  /**
   * Does nothing when no list is loaded; otherwise removes the item from the loaded list and
   * reports that list as changed.
   */
  public void removeParametroCompararInforme(ParametroCompararInforme objT) {
    ArrayList<ParametroCompararInforme> objTs = getValueAsArray(thisTable.parametrosCompararInformeRelationship);
    if (objTs != null) {
      objTs.remove(objT);
      if (this.checkRelationshipFieldChanges) {
        this.addChangedRelationshipField("parametrosCompararInforme", objTs);
      }
    }
  }

  /**
   * For a saved record with no loaded list, the list is queried and stored with tracking switched
   * off so the load is not reported as an edit, and the prior flag is then restored. For an
   * unsaved record (null oid) a fresh empty list is returned without being stored, so items added
   * to it are not kept; addParametroCompararInforme stores them instead.
   */
  public ArrayList<ParametroCompararInforme> getParametrosCompararInforme() {
    ArrayList<ParametroCompararInforme> parametrosComparars = getValueAsArray(thisTable.parametrosCompararInformeRelationship);
    if (parametrosComparars == null) {
      if (this.getOid() != null) {
        boolean previousCheckStatus = checkRelationshipFieldChanges;
        checkRelationshipFieldChanges = false;
        parametrosComparars = retrieveParametrosCompararInforme();
        setValue(thisTable.parametrosCompararInformeRelationship, parametrosComparars);
        checkRelationshipFieldChanges = previousCheckStatus;
      } else {
        parametrosComparars = new ArrayList<ParametroCompararInforme>();
      }
    }
    return parametrosComparars;
  }

  /**
   * Counts related rows whose parametroCompararId equals this oid, for example three matching rows
   * give 3, and keeps that number for later calls instead of querying again.
   */
  public int getParametrosCompararInformeCount() {
    if (countparametrosCompararInforme == null) {
      ParametroCompararInformeTable relatedTable = ParametroCompararInformeTable.getCurrent();
      Criteria parametrosCompararInformeCriteria = new Criteria(relatedTable);
      parametrosCompararInformeCriteria.addWhereEquals(relatedTable.columnParametroCompararId, this.getOid());
      countparametrosCompararInforme = relatedTable.countWithCriteria(parametrosCompararInformeCriteria);
    }
    return countparametrosCompararInforme;
  }

  /**
   * Returns only what is already loaded, possibly null, without querying;
   * parametrosCompararInformeWithoutFetch below does the same.
   */
  public ArrayList<ParametroCompararInforme> getParametrosCompararInformeWithoutFetch() {
    return getValueAsArray(thisTable.parametrosCompararInformeRelationship);
  }

  /**
   * Always queries the related table, ignoring the loaded list and not updating it.
   */
  public ArrayList<ParametroCompararInforme> retrieveParametrosCompararInforme() {
      ParametroCompararInformeTable relatedTable = ParametroCompararInformeTable.getCurrent();
      ArrayList<ParametroCompararInforme> parametrosComparars = relatedTable.findWithColumn(ParametroCompararInformeTable.getCurrent().columnParametroCompararId, this.getOid());
      return parametrosComparars;
  }

  public ArrayList<ParametroCompararInforme> parametrosCompararInformeWithoutFetch() { return getValueAsArray(thisTable.parametrosCompararInformeRelationship); }
}
