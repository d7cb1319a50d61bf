/*
 * Holds one ChequeoAnimal row as column values in the inherited valuesByColumn map, keyed by the
 * column objects of the current ChequeoAnimalTable. Plain columns are read and written straight
 * through that map. Foreign-key columns are stored as MDFTableKey values bound to the referenced
 * table. Each of the four relationships (one Animal, three AlertaAnimal) keeps a cached object
 * beside its key column. Setting the key drops the cached object; setting the object rewrites the
 * key and then caches the object; the fetching getter reloads by primary key whenever the cache is
 * missing or disagrees with the key.
 */
package com.zenmeren.controlganadero.legacy.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenmeren.mdf.BaseTableObject;
import com.zenmeren.mdf.MDFTableKey;

import java.util.Date;

public abstract class BaseChequeoAnimal extends BaseTableObject
{
	
	/**
	 * Builds a ChequeoAnimal by constructing an empty instance and filling it with readFromParcel,
	 * so the Parcel must hold data in the order that method reads it; newArray only allocates a
	 * typed array.
	 */
	public final static Parcelable.Creator<ChequeoAnimal> CREATOR = new Parcelable.Creator<ChequeoAnimal>() {
		public ChequeoAnimal createFromParcel(Parcel in) {
			ChequeoAnimal result = new ChequeoAnimal();
			result.readFromParcel(in);
			return result;
		}
		public ChequeoAnimal[] newArray(int size) {return new ChequeoAnimal[size];}
	};
	
	/**
	 * Typed view of the inherited table, so column and relationship fields are reached without
	 * casts; this initializer runs after the super(...) call in the constructor, so it reads table
	 * as that call left it.
	 */
	private BaseChequeoAnimalTable thisTable = (BaseChequeoAnimalTable) table;	

	public BaseChequeoAnimal()
	{
		super(ChequeoAnimalTable.getCurrent());
	}

	
	// oid column

	public Long getOid()
	{
		// The key is kept as an MDFTableKey; an absent or null entry yields null instead of
		// failing on getValue.
		MDFTableKey value = (MDFTableKey) valuesByColumn.get(thisTable.columnOid);
		if (value == null)
		{
			return null;
		}

		return value.getValue();
	}
	
	public MDFTableKey getOidAsMDFTableKey()
	{
		return (MDFTableKey)valuesByColumn.get(thisTable.columnOid);		
	}
	
	public void setOid(Long value)
	{
		if (value == null)
		{
			valuesByColumn.put(thisTable.columnOid,null);
		}
		else
		{
			// Wraps the raw id with this row's own table, whereas the foreign-key setters bind
			// their keys to the referenced table.
			valuesByColumn.put(thisTable.columnOid,new MDFTableKey(value, thisTable));
		}
	}
	
	public void setOidWithMDFTableKey(MDFTableKey value)
	{
		valuesByColumn.put(thisTable.columnOid,value);
	}

	
	// animal_id column

	public Long getAnimalId()
	{
		MDFTableKey value = (MDFTableKey) valuesByColumn.get(thisTable.columnAnimalId);
		// With no stored key, the id of an Animal cached on the relationship is used instead. For
		// example, setAnimal with an Animal whose oid is still null stores a null key but caches
		// the object; if that Animal later gets oid 7, this returns 7.
		if (value == null)
		{
			// check if the animal relationship is set.
			Animal object = (Animal) getValue(thisTable.animalRelationship);
			if (object != null)
			{
				return object.getOid();
			}

			return null;
		}

		return value.getValue();
	}
	
	public MDFTableKey getAnimalIdAsMDFTableKey()
	{
		return (MDFTableKey)valuesByColumn.get(thisTable.columnAnimalId);		
	}
	
	public void setAnimalId(Long value)
	{
		if (value == null)
		{
			valuesByColumn.put(thisTable.columnAnimalId,null);
		}
		else
		{
			// The key is bound to AnimalTable, so it names a row there rather than in this table.
			valuesByColumn.put(thisTable.columnAnimalId,new MDFTableKey(value, AnimalTable.getCurrent()));
		}

		// set the relationship to null if it should change.
		setValue(thisTable.animalRelationship, null);
	}
	
