/*
 * Holds one Ciudad row's values in the inherited valuesByColumn map, with a Pais foreign key and a
 * cached Pais object that is cleared whenever the id changes and reloaded by primary key on
 * demand. It also keeps a one-to-many list of Finca rows, loaded lazily from FincaTable by
 * matching columnCiudadId to this row's oid, along with a separately cached count. Changes to
 * relationships are recorded through the inherited tracking flag. CREATOR rebuilds a Ciudad from a
 * Parcel.
 */
package com.zenmeren.controlganadero.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenmeren.mdf.BaseTableObject;
import com.zenmeren.mdf.MDFTableKey;
import com.zenmeren.mdf.criteria.Criteria;

import java.util.ArrayList;

/**
 * Base MDF object for the Ciudad table.
 * Use the Ciudad subclass instead.
 *
 */
abstract public class BaseCiudad extends BaseTableObject {


	/**
	 * The same table passed to super, typed as BaseCiudadTable so that its column and relationship
	 * fields can be reached.
	 */
	private BaseCiudadTable thisTable;
  
	///////////////////////
  // Constructor 
	///////////////////////
	public BaseCiudad() {
		super(CiudadTable.getCurrent());
		// The cast fails at construction if CiudadTable.getCurrent() is not a BaseCiudadTable.
		this.thisTable = (BaseCiudadTable)this.table;
		
	}

	///////////////////////
  // Oid 
	///////////////////////
	public Long getOid() {
		MDFTableKey key = (MDFTableKey) valuesByColumn.get(thisTable.columnOid); 
		return key == null ? null : key.getValue();
	}

	public MDFTableKey getOidAsMDFTableKey() {
		return (MDFTableKey) valuesByColumn.get(thisTable.columnOid); 
	}	
	
	public void setOid(Long oid) {
		// The oid is wrapped in an MDFTableKey bound to this table. null stores a null value.
		valuesByColumn.put(thisTable.columnOid, oid == null ? null : new MDFTableKey(oid, thisTable));
	}

	public void setOidWithMDFTableKey(MDFTableKey key) {
		valuesByColumn.put(thisTable.columnOid, key);
	}	
	
	///////////////////////
  // Nombre 
	///////////////////////
	public String getNombre() {
		return (String) valuesByColumn.get(thisTable.columnNombre);
		
	}
	
	
	

	public void setNombre(String nombre) {
    
		valuesByColumn.put(thisTable.columnNombre, nombre);
	}
	
	
	///////////////////////
  // PaisId 
	///////////////////////
	public Long getPaisId() {
		MDFTableKey key = (MDFTableKey) valuesByColumn.get(thisTable.columnPaisId); 
		// With no stored key, falls back to the cached Pais's oid, and to null when none is
		// cached.
		return key == null ? getPaisWithoutFetch() == null ? null : getPaisWithoutFetch().getOid() : key.getValue();
	}

	public MDFTableKey getPaisIdAsMDFTableKey() {
		return (MDFTableKey) valuesByColumn.get(thisTable.columnPaisId); 
	}	
	
	public void setPaisId(Long paisId) {
		valuesByColumn.put(thisTable.columnPaisId, paisId == null ? null : new MDFTableKey(paisId, PaisTable.getCurrent()));
		// Clears the cached Pais so that getPais reloads the row matching the new key.
		setValue(thisTable.paisRelationship, null);
	}

