package com.zenmeren.controlganadero.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenmeren.mdf.BaseTableObject;
import com.zenmeren.mdf.MDFTableKey;
import com.zenmeren.mdf.criteria.Criteria;

import java.util.ArrayList;
import java.util.Date;

/**
 * Base class of {@code model.Informe}.
 */
public abstract class BaseInforme extends BaseTableObject {

    /** The Informe peer table - a utility object for finding these objects. */
    private BaseInformeTable thisTable;
    private Integer countparametrosMedirInforme;
    private Integer countparametrosCompararInforme;

    /** Constructor for {@code BaseInforme}. */
    public BaseInforme() {
        super(InformeTable.getCurrent());
        // table is set by the superclass constructor from InformeTable.getCurrent(). The cast
        // gives typed access to the Informe columns and relationships that every accessor uses.
        thisTable = (BaseInformeTable)table;
    }

    /**
     * Returns the value of the {@link com.zenmeren.controlganadero.model.InformeTable#columnOid oid} attribute.
     *
     * @return the value of the attribute {@code oid}
     */
    public Long getOid() {
        // The oid is stored wrapped in an MDFTableKey, and null means no key is set. There is no
        // fallback to a related object here.
        MDFTableKey key = (MDFTableKey)valuesByColumn.get(thisTable.columnOid);
        return key == null ? null : key.getValue();
    }

    /**
     * Returns the value of the {@link com.zenmeren.controlganadero.model.InformeTable#columnOid oid} attribute as
     * an {@link com.zenmeren.mdf.MDFTableKey}.
     *
     * @return the value of the attribute {@code oid}
     */
    public MDFTableKey getOidAsMDFTableKey() {
        return (MDFTableKey)valuesByColumn.get(thisTable.columnOid);
    }

    /**
     * Sets the value of the {@link com.zenmeren.controlganadero.model.InformeTable#columnOid oid} attribute.
     *
     * @param value is the new value for {@code oid}
     */
    public void setOid(Long value) {
        // The key is bound to this table, while the foreign keys below are bound to UserTable and
        // FincaTable.
        valuesByColumn.put(thisTable.columnOid, value == null ? null : new MDFTableKey(value, thisTable));
    }

    /**
     * Sets the value of the {@link com.zenmeren.controlganadero.model.InformeTable#columnOid oid} attribute.
     *
     * @param value is the new value for {@code oid}
     */
    public void setOidWithMDFTableKey(MDFTableKey value) {
        valuesByColumn.put(thisTable.columnOid, value);
    }

    /**
     * Returns the value of the {@link com.zenmeren.controlganadero.model.InformeTable#columnUserId userId} foreign
     * key.
     *
     * @return the value of the foreign key {@code userId}
     */
    public Long getUserId() {
        MDFTableKey key = (MDFTableKey)valuesByColumn.get(thisTable.columnUserId);
        if (key != null) {
            return key.getValue();
        }
        else {
            // With no key stored, the id is read from the cached related object. So after setUser,
            // the id follows that object's own oid rather than a value stored in this object.
            User related = (User)getValue(thisTable.userRelationship);
            return related == null ? null : related.getOid();
        }
    }

    /**
     * Returns the value of the {@link com.zenmeren.controlganadero.model.InformeTable#columnUserId userId} foreign
     * key as an {@link com.zenmeren.mdf.MDFTableKey}.
     *
     * @return the value of the foreign key {@code userId}
     */
    public MDFTableKey getUserIdAsMDFTableKey() {
        // Unlike getUserId, this reads only the stored key and does not fall back to the cached
        // User.
        return (MDFTableKey)valuesByColumn.get(thisTable.columnUserId);
    }

    /**
     * Sets the value of the {@link com.zenmeren.controlganadero.model.InformeTable#columnUserId userId} foreign
     * key.
     *
     * @param value is the new value for {@code userId}
     */
    public void setUserId(Long value) {
        valuesByColumn.put(thisTable.columnUserId, value == null ? null : new MDFTableKey(value, UserTable.getCurrent()));
        // Clearing the cached User makes the next getUser load the object that matches the new id.
        setValue(thisTable.userRelationship, null);
    }

