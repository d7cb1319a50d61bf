package com.zenmeren.controlganadero.legacy.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenmeren.mdf.BaseTableObject;
import com.zenmeren.mdf.MDFTableKey;

import java.util.Date;

public abstract class BasePesoAnimal extends BaseTableObject {
    /**
     * Instance field initializers run only after the superclass constructor returns, so this cast
     * reads the table chosen in the constructor below. A table of any other type makes every
     * instance fail with a ClassCastException.
     */
    private BasePesoAnimalTable thisTable = (BasePesoAnimalTable) table;

    public BasePesoAnimal() {
        super(PesoAnimalTable.getCurrent());
    }

    /**
    * Returns the value of the field "oid".
    *
    * @return Value of the field "oid"
    */
    public Long getOid() {
        MDFTableKey value = (MDFTableKey) valuesByColumn.get(thisTable.columnOid);
        return value == null ? null : value.getValue();
    }

    /**
    * Returns the value of the field "oid".
    * This method will return a <code>MDFTableKey</code> object.
    *
    * @return Value of the field "oid"
    */
    public MDFTableKey getOidAsMDFTableKey() {
        // Unlike getOid, this returns the stored key object itself, and null when unset.
        return (MDFTableKey) valuesByColumn.get(thisTable.columnOid);
    }

    /**
    * Sets the value of the field "oid".
    *
    * @param value New value for the field "oid"
    */
    public void setOid(Long value) {
        // The primary key is bound to this object's own table. Foreign keys are bound to the
        // current table of the entity they point to.
        valuesByColumn.put(thisTable.columnOid, value == null ? null : new MDFTableKey(value, thisTable));
    }

    /**
    * Sets the value of the field "oid".
    * With this method you can set an existing MDFTableKey object to a PesoAnimal.
    *
    * @param value The existing <code>MDFTableKey</code> object to put to the field "oid"
    */
    public void setOidWithMDFTableKey(MDFTableKey value) {
        valuesByColumn.put(thisTable.columnOid, value);
    }

    /**
    * Returns the value of the field "animalId".
    *
    * @return Value of the field "animalId"
    */
    public Long getAnimalId() {
        // When the key column is null, the id comes from the Animal held in memory. This lets a
        // row linked to an Animal that has no stored key yet still report an id.
        MDFTableKey value = (MDFTableKey) valuesByColumn.get(thisTable.columnAnimalId);
        if (value == null) {
            Animal animal = getAnimalWithoutFetch();
            if (animal != null) {
                return animal.getOid();
            }

            return null;
        }

        return value.getValue();
    }

    /**
    * Returns the value of the field "animalId".
    * This method will return a <code>MDFTableKey</code> object.
    *
    * @return Value of the field "animalId"
    */
    public MDFTableKey getAnimalIdAsMDFTableKey() {
        // This reads only the column. It does not fall back to the cached Animal the way
        // getAnimalId does.
        return (MDFTableKey) valuesByColumn.get(thisTable.columnAnimalId);
    }

    /**
    * Sets the value of the field "animalId".
    *
    * @param value New value for the field "animalId"
    */
    public void setAnimalId(Long value) {
        // The key is bound to the AnimalTable current at the time of the call, not to this
        // object's table.
        valuesByColumn.put(thisTable.columnAnimalId, value == null ? null : new MDFTableKey(value, AnimalTable.getCurrent()));
        // The cached Animal is dropped so getAnimal loads the row for the new key. Otherwise it
        // could return an object for the old id.
        setValue(thisTable.animalRelationship, null);
    }

    /**
    * Sets the value of the field "animalId".
    * With this method you can set an existing MDFTableKey object to a PesoAnimal.
    *
    * @param value The existing <code>MDFTableKey</code> object to put to the field "animalId"
    */
    public void setAnimalIdWithMDFTableKey(MDFTableKey value) {
        valuesByColumn.put(thisTable.columnAnimalId, value);
        // Same rule as setAnimalId. The stored relationship is cleared whenever the key is
        // replaced.
        setValue(thisTable.animalRelationship, null);
    }

    /**
    * Returns the value of the field "peso".
    *
    * @return Value of the field "peso"
    */
    public Float getPeso() {
        return (Float) valuesByColumn.get(thisTable.columnPeso);
    }

    /**
    * Sets the value of the field "peso".
    *
    * @param value New value for the field "peso"
    */
    public void setPeso(Float value) {
        valuesByColumn.put(thisTable.columnPeso, value);
    }

