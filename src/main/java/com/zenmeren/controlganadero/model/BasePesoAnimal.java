package com.zenmeren.controlganadero.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenmeren.mdf.BaseTableObject;
import com.zenmeren.mdf.MDFTableKey;

import java.util.Date;

/*
* Type object implementation class
*/

public abstract class BasePesoAnimal extends BaseTableObject {

	private BasePesoAnimalTable thisTable;
	
	/**
	 * Binds to PesoAnimalTable.getCurrent(). thisTable is that same table cast to
	 * BasePesoAnimalTable, so the column handles can be read without a cast each time.
	 */
	public BasePesoAnimal() {
		super(PesoAnimalTable.getCurrent());
		thisTable = (BasePesoAnimalTable) table;
	}

	// Methods for Column: _id

	public Long getOid() 
	{
		// Null when no id has been set.
		MDFTableKey key = (MDFTableKey) valuesByColumn.get(thisTable.columnOid);
		if (key == null)
			return null;
		else
			return key.getValue();
	}

	/**
	 * Get the column value of _id, as a MDFTableKey
	 *
	 * @return The column value
	 */
	public MDFTableKey getOidAsMDFTableKey() {
		return (MDFTableKey) valuesByColumn.get(thisTable.columnOid);
	}

	/**
	 * Set the column value
	 *
	 * @param newValue The new value for column _id
	 */
	public void setOid(Long newValue) 
	{
		// The primary key is built against this table, while foreign keys are built against the
		// referenced table (see setAnimalId).
		valuesByColumn.put(thisTable.columnOid, (newValue == null ? null : new MDFTableKey(newValue, thisTable)));		
	}
	
		
	/**
	 * Set the column value for a MDFTableKey column
	 *
	 * @param newValue The new value for column _id
	 */
	public void setOidWithMDFTableKey(MDFTableKey newValue) 
	{
		valuesByColumn.put(thisTable.columnOid, newValue);		
	}
	
	// Methods for Column: animal_id

	public Long getAnimalId() 
	{
		MDFTableKey key = (MDFTableKey) valuesByColumn.get(thisTable.columnAnimalId);
		if (key == null)
		{
			// With no stored key, the id comes from the cached Animal, so an object set through
			// setAnimal still reports its id here. The result is null when neither is present.
			Animal animal = (Animal) getValue(thisTable.animalRelationship);
			if(animal != null)
				return animal.getOid();
			else
				return null;
		}
		else
			return key.getValue();
	}

	/**
	 * Get the column value of animal_id, as a MDFTableKey
	 *
	 * @return The column value
	 */
	public MDFTableKey getAnimalIdAsMDFTableKey() {
		return (MDFTableKey) valuesByColumn.get(thisTable.columnAnimalId);
	}

	/**
	 * Set the column value
	 *
	 * @param newValue The new value for column animal_id
	 */
	public void setAnimalId(Long newValue) 
	{
		valuesByColumn.put(thisTable.columnAnimalId, (newValue == null ? null : new MDFTableKey(newValue, AnimalTable.getCurrent())));		
		// Clears the cached Animal so getAnimal cannot hand back an object belonging to the
		// previous id.
		setValue(thisTable.animalRelationship, null);
	}
	
		
	/**
	 * Set the column value for a MDFTableKey column
	 *
	 * @param newValue The new value for column animal_id
	 */
	public void setAnimalIdWithMDFTableKey(MDFTableKey newValue) 
	{
		// The key is stored as given. Which table it refers to is not checked here.
		valuesByColumn.put(thisTable.columnAnimalId, newValue);		
		setValue(thisTable.animalRelationship, null);
	}
	
	// Methods for Column: peso

	public Float getPeso() 
	{
		return (Float) valuesByColumn.get(thisTable.columnPeso);
	}

	/**
	 * Set the column value
	 *
	 * @param newValue The new value for column peso
	 */
	public void setPeso(Float newValue) 
	{
		valuesByColumn.put(thisTable.columnPeso, newValue);		
	}
	
		
	// Methods for Column: tipo_dieta_id

