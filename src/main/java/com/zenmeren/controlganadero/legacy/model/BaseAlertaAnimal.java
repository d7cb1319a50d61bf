/*
 * Manages one alert row's column values and its links to related rows, using the column and
 * relationship descriptors of the alert table. Scalar columns are read and written directly
 * through the inherited valuesByColumn store. Foreign keys are wrapped in MDFTableKey objects tied
 * to the table they point at. The two to-one links (animal and alert type) keep a cached object
 * next to the key and reload it by primary key when the two disagree. Each to-many link follows
 * one pattern: a list loaded on first get by querying the child table's back-reference column, add
 * and remove helpers that edit the cached list, a count cached after its first query, and a
 * Parcelable creator that rebuilds the object from a parcel.
 */
package com.zenmeren.controlganadero.legacy.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenmeren.mdf.BaseTableObject;
import com.zenmeren.mdf.MDFTableKey;
import com.zenmeren.mdf.criteria.Criteria;

import java.util.ArrayList;
import java.util.Date;

/**
 * Abstract, so instances come from a concrete class. Every accessor goes through descriptors held
 * by thisTable, so the table that AlertaAnimalTable.getCurrent() returns at construction decides
 * which column and relationship objects an instance uses from then on.
 */
public abstract class BaseAlertaAnimal extends BaseTableObject {

	/**
	 * Typed view of the inherited table. Keeping it lets accessors reach descriptors such as
	 * columnOid or animalRelationship without a cast on each call. It is assigned only in the
	 * constructor and never replaced.
	 */
	private BaseAlertaAnimalTable thisTable;

	/**
	 * Binds the object to the table that AlertaAnimalTable.getCurrent() returns at this moment. A
	 * later change of the current table does not move existing objects, because thisTable is never
	 * reassigned.
	 */
	public BaseAlertaAnimal() {
		super(AlertaAnimalTable.getCurrent());
		// Reads the inherited table field after super has run. The cast succeeds only if that
		// table is a BaseAlertaAnimalTable; any other table makes construction fail with
		// ClassCastException.
		thisTable = (BaseAlertaAnimalTable)table;
	}


	// Getter and setter methods for column oid

	public Long getOid() {
		// The primary key is stored wrapped in an MDFTableKey. A missing or null entry means the
		// row has no oid yet, so null is returned instead of unwrapping.
		MDFTableKey pk = (MDFTableKey)valuesByColumn.get(thisTable.columnOid);
		if (pk == null)
			return null;
		return pk.getValue();
	}

	/**
	 * Returns the stored wrapper itself, so callers can see which table the key was built for. It
	 * is null when no oid is set.
	 */
	public MDFTableKey getOidAsMDFTableKey() {
		return (MDFTableKey)valuesByColumn.get(thisTable.columnOid);
	}

	/**
	 * A Long is wrapped together with this object's own table, so the key records that it
	 * identifies an alert row. Passing null puts null under the column instead of building a key
	 * around a null value.
	 */
	public void setOid(Long value) {
		valuesByColumn.put(thisTable.columnOid,
				value == null ? null : new MDFTableKey(value, thisTable));
	}

	/**
	 * Stores the given key unchanged. Unlike setOid, which always builds the key with thisTable,
	 * this accepts a key built for any table.
	 */
	public void setOidWithMDFTableKey(MDFTableKey value) {
		valuesByColumn.put(thisTable.columnOid, value);
	}

	// Getter and setter methods for column animalId

	public Long getAnimalId() {
		// With no stored key, falls back to the cached Animal's oid. Example: setAnimal with an
		// unsaved animal stores a null key but caches the object. Once that animal's oid becomes
		// 7, this returns 7 without any setter being called again.
		MDFTableKey pk = (MDFTableKey)valuesByColumn.get(thisTable.columnAnimalId);
		if (pk == null) {
			com.zenmeren.controlganadero.legacy.model.Animal tmp = (com.zenmeren.controlganadero.legacy.model.Animal)getValue(thisTable.animalRelationship);
			return tmp == null ? null : tmp.getOid();
		}
		// A stored key always wins over the cached object, even when the two disagree. getAnimal
		// is where such a mismatch gets resolved.
		return pk.getValue();
	}

	/**
	 * Returns the raw stored key only. Unlike getAnimalId it has no fallback, so it is null for a
	 * link made only through an unsaved Animal object.
	 */
	public MDFTableKey getAnimalIdAsMDFTableKey() {
		return (MDFTableKey)valuesByColumn.get(thisTable.columnAnimalId);
	}

	/**
	 * The key is built against AnimalTable, the table it refers to, not against this alert table.
	 */
	public void setAnimalId(Long value) {
		valuesByColumn.put(thisTable.columnAnimalId,
				value == null ? null : new MDFTableKey(value, AnimalTable.getCurrent()));
		// Clearing the cached Animal keeps id and object from disagreeing. Without this step,
		// setAnimalId(null) with a cached animal of oid 7 would still report 7 through
		// getAnimalId's fallback.
		setValue(thisTable.animalRelationship, null);
	}

	/**
	 * Works like setAnimalId but keeps the caller's key as is, including whichever table it names.
	 */
	public void setAnimalIdWithMDFTableKey(MDFTableKey value) {
		valuesByColumn.put(thisTable.columnAnimalId, value);
		// The cache is cleared here as well, so getAnimal cannot return an animal chosen before
		// the key changed.
		setValue(thisTable.animalRelationship, null);
	}

	// Getter and setter methods for column tipoAlertaAnimalId

	public Long getTipoAlertaAnimalId() {
		// Uses the same fallback as getAnimalId. With no stored key, the id comes from the cached
		// TipoAlertaAnimal, or is null when none is cached.
		MDFTableKey pk = (MDFTableKey)valuesByColumn.get(thisTable.columnTipoAlertaAnimalId);
		if (pk == null) {
			com.zenmeren.controlganadero.legacy.model.TipoAlertaAnimal tmp = (com.zenmeren.controlganadero.legacy.model.TipoAlertaAnimal)getValue(thisTable.tipoAlertaAnimalRelationship);
			return tmp == null ? null : tmp.getOid();
		}
		return pk.getValue();
	}

	/**
	 * Raw key only, with no fallback to the cached type object.
	 */
	public MDFTableKey getTipoAlertaAnimalIdAsMDFTableKey() {
		return (MDFTableKey)valuesByColumn.get(thisTable.columnTipoAlertaAnimalId);
	}

	/**
	 * The key is built against TipoAlertaAnimalTable. The cached type object is then dropped, so
	 * the next getTipoAlertaAnimal looks the type up again by this id.
	 */
	public void setTipoAlertaAnimalId(Long value) {
		valuesByColumn.put(thisTable.columnTipoAlertaAnimalId,
				value == null ? null : new MDFTableKey(value, TipoAlertaAnimalTable.getCurrent()));
		setValue(thisTable.tipoAlertaAnimalRelationship, null);
	}

	/**
	 * Keeps the caller's key and, like the Long setter, drops the cached type object.
	 */
	public void setTipoAlertaAnimalIdWithMDFTableKey(MDFTableKey value) {
		valuesByColumn.put(thisTable.columnTipoAlertaAnimalId, value);
		setValue(thisTable.tipoAlertaAnimalRelationship, null);
	}

	// Getter and setter methods for column fecha

	public Date getFecha() {
		// The stored value is cast to Date, so whatever sits under this column must be a Date or
		// null. Any other type fails here with ClassCastException.
		return (Date)valuesByColumn.get(thisTable.columnFecha);
	}

	/**
	 * Stores the given reference directly. No ordering against fechaReferencia or fechaFin is
	 * checked.
	 */
	public void setFecha(Date value) {
		valuesByColumn.put(thisTable.columnFecha, value);
	}

	// Getter and setter methods for column fechaReferencia

	public Date getFechaReferencia() {
		// Read and written as a Date with no link to fecha or fechaFin. Nothing at this level
		// orders or validates the three dates against each other.
		return (Date)valuesByColumn.get(thisTable.columnFechaReferencia);
	}

	public void setFechaReferencia(Date value) {
		valuesByColumn.put(thisTable.columnFechaReferencia, value);
	}

	// Getter and setter methods for column fechaFin

	public Date getFechaFin() {
		// A null end date is stored and returned as null, with no default filled in.
		return (Date)valuesByColumn.get(thisTable.columnFechaFin);
	}

	public void setFechaFin(Date value) {
		valuesByColumn.put(thisTable.columnFechaFin, value);
	}

	// Getter and setter methods for column nombre

	public String getNombre() {
		// Text columns are plain casts to String. No trimming, length check or null replacement
		// happens at this level.
		return (String)valuesByColumn.get(thisTable.columnNombre);
	}

	/**
	 * Null and empty strings are stored exactly as given.
	 */
	public void setNombre(String value) {
		valuesByColumn.put(thisTable.columnNombre, value);
	}

	// Getter and setter methods for column subtitulo

	public String getSubtitulo() {
		// Independent of nombre. Setting one never changes the other.
		return (String)valuesByColumn.get(thisTable.columnSubtitulo);
	}

	public void setSubtitulo(String value) {
		valuesByColumn.put(thisTable.columnSubtitulo, value);
	}

	// Getter and setter methods for column descripcion

	public String getDescripcion() {
		// Same plain String storage as the other text columns, with no size limit applied here.
		return (String)valuesByColumn.get(thisTable.columnDescripcion);
	}

	public void setDescripcion(String value) {
		valuesByColumn.put(thisTable.columnDescripcion, value);
	}

	// Getter and setter methods for column importationId

	public String getImportationId() {
		// Kept as an opaque String. No lookup or uniqueness check is made against other rows.
		return (String)valuesByColumn.get(thisTable.columnImportationId);
	}

	public void setImportationId(String value) {
		valuesByColumn.put(thisTable.columnImportationId, value);
	}

	// Getter and setter methods for column status

	public String getStatus() {
		// Stored as free text. This class defines no allowed set of values for it and does not
		// react when it changes.
		return (String)valuesByColumn.get(thisTable.columnStatus);
	}

	public void setStatus(String value) {
		valuesByColumn.put(thisTable.columnStatus, value);
	}

	// Getter and setter methods for column useralta

	public Long getUseralta() {
		// Unlike the Date-typed columns above, these are read as Long. A value stored under them
		// must be a Long or null, or the cast throws.
		return (Long)valuesByColumn.get(thisTable.columnUseralta);
	}

