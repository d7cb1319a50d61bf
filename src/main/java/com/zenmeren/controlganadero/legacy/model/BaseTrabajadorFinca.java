/*
 * Farm-worker record base built on BaseTableObject's column map: every getter and setter reads or
 * writes valuesByColumn, keyed by columns of the table fetched in the constructor. Three foreign
 * keys (user, finca, tipo usuario) are kept twice, as an MDFTableKey id and as a cached related
 * object in a relationship slot. Setting an id clears that cache, setting an object writes both,
 * and the object getter reloads by primary key when the cached object's id no longer matches.
 * Status and audit columns are plain typed values, and CREATOR rebuilds a TrabajadorFinca from a
 * Parcel.
 */
package com.zenmeren.controlganadero.legacy.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenmeren.mdf.BaseTableObject;
import com.zenmeren.mdf.MDFTableKey;

public abstract class BaseTrabajadorFinca extends BaseTableObject {
    
    /**
     * Typed view of the inherited table, cast once so the column and relationship fields can be
     * reached without recasting in every accessor.
     */
    private BaseTrabajadorFincaTable thisTable;
	
    public BaseTrabajadorFinca() {
        super(TrabajadorFincaTable.getCurrent());
        // The cast throws ClassCastException if the current TrabajadorFincaTable is not a
        // BaseTrabajadorFincaTable.
        this.thisTable = (BaseTrabajadorFincaTable) table;
    }
    	public Long getOid() {
		// Returns null when no key is stored; otherwise it unwraps the Long held by the key.
		MDFTableKey pk = (MDFTableKey) valuesByColumn.get(thisTable.columnOid);
		return pk == null ? null : pk.getValue();
	}
	public MDFTableKey getOidAsMDFTableKey() {
		return (MDFTableKey) valuesByColumn.get(thisTable.columnOid);
	}
	public void setOid(Long pk) {
		// A null id stores null instead of a key, and a non-null id is bound to this table.
		MDFTableKey tbk = pk == null ? null : new MDFTableKey(pk, thisTable);
		valuesByColumn.put(thisTable.columnOid, tbk);
	}
	public void setOidWithMDFTableKey(MDFTableKey pk) {
		valuesByColumn.put(thisTable.columnOid, pk);
	}


	/**
	 * Prefers the stored key and falls back to the cached User's oid. For example, with no key
	 * stored and a cached User with oid 7, it returns 7.
	 */
	public Long getUserId() {
		MDFTableKey fk = (MDFTableKey) valuesByColumn.get(thisTable.columnUserId);
		if (fk == null) {
			User fkObjectValue = (User) getValue(thisTable.userRelationship);
			return fkObjectValue != null ? fkObjectValue.getOid() : null;
		}
		return fk.getValue();
	}
	public MDFTableKey getUserIdAsMDFTableKey() {
		// Returns only the raw stored key, without the cached-object fallback that getUserId uses.
		return (MDFTableKey) valuesByColumn.get(thisTable.columnUserId);
	}

	public void setUserId(Long fk) {
		// The key is bound to UserTable, not this table, because it points at a user row.
		MDFTableKey tbk = fk == null ? null : new MDFTableKey(fk, UserTable.getCurrent());
		valuesByColumn.put(thisTable.columnUserId, tbk);
		setValue(thisTable.userRelationship, null); // invorcar objeto desasociado
	}

	public void setUserIdWithMDFTableKey(MDFTableKey fk) {
		valuesByColumn.put(thisTable.columnUserId, fk);
		setValue(thisTable.userRelationship, null); // invorcar objeto desasociado
	}

	public Long getFincaId() {
		MDFTableKey fk = (MDFTableKey) valuesByColumn.get(thisTable.columnFincaId);
		if (fk == null) {
			Finca fkObjectValue = (Finca) getValue(thisTable.fincaRelationship);
			return fkObjectValue != null ? fkObjectValue.getOid() : null;
		}
		return fk.getValue();
	}
	public MDFTableKey getFincaIdAsMDFTableKey() {
		return (MDFTableKey) valuesByColumn.get(thisTable.columnFincaId);
	}

