package com.zenmeren.controlganadero.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenmeren.mdf.BaseTableObject;
import com.zenmeren.mdf.MDFTableKey;
import com.zenmeren.mdf.criteria.Criteria;

import java.util.ArrayList;

/**
 * 
 * Table PK: oid
 * 
 */
public abstract class BaseEstadoVentaAnimal extends BaseTableObject
{
	// ***** INIT TABLE *****
	private BaseEstadoVentaAnimalTable	thisTable					= (BaseEstadoVentaAnimalTable) this.table;

	// ***** COUNT ATTRIBUTES *****
	private Integer						countanimales;

	// ***** CONSTRUCTOR *****
	public BaseEstadoVentaAnimal()
	{
		// The thisTable field is set from this.table only after this call returns, because Java
		// runs field initialisers after the superclass constructor.
		super(EstadoVentaAnimalTable.getCurrent());
	}

	// ***** GETTERS & SETTERS FOR PROPERTIES *****

	/**
	 * Table Attribute Oid
	 * 
	 * @return Long
	 */
	public Long getOid()
	{
		// Null when no key is stored for the id column, as after setOid(null); otherwise the key's
		// value cast to Long.
		MDFTableKey key = (MDFTableKey) this.valuesByColumn.get(thisTable.columnOid);

		if(key == null)
		{
			return null;
		}

		return key.getValue();
	}

	public MDFTableKey getOidAsMDFTableKey()
	{
		return (MDFTableKey) this.valuesByColumn.get(thisTable.columnOid);
	}

	/**
	 * Table Attribute Id
	 * 
	 * 
	 * @param iid
	 */
	public void setOid(Long iid)
	{
		MDFTableKey key = null;

		// A null id is stored as a null key, so the entry stays in the map but getOid returns
		// null.
		if(iid != null)
		{
			key = new MDFTableKey(iid, thisTable);
		}

		this.valuesByColumn.put(thisTable.columnOid, key);
	}

	/**
	 * Table Attribute Id
	 * 
	 * 
	 * @param iid
	 */
	public void setOidWithMDFTableKey(MDFTableKey iid)
	{
		// Stores the given key as is; unlike setOid, no new key is built from a Long here.
		this.valuesByColumn.put(thisTable.columnOid, iid);
	}

	/**
	 * Table Attribute nombre, NOMBRE
	 * 
	 * 
	 * @return String
	 */
	public String getNombre()
	{
		return (String) this.valuesByColumn.get(thisTable.columnNombre);
	}

	/**
	 * Table Attribute nombre, NOMBRE
	 * 
	 * 
	 * @param nombre
	 */
	public void setNombre(String nombre)
	{
		this.valuesByColumn.put(thisTable.columnNombre, nombre);
	}

	/**
	 * Transformed attribute status, STATUS
	 * 
	 * 
	 * @return String
	 */
	public String getStatus()
	{
		return (String) this.valuesByColumn.get(thisTable.columnStatus);
	}

	/**
	 * Transformed attribute status, STATUS
	 * 
	 * 
	 * @param status
	 */
	public void setStatus(String status)
	{
		this.valuesByColumn.put(thisTable.columnStatus, status);
	}

	/**
	 * Transformed attribute useralta, USER_ALTA
	 * 
	 * 
	 * @return Long
	 */
	public Long getUseralta()
	{
		return (Long) this.valuesByColumn.get(thisTable.columnUseralta);
	}

	/**
	 * Transformed attribute useralta, USER_ALTA
	 * 
	 * 
	 * @param useralta
	 */
	public void setUseralta(Long useralta)
	{
		this.valuesByColumn.put(thisTable.columnUseralta, useralta);
	}

	/**
	 * Transformed attribute usermod, USER_MOD
	 * 
	 * 
	 * @return Long
	 */
	public Long getUsermod()
	{
		return (Long) this.valuesByColumn.get(thisTable.columnUsermod);
	}

