/*
 * Row object for the banner table that keeps every field in the inherited valuesByColumn map,
 * keyed by the DatabaseColumn instances of the current BannerTable, so each getter and setter just
 * reads or writes one map entry. The constructor binds the object to BannerTable.getCurrent() and
 * keeps a typed reference that every accessor uses to find its column. The oid is wrapped in an
 * MDFTableKey tied to this table, while other values are stored as given. The parcel creator
 * rebuilds Banner instances by building an empty one and letting readFromParcel fill it.
 */
package com.zenmeren.controlganadero.legacy.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenmeren.mdf.BaseTableObject;
import com.zenmeren.mdf.MDFFileManager;
import com.zenmeren.mdf.MDFTableKey;

import java.io.File;

public abstract class BaseBanner extends 
	BaseTableObject {
	

	/**
	 * Android unmarshals parcels through a static field named CREATOR; it produces the concrete
	 * Banner, since this base class is abstract.
	 */
	public static final Parcelable.Creator<Banner> CREATOR = new Parcelable.Creator<Banner>() {
		@Override
		public Banner createFromParcel(Parcel in) {
			// Constructing first binds the instance to its table, so readFromParcel has column
			// keys to fill.
			Banner instance = new Banner();
			instance.readFromParcel( in );
			return instance;
		}
	
		@Override
		public Banner[] newArray(int size) {
			return new Banner[size];
		}
	};

	/************************************************************************************************************************************************
	 * BEGIN Attributes
	 ************************************************************************************************************************************************/
	private BaseBannerTable thisTable;	
	
	/************************************************************************************************************************************************
	 * BEGIN Concrete methods
	 ************************************************************************************************************************************************/
	public BaseBanner() {
		super( BannerTable.getCurrent() );

		// The cast gives typed access to the column fields; it throws ClassCastException if the
		// current table is not a BaseBannerTable.
		this.thisTable = (BaseBannerTable)this.table;
	}

	/**
	 * Get Oid value
	 * @return Long value
	 */
	public Long getOid() {
		// Returns null both when no entry exists and when setOid(null) stored an explicit null;
		// otherwise it unwraps the key's value.
		MDFTableKey tableKey = (MDFTableKey) this.valuesByColumn.get(this.thisTable.columnOid);
		if( tableKey == null ) {
			return null;
		}
		return tableKey.getValue();
	}

	/**
	 * Get Oid value as MDFTableKey
	 * @return MDFTableKey value
	 */
	public MDFTableKey getOidAsMDFTableKey() {
		return (MDFTableKey) this.valuesByColumn.get(this.thisTable.columnOid);
	}

	/**
	 * Set Oid value
	 * @param oid Long Value
	 */
	public void setOid(Long oid) {

		// A null oid is stored as a null entry rather than removing the key; a non-null one, say
		// 7, becomes new MDFTableKey(7, thisTable).
		this.valuesByColumn.put(this.thisTable.columnOid, oid==null ? null : new MDFTableKey(oid, this.thisTable));

	}
	
	/**
	 * Set Oid value as MDFTableKey
	 * @param oid MDFTableKey Value
	 */
	public void setOidWithMDFTableKey(MDFTableKey oid) {

		// The key is stored as given, without checking which table it was built for.
		this.valuesByColumn.put(this.thisTable.columnOid, oid);
	}

	public String getImagen() {
		return (String) this.valuesByColumn.get(this.thisTable.columnImagen);
	}

	public File getImagenLocalFile() {
		// The local path wins: if both it and imagen are set, the file at the local path is
		// returned even when it does not exist; only without it is the imagen URL resolved through
		// MDFFileManager, and with neither the result is null.
		if(this.getImagenLocalPath() != null) {
			return new File(this.getImagenLocalPath());
		} else if (this.getImagen() != null) {
			return MDFFileManager.getInstance().getFileForMDFUrl(this.getImagen());
		}
		return null;
	}


	public void setImagenLocalPath(String imagenPath) {
		// Kept in its own column, so setImagen never clears it and the two can disagree.
		this.valuesByColumn.put(this.thisTable.columnImagenLocalPath, imagenPath);
	}

	public String getImagenLocalPath() {
		return (String) this.valuesByColumn.get(this.thisTable.columnImagenLocalPath);
	}

	/**
	 * Set Imagen value
	 * @param imagen String Value
	 */
	public void setImagen(String imagen) {
		this.valuesByColumn.put(this.thisTable.columnImagen, imagen);
	}

	public String getUrl() {
		return (String) this.valuesByColumn.get(this.thisTable.columnUrl);
	}

	public void setUrl(String url) {
		this.valuesByColumn.put(this.thisTable.columnUrl, url);
	}

	public String getStatus() {
		return (String) this.valuesByColumn.get(this.thisTable.columnStatus);
	}

	public void setStatus(String status) {
		this.valuesByColumn.put(this.thisTable.columnStatus, status);
	}

	public Long getUseralta() {
		return (Long) this.valuesByColumn.get(this.thisTable.columnUseralta);
	}

	public void setUseralta(Long useralta) {
		this.valuesByColumn.put(this.thisTable.columnUseralta, useralta);
	}

	public Long getUsermod() {
		return (Long) this.valuesByColumn.get(this.thisTable.columnUsermod);
	}

	public void setUsermod(Long usermod) {
		this.valuesByColumn.put(this.thisTable.columnUsermod, usermod);
	}

	public Long getUserbaja() {
		return (Long) this.valuesByColumn.get(this.thisTable.columnUserbaja);
	}

	public void setUserbaja(Long userbaja) {
		this.valuesByColumn.put(this.thisTable.columnUserbaja, userbaja);
	}

	public Long getFechaalta() {
		return (Long) this.valuesByColumn.get(this.thisTable.columnFechaalta);
	}

	public void setFechaalta(Long fechaalta) {
		this.valuesByColumn.put(this.thisTable.columnFechaalta, fechaalta);
	}

	public Long getFechamod() {
		return (Long) this.valuesByColumn.get(this.thisTable.columnFechamod);
	}

	public void setFechamod(Long fechamod) {
		this.valuesByColumn.put(this.thisTable.columnFechamod, fechamod);
	}

	public Long getFechabaja() {
		return (Long) this.valuesByColumn.get(this.thisTable.columnFechabaja);
	}

	public void setFechabaja(Long fechabaja) {
		this.valuesByColumn.put(this.thisTable.columnFechabaja, fechabaja);
	}

	public Integer getSinVersion() {
		// The stored value must be an Integer; any other type fails this cast.
		return (Integer) this.valuesByColumn.get(this.thisTable.columnSinVersion);
	}

	public void setSinVersion(Integer sinVersion) {
		this.valuesByColumn.put(this.thisTable.columnSinVersion, sinVersion);
	}


}
