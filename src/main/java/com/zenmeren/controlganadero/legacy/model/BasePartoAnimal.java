/*
 * Holds one PartoAnimal row as column values in the inherited valuesByColumn map, keyed by the
 * column objects of the table, and exposes typed getters and setters over that map. Three foreign
 * keys (the animal and two alert links) are kept both as MDFTableKey column values and as cached
 * related objects. Setting a key clears the cached object, and each object getter reloads it by
 * key when the cache is empty or points at another row. Two one-to-many lists, the animals of this
 * parto and its lactancias, are fetched lazily with findWithColumn and counted lazily with a
 * Criteria query. CREATOR rebuilds PartoAnimal instances from a Parcel.
 */
package com.zenmeren.controlganadero.legacy.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenmeren.mdf.BaseTableObject;
import com.zenmeren.mdf.MDFTableKey;
import com.zenmeren.mdf.criteria.Criteria;

import java.util.ArrayList;
import java.util.Date;

/**
 * Every accessor below reads or writes through thisTable's column and relationship fields, so all
 * of them depend on the table set in the constructor.
 */
public abstract class BasePartoAnimal extends BaseTableObject {
    /**
     * Parcelable factory: createFromParcel builds an empty PartoAnimal, which binds it to the
     * current table, and then readFromParcel fills in its values.
     */
    public static final Parcelable.Creator<PartoAnimal> CREATOR = new Parcelable.Creator<PartoAnimal>() {
        @Override
        public PartoAnimal createFromParcel(Parcel parcel) {
            PartoAnimal obj = new PartoAnimal();
            obj.readFromParcel(parcel);
            return obj;
        }

        @Override
        public PartoAnimal[] newArray(int size) {
            // Returns an array of nulls of the requested length, as the Parcelable contract
            // expects.
            return new PartoAnimal[size];
        }
    };
    /**
     * Cached result of getAnimalesPartoCount, where null means not yet queried. Once set, it is
     * returned as is and is not updated by addAnimalParto, removeAnimalParto or setAnimalesParto.
     */
    private Integer countanimalesParto;

    /**
     * Cached result of getLactanciasAnimalCount, following the same rules as countanimalesParto.
     */
    private Integer countlactanciasAnimal;
    /**
     * The same table object that super stores in this.table, kept under its concrete type so that
     * column fields can be reached without a cast on each call.
     */
    private BasePartoAnimalTable thisTable;

    public BasePartoAnimal() {
        super(PartoAnimalTable.getCurrent());

        // The cast only succeeds if the table passed to super is a BasePartoAnimalTable; otherwise
        // construction throws ClassCastException.
        this.thisTable = (BasePartoAnimalTable) this.table;
    }

    // ------------------------------------------------------------------------
    // OID <-> PartoAnimal
    // ------------------------------------------------------------------------
    /**
     * Retrieves the oid property.
     */
    public Long getOid() {
        // The oid is stored wrapped in an MDFTableKey, and this unwraps it, giving null when the
        // column has no key.
        MDFTableKey key = (MDFTableKey) this.valuesByColumn.get(thisTable.columnOid);
        if (key == null)
            return null;
        return key.getValue();
    }

    public MDFTableKey getOidAsMDFTableKey() {
        return (MDFTableKey) this.valuesByColumn.get(thisTable.columnOid);
    }

    public void setOid(Long value) {
        // Wraps the value in a key tagged with this table. A null value puts null under the column
        // rather than a key.
        this.valuesByColumn.put(thisTable.columnOid, value == null ? null : new MDFTableKey(value, thisTable));
    }

    public void setOidWithMDFTableKey(MDFTableKey value) {
        // Stores the key exactly as given, with no check of which table it is tagged with.
        this.valuesByColumn.put(thisTable.columnOid, value);
    }


