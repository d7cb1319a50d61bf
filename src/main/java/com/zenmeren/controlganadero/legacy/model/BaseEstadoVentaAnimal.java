/*
 * Represents one row of the estado_venta_animal table as a parcelable object. Its column values
 * live in the inherited valuesByColumn map, keyed by the DatabaseColumn fields of the table bound
 * in the constructor. Scalar getters and setters read and write that map directly. The animales
 * one-to-many relationship is fetched through AnimalTable on first access and then kept with
 * setValue. Relationship edits are recorded as changes only while checkRelationshipFieldChanges is
 * set, and the animal count is cached separately in countanimales, which nothing but
 * getAnimalesCount assigns.
 */
package com.zenmeren.controlganadero.legacy.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenmeren.mdf.BaseTableObject;
import com.zenmeren.mdf.MDFTableKey;
import com.zenmeren.mdf.criteria.Criteria;

import java.util.ArrayList;

public abstract class BaseEstadoVentaAnimal extends BaseTableObject {
    /**
     * Unparcelling builds a fresh EstadoVentaAnimal through the normal constructor, so it gets the
     * same table binding before readFromParcel fills its values.
     */
    public static final Parcelable.Creator<EstadoVentaAnimal> CREATOR = new Parcelable.Creator<EstadoVentaAnimal>() {
        public EstadoVentaAnimal createFromParcel(Parcel in) {
            EstadoVentaAnimal object = new EstadoVentaAnimal();
            object.readFromParcel(in);
            return object;
        }

        public EstadoVentaAnimal[] newArray(int size) {
            return new EstadoVentaAnimal[size];
        }
    };
    /**
     * Field initializers run after the super constructor call, so this cast sees the table
     * recorded during super(...) and gives typed access to the column fields used as map keys
     * below.
     */
    private BaseEstadoVentaAnimalTable thisTable = (BaseEstadoVentaAnimalTable) this.table;
    /**
     * Null means the related animals have not been counted yet; once set, it is reused for the
     * life of this object.
     */
    private Integer countanimales;

    public BaseEstadoVentaAnimal() {
        super(EstadoVentaAnimalTable.getCurrent());
    }

    public Long getOid() {
        // The oid is stored as an MDFTableKey wrapping the Long, so a missing key yields null
        // rather than an exception.
        MDFTableKey key = (MDFTableKey) this.valuesByColumn.get(this.thisTable.columnOid);
        return key == null ? null : key.getValue();
    }

    public MDFTableKey getOidAsMDFTableKey() {
        return (MDFTableKey) this.valuesByColumn.get(this.thisTable.columnOid);
    }

    public void setOid(Long value) {
        // Wraps the Long in a key tied to this table; passing null stores null instead of a key.
        this.valuesByColumn.put(this.thisTable.columnOid, value == null ? null : new MDFTableKey(value, this.thisTable));
    }

    public void setOidWithMDFTableKey(MDFTableKey value) {
        this.valuesByColumn.put(this.thisTable.columnOid, value);
    }

    public String getNombre() {
        return (String) this.valuesByColumn.get(this.thisTable.columnNombre);
    }

    public void setNombre(String value) {
        this.valuesByColumn.put(this.thisTable.columnNombre, value);
    }

    public String getStatus() {
        return (String) this.valuesByColumn.get(this.thisTable.columnStatus);
    }

    public void setStatus(String value) {
        this.valuesByColumn.put(this.thisTable.columnStatus, value);
    }

    public Long getUseralta() {
        return (Long) this.valuesByColumn.get(this.thisTable.columnUseralta);
    }

    public void setUseralta(Long value) {
        this.valuesByColumn.put(this.thisTable.columnUseralta, value);
    }

    public Long getUsermod() {
        return (Long) this.valuesByColumn.get(this.thisTable.columnUsermod);
    }

    public void setUsermod(Long value) {
        this.valuesByColumn.put(this.thisTable.columnUsermod, value);
    }

    public Long getUserbaja() {
        return (Long) this.valuesByColumn.get(this.thisTable.columnUserbaja);
    }

    public void setUserbaja(Long value) {
        this.valuesByColumn.put(this.thisTable.columnUserbaja, value);
    }

    public Long getFechaalta() {
        return (Long) this.valuesByColumn.get(this.thisTable.columnFechaalta);
    }

    public void setFechaalta(Long value) {
        this.valuesByColumn.put(this.thisTable.columnFechaalta, value);
    }

