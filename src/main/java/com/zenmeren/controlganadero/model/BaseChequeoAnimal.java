/*
 * Holds one row's column values and related objects for the ChequeoAnimal table in the
 * valuesByColumn map inherited from BaseTableObject, keyed by the column objects of the current
 * table singleton. Foreign keys are stored as MDFTableKey objects that carry a Long and the target
 * table. Related Animal and AlertaAnimal objects are cached separately under relationship keys.
 * Setting an id clears that cache, and each relationship getter loads the object by primary key
 * when the cache is empty or stale. CREATOR rebuilds a ChequeoAnimal from a Parcel through
 * readFromParcel.
 */
package com.zenmeren.controlganadero.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenmeren.mdf.BaseTableObject;
import com.zenmeren.mdf.MDFTableKey;

import java.util.Date;

/**
 * Base MDF object for the ChequeoAnimal table.
 * Use the ChequeoAnimal subclass instead.
 *
 */
abstract public class BaseChequeoAnimal extends BaseTableObject {


	/**
	 * The same table object handed to super, kept under the generated table type so that its
	 * column and relationship fields can be reached without a cast in every accessor.
	 */
	private BaseChequeoAnimalTable thisTable;
  
	///////////////////////
  // Constructor 
	///////////////////////
	public BaseChequeoAnimal() {
		super(ChequeoAnimalTable.getCurrent());
		// super must run first because it sets this.table. The cast throws ClassCastException at
		// construction if ChequeoAnimalTable.getCurrent() is not a BaseChequeoAnimalTable.
		this.thisTable = (BaseChequeoAnimalTable)this.table;
		
	}

	///////////////////////
  // Oid 
	///////////////////////
	public Long getOid() {
		// The primary key is kept wrapped in an MDFTableKey. This unwraps it to the plain Long, or
		// gives null when nothing is stored.
		MDFTableKey key = (MDFTableKey) valuesByColumn.get(thisTable.columnOid); 
		return key == null ? null : key.getValue();
	}

	public MDFTableKey getOidAsMDFTableKey() {
		return (MDFTableKey) valuesByColumn.get(thisTable.columnOid); 
	}	
	
	public void setOid(Long oid) {
		// The key is built against thisTable, so it records its own table. A null oid stores a
		// null value under the column rather than a key.
		valuesByColumn.put(thisTable.columnOid, oid == null ? null : new MDFTableKey(oid, thisTable));
	}

	public void setOidWithMDFTableKey(MDFTableKey key) {
		valuesByColumn.put(thisTable.columnOid, key);
	}	
	
	///////////////////////
  // AnimalId 
	///////////////////////
	public Long getAnimalId() {
		MDFTableKey key = (MDFTableKey) valuesByColumn.get(thisTable.columnAnimalId); 
		// When no key is stored, this falls back to the cached Animal's oid. For example, with no
		// key and a cached Animal of oid 7, it returns 7. With neither, it returns null.
		return key == null ? getAnimalWithoutFetch() == null ? null : getAnimalWithoutFetch().getOid() : key.getValue();
	}

	public MDFTableKey getAnimalIdAsMDFTableKey() {
		return (MDFTableKey) valuesByColumn.get(thisTable.columnAnimalId); 
	}	
	
	public void setAnimalId(Long animalId) {
		// The key is written first and the cached Animal is cleared after it, so the next
		// getAnimal loads the row matching the new id instead of returning an object for the old
		// one.
		valuesByColumn.put(thisTable.columnAnimalId, animalId == null ? null : new MDFTableKey(animalId, AnimalTable.getCurrent()));
		setValue(thisTable.animalRelationship, null);
	}

	public void setAnimalIdWithMDFTableKey(MDFTableKey key) {
		// The key is stored as given, so the caller decides which table it points at. The cached
		// Animal is still cleared.
		valuesByColumn.put(thisTable.columnAnimalId, key);
		setValue(thisTable.animalRelationship, null);
	}	
	
	///////////////////////
  // Fecha 
	///////////////////////
	public Date getFecha() {
		return (Date) valuesByColumn.get(thisTable.columnFecha);
		
	}
	
	
	

