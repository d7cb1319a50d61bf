/*
 * Holds one alert record's column values in the inherited valuesByColumn map, keyed by the column
 * objects of the alert table, and exposes them through typed getters and setters. Two to-one
 * links, to an Animal and to a TipoAlertaAnimal, are kept both as an MDFTableKey id column and as
 * a cached related object. Setting either side clears or replaces the other, and the getters fetch
 * the related object by primary key when only the id is known. Each to-many link is a cached list
 * that is loaded lazily by querying the child table for rows whose alert column equals this
 * record's oid, and each has its own cached row count. Relationship setters, adders and removers
 * report changes through addChangedRelationshipField while checkRelationshipFieldChanges is on.
 */
package com.zenmeren.controlganadero.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenmeren.mdf.BaseTableObject;
import com.zenmeren.mdf.MDFTableKey;
import com.zenmeren.mdf.criteria.Criteria;

import java.util.ArrayList;
import java.util.Date;

/**
 * Abstract: the Parcelable creator below builds the concrete AlertaAnimal, and the constructor
 * ties every instance to AlertaAnimalTable.getCurrent().
 */
public abstract class BaseAlertaAnimal extends BaseTableObject {

	/**
	 * Cached row count for animals whose columnAlertaInseminacionAnimalId equals this oid; null
	 * means the count query has not run yet. Each count field below is the same kind of cache for
	 * one to-many link, filled by the matching get...Count method on its first call and reused
	 * afterwards.
	 */
	private Integer countanimalesAlertaInseminacionesAnimales;

	private Integer countinseminacionesAnimal45Dias;

	private Integer countinseminacionesAnimal90Dias;

	private Integer countabortosAnimalesInseminacion;

	private Integer countchequeosAnimalAlertaNoCargada;

	private Integer countpartosAnimalesInseminacion;

	private Integer countanimalesFallecimiento;

	private Integer countchequeosAnimalAlertaSecado;

	private Integer countchequeosAnimalAlertaAPuntoDeParir;

	private Integer countmastitisesAnimal;

	private Integer counttratamientosAnimal;

	private Integer countvacunasAnimal;

	private Integer countpartosAnimalesInseminacion120Dias;

	/**
	 * Java runs this initializer after the superclass constructor returns, so it captures whatever
	 * the inherited table field holds by then and casts it. Every column and relationship lookup
	 * in this class goes through this reference, and a table object that is not a
	 * BaseAlertaAnimalTable would make construction fail with ClassCastException.
	 */
	private BaseAlertaAnimalTable thisTable = (BaseAlertaAnimalTable) table;

	public BaseAlertaAnimal() {
		// Passes the current alert table to the superclass; the thisTable field above is
		// initialized from the inherited table field only after this call returns.
		super(AlertaAnimalTable.getCurrent());
	}

    /**
     * Lets Android rebuild AlertaAnimal objects from a Parcel, for example when one travels
     * between components inside an Intent or Bundle.
     */
    public static final Parcelable.Creator<AlertaAnimal> CREATOR = new Parcelable.Creator<AlertaAnimal>() {
        public AlertaAnimal createFromParcel(Parcel in) {
            // The object is constructed first, so it is already bound to the current alert table,
            // and only then are its values read from the parcel.
            AlertaAnimal item = new AlertaAnimal();
            item.readFromParcel(in);
            return item;
        }

        // Returns an array of nulls of the requested size, as Parcelable.Creator requires.
        public AlertaAnimal[] newArray(int size) {
            return new AlertaAnimal[size];
        }
    };

	/*
	 * Getters & Setters.
	 */

	public Long getOid() {
		// The oid is stored as an MDFTableKey rather than a plain Long; this reads the key and
		// unwraps it.
		MDFTableKey mdfTableKey = (MDFTableKey) valuesByColumn.get(thisTable.columnOid);
		if (mdfTableKey == null) {
			// No key stored means no oid; the lazy list getters below treat that case as a record
			// with no child rows and return an empty list.
			return null;
		}
		else {
			return mdfTableKey.getValue();
		}
	}

	/**
	 * Returns the stored key object itself, or null, without unwrapping.
	 */
	public MDFTableKey getOidAsMDFTableKey() {
		return (MDFTableKey) valuesByColumn.get(thisTable.columnOid);
	}

	public void setOid(Long value) {
		// A non-null id is wrapped in a key that names this alert table; null stores null, which
		// getOid then reports as no oid.
		valuesByColumn.put(thisTable.columnOid, ((value == null) ? null : new MDFTableKey(value, thisTable)));
	}

	/**
	 * Stores the key exactly as given; unlike setOid, it does not tie the key to this alert table.
	 */
	public void setOidWithMDFTableKey(MDFTableKey value) {
		valuesByColumn.put(thisTable.columnOid, value);
	}

	/**
	 * Prefers the stored id key. Only when no key is stored does it fall back to the oid of the
	 * cached Animal, so an Animal assigned through setAnimal before it had an oid is reported by
	 * its oid once it has one.
	 */
	public Long getAnimalId() {
		MDFTableKey mdfTableKey = (MDFTableKey) valuesByColumn.get(thisTable.columnAnimalId);
		if (mdfTableKey == null) {
// Reads only the cached object and never queries the database; with neither a key nor a cached
// Animal the result is null.
Animal relationship = (Animal) getValue(thisTable.animalRelationship);
if (relationship != null) {
return relationship.getOid();
}
			return null;
		}
		else {
			return mdfTableKey.getValue();
		}
	}

	public MDFTableKey getAnimalIdAsMDFTableKey() {
		return (MDFTableKey) valuesByColumn.get(thisTable.columnAnimalId);
	}

	public void setAnimalId(Long value) {
		// The key names AnimalTable, the table the id refers to, not this alert table.
		valuesByColumn.put(thisTable.columnAnimalId, ((value == null) ? null : new MDFTableKey(value, AnimalTable.getCurrent())));
		// Drops the cached Animal so an object for the old id cannot be returned; getAnimal then
		// fetches by the new id on its next call.
		setValue(thisTable.animalRelationship, null);
	}

	public void setAnimalIdWithMDFTableKey(MDFTableKey value) {
		// Same as setAnimalId but stores the caller's key unchanged, and it also clears the cached
		// Animal.
		valuesByColumn.put(thisTable.columnAnimalId, value);
		setValue(thisTable.animalRelationship, null);
	}

	/**
	 * Resolves the TipoAlertaAnimal id the same way getAnimalId does: stored key first, then the
	 * oid of the cached related object, else null.
	 */
	public Long getTipoAlertaAnimalId() {
		MDFTableKey mdfTableKey = (MDFTableKey) valuesByColumn.get(thisTable.columnTipoAlertaAnimalId);
		if (mdfTableKey == null) {
TipoAlertaAnimal relationship = (TipoAlertaAnimal) getValue(thisTable.tipoAlertaAnimalRelationship);
if (relationship != null) {
return relationship.getOid();
}
			return null;
		}
		else {
			return mdfTableKey.getValue();
		}
	}

	public MDFTableKey getTipoAlertaAnimalIdAsMDFTableKey() {
		return (MDFTableKey) valuesByColumn.get(thisTable.columnTipoAlertaAnimalId);
	}

	public void setTipoAlertaAnimalId(Long value) {
		// The key names TipoAlertaAnimalTable; the next line clears the cached TipoAlertaAnimal so
		// it cannot disagree with the new id.
		valuesByColumn.put(thisTable.columnTipoAlertaAnimalId, ((value == null) ? null : new MDFTableKey(value, TipoAlertaAnimalTable.getCurrent())));
		setValue(thisTable.tipoAlertaAnimalRelationship, null);
	}

	public void setTipoAlertaAnimalIdWithMDFTableKey(MDFTableKey value) {
		valuesByColumn.put(thisTable.columnTipoAlertaAnimalId, value);
		setValue(thisTable.tipoAlertaAnimalRelationship, null);
	}

