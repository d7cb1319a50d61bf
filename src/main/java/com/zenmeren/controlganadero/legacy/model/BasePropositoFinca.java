package com.zenmeren.controlganadero.legacy.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenmeren.mdf.BaseTableObject;
import com.zenmeren.mdf.MDFTableKey;
import com.zenmeren.mdf.criteria.Criteria;

import java.util.ArrayList;

/**
 * Row object for PropositoFinca. Every value lives in valuesByColumn keyed by the table's
 * DatabaseColumn, so getters return null for values never set.
 */
public abstract class BasePropositoFinca extends BaseTableObject
{
	/**
	 * Android rebuilds parcelled objects through a public static CREATOR. This one always produces
	 * a PropositoFinca and fills it with readFromParcel.
	 */
	public static final Parcelable.Creator<PropositoFinca> CREATOR = new Parcelable.Creator<PropositoFinca>()
	{
		@Override
		public PropositoFinca createFromParcel(Parcel source)
		{
			PropositoFinca object = new PropositoFinca();
			object.readFromParcel(source);
			return object;
		}

		@Override
		public PropositoFinca[] newArray(int size)
		{
			return new PropositoFinca[size];
		}
		
	};
	
	public BasePropositoFinca()
	{
		super(PropositoFincaTable.getCurrent());		
	}

	/**
	 * Field initializers run only after super(...) returns, so this cast of the table given to the
	 * base constructor is still null in any code the base constructor itself runs.
	 */
	private BasePropositoFincaTable thisTable = (BasePropositoFincaTable) table;
	// bean fields
	public Long getOid()
	{
		// Returns null when no key is stored. setOid(null) stores null, which reads back the same
		// way.
		MDFTableKey key = (MDFTableKey) this.valuesByColumn.get(this.thisTable.columnOid); 
		if (key == null)
		{
			return null;
		}
		else
		{
			return key.getValue();
		}
	}
	
	public MDFTableKey getOidAsMDFTableKey()
	{
		MDFTableKey key = (MDFTableKey) this.valuesByColumn.get(this.thisTable.columnOid);		
		return key;
	}
	
	public void setOid(Long pk)
	{
		MDFTableKey key = null;
		if (pk != null)
		{
			key = new MDFTableKey(pk, this.thisTable);
		}
		this.valuesByColumn.put(this.thisTable.columnOid, key);
	}
	
	public void setOidWithMDFTableKey(MDFTableKey key)
	{
		this.valuesByColumn.put(this.thisTable.columnOid, key);
	}
	
	public String getNombre()
	{
		return (String) this.valuesByColumn.get(this.thisTable.columnNombre);
	}
	public void setNombre(String value)
	{
		this.valuesByColumn.put(this.thisTable.columnNombre, value);
	}
	public Integer getSortOrder()
	{
		return (Integer) this.valuesByColumn.get(this.thisTable.columnSortOrder);
	}
	public void setSortOrder(Integer value)
	{
		this.valuesByColumn.put(this.thisTable.columnSortOrder, value);
	}
	public String getStatus()
	{
		return (String) this.valuesByColumn.get(this.thisTable.columnStatus);
	}
	public void setStatus(String value)
	{
		this.valuesByColumn.put(this.thisTable.columnStatus, value);
	}
	public Long getUseralta()
	{
		return (Long) this.valuesByColumn.get(this.thisTable.columnUseralta);
	}
	public void setUseralta(Long value)
	{
		this.valuesByColumn.put(this.thisTable.columnUseralta, value);
	}
	public Long getUsermod()
	{
		return (Long) this.valuesByColumn.get(this.thisTable.columnUsermod);
	}
	public void setUsermod(Long value)
	{
		this.valuesByColumn.put(this.thisTable.columnUsermod, value);
	}
	public Long getUserbaja()
	{
		return (Long) this.valuesByColumn.get(this.thisTable.columnUserbaja);
	}
	public void setUserbaja(Long value)
	{
		this.valuesByColumn.put(this.thisTable.columnUserbaja, value);
	}
	public Long getFechaalta()
	{
		return (Long) this.valuesByColumn.get(this.thisTable.columnFechaalta);
	}
	public void setFechaalta(Long value)
	{
		this.valuesByColumn.put(this.thisTable.columnFechaalta, value);
	}
	public Long getFechamod()
	{
		return (Long) this.valuesByColumn.get(this.thisTable.columnFechamod);
	}
	public void setFechamod(Long value)
	{
		this.valuesByColumn.put(this.thisTable.columnFechamod, value);
	}
	public Long getFechabaja()
	{
		return (Long) this.valuesByColumn.get(this.thisTable.columnFechabaja);
	}
	public void setFechabaja(Long value)
	{
		this.valuesByColumn.put(this.thisTable.columnFechabaja, value);
	}
	public Integer getSinVersion()
	{
		return (Integer) this.valuesByColumn.get(this.thisTable.columnSinVersion);
	}
	public void setSinVersion(Integer value)
	{
		this.valuesByColumn.put(this.thisTable.columnSinVersion, value);
	}

