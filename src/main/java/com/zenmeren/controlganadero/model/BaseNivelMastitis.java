/*
 * Holds one record of the mastitis level table as column values in the map inherited from
 * BaseTableObject, keyed by column objects of the table that NivelMastitisTable.getCurrent()
 * returns. Scalar getters and setters read and write that map directly, and the oid is wrapped in
 * an MDFTableKey bound to this table. Four parallel relationships (Ubre1 to Ubre4) link the record
 * to MastitisAnimal rows through different foreign-key columns. Each list is loaded from the
 * database the first time it is read for a record with an oid, and edits are reported through
 * addChangedRelationshipField while checkRelationshipFieldChanges is set.
 */
package com.zenmeren.controlganadero.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenmeren.mdf.BaseTableObject;
import com.zenmeren.mdf.MDFTableKey;
import com.zenmeren.mdf.criteria.Criteria;

import java.util.ArrayList;

/**
 * Abstract, yet CREATOR always builds the concrete NivelMastitis, so any object read back from a
 * Parcel through it is of that subclass.
 */
public abstract class BaseNivelMastitis extends BaseTableObject {
	/**
	 * Android's Parcelable mechanism looks up this static CREATOR to rebuild objects: an empty
	 * NivelMastitis is created and readFromParcel fills its values, so that reading must consume
	 * the parcel in the same order it was written.
	 */
	public static final Parcelable.Creator<NivelMastitis> CREATOR = new Parcelable.Creator<NivelMastitis>() {
		@Override
		public NivelMastitis createFromParcel(Parcel inData) {
			NivelMastitis obj = new NivelMastitis();
			obj.readFromParcel(inData);
			return obj;
		}

		@Override
		public NivelMastitis[] newArray(int inSize) {
			// Returns an array of nulls of the requested size, as the Parcelable contract expects
			// for typed arrays.
			return new NivelMastitis[inSize];
		}
	};

	/**
	 * Same object as super.table, cast once in the constructor so the column and relationship
	 * fields can be reached without a cast on every access.
	 */
	private BaseNivelMastitisTable thisTable;

	/**
	 * Cached relationship counts: null means not counted yet. Each is filled by the first call to
	 * the matching Count method and no method in this class resets it, so later adds, removes or
	 * setters do not change the number returned.
	 */
	private Integer countmastitisAnimalesUbre1;
	private Integer countmastitisAnimalesUbre2;
	private Integer countmastitisAnimalesUbre3;
	private Integer countmastitisAnimalesUbre4;

	public BaseNivelMastitis() {
		// Binds the record to the current table instance; the cast below needs that table to be a
		// BaseNivelMastitisTable or it throws ClassCastException.
		super(NivelMastitisTable.getCurrent());
		thisTable = (BaseNivelMastitisTable) super.table;
	}

	/**
	 * Unwraps the stored key; returns null when none is stored, as after setOid(null) or before
	 * any oid is set.
	 */
	public Long getOid() {
		MDFTableKey key = (MDFTableKey) valuesByColumn.get(thisTable.columnOid);
		if (key == null) {
			return null;
		}
		return key.getValue();
	}

	public MDFTableKey getOidAsMDFTableKey() {
		return (MDFTableKey) valuesByColumn.get(thisTable.columnOid);
	}

	public void setOid(Long inValue) {
		// Null is stored as null, so getOid then returns null; otherwise the value is wrapped with
		// this table, e.g. setOid(42L) stores MDFTableKey(42, thisTable) and getOid returns 42.
		valuesByColumn.put(thisTable.columnOid, inValue == null ? null : new MDFTableKey(inValue, thisTable));
	}

	/**
	 * Stores the key as given; the table carried inside it is not checked against thisTable.
	 */
	public void setOidWithMDFTableKey(MDFTableKey inValue) {
		valuesByColumn.put(thisTable.columnOid, inValue);
	}

	/**
	 * Each getter casts the raw map value, so a value of another type put under the column by
	 * other code throws ClassCastException here; a missing value returns null.
	 */
	public String getNombre() {
		return (String) valuesByColumn.get(thisTable.columnNombre);
	}

