/*
 * Holds one mastitis-per-animal record on top of a generic table-object base, with every field
 * read from and written to the inherited valuesByColumn map under column descriptors taken from
 * thisTable. Each foreign key (animal, alert, four udder levels) is kept twice: as an MDFTableKey
 * id in its column, and as an optionally cached related object set through setValue. Id setters
 * clear the cached object, and object getters check the cache against the id before fetching by
 * primary key. The eventos list is a one-to-many relation loaded lazily through the
 * mastitisAnimalId column of EventoTable. CREATOR rebuilds a MastitisAnimal from a Parcel through
 * readFromParcel.
 */
package com.zenmeren.controlganadero.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenmeren.mdf.BaseTableObject;
import com.zenmeren.mdf.MDFTableKey;
import com.zenmeren.mdf.criteria.Criteria;

import java.util.ArrayList;
import java.util.Date;

public abstract class BaseMastitisAnimal extends BaseTableObject
{
	/**
	 * Cached result of getEventosCount; null until the first call, and nothing in this class
	 * clears it, so later setEventos, addEvento or removeEvento calls do not change the number it
	 * returns.
	 */
	private Integer counteventos;
	/**
	 * Instance field initializers run after the super constructor returns, so this cast reads the
	 * inherited table as it stands after that call; a table that is not a BaseMastitisAnimalTable
	 * makes construction throw ClassCastException.
	 */
	private BaseMastitisAnimalTable thisTable = (BaseMastitisAnimalTable)table;

	public BaseMastitisAnimal()
	{
		// Binds the record to whatever MastitisAnimalTable instance is current at construction
		// time.
		super(MastitisAnimalTable.getCurrent());
	}

	/**
	 * Unwraps the stored key to its Long; with no key stored the result is null rather than an
	 * exception.
	 */
	public Long getOid()
	{
		MDFTableKey t = (MDFTableKey)valuesByColumn.get(thisTable.columnOid);
		if (t == null)
			return null;
		else
			return t.getValue();
	}

	public MDFTableKey getOidAsMDFTableKey()
	{
		return ((MDFTableKey)valuesByColumn.get(thisTable.columnOid));
	}

	/**
	 * A null oid stores a null entry under the column instead of removing it; a non-null oid is
	 * wrapped in a key tied to this record's own table.
	 */
	public void setOid(Long oid)
	{
		valuesByColumn.put(thisTable.columnOid, oid == null ? null : new MDFTableKey(oid, thisTable));
	}

	public void setOidWithMDFTableKey(MDFTableKey oidKey)
	{
		valuesByColumn.put(thisTable.columnOid, oidKey);
	}

	/**
	 * Falls back to the cached Animal's oid when the column holds no key. For example, after
	 * setAnimal with an unsaved Animal the column stores null, and once that Animal gets oid 12
	 * this getter returns 12 through the fallback.
	 */
	public Long getAnimalId()
	{
		MDFTableKey t = (MDFTableKey)valuesByColumn.get(thisTable.columnAnimalId);
		if (t == null)
		{
			Animal ro = (Animal)getValue(thisTable.animalRelationship);
			if (ro == null)
				return null;
			else
				return ro.getOid();
		}
		else
			return t.getValue();
	}

	public MDFTableKey getAnimalIdAsMDFTableKey()
	{
		return ((MDFTableKey)valuesByColumn.get(thisTable.columnAnimalId));
	}

	/**
	 * The key is tied to AnimalTable, and the cached Animal is cleared so the next getAnimal call
	 * compares against, and if needed fetches, the new id.
	 */
	public void setAnimalId(Long animalId)
	{
		valuesByColumn.put(thisTable.columnAnimalId, animalId == null ? null : new MDFTableKey(animalId, AnimalTable.getCurrent()));
		setValue(thisTable.animalRelationship, null);
	}

	/**
	 * Stores the given key unchanged, whatever table it refers to, and drops the cached Animal for
	 * the same reason as setAnimalId.
	 */
	public void setAnimalIdWithMDFTableKey(MDFTableKey animalIdKey)
	{
		valuesByColumn.put(thisTable.columnAnimalId, animalIdKey);
		setValue(thisTable.animalRelationship, null);
	}

