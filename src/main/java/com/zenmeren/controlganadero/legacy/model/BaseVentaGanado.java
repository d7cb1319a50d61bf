package com.zenmeren.controlganadero.legacy.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenmeren.mdf.BaseTableObject;
import com.zenmeren.mdf.MDFTableKey;
import com.zenmeren.mdf.criteria.Criteria;

import java.util.ArrayList;
import java.util.Date;

/**
 * Base class for VentaGanado table object.
 *
 * BaseVentaGanado class has auto generated Get, Set methods for table fields.
 *
 * @see VentaGanado
 * @see VentaGanadoTable
 *
 */
public abstract class BaseVentaGanado extends BaseTableObject{
	public static final Parcelable.Creator<VentaGanado> CREATOR = new Parcelable.Creator<VentaGanado>() {
		@Override
		public VentaGanado createFromParcel(Parcel in) {
			// The record is built through the no-arg constructor first, so it is bound to the
			// current table before readFromParcel fills its values.
			VentaGanado ganado = new VentaGanado();
			ganado.readFromParcel(in);
			return ganado;
		}

		@Override
		public VentaGanado[] newArray(int size) {
			return new VentaGanado[size];
		}
	};

	/**
	 * The superclass constructor has already stored the table by the time this initializer runs,
	 * so the cast sees the table passed from the constructor below. That table must be a
	 * BaseVentaGanadoTable or the cast fails on construction.
	 */
	private BaseVentaGanadoTable thisTable = (BaseVentaGanadoTable) table;
	
	/**
	 * Constructs a new <code>BaseVentaGanado</code> instance.
	 *
	 */
	public BaseVentaGanado() {
		super(VentaGanadoTable.getCurrent());
	}

	// Column: oid, Java type: Long
	public Long getOid(){
		MDFTableKey key = (MDFTableKey)valuesByColumn.get(thisTable.columnOid);
		if (key == null) {
			return null;
		}
		return key.getValue();
	}

	// Column: oid, Java type: MDFTableKey
	public MDFTableKey getOidAsMDFTableKey(){
		return (MDFTableKey)valuesByColumn.get(thisTable.columnOid);
	}
	
	public void setOid(Long value) {
		// The key is bound to this table, while the finca keys are bound to FincaTable. A null
		// value removes the key, so getOid returns null.
		valuesByColumn.put(thisTable.columnOid, value == null ? null : new MDFTableKey(value, thisTable));
	}

	public void setOidWithMDFTableKey(MDFTableKey value) {
		valuesByColumn.put(thisTable.columnOid, value);
	}
	
	// Column: finca_id, Java type: Long
	public Long getFincaId(){
		MDFTableKey key = (MDFTableKey)valuesByColumn.get(thisTable.columnFincaId);
		// With no finca_id key, the id comes from a Finca already set through setFinca, if there
		// is one.
		if (key == null) {
			Finca value = (Finca)getValue(thisTable.fincaRelationship);
			if ( value != null ) {
				return value.getOid();
			}
			return null;
		}
		return key.getValue();
	}

	// Column: finca_id, Java type: MDFTableKey
	public MDFTableKey getFincaIdAsMDFTableKey(){
		return (MDFTableKey)valuesByColumn.get(thisTable.columnFincaId);
	}
	
	public void setFincaId(Long value) {
		// The key is bound to FincaTable, not to this table. The cached Finca is dropped so that
		// getFinca reloads it for the new id instead of returning the old object.
		valuesByColumn.put(thisTable.columnFincaId, value == null ? null : new MDFTableKey(value, FincaTable.getCurrent()));
		//...also, reset relationship
		setValue(thisTable.fincaRelationship, null);
	}

	public void setFincaIdWithMDFTableKey(MDFTableKey value) {
		valuesByColumn.put(thisTable.columnFincaId, value);
		//...also, reset relationship
		setValue(thisTable.fincaRelationship, null);
	}	
	
	// Column: target_finca_id, Java type: Long
	public Long getTargetFincaId(){
		MDFTableKey key = (MDFTableKey)valuesByColumn.get(thisTable.columnTargetFincaId);
		if (key == null) {
			Finca value = (Finca)getValue(thisTable.fincaTargetRelationship);
			if ( value != null ) {
				return value.getOid();
			}
			return null;
		}
		return key.getValue();
	}