	public Long getTipoDietaId() 
	{
		MDFTableKey key = (MDFTableKey) valuesByColumn.get(thisTable.columnTipoDietaId);
		if (key == null)
		{
			// Same fallback as getAnimalId: with no stored key, the oid of the cached TipoDieta is
			// used.
			TipoDieta tipoDieta = (TipoDieta) getValue(thisTable.tipoDietaRelationship);
			if(tipoDieta != null)
				return (Long) tipoDieta.getOid();
			else
				return null;
		}
		else
			return key.getValue();
	}

	/**
	 * Get the column value of tipo_dieta_id, as a MDFTableKey
	 *
	 * @return The column value
	 */
	public MDFTableKey getTipoDietaIdAsMDFTableKey() {
		return (MDFTableKey) valuesByColumn.get(thisTable.columnTipoDietaId);
	}

	/**
	 * Set the column value
	 *
	 * @param newValue The new value for column tipo_dieta_id
	 */
	public void setTipoDietaId(Long newValue) 
	{
		valuesByColumn.put(thisTable.columnTipoDietaId, (newValue == null ? null : new MDFTableKey(newValue, TipoDietaTable.getCurrent())));		
		// Clears the cached TipoDieta so a stale object is not returned for the new id.
		setValue(thisTable.tipoDietaRelationship, null);
	}
	
		
	/**
	 * Set the column value for a MDFTableKey column
	 *
	 * @param newValue The new value for column tipo_dieta_id
	 */
	public void setTipoDietaIdWithMDFTableKey(MDFTableKey newValue) 
	{
		valuesByColumn.put(thisTable.columnTipoDietaId, newValue);		
		setValue(thisTable.tipoDietaRelationship, null);
	}
	
	// Methods for Column: fecha

	public Date getFecha() 
	{
		return (Date) valuesByColumn.get(thisTable.columnFecha);
	}

	/**
	 * Set the column value
	 *
	 * @param newValue The new value for column fecha
	 */
	public void setFecha(Date newValue) 
	{
		valuesByColumn.put(thisTable.columnFecha, newValue);		
	}
	
		
	// Methods for Column: notas

	public String getNotas() 
	{
		return (String) valuesByColumn.get(thisTable.columnNotas);
	}

	/**
	 * Set the column value
	 *
	 * @param newValue The new value for column notas
	 */
	public void setNotas(String newValue) 
	{
		valuesByColumn.put(thisTable.columnNotas, newValue);		
	}
	
		
	// Methods for Column: en_tratamiento

	public Boolean getEnTratamiento() 
	{
		return (Boolean) valuesByColumn.get(thisTable.columnEnTratamiento);
	}

	/**
	 * Set the column value
	 *
	 * @param newValue The new value for column en_tratamiento
	 */
	public void setEnTratamiento(Boolean newValue) 
	{
		valuesByColumn.put(thisTable.columnEnTratamiento, newValue);		
	}
	
		
	// Methods for Column: nombre_tratamiento

	public String getNombreTratamiento() 
	{
		return (String) valuesByColumn.get(thisTable.columnNombreTratamiento);
	}

	/**
	 * Set the column value
	 *
	 * @param newValue The new value for column nombre_tratamiento
	 */
	public void setNombreTratamiento(String newValue) 
	{
		valuesByColumn.put(thisTable.columnNombreTratamiento, newValue);		
	}
	
		
	// Methods for Column: medicamento

	public String getMedicamento() 
	{
		return (String) valuesByColumn.get(thisTable.columnMedicamento);
	}

	/**
	 * Set the column value
	 *
	 * @param newValue The new value for column medicamento
	 */
	public void setMedicamento(String newValue) 
	{
		valuesByColumn.put(thisTable.columnMedicamento, newValue);		
	}
	
		
	// Methods for Column: duracion

	public String getDuracion() 
	{
		return (String) valuesByColumn.get(thisTable.columnDuracion);
	}

	/**
	 * Set the column value
	 *
	 * @param newValue The new value for column duracion
	 */
	public void setDuracion(String newValue) 
	{
		valuesByColumn.put(thisTable.columnDuracion, newValue);		
	}
	
		
	// Methods for Column: IMPORTATION_ID

