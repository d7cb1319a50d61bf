/*
 * Holds one repetition-type row, keeping each column value in the inherited valuesByColumn map
 * under the DatabaseColumn descriptors of BaseTipoRepeticionTable. The primary key is wrapped in
 * an MDFTableKey tied to that table, while the other accessors store and cast plain values. The
 * related Evento list loads lazily from EventoTable by tipoRepeticionId and is cached as a
 * relationship value. Its count is cached separately. The Parcelable CREATOR rebuilds instances
 * through readFromParcel.
 */
package com.zenmeren.controlganadero.legacy.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenmeren.mdf.BaseTableObject;
import com.zenmeren.mdf.MDFTableKey;
import com.zenmeren.mdf.criteria.Criteria;

import java.util.ArrayList;

/**
 *
 * Datos de las distintas frecuencias con las que se pueden repetir los eventos.
 *
 * WEB:tipo_repeticion
 * APP:TipoRepeticion
 *
 */


public abstract class BaseTipoRepeticion extends BaseTableObject
{
	/**
	 * Typed view of the inherited table, so accessors can reach its public column fields without
	 * casting each time.
	 */
	private BaseTipoRepeticionTable thisTable = null;

	/**
	 * Cached event count; none of the shown methods resets it, so setEventos, addEvento and
	 * removeEvento leave the reported count unchanged.
	 */
	private Integer counteventos;

	public BaseTipoRepeticion()
	{
		// The current TipoRepeticionTable must be a BaseTipoRepeticionTable, or the cast below
		// throws ClassCastException.
		super(TipoRepeticionTable.getCurrent());

		this.thisTable = (BaseTipoRepeticionTable)table;
	}



	// Acceso a la columna
	public Long getOid()
	{
		// The key is stored wrapped, so it is unwrapped here, and a missing entry gives null.
		MDFTableKey tableKey = (MDFTableKey) valuesByColumn.get(this.thisTable.columnOid);

		if (tableKey == null)
			return null;
		else
			return tableKey.getValue();
	}
	
	public MDFTableKey getOidAsMDFTableKey()
	{
		return (MDFTableKey) valuesByColumn.get(this.thisTable.columnOid);
	}


	public void setOid(Long aValue)
	{
		// A null argument stores null for the key; otherwise the Long is wrapped in a key bound to
		// this table.
		this.valuesByColumn.put(this.thisTable.columnOid, (aValue == null ? null : new MDFTableKey(aValue, this.thisTable) ));
	}
	
	public void setOidWithMDFTableKey(MDFTableKey mdfTableKeyValue)
	{
		this.valuesByColumn.put(this.thisTable.columnOid, mdfTableKeyValue);		
	}



	// Acceso a la columna
	public String getNombre()
	{
		return (String) valuesByColumn.get(this.thisTable.columnNombre);
	}
	
	
	public void setNombre(String aValue)
	{
		this.valuesByColumn.put(this.thisTable.columnNombre, aValue );
	}




	// Acceso a la columna
	public Integer getNumeroDias()
	{
		return (Integer) valuesByColumn.get(this.thisTable.columnNumeroDias);
	}
	
	
	public void setNumeroDias(Integer aValue)
	{
		this.valuesByColumn.put(this.thisTable.columnNumeroDias, aValue );
	}




	// Acceso a la columna
	public Integer getNumeroMeses()
	{
		return (Integer) valuesByColumn.get(this.thisTable.columnNumeroMeses);
	}
	
	
	public void setNumeroMeses(Integer aValue)
	{
		this.valuesByColumn.put(this.thisTable.columnNumeroMeses, aValue );
	}




	// Acceso a la columna
	public String getStatus()
	{
		return (String) valuesByColumn.get(this.thisTable.columnStatus);
	}
	
	
	public void setStatus(String aValue)
	{
		this.valuesByColumn.put(this.thisTable.columnStatus, aValue );
	}




	// Acceso a la columna
	public Long getUseralta()
	{
		// The user and date columns are read back as Long; a value of another type in the map
		// would fail this cast.
		return (Long) valuesByColumn.get(this.thisTable.columnUseralta);
	}

	public void setUseralta(Long aValue)
	{
		this.valuesByColumn.put(this.thisTable.columnUseralta, aValue);
	}

	// Acceso a la columna
	public Long getUsermod()
	{
		return (Long) valuesByColumn.get(this.thisTable.columnUsermod);
	}

	public void setUsermod(Long aValue)
	{
		this.valuesByColumn.put(this.thisTable.columnUsermod, aValue);
	}

	// Acceso a la columna
	public Long getUserbaja()
	{
		return (Long) valuesByColumn.get(this.thisTable.columnUserbaja);
	}

	public void setUserbaja(Long aValue)
	{
		this.valuesByColumn.put(this.thisTable.columnUserbaja, aValue);
	}

	// Acceso a la columna
	public Long getFechaalta()
	{
		return (Long) valuesByColumn.get(this.thisTable.columnFechaalta);
	}

	public void setFechaalta(Long aValue)
	{
		this.valuesByColumn.put(this.thisTable.columnFechaalta, aValue);
	}