	/**
	 * Each simple getter casts whatever is stored under its column. An unset column returns null,
	 * and a value of another type stored under the column would throw ClassCastException.
	 */
	public Date getFecha() {
		return (Date) valuesByColumn.get(thisTable.columnFecha);
	}

	public void setFecha(Date value) {
		valuesByColumn.put(thisTable.columnFecha, value);
	}

	public Date getFechaReferencia() {
		return (Date) valuesByColumn.get(thisTable.columnFechaReferencia);
	}

	public void setFechaReferencia(Date value) {
		valuesByColumn.put(thisTable.columnFechaReferencia, value);
	}

	public Date getFechaFin() {
		return (Date) valuesByColumn.get(thisTable.columnFechaFin);
	}

	public void setFechaFin(Date value) {
		valuesByColumn.put(thisTable.columnFechaFin, value);
	}

	public String getNombre() {
		return (String) valuesByColumn.get(thisTable.columnNombre);
	}

	public void setNombre(String value) {
		valuesByColumn.put(thisTable.columnNombre, value);
	}

	public String getSubtitulo() {
		return (String) valuesByColumn.get(thisTable.columnSubtitulo);
	}

	public void setSubtitulo(String value) {
		valuesByColumn.put(thisTable.columnSubtitulo, value);
	}

	public String getDescripcion() {
		return (String) valuesByColumn.get(thisTable.columnDescripcion);
	}

	public void setDescripcion(String value) {
		valuesByColumn.put(thisTable.columnDescripcion, value);
	}

	public String getImportationId() {
		return (String) valuesByColumn.get(thisTable.columnImportationId);
	}

	public void setImportationId(String value) {
		valuesByColumn.put(thisTable.columnImportationId, value);
	}

	public String getStatus() {
		return (String) valuesByColumn.get(thisTable.columnStatus);
	}

	public void setStatus(String value) {
		valuesByColumn.put(thisTable.columnStatus, value);
	}

	/**
	 * The useralta through fechabaja columns hold Long values, unlike the Date-typed fecha columns
	 * above; these accessors store and return them without any conversion.
	 */
	public Long getUseralta() {
		return (Long) valuesByColumn.get(thisTable.columnUseralta);
	}

	public void setUseralta(Long value) {
		valuesByColumn.put(thisTable.columnUseralta, value);
	}

	public Long getUsermod() {
		return (Long) valuesByColumn.get(thisTable.columnUsermod);
	}

	public void setUsermod(Long value) {
		valuesByColumn.put(thisTable.columnUsermod, value);
	}

	public Long getUserbaja() {
		return (Long) valuesByColumn.get(thisTable.columnUserbaja);
	}

	public void setUserbaja(Long value) {
		valuesByColumn.put(thisTable.columnUserbaja, value);
	}

	public Long getFechaalta() {
		return (Long) valuesByColumn.get(thisTable.columnFechaalta);
	}

	public void setFechaalta(Long value) {
		valuesByColumn.put(thisTable.columnFechaalta, value);
	}

	public Long getFechamod() {
		return (Long) valuesByColumn.get(thisTable.columnFechamod);
	}

	public void setFechamod(Long value) {
		valuesByColumn.put(thisTable.columnFechamod, value);
	}

	public Long getFechabaja() {
		return (Long) valuesByColumn.get(thisTable.columnFechabaja);
	}

	public void setFechabaja(Long value) {
		valuesByColumn.put(thisTable.columnFechabaja, value);
	}

	public Integer getSinVersion() {
		return (Integer) valuesByColumn.get(thisTable.columnSinVersion);
	}

	public void setSinVersion(Integer value) {
		valuesByColumn.put(thisTable.columnSinVersion, value);
	}

	/**
	 * Sets both sides of the to-one link: the id column from the Animal's oid, or null, and then
	 * the cached object itself. Passing an Animal with no oid yet stores a null id, and
	 * getAnimalId then falls back to that Animal's oid.
	 */
	public void setAnimal(Animal value) {
		if (value == null) {
			setAnimalId(null);
		} else {
		    setAnimalId(value.getOid());
		}
		// The change is recorded only while checkRelationshipFieldChanges is on; the lazy list
		// getters switch it off while they load.
		if (checkRelationshipFieldChanges) {
		    addChangedRelationshipField("animal", value);
		}
		// Must come after setAnimalId, which clears the cached Animal; in the other order the
		// object just set would be erased.
		setValue(thisTable.animalRelationship, value);
    }

	/**
	 * Returns the cached Animal while its oid matches getAnimalId; otherwise it drops the cache
	 * and, when an id is known, loads the Animal by primary key and caches it. Example: with id 12
	 * and a cached Animal of oid 12 it returns the cache without a query; a cached oid of 9 is
	 * discarded and findOneByPk(12) is used.
	 */
	public Animal getAnimal() {
		Animal relationship = (Animal) getValue(thisTable.animalRelationship);
		Long currentId = getAnimalId();
		if (relationship != null) {
			// The null-aware comparison treats two null oids as a match, so an unsaved cached
			// Animal with no stored id is returned as is.
			if (relationship.getOid() == null ? currentId == null : relationship.getOid().equals(currentId)) {
				return relationship;
			}
			else {
				setValue(thisTable.animalRelationship, null);
			}
		}
		if (currentId != null) {
			// If no row has that id, null is cached and returned, so the next call queries again.
			relationship = (Animal) AnimalTable.getCurrent().findOneByPk(currentId);
			setValue(thisTable.animalRelationship, relationship);
			return relationship;
		}
		else {
			return null;
		}
	}

	/**
	 * Returns only the cached Animal, without checking it against the id or reading the database;
	 * null if none has been set or fetched.
	 */
	public Animal getAnimalWithoutFetch() {
		return (Animal) getValue(thisTable.animalRelationship);
	}

	/**
	 * Follows the same steps and order as setAnimal for the TipoAlertaAnimal link: id first, then
	 * the change record, then the cached object last so the id setter cannot clear it.
	 */
	public void setTipoAlertaAnimal(TipoAlertaAnimal value) {
		if (value == null) {
			setTipoAlertaAnimalId(null);
		} else {
		    setTipoAlertaAnimalId(value.getOid());
		}
		if (checkRelationshipFieldChanges) {
		    addChangedRelationshipField("tipoAlertaAnimal", value);
		}
		setValue(thisTable.tipoAlertaAnimalRelationship, value);
    }

	/**
	 * Same cache check and primary-key fetch as getAnimal, run against TipoAlertaAnimalTable.
	 */
	public TipoAlertaAnimal getTipoAlertaAnimal() {
		TipoAlertaAnimal relationship = (TipoAlertaAnimal) getValue(thisTable.tipoAlertaAnimalRelationship);
		Long currentId = getTipoAlertaAnimalId();
		if (relationship != null) {
			if (relationship.getOid() == null ? currentId == null : relationship.getOid().equals(currentId)) {
				return relationship;
			}
			else {
				setValue(thisTable.tipoAlertaAnimalRelationship, null);
			}
		}
		if (currentId != null) {
			relationship = (TipoAlertaAnimal) TipoAlertaAnimalTable.getCurrent().findOneByPk(currentId);
			setValue(thisTable.tipoAlertaAnimalRelationship, relationship);
			return relationship;
		}
		else {
			return null;
		}
	}

	/**
	 * Cached TipoAlertaAnimal only, with no id check and no database access.
	 */
	public TipoAlertaAnimal getTipoAlertaAnimalWithoutFetch() {
		return (TipoAlertaAnimal) getValue(thisTable.tipoAlertaAnimalRelationship);
	}

	/**
	 * Replaces the whole cached list for this link; passing null makes the next getter call load
	 * the list from the database again.
	 */
	public void setAnimalesAlertaInseminacionesAnimales(ArrayList<Animal> value) {
		if (checkRelationshipFieldChanges) {
	    	addChangedRelationshipField("animalesAlertaInseminacionesAnimales", value);
		}
	    setValue(thisTable.animalesAlertaInseminacionesAnimalesRelationship, value);
    }

