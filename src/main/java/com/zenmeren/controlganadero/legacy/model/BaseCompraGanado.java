/*
 * Base record for a cattle purchase that keeps every column value in the inherited valuesByColumn
 * map, keyed by columns of the BaseCompraGanadoTable. Typed getters cast map entries and setters
 * put them back. Two relationships sit on top of the columns. The finca link keeps a cached Finca
 * consistent with the stored finca id and fetches it by primary key when needed. The animales list
 * is loaded on first access by matching AnimalTable's compra ganado id column against this oid.
 * Relationship edits are reported through addChangedRelationshipField only while
 * checkRelationshipFieldChanges is set.
 */
package com.zenmeren.controlganadero.legacy.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenmeren.mdf.BaseTableObject;
import com.zenmeren.mdf.MDFTableKey;
import com.zenmeren.mdf.criteria.Criteria;

import java.util.ArrayList;
import java.util.Date;

public abstract class BaseCompraGanado extends BaseTableObject {
    private BaseCompraGanadoTable thisTable = (BaseCompraGanadoTable)table;
    /**
     * Android unparcels through this creator: it builds a CompraGanado with the no-arg constructor
     * and then fills its fields with readFromParcel.
     */
    public static final Parcelable.Creator<CompraGanado> CREATOR
            = new Parcelable.Creator<CompraGanado>() {
        public CompraGanado createFromParcel(Parcel in) {
            CompraGanado object = new CompraGanado();
            object.readFromParcel(in);
            return object;
        }

        public CompraGanado[] newArray(int size) {
            return new CompraGanado[size];
        }
    };

    public BaseCompraGanado() {
        super(CompraGanadoTable.getCurrent());
    }

    // oid ---
    public Long getOid() {
        // The oid is stored as an MDFTableKey rather than a Long, so the getter unwraps it and
        // returns null when no key is present.
        MDFTableKey key = (MDFTableKey)valuesByColumn.get(thisTable.columnOid);
        if (key == null) return null;
        return key.getValue();
    }

    public MDFTableKey getOidAsMDFTableKey() {
        return (MDFTableKey)valuesByColumn.get(thisTable.columnOid);
    }

    public void setOid(Long value) {
        // A null value puts a null entry instead of removing the column; a non-null value is
        // wrapped with this record's own table.
        valuesByColumn.put(thisTable.columnOid, (value == null) ? null : new MDFTableKey(value, thisTable));
    }

    public void setOidWithMDFTableKey(MDFTableKey value) {
        valuesByColumn.put(thisTable.columnOid, value);
    }

    // oid ---

    // finca_id  ---

    //finca --- belongs
    public Long getFincaId() {
        MDFTableKey key = (MDFTableKey)valuesByColumn.get(thisTable.columnFincaId);
        // With no stored key, the id falls back to the oid of an already cached Finca, so a Finca
        // assigned before it had an id still reports one once it gets it.
        if (key == null) {
            //Comprobamos si tenemos el object para hacer el cast
            Finca object = (Finca) getValue(thisTable.fincaRelationship);
            if (object != null)
                return object.getOid();
            else
                return null;
        }
        return key.getValue();
    }

    public MDFTableKey getFincaIdAsMDFTableKey() {
        return (MDFTableKey) valuesByColumn.get(thisTable.columnFincaId);
    }

    public void setFincaId(Long value) {
        // The key is bound to FincaTable, and the cached Finca is cleared so the next getFinca
        // fetches the record for the new id.
        valuesByColumn.put(thisTable.columnFincaId, (value == null) ? null : new MDFTableKey(value, FincaTable.getCurrent()));
        setValue(thisTable.fincaRelationship, null);
    }

    public void setFincaIdWithMDFTableKey(MDFTableKey value) {
        valuesByColumn.put(thisTable.columnFincaId, value);
        // Clearing the cache keeps the relationship from disagreeing with the key just stored.
        setValue(thisTable.fincaRelationship, null);
    }
    // finca_id  ---

    // fecha ---
    public Date getFecha() {
        return (Date)valuesByColumn.get(thisTable.columnFecha);
    }
    public void setFecha(Date value) {
        valuesByColumn.put(thisTable.columnFecha, value);
    }
    // fecha ---

    // cantidadGanado ---
    public Integer getCantidadGanado() {
        return (Integer)valuesByColumn.get(thisTable.columnCantidadGanado);
    }
    public void setCantidadGanado(Integer value) {
        valuesByColumn.put(thisTable.columnCantidadGanado, value);
    }
    // cantidadGanado ---