	public void setFincaId(Long fk) {
		MDFTableKey tbk = fk == null ? null : new MDFTableKey(fk, FincaTable.getCurrent());
		valuesByColumn.put(thisTable.columnFincaId, tbk);
		setValue(thisTable.fincaRelationship, null); // invorcar objeto desasociado
	}

	public void setFincaIdWithMDFTableKey(MDFTableKey fk) {
		valuesByColumn.put(thisTable.columnFincaId, fk);
		setValue(thisTable.fincaRelationship, null); // invorcar objeto desasociado
	}

	public Long getTipoUsuarioId() {
		MDFTableKey fk = (MDFTableKey) valuesByColumn.get(thisTable.columnTipoUsuarioId);
		if (fk == null) {
			TipoUsuario fkObjectValue = (TipoUsuario) getValue(thisTable.tipoUsuarioRelationship);
			return fkObjectValue != null ? fkObjectValue.getOid() : null;
		}
		return fk.getValue();
	}
	public MDFTableKey getTipoUsuarioIdAsMDFTableKey() {
		return (MDFTableKey) valuesByColumn.get(thisTable.columnTipoUsuarioId);
	}

	public void setTipoUsuarioId(Long fk) {
		MDFTableKey tbk = fk == null ? null : new MDFTableKey(fk, TipoUsuarioTable.getCurrent());
		valuesByColumn.put(thisTable.columnTipoUsuarioId, tbk);
		setValue(thisTable.tipoUsuarioRelationship, null); // invorcar objeto desasociado
	}

	public void setTipoUsuarioIdWithMDFTableKey(MDFTableKey fk) {
		valuesByColumn.put(thisTable.columnTipoUsuarioId, fk);
		setValue(thisTable.tipoUsuarioRelationship, null); // invorcar objeto desasociado
	}
   	public String getStatus() {
		// Status is stored and returned as a plain String, with no validation here.
		return (String) valuesByColumn.get(thisTable.columnStatus);
	}

	public void setStatus(String value) {
		valuesByColumn.put(thisTable.columnStatus, value);
	}
   	public Long getUseralta() {
		// Audit columns hold raw Long values; the cast throws ClassCastException if anything of
		// another type was put under the same column.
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
		// Dates are kept as bare Long values with no conversion, so callers decide what they mean.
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
		// Held as an Integer, unlike the Long audit columns.
		return (Integer) valuesByColumn.get(thisTable.columnSinVersion);
	}

	public void setSinVersion(Integer value) {
		valuesByColumn.put(thisTable.columnSinVersion, value);
	}
    
