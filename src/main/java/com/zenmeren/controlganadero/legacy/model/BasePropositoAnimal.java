package com.zenmeren.controlganadero.legacy.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenmeren.mdf.BaseTableObject;
import com.zenmeren.mdf.MDFTableKey;
import com.zenmeren.mdf.criteria.Criteria;

import java.util.ArrayList;

/**
 * The object class for the 'Propósito animal' table.
 *
 */
public abstract class BasePropositoAnimal extends BaseTableObject {
	
	/**
	 * The table passed to the superclass constructor, cast once to the base table type so the
	 * accessors below can reach its column fields directly.
	 */
	private BasePropositoAnimalTable thisTable;
	
	/**
	 * Cached result of getAnimalesCount. Null means the count has not been queried yet. No method
	 * in this class clears it, so later calls to setAnimales, addAnimal or removeAnimal do not
	 * change the number it returns.
	 */
	private Integer countanimales;

	
    /**
     * Default constructor.  Creates a new empty object of 'Propósito animal' table.
     */    
	public BasePropositoAnimal() {
		super(PropositoAnimalTable.getCurrent());
		// The cast expects PropositoAnimalTable.getCurrent() to return a BasePropositoAnimalTable
		// subclass. If it does not, construction throws ClassCastException.
		thisTable=(BasePropositoAnimalTable)table;
	}

	
    /**
     * Android needs this static CREATOR to rebuild parcelled objects. Each object is built with
     * the no-argument constructor, so it is bound to the current table, and then filled from the
     * parcel.
     */
    public static final Parcelable.Creator<PropositoAnimal> CREATOR = new Parcelable.Creator<PropositoAnimal>() {
        public PropositoAnimal createFromParcel(Parcel in) {
        	PropositoAnimal obj = new PropositoAnimal();
        	obj.readFromParcel(in);
            return obj;
        }

        public PropositoAnimal[] newArray(int size) {
            return new PropositoAnimal[size];
        }
    };
		
	
    /**
     * Getter for the 'oid' column
     * @return The value for the 'oid' column
     */
	public Long getOid() {
		// The oid is stored as an MDFTableKey, not a Long. An unset or null key gives null.
		MDFTableKey key = (MDFTableKey)valuesByColumn.get(thisTable.columnOid);
		if (key==null)
			return null;
		
		return key.getValue();
	}
	
	public MDFTableKey getOidAsMDFTableKey() {
		return (MDFTableKey)valuesByColumn.get(thisTable.columnOid);
	}
	
	
    /**
     * Setter for the 'oid' column
     * Sets the value for the 'oid' column
     * @param novoOid The new value to set in the 'oid' column
     */
	public void setOid(Long novoOid) {
		// A non-null id is wrapped in a key bound to this table. A null id stores null under the
		// column instead of removing the entry.
		valuesByColumn.put(thisTable.columnOid, novoOid==null ? null : new MDFTableKey(novoOid,thisTable));
	}

	
	/**
	 * Stores the key as given, without checking which table it was built for.
	 */
	public void setOidWithMDFTableKey(MDFTableKey novoOid) {
		valuesByColumn.put(thisTable.columnOid, novoOid);
	}


