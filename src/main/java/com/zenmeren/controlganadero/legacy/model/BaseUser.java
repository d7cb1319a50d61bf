package com.zenmeren.controlganadero.legacy.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenmeren.mdf.CODAccountObject;
import com.zenmeren.mdf.MDFFileManager;
import com.zenmeren.mdf.MDFTableKey;
import com.zenmeren.mdf.criteria.Criteria;

import java.io.File;
import java.util.ArrayList;

/**
 * Base for the user record. Attributes live in the inherited valuesByColumn map, keyed by the
 * column objects of BaseUserTable. Relationships are held through getValue and setValue. The only
 * plain fields are the count caches and the typed table.
 */
public abstract class BaseUser extends CODAccountObject {

    /**
     * Count caches, one per to-many relationship. Each stays null until its count method first
     * runs. Nothing in this class ever resets them, so later add, remove or set calls on the
     * matching list do not change the number returned.
     */
    private Integer countfincas;
    private Integer counttrabajadoresFincas;
    private Integer countanimales;
    private Integer counteventos;
    private Integer countalertas;
    private Integer countinvitacionesUsuario;
    private Integer countinformes;
    private Integer countanimalesFavoritos;
    private Integer countsuscripcionesUsuarios;

    /**
     * Typed view of the inherited table, so column and relationship lookups need no cast each
     * time.
     */
    private BaseUserTable thisTable;

    public BaseUser() {
        super(UserTable.getCurrent());

        // The cast holds because super was given UserTable.getCurrent(); thisTable and table are
        // the same object.
        thisTable = (BaseUserTable)table;

    }

    /**
    * Returns the value of the oid attribute.
    * @return A Long object or null if the value is null.
    * return oid
    */
    public Long getOid() {
        // The oid column holds an MDFTableKey, not a Long, because setOid wraps the value; reading
        // it back has to unwrap it.
        MDFTableKey key = (MDFTableKey)valuesByColumn.get(thisTable.columnOid);

        if (key == null) {
            return null;
        }

        return key.getValue();
    }

    /**
    * Returns the value of the oid attribute as an MDFTableKey object.
    * @return A MDFTableKey object or null if the value is null.
    * return oid
     */
    public MDFTableKey getOidAsMDFTableKey() {
        MDFTableKey value = (MDFTableKey)valuesByColumn.get(thisTable.columnOid);
        return value;
    }

    /**
     * Changes the value of the oid attribute.
     * @param value The new value that will be set.
     */
    public void setOid(Long value) {
        // A null oid is stored as null, not as a key wrapping null, so getOid and
        // getOidAsMDFTableKey both report null. The key is built against this record's own table.
        valuesByColumn.put(thisTable.columnOid, value == null ? null : new MDFTableKey(value, thisTable));
    }

    /**
     * Changes the value of the oid attribute with an MDFTableKey object.
     * @param value A MDFTableKey object whose value will be set.
     */
    public void setOidWithMDFTableKey(MDFTableKey value) {
        // Stored as given; the key's table is not checked here.
        valuesByColumn.put(thisTable.columnOid, value);
    }

    /**
     * Returns the value of the username attribute.
     * @return A String object or null if the value is null.
     * return username
     */
    public String getUsername() {
        String value = (String)valuesByColumn.get(thisTable.columnUsername);
        return value;
    }

    /**
     * Changes the value of the username attribute.
     * @param value The new value that will be set.
     */
    public void setUsername(String value) {
        valuesByColumn.put(thisTable.columnUsername, value);
    }

    /**
     * Returns the value of the password attribute.
     * @return A String object or null if the value is null.
     * return password
     */
    public String getPassword() {
        String value = (String)valuesByColumn.get(thisTable.columnPassword);
        return value;
    }

    /**
     * Changes the value of the password attribute.
     * @param value The new value that will be set.
     */
    public void setPassword(String value) {
        valuesByColumn.put(thisTable.columnPassword, value);
    }

    /**
     * Returns the value of the name attribute.
     * @return A String object or null if the value is null.
     * return name
     */
    public String getName() {
        String value = (String)valuesByColumn.get(thisTable.columnName);
        return value;
    }

    /**
     * Changes the value of the name attribute.
     * @param value The new value that will be set.
     */
    public void setName(String value) {
        valuesByColumn.put(thisTable.columnName, value);
    }

    /**
     * Returns the value of the lastName attribute.
     * @return A String object or null if the value is null.
     * return lastName
     */
    public String getLastName() {
        String value = (String)valuesByColumn.get(thisTable.columnLastName);
        return value;
    }

    /**
     * Changes the value of the lastName attribute.
     * @param value The new value that will be set.
     */
    public void setLastName(String value) {
        valuesByColumn.put(thisTable.columnLastName, value);
    }

    /**
     * Returns the value of the email attribute.
     * @return A String object or null if the value is null.
     * return email
     */
    public String getEmail() {
        String value = (String)valuesByColumn.get(thisTable.columnEmail);
        return value;
    }

    /**
     * Changes the value of the email attribute.
     * @param value The new value that will be set.
     */
    public void setEmail(String value) {
        valuesByColumn.put(thisTable.columnEmail, value);
    }

    /**
     * Returns the value of the phone attribute.
     * @return A String object or null if the value is null.
     * return phone
     */
    public String getPhone() {
        String value = (String)valuesByColumn.get(thisTable.columnPhone);
        return value;
    }

    /**
     * Changes the value of the phone attribute.
     * @param value The new value that will be set.
     */
    public void setPhone(String value) {
        valuesByColumn.put(thisTable.columnPhone, value);
    }

    /**
     * Returns the value of the icon attribute.
     * @return A String object or null if the value is null.
     * return icon
     */
    public String getIcon() {
        String value = (String)valuesByColumn.get(thisTable.columnIcon);
        return value;
    }

    /**
     * A local icon path wins over the icon value. The icon value is only resolved through
     * MDFFileManager when no local path is set, and null is returned when neither is set.
     */
    public File getIconLocalFile() {
        if (getIconLocalPath() != null) {
            return new File(getIconLocalPath());
        } else if (getIcon() != null) {
            return MDFFileManager.getInstance().getFileForMDFUrl(getIcon());
        }

        return null;
    }

    /**
     * The local path is a separate column from icon and setting one does not clear the other.
     * While a local path is set, getIconLocalFile ignores whatever was passed to setIcon.
     */
    public void setIconLocalPath(String value) {
        valuesByColumn.put(thisTable.columnIconLocalPath, value);
    }

    public String getIconLocalPath() {
        String value = (String)valuesByColumn.get(thisTable.columnIconLocalPath);
        return value;
    }

    public void setIcon(String value) {
        valuesByColumn.put(thisTable.columnIcon, value);
    }

    /**
     * Returns the value of the city attribute.
     * @return A String object or null if the value is null.
     * return city
     */
    public String getCity() {
        String value = (String)valuesByColumn.get(thisTable.columnCity);
        return value;
    }

    /**
     * Changes the value of the city attribute.
     * @param value The new value that will be set.
     */
    public void setCity(String value) {
        valuesByColumn.put(thisTable.columnCity, value);
    }

    /**
    * Returns the value of the paisId attribute.
    * @return A Long object or null if the value is null.
    * return paisId
    */
    public Long getPaisId() {
        // The foreign key has two sources: the paisId column, and, when that column is unset, the
        // oid of the Pais object held in the relationship.
        MDFTableKey key = (MDFTableKey)valuesByColumn.get(thisTable.columnPaisId);
        if (key == null) {
            /*
             * If we couldn't get the paisId from the attributes
             * we get the value from the relationship object
             */
            Pais pais = (Pais)getValue(thisTable.paisRelationship);
            if (pais == null) {
                return null;
            } else {
                return pais.getOid();
            }
        }

        return key.getValue();
    }