	public void setAnimalIdWithMDFTableKey(MDFTableKey value)
	{
		// Stores the caller's key exactly as given, without rebinding it to AnimalTable.
		valuesByColumn.put(thisTable.columnAnimalId,value);

		// set the relationship to null if it should change.
		setValue(thisTable.animalRelationship, null);
	}

	
	// fecha column

	public Date getFecha()
	{
		return (Date) valuesByColumn.get(thisTable.columnFecha);
	}
	
	public void setFecha(Date value)
	{
		valuesByColumn.put(thisTable.columnFecha,value);
	}

	
	// cargada column

	public Boolean getCargada()
	{
		return (Boolean) valuesByColumn.get(thisTable.columnCargada);
	}
	
	public void setCargada(Boolean value)
	{
		valuesByColumn.put(thisTable.columnCargada,value);
	}

	
	// alerta_animal_secado_id column

	public Long getAlertaAnimalSecadoId()
	{
		// Same fallback as getAnimalId, taking the oid of the AlertaAnimal cached on this
		// relationship when no key is stored.
		MDFTableKey value = (MDFTableKey) valuesByColumn.get(thisTable.columnAlertaAnimalSecadoId);
		if (value == null)
		{
			// check if the alertaAnimalSecado relationship is set.
			AlertaAnimal object = (AlertaAnimal) getValue(thisTable.alertaAnimalSecadoRelationship);
			if (object != null)
			{
				return object.getOid();
			}

			return null;
		}

		return value.getValue();
	}
	
	public MDFTableKey getAlertaAnimalSecadoIdAsMDFTableKey()
	{
		return (MDFTableKey)valuesByColumn.get(thisTable.columnAlertaAnimalSecadoId);		
	}
	
	public void setAlertaAnimalSecadoId(Long value)
	{
		if (value == null)
		{
			valuesByColumn.put(thisTable.columnAlertaAnimalSecadoId,null);
		}
		else
		{
			// Bound to AlertaAnimalTable; the three alert columns all refer to that one table and
			// differ only in column and relationship.
			valuesByColumn.put(thisTable.columnAlertaAnimalSecadoId,new MDFTableKey(value, AlertaAnimalTable.getCurrent()));
		}

		// set the relationship to null if it should change.
		setValue(thisTable.alertaAnimalSecadoRelationship, null);
	}
	
	public void setAlertaAnimalSecadoIdWithMDFTableKey(MDFTableKey value)
	{
		valuesByColumn.put(thisTable.columnAlertaAnimalSecadoId,value);

		// set the relationship to null if it should change.
		setValue(thisTable.alertaAnimalSecadoRelationship, null);
	}

	
	// alerta_animal_a_punto_de_parir_id column

	public Long getAlertaAnimalAPuntoDeParirId()
	{
		// Same key-then-cached-object fallback as the other foreign-key getters, for this alert
		// relationship.
		MDFTableKey value = (MDFTableKey) valuesByColumn.get(thisTable.columnAlertaAnimalAPuntoDeParirId);
		if (value == null)
		{
			// check if the alertaAnimalAPuntoDeParir relationship is set.
			AlertaAnimal object = (AlertaAnimal) getValue(thisTable.alertaAnimalAPuntoDeParirRelationship);
			if (object != null)
			{
				return object.getOid();
			}

			return null;
		}

		return value.getValue();
	}
	
	public MDFTableKey getAlertaAnimalAPuntoDeParirIdAsMDFTableKey()
	{
		return (MDFTableKey)valuesByColumn.get(thisTable.columnAlertaAnimalAPuntoDeParirId);		
	}
	
	public void setAlertaAnimalAPuntoDeParirId(Long value)
	{
		if (value == null)
		{
			valuesByColumn.put(thisTable.columnAlertaAnimalAPuntoDeParirId,null);
		}
		else
		{
			valuesByColumn.put(thisTable.columnAlertaAnimalAPuntoDeParirId,new MDFTableKey(value, AlertaAnimalTable.getCurrent()));
		}

		// set the relationship to null if it should change.
		setValue(thisTable.alertaAnimalAPuntoDeParirRelationship, null);
	}
	
