/*
 * Holds one treatment record as a map from table columns to values, with typed getters and setters
 * over the columns of the table returned by TratamientoAnimalTable.getCurrent(). Links to an
 * Animal and an AlertaAnimal are kept two ways: as a foreign-key column and as a cached related
 * object. The getters reconcile the two and load the object lazily by primary key. Related Evento
 * rows are queried by this record's oid and cached on first use. Relationship changes are recorded
 * through addChangedRelationshipField only while checkRelationshipFieldChanges is set.
 */
package com.zenmeren.controlganadero.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenmeren.mdf.BaseTableObject;
import com.zenmeren.mdf.MDFTableKey;
import com.zenmeren.mdf.criteria.Criteria;

import java.util.ArrayList;
import java.util.Date;

public abstract class BaseTratamientoAnimal extends BaseTableObject {
	/**
	 * Field initializers run after the superclass constructor returns, so this cast reads the
	 * inherited table field as the super call left it.
	 */
	private BaseTratamientoAnimalTable thisTable = (BaseTratamientoAnimalTable) table;
	
	/**
	 * Parcelable factory: a blank TratamientoAnimal is built with its no-argument constructor and
	 * then filled by readFromParcel from the incoming parcel.
	 */
	public static final Parcelable.Creator<TratamientoAnimal> CREATOR = new Parcelable.Creator<TratamientoAnimal>()
	{
		@Override
		public TratamientoAnimal createFromParcel(Parcel in) {
			TratamientoAnimal obj = new TratamientoAnimal();
			obj.readFromParcel(in);
			return obj;
	    }
		
		@Override
		public TratamientoAnimal[] newArray (int size) {
			return new TratamientoAnimal[size];
		}
	};
	
    public BaseTratamientoAnimal() {
    	super(TratamientoAnimalTable.getCurrent());
    }
    
    public Long getOid() {
		MDFTableKey oid = (MDFTableKey) valuesByColumn.get(thisTable.columnOid);

		if (oid == null) {
			return null;
		} else {
			return oid.getValue();
		}
	}
    
    public MDFTableKey getOidAsMDFTableKey() {
		return (MDFTableKey) valuesByColumn.get(thisTable.columnOid);
	}

	public void setOid(Long oid) {
		// A non-null id is wrapped in a key bound to this record's own table; null clears the
		// column.
		valuesByColumn.put(thisTable.columnOid, oid == null ? null : new MDFTableKey(oid, thisTable));
	}
	
	public void setOidWithMDFTableKey(MDFTableKey oid) {
		valuesByColumn.put(thisTable.columnOid, oid);
	}
	/**
	 * If the key column is empty, the id comes from the cached Animal object's oid, so a record
	 * given only an object still reports an id.
	 */
	public Long getAnimalId() {
		MDFTableKey animal = (MDFTableKey) valuesByColumn.get(thisTable.columnAnimalId);

		if (animal == null) {
			Animal relationshipValue = (Animal) getValue(thisTable.animalRelationship);
			if (relationshipValue != null) {
				return relationshipValue.getOid();
			} else {
				return null;
			}
		} else {
			return animal.getValue();
		}
	}
    
    public MDFTableKey getAnimalIdAsMDFTableKey() {
		return (MDFTableKey) valuesByColumn.get(thisTable.columnAnimalId);
	}

	public void setAnimalId(Long animal) {
		// The cached Animal is dropped so the next getAnimal reloads it for the new key instead of
		// returning the old object.
		valuesByColumn.put(thisTable.columnAnimalId, animal == null ? null : new MDFTableKey(animal, AnimalTable.getCurrent()));
		setValue(thisTable.animalRelationship, null);
	}
	
	public void setAnimalIdWithMDFTableKey(MDFTableKey animal) {
		// Same as setAnimalId, but the caller's key is stored as is, including whatever table it
		// is bound to.
		valuesByColumn.put(thisTable.columnAnimalId, animal);
		setValue(thisTable.animalRelationship, null);
	}
	public Long getAlertaAnimalId() {
		MDFTableKey alertaanimal = (MDFTableKey) valuesByColumn.get(thisTable.columnAlertaAnimalId);

		if (alertaanimal == null) {
			AlertaAnimal relationshipValue = (AlertaAnimal) getValue(thisTable.alertaAnimalRelationship);
			if (relationshipValue != null) {
				return relationshipValue.getOid();
			} else {
				return null;
			}
		} else {
			return alertaanimal.getValue();
		}
	}
    
    public MDFTableKey getAlertaAnimalIdAsMDFTableKey() {
		return (MDFTableKey) valuesByColumn.get(thisTable.columnAlertaAnimalId);
	}