    /**
    * Returns the value of the field "tipoDietaId".
    *
    * @return Value of the field "tipoDietaId"
    */
    public Long getTipoDietaId() {
        // When the key column is null, the id comes from the TipoDieta held in memory, the same as
        // getAnimalId.
        MDFTableKey value = (MDFTableKey) valuesByColumn.get(thisTable.columnTipoDietaId);
        if (value == null) {
            TipoDieta tipoDieta = getTipoDietaWithoutFetch();
            if (tipoDieta != null) {
                return tipoDieta.getOid();
            }

            return null;
        }

        return value.getValue();
    }

    /**
    * Returns the value of the field "tipoDietaId".
    * This method will return a <code>MDFTableKey</code> object.
    *
    * @return Value of the field "tipoDietaId"
    */
    public MDFTableKey getTipoDietaIdAsMDFTableKey() {
        // This reads only the column, with no fallback to the cached TipoDieta.
        return (MDFTableKey) valuesByColumn.get(thisTable.columnTipoDietaId);
    }

    /**
    * Sets the value of the field "tipoDietaId".
    *
    * @param value New value for the field "tipoDietaId"
    */
    public void setTipoDietaId(Long value) {
        valuesByColumn.put(thisTable.columnTipoDietaId, value == null ? null : new MDFTableKey(value, TipoDietaTable.getCurrent()));
        // The cached TipoDieta is dropped so getTipoDieta loads the row for the new key.
        setValue(thisTable.tipoDietaRelationship, null);
    }

    /**
    * Sets the value of the field "tipoDietaId".
    * With this method you can set an existing MDFTableKey object to a PesoAnimal.
    *
    * @param value The existing <code>MDFTableKey</code> object to put to the field "tipoDietaId"
    */
    public void setTipoDietaIdWithMDFTableKey(MDFTableKey value) {
        valuesByColumn.put(thisTable.columnTipoDietaId, value);
        // Same rule as setTipoDietaId. Replacing the key always clears the stored relationship.
        setValue(thisTable.tipoDietaRelationship, null);
    }

    /**
    * Returns the value of the field "fecha".
    *
    * @return Value of the field "fecha"
    */
    public Date getFecha() {
        return (Date) valuesByColumn.get(thisTable.columnFecha);
    }

    /**
    * Sets the value of the field "fecha".
    *
    * @param value New value for the field "fecha"
    */
    public void setFecha(Date value) {
        valuesByColumn.put(thisTable.columnFecha, value);
    }

    /**
    * Returns the value of the field "notas".
    *
    * @return Value of the field "notas"
    */
    public String getNotas() {
        return (String) valuesByColumn.get(thisTable.columnNotas);
    }

    /**
    * Sets the value of the field "notas".
    *
    * @param value New value for the field "notas"
    */
    public void setNotas(String value) {
        valuesByColumn.put(thisTable.columnNotas, value);
    }

    /**
    * Returns the value of the field "enTratamiento".
    *
    * @return Value of the field "enTratamiento"
    */
    public Boolean getEnTratamiento() {
        return (Boolean) valuesByColumn.get(thisTable.columnEnTratamiento);
    }

    /**
    * Sets the value of the field "enTratamiento".
    *
    * @param value New value for the field "enTratamiento"
    */
    public void setEnTratamiento(Boolean value) {
        valuesByColumn.put(thisTable.columnEnTratamiento, value);
    }

    /**
    * Returns the value of the field "nombreTratamiento".
    *
    * @return Value of the field "nombreTratamiento"
    */
    public String getNombreTratamiento() {
        return (String) valuesByColumn.get(thisTable.columnNombreTratamiento);
    }

    /**
    * Sets the value of the field "nombreTratamiento".
    *
    * @param value New value for the field "nombreTratamiento"
    */
    public void setNombreTratamiento(String value) {
        valuesByColumn.put(thisTable.columnNombreTratamiento, value);
    }

    /**
    * Returns the value of the field "medicamento".
    *
    * @return Value of the field "medicamento"
    */
    public String getMedicamento() {
        return (String) valuesByColumn.get(thisTable.columnMedicamento);
    }

    /**
    * Sets the value of the field "medicamento".
    *
    * @param value New value for the field "medicamento"
    */
    public void setMedicamento(String value) {
        valuesByColumn.put(thisTable.columnMedicamento, value);
    }

    /**
    * Returns the value of the field "duracion".
    *
    * @return Value of the field "duracion"
    */
    public String getDuracion() {
        return (String) valuesByColumn.get(thisTable.columnDuracion);
    }

