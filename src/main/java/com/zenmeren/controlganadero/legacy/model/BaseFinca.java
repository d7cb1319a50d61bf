/*
 * Abstract row model for a Finca record. Its column values live in the inherited valuesByColumn
 * map, keyed by the column fields of the table that FincaTable.getCurrent() returns. Scalar
 * accessors cast and store values directly. Foreign keys are held as MDFTableKey values bound to
 * the target table, while the related object is cached separately through the inherited
 * getValue/setValue slot for each relationship. To-one getters reconcile that cached object with
 * the key and look it up by primary key when they disagree. To-many getters load child lists
 * lazily by matching a finca id column against this record's oid. Setting a key clears the cached
 * object, so the object setters set the key first and cache second, and relationship edits are
 * reported through addChangedRelationshipField while checkRelationshipFieldChanges is on.
 */
package com.zenmeren.controlganadero.legacy.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenmeren.mdf.BaseTableObject;
import com.zenmeren.mdf.MDFFileManager;
import com.zenmeren.mdf.MDFTableKey;
import com.zenmeren.mdf.criteria.Criteria;
import com.google.android.gms.maps.model.LatLng;

import java.io.File;
import java.util.ArrayList;

/**
 * Declared abstract, so instances come only from subclasses. The constructor binds each instance
 * to whatever table FincaTable.getCurrent() returns at the moment of construction.
 */
public abstract class BaseFinca extends BaseTableObject {

	/**
	 * Creator used when a Finca is read back from a Parcel. createFromParcel builds an empty Finca
	 * with its no-argument constructor and lets readFromParcel fill it, so that constructor has to
	 * stay usable for unparcelling. newArray only sizes the array and leaves every slot null.
	 */
	public static final Parcelable.Creator<Finca> CREATOR = new Parcelable.Creator<Finca>() {
		@Override
		public Finca createFromParcel(Parcel parcel) {
			Finca object = new Finca();
			object.readFromParcel(parcel);
	        return object;
        }
		@Override
        public Finca[] newArray(int size) {
	        return new Finca[size];
        }
	};
	
	/**
	 * Cached answers of the count methods further down, one field per to-many relationship, where
	 * null means not yet queried. Only those count methods assign these private fields and nothing
	 * in this class resets them, so each count keeps its first value even after later adds or
	 * removes.
	 */
	private Integer countanimales;
	private Integer countcomprasGanado;
	private Integer countventasGanado;
	private Integer countventasGanadoTarget;
	private Integer countventasLeche;
	private Integer counttrabajadoresFincas;
	private Integer counteventos;
	private Integer countinvitacionesUsuario;
	private Integer countinformes;
	/**
	 * The inherited table, downcast once so the accessors can reach the Finca column and
	 * relationship fields without a cast on every call.
	 */
	private BaseFincaTable thisTable;

	/**
	 * Holds the last LatLng built by getLocation, and setLocation clears it. The two coordinate
	 * columns stay the source of the value.
	 */
	private LatLng location;

	public BaseFinca () {
		// The cast on the next line succeeds only if the current FincaTable is a BaseFincaTable.
		// Otherwise construction fails with ClassCastException.
		super(FincaTable.getCurrent());
		this.thisTable = (BaseFincaTable)table;
	}

	public Long getOid() {
		// The primary key is stored as an MDFTableKey. A missing entry gives null instead of an
		// exception, which is how an unsaved record reports that it has no oid yet.
		MDFTableKey key = (MDFTableKey)valuesByColumn.get(thisTable.columnOid);
		if (key == null) {
			return null;
		}
		return key.getValue();
	}

	public MDFTableKey getOidAsMDFTableKey() {
		return (MDFTableKey)valuesByColumn.get(thisTable.columnOid);
	}

	public void setOid(Long value) {
		// Wraps the raw id in a key bound to this object's own table. A null id stores null rather
		// than a key.
		valuesByColumn.put(thisTable.columnOid, value == null ? null : new MDFTableKey(value, thisTable));
	}

	public void setOidWithMDFTableKey(MDFTableKey value) {
		// Stores the given key unchanged, with no check of which table it was built for.
		valuesByColumn.put(thisTable.columnOid, value);
	}

	public Long getUserId() {
		// When no key is stored, this falls back to the oid of an already cached User. For
		// example, setUser with an unsaved User stores a null key; once that User gets oid 12,
		// this method returns 12 through the fallback branch.
		MDFTableKey key = (MDFTableKey)valuesByColumn.get(thisTable.columnUserId);
		if (key == null) {
			User value = (User)getValue(thisTable.userRelationship);
			if (value != null) {
				return value.getOid();
			}
			return null;
		}
		return key.getValue();
	}

	public MDFTableKey getUserIdAsMDFTableKey() {
		return (MDFTableKey)valuesByColumn.get(thisTable.columnUserId);
	}

	public void setUserId(Long value) {
		// The key is bound to the User table. The cached User is then dropped, even when the id is
		// unchanged, so the next getUser compares against the new id and looks the User up again.
		valuesByColumn.put(thisTable.columnUserId, value == null ? null : new MDFTableKey(value, UserTable.getCurrent()));
		setValue(thisTable.userRelationship, null);
	}

	public void setUserIdWithMDFTableKey(MDFTableKey value) {
		// Like setUserId, except the caller supplies the key, and it also clears the cached User.
		valuesByColumn.put(thisTable.columnUserId, value);
		setValue(thisTable.userRelationship, null);
	}

	public String getNombre() {
		// String columns come back through a plain cast, so any other type stored under the column
		// would throw ClassCastException here.
		return (String)valuesByColumn.get(thisTable.columnNombre);
	}

	public void setNombre(String value) {
		valuesByColumn.put(thisTable.columnNombre, value);
	}

	public String getAbreviacion() {
		return (String)valuesByColumn.get(thisTable.columnAbreviacion);
	}

	public void setAbreviacion(String value) {
		valuesByColumn.put(thisTable.columnAbreviacion, value);
	}

	public Long getPropositoFincaId() {
		// Uses the same key-then-cached-object fallback as getUserId, applied to the
		// PropositoFinca relationship.
		MDFTableKey key = (MDFTableKey)valuesByColumn.get(thisTable.columnPropositoFincaId);
		if (key == null) {
			PropositoFinca value = (PropositoFinca)getValue(thisTable.propositoFincaRelationship);
			if (value != null) {
				return value.getOid();
			}
			return null;
		}
		return key.getValue();
	}

	public MDFTableKey getPropositoFincaIdAsMDFTableKey() {
		return (MDFTableKey)valuesByColumn.get(thisTable.columnPropositoFincaId);
	}

	public void setPropositoFincaId(Long value) {
		// Clearing the cached PropositoFinca stops getPropositoFinca from returning an object that
		// belongs to the previous id.
		valuesByColumn.put(thisTable.columnPropositoFincaId, value == null ? null : new MDFTableKey(value, PropositoFincaTable.getCurrent()));
		setValue(thisTable.propositoFincaRelationship, null);
	}

	public void setPropositoFincaIdWithMDFTableKey(MDFTableKey value) {
		valuesByColumn.put(thisTable.columnPropositoFincaId, value);
		setValue(thisTable.propositoFincaRelationship, null);
	}

