package com.zenmeren.controlganadero.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenmeren.mdf.BaseTableObject;
import com.zenmeren.mdf.MDFTableKey;

import java.util.Date;

public abstract class BaseVacunaAnimal extends BaseTableObject {
    private BaseVacunaAnimalTable thisTable;

    public BaseVacunaAnimal() {
        // The row is always bound to the current vaccine table. The typed reference below saves a
        // cast on every column access.
        super(VacunaAnimalTable.getCurrent());
        thisTable = (BaseVacunaAnimalTable) table;
    }

    public Long getOid() {
        MDFTableKey key = (MDFTableKey) valuesByColumn.get(thisTable.columnOid);
        if (key == null) {
            return null;
        }
        // The key value is expected to hold a Long. Any other type fails this cast.
        return key.getValue();
    }

    public MDFTableKey getOidAsMDFTableKey() {
        return (MDFTableKey) valuesByColumn.get(thisTable.columnOid);
    }

    public void setOid(Long oid) {
        // Null is stored as a value rather than removing the entry, so getOid then returns null.
        valuesByColumn.put(thisTable.columnOid, oid == null ? null : new MDFTableKey(oid, thisTable));
    }

    public void setOidWithMDFTableKey(MDFTableKey oid) {
        valuesByColumn.put(thisTable.columnOid, oid);
    }

    /** Returns the stored foreign key, or the oid of the cached animal when no key is stored. */
    public Long getAnimalId() {
        MDFTableKey key = (MDFTableKey) valuesByColumn.get(thisTable.columnAnimalId);
        if (key == null) {
            Animal value = (Animal) getValue(thisTable.animalRelationship);
            if (value != null) {
                return value.getOid();
            }
            return null;
        }
        return key.getValue();
    }

    public MDFTableKey getAnimalIdAsMDFTableKey() {
        return (MDFTableKey) valuesByColumn.get(thisTable.columnAnimalId);
    }

    public void setAnimalId(Long animalId) {
        // The key points at the animal table, not this one, so it resolves against the referenced
        // table.
        valuesByColumn.put(thisTable.columnAnimalId, animalId == null ? null : new MDFTableKey(animalId,
                AnimalTable.getCurrent()));
        // Dropping the cached object makes the next getAnimal reload it by the new key instead of
        // returning the object for the old key.
        setValue(thisTable.animalRelationship, null);
    }

    public void setAnimalIdWithMDFTableKey(MDFTableKey animalId) {
        valuesByColumn.put(thisTable.columnAnimalId, animalId);
        // The key is stored as given, without checking which table it belongs to. The cached
        // object is still cleared, as in setAnimalId.
        setValue(thisTable.animalRelationship, null);
    }

    /** Returns the stored foreign key, or the oid of the cached alert when no key is stored. */
    public Long getAlertaAnimalId() {
        MDFTableKey key = (MDFTableKey) valuesByColumn.get(thisTable.columnAlertaAnimalId);
        if (key == null) {
            AlertaAnimal value = (AlertaAnimal) getValue(thisTable.alertaAnimalRelationship);
            if (value != null) {
                return value.getOid();
            }
            return null;
        }
        return key.getValue();
    }

    public MDFTableKey getAlertaAnimalIdAsMDFTableKey() {
        return (MDFTableKey) valuesByColumn.get(thisTable.columnAlertaAnimalId);
    }

    public void setAlertaAnimalId(Long alertaAnimalId) {
        // The key points at the alert table, not this one.
        valuesByColumn.put(thisTable.columnAlertaAnimalId, alertaAnimalId == null ? null : new MDFTableKey(
                alertaAnimalId, AlertaAnimalTable.getCurrent()));
        // Dropping the cached object makes the next getAlertaAnimal reload it by the new key.
        setValue(thisTable.alertaAnimalRelationship, null);
    }

    public void setAlertaAnimalIdWithMDFTableKey(MDFTableKey alertaAnimalId) {
        valuesByColumn.put(thisTable.columnAlertaAnimalId, alertaAnimalId);
        setValue(thisTable.alertaAnimalRelationship, null);
    }

    public Date getFecha() {
        return (Date) valuesByColumn.get(thisTable.columnFecha);
    }

    public void setFecha(Date fecha) {
        valuesByColumn.put(thisTable.columnFecha, fecha);
    }

    public String getVacuna() {
        return (String) valuesByColumn.get(thisTable.columnVacuna);
    }

    public void setVacuna(String vacuna) {
        valuesByColumn.put(thisTable.columnVacuna, vacuna);
    }

    public String getEnfermedad() {
        return (String) valuesByColumn.get(thisTable.columnEnfermedad);
    }

    public void setEnfermedad(String enfermedad) {
        valuesByColumn.put(thisTable.columnEnfermedad, enfermedad);
    }

    public String getNotas() {
        return (String) valuesByColumn.get(thisTable.columnNotas);
    }

