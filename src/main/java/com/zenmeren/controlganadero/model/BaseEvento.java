/*
 * Holds one event row as values keyed by the event table's columns, with typed getters and setters
 * over the inherited valuesByColumn map and the getValue/setValue relationship slots. Each foreign
 * key is stored as an MDFTableKey tagged with the referenced table, next to a cached copy of the
 * related object. Id setters write the key and clear that cache. Object setters write the key,
 * then record the change, then cache the object. Object getters return the cache when its oid
 * agrees with the key, and otherwise reload through the referenced table's findOneByPk and cache
 * the result. The remaining plain columns are read and written directly with casts, and a
 * Parcelable creator rebuilds instances as Evento.
 */
package com.zenmeren.controlganadero.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenmeren.mdf.BaseTableObject;
import com.zenmeren.mdf.MDFTableKey;

import java.util.Date;

/**
 * Abstract, so instances come from subclasses, and the constructor binds every one of them to the
 * event table whatever its concrete type.
 */
public abstract class BaseEvento extends BaseTableObject
{

    /**
     * The table of this entity, typed to access its columns and relationships.
     */
    private BaseEventoTable thisTable = (BaseEventoTable) table;

    public BaseEvento()
    {
        // EventoTable.getCurrent() is looked up on each construction, and the thisTable cast above
        // depends on it being a BaseEventoTable.
        super(EventoTable.getCurrent());
    }
    
    public Long getOid()
    {
        // The oid column holds an MDFTableKey rather than a Long, so the key is unwrapped here; a
        // missing entry yields null.
        MDFTableKey tk = (MDFTableKey) this.valuesByColumn.get(this.thisTable.columnOid);
        return (tk == null) ? null : tk.getValue();
    }
    
    public MDFTableKey getOidAsMDFTableKey()
    {
        return (MDFTableKey) this.valuesByColumn.get(this.thisTable.columnOid);
    }
    
    public void setOid(Long oid)
    {
        // The key is tagged with this entity's own table; a null argument passes null through as
        // the column value instead of a key.
        this.valuesByColumn.put(this.thisTable.columnOid, oid==null?null:new MDFTableKey(oid, this.thisTable));
    }
    
    public void setOidWithMDFTableKey(MDFTableKey oid)
    {
        // Stores the key as given, without checking which table it is tagged with.
        this.valuesByColumn.put(this.thisTable.columnOid, oid);
    }
    
    /**
     * Returns the stored user key or, if none is stored, the oid of the user already loaded in memory.
     */
    public Long getUserId()
    {
        MDFTableKey tk = (MDFTableKey) this.valuesByColumn.get(this.thisTable.columnUserId);
        
        // The cached User is consulted only when no key is stored, so a key written by setUserId
        // always wins over a cached object; with neither present the result is null.
        if(tk == null){
            User toReturn = (User) this.getValue(thisTable.userRelationship);
            return (toReturn!=null) ? toReturn.getOid() : null;
        }
        
        return tk.getValue();
    }
    
    public MDFTableKey getUserIdAsMDFTableKey()
    {
        return (MDFTableKey) this.valuesByColumn.get(this.thisTable.columnUserId);
    }
    
    public void setUserId(Long oidUser)
    {
        // Tagged with the user table, the referenced table, not this event table.
        this.valuesByColumn.put(this.thisTable.columnUserId, 
                oidUser==null?null:new MDFTableKey(oidUser, UserTable.getCurrent()));
        // Clearing the cached User keeps getUser from handing back an object for the old id. For
        // example, with a cached User of oid 4, setUserId(9) leaves key 9 and no cache, so the
        // next getUser loads pk 9.
        this.setValue(this.thisTable.userRelationship, null);
    }
    
    public void setUserIdWithMDFTableKey(MDFTableKey oidUser)
    {
        // Same cache clearing as setUserId, but the key is kept exactly as passed in.
        this.valuesByColumn.put(this.thisTable.columnUserId, oidUser);
        this.setValue(this.thisTable.userRelationship, null);
    }
    
    public Long getFincaId()
    {
        MDFTableKey tk = (MDFTableKey) this.valuesByColumn.get(this.thisTable.columnFincaId);
        
        // Stored key first, then the oid of a cached Finca, then null.
        if(tk == null){
            Finca toReturn = (Finca) this.getValue(thisTable.fincaRelationship);
            return (toReturn!=null) ? toReturn.getOid() : null;
        }
        
        return tk.getValue();
    }
    