	public Float getAreaTotal() {
		// The area and capacity columns are held as boxed Float, so null means no value is held
		// and callers must check before unboxing.
		return (Float)valuesByColumn.get(thisTable.columnAreaTotal);
	}

	public void setAreaTotal(Float value) {
		valuesByColumn.put(thisTable.columnAreaTotal, value);
	}

	public Float getAreaGanaderia() {
		return (Float)valuesByColumn.get(thisTable.columnAreaGanaderia);
	}

	public void setAreaGanaderia(Float value) {
		valuesByColumn.put(thisTable.columnAreaGanaderia, value);
	}

	public Float getCapacidadCarga() {
		return (Float)valuesByColumn.get(thisTable.columnCapacidadCarga);
	}

	public void setCapacidadCarga(Float value) {
		valuesByColumn.put(thisTable.columnCapacidadCarga, value);
	}

	public Long getAreaId() {
		// Uses the same fallback as getUserId: the stored key first, then the oid of a cached
		// Area.
		MDFTableKey key = (MDFTableKey)valuesByColumn.get(thisTable.columnAreaId);
		if (key == null) {
			Area value = (Area)getValue(thisTable.areaRelationship);
			if (value != null) {
				return value.getOid();
			}
			return null;
		}
		return key.getValue();
	}

	public MDFTableKey getAreaIdAsMDFTableKey() {
		return (MDFTableKey)valuesByColumn.get(thisTable.columnAreaId);
	}

	public void setAreaId(Long value) {
		// The key is bound to the Area table, and the cached Area is dropped so getArea refetches.
		valuesByColumn.put(thisTable.columnAreaId, value == null ? null : new MDFTableKey(value, AreaTable.getCurrent()));
		setValue(thisTable.areaRelationship, null);
	}

	public void setAreaIdWithMDFTableKey(MDFTableKey value) {
		valuesByColumn.put(thisTable.columnAreaId, value);
		setValue(thisTable.areaRelationship, null);
	}

	public Long getMedidaLecheId() {
		// Uses the same fallback as getUserId for the MedidaLeche relationship.
		MDFTableKey key = (MDFTableKey)valuesByColumn.get(thisTable.columnMedidaLecheId);
		if (key == null) {
			MedidaLeche value = (MedidaLeche)getValue(thisTable.medidaLecheRelationship);
			if (value != null) {
				return value.getOid();
			}
			return null;
		}
		return key.getValue();
	}

	public MDFTableKey getMedidaLecheIdAsMDFTableKey() {
		return (MDFTableKey)valuesByColumn.get(thisTable.columnMedidaLecheId);
	}

	public void setMedidaLecheId(Long value) {
		valuesByColumn.put(thisTable.columnMedidaLecheId, value == null ? null : new MDFTableKey(value, MedidaLecheTable.getCurrent()));
		setValue(thisTable.medidaLecheRelationship, null);
	}

	public void setMedidaLecheIdWithMDFTableKey(MDFTableKey value) {
		valuesByColumn.put(thisTable.columnMedidaLecheId, value);
		setValue(thisTable.medidaLecheRelationship, null);
	}

	public Long getMedidaPesoId() {
		// Uses the same fallback as getUserId for the MedidaPeso relationship.
		MDFTableKey key = (MDFTableKey)valuesByColumn.get(thisTable.columnMedidaPesoId);
		if (key == null) {
			MedidaPeso value = (MedidaPeso)getValue(thisTable.medidaPesoRelationship);
			if (value != null) {
				return value.getOid();
			}
			return null;
		}
		return key.getValue();
	}

	public MDFTableKey getMedidaPesoIdAsMDFTableKey() {
		return (MDFTableKey)valuesByColumn.get(thisTable.columnMedidaPesoId);
	}

	public void setMedidaPesoId(Long value) {
		valuesByColumn.put(thisTable.columnMedidaPesoId, value == null ? null : new MDFTableKey(value, MedidaPesoTable.getCurrent()));
		setValue(thisTable.medidaPesoRelationship, null);
	}

	public void setMedidaPesoIdWithMDFTableKey(MDFTableKey value) {
		valuesByColumn.put(thisTable.columnMedidaPesoId, value);
		setValue(thisTable.medidaPesoRelationship, null);
	}

	public String getFoto() {
		return (String)valuesByColumn.get(thisTable.columnFoto);
	}
	
	public File getFotoLocalFile() {
		// A local path wins over the foto URL, so a file set through setFotoLocalPath is returned
		// before any downloaded copy. Only when that column is null is MDFFileManager asked to map
		// the foto URL to a file. With neither column set, the result is null. The returned File
		// is not checked for existence.
		if (getFotoLocalPath() != null) {
			return new File(getFotoLocalPath());
		} else if (getFoto() != null) {
			return MDFFileManager.getInstance().getFileForMDFUrl(getFoto());
		} else {
			return null;
		}
	}

	public void setFotoLocalPath(String value) {
		// While this column is non-null, getFotoLocalFile ignores the foto URL, so setting it back
		// to null restores the URL-based lookup.
		valuesByColumn.put(thisTable.columnFotoLocalPath, value);
	}
	
	public String getFotoLocalPath() {
		return (String)valuesByColumn.get(thisTable.columnFotoLocalPath);
	}

	public void setFoto(String value) {
		valuesByColumn.put(thisTable.columnFoto, value);
	}

	public Double getLocationLatitude() {
		// Latitude and longitude are two separate Double columns. getLocation and setLocation only
		// translate between these columns and a LatLng.
		return (Double)valuesByColumn.get(thisTable.columnLocationLatitude);
	}

	public Double getLocationLongitude() {
		return (Double)valuesByColumn.get(thisTable.columnLocationLongitude);
	}
	
	/**
	 * Alternative to getLocationLatitude and getLocationLongitude.
	 *
	 * @return LatLng object with current value
	 */
	public LatLng getLocation() {
		// Rebuilt on every call from the current coordinate columns. While either is null the
		// field is null.
		Double latitude = getLocationLatitude();
		Double longitude = getLocationLongitude();
		// Both coordinates must be present. With latitude 4.6 and longitude null the result is
		// null, not a point at longitude zero.
		location = (latitude != null && longitude != null) ? new LatLng(latitude, longitude) : null;
		return location;
	}

	public void setLocationLatitude(Double value) {
		valuesByColumn.put(thisTable.columnLocationLatitude, value);
	}

	public void setLocationLongitude(Double value) {
		valuesByColumn.put(thisTable.columnLocationLongitude, value);
	}
	
	/**
	 * Alternative to setLocationLatitude and setLocationLongitude.
	 *
	 * @param location LatLng object with the location to set
	 */
	public void setLocation(LatLng location) {
		// A null location clears both columns together, so getLocation afterwards returns null.
		if (location == null) {
			setLocationLatitude(null);
			setLocationLongitude(null);
		} else {
			// LatLng holds primitive doubles, which are boxed into the Double columns here.
			setLocationLatitude(location.latitude);
			setLocationLongitude(location.longitude);
		}
		// getLocation rebuilds the point from the columns on each call, so clearing the field only
		// keeps it from holding the previous point.
		this.location = null;
	}

	public String getDireccion() {
		return (String)valuesByColumn.get(thisTable.columnDireccion);
	}