    /**
    * Sets the value of the field "duracion".
    *
    * @param value New value for the field "duracion"
    */
    public void setDuracion(String value) {
        valuesByColumn.put(thisTable.columnDuracion, value);
    }

    /**
    * Returns the value of the field "importationId".
    *
    * @return Value of the field "importationId"
    */
    public String getImportationId() {
        return (String) valuesByColumn.get(thisTable.columnImportationId);
    }

    /**
    * Sets the value of the field "importationId".
    *
    * @param value New value for the field "importationId"
    */
    public void setImportationId(String value) {
        valuesByColumn.put(thisTable.columnImportationId, value);
    }

    /**
    * Returns the value of the field "status".
    *
    * @return Value of the field "status"
    */
    public String getStatus() {
        return (String) valuesByColumn.get(thisTable.columnStatus);
    }

    /**
    * Sets the value of the field "status".
    *
    * @param value New value for the field "status"
    */
    public void setStatus(String value) {
        valuesByColumn.put(thisTable.columnStatus, value);
    }

    /**
    * Returns the value of the field "useralta".
    *
    * @return Value of the field "useralta"
    */
    public Long getUseralta() {
        return (Long) valuesByColumn.get(thisTable.columnUseralta);
    }

    /**
    * Sets the value of the field "useralta".
    *
    * @param value New value for the field "useralta"
    */
    public void setUseralta(Long value) {
        valuesByColumn.put(thisTable.columnUseralta, value);
    }

    /**
    * Returns the value of the field "usermod".
    *
    * @return Value of the field "usermod"
    */
    public Long getUsermod() {
        return (Long) valuesByColumn.get(thisTable.columnUsermod);
    }

    /**
    * Sets the value of the field "usermod".
    *
    * @param value New value for the field "usermod"
    */
    public void setUsermod(Long value) {
        valuesByColumn.put(thisTable.columnUsermod, value);
    }

    /**
    * Returns the value of the field "userbaja".
    *
    * @return Value of the field "userbaja"
    */
    public Long getUserbaja() {
        return (Long) valuesByColumn.get(thisTable.columnUserbaja);
    }

    /**
    * Sets the value of the field "userbaja".
    *
    * @param value New value for the field "userbaja"
    */
    public void setUserbaja(Long value) {
        valuesByColumn.put(thisTable.columnUserbaja, value);
    }

    /**
    * Returns the value of the field "fechaalta".
    *
    * @return Value of the field "fechaalta"
    */
    public Long getFechaalta() {
        return (Long) valuesByColumn.get(thisTable.columnFechaalta);
    }

    /**
    * Sets the value of the field "fechaalta".
    *
    * @param value New value for the field "fechaalta"
    */
    public void setFechaalta(Long value) {
        valuesByColumn.put(thisTable.columnFechaalta, value);
    }

    /**
    * Returns the value of the field "fechamod".
    *
    * @return Value of the field "fechamod"
    */
    public Long getFechamod() {
        return (Long) valuesByColumn.get(thisTable.columnFechamod);
    }

    /**
    * Sets the value of the field "fechamod".
    *
    * @param value New value for the field "fechamod"
    */
    public void setFechamod(Long value) {
        valuesByColumn.put(thisTable.columnFechamod, value);
    }

    /**
    * Returns the value of the field "fechabaja".
    *
    * @return Value of the field "fechabaja"
    */
    public Long getFechabaja() {
        return (Long) valuesByColumn.get(thisTable.columnFechabaja);
    }

    /**
    * Sets the value of the field "fechabaja".
    *
    * @param value New value for the field "fechabaja"
    */
    public void setFechabaja(Long value) {
        valuesByColumn.put(thisTable.columnFechabaja, value);
    }

    /**
    * Returns the value of the field "sinVersion".
    *
    * @return Value of the field "sinVersion"
    */
    public Integer getSinVersion() {
        return (Integer) valuesByColumn.get(thisTable.columnSinVersion);
    }

    /**
    * Sets the value of the field "sinVersion".
    *
    * @param value New value for the field "sinVersion"
    */
    public void setSinVersion(Integer value) {
        valuesByColumn.put(thisTable.columnSinVersion, value);
    }

