/*
 * Holds one insemination record as column values in the inherited valuesByColumn map, with typed
 * getters and setters over that shared map. Foreign keys are stored as MDFTableKey values bound to
 * the referenced table. The loaded related object (animal, alertaAnimal45Dias, alertaAnimal90Dias,
 * toro, tipoFecundacion) is cached separately as a relationship value. Setting a raw key clears
 * the cached object, while setting an object writes its key first and then caches it, so key and
 * object stay in step. The relationship getters return the cached object only when its oid matches
 * the current key; otherwise they load it by primary key and cache the result.
 */
package com.zenmeren.controlganadero.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenmeren.mdf.BaseTableObject;
import com.zenmeren.mdf.MDFTableKey;

/**
 * Abstract, so the CREATOR at the end builds the concrete InseminacionAnimal subclass instead.
 */
public abstract class BaseInseminacionAnimal extends BaseTableObject {

    /**
     * Same object as the inherited table, cast once in the constructor so that column and
     * relationship fields can be read at each access without a cast.
     */
    private BaseInseminacionAnimalTable thisTable;

    public BaseInseminacionAnimal() {
        // The table is whatever InseminacionAnimalTable.getCurrent() returns at construction time.
        // If that instance is not a BaseInseminacionAnimalTable, the cast on the next line throws
        // ClassCastException.
        super(InseminacionAnimalTable.getCurrent());
        thisTable = (BaseInseminacionAnimalTable) table;
    }

    /**
     * Unwraps the stored key and returns null when nothing is stored. Unlike the foreign-key
     * getters, there is no cached object to fall back on.
     */
    public Long getOid() {
        Long r;
        MDFTableKey k = (MDFTableKey) valuesByColumn.get(thisTable.columnOid);
        if (k == null) {
            r = null;
        } else {
            r = k.getValue();
        }
        return r;
    }

    /**
     * Returns the raw key object, or null when unset, for callers that need the table binding as
     * well as the number.
     */
    public MDFTableKey getOidAsMDFTableKey() {
        return (MDFTableKey) valuesByColumn.get(thisTable.columnOid);
    }

    /**
     * The key is bound to this record's own table, whereas each foreign-key setter binds to the
     * referenced table. Passing null puts null under the column.
     */
    public void setOid(Long value) {
        MDFTableKey key;
        if (value == null) {
            key = null;
        } else {
            key = new MDFTableKey(value, thisTable);
        }
        this.valuesByColumn.put(thisTable.columnOid, key);
    }

    /**
     * Stores the given key as is, with no check of which table it is bound to.
     */
    public void setOidWithMDFTableKey(MDFTableKey key) {
        this.valuesByColumn.put(thisTable.columnOid, key);
    }

    /**
     * The stored key wins; the cached Animal's oid is used only when the key is null. Example:
     * setAnimal with an animal whose oid is still null stores a null key. If that animal later has
     * oid 7, this getter returns 7 through the fallback.
     */
    public Long getAnimalId() {
        Long r;
        MDFTableKey k = (MDFTableKey) valuesByColumn.get(thisTable.columnAnimalId);
        if (k == null) {
            Animal rel = (Animal) getValue(thisTable.animalRelationship);
            if (rel == null) {
                r = null;
            } else {
                r = rel.getOid();
            }
        } else {
            r = k.getValue();
        }
        return r;
    }

    public MDFTableKey getAnimalIdAsMDFTableKey() {
        return (MDFTableKey) valuesByColumn.get(thisTable.columnAnimalId);
    }

    /**
     * Clears the cached Animal so that getAnimal cannot hand back an object for the old key.
     * Example: with animal 3 cached, setAnimalId(5) empties the cache, and the next getAnimal
     * loads animal 5.
     */
    public void setAnimalId(Long value) {
        MDFTableKey key;
        if (value == null) {
            key = null;
        } else {
            key = new MDFTableKey(value, AnimalTable.getCurrent());
        }
        this.valuesByColumn.put(thisTable.columnAnimalId, key);
        this.setValue(thisTable.animalRelationship, null);
    }

    /**
     * Clears the cache like setAnimalId but keeps the caller's key and its table binding
     * unchanged.
     */
    public void setAnimalIdWithMDFTableKey(MDFTableKey key) {
        this.valuesByColumn.put(thisTable.columnAnimalId, key);
        this.setValue(thisTable.animalRelationship, null);
    }

