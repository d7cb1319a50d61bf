/*
 * Holds one record's column values in the inherited valuesByColumn map, keyed by the column
 * objects of the table descriptor fetched at construction, and exposes typed getters and setters
 * over that map. Two columns are foreign keys, stored as MDFTableKey values, and each is paired
 * with a cached related object kept through getValue and setValue. Setting a key id clears that
 * cache, while setting a related object stores both its oid as the key and the object itself. The
 * relationship getters return the cache only while its oid still matches the stored key, and
 * otherwise load the row by primary key and cache it.
 */
package com.zenmeren.controlganadero.legacy.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenmeren.mdf.BaseTableObject;
import com.zenmeren.mdf.MDFTableKey;

import java.util.Date;

public abstract class BaseAbortoAnimal extends BaseTableObject {

    /**
     * Rebuilds an AbortoAnimal from a Parcel by creating an empty instance and letting
     * readFromParcel fill it, so instances can cross Android component boundaries.
     */
    public static final Parcelable.Creator<AbortoAnimal> CREATOR = new Parcelable.Creator<AbortoAnimal>() {
        public AbortoAnimal createFromParcel(Parcel source) {
            AbortoAnimal lReturn = new AbortoAnimal();

            lReturn.readFromParcel(source);
            return lReturn;
        }

        public AbortoAnimal[] newArray(int size) {
            return new AbortoAnimal[size];
        }
    };

    /**
     * Same object as the inherited table field, cast once here so the column and relationship
     * fields can be read without a cast in every accessor.
     */
    private BaseAbortoAnimalTable thisTable;

    public BaseAbortoAnimal() {
        // Each instance binds to whatever AbortoAnimalTable.getCurrent() returns at construction,
        // and the cast below fails with ClassCastException unless that is a BaseAbortoAnimalTable.
        super(AbortoAnimalTable.getCurrent());

        thisTable = (BaseAbortoAnimalTable) table;
    }

    public Long getOid() {
        // Get MDFTableKey object
        MDFTableKey mdfTableKey = (MDFTableKey) valuesByColumn.get(
                thisTable.columnOid);

        // An absent or null entry means no primary key yet, so null is returned instead of
        // unwrapping.
        if (mdfTableKey == null) {
            return null;
        }

        return mdfTableKey.getValue();
    }

    public MDFTableKey getOidAsMDFTableKey() {
        // Get MDFTableKey object
        MDFTableKey mdfTableKey = (MDFTableKey) valuesByColumn.get(
                thisTable.columnOid);

        return mdfTableKey;
    }

    /**
     * The key is tied to this record's own table, unlike the foreign key setters, which tie their
     * keys to the referenced table.
     */
    public void setOid(Long value) {
        // Put new MDFTableKey connected to this table
        valuesByColumn.put(thisTable.columnOid, (value == null) ? null :
                new MDFTableKey(value, thisTable));
    }

    public void setOidWithMDFTableKey(MDFTableKey value) {
        // Put new MDFTableKey
        valuesByColumn.put(thisTable.columnOid, value);
    }

    public Long getAnimalId() {
        // Get MDFTableKey object
        MDFTableKey mdfTableKey = (MDFTableKey) valuesByColumn.get(
                thisTable.columnAnimalId);

        // With no key stored, the id is taken from an attached Animal. For example, setAnimal with
        // an unsaved Animal stores a null key, and if that Animal later gets oid 5, this returns
        // 5.
        if (mdfTableKey == null) {
            // Null foreign key allowed
            Animal animal = (Animal) getValue(thisTable.animalRelationship);
            if (animal != null) {
                return animal.getOid();
            }
            return null;
        }

        return mdfTableKey.getValue();
    }

    public MDFTableKey getAnimalIdAsMDFTableKey() {
        // Get MDFTableKey object
        MDFTableKey mdfTableKey = (MDFTableKey) valuesByColumn.get(
                thisTable.columnAnimalId);
        return mdfTableKey;
    }

    /**
     * Clearing the cached Animal keeps getAnimal from handing back an object whose oid no longer
     * matches the new key.
     */
    public void setAnimalId(Long value) {
        // Put new MDFTableKey connected to Animal table
        valuesByColumn.put(thisTable.columnAnimalId, (value == null) ? null :
                new MDFTableKey(value, AnimalTable.getCurrent()));

        // Erase relationship already loaded
        setValue(thisTable.animalRelationship, null);
    }

