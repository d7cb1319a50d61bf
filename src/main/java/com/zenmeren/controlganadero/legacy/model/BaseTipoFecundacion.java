package com.zenmeren.controlganadero.legacy.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenmeren.mdf.BaseTableObject;
import com.zenmeren.mdf.MDFFileManager;
import com.zenmeren.mdf.MDFTableKey;
import com.zenmeren.mdf.criteria.Criteria;

import java.io.File;
import java.util.ArrayList;

/**
 * Objeto para TipoFecundacion.
 */
public abstract class BaseTipoFecundacion extends BaseTableObject {

    private BaseTipoFecundacionTable thisTable;

    //region Constructor

    /**
     * Constructor.
     */
    public BaseTipoFecundacion() {
        super(TipoFecundacionTable.getCurrent());
        // The superclass stores the table from TipoFecundacionTable.getCurrent() in table. This
        // cast needs that instance to be a BaseTipoFecundacionTable, or construction fails with
        // ClassCastException.
        thisTable = (BaseTipoFecundacionTable) table;
    }

    //endregion

    //region Getters and Setters

    /**
     * Obtiene el valor de oid.
     *
     * @return el valor de oid como Long
     */
    public Long getOid() {

        //Obtenemos el MDFTableKey
        MDFTableKey mdfTableKey = (MDFTableKey) valuesByColumn.get(thisTable.columnOid);
        // A missing key means the row has no oid yet, for example before it is first saved.
        if (mdfTableKey == null) {
            return null;
        }

        //Obtenemos su valor que es un long
        return mdfTableKey.getValue();
    }

    /**
     * Obtiene como MDFTableKey el valor de oid.
     *
     * @return el valor de oid como MDFTableKey
     */
    public com.zenmeren.mdf.MDFTableKey getOidAsMDFTableKey() {
        return (MDFTableKey) valuesByColumn.get(thisTable.columnOid);
    }

    /**
     * Especifica el valor de oid.
     *
     * @param oid Valor de oid como un Long
     */
    public void setOid(Long oid) {
        // Null clears the key. Any other value is wrapped in a key bound to this object's table.
        valuesByColumn.put(thisTable.columnOid, oid == null ? null : new MDFTableKey(oid, thisTable));
    }

    /**
     * Especifica el valor de oid.
     *
     * @param oid Valor de oid como un MDFTableKey
     */
    public void setOidWithMDFTableKey(MDFTableKey oid) {
        // The key is stored as given, without checking which table it belongs to.
        valuesByColumn.put(thisTable.columnOid, oid);
    }

    /**
     * Obtiene el valor de nombre
     *
     * @return el valor de nombre como String
     */
    public String getNombre() {
        return (String) valuesByColumn.get(thisTable.columnNombre);
    }

    /**
     * Especifica el valor de nombre.
     *
     * @param nombre Valor de nombre como un String
     */
    public void setNombre(String nombre) {
        valuesByColumn.put(thisTable.columnNombre, nombre);
    }

    /**
     * Obtiene el valor de icono
     *
     * @return el valor de icono como String
     */
    public String getIcono() {
        return (String) valuesByColumn.get(thisTable.columnIcono);
    }

    /**
     * Obtiene el valor del local file correspondiente al icono
     *
     * @return el valor de icono como File
     */
    public File getIconoLocalFile() {

        //En primer lugar si existe el valor de icono local lo devolvemos. De esta forma permitimos la definición de iconos específicos. Si estos se guardarán localmente en vez de usar la cache de MDF
        if (getIconoLocalPath() != null) {
            // A local path takes precedence over the icon URL even when both are set. The file is
            // not checked for existence.
            return new File(getIconoLocalPath());
        }

        //Si no tenemos el valor del icono local y si tenemos el valor de icono origen, entonces devolvemos el file para el url especificado dentro de icono
        if (getIcono() != null) {
            // The file is resolved through the MDF file cache from the icon URL. Whether it has
            // been downloaded is not checked here.
            return MDFFileManager.getInstance().getFileForMDFUrl(getIcono());
        }

        //No tenemos ni icono local path ni icono origen, por lo que no tenemos fichero local para el icono
        return null;
    }

