/*
 * Holds one treatment record's column values and its links to an animal, an alert and a list of
 * events, all kept in the inherited valuesByColumn map and relationship store, keyed by columns of
 * BaseTratamientoAnimalTable. Foreign keys are stored as MDFTableKey values, and setting an id
 * drops the cached related object. The relationship getters look the object up again by primary
 * key when the cache is empty or holds a different id. Events are loaded from EventoTable on first
 * access once the record has an oid, and their count is cached separately. CREATOR rebuilds
 * TratamientoAnimal instances from a Parcel.
 */
package com.zenmeren.controlganadero.legacy.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenmeren.mdf.BaseTableObject;
import com.zenmeren.mdf.MDFTableKey;
import com.zenmeren.mdf.criteria.Criteria;

import java.util.ArrayList;
import java.util.Date;

public abstract class BaseTratamientoAnimal extends BaseTableObject {

	/**
	 * The inherited table, cast once in the constructor so every accessor can reach the typed
	 * column and relationship fields; the cast fails if TratamientoAnimalTable.getCurrent() is not
	 * a BaseTratamientoAnimalTable.
	 */
	private BaseTratamientoAnimalTable thisTable;
	/**
	 * Private and written only by getEventosCount, so once filled it stays fixed for this object
	 * and does not follow addEvento, removeEvento or setEventos.
	 */
	private Integer counteventos;

	public BaseTratamientoAnimal() {
		super(TratamientoAnimalTable.getCurrent());
		this.thisTable = (BaseTratamientoAnimalTable) this.table;
	}

	public Long getOid() {
		MDFTableKey key = (MDFTableKey) valuesByColumn.get(this.thisTable.columnOid);
		// A missing key yields null rather than an exception, so unsaved records report no oid.
		if (key == null) {
			return null;
		}
		return key.getValue();
		
	}

	public MDFTableKey getOidAsMDFTableKey() {
		return (MDFTableKey) valuesByColumn.get(this.thisTable.columnOid);
	}

	public void setOid(Long value) {
		// A null id is stored as a null entry rather than removed, and a non-null id is wrapped in
		// a key bound to this record's own table.
		valuesByColumn.put(this.thisTable.columnOid, value == null ? null : new MDFTableKey(value, this.thisTable));
		
	}

	public void setOidWithMDFTableKey(MDFTableKey value) {
		valuesByColumn.put(this.thisTable.columnOid, value);
		
	}

	public Long getAnimalId() {
		MDFTableKey key = (MDFTableKey) valuesByColumn.get(this.thisTable.columnAnimalId);
		// With no stored key, the id comes from a cached Animal. For example, after setAnimal with
		// an unsaved animal the key is null, so this returns null until that animal gets an oid,
		// then returns that oid.
		if (key == null) {
			Animal value = (Animal) this.getValue(this.thisTable.animalRelationship);
			if (value != null) {
				return value.getOid();
			}
			return null;
		}
		return key.getValue();
		
	}

	public MDFTableKey getAnimalIdAsMDFTableKey() {
		return (MDFTableKey) valuesByColumn.get(this.thisTable.columnAnimalId);
	}

	public void setAnimalId(Long value) {
		valuesByColumn.put(this.thisTable.columnAnimalId, value == null ? null : new MDFTableKey(value, AnimalTable.getCurrent()));
		// Clearing the cached Animal makes the next getAnimal fetch the row for the new id instead
		// of returning an object for the old one.
		setValue(this.thisTable.animalRelationship, null);
		
	}

	public void setAnimalIdWithMDFTableKey(MDFTableKey value) {
		valuesByColumn.put(this.thisTable.columnAnimalId, value);
		setValue(this.thisTable.animalRelationship, null);
		
	}

	public Long getAlertaAnimalId() {
		MDFTableKey key = (MDFTableKey) valuesByColumn.get(this.thisTable.columnAlertaAnimalId);
		if (key == null) {
			AlertaAnimal value = (AlertaAnimal) this.getValue(this.thisTable.alertaAnimalRelationship);
			if (value != null) {
				return value.getOid();
			}
			return null;
		}
		return key.getValue();
		
	}