    /**
     * Appends to the cached list without loading stored rows first. If no list is cached yet, a
     * new list holding only this object is stored, and the getter then returns that list instead
     * of querying; call getAnimalesAlertaInseminacionesAnimales first when the stored members
     * should stay in the list.
     */
    public void addAnimalesAlertaInseminacionAnimal(Animal object) {
		ArrayList<Animal> list = getValueAsArray(thisTable.animalesAlertaInseminacionesAnimalesRelationship);
		if (list == null) {
			list = new ArrayList<Animal>();
			setValue(thisTable.animalesAlertaInseminacionesAnimalesRelationship, list);
		}
		// ArrayList accepts duplicates and null, so adding the same Animal twice lists it twice.
		list.add(object);
		if (checkRelationshipFieldChanges) {
	    	// The whole list, not the single object, is recorded as the changed value.
	    	addChangedRelationshipField("animalesAlertaInseminacionesAnimales", list);
		}
	}

	/**
	 * Does nothing when no list is cached; otherwise it removes the first element equal to the
	 * argument and records the list as changed.
	 */
	public void removeAnimalesAlertaInseminacionAnimal(Animal object) {
		ArrayList<Animal> list = getValueAsArray(thisTable.animalesAlertaInseminacionesAnimalesRelationship);
		if (list != null) {
			list.remove(object);
			if (checkRelationshipFieldChanges) {
			    addChangedRelationshipField("animalesAlertaInseminacionesAnimales", list);
			}
		}
	}

	/**
	 * Returns the cached list if present; otherwise, for a record with an oid, loads the animals
	 * whose columnAlertaInseminacionAnimalId equals that oid and caches them, so later calls and
	 * the add and remove methods all act on the same list.
	 */
	public ArrayList<Animal> getAnimalesAlertaInseminacionesAnimales() {
		ArrayList<Animal> list = getValueAsArray(thisTable.animalesAlertaInseminacionesAnimalesRelationship);
		if (list == null) {
			// With a null oid nothing is loaded, and the empty list returned in that case is not
			// stored, so edits made to it are lost; use the add method to build the list instead.
			if (getOid() != null) {
				// The flag is saved and switched off around the load and the store, then restored
				// to its previous value, so storing the loaded list does not run with change
				// tracking on.
				boolean oldCheckRelationshipFieldChanges = checkRelationshipFieldChanges;
				checkRelationshipFieldChanges = false;
				list = retrieveAnimalesAlertaInseminacionesAnimales();
				setValue(thisTable.animalesAlertaInseminacionesAnimalesRelationship, list);
				checkRelationshipFieldChanges = oldCheckRelationshipFieldChanges;
			}
			else {
				// For new objects, return an empty array.
				list = new ArrayList<Animal>();
			}
		}
		return list;
	}

	/**
	 * Runs a count query only on the first call: animals whose columnAlertaInseminacionAnimalId
	 * equals this oid. Example: with 3 matching rows the first call queries and stores 3, and
	 * later calls return 3 without a query, even after add or remove calls on the cached list.
	 */
	public int getAnimalesAlertaInseminacionesAnimalesCount() {
		if (countanimalesAlertaInseminacionesAnimales == null) {
			AnimalTable table = AnimalTable.getCurrent();
			Criteria crit = new Criteria(table );
			crit.addWhereEquals(table.columnAlertaInseminacionAnimalId, getOid());
			countanimalesAlertaInseminacionesAnimales = table.countWithCriteria(crit);
		}
		return countanimalesAlertaInseminacionesAnimales;
	}

	/**
	 * Returns the cached list or null and never queries; unlike the getter, it does not substitute
	 * an empty list.
	 */
	public ArrayList<Animal> getAnimalesAlertaInseminacionesAnimalesWithoutFetch() {
		return getValueAsArray(thisTable.animalesAlertaInseminacionesAnimalesRelationship);
	}

	/**
	 * Queries on every call and returns the result without caching it; the lazy getter is what
	 * stores a loaded list.
	 */
	public ArrayList<Animal> retrieveAnimalesAlertaInseminacionesAnimales() {
		return AnimalTable.getCurrent().findWithColumn(AnimalTable.getCurrent().columnAlertaInseminacionAnimalId, getOid());
	}

	/**
	 * Same cached-list read as getAnimalesAlertaInseminacionesAnimalesWithoutFetch.
	 */
	public ArrayList<Animal> animalesAlertaInseminacionesAnimalesWithoutFetch() {
		return getValueAsArray(thisTable.animalesAlertaInseminacionesAnimalesRelationship);
	}

	/**
	 * The links from here on repeat the pattern of the link above, each with its own relationship
	 * and foreign-key column; this one holds animals whose columnAlertaFallecimientoAnimalId
	 * points at this alert.
	 */
	public void setAnimalesFallecimiento(ArrayList<Animal> value) {
		if (checkRelationshipFieldChanges) {
	    	addChangedRelationshipField("animalesFallecimiento", value);
		}
	    setValue(thisTable.animalesFallecimientoRelationship, value);
    }

    /**
     * Despite its general name, adds to the animalesFallecimiento list only, creating the list
     * without loading stored rows when none is cached.
     */
    public void addAnimal(Animal object) {
		ArrayList<Animal> list = getValueAsArray(thisTable.animalesFallecimientoRelationship);
		if (list == null) {
			list = new ArrayList<Animal>();
			setValue(thisTable.animalesFallecimientoRelationship, list);
		}
		list.add(object);
		if (checkRelationshipFieldChanges) {
	    	addChangedRelationshipField("animalesFallecimiento", list);
		}
	}

	/**
	 * Removes from the animalesFallecimiento list only; it does nothing when that list has not
	 * been cached.
	 */
	public void removeAnimal(Animal object) {
		ArrayList<Animal> list = getValueAsArray(thisTable.animalesFallecimientoRelationship);
		if (list != null) {
			list.remove(object);
			if (checkRelationshipFieldChanges) {
			    addChangedRelationshipField("animalesFallecimiento", list);
			}
		}
	}

	/**
	 * Loads animals by columnAlertaFallecimientoAnimalId on first use when this record has an oid,
	 * with change tracking off during the load.
	 */
	public ArrayList<Animal> getAnimalesFallecimiento() {
		ArrayList<Animal> list = getValueAsArray(thisTable.animalesFallecimientoRelationship);
		if (list == null) {
			if (getOid() != null) {
				boolean oldCheckRelationshipFieldChanges = checkRelationshipFieldChanges;
				checkRelationshipFieldChanges = false;
				list = retrieveAnimalesFallecimiento();
				setValue(thisTable.animalesFallecimientoRelationship, list);
				checkRelationshipFieldChanges = oldCheckRelationshipFieldChanges;
			}
			else {
				// For new objects, return an empty array.
				list = new ArrayList<Animal>();
			}
		}
		return list;
	}

	/**
	 * Counts animals with columnAlertaFallecimientoAnimalId equal to this oid and keeps the result
	 * in countanimalesFallecimiento after the first query.
	 */
	public int getAnimalesFallecimientoCount() {
		if (countanimalesFallecimiento == null) {
			AnimalTable table = AnimalTable.getCurrent();
			Criteria crit = new Criteria(table );
			crit.addWhereEquals(table.columnAlertaFallecimientoAnimalId, getOid());
			countanimalesFallecimiento = table.countWithCriteria(crit);
		}
		return countanimalesFallecimiento;
	}

	public ArrayList<Animal> getAnimalesFallecimientoWithoutFetch() {
		return getValueAsArray(thisTable.animalesFallecimientoRelationship);
	}

	/**
	 * Uncached query on AnimalTable by the same column the count uses.
	 */
	public ArrayList<Animal> retrieveAnimalesFallecimiento() {
		return AnimalTable.getCurrent().findWithColumn(AnimalTable.getCurrent().columnAlertaFallecimientoAnimalId, getOid());
	}

	public ArrayList<Animal> animalesFallecimientoWithoutFetch() {
		return getValueAsArray(thisTable.animalesFallecimientoRelationship);
	}

