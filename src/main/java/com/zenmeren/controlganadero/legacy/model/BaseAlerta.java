package com.zenmeren.controlganadero.legacy.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenmeren.mdf.BaseTableObject;
import com.zenmeren.mdf.MDFTableKey;

import java.util.Date;

/**
 * Base for Alerta rows. Every property lives in valuesByColumn, keyed by the DatabaseColumn fields
 * of BaseAlertaTable, and the related User is cached under userRelationship.
 */
public abstract class BaseAlerta extends BaseTableObject {


	private BaseAlertaTable thisTable;

	public BaseAlerta() {
		super(AlertaTable.getCurrent());

		// The base constructor stores the table in `table`. The cast exposes the column fields, so
		// AlertaTable.getCurrent() must return a BaseAlertaTable or construction throws
		// ClassCastException.
		this.thisTable = (BaseAlertaTable) this.table;


	}



	/**
	 * Attribute getter method.
	 * Use this method to get the <b>Oid</b> property for this object.
	 */
	public Long getOid() {
		// The primary key is stored as an MDFTableKey, not a bare Long. An object that has never
		// been saved or assigned returns null here.
		MDFTableKey key = (MDFTableKey) this.valuesByColumn.get(thisTable.columnOid);
		return key == null ? null :
			key.getValue();
	}

	/**
	 * Returns the MDFTableKey stored for the <b>Oid</b> property.
	 */
	public MDFTableKey getOidAsMDFTableKey() {
		return (MDFTableKey) this.valuesByColumn.get(thisTable.columnOid);
	}

	/**
	 * Attribute setter method. Use this method to set the <b>Oid</b> property for this object.
	 */
	public void setOid(Long oid) {
		// A null oid stores null instead of a key. A non-null oid is bound to this table.
		this.valuesByColumn.put(thisTable.columnOid,
				oid == null ? null : new MDFTableKey(oid, thisTable));
	}

	/**
	 * Method to assign the MDFTableKey for <b>Oid</b> property for this object.
	 */
	public void setOidWithMDFTableKey(MDFTableKey key) {
		this.valuesByColumn.put(thisTable.columnOid, key);
	}


	/**
	 * Attribute getter method.
	 * Use this method to get the <b>UserId</b> property for this object,
	 * falling back to the cached User when no key is stored.
	 */
	public Long getUserId() {
		MDFTableKey key = (MDFTableKey) this.valuesByColumn.get(thisTable.columnUserId);
		// With no key stored, the id comes from the cached User, if there is one.
		if (key == null) {
			User obj = (User) this.getValue(thisTable.userRelationship);
			return obj == null ? null : obj.getOid();
		} else {
			return key.getValue();
		}
	}

	/**
	 * Returns the MDFTableKey stored for the <b>UserId</b> property.
	 */
	public MDFTableKey getUserIdAsMDFTableKey() {
		return (MDFTableKey) this.valuesByColumn.get(thisTable.columnUserId);
	}

	/**
	 * Attribute setter method. Use this method to set the <b>UserId</b> property for this object.
	 */
	public void setUserId(Long userId) {
		// The key is bound to UserTable because user_id points at a User row.
		this.valuesByColumn.put(thisTable.columnUserId,
				userId == null ? null : new MDFTableKey(userId,UserTable.getCurrent()));
		// Dropping the cached User keeps getUser and getUserWithoutFetch from returning an object
		// for the old id.
		this.setValue(this.thisTable.userRelationship, null);
	}

	/**
	 * Method to assign the MDFTableKey for <b>UserId</b> property for this object.
	 */
	public void setUserIdWithMDFTableKey(MDFTableKey key) {
		// The key is stored as given. Nothing checks that it belongs to UserTable.
		this.valuesByColumn.put(thisTable.columnUserId, key);
		this.setValue(this.thisTable.userRelationship, null);
	}


	/**
	 * Attribute getter method.
	 * Use this method to get the <b>Fecha</b> property for this object.
	 */
	public Date getFecha() {
		return (Date) this.valuesByColumn.get(thisTable.columnFecha);
	}