    // valorKilo ---
    public Integer getValorKilo() {
        return (Integer)valuesByColumn.get(thisTable.columnValorKilo);
    }
    public void setValorKilo(Integer value) {
        valuesByColumn.put(thisTable.columnValorKilo, value);
    }
    // valorKilo ---

    // valorTotal ---
    public Integer getValorTotal() {
        return (Integer)valuesByColumn.get(thisTable.columnValorTotal);
    }
    public void setValorTotal(Integer value) {
        valuesByColumn.put(thisTable.columnValorTotal, value);
    }
    // valorTotal ---

    // responsableCompra ---
    public String getResponsableCompra() {
        return (String)valuesByColumn.get(thisTable.columnResponsableCompra);
    }
    public void setResponsableCompra(String value) {
        valuesByColumn.put(thisTable.columnResponsableCompra, value);
    }
    // responsableCompra ---

    // numeroGuiaTransporte ---
    public String getNumeroGuiaTransporte() {
        return (String)valuesByColumn.get(thisTable.columnNumeroGuiaTransporte);
    }
    public void setNumeroGuiaTransporte(String value) {
        valuesByColumn.put(thisTable.columnNumeroGuiaTransporte, value);
    }
    // numeroGuiaTransporte ---

    // lugarCompra ---
    public String getLugarCompra() {
        return (String)valuesByColumn.get(thisTable.columnLugarCompra);
    }
    public void setLugarCompra(String value) {
        valuesByColumn.put(thisTable.columnLugarCompra, value);
    }
    // lugarCompra ---

    // notas ---
    public String getNotas() {
        return (String)valuesByColumn.get(thisTable.columnNotas);
    }
    public void setNotas(String value) {
        valuesByColumn.put(thisTable.columnNotas, value);
    }
    // notas ---

    // importationId ---
    public String getImportationId() {
        return (String)valuesByColumn.get(thisTable.columnImportationId);
    }
    public void setImportationId(String value) {
        valuesByColumn.put(thisTable.columnImportationId, value);
    }
    // importationId ---

    // status ---
    public String getStatus() {
        return (String)valuesByColumn.get(thisTable.columnStatus);
    }
    public void setStatus(String value) {
        valuesByColumn.put(thisTable.columnStatus, value);
    }
    // status ---

    // useralta ---
    public Long getUseralta() {
        // The audit user and date columns below hold raw Long values, unlike fecha, which is
        // stored as a Date.
        return (Long)valuesByColumn.get(thisTable.columnUseralta);
    }
    public void setUseralta(Long value) {
        valuesByColumn.put(thisTable.columnUseralta, value);
    }
    // useralta ---

    // usermod ---
    public Long getUsermod() {
        return (Long)valuesByColumn.get(thisTable.columnUsermod);
    }
    public void setUsermod(Long value) {
        valuesByColumn.put(thisTable.columnUsermod, value);
    }
    // usermod ---

    // userbaja ---
    public Long getUserbaja() {
        return (Long)valuesByColumn.get(thisTable.columnUserbaja);
    }
    public void setUserbaja(Long value) {
        valuesByColumn.put(thisTable.columnUserbaja, value);
    }
    // userbaja ---

    // fechaalta ---
    public Long getFechaalta() {
        return (Long)valuesByColumn.get(thisTable.columnFechaalta);
    }
    public void setFechaalta(Long value) {
        valuesByColumn.put(thisTable.columnFechaalta, value);
    }
    // fechaalta ---

    // fechamod ---
    public Long getFechamod() {
        return (Long)valuesByColumn.get(thisTable.columnFechamod);
    }
    public void setFechamod(Long value) {
        valuesByColumn.put(thisTable.columnFechamod, value);
    }
    // fechamod ---

    // fechabaja ---
    public Long getFechabaja() {
        return (Long)valuesByColumn.get(thisTable.columnFechabaja);
    }
    public void setFechabaja(Long value) {
        valuesByColumn.put(thisTable.columnFechabaja, value);
    }
    // fechabaja ---

    // sinVersion ---
    public Integer getSinVersion() {
        return (Integer)valuesByColumn.get(thisTable.columnSinVersion);
    }
    public void setSinVersion(Integer value) {
        valuesByColumn.put(thisTable.columnSinVersion, value);
    }
    // sinVersion ---


    private Integer countanimales;

