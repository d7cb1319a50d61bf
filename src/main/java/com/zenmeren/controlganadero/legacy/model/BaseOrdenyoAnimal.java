/*
 * Holds the columns of one milking record in the inherited valuesByColumn map, keyed by the column
 * objects of the bound table, and exposes each column through typed getters and setters. The two
 * foreign keys, animal_id and lactancia_animal_id, are stored as MDFTableKey values next to a
 * cached related object. The id setters clear that cache. The relationship setters write the id
 * first and then cache the object. The relationship getters reuse the cache only while its oid
 * still matches the stored key, and otherwise reload by primary key. The Parcelable creator
 * rebuilds an OrdenyoAnimal through readFromParcel.
 */
package com.zenmeren.controlganadero.legacy.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenmeren.mdf.BaseTableObject;
import com.zenmeren.mdf.MDFTableKey;

import java.util.Date;

public abstract class BaseOrdenyoAnimal extends BaseTableObject {

    /**
     * Java runs field initializers after the super constructor returns, so the inherited table is
     * already set to the current OrdenyoAnimalTable when this cast runs; a table of another type
     * would throw ClassCastException here.
     */
    private BaseOrdenyoAnimalTable thisTable = (BaseOrdenyoAnimalTable)table;

    /** Creador para que esta clase pueda utilizarse como un Parcelable **/
    public static final Parcelable.Creator<OrdenyoAnimal> CREATOR = new Parcelable.Creator<OrdenyoAnimal>() {
        // Starts from an empty OrdenyoAnimal made by the no-arg constructor, so the table binding
        // is in place before readFromParcel fills the values.
        public OrdenyoAnimal createFromParcel(Parcel in) {
            OrdenyoAnimal line = new OrdenyoAnimal();
            line.readFromParcel(in);
            return line;
        }

        public OrdenyoAnimal[] newArray(int size) {
            return new OrdenyoAnimal[size];
        }
    };

    public BaseOrdenyoAnimal() {
        super(OrdenyoAnimalTable.getCurrent());
    }

    public Long getOid() {
        // An unset column and a column explicitly set to null both give a null key, and this
        // returns null in either case.
        MDFTableKey key = (MDFTableKey)valuesByColumn.get(thisTable.columnOid);
        return (key == null) ? null : key.getValue();
    }
    /*
     * This method return the MDFTableKey object of the column oid
     */
    public MDFTableKey getOidAsMDFTableKey() {
        return (MDFTableKey)valuesByColumn.get(thisTable.columnOid);
    }
    public void setOid(Long value) {
        // Unlike the foreign-key setters, the oid key is built against this record's own table; a
        // null value stores a null entry rather than removing the column.
        valuesByColumn.put(thisTable.columnOid, (value == null) ? null : new MDFTableKey(value, thisTable));
    }
    public void setOidWithMDFTableKey(MDFTableKey value) {
        valuesByColumn.put(thisTable.columnOid, value);
    }

    public Long getAnimalId() {
        MDFTableKey key = (MDFTableKey)valuesByColumn.get(thisTable.columnAnimalId);
        // With no stored key, this falls back to the cached Animal's oid, read at call time. An
        // Animal whose oid was null when attached therefore reports whatever oid it holds later.
        if(key==null){
            Animal relationshipObject = (Animal)getValue(thisTable.animalRelationship);
            if(relationshipObject!=null) {
                return relationshipObject.getOid();
            } else {
                return null;
            }
        } else {
            return key.getValue();
        }
    }
    /*
     * This method return the MDFTableKey object of the column animal_id
     */
    public MDFTableKey getAnimalIdAsMDFTableKey() {
        return (MDFTableKey)valuesByColumn.get(thisTable.columnAnimalId);
    }
    public void setAnimalId(Long value) {
        // The key is bound to AnimalTable. Clearing the cached Animal stops getAnimal from
        // returning an object that belongs to a previous id.
        valuesByColumn.put(thisTable.columnAnimalId, (value == null) ? null : new MDFTableKey(value, AnimalTable.getCurrent()));
        setValue(thisTable.animalRelationship, null);
    }
    public void setAnimalIdWithMDFTableKey(MDFTableKey value) {
        // The key is stored as given, with no check of which table it refers to; the cache is
        // still cleared.
        valuesByColumn.put(thisTable.columnAnimalId, value);
        setValue(thisTable.animalRelationship, null);
    }