	public MDFTableKey getAlertaAnimalIdAsMDFTableKey() {
		return (MDFTableKey) valuesByColumn.get(this.thisTable.columnAlertaAnimalId);
	}

	public void setAlertaAnimalId(Long value) {
		// The key is bound to AlertaAnimalTable, not this table, because it points at an alert
		// row.
		valuesByColumn.put(this.thisTable.columnAlertaAnimalId, value == null ? null : new MDFTableKey(value, AlertaAnimalTable.getCurrent()));
		setValue(this.thisTable.alertaAnimalRelationship, null);
		
	}

	public void setAlertaAnimalIdWithMDFTableKey(MDFTableKey value) {
		valuesByColumn.put(this.thisTable.columnAlertaAnimalId, value);
		setValue(this.thisTable.alertaAnimalRelationship, null);
		
	}

	public Date getFecha() {
		return (Date) valuesByColumn.get(this.thisTable.columnFecha);
		
	}

	public void setFecha(Date value) {
		valuesByColumn.put(this.thisTable.columnFecha, value);
		
	}

	public String getTratamiento() {
		return (String) valuesByColumn.get(this.thisTable.columnTratamiento);
		
	}

	public void setTratamiento(String value) {
		valuesByColumn.put(this.thisTable.columnTratamiento, value);
		
	}

	public Integer getDiasTratamiento() {
		return (Integer) valuesByColumn.get(this.thisTable.columnDiasTratamiento);
		
	}

	public void setDiasTratamiento(Integer value) {
		valuesByColumn.put(this.thisTable.columnDiasTratamiento, value);
		
	}

	public String getDiagnostico() {
		return (String) valuesByColumn.get(this.thisTable.columnDiagnostico);
		
	}

	public void setDiagnostico(String value) {
		valuesByColumn.put(this.thisTable.columnDiagnostico, value);
		
	}

	public String getNotas() {
		return (String) valuesByColumn.get(this.thisTable.columnNotas);
		
	}

	public void setNotas(String value) {
		valuesByColumn.put(this.thisTable.columnNotas, value);
		
	}

	public String getImportationId() {
		return (String) valuesByColumn.get(this.thisTable.columnImportationId);
		
	}

	public void setImportationId(String value) {
		valuesByColumn.put(this.thisTable.columnImportationId, value);
		
	}

	public String getStatus() {
		return (String) valuesByColumn.get(this.thisTable.columnStatus);
		
	}

	public void setStatus(String value) {
		valuesByColumn.put(this.thisTable.columnStatus, value);
		
	}

	public Long getUseralta() {
		return (Long) valuesByColumn.get(this.thisTable.columnUseralta);
		
	}

	public void setUseralta(Long value) {
		valuesByColumn.put(this.thisTable.columnUseralta, value);
		
	}

	public Long getUsermod() {
		return (Long) valuesByColumn.get(this.thisTable.columnUsermod);
		
	}

	public void setUsermod(Long value) {
		valuesByColumn.put(this.thisTable.columnUsermod, value);
		
	}

	public Long getUserbaja() {
		return (Long) valuesByColumn.get(this.thisTable.columnUserbaja);
		
	}

	public void setUserbaja(Long value) {
		valuesByColumn.put(this.thisTable.columnUserbaja, value);
		
	}

	/**
	 * The audit timestamps are kept as Long values, unlike fecha, which is a Date.
	 */
	public Long getFechaalta() {
		return (Long) valuesByColumn.get(this.thisTable.columnFechaalta);
		
	}

	public void setFechaalta(Long value) {
		valuesByColumn.put(this.thisTable.columnFechaalta, value);
		
	}

	public Long getFechamod() {
		return (Long) valuesByColumn.get(this.thisTable.columnFechamod);
		
	}

	public void setFechamod(Long value) {
		valuesByColumn.put(this.thisTable.columnFechamod, value);
		
	}