    public MDFTableKey getFincaIdAsMDFTableKey()
    {
        return (MDFTableKey) this.valuesByColumn.get(this.thisTable.columnFincaId);
    }
    
    public void setFincaId(Long OidTipoAnimal)
    {
        // Tagged with the finca table; the cached Finca is cleared next so a later getFinca
        // reloads by this id.
        this.valuesByColumn.put(this.thisTable.columnFincaId, 
                OidTipoAnimal==null?null:new MDFTableKey(OidTipoAnimal, FincaTable.getCurrent()));
        this.setValue(this.thisTable.fincaRelationship, null);
    }
    
    public void setFincaIdWithMDFTableKey(MDFTableKey OidTipoAnimal)
    {
        // Raw-key variant: no tagging, same cache clearing.
        this.valuesByColumn.put(this.thisTable.columnFincaId, OidTipoAnimal);
        this.setValue(this.thisTable.fincaRelationship, null);
    }
    
    public Date getFecha()
    {
        // Stored as a java.util.Date, unlike the audit date columns further down, which hold Long
        // values.
        return (Date) this.valuesByColumn.get(this.thisTable.columnFecha);
    }
    
    public void setFecha(Date fecha)
    {
        this.valuesByColumn.put(this.thisTable.columnFecha, fecha);
    }
    
    
    public String getNombre()
    {
        return (String) this.valuesByColumn.get(this.thisTable.columnNombre);
    }
    
    public void setNombre(String nombre)
    {
        this.valuesByColumn.put(this.thisTable.columnNombre, nombre);
    }
    
    
    public Long getTipoRepeticionId()
    {
        MDFTableKey tk = (MDFTableKey) this.valuesByColumn.get(this.thisTable.columnTipoRepeticionId);
        
        // Only with no stored key does the cached TipoRepeticion's oid stand in for it.
        if(tk == null){
            TipoRepeticion toReturn = (TipoRepeticion) this.getValue(thisTable.tipoRepeticionRelationship);
            return (toReturn!=null) ? toReturn.getOid() : null;
        }
        
        return tk.getValue();
    }
    
    public MDFTableKey getTipoRepeticionIdAsMDFTableKey()
    {
        return (MDFTableKey) this.valuesByColumn.get(this.thisTable.columnTipoRepeticionId);
    }
    
    public void setTipoRepeticionId(Long idTipoRepeticion)
    {
        this.valuesByColumn.put(this.thisTable.columnTipoRepeticionId, 
            idTipoRepeticion==null?null:new MDFTableKey(idTipoRepeticion, TipoRepeticionTable.getCurrent()));
        // Clearing the cached TipoRepeticion here is what lets getTipoRepeticion notice the new
        // id.
        this.setValue(this.thisTable.tipoRepeticionRelationship, null);
    }
    
    public void setTipoRepeticionIdWithMDFTableKey(MDFTableKey idTipoRepeticion)
    {
        this.valuesByColumn.put(this.thisTable.columnTipoRepeticionId, idTipoRepeticion);
        this.setValue(this.thisTable.tipoRepeticionRelationship, null);
    }

    public Long getTipoAvisoEventoId()
    {
        MDFTableKey tk = (MDFTableKey) this.valuesByColumn.get(this.thisTable.columnTipoAvisoEventoId);
        
        // Falls back to the oid of the cached TipoAvisoEvento when no key is stored.
        if(tk == null){
            TipoAvisoEvento toReturn = (TipoAvisoEvento) this.getValue(thisTable.tipoAvisoEventoRelationship);
            return (toReturn!=null) ? toReturn.getOid() : null;
        }
        
        return tk.getValue();
    }
    
    public MDFTableKey getTipoAvisoEventoIdAsMDFTableKey()
    {
        return (MDFTableKey) this.valuesByColumn.get(this.thisTable.columnTipoAvisoEventoId);
    }
    
    public void setTipoAvisoEventoId(Long idTipoTipoAvisoEvento)
    {
        this.valuesByColumn.put(this.thisTable.columnTipoAvisoEventoId, 
                idTipoTipoAvisoEvento==null?null:new MDFTableKey(idTipoTipoAvisoEvento, 
                        TipoAvisoEventoTable.getCurrent()));
        // The key is tagged with TipoAvisoEventoTable; dropping the cached object afterwards keeps
        // object and key from disagreeing.
        this.setValue(this.thisTable.tipoAvisoEventoRelationship, null);
    }
    