	/**
	 * Transformed attribute usermod, USER_MOD
	 * 
	 * 
	 * @param usermod
	 */
	public void setUsermod(Long usermod)
	{
		this.valuesByColumn.put(thisTable.columnUsermod, usermod);
	}

	/**
	 * Transformed attribute userbaja, USER_BAJA
	 * 
	 * 
	 * @return Long
	 */
	public Long getUserbaja()
	{
		return (Long) this.valuesByColumn.get(thisTable.columnUserbaja);
	}

	/**
	 * Transformed attribute userbaja, USER_BAJA
	 * 
	 * 
	 * @param userbaja
	 */
	public void setUserbaja(Long userbaja)
	{
		this.valuesByColumn.put(thisTable.columnUserbaja, userbaja);
	}

	/**
	 * Transformed attribute fechaalta, CREATION_DATE
	 * 
	 * 
	 * @return Long
	 */
	public Long getFechaalta()
	{
		return (Long) this.valuesByColumn.get(thisTable.columnFechaalta);
	}

	/**
	 * Transformed attribute fechaalta, CREATION_DATE
	 * 
	 * 
	 * @param fechaalta
	 */
	public void setFechaalta(Long fechaalta)
	{
		this.valuesByColumn.put(thisTable.columnFechaalta, fechaalta);
	}

	/**
	 * Transformed attribute fechamod, MODIFICATION_DATE
	 * 
	 * 
	 * @return Long
	 */
	public Long getFechamod()
	{
		return (Long) this.valuesByColumn.get(thisTable.columnFechamod);
	}

	/**
	 * Transformed attribute fechamod, MODIFICATION_DATE
	 * 
	 * 
	 * @param fechamod
	 */
	public void setFechamod(Long fechamod)
	{
		this.valuesByColumn.put(thisTable.columnFechamod, fechamod);
	}

	/**
	 * Transformed attribute fechabaja, DELETION_DATE
	 * 
	 * 
	 * @return Long
	 */
	public Long getFechabaja()
	{
		return (Long) this.valuesByColumn.get(thisTable.columnFechabaja);
	}

	/**
	 * Transformed attribute fechabaja, DELETION_DATE
	 * 
	 * 
	 * @param fechabaja
	 */
	public void setFechabaja(Long fechabaja)
	{
		this.valuesByColumn.put(thisTable.columnFechabaja, fechabaja);
	}

	/**
	 * Transformed attribute sinVersion, VERSION
	 * 
	 * 
	 * @return Integer
	 */
	public Integer getSinVersion()
	{
		return (Integer) this.valuesByColumn.get(thisTable.columnSinVersion);
	}

	/**
	 * Transformed attribute sinVersion, VERSION
	 * 
	 * 
	 * @param sinVersion
	 */
	public void setSinVersion(Integer sinVersion)
	{
		this.valuesByColumn.put(thisTable.columnSinVersion, sinVersion);
	}

	// ***** ANIMALES RELATIONSHIP METHODS *****

	/**
	 * @param animalesArray
	 */
	public void setAnimales(ArrayList<Animal> animalesArray)
	{
		// The change is recorded only while change tracking is on, and before the new list is
		// stored.
		if(checkRelationshipFieldChanges)
		{
			addChangedRelationshipField(EstadoVentaAnimalTable.ESTADOVENTAANIMAL_ANIMALES_RELATIONSHIP_NAME, animalesArray);
		}

		setValue(thisTable.animalesRelationship, animalesArray);
	}

	/**
	 * 
	 * @param anAnimal
	 */
	public void addAnimal(Animal anAnimal)
	{
		ArrayList<Animal> arrayList = getValueAsArray(thisTable.animalesRelationship);

		// The first add on an object with nothing loaded starts a new list and stores it; existing
		// database rows are not fetched first.
		if(arrayList == null)
		{
			arrayList = new ArrayList<Animal>();
			setValue(thisTable.animalesRelationship, arrayList);
		}

		arrayList.add(anAnimal);

		if(checkRelationshipFieldChanges)
		{
			addChangedRelationshipField(EstadoVentaAnimalTable.ESTADOVENTAANIMAL_ANIMALES_RELATIONSHIP_NAME, arrayList);
		}
	}