	// relationship fields

	/** 
	 * Set the value of the <code>fincas</code> relationship.
	 *
	 */
	public void setFincas(ArrayList<Finca> value)
	{
		if (this.checkRelationshipFieldChanges)
		{
			this.addChangedRelationshipField(PropositoFincaTable.PROPOSITOFINCA_FINCAS_RELATIONSHIP_NAME, value);
		}
		this.setValue(this.thisTable.fincasRelationship, value);
	}

	/** 
	 * Add new object to the <code>fincas</code> relationship.
	 *
	 */
	public void addFinca(Finca fincaValue)
	{
		// Stored rows are fetched first when the object has an oid. When
		// nothing is loaded yet, a new list is stored before the add so the element is kept.
		ArrayList<Finca> fincas = this.getOid() != null ? this.getFincas() : this.getValueAsArray(this.thisTable.fincasRelationship);
		if (fincas == null)
		{
			fincas = new ArrayList<Finca>();
			this.setValue(this.thisTable.fincasRelationship, fincas);
		}
		fincas.add(fincaValue);
		if (this.checkRelationshipFieldChanges)
		{
			this.addChangedRelationshipField(PropositoFincaTable.PROPOSITOFINCA_FINCAS_RELATIONSHIP_NAME, fincas);
		}
	}

	/** 
	 * Remove object from the <code>fincas</code> relationship.
	 *
	 */
	public void removeFinca(Finca fincaValue)
	{
		ArrayList<Finca> fincas = this.getValueAsArray(this.thisTable.fincasRelationship);
		if (fincas != null)
		{
			// Removes the first element equal to fincaValue. Does nothing when the relationship
			// has not been loaded or set.
			fincas.remove(fincaValue);
			if (this.checkRelationshipFieldChanges)
			{
				this.addChangedRelationshipField(PropositoFincaTable.PROPOSITOFINCA_FINCAS_RELATIONSHIP_NAME, fincas);
			}
		}
	}

	/**
	 * Queries the database on first access when the object has an oid and keeps the result.
	 * getFincasWithoutFetch and fincasWithoutFetch never query and may return null.
	 */
	public ArrayList<Finca> getFincas()
	{		
		ArrayList<Finca> fincas = this.getValueAsArray(this.thisTable.fincasRelationship);
		if (fincas == null)
		{
			if (this.getOid() != null)
			{
				// Tracking is switched off while stored rows are loaded, so the fetched list is
				// not recorded as a relationship change. It is then set back to its earlier value.
				boolean oldcheck = this.checkRelationshipFieldChanges;
				this.checkRelationshipFieldChanges = false;
				fincas = this.retrieveFincas(); 
				this.setValue(this.thisTable.fincasRelationship, fincas);
				this.checkRelationshipFieldChanges = oldcheck;
				
			}
			else
			{
				// An object without an oid has no rows to load. This empty list is returned but
				// not stored, so adding to it does not change the relationship.
				fincas = new ArrayList<Finca>();
			}
		}

		return fincas;
	}
	
	/**
	 * Filled on the first getFincasCount call and then kept. addFinca, removeFinca and setFincas
	 * do not reset it, so later changes to the list are not reflected in the count.
	 */
	private Integer countfincas;
	
	/** 
	 * Count how many objects are in the relationship <code>fincas</code>  without actually getting them.  This does not perform the 
	 * whole select ; just a <code>COUNT(*)</code> to count the elements. If you need to get a list of the elements, 
	 * see <code>getFincas</code> or <code>getFincasWithoutFetch</code>.
	 * @return The number of rows found. 
	 */
	public int getFincasCount()
	{
		if (this.countfincas == null)
		{
			FincaTable table = FincaTable.getCurrent();
			Criteria criteria = new Criteria(table);
			criteria.addWhereEquals(table.columnPropositoFincaId, this.getOid());
			this.countfincas = table.countWithCriteria(criteria);
		}
		
		return this.countfincas;
	}

	public ArrayList<Finca> getFincasWithoutFetch()
	{
		ArrayList<Finca> fincas = this.getValueAsArray(this.thisTable.fincasRelationship);
		
		return fincas;
	}
	
	/**
	 * Retrieve the related objects from the database.
	 * 
	 * @return List of objects.
	 */
	public ArrayList<Finca> retrieveFincas()
	{
		return FincaTable.getCurrent().findWithColumn(FincaTable.getCurrent().columnPropositoFincaId, this.getOid());
	}

	/** This method is synonym for <code>getFincasWithoutFetch()</code>.  It will just return
	 * the in-memory list of related objects.  This is not the <code>fincas</code>
	 * field though because that one triggers the full SQL query.
	 * @return List of objects (possibly <code>null</code>)
	 */
	public ArrayList<Finca> fincasWithoutFetch()
	{
		ArrayList<Finca> value = this.getValueAsArray(this.thisTable.fincasRelationship);
		return value;
	}
	

}
