/*
 * Holds one TipoAvisoEvento record as values in the inherited valuesByColumn map, keyed by the
 * DatabaseColumn objects of BaseTipoAvisoEventoTable, with typed getters and setters that cast on
 * read. The eventos relationship is loaded from EventoTable on the first getEventos or addEvento
 * call for a stored object and then kept with setValue. While checkRelationshipFieldChanges is on,
 * edits to the relationship are reported through addChangedRelationshipField. The icon resolves to
 * a local File and the color string to an Android color int. CREATOR rebuilds instances from a
 * Parcel.
 */
package com.zenmeren.controlganadero.legacy.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenmeren.commons.utils.ColorUtils;
import com.zenmeren.mdf.BaseTableObject;
import com.zenmeren.mdf.MDFFileManager;
import com.zenmeren.mdf.MDFTableKey;
import com.zenmeren.mdf.criteria.Criteria;

import java.io.File;
import java.util.ArrayList;

public abstract class BaseTipoAvisoEvento extends BaseTableObject {

	/**
	 * Cached result of getEventosCount; it stays null until the first count query runs.
	 */
	private Integer counteventos;

	/**
	 * Instance initializers run after the super constructor returns, so the inherited table is
	 * already set here. The cast throws ClassCastException unless the table passed to super is a
	 * BaseTipoAvisoEventoTable.
	 */
	private BaseTipoAvisoEventoTable thisTable = (BaseTipoAvisoEventoTable) table;


	public BaseTipoAvisoEvento() {
		super(TipoAvisoEventoTable.getCurrent());
	}


	// GETTERS AND SETTERS
    public Long getOid() {
        // The key is stored wrapped in an MDFTableKey. This unwraps it to a Long and returns null
        // when no key is set.
        MDFTableKey valor = (MDFTableKey)valuesByColumn.get(thisTable.columnOid);
        if (valor == null) return null;
        else return valor.getValue();
    }

    public MDFTableKey getOidAsMDFTableKey() {
        return (MDFTableKey)valuesByColumn.get(thisTable.columnOid);
    }

    public void setOid(Long oid) {
        // A null oid stores null. Any other Long is wrapped in an MDFTableKey bound to this table.
        this.valuesByColumn.put(thisTable.columnOid,oid == null ? null : new MDFTableKey(oid,thisTable));
    }

    public void setOidWithMDFTableKey(MDFTableKey oid) {
        this.valuesByColumn.put(thisTable.columnOid,oid);
    }
    public String getNombre() {
		return (String)valuesByColumn.get(thisTable.columnNombre);
	}

    public void setNombre(String nombre) {
        this.valuesByColumn.put(thisTable.columnNombre,nombre);
	}
    public String getIcono() {
		return (String)valuesByColumn.get(thisTable.columnIcono);
	}

	public File getIconoLocalFile() {
		// A stored local path takes priority. Failing that, MDFFileManager maps the icon URL to a
		// file. With neither value set, the result is null.
		if (getIconoLocalPath() != null) return new File(getIconoLocalPath());
		else if (getIcono() != null) return MDFFileManager.getInstance().getFileForMDFUrl(getIcono());
		else return null;
	}

	public void setIconoLocalPath(String iconoLocalPath) {
		this.valuesByColumn.put(thisTable.columnIconoLocalPath,iconoLocalPath);
	}

	public String getIconoLocalPath() {
		return (String)valuesByColumn.get(thisTable.columnIconoLocalPath);
	}

    public void setIcono(String icono) {
        this.valuesByColumn.put(thisTable.columnIcono,icono);
	}
    public String getColor() {
		return (String)valuesByColumn.get(thisTable.columnColor);
	}

	public int getColorAsAndroidColor(int _default) {
		String val = getColor();
		// A missing color gives the caller's fallback, so getColorAsAndroidColor(0) returns 0 when
		// color is null. A set string goes to ColorUtils.parseColor unchanged.
		if (val == null) {
			return _default;
		}
		return ColorUtils.parseColor(val);
	}
    public void setColor(String color) {
        this.valuesByColumn.put(thisTable.columnColor,color);
	}
    public String getStatus() {
		return (String)valuesByColumn.get(thisTable.columnStatus);
	}

    public void setStatus(String status) {
        this.valuesByColumn.put(thisTable.columnStatus,status);
	}
    public Long getUseralta() {
		return (Long)valuesByColumn.get(thisTable.columnUseralta);
	}

    public void setUseralta(Long useralta) {
        this.valuesByColumn.put(thisTable.columnUseralta,useralta);
	}
    public Long getUsermod() {
		return (Long)valuesByColumn.get(thisTable.columnUsermod);
	}

    public void setUsermod(Long usermod) {
        this.valuesByColumn.put(thisTable.columnUsermod,usermod);
	}
    public Long getUserbaja() {
		return (Long)valuesByColumn.get(thisTable.columnUserbaja);
	}

    public void setUserbaja(Long userbaja) {
        this.valuesByColumn.put(thisTable.columnUserbaja,userbaja);
	}
    public Long getFechaalta() {
		return (Long)valuesByColumn.get(thisTable.columnFechaalta);
	}