	/**
	 * The setter is typed Long, so values passed through it always pass the cast in the matching
	 * getter.
	 */
	public void setUseralta(Long value) {
		valuesByColumn.put(thisTable.columnUseralta, value);
	}

	// Getter and setter methods for column usermod

	public Long getUsermod() {
		return (Long)valuesByColumn.get(thisTable.columnUsermod);
	}

	public void setUsermod(Long value) {
		valuesByColumn.put(thisTable.columnUsermod, value);
	}

	// Getter and setter methods for column userbaja

	public Long getUserbaja() {
		return (Long)valuesByColumn.get(thisTable.columnUserbaja);
	}

	public void setUserbaja(Long value) {
		valuesByColumn.put(thisTable.columnUserbaja, value);
	}

	// Getter and setter methods for column fechaalta

	public Long getFechaalta() {
		// fechaalta, fechamod and fechabaja are Long, while fecha, fechaReferencia and fechaFin
		// are Date. Any conversion between the two forms is left to callers.
		return (Long)valuesByColumn.get(thisTable.columnFechaalta);
	}

	public void setFechaalta(Long value) {
		valuesByColumn.put(thisTable.columnFechaalta, value);
	}

	// Getter and setter methods for column fechamod

	public Long getFechamod() {
		return (Long)valuesByColumn.get(thisTable.columnFechamod);
	}

	public void setFechamod(Long value) {
		valuesByColumn.put(thisTable.columnFechamod, value);
	}

	// Getter and setter methods for column fechabaja

	public Long getFechabaja() {
		return (Long)valuesByColumn.get(thisTable.columnFechabaja);
	}

	public void setFechabaja(Long value) {
		valuesByColumn.put(thisTable.columnFechabaja, value);
	}

	// Getter and setter methods for column sinVersion

	public Integer getSinVersion() {
		// Read as Integer. A Long stored under this column would fail the cast, even for a small
		// number such as 1L.
		return (Integer)valuesByColumn.get(thisTable.columnSinVersion);
	}

	public void setSinVersion(Integer value) {
		valuesByColumn.put(thisTable.columnSinVersion, value);
	}

	// Getter and setter methods for relationship animal

	public void setAnimal(com.zenmeren.controlganadero.legacy.model.Animal aAnimal) {
		// The id is set first because setAnimalId clears the cached Animal, and the object is
		// stored last. Swapping the order would leave the relationship empty. An unsaved animal
		// yields a null id, and getAnimalId then reads the oid from the cached object instead.
		if (aAnimal == null) 
			setAnimalId(null);
		else
			setAnimalId(aAnimal.getOid());
		// A change is recorded only while checkRelationshipFieldChanges is true. The object as
		// passed, null included, is what is handed to addChangedRelationshipField.
		if (checkRelationshipFieldChanges)
			addChangedRelationshipField("animal", aAnimal);
		setValue(thisTable.animalRelationship, aAnimal);
	}

	/**
	 * Returns the cached Animal only while its oid still equals the current animal id. A mismatch
	 * drops it and reloads by id. With no id and no cached object, the result is null and nothing
	 * is queried.
	 */
	public com.zenmeren.controlganadero.legacy.model.Animal getAnimal() {
		com.zenmeren.controlganadero.legacy.model.Animal animal = (com.zenmeren.controlganadero.legacy.model.Animal)getValue(thisTable.animalRelationship);
		// getAnimalId may itself return the cached object's oid when no key is stored. In that
		// case the match test below passes both for a saved cached animal and for an unsaved one
		// with a null oid.
		Long animalId = getAnimalId();
		if (animal != null) {
			// Null-safe equality: an oid of null matches only a null id. This keeps an unsaved
			// cached animal when no key has been stored.
			if (animal.getOid() == null ? animalId == null : animal.getOid().equals(animalId))
				return animal;
			setValue(thisTable.animalRelationship, null);
		}
		if (animalId != null) {
			// Whatever findOneByPk returns is cached, including null when no row matches. A null
			// cache sends the next call back to this lookup.
			animal = (com.zenmeren.controlganadero.legacy.model.Animal)AnimalTable.getCurrent().findOneByPk(animalId);
			setValue(thisTable.animalRelationship, animal);
			return animal;
		}
		return null;
	}

	/**
	 * Returns only what is cached and never queries. The result is null until getAnimal or
	 * setAnimal has stored an object.
	 */
	public com.zenmeren.controlganadero.legacy.model.Animal getAnimalWithoutFetch() {
		return (com.zenmeren.controlganadero.legacy.model.Animal)getValue(thisTable.animalRelationship);
	}

	// Getter and setter methods for relationship tipoAlertaAnimal

	public void setTipoAlertaAnimal(com.zenmeren.controlganadero.legacy.model.TipoAlertaAnimal aTipoAlertaAnimal) {
		// Same ordering rule as setAnimal: the id setter clears the cached type, so the object has
		// to be stored after it.
		if (aTipoAlertaAnimal == null) 
			setTipoAlertaAnimalId(null);
		else
			setTipoAlertaAnimalId(aTipoAlertaAnimal.getOid());
		// Records the passed type object, null included, only when change tracking is switched on.
		if (checkRelationshipFieldChanges)
			addChangedRelationshipField("tipoAlertaAnimal", aTipoAlertaAnimal);
		setValue(thisTable.tipoAlertaAnimalRelationship, aTipoAlertaAnimal);
	}

	public com.zenmeren.controlganadero.legacy.model.TipoAlertaAnimal getTipoAlertaAnimal() {
		// Mirrors getAnimal. A cached type is kept only if its oid matches the current id;
		// otherwise it is dropped and fetched from TipoAlertaAnimalTable by primary key.
		com.zenmeren.controlganadero.legacy.model.TipoAlertaAnimal tipoAlertaAnimal = (com.zenmeren.controlganadero.legacy.model.TipoAlertaAnimal)getValue(thisTable.tipoAlertaAnimalRelationship);
		Long tipoAlertaAnimalId = getTipoAlertaAnimalId();
		if (tipoAlertaAnimal != null) {
			if (tipoAlertaAnimal.getOid() == null ? tipoAlertaAnimalId == null : tipoAlertaAnimal.getOid().equals(tipoAlertaAnimalId))
				return tipoAlertaAnimal;
			setValue(thisTable.tipoAlertaAnimalRelationship, null);
		}
		if (tipoAlertaAnimalId != null) {
			// A null lookup result is cached as null too, so a missing type row is looked up again
			// on every call.
			tipoAlertaAnimal = (com.zenmeren.controlganadero.legacy.model.TipoAlertaAnimal)TipoAlertaAnimalTable.getCurrent().findOneByPk(tipoAlertaAnimalId);
			setValue(thisTable.tipoAlertaAnimalRelationship, tipoAlertaAnimal);
			return tipoAlertaAnimal;
		}
		return null;
	}

	/**
	 * Reads the cache only. No query runs and the cached type is not compared with the current id.
	 */
	public com.zenmeren.controlganadero.legacy.model.TipoAlertaAnimal getTipoAlertaAnimalWithoutFetch() {
		return (com.zenmeren.controlganadero.legacy.model.TipoAlertaAnimal)getValue(thisTable.tipoAlertaAnimalRelationship);
	}

	// Getter and setter methods for relationship animalesAlertaInseminacionesAnimales

	public void setAnimalesAlertaInseminacionesAnimales(ArrayList<com.zenmeren.controlganadero.legacy.model.Animal> values) {
		// Holds Animal rows whose columnAlertaInseminacionAnimalId points at this alert. The
		// change is recorded before the list is stored, and only while
		// checkRelationshipFieldChanges is true.
		if (checkRelationshipFieldChanges)
			addChangedRelationshipField("animalesAlertaInseminacionesAnimales", values);
		setValue(thisTable.animalesAlertaInseminacionesAnimalesRelationship, values);
	}

	/**
	 * Appends one element to this relationship's cached list. The list is stored before the
	 * element is added, which relies on the stored list and the local variable being the same
	 * object.
	 */
	public void addAnimalesAlertaInseminacionAnimal(com.zenmeren.controlganadero.legacy.model.Animal element) {
		ArrayList<com.zenmeren.controlganadero.legacy.model.Animal> values;
		values = (ArrayList<com.zenmeren.controlganadero.legacy.model.Animal>)getValueAsArray(thisTable.animalesAlertaInseminacionesAnimalesRelationship);
		// Creating a list here does not load stored rows. Once this list is cached, the getter
		// finds it and skips its query, so the list will not include rows that exist only in the
		// database.
		if (values == null) {
			values = new ArrayList<com.zenmeren.controlganadero.legacy.model.Animal>();
			setValue(thisTable.animalesAlertaInseminacionesAnimalesRelationship, values);
		}
		// Duplicates are not checked, so the same element can be added twice.
		values.add(element);
		// The whole list is reported as the changed value, not just the element that was added.
		if (checkRelationshipFieldChanges)
			addChangedRelationshipField("animalesAlertaInseminacionesAnimales", values);
	}

	/**
	 * With no cached list the call does nothing: no list is created, no query runs and no change
	 * is recorded.
	 */
	public void removeAnimalesAlertaInseminacionAnimal(com.zenmeren.controlganadero.legacy.model.Animal element) {
		ArrayList<com.zenmeren.controlganadero.legacy.model.Animal> values;
		values = (ArrayList<com.zenmeren.controlganadero.legacy.model.Animal>)getValueAsArray(thisTable.animalesAlertaInseminacionesAnimalesRelationship);
		if (values != null) {
			// ArrayList.remove(Object) drops only the first element equal to the argument, as
			// decided by equals. If the element was added twice, one copy stays.
			values.remove(element);
			if (checkRelationshipFieldChanges)
				addChangedRelationshipField("animalesAlertaInseminacionesAnimales", values);
		}
	}

	public ArrayList<com.zenmeren.controlganadero.legacy.model.Animal> getAnimalesAlertaInseminacionesAnimales() {
		ArrayList<com.zenmeren.controlganadero.legacy.model.Animal> values = (ArrayList<com.zenmeren.controlganadero.legacy.model.Animal>)getValueAsArray(thisTable.animalesAlertaInseminacionesAnimalesRelationship);
		// Lazy load: the database is queried only when no list is cached. After the first
		// successful load, later calls return the cached list.
		if (values == null) {
			// Without an oid there is no value to match children against, so no query runs.
			if (getOid() != null) {
				// Change tracking is switched off while fetching and storing, so any check of
				// checkRelationshipFieldChanges made during that time sees false. The earlier
				// value is restored afterwards rather than forced back to true.
				boolean oldCheckRelationshipFieldChanges = checkRelationshipFieldChanges;
				checkRelationshipFieldChanges = false;
				values = retrieveAnimalesAlertaInseminacionesAnimales();
				setValue(thisTable.animalesAlertaInseminacionesAnimalesRelationship, values);
				checkRelationshipFieldChanges = oldCheckRelationshipFieldChanges;
			}
			else
				values = new ArrayList<com.zenmeren.controlganadero.legacy.model.Animal>();
		}
		// An unsaved alert gets a fresh empty list that is not cached. Elements added to that
		// returned list do not reach this object, so new links have to go through the add method.
		return values;
	}