    public Long getFechamod() {
        return (Long) this.valuesByColumn.get(this.thisTable.columnFechamod);
    }

    public void setFechamod(Long value) {
        this.valuesByColumn.put(this.thisTable.columnFechamod, value);
    }

    public Long getFechabaja() {
        return (Long) this.valuesByColumn.get(this.thisTable.columnFechabaja);
    }

    public void setFechabaja(Long value) {
        this.valuesByColumn.put(this.thisTable.columnFechabaja, value);
    }

    public Integer getSinVersion() {
        return (Integer) this.valuesByColumn.get(this.thisTable.columnSinVersion);
    }

    public void setSinVersion(Integer value) {
        this.valuesByColumn.put(this.thisTable.columnSinVersion, value);
    }

    /**
     * The change is recorded before the new list replaces the relationship value.
     */
    public void setAnimales(ArrayList<Animal> values) {
        if (this.checkRelationshipFieldChanges) {
            addChangedRelationshipField("animales", values);
        }
        setValue(this.thisTable.animalesRelationship, values);
    }

    /**
     * Starts from whatever is already in memory and does not fetch from the database first, so on
     * an unloaded object the list begins empty and holds only the added elements.
     */
    public void addAnimal(Animal element) {
        ArrayList<Animal> relationshipList = getValueAsArray(this.thisTable.animalesRelationship);
        if (relationshipList == null) {
            // The new list is registered with setValue before the element is appended, and that
            // same list is what gets recorded as the change.
            relationshipList = new ArrayList();
            setValue(this.thisTable.animalesRelationship, relationshipList);
        }
        relationshipList.add(element);
        if (this.checkRelationshipFieldChanges) {
            addChangedRelationshipField("animales", relationshipList);
        }
    }

    /**
     * Does nothing when the relationship was never loaded or set; otherwise ArrayList.remove drops
     * the first element equal to the argument.
     */
    public void removeAnimal(Animal element) {
        ArrayList<Animal> relationshipList = getValueAsArray(this.thisTable.animalesRelationship);
        if (relationshipList != null) {
            relationshipList.remove(element);
            if (this.checkRelationshipFieldChanges) {
                addChangedRelationshipField("animales", relationshipList);
            }
        }
    }

    public ArrayList<Animal> getAnimales() {
        ArrayList<Animal> animales = getValueAsArray(this.thisTable.animalesRelationship);
        if (animales == null) {
            if (getOid() != null) {
                // Tracking is switched off around the fetch so that loading from the database is
                // not recorded as an edit, and the previous setting is restored afterwards.
                boolean previousCheckRelationshipFieldChanges = this.checkRelationshipFieldChanges;
                this.checkRelationshipFieldChanges = false;
                animales = retrieveAnimales();
                setValue(this.thisTable.animalesRelationship, animales);
                this.checkRelationshipFieldChanges = previousCheckRelationshipFieldChanges;
            } else {
                // An object without an oid gets an empty list that is not stored, so elements
                // added to this returned list do not become part of the relationship.
                animales = new ArrayList();
            }
        }
        return animales;
    }

    /**
     * Counts matching AnimalTable rows by foreign key equal to this oid. The first result is
     * cached, so later addAnimal, removeAnimal or database changes are not reflected, and the
     * in-memory list is not consulted.
     */
    public int getAnimalesCount() {
        if (this.countanimales == null) {
            AnimalTable table = AnimalTable.getCurrent();
            Criteria c = new Criteria(table);
            c.addWhereEquals(table.columnEstadoVentaAnimalId, getOid());
            this.countanimales = table.countWithCriteria(c);
        }
        return this.countanimales.intValue();
    }

    /**
     * Returns only what is already in memory, or null if the relationship was never loaded or set;
     * no query is made.
     */
    public ArrayList<Animal> getAnimalesWithoutFetch() {
        return getValueAsArray(this.thisTable.animalesRelationship);
    }

    /**
     * Queries AnimalTable every time by the EstadoVentaAnimal foreign key column and neither
     * stores nor caches the result; getAnimales is the caller that keeps it.
     */
    public ArrayList<Animal> retrieveAnimales() {
        return AnimalTable.getCurrent().findWithColumn(AnimalTable.getCurrent().columnEstadoVentaAnimalId, getOid());
    }

    /**
     * Same in-memory read as getAnimalesWithoutFetch.
     */
    public ArrayList<Animal> animalesWithoutFetch() {
        return getValueAsArray(this.thisTable.animalesRelationship);
    }
}