	// Column: target_finca_id, Java type: MDFTableKey
	public MDFTableKey getTargetFincaIdAsMDFTableKey(){
		return (MDFTableKey)valuesByColumn.get(thisTable.columnTargetFincaId);
	}
	
	public void setTargetFincaId(Long value) {
		valuesByColumn.put(thisTable.columnTargetFincaId, value == null ? null : new MDFTableKey(value, FincaTable.getCurrent()));
		//...also, reset relationship
		setValue(thisTable.fincaTargetRelationship, null);
	}

	public void setTargetFincaIdWithMDFTableKey(MDFTableKey value) {
		valuesByColumn.put(thisTable.columnTargetFincaId, value);
		//...also, reset relationship
		setValue(thisTable.fincaTargetRelationship, null);
	}	

	
	// Column: fecha_notificacion, Java type: Date
	public Date getFechaNotificacion(){
		return (Date)valuesByColumn.get(thisTable.columnFechaNotificacion);
	}

	public void setFechaNotificacion(Date value) {
		valuesByColumn.put(thisTable.columnFechaNotificacion, value);
	}
	
	// Column: fecha_aceptacion, Java type: Date
	public Date getFechaAceptacion(){
		return (Date)valuesByColumn.get(thisTable.columnFechaAceptacion);
	}

	public void setFechaAceptacion(Date value) {
		valuesByColumn.put(thisTable.columnFechaAceptacion, value);
	}
	
	// Column: municipio, Java type: String
	public String getMunicipio(){
		return (String)valuesByColumn.get(thisTable.columnMunicipio);
	}

	public void setMunicipio(String value) {
		valuesByColumn.put(thisTable.columnMunicipio, value);
	}

	// Column: comprador, Java type: String
	public String getComprador(){
		return (String)valuesByColumn.get(thisTable.columnComprador);
	}

	public void setComprador(String value) {
		valuesByColumn.put(thisTable.columnComprador, value);
	}

	// Column: placa, Java type: String
	public String getPlaca(){
		return (String)valuesByColumn.get(thisTable.columnPlaca);
	}

	public void setPlaca(String value) {
		valuesByColumn.put(thisTable.columnPlaca, value);
	}

	// Column: conductor, Java type: String
	public String getConductor(){
		return (String)valuesByColumn.get(thisTable.columnConductor);
	}

	public void setConductor(String value) {
		valuesByColumn.put(thisTable.columnConductor, value);
	}

	// Column: numero_guia_transporte, Java type: String
	public String getNumeroGuiaTransporte(){
		return (String)valuesByColumn.get(thisTable.columnNumeroGuiaTransporte);
	}

	public void setNumeroGuiaTransporte(String value) {
		valuesByColumn.put(thisTable.columnNumeroGuiaTransporte, value);
	}

	// Column: fecha_venta, Java type: Date
	public Date getFechaVenta(){
		return (Date)valuesByColumn.get(thisTable.columnFechaVenta);
	}

	public void setFechaVenta(Date value) {
		valuesByColumn.put(thisTable.columnFechaVenta, value);
	}

	// Column: fecha_envio, Java type: Date
	public Date getFechaEnvio(){
		return (Date)valuesByColumn.get(thisTable.columnFechaEnvio);
	}

	public void setFechaEnvio(Date value) {
		valuesByColumn.put(thisTable.columnFechaEnvio, value);
	}

	// Column: importation_id, Java type: String
	public String getImportationId(){
		return (String)valuesByColumn.get(thisTable.columnImportationId);
	}

	public void setImportationId(String value) {
		valuesByColumn.put(thisTable.columnImportationId, value);
	}

	// Column: status, Java type: String
	public String getStatus(){
		return (String)valuesByColumn.get(thisTable.columnStatus);
	}

	public void setStatus(String value) {
		valuesByColumn.put(thisTable.columnStatus, value);
	}

	// Column: useralta, Java type: Long
	public Long getUseralta(){
		return (Long)valuesByColumn.get(thisTable.columnUseralta);
	}

	public void setUseralta(Long value) {
		valuesByColumn.put(thisTable.columnUseralta, value);
	}

	// Column: usermod, Java type: Long
	public Long getUsermod(){
		return (Long)valuesByColumn.get(thisTable.columnUsermod);
	}

	public void setUsermod(Long value) {
		valuesByColumn.put(thisTable.columnUsermod, value);
	}

	// Column: userbaja, Java type: Long
	public Long getUserbaja(){
		return (Long)valuesByColumn.get(thisTable.columnUserbaja);
	}