    public void setNotas(String notas) {
        valuesByColumn.put(thisTable.columnNotas, notas);
    }

    public String getImportationId() {
        return (String) valuesByColumn.get(thisTable.columnImportationId);
    }

    public void setImportationId(String importationId) {
        valuesByColumn.put(thisTable.columnImportationId, importationId);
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

    /**
     * Audit timestamps are held as Long, unlike getFecha, which holds a Date.
     */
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
     * Sets the "animal" relationship: updates the foreign key column and caches the given object.
     * A null animal also clears the foreign key.
     */
    public void setAnimal(Animal animal) {
        if (animal == null) {
            setAnimalId(null);
        } else {
            setAnimalId(animal.getOid());
        }
        // The change is recorded only while tracking is on. A null object is recorded too.
        if (checkRelationshipFieldChanges) {
            addChangedRelationshipField("animal", animal);
        }
        // This must stay after setAnimalId, because that call clears the cached relationship.
        // Caching first would throw the given object away.
        setValue(thisTable.animalRelationship, animal);
    }

    /**
     * Returns the cached "animal" if it still matches the foreign key; otherwise loads it by primary key
     * and caches it. Returns null when there is no foreign key.
     */
    public Animal getAnimal() {
        Animal animal = (Animal) getValue(thisTable.animalRelationship);
        // When no key column is stored, this id comes from the cached object itself, so the match
        // check below passes trivially.
        Long animalId = getAnimalId();
        if (animal != null) {
            // make sure that the cached value still matches the foreign key
            if (animalId == null ? animal.getOid() == null : animalId.equals(animal.getOid())) {
                return animal;
            }
            // the foreign key changed, drop the stale cached value
            setValue(thisTable.animalRelationship, null);
        }
        if (animalId != null) {
            Animal result = (Animal) AnimalTable.getCurrent().findOneByPk(animalId);
            // A missing row is cached as null, so the next call repeats the lookup.
            setValue(thisTable.animalRelationship, result);
            return result;
        }
        return null;
    }

    /**
     * Returns only the currently cached "animal", without loading it.
     */
    public Animal getAnimalWithoutFetch() {
        return (Animal) getValue(thisTable.animalRelationship);
    }

    /**
     * Sets the "alertaAnimal" relationship: updates the foreign key column and caches the given object.
     * A null alertaAnimal also clears the foreign key.
     */
    public void setAlertaAnimal(AlertaAnimal alertaAnimal) {
        if (alertaAnimal == null) {
            setAlertaAnimalId(null);
        } else {
            setAlertaAnimalId(alertaAnimal.getOid());
        }
        if (checkRelationshipFieldChanges) {
            addChangedRelationshipField("alertaAnimal", alertaAnimal);
        }
        // This must stay after setAlertaAnimalId, because that call clears the cached
        // relationship.
        setValue(thisTable.alertaAnimalRelationship, alertaAnimal);
    }

    /**
     * Returns the cached "alertaAnimal" if it still matches the foreign key; otherwise loads it by primary key
     * and caches it. Returns null when there is no foreign key.
     */
    public AlertaAnimal getAlertaAnimal() {
        AlertaAnimal alertaAnimal = (AlertaAnimal) getValue(thisTable.alertaAnimalRelationship);
        Long alertaAnimalId = getAlertaAnimalId();
        if (alertaAnimal != null) {
            // make sure that the cached value still matches the foreign key
            if (alertaAnimalId == null ? alertaAnimal.getOid() == null : alertaAnimalId.equals(alertaAnimal.getOid())) {
                return alertaAnimal;
            }
            // the foreign key changed, drop the stale cached value
            setValue(thisTable.alertaAnimalRelationship, null);
        }
        if (alertaAnimalId != null) {
            // A missing row is cached as null, so the next call repeats the lookup.
            AlertaAnimal result = (AlertaAnimal) AlertaAnimalTable.getCurrent().findOneByPk(alertaAnimalId);
            setValue(thisTable.alertaAnimalRelationship, result);
            return result;
        }
        return null;
    }

    /**
     * Returns only the currently cached "alertaAnimal", without loading it.
     */
    public AlertaAnimal getAlertaAnimalWithoutFetch() {
        return (AlertaAnimal) getValue(thisTable.alertaAnimalRelationship);
    }

    /**
     * Android looks up this static field by name to rebuild parcelled objects. It always creates
     * the concrete VacunaAnimal, whatever subclass was written.
     */
    public static final Parcelable.Creator<VacunaAnimal> CREATOR = new Parcelable.Creator<VacunaAnimal>() {
        @Override
        public VacunaAnimal createFromParcel(Parcel in) {
            // A fresh instance binds to the current table before its column values are filled in
            // from the parcel.
            VacunaAnimal instance = new VacunaAnimal();
            instance.readFromParcel(in);
            return instance;
        }

        @Override
        public VacunaAnimal[] newArray(int size) {
            return new VacunaAnimal[size];
        }
    };

}
