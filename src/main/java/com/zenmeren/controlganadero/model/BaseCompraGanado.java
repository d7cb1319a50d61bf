/*
 * Holds one row's column values in the inherited valuesByColumn map, keyed by the column objects
 * of the table returned by CompraGanadoTable.getCurrent(). Scalar getters and setters only read
 * and write that map. The finca link is kept twice, as an MDFTableKey id column and as a cached
 * related object; setting the id clears the cached object, and getFinca reloads it when the two
 * disagree. The animales list is loaded on demand by querying AnimalTable for rows whose
 * columnCompraGanadoId equals this oid. Relationship edits are reported through
 * addChangedRelationshipField while checkRelationshipFieldChanges is true.
 */
package com.zenmeren.controlganadero.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenmeren.mdf.BaseTableObject;
import com.zenmeren.mdf.MDFTableKey;
import com.zenmeren.mdf.criteria.Criteria;

import java.util.ArrayList;
import java.util.Date;

public abstract class BaseCompraGanado extends BaseTableObject {

	/**
	 * Typed view of the inherited table, so column and relationship fields can be reached without
	 * casting on every access.
	 */
	private BaseCompraGanadoTable thisTable;
	
	public BaseCompraGanado() {
		super(CompraGanadoTable.getCurrent());
		// The cast requires CompraGanadoTable.getCurrent() to return a BaseCompraGanadoTable,
		// otherwise construction fails with ClassCastException.
		thisTable = (BaseCompraGanadoTable)table;
	}

	public Long getOid() {
		// The key is stored wrapped, so an unset oid gives null rather than throwing.
		MDFTableKey tableKey = (MDFTableKey)valuesByColumn.get(thisTable.columnOid);
		return tableKey == null ? null : tableKey.getValue();
	}
	public MDFTableKey getOidAsMDFTableKey() {
		return (MDFTableKey)valuesByColumn.get(thisTable.columnOid);
	}

	public void setOid(Long oid) {
		// The key is bound to this table, unlike the finca key, which is bound to FincaTable.
		valuesByColumn.put(thisTable.columnOid, oid == null ? null : new MDFTableKey(oid, thisTable));
	}
	public void setOidWithMDFTableKey(MDFTableKey oid) {
		valuesByColumn.put(thisTable.columnOid, oid);
	}


	public Long getFincaId() {
		MDFTableKey tableKey = (MDFTableKey)valuesByColumn.get(thisTable.columnFincaId);
		// If no id is stored, falls back to the cached Finca's oid. For example, setFinca with an
		// unsaved Finca stores a null id, and once that Finca gets an oid this method returns it.
		if (tableKey == null) {
			// Try and get it from the relationship
			Finca finca = (Finca)getValue(thisTable.fincaRelationship);
			if (finca != null) {
				return finca.getOid();
			}
			return null;
		} else {
			return tableKey.getValue();
		}
	}
	
	public MDFTableKey getFincaIdAsMDFTableKey() {
		return (MDFTableKey)valuesByColumn.get(thisTable.columnFincaId);
	}

	public void setFincaId(Long fincaId) {
		valuesByColumn.put(thisTable.columnFincaId, fincaId == null ? null : new MDFTableKey(fincaId, FincaTable.getCurrent()));
		// Drops the cached Finca so getFinca cannot return an object whose oid differs from the
		// new id.
		setValue(thisTable.fincaRelationship, null);
	}
	public void setFincaIdWithMDFTableKey(MDFTableKey fincaId) {
		valuesByColumn.put(thisTable.columnFincaId, fincaId);
		setValue(thisTable.fincaRelationship, null);
	}


	public Date getFecha() {
		return (Date)valuesByColumn.get(thisTable.columnFecha);
	}

	public void setFecha(Date fecha) {
		valuesByColumn.put(thisTable.columnFecha, fecha);
	}


	public Integer getCantidadGanado() {
		return (Integer)valuesByColumn.get(thisTable.columnCantidadGanado);
	}

	public void setCantidadGanado(Integer cantidadGanado) {
		valuesByColumn.put(thisTable.columnCantidadGanado, cantidadGanado);
	}


	public Integer getValorKilo() {
		return (Integer)valuesByColumn.get(thisTable.columnValorKilo);
	}

	public void setValorKilo(Integer valorKilo) {
		valuesByColumn.put(thisTable.columnValorKilo, valorKilo);
	}