    /**
     * Sets the value of the {@link com.zenmeren.controlganadero.model.InformeTable#columnUserId userId} foreign
     * key.
     *
     * @param value is the new value for {@code userId}
     */
    public void setUserIdWithMDFTableKey(MDFTableKey value) {
        // The key is stored as given, and the table it is bound to is not checked here.
        valuesByColumn.put(thisTable.columnUserId, value);
        setValue(thisTable.userRelationship, null);
    }

    /**
     * Returns the value of the {@link com.zenmeren.controlganadero.model.InformeTable#columnFincaId fincaId}
     * foreign key.
     *
     * @return the value of the foreign key {@code fincaId}
     */
    public Long getFincaId() {
        MDFTableKey key = (MDFTableKey)valuesByColumn.get(thisTable.columnFincaId);
        if (key != null) {
            return key.getValue();
        }
        else {
            // Same fallback as getUserId: with no key stored, the id comes from the cached Finca.
            Finca related = (Finca)getValue(thisTable.fincaRelationship);
            return related == null ? null : related.getOid();
        }
    }

    /**
     * Returns the value of the {@link com.zenmeren.controlganadero.model.InformeTable#columnFincaId fincaId}
     * foreign key as an {@link com.zenmeren.mdf.MDFTableKey}.
     *
     * @return the value of the foreign key {@code fincaId}
     */
    public MDFTableKey getFincaIdAsMDFTableKey() {
        // Reads only the stored key, with no fallback to the cached Finca.
        return (MDFTableKey)valuesByColumn.get(thisTable.columnFincaId);
    }

    /**
     * Sets the value of the {@link com.zenmeren.controlganadero.model.InformeTable#columnFincaId fincaId} foreign
     * key.
     *
     * @param value is the new value for {@code fincaId}
     */
    public void setFincaId(Long value) {
        valuesByColumn.put(thisTable.columnFincaId, value == null ? null : new MDFTableKey(value, FincaTable.getCurrent()));
        // Clearing the cached Finca makes the next getFinca load the object that matches the new
        // id.
        setValue(thisTable.fincaRelationship, null);
    }

    /**
     * Sets the value of the {@link com.zenmeren.controlganadero.model.InformeTable#columnFincaId fincaId} foreign
     * key.
     *
     * @param value is the new value for {@code fincaId}
     */
    public void setFincaIdWithMDFTableKey(MDFTableKey value) {
        valuesByColumn.put(thisTable.columnFincaId, value);
        setValue(thisTable.fincaRelationship, null);
    }

    /**
     * Returns the value of the {@link com.zenmeren.controlganadero.model.InformeTable#columnFecha fecha}
     * attribute.
     *
     * @return the value of the attribute {@code fecha}
     */
    public Date getFecha() {
        // fecha is held as a Date, while fechaalta, fechamod and fechabaja below are held as Long.
        // A value of the other type in the map makes these casts throw ClassCastException.
        return (Date)valuesByColumn.get(thisTable.columnFecha);
    }

    /**
     * Sets the value of the {@link com.zenmeren.controlganadero.model.InformeTable#columnFecha fecha}
     * attribute.
     *
     * @param value is the new value for {@code fecha}
     */
    public void setFecha(Date value) {
        valuesByColumn.put(thisTable.columnFecha, value);
    }

    /**
     * Returns the value of the {@link com.zenmeren.controlganadero.model.InformeTable#columnTableData tableData}
     * attribute.
     *
     * @return the value of the attribute {@code tableData}
     */
    public String getTableData() {
        return (String)valuesByColumn.get(thisTable.columnTableData);
    }

    /**
     * Sets the value of the {@link com.zenmeren.controlganadero.model.InformeTable#columnTableData tableData}
     * attribute.
     *
     * @param value is the new value for {@code tableData}
     */
    public void setTableData(String value) {
        valuesByColumn.put(thisTable.columnTableData, value);
    }

