package com.zenmeren.controlganadero.legacy.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenmeren.mdf.BaseTableObject;
import com.zenmeren.mdf.MDFTableKey;
import com.zenmeren.mdf.criteria.Criteria;

import java.util.ArrayList;

/**
 * Model class for "PAIS".
 *
 */
public abstract class BasePais extends BaseTableObject {

	private Integer countusuarios;
	private Integer countfincas;
	private Integer countciudades;
	private BasePaisTable thisTable;
	
	/**
	 * The cast on the next line assumes PaisTable.getCurrent() is a BasePaisTable; every column
	 * and relationship lookup below goes through thisTable.
	 */
	public BasePais(){
		super(PaisTable.getCurrent());
		thisTable = (BasePaisTable)table;
	}

	/**
	 * Gets the Oid field value.
	 * @return the Oid value, stored as Long
	 */
	public Long getOid(){
		// A missing key gives null rather than an exception, so an unsaved Pais reports a null
		// Oid.
		MDFTableKey key = (MDFTableKey) valuesByColumn.get(thisTable.columnOid);
		return key==null?null:key.getValue();
	}
	/**
	 * Gets the Oid field value.
	 * @return the Oid value, stored as MDFTableKey
	 */
	public MDFTableKey getOidAsMDFTableKey(){
		return (MDFTableKey) valuesByColumn.get(thisTable.columnOid);
	}
	/**
	 * Sets the Oid field value
	 * @param the Oid value as a Long
	 */
	public void setOid( Long value){
		// A null value clears the key. Any other value is wrapped in an MDFTableKey bound to this
		// table, so getOidAsMDFTableKey always sees the wrapped form.
		valuesByColumn.put(thisTable.columnOid, value==null?null:new MDFTableKey(value, thisTable));
	}
	/**
	 * Stores the key as given, without re-binding it to this table.
	 */
	public void setOidWithMDFTableKey(MDFTableKey value){
		valuesByColumn.put(thisTable.columnOid, value);
	}
	/**
	 * Gets the Nombre field value.
	 * @return the Nombre value, stored as String
	 */
	public String getNombre(){
		return (String)valuesByColumn.get(thisTable.columnNombre);
	}
	/**
	 * Sets the Nombre field value
	 * @param the Nombre value as a String
	 */
	public void setNombre( String value){
		valuesByColumn.put(thisTable.columnNombre, value);
	}
	/**
	 * Gets the Prefijo field value.
	 * @return the Prefijo value, stored as String
	 */
	public String getPrefijo(){
		return (String)valuesByColumn.get(thisTable.columnPrefijo);
	}
	/**
	 * Sets the Prefijo field value
	 * @param the Prefijo value as a String
	 */
	public void setPrefijo( String value){
		valuesByColumn.put(thisTable.columnPrefijo, value);
	}
	/**
	 * Gets the Codigo field value.
	 * @return the Codigo value, stored as String
	 */
	public String getCodigo(){
		return (String)valuesByColumn.get(thisTable.columnCodigo);
	}
	/**
	 * Sets the Codigo field value
	 * @param the Codigo value as a String
	 */
	public void setCodigo( String value){
		valuesByColumn.put(thisTable.columnCodigo, value);
	}
	/**
	 * Gets the ImportationId field value.
	 * @return the ImportationId value, stored as String
	 */
	public String getImportationId(){
		return (String)valuesByColumn.get(thisTable.columnImportationId);
	}
	/**
	 * Sets the ImportationId field value
	 * @param the ImportationId value as a String
	 */
	public void setImportationId( String value){
		valuesByColumn.put(thisTable.columnImportationId, value);
	}
	/**
	 * Gets the Status field value.
	 * @return the Status value, stored as String
	 */
	public String getStatus(){
		return (String)valuesByColumn.get(thisTable.columnStatus);
	}
	/**
	 * Sets the Status field value
	 * @param the Status value as a String
	 */
	public void setStatus( String value){
		valuesByColumn.put(thisTable.columnStatus, value);
	}
	/**
	 * Gets the Useralta field value.
	 * @return the Useralta value, stored as Long
	 */
	public Long getUseralta(){
		return (Long)valuesByColumn.get(thisTable.columnUseralta);
	}
	/**
	 * Sets the Useralta field value
	 * @param the Useralta value as a Long
	 */
	public void setUseralta( Long value){
		valuesByColumn.put(thisTable.columnUseralta, value);
	}
	/**
	 * Gets the Usermod field value.
	 * @return the Usermod value, stored as Long
	 */
	public Long getUsermod(){
		return (Long)valuesByColumn.get(thisTable.columnUsermod);
	}
	/**
	 * Sets the Usermod field value
	 * @param the Usermod value as a Long
	 */
	public void setUsermod( Long value){
		valuesByColumn.put(thisTable.columnUsermod, value);
	}
	/**
	 * Gets the Userbaja field value.
	 * @return the Userbaja value, stored as Long
	 */
	public Long getUserbaja(){
		return (Long)valuesByColumn.get(thisTable.columnUserbaja);
	}
	/**
	 * Sets the Userbaja field value
	 * @param the Userbaja value as a Long
	 */
	public void setUserbaja( Long value){
		valuesByColumn.put(thisTable.columnUserbaja, value);
	}
	/**
	 * Gets the Fechaalta field value.
	 * @return the Fechaalta value, stored as Long
	 */
	public Long getFechaalta(){
		return (Long)valuesByColumn.get(thisTable.columnFechaalta);
	}
	/**
	 * Sets the Fechaalta field value
	 * @param the Fechaalta value as a Long
	 */
	public void setFechaalta( Long value){
		valuesByColumn.put(thisTable.columnFechaalta, value);
	}
	/**
	 * Gets the Fechamod field value.
	 * @return the Fechamod value, stored as Long
	 */
	public Long getFechamod(){
		return (Long)valuesByColumn.get(thisTable.columnFechamod);
	}
	/**
	 * Sets the Fechamod field value
	 * @param the Fechamod value as a Long
	 */
	public void setFechamod( Long value){
		valuesByColumn.put(thisTable.columnFechamod, value);
	}
	/**
	 * Gets the Fechabaja field value.
	 * @return the Fechabaja value, stored as Long
	 */
	public Long getFechabaja(){
		return (Long)valuesByColumn.get(thisTable.columnFechabaja);
	}
	/**
	 * Sets the Fechabaja field value
	 * @param the Fechabaja value as a Long
	 */
	public void setFechabaja( Long value){
		valuesByColumn.put(thisTable.columnFechabaja, value);
	}
	/**
	 * Gets the SinVersion field value.
	 * @return the SinVersion value, stored as Integer
	 */
	public Integer getSinVersion(){
		return (Integer)valuesByColumn.get(thisTable.columnSinVersion);
	}
	/**
	 * Sets the SinVersion field value
	 * @param the SinVersion value as a Integer
	 */
	public void setSinVersion( Integer value){
		valuesByColumn.put(thisTable.columnSinVersion, value);
	}

	
	/**
	 * Set the array value for the usuarios relationship
	 * @param a value to be set
	 */
	public void setUsuarios(ArrayList<User> values){
		// The change is recorded before the new list is stored, and only while relationship change
		// tracking is on.
		if(checkRelationshipFieldChanges){
			addChangedRelationshipField("usuarios",values);
		}
		setValue(thisTable.usuariosRelationship, values);
	}

