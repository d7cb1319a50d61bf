/*
 * Holds one lactation record's column values in a map keyed by the lactation table's column
 * objects, and links the record to an animal, a birth record and a list of milkings. Each foreign
 * key is stored as a table key, and each to-one link also caches the related object; setting an id
 * drops that cache so the next get reloads by key. The milking list is loaded lazily from the
 * milking table by this record's oid, and its count is queried once and kept. Relationship changes
 * are reported to change tracking whenever checkRelationshipFieldChanges is set.
 */
package com.zenmeren.controlganadero.legacy.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenmeren.mdf.BaseTableObject;
import com.zenmeren.mdf.MDFTableKey;
import com.zenmeren.mdf.criteria.Criteria;

import java.util.ArrayList;
import java.util.Date;

public abstract class BaseLactanciaAnimal extends BaseTableObject {

	/**
	 * Unparceling builds the concrete LactanciaAnimal subclass with its no-argument constructor
	 * and then fills it through readFromParcel.
	 */
	public static final Parcelable.Creator<LactanciaAnimal> CREATOR = new Parcelable.Creator<LactanciaAnimal>() {

		@Override
		public LactanciaAnimal createFromParcel(Parcel source) {
			LactanciaAnimal lactanciaAnimal = new LactanciaAnimal();
			lactanciaAnimal.readFromParcel(source);
			return lactanciaAnimal;
		}

		@Override
		public LactanciaAnimal[] newArray(int size) {
			return new LactanciaAnimal[size];
		}
	};

	/**
	 * Number of milkings in the database, assigned only by getOrdenyosAnimalCount, so adding or
	 * removing list items here leaves it unchanged.
	 */
	private Integer countordenyosAnimal;

	/**
	 * Field initializers run after the superclass constructor returns, so this cast reads the
	 * table as the base constructor left it after receiving LactanciaAnimalTable.getCurrent().
	 */
	private BaseLactanciaAnimalTable thisTable = (BaseLactanciaAnimalTable) table;

	public BaseLactanciaAnimal () {
		super(LactanciaAnimalTable.getCurrent());
	}

	public Long getOid() {
		// The oid is kept wrapped in an MDFTableKey; an unset oid yields null rather than an
		// exception.
		MDFTableKey mDFAttribute = (MDFTableKey) valuesByColumn.get(thisTable.columnOid);
		if (mDFAttribute == null) return null;
		return mDFAttribute.getValue();
	}

	public MDFTableKey getOidAsMDFTableKey() {
		return (MDFTableKey) valuesByColumn.get(thisTable.columnOid);
	}

	public void setOid(Long lActual) {
		// The raw id is wrapped in a key bound to this table, and passing null clears the stored
		// value.
		valuesByColumn.put(thisTable.columnOid, lActual == null ? null : new MDFTableKey(lActual, thisTable));
	}

	public void setOidWithMDFTableKey(MDFTableKey lActual) {
		valuesByColumn.put(thisTable.columnOid, lActual);
	}

	public Long getAnimalId() {
		MDFTableKey mDFAttribute = (MDFTableKey) valuesByColumn.get(thisTable.columnAnimalId);
		// With no stored key, the id falls back to the cached Animal; for example, no key plus a
		// cached animal with oid 7 gives 7.
		if (mDFAttribute == null) {
			Animal objectAttribute = (Animal) getValue(thisTable.animalRelationship);
			if (objectAttribute != null) {
				return objectAttribute.getOid();
			}
			return null;
		}
		return mDFAttribute.getValue();
	}

	public MDFTableKey getAnimalIdAsMDFTableKey() {
		return (MDFTableKey) valuesByColumn.get(thisTable.columnAnimalId);
	}

	public void setAnimalId(Long lActual) {
		valuesByColumn.put(thisTable.columnAnimalId, lActual == null ? null : new MDFTableKey(lActual, AnimalTable.getCurrent()));
		// Dropping the cached Animal keeps it from disagreeing with the new id, so getAnimal will
		// load the object that matches the new key.
		setValue(thisTable.animalRelationship, null);
	}

	public void setAnimalIdWithMDFTableKey(MDFTableKey lActual) {
		valuesByColumn.put(thisTable.columnAnimalId, lActual);
		setValue(thisTable.animalRelationship, null);
	}

