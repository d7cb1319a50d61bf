package com.zenmeren.controlganadero.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenmeren.mdf.BaseTableObject;
import com.zenmeren.mdf.MDFTableKey;

import java.util.Date;

/**
 * Base class for class AbortoAnimal
 */	
public abstract class BaseAbortoAnimal extends BaseTableObject {
	private BaseAbortoAnimalTable thisTable;

	/**
	 * The super constructor stores the table from AbortoAnimalTable.getCurrent(), so that table
	 * must be available before any instance is created.
	 */
	public BaseAbortoAnimal() {
		super(AbortoAnimalTable.getCurrent());
        // Typed view of the inherited table so the column and relationship fields can be reached
        // without casting at every access.
        thisTable = (BaseAbortoAnimalTable) table;
    }
	
	
	/**
	 * Returns the value of the field oid of class AbortoAnimal 
	 *
	 * @return the value of the field oid
	 */
	public Long getOid() {
        // Null when no oid has been set, for example on an object not yet stored.
        MDFTableKey result = (MDFTableKey) valuesByColumn.get(thisTable.columnOid);
        if(result == null)
        	return null;
        return result.getValue();
	}
	
	/**
	 * Returns the MDFTableKey related with the field oid of class AbortoAnimal
	 * 
	 * @return the MDFTableKey related with the field oid
	 */
	public MDFTableKey getOidAsMDFTableKey() {
        return (MDFTableKey) valuesByColumn.get(thisTable.columnOid);
	}
	
	/** 
	 * Sets the field oid with the value given, stored as MDFTableKey
	 * 
	 * @param oid Value to set in Long
	 */
	public void setOid(Long oid) {
		// The oid key is tied to this object's own table, while foreign keys below are tied to the
		// related table.
		valuesByColumn.put(thisTable.columnOid, oid == null ? null : new MDFTableKey(oid,thisTable));
	}
		
	/** 
	 * Sets the field oid with the MDFTableKey given
	 * 
	 * @param mdfTableKeyOid Value to set in MDFTableKey
	 */
	public void setOidWithMDFTableKey(MDFTableKey mdfTableKeyOid) {
		// Stored as given with no check of which table the key belongs to and no cache clearing.
		valuesByColumn.put(thisTable.columnOid, mdfTableKeyOid);
	}
		
	/**
	 * Returns the value of the field animalid of class AbortoAnimal 
	 *
	 * @return the value of the field animalid
	 */
	public Long getAnimalId() {
        MDFTableKey result = (MDFTableKey) valuesByColumn.get(thisTable.columnAnimalId);
        // With no key stored, the id comes from the cached related object, so an animal set before
        // it has an oid still reports that oid once assigned.
        if(result == null) {
        	Animal relatedObject = (Animal) getValue(thisTable.animalRelationship);
        	if(relatedObject != null) {
        		return relatedObject.getOid();
        	} else {
        		return null;
        	}
        }
        return result.getValue();
	}
	
	/**
	 * Returns the MDFTableKey related with the field animalid of class AbortoAnimal
	 * 
	 * @return the MDFTableKey related with the field animalid
	 */
	public MDFTableKey getAnimalIdAsMDFTableKey() {
        return (MDFTableKey) valuesByColumn.get(thisTable.columnAnimalId);
	}
	
	/** 
	 * Sets the field animalid with the value given, stored as MDFTableKey
	 * 
	 * @param animalId Value to set in Long
	 */
	public void setAnimalId(Long animalId) {
		valuesByColumn.put(thisTable.columnAnimalId, animalId == null ? null : new MDFTableKey(animalId, AnimalTable.getCurrent()));
		// Clearing the cached relationship makes the next getAnimal reload by the new id instead
		// of returning the previous object.
		setValue(thisTable.animalRelationship, null); // force lazy recalculation
	}
		
	/** 
	 * Sets the field animalid with the MDFTableKey given
	 * 
	 * @param mdfTableKeyAnimalId Value to set in MDFTableKey
	 */
	public void setAnimalIdWithMDFTableKey(MDFTableKey mdfTableKeyAnimalId) {
		// The key is stored as given; only the cached relationship is reset.
		valuesByColumn.put(thisTable.columnAnimalId, mdfTableKeyAnimalId);
		setValue(thisTable.animalRelationship, null); // force lazy recalculation
	}
		
	/**
	 * Returns the value of the field alertainseminacionanimalid of class AbortoAnimal 
	 *
	 * @return the value of the field alertainseminacionanimalid
	 */
	public Long getAlertaInseminacionAnimalId() {
        MDFTableKey result = (MDFTableKey) valuesByColumn.get(thisTable.columnAlertaInseminacionAnimalId);
        // Same fallback as getAnimalId: without a stored key, the cached alert's oid is used.
        if(result == null) {
        	AlertaAnimal relatedObject = (AlertaAnimal) getValue(thisTable.alertaInseminacionAnimalRelationship);
        	if(relatedObject != null) {
        		return relatedObject.getOid();
        	} else {
        		return null;
        	}
        }
        return result.getValue();
	}
	