    public void setTipoAvisoEventoIdWithMDFTableKey(MDFTableKey idTipoTipoAvisoEvento)
    {
        this.valuesByColumn.put(this.thisTable.columnTipoAvisoEventoId, idTipoTipoAvisoEvento);
        this.setValue(this.thisTable.tipoAvisoEventoRelationship, null);
    }
    
    public Long getTipoEventoUsuariosId()
    {
        MDFTableKey tk = (MDFTableKey) this.valuesByColumn.get(this.thisTable.columnTipoEventoUsuariosId);
        
        // Same key-then-cached-object fallback, for the TipoEventoUsuario relationship.
        if(tk == null){
            TipoEventoUsuario toReturn = (TipoEventoUsuario) this.getValue(thisTable.tipoEventoUsuariosRelationship);
            return (toReturn!=null) ? toReturn.getOid() : null;
        }
        
        return tk.getValue();
    }
    
    public MDFTableKey getTipoEventoUsuariosIdAsMDFTableKey()
    {
        return (MDFTableKey) this.valuesByColumn.get(this.thisTable.columnTipoEventoUsuariosId);
    }
    
    public void setTipoEventoUsuariosId(Long idTipoTipoEventoUsuarios)
    {
        this.valuesByColumn.put(this.thisTable.columnTipoEventoUsuariosId, 
                idTipoTipoEventoUsuarios==null?null:new MDFTableKey(idTipoTipoEventoUsuarios, 
                        TipoEventoUsuarioTable.getCurrent()));
        // Clears the cached TipoEventoUsuario so the next getTipoEventoUsuarios fetches by this
        // id.
        this.setValue(this.thisTable.tipoEventoUsuariosRelationship, null);
    }
    
    public void setTipoEventoUsuariosIdWithMDFTableKey(MDFTableKey idTipoTipoEventoUsuarios)
    {
        this.valuesByColumn.put(this.thisTable.columnTipoEventoUsuariosId, idTipoTipoEventoUsuarios);
        this.setValue(this.thisTable.tipoEventoUsuariosRelationship, null);
    }

    
    public String getNota()
    {
        return (String) this.valuesByColumn.get(this.thisTable.columnNota);
    }
    
    public void setNota(String nota)
    {
        this.valuesByColumn.put(this.thisTable.columnNota, nota);
    }
    
   
    
    public String getImportationId()
    {
        // A plain string column with no relationship attached; nothing else in this class reads
        // it.
        return (String) this.valuesByColumn.get(this.thisTable.columnImportationId);
    }
    
    public void setImportationId(String importationId)
    {
        this.valuesByColumn.put(this.thisTable.columnImportationId, importationId);
    }

    /////////////////////
    
    public Long getAnimalId()
    {
        MDFTableKey tk = (MDFTableKey) this.valuesByColumn.get(this.thisTable.columnAnimalId);
        
        // Falls back to the cached Animal's oid only when no key is stored.
        if(tk == null){
            Animal toReturn = (Animal) this.getValue(thisTable.animalRelationship);
            return (toReturn!=null) ? toReturn.getOid() : null;
        }
        
        return tk.getValue();
    }
    
    public MDFTableKey getAnimalIdAsMDFTableKey()
    {
        return (MDFTableKey) this.valuesByColumn.get(this.thisTable.columnAnimalId);
    }
    
    public void setAnimalId(Long idAnimal)
    {
        this.valuesByColumn.put(this.thisTable.columnAnimalId, 
                idAnimal==null?null:new MDFTableKey(idAnimal, AnimalTable.getCurrent()));
        // The key is tagged with AnimalTable, and the cached Animal is cleared so getAnimal
        // reloads by the new id.
        this.setValue(this.thisTable.animalRelationship, null);
    }
    
    public void setAnimalIdWithMDFTableKey(MDFTableKey idAnimal)
    {
        this.valuesByColumn.put(this.thisTable.columnAnimalId, idAnimal);
        this.setValue(this.thisTable.animalRelationship, null);
    }

    /////////////////////
    
    public Long getMastitisAnimalId()
    {
        MDFTableKey tk = (MDFTableKey) this.valuesByColumn.get(this.thisTable.columnMastitisAnimalId);
        
        // Same fallback, for the MastitisAnimal relationship.
        if(tk == null){
            MastitisAnimal toReturn = (MastitisAnimal) this.getValue(thisTable.mastitisAnimalRelationship);
            return (toReturn!=null) ? toReturn.getOid() : null;
        }
        
        return tk.getValue();
    }