	public Long getPartoAnimalId() {
		MDFTableKey mDFAttribute = (MDFTableKey) valuesByColumn.get(thisTable.columnPartoAnimalId);
		// Same fallback as getAnimalId: with no stored key, the cached birth record's oid is
		// returned if one is present.
		if (mDFAttribute == null) {
			PartoAnimal objectAttribute = (PartoAnimal) getValue(thisTable.partoAnimalRelationship);
			if (objectAttribute != null) {
				return objectAttribute.getOid();
			}
			return null;
		}
		return mDFAttribute.getValue();
	}

	public MDFTableKey getPartoAnimalIdAsMDFTableKey() {
		return (MDFTableKey) valuesByColumn.get(thisTable.columnPartoAnimalId);
	}

	public void setPartoAnimalId(Long lActual) {
		valuesByColumn.put(thisTable.columnPartoAnimalId, lActual == null ? null : new MDFTableKey(lActual, PartoAnimalTable.getCurrent()));
		// Clearing the cached birth record forces getPartoAnimal to fetch by the new key.
		setValue(thisTable.partoAnimalRelationship, null);
	}

	public void setPartoAnimalIdWithMDFTableKey(MDFTableKey lActual) {
		valuesByColumn.put(thisTable.columnPartoAnimalId, lActual);
		setValue(thisTable.partoAnimalRelationship, null);
	}

	/**
	* Obtiene el atributo fecha.
	*
	* @return Date <p>Fecha de la lactancia.</p>
	*/
	public Date getFecha() {
		return (Date) valuesByColumn.get(thisTable.columnFecha);
	}

	/**
	* Establece el atributo fecha.
	*
	* @param  fActual Date: <p>Fecha de la lactancia.</p>
	*/
	public void setFecha(Date fActual) {
		valuesByColumn.put(thisTable.columnFecha, fActual);
	}

	public String getImportationId() {
		return (String) valuesByColumn.get(thisTable.columnImportationId);
	}

	public void setImportationId(String iiActual) {
		valuesByColumn.put(thisTable.columnImportationId, iiActual);
	}

	/**
	* Obtiene el atributo status.
	*
	* @return String
	*/
	public String getStatus() {
		return (String) valuesByColumn.get(thisTable.columnStatus);
	}

	/**
	* Establece el atributo status.
	*
	* @param  sActual String
	*/
	public void setStatus(String sActual) {
		valuesByColumn.put(thisTable.columnStatus, sActual);
	}

	public Long getUseralta() {
		return (Long) valuesByColumn.get(thisTable.columnUseralta);
	}

	public void setUseralta(Long laActual) {
		valuesByColumn.put(thisTable.columnUseralta, laActual);
	}

	public Long getUsermod() {
		return (Long) valuesByColumn.get(thisTable.columnUsermod);
	}

	public void setUsermod(Long lmActual) {
		valuesByColumn.put(thisTable.columnUsermod, lmActual);
	}

	public Long getUserbaja() {
		return (Long) valuesByColumn.get(thisTable.columnUserbaja);
	}

	public void setUserbaja(Long lbActual) {
		valuesByColumn.put(thisTable.columnUserbaja, lbActual);
	}

	/**
	 * The audit fields fechaalta, fechamod and fechabaja are stored as Long values, unlike fecha,
	 * which is stored as a Date.
	 */
	public Long getFechaalta() {
		return (Long) valuesByColumn.get(thisTable.columnFechaalta);
	}

	public void setFechaalta(Long laActual) {
		valuesByColumn.put(thisTable.columnFechaalta, laActual);
	}

	public Long getFechamod() {
		return (Long) valuesByColumn.get(thisTable.columnFechamod);
	}

	public void setFechamod(Long lmActual) {
		valuesByColumn.put(thisTable.columnFechamod, lmActual);
	}

	public Long getFechabaja() {
		return (Long) valuesByColumn.get(thisTable.columnFechabaja);
	}

	public void setFechabaja(Long lbActual) {
		valuesByColumn.put(thisTable.columnFechabaja, lbActual);
	}

	/**
	* Obtiene el atributo sinVersion.
	*
	* @return Integer
	*/
	public Integer getSinVersion() {
		return (Integer) valuesByColumn.get(thisTable.columnSinVersion);
	}

