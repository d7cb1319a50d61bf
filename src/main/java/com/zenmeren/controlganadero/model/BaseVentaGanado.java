/*
 * Typed accessors over one row of the table returned by VentaGanadoTable.getCurrent(), with every
 * column value held in the inherited valuesByColumn map and keyed by the column objects of
 * BaseVentaGanadoTable. Two references to Finca rows are each kept twice, as an MDFTableKey and as
 * a cached related object, and the getters reconcile the two, loading a Finca by primary key when
 * the cache is empty or does not match the key. A to-many list of Animal rows, linked through
 * AnimalTable's columnVentaGanadoId, is loaded on first access and can then be edited in memory.
 * Edits to relationships are recorded through addChangedRelationshipField only while
 * checkRelationshipFieldChanges is set.
 */
package com.zenmeren.controlganadero.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenmeren.mdf.BaseTableObject;
import com.zenmeren.mdf.MDFTableKey;
import com.zenmeren.mdf.criteria.Criteria;

import java.util.ArrayList;
import java.util.Date;

/* *** MODEL *** */

public abstract class BaseVentaGanado extends BaseTableObject{

    /**
     * Builds the concrete VentaGanado subclass rather than this abstract type, so unparcelling
     * yields a usable instance whose state comes from the inherited readFromParcel.
     */
    public static final Parcelable.Creator<VentaGanado> CREATOR = new Parcelable.Creator<VentaGanado>() {
        public VentaGanado createFromParcel(Parcel source) {
            VentaGanado object = new VentaGanado();
            object.readFromParcel(source);
            return object;
        }

        public VentaGanado[] newArray(int size) {
            return new VentaGanado[size];
        }
    };

    /**
     * The inherited table narrowed to BaseVentaGanadoTable, so that column and relationship fields
     * can be reached without a cast at each use.
     */
    private BaseVentaGanadoTable thisTable;
    /**
     * Cache for getAnimalesCount, where null means not yet counted. Nothing in this class resets
     * it, so a later addAnimal or removeAnimal does not change the cached number.
     */
    private Integer countanimales;

    public BaseVentaGanado() {
        super(VentaGanadoTable.getCurrent());
        // Relies on VentaGanadoTable.getCurrent() being a BaseVentaGanadoTable; any other table
        // type fails here with a ClassCastException.
        thisTable = (BaseVentaGanadoTable)table;
    }

    public Long getOid() {
        // The key column holds an MDFTableKey wrapper rather than a raw Long, so the getter
        // unwraps it and yields null when no key is stored.
        MDFTableKey key = (MDFTableKey)valuesByColumn.get(thisTable.columnOid);
        return (key == null)? null : key.getValue();
    }

    public MDFTableKey getOidAsMDFTableKey() {
        return (MDFTableKey)valuesByColumn.get(thisTable.columnOid);
    }

    public void setOid(Long oid) {
        // A null id stores null rather than an empty key. A non-null id is wrapped with this table
        // as the key's table.
        valuesByColumn.put(thisTable.columnOid, (oid == null)? null : new MDFTableKey(oid, thisTable));
    }

    public void setOidWithMDFTableKey(MDFTableKey oid) {
        valuesByColumn.put(thisTable.columnOid, oid);
    }

    /**
     * Uses the stored key when there is one and otherwise falls back to the oid of the cached
     * Finca. For example, setFinca given a Finca with no oid stores a null key, and this method
     * then reports whatever oid that Finca has later on.
     */
    public Long getFincaId() {
        MDFTableKey key = (MDFTableKey)valuesByColumn.get(thisTable.columnFincaId);
        if (key == null) {
            Finca target = (Finca)getValue(thisTable.fincaRelationship);
            return (target == null)? null : target.getOid();
        } else {
            return key.getValue();
        }
    }

    public MDFTableKey getFincaIdAsMDFTableKey() {
        return (MDFTableKey)valuesByColumn.get(thisTable.columnFincaId);
    }

    public void setFincaId(Long fincaId) {
        // The key is built against FincaTable because it points at a Finca row. Clearing the
        // cached relationship afterwards makes the next getFinca load the row for the new id
        // instead of returning the Finca for the old one.
        valuesByColumn.put(thisTable.columnFincaId, (fincaId == null)? null :new MDFTableKey(fincaId, FincaTable.getCurrent()));
        setValue(thisTable.fincaRelationship, null);
    }

