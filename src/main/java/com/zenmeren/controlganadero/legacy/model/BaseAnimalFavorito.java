/*
 * Represents one row of the animal_favorito table, keeping column values in the inherited
 * valuesByColumn map keyed by the DatabaseColumn fields of the AnimalFavoritoTable singleton.
 * Foreign keys to Animal and User are stored as MDFTableKey, and the related objects are cached
 * separately under the table's relationships. Setting a key clears the cached object. getAnimal
 * and getUser then query the database again by primary key when the cached object's oid no longer
 * matches the key. The Parcelable CREATOR rebuilds instances through the no-argument constructor
 * and readFromParcel.
 */
package com.zenmeren.controlganadero.legacy.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenmeren.mdf.BaseTableObject;
import com.zenmeren.mdf.MDFTableKey;

public abstract class BaseAnimalFavorito extends BaseTableObject
{
	
	/**
	 * Android Parcelable creator: builds an empty AnimalFavorito and fills it from the parcel, so
	 * readFromParcel must read values in the same order they were written.
	 */
	public static final Parcelable.Creator<AnimalFavorito> CREATOR = new Parcelable.Creator<AnimalFavorito>() {

		public AnimalFavorito createFromParcel(Parcel in) {
			AnimalFavorito animalFavorito = new AnimalFavorito();
			animalFavorito.readFromParcel(in);
			return animalFavorito;
		}

		public AnimalFavorito[] newArray(int size) {
			return new AnimalFavorito[size];
		}
		
	};	
	
	/**
	 * The superclass table field, cast once so the accessors can reach this table's column and
	 * relationship fields.
	 */
	private BaseAnimalFavoritoTable thisTable;

	public BaseAnimalFavorito()
	{
		// Binds the row to the current table instance; the column fields used as map keys below
		// are the ones that table assigned in initColumns.
		super(AnimalFavoritoTable.getCurrent());
		thisTable = (BaseAnimalFavoritoTable)table;
	}
	
   	public Long getOid()
   	{
   		// Unwraps the stored key to its Long value; with no key stored, returns null.
   		MDFTableKey key = (MDFTableKey)valuesByColumn.get(thisTable.columnOid);
   		if(key == null) return null;
		return key.getValue();
   	}
   	
   	public MDFTableKey getOidAsMDFTableKey()
   	{
		return (MDFTableKey)valuesByColumn.get(thisTable.columnOid);
   	}    	
   	
   	public void setOid(Long oid)
   	{
        // A non-null id is wrapped in a key bound to this table; null stores a null value under
        // the column.
        valuesByColumn.put(thisTable.columnOid, oid == null ? null : new MDFTableKey(oid, thisTable));
   	}
   	
  	public void setOidWithMDFTableKey(MDFTableKey oid)
   	{
        valuesByColumn.put(thisTable.columnOid, oid);
   	}  	       	
   	
   	public Long getUserId()
   	{
   		MDFTableKey key = (MDFTableKey)valuesByColumn.get(thisTable.columnUserId);
   		if(key == null)
   		{
   			// With the key column empty, falls back to the oid of a User cached under the
   			// relationship. For example, a cached User with oid 5 and no key gives 5.
   			User element = (User)getValue(thisTable.userRelationship);
   			if(element != null) return element.getOid();
   			return null;
   		}
		return key.getValue();
   	}
   	
   	public MDFTableKey getUserIdAsMDFTableKey()
   	{
		return (MDFTableKey)valuesByColumn.get(thisTable.columnUserId);
   	}       	
   	
   	public void setUserId(Long userId)
   	{
        // The key is bound to UserTable, the referenced table. Clearing the cached User forces
        // getUser to resolve the new id.
        valuesByColumn.put(thisTable.columnUserId, userId == null ? null : new MDFTableKey(userId, UserTable.getCurrent()));
        setValue(thisTable.userRelationship, null);
	}
	
 	public void setUserIdWithMDFTableKey(MDFTableKey userId)
   	{
        valuesByColumn.put(thisTable.columnUserId, userId);
        setValue(thisTable.userRelationship, null);
   	}     	
   	
   	public Long getAnimalId()
   	{
   		MDFTableKey key = (MDFTableKey)valuesByColumn.get(thisTable.columnAnimalId);
   		if(key == null)
   		{
   			// Same fallback as getUserId: a cached Animal supplies the id when the key column is
   			// empty.
   			Animal element = (Animal)getValue(thisTable.animalRelationship);
   			if(element != null) return element.getOid();
   			return null;
   		}
		return key.getValue();
   	}
   	
   	public MDFTableKey getAnimalIdAsMDFTableKey()
   	{
		return (MDFTableKey)valuesByColumn.get(thisTable.columnAnimalId);
   	}       	
   	
   	public void setAnimalId(Long animalId)
   	{
        // Clearing the cached Animal after changing the key makes the next getAnimal fetch the row
        // for the new id.
        valuesByColumn.put(thisTable.columnAnimalId, animalId == null ? null : new MDFTableKey(animalId, AnimalTable.getCurrent()));
        setValue(thisTable.animalRelationship, null);
	}
	
 	public void setAnimalIdWithMDFTableKey(MDFTableKey animalId)
   	{
        valuesByColumn.put(thisTable.columnAnimalId, animalId);
        setValue(thisTable.animalRelationship, null);
   	}     	
   	