	/**
	 * Attribute setter method.
	 * Use this method to set the <b>Fecha</b> property for this object.
	 */
	public void setFecha(Date fecha) {
		this.valuesByColumn.put(thisTable.columnFecha, fecha);
	}

	/**
	 * Attribute getter method.
	 * Use this method to get the <b>Nota</b> property for this object.
	 */
	public String getNota() {
		return (String) this.valuesByColumn.get(thisTable.columnNota);
	}

	/**
	 * Attribute setter method.
	 * Use this method to set the <b>Nota</b> property for this object.
	 */
	public void setNota(String nota) {
		this.valuesByColumn.put(thisTable.columnNota, nota);
	}

	/**
	 * Attribute getter method.
	 * Use this method to get the <b>ImportationId</b> property for this object.
	 */
	public String getImportationId() {
		return (String) this.valuesByColumn.get(thisTable.columnImportationId);
	}

	/**
	 * Attribute setter method.
	 * Use this method to set the <b>ImportationId</b> property for this object.
	 */
	public void setImportationId(String importationId) {
		this.valuesByColumn.put(thisTable.columnImportationId, importationId);
	}

	/**
	 * Attribute getter method.
	 * Use this method to get the <b>Status</b> property for this object.
	 */
	public String getStatus() {
		return (String) this.valuesByColumn.get(thisTable.columnStatus);
	}

	/**
	 * Attribute setter method.
	 * Use this method to set the <b>Status</b> property for this object.
	 */
	public void setStatus(String status) {
		this.valuesByColumn.put(thisTable.columnStatus, status);
	}

	/**
	 * Attribute getter method.
	 * Use this method to get the <b>Useralta</b> property for this object.
	 */
	public Long getUseralta() {
		return (Long) this.valuesByColumn.get(thisTable.columnUseralta);
	}

	/**
	 * Attribute setter method.
	 * Use this method to set the <b>Useralta</b> property for this object.
	 */
	public void setUseralta(Long useralta) {
		this.valuesByColumn.put(thisTable.columnUseralta, useralta);
	}

	/**
	 * Attribute getter method.
	 * Use this method to get the <b>Usermod</b> property for this object.
	 */
	public Long getUsermod() {
		return (Long) this.valuesByColumn.get(thisTable.columnUsermod);
	}

	/**
	 * Attribute setter method.
	 * Use this method to set the <b>Usermod</b> property for this object.
	 */
	public void setUsermod(Long usermod) {
		this.valuesByColumn.put(thisTable.columnUsermod, usermod);
	}

	/**
	 * Attribute getter method.
	 * Use this method to get the <b>Userbaja</b> property for this object.
	 */
	public Long getUserbaja() {
		return (Long) this.valuesByColumn.get(thisTable.columnUserbaja);
	}

	/**
	 * Attribute setter method.
	 * Use this method to set the <b>Userbaja</b> property for this object.
	 */
	public void setUserbaja(Long userbaja) {
		this.valuesByColumn.put(thisTable.columnUserbaja, userbaja);
	}

	/**
	 * Attribute getter method.
	 * Use this method to get the <b>Fechaalta</b> property for this object.
	 */
	public Long getFechaalta() {
		return (Long) this.valuesByColumn.get(thisTable.columnFechaalta);
	}

	/**
	 * Attribute setter method.
	 * Use this method to set the <b>Fechaalta</b> property for this object.
	 */
	public void setFechaalta(Long fechaalta) {
		this.valuesByColumn.put(thisTable.columnFechaalta, fechaalta);
	}

	/**
	 * Attribute getter method.
	 * Use this method to get the <b>Fechamod</b> property for this object.
	 */
	public Long getFechamod() {
		return (Long) this.valuesByColumn.get(thisTable.columnFechamod);
	}