	public void setNombre(String inValue) {
		valuesByColumn.put(thisTable.columnNombre, inValue);
	}

	public String getCodigo() {
		return (String) valuesByColumn.get(thisTable.columnCodigo);
	}

	public void setCodigo(String inValue) {
		valuesByColumn.put(thisTable.columnCodigo, inValue);
	}

	public String getStatus() {
		return (String) valuesByColumn.get(thisTable.columnStatus);
	}

	public void setStatus(String inValue) {
		valuesByColumn.put(thisTable.columnStatus, inValue);
	}

	/**
	 * Long-valued columns; null means the column holds no value in this record.
	 */
	public Long getUseralta() {
		return (Long) valuesByColumn.get(thisTable.columnUseralta);
	}

	public void setUseralta(Long inValue) {
		valuesByColumn.put(thisTable.columnUseralta, inValue);
	}

	public Long getUsermod() {
		return (Long) valuesByColumn.get(thisTable.columnUsermod);
	}

	public void setUsermod(Long inValue) {
		valuesByColumn.put(thisTable.columnUsermod, inValue);
	}

	public Long getUserbaja() {
		return (Long) valuesByColumn.get(thisTable.columnUserbaja);
	}

	public void setUserbaja(Long inValue) {
		valuesByColumn.put(thisTable.columnUserbaja, inValue);
	}

	public Long getFechaalta() {
		return (Long) valuesByColumn.get(thisTable.columnFechaalta);
	}

	public void setFechaalta(Long inValue) {
		valuesByColumn.put(thisTable.columnFechaalta, inValue);
	}

	public Long getFechamod() {
		return (Long) valuesByColumn.get(thisTable.columnFechamod);
	}

	public void setFechamod(Long inValue) {
		valuesByColumn.put(thisTable.columnFechamod, inValue);
	}

	public Long getFechabaja() {
		return (Long) valuesByColumn.get(thisTable.columnFechabaja);
	}

	public void setFechabaja(Long inValue) {
		valuesByColumn.put(thisTable.columnFechabaja, inValue);
	}

	/**
	 * Integer-valued column read and written through the same column map as the fields above.
	 */
	public Integer getSinVersion() {
		return (Integer) valuesByColumn.get(thisTable.columnSinVersion);
	}

	public void setSinVersion(Integer inValue) {
		valuesByColumn.put(thisTable.columnSinVersion, inValue);
	}

	//
	// MastitisAnimalesUbre1 Relationship
	//

	@SuppressWarnings("unchecked")
	public void setMastitisAnimalesUbre1(ArrayList<MastitisAnimal> inValue) {
		// Records the change with the new list before storing it; while
		// checkRelationshipFieldChanges is false, as during lazy loading, nothing is recorded.
		// Storing null lets the next getMastitisAnimalesUbre1 query the database again when an oid
		// is set.
		if (checkRelationshipFieldChanges) {
			addChangedRelationshipField("mastitisAnimalesUbre1", inValue);
		}
		setValue(thisTable.mastitisAnimalesUbre1Relationship, inValue);
	}

	@SuppressWarnings("unchecked")
	public void addMastitisAnimalesUbre1(MastitisAnimal inValue) {
		// Unlike getMastitisAnimalesUbre1, this does not load existing rows: if nothing is stored
		// yet, the new list holds only inValue, and since it is now non-null a later get returns
		// it without querying.
		ArrayList<MastitisAnimal> list = (ArrayList<MastitisAnimal>) getValueAsArray(thisTable.mastitisAnimalesUbre1Relationship);
		if (list == null) {
			list = new ArrayList<MastitisAnimal>();
			setValue(thisTable.mastitisAnimalesUbre1Relationship, list);
		}

		list.add(inValue);
		// The whole list after the add is recorded, not just the added item.
		if (checkRelationshipFieldChanges) {
			addChangedRelationshipField("mastitisAnimalesUbre1", list);
		}
	}