	public void setFecha(Date fecha) {
    
		valuesByColumn.put(thisTable.columnFecha, fecha);
	}
	
	
	///////////////////////
  // Cargada 
	///////////////////////
	public Boolean getCargada() {
		return (Boolean) valuesByColumn.get(thisTable.columnCargada);
		
	}
	
	
	

	public void setCargada(Boolean cargada) {
    
		valuesByColumn.put(thisTable.columnCargada, cargada);
	}
	
	
	///////////////////////
  // AlertaAnimalSecadoId 
	///////////////////////
	public Long getAlertaAnimalSecadoId() {
		MDFTableKey key = (MDFTableKey) valuesByColumn.get(thisTable.columnAlertaAnimalSecadoId); 
		// Same fallback as getAnimalId: with no stored key, the oid of the cached secado alert is
		// used, and null when none is cached.
		return key == null ? getAlertaAnimalSecadoWithoutFetch() == null ? null : getAlertaAnimalSecadoWithoutFetch().getOid() : key.getValue();
	}

	public MDFTableKey getAlertaAnimalSecadoIdAsMDFTableKey() {
		return (MDFTableKey) valuesByColumn.get(thisTable.columnAlertaAnimalSecadoId); 
	}	
	
	public void setAlertaAnimalSecadoId(Long alertaAnimalSecadoId) {
		// All three alert ids build their keys against AlertaAnimalTable, so they differ only in
		// column and relationship.
		valuesByColumn.put(thisTable.columnAlertaAnimalSecadoId, alertaAnimalSecadoId == null ? null : new MDFTableKey(alertaAnimalSecadoId, AlertaAnimalTable.getCurrent()));
		setValue(thisTable.alertaAnimalSecadoRelationship, null);
	}

	public void setAlertaAnimalSecadoIdWithMDFTableKey(MDFTableKey key) {
		valuesByColumn.put(thisTable.columnAlertaAnimalSecadoId, key);
		setValue(thisTable.alertaAnimalSecadoRelationship, null);
	}	
	
	///////////////////////
  // AlertaAnimalAPuntoDeParirId 
	///////////////////////
	public Long getAlertaAnimalAPuntoDeParirId() {
		MDFTableKey key = (MDFTableKey) valuesByColumn.get(thisTable.columnAlertaAnimalAPuntoDeParirId); 
		// Falls back to the cached a-punto-de-parir alert's oid when no key is stored.
		return key == null ? getAlertaAnimalAPuntoDeParirWithoutFetch() == null ? null : getAlertaAnimalAPuntoDeParirWithoutFetch().getOid() : key.getValue();
	}

	public MDFTableKey getAlertaAnimalAPuntoDeParirIdAsMDFTableKey() {
		return (MDFTableKey) valuesByColumn.get(thisTable.columnAlertaAnimalAPuntoDeParirId); 
	}	
	
	public void setAlertaAnimalAPuntoDeParirId(Long alertaAnimalAPuntoDeParirId) {
		valuesByColumn.put(thisTable.columnAlertaAnimalAPuntoDeParirId, alertaAnimalAPuntoDeParirId == null ? null : new MDFTableKey(alertaAnimalAPuntoDeParirId, AlertaAnimalTable.getCurrent()));
		setValue(thisTable.alertaAnimalAPuntoDeParirRelationship, null);
	}

	public void setAlertaAnimalAPuntoDeParirIdWithMDFTableKey(MDFTableKey key) {
		valuesByColumn.put(thisTable.columnAlertaAnimalAPuntoDeParirId, key);
		setValue(thisTable.alertaAnimalAPuntoDeParirRelationship, null);
	}	
	
	///////////////////////
  // AlertaAnimalNoCargadaId 
	///////////////////////
	public Long getAlertaAnimalNoCargadaId() {
		MDFTableKey key = (MDFTableKey) valuesByColumn.get(thisTable.columnAlertaAnimalNoCargadaId); 
		// Falls back to the cached no-cargada alert's oid when no key is stored.
		return key == null ? getAlertaAnimalNoCargadaWithoutFetch() == null ? null : getAlertaAnimalNoCargadaWithoutFetch().getOid() : key.getValue();
	}

	public MDFTableKey getAlertaAnimalNoCargadaIdAsMDFTableKey() {
		return (MDFTableKey) valuesByColumn.get(thisTable.columnAlertaAnimalNoCargadaId); 
	}	
	