	/**
	 * Null until the first count call. Nothing in this class resets it, so later add, remove or
	 * set calls leave the number returned unchanged.
	 */
	private Integer countanimalesAlertaInseminacionesAnimales;
	public int getAnimalesAlertaInseminacionesAnimalesCount() {
		// Counts AnimalTable rows whose columnAlertaInseminacionAnimalId equals this oid, querying
		// only on the first call. It counts stored rows, not the cached list. With three stored
		// children and a fourth added in memory, it still returns three.
		if (countanimalesAlertaInseminacionesAnimales == null) {
			AnimalTable relatedTable = AnimalTable.getCurrent();
			Criteria criteria = new Criteria(relatedTable);
			criteria.addWhereEquals(relatedTable.columnAlertaInseminacionAnimalId, getOid());
			countanimalesAlertaInseminacionesAnimales = relatedTable.countWithCriteria(criteria);
		}
		return countanimalesAlertaInseminacionesAnimales;
	}

	/**
	 * Reads the cache only. Null means nothing has been cached yet; no query runs.
	 */
	public ArrayList<com.zenmeren.controlganadero.legacy.model.Animal> getAnimalesAlertaInseminacionesAnimalesWithoutFetch() {
		return (ArrayList<com.zenmeren.controlganadero.legacy.model.Animal>)getValueAsArray(thisTable.animalesAlertaInseminacionesAnimalesRelationship);
	}
	
	public ArrayList<com.zenmeren.controlganadero.legacy.model.Animal> retrieveAnimalesAlertaInseminacionesAnimales() {
		// Queries on each call and does not touch the cache. The getter uses it to fill the cache,
		// and callers can use it for a fresh read that leaves the cached list untouched.
		return AnimalTable.getCurrent().findWithColumn(AnimalTable.getCurrent().columnAlertaInseminacionAnimalId, getOid());
	}

	/**
	 * Returns the same thing as getAnimalesAlertaInseminacionesAnimalesWithoutFetch; both only
	 * read the cache.
	 */
	public ArrayList<com.zenmeren.controlganadero.legacy.model.Animal> animalesAlertaInseminacionesAnimalesWithoutFetch() {
		return (ArrayList<com.zenmeren.controlganadero.legacy.model.Animal>)getValueAsArray(thisTable.animalesAlertaInseminacionesAnimalesRelationship);
	}

	// Getter and setter methods for relationship animalesFallecimiento

	public void setAnimalesFallecimiento(ArrayList<com.zenmeren.controlganadero.legacy.model.Animal> values) {
		// Animal rows linked through columnAlertaFallecimientoAnimalId. This list has the same
		// element type as animalesAlertaInseminacionesAnimales, but the two are cached and tracked
		// separately.
		if (checkRelationshipFieldChanges)
			addChangedRelationshipField("animalesFallecimiento", values);
		setValue(thisTable.animalesFallecimientoRelationship, values);
	}

	/**
	 * Despite its generic name, this adds only to the animalesFallecimiento list. The other Animal
	 * list has its own add method.
	 */
	public void addAnimal(com.zenmeren.controlganadero.legacy.model.Animal element) {
		ArrayList<com.zenmeren.controlganadero.legacy.model.Animal> values;
		values = (ArrayList<com.zenmeren.controlganadero.legacy.model.Animal>)getValueAsArray(thisTable.animalesFallecimientoRelationship);
		if (values == null) {
			values = new ArrayList<com.zenmeren.controlganadero.legacy.model.Animal>();
			setValue(thisTable.animalesFallecimientoRelationship, values);
		}
		values.add(element);
		if (checkRelationshipFieldChanges)
			addChangedRelationshipField("animalesFallecimiento", values);
	}

	/**
	 * Removes from the animalesFallecimiento list only, and does nothing when that list has not
	 * been cached.
	 */
	public void removeAnimal(com.zenmeren.controlganadero.legacy.model.Animal element) {
		ArrayList<com.zenmeren.controlganadero.legacy.model.Animal> values;
		values = (ArrayList<com.zenmeren.controlganadero.legacy.model.Animal>)getValueAsArray(thisTable.animalesFallecimientoRelationship);
		if (values != null) {
			values.remove(element);
			if (checkRelationshipFieldChanges)
				addChangedRelationshipField("animalesFallecimiento", values);
		}
	}

	public ArrayList<com.zenmeren.controlganadero.legacy.model.Animal> getAnimalesFallecimiento() {
		ArrayList<com.zenmeren.controlganadero.legacy.model.Animal> values = (ArrayList<com.zenmeren.controlganadero.legacy.model.Animal>)getValueAsArray(thisTable.animalesFallecimientoRelationship);
		// Same lazy load as the other lists: the query runs only when nothing is cached and the
		// alert already has an oid.
		if (values == null) {
			if (getOid() != null) {
				boolean oldCheckRelationshipFieldChanges = checkRelationshipFieldChanges;
				checkRelationshipFieldChanges = false;
				values = retrieveAnimalesFallecimiento();
				setValue(thisTable.animalesFallecimientoRelationship, values);
				checkRelationshipFieldChanges = oldCheckRelationshipFieldChanges;
			}
			else
				values = new ArrayList<com.zenmeren.controlganadero.legacy.model.Animal>();
		}
		// Returns the cached list when one exists, even if it was started by addAnimal and never
		// loaded from the database.
		return values;
	}

	/**
	 * Separate cache from the inseminaciones Animal count. Counting one relationship never fills
	 * the other.
	 */
	private Integer countanimalesFallecimiento;
	public int getAnimalesFallecimientoCount() {
		// Counts against columnAlertaFallecimientoAnimalId, the same column
		// retrieveAnimalesFallecimiento filters on, so count and list describe the same stored
		// rows.
		if (countanimalesFallecimiento == null) {
			AnimalTable relatedTable = AnimalTable.getCurrent();
			Criteria criteria = new Criteria(relatedTable);
			criteria.addWhereEquals(relatedTable.columnAlertaFallecimientoAnimalId, getOid());
			countanimalesFallecimiento = relatedTable.countWithCriteria(criteria);
		}
		return countanimalesFallecimiento;
	}

	public ArrayList<com.zenmeren.controlganadero.legacy.model.Animal> getAnimalesFallecimientoWithoutFetch() {
		return (ArrayList<com.zenmeren.controlganadero.legacy.model.Animal>)getValueAsArray(thisTable.animalesFallecimientoRelationship);
	}
	
	public ArrayList<com.zenmeren.controlganadero.legacy.model.Animal> retrieveAnimalesFallecimiento() {
		// Fresh query by this oid on each call; the cached list is neither read nor replaced.
		return AnimalTable.getCurrent().findWithColumn(AnimalTable.getCurrent().columnAlertaFallecimientoAnimalId, getOid());
	}

	/**
	 * Same cache-only read as getAnimalesFallecimientoWithoutFetch.
	 */
	public ArrayList<com.zenmeren.controlganadero.legacy.model.Animal> animalesFallecimientoWithoutFetch() {
		return (ArrayList<com.zenmeren.controlganadero.legacy.model.Animal>)getValueAsArray(thisTable.animalesFallecimientoRelationship);
	}

	// Getter and setter methods for relationship inseminacionesAnimal45Dias

	public void setInseminacionesAnimal45Dias(ArrayList<com.zenmeren.controlganadero.legacy.model.InseminacionAnimal> values) {
		// InseminacionAnimal rows linked through columnAlertaAnimal45DiasId. The list is stored
		// without filtering, so this method does not check that its elements carry that link.
		if (checkRelationshipFieldChanges)
			addChangedRelationshipField("inseminacionesAnimal45Dias", values);
		setValue(thisTable.inseminacionesAnimal45DiasRelationship, values);
	}

	/**
	 * Appends to the 45-day list only. Nothing writes columnAlertaAnimal45DiasId on the element;
	 * the link lives only in this cached list until it is saved elsewhere.
	 */
	public void addInseminacionAnimal45Dias(com.zenmeren.controlganadero.legacy.model.InseminacionAnimal element) {
		ArrayList<com.zenmeren.controlganadero.legacy.model.InseminacionAnimal> values;
		values = (ArrayList<com.zenmeren.controlganadero.legacy.model.InseminacionAnimal>)getValueAsArray(thisTable.inseminacionesAnimal45DiasRelationship);
		if (values == null) {
			values = new ArrayList<com.zenmeren.controlganadero.legacy.model.InseminacionAnimal>();
			setValue(thisTable.inseminacionesAnimal45DiasRelationship, values);
		}
		values.add(element);
		if (checkRelationshipFieldChanges)
			addChangedRelationshipField("inseminacionesAnimal45Dias", values);
	}

	/**
	 * A no-op when the 45-day list is not cached, and otherwise removes the first equal element.
	 */
	public void removeInseminacionAnimal45Dias(com.zenmeren.controlganadero.legacy.model.InseminacionAnimal element) {
		ArrayList<com.zenmeren.controlganadero.legacy.model.InseminacionAnimal> values;
		values = (ArrayList<com.zenmeren.controlganadero.legacy.model.InseminacionAnimal>)getValueAsArray(thisTable.inseminacionesAnimal45DiasRelationship);
		if (values != null) {
			values.remove(element);
			if (checkRelationshipFieldChanges)
				addChangedRelationshipField("inseminacionesAnimal45Dias", values);
		}
	}