	@SuppressWarnings("unchecked")
	public void removeMastitisAnimalesUbre1(MastitisAnimal inValue) {
		// Does nothing when no list is stored, even if the database holds rows; ArrayList.remove
		// drops only the first element equal to inValue.
		ArrayList<MastitisAnimal> list = (ArrayList<MastitisAnimal>) getValueAsArray(thisTable.mastitisAnimalesUbre1Relationship);
		if (list != null) {
			list.remove(inValue);
			if (checkRelationshipFieldChanges) {
				addChangedRelationshipField("mastitisAnimalesUbre1", list);
			}
		}
	}

	@SuppressWarnings("unchecked")
	public ArrayList<MastitisAnimal> getMastitisAnimalesUbre1() {
		ArrayList<MastitisAnimal> list = (ArrayList<MastitisAnimal>) getValueAsArray(thisTable.mastitisAnimalesUbre1Relationship);
		// Lazy load: the database is queried only when no list is stored and the record has an
		// oid.
		if (list == null) {
			if (this.getOid() != null) {
				// Turns change tracking off so storing the fetched list is not recorded as an
				// edit, then restores the earlier setting.
				boolean bak = checkRelationshipFieldChanges;
				checkRelationshipFieldChanges = false;

				list = retrieveMastitisAnimalesUbre1();
				setValue(thisTable.mastitisAnimalesUbre1Relationship, list);

				checkRelationshipFieldChanges = bak;
			} else {
				// A record without an oid gets a fresh empty list that is not stored, so items
				// added to the returned list are not kept by this object; use
				// addMastitisAnimalesUbre1 instead.
				list = new ArrayList<MastitisAnimal>();
			}
		}
		return list;
	}

	public int getMastitisAnimalesUbre1Count() {
		// Counts MastitisAnimal rows whose Ubre1 column equals this oid, only on the first call.
		// If that returns 3, later calls return 3 even after addMastitisAnimalesUbre1 or
		// removeMastitisAnimalesUbre1.
		if (countmastitisAnimalesUbre1 == null) {
			MastitisAnimalTable fTable = MastitisAnimalTable.getCurrent();
			Criteria searchCriteria = new Criteria(fTable);
			searchCriteria.addWhereEquals(fTable.columnNivelMastitisUbre1, getOid());

			countmastitisAnimalesUbre1 = fTable.countWithCriteria(searchCriteria);
		}
		return countmastitisAnimalesUbre1;
	}

	@SuppressWarnings("unchecked")
	public ArrayList<MastitisAnimal> getMastitisAnimalesUbre1WithoutFetch() {
		// Returns only what is already stored, never querying; null if the list was never loaded,
		// added to or set.
		return (ArrayList<MastitisAnimal>) getValueAsArray(thisTable.mastitisAnimalesUbre1Relationship);
	}

	public ArrayList<MastitisAnimal> retrieveMastitisAnimalesUbre1() {
		// Queries on every call and stores nothing; getMastitisAnimalesUbre1 is what keeps the
		// result.
		return (ArrayList<MastitisAnimal>) ((MastitisAnimalTable)MastitisAnimalTable.getCurrent()).findWithColumn(((MastitisAnimalTable)MastitisAnimalTable.getCurrent()).columnNivelMastitisUbre1, getOid());
	}

	@SuppressWarnings("unchecked")
	public ArrayList<MastitisAnimal> mastitisAnimalesUbre1WithoutFetch() {
		// Same result as getMastitisAnimalesUbre1WithoutFetch, under a name without the get
		// prefix.
		return (ArrayList<MastitisAnimal>) getValueAsArray(thisTable.mastitisAnimalesUbre1Relationship);
	}

	//
	// MastitisAnimalesUbre2 Relationship
	//

	@SuppressWarnings("unchecked")
	public void setMastitisAnimalesUbre2(ArrayList<MastitisAnimal> inValue) {
		// Same tracking and storing rules as setMastitisAnimalesUbre1, applied to the Ubre2
		// relationship.
		if (checkRelationshipFieldChanges) {
			addChangedRelationshipField("mastitisAnimalesUbre2", inValue);
		}
		setValue(thisTable.mastitisAnimalesUbre2Relationship, inValue);
	}