	/**
	* Establece el atributo sinVersion.
	*
	* @param  siActual Integer
	*/
	public void setSinVersion(Integer siActual) {
		valuesByColumn.put(thisTable.columnSinVersion, siActual);
	}

	/**
	 * The id is set first because setAnimalId clears the relationship, so the object has to be
	 * stored last to survive in the cache.
	 */
	public void setAnimal(Animal aAnimal) {
		if (aAnimal == null) {
			setAnimalId(null);
		} else {
			setAnimalId(aAnimal.getOid());
		}
		if (checkRelationshipFieldChanges) addChangedRelationshipField("animal", aAnimal);
		setValue(thisTable.animalRelationship, aAnimal);
	}

	/**
	 * The cached Animal is returned only when its oid equals the stored id, with both null
	 * counting as a match. Otherwise the cache is dropped and, for a non-null id, the animal is
	 * loaded by primary key and cached; for example, cached oid 5 with id 9 loads animal 9.
	 */
	public Animal getAnimal() {
		Animal objectAttribute = (Animal) getValue(thisTable.animalRelationship);
		Long animalId = getAnimalId();
		if (objectAttribute != null) {
			if (objectAttribute.getOid() == null ? animalId == null : objectAttribute.getOid().equals(animalId)) {
				return objectAttribute;
			} else {
				setValue(thisTable.animalRelationship, null);
			}
		}
		if (animalId != null) {
			objectAttribute = (Animal) AnimalTable.getCurrent().findOneByPk(animalId);
			setValue(thisTable.animalRelationship, objectAttribute);
			return objectAttribute;
		}
		return null;
	}

	/**
	 * Returns whatever is cached, with no id check and no database load, so the result may be null
	 * or stale.
	 */
	public Animal getAnimalWithoutFetch() {
		return (Animal) getValue(thisTable.animalRelationship);
	}

	/**
	 * As in setAnimal, the id is written before the object because setPartoAnimalId clears the
	 * cached birth record.
	 */
	public void setPartoAnimal(PartoAnimal aPartoAnimal) {
		if (aPartoAnimal == null) {
			setPartoAnimalId(null);
		} else {
			setPartoAnimalId(aPartoAnimal.getOid());
		}
		if (checkRelationshipFieldChanges) addChangedRelationshipField("partoAnimal", aPartoAnimal);
		setValue(thisTable.partoAnimalRelationship, aPartoAnimal);
	}

	/**
	 * Uses the same match-or-reload rule as getAnimal, applied to the birth record key.
	 */
	public PartoAnimal getPartoAnimal() {
		PartoAnimal objectAttribute = (PartoAnimal) getValue(thisTable.partoAnimalRelationship);
		Long partoAnimalId = getPartoAnimalId();
		if (objectAttribute != null) {
			if (objectAttribute.getOid() == null ? partoAnimalId == null : objectAttribute.getOid().equals(partoAnimalId)) {
				return objectAttribute;
			} else {
				setValue(thisTable.partoAnimalRelationship, null);
			}
		}
		if (partoAnimalId != null) {
			objectAttribute = (PartoAnimal) PartoAnimalTable.getCurrent().findOneByPk(partoAnimalId);
			setValue(thisTable.partoAnimalRelationship, objectAttribute);
			return objectAttribute;
		}
		return null;
	}

	public PartoAnimal getPartoAnimalWithoutFetch() {
		return (PartoAnimal) getValue(thisTable.partoAnimalRelationship);
	}

   /**
    * Replaces the whole cached list; the milkings' own lactation ids are not touched here.
    */
   public void setOrdenyosAnimal(ArrayList<OrdenyoAnimal> ordenyosAnimal) {
      if (checkRelationshipFieldChanges) addChangedRelationshipField("ordenyosAnimal", ordenyosAnimal);
      setValue(thisTable.ordenyosAnimalRelationship, ordenyosAnimal);
   }