	public ArrayList<com.zenmeren.controlganadero.legacy.model.InseminacionAnimal> getInseminacionesAnimal45Dias() {
		ArrayList<com.zenmeren.controlganadero.legacy.model.InseminacionAnimal> values = (ArrayList<com.zenmeren.controlganadero.legacy.model.InseminacionAnimal>)getValueAsArray(thisTable.inseminacionesAnimal45DiasRelationship);
		// Queries InseminacionAnimalTable only when nothing is cached and getOid() is not null; an
		// unsaved alert gets an uncached empty list.
		if (values == null) {
			if (getOid() != null) {
				boolean oldCheckRelationshipFieldChanges = checkRelationshipFieldChanges;
				checkRelationshipFieldChanges = false;
				values = retrieveInseminacionesAnimal45Dias();
				setValue(thisTable.inseminacionesAnimal45DiasRelationship, values);
				checkRelationshipFieldChanges = oldCheckRelationshipFieldChanges;
			}
			else
				values = new ArrayList<com.zenmeren.controlganadero.legacy.model.InseminacionAnimal>();
		}
		return values;
	}

	/**
	 * Cached separately from the 90-day count, and each uses its own column, so the two numbers
	 * are computed independently.
	 */
	private Integer countinseminacionesAnimal45Dias;
	public int getInseminacionesAnimal45DiasCount() {
		// One countWithCriteria query on the first call, matching columnAlertaAnimal45DiasId to
		// this oid; later calls reuse the stored Integer.
		if (countinseminacionesAnimal45Dias == null) {
			InseminacionAnimalTable relatedTable = InseminacionAnimalTable.getCurrent();
			Criteria criteria = new Criteria(relatedTable);
			criteria.addWhereEquals(relatedTable.columnAlertaAnimal45DiasId, getOid());
			countinseminacionesAnimal45Dias = relatedTable.countWithCriteria(criteria);
		}
		return countinseminacionesAnimal45Dias;
	}

	public ArrayList<com.zenmeren.controlganadero.legacy.model.InseminacionAnimal> getInseminacionesAnimal45DiasWithoutFetch() {
		return (ArrayList<com.zenmeren.controlganadero.legacy.model.InseminacionAnimal>)getValueAsArray(thisTable.inseminacionesAnimal45DiasRelationship);
	}
	
	public ArrayList<com.zenmeren.controlganadero.legacy.model.InseminacionAnimal> retrieveInseminacionesAnimal45Dias() {
		// Returns every InseminacionAnimal row whose columnAlertaAnimal45DiasId equals this oid,
		// without caching the result.
		return InseminacionAnimalTable.getCurrent().findWithColumn(InseminacionAnimalTable.getCurrent().columnAlertaAnimal45DiasId, getOid());
	}

	public ArrayList<com.zenmeren.controlganadero.legacy.model.InseminacionAnimal> inseminacionesAnimal45DiasWithoutFetch() {
		return (ArrayList<com.zenmeren.controlganadero.legacy.model.InseminacionAnimal>)getValueAsArray(thisTable.inseminacionesAnimal45DiasRelationship);
	}

	// Getter and setter methods for relationship inseminacionesAnimal90Dias

	public void setInseminacionesAnimal90Dias(ArrayList<com.zenmeren.controlganadero.legacy.model.InseminacionAnimal> values) {
		// InseminacionAnimal rows linked through columnAlertaAnimal90DiasId. The element type
		// matches the 45-day list, but each list has its own descriptor and cache.
		if (checkRelationshipFieldChanges)
			addChangedRelationshipField("inseminacionesAnimal90Dias", values);
		setValue(thisTable.inseminacionesAnimal90DiasRelationship, values);
	}

	/**
	 * Adds to the 90-day list only. An element added here and to the 45-day list appears in both
	 * cached lists.
	 */
	public void addInseminacionAnimal90Dias(com.zenmeren.controlganadero.legacy.model.InseminacionAnimal element) {
		ArrayList<com.zenmeren.controlganadero.legacy.model.InseminacionAnimal> values;
		values = (ArrayList<com.zenmeren.controlganadero.legacy.model.InseminacionAnimal>)getValueAsArray(thisTable.inseminacionesAnimal90DiasRelationship);
		if (values == null) {
			values = new ArrayList<com.zenmeren.controlganadero.legacy.model.InseminacionAnimal>();
			setValue(thisTable.inseminacionesAnimal90DiasRelationship, values);
		}
		values.add(element);
		if (checkRelationshipFieldChanges)
			addChangedRelationshipField("inseminacionesAnimal90Dias", values);
	}

	/**
	 * Only the 90-day list is touched, and only when it is already cached.
	 */
	public void removeInseminacionAnimal90Dias(com.zenmeren.controlganadero.legacy.model.InseminacionAnimal element) {
		ArrayList<com.zenmeren.controlganadero.legacy.model.InseminacionAnimal> values;
		values = (ArrayList<com.zenmeren.controlganadero.legacy.model.InseminacionAnimal>)getValueAsArray(thisTable.inseminacionesAnimal90DiasRelationship);
		if (values != null) {
			values.remove(element);
			if (checkRelationshipFieldChanges)
				addChangedRelationshipField("inseminacionesAnimal90Dias", values);
		}
	}

	public ArrayList<com.zenmeren.controlganadero.legacy.model.InseminacionAnimal> getInseminacionesAnimal90Dias() {
		ArrayList<com.zenmeren.controlganadero.legacy.model.InseminacionAnimal> values = (ArrayList<com.zenmeren.controlganadero.legacy.model.InseminacionAnimal>)getValueAsArray(thisTable.inseminacionesAnimal90DiasRelationship);
		// Lazy fetch through retrieveInseminacionesAnimal90Dias, with change tracking paused
		// during the fetch and store.
		if (values == null) {
			if (getOid() != null) {
				boolean oldCheckRelationshipFieldChanges = checkRelationshipFieldChanges;
				checkRelationshipFieldChanges = false;
				values = retrieveInseminacionesAnimal90Dias();
				setValue(thisTable.inseminacionesAnimal90DiasRelationship, values);
				checkRelationshipFieldChanges = oldCheckRelationshipFieldChanges;
			}
			else
				values = new ArrayList<com.zenmeren.controlganadero.legacy.model.InseminacionAnimal>();
		}
		return values;
	}

	private Integer countinseminacionesAnimal90Dias;
	public int getInseminacionesAnimal90DiasCount() {
		// Counts rows matching columnAlertaAnimal90DiasId, with the query run once; the cached
		// number is unaffected by edits to the in-memory list.
		if (countinseminacionesAnimal90Dias == null) {
			InseminacionAnimalTable relatedTable = InseminacionAnimalTable.getCurrent();
			Criteria criteria = new Criteria(relatedTable);
			criteria.addWhereEquals(relatedTable.columnAlertaAnimal90DiasId, getOid());
			countinseminacionesAnimal90Dias = relatedTable.countWithCriteria(criteria);
		}
		return countinseminacionesAnimal90Dias;
	}

	public ArrayList<com.zenmeren.controlganadero.legacy.model.InseminacionAnimal> getInseminacionesAnimal90DiasWithoutFetch() {
		return (ArrayList<com.zenmeren.controlganadero.legacy.model.InseminacionAnimal>)getValueAsArray(thisTable.inseminacionesAnimal90DiasRelationship);
	}
	
	public ArrayList<com.zenmeren.controlganadero.legacy.model.InseminacionAnimal> retrieveInseminacionesAnimal90Dias() {
		// Uncached query filtering InseminacionAnimalTable by columnAlertaAnimal90DiasId.
		return InseminacionAnimalTable.getCurrent().findWithColumn(InseminacionAnimalTable.getCurrent().columnAlertaAnimal90DiasId, getOid());
	}

	public ArrayList<com.zenmeren.controlganadero.legacy.model.InseminacionAnimal> inseminacionesAnimal90DiasWithoutFetch() {
		return (ArrayList<com.zenmeren.controlganadero.legacy.model.InseminacionAnimal>)getValueAsArray(thisTable.inseminacionesAnimal90DiasRelationship);
	}

	// Getter and setter methods for relationship partosAnimalesInseminacion

	public void setPartosAnimalesInseminacion(ArrayList<com.zenmeren.controlganadero.legacy.model.PartoAnimal> values) {
		// PartoAnimal rows linked through columnAlertaInseminacionAnimalId on PartoAnimalTable.
		// The column name matches the one used for the Animal relationship, but it belongs to a
		// different table.
		if (checkRelationshipFieldChanges)
			addChangedRelationshipField("partosAnimalesInseminacion", values);
		setValue(thisTable.partosAnimalesInseminacionRelationship, values);
	}

	/**
	 * Appends to the parto list, creating and storing it first when none is cached. Duplicates are
	 * allowed.
	 */
	public void addPartoAnimaleInseminacion(com.zenmeren.controlganadero.legacy.model.PartoAnimal element) {
		ArrayList<com.zenmeren.controlganadero.legacy.model.PartoAnimal> values;
		values = (ArrayList<com.zenmeren.controlganadero.legacy.model.PartoAnimal>)getValueAsArray(thisTable.partosAnimalesInseminacionRelationship);
		if (values == null) {
			values = new ArrayList<com.zenmeren.controlganadero.legacy.model.PartoAnimal>();
			setValue(thisTable.partosAnimalesInseminacionRelationship, values);
		}
		values.add(element);
		if (checkRelationshipFieldChanges)
			addChangedRelationshipField("partosAnimalesInseminacion", values);
	}

	/**
	 * Does nothing without a cached list; otherwise it removes the first equal PartoAnimal and
	 * reports the list as changed.
	 */
	public void removePartoAnimaleInseminacion(com.zenmeren.controlganadero.legacy.model.PartoAnimal element) {
		ArrayList<com.zenmeren.controlganadero.legacy.model.PartoAnimal> values;
		values = (ArrayList<com.zenmeren.controlganadero.legacy.model.PartoAnimal>)getValueAsArray(thisTable.partosAnimalesInseminacionRelationship);
		if (values != null) {
			values.remove(element);
			if (checkRelationshipFieldChanges)
				addChangedRelationshipField("partosAnimalesInseminacion", values);
		}
	}

	public ArrayList<com.zenmeren.controlganadero.legacy.model.PartoAnimal> getPartosAnimalesInseminacion() {
		ArrayList<com.zenmeren.controlganadero.legacy.model.PartoAnimal> values = (ArrayList<com.zenmeren.controlganadero.legacy.model.PartoAnimal>)getValueAsArray(thisTable.partosAnimalesInseminacionRelationship);
		// Loads the parto list from PartoAnimalTable on first access for a saved alert; otherwise
		// it behaves like the other lazy getters.
		if (values == null) {
			if (getOid() != null) {
				boolean oldCheckRelationshipFieldChanges = checkRelationshipFieldChanges;
				checkRelationshipFieldChanges = false;
				values = retrievePartosAnimalesInseminacion();
				setValue(thisTable.partosAnimalesInseminacionRelationship, values);
				checkRelationshipFieldChanges = oldCheckRelationshipFieldChanges;
			}
			else
				values = new ArrayList<com.zenmeren.controlganadero.legacy.model.PartoAnimal>();
		}
		return values;
	}