    // ------------------------------------------------------------------------
    // ANIMAL_ID <-> PartoAnimal
    // ------------------------------------------------------------------------
    /**
     * Retrieves the animalId property.
     */
    public Long getAnimalId() {
        // With no key in the column, this falls back to the oid of the cached Animal object. For
        // example, an empty column and a cached Animal with oid 12 gives 12, and no key and no
        // cached object gives null.
        MDFTableKey key = (MDFTableKey) this.valuesByColumn.get(thisTable.columnAnimalId);
        if (key == null) {
            Animal obj = (Animal) getValue(thisTable.animalRelationship);
            if (obj != null) {
                return obj.getOid();
            } else {
                return null;
            }
        } else {
            return key.getValue();
        }
    }

    /**
     * Unlike getAnimalId, this has no fallback to the cached Animal and returns only what the
     * column holds.
     */
    public MDFTableKey getAnimalIdAsMDFTableKey() {
        return (MDFTableKey) this.valuesByColumn.get(thisTable.columnAnimalId);
    }

    public void setAnimalId(Long value) {
        // The key is tagged with AnimalTable, the table it refers to, not with this one.
        this.valuesByColumn.put(thisTable.columnAnimalId, value == null ? null : new MDFTableKey(value, AnimalTable.getCurrent()));
        // Clearing the cached Animal means getAnimalWithoutFetch cannot return an object for the
        // old key. It also stops getAnimalId from falling back to the old object's oid when the
        // new value is null.
        setValue(thisTable.animalRelationship, null);
    }

    public void setAnimalIdWithMDFTableKey(MDFTableKey value) {
        // Same as setAnimalId, except the caller supplies the key, so its table tag is whatever
        // the caller chose.
        this.valuesByColumn.put(thisTable.columnAnimalId, value);
        setValue(thisTable.animalRelationship, null);
    }


    // ------------------------------------------------------------------------
    // ALERTAINSEMINACIONANIMAL_ID <-> PartoAnimal
    // ------------------------------------------------------------------------
    /**
     * Retrieves the alertaInseminacionAnimalId property.
     */
    public Long getAlertaInseminacionAnimalId() {
        // Same fallback as getAnimalId: an empty column yields the oid of the cached AlertaAnimal,
        // if there is one.
        MDFTableKey key = (MDFTableKey) this.valuesByColumn.get(thisTable.columnAlertaInseminacionAnimalId);
        if (key == null) {
            AlertaAnimal obj = (AlertaAnimal) getValue(thisTable.alertaInseminacionAnimalRelationship);
            if (obj != null) {
                return obj.getOid();
            } else {
                return null;
            }
        } else {
            return key.getValue();
        }
    }

    public MDFTableKey getAlertaInseminacionAnimalIdAsMDFTableKey() {
        return (MDFTableKey) this.valuesByColumn.get(thisTable.columnAlertaInseminacionAnimalId);
    }

    public void setAlertaInseminacionAnimalId(Long value) {
        // Keys for this column point into AlertaAnimalTable. The cached alert object is cleared so
        // it cannot outlive the key it came from.
        this.valuesByColumn.put(thisTable.columnAlertaInseminacionAnimalId, value == null ? null : new MDFTableKey(value, AlertaAnimalTable.getCurrent()));
        setValue(thisTable.alertaInseminacionAnimalRelationship, null);
    }

    public void setAlertaInseminacionAnimalIdWithMDFTableKey(MDFTableKey value) {
        // Caller-supplied key; the cached alert object is dropped just as in
        // setAlertaInseminacionAnimalId.
        this.valuesByColumn.put(thisTable.columnAlertaInseminacionAnimalId, value);
        setValue(thisTable.alertaInseminacionAnimalRelationship, null);
    }


    // ------------------------------------------------------------------------
    // ALERTAINSEMINACIONANIMAL120DIAS_ID <-> PartoAnimal
    // ------------------------------------------------------------------------
    /**
     * Retrieves the alertaInseminacionAnimal120DiasId property.
     */
    public Long getAlertaInseminacionAnimal120DiasId() {
        // Same fallback as getAlertaInseminacionAnimalId, but for the second alert link, which has
        // its own column and relationship slot.
        MDFTableKey key = (MDFTableKey) this.valuesByColumn.get(thisTable.columnAlertaInseminacionAnimal120DiasId);
        if (key == null) {
            AlertaAnimal obj = (AlertaAnimal) getValue(thisTable.alertaInseminacionAnimal120DiasRelationship);
            if (obj != null) {
                return obj.getOid();
            } else {
                return null;
            }
        } else {
            return key.getValue();
        }
    }