    /**
     * Returns the value of the paisId attribute as an MDFTableKey object.
     * @return A MDFTableKey object or null if the value is null.
     * return paisId
     */
    public MDFTableKey getPaisIdAsMDFTableKey() {
        MDFTableKey value = (MDFTableKey)valuesByColumn.get(thisTable.columnPaisId);
        return value;
    }

    /**
     * Changes the value of the paisId attribute.
     * @param value The new value that will be set.
     */
    public void setPaisId(Long value) {
        // The key is built against PaisTable, not this table. The cached relationship is cleared
        // afterwards so the next getPais loads the object for the new id instead of returning the
        // old one.
        valuesByColumn.put(thisTable.columnPaisId, value == null ? null : new MDFTableKey(value, PaisTable.getCurrent()));
        setValue(thisTable.paisRelationship, null);
    }

    /**
     * Changes the value of the paisId attribute with an MDFTableKey object.
     * @param value A MDFTableKey object whose value will be set.
     */
    public void setPaisIdWithMDFTableKey(MDFTableKey value) {
        // As in setPaisId, the cached Pais is dropped so it cannot disagree with the new key.
        valuesByColumn.put(thisTable.columnPaisId, value);
        setValue(thisTable.paisRelationship, null);
    }

    /**
     * Returns the value of the isOwner attribute.
     * @return A Boolean object or null if the value is null.
     * return isOwner
     */
    public Boolean getIsOwner() {
        Boolean value = (Boolean)valuesByColumn.get(thisTable.columnIsOwner);
        return value;
    }

    /**
     * Changes the value of the isOwner attribute.
     * @param value The new value that will be set.
     */
    public void setIsOwner(Boolean value) {
        valuesByColumn.put(thisTable.columnIsOwner, value);
    }

    /**
    * Returns the value of the tipoUsuarioId attribute.
    * @return A Long object or null if the value is null.
    * return tipoUsuarioId
    */
    public Long getTipoUsuarioId() {
        MDFTableKey key = (MDFTableKey)valuesByColumn.get(thisTable.columnTipoUsuarioId);
        if (key == null) {
            /*
             * If we couldn't get the tipoUsuarioId from the attributes
             * we get the value from the relationship object
             */
            TipoUsuario tipoUsuario = (TipoUsuario)getValue(thisTable.tipoUsuarioRelationship);
            if (tipoUsuario == null) {
                return null;
            } else {
                return tipoUsuario.getOid();
            }
        }

        return key.getValue();
    }

    /**
     * Returns the value of the tipoUsuarioId attribute as an MDFTableKey object.
     * @return A MDFTableKey object or null if the value is null.
     * return tipoUsuarioId
     */
    public MDFTableKey getTipoUsuarioIdAsMDFTableKey() {
        MDFTableKey value = (MDFTableKey)valuesByColumn.get(thisTable.columnTipoUsuarioId);
        return value;
    }

    /**
     * Changes the value of the tipoUsuarioId attribute.
     * @param value The new value that will be set.
     */
    public void setTipoUsuarioId(Long value) {
        valuesByColumn.put(thisTable.columnTipoUsuarioId, value == null ? null : new MDFTableKey(value, TipoUsuarioTable.getCurrent()));
        setValue(thisTable.tipoUsuarioRelationship, null);
    }

    /**
     * Changes the value of the tipoUsuarioId attribute with an MDFTableKey object.
     * @param value A MDFTableKey object whose value will be set.
     */
    public void setTipoUsuarioIdWithMDFTableKey(MDFTableKey value) {
        valuesByColumn.put(thisTable.columnTipoUsuarioId, value);
        setValue(thisTable.tipoUsuarioRelationship, null);
    }

    /**
     * Returns the value of the status attribute.
     * @return A String object or null if the value is null.
     * return status
     */
    public String getStatus() {
        String value = (String)valuesByColumn.get(thisTable.columnStatus);
        return value;
    }

    /**
     * Changes the value of the status attribute.
     * @param value The new value that will be set.
     */
    public void setStatus(String value) {
        valuesByColumn.put(thisTable.columnStatus, value);
    }

    /**
     * Returns the value of the useralta attribute.
     * @return A Long object or null if the value is null.
     * return useralta
     */
    public Long getUseralta() {
        Long value = (Long)valuesByColumn.get(thisTable.columnUseralta);
        return value;
    }

    /**
     * Changes the value of the useralta attribute.
     * @param value The new value that will be set.
     */
    public void setUseralta(Long value) {
        valuesByColumn.put(thisTable.columnUseralta, value);
    }

    /**
     * Returns the value of the usermod attribute.
     * @return A Long object or null if the value is null.
     * return usermod
     */
    public Long getUsermod() {
        Long value = (Long)valuesByColumn.get(thisTable.columnUsermod);
        return value;
    }

    /**
     * Changes the value of the usermod attribute.
     * @param value The new value that will be set.
     */
    public void setUsermod(Long value) {
        valuesByColumn.put(thisTable.columnUsermod, value);
    }

    /**
     * Returns the value of the userbaja attribute.
     * @return A Long object or null if the value is null.
     * return userbaja
     */
    public Long getUserbaja() {
        Long value = (Long)valuesByColumn.get(thisTable.columnUserbaja);
        return value;
    }

    /**
     * Changes the value of the userbaja attribute.
     * @param value The new value that will be set.
     */
    public void setUserbaja(Long value) {
        valuesByColumn.put(thisTable.columnUserbaja, value);
    }

    /**
     * Returns the value of the fechaalta attribute.
     * @return A Long object or null if the value is null.
     * return fechaalta
     */
    public Long getFechaalta() {
        Long value = (Long)valuesByColumn.get(thisTable.columnFechaalta);
        return value;
    }

    /**
     * Changes the value of the fechaalta attribute.
     * @param value The new value that will be set.
     */
    public void setFechaalta(Long value) {
        valuesByColumn.put(thisTable.columnFechaalta, value);
    }

    /**
     * Returns the value of the fechamod attribute.
     * @return A Long object or null if the value is null.
     * return fechamod
     */
    public Long getFechamod() {
        Long value = (Long)valuesByColumn.get(thisTable.columnFechamod);
        return value;
    }

    /**
     * Changes the value of the fechamod attribute.
     * @param value The new value that will be set.
     */
    public void setFechamod(Long value) {
        valuesByColumn.put(thisTable.columnFechamod, value);
    }

    /**
     * Returns the value of the fechabaja attribute.
     * @return A Long object or null if the value is null.
     * return fechabaja
     */
    public Long getFechabaja() {
        Long value = (Long)valuesByColumn.get(thisTable.columnFechabaja);
        return value;
    }

    /**
     * Changes the value of the fechabaja attribute.
     * @param value The new value that will be set.
     */
    public void setFechabaja(Long value) {
        valuesByColumn.put(thisTable.columnFechabaja, value);
    }

    /**
     * Returns the value of the sinVersion attribute.
     * @return A Integer object or null if the value is null.
     * return sinVersion
     */
    public Integer getSinVersion() {
        Integer value = (Integer)valuesByColumn.get(thisTable.columnSinVersion);
        return value;
    }

    /**
     * Changes the value of the sinVersion attribute.
     * @param value The new value that will be set.
     */
    public void setSinVersion(Integer value) {
        valuesByColumn.put(thisTable.columnSinVersion, value);
    }

