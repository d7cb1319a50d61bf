/*
 * Holds one farm row as column values in the inherited valuesByColumn map, keyed by the column
 * objects of a BaseFincaTable, and gives typed getters and setters over that map. Foreign-key
 * columns store MDFTableKey wrappers, and the matching related objects are cached separately
 * through getValue and setValue. The id getters fall back to a cached object's oid, and the object
 * getters fetch by primary key again when the cached object no longer matches the key. One-to-many
 * lists load on first access by querying each related table on its finca id column; their sizes
 * come from separate count queries cached in Integer fields; add and remove helpers report changes
 * only while checkRelationshipFieldChanges is on. CREATOR rebuilds a Finca from a Parcel through
 * readFromParcel.
 */
package com.zenmeren.controlganadero.model;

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
 * Abstract, so callers work with subclass instances; the CREATOR at the end builds Finca objects
 * through a no-argument constructor.
 */
public abstract class BaseFinca extends BaseTableObject {
    /**
     * Instance field initializers run after the superclass constructor returns, so this reads the
     * inherited table field once super(FincaTable.getCurrent()) has finished. The cast throws
     * ClassCastException unless that table is a BaseFincaTable. Every column and relationship
     * lookup below goes through this typed reference.
     */
    private BaseFincaTable thisTable = (BaseFincaTable) table;

    /**
     * Lazily built copy of the two coordinate columns, filled by getLocation and reset to null by
     * setLocation; null means either not built yet or not buildable because a coordinate is
     * missing.
     */
    private LatLng location;

    public BaseFinca() {
        // The only constructor shown, so each instance is bound to whatever
        // FincaTable.getCurrent() returns at the moment it is created.
        super(FincaTable.getCurrent());
    }

    /**
     * The oid column holds an MDFTableKey, not a Long, so the getter unwraps it; an unset column
     * gives null instead of a cast error.
     */
    public Long getOid() {
        MDFTableKey value = (MDFTableKey) valuesByColumn.get(thisTable.columnOid);
        if (value == null) {
            return null;
        }
        return value.getValue();
    }

    /**
     * Returns the table-bound wrapper itself, which is null when no oid is set.
     */
    public MDFTableKey getOidAsMDFTableKey() {
        return (MDFTableKey) valuesByColumn.get(thisTable.columnOid);
    }

    public void setOid(Long oid) {
        // A null oid stores null rather than a key; otherwise the key is tied to this object's own
        // table, so it names a row of that table.
        valuesByColumn.put(thisTable.columnOid, oid == null ? null : new MDFTableKey(oid, thisTable));
    }

    /**
     * Stores the caller's key as given; nothing here checks which table the key belongs to.
     */
    public void setOidWithMDFTableKey(MDFTableKey oid) {
        valuesByColumn.put(thisTable.columnOid, oid);
    }

    /**
     * When the key column is empty, the id comes from the cached User object instead. Example:
     * setUser(u) while u.getOid() is null leaves the column null and caches u; once u later
     * reports oid 12, this returns 12 through the fallback.
     */
    public Long getUserId() {
        MDFTableKey value = (MDFTableKey) valuesByColumn.get(thisTable.columnUserId);
        if (value == null) {
            User relValue = (User) getValue(thisTable.userRelationship);
            return relValue != null ? relValue.getOid() : null;
        }
        return value.getValue();
    }

    /**
     * Only the stored wrapper; unlike getUserId there is no fallback to the cached User, so this
     * can be null while getUserId is not.
     */
    public MDFTableKey getUserIdAsMDFTableKey() {
        return (MDFTableKey) valuesByColumn.get(thisTable.columnUserId);
    }

    /**
     * Changing the key also drops the cached User, so getUser cannot hand back an object for the
     * old id; its next call fetches by the new key.
     */
    public void setUserId(Long userId) {
        valuesByColumn.put(thisTable.columnUserId, userId == null ? null : new MDFTableKey(userId, UserTable.getCurrent()));
        setValue(thisTable.userRelationship, null);
    }

    /**
     * Same cache invalidation as setUserId, with the caller supplying the wrapper and its table.
     */
    public void setUserIdWithMDFTableKey(MDFTableKey userId) {
        valuesByColumn.put(thisTable.columnUserId, userId);
        setValue(thisTable.userRelationship, null);
    }

    public String getNombre() {
        return (String) valuesByColumn.get(thisTable.columnNombre);
    }

    public void setNombre(String nombre) {
        valuesByColumn.put(thisTable.columnNombre, nombre);
    }

    public String getAbreviacion() {
        return (String) valuesByColumn.get(thisTable.columnAbreviacion);
    }

    public void setAbreviacion(String abreviacion) {
        valuesByColumn.put(thisTable.columnAbreviacion, abreviacion);
    }

    /**
     * Same two-step lookup as getUserId: the key column first, then the oid of the cached
     * PropositoFinca.
     */
    public Long getPropositoFincaId() {
        MDFTableKey value = (MDFTableKey) valuesByColumn.get(thisTable.columnPropositoFincaId);
        if (value == null) {
            PropositoFinca relValue = (PropositoFinca) getValue(thisTable.propositoFincaRelationship);
            return relValue != null ? relValue.getOid() : null;
        }
        return value.getValue();
    }

    public MDFTableKey getPropositoFincaIdAsMDFTableKey() {
        return (MDFTableKey) valuesByColumn.get(thisTable.columnPropositoFincaId);
    }

    /**
     * Wraps the id with PropositoFincaTable.getCurrent() and drops the cached PropositoFinca so it
     * is fetched again for the new id.
     */
    public void setPropositoFincaId(Long propositoFincaId) {
        valuesByColumn.put(thisTable.columnPropositoFincaId, propositoFincaId == null ? null : new MDFTableKey(propositoFincaId, PropositoFincaTable.getCurrent()));
        setValue(thisTable.propositoFincaRelationship, null);
    }

    /**
     * The supplied wrapper is stored unchecked, and the cached PropositoFinca is cleared as in the
     * Long variant.
     */
    public void setPropositoFincaIdWithMDFTableKey(MDFTableKey propositoFincaId) {
        valuesByColumn.put(thisTable.columnPropositoFincaId, propositoFincaId);
        setValue(thisTable.propositoFincaRelationship, null);
    }

    /**
     * The map entry must be a Float; a Double or other numeric type stored under this column would
     * throw ClassCastException here.
     */
    public Float getAreaTotal() {
        return (Float) valuesByColumn.get(thisTable.columnAreaTotal);
    }

    public void setAreaTotal(Float areaTotal) {
        valuesByColumn.put(thisTable.columnAreaTotal, areaTotal);
    }

    public Float getAreaGanaderia() {
        return (Float) valuesByColumn.get(thisTable.columnAreaGanaderia);
    }

    public void setAreaGanaderia(Float areaGanaderia) {
        valuesByColumn.put(thisTable.columnAreaGanaderia, areaGanaderia);
    }

    public Float getCapacidadCarga() {
        return (Float) valuesByColumn.get(thisTable.columnCapacidadCarga);
    }

    public void setCapacidadCarga(Float capacidadCarga) {
        valuesByColumn.put(thisTable.columnCapacidadCarga, capacidadCarga);
    }