	/**
	 * Link to inseminations whose columnAlertaAnimal45DiasId holds this alert's oid; the 90-day
	 * link below uses a separate column, list and count.
	 */
	public void setInseminacionesAnimal45Dias(ArrayList<InseminacionAnimal> value) {
		if (checkRelationshipFieldChanges) {
	    	addChangedRelationshipField("inseminacionesAnimal45Dias", value);
		}
	    setValue(thisTable.inseminacionesAnimal45DiasRelationship, value);
    }

    /**
     * Appends to the 45-day list only, leaving the 90-day list untouched; stored rows are not
     * loaded first.
     */
    public void addInseminacionAnimal45Dias(InseminacionAnimal object) {
		ArrayList<InseminacionAnimal> list = getValueAsArray(thisTable.inseminacionesAnimal45DiasRelationship);
		if (list == null) {
			list = new ArrayList<InseminacionAnimal>();
			setValue(thisTable.inseminacionesAnimal45DiasRelationship, list);
		}
		list.add(object);
		if (checkRelationshipFieldChanges) {
	    	addChangedRelationshipField("inseminacionesAnimal45Dias", list);
		}
	}

	/**
	 * No-op when the 45-day list is not cached; otherwise removes the first equal element and
	 * records the list.
	 */
	public void removeInseminacionAnimal45Dias(InseminacionAnimal object) {
		ArrayList<InseminacionAnimal> list = getValueAsArray(thisTable.inseminacionesAnimal45DiasRelationship);
		if (list != null) {
			list.remove(object);
			if (checkRelationshipFieldChanges) {
			    addChangedRelationshipField("inseminacionesAnimal45Dias", list);
			}
		}
	}

	/**
	 * Loads through retrieveInseminacionesAnimal45Dias on first use, with change tracking off
	 * during the load, and caches the result.
	 */
	public ArrayList<InseminacionAnimal> getInseminacionesAnimal45Dias() {
		ArrayList<InseminacionAnimal> list = getValueAsArray(thisTable.inseminacionesAnimal45DiasRelationship);
		if (list == null) {
			if (getOid() != null) {
				boolean oldCheckRelationshipFieldChanges = checkRelationshipFieldChanges;
				checkRelationshipFieldChanges = false;
				list = retrieveInseminacionesAnimal45Dias();
				setValue(thisTable.inseminacionesAnimal45DiasRelationship, list);
				checkRelationshipFieldChanges = oldCheckRelationshipFieldChanges;
			}
			else {
				// For new objects, return an empty array.
				list = new ArrayList<InseminacionAnimal>();
			}
		}
		return list;
	}

	/**
	 * Counts InseminacionAnimal rows by columnAlertaAnimal45DiasId; the first result is cached in
	 * countinseminacionesAnimal45Dias.
	 */
	public int getInseminacionesAnimal45DiasCount() {
		if (countinseminacionesAnimal45Dias == null) {
			InseminacionAnimalTable table = InseminacionAnimalTable.getCurrent();
			Criteria crit = new Criteria(table );
			crit.addWhereEquals(table.columnAlertaAnimal45DiasId, getOid());
			countinseminacionesAnimal45Dias = table.countWithCriteria(crit);
		}
		return countinseminacionesAnimal45Dias;
	}

	public ArrayList<InseminacionAnimal> getInseminacionesAnimal45DiasWithoutFetch() {
		return getValueAsArray(thisTable.inseminacionesAnimal45DiasRelationship);
	}

	/**
	 * Uncached query by columnAlertaAnimal45DiasId on every call.
	 */
	public ArrayList<InseminacionAnimal> retrieveInseminacionesAnimal45Dias() {
		return InseminacionAnimalTable.getCurrent().findWithColumn(InseminacionAnimalTable.getCurrent().columnAlertaAnimal45DiasId, getOid());
	}

	public ArrayList<InseminacionAnimal> inseminacionesAnimal45DiasWithoutFetch() {
		return getValueAsArray(thisTable.inseminacionesAnimal45DiasRelationship);
	}

	/**
	 * Same as the 45-day link but keyed on columnAlertaAnimal90DiasId and cached under its own
	 * relationship.
	 */
	public void setInseminacionesAnimal90Dias(ArrayList<InseminacionAnimal> value) {
		if (checkRelationshipFieldChanges) {
	    	addChangedRelationshipField("inseminacionesAnimal90Dias", value);
		}
	    setValue(thisTable.inseminacionesAnimal90DiasRelationship, value);
    }

    /**
     * Appends to the 90-day list only, creating it when absent without loading stored rows.
     */
    public void addInseminacionAnimal90Dias(InseminacionAnimal object) {
		ArrayList<InseminacionAnimal> list = getValueAsArray(thisTable.inseminacionesAnimal90DiasRelationship);
		if (list == null) {
			list = new ArrayList<InseminacionAnimal>();
			setValue(thisTable.inseminacionesAnimal90DiasRelationship, list);
		}
		list.add(object);
		if (checkRelationshipFieldChanges) {
	    	addChangedRelationshipField("inseminacionesAnimal90Dias", list);
		}
	}

	public void removeInseminacionAnimal90Dias(InseminacionAnimal object) {
		ArrayList<InseminacionAnimal> list = getValueAsArray(thisTable.inseminacionesAnimal90DiasRelationship);
		if (list != null) {
			list.remove(object);
			if (checkRelationshipFieldChanges) {
			    addChangedRelationshipField("inseminacionesAnimal90Dias", list);
			}
		}
	}

	/**
	 * Lazy load by columnAlertaAnimal90DiasId, cached after the first call for a record with an
	 * oid.
	 */
	public ArrayList<InseminacionAnimal> getInseminacionesAnimal90Dias() {
		ArrayList<InseminacionAnimal> list = getValueAsArray(thisTable.inseminacionesAnimal90DiasRelationship);
		if (list == null) {
			if (getOid() != null) {
				boolean oldCheckRelationshipFieldChanges = checkRelationshipFieldChanges;
				checkRelationshipFieldChanges = false;
				list = retrieveInseminacionesAnimal90Dias();
				setValue(thisTable.inseminacionesAnimal90DiasRelationship, list);
				checkRelationshipFieldChanges = oldCheckRelationshipFieldChanges;
			}
			else {
				// For new objects, return an empty array.
				list = new ArrayList<InseminacionAnimal>();
			}
		}
		return list;
	}

	/**
	 * Cached count of InseminacionAnimal rows by columnAlertaAnimal90DiasId.
	 */
	public int getInseminacionesAnimal90DiasCount() {
		if (countinseminacionesAnimal90Dias == null) {
			InseminacionAnimalTable table = InseminacionAnimalTable.getCurrent();
			Criteria crit = new Criteria(table );
			crit.addWhereEquals(table.columnAlertaAnimal90DiasId, getOid());
			countinseminacionesAnimal90Dias = table.countWithCriteria(crit);
		}
		return countinseminacionesAnimal90Dias;
	}

	public ArrayList<InseminacionAnimal> getInseminacionesAnimal90DiasWithoutFetch() {
		return getValueAsArray(thisTable.inseminacionesAnimal90DiasRelationship);
	}

	public ArrayList<InseminacionAnimal> retrieveInseminacionesAnimal90Dias() {
		return InseminacionAnimalTable.getCurrent().findWithColumn(InseminacionAnimalTable.getCurrent().columnAlertaAnimal90DiasId, getOid());
	}

	public ArrayList<InseminacionAnimal> inseminacionesAnimal90DiasWithoutFetch() {
		return getValueAsArray(thisTable.inseminacionesAnimal90DiasRelationship);
	}

	/**
	 * PartoAnimal rows linked through their columnAlertaInseminacionAnimalId; AnimalTable and
	 * AbortoAnimalTable use a column of the same name for their own links in this class.
	 */
	public void setPartosAnimalesInseminacion(ArrayList<PartoAnimal> value) {
		if (checkRelationshipFieldChanges) {
	    	addChangedRelationshipField("partosAnimalesInseminacion", value);
		}
	    setValue(thisTable.partosAnimalesInseminacionRelationship, value);
    }