    /**
     * Sets a Pais object in the pais relationship.
     * @param aPais The object that will be set.
     */
    public void setPais(Pais aPais) {
        // setPaisId runs first because it clears the relationship. The object is stored only at
        // the end, so it is not wiped by that clearing.
        if (aPais == null) {
            setPaisId(null);
        } else {
            setPaisId(aPais.getOid());
        }

        // Change tracking records the Pais object itself, including null when the relationship is
        // cleared.
        if (checkRelationshipFieldChanges) {
            addChangedRelationshipField("pais", aPais);
        }

        // Must stay after setPaisId, which sets this relationship to null.
        setValue(thisTable.paisRelationship, aPais);
    }

    /**
     * Returns the Pais object from the pais relationship.
     * It retrieves the object from the database if necessary.
     * @return A Pais object.
     */
    public Pais getPais() {
        // Lazy getter. A cached Pais is returned only while its oid still equals the foreign key;
        // otherwise it is dropped and the row is loaded by key. Example: cached Pais with oid 3
        // and paisId column holding 5, so the cache is cleared and findOneByPk(5) is stored and
        // returned.
        Pais relObj = (Pais)getValue(thisTable.paisRelationship);
        Long fkey = getPaisId();

        if (relObj != null) {
            // When the paisId column is unset, fkey was taken from relObj itself, so this check
            // passes and the cached object is kept.
            if (fkey == null || fkey.equals(relObj.getOid())) {
                return relObj;
            } else {
                /*
                 * The foreign key changed so we have to clean paisRelationship
                 * relationship value
                 */
                setValue(thisTable.paisRelationship, null);
            }
        }

        // With no key there is nothing to load, so null is returned and nothing is cached.
        if (fkey != null) {
            Pais pais = (Pais)PaisTable.getCurrent().findOneByPk(fkey);

            // Whatever findOneByPk returns replaces the relationship value, so a miss leaves the
            // relationship null and the next call queries again.
            setValue(thisTable.paisRelationship, pais);

            return pais;
        } else {
            return null;
        }
    }

    /**
     * Returns the Pais object from the pais relationship.
     * It does not retrieve the object from the database.
     * @return A Pais object.
     */
    public Pais getPaisWithoutFetch() {
        // Never queries the database. It returns whatever is held, even when that no longer
        // matches paisId.
        return (Pais)getValue(thisTable.paisRelationship);
    }

    /**
     * Sets a TipoUsuario object in the tipoUsuario relationship.
     * @param aTipoUsuario The object that will be set.
     */
    public void setTipoUsuario(TipoUsuario aTipoUsuario) {
        // Same order rule as setPais: setTipoUsuarioId clears the relationship, so the object is
        // stored last.
        if (aTipoUsuario == null) {
            setTipoUsuarioId(null);
        } else {
            setTipoUsuarioId(aTipoUsuario.getOid());
        }

        if (checkRelationshipFieldChanges) {
            addChangedRelationshipField("tipoUsuario", aTipoUsuario);
        }

        setValue(thisTable.tipoUsuarioRelationship, aTipoUsuario);
    }

    /**
     * Returns the TipoUsuario object from the tipoUsuario relationship.
     * It retrieves the object from the database if necessary.
     * @return A TipoUsuario object.
     */
    public TipoUsuario getTipoUsuario() {
        // Same rules as getPais: a cached object is kept only while its oid equals the key,
        // otherwise it is reloaded by key.
        TipoUsuario relObj = (TipoUsuario)getValue(thisTable.tipoUsuarioRelationship);
        Long fkey = getTipoUsuarioId();

        if (relObj != null) {
            if (fkey == null || fkey.equals(relObj.getOid())) {
                return relObj;
            } else {
                /*
                 * The foreign key changed so we have to clean tipoUsuarioRelationship
                 * relationship value
                 */
                setValue(thisTable.tipoUsuarioRelationship, null);
            }
        }

        if (fkey != null) {
            TipoUsuario tipoUsuario = (TipoUsuario)TipoUsuarioTable.getCurrent().findOneByPk(fkey);

            setValue(thisTable.tipoUsuarioRelationship, tipoUsuario);

            return tipoUsuario;
        } else {
            return null;
        }
    }

    /**
     * Returns the TipoUsuario object from the tipoUsuario relationship.
     * It does not retrieve the object from the database.
     * @return A TipoUsuario object.
     */
    public TipoUsuario getTipoUsuarioWithoutFetch() {
        return (TipoUsuario)getValue(thisTable.tipoUsuarioRelationship);
    }

    /**
     * Sets an Array of Finca objects in the fincas relationship.
     * @param values Array of Finca objects whose values are set.
     */
    public void setFincas(ArrayList<Finca> values) {
        // Replaces the whole relationship. Change tracking, when on, records the new list before
        // it is stored.
        if (checkRelationshipFieldChanges) {
            addChangedRelationshipField("fincas", values);
        }

        setValue(thisTable.fincasRelationship, values);
    }

    /**
     * Adds a new Finca object to the fincas relationship Array.
     * @param element The Finca object that will be added.
     */
    public void addFinca(Finca element) {
        // Unlike getFincas, this does not fetch existing rows first. On a relationship that was
        // never loaded, the list starts empty and holds only the elements added here.
        ArrayList<Finca> arr = (ArrayList<Finca>) getValueAsArray(thisTable.fincasRelationship);
        if (arr == null) {
            arr = new ArrayList<Finca>();
            setValue(thisTable.fincasRelationship, arr);
        }

        arr.add(element);

        // Change tracking always gets the whole list, not the single added element.
        if (checkRelationshipFieldChanges) {
            addChangedRelationshipField("fincas", arr);
        }
    }

    /**
     * Removes a Finca object from the fincas relationship Array.
     * @param element The Finca object that will be removed.
     */
    public void removeFinca(Finca element) {
        // Does nothing when the relationship was never loaded or set; it does not fetch first.
        // ArrayList.remove drops only the first element equal to the argument.
        ArrayList<Finca> arr = (ArrayList<Finca>) getValueAsArray(thisTable.fincasRelationship);
        if (arr != null) {
            arr.remove(element);

            if (checkRelationshipFieldChanges) {
                addChangedRelationshipField("fincas", arr);
            }
        }
    }

    /**
     * Returns an array of Finca objects from the fincas relationship.
     * It retrieves the objects from the database if necessary.
     * @return The array of Finca objects that holds the fincas.
     */
    public ArrayList<Finca> getFincas() {
        // Lazy loader. A record without an oid has no rows to query, so it gets a fresh empty list
        // that is not stored. Items added to that returned list are not kept on the record; use
        // addFinca instead.
        ArrayList<Finca> rel = (ArrayList<Finca>) getValueAsArray(thisTable.fincasRelationship);

        if (rel == null) {
            if(getOid() != null) {
                // Change tracking is turned off during the load so that filling the relationship
                // from the database is not recorded as a change. The previous setting is restored
                // afterwards rather than forced to true.
                boolean previousCheckFieldChanges = checkRelationshipFieldChanges;

                checkRelationshipFieldChanges = false;

                rel = retrieveFincas();

                setValue(thisTable.fincasRelationship, rel);

                checkRelationshipFieldChanges = previousCheckFieldChanges;
            } else {
                rel = new ArrayList<Finca>();
            }
        }

        return rel;
    }

    /**
     * Returns the number of Finca objects available from the fincas relationship.
     * @return The count of Finca objects.
     */
    public int getFincasCount() {
        // The count comes from the database, filtered on the user column by this record's oid, not
        // from the in-memory list. Unsaved additions are therefore not counted, and the first
        // result is returned on every later call.
        if (countfincas == null) {
            FincaTable fincaTable = FincaTable.getCurrent();
            Criteria criteria = new Criteria(fincaTable);
            criteria.addWhereEquals(fincaTable.columnUserId, getOid());
            countfincas = fincaTable.countWithCriteria(criteria);
        }

        return countfincas;
    }

