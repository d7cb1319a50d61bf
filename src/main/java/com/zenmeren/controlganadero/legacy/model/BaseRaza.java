/*
 * Exposes one breed row as typed getters and setters over the inherited valuesByColumn map, keyed
 * by the column objects that BaseRazaTable defines. The oid is stored wrapped in an MDFTableKey,
 * and every other column holds its plain value. The one-to-many animals relationship is fetched
 * through AnimalTable the first time it is read on an object that has an oid, and while
 * checkRelationshipFieldChanges is set, each change to that list is recorded under the name
 * "animales". Parcels are turned back into objects by creating a Raza and calling readFromParcel
 * on it.
 */
package com.zenmeren.controlganadero.legacy.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenmeren.mdf.BaseTableObject;
import com.zenmeren.mdf.MDFTableKey;
import com.zenmeren.mdf.criteria.Criteria;

import java.util.ArrayList;

public abstract class BaseRaza extends BaseTableObject {

	/**
	 * Holds the result of getAnimalesCount; once filled it is never reset here, so animals added
	 * or removed later do not change the count this object returns.
	 */
	private Integer countanimales;
	
	/**
	 * Field initializers run after the superclass constructor returns, so this cast reads whatever
	 * that constructor left in the inherited table field.
	 */
	private BaseRazaTable thisTable = (BaseRazaTable) table;

	@SuppressWarnings("unchecked")
	public BaseRaza() {
		super(RazaTable.getCurrent());
	}

	public Long getOid() {
		// A row that never had an oid set has no key in the map, so this returns null rather than
		// failing on the unwrap.
		MDFTableKey key = (MDFTableKey) valuesByColumn.get(thisTable.columnOid);
		
		if (key == null) {
			return null;
		}
		
		return key.getValue();
	}
	
	public MDFTableKey getOidAsMDFTableKey() {
		return (MDFTableKey) valuesByColumn.get(thisTable.columnOid);
	}

	public void setOid(Long oid) {
		// A non-null id is wrapped in a key bound to this table, while null stores a null entry,
		// which getOid then reports as null.
		valuesByColumn.put(thisTable.columnOid, oid == null ? null: new MDFTableKey(oid, thisTable));
	}
	
	public void setOidWithMDFTableKey(MDFTableKey oid) {
		valuesByColumn.put(thisTable.columnOid, oid);
	}


	public String getNombre() {
		return (String) valuesByColumn.get(thisTable.columnNombre);
	}

	public void setNombre(String nombre) {
		valuesByColumn.put(thisTable.columnNombre, nombre);
	}

	public Integer getSortOrder() {
		return (Integer) valuesByColumn.get(thisTable.columnSortOrder);
	}

	public void setSortOrder(Integer sortOrder) {
		valuesByColumn.put(thisTable.columnSortOrder, sortOrder);
	}

	public String getImportationId() {
		return (String) valuesByColumn.get(thisTable.columnImportationId);
	}

	public void setImportationId(String importationId) {
		valuesByColumn.put(thisTable.columnImportationId, importationId);
	}

	public String getStatus() {
		return (String) valuesByColumn.get(thisTable.columnStatus);
	}

	public void setStatus(String status) {
		valuesByColumn.put(thisTable.columnStatus, status);
	}

	public Long getUseralta() {
		return (Long) valuesByColumn.get(thisTable.columnUseralta);
	}

	public void setUseralta(Long useralta) {
		valuesByColumn.put(thisTable.columnUseralta, useralta);
	}

	public Long getUsermod() {
		return (Long) valuesByColumn.get(thisTable.columnUsermod);
	}

	public void setUsermod(Long usermod) {
		valuesByColumn.put(thisTable.columnUsermod, usermod);
	}

	public Long getUserbaja() {
		return (Long) valuesByColumn.get(thisTable.columnUserbaja);
	}

	public void setUserbaja(Long userbaja) {
		valuesByColumn.put(thisTable.columnUserbaja, userbaja);
	}

	public Long getFechaalta() {
		return (Long) valuesByColumn.get(thisTable.columnFechaalta);
	}

	public void setFechaalta(Long fechaalta) {
		valuesByColumn.put(thisTable.columnFechaalta, fechaalta);
	}

	public Long getFechamod() {
		return (Long) valuesByColumn.get(thisTable.columnFechamod);
	}

	public void setFechamod(Long fechamod) {
		valuesByColumn.put(thisTable.columnFechamod, fechamod);
	}

	public Long getFechabaja() {
		return (Long) valuesByColumn.get(thisTable.columnFechabaja);
	}