    public MDFTableKey getAlertaInseminacionAnimal120DiasIdAsMDFTableKey() {
        return (MDFTableKey) this.valuesByColumn.get(thisTable.columnAlertaInseminacionAnimal120DiasId);
    }

    public void setAlertaInseminacionAnimal120DiasId(Long value) {
        // Also keyed into AlertaAnimalTable, so both alert links refer to the same table through
        // separate columns.
        this.valuesByColumn.put(thisTable.columnAlertaInseminacionAnimal120DiasId, value == null ? null : new MDFTableKey(value, AlertaAnimalTable.getCurrent()));
        setValue(thisTable.alertaInseminacionAnimal120DiasRelationship, null);
    }

    public void setAlertaInseminacionAnimal120DiasIdWithMDFTableKey(MDFTableKey value) {
        // Caller-supplied key; the cached 120-day alert object is cleared.
        this.valuesByColumn.put(thisTable.columnAlertaInseminacionAnimal120DiasId, value);
        setValue(thisTable.alertaInseminacionAnimal120DiasRelationship, null);
    }


    // ------------------------------------------------------------------------
    // FECHA <-> PartoAnimal
    // ------------------------------------------------------------------------
    /**
     * Retrieves the fecha property.
     */
    public Date getFecha() {
        // Kept as a Date object, whereas the alta, mod and baja dates further down are kept as
        // Long.
        return (Date) this.valuesByColumn.get(thisTable.columnFecha);
    }

    public void setFecha(Date value) {
        this.valuesByColumn.put(thisTable.columnFecha, value);
    }


    // ------------------------------------------------------------------------
    // IMPORTATION_ID <-> PartoAnimal
    // ------------------------------------------------------------------------
    /**
     * Retrieves the importationId property.
     */
    public String getImportationId() {
        // Plain string column with no conversion; null when unset.
        return (String) this.valuesByColumn.get(thisTable.columnImportationId);
    }

    public void setImportationId(String value) {
        this.valuesByColumn.put(thisTable.columnImportationId, value);
    }


    // ------------------------------------------------------------------------
    // STATUS <-> PartoAnimal
    // ------------------------------------------------------------------------
    /**
     * Retrieves the status property.
     */
    public String getStatus() {
        // Plain string column; this class places no limit on which values it may hold.
        return (String) this.valuesByColumn.get(thisTable.columnStatus);
    }

    public void setStatus(String value) {
        this.valuesByColumn.put(thisTable.columnStatus, value);
    }


    // ------------------------------------------------------------------------
    // USERALTA <-> PartoAnimal
    // ------------------------------------------------------------------------
    /**
     * Retrieves the useralta property.
     */
    public Long getUseralta() {
        // User columns hold Long values that are stored and returned as given.
        return (Long) this.valuesByColumn.get(thisTable.columnUseralta);
    }

    public void setUseralta(Long value) {
        this.valuesByColumn.put(thisTable.columnUseralta, value);
    }


    // ------------------------------------------------------------------------
    // USERMOD <-> PartoAnimal
    // ------------------------------------------------------------------------
    /**
     * Retrieves the usermod property.
     */
    public Long getUsermod() {
        return (Long) this.valuesByColumn.get(thisTable.columnUsermod);
    }

    public void setUsermod(Long value) {
        this.valuesByColumn.put(thisTable.columnUsermod, value);
    }


    // ------------------------------------------------------------------------
    // USERBAJA <-> PartoAnimal
    // ------------------------------------------------------------------------
    /**
     * Retrieves the userbaja property.
     */
    public Long getUserbaja() {
        return (Long) this.valuesByColumn.get(thisTable.columnUserbaja);
    }

    public void setUserbaja(Long value) {
        this.valuesByColumn.put(thisTable.columnUserbaja, value);
    }