	/**
	 * Attribute setter method.
	 * Use this method to set the <b>Fechamod</b> property for this object.
	 */
	public void setFechamod(Long fechamod) {
		this.valuesByColumn.put(thisTable.columnFechamod, fechamod);
	}

	/**
	 * Attribute getter method.
	 * Use this method to get the <b>Fechabaja</b> property for this object.
	 */
	public Long getFechabaja() {
		return (Long) this.valuesByColumn.get(thisTable.columnFechabaja);
	}

	/**
	 * Attribute setter method.
	 * Use this method to set the <b>Fechabaja</b> property for this object.
	 */
	public void setFechabaja(Long fechabaja) {
		this.valuesByColumn.put(thisTable.columnFechabaja, fechabaja);
	}

	/**
	 * Attribute getter method.
	 * Use this method to get the <b>SinVersion</b> property for this object.
	 */
	public Integer getSinVersion() {
		return (Integer) this.valuesByColumn.get(thisTable.columnSinVersion);
	}

	/**
	 * Attribute setter method.
	 * Use this method to set the <b>SinVersion</b> property for this object.
	 */
	public void setSinVersion(Integer sinVersion) {
		this.valuesByColumn.put(thisTable.columnSinVersion, sinVersion);
	}

	/**
	 * Setter method for relationship <b>user</b>.<br/>
	 * Also, you can use setUserId method to set this relationship, in case
	 * that you have the foreign key value for this relationship.
	 *
	 * @param obj instance of the User to set.
	 */
	public void setUser(User obj) {
		// setUserId clears the cached User, so the cache is written only after it. Reversing these
		// steps would leave the cache empty.
		if (obj == null) {
			this.setUserId(null);
		} else {
			this.setUserId(obj.getOid());
		}
		// The change is recorded only while relationship change tracking is enabled. The object
		// itself may be null.
		if (checkRelationshipFieldChanges) {
			addChangedRelationshipField("user", obj);
		}
		/* memory cache */
		this.setValue(thisTable.userRelationship, obj);
	}

	/**
	 * Getter method for relationship <b>user</b>.<br/>
	 * Returns the cached User if it matches the current foreign key, otherwise it is fetched and cached.
	 * Also, you can use getUserId method to get the foreign key value for this relationship.
	 *
	 * @return the User instance or null, in case that no object is found.
	 */
	public User getUser() {
		User obj = (User) this.getValue(thisTable.userRelationship);
		Long id = this.getUserId();

		if (obj != null) {
			// The cache is reused only while its oid equals the current foreign key. After
			// setUserId with another id, the stale object is dropped and the User is fetched
			// again.
			if (obj.getOid() == null ? id == null : obj.getOid().equals(id)) {
				return obj;
			} else {
				this.setValue(thisTable.userRelationship, null);
			}
		}

		if (id != null) {
			// findOneByPk may return null for a missing row. That null is cached, so the next call
			// queries again.
			obj = (User) UserTable.getCurrent().findOneByPk(id);
			this.setValue(thisTable.userRelationship, obj);
			return obj;
		} else {
			return null;
		}
	}

	/**
	 * Getter method for relationship <b>user</b> wiyhout db access.<br/>
	 * Only if the user was cached previously will return the User instance.
	 *
	 * @return the cached User instance or null if object was not previously cached.
	 */
	public User getUserWithoutFetch() {
		// This does no lookup, so it returns null after setUserId or setUserIdWithMDFTableKey
		// until getUser or setUser fills the cache.
		return (User) this.getValue(thisTable.userRelationship);
	}	/**
	 *	Creator required for class implementing android os Parcelable interface.
	 */
	public static final Parcelable.Creator<Alerta> CREATOR = new Parcelable.Creator<Alerta>() {

		@Override
		public Alerta createFromParcel(Parcel source) {
			// The creator always builds the concrete Alerta, and readFromParcel restores its
			// column values.
			Alerta nColumn = new Alerta();
			nColumn.readFromParcel(source);
			return nColumn;
		}

		@Override
		public Alerta[] newArray(int size) {
			return new Alerta[size];
		}
	};
}
