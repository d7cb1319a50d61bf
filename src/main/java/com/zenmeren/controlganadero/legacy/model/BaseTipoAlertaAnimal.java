/*
 * Wraps one TipoAlertaAnimal row as an object that keeps its field values in the inherited
 * valuesByColumn map. Each value is keyed by a column descriptor of the current
 * TipoAlertaAnimalTable. The getters and setters read and write that map directly. The
 * alertasAnimal relationship is loaded lazily: when no list is cached, it is fetched from
 * AlertaAnimalTable by matching columnTipoAlertaAnimalId to this object's oid. Objects can be
 * passed through Android Parcels through CREATOR.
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

public abstract class BaseTipoAlertaAnimal extends BaseTableObject{

	/**
	 * The inherited table cast once to its concrete type, so accessors can reach the typed column
	 * fields without casting each time.
	 */
	private BaseTipoAlertaAnimalTable thisTable;
	/**
	 * Cached result of getAlertasAnimalCount; null means the count has not been queried yet.
	 */
	private Integer countalertasAnimal;

	/**
	 * Binds the object to TipoAlertaAnimalTable.getCurrent(). The cast assumes that table extends
	 * BaseTipoAlertaAnimalTable, or construction throws ClassCastException.
	 */
	public BaseTipoAlertaAnimal(){
		super(TipoAlertaAnimalTable.getCurrent());
		this.thisTable=(BaseTipoAlertaAnimalTable)this.table;
	}

	/**
	 * Rebuilds an object by creating an empty TipoAlertaAnimal and letting readFromParcel fill it,
	 * so the read order must match the write order.
	 */
	public static final Parcelable.Creator<TipoAlertaAnimal> CREATOR=
		    new Parcelable.Creator<TipoAlertaAnimal>() {
		        public TipoAlertaAnimal createFromParcel(Parcel in) {
		        	TipoAlertaAnimal object=new TipoAlertaAnimal();
		        	object.readFromParcel(in);
		            return object;
		        }
		        
		       
		        public TipoAlertaAnimal[] newArray(int size) {
		            return new TipoAlertaAnimal[size];
		        }
		    };

		/**
		 * The key is stored as an MDFTableKey wrapper, and this unwraps it; it returns null when
		 * no key is set.
		 */
		public Long getOid(){
		MDFTableKey key=(MDFTableKey)valuesByColumn.get(thisTable.columnOid);
		if(key==null){
			return null;
		} else{
			return key.getValue();
		}
	}

	public MDFTableKey getOidAsMDFTableKey(){
		return (MDFTableKey)valuesByColumn.get(thisTable.columnOid);
	}
	
	
	/**
	 * Wraps a non-null id in an MDFTableKey tied to this table; null clears the key by storing
	 * null.
	 */
	public void setOid(Long value){
		valuesByColumn.put(thisTable.columnOid,(value==null)?null:new MDFTableKey(value, thisTable));
	}
	public void setOidWithMDFTableKey(MDFTableKey key){
		valuesByColumn.put(thisTable.columnOid, key);
	}
		
	public String getNombre(){
		return (String)valuesByColumn.get(thisTable.columnNombre);
	}
		
	
	public void setNombre(String value){
		valuesByColumn.put(thisTable.columnNombre,value);
	}
		
	public String getIcono(){
		return (String)valuesByColumn.get(thisTable.columnIcono);
	}
	/**
	 * Prefers the local path when one is set. Otherwise it resolves the icon value through
	 * MDFFileManager, and it returns null when neither is present.
	 */
	public File getIconoLocalFile(){
		if(getIconoLocalPath()!=null){
			return new File(getIconoLocalPath());
		} else if(getIcono()!=null){
			return MDFFileManager.getInstance().getFileForMDFUrl(getIcono());
		}
		return null;
	}
	public void setIconoLocalPath(String path){
		valuesByColumn.put(thisTable.columnIconoLocalPath,path);
	}
	public String getIconoLocalPath(){
		return (String)valuesByColumn.get(thisTable.columnIconoLocalPath);
	}
	public void setIcono(String value){
		valuesByColumn.put(thisTable.columnIcono,value);
	}
		
	public String getColor(){
		return (String)valuesByColumn.get(thisTable.columnColor);
	}


	/**
	 * The default applies only when no color is stored; a stored string is always passed to
	 * ColorUtils.parseColor.
	 */
	public int getColorAsAndroidColor(int androidColorDefault){
		String color=this.getColor();
		if(color==null){
			return androidColorDefault;
		} else{
			return ColorUtils.parseColor(color);
		}
	}

	public void setColor(String value){
		valuesByColumn.put(thisTable.columnColor,value);
	}
		
	public Boolean getIsAlertaSalud(){
		return (Boolean)valuesByColumn.get(thisTable.columnIsAlertaSalud);
	}
	

	public void setIsAlertaSalud(Boolean value){
		valuesByColumn.put(thisTable.columnIsAlertaSalud,value);
	}
		
	public String getStatus(){
		return (String)valuesByColumn.get(thisTable.columnStatus);
	}
		
	
	public void setStatus(String value){
		valuesByColumn.put(thisTable.columnStatus,value);
	}
		
	public Long getUseralta(){
		return (Long)valuesByColumn.get(thisTable.columnUseralta);
	}
		
	
	public void setUseralta(Long value){
		valuesByColumn.put(thisTable.columnUseralta,value);
	}
		
	public Long getUsermod(){
		return (Long)valuesByColumn.get(thisTable.columnUsermod);
	}
		
	
	public void setUsermod(Long value){
		valuesByColumn.put(thisTable.columnUsermod,value);
	}
		
	public Long getUserbaja(){
		return (Long)valuesByColumn.get(thisTable.columnUserbaja);
	}
		
	
	public void setUserbaja(Long value){
		valuesByColumn.put(thisTable.columnUserbaja,value);
	}
		
	public Long getFechaalta(){
		return (Long)valuesByColumn.get(thisTable.columnFechaalta);
	}
		
	
	public void setFechaalta(Long value){
		valuesByColumn.put(thisTable.columnFechaalta,value);
	}
		
	public Long getFechamod(){
		return (Long)valuesByColumn.get(thisTable.columnFechamod);
	}
		
	
	public void setFechamod(Long value){
		valuesByColumn.put(thisTable.columnFechamod,value);
	}
		
	public Long getFechabaja(){
		return (Long)valuesByColumn.get(thisTable.columnFechabaja);
	}
		
	
	public void setFechabaja(Long value){
		valuesByColumn.put(thisTable.columnFechabaja,value);
	}
		
	public Integer getSinVersion(){
		return (Integer)valuesByColumn.get(thisTable.columnSinVersion);
	}
		
	
	public void setSinVersion(Integer value){
		valuesByColumn.put(thisTable.columnSinVersion,value);
	}
		
	
	/**
	 * Records the change before storing the list, but only while change tracking is on.
	 */
	public void setAlertasAnimal(ArrayList<AlertaAnimal> alertasAnimal){
		if(checkRelationshipFieldChanges){
			this.addChangedRelationshipField("alertasAnimal", alertasAnimal);
		}
		this.setValue(thisTable.alertasAnimalRelationship, alertasAnimal);
	}
	/**
	 * When no list is cached, it starts from a new empty list and stores it, without fetching
	 * existing rows first. It then appends the object and records the change.
	 */
	public void addAlertaAnimal(AlertaAnimal object){
		ArrayList<AlertaAnimal> alertasAnimal=this.getValueAsArray(thisTable.alertasAnimalRelationship);
		if(alertasAnimal==null) {
			alertasAnimal=new ArrayList<AlertaAnimal>();
			this.setValue(thisTable.alertasAnimalRelationship, alertasAnimal);
		}
		alertasAnimal.add(object);
		if(checkRelationshipFieldChanges){
			this.addChangedRelationshipField("alertasAnimal", alertasAnimal);
		}
	}
	/**
	 * Does nothing if the relationship list has never been loaded or set.
	 */
	public void removeAlertaAnimal(AlertaAnimal object){
		ArrayList<AlertaAnimal> alertasAnimal=this.getValueAsArray(thisTable.alertasAnimalRelationship);
		if(alertasAnimal!=null) {
			alertasAnimal.remove(object);
			if(checkRelationshipFieldChanges){
				this.addChangedRelationshipField("alertasAnimal", alertasAnimal);
			}
		}
	}

	/**
	 * Fetches and caches the list only when nothing is cached and the object has an oid. A new
	 * object with no oid gets a fresh empty list that is not stored, so changes made to that
	 * returned list are not kept.
	 */
	public ArrayList<AlertaAnimal> getAlertasAnimal(){
		ArrayList<AlertaAnimal> alertasAnimal=this.getValueAsArray(thisTable.alertasAnimalRelationship);
		if(alertasAnimal==null){
			if(this.getOid()!=null){
				// Change tracking is turned off around the cache write so that filling from the
				// database is not recorded as a user change. The original flag is restored
				// afterwards.
				boolean checkChangesOriginal=this.checkRelationshipFieldChanges;
				this.checkRelationshipFieldChanges=false;
				alertasAnimal=this.retrieveAlertasAnimal();
				setValue(thisTable.alertasAnimalRelationship, alertasAnimal);
				this.checkRelationshipFieldChanges=checkChangesOriginal;
			} else{
				alertasAnimal=new ArrayList<AlertaAnimal>();
			}
		}
		return alertasAnimal;
	}

	/**
	 * Queries the count once and then returns the cached number. add/removeAlertaAnimal do not
	 * update countalertasAnimal, so the count can differ from the loaded list.
	 */
	public int getAlertasAnimalCount(){
		if(countalertasAnimal==null){
			AlertaAnimalTable relationtable= AlertaAnimalTable.getCurrent();
			Criteria criteria=new Criteria(relationtable);
			criteria.addWhereEquals(relationtable.columnTipoAlertaAnimalId, getOid());
			this.countalertasAnimal=relationtable.countWithCriteria(criteria);
		}
		return this.countalertasAnimal;
	}
	/**
	 * Returns only what is already cached, possibly null, and never queries the database.
	 */
	public ArrayList<AlertaAnimal> getAlertasAnimalWithoutFetch(){
		ArrayList<AlertaAnimal> alertasAnimal=this.getValueAsArray(thisTable.alertasAnimalRelationship);
		return alertasAnimal;
	}

	/**
	 * Always queries AlertaAnimalTable for rows whose columnTipoAlertaAnimalId equals this oid. It
	 * does not touch the cached list, and it can return null when reading rows fails.
	 */
	public ArrayList<AlertaAnimal> retrieveAlertasAnimal(){
		AlertaAnimalTable alertaAnimalTable=AlertaAnimalTable.getCurrent();
		ArrayList<AlertaAnimal> alertasAnimal=alertaAnimalTable.findWithColumn(AlertaAnimalTable.getCurrent().columnTipoAlertaAnimalId, this.getOid());
		
		return alertasAnimal;
	}
	
	public ArrayList<AlertaAnimal> alertasAnimalWithoutFetch(){
		return (ArrayList<AlertaAnimal>)getValueAsArray(thisTable.alertasAnimalRelationship);
	}

}