	public java.lang.String getStatus()
	{
		return (java.lang.String)valuesByColumn.get(thisTable.columnStatus);
	}
		
	
	public void setStatus(java.lang.String status)
	{
		valuesByColumn.put(thisTable.columnStatus, status);
	}
		
		

	public java.lang.Long getUseralta()
	{
		return (java.lang.Long)valuesByColumn.get(thisTable.columnUseralta);
	}
		
	
	public void setUseralta(java.lang.Long useralta)
	{
		valuesByColumn.put(thisTable.columnUseralta, useralta);
	}
		
		

	public java.lang.Long getUsermod()
	{
		return (java.lang.Long)valuesByColumn.get(thisTable.columnUsermod);
	}
		
	
	public void setUsermod(java.lang.Long usermod)
	{
		valuesByColumn.put(thisTable.columnUsermod, usermod);
	}
		
		

	public java.lang.Long getUserbaja()
	{
		return (java.lang.Long)valuesByColumn.get(thisTable.columnUserbaja);
	}
		
	
	public void setUserbaja(java.lang.Long userbaja)
	{
		valuesByColumn.put(thisTable.columnUserbaja, userbaja);
	}
		
		

	public java.lang.Long getFechaalta()
	{
		return (java.lang.Long)valuesByColumn.get(thisTable.columnFechaalta);
	}
		
	
	public void setFechaalta(java.lang.Long fechaalta)
	{
		valuesByColumn.put(thisTable.columnFechaalta, fechaalta);
	}
		
		

	public java.lang.Long getFechamod()
	{
		return (java.lang.Long)valuesByColumn.get(thisTable.columnFechamod);
	}
		
	
	public void setFechamod(java.lang.Long fechamod)
	{
		valuesByColumn.put(thisTable.columnFechamod, fechamod);
	}
		
		

	public java.lang.Long getFechabaja()
	{
		return (java.lang.Long)valuesByColumn.get(thisTable.columnFechabaja);
	}
		
	
	public void setFechabaja(java.lang.Long fechabaja)
	{
		valuesByColumn.put(thisTable.columnFechabaja, fechabaja);
	}
		
		

	public java.lang.Integer getSinVersion()
	{
		return (java.lang.Integer)valuesByColumn.get(thisTable.columnSinVersion);
	}
		
	
	public void setSinVersion(java.lang.Integer sinVersion)
	{
		valuesByColumn.put(thisTable.columnSinVersion, sinVersion);
	}
		
		




   	    	
   	public void setAnimal(Animal value) 
   	{
		if(value == null)
		{
			setAnimalId((Long)null);
		}
		else
		{
			setAnimalId(value.getOid());
		}   		
    	// Records the change only when checkRelationshipFieldChanges is set.
    	if(checkRelationshipFieldChanges) addChangedRelationshipField("animal", value);
   		// Must come after setAnimalId, because that call clears the relationship; in the reverse
   		// order, the object just passed would be dropped.
   		setValue(thisTable.animalRelationship, value);
	}
	
    public Animal getAnimal() 
    {
   		Animal element = (Animal)getValue(thisTable.animalRelationship);
   		
   		// For example, with a cached Animal of oid 7 and a key later changed to 9, the cache is
   		// dropped and row 9 is fetched and cached. With an empty key, getAnimalId returns the
   		// cached element's own oid, so the element is kept.
   		Long animalId = getAnimalId();
   		if(element != null)
   		{
   			// Chequeamos si ha habido cambios en la relación desde que se hizo la consulta y habría que refrescar el objeto
   			if(element.getOid().equals(animalId)) return element;
   			
   			// Quitamos el elemento de la relación ahora que hemos comprobado que ha habido cambios
   			setValue(thisTable.animalRelationship, null);
   		}
   		
   		if(animalId != null)
   		{
   			// The lookup result is cached and returned even when it is null.
   			element = (Animal)AnimalTable.getCurrent().findOneByPk(animalId);
   			setValue(thisTable.animalRelationship, element);
   			return element;
   		}
   		
   		return null;
	}	
	
	/**
	 * Reads only the cache, with no query, so it can be null or out of step with the key.
	 */
	public Animal getAnimalWithoutFetch()
    {
    	return (Animal)getValue(thisTable.animalRelationship); 
    }
    
   	    	
   	public void setUser(User value) 
   	{
		if(value == null)
		{
			setUserId((Long)null);
		}
		else
		{
			setUserId(value.getOid());
		}   		
    	// Same order rule as setAnimal: setUserId clears the relationship before the new User is
    	// cached.
    	if(checkRelationshipFieldChanges) addChangedRelationshipField("user", value);
   		setValue(thisTable.userRelationship, value);
	}
	
    public User getUser() 
    {
   		User element = (User)getValue(thisTable.userRelationship);
   		
   		Long userId = getUserId();
   		if(element != null)
   		{
   			// Chequeamos si ha habido cambios en la relación desde que se hizo la consulta y habría que refrescar el objeto
   			if(element.getOid().equals(userId)) return element;
   			
   			// Quitamos el elemento de la relación ahora que hemos comprobado que ha habido cambios
   			setValue(thisTable.userRelationship, null);
   		}
   		
   		if(userId != null)
   		{
   			// Fetches the User by the current key and caches it, replacing the stale or empty
   			// cache entry.
   			element = (User)UserTable.getCurrent().findOneByPk(userId);
   			setValue(thisTable.userRelationship, element);
   			return element;
   		}
   		
   		return null;
	}	
	
	public User getUserWithoutFetch()
    {
    	return (User)getValue(thisTable.userRelationship); 
    }
    
}