    public Long getLactanciaAnimalId() {
        MDFTableKey key = (MDFTableKey)valuesByColumn.get(thisTable.columnLactanciaAnimalId);
        if(key==null){
            LactanciaAnimal relationshipObject = (LactanciaAnimal)getValue(thisTable.lactanciaAnimalRelationship);
            if(relationshipObject!=null) {
                return relationshipObject.getOid();
            } else {
                return null;
            }
        } else {
            return key.getValue();
        }
    }
    /*
     * This method return the MDFTableKey object of the column lactancia_animal_id
     */
    public MDFTableKey getLactanciaAnimalIdAsMDFTableKey() {
        return (MDFTableKey)valuesByColumn.get(thisTable.columnLactanciaAnimalId);
    }
    public void setLactanciaAnimalId(Long value) {
        // Same pattern as setAnimalId, but the key is bound to LactanciaAnimalTable and the
        // lactation cache is cleared.
        valuesByColumn.put(thisTable.columnLactanciaAnimalId, (value == null) ? null : new MDFTableKey(value, LactanciaAnimalTable.getCurrent()));
        setValue(thisTable.lactanciaAnimalRelationship, null);
    }
    public void setLactanciaAnimalIdWithMDFTableKey(MDFTableKey value) {
        valuesByColumn.put(thisTable.columnLactanciaAnimalId, value);
        setValue(thisTable.lactanciaAnimalRelationship, null);
    }

    public Date getFecha() {
        // Each getter casts the stored value, so a value of another type put under the column
        // throws ClassCastException on read.
        return (Date)valuesByColumn.get(thisTable.columnFecha);
    }
    public void setFecha(Date value) {
        valuesByColumn.put(thisTable.columnFecha, value);
    }

    /**
     * Litres are held as Float, while the kilo columns below hold Integer.
     */
    public Float getLitrosManyana() {
        return (Float)valuesByColumn.get(thisTable.columnLitrosManyana);
    }
    public void setLitrosManyana(Float value) {
        valuesByColumn.put(thisTable.columnLitrosManyana, value);
    }

    public Float getLitrosTarde() {
        return (Float)valuesByColumn.get(thisTable.columnLitrosTarde);
    }
    public void setLitrosTarde(Float value) {
        valuesByColumn.put(thisTable.columnLitrosTarde, value);
    }

    public Integer getKilosManyana() {
        return (Integer)valuesByColumn.get(thisTable.columnKilosManyana);
    }
    public void setKilosManyana(Integer value) {
        valuesByColumn.put(thisTable.columnKilosManyana, value);
    }

    public Integer getKilosTarde() {
        return (Integer)valuesByColumn.get(thisTable.columnKilosTarde);
    }
    public void setKilosTarde(Integer value) {
        valuesByColumn.put(thisTable.columnKilosTarde, value);
    }

    public String getNumeroHato() {
        return (String)valuesByColumn.get(thisTable.columnNumeroHato);
    }
    public void setNumeroHato(String value) {
        valuesByColumn.put(thisTable.columnNumeroHato, value);
    }

    public String getNumeroPotrero() {
        return (String)valuesByColumn.get(thisTable.columnNumeroPotrero);
    }
    public void setNumeroPotrero(String value) {
        valuesByColumn.put(thisTable.columnNumeroPotrero, value);
    }