    /**
     * Especifica el valor de icono local path.
     *
     * @param iconoLocalPath Valor de icono local path como un String
     */
    public void setIconoLocalPath(String iconoLocalPath) {
        valuesByColumn.put(thisTable.columnIconoLocalPath, iconoLocalPath);
    }

    /**
     * Obtiene el valor de icono local path
     *
     * @return el valor de icono local path como String
     */
    public String getIconoLocalPath() {
        return (String) valuesByColumn.get(thisTable.columnIconoLocalPath);
    }

    /**
     * Especifica el valor de icono.
     *
     * @param icono Valor de icono como un String
     */
    public void setIcono(String icono) {
        valuesByColumn.put(thisTable.columnIcono, icono);
    }

    /**
     * Obtiene el valor de sortOrder
     *
     * @return el valor de sortOrder como Integer
     */
    public Integer getSortOrder() {
        return (Integer) valuesByColumn.get(thisTable.columnSortOrder);
    }

    /**
     * Especifica el valor de sortOrder.
     *
     * @param sortOrder Valor de sortOrder como un Integer
     */
    public void setSortOrder(Integer sortOrder) {
        valuesByColumn.put(thisTable.columnSortOrder, sortOrder);
    }

    /**
     * Obtiene el valor de status
     *
     * @return el valor de status como String
     */
    public String getStatus() {
        return (String) valuesByColumn.get(thisTable.columnStatus);
    }

    /**
     * Especifica el valor de status.
     *
     * @param status Valor de status como un String
     */
    public void setStatus(String status) {
        valuesByColumn.put(thisTable.columnStatus, status);
    }

    /**
     * Obtiene el valor de useralta
     *
     * @return el valor de useralta como Long
     */
    public Long getUseralta() {
        return (Long) valuesByColumn.get(thisTable.columnUseralta);
    }

    /**
     * Especifica el valor de useralta.
     *
     * @param useralta Valor de useralta como un Long
     */
    public void setUseralta(Long useralta) {
        valuesByColumn.put(thisTable.columnUseralta, useralta);
    }

    /**
     * Obtiene el valor de usermod
     *
     * @return el valor de usermod como Long
     */
    public Long getUsermod() {
        return (Long) valuesByColumn.get(thisTable.columnUsermod);
    }

    /**
     * Especifica el valor de usermod.
     *
     * @param usermod Valor de usermod como un Long
     */
    public void setUsermod(Long usermod) {
        valuesByColumn.put(thisTable.columnUsermod, usermod);
    }

    /**
     * Obtiene el valor de userbaja
     *
     * @return el valor de userbaja como Long
     */
    public Long getUserbaja() {
        return (Long) valuesByColumn.get(thisTable.columnUserbaja);
    }

    /**
     * Especifica el valor de userbaja.
     *
     * @param userbaja Valor de userbaja como un Long
     */
    public void setUserbaja(Long userbaja) {
        valuesByColumn.put(thisTable.columnUserbaja, userbaja);
    }

    /**
     * Obtiene el valor de fechaalta
     *
     * @return el valor de fechaalta como Long
     */
    public Long getFechaalta() {
        return (Long) valuesByColumn.get(thisTable.columnFechaalta);
    }

    /**
     * Especifica el valor de fechaalta.
     *
     * @param fechaalta Valor de fechaalta como un Long
     */
    public void setFechaalta(Long fechaalta) {
        valuesByColumn.put(thisTable.columnFechaalta, fechaalta);
    }

    /**
     * Obtiene el valor de fechamod
     *
     * @return el valor de fechamod como Long
     */
    public Long getFechamod() {
        return (Long) valuesByColumn.get(thisTable.columnFechamod);
    }

    /**
     * Especifica el valor de fechamod.
     *
     * @param fechamod Valor de fechamod como un Long
     */
    public void setFechamod(Long fechamod) {
        valuesByColumn.put(thisTable.columnFechamod, fechamod);
    }