    /**
     * Area id from the key column, or else from the oid of the cached Area object.
     */
    public Long getAreaId() {
        MDFTableKey value = (MDFTableKey) valuesByColumn.get(thisTable.columnAreaId);
        if (value == null) {
            Area relValue = (Area) getValue(thisTable.areaRelationship);
            return relValue != null ? relValue.getOid() : null;
        }
        return value.getValue();
    }

    public MDFTableKey getAreaIdAsMDFTableKey() {
        return (MDFTableKey) valuesByColumn.get(thisTable.columnAreaId);
    }

    /**
     * Like the other id setters: wrap with AreaTable.getCurrent(), then clear the cached Area.
     */
    public void setAreaId(Long areaId) {
        valuesByColumn.put(thisTable.columnAreaId, areaId == null ? null : new MDFTableKey(areaId, AreaTable.getCurrent()));
        setValue(thisTable.areaRelationship, null);
    }

    public void setAreaIdWithMDFTableKey(MDFTableKey areaId) {
        valuesByColumn.put(thisTable.columnAreaId, areaId);
        setValue(thisTable.areaRelationship, null);
    }

    /**
     * MedidaLeche id, falling back to the cached MedidaLeche object's oid when the key column is
     * empty.
     */
    public Long getMedidaLecheId() {
        MDFTableKey value = (MDFTableKey) valuesByColumn.get(thisTable.columnMedidaLecheId);
        if (value == null) {
            MedidaLeche relValue = (MedidaLeche) getValue(thisTable.medidaLecheRelationship);
            return relValue != null ? relValue.getOid() : null;
        }
        return value.getValue();
    }

    public MDFTableKey getMedidaLecheIdAsMDFTableKey() {
        return (MDFTableKey) valuesByColumn.get(thisTable.columnMedidaLecheId);
    }

    /**
     * Wraps with MedidaLecheTable.getCurrent() and clears the cached MedidaLeche so the next
     * getMedidaLeche refetches.
     */
    public void setMedidaLecheId(Long medidaLecheId) {
        valuesByColumn.put(thisTable.columnMedidaLecheId, medidaLecheId == null ? null : new MDFTableKey(medidaLecheId, MedidaLecheTable.getCurrent()));
        setValue(thisTable.medidaLecheRelationship, null);
    }

    public void setMedidaLecheIdWithMDFTableKey(MDFTableKey medidaLecheId) {
        valuesByColumn.put(thisTable.columnMedidaLecheId, medidaLecheId);
        setValue(thisTable.medidaLecheRelationship, null);
    }

    /**
     * MedidaPeso id, with the same fallback to the cached object's oid.
     */
    public Long getMedidaPesoId() {
        MDFTableKey value = (MDFTableKey) valuesByColumn.get(thisTable.columnMedidaPesoId);
        if (value == null) {
            MedidaPeso relValue = (MedidaPeso) getValue(thisTable.medidaPesoRelationship);
            return relValue != null ? relValue.getOid() : null;
        }
        return value.getValue();
    }

    public MDFTableKey getMedidaPesoIdAsMDFTableKey() {
        return (MDFTableKey) valuesByColumn.get(thisTable.columnMedidaPesoId);
    }

    /**
     * Wraps with MedidaPesoTable.getCurrent() and clears the cached MedidaPeso.
     */
    public void setMedidaPesoId(Long medidaPesoId) {
        valuesByColumn.put(thisTable.columnMedidaPesoId, medidaPesoId == null ? null : new MDFTableKey(medidaPesoId, MedidaPesoTable.getCurrent()));
        setValue(thisTable.medidaPesoRelationship, null);
    }

    public void setMedidaPesoIdWithMDFTableKey(MDFTableKey medidaPesoId) {
        valuesByColumn.put(thisTable.columnMedidaPesoId, medidaPesoId);
        setValue(thisTable.medidaPesoRelationship, null);
    }

    /**
     * The photo reference as stored; getFotoLocalFile maps it to a file through MDFFileManager.
     */
    public String getFoto() {
        return (String) valuesByColumn.get(thisTable.columnFoto);
    }

    /**
     * Resolves the photo to a file in priority order: an explicit local path wins, otherwise the
     * stored photo reference is mapped through MDFFileManager, otherwise null. Example: with foto
     * set and the local path null, the result is whatever getFileForMDFUrl returns for that
     * reference.
     */
    public File getFotoLocalFile() {
        if (getFotoLocalPath() != null) {
            // The File is built from the path string alone; nothing here checks that the file
            // exists.
            return new File(getFotoLocalPath());
        }

        if (getFoto() != null) {
            return MDFFileManager.getInstance().getFileForMDFUrl(getFoto());
        }

        return null;
    }

    /**
     * The parameter named foto is the local file path, kept in its own column apart from the photo
     * reference set by setFoto.
     */
    public void setFotoLocalPath(String foto) {
        valuesByColumn.put(thisTable.columnFotoLocalPath, foto);
    }

    public String getFotoLocalPath() {
        return (String) valuesByColumn.get(thisTable.columnFotoLocalPath);
    }

    public void setFoto(String foto) {
        valuesByColumn.put(thisTable.columnFoto, foto);
    }

    /**
     * Raw column value; it can be null independently of the longitude.
     */
    public Double getLocationLatitude() {
        return (Double) valuesByColumn.get(thisTable.columnLocationLatitude);
    }

    public Double getLocationLongitude() {
        return (Double) valuesByColumn.get(thisTable.columnLocationLongitude);
    }

    /**
     * Builds and caches a LatLng only when both coordinates are present. Example: latitude 4.6
     * with longitude null returns null and caches nothing, so a later call reads the columns
     * again.
     */
    public LatLng getLocation() {
        if (location == null) {
            // check if a real LatLng object must be created
            Double latitude = getLocationLatitude();
            Double longitude = getLocationLongitude();

            if (latitude != null && longitude != null) {
                location = new LatLng(latitude, longitude);
            }
        }
        return location;
    }

    public void setLocationLatitude(Double locationLatitude) {
        valuesByColumn.put(thisTable.columnLocationLatitude, locationLatitude);
    }

    public void setLocationLongitude(Double locationLongitude) {
        valuesByColumn.put(thisTable.columnLocationLongitude, locationLongitude);
    }

    /**
     * Writes both coordinate columns together so they stay paired; a null location clears both
     * rather than leaving one stale.
     */
    public void setLocation(LatLng location) {
        if (location == null) {
            setLocationLatitude(null);
            setLocationLongitude(null);
        } else {
            setLocationLatitude(location.latitude);
            setLocationLongitude(location.longitude);
        }
        this.location = null; // force creation of new object when retrieving
    }

    public String getDireccion() {
        return (String) valuesByColumn.get(thisTable.columnDireccion);
    }

    public void setDireccion(String direccion) {
        valuesByColumn.put(thisTable.columnDireccion, direccion);
    }

    /**
     * Ciudad id from the key column, or from the cached Ciudad object's oid when the column is
     * empty.
     */
    public Long getCiudadId() {
        MDFTableKey value = (MDFTableKey) valuesByColumn.get(thisTable.columnCiudadId);
        if (value == null) {
            Ciudad relValue = (Ciudad) getValue(thisTable.ciudadRelationship);
            return relValue != null ? relValue.getOid() : null;
        }
        return value.getValue();
    }

    public MDFTableKey getCiudadIdAsMDFTableKey() {
        return (MDFTableKey) valuesByColumn.get(thisTable.columnCiudadId);
    }

