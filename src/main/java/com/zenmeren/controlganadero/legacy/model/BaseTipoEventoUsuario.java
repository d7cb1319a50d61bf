/*
 * Maps a stored row of the TipoEventoUsuario table onto a Parcelable object whose field values
 * live in the inherited valuesByColumn map, keyed by this table's column objects. Plain accessors
 * read and write single columns, while the oid is wrapped in an MDFTableKey. The eventos
 * relationship is held as a list in the same value store: it is loaded lazily from EventoTable by
 * matching columnTipoEventoUsuariosId to this oid, and each change to it is recorded only while
 * checkRelationshipFieldChanges is on. CREATOR rebuilds objects from a Parcel through the
 * no-argument constructor and readFromParcel.
 */
package com.zenmeren.controlganadero.legacy.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenmeren.mdf.BaseTableObject;
import com.zenmeren.mdf.MDFTableKey;
import com.zenmeren.mdf.criteria.Criteria;

import java.util.ArrayList;

public abstract class BaseTipoEventoUsuario extends BaseTableObject
{
	/**
	 * The superclass constructor runs before this initializer, so table already holds the instance
	 * passed to super, TipoEventoUsuarioTable.getCurrent().
	 */
	private BaseTipoEventoUsuarioTable thisTable = (BaseTipoEventoUsuarioTable)table;

	/**
	 * Cached result of getEventosCount; null means not yet counted.
	 */
	private Integer counteventos;

	public BaseTipoEventoUsuario()
	{
		super(TipoEventoUsuarioTable.getCurrent());
	}

	public Long getOid()
	{
		// The oid is kept as an MDFTableKey, so an unset key yields null rather than a number.
		MDFTableKey key = (MDFTableKey)valuesByColumn.get(thisTable.columnOid);
		if (key == null) 
		{
			return null;
		}
		return key.getValue();
	}

	public MDFTableKey getOidAsMDFTableKey()
	{
		return (MDFTableKey)valuesByColumn.get(thisTable.columnOid);
	}

	public void setOid(Long value)
	{
		 // A null value stores null; any other value is wrapped in a key bound to this table.
		 valuesByColumn.put(thisTable.columnOid, (value == null) ? null : new MDFTableKey(value,thisTable));
	}

	public void setOidWithMDFTableKey(MDFTableKey key)
	{
		valuesByColumn.put(thisTable.columnOid,  key);
	}

	public String getNombre()
	{
		return (String)valuesByColumn.get(thisTable.columnNombre);
	}

	public void setNombre(String nombre)
	{
		valuesByColumn.put(thisTable.columnNombre , nombre);
	}

	public String getStatus()
	{
		return (String)valuesByColumn.get(thisTable.columnStatus);
	}

	public void setStatus(String status)
	{
		valuesByColumn.put(thisTable.columnStatus , status);
	}

	public Long getUseralta()
	{
		return (Long)valuesByColumn.get(thisTable.columnUseralta);
	}

	public void setUseralta(Long useralta)
	{
		valuesByColumn.put(thisTable.columnUseralta , useralta);
	}

	public Long getUsermod()
	{
		return (Long)valuesByColumn.get(thisTable.columnUsermod);
	}

	public void setUsermod(Long usermod)
	{
		valuesByColumn.put(thisTable.columnUsermod , usermod);
	}

	public Long getUserbaja()
	{
		return (Long)valuesByColumn.get(thisTable.columnUserbaja);
	}

	public void setUserbaja(Long userbaja)
	{
		valuesByColumn.put(thisTable.columnUserbaja , userbaja);
	}

	public Long getFechaalta()
	{
		return (Long)valuesByColumn.get(thisTable.columnFechaalta);
	}

	public void setFechaalta(Long fechaalta)
	{
		valuesByColumn.put(thisTable.columnFechaalta , fechaalta);
	}

	public Long getFechamod()
	{
		return (Long)valuesByColumn.get(thisTable.columnFechamod);
	}

	public void setFechamod(Long fechamod)
	{
		valuesByColumn.put(thisTable.columnFechamod , fechamod);
	}

	public Long getFechabaja()
	{
		return (Long)valuesByColumn.get(thisTable.columnFechabaja);
	}

	public void setFechabaja(Long fechabaja)
	{
		valuesByColumn.put(thisTable.columnFechabaja , fechabaja);
	}