	public void setUserbaja(Long value) {
		valuesByColumn.put(thisTable.columnUserbaja, value);
	}

	// Column: fechaalta, Java type: Long
	public Long getFechaalta(){
		return (Long)valuesByColumn.get(thisTable.columnFechaalta);
	}

	public void setFechaalta(Long value) {
		valuesByColumn.put(thisTable.columnFechaalta, value);
	}

	// Column: fechamod, Java type: Long
	public Long getFechamod(){
		return (Long)valuesByColumn.get(thisTable.columnFechamod);
	}

	public void setFechamod(Long value) {
		valuesByColumn.put(thisTable.columnFechamod, value);
	}

	// Column: fechabaja, Java type: Long
	public Long getFechabaja(){
		return (Long)valuesByColumn.get(thisTable.columnFechabaja);
	}

	public void setFechabaja(Long value) {
		valuesByColumn.put(thisTable.columnFechabaja, value);
	}

	// Column: sin_version, Java type: Integer
	public Integer getSinVersion(){
		return (Integer)valuesByColumn.get(thisTable.columnSinVersion);
	}

	public void setSinVersion(Integer value) {
		valuesByColumn.put(thisTable.columnSinVersion, value);
	}


	/**
	 * Sets the <code>finca</code> relationship.
	 *
	 */
	public void setFinca(Finca aFinca) {
		if( aFinca == null) {
			setFincaId(null);
		} else {
			setFincaId(aFinca.getOid());
		}
		// setFincaId above has just cleared the cached relationship, so the object must be stored
		// after that call. Reversing the order would leave the cache empty. A null aFinca leaves
		// both the id and the cache null.
		if( checkRelationshipFieldChanges ) {
			addChangedRelationshipField("finca", aFinca);
		}
		setValue(thisTable.fincaRelationship, aFinca);
	}

	/**
	 * Gets the <code>finca</code> relationship.
	 */
	public Finca getFinca() {
		Finca target = (Finca)getValue(thisTable.fincaRelationship);
		Long id = getFincaId();
		if( target != null ) {
			// A cached Finca is trusted only while its oid still matches the stored id. When the
			// finca_id key is empty, getFincaId reports the cached object's own oid, so that
			// object is returned as is.
			if( target.getOid() == null ? id == null : target.getOid().equals(id) ) {
				return target;
			}
			//...else is not synchronized with its id, so it needs to be reset:
			setValue(thisTable.fincaRelationship, null);
		}
		// If findOneByPk finds nothing, null is cached and returned. The next call queries again
		// because the cache is empty.
		if( id != null ) {
			target = (Finca)FincaTable.getCurrent().findOneByPk(id);
			setValue(thisTable.fincaRelationship, target);
			return target;
		} else {
			return null;
		}
	}

	/**
	 * Returns the cached value of the <code>finca</code> relationship.
	 * This is the value that would be returned from the <code>getFinca</code> method
	 * if the field were already loaded, without executing a SQL statement.
	 */
	public Finca getFincaWithoutFetch() {
		return (Finca)getValue(thisTable.fincaRelationship);
	}
	
	// TARGET FINCA

	/**
	 * Sets the <code>finca-target</code> relationship.
	 *
	 */
	public void setFincaTarget(Finca aFinca) {
		if( aFinca == null) {
			setTargetFincaId(null);
		} else {
			setTargetFincaId(aFinca.getOid());
		}
		// The same ordering as in setFinca applies: setTargetFincaId clears the cached target, so
		// the object is stored last.
		if( checkRelationshipFieldChanges ) {
			addChangedRelationshipField("fincaTarget", aFinca);
		}
		setValue(thisTable.fincaTargetRelationship, aFinca);
	}

	/**
	 * Gets the <code>finca-target</code> relationship.
	 */
	public Finca getFincaTarget() {
		Finca target = (Finca)getValue(thisTable.fincaTargetRelationship);
		Long id = getTargetFincaId();
		if( target != null ) {
			// The cached target is reused only while its oid matches target_finca_id. Otherwise it
			// is reloaded.
			if( target.getOid().equals(id) ) {
				return target;
			}
			//...else is not synchronized with its id, so it needs to be reset:
			setValue(thisTable.fincaTargetRelationship, null);
		}
		if( id != null ) {
			target = (Finca)FincaTable.getCurrent().findOneByPk(id);
			setValue(thisTable.fincaTargetRelationship, target);
			return target;
		} else {
			return null;
		}
	}

