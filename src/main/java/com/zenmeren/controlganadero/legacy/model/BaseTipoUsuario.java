/*
 * Holds one user-type record as column values in the inherited valuesByColumn map, keyed by the
 * column objects of the table handed to the superclass. It also exposes three one-to-many lists
 * (users, farm workers and user invitations), each matched to this record when its TipoUsuarioId
 * column equals this record's oid. The lists are stored through setValue and getValueAsArray and
 * fetched on first access. Setters and add/remove calls log a change through
 * addChangedRelationshipField only while checkRelationshipFieldChanges is true. Counts are queried
 * once and cached, and a Parcelable creator rebuilds TipoUsuario instances from a Parcel.
 */
package com.zenmeren.controlganadero.legacy.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenmeren.commons.utils.ColorUtils;
import com.zenmeren.mdf.BaseTableObject;
import com.zenmeren.mdf.MDFTableKey;
import com.zenmeren.mdf.criteria.Criteria;

import java.util.ArrayList;

public abstract class BaseTipoUsuario extends BaseTableObject {
	/**
	 * Field initializers run after the superclass constructor, so the inherited table is already
	 * set when this cast runs. The cast only succeeds if the table from
	 * TipoUsuarioTable.getCurrent() is a BaseTipoUsuarioTable.
	 */
	private BaseTipoUsuarioTable thisTable = (BaseTipoUsuarioTable)table;
	/**
	 * Cached results of the three count queries. Null means the query has not run yet, and nothing
	 * in this class resets them once set.
	 */
	private Integer countinvitacionesUsuario;
	private Integer counttrabajadoresFincas;
	private Integer countusuarios;

	public BaseTipoUsuario() {
		super(TipoUsuarioTable.getCurrent());
	}

	/**
	 * The oid is stored wrapped in an MDFTableKey, so this unwraps it. An unset key gives null,
	 * which the relation getters treat as a record that is not saved yet.
	 */
	public Long getOid(){
		MDFTableKey value = (MDFTableKey)valuesByColumn.get(thisTable.columnOid);
		if (value != null)
			 return value.getValue();
		else
			return null;
	}

	public MDFTableKey getOidAsMDFTableKey(){
		 return (MDFTableKey)valuesByColumn.get(thisTable.columnOid);
	}

	public void setOid(Long value) {
		// Wraps the raw id in a key bound to this table. A null id is stored as null rather than
		// as a wrapped null, so getOid and the lazy loads still see the record as unsaved.
		valuesByColumn.put(thisTable.columnOid, value == null?null:new MDFTableKey(value, thisTable));
	}

	public void setOidWithMDFTableKey(MDFTableKey value) {
		valuesByColumn.put(thisTable.columnOid, value);
	}

	public String getNombre(){
		return (String)valuesByColumn.get(thisTable.columnNombre);
	}

	public void setNombre(String value) {
		 valuesByColumn.put(thisTable.columnNombre, value);
	}

	public String getInformacion(){
		return (String)valuesByColumn.get(thisTable.columnInformacion);
	}

	public void setInformacion(String value) {
		 valuesByColumn.put(thisTable.columnInformacion, value);
	}

	public String getCodigo(){
		return (String)valuesByColumn.get(thisTable.columnCodigo);
	}

	public void setCodigo(String value) {
		 valuesByColumn.put(thisTable.columnCodigo, value);
	}

	public String getColor(){
		return (String)valuesByColumn.get(thisTable.columnColor);
	}

	/**
	 * The default is returned only when no color string is stored. Any stored string, including an
	 * empty one, goes to ColorUtils.parseColor.
	 */
	public int getColorAsAndroidColor(int defaultAndroidColor){
		String value = getColor();
		return  value == null?defaultAndroidColor:ColorUtils.parseColor(value);
	}

	public void setColor(String value) {
		 valuesByColumn.put(thisTable.columnColor, value);
	}

	public String getStatus(){
		return (String)valuesByColumn.get(thisTable.columnStatus);
	}

	public void setStatus(String value) {
		 valuesByColumn.put(thisTable.columnStatus, value);
	}

	public Long getUseralta(){
		return (Long)valuesByColumn.get(thisTable.columnUseralta);
	}

	public void setUseralta(Long value) {
		 valuesByColumn.put(thisTable.columnUseralta, value);
	}

	public Long getUsermod(){
		return (Long)valuesByColumn.get(thisTable.columnUsermod);
	}

