package com.zenmeren.controlganadero.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenmeren.commons.utils.ColorUtils;
import com.zenmeren.mdf.BaseTableObject;
import com.zenmeren.mdf.MDFFileManager;
import com.zenmeren.mdf.MDFTableKey;
import com.zenmeren.mdf.criteria.Criteria;

import java.io.File;
import java.util.ArrayList;

/**
 * This class represents one EstadoReproductivo from the database and makes the connection between the EstadoReproductivo and its fields.
 * Do not edit this class.<br>
 * You can customize this class editing EstadoReproductivo.java <br>
 */
public abstract class BaseEstadoReproductivo extends BaseTableObject {

    public static final Parcelable.Creator<EstadoReproductivo> CREATOR = new Parcelable.Creator<EstadoReproductivo>() {
        @Override
        public EstadoReproductivo createFromParcel(Parcel source) {
            EstadoReproductivo result = new EstadoReproductivo();
            result.readFromParcel(source);
            return result;
        }

        @Override
        public EstadoReproductivo[] newArray(int size) {
            return new EstadoReproductivo[size];
        }
    };
    private BaseEstadoReproductivoTable thisTable;
    private Integer countanimales;


    public BaseEstadoReproductivo() {
        super(EstadoReproductivoTable.getCurrent());
        this.thisTable = (BaseEstadoReproductivoTable) table;
    }

    public Long getOid() {
        MDFTableKey mdfTableKey = (MDFTableKey) valuesByColumn.get(thisTable.columnOid);
        if (mdfTableKey != null) {
            return mdfTableKey.getValue();
        } else {
            return null;
        }
    }

    public MDFTableKey getOidAsMDFTableKey() {
        return (MDFTableKey) valuesByColumn.get(thisTable.columnOid);
    }

    public void setOid(Long OID) {
        valuesByColumn.put(thisTable.columnOid, OID == null ? null : new MDFTableKey(OID, thisTable));
    }

    public void setOidWithMDFTableKey(MDFTableKey mdfTableKey) {
        valuesByColumn.put(thisTable.columnOid, mdfTableKey);
    }

    public String getNombre() {
        return (String) valuesByColumn.get(thisTable.columnNombre);
    }

    public void setNombre(String nombre) {
        valuesByColumn.put(thisTable.columnNombre, nombre);
    }

    public String getIcono() {
        return (String) valuesByColumn.get(thisTable.columnIcono);
    }

    /**
     * Retrieves the icono local file, if exists.
     */
    public File getIconoLocalFile(){
        if (getIconoLocalPath() != null) {
            return new File(getIconoLocalPath());
        }else if (getIcono() != null) {
            return MDFFileManager.getInstance().getFileForMDFUrl(getIcono());
        } else {
            return null;
        }
    }

    /**
    * Sets the local path (in the phone) for icono.
    */
    public void setIconoLocalPath(String iconoLocalPath) {
        valuesByColumn.put(thisTable.columnIconoLocalPath, iconoLocalPath);
    }

    /**
    * Retrieves the local path (in the phone) for  icono.
    * @return The local path for icono, or null if it doesn't exist.
    */
    public String getIconoLocalPath() {
        return (String) valuesByColumn.get(thisTable.columnIconoLocalPath);
    }

    public void setIcono(String icono) {
        valuesByColumn.put(thisTable.columnIcono, icono);
    }

    public Boolean getMacho() {
        return (Boolean) valuesByColumn.get(thisTable.columnMacho);
    }

    public void setMacho(Boolean macho) {
        valuesByColumn.put(thisTable.columnMacho, macho);
    }

    public Integer getNumeroDias() {
        return (Integer) valuesByColumn.get(thisTable.columnNumeroDias);
    }

    public void setNumeroDias(Integer numero_dias) {
        valuesByColumn.put(thisTable.columnNumeroDias, numero_dias);
    }

    public Integer getKilos() {
        return (Integer) valuesByColumn.get(thisTable.columnKilos);
    }

    public void setKilos(Integer kilos) {
        valuesByColumn.put(thisTable.columnKilos, kilos);
    }

    public String getColor() {
        return (String) valuesByColumn.get(thisTable.columnColor);
    }

    /**
     * Retrieves the android color (integer) associated to this column.
     * @param defaultColor the default color if there's no value.
     * @return The android color - Integer (pe android.graphics.Color.RED). Or the defaultColor if there's no value.
     */
    public int getColorAsAndroidColor(int defaultColor) {
        String value = getColor();
        if (value == null){
            return defaultColor;
        } else {
            return ColorUtils.parseColor(value);
        }
    }

    public void setColor(String color) {
        valuesByColumn.put(thisTable.columnColor, color);
    }

    public Integer getSortOrder() {
        return (Integer) valuesByColumn.get(thisTable.columnSortOrder);
    }

    public void setSortOrder(Integer sort_order) {
        valuesByColumn.put(thisTable.columnSortOrder, sort_order);
    }

    public String getStatus() {
        return (String) valuesByColumn.get(thisTable.columnStatus);
    }

    public void setStatus(String status) {
        valuesByColumn.put(thisTable.columnStatus, status);
    }

    public Long getUseralta() {
        return (Long) valuesByColumn.get(thisTable.columnUseralta);
    }

    public void setUseralta(Long useralta) {
        valuesByColumn.put(thisTable.columnUseralta, useralta);
    }

    public Long getUsermod() {
        return (Long) valuesByColumn.get(thisTable.columnUsermod);
    }