	@SuppressWarnings("unchecked")
	public void addMastitisAnimalesUbre2(MastitisAnimal inValue) {
		// Creates and stores an empty list without loading existing Ubre2 rows, as in
		// addMastitisAnimalesUbre1.
		ArrayList<MastitisAnimal> list = (ArrayList<MastitisAnimal>) getValueAsArray(thisTable.mastitisAnimalesUbre2Relationship);
		if (list == null) {
			list = new ArrayList<MastitisAnimal>();
			setValue(thisTable.mastitisAnimalesUbre2Relationship, list);
		}

		list.add(inValue);
		if (checkRelationshipFieldChanges) {
			addChangedRelationshipField("mastitisAnimalesUbre2", list);
		}
	}

	@SuppressWarnings("unchecked")
	public void removeMastitisAnimalesUbre2(MastitisAnimal inValue) {
		// No stored list means no change, even when the database holds Ubre2 rows.
		ArrayList<MastitisAnimal> list = (ArrayList<MastitisAnimal>) getValueAsArray(thisTable.mastitisAnimalesUbre2Relationship);
		if (list != null) {
			list.remove(inValue);
			if (checkRelationshipFieldChanges) {
				addChangedRelationshipField("mastitisAnimalesUbre2", list);
			}
		}
	}

	@SuppressWarnings("unchecked")
	public ArrayList<MastitisAnimal> getMastitisAnimalesUbre2() {
		ArrayList<MastitisAnimal> list = (ArrayList<MastitisAnimal>) getValueAsArray(thisTable.mastitisAnimalesUbre2Relationship);
		// Loads Ubre2 rows only for a record with an oid, with change tracking paused while the
		// result is stored.
		if (list == null) {
			if (this.getOid() != null) {
				boolean bak = checkRelationshipFieldChanges;
				checkRelationshipFieldChanges = false;

				list = retrieveMastitisAnimalesUbre2();
				setValue(thisTable.mastitisAnimalesUbre2Relationship, list);

				checkRelationshipFieldChanges = bak;
			} else {
				list = new ArrayList<MastitisAnimal>();
			}
		}
		return list;
	}

	public int getMastitisAnimalesUbre2Count() {
		// Cached after the first query on the Ubre2 column and not refreshed by later edits.
		if (countmastitisAnimalesUbre2 == null) {
			MastitisAnimalTable fTable = MastitisAnimalTable.getCurrent();
			Criteria searchCriteria = new Criteria(fTable);
			searchCriteria.addWhereEquals(fTable.columnNivelMastitisUbre2, getOid());

			countmastitisAnimalesUbre2 = fTable.countWithCriteria(searchCriteria);
		}
		return countmastitisAnimalesUbre2;
	}

	@SuppressWarnings("unchecked")
	public ArrayList<MastitisAnimal> getMastitisAnimalesUbre2WithoutFetch() {
		return (ArrayList<MastitisAnimal>) getValueAsArray(thisTable.mastitisAnimalesUbre2Relationship);
	}

	public ArrayList<MastitisAnimal> retrieveMastitisAnimalesUbre2() {
		// Always queries the Ubre2 column and leaves the stored list untouched.
		return (ArrayList<MastitisAnimal>) ((MastitisAnimalTable)MastitisAnimalTable.getCurrent()).findWithColumn(((MastitisAnimalTable)MastitisAnimalTable.getCurrent()).columnNivelMastitisUbre2, getOid());
	}

	@SuppressWarnings("unchecked")
	public ArrayList<MastitisAnimal> mastitisAnimalesUbre2WithoutFetch() {
		return (ArrayList<MastitisAnimal>) getValueAsArray(thisTable.mastitisAnimalesUbre2Relationship);
	}

	//
	// MastitisAnimalesUbre3 Relationship
	//