	public void setAlertaAnimalNoCargadaId(Long alertaAnimalNoCargadaId) {
		valuesByColumn.put(thisTable.columnAlertaAnimalNoCargadaId, alertaAnimalNoCargadaId == null ? null : new MDFTableKey(alertaAnimalNoCargadaId, AlertaAnimalTable.getCurrent()));
		setValue(thisTable.alertaAnimalNoCargadaRelationship, null);
	}

	public void setAlertaAnimalNoCargadaIdWithMDFTableKey(MDFTableKey key) {
		valuesByColumn.put(thisTable.columnAlertaAnimalNoCargadaId, key);
		setValue(thisTable.alertaAnimalNoCargadaRelationship, null);
	}	
	
	///////////////////////
  // Nota 
	///////////////////////
	public String getNota() {
		return (String) valuesByColumn.get(thisTable.columnNota);
		
	}
	
	
	

	public void setNota(String nota) {
    
		valuesByColumn.put(thisTable.columnNota, nota);
	}
	
	
	///////////////////////
  // importationId 
	///////////////////////
	public String getImportationId() {
		return (String) valuesByColumn.get(thisTable.columnImportationId);
		
	}
	
	
	

	public void setImportationId(String importationId) {
    
		valuesByColumn.put(thisTable.columnImportationId, importationId);
	}
	
	
	///////////////////////
  // status 
	///////////////////////
	public String getStatus() {
		return (String) valuesByColumn.get(thisTable.columnStatus);
		
	}
	
	
	

	public void setStatus(String status) {
    
		valuesByColumn.put(thisTable.columnStatus, status);
	}
	
	
	///////////////////////
  // useralta 
	///////////////////////
	public Long getUseralta() {
		return (Long) valuesByColumn.get(thisTable.columnUseralta);
		
	}
	
	
	

	public void setUseralta(Long useralta) {
    
		valuesByColumn.put(thisTable.columnUseralta, useralta);
	}
	
	
	///////////////////////
  // usermod 
	///////////////////////
	public Long getUsermod() {
		return (Long) valuesByColumn.get(thisTable.columnUsermod);
		
	}
	
	
	

	public void setUsermod(Long usermod) {
    
		valuesByColumn.put(thisTable.columnUsermod, usermod);
	}
	
	
	///////////////////////
  // userbaja 
	///////////////////////
	public Long getUserbaja() {
		return (Long) valuesByColumn.get(thisTable.columnUserbaja);
		
	}
	
	
	

	public void setUserbaja(Long userbaja) {
    
		valuesByColumn.put(thisTable.columnUserbaja, userbaja);
	}
	
	
	///////////////////////
  // fechaalta 
	///////////////////////
	public Long getFechaalta() {
		return (Long) valuesByColumn.get(thisTable.columnFechaalta);
		
	}
	
	
	

	public void setFechaalta(Long fechaalta) {
    
		valuesByColumn.put(thisTable.columnFechaalta, fechaalta);
	}
	
	
	///////////////////////
  // fechamod 
	///////////////////////
	public Long getFechamod() {
		return (Long) valuesByColumn.get(thisTable.columnFechamod);
		
	}
	
	
	

	public void setFechamod(Long fechamod) {
    
		valuesByColumn.put(thisTable.columnFechamod, fechamod);
	}
	
	
	///////////////////////
  // fechabaja 
	///////////////////////
	public Long getFechabaja() {
		return (Long) valuesByColumn.get(thisTable.columnFechabaja);
		
	}
	
	
	

	public void setFechabaja(Long fechabaja) {
    
		valuesByColumn.put(thisTable.columnFechabaja, fechabaja);
	}
	
	
	///////////////////////
  // SinVersion 
	///////////////////////
	public Integer getSinVersion() {
		return (Integer) valuesByColumn.get(thisTable.columnSinVersion);
		
	}
	
	
	

	public void setSinVersion(Integer sinVersion) {
    
		valuesByColumn.put(thisTable.columnSinVersion, sinVersion);
	}
	
	
	///////////////////////
  // Animal 
	///////////////////////
	public void setAnimal(Animal animal) {
		if(animal == null) {
			
			setAnimalId(null);
		} else {
			setAnimalId(animal.getOid());
		}
		// checkRelationshipFieldChanges is inherited. When it is set, the change is recorded under
		// the name "animal", and null is recorded as well.
		if(checkRelationshipFieldChanges) {
				addChangedRelationshipField("animal", animal);
		}
		this.setValue(thisTable.animalRelationship, animal);
	}
	