    /**
     * The key is stored as given, with no check of which table it belongs to.
     */
    public void setAnimalIdWithMDFTableKey(MDFTableKey value) {
        // Put new MDFTableKey
        valuesByColumn.put(thisTable.columnAnimalId, value);

        // Erase relationship already loaded
        setValue(thisTable.animalRelationship, null);
    }

    /**
     * Same fallback as getAnimalId, using the cached AlertaAnimal when no key is stored.
     */
    public Long getAlertaInseminacionAnimalId() {
        // Get MDFTableKey object
        MDFTableKey mdfTableKey = (MDFTableKey) valuesByColumn.get(
                thisTable.columnAlertaInseminacionAnimalId);

        if (mdfTableKey == null) {
            // Null foreign key allowed
            AlertaAnimal alertaAnimal = (AlertaAnimal) getValue(thisTable.alertaInseminacionAnimalRelationship);
            if (alertaAnimal != null) {
                return alertaAnimal.getOid();
            }
            return null;
        }

        return mdfTableKey.getValue();
    }

    public MDFTableKey getAlertaInseminacionAnimalIdAsMDFTableKey() {
        // Get MDFTableKey object
        MDFTableKey mdfTableKey = (MDFTableKey) valuesByColumn.get(
                thisTable.columnAlertaInseminacionAnimalId);
        return mdfTableKey;
    }

    /**
     * The key is tied to the AlertaAnimal table, and the cached AlertaAnimal is dropped for the
     * same reason as in setAnimalId.
     */
    public void setAlertaInseminacionAnimalId(Long value) {
        // Put new MDFTableKey connected to AlertaAnimal table
        valuesByColumn.put(thisTable.columnAlertaInseminacionAnimalId, (value == null) ? null :
                new MDFTableKey(value, AlertaAnimalTable.getCurrent()));

        // Erase relationship already loaded
        setValue(thisTable.alertaInseminacionAnimalRelationship, null);
    }

    public void setAlertaInseminacionAnimalIdWithMDFTableKey(MDFTableKey value) {
        // Put new MDFTableKey
        valuesByColumn.put(thisTable.columnAlertaInseminacionAnimalId, value);

        // Erase relationship already loaded
        setValue(thisTable.alertaInseminacionAnimalRelationship, null);
    }

    /**
     * Plain columns are cast on read, so a value of another type stored under the column throws
     * ClassCastException here.
     */
    public Date getFecha() {
        return (Date) valuesByColumn.get(thisTable.columnFecha);
    }

    public void setFecha(Date value) {
        valuesByColumn.put(thisTable.columnFecha, value);
    }

    public Boolean getMacho() {
        return (Boolean) valuesByColumn.get(thisTable.columnMacho);
    }

    public void setMacho(Boolean value) {
        valuesByColumn.put(thisTable.columnMacho, value);
    }

    public String getNota() {
        return (String) valuesByColumn.get(thisTable.columnNota);
    }

    public void setNota(String value) {
        valuesByColumn.put(thisTable.columnNota, value);
    }

    public String getImportationId() {
        return (String) valuesByColumn.get(thisTable.columnImportationId);
    }

    public void setImportationId(String value) {
        valuesByColumn.put(thisTable.columnImportationId, value);
    }

    public String getStatus() {
        return (String) valuesByColumn.get(thisTable.columnStatus);
    }

    public void setStatus(String value) {
        valuesByColumn.put(thisTable.columnStatus, value);
    }

    public Long getUseralta() {
        return (Long) valuesByColumn.get(thisTable.columnUseralta);
    }

    public void setUseralta(Long value) {
        valuesByColumn.put(thisTable.columnUseralta, value);
    }

    public Long getUsermod() {
        return (Long) valuesByColumn.get(thisTable.columnUsermod);
    }

    public void setUsermod(Long value) {
        valuesByColumn.put(thisTable.columnUsermod, value);
    }

    public Long getUserbaja() {
        return (Long) valuesByColumn.get(thisTable.columnUserbaja);
    }

    public void setUserbaja(Long value) {
        valuesByColumn.put(thisTable.columnUserbaja, value);
    }

    /**
     * Unlike getFecha, which holds a Date, these three columns are stored and returned as Long
     * values.
     */
    public Long getFechaalta() {
        return (Long) valuesByColumn.get(thisTable.columnFechaalta);
    }