    public MDFTableKey getMastitisAnimalIdAsMDFTableKey()
    {
        return (MDFTableKey) this.valuesByColumn.get(this.thisTable.columnMastitisAnimalId);
    }

    public void setMastitisAnimalId(Long idAnimal)
    {
        this.valuesByColumn.put(this.thisTable.columnMastitisAnimalId,
                idAnimal == null ? null : new MDFTableKey(idAnimal, MastitisAnimalTable.getCurrent()));
        // Tagged with MastitisAnimalTable; the cached MastitisAnimal is cleared.
        this.setValue(this.thisTable.mastitisAnimalRelationship, null);
    }

    public void setMastitisAnimalIdWithMDFTableKey(MDFTableKey idAnimal)
    {
        this.valuesByColumn.put(this.thisTable.columnMastitisAnimalId, idAnimal);
        this.setValue(this.thisTable.mastitisAnimalRelationship, null);
    }

    /////////////////////

    public Long getTratamientoAnimalId()
    {
        MDFTableKey tk = (MDFTableKey) this.valuesByColumn.get(this.thisTable.columnTratamientoAnimalId);

        // Same fallback, for the TratamientoAnimal relationship.
        if(tk == null){
            TratamientoAnimal toReturn = (TratamientoAnimal) this.getValue(thisTable.tratamientoAnimalRelationship);
            return (toReturn!=null) ? toReturn.getOid() : null;
        }

        return tk.getValue();
    }

    public MDFTableKey getTratamientoAnimalIdAsMDFTableKey()
    {
        return (MDFTableKey) this.valuesByColumn.get(this.thisTable.columnTratamientoAnimalId);
    }

    public void setTratamientoAnimalId(Long idAnimal)
    {
        this.valuesByColumn.put(this.thisTable.columnTratamientoAnimalId,
                idAnimal==null?null:new MDFTableKey(idAnimal, TratamientoAnimalTable.getCurrent()));
        // Tagged with TratamientoAnimalTable; the cached TratamientoAnimal is cleared.
        this.setValue(this.thisTable.tratamientoAnimalRelationship, null);
    }

    public void setTratamientoAnimalIdWithMDFTableKey(MDFTableKey idAnimal)
    {
        this.valuesByColumn.put(this.thisTable.columnTratamientoAnimalId, idAnimal);
        this.setValue(this.thisTable.tratamientoAnimalRelationship, null);
    }

    /////////////////////
    
    // Status
    public String getStatus()
    {
        // From here on, plain columns are read back with a cast, so a value of another type in the
        // column makes the getter throw ClassCastException.
        return (String) this.valuesByColumn.get(this.thisTable.columnStatus);
    }
    
    public void setStatus(String nombre)
    {
        this.valuesByColumn.put(this.thisTable.columnStatus, nombre);
    }
    
    /////////////////////
    
    // UserAlta
    public Long getUseralta()
    {
        // Held as a Long and returned without conversion.
        return (Long) this.valuesByColumn.get(this.thisTable.columnUseralta);
    }
    
    public void setUseralta(Long nombre)
    {
        this.valuesByColumn.put(this.thisTable.columnUseralta, nombre);
    }
    
    /////////////////////
    // UserMod
    public Long getUsermod()
    {
        return (Long) this.valuesByColumn.get(this.thisTable.columnUsermod);
    }
    
    public void setUsermod(Long nombre)
    {
        this.valuesByColumn.put(this.thisTable.columnUsermod, nombre);
    }
        
    /////////////////////
    // UserBaja
    public Long getUserbaja()
    {
        return (Long) this.valuesByColumn.get(this.thisTable.columnUserbaja);
    }
    
    public void setUserbaja(Long nombre)
    {
        this.valuesByColumn.put(this.thisTable.columnUserbaja, nombre);
    }
        
    /////////////////////
    // FechaAlta
    public Long getFechaalta()
    {
        // These date columns hold Long values, not Date, and are cast as such.
        return (Long) this.valuesByColumn.get(this.thisTable.columnFechaalta);
    }
    
    public void setFechaalta(Long nombre)
    {
        this.valuesByColumn.put(this.thisTable.columnFechaalta, nombre);
    }
    
    /////////////////////
    // FechaMod
    public Long getFechamod()
    {
        return (Long) this.valuesByColumn.get(this.thisTable.columnFechamod);
    }
    