	/**
	 * Adds a value to the usuarios relation array
	 * @param element to be added
	 */
	public void addUser(User element) {
		// The stored list is changed in place. No database fetch happens here, so adding to a
		// relationship that was never loaded starts from an empty list, not from the saved rows.
		ArrayList<User> array = getValueAsArray(thisTable.usuariosRelationship);
		if(array==null){
			array = new ArrayList<User>();
			setValue(thisTable.usuariosRelationship, array);
		}
		array.add(element);
		if(checkRelationshipFieldChanges){
			addChangedRelationshipField("usuarios", array);
		}
	}
	/**
	 * Removes a value from the usuarios relation array
	 * @param element to be removed
	 */
	public void removeUser(User element){
		// If the relationship was never loaded or set, nothing is removed and no change is
		// recorded.
		ArrayList<User> array = getValueAsArray(thisTable.usuariosRelationship);
		if(array!=null){
			array.remove(element);
			if(checkRelationshipFieldChanges){
				addChangedRelationshipField("usuarios",array);
			}
		}
	}
	/**
	 * Get the array value for the usuarios relationship. Retrieves the relationship
	 * from DB if it's null.
	 * @return the array value
	 */
	public ArrayList<User> getUsuarios(){
		// Loads lazily. Only a null stored list triggers a query; an empty list is kept as it is.
		ArrayList<User> array = (ArrayList<User>) getValueAsArray(thisTable.usuariosRelationship);
		if(array ==null){
			if(getOid()!=null){
				// Tracking is switched off around the load so that filling the list from the
				// database is not recorded as a user change. The previous flag is put back
				// afterwards, not forced to true.
				boolean checkRelationshipFieldChangesOLD = checkRelationshipFieldChanges;
				checkRelationshipFieldChanges = false;
				array = retrieveUsuarios();
				setValue(thisTable.usuariosRelationship,array);
				checkRelationshipFieldChanges = checkRelationshipFieldChangesOLD;
			}else{
				// Without an Oid there is nothing to query. This fresh list is not stored, so
				// adding to it does not change the relationship; use addUser instead.
				return new ArrayList<User>();
			}
		}
		return array;
	}
	/**
	 * Get the count of the array value for the usuarios relationship.
	 * @return the count of elements in the array
	 */
	public int getUsuariosCount(){
		// The count is queried once and cached for the life of this object. Later add, remove or
		// set calls and a later setOid do not refresh it.
		if(countusuarios==null){
			UserTable table = UserTable.getCurrent();
			Criteria criteria = new Criteria(table);
			criteria.addWhereEquals(table.columnPaisId, getOid());
			countusuarios = table.countWithCriteria(criteria);
		}
		return countusuarios;
	}
	/**
	 * Get the array value for the usuarios relationship, without fetching from DB.
	 * @return the array that can be null
	 */
	public ArrayList<User> getUsuariosWithoutFetch(){
		// Unlike getUsuarios, this can return null when the relationship has not been loaded.
		return (ArrayList<User>) getValueAsArray(thisTable.usuariosRelationship);
	}
	/**
	 * Force to retrieve the relationship
	 * @return the array retrieved from DB
	 */
	public ArrayList<User> retrieveUsuarios(){
		// Always queries by the current Oid and does not store the result. getUsuarios is the
		// method that caches it.
		return UserTable.getCurrent().findWithColumn(UserTable.getCurrent().columnPaisId, getOid());
	}
	/**
	 * Same as getUsuariosWithoutFetch.
	 */
	public ArrayList<User> usuariosWithoutFetch(){
		return (ArrayList<User>) getValueAsArray(thisTable.usuariosRelationship);
	}
	