    /**
     * Wraps with CiudadTable.getCurrent() and clears the cached Ciudad so getCiudad fetches again.
     */
    public void setCiudadId(Long ciudadId) {
        valuesByColumn.put(thisTable.columnCiudadId, ciudadId == null ? null : new MDFTableKey(ciudadId, CiudadTable.getCurrent()));
        setValue(thisTable.ciudadRelationship, null);
    }

    public void setCiudadIdWithMDFTableKey(MDFTableKey ciudadId) {
        valuesByColumn.put(thisTable.columnCiudadId, ciudadId);
        setValue(thisTable.ciudadRelationship, null);
    }

    public String getMunicipio() {
        return (String) valuesByColumn.get(thisTable.columnMunicipio);
    }

    public void setMunicipio(String municipio) {
        valuesByColumn.put(thisTable.columnMunicipio, municipio);
    }

    /**
     * Pais id, with the same fallback to the cached Pais object's oid.
     */
    public Long getPaisId() {
        MDFTableKey value = (MDFTableKey) valuesByColumn.get(thisTable.columnPaisId);
        if (value == null) {
            Pais relValue = (Pais) getValue(thisTable.paisRelationship);
            return relValue != null ? relValue.getOid() : null;
        }
        return value.getValue();
    }

    public MDFTableKey getPaisIdAsMDFTableKey() {
        return (MDFTableKey) valuesByColumn.get(thisTable.columnPaisId);
    }

    /**
     * Wraps with PaisTable.getCurrent() and clears the cached Pais.
     */
    public void setPaisId(Long paisId) {
        valuesByColumn.put(thisTable.columnPaisId, paisId == null ? null : new MDFTableKey(paisId, PaisTable.getCurrent()));
        setValue(thisTable.paisRelationship, null);
    }

    public void setPaisIdWithMDFTableKey(MDFTableKey paisId) {
        valuesByColumn.put(thisTable.columnPaisId, paisId);
        setValue(thisTable.paisRelationship, null);
    }

    public String getTelefono() {
        return (String) valuesByColumn.get(thisTable.columnTelefono);
    }

    public void setTelefono(String telefono) {
        valuesByColumn.put(thisTable.columnTelefono, telefono);
    }

    public String getImportationId() {
        return (String) valuesByColumn.get(thisTable.columnImportationId);
    }

    public void setImportationId(String importationId) {
        valuesByColumn.put(thisTable.columnImportationId, importationId);
    }

    /**
     * A Boolean that is null while unset; unboxing the result straight into a boolean would throw
     * NullPointerException.
     */
    public Boolean getIsPremium() {
        return (Boolean) valuesByColumn.get(thisTable.columnIsPremium);
    }

    public void setIsPremium(Boolean isPremium) {
        valuesByColumn.put(thisTable.columnIsPremium, isPremium);
    }

    public String getStatus() {
        return (String) valuesByColumn.get(thisTable.columnStatus);
    }

    public void setStatus(String status) {
        valuesByColumn.put(thisTable.columnStatus, status);
    }

    /**
     * This and the five following Long columns are stored as plain Long values, not MDFTableKey
     * wrappers, so they have no related object and no fallback lookup.
     */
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

    /**
     * Integer column; null until set.
     */
    public Integer getSinVersion() {
        return (Integer) valuesByColumn.get(thisTable.columnSinVersion);
    }

    public void setSinVersion(Integer sinVersion) {
        valuesByColumn.put(thisTable.columnSinVersion, sinVersion);
    }

    /******************************
     * Relationships management
     ******************************/
    public void setUser(User user) {
        if (user == null) {
            setUserId(null);
        } else {
            setUserId(user.getOid());
        }

        // The change is recorded under the name "user" only while checkRelationshipFieldChanges is
        // true; the list loaders below switch that flag off while they fill relations.
        if (checkRelationshipFieldChanges) addChangedRelationshipField("user", user);
        // This has to come after setUserId, because setUserId clears the cached relation; swapping
        // the two lines would leave the cache empty.
        setValue(thisTable.userRelationship, user);
    }

    /**
     * Returns the cached User when its oid still matches the current id, and otherwise fetches by
     * id and caches the result. Example: cached user with oid 5 and key 5 returns the cached
     * object; if setUserIdWithMDFTableKey later stores 7, the cache is cleared and user 7 is
     * loaded.
     */
    public User getUser() {
        User relValue = (User) getValue(thisTable.userRelationship);
        // getUserId falls back to the cached object's oid, so with an empty key column the cached
        // object always matches itself here.
        Long pkValue = getUserId();
        if (relValue != null) {
            // Null-safe comparison: a cached user with no oid matches only when the id is null
            // too.
            if (relValue.getOid() == null ? pkValue == null : relValue.getOid().equals(pkValue)) {
                return relValue;
            }
            // Pk value has changed, clear...
            setValue(thisTable.userRelationship, null);
        }
        if (pkValue != null) {
            // The fetch result is cached even when it is null; a later call with the same id
            // fetches again, because a null cache never short-circuits.
            relValue = (User) UserTable.getCurrent().findOneByPk(pkValue);
            setValue(thisTable.userRelationship, relValue);
            return relValue;
        }
        // No id and no matching cached object, so there is nothing to fetch.
        return null;
    }

    /**
     * Reads only the cache: it never queries and may return an object whose oid differs from the
     * current key.
     */
    public User getUserWithoutFetch() {
        return (User) getValue(thisTable.userRelationship);
    }

    /**
     * Same key-then-cache order as setUser; the cached object is stored last because
     * setPropositoFincaId clears it.
     */
    public void setPropositoFinca(PropositoFinca propositoFinca) {
        if (propositoFinca == null) {
            setPropositoFincaId(null);
        } else {
            setPropositoFincaId(propositoFinca.getOid());
        }

        if (checkRelationshipFieldChanges) addChangedRelationshipField("propositoFinca", propositoFinca);
        setValue(thisTable.propositoFincaRelationship, propositoFinca);
    }

    /**
     * Same match-or-refetch logic as getUser, fetching from PropositoFincaTable.getCurrent().
     */
    public PropositoFinca getPropositoFinca() {
        PropositoFinca relValue = (PropositoFinca) getValue(thisTable.propositoFincaRelationship);
        Long pkValue = getPropositoFincaId();
        if (relValue != null) {
            if (relValue.getOid() == null ? pkValue == null : relValue.getOid().equals(pkValue)) {
                return relValue;
            }
            // Pk value has changed, clear...
            setValue(thisTable.propositoFincaRelationship, null);
        }
        if (pkValue != null) {
            relValue = (PropositoFinca) PropositoFincaTable.getCurrent().findOneByPk(pkValue);
            setValue(thisTable.propositoFincaRelationship, relValue);
            return relValue;
        }
        return null;
    }

    /**
     * Cache only, no query.
     */
    public PropositoFinca getPropositoFincaWithoutFetch() {
        return (PropositoFinca) getValue(thisTable.propositoFincaRelationship);
    }

    /**
     * Sets the Area key from the object's oid, records the change when the flag is on, then caches
     * the object.
     */
    public void setArea(Area area) {
        if (area == null) {
            setAreaId(null);
        } else {
            setAreaId(area.getOid());
        }

        if (checkRelationshipFieldChanges) addChangedRelationshipField("area", area);
        setValue(thisTable.areaRelationship, area);
    }

