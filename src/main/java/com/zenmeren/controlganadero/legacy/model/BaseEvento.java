package com.zenmeren.controlganadero.legacy.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenmeren.mdf.BaseTableObject;
import com.zenmeren.mdf.MDFTableKey;

import java.util.Date;

/**
 * Holds every column value in valuesByColumn, keyed by the columns of the current Evento table.
 * Foreign keys are stored as MDFTableKey values bound to the table they point to. Each related
 * object is cached in a relationship slot, and the getters check that slot against the key.
 */
public abstract class BaseEvento extends BaseTableObject {

    private BaseEventoTable thisTable;

    /**
     * This builds an Evento, never a BaseEvento. The class is abstract, so unparcelling always
     * yields the concrete subclass, which readFromParcel then fills.
     */
    public static final Parcelable.Creator<Evento> CREATOR = new Parcelable.Creator<Evento>() {

        @Override
        public Evento createFromParcel(Parcel in) {
            // This requires Evento to have a no-argument constructor. All of its state then comes
            // from the parcel.
            Evento evento = new Evento();
            evento.readFromParcel(in);
            return evento;
        }

        @Override
        public Evento[] newArray(int size) {
            return new Evento[size];
        }
    };

    public BaseEvento() {
        super(EventoTable.getCurrent());
        // The super constructor sets table from EventoTable.getCurrent(). The cast throws
        // ClassCastException if that table is not a BaseEventoTable. Every column and relationship
        // lookup below goes through thisTable.
        thisTable = (BaseEventoTable) table;
    }

    public Long getOid() {
        // The oid is an MDFTableKey bound to this table. Unlike the foreign keys, it has no
        // relationship to fall back on, so a missing key gives null.
        MDFTableKey value = (MDFTableKey) valuesByColumn.get(thisTable.columnOid);
        if (value == null) {
            return null;
        } else {
            return value.getValue();	
        }
    }

    public MDFTableKey getOidAsMDFTableKey() {
        return (MDFTableKey) valuesByColumn.get(thisTable.columnOid);
    }

    public void setOid(Long value) {
        if (value == null) {
            this.valuesByColumn.put(thisTable.columnOid, null);
        } else {
            // The key is bound to thisTable, whereas the foreign keys below are bound to the
            // tables they reference.
            this.valuesByColumn.put(thisTable.columnOid, new MDFTableKey(value, thisTable));
        }
    }

    /**
     * The key is stored as given, with no check of its table. There is no related cache to clear.
     */
    public void setOidWithMDFTableKey(MDFTableKey value) {
        this.valuesByColumn.put(thisTable.columnOid, value);
    }

    /**
     * Neither this method nor getUserIdAsMDFTableKey runs a query. A null result means there is
     * neither a key nor a cached User.
     */
    public Long getUserId() {
        MDFTableKey value = (MDFTableKey) valuesByColumn.get(thisTable.columnUserId);
        if (value == null) {
            // No key stored; fall back to the key of the related object, if one is set.
            User lookupUser = (User) getValue(thisTable.userRelationship);
            if (lookupUser != null) {
                return lookupUser.getOid();
            } else {
                return null;
            }                             
        } else {
            return value.getValue();
        }
    }

    public MDFTableKey getUserIdAsMDFTableKey() {
        return (MDFTableKey) valuesByColumn.get(thisTable.columnUserId);
    }

    public void setUserId(Long value) {
        if (value == null) {
            this.valuesByColumn.put(thisTable.columnUserId, null);
        } else {
            // The key is bound to UserTable, the same table getUser searches.
            this.valuesByColumn.put(thisTable.columnUserId, new MDFTableKey(value, UserTable.getCurrent()));
        }
        // Dropping the cached User makes getUser fetch by the new key instead of returning the
        // object for the old one. A null value clears both the key and the cache.
        setValue(thisTable.userRelationship, null);
    }

    /**
     * The key is stored as given, and nothing checks which table it is bound to. The cached User
     * is still dropped, as in setUserId.
     */
    public void setUserIdWithMDFTableKey(MDFTableKey value) {
        this.valuesByColumn.put(thisTable.columnUserId, value);
        setValue(thisTable.userRelationship, null);
    }

