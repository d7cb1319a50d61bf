package com.zenmeren.controlganadero.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenmeren.mdf.BaseTableObject;
import com.zenmeren.mdf.MDFTableKey;
import com.zenmeren.mdf.criteria.Criteria;

import java.util.ArrayList;

/**
 * Typed accessors for an Area row, plus its one-to-many fincas relationship. That relationship is
 * either set directly by the caller or loaded lazily from FincaTable, matching columnAreaId
 * against this object's oid.
 */
public abstract class BaseArea extends BaseTableObject {

    /**
     * Cached result of getFincasCount. It stays null until the first count query runs and is never
     * reset in this class.
     */
    private Integer countfincas;

    private BaseAreaTable thisTable;

    /**
     * Constructor for the class Area.
     */
    public BaseArea() {
        super(AreaTable.getCurrent());
        // The same cast as in the other model bases: it throws a ClassCastException unless
        // AreaTable.getCurrent() returns a BaseAreaTable.
        this.thisTable = (BaseAreaTable) this.table;
    }

    /**
     * Get the value of the field oid.
     * @return The value of the field oid.
     */
    public Long getOid() {
        MDFTableKey key = (MDFTableKey) valuesByColumn.get(thisTable.columnOid);
        return (key==null ? null : key.getValue());
    }

    /**
     * Get the value of the field oid.
     * @return The value of the field oid.
     */
    public MDFTableKey getOidAsMDFTableKey() {
        return (MDFTableKey) valuesByColumn.get(thisTable.columnOid);
    }

    /**
     * Set the value of the field oid.
     * @param _oid The value to set to the field.
     */
    public void setOid(Long _oid) {
        valuesByColumn.put(thisTable.columnOid, (_oid == null ? null : new MDFTableKey(_oid, thisTable)));
    }

    /**
     * Set the value of the field oid.
     * @param _oid A MDFTableKey with the value to set to the field.
     */
    public void setOidWithMDFTableKey(MDFTableKey _oid) {
        valuesByColumn.put(thisTable.columnOid, _oid);
    }

    /**
     * Get the value of the field nombre.
     * @return The value of the field nombre.
     */
    public String getNombre() {
        return (String) valuesByColumn.get(thisTable.columnNombre);
    }

    /**
     * Set the value of the field nombre.
     * @param _nombre The value to set to the field.
     */
    public void setNombre(String _nombre) {
        valuesByColumn.put(thisTable.columnNombre, _nombre);
    }

    /**
     * Get the value of the field sortOrder.
     * @return The value of the field sortOrder.
     */
    public Integer getSortOrder() {
        return (Integer) valuesByColumn.get(thisTable.columnSortOrder);
    }

    /**
     * Set the value of the field sortOrder.
     * @param _sortOrder The value to set to the field.
     */
    public void setSortOrder(Integer _sortOrder) {
        valuesByColumn.put(thisTable.columnSortOrder, _sortOrder);
    }

    /**
     * Get the value of the field status.
     * @return The value of the field status.
     */
    public String getStatus() {
        return (String) valuesByColumn.get(thisTable.columnStatus);
    }

    /**
     * Set the value of the field status.
     * @param _status The value to set to the field.
     */
    public void setStatus(String _status) {
        valuesByColumn.put(thisTable.columnStatus, _status);
    }

    /**
     * Get the value of the field useralta.
     * @return The value of the field useralta.
     */
    public Long getUseralta() {
        return (Long) valuesByColumn.get(thisTable.columnUseralta);
    }

    /**
     * Set the value of the field useralta.
     * @param _useralta The value to set to the field.
     */
    public void setUseralta(Long _useralta) {
        valuesByColumn.put(thisTable.columnUseralta, _useralta);
    }

    /**
     * Get the value of the field usermod.
     * @return The value of the field usermod.
     */
    public Long getUsermod() {
        return (Long) valuesByColumn.get(thisTable.columnUsermod);
    }

    /**
     * Set the value of the field usermod.
     * @param _usermod The value to set to the field.
     */
    public void setUsermod(Long _usermod) {
        valuesByColumn.put(thisTable.columnUsermod, _usermod);
    }

    /**
     * Get the value of the field userbaja.
     * @return The value of the field userbaja.
     */
    public Long getUserbaja() {
        return (Long) valuesByColumn.get(thisTable.columnUserbaja);
    }

    /**
     * Set the value of the field userbaja.
     * @param _userbaja The value to set to the field.
     */
    public void setUserbaja(Long _userbaja) {
        valuesByColumn.put(thisTable.columnUserbaja, _userbaja);
    }

    /**
     * Get the value of the field fechaalta.
     * @return The value of the field fechaalta.
     */
    public Long getFechaalta() {
        return (Long) valuesByColumn.get(thisTable.columnFechaalta);
    }

    /**
     * Set the value of the field fechaalta.
     * @param _fechaalta The value to set to the field.
     */
    public void setFechaalta(Long _fechaalta) {
        valuesByColumn.put(thisTable.columnFechaalta, _fechaalta);
    }

    /**
     * Get the value of the field fechamod.
     * @return The value of the field fechamod.
     */
    public Long getFechamod() {
        return (Long) valuesByColumn.get(thisTable.columnFechamod);
    }

    /**
     * Set the value of the field fechamod.
     * @param _fechamod The value to set to the field.
     */
    public void setFechamod(Long _fechamod) {
        valuesByColumn.put(thisTable.columnFechamod, _fechamod);
    }

    /**
     * Get the value of the field fechabaja.
     * @return The value of the field fechabaja.
     */
    public Long getFechabaja() {
        return (Long) valuesByColumn.get(thisTable.columnFechabaja);
    }