	/**
	 * Set the array value for the fincas relationship
	 * @param a value to be set
	 */
	public void setFincas(ArrayList<Finca> values){
		// Same tracking rule as setUsuarios.
		if(checkRelationshipFieldChanges){
			addChangedRelationshipField("fincas",values);
		}
		setValue(thisTable.fincasRelationship, values);
	}

	/**
	 * Adds a value to the fincas relation array
	 * @param element to be added
	 */
	public void addFinca(Finca element) {
		// Same in-place rule as addUser: without a prior load or set, the list starts empty.
		ArrayList<Finca> array = getValueAsArray(thisTable.fincasRelationship);
		if(array==null){
			array = new ArrayList<Finca>();
			setValue(thisTable.fincasRelationship, array);
		}
		array.add(element);
		if(checkRelationshipFieldChanges){
			addChangedRelationshipField("fincas", array);
		}
	}
	/**
	 * Removes a value from the fincas relation array
	 * @param element to be removed
	 */
	public void removeFinca(Finca element){
		// A relationship that was never loaded is left untouched.
		ArrayList<Finca> array = getValueAsArray(thisTable.fincasRelationship);
		if(array!=null){
			array.remove(element);
			if(checkRelationshipFieldChanges){
				addChangedRelationshipField("fincas",array);
			}
		}
	}
	/**
	 * Get the array value for the fincas relationship. Retrieves the relationship
	 * from DB if it's null.
	 * @return the array value
	 */
	public ArrayList<Finca> getFincas(){
		// Same lazy load as getUsuarios, with change tracking paused while the rows are filled in.
		ArrayList<Finca> array = (ArrayList<Finca>) getValueAsArray(thisTable.fincasRelationship);
		if(array ==null){
			if(getOid()!=null){
				// The flag is restored to its previous value so that an outer caller's setting
				// survives the fetch.
				boolean checkRelationshipFieldChangesOLD = checkRelationshipFieldChanges;
				checkRelationshipFieldChanges = false;
				array = retrieveFincas();
				setValue(thisTable.fincasRelationship,array);
				checkRelationshipFieldChanges = checkRelationshipFieldChangesOLD;
			}else{
				// This throwaway list is not stored, so changes to it are lost.
				return new ArrayList<Finca>();
			}
		}
		return array;
	}
	/**
	 * Get the count of the array value for the fincas relationship.
	 * @return the count of elements in the array
	 */
	public int getFincasCount(){
		// Cached after the first query and not refreshed by later changes to the fincas list.
		if(countfincas==null){
			FincaTable table = FincaTable.getCurrent();
			Criteria criteria = new Criteria(table);
			criteria.addWhereEquals(table.columnPaisId, getOid());
			countfincas = table.countWithCriteria(criteria);
		}
		return countfincas;
	}
	/**
	 * Get the array value for the fincas relationship, without fetching from DB.
	 * @return the array that can be null
	 */
	public ArrayList<Finca> getFincasWithoutFetch(){
		// Returns null when the relationship is unloaded.
		return (ArrayList<Finca>) getValueAsArray(thisTable.fincasRelationship);
	}
	/**
	 * Force to retrieve the relationship
	 * @return the array retrieved from DB
	 */
	public ArrayList<Finca> retrieveFincas(){
		// Queries by the current Oid on every call and does not store the result.
		return FincaTable.getCurrent().findWithColumn(FincaTable.getCurrent().columnPaisId, getOid());
	}
	/**
	 * Same as getFincasWithoutFetch.
	 */
	public ArrayList<Finca> fincasWithoutFetch(){
		return (ArrayList<Finca>) getValueAsArray(thisTable.fincasRelationship);
	}
	