	/**
	 * Returns the MDFTableKey related with the field alertainseminacionanimalid of class AbortoAnimal
	 * 
	 * @return the MDFTableKey related with the field alertainseminacionanimalid
	 */
	public MDFTableKey getAlertaInseminacionAnimalIdAsMDFTableKey() {
        return (MDFTableKey) valuesByColumn.get(thisTable.columnAlertaInseminacionAnimalId);
	}
	
	/** 
	 * Sets the field alertainseminacionanimalid with the value given, stored as MDFTableKey
	 * 
	 * @param alertaInseminacionAnimalId Value to set in Long
	 */
	public void setAlertaInseminacionAnimalId(Long alertaInseminacionAnimalId) {
		valuesByColumn.put(thisTable.columnAlertaInseminacionAnimalId, alertaInseminacionAnimalId == null ? null : new MDFTableKey(alertaInseminacionAnimalId, AlertaAnimalTable.getCurrent()));
		// Clears the cached alert so getAlertaInseminacionAnimal reloads it for the new id.
		setValue(thisTable.alertaInseminacionAnimalRelationship, null); // force lazy recalculation
	}
		
	/** 
	 * Sets the field alertainseminacionanimalid with the MDFTableKey given
	 * 
	 * @param mdfTableKeyAlertaInseminacionAnimalId Value to set in MDFTableKey
	 */
	public void setAlertaInseminacionAnimalIdWithMDFTableKey(MDFTableKey mdfTableKeyAlertaInseminacionAnimalId) {
		valuesByColumn.put(thisTable.columnAlertaInseminacionAnimalId, mdfTableKeyAlertaInseminacionAnimalId);
		setValue(thisTable.alertaInseminacionAnimalRelationship, null); // force lazy recalculation
	}
		
	/**
	 * Returns the value of the field fecha of class AbortoAnimal 
	 *
	 * @return the value of the field fecha
	 */
	public Date getFecha() {
		return (Date) valuesByColumn.get(thisTable.columnFecha);
	}
	
	/** 
	 * Sets the field fecha with the value given
	 * 
	 * @param fecha Value to set in Date
	 */
	public void setFecha(Date fecha) {
		valuesByColumn.put(thisTable.columnFecha, fecha);
	}
		
	/**
	 * Returns the value of the field macho of class AbortoAnimal 
	 *
	 * @return the value of the field macho
	 */
	public Boolean getMacho() {
		return (Boolean) valuesByColumn.get(thisTable.columnMacho);
	}
	
	/** 
	 * Sets the field macho with the value given
	 * 
	 * @param macho Value to set in Boolean
	 */
	public void setMacho(Boolean macho) {
		valuesByColumn.put(thisTable.columnMacho, macho);
	}
		
	/**
	 * Returns the value of the field nota of class AbortoAnimal 
	 *
	 * @return the value of the field nota
	 */
	public String getNota() {
		return (String) valuesByColumn.get(thisTable.columnNota);
	}
	
	/** 
	 * Sets the field nota with the value given
	 * 
	 * @param nota Value to set in String
	 */
	public void setNota(String nota) {
		valuesByColumn.put(thisTable.columnNota, nota);
	}
		
	/**
	 * Returns the value of the field importationid of class AbortoAnimal 
	 *
	 * @return the value of the field importationid
	 */
	public String getImportationId() {
		return (String) valuesByColumn.get(thisTable.columnImportationId);
	}
	
	/** 
	 * Sets the field importationid with the value given
	 * 
	 * @param importationId Value to set in String
	 */
	public void setImportationId(String importationId) {
		valuesByColumn.put(thisTable.columnImportationId, importationId);
	}
		
	/**
	 * Returns the value of the field status of class AbortoAnimal 
	 *
	 * @return the value of the field status
	 */
	public String getStatus() {
		return (String) valuesByColumn.get(thisTable.columnStatus);
	}
	
	/** 
	 * Sets the field status with the value given
	 * 
	 * @param status Value to set in String
	 */
	public void setStatus(String status) {
		valuesByColumn.put(thisTable.columnStatus, status);
	}
		
	/**
	 * Returns the value of the field useralta of class AbortoAnimal 
	 *
	 * @return the value of the field useralta
	 */
	public Long getUseralta() {
		return (Long) valuesByColumn.get(thisTable.columnUseralta);
	}
	
