/*
 * Row object for invitation records that keeps every column value in the inherited valuesByColumn
 * map, keyed by the column objects of the table returned by InvitacionUsuarioTable.getCurrent().
 * The user, finca and tipoUsuario references are each stored twice: as an MDFTableKey id column
 * and as a cached related object in a relationship slot. Id setters store the key and clear the
 * cache, object setters store the id and then the object, and object getters reload from the
 * related table through findOneByPk when the cache is empty or points at another id. Plain columns
 * are direct casts of map values, and CREATOR rebuilds instances from a Parcel.
 */
package com.zenmeren.controlganadero.legacy.model;

public abstract class BaseInvitacionUsuario extends com.zenmeren.mdf.BaseTableObject {

	/**
	 * The inherited table narrowed to BaseInvitacionUsuarioTable so the column and relationship
	 * fields can be reached without casting at every access.
	 */
	private BaseInvitacionUsuarioTable thisTable;
	
	public BaseInvitacionUsuario() {
		super(InvitacionUsuarioTable.getCurrent());
	
		// Depends on the super constructor having stored the table in table; if getCurrent()
		// returned any other table type this cast throws ClassCastException.
		this.thisTable = (BaseInvitacionUsuarioTable) table;
	}
	
	public Long getOid() {
		com.zenmeren.mdf.MDFTableKey key = (com.zenmeren.mdf.MDFTableKey) valuesByColumn.get(thisTable.columnOid);
		// Null both when the column was never set and when setOid(null) stored null.
		if (key == null) return null;
		return key.getValue();
	}

	public com.zenmeren.mdf.MDFTableKey getOidAsMDFTableKey() {
		return (com.zenmeren.mdf.MDFTableKey) valuesByColumn.get(thisTable.columnOid);
	}
	
	public void setOid(Long oid) {
		// The key is bound to this table, while the foreign-key setters bind theirs to the related
		// table.
		valuesByColumn.put(thisTable.columnOid, oid == null ? null : new com.zenmeren.mdf.MDFTableKey(oid, thisTable));
	}

	public void setOidWithMDFTableKey(com.zenmeren.mdf.MDFTableKey key) {
		valuesByColumn.put(thisTable.columnOid, key);
	}
	
	public Long getUserId() {
		com.zenmeren.mdf.MDFTableKey key = (com.zenmeren.mdf.MDFTableKey) valuesByColumn.get(thisTable.columnUserId);
		// With no stored id, the cached User supplies it, so a user assigned through setUser
		// before it had an oid reports that oid once it gets one.
		if (key == null) {
			User obj = (User) getValue(thisTable.userRelationship);
			if (obj != null) {
				return obj.getOid();
			}
			return null;
		}
		return key.getValue();
	}

	public com.zenmeren.mdf.MDFTableKey getUserIdAsMDFTableKey() {
		return (com.zenmeren.mdf.MDFTableKey) valuesByColumn.get(thisTable.columnUserId);
	}
	
	public void setUserId(Long userId) {
		valuesByColumn.put(thisTable.columnUserId, userId == null ? null : new com.zenmeren.mdf.MDFTableKey(userId, UserTable.getCurrent()));
		// Clears the cached object so getUser loads the user for the new id instead of returning
		// the one for the old id.
		setValue(thisTable.userRelationship, null);
	}

	public void setUserIdWithMDFTableKey(com.zenmeren.mdf.MDFTableKey key) {
		// Same as setUserId, but the key is stored as given, with no check of which table it
		// belongs to.
		valuesByColumn.put(thisTable.columnUserId, key);
		setValue(thisTable.userRelationship, null);
	}
	
	public Long getFincaId() {
		com.zenmeren.mdf.MDFTableKey key = (com.zenmeren.mdf.MDFTableKey) valuesByColumn.get(thisTable.columnFincaId);
		if (key == null) {
			Finca obj = (Finca) getValue(thisTable.fincaRelationship);
			if (obj != null) {
				return obj.getOid();
			}
			return null;
		}
		return key.getValue();
	}

	public com.zenmeren.mdf.MDFTableKey getFincaIdAsMDFTableKey() {
		return (com.zenmeren.mdf.MDFTableKey) valuesByColumn.get(thisTable.columnFincaId);
	}
	
	/**
	 * Same pattern as setUserId: store a key bound to FincaTable, then drop the cached Finca.
	 */
	public void setFincaId(Long fincaId) {
		valuesByColumn.put(thisTable.columnFincaId, fincaId == null ? null : new com.zenmeren.mdf.MDFTableKey(fincaId, FincaTable.getCurrent()));
		setValue(thisTable.fincaRelationship, null);
	}

	public void setFincaIdWithMDFTableKey(com.zenmeren.mdf.MDFTableKey key) {
		valuesByColumn.put(thisTable.columnFincaId, key);
		setValue(thisTable.fincaRelationship, null);
	}
	
	public Long getTipoUsuarioId() {
		com.zenmeren.mdf.MDFTableKey key = (com.zenmeren.mdf.MDFTableKey) valuesByColumn.get(thisTable.columnTipoUsuarioId);
		if (key == null) {
			TipoUsuario obj = (TipoUsuario) getValue(thisTable.tipoUsuarioRelationship);
			if (obj != null) {
				return obj.getOid();
			}
			return null;
		}
		return key.getValue();
	}

	public com.zenmeren.mdf.MDFTableKey getTipoUsuarioIdAsMDFTableKey() {
		return (com.zenmeren.mdf.MDFTableKey) valuesByColumn.get(thisTable.columnTipoUsuarioId);
	}
	
