package com.zenmeren.controlganadero.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenmeren.mdf.BaseTableObject;
import com.zenmeren.mdf.MDFTableKey;

/**
 * Column values live in valuesByColumn, keyed by this table's column objects. Each relationship
 * keeps a foreign key column plus a cached related object, and the accessors keep the two
 * consistent.
 */
public abstract class BaseOrdenyoAnimal extends BaseTableObject {
	
	public BaseOrdenyoAnimal() {
		super(OrdenyoAnimalTable.getCurrent());
	}
	
	/**
	 * Field initializers run after the super constructor returns, so this cast sees the table
	 * passed to super. Code the super constructor calls through an override would still find it
	 * null.
	 */
	private BaseOrdenyoAnimalTable thisTable = (BaseOrdenyoAnimalTable)table;
	
	/**
	 * Returns the key value. If the key has not yet been assigned, it returns null, not a MDFTableKey with a null value in it.
	 * @return the key value, null if not set.
	 */
	public Long getOid() {
		// An unset key yields null rather than an MDFTableKey wrapping null.
		MDFTableKey key = (MDFTableKey)this.valuesByColumn.get(thisTable.columnOid);
		return (key == null ? null : key.getValue());
	}
	
	/**
	 * Returns the key value as a mdfTableKey instead of a Long
	 * @return the mdfTableKey object or null if not set.
	 */
	public MDFTableKey getOidAsMDFTableKey() {
		return (MDFTableKey)this.valuesByColumn.get(thisTable.columnOid);
	}
	
	/**
	 * Sets the key value.
	 * @param oid - the key value, null if not set.
	 */
	public void setOid(Long oid) {
		// A null oid stores null, so getOid and getOidAsMDFTableKey then both return null.
		this.valuesByColumn.put(thisTable.columnOid, (oid == null ? null : new MDFTableKey(oid, thisTable)));
	}
	
	/**
	 * Sets the key value using a mdfTableKey object.
	 * @param mdfTableKey - the key value, null if not set.
	 */
	public void setOidWithMDFTableKey(MDFTableKey mdfTableKey) {
		this.valuesByColumn.put(thisTable.columnOid, mdfTableKey);
	}
			
	public Long getAnimalId() {
		MDFTableKey key = (MDFTableKey)this.valuesByColumn.get(thisTable.columnAnimalId);
		// With no key stored, the id comes from the cached Animal instead. This covers an Animal
		// set before it had an oid and saved later. Null only when neither is present.
		if (key == null) {
			Animal object = (Animal)getValue(thisTable.animalRelationship);
			if (object != null) {
				return object.getOid();
			}
		}
		else {
			return key.getValue();
		}
		return null;
	}

	public MDFTableKey getAnimalIdAsMDFTableKey() {
		return (MDFTableKey)this.valuesByColumn.get(thisTable.columnAnimalId);
	}
	
	public void setAnimalId(Long animalId) {
		// Foreign keys are bound to the target table, while the own key is bound to thisTable.
		// Clearing the cached Animal forces getAnimal to fetch the row for the new id.
		this.valuesByColumn.put(thisTable.columnAnimalId, (animalId == null ? null : new MDFTableKey(animalId, AnimalTable.getCurrent())));
		setValue(thisTable.animalRelationship, null);
	}
	
	public void setAnimalIdWithMDFTableKey(MDFTableKey mdfTableKey) {
		this.valuesByColumn.put(thisTable.columnAnimalId, mdfTableKey);
		setValue(thisTable.animalRelationship, null);
	}
	public Long getLactanciaAnimalId() {
		MDFTableKey key = (MDFTableKey)this.valuesByColumn.get(thisTable.columnLactanciaAnimalId);
		// Falls back to the cached LactanciaAnimal's oid when no key column value is stored.
		if (key == null) {
			LactanciaAnimal object = (LactanciaAnimal)getValue(thisTable.lactanciaAnimalRelationship);
			if (object != null) {
				return object.getOid();
			}
		}
		else {
			return key.getValue();
		}
		return null;
	}

	public MDFTableKey getLactanciaAnimalIdAsMDFTableKey() {
		return (MDFTableKey)this.valuesByColumn.get(thisTable.columnLactanciaAnimalId);
	}
	
	public void setLactanciaAnimalId(Long lactanciaAnimalId) {
		// Clearing the cached LactanciaAnimal makes the next getLactanciaAnimal fetch by the new
		// id.
		this.valuesByColumn.put(thisTable.columnLactanciaAnimalId, (lactanciaAnimalId == null ? null : new MDFTableKey(lactanciaAnimalId, LactanciaAnimalTable.getCurrent())));
		setValue(thisTable.lactanciaAnimalRelationship, null);
	}
	