    // ------------------------------------------------------------------------
    // FECHAALTA <-> PartoAnimal
    // ------------------------------------------------------------------------
    /**
     * Retrieves the fechaalta property.
     */
    public Long getFechaalta() {
        // Kept as Long rather than Date, unlike fecha.
        return (Long) this.valuesByColumn.get(thisTable.columnFechaalta);
    }

    public void setFechaalta(Long value) {
        this.valuesByColumn.put(thisTable.columnFechaalta, value);
    }


    // ------------------------------------------------------------------------
    // FECHAMOD <-> PartoAnimal
    // ------------------------------------------------------------------------
    /**
     * Retrieves the fechamod property.
     */
    public Long getFechamod() {
        return (Long) this.valuesByColumn.get(thisTable.columnFechamod);
    }

    public void setFechamod(Long value) {
        this.valuesByColumn.put(thisTable.columnFechamod, value);
    }


    // ------------------------------------------------------------------------
    // FECHABAJA <-> PartoAnimal
    // ------------------------------------------------------------------------
    /**
     * Retrieves the fechabaja property.
     */
    public Long getFechabaja() {
        return (Long) this.valuesByColumn.get(thisTable.columnFechabaja);
    }

    public void setFechabaja(Long value) {
        this.valuesByColumn.put(thisTable.columnFechabaja, value);
    }


    // ------------------------------------------------------------------------
    // SIN_VERSION <-> PartoAnimal
    // ------------------------------------------------------------------------
    /**
     * Retrieves the sinVersion property.
     */
    public Integer getSinVersion() {
        // Integer column that is read and written without any checks.
        return (Integer) this.valuesByColumn.get(thisTable.columnSinVersion);
    }

    public void setSinVersion(Integer value) {
        this.valuesByColumn.put(thisTable.columnSinVersion, value);
    }


    // ------------------------------------------------------------------------
    // Relationship: animal <-> PartoAnimal
    // ------------------------------------------------------------------------
    /**
     * Sets the animal object.
     */
    public void setAnimal(Animal value) {
        // The key column is written first, from the object's oid, so that the column and the
        // object agree.
        if (value == null) {
            setAnimalId(null);
        } else {
            setAnimalId(value.getOid());
        }

        // The change is recorded only while the inherited tracking flag is set.
        if (checkRelationshipFieldChanges){
            addChangedRelationshipField("animal", value);
        }
        // This must come after setAnimalId, because that call clears the relationship slot; in the
        // reverse order the object would be wiped at once. For example, setAnimal(a) with oid 5
        // stores key 5, clears the slot, then caches a, so getAnimal returns a without a query.
        this.setValue(thisTable.animalRelationship, value);
    }

    /**
     * Retrieves the animal object.
     */
    public Animal getAnimal() {
        // A cached Animal is kept only while its oid still matches the foreign key. If the key
        // column was changed, the stale object is dropped and the row is reloaded by the new key.
        // When the key is null and nothing is cached, this returns null and leaves the slot empty.
        Animal result = (Animal) getValue(thisTable.animalRelationship);
        Long fk = getAnimalId();
        if (result != null) {
            // A null-safe comparison, so an Animal with no oid is still returned. For example,
            // after setAnimal(a) with a's oid null, the column holds null, getAnimalId falls back
            // to a.getOid(), which is null, and both sides match.
            if (fk == null ? result.getOid() == null : fk.equals(result.getOid())) {
                return result;
            } else {
                setValue(thisTable.animalRelationship, null);
            }
        }
        if (fk != null) {
            // The fetched row is cached even when findOneByPk returns null, so a missing row is
            // queried again on the next call.
            result = (Animal) AnimalTable.getCurrent().findOneByPk(fk);
            setValue(thisTable.animalRelationship, result);
            return result;
        }

        return null;
    }

    /**
     * Returns only what is cached, with no key comparison and no database query.
     */
    public Animal getAnimalWithoutFetch() {
        return (Animal) getValue(thisTable.animalRelationship);
    }