    public void setFincaIdWithMDFTableKey(MDFTableKey fincaId) {
        valuesByColumn.put(thisTable.columnFincaId, fincaId);
        setValue(thisTable.fincaRelationship, null);
    }

    /**
     * Works like getFincaId, but reads the target key column and falls back to
     * fincaTargetRelationship.
     */
    public Long getTargetFincaId() {
        MDFTableKey key = (MDFTableKey)valuesByColumn.get(thisTable.columnTargetFincaId);
        if (key == null) {
            Finca target = (Finca)getValue(thisTable.fincaTargetRelationship);
            return (target == null)? null : target.getOid();
        } else {
            return key.getValue();
        }
    }

    public MDFTableKey getTargetFincaIdAsMDFTableKey() {
        return (MDFTableKey)valuesByColumn.get(thisTable.columnTargetFincaId);
    }

    public void setTargetFincaId(Long targetFincaId) {
        // Clears the cached target Finca for the same reason as setFincaId.
        valuesByColumn.put(thisTable.columnTargetFincaId, (targetFincaId == null)? null :new MDFTableKey(targetFincaId, FincaTable.getCurrent()));
        setValue(thisTable.fincaTargetRelationship, null);
    }

    public void setTargetFincaIdWithMDFTableKey(MDFTableKey targetFincaId) {
        valuesByColumn.put(thisTable.columnTargetFincaId, targetFincaId);
        setValue(thisTable.fincaTargetRelationship, null);
    }

    /**
     * Each plain getter casts whatever value is stored, so a value of the wrong type put under a
     * column fails here. The fecha columns below are Date values, while fechaalta, fechamod and
     * fechabaja are Long values.
     */
    public Date getFechaNotificacion() { return (Date)valuesByColumn.get(thisTable.columnFechaNotificacion); }
    public void setFechaNotificacion(Date fechaNotificacion) { valuesByColumn.put(thisTable.columnFechaNotificacion, fechaNotificacion);}
    public Date getFechaAceptacion() { return (Date)valuesByColumn.get(thisTable.columnFechaAceptacion); }
    public void setFechaAceptacion(Date fechaAceptacion) { valuesByColumn.put(thisTable.columnFechaAceptacion, fechaAceptacion);}
    public String getMunicipio() { return (String)valuesByColumn.get(thisTable.columnMunicipio); }
    public void setMunicipio(String municipio) { valuesByColumn.put(thisTable.columnMunicipio, municipio);}
    public String getComprador() { return (String)valuesByColumn.get(thisTable.columnComprador); }
    public void setComprador(String comprador) { valuesByColumn.put(thisTable.columnComprador, comprador);}
    public String getPlaca() { return (String)valuesByColumn.get(thisTable.columnPlaca); }
    public void setPlaca(String placa) { valuesByColumn.put(thisTable.columnPlaca, placa);}
    public String getConductor() { return (String)valuesByColumn.get(thisTable.columnConductor); }
    public void setConductor(String conductor) { valuesByColumn.put(thisTable.columnConductor, conductor);}
    public String getNumeroGuiaTransporte() { return (String)valuesByColumn.get(thisTable.columnNumeroGuiaTransporte); }
    public void setNumeroGuiaTransporte(String numeroGuiaTransporte) { valuesByColumn.put(thisTable.columnNumeroGuiaTransporte, numeroGuiaTransporte);}
    public Date getFechaVenta() { return (Date)valuesByColumn.get(thisTable.columnFechaVenta); }
    public void setFechaVenta(Date fechaVenta) { valuesByColumn.put(thisTable.columnFechaVenta, fechaVenta);}
    public Date getFechaEnvio() { return (Date)valuesByColumn.get(thisTable.columnFechaEnvio); }
    public void setFechaEnvio(Date fechaEnvio) { valuesByColumn.put(thisTable.columnFechaEnvio, fechaEnvio);}
    public String getImportationId() { return (String)valuesByColumn.get(thisTable.columnImportationId); }
    public void setImportationId(String importationId) { valuesByColumn.put(thisTable.columnImportationId, importationId);}
    public String getStatus() { return (String)valuesByColumn.get(thisTable.columnStatus); }
    public void setStatus(String status) { valuesByColumn.put(thisTable.columnStatus, status);}
    public Long getUseralta() { return (Long)valuesByColumn.get(thisTable.columnUseralta); }
    public void setUseralta(Long useralta) { valuesByColumn.put(thisTable.columnUseralta, useralta);}
    public Long getUsermod() { return (Long)valuesByColumn.get(thisTable.columnUsermod); }
    public void setUsermod(Long usermod) { valuesByColumn.put(thisTable.columnUsermod, usermod);}
    public Long getUserbaja() { return (Long)valuesByColumn.get(thisTable.columnUserbaja); }
    public void setUserbaja(Long userbaja) { valuesByColumn.put(thisTable.columnUserbaja, userbaja);}
    public Long getFechaalta() { return (Long)valuesByColumn.get(thisTable.columnFechaalta); }
    public void setFechaalta(Long fechaalta) { valuesByColumn.put(thisTable.columnFechaalta, fechaalta);}
    public Long getFechamod() { return (Long)valuesByColumn.get(thisTable.columnFechamod); }
    public void setFechamod(Long fechamod) { valuesByColumn.put(thisTable.columnFechamod, fechamod);}
    public Long getFechabaja() { return (Long)valuesByColumn.get(thisTable.columnFechabaja); }
    public void setFechabaja(Long fechabaja) { valuesByColumn.put(thisTable.columnFechabaja, fechabaja);}
    public Integer getSinVersion() { return (Integer)valuesByColumn.get(thisTable.columnSinVersion); }
    public void setSinVersion(Integer sinVersion) { valuesByColumn.put(thisTable.columnSinVersion, sinVersion);}

