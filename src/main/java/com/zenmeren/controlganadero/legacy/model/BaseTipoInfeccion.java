/*
 * Holds one TipoInfeccion record as values keyed by the DatabaseColumn fields of
 * BaseTipoInfeccionTable, stored in the inherited valuesByColumn map. The constructor binds the
 * object to TipoInfeccionTable.getCurrent() and keeps a typed copy of that table, and every
 * accessor reads or writes the map through that copy. CREATOR rebuilds instances from a Parcel.
 */
package com.zenmeren.controlganadero.legacy.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenmeren.mdf.BaseTableObject;
import com.zenmeren.mdf.MDFFileManager;
import com.zenmeren.mdf.MDFTableKey;

import java.io.File;

public abstract class BaseTipoInfeccion  extends BaseTableObject {

    /**
     * Each instance is created with the no-argument constructor and then filled by readFromParcel,
     * so it is bound to the current table before any values are read.
     */
    public static final Parcelable.Creator<TipoInfeccion> CREATOR = new Parcelable.Creator<TipoInfeccion>() {
        @Override
        public TipoInfeccion createFromParcel(Parcel in) {
            TipoInfeccion objectToRet = new TipoInfeccion();
            objectToRet.readFromParcel(in);
            return objectToRet;
        }

        @Override
        public TipoInfeccion[] newArray(int size) {
            return new TipoInfeccion[size];
        }
    };

    ////////////////////////////
    //       ATTRIBUTES
    ////////////////////////////

    // Table
    private BaseTipoInfeccionTable thisTable;

    ////////////////////////////
    //      CONSTRUCTOR
    ////////////////////////////

    public BaseTipoInfeccion() {

        // Call super
        super(TipoInfeccionTable.getCurrent());

        // Set table
        thisTable = (BaseTipoInfeccionTable)table;
    }

    ////////////////////////////
    //       PROPERTY ACCESSORS
    ////////////////////////////

    // Oid property
    public Long getOid() {

        // The key is stored wrapped in an MDFTableKey, so this unwraps it and returns null when no
        // key is set.
        MDFTableKey key = (MDFTableKey)(valuesByColumn.get(thisTable.columnOid));
        if (key == null) {
            return null;
        }
        return key.getValue();
    }

    public MDFTableKey getOidAsMDFTableKey() {

        return (MDFTableKey)(valuesByColumn.get(thisTable.columnOid));
    }

    public void setOid(Long val) {

        // A null argument stores null, and any other value is wrapped in an MDFTableKey tied to
        // this object's table.
        valuesByColumn.put(thisTable.columnOid,val == null ? null : new MDFTableKey(val,thisTable));
    }

    public void setOidWithMDFTableKey(MDFTableKey val) {

        valuesByColumn.put(thisTable.columnOid,val);
    }


    // Nombre property
    public String getNombre() {

        return (String)valuesByColumn.get(thisTable.columnNombre);
    }

    public void setNombre(String val) {

        valuesByColumn.put(thisTable.columnNombre,val);
    }


    // Icono property
    public String getIcono() {

        return (String)valuesByColumn.get(thisTable.columnIcono);
    }

    public File getIconoLocalFile() {

        // A local path takes priority and becomes a File directly. Otherwise the stored icon value
        // is resolved through MDFFileManager, and null is returned when both are unset.
        if (getIconoLocalPath() != null) {
            return new File(getIconoLocalPath());
        } else if (getIcono() != null) {
            return MDFFileManager.getInstance().getFileForMDFUrl(getIcono());
        } else {
            return null;
        }
    }

    // IconoLocalPath property
    public void setIconoLocalPath(String val) {

        valuesByColumn.put(thisTable.columnIconoLocalPath,val);
    }

    public String getIconoLocalPath() {

        return (String)valuesByColumn.get(thisTable.columnIconoLocalPath);
    }

    public void setIcono(String val) {

        valuesByColumn.put(thisTable.columnIcono,val);
    }




    // Status property
    public String getStatus() {

        return (String)valuesByColumn.get(thisTable.columnStatus);
    }

    public void setStatus(String val) {

        valuesByColumn.put(thisTable.columnStatus,val);
    }


    // Useralta property
    public Long getUseralta() {

        return (Long)valuesByColumn.get(thisTable.columnUseralta);
    }

    public void setUseralta(Long val) {

        valuesByColumn.put(thisTable.columnUseralta,val);
    }


    // Usermod property
    public Long getUsermod() {

        return (Long)valuesByColumn.get(thisTable.columnUsermod);
    }

    public void setUsermod(Long val) {

        valuesByColumn.put(thisTable.columnUsermod,val);
    }


    // Userbaja property
    public Long getUserbaja() {

        return (Long)valuesByColumn.get(thisTable.columnUserbaja);
    }

    public void setUserbaja(Long val) {

        valuesByColumn.put(thisTable.columnUserbaja,val);
    }


    // Fechaalta property
    public Integer getFechaalta() {

        // The date getters and setters use Integer, and each getter casts whatever value the map
        // holds for its column.
        return (Integer)valuesByColumn.get(thisTable.columnFechaalta);
    }

    public void setFechaalta(Integer val) {

        valuesByColumn.put(thisTable.columnFechaalta,val);
    }


    // Fechamod property
    public Integer getFechamod() {

        return (Integer)valuesByColumn.get(thisTable.columnFechamod);
    }

    public void setFechamod(Integer val) {

        valuesByColumn.put(thisTable.columnFechamod,val);
    }


    // Fechabaja property
    public Integer getFechabaja() {

        return (Integer)valuesByColumn.get(thisTable.columnFechabaja);
    }

    public void setFechabaja(Integer val) {

        valuesByColumn.put(thisTable.columnFechabaja,val);
    }


    // SinVersion property
    public Integer getSinVersion() {

        return (Integer)valuesByColumn.get(thisTable.columnSinVersion);
    }

    public void setSinVersion(Integer val) {

        valuesByColumn.put(thisTable.columnSinVersion,val);
    }


}
