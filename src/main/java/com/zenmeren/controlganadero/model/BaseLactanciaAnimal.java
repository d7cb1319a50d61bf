package com.zenmeren.controlganadero.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenmeren.mdf.BaseTableObject;
import com.zenmeren.mdf.MDFTableKey;
import com.zenmeren.mdf.criteria.Criteria;

import java.util.ArrayList;
import java.util.Date;

/**
 * <i>LactanciaAnimal</i> base. Add custom configuration to the 
 * main entity by editing the {@link LactanciaAnimal}
 * 
 */
public abstract class BaseLactanciaAnimal extends BaseTableObject {
	/**
	 * Instance field initializers run after the super constructor, so the inherited table is
	 * already set here. The cast relies on the constructor passing the LactanciaAnimal table.
	 */
	private BaseLactanciaAnimalTable thisTable = (BaseLactanciaAnimalTable) table;
  /**
   * Cached result of getOrdenyosAnimalCount. Null means it has not been queried yet.
   */
  private Integer countordenyosAnimal;

  /**
   * Public no arg constructor required. Do not delete this.
   */
  public BaseLactanciaAnimal() {
  	// Every instance is bound to the current LactanciaAnimal table. The no-arg form is also what
  	// the Parcelable CREATOR uses.
  	super(LactanciaAnimalTable.getCurrent());
  }

  /**
   * Access method for oid.
   *
   * @return the current value of oid
   */
  public Long getOid() {
  	// Returns null when no key is stored for oid.
  	MDFTableKey key = (MDFTableKey) valuesByColumn.get(thisTable.columnOid);
  	if (key != null) {
  		return key.getValue();
  	} else {
  		return null;
  	}
  }

  /**
   * Access method for oid as MDFTableKey.
   *
   * @return the current value of oid
   */
  public MDFTableKey getOidAsMDFTableKey() {
  	return (MDFTableKey) valuesByColumn.get(thisTable.columnOid);
  }
  
  /**
   * Setter method for oid.
   *
   * @param aOid the new value for oid
   */
  public void setOid(Long aOid) {
  	MDFTableKey key = null;
  	if (aOid != null) {
  		key = new MDFTableKey(aOid, thisTable);
  	}
  	// A null oid stores an explicit null key rather than removing the entry.
  	valuesByColumn.put(thisTable.columnOid, key);
  }
   
  /**
   * Setter method for oid.
   *
   * @param aOid the new value for oid
   */
  public void setOidWithMDFTableKey(MDFTableKey aOid) {
  	// The key is stored as given, with no check of which table it belongs to.
  	valuesByColumn.put(thisTable.columnOid, aOid);
	  }

	  /**
	   * Access method for animalId.
	   *
	   * @return the current value of animalId
	   */
	public Long getAnimalId() {
		MDFTableKey key = (MDFTableKey) valuesByColumn.get(thisTable.columnAnimalId);
		if (key != null) {
			return key.getValue();
		}
		// With no key stored, the id falls back to the oid of a cached Animal. An unsaved animal
		// therefore gives null here.
		Animal animal = (Animal)getValue(thisTable.animalRelationship);
		if (animal != null) {
			return animal.getOid();
		}
		return null;
	}

  /**
   * Access method for animalId as MDFTableKey.
   *
   * @return the current value of animalId
   */
  public MDFTableKey getAnimalIdAsMDFTableKey() {
  	return (MDFTableKey) valuesByColumn.get(thisTable.columnAnimalId);
  }
  
  /**
   * Setter method for animalId.
   *
   * @param aAnimalId the new value for animalId
   */
  public void setAnimalId(Long aAnimalId) {
  MDFTableKey key = null;  	if (aAnimalId != null) {
  		// The key is bound to the Animal table, not to this table.
  		key = new MDFTableKey(aAnimalId, AnimalTable.getCurrent());
  	}
  	valuesByColumn.put(thisTable.columnAnimalId, key);
  	// The cached Animal is dropped so that getAnimal cannot return an object for a different id.
  	// getAnimal fetches it again on demand.
  	setValue(thisTable.animalRelationship, null);
  }
   
  /**
   * Setter method for animalId.
   *
   * @param aAnimalId the new value for animalId
   */
  public void setAnimalIdWithMDFTableKey(MDFTableKey aAnimalId) {
  	valuesByColumn.put(thisTable.columnAnimalId, aAnimalId);
	  	// As in setAnimalId, the cached Animal is cleared so the key given here wins.
	  	setValue(thisTable.animalRelationship, null);
	  	  }