	private Integer countpartosAnimalesInseminacion;
	/**
	 * Counts PartoAnimalTable rows, not AnimalTable rows, even though the filter column shares its
	 * name with the Animal relationship's column.
	 */
	public int getPartosAnimalesInseminacionCount() {
		if (countpartosAnimalesInseminacion == null) {
			PartoAnimalTable relatedTable = PartoAnimalTable.getCurrent();
			Criteria criteria = new Criteria(relatedTable);
			criteria.addWhereEquals(relatedTable.columnAlertaInseminacionAnimalId, getOid());
			countpartosAnimalesInseminacion = relatedTable.countWithCriteria(criteria);
		}
		return countpartosAnimalesInseminacion;
	}

	public ArrayList<com.zenmeren.controlganadero.legacy.model.PartoAnimal> getPartosAnimalesInseminacionWithoutFetch() {
		return (ArrayList<com.zenmeren.controlganadero.legacy.model.PartoAnimal>)getValueAsArray(thisTable.partosAnimalesInseminacionRelationship);
	}
	
	public ArrayList<com.zenmeren.controlganadero.legacy.model.PartoAnimal> retrievePartosAnimalesInseminacion() {
		// Fresh query on each call; the cache stays as it was.
		return PartoAnimalTable.getCurrent().findWithColumn(PartoAnimalTable.getCurrent().columnAlertaInseminacionAnimalId, getOid());
	}

	public ArrayList<com.zenmeren.controlganadero.legacy.model.PartoAnimal> partosAnimalesInseminacionWithoutFetch() {
		return (ArrayList<com.zenmeren.controlganadero.legacy.model.PartoAnimal>)getValueAsArray(thisTable.partosAnimalesInseminacionRelationship);
	}

	// Getter and setter methods for relationship partosAnimalesInseminacion120Dias

	public void setPartosAnimalesInseminacion120Dias(ArrayList<com.zenmeren.controlganadero.legacy.model.PartoAnimal> values) {
		if (checkRelationshipFieldChanges)
			addChangedRelationshipField("partosAnimalesInseminacion120Dias", values);
		setValue(thisTable.partosAnimalesInseminacion120DiasRelationship, values);
	}

	/**
	 * Parto rows linked through columnAlertaInseminacionAnimal120DiasId. This list is separate
	 * from partosAnimalesInseminacion even though both hold PartoAnimal.
	 */
	public void addPartoAnimaleInseminacion120Dias(com.zenmeren.controlganadero.legacy.model.PartoAnimal element) {
		ArrayList<com.zenmeren.controlganadero.legacy.model.PartoAnimal> values;
		values = (ArrayList<com.zenmeren.controlganadero.legacy.model.PartoAnimal>)getValueAsArray(thisTable.partosAnimalesInseminacion120DiasRelationship);
		if (values == null) {
			values = new ArrayList<com.zenmeren.controlganadero.legacy.model.PartoAnimal>();
			setValue(thisTable.partosAnimalesInseminacion120DiasRelationship, values);
		}
		values.add(element);
		if (checkRelationshipFieldChanges)
			addChangedRelationshipField("partosAnimalesInseminacion120Dias", values);
	}

	/**
	 * Removes from the 120-day parto list only, when it is cached.
	 */
	public void removePartoAnimaleInseminacion120Dias(com.zenmeren.controlganadero.legacy.model.PartoAnimal element) {
		ArrayList<com.zenmeren.controlganadero.legacy.model.PartoAnimal> values;
		values = (ArrayList<com.zenmeren.controlganadero.legacy.model.PartoAnimal>)getValueAsArray(thisTable.partosAnimalesInseminacion120DiasRelationship);
		if (values != null) {
			values.remove(element);
			if (checkRelationshipFieldChanges)
				addChangedRelationshipField("partosAnimalesInseminacion120Dias", values);
		}
	}

	public ArrayList<com.zenmeren.controlganadero.legacy.model.PartoAnimal> getPartosAnimalesInseminacion120Dias() {
		ArrayList<com.zenmeren.controlganadero.legacy.model.PartoAnimal> values = (ArrayList<com.zenmeren.controlganadero.legacy.model.PartoAnimal>)getValueAsArray(thisTable.partosAnimalesInseminacion120DiasRelationship);
		// The first access for a saved alert queries by columnAlertaInseminacionAnimal120DiasId
		// and caches the result for later calls.
		if (values == null) {
			if (getOid() != null) {
				boolean oldCheckRelationshipFieldChanges = checkRelationshipFieldChanges;
				checkRelationshipFieldChanges = false;
				values = retrievePartosAnimalesInseminacion120Dias();
				setValue(thisTable.partosAnimalesInseminacion120DiasRelationship, values);
				checkRelationshipFieldChanges = oldCheckRelationshipFieldChanges;
			}
			else
				values = new ArrayList<com.zenmeren.controlganadero.legacy.model.PartoAnimal>();
		}
		return values;
	}

	private Integer countpartosAnimalesInseminacion120Dias;
	/**
	 * Counted once through columnAlertaInseminacionAnimal120DiasId and then reused, regardless of
	 * later changes to the parto lists.
	 */
	public int getPartosAnimalesInseminacion120DiasCount() {
		if (countpartosAnimalesInseminacion120Dias == null) {
			PartoAnimalTable relatedTable = PartoAnimalTable.getCurrent();
			Criteria criteria = new Criteria(relatedTable);
			criteria.addWhereEquals(relatedTable.columnAlertaInseminacionAnimal120DiasId, getOid());
			countpartosAnimalesInseminacion120Dias = relatedTable.countWithCriteria(criteria);
		}
		return countpartosAnimalesInseminacion120Dias;
	}

	public ArrayList<com.zenmeren.controlganadero.legacy.model.PartoAnimal> getPartosAnimalesInseminacion120DiasWithoutFetch() {
		return (ArrayList<com.zenmeren.controlganadero.legacy.model.PartoAnimal>)getValueAsArray(thisTable.partosAnimalesInseminacion120DiasRelationship);
	}
	
	public ArrayList<com.zenmeren.controlganadero.legacy.model.PartoAnimal> retrievePartosAnimalesInseminacion120Dias() {
		// Uncached query for PartoAnimal rows whose 120-day column equals this oid.
		return PartoAnimalTable.getCurrent().findWithColumn(PartoAnimalTable.getCurrent().columnAlertaInseminacionAnimal120DiasId, getOid());
	}

	public ArrayList<com.zenmeren.controlganadero.legacy.model.PartoAnimal> partosAnimalesInseminacion120DiasWithoutFetch() {
		return (ArrayList<com.zenmeren.controlganadero.legacy.model.PartoAnimal>)getValueAsArray(thisTable.partosAnimalesInseminacion120DiasRelationship);
	}

	// Getter and setter methods for relationship chequeosAnimalAlertaSecado

	public void setChequeosAnimalAlertaSecado(ArrayList<com.zenmeren.controlganadero.legacy.model.ChequeoAnimal> values) {
		// ChequeoAnimal rows linked through columnAlertaAnimalSecadoId. Three ChequeoAnimal
		// relationships follow, each with its own column and its own cache.
		if (checkRelationshipFieldChanges)
			addChangedRelationshipField("chequeosAnimalAlertaSecado", values);
		setValue(thisTable.chequeosAnimalAlertaSecadoRelationship, values);
	}

	/**
	 * Adds to the secado check list only. Adding the same check to another ChequeoAnimal list is a
	 * separate call.
	 */
	public void addChequeoAnimalAlertaSecado(com.zenmeren.controlganadero.legacy.model.ChequeoAnimal element) {
		ArrayList<com.zenmeren.controlganadero.legacy.model.ChequeoAnimal> values;
		values = (ArrayList<com.zenmeren.controlganadero.legacy.model.ChequeoAnimal>)getValueAsArray(thisTable.chequeosAnimalAlertaSecadoRelationship);
		if (values == null) {
			values = new ArrayList<com.zenmeren.controlganadero.legacy.model.ChequeoAnimal>();
			setValue(thisTable.chequeosAnimalAlertaSecadoRelationship, values);
		}
		values.add(element);
		if (checkRelationshipFieldChanges)
			addChangedRelationshipField("chequeosAnimalAlertaSecado", values);
	}

	/**
	 * Removes from the secado list only when it is cached; the other ChequeoAnimal lists are
	 * untouched.
	 */
	public void removeChequeoAnimalAlertaSecado(com.zenmeren.controlganadero.legacy.model.ChequeoAnimal element) {
		ArrayList<com.zenmeren.controlganadero.legacy.model.ChequeoAnimal> values;
		values = (ArrayList<com.zenmeren.controlganadero.legacy.model.ChequeoAnimal>)getValueAsArray(thisTable.chequeosAnimalAlertaSecadoRelationship);
		if (values != null) {
			values.remove(element);
			if (checkRelationshipFieldChanges)
				addChangedRelationshipField("chequeosAnimalAlertaSecado", values);
		}
	}

	public ArrayList<com.zenmeren.controlganadero.legacy.model.ChequeoAnimal> getChequeosAnimalAlertaSecado() {
		ArrayList<com.zenmeren.controlganadero.legacy.model.ChequeoAnimal> values = (ArrayList<com.zenmeren.controlganadero.legacy.model.ChequeoAnimal>)getValueAsArray(thisTable.chequeosAnimalAlertaSecadoRelationship);
		// The query runs once for a saved alert; after that, the cached list is returned even if
		// rows change in the database.
		if (values == null) {
			if (getOid() != null) {
				boolean oldCheckRelationshipFieldChanges = checkRelationshipFieldChanges;
				checkRelationshipFieldChanges = false;
				values = retrieveChequeosAnimalAlertaSecado();
				setValue(thisTable.chequeosAnimalAlertaSecadoRelationship, values);
				checkRelationshipFieldChanges = oldCheckRelationshipFieldChanges;
			}
			else
				values = new ArrayList<com.zenmeren.controlganadero.legacy.model.ChequeoAnimal>();
		}
		return values;
	}