	public void setDireccion(String value) {
		valuesByColumn.put(thisTable.columnDireccion, value);
	}

	public Long getCiudadId() {
		// Uses the same fallback as getUserId for the Ciudad relationship.
		MDFTableKey key = (MDFTableKey)valuesByColumn.get(thisTable.columnCiudadId);
		if (key == null) {
			Ciudad value = (Ciudad)getValue(thisTable.ciudadRelationship);
			if (value != null) {
				return value.getOid();
			}
			return null;
		}
		return key.getValue();
	}

	public MDFTableKey getCiudadIdAsMDFTableKey() {
		return (MDFTableKey)valuesByColumn.get(thisTable.columnCiudadId);
	}

	public void setCiudadId(Long value) {
		// The key is bound to the Ciudad table, and the cached Ciudad is dropped so getCiudad
		// refetches.
		valuesByColumn.put(thisTable.columnCiudadId, value == null ? null : new MDFTableKey(value, CiudadTable.getCurrent()));
		setValue(thisTable.ciudadRelationship, null);
	}

	public void setCiudadIdWithMDFTableKey(MDFTableKey value) {
		valuesByColumn.put(thisTable.columnCiudadId, value);
		setValue(thisTable.ciudadRelationship, null);
	}

	public String getMunicipio() {
		return (String)valuesByColumn.get(thisTable.columnMunicipio);
	}

	public void setMunicipio(String value) {
		valuesByColumn.put(thisTable.columnMunicipio, value);
	}

	public Long getPaisId() {
		// Uses the same fallback as getUserId for the Pais relationship.
		MDFTableKey key = (MDFTableKey)valuesByColumn.get(thisTable.columnPaisId);
		if (key == null) {
			Pais value = (Pais)getValue(thisTable.paisRelationship);
			if (value != null) {
				return value.getOid();
			}
			return null;
		}
		return key.getValue();
	}

	public MDFTableKey getPaisIdAsMDFTableKey() {
		return (MDFTableKey)valuesByColumn.get(thisTable.columnPaisId);
	}

	public void setPaisId(Long value) {
		// The key is bound to the Pais table, and the cached Pais is dropped so getPais refetches.
		valuesByColumn.put(thisTable.columnPaisId, value == null ? null : new MDFTableKey(value, PaisTable.getCurrent()));
		setValue(thisTable.paisRelationship, null);
	}

	public void setPaisIdWithMDFTableKey(MDFTableKey value) {
		valuesByColumn.put(thisTable.columnPaisId, value);
		setValue(thisTable.paisRelationship, null);
	}

	public String getTelefono() {
		return (String)valuesByColumn.get(thisTable.columnTelefono);
	}

	public void setTelefono(String value) {
		valuesByColumn.put(thisTable.columnTelefono, value);
	}

	public String getImportationId() {
		return (String)valuesByColumn.get(thisTable.columnImportationId);
	}

	public void setImportationId(String value) {
		valuesByColumn.put(thisTable.columnImportationId, value);
	}

	public Boolean getIsPremium() {
		// The flag is returned boxed and can be null, so using it directly in a condition throws
		// NullPointerException on unboxing when unset.
		return (Boolean)valuesByColumn.get(thisTable.columnIsPremium);
	}

	public void setIsPremium(Boolean value) {
		valuesByColumn.put(thisTable.columnIsPremium, value);
	}

	public String getStatus() {
		return (String)valuesByColumn.get(thisTable.columnStatus);
	}

	public void setStatus(String value) {
		valuesByColumn.put(thisTable.columnStatus, value);
	}

	public Long getUseralta() {
		// The useralta, usermod and userbaja columns hold plain Long values, not MDFTableKey, so
		// they have no related object and no cache to clear.
		return (Long)valuesByColumn.get(thisTable.columnUseralta);
	}

	public void setUseralta(Long value) {
		valuesByColumn.put(thisTable.columnUseralta, value);
	}

	public Long getUsermod() {
		return (Long)valuesByColumn.get(thisTable.columnUsermod);
	}

	public void setUsermod(Long value) {
		valuesByColumn.put(thisTable.columnUsermod, value);
	}

	public Long getUserbaja() {
		return (Long)valuesByColumn.get(thisTable.columnUserbaja);
	}

	public void setUserbaja(Long value) {
		valuesByColumn.put(thisTable.columnUserbaja, value);
	}

	public Long getFechaalta() {
		// The fecha columns are stored as raw Long with no conversion in this class, so callers
		// must agree on what the number means.
		return (Long)valuesByColumn.get(thisTable.columnFechaalta);
	}

	public void setFechaalta(Long value) {
		valuesByColumn.put(thisTable.columnFechaalta, value);
	}

	public Long getFechamod() {
		return (Long)valuesByColumn.get(thisTable.columnFechamod);
	}

	public void setFechamod(Long value) {
		valuesByColumn.put(thisTable.columnFechamod, value);
	}

	public Long getFechabaja() {
		return (Long)valuesByColumn.get(thisTable.columnFechabaja);
	}

	public void setFechabaja(Long value) {
		valuesByColumn.put(thisTable.columnFechabaja, value);
	}

	public Integer getSinVersion() {
		// Held as a plain Integer; nothing in this class changes it on its own.
		return (Integer)valuesByColumn.get(thisTable.columnSinVersion);
	}

	public void setSinVersion(Integer value) {
		valuesByColumn.put(thisTable.columnSinVersion, value);
	}

	public void setUser(User aUser) {
		// Order matters: setUserId clears the cached User, so the object is cached only after the
		// id is set. Swapping the last line above the id update would leave the cache empty.
		if (aUser == null) {
			setUserId(null);
		} else {
			setUserId(aUser.getOid());
		}
		// The change is recorded under the name user, and only while tracking is on. setUserId
		// itself records nothing.
		if (checkRelationshipFieldChanges) {
			addChangedRelationshipField("user", aUser);
		}
		setValue(thisTable.userRelationship, aUser);
	}

	public User getUser() {
		User value = (User)getValue(thisTable.userRelationship);
		// When no key is stored, getUserId returns the cached User's oid, so in that case the
		// equality check below passes and the cache is returned.
		Long fk = getUserId();
		if (value != null) {
			// Equal oids, or both null, keep the cache. A mismatch, for example key 7 with a
			// cached User of oid 5, drops the cache and falls through to a lookup of row 7.
			if (value.getOid() == null ? fk == null : value.getOid().equals(fk)) {
				return value;
			} else {
				setValue(thisTable.userRelationship, null);
			}
		}
		if (fk != null) {
			// The lookup result replaces the cache even when it is null, so a key with no matching
			// row is looked up again on every call.
			User result = (User)UserTable.getCurrent().findOneByPk(fk);
			setValue(thisTable.userRelationship, result);
			return result;
		} else {
			return null;
		}
	}

	/**
	 * Gets the relationship without updating it
	 */
	public User getUserWithoutFetch() {
		// No reconciliation is done, so this can return an object whose oid differs from getUserId
		// after the key was changed through the MDFTableKey setter.
		return (User)getValue(thisTable.userRelationship);
	}