	public void setTipoUsuarioId(Long tipoUsuarioId) {
		// Same pattern, with the key bound to TipoUsuarioTable.
		valuesByColumn.put(thisTable.columnTipoUsuarioId, tipoUsuarioId == null ? null : new com.zenmeren.mdf.MDFTableKey(tipoUsuarioId, TipoUsuarioTable.getCurrent()));
		setValue(thisTable.tipoUsuarioRelationship, null);
	}

	public void setTipoUsuarioIdWithMDFTableKey(com.zenmeren.mdf.MDFTableKey key) {
		valuesByColumn.put(thisTable.columnTipoUsuarioId, key);
		setValue(thisTable.tipoUsuarioRelationship, null);
	}
	
	public String getEmail() {
		return (String) valuesByColumn.get(thisTable.columnEmail);
	}
	
	public void setEmail(String email) {
		valuesByColumn.put(thisTable.columnEmail, email);
	}
	
	public String getStatus() {
		return (String) valuesByColumn.get(thisTable.columnStatus);
	}
	
	public void setStatus(String status) {
		valuesByColumn.put(thisTable.columnStatus, status);
	}
	
	public Long getUseralta() {
		// The cast throws ClassCastException if the map holds a value of another type for this
		// column; the same holds for every plain getter below.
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
		// Fecha columns are kept as raw Long values, not as date objects.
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
		
	public void setUser(User user) {
		if (user == null) {
			setUserId(null);
		} else {
			setUserId(user.getOid());
		}		
		// The change is recorded under the name "user" only while checkRelationshipFieldChanges is
		// on.
		if (checkRelationshipFieldChanges) addChangedRelationshipField("user", user);
		// Must follow setUserId, because setUserId clears this slot; in the opposite order the
		// object just set would be erased.
		setValue(thisTable.userRelationship, user);
	}
	
	public User getUser() {
		User obj = (User) getValue(thisTable.userRelationship);
		// The key may itself come from the cached object when no id column is stored.
		Long key = getUserId();
		if (obj != null) {
			// The cache is kept only when it matches the key: with key 7 and a cached oid of 7 it
			// is returned without a query; with a cached oid of 5 it is dropped and user 7 is
			// loaded.
			if (obj.getOid().equals(key)) return obj;
			setValue(thisTable.userRelationship, null);
		} 
		if (key != null) {
			// The lookup result is cached even when null, but a null cache with a non-null key
			// makes the next call query again.
			obj = (User) UserTable.getCurrent().findOneByPk(key);
			setValue(thisTable.userRelationship, obj);
			return obj;
		}
		return null;
	}
	
	/**
	 * Returns only the cache and never queries, so it may be null or belong to an id that has
	 * since been replaced.
	 */
	public User getUserWithoutFetch() {
		return (User) getValue(thisTable.userRelationship);
	}
	
	public void setFinca(Finca finca) {
		if (finca == null) {
			setFincaId(null);
		} else {
			setFincaId(finca.getOid());
		}		
		if (checkRelationshipFieldChanges) addChangedRelationshipField("finca", finca);
		setValue(thisTable.fincaRelationship, finca);
	}
	
	public Finca getFinca() {
		Finca obj = (Finca) getValue(thisTable.fincaRelationship);
		Long key = getFincaId();
		if (obj != null) {
			if (obj.getOid().equals(key)) return obj;
			setValue(thisTable.fincaRelationship, null);
		} 
		if (key != null) {
			// Same reload and cache step as getUser, against FincaTable.
			obj = (Finca) FincaTable.getCurrent().findOneByPk(key);
			setValue(thisTable.fincaRelationship, obj);
			return obj;
		}
		return null;
	}
	
	public Finca getFincaWithoutFetch() {
		return (Finca) getValue(thisTable.fincaRelationship);
	}
	
	public void setTipoUsuario(TipoUsuario tipoUsuario) {
		if (tipoUsuario == null) {
			setTipoUsuarioId(null);
		} else {
			setTipoUsuarioId(tipoUsuario.getOid());
		}		
		if (checkRelationshipFieldChanges) addChangedRelationshipField("tipoUsuario", tipoUsuario);
		setValue(thisTable.tipoUsuarioRelationship, tipoUsuario);
	}
	
	public TipoUsuario getTipoUsuario() {
		TipoUsuario obj = (TipoUsuario) getValue(thisTable.tipoUsuarioRelationship);
		Long key = getTipoUsuarioId();
		if (obj != null) {
			if (obj.getOid().equals(key)) return obj;
			setValue(thisTable.tipoUsuarioRelationship, null);
		} 
		if (key != null) {
			// Same reload and cache step as getUser, against TipoUsuarioTable.
			obj = (TipoUsuario) TipoUsuarioTable.getCurrent().findOneByPk(key);
			setValue(thisTable.tipoUsuarioRelationship, obj);
			return obj;
		}
		return null;
	}
	
	public TipoUsuario getTipoUsuarioWithoutFetch() {
		return (TipoUsuario) getValue(thisTable.tipoUsuarioRelationship);
	}
		
	/**
	 * Each instance from the parcel is built with the no-argument constructor, so it is bound to
	 * the current table before readFromParcel fills in its values.
	 */
	public static final android.os.Parcelable.Creator<InvitacionUsuario> CREATOR = new android.os.Parcelable.Creator<InvitacionUsuario>() {
		public InvitacionUsuario createFromParcel(android.os.Parcel source) {
			InvitacionUsuario tt = new InvitacionUsuario();
			tt.readFromParcel(source);
			return tt;
		}
		public InvitacionUsuario[] newArray(int size) {
			return new InvitacionUsuario[size];
		}
	};

}
