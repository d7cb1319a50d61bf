/*
 * Holds one Ciudad row as column values in the inherited valuesByColumn map, with a foreign key to
 * Pais and a one-to-many list of Finca rows. The Pais side is a cached reference: setting the key
 * clears the cached Pais, and getPais reloads by primary key when the cache is missing or
 * disagrees with the key. The fincas list is loaded lazily by querying FincaTable on its ciudad id
 * column, cached in the relationship, and then edited in memory by addFinca and removeFinca.
 * getFincasCount instead runs one count query and keeps the number in a field.
 */
package com.zenmeren.controlganadero.legacy.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenmeren.mdf.BaseTableObject;
import com.zenmeren.mdf.MDFTableKey;
import com.zenmeren.mdf.criteria.Criteria;

import java.util.ArrayList;

public abstract class BaseCiudad extends BaseTableObject
{
	
	/**
	 * Recreates a Ciudad from a Parcel by building an empty instance and calling readFromParcel on
	 * it.
	 */
	public final static Parcelable.Creator<Ciudad> CREATOR = new Parcelable.Creator<Ciudad>() {
		public Ciudad createFromParcel(Parcel in) {
			Ciudad result = new Ciudad();
			result.readFromParcel(in);
			return result;
		}
		public Ciudad[] newArray(int size) {return new Ciudad[size];}
	};
	
	private BaseCiudadTable thisTable = (BaseCiudadTable) table;
	/**
	 * Result of getFincasCount; null means not yet counted, and the in-memory add and remove
	 * methods leave it untouched.
	 */
	private Integer countfincas;
	

	public BaseCiudad()
	{
		super(CiudadTable.getCurrent());
	}

	
	// oid column

