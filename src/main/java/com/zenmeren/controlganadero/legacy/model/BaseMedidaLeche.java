/*
 * Holds one row of a milk-measure table as column values in the inherited valuesByColumn map, with
 * typed getters and setters that cast each stored value. It also holds a lazily loaded list of
 * related Finca rows. The oid column holds an MDFTableKey rather than a raw Long, so getOid
 * unwraps it and setOid wraps it. The Finca list is read from this record's relationship slot
 * first, and is only queried through FincaTable when that slot is empty and the record has an oid.
 * Edits to the list are reported through addChangedRelationshipField whenever
 * checkRelationshipFieldChanges is set.
 */
package com.zenmeren.controlganadero.legacy.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenmeren.mdf.BaseTableObject;
import com.zenmeren.mdf.MDFTableKey;
import com.zenmeren.mdf.criteria.Criteria;

import java.util.ArrayList;

public abstract class BaseMedidaLeche extends BaseTableObject {
    /**
     * Initialized only after the superclass constructor returns; the cast throws
     * ClassCastException if table is not a BaseMedidaLecheTable.
     */
    private BaseMedidaLecheTable thisTable = (BaseMedidaLecheTable) table;


	/**
	 * Rebuilds a MedidaLeche from a Parcel by creating an empty instance and letting
	 * readFromParcel fill its columns.
	 */
	public static final Parcelable.Creator<MedidaLeche> CREATOR = new Parcelable.Creator<MedidaLeche>() {
		public MedidaLeche createFromParcel(Parcel in) {
			MedidaLeche obj = new MedidaLeche();
			obj.readFromParcel(in);
			return obj;
		}

		public MedidaLeche[] newArray(int size) {
			return new MedidaLeche[size];
		}
	};

	public BaseMedidaLeche() {
		super(MedidaLecheTable.getCurrent());
	}

    /**
     * Returns null when no key is stored, otherwise the Long held inside the MDFTableKey.
     */
    public Long getOid() {
        MDFTableKey key = (MDFTableKey)valuesByColumn.get(thisTable.columnOid);
        if (key == null) {
            return null;
        }
        return key.getValue();
    }

	public MDFTableKey getOidAsMDFTableKey() {
		return ((MDFTableKey)valuesByColumn.get(thisTable.columnOid));
	}
	
    public void setOid(Long oid) {
		// A null oid stores null in the column; any other value is wrapped in a key bound to this
		// record's table.
		this.valuesByColumn.put(thisTable.columnOid, oid == null ? null : new MDFTableKey(oid, thisTable));
    }

	public void setOidWithMDFTableKey(MDFTableKey key) {
		valuesByColumn.put(thisTable.columnOid, key);
	}

	/**
	 * Every getter casts the raw map value, so a value of another type stored under the column
	 * makes the getter throw ClassCastException.
	 */
	public String getNombre() {
		return (String) valuesByColumn.get(thisTable.columnNombre);
	}

	public void setNombre(String nombre) {
		this.valuesByColumn.put(thisTable.columnNombre, nombre);
	}

	public Integer getSortOrder() {
		return (Integer) valuesByColumn.get(thisTable.columnSortOrder);
	}

	public void setSortOrder(Integer sort_order) {
		this.valuesByColumn.put(thisTable.columnSortOrder, sort_order);
	}

	public String getStatus() {
		return (String) valuesByColumn.get(thisTable.columnStatus);
	}

	public void setStatus(String status) {
		this.valuesByColumn.put(thisTable.columnStatus, status);
	}

	public Long getUseralta() {
		return (Long) valuesByColumn.get(thisTable.columnUseralta);
	}

	public void setUseralta(Long useralta) {
		this.valuesByColumn.put(thisTable.columnUseralta, useralta);
	}

	public Long getUsermod() {
		return (Long) valuesByColumn.get(thisTable.columnUsermod);
	}

	public void setUsermod(Long usermod) {
		this.valuesByColumn.put(thisTable.columnUsermod, usermod);
	}

	public Long getUserbaja() {
		return (Long) valuesByColumn.get(thisTable.columnUserbaja);
	}

	public void setUserbaja(Long userbaja) {
		this.valuesByColumn.put(thisTable.columnUserbaja, userbaja);
	}

	public Long getFechaalta() {
		return (Long) valuesByColumn.get(thisTable.columnFechaalta);
	}