    public Long getFincaId() {
        MDFTableKey value = (MDFTableKey) valuesByColumn.get(thisTable.columnFincaId);
        if (value == null) {
            // No key stored; fall back to the key of the related object, if one is set.
            Finca lookupFinca = (Finca) getValue(thisTable.fincaRelationship);
            if (lookupFinca != null) {
                return lookupFinca.getOid();
            } else {
                return null;
            }                             
        } else {
            return value.getValue();
        }
    }

    public MDFTableKey getFincaIdAsMDFTableKey() {
        return (MDFTableKey) valuesByColumn.get(thisTable.columnFincaId);
    }

    public void setFincaId(Long value) {
        if (value == null) {
            this.valuesByColumn.put(thisTable.columnFincaId, null);
        } else {
            this.valuesByColumn.put(thisTable.columnFincaId, new MDFTableKey(value, FincaTable.getCurrent()));
        }
        // The cached Finca is dropped so that getFinca fetches by the new key.
        setValue(thisTable.fincaRelationship, null);
    }

    public void setFincaIdWithMDFTableKey(MDFTableKey value) {
        this.valuesByColumn.put(thisTable.columnFincaId, value);
        setValue(thisTable.fincaRelationship, null);
    }

    /**
     * Fecha is held as a Date, while fechaalta, fechamod and fechabaja below are held as Long.
     * Each getter casts, so storing the other type under a column throws ClassCastException on
     * read.
     */
    public Date getFecha() {
        return (Date)valuesByColumn.get(thisTable.columnFecha);
    }

    public void setFecha(Date value) {
        this.valuesByColumn.put(thisTable.columnFecha, value);
    }

    public String getNombre() {
        return (String)valuesByColumn.get(thisTable.columnNombre);
    }

    public void setNombre(String value) {
        this.valuesByColumn.put(thisTable.columnNombre, value);
    }

    public Long getTipoRepeticionId() {
        MDFTableKey value = (MDFTableKey) valuesByColumn.get(thisTable.columnTipoRepeticionId);
        if (value == null) {
            // No key stored; fall back to the key of the related object, if one is set.
            TipoRepeticion lookupTipoRepeticion = (TipoRepeticion) getValue(thisTable.tipoRepeticionRelationship);
            if (lookupTipoRepeticion != null) {
                return lookupTipoRepeticion.getOid();
            } else {
                return null;
            }                             
        } else {
            return value.getValue();
        }
    }

    public MDFTableKey getTipoRepeticionIdAsMDFTableKey() {
        return (MDFTableKey) valuesByColumn.get(thisTable.columnTipoRepeticionId);
    }

    public void setTipoRepeticionId(Long value) {
        if (value == null) {
            this.valuesByColumn.put(thisTable.columnTipoRepeticionId, null);
        } else {
            this.valuesByColumn.put(thisTable.columnTipoRepeticionId, new MDFTableKey(value, TipoRepeticionTable.getCurrent()));
        }
        // The cached TipoRepeticion is dropped so that the next getTipoRepeticion uses the new
        // key.
        setValue(thisTable.tipoRepeticionRelationship, null);
    }

    public void setTipoRepeticionIdWithMDFTableKey(MDFTableKey value) {
        this.valuesByColumn.put(thisTable.columnTipoRepeticionId, value);
        setValue(thisTable.tipoRepeticionRelationship, null);
    }

    public Long getTipoAvisoEventoId() {
        MDFTableKey value = (MDFTableKey) valuesByColumn.get(thisTable.columnTipoAvisoEventoId);
        if (value == null) {
            // No key stored; fall back to the key of the related object, if one is set.
            TipoAvisoEvento lookupTipoAvisoEvento = (TipoAvisoEvento) getValue(thisTable.tipoAvisoEventoRelationship);
            if (lookupTipoAvisoEvento != null) {
                return lookupTipoAvisoEvento.getOid();
            } else {
                return null;
            }                             
        } else {
            return value.getValue();
        }
    }

    public MDFTableKey getTipoAvisoEventoIdAsMDFTableKey() {
        return (MDFTableKey) valuesByColumn.get(thisTable.columnTipoAvisoEventoId);
    }