	/**
	 * Set the array value for the ciudades relationship
	 * @param a value to be set
	 */
	public void setCiudades(ArrayList<Ciudad> values){
		// Same tracking rule as setUsuarios.
		if(checkRelationshipFieldChanges){
			addChangedRelationshipField("ciudades",values);
		}
		setValue(thisTable.ciudadesRelationship, values);
	}

	/**
	 * Adds a value to the ciudades relation array
	 * @param element to be added
	 */
	public void addCiudad(Ciudad element) {
		// Changed in place. A missing list is created empty and registered first.
		ArrayList<Ciudad> array = getValueAsArray(thisTable.ciudadesRelationship);
		if(array==null){
			array = new ArrayList<Ciudad>();
			setValue(thisTable.ciudadesRelationship, array);
		}
		array.add(element);
		if(checkRelationshipFieldChanges){
			addChangedRelationshipField("ciudades", array);
		}
	}
	/**
	 * Removes a value from the ciudades relation array
	 * @param element to be removed
	 */
	public void removeCiudad(Ciudad element){
		// No effect when the relationship was never loaded or set.
		ArrayList<Ciudad> array = getValueAsArray(thisTable.ciudadesRelationship);
		if(array!=null){
			array.remove(element);
			if(checkRelationshipFieldChanges){
				addChangedRelationshipField("ciudades",array);
			}
		}
	}
	/**
	 * Get the array value for the ciudades relationship. Retrieves the relationship
	 * from DB if it's null.
	 * @return the array value
	 */
	public ArrayList<Ciudad> getCiudades(){
		// Same lazy load as getUsuarios, with change tracking paused while the rows are filled in.
		ArrayList<Ciudad> array = (ArrayList<Ciudad>) getValueAsArray(thisTable.ciudadesRelationship);
		if(array ==null){
			if(getOid()!=null){
				// The previous flag value is put back after the load.
				boolean checkRelationshipFieldChangesOLD = checkRelationshipFieldChanges;
				checkRelationshipFieldChanges = false;
				array = retrieveCiudades();
				setValue(thisTable.ciudadesRelationship,array);
				checkRelationshipFieldChanges = checkRelationshipFieldChangesOLD;
			}else{
				// This throwaway list is not stored, so changes to it are lost.
				return new ArrayList<Ciudad>();
			}
		}
		return array;
	}
	/**
	 * Get the count of the array value for the ciudades relationship.
	 * @return the count of elements in the array
	 */
	public int getCiudadesCount(){
		// Cached after the first query and not refreshed by later changes to the ciudades list.
		if(countciudades==null){
			CiudadTable table = CiudadTable.getCurrent();
			Criteria criteria = new Criteria(table);
			criteria.addWhereEquals(table.columnPaisId, getOid());
			countciudades = table.countWithCriteria(criteria);
		}
		return countciudades;
	}
	/**
	 * Get the array value for the ciudades relationship, without fetching from DB.
	 * @return the array that can be null
	 */
	public ArrayList<Ciudad> getCiudadesWithoutFetch(){
		// Returns null when the relationship is unloaded.
		return (ArrayList<Ciudad>) getValueAsArray(thisTable.ciudadesRelationship);
	}
	/**
	 * Force to retrieve the relationship
	 * @return the array retrieved from DB
	 */
	public ArrayList<Ciudad> retrieveCiudades(){
		// Queries by the current Oid on every call and does not store the result.
		return CiudadTable.getCurrent().findWithColumn(CiudadTable.getCurrent().columnPaisId, getOid());
	}
	/**
	 * Same as getCiudadesWithoutFetch.
	 */
	public ArrayList<Ciudad> ciudadesWithoutFetch(){
		return (ArrayList<Ciudad>) getValueAsArray(thisTable.ciudadesRelationship);
	}
	
	
    /**
     * Parcel's CREATOR.
     */
    public static final Parcelable.Creator<Pais> CREATOR = new Parcelable.Creator<Pais>()
    {
        // A new Pais is built through its no-argument constructor, which binds the current
        // PaisTable, before readFromParcel fills in the values.
        public Pais createFromParcel(Parcel in)
        {
        	Pais result = new Pais();
        	result.readFromParcel(in);
            return result;
        }

        public Pais[] newArray(int size) {
            // The array slots are null until the platform fills them.
            return new Pais[size];
        }
    };
}