	public void setUsermod(Long value) {
		 valuesByColumn.put(thisTable.columnUsermod, value);
	}

	public Long getUserbaja(){
		return (Long)valuesByColumn.get(thisTable.columnUserbaja);
	}

	public void setUserbaja(Long value) {
		 valuesByColumn.put(thisTable.columnUserbaja, value);
	}

	public Long getFechaalta(){
		return (Long)valuesByColumn.get(thisTable.columnFechaalta);
	}

	public void setFechaalta(Long value) {
		 valuesByColumn.put(thisTable.columnFechaalta, value);
	}

	public Long getFechamod(){
		return (Long)valuesByColumn.get(thisTable.columnFechamod);
	}

	public void setFechamod(Long value) {
		 valuesByColumn.put(thisTable.columnFechamod, value);
	}

	public Long getFechabaja(){
		return (Long)valuesByColumn.get(thisTable.columnFechabaja);
	}

	public void setFechabaja(Long value) {
		 valuesByColumn.put(thisTable.columnFechabaja, value);
	}

	public Integer getSinVersion(){
		return (Integer)valuesByColumn.get(thisTable.columnSinVersion);
	}

	public void setSinVersion(Integer value) {
		 valuesByColumn.put(thisTable.columnSinVersion, value);
	}

	public void setUsuarios(ArrayList<User> values) {
	 	// The change is logged before the list is stored, and the list object itself is passed in,
	 	// so later edits to it are seen through the same reference.
	 	if (this.checkRelationshipFieldChanges) addChangedRelationshipField("usuarios", values);
		setValue(thisTable.usuariosRelationship, values);
	}

	/**
	 * When the relation was never set, a new list is stored first and the element is then added to
	 * that same object, so the stored value holds it. The change is logged after the add, so it
	 * sees the updated list.
	 */
	public void addUser(User element) {
		 ArrayList valueAsArray = getValueAsArray(thisTable.usuariosRelationship);

		 if (valueAsArray == null) {
			 valueAsArray = new ArrayList();
			 setValue(thisTable.usuariosRelationship, valueAsArray);
		 }

		valueAsArray.add(element);
 		if (this.checkRelationshipFieldChanges) addChangedRelationshipField("usuarios", valueAsArray);
	}

	/**
	 * Does nothing when the relation was never set or loaded. ArrayList.remove drops only the
	 * first element that is equal to the argument.
	 */
	public void removeUser(User element) {
		 ArrayList valueAsArray = getValueAsArray(thisTable.usuariosRelationship);

		 if (valueAsArray != null){
			 valueAsArray.remove(element);
			 if (this.checkRelationshipFieldChanges) addChangedRelationshipField("usuarios", valueAsArray);
		 }
	}

	/**
	 * Returns the stored list when there is one. Otherwise it queries by oid and stores the
	 * result, so later calls reuse the same list.
	 */
	public ArrayList<User> getUsuarios() {
		 ArrayList valueAsArray = getValueAsArray(thisTable.usuariosRelationship);

		 if (valueAsArray == null) {
			 // With no oid there is nothing to query, and the new empty list is returned without
			 // being stored. Elements added to it are lost, while addUser keeps them.
			 if (this.getOid()!=null){
				 // Tracking is switched off while the fetched list is stored, so loading is not
				 // logged as a user change. The previous flag is then restored rather than set to
				 // true.
				 boolean checkRelationshipFieldChangesPrev = this.checkRelationshipFieldChanges;
			 	 this.checkRelationshipFieldChanges = false;
				 valueAsArray = retrieveUsuarios();
				 setValue(thisTable.usuariosRelationship, valueAsArray);
			 	 this.checkRelationshipFieldChanges = checkRelationshipFieldChangesPrev;
			 }
			 else
				valueAsArray = new ArrayList<User>();
		 }

		 return (ArrayList<User>)valueAsArray;
	}

	/**
	 * The first call runs a count query by oid and caches it. For example, if that query returns
	 * 3, later calls still return 3 after addUser or removeUser, because in-memory edits never
	 * touch the cache.
	 */
	public int getUsuariosCount() {
		if (this.countusuarios == null){
			UserTable table = UserTable.getCurrent();
			Criteria criteria = new Criteria(table);
			criteria.addWhereEquals(table.columnTipoUsuarioId, this.getOid());
			this.countusuarios = table.countWithCriteria(criteria);
		}
		return this.countusuarios;
	}