	public Integer getSinVersion()
	{
		return (Integer)valuesByColumn.get(thisTable.columnSinVersion);
	}

	public void setSinVersion(Integer sinVersion)
	{
		valuesByColumn.put(thisTable.columnSinVersion , sinVersion);
	}

	public void setEventos(ArrayList<Evento> value)
	{
		// The whole new list is recorded as the changed value of the "eventos" field.
		if (checkRelationshipFieldChanges) 
		{
			this.addChangedRelationshipField("eventos", value);
		}
		this.setValue(thisTable.eventosRelationship, value);
	}

	public void addEvento(Evento value)
	{
		ArrayList<Evento> valueArray = (this.getOid() != null) ? this.getEventos() : this.getValueAsArray(thisTable.eventosRelationship);
		// A saved object loads its stored events first. When there is still no list, a new one is
		// stored, and from then on getEventos returns this list instead of querying.
		if (valueArray == null)
		{
			valueArray = new ArrayList<Evento>();
			this.setValue(thisTable.eventosRelationship, valueArray);
		}
		valueArray.add(value);
		if (checkRelationshipFieldChanges) 
		{
			this.addChangedRelationshipField("eventos", valueArray);
		}
}

	public void removeEvento(Evento value)
	{
		// Only an already held list is edited; if the events were never loaded, nothing is removed
		// and no change is recorded.
		ArrayList<Evento> valueArray = this.getValueAsArray(thisTable.eventosRelationship);
		if (valueArray != null)
		{
			valueArray.remove(value);
			if (checkRelationshipFieldChanges) 
			{
				this.addChangedRelationshipField("eventos", valueArray);
			}
		}
	}

	/**
	 * For an unsaved object with no list, a fresh empty list is returned but not stored, so adding
	 * to it does not attach events; use addEvento instead.
	 */
	public ArrayList<Evento> getEventos()
	{
		ArrayList<Evento> relatedArray = this.getValueAsArray(thisTable.eventosRelationship);
		if (relatedArray == null)
		{
			if (this.getOid() != null)
			{
				// Tracking is switched off while the stored events are fetched and stored, and the
				// caller's setting is restored afterwards, so loading is not recorded as a
				// relationship change.
				boolean savecheckRelationshipFieldChanges = checkRelationshipFieldChanges;
				checkRelationshipFieldChanges = false;

				relatedArray = this.retrieveEventos();
				this.setValue(thisTable.eventosRelationship, relatedArray);
				checkRelationshipFieldChanges = savecheckRelationshipFieldChanges;
			}
			else
			{
				relatedArray=new ArrayList<Evento>();
			}
		}
		return relatedArray;
	}

	/**
	 * The count comes from the database and is computed once per object: after the first call,
	 * later addEvento or removeEvento calls do not change the returned value.
	 */
	public int getEventosCount()
	{
		if(this.counteventos == null)
		{
			EventoTable table = EventoTable.getCurrent();
			Criteria criteria = new Criteria(table);
			criteria.addWhereEquals(table.columnTipoEventoUsuariosId, this.getOid());
			this.counteventos = table.countWithCriteria(criteria);
		}
		return this.counteventos;
	}

	/**
	 * Returns only the list already held, or null, and never queries storage.
	 */
	public ArrayList<Evento> getEventosWithoutFetch()
	{
		return this.getValueAsArray(thisTable.eventosRelationship);
	}

	public ArrayList<Evento> retrieveEventos()
	{
		// Selects every Evento whose columnTipoEventoUsuariosId equals this object's oid.
		return EventoTable.getCurrent().findWithColumn(EventoTable.getCurrent().columnTipoEventoUsuariosId, this.getOid());
	}

	public ArrayList<Evento> eventosWithoutFetch()
	{
		return this.getValueAsArray(thisTable.eventosRelationship);
	}

	/**
	 * Each object is built with the no-argument constructor, so it is bound to the current table
	 * before readFromParcel fills its values.
	 */
	public static final Parcelable.Creator<TipoEventoUsuario> CREATOR = new Parcelable.Creator<TipoEventoUsuario>()
	{
        public TipoEventoUsuario createFromParcel(Parcel in)
		{
			TipoEventoUsuario object = new TipoEventoUsuario();
			object.readFromParcel(in);
            return object;
        }

        public TipoEventoUsuario[] newArray(int size)
		{
            return new TipoEventoUsuario[size];
        }
    };

}