    public void setTipoAvisoEventoId(Long value) {
        if (value == null) {
            this.valuesByColumn.put(thisTable.columnTipoAvisoEventoId, null);
        } else {
            this.valuesByColumn.put(thisTable.columnTipoAvisoEventoId, new MDFTableKey(value, TipoAvisoEventoTable.getCurrent()));
        }
        // The cached TipoAvisoEvento is dropped so that the next getTipoAvisoEvento uses the new
        // key.
        setValue(thisTable.tipoAvisoEventoRelationship, null);
    }

    public void setTipoAvisoEventoIdWithMDFTableKey(MDFTableKey value) {
        this.valuesByColumn.put(thisTable.columnTipoAvisoEventoId, value);
        setValue(thisTable.tipoAvisoEventoRelationship, null);
    }

    public Long getTipoEventoUsuariosId() {
        MDFTableKey value = (MDFTableKey) valuesByColumn.get(thisTable.columnTipoEventoUsuariosId);
        if (value == null) {
            // No key stored; fall back to the key of the related object, if one is set.
            TipoEventoUsuario lookupTipoEventoUsuarios = (TipoEventoUsuario) getValue(thisTable.tipoEventoUsuariosRelationship);
            if (lookupTipoEventoUsuarios != null) {
                return lookupTipoEventoUsuarios.getOid();
            } else {
                return null;
            }                             
        } else {
            return value.getValue();
        }
    }

    public MDFTableKey getTipoEventoUsuariosIdAsMDFTableKey() {
        return (MDFTableKey) valuesByColumn.get(thisTable.columnTipoEventoUsuariosId);
    }

    public void setTipoEventoUsuariosId(Long value) {
        if (value == null) {
            this.valuesByColumn.put(thisTable.columnTipoEventoUsuariosId, null);
        } else {
            this.valuesByColumn.put(thisTable.columnTipoEventoUsuariosId, new MDFTableKey(value, TipoEventoUsuarioTable.getCurrent()));
        }
        // The cached TipoEventoUsuario is dropped so that the next getTipoEventoUsuarios uses the
        // new key.
        setValue(thisTable.tipoEventoUsuariosRelationship, null);
    }

    public void setTipoEventoUsuariosIdWithMDFTableKey(MDFTableKey value) {
        this.valuesByColumn.put(thisTable.columnTipoEventoUsuariosId, value);
        setValue(thisTable.tipoEventoUsuariosRelationship, null);
    }

    public String getNota() {
        return (String)valuesByColumn.get(thisTable.columnNota);
    }

    public void setNota(String value) {
        this.valuesByColumn.put(thisTable.columnNota, value);
    }

    public String getImportationId() {
        return (String)valuesByColumn.get(thisTable.columnImportationId);
    }

    public void setImportationId(String value) {
        this.valuesByColumn.put(thisTable.columnImportationId, value);
    }

    public Long getAnimalId() {
        MDFTableKey value = (MDFTableKey) valuesByColumn.get(thisTable.columnAnimalId);
        if (value == null) {
            // No key stored; fall back to the key of the related object, if one is set.
            Animal lookupAnimal = (Animal) getValue(thisTable.animalRelationship);
            if (lookupAnimal != null) {
                return lookupAnimal.getOid();
            } else {
                return null;
            }                             
        } else {
            return value.getValue();
        }
    }

    public MDFTableKey getAnimalIdAsMDFTableKey() {
        return (MDFTableKey) valuesByColumn.get(thisTable.columnAnimalId);
    }

    public void setAnimalId(Long value) {
        if (value == null) {
            this.valuesByColumn.put(thisTable.columnAnimalId, null);
        } else {
            this.valuesByColumn.put(thisTable.columnAnimalId, new MDFTableKey(value, AnimalTable.getCurrent()));
        }
        // The cached Animal is dropped so that the next getAnimal uses the new key.
        setValue(thisTable.animalRelationship, null);
    }

    public void setAnimalIdWithMDFTableKey(MDFTableKey value) {
        this.valuesByColumn.put(thisTable.columnAnimalId, value);
        setValue(thisTable.animalRelationship, null);
    }

