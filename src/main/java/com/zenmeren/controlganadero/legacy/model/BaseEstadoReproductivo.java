/*
 * Gives typed access to one estado reproductivo record whose column values live in the inherited
 * valuesByColumn map, with each getter and setter reading or writing one column of the table. It
 * also manages a one-to-many link to Animal records whose estado reproductivo id column equals
 * this record's oid. That link is loaded lazily by getAnimales and edited in memory by the add and
 * remove methods, which record the edit as a relationship change when
 * checkRelationshipFieldChanges is set. A Parcelable creator rebuilds EstadoReproductivo instances
 * from a Parcel.
 */
package com.zenmeren.controlganadero.legacy.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenmeren.commons.utils.ColorUtils;
import com.zenmeren.mdf.BaseTableObject;
import com.zenmeren.mdf.MDFFileManager;
import com.zenmeren.mdf.MDFTableKey;
import com.zenmeren.mdf.criteria.Criteria;

import java.io.File;
import java.util.ArrayList;

public abstract class BaseEstadoReproductivo extends BaseTableObject {

    /**
     * Holds the inherited table cast once to the concrete table type, so the accessors can reach
     * its column fields without casting on every call.
     */
    private BaseEstadoReproductivoTable thisTable;

    public BaseEstadoReproductivo() {
        super(EstadoReproductivoTable.getCurrent());
        // The cast relies on EstadoReproductivoTable.getCurrent(), passed to super above, being a
        // BaseEstadoReproductivoTable; any other table type would throw ClassCastException here.
        this.thisTable = (BaseEstadoReproductivoTable) table;
    }

    public Long getOid(){
        // The oid is stored wrapped in an MDFTableKey tied to this table, so it has to be
        // unwrapped; a missing key gives null rather than an exception.
        MDFTableKey key = (MDFTableKey) valuesByColumn.get(thisTable.columnOid);
        if (key == null){
            return null;
        }
        return key.getValue();
    }

    public MDFTableKey getOidAsMDFTableKey() {
        return (MDFTableKey) valuesByColumn.get(thisTable.columnOid);
    }

    public void setOid(Long oid) {
        // A null oid clears the column; a non-null one is wrapped, so getOidAsMDFTableKey always
        // sees a key object or null.
        valuesByColumn.put(thisTable.columnOid, oid == null ? null : new MDFTableKey(oid, thisTable));
    }

    public void setOidWithMDFTableKey(MDFTableKey oid) {
        valuesByColumn.put(thisTable.columnOid, oid);
    }

    public String getNombre(){
        return (String) valuesByColumn.get(thisTable.columnNombre);
    }

    public void setNombre(String nombre){
        valuesByColumn.put(thisTable.columnNombre, nombre);
    }

    public String getIcono(){
        return (String) valuesByColumn.get(thisTable.columnIcono);
    }

    /**
     * Prefers the local path when one is set; otherwise the icono value is passed to
     * MDFFileManager to map it to a file, and with neither set the result is null.
     */
    public File getIconoLocalFile(){
        if (getIconoLocalPath() != null){
            return new File(getIconoLocalPath());
        }
        if (getIcono() != null){
            return MDFFileManager.getInstance().getFileForMDFUrl(getIcono());
        }
        return null;
    }

    public void setIconoLocalPath(String iconoLocalPath){
        valuesByColumn.put(thisTable.columnIconoLocalPath, iconoLocalPath);
    }

    public String getIconoLocalPath(){
        return (String) valuesByColumn.get(thisTable.columnIconoLocalPath);
    }

    public void setIcono(String icono){
        valuesByColumn.put(thisTable.columnIcono, icono);
    }

    public Boolean getMacho(){
        return (Boolean) valuesByColumn.get(thisTable.columnMacho);
    }

    public void setMacho(Boolean macho){
        valuesByColumn.put(thisTable.columnMacho, macho);
    }

    public Integer getNumeroDias(){
        return (Integer) valuesByColumn.get(thisTable.columnNumeroDias);
    }

    public void setNumeroDias(Integer numeroDias){
        valuesByColumn.put(thisTable.columnNumeroDias, numeroDias);
    }

    public Integer getKilos(){
        return (Integer) valuesByColumn.get(thisTable.columnKilos);
    }

    public void setKilos(Integer kilos){
        valuesByColumn.put(thisTable.columnKilos, kilos);
    }

    public String getColor(){
        return (String) valuesByColumn.get(thisTable.columnColor);
    }

    /**
     * The default is returned only when no colour is stored; any stored string goes to
     * ColorUtils.parseColor unchecked.
     */
    public int getColorAsAndroidColor(int defaultAndroidColor){
        String color = getColor();
        if (color == null){
            return defaultAndroidColor;
        } else{
            return ColorUtils.parseColor(color);
        }
    }

    public void setColor(String color){
        valuesByColumn.put(thisTable.columnColor, color);
    }

    public Integer getSortOrder(){
        return (Integer) valuesByColumn.get(thisTable.columnSortOrder);
    }

    public void setSortOrder(Integer sortOrder){
        valuesByColumn.put(thisTable.columnSortOrder, sortOrder);
    }

    public String getStatus(){
        return (String) valuesByColumn.get(thisTable.columnStatus);
    }

    public void setStatus(String status){
        valuesByColumn.put(thisTable.columnStatus, status);
    }

    public Long getUseralta(){
        return (Long) valuesByColumn.get(thisTable.columnUseralta);
    }

