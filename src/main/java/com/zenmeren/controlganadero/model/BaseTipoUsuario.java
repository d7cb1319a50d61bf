/*
 * Holds one user-type row as column values in the inherited valuesByColumn map, keyed by the
 * column fields of the current TipoUsuarioTable. Scalar getters and setters read and write that
 * map directly. Three one-to-many relationships (User, TrabajadorFinca, InvitacionUsuario) are
 * loaded on first access by querying the child table for rows whose columnTipoUsuarioId equals
 * this object's oid, then kept through setValue. The set, add and remove methods report changes
 * through addChangedRelationshipField only while checkRelationshipFieldChanges is true.
 * Relationship counts are queried once and then cached in fields.
 */
package com.zenmeren.controlganadero.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenmeren.commons.utils.ColorUtils;
import com.zenmeren.mdf.BaseTableObject;
import com.zenmeren.mdf.MDFTableKey;
import com.zenmeren.mdf.criteria.Criteria;

import java.util.ArrayList;

/**
 * Abstract, so every instance is a subclass; the CREATOR below always builds a TipoUsuario.
 */
public abstract class BaseTipoUsuario extends BaseTableObject {

    /**
     * Parcel restore first runs the no-argument constructor, which binds the object to the current
     * table, and only then lets readFromParcel fill in the stored values.
     */
    public static final Parcelable.Creator<TipoUsuario> CREATOR = new Parcelable.Creator<TipoUsuario>() {
        @Override
        public TipoUsuario createFromParcel(Parcel parcel) {
            TipoUsuario tipoUsuario = new TipoUsuario();
            tipoUsuario.readFromParcel(parcel);
            return tipoUsuario;
        }

        @Override
        public TipoUsuario[] newArray(int size) {
            return new TipoUsuario[size];
        }
    };
    
	/**
	 * The inherited table cast once to the concrete table type, so the column and relationship
	 * fields can be reached without casting on every access.
	 */
	private BaseTipoUsuarioTable thisTable;

    //-------------------------------------------------------------------------
    public BaseTipoUsuario() {
        super(TipoUsuarioTable.getCurrent());
        // The cast assumes the inherited table field holds a BaseTipoUsuarioTable after super
        // returns; any other type throws ClassCastException during construction.
        thisTable = (BaseTipoUsuarioTable) table;
    }

    //-------------------------------------------------------------------------

    private Integer countusuarios;
    /**
     * These count caches use null to mean "not yet queried". Once set, they are returned
     * unchanged: no method here clears them, including the add, remove and set methods.
     */
    private Integer counttrabajadoresFincas;
    private Integer countinvitacionesUsuario;
    //-------------------------------------------------------------------------

    public Long getOid() {
        // The oid is stored wrapped in an MDFTableKey, so this unwraps it and returns null when no
        // key is stored.
        MDFTableKey columnKey = (MDFTableKey) valuesByColumn.get(thisTable.columnOid);
        if (columnKey == null) {
            return null;
        }
        return columnKey.getValue();
    }

    public MDFTableKey getOidAsMDFTableKey() {
        MDFTableKey columnKey = (MDFTableKey) valuesByColumn.get(thisTable.columnOid);
        return columnKey;
    }

    public void setOid(Long oid) {
        // Wraps the raw id in a key bound to this table; a null id stores null rather than an
        // empty key.
        valuesByColumn.put(thisTable.columnOid, oid == null ? null : new MDFTableKey(oid, thisTable));
    }
    
    public void setOidWithMDFTableKey(MDFTableKey oid) {
        // Stores the key exactly as given, with no wrapping or check of which table it is bound
        // to.
        valuesByColumn.put(thisTable.columnOid, oid);
    }

    //-------------------------------------------------------------------------

    public String getNombre() {
        // Each getter casts the raw map value, so a value of another type stored under the column
        // would throw ClassCastException here.
        return (String) valuesByColumn.get(thisTable.columnNombre);
    }