    /**
     * Returns an array of Finca objects from the fincas relationship.
     * It does not retrieve the objects from the database.
     * @return The array of Finca objects that holds the fincas
     * or null if there is no fincas.
     */
    public ArrayList<Finca> getFincasWithoutFetch() {
        return (ArrayList<Finca>)getValueAsArray(thisTable.fincasRelationship);
    }

    /**
     * Returns an array of Finca objects from the fincas relationship.
     * It retrieves the objects from the database.
     * @return The array of Finca objects that holds the fincas.
     */
    public ArrayList<Finca> retrieveFincas() {
        // Always queries. It neither reads nor updates the cached relationship, so the caller must
        // store the result if it should be kept.
        return FincaTable.getCurrent().findWithColumn(FincaTable.getCurrent().columnUserId, getOid());
    }

    /**
     * Returns an array of Finca objects from the fincas relationship.
     * It does not retrieve the objects from the database.
     * @return The array of Finca objects that holds the fincas
     * or null if there is no fincas.
     */
    public ArrayList<Finca> fincasWithoutFetch() {
        // Same result as getFincasWithoutFetch.
        return (ArrayList<Finca>)getValueAsArray(thisTable.fincasRelationship);
    }
    /**
     * Sets an Array of TrabajadorFinca objects in the trabajadoresFincas relationship.
     * @param values Array of TrabajadorFinca objects whose values are set.
     */
    public void setTrabajadoresFincas(ArrayList<TrabajadorFinca> values) {
        if (checkRelationshipFieldChanges) {
            addChangedRelationshipField("trabajadoresFincas", values);
        }

        setValue(thisTable.trabajadoresFincasRelationship, values);
    }

    /**
     * Adds a new TrabajadorFinca object to the trabajadoresFincas relationship Array.
     * @param element The TrabajadorFinca object that will be added.
     */
    public void addTrabajadorFinca(TrabajadorFinca element) {
        // Same rules as addFinca: no fetch first, and change tracking gets the whole list.
        ArrayList<TrabajadorFinca> arr = (ArrayList<TrabajadorFinca>) getValueAsArray(thisTable.trabajadoresFincasRelationship);
        if (arr == null) {
            arr = new ArrayList<TrabajadorFinca>();
            setValue(thisTable.trabajadoresFincasRelationship, arr);
        }

        arr.add(element);

        if (checkRelationshipFieldChanges) {
            addChangedRelationshipField("trabajadoresFincas", arr);
        }
    }

    /**
     * Removes a TrabajadorFinca object from the trabajadoresFincas relationship Array.
     * @param element The TrabajadorFinca object that will be removed.
     */
    public void removeTrabajadorFinca(TrabajadorFinca element) {
        // Same rules as removeFinca: no effect until the relationship is loaded or set.
        ArrayList<TrabajadorFinca> arr = (ArrayList<TrabajadorFinca>) getValueAsArray(thisTable.trabajadoresFincasRelationship);
        if (arr != null) {
            arr.remove(element);

            if (checkRelationshipFieldChanges) {
                addChangedRelationshipField("trabajadoresFincas", arr);
            }
        }
    }

    /**
     * Returns an array of TrabajadorFinca objects from the trabajadoresFincas relationship.
     * It retrieves the objects from the database if necessary.
     * @return The array of TrabajadorFinca objects that holds the trabajadoresFincas.
     */
    public ArrayList<TrabajadorFinca> getTrabajadoresFincas() {
        // Same lazy load as getFincas. Tracking is suspended during the fetch, and a record
        // without an oid gets an unstored empty list.
        ArrayList<TrabajadorFinca> rel = (ArrayList<TrabajadorFinca>) getValueAsArray(thisTable.trabajadoresFincasRelationship);

        if (rel == null) {
            if(getOid() != null) {
                boolean previousCheckFieldChanges = checkRelationshipFieldChanges;

                checkRelationshipFieldChanges = false;

                rel = retrieveTrabajadoresFincas();

                setValue(thisTable.trabajadoresFincasRelationship, rel);

                checkRelationshipFieldChanges = previousCheckFieldChanges;
            } else {
                rel = new ArrayList<TrabajadorFinca>();
            }
        }

        return rel;
    }

    /**
     * Returns the number of TrabajadorFinca objects available from the trabajadoresFincas relationship.
     * @return The count of TrabajadorFinca objects.
     */
    public int getTrabajadoresFincasCount() {
        // Database count by oid, cached on first call and never reset here.
        if (counttrabajadoresFincas == null) {
            TrabajadorFincaTable trabajadorFincaTable = TrabajadorFincaTable.getCurrent();
            Criteria criteria = new Criteria(trabajadorFincaTable);
            criteria.addWhereEquals(trabajadorFincaTable.columnUserId, getOid());
            counttrabajadoresFincas = trabajadorFincaTable.countWithCriteria(criteria);
        }

        return counttrabajadoresFincas;
    }

    /**
     * Returns an array of TrabajadorFinca objects from the trabajadoresFincas relationship.
     * It does not retrieve the objects from the database.
     * @return The array of TrabajadorFinca objects that holds the trabajadoresFincas
     * or null if there is no trabajadoresFincas.
     */
    public ArrayList<TrabajadorFinca> getTrabajadoresFincasWithoutFetch() {
        return (ArrayList<TrabajadorFinca>)getValueAsArray(thisTable.trabajadoresFincasRelationship);
    }

    /**
     * Returns an array of TrabajadorFinca objects from the trabajadoresFincas relationship.
     * It retrieves the objects from the database.
     * @return The array of TrabajadorFinca objects that holds the trabajadoresFincas.
     */
    public ArrayList<TrabajadorFinca> retrieveTrabajadoresFincas() {
        return TrabajadorFincaTable.getCurrent().findWithColumn(TrabajadorFincaTable.getCurrent().columnUserId, getOid());
    }

    /**
     * Returns an array of TrabajadorFinca objects from the trabajadoresFincas relationship.
     * It does not retrieve the objects from the database.
     * @return The array of TrabajadorFinca objects that holds the trabajadoresFincas
     * or null if there is no trabajadoresFincas.
     */
    public ArrayList<TrabajadorFinca> trabajadoresFincasWithoutFetch() {
        return (ArrayList<TrabajadorFinca>)getValueAsArray(thisTable.trabajadoresFincasRelationship);
    }
    /**
     * Sets an Array of Animal objects in the animales relationship.
     * @param values Array of Animal objects whose values are set.
     */
    public void setAnimales(ArrayList<Animal> values) {
        if (checkRelationshipFieldChanges) {
            addChangedRelationshipField("animales", values);
        }

        setValue(thisTable.animalesRelationship, values);
    }

    /**
     * Adds a new Animal object to the animales relationship Array.
     * @param element The Animal object that will be added.
     */
    public void addAnimal(Animal element) {
        // Same rules as addFinca: no fetch first, and change tracking gets the whole list.
        ArrayList<Animal> arr = (ArrayList<Animal>) getValueAsArray(thisTable.animalesRelationship);
        if (arr == null) {
            arr = new ArrayList<Animal>();
            setValue(thisTable.animalesRelationship, arr);
        }

        arr.add(element);

        if (checkRelationshipFieldChanges) {
            addChangedRelationshipField("animales", arr);
        }
    }