	public void setAlertaAnimalAPuntoDeParirIdWithMDFTableKey(MDFTableKey value)
	{
		valuesByColumn.put(thisTable.columnAlertaAnimalAPuntoDeParirId,value);

		// set the relationship to null if it should change.
		setValue(thisTable.alertaAnimalAPuntoDeParirRelationship, null);
	}

	
	// alerta_animal_no_cargada_id column

	public Long getAlertaAnimalNoCargadaId()
	{
		// Same key-then-cached-object fallback, for the no-cargada alert relationship.
		MDFTableKey value = (MDFTableKey) valuesByColumn.get(thisTable.columnAlertaAnimalNoCargadaId);
		if (value == null)
		{
			// check if the alertaAnimalNoCargada relationship is set.
			AlertaAnimal object = (AlertaAnimal) getValue(thisTable.alertaAnimalNoCargadaRelationship);
			if (object != null)
			{
				return object.getOid();
			}

			return null;
		}

		return value.getValue();
	}
	
	public MDFTableKey getAlertaAnimalNoCargadaIdAsMDFTableKey()
	{
		return (MDFTableKey)valuesByColumn.get(thisTable.columnAlertaAnimalNoCargadaId);		
	}
	
	public void setAlertaAnimalNoCargadaId(Long value)
	{
		if (value == null)
		{
			valuesByColumn.put(thisTable.columnAlertaAnimalNoCargadaId,null);
		}
		else
		{
			valuesByColumn.put(thisTable.columnAlertaAnimalNoCargadaId,new MDFTableKey(value, AlertaAnimalTable.getCurrent()));
		}

		// set the relationship to null if it should change.
		setValue(thisTable.alertaAnimalNoCargadaRelationship, null);
	}
	
	public void setAlertaAnimalNoCargadaIdWithMDFTableKey(MDFTableKey value)
	{
		valuesByColumn.put(thisTable.columnAlertaAnimalNoCargadaId,value);

		// set the relationship to null if it should change.
		setValue(thisTable.alertaAnimalNoCargadaRelationship, null);
	}

	
	// nota column

	public String getNota()
	{
		return (String) valuesByColumn.get(thisTable.columnNota);
	}
	
	public void setNota(String value)
	{
		valuesByColumn.put(thisTable.columnNota,value);
	}

	
	// importation_id column

	public String getImportationId()
	{
		return (String) valuesByColumn.get(thisTable.columnImportationId);
	}
	
	public void setImportationId(String value)
	{
		valuesByColumn.put(thisTable.columnImportationId,value);
	}

	
	// status column

	public String getStatus()
	{
		return (String) valuesByColumn.get(thisTable.columnStatus);
	}
	
	public void setStatus(String value)
	{
		valuesByColumn.put(thisTable.columnStatus,value);
	}

	
	// useralta column

	public Long getUseralta()
	{
		return (Long) valuesByColumn.get(thisTable.columnUseralta);
	}
	
	public void setUseralta(Long value)
	{
		valuesByColumn.put(thisTable.columnUseralta,value);
	}

	
	// usermod column

	public Long getUsermod()
	{
		return (Long) valuesByColumn.get(thisTable.columnUsermod);
	}
	
	public void setUsermod(Long value)
	{
		valuesByColumn.put(thisTable.columnUsermod,value);
	}

	
	// userbaja column

	public Long getUserbaja()
	{
		return (Long) valuesByColumn.get(thisTable.columnUserbaja);
	}
	
	public void setUserbaja(Long value)
	{
		valuesByColumn.put(thisTable.columnUserbaja,value);
	}

	
	// fechaalta column

	public Long getFechaalta()
	{
		// Stored as a Long, unlike fecha, which is a Date; the same holds for fechamod and
		// fechabaja.
		return (Long) valuesByColumn.get(thisTable.columnFechaalta);
	}
	
	public void setFechaalta(Long value)
	{
		valuesByColumn.put(thisTable.columnFechaalta,value);
	}

	
	// fechamod column