    /**
     * Returns the value of the {@link com.zenmeren.controlganadero.model.InformeTable#columnShareToken shareToken}
     * attribute.
     *
     * @return the value of the attribute {@code shareToken}
     */
    public String getShareToken() {
        return (String)valuesByColumn.get(thisTable.columnShareToken);
    }

    /**
     * Sets the value of the {@link com.zenmeren.controlganadero.model.InformeTable#columnShareToken shareToken}
     * attribute.
     *
     * @param value is the new value for {@code shareToken}
     */
    public void setShareToken(String value) {
        valuesByColumn.put(thisTable.columnShareToken, value);
    }

    /**
     * Returns the value of the {@link com.zenmeren.controlganadero.model.InformeTable#columnStatus status}
     * attribute.
     *
     * @return the value of the attribute {@code status}
     */
    public String getStatus() {
        return (String)valuesByColumn.get(thisTable.columnStatus);
    }

    /**
     * Sets the value of the {@link com.zenmeren.controlganadero.model.InformeTable#columnStatus status}
     * attribute.
     *
     * @param value is the new value for {@code status}
     */
    public void setStatus(String value) {
        valuesByColumn.put(thisTable.columnStatus, value);
    }

    /**
     * Returns the value of the {@link com.zenmeren.controlganadero.model.InformeTable#columnUseralta useralta}
     * attribute.
     *
     * @return the value of the attribute {@code useralta}
     */
    public Long getUseralta() {
        return (Long)valuesByColumn.get(thisTable.columnUseralta);
    }

    /**
     * Sets the value of the {@link com.zenmeren.controlganadero.model.InformeTable#columnUseralta useralta}
     * attribute.
     *
     * @param value is the new value for {@code useralta}
     */
    public void setUseralta(Long value) {
        valuesByColumn.put(thisTable.columnUseralta, value);
    }

    /**
     * Returns the value of the {@link com.zenmeren.controlganadero.model.InformeTable#columnUsermod usermod}
     * attribute.
     *
     * @return the value of the attribute {@code usermod}
     */
    public Long getUsermod() {
        return (Long)valuesByColumn.get(thisTable.columnUsermod);
    }

    /**
     * Sets the value of the {@link com.zenmeren.controlganadero.model.InformeTable#columnUsermod usermod}
     * attribute.
     *
     * @param value is the new value for {@code usermod}
     */
    public void setUsermod(Long value) {
        valuesByColumn.put(thisTable.columnUsermod, value);
    }

    /**
     * Returns the value of the {@link com.zenmeren.controlganadero.model.InformeTable#columnUserbaja userbaja}
     * attribute.
     *
     * @return the value of the attribute {@code userbaja}
     */
    public Long getUserbaja() {
        return (Long)valuesByColumn.get(thisTable.columnUserbaja);
    }

    /**
     * Sets the value of the {@link com.zenmeren.controlganadero.model.InformeTable#columnUserbaja userbaja}
     * attribute.
     *
     * @param value is the new value for {@code userbaja}
     */
    public void setUserbaja(Long value) {
        valuesByColumn.put(thisTable.columnUserbaja, value);
    }

    /**
     * Returns the value of the {@link com.zenmeren.controlganadero.model.InformeTable#columnFechaalta fechaalta}
     * attribute.
     *
     * @return the value of the attribute {@code fechaalta}
     */
    public Long getFechaalta() {
        return (Long)valuesByColumn.get(thisTable.columnFechaalta);
    }

    /**
     * Sets the value of the {@link com.zenmeren.controlganadero.model.InformeTable#columnFechaalta fechaalta}
     * attribute.
     *
     * @param value is the new value for {@code fechaalta}
     */
    public void setFechaalta(Long value) {
        valuesByColumn.put(thisTable.columnFechaalta, value);
    }

    /**
     * Returns the value of the {@link com.zenmeren.controlganadero.model.InformeTable#columnFechamod fechamod}
     * attribute.
     *
     * @return the value of the attribute {@code fechamod}
     */
    public Long getFechamod() {
        return (Long)valuesByColumn.get(thisTable.columnFechamod);
    }