	public void setPropositoFinca(PropositoFinca aPropositoFinca) {
		// Uses the same order as setUser: the id is set first, which clears the cache, then the
		// object is recorded and cached.
		if (aPropositoFinca == null) {
			setPropositoFincaId(null);
		} else {
			setPropositoFincaId(aPropositoFinca.getOid());
		}
		if (checkRelationshipFieldChanges) {
			addChangedRelationshipField("propositoFinca", aPropositoFinca);
		}
		setValue(thisTable.propositoFincaRelationship, aPropositoFinca);
	}

	public PropositoFinca getPropositoFinca() {
		// Uses the same reconciliation as getUser, looking up PropositoFincaTable by primary key
		// when the cached object does not match the key.
		PropositoFinca value = (PropositoFinca)getValue(thisTable.propositoFincaRelationship);
		Long fk = getPropositoFincaId();
		if (value != null) {
			if (value.getOid() == null ? fk == null : value.getOid().equals(fk)) {
				return value;
			} else {
				setValue(thisTable.propositoFincaRelationship, null);
			}
		}
		if (fk != null) {
			// A null result is also cached, so an unknown id repeats this lookup each time.
			PropositoFinca result = (PropositoFinca)PropositoFincaTable.getCurrent().findOneByPk(fk);
			setValue(thisTable.propositoFincaRelationship, result);
			return result;
		} else {
			return null;
		}
	}

	/**
	 * Gets the relationship without updating it
	 */
	public PropositoFinca getPropositoFincaWithoutFetch() {
		return (PropositoFinca)getValue(thisTable.propositoFincaRelationship);
	}

	public void setArea(Area aArea) {
		// Uses the id-first, cache-second order of setUser for the Area relationship.
		if (aArea == null) {
			setAreaId(null);
		} else {
			setAreaId(aArea.getOid());
		}
		if (checkRelationshipFieldChanges) {
			addChangedRelationshipField("area", aArea);
		}
		setValue(thisTable.areaRelationship, aArea);
	}

	public Area getArea() {
		// Reconciles the cached Area against getAreaId and fetches by primary key on mismatch, the
		// same way getUser does.
		Area value = (Area)getValue(thisTable.areaRelationship);
		Long fk = getAreaId();
		if (value != null) {
			if (value.getOid() == null ? fk == null : value.getOid().equals(fk)) {
				return value;
			} else {
				setValue(thisTable.areaRelationship, null);
			}
		}
		if (fk != null) {
			Area result = (Area)AreaTable.getCurrent().findOneByPk(fk);
			setValue(thisTable.areaRelationship, result);
			return result;
		} else {
			return null;
		}
	}

	/**
	 * Gets the relationship without updating it
	 */
	public Area getAreaWithoutFetch() {
		return (Area)getValue(thisTable.areaRelationship);
	}

	public void setMedidaLeche(MedidaLeche aMedidaLeche) {
		// Uses the id-first, cache-second order of setUser for the MedidaLeche relationship.
		if (aMedidaLeche == null) {
			setMedidaLecheId(null);
		} else {
			setMedidaLecheId(aMedidaLeche.getOid());
		}
		if (checkRelationshipFieldChanges) {
			addChangedRelationshipField("medidaLeche", aMedidaLeche);
		}
		setValue(thisTable.medidaLecheRelationship, aMedidaLeche);
	}

	public MedidaLeche getMedidaLeche() {
		// Uses the same reconciliation as getUser, backed by MedidaLecheTable.
		MedidaLeche value = (MedidaLeche)getValue(thisTable.medidaLecheRelationship);
		Long fk = getMedidaLecheId();
		if (value != null) {
			if (value.getOid() == null ? fk == null : value.getOid().equals(fk)) {
				return value;
			} else {
				setValue(thisTable.medidaLecheRelationship, null);
			}
		}
		if (fk != null) {
			MedidaLeche result = (MedidaLeche)MedidaLecheTable.getCurrent().findOneByPk(fk);
			setValue(thisTable.medidaLecheRelationship, result);
			return result;
		} else {
			return null;
		}
	}

	/**
	 * Gets the relationship without updating it
	 */
	public MedidaLeche getMedidaLecheWithoutFetch() {
		return (MedidaLeche)getValue(thisTable.medidaLecheRelationship);
	}

	public void setMedidaPeso(MedidaPeso aMedidaPeso) {
		// Uses the id-first, cache-second order of setUser for the MedidaPeso relationship.
		if (aMedidaPeso == null) {
			setMedidaPesoId(null);
		} else {
			setMedidaPesoId(aMedidaPeso.getOid());
		}
		if (checkRelationshipFieldChanges) {
			addChangedRelationshipField("medidaPeso", aMedidaPeso);
		}
		setValue(thisTable.medidaPesoRelationship, aMedidaPeso);
	}

	public MedidaPeso getMedidaPeso() {
		// Uses the same reconciliation as getUser, backed by MedidaPesoTable.
		MedidaPeso value = (MedidaPeso)getValue(thisTable.medidaPesoRelationship);
		Long fk = getMedidaPesoId();
		if (value != null) {
			if (value.getOid() == null ? fk == null : value.getOid().equals(fk)) {
				return value;
			} else {
				setValue(thisTable.medidaPesoRelationship, null);
			}
		}
		if (fk != null) {
			MedidaPeso result = (MedidaPeso)MedidaPesoTable.getCurrent().findOneByPk(fk);
			setValue(thisTable.medidaPesoRelationship, result);
			return result;
		} else {
			return null;
		}
	}

	/**
	 * Gets the relationship without updating it
	 */
	public MedidaPeso getMedidaPesoWithoutFetch() {
		return (MedidaPeso)getValue(thisTable.medidaPesoRelationship);
	}

	public void setPais(Pais aPais) {
		// Uses the id-first, cache-second order of setUser for the Pais relationship.
		if (aPais == null) {
			setPaisId(null);
		} else {
			setPaisId(aPais.getOid());
		}
		if (checkRelationshipFieldChanges) {
			addChangedRelationshipField("pais", aPais);
		}
		setValue(thisTable.paisRelationship, aPais);
	}

	public Pais getPais() {
		// Uses the same reconciliation as getUser, backed by PaisTable.
		Pais value = (Pais)getValue(thisTable.paisRelationship);
		Long fk = getPaisId();
		if (value != null) {
			if (value.getOid() == null ? fk == null : value.getOid().equals(fk)) {
				return value;
			} else {
				setValue(thisTable.paisRelationship, null);
			}
		}
		if (fk != null) {
			Pais result = (Pais)PaisTable.getCurrent().findOneByPk(fk);
			setValue(thisTable.paisRelationship, result);
			return result;
		} else {
			return null;
		}
	}

	/**
	 * Gets the relationship without updating it
	 */
	public Pais getPaisWithoutFetch() {
		return (Pais)getValue(thisTable.paisRelationship);
	}

	public void setCiudad(Ciudad aCiudad) {
		// Uses the id-first, cache-second order of setUser for the Ciudad relationship.
		if (aCiudad == null) {
			setCiudadId(null);
		} else {
			setCiudadId(aCiudad.getOid());
		}
		if (checkRelationshipFieldChanges) {
			addChangedRelationshipField("ciudad", aCiudad);
		}
		setValue(thisTable.ciudadRelationship, aCiudad);
	}