    /**
     * Getter for the 'nombre' column
     * @return The value for the 'nombre' column
     */
	public String getNombre() {
		return (String)valuesByColumn.get(thisTable.columnNombre);
	}
	
	
    /**
     * Setter for the 'nombre' column
     * Sets the value for the 'nombre' column
     * @param novoNombre The new value to set in the 'nombre' column
     */
	public void setNombre(String novoNombre) {
		valuesByColumn.put(thisTable.columnNombre, novoNombre);
	}

	
    /**
     * Getter for the 'importation_id' column
     * @return The value for the 'importation_id' column
     */
	public String getImportationId() {
		return (String)valuesByColumn.get(thisTable.columnImportationId);
	}
	
	
    /**
     * Setter for the 'importation_id' column
     * Sets the value for the 'importation_id' column
     * @param novoImportationid The new value to set in the 'importation_id' column
     */
	public void setImportationId(String novoImportationid) {
		valuesByColumn.put(thisTable.columnImportationId, novoImportationid);
	}

	
    /**
     * Getter for the 'sort_order' column
     * @return The value for the 'sort_order' column
     */
	public Integer getSortOrder() {
		return (Integer)valuesByColumn.get(thisTable.columnSortOrder);
	}
	
	
    /**
     * Setter for the 'sort_order' column
     * Sets the value for the 'sort_order' column
     * @param novoSortorder The new value to set in the 'sort_order' column
     */
	public void setSortOrder(Integer novoSortorder) {
		valuesByColumn.put(thisTable.columnSortOrder, novoSortorder);
	}

	
    /**
     * Getter for the 'status' column
     * @return The value for the 'status' column
     */
	public String getStatus() {
		return (String)valuesByColumn.get(thisTable.columnStatus);
	}
	
	
    /**
     * Setter for the 'status' column
     * Sets the value for the 'status' column
     * @param novoStatus The new value to set in the 'status' column
     */
	public void setStatus(String novoStatus) {
		valuesByColumn.put(thisTable.columnStatus, novoStatus);
	}

	
    /**
     * Getter for the 'useralta' column
     * @return The value for the 'useralta' column
     */
	public Long getUseralta() {
		return (Long)valuesByColumn.get(thisTable.columnUseralta);
	}
	
	
    /**
     * Setter for the 'useralta' column
     * Sets the value for the 'useralta' column
     * @param novoUseralta The new value to set in the 'useralta' column
     */
	public void setUseralta(Long novoUseralta) {
		valuesByColumn.put(thisTable.columnUseralta, novoUseralta);
	}

	
    /**
     * Getter for the 'usermod' column
     * @return The value for the 'usermod' column
     */
	public Long getUsermod() {
		return (Long)valuesByColumn.get(thisTable.columnUsermod);
	}
	
	
    /**
     * Setter for the 'usermod' column
     * Sets the value for the 'usermod' column
     * @param novoUsermod The new value to set in the 'usermod' column
     */
	public void setUsermod(Long novoUsermod) {
		valuesByColumn.put(thisTable.columnUsermod, novoUsermod);
	}

	
    /**
     * Getter for the 'userbaja' column
     * @return The value for the 'userbaja' column
     */
	public Long getUserbaja() {
		return (Long)valuesByColumn.get(thisTable.columnUserbaja);
	}
	
	
    /**
     * Setter for the 'userbaja' column
     * Sets the value for the 'userbaja' column
     * @param novoUserbaja The new value to set in the 'userbaja' column
     */
	public void setUserbaja(Long novoUserbaja) {
		valuesByColumn.put(thisTable.columnUserbaja, novoUserbaja);
	}

	
    /**
     * Getter for the 'fechaalta' column
     * @return The value for the 'fechaalta' column
     */
	public Long getFechaalta() {
		return (Long)valuesByColumn.get(thisTable.columnFechaalta);
	}
	
	
    /**
     * Setter for the 'fechaalta' column
     * Sets the value for the 'fechaalta' column
     * @param novaFechaalta The new value to set in the 'fechaalta' column
     */
	public void setFechaalta(Long novaFechaalta) {
		valuesByColumn.put(thisTable.columnFechaalta, novaFechaalta);
	}

	
    /**
     * Getter for the 'fechamod' column
     * @return The value for the 'fechamod' column
     */
	public Long getFechamod() {
		return (Long)valuesByColumn.get(thisTable.columnFechamod);
	}
	
	
    /**
     * Setter for the 'fechamod' column
     * Sets the value for the 'fechamod' column
     * @param novaFechamod The new value to set in the 'fechamod' column
     */
	public void setFechamod(Long novaFechamod) {
		valuesByColumn.put(thisTable.columnFechamod, novaFechamod);
	}

	
    /**
     * Getter for the 'fechabaja' column
     * @return The value for the 'fechabaja' column
     */
	public Long getFechabaja() {
		return (Long)valuesByColumn.get(thisTable.columnFechabaja);
	}
	
	
    /**
     * Setter for the 'fechabaja' column
     * Sets the value for the 'fechabaja' column
     * @param novaFechabaja The new value to set in the 'fechabaja' column
     */
	public void setFechabaja(Long novaFechabaja) {
		valuesByColumn.put(thisTable.columnFechabaja, novaFechabaja);
	}

	
    /**
     * Getter for the 'sin_version' column
     * @return The value for the 'sin_version' column
     */
	public Integer getSinVersion() {
		return (Integer)valuesByColumn.get(thisTable.columnSinVersion);
	}
	
	
    /**
     * Setter for the 'sin_version' column
     * Sets the value for the 'sin_version' column
     * @param novoSinversion The new value to set in the 'sin_version' column
     */
	public void setSinVersion(Integer novoSinversion) {
		valuesByColumn.put(thisTable.columnSinVersion, novoSinversion);
	}

	
	/**
	 * Sets the 'animales' one-to-many relationship field. 
	 */
	public void setAnimales(ArrayList<com.zenmeren.controlganadero.legacy.model.Animal> novoAnimales) {
		// The change is recorded only while tracking is on, and before the new list is stored.
		if (checkRelationshipFieldChanges)
			addChangedRelationshipField(BasePropositoAnimalTable.PROPOSITOANIMAL_ANIMALES_RELATIONSHIP_NAME,novoAnimales);

		setValue(thisTable.animalesRelationship,novoAnimales);
	}	