	public String getImportationId() 
	{
		return (String) valuesByColumn.get(thisTable.columnImportationId);
	}

	/**
	 * Set the column value
	 *
	 * @param newValue The new value for column IMPORTATION_ID
	 */
	public void setImportationId(String newValue) 
	{
		valuesByColumn.put(thisTable.columnImportationId, newValue);		
	}
	
		
	// Methods for Column: status

	public String getStatus() 
	{
		return (String) valuesByColumn.get(thisTable.columnStatus);
	}

	/**
	 * Set the column value
	 *
	 * @param newValue The new value for column status
	 */
	public void setStatus(String newValue) 
	{
		valuesByColumn.put(thisTable.columnStatus, newValue);		
	}
	
		
	// Methods for Column: USERALTA

	public Long getUseralta() 
	{
		return (Long) valuesByColumn.get(thisTable.columnUseralta);
	}

	/**
	 * Set the column value
	 *
	 * @param newValue The new value for column USERALTA
	 */
	public void setUseralta(Long newValue) 
	{
		valuesByColumn.put(thisTable.columnUseralta, newValue);		
	}
	
		
	// Methods for Column: USERMOD

	public Long getUsermod() 
	{
		return (Long) valuesByColumn.get(thisTable.columnUsermod);
	}

	/**
	 * Set the column value
	 *
	 * @param newValue The new value for column USERMOD
	 */
	public void setUsermod(Long newValue) 
	{
		valuesByColumn.put(thisTable.columnUsermod, newValue);		
	}
	
		
	// Methods for Column: USERBAJA

	public Long getUserbaja() 
	{
		return (Long) valuesByColumn.get(thisTable.columnUserbaja);
	}

	/**
	 * Set the column value
	 *
	 * @param newValue The new value for column USERBAJA
	 */
	public void setUserbaja(Long newValue) 
	{
		valuesByColumn.put(thisTable.columnUserbaja, newValue);		
	}
	
		
	// Methods for Column: FECHAALTA

	public Long getFechaalta() 
	{
		// FECHAALTA, FECHAMOD and FECHABAJA are held as Long, unlike fecha, which is a Date. The
		// cast throws ClassCastException if another type was stored.
		return (Long) valuesByColumn.get(thisTable.columnFechaalta);
	}

	/**
	 * Set the column value
	 *
	 * @param newValue The new value for column FECHAALTA
	 */
	public void setFechaalta(Long newValue) 
	{
		valuesByColumn.put(thisTable.columnFechaalta, newValue);		
	}
	
		
	// Methods for Column: FECHAMOD

	public Long getFechamod() 
	{
		return (Long) valuesByColumn.get(thisTable.columnFechamod);
	}

	/**
	 * Set the column value
	 *
	 * @param newValue The new value for column FECHAMOD
	 */
	public void setFechamod(Long newValue) 
	{
		valuesByColumn.put(thisTable.columnFechamod, newValue);		
	}
	
		
	// Methods for Column: FECHABAJA

	public Long getFechabaja() 
	{
		return (Long) valuesByColumn.get(thisTable.columnFechabaja);
	}

	/**
	 * Set the column value
	 *
	 * @param newValue The new value for column FECHABAJA
	 */
	public void setFechabaja(Long newValue) 
	{
		valuesByColumn.put(thisTable.columnFechabaja, newValue);		
	}
	
		
	// Methods for Column: sin_Version

	public Integer getSinVersion() 
	{
		return (Integer) valuesByColumn.get(thisTable.columnSinVersion);
	}

	/**
	 * Set the column value
	 *
	 * @param newValue The new value for column sin_Version
	 */
	public void setSinVersion(Integer newValue) 
	{
		valuesByColumn.put(thisTable.columnSinVersion, newValue);		
	}
		
	
	// Methods for Relationship: animal