    public void setUseralta(Long useralta){
        valuesByColumn.put(thisTable.columnUseralta, useralta);
    }

    public Long getUsermod(){
        return (Long) valuesByColumn.get(thisTable.columnUsermod);
    }

    public void setUsermod(Long usermod){
        valuesByColumn.put(thisTable.columnUsermod, usermod);
    }

    public Long getUserbaja(){
        return (Long) valuesByColumn.get(thisTable.columnUserbaja);
    }

    public void setUserbaja(Long userbaja){
        valuesByColumn.put(thisTable.columnUserbaja, userbaja);
    }

    public Long getFechaalta(){
        return (Long) valuesByColumn.get(thisTable.columnFechaalta);
    }

    public void setFechaalta(Long fechaalta){
        valuesByColumn.put(thisTable.columnFechaalta, fechaalta);
    }

    public Long getFechamod(){
        return (Long) valuesByColumn.get(thisTable.columnFechamod);
    }

    public void setFechamod(Long fechamod){
        valuesByColumn.put(thisTable.columnFechamod, fechamod);
    }

    public Long getFechabaja(){
        return (Long) valuesByColumn.get(thisTable.columnFechabaja);
    }

    public void setFechabaja(Long fechabaja){
        valuesByColumn.put(thisTable.columnFechabaja, fechabaja);
    }

    public Integer getSinVersion(){
        return (Integer) valuesByColumn.get(thisTable.columnSinVersion);
    }

    public void setSinVersion(Integer sinVersion){
        valuesByColumn.put(thisTable.columnSinVersion, sinVersion);
    }

    /**
     * Cached animal count, filled on the first getAnimalesCount call and not changed by
     * setAnimales, addAnimal or removeAnimal.
     */
    private Integer countanimales;

    public void setAnimales(ArrayList<Animal> animales){
        // The change is recorded before the value is replaced, and only while change tracking is
        // on.
        if (checkRelationshipFieldChanges) addChangedRelationshipField("animales", animales);
        setValue(thisTable.animalesRelationship, animales);
    }

    public void addAnimal(Animal animal){
        // Reads the stored list without loading from the database; if none is stored, a new list
        // is stored first, so the add below changes the list held in the relationship.
        ArrayList<Animal> animales = (ArrayList<Animal>) getValueAsArray(thisTable.animalesRelationship);
        if (animales == null){
            animales = new ArrayList<>();
            setValue(thisTable.animalesRelationship, animales);
        }
        animales.add(animal);
        if (checkRelationshipFieldChanges) addChangedRelationshipField("animales", animales);
    }

    public void removeAnimal(Animal animal){
        // With no stored list the call does nothing, including not recording a change.
        ArrayList<Animal> animales = (ArrayList<Animal>) getValueAsArray(thisTable.animalesRelationship);
        if (animales != null){
            animales.remove(animal);
        if (checkRelationshipFieldChanges) addChangedRelationshipField("animales", animales);
        }
    }

    public ArrayList<Animal> getAnimales(){
        ArrayList<Animal> animales = (ArrayList<Animal>) getValueAsArray(thisTable.animalesRelationship);
        // Only a missing list triggers loading; an empty stored list is returned as it is.
        if (animales == null) {
            // Load from the database without recording it as a relationship change
            if (getOid() != null) {
                boolean checkRelations = checkRelationshipFieldChanges;
                checkRelationshipFieldChanges = false;
                animales = retrieveAnimales();
                setValue(thisTable.animalesRelationship, animales);
                checkRelationshipFieldChanges = checkRelations;
            } else {
                // A record without an oid gets a fresh empty list that is not stored, so adding to
                // it does not change the relationship; use addAnimal or setAnimales instead.
                animales = new ArrayList<>();
            }
        }
        return animales;
    }

    /**
     * Counts with a query on the Animal table rather than loading rows; for example, if 3 animals
     * point to this oid, the first call stores 3 and later calls return 3 without querying again.
     */
    public int getAnimalesCount(){
        if (countanimales == null){
            AnimalTable animalesTable = AnimalTable.getCurrent();
            Criteria crit = new Criteria(animalesTable);
            crit.addWhereEquals(animalesTable.columnEstadoReproductivoId, getOid());
            countanimales = animalesTable.countWithCriteria(crit);
        }
        return countanimales;
    }

    /**
     * Returns whatever is stored, which is null when the relationship has not been loaded or set.
     */
    public ArrayList<Animal> getAnimalesWithoutFetch(){
        return getValueAsArray(thisTable.animalesRelationship);
    }

    public ArrayList<Animal> retrieveAnimales(){
        AnimalTable table = AnimalTable.getCurrent();
        // Finds every Animal whose estado reproductivo id column equals this record's oid; it does
        // not touch the stored relationship or the cached count.
        return table.findWithColumn(table.columnEstadoReproductivoId, getOid());
    }

    public ArrayList<Animal> animalesWithoutFetch(){
        return getValueAsArray(thisTable.animalesRelationship);
    }

    /**
     * Builds an EstadoReproductivo with its no-argument constructor and then fills it from the
     * Parcel.
     */
    public static final Parcelable.Creator<EstadoReproductivo> CREATOR = new Parcelable.Creator<EstadoReproductivo>() {
        @Override
        public EstadoReproductivo createFromParcel(Parcel in) {
            EstadoReproductivo obj = new EstadoReproductivo();
            obj.readFromParcel(in);
            return obj;
        }

        @Override
        public EstadoReproductivo[] newArray(int size) {
            return new EstadoReproductivo[size];
        }
    };

}
