/*
 * Represents one diet-type record as column values held in the inherited valuesByColumn map, each
 * keyed by a DatabaseColumn of the table captured at construction. Each getter casts the stored
 * value to the column's Java type, and each setter puts the value under the same key. The
 * one-to-many link to PesoAnimal records is kept as a list under pesosAnimalRelationship. That
 * list is loaded on first read by matching PesoAnimal's tipo-dieta id column to this record's oid.
 * Edits to the list go through addChangedRelationshipField whenever checkRelationshipFieldChanges
 * is set. The Parcelable CREATOR rebuilds a TipoDieta by creating an empty one and calling
 * readFromParcel on it.
 */
package com.zenmeren.controlganadero.legacy.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenmeren.mdf.BaseTableObject;
import com.zenmeren.mdf.MDFTableKey;
import com.zenmeren.mdf.criteria.Criteria;

import java.util.ArrayList;

@SuppressWarnings("all")
public abstract class BaseTipoDieta extends BaseTableObject {

    /**
     * Typed view of the inherited table, so the column fields can be reached without a cast on
     * every access; the constructor assigns it once.
     */
    private BaseTipoDietaTable thisTable;

    /**
     * Cached result of getPesosAnimalCount; null until the first call. After that the stored
     * number is returned as is, and the add, remove and set methods here do not update it.
     */
    private Integer countpesosAnimal;

    public BaseTipoDieta() {
        // The cast on the next line throws ClassCastException if TipoDietaTable.getCurrent() is
        // not a BaseTipoDietaTable.
        super(TipoDietaTable.getCurrent());
        thisTable = (BaseTipoDietaTable) this.table;
    }

    public Long getOid() {
        // The oid is stored as an MDFTableKey rather than a bare Long; this unwraps it and returns
        // null when no key is stored.
        MDFTableKey key = (MDFTableKey) valuesByColumn.get(thisTable.columnOid);
        if (key == null) {
            return null;
        } else {
            return key.getValue();
        }
    }

    public MDFTableKey getOidAsMDFTableKey() {
        return (MDFTableKey) valuesByColumn.get(thisTable.columnOid);
    }

    public void setOid(Long value) {
        // A null value stores null; any other value is wrapped in a key bound to this table.
        valuesByColumn.put(thisTable.columnOid, value == null ? null : new MDFTableKey(value, thisTable));
    }

    public void setOidWithMDFTableKey(MDFTableKey key) {
        valuesByColumn.put(thisTable.columnOid, key);
    }

    public Integer getSortOrder() {
        return (Integer) valuesByColumn.get(thisTable.columnSortOrder);
    }

    public void setSortOrder(Integer value) {
        valuesByColumn.put(thisTable.columnSortOrder, value);
    }

    public String getNombre() {
        return (String) valuesByColumn.get(thisTable.columnNombre);
    }

    public void setNombre(String value) {
        valuesByColumn.put(thisTable.columnNombre, value);
    }

    public String getStatus() {
        return (String) valuesByColumn.get(thisTable.columnStatus);
    }

    public void setStatus(String value) {
        valuesByColumn.put(thisTable.columnStatus, value);
    }

    public java.lang.Long getUseralta() {
        return (Long) valuesByColumn.get(thisTable.columnUseralta);
    }

    public void setUseralta(java.lang.Long value) {
        valuesByColumn.put(thisTable.columnUseralta, value);
    }

    public java.lang.Long getUsermod() {
        return (Long) valuesByColumn.get(thisTable.columnUsermod);
    }

    public void setUsermod(java.lang.Long value) {
        valuesByColumn.put(thisTable.columnUsermod, value);
    }

    public java.lang.Long getUserbaja() {
        return (Long) valuesByColumn.get(thisTable.columnUserbaja);
    }

    public void setUserbaja(java.lang.Long value) {
        valuesByColumn.put(thisTable.columnUserbaja, value);
    }

    public java.lang.Long getFechaalta() {
        return (Long) valuesByColumn.get(thisTable.columnFechaalta);
    }

    public void setFechaalta(java.lang.Long value) {
        valuesByColumn.put(thisTable.columnFechaalta, value);
    }

    public java.lang.Long getFechamod() {
        return (Long) valuesByColumn.get(thisTable.columnFechamod);
    }

    public void setFechamod(java.lang.Long value) {
        valuesByColumn.put(thisTable.columnFechamod, value);
    }

    public java.lang.Long getFechabaja() {
        return (Long) valuesByColumn.get(thisTable.columnFechabaja);
    }

    public void setFechabaja(java.lang.Long value) {
        valuesByColumn.put(thisTable.columnFechabaja, value);
    }