	public Integer getValorTotal() {
		return (Integer)valuesByColumn.get(thisTable.columnValorTotal);
	}

	public void setValorTotal(Integer valorTotal) {
		valuesByColumn.put(thisTable.columnValorTotal, valorTotal);
	}


	public String getResponsableCompra() {
		return (String)valuesByColumn.get(thisTable.columnResponsableCompra);
	}

	public void setResponsableCompra(String responsableCompra) {
		valuesByColumn.put(thisTable.columnResponsableCompra, responsableCompra);
	}


	public String getNumeroGuiaTransporte() {
		return (String)valuesByColumn.get(thisTable.columnNumeroGuiaTransporte);
	}

	public void setNumeroGuiaTransporte(String numeroGuiaTransporte) {
		valuesByColumn.put(thisTable.columnNumeroGuiaTransporte, numeroGuiaTransporte);
	}


	public String getLugarCompra() {
		return (String)valuesByColumn.get(thisTable.columnLugarCompra);
	}

	public void setLugarCompra(String lugarCompra) {
		valuesByColumn.put(thisTable.columnLugarCompra, lugarCompra);
	}


	public String getNotas() {
		return (String)valuesByColumn.get(thisTable.columnNotas);
	}

	public void setNotas(String notas) {
		valuesByColumn.put(thisTable.columnNotas, notas);
	}


	public String getImportationId() {
		return (String)valuesByColumn.get(thisTable.columnImportationId);
	}

	public void setImportationId(String importationId) {
		valuesByColumn.put(thisTable.columnImportationId, importationId);
	}


	public String getStatus() {
		return (String)valuesByColumn.get(thisTable.columnStatus);
	}

	public void setStatus(String status) {
		valuesByColumn.put(thisTable.columnStatus, status);
	}


	public Long getUseralta() {
		return (Long)valuesByColumn.get(thisTable.columnUseralta);
	}

	public void setUseralta(Long useralta) {
		valuesByColumn.put(thisTable.columnUseralta, useralta);
	}


	public Long getUsermod() {
		return (Long)valuesByColumn.get(thisTable.columnUsermod);
	}

	public void setUsermod(Long usermod) {
		valuesByColumn.put(thisTable.columnUsermod, usermod);
	}


	public Long getUserbaja() {
		return (Long)valuesByColumn.get(thisTable.columnUserbaja);
	}

	public void setUserbaja(Long userbaja) {
		valuesByColumn.put(thisTable.columnUserbaja, userbaja);
	}


	public Long getFechaalta() {
		return (Long)valuesByColumn.get(thisTable.columnFechaalta);
	}

	public void setFechaalta(Long fechaalta) {
		valuesByColumn.put(thisTable.columnFechaalta, fechaalta);
	}


	public Long getFechamod() {
		return (Long)valuesByColumn.get(thisTable.columnFechamod);
	}

	public void setFechamod(Long fechamod) {
		valuesByColumn.put(thisTable.columnFechamod, fechamod);
	}


	public Long getFechabaja() {
		return (Long)valuesByColumn.get(thisTable.columnFechabaja);
	}

	public void setFechabaja(Long fechabaja) {
		valuesByColumn.put(thisTable.columnFechabaja, fechabaja);
	}


	public Integer getSinVersion() {
		return (Integer)valuesByColumn.get(thisTable.columnSinVersion);
	}

	public void setSinVersion(Integer sinVersion) {
		valuesByColumn.put(thisTable.columnSinVersion, sinVersion);
	}




	/**
	 * Order matters: setFincaId clears the cached relationship, so the object is stored last,
	 * after the id is set.
	 */
	public void setFinca(Finca finca) {
		if (finca == null) {
			setFincaId((Long)null);
		} else {
			setFincaId(finca.getOid());
		}
		if (checkRelationshipFieldChanges) {
			addChangedRelationshipField("finca", finca);
		}
		setValue(thisTable.fincaRelationship, finca);
	}
	