    /**
     * Order matters: setFincaId clears the cached relationship, so the object is stored last. Done
     * the other way round, the Finca just passed in would be lost.
     */
    public void setFinca(Finca finca) {
        if (finca == null) {
            setFincaId(null);
        } else {
            setFincaId(finca.getOid());
        }
        if (checkRelationshipFieldChanges) {
            addChangedRelationshipField("finca", finca);
        }
        setValue(thisTable.fincaRelationship, finca);
    }

    /**
     * Returns the cached Finca only if its oid equals the current key, where two nulls count as a
     * match. Otherwise the cache is dropped and the row is fetched by key. For example, with a
     * cached Finca of oid 5 and a key of 7, row 7 is loaded and cached.
     */
    public Finca getFinca() {
        Finca object = (Finca)getValue(thisTable.fincaRelationship);
        Long keyId = getFincaId();
        if (object != null) {
            if ((object.getOid() == null)? keyId == null : object.getOid().equals(keyId)) {
                return object;
            } else {
                setValue(thisTable.fincaRelationship, null);
            }
        }
        if (keyId != null) {
            // Whatever findOneByPk returns is cached, so later calls with the same key return it
            // without another lookup.
            object = (Finca)FincaTable.getCurrent().findOneByPk(keyId);
            setValue(thisTable.fincaRelationship, object);
            return object;
        } else {
            return null;
        }
    }

    /**
     * Performs no lookup, so the result may be null or out of step with the key.
     */
    public Finca getFincaWithoutFetch() {
        return (Finca)getValue(thisTable.fincaRelationship);
    }
    /**
     * Mirrors setFinca for the target reference; the step order matters for the same reason.
     */
    public void setFincaTarget(Finca fincaTarget) {
        if (fincaTarget == null) {
            setTargetFincaId(null);
        } else {
            setTargetFincaId(fincaTarget.getOid());
        }
        if (checkRelationshipFieldChanges) {
            addChangedRelationshipField("fincaTarget", fincaTarget);
        }
        setValue(thisTable.fincaTargetRelationship, fincaTarget);
    }