    public void setUsermod(Long usermod) {
        valuesByColumn.put(thisTable.columnUsermod, usermod);
    }

    public Long getUserbaja() {
        return (Long) valuesByColumn.get(thisTable.columnUserbaja);
    }

    public void setUserbaja(Long userbaja) {
        valuesByColumn.put(thisTable.columnUserbaja, userbaja);
    }

    public Long getFechaalta() {
        return (Long) valuesByColumn.get(thisTable.columnFechaalta);
    }

    public void setFechaalta(Long fechaalta) {
        valuesByColumn.put(thisTable.columnFechaalta, fechaalta);
    }

    public Long getFechamod() {
        return (Long) valuesByColumn.get(thisTable.columnFechamod);
    }

    public void setFechamod(Long fechamod) {
        valuesByColumn.put(thisTable.columnFechamod, fechamod);
    }

    public Long getFechabaja() {
        return (Long) valuesByColumn.get(thisTable.columnFechabaja);
    }

    public void setFechabaja(Long fechabaja) {
        valuesByColumn.put(thisTable.columnFechabaja, fechabaja);
    }

    public Integer getSinVersion() {
        return (Integer) valuesByColumn.get(thisTable.columnSinVersion);
    }

    public void setSinVersion(Integer sinVersion) {
        valuesByColumn.put(thisTable.columnSinVersion, sinVersion);
    }

    public void setAnimales(ArrayList<Animal> listaAnimales) {
        if (checkRelationshipFieldChanges){
            addChangedRelationshipField("animales", listaAnimales);
        }
        setValue(thisTable.animalesRelationship, listaAnimales);
    }

    /**
    * This method adds the Animal that you provide to the ArrayList of Animales of this object.
    * @param animales The object that will be added to the ArrayList of Animales of this object.
    */
    public void addAnimal(Animal animales) {
        ArrayList<Animal> animalesArrayList = getValueAsArray(thisTable.animalesRelationship);
        if (animalesArrayList == null){
            animalesArrayList = new ArrayList<Animal>();
            setValue(thisTable.animalesRelationship, animalesArrayList);
        }

        animalesArrayList.add(animales);

        if (checkRelationshipFieldChanges) {
            addChangedRelationshipField("animales", animalesArrayList);
        }
    }

    /**
    * This method removes the Animal that you provide from the ArrayList of Animales of this object.
    * @param animales The object that will be removed from the ArrayList of Animales of this object.
    */
    public void removeAnimal(Animal animales) {
        ArrayList<Animal> animalesArrayList = getValueAsArray(thisTable.animalesRelationship);
        if (animalesArrayList == null){
            return;
        }

        animalesArrayList.remove(animales);

        if (checkRelationshipFieldChanges){
            addChangedRelationshipField("animales", animalesArrayList);
        }
    }

    /**
    * This method retrieves the ArrayList of Animal objects that are associated to this object.<br>
    *   It will automatically retrieve the objects from the database when they are not available.<br>
    *
    * @return The ArrayList of Animal associated to this object.
    * @see #retrieveAnimales()
    */
    public ArrayList<Animal> getAnimales() {
        ArrayList<Animal> animalesArrayList = getValueAsArray(thisTable.animalesRelationship);
        if (animalesArrayList == null){
            if (getOid() != null){
                boolean previousCheckRelationshipFieldChanges = checkRelationshipFieldChanges;
                checkRelationshipFieldChanges = false;
                animalesArrayList = retrieveAnimales();
                setValue(thisTable.animalesRelationship, animalesArrayList);
                checkRelationshipFieldChanges = previousCheckRelationshipFieldChanges;
            }else{
                animalesArrayList = new ArrayList<Animal>();
            }
        }
        return animalesArrayList;
    }

    /**
     * This method executes a query to get the count of Animal objects that are associated to this object.<br>
     *
     * @return The count associated to this object.
     * @see #getAnimales()
     */
    public int getAnimalesCount(){
        if (countanimales == null){
            AnimalTable animalTable = AnimalTable.getCurrent();
            Criteria criteria = new Criteria(animalTable);
            criteria.addWhereEquals(animalTable.columnEstadoReproductivoId, getOid());
            countanimales = animalTable.countWithCriteria(criteria);
        }
        return countanimales;
    }

    /**
    * This method retrieves the ArrayList of Animal objects that are associated to this object.<br>
    *   It will NOT retrieve the objects from the database when they are not available.<br>
    *
    * @return The ArrayList of Animal associated to this object.
    * @see #getAnimales()
    */
    public ArrayList<Animal> getAnimalesWithoutFetch() {
        return getValueAsArray(thisTable.animalesRelationship);
    }


    /**
    * This method forces the reload of Animal objects that are associated to this object.<br>
    *
    * @return The ArrayList of Animal associated to this object.
    * @see #getAnimales()
    */
    public ArrayList<Animal> retrieveAnimales() {
        return AnimalTable.getCurrent().findWithColumn(AnimalTable.getCurrent().columnEstadoReproductivoId, getOid());
    }

    /**
     * This method retrieves the ArrayList of Animal objects that are associated to this object, in a lazyMode
     *
     * @return The ArrayList of Animal associated to this object.
     * @see #getAnimalesWithoutFetch()
     */
    public ArrayList<Animal> animalesWithoutFetch() {
        return getValueAsArray(thisTable.animalesRelationship);
    }

}