	/**
	 * Same lookup order as getAnimalId: the stored key first, then the oid of the cached
	 * AlertaAnimal.
	 */
	public Long getAlertaAnimalId()
	{
		MDFTableKey t = (MDFTableKey)valuesByColumn.get(thisTable.columnAlertaAnimalId);
		if (t == null)
		{
			AlertaAnimal ro = (AlertaAnimal)getValue(thisTable.alertaAnimalRelationship);
			if (ro == null)
				return null;
			else
				return ro.getOid();
		}
		else
			return t.getValue();
	}

	public MDFTableKey getAlertaAnimalIdAsMDFTableKey()
	{
		return ((MDFTableKey)valuesByColumn.get(thisTable.columnAlertaAnimalId));
	}

	public void setAlertaAnimalId(Long alertaAnimalId)
	{
		// Builds the key against AlertaAnimalTable and drops the cached alert so getAlertaAnimal
		// cannot return an object for a different id.
		valuesByColumn.put(thisTable.columnAlertaAnimalId, alertaAnimalId == null ? null : new MDFTableKey(alertaAnimalId, AlertaAnimalTable.getCurrent()));
		setValue(thisTable.alertaAnimalRelationship, null);
	}

	public void setAlertaAnimalIdWithMDFTableKey(MDFTableKey alertaAnimalIdKey)
	{
		valuesByColumn.put(thisTable.columnAlertaAnimalId, alertaAnimalIdKey);
		setValue(thisTable.alertaAnimalRelationship, null);
	}

	/**
	 * The record date is kept as a Date, while fechaalta, fechamod and fechabaja below are kept as
	 * Long values.
	 */
	public Date getFecha()
	{
		return (Date)valuesByColumn.get(thisTable.columnFecha);
	}

	public void setFecha(Date fecha)
	{
		valuesByColumn.put(thisTable.columnFecha, fecha);
	}

	/**
	 * Returns only the id; the matching object getter is getNivelMastitisUbre01, and it differs
	 * from this one by the leading zero in its name. The same pairing holds for udders 2 to 4.
	 */
	public Long getNivelMastitisUbre1()
	{
		MDFTableKey t = (MDFTableKey)valuesByColumn.get(thisTable.columnNivelMastitisUbre1);
		if (t == null)
		{
			NivelMastitis ro = (NivelMastitis)getValue(thisTable.nivelMastitisUbre01Relationship);
			if (ro == null)
				return null;
			else
				return ro.getOid();
		}
		else
			return t.getValue();
	}

	public MDFTableKey getNivelMastitisUbre1AsMDFTableKey()
	{
		return ((MDFTableKey)valuesByColumn.get(thisTable.columnNivelMastitisUbre1));
	}

	public void setNivelMastitisUbre1(Long nivelMastitisUbre1)
	{
		// All four udder columns build keys against NivelMastitisTable and clear only their own
		// relationship, so changing one udder leaves the other three cached objects in place.
		valuesByColumn.put(thisTable.columnNivelMastitisUbre1, nivelMastitisUbre1 == null ? null : new MDFTableKey(nivelMastitisUbre1, NivelMastitisTable.getCurrent()));
		setValue(thisTable.nivelMastitisUbre01Relationship, null);
	}

	public void setNivelMastitisUbre1WithMDFTableKey(MDFTableKey nivelMastitisUbre1Key)
	{
		valuesByColumn.put(thisTable.columnNivelMastitisUbre1, nivelMastitisUbre1Key);
		setValue(thisTable.nivelMastitisUbre01Relationship, null);
	}

	public Long getNivelMastitisUbre2()
	{
		MDFTableKey t = (MDFTableKey)valuesByColumn.get(thisTable.columnNivelMastitisUbre2);
		if (t == null)
		{
			NivelMastitis ro = (NivelMastitis)getValue(thisTable.nivelMastitisUbre02Relationship);
			if (ro == null)
				return null;
			else
				return ro.getOid();
		}
		else
			return t.getValue();
	}