    public void setFechaalta(Long value) {
        valuesByColumn.put(thisTable.columnFechaalta, value);
    }

    public Long getFechamod() {
        return (Long) valuesByColumn.get(thisTable.columnFechamod);
    }

    public void setFechamod(Long value) {
        valuesByColumn.put(thisTable.columnFechamod, value);
    }

    public Long getFechabaja() {
        return (Long) valuesByColumn.get(thisTable.columnFechabaja);
    }

    public void setFechabaja(Long value) {
        valuesByColumn.put(thisTable.columnFechabaja, value);
    }

    public Integer getSinVersion() {
        return (Integer) valuesByColumn.get(thisTable.columnSinVersion);
    }

    public void setSinVersion(Integer value) {
        valuesByColumn.put(thisTable.columnSinVersion, value);
    }

    /**
     * Order matters: setAnimalId clears the relationship cache, and only the final setValue puts
     * the given Animal back; done the other way round, the object would be lost.
     */
    public void setAnimal(Animal aAnimal) {
        // Put values and save object on relationship if foreign key allows nulls

        if (aAnimal == null) {
            setAnimalId(null);
        } else {
            setAnimalId(aAnimal.getOid());
        }

        // The change is recorded under the name "animal" only when change tracking is switched on.
        if (checkRelationshipFieldChanges) {
            addChangedRelationshipField("animal", aAnimal);
        }

        setValue(thisTable.animalRelationship, aAnimal);
    }

    /**
     * The cached Animal is compared with the current key, with null equal to null. A cache with
     * oid 7 and key 7 is returned as is; if the key becomes 9, the cache is dropped and row 9 is
     * fetched.
     */
    public Animal getAnimal() {
        Animal lReturn = (Animal) getValue(thisTable.animalRelationship);

        Long oid = getAnimalId();
        if (lReturn != null) {
            if (lReturn.getOid() == null ? oid == null : lReturn.getOid().equals(oid)) {
                return lReturn;
            } else {
                setValue(thisTable.animalRelationship, null);
            }
        }

        if (oid != null) {
            // A lookup that finds no row yields null, which is then cached and returned.
            lReturn = (Animal) AnimalTable.getCurrent().findOneByPk(oid);
            setValue(thisTable.animalRelationship, lReturn);
            return lReturn;
        }

        // Reached only when there is no key and no cached object that matches.
        return null;
    }

    /**
     * Returns the cache as is, with no comparison to the key and no database lookup.
     */
    public Animal getAnimalWithoutFetch() {
        return (Animal) getValue(thisTable.animalRelationship);
    }

    /**
     * Mirrors setAnimal, recording changes under "alertaInseminacionAnimal".
     */
    public void setAlertaInseminacionAnimal(AlertaAnimal aAlertaAnimal) {
        // Put values and save object on relationship if foreign key allows nulls

        if (aAlertaAnimal == null) {
            setAlertaInseminacionAnimalId(null);
        } else {
            setAlertaInseminacionAnimalId(aAlertaAnimal.getOid());
        }

        if (checkRelationshipFieldChanges) {
            addChangedRelationshipField("alertaInseminacionAnimal", aAlertaAnimal);
        }

        setValue(thisTable.alertaInseminacionAnimalRelationship, aAlertaAnimal);
    }

    /**
     * Same match-or-fetch logic as getAnimal, loading through AlertaAnimalTable.findOneByPk.
     */
    public AlertaAnimal getAlertaInseminacionAnimal() {
        AlertaAnimal lReturn = (AlertaAnimal) getValue(thisTable.alertaInseminacionAnimalRelationship);

        Long oid = getAlertaInseminacionAnimalId();
        if (lReturn != null) {
            if (lReturn.getOid() == null ? oid == null : lReturn.getOid().equals(oid)) {
                return lReturn;
            } else {
                setValue(thisTable.alertaInseminacionAnimalRelationship, null);
            }
        }

        if (oid != null) {
            lReturn = (AlertaAnimal) AlertaAnimalTable.getCurrent().findOneByPk(oid);
            setValue(thisTable.alertaInseminacionAnimalRelationship, lReturn);
            return lReturn;
        }

        return null;
    }

    public AlertaAnimal getAlertaInseminacionAnimalWithoutFetch() {
        return (AlertaAnimal) getValue(thisTable.alertaInseminacionAnimalRelationship);
    }
}