    /**
     * Follows the same rule as getAnimalId, first the stored key, then the cached object's oid,
     * for the alertaAnimal45Dias pair.
     */
    public Long getAlertaAnimal45DiasId() {
        Long r;
        MDFTableKey k = (MDFTableKey) valuesByColumn.get(thisTable.columnAlertaAnimal45DiasId);
        if (k == null) {
            AlertaAnimal rel = (AlertaAnimal) getValue(thisTable.alertaAnimal45DiasRelationship);
            if (rel == null) {
                r = null;
            } else {
                r = rel.getOid();
            }
        } else {
            r = k.getValue();
        }
        return r;
    }

    public MDFTableKey getAlertaAnimal45DiasIdAsMDFTableKey() {
        return (MDFTableKey) valuesByColumn.get(thisTable.columnAlertaAnimal45DiasId);
    }

    /**
     * Binds to AlertaAnimalTable, the same table as the 90-day column, but the two columns keep
     * separate cache slots.
     */
    public void setAlertaAnimal45DiasId(Long value) {
        MDFTableKey key;
        if (value == null) {
            key = null;
        } else {
            key = new MDFTableKey(value, AlertaAnimalTable.getCurrent());
        }
        this.valuesByColumn.put(thisTable.columnAlertaAnimal45DiasId, key);
        this.setValue(thisTable.alertaAnimal45DiasRelationship, null);
    }

    public void setAlertaAnimal45DiasIdWithMDFTableKey(MDFTableKey key) {
        this.valuesByColumn.put(thisTable.columnAlertaAnimal45DiasId, key);
        this.setValue(thisTable.alertaAnimal45DiasRelationship, null);
    }

    /**
     * Follows the same key-then-cache rule for the alertaAnimal90Dias pair. It is independent of
     * the 45-day pair, even though both point into AlertaAnimalTable.
     */
    public Long getAlertaAnimal90DiasId() {
        Long r;
        MDFTableKey k = (MDFTableKey) valuesByColumn.get(thisTable.columnAlertaAnimal90DiasId);
        if (k == null) {
            AlertaAnimal rel = (AlertaAnimal) getValue(thisTable.alertaAnimal90DiasRelationship);
            if (rel == null) {
                r = null;
            } else {
                r = rel.getOid();
            }
        } else {
            r = k.getValue();
        }
        return r;
    }

    public MDFTableKey getAlertaAnimal90DiasIdAsMDFTableKey() {
        return (MDFTableKey) valuesByColumn.get(thisTable.columnAlertaAnimal90DiasId);
    }

    /**
     * Clears only the 90-day cache; the 45-day cached object is left untouched.
     */
    public void setAlertaAnimal90DiasId(Long value) {
        MDFTableKey key;
        if (value == null) {
            key = null;
        } else {
            key = new MDFTableKey(value, AlertaAnimalTable.getCurrent());
        }
        this.valuesByColumn.put(thisTable.columnAlertaAnimal90DiasId, key);
        this.setValue(thisTable.alertaAnimal90DiasRelationship, null);
    }

    public void setAlertaAnimal90DiasIdWithMDFTableKey(MDFTableKey key) {
        this.valuesByColumn.put(thisTable.columnAlertaAnimal90DiasId, key);
        this.setValue(thisTable.alertaAnimal90DiasRelationship, null);
    }

    /**
     * Holds a java.util.Date directly, whereas the fechaalta, fechamod and fechabaja columns
     * further down hold Long values.
     */
    public java.util.Date getFecha() {
        return (java.util.Date) valuesByColumn.get(thisTable.columnFecha);
    }

    public void setFecha(java.util.Date value) {
        this.valuesByColumn.put(thisTable.columnFecha, value);
    }

    /**
     * The column is toroInseminadoId but the fallback relationship is toroRelationship. The two go
     * by different names, so keep both in mind when changing either.
     */
    public Long getToroInseminadoId() {
        Long r;
        MDFTableKey k = (MDFTableKey) valuesByColumn.get(thisTable.columnToroInseminadoId);
        if (k == null) {
            Animal rel = (Animal) getValue(thisTable.toroRelationship);
            if (rel == null) {
                r = null;
            } else {
                r = rel.getOid();
            }
        } else {
            r = k.getValue();
        }
        return r;
    }

    public MDFTableKey getToroInseminadoIdAsMDFTableKey() {
        return (MDFTableKey) valuesByColumn.get(thisTable.columnToroInseminadoId);
    }