	public MDFTableKey getNivelMastitisUbre2AsMDFTableKey()
	{
		return ((MDFTableKey)valuesByColumn.get(thisTable.columnNivelMastitisUbre2));
	}

	public void setNivelMastitisUbre2(Long nivelMastitisUbre2)
	{
		valuesByColumn.put(thisTable.columnNivelMastitisUbre2, nivelMastitisUbre2 == null ? null : new MDFTableKey(nivelMastitisUbre2, NivelMastitisTable.getCurrent()));
		setValue(thisTable.nivelMastitisUbre02Relationship, null);
	}

	public void setNivelMastitisUbre2WithMDFTableKey(MDFTableKey nivelMastitisUbre2Key)
	{
		valuesByColumn.put(thisTable.columnNivelMastitisUbre2, nivelMastitisUbre2Key);
		setValue(thisTable.nivelMastitisUbre02Relationship, null);
	}

	public Long getNivelMastitisUbre3()
	{
		MDFTableKey t = (MDFTableKey)valuesByColumn.get(thisTable.columnNivelMastitisUbre3);
		if (t == null)
		{
			NivelMastitis ro = (NivelMastitis)getValue(thisTable.nivelMastitisUbre03Relationship);
			if (ro == null)
				return null;
			else
				return ro.getOid();
		}
		else
			return t.getValue();
	}

	public MDFTableKey getNivelMastitisUbre3AsMDFTableKey()
	{
		return ((MDFTableKey)valuesByColumn.get(thisTable.columnNivelMastitisUbre3));
	}

	public void setNivelMastitisUbre3(Long nivelMastitisUbre3)
	{
		valuesByColumn.put(thisTable.columnNivelMastitisUbre3, nivelMastitisUbre3 == null ? null : new MDFTableKey(nivelMastitisUbre3, NivelMastitisTable.getCurrent()));
		setValue(thisTable.nivelMastitisUbre03Relationship, null);
	}

	public void setNivelMastitisUbre3WithMDFTableKey(MDFTableKey nivelMastitisUbre3Key)
	{
		valuesByColumn.put(thisTable.columnNivelMastitisUbre3, nivelMastitisUbre3Key);
		setValue(thisTable.nivelMastitisUbre03Relationship, null);
	}

	public Long getNivelMastitisUbre4()
	{
		MDFTableKey t = (MDFTableKey)valuesByColumn.get(thisTable.columnNivelMastitisUbre4);
		if (t == null)
		{
			NivelMastitis ro = (NivelMastitis)getValue(thisTable.nivelMastitisUbre04Relationship);
			if (ro == null)
				return null;
			else
				return ro.getOid();
		}
		else
			return t.getValue();
	}

	public MDFTableKey getNivelMastitisUbre4AsMDFTableKey()
	{
		return ((MDFTableKey)valuesByColumn.get(thisTable.columnNivelMastitisUbre4));
	}

	public void setNivelMastitisUbre4(Long nivelMastitisUbre4)
	{
		valuesByColumn.put(thisTable.columnNivelMastitisUbre4, nivelMastitisUbre4 == null ? null : new MDFTableKey(nivelMastitisUbre4, NivelMastitisTable.getCurrent()));
		setValue(thisTable.nivelMastitisUbre04Relationship, null);
	}

	public void setNivelMastitisUbre4WithMDFTableKey(MDFTableKey nivelMastitisUbre4Key)
	{
		valuesByColumn.put(thisTable.columnNivelMastitisUbre4, nivelMastitisUbre4Key);
		setValue(thisTable.nivelMastitisUbre04Relationship, null);
	}

	/**
	 * A Boolean rather than a boolean, so a record with no stored value returns null.
	 */
	public Boolean getEnTratamiento()
	{
		return (Boolean)valuesByColumn.get(thisTable.columnEnTratamiento);
	}

	public void setEnTratamiento(Boolean enTratamiento)
	{
		valuesByColumn.put(thisTable.columnEnTratamiento, enTratamiento);
	}