	public Long getOid()
	{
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
			// Binds the key to this row's own table, unlike setPaisId, which binds to PaisTable.
			valuesByColumn.put(thisTable.columnOid,new MDFTableKey(value, thisTable));
		}
	}
	
	public void setOidWithMDFTableKey(MDFTableKey value)
	{
		valuesByColumn.put(thisTable.columnOid,value);
	}

	
	// nombre column

	public String getNombre()
	{
		return (String) valuesByColumn.get(thisTable.columnNombre);
	}
	
	public void setNombre(String value)
	{
		valuesByColumn.put(thisTable.columnNombre,value);
	}

	
	// pais_id column

	public Long getPaisId()
	{
		MDFTableKey value = (MDFTableKey) valuesByColumn.get(thisTable.columnPaisId);
		// With no stored key, falls back to the oid of a Pais cached on the relationship.
		if (value == null)
		{
			// check if the pais relationship is set.
			Pais object = (Pais) getValue(thisTable.paisRelationship);
			if (object != null)
			{
				return object.getOid();
			}

			return null;
		}

		return value.getValue();
	}
	
	public MDFTableKey getPaisIdAsMDFTableKey()
	{
		return (MDFTableKey)valuesByColumn.get(thisTable.columnPaisId);		
	}
	
	public void setPaisId(Long value)
	{
		if (value == null)
		{
			valuesByColumn.put(thisTable.columnPaisId,null);
		}
		else
		{
			// The key is bound to PaisTable, so it names a row there.
			valuesByColumn.put(thisTable.columnPaisId,new MDFTableKey(value, PaisTable.getCurrent()));
		}

		// set the relationship to null if it should change.
		setValue(thisTable.paisRelationship, null);
	}
	
	public void setPaisIdWithMDFTableKey(MDFTableKey value)
	{
		valuesByColumn.put(thisTable.columnPaisId,value);

		// set the relationship to null if it should change.
		setValue(thisTable.paisRelationship, null);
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

	
	// pais relationship

	public void setPais(Pais aPais)
	{
		// The id setter clears the cached Pais, so the object is cached only after it, or it would
		// be wiped.
		if (aPais == null)
		{
			setPaisId(null);
		}
		else
		{
			setPaisId(aPais.getOid());
		}
		
		if (checkRelationshipFieldChanges)
		{
			addChangedRelationshipField("pais", aPais);
		}
		setValue(thisTable.paisRelationship, aPais);
	}

	public Pais getPais()
	{
		Pais retval = (Pais) getValue(thisTable.paisRelationship);
		Long defaultValue = getPaisId();

		if (retval != null)
		{
			// Null-safe match of the cached oid against the key; on a mismatch the cache is
			// dropped and the row for the key is loaded.
			if (retval.getOid() == null ? defaultValue == null : retval.getOid().equals(defaultValue))
			{
				return retval;
			}

			setValue(thisTable.paisRelationship,null);
		}

		if (defaultValue != null)
		{
			// Loads from PaisTable by primary key and caches the result, which may be null.
			retval = (Pais) PaisTable.getCurrent().findOneByPk(defaultValue);
			setValue(thisTable.paisRelationship,retval);
			return retval;
		}

		return null;
	}

	public Pais getPaisWithoutFetch()
	{
		return (Pais) getValue(thisTable.paisRelationship);
	}
	
	// fincas relationship

	public void setFincas(ArrayList<Finca> values)
	{
		// Replaces the whole cached list; passing null makes the next getFincas query again.
		if (checkRelationshipFieldChanges)
		{
			addChangedRelationshipField("fincas", values);
		}

		setValue(thisTable.fincasRelationship, values);
	}

	public void addFinca(Finca element)
	{
		// With nothing cached, a fresh empty list is cached first, so existing fincas are not
		// loaded; a later getFincas returns this list as it stands, without a query.
		ArrayList<Finca> array = (ArrayList<Finca>) getValueAsArray(thisTable.fincasRelationship);

		if (array == null)
		{
			array = new ArrayList<Finca>();
			setValue(thisTable.fincasRelationship, array);
		}

		array.add(element);			
		if (checkRelationshipFieldChanges)
		{
			addChangedRelationshipField("fincas", array);
		}
	}

	public void removeFinca(Finca element)
	{
		// Only edits a list that is already cached; with none cached, nothing is loaded and
		// nothing is recorded.
		ArrayList<Finca> array = (ArrayList<Finca>) getValueAsArray(thisTable.fincasRelationship);

		if (array != null)
		{
			array.remove(element);
			if (checkRelationshipFieldChanges)
			{
				addChangedRelationshipField("fincas", array);
			}
		}
	}

	public ArrayList<Finca> getFincas()
	{
		ArrayList<Finca> retval = (ArrayList<Finca>) getValueAsArray(thisTable.fincasRelationship);

		if (retval == null)
		{
			// Without an oid there is no key to query by, so an empty list is returned and not
			// cached, leaving the next call to try again.
			if (getOid() != null)
			{
				// Tracking is turned off around the load and caching, and then restored, so the
				// fetched list is not recorded as a relationship change.
				boolean tempValue = checkRelationshipFieldChanges;
				checkRelationshipFieldChanges = false;
				retval = retrieveFincas();
				setValue(thisTable.fincasRelationship,retval);
				checkRelationshipFieldChanges = tempValue;
			}
			else
			{
				retval = new ArrayList<Finca>();
			}		
		}

		return retval;
	}
	
	public int getFincasCount() {
		// Counts FincaTable rows whose ciudad id equals this oid with one count query, then reuses
		// that number on later calls.
		if (countfincas == null) {
			FincaTable objTable = FincaTable.getCurrent();
			Criteria objCriteria = new Criteria(objTable);
			objCriteria.addWhereEquals(objTable.columnCiudadId, getOid());
			countfincas = objTable.countWithCriteria(objCriteria);
		}
		return countfincas;
	}
	

	public ArrayList<Finca> getFincasWithoutFetch()
	{
		return ((ArrayList<Finca>) getValueAsArray(thisTable.fincasRelationship));
	}
	
	public ArrayList<Finca> retrieveFincas()
	{
		// Always queries FincaTable by the ciudad id column; it neither reads nor updates the
		// cached list.
		return FincaTable.getCurrent().findWithColumn(FincaTable.getCurrent().columnCiudadId, getOid());
	}
	
	public ArrayList<Finca> fincasWithoutFetch()
	{
		return ((ArrayList<Finca>) getValueAsArray(thisTable.fincasRelationship));
	}

}
