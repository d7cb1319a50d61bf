/*
 * Holds one meat-production record as column values in the inherited valuesByColumn map, with a
 * typed getter and setter for each column. The links to Animal and TipoDieta are each stored two
 * ways: as an MDFTableKey id column and as a cached related object kept through getValue/setValue.
 * Setting an id clears the cached object, while setting an object writes both the id and the
 * cache. The object getters reload by primary key when the cached object's oid no longer matches
 * the id. Parcels are restored through CREATOR, which builds a ProduccionCarneAnimal and fills it
 * with readFromParcel.
 */
package com.zenmeren.controlganadero.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenmeren.mdf.BaseTableObject;
import com.zenmeren.mdf.MDFTableKey;

import java.util.Date;

public abstract class BaseProduccionCarneAnimal extends BaseTableObject {

    /**
     * The base class is abstract, so the creator instantiates the concrete subclass, and every
     * unparcelled record comes back as a ProduccionCarneAnimal.
     */
    public static final Parcelable.Creator<ProduccionCarneAnimal> CREATOR = new Parcelable.Creator<ProduccionCarneAnimal>() {
        @Override
        public ProduccionCarneAnimal createFromParcel(Parcel p_in) {
            ProduccionCarneAnimal table = new ProduccionCarneAnimal();
            table.readFromParcel(p_in);
            return table;
        }

        @Override
        public ProduccionCarneAnimal[] newArray(int p_size) {
            return new ProduccionCarneAnimal[p_size];
        }
    };


    /**
     * The inherited table is downcast once in the constructor, so the column and relationship
     * handles can be read without a cast in every accessor.
     */
    private BaseProduccionCarneAnimalTable thisTable;


    public BaseProduccionCarneAnimal() {
        // The cast on the next line relies on the current ProduccionCarneAnimalTable being a
        // BaseProduccionCarneAnimalTable; any other table object would throw ClassCastException
        // during construction.
        super(ProduccionCarneAnimalTable.getCurrent());
        thisTable = (BaseProduccionCarneAnimalTable)table;
    }


    public Long getOid() {
        // Unwraps the stored key and returns null when the column holds no key.
        MDFTableKey value = (MDFTableKey)valuesByColumn.get(thisTable.columnOid);
        return value == null ? null : value.getValue();
    }


    public MDFTableKey getOidAsMDFTableKey() {
        return (MDFTableKey)valuesByColumn.get(thisTable.columnOid);
    }


    public void setOid(Long p_newValue) {
        // A null id is stored as null rather than as a key holding null. A non-null id is wrapped
        // in a key bound to this record's own table.
        valuesByColumn.put(thisTable.columnOid, p_newValue == null ? null : new MDFTableKey(p_newValue, thisTable));
    }


    public void setOidWithMDFTableKey(MDFTableKey p_newValue) {
        valuesByColumn.put(thisTable.columnOid, p_newValue);
    }


    /**
     * Falls back to the cached Animal's oid when the column is empty. For example, setAnimal with
     * an unsaved Animal stores a null id; if that Animal later gets oid 7, this returns 7.
     */
    public Long getAnimalId() {
        MDFTableKey value = (MDFTableKey)valuesByColumn.get(thisTable.columnAnimalId);
        if (value == null) {
            Animal related = (Animal)getValue(thisTable.animalRelationship);
            return related != null ? related.getOid() : null;
        } else {
            return value.getValue();
        }
    }


    public MDFTableKey getAnimalIdAsMDFTableKey() {
        return (MDFTableKey)valuesByColumn.get(thisTable.columnAnimalId);
    }


    public void setAnimalId(Long p_newValue) {
        // The new key is bound to AnimalTable. The cached Animal is cleared so that getAnimal
        // cannot return an object that belongs to the previous id.
        valuesByColumn.put(thisTable.columnAnimalId, p_newValue == null ? null : new MDFTableKey(p_newValue, AnimalTable.getCurrent()));
        setValue(thisTable.animalRelationship, null);
    }