	/**
	 * Order matters: setUserId clears the cached object, so the object must be stored afterwards.
	 * Reversing the steps would leave the cache empty.
	 */
	public void setUser(User value) {
		if (value == null) {
			setUserId(null);
		} else {
			setUserId(value.getOid());
		}
		// The change is recorded only while checkRelationshipFieldChanges is set.
		if (checkRelationshipFieldChanges) {
			addChangedRelationshipField("user", value);
		}
		setValue(thisTable.userRelationship, value);
	}
	/**
	 * Metodo que realiza un findOneBypk y guarda/actualiza el dato en el objeto
	 * 
	 * @return Retorna User. Desde user se cargan o actualizan los datos con los valores en BD
	 */
	public User getUser() {
		// Trace: cached oid 5 with fk 5 returns the cache without a query. With fk 6 the cache is
		// cleared and findOneByPk(6) is loaded and cached. With no fk and a cached oid of null,
		// the cache is returned.
		User relatedObject = (User) getValue(thisTable.userRelationship);
		Long fk = getUserId();
		if (relatedObject != null) {
			if (fk == null ? relatedObject.getOid() == null : fk.equals(relatedObject.getOid())) {
				return relatedObject;
			} 
			setValue(thisTable.userRelationship, null);
		} 
		if (fk != null) {
			// If no row is found the result is null, and that null is cached and returned.
			relatedObject = (User) UserTable.getCurrent().findOneByPk(fk);
			setValue(thisTable.userRelationship, relatedObject);
			return relatedObject;
		}
		return null;
	}
	public User getUserWithoutFetch() {
		// Never queries, so the result can be null or not match the current id.
		return (User) getValue(thisTable.userRelationship);
	}
	public void setFinca(Finca value) {
		if (value == null) {
			setFincaId(null);
		} else {
			setFincaId(value.getOid());
		}
		if (checkRelationshipFieldChanges) {
			addChangedRelationshipField("finca", value);
		}
		setValue(thisTable.fincaRelationship, value);
	}
	/**
	 * Metodo que realiza un findOneBypk y guarda/actualiza el dato en el objeto
	 * 
	 * @return Retorna Finca. Desde finca se cargan o actualizan los datos con los valores en BD
	 */
	public Finca getFinca() {
		Finca relatedObject = (Finca) getValue(thisTable.fincaRelationship);
		Long fk = getFincaId();
		if (relatedObject != null) {
			// A match needs the cached oid to equal fk. If fk is null the cache is cleared and the
			// method returns null without a query.
			if (relatedObject.getOid().equals(fk)) {
				return relatedObject;
			} 
			setValue(thisTable.fincaRelationship, null);
		} 
		if (fk != null) {
			// Loads by primary key and caches the result, which may be null.
			relatedObject = (Finca) FincaTable.getCurrent().findOneByPk(fk);
			setValue(thisTable.fincaRelationship, relatedObject);
			return relatedObject;
		}
		return null;
	}
	public Finca getFincaWithoutFetch() {
		return (Finca) getValue(thisTable.fincaRelationship);
	}
	public void setTipoUsuario(TipoUsuario value) {
		if (value == null) {
			setTipoUsuarioId(null);
		} else {
			setTipoUsuarioId(value.getOid());
		}
		if (checkRelationshipFieldChanges) {
			addChangedRelationshipField("tipoUsuario", value);
		}
		setValue(thisTable.tipoUsuarioRelationship, value);
	}
	/**
	 * Metodo que realiza un findOneBypk y guarda/actualiza el dato en el objeto
	 * 
	 * @return Retorna TipoUsuario. Desde tipoUsuario se cargan o actualizan los datos con los valores en BD
	 */
	public TipoUsuario getTipoUsuario() {
		TipoUsuario relatedObject = (TipoUsuario) getValue(thisTable.tipoUsuarioRelationship);
		Long fk = getTipoUsuarioId();
		if (relatedObject != null) {
			// Mirrors getFinca: an unequal or null fk discards the cached object.
			if (relatedObject.getOid().equals(fk)) {
				return relatedObject;
			} 
			setValue(thisTable.tipoUsuarioRelationship, null);
		} 
		if (fk != null) {
			// Queries TipoUsuarioTable and caches whatever it returns, including null.
			relatedObject = (TipoUsuario) TipoUsuarioTable.getCurrent().findOneByPk(fk);
			setValue(thisTable.tipoUsuarioRelationship, relatedObject);
			return relatedObject;
		}
		return null;
	}
	public TipoUsuario getTipoUsuarioWithoutFetch() {
		return (TipoUsuario) getValue(thisTable.tipoUsuarioRelationship);
	}
	
	/**
	 * Builds the concrete TrabajadorFinca subclass through its no-argument constructor, then fills
	 * it from the parcel.
	 */
	public static final Parcelable.Creator<TrabajadorFinca> CREATOR = new Parcelable.Creator<TrabajadorFinca>() {
		public TrabajadorFinca createFromParcel(Parcel in) {
			TrabajadorFinca instance = new TrabajadorFinca();
			instance.readFromParcel(in);
			return instance;
		}
		public TrabajadorFinca[] newArray(int size) {
			// Allocates an empty typed array of the requested size, as the Parcelable contract
			// requires.
			return new TrabajadorFinca[size];
		}
	};
}