	public Long getFechamod()
	{
		return (Long) valuesByColumn.get(thisTable.columnFechamod);
	}
	
	public void setFechamod(Long value)
	{
		valuesByColumn.put(thisTable.columnFechamod,value);
	}

	
	// fechabaja column

	public Long getFechabaja()
	{
		return (Long) valuesByColumn.get(thisTable.columnFechabaja);
	}
	
	public void setFechabaja(Long value)
	{
		valuesByColumn.put(thisTable.columnFechabaja,value);
	}

	
	// sin_version column

	public Integer getSinVersion()
	{
		return (Integer) valuesByColumn.get(thisTable.columnSinVersion);
	}
	
	public void setSinVersion(Integer value)
	{
		valuesByColumn.put(thisTable.columnSinVersion,value);
	}

	
	// animal relationship

	public void setAnimal(Animal aAnimal)
	{
		// Order matters: the id setter clears the cached relationship, so the object is cached
		// only at the end, or it would be wiped straight after being stored.
		if (aAnimal == null)
		{
			setAnimalId(null);
		}
		else
		{
			setAnimalId(aAnimal.getOid());
		}
		
		// When change tracking is on, the new Animal, or null, is recorded under the name animal.
		if (checkRelationshipFieldChanges)
		{
			addChangedRelationshipField("animal", aAnimal);
		}
		setValue(thisTable.animalRelationship, aAnimal);
	}

	/**
	 * Returns the cached Animal if it still matches the key column, otherwise reloads it by key
	 * and caches the result.
	 */
	public Animal getAnimal()
	{
		Animal retval = (Animal) getValue(thisTable.animalRelationship);
		Long defaultValue = getAnimalId();

		if (retval != null)
		{
			// Null-safe match of the cached oid against the key. A cached oid of 5 with key 5
			// returns the cache; a cached oid of 5 with key 9 drops it and loads row 9.
			if (retval.getOid() == null ? defaultValue == null : retval.getOid().equals(defaultValue))
			{
				return retval;
			}

			setValue(thisTable.animalRelationship,null);
		}

		// Loads from AnimalTable by primary key and caches the result, which is null if no row
		// matches; a null key returns null with no lookup.
		if (defaultValue != null)
		{
			retval = (Animal) AnimalTable.getCurrent().findOneByPk(defaultValue);
			setValue(thisTable.animalRelationship,retval);
			return retval;
		}

		return null;
	}

	/**
	 * Returns only what is cached, with no key check and no database read.
	 */
	public Animal getAnimalWithoutFetch()
	{
		return (Animal) getValue(thisTable.animalRelationship);
	}
	
	// alerta_animal_secado relationship

	public void setAlertaAnimalSecado(AlertaAnimal aAlertaAnimal)
	{
		if (aAlertaAnimal == null)
		{
			setAlertaAnimalSecadoId(null);
		}
		else
		{
			setAlertaAnimalSecadoId(aAlertaAnimal.getOid());
		}
		
		if (checkRelationshipFieldChanges)
		{
			addChangedRelationshipField("alertaAnimalSecado", aAlertaAnimal);
		}
		setValue(thisTable.alertaAnimalSecadoRelationship, aAlertaAnimal);
	}

	public AlertaAnimal getAlertaAnimalSecado()
	{
		AlertaAnimal retval = (AlertaAnimal) getValue(thisTable.alertaAnimalSecadoRelationship);
		Long defaultValue = getAlertaAnimalSecadoId();

		if (retval != null)
		{
			// Calls equals on the cached object's oid. A cached oid of 3 with key 3 returns the
			// cache; with a null key it never matches, so the cache is dropped.
			if (retval.getOid().equals(defaultValue))
			{
				return retval;
			}

			setValue(thisTable.alertaAnimalSecadoRelationship,null);
		}

		if (defaultValue != null)
		{
			// Reloads from AlertaAnimalTable by key and caches the result, which may be null.
			retval = (AlertaAnimal) AlertaAnimalTable.getCurrent().findOneByPk(defaultValue);
			setValue(thisTable.alertaAnimalSecadoRelationship,retval);
			return retval;
		}

		return null;
	}