	public void setLactanciaAnimalIdWithMDFTableKey(MDFTableKey mdfTableKey) {
		this.valuesByColumn.put(thisTable.columnLactanciaAnimalId, mdfTableKey);
		setValue(thisTable.lactanciaAnimalRelationship, null);
	}
	public java.util.Date getFecha() {
		return (java.util.Date)this.valuesByColumn.get(thisTable.columnFecha);
	}

	public void setFecha(java.util.Date fecha) {
		this.valuesByColumn.put(thisTable.columnFecha, fecha);
	}

	public Float getLitrosManyana() {
		return (Float)this.valuesByColumn.get(thisTable.columnLitrosManyana);
	}

	public void setLitrosManyana(Float litrosManyana) {
		this.valuesByColumn.put(thisTable.columnLitrosManyana, litrosManyana);
	}

	public Float getLitrosTarde() {
		return (Float)this.valuesByColumn.get(thisTable.columnLitrosTarde);
	}

	public void setLitrosTarde(Float litrosTarde) {
		this.valuesByColumn.put(thisTable.columnLitrosTarde, litrosTarde);
	}

	public Integer getKilosManyana() {
		return (Integer)this.valuesByColumn.get(thisTable.columnKilosManyana);
	}

	public void setKilosManyana(Integer kilosManyana) {
		this.valuesByColumn.put(thisTable.columnKilosManyana, kilosManyana);
	}

	public Integer getKilosTarde() {
		return (Integer)this.valuesByColumn.get(thisTable.columnKilosTarde);
	}

	public void setKilosTarde(Integer kilosTarde) {
		this.valuesByColumn.put(thisTable.columnKilosTarde, kilosTarde);
	}

	public String getNumeroHato() {
		return (String)this.valuesByColumn.get(thisTable.columnNumeroHato);
	}

	public void setNumeroHato(String numeroHato) {
		this.valuesByColumn.put(thisTable.columnNumeroHato, numeroHato);
	}

	public String getNumeroPotrero() {
		return (String)this.valuesByColumn.get(thisTable.columnNumeroPotrero);
	}

	public void setNumeroPotrero(String numeroPotrero) {
		this.valuesByColumn.put(thisTable.columnNumeroPotrero, numeroPotrero);
	}

	public String getImportationId() {
		return (String)this.valuesByColumn.get(thisTable.columnImportationId);
	}

	public void setImportationId(String importationId) {
		this.valuesByColumn.put(thisTable.columnImportationId, importationId);
	}

	public String getStatus() {
		return (String)this.valuesByColumn.get(thisTable.columnStatus);
	}

	public void setStatus(String status) {
		this.valuesByColumn.put(thisTable.columnStatus, status);
	}

	public Long getUseralta() {
		return (Long)this.valuesByColumn.get(thisTable.columnUseralta);
	}

	public void setUseralta(Long useralta) {
		this.valuesByColumn.put(thisTable.columnUseralta, useralta);
	}

	public Long getUsermod() {
		return (Long)this.valuesByColumn.get(thisTable.columnUsermod);
	}

	public void setUsermod(Long usermod) {
		this.valuesByColumn.put(thisTable.columnUsermod, usermod);
	}

	public Long getUserbaja() {
		return (Long)this.valuesByColumn.get(thisTable.columnUserbaja);
	}

	public void setUserbaja(Long userbaja) {
		this.valuesByColumn.put(thisTable.columnUserbaja, userbaja);
	}

	public Long getFechaalta() {
		return (Long)this.valuesByColumn.get(thisTable.columnFechaalta);
	}

	public void setFechaalta(Long fechaalta) {
		this.valuesByColumn.put(thisTable.columnFechaalta, fechaalta);
	}

	public Long getFechamod() {
		return (Long)this.valuesByColumn.get(thisTable.columnFechamod);
	}

	public void setFechamod(Long fechamod) {
		this.valuesByColumn.put(thisTable.columnFechamod, fechamod);
	}

	public Long getFechabaja() {
		return (Long)this.valuesByColumn.get(thisTable.columnFechabaja);
	}

	public void setFechabaja(Long fechabaja) {
		this.valuesByColumn.put(thisTable.columnFechabaja, fechabaja);
	}
	
	public Integer getSinVersion() {
		return (Integer)this.valuesByColumn.get(thisTable.columnSinVersion);
	}
	