    public void setNombre(String data) {
        valuesByColumn.put(thisTable.columnNombre, data);
    }

    //-------------------------------------------------------------------------

    public String getInformacion() {
        return (String) valuesByColumn.get(thisTable.columnInformacion);
    }

    public void setInformacion(String data) {
        valuesByColumn.put(thisTable.columnInformacion, data);
    }

    //-------------------------------------------------------------------------

    public String getCodigo() {
        return (String) valuesByColumn.get(thisTable.columnCodigo);
    }

    public void setCodigo(String data) {
        valuesByColumn.put(thisTable.columnCodigo, data);
    }

    //-------------------------------------------------------------------------

    public String getColor() {
        return (String) valuesByColumn.get(thisTable.columnColor);
    }

   /**
    * Falls back to defaultColor only when no color string is stored. For example, with no color
    * set and defaultColor 0xFF000000, that value comes back unchanged. Any stored string,
    * including an empty one, goes to ColorUtils.parseColor.
    */
   public int getColorAsAndroidColor(int defaultColor) {
   		String colorHexa = getColor();
   		if (colorHexa == null) {
   			return defaultColor;
   		}
   		return ColorUtils.parseColor(colorHexa);
   }

    public void setColor(String data) {
        valuesByColumn.put(thisTable.columnColor, data);
    }

    //-------------------------------------------------------------------------

    public String getStatus() {
        return (String) valuesByColumn.get(thisTable.columnStatus);
    }

    public void setStatus(String data) {
        valuesByColumn.put(thisTable.columnStatus, data);
    }

    //-------------------------------------------------------------------------

    public Long getUseralta() {
        return (Long) valuesByColumn.get(thisTable.columnUseralta);
    }

    public void setUseralta(Long data) {
        valuesByColumn.put(thisTable.columnUseralta, data);
    }

    //-------------------------------------------------------------------------

    public Long getUsermod() {
        return (Long) valuesByColumn.get(thisTable.columnUsermod);
    }

    public void setUsermod(Long data) {
        valuesByColumn.put(thisTable.columnUsermod, data);
    }

    //-------------------------------------------------------------------------

    public Long getUserbaja() {
        return (Long) valuesByColumn.get(thisTable.columnUserbaja);
    }

    public void setUserbaja(Long data) {
        valuesByColumn.put(thisTable.columnUserbaja, data);
    }

    //-------------------------------------------------------------------------

    public Long getFechaalta() {
        return (Long) valuesByColumn.get(thisTable.columnFechaalta);
    }

    public void setFechaalta(Long data) {
        valuesByColumn.put(thisTable.columnFechaalta, data);
    }

    //-------------------------------------------------------------------------

    public Long getFechamod() {
        return (Long) valuesByColumn.get(thisTable.columnFechamod);
    }

    public void setFechamod(Long data) {
        valuesByColumn.put(thisTable.columnFechamod, data);
    }

    //-------------------------------------------------------------------------

    public Long getFechabaja() {
        return (Long) valuesByColumn.get(thisTable.columnFechabaja);
    }

    public void setFechabaja(Long data) {
        valuesByColumn.put(thisTable.columnFechabaja, data);
    }

    //-------------------------------------------------------------------------

    public Integer getSinVersion() {
        return (Integer) valuesByColumn.get(thisTable.columnSinVersion);
    }

    public void setSinVersion(Integer data) {
        valuesByColumn.put(thisTable.columnSinVersion, data);
    }

    

    //-------------------------------------------------------------------------
    //--
    //-- usuarios
    //--
    //-------------------------------------------------------------------------

    public void setUsuarios(ArrayList<User> data) {
        // The change is recorded before the value is stored, and the list passed in, which may be
        // null, is the one recorded.
        if (checkRelationshipFieldChanges) {
            addChangedRelationshipField("usuarios", data);
        }
        setValue(thisTable.usuariosRelationship, data);
    }