	/**
	 * Returns the stored list or null and never queries. This lets callers tell a list that was
	 * never loaded from an empty one.
	 */
	public ArrayList<User> getUsuariosWithoutFetch() {
		return (ArrayList<User>)getValueAsArray(thisTable.usuariosRelationship);
	}

	/**
	 * Runs a fresh query on every call and does not store the result. getUsuarios is the method
	 * that caches it.
	 */
	public ArrayList<User> retrieveUsuarios() {
		return UserTable.getCurrent().findWithColumn(UserTable.getCurrent().columnTipoUsuarioId, this.getOid());
 	}

	/**
	 * Same result as getUsuariosWithoutFetch.
	 */
	public ArrayList<User> usuariosWithoutFetch() {
		return (ArrayList<User>)getValueAsArray(thisTable.usuariosRelationship);
	}
	/**
	 * The farm-worker list follows the same pattern as the users list: log the change if tracking
	 * is on, then store.
	 */
	public void setTrabajadoresFincas(ArrayList<TrabajadorFinca> values) {
		if (this.checkRelationshipFieldChanges) addChangedRelationshipField("trabajadoresFincas", values);
		setValue(thisTable.trabajadoresFincasRelationship, values);
	}

	/**
	 * Creates and stores an empty list if needed, then adds the element and logs the change.
	 */
	public void addTrabajadorFinca(TrabajadorFinca element) {
		ArrayList valueAsArray = getValueAsArray(thisTable.trabajadoresFincasRelationship);

		 if (valueAsArray == null) {
			 valueAsArray = new ArrayList();
			 setValue(thisTable.trabajadoresFincasRelationship, valueAsArray);
		 }

		valueAsArray.add(element);
		if (this.checkRelationshipFieldChanges) addChangedRelationshipField("trabajadoresFincas", valueAsArray);
	}

	public void removeTrabajadorFinca(TrabajadorFinca element) {
		 ArrayList valueAsArray = getValueAsArray(thisTable.trabajadoresFincasRelationship);

		 if (valueAsArray != null){
			 valueAsArray.remove(element);
			 if (this.checkRelationshipFieldChanges) addChangedRelationshipField("trabajadoresFincas", valueAsArray);
		 }
	}

	/**
	 * Fetches lazily by oid with tracking paused, the same way as getUsuarios. An unsaved record
	 * gets an empty list that is not stored.
	 */
	public ArrayList<TrabajadorFinca> getTrabajadoresFincas() {
		 ArrayList valueAsArray = getValueAsArray(thisTable.trabajadoresFincasRelationship);

		 if (valueAsArray == null) {
			 if (this.getOid()!=null){
				 boolean checkRelationshipFieldChangesPrev = this.checkRelationshipFieldChanges;
			 	 this.checkRelationshipFieldChanges = false;
				 valueAsArray = retrieveTrabajadoresFincas();
				 setValue(thisTable.trabajadoresFincasRelationship, valueAsArray);
			 	 this.checkRelationshipFieldChanges = checkRelationshipFieldChangesPrev;
			 }
			 else
				valueAsArray = new ArrayList<TrabajadorFinca>();
		 }

		 return (ArrayList<TrabajadorFinca>)valueAsArray;
	}

	/**
	 * Cached once per object. Later list edits leave the cached number as it was.
	 */
	public int getTrabajadoresFincasCount() {
		if (this.counttrabajadoresFincas == null){
			TrabajadorFincaTable table = TrabajadorFincaTable.getCurrent();
			Criteria criteria = new Criteria(table);
			criteria.addWhereEquals(table.columnTipoUsuarioId, this.getOid());
			this.counttrabajadoresFincas = table.countWithCriteria(criteria);
		}
		return this.counttrabajadoresFincas;
	}

	public ArrayList<TrabajadorFinca> getTrabajadoresFincasWithoutFetch() {
		return (ArrayList<TrabajadorFinca>)getValueAsArray(thisTable.trabajadoresFincasRelationship);
	}

	/**
	 * Runs a query on each call and does not cache the result.
	 */
	public ArrayList<TrabajadorFinca> retrieveTrabajadoresFincas() {
		return TrabajadorFincaTable.getCurrent().findWithColumn(TrabajadorFincaTable.getCurrent().columnTipoUsuarioId, this.getOid());
 	}