	public Integer getDiasTratamiento()
	{
		return (Integer)valuesByColumn.get(thisTable.columnDiasTratamiento);
	}

	public void setDiasTratamiento(Integer diasTratamiento)
	{
		valuesByColumn.put(thisTable.columnDiasTratamiento, diasTratamiento);
	}

	public String getDescripcionTratamiento()
	{
		return (String)valuesByColumn.get(thisTable.columnDescripcionTratamiento);
	}

	public void setDescripcionTratamiento(String descripcionTratamiento)
	{
		valuesByColumn.put(thisTable.columnDescripcionTratamiento, descripcionTratamiento);
	}

	public String getImportationId()
	{
		return (String)valuesByColumn.get(thisTable.columnImportationId);
	}

	public void setImportationId(String importationId)
	{
		valuesByColumn.put(thisTable.columnImportationId, importationId);
	}

	public String getStatus()
	{
		return (String)valuesByColumn.get(thisTable.columnStatus);
	}

	public void setStatus(String status)
	{
		valuesByColumn.put(thisTable.columnStatus, status);
	}

	/**
	 * The useralta, usermod and userbaja columns are read as plain Long values, not as MDFTableKey
	 * references, so they have no related-object getters.
	 */
	public Long getUseralta()
	{
		return (Long)valuesByColumn.get(thisTable.columnUseralta);
	}

	public void setUseralta(Long useralta)
	{
		valuesByColumn.put(thisTable.columnUseralta, useralta);
	}

	public Long getUsermod()
	{
		return (Long)valuesByColumn.get(thisTable.columnUsermod);
	}

	public void setUsermod(Long usermod)
	{
		valuesByColumn.put(thisTable.columnUsermod, usermod);
	}

	public Long getUserbaja()
	{
		return (Long)valuesByColumn.get(thisTable.columnUserbaja);
	}

	public void setUserbaja(Long userbaja)
	{
		valuesByColumn.put(thisTable.columnUserbaja, userbaja);
	}

	public Long getFechaalta()
	{
		return (Long)valuesByColumn.get(thisTable.columnFechaalta);
	}

	public void setFechaalta(Long fechaalta)
	{
		valuesByColumn.put(thisTable.columnFechaalta, fechaalta);
	}

	public Long getFechamod()
	{
		return (Long)valuesByColumn.get(thisTable.columnFechamod);
	}

	public void setFechamod(Long fechamod)
	{
		valuesByColumn.put(thisTable.columnFechamod, fechamod);
	}

	public Long getFechabaja()
	{
		return (Long)valuesByColumn.get(thisTable.columnFechabaja);
	}

	public void setFechabaja(Long fechabaja)
	{
		valuesByColumn.put(thisTable.columnFechabaja, fechabaja);
	}

	/**
	 * The cast expects an Integer in the map; a value of another type stored under this column
	 * would throw ClassCastException here.
	 */
	public Integer getSinVersion()
	{
		return (Integer)valuesByColumn.get(thisTable.columnSinVersion);
	}

	public void setSinVersion(Integer sinVersion)
	{
		valuesByColumn.put(thisTable.columnSinVersion, sinVersion);
	}


	/**
	 * The id is set first because setAnimalId clears the cached relationship; the final setValue
	 * then puts ro back. Swapping the order would leave the cache empty.
	 */
	public void setAnimal(Animal ro)
	{
		if (ro == null)
			setAnimalId(null);
		else
			setAnimalId(ro.getOid());
		// Records the object, including null, as a change under the name animal, but only while
		// tracking is switched on.
		if (checkRelationshipFieldChanges)
			addChangedRelationshipField("animal", ro);
		setValue(thisTable.animalRelationship, ro);
	}

