package com.zenmeren.controlganadero.legacy.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenmeren.mdf.BaseTableObject;
import com.zenmeren.mdf.MDFTableKey;

import java.util.Date;

public abstract class BaseProduccionCarneAnimal extends BaseTableObject {
        
	/**
	 * Field initializers run after super() returns, so the table passed in the constructor is
	 * already set here. The cast holds only if ProduccionCarneAnimalTable.getCurrent() returns a
	 * BaseProduccionCarneAnimalTable.
	 */
	private BaseProduccionCarneAnimalTable thisTable = (BaseProduccionCarneAnimalTable)table;
	
	public BaseProduccionCarneAnimal() {
		super(ProduccionCarneAnimalTable.getCurrent());
	}
	
	/**
	 * Sets the OID value for this ProduccionCarneAnimal.
	 * @param Long
	 */
	public void setOid(Long value) {
		// Null clears the key. Otherwise the raw id is wrapped in a key bound to this object's own
		// table.
		valuesByColumn.put(thisTable.columnOid, value==null? null : new MDFTableKey(value, thisTable));
	}
	
	/**
	 * Sets the OID MDFTableKey for this ProduccionCarneAnimal.
	 * @param MDFTableKey
	 */
	public void setOidWithMDFTableKey(MDFTableKey value) {
		valuesByColumn.put(thisTable.columnOid, value);
	}

	/**
	 * Returns the OID value for this ProduccionCarneAnimal.
	 * @return Long
	 */
	public Long getOid() {
		MDFTableKey key = (MDFTableKey) valuesByColumn.get(thisTable.columnOid);
		return key==null? null : key.getValue();
	}
	
	/**
	 * Returns the OID MDFTableKey for this ProduccionCarneAnimal.
	 * @return MDFTableKey
	 */
	public MDFTableKey getOidAsMDFTableKey() {
		return (MDFTableKey) valuesByColumn.get(thisTable.columnOid);
	}
	
	/**
	 * Sets the ANIMAL_ID value for this ProduccionCarneAnimal.
	 * @param Long
	 */
	public void setAnimalId(Long value) {
		// The id is wrapped in a key bound to the Animal table, not this one.
		valuesByColumn.put(thisTable.columnAnimalId, value==null? null : new MDFTableKey(value, AnimalTable.getCurrent()));
		// Any cached Animal is dropped so getAnimal cannot return an object for a previous key.
		// The next getAnimal call fetches by the new key.
		setValue(thisTable.animalRelationship,null);
	}
	
	/**
	 * Sets the ANIMAL_ID MDFTableKey for this ProduccionCarneAnimal.
	 * @param MDFTableKey
	 */
	public void setAnimalIdWithMDFTableKey(MDFTableKey value) {
		valuesByColumn.put(thisTable.columnAnimalId, value);
		setValue(thisTable.animalRelationship,null);
	}

	/**
	 * Returns the ANIMAL_ID value for this ProduccionCarneAnimal.
	 * @return Long
	 */
	public Long getAnimalId() {
		// With no stored key, the oid of the cached Animal is used instead. This returns null only
		// when neither is present.
		MDFTableKey key = (MDFTableKey) valuesByColumn.get(thisTable.columnAnimalId);
		if (key==null) {
			Animal masterObject = (Animal) getValue(thisTable.animalRelationship);
			return masterObject==null? null : masterObject.getOid();
		}
		return key.getValue();
	}

	/**
	 * Returns the ANIMAL_ID MDFTableKey for this ProduccionCarneAnimal.
	 * @return MDFTableKey
	 */
	public MDFTableKey getAnimalIdAsMDFTableKey() {
		// Unlike getAnimalId, this has no fallback to the cached Animal and returns null when no
		// key is stored.
		return (MDFTableKey) valuesByColumn.get(thisTable.columnAnimalId);
	}
	
	/**
	 * Sets the FECHA value for this ProduccionCarneAnimal.
	 * @param java.util.Date
	 */
	public void setFecha(Date value) {
		valuesByColumn.put(thisTable.columnFecha, value);
	}