    /**
     * Returns the cached Area if its oid equals getAreaId(), otherwise queries
     * AreaTable.getCurrent() by that id and caches the result.
     */
    public Area getArea() {
        Area relValue = (Area) getValue(thisTable.areaRelationship);
        Long pkValue = getAreaId();
        if (relValue != null) {
            if (relValue.getOid() == null ? pkValue == null : relValue.getOid().equals(pkValue)) {
                return relValue;
            }
            // Pk value has changed, clear...
            setValue(thisTable.areaRelationship, null);
        }
        if (pkValue != null) {
            relValue = (Area) AreaTable.getCurrent().findOneByPk(pkValue);
            setValue(thisTable.areaRelationship, relValue);
            return relValue;
        }
        return null;
    }

    /**
     * Cache only, no query, and no check against the current key.
     */
    public Area getAreaWithoutFetch() {
        return (Area) getValue(thisTable.areaRelationship);
    }

    /**
     * Same ordering as the other single-object setters: key first, object cached last.
     */
    public void setMedidaLeche(MedidaLeche medidaLeche) {
        if (medidaLeche == null) {
            setMedidaLecheId(null);
        } else {
            setMedidaLecheId(medidaLeche.getOid());
        }

        if (checkRelationshipFieldChanges) addChangedRelationshipField("medidaLeche", medidaLeche);
        setValue(thisTable.medidaLecheRelationship, medidaLeche);
    }

    /**
     * Match-or-refetch against MedidaLecheTable.getCurrent().
     */
    public MedidaLeche getMedidaLeche() {
        MedidaLeche relValue = (MedidaLeche) getValue(thisTable.medidaLecheRelationship);
        Long pkValue = getMedidaLecheId();
        if (relValue != null) {
            if (relValue.getOid() == null ? pkValue == null : relValue.getOid().equals(pkValue)) {
                return relValue;
            }
            // Pk value has changed, clear...
            setValue(thisTable.medidaLecheRelationship, null);
        }
        if (pkValue != null) {
            relValue = (MedidaLeche) MedidaLecheTable.getCurrent().findOneByPk(pkValue);
            setValue(thisTable.medidaLecheRelationship, relValue);
            return relValue;
        }
        return null;
    }

    /**
     * Cache only, no query.
     */
    public MedidaLeche getMedidaLecheWithoutFetch() {
        return (MedidaLeche) getValue(thisTable.medidaLecheRelationship);
    }

    /**
     * Key from the object's oid first, then the cached object, so the cache survives the clearing
     * done by setMedidaPesoId.
     */
    public void setMedidaPeso(MedidaPeso medidaPeso) {
        if (medidaPeso == null) {
            setMedidaPesoId(null);
        } else {
            setMedidaPesoId(medidaPeso.getOid());
        }

        if (checkRelationshipFieldChanges) addChangedRelationshipField("medidaPeso", medidaPeso);
        setValue(thisTable.medidaPesoRelationship, medidaPeso);
    }

    /**
     * Match-or-refetch against MedidaPesoTable.getCurrent().
     */
    public MedidaPeso getMedidaPeso() {
        MedidaPeso relValue = (MedidaPeso) getValue(thisTable.medidaPesoRelationship);
        Long pkValue = getMedidaPesoId();
        if (relValue != null) {
            if (relValue.getOid() == null ? pkValue == null : relValue.getOid().equals(pkValue)) {
                return relValue;
            }
            // Pk value has changed, clear...
            setValue(thisTable.medidaPesoRelationship, null);
        }
        if (pkValue != null) {
            relValue = (MedidaPeso) MedidaPesoTable.getCurrent().findOneByPk(pkValue);
            setValue(thisTable.medidaPesoRelationship, relValue);
            return relValue;
        }
        return null;
    }

    /**
     * Cache only, no query.
     */
    public MedidaPeso getMedidaPesoWithoutFetch() {
        return (MedidaPeso) getValue(thisTable.medidaPesoRelationship);
    }

    /**
     * Key first, optional change record, then the cached Pais.
     */
    public void setPais(Pais pais) {
        if (pais == null) {
            setPaisId(null);
        } else {
            setPaisId(pais.getOid());
        }

        if (checkRelationshipFieldChanges) addChangedRelationshipField("pais", pais);
        setValue(thisTable.paisRelationship, pais);
    }

    /**
     * Returns the cached Pais while its oid equals getPaisId(), otherwise queries
     * PaisTable.getCurrent() by that id.
     */
    public Pais getPais() {
        Pais relValue = (Pais) getValue(thisTable.paisRelationship);
        Long pkValue = getPaisId();
        if (relValue != null) {
            if (relValue.getOid() == null ? pkValue == null : relValue.getOid().equals(pkValue)) {
                return relValue;
            }
            // Pk value has changed, clear...
            setValue(thisTable.paisRelationship, null);
        }
        if (pkValue != null) {
            relValue = (Pais) PaisTable.getCurrent().findOneByPk(pkValue);
            setValue(thisTable.paisRelationship, relValue);
            return relValue;
        }
        return null;
    }

    /**
     * Cache only, no query.
     */
    public Pais getPaisWithoutFetch() {
        return (Pais) getValue(thisTable.paisRelationship);
    }

    /**
     * Key first, optional change record, then the cached Ciudad.
     */
    public void setCiudad(Ciudad ciudad) {
        if (ciudad == null) {
            setCiudadId(null);
        } else {
            setCiudadId(ciudad.getOid());
        }

        if (checkRelationshipFieldChanges) addChangedRelationshipField("ciudad", ciudad);
        setValue(thisTable.ciudadRelationship, ciudad);
    }

    /**
     * Match-or-refetch against CiudadTable.getCurrent().
     */
    public Ciudad getCiudad() {
        Ciudad relValue = (Ciudad) getValue(thisTable.ciudadRelationship);
        Long pkValue = getCiudadId();
        if (relValue != null) {
            if (relValue.getOid() == null ? pkValue == null : relValue.getOid().equals(pkValue)) {
                return relValue;
            }
            // Pk value has changed, clear...
            setValue(thisTable.ciudadRelationship, null);
        }
        if (pkValue != null) {
            relValue = (Ciudad) CiudadTable.getCurrent().findOneByPk(pkValue);
            setValue(thisTable.ciudadRelationship, relValue);
            return relValue;
        }
        return null;
    }

    /**
     * Cache only, no query.
     */
    public Ciudad getCiudadWithoutFetch() {
        return (Ciudad) getValue(thisTable.ciudadRelationship);
    }

    /**
     * Replaces the whole cached list; passing null makes the next getTrabajadoresFincas load the
     * list from storage again, provided the oid is set.
     */
    public void setTrabajadoresFincas(ArrayList<TrabajadorFinca> trabajadoresFincas) {
        if (checkRelationshipFieldChanges) addChangedRelationshipField("trabajadoresFincas", trabajadoresFincas);
        setValue(thisTable.trabajadoresFincasRelationship, trabajadoresFincas);
    }

