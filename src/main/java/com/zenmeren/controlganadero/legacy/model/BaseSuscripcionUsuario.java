/*
 * Typed accessors over the row's column map: each getter casts the value stored under its column,
 * so a value of another type makes it throw ClassCastException. The user link is held twice, as a
 * key under columnUserId and as a cached User; the key setters clear the cache, and getUser
 * fetches by key whenever the cached user's oid no longer matches.
 */
package com.zenmeren.controlganadero.legacy.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenmeren.mdf.BaseTableObject;
import com.zenmeren.mdf.MDFTableKey;

import java.util.Date;

/**
 * One SuscripcionUsuario row: a user's subscription between two dates. Values live in
 * valuesByColumn, keyed by the columns of BaseSuscripcionUsuarioTable.
 */
public abstract class BaseSuscripcionUsuario extends BaseTableObject {

	private BaseSuscripcionUsuarioTable thisTable;

	public BaseSuscripcionUsuario() {
		super(SuscripcionUsuarioTable.getCurrent());
		// Reads the inherited table after the superclass constructor has run; the cast throws
		// ClassCastException if the current table is not a BaseSuscripcionUsuarioTable.
		thisTable = (BaseSuscripcionUsuarioTable) table;
	}

	public Long getOid() {
		MDFTableKey key = (MDFTableKey) valuesByColumn.get(thisTable.columnOid);
		return key == null ? null : key.getValue();
	}

	public MDFTableKey getOidAsMDFTableKey() {
		return (MDFTableKey) valuesByColumn.get(thisTable.columnOid);
	}

	public void setOid(Long oid) {
		// Wraps the id in a key bound to this table; a null oid is stored as null, so getOid
		// returns null.
		valuesByColumn.put(thisTable.columnOid, oid == null ? null : new MDFTableKey(oid, thisTable));
	}

	public void setOidWithMDFTableKey(MDFTableKey oid) {
		valuesByColumn.put(thisTable.columnOid, oid);
	}

	/**
	 * The stored key first; with none, the oid of the held User.
	 */
	public Long getUserId() {
		MDFTableKey key = (MDFTableKey) valuesByColumn.get(thisTable.columnUserId);
		// No key happens after setUser with a User whose oid is null; the answer then is whatever
		// that cached user's getOid gives at call time.
		if (key == null) {
			User referencedObject = (User) getValue(thisTable.userRelationship);
			return referencedObject == null ? null : referencedObject.getOid();
		}
		return key.getValue();
	}

	public MDFTableKey getUserIdAsMDFTableKey() {
		return (MDFTableKey) valuesByColumn.get(thisTable.columnUserId);
	}

	public void setUserId(Long value) {
		valuesByColumn.put(thisTable.columnUserId, value == null ? null : new MDFTableKey(value, UserTable.getCurrent()));
		// Drops the cached User so getUser cannot return the object for the old id.
		setValue(thisTable.userRelationship, null);
	}

	public void setUserIdWithMDFTableKey(MDFTableKey value) {
		valuesByColumn.put(thisTable.columnUserId, value);
		setValue(thisTable.userRelationship, null);
	}

	/**
	 * The held User while its oid matches the key, else the one read by the key.
	 */
	public User getUser() {
		User referencedObject = (User) getValue(thisTable.userRelationship);
		Long referencedOid = getUserId();
		if (referencedObject != null) {
			// Null-safe comparison; both oids null counts as a match, which keeps an unsaved User
			// given to setUser.
			if (referencedObject.getOid() == null ? referencedOid == null : referencedObject.getOid().equals(referencedOid)) {
				return referencedObject;
			}
			// Cached user points elsewhere (oid 5 against key 7): clear it, then fetch by key 7
			// below.
			setValue(thisTable.userRelationship, null);
		}
		if (referencedOid == null) {
			return null;
		}
		// If the lookup yields null, that null is cached and returned.
		referencedObject = (User) UserTable.getCurrent().findOneByPk(referencedOid);
		setValue(thisTable.userRelationship, referencedObject);
		return referencedObject;
	}

	/**
	 * No lookup: null after a key setter until getUser runs again.
	 */
	public User getUserWithoutFetch() {
		return (User) getValue(thisTable.userRelationship);
	}

	public void setUser(User value) {
		// setUserId goes first because it clears the cache; caching the user before it would be
		// wiped.
		setUserId(value == null ? null : value.getOid());
		if (checkRelationshipFieldChanges) addChangedRelationshipField("user", value);
		setValue(thisTable.userRelationship, value);
	}

	public Date getFechaInicio() {
		return (Date) valuesByColumn.get(thisTable.columnFechaInicio);
	}

	public void setFechaInicio(Date value) {
		valuesByColumn.put(thisTable.columnFechaInicio, value);
	}

	public Date getFechaFin() {
		return (Date) valuesByColumn.get(thisTable.columnFechaFin);
	}

	public void setFechaFin(Date value) {
		valuesByColumn.put(thisTable.columnFechaFin, value);
	}

	public String getDatosPago() {
		return (String) valuesByColumn.get(thisTable.columnDatosPago);
	}

	public void setDatosPago(String value) {
		valuesByColumn.put(thisTable.columnDatosPago, value);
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

	/**
	 * Unlike FechaInicio and FechaFin, which hold Date, these stamps hold Long.
	 */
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
	 * Parcel support builds a fresh SuscripcionUsuario and lets readFromParcel fill its values.
	 */
	public static final Parcelable.Creator<SuscripcionUsuario> CREATOR = new Parcelable.Creator<SuscripcionUsuario>() {
		@Override
		public SuscripcionUsuario createFromParcel(Parcel in) {
			// The constructor binds the new object to the current table before the parcel fills
			// it.
			SuscripcionUsuario object = new SuscripcionUsuario();
			object.readFromParcel(in);
			return object;
		}

		@Override
		public SuscripcionUsuario[] newArray(int size) {
			return new SuscripcionUsuario[size];
		}
	};

}
