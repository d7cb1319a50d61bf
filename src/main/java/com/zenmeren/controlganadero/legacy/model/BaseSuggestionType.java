/*
 * Holds one SuggestionType record as values in the inherited valuesByColumn map, keyed by the
 * column fields of the table bound at construction. Getters cast the stored value for their column
 * and setters put the given one, so the map holds all of the row's values. The oid is wrapped in
 * an MDFTableKey tied to this table, while nombre, status and the user, date and version columns
 * hold plain values. CREATOR restores from a Parcel by building an empty SuggestionType and
 * letting readFromParcel fill it.
 */
package com.zenmeren.controlganadero.legacy.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenmeren.mdf.BaseTableObject;
import com.zenmeren.mdf.MDFTableKey;

/**
 * One SuggestionType row. Values live in valuesByColumn, keyed by the columns of
 * BaseSuggestionTypeTable.
 */
public abstract class BaseSuggestionType extends BaseTableObject {

	/**
	 * Typed view of the inherited table, so the accessors reach its column fields without casting.
	 */
	private BaseSuggestionTypeTable thisTable;

	public BaseSuggestionType() {
		super(SuggestionTypeTable.getCurrent());
		// Needs SuggestionTypeTable.getCurrent() to be a BaseSuggestionTypeTable, or this cast
		// throws ClassCastException.
		thisTable = (BaseSuggestionTypeTable) table;
	}

	public Long getOid() {
		MDFTableKey key = (MDFTableKey) valuesByColumn.get(thisTable.columnOid);
		// Returns the key's value, or null when no key is stored; after setOid(3L) this returns 3.
		return key == null ? null : key.getValue();
	}

	public MDFTableKey getOidAsMDFTableKey() {
		return (MDFTableKey) valuesByColumn.get(thisTable.columnOid);
	}

	public void setOid(Long oid) {
		// A null oid stores a null entry rather than removing the column.
		valuesByColumn.put(thisTable.columnOid, oid == null ? null : new MDFTableKey(oid, thisTable));
	}

	public void setOidWithMDFTableKey(MDFTableKey oid) {
		valuesByColumn.put(thisTable.columnOid, oid);
	}

	public String getNombre() {
		// Casts the raw map value, so anything filling the map must store a String for this
		// column.
		return (String) valuesByColumn.get(thisTable.columnNombre);
	}

	public void setNombre(String value) {
		valuesByColumn.put(thisTable.columnNombre, value);
	}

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

	public Integer getSinVersion() {
		return (Integer) valuesByColumn.get(thisTable.columnSinVersion);
	}

	public void setSinVersion(Integer value) {
		valuesByColumn.put(thisTable.columnSinVersion, value);
	}

	/**
	 * Parcel support builds a fresh SuggestionType and lets readFromParcel fill its values.
	 */
	public static final Parcelable.Creator<SuggestionType> CREATOR = new Parcelable.Creator<SuggestionType>() {
		@Override
		public SuggestionType createFromParcel(Parcel in) {
			SuggestionType object = new SuggestionType();
			object.readFromParcel(in);
			return object;
		}

		@Override
		public SuggestionType[] newArray(int size) {
			// The new array holds only nulls.
			return new SuggestionType[size];
		}
	};

}