    /**
     * Sets the value of the {@link com.zenmeren.controlganadero.model.InformeTable#columnFechamod fechamod}
     * attribute.
     *
     * @param value is the new value for {@code fechamod}
     */
    public void setFechamod(Long value) {
        valuesByColumn.put(thisTable.columnFechamod, value);
    }

    /**
     * Returns the value of the {@link com.zenmeren.controlganadero.model.InformeTable#columnFechabaja fechabaja}
     * attribute.
     *
     * @return the value of the attribute {@code fechabaja}
     */
    public Long getFechabaja() {
        return (Long)valuesByColumn.get(thisTable.columnFechabaja);
    }

    /**
     * Sets the value of the {@link com.zenmeren.controlganadero.model.InformeTable#columnFechabaja fechabaja}
     * attribute.
     *
     * @param value is the new value for {@code fechabaja}
     */
    public void setFechabaja(Long value) {
        valuesByColumn.put(thisTable.columnFechabaja, value);
    }

    /**
     * Returns the value of the {@link com.zenmeren.controlganadero.model.InformeTable#columnSinVersion sinVersion}
     * attribute.
     *
     * @return the value of the attribute {@code sinVersion}
     */
    public Integer getSinVersion() {
        return (Integer)valuesByColumn.get(thisTable.columnSinVersion);
    }

    /**
     * Sets the value of the {@link com.zenmeren.controlganadero.model.InformeTable#columnSinVersion sinVersion}
     * attribute.
     *
     * @param value is the new value for {@code sinVersion}
     */
    public void setSinVersion(Integer value) {
        valuesByColumn.put(thisTable.columnSinVersion, value);
    }

    /**
     * Returns the related {@link com.zenmeren.controlganadero.model.User} object of the
     * {@link com.zenmeren.controlganadero.model.Informe#getUser user} role.
     *
     * @return a {@code com.zenmeren.controlganadero.model.User} object
     */
    public User getUser() {
        User related = (User)getValue(thisTable.userRelationship);
        Long foreignKey = getUserId();
        if (related != null) {
            // The cached object is returned only while its oid still matches the foreign key. For
            // example, after setUserId(7), a cached User with oid 3 is discarded here and user 7
            // is loaded instead.
            if (foreignKey == null ? related.getOid() == null : foreignKey.equals(related.getOid())) {
                return related;
            }
            else {
                // We have a related object but it doesn't correspond to the current foreign key.
                setValue(thisTable.userRelationship, null);
            }
        }

        if (foreignKey != null) {
            related = (User)UserTable.getCurrent().findOneByPk(foreignKey);
            // The result is cached even when no row matches. A missing User is stored as null, so
            // the next call queries again.
            setValue(thisTable.userRelationship, related);
            return related;
        }
        else {
            return null;
        }
    }

    /**
     * Sets the related {@link com.zenmeren.controlganadero.model.User} object of the
     * {@link com.zenmeren.controlganadero.model.Informe#getUser user} role.
     *
     * @param related is a {@code com.zenmeren.controlganadero.model.User} object
     */
    public void setUser(User related) {
        if (related == null) {
            setUserId(null);
        }
        else {
            // A User without an oid leaves the stored key null. getUserId then reads the id from
            // the related object kept further down.
            setUserId(related.getOid());
        }
        if (checkRelationshipFieldChanges) {
            addChangedRelationshipField("user", related);
        }
        // This must run after setUserId, which clears the cached relationship. In the other order,
        // the User just passed in would be dropped and the next getUser would query the table
        // again.
        setValue(thisTable.userRelationship, related);
    }

    /**
     * Returns the related {@link com.zenmeren.controlganadero.model.User} object of the
     * {@link com.zenmeren.controlganadero.model.Informe#getUser user} role without sending a query.
     *
     * @return a {@code com.zenmeren.controlganadero.model.User} object
     */
    public User getUserWithoutFetch() {
        return (User)getValue(thisTable.userRelationship);
    }