    public void setFechamod(Long nombre)
    {
        this.valuesByColumn.put(this.thisTable.columnFechamod, nombre);
    }
    
    /////////////////////
    // FechaBaja
    public Long getFechabaja()
    {
        return (Long) this.valuesByColumn.get(this.thisTable.columnFechabaja);
    }
    
    public void setFechabaja(Long nombre)
    {
        this.valuesByColumn.put(this.thisTable.columnFechabaja, nombre);
    }
    
    /////////////////////
    // SinVersion
    public Integer getSinVersion()
    {
        // Held as an Integer; a column never set reads back as null.
        return (Integer) this.valuesByColumn.get(this.thisTable.columnSinVersion);
    }
    
    public void setSinVersion(Integer nombre)
    {
        this.valuesByColumn.put(this.thisTable.columnSinVersion, nombre);
    }
    
    /////////////////////
    // creacion de las relaciones de la tabla
    
    /** THE USER RELATED TO THIS ENTITY */
    public void setUser(User userPojo)
    {
        // The key is written first through setUserId, which also clears the cached User; the
        // object is cached only on the last line, so reversing the order would leave the
        // relationship empty.
        if(userPojo==null) {
            this.setUserId(null);
        } else {
            this.setUserId(userPojo.getOid());
        }
        // The change is reported under the name "user" only while the inherited
        // checkRelationshipFieldChanges flag is on, and a null argument is reported as well.
        if(this.checkRelationshipFieldChanges) {
            this.addChangedRelationshipField("user", userPojo);
        }
        this.setValue(this.thisTable.userRelationship, userPojo);
    }

    /** THE User RELATED TO THIS ENTITY */
    public User getUser()
    {
        User toReturn = (User) this.getValue(thisTable.userRelationship);
        // getUserId falls back to the cached User's oid when no key is stored, so a cached User
        // with no stored key always matches itself below.
        Long foreignKey = this.getUserId();

        if(toReturn != null) {
            // This comparison treats a null key and a null oid as equal, so a cached User that has
            // no oid yet is returned rather than dropped.
            if(foreignKey == null ? toReturn.getOid() == null : foreignKey.equals(toReturn.getOid())) {
                return toReturn;
            } else {
                // A cached User whose oid differs from the stored key is stale; dropping it lets
                // the lookup below replace it.
                this.setValue(this.thisTable.userRelationship, null);
            }
        }

        if(foreignKey != null){
            // Worked case: with stored key 9 and a cached User of oid 4, the cache is dropped,
            // findOneByPk(9) runs, and its result is cached and returned as it comes back.
            toReturn = (User) UserTable.getCurrent().findOneByPk(foreignKey);
            this.setValue(this.thisTable.userRelationship, toReturn);
            return toReturn;
        } else {
            return null;
        }
    }

    /** THE USER RELATED TO THIS ENTITY IF IT IS ALREADY LOADED IN MEMORY */
    public User getUserWithoutFetch()
    {
        // No lookup and no key check: right after setUserId this returns null until getUser or
        // setUser fills the cache.
        return (User) this.getValue(thisTable.userRelationship);
    }
    
    /////////////////////
    
    /** THE TipoAvisoEvento RELATED TO THIS ENTITY */
    public void setTipoAvisoEvento(TipoAvisoEvento tipoAvisoEventoPojo)
    {
        // Same order as setUser: the key goes in first, which clears the cache, then the change
        // note, then the object.
        if(tipoAvisoEventoPojo==null) {
            this.setTipoAvisoEventoId(null);
        } else {
            this.setTipoAvisoEventoId(tipoAvisoEventoPojo.getOid());
        }
        if(this.checkRelationshipFieldChanges) {
            this.addChangedRelationshipField("tipoAvisoEvento", tipoAvisoEventoPojo);
        }
        
        this.setValue(this.thisTable.tipoAvisoEventoRelationship, tipoAvisoEventoPojo);
    }