    public Integer getSinVersion() {
        return (Integer) valuesByColumn.get(thisTable.columnSinVersion);
    }

    public void setSinVersion(Integer value) {
        valuesByColumn.put(thisTable.columnSinVersion, value);
    }

    public void setPesosAnimal(ArrayList<PesoAnimal> pesosAnimalArray) {
        // The change is recorded before the new list is stored.
        if (checkRelationshipFieldChanges) {
            addChangedRelationshipField(BaseTipoDietaTable.TIPODIETA_PESOSANIMAL_RELATIONSHIP_NAME, pesosAnimalArray);
        }
        setValue(thisTable.pesosAnimalRelationship, pesosAnimalArray);
    }

    public void addPesoAnimal(PesoAnimal object) {
        // When no list is held yet, an empty one is created and stored without loading existing
        // rows. An unloaded record that gets an add therefore holds only the added objects until
        // it is stored.
        ArrayList pesosAnimal = getValueAsArray(thisTable.pesosAnimalRelationship);
        if (pesosAnimal == null) {
            pesosAnimal = new ArrayList();
            setValue(thisTable.pesosAnimalRelationship, pesosAnimal);
        }
        pesosAnimal.add(object);
        if (checkRelationshipFieldChanges) {
            addChangedRelationshipField(BaseTipoDietaTable.TIPODIETA_PESOSANIMAL_RELATIONSHIP_NAME, pesosAnimal);
        }
    }

    public void removePesoAnimal(PesoAnimal object) {
        ArrayList pesosAnimal = getValueAsArray(thisTable.pesosAnimalRelationship);
        // Does nothing if no list is held; a list is not loaded just to remove from it.
        if (pesosAnimal != null) {
            pesosAnimal.remove(object);
            if (checkRelationshipFieldChanges) {
                addChangedRelationshipField(BaseTipoDietaTable.TIPODIETA_PESOSANIMAL_RELATIONSHIP_NAME, pesosAnimal);
            }
        }
    }

    public ArrayList<PesoAnimal> getPesosAnimal() {
        // Reads through the cache. If a list is held, it is returned. If there is an oid, the rows
        // are fetched, stored and returned. The change-tracking flag is switched off during the
        // fetch and then restored to its old value. With no oid, a new empty list is returned but
        // not stored, so adding to it directly is not kept; use addPesoAnimal instead.
        ArrayList<PesoAnimal> array = getValueAsArray(thisTable.pesosAnimalRelationship);
        if (array == null) {
            if (getOid() != null) {
                boolean oldValue = checkRelationshipFieldChanges;
                checkRelationshipFieldChanges = false;
                array = retrievePesosAnimal();
                setValue(thisTable.pesosAnimalRelationship, array);
                checkRelationshipFieldChanges = oldValue;
            } else {
                array = new ArrayList<PesoAnimal>();
            }
        }
        return array;
    }

    public int getPesosAnimalCount() {
        // Counts PesoAnimal rows whose tipo-dieta id equals this oid, using one count query on the
        // first call only.
        if (countpesosAnimal == null) {
            PesoAnimalTable currentTable = PesoAnimalTable.getCurrent();
            Criteria criteria = new Criteria(currentTable);
            criteria.addWhereEquals(currentTable.columnTipoDietaId, getOid());
            countpesosAnimal = currentTable.countWithCriteria(criteria);
        }
        return countpesosAnimal;
    }

    public ArrayList<PesoAnimal> getPesosAnimalWithoutFetch() {
        // Returns only the held list, which is null if it was never loaded or set; no query is
        // run.
        return getValueAsArray(thisTable.pesosAnimalRelationship);
    }

    public ArrayList<PesoAnimal> retrievePesosAnimal() {
        // Queries on every call and does not store the result; getPesosAnimal is the method that
        // caches.
        PesoAnimalTable currentTable = PesoAnimalTable.getCurrent();
        return currentTable.findWithColumn(currentTable.columnTipoDietaId, getOid());
    }

    public ArrayList<PesoAnimal> pesosAnimalWithoutFetch() {
        return getValueAsArray(thisTable.pesosAnimalRelationship);
    }

//-----------------------------------------------------------
// Parcelable
//-----------------------------------------------------------

    public static final Parcelable.Creator<TipoDieta> CREATOR = new Parcelable.Creator<TipoDieta>() {
        // Builds an empty TipoDieta and fills it from the parcel, so the fields must be read in
        // the order in which they were written.
        public TipoDieta createFromParcel(Parcel parcel) {
            TipoDieta object = new TipoDieta();
            object.readFromParcel(parcel);
            return object;
        }

        public TipoDieta[] newArray(int size) {
            return new TipoDieta[size];
        }
    };
}
