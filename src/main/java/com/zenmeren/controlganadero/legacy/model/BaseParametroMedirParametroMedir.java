/*
 * Holds one row that links two ParametroMedir records, a padre and a hijo, as values in the
 * inherited valuesByColumn map. Each link is kept twice: as an MDFTableKey in the column map and
 * as a held object under a table relationship, and the accessors keep the two in step. Setting an
 * id drops the held object. Setting an object sets the id first and then holds the object. Reading
 * the object fetches again by primary key whenever the held one no longer matches the key. The oid
 * and the plain columns are simple casts and puts on the map.
 */
package com.zenmeren.controlganadero.legacy.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenmeren.mdf.BaseTableObject;
import com.zenmeren.mdf.MDFTableKey;

/**
 * One ParametroMedirParametroMedir row, linking a parent ParametroMedir (padre) to a child one (hijo).
 * Values live in valuesByColumn, keyed by the columns of BaseParametroMedirParametroMedirTable.
 */
public abstract class BaseParametroMedirParametroMedir extends BaseTableObject {

	/**
	 * Typed view of the inherited table, giving access to its column and relationship fields.
	 */
	private BaseParametroMedirParametroMedirTable thisTable;

	public BaseParametroMedirParametroMedir() {
		super(ParametroMedirParametroMedirTable.getCurrent());
		// The cast needs ParametroMedirParametroMedirTable.getCurrent() to be a
		// BaseParametroMedirParametroMedirTable, or construction throws ClassCastException.
		thisTable = (BaseParametroMedirParametroMedirTable) table;
	}

	public Long getOid() {
		MDFTableKey key = (MDFTableKey) valuesByColumn.get(thisTable.columnOid);
		return key == null ? null : key.getValue();
	}

	public MDFTableKey getOidAsMDFTableKey() {
		return (MDFTableKey) valuesByColumn.get(thisTable.columnOid);
	}

	public void setOid(Long oid) {
		// A null oid stores a null entry; any other value is wrapped in a key built for this
		// table.
		valuesByColumn.put(thisTable.columnOid, oid == null ? null : new MDFTableKey(oid, thisTable));
	}

	public void setOidWithMDFTableKey(MDFTableKey oid) {
		valuesByColumn.put(thisTable.columnOid, oid);
	}

	/**
	 * The stored key first; with none, the oid of the held ParametroMedir.
	 */
	public Long getParametroMedirPadreId() {
		MDFTableKey key = (MDFTableKey) valuesByColumn.get(thisTable.columnParametroMedirPadreId);
		// With no stored key, an object held through setParametroMedirPadre still supplies its
		// oid, which is itself null if that object has none yet.
		if (key == null) {
			ParametroMedir referencedObject = (ParametroMedir) getValue(thisTable.parametroMedirPadreRelationship);
			return referencedObject == null ? null : referencedObject.getOid();
		}
		return key.getValue();
	}

	public MDFTableKey getParametroMedirPadreIdAsMDFTableKey() {
		return (MDFTableKey) valuesByColumn.get(thisTable.columnParametroMedirPadreId);
	}

	public void setParametroMedirPadreId(Long value) {
		// The key is built for the ParametroMedir table, not this one. Clearing the held object
		// makes the next getParametroMedirPadre fetch by the new id.
		valuesByColumn.put(thisTable.columnParametroMedirPadreId, value == null ? null : new MDFTableKey(value, ParametroMedirTable.getCurrent()));
		setValue(thisTable.parametroMedirPadreRelationship, null);
	}

	public void setParametroMedirPadreIdWithMDFTableKey(MDFTableKey value) {
		// Stored as given, with the same clearing of the held object as setParametroMedirPadreId.
		valuesByColumn.put(thisTable.columnParametroMedirPadreId, value);
		setValue(thisTable.parametroMedirPadreRelationship, null);
	}

	/**
	 * The held ParametroMedir while its oid matches the key, else the one read by the key.
	 */
	public ParametroMedir getParametroMedirPadre() {
		ParametroMedir referencedObject = (ParametroMedir) getValue(thisTable.parametroMedirPadreRelationship);
		Long referencedOid = getParametroMedirPadreId();
		if (referencedObject != null) {
			// A held object is returned as is only when its oid is non-null and equal to the id.
			// With id 5, a held oid of 5 comes back, while a held oid of 8 is dropped and row 5 is
			// fetched.
			if (referencedObject.getOid() != null && referencedObject.getOid().equals(referencedOid)) {
				return referencedObject;
			}
			setValue(thisTable.parametroMedirPadreRelationship, null);
		}
		if (referencedOid == null) {
			return null;
		}
		// A null result from findOneByPk is held too, which leaves nothing held, so a missing row
		// is looked up again on every call.
		referencedObject = (ParametroMedir) ParametroMedirTable.getCurrent().findOneByPk(referencedOid);
		setValue(thisTable.parametroMedirPadreRelationship, referencedObject);
		return referencedObject;
	}

	public ParametroMedir getParametroMedirPadreWithoutFetch() {
		// Returns whatever is held, without comparing it to the id or reading the database; null
		// when nothing is held.
		return (ParametroMedir) getValue(thisTable.parametroMedirPadreRelationship);
	}

	public void setParametroMedirPadre(ParametroMedir value) {
		// The id must be set first: setParametroMedirPadreId clears the held object, so holding
		// the object before this call would be undone.
		setParametroMedirPadreId(value == null ? null : value.getOid());
		// The change is recorded only when checkRelationshipFieldChanges is set, under the same
		// string the ParametroMedir table uses as this link's inverse name.
		if (checkRelationshipFieldChanges) addChangedRelationshipField("parametroMedirPadre", value);
		setValue(thisTable.parametroMedirPadreRelationship, value);
	}