    /**
     * Obtiene el valor de fechabaja
     *
     * @return el valor de fechabaja como Long
     */
    public Long getFechabaja() {
        return (Long) valuesByColumn.get(thisTable.columnFechabaja);
    }

    /**
     * Especifica el valor de fechabaja.
     *
     * @param fechabaja Valor de fechabaja como un Long
     */
    public void setFechabaja(Long fechabaja) {
        valuesByColumn.put(thisTable.columnFechabaja, fechabaja);
    }

    /**
     * Obtiene el valor de sinVersion
     *
     * @return el valor de sinVersion como Integer
     */
    public Integer getSinVersion() {
        return (Integer) valuesByColumn.get(thisTable.columnSinVersion);
    }

    /**
     * Especifica el valor de sinVersion.
     *
     * @param sinVersion Valor de sinVersion como un Integer
     */
    public void setSinVersion(Integer sinVersion) {
        valuesByColumn.put(thisTable.columnSinVersion, sinVersion);
    }

    /**
     * Permite especificar la lista de InseminacionAnimal relacionada.
     *
     * @param inseminacionesAnimal Lista de InseminacionAnimal.
     */
    public void setInseminacionesAnimal(final ArrayList<InseminacionAnimal> inseminacionesAnimal) {
        if (checkRelationshipFieldChanges) {
            addChangedRelationshipField("inseminacionesAnimal", inseminacionesAnimal);
        }
        setValue(thisTable.inseminacionesAnimalRelationship, inseminacionesAnimal);
    }

    /**
     * Añade un InseminacionAnimal a la lista de InseminacionAnimal relacionada.
     *
     * @param inseminacionAnimal InseminacionAnimal que añadir a la lista de InseminacionAnimal relacionada.
     */
    public void addInseminacionAnimal(final InseminacionAnimal inseminacionAnimal) {
        ArrayList<InseminacionAnimal> inseminacionesAnimal = (ArrayList<InseminacionAnimal>) getValueAsArray(thisTable.inseminacionesAnimalRelationship);
        // When nothing is loaded, the database is not queried here. A new list is registered and
        // then filled, so the relation holds only the children added in memory.
        if (inseminacionesAnimal == null) {
            inseminacionesAnimal = new ArrayList<>();
            setValue(thisTable.inseminacionesAnimalRelationship, inseminacionesAnimal);
        }
        inseminacionesAnimal.add(inseminacionAnimal);
        // The change is recorded after the list is modified, and the whole list is passed, not
        // just the added element.
        if (checkRelationshipFieldChanges) {
            addChangedRelationshipField("inseminacionesAnimal", inseminacionesAnimal);
        }
    }

    /**
     * Elimina un InseminacionAnimal de la lista de InseminacionAnimal relacionada.
     *
     * @param inseminacionAnimal InseminacionAnimal que eliminar de la lista de InseminacionAnimal relacionada.
     */
    public void removeInseminacionAnimal(final InseminacionAnimal inseminacionAnimal) {
        ArrayList<InseminacionAnimal> inseminacionesAnimal = (ArrayList<InseminacionAnimal>) getValueAsArray(thisTable.inseminacionesAnimalRelationship);
        // If the relation was never loaded, nothing is removed and no change is recorded, even
        // when the child exists in the database.
        if (inseminacionesAnimal != null) {
            inseminacionesAnimal.remove(inseminacionAnimal);
            if (checkRelationshipFieldChanges) {
                addChangedRelationshipField("inseminacionesAnimal", inseminacionesAnimal);
            }
        }
    }

