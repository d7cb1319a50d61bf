/*
 * Base record for an animal vaccination entry whose fields live in the inherited valuesByColumn
 * map, keyed by column objects of the current VacunaAnimalTable. The links to an animal and to an
 * animal alert are each held twice: as an MDFTableKey in a column and as a cached related object.
 * Setting an id clears the cached object, and the relationship getters reconcile the two, loading
 * by primary key when they differ. Parcel restoring builds a concrete VacunaAnimal and fills it
 * through readFromParcel.
 */
package com.zenmeren.controlganadero.legacy.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenmeren.mdf.BaseTableObject;
import com.zenmeren.mdf.MDFTableKey;

import java.util.Date;

public abstract class BaseVacunaAnimal extends BaseTableObject
{
    /**
     * Same table object the superclass holds, cast once here so the column and relationship fields
     * can be read directly.
     */
    private BaseVacunaAnimalTable thisTable;

    public BaseVacunaAnimal() {
        super(VacunaAnimalTable.getCurrent());
        // Throws ClassCastException if VacunaAnimalTable.getCurrent() does not return a
        // BaseVacunaAnimalTable.
        thisTable = (BaseVacunaAnimalTable)this.table;
    }
    
    /**
     * Unwraps the stored key to its Long value, or returns null when no key has been stored.
     */
    public Long getOid()
    {
        MDFTableKey value = (MDFTableKey)valuesByColumn.get(thisTable.columnOid);

        if (value == null) return null;
        return value.getValue();
    }
    
    public MDFTableKey getOidAsMDFTableKey()
    {
        return (MDFTableKey)valuesByColumn.get(thisTable.columnOid);
    }
    
    /**
     * Wraps a non-null id in a key bound to this record's own table; a null id stores null and so
     * clears the key.
     */
    public void setOid(Long newValue)
    {
        MDFTableKey value = null;
        if (newValue != null) {
            value = new MDFTableKey(newValue, thisTable);
        }
        valuesByColumn.put(thisTable.columnOid, value);
    }
    
    /**
     * Stores the key exactly as given, without binding it to this table as setOid does.
     */
    public void setOidWithMDFTableKey(MDFTableKey newValue)
    {
        valuesByColumn.put(thisTable.columnOid, newValue);
    }
    
    /**
     * Declared on the abstract base but creates the concrete VacunaAnimal, whose state comes from
     * the inherited readFromParcel.
     */
    public static final Parcelable.Creator<VacunaAnimal> CREATOR = new Parcelable.Creator<VacunaAnimal>()
    {
        @Override
        public VacunaAnimal createFromParcel(Parcel source) {
            VacunaAnimal obj = new VacunaAnimal();
            obj.readFromParcel(source);
            return obj;
        }
        
        @Override
        public VacunaAnimal[] newArray(int size) {
            return new VacunaAnimal[size];
        }
    };
    
    /**
     * When no key is stored, falls back to the cached Animal's oid. For example, after setAnimal
     * with an animal whose oid was still null, the key stays null, but if that animal later has
     * oid 7 this returns 7.
     */
    public Long getAnimalId()
    {
        MDFTableKey value = (MDFTableKey)valuesByColumn.get(thisTable.columnAnimalId);
        if (value == null)
        {
            Animal animal = (Animal) getValue(thisTable.animalRelationship);
            if (animal != null) return animal.getOid();
            return null;
        }
        return value.getValue();
    }
    
    /**
     * Returns only the stored key, with no fallback to the cached Animal, so it can be null while
     * getAnimalId is not.
     */
    public MDFTableKey getAnimalIdAsMDFTableKey()
    {
        return (MDFTableKey)valuesByColumn.get(thisTable.columnAnimalId);
    }
    
    public void setAnimalId(Long newValue)
    {
        MDFTableKey value = null;
        if (newValue != null) {
            value = new MDFTableKey(newValue, AnimalTable.getCurrent());
        }
        valuesByColumn.put(thisTable.columnAnimalId, value);
        // Drops the cached Animal so that getAnimal loads the one matching the new id instead of
        // returning a stale object.
        setValue(thisTable.animalRelationship, null);
    }
    