    /**
     * Removes a Animal object from the animales relationship Array.
     * @param element The Animal object that will be removed.
     */
    public void removeAnimal(Animal element) {
        ArrayList<Animal> arr = (ArrayList<Animal>) getValueAsArray(thisTable.animalesRelationship);
        if (arr != null) {
            arr.remove(element);

            if (checkRelationshipFieldChanges) {
                addChangedRelationshipField("animales", arr);
            }
        }
    }

    /**
     * Returns an array of Animal objects from the animales relationship.
     * It retrieves the objects from the database if necessary.
     * @return The array of Animal objects that holds the animales.
     */
    public ArrayList<Animal> getAnimales() {
        // Same lazy load as getFincas. Tracking is suspended during the fetch, and a record
        // without an oid gets an unstored empty list.
        ArrayList<Animal> rel = (ArrayList<Animal>) getValueAsArray(thisTable.animalesRelationship);

        if (rel == null) {
            if(getOid() != null) {
                boolean previousCheckFieldChanges = checkRelationshipFieldChanges;

                checkRelationshipFieldChanges = false;

                rel = retrieveAnimales();

                setValue(thisTable.animalesRelationship, rel);

                checkRelationshipFieldChanges = previousCheckFieldChanges;
            } else {
                rel = new ArrayList<Animal>();
            }
        }

        return rel;
    }

    /**
     * Returns the number of Animal objects available from the animales relationship.
     * @return The count of Animal objects.
     */
    public int getAnimalesCount() {
        // Database count by oid, cached on first call and never reset here.
        if (countanimales == null) {
            AnimalTable animalTable = AnimalTable.getCurrent();
            Criteria criteria = new Criteria(animalTable);
            criteria.addWhereEquals(animalTable.columnUserId, getOid());
            countanimales = animalTable.countWithCriteria(criteria);
        }

        return countanimales;
    }

    /**
     * Returns an array of Animal objects from the animales relationship.
     * It does not retrieve the objects from the database.
     * @return The array of Animal objects that holds the animales
     * or null if there is no animales.
     */
    public ArrayList<Animal> getAnimalesWithoutFetch() {
        return (ArrayList<Animal>)getValueAsArray(thisTable.animalesRelationship);
    }

    /**
     * Returns an array of Animal objects from the animales relationship.
     * It retrieves the objects from the database.
     * @return The array of Animal objects that holds the animales.
     */
    public ArrayList<Animal> retrieveAnimales() {
        return AnimalTable.getCurrent().findWithColumn(AnimalTable.getCurrent().columnUserId, getOid());
    }

    /**
     * Returns an array of Animal objects from the animales relationship.
     * It does not retrieve the objects from the database.
     * @return The array of Animal objects that holds the animales
     * or null if there is no animales.
     */
    public ArrayList<Animal> animalesWithoutFetch() {
        return (ArrayList<Animal>)getValueAsArray(thisTable.animalesRelationship);
    }
    /**
     * Sets an Array of Evento objects in the eventos relationship.
     * @param values Array of Evento objects whose values are set.
     */
    public void setEventos(ArrayList<Evento> values) {
        if (checkRelationshipFieldChanges) {
            addChangedRelationshipField("eventos", values);
        }

        setValue(thisTable.eventosRelationship, values);
    }

    /**
     * Adds a new Evento object to the eventos relationship Array.
     * @param element The Evento object that will be added.
     */
    public void addEvento(Evento element) {
        // Same rules as addFinca: no fetch first, and change tracking gets the whole list.
        ArrayList<Evento> arr = (ArrayList<Evento>) getValueAsArray(thisTable.eventosRelationship);
        if (arr == null) {
            arr = new ArrayList<Evento>();
            setValue(thisTable.eventosRelationship, arr);
        }

        arr.add(element);

        if (checkRelationshipFieldChanges) {
            addChangedRelationshipField("eventos", arr);
        }
    }

    /**
     * Removes a Evento object from the eventos relationship Array.
     * @param element The Evento object that will be removed.
     */
    public void removeEvento(Evento element) {
        ArrayList<Evento> arr = (ArrayList<Evento>) getValueAsArray(thisTable.eventosRelationship);
        if (arr != null) {
            arr.remove(element);

            if (checkRelationshipFieldChanges) {
                addChangedRelationshipField("eventos", arr);
            }
        }
    }

    /**
     * Returns an array of Evento objects from the eventos relationship.
     * It retrieves the objects from the database if necessary.
     * @return The array of Evento objects that holds the eventos.
     */
    public ArrayList<Evento> getEventos() {
        // Same lazy load as getFincas. Tracking is suspended during the fetch, and a record
        // without an oid gets an unstored empty list.
        ArrayList<Evento> rel = (ArrayList<Evento>) getValueAsArray(thisTable.eventosRelationship);

        if (rel == null) {
            if(getOid() != null) {
                boolean previousCheckFieldChanges = checkRelationshipFieldChanges;

                checkRelationshipFieldChanges = false;

                rel = retrieveEventos();

                setValue(thisTable.eventosRelationship, rel);

                checkRelationshipFieldChanges = previousCheckFieldChanges;
            } else {
                rel = new ArrayList<Evento>();
            }
        }

        return rel;
    }

    /**
     * Returns the number of Evento objects available from the eventos relationship.
     * @return The count of Evento objects.
     */
    public int getEventosCount() {
        // Database count by oid, cached on first call and never reset here.
        if (counteventos == null) {
            EventoTable eventoTable = EventoTable.getCurrent();
            Criteria criteria = new Criteria(eventoTable);
            criteria.addWhereEquals(eventoTable.columnUserId, getOid());
            counteventos = eventoTable.countWithCriteria(criteria);
        }

        return counteventos;
    }

    /**
     * Returns an array of Evento objects from the eventos relationship.
     * It does not retrieve the objects from the database.
     * @return The array of Evento objects that holds the eventos
     * or null if there is no eventos.
     */
    public ArrayList<Evento> getEventosWithoutFetch() {
        return (ArrayList<Evento>)getValueAsArray(thisTable.eventosRelationship);
    }

    /**
     * Returns an array of Evento objects from the eventos relationship.
     * It retrieves the objects from the database.
     * @return The array of Evento objects that holds the eventos.
     */
    public ArrayList<Evento> retrieveEventos() {
        return EventoTable.getCurrent().findWithColumn(EventoTable.getCurrent().columnUserId, getOid());
    }

    /**
     * Returns an array of Evento objects from the eventos relationship.
     * It does not retrieve the objects from the database.
     * @return The array of Evento objects that holds the eventos
     * or null if there is no eventos.
     */
    public ArrayList<Evento> eventosWithoutFetch() {
        return (ArrayList<Evento>)getValueAsArray(thisTable.eventosRelationship);
    }

    /**
     * Sets an Array of Alerta objects in the alertas relationship.
     * @param values Array of Alerta objects whose values are set.
     */
    public void setAlertas(ArrayList<Alerta> values) {
        if (checkRelationshipFieldChanges) {
            addChangedRelationshipField("alertas", values);
        }

        setValue(thisTable.alertasRelationship, values);
    }

    /**
     * Adds a new Alerta object to the alertas relationship Array.
     * @param element The Alerta object that will be added.
     */
    public void addAlerta(Alerta element) {
        // Same rules as addFinca: no fetch first, and change tracking gets the whole list.
        ArrayList<Alerta> arr = (ArrayList<Alerta>) getValueAsArray(thisTable.alertasRelationship);
        if (arr == null) {
            arr = new ArrayList<Alerta>();
            setValue(thisTable.alertasRelationship, arr);
        }

        arr.add(element);

        if (checkRelationshipFieldChanges) {
            addChangedRelationshipField("alertas", arr);
        }
    }

