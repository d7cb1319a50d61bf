package com.zenmeren.controlganadero.legacy.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenmeren.mdf.BaseTableObject;
import com.zenmeren.mdf.MDFTableKey;
import com.zenmeren.mdf.criteria.Criteria;

import java.util.ArrayList;

/**
 * Base row object for the etapa_desarrollo table. Column values live in valuesByColumn, keyed by
 * the table's DatabaseColumn fields, and the animales relationship is loaded lazily.
 */
public abstract class BaseEtapaDesarrollo extends BaseTableObject {

	/**
	 * Typed view of the inherited table, so the column and relationship fields can be read without
	 * a cast at each access.
	 */
	private BaseEtapaDesarrolloTable thisTable;

	// These attributes are for hold the number of rows of several relationships (has many). 
	private Integer countanimales;

	/** Constructor, initialize table variable */
	public BaseEtapaDesarrollo() {
		super(EtapaDesarrolloTable.getCurrent());
		// The cast requires EtapaDesarrolloTable.getCurrent() to return a
		// BaseEtapaDesarrolloTable; anything else fails here with ClassCastException.
		thisTable = (BaseEtapaDesarrolloTable)table;
	}

    /** 
     * Get the oid value of the object ({@link BaseEtapaDesarrolloTable#columnOid column} in the database).
	 * @return the value
	 */	
	public Long getOid() {
		// The primary key is stored wrapped in an MDFTableKey, so an unset key yields null instead
		// of failing on the unwrap.
		MDFTableKey key = (MDFTableKey)valuesByColumn.get(thisTable.columnOid);
		if (key == null) {
			return null;
		}
		return key.getValue();
	}

	/**
	 * Get the primary key value as MDFTableKey.
	 * @return the MDFTableKey
	 */
	public MDFTableKey getOidAsMDFTableKey() {
		return (MDFTableKey)valuesByColumn.get(thisTable.columnOid);
	}
	
	/** 
	 * Set the oid value of the object ({@link BaseEtapaDesarrolloTable#columnOid column} in the database).
	 * @param oid the value
	 */	
	public void setOid(Long oid) {
		// A null oid stores null instead of a key object; a non-null oid is wrapped together with
		// this table.
		valuesByColumn.put(thisTable.columnOid, (oid == null ? null : new MDFTableKey(oid, thisTable)));
	}
	
	/** 
	 * Set the oid value with a MDFTableKey of the object ({@link BaseEtapaDesarrolloTable#columnOid column} in the database).
	 * @param oid the value
	 */	
	public void setOidWithMDFTableKey(MDFTableKey oid) {
		// The key is stored as given, with no check of which table it was built for.
		valuesByColumn.put(thisTable.columnOid, oid);
	}

    /** 
     * Get the nombre value of the object ({@link BaseEtapaDesarrolloTable#columnNombre column} in the database).
	 * @return the value
	 */	
	public String getNombre() {
		return (String)valuesByColumn.get(thisTable.columnNombre);
	}
	
	/** 
	 * Set the nombre value of the object ({@link BaseEtapaDesarrolloTable#columnNombre column} in the database).
	 * @param nombre the value
	 */	
	public void setNombre(String nombre) {
		valuesByColumn.put(thisTable.columnNombre, nombre);
	}

    /** 
     * Get the status value of the object ({@link BaseEtapaDesarrolloTable#columnStatus column} in the database).
	 * @return the value
	 */	
	public String getStatus() {
		return (String)valuesByColumn.get(thisTable.columnStatus);
	}
	
	/** 
	 * Set the status value of the object ({@link BaseEtapaDesarrolloTable#columnStatus column} in the database).
	 * @param status the value
	 */	
	public void setStatus(String status) {
		valuesByColumn.put(thisTable.columnStatus, status);
	}

    /** 
     * Get the useralta value of the object ({@link BaseEtapaDesarrolloTable#columnUseralta column} in the database).
	 * @return the value
	 */	
	public Long getUseralta() {
		return (Long)valuesByColumn.get(thisTable.columnUseralta);
	}
	
	/** 
	 * Set the useralta value of the object ({@link BaseEtapaDesarrolloTable#columnUseralta column} in the database).
	 * @param useralta the value
	 */	
	public void setUseralta(Long useralta) {
		valuesByColumn.put(thisTable.columnUseralta, useralta);
	}

    /** 
     * Get the usermod value of the object ({@link BaseEtapaDesarrolloTable#columnUsermod column} in the database).
	 * @return the value
	 */	
	public Long getUsermod() {
		return (Long)valuesByColumn.get(thisTable.columnUsermod);
	}
	