	/**
	 * Returns the FECHA value for this ProduccionCarneAnimal.
	 * @return java.util.Date
	 */
	public Date getFecha() {
		return (Date)valuesByColumn.get(thisTable.columnFecha);
	}
	
	/**
	 * Sets the KILOS value for this ProduccionCarneAnimal.
	 * @param Integer
	 */
	public void setKilos(Integer value) {
		valuesByColumn.put(thisTable.columnKilos, value);
	}

	/**
	 * Returns the KILOS value for this ProduccionCarneAnimal.
	 * @return Integer
	 */
	public Integer getKilos() {
		return (Integer)valuesByColumn.get(thisTable.columnKilos);
	}
	
	/**
	 * Sets the TIPO_DIETA_ID value for this ProduccionCarneAnimal.
	 * @param Long
	 */
	public void setTipoDietaId(Long value) {
		valuesByColumn.put(thisTable.columnTipoDietaId, value==null? null : new MDFTableKey(value, TipoDietaTable.getCurrent()));
		// This drops any cached TipoDieta so getTipoDieta refetches using the new key.
		setValue(thisTable.tipoDietaRelationship,null);
	}
	
	/**
	 * Sets the TIPO_DIETA_ID MDFTableKey for this ProduccionCarneAnimal.
	 * @param MDFTableKey
	 */
	public void setTipoDietaIdWithMDFTableKey(MDFTableKey value) {
		valuesByColumn.put(thisTable.columnTipoDietaId, value);
		setValue(thisTable.tipoDietaRelationship,null);
	}

	/**
	 * Returns the TIPO_DIETA_ID value for this ProduccionCarneAnimal.
	 * @return Long
	 */
	public Long getTipoDietaId() {
		// This falls back to the cached TipoDieta's oid when no key is stored.
		MDFTableKey key = (MDFTableKey) valuesByColumn.get(thisTable.columnTipoDietaId);
		if (key==null) {
			TipoDieta masterObject = (TipoDieta) getValue(thisTable.tipoDietaRelationship);
			return masterObject==null? null : masterObject.getOid();
		}
		return key.getValue();
	}

	/**
	 * Returns the TIPO_DIETA_ID MDFTableKey for this ProduccionCarneAnimal.
	 * @return MDFTableKey
	 */
	public MDFTableKey getTipoDietaIdAsMDFTableKey() {
		return (MDFTableKey) valuesByColumn.get(thisTable.columnTipoDietaId);
	}
	
	/**
	 * Sets the EN_TRATAMIENTO value for this ProduccionCarneAnimal.
	 * @param Boolean
	 */
	public void setEnTratamiento(Boolean value) {
		valuesByColumn.put(thisTable.columnEnTratamiento, value);
	}

	/**
	 * Returns the EN_TRATAMIENTO value for this ProduccionCarneAnimal.
	 * @return Boolean
	 */
	public Boolean getEnTratamiento() {
		return (Boolean)valuesByColumn.get(thisTable.columnEnTratamiento);
	}
	
	/**
	 * Sets the NOMBRE_TRATAMIENTO value for this ProduccionCarneAnimal.
	 * @param String
	 */
	public void setNombreTratamiento(String value) {
		valuesByColumn.put(thisTable.columnNombreTratamiento, value);
	}

	/**
	 * Returns the NOMBRE_TRATAMIENTO value for this ProduccionCarneAnimal.
	 * @return String
	 */
	public String getNombreTratamiento() {
		return (String)valuesByColumn.get(thisTable.columnNombreTratamiento);
	}
	
	/**
	 * Sets the STATUS value for this ProduccionCarneAnimal.
	 * @param String
	 */
	public void setStatus(String value) {
		valuesByColumn.put(thisTable.columnStatus, value);
	}

	/**
	 * Returns the STATUS value for this ProduccionCarneAnimal.
	 * @return String
	 */
	public String getStatus() {
		return (String)valuesByColumn.get(thisTable.columnStatus);
	}
	