    public void addUser(User data) {
        // Reads only what is already stored and never fetches. On a saved object whose users were
        // never loaded, a new empty list is stored and the user is added to it, rather than to the
        // users held in the table.
        ArrayList<User> relationshipList = (ArrayList<User>)getValueAsArray(thisTable.usuariosRelationship);
        if (relationshipList == null) {
            relationshipList = new ArrayList<User>();
            setValue(thisTable.usuariosRelationship, relationshipList);
        }
        relationshipList.add(data);
        if (checkRelationshipFieldChanges) {
            addChangedRelationshipField("usuarios", relationshipList);
        }
    }

    public void removeUser(User data) {
        // Does nothing when no list is stored, so no change is recorded. ArrayList.remove uses
        // equals and removes only the first matching entry.
        ArrayList<User> relationshipList = (ArrayList<User>)getValueAsArray(thisTable.usuariosRelationship);
        if (relationshipList == null) {
            return;
        } else {
            relationshipList.remove(data);
        }
        if (checkRelationshipFieldChanges) {
            addChangedRelationshipField("usuarios", relationshipList);
        }
    }

    public ArrayList<User> getUsuarios() {
        ArrayList<User> relationshipList = (ArrayList<User>)getValueAsArray(thisTable.usuariosRelationship);
        if (relationshipList == null) {
            // An object with no oid has no child rows to query, so it gets a fresh empty list that
            // is not stored. Items added to that returned list are lost; use addUser instead,
            // which stores its list.
            if (getOid() != null) {
                // The flag is switched off around the fetch and the store, so loading from the
                // table is not seen as a user change by any code that checks the flag meanwhile.
                // The earlier value is then restored rather than forced to true.
                boolean previousValue = checkRelationshipFieldChanges;
            	checkRelationshipFieldChanges = false;
            	relationshipList = retrieveUsuarios();
            	setValue(thisTable.usuariosRelationship, relationshipList);
                checkRelationshipFieldChanges = previousValue;
            } else {
                relationshipList = new ArrayList<User>();
            }
        }
        return relationshipList;
    }

    public int getUsuariosCount() {
        // Counts User rows whose columnTipoUsuarioId equals this oid without loading them. The
        // first result is cached, so later calls return it even after users are added or removed.
        if (countusuarios == null) {
            UserTable table = UserTable.getCurrent();
            Criteria criteria = new Criteria(table);
            criteria.addWhereEquals(table.columnTipoUsuarioId, this.getOid());
            countusuarios = table.countWithCriteria(criteria);    
        }
        return countusuarios;
    }

    public ArrayList<User> getUsuariosWithoutFetch() {
        // Returns the stored list, or null when it was never loaded or set. The same holds for
        // usuariosWithoutFetch below.
        return (ArrayList<User>) getValueAsArray(thisTable.usuariosRelationship);
    }

    public ArrayList<User> retrieveUsuarios() {
        // Queries the table on every call and does not store the result; getUsuarios is the
        // caching path.
        return UserTable.getCurrent().findWithColumn(UserTable.getCurrent().columnTipoUsuarioId, this.getOid());
    }

    public ArrayList<User> usuariosWithoutFetch() {
        return (ArrayList<User>) getValueAsArray(thisTable.usuariosRelationship);
    }

    

    //-------------------------------------------------------------------------
    //--
    //-- trabajadoresFincas
    //--
    //-------------------------------------------------------------------------

    public void setTrabajadoresFincas(ArrayList<TrabajadorFinca> data) {
        // Same recording rule as setUsuarios. The key "trabajadoresFincas" must match the one used
        // in addTrabajadorFinca and removeTrabajadorFinca, so that all changes to this
        // relationship are tracked under one name.
        if (checkRelationshipFieldChanges) {
            addChangedRelationshipField("trabajadoresFincas", data);
        }
        setValue(thisTable.trabajadoresFincasRelationship, data);
    }