    /**
     * Mirrors getFinca, using the target key and fincaTargetRelationship.
     */
    public Finca getFincaTarget() {
        Finca object = (Finca)getValue(thisTable.fincaTargetRelationship);
        Long keyId = getTargetFincaId();
        if (object != null) {
            if ((object.getOid() == null)? keyId == null : object.getOid().equals(keyId)) {
                return object;
            } else {
                setValue(thisTable.fincaTargetRelationship, null);
            }
        }
        if (keyId != null) {
            object = (Finca)FincaTable.getCurrent().findOneByPk(keyId);
            setValue(thisTable.fincaTargetRelationship, object);
            return object;
        } else {
            return null;
        }
    }

    public Finca getFincaTargetWithoutFetch() {
        return (Finca)getValue(thisTable.fincaTargetRelationship);
    }
    /**
     * Replaces the whole cached list. No column of this row is written, because the link is stored
     * on the Animal side in columnVentaGanadoId.
     */
    public void setAnimales(ArrayList<Animal> animales) {
        if (checkRelationshipFieldChanges) {
            addChangedRelationshipField("animales", animales);
        }
        setValue(thisTable.animalesRelationship, animales);
    }

    public void addAnimal(Animal animal) {
        // When nothing is cached, an empty list is stored instead of loading existing rows, so
        // calling add before any getAnimales starts from an empty list.
        ArrayList<Animal> arrayList = (ArrayList<Animal>)getValueAsArray(thisTable.animalesRelationship);
        if (arrayList == null) {
            arrayList = new ArrayList<Animal>();
            setValue(thisTable.animalesRelationship, arrayList);
        }
        arrayList.add(animal);
        if (checkRelationshipFieldChanges) {
            addChangedRelationshipField("animales", arrayList);
        }
    }

    public void removeAnimal(Animal animal) {
        // Does nothing when no list is cached. ArrayList.remove(Object) removes only the first
        // element equal to the argument.
        ArrayList<Animal> arrayList = (ArrayList<Animal>)getValueAsArray(thisTable.animalesRelationship);
        if (arrayList != null) {
            arrayList.remove(animal);
            if (checkRelationshipFieldChanges) {
                addChangedRelationshipField("animales", arrayList);
            }
        }
    }

    /**
     * For an unsaved object (null oid), returns a new empty list that is not stored, so adding to
     * it does not attach anything. Otherwise the list is loaded once and cached. Change tracking
     * is switched off during the load so the fetch is not recorded as an edit, and the old setting
     * is restored afterwards.
     */
    public ArrayList<Animal> getAnimales() {
        boolean oldCheckRelationshipFieldChangesValue = false;
        ArrayList<Animal> resultArrayList = (ArrayList<Animal>)getValueAsArray(thisTable.animalesRelationship);
        if (resultArrayList == null) {
            if (getOid() != null) {
                oldCheckRelationshipFieldChangesValue = checkRelationshipFieldChanges;
                checkRelationshipFieldChanges = false;
                resultArrayList = retrieveAnimales();
                setValue(thisTable.animalesRelationship, resultArrayList);
                checkRelationshipFieldChanges = oldCheckRelationshipFieldChangesValue;
            } else {
                resultArrayList = new ArrayList<Animal>();
            }
        }
        return resultArrayList;
    }

    /**
     * Counts stored Animal rows with a database query and caches the result, so animals added in
     * memory but not yet stored are not included.
     */
    public int getAnimalesCount() {
        if (countanimales == null) {
            AnimalTable table = AnimalTable.getCurrent();
            Criteria criteria = new Criteria(table);
            criteria.addWhereEquals(table.columnVentaGanadoId, getOid());
            countanimales = table.countWithCriteria(criteria);
        }
        return countanimales;
    }

    public ArrayList<Animal> getAnimalesWithoutFetch() {
        return (ArrayList<Animal>)getValueAsArray(thisTable.animalesRelationship);
    }

    /**
     * Queries on every call and caches nothing; getAnimales is the method that stores the result.
     */
    public ArrayList<Animal> retrieveAnimales() {
        return AnimalTable.getCurrent().findWithColumn(AnimalTable.getCurrent().columnVentaGanadoId, getOid());
    }

    /**
     * Returns the same cached value as getAnimalesWithoutFetch and never triggers a load.
     */
    public ArrayList<Animal> animalesWithoutFetch() {
        return (ArrayList<Animal>)getValueAsArray(thisTable.animalesRelationship);
    }
}