	/**
	 * Sets the USERALTA value for this ProduccionCarneAnimal.
	 * @param Long
	 */
	public void setUseralta(Long value) {
		valuesByColumn.put(thisTable.columnUseralta, value);
	}

	/**
	 * Returns the USERALTA value for this ProduccionCarneAnimal.
	 * @return Long
	 */
	public Long getUseralta() {
		return (Long)valuesByColumn.get(thisTable.columnUseralta);
	}
	
	/**
	 * Sets the USERMOD value for this ProduccionCarneAnimal.
	 * @param Long
	 */
	public void setUsermod(Long value) {
		valuesByColumn.put(thisTable.columnUsermod, value);
	}

	/**
	 * Returns the USERMOD value for this ProduccionCarneAnimal.
	 * @return Long
	 */
	public Long getUsermod() {
		return (Long)valuesByColumn.get(thisTable.columnUsermod);
	}
	
	/**
	 * Sets the USERBAJA value for this ProduccionCarneAnimal.
	 * @param Long
	 */
	public void setUserbaja(Long value) {
		valuesByColumn.put(thisTable.columnUserbaja, value);
	}

	/**
	 * Returns the USERBAJA value for this ProduccionCarneAnimal.
	 * @return Long
	 */
	public Long getUserbaja() {
		return (Long)valuesByColumn.get(thisTable.columnUserbaja);
	}
	
	/**
	 * Sets the FECHAALTA value for this ProduccionCarneAnimal.
	 * @param Integer
	 */
	public void setFechaalta(Integer value) {
		valuesByColumn.put(thisTable.columnFechaalta, value);
	}

	/**
	 * Returns the FECHAALTA value for this ProduccionCarneAnimal.
	 * @return Integer
	 */
	public Integer getFechaalta() {
		return (Integer)valuesByColumn.get(thisTable.columnFechaalta);
	}
	
	/**
	 * Sets the FECHAMOD value for this ProduccionCarneAnimal.
	 * @param Integer
	 */
	public void setFechamod(Integer value) {
		valuesByColumn.put(thisTable.columnFechamod, value);
	}

	/**
	 * Returns the FECHAMOD value for this ProduccionCarneAnimal.
	 * @return Integer
	 */
	public Integer getFechamod() {
		return (Integer)valuesByColumn.get(thisTable.columnFechamod);
	}
	
	/**
	 * Sets the FECHABAJA value for this ProduccionCarneAnimal.
	 * @param Integer
	 */
	public void setFechabaja(Integer value) {
		valuesByColumn.put(thisTable.columnFechabaja, value);
	}

	/**
	 * Returns the FECHABAJA value for this ProduccionCarneAnimal.
	 * @return Integer
	 */
	public Integer getFechabaja() {
		return (Integer)valuesByColumn.get(thisTable.columnFechabaja);
	}
	
	/**
	 * Sets the SIN_VERSION value for this ProduccionCarneAnimal.
	 * @param Integer
	 */
	public void setSinVersion(Integer value) {
		valuesByColumn.put(thisTable.columnSinVersion, value);
	}

	/**
	 * Returns the SIN_VERSION value for this ProduccionCarneAnimal.
	 * @return Integer
	 */
	public Integer getSinVersion() {
		return (Integer)valuesByColumn.get(thisTable.columnSinVersion);
	}
	
	/**
	 * Sets the related Animal for this ProduccionCarneAnimal's animal relationship.
	 * @param Animal
	 */
	public void setAnimal(Animal aAnimal) {
		if (aAnimal==null) {
			this.setAnimalId(null);
		}
		else {
			this.setAnimalId(aAnimal.getOid());
		}
		// The relationship change is recorded only while change tracking is on.
		if (checkRelationshipFieldChanges) {
			addChangedRelationshipField("animal", aAnimal);
		}
		// This must stay after the setAnimalId call above. setAnimalId clears the cached Animal,
		// so caching first would be wiped out at once.
		setValue(thisTable.animalRelationship, aAnimal);
	}
	
