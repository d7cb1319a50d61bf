package com.zenmeren.controlganadero.legacy.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenmeren.mdf.BaseTableObject;
import com.zenmeren.mdf.MDFTableKey;
import com.zenmeren.mdf.criteria.Criteria;

import java.util.ArrayList;

/**
 * Base record for the MedidaPeso table. Each property is kept in valuesByColumn, keyed by the
 * DatabaseColumn objects of BaseMedidaPesoTable, so a getter returns null until a value is set or
 * loaded.
 */
public abstract class BaseMedidaPeso extends BaseTableObject {

    /** Tabla asociada (cast a BaseMedidaPesoTable con las constantes y propiedades específicas de la tabla) **/
    private BaseMedidaPesoTable thisTable;
	
	/**
	 * Cached count of related fincas. It is filled on the first call to getFincasCount and
	 * returned as is afterwards. setFincas, addFinca and removeFinca do not clear it.
	 */
	private Integer countfincas;

    //region Constructores y builders
	
	public static final Parcelable.Creator<MedidaPeso> CREATOR = new Parcelable.Creator<MedidaPeso>() {
        // Builds the concrete MedidaPeso and lets readFromParcel fill it, so every parcelled
        // object comes back as a MedidaPeso.
        public MedidaPeso createFromParcel(Parcel in) {
            MedidaPeso result = new MedidaPeso();
            result.readFromParcel(in);
            return result;
        }
		
        public MedidaPeso[] newArray(int size) {
            return new MedidaPeso[size];
        }
	};
	
	public BaseMedidaPeso() {

        // Binds the object to the table returned by MedidaPesoTable.getCurrent(). The cast below
        // requires that table to be a BaseMedidaPesoTable.
        super(MedidaPesoTable.getCurrent());

        // Cast once so the getters and setters can reach the column fields without casting on
        // every call.
        thisTable = (BaseMedidaPesoTable)table;
	}

    //endregion Parcelable


    //region Propiedades 'oid', 'nombre', 'sort_order' y 'status'
	
	public Long getOid() {
		
		MDFTableKey key = (MDFTableKey)this.valuesByColumn.get(((BaseMedidaPesoTable)this.table).columnOid);
		
		// No key is stored until setOid or a load assigns one, so unsaved objects return null
		// here.
		if(key == null) {
			
			return null;
		}
		
		return key.getValue();
	}

    public MDFTableKey getOidAsMDFTableKey() {

        return (MDFTableKey)this.valuesByColumn.get(((BaseMedidaPesoTable)this.table).columnOid);
    }

    public void setOid(Long propOid) {

        // A null oid stores a null key under the column rather than removing the entry.
        MDFTableKey pk = propOid == null ? null : new MDFTableKey(propOid, (BaseMedidaPesoTable)this.table);

        this.valuesByColumn.put(((BaseMedidaPesoTable)this.table).columnOid, pk);
    }

    /**
     * Asigna el objeto de tipo MDFTableKey como propiedad 'oid' del MedidaPeso
     *
     * @param oid MDFTableKey
     */
    public void setOidWithMDFTableKey(MDFTableKey oid) {

        this.valuesByColumn.put(((BaseMedidaPesoTable)this.table).columnOid, oid);
    }

    public String getNombre() {
		
		return (String)this.valuesByColumn.get(thisTable.columnNombre); 
	}
	
	public void setNombre(String propNombre) {
		
		this.valuesByColumn.put(thisTable.columnNombre, propNombre);
	}

    public Integer getSortOrder() {

        return (Integer)this.valuesByColumn.get(thisTable.columnSortOrder);
    }

    public void setSortOrder(Integer propSortOrder) {

        this.valuesByColumn.put(thisTable.columnSortOrder, propSortOrder);
    }

    public String getStatus() {

        return (String)this.valuesByColumn.get(thisTable.columnStatus);
    }

    public void setStatus(String propStatus) {

        this.valuesByColumn.put(thisTable.columnStatus, propStatus);
    }

    //endregion

    //region Propiedades 'useralta', 'usermod', 'userbaja'

    public Long getUseralta() {

        return (Long)this.valuesByColumn.get(thisTable.columnUseralta);
    }

    public void setUseralta(Long propUseralta) {

        this.valuesByColumn.put(thisTable.columnUseralta, propUseralta);
    }

    public Long getUsermod() {

        return (Long)this.valuesByColumn.get(thisTable.columnUsermod);
    }

    public void setUsermod(Long propUsermod) {

        this.valuesByColumn.put(thisTable.columnUsermod, propUsermod);
    }

    public Long getUserbaja() {

        return (Long)this.valuesByColumn.get(thisTable.columnUserbaja);
    }

    public void setUserbaja(Long propUserbaja) {

        this.valuesByColumn.put(thisTable.columnUserbaja, propUserbaja);
    }

    //endregion

    //region Propiedades 'fechaalta', 'fechamod', 'fechabaja'

    public Long getFechaalta() {

        return (Long)this.valuesByColumn.get(thisTable.columnFechaalta);
    }

    public void setFechaalta(Long propFechaalta) {

        this.valuesByColumn.put(thisTable.columnFechaalta, propFechaalta);
    }

    public Long getFechamod() {

        return (Long)this.valuesByColumn.get(thisTable.columnFechamod);
    }