	@SuppressWarnings("unchecked")
	public Animal getAnimal() {
		// The cached object is returned only if its oid equals the foreign key, and both being
		// null counts as a match. For example, a cached Animal with oid 5 and a stored key of 8
		// drops the cache and loads oid 8. With no key stored, getAnimalId returns the cached
		// object's own oid, so a cached Animal always matches in that case.
		Animal relationshipValue = (Animal)this.getValue(thisTable.animalRelationship);
		Long fkValue = this.getAnimalId();
		if(relationshipValue != null) {
			if(relationshipValue.getOid() == null ? fkValue == null : relationshipValue.getOid().equals(fkValue)) {
				return relationshipValue;
			} else {
				this.setValue(thisTable.animalRelationship, null);
			}
		}
		// A database lookup happens only when the key is non-null. With no key and no cached
		// object, the method returns null without a query.
		if(fkValue != null) {
			relationshipValue = (Animal) AnimalTable.getCurrent().findOneByPk(fkValue);
			
			// Whatever findOneByPk returns is cached, including null. A null result leaves the
			// cache empty, so the next call queries again.
			this.setValue(thisTable.animalRelationship, relationshipValue);
			return relationshipValue;
		}
		return null;
	}
	
	public Animal getAnimalWithoutFetch() {
		// Returns only what is cached, without touching the database. It can be null even while an
		// id is stored.
		return (Animal)this.getValue(thisTable.animalRelationship);
	}

    
	///////////////////////
  // AlertaAnimalSecado 
	///////////////////////
	public void setAlertaAnimalSecado(AlertaAnimal alertaAnimalSecado) {
		// Same order as setAnimal: the id is set first, which clears the cache, and the object is
		// cached last.
		if(alertaAnimalSecado == null) {
			
			setAlertaAnimalSecadoId(null);
		} else {
			setAlertaAnimalSecadoId(alertaAnimalSecado.getOid());
		}
		if(checkRelationshipFieldChanges) {
				addChangedRelationshipField("alertaAnimalSecado", alertaAnimalSecado);
		}
		this.setValue(thisTable.alertaAnimalSecadoRelationship, alertaAnimalSecado);
	}
	
	@SuppressWarnings("unchecked")
	public AlertaAnimal getAlertaAnimalSecado() {
		// Same match-or-reload logic as getAnimal, loading from AlertaAnimalTable through the
		// secado key.
		AlertaAnimal relationshipValue = (AlertaAnimal)this.getValue(thisTable.alertaAnimalSecadoRelationship);
		Long fkValue = this.getAlertaAnimalSecadoId();
		if(relationshipValue != null) {
			if(relationshipValue.getOid() == null ? fkValue == null : relationshipValue.getOid().equals(fkValue)) {
				return relationshipValue;
			} else {
				this.setValue(thisTable.alertaAnimalSecadoRelationship, null);
			}
		}
		if(fkValue != null) {
			relationshipValue = (AlertaAnimal) AlertaAnimalTable.getCurrent().findOneByPk(fkValue);
			
			this.setValue(thisTable.alertaAnimalSecadoRelationship, relationshipValue);
			return relationshipValue;
		}
		return null;
	}
	
	public AlertaAnimal getAlertaAnimalSecadoWithoutFetch() {
		return (AlertaAnimal)this.getValue(thisTable.alertaAnimalSecadoRelationship);
	}

    
	///////////////////////
  // AlertaAnimalAPuntoDeParir 
	///////////////////////
	public void setAlertaAnimalAPuntoDeParir(AlertaAnimal alertaAnimalAPuntoDeParir) {
		// The id is set first and the object cached last, so the clearing done by the id setter
		// does not drop the new object.
		if(alertaAnimalAPuntoDeParir == null) {
			
			setAlertaAnimalAPuntoDeParirId(null);
		} else {
			setAlertaAnimalAPuntoDeParirId(alertaAnimalAPuntoDeParir.getOid());
		}
		if(checkRelationshipFieldChanges) {
				addChangedRelationshipField("alertaAnimalAPuntoDeParir", alertaAnimalAPuntoDeParir);
		}
		this.setValue(thisTable.alertaAnimalAPuntoDeParirRelationship, alertaAnimalAPuntoDeParir);
	}
	