	/**
	 * 
	 * @param anAnimal
	 */
	public void removeAnimal(Animal anAnimal)
	{
		ArrayList<Animal> arrayList = getValueAsArray(thisTable.animalesRelationship);

		// With nothing loaded there is nothing to remove, so no change is recorded and the
		// database is not queried.
		if(arrayList == null)
		{
			return;
		}

		arrayList.remove(anAnimal);

		if(checkRelationshipFieldChanges)
		{
			addChangedRelationshipField(EstadoVentaAnimalTable.ESTADOVENTAANIMAL_ANIMALES_RELATIONSHIP_NAME, arrayList);
		}
	}

	/**
	 * @return ArrayList<Animal>
	 */
	public ArrayList<Animal> getAnimales()
	{
		ArrayList<Animal> animalesArray = getValueAsArray(thisTable.animalesRelationship);

		if(animalesArray == null)
		{
			// An object without an id gets a new empty list that is not stored, so anything added
			// to the returned list is not kept.
			if(getOid() == null)
			{
				animalesArray = new ArrayList<Animal>();
			}
			else
			{
				// Tracking is switched off while the fetched list is stored and restored
				// afterwards, so loading from the database runs with tracking off.
				boolean checkFlag = this.checkRelationshipFieldChanges;
				this.checkRelationshipFieldChanges = false;
				animalesArray = this.retrieveAnimales();
				setValue(thisTable.animalesRelationship, animalesArray);
				this.checkRelationshipFieldChanges = checkFlag;
			}
		}

		return animalesArray;
	}

	/**
	 * @return int
	 */
	public int getAnimalesCount()
	{
		// Counted once and then kept; addAnimal, removeAnimal and setAnimales do not reset it, so
		// later calls can return an outdated number.
		if(countanimales == null)
		{
			AnimalTable volatileAnimalTable = AnimalTable.getCurrent();
			Criteria volatileCriteria = new Criteria(volatileAnimalTable);
			volatileCriteria.addWhereEquals(volatileAnimalTable.columnEstadoVentaAnimalId, getOid());
			countanimales = volatileAnimalTable.countWithCriteria(volatileCriteria);
		}

		return countanimales;
	}

	/**
	 * @return ArrayList<Animal>
	 */
	public ArrayList<Animal> getAnimalesWithoutFetch()
	{
		// Returns only what is already loaded or set, null when nothing is, and never queries.
		return getValueAsArray(thisTable.animalesRelationship);
	}

	/**
	 * @return ArrayList<Animal>
	 */
	public ArrayList<Animal> retrieveAnimales()
	{
		// Always queries, and the result is not stored on this object.
		return AnimalTable.getCurrent()
				.findWithColumn(AnimalTable.getCurrent().columnEstadoVentaAnimalId, getOid());
	}

	public ArrayList<Animal> animalesWithoutFetch() {
		return getValueAsArray(thisTable.animalesRelationship);
	}

	
	
	// ***** TABLE PARCELABLE *****

	public static final Parcelable.Creator<EstadoVentaAnimal>	CREATOR	= new Parcelable.Creator<EstadoVentaAnimal>()
																		{

																			@Override
																			public EstadoVentaAnimal createFromParcel(Parcel parcel)
																			{
																				// Builds an empty object, then fills its values from
																				// the parcel.
																				EstadoVentaAnimal myEstadoVentaAnimal = new EstadoVentaAnimal();
																				myEstadoVentaAnimal.readFromParcel(parcel);
																				return myEstadoVentaAnimal;
																			}

																			@Override
																			public EstadoVentaAnimal[] newArray(int size)
																			{
																				return new EstadoVentaAnimal[size];
																			}
																		};

}