    /**
     * Removes a Alerta object from the alertas relationship Array.
     * @param element The Alerta object that will be removed.
     */
    public void removeAlerta(Alerta element) {
        ArrayList<Alerta> arr = (ArrayList<Alerta>) getValueAsArray(thisTable.alertasRelationship);
        if (arr != null) {
            arr.remove(element);

            if (checkRelationshipFieldChanges) {
                addChangedRelationshipField("alertas", arr);
            }
        }
    }

    /**
     * Returns an array of Alerta objects from the alertas relationship.
     * It retrieves the objects from the database if necessary.
     * @return The array of Alerta objects that holds the alertas.
     */
    public ArrayList<Alerta> getAlertas() {
        // Same lazy load as getFincas. Tracking is suspended during the fetch, and a record
        // without an oid gets an unstored empty list.
        ArrayList<Alerta> rel = (ArrayList<Alerta>) getValueAsArray(thisTable.alertasRelationship);

        if (rel == null) {
            if(getOid() != null) {
                boolean previousCheckFieldChanges = checkRelationshipFieldChanges;

                checkRelationshipFieldChanges = false;

                rel = retrieveAlertas();

                setValue(thisTable.alertasRelationship, rel);

                checkRelationshipFieldChanges = previousCheckFieldChanges;
            } else {
                rel = new ArrayList<Alerta>();
            }
        }

        return rel;
    }

    /**
     * Returns the number of Alerta objects available from the alertas relationship.
     * @return The count of Alerta objects.
     */
    public int getAlertasCount() {
        // Database count by oid, cached on first call and never reset here.
        if (countalertas == null) {
            AlertaTable alertaTable = AlertaTable.getCurrent();
            Criteria criteria = new Criteria(alertaTable);
            criteria.addWhereEquals(alertaTable.columnUserId, getOid());
            countalertas = alertaTable.countWithCriteria(criteria);
        }

        return countalertas;
    }

    /**
     * Returns an array of Alerta objects from the alertas relationship.
     * It does not retrieve the objects from the database.
     * @return The array of Alerta objects that holds the alertas
     * or null if there is no alertas.
     */
    public ArrayList<Alerta> getAlertasWithoutFetch() {
        return (ArrayList<Alerta>)getValueAsArray(thisTable.alertasRelationship);
    }

    /**
     * Returns an array of Alerta objects from the alertas relationship.
     * It retrieves the objects from the database.
     * @return The array of Alerta objects that holds the alertas.
     */
    public ArrayList<Alerta> retrieveAlertas() {
        return AlertaTable.getCurrent().findWithColumn(AlertaTable.getCurrent().columnUserId, getOid());
    }

    /**
     * Returns an array of Alerta objects from the alertas relationship.
     * It does not retrieve the objects from the database.
     * @return The array of Alerta objects that holds the alertas
     * or null if there is no alertas.
     */
    public ArrayList<Alerta> alertasWithoutFetch() {
        return (ArrayList<Alerta>)getValueAsArray(thisTable.alertasRelationship);
    }

    /**
     * Sets an Array of InvitacionUsuario objects in the invitacionesUsuario relationship.
     * @param values Array of InvitacionUsuario objects whose values are set.
     */
    public void setInvitacionesUsuario(ArrayList<InvitacionUsuario> values) {
        if (checkRelationshipFieldChanges) {
            addChangedRelationshipField("invitacionesUsuario", values);
        }

        setValue(thisTable.invitacionesUsuarioRelationship, values);
    }

    /**
     * Adds a new InvitacionUsuario object to the invitacionesUsuario relationship Array.
     * @param element The InvitacionUsuario object that will be added.
     */
    public void addInvitacionUsuario(InvitacionUsuario element) {
        // Same rules as addFinca: no fetch first, and change tracking gets the whole list.
        ArrayList<InvitacionUsuario> arr = (ArrayList<InvitacionUsuario>) getValueAsArray(thisTable.invitacionesUsuarioRelationship);
        if (arr == null) {
            arr = new ArrayList<InvitacionUsuario>();
            setValue(thisTable.invitacionesUsuarioRelationship, arr);
        }

        arr.add(element);

        if (checkRelationshipFieldChanges) {
            addChangedRelationshipField("invitacionesUsuario", arr);
        }
    }

    /**
     * Removes a InvitacionUsuario object from the invitacionesUsuario relationship Array.
     * @param element The InvitacionUsuario object that will be removed.
     */
    public void removeInvitacionUsuario(InvitacionUsuario element) {
        ArrayList<InvitacionUsuario> arr = (ArrayList<InvitacionUsuario>) getValueAsArray(thisTable.invitacionesUsuarioRelationship);
        if (arr != null) {
            arr.remove(element);

            if (checkRelationshipFieldChanges) {
                addChangedRelationshipField("invitacionesUsuario", arr);
            }
        }
    }

    /**
     * Returns an array of InvitacionUsuario objects from the invitacionesUsuario relationship.
     * It retrieves the objects from the database if necessary.
     * @return The array of InvitacionUsuario objects that holds the invitacionesUsuario.
     */
    public ArrayList<InvitacionUsuario> getInvitacionesUsuario() {
        // Same lazy load as getFincas. Tracking is suspended during the fetch, and a record
        // without an oid gets an unstored empty list.
        ArrayList<InvitacionUsuario> rel = (ArrayList<InvitacionUsuario>) getValueAsArray(thisTable.invitacionesUsuarioRelationship);

        if (rel == null) {
            if(getOid() != null) {
                boolean previousCheckFieldChanges = checkRelationshipFieldChanges;

                checkRelationshipFieldChanges = false;

                rel = retrieveInvitacionesUsuario();

                setValue(thisTable.invitacionesUsuarioRelationship, rel);

                checkRelationshipFieldChanges = previousCheckFieldChanges;
            } else {
                rel = new ArrayList<InvitacionUsuario>();
            }
        }

        return rel;
    }

    /**
     * Returns the number of InvitacionUsuario objects available from the invitacionesUsuario relationship.
     * @return The count of InvitacionUsuario objects.
     */
    public int getInvitacionesUsuarioCount() {
        // Database count by oid, cached on first call and never reset here.
        if (countinvitacionesUsuario == null) {
            InvitacionUsuarioTable invitacionUsuarioTable = InvitacionUsuarioTable.getCurrent();
            Criteria criteria = new Criteria(invitacionUsuarioTable);
            criteria.addWhereEquals(invitacionUsuarioTable.columnUserId, getOid());
            countinvitacionesUsuario = invitacionUsuarioTable.countWithCriteria(criteria);
        }

        return countinvitacionesUsuario;
    }

    /**
     * Returns an array of InvitacionUsuario objects from the invitacionesUsuario relationship.
     * It does not retrieve the objects from the database.
     * @return The array of InvitacionUsuario objects that holds the invitacionesUsuario
     * or null if there is no invitacionesUsuario.
     */
    public ArrayList<InvitacionUsuario> getInvitacionesUsuarioWithoutFetch() {
        return (ArrayList<InvitacionUsuario>)getValueAsArray(thisTable.invitacionesUsuarioRelationship);
    }

    /**
     * Returns an array of InvitacionUsuario objects from the invitacionesUsuario relationship.
     * It retrieves the objects from the database.
     * @return The array of InvitacionUsuario objects that holds the invitacionesUsuario.
     */
    public ArrayList<InvitacionUsuario> retrieveInvitacionesUsuario() {
        return InvitacionUsuarioTable.getCurrent().findWithColumn(InvitacionUsuarioTable.getCurrent().columnUserId, getOid());
    }