    public void setFechaalta(Long fechaalta) {
        this.valuesByColumn.put(thisTable.columnFechaalta,fechaalta);
	}
    public Long getFechamod() {
		return (Long)valuesByColumn.get(thisTable.columnFechamod);
	}

    public void setFechamod(Long fechamod) {
        this.valuesByColumn.put(thisTable.columnFechamod,fechamod);
	}
    public Long getFechabaja() {
		return (Long)valuesByColumn.get(thisTable.columnFechabaja);
	}

    public void setFechabaja(Long fechabaja) {
        this.valuesByColumn.put(thisTable.columnFechabaja,fechabaja);
	}
    public Integer getSinVersion() {
		return (Integer)valuesByColumn.get(thisTable.columnSinVersion);
	}

    public void setSinVersion(Integer sinVersion) {
        this.valuesByColumn.put(thisTable.columnSinVersion,sinVersion);
	}


	// RELATIONSHIP EVENTOS

	/**
	 * Setter for the related property of the relationship. Replaces the whole in-memory list;
	 * use {@link #addEvento(Evento) addEvento()} and {@link #removeEvento(Evento) removeEvento()} to change single entries.
	 * @param eventos The ArrayList with the related objects.
	 */
	public void setEventos(ArrayList<Evento> eventos) {
		// With tracking on, the whole new list is recorded as the change under the relationship
		// name eventos.
		if(checkRelationshipFieldChanges) addChangedRelationshipField("eventos",eventos);
		setValue(thisTable.eventosRelationship,eventos);
	}

	public void addEvento(Evento object) {
		// On a stored object whose eventos were not yet loaded, they are loaded first. An object
		// without an oid starts a fresh list holding just this entry. getEventos then returns
		// that list without querying.
		ArrayList<Evento> arrayList = getValueAsArray(thisTable.eventosRelationship);
		if (arrayList == null && getOid() != null) arrayList = getEventos();
		if (arrayList == null) {
			arrayList = new ArrayList();
			setValue(thisTable.eventosRelationship,arrayList);
		}
		arrayList.add(object);
		if(checkRelationshipFieldChanges) addChangedRelationshipField("eventos",arrayList);
    }

	public void removeEvento(Evento object) {
		ArrayList<Evento> arrayList = getValueAsArray(thisTable.eventosRelationship);
		// With no list in memory, nothing is removed and no change is recorded. This method does
		// not load the relationship from the database.
		if (arrayList != null) {
			arrayList.remove(object);
			if(checkRelationshipFieldChanges) addChangedRelationshipField("eventos",arrayList);
        }
    }

	/**
	 * Getter for the related list of Eventos.
	 * @return an ArrayList with the objects.
	 */
	public ArrayList<Evento> getEventos() {
		ArrayList<Evento> related = getValueAsArray(thisTable.eventosRelationship);
		if(related == null) {
			if(getOid() != null) {
				// Tracking is paused while the database copy is loaded and stored, so the load is
				// not recorded as an edit. The previous flag value is put back afterwards.
				boolean tmp = checkRelationshipFieldChanges;
				checkRelationshipFieldChanges = false;
				related = retrieveEventos();
				setValue(thisTable.eventosRelationship,related);
				checkRelationshipFieldChanges = tmp;
			}
			else related = new ArrayList<Evento>();
		}
		return related;
	}

	public int getEventosCount() {
		// The count comes from a database query on the events' foreign key and is then cached.
		// Later addEvento or removeEvento calls do not change it.
		if(counteventos == null) {
			EventoTable table = EventoTable.getCurrent();
			Criteria criteria = new Criteria(table);
			criteria.addWhereEquals(table.columnTipoAvisoEventoId, getOid());
			counteventos = table.countWithCriteria(criteria);
		}

		return counteventos;
	}

	/**
	 * Returns only what is in memory, or null if nothing has been loaded or set. No query is made.
	 */
	public ArrayList<Evento> getEventosWithoutFetch() {
		return getValueAsArray(thisTable.eventosRelationship);
    }

	/**
	 * Method for get the related list of Eventos forcing the retrieve in the database, ignoring
	 * the association that it has in memory.
	 * @return the related ArrayList
	 */
	public ArrayList<Evento> retrieveEventos() {
		// Always queries by the foreign key equal to this oid and ignores the in-memory list. It
		// does not store the result; getEventos does that.
		return EventoTable.getCurrent().findWithColumn(EventoTable.getCurrent().columnTipoAvisoEventoId, getOid());
	}


	/**
	 * Returns the same as getEventosWithoutFetch: the in-memory list or null.
	 */
	public ArrayList<Evento> eventosWithoutFetch() {
		return getValueAsArray(thisTable.eventosRelationship);
    }

	public static final Parcelable.Creator<TipoAvisoEvento> CREATOR = new Parcelable.Creator<TipoAvisoEvento>() {

		public TipoAvisoEvento createFromParcel(Parcel p) {
			// An empty object is built first, then readFromParcel fills its values from the
			// Parcel.
			TipoAvisoEvento bto = new TipoAvisoEvento();
			bto.readFromParcel(p);
			return bto;
		}

		public TipoAvisoEvento[] newArray(int size) {
			return new TipoAvisoEvento[size];
		}

	};
}