	@SuppressWarnings("unchecked")
	public AlertaAnimal getAlertaAnimalAPuntoDeParir() {
		// Same match-or-reload logic, using the a-punto-de-parir key.
		AlertaAnimal relationshipValue = (AlertaAnimal)this.getValue(thisTable.alertaAnimalAPuntoDeParirRelationship);
		Long fkValue = this.getAlertaAnimalAPuntoDeParirId();
		if(relationshipValue != null) {
			if(relationshipValue.getOid() == null ? fkValue == null : relationshipValue.getOid().equals(fkValue)) {
				return relationshipValue;
			} else {
				this.setValue(thisTable.alertaAnimalAPuntoDeParirRelationship, null);
			}
		}
		if(fkValue != null) {
			relationshipValue = (AlertaAnimal) AlertaAnimalTable.getCurrent().findOneByPk(fkValue);
			
			this.setValue(thisTable.alertaAnimalAPuntoDeParirRelationship, relationshipValue);
			return relationshipValue;
		}
		return null;
	}
	
	public AlertaAnimal getAlertaAnimalAPuntoDeParirWithoutFetch() {
		return (AlertaAnimal)this.getValue(thisTable.alertaAnimalAPuntoDeParirRelationship);
	}

    
	///////////////////////
  // AlertaAnimalNoCargada 
	///////////////////////
	public void setAlertaAnimalNoCargada(AlertaAnimal alertaAnimalNoCargada) {
		// The id is set first and the object cached last, for the same reason as the other
		// relationship setters.
		if(alertaAnimalNoCargada == null) {
			
			setAlertaAnimalNoCargadaId(null);
		} else {
			setAlertaAnimalNoCargadaId(alertaAnimalNoCargada.getOid());
		}
		if(checkRelationshipFieldChanges) {
				addChangedRelationshipField("alertaAnimalNoCargada", alertaAnimalNoCargada);
		}
		this.setValue(thisTable.alertaAnimalNoCargadaRelationship, alertaAnimalNoCargada);
	}
	
	@SuppressWarnings("unchecked")
	public AlertaAnimal getAlertaAnimalNoCargada() {
		// Same match-or-reload logic, using the no-cargada key.
		AlertaAnimal relationshipValue = (AlertaAnimal)this.getValue(thisTable.alertaAnimalNoCargadaRelationship);
		Long fkValue = this.getAlertaAnimalNoCargadaId();
		if(relationshipValue != null) {
			if(relationshipValue.getOid() == null ? fkValue == null : relationshipValue.getOid().equals(fkValue)) {
				return relationshipValue;
			} else {
				this.setValue(thisTable.alertaAnimalNoCargadaRelationship, null);
			}
		}
		if(fkValue != null) {
			relationshipValue = (AlertaAnimal) AlertaAnimalTable.getCurrent().findOneByPk(fkValue);
			
			this.setValue(thisTable.alertaAnimalNoCargadaRelationship, relationshipValue);
			return relationshipValue;
		}
		return null;
	}
	
	public AlertaAnimal getAlertaAnimalNoCargadaWithoutFetch() {
		return (AlertaAnimal)this.getValue(thisTable.alertaAnimalNoCargadaRelationship);
	}


	/**
	 * Parcelable needs a static CREATOR. It builds the concrete ChequeoAnimal, since this base
	 * class is abstract, and fills it from the parcel with the inherited readFromParcel.
	 */
	public static final Parcelable.Creator<ChequeoAnimal> CREATOR = new Parcelable.Creator<ChequeoAnimal>() {
        public ChequeoAnimal createFromParcel(Parcel source) {
        	ChequeoAnimal obj = new ChequeoAnimal();
        	obj.readFromParcel(source);
            return obj;
        }

        public ChequeoAnimal[] newArray(int size) {
            // Gives Parcel an array of the right element type, with all entries null.
            return new ChequeoAnimal[size];
        }
    };
}