	/**
	 * Returns the cached value of the <code>finca-target</code> relationship.
	 * This is the value that would be returned from the <code>getFincaTarget</code> method
	 * if the field were already loaded, without executing a SQL statement.
	 */
	public Finca getFincaTargetWithoutFetch() {
		return (Finca)getValue(thisTable.fincaTargetRelationship);
	}
	
	
	// ANIMALES

	/**
	 * Sets the <code>animales</code> relationship.
	 *
	 */
	public void setAnimales(ArrayList<Animal> values) {
		if( checkRelationshipFieldChanges ) {
			addChangedRelationshipField("animales", values);
		}
		setValue(thisTable.animalesRelationship, values);
	}

	/**
	 * Adds an element to the <code>animales</code> relationship.
	 *
	 */
	public void addAnimal(Animal element) {
		ArrayList list = getValueAsArray(thisTable.animalesRelationship);
		if( list == null ) {
			// The new list is stored before the element is added. Later additions then change the
			// same cached list.
			list = new ArrayList();
			setValue(thisTable.animalesRelationship, list);
		}
		list.add(element);
		if( checkRelationshipFieldChanges ) {
			// The whole list is recorded as changed, not just the added element.
			addChangedRelationshipField("animales", list);
		}

	}

	/**
	 * Removes an element from the <code>animales</code> relationship.
	 *
	 */
	public void removeAnimal(Animal element) {
		ArrayList list = getValueAsArray(thisTable.animalesRelationship);
		// Nothing happens when the relationship has not been loaded or set.
		if( list != null ) {
			list.remove(element);
			if( checkRelationshipFieldChanges ) {
				addChangedRelationshipField("animales", list);
			}
		}

	}

	private Integer countanimales;


	/**
	 * Gets the <code>animales</code> relationship.
	 * The related objects are fetched only if they are not already loaded.
	 */
	public ArrayList<Animal> getAnimales() {
		ArrayList<Animal> list = getValueAsArray(thisTable.animalesRelationship);
		if( list == null) {
			if( getOid() != null ) {
				// Change tracking is switched off while the list is loaded, so that loading from
				// the database is not recorded as a relationship change. The previous setting is
				// restored afterwards.
				boolean oldCheckRelationships = checkRelationshipFieldChanges;
				checkRelationshipFieldChanges = false;
				list = retrieveAnimales();
				setValue(thisTable.animalesRelationship, list);
				checkRelationshipFieldChanges = oldCheckRelationships;
			} else {
				// An unsaved record has no rows to query. This empty list is not stored, so
				// anything added to it never reaches the relationship, while addAnimal does.
				list = new ArrayList<Animal>();
			}
		}
		return list;
	}
	
	
	
	/**
	 * Returns the count of the <code>animales</code> relationship.
	 * This method does not retrieve all related objects, it only performs a count 
	 * in the database.
	 *
	 */
	public int getAnimalesCount() {
  // The first count is kept for the life of this object. addAnimal, removeAnimal and setAnimales
  // never reset it.
  if (countanimales == null) {
    AnimalTable table = AnimalTable.getCurrent();
    Criteria criteria = new Criteria(table);
    criteria.addWhereEquals(table.columnVentaGanadoId, getOid());
    countanimales = table.countWithCriteria(criteria);
  }
  return countanimales;
	}


	/**
	 * Returns the cached value of the <code>animales</code> relationship.
	 * This is the value that would be returned from the <code>getAnimales</code> method
	 * if the field were already loaded, without executing a SQL statement.
	 */
	public ArrayList<Animal> getAnimalesWithoutFetch() {
		return getValueAsArray(thisTable.animalesRelationship);
	}

	/**
	 * This method does not check if the Animales relationship was already loaded and always performs the query.
	 * @return an array of type <code>ArrayList<Animal></code>
	 */
	public ArrayList<Animal> retrieveAnimales() {
		// Always queries, matching animals whose venta-ganado column equals this oid. With a null
		// oid, the result depends on how the criteria treat null.
		return AnimalTable.getCurrent().findWithColumn(AnimalTable.getCurrent().columnVentaGanadoId, getOid());
	}
	  
	  public ArrayList<Animal> animalesWithoutFetch() {
	    return getValueAsArray(thisTable.animalesRelationship);
	  }

}