	public Ciudad getCiudad() {
		// Uses the same reconciliation as getUser, backed by CiudadTable.
		Ciudad value = (Ciudad)getValue(thisTable.ciudadRelationship);
		Long fk = getCiudadId();
		if (value != null) {
			if (value.getOid() == null ? fk == null : value.getOid().equals(fk)) {
				return value;
			} else {
				setValue(thisTable.ciudadRelationship, null);
			}
		}
		if (fk != null) {
			Ciudad result = (Ciudad)CiudadTable.getCurrent().findOneByPk(fk);
			setValue(thisTable.ciudadRelationship, result);
			return result;
		} else {
			return null;
		}
	}

	/**
	 * Gets the relationship without updating it
	 */
	public Ciudad getCiudadWithoutFetch() {
		return (Ciudad)getValue(thisTable.ciudadRelationship);
	}

	public void setTrabajadoresFincas(ArrayList<TrabajadorFinca> values) {
		// Replaces the cached list as a whole and reports it as changed. The finca id of each
		// element is not touched here.
		if (checkRelationshipFieldChanges) {
			addChangedRelationshipField("trabajadoresFincas", values);
		}
		setValue(thisTable.trabajadoresFincasRelationship, values);
	}

	public void addTrabajadorFinca(TrabajadorFinca element) {
		// Works only on the cached list and does not load the stored rows. On a record whose
		// workers were never fetched, it starts a new list holding just this element, and
		// getTrabajadoresFincas then returns that list instead of querying.
		ArrayList<TrabajadorFinca> values = (ArrayList<TrabajadorFinca>)getValueAsArray(thisTable.trabajadoresFincasRelationship);
		if (values == null) {
			values = new ArrayList<TrabajadorFinca>();
			// The new list is handed to setValue before the element is appended, so the list being
			// filled is the one set as the relationship value.
			setValue(thisTable.trabajadoresFincasRelationship, values);
		}
		values.add(element);
		// Reported after the append, with the whole list as the changed value.
		if (checkRelationshipFieldChanges) {
			addChangedRelationshipField("trabajadoresFincas", values);
		}
	}

	public void removeTrabajadorFinca(TrabajadorFinca element) {
		// Does nothing when no list is cached. ArrayList.remove drops only the first element that
		// is equal by equals.
		ArrayList<TrabajadorFinca> values = (ArrayList<TrabajadorFinca>)getValueAsArray(thisTable.trabajadoresFincasRelationship);
		if (values != null) {
			values.remove(element);
			if (checkRelationshipFieldChanges) {
				addChangedRelationshipField("trabajadoresFincas", values);
			}
		}
	}

	public ArrayList<TrabajadorFinca> getTrabajadoresFincas() {
		ArrayList<TrabajadorFinca> values;
		// A cached list is returned as is, even an empty one, so rows saved elsewhere after the
		// first load are not seen until the cache is replaced.
		values = (ArrayList<TrabajadorFinca>)getValueAsArray(thisTable.trabajadoresFincasRelationship);
		if (values == null) {
			if (getOid() != null) {
				boolean oldcheck = checkRelationshipFieldChanges;
				// Tracking is switched off while the fetched list is stored, so a plain load is
				// not reported as a relationship change. The previous flag value is put back right
				// after.
				checkRelationshipFieldChanges = false;
				values = retrieveTrabajadoresFincas();
				setValue(thisTable.trabajadoresFincasRelationship, values);
				checkRelationshipFieldChanges = oldcheck;
			} else {
				// An unsaved record gets a fresh empty list that is not stored, so elements added
				// to the returned list are lost. Use addTrabajadorFinca to keep them.
				values = new ArrayList<TrabajadorFinca>();
			}
		}
		return values;
	}

	public int getTrabajadoresFincasCount() {
		if (counttrabajadoresFincas == null) {
			// Counts matching rows in the table, not the cached list, and keeps the first answer.
			// If 3 rows exist at the first call, an addTrabajadorFinca afterwards still leaves the
			// result at 3.
			TrabajadorFincaTable table = TrabajadorFincaTable.getCurrent();
			Criteria c = new Criteria(table);
			c.addWhereEquals(table.columnFincaId, getOid());
			counttrabajadoresFincas = table.countWithCriteria(c);
		}
		return counttrabajadoresFincas;
	}

	/**
	 * Gets the relationship without updating it
	 */
	public ArrayList<TrabajadorFinca> getTrabajadoresFincasWithoutFetch() {
		return (ArrayList<TrabajadorFinca>)getValueAsArray(thisTable.trabajadoresFincasRelationship);
	}

	public ArrayList<TrabajadorFinca> retrieveTrabajadoresFincas() {
		// Queries by the finca id column on each call, bypassing the cache and leaving it
		// unchanged.
		return TrabajadorFincaTable.getCurrent().findWithColumn(TrabajadorFincaTable.getCurrent().columnFincaId, getOid());
	}

	public ArrayList<TrabajadorFinca> trabajadoresFincasWithoutFetch() {
		// Does the same as getTrabajadoresFincasWithoutFetch: it reads the cache only and may
		// return null.
		return (ArrayList<TrabajadorFinca>)getValueAsArray(thisTable.trabajadoresFincasRelationship);
	}

	public void setAnimales(ArrayList<Animal> values) {
		if (checkRelationshipFieldChanges) {
			addChangedRelationshipField("animales", values);
		}
		setValue(thisTable.animalesRelationship, values);
	}

	public void addAnimal(Animal element) {
		// Follows the same pattern as addTrabajadorFinca. Adding before the animals were ever
		// loaded leaves a cache holding only the new Animal.
		ArrayList<Animal> values = (ArrayList<Animal>)getValueAsArray(thisTable.animalesRelationship);
		if (values == null) {
			values = new ArrayList<Animal>();
			setValue(thisTable.animalesRelationship, values);
		}
		values.add(element);
		if (checkRelationshipFieldChanges) {
			addChangedRelationshipField("animales", values);
		}
	}

	public void removeAnimal(Animal element) {
		ArrayList<Animal> values = (ArrayList<Animal>)getValueAsArray(thisTable.animalesRelationship);
		if (values != null) {
			values.remove(element);
			if (checkRelationshipFieldChanges) {
				addChangedRelationshipField("animales", values);
			}
		}
	}

	public ArrayList<Animal> getAnimales() {
		ArrayList<Animal> values;
		values = (ArrayList<Animal>)getValueAsArray(thisTable.animalesRelationship);
		// Loads animals by matching their finca id column against this oid, with tracking off
		// during the store, the same way getTrabajadoresFincas does.
		if (values == null) {
			if (getOid() != null) {
				boolean oldcheck = checkRelationshipFieldChanges;
				checkRelationshipFieldChanges = false;
				values = retrieveAnimales();
				setValue(thisTable.animalesRelationship, values);
				checkRelationshipFieldChanges = oldcheck;
			} else {
				values = new ArrayList<Animal>();
			}
		}
		return values;
	}

	public int getAnimalesCount() {
		// Counts once through the finca id column of the animal table, then returns the cached
		// number.
		if (countanimales == null) {
			AnimalTable table = AnimalTable.getCurrent();
			Criteria c = new Criteria(table);
			c.addWhereEquals(table.columnFincaId, getOid());
			countanimales = table.countWithCriteria(c);
		}
		return countanimales;
	}