    public void addTrabajadorFinca(TrabajadorFinca data) {
        // Reads the stored list without fetching. If none is stored, an empty list is stored
        // first, so on an unloaded saved object this does not include rows already in the table.
        ArrayList<TrabajadorFinca> relationshipList = (ArrayList<TrabajadorFinca>)getValueAsArray(thisTable.trabajadoresFincasRelationship);
        if (relationshipList == null) {
            relationshipList = new ArrayList<TrabajadorFinca>();
            setValue(thisTable.trabajadoresFincasRelationship, relationshipList);
        }
        relationshipList.add(data);
        if (checkRelationshipFieldChanges) {
            addChangedRelationshipField("trabajadoresFincas", relationshipList);
        }
    }

    public void removeTrabajadorFinca(TrabajadorFinca data) {
        // A no-op when nothing is stored. Otherwise the first entry that equals data is removed,
        // and the whole list is recorded as the change.
        ArrayList<TrabajadorFinca> relationshipList = (ArrayList<TrabajadorFinca>)getValueAsArray(thisTable.trabajadoresFincasRelationship);
        if (relationshipList == null) {
            return;
        } else {
            relationshipList.remove(data);
        }
        if (checkRelationshipFieldChanges) {
            addChangedRelationshipField("trabajadoresFincas", relationshipList);
        }
    }

    public ArrayList<TrabajadorFinca> getTrabajadoresFincas() {
        ArrayList<TrabajadorFinca> relationshipList = (ArrayList<TrabajadorFinca>)getValueAsArray(thisTable.trabajadoresFincasRelationship);
        if (relationshipList == null) {
            // As with users, an unsaved object gets an unstored empty list. A saved one fetches by
            // oid with change tracking suspended, and keeps the result for later calls.
            if (getOid() != null) {
                boolean previousValue = checkRelationshipFieldChanges;
            	checkRelationshipFieldChanges = false;
            	relationshipList = retrieveTrabajadoresFincas();
            	setValue(thisTable.trabajadoresFincasRelationship, relationshipList);
                checkRelationshipFieldChanges = previousValue;
            } else {
                relationshipList = new ArrayList<TrabajadorFinca>();
            }
        }
        return relationshipList;
    }

    public int getTrabajadoresFincasCount() {
        // Queries TrabajadorFinca rows whose columnTipoUsuarioId equals this oid once, then
        // returns the cached number regardless of later edits.
        if (counttrabajadoresFincas == null) {
            TrabajadorFincaTable table = TrabajadorFincaTable.getCurrent();
            Criteria criteria = new Criteria(table);
            criteria.addWhereEquals(table.columnTipoUsuarioId, this.getOid());
            counttrabajadoresFincas = table.countWithCriteria(criteria);    
        }
        return counttrabajadoresFincas;
    }

    public ArrayList<TrabajadorFinca> getTrabajadoresFincasWithoutFetch() {
        return (ArrayList<TrabajadorFinca>) getValueAsArray(thisTable.trabajadoresFincasRelationship);
    }

    public ArrayList<TrabajadorFinca> retrieveTrabajadoresFincas() {
        // Always hits the table; the result is only kept when it is called through
        // getTrabajadoresFincas.
        return TrabajadorFincaTable.getCurrent().findWithColumn(TrabajadorFincaTable.getCurrent().columnTipoUsuarioId, this.getOid());
    }

    public ArrayList<TrabajadorFinca> trabajadoresFincasWithoutFetch() {
        return (ArrayList<TrabajadorFinca>) getValueAsArray(thisTable.trabajadoresFincasRelationship);
    }

    

    //-------------------------------------------------------------------------
    //--
    //-- invitacionesUsuario
    //--
    //-------------------------------------------------------------------------