    /**
     * Adds to the cached parto list, creating it when absent and not loading stored rows.
     */
    public void addPartoAnimaleInseminacion(PartoAnimal object) {
		ArrayList<PartoAnimal> list = getValueAsArray(thisTable.partosAnimalesInseminacionRelationship);
		if (list == null) {
			list = new ArrayList<PartoAnimal>();
			setValue(thisTable.partosAnimalesInseminacionRelationship, list);
		}
		list.add(object);
		if (checkRelationshipFieldChanges) {
	    	addChangedRelationshipField("partosAnimalesInseminacion", list);
		}
	}

	public void removePartoAnimaleInseminacion(PartoAnimal object) {
		ArrayList<PartoAnimal> list = getValueAsArray(thisTable.partosAnimalesInseminacionRelationship);
		if (list != null) {
			list.remove(object);
			if (checkRelationshipFieldChanges) {
			    addChangedRelationshipField("partosAnimalesInseminacion", list);
			}
		}
	}

	/**
	 * Loads PartoAnimal rows by columnAlertaInseminacionAnimalId on first use and caches them.
	 */
	public ArrayList<PartoAnimal> getPartosAnimalesInseminacion() {
		ArrayList<PartoAnimal> list = getValueAsArray(thisTable.partosAnimalesInseminacionRelationship);
		if (list == null) {
			if (getOid() != null) {
				boolean oldCheckRelationshipFieldChanges = checkRelationshipFieldChanges;
				checkRelationshipFieldChanges = false;
				list = retrievePartosAnimalesInseminacion();
				setValue(thisTable.partosAnimalesInseminacionRelationship, list);
				checkRelationshipFieldChanges = oldCheckRelationshipFieldChanges;
			}
			else {
				// For new objects, return an empty array.
				list = new ArrayList<PartoAnimal>();
			}
		}
		return list;
	}

	/**
	 * Counts PartoAnimal rows by columnAlertaInseminacionAnimalId; the 120-day link counts by a
	 * different column, so the two counts can differ.
	 */
	public int getPartosAnimalesInseminacionCount() {
		if (countpartosAnimalesInseminacion == null) {
			PartoAnimalTable table = PartoAnimalTable.getCurrent();
			Criteria crit = new Criteria(table );
			crit.addWhereEquals(table.columnAlertaInseminacionAnimalId, getOid());
			countpartosAnimalesInseminacion = table.countWithCriteria(crit);
		}
		return countpartosAnimalesInseminacion;
	}

	public ArrayList<PartoAnimal> getPartosAnimalesInseminacionWithoutFetch() {
		return getValueAsArray(thisTable.partosAnimalesInseminacionRelationship);
	}

	public ArrayList<PartoAnimal> retrievePartosAnimalesInseminacion() {
		return PartoAnimalTable.getCurrent().findWithColumn(PartoAnimalTable.getCurrent().columnAlertaInseminacionAnimalId, getOid());
	}

	public ArrayList<PartoAnimal> partosAnimalesInseminacionWithoutFetch() {
		return getValueAsArray(thisTable.partosAnimalesInseminacionRelationship);
	}

	/**
	 * Kept apart from partosAnimalesInseminacion: its rows are found by
	 * columnAlertaInseminacionAnimal120DiasId, with its own list and count.
	 */
	public void setPartosAnimalesInseminacion120Dias(ArrayList<PartoAnimal> value) {
		if (checkRelationshipFieldChanges) {
	    	addChangedRelationshipField("partosAnimalesInseminacion120Dias", value);
		}
	    setValue(thisTable.partosAnimalesInseminacion120DiasRelationship, value);
    }

    /**
     * Appends to the 120-day parto list only, without loading stored rows first.
     */
    public void addPartoAnimaleInseminacion120Dias(PartoAnimal object) {
		ArrayList<PartoAnimal> list = getValueAsArray(thisTable.partosAnimalesInseminacion120DiasRelationship);
		if (list == null) {
			list = new ArrayList<PartoAnimal>();
			setValue(thisTable.partosAnimalesInseminacion120DiasRelationship, list);
		}
		list.add(object);
		if (checkRelationshipFieldChanges) {
	    	addChangedRelationshipField("partosAnimalesInseminacion120Dias", list);
		}
	}

	public void removePartoAnimaleInseminacion120Dias(PartoAnimal object) {
		ArrayList<PartoAnimal> list = getValueAsArray(thisTable.partosAnimalesInseminacion120DiasRelationship);
		if (list != null) {
			list.remove(object);
			if (checkRelationshipFieldChanges) {
			    addChangedRelationshipField("partosAnimalesInseminacion120Dias", list);
			}
		}
	}

	/**
	 * Lazy load by columnAlertaInseminacionAnimal120DiasId, cached after the first call for a
	 * record with an oid.
	 */
	public ArrayList<PartoAnimal> getPartosAnimalesInseminacion120Dias() {
		ArrayList<PartoAnimal> list = getValueAsArray(thisTable.partosAnimalesInseminacion120DiasRelationship);
		if (list == null) {
			if (getOid() != null) {
				boolean oldCheckRelationshipFieldChanges = checkRelationshipFieldChanges;
				checkRelationshipFieldChanges = false;
				list = retrievePartosAnimalesInseminacion120Dias();
				setValue(thisTable.partosAnimalesInseminacion120DiasRelationship, list);
				checkRelationshipFieldChanges = oldCheckRelationshipFieldChanges;
			}
			else {
				// For new objects, return an empty array.
				list = new ArrayList<PartoAnimal>();
			}
		}
		return list;
	}

	/**
	 * Cached count of PartoAnimal rows by columnAlertaInseminacionAnimal120DiasId.
	 */
	public int getPartosAnimalesInseminacion120DiasCount() {
		if (countpartosAnimalesInseminacion120Dias == null) {
			PartoAnimalTable table = PartoAnimalTable.getCurrent();
			Criteria crit = new Criteria(table );
			crit.addWhereEquals(table.columnAlertaInseminacionAnimal120DiasId, getOid());
			countpartosAnimalesInseminacion120Dias = table.countWithCriteria(crit);
		}
		return countpartosAnimalesInseminacion120Dias;
	}

	public ArrayList<PartoAnimal> getPartosAnimalesInseminacion120DiasWithoutFetch() {
		return getValueAsArray(thisTable.partosAnimalesInseminacion120DiasRelationship);
	}

	public ArrayList<PartoAnimal> retrievePartosAnimalesInseminacion120Dias() {
		return PartoAnimalTable.getCurrent().findWithColumn(PartoAnimalTable.getCurrent().columnAlertaInseminacionAnimal120DiasId, getOid());
	}

	public ArrayList<PartoAnimal> partosAnimalesInseminacion120DiasWithoutFetch() {
		return getValueAsArray(thisTable.partosAnimalesInseminacion120DiasRelationship);
	}

	/**
	 * The three ChequeoAnimal links each use their own column: columnAlertaAnimalSecadoId here,
	 * then columnAlertaAnimalAPuntoDeParirId and columnAlertaAnimalNoCargadaId below, each with a
	 * separate list and count.
	 */
	public void setChequeosAnimalAlertaSecado(ArrayList<ChequeoAnimal> value) {
		if (checkRelationshipFieldChanges) {
	    	addChangedRelationshipField("chequeosAnimalAlertaSecado", value);
		}
	    setValue(thisTable.chequeosAnimalAlertaSecadoRelationship, value);
    }

    /**
     * Appends to the secado list only, creating it when absent without loading stored rows.
     */
    public void addChequeoAnimalAlertaSecado(ChequeoAnimal object) {
		ArrayList<ChequeoAnimal> list = getValueAsArray(thisTable.chequeosAnimalAlertaSecadoRelationship);
		if (list == null) {
			list = new ArrayList<ChequeoAnimal>();
			setValue(thisTable.chequeosAnimalAlertaSecadoRelationship, list);
		}
		list.add(object);
		if (checkRelationshipFieldChanges) {
	    	addChangedRelationshipField("chequeosAnimalAlertaSecado", list);
		}
	}

