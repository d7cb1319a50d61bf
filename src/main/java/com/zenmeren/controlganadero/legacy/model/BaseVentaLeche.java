package com.zenmeren.controlganadero.legacy.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenmeren.mdf.BaseTableObject;
import com.zenmeren.mdf.MDFTableKey;

import java.util.Date;

/**
 * Base class for VentaLeche table object.
 *
 * BaseVentaLeche class has auto generated Get, Set methods for table fields.
 *
 * @see VentaLeche
 * @see VentaLecheTable
 *
 */
public abstract class BaseVentaLeche extends BaseTableObject{
	public static final Parcelable.Creator<VentaLeche> CREATOR = new Parcelable.Creator<VentaLeche>() {
		@Override
		public VentaLeche createFromParcel(Parcel in) {
			// The record is created through the no-arg constructor, bound to the current table,
			// and then filled from the parcel.
			VentaLeche leche = new VentaLeche();
			leche.readFromParcel(in);
			return leche;
		}

		@Override
		public VentaLeche[] newArray(int size) {
			return new VentaLeche[size];
		}
	};

	/**
	 * This works only because the superclass constructor has already set the table. It must be a
	 * BaseVentaLecheTable or the cast fails on construction.
	 */
	private BaseVentaLecheTable thisTable = (BaseVentaLecheTable) table;
	
