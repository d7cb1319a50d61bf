/*
 * Holds one ParametroCompararInforme record, a row linking an Informe to a ParametroComparar with
 * an orden value, as column values in the inherited valuesByColumn map. Each link is kept in two
 * forms: a foreign-key MDFTableKey in its id column and an optional cached object under its
 * relationship. Setting an id clears the cached object. The object getters compare the cached
 * object's oid with the id and fetch by primary key from the related table when they differ or
 * nothing is cached. setInforme and setParametroComparar keep both forms in step and report the
 * change while tracking is on.
 */
package com.zenmeren.controlganadero.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenmeren.mdf.BaseTableObject;
import com.zenmeren.mdf.MDFTableKey;

public abstract class BaseParametroCompararInforme extends BaseTableObject {

  /**
   * Rebuilds a ParametroCompararInforme from a Parcel through the no-argument constructor and
   * readFromParcel.
   */
  public static final Parcelable.Creator<ParametroCompararInforme> CREATOR = new Parcelable.Creator<ParametroCompararInforme>() {
    public ParametroCompararInforme createFromParcel(Parcel source) {
      ParametroCompararInforme thisObject = new ParametroCompararInforme();
      thisObject.readFromParcel(source);
      return thisObject;
    }

    public ParametroCompararInforme[] newArray(int size) {
      return new ParametroCompararInforme[size];
    }
  };
  /**
   * Initialized after super(...) has stored ParametroCompararInformeTable.getCurrent() as table,
   * so the cast matches and the column and relationship fields used below are available.
   */
  private BaseParametroCompararInformeTable thisTable = (BaseParametroCompararInformeTable)table;

  public BaseParametroCompararInforme() {
    super(ParametroCompararInformeTable.getCurrent());
  }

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
   * Wraps a non-null value in a key bound to this table; null is stored directly.
   */
  public void setOid(Long value) {
    valuesByColumn.put(thisTable.columnOid, value == null ? null : new MDFTableKey(value, thisTable));
  }

  public void setOidWithMDFTableKey(MDFTableKey mdfTableKey) {
    valuesByColumn.put(thisTable.columnOid, mdfTableKey);
  }

  /**
   * Prefers the stored key and falls back to the cached Informe's oid only when no key is stored,
   * so an Informe assigned before it was saved reports its oid once it has one.
   */
  public Long getInformeId() {
    MDFTableKey tableKey = (MDFTableKey)valuesByColumn.get(thisTable.columnInformeId);
    if (tableKey == null) {
      Informe relatedObject = (Informe)getValue(thisTable.informeRelationship);
      if (relatedObject == null) {
        return null;
      } else {
        return relatedObject.getOid();
      }
    } else {
      return tableKey.getValue();
    }
  }

  public MDFTableKey getInformeIdAsMDFTableKey() {
    return (MDFTableKey)valuesByColumn.get(thisTable.columnInformeId);
  }

  /**
   * Dropping the cached Informe keeps getInforme from returning an object whose oid no longer
   * matches the new id.
   */
  public void setInformeId(Long value) {
    valuesByColumn.put(thisTable.columnInformeId, value == null ? null : new MDFTableKey(value, InformeTable.getCurrent()));
setValue(thisTable.informeRelationship, null);  }

  /**
   * Same rule as setInformeId: the key is stored as given and the cached object is dropped.
   */
  public void setInformeIdWithMDFTableKey(MDFTableKey mdfTableKey) {
    valuesByColumn.put(thisTable.columnInformeId, mdfTableKey);
setValue(thisTable.informeRelationship, null);  }

  /**
   * Same fallback as getInformeId, reading the oid of the cached ParametroComparar when no key is
   * stored.
   */
  public Long getParametroCompararId() {
    MDFTableKey tableKey = (MDFTableKey)valuesByColumn.get(thisTable.columnParametroCompararId);
    if (tableKey == null) {
      ParametroComparar relatedObject = (ParametroComparar)getValue(thisTable.parametroCompararRelationship);
      if (relatedObject == null) {
        return null;
      } else {
        return relatedObject.getOid();
      }
    } else {
      return tableKey.getValue();
    }
  }