    /**
     * Binds to AnimalTable, the same table as the animal column, yet it clears only the toro
     * cache.
     */
    public void setToroInseminadoId(Long value) {
        MDFTableKey key;
        if (value == null) {
            key = null;
        } else {
            key = new MDFTableKey(value, AnimalTable.getCurrent());
        }
        this.valuesByColumn.put(thisTable.columnToroInseminadoId, key);
        this.setValue(thisTable.toroRelationship, null);
    }

    public void setToroInseminadoIdWithMDFTableKey(MDFTableKey key) {
        this.valuesByColumn.put(thisTable.columnToroInseminadoId, key);
        this.setValue(thisTable.toroRelationship, null);
    }

    /**
     * Same key-then-cache rule, for the tipoFecundacion pair.
     */
    public Long getTipoFecundacionId() {
        Long r;
        MDFTableKey k = (MDFTableKey) valuesByColumn.get(thisTable.columnTipoFecundacionId);
        if (k == null) {
            TipoFecundacion rel = (TipoFecundacion) getValue(thisTable.tipoFecundacionRelationship);
            if (rel == null) {
                r = null;
            } else {
                r = rel.getOid();
            }
        } else {
            r = k.getValue();
        }
        return r;
    }

    public MDFTableKey getTipoFecundacionIdAsMDFTableKey() {
        return (MDFTableKey) valuesByColumn.get(thisTable.columnTipoFecundacionId);
    }

    /**
     * Binds to TipoFecundacionTable and clears the cached TipoFecundacion so it is reloaded for
     * the new key.
     */
    public void setTipoFecundacionId(Long value) {
        MDFTableKey key;
        if (value == null) {
            key = null;
        } else {
            key = new MDFTableKey(value, TipoFecundacionTable.getCurrent());
        }
        this.valuesByColumn.put(thisTable.columnTipoFecundacionId, key);
        this.setValue(thisTable.tipoFecundacionRelationship, null);
    }

    public void setTipoFecundacionIdWithMDFTableKey(MDFTableKey key) {
        this.valuesByColumn.put(thisTable.columnTipoFecundacionId, key);
        this.setValue(thisTable.tipoFecundacionRelationship, null);
    }

    /**
     * From here to getSinVersion, columns are plain values with no key wrapping and no cache. Each
     * getter casts whatever is stored, so a value of another type in the map throws
     * ClassCastException on read.
     */
    public Integer getNumeroPajilla() {
        return (Integer) valuesByColumn.get(thisTable.columnNumeroPajilla);
    }

    public void setNumeroPajilla(Integer value) {
        this.valuesByColumn.put(thisTable.columnNumeroPajilla, value);
    }

    public String getNota() {
        return (String) valuesByColumn.get(thisTable.columnNota);
    }

    public void setNota(String value) {
        this.valuesByColumn.put(thisTable.columnNota, value);
    }

    public String getImportationId() {
        return (String) valuesByColumn.get(thisTable.columnImportationId);
    }

    public void setImportationId(String value) {
        this.valuesByColumn.put(thisTable.columnImportationId, value);
    }

    public String getStatus() {
        return (String) valuesByColumn.get(thisTable.columnStatus);
    }

    public void setStatus(String value) {
        this.valuesByColumn.put(thisTable.columnStatus, value);
    }

    /**
     * The user and fecha audit columns below all hold Long values and are read and written without
     * any conversion.
     */
    public Long getUseralta() {
        return (Long) valuesByColumn.get(thisTable.columnUseralta);
    }

    public void setUseralta(Long value) {
        this.valuesByColumn.put(thisTable.columnUseralta, value);
    }

    public Long getUsermod() {
        return (Long) valuesByColumn.get(thisTable.columnUsermod);
    }

    public void setUsermod(Long value) {
        this.valuesByColumn.put(thisTable.columnUsermod, value);
    }

    public Long getUserbaja() {
        return (Long) valuesByColumn.get(thisTable.columnUserbaja);
    }

    public void setUserbaja(Long value) {
        this.valuesByColumn.put(thisTable.columnUserbaja, value);
    }

    public Long getFechaalta() {
        return (Long) valuesByColumn.get(thisTable.columnFechaalta);
    }

    public void setFechaalta(Long value) {
        this.valuesByColumn.put(thisTable.columnFechaalta, value);
    }