	/**
	 * Returns the cached Animal when its oid matches the current id; otherwise it drops the cache
	 * and fetches by primary key. For example, cache oid 5 with id 5 returns the cache, while
	 * cache oid 5 with id 7 loads row 7 and caches whatever findOneByPk returns.
	 */
	public Animal getAnimal()
	{
		Animal ro = (Animal)getValue(thisTable.animalRelationship);
		Long id = getAnimalId();
		if (ro != null)
		{
			// Null-safe match: an unsaved cached Animal with a null oid still counts as current
			// when the id is also null.
			if (ro.getOid() == null ? id == null : ro.getOid().equals(id))
				return ro;
			else
				setValue(thisTable.animalRelationship, null);
		}
		// With no id and no matching cache, the result is null and nothing is queried.
		if (id != null)
		{
			ro = (Animal)AnimalTable.getCurrent().findOneByPk(id);
			setValue(thisTable.animalRelationship, ro);
			return ro;
		}
		return null;
	}

	/**
	 * Never queries the store and skips the id check, so it may return null or an object that no
	 * longer matches getAnimalId.
	 */
	public Animal getAnimalWithoutFetch()
	{
		return ((Animal)getValue(thisTable.animalRelationship));
	}

	/**
	 * Same set-id-then-cache order as setAnimal, tracked under the name alertaAnimal.
	 */
	public void setAlertaAnimal(AlertaAnimal ro)
	{
		if (ro == null)
			setAlertaAnimalId(null);
		else
			setAlertaAnimalId(ro.getOid());
		if (checkRelationshipFieldChanges)
			addChangedRelationshipField("alertaAnimal", ro);
		setValue(thisTable.alertaAnimalRelationship, ro);
	}

	/**
	 * Same cache check and primary-key fetch as getAnimal, against AlertaAnimalTable.
	 */
	public AlertaAnimal getAlertaAnimal()
	{
		AlertaAnimal ro = (AlertaAnimal)getValue(thisTable.alertaAnimalRelationship);
		Long id = getAlertaAnimalId();
		if (ro != null)
		{
			if (ro.getOid() == null ? id == null : ro.getOid().equals(id))
				return ro;
			else
				setValue(thisTable.alertaAnimalRelationship, null);
		}
		if (id != null)
		{
			ro = (AlertaAnimal)AlertaAnimalTable.getCurrent().findOneByPk(id);
			setValue(thisTable.alertaAnimalRelationship, ro);
			return ro;
		}
		return null;
	}

	public AlertaAnimal getAlertaAnimalWithoutFetch()
	{
		return ((AlertaAnimal)getValue(thisTable.alertaAnimalRelationship));
	}

	/**
	 * Goes through setNivelMastitisUbre1, which clears the udder-1 cache before ro is stored
	 * again; tracked as nivelMastitisUbre01.
	 */
	public void setNivelMastitisUbre01(NivelMastitis ro)
	{
		if (ro == null)
			setNivelMastitisUbre1(null);
		else
			setNivelMastitisUbre1(ro.getOid());
		if (checkRelationshipFieldChanges)
			addChangedRelationshipField("nivelMastitisUbre01", ro);
		setValue(thisTable.nivelMastitisUbre01Relationship, ro);
	}

	/**
	 * Compares the cache with getNivelMastitisUbre1 and fetches from NivelMastitisTable on a
	 * mismatch; udders 2 to 4 below repeat this with their own columns.
	 */
	public NivelMastitis getNivelMastitisUbre01()
	{
		NivelMastitis ro = (NivelMastitis)getValue(thisTable.nivelMastitisUbre01Relationship);
		Long id = getNivelMastitisUbre1();
		if (ro != null)
		{
			if (ro.getOid() == null ? id == null : ro.getOid().equals(id))
				return ro;
			else
				setValue(thisTable.nivelMastitisUbre01Relationship, null);
		}
		if (id != null)
		{
			ro = (NivelMastitis)NivelMastitisTable.getCurrent().findOneByPk(id);
			setValue(thisTable.nivelMastitisUbre01Relationship, ro);
			return ro;
		}
		return null;
	}

	public NivelMastitis getNivelMastitisUbre01WithoutFetch()
	{
		return ((NivelMastitis)getValue(thisTable.nivelMastitisUbre01Relationship));
	}