	/** 
	 * Set the usermod value of the object ({@link BaseEtapaDesarrolloTable#columnUsermod column} in the database).
	 * @param usermod the value
	 */	
	public void setUsermod(Long usermod) {
		valuesByColumn.put(thisTable.columnUsermod, usermod);
	}

    /** 
     * Get the userbaja value of the object ({@link BaseEtapaDesarrolloTable#columnUserbaja column} in the database).
	 * @return the value
	 */	
	public Long getUserbaja() {
		return (Long)valuesByColumn.get(thisTable.columnUserbaja);
	}
	
	/** 
	 * Set the userbaja value of the object ({@link BaseEtapaDesarrolloTable#columnUserbaja column} in the database).
	 * @param userbaja the value
	 */	
	public void setUserbaja(Long userbaja) {
		valuesByColumn.put(thisTable.columnUserbaja, userbaja);
	}

    /** 
     * Get the fechaalta value of the object ({@link BaseEtapaDesarrolloTable#columnFechaalta column} in the database).
	 * @return the value
	 */	
	public Long getFechaalta() {
		return (Long)valuesByColumn.get(thisTable.columnFechaalta);
	}
	
	/** 
	 * Set the fechaalta value of the object ({@link BaseEtapaDesarrolloTable#columnFechaalta column} in the database).
	 * @param fechaalta the value
	 */	
	public void setFechaalta(Long fechaalta) {
		valuesByColumn.put(thisTable.columnFechaalta, fechaalta);
	}

    /** 
     * Get the fechamod value of the object ({@link BaseEtapaDesarrolloTable#columnFechamod column} in the database).
	 * @return the value
	 */	
	public Long getFechamod() {
		return (Long)valuesByColumn.get(thisTable.columnFechamod);
	}
	
	/** 
	 * Set the fechamod value of the object ({@link BaseEtapaDesarrolloTable#columnFechamod column} in the database).
	 * @param fechamod the value
	 */	
	public void setFechamod(Long fechamod) {
		valuesByColumn.put(thisTable.columnFechamod, fechamod);
	}

    /** 
     * Get the fechabaja value of the object ({@link BaseEtapaDesarrolloTable#columnFechabaja column} in the database).
	 * @return the value
	 */	
	public Long getFechabaja() {
		return (Long)valuesByColumn.get(thisTable.columnFechabaja);
	}
	
	/** 
	 * Set the fechabaja value of the object ({@link BaseEtapaDesarrolloTable#columnFechabaja column} in the database).
	 * @param fechabaja the value
	 */	
	public void setFechabaja(Long fechabaja) {
		valuesByColumn.put(thisTable.columnFechabaja, fechabaja);
	}

    /** 
     * Get the sinVersion value of the object ({@link BaseEtapaDesarrolloTable#columnSinVersion column} in the database).
	 * @return the value
	 */	
	public Integer getSinVersion() {
		return (Integer)valuesByColumn.get(thisTable.columnSinVersion);
	}
	
	/** 
	 * Set the sinVersion value of the object ({@link BaseEtapaDesarrolloTable#columnSinVersion column} in the database).
	 * @param sinVersion the value
	 */	
	public void setSinVersion(Integer sinVersion) {
		valuesByColumn.put(thisTable.columnSinVersion, sinVersion);
	}

	/** 
	 * Set new value for the {@link BaseEtapaDesarrolloTable#animalesRelationship animales} relationship.
	 * @param value new list of objects
	 */	
	public void setAnimales(ArrayList<Animal> value) {
		if (this.checkRelationshipFieldChanges) {
			// The change is recorded before the value is replaced, and only while change tracking
			// is on.
			this.addChangedRelationshipField("animales", value);
		}
		this.setValue(thisTable.animalesRelationship, value);
	}
	
	/** 
	 * Add object to the {@link BaseEtapaDesarrolloTable#animalesRelationship animales} relationship.
	 * @param value object to add
	 */	
	public void addAnimal(Animal value) {
		// For a stored object the existing rows are loaded first, so the list keeps them along
		// with the animals added here.
		ArrayList currentValue = (ArrayList)(this.getOid() != null ? this.getAnimales() : this.getValueAsArray(thisTable.animalesRelationship));
		if (currentValue == null) {
			currentValue = new ArrayList();
			// The new list is stored before the add, so the element ends up in the object's own
			// list.
			this.setValue(thisTable.animalesRelationship, currentValue);
		}
		currentValue.add(value);
		if (this.checkRelationshipFieldChanges) {
			this.addChangedRelationshipField("animales", currentValue);
		}
	}
	