    /**
     * If no list is cached yet, a new one holding only this element is stored, and
     * getTrabajadoresFincas then returns that list without querying stored rows.
     */
    public void addTrabajadorFinca(TrabajadorFinca trabajadoresFinca) {
        ArrayList elements = getValueAsArray(thisTable.trabajadoresFincasRelationship);
        if (elements == null) {
            elements = new ArrayList();
            setValue(thisTable.trabajadoresFincasRelationship, elements);
        }
        elements.add(trabajadoresFinca);
        // The whole list, not just the added element, is recorded as the changed field.
        if (checkRelationshipFieldChanges) addChangedRelationshipField("trabajadoresFincas", elements);
    }

    /**
     * Does nothing when no list is cached; otherwise ArrayList.remove drops the first element
     * equal to the argument.
     */
    public void removeTrabajadorFinca(TrabajadorFinca trabajadoresFinca) {
        ArrayList elements = getValueAsArray(thisTable.trabajadoresFincasRelationship);
        if (elements != null) {
            elements.remove(trabajadoresFinca);
            if (checkRelationshipFieldChanges) addChangedRelationshipField("trabajadoresFincas", elements);
        }
    }

    /**
     * Loads the list once per object and caches it, so later calls return the same list instance
     * even if stored rows change.
     */
    public ArrayList<TrabajadorFinca> getTrabajadoresFincas() {
        ArrayList<TrabajadorFinca> elements = (ArrayList<TrabajadorFinca>) getValueAsArray(thisTable.trabajadoresFincasRelationship);
        if (elements == null) {
            if (getOid() != null) {
                // The flag is switched off while the loaded list is stored and then set back to
                // the caller's value, so no change record is made here during the load.
                boolean checkRelFieldChanges = checkRelationshipFieldChanges;
                checkRelationshipFieldChanges = false;
                elements = retrieveTrabajadoresFincas();
                setValue(thisTable.trabajadoresFincasRelationship, elements);
                checkRelationshipFieldChanges = checkRelFieldChanges;
            } else {
                // An unsaved farm has no oid to query by, so it gets an empty list that is not
                // cached; elements added to this returned list are not kept.
                elements = new ArrayList<TrabajadorFinca>();
            }
        }
        return elements;
    }

    /**
     * Counts once and caches the number in counttrabajadoresFincas; the count fields are assigned
     * only in these count methods, so later calls return the first count.
     */
    public int getTrabajadoresFincasCount() {
        if (counttrabajadoresFincas == null) {
            TrabajadorFincaTable relatedTable = TrabajadorFincaTable.getCurrent();
            Criteria crit = new Criteria(relatedTable);
            // The count comes from the table, filtered on the finca id column, not from the cached
            // list, so elements added in memory but not stored are not counted.
            crit.addWhereEquals(relatedTable.columnFincaId, getOid());
            counttrabajadoresFincas = relatedTable.countWithCriteria(crit);
        }
        // The cached Integer is unboxed to int.
        return counttrabajadoresFincas;
    }

    public ArrayList<TrabajadorFinca> getTrabajadoresFincasWithoutFetch() {
        return (ArrayList<TrabajadorFinca>) getValueAsArray(thisTable.trabajadoresFincasRelationship);
    }

    /**
     * Queries on every call and caches nothing; getTrabajadoresFincas is the caching path.
     */
    public ArrayList<TrabajadorFinca> retrieveTrabajadoresFincas() {
        return (ArrayList<TrabajadorFinca>) TrabajadorFincaTable.getCurrent().findWithColumn(TrabajadorFincaTable.getCurrent().columnFincaId, getOid());
    }

    /**
     * Returns the same cached list as getTrabajadoresFincasWithoutFetch.
     */
    public ArrayList<TrabajadorFinca> trabajadoresFincasWithoutFetch() {
        return (ArrayList<TrabajadorFinca>) getValueAsArray(thisTable.trabajadoresFincasRelationship);
    }

    /**
     * Replaces the cached animal list; null makes getAnimales reload it from storage.
     */
    public void setAnimales(ArrayList<Animal> animales) {
        if (checkRelationshipFieldChanges) addChangedRelationshipField("animales", animales);
        setValue(thisTable.animalesRelationship, animales);
    }

    /**
     * Creates and stores a list when none is cached, so adding before any load leaves a cache
     * holding only the new animals.
     */
    public void addAnimal(Animal animales) {
        ArrayList elements = getValueAsArray(thisTable.animalesRelationship);
        if (elements == null) {
            elements = new ArrayList();
            setValue(thisTable.animalesRelationship, elements);
        }
        elements.add(animales);
        if (checkRelationshipFieldChanges) addChangedRelationshipField("animales", elements);
    }

    /**
     * A no-op when the animal list was never loaded or set.
     */
    public void removeAnimal(Animal animales) {
        ArrayList elements = getValueAsArray(thisTable.animalesRelationship);
        if (elements != null) {
            elements.remove(animales);
            if (checkRelationshipFieldChanges) addChangedRelationshipField("animales", elements);
        }
    }

    /**
     * First call with an oid queries by finca id and caches the list; without an oid, an uncached
     * empty list is returned.
     */
    public ArrayList<Animal> getAnimales() {
        ArrayList<Animal> elements = (ArrayList<Animal>) getValueAsArray(thisTable.animalesRelationship);
        if (elements == null) {
            if (getOid() != null) {
                boolean checkRelFieldChanges = checkRelationshipFieldChanges;
                checkRelationshipFieldChanges = false;
                elements = retrieveAnimales();
                setValue(thisTable.animalesRelationship, elements);
                checkRelationshipFieldChanges = checkRelFieldChanges;
            } else {
                elements = new ArrayList<Animal>();
            }
        }
        return elements;
    }

    /**
     * Cached count of stored animals for this oid, separate from the in-memory list.
     */
    public int getAnimalesCount() {
        if (countanimales == null) {
            AnimalTable relatedTable = AnimalTable.getCurrent();
            Criteria crit = new Criteria(relatedTable);
            crit.addWhereEquals(relatedTable.columnFincaId, getOid());
            countanimales = relatedTable.countWithCriteria(crit);
        }
        return countanimales;
    }

    public ArrayList<Animal> getAnimalesWithoutFetch() {
        return (ArrayList<Animal>) getValueAsArray(thisTable.animalesRelationship);
    }

    /**
     * Fresh query each call, no caching.
     */
    public ArrayList<Animal> retrieveAnimales() {
        return (ArrayList<Animal>) AnimalTable.getCurrent().findWithColumn(AnimalTable.getCurrent().columnFincaId, getOid());
    }

    /**
     * Same result as getAnimalesWithoutFetch.
     */
    public ArrayList<Animal> animalesWithoutFetch() {
        return (ArrayList<Animal>) getValueAsArray(thisTable.animalesRelationship);
    }

    /**
     * Replaces the cached event list; recording the change depends on the flag.
     */
    public void setEventos(ArrayList<Evento> eventos) {
        if (checkRelationshipFieldChanges) addChangedRelationshipField("eventos", eventos);
        setValue(thisTable.eventosRelationship, eventos);
    }

    /**
     * Lazily creates the cached list before adding, and records the whole list as changed.
     */
    public void addEvento(Evento eventos) {
        ArrayList elements = getValueAsArray(thisTable.eventosRelationship);
        if (elements == null) {
            elements = new ArrayList();
            setValue(thisTable.eventosRelationship, elements);
        }
        elements.add(eventos);
        if (checkRelationshipFieldChanges) addChangedRelationshipField("eventos", elements);
    }

