/*
 * Holds one health-state record's column values in the inherited valuesByColumn map, keyed by the
 * column objects of its table, with typed getters and setters for each column. Icon accessors
 * resolve a local file by preferring a stored local path over the remote URL given to
 * MDFFileManager. The animal relationship loads lazily: getAnimales fetches the animals whose
 * health-state column matches this oid on first use and stores that list as the relationship
 * value. addAnimal and removeAnimal edit the stored list and record the change while change
 * tracking is on.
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

@SuppressWarnings("all")
public abstract class BaseEstadoSalud extends BaseTableObject{
    /**
     * thisTable casts the inherited table once so every accessor can reach the typed column
     * objects; countanimales caches the result of getAnimalesCount and is not reset by addAnimal,
     * removeAnimal or setAnimales.
     */
    private BaseEstadoSaludTable thisTable =(BaseEstadoSaludTable)this.table;	 private Integer countanimales;

    
    /**
     * Rebuilds an EstadoSalud from a Parcel by creating an empty instance and letting
     * readFromParcel fill in its values.
     */
    public static final Parcelable.Creator<EstadoSalud> CREATOR = new Parcelable.Creator<EstadoSalud>(){
        
		public EstadoSalud createFromParcel(Parcel source){
			EstadoSalud result = new EstadoSalud();
			result.readFromParcel(source);
			return result;
		}

		public EstadoSalud[] newArray(int size) {
		    return new EstadoSalud[size];
		}
    };  
    
    /**
     * Every instance is bound to the table returned by EstadoSaludTable.getCurrent() at
     * construction time.
     */
    public BaseEstadoSalud(){
    	super(EstadoSaludTable.getCurrent());
    }
    
	public Long getOid(){
		// The oid is stored as an MDFTableKey, so it is unwrapped here, and null is returned when
		// no key is set.
		MDFTableKey result =(MDFTableKey)this.valuesByColumn.get(thisTable.columnOid);
		if(result == null) return null;
		return result.getValue();
	} 
	

	public MDFTableKey getOidAsMDFTableKey(){
		return (MDFTableKey)this.valuesByColumn.get(thisTable.columnOid);
	}
	
	public void setOid(Long newValue){
		// Wraps the raw id in a key tied to this table; a null id stores null rather than an empty
		// key.
		this.valuesByColumn.put(thisTable.columnOid, newValue == null?null:new MDFTableKey(newValue, thisTable));
	} 
	
	public void setOidWithMDFTableKey(MDFTableKey newValue){
		this.valuesByColumn.put(thisTable.columnOid, newValue);
	}
	public String getNombre(){
		return (String)this.valuesByColumn.get(thisTable.columnNombre);
	} 
	
	
	public void setNombre(String newValue){
		this.valuesByColumn.put(thisTable.columnNombre, newValue);
	} 
	public String getIcono(){
		return (String)this.valuesByColumn.get(thisTable.columnIcono);
	} 
	
	public File getIconoLocalFile(){
		// A stored local path wins even when a remote icon URL is also set; otherwise the URL is
		// mapped to a file by MDFFileManager, and null comes back when neither is set.
		if(this.getIconoLocalPath() != null){
		    return new File(this.getIconoLocalPath());
		}else if(this.getIcono() != null){
			return MDFFileManager.getInstance().getFileForMDFUrl(this.getIcono());
		}
		return null;
	}
	
	
	public void setIconoLocalPath(String newValue){
		this.valuesByColumn.put(thisTable.columnIconoLocalPath, newValue);
	} 
	
	public String getIconoLocalPath(){
		return (String)this.valuesByColumn.get(thisTable.columnIconoLocalPath);
	} 
	

	
	public void setIcono(String newValue){
		this.valuesByColumn.put(thisTable.columnIcono, newValue);
	} 
	public String getIconoAviso(){
		return (String)this.valuesByColumn.get(thisTable.columnIconoAviso);
	} 
	
	public File getIconoAvisoLocalFile(){
		// Follows the same precedence as getIconoLocalFile: local path first, then the mapped
		// remote URL, else null.
		if(this.getIconoAvisoLocalPath() != null){
		    return new File(this.getIconoAvisoLocalPath());
		}else if(this.getIconoAviso() != null){
			return MDFFileManager.getInstance().getFileForMDFUrl(this.getIconoAviso());
		}
		return null;
	}
	
	
	public void setIconoAvisoLocalPath(String newValue){
		this.valuesByColumn.put(thisTable.columnIconoAvisoLocalPath, newValue);
	} 
	
	public String getIconoAvisoLocalPath(){
		return (String)this.valuesByColumn.get(thisTable.columnIconoAvisoLocalPath);
	} 
	

	
	public void setIconoAviso(String newValue){
		this.valuesByColumn.put(thisTable.columnIconoAviso, newValue);
	} 
	public String getColor(){
		return (String)this.valuesByColumn.get(thisTable.columnColor);
	} 
	
	/**
	 * The default is used only when no color is stored; any stored string goes straight to
	 * ColorUtils.parseColor with no fallback.
	 */
	public int getColorAsAndroidColor(int defaultColor){
		String hexColor = getColor();
		if(hexColor == null) return defaultColor;
		return ColorUtils.parseColor(hexColor);
	}
	
	public void setColor(String newValue){
		this.valuesByColumn.put(thisTable.columnColor, newValue);
	} 
	public String getStatus(){
		return (String)this.valuesByColumn.get(thisTable.columnStatus);
	} 
	
	
	public void setStatus(String newValue){
		this.valuesByColumn.put(thisTable.columnStatus, newValue);
	} 
	public Long getUseralta(){
		return (Long)this.valuesByColumn.get(thisTable.columnUseralta);
	} 
	
	
	public void setUseralta(Long newValue){
		this.valuesByColumn.put(thisTable.columnUseralta, newValue);
	} 
	public Long getUsermod(){
		return (Long)this.valuesByColumn.get(thisTable.columnUsermod);
	} 
	
	
	public void setUsermod(Long newValue){
		this.valuesByColumn.put(thisTable.columnUsermod, newValue);
	} 
	public Long getUserbaja(){
		return (Long)this.valuesByColumn.get(thisTable.columnUserbaja);
	} 
	
	
	public void setUserbaja(Long newValue){
		this.valuesByColumn.put(thisTable.columnUserbaja, newValue);
	} 
	public Long getFechaalta(){
		return (Long)this.valuesByColumn.get(thisTable.columnFechaalta);
	} 
	
	
	public void setFechaalta(Long newValue){
		this.valuesByColumn.put(thisTable.columnFechaalta, newValue);
	} 
	public Long getFechamod(){
		return (Long)this.valuesByColumn.get(thisTable.columnFechamod);
	} 
	
	
	public void setFechamod(Long newValue){
		this.valuesByColumn.put(thisTable.columnFechamod, newValue);
	} 
	public Long getFechabaja(){
		return (Long)this.valuesByColumn.get(thisTable.columnFechabaja);
	} 
	
	
	public void setFechabaja(Long newValue){
		this.valuesByColumn.put(thisTable.columnFechabaja, newValue);
	} 
	public Integer getSinVersion(){
		return (Integer)this.valuesByColumn.get(thisTable.columnSinVersion);
	} 
	
	
	public void setSinVersion(Integer newValue){
		this.valuesByColumn.put(thisTable.columnSinVersion, newValue);
	} 
	
	 public void setAnimales(ArrayList<Animal> value){
        // Replaces the whole list without fetching, recording it under "animales" before storing
        // it when change tracking is on.
        if (this.checkRelationshipFieldChanges) {
            this.addChangedRelationshipField("animales", value);
        }
        this.setValue(thisTable.animalesRelationship, value);
    }
    
    public void addAnimal(Animal value){
        // A saved object loads its existing animals first. With no oid and nothing loaded yet,
        // a new list holding only the added animal becomes the relationship value.
        ArrayList<Animal> usedList = this.getOid() != null ? this.getAnimales() : (ArrayList<Animal>)this.getValueAsArray(thisTable.animalesRelationship);
        if(usedList == null){
        	usedList = new ArrayList<Animal>();
        	this.setValue(thisTable.animalesRelationship, usedList);
        }
        // No duplicate check is made, so adding the same animal twice lists it twice.
        usedList.add(value);
        if (this.checkRelationshipFieldChanges) {
            this.addChangedRelationshipField("animales", usedList);
        }
    } 
    
    public void removeAnimal(Animal value){
    	// Never fetches: if the relationship has not been loaded or set yet, nothing is removed
    	// and no change is recorded.
    	ArrayList<Animal> usedList = (ArrayList<Animal>)getValueAsArray(thisTable.animalesRelationship);
        if(usedList != null){
        	usedList.remove(value);
        	if (this.checkRelationshipFieldChanges) {
        		this.addChangedRelationshipField("animales", usedList);
        	}
        }  
    } 
    
    public ArrayList<Animal> getAnimales() {
        ArrayList<Animal> list = (ArrayList<Animal>)getValueAsArray(thisTable.animalesRelationship);
        if (list == null) {
        	if(this.getOid()!= null){
        		// Tracking is switched off during the fetch so the loaded list is not recorded as
        		// a user change, then restored to its earlier value.
        		boolean oldBoolean = checkRelationshipFieldChanges;
        		checkRelationshipFieldChanges = false;
        		list = retrieveAnimales();
        		this.setValue(thisTable.animalesRelationship,list);
        		checkRelationshipFieldChanges = oldBoolean;
        	}else{
        		// An unsaved object gets a fresh empty list that is not stored, so adding to it
        		// directly does not reach this object; addAnimal does.
        		list = new ArrayList<Animal>();
        	}
        }
        return list;
    } 
    
    public int getAnimalesCount() {
    	// Counts Animal rows whose health-state column equals this oid, querying only on the first
    	// call for this instance.
    	if(this.countanimales == null){
    		AnimalTable relatedTable = AnimalTable.getCurrent();  
			Criteria c = new Criteria(relatedTable);
			c.addWhereEquals(relatedTable.columnEstadoSaludId, this.getOid());
			countanimales = relatedTable.countWithCriteria(c);
		} 
    	return countanimales; 
    }   
    
    /**
     * Returns only what is already stored, with no query; null when the relationship was never
     * loaded or set.
     */
    public ArrayList<Animal> getAnimalesWithoutFetch() {
        return (ArrayList<Animal>) getValueAsArray(thisTable.animalesRelationship);
    } 
    
    public ArrayList<Animal> retrieveAnimales() {
        // Queries the Animal table on every call and does not store the result; getAnimales stores
        // it.
        return AnimalTable.getCurrent().findWithColumn(AnimalTable.getCurrent().columnEstadoSaludId,this.getOid());
    } 
    
    /**
     * Returns the same stored value as getAnimalesWithoutFetch, again without querying.
     */
    public ArrayList<Animal> animalesWithoutFetch() {
        return (ArrayList<Animal>) getValueAsArray(thisTable.animalesRelationship);
    } 
   
}