   public void addOrdenyoAnimal(OrdenyoAnimal ordenyoAnimal) {
      @SuppressWarnings("unchecked")
      ArrayList<OrdenyoAnimal> ordenyosAnimal = (ArrayList<OrdenyoAnimal>) getValueAsArray(thisTable.ordenyosAnimalRelationship);
      if (ordenyosAnimal == null) {
         // For a saved record this loads the list and already stores it; for an unsaved one it
         // returns a fresh empty list that only the next line stores.
         ordenyosAnimal = getOrdenyosAnimal();
         // The list is stored before adding, so the item goes into the same list the object
         // keeps.
         setValue(thisTable.ordenyosAnimalRelationship, ordenyosAnimal);
      }
      // ArrayList accepts duplicates, so adding the same milking twice lists it twice.
      ordenyosAnimal.add(ordenyoAnimal);
      if (checkRelationshipFieldChanges) addChangedRelationshipField("ordenyosAnimal", ordenyosAnimal);
   }

   /**
    * Only acts on a list that is already loaded; if nothing is cached, no item is removed and no
    * change is tracked.
    */
   public void removeOrdenyoAnimal(OrdenyoAnimal ordenyoAnimal) {
      @SuppressWarnings("unchecked")
      ArrayList<OrdenyoAnimal> ordenyosAnimal = (ArrayList<OrdenyoAnimal>) getValueAsArray(thisTable.ordenyosAnimalRelationship);
      if (ordenyosAnimal != null) {
         // ArrayList.remove drops only the first element equal to the argument.
         ordenyosAnimal.remove(ordenyoAnimal);
         if (checkRelationshipFieldChanges) addChangedRelationshipField("ordenyosAnimal", ordenyosAnimal);
      }
   }

	public ArrayList<OrdenyoAnimal> getOrdenyosAnimal() {
		@SuppressWarnings("unchecked")
		ArrayList<OrdenyoAnimal> items = (ArrayList<OrdenyoAnimal>) getValueAsArray(thisTable.ordenyosAnimalRelationship);
		// An unsaved record, with a null oid, gets a new empty list that is not stored, so each
		// call returns a different list until one is set.
		if (items == null) {
			if (getOid() != null) {
				// Loading from the database is not a user change, so tracking is paused
				boolean bOld = checkRelationshipFieldChanges;
				checkRelationshipFieldChanges = false;
				items = retrieveOrdenyosAnimal();
				setValue(thisTable.ordenyosAnimalRelationship, items);
				checkRelationshipFieldChanges = bOld;
			} else {
				items = new ArrayList<OrdenyoAnimal>();
			}
		}
		return items;
	}

	public int getOrdenyosAnimalCount() {
		// Counts rows whose lactation id equals this oid with a single query, then serves later
		// calls from the cached value.
		if (countordenyosAnimal == null) {
			OrdenyoAnimalTable relatedTable = OrdenyoAnimalTable.getCurrent();
			Criteria criteria = new Criteria(relatedTable);
			criteria.addWhereEquals(relatedTable.columnLactanciaAnimalId, getOid());
			countordenyosAnimal = relatedTable.countWithCriteria(criteria);
		}
		return countordenyosAnimal;
	}

	/**
	 * Returns the cached list or null, never triggering a database load.
	 */
	public ArrayList<OrdenyoAnimal> getOrdenyosAnimalWithoutFetch() {
		@SuppressWarnings("unchecked")
		ArrayList<OrdenyoAnimal> items = (ArrayList<OrdenyoAnimal>) getValueAsArray(thisTable.ordenyosAnimalRelationship);
		return items;
	}

	public ArrayList<OrdenyoAnimal> retrieveOrdenyosAnimal() {
		// Queries the milking table by its lactation id column using this record's oid, and does
		// not touch the cache.
		ArrayList<OrdenyoAnimal> items = OrdenyoAnimalTable.getCurrent().findWithColumn(OrdenyoAnimalTable.getCurrent().columnLactanciaAnimalId, getOid());
		return items;
	}

	/**
	 * Returns the same cached list as getOrdenyosAnimalWithoutFetch, or null if nothing has been
	 * loaded.
	 */
	public ArrayList<OrdenyoAnimal> ordenyosAnimalWithoutFetch() {
		@SuppressWarnings("unchecked")
		ArrayList<OrdenyoAnimal> items = (ArrayList<OrdenyoAnimal>) getValueAsArray(thisTable.ordenyosAnimalRelationship);
		return items;
	}

}