    public void setInvitacionesUsuario(ArrayList<InvitacionUsuario> data) {
        // Recorded under the key "invitacionesUsuario", the same key the add and remove methods
        // use.
        if (checkRelationshipFieldChanges) {
            addChangedRelationshipField("invitacionesUsuario", data);
        }
        setValue(thisTable.invitacionesUsuarioRelationship, data);
    }

    public void addInvitacionUsuario(InvitacionUsuario data) {
        // Like the other add methods, this never loads from the table. A missing list is replaced
        // by a new stored empty one before the invitation is appended.
        ArrayList<InvitacionUsuario> relationshipList = (ArrayList<InvitacionUsuario>)getValueAsArray(thisTable.invitacionesUsuarioRelationship);
        if (relationshipList == null) {
            relationshipList = new ArrayList<InvitacionUsuario>();
            setValue(thisTable.invitacionesUsuarioRelationship, relationshipList);
        }
        relationshipList.add(data);
        if (checkRelationshipFieldChanges) {
            addChangedRelationshipField("invitacionesUsuario", relationshipList);
        }
    }

    public void removeInvitacionUsuario(InvitacionUsuario data) {
        // When nothing is stored there is nothing to remove and no change is recorded; otherwise
        // the first equal entry goes.
        ArrayList<InvitacionUsuario> relationshipList = (ArrayList<InvitacionUsuario>)getValueAsArray(thisTable.invitacionesUsuarioRelationship);
        if (relationshipList == null) {
            return;
        } else {
            relationshipList.remove(data);
        }
        if (checkRelationshipFieldChanges) {
            addChangedRelationshipField("invitacionesUsuario", relationshipList);
        }
    }

    public ArrayList<InvitacionUsuario> getInvitacionesUsuario() {
        ArrayList<InvitacionUsuario> relationshipList = (ArrayList<InvitacionUsuario>)getValueAsArray(thisTable.invitacionesUsuarioRelationship);
        if (relationshipList == null) {
            // Loads only when an oid exists. The tracking flag is saved, disabled while the
            // fetched list is stored, and restored afterwards.
            if (getOid() != null) {
                boolean previousValue = checkRelationshipFieldChanges;
            	checkRelationshipFieldChanges = false;
            	relationshipList = retrieveInvitacionesUsuario();
            	setValue(thisTable.invitacionesUsuarioRelationship, relationshipList);
                checkRelationshipFieldChanges = previousValue;
            } else {
                relationshipList = new ArrayList<InvitacionUsuario>();
            }
        }
        return relationshipList;
    }

    public int getInvitacionesUsuarioCount() {
        // A single count query on InvitacionUsuario rows matched by columnTipoUsuarioId. The
        // number is cached for the life of this object.
        if (countinvitacionesUsuario == null) {
            InvitacionUsuarioTable table = InvitacionUsuarioTable.getCurrent();
            Criteria criteria = new Criteria(table);
            criteria.addWhereEquals(table.columnTipoUsuarioId, this.getOid());
            countinvitacionesUsuario = table.countWithCriteria(criteria);    
        }
        return countinvitacionesUsuario;
    }

    public ArrayList<InvitacionUsuario> getInvitacionesUsuarioWithoutFetch() {
        return (ArrayList<InvitacionUsuario>) getValueAsArray(thisTable.invitacionesUsuarioRelationship);
    }

    public ArrayList<InvitacionUsuario> retrieveInvitacionesUsuario() {
        // Fetches fresh rows on every call without storing them.
        return InvitacionUsuarioTable.getCurrent().findWithColumn(InvitacionUsuarioTable.getCurrent().columnTipoUsuarioId, this.getOid());
    }

    public ArrayList<InvitacionUsuario> invitacionesUsuarioWithoutFetch() {
        // Identical to getInvitacionesUsuarioWithoutFetch: it returns the stored list, or null if
        // the list was never loaded or set.
        return (ArrayList<InvitacionUsuario>) getValueAsArray(thisTable.invitacionesUsuarioRelationship);
    }

}