    /**
     * Returns an array of InvitacionUsuario objects from the invitacionesUsuario relationship.
     * It does not retrieve the objects from the database.
     * @return The array of InvitacionUsuario objects that holds the invitacionesUsuario
     * or null if there is no invitacionesUsuario.
     */
    public ArrayList<InvitacionUsuario> invitacionesUsuarioWithoutFetch() {
        return (ArrayList<InvitacionUsuario>)getValueAsArray(thisTable.invitacionesUsuarioRelationship);
    }
    /**
     * Sets an Array of Informe objects in the informes relationship.
     * @param values Array of Informe objects whose values are set.
     */
    public void setInformes(ArrayList<Informe> values) {
        if (checkRelationshipFieldChanges) {
            addChangedRelationshipField("informes", values);
        }

        setValue(thisTable.informesRelationship, values);
    }

    /**
     * Adds a new Informe object to the informes relationship Array.
     * @param element The Informe object that will be added.
     */
    public void addInforme(Informe element) {
        // Same rules as addFinca: no fetch first, and change tracking gets the whole list.
        ArrayList<Informe> arr = (ArrayList<Informe>) getValueAsArray(thisTable.informesRelationship);
        if (arr == null) {
            arr = new ArrayList<Informe>();
            setValue(thisTable.informesRelationship, arr);
        }

        arr.add(element);

        if (checkRelationshipFieldChanges) {
            addChangedRelationshipField("informes", arr);
        }
    }

    /**
     * Removes a Informe object from the informes relationship Array.
     * @param element The Informe object that will be removed.
     */
    public void removeInforme(Informe element) {
        ArrayList<Informe> arr = (ArrayList<Informe>) getValueAsArray(thisTable.informesRelationship);
        if (arr != null) {
            arr.remove(element);

            if (checkRelationshipFieldChanges) {
                addChangedRelationshipField("informes", arr);
            }
        }
    }

    /**
     * Returns an array of Informe objects from the informes relationship.
     * It retrieves the objects from the database if necessary.
     * @return The array of Informe objects that holds the informes.
     */
    public ArrayList<Informe> getInformes() {
        // Same lazy load as getFincas. Tracking is suspended during the fetch, and a record
        // without an oid gets an unstored empty list.
        ArrayList<Informe> rel = (ArrayList<Informe>) getValueAsArray(thisTable.informesRelationship);

        if (rel == null) {
            if(getOid() != null) {
                boolean previousCheckFieldChanges = checkRelationshipFieldChanges;

                checkRelationshipFieldChanges = false;

                rel = retrieveInformes();

                setValue(thisTable.informesRelationship, rel);

                checkRelationshipFieldChanges = previousCheckFieldChanges;
            } else {
                rel = new ArrayList<Informe>();
            }
        }

        return rel;
    }

    /**
     * Returns the number of Informe objects available from the informes relationship.
     * @return The count of Informe objects.
     */
    public int getInformesCount() {
        // Database count by oid, cached on first call and never reset here.
        if (countinformes == null) {
            InformeTable informeTable = InformeTable.getCurrent();
            Criteria criteria = new Criteria(informeTable);
            criteria.addWhereEquals(informeTable.columnUserId, getOid());
            countinformes = informeTable.countWithCriteria(criteria);
        }

        return countinformes;
    }

    /**
     * Returns an array of Informe objects from the informes relationship.
     * It does not retrieve the objects from the database.
     * @return The array of Informe objects that holds the informes
     * or null if there is no informes.
     */
    public ArrayList<Informe> getInformesWithoutFetch() {
        return (ArrayList<Informe>)getValueAsArray(thisTable.informesRelationship);
    }

    /**
     * Returns an array of Informe objects from the informes relationship.
     * It retrieves the objects from the database.
     * @return The array of Informe objects that holds the informes.
     */
    public ArrayList<Informe> retrieveInformes() {
        return InformeTable.getCurrent().findWithColumn(InformeTable.getCurrent().columnUserId, getOid());
    }

    /**
     * Returns an array of Informe objects from the informes relationship.
     * It does not retrieve the objects from the database.
     * @return The array of Informe objects that holds the informes
     * or null if there is no informes.
     */
    public ArrayList<Informe> informesWithoutFetch() {
        return (ArrayList<Informe>)getValueAsArray(thisTable.informesRelationship);
    }
    /**
     * Sets an Array of AnimalFavorito objects in the animalesFavoritos relationship.
     * @param values Array of AnimalFavorito objects whose values are set.
     */
    public void setAnimalesFavoritos(ArrayList<AnimalFavorito> values) {
        if (checkRelationshipFieldChanges) {
            addChangedRelationshipField("animalesFavoritos", values);
        }

        setValue(thisTable.animalesFavoritosRelationship, values);
    }

    /**
     * Adds a new AnimalFavorito object to the animalesFavoritos relationship Array.
     * @param element The AnimalFavorito object that will be added.
     */
    public void addAnimalFavorito(AnimalFavorito element) {
        // Same rules as addFinca: no fetch first, and change tracking gets the whole list.
        ArrayList<AnimalFavorito> arr = (ArrayList<AnimalFavorito>) getValueAsArray(thisTable.animalesFavoritosRelationship);
        if (arr == null) {
            arr = new ArrayList<AnimalFavorito>();
            setValue(thisTable.animalesFavoritosRelationship, arr);
        }

        arr.add(element);

        if (checkRelationshipFieldChanges) {
            addChangedRelationshipField("animalesFavoritos", arr);
        }
    }

    /**
     * Removes a AnimalFavorito object from the animalesFavoritos relationship Array.
     * @param element The AnimalFavorito object that will be removed.
     */
    public void removeAnimalFavorito(AnimalFavorito element) {
        ArrayList<AnimalFavorito> arr = (ArrayList<AnimalFavorito>) getValueAsArray(thisTable.animalesFavoritosRelationship);
        if (arr != null) {
            arr.remove(element);

            if (checkRelationshipFieldChanges) {
                addChangedRelationshipField("animalesFavoritos", arr);
            }
        }
    }

    /**
     * Returns an array of AnimalFavorito objects from the animalesFavoritos relationship.
     * It retrieves the objects from the database if necessary.
     * @return The array of AnimalFavorito objects that holds the animalesFavoritos.
     */
    public ArrayList<AnimalFavorito> getAnimalesFavoritos() {
        // Same lazy load as getFincas. Tracking is suspended during the fetch, and a record
        // without an oid gets an unstored empty list.
        ArrayList<AnimalFavorito> rel = (ArrayList<AnimalFavorito>) getValueAsArray(thisTable.animalesFavoritosRelationship);

        if (rel == null) {
            if(getOid() != null) {
                boolean previousCheckFieldChanges = checkRelationshipFieldChanges;

                checkRelationshipFieldChanges = false;

                rel = retrieveAnimalesFavoritos();

                setValue(thisTable.animalesFavoritosRelationship, rel);

                checkRelationshipFieldChanges = previousCheckFieldChanges;
            } else {
                rel = new ArrayList<AnimalFavorito>();
            }
        }

        return rel;
    }

    /**
     * Returns the number of AnimalFavorito objects available from the animalesFavoritos relationship.
     * @return The count of AnimalFavorito objects.
     */
    public int getAnimalesFavoritosCount() {
        // Database count by oid, cached on first call and never reset here.
        if (countanimalesFavoritos == null) {
            AnimalFavoritoTable animalFavoritoTable = AnimalFavoritoTable.getCurrent();
            Criteria criteria = new Criteria(animalFavoritoTable);
            criteria.addWhereEquals(animalFavoritoTable.columnUserId, getOid());
            countanimalesFavoritos = animalFavoritoTable.countWithCriteria(criteria);
        }

        return countanimalesFavoritos;
    }