    // ------------------------------------------------------------------------
    // Relationship: alertaInseminacionAnimal <-> PartoAnimal
    // ------------------------------------------------------------------------
    /**
     * Sets the alertaInseminacionAnimal object.
     */
    public void setAlertaInseminacionAnimal(AlertaAnimal value) {
        // The key is written before the object is cached, because setAlertaInseminacionAnimalId
        // clears the slot.
        if (value == null) {
            setAlertaInseminacionAnimalId(null);
        } else {
            setAlertaInseminacionAnimalId(value.getOid());
        }

        if (checkRelationshipFieldChanges){
            addChangedRelationshipField("alertaInseminacionAnimal", value);
        }
        // The object is cached last, after the key setter has cleared the slot.
        this.setValue(thisTable.alertaInseminacionAnimalRelationship, value);
    }

    /**
     * Retrieves the alertaInseminacionAnimal object.
     */
    public AlertaAnimal getAlertaInseminacionAnimal() {
        // The cached alert is kept only while its oid equals the key; otherwise it is dropped and
        // the row is reloaded by key. A null key with no cached object returns null.
        AlertaAnimal result = (AlertaAnimal) getValue(thisTable.alertaInseminacionAnimalRelationship);
        Long fk = getAlertaInseminacionAnimalId();
        if (result != null) {
            if (result.getOid().equals(fk)) {
                return result;
            } else {
                setValue(thisTable.alertaInseminacionAnimalRelationship, null);
            }
        }
        if (fk != null) {
            // Loads the alert by primary key from AlertaAnimalTable and caches it, even when
            // nothing is found.
            result = (AlertaAnimal) AlertaAnimalTable.getCurrent().findOneByPk(fk);
            setValue(thisTable.alertaInseminacionAnimalRelationship, result);
            return result;
        }

        return null;
    }

    /**
     * Cached alert only, with no key comparison and no query.
     */
    public AlertaAnimal getAlertaInseminacionAnimalWithoutFetch() {
        return (AlertaAnimal) getValue(thisTable.alertaInseminacionAnimalRelationship);
    }

    // ------------------------------------------------------------------------
    // Relationship: alertaInseminacionAnimal120Dias <-> PartoAnimal
    // ------------------------------------------------------------------------
    /**
     * Sets the alertaInseminacionAnimal120Dias object.
     */
    public void setAlertaInseminacionAnimal120Dias(AlertaAnimal value) {
        // The same order as setAlertaInseminacionAnimal: the key first, then the change record,
        // then the cache.
        if (value == null) {
            setAlertaInseminacionAnimal120DiasId(null);
        } else {
            setAlertaInseminacionAnimal120DiasId(value.getOid());
        }

        if (checkRelationshipFieldChanges){
            addChangedRelationshipField("alertaInseminacionAnimal120Dias", value);
        }
        this.setValue(thisTable.alertaInseminacionAnimal120DiasRelationship, value);
    }

    /**
     * Retrieves the alertaInseminacionAnimal120Dias object.
     */
    public AlertaAnimal getAlertaInseminacionAnimal120Dias() {
        // The same match-or-reload logic as getAlertaInseminacionAnimal, applied to the 120-day
        // alert column and slot.
        AlertaAnimal result = (AlertaAnimal) getValue(thisTable.alertaInseminacionAnimal120DiasRelationship);
        Long fk = getAlertaInseminacionAnimal120DiasId();
        if (result != null) {
            if (result.getOid().equals(fk)) {
                return result;
            } else {
                setValue(thisTable.alertaInseminacionAnimal120DiasRelationship, null);
            }
        }
        if (fk != null) {
            result = (AlertaAnimal) AlertaAnimalTable.getCurrent().findOneByPk(fk);
            setValue(thisTable.alertaInseminacionAnimal120DiasRelationship, result);
            return result;
        }

        return null;
    }

    /**
     * Cached 120-day alert only, with no key comparison and no query.
     */
    public AlertaAnimal getAlertaInseminacionAnimal120DiasWithoutFetch() {
        return (AlertaAnimal) getValue(thisTable.alertaInseminacionAnimal120DiasRelationship);
    }

    /**
     * Sets the animalesParto array.
     */
    public void setAnimalesParto(ArrayList<Animal> values) {
        // Replaces the whole cached list; a null argument leaves the slot empty, so the next
        // getAnimalesParto call fetches from the database.
        if (checkRelationshipFieldChanges){
            addChangedRelationshipField("animalesParto", values);
        }
        this.setValue(thisTable.animalesPartoRelationship, values);
    }