    public Long getMastitisAnimalId() {
        MDFTableKey value = (MDFTableKey) valuesByColumn.get(thisTable.columnMastitisAnimalId);
        if (value == null) {
            // No key stored; fall back to the key of the related object, if one is set.
            MastitisAnimal lookupMastitisAnimal = (MastitisAnimal) getValue(thisTable.mastitisAnimalRelationship);
            if (lookupMastitisAnimal != null) {
                return lookupMastitisAnimal.getOid();
            } else {
                return null;
            }                             
        } else {
            return value.getValue();
        }
    }

    public MDFTableKey getMastitisAnimalIdAsMDFTableKey() {
        return (MDFTableKey) valuesByColumn.get(thisTable.columnMastitisAnimalId);
    }

    public void setMastitisAnimalId(Long value) {
        if (value == null) {
            this.valuesByColumn.put(thisTable.columnMastitisAnimalId, null);
        } else {
            this.valuesByColumn.put(thisTable.columnMastitisAnimalId, new MDFTableKey(value, MastitisAnimalTable.getCurrent()));
        }
        // The cached MastitisAnimal is dropped so that the next getMastitisAnimal uses the new
        // key.
        setValue(thisTable.mastitisAnimalRelationship, null);
    }

    public void setMastitisAnimalIdWithMDFTableKey(MDFTableKey value) {
        this.valuesByColumn.put(thisTable.columnMastitisAnimalId, value);
        setValue(thisTable.mastitisAnimalRelationship, null);
    }

    public Long getTratamientoAnimalId() {
        MDFTableKey value = (MDFTableKey) valuesByColumn.get(thisTable.columnTratamientoAnimalId);
        if (value == null) {
            // No key stored; fall back to the key of the related object, if one is set.
            TratamientoAnimal lookupTratamientoAnimal = (TratamientoAnimal) getValue(thisTable.tratamientoAnimalRelationship);
            if (lookupTratamientoAnimal != null) {
                return lookupTratamientoAnimal.getOid();
            } else {
                return null;
            }                             
        } else {
            return value.getValue();
        }
    }

    public MDFTableKey getTratamientoAnimalIdAsMDFTableKey() {
        return (MDFTableKey) valuesByColumn.get(thisTable.columnTratamientoAnimalId);
    }

    public void setTratamientoAnimalId(Long value) {
        if (value == null) {
            this.valuesByColumn.put(thisTable.columnTratamientoAnimalId, null);
        } else {
            this.valuesByColumn.put(thisTable.columnTratamientoAnimalId, new MDFTableKey(value, TratamientoAnimalTable.getCurrent()));
        }
        // The cached TratamientoAnimal is dropped so that the next getTratamientoAnimal uses the
        // new key.
        setValue(thisTable.tratamientoAnimalRelationship, null);
    }

    public void setTratamientoAnimalIdWithMDFTableKey(MDFTableKey value) {
        this.valuesByColumn.put(thisTable.columnTratamientoAnimalId, value);
        setValue(thisTable.tratamientoAnimalRelationship, null);
    }

    public String getStatus() {
        return (String)valuesByColumn.get(thisTable.columnStatus);
    }

    public void setStatus(String value) {
        this.valuesByColumn.put(thisTable.columnStatus, value);
    }

    public Long getUseralta() {
        return (Long)valuesByColumn.get(thisTable.columnUseralta);
    }

    public void setUseralta(Long value) {
        this.valuesByColumn.put(thisTable.columnUseralta, value);
    }

    public Long getUsermod() {
        return (Long)valuesByColumn.get(thisTable.columnUsermod);
    }

    public void setUsermod(Long value) {
        this.valuesByColumn.put(thisTable.columnUsermod, value);
    }

    public Long getUserbaja() {
        return (Long)valuesByColumn.get(thisTable.columnUserbaja);
    }

    public void setUserbaja(Long value) {
        this.valuesByColumn.put(thisTable.columnUserbaja, value);
    }

    /**
     * This is read as a Long, not a Date like getFecha, and the cast requires the stored value to
     * be a Long.
     */
    public Long getFechaalta() {
        return (Long)valuesByColumn.get(thisTable.columnFechaalta);
    }

    public void setFechaalta(Long value) {
        this.valuesByColumn.put(thisTable.columnFechaalta, value);
    }

    public Long getFechamod() {
        return (Long)valuesByColumn.get(thisTable.columnFechamod);
    }

    public void setFechamod(Long value) {
        this.valuesByColumn.put(thisTable.columnFechamod, value);
    }