	public void setFechaalta(Long fechaalta) {
		this.valuesByColumn.put(thisTable.columnFechaalta, fechaalta);
	}

	public Long getFechamod() {
		return (Long) valuesByColumn.get(thisTable.columnFechamod);
	}

	public void setFechamod(Long fechamod) {
		this.valuesByColumn.put(thisTable.columnFechamod, fechamod);
	}

	public Long getFechabaja() {
		return (Long) valuesByColumn.get(thisTable.columnFechabaja);
	}

	public void setFechabaja(Long fechabaja) {
		this.valuesByColumn.put(thisTable.columnFechabaja, fechabaja);
	}

	public Integer getSinVersion() {
		return (Integer) valuesByColumn.get(thisTable.columnSinVersion);
	}

	public void setSinVersion(Integer sin_version) {
		this.valuesByColumn.put(thisTable.columnSinVersion, sin_version);
	}

/**
 * The change is recorded before the slot is replaced, and only while change tracking is on.
 */
public void setFincas(ArrayList<Finca> fincas) {
		if (checkRelationshipFieldChanges) {
			this.addChangedRelationshipField(BaseMedidaLecheTable.MEDIDALECHE_FINCAS_RELATIONSHIP_NAME, fincas);
        }
		this.setValue(thisTable.fincasRelationship, fincas);
    }

	public void addFinca(Finca finca) {
		// If nothing is stored yet, a new list is stored first so the add below changes the list
		// this record holds.
		ArrayList<Finca> fincas = this.getValueAsArray(thisTable.fincasRelationship);
        if (fincas == null) {
			fincas = new ArrayList<Finca>();
			this.setValue(thisTable.fincasRelationship, fincas);
        }
        fincas.add(finca);
		if (this.checkRelationshipFieldChanges) {
			this.addChangedRelationshipField(BaseMedidaLecheTable.MEDIDALECHE_FINCAS_RELATIONSHIP_NAME, fincas);
        }
	}

	/**
	 * Does nothing when no list has been loaded; it never fetches from the database.
	 */
	public void removeFinca(Finca finca) {
		ArrayList<Finca> fincas = this.getValueAsArray(thisTable.fincasRelationship);
        if (fincas != null) {
			fincas.remove(finca);
			if (this.checkRelationshipFieldChanges) {
				this.addChangedRelationshipField(BaseMedidaLecheTable.MEDIDALECHE_FINCAS_RELATIONSHIP_NAME, fincas);
            }
        }
	}

	/**
	 * Returns the stored list if present; otherwise it queries by oid and caches the result.
	 */
	public ArrayList<Finca> getFincas() {
		ArrayList<Finca> fincas = this.getValueAsArray(thisTable.fincasRelationship);
        if (fincas == null) {
			if (this.getOid() != null) {
                // Tracking is switched off around the fetch and store and then restored to its
                // earlier value, so those calls see tracking as off.
                boolean old = checkRelationshipFieldChanges;
				checkRelationshipFieldChanges = false;
                fincas = retrieveFincas();
				this.setValue(thisTable.fincasRelationship, fincas);
				checkRelationshipFieldChanges  = old;
			}
			else {
				// A record without an oid gets an empty list that is not stored, so each such call
				// returns a new list.
				fincas = new ArrayList<Finca>();
            }
        }
        return fincas;
    }

	/**
	 * The count is queried once and cached; addFinca and removeFinca do not reset it, so it can
	 * differ from getFincas().size().
	 */
	public int getFincasCount() {
        if (countfincas == null) {
			FincaTable otherTable = FincaTable.getCurrent();
            Criteria criteria = new Criteria(otherTable);
			criteria.addWhereEquals(otherTable.columnMedidaLecheId, getOid());
            countfincas = otherTable.countWithCriteria(criteria);
        }
        return countfincas;
    }

	public ArrayList<Finca> getFincasWithoutFetch() {
		return this.getValueAsArray(thisTable.fincasRelationship);
    }

    public ArrayList<Finca> fincasWithoutFetch() {
		return this.getValueAsArray(thisTable.fincasRelationship);
    }

    /**
     * Always queries by the current oid, bypassing the cached list and leaving it unchanged.
     */
    public ArrayList<Finca> retrieveFincas() {
		return FincaTable.getCurrent().findWithColumn(FincaTable.getCurrent().columnMedidaLecheId, getOid());
    }

    /**
     * Null until getFincasCount first runs its query.
     */
    private Integer countfincas;
}