	public void setSinVersion(Integer sinVersion) {
		this.valuesByColumn.put(thisTable.columnSinVersion, sinVersion);
	}
	
	/**
	 * Order matters here: setAnimalId clears the cached relationship, so the object must be stored
	 * last or it would be wiped straight away.
	 */
	public void setAnimal(Animal animal) {
		if (animal == null) {
			setAnimalId(null);
		}
		else {
			setAnimalId(animal.getOid());
		}
		if (this.checkRelationshipFieldChanges) {
			addChangedRelationshipField("animal", animal);
		}
		setValue(thisTable.animalRelationship, animal);
	}

	/**
	 * Returns the cached Animal only while its oid still matches getAnimalId. Otherwise it drops
	 * the cache and looks the Animal up by key.
	 */
	public Animal getAnimal() {
		Animal object = (Animal)getValue(thisTable.animalRelationship);
		Long OID = getAnimalId();
		if (object != null) {
			if (object.getOid() == null ? OID == null : object.getOid().equals(OID)) {
				return object;
			}
			else {
				// The OID may have been changed.  We don't want to return the object with the wrong OID so we set it to null
				// so we fetch it from the DAO
				setValue(thisTable.animalRelationship, null);
			}
		}
		if (OID != null) {
			// The lookup result is cached even when null. A missing row is therefore fetched again
			// on every call.
			Animal returnValue = (Animal)AnimalTable.getCurrent().findOneByPk(OID);
			setValue(thisTable.animalRelationship, returnValue);
			return returnValue;
		}
		else {
			return null;
		}
	}

	/**
	 * This returns the animal object without performing a fetch.  If the animal object is not already in memory, this
	 * will return null.
	 * @return the animal related to this object
	 */
	public Animal getAnimalWithoutFetch() {
		return (Animal)getValue(thisTable.animalRelationship);
	}
	
	/**
	 * Same order as setAnimal: setLactanciaAnimalId clears the cached object, so the object is
	 * stored only afterwards.
	 */
	public void setLactanciaAnimal(LactanciaAnimal lactanciaAnimal) {
		if (lactanciaAnimal == null) {
			setLactanciaAnimalId(null);
		}
		else {
			setLactanciaAnimalId(lactanciaAnimal.getOid());
		}
		if (this.checkRelationshipFieldChanges) {
			addChangedRelationshipField("lactanciaAnimal", lactanciaAnimal);
		}
		setValue(thisTable.lactanciaAnimalRelationship, lactanciaAnimal);
	}

	public LactanciaAnimal getLactanciaAnimal() {
		LactanciaAnimal object = (LactanciaAnimal)getValue(thisTable.lactanciaAnimalRelationship);
		Long OID = getLactanciaAnimalId();
		if (object != null) {
			if (object.getOid() == null ? OID == null : object.getOid().equals(OID)) {
				return object;
			}
			else {
				// The OID may have been changed.  We don't want to return the object with the wrong OID so we set it to null
				// so we fetch it from the DAO
				setValue(thisTable.lactanciaAnimalRelationship, null);
			}
		}
		if (OID != null) {
			// A null lookup result is cached too, so a missing row is looked up again on the next
			// call.
			LactanciaAnimal returnValue = (LactanciaAnimal)LactanciaAnimalTable.getCurrent().findOneByPk(OID);
			setValue(thisTable.lactanciaAnimalRelationship, returnValue);
			return returnValue;
		}
		else {
			return null;
		}
	}

	/**
	 * This returns the lactanciaAnimal object without performing a fetch.  If the lactanciaAnimal object is not already in memory, this
	 * will return null.
	 * @return the lactanciaAnimal related to this object
	 */
	public LactanciaAnimal getLactanciaAnimalWithoutFetch() {
		return (LactanciaAnimal)getValue(thisTable.lactanciaAnimalRelationship);
	}
	
    /**
     * The Creator field tells android how to generate this object from a Parcelable.
     */
    public static final Parcelable.Creator<OrdenyoAnimal> CREATOR 
    = new Parcelable.Creator<OrdenyoAnimal>() {
    	// Builds an empty OrdenyoAnimal through the no-arg constructor, then fills its columns
    	// from the parcel.
    	public OrdenyoAnimal createFromParcel(Parcel in) {
    		OrdenyoAnimal object = new OrdenyoAnimal();
    		object.readFromParcel(in);
    		return object;
    	}
    	
    	// The array's slots start out null. Android fills them when it unparcels an array.
    	public OrdenyoAnimal[] newArray(int size) {
    		return new OrdenyoAnimal[size];
    	}
    };	

}