	/**
	 * Gets the relationship without updating it
	 */
	public ArrayList<Animal> getAnimalesWithoutFetch() {
		return (ArrayList<Animal>)getValueAsArray(thisTable.animalesRelationship);
	}

	public ArrayList<Animal> retrieveAnimales() {
		// Queries on each call, bypassing the animales cache.
		return AnimalTable.getCurrent().findWithColumn(AnimalTable.getCurrent().columnFincaId, getOid());
	}

	public ArrayList<Animal> animalesWithoutFetch() {
		return (ArrayList<Animal>)getValueAsArray(thisTable.animalesRelationship);
	}

	public void setEventos(ArrayList<Evento> values) {
		if (checkRelationshipFieldChanges) {
			addChangedRelationshipField("eventos", values);
		}
		setValue(thisTable.eventosRelationship, values);
	}

	public void addEvento(Evento element) {
		// Follows the same pattern as addTrabajadorFinca. It creates and stores a list when none
		// is cached, without loading existing events.
		ArrayList<Evento> values = (ArrayList<Evento>)getValueAsArray(thisTable.eventosRelationship);
		if (values == null) {
			values = new ArrayList<Evento>();
			setValue(thisTable.eventosRelationship, values);
		}
		values.add(element);
		if (checkRelationshipFieldChanges) {
			addChangedRelationshipField("eventos", values);
		}
	}

	public void removeEvento(Evento element) {
		ArrayList<Evento> values = (ArrayList<Evento>)getValueAsArray(thisTable.eventosRelationship);
		if (values != null) {
			values.remove(element);
			if (checkRelationshipFieldChanges) {
				addChangedRelationshipField("eventos", values);
			}
		}
	}

	public ArrayList<Evento> getEventos() {
		ArrayList<Evento> values;
		values = (ArrayList<Evento>)getValueAsArray(thisTable.eventosRelationship);
		// Loads events lazily, with tracking off while the fetched list is stored. Unsaved records
		// get an unstored empty list.
		if (values == null) {
			if (getOid() != null) {
				boolean oldcheck = checkRelationshipFieldChanges;
				checkRelationshipFieldChanges = false;
				values = retrieveEventos();
				setValue(thisTable.eventosRelationship, values);
				checkRelationshipFieldChanges = oldcheck;
			} else {
				values = new ArrayList<Evento>();
			}
		}
		return values;
	}

	public int getEventosCount() {
		// Counts events once by finca id, and later calls return the cached number.
		if (counteventos == null) {
			EventoTable table = EventoTable.getCurrent();
			Criteria c = new Criteria(table);
			c.addWhereEquals(table.columnFincaId, getOid());
			counteventos = table.countWithCriteria(c);
		}
		return counteventos;
	}

	/**
	 * Gets the relationship without updating it
	 */
	public ArrayList<Evento> getEventosWithoutFetch() {
		return (ArrayList<Evento>)getValueAsArray(thisTable.eventosRelationship);
	}

	public ArrayList<Evento> retrieveEventos() {
		return EventoTable.getCurrent().findWithColumn(EventoTable.getCurrent().columnFincaId, getOid());
	}

	public ArrayList<Evento> eventosWithoutFetch() {
		return (ArrayList<Evento>)getValueAsArray(thisTable.eventosRelationship);
	}

	public void setComprasGanado(ArrayList<CompraGanado> values) {
		if (checkRelationshipFieldChanges) {
			addChangedRelationshipField("comprasGanado", values);
		}
		setValue(thisTable.comprasGanadoRelationship, values);
	}

	public void addCompraGanado(CompraGanado element) {
		// Follows the same pattern as addTrabajadorFinca for purchases.
		ArrayList<CompraGanado> values = (ArrayList<CompraGanado>)getValueAsArray(thisTable.comprasGanadoRelationship);
		if (values == null) {
			values = new ArrayList<CompraGanado>();
			setValue(thisTable.comprasGanadoRelationship, values);
		}
		values.add(element);
		if (checkRelationshipFieldChanges) {
			addChangedRelationshipField("comprasGanado", values);
		}
	}

	public void removeCompraGanado(CompraGanado element) {
		ArrayList<CompraGanado> values = (ArrayList<CompraGanado>)getValueAsArray(thisTable.comprasGanadoRelationship);
		if (values != null) {
			values.remove(element);
			if (checkRelationshipFieldChanges) {
				addChangedRelationshipField("comprasGanado", values);
			}
		}
	}

	public ArrayList<CompraGanado> getComprasGanado() {
		ArrayList<CompraGanado> values;
		values = (ArrayList<CompraGanado>)getValueAsArray(thisTable.comprasGanadoRelationship);
		// Loads purchases lazily from the table by finca id, the same way getTrabajadoresFincas
		// does.
		if (values == null) {
			if (getOid() != null) {
				boolean oldcheck = checkRelationshipFieldChanges;
				checkRelationshipFieldChanges = false;
				values = retrieveComprasGanado();
				setValue(thisTable.comprasGanadoRelationship, values);
				checkRelationshipFieldChanges = oldcheck;
			} else {
				values = new ArrayList<CompraGanado>();
			}
		}
		return values;
	}

	public int getComprasGanadoCount() {
		// Counts purchases once and keeps that number in countcomprasGanado.
		if (countcomprasGanado == null) {
			CompraGanadoTable table = CompraGanadoTable.getCurrent();
			Criteria c = new Criteria(table);
			c.addWhereEquals(table.columnFincaId, getOid());
			countcomprasGanado = table.countWithCriteria(c);
		}
		return countcomprasGanado;
	}

	/**
	 * Gets the relationship without updating it
	 */
	public ArrayList<CompraGanado> getComprasGanadoWithoutFetch() {
		return (ArrayList<CompraGanado>)getValueAsArray(thisTable.comprasGanadoRelationship);
	}

	public ArrayList<CompraGanado> retrieveComprasGanado() {
		return CompraGanadoTable.getCurrent().findWithColumn(CompraGanadoTable.getCurrent().columnFincaId, getOid());
	}

	public ArrayList<CompraGanado> comprasGanadoWithoutFetch() {
		return (ArrayList<CompraGanado>)getValueAsArray(thisTable.comprasGanadoRelationship);
	}

	public void setVentasLeche(ArrayList<VentaLeche> values) {
		if (checkRelationshipFieldChanges) {
			addChangedRelationshipField("ventasLeche", values);
		}
		setValue(thisTable.ventasLecheRelationship, values);
	}

	public void addVentaLeche(VentaLeche element) {
		// Follows the same pattern as addTrabajadorFinca for milk sales.
		ArrayList<VentaLeche> values = (ArrayList<VentaLeche>)getValueAsArray(thisTable.ventasLecheRelationship);
		if (values == null) {
			values = new ArrayList<VentaLeche>();
			setValue(thisTable.ventasLecheRelationship, values);
		}
		values.add(element);
		if (checkRelationshipFieldChanges) {
			addChangedRelationshipField("ventasLeche", values);
		}
	}

	public void removeVentaLeche(VentaLeche element) {
		ArrayList<VentaLeche> values = (ArrayList<VentaLeche>)getValueAsArray(thisTable.ventasLecheRelationship);
		if (values != null) {
			values.remove(element);
			if (checkRelationshipFieldChanges) {
				addChangedRelationshipField("ventasLeche", values);
			}
		}
	}