    /**
     * Set the value of the field fechabaja.
     * @param _fechabaja The value to set to the field.
     */
    public void setFechabaja(Long _fechabaja) {
        valuesByColumn.put(thisTable.columnFechabaja, _fechabaja);
    }

    /**
     * Get the value of the field sinVersion.
     * @return The value of the field sinVersion.
     */
    public Integer getSinVersion() {
        return (Integer) valuesByColumn.get(thisTable.columnSinVersion);
    }

    /**
     * Set the value of the field sinVersion.
     * @param _sinVersion The value to set to the field.
     */
    public void setSinVersion(Integer _sinVersion) {
        valuesByColumn.put(thisTable.columnSinVersion, _sinVersion);
    }

    /**
     * Set the value of the relationship fincas.
     * @param _field The Finca array to set to the relationship field.
     */
    public void setFincas(ArrayList<Finca> _field) {
        // With change tracking on, the new list is recorded as a changed relationship before it is
        // stored.
        if (this.checkRelationshipFieldChanges) {
            // Add the field to the array of changed relationship fields
            addChangedRelationshipField("fincas", _field);
        }
        setValue(thisTable.fincasRelationship, _field);
    }

    /**
     * Add a Finca to the array fincas.
     * @param _field A Finca to add to the relationship field.
     */
    public void addFinca(Finca _field) {
        // This reads the stored list directly instead of calling getFincas, so no database fetch
        // happens. If the relationship was never loaded, the list starts empty rather than with
        // the rows already in the database.
        ArrayList<Finca> arrayField = getValueAsArray(thisTable.fincasRelationship);
        if (arrayField == null) {
            arrayField = new ArrayList<>();
            // The new list is stored before the add, so the relationship is no longer null once
            // this method returns.
            setValue(thisTable.fincasRelationship, arrayField);
        }
        // There is no duplicate check, so the same Finca can be added twice.
        arrayField.add(_field);
        if (this.checkRelationshipFieldChanges) {
            // Add the field to the array of changed relationship fields
            addChangedRelationshipField("fincas", arrayField);
        }
    }

    /**
     * Remove a Finca from the array fincas.
     * @param _field A Finca to remove from the relationship field.
     */
    public void removeFinca(Finca _field) {
        ArrayList<Finca> arrayField = getValueAsArray(thisTable.fincasRelationship);
        // When the relationship was never set or loaded, nothing is removed and no change is
        // recorded.
        if (arrayField != null) {
            // ArrayList.remove drops only the first element equal to _field, and does nothing when
            // none matches. The change is recorded either way.
            arrayField.remove(_field);
            if (this.checkRelationshipFieldChanges) {
                // Add the field to the array of changed relationship fields
                addChangedRelationshipField("fincas", arrayField);
            }
        }
    }

    /**
     * Get the array of fincas.
     * @return The value of the relationship fields fincas.
     */
    public ArrayList<Finca> getFincas() {
        ArrayList<Finca> relationshipField = getValueAsArray(thisTable.fincasRelationship);
        if (relationshipField == null) {
            // An object without an oid has no rows to load, so it gets an empty list instead of a
            // query.
            if (getOid() != null) {
                boolean checkRelationshipFieldChanges = this.checkRelationshipFieldChanges;
                // Tracking is switched off around the load so that filling the relationship from
                // the database is not recorded as a caller's change. Afterwards it is restored to
                // its previous value.
                this.checkRelationshipFieldChanges = false;
                relationshipField = retrieveFincas();
                setValue(thisTable.fincasRelationship, relationshipField);
                this.checkRelationshipFieldChanges = checkRelationshipFieldChanges;
            } else {
                // This empty list is not stored, so additions made to it do not reach the object.
                relationshipField = new ArrayList<>();
            }
        }
        return relationshipField;
    }

    /**
     * Get the count of the array of fincas.
     * @return The count of the relationship fields fincas.
     */
    public int getFincasCount() {
        // The count is queried once and then cached. Later changes made through setFincas,
        // addFinca or removeFinca, or made directly in the database, are not reflected in it.
        if (countfincas == null) {
            FincaTable tempTable = FincaTable.getCurrent();
            Criteria countCriteria = new Criteria(tempTable);
            countCriteria.addWhereEquals(tempTable.columnAreaId, getOid());
            countfincas = tempTable.countWithCriteria(countCriteria);
        }
        return countfincas;
    }

    /**
     * Get the array of fincas if it was set, but never retrieve new values from the database.
     * @return The value of the relationship fields fincas.
     */
    public ArrayList<Finca> getFincasWithoutFetch() {
        // Returns null when the relationship was never set or loaded.
        return getValueAsArray(thisTable.fincasRelationship);
    }

    /**
     * Retrieve the array of fincas from the database.
     * @return The value of the relationship fields fincas.
     */
    public ArrayList<Finca> retrieveFincas() {
        // Always queries the database by area id and does not store the result. Caching is left to
        // getFincas.
        return FincaTable.getCurrent().findWithColumn(FincaTable.getCurrent().columnAreaId, getOid());
    }

    /**
     * Get the array of fincas if it was set, but never retrieve new values from the database.
     * @return The value of the relationship fields fincas.
     */
    public ArrayList<Finca> fincasWithoutFetch() {
        // Like getFincasWithoutFetch, this returns null when nothing was set or loaded.
        return getValueAsArray(thisTable.fincasRelationship);
    }

    /**
     * Field to Parcelable creator.
     */
    public static final Parcelable.Creator<Area> CREATOR = new Parcelable.Creator<Area>() {
        public Area createFromParcel(Parcel parcel) {
            // Going through the no-argument constructor binds the table and thisTable before
            // readFromParcel restores the values.
            Area object = new Area();
            object.readFromParcel(parcel);
            return object;
        }

        public Area[] newArray(int size) {
            return new Area[size];
        }
    };

}