    /**
     * Removes only from an already cached list.
     */
    public void removeEvento(Evento eventos) {
        ArrayList elements = getValueAsArray(thisTable.eventosRelationship);
        if (elements != null) {
            elements.remove(eventos);
            if (checkRelationshipFieldChanges) addChangedRelationshipField("eventos", elements);
        }
    }

    /**
     * Loads events by finca id once with change recording paused, and returns an uncached empty
     * list for an unsaved farm.
     */
    public ArrayList<Evento> getEventos() {
        ArrayList<Evento> elements = (ArrayList<Evento>) getValueAsArray(thisTable.eventosRelationship);
        if (elements == null) {
            if (getOid() != null) {
                boolean checkRelFieldChanges = checkRelationshipFieldChanges;
                checkRelationshipFieldChanges = false;
                elements = retrieveEventos();
                setValue(thisTable.eventosRelationship, elements);
                checkRelationshipFieldChanges = checkRelFieldChanges;
            } else {
                elements = new ArrayList<Evento>();
            }
        }
        return elements;
    }

    /**
     * Count query on the event table's finca id column, computed once.
     */
    public int getEventosCount() {
        if (counteventos == null) {
            EventoTable relatedTable = EventoTable.getCurrent();
            Criteria crit = new Criteria(relatedTable);
            crit.addWhereEquals(relatedTable.columnFincaId, getOid());
            counteventos = relatedTable.countWithCriteria(crit);
        }
        return counteventos;
    }

    public ArrayList<Evento> getEventosWithoutFetch() {
        return (ArrayList<Evento>) getValueAsArray(thisTable.eventosRelationship);
    }

    /**
     * Uncached query by finca id.
     */
    public ArrayList<Evento> retrieveEventos() {
        return (ArrayList<Evento>) EventoTable.getCurrent().findWithColumn(EventoTable.getCurrent().columnFincaId, getOid());
    }

    public ArrayList<Evento> eventosWithoutFetch() {
        return (ArrayList<Evento>) getValueAsArray(thisTable.eventosRelationship);
    }

    /**
     * Replaces the cached purchase list.
     */
    public void setComprasGanado(ArrayList<CompraGanado> comprasGanado) {
        if (checkRelationshipFieldChanges) addChangedRelationshipField("comprasGanado", comprasGanado);
        setValue(thisTable.comprasGanadoRelationship, comprasGanado);
    }

    /**
     * Lazily creates the cached purchase list before adding.
     */
    public void addCompraGanado(CompraGanado comprasGanado) {
        ArrayList elements = getValueAsArray(thisTable.comprasGanadoRelationship);
        if (elements == null) {
            elements = new ArrayList();
            setValue(thisTable.comprasGanadoRelationship, elements);
        }
        elements.add(comprasGanado);
        if (checkRelationshipFieldChanges) addChangedRelationshipField("comprasGanado", elements);
    }

    /**
     * Removes only from an already cached list.
     */
    public void removeCompraGanado(CompraGanado comprasGanado) {
        ArrayList elements = getValueAsArray(thisTable.comprasGanadoRelationship);
        if (elements != null) {
            elements.remove(comprasGanado);
            if (checkRelationshipFieldChanges) addChangedRelationshipField("comprasGanado", elements);
        }
    }

    /**
     * One-time load by finca id with change recording paused.
     */
    public ArrayList<CompraGanado> getComprasGanado() {
        ArrayList<CompraGanado> elements = (ArrayList<CompraGanado>) getValueAsArray(thisTable.comprasGanadoRelationship);
        if (elements == null) {
            if (getOid() != null) {
                boolean checkRelFieldChanges = checkRelationshipFieldChanges;
                checkRelationshipFieldChanges = false;
                elements = retrieveComprasGanado();
                setValue(thisTable.comprasGanadoRelationship, elements);
                checkRelationshipFieldChanges = checkRelFieldChanges;
            } else {
                elements = new ArrayList<CompraGanado>();
            }
        }
        return elements;
    }

    /**
     * Computed once from the purchase table and then reused.
     */
    public int getComprasGanadoCount() {
        if (countcomprasGanado == null) {
            CompraGanadoTable relatedTable = CompraGanadoTable.getCurrent();
            Criteria crit = new Criteria(relatedTable);
            crit.addWhereEquals(relatedTable.columnFincaId, getOid());
            countcomprasGanado = relatedTable.countWithCriteria(crit);
        }
        return countcomprasGanado;
    }

    public ArrayList<CompraGanado> getComprasGanadoWithoutFetch() {
        return (ArrayList<CompraGanado>) getValueAsArray(thisTable.comprasGanadoRelationship);
    }

    /**
     * Uncached query by finca id.
     */
    public ArrayList<CompraGanado> retrieveComprasGanado() {
        return (ArrayList<CompraGanado>) CompraGanadoTable.getCurrent().findWithColumn(CompraGanadoTable.getCurrent().columnFincaId, getOid());
    }

    public ArrayList<CompraGanado> comprasGanadoWithoutFetch() {
        return (ArrayList<CompraGanado>) getValueAsArray(thisTable.comprasGanadoRelationship);
    }

    /**
     * Replaces the cached milk-sale list.
     */
    public void setVentasLeche(ArrayList<VentaLeche> ventasLeche) {
        if (checkRelationshipFieldChanges) addChangedRelationshipField("ventasLeche", ventasLeche);
        setValue(thisTable.ventasLecheRelationship, ventasLeche);
    }

    /**
     * Lazily creates the cached list before adding.
     */
    public void addVentaLeche(VentaLeche ventasLeche) {
        ArrayList elements = getValueAsArray(thisTable.ventasLecheRelationship);
        if (elements == null) {
            elements = new ArrayList();
            setValue(thisTable.ventasLecheRelationship, elements);
        }
        elements.add(ventasLeche);
        if (checkRelationshipFieldChanges) addChangedRelationshipField("ventasLeche", elements);
    }

    /**
     * Removes only from an already cached list.
     */
    public void removeVentaLeche(VentaLeche ventasLeche) {
        ArrayList elements = getValueAsArray(thisTable.ventasLecheRelationship);
        if (elements != null) {
            elements.remove(ventasLeche);
            if (checkRelationshipFieldChanges) addChangedRelationshipField("ventasLeche", elements);
        }
    }

    /**
     * One-time load by finca id with change recording paused.
     */
    public ArrayList<VentaLeche> getVentasLeche() {
        ArrayList<VentaLeche> elements = (ArrayList<VentaLeche>) getValueAsArray(thisTable.ventasLecheRelationship);
        if (elements == null) {
            if (getOid() != null) {
                boolean checkRelFieldChanges = checkRelationshipFieldChanges;
                checkRelationshipFieldChanges = false;
                elements = retrieveVentasLeche();
                setValue(thisTable.ventasLecheRelationship, elements);
                checkRelationshipFieldChanges = checkRelFieldChanges;
            } else {
                elements = new ArrayList<VentaLeche>();
            }
        }
        return elements;
    }

    /**
     * Computed once from the table and then reused.
     */
    public int getVentasLecheCount() {
        if (countventasLeche == null) {
            VentaLecheTable relatedTable = VentaLecheTable.getCurrent();
            Criteria crit = new Criteria(relatedTable);
            crit.addWhereEquals(relatedTable.columnFincaId, getOid());
            countventasLeche = relatedTable.countWithCriteria(crit);
        }
        return countventasLeche;
    }