	public ArrayList<VentaLeche> getVentasLeche() {
		ArrayList<VentaLeche> values;
		values = (ArrayList<VentaLeche>)getValueAsArray(thisTable.ventasLecheRelationship);
		// Loads milk sales lazily by finca id, with tracking suspended during the store.
		if (values == null) {
			if (getOid() != null) {
				boolean oldcheck = checkRelationshipFieldChanges;
				checkRelationshipFieldChanges = false;
				values = retrieveVentasLeche();
				setValue(thisTable.ventasLecheRelationship, values);
				checkRelationshipFieldChanges = oldcheck;
			} else {
				values = new ArrayList<VentaLeche>();
			}
		}
		return values;
	}

	public int getVentasLecheCount() {
		// Counts milk sales once and keeps that number in countventasLeche.
		if (countventasLeche == null) {
			VentaLecheTable table = VentaLecheTable.getCurrent();
			Criteria c = new Criteria(table);
			c.addWhereEquals(table.columnFincaId, getOid());
			countventasLeche = table.countWithCriteria(c);
		}
		return countventasLeche;
	}

	/**
	 * Gets the relationship without updating it
	 */
	public ArrayList<VentaLeche> getVentasLecheWithoutFetch() {
		return (ArrayList<VentaLeche>)getValueAsArray(thisTable.ventasLecheRelationship);
	}

	public ArrayList<VentaLeche> retrieveVentasLeche() {
		return VentaLecheTable.getCurrent().findWithColumn(VentaLecheTable.getCurrent().columnFincaId, getOid());
	}

	public ArrayList<VentaLeche> ventasLecheWithoutFetch() {
		return (ArrayList<VentaLeche>)getValueAsArray(thisTable.ventasLecheRelationship);
	}

	public void setVentasGanado(ArrayList<VentaGanado> values) {
		// Covers the VentaGanado rows whose finca id column points at this record. The target
		// relationship below covers the same table through a different column.
		if (checkRelationshipFieldChanges) {
			addChangedRelationshipField("ventasGanado", values);
		}
		setValue(thisTable.ventasGanadoRelationship, values);
	}

	public void addVentaGanado(VentaGanado element) {
		// Follows the same pattern as addTrabajadorFinca for the finca id side of VentaGanado.
		ArrayList<VentaGanado> values = (ArrayList<VentaGanado>)getValueAsArray(thisTable.ventasGanadoRelationship);
		if (values == null) {
			values = new ArrayList<VentaGanado>();
			setValue(thisTable.ventasGanadoRelationship, values);
		}
		values.add(element);
		if (checkRelationshipFieldChanges) {
			addChangedRelationshipField("ventasGanado", values);
		}
	}

	public void removeVentaGanado(VentaGanado element) {
		ArrayList<VentaGanado> values = (ArrayList<VentaGanado>)getValueAsArray(thisTable.ventasGanadoRelationship);
		if (values != null) {
			values.remove(element);
			if (checkRelationshipFieldChanges) {
				addChangedRelationshipField("ventasGanado", values);
			}
		}
	}

	public ArrayList<VentaGanado> getVentasGanado() {
		ArrayList<VentaGanado> values;
		values = (ArrayList<VentaGanado>)getValueAsArray(thisTable.ventasGanadoRelationship);
		// Loads by columnFincaId, so rows that name this record only as their target are not
		// included here.
		if (values == null) {
			if (getOid() != null) {
				boolean oldcheck = checkRelationshipFieldChanges;
				checkRelationshipFieldChanges = false;
				values = retrieveVentasGanado();
				setValue(thisTable.ventasGanadoRelationship, values);
				checkRelationshipFieldChanges = oldcheck;
			} else {
				values = new ArrayList<VentaGanado>();
			}
		}
		return values;
	}

	public int getVentasGanadoCount() {
		// Counts by columnFincaId once and keeps that number in countventasGanado.
		if (countventasGanado == null) {
			VentaGanadoTable table = VentaGanadoTable.getCurrent();
			Criteria c = new Criteria(table);
			c.addWhereEquals(table.columnFincaId, getOid());
			countventasGanado = table.countWithCriteria(c);
		}
		return countventasGanado;
	}

	/**
	 * Gets the relationship without updating it
	 */
	public ArrayList<VentaGanado> getVentasGanadoWithoutFetch() {
		return (ArrayList<VentaGanado>)getValueAsArray(thisTable.ventasGanadoRelationship);
	}

	public ArrayList<VentaGanado> retrieveVentasGanado() {
		return VentaGanadoTable.getCurrent().findWithColumn(VentaGanadoTable.getCurrent().columnFincaId, getOid());
	}

	public ArrayList<VentaGanado> ventasGanadoWithoutFetch() {
		return (ArrayList<VentaGanado>)getValueAsArray(thisTable.ventasGanadoRelationship);
	}

	/**
	 * A second to-many relationship over the same VentaGanado table, matched on the target finca
	 * id column. A row whose finca id and target finca id name two different records appears in
	 * one list of each.
	 */
	public void setVentasGanadoTarget(ArrayList<VentaGanado> values) {
		if (checkRelationshipFieldChanges) {
			addChangedRelationshipField("ventasGanadoTarget", values);
		}
		setValue(thisTable.ventasGanadoTargetRelationship, values);
	}

	public void addVentasGanadoTarget(VentaGanado element) {
		// Uses the same add logic as addVentaGanado, but on the separately cached target list.
		ArrayList<VentaGanado> values = (ArrayList<VentaGanado>)getValueAsArray(thisTable.ventasGanadoTargetRelationship);
		if (values == null) {
			values = new ArrayList<VentaGanado>();
			setValue(thisTable.ventasGanadoTargetRelationship, values);
		}
		values.add(element);
		if (checkRelationshipFieldChanges) {
			addChangedRelationshipField("ventasGanadoTarget", values);
		}
	}

	public void removeVentasGanadoTarget(VentaGanado element) {
		ArrayList<VentaGanado> values = (ArrayList<VentaGanado>)getValueAsArray(thisTable.ventasGanadoTargetRelationship);
		if (values != null) {
			values.remove(element);
			if (checkRelationshipFieldChanges) {
				addChangedRelationshipField("ventasGanadoTarget", values);
			}
		}
	}

	public ArrayList<VentaGanado> getVentasGanadoTarget() {
		ArrayList<VentaGanado> values;
		values = (ArrayList<VentaGanado>)getValueAsArray(thisTable.ventasGanadoTargetRelationship);
		// Loads by columnTargetFincaId, with tracking suspended while the list is stored, and
		// keeps it apart from the getVentasGanado cache.
		if (values == null) {
			if (getOid() != null) {
				boolean oldcheck = checkRelationshipFieldChanges;
				checkRelationshipFieldChanges = false;
				values = retrieveVentasGanadoTarget();
				setValue(thisTable.ventasGanadoTargetRelationship, values);
				checkRelationshipFieldChanges = oldcheck;
			} else {
				values = new ArrayList<VentaGanado>();
			}
		}
		return values;
	}