    public void setAnimalIdWithMDFTableKey(MDFTableKey p_newValue) {
        // The key is stored as given, without rebinding it to AnimalTable, and the cached Animal
        // is still cleared.
        valuesByColumn.put(thisTable.columnAnimalId, p_newValue);
        setValue(thisTable.animalRelationship, null);
    }


    public Date getFecha() {
        return (Date)valuesByColumn.get(thisTable.columnFecha);
    }


    public void setFecha(Date p_newValue) {
        valuesByColumn.put(thisTable.columnFecha, p_newValue);
    }


    public Integer getKilos() {
        return (Integer)valuesByColumn.get(thisTable.columnKilos);
    }


    public void setKilos(Integer p_newValue) {
        valuesByColumn.put(thisTable.columnKilos, p_newValue);
    }


    public Long getTipoDietaId() {
        MDFTableKey value = (MDFTableKey)valuesByColumn.get(thisTable.columnTipoDietaId);
        if (value == null) {
            TipoDieta related = (TipoDieta)getValue(thisTable.tipoDietaRelationship);
            return related != null ? related.getOid() : null;
        } else {
            return value.getValue();
        }
    }


    public MDFTableKey getTipoDietaIdAsMDFTableKey() {
        return (MDFTableKey)valuesByColumn.get(thisTable.columnTipoDietaId);
    }


    public void setTipoDietaId(Long p_newValue) {
        valuesByColumn.put(thisTable.columnTipoDietaId, p_newValue == null ? null : new MDFTableKey(p_newValue, TipoDietaTable.getCurrent()));
        setValue(thisTable.tipoDietaRelationship, null);
    }


    public void setTipoDietaIdWithMDFTableKey(MDFTableKey p_newValue) {
        valuesByColumn.put(thisTable.columnTipoDietaId, p_newValue);
        setValue(thisTable.tipoDietaRelationship, null);
    }


    public Boolean getEnTratamiento() {
        return (Boolean)valuesByColumn.get(thisTable.columnEnTratamiento);
    }


    public void setEnTratamiento(Boolean p_newValue) {
        valuesByColumn.put(thisTable.columnEnTratamiento, p_newValue);
    }


    public String getNombreTratamiento() {
        return (String)valuesByColumn.get(thisTable.columnNombreTratamiento);
    }


    public void setNombreTratamiento(String p_newValue) {
        valuesByColumn.put(thisTable.columnNombreTratamiento, p_newValue);
    }


    public String getStatus() {
        return (String)valuesByColumn.get(thisTable.columnStatus);
    }


    public void setStatus(String p_newValue) {
        valuesByColumn.put(thisTable.columnStatus, p_newValue);
    }


    public Long getUseralta() {
        return (Long)valuesByColumn.get(thisTable.columnUseralta);
    }


    public void setUseralta(Long p_newValue) {
        valuesByColumn.put(thisTable.columnUseralta, p_newValue);
    }


    public Long getUsermod() {
        return (Long)valuesByColumn.get(thisTable.columnUsermod);
    }


    public void setUsermod(Long p_newValue) {
        valuesByColumn.put(thisTable.columnUsermod, p_newValue);
    }


    public Long getUserbaja() {
        return (Long)valuesByColumn.get(thisTable.columnUserbaja);
    }


    public void setUserbaja(Long p_newValue) {
        valuesByColumn.put(thisTable.columnUserbaja, p_newValue);
    }


    /**
     * These audit timestamps are stored as Integer values, unlike Fecha, which is a Date.
     */
    public Integer getFechaalta() {
        return (Integer)valuesByColumn.get(thisTable.columnFechaalta);
    }


    public void setFechaalta(Integer p_newValue) {
        valuesByColumn.put(thisTable.columnFechaalta, p_newValue);
    }


    public Integer getFechamod() {
        return (Integer)valuesByColumn.get(thisTable.columnFechamod);
    }


