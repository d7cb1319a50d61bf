/*
 * Holds one Pais row as a column-to-value map inherited from BaseTableObject, with typed getters
 * and setters per column and three child lists (User, Finca, Ciudad) linked through each child
 * table's columnPaisId. Child lists are loaded lazily on first get when the row has an oid, then
 * kept in the same value map, while child counts are cached in fields. Edits to a child list are
 * reported through addChangedRelationshipField only while checkRelationshipFieldChanges is true.
 */
package com.zenmeren.controlganadero.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenmeren.mdf.BaseTableObject;
import com.zenmeren.mdf.MDFTableKey;
import com.zenmeren.mdf.criteria.Criteria;

import java.util.ArrayList;

public abstract class BasePais extends BaseTableObject {

	/**
	 * Unmarshalling creates an empty Pais and fills it with readFromParcel, so Pais needs a
	 * no-argument constructor and every parcelled BasePais comes back as a Pais.
	 */
	public static final Parcelable.Creator<Pais> CREATOR = new Parcelable.Creator<Pais>() {
		public Pais createFromParcel(Parcel in) {
			Pais result = new Pais();
			result.readFromParcel(in);
			return result;
		}

		public Pais[] newArray(int size) {
			return new Pais[size];
		}
	};

	/**
	 * Each count is queried once on demand and then kept for the life of the object; the add and
	 * remove methods below do not update these fields.
	 */
	private Integer countciudades = null;
	private Integer countfincas = null;
	private Integer countusuarios = null;
	private BasePaisTable thisTable;

	/**
	 * Binds the object to PaisTable.getCurrent() and keeps a BasePaisTable-typed reference, so the
	 * current table must be a BasePaisTable or the cast fails.
	 */
	public BasePais() {
		super(PaisTable.getCurrent());
		thisTable = (BasePaisTable)table;
	}

	public Long getOid() {
		// The oid is stored wrapped in an MDFTableKey; a missing key yields null rather than an
		// exception.
		MDFTableKey key = (MDFTableKey)valuesByColumn.get(thisTable.columnOid);
		if (key == null){
			return null;
		}
		return ((MDFTableKey)valuesByColumn.get(thisTable.columnOid)).getValue();
	}
	
	public MDFTableKey getOidAsMDFTableKey() {
		return (MDFTableKey)valuesByColumn.get(thisTable.columnOid);
	}

	public void setOid(Long table_Oid) {
		// A non-null id is wrapped in a key tied to this table; null stores null, which getOid
		// then reports as no id.
		valuesByColumn.put(thisTable.columnOid, (table_Oid==null)?null:new MDFTableKey(table_Oid,thisTable));
	}
	
	public void setOidWithMDFTableKey(MDFTableKey key) {
		valuesByColumn.put(thisTable.columnOid, key);
	}
	
	public String getNombre() {
		return (String)valuesByColumn.get(thisTable.columnNombre);
	}

	public void setNombre(String table_Nombre) {
		valuesByColumn.put(thisTable.columnNombre, table_Nombre);
	}
	public String getPrefijo() {
		return (String)valuesByColumn.get(thisTable.columnPrefijo);
	}

	public void setPrefijo(String table_Prefijo) {
		valuesByColumn.put(thisTable.columnPrefijo, table_Prefijo);
	}
	public String getCodigo() {
		return (String)valuesByColumn.get(thisTable.columnCodigo);
	}

	public void setCodigo(String table_Codigo) {
		valuesByColumn.put(thisTable.columnCodigo, table_Codigo);
	}
	public String getImportationId() {
		return (String)valuesByColumn.get(thisTable.columnImportationId);
	}

	public void setImportationId(String table_ImportationId) {
		valuesByColumn.put(thisTable.columnImportationId, table_ImportationId);
	}
	public String getStatus() {
		return (String)valuesByColumn.get(thisTable.columnStatus);
	}

	public void setStatus(String table_Status) {
		valuesByColumn.put(thisTable.columnStatus, table_Status);
	}
	public Long getUseralta() {
		return (Long)valuesByColumn.get(thisTable.columnUseralta);
	}

	public void setUseralta(Long table_Useralta) {
		valuesByColumn.put(thisTable.columnUseralta, table_Useralta);
	}
	public Long getUsermod() {
		return (Long)valuesByColumn.get(thisTable.columnUsermod);
	}

	public void setUsermod(Long table_Usermod) {
		valuesByColumn.put(thisTable.columnUsermod, table_Usermod);
	}
	public Long getUserbaja() {
		return (Long)valuesByColumn.get(thisTable.columnUserbaja);
	}

	public void setUserbaja(Long table_Userbaja) {
		valuesByColumn.put(thisTable.columnUserbaja, table_Userbaja);
	}
	public Long getFechaalta() {
		return (Long)valuesByColumn.get(thisTable.columnFechaalta);
	}

	public void setFechaalta(Long table_Fechaalta) {
		valuesByColumn.put(thisTable.columnFechaalta, table_Fechaalta);
	}
	public Long getFechamod() {
		return (Long)valuesByColumn.get(thisTable.columnFechamod);
	}