	  /**
	   * Access method for partoAnimalId.
	   *
	   * @return the current value of partoAnimalId
	   */
	public Long getPartoAnimalId() {
		MDFTableKey key = (MDFTableKey) valuesByColumn.get(thisTable.columnPartoAnimalId);
		if (key != null) {
			return key.getValue();
		}
		PartoAnimal partoAnimal = (PartoAnimal)getValue(thisTable.partoAnimalRelationship);
		if (partoAnimal != null) {
			return partoAnimal.getOid();
		}
		return null;
	}

  /**
   * Access method for partoAnimalId as MDFTableKey.
   *
   * @return the current value of partoAnimalId
   */
  public MDFTableKey getPartoAnimalIdAsMDFTableKey() {
  	return (MDFTableKey) valuesByColumn.get(thisTable.columnPartoAnimalId);
  }
  
  /**
   * Setter method for partoAnimalId.
   *
   * @param aPartoAnimalId the new value for partoAnimalId
   */
  public void setPartoAnimalId(Long aPartoAnimalId) {
  MDFTableKey key = null;  	if (aPartoAnimalId != null) {
  		key = new MDFTableKey(aPartoAnimalId, PartoAnimalTable.getCurrent());
  	}
  	valuesByColumn.put(thisTable.columnPartoAnimalId, key);
  	// This clears the cached PartoAnimal so getPartoAnimal refetches it by the new id.
  	setValue(thisTable.partoAnimalRelationship, null);
  }
   
  /**
   * Setter method for partoAnimalId.
   *
   * @param aPartoAnimalId the new value for partoAnimalId
   */
  public void setPartoAnimalIdWithMDFTableKey(MDFTableKey aPartoAnimalId) {
  	valuesByColumn.put(thisTable.columnPartoAnimalId, aPartoAnimalId);
	  	setValue(thisTable.partoAnimalRelationship, null);
	  }

  /**
   * Access method for fecha.
   *
   * @return the current value of fecha
   */
  public Date getFecha() {
    // fecha is held as a Date, while fechaalta, fechamod and fechabaja are held as Long.
    return (Date)valuesByColumn.get(thisTable.columnFecha);
  }
  
  /**
   * Setter method for fecha.
   *
   * @param aFecha the new value for fecha
   */
  public void setFecha(Date aFecha) {
    valuesByColumn.put(thisTable.columnFecha, aFecha);
  }
  	  /**
	   * Access method for importationId.
	   *
	   * @return the current value of importationId
	   */
  	public String getImportationId() {
  		return (String)valuesByColumn.get(thisTable.columnImportationId);
  	}    
  	/**
	   * Setter method for importationId.
	   *
	   * @param aImportationId the new value for importationId
	   */
  	public void setImportationId(String aImportationId) {
    	valuesByColumn.put(thisTable.columnImportationId, aImportationId);
  	}
  	
    	/**
	 * Access method for status.
	 *
	 * @return the current value of status
	 */
	public String getStatus() {
		return (String)valuesByColumn.get(thisTable.columnStatus);
	}
	
	/**
	 * Setter method for status.
	 *
	 * @param aStatus the new value for status
	 */
	public void setStatus(String aStatus) {
	  	valuesByColumn.put(thisTable.columnStatus, aStatus);
	}
	
	      /**
	 * Access method for useralta.
	 *
	 * @return the current value of useralta
	 */
	public Long getUseralta() {
		return (Long)valuesByColumn.get(thisTable.columnUseralta);
	}
	
	/**
	 * Setter method for useralta.
	 *
	 * @param aUseralta the new value for useralta
	 */
	public void setUseralta(Long aUseralta) {
	  	valuesByColumn.put(thisTable.columnUseralta, aUseralta);
	}
	
      /**
	 * Access method for usermod.
	 *
	 * @return the current value of usermod
	 */
	public Long getUsermod() {
		return (Long)valuesByColumn.get(thisTable.columnUsermod);
	}
	
	/**
	 * Setter method for usermod.
	 *
	 * @param aUsermod the new value for usermod
	 */
	public void setUsermod(Long aUsermod) {
	  	valuesByColumn.put(thisTable.columnUsermod, aUsermod);
	}
	