    /** THE TipoAvisoEvento RELATED TO THIS ENTITY */
    public TipoAvisoEvento getTipoAvisoEvento()
    {
        TipoAvisoEvento toReturn = (TipoAvisoEvento) this.getValue(thisTable.tipoAvisoEventoRelationship);
        Long foreignKey = this.getTipoAvisoEventoId();

        if(toReturn != null) {
            // When no key is stored, the compared key is this object's own oid, so a cached object
            // with an oid matches itself; a different stored key drops the cache instead.
            if(toReturn.getOid().equals(foreignKey)) {
                return toReturn;
            } else {
                this.setValue(this.thisTable.tipoAvisoEventoRelationship, null);
            }
        }

        if(foreignKey != null){
            // Each call that finds the cache empty or stale while a key is set costs one
            // findOneByPk lookup, whose result serves later calls.
            toReturn = (TipoAvisoEvento) TipoAvisoEventoTable.getCurrent().findOneByPk(foreignKey);
            this.setValue(this.thisTable.tipoAvisoEventoRelationship, toReturn);
            return toReturn;
        } else {
            return null;
        }
    }

    /** THE TipoAvisoEvento RELATED TO THIS ENTITY IF IT IS ALREADY LOADED IN MEMORY */
    public TipoAvisoEvento getTipoAvisoEventoWithoutFetch()
    {
        // Returns only what is cached, which may be null even while a key is stored.
        return (TipoAvisoEvento) this.getValue(thisTable.tipoAvisoEventoRelationship);
    }
    
    ////////////////////////////////
    
    /** THE Finca RELATED TO THIS ENTITY */
    public void setFinca(Finca fincaPojo)
    {
        // Example: setFinca(f) with f of oid 7 stores key 7 and clears the cache, records "finca"
        // if tracking is on, then caches f, so getFinca returns f with no lookup.
        if(fincaPojo==null) {
            this.setFincaId(null);
        } else {
            this.setFincaId(fincaPojo.getOid());
        }
        if(this.checkRelationshipFieldChanges) {
            this.addChangedRelationshipField("finca", fincaPojo);
        }
        this.setValue(this.thisTable.fincaRelationship, fincaPojo);
    }

    /** THE Finca RELATED TO THIS ENTITY */
    public Finca getFinca()
    {
        Finca toReturn = (Finca) this.getValue(thisTable.fincaRelationship);
        Long foreignKey = this.getFincaId();

        if(toReturn != null) {
            // A cached Finca is returned only when its oid equals the key, and the key itself
            // falls back to that oid when none is stored.
            if(toReturn.getOid().equals(foreignKey)) {
                return toReturn;
            } else {
                this.setValue(this.thisTable.fincaRelationship, null);
            }
        }

        if(foreignKey != null){
            // Reloads by key through the finca table and caches whatever comes back for later
            // calls.
            toReturn = (Finca) FincaTable.getCurrent().findOneByPk(foreignKey);
            this.setValue(this.thisTable.fincaRelationship, toReturn);
            return toReturn;
        } else {
            return null;
        }
    }

    /** THE Finca RELATED TO THIS ENTITY IF IT IS ALREADY LOADED IN MEMORY */
    public Finca getFincaWithoutFetch()
    {
        // Cache only; getFinca is the variant that loads from the table.
        return (Finca) this.getValue(thisTable.fincaRelationship);
    }
    
    ////////////////////////////////
    
    /** THE TipoRepeticion RELATED TO THIS ENTITY */
    public void setTipoRepeticion(TipoRepeticion _Pojo)
    {
        // A TipoRepeticion with an oid stores it as the key; null clears both key and cache.
        if(_Pojo==null) {
            this.setTipoRepeticionId(null);
        } else {
            this.setTipoRepeticionId(_Pojo.getOid());
        }
        
        // The name "tipoRepeticion" is recorded only while checkRelationshipFieldChanges is on.
        if(this.checkRelationshipFieldChanges) {
            this.addChangedRelationshipField("tipoRepeticion", _Pojo);
        }
        this.setValue(this.thisTable.tipoRepeticionRelationship, _Pojo);
    }

    /** THE TipoRepeticion RELATED TO THIS ENTITY */
    public TipoRepeticion getTipoRepeticion()
    {
        TipoRepeticion toReturn = (TipoRepeticion) this.getValue(thisTable.tipoRepeticionRelationship);
        Long foreignKey = this.getTipoRepeticionId();

        if(toReturn != null) {
            // A mismatch between the cached oid and the key drops the cache, and the lookup below
            // runs with the key read above.
            if(toReturn.getOid().equals(foreignKey)) {
                return toReturn;
            } else {
                this.setValue(this.thisTable.tipoRepeticionRelationship, null);
            }
        }

        if(foreignKey != null){
            // Looks up by key through TipoRepeticionTable and caches the result.
            toReturn = (TipoRepeticion) TipoRepeticionTable.getCurrent().findOneByPk(foreignKey);
            this.setValue(this.thisTable.tipoRepeticionRelationship, toReturn);
            return toReturn;
        } else {
            return null;
        }
    }