	public ArrayList<TrabajadorFinca> trabajadoresFincasWithoutFetch() {
		return (ArrayList<TrabajadorFinca>)getValueAsArray(thisTable.trabajadoresFincasRelationship);
	}
	/**
	 * Invitations use the same store-and-log pattern as the other two lists.
	 */
	public void setInvitacionesUsuario(ArrayList<InvitacionUsuario> values) {
	 	if (this.checkRelationshipFieldChanges) addChangedRelationshipField("invitacionesUsuario", values);
		setValue(thisTable.invitacionesUsuarioRelationship, values);
	}

	public void addInvitacionUsuario(InvitacionUsuario element) {
		 ArrayList valueAsArray = getValueAsArray(thisTable.invitacionesUsuarioRelationship);

		 if (valueAsArray == null) {
			 valueAsArray = new ArrayList();
			 setValue(thisTable.invitacionesUsuarioRelationship, valueAsArray);
		 }

		valueAsArray.add(element);
 		if (this.checkRelationshipFieldChanges) addChangedRelationshipField("invitacionesUsuario", valueAsArray);
	}

	/**
	 * Does nothing on a list that was never loaded. Otherwise it removes the first equal element
	 * and logs the change.
	 */
	public void removeInvitacionUsuario(InvitacionUsuario element) {
		 ArrayList valueAsArray = getValueAsArray(thisTable.invitacionesUsuarioRelationship);

		 if (valueAsArray != null){
			 valueAsArray.remove(element);
			 if (this.checkRelationshipFieldChanges) addChangedRelationshipField("invitacionesUsuario", valueAsArray);
		 }
	}

	/**
	 * Loads lazily like the other lists. The fetch is stored only when an oid exists, and change
	 * tracking is restored afterwards.
	 */
	public ArrayList<InvitacionUsuario> getInvitacionesUsuario() {
		 ArrayList valueAsArray = getValueAsArray(thisTable.invitacionesUsuarioRelationship);

		 if (valueAsArray == null) {
			 if (this.getOid()!=null){
				 boolean checkRelationshipFieldChangesPrev = this.checkRelationshipFieldChanges;
			 	 this.checkRelationshipFieldChanges = false;
				 valueAsArray = retrieveInvitacionesUsuario();
				 setValue(thisTable.invitacionesUsuarioRelationship, valueAsArray);
			 	 this.checkRelationshipFieldChanges = checkRelationshipFieldChangesPrev;
			 }
			 else
				valueAsArray = new ArrayList<InvitacionUsuario>();
		 }

		 return (ArrayList<InvitacionUsuario>)valueAsArray;
	}

	/**
	 * Runs the count query on the first call only. Later calls return the cached number, even
	 * after invitations are added or removed.
	 */
	public int getInvitacionesUsuarioCount() {
		if (this.countinvitacionesUsuario == null){
			InvitacionUsuarioTable table = InvitacionUsuarioTable.getCurrent();
			Criteria criteria = new Criteria(table);
			criteria.addWhereEquals(table.columnTipoUsuarioId, this.getOid());
			this.countinvitacionesUsuario = table.countWithCriteria(criteria);
		}
		return this.countinvitacionesUsuario;
	}

	public ArrayList<InvitacionUsuario> getInvitacionesUsuarioWithoutFetch() {
		return (ArrayList<InvitacionUsuario>)getValueAsArray(thisTable.invitacionesUsuarioRelationship);
	}

	public ArrayList<InvitacionUsuario> retrieveInvitacionesUsuario() {
		return InvitacionUsuarioTable.getCurrent().findWithColumn(InvitacionUsuarioTable.getCurrent().columnTipoUsuarioId, this.getOid());
 	}

	public ArrayList<InvitacionUsuario> invitacionesUsuarioWithoutFetch() {
		return (ArrayList<InvitacionUsuario>)getValueAsArray(thisTable.invitacionesUsuarioRelationship);
	}

    /**
     * Android uses this creator to unparcel. It builds a TipoUsuario with the no-argument
     * constructor, which binds the current table, and then fills its values from the Parcel with
     * readFromParcel.
     */
    public static final Parcelable.Creator<TipoUsuario> CREATOR = new Parcelable.Creator<TipoUsuario>() {
        public TipoUsuario createFromParcel(Parcel in) {
        	TipoUsuario object = new TipoUsuario();
            object.readFromParcel(in);
            
            return object;            
        } 
        
        // Part of the Parcelable contract: returns an array of nulls of the requested size for the
        // framework to fill.
        public TipoUsuario[] newArray(int size) {
            return new TipoUsuario[size];
        }  
    };

}