	public void removeChequeoAnimalAlertaSecado(ChequeoAnimal object) {
		ArrayList<ChequeoAnimal> list = getValueAsArray(thisTable.chequeosAnimalAlertaSecadoRelationship);
		if (list != null) {
			list.remove(object);
			if (checkRelationshipFieldChanges) {
			    addChangedRelationshipField("chequeosAnimalAlertaSecado", list);
			}
		}
	}

	/**
	 * Loads ChequeoAnimal rows by columnAlertaAnimalSecadoId on first use and caches them.
	 */
	public ArrayList<ChequeoAnimal> getChequeosAnimalAlertaSecado() {
		ArrayList<ChequeoAnimal> list = getValueAsArray(thisTable.chequeosAnimalAlertaSecadoRelationship);
		if (list == null) {
			if (getOid() != null) {
				boolean oldCheckRelationshipFieldChanges = checkRelationshipFieldChanges;
				checkRelationshipFieldChanges = false;
				list = retrieveChequeosAnimalAlertaSecado();
				setValue(thisTable.chequeosAnimalAlertaSecadoRelationship, list);
				checkRelationshipFieldChanges = oldCheckRelationshipFieldChanges;
			}
			else {
				// For new objects, return an empty array.
				list = new ArrayList<ChequeoAnimal>();
			}
		}
		return list;
	}

	/**
	 * Cached count of ChequeoAnimal rows by columnAlertaAnimalSecadoId.
	 */
	public int getChequeosAnimalAlertaSecadoCount() {
		if (countchequeosAnimalAlertaSecado == null) {
			ChequeoAnimalTable table = ChequeoAnimalTable.getCurrent();
			Criteria crit = new Criteria(table );
			crit.addWhereEquals(table.columnAlertaAnimalSecadoId, getOid());
			countchequeosAnimalAlertaSecado = table.countWithCriteria(crit);
		}
		return countchequeosAnimalAlertaSecado;
	}

	public ArrayList<ChequeoAnimal> getChequeosAnimalAlertaSecadoWithoutFetch() {
		return getValueAsArray(thisTable.chequeosAnimalAlertaSecadoRelationship);
	}

	public ArrayList<ChequeoAnimal> retrieveChequeosAnimalAlertaSecado() {
		return ChequeoAnimalTable.getCurrent().findWithColumn(ChequeoAnimalTable.getCurrent().columnAlertaAnimalSecadoId, getOid());
	}

	public ArrayList<ChequeoAnimal> chequeosAnimalAlertaSecadoWithoutFetch() {
		return getValueAsArray(thisTable.chequeosAnimalAlertaSecadoRelationship);
	}

	/**
	 * ChequeoAnimal rows whose columnAlertaAnimalAPuntoDeParirId holds this oid, kept apart from
	 * the other two ChequeoAnimal lists.
	 */
	public void setChequeosAnimalAlertaAPuntoDeParir(ArrayList<ChequeoAnimal> value) {
		if (checkRelationshipFieldChanges) {
	    	addChangedRelationshipField("chequeosAnimalAlertaAPuntoDeParir", value);
		}
	    setValue(thisTable.chequeosAnimalAlertaAPuntoDeParirRelationship, value);
    }

    /**
     * Appends to the a-punto-de-parir list only, without loading stored rows first.
     */
    public void addChequeoAnimalAlertaAPuntoDeParir(ChequeoAnimal object) {
		ArrayList<ChequeoAnimal> list = getValueAsArray(thisTable.chequeosAnimalAlertaAPuntoDeParirRelationship);
		if (list == null) {
			list = new ArrayList<ChequeoAnimal>();
			setValue(thisTable.chequeosAnimalAlertaAPuntoDeParirRelationship, list);
		}
		list.add(object);
		if (checkRelationshipFieldChanges) {
	    	addChangedRelationshipField("chequeosAnimalAlertaAPuntoDeParir", list);
		}
	}

	public void removeChequeoAnimalAlertaAPuntoDeParir(ChequeoAnimal object) {
		ArrayList<ChequeoAnimal> list = getValueAsArray(thisTable.chequeosAnimalAlertaAPuntoDeParirRelationship);
		if (list != null) {
			list.remove(object);
			if (checkRelationshipFieldChanges) {
			    addChangedRelationshipField("chequeosAnimalAlertaAPuntoDeParir", list);
			}
		}
	}

	/**
	 * Lazy load by columnAlertaAnimalAPuntoDeParirId, with change tracking off during the load.
	 */
	public ArrayList<ChequeoAnimal> getChequeosAnimalAlertaAPuntoDeParir() {
		ArrayList<ChequeoAnimal> list = getValueAsArray(thisTable.chequeosAnimalAlertaAPuntoDeParirRelationship);
		if (list == null) {
			if (getOid() != null) {
				boolean oldCheckRelationshipFieldChanges = checkRelationshipFieldChanges;
				checkRelationshipFieldChanges = false;
				list = retrieveChequeosAnimalAlertaAPuntoDeParir();
				setValue(thisTable.chequeosAnimalAlertaAPuntoDeParirRelationship, list);
				checkRelationshipFieldChanges = oldCheckRelationshipFieldChanges;
			}
			else {
				// For new objects, return an empty array.
				list = new ArrayList<ChequeoAnimal>();
			}
		}
		return list;
	}

	/**
	 * Cached count of ChequeoAnimal rows by columnAlertaAnimalAPuntoDeParirId.
	 */
	public int getChequeosAnimalAlertaAPuntoDeParirCount() {
		if (countchequeosAnimalAlertaAPuntoDeParir == null) {
			ChequeoAnimalTable table = ChequeoAnimalTable.getCurrent();
			Criteria crit = new Criteria(table );
			crit.addWhereEquals(table.columnAlertaAnimalAPuntoDeParirId, getOid());
			countchequeosAnimalAlertaAPuntoDeParir = table.countWithCriteria(crit);
		}
		return countchequeosAnimalAlertaAPuntoDeParir;
	}

	public ArrayList<ChequeoAnimal> getChequeosAnimalAlertaAPuntoDeParirWithoutFetch() {
		return getValueAsArray(thisTable.chequeosAnimalAlertaAPuntoDeParirRelationship);
	}

	public ArrayList<ChequeoAnimal> retrieveChequeosAnimalAlertaAPuntoDeParir() {
		return ChequeoAnimalTable.getCurrent().findWithColumn(ChequeoAnimalTable.getCurrent().columnAlertaAnimalAPuntoDeParirId, getOid());
	}

	public ArrayList<ChequeoAnimal> chequeosAnimalAlertaAPuntoDeParirWithoutFetch() {
		return getValueAsArray(thisTable.chequeosAnimalAlertaAPuntoDeParirRelationship);
	}

	/**
	 * ChequeoAnimal rows whose columnAlertaAnimalNoCargadaId holds this oid.
	 */
	public void setChequeosAnimalAlertaNoCargada(ArrayList<ChequeoAnimal> value) {
		if (checkRelationshipFieldChanges) {
	    	addChangedRelationshipField("chequeosAnimalAlertaNoCargada", value);
		}
	    setValue(thisTable.chequeosAnimalAlertaNoCargadaRelationship, value);
    }

    /**
     * Appends to the no-cargada list only, creating it when absent.
     */
    public void addChequeoAnimalAlertaNoCargada(ChequeoAnimal object) {
		ArrayList<ChequeoAnimal> list = getValueAsArray(thisTable.chequeosAnimalAlertaNoCargadaRelationship);
		if (list == null) {
			list = new ArrayList<ChequeoAnimal>();
			setValue(thisTable.chequeosAnimalAlertaNoCargadaRelationship, list);
		}
		list.add(object);
		if (checkRelationshipFieldChanges) {
	    	addChangedRelationshipField("chequeosAnimalAlertaNoCargada", list);
		}
	}

	public void removeChequeoAnimalAlertaNoCargada(ChequeoAnimal object) {
		ArrayList<ChequeoAnimal> list = getValueAsArray(thisTable.chequeosAnimalAlertaNoCargadaRelationship);
		if (list != null) {
			list.remove(object);
			if (checkRelationshipFieldChanges) {
			    addChangedRelationshipField("chequeosAnimalAlertaNoCargada", list);
			}
		}
	}