    public Long getFechabaja() {
        return (Long)valuesByColumn.get(thisTable.columnFechabaja);
    }

    public void setFechabaja(Long value) {
        this.valuesByColumn.put(thisTable.columnFechabaja, value);
    }

    /**
     * The cast requires the stored value to be an Integer; a Long stored here fails on read.
     */
    public Integer getSinVersion() {
        return (Integer)valuesByColumn.get(thisTable.columnSinVersion);
    }

    public void setSinVersion(Integer value) {
        this.valuesByColumn.put(thisTable.columnSinVersion, value);
    }

    public void setUser(User aUser) {
        // Keep the foreign key column in sync with the related object.
        if (aUser == null) {
            setUserId(null);
        } else {
            setUserId(aUser.getOid());
        }
        // The change is recorded under the name "user" only while checkRelationshipFieldChanges is
        // set. The key and the relationship are updated either way.
        if (checkRelationshipFieldChanges) {
            addChangedRelationshipField("user", aUser);
        }
        // This must come after setUserId, because setUserId clears the cached User. Swapping the
        // two would leave the relationship empty and force a lookup on the next getUser.
        setValue(thisTable.userRelationship, aUser);
    }

    public User getUser() {	
        User lookupUser = (User) getValue(thisTable.userRelationship);
        // This reads through getUserId. A User cached without a stored key therefore still matches
        // its own oid and is returned without a query.
        final Long foreignKeyValue = getUserId();

        if (lookupUser != null) {
            // The cached User is returned only while its oid still equals the current key. For
            // example, a User cached with oid 5 fails this check after setUserId(7), so the cache
            // is dropped and user 7 is fetched instead. equals compares the Long values, not the
            // boxes.
            if (lookupUser.getOid().equals(foreignKeyValue)) {
                return lookupUser;
            } else {
                // Foreign key has changed. Fall through to look up new object.
                setValue(thisTable.userRelationship, null);
            }
        }
        // A null key returns null without running any query.
        if (foreignKeyValue != null) {
            // The result is cached even when no row matches. A missing user therefore gives null
            // here, and the next call queries again.
            lookupUser = (User) UserTable.getCurrent().findOneByPk(foreignKeyValue);
            setValue(thisTable.userRelationship, lookupUser);
            return lookupUser;
        } else {
            return null;
        }
    }

    /**
     * This returns null after any set...Id call until setUser or getUser fills the cache again.
     */
    public User getUserWithoutFetch() {	
        // This method gets a User which is related to this TableObject,
        // but does it without checking if this TableObject has changed
        // the foreign key that links to the related object,
        // and without executing a lookup query.
        return (User) getValue(thisTable.userRelationship);
    }

    /**
     * The key is set before the object, because setTipoAvisoEventoId clears the relationship slot.
     */
    public void setTipoAvisoEvento(TipoAvisoEvento aTipoAvisoEvento) {
        // Keep the foreign key column in sync with the related object.
        if (aTipoAvisoEvento == null) {
            setTipoAvisoEventoId(null);
        } else {
            setTipoAvisoEventoId(aTipoAvisoEvento.getOid());
        }
        if (checkRelationshipFieldChanges) {
            addChangedRelationshipField("tipoAvisoEvento", aTipoAvisoEvento);
        }
        setValue(thisTable.tipoAvisoEventoRelationship, aTipoAvisoEvento);
    }

    /**
     * The cache is kept only while its oid matches the key; otherwise TipoAvisoEventoTable is
     * queried and the result is cached, even when it is null.
     */
    public TipoAvisoEvento getTipoAvisoEvento() {	
        TipoAvisoEvento lookupTipoAvisoEvento = (TipoAvisoEvento) getValue(thisTable.tipoAvisoEventoRelationship);
        final Long foreignKeyValue = getTipoAvisoEventoId();

        if (lookupTipoAvisoEvento != null) {
            if (lookupTipoAvisoEvento.getOid().equals(foreignKeyValue)) {
                return lookupTipoAvisoEvento;
            } else {
                // Foreign key has changed. Fall through to look up new object.
                setValue(thisTable.tipoAvisoEventoRelationship, null);
            }
        }
        if (foreignKeyValue != null) {
            lookupTipoAvisoEvento = (TipoAvisoEvento) TipoAvisoEventoTable.getCurrent().findOneByPk(foreignKeyValue);
            setValue(thisTable.tipoAvisoEventoRelationship, lookupTipoAvisoEvento);
            return lookupTipoAvisoEvento;
        } else {
            return null;
        }
    }