	private Integer countchequeosAnimalAlertaSecado;
	/**
	 * Counts ChequeoAnimalTable rows matching columnAlertaAnimalSecadoId. The first result is kept
	 * in countchequeosAnimalAlertaSecado for every later call.
	 */
	public int getChequeosAnimalAlertaSecadoCount() {
		if (countchequeosAnimalAlertaSecado == null) {
			ChequeoAnimalTable relatedTable = ChequeoAnimalTable.getCurrent();
			Criteria criteria = new Criteria(relatedTable);
			criteria.addWhereEquals(relatedTable.columnAlertaAnimalSecadoId, getOid());
			countchequeosAnimalAlertaSecado = relatedTable.countWithCriteria(criteria);
		}
		return countchequeosAnimalAlertaSecado;
	}

	public ArrayList<com.zenmeren.controlganadero.legacy.model.ChequeoAnimal> getChequeosAnimalAlertaSecadoWithoutFetch() {
		return (ArrayList<com.zenmeren.controlganadero.legacy.model.ChequeoAnimal>)getValueAsArray(thisTable.chequeosAnimalAlertaSecadoRelationship);
	}
	
	public ArrayList<com.zenmeren.controlganadero.legacy.model.ChequeoAnimal> retrieveChequeosAnimalAlertaSecado() {
		// Uncached query by columnAlertaAnimalSecadoId.
		return ChequeoAnimalTable.getCurrent().findWithColumn(ChequeoAnimalTable.getCurrent().columnAlertaAnimalSecadoId, getOid());
	}

	public ArrayList<com.zenmeren.controlganadero.legacy.model.ChequeoAnimal> chequeosAnimalAlertaSecadoWithoutFetch() {
		return (ArrayList<com.zenmeren.controlganadero.legacy.model.ChequeoAnimal>)getValueAsArray(thisTable.chequeosAnimalAlertaSecadoRelationship);
	}

	// Getter and setter methods for relationship chequeosAnimalAlertaAPuntoDeParir

	public void setChequeosAnimalAlertaAPuntoDeParir(ArrayList<com.zenmeren.controlganadero.legacy.model.ChequeoAnimal> values) {
		// ChequeoAnimal rows linked through columnAlertaAnimalAPuntoDeParirId, stored under their
		// own relationship descriptor.
		if (checkRelationshipFieldChanges)
			addChangedRelationshipField("chequeosAnimalAlertaAPuntoDeParir", values);
		setValue(thisTable.chequeosAnimalAlertaAPuntoDeParirRelationship, values);
	}

	/**
	 * Appends to the a-punto-de-parir list, creating it empty first when nothing is cached, so
	 * stored rows are not merged in.
	 */
	public void addChequeoAnimalAlertaAPuntoDeParir(com.zenmeren.controlganadero.legacy.model.ChequeoAnimal element) {
		ArrayList<com.zenmeren.controlganadero.legacy.model.ChequeoAnimal> values;
		values = (ArrayList<com.zenmeren.controlganadero.legacy.model.ChequeoAnimal>)getValueAsArray(thisTable.chequeosAnimalAlertaAPuntoDeParirRelationship);
		if (values == null) {
			values = new ArrayList<com.zenmeren.controlganadero.legacy.model.ChequeoAnimal>();
			setValue(thisTable.chequeosAnimalAlertaAPuntoDeParirRelationship, values);
		}
		values.add(element);
		if (checkRelationshipFieldChanges)
			addChangedRelationshipField("chequeosAnimalAlertaAPuntoDeParir", values);
	}

	/**
	 * Removal applies only to this list's cached copy and only to the first equal element.
	 */
	public void removeChequeoAnimalAlertaAPuntoDeParir(com.zenmeren.controlganadero.legacy.model.ChequeoAnimal element) {
		ArrayList<com.zenmeren.controlganadero.legacy.model.ChequeoAnimal> values;
		values = (ArrayList<com.zenmeren.controlganadero.legacy.model.ChequeoAnimal>)getValueAsArray(thisTable.chequeosAnimalAlertaAPuntoDeParirRelationship);
		if (values != null) {
			values.remove(element);
			if (checkRelationshipFieldChanges)
				addChangedRelationshipField("chequeosAnimalAlertaAPuntoDeParir", values);
		}
	}

	public ArrayList<com.zenmeren.controlganadero.legacy.model.ChequeoAnimal> getChequeosAnimalAlertaAPuntoDeParir() {
		ArrayList<com.zenmeren.controlganadero.legacy.model.ChequeoAnimal> values = (ArrayList<com.zenmeren.controlganadero.legacy.model.ChequeoAnimal>)getValueAsArray(thisTable.chequeosAnimalAlertaAPuntoDeParirRelationship);
		// Lazy fetch keyed by this alert's oid; an unsaved alert gets an empty list that is not
		// kept.
		if (values == null) {
			if (getOid() != null) {
				boolean oldCheckRelationshipFieldChanges = checkRelationshipFieldChanges;
				checkRelationshipFieldChanges = false;
				values = retrieveChequeosAnimalAlertaAPuntoDeParir();
				setValue(thisTable.chequeosAnimalAlertaAPuntoDeParirRelationship, values);
				checkRelationshipFieldChanges = oldCheckRelationshipFieldChanges;
			}
			else
				values = new ArrayList<com.zenmeren.controlganadero.legacy.model.ChequeoAnimal>();
		}
		return values;
	}

	private Integer countchequeosAnimalAlertaAPuntoDeParir;
	/**
	 * One count query on the first call through columnAlertaAnimalAPuntoDeParirId; later calls
	 * return the cached Integer.
	 */
	public int getChequeosAnimalAlertaAPuntoDeParirCount() {
		if (countchequeosAnimalAlertaAPuntoDeParir == null) {
			ChequeoAnimalTable relatedTable = ChequeoAnimalTable.getCurrent();
			Criteria criteria = new Criteria(relatedTable);
			criteria.addWhereEquals(relatedTable.columnAlertaAnimalAPuntoDeParirId, getOid());
			countchequeosAnimalAlertaAPuntoDeParir = relatedTable.countWithCriteria(criteria);
		}
		return countchequeosAnimalAlertaAPuntoDeParir;
	}

	public ArrayList<com.zenmeren.controlganadero.legacy.model.ChequeoAnimal> getChequeosAnimalAlertaAPuntoDeParirWithoutFetch() {
		return (ArrayList<com.zenmeren.controlganadero.legacy.model.ChequeoAnimal>)getValueAsArray(thisTable.chequeosAnimalAlertaAPuntoDeParirRelationship);
	}
	
	public ArrayList<com.zenmeren.controlganadero.legacy.model.ChequeoAnimal> retrieveChequeosAnimalAlertaAPuntoDeParir() {
		// Always queries and never caches; the getter is the only caller here that stores the
		// result.
		return ChequeoAnimalTable.getCurrent().findWithColumn(ChequeoAnimalTable.getCurrent().columnAlertaAnimalAPuntoDeParirId, getOid());
	}

	public ArrayList<com.zenmeren.controlganadero.legacy.model.ChequeoAnimal> chequeosAnimalAlertaAPuntoDeParirWithoutFetch() {
		return (ArrayList<com.zenmeren.controlganadero.legacy.model.ChequeoAnimal>)getValueAsArray(thisTable.chequeosAnimalAlertaAPuntoDeParirRelationship);
	}

	// Getter and setter methods for relationship chequeosAnimalAlertaNoCargada

	public void setChequeosAnimalAlertaNoCargada(ArrayList<com.zenmeren.controlganadero.legacy.model.ChequeoAnimal> values) {
		// ChequeoAnimal rows linked through columnAlertaAnimalNoCargadaId, the third of the three
		// check lists.
		if (checkRelationshipFieldChanges)
			addChangedRelationshipField("chequeosAnimalAlertaNoCargada", values);
		setValue(thisTable.chequeosAnimalAlertaNoCargadaRelationship, values);
	}

	/**
	 * Adds only to the no-cargada list and reports the whole list as changed when tracking is on.
	 */
	public void addChequeoAnimalAlertaNoCargada(com.zenmeren.controlganadero.legacy.model.ChequeoAnimal element) {
		ArrayList<com.zenmeren.controlganadero.legacy.model.ChequeoAnimal> values;
		values = (ArrayList<com.zenmeren.controlganadero.legacy.model.ChequeoAnimal>)getValueAsArray(thisTable.chequeosAnimalAlertaNoCargadaRelationship);
		if (values == null) {
			values = new ArrayList<com.zenmeren.controlganadero.legacy.model.ChequeoAnimal>();
			setValue(thisTable.chequeosAnimalAlertaNoCargadaRelationship, values);
		}
		values.add(element);
		if (checkRelationshipFieldChanges)
			addChangedRelationshipField("chequeosAnimalAlertaNoCargada", values);
	}

	/**
	 * No list cached means no removal and no change record.
	 */
	public void removeChequeoAnimalAlertaNoCargada(com.zenmeren.controlganadero.legacy.model.ChequeoAnimal element) {
		ArrayList<com.zenmeren.controlganadero.legacy.model.ChequeoAnimal> values;
		values = (ArrayList<com.zenmeren.controlganadero.legacy.model.ChequeoAnimal>)getValueAsArray(thisTable.chequeosAnimalAlertaNoCargadaRelationship);
		if (values != null) {
			values.remove(element);
			if (checkRelationshipFieldChanges)
				addChangedRelationshipField("chequeosAnimalAlertaNoCargada", values);
		}
	}

	public ArrayList<com.zenmeren.controlganadero.legacy.model.ChequeoAnimal> getChequeosAnimalAlertaNoCargada() {
		ArrayList<com.zenmeren.controlganadero.legacy.model.ChequeoAnimal> values = (ArrayList<com.zenmeren.controlganadero.legacy.model.ChequeoAnimal>)getValueAsArray(thisTable.chequeosAnimalAlertaNoCargadaRelationship);
		// Fetches through retrieveChequeosAnimalAlertaNoCargada on first access, with change
		// tracking paused while the result is stored.
		if (values == null) {
			if (getOid() != null) {
				boolean oldCheckRelationshipFieldChanges = checkRelationshipFieldChanges;
				checkRelationshipFieldChanges = false;
				values = retrieveChequeosAnimalAlertaNoCargada();
				setValue(thisTable.chequeosAnimalAlertaNoCargadaRelationship, values);
				checkRelationshipFieldChanges = oldCheckRelationshipFieldChanges;
			}
			else
				values = new ArrayList<com.zenmeren.controlganadero.legacy.model.ChequeoAnimal>();
		}
		return values;
	}