	public void setPaisIdWithMDFTableKey(MDFTableKey key) {
		valuesByColumn.put(thisTable.columnPaisId, key);
		setValue(thisTable.paisRelationship, null);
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
  // Pais 
	///////////////////////
	public void setPais(Pais pais) {
		if(pais == null) {
			
			// The id setter clears the cache, so the Pais is stored only afterwards.
			setPaisId(null);
		} else {
			setPaisId(pais.getOid());
		}
		if(checkRelationshipFieldChanges) {
				addChangedRelationshipField("pais", pais);
		}
		this.setValue(thisTable.paisRelationship, pais);
	}
	
	@SuppressWarnings("unchecked")
	public Pais getPais() {
		// Returns the cached Pais when its oid equals the foreign key. Otherwise the cache is
		// dropped, and a non-null key is looked up in PaisTable and cached.
		Pais relationshipValue = (Pais)this.getValue(thisTable.paisRelationship);
		Long fkValue = this.getPaisId();
		if(relationshipValue != null) {
			if(relationshipValue.getOid().equals(fkValue)) {
				return relationshipValue;
			} else {
				this.setValue(thisTable.paisRelationship, null);
			}
		}
		if(fkValue != null) {
			relationshipValue = (Pais) PaisTable.getCurrent().findOneByPk(fkValue);
			
			this.setValue(thisTable.paisRelationship, relationshipValue);
			return relationshipValue;
		}
		return null;
	}
	
	public Pais getPaisWithoutFetch() {
		return (Pais)this.getValue(thisTable.paisRelationship);
	}

    
	///////////////////////
  // Fincas 
	///////////////////////
	@SuppressWarnings("unchecked") 
	public void setFincas( ArrayList<Finca> fincas) {
		if(checkRelationshipFieldChanges) {
				addChangedRelationshipField("fincas", fincas);
		}
		// Replaces the whole cached list. It does not write the foreign keys of the fincas.
		this.setValue(thisTable.fincasRelationship, fincas);
	}
	
	@SuppressWarnings("unchecked") 
	public void addFinca(Finca finca) {
		// With nothing cached, a new empty list is registered rather than loading from the
		// database. A later getFincas then returns this list without querying, so it holds only
		// the fincas added here.
		ArrayList<Finca> values = (ArrayList<Finca>) this.getValueAsArray(thisTable.fincasRelationship);
		if(values == null) {
			values = new ArrayList<Finca>();
			this.setValue(thisTable.fincasRelationship, values);
		}
		values.add(finca);
		if(checkRelationshipFieldChanges) {
			addChangedRelationshipField("fincas", values);
		}
	}
	
	@SuppressWarnings("unchecked") 
	public void removeFinca(Finca finca) {
		// Only a cached list is changed. When none is cached, nothing happens and no change is
		// recorded.
		ArrayList<Finca> values = (ArrayList<Finca>) this.getValueAsArray(thisTable.fincasRelationship);
		if(values != null) {
			values.remove(finca);
			if(checkRelationshipFieldChanges) {
				addChangedRelationshipField("fincas", values);
			}
		}
	}
	
	@SuppressWarnings("unchecked")
	public ArrayList<Finca> getFincas() {
		ArrayList<Finca> values = (ArrayList<Finca>) this.getValueAsArray(thisTable.fincasRelationship);
		if(values == null) {
			// A Ciudad with no oid cannot match any Finca. It gets a fresh empty list that is not
			// cached, so each call returns a new list.
			if(this.getOid() != null) {
				// Loading from the database must not be tracked as a relationship change
				boolean oldCheckValue = checkRelationshipFieldChanges;
				checkRelationshipFieldChanges = false;
				values = retrieveFincas();
				this.setValue(thisTable.fincasRelationship, values);
				// Puts back the earlier flag value rather than forcing it on, so a caller that had
				// tracking off keeps it off.
				checkRelationshipFieldChanges = oldCheckValue;
			} else {
				values = new ArrayList<Finca>();
			}
		}
		return values;
	}
	
	/**
	 * Cached count of Finca rows. null means the count has not been computed yet.
	 */
	private Integer countfincas;
	
	public int getFincasCount() {
		// Counted once with a query on FincaTable where columnCiudadId equals this oid, then
		// reused. For example, 3 matching rows give 3 on every later call, even after addFinca or
		// removeFinca.
		if(countfincas == null) {
			FincaTable table = FincaTable.getCurrent();
			Criteria criteria = new Criteria(table);
			criteria.addWhereEquals(table.columnCiudadId, this.getOid());
			countfincas = table.countWithCriteria(criteria);
		}
		return countfincas;
	}
    
    

	@SuppressWarnings("unchecked") 
	public ArrayList<Finca> getFincasWithoutFetch() {
		// The cached list only, with no database access. It is null until the list is loaded or
		// set.
		return (ArrayList<Finca>)this.getValueAsArray(thisTable.fincasRelationship);
	}

	public ArrayList<Finca> retrieveFincas() {
		// Runs the query on every call without caching. getFincas is the method that stores the
		// result.
		return FincaTable.getCurrent().findWithColumn(FincaTable.getCurrent().columnCiudadId, getOid());
	}
	
	@SuppressWarnings("unchecked") 
	public ArrayList<Finca> fincasWithoutFetch() {
		// Returns the same cached list as getFincasWithoutFetch.
		return (ArrayList<Finca>) getValueAsArray(thisTable.fincasRelationship);
	}




	/**
	 * Builds the concrete Ciudad, since this base class is abstract, and fills it with the
	 * inherited readFromParcel.
	 */
	public static final Parcelable.Creator<Ciudad> CREATOR = new Parcelable.Creator<Ciudad>() {
        public Ciudad createFromParcel(Parcel source) {
        	Ciudad obj = new Ciudad();
        	obj.readFromParcel(source);
            return obj;
        }

        public Ciudad[] newArray(int size) {
            return new Ciudad[size];
        }
    };
}