    /**
     * Returns the related {@link com.zenmeren.controlganadero.model.Finca} object of the
     * {@link com.zenmeren.controlganadero.model.Informe#getFinca finca} role.
     *
     * @return a {@code com.zenmeren.controlganadero.model.Finca} object
     */
    public Finca getFinca() {
        Finca related = (Finca)getValue(thisTable.fincaRelationship);
        Long foreignKey = getFincaId();
        if (related != null) {
            // Same rule as getUser: a cached Finca whose oid no longer matches the foreign key is
            // dropped and reloaded.
            if (foreignKey == null ? related.getOid() == null : foreignKey.equals(related.getOid())) {
                return related;
            }
            else {
                // We have a related object but it doesn't correspond to the current foreign key.
                setValue(thisTable.fincaRelationship, null);
            }
        }

        if (foreignKey != null) {
            related = (Finca)FincaTable.getCurrent().findOneByPk(foreignKey);
            // A missing row is cached as null and looked up again on the next call.
            setValue(thisTable.fincaRelationship, related);
            return related;
        }
        else {
            return null;
        }
    }

    /**
     * Sets the related {@link com.zenmeren.controlganadero.model.Finca} object of the
     * {@link com.zenmeren.controlganadero.model.Informe#getFinca finca} role.
     *
     * @param related is a {@code com.zenmeren.controlganadero.model.Finca} object
     */
    public void setFinca(Finca related) {
        if (related == null) {
            setFincaId(null);
        }
        else {
            setFincaId(related.getOid());
        }
        if (checkRelationshipFieldChanges) {
            addChangedRelationshipField("finca", related);
        }
        // This must follow setFincaId, which clears the cached Finca; in the other order the Finca
        // passed in would be lost.
        setValue(thisTable.fincaRelationship, related);
    }

    /**
     * Returns the related {@link com.zenmeren.controlganadero.model.Finca} object of the
     * {@link com.zenmeren.controlganadero.model.Informe#getFinca finca} role without sending a query.
     *
     * @return a {@code com.zenmeren.controlganadero.model.Finca} object
     */
    public Finca getFincaWithoutFetch() {
        return (Finca)getValue(thisTable.fincaRelationship);
    }

    /**
     * Returns the related {@link com.zenmeren.controlganadero.model.ParametroMedirInforme} objects of the
     * {@link com.zenmeren.controlganadero.model.Informe#getParametrosMedirInforme parametrosMedirInforme} role.
     * If not yet loaded, the relationship is retrieved and stored into this object.
     *
     * @return an {@code ArrayList} of {@code com.zenmeren.controlganadero.model.ParametroMedirInforme}
     * objects
     */
    public ArrayList<ParametroMedirInforme> getParametrosMedirInforme() {
        ArrayList<ParametroMedirInforme> local = getValueAsArray(thisTable.parametrosMedirInformeRelationship);
        if (local == null) {
            if (getOid() != null) {
                // Change tracking is switched off while the fetched list is stored, so loading
                // from the table is not recorded as a change. The previous flag is restored
                // afterwards rather than forced to true.
                boolean saveCheck = checkRelationshipFieldChanges;
                checkRelationshipFieldChanges = false;
                local = retrieveParametrosMedirInforme();
                setValue(thisTable.parametrosMedirInformeRelationship, local);
                checkRelationshipFieldChanges = saveCheck;
            }
            else {
                // An Informe without an oid has no rows to fetch. This empty list is not stored in
                // the object, so items added to it are not kept here. addParametroMedirInforme
                // stores the list it builds.
                local = new ArrayList<>();
            }
        }
        return local;
    }

    /**
     * Returns the size of the related {@link com.zenmeren.controlganadero.model.ParametroMedirInforme} objects of the
     * {@link com.zenmeren.controlganadero.model.Informe#getParametrosMedirInforme parametrosMedirInforme} role.
     * The count is queried once and only the size is stored into this object.
     *
     * @return an {@code int} value
     */
    public int getParametrosMedirInformeCount() {
        // The count is cached in a field and never reset in this class. add, remove and
        // setParametrosMedirInforme do not update it, so it reflects the rows found at the first
        // call.
        if (countparametrosMedirInforme == null) {
            Criteria criteria = new Criteria(ParametroMedirInformeTable.getCurrent());
            criteria.addWhereEquals(ParametroMedirInformeTable.getCurrent().columnInformeId, getOid());
            countparametrosMedirInforme = ParametroMedirInformeTable.getCurrent().countWithCriteria(criteria);
        }
        return countparametrosMedirInforme;
    }