    /**
     * Adds <code>element</code> to the animalesParto array.
     */
    public void addAnimalParto(Animal element) {
        // If no list is cached, an empty one is created and stored here rather than fetched. From
        // then on getAnimalesParto returns this list instead of querying.
        ArrayList<Animal> values = getValueAsArray(thisTable.animalesPartoRelationship);
        if (values == null) {
            values = new ArrayList<Animal>();
            this.setValue(thisTable.animalesPartoRelationship, values);
        }
        // The list is the same object that is held in the slot, so adding to it needs no further
        // setValue.
        values.add(element);
        if (checkRelationshipFieldChanges){
            addChangedRelationshipField("animalesParto", values);
        }
    }

    /**
     * Removes <code>element</code> from the animalesParto array.
     */
    public void removeAnimalParto(Animal element) {
        // Does nothing when no list is cached; otherwise it removes the first element that equals
        // the argument.
        ArrayList<Animal> values = getValueAsArray(thisTable.animalesPartoRelationship);
        if (values != null) {
            values.remove(element);
            if (checkRelationshipFieldChanges){
                addChangedRelationshipField("animalesParto", values);
            }
        }
    }

    /**
     * Retrieves the animalesParto array. If not retrieved, does it from the DB.
     */
    @SuppressWarnings("unchecked")
    public ArrayList<Animal> getAnimalesParto() {
        // A cached list, even an empty one, is returned without a query; only null triggers a
        // fetch.
        ArrayList<Animal> objectsArray = getValueAsArray(thisTable.animalesPartoRelationship);
        if (objectsArray == null) {
            // Without an oid no row can point at this parto, so an empty list is returned without
            // being stored in the slot.
            if (getOid() != null) {
                // The tracking flag is saved and turned off while the fetched list is stored, then
                // set back to its previous value, so loading is kept apart from edits.
                boolean crfc = checkRelationshipFieldChanges;
                checkRelationshipFieldChanges = false;
                objectsArray = retrieveAnimalesParto();
                this.setValue(thisTable.animalesPartoRelationship, objectsArray);
                checkRelationshipFieldChanges = crfc;
            } else {
                objectsArray = new ArrayList<Animal>();
            }
        }
        return objectsArray;
    }

    /**
     * Counts the elements in the animalesParto array.
     */
    public int getAnimalesPartoCount() {
        // Counts the Animal rows whose partoId column equals this oid, and caches the number on
        // the first call. A null oid is passed to the criteria as is.
        if (countanimalesParto == null) {
            AnimalTable tableObject = AnimalTable.getCurrent();
            Criteria criteria = new Criteria(tableObject);
            criteria.addWhereEquals(tableObject.columnPartoId, getOid());
            countanimalesParto = tableObject.countWithCriteria(criteria);
        }
        return countanimalesParto;
    }

    /**
     * Cached list only, or null if nothing has been fetched or set; it never queries.
     */
    public ArrayList<Animal> getAnimalesPartoWithoutFetch() {
        return (ArrayList<Animal>) getValueAsArray(thisTable.animalesPartoRelationship);
    }

    /**
     * Actually finds the animalesParto.
     */
    @SuppressWarnings("unchecked")
    public ArrayList<Animal> retrieveAnimalesParto() {
        // Queries every Animal whose partoId column equals this object's oid. It does not cache
        // the result, unlike getAnimalesParto.
        return AnimalTable.getCurrent().findWithColumn(AnimalTable.getCurrent().columnPartoId, this.getOid());
    }

    @SuppressWarnings("unchecked")
    public ArrayList<Animal> animalesPartoWithoutFetch() {
        return (ArrayList<Animal>) getValueAsArray(thisTable.animalesPartoRelationship);
    }

    /**
     * Sets the lactanciasAnimal array.
     */
    public void setLactanciasAnimal(ArrayList<LactanciaAnimal> values) {
        // Replaces the cached lactancias list, recording the change only while tracking is on.
        if (checkRelationshipFieldChanges){
            addChangedRelationshipField("lactanciasAnimal", values);
        }
        this.setValue(thisTable.lactanciasAnimalRelationship, values);
    }