	/**
	 * Lazy load by columnAlertaAnimalNoCargadaId, cached after the first call for a record with an
	 * oid.
	 */
	public ArrayList<ChequeoAnimal> getChequeosAnimalAlertaNoCargada() {
		ArrayList<ChequeoAnimal> list = getValueAsArray(thisTable.chequeosAnimalAlertaNoCargadaRelationship);
		if (list == null) {
			if (getOid() != null) {
				boolean oldCheckRelationshipFieldChanges = checkRelationshipFieldChanges;
				checkRelationshipFieldChanges = false;
				list = retrieveChequeosAnimalAlertaNoCargada();
				setValue(thisTable.chequeosAnimalAlertaNoCargadaRelationship, list);
				checkRelationshipFieldChanges = oldCheckRelationshipFieldChanges;
			}
			else {
				// For new objects, return an empty array.
				list = new ArrayList<ChequeoAnimal>();
			}
		}
		return list;
	}

	/**
	 * Cached count of ChequeoAnimal rows by columnAlertaAnimalNoCargadaId.
	 */
	public int getChequeosAnimalAlertaNoCargadaCount() {
		if (countchequeosAnimalAlertaNoCargada == null) {
			ChequeoAnimalTable table = ChequeoAnimalTable.getCurrent();
			Criteria crit = new Criteria(table );
			crit.addWhereEquals(table.columnAlertaAnimalNoCargadaId, getOid());
			countchequeosAnimalAlertaNoCargada = table.countWithCriteria(crit);
		}
		return countchequeosAnimalAlertaNoCargada;
	}

	public ArrayList<ChequeoAnimal> getChequeosAnimalAlertaNoCargadaWithoutFetch() {
		return getValueAsArray(thisTable.chequeosAnimalAlertaNoCargadaRelationship);
	}

	public ArrayList<ChequeoAnimal> retrieveChequeosAnimalAlertaNoCargada() {
		return ChequeoAnimalTable.getCurrent().findWithColumn(ChequeoAnimalTable.getCurrent().columnAlertaAnimalNoCargadaId, getOid());
	}

	public ArrayList<ChequeoAnimal> chequeosAnimalAlertaNoCargadaWithoutFetch() {
		return getValueAsArray(thisTable.chequeosAnimalAlertaNoCargadaRelationship);
	}

	/**
	 * AbortoAnimal rows whose columnAlertaInseminacionAnimalId holds this alert's oid.
	 */
	public void setAbortosAnimalesInseminacion(ArrayList<AbortoAnimal> value) {
		if (checkRelationshipFieldChanges) {
	    	addChangedRelationshipField("abortosAnimalesInseminacion", value);
		}
	    setValue(thisTable.abortosAnimalesInseminacionRelationship, value);
    }

    /**
     * Appends to the aborto list, creating it when absent without loading stored rows.
     */
    public void addAbortoAnimaleInseminacion(AbortoAnimal object) {
		ArrayList<AbortoAnimal> list = getValueAsArray(thisTable.abortosAnimalesInseminacionRelationship);
		if (list == null) {
			list = new ArrayList<AbortoAnimal>();
			setValue(thisTable.abortosAnimalesInseminacionRelationship, list);
		}
		list.add(object);
		if (checkRelationshipFieldChanges) {
	    	addChangedRelationshipField("abortosAnimalesInseminacion", list);
		}
	}

	public void removeAbortoAnimaleInseminacion(AbortoAnimal object) {
		ArrayList<AbortoAnimal> list = getValueAsArray(thisTable.abortosAnimalesInseminacionRelationship);
		if (list != null) {
			list.remove(object);
			if (checkRelationshipFieldChanges) {
			    addChangedRelationshipField("abortosAnimalesInseminacion", list);
			}
		}
	}

	/**
	 * Loads AbortoAnimal rows by columnAlertaInseminacionAnimalId on first use and caches them.
	 */
	public ArrayList<AbortoAnimal> getAbortosAnimalesInseminacion() {
		ArrayList<AbortoAnimal> list = getValueAsArray(thisTable.abortosAnimalesInseminacionRelationship);
		if (list == null) {
			if (getOid() != null) {
				boolean oldCheckRelationshipFieldChanges = checkRelationshipFieldChanges;
				checkRelationshipFieldChanges = false;
				list = retrieveAbortosAnimalesInseminacion();
				setValue(thisTable.abortosAnimalesInseminacionRelationship, list);
				checkRelationshipFieldChanges = oldCheckRelationshipFieldChanges;
			}
			else {
				// For new objects, return an empty array.
				list = new ArrayList<AbortoAnimal>();
			}
		}
		return list;
	}

	/**
	 * Cached count of AbortoAnimal rows by columnAlertaInseminacionAnimalId.
	 */
	public int getAbortosAnimalesInseminacionCount() {
		if (countabortosAnimalesInseminacion == null) {
			AbortoAnimalTable table = AbortoAnimalTable.getCurrent();
			Criteria crit = new Criteria(table );
			crit.addWhereEquals(table.columnAlertaInseminacionAnimalId, getOid());
			countabortosAnimalesInseminacion = table.countWithCriteria(crit);
		}
		return countabortosAnimalesInseminacion;
	}

	public ArrayList<AbortoAnimal> getAbortosAnimalesInseminacionWithoutFetch() {
		return getValueAsArray(thisTable.abortosAnimalesInseminacionRelationship);
	}

	public ArrayList<AbortoAnimal> retrieveAbortosAnimalesInseminacion() {
		return AbortoAnimalTable.getCurrent().findWithColumn(AbortoAnimalTable.getCurrent().columnAlertaInseminacionAnimalId, getOid());
	}

	public ArrayList<AbortoAnimal> abortosAnimalesInseminacionWithoutFetch() {
		return getValueAsArray(thisTable.abortosAnimalesInseminacionRelationship);
	}

	/**
	 * TratamientoAnimal rows linked through their columnAlertaAnimalId; the vacuna and mastitis
	 * links below use a column of the same name in their own tables.
	 */
	public void setTratamientosAnimal(ArrayList<TratamientoAnimal> value) {
		if (checkRelationshipFieldChanges) {
	    	addChangedRelationshipField("tratamientosAnimal", value);
		}
	    setValue(thisTable.tratamientosAnimalRelationship, value);
    }

    /**
     * Appends to the tratamiento list, creating it when absent without loading stored rows.
     */
    public void addTratamientoAnimal(TratamientoAnimal object) {
		ArrayList<TratamientoAnimal> list = getValueAsArray(thisTable.tratamientosAnimalRelationship);
		if (list == null) {
			list = new ArrayList<TratamientoAnimal>();
			setValue(thisTable.tratamientosAnimalRelationship, list);
		}
		list.add(object);
		if (checkRelationshipFieldChanges) {
	    	addChangedRelationshipField("tratamientosAnimal", list);
		}
	}

	public void removeTratamientoAnimal(TratamientoAnimal object) {
		ArrayList<TratamientoAnimal> list = getValueAsArray(thisTable.tratamientosAnimalRelationship);
		if (list != null) {
			list.remove(object);
			if (checkRelationshipFieldChanges) {
			    addChangedRelationshipField("tratamientosAnimal", list);
			}
		}
	}

	/**
	 * Lazy load by columnAlertaAnimalId on TratamientoAnimalTable, cached after the first call.
	 */
	public ArrayList<TratamientoAnimal> getTratamientosAnimal() {
		ArrayList<TratamientoAnimal> list = getValueAsArray(thisTable.tratamientosAnimalRelationship);
		if (list == null) {
			if (getOid() != null) {
				boolean oldCheckRelationshipFieldChanges = checkRelationshipFieldChanges;
				checkRelationshipFieldChanges = false;
				list = retrieveTratamientosAnimal();
				setValue(thisTable.tratamientosAnimalRelationship, list);
				checkRelationshipFieldChanges = oldCheckRelationshipFieldChanges;
			}
			else {
				// For new objects, return an empty array.
				list = new ArrayList<TratamientoAnimal>();
			}
		}
		return list;
	}