	private Integer countchequeosAnimalAlertaNoCargada;
	/**
	 * Count cached after one query by columnAlertaAnimalNoCargadaId.
	 */
	public int getChequeosAnimalAlertaNoCargadaCount() {
		if (countchequeosAnimalAlertaNoCargada == null) {
			ChequeoAnimalTable relatedTable = ChequeoAnimalTable.getCurrent();
			Criteria criteria = new Criteria(relatedTable);
			criteria.addWhereEquals(relatedTable.columnAlertaAnimalNoCargadaId, getOid());
			countchequeosAnimalAlertaNoCargada = relatedTable.countWithCriteria(criteria);
		}
		return countchequeosAnimalAlertaNoCargada;
	}

	public ArrayList<com.zenmeren.controlganadero.legacy.model.ChequeoAnimal> getChequeosAnimalAlertaNoCargadaWithoutFetch() {
		return (ArrayList<com.zenmeren.controlganadero.legacy.model.ChequeoAnimal>)getValueAsArray(thisTable.chequeosAnimalAlertaNoCargadaRelationship);
	}
	
	public ArrayList<com.zenmeren.controlganadero.legacy.model.ChequeoAnimal> retrieveChequeosAnimalAlertaNoCargada() {
		// Fresh query for checks whose no-cargada column equals this oid.
		return ChequeoAnimalTable.getCurrent().findWithColumn(ChequeoAnimalTable.getCurrent().columnAlertaAnimalNoCargadaId, getOid());
	}

	public ArrayList<com.zenmeren.controlganadero.legacy.model.ChequeoAnimal> chequeosAnimalAlertaNoCargadaWithoutFetch() {
		return (ArrayList<com.zenmeren.controlganadero.legacy.model.ChequeoAnimal>)getValueAsArray(thisTable.chequeosAnimalAlertaNoCargadaRelationship);
	}

	// Getter and setter methods for relationship abortosAnimalesInseminacion

	public void setAbortosAnimalesInseminacion(ArrayList<com.zenmeren.controlganadero.legacy.model.AbortoAnimal> values) {
		// AbortoAnimal rows linked through columnAlertaInseminacionAnimalId on AbortoAnimalTable,
		// a column name shared with the parto and Animal relationships on their own tables.
		if (checkRelationshipFieldChanges)
			addChangedRelationshipField("abortosAnimalesInseminacion", values);
		setValue(thisTable.abortosAnimalesInseminacionRelationship, values);
	}

	/**
	 * Appends to the aborto list; the element's own link column is not set by this method.
	 */
	public void addAbortoAnimaleInseminacion(com.zenmeren.controlganadero.legacy.model.AbortoAnimal element) {
		ArrayList<com.zenmeren.controlganadero.legacy.model.AbortoAnimal> values;
		values = (ArrayList<com.zenmeren.controlganadero.legacy.model.AbortoAnimal>)getValueAsArray(thisTable.abortosAnimalesInseminacionRelationship);
		if (values == null) {
			values = new ArrayList<com.zenmeren.controlganadero.legacy.model.AbortoAnimal>();
			setValue(thisTable.abortosAnimalesInseminacionRelationship, values);
		}
		values.add(element);
		if (checkRelationshipFieldChanges)
			addChangedRelationshipField("abortosAnimalesInseminacion", values);
	}

	/**
	 * Removes the first equal AbortoAnimal from the cached list, if there is one.
	 */
	public void removeAbortoAnimaleInseminacion(com.zenmeren.controlganadero.legacy.model.AbortoAnimal element) {
		ArrayList<com.zenmeren.controlganadero.legacy.model.AbortoAnimal> values;
		values = (ArrayList<com.zenmeren.controlganadero.legacy.model.AbortoAnimal>)getValueAsArray(thisTable.abortosAnimalesInseminacionRelationship);
		if (values != null) {
			values.remove(element);
			if (checkRelationshipFieldChanges)
				addChangedRelationshipField("abortosAnimalesInseminacion", values);
		}
	}

	public ArrayList<com.zenmeren.controlganadero.legacy.model.AbortoAnimal> getAbortosAnimalesInseminacion() {
		ArrayList<com.zenmeren.controlganadero.legacy.model.AbortoAnimal> values = (ArrayList<com.zenmeren.controlganadero.legacy.model.AbortoAnimal>)getValueAsArray(thisTable.abortosAnimalesInseminacionRelationship);
		// For a saved alert with no cached list, loads abortos by this oid and caches them.
		if (values == null) {
			if (getOid() != null) {
				boolean oldCheckRelationshipFieldChanges = checkRelationshipFieldChanges;
				checkRelationshipFieldChanges = false;
				values = retrieveAbortosAnimalesInseminacion();
				setValue(thisTable.abortosAnimalesInseminacionRelationship, values);
				checkRelationshipFieldChanges = oldCheckRelationshipFieldChanges;
			}
			else
				values = new ArrayList<com.zenmeren.controlganadero.legacy.model.AbortoAnimal>();
		}
		return values;
	}

	private Integer countabortosAnimalesInseminacion;
	/**
	 * Queries AbortoAnimalTable once and keeps the number; in-memory adds and removes do not
	 * change it.
	 */
	public int getAbortosAnimalesInseminacionCount() {
		if (countabortosAnimalesInseminacion == null) {
			AbortoAnimalTable relatedTable = AbortoAnimalTable.getCurrent();
			Criteria criteria = new Criteria(relatedTable);
			criteria.addWhereEquals(relatedTable.columnAlertaInseminacionAnimalId, getOid());
			countabortosAnimalesInseminacion = relatedTable.countWithCriteria(criteria);
		}
		return countabortosAnimalesInseminacion;
	}

	public ArrayList<com.zenmeren.controlganadero.legacy.model.AbortoAnimal> getAbortosAnimalesInseminacionWithoutFetch() {
		return (ArrayList<com.zenmeren.controlganadero.legacy.model.AbortoAnimal>)getValueAsArray(thisTable.abortosAnimalesInseminacionRelationship);
	}
	
	public ArrayList<com.zenmeren.controlganadero.legacy.model.AbortoAnimal> retrieveAbortosAnimalesInseminacion() {
		// Uncached lookup of AbortoAnimal rows by columnAlertaInseminacionAnimalId.
		return AbortoAnimalTable.getCurrent().findWithColumn(AbortoAnimalTable.getCurrent().columnAlertaInseminacionAnimalId, getOid());
	}

	public ArrayList<com.zenmeren.controlganadero.legacy.model.AbortoAnimal> abortosAnimalesInseminacionWithoutFetch() {
		return (ArrayList<com.zenmeren.controlganadero.legacy.model.AbortoAnimal>)getValueAsArray(thisTable.abortosAnimalesInseminacionRelationship);
	}

	// Getter and setter methods for relationship tratamientosAnimal

	public void setTratamientosAnimal(ArrayList<com.zenmeren.controlganadero.legacy.model.TratamientoAnimal> values) {
		// TratamientoAnimal rows linked through columnAlertaAnimalId. Vacunas and mastitises use a
		// column of the same name on their own tables.
		if (checkRelationshipFieldChanges)
			addChangedRelationshipField("tratamientosAnimal", values);
		setValue(thisTable.tratamientosAnimalRelationship, values);
	}

	/**
	 * Adds to the treatment list, creating and storing an empty list first when none is cached.
	 */
	public void addTratamientoAnimal(com.zenmeren.controlganadero.legacy.model.TratamientoAnimal element) {
		ArrayList<com.zenmeren.controlganadero.legacy.model.TratamientoAnimal> values;
		values = (ArrayList<com.zenmeren.controlganadero.legacy.model.TratamientoAnimal>)getValueAsArray(thisTable.tratamientosAnimalRelationship);
		if (values == null) {
			values = new ArrayList<com.zenmeren.controlganadero.legacy.model.TratamientoAnimal>();
			setValue(thisTable.tratamientosAnimalRelationship, values);
		}
		values.add(element);
		if (checkRelationshipFieldChanges)
			addChangedRelationshipField("tratamientosAnimal", values);
	}

	/**
	 * Does nothing when the treatment list has not been cached.
	 */
	public void removeTratamientoAnimal(com.zenmeren.controlganadero.legacy.model.TratamientoAnimal element) {
		ArrayList<com.zenmeren.controlganadero.legacy.model.TratamientoAnimal> values;
		values = (ArrayList<com.zenmeren.controlganadero.legacy.model.TratamientoAnimal>)getValueAsArray(thisTable.tratamientosAnimalRelationship);
		if (values != null) {
			values.remove(element);
			if (checkRelationshipFieldChanges)
				addChangedRelationshipField("tratamientosAnimal", values);
		}
	}

	public ArrayList<com.zenmeren.controlganadero.legacy.model.TratamientoAnimal> getTratamientosAnimal() {
		ArrayList<com.zenmeren.controlganadero.legacy.model.TratamientoAnimal> values = (ArrayList<com.zenmeren.controlganadero.legacy.model.TratamientoAnimal>)getValueAsArray(thisTable.tratamientosAnimalRelationship);
		// The first get on a saved alert queries TratamientoAnimalTable; an unsaved alert gets an
		// uncached empty list.
		if (values == null) {
			if (getOid() != null) {
				boolean oldCheckRelationshipFieldChanges = checkRelationshipFieldChanges;
				checkRelationshipFieldChanges = false;
				values = retrieveTratamientosAnimal();
				setValue(thisTable.tratamientosAnimalRelationship, values);
				checkRelationshipFieldChanges = oldCheckRelationshipFieldChanges;
			}
			else
				values = new ArrayList<com.zenmeren.controlganadero.legacy.model.TratamientoAnimal>();
		}
		return values;
	}

	private Integer counttratamientosAnimal;
	/**
	 * Counts TratamientoAnimalTable rows whose columnAlertaAnimalId equals this oid, once.
	 */
	public int getTratamientosAnimalCount() {
		if (counttratamientosAnimal == null) {
			TratamientoAnimalTable relatedTable = TratamientoAnimalTable.getCurrent();
			Criteria criteria = new Criteria(relatedTable);
			criteria.addWhereEquals(relatedTable.columnAlertaAnimalId, getOid());
			counttratamientosAnimal = relatedTable.countWithCriteria(criteria);
		}
		return counttratamientosAnimal;
	}

	public ArrayList<com.zenmeren.controlganadero.legacy.model.TratamientoAnimal> getTratamientosAnimalWithoutFetch() {
		return (ArrayList<com.zenmeren.controlganadero.legacy.model.TratamientoAnimal>)getValueAsArray(thisTable.tratamientosAnimalRelationship);
	}
	