	public Long getFechabaja() {
		return (Long) valuesByColumn.get(this.thisTable.columnFechabaja);
		
	}

	public void setFechabaja(Long value) {
		valuesByColumn.put(this.thisTable.columnFechabaja, value);
		
	}

	public Integer getSinVersion() {
		return (Integer) valuesByColumn.get(this.thisTable.columnSinVersion);
		
	}

	public void setSinVersion(Integer value) {
		valuesByColumn.put(this.thisTable.columnSinVersion, value);
		
	}

	public void setAnimal(Animal aAnimal) {
		// setAnimalId clears the relationship, so the object must be stored after it, as the last
		// step, or it would be lost.
		if (aAnimal == null) {
			setAnimalId(null);
		} else {
			setAnimalId(aAnimal.getOid());
		}
		// Changes are recorded only while checkRelationshipFieldChanges is on; getEventos turns it
		// off while it loads events.
		if (checkRelationshipFieldChanges) {
			addChangedRelationshipField("animal", aAnimal);
		}
		setValue(this.thisTable.animalRelationship, aAnimal);
	}

	public Animal getAnimal() {
		Animal value = (Animal) this.getValue(this.thisTable.animalRelationship);
		Long animalId = getAnimalId();
		
		if (value != null) {
			// Null-safe id match. If the cached animal has oid 7 and the stored id is 9, the cache
			// is dropped and row 9 is fetched; if both are null, the cached unsaved animal is
			// returned.
			if (value.getOid() == null ? animalId == null : value.getOid().equals(animalId)) {
				return value;
			}
			setValue(this.thisTable.animalRelationship, null);
		}
		if (animalId != null) {
			// The lookup result is cached even when no row matches, and null is then returned.
			Animal animal = (Animal) AnimalTable.getCurrent().findOneByPk(animalId);
			this.setValue(this.thisTable.animalRelationship, animal);
			return animal;
		}
		
		return null;
	}

	/* Returns the value of this relationship if already fetched (previously fetched or set) or null */
	public Animal getAnimalWithoutFetch() {
		Animal value = (Animal) this.getValue(this.thisTable.animalRelationship);
		
		return value;
	}

	public void setAlertaAnimal(AlertaAnimal aAlertaAnimal) {
		if (aAlertaAnimal == null) {
			setAlertaAnimalId(null);
		} else {
			setAlertaAnimalId(aAlertaAnimal.getOid());
		}
		if (checkRelationshipFieldChanges) {
			addChangedRelationshipField("alertaAnimal", aAlertaAnimal);
		}
		setValue(this.thisTable.alertaAnimalRelationship, aAlertaAnimal);
	}

	public AlertaAnimal getAlertaAnimal() {
		AlertaAnimal value = (AlertaAnimal) this.getValue(this.thisTable.alertaAnimalRelationship);
		Long alertaAnimalId = getAlertaAnimalId();
		
		if (value != null) {
			// If the cached alert no longer matches the stored id, it is dropped and the alert is
			// fetched again below.
			if (value.getOid().equals(alertaAnimalId)) {
				return value;
			}
			setValue(this.thisTable.alertaAnimalRelationship, null);
		}
		if (alertaAnimalId != null) {
			AlertaAnimal animal = (AlertaAnimal) AlertaAnimalTable.getCurrent().findOneByPk(alertaAnimalId);
			this.setValue(this.thisTable.alertaAnimalRelationship, animal);
			return animal;
		}
		
		return null;
	}

	/* Returns the value of this relationship if already fetched (previously fetched or set) or null */
	public AlertaAnimal getAlertaAnimalWithoutFetch() {
		AlertaAnimal value = (AlertaAnimal) this.getValue(this.thisTable.alertaAnimalRelationship);
		
		return value;
	}

	/**
	 * The given list is stored as it is, so later changes made by the caller to that list also
	 * change this record's events.
	 */
	public void setEventos(ArrayList<Evento> values) {
		if (checkRelationshipFieldChanges) {
			addChangedRelationshipField("eventos", values);
		}
		setValue(this.thisTable.eventosRelationship, values);
	}