    /**
     * Sets the related {@link com.zenmeren.controlganadero.model.ParametroMedirInforme} objects of the
     * {@link com.zenmeren.controlganadero.model.Informe#getParametrosMedirInforme parametrosMedirInforme} role.
     *
     * @param related is an {@code ArrayList} of {@code com.zenmeren.controlganadero.model.ParametroMedirInforme}
     * objects
     */
    public void setParametrosMedirInforme(ArrayList<ParametroMedirInforme> related) {
        if (checkRelationshipFieldChanges) {
            addChangedRelationshipField("parametrosMedirInforme", related);
        }
        setValue(thisTable.parametrosMedirInformeRelationship, related);
    }

    /**
     * This is a convenience method to add an object into an existing {@code ArrayList} of the
     * {@link com.zenmeren.controlganadero.model.Informe#getParametrosMedirInforme parametrosMedirInforme} relationship role.
     *
     * @param obj an object of type {@code com.zenmeren.controlganadero.model.ParametroMedirInforme} to add to the
     * partial relationship stored in this object.
     */
    public void addParametroMedirInforme(ParametroMedirInforme obj) {
        ArrayList<ParametroMedirInforme> relatedArray = getValueAsArray(thisTable.parametrosMedirInformeRelationship);
        // If the relationship was never loaded, a new list is started instead of fetching the
        // stored rows. The relationship then holds only the objects added here.
        if (relatedArray == null) {
            relatedArray = new ArrayList<>();
            setValue(thisTable.parametrosMedirInformeRelationship, relatedArray);
        }
        relatedArray.add(obj);
        if (checkRelationshipFieldChanges) {
            // The whole list, not just the added object, is recorded as the changed value.
            addChangedRelationshipField("parametrosMedirInforme", relatedArray);
        }
    }

    /**
     * This is a convenience method to remove an object from an existing {@code ArrayList} of the
     * {@link com.zenmeren.controlganadero.model.Informe#getParametrosMedirInforme parametrosMedirInforme} relationship role.
     *
     * @param obj an object of type {@code com.zenmeren.controlganadero.model.ParametroMedirInforme} to remove from the
     * partial relationship stored in this object.
     */
    public void removeParametroMedirInforme(ParametroMedirInforme obj) {
        ArrayList<ParametroMedirInforme> relatedArray = getValueAsArray(thisTable.parametrosMedirInformeRelationship);
        // Nothing happens when the list has not been loaded. ArrayList.remove drops only the first
        // element equal to obj.
        if (relatedArray != null) {
            relatedArray.remove(obj);
            if (checkRelationshipFieldChanges) {
                addChangedRelationshipField("parametrosMedirInforme", relatedArray);
            }
        }
    }

    /**
     * Returns the related {@link com.zenmeren.controlganadero.model.ParametroMedirInforme} objects of the
     * {@link com.zenmeren.controlganadero.model.Informe#getParametrosMedirInforme parametrosMedirInforme} role. The
     * relationship can be retrieved through {@link com.zenmeren.controlganadero.model.Informe#getParametrosMedirInforme getParametrosMedirInforme}.
     * This returns the partial relationship if it is has already been added into this table object. Additionaly
     * this method doesn't send a query if the relationship has not been retrieved.
     *
     * @return an {@code ArrayList} of {@code com.zenmeren.controlganadero.model.ParametroMedirInforme}
     * objects
     */
    public ArrayList<ParametroMedirInforme> getParametrosMedirInformeWithoutFetch() {
        // Returns null, not an empty list, when the relationship has neither been fetched nor
        // added to.
        return getValueAsArray(thisTable.parametrosMedirInformeRelationship);
    }