	@SuppressWarnings("unchecked")
	public void setMastitisAnimalesUbre3(ArrayList<MastitisAnimal> inValue) {
		// Same tracking and storing rules as setMastitisAnimalesUbre1, for Ubre3.
		if (checkRelationshipFieldChanges) {
			addChangedRelationshipField("mastitisAnimalesUbre3", inValue);
		}
		setValue(thisTable.mastitisAnimalesUbre3Relationship, inValue);
	}

	@SuppressWarnings("unchecked")
	public void addMastitisAnimalesUbre3(MastitisAnimal inValue) {
		// Existing Ubre3 rows are not fetched before the new item is added.
		ArrayList<MastitisAnimal> list = (ArrayList<MastitisAnimal>) getValueAsArray(thisTable.mastitisAnimalesUbre3Relationship);
		if (list == null) {
			list = new ArrayList<MastitisAnimal>();
			setValue(thisTable.mastitisAnimalesUbre3Relationship, list);
		}

		list.add(inValue);
		if (checkRelationshipFieldChanges) {
			addChangedRelationshipField("mastitisAnimalesUbre3", list);
		}
	}

	@SuppressWarnings("unchecked")
	public void removeMastitisAnimalesUbre3(MastitisAnimal inValue) {
		ArrayList<MastitisAnimal> list = (ArrayList<MastitisAnimal>) getValueAsArray(thisTable.mastitisAnimalesUbre3Relationship);
		if (list != null) {
			list.remove(inValue);
			if (checkRelationshipFieldChanges) {
				addChangedRelationshipField("mastitisAnimalesUbre3", list);
			}
		}
	}

	@SuppressWarnings("unchecked")
	public ArrayList<MastitisAnimal> getMastitisAnimalesUbre3() {
		ArrayList<MastitisAnimal> list = (ArrayList<MastitisAnimal>) getValueAsArray(thisTable.mastitisAnimalesUbre3Relationship);
		// Records without an oid receive an unstored empty list; otherwise Ubre3 rows are loaded
		// once and kept.
		if (list == null) {
			if (this.getOid() != null) {
				boolean bak = checkRelationshipFieldChanges;
				checkRelationshipFieldChanges = false;

				list = retrieveMastitisAnimalesUbre3();
				setValue(thisTable.mastitisAnimalesUbre3Relationship, list);

				checkRelationshipFieldChanges = bak;
			} else {
				list = new ArrayList<MastitisAnimal>();
			}
		}
		return list;
	}

	public int getMastitisAnimalesUbre3Count() {
		// First call counts rows on the Ubre3 column; the cached number is returned afterwards.
		if (countmastitisAnimalesUbre3 == null) {
			MastitisAnimalTable fTable = MastitisAnimalTable.getCurrent();
			Criteria searchCriteria = new Criteria(fTable);
			searchCriteria.addWhereEquals(fTable.columnNivelMastitisUbre3, getOid());

			countmastitisAnimalesUbre3 = fTable.countWithCriteria(searchCriteria);
		}
		return countmastitisAnimalesUbre3;
	}

	@SuppressWarnings("unchecked")
	public ArrayList<MastitisAnimal> getMastitisAnimalesUbre3WithoutFetch() {
		return (ArrayList<MastitisAnimal>) getValueAsArray(thisTable.mastitisAnimalesUbre3Relationship);
	}

	public ArrayList<MastitisAnimal> retrieveMastitisAnimalesUbre3() {
		// Queries every time; only getMastitisAnimalesUbre3 stores the result.
		return (ArrayList<MastitisAnimal>) ((MastitisAnimalTable)MastitisAnimalTable.getCurrent()).findWithColumn(((MastitisAnimalTable)MastitisAnimalTable.getCurrent()).columnNivelMastitisUbre3, getOid());
	}

	@SuppressWarnings("unchecked")
	public ArrayList<MastitisAnimal> mastitisAnimalesUbre3WithoutFetch() {
		return (ArrayList<MastitisAnimal>) getValueAsArray(thisTable.mastitisAnimalesUbre3Relationship);
	}

	//
	// MastitisAnimalesUbre4 Relationship
	//