	public int getVentasGanadoTargetCount() {
		if (countventasGanadoTarget == null) {
			VentaGanadoTable table = VentaGanadoTable.getCurrent();
			Criteria c = new Criteria(table);
			// Filters on the target column so the count matches retrieveVentasGanadoTarget.
			// Filtering on columnFincaId would give the getVentasGanadoCount figure instead.
			c.addWhereEquals(table.columnTargetFincaId, getOid());
			countventasGanadoTarget = table.countWithCriteria(c);
		}
		return countventasGanadoTarget;
	}

	/**
	 * Gets the relationship without updating it
	 */
	public ArrayList<VentaGanado> getVentasGanadoTargetWithoutFetch() {
		return (ArrayList<VentaGanado>)getValueAsArray(thisTable.ventasGanadoTargetRelationship);
	}

	public ArrayList<VentaGanado> retrieveVentasGanadoTarget() {
		// Queries the target column on each call, bypassing the ventasGanadoTarget cache.
		return VentaGanadoTable.getCurrent().findWithColumn(VentaGanadoTable.getCurrent().columnTargetFincaId, getOid());
	}

	public ArrayList<VentaGanado> ventasGanadoTargetWithoutFetch() {
		return (ArrayList<VentaGanado>)getValueAsArray(thisTable.ventasGanadoTargetRelationship);
	}

	public void setInvitacionesUsuario(ArrayList<InvitacionUsuario> values) {
		if (checkRelationshipFieldChanges) {
			addChangedRelationshipField("invitacionesUsuario", values);
		}
		setValue(thisTable.invitacionesUsuarioRelationship, values);
	}

	public void addInvitacionUsuario(InvitacionUsuario element) {
		// Follows the same pattern as addTrabajadorFinca for invitations.
		ArrayList<InvitacionUsuario> values = (ArrayList<InvitacionUsuario>)getValueAsArray(thisTable.invitacionesUsuarioRelationship);
		if (values == null) {
			values = new ArrayList<InvitacionUsuario>();
			setValue(thisTable.invitacionesUsuarioRelationship, values);
		}
		values.add(element);
		if (checkRelationshipFieldChanges) {
			addChangedRelationshipField("invitacionesUsuario", values);
		}
	}

	public void removeInvitacionUsuario(InvitacionUsuario element) {
		ArrayList<InvitacionUsuario> values = (ArrayList<InvitacionUsuario>)getValueAsArray(thisTable.invitacionesUsuarioRelationship);
		if (values != null) {
			values.remove(element);
			if (checkRelationshipFieldChanges) {
				addChangedRelationshipField("invitacionesUsuario", values);
			}
		}
	}

	public ArrayList<InvitacionUsuario> getInvitacionesUsuario() {
		ArrayList<InvitacionUsuario> values;
		values = (ArrayList<InvitacionUsuario>)getValueAsArray(thisTable.invitacionesUsuarioRelationship);
		// Loads invitations lazily by finca id. Unsaved records get an unstored empty list.
		if (values == null) {
			if (getOid() != null) {
				boolean oldcheck = checkRelationshipFieldChanges;
				checkRelationshipFieldChanges = false;
				values = retrieveInvitacionesUsuario();
				setValue(thisTable.invitacionesUsuarioRelationship, values);
				checkRelationshipFieldChanges = oldcheck;
			} else {
				values = new ArrayList<InvitacionUsuario>();
			}
		}
		return values;
	}

	public int getInvitacionesUsuarioCount() {
		// Counts invitations once and keeps that number in countinvitacionesUsuario.
		if (countinvitacionesUsuario == null) {
			InvitacionUsuarioTable table = InvitacionUsuarioTable.getCurrent();
			Criteria c = new Criteria(table);
			c.addWhereEquals(table.columnFincaId, getOid());
			countinvitacionesUsuario = table.countWithCriteria(c);
		}
		return countinvitacionesUsuario;
	}

	/**
	 * Gets the relationship without updating it
	 */
	public ArrayList<InvitacionUsuario> getInvitacionesUsuarioWithoutFetch() {
		return (ArrayList<InvitacionUsuario>)getValueAsArray(thisTable.invitacionesUsuarioRelationship);
	}

	public ArrayList<InvitacionUsuario> retrieveInvitacionesUsuario() {
		return InvitacionUsuarioTable.getCurrent().findWithColumn(InvitacionUsuarioTable.getCurrent().columnFincaId, getOid());
	}

	public ArrayList<InvitacionUsuario> invitacionesUsuarioWithoutFetch() {
		return (ArrayList<InvitacionUsuario>)getValueAsArray(thisTable.invitacionesUsuarioRelationship);
	}

	public void setInformes(ArrayList<Informe> values) {
		if (checkRelationshipFieldChanges) {
			addChangedRelationshipField("informes", values);
		}
		setValue(thisTable.informesRelationship, values);
	}

	public void addInforme(Informe element) {
		// Follows the same pattern as addTrabajadorFinca for reports. It creates and stores a list
		// when none is cached.
		ArrayList<Informe> values = (ArrayList<Informe>)getValueAsArray(thisTable.informesRelationship);
		if (values == null) {
			values = new ArrayList<Informe>();
			setValue(thisTable.informesRelationship, values);
		}
		values.add(element);
		if (checkRelationshipFieldChanges) {
			addChangedRelationshipField("informes", values);
		}
	}

	public void removeInforme(Informe element) {
		ArrayList<Informe> values = (ArrayList<Informe>)getValueAsArray(thisTable.informesRelationship);
		if (values != null) {
			values.remove(element);
			if (checkRelationshipFieldChanges) {
				addChangedRelationshipField("informes", values);
			}
		}
	}

	public ArrayList<Informe> getInformes() {
		ArrayList<Informe> values;
		values = (ArrayList<Informe>)getValueAsArray(thisTable.informesRelationship);
		// Loads reports lazily by finca id, with tracking off during the store and the previous
		// flag restored.
		if (values == null) {
			if (getOid() != null) {
				boolean oldcheck = checkRelationshipFieldChanges;
				checkRelationshipFieldChanges = false;
				values = retrieveInformes();
				setValue(thisTable.informesRelationship, values);
				checkRelationshipFieldChanges = oldcheck;
			} else {
				values = new ArrayList<Informe>();
			}
		}
		return values;
	}

	public int getInformesCount() {
		// Counts reports once, independent of the cached list, and keeps that number in
		// countinformes.
		if (countinformes == null) {
			InformeTable table = InformeTable.getCurrent();
			Criteria c = new Criteria(table);
			c.addWhereEquals(table.columnFincaId, getOid());
			countinformes = table.countWithCriteria(c);
		}
		return countinformes;
	}

	/**
	 * Gets the relationship without updating it
	 */
	public ArrayList<Informe> getInformesWithoutFetch() {
		return (ArrayList<Informe>)getValueAsArray(thisTable.informesRelationship);
	}

	public ArrayList<Informe> retrieveInformes() {
		// Queries reports by finca id on each call, bypassing and not updating the cache.
		return InformeTable.getCurrent().findWithColumn(InformeTable.getCurrent().columnFincaId, getOid());
	}

	public ArrayList<Informe> informesWithoutFetch() {
		// Does the same as getInformesWithoutFetch: it reads the cache only and may return null.
		return (ArrayList<Informe>)getValueAsArray(thisTable.informesRelationship);
	}

}