	public void setNivelMastitisUbre02(NivelMastitis ro)
	{
		if (ro == null)
			setNivelMastitisUbre2(null);
		else
			setNivelMastitisUbre2(ro.getOid());
		if (checkRelationshipFieldChanges)
			addChangedRelationshipField("nivelMastitisUbre02", ro);
		setValue(thisTable.nivelMastitisUbre02Relationship, ro);
	}

	public NivelMastitis getNivelMastitisUbre02()
	{
		NivelMastitis ro = (NivelMastitis)getValue(thisTable.nivelMastitisUbre02Relationship);
		Long id = getNivelMastitisUbre2();
		if (ro != null)
		{
			if (ro.getOid() == null ? id == null : ro.getOid().equals(id))
				return ro;
			else
				setValue(thisTable.nivelMastitisUbre02Relationship, null);
		}
		if (id != null)
		{
			ro = (NivelMastitis)NivelMastitisTable.getCurrent().findOneByPk(id);
			setValue(thisTable.nivelMastitisUbre02Relationship, ro);
			return ro;
		}
		return null;
	}

	public NivelMastitis getNivelMastitisUbre02WithoutFetch()
	{
		return ((NivelMastitis)getValue(thisTable.nivelMastitisUbre02Relationship));
	}

	public void setNivelMastitisUbre03(NivelMastitis ro)
	{
		if (ro == null)
			setNivelMastitisUbre3(null);
		else
			setNivelMastitisUbre3(ro.getOid());
		if (checkRelationshipFieldChanges)
			addChangedRelationshipField("nivelMastitisUbre03", ro);
		setValue(thisTable.nivelMastitisUbre03Relationship, ro);
	}

	public NivelMastitis getNivelMastitisUbre03()
	{
		NivelMastitis ro = (NivelMastitis)getValue(thisTable.nivelMastitisUbre03Relationship);
		Long id = getNivelMastitisUbre3();
		if (ro != null)
		{
			if (ro.getOid() == null ? id == null : ro.getOid().equals(id))
				return ro;
			else
				setValue(thisTable.nivelMastitisUbre03Relationship, null);
		}
		if (id != null)
		{
			ro = (NivelMastitis)NivelMastitisTable.getCurrent().findOneByPk(id);
			setValue(thisTable.nivelMastitisUbre03Relationship, ro);
			return ro;
		}
		return null;
	}

	public NivelMastitis getNivelMastitisUbre03WithoutFetch()
	{
		return ((NivelMastitis)getValue(thisTable.nivelMastitisUbre03Relationship));
	}

	public void setNivelMastitisUbre04(NivelMastitis ro)
	{
		if (ro == null)
			setNivelMastitisUbre4(null);
		else
			setNivelMastitisUbre4(ro.getOid());
		if (checkRelationshipFieldChanges)
			addChangedRelationshipField("nivelMastitisUbre04", ro);
		setValue(thisTable.nivelMastitisUbre04Relationship, ro);
	}

	public NivelMastitis getNivelMastitisUbre04()
	{
		NivelMastitis ro = (NivelMastitis)getValue(thisTable.nivelMastitisUbre04Relationship);
		Long id = getNivelMastitisUbre4();
		if (ro != null)
		{
			if (ro.getOid() == null ? id == null : ro.getOid().equals(id))
				return ro;
			else
				setValue(thisTable.nivelMastitisUbre04Relationship, null);
		}
		if (id != null)
		{
			ro = (NivelMastitis)NivelMastitisTable.getCurrent().findOneByPk(id);
			setValue(thisTable.nivelMastitisUbre04Relationship, ro);
			return ro;
		}
		return null;
	}

	public NivelMastitis getNivelMastitisUbre04WithoutFetch()
	{
		return ((NivelMastitis)getValue(thisTable.nivelMastitisUbre04Relationship));
	}

	/**
	 * Replaces the whole cached list; ro is stored as given, so a later addEvento appends to this
	 * same list object.
	 */
	public void setEventos(ArrayList<Evento> ro)
	{
		if (checkRelationshipFieldChanges)
			addChangedRelationshipField("eventos", ro);
		setValue(thisTable.eventosRelationship, ro);
	}