	/**
	 * Constructs a new <code>BaseVentaLeche</code> instance.
	 *
	 */
	public BaseVentaLeche() {
		super(VentaLecheTable.getCurrent());
	}

	
	/**
	 * Returns the value of the Id attribute.
	 */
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
		// A null value removes the key, so getOid returns null.
		valuesByColumn.put(thisTable.columnOid, value == null ? null : new MDFTableKey(value, thisTable));
	}

	public void setOidWithMDFTableKey(MDFTableKey value) {
		valuesByColumn.put(thisTable.columnOid, value);
	}
	
	/**
	 * Returns the value of the Finca relationship attribute.
	 */
	// Column: finca_id, Java type: Long
	public Long getFincaId(){
		MDFTableKey key = (MDFTableKey)valuesByColumn.get(thisTable.columnFincaId);
		// With no finca_id key, a Finca set through setFinca still supplies the id.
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
		// The key is bound to FincaTable. The cached Finca is dropped so that a later getFinca
		// loads the object for the new id.
		valuesByColumn.put(thisTable.columnFincaId, value == null ? null : new MDFTableKey(value, FincaTable.getCurrent()));
		//...also, reset relationship
		setValue(thisTable.fincaRelationship, null);
	}

	public void setFincaIdWithMDFTableKey(MDFTableKey value) {
		valuesByColumn.put(thisTable.columnFincaId, value);
		//...also, reset relationship
		setValue(thisTable.fincaRelationship, null);
	}


	/**
	 * Returns the value of the Fecha de la venta attribute.
	 */
	// Column: fecha, Java type: Date
	public Date getFecha(){
		return (Date)valuesByColumn.get(thisTable.columnFecha);
	}

	public void setFecha(Date value) {
		valuesByColumn.put(thisTable.columnFecha, value);
	}

	/**
	 * Returns the value of the Numero de potreros en la finca attribute.
	 */
	// Column: numero_potreros, Java type: Integer
	public Integer getNumeroPotreros(){
		return (Integer)valuesByColumn.get(thisTable.columnNumeroPotreros);
	}

	public void setNumeroPotreros(Integer value) {
		valuesByColumn.put(thisTable.columnNumeroPotreros, value);
	}

	/**
	 * Returns the value of the Litros de leche vendidos attribute.
	 */
	// Column: litros_vendidos, Java type: Integer
	public Integer getLitrosVendidos(){
		return (Integer)valuesByColumn.get(thisTable.columnLitrosVendidos);
	}

	public void setLitrosVendidos(Integer value) {
		valuesByColumn.put(thisTable.columnLitrosVendidos, value);
	}

	/**
	 * Returns the value of the Comprador attribute.
	 */
	// Column: comprador, Java type: String
	public String getComprador(){
		return (String)valuesByColumn.get(thisTable.columnComprador);
	}

	public void setComprador(String value) {
		valuesByColumn.put(thisTable.columnComprador, value);
	}

	/**
	 * Returns the value of the Consumo de leche por terneros attribute.
	 */
	// Column: consumo_terneros, Java type: Integer
	public Integer getConsumoTerneros(){
		return (Integer)valuesByColumn.get(thisTable.columnConsumoTerneros);
	}

	public void setConsumoTerneros(Integer value) {
		valuesByColumn.put(thisTable.columnConsumoTerneros, value);
	}

	/**
	 * Returns the value of the Consumo de leche de casa attribute.
	 */
	// Column: consumo_casa, Java type: Integer
	public Integer getConsumoCasa(){
		return (Integer)valuesByColumn.get(thisTable.columnConsumoCasa);
	}

	public void setConsumoCasa(Integer value) {
		valuesByColumn.put(thisTable.columnConsumoCasa, value);
	}

	/**
	 * Returns the value of the importationId attribute.
	 */
	// Column: importation_id, Java type: String
	public String getImportationId(){
		return (String)valuesByColumn.get(thisTable.columnImportationId);
	}

	public void setImportationId(String value) {
		valuesByColumn.put(thisTable.columnImportationId, value);
	}

	/**
	 * Returns the value of the status attribute.
	 */
	// Column: status, Java type: String
	public String getStatus(){
		return (String)valuesByColumn.get(thisTable.columnStatus);
	}

	public void setStatus(String value) {
		valuesByColumn.put(thisTable.columnStatus, value);
	}

	/**
	 * Returns the value of the useralta attribute.
	 */
	// Column: useralta, Java type: Long
	public Long getUseralta(){
		return (Long)valuesByColumn.get(thisTable.columnUseralta);
	}

	public void setUseralta(Long value) {
		valuesByColumn.put(thisTable.columnUseralta, value);
	}

	/**
	 * Returns the value of the usermod attribute.
	 */
	// Column: usermod, Java type: Long
	public Long getUsermod(){
		return (Long)valuesByColumn.get(thisTable.columnUsermod);
	}

	public void setUsermod(Long value) {
		valuesByColumn.put(thisTable.columnUsermod, value);
	}

	/**
	 * Returns the value of the userbaja attribute.
	 */
	// Column: userbaja, Java type: Long
	public Long getUserbaja(){
		return (Long)valuesByColumn.get(thisTable.columnUserbaja);
	}

	public void setUserbaja(Long value) {
		valuesByColumn.put(thisTable.columnUserbaja, value);
	}

	/**
	 * Returns the value of the fechaalta attribute.
	 */
	// Column: fechaalta, Java type: Long
	public Long getFechaalta(){
		return (Long)valuesByColumn.get(thisTable.columnFechaalta);
	}

	public void setFechaalta(Long value) {
		valuesByColumn.put(thisTable.columnFechaalta, value);
	}

	/**
	 * Returns the value of the fechamod attribute.
	 */
	// Column: fechamod, Java type: Long
	public Long getFechamod(){
		return (Long)valuesByColumn.get(thisTable.columnFechamod);
	}

	public void setFechamod(Long value) {
		valuesByColumn.put(thisTable.columnFechamod, value);
	}

	/**
	 * Returns the value of the fechabaja attribute.
	 */
	// Column: fechabaja, Java type: Long
	public Long getFechabaja(){
		return (Long)valuesByColumn.get(thisTable.columnFechabaja);
	}

	public void setFechabaja(Long value) {
		valuesByColumn.put(thisTable.columnFechabaja, value);
	}

	/**
	 * Returns the value of the sinVersion attribute.
	 */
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
		// The id is set first because setFincaId clears the cached relationship. The object has to
		// be stored after that, or the cache would stay empty. A null argument clears both.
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
			// The cached Finca is reused only while its oid equals the stored id. When the
			// finca_id key is empty, getFincaId falls back to the cached object's oid, so that
			// object is returned.
			if( target.getOid() == null ? id == null : target.getOid().equals(id) ) {
				return target;
			}
			//...else is not synchronized with its id, so it needs to be reset:
			setValue(thisTable.fincaRelationship, null);
		}
		// A failed lookup caches and returns null. The following call will query again.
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


}