	public void setFechamod(Long table_Fechamod) {
		valuesByColumn.put(thisTable.columnFechamod, table_Fechamod);
	}
	public Long getFechabaja() {
		return (Long)valuesByColumn.get(thisTable.columnFechabaja);
	}

	public void setFechabaja(Long table_Fechabaja) {
		valuesByColumn.put(thisTable.columnFechabaja, table_Fechabaja);
	}
	public Integer getSinVersion() {
		return (Integer)valuesByColumn.get(thisTable.columnSinVersion);
	}

	public void setSinVersion(Integer table_SinVersion) {
		valuesByColumn.put(thisTable.columnSinVersion, table_SinVersion);
	}
	/**
	 * The change is reported before the new list replaces the old one, and only when tracking is
	 * on.
	 */
	public void setUsuarios(ArrayList<User> user) {
		if (checkRelationshipFieldChanges)
			addChangedRelationshipField("usuarios",user);
		setValue(thisTable.usuariosRelationship,user);
	}


	/**
	 * If the list was never loaded, an empty one is stored first, so existing rows are not
	 * fetched; after addUser on an unloaded Pais, getUsuarios returns only the added users.
	 */
	public void addUser(User user) {
		ArrayList<User> userList = getValueAsArray(thisTable.usuariosRelationship);
		if (userList == null) {
			userList = new ArrayList<User>();
			setValue(thisTable.usuariosRelationship,userList);
		}
		userList.add(user);
		if (checkRelationshipFieldChanges)
			addChangedRelationshipField("usuarios",userList);
	}

	/**
	 * Does nothing when no list is loaded yet; otherwise it removes the first element equal to
	 * user from the stored list.
	 */
	public void removeUser(User user) {
		ArrayList<User> userList = getValueAsArray(thisTable.usuariosRelationship);
		if (userList != null) {
			userList.remove(user);
			if (checkRelationshipFieldChanges)
				addChangedRelationshipField("usuarios",userList);
		}
	}

	
	/**
	 * With no stored list and a known oid, this queries the User table, stores the result and
	 * returns it, with change tracking switched off during the load and restored afterwards so the
	 * fetch is not reported as an edit. With a null oid it returns a new empty list that is not
	 * stored, so adding to it does not reach this object.
	 */
	public ArrayList<User> getUsuarios() {
		ArrayList<User> user = getValueAsArray(thisTable.usuariosRelationship);
		if (user == null) {
			if (getOid() != null) {
				boolean previousValue = checkRelationshipFieldChanges;
				checkRelationshipFieldChanges = false;
				user = retrieveUsuarios();
				this.setValue(thisTable.usuariosRelationship, user);
				checkRelationshipFieldChanges = previousValue;
			} else {
				user = new ArrayList<User>();
			}
		}
		return user;
	}
	
	/**
	 * Counts rows in the User table whose columnPaisId equals this oid, which reflects stored data
	 * rather than the in-memory list; the first result is reused on later calls.
	 */
	public int getUsuariosCount() {
		if (countusuarios == null) {
			UserTable table = UserTable.getCurrent();
			Criteria crit = new Criteria(table);
			crit.addWhereEquals(table.columnPaisId, this.getOid());
			countusuarios = table.countWithCriteria(crit);
		}
		return countusuarios;
	}

	/**
	 * Returns only what is already stored, possibly null, without querying.
	 */
	public ArrayList<User> getUsuariosWithoutFetch() {
		ArrayList<User> user = getValueAsArray(thisTable.usuariosRelationship);
		return user;
	}


	/**
	 * Always queries and does not cache; getUsuarios is the caching path.
	 */
	public ArrayList<User> retrieveUsuarios() {
		return UserTable.getCurrent().findWithColumn(UserTable.getCurrent().columnPaisId, this.getOid());
	}


	public ArrayList<User> usuariosWithoutFetch() {
		return getValueAsArray(thisTable.usuariosRelationship);
	}

	/**
	 * Same pattern as setUsuarios, reported under the name "fincas".
	 */
	public void setFincas(ArrayList<Finca> finca) {
		if (checkRelationshipFieldChanges)
			addChangedRelationshipField("fincas",finca);
		setValue(thisTable.fincasRelationship,finca);
	}


	/**
	 * Like addUser: on an unloaded Pais the new list holds only the added Finca.
	 */
	public void addFinca(Finca finca) {
		ArrayList<Finca> fincaList = getValueAsArray(thisTable.fincasRelationship);
		if (fincaList == null) {
			fincaList = new ArrayList<Finca>();
			setValue(thisTable.fincasRelationship,fincaList);
		}
		fincaList.add(finca);
		if (checkRelationshipFieldChanges)
			addChangedRelationshipField("fincas",fincaList);
	}