    /**
     * Retrieves the real relationship of {@link com.zenmeren.controlganadero.model.Informe#getParametrosMedirInforme parametrosMedirInforme}
     * directly from its table, instead of returning the partial relationship from this table object.
     *
     * @return an {@code ArrayList} of {@code com.zenmeren.controlganadero.model.ParametroMedirInforme} objects
     */
    public ArrayList<ParametroMedirInforme> retrieveParametrosMedirInforme() {
        return ParametroMedirInformeTable.getCurrent().findWithColumn(ParametroMedirInformeTable.getCurrent().columnInformeId, getOid());
    }

    /**
     * Same as {@link com.zenmeren.controlganadero.model.Informe#getParametrosMedirInformeWithoutFetch getParametrosMedirInformeWithoutFetch}.
     */
    public ArrayList<ParametroMedirInforme> parametrosMedirInformeWithoutFetch() {
        return getValueAsArray(thisTable.parametrosMedirInformeRelationship);
    }

    /**
     * Returns the related {@link com.zenmeren.controlganadero.model.ParametroCompararInforme} objects of the
     * {@link com.zenmeren.controlganadero.model.Informe#getParametrosCompararInforme parametrosCompararInforme} role.
     * If not yet loaded, the relationship is retrieved and stored into this object.
     *
     * @return an {@code ArrayList} of {@code com.zenmeren.controlganadero.model.ParametroCompararInforme}
     * objects
     */
    public ArrayList<ParametroCompararInforme> getParametrosCompararInforme() {
        ArrayList<ParametroCompararInforme> local = getValueAsArray(thisTable.parametrosCompararInformeRelationship);
        if (local == null) {
            if (getOid() != null) {
                // Same as the parametrosMedirInforme load: tracking is off while the fetched list
                // is stored, then the saved flag is put back.
                boolean saveCheck = checkRelationshipFieldChanges;
                checkRelationshipFieldChanges = false;
                local = retrieveParametrosCompararInforme();
                setValue(thisTable.parametrosCompararInformeRelationship, local);
                checkRelationshipFieldChanges = saveCheck;
            }
            else {
                // Not stored, so additions to this list are not kept by this object.
                local = new ArrayList<>();
            }
        }
        return local;
    }

    /**
     * Returns the size of the related {@link com.zenmeren.controlganadero.model.ParametroCompararInforme} objects of the
     * {@link com.zenmeren.controlganadero.model.Informe#getParametrosCompararInforme parametrosCompararInforme} role.
     * The count is queried once and only the size is stored into this object.
     *
     * @return an {@code int} value
     */
    public int getParametrosCompararInformeCount() {
        // Cached after the first query and not updated by add, remove or set.
        if (countparametrosCompararInforme == null) {
            Criteria criteria = new Criteria(ParametroCompararInformeTable.getCurrent());
            criteria.addWhereEquals(ParametroCompararInformeTable.getCurrent().columnInformeId, getOid());
            countparametrosCompararInforme = ParametroCompararInformeTable.getCurrent().countWithCriteria(criteria);
        }
        return countparametrosCompararInforme;
    }

    /**
     * Sets the related {@link com.zenmeren.controlganadero.model.ParametroCompararInforme} objects of the
     * {@link com.zenmeren.controlganadero.model.Informe#getParametrosCompararInforme parametrosCompararInforme} role.
     *
     * @param related is an {@code ArrayList} of {@code com.zenmeren.controlganadero.model.ParametroCompararInforme}
     * objects
     */
    public void setParametrosCompararInforme(ArrayList<ParametroCompararInforme> related) {
        if (checkRelationshipFieldChanges) {
            addChangedRelationshipField("parametrosCompararInforme", related);
        }
        setValue(thisTable.parametrosCompararInformeRelationship, related);
    }