    public String getImportationId() {
        return (String)valuesByColumn.get(thisTable.columnImportationId);
    }
    public void setImportationId(String value) {
        valuesByColumn.put(thisTable.columnImportationId, value);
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

    /**
     * The audit dates are stored as Long, whereas fecha holds a java.util.Date.
     */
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
     * Establece el valor de la relación Animal.
     * @param aAnimal El nuevo valor para la relación.
     */
    public void setAnimal(Animal aAnimal)
    {
        // The id must be written first, because setAnimalId clears the cached relationship; the
        // object is cached afterwards at the last step. Swapping the order would leave the cache
        // empty.
        if (aAnimal == null)
            setAnimalId(null);
        else
            setAnimalId(aAnimal.getOid());
        // The change is recorded under the name "animal" only while the inherited
        // checkRelationshipFieldChanges flag is set.
        if (checkRelationshipFieldChanges)
            addChangedRelationshipField("animal",  aAnimal);
        setValue(thisTable.animalRelationship, aAnimal);
    }

    /**
     * Localiza el valor de la relación Animal.
     * Si el valor en memoria no corresponde al identificador actual, se vuelve a cargar de la base de datos.
     * @return El objeto relacionado con este.
     */
    public Animal getAnimal()
    {
        Animal res = (Animal)getValue(thisTable.animalRelationship);
        Long fkId = getAnimalId();
        if(res!=null)
        {
            // This is a null-safe equality test. For example, a cached oid of 5 with a key of 7
            // drops the cache and reloads row 7. A cached object with a null oid and no key is
            // returned as is.
            if (res.getOid() == null ? fkId == null : res.getOid().equals(fkId))
                return res;
            else
                setValue(thisTable.animalRelationship, null);
        }
        // When neither a matching cache nor a key exists, the method returns null without a
        // lookup.
        if (fkId != null)
        {
            res = (Animal)AnimalTable.getCurrent().findOneByPk(fkId);
            // The loaded object is cached, so the next call with the same key avoids the lookup.
            // If the lookup gives null, nothing is cached and the next call queries again.
            setValue(thisTable.animalRelationship, res);
            return res;
        }
        return null;
    }

    /**
     * Obtiene el valor de la relación Animal del objeto en memoria.
     * No accede a la base de datos.
     * @return El objeto relacionado con este si ya habia sido accedido anteriormente.
     */
    public Animal getAnimalWithoutFetch()
    {
        // This may return an object whose oid no longer matches the stored key, since no
        // comparison is made here.
        return (Animal)getValue(thisTable.animalRelationship);
    }

    /**
     * Establece el valor de la relación LactanciaAnimal.
     * @param aLactanciaAnimal El nuevo valor para la relación.
     */
    public void setLactanciaAnimal(LactanciaAnimal aLactanciaAnimal)
    {
        // Same order as setAnimal: setLactanciaAnimalId clears the lactation cache before the
        // given object is cached at the last step.
        if (aLactanciaAnimal == null)
            setLactanciaAnimalId(null);
        else
            setLactanciaAnimalId(aLactanciaAnimal.getOid());
        // The change is recorded under the name "lactanciaAnimal" only while change tracking is
        // enabled.
        if (checkRelationshipFieldChanges)
            addChangedRelationshipField("lactanciaAnimal",  aLactanciaAnimal);
        setValue(thisTable.lactanciaAnimalRelationship, aLactanciaAnimal);
    }

    /**
     * Localiza el valor de la relación LactanciaAnimal.
     * Si el valor en memoria no corresponde al identificador actual, se vuelve a cargar de la base de datos.
     * @return El objeto relacionado con este.
     */
    public LactanciaAnimal getLactanciaAnimal()
    {
        LactanciaAnimal res = (LactanciaAnimal)getValue(thisTable.lactanciaAnimalRelationship);
        Long fkId = getLactanciaAnimalId();
        if(res!=null)
        {
            // A cached lactation whose oid differs from the key is discarded, and control falls
            // through to the reload below.
            if (res.getOid() == null ? fkId == null : res.getOid().equals(fkId))
                return res;
            else
                setValue(thisTable.lactanciaAnimalRelationship, null);
        }
        if (fkId != null)
        {
            // The lookup runs only for a non-null key, and its result replaces the cleared cache.
            res = (LactanciaAnimal)LactanciaAnimalTable.getCurrent().findOneByPk(fkId);
            setValue(thisTable.lactanciaAnimalRelationship, res);
            return res;
        }
        return null;
    }

    /**
     * Obtiene el valor de la relación LactanciaAnimal del objeto en memoria.
     * No accede a la base de datos.
     * @return El objeto relacionado con este si ya habia sido accedido anteriormente.
     */
    public LactanciaAnimal getLactanciaAnimalWithoutFetch()
    {
        // This returns only what getLactanciaAnimal or setLactanciaAnimal last cached; after an id
        // setter it is null.
        return (LactanciaAnimal)getValue(thisTable.lactanciaAnimalRelationship);
    }


}