	public Finca getFinca() {
		Finca finca = (Finca)getValue(thisTable.fincaRelationship);
		Long fincaId = getFincaId();
		if (finca != null) {
			// Accepts the cache only when its oid matches the stored id, both null counting as a
			// match. For example, a cached Finca with oid 5 against id 7 is discarded and id 7 is
			// fetched.
			if (finca.getOid() == null ? fincaId == null : finca.getOid().equals(fincaId)) {
				return finca;
			} else {
				setValue(thisTable.fincaRelationship, null);
			}
		}
		if (fincaId != null) {
			// The lookup result is cached even if it is null, so a missing row is looked up again
			// on the next call only through this branch.
			finca = (Finca)FincaTable.getCurrent().findOneByPk(fincaId);
			setValue(thisTable.fincaRelationship, finca);
		} else {
			finca = null;
		}
		return finca;
	}
	
	/**
	 * Returns only the cached object, without checking it against the id or querying.
	 */
	public Finca getFincaWithoutFetch() {
		return (Finca)getValue(thisTable.fincaRelationship);
	}
	

	public void setAnimales(ArrayList<Animal> animales) {
		if (checkRelationshipFieldChanges) {
			addChangedRelationshipField("animales", animales);
		}
		setValue(thisTable.animalesRelationship, animales);
	}

	public void addAnimal(Animal animal) {
		// Works on the cached list only. When none is cached, it starts an empty list instead of
		// loading the stored animals.
		ArrayList<Animal> animales = getValueAsArray(thisTable.animalesRelationship);
		if (animales == null) {
			animales = new ArrayList<Animal>();
			setValue(thisTable.animalesRelationship, animales);
		}
		animales.add(animal);
		if (checkRelationshipFieldChanges) {
			addChangedRelationshipField("animales", animales);
		}
	}

	public void removeAnimal(Animal animal) {
		ArrayList<Animal> animales = getValueAsArray(thisTable.animalesRelationship);
		if (animales != null) {
			// Does nothing when no list is cached, so an animal that was never loaded is not
			// removed.
			animales.remove(animal);
			if (checkRelationshipFieldChanges) {
				addChangedRelationshipField("animales", animales);
			}
		}
	}

	public ArrayList<Animal> getAnimales() {
		ArrayList<Animal> animales = getValueAsArray(thisTable.animalesRelationship);
		if (animales == null) {
			// An unsaved record (null oid) gets a fresh empty list without a query, and that list
			// is not cached, so each call returns a new one.
			if (getOid() == null) {
				animales = new ArrayList<Animal>();
			} else {
				boolean oldCheckRelationshipsFieldChanges = checkRelationshipFieldChanges;
				// Tracking is switched off while loading and storing the fetched list, then
				// restored to its prior value, so the load itself is not treated as an edit.
				checkRelationshipFieldChanges = false;
				animales = retrieveAnimales();
				setValue(thisTable.animalesRelationship, animales);
				checkRelationshipFieldChanges = oldCheckRelationshipsFieldChanges;
			}
		}
		return animales;
	}
	
	/** Cached length of the animales ArrayList */
	private Integer countanimales;
	
	/**
	 * Counts with a database query once, then reuses the cached number. add/removeAnimal do not
	 * reset it, so it can differ from getAnimales().size().
	 */
	public int getAnimalesCount() {
		if (countanimales == null) {
			AnimalTable childTable = AnimalTable.getCurrent();
			Criteria criteria = new Criteria(childTable);
			criteria.addWhereEquals(childTable.columnCompraGanadoId, getOid());
			countanimales = (int)childTable.countWithCriteria(criteria);
		}
		return countanimales.intValue();
	}
	
	public ArrayList<Animal> getAnimalesWithoutFetch() {
		return getValueAsArray(thisTable.animalesRelationship);	
	}
	
	public ArrayList<Animal> retrieveAnimales() {
		// The double cast turns the table's untyped result list into an ArrayList<Animal> without
		// copying.
		return (ArrayList<Animal>)(ArrayList<?>)AnimalTable.getCurrent().findWithColumn(AnimalTable.getCurrent().columnCompraGanadoId, getOid());
	}
	
	public ArrayList<Animal> animalesWithoutFetch() {
		return getValueAsArray(thisTable.animalesRelationship);
	}

	public static final Parcelable.Creator<CompraGanado> CREATOR = new Parcelable.Creator<CompraGanado>() {
		@Override
		public CompraGanado createFromParcel(Parcel in) {
			// Builds an empty CompraGanado and lets the inherited readFromParcel fill its values.
			CompraGanado result = new CompraGanado();
			result.readFromParcel(in);
			return result;
		}

		@Override
		public CompraGanado[] newArray(int size) {
			return new CompraGanado[size];
		}
	};
}