    /**
     * Returns an array of AnimalFavorito objects from the animalesFavoritos relationship.
     * It does not retrieve the objects from the database.
     * @return The array of AnimalFavorito objects that holds the animalesFavoritos
     * or null if there is no animalesFavoritos.
     */
    public ArrayList<AnimalFavorito> getAnimalesFavoritosWithoutFetch() {
        return (ArrayList<AnimalFavorito>)getValueAsArray(thisTable.animalesFavoritosRelationship);
    }

    /**
     * Returns an array of AnimalFavorito objects from the animalesFavoritos relationship.
     * It retrieves the objects from the database.
     * @return The array of AnimalFavorito objects that holds the animalesFavoritos.
     */
    public ArrayList<AnimalFavorito> retrieveAnimalesFavoritos() {
        return AnimalFavoritoTable.getCurrent().findWithColumn(AnimalFavoritoTable.getCurrent().columnUserId, getOid());
    }

    /**
     * Returns an array of AnimalFavorito objects from the animalesFavoritos relationship.
     * It does not retrieve the objects from the database.
     * @return The array of AnimalFavorito objects that holds the animalesFavoritos
     * or null if there is no animalesFavoritos.
     */
    public ArrayList<AnimalFavorito> animalesFavoritosWithoutFetch() {
        return (ArrayList<AnimalFavorito>)getValueAsArray(thisTable.animalesFavoritosRelationship);
    }
    /**
     * Sets an Array of SuscripcionUsuario objects in the suscripcionesUsuarios relationship.
     * @param values Array of SuscripcionUsuario objects whose values are set.
     */
    public void setSuscripcionesUsuarios(ArrayList<SuscripcionUsuario> values) {
        if (checkRelationshipFieldChanges) {
            addChangedRelationshipField("suscripcionesUsuarios", values);
        }

        setValue(thisTable.suscripcionesUsuariosRelationship, values);
    }

    /**
     * Adds a new SuscripcionUsuario object to the suscripcionesUsuarios relationship Array.
     * @param element The SuscripcionUsuario object that will be added.
     */
    public void addSuscripcionUsuario(SuscripcionUsuario element) {
        // Same rules as addFinca: no fetch first, and change tracking gets the whole list.
        ArrayList<SuscripcionUsuario> arr = (ArrayList<SuscripcionUsuario>) getValueAsArray(thisTable.suscripcionesUsuariosRelationship);
        if (arr == null) {
            arr = new ArrayList<SuscripcionUsuario>();
            setValue(thisTable.suscripcionesUsuariosRelationship, arr);
        }

        arr.add(element);

        if (checkRelationshipFieldChanges) {
            addChangedRelationshipField("suscripcionesUsuarios", arr);
        }
    }

    /**
     * Removes a SuscripcionUsuario object from the suscripcionesUsuarios relationship Array.
     * @param element The SuscripcionUsuario object that will be removed.
     */
    public void removeSuscripcionUsuario(SuscripcionUsuario element) {
        ArrayList<SuscripcionUsuario> arr = (ArrayList<SuscripcionUsuario>) getValueAsArray(thisTable.suscripcionesUsuariosRelationship);
        if (arr != null) {
            arr.remove(element);

            if (checkRelationshipFieldChanges) {
                addChangedRelationshipField("suscripcionesUsuarios", arr);
            }
        }
    }

    /**
     * Returns an array of SuscripcionUsuario objects from the suscripcionesUsuarios relationship.
     * It retrieves the objects from the database if necessary.
     * @return The array of SuscripcionUsuario objects that holds the suscripcionesUsuarios.
     */
    public ArrayList<SuscripcionUsuario> getSuscripcionesUsuarios() {
        // Same lazy load as getFincas. Tracking is suspended during the fetch, and a record
        // without an oid gets an unstored empty list.
        ArrayList<SuscripcionUsuario> rel = (ArrayList<SuscripcionUsuario>) getValueAsArray(thisTable.suscripcionesUsuariosRelationship);

        if (rel == null) {
            if(getOid() != null) {
                boolean previousCheckFieldChanges = checkRelationshipFieldChanges;

                checkRelationshipFieldChanges = false;

                rel = retrieveSuscripcionesUsuarios();

                setValue(thisTable.suscripcionesUsuariosRelationship, rel);

                checkRelationshipFieldChanges = previousCheckFieldChanges;
            } else {
                rel = new ArrayList<SuscripcionUsuario>();
            }
        }

        return rel;
    }

    /**
     * Returns the number of SuscripcionUsuario objects available from the suscripcionesUsuarios relationship.
     * @return The count of SuscripcionUsuario objects.
     */
    public int getSuscripcionesUsuariosCount() {
        // Database count by oid, cached on first call and never reset here.
        if (countsuscripcionesUsuarios == null) {
            SuscripcionUsuarioTable suscripcionUsuarioTable = SuscripcionUsuarioTable.getCurrent();
            Criteria criteria = new Criteria(suscripcionUsuarioTable);
            criteria.addWhereEquals(suscripcionUsuarioTable.columnUserId, getOid());
            countsuscripcionesUsuarios = suscripcionUsuarioTable.countWithCriteria(criteria);
        }

        return countsuscripcionesUsuarios;
    }

    /**
     * Returns an array of SuscripcionUsuario objects from the suscripcionesUsuarios relationship.
     * It does not retrieve the objects from the database.
     * @return The array of SuscripcionUsuario objects that holds the suscripcionesUsuarios
     * or null if there is no suscripcionesUsuarios.
     */
    public ArrayList<SuscripcionUsuario> getSuscripcionesUsuariosWithoutFetch() {
        return (ArrayList<SuscripcionUsuario>)getValueAsArray(thisTable.suscripcionesUsuariosRelationship);
    }

    /**
     * Returns an array of SuscripcionUsuario objects from the suscripcionesUsuarios relationship.
     * It retrieves the objects from the database.
     * @return The array of SuscripcionUsuario objects that holds the suscripcionesUsuarios.
     */
    public ArrayList<SuscripcionUsuario> retrieveSuscripcionesUsuarios() {
        return (ArrayList<SuscripcionUsuario>)SuscripcionUsuarioTable.getCurrent().findWithColumn(SuscripcionUsuarioTable.getCurrent().columnUserId, getOid());
    }

    /**
     * Returns an array of SuscripcionUsuario objects from the suscripcionesUsuarios relationship.
     * It does not retrieve the objects from the database.
     * @return The array of SuscripcionUsuario objects that holds the suscripcionesUsuarios
     * or null if there is no suscripcionesUsuarios.
     */
    public ArrayList<SuscripcionUsuario> suscripcionesUsuariosWithoutFetch() {
        return (ArrayList<SuscripcionUsuario>)getValueAsArray(thisTable.suscripcionesUsuariosRelationship);
    }

    /**
     * Parcel creator declared on the base class but typed for User, so unparcelling always yields
     * a User. Fields are filled by the inherited readFromParcel, which must read in the same order
     * they were written.
     */
    public static final Parcelable.Creator<User> CREATOR = new Parcelable.Creator<User>() {
        @Override
        public User createFromParcel(Parcel source) {
            User user= new User();
            user.readFromParcel(source);
            return user;
        }

        @Override
        public User[] newArray(int size) {
            // Only allocates the array; every slot starts null.
            return new User[size];
        }
    };
}