	/** 
	 * Remove object from the {@link BaseEtapaDesarrolloTable#animalesRelationship animales} relationship.
	 * @param value object to remove
	 */	
	public void removeAnimal(Animal value) {
		ArrayList currentValue = this.getValueAsArray(thisTable.animalesRelationship);
		if (currentValue != null) {
			// ArrayList.remove drops only the first element equal to the argument. Nothing happens
			// when the relationship was never loaded.
			currentValue.remove(value);
			if (this.checkRelationshipFieldChanges) {
				this.addChangedRelationshipField("animales", currentValue);
			}
		}
	}

	/**
	 * Get the object from the {@link BaseEtapaDesarrolloTable#animalesRelationship animales} relationship. If it is not fetched it is performed the query against the database.
	 * @return the value
	 */	
	public ArrayList<Animal> getAnimales() {
		ArrayList retValue = this.getValueAsArray(thisTable.animalesRelationship);
		if (retValue == null) {
			if (this.getOid() != null) {
				// Tracking is paused so that loading from the database is not recorded as a
				// change, then restored to its previous value.
				boolean backup = this.checkRelationshipFieldChanges;
				this.checkRelationshipFieldChanges = false;
				retValue = this.retrieveAnimales();
				this.setValue(thisTable.animalesRelationship, retValue);
				this.checkRelationshipFieldChanges = backup;
			} else {
				// An object without an oid has no rows to load. This empty list is not stored, so
				// animals added to it are not kept.
				retValue = new ArrayList();
			}
		}
		return retValue;
	}

	/**
	 * Retrieve the number of rows (rapid) of the {@link BaseEtapaDesarrolloTable#animalesRelationship animales} relationship. 
	 * @return the number of rows
	 */	
	public int getAnimalesCount() {
		// Counted with a query on the animal table's etapa desarrollo id, without looking at a
		// loaded relationship list.
		if (countanimales == null) {
			BaseAnimalTable foreignTable;
			foreignTable = AnimalTable.getCurrent();
			Criteria criteria = new Criteria(foreignTable);
			criteria.addWhereEquals(foreignTable.columnEtapaDesarrolloId, this.getOid());
			countanimales = foreignTable.countWithCriteria(criteria);
		}
		return countanimales.intValue();
	}

	/** 
	 * Get the already fetched object from the {@link BaseEtapaDesarrolloTable#animalesRelationship animales} relationship, it there isn't a value it not retrieve it from the database.
	 * @return the fetched object or null
	 */	
	public ArrayList<Animal> getAnimalesWithoutFetch() {
		ArrayList retValue = this.getValueAsArray(thisTable.animalesRelationship);
		return retValue;
	}

	/** 
	 * Retrieve the {@link BaseEtapaDesarrolloTable#animalesRelationship animales} relationship from the database.
	 * @return the fetched object
	 */	
	public ArrayList<Animal> retrieveAnimales() {
		BaseAnimalTable foreignTable;
		foreignTable = AnimalTable.getCurrent();
		// getAnimales calls this only when oid is set; a direct call does no null check on the
		// oid.
		return foreignTable.findWithColumn(foreignTable.columnEtapaDesarrolloId, this.getOid());
	}

	/** 
	 * Get the already fetched {@link BaseEtapaDesarrolloTable#animalesRelationship animales} relationship without querying the database.
	 * @return the fetched object or null
	 */	
	public ArrayList<Animal> animalesWithoutFetch() {
		// Same result as getAnimalesWithoutFetch: null when the relationship was never loaded.
		ArrayList retValue = this.getValueAsArray(thisTable.animalesRelationship);
		return retValue;
	}

	/** Constant to indicate the {@link EtapaDesarrollo} object for parcelable */
	public static final Parcelable.Creator<EtapaDesarrollo> CREATOR = new Parcelable.Creator<EtapaDesarrollo>() {
		
		/**
		 * Create the object from a parcel
		 * @param parcel the parcel object
		 * @return the deserialized object
		 */
		public EtapaDesarrollo createFromParcel(Parcel parcel) {
			// Built with the no-argument constructor, so the object is bound to its table before
			// readFromParcel fills the values.
			EtapaDesarrollo object = new EtapaDesarrollo();
			object.readFromParcel(parcel);
			return object;
		}

		/**
		 * Create an array of etapadesarrollos from a parcel
		 * @param size the array size
		 * @return the deserialized array
		 */
		public EtapaDesarrollo[] newArray(int size) {
			// Returns an array of nulls of the requested size.
			return new EtapaDesarrollo[size];
		}
	};

}