      	/**
	 * Access method for userbaja.
	 *
	 * @return the current value of userbaja
	 */
	public Long getUserbaja() {
		return (Long)valuesByColumn.get(thisTable.columnUserbaja);
	}
	
	/**
	 * Setter method for userbaja.
	 *
	 * @param aUserbaja the new value for userbaja
	 */
	public void setUserbaja(Long aUserbaja) {
	  	valuesByColumn.put(thisTable.columnUserbaja, aUserbaja);
	}
	
      	/**
	 * Access method for fechaalta.
	 *
	 * @return the current value of fechaalta
	 */
	public Long getFechaalta() {
		return (Long)valuesByColumn.get(thisTable.columnFechaalta);
	}
	
	/**
	 * Setter method for fechaalta.
	 *
	 * @param aFechaalta the new value for fechaalta
	 */
	public void setFechaalta(Long aFechaalta) {
	  	valuesByColumn.put(thisTable.columnFechaalta, aFechaalta);
	}
	
      	/**
	 * Access method for fechamod.
	 *
	 * @return the current value of fechamod
	 */
	public Long getFechamod() {
		return (Long)valuesByColumn.get(thisTable.columnFechamod);
	}
	
	/**
	 * Setter method for fechamod.
	 *
	 * @param aFechamod the new value for fechamod
	 */
	public void setFechamod(Long aFechamod) {
	  	valuesByColumn.put(thisTable.columnFechamod, aFechamod);
	}
	
      	/**
	 * Access method for fechabaja.
	 *
	 * @return the current value of fechabaja
	 */
	public Long getFechabaja() {
		return (Long)valuesByColumn.get(thisTable.columnFechabaja);
	}
	
	/**
	 * Setter method for fechabaja.
	 *
	 * @param aFechabaja the new value for fechabaja
	 */
	public void setFechabaja(Long aFechabaja) {
	  	valuesByColumn.put(thisTable.columnFechabaja, aFechabaja);
	}
	
      /**
	 * Access method for sinVersion.
	 *
	 * @return the current value of sinVersion
	 */
	public Integer getSinVersion() {
		return (Integer)valuesByColumn.get(thisTable.columnSinVersion);
	}
	
	/**
	 * Setter method for sinVersion.
	 *
	 * @param aSinVersion the new value for sinVersion
	 */
	public void setSinVersion(Integer aSinVersion) {
	  	valuesByColumn.put(thisTable.columnSinVersion, aSinVersion);
	}
		  /**
   * Setter method for animal / many-to-one relationship.
   *
   * @param anAnimal the new value for animal
   */
  public void setAnimal(Animal anAnimal) {
    if(anAnimal == null) {
    	setAnimalId(null);
    } else {
    	setAnimalId(anAnimal.getOid());
    }
	// The change is recorded with the object as passed, including null when the relationship is
	// cleared.
	if (checkRelationshipFieldChanges) {
		addChangedRelationshipField("animal", anAnimal);
	}
    // This must come after setAnimalId, because setAnimalId clears the cached relationship. In the
    // other order the animal just stored would be wiped.
    setValue(thisTable.animalRelationship, anAnimal);
  }

  /**
   * Access method for animal / many-to-one relationship. Fetches it by animalId
   * when the cached value is missing or stale.
   *
   * @see #setAnimal(Animal)
   *
   * @return the current value of animal
   */
  public Animal getAnimal() {
    Animal retVal = (Animal)getValue(thisTable.animalRelationship);
    Long animalId = getAnimalId();
    if (retVal != null) {
      // The cached animal is reused only while its oid matches the current animalId. When the id
      // column is null, getAnimalId returns this same cached oid, so the check passes.
      if (retVal.getOid() == null ? animalId == null : retVal.getOid().equals(animalId)) {
    	return retVal;
      } else {
      	setValue(thisTable.animalRelationship, null);
      }
    }
    if (animalId != null) {
    	// findOneByPk may return null. That null is cached, so the next call finds no cached value
    	// and queries again.
    	retVal = (Animal)AnimalTable.getCurrent(
    	).findOneByPk(animalId);
    	setValue(thisTable.animalRelationship, retVal);
      	return retVal;
    } else {
      return null;
    }    
  }
  
  /**
   * Access method for animal / many-to-one relationship that returns the
   * cached value without fetching it.
   *
   * @return the current value of animal
   */
  public Animal getAnimalWithoutFetch() {
    return (Animal)getValue(thisTable.animalRelationship);
  }