    /**
     * Obtiene el array con todos los InseminacionAnimal hijo.
     *
     * @return Array con todos los InseminacionAnimal hijo.
     */
    public ArrayList<InseminacionAnimal> getInseminacionesAnimal() {

        ArrayList<InseminacionAnimal> inseminacionesAnimal = (ArrayList<InseminacionAnimal>) getValueAsArray(thisTable.inseminacionesAnimalRelationship);

        // A null value means the relation has not been loaded yet, which is different from an
        // empty list that was already loaded.
        if (inseminacionesAnimal == null) {
            //Si no hay aún valor para la relación y tenemos oid obtenemos las entidades hijo de la base de datos
            if (getOid() != null) {
                //Para nos cambiar el valor de changed de la relación hacemos esta operación sin realizar los chequeos de cambios en los campos de relación
                final boolean previousCheckValue = checkRelationshipFieldChanges;
                // Change tracking is turned off while the loaded list is stored, so a plain read
                // does not mark the relation as changed. The previous flag value is restored
                // afterwards rather than set to true, which keeps any caller's own suppression in
                // place.
                checkRelationshipFieldChanges = false;
                //Obtenemos las entidades hijo
                inseminacionesAnimal = retrieveInseminacionesAnimal();
                //Actualizamos el campo de la relación
                setValue(thisTable.inseminacionesAnimalRelationship, inseminacionesAnimal);
                checkRelationshipFieldChanges = previousCheckValue;
            } else {
                // Without an oid there are no rows to query. This empty list is not stored in the
                // object, so adding to it does not change the relation; use addInseminacionAnimal
                // instead.
                inseminacionesAnimal = new ArrayList<>();
            }
        }

        return inseminacionesAnimal;
    }

    /**
     * Obtiene el número de InseminacionesAnimal hijo de esta entidad.
     *
     * @return Número de InseminacionesAnimal hijo de esta entidad.
     */
    public int getInseminacionesAnimalCount() {
        // The count is queried once and cached for the life of this object. Adding, removing or
        // replacing the related list does not reset it, so after such changes it can differ from
        // the list size. With no oid the query filters on a null value.
        if (countinseminacionesAnimal == null) {
            final InseminacionAnimalTable table = InseminacionAnimalTable.getCurrent();
            Criteria criteria = new Criteria(table);
            criteria.addWhereEquals(table.columnTipoFecundacionId, getOid());
            countinseminacionesAnimal = table.countWithCriteria(criteria);
        }
        return countinseminacionesAnimal;
    }

    /**
     * Obtiene el array con todos los InseminacionAnimal hijo sin realizar la carga lazy.
     *
     * @return Array con todos los InseminacionAnimal hijo.
     */
    public ArrayList<InseminacionAnimal> getInseminacionesAnimalWithoutFetch() {
        // This does not load anything lazily. It returns null when the relation has not been
        // fetched or set.
        return getValueAsArray(thisTable.inseminacionesAnimalRelationship);
    }

    /**
     * A partir de esta instancia obtiene la colección de InseminacionAnimal hijo
     *
     * @return Array con todos las entidades hijo de tipo InseminacionAnimal
     */
    public ArrayList<InseminacionAnimal> retrieveInseminacionesAnimal() {
            // This queries the table on every call and does not store the result in the relation
            // or touch change tracking.
            return InseminacionAnimalTable.getCurrent().findWithColumn(InseminacionAnimalTable.getCurrent().columnTipoFecundacionId, getOid());
    }

    /**
     * Obtiene la lista de InseminacionAnimal relacionada.
     *
     * @return Lista de InseminacionAnimal relacionada.
     */
    public ArrayList<InseminacionAnimal> inseminacionesAnimalWithoutFetch() {
        // Like getInseminacionesAnimalWithoutFetch, this returns null when the relation has not
        // been loaded.
        return (ArrayList<InseminacionAnimal>) getValueAsArray(thisTable.inseminacionesAnimalRelationship);
    }

    //endregion

    //region Creador

    /**
     * Creador de objetos desde Parcel.
     */
    public static final Parcelable.Creator<TipoFecundacion> CREATOR = new Parcelable.Creator<TipoFecundacion>() {
        @Override
        public TipoFecundacion createFromParcel(Parcel in) {
            // The row is built with the default constructor, so it is bound to the current table
            // before its column values are read from the parcel.
            TipoFecundacion row = new TipoFecundacion();
            row.readFromParcel(in);

            return row;
        }

        @Override
        public TipoFecundacion[] newArray(int size) {
            return new TipoFecundacion[size];
        }
    };

    /**
     * Contador de InseminacionAnimal.
     */

    private Integer countinseminacionesAnimal;

    //endregion


}