	public void setFechabaja(Long fechabaja) {
		valuesByColumn.put(thisTable.columnFechabaja, fechabaja);
	}

	public Integer getSinVersion() {
		return (Integer) valuesByColumn.get(thisTable.columnSinVersion);
	}

	public void setSinVersion(Integer sinVersion) {
		valuesByColumn.put(thisTable.columnSinVersion, sinVersion);
	}

	public void setAnimales(ArrayList<Animal> animales) {
		// The change is recorded before the value is stored, and only while tracking is on, so
		// loads that switch tracking off leave no change record.
		if (checkRelationshipFieldChanges) addChangedRelationshipField("animales", animales);
		setValue(thisTable.animalesRelationship, animales);
	}
	
	public void addAnimal(Animal animal) {
		// On a persisted object that was never fetched, the existing animals are loaded first so the
		// new animal is added to the full list.
		ArrayList<Animal> collection = (ArrayList<Animal>) getValueAsArray(thisTable.animalesRelationship);
		if (collection == null && getOid() != null) {
			collection = getAnimales();
		}
		// Reached for an object with no oid, or when the fetch returned null; the new list is
		// stored in the relationship so later calls add to the same list.
		if (collection == null) {
			collection = new ArrayList<Animal>();
			setValue(thisTable.animalesRelationship, collection);
		}
		collection.add(animal);
		
		// The whole list, not just the added animal, is recorded as the changed value.
		if (checkRelationshipFieldChanges) addChangedRelationshipField("animales", collection);
	}
	
	/**
	 * Works only on a list already held in memory; if the animals were never loaded, nothing is
	 * fetched and the call has no effect.
	 */
	public void removeAnimal(Animal animal) {
		ArrayList<Animal> collection = (ArrayList<Animal>) getValueAsArray(thisTable.animalesRelationship);
		if (collection != null) {
			collection.remove(animal);
			if (checkRelationshipFieldChanges) addChangedRelationshipField("animales", collection);
		}
	}
	
	
	/**
	 * For an object without an oid, the empty list returned is not stored, so adding to it
	 * directly does not reach the object; use addAnimal instead.
	 */
	public ArrayList<Animal> getAnimales() {
		ArrayList<Animal> collection = (ArrayList<Animal>)getValueAsArray(thisTable.animalesRelationship);
		if (collection == null) {
			if (getOid() != null) {
				// Loading from the database must not be tracked as a relationship change
				boolean checkValueBefore = this.checkRelationshipFieldChanges;
				this.checkRelationshipFieldChanges = false;
				
				collection = retrieveAnimales();
				this.setValue(thisTable.animalesRelationship, collection);
				// Restores the caller's tracking setting, so a tracked object stays tracked after
				// this load.
				this.checkRelationshipFieldChanges = checkValueBefore;
			} else {
				collection = new ArrayList<Animal>();
			}
		}
		return collection;
	}	
	
	/**
	 * Counts rows in AnimalTable whose raza id equals this oid; an object with no oid queries for
	 * a null id.
	 */
	public int getAnimalesCount() {
		if (countanimales == null) {
		    AnimalTable foreignTable = AnimalTable.getCurrent();
		    Criteria criteria = new Criteria(foreignTable);
		    criteria.addWhereEquals(foreignTable.columnRazaId, this.getOid());
		    countanimales = foreignTable.countWithCriteria(criteria);
		}
		return countanimales;
	}
	
    /**
     * Returns null when the animals were never loaded, and never queries the database.
     */
    @SuppressWarnings("unchecked")
	public ArrayList<Animal> getAnimalesWithoutFetch() {
		return (ArrayList<Animal>) getValueAsArray(thisTable.animalesRelationship);
	}
    /**
     * Always queries the animal table by raza id, ignoring and not replacing any list already
     * held.
     */
    public ArrayList<Animal> retrieveAnimales() {
		return AnimalTable.getCurrent().findWithColumn(AnimalTable.getCurrent().columnRazaId, this.getOid());
	}
	public ArrayList<Animal> animalesWithoutFetch() {
		return (ArrayList<Animal>) getValueAsArray(thisTable.animalesRelationship);
	}


	/**
	 * Used to rebuild a Raza from a Parcel; newArray only allocates, leaving every slot null.
	 */
	public static final Parcelable.Creator<Raza> CREATOR = new Parcelable.Creator<Raza>() {
	    @Override
	    public Raza createFromParcel(Parcel in) {
	    	Raza object = new Raza();
			object.readFromParcel(in);
	        return object;
	    }

	    @Override
	    public Raza[] newArray(int size) {
	        return new Raza[size];
	    }
	};

}