	public ArrayList<com.zenmeren.controlganadero.legacy.model.TratamientoAnimal> retrieveTratamientosAnimal() {
		// Queries on each call without caching.
		return TratamientoAnimalTable.getCurrent().findWithColumn(TratamientoAnimalTable.getCurrent().columnAlertaAnimalId, getOid());
	}

	public ArrayList<com.zenmeren.controlganadero.legacy.model.TratamientoAnimal> tratamientosAnimalWithoutFetch() {
		return (ArrayList<com.zenmeren.controlganadero.legacy.model.TratamientoAnimal>)getValueAsArray(thisTable.tratamientosAnimalRelationship);
	}

	// Getter and setter methods for relationship vacunasAnimal

	public void setVacunasAnimal(ArrayList<com.zenmeren.controlganadero.legacy.model.VacunaAnimal> values) {
		// VacunaAnimal rows linked through columnAlertaAnimalId on VacunaAnimalTable, cached under
		// vacunasAnimalRelationship.
		if (checkRelationshipFieldChanges)
			addChangedRelationshipField("vacunasAnimal", values);
		setValue(thisTable.vacunasAnimalRelationship, values);
	}

	/**
	 * Appends one vaccine record to the cached list; duplicates are kept.
	 */
	public void addVacunaAnimal(com.zenmeren.controlganadero.legacy.model.VacunaAnimal element) {
		ArrayList<com.zenmeren.controlganadero.legacy.model.VacunaAnimal> values;
		values = (ArrayList<com.zenmeren.controlganadero.legacy.model.VacunaAnimal>)getValueAsArray(thisTable.vacunasAnimalRelationship);
		if (values == null) {
			values = new ArrayList<com.zenmeren.controlganadero.legacy.model.VacunaAnimal>();
			setValue(thisTable.vacunasAnimalRelationship, values);
		}
		values.add(element);
		if (checkRelationshipFieldChanges)
			addChangedRelationshipField("vacunasAnimal", values);
	}

	/**
	 * Removes the first equal vaccine record from the cached list, and does nothing when no list
	 * is cached.
	 */
	public void removeVacunaAnimal(com.zenmeren.controlganadero.legacy.model.VacunaAnimal element) {
		ArrayList<com.zenmeren.controlganadero.legacy.model.VacunaAnimal> values;
		values = (ArrayList<com.zenmeren.controlganadero.legacy.model.VacunaAnimal>)getValueAsArray(thisTable.vacunasAnimalRelationship);
		if (values != null) {
			values.remove(element);
			if (checkRelationshipFieldChanges)
				addChangedRelationshipField("vacunasAnimal", values);
		}
	}

	public ArrayList<com.zenmeren.controlganadero.legacy.model.VacunaAnimal> getVacunasAnimal() {
		ArrayList<com.zenmeren.controlganadero.legacy.model.VacunaAnimal> values = (ArrayList<com.zenmeren.controlganadero.legacy.model.VacunaAnimal>)getValueAsArray(thisTable.vacunasAnimalRelationship);
		// Lazy load by this oid, with change tracking paused and then restored to its earlier
		// value.
		if (values == null) {
			if (getOid() != null) {
				boolean oldCheckRelationshipFieldChanges = checkRelationshipFieldChanges;
				checkRelationshipFieldChanges = false;
				values = retrieveVacunasAnimal();
				setValue(thisTable.vacunasAnimalRelationship, values);
				checkRelationshipFieldChanges = oldCheckRelationshipFieldChanges;
			}
			else
				values = new ArrayList<com.zenmeren.controlganadero.legacy.model.VacunaAnimal>();
		}
		return values;
	}

	private Integer countvacunasAnimal;
	/**
	 * The count query runs only while the cached count is null, which is only before the first
	 * call.
	 */
	public int getVacunasAnimalCount() {
		if (countvacunasAnimal == null) {
			VacunaAnimalTable relatedTable = VacunaAnimalTable.getCurrent();
			Criteria criteria = new Criteria(relatedTable);
			criteria.addWhereEquals(relatedTable.columnAlertaAnimalId, getOid());
			countvacunasAnimal = relatedTable.countWithCriteria(criteria);
		}
		return countvacunasAnimal;
	}

	public ArrayList<com.zenmeren.controlganadero.legacy.model.VacunaAnimal> getVacunasAnimalWithoutFetch() {
		return (ArrayList<com.zenmeren.controlganadero.legacy.model.VacunaAnimal>)getValueAsArray(thisTable.vacunasAnimalRelationship);
	}
	
	public ArrayList<com.zenmeren.controlganadero.legacy.model.VacunaAnimal> retrieveVacunasAnimal() {
		// Fresh query each time; the cached list is left as it is.
		return VacunaAnimalTable.getCurrent().findWithColumn(VacunaAnimalTable.getCurrent().columnAlertaAnimalId, getOid());
	}

	public ArrayList<com.zenmeren.controlganadero.legacy.model.VacunaAnimal> vacunasAnimalWithoutFetch() {
		return (ArrayList<com.zenmeren.controlganadero.legacy.model.VacunaAnimal>)getValueAsArray(thisTable.vacunasAnimalRelationship);
	}

	// Getter and setter methods for relationship mastitisesAnimal

	public void setMastitisesAnimal(ArrayList<com.zenmeren.controlganadero.legacy.model.MastitisAnimal> values) {
		// MastitisAnimal rows linked through columnAlertaAnimalId on MastitisAnimalTable.
		if (checkRelationshipFieldChanges)
			addChangedRelationshipField("mastitisesAnimal", values);
		setValue(thisTable.mastitisesAnimalRelationship, values);
	}

	/**
	 * Adds to the mastitis list only. A list created here starts empty instead of holding the
	 * stored rows.
	 */
	public void addMastitisAnimal(com.zenmeren.controlganadero.legacy.model.MastitisAnimal element) {
		ArrayList<com.zenmeren.controlganadero.legacy.model.MastitisAnimal> values;
		values = (ArrayList<com.zenmeren.controlganadero.legacy.model.MastitisAnimal>)getValueAsArray(thisTable.mastitisesAnimalRelationship);
		if (values == null) {
			values = new ArrayList<com.zenmeren.controlganadero.legacy.model.MastitisAnimal>();
			setValue(thisTable.mastitisesAnimalRelationship, values);
		}
		values.add(element);
		if (checkRelationshipFieldChanges)
			addChangedRelationshipField("mastitisesAnimal", values);
	}

	/**
	 * A no-op without a cached list; otherwise one equal element is removed.
	 */
	public void removeMastitisAnimal(com.zenmeren.controlganadero.legacy.model.MastitisAnimal element) {
		ArrayList<com.zenmeren.controlganadero.legacy.model.MastitisAnimal> values;
		values = (ArrayList<com.zenmeren.controlganadero.legacy.model.MastitisAnimal>)getValueAsArray(thisTable.mastitisesAnimalRelationship);
		if (values != null) {
			values.remove(element);
			if (checkRelationshipFieldChanges)
				addChangedRelationshipField("mastitisesAnimal", values);
		}
	}

	public ArrayList<com.zenmeren.controlganadero.legacy.model.MastitisAnimal> getMastitisesAnimal() {
		ArrayList<com.zenmeren.controlganadero.legacy.model.MastitisAnimal> values = (ArrayList<com.zenmeren.controlganadero.legacy.model.MastitisAnimal>)getValueAsArray(thisTable.mastitisesAnimalRelationship);
		// Queries once for a saved alert and caches the list for later calls.
		if (values == null) {
			if (getOid() != null) {
				boolean oldCheckRelationshipFieldChanges = checkRelationshipFieldChanges;
				checkRelationshipFieldChanges = false;
				values = retrieveMastitisesAnimal();
				setValue(thisTable.mastitisesAnimalRelationship, values);
				checkRelationshipFieldChanges = oldCheckRelationshipFieldChanges;
			}
			else
				values = new ArrayList<com.zenmeren.controlganadero.legacy.model.MastitisAnimal>();
		}
		return values;
	}

	private Integer countmastitisesAnimal;
	/**
	 * Counted once against MastitisAnimalTable and then served from the cache.
	 */
	public int getMastitisesAnimalCount() {
		if (countmastitisesAnimal == null) {
			MastitisAnimalTable relatedTable = MastitisAnimalTable.getCurrent();
			Criteria criteria = new Criteria(relatedTable);
			criteria.addWhereEquals(relatedTable.columnAlertaAnimalId, getOid());
			countmastitisesAnimal = relatedTable.countWithCriteria(criteria);
		}
		return countmastitisesAnimal;
	}

	public ArrayList<com.zenmeren.controlganadero.legacy.model.MastitisAnimal> getMastitisesAnimalWithoutFetch() {
		return (ArrayList<com.zenmeren.controlganadero.legacy.model.MastitisAnimal>)getValueAsArray(thisTable.mastitisesAnimalRelationship);
	}
	
	public ArrayList<com.zenmeren.controlganadero.legacy.model.MastitisAnimal> retrieveMastitisesAnimal() {
		// Uncached query by columnAlertaAnimalId on MastitisAnimalTable.
		return MastitisAnimalTable.getCurrent().findWithColumn(MastitisAnimalTable.getCurrent().columnAlertaAnimalId, getOid());
	}

	/**
	 * Reads the cached mastitis list only, returning null when nothing has been stored.
	 */
	public ArrayList<com.zenmeren.controlganadero.legacy.model.MastitisAnimal> mastitisesAnimalWithoutFetch() {
		return (ArrayList<com.zenmeren.controlganadero.legacy.model.MastitisAnimal>)getValueAsArray(thisTable.mastitisesAnimalRelationship);
	}



	/**
	 * Parcelable creator typed for AlertaAnimal. Each instance is built with AlertaAnimal's
	 * no-argument constructor and then filled by readFromParcel, so what comes back is exactly
	 * what readFromParcel restores.
	 */
	public static final Parcelable.Creator<AlertaAnimal> CREATOR = new Parcelable.Creator<AlertaAnimal>() {
		public AlertaAnimal createFromParcel(Parcel in) {
			// The object is created before any data is read, so readFromParcel runs on an instance
			// that already exists.
			AlertaAnimal obj = new AlertaAnimal();
			obj.readFromParcel(in);
			return obj;
		}

		// Returns an array of the requested size with every slot null.
		public AlertaAnimal[] newArray(int size) {
			return new AlertaAnimal[size];
		}
	};
}