    public void setAnimalIdWithMDFTableKey(MDFTableKey newValue)
    {
        valuesByColumn.put(thisTable.columnAnimalId, newValue);
        setValue(thisTable.animalRelationship, null);
    }
    
    /**
     * Same fallback as getAnimalId: uses the cached AlertaAnimal's oid when no key is stored.
     */
    public Long getAlertaAnimalId()
    {
        MDFTableKey value = (MDFTableKey)valuesByColumn.get(thisTable.columnAlertaAnimalId);
        if (value == null)
        {
            AlertaAnimal alertaAnimal = (AlertaAnimal) getValue(thisTable.alertaAnimalRelationship);
            if (alertaAnimal != null) return alertaAnimal.getOid();
            return null;
        }
        return value.getValue();
    }
    
    public MDFTableKey getAlertaAnimalIdAsMDFTableKey()
    {
        return (MDFTableKey)valuesByColumn.get(thisTable.columnAlertaAnimalId);
    }
    
    public void setAlertaAnimalId(Long newValue)
    {
        MDFTableKey value = null;
        if (newValue != null) {
            value = new MDFTableKey(newValue, AlertaAnimalTable.getCurrent());
        }
        valuesByColumn.put(thisTable.columnAlertaAnimalId, value);
        // Clears the cached alert so that the next getAlertaAnimal call matches the new id.
        setValue(thisTable.alertaAnimalRelationship, null);
    }
    
    public void setAlertaAnimalIdWithMDFTableKey(MDFTableKey newValue)
    {
        valuesByColumn.put(thisTable.columnAlertaAnimalId, newValue);
        setValue(thisTable.alertaAnimalRelationship, null);
    }
    
    /**
     * The fecha column holds a Date, while the fechaalta, fechamod and fechabaja columns below
     * hold Long values.
     */
    public Date getFecha()
    {
        return (Date)valuesByColumn.get(thisTable.columnFecha);
    }
    
    public void setFecha(Date newValue)
    {
        valuesByColumn.put(thisTable.columnFecha, newValue);
    }
    
    public String getVacuna()
    {
        return (String)valuesByColumn.get(thisTable.columnVacuna);
    }
    
    public void setVacuna(String newValue)
    {
        valuesByColumn.put(thisTable.columnVacuna, newValue);
    }
    
    public String getEnfermedad()
    {
        return (String)valuesByColumn.get(thisTable.columnEnfermedad);
    }
    
    public void setEnfermedad(String newValue)
    {
        valuesByColumn.put(thisTable.columnEnfermedad, newValue);
    }
    
    public String getNotas()
    {
        return (String)valuesByColumn.get(thisTable.columnNotas);
    }
    
    public void setNotas(String newValue)
    {
        valuesByColumn.put(thisTable.columnNotas, newValue);
    }
    
    public String getImportationId()
    {
        return (String)valuesByColumn.get(thisTable.columnImportationId);
    }
    
    public void setImportationId(String newValue)
    {
        valuesByColumn.put(thisTable.columnImportationId, newValue);
    }
    
    public String getStatus()
    {
        return (String)valuesByColumn.get(thisTable.columnStatus);
    }
    
    public void setStatus(String newValue)
    {
        valuesByColumn.put(thisTable.columnStatus, newValue);
    }
    
    /**
     * The user columns hold plain Long values, not MDFTableKey objects, so these relationships are
     * not resolved here.
     */
    public Long getUseralta()
    {
        return (Long)valuesByColumn.get(thisTable.columnUseralta);
    }
    
    public void setUseralta(Long newValue)
    {
        valuesByColumn.put(thisTable.columnUseralta, newValue);
    }
    
    public Long getUsermod()
    {
        return (Long)valuesByColumn.get(thisTable.columnUsermod);
    }
    
    public void setUsermod(Long newValue)
    {
        valuesByColumn.put(thisTable.columnUsermod, newValue);
    }
    
    public Long getUserbaja()
    {
        return (Long)valuesByColumn.get(thisTable.columnUserbaja);
    }
    
    public void setUserbaja(Long newValue)
    {
        valuesByColumn.put(thisTable.columnUserbaja, newValue);
    }
    
    public Long getFechaalta()
    {
        return (Long)valuesByColumn.get(thisTable.columnFechaalta);
    }
    