	/**
	 * Adds an element to the 'animales' one-to-many relationship field.
	 */
	public void addAnimal(com.zenmeren.controlganadero.legacy.model.Animal novoAnimales) {		
		// This method never calls retrieveAnimales. If no list is stored yet, it starts a new
		// empty one, so rows already in the database are not merged in.
		ArrayList<com.zenmeren.controlganadero.legacy.model.Animal> valorActualResult=(ArrayList<com.zenmeren.controlganadero.legacy.model.Animal>)getValueAsArray(thisTable.animalesRelationship);
		if (valorActualResult==null) {
			valorActualResult = new ArrayList<com.zenmeren.controlganadero.legacy.model.Animal>(); 
			setValue(thisTable.animalesRelationship,valorActualResult);
		}
		valorActualResult.add(novoAnimales);

		if (checkRelationshipFieldChanges)
			addChangedRelationshipField(BasePropositoAnimalTable.PROPOSITOANIMAL_ANIMALES_RELATIONSHIP_NAME,valorActualResult);
	}


	/**
	 * Removes an element from the 'animales' one-to-many relationship field.
	 */
	public void removeAnimal(com.zenmeren.controlganadero.legacy.model.Animal novoAnimales) {		
		ArrayList<com.zenmeren.controlganadero.legacy.model.Animal> valorActualResult=(ArrayList<com.zenmeren.controlganadero.legacy.model.Animal>)getValueAsArray(thisTable.animalesRelationship);
		if (valorActualResult!=null) {
			// ArrayList.remove drops only the first element equal to the argument. When no list is
			// stored, nothing happens and no change is recorded.
			valorActualResult.remove(novoAnimales);
	
			if (checkRelationshipFieldChanges)
				addChangedRelationshipField(BasePropositoAnimalTable.PROPOSITOANIMAL_ANIMALES_RELATIONSHIP_NAME,valorActualResult);
		}
	}


	/**
	 * Gets the 'animales' one-to-many relationship field. 
	 * Lazy loaded.
	 */
	public ArrayList<com.zenmeren.controlganadero.legacy.model.Animal> getAnimales

() {
		ArrayList<com.zenmeren.controlganadero.legacy.model.Animal> valorActualResult=(ArrayList<com.zenmeren.controlganadero.legacy.model.Animal>)getValueAsArray(thisTable.animalesRelationship);
		if (valorActualResult==null) {
			// Only an object with an oid is looked up in the database. An unsaved object gets a
			// new empty list that is not stored, so items added to that list are not kept on the
			// object; use addAnimal instead.
			if (getOid()!=null) {
				// Tracking is switched off while the list is loaded and stored, then restored to
				// its previous value, so the loaded rows are not recorded as a relationship
				// change.
				boolean previousState=checkRelationshipFieldChanges;
				checkRelationshipFieldChanges=false;
				valorActualResult=retrieveAnimales();
				setValue(thisTable.animalesRelationship,valorActualResult);
				checkRelationshipFieldChanges=previousState;
			}
			else
				valorActualResult=new ArrayList<com.zenmeren.controlganadero.legacy.model.Animal>();
		}

		return valorActualResult;
	}
		

	/**
	 * Gets the count of 'animales' one-to-many relationship field. 
	 */
	public int getAnimalesCount() {
		if (countanimales==null) {
			AnimalTable table=AnimalTable.getCurrent();
			Criteria c=new Criteria(table);
			// Counts Animal rows whose propositoAnimal id column equals this object's oid.
			c.addWhereEquals(table.columnPropositoAnimalId, getOid());
			countanimales=table.countWithCriteria(c);
		}
		return countanimales;
	}


	/**
	 * Gets the 'animales' one-to-many relationship field value, if it was previously retrieved.
	 * Does not makes lazy loading. 
	 */
	public ArrayList<com.zenmeren.controlganadero.legacy.model.Animal> getAnimalesWithoutFetch() {
		// Returns null when the relationship has not been loaded or set.
		ArrayList<com.zenmeren.controlganadero.legacy.model.Animal> valorActualResult=(ArrayList<com.zenmeren.controlganadero.legacy.model.Animal>)getValueAsArray(thisTable.animalesRelationship);
		return valorActualResult;
	}
		

	/**
	 * Retrieves the 'animales' one-to-many relationship field from the database.
	 */
	public ArrayList<com.zenmeren.controlganadero.legacy.model.Animal> retrieveAnimales

() {
		AnimalTable foreignKeyTable=AnimalTable.getCurrent();

		// Always queries the database, and does not store the result on this object.
		ArrayList<com.zenmeren.controlganadero.legacy.model.Animal> result=foreignKeyTable.findWithColumn
(foreignKeyTable.columnPropositoAnimalId, getOid());

		return result;
	}

	
	/**
	 * Gets the 'animales' one-to-many relationship field value, if it was previously retrieved.
	 * Does not makes lazy loading. 
	 */
	public ArrayList<com.zenmeren.controlganadero.legacy.model.Animal> animalesWithoutFetch

() {
		// Same result as getAnimalesWithoutFetch: null when nothing has been loaded or set.
		ArrayList<com.zenmeren.controlganadero.legacy.model.Animal> valorActualResult=(ArrayList<com.zenmeren.controlganadero.legacy.model.Animal>)getValueAsArray(thisTable.animalesRelationship);

		return valorActualResult;
	}

}