    public TipoAvisoEvento getTipoAvisoEventoWithoutFetch() {	
        // This method gets a TipoAvisoEvento which is related to this TableObject,
        // but does it without checking if this TableObject has changed
        // the foreign key that links to the related object,
        // and without executing a lookup query.
        return (TipoAvisoEvento) getValue(thisTable.tipoAvisoEventoRelationship);
    }

    /**
     * This follows the same order as setUser: the key is set first, which clears the cache, and
     * then the Finca is stored.
     */
    public void setFinca(Finca aFinca) {
        // Keep the foreign key column in sync with the related object.
        if (aFinca == null) {
            setFincaId(null);
        } else {
            setFincaId(aFinca.getOid());
        }
        if (checkRelationshipFieldChanges) {
            addChangedRelationshipField("finca", aFinca);
        }
        setValue(thisTable.fincaRelationship, aFinca);
    }

    /**
     * The same rules apply as in getUser. The cache is kept only while its oid matches the key;
     * otherwise FincaTable is queried and the result is cached, even when it is null.
     */
    public Finca getFinca() {	
        Finca lookupFinca = (Finca) getValue(thisTable.fincaRelationship);
        final Long foreignKeyValue = getFincaId();

        if (lookupFinca != null) {
            if (lookupFinca.getOid().equals(foreignKeyValue)) {
                return lookupFinca;
            } else {
                // Foreign key has changed. Fall through to look up new object.
                setValue(thisTable.fincaRelationship, null);
            }
        }
        if (foreignKeyValue != null) {
            lookupFinca = (Finca) FincaTable.getCurrent().findOneByPk(foreignKeyValue);
            setValue(thisTable.fincaRelationship, lookupFinca);
            return lookupFinca;
        } else {
            return null;
        }
    }

    public Finca getFincaWithoutFetch() {	
        // This method gets a Finca which is related to this TableObject,
        // but does it without checking if this TableObject has changed
        // the foreign key that links to the related object,
        // and without executing a lookup query.
        return (Finca) getValue(thisTable.fincaRelationship);
    }

    /**
     * The key is set before the object, because setTipoRepeticionId clears the relationship slot.
     */
    public void setTipoRepeticion(TipoRepeticion aTipoRepeticion) {
        // Keep the foreign key column in sync with the related object.
        if (aTipoRepeticion == null) {
            setTipoRepeticionId(null);
        } else {
            setTipoRepeticionId(aTipoRepeticion.getOid());
        }
        if (checkRelationshipFieldChanges) {
            addChangedRelationshipField("tipoRepeticion", aTipoRepeticion);
        }
        setValue(thisTable.tipoRepeticionRelationship, aTipoRepeticion);
    }

    /**
     * The cache is kept only while its oid matches the key; otherwise TipoRepeticionTable is
     * queried and the result is cached, even when it is null.
     */
    public TipoRepeticion getTipoRepeticion() {	
        TipoRepeticion lookupTipoRepeticion = (TipoRepeticion) getValue(thisTable.tipoRepeticionRelationship);
        final Long foreignKeyValue = getTipoRepeticionId();

        if (lookupTipoRepeticion != null) {
            if (lookupTipoRepeticion.getOid().equals(foreignKeyValue)) {
                return lookupTipoRepeticion;
            } else {
                // Foreign key has changed. Fall through to look up new object.
                setValue(thisTable.tipoRepeticionRelationship, null);
            }
        }
        if (foreignKeyValue != null) {
            lookupTipoRepeticion = (TipoRepeticion) TipoRepeticionTable.getCurrent().findOneByPk(foreignKeyValue);
            setValue(thisTable.tipoRepeticionRelationship, lookupTipoRepeticion);
            return lookupTipoRepeticion;
        } else {
            return null;
        }
    }