    public void setFechaalta(Long newValue)
    {
        valuesByColumn.put(thisTable.columnFechaalta, newValue);
    }
    
    public Long getFechamod()
    {
        return (Long)valuesByColumn.get(thisTable.columnFechamod);
    }
    
    public void setFechamod(Long newValue)
    {
        valuesByColumn.put(thisTable.columnFechamod, newValue);
    }
    
    public Long getFechabaja()
    {
        return (Long)valuesByColumn.get(thisTable.columnFechabaja);
    }
    
    public void setFechabaja(Long newValue)
    {
        valuesByColumn.put(thisTable.columnFechabaja, newValue);
    }
    
    public Integer getSinVersion()
    {
        return (Integer)valuesByColumn.get(thisTable.columnSinVersion);
    }
    
    public void setSinVersion(Integer newValue)
    {
        valuesByColumn.put(thisTable.columnSinVersion, newValue);
    }
    
    /**
     * Order matters: setAnimalId clears the cached relation, so the animal must be cached last, or
     * the object passed in would be lost. A change is recorded only while
     * checkRelationshipFieldChanges is set.
     */
    public void setAnimal(Animal aAnimal)
    {
        if (aAnimal == null)
            setAnimalId(null);
        else
            setAnimalId(aAnimal.getOid());
            
        if (checkRelationshipFieldChanges)
        {
            addChangedRelationshipField("animal", aAnimal);
        }
        setValue(thisTable.animalRelationship, aAnimal);
    }
    
    /**
     * Returns the cached Animal only if its oid matches the id, with both null counting as a
     * match. Otherwise it drops the cache and, for a non-null id, loads the animal by primary key
     * and caches it. For example, a cached animal with oid 5 and a stored key of 9 leads to a
     * lookup of 9. A lookup that finds nothing caches null and returns null.
     */
    public Animal getAnimal()
    {
        Animal object = (Animal) getValue(thisTable.animalRelationship);
        Long value = getAnimalId();
        if (object != null) {
            if (value == null ? object.getOid() == null : value.equals(object.getOid())) return object;
            setValue(thisTable.animalRelationship, null);
        }
        if (value != null) {
            Animal objFound = (Animal)AnimalTable.getCurrent().findOneByPk(value);
            setValue(thisTable.animalRelationship, objFound);
            return objFound;
        }
        return null;
    }

    /**
     * Reads only the cache; no database lookup, and no check against the stored id.
     */
    public Animal getAnimalWithoutFetch()
    {
        return (Animal) getValue(thisTable.animalRelationship);
    }
    /**
     * Same order as setAnimal: set the id first, then cache the alert, since setting the id clears
     * the cache.
     */
    public void setAlertaAnimal(AlertaAnimal aAlertaAnimal)
    {
        if (aAlertaAnimal == null)
            setAlertaAnimalId(null);
        else
            setAlertaAnimalId(aAlertaAnimal.getOid());
            
        if (checkRelationshipFieldChanges)
        {
            addChangedRelationshipField("alertaAnimal", aAlertaAnimal);
        }
        setValue(thisTable.alertaAnimalRelationship, aAlertaAnimal);
    }
    
    /**
     * Same reconciliation as getAnimal: keep a cached alert whose oid matches, otherwise look it
     * up in AlertaAnimalTable by the id and cache the result, even when that result is null.
     */
    public AlertaAnimal getAlertaAnimal()
    {
        AlertaAnimal object = (AlertaAnimal) getValue(thisTable.alertaAnimalRelationship);
        Long value = getAlertaAnimalId();
        if (object != null) {
            if (value == null ? object.getOid() == null : value.equals(object.getOid())) return object;
            setValue(thisTable.alertaAnimalRelationship, null);
        }
        if (value != null) {
            AlertaAnimal objFound = (AlertaAnimal)AlertaAnimalTable.getCurrent().findOneByPk(value);
            setValue(thisTable.alertaAnimalRelationship, objFound);
            return objFound;
        }
        return null;
    }

    /**
     * Cache-only read, which may return an alert whose oid no longer matches the stored key.
     */
    public AlertaAnimal getAlertaAnimalWithoutFetch()
    {
        return (AlertaAnimal) getValue(thisTable.alertaAnimalRelationship);
    }
}