	public void removeFinca(Finca finca) {
		ArrayList<Finca> fincaList = getValueAsArray(thisTable.fincasRelationship);
		if (fincaList != null) {
			fincaList.remove(finca);
			if (checkRelationshipFieldChanges)
				addChangedRelationshipField("fincas",fincaList);
		}
	}

	
	/**
	 * Lazy load of Finca rows by columnPaisId, with tracking suspended during the load; a Pais
	 * without an oid gets an unstored empty list.
	 */
	public ArrayList<Finca> getFincas() {
		ArrayList<Finca> finca = getValueAsArray(thisTable.fincasRelationship);
		if (finca == null) {
			if (getOid() != null) {
				boolean previousValue = checkRelationshipFieldChanges;
				checkRelationshipFieldChanges = false;
				finca = retrieveFincas();
				this.setValue(thisTable.fincasRelationship, finca);
				checkRelationshipFieldChanges = previousValue;
			} else {
				finca = new ArrayList<Finca>();
			}
		}
		return finca;
	}
	
	/**
	 * Cached once from a count on the Finca table filtered by this oid; a later change to the list
	 * leaves it unchanged.
	 */
	public int getFincasCount() {
		if (countfincas == null) {
			FincaTable table = FincaTable.getCurrent();
			Criteria crit = new Criteria(table);
			crit.addWhereEquals(table.columnPaisId, this.getOid());
			countfincas = table.countWithCriteria(crit);
		}
		return countfincas;
	}

	public ArrayList<Finca> getFincasWithoutFetch() {
		ArrayList<Finca> finca = getValueAsArray(thisTable.fincasRelationship);
		return finca;
	}


	/**
	 * Uncached query; each call hits the Finca table again.
	 */
	public ArrayList<Finca> retrieveFincas() {
		return FincaTable.getCurrent().findWithColumn(FincaTable.getCurrent().columnPaisId, this.getOid());
	}


	public ArrayList<Finca> fincasWithoutFetch() {
		return getValueAsArray(thisTable.fincasRelationship);
	}

	/**
	 * Same pattern as setUsuarios, reported under the name "ciudades".
	 */
	public void setCiudades(ArrayList<Ciudad> ciudad) {
		if (checkRelationshipFieldChanges)
			addChangedRelationshipField("ciudades",ciudad);
		setValue(thisTable.ciudadesRelationship,ciudad);
	}


	/**
	 * Creates and stores an empty list if none is loaded, so rows already saved for this Pais are
	 * not merged in.
	 */
	public void addCiudad(Ciudad ciudad) {
		ArrayList<Ciudad> ciudadList = getValueAsArray(thisTable.ciudadesRelationship);
		if (ciudadList == null) {
			ciudadList = new ArrayList<Ciudad>();
			setValue(thisTable.ciudadesRelationship,ciudadList);
		}
		ciudadList.add(ciudad);
		if (checkRelationshipFieldChanges)
			addChangedRelationshipField("ciudades",ciudadList);
	}

	/**
	 * No effect until a list is loaded or set.
	 */
	public void removeCiudad(Ciudad ciudad) {
		ArrayList<Ciudad> ciudadList = getValueAsArray(thisTable.ciudadesRelationship);
		if (ciudadList != null) {
			ciudadList.remove(ciudad);
			if (checkRelationshipFieldChanges)
				addChangedRelationshipField("ciudades",ciudadList);
		}
	}

	
	/**
	 * Loads Ciudad rows only when nothing is stored and the oid is known; an empty stored list
	 * counts as loaded and is not fetched again.
	 */
	public ArrayList<Ciudad> getCiudades() {
		ArrayList<Ciudad> ciudad = getValueAsArray(thisTable.ciudadesRelationship);
		if (ciudad == null) {
			if (getOid() != null) {
				boolean previousValue = checkRelationshipFieldChanges;
				checkRelationshipFieldChanges = false;
				ciudad = retrieveCiudades();
				this.setValue(thisTable.ciudadesRelationship, ciudad);
				checkRelationshipFieldChanges = previousValue;
			} else {
				ciudad = new ArrayList<Ciudad>();
			}
		}
		return ciudad;
	}
	
	/**
	 * Cached count from the Ciudad table filtered by columnPaisId equal to this oid.
	 */
	public int getCiudadesCount() {
		if (countciudades == null) {
			CiudadTable table = CiudadTable.getCurrent();
			Criteria crit = new Criteria(table);
			crit.addWhereEquals(table.columnPaisId, this.getOid());
			countciudades = table.countWithCriteria(crit);
		}
		return countciudades;
	}

	public ArrayList<Ciudad> getCiudadesWithoutFetch() {
		ArrayList<Ciudad> ciudad = getValueAsArray(thisTable.ciudadesRelationship);
		return ciudad;
	}


	public ArrayList<Ciudad> retrieveCiudades() {
		return CiudadTable.getCurrent().findWithColumn(CiudadTable.getCurrent().columnPaisId, this.getOid());
	}


	/**
	 * Same result as getCiudadesWithoutFetch: the stored list or null, with no query.
	 */
	public ArrayList<Ciudad> ciudadesWithoutFetch() {
		return getValueAsArray(thisTable.ciudadesRelationship);
	}

}