    /**
     * Adds <code>element</code> to the lactanciasAnimal array.
     */
    public void addLactanciaAnimal(LactanciaAnimal element) {
        // Creates and stores an empty list when none is cached, so a later getLactanciasAnimal
        // returns it instead of querying.
        ArrayList<LactanciaAnimal> values = getValueAsArray(thisTable.lactanciasAnimalRelationship);
        if (values == null) {
            values = new ArrayList<LactanciaAnimal>();
            this.setValue(thisTable.lactanciasAnimalRelationship, values);
        }
        values.add(element);
        if (checkRelationshipFieldChanges){
            addChangedRelationshipField("lactanciasAnimal", values);
        }
    }

    /**
     * Removes <code>element</code> from the lactanciasAnimal array.
     */
    public void removeLactanciaAnimal(LactanciaAnimal element) {
        // Does nothing when no list is cached; otherwise it removes an equal element in place.
        ArrayList<LactanciaAnimal> values = getValueAsArray(thisTable.lactanciasAnimalRelationship);
        if (values != null) {
            values.remove(element);
            if (checkRelationshipFieldChanges){
                addChangedRelationshipField("lactanciasAnimal", values);
            }
        }
    }

    /**
     * Retrieves the lactanciasAnimal array. If not retrieved, does it from the DB.
     */
    @SuppressWarnings("unchecked")
    public ArrayList<LactanciaAnimal> getLactanciasAnimal() {
        // Fetches only when the slot is null and the oid is set; with no oid it returns a new
        // empty list that is not stored.
        ArrayList<LactanciaAnimal> objectsArray = getValueAsArray(thisTable.lactanciasAnimalRelationship);
        if (objectsArray == null) {
            if (getOid() != null) {
                // The tracking flag is off while the fetched list is stored, then restored, as in
                // getAnimalesParto.
                boolean crfc = checkRelationshipFieldChanges;
                checkRelationshipFieldChanges = false;
                objectsArray = retrieveLactanciasAnimal();
                this.setValue(thisTable.lactanciasAnimalRelationship, objectsArray);
                checkRelationshipFieldChanges = crfc;
            } else {
                objectsArray = new ArrayList<LactanciaAnimal>();
            }
        }
        return objectsArray;
    }

    /**
     * Counts the elements in the lactanciasAnimal array.
     */
    public int getLactanciasAnimalCount() {
        // Counts the LactanciaAnimal rows whose partoAnimalId equals this oid, querying only on
        // the first call.
        if (countlactanciasAnimal == null) {
            LactanciaAnimalTable tableObject = LactanciaAnimalTable.getCurrent();
            Criteria criteria = new Criteria(tableObject);
            criteria.addWhereEquals(tableObject.columnPartoAnimalId, getOid());
            countlactanciasAnimal = tableObject.countWithCriteria(criteria);
        }
        return countlactanciasAnimal;
    }

    /**
     * Cached lactancias list only, or null, with no query.
     */
    public ArrayList<LactanciaAnimal> getLactanciasAnimalWithoutFetch() {
        return (ArrayList<LactanciaAnimal>) getValueAsArray(thisTable.lactanciasAnimalRelationship);
    }

    /**
     * Actually finds the lactanciasAnimal.
     */
    @SuppressWarnings("unchecked")
    public ArrayList<LactanciaAnimal> retrieveLactanciasAnimal() {
        // Runs a fresh query for each call, matching partoAnimalId against this oid, and leaves
        // the slot unchanged.
        return LactanciaAnimalTable.getCurrent().findWithColumn(LactanciaAnimalTable.getCurrent().columnPartoAnimalId, this.getOid());
    }

    @SuppressWarnings("unchecked")
    public ArrayList<LactanciaAnimal> lactanciasAnimalWithoutFetch() {
        return (ArrayList<LactanciaAnimal>) getValueAsArray(thisTable.lactanciasAnimalRelationship);
    }
}