	public AlertaAnimal getAlertaAnimalSecadoWithoutFetch()
	{
		return (AlertaAnimal) getValue(thisTable.alertaAnimalSecadoRelationship);
	}
	
	// alerta_animal_a_punto_de_parir relationship

	public void setAlertaAnimalAPuntoDeParir(AlertaAnimal aAlertaAnimal)
	{
		// Same order as setAnimal: the key is written first, which clears the cache, and the
		// object is cached last.
		if (aAlertaAnimal == null)
		{
			setAlertaAnimalAPuntoDeParirId(null);
		}
		else
		{
			setAlertaAnimalAPuntoDeParirId(aAlertaAnimal.getOid());
		}
		
		if (checkRelationshipFieldChanges)
		{
			addChangedRelationshipField("alertaAnimalAPuntoDeParir", aAlertaAnimal);
		}
		setValue(thisTable.alertaAnimalAPuntoDeParirRelationship, aAlertaAnimal);
	}

	/**
	 * Same validate-then-reload flow as getAlertaAnimalSecado, for the alert cached on this
	 * relationship.
	 */
	public AlertaAnimal getAlertaAnimalAPuntoDeParir()
	{
		AlertaAnimal retval = (AlertaAnimal) getValue(thisTable.alertaAnimalAPuntoDeParirRelationship);
		Long defaultValue = getAlertaAnimalAPuntoDeParirId();

		if (retval != null)
		{
			if (retval.getOid().equals(defaultValue))
			{
				return retval;
			}

			setValue(thisTable.alertaAnimalAPuntoDeParirRelationship,null);
		}

		if (defaultValue != null)
		{
			retval = (AlertaAnimal) AlertaAnimalTable.getCurrent().findOneByPk(defaultValue);
			setValue(thisTable.alertaAnimalAPuntoDeParirRelationship,retval);
			return retval;
		}

		return null;
	}

	public AlertaAnimal getAlertaAnimalAPuntoDeParirWithoutFetch()
	{
		return (AlertaAnimal) getValue(thisTable.alertaAnimalAPuntoDeParirRelationship);
	}
	
	// alerta_animal_no_cargada relationship

	public void setAlertaAnimalNoCargada(AlertaAnimal aAlertaAnimal)
	{
		// The key is written first, which clears the cache, and the object is cached last, so the
		// two stay in step.
		if (aAlertaAnimal == null)
		{
			setAlertaAnimalNoCargadaId(null);
		}
		else
		{
			setAlertaAnimalNoCargadaId(aAlertaAnimal.getOid());
		}
		
		if (checkRelationshipFieldChanges)
		{
			addChangedRelationshipField("alertaAnimalNoCargada", aAlertaAnimal);
		}
		setValue(thisTable.alertaAnimalNoCargadaRelationship, aAlertaAnimal);
	}

	/**
	 * Same validate-then-reload flow as the other alert getters; a mismatched cache is cleared
	 * before the lookup by key.
	 */
	public AlertaAnimal getAlertaAnimalNoCargada()
	{
		AlertaAnimal retval = (AlertaAnimal) getValue(thisTable.alertaAnimalNoCargadaRelationship);
		Long defaultValue = getAlertaAnimalNoCargadaId();

		if (retval != null)
		{
			if (retval.getOid().equals(defaultValue))
			{
				return retval;
			}

			setValue(thisTable.alertaAnimalNoCargadaRelationship,null);
		}

		if (defaultValue != null)
		{
			retval = (AlertaAnimal) AlertaAnimalTable.getCurrent().findOneByPk(defaultValue);
			setValue(thisTable.alertaAnimalNoCargadaRelationship,retval);
			return retval;
		}

		return null;
	}

	/**
	 * Returns the cached alert only, with no reload.
	 */
	public AlertaAnimal getAlertaAnimalNoCargadaWithoutFetch()
	{
		return (AlertaAnimal) getValue(thisTable.alertaAnimalNoCargadaRelationship);
	}
	
	
}