    public Long getFechamod() {
        return (Long) valuesByColumn.get(thisTable.columnFechamod);
    }

    public void setFechamod(Long value) {
        this.valuesByColumn.put(thisTable.columnFechamod, value);
    }

    public Long getFechabaja() {
        return (Long) valuesByColumn.get(thisTable.columnFechabaja);
    }

    public void setFechabaja(Long value) {
        this.valuesByColumn.put(thisTable.columnFechabaja, value);
    }

    /**
     * Stored as an Integer, like numeroPajilla, with no validation of the range.
     */
    public Integer getSinVersion() {
        return (Integer) valuesByColumn.get(thisTable.columnSinVersion);
    }

    public void setSinVersion(Integer value) {
        this.valuesByColumn.put(thisTable.columnSinVersion, value);
    }

    /**
     * Order matters. setAnimalId clears the cached relationship, so the object has to be stored
     * last; storing it first would leave the cache empty. When checkRelationshipFieldChanges is
     * set, the change is also recorded under the name animal.
     */
    public void setAnimal(Animal value) {
        if (value == null) {
            this.setAnimalId(null);
        } else {
            this.setAnimalId(value.getOid());
        }
        if (checkRelationshipFieldChanges) {
            addChangedRelationshipField("animal", value);
        }
        this.setValue(thisTable.animalRelationship, value);
    }

    /**
     * Trace: with animal 3 cached and key 3, the cache is returned. With 3 cached and key 5, the
     * cache is dropped and 5 is loaded. With no cache and no key, null is returned without a
     * lookup. With a cached animal and a null column key, getAnimalId yields that animal's own
     * oid, so the cached object comes back.
     */
    public Animal getAnimal() {
        Animal rel = (Animal) getValue(thisTable.animalRelationship);
        Long key = this.getAnimalId();
        if (rel != null) {
            if (rel.getOid().equals(key)) {
                return rel;
            }
            setValue(thisTable.animalRelationship, null);
        }
        if (key == null) {
            return null;
        }
        // The result of findOneByPk is cached even when it is null. A null cache makes the next
        // call with the same key look it up again.
        rel = (Animal) AnimalTable.getCurrent().findOneByPk(key);
        setValue(thisTable.animalRelationship, rel);
        return rel;
    }

    /**
     * Reads only the cache and never loads. It returns null when nothing is cached, even if a key
     * is stored.
     */
    public Animal getAnimalWithoutFetch() {
        return (Animal) getValue(thisTable.animalRelationship);
    }

    /**
     * Same order as setAnimal: write the key, optionally record the change under
     * alertaAnimal45Dias, then cache the object.
     */
    public void setAlertaAnimal45Dias(AlertaAnimal value) {
        if (value == null) {
            this.setAlertaAnimal45DiasId(null);
        } else {
            this.setAlertaAnimal45DiasId(value.getOid());
        }
        if (checkRelationshipFieldChanges) {
            addChangedRelationshipField("alertaAnimal45Dias", value);
        }
        this.setValue(thisTable.alertaAnimal45DiasRelationship, value);
    }

    /**
     * Same match-or-reload logic as getAnimal, loading through AlertaAnimalTable into the 45-day
     * slot.
     */
    public AlertaAnimal getAlertaAnimal45Dias() {
        AlertaAnimal rel = (AlertaAnimal) getValue(thisTable.alertaAnimal45DiasRelationship);
        Long key = this.getAlertaAnimal45DiasId();
        if (rel != null) {
            if (rel.getOid().equals(key)) {
                return rel;
            }
            setValue(thisTable.alertaAnimal45DiasRelationship, null);
        }
        if (key == null) {
            return null;
        }
        rel = (AlertaAnimal) AlertaAnimalTable.getCurrent().findOneByPk(key);
        setValue(thisTable.alertaAnimal45DiasRelationship, rel);
        return rel;
    }

    public AlertaAnimal getAlertaAnimal45DiasWithoutFetch() {
        return (AlertaAnimal) getValue(thisTable.alertaAnimal45DiasRelationship);
    }

    /**
     * Same order as setAnimal, with the change recorded under alertaAnimal90Dias.
     */
    public void setAlertaAnimal90Dias(AlertaAnimal value) {
        if (value == null) {
            this.setAlertaAnimal90DiasId(null);
        } else {
            this.setAlertaAnimal90DiasId(value.getOid());
        }
        if (checkRelationshipFieldChanges) {
            addChangedRelationshipField("alertaAnimal90Dias", value);
        }
        this.setValue(thisTable.alertaAnimal90DiasRelationship, value);
    }