    public TipoRepeticion getTipoRepeticionWithoutFetch() {	
        // This method gets a TipoRepeticion which is related to this TableObject,
        // but does it without checking if this TableObject has changed
        // the foreign key that links to the related object,
        // and without executing a lookup query.
        return (TipoRepeticion) getValue(thisTable.tipoRepeticionRelationship);
    }

    /**
     * The key is set before the object, because setTipoEventoUsuariosId clears the relationship
     * slot. The related type is TipoEventoUsuario, although the column name is plural.
     */
    public void setTipoEventoUsuarios(TipoEventoUsuario aTipoEventoUsuario) {
        // Keep the foreign key column in sync with the related object.
        if (aTipoEventoUsuario == null) {
            setTipoEventoUsuariosId(null);
        } else {
            setTipoEventoUsuariosId(aTipoEventoUsuario.getOid());
        }
        if (checkRelationshipFieldChanges) {
            addChangedRelationshipField("tipoEventoUsuarios", aTipoEventoUsuario);
        }
        setValue(thisTable.tipoEventoUsuariosRelationship, aTipoEventoUsuario);
    }

    /**
     * The cache is kept only while its oid matches the key; otherwise TipoEventoUsuarioTable is
     * queried and the result is cached, even when it is null.
     */
    public TipoEventoUsuario getTipoEventoUsuarios() {	
        TipoEventoUsuario lookupTipoEventoUsuarios = (TipoEventoUsuario) getValue(thisTable.tipoEventoUsuariosRelationship);
        final Long foreignKeyValue = getTipoEventoUsuariosId();

        if (lookupTipoEventoUsuarios != null) {
            if (lookupTipoEventoUsuarios.getOid().equals(foreignKeyValue)) {
                return lookupTipoEventoUsuarios;
            } else {
                // Foreign key has changed. Fall through to look up new object.
                setValue(thisTable.tipoEventoUsuariosRelationship, null);
            }
        }
        if (foreignKeyValue != null) {
            lookupTipoEventoUsuarios = (TipoEventoUsuario) TipoEventoUsuarioTable.getCurrent().findOneByPk(foreignKeyValue);
            setValue(thisTable.tipoEventoUsuariosRelationship, lookupTipoEventoUsuarios);
            return lookupTipoEventoUsuarios;
        } else {
            return null;
        }
    }

    public TipoEventoUsuario getTipoEventoUsuariosWithoutFetch() {	
        // This method gets a TipoEventoUsuario which is related to this TableObject,
        // but does it without checking if this TableObject has changed
        // the foreign key that links to the related object,
        // and without executing a lookup query.
        return (TipoEventoUsuario) getValue(thisTable.tipoEventoUsuariosRelationship);
    }

    /**
     * The key is set before the object, because setAnimalId clears the relationship slot.
     */
    public void setAnimal(Animal aAnimal) {
        // Keep the foreign key column in sync with the related object.
        if (aAnimal == null) {
            setAnimalId(null);
        } else {
            setAnimalId(aAnimal.getOid());
        }
        if (checkRelationshipFieldChanges) {
            addChangedRelationshipField("animal", aAnimal);
        }
        setValue(thisTable.animalRelationship, aAnimal);
    }

    /**
     * The cache is kept only while its oid matches the key; otherwise AnimalTable is queried and
     * the result is cached, even when it is null.
     */
    public Animal getAnimal() {	
        Animal lookupAnimal = (Animal) getValue(thisTable.animalRelationship);
        final Long foreignKeyValue = getAnimalId();

        if (lookupAnimal != null) {
            if (lookupAnimal.getOid().equals(foreignKeyValue)) {
                return lookupAnimal;
            } else {
                // Foreign key has changed. Fall through to look up new object.
                setValue(thisTable.animalRelationship, null);
            }
        }
        if (foreignKeyValue != null) {
            lookupAnimal = (Animal) AnimalTable.getCurrent().findOneByPk(foreignKeyValue);
            setValue(thisTable.animalRelationship, lookupAnimal);
            return lookupAnimal;
        } else {
            return null;
        }
    }

    public Animal getAnimalWithoutFetch() {	
        // This method gets a Animal which is related to this TableObject,
        // but does it without checking if this TableObject has changed
        // the foreign key that links to the related object,
        // and without executing a lookup query.
        return (Animal) getValue(thisTable.animalRelationship);
    }