    /** THE TipoRepeticion RELATED TO THIS ENTITY IF IT IS ALREADY LOADED IN MEMORY */
    public TipoRepeticion getTipoRepeticionWithoutFetch()
    {
        // Reads the cache alone and never queries the table.
        return (TipoRepeticion) this.getValue(thisTable.tipoRepeticionRelationship);
    }
    
    ////////////////////////////////
    
    /** THE TipoEventoUsuario RELATED TO THIS ENTITY */
    public void setTipoEventoUsuarios(TipoEventoUsuario _Pojo)
    {
        // Key first, because setTipoEventoUsuariosId clears the cache that the last line then
        // fills.
        if(_Pojo==null) {
            this.setTipoEventoUsuariosId(null);
        } else {
            this.setTipoEventoUsuariosId(_Pojo.getOid());
        }
        
        // Reported as "tipoEventoUsuarios", the relationship name used by this setter.
        if(this.checkRelationshipFieldChanges) {
            this.addChangedRelationshipField("tipoEventoUsuarios", _Pojo);
        }
        this.setValue(this.thisTable.tipoEventoUsuariosRelationship, _Pojo);
    }

    /** THE TipoEventoUsuario RELATED TO THIS ENTITY */
    public TipoEventoUsuario getTipoEventoUsuarios()
    {
        TipoEventoUsuario toReturn = (TipoEventoUsuario) this.getValue(thisTable.tipoEventoUsuariosRelationship);
        Long foreignKey = this.getTipoEventoUsuariosId();

        if(toReturn != null) {
            // Keeps the cached object when its oid equals the key; otherwise it is dropped and
            // reloaded.
            if(toReturn.getOid().equals(foreignKey)) {
                return toReturn;
            } else {
                this.setValue(this.thisTable.tipoEventoUsuariosRelationship, null);
            }
        }

        if(foreignKey != null){
            // Fetches by key through TipoEventoUsuarioTable; the result becomes the new cache.
            toReturn = (TipoEventoUsuario) TipoEventoUsuarioTable.getCurrent().findOneByPk(foreignKey);
            this.setValue(this.thisTable.tipoEventoUsuariosRelationship, toReturn);
            return toReturn;
        } else {
            return null;
        }
    }

    /** THE TipoEventoUsuario RELATED TO THIS ENTITY IF IT IS ALREADY LOADED IN MEMORY */
    public TipoEventoUsuario getTipoEventoUsuariosWithoutFetch()
    {
        // Cache only, with no key check.
        return (TipoEventoUsuario) this.getValue(thisTable.tipoEventoUsuariosRelationship);
    }
   
    
    //////// nuevas relaciones
    
    
    public void setAnimal(Animal _Pojo)
    {
        // Same steps as the other relationship setters: key, optional change note under "animal",
        // then the cached object.
        if(_Pojo==null) {
            this.setAnimalId(null);
        } else {
            this.setAnimalId(_Pojo.getOid());
        }
        if(this.checkRelationshipFieldChanges) {
            this.addChangedRelationshipField("animal", _Pojo);
        }
        this.setValue(this.thisTable.animalRelationship, _Pojo);
    }
    
    public Animal getAnimal()
    {
        Animal toReturn = (Animal) this.getValue(thisTable.animalRelationship);
        Long foreignKey = this.getAnimalId();
        
        if(toReturn != null) {
            // A cached Animal survives only while its oid matches the key.
            if(toReturn.getOid().equals(foreignKey)) {
                return toReturn;
            } else {
                this.setValue(this.thisTable.animalRelationship, null);
            }
        }

        if(foreignKey != null){
            // Reloads through AnimalTable when the cache is empty or stale and a key is set; with
            // no key, null is returned and nothing is cached.
            toReturn = (Animal)AnimalTable.getCurrent().findOneByPk(foreignKey);
            this.setValue(this.thisTable.animalRelationship, toReturn);
            return toReturn;
        } else {
            return null;
        }
    }
    
    /** THE data RELATED TO THIS ENTITY IF IT IS ALREADY LOADED IN MEMORY */
    public Animal getAnimalWithoutFetch()
    {
        // No fetch: may be null right after setAnimalId even though a key is stored.
        return (Animal) this.getValue(thisTable.animalRelationship);
    }
    