	/** 
	 * Sets the field useralta with the value given
	 * 
	 * @param useralta Value to set in Long
	 */
	public void setUseralta(Long useralta) {
		valuesByColumn.put(thisTable.columnUseralta, useralta);
	}
		
	/**
	 * Returns the value of the field usermod of class AbortoAnimal 
	 *
	 * @return the value of the field usermod
	 */
	public Long getUsermod() {
		return (Long) valuesByColumn.get(thisTable.columnUsermod);
	}
	
	/** 
	 * Sets the field usermod with the value given
	 * 
	 * @param usermod Value to set in Long
	 */
	public void setUsermod(Long usermod) {
		valuesByColumn.put(thisTable.columnUsermod, usermod);
	}
		
	/**
	 * Returns the value of the field userbaja of class AbortoAnimal 
	 *
	 * @return the value of the field userbaja
	 */
	public Long getUserbaja() {
		return (Long) valuesByColumn.get(thisTable.columnUserbaja);
	}
	
	/** 
	 * Sets the field userbaja with the value given
	 * 
	 * @param userbaja Value to set in Long
	 */
	public void setUserbaja(Long userbaja) {
		valuesByColumn.put(thisTable.columnUserbaja, userbaja);
	}
		
	/**
	 * Returns the value of the field fechaalta of class AbortoAnimal 
	 *
	 * @return the value of the field fechaalta
	 */
	public Long getFechaalta() {
		// Held as Long, not Date as fecha is; the cast throws ClassCastException if a value of
		// another type was put under this column.
		return (Long) valuesByColumn.get(thisTable.columnFechaalta);
	}
	
	/** 
	 * Sets the field fechaalta with the value given
	 * 
	 * @param fechaalta Value to set in Long
	 */
	public void setFechaalta(Long fechaalta) {
		valuesByColumn.put(thisTable.columnFechaalta, fechaalta);
	}
		
	/**
	 * Returns the value of the field fechamod of class AbortoAnimal 
	 *
	 * @return the value of the field fechamod
	 */
	public Long getFechamod() {
		return (Long) valuesByColumn.get(thisTable.columnFechamod);
	}
	
	/** 
	 * Sets the field fechamod with the value given
	 * 
	 * @param fechamod Value to set in Long
	 */
	public void setFechamod(Long fechamod) {
		valuesByColumn.put(thisTable.columnFechamod, fechamod);
	}
		
	/**
	 * Returns the value of the field fechabaja of class AbortoAnimal 
	 *
	 * @return the value of the field fechabaja
	 */
	public Long getFechabaja() {
		return (Long) valuesByColumn.get(thisTable.columnFechabaja);
	}
	
	/** 
	 * Sets the field fechabaja with the value given
	 * 
	 * @param fechabaja Value to set in Long
	 */
	public void setFechabaja(Long fechabaja) {
		valuesByColumn.put(thisTable.columnFechabaja, fechabaja);
	}
		
	/**
	 * Returns the value of the field sinversion of class AbortoAnimal 
	 *
	 * @return the value of the field sinversion
	 */
	public Integer getSinVersion() {
		return (Integer) valuesByColumn.get(thisTable.columnSinVersion);
	}
	
	/** 
	 * Sets the field sinversion with the value given
	 * 
	 * @param sinVersion Value to set in Integer
	 */
	public void setSinVersion(Integer sinVersion) {
		valuesByColumn.put(thisTable.columnSinVersion, sinVersion);
	}
		
   	/** 
	 * Related Animal with relationship animal
	 * 
	 * @param animal Value to set as animal
	 */
	public void setAnimal(Animal animal) {
		if(animal == null) {
			setAnimalId(null); // force lazy recalculation
		} else {
			// If the animal has no oid yet, the key column becomes null and getAnimalId falls back
			// to this cached object's oid.
			setAnimalId(animal.getOid()); // force lazy recalculation
		}
		// The change is recorded under the name "animal"; that string has to stay in step with the
		// relationship name.
		if(checkRelationshipFieldChanges) {
			addChangedRelationshipField("animal", animal);
		}
		// Runs after setAnimalId, which clears the cached relationship; swapping the order would
		// wipe out the object just stored.
		setValue(thisTable.animalRelationship, animal);
	}
	