	public void setAnimal(Animal newRelObj)
	{
		if ( newRelObj == null )
			setAnimalId(null);
		else
			setAnimalId(newRelObj.getOid());

		if (checkRelationshipFieldChanges)
		{
			// The change is recorded under the name "animal" only when tracking is on. The cache
			// update below happens either way.
			addChangedRelationshipField("animal", newRelObj);
		}
		// This must stay after setAnimalId, because setAnimalId clears this same cache and
		// reversing the order would drop the object just set. If newRelObj has no oid yet, the
		// stored key is null and getAnimalId falls back to this cached object.
		setValue(thisTable.animalRelationship, newRelObj);
	}


		
	public Animal getAnimal()
	{
		Animal relatedObj = (Animal) getValue(thisTable.animalRelationship);
		Long foreignKey = getAnimalId();
		// A cached object is reused only while its oid equals the current foreign key. Otherwise
		// the cache is emptied and the object is looked up again.
		if ( relatedObj != null)
		{
			// If the cached object has the same primary key as the foreign key, return it
			if (relatedObj.getOid() == null ? foreignKey == null : relatedObj.getOid().equals(foreignKey))
				return relatedObj;
			else
				setValue(thisTable.animalRelationship, null);
		}

		//
		// Only search if we have a foreign key value
		//
		if (foreignKey != null)
		{
			relatedObj = (Animal) AnimalTable.getCurrent().findOneByPk(foreignKey);
			// The lookup result is cached even when it is null. A null cache counts as empty, so
			// later calls with the same key repeat the lookup.
			setValue(thisTable.animalRelationship, relatedObj);
			return relatedObj;
		}

		return null;
	}


		
	/**
	 * Returns only the cached object and never queries AnimalTable. It is null if nothing was
	 * loaded or the id has changed since.
	 */
	public Animal getAnimalWithoutFetch()
	{
		Animal relatedObj = (Animal) getValue(thisTable.animalRelationship);
		return relatedObj;
	}

	
	// Methods for Relationship: tipoDieta

	public void setTipoDieta(TipoDieta newRelObj)
	{
		if ( newRelObj == null )
			setTipoDietaId(null);
		else
			setTipoDietaId((Long) newRelObj.getOid());

		if (checkRelationshipFieldChanges)
		{
			addChangedRelationshipField("tipoDieta", newRelObj);
		}
		// The same ordering rule as setAnimal applies; this line must follow setTipoDietaId, which
		// clears the cache.
		setValue(thisTable.tipoDietaRelationship, newRelObj);
	}


		
	public TipoDieta getTipoDieta()
	{
		TipoDieta relatedObj = (TipoDieta) getValue(thisTable.tipoDietaRelationship);
		Long foreignKey = getTipoDietaId();
		// Same reuse rule as getAnimal: the cached object is kept only while its oid matches the
		// foreign key.
		if ( relatedObj != null)
		{
			// If the cached object has the same primary key as the foreign key, return it
			if (relatedObj.getOid() == null ? foreignKey == null : relatedObj.getOid().equals(foreignKey))
				return relatedObj;
			else
				setValue(thisTable.tipoDietaRelationship, null);
		}

		//
		// Only search if we have a foreign key value
		//
		if (foreignKey != null)
		{
			relatedObj = (TipoDieta) TipoDietaTable.getCurrent().findOneByPk(foreignKey);
			setValue(thisTable.tipoDietaRelationship, relatedObj);
			return relatedObj;
		}

		return null;
	}


		
	/**
	 * Cached value only, with no lookup in TipoDietaTable.
	 */
	public TipoDieta getTipoDietaWithoutFetch()
	{
		TipoDieta relatedObj = (TipoDieta) getValue(thisTable.tipoDietaRelationship);
		return relatedObj;
	}


	// Factory to create new object instances from a parcel
	public static final Parcelable.Creator<PesoAnimal> CREATOR  = new Parcelable.Creator<PesoAnimal>()
	{
		@Override
		public PesoAnimal createFromParcel(Parcel in)
		{
			// Uses the no-arg constructor, so the object is bound to the current table before its
			// fields are read from the parcel.
			PesoAnimal tableObj = new PesoAnimal();
			tableObj.readFromParcel(in);
			return tableObj;
		}

		@Override
		public PesoAnimal[] newArray(int size)
		{
			return new PesoAnimal[size];
		}
	};
}
