/*
 * Typed accessors over one row of the table returned by VentaLecheTable.getCurrent(), with each
 * column value held in the inherited valuesByColumn map and keyed by BaseVentaLecheTable column
 * objects. One reference to a Finca row is kept both as an MDFTableKey and as a cached related
 * object. getFinca reconciles the two, loading by primary key when the cache is empty or does not
 * match. CREATOR rebuilds VentaLeche instances from a Parcel through readFromParcel.
 */
package com.zenmeren.controlganadero.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenmeren.mdf.BaseTableObject;
import com.zenmeren.mdf.MDFTableKey;

import java.util.Date;

/* *** MODEL *** */

public abstract class BaseVentaLeche extends BaseTableObject{

    /**
     * Produces the concrete VentaLeche subclass because this type is abstract.
     */
    public static final Parcelable.Creator<VentaLeche> CREATOR = new Parcelable.Creator<VentaLeche>() {
        public VentaLeche createFromParcel(Parcel source) {
            VentaLeche object = new VentaLeche();
            object.readFromParcel(source);
            return object;
        }

        public VentaLeche[] newArray(int size) {
            return new VentaLeche[size];
        }
    };

    /**
     * The inherited table narrowed to BaseVentaLecheTable, giving direct access to its column and
     * relationship fields.
     */
    private BaseVentaLecheTable thisTable;

    public BaseVentaLeche() {
        super(VentaLecheTable.getCurrent());
        // Fails with a ClassCastException if VentaLecheTable.getCurrent() is not a
        // BaseVentaLecheTable.
        thisTable = (BaseVentaLecheTable)table;
    }

    public Long getOid() {
        // Unwraps the stored MDFTableKey and gives null when no key is set.
        MDFTableKey key = (MDFTableKey)valuesByColumn.get(thisTable.columnOid);
        return (key == null)? null : key.getValue();
    }

    public MDFTableKey getOidAsMDFTableKey() {
        return (MDFTableKey)valuesByColumn.get(thisTable.columnOid);
    }

    public void setOid(Long oid) {
        // Null stays null; any other id is wrapped in a key owned by this table.
        valuesByColumn.put(thisTable.columnOid, (oid == null)? null : new MDFTableKey(oid, thisTable));
    }

    public void setOidWithMDFTableKey(MDFTableKey oid) {
        valuesByColumn.put(thisTable.columnOid, oid);
    }

    /**
     * Prefers the stored key and falls back to the cached Finca's oid, which covers a Finca
     * assigned before it had an oid.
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
        // Clears the cached Finca so getFinca cannot return a row that belongs to a previous id.
        valuesByColumn.put(thisTable.columnFincaId, (fincaId == null)? null :new MDFTableKey(fincaId, FincaTable.getCurrent()));
        setValue(thisTable.fincaRelationship, null);
    }

    public void setFincaIdWithMDFTableKey(MDFTableKey fincaId) {
        valuesByColumn.put(thisTable.columnFincaId, fincaId);
        setValue(thisTable.fincaRelationship, null);
    }

    /**
     * The getters cast the stored value directly. The quantity columns are Integer values, while
     * the audit columns fechaalta, fechamod and fechabaja are Long values, not Date.
     */
    public Date getFecha() { return (Date)valuesByColumn.get(thisTable.columnFecha); }
    public void setFecha(Date fecha) { valuesByColumn.put(thisTable.columnFecha, fecha);}
    public Integer getNumeroPotreros() { return (Integer)valuesByColumn.get(thisTable.columnNumeroPotreros); }
    public void setNumeroPotreros(Integer numeroPotreros) { valuesByColumn.put(thisTable.columnNumeroPotreros, numeroPotreros);}
    public Integer getLitrosVendidos() { return (Integer)valuesByColumn.get(thisTable.columnLitrosVendidos); }
    public void setLitrosVendidos(Integer litrosVendidos) { valuesByColumn.put(thisTable.columnLitrosVendidos, litrosVendidos);}
    public String getComprador() { return (String)valuesByColumn.get(thisTable.columnComprador); }
    public void setComprador(String comprador) { valuesByColumn.put(thisTable.columnComprador, comprador);}
    public Integer getConsumoTerneros() { return (Integer)valuesByColumn.get(thisTable.columnConsumoTerneros); }
    public void setConsumoTerneros(Integer consumoTerneros) { valuesByColumn.put(thisTable.columnConsumoTerneros, consumoTerneros);}
    public Integer getConsumoCasa() { return (Integer)valuesByColumn.get(thisTable.columnConsumoCasa); }
    public void setConsumoCasa(Integer consumoCasa) { valuesByColumn.put(thisTable.columnConsumoCasa, consumoCasa);}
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
     * Because setFincaId clears the cache, the object must be stored after it, as on the final
     * line.
     */
    public void setFinca(Finca finca) {
        if (finca == null) {
            setFincaId(null);
        } else {
            setFincaId(finca.getOid());
        }
        // The change is recorded only while tracking is enabled.
        if (checkRelationshipFieldChanges) {
            addChangedRelationshipField("finca", finca);
        }
        setValue(thisTable.fincaRelationship, finca);
    }

    /**
     * Keeps the cached Finca only when its oid equals the key, with two nulls treated as equal.
     * Otherwise the cache is dropped and, for a non-null key, the row is looked up and its result
     * cached.
     */
    public Finca getFinca() {
        Finca object = (Finca)getValue(thisTable.fincaRelationship);
        Long keyId = getFincaId();
        if (object != null) {
            if ((object.getOid() == null) ? keyId == null : object.getOid().equals(keyId)) {
                return object;
            } else {
                setValue(thisTable.fincaRelationship, null);
            }
        }
        if (keyId != null) {
            object = (Finca)FincaTable.getCurrent().findOneByPk(keyId);
            setValue(thisTable.fincaRelationship, object);
            return object;
        } else {
            return null;
        }
    }

    /**
     * Returns only the cached value, with no lookup and no check against the key.
     */
    public Finca getFincaWithoutFetch() {
        return (Finca)getValue(thisTable.fincaRelationship);
    }
}
