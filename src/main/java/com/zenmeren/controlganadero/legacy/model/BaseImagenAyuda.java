/*
 * Typed accessors for one help-image row whose values live in the inherited valuesByColumn map,
 * keyed by the DatabaseColumn objects of the table. The constructor binds the object to
 * ImagenAyudaTable.getCurrent() and keeps that table cast to BaseImagenAyudaTable so its column
 * fields can be reached. Each getter casts the stored value to its declared type, so a value of
 * another type under that column throws ClassCastException.
 */
package com.zenmeren.controlganadero.legacy.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenmeren.mdf.BaseTableObject;
import com.zenmeren.mdf.MDFTableKey;

/**
 * One ImagenAyuda row: a help image. Values live in valuesByColumn, keyed by the columns of
 * BaseImagenAyudaTable.
 */
public abstract class BaseImagenAyuda extends BaseTableObject {

	/**
	 * The inherited table, cast once so the accessors can use its public column fields.
	 */
	private BaseImagenAyudaTable thisTable;

	public BaseImagenAyuda() {
		super(ImagenAyudaTable.getCurrent());
		// The superclass constructor sets table; the cast requires the current ImagenAyuda table
		// to be a BaseImagenAyudaTable.
		thisTable = (BaseImagenAyudaTable) table;
	}

	public Long getOid() {
		// The oid is stored as an MDFTableKey that wraps the Long; a missing key yields null.
		MDFTableKey key = (MDFTableKey) valuesByColumn.get(thisTable.columnOid);
		return key == null ? null : key.getValue();
	}

	public MDFTableKey getOidAsMDFTableKey() {
		return (MDFTableKey) valuesByColumn.get(thisTable.columnOid);
	}

	public void setOid(Long oid) {
		// A Long is wrapped in a key bound to this table; null stores null under the column.
		valuesByColumn.put(thisTable.columnOid, oid == null ? null : new MDFTableKey(oid, thisTable));
	}

	/**
	 * The key is stored as given, with no check of which table it was built for.
	 */
	public void setOidWithMDFTableKey(MDFTableKey oid) {
		valuesByColumn.put(thisTable.columnOid, oid);
	}

	public String getImagen() {
		return (String) valuesByColumn.get(thisTable.columnImagen);
	}

	public void setImagen(String value) {
		valuesByColumn.put(thisTable.columnImagen, value);
	}

	public String getImagenLocalPath() {
		return (String) valuesByColumn.get(thisTable.columnImagenLocalPath);
	}

	public void setImagenLocalPath(String value) {
		valuesByColumn.put(thisTable.columnImagenLocalPath, value);
	}

	public Integer getOrden() {
		return (Integer) valuesByColumn.get(thisTable.columnOrden);
	}

	public void setOrden(Integer value) {
		valuesByColumn.put(thisTable.columnOrden, value);
	}

	/**
	 * This is the table's status column; the column finders skip rows whose status is 'D'.
	 */
	public String getStatus() {
		return (String) valuesByColumn.get(thisTable.columnStatus);
	}

	public void setStatus(String value) {
		valuesByColumn.put(thisTable.columnStatus, value);
	}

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

	/**
	 * Registered as the table's version column.
	 */
	public Integer getSinVersion() {
		return (Integer) valuesByColumn.get(thisTable.columnSinVersion);
	}

	public void setSinVersion(Integer value) {
		valuesByColumn.put(thisTable.columnSinVersion, value);
	}

	/**
	 * Parcel support builds a fresh ImagenAyuda and lets readFromParcel fill its values.
	 */
	public static final Parcelable.Creator<ImagenAyuda> CREATOR = new Parcelable.Creator<ImagenAyuda>() {
		@Override
		public ImagenAyuda createFromParcel(Parcel in) {
			// The new object binds to the current table before readFromParcel fills it.
			ImagenAyuda object = new ImagenAyuda();
			object.readFromParcel(in);
			return object;
		}

		@Override
		public ImagenAyuda[] newArray(int size) {
			return new ImagenAyuda[size];
		}
	};

}