	/**
	 * The stored key first; with none, the oid of the held ParametroMedir.
	 */
	public Long getParametroMedirHijoId() {
		MDFTableKey key = (MDFTableKey) valuesByColumn.get(thisTable.columnParametroMedirHijoId);
		// Same fallback as for the padre: with no stored key, the held hijo's oid is used.
		if (key == null) {
			ParametroMedir referencedObject = (ParametroMedir) getValue(thisTable.parametroMedirHijoRelationship);
			return referencedObject == null ? null : referencedObject.getOid();
		}
		return key.getValue();
	}

	public MDFTableKey getParametroMedirHijoIdAsMDFTableKey() {
		return (MDFTableKey) valuesByColumn.get(thisTable.columnParametroMedirHijoId);
	}

	public void setParametroMedirHijoId(Long value) {
		valuesByColumn.put(thisTable.columnParametroMedirHijoId, value == null ? null : new MDFTableKey(value, ParametroMedirTable.getCurrent()));
		// Clears the held hijo so that the next getParametroMedirHijo fetches by the new id.
		setValue(thisTable.parametroMedirHijoRelationship, null);
	}

	public void setParametroMedirHijoIdWithMDFTableKey(MDFTableKey value) {
		valuesByColumn.put(thisTable.columnParametroMedirHijoId, value);
		setValue(thisTable.parametroMedirHijoRelationship, null);
	}

	/**
	 * The held ParametroMedir while its oid matches the key, else the one read by the key.
	 */
	public ParametroMedir getParametroMedirHijo() {
		ParametroMedir referencedObject = (ParametroMedir) getValue(thisTable.parametroMedirHijoRelationship);
		Long referencedOid = getParametroMedirHijoId();
		if (referencedObject != null) {
			// Same matching rule as for the padre: a held hijo is kept only while its non-null oid
			// equals the id.
			if (referencedObject.getOid() != null && referencedObject.getOid().equals(referencedOid)) {
				return referencedObject;
			}
			setValue(thisTable.parametroMedirHijoRelationship, null);
		}
		if (referencedOid == null) {
			return null;
		}
		referencedObject = (ParametroMedir) ParametroMedirTable.getCurrent().findOneByPk(referencedOid);
		// The lookup result, null included, replaces the held hijo.
		setValue(thisTable.parametroMedirHijoRelationship, referencedObject);
		return referencedObject;
	}

	public ParametroMedir getParametroMedirHijoWithoutFetch() {
		return (ParametroMedir) getValue(thisTable.parametroMedirHijoRelationship);
	}

	public void setParametroMedirHijo(ParametroMedir value) {
		// As for the padre, the id goes first, because setting it clears the held object.
		setParametroMedirHijoId(value == null ? null : value.getOid());
		if (checkRelationshipFieldChanges) addChangedRelationshipField("parametroMedirHijo", value);
		setValue(thisTable.parametroMedirHijoRelationship, value);
	}

	public String getStatus() {
		return (String) valuesByColumn.get(thisTable.columnStatus);
	}

	public void setStatus(String value) {
		valuesByColumn.put(thisTable.columnStatus, value);
	}

	public Long getUseralta() {
		return (Long) valuesByColumn.get(thisTable.columnUseralta);
	}

	public void setUseralta(Long value) {
		valuesByColumn.put(thisTable.columnUseralta, value);
	}

	public Long getUsermod() {
		return (Long) valuesByColumn.get(thisTable.columnUsermod);
	}

	public void setUsermod(Long value) {
		valuesByColumn.put(thisTable.columnUsermod, value);
	}

	public Long getUserbaja() {
		return (Long) valuesByColumn.get(thisTable.columnUserbaja);
	}

	public void setUserbaja(Long value) {
		valuesByColumn.put(thisTable.columnUserbaja, value);
	}

	public Long getFechaalta() {
		return (Long) valuesByColumn.get(thisTable.columnFechaalta);
	}

	public void setFechaalta(Long value) {
		valuesByColumn.put(thisTable.columnFechaalta, value);
	}

	public Long getFechamod() {
		return (Long) valuesByColumn.get(thisTable.columnFechamod);
	}

	public void setFechamod(Long value) {
		valuesByColumn.put(thisTable.columnFechamod, value);
	}

	public Long getFechabaja() {
		return (Long) valuesByColumn.get(thisTable.columnFechabaja);
	}

	public void setFechabaja(Long value) {
		valuesByColumn.put(thisTable.columnFechabaja, value);
	}

	public Integer getSinVersion() {
		return (Integer) valuesByColumn.get(thisTable.columnSinVersion);
	}

	public void setSinVersion(Integer value) {
		valuesByColumn.put(thisTable.columnSinVersion, value);
	}

	/**
	 * Parcel support builds a fresh ParametroMedirParametroMedir and lets readFromParcel fill its values.
	 */
	public static final Parcelable.Creator<ParametroMedirParametroMedir> CREATOR = new Parcelable.Creator<ParametroMedirParametroMedir>() {
		@Override
		public ParametroMedirParametroMedir createFromParcel(Parcel in) {
			ParametroMedirParametroMedir object = new ParametroMedirParametroMedir();
			object.readFromParcel(in);
			return object;
		}

		@Override
		public ParametroMedirParametroMedir[] newArray(int size) {
			return new ParametroMedirParametroMedir[size];
		}
	};

}