  public MDFTableKey getParametroCompararIdAsMDFTableKey() {
    return (MDFTableKey)valuesByColumn.get(thisTable.columnParametroCompararId);
  }

  /**
   * Binds the key to ParametroCompararTable and drops the cached object, so the next
   * getParametroComparar fetches by the new id.
   */
  public void setParametroCompararId(Long value) {
    valuesByColumn.put(thisTable.columnParametroCompararId, value == null ? null : new MDFTableKey(value, ParametroCompararTable.getCurrent()));
setValue(thisTable.parametroCompararRelationship, null);  }

  public void setParametroCompararIdWithMDFTableKey(MDFTableKey mdfTableKey) {
    valuesByColumn.put(thisTable.columnParametroCompararId, mdfTableKey);
setValue(thisTable.parametroCompararRelationship, null);  }

  public Integer getOrden() {

    return (Integer)valuesByColumn.get(thisTable.columnOrden);
  }

  public void setOrden(Integer value) {

    valuesByColumn.put(thisTable.columnOrden, value);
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
   * Order matters: setInformeId clears the cached relationship, so the object has to be stored
   * after that call or it would be lost. For an unsaved Informe the id becomes null, and
   * getInformeId later reads the oid from the cached object.
   */
  public void setInforme(Informe value) {
    if (value == null) {
      this.setInformeId(null);
    } else {
      this.setInformeId(value.getOid());
    }
    if (checkRelationshipFieldChanges) {
      this.addChangedRelationshipField("informe", value);
    }
    setValue(thisTable.informeRelationship, value);
  }

  /**
   * The cached Informe is returned only when its oid equals the id; for example, a cached oid of 5
   * with an id of 7 clears the cache, then findOneByPk(7) is stored and returned. With no key and
   * no cached object it returns null without querying.
   */
  public Informe getInforme() {
    Informe relatedObject = (Informe)getValue(thisTable.informeRelationship);
    Long relatedObjectId = getInformeId();
    if (relatedObject != null) {
      if (relatedObject.getOid() == null ? relatedObjectId == null : relatedObject.getOid().equals(relatedObjectId)) return relatedObject;
      setValue(thisTable.informeRelationship, null);
    }

    if (relatedObjectId != null) {
    relatedObject = (Informe)((Informe)InformeTable.getCurrent().findOneByPk(relatedObjectId));
    setValue(thisTable.informeRelationship, relatedObject);
      return relatedObject;
    }
    return null;
  }

  public Informe getInformeWithoutFetch() { return (Informe)getValue(thisTable.informeRelationship); }

  /**
   * Same ordering as setInforme: setParametroCompararId runs first because it clears the cached
   * object, and the object is stored afterwards.
   */
  public void setParametroComparar(ParametroComparar value) {
    if (value == null) {
      this.setParametroCompararId(null);
    } else {
      this.setParametroCompararId(value.getOid());
    }
    if (checkRelationshipFieldChanges) {
      this.addChangedRelationshipField("parametroComparar", value);
    }
    setValue(thisTable.parametroCompararRelationship, value);
  }

  /**
   * Same cache check as getInforme: a cached object whose oid differs from the id is discarded and
   * the row is fetched by primary key, so a cached oid of 2 with an id of 4 leads to
   * findOneByPk(4).
   */
  public ParametroComparar getParametroComparar() {
    ParametroComparar relatedObject = (ParametroComparar)getValue(thisTable.parametroCompararRelationship);
    Long relatedObjectId = getParametroCompararId();
    if (relatedObject != null) {
      if (relatedObject.getOid() == null ? relatedObjectId == null : relatedObject.getOid().equals(relatedObjectId)) return relatedObject;
      setValue(thisTable.parametroCompararRelationship, null);
    }

    if (relatedObjectId != null) {
    relatedObject = (ParametroComparar)((ParametroComparar)ParametroCompararTable.getCurrent().findOneByPk(relatedObjectId));
    setValue(thisTable.parametroCompararRelationship, relatedObject);
      return relatedObject;
    }
    return null;
  }

  /**
   * Returns only the cached object, possibly null, without querying, so it is not checked against
   * the current id.
   */
  public ParametroComparar getParametroCompararWithoutFetch() { return (ParametroComparar)getValue(thisTable.parametroCompararRelationship); }

}