	/**
	 * When the list has not been loaded, it starts an empty list instead of fetching stored
	 * events, and getEventos then returns that list instead of querying. Call getEventos first to
	 * keep the stored events in the list.
	 */
	public void addEvento(Evento ro)
	{
		ArrayList<Evento> list = getValueAsArray(thisTable.eventosRelationship);
		if (list == null)
		{
			list = new ArrayList<Evento>();
			setValue(thisTable.eventosRelationship, list);
		}
		list.add(ro);
		// Tracking records the whole list under eventos, not the single added event.
		if (checkRelationshipFieldChanges)
			addChangedRelationshipField("eventos", list);
	}

	/**
	 * Does nothing when the list was never loaded or set. ArrayList.remove drops only the first
	 * element equal to ro.
	 */
	public void removeEvento(Evento ro)
	{
		ArrayList<Evento> list = getValueAsArray(thisTable.eventosRelationship);
		if (list != null)
		{
			list.remove(ro);
			if (checkRelationshipFieldChanges)
				addChangedRelationshipField("eventos", list);
		}
	}

	/**
	 * With nothing cached and no oid, it returns a new empty list that is not stored, so items
	 * added to that returned list are not kept on the record.
	 */
	public ArrayList<Evento> getEventos()
	{
		ArrayList<Evento> list = (ArrayList<Evento>)getValueAsArray(thisTable.eventosRelationship);
		if (list == null)
		{
			if (getOid() == null)
			{
				list = new ArrayList<Evento>();
			}
			else
			{
				// Tracking is switched off around the load so that filling the cache from the
				// store is not recorded as a relationship change, then restored to its previous
				// value.
				boolean oldCheck = checkRelationshipFieldChanges;
				checkRelationshipFieldChanges = false;
				list = retrieveEventos();
				setValue(thisTable.eventosRelationship, list);
				checkRelationshipFieldChanges = oldCheck;
			}
		}
		return (ArrayList<Evento>)list;
	}

	/**
	 * The count is queried once with an equality filter on mastitisAnimalId against this record's
	 * oid, then served from counteventos on every later call.
	 */
	public int getEventosCount()
	{
		if (counteventos == null)
		{
			EventoTable t = EventoTable.getCurrent();
			Criteria criteria = new Criteria(t);
			criteria.addWhereEquals(t.columnMastitisAnimalId, getOid());
			counteventos = t.countWithCriteria(criteria);
		}
		return counteventos;
	}

	public ArrayList<Evento> getEventosWithoutFetch()
	{
		return (ArrayList<Evento>)getValueAsArray(thisTable.eventosRelationship);
	}

	/**
	 * Queries the store on each call and does not touch the cached list; getEventos is the caching
	 * path.
	 */
	public ArrayList<Evento> retrieveEventos()
	{
		return EventoTable.getCurrent().findWithColumn(EventoTable.getCurrent().columnMastitisAnimalId, getOid());
	}

	
    /**
     * Returns the same cached value as getEventosWithoutFetch and never queries the store.
     */
    public ArrayList<Evento> eventosWithoutFetch()
    {
		return (ArrayList<Evento>)getValueAsArray(thisTable.eventosRelationship);
    }


	/**
	 * Unparceling creates a MastitisAnimal, which runs the constructor and binds the record to the
	 * current table, and then fills its values from the parcel.
	 */
	public static final Parcelable.Creator<MastitisAnimal> CREATOR = new Parcelable.Creator<MastitisAnimal>()
	{
		public MastitisAnimal createFromParcel(Parcel in)
		{
			MastitisAnimal ro = new MastitisAnimal();
			ro.readFromParcel(in);
			return ro;
		}

		// Returns an array of the requested size with every slot null, as
		// Parcelable.Creator.newArray requires.
		public MastitisAnimal[] newArray(int size)
		{
			return new MastitisAnimal[size];
		}
	};
}