    /////////////////////////

    public void setMastitisAnimal(MastitisAnimal _Pojo)
    {
        // Writes the key through setMastitisAnimalId, which clears the cache, before caching the
        // object passed in.
        if(_Pojo==null) {
            this.setMastitisAnimalId(null);
        } else {
            this.setMastitisAnimalId(_Pojo.getOid());
        }
        if(this.checkRelationshipFieldChanges) {
            this.addChangedRelationshipField("mastitisAnimal", _Pojo);
        }
        this.setValue(this.thisTable.mastitisAnimalRelationship, _Pojo);
    }

    public MastitisAnimal getMastitisAnimal()
    {
        MastitisAnimal toReturn = (MastitisAnimal) this.getValue(thisTable.mastitisAnimalRelationship);
        Long foreignKey = this.getMastitisAnimalId();

        if(toReturn != null) {
            // Returns the cached MastitisAnimal only when its oid matches the key.
            if(toReturn.getOid().equals(foreignKey)) {
                return toReturn;
            } else {
                this.setValue(this.thisTable.mastitisAnimalRelationship, null);
            }
        }

        if(foreignKey != null){
            // Looks up through MastitisAnimalTable and caches the result.
            toReturn = (MastitisAnimal)MastitisAnimalTable.getCurrent().findOneByPk(foreignKey);
            this.setValue(this.thisTable.mastitisAnimalRelationship, toReturn);
            return toReturn;
        } else {
            return null;
        }
    }

    /** THE data RELATED TO THIS ENTITY IF IT IS ALREADY LOADED IN MEMORY */
    public MastitisAnimal getMastitisAnimalWithoutFetch()
    {
        // Cache only.
        return (MastitisAnimal) this.getValue(thisTable.mastitisAnimalRelationship);
    }

    /////////////////////////

    public void setTratamientoAnimal(TratamientoAnimal _Pojo)
    {
        // Writes the key through setTratamientoAnimalId before caching the object, under the
        // change name "tratamientoAnimal".
        if(_Pojo==null) {
            this.setTratamientoAnimalId(null);
        } else {
            this.setTratamientoAnimalId(_Pojo.getOid());
        }
        if(this.checkRelationshipFieldChanges) {
            this.addChangedRelationshipField("tratamientoAnimal", _Pojo);
        }
        this.setValue(this.thisTable.tratamientoAnimalRelationship, _Pojo);
    }

    public TratamientoAnimal getTratamientoAnimal()
    {
        TratamientoAnimal toReturn = (TratamientoAnimal) this.getValue(thisTable.tratamientoAnimalRelationship);
        Long foreignKey = this.getTratamientoAnimalId();

        if(toReturn != null) {
            // Returns the cached TratamientoAnimal only when its oid matches the key.
            if(toReturn.getOid().equals(foreignKey)) {
                return toReturn;
            } else {
                this.setValue(this.thisTable.tratamientoAnimalRelationship, null);
            }
        }

        if(foreignKey != null){
            // Looks up through TratamientoAnimalTable and caches the result.
            toReturn = (TratamientoAnimal)TratamientoAnimalTable.getCurrent().findOneByPk(foreignKey);
            this.setValue(this.thisTable.tratamientoAnimalRelationship, toReturn);
            return toReturn;
        } else {
            return null;
        }
    }

    /** THE data RELATED TO THIS ENTITY IF IT IS ALREADY LOADED IN MEMORY */
    public TratamientoAnimal getTratamientoAnimalWithoutFetch()
    {
        // Cache only, never loads.
        return (TratamientoAnimal) this.getValue(thisTable.tratamientoAnimalRelationship);
    }
    
    
    /**
     * The creator always builds Evento, whatever BaseEvento subclass wrote the parcel.
     */
    public static final Parcelable.Creator<Evento> CREATOR = new Parcelable.Creator<Evento>() {
        
        @Override
        public Evento createFromParcel(Parcel parcel)
        {
            // The no-argument constructor binds the new Evento to the event table before
            // readFromParcel fills its values from the parcel.
            Evento toReturn = new Evento();
            toReturn.readFromParcel(parcel);
            return toReturn;
        }
        
        @Override
        public Evento[] newArray(int size)
        {
            // Returns an array of nulls of the requested size for the Parcelable machinery to
            // fill.
            return new Evento[size];
        }
    };

}