    /**
     * Same match-or-reload logic, using the 90-day key and its own slot.
     */
    public AlertaAnimal getAlertaAnimal90Dias() {
        AlertaAnimal rel = (AlertaAnimal) getValue(thisTable.alertaAnimal90DiasRelationship);
        Long key = this.getAlertaAnimal90DiasId();
        if (rel != null) {
            if (rel.getOid().equals(key)) {
                return rel;
            }
            setValue(thisTable.alertaAnimal90DiasRelationship, null);
        }
        if (key == null) {
            return null;
        }
        rel = (AlertaAnimal) AlertaAnimalTable.getCurrent().findOneByPk(key);
        setValue(thisTable.alertaAnimal90DiasRelationship, rel);
        return rel;
    }

    public AlertaAnimal getAlertaAnimal90DiasWithoutFetch() {
        return (AlertaAnimal) getValue(thisTable.alertaAnimal90DiasRelationship);
    }

    /**
     * Writes toroInseminadoId but records the change under the name toro, matching the
     * relationship rather than the column.
     */
    public void setToro(Animal value) {
        if (value == null) {
            this.setToroInseminadoId(null);
        } else {
            this.setToroInseminadoId(value.getOid());
        }
        if (checkRelationshipFieldChanges) {
            addChangedRelationshipField("toro", value);
        }
        this.setValue(thisTable.toroRelationship, value);
    }

    /**
     * Loads through AnimalTable like getAnimal but caches in toroRelationship. The two lookups
     * never share a cache slot.
     */
    public Animal getToro() {
        Animal rel = (Animal) getValue(thisTable.toroRelationship);
        Long key = this.getToroInseminadoId();
        if (rel != null) {
            if (rel.getOid().equals(key)) {
                return rel;
            }
            setValue(thisTable.toroRelationship, null);
        }
        if (key == null) {
            return null;
        }
        rel = (Animal) AnimalTable.getCurrent().findOneByPk(key);
        setValue(thisTable.toroRelationship, rel);
        return rel;
    }

    public Animal getToroWithoutFetch() {
        return (Animal) getValue(thisTable.toroRelationship);
    }

    /**
     * Same order as setAnimal, with the change recorded under tipoFecundacion.
     */
    public void setTipoFecundacion(TipoFecundacion value) {
        if (value == null) {
            this.setTipoFecundacionId(null);
        } else {
            this.setTipoFecundacionId(value.getOid());
        }
        if (checkRelationshipFieldChanges) {
            addChangedRelationshipField("tipoFecundacion", value);
        }
        this.setValue(thisTable.tipoFecundacionRelationship, value);
    }

    /**
     * Same match-or-reload logic, loading through TipoFecundacionTable.
     */
    public TipoFecundacion getTipoFecundacion() {
        TipoFecundacion rel = (TipoFecundacion) getValue(thisTable.tipoFecundacionRelationship);
        Long key = this.getTipoFecundacionId();
        if (rel != null) {
            if (rel.getOid().equals(key)) {
                return rel;
            }
            setValue(thisTable.tipoFecundacionRelationship, null);
        }
        if (key == null) {
            return null;
        }
        rel = (TipoFecundacion) TipoFecundacionTable.getCurrent().findOneByPk(key);
        setValue(thisTable.tipoFecundacionRelationship, rel);
        return rel;
    }

    public TipoFecundacion getTipoFecundacionWithoutFetch() {
        return (TipoFecundacion) getValue(thisTable.tipoFecundacionRelationship);
    }

    /**
     * Android requires this public static CREATOR field for Parcelable types. Each record is built
     * with the no-argument constructor, which binds it to the current table, and then filled by
     * readFromParcel.
     */
    public static final Parcelable.Creator<InseminacionAnimal> CREATOR = new Parcelable.Creator<InseminacionAnimal>() {
        public InseminacionAnimal createFromParcel(Parcel p) {
            InseminacionAnimal result = new InseminacionAnimal();
            result.readFromParcel(p);
            return result;
        }

        // Returns an array of nulls of the given length, as the Parcelable.Creator contract
        // expects.
        public InseminacionAnimal[] newArray(int size) {
            return new InseminacionAnimal[size];
        }
    };
}