	public void setAlertaAnimalId(Long alertaanimal) {
		// The key is bound to AlertaAnimalTable, and the cached AlertaAnimal is cleared for the
		// same reason as in setAnimalId.
		valuesByColumn.put(thisTable.columnAlertaAnimalId, alertaanimal == null ? null : new MDFTableKey(alertaanimal, AlertaAnimalTable.getCurrent()));
		setValue(thisTable.alertaAnimalRelationship, null);
	}
	
	public void setAlertaAnimalIdWithMDFTableKey(MDFTableKey alertaanimal) {
		valuesByColumn.put(thisTable.columnAlertaAnimalId, alertaanimal);
		setValue(thisTable.alertaAnimalRelationship, null);
	}
	
	public Date getFecha() {
		return (Date) valuesByColumn.get(thisTable.columnFecha);
	}
	
	
	public void setFecha(Date fecha) {
		valuesByColumn.put(thisTable.columnFecha, fecha);
	}
	
	public String getTratamiento() {
		return (String) valuesByColumn.get(thisTable.columnTratamiento);
	}
	
	
	public void setTratamiento(String tratamiento) {
		valuesByColumn.put(thisTable.columnTratamiento, tratamiento);
	}
	
	public Integer getDiasTratamiento() {
		return (Integer) valuesByColumn.get(thisTable.columnDiasTratamiento);
	}
	
	
	public void setDiasTratamiento(Integer diastratamiento) {
		valuesByColumn.put(thisTable.columnDiasTratamiento, diastratamiento);
	}
	
	public String getDiagnostico() {
		return (String) valuesByColumn.get(thisTable.columnDiagnostico);
	}
	
	
	public void setDiagnostico(String diagnostico) {
		valuesByColumn.put(thisTable.columnDiagnostico, diagnostico);
	}
	
	public String getNotas() {
		return (String) valuesByColumn.get(thisTable.columnNotas);
	}
	
	
	public void setNotas(String notas) {
		valuesByColumn.put(thisTable.columnNotas, notas);
	}
	