    public ArrayList<VentaLeche> getVentasLecheWithoutFetch() {
        return (ArrayList<VentaLeche>) getValueAsArray(thisTable.ventasLecheRelationship);
    }

    /**
     * Uncached query by finca id.
     */
    public ArrayList<VentaLeche> retrieveVentasLeche() {
        return (ArrayList<VentaLeche>) VentaLecheTable.getCurrent().findWithColumn(VentaLecheTable.getCurrent().columnFincaId, getOid());
    }

    public ArrayList<VentaLeche> ventasLecheWithoutFetch() {
        return (ArrayList<VentaLeche>) getValueAsArray(thisTable.ventasLecheRelationship);
    }

    /**
     * Replaces the cached VentaGanado list for the finca id relation; the target relation below is
     * kept separately.
     */
    public void setVentasGanado(ArrayList<VentaGanado> ventasGanado) {
        if (checkRelationshipFieldChanges) addChangedRelationshipField("ventasGanado", ventasGanado);
        setValue(thisTable.ventasGanadoRelationship, ventasGanado);
    }

    /**
     * Lazily creates the cached list before adding.
     */
    public void addVentaGanado(VentaGanado ventasGanado) {
        ArrayList elements = getValueAsArray(thisTable.ventasGanadoRelationship);
        if (elements == null) {
            elements = new ArrayList();
            setValue(thisTable.ventasGanadoRelationship, elements);
        }
        elements.add(ventasGanado);
        if (checkRelationshipFieldChanges) addChangedRelationshipField("ventasGanado", elements);
    }

    /**
     * Removes only from an already cached list.
     */
    public void removeVentaGanado(VentaGanado ventasGanado) {
        ArrayList elements = getValueAsArray(thisTable.ventasGanadoRelationship);
        if (elements != null) {
            elements.remove(ventasGanado);
            if (checkRelationshipFieldChanges) addChangedRelationshipField("ventasGanado", elements);
        }
    }

    /**
     * Loads VentaGanado rows whose finca id column matches this oid, once, with change recording
     * paused.
     */
    public ArrayList<VentaGanado> getVentasGanado() {
        ArrayList<VentaGanado> elements = (ArrayList<VentaGanado>) getValueAsArray(thisTable.ventasGanadoRelationship);
        if (elements == null) {
            if (getOid() != null) {
                boolean checkRelFieldChanges = checkRelationshipFieldChanges;
                checkRelationshipFieldChanges = false;
                elements = retrieveVentasGanado();
                setValue(thisTable.ventasGanadoRelationship, elements);
                checkRelationshipFieldChanges = checkRelFieldChanges;
            } else {
                elements = new ArrayList<VentaGanado>();
            }
        }
        return elements;
    }

    /**
     * Counted on columnFincaId, so rows that point here only through the target column are not
     * included.
     */
    public int getVentasGanadoCount() {
        if (countventasGanado == null) {
            VentaGanadoTable relatedTable = VentaGanadoTable.getCurrent();
            Criteria crit = new Criteria(relatedTable);
            crit.addWhereEquals(relatedTable.columnFincaId, getOid());
            countventasGanado = relatedTable.countWithCriteria(crit);
        }
        return countventasGanado;
    }

    public ArrayList<VentaGanado> getVentasGanadoWithoutFetch() {
        return (ArrayList<VentaGanado>) getValueAsArray(thisTable.ventasGanadoRelationship);
    }

    /**
     * Uncached query on columnFincaId.
     */
    public ArrayList<VentaGanado> retrieveVentasGanado() {
        return (ArrayList<VentaGanado>) VentaGanadoTable.getCurrent().findWithColumn(VentaGanadoTable.getCurrent().columnFincaId, getOid());
    }

    public ArrayList<VentaGanado> ventasGanadoWithoutFetch() {
        return (ArrayList<VentaGanado>) getValueAsArray(thisTable.ventasGanadoRelationship);
    }

    /**
     * A second VentaGanado relation, kept under its own relationship and change name, separate
     * from ventasGanado.
     */
    public void setVentasGanadoTarget(ArrayList<VentaGanado> ventasGanadoTarget) {
        if (checkRelationshipFieldChanges) addChangedRelationshipField("ventasGanadoTarget", ventasGanadoTarget);
        setValue(thisTable.ventasGanadoTargetRelationship, ventasGanadoTarget);
    }

    /**
     * Lazily creates the cached target list before adding.
     */
    public void addVentasGanadoTarget(VentaGanado ventasGanadoTarget) {
        ArrayList elements = getValueAsArray(thisTable.ventasGanadoTargetRelationship);
        if (elements == null) {
            elements = new ArrayList();
            setValue(thisTable.ventasGanadoTargetRelationship, elements);
        }
        elements.add(ventasGanadoTarget);
        if (checkRelationshipFieldChanges) addChangedRelationshipField("ventasGanadoTarget", elements);
    }

    /**
     * Removes only from an already cached target list.
     */
    public void removeVentasGanadoTarget(VentaGanado ventasGanadoTarget) {
        ArrayList elements = getValueAsArray(thisTable.ventasGanadoTargetRelationship);
        if (elements != null) {
            elements.remove(ventasGanadoTarget);
            if (checkRelationshipFieldChanges) addChangedRelationshipField("ventasGanadoTarget", elements);
        }
    }

    /**
     * Loads VentaGanado rows through columnTargetFincaId rather than columnFincaId, once, with
     * change recording paused.
     */
    public ArrayList<VentaGanado> getVentasGanadoTarget() {
        ArrayList<VentaGanado> elements = (ArrayList<VentaGanado>) getValueAsArray(thisTable.ventasGanadoTargetRelationship);
        if (elements == null) {
            if (getOid() != null) {
                boolean checkRelFieldChanges = checkRelationshipFieldChanges;
                checkRelationshipFieldChanges = false;
                elements = retrieveVentasGanadoTarget();
                setValue(thisTable.ventasGanadoTargetRelationship, elements);
                checkRelationshipFieldChanges = checkRelFieldChanges;
            } else {
                elements = new ArrayList<VentaGanado>();
            }
        }
        return elements;
    }

    /**
     * Counts on columnTargetFincaId, so it can differ from getVentasGanadoCount for the same farm.
     */
    public int getVentasGanadoTargetCount() {
        if (countventasGanadoTarget == null) {
            VentaGanadoTable relatedTable = VentaGanadoTable.getCurrent();
            Criteria crit = new Criteria(relatedTable);
            crit.addWhereEquals(relatedTable.columnTargetFincaId, getOid());
            countventasGanadoTarget = relatedTable.countWithCriteria(crit);
        }
        return countventasGanadoTarget;
    }

    public ArrayList<VentaGanado> getVentasGanadoTargetWithoutFetch() {
        return (ArrayList<VentaGanado>) getValueAsArray(thisTable.ventasGanadoTargetRelationship);
    }

    /**
     * Uncached query on the target column.
     */
    public ArrayList<VentaGanado> retrieveVentasGanadoTarget() {
        return (ArrayList<VentaGanado>) VentaGanadoTable.getCurrent().findWithColumn(VentaGanadoTable.getCurrent().columnTargetFincaId, getOid());
    }