    // finca
    public void setFinca(Finca aFinca) {
        if (aFinca == null) {
            // setFincaId clears the cached Finca, so the relationship must be set after it, at the
            // end of this method, or the object would be lost.
            setFincaId(null);
        } else{
            setFincaId(aFinca.getOid());
        }
        if (checkRelationshipFieldChanges) {
            addChangedRelationshipField("finca", aFinca);
        }
        this.setValue(thisTable.fincaRelationship, aFinca);
    }

    public Finca getFinca() {
        // Example: cached Finca oid 5 and stored id 5 returns the cache; cached oid 5 with stored
        // id 7 drops the cache and loads Finca 7 by primary key.
        Finca object = (Finca)getValue(thisTable.fincaRelationship);
        Long id = getFincaId();
        if (null != object) {
            if (object.getOid() == null ? id == null : object.getOid().equals(id)) return object;
            else {
                setValue(thisTable.fincaRelationship, null);
            }
        }
        if (id != null) {
            // The lookup result is cached even when it is null.
            object = (Finca)FincaTable.getCurrent().findOneByPk(id);
            setValue(thisTable.fincaRelationship, object);
            return object;
        }
        return null;
    }

    public Finca getFincaWithoutFetch() {
        return (Finca) getValue(thisTable.fincaRelationship);
    }

    // animales
    public void setAnimales(ArrayList<Animal> values) {
        if (checkRelationshipFieldChanges) {
            // The whole replacement list is recorded as the changed value.
            addChangedRelationshipField("animales", values);
        }
        setValue(thisTable.animalesRelationship, values);
    }

    public void addAnimal(Animal element) {
        // Only an already loaded or assigned list is used; when none exists, a new list is started
        // without loading stored animals, so it holds just the added ones.
        ArrayList currentArrayListValue = getValueAsArray(thisTable.animalesRelationship);
        if (currentArrayListValue == null) {
            currentArrayListValue = new ArrayList();
            setValue(thisTable.animalesRelationship, currentArrayListValue);
        }
        currentArrayListValue.add(element);
        if (checkRelationshipFieldChanges) {
            addChangedRelationshipField("animales", currentArrayListValue);
        }
    }

    public void removeAnimal(Animal element) {
        ArrayList currentArrayListValue = getValueAsArray(thisTable.animalesRelationship);
        if (currentArrayListValue != null) {
            // Removal goes by the element's equals and does nothing when no list has been loaded.
            currentArrayListValue.remove(element);
            if (checkRelationshipFieldChanges) {
                addChangedRelationshipField("animales", currentArrayListValue);
            }
        }
    }

    public ArrayList<Animal> getAnimales() {
        ArrayList currentValue = getValueAsArray(thisTable.animalesRelationship);
        // On a record without an oid, a fresh empty list is returned but not stored, so changes
        // made to that list are not kept on the object.
        if (currentValue == null) {
            if (getOid() != null) {
                // Loading the stored relationship must not be recorded as a change
                boolean checkRelationshipFieldChanges = this.checkRelationshipFieldChanges;
                this.checkRelationshipFieldChanges = false;
                currentValue = retrieveAnimales();
                setValue(thisTable.animalesRelationship, currentValue);
                // The saved flag is restored so that later edits are tracked again as before.
                this.checkRelationshipFieldChanges = checkRelationshipFieldChanges;
            } else {
                currentValue = new ArrayList();
            }
        }
        return currentValue;
    }

    public int getAnimalesCount() {
        // The count comes from a query on AnimalTable by this oid and not from the loaded list, so
        // animals added in memory but not saved are not counted.
        if (countanimales == null) {
            AnimalTable table = AnimalTable.getCurrent();
            Criteria extraCriteria = new Criteria(table);
            extraCriteria.addWhereEquals(table.columnCompraGanadoId, getOid());
            // countWithCriteria's result is cast to Integer and then unboxed on return.
            countanimales = (Integer) table.countWithCriteria(extraCriteria);
        }
        return countanimales;
    }

    public ArrayList<Animal> getAnimalesWithoutFetch() {
        // Returns only what is already loaded, which can be null; no query is made.
        return getValueAsArray(thisTable.animalesRelationship);
    }

    public ArrayList<Animal> retrieveAnimales() {
        // Queries AnimalTable on each call without caching; getAnimales stores the result.
        return (ArrayList)AnimalTable.getCurrent().findWithColumn(AnimalTable.getCurrent().columnCompraGanadoId, getOid());
    }

    public ArrayList<Animal> animalesWithoutFetch() {
        return getValueAsArray(thisTable.animalesRelationship);
    }
}