    public void setFechamod(Integer p_newValue) {
        valuesByColumn.put(thisTable.columnFechamod, p_newValue);
    }


    public Integer getFechabaja() {
        return (Integer)valuesByColumn.get(thisTable.columnFechabaja);
    }


    public void setFechabaja(Integer p_newValue) {
        valuesByColumn.put(thisTable.columnFechabaja, p_newValue);
    }


    public Integer getSinVersion() {
        return (Integer)valuesByColumn.get(thisTable.columnSinVersion);
    }


    public void setSinVersion(Integer p_newValue) {
        valuesByColumn.put(thisTable.columnSinVersion, p_newValue);
    }


    /**
     * Order matters here. setAnimalId clears the cache, so the object must be cached afterwards;
     * otherwise the cache would end up null. The change is recorded under "animal" only while
     * checkRelationshipFieldChanges is set.
     */
    public void setAnimal(Animal p_newObject) {
        if (p_newObject == null) {
            setAnimalId(null);
        } else {
            setAnimalId(p_newObject.getOid());
        }
        if (checkRelationshipFieldChanges) {
            addChangedRelationshipField("animal", p_newObject);
        }
        setValue(thisTable.animalRelationship, p_newObject);
    }


    /**
     * Returns the cached Animal when its oid equals the id, and two nulls count as a match. A
     * mismatch drops the cache. For example, a cached oid of 5 with the column set to 9 leads to
     * fetching and caching the Animal with oid 9.
     */
    public Animal getAnimal() {
        Animal related = (Animal)getValue(thisTable.animalRelationship);
        Long id = getAnimalId();
        if (related != null) {
            if (related.getOid() == null ? id == null : related.getOid().equals(id)) {
                return related;
            } else {
                setValue(thisTable.animalRelationship, null);
            }
        }

        if (id != null) {
            // The lookup result is cached and returned even when findOneByPk finds nothing.
            related = (Animal)AnimalTable.getCurrent().findOneByPk(id);
            setValue(thisTable.animalRelationship, related);
            return related;
        }

        return null;
    }


    /**
     * Reads only the cache, with no database access and no check against the id column, so the
     * result can be null or not match getAnimalId.
     */
    public Animal getAnimalWithoutFetch() {
        return (Animal)getValue(thisTable.animalRelationship);
    }



    /**
     * Mirrors setAnimal. setTipoDietaId clears the cache before the object is cached, and the
     * change is tracked under "tipoDieta".
     */
    public void setTipoDieta(TipoDieta p_newObject) {
        if (p_newObject == null) {
            setTipoDietaId(null);
        } else {
            setTipoDietaId(p_newObject.getOid());
        }
        if (checkRelationshipFieldChanges) {
            addChangedRelationshipField("tipoDieta", p_newObject);
        }
        setValue(thisTable.tipoDietaRelationship, p_newObject);
    }


    /**
     * Uses the same validation as getAnimal. A cached TipoDieta is reused only while its oid
     * matches getTipoDietaId; otherwise it is reloaded from TipoDietaTable by primary key.
     */
    public TipoDieta getTipoDieta() {
        TipoDieta related = (TipoDieta)getValue(thisTable.tipoDietaRelationship);
        Long id = getTipoDietaId();
        if (related != null) {
            if (related.getOid() == null ? id == null : related.getOid().equals(id)) {
                return related;
            } else {
                setValue(thisTable.tipoDietaRelationship, null);
            }
        }

        if (id != null) {
            related = (TipoDieta)TipoDietaTable.getCurrent().findOneByPk(id);
            setValue(thisTable.tipoDietaRelationship, related);
            return related;
        }

        return null;
    }


    /**
     * Returns whatever TipoDieta is cached, without comparing it to the id column.
     */
    public TipoDieta getTipoDietaWithoutFetch() {
        return (TipoDieta)getValue(thisTable.tipoDietaRelationship);
    }



}