    public ArrayList<VentaGanado> ventasGanadoTargetWithoutFetch() {
        return (ArrayList<VentaGanado>) getValueAsArray(thisTable.ventasGanadoTargetRelationship);
    }

    /**
     * Replaces the cached invitation list.
     */
    public void setInvitacionesUsuario(ArrayList<InvitacionUsuario> invitacionesUsuario) {
        if (checkRelationshipFieldChanges) addChangedRelationshipField("invitacionesUsuario", invitacionesUsuario);
        setValue(thisTable.invitacionesUsuarioRelationship, invitacionesUsuario);
    }

    /**
     * Lazily creates the cached list before adding.
     */
    public void addInvitacionUsuario(InvitacionUsuario invitacionesUsuario) {
        ArrayList elements = getValueAsArray(thisTable.invitacionesUsuarioRelationship);
        if (elements == null) {
            elements = new ArrayList();
            setValue(thisTable.invitacionesUsuarioRelationship, elements);
        }
        elements.add(invitacionesUsuario);
        if (checkRelationshipFieldChanges) addChangedRelationshipField("invitacionesUsuario", elements);
    }

    /**
     * Removes only from an already cached list.
     */
    public void removeInvitacionUsuario(InvitacionUsuario invitacionesUsuario) {
        ArrayList elements = getValueAsArray(thisTable.invitacionesUsuarioRelationship);
        if (elements != null) {
            elements.remove(invitacionesUsuario);
            if (checkRelationshipFieldChanges) addChangedRelationshipField("invitacionesUsuario", elements);
        }
    }

    /**
     * One-time load by finca id with change recording paused.
     */
    public ArrayList<InvitacionUsuario> getInvitacionesUsuario() {
        ArrayList<InvitacionUsuario> elements = (ArrayList<InvitacionUsuario>) getValueAsArray(thisTable.invitacionesUsuarioRelationship);
        if (elements == null) {
            if (getOid() != null) {
                boolean checkRelFieldChanges = checkRelationshipFieldChanges;
                checkRelationshipFieldChanges = false;
                elements = retrieveInvitacionesUsuario();
                setValue(thisTable.invitacionesUsuarioRelationship, elements);
                checkRelationshipFieldChanges = checkRelFieldChanges;
            } else {
                elements = new ArrayList<InvitacionUsuario>();
            }
        }
        return elements;
    }

    /**
     * Computed once from the invitation table and then reused.
     */
    public int getInvitacionesUsuarioCount() {
        if (countinvitacionesUsuario == null) {
            InvitacionUsuarioTable relatedTable = InvitacionUsuarioTable.getCurrent();
            Criteria crit = new Criteria(relatedTable);
            crit.addWhereEquals(relatedTable.columnFincaId, getOid());
            countinvitacionesUsuario = relatedTable.countWithCriteria(crit);
        }
        return countinvitacionesUsuario;
    }

    public ArrayList<InvitacionUsuario> getInvitacionesUsuarioWithoutFetch() {
        return (ArrayList<InvitacionUsuario>) getValueAsArray(thisTable.invitacionesUsuarioRelationship);
    }

    /**
     * Uncached query by finca id.
     */
    public ArrayList<InvitacionUsuario> retrieveInvitacionesUsuario() {
        return (ArrayList<InvitacionUsuario>) InvitacionUsuarioTable.getCurrent().findWithColumn(InvitacionUsuarioTable.getCurrent().columnFincaId, getOid());
    }

    public ArrayList<InvitacionUsuario> invitacionesUsuarioWithoutFetch() {
        return (ArrayList<InvitacionUsuario>) getValueAsArray(thisTable.invitacionesUsuarioRelationship);
    }

    /**
     * Replaces the cached report list.
     */
    public void setInformes(ArrayList<Informe> informes) {
        if (checkRelationshipFieldChanges) addChangedRelationshipField("informes", informes);
        setValue(thisTable.informesRelationship, informes);
    }

    /**
     * Lazily creates the cached list before adding.
     */
    public void addInforme(Informe informes) {
        ArrayList elements = getValueAsArray(thisTable.informesRelationship);
        if (elements == null) {
            elements = new ArrayList();
            setValue(thisTable.informesRelationship, elements);
        }
        elements.add(informes);
        if (checkRelationshipFieldChanges) addChangedRelationshipField("informes", elements);
    }

    /**
     * Removes only from an already cached list.
     */
    public void removeInforme(Informe informes) {
        ArrayList elements = getValueAsArray(thisTable.informesRelationship);
        if (elements != null) {
            elements.remove(informes);
            if (checkRelationshipFieldChanges) addChangedRelationshipField("informes", elements);
        }
    }

    /**
     * One-time load by finca id with change recording paused.
     */
    public ArrayList<Informe> getInformes() {
        ArrayList<Informe> elements = (ArrayList<Informe>) getValueAsArray(thisTable.informesRelationship);
        if (elements == null) {
            if (getOid() != null) {
                boolean checkRelFieldChanges = checkRelationshipFieldChanges;
                checkRelationshipFieldChanges = false;
                elements = retrieveInformes();
                setValue(thisTable.informesRelationship, elements);
                checkRelationshipFieldChanges = checkRelFieldChanges;
            } else {
                elements = new ArrayList<Informe>();
            }
        }
        return elements;
    }

    /**
     * Computed once from the report table and then reused.
     */
    public int getInformesCount() {
        if (countinformes == null) {
            InformeTable relatedTable = InformeTable.getCurrent();
            Criteria crit = new Criteria(relatedTable);
            crit.addWhereEquals(relatedTable.columnFincaId, getOid());
            countinformes = relatedTable.countWithCriteria(crit);
        }
        return countinformes;
    }

    public ArrayList<Informe> getInformesWithoutFetch() {
        return (ArrayList<Informe>) getValueAsArray(thisTable.informesRelationship);
    }

    /**
     * Uncached query by finca id.
     */
    public ArrayList<Informe> retrieveInformes() {
        return (ArrayList<Informe>) InformeTable.getCurrent().findWithColumn(InformeTable.getCurrent().columnFincaId, getOid());
    }

    public ArrayList<Informe> informesWithoutFetch() {
        return (ArrayList<Informe>) getValueAsArray(thisTable.informesRelationship);
    }

    /**
     * Per-relation count caches: null means not counted yet; each is set only by its count method
     * and is not cleared in this class.
     */
    private Integer countcomprasGanado;
    private Integer countanimales;
    private Integer counteventos;
    private Integer countventasLeche;
    private Integer countventasGanado;
    private Integer countventasGanadoTarget;
    private Integer countinvitacionesUsuario;
    private Integer countinformes;
    private Integer counttrabajadoresFincas;

    /**
     * Lets Android rebuild Finca objects from a Parcel; the fields are filled by the inherited
     * readFromParcel.
     */
    public static final Parcelable.Creator<Finca> CREATOR = new Parcelable.Creator<Finca>() {
        public Finca createFromParcel(Parcel in) {
            // The no-argument constructor binds the new object to the current table first, and
            // readFromParcel then fills its values from the parcel.
            Finca mInstance = new Finca();
            mInstance.readFromParcel(in);
            return mInstance;
        }

        // Array factory required by Parcelable.Creator; the slots start out null.
        public Finca[] newArray(int size) {
            return new Finca[size];
        }
    };
}