  /**
   * Setter method for partoAnimal / many-to-one relationship.
   *
   * @param aPartoAnimal the new value for partoAnimal
   */
  public void setPartoAnimal(PartoAnimal aPartoAnimal) {
    if(aPartoAnimal == null) {
    	setPartoAnimalId(null);
    } else {
    	setPartoAnimalId(aPartoAnimal.getOid());
    }
	if (checkRelationshipFieldChanges) {
		addChangedRelationshipField("partoAnimal", aPartoAnimal);
	}
    // This must follow setPartoAnimalId, which clears the relationship before it is stored again.
    setValue(thisTable.partoAnimalRelationship, aPartoAnimal);
  }

  /**
   * Access method for partoAnimal / many-to-one relationship. Fetches it by
   * partoAnimalId when the cached value is missing or stale.
   *
   * @see #setPartoAnimal(PartoAnimal)
   *
   * @return the current value of partoAnimal
   */
  public PartoAnimal getPartoAnimal() {
    PartoAnimal retVal = (PartoAnimal)getValue(thisTable.partoAnimalRelationship);
    Long partoAnimalId = getPartoAnimalId();
    if (retVal != null) {
      // A cached PartoAnimal whose oid no longer matches partoAnimalId is discarded and refetched.
      if (retVal.getOid().equals(partoAnimalId)) {
    	return retVal;
      } else {
      	setValue(thisTable.partoAnimalRelationship, null);
      }
    }
    if (partoAnimalId != null) {
    	retVal = (PartoAnimal)PartoAnimalTable.getCurrent(
    	).findOneByPk(partoAnimalId);
    	setValue(thisTable.partoAnimalRelationship, retVal);
      	return retVal;
    } else {
      return null;
    }    
  }
  
  /**
   * Access method for partoAnimal / many-to-one relationship that returns the
   * cached value without fetching it.
   *
   * @return the current value of partoAnimal
   */
  public PartoAnimal getPartoAnimalWithoutFetch() {
    return (PartoAnimal)getValue(thisTable.partoAnimalRelationship);
  }
        
  /**
   * Setter method for ordenyosAnimal / one-to-many relationship.
   *
   * @param anOrdenyosAnimal the new value for ordenyosAnimal
   */
  public void setOrdenyosAnimal(ArrayList<OrdenyoAnimal> anOrdenyosAnimal) {
	if (checkRelationshipFieldChanges) {
		addChangedRelationshipField("ordenyosAnimal", anOrdenyosAnimal);
	}
    setValue(thisTable.ordenyosAnimalRelationship, anOrdenyosAnimal);
  }
  /**
   * Add method for ordenyosAnimal / one-to-many relationship.
   *
   * @param anOrdenyoAnimal the ordenyoAnimal to add
   */
  public void addOrdenyoAnimal(OrdenyoAnimal anOrdenyoAnimal) {
    // If the relationship was never loaded, the list is obtained through getOrdenyosAnimal, so
    // stored items of a saved object are loaded before the added item.
    ArrayList<OrdenyoAnimal> arrayList = (ArrayList<OrdenyoAnimal>)getValueAsArray(thisTable.ordenyosAnimalRelationship);
    if (arrayList == null) {
      arrayList = getOrdenyosAnimal();
      // The new list is stored before the add, so the add and later adds change the cached list
      // itself.
      setValue(thisTable.ordenyosAnimalRelationship, arrayList);
    }
    arrayList.add(anOrdenyoAnimal);
	if (checkRelationshipFieldChanges) {
		addChangedRelationshipField("ordenyosAnimal", arrayList);
	}
  }
  /**
   * Remove method for ordenyosAnimal / one-to-many relationship.
   *
   * @param anOrdenyoAnimal the ordenyoAnimal to remove
   */
  public void removeOrdenyoAnimal(OrdenyoAnimal anOrdenyoAnimal) {
    ArrayList<OrdenyoAnimal> arrayList = (ArrayList<OrdenyoAnimal>)getValueAsArray(thisTable.ordenyosAnimalRelationship);
    if (arrayList != null) {
      // ArrayList.remove drops only the first element that is equal. If the relationship was never
      // loaded, nothing happens and nothing is recorded.
      arrayList.remove(anOrdenyoAnimal);
	if (checkRelationshipFieldChanges) {
		addChangedRelationshipField("ordenyosAnimal", arrayList);
	}
    }
  }