	public void addEvento(Evento element) {
		// The list comes from getValueAsArray, so it is null when the events were never fetched or
		// set.
		ArrayList<Evento> array = (ArrayList<Evento>) this.getValueAsArray(this.thisTable.eventosRelationship);
		
		// If the list was never fetched, saved events are loaded first and the list is stored,
		// so getEventos returns them together with the new one.
		if (array == null) {
			array = getEventos();
			setValue(this.thisTable.eventosRelationship, array);
		}
		// The element is appended without any duplicate check, so adding the same event twice
		// stores it twice.
		array.add(element);
		if (checkRelationshipFieldChanges) {
			addChangedRelationshipField("eventos", array);
		}
	}

	public void removeEvento(Evento element) {
		ArrayList<Evento> array = (ArrayList<Evento>) this.getValueAsArray(this.thisTable.eventosRelationship);
		
		// When the list was never fetched, nothing is removed and no change is recorded, even if
		// the event is saved under this treatment.
		if (array != null) {
			array.remove(element);
			if (checkRelationshipFieldChanges) {
				addChangedRelationshipField("eventos", array);
			}
		}
	}

	public ArrayList<Evento> getEventos() {
		ArrayList<Evento> array = (ArrayList<Evento>) this.getValueAsArray(this.thisTable.eventosRelationship);
		
		if (array == null) {
			if (this.getOid() != null) {
				// The flag is saved, switched off for the load and the store, then restored, so
				// filling the cache with saved rows is done without change tracking.
				boolean oldCheckFlag = this.checkRelationshipFieldChanges;
				this.checkRelationshipFieldChanges = false;
				array = retrieveEventos();
				setValue(this.thisTable.eventosRelationship, array);
				this.checkRelationshipFieldChanges = oldCheckFlag;
			} else {
				// An unsaved record gets a new empty list that is not stored, so items added
				// straight to it are lost; addEvento stores the list first.
				array = new ArrayList<Evento>();
			}
		}
		return array;
	}

	public int getEventosCount() {
		if (this.counteventos == null) {
			EventoTable table = EventoTable.getCurrent();
			Criteria criteria = new Criteria(table);
			// Rows are counted by the foreign key in the database, so events only added in memory
			// are not counted.
			criteria.addWhereEquals(table.columnTratamientoAnimalId, getOid());
			this.counteventos = table.countWithCriteria(criteria);
		}
		return this.counteventos;
	}

	/* Returns the value of this relation if already fetched (previously fetched or set) or null */
	public ArrayList<Evento> getEventosWithoutFetch() {
		ArrayList<Evento> array = (ArrayList<Evento>) this.getValueAsArray(this.thisTable.eventosRelationship);
		return array;
	}

	public ArrayList<Evento> retrieveEventos() {
		// Always queries the database by this record's oid, bypasses the cache and does not store
		// the result.
		return EventoTable.getCurrent().findWithColumn(EventoTable.getCurrent().columnTratamientoAnimalId, this.getOid());
		
	}

	public ArrayList<Evento> eventosWithoutFetch() {
		// Returns the same cached list as getEventosWithoutFetch and never triggers a load.
		ArrayList<Evento> array = (ArrayList<Evento>) this.getValueAsArray(this.thisTable.eventosRelationship);
		
		return array;
	}

	public static final Parcelable.Creator<TratamientoAnimal> CREATOR = new Parcelable.Creator<TratamientoAnimal>() {

		public TratamientoAnimal createFromParcel(Parcel in) {
			// The object is built with the no-argument constructor and then filled by
			// readFromParcel, so its fields must be read in the same order they were written.
			TratamientoAnimal object = new TratamientoAnimal();
			object.readFromParcel(in);
			return object;
		}

		public TratamientoAnimal[] newArray(int size) {
			return new TratamientoAnimal[size];
		}
		
	};

}