    /**
     * This is a convenience method to add an object into an existing {@code ArrayList} of the
     * {@link com.zenmeren.controlganadero.model.Informe#getParametrosCompararInforme parametrosCompararInforme} relationship role.
     *
     * @param obj an object of type {@code com.zenmeren.controlganadero.model.ParametroCompararInforme} to add to the
     * partial relationship stored in this object.
     */
    public void addParametroCompararInforme(ParametroCompararInforme obj) {
        ArrayList<ParametroCompararInforme> relatedArray = getValueAsArray(thisTable.parametrosCompararInformeRelationship);
        // Starts a new list without fetching the stored rows, so only objects added here are held.
        if (relatedArray == null) {
            relatedArray = new ArrayList<>();
            setValue(thisTable.parametrosCompararInformeRelationship, relatedArray);
        }
        relatedArray.add(obj);
        if (checkRelationshipFieldChanges) {
            addChangedRelationshipField("parametrosCompararInforme", relatedArray);
        }
    }

    /**
     * This is a convenience method to remove an object from an existing {@code ArrayList} of the
     * {@link com.zenmeren.controlganadero.model.Informe#getParametrosCompararInforme parametrosCompararInforme} relationship role.
     *
     * @param obj an object of type {@code com.zenmeren.controlganadero.model.ParametroCompararInforme} to remove from the
     * partial relationship stored in this object.
     */
    public void removeParametroCompararInforme(ParametroCompararInforme obj) {
        ArrayList<ParametroCompararInforme> relatedArray = getValueAsArray(thisTable.parametrosCompararInformeRelationship);
        // No-op when the list has not been loaded. Only the first equal element is removed.
        if (relatedArray != null) {
            relatedArray.remove(obj);
            if (checkRelationshipFieldChanges) {
                addChangedRelationshipField("parametrosCompararInforme", relatedArray);
            }
        }
    }

    /**
     * Returns the related {@link com.zenmeren.controlganadero.model.ParametroCompararInforme} objects of the
     * {@link com.zenmeren.controlganadero.model.Informe#getParametrosCompararInforme parametrosCompararInforme} role. The
     * relationship can be retrieved through {@link com.zenmeren.controlganadero.model.Informe#getParametrosCompararInforme getParametrosCompararInforme}.
     * This returns the partial relationship if it is has already been added into this table object. Additionaly
     * this method doesn't send a query if the relationship has not been retrieved.
     *
     * @return an {@code ArrayList} of {@code com.zenmeren.controlganadero.model.ParametroCompararInforme}
     * objects
     */
    public ArrayList<ParametroCompararInforme> getParametrosCompararInformeWithoutFetch() {
        return getValueAsArray(thisTable.parametrosCompararInformeRelationship);
    }

    /**
     * Retrieves the real relationship of {@link com.zenmeren.controlganadero.model.Informe#getParametrosCompararInforme parametrosCompararInforme}
     * directly from its table, instead of returning the partial relationship from this table object.
     *
     * @return an {@code ArrayList} of {@code com.zenmeren.controlganadero.model.ParametroCompararInforme} objects
     */
    public ArrayList<ParametroCompararInforme> retrieveParametrosCompararInforme() {
        return ParametroCompararInformeTable.getCurrent().findWithColumn(ParametroCompararInformeTable.getCurrent().columnInformeId, getOid());
    }

    /**
     * Same as {@link com.zenmeren.controlganadero.model.Informe#getParametrosCompararInformeWithoutFetch getParametrosCompararInformeWithoutFetch}.
     */
    public ArrayList<ParametroCompararInforme> parametrosCompararInformeWithoutFetch() {
        return getValueAsArray(thisTable.parametrosCompararInformeRelationship);
    }

    /**
     * Creates {@code Informe} objects from Parcels.
     */
    public static final Parcelable.Creator<Informe> CREATOR = new Parcelable.Creator<Informe>() {
        public Informe createFromParcel(Parcel in) {
            // The object is built with the no-arg constructor, which binds it to the current
            // InformeTable, and is then filled from the parcel. Parcel values are read back in the
            // order they were written.
            Informe source = new Informe();
            source.readFromParcel(in);
            return source;
        }
        
        public Informe[] newArray(int size) {
            // Required by Parcelable.Creator. All elements of the new array are null.
            return new Informe[size];
        }
        
    };

}