	@SuppressWarnings("unchecked")
	public void setMastitisAnimalesUbre4(ArrayList<MastitisAnimal> inValue) {
		// Same tracking and storing rules as setMastitisAnimalesUbre1, for Ubre4.
		if (checkRelationshipFieldChanges) {
			addChangedRelationshipField("mastitisAnimalesUbre4", inValue);
		}
		setValue(thisTable.mastitisAnimalesUbre4Relationship, inValue);
	}

	@SuppressWarnings("unchecked")
	public void addMastitisAnimalesUbre4(MastitisAnimal inValue) {
		// Existing Ubre4 rows are not fetched before the new item is added.
		ArrayList<MastitisAnimal> list = (ArrayList<MastitisAnimal>) getValueAsArray(thisTable.mastitisAnimalesUbre4Relationship);
		if (list == null) {
			list = new ArrayList<MastitisAnimal>();
			setValue(thisTable.mastitisAnimalesUbre4Relationship, list);
		}

		list.add(inValue);
		if (checkRelationshipFieldChanges) {
			addChangedRelationshipField("mastitisAnimalesUbre4", list);
		}
	}

	@SuppressWarnings("unchecked")
	public void removeMastitisAnimalesUbre4(MastitisAnimal inValue) {
		// Only the stored Ubre4 list is changed; without one the call does nothing.
		ArrayList<MastitisAnimal> list = (ArrayList<MastitisAnimal>) getValueAsArray(thisTable.mastitisAnimalesUbre4Relationship);
		if (list != null) {
			list.remove(inValue);
			if (checkRelationshipFieldChanges) {
				addChangedRelationshipField("mastitisAnimalesUbre4", list);
			}
		}
	}

	@SuppressWarnings("unchecked")
	public ArrayList<MastitisAnimal> getMastitisAnimalesUbre4() {
		ArrayList<MastitisAnimal> list = (ArrayList<MastitisAnimal>) getValueAsArray(thisTable.mastitisAnimalesUbre4Relationship);
		// Records without an oid receive an unstored empty list; otherwise Ubre4 rows are loaded
		// once with tracking paused.
		if (list == null) {
			if (this.getOid() != null) {
				boolean bak = checkRelationshipFieldChanges;
				checkRelationshipFieldChanges = false;

				list = retrieveMastitisAnimalesUbre4();
				setValue(thisTable.mastitisAnimalesUbre4Relationship, list);

				checkRelationshipFieldChanges = bak;
			} else {
				list = new ArrayList<MastitisAnimal>();
			}
		}
		return list;
	}

	public int getMastitisAnimalesUbre4Count() {
		// First call counts rows on the Ubre4 column; later calls return the cached number.
		if (countmastitisAnimalesUbre4 == null) {
			MastitisAnimalTable fTable = MastitisAnimalTable.getCurrent();
			Criteria searchCriteria = new Criteria(fTable);
			searchCriteria.addWhereEquals(fTable.columnNivelMastitisUbre4, getOid());

			countmastitisAnimalesUbre4 = fTable.countWithCriteria(searchCriteria);
		}
		return countmastitisAnimalesUbre4;
	}

	@SuppressWarnings("unchecked")
	public ArrayList<MastitisAnimal> getMastitisAnimalesUbre4WithoutFetch() {
		return (ArrayList<MastitisAnimal>) getValueAsArray(thisTable.mastitisAnimalesUbre4Relationship);
	}

	public ArrayList<MastitisAnimal> retrieveMastitisAnimalesUbre4() {
		// Queries the Ubre4 column on every call without storing the result.
		return (ArrayList<MastitisAnimal>) ((MastitisAnimalTable)MastitisAnimalTable.getCurrent()).findWithColumn(((MastitisAnimalTable)MastitisAnimalTable.getCurrent()).columnNivelMastitisUbre4, getOid());
	}

	@SuppressWarnings("unchecked")
	public ArrayList<MastitisAnimal> mastitisAnimalesUbre4WithoutFetch() {
		return (ArrayList<MastitisAnimal>) getValueAsArray(thisTable.mastitisAnimalesUbre4Relationship);
	}

}