	public String getImportationId() {
		return (String) valuesByColumn.get(thisTable.columnImportationId);
	}
	
	
	public void setImportationId(String importationid) {
		valuesByColumn.put(thisTable.columnImportationId, importationid);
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
	
	
	public void setSinVersion(Integer sinversion) {
		valuesByColumn.put(thisTable.columnSinVersion, sinversion);
	}
	
	/**
	 * Order matters: setAnimalId clears the cached object, so the object must be stored last or it
	 * would be wiped.
	 */
	public void setAnimal(Animal animal) {
		if (animal == null) {
			setAnimalId(null);
		} else {
			setAnimalId(animal.getOid());
		}
		if (checkRelationshipFieldChanges) {
			addChangedRelationshipField("animal", animal);
		}
		setValue(thisTable.animalRelationship, animal);
	}
	
	public Animal getAnimal () {
		// Lazy relationship fetcher for many to one relationships.
		Animal retVal = (Animal) getValue(thisTable.animalRelationship);
		// getAnimalId falls back to the cached object's oid, so with no key stored the cached
		// object always matches itself.
		Long foreignValue = getAnimalId();

		if (retVal != null) {
			// The cached object is kept only if its oid equals the key. Example: cached Animal oid
			// 5 with key 7 gives a mismatch, so the cache is cleared and findOneByPk(7) is used.
			if (retVal.getOid() == null ? foreignValue == null : retVal.getOid().equals(foreignValue)) {
				return retVal;
			} else {
				setValue(thisTable.animalRelationship, null);
			}
		}
		if (foreignValue != null) {
			// The loaded object is cached, so repeated calls with an unchanged key do not query
			// again.
			Animal objAnimal = (Animal) AnimalTable.getCurrent().findOneByPk(foreignValue);
			setValue(thisTable.animalRelationship, objAnimal);
			return objAnimal;
		} else {
			return null;
		}
	}		public Animal getAnimalWithoutFetch() {
		return (Animal) getValue(thisTable.animalRelationship);
	}
	/**
	 * Mirrors setAnimal for the alert link, with the same order of steps.
	 */
	public void setAlertaAnimal(AlertaAnimal alertaAnimal) {
		if (alertaAnimal == null) {
			setAlertaAnimalId(null);
		} else {
			setAlertaAnimalId(alertaAnimal.getOid());
		}
		if (checkRelationshipFieldChanges) {
			addChangedRelationshipField("alertaAnimal", alertaAnimal);
		}
		setValue(thisTable.alertaAnimalRelationship, alertaAnimal);
	}
	
	public AlertaAnimal getAlertaAnimal () {
		// Lazy relationship fetcher for many to one relationships.
		AlertaAnimal retVal = (AlertaAnimal) getValue(thisTable.alertaAnimalRelationship);
		Long foreignValue = getAlertaAnimalId();

		if (retVal != null) {
			// Same match rule as getAnimal: both oids null, or equal values, keeps the cached
			// alert.
			if (retVal.getOid() == null ? foreignValue == null : retVal.getOid().equals(foreignValue)) {
				return retVal;
			} else {
				setValue(thisTable.alertaAnimalRelationship, null);
			}
		}
		if (foreignValue != null) {
			AlertaAnimal objAlertaAnimal = (AlertaAnimal) AlertaAnimalTable.getCurrent().findOneByPk(foreignValue);
			setValue(thisTable.alertaAnimalRelationship, objAlertaAnimal);
			return objAlertaAnimal;
		} else {
			return null;
		}
	}		public AlertaAnimal getAlertaAnimalWithoutFetch() {
		return (AlertaAnimal) getValue(thisTable.alertaAnimalRelationship);
	}
	/**
	 * Replaces the whole cached list without querying; the change is recorded under the name
	 * "eventos" when tracking is on.
	 */
	public void setEventos(ArrayList<Evento> eventosList) {
		if (checkRelationshipFieldChanges) {
			addChangedRelationshipField("eventos", eventosList);
		}
		setValue(thisTable.eventosRelationship, eventosList);
	}
	
	public void addEvento(Evento evento) {
		       
	    // Only the already loaded list is changed; if none is loaded, a new list holding just this
	    // event is stored without calling retrieveEventos.
	    ArrayList<Evento> list = getValueAsArray(thisTable.eventosRelationship);
	    
	    if (list == null) {
	    	list = new ArrayList<Evento>();
	    	setValue(thisTable.eventosRelationship, list);
	    }
		       
		list.add(evento);
		
		if (checkRelationshipFieldChanges) {
			addChangedRelationshipField("eventos", list);
		}
			
	}
	
	public void removeEvento(Evento evento) {
		ArrayList<Evento> list = getValueAsArray(thisTable.eventosRelationship);
		 
		if (list != null) {
			// ArrayList.remove uses equals and drops only the first match; nothing happens when no
			// list is loaded.
			list.remove(evento);
			
			if (checkRelationshipFieldChanges) {
				addChangedRelationshipField("eventos", list);
			}
		}
	}
	
	@SuppressWarnings("unchecked")
	public ArrayList<Evento> getEventos() {

		ArrayList<Evento> eventosList = (ArrayList<Evento>) getValueAsArray(thisTable.eventosRelationship);

		if (eventosList == null) {
			
			// A database query is only possible once this record has an oid to match against.
			if (getOid() != null) {
				boolean oldCheckRelationshipFieldChanges = checkRelationshipFieldChanges;
				// Tracking is switched off while the fetched list is stored, so a lazy load is not
				// recorded as a relationship change; the previous flag is restored afterwards.
				checkRelationshipFieldChanges = false;
				eventosList = retrieveEventos();
				setValue(thisTable.eventosRelationship, eventosList);
				checkRelationshipFieldChanges = oldCheckRelationshipFieldChanges;
	        } else {
	        	// For an unsaved record an empty list is returned but not stored, so adding to it
	        	// directly is not kept.
	        	eventosList = new ArrayList<Evento>();
	        }
		} 
			
		return eventosList;
	}
	
	/**
	 * Cached result of getEventosCount; null means not yet counted. addEvento and removeEvento do
	 * not update it.
	 */
	private Integer counteventos;

	public int getEventosCount() {
	   
      	if (counteventos == null) {
	        EventoTable table = EventoTable.getCurrent();
         	Criteria criteria = new Criteria(table);
			// Counts Evento rows whose TratamientoAnimalId column equals this oid, a direct query
			// that ignores any loaded list.
			criteria.addWhereEquals(table.columnTratamientoAnimalId, getOid());
			counteventos = table.countWithCriteria(criteria);
	        
		}
		
		return counteventos;
	}
	
	@SuppressWarnings("unchecked")
	public ArrayList<Evento> getEventosWithoutFetch() {
		// Returns null when the list has not been loaded, unlike getEventos.
		return (ArrayList<Evento>) getValueAsArray(thisTable.eventosRelationship);
	}

	public ArrayList<Evento> retrieveEventos() {
       
		// Always queries, neither reading nor updating the cached list.
		return EventoTable.getCurrent().findWithColumn(EventoTable.getCurrent().columnTratamientoAnimalId,  getOid());
	}

	@SuppressWarnings("unchecked")
	public ArrayList<Evento> eventosWithoutFetch() {
		return (ArrayList<Evento>) getValueAsArray(thisTable.eventosRelationship);
	}
    
}