	/**
	 * Returns the value of the related Animal with relationship animal
	 * 
	 * @return the value
	 */
	public Animal getAnimal() {
		Animal animal = (Animal) getValue(thisTable.animalRelationship);
		// When the key column is empty this reads the cached object's own oid, so the check below
		// then matches that same object.
		Long animalIdValueInRelationshipField = getAnimalId();
		if(animal != null) {
			// The cached object is reused only while its oid equals the current id; otherwise it
			// is dropped and loaded again by primary key.
			if(animal.getOid() == null ? animalIdValueInRelationshipField == null : animal.getOid().equals(animalIdValueInRelationshipField))
				return animal;
			else {
				// invalidates the related object. force lazy recalculation
				setValue(thisTable.animalRelationship, null);
			}
		}
		// There is references and the object has changed 
        // build the relationship object
		if(animalIdValueInRelationshipField != null) {
			// A null lookup result is cached as null, so every later call with the same id queries
			// the table again.
			animal = (Animal)
					AnimalTable.getCurrent().findOneByPk(animalIdValueInRelationshipField);
			setValue(thisTable.animalRelationship, animal);
			return animal;
		} else {
			return null;
		}
	}
	
	/**
	 * Returns the Animal related with the field BaseAbortoAnimal.animal with FetchMode not initialized
	 * 
	 * @return The Animal related with the field BaseAbortoAnimal.animal with FetchMode not initialized
	 */
	public Animal getAnimalWithoutFetch() {
		// Returns only what is cached, never queries; it can be null or refer to an id other than
		// the current key.
		return (Animal) getValue(thisTable.animalRelationship);
	}
	
   	/** 
	 * Related AlertaAnimal with relationship alertaInseminacionAnimal
	 * 
	 * @param alertaAnimal Value to set as alertaAnimal
	 */
	public void setAlertaInseminacionAnimal(AlertaAnimal alertaAnimal) {
		if(alertaAnimal == null) {
			setAlertaInseminacionAnimalId(null); // force lazy recalculation
		} else {
			setAlertaInseminacionAnimalId(alertaAnimal.getOid()); // force lazy recalculation
		}
		// Recorded under "alertaInseminacionAnimal"; the string must match the relationship name.
		if(checkRelationshipFieldChanges) {
			addChangedRelationshipField("alertaInseminacionAnimal", alertaAnimal);
		}
		// Must follow setAlertaInseminacionAnimalId, which clears this cache.
		setValue(thisTable.alertaInseminacionAnimalRelationship, alertaAnimal);
	}
	
	/**
	 * Returns the value of the related AlertaAnimal with relationship alertaInseminacionAnimal
	 * 
	 * @return the value
	 */
	public AlertaAnimal getAlertaInseminacionAnimal() {
		AlertaAnimal alertaAnimal = (AlertaAnimal) getValue(thisTable.alertaInseminacionAnimalRelationship);
		Long alertaInseminacionAnimalIdValueInRelationshipField = getAlertaInseminacionAnimalId();
		if(alertaAnimal != null) {
			// A cached alert is kept only while its oid matches the current id.
			if(alertaAnimal.getOid().equals(alertaInseminacionAnimalIdValueInRelationshipField))
				return alertaAnimal;
			else {
				// invalidates the related object. force lazy recalculation
				setValue(thisTable.alertaInseminacionAnimalRelationship, null);
			}
		}
		// There is references and the object has changed 
        // build the relationship object
		if(alertaInseminacionAnimalIdValueInRelationshipField != null) {
			// A null result is cached too, so the next call repeats the query.
			alertaAnimal = (AlertaAnimal)
					AlertaAnimalTable.getCurrent().findOneByPk(alertaInseminacionAnimalIdValueInRelationshipField);
			setValue(thisTable.alertaInseminacionAnimalRelationship, alertaAnimal);
			return alertaAnimal;
		} else {
			return null;
		}
	}
	
	/**
	 * Returns the AlertaAnimal related with the field BaseAbortoAnimal.alertaInseminacionAnimal with FetchMode not initialized
	 * 
	 * @return The AlertaAnimal related with the field BaseAbortoAnimal.alertaInseminacionAnimal with FetchMode not initialized
	 */
	public AlertaAnimal getAlertaInseminacionAnimalWithoutFetch() {
		return (AlertaAnimal) getValue(thisTable.alertaInseminacionAnimalRelationship);
	}
	
	/**
	 * Android calls this to rebuild objects from a Parcel; it needs AbortoAnimal to have a
	 * no-argument constructor.
	 */
	public static final Parcelable.Creator<AbortoAnimal> CREATOR = new Parcelable.Creator<AbortoAnimal>(){
		@Override
		public AbortoAnimal createFromParcel(Parcel source) {
			// The new instance starts empty and is filled only by readFromParcel, so fields are
			// restored in the order that method reads them.
			AbortoAnimal abortoanimal = new AbortoAnimal(); 
			abortoanimal.readFromParcel(source);
			return abortoanimal;
		}
		
		@Override
		public AbortoAnimal[] newArray(int size)
		{
			// Elements start as null; Android fills them as it reads.
			return new AbortoAnimal[size];
		} 
	};
	
}