	/**
	 * Cached count of TratamientoAnimal rows by columnAlertaAnimalId.
	 */
	public int getTratamientosAnimalCount() {
		if (counttratamientosAnimal == null) {
			TratamientoAnimalTable table = TratamientoAnimalTable.getCurrent();
			Criteria crit = new Criteria(table );
			crit.addWhereEquals(table.columnAlertaAnimalId, getOid());
			counttratamientosAnimal = table.countWithCriteria(crit);
		}
		return counttratamientosAnimal;
	}

	public ArrayList<TratamientoAnimal> getTratamientosAnimalWithoutFetch() {
		return getValueAsArray(thisTable.tratamientosAnimalRelationship);
	}

	public ArrayList<TratamientoAnimal> retrieveTratamientosAnimal() {
		return TratamientoAnimalTable.getCurrent().findWithColumn(TratamientoAnimalTable.getCurrent().columnAlertaAnimalId, getOid());
	}

	public ArrayList<TratamientoAnimal> tratamientosAnimalWithoutFetch() {
		return getValueAsArray(thisTable.tratamientosAnimalRelationship);
	}

	/**
	 * VacunaAnimal rows whose columnAlertaAnimalId holds this alert's oid.
	 */
	public void setVacunasAnimal(ArrayList<VacunaAnimal> value) {
		if (checkRelationshipFieldChanges) {
	    	addChangedRelationshipField("vacunasAnimal", value);
		}
	    setValue(thisTable.vacunasAnimalRelationship, value);
    }

    /**
     * Appends to the vacuna list, creating it when absent without loading stored rows.
     */
    public void addVacunaAnimal(VacunaAnimal object) {
		ArrayList<VacunaAnimal> list = getValueAsArray(thisTable.vacunasAnimalRelationship);
		if (list == null) {
			list = new ArrayList<VacunaAnimal>();
			setValue(thisTable.vacunasAnimalRelationship, list);
		}
		list.add(object);
		if (checkRelationshipFieldChanges) {
	    	addChangedRelationshipField("vacunasAnimal", list);
		}
	}

	public void removeVacunaAnimal(VacunaAnimal object) {
		ArrayList<VacunaAnimal> list = getValueAsArray(thisTable.vacunasAnimalRelationship);
		if (list != null) {
			list.remove(object);
			if (checkRelationshipFieldChanges) {
			    addChangedRelationshipField("vacunasAnimal", list);
			}
		}
	}

	/**
	 * Lazy load by columnAlertaAnimalId on VacunaAnimalTable, with change tracking off during the
	 * load.
	 */
	public ArrayList<VacunaAnimal> getVacunasAnimal() {
		ArrayList<VacunaAnimal> list = getValueAsArray(thisTable.vacunasAnimalRelationship);
		if (list == null) {
			if (getOid() != null) {
				boolean oldCheckRelationshipFieldChanges = checkRelationshipFieldChanges;
				checkRelationshipFieldChanges = false;
				list = retrieveVacunasAnimal();
				setValue(thisTable.vacunasAnimalRelationship, list);
				checkRelationshipFieldChanges = oldCheckRelationshipFieldChanges;
			}
			else {
				// For new objects, return an empty array.
				list = new ArrayList<VacunaAnimal>();
			}
		}
		return list;
	}

	/**
	 * Cached count of VacunaAnimal rows by columnAlertaAnimalId.
	 */
	public int getVacunasAnimalCount() {
		if (countvacunasAnimal == null) {
			VacunaAnimalTable table = VacunaAnimalTable.getCurrent();
			Criteria crit = new Criteria(table );
			crit.addWhereEquals(table.columnAlertaAnimalId, getOid());
			countvacunasAnimal = table.countWithCriteria(crit);
		}
		return countvacunasAnimal;
	}

	public ArrayList<VacunaAnimal> getVacunasAnimalWithoutFetch() {
		return getValueAsArray(thisTable.vacunasAnimalRelationship);
	}

	public ArrayList<VacunaAnimal> retrieveVacunasAnimal() {
		return VacunaAnimalTable.getCurrent().findWithColumn(VacunaAnimalTable.getCurrent().columnAlertaAnimalId, getOid());
	}

	public ArrayList<VacunaAnimal> vacunasAnimalWithoutFetch() {
		return getValueAsArray(thisTable.vacunasAnimalRelationship);
	}

	/**
	 * MastitisAnimal rows whose columnAlertaAnimalId holds this alert's oid.
	 */
	public void setMastitisesAnimal(ArrayList<MastitisAnimal> value) {
		if (checkRelationshipFieldChanges) {
	    	addChangedRelationshipField("mastitisesAnimal", value);
		}
	    setValue(thisTable.mastitisesAnimalRelationship, value);
    }

    /**
     * Appends to the mastitis list, creating it when absent without loading stored rows.
     */
    public void addMastitisAnimal(MastitisAnimal object) {
		ArrayList<MastitisAnimal> list = getValueAsArray(thisTable.mastitisesAnimalRelationship);
		if (list == null) {
			list = new ArrayList<MastitisAnimal>();
			setValue(thisTable.mastitisesAnimalRelationship, list);
		}
		list.add(object);
		if (checkRelationshipFieldChanges) {
	    	addChangedRelationshipField("mastitisesAnimal", list);
		}
	}

	/**
	 * No-op when the mastitis list is not cached; otherwise it removes the first equal element and
	 * records the list.
	 */
	public void removeMastitisAnimal(MastitisAnimal object) {
		ArrayList<MastitisAnimal> list = getValueAsArray(thisTable.mastitisesAnimalRelationship);
		if (list != null) {
			list.remove(object);
			if (checkRelationshipFieldChanges) {
			    addChangedRelationshipField("mastitisesAnimal", list);
			}
		}
	}

	/**
	 * Lazy load by columnAlertaAnimalId on MastitisAnimalTable, cached after the first call for a
	 * record with an oid.
	 */
	public ArrayList<MastitisAnimal> getMastitisesAnimal() {
		ArrayList<MastitisAnimal> list = getValueAsArray(thisTable.mastitisesAnimalRelationship);
		if (list == null) {
			if (getOid() != null) {
				boolean oldCheckRelationshipFieldChanges = checkRelationshipFieldChanges;
				checkRelationshipFieldChanges = false;
				list = retrieveMastitisesAnimal();
				setValue(thisTable.mastitisesAnimalRelationship, list);
				checkRelationshipFieldChanges = oldCheckRelationshipFieldChanges;
			}
			else {
				// For new objects, return an empty array.
				list = new ArrayList<MastitisAnimal>();
			}
		}
		return list;
	}

	/**
	 * Cached count of MastitisAnimal rows by columnAlertaAnimalId; later calls return the stored
	 * number without a query.
	 */
	public int getMastitisesAnimalCount() {
		if (countmastitisesAnimal == null) {
			MastitisAnimalTable table = MastitisAnimalTable.getCurrent();
			Criteria crit = new Criteria(table );
			crit.addWhereEquals(table.columnAlertaAnimalId, getOid());
			countmastitisesAnimal = table.countWithCriteria(crit);
		}
		return countmastitisesAnimal;
	}

	public ArrayList<MastitisAnimal> getMastitisesAnimalWithoutFetch() {
		return getValueAsArray(thisTable.mastitisesAnimalRelationship);
	}

	/**
	 * Uncached query by columnAlertaAnimalId on every call.
	 */
	public ArrayList<MastitisAnimal> retrieveMastitisesAnimal() {
		return MastitisAnimalTable.getCurrent().findWithColumn(MastitisAnimalTable.getCurrent().columnAlertaAnimalId, getOid());
	}

	/**
	 * Same read as getMastitisesAnimalWithoutFetch: the cached list or null, with no query.
	 */
	public ArrayList<MastitisAnimal> mastitisesAnimalWithoutFetch() {
		return getValueAsArray(thisTable.mastitisesAnimalRelationship);
	}

}