  /**
   * Access method for ordenyosAnimal / one-to-many relationship. Retrieves the
   * list when it is not cached and the object has an oid.
   *
   * @see #setOrdenyosAnimal(ArrayList)
   * @see #getOrdenyosAnimalCount()
   * @see #addOrdenyoAnimal(OrdenyoAnimal)
   * @see #removeOrdenyoAnimal(OrdenyoAnimal)
   *
   * @return the current value of ordenyosAnimal
   */
  public ArrayList<OrdenyoAnimal> getOrdenyosAnimal() {
    ArrayList<OrdenyoAnimal> retVal = (ArrayList<OrdenyoAnimal>)getValueAsArray(thisTable.ordenyosAnimalRelationship);
    if (retVal == null) {
    	if (getOid() != null) {
    		// Change tracking is switched off while the fetched list is cached, so loading is not
    		// recorded as a relationship change. The earlier setting is restored afterwards.
    		boolean oldCheckRelationshipFieldChanges = checkRelationshipFieldChanges;
    		checkRelationshipFieldChanges = false;
    		retVal = retrieveOrdenyosAnimal();
    		setValue(thisTable.ordenyosAnimalRelationship, retVal);
    		checkRelationshipFieldChanges = oldCheckRelationshipFieldChanges;
    	} else {
    		// For an unsaved object a fresh empty list is returned but never stored. Items added
    		// to it are not kept by this object.
    		retVal = new ArrayList<OrdenyoAnimal>();
    	}
    }
    return retVal;
  }
  
  /**
   * Returns the count of the related instances for the <i>ordenyosAnimal</i> relationship.
   * The count is queried once with a count criteria and then cached.
   * 
   * @return	The number of instances for the relationship.
   */
   public int getOrdenyosAnimalCount() {
     // Once queried, the count stays cached for the life of the object. In this class add, remove
     // and setOrdenyosAnimal never reset it, so it can differ from the size of the list.
     if (countordenyosAnimal == null) {
	   	OrdenyoAnimalTable relatedTable = OrdenyoAnimalTable.getCurrent();
	   	Criteria retCriteria = new Criteria(relatedTable);
	   	retCriteria.addWhereEquals(
	   	  relatedTable.columnLactanciaAnimalId,
	   	      getOid()
	   	    );
		  countordenyosAnimal = relatedTable.countWithCriteria(retCriteria);
  	 }
  	 return countordenyosAnimal;
   }  

  
  	/**
   * Access method for ordenyosAnimal / one-to-many relationship that returns the
   * cached value without fetching it.
   *
   * @return the current value of ordenyosAnimal
   */
  public ArrayList<OrdenyoAnimal> getOrdenyosAnimalWithoutFetch() {
    return (ArrayList<OrdenyoAnimal>)getValueAsArray(thisTable.ordenyosAnimalRelationship);
  }
  
  /**
   * This queries OrdenyoAnimal rows by this object's oid on every call, and neither reads nor
   * fills the cache.
   */
  public ArrayList<OrdenyoAnimal> retrieveOrdenyosAnimal() {
    return OrdenyoAnimalTable.getCurrent().findWithColumn(OrdenyoAnimalTable.getCurrent().columnLactanciaAnimalId, getOid()
    );
   }

  
  	/**
  	 * This has the same result as getOrdenyosAnimalWithoutFetch.
  	 */
  	public ArrayList<OrdenyoAnimal> ordenyosAnimalWithoutFetch() {
     return (ArrayList<OrdenyoAnimal>)getValueAsArray(thisTable.ordenyosAnimalRelationship);
    }
  

  /**
   * This is the CREATOR required by Parcelable. It builds a LactanciaAnimal with the no-arg
   * constructor, then fills it from the parcel.
   */
  public static final Parcelable.Creator<LactanciaAnimal> CREATOR = new Parcelable.Creator<LactanciaAnimal>() {
	    public LactanciaAnimal createFromParcel(Parcel in) {
	    	LactanciaAnimal lactOne = new LactanciaAnimal();
	    	lactOne.readFromParcel(in);
	        return lactOne;
	    }
	
	    public LactanciaAnimal[] newArray(int size) {
	        return new LactanciaAnimal[size];
	    }
	};
}