	// Acceso a la columna
	public Long getFechamod()
	{
		return (Long) valuesByColumn.get(this.thisTable.columnFechamod);
	}

	public void setFechamod(Long aValue)
	{
		this.valuesByColumn.put(this.thisTable.columnFechamod, aValue);
	}

	// Acceso a la columna
	public Long getFechabaja()
	{
		return (Long) valuesByColumn.get(this.thisTable.columnFechabaja);
	}

	public void setFechabaja(Long aValue)
	{
		this.valuesByColumn.put(this.thisTable.columnFechabaja, aValue);
	}

	// Acceso a la columna
	public Integer getSinVersion()
	{
		return (Integer) valuesByColumn.get(this.thisTable.columnSinVersion);
	}
	
	
	public void setSinVersion(Integer aValue)
	{
		this.valuesByColumn.put(this.thisTable.columnSinVersion, aValue );
	}



	public void setEventos(ArrayList<Evento> aValue)
	{
		// The change is recorded before the value is replaced, and only while relationship
		// tracking is on.
		if (this.checkRelationshipFieldChanges)
			this.addChangedRelationshipField("eventos", aValue);

		setValue(this.thisTable.eventosRelationship, aValue);
	}


	public void addEvento(Evento aValue)
	{
		// When nothing is cached, an empty list is created and stored without first fetching the
		// saved events, so a later getEventos returns only the events added here.
		ArrayList<Evento> valueArray = (ArrayList<Evento>) this.getValueAsArray(this.thisTable.eventosRelationship);

		if (valueArray == null)
		{
			valueArray = new ArrayList<Evento>();
			setValue(this.thisTable.eventosRelationship, valueArray);
		}

		valueArray.add(aValue);

		if (this.checkRelationshipFieldChanges)
			this.addChangedRelationshipField("eventos", valueArray);
	}


	/**
	 * Does nothing if the relationship was never loaded or set.
	 */
	public void removeEvento(Evento aValue)
	{
		ArrayList<Evento> valueArray = (ArrayList<Evento>) this.getValueAsArray(this.thisTable.eventosRelationship);

		if (valueArray != null)
		{
			valueArray.remove(aValue);

			if (this.checkRelationshipFieldChanges)
				this.addChangedRelationshipField("eventos", valueArray);
		}
	}


	public ArrayList<Evento> getEventos()
	{
		ArrayList<Evento> valueArray = (ArrayList<Evento>) this.getValueAsArray(this.thisTable.eventosRelationship);
		// On the first access of a saved object, the events are fetched and cached; tracking is
		// switched off around the load so the fetched list is not recorded as a change, then
		// restored to its previous state.
		if (valueArray == null)
		{
			// An object without an oid gets a new empty list that is not stored, so each call
			// returns a different list.
			if (this.getOid() != null)
			{
				boolean checkPreviousState = this.checkRelationshipFieldChanges;
				this.checkRelationshipFieldChanges = false;

				valueArray = retrieveEventos();


				setValue(this.thisTable.eventosRelationship, valueArray);

				this.checkRelationshipFieldChanges = checkPreviousState;
			} else
				valueArray = new ArrayList<Evento>();
		}
		return valueArray;
	}


	/**
	 * Counts events whose tipoRepeticionId equals this oid through EventoTable.countWithCriteria,
	 * and only on the first call.
	 */
	public int getEventosCount() {
		if (counteventos == null) {
			EventoTable table = EventoTable.getCurrent();
			Criteria criteria = new Criteria(table);
			criteria.addWhereEquals(table.columnTipoRepeticionId, getOid());
			counteventos = table.countWithCriteria(criteria);
		}
		return counteventos;
	}

	/**
	 * Returns only the cached list, which is null if the events were never loaded or set.
	 */
	public ArrayList<Evento> getEventosWithoutFetch()
	{
		return (ArrayList<Evento>) this.getValueAsArray(this.thisTable.eventosRelationship);
	}

	public ArrayList<Evento> retrieveEventos()
	{
		// Always queries EventoTable and does not touch the cache; getEventos is the caller that
		// stores its result.
		return EventoTable.getCurrent().findWithColumn(EventoTable.getCurrent().columnTipoRepeticionId, this.getOid());
	}


	/**
	 * Same result as getEventosWithoutFetch.
	 */
	public ArrayList<Evento> eventosWithoutFetch()
	{
		return (ArrayList<Evento>) this.getValueAsArray(this.thisTable.eventosRelationship);
	}



	/**
	 * Each parcel is read into a fresh TipoRepeticion, whose constructor binds it to the current
	 * table before readFromParcel fills it.
	 */
	public static final Parcelable.Creator<TipoRepeticion> CREATOR = new Parcelable.Creator<TipoRepeticion>()
	{
		public TipoRepeticion createFromParcel(Parcel in)
		{
			TipoRepeticion instance = new TipoRepeticion();
			instance.readFromParcel(in);
			return instance;
		}

		public TipoRepeticion[] newArray(int size)
		{
			return new TipoRepeticion[size];
		}
	};

}