	/**
	 * Returns the related Animal for this ProduccionCarneAnimal's animal relationship.
	 * @return Animal
	 */
	public Animal getAnimal() {
		// The cached Animal is reused only while its oid matches the foreign key. Otherwise it is
		// dropped and the Animal is looked up again by primary key.
		Animal masterObject = (Animal) getValue(thisTable.animalRelationship);
		// When no key is stored, getAnimalId falls back to the cached Animal's oid. In that case
		// the comparison below compares the object with itself.
		Long keyAsLong = this.getAnimalId();//we check the FK for null
		if (masterObject!=null) {
			if (masterObject.getOid().equals(keyAsLong)) {
				return masterObject;
			}
			setValue(thisTable.animalRelationship,null);
		}
		if (keyAsLong!=null) {
			// Whatever the lookup returns is cached, so later calls skip the fetch while the key
			// is unchanged.
			masterObject = (Animal) AnimalTable.getCurrent().findOneByPk(keyAsLong);
			setValue(thisTable.animalRelationship,masterObject);
			return masterObject;
		}
		return null;
	}
	
	/**
	 * Returns the related Animal for this ProduccionCarneAnimal's animal relationship without doing any checks/fetches.
	 * @return Animal
	 */
	public Animal getAnimalWithoutFetch() {
		// This may be null or out of date with the stored key, since nothing is checked or
		// fetched.
		return (Animal) getValue(thisTable.animalRelationship);
	}
	
	/**
	 * Sets the related TipoDieta for this ProduccionCarneAnimal's tipoDieta relationship.
	 * @param TipoDieta
	 */
	public void setTipoDieta(TipoDieta aTipoDieta) {
		if (aTipoDieta==null) {
			this.setTipoDietaId(null);
		}
		else {
			this.setTipoDietaId(aTipoDieta.getOid());
		}
		if (checkRelationshipFieldChanges) {
			addChangedRelationshipField("tipoDieta", aTipoDieta);
		}
		// This must follow setTipoDietaId, which clears the cached object.
		setValue(thisTable.tipoDietaRelationship, aTipoDieta);
	}
	
	/**
	 * Returns the related TipoDieta for this ProduccionCarneAnimal's tipoDieta relationship.
	 * @return TipoDieta
	 */
	public TipoDieta getTipoDieta() {
		// Same rule as getAnimal: the cached TipoDieta is returned only while its oid matches the
		// foreign key, and otherwise it is refetched and cached.
		TipoDieta masterObject = (TipoDieta) getValue(thisTable.tipoDietaRelationship);
		Long keyAsLong = this.getTipoDietaId();//we check the FK for null
		if (masterObject!=null) {
			if (masterObject.getOid().equals(keyAsLong)) {
				return masterObject;
			}
			setValue(thisTable.tipoDietaRelationship,null);
		}
		if (keyAsLong!=null) {
			masterObject = (TipoDieta) TipoDietaTable.getCurrent().findOneByPk(keyAsLong);
			setValue(thisTable.tipoDietaRelationship,masterObject);
			return masterObject;
		}
		return null;
	}
	
	/**
	 * Returns the related TipoDieta for this ProduccionCarneAnimal's tipoDieta relationship without doing any checks/fetches.
	 * @return TipoDieta
	 */
	public TipoDieta getTipoDietaWithoutFetch() {
		// No checks or fetches are done here, so the result may not match the stored key.
		return (TipoDieta) getValue(thisTable.tipoDietaRelationship);
	}
	
	/** Parcelable.Creator that instantiates ProduccionCarneAnimal objects. */
	public static final Parcelable.Creator<ProduccionCarneAnimal> CREATOR = new Parcelable.Creator<ProduccionCarneAnimal>() {

		public ProduccionCarneAnimal createFromParcel(Parcel source) {
			// A fresh instance is built through the no-arg constructor, so the table is bound
			// before the parcel's values are read into it.
			ProduccionCarneAnimal inst = new ProduccionCarneAnimal();
    		inst.readFromParcel(source);
            return inst;
		}

		public ProduccionCarneAnimal[] newArray(int size) {
			return new ProduccionCarneAnimal[size];
		}
	};

}