    /**
    * Sets the object "Animal" to this object.
    *
    * @param animal Object "Animal" to set in this object.
    */
    public void setAnimal(Animal animal) {
        if (animal == null) {
            setAnimalId(null);
        }
        else {
            // An Animal whose oid is still null leaves the key column null. getAnimalId then keeps
            // reading the oid from the cached Animal, so it reports the oid once that object gets
            // one.
            setAnimalId(animal.getOid());
        }

        // Changes to the relationship are recorded only while checkRelationshipFieldChanges is on.
        // The key column and the cached object are updated either way.
        if (checkRelationshipFieldChanges) {
            addChangedRelationshipField("animal", animal);
        }

        // This must come after setAnimalId, because setAnimalId clears the relationship. In the
        // other order the object just passed in would be wiped.
        setValue(thisTable.animalRelationship, animal);
    }

    /**
    * Gets the related "Animal" for this object.
    *
    * @return The related <code>Animal</code>
    */
    public Animal getAnimal() {
        Animal result = (Animal) getValue(thisTable.animalRelationship);

        // pk may come from the cached Animal itself (see getAnimalId). In that case the check
        // below always matches and no database lookup happens.
        Long pk = getAnimalId();
        if (result != null) {
            // The cached Animal is returned only if its oid equals the current key. A mismatch
            // means the key was changed after the object was cached.
            if (pk == null ? result.getOid() == null : pk.equals(result.getOid())) {
                return result;
            }

            setValue(thisTable.animalRelationship, null);
        }

        if (pk != null) {
            // The looked-up result is cached even when findOneByPk returns null. A later call
            // repeats the lookup, because a null cache is never taken as a hit.
            result = (Animal) AnimalTable.getCurrent().findOneByPk(pk);
            setValue(thisTable.animalRelationship, result);
            return result;
        }

        // Reached only when there is neither a usable cached object nor a key.
        return null;
    }

    /**
    * Gets the related "Animal" for this object but never fetches it from the database.
    * If you are sure that the right object is already related to this object in memory this method can be faster.
    *
    * @return The related <code>Animal</code>
    */
    public Animal getAnimalWithoutFetch() {
        // This returns only what is cached. It gives null after any setAnimalId call, until
        // setAnimal or getAnimal caches an object again.
        return (Animal) getValue(thisTable.animalRelationship);
    }

    /**
    * Sets the object "TipoDieta" to this object.
    *
    * @param tipoDieta Object "TipoDieta" to set in this object.
    */
    public void setTipoDieta(TipoDieta tipoDieta) {
        if (tipoDieta == null) {
            setTipoDietaId(null);
        }
        else {
            setTipoDietaId(tipoDieta.getOid());
        }

        if (checkRelationshipFieldChanges) {
            addChangedRelationshipField("tipoDieta", tipoDieta);
        }

        // This must follow setTipoDietaId, which clears the relationship. Otherwise the object
        // just set would be lost.
        setValue(thisTable.tipoDietaRelationship, tipoDieta);
    }

    /**
    * Gets the related "TipoDieta" for this object.
    *
    * @return The related <code>TipoDieta</code>
    */
    public TipoDieta getTipoDieta() {
        TipoDieta result = (TipoDieta) getValue(thisTable.tipoDietaRelationship);

        Long pk = getTipoDietaId();
        if (result != null) {
            // The cached TipoDieta is returned only if its oid matches the current key. Otherwise
            // it is discarded and reloaded by key.
            if (pk == null ? result.getOid() == null : pk.equals(result.getOid())) {
                return result;
            }

            setValue(thisTable.tipoDietaRelationship, null);
        }

        if (pk != null) {
            // The result is cached even when it is null. A later call with the same key queries
            // again.
            result = (TipoDieta) TipoDietaTable.getCurrent().findOneByPk(pk);
            setValue(thisTable.tipoDietaRelationship, result);
            return result;
        }

        return null;
    }

    /**
    * Gets the related "TipoDieta" for this object but never fetches it from the database.
    * If you are sure that the right object is already related to this object in memory this method can be faster.
    *
    * @return The related <code>TipoDieta</code>
    */
    public TipoDieta getTipoDietaWithoutFetch() {
        // This returns only what is cached. It gives null after any setTipoDietaId call, until an
        // object is cached again.
        return (TipoDieta) getValue(thisTable.tipoDietaRelationship);
    }


    /**
     * Parcels are restored by building an empty PesoAnimal and filling it with readFromParcel.
     * PesoAnimal therefore needs a public no-argument constructor.
     */
    public static final Parcelable.Creator<PesoAnimal> CREATOR = new Parcelable.Creator<PesoAnimal>() {
        @Override
        public PesoAnimal createFromParcel(Parcel source) {
            PesoAnimal target = new PesoAnimal();
            target.readFromParcel(source);
            return target;
        }

        @Override
        public PesoAnimal[] newArray(int size) {
            return new PesoAnimal[size];
        }
    };
}