    public void setFechamod(Long propFechamod) {

        this.valuesByColumn.put(thisTable.columnFechamod, propFechamod);
    }

    public Long getFechabaja() {

        return (Long)this.valuesByColumn.get(thisTable.columnFechabaja);
    }

    public void setFechabaja(Long propFechabaja) {

        this.valuesByColumn.put(thisTable.columnFechabaja, propFechabaja);
    }

    //endregion

    //region Property 'sin_version'

    /**
     * @return propiedad "sin_version"
     */
    public Integer getSinVersion() {

        return (Integer)this.valuesByColumn.get(thisTable.columnSinVersion);
    }

    /**
     * @param propSinVersion establece la propiedad "sin_version"
     */
    public void setSinVersion(Integer propSinVersion) {

        this.valuesByColumn.put(thisTable.columnSinVersion, propSinVersion);

    }


    //endregion

    //region Relaciones (generado a partir del MER)


    /**
	 * Establece el listado de Fincas
	 * @param fincas Listado de fincas a establecer
	 */
	public void setFincas(ArrayList<Finca> fincas) {
		
		// The change is recorded only while relationship tracking is on. The list is stored as
		// given, not copied.
		if(this.checkRelationshipFieldChanges) {
			
			this.addChangedRelationshipField("fincas", fincas);
		}

        this.setValue(thisTable.fincasRelationship, fincas);
	}

	/**
	 * Agrega una Finca a la relacion Fincas
	 * @param finca Objeto finca que sera agregado en la relacion
	 */
	@SuppressWarnings("unchecked")
	public void addFinca(Finca finca) {

        // Reads only the in-memory list and does not query the database first. If the relation was
        // never fetched, the new list holds only the fincas added here.
        ArrayList<Finca> arrayList = (ArrayList<Finca>) this.getValueAsArray(thisTable.fincasRelationship);
		
		if(arrayList == null) {
			
			arrayList = new ArrayList<Finca>();

            // The new list is stored before the add, so the add below changes the stored list
            // itself.
            this.setValue(thisTable.fincasRelationship, arrayList);
		}

        arrayList.add(finca);
		
		if(this.checkRelationshipFieldChanges) {
			
			this.addChangedRelationshipField("fincas", arrayList);
		}
	}

	/**
	 * Elimina una Finca de la relacion Fincas
	 * @param finca Objeto finca que sera eliminado de la relacion
	 */
	@SuppressWarnings("unchecked")
	public void removeFinca(Finca finca) {
		
		ArrayList<Finca> arrayList = (ArrayList<Finca>) this.getValueAsArray(thisTable.fincasRelationship);
		
		// If the relation was never loaded, there is nothing to remove from and nothing is
		// recorded.
		if(arrayList != null) {
			
			arrayList.remove(finca);
			
			if(this.checkRelationshipFieldChanges) {
				
				this.addChangedRelationshipField("fincas", arrayList);
			}
		}
	}

    public ArrayList<Finca> getFincas() {

        ArrayList<Finca> arrayList = (ArrayList<Finca>) this.getValueAsArray(thisTable.fincasRelationship);

        if(arrayList == null) {

            // Only a saved object, one with an oid, can have related rows to fetch.
            if(this.getOid() != null) {

                // Tracking is switched off while the fetched list is stored, so loading is not
                // recorded as a relationship change. The previous setting is restored afterwards.
                boolean bAux = this.checkRelationshipFieldChanges;

                this.checkRelationshipFieldChanges = false;

                arrayList = this.retrieveFincas();

                this.setValue(thisTable.fincasRelationship, arrayList);

                this.checkRelationshipFieldChanges = bAux;

            }
            else {

                // This empty list is not stored. Each call on an unsaved object returns a fresh
                // list, and adding to it does not change the object; use addFinca instead.
                arrayList = new ArrayList<Finca>();
            }
        }

        return arrayList;
    }

    public int getFincasCount() {
	    if (countfincas == null) {
	        FincaTable table = FincaTable.getCurrent();
            Criteria criteria = new Criteria(table);
            criteria.addWhereEquals(table.columnMedidaPesoId, this.getOid());
            // Counts rows of FincaTable whose columnMedidaPesoId equals this oid. The database is
            // queried only once per object.
            countfincas = table.countWithCriteria(criteria);
        }

        return countfincas;
    }

	public ArrayList<Finca> getFincasWithoutFetch() {
	
	    // Returns null when the relation has not been loaded, and never queries the database.
	    return (ArrayList<Finca>) this.getValueAsArray(thisTable.fincasRelationship);
	}

    /**
     * Devuelve los Fincas correspondientes a la relacion entre MedidaPeso and Finca. Utiliza base de
     * datos local para el recuperar los registros
     *
     * @return ArrayList de Fincas de la relacion
     */
    public ArrayList<Finca> retrieveFincas() {

        // Queries the database on every call. The result is not cached; getFincas is the method
        // that stores it.
        return FincaTable.getCurrent().findWithColumn(FincaTable.getCurrent().columnMedidaPesoId, this.getOid());
    }

    // region Properties "XXXWithoutFetch"

    public ArrayList<Finca> fincasWithoutFetch() {

        return (ArrayList<Finca>) this.getValueAsArray(thisTable.fincasRelationship);
    }

    //endregion

    //endregion
}
