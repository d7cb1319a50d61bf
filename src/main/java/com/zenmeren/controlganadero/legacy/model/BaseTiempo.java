package com.zenmeren.controlganadero.legacy.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenmeren.mdf.BaseTableObject;
import com.zenmeren.mdf.MDFTableKey;

//@generated
public abstract class BaseTiempo extends BaseTableObject {

    //@generated
    private BaseTiempoTable thisTable = (BaseTiempoTable) this.table;

    //@generated
    public static final Parcelable.Creator<Tiempo> CREATOR = new Parcelable.Creator<Tiempo>() {
        public Tiempo createFromParcel(Parcel parcel) {
            Tiempo obj = new Tiempo();
            obj.readFromParcel(parcel);
            return obj;
        }
        public Tiempo[] newArray(int size) {
            return new Tiempo[size];
        }
    };

    //@generated
    public BaseTiempo() {
        super(TiempoTable.getCurrent());
    }



    //@generated
    public Long getOid() {
        MDFTableKey key = (MDFTableKey) valuesByColumn.get(thisTable.columnOid);
        if (key == null) return null;
        return key.getValue();
    }

    //@generated
    public MDFTableKey getOidAsMDFTableKey() {
        return (MDFTableKey) valuesByColumn.get(thisTable.columnOid);
    }

    //@generated
    public void setOid(Long value) {
        valuesByColumn.put(thisTable.columnOid, value == null ? null : new MDFTableKey(value, thisTable));
    }

    //@generated
    public void setOidWithMDFTableKey(MDFTableKey key) {
        valuesByColumn.put(thisTable.columnOid, key);
    }



    //@generated
    public String getNombre() {
        return (String) valuesByColumn.get(thisTable.columnNombre);
    }

    //@generated
    public void setNombre(String value) {
        valuesByColumn.put(thisTable.columnNombre, value);
    }



    //@generated
    public String getStatus() {
        return (String) valuesByColumn.get(thisTable.columnStatus);
    }

    //@generated
    public void setStatus(String value) {
        valuesByColumn.put(thisTable.columnStatus, value);
    }



    //@generated
    public Long getUseralta() {
        return (Long) valuesByColumn.get(thisTable.columnUseralta);
    }

    //@generated
    public void setUseralta(Long value) {
        valuesByColumn.put(thisTable.columnUseralta, value);
    }



    //@generated
    public Long getUsermod() {
        return (Long) valuesByColumn.get(thisTable.columnUsermod);
    }

    //@generated
    public void setUsermod(Long value) {
        valuesByColumn.put(thisTable.columnUsermod, value);
    }



    //@generated
    public Long getUserbaja() {
        return (Long) valuesByColumn.get(thisTable.columnUserbaja);
    }

    //@generated
    public void setUserbaja(Long value) {
        valuesByColumn.put(thisTable.columnUserbaja, value);
    }



    //@generated
    public Long getFechaalta() {
        return (Long) valuesByColumn.get(thisTable.columnFechaalta);
    }

    //@generated
    public void setFechaalta(Long value) {
        valuesByColumn.put(thisTable.columnFechaalta, value);
    }



    //@generated
    public Long getFechamod() {
        return (Long) valuesByColumn.get(thisTable.columnFechamod);
    }

    //@generated
    public void setFechamod(Long value) {
        valuesByColumn.put(thisTable.columnFechamod, value);
    }



    //@generated
    public Long getFechabaja() {
        return (Long) valuesByColumn.get(thisTable.columnFechabaja);
    }

    //@generated
    public void setFechabaja(Long value) {
        valuesByColumn.put(thisTable.columnFechabaja, value);
    }



    //@generated
    public Integer getSinVersion() {
        return (Integer) valuesByColumn.get(thisTable.columnSinVersion);
    }

    //@generated
    public void setSinVersion(Integer value) {
        valuesByColumn.put(thisTable.columnSinVersion, value);
    }


}