    /**
     * The key is set before the object, because setMastitisAnimalId clears the relationship slot.
     */
    public void setMastitisAnimal(MastitisAnimal aMastitisAnimal) {
        // Keep the foreign key column in sync with the related object.
        if (aMastitisAnimal == null) {
            setMastitisAnimalId(null);
        } else {
            setMastitisAnimalId(aMastitisAnimal.getOid());
        }
        if (checkRelationshipFieldChanges) {
            addChangedRelationshipField("mastitisAnimal", aMastitisAnimal);
        }
        setValue(thisTable.mastitisAnimalRelationship, aMastitisAnimal);
    }

    /**
     * The cache is kept only while its oid matches the key; otherwise MastitisAnimalTable is
     * queried and the result is cached, even when it is null.
     */
    public MastitisAnimal getMastitisAnimal() {	
        MastitisAnimal lookupMastitisAnimal = (MastitisAnimal) getValue(thisTable.mastitisAnimalRelationship);
        final Long foreignKeyValue = getMastitisAnimalId();

        if (lookupMastitisAnimal != null) {
            if (lookupMastitisAnimal.getOid().equals(foreignKeyValue)) {
                return lookupMastitisAnimal;
            } else {
                // Foreign key has changed. Fall through to look up new object.
                setValue(thisTable.mastitisAnimalRelationship, null);
            }
        }
        if (foreignKeyValue != null) {
            lookupMastitisAnimal = (MastitisAnimal) MastitisAnimalTable.getCurrent().findOneByPk(foreignKeyValue);
            setValue(thisTable.mastitisAnimalRelationship, lookupMastitisAnimal);
            return lookupMastitisAnimal;
        } else {
            return null;
        }
    }

    public MastitisAnimal getMastitisAnimalWithoutFetch() {	
        // This method gets a MastitisAnimal which is related to this TableObject,
        // but does it without checking if this TableObject has changed
        // the foreign key that links to the related object,
        // and without executing a lookup query.
        return (MastitisAnimal) getValue(thisTable.mastitisAnimalRelationship);
    }

    /**
     * The key is set before the object, because setTratamientoAnimalId clears the relationship
     * slot.
     */
    public void setTratamientoAnimal(TratamientoAnimal aTratamientoAnimal) {
        // Keep the foreign key column in sync with the related object.
        if (aTratamientoAnimal == null) {
            setTratamientoAnimalId(null);
        } else {
            setTratamientoAnimalId(aTratamientoAnimal.getOid());
        }
        if (checkRelationshipFieldChanges) {
            addChangedRelationshipField("tratamientoAnimal", aTratamientoAnimal);
        }
        setValue(thisTable.tratamientoAnimalRelationship, aTratamientoAnimal);
    }

    /**
     * The cache is kept only while its oid matches the key; otherwise TratamientoAnimalTable is
     * queried and the result is cached, even when it is null.
     */
    public TratamientoAnimal getTratamientoAnimal() {	
        TratamientoAnimal lookupTratamientoAnimal = (TratamientoAnimal) getValue(thisTable.tratamientoAnimalRelationship);
        final Long foreignKeyValue = getTratamientoAnimalId();

        if (lookupTratamientoAnimal != null) {
            if (lookupTratamientoAnimal.getOid().equals(foreignKeyValue)) {
                return lookupTratamientoAnimal;
            } else {
                // Foreign key has changed. Fall through to look up new object.
                setValue(thisTable.tratamientoAnimalRelationship, null);
            }
        }
        if (foreignKeyValue != null) {
            lookupTratamientoAnimal = (TratamientoAnimal) TratamientoAnimalTable.getCurrent().findOneByPk(foreignKeyValue);
            setValue(thisTable.tratamientoAnimalRelationship, lookupTratamientoAnimal);
            return lookupTratamientoAnimal;
        } else {
            return null;
        }
    }

    public TratamientoAnimal getTratamientoAnimalWithoutFetch() {	
        // This method gets a TratamientoAnimal which is related to this TableObject,
        // but does it without checking if this TableObject has changed
        // the foreign key that links to the related object,
        // and without executing a lookup query.
        return (TratamientoAnimal) getValue(thisTable.tratamientoAnimalRelationship);
    }
}
