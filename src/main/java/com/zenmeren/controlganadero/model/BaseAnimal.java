/*
 * Holds one animal row: its plain columns, foreign keys and relationships live in the inherited
 * valuesByColumn map and relationship store, reached through the column and relationship handles
 * of the animal table. Each foreign key is stored as an MDFTableKey. For each to-one link, the id
 * setter drops the cached object and the object setter caches it again, and the getter reuses the
 * cache only while its oid matches the stored id. Each to-many link loads lazily by querying the
 * child table on this animal's oid, and its count is queried once and then kept in an Integer
 * field. Relationship changes are recorded through addChangedRelationshipField only while
 * checkRelationshipFieldChanges is set.
 */
package com.zenmeren.controlganadero.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenmeren.mdf.BaseTableObject;
import com.zenmeren.mdf.MDFFileManager;
import com.zenmeren.mdf.MDFTableKey;
import com.zenmeren.mdf.criteria.Criteria;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;

/**
 * Abstract, so only concrete subclasses are created. Its constructor binds every instance to
 * whatever table AnimalTable.getCurrent() returns at that moment, and all accessors below read
 * their column and relationship handles from that table.
 */
public abstract class BaseAnimal extends BaseTableObject {
	
	/**
	 * Android parcel factory. Each record read from a parcel starts as a new, empty Animal, and
	 * readFromParcel then fills that object's state from the parcel.
	 */
	public static final Parcelable.Creator<Animal> CREATOR = new Parcelable.Creator<Animal>() {
		@Override
		public Animal createFromParcel(Parcel parcel) {
			Animal animal = new Animal();
			// The object has to exist before reading because readFromParcel is an instance method
			// that fills this particular object.
			animal.readFromParcel(parcel);
			return animal;
		}

		@Override
		public Animal[] newArray(int size) {
			// Array factory required by Parcelable.Creator; every slot of the returned array
			// starts out null.
			return new Animal[size];
		}
	};
	
	/**
	 * Cached child-row counts, one per to-many relationship. Null means not yet queried; the
	 * matching get...Count method fills the field on its first call and returns the cached number
	 * after that. The add and remove methods in this class never touch these fields, so a count
	 * read before an in-memory change keeps its earlier value.
	 */
	private Integer countanimalesHijoComoPadre;
	private Integer countanimalesHijoComoMadre;
	private Integer countalertasAnimal;
	private Integer countpesosAnimal;
	private Integer countinseminacionesAnimal;
	/**
	 * Counts inseminations in which this animal is named in the bull column rather than the animal
	 * column; it is filled by getInseminacionesAnimalToroCount.
	 */
	private Integer countinseminacionesAnimalToro;
	private Integer countpartosAnimalesAnimal;
	private Integer countchequeosAnimal;
	private Integer countabortosAnimal;
	private Integer counttratamientosAnimal;
	private Integer countvacunasAnimal;
	private Integer countmastitisAnimales;
	private Integer countlactanciasAnimal;
	private Integer countordenyosAnimal;
	private Integer countanimalesFavoritos;
	private Integer counteventos;
	
	
	/**
	 * Field initializers run only after the superclass constructor returns, so this cast sees the
	 * table BaseTableObject holds once super(AnimalTable.getCurrent()) has run. If that table were
	 * not a BaseAnimalTable, construction would fail here with a ClassCastException.
	 */
	private BaseAnimalTable thisTable = (BaseAnimalTable) table;

	/**
	 * The table is looked up on every construction, so a record keeps the table that was current
	 * when it was created, even if AnimalTable.getCurrent() later returns another one.
	 */
	public BaseAnimal() {
		super(AnimalTable.getCurrent());
	}	
	
	/**
	 * Unwraps the stored MDFTableKey. A record that has no key yields null, and the to-many
	 * getters below use that null to choose between querying and returning an empty list.
	 */
	public Long getOid() {
		MDFTableKey value = (MDFTableKey) valuesByColumn.get(thisTable.columnOid);
		return value==null?null:value.getValue();
	}

	/**
	 * Returns the raw key object without unwrapping it, so callers can also see which table the
	 * key was built against.
	 */
	public MDFTableKey getOidAsMDFTableKey() {
		return (MDFTableKey) valuesByColumn.get(thisTable.columnOid);
	}

	/**
	 * A non-null oid is wrapped in a key tied to this record's own table; null clears the column
	 * instead of storing a wrapped null.
	 */
	public void setOid(Long oid) {
		valuesByColumn.put(thisTable.columnOid, oid==null?null:new MDFTableKey(oid, thisTable));
	}

	/**
	 * Stores the key exactly as given, with no check on which table it was created for.
	 */
	public void setOidWithMDFTableKey(MDFTableKey oid) {
		valuesByColumn.put(thisTable.columnOid, oid);
	}
	
	/**
	 * The stored key takes priority. Only when it is absent does the id fall back to the oid of a
	 * cached Finca object. For example, if the key column is empty but a Finca with oid 7 is
	 * cached, 7 is returned. That fallback is why every id setter also clears the cached object.
	 */
	public Long getFincaId() {
		MDFTableKey value = (MDFTableKey) valuesByColumn.get(thisTable.columnFincaId);
		if (value==null) {
			Finca finca = (Finca) getValue(thisTable.fincaRelationship);
			return finca==null?null:finca.getOid();
		}
		return value.getValue();
	}

	/**
	 * Unlike getFincaId, this has no fallback to the cached Finca and returns null whenever the
	 * key column itself is empty.
	 */
	public MDFTableKey getFincaIdAsMDFTableKey() {
		return (MDFTableKey) valuesByColumn.get(thisTable.columnFincaId);
	}

	/**
	 * Clearing the cached Finca keeps the id consistent. Without it, setFincaId(null) would leave
	 * the old object in the cache, and getFincaId would still report that object's oid through its
	 * fallback.
	 */
	public void setFincaId(Long fincaId) {
		valuesByColumn.put(thisTable.columnFincaId, fincaId==null?null:new MDFTableKey(fincaId, FincaTable.getCurrent()));
		setValue(thisTable.fincaRelationship, null);
	}

	/**
	 * Clears the cache in the same way as setFincaId, but the caller supplies the key, so its
	 * table is not forced to FincaTable.
	 */
	public void setFincaIdWithMDFTableKey(MDFTableKey fincaId) {
		valuesByColumn.put(thisTable.columnFincaId, fincaId);
		setValue(thisTable.fincaRelationship, null);
	}
	
	
	/**
	 * Plain column read. The cast assumes the column holds a String, and a column never set
	 * returns null.
	 */
	public String getNombre() {
		return (String) valuesByColumn.get(thisTable.columnNombre);
	}

	public void setNombre(String nombre) {
		valuesByColumn.put(thisTable.columnNombre, nombre);
	}

	
	/**
	 * Boxed Boolean, so there are three states: true, false, and null when the value was never
	 * set.
	 */
	public Boolean getMacho() {
		return (Boolean) valuesByColumn.get(thisTable.columnMacho);
	}

	public void setMacho(Boolean macho) {
		valuesByColumn.put(thisTable.columnMacho, macho);
	}

	
	public String getHierro() {
		return (String) valuesByColumn.get(thisTable.columnHierro);
	}

	public void setHierro(String hierro) {
		valuesByColumn.put(thisTable.columnHierro, hierro);
	}

	
	public String getLote() {
		return (String) valuesByColumn.get(thisTable.columnLote);
	}

	public void setLote(String lote) {
		valuesByColumn.put(thisTable.columnLote, lote);
	}

	
	/**
	 * Stored and returned unchanged as a String; nothing here validates its format or checks that
	 * it is unique.
	 */
	public String getNumeroHato() {
		return (String) valuesByColumn.get(thisTable.columnNumeroHato);
	}

	public void setNumeroHato(String numeroHato) {
		valuesByColumn.put(thisTable.columnNumeroHato, numeroHato);
	}

	
	public String getCodigo() {
		return (String) valuesByColumn.get(thisTable.columnCodigo);
	}

	public void setCodigo(String codigo) {
		valuesByColumn.put(thisTable.columnCodigo, codigo);
	}

	
	/**
	 * Uses the same key-then-cache fallback as getFincaId. A Raza cached by setRaza supplies the
	 * id only while the raza key column is empty.
	 */
	public Long getRazaId() {
		MDFTableKey value = (MDFTableKey) valuesByColumn.get(thisTable.columnRazaId);
		if (value==null) {
			Raza raza = (Raza) getValue(thisTable.razaRelationship);
			return raza==null?null:raza.getOid();
		}
		return value.getValue();
	}

	public MDFTableKey getRazaIdAsMDFTableKey() {
		return (MDFTableKey) valuesByColumn.get(thisTable.columnRazaId);
	}

	/**
	 * Keys are built against RazaTable.getCurrent(), and clearing the cached Raza afterwards means
	 * the next getRaza compares against the new id or queries for it.
	 */
	public void setRazaId(Long razaId) {
		valuesByColumn.put(thisTable.columnRazaId, razaId==null?null:new MDFTableKey(razaId, RazaTable.getCurrent()));
		setValue(thisTable.razaRelationship, null);
	}

	public void setRazaIdWithMDFTableKey(MDFTableKey razaId) {
		valuesByColumn.put(thisTable.columnRazaId, razaId);
		setValue(thisTable.razaRelationship, null);
	}
	
	
	/**
	 * If the key column is empty, the id comes from the cached PropositoAnimal, if one is cached;
	 * otherwise the result is null.
	 */
	public Long getPropositoAnimalId() {
		MDFTableKey value = (MDFTableKey) valuesByColumn.get(thisTable.columnPropositoAnimalId);
		if (value==null) {
			PropositoAnimal propositoAnimal = (PropositoAnimal) getValue(thisTable.propositoAnimalRelationship);
			return propositoAnimal==null?null:propositoAnimal.getOid();
		}
		return value.getValue();
	}

	public MDFTableKey getPropositoAnimalIdAsMDFTableKey() {
		return (MDFTableKey) valuesByColumn.get(thisTable.columnPropositoAnimalId);
	}

	/**
	 * Writing a new id drops the cached PropositoAnimal, so getPropositoAnimal reloads it by
	 * primary key on its next call.
	 */
	public void setPropositoAnimalId(Long propositoAnimalId) {
		valuesByColumn.put(thisTable.columnPropositoAnimalId, propositoAnimalId==null?null:new MDFTableKey(propositoAnimalId, PropositoAnimalTable.getCurrent()));
		setValue(thisTable.propositoAnimalRelationship, null);
	}

	public void setPropositoAnimalIdWithMDFTableKey(MDFTableKey propositoAnimalId) {
		valuesByColumn.put(thisTable.columnPropositoAnimalId, propositoAnimalId);
		setValue(thisTable.propositoAnimalRelationship, null);
	}
	
	
	/**
	 * Stored photo reference. getFotoLocalFile turns it into a file through MDFFileManager only
	 * when no local path is set.
	 */
	public String getFoto() {
		return (String) valuesByColumn.get(thisTable.columnFoto);
	}
	
	/**
	 * Picks a file in a fixed order: a set local path first, then the stored foto reference mapped
	 * through MDFFileManager, else null. For example, when both a local path and a foto value are
	 * present, the local path is used and MDFFileManager is never consulted.
	 */
	public File getFotoLocalFile() {
		if (getFotoLocalPath() != null) {
			return new File(getFotoLocalPath());
		} else if (getFoto() != null) {
			return MDFFileManager.getInstance().getFileForMDFUrl(getFoto());
		} else {
			return null;
		}
	}
	
	/**
	 * Kept in its own column, separate from foto, so both can be set at the same time;
	 * getFotoLocalFile decides which one is used.
	 */
	public void setFotoLocalPath(String path) {
		valuesByColumn.put(thisTable.columnFotoLocalPath, path);

	}
	
	public String getFotoLocalPath() {
		return (String) valuesByColumn.get(thisTable.columnFotoLocalPath);
	}

	public void setFoto(String foto) {
		valuesByColumn.put(thisTable.columnFoto, foto);
	}

	
	/**
	 * Returned as the Date held in the map, not a copy made here, so a caller that changes the
	 * returned Date changes it for this record as well.
	 */
	public Date getFechaNacimiento() {
		return (Date) valuesByColumn.get(thisTable.columnFechaNacimiento);
	}

	public void setFechaNacimiento(Date fechaNacimiento) {
		valuesByColumn.put(thisTable.columnFechaNacimiento, fechaNacimiento);
	}

	
	public Date getUltimoChequeo() {
		return (Date) valuesByColumn.get(thisTable.columnUltimoChequeo);
	}

	public void setUltimoChequeo(Date ultimoChequeo) {
		valuesByColumn.put(thisTable.columnUltimoChequeo, ultimoChequeo);
	}

	
	/**
	 * This id and the fallecimiento alert id both point into AlertaAnimalTable, but through
	 * separate columns and separate cached relationships, so changing one never clears the other.
	 */
	public Long getAlertaInseminacionAnimalId() {
		MDFTableKey value = (MDFTableKey) valuesByColumn.get(thisTable.columnAlertaInseminacionAnimalId);
		if (value==null) {
			AlertaAnimal alertaAnimal = (AlertaAnimal) getValue(thisTable.alertaInseminacionAnimalRelationship);
			return alertaAnimal==null?null:alertaAnimal.getOid();
		}
		return value.getValue();
	}

	public MDFTableKey getAlertaInseminacionAnimalIdAsMDFTableKey() {
		return (MDFTableKey) valuesByColumn.get(thisTable.columnAlertaInseminacionAnimalId);
	}

	/**
	 * Keys are built against AlertaAnimalTable.getCurrent(). Dropping the cached alert forces
	 * getAlertaInseminacionAnimal to compare against, or load, the new id.
	 */
	public void setAlertaInseminacionAnimalId(Long alertaInseminacionAnimalId) {
		valuesByColumn.put(thisTable.columnAlertaInseminacionAnimalId, alertaInseminacionAnimalId==null?null:new MDFTableKey(alertaInseminacionAnimalId, AlertaAnimalTable.getCurrent()));
		setValue(thisTable.alertaInseminacionAnimalRelationship, null);
	}

	public void setAlertaInseminacionAnimalIdWithMDFTableKey(MDFTableKey alertaInseminacionAnimalId) {
		valuesByColumn.put(thisTable.columnAlertaInseminacionAnimalId, alertaInseminacionAnimalId);
		setValue(thisTable.alertaInseminacionAnimalRelationship, null);
	}
	
	
	/**
	 * The fallback reads alertaFallecimientoAnimalRelationship, never the insemination alert's
	 * slot, even though both hold AlertaAnimal objects.
	 */
	public Long getAlertaFallecimientoAnimalId() {
		MDFTableKey value = (MDFTableKey) valuesByColumn.get(thisTable.columnAlertaFallecimientoAnimalId);
		if (value==null) {
			AlertaAnimal alertaAnimal = (AlertaAnimal) getValue(thisTable.alertaFallecimientoAnimalRelationship);
			return alertaAnimal==null?null:alertaAnimal.getOid();
		}
		return value.getValue();
	}

	public MDFTableKey getAlertaFallecimientoAnimalIdAsMDFTableKey() {
		return (MDFTableKey) valuesByColumn.get(thisTable.columnAlertaFallecimientoAnimalId);
	}

	public void setAlertaFallecimientoAnimalId(Long alertaFallecimientoAnimalId) {
		valuesByColumn.put(thisTable.columnAlertaFallecimientoAnimalId, alertaFallecimientoAnimalId==null?null:new MDFTableKey(alertaFallecimientoAnimalId, AlertaAnimalTable.getCurrent()));
		setValue(thisTable.alertaFallecimientoAnimalRelationship, null);
	}

	public void setAlertaFallecimientoAnimalIdWithMDFTableKey(MDFTableKey alertaFallecimientoAnimalId) {
		valuesByColumn.put(thisTable.columnAlertaFallecimientoAnimalId, alertaFallecimientoAnimalId);
		setValue(thisTable.alertaFallecimientoAnimalRelationship, null);
	}
	
	
	/**
	 * The date, cause and notes of death are plain columns. Setting them neither reads nor changes
	 * the alertaFallecimientoAnimal link.
	 */
	public Date getFechaFallecimiento() {
		return (Date) valuesByColumn.get(thisTable.columnFechaFallecimiento);
	}

	public void setFechaFallecimiento(Date fechaFallecimiento) {
		valuesByColumn.put(thisTable.columnFechaFallecimiento, fechaFallecimiento);
	}

	
	public String getCausaFallecimiento() {
		return (String) valuesByColumn.get(thisTable.columnCausaFallecimiento);
	}

	public void setCausaFallecimiento(String causaFallecimiento) {
		valuesByColumn.put(thisTable.columnCausaFallecimiento, causaFallecimiento);
	}

	
	public String getNotasFallecimiento() {
		return (String) valuesByColumn.get(thisTable.columnNotasFallecimiento);
	}

	public void setNotasFallecimiento(String notasFallecimiento) {
		valuesByColumn.put(thisTable.columnNotasFallecimiento, notasFallecimiento);
	}

	
	/**
	 * Parent ids point back into AnimalTable itself. When the padre column is empty, the fallback
	 * reads the oid of the cached father Animal.
	 */
	public Long getPadreId() {
		MDFTableKey value = (MDFTableKey) valuesByColumn.get(thisTable.columnPadreId);
		if (value==null) {
			Animal padre = (Animal) getValue(thisTable.padreRelationship);
			return padre==null?null:padre.getOid();
		}
		return value.getValue();
	}

	public MDFTableKey getPadreIdAsMDFTableKey() {
		return (MDFTableKey) valuesByColumn.get(thisTable.columnPadreId);
	}

	/**
	 * Keys for both parents are built on AnimalTable.getCurrent(), the same table this record
	 * belongs to.
	 */
	public void setPadreId(Long padreId) {
		valuesByColumn.put(thisTable.columnPadreId, padreId==null?null:new MDFTableKey(padreId, AnimalTable.getCurrent()));
		setValue(thisTable.padreRelationship, null);
	}

	public void setPadreIdWithMDFTableKey(MDFTableKey padreId) {
		valuesByColumn.put(thisTable.columnPadreId, padreId);
		setValue(thisTable.padreRelationship, null);
	}
	
	
	/**
	 * Same pattern as getPadreId, but using the madre column and the madre relationship slot,
	 * which are independent of the father's.
	 */
	public Long getMadreId() {
		MDFTableKey value = (MDFTableKey) valuesByColumn.get(thisTable.columnMadreId);
		if (value==null) {
			Animal madre = (Animal) getValue(thisTable.madreRelationship);
			return madre==null?null:madre.getOid();
		}
		return value.getValue();
	}

	public MDFTableKey getMadreIdAsMDFTableKey() {
		return (MDFTableKey) valuesByColumn.get(thisTable.columnMadreId);
	}

	public void setMadreId(Long madreId) {
		valuesByColumn.put(thisTable.columnMadreId, madreId==null?null:new MDFTableKey(madreId, AnimalTable.getCurrent()));
		setValue(thisTable.madreRelationship, null);
	}

	public void setMadreIdWithMDFTableKey(MDFTableKey madreId) {
		valuesByColumn.put(thisTable.columnMadreId, madreId);
		setValue(thisTable.madreRelationship, null);
	}
	
	
	/**
	 * When the parto key column is empty, the result comes from the cached PartoAnimal's oid, or
	 * is null if nothing is cached.
	 */
	public Long getPartoId() {
		MDFTableKey value = (MDFTableKey) valuesByColumn.get(thisTable.columnPartoId);
		if (value==null) {
			PartoAnimal parto = (PartoAnimal) getValue(thisTable.partoRelationship);
			return parto==null?null:parto.getOid();
		}
		return value.getValue();
	}

	public MDFTableKey getPartoIdAsMDFTableKey() {
		return (MDFTableKey) valuesByColumn.get(thisTable.columnPartoId);
	}

	/**
	 * Keys point into PartoAnimalTable. This single link is stored separately from the
	 * partosAnimalesAnimal list below.
	 */
	public void setPartoId(Long partoId) {
		valuesByColumn.put(thisTable.columnPartoId, partoId==null?null:new MDFTableKey(partoId, PartoAnimalTable.getCurrent()));
		setValue(thisTable.partoRelationship, null);
	}

	public void setPartoIdWithMDFTableKey(MDFTableKey partoId) {
		valuesByColumn.put(thisTable.columnPartoId, partoId);
		setValue(thisTable.partoRelationship, null);
	}
	
	
	/**
	 * Key-first lookup with the cached EstadoVentaAnimal's oid as the fallback.
	 */
	public Long getEstadoVentaAnimalId() {
		MDFTableKey value = (MDFTableKey) valuesByColumn.get(thisTable.columnEstadoVentaAnimalId);
		if (value==null) {
			EstadoVentaAnimal estadoVentaAnimal = (EstadoVentaAnimal) getValue(thisTable.estadoVentaAnimalRelationship);
			return estadoVentaAnimal==null?null:estadoVentaAnimal.getOid();
		}
		return value.getValue();
	}

	public MDFTableKey getEstadoVentaAnimalIdAsMDFTableKey() {
		return (MDFTableKey) valuesByColumn.get(thisTable.columnEstadoVentaAnimalId);
	}

	public void setEstadoVentaAnimalId(Long estadoVentaAnimalId) {
		valuesByColumn.put(thisTable.columnEstadoVentaAnimalId, estadoVentaAnimalId==null?null:new MDFTableKey(estadoVentaAnimalId, EstadoVentaAnimalTable.getCurrent()));
		setValue(thisTable.estadoVentaAnimalRelationship, null);
	}

	public void setEstadoVentaAnimalIdWithMDFTableKey(MDFTableKey estadoVentaAnimalId) {
		valuesByColumn.put(thisTable.columnEstadoVentaAnimalId, estadoVentaAnimalId);
		setValue(thisTable.estadoVentaAnimalRelationship, null);
	}

	
	/**
	 * Key-first lookup with the cached EtapaDesarrollo's oid as the fallback.
	 */
	public Long getEtapaDesarrolloId() {
		MDFTableKey value = (MDFTableKey) valuesByColumn.get(thisTable.columnEtapaDesarrolloId);
		if (value==null) {
			EtapaDesarrollo etapaDesarrollo = (EtapaDesarrollo) getValue(thisTable.etapaDesarrolloRelationship);
			return etapaDesarrollo==null?null:etapaDesarrollo.getOid();
		}
		return value.getValue();
	}

	public MDFTableKey getEtapaDesarrolloIdAsMDFTableKey() {
		return (MDFTableKey) valuesByColumn.get(thisTable.columnEtapaDesarrolloId);
	}

	public void setEtapaDesarrolloId(Long etapaDesarrolloId) {
		valuesByColumn.put(thisTable.columnEtapaDesarrolloId, etapaDesarrolloId==null?null:new MDFTableKey(etapaDesarrolloId, EtapaDesarrolloTable.getCurrent()));
		setValue(thisTable.etapaDesarrolloRelationship, null);
	}

	public void setEtapaDesarrolloIdWithMDFTableKey(MDFTableKey etapaDesarrolloId) {
		valuesByColumn.put(thisTable.columnEtapaDesarrolloId, etapaDesarrolloId);
		setValue(thisTable.etapaDesarrolloRelationship, null);
	}

	
	/**
	 * Key-first lookup with the cached EstadoReproductivo's oid as the fallback.
	 */
	public Long getEstadoReproductivoId() {
		MDFTableKey value = (MDFTableKey) valuesByColumn.get(thisTable.columnEstadoReproductivoId);
		if (value==null) {
			EstadoReproductivo estadoReproductivo = (EstadoReproductivo) getValue(thisTable.estadoReproductivoRelationship);
			return estadoReproductivo==null?null:estadoReproductivo.getOid();
		}
		return value.getValue();
	}

	public MDFTableKey getEstadoReproductivoIdAsMDFTableKey() {
		return (MDFTableKey) valuesByColumn.get(thisTable.columnEstadoReproductivoId);
	}

	public void setEstadoReproductivoId(Long estadoReproductivoId) {
		valuesByColumn.put(thisTable.columnEstadoReproductivoId, estadoReproductivoId==null?null:new MDFTableKey(estadoReproductivoId, EstadoReproductivoTable.getCurrent()));
		setValue(thisTable.estadoReproductivoRelationship, null);
	}

	public void setEstadoReproductivoIdWithMDFTableKey(MDFTableKey estadoReproductivoId) {
		valuesByColumn.put(thisTable.columnEstadoReproductivoId, estadoReproductivoId);
		setValue(thisTable.estadoReproductivoRelationship, null);
	}

	
	/**
	 * A boxed flag stored on its own. Nothing in this class reads it when estadoReproductivoId is
	 * set or fetched.
	 */
	public Boolean getManualReproductiveState() {
		return (Boolean) valuesByColumn.get(thisTable.columnManualReproductiveState);
	}

	public void setManualReproductiveState(Boolean manualReproductiveState) {
		valuesByColumn.put(thisTable.columnManualReproductiveState, manualReproductiveState);
	}

	
	/**
	 * Key-first lookup with the cached EstadoSalud's oid as the fallback.
	 */
	public Long getEstadoSaludId() {
		MDFTableKey value = (MDFTableKey) valuesByColumn.get(thisTable.columnEstadoSaludId);
		if (value==null) {
			EstadoSalud estadoSalud = (EstadoSalud) getValue(thisTable.estadoSaludRelationship);
			return estadoSalud==null?null:estadoSalud.getOid();
		}
		return value.getValue();
	}

	public MDFTableKey getEstadoSaludIdAsMDFTableKey() {
		return (MDFTableKey) valuesByColumn.get(thisTable.columnEstadoSaludId);
	}

	public void setEstadoSaludId(Long estadoSaludId) {
		valuesByColumn.put(thisTable.columnEstadoSaludId, estadoSaludId==null?null:new MDFTableKey(estadoSaludId, EstadoSaludTable.getCurrent()));
		setValue(thisTable.estadoSaludRelationship, null);
	}

	public void setEstadoSaludIdWithMDFTableKey(MDFTableKey estadoSaludId) {
		valuesByColumn.put(thisTable.columnEstadoSaludId, estadoSaludId);
		setValue(thisTable.estadoSaludRelationship, null);
	}

	
	/**
	 * Weights are boxed Floats, so null means no value was recorded, which is distinct from 0.
	 */
	public Float getPesoNacer() {
		return (Float) valuesByColumn.get(thisTable.columnPesoNacer);
	}

	public void setPesoNacer(Float pesoNacer) {
		valuesByColumn.put(thisTable.columnPesoNacer, pesoNacer);
	}

	
	public Float getPesoCompra() {
		return (Float) valuesByColumn.get(thisTable.columnPesoCompra);
	}

	public void setPesoCompra(Float pesoCompra) {
		valuesByColumn.put(thisTable.columnPesoCompra, pesoCompra);
	}

	
	public Float getPesoDestete() {
		return (Float) valuesByColumn.get(thisTable.columnPesoDestete);
	}

	public void setPesoDestete(Float pesoDestete) {
		valuesByColumn.put(thisTable.columnPesoDestete, pesoDestete);
	}

	
	public Float getPeso12Meses() {
		return (Float) valuesByColumn.get(thisTable.columnPeso12Meses);
	}

	public void setPeso12Meses(Float peso12Meses) {
		valuesByColumn.put(thisTable.columnPeso12Meses, peso12Meses);
	}

	
	/**
	 * Key-first lookup with the cached CompraGanado's oid as the fallback.
	 */
	public Long getCompraGanadoId() {
		MDFTableKey value = (MDFTableKey) valuesByColumn.get(thisTable.columnCompraGanadoId);
		if (value==null) {
			CompraGanado compraGanado = (CompraGanado) getValue(thisTable.compraGanadoRelationship);
			return compraGanado==null?null:compraGanado.getOid();
		}
		return value.getValue();
	}

	public MDFTableKey getCompraGanadoIdAsMDFTableKey() {
		return (MDFTableKey) valuesByColumn.get(thisTable.columnCompraGanadoId);
	}

	public void setCompraGanadoId(Long compraGanadoId) {
		valuesByColumn.put(thisTable.columnCompraGanadoId, compraGanadoId==null?null:new MDFTableKey(compraGanadoId, CompraGanadoTable.getCurrent()));
		setValue(thisTable.compraGanadoRelationship, null);
	}

	public void setCompraGanadoIdWithMDFTableKey(MDFTableKey compraGanadoId) {
		valuesByColumn.put(thisTable.columnCompraGanadoId, compraGanadoId);
		setValue(thisTable.compraGanadoRelationship, null);
	}

	
	/**
	 * Key-first lookup with the cached VentaGanado's oid as the fallback.
	 */
	public Long getVentaGanadoId() {
		MDFTableKey value = (MDFTableKey) valuesByColumn.get(thisTable.columnVentaGanadoId);
		if (value==null) {
			VentaGanado ventaGanado = (VentaGanado) getValue(thisTable.ventaGanadoRelationship);
			return ventaGanado==null?null:ventaGanado.getOid();
		}
		return value.getValue();
	}

	public MDFTableKey getVentaGanadoIdAsMDFTableKey() {
		return (MDFTableKey) valuesByColumn.get(thisTable.columnVentaGanadoId);
	}

	public void setVentaGanadoId(Long ventaGanadoId) {
		valuesByColumn.put(thisTable.columnVentaGanadoId, ventaGanadoId==null?null:new MDFTableKey(ventaGanadoId, VentaGanadoTable.getCurrent()));
		setValue(thisTable.ventaGanadoRelationship, null);
	}

	public void setVentaGanadoIdWithMDFTableKey(MDFTableKey ventaGanadoId) {
		valuesByColumn.put(thisTable.columnVentaGanadoId, ventaGanadoId);
		setValue(thisTable.ventaGanadoRelationship, null);
	}

	
	/**
	 * Free-form String column with no relationship attached to it.
	 */
	public String getImportationId() {
		return (String) valuesByColumn.get(thisTable.columnImportationId);
	}

	public void setImportationId(String importationId) {
		valuesByColumn.put(thisTable.columnImportationId, importationId);
	}

	
	/**
	 * A separate Boolean, not derived from fincaId; setFincaId and setFinca leave it untouched.
	 */
	public Boolean getInFinca() {
		return (Boolean) valuesByColumn.get(thisTable.columnInFinca);
	}

	public void setInFinca(Boolean inFinca) {
		valuesByColumn.put(thisTable.columnInFinca, inFinca);
	}

	
	/**
	 * Naming differs here: the id column is columnUserId, but the cached object sits under
	 * usuarioRelationship, which setUsuario and getUsuario use as well.
	 */
	public Long getUserId() {
		MDFTableKey value = (MDFTableKey) valuesByColumn.get(thisTable.columnUserId);
		if (value==null) {
			User user = (User) getValue(thisTable.usuarioRelationship);
			return user==null?null:user.getOid();
		}
		return value.getValue();
	}

	public MDFTableKey getUserIdAsMDFTableKey() {
		return (MDFTableKey) valuesByColumn.get(thisTable.columnUserId);
	}

	public void setUserId(Long userId) {
		// Keys point into UserTable. Clearing usuarioRelationship makes getUsuario compare against
		// the new id on its next call.
		valuesByColumn.put(thisTable.columnUserId, userId==null?null:new MDFTableKey(userId, UserTable.getCurrent()));
		setValue(thisTable.usuarioRelationship, null);
	}

	public void setUserIdWithMDFTableKey(MDFTableKey userId) {
		valuesByColumn.put(thisTable.columnUserId, userId);
		setValue(thisTable.usuarioRelationship, null);
	}

	
	/**
	 * Stored and returned as an unchecked String.
	 */
	public String getStatus() {
		return (String) valuesByColumn.get(thisTable.columnStatus);
	}

	public void setStatus(String status) {
		valuesByColumn.put(thisTable.columnStatus, status);
	}

	
	/**
	 * Audit fields held as raw Longs, not MDFTableKey values, so no related object is cached or
	 * cleared for them.
	 */
	public Long getUseralta() {
		return (Long) valuesByColumn.get(thisTable.columnUseralta);
	}

	public void setUseralta(Long useralta) {
		valuesByColumn.put(thisTable.columnUseralta, useralta);
	}

	
	public Long getUsermod() {
		return (Long) valuesByColumn.get(thisTable.columnUsermod);
	}

	public void setUsermod(Long usermod) {
		valuesByColumn.put(thisTable.columnUsermod, usermod);
	}

	
	public Long getUserbaja() {
		return (Long) valuesByColumn.get(thisTable.columnUserbaja);
	}

	public void setUserbaja(Long userbaja) {
		valuesByColumn.put(thisTable.columnUserbaja, userbaja);
	}

	
	/**
	 * Stored as a Long, unlike the Date columns above; no conversion happens in this class.
	 */
	public Long getFechaalta() {
		return (Long) valuesByColumn.get(thisTable.columnFechaalta);
	}

	public void setFechaalta(Long fechaalta) {
		valuesByColumn.put(thisTable.columnFechaalta, fechaalta);
	}

	
	public Long getFechamod() {
		return (Long) valuesByColumn.get(thisTable.columnFechamod);
	}

	public void setFechamod(Long fechamod) {
		valuesByColumn.put(thisTable.columnFechamod, fechamod);
	}

	
	public Long getFechabaja() {
		return (Long) valuesByColumn.get(thisTable.columnFechabaja);
	}

	public void setFechabaja(Long fechabaja) {
		valuesByColumn.put(thisTable.columnFechabaja, fechabaja);
	}

	
	
	/**
	 * Integer column stored and returned unchanged by these accessors.
	 */
	public void setSinVersion(Integer sinVersion) {
		valuesByColumn.put(thisTable.columnSinVersion, sinVersion);
	}

	public Integer getSinVersion() {
		return (Integer) valuesByColumn.get(thisTable.columnSinVersion);
	}
	

	/**
	 * Order matters: setFincaId clears the cached Finca, so the object is cached only after that
	 * call, or the final setValue would be wiped out. A null argument clears both the key and the
	 * cache. The change is recorded under the name finca only while checkRelationshipFieldChanges
	 * is on.
	 */
	public void setFinca(Finca finca) {
		if (finca==null) {
			setFincaId(null);
		} else {
			setFincaId(finca.getOid());
		}
		if (checkRelationshipFieldChanges) {
			addChangedRelationshipField("finca", finca);
		}
		setValue(thisTable.fincaRelationship, finca);
	}

	/**
	 * Returns the cached Finca when its oid equals getFincaId(). Otherwise it drops the cache and,
	 * if an id is known, loads by primary key and caches the result. For example, with key 9 and a
	 * cached Finca whose oid is 7, the cache is cleared and FincaTable is queried for 9.
	 */
	public Finca getFinca() {
		Finca result = (Finca) getValue(thisTable.fincaRelationship);
		Long fincaId = getFincaId();
		if (result!=null) {
			if (result.getOid().equals(fincaId)) {
				return result;
			}
			// Clean relationship if objects are not the same
			setValue(thisTable.fincaRelationship, null);
		}
		if (fincaId==null) {
			return null;
		}
		// Whatever findOneByPk returns is cached, including null when no row matches, so a later
		// call with the same id finds an empty cache and queries again.
		result = (Finca) FincaTable.getCurrent().findOneByPk(fincaId);
		setValue(thisTable.fincaRelationship, result);
		return result;
	}	
	
	/**
	 * Reads only the cache: it runs no query and makes no comparison with fincaId, so it may
	 * return null or an object whose oid differs from the stored key.
	 */
	public Finca getFincaWithoutFetch() {
		return (Finca) getValue(thisTable.fincaRelationship);
	}
	
	
	
	/**
	 * The change is recorded under the name usuario, matching the relationship slot rather than
	 * the userId accessors.
	 */
	public void setUsuario(User user) {
		if (user==null) {
			setUserId(null);
		} else {
			setUserId(user.getOid());
		}
		if (checkRelationshipFieldChanges) {
			addChangedRelationshipField("usuario", user);
		}
		setValue(thisTable.usuarioRelationship, user);
	}

	/**
	 * If the userId column is empty but a User with oid 3 is cached, getUserId falls back to 3,
	 * the comparison matches, and that User is returned without a query.
	 */
	public User getUsuario() {
		User result = (User) getValue(thisTable.usuarioRelationship);
		Long userId = getUserId();
		if (result!=null) {
			if (result.getOid().equals(userId)) {
				return result;
			}
			// Clean relationship if objects are not the same
			setValue(thisTable.usuarioRelationship, null);
		}
		if (userId==null) {
			return null;
		}
		// Loading by primary key only happens after the cache has been found missing or mismatched
		// and a non-null id is known.
		result = (User) UserTable.getCurrent().findOneByPk(userId);
		setValue(thisTable.usuarioRelationship, result);
		return result;
	}	
	
	public User getUsuarioWithoutFetch() {
		return (User) getValue(thisTable.usuarioRelationship);
	}
	
	
	
	/**
	 * Both alert setters take an AlertaAnimal but write different columns and relationship slots,
	 * so the same alert passed to both is stored under two separate links.
	 */
	public void setAlertaInseminacionAnimal(AlertaAnimal alertaAnimal) {
		if (alertaAnimal==null) {
			setAlertaInseminacionAnimalId(null);
		} else {
			setAlertaInseminacionAnimalId(alertaAnimal.getOid());
		}
		if (checkRelationshipFieldChanges) {
			addChangedRelationshipField("alertaInseminacionAnimal", alertaAnimal);
		}
		setValue(thisTable.alertaInseminacionAnimalRelationship, alertaAnimal);
	}

	/**
	 * The cached alert is checked against getAlertaInseminacionAnimalId(), which may itself have
	 * fallen back to that cached alert's oid.
	 */
	public AlertaAnimal getAlertaInseminacionAnimal() {
		AlertaAnimal result = (AlertaAnimal) getValue(thisTable.alertaInseminacionAnimalRelationship);
		Long alertaInseminacionAnimalId = getAlertaInseminacionAnimalId();
		if (result!=null) {
			if (result.getOid().equals(alertaInseminacionAnimalId)) {
				return result;
			}
			// Clean relationship if objects are not the same
			setValue(thisTable.alertaInseminacionAnimalRelationship, null);
		}
		if (alertaInseminacionAnimalId==null) {
			return null;
		}
		result = (AlertaAnimal) AlertaAnimalTable.getCurrent().findOneByPk(alertaInseminacionAnimalId);
		setValue(thisTable.alertaInseminacionAnimalRelationship, result);
		return result;
	}	
	
	public AlertaAnimal getAlertaInseminacionAnimalWithoutFetch() {
		return (AlertaAnimal) getValue(thisTable.alertaInseminacionAnimalRelationship);
	}
	
	
	
	/**
	 * Clears and resets only the fallecimiento link. Because setAlertaFallecimientoAnimalId runs
	 * first and empties the slot, the object is placed back at the end.
	 */
	public void setAlertaFallecimientoAnimal(AlertaAnimal alertaAnimal) {
		if (alertaAnimal==null) {
			setAlertaFallecimientoAnimalId(null);
		} else {
			setAlertaFallecimientoAnimalId(alertaAnimal.getOid());
		}
		if (checkRelationshipFieldChanges) {
			addChangedRelationshipField("alertaFallecimientoAnimal", alertaAnimal);
		}
		setValue(thisTable.alertaFallecimientoAnimalRelationship, alertaAnimal);
	}

	/**
	 * Loads from AlertaAnimalTable by primary key when the cached alert is missing or has a
	 * different oid.
	 */
	public AlertaAnimal getAlertaFallecimientoAnimal() {
		AlertaAnimal result = (AlertaAnimal) getValue(thisTable.alertaFallecimientoAnimalRelationship);
		Long alertaFallecimientoAnimalId = getAlertaFallecimientoAnimalId();
		if (result!=null) {
			if (result.getOid().equals(alertaFallecimientoAnimalId)) {
				return result;
			}
			// Clean relationship if objects are not the same
			setValue(thisTable.alertaFallecimientoAnimalRelationship, null);
		}
		if (alertaFallecimientoAnimalId==null) {
			return null;
		}
		result = (AlertaAnimal) AlertaAnimalTable.getCurrent().findOneByPk(alertaFallecimientoAnimalId);
		setValue(thisTable.alertaFallecimientoAnimalRelationship, result);
		return result;
	}	
	
	public AlertaAnimal getAlertaFallecimientoAnimalWithoutFetch() {
		return (AlertaAnimal) getValue(thisTable.alertaFallecimientoAnimalRelationship);
	}
	
	
	
	/**
	 * The Raza's oid becomes the key, the change is recorded under raza when tracking is on, and
	 * the object is cached last.
	 */
	public void setRaza(Raza raza) {
		if (raza==null) {
			setRazaId(null);
		} else {
			setRazaId(raza.getOid());
		}
		if (checkRelationshipFieldChanges) {
			addChangedRelationshipField("raza", raza);
		}
		setValue(thisTable.razaRelationship, raza);
	}

	/**
	 * For example, with key 4 and a cached Raza whose oid is 4, the cached Raza is returned
	 * without a database read.
	 */
	public Raza getRaza() {
		Raza result = (Raza) getValue(thisTable.razaRelationship);
		Long razaId = getRazaId();
		if (result!=null) {
			if (result.getOid().equals(razaId)) {
				return result;
			}
			// Clean relationship if objects are not the same
			setValue(thisTable.razaRelationship, null);
		}
		if (razaId==null) {
			return null;
		}
		result = (Raza) RazaTable.getCurrent().findOneByPk(razaId);
		setValue(thisTable.razaRelationship, result);
		return result;
	}	
	
	/**
	 * Cache-only read; returns null until setRaza or getRaza has filled the slot.
	 */
	public Raza getRazaWithoutFetch() {
		return (Raza) getValue(thisTable.razaRelationship);
	}
	
	
	
	/**
	 * The id is set first, which empties the cache, and the PropositoAnimal is then cached so
	 * getPropositoAnimal can return it without a query.
	 */
	public void setPropositoAnimal(PropositoAnimal propositoAnimal) {
		if (propositoAnimal==null) {
			setPropositoAnimalId(null);
		} else {
			setPropositoAnimalId(propositoAnimal.getOid());
		}
		if (checkRelationshipFieldChanges) {
			addChangedRelationshipField("propositoAnimal", propositoAnimal);
		}
		setValue(thisTable.propositoAnimalRelationship, propositoAnimal);
	}

	/**
	 * Queries PropositoAnimalTable only when the cached object is absent or points to another oid.
	 */
	public PropositoAnimal getPropositoAnimal() {
		PropositoAnimal result = (PropositoAnimal) getValue(thisTable.propositoAnimalRelationship);
		Long propositoAnimalId = getPropositoAnimalId();
		if (result!=null) {
			if (result.getOid().equals(propositoAnimalId)) {
				return result;
			}
			// Clean relationship if objects are not the same
			setValue(thisTable.propositoAnimalRelationship, null);
		}
		if (propositoAnimalId==null) {
			return null;
		}
		result = (PropositoAnimal) PropositoAnimalTable.getCurrent().findOneByPk(propositoAnimalId);
		setValue(thisTable.propositoAnimalRelationship, result);
		return result;
	}	
	
	public PropositoAnimal getPropositoAnimalWithoutFetch() {
		return (PropositoAnimal) getValue(thisTable.propositoAnimalRelationship);
	}
	
	
	
	/**
	 * Sets this animal's father link. The father is itself an Animal, so its oid is used as the
	 * key into the same table.
	 */
	public void setPadre(Animal padre) {
		if (padre==null) {
			setPadreId(null);
		} else {
			setPadreId(padre.getOid());
		}
		if (checkRelationshipFieldChanges) {
			addChangedRelationshipField("padre", padre);
		}
		setValue(thisTable.padreRelationship, padre);
	}

	/**
	 * This comparison accepts a cached father whose oid is null: when padreId is also null, that
	 * Animal with no oid is returned. For example, with an empty padre column and a cached father
	 * lacking an oid, getPadreId falls back to null, both sides are null, and the cached object
	 * comes back.
	 */
	public Animal getPadre() {
		Animal result = (Animal) getValue(thisTable.padreRelationship);
		Long padreId = getPadreId();
		if (result!=null) {
			if (result.getOid()==null ? padreId==null : result.getOid().equals(padreId)) {
				return result;
			}
			// Clean relationship if objects are not the same
			setValue(thisTable.padreRelationship, null);
		}
		if (padreId==null) {
			return null;
		}
		// Self-referencing lookup: the father is read from the same AnimalTable as this record.
		result = (Animal) AnimalTable.getCurrent().findOneByPk(padreId);
		setValue(thisTable.padreRelationship, result);
		return result;
	}	
	
	public Animal getPadreWithoutFetch() {
		return (Animal) getValue(thisTable.padreRelationship);
	}
	
	
	
	/**
	 * Mirror of setPadre for the mother, using the madre column, the madre relationship slot and
	 * the change name madre.
	 */
	public void setMadre(Animal madre) {
		if (madre==null) {
			setMadreId(null);
		} else {
			setMadreId(madre.getOid());
		}
		if (checkRelationshipFieldChanges) {
			addChangedRelationshipField("madre", madre);
		}
		setValue(thisTable.madreRelationship, madre);
	}

	/**
	 * The cached mother is reused only when her oid equals getMadreId(); otherwise she is dropped
	 * and reloaded from AnimalTable.
	 */
	public Animal getMadre() {
		Animal result = (Animal) getValue(thisTable.madreRelationship);
		Long madreId = getMadreId();
		if (result!=null) {
			if (result.getOid().equals(madreId)) {
				return result;
			}
			// Clean relationship if objects are not the same
			setValue(thisTable.madreRelationship, null);
		}
		if (madreId==null) {
			return null;
		}
		result = (Animal) AnimalTable.getCurrent().findOneByPk(madreId);
		setValue(thisTable.madreRelationship, result);
		return result;
	}	
	
	public Animal getMadreWithoutFetch() {
		return (Animal) getValue(thisTable.madreRelationship);
	}
	
	
	
	/**
	 * Sets the single parto link. The change is recorded under parto, separately from the
	 * partosAnimalesAnimal list.
	 */
	public void setParto(PartoAnimal parto) {
		if (parto==null) {
			setPartoId(null);
		} else {
			setPartoId(parto.getOid());
		}
		if (checkRelationshipFieldChanges) {
			addChangedRelationshipField("parto", parto);
		}
		setValue(thisTable.partoRelationship, parto);
	}

	/**
	 * Loads from PartoAnimalTable by primary key when the cache is missing or mismatched.
	 */
	public PartoAnimal getParto() {
		PartoAnimal result = (PartoAnimal) getValue(thisTable.partoRelationship);
		Long partoId = getPartoId();
		if (result!=null) {
			if (result.getOid().equals(partoId)) {
				return result;
			}
			// Clean relationship if objects are not the same
			setValue(thisTable.partoRelationship, null);
		}
		if (partoId==null) {
			return null;
		}
		result = (PartoAnimal) PartoAnimalTable.getCurrent().findOneByPk(partoId);
		setValue(thisTable.partoRelationship, result);
		return result;
	}	
	
	public PartoAnimal getPartoWithoutFetch() {
		return (PartoAnimal) getValue(thisTable.partoRelationship);
	}
	
	
	
	/**
	 * The key comes from etapaDesarrollo.getOid(); a null argument clears both the key and the
	 * cached object.
	 */
	public void setEtapaDesarrollo(EtapaDesarrollo etapaDesarrollo) {
		if (etapaDesarrollo==null) {
			setEtapaDesarrolloId(null);
		} else {
			setEtapaDesarrolloId(etapaDesarrollo.getOid());
		}
		if (checkRelationshipFieldChanges) {
			addChangedRelationshipField("etapaDesarrollo", etapaDesarrollo);
		}
		setValue(thisTable.etapaDesarrolloRelationship, etapaDesarrollo);
	}

	/**
	 * With an empty etapaDesarrollo key column and nothing cached, the id is null and the getter
	 * returns null without querying.
	 */
	public EtapaDesarrollo getEtapaDesarrollo() {
		EtapaDesarrollo result = (EtapaDesarrollo) getValue(thisTable.etapaDesarrolloRelationship);
		Long etapaDesarrolloId = getEtapaDesarrolloId();
		if (result!=null) {
			if (result.getOid().equals(etapaDesarrolloId)) {
				return result;
			}
			// Clean relationship if objects are not the same
			setValue(thisTable.etapaDesarrolloRelationship, null);
		}
		if (etapaDesarrolloId==null) {
			return null;
		}
		result = (EtapaDesarrollo) EtapaDesarrolloTable.getCurrent().findOneByPk(etapaDesarrolloId);
		setValue(thisTable.etapaDesarrolloRelationship, result);
		return result;
	}	
	
	public EtapaDesarrollo getEtapaDesarrolloWithoutFetch() {
		return (EtapaDesarrollo) getValue(thisTable.etapaDesarrolloRelationship);
	}
	
	
	
	/**
	 * Same ordering as the other object setters: the id setter empties the slot before the object
	 * is cached again.
	 */
	public void setEstadoVentaAnimal(EstadoVentaAnimal estadoVentaAnimal) {
		if (estadoVentaAnimal==null) {
			setEstadoVentaAnimalId(null);
		} else {
			setEstadoVentaAnimalId(estadoVentaAnimal.getOid());
		}
		if (checkRelationshipFieldChanges) {
			addChangedRelationshipField("estadoVentaAnimal", estadoVentaAnimal);
		}
		setValue(thisTable.estadoVentaAnimalRelationship, estadoVentaAnimal);
	}

	/**
	 * Loads from EstadoVentaAnimalTable by primary key when the cache is missing or mismatched.
	 */
	public EstadoVentaAnimal getEstadoVentaAnimal() {
		EstadoVentaAnimal result = (EstadoVentaAnimal) getValue(thisTable.estadoVentaAnimalRelationship);
		Long estadoVentaAnimalId = getEstadoVentaAnimalId();
		if (result!=null) {
			if (result.getOid().equals(estadoVentaAnimalId)) {
				return result;
			}
			// Clean relationship if objects are not the same
			setValue(thisTable.estadoVentaAnimalRelationship, null);
		}
		if (estadoVentaAnimalId==null) {
			return null;
		}
		result = (EstadoVentaAnimal) EstadoVentaAnimalTable.getCurrent().findOneByPk(estadoVentaAnimalId);
		setValue(thisTable.estadoVentaAnimalRelationship, result);
		return result;
	}	
	
	public EstadoVentaAnimal getEstadoVentaAnimalWithoutFetch() {
		return (EstadoVentaAnimal) getValue(thisTable.estadoVentaAnimalRelationship);
	}
	
	
	
	/**
	 * The change name estadoReproductivo is what addChangedRelationshipField receives; the
	 * manualReproductiveState flag is not touched.
	 */
	public void setEstadoReproductivo(EstadoReproductivo estadoReproductivo) {
		if (estadoReproductivo==null) {
			setEstadoReproductivoId(null);
		} else {
			setEstadoReproductivoId(estadoReproductivo.getOid());
		}
		if (checkRelationshipFieldChanges) {
			addChangedRelationshipField("estadoReproductivo", estadoReproductivo);
		}
		setValue(thisTable.estadoReproductivoRelationship, estadoReproductivo);
	}

	/**
	 * Loads from EstadoReproductivoTable by primary key when the cache is missing or mismatched.
	 */
	public EstadoReproductivo getEstadoReproductivo() {
		EstadoReproductivo result = (EstadoReproductivo) getValue(thisTable.estadoReproductivoRelationship);
		Long estadoReproductivoId = getEstadoReproductivoId();
		if (result!=null) {
			if (result.getOid().equals(estadoReproductivoId)) {
				return result;
			}
			// Clean relationship if objects are not the same
			setValue(thisTable.estadoReproductivoRelationship, null);
		}
		if (estadoReproductivoId==null) {
			return null;
		}
		result = (EstadoReproductivo) EstadoReproductivoTable.getCurrent().findOneByPk(estadoReproductivoId);
		setValue(thisTable.estadoReproductivoRelationship, result);
		return result;
	}	
	
	public EstadoReproductivo getEstadoReproductivoWithoutFetch() {
		return (EstadoReproductivo) getValue(thisTable.estadoReproductivoRelationship);
	}
	
	
	
	/**
	 * The key comes from the object's oid, the change is recorded under estadoSalud when tracking
	 * is on, and the object is cached last.
	 */
	public void setEstadoSalud(EstadoSalud estadoSalud) {
		if (estadoSalud==null) {
			setEstadoSaludId(null);
		} else {
			setEstadoSaludId(estadoSalud.getOid());
		}
		if (checkRelationshipFieldChanges) {
			addChangedRelationshipField("estadoSalud", estadoSalud);
		}
		setValue(thisTable.estadoSaludRelationship, estadoSalud);
	}

	/**
	 * Loads from EstadoSaludTable by primary key when the cache is missing or mismatched.
	 */
	public EstadoSalud getEstadoSalud() {
		EstadoSalud result = (EstadoSalud) getValue(thisTable.estadoSaludRelationship);
		Long estadoSaludId = getEstadoSaludId();
		if (result!=null) {
			if (result.getOid().equals(estadoSaludId)) {
				return result;
			}
			// Clean relationship if objects are not the same
			setValue(thisTable.estadoSaludRelationship, null);
		}
		if (estadoSaludId==null) {
			return null;
		}
		result = (EstadoSalud) EstadoSaludTable.getCurrent().findOneByPk(estadoSaludId);
		setValue(thisTable.estadoSaludRelationship, result);
		return result;
	}	
	
	public EstadoSalud getEstadoSaludWithoutFetch() {
		return (EstadoSalud) getValue(thisTable.estadoSaludRelationship);
	}
	
	
	
	/**
	 * The id is set first, the change is recorded under compraGanado when tracking is on, and the
	 * object is cached last.
	 */
	public void setCompraGanado(CompraGanado compraGanado) {
		if (compraGanado==null) {
			setCompraGanadoId(null);
		} else {
			setCompraGanadoId(compraGanado.getOid());
		}
		if (checkRelationshipFieldChanges) {
			addChangedRelationshipField("compraGanado", compraGanado);
		}
		setValue(thisTable.compraGanadoRelationship, compraGanado);
	}

	/**
	 * Loads from CompraGanadoTable by primary key when the cache is missing or mismatched.
	 */
	public CompraGanado getCompraGanado() {
		CompraGanado result = (CompraGanado) getValue(thisTable.compraGanadoRelationship);
		Long compraGanadoId = getCompraGanadoId();
		if (result!=null) {
			if (result.getOid().equals(compraGanadoId)) {
				return result;
			}
			// Clean relationship if objects are not the same
			setValue(thisTable.compraGanadoRelationship, null);
		}
		if (compraGanadoId==null) {
			return null;
		}
		result = (CompraGanado) CompraGanadoTable.getCurrent().findOneByPk(compraGanadoId);
		setValue(thisTable.compraGanadoRelationship, result);
		return result;
	}	
	
	public CompraGanado getCompraGanadoWithoutFetch() {
		return (CompraGanado) getValue(thisTable.compraGanadoRelationship);
	}
	
	
	
	/**
	 * The id is set first, the change is recorded under ventaGanado when tracking is on, and the
	 * object is cached last.
	 */
	public void setVentaGanado(VentaGanado ventaGanado) {
		if (ventaGanado==null) {
			setVentaGanadoId(null);
		} else {
			setVentaGanadoId(ventaGanado.getOid());
		}
		if (checkRelationshipFieldChanges) {
			addChangedRelationshipField("ventaGanado", ventaGanado);
		}
		setValue(thisTable.ventaGanadoRelationship, ventaGanado);
	}

	/**
	 * Loads from VentaGanadoTable by primary key when the cache is missing or mismatched.
	 */
	public VentaGanado getVentaGanado() {
		VentaGanado result = (VentaGanado) getValue(thisTable.ventaGanadoRelationship);
		Long ventaGanadoId = getVentaGanadoId();
		if (result!=null) {
			if (result.getOid().equals(ventaGanadoId)) {
				return result;
			}
			// Clean relationship if objects are not the same
			setValue(thisTable.ventaGanadoRelationship, null);
		}
		if (ventaGanadoId==null) {
			return null;
		}
		result = (VentaGanado) VentaGanadoTable.getCurrent().findOneByPk(ventaGanadoId);
		setValue(thisTable.ventaGanadoRelationship, result);
		return result;
	}	
	
	/**
	 * Cache-only read of the sale link; no database access.
	 */
	public VentaGanado getVentaGanadoWithoutFetch() {
		return (VentaGanado) getValue(thisTable.ventaGanadoRelationship);
	}
	
	
	
	
	
	/**
	 * Replaces the cached children list as a whole, with no query. The list is recorded as a
	 * change before it is stored.
	 */
	public void setAnimalesHijoComoPadre(ArrayList<Animal> animalesHijoComoPadre) {
		if (checkRelationshipFieldChanges) {
			addChangedRelationshipField("animalesHijoComoPadre", animalesHijoComoPadre);
		}
		setValue(thisTable.animalesHijoComoPadreRelationship, animalesHijoComoPadre);
	}
	
	/**
	 * Works on the in-memory list only. When nothing is cached yet, it starts a new list holding
	 * just this child instead of loading existing rows, and getAnimalesHijoComoPadre then returns
	 * that list without querying. Call the getter first when the list should also contain children
	 * already stored.
	 */
	public void addAnimalHijoComoPadre(Animal animalHijoComoPadre) {
		ArrayList<Animal> allValues = getValueAsArray(thisTable.animalesHijoComoPadreRelationship);
		if (allValues == null) {
			allValues = new ArrayList<Animal>();
			// The new list is registered before the element is added, so the element lands in the
			// same list object that was handed to setValue.
			setValue(thisTable.animalesHijoComoPadreRelationship, allValues);
		}
		allValues.add(animalHijoComoPadre);
		if (checkRelationshipFieldChanges) {
			addChangedRelationshipField("animalesHijoComoPadre", allValues);
		}
	}
	
	/**
	 * Does nothing when the relationship has not been loaded. Otherwise ArrayList.remove drops the
	 * first element equal to the argument, and the whole list is recorded as changed even if
	 * nothing matched.
	 */
	public void removeAnimalHijoComoPadre(Animal animalHijoComoPadre) {
		ArrayList<Animal> allValues = getValueAsArray(thisTable.animalesHijoComoPadreRelationship);
		if (allValues != null) {
			allValues.remove(animalHijoComoPadre);
			if (checkRelationshipFieldChanges) {
				addChangedRelationshipField("animalesHijoComoPadre", allValues);
			}
		}
	}
	
	/**
	 * Lazy load: an unloaded relationship is fetched by the padre column when this record has an
	 * oid. A record without an oid gets a new empty list that is not stored, so adding to that
	 * returned list has no effect on the record.
	 */
	public ArrayList<Animal> getAnimalesHijoComoPadre() {
		ArrayList<Animal> result = getValueAsArray(thisTable.animalesHijoComoPadreRelationship);
		if (result == null) {
			if (getOid() != null) {
				@SuppressWarnings("unused")
				boolean curCheckRelationshipFieldChanges = checkRelationshipFieldChanges;	
				// Tracking is switched off during the load so that caching the fetched rows is not
				// recorded as a user change, and it is then restored to its previous value.
				checkRelationshipFieldChanges = false;
				result = retrieveAnimalesHijoComoPadre();
				setValue(thisTable.animalesHijoComoPadreRelationship, result);
				checkRelationshipFieldChanges = curCheckRelationshipFieldChanges;
			} else {
				result = new ArrayList<Animal>();
			}
		}
		return result;
	}
		
	/**
	 * Counts rows whose padre column equals this animal's oid with a database count and keeps the
	 * number. Later calls return that number even after the list has been changed through add or
	 * remove.
	 */
	public int getAnimalesHijoComoPadreCount() {
		if (countanimalesHijoComoPadre == null) {
	    	AnimalTable relationTable = AnimalTable.getCurrent();
	    	Criteria criteria = new Criteria(relationTable);	    	
	    	criteria.addWhereEquals(relationTable.columnPadreId, getOid());	    	
	    	countanimalesHijoComoPadre = relationTable.countWithCriteria(criteria);
		}
		return countanimalesHijoComoPadre;
	}
	
	/**
	 * Cache-only read; null means the children have not been loaded or set.
	 */
	public ArrayList<Animal> getAnimalesHijoComoPadreWithoutFetch() {
		return getValueAsArray(thisTable.animalesHijoComoPadreRelationship);
	}
	
	/**
	 * Always queries and never caches; getAnimalesHijoComoPadre is the path that stores the
	 * result.
	 */
	public ArrayList<Animal> retrieveAnimalesHijoComoPadre() {
		return AnimalTable.getCurrent().findWithColumn(AnimalTable.getCurrent().columnPadreId, getOid());
	}
	
	/**
	 * Same cache-only read as getAnimalesHijoComoPadreWithoutFetch, under a name without the get
	 * prefix.
	 */
	public ArrayList<Animal> animalesHijoComoPadreWithoutFetch() {	
		return getValueAsArray(thisTable.animalesHijoComoPadreRelationship);
	}
	
	
	
	
	/**
	 * Mother-side counterpart of setAnimalesHijoComoPadre, recorded under the name
	 * animalesHijoComoMadre.
	 */
	public void setAnimalesHijoComoMadre(ArrayList<Animal> animalesHijoComoMadre) {
		if (checkRelationshipFieldChanges) {
			addChangedRelationshipField("animalesHijoComoMadre", animalesHijoComoMadre);
		}
		setValue(thisTable.animalesHijoComoMadreRelationship, animalesHijoComoMadre);
	}
	
	/**
	 * As with the father-side add, an unloaded relationship becomes a one-element list and
	 * existing children are not fetched first.
	 */
	public void addAnimalHijoComoMadre(Animal animalHijoComoMadre) {
		ArrayList<Animal> allValues = getValueAsArray(thisTable.animalesHijoComoMadreRelationship);
		if (allValues == null) {
			allValues = new ArrayList<Animal>();
			setValue(thisTable.animalesHijoComoMadreRelationship, allValues);
		}
		allValues.add(animalHijoComoMadre);
		if (checkRelationshipFieldChanges) {
			addChangedRelationshipField("animalesHijoComoMadre", allValues);
		}
	}
	
	/**
	 * Only an already cached list is changed; an unloaded relationship stays unloaded.
	 */
	public void removeAnimalHijoComoMadre(Animal animalHijoComoMadre) {
		ArrayList<Animal> allValues = getValueAsArray(thisTable.animalesHijoComoMadreRelationship);
		if (allValues != null) {
			allValues.remove(animalHijoComoMadre);
			if (checkRelationshipFieldChanges) {
				addChangedRelationshipField("animalesHijoComoMadre", allValues);
			}
		}
	}
	
	/**
	 * Fetches children by the madre column when this record has an oid; otherwise it returns a new
	 * empty list that is not stored.
	 */
	public ArrayList<Animal> getAnimalesHijoComoMadre() {
		ArrayList<Animal> result = getValueAsArray(thisTable.animalesHijoComoMadreRelationship);
		if (result == null) {
			if (getOid() != null) {
				@SuppressWarnings("unused")
				boolean curCheckRelationshipFieldChanges = checkRelationshipFieldChanges;	
				checkRelationshipFieldChanges = false;
				result = retrieveAnimalesHijoComoMadre();
				setValue(thisTable.animalesHijoComoMadreRelationship, result);
				checkRelationshipFieldChanges = curCheckRelationshipFieldChanges;
			} else {
				result = new ArrayList<Animal>();
			}
		}
		return result;
	}
		
	/**
	 * For example, a cow with oid 12 counts animals whose madreId is 12. The first call stores the
	 * number in countanimalesHijoComoMadre, and later calls skip the query.
	 */
	public int getAnimalesHijoComoMadreCount() {
		if (countanimalesHijoComoMadre == null) {
	    	AnimalTable relationTable = AnimalTable.getCurrent();
	    	Criteria criteria = new Criteria(relationTable);	    	
	    	criteria.addWhereEquals(relationTable.columnMadreId, getOid());	    	
	    	countanimalesHijoComoMadre = relationTable.countWithCriteria(criteria);
		}
		return countanimalesHijoComoMadre;
	}
	
	public ArrayList<Animal> getAnimalesHijoComoMadreWithoutFetch() {
		return getValueAsArray(thisTable.animalesHijoComoMadreRelationship);
	}
	
	/**
	 * Uncached query on AnimalTable's madre column for this animal's oid.
	 */
	public ArrayList<Animal> retrieveAnimalesHijoComoMadre() {
		return AnimalTable.getCurrent().findWithColumn(AnimalTable.getCurrent().columnMadreId, getOid());
	}
	
	public ArrayList<Animal> animalesHijoComoMadreWithoutFetch() {	
		return getValueAsArray(thisTable.animalesHijoComoMadreRelationship);
	}
	
	
	
	
	/**
	 * Keyed on AlertaAnimalTable's animal column, a link separate from the two single alerts held
	 * in alertaInseminacionAnimal and alertaFallecimientoAnimal.
	 */
	public void setAlertasAnimal(ArrayList<AlertaAnimal> alertasAnimal) {
		if (checkRelationshipFieldChanges) {
			addChangedRelationshipField("alertasAnimal", alertasAnimal);
		}
		setValue(thisTable.alertasAnimalRelationship, alertasAnimal);
	}
	
	/**
	 * ArrayList allows duplicates, so adding the same alert twice stores it twice in the cached
	 * list.
	 */
	public void addAlertaAnimal(AlertaAnimal alertaAnimal) {
		ArrayList<AlertaAnimal> allValues = getValueAsArray(thisTable.alertasAnimalRelationship);
		if (allValues == null) {
			allValues = new ArrayList<AlertaAnimal>();
			setValue(thisTable.alertasAnimalRelationship, allValues);
		}
		allValues.add(alertaAnimal);
		if (checkRelationshipFieldChanges) {
			addChangedRelationshipField("alertasAnimal", allValues);
		}
	}
	
	/**
	 * Which alert is removed depends on AlertaAnimal's equals; only the first match goes.
	 */
	public void removeAlertaAnimal(AlertaAnimal alertaAnimal) {
		ArrayList<AlertaAnimal> allValues = getValueAsArray(thisTable.alertasAnimalRelationship);
		if (allValues != null) {
			allValues.remove(alertaAnimal);
			if (checkRelationshipFieldChanges) {
				addChangedRelationshipField("alertasAnimal", allValues);
			}
		}
	}
	
	/**
	 * Loads alerts by the animal column on first access; the fetched list is then stored and
	 * returned on later calls.
	 */
	public ArrayList<AlertaAnimal> getAlertasAnimal() {
		ArrayList<AlertaAnimal> result = getValueAsArray(thisTable.alertasAnimalRelationship);
		if (result == null) {
			if (getOid() != null) {
				@SuppressWarnings("unused")
				boolean curCheckRelationshipFieldChanges = checkRelationshipFieldChanges;	
				checkRelationshipFieldChanges = false;
				result = retrieveAlertasAnimal();
				setValue(thisTable.alertasAnimalRelationship, result);
				checkRelationshipFieldChanges = curCheckRelationshipFieldChanges;
			} else {
				result = new ArrayList<AlertaAnimal>();
			}
		}
		return result;
	}
		
	/**
	 * Counted with a Criteria on AlertaAnimalTable's animal column equal to this animal's oid,
	 * then kept in countalertasAnimal.
	 */
	public int getAlertasAnimalCount() {
		if (countalertasAnimal == null) {
	    	AlertaAnimalTable relationTable = AlertaAnimalTable.getCurrent();
	    	Criteria criteria = new Criteria(relationTable);	    	
	    	criteria.addWhereEquals(relationTable.columnAnimalId, getOid());	    	
	    	countalertasAnimal = relationTable.countWithCriteria(criteria);
		}
		return countalertasAnimal;
	}
	
	public ArrayList<AlertaAnimal> getAlertasAnimalWithoutFetch() {
		return getValueAsArray(thisTable.alertasAnimalRelationship);
	}
	
	/**
	 * Uncached query on AlertaAnimalTable's animal column for this animal's oid.
	 */
	public ArrayList<AlertaAnimal> retrieveAlertasAnimal() {
		return AlertaAnimalTable.getCurrent().findWithColumn(AlertaAnimalTable.getCurrent().columnAnimalId, getOid());
	}
	
	public ArrayList<AlertaAnimal> alertasAnimalWithoutFetch() {	
		return getValueAsArray(thisTable.alertasAnimalRelationship);
	}
	
	
	
	
	/**
	 * Replaces the whole weight list; the list passed in is recorded as a change before it is
	 * stored.
	 */
	public void setPesosAnimal(ArrayList<PesoAnimal> pesosAnimal) {
		if (checkRelationshipFieldChanges) {
			addChangedRelationshipField("pesosAnimal", pesosAnimal);
		}
		setValue(thisTable.pesosAnimalRelationship, pesosAnimal);
	}
	
	/**
	 * Appends to the cached weight list, creating a one-element list when none is cached.
	 */
	public void addPesoAnimal(PesoAnimal pesoAnimal) {
		ArrayList<PesoAnimal> allValues = getValueAsArray(thisTable.pesosAnimalRelationship);
		if (allValues == null) {
			allValues = new ArrayList<PesoAnimal>();
			setValue(thisTable.pesosAnimalRelationship, allValues);
		}
		allValues.add(pesoAnimal);
		if (checkRelationshipFieldChanges) {
			addChangedRelationshipField("pesosAnimal", allValues);
		}
	}
	
	/**
	 * Does nothing if the weights were never loaded or set.
	 */
	public void removePesoAnimal(PesoAnimal pesoAnimal) {
		ArrayList<PesoAnimal> allValues = getValueAsArray(thisTable.pesosAnimalRelationship);
		if (allValues != null) {
			allValues.remove(pesoAnimal);
			if (checkRelationshipFieldChanges) {
				addChangedRelationshipField("pesosAnimal", allValues);
			}
		}
	}
	
	/**
	 * Loads weights by PesoAnimalTable's animal column when this record has an oid, with change
	 * tracking paused during the load.
	 */
	public ArrayList<PesoAnimal> getPesosAnimal() {
		ArrayList<PesoAnimal> result = getValueAsArray(thisTable.pesosAnimalRelationship);
		if (result == null) {
			if (getOid() != null) {
				@SuppressWarnings("unused")
				boolean curCheckRelationshipFieldChanges = checkRelationshipFieldChanges;	
				checkRelationshipFieldChanges = false;
				result = retrievePesosAnimal();
				setValue(thisTable.pesosAnimalRelationship, result);
				checkRelationshipFieldChanges = curCheckRelationshipFieldChanges;
			} else {
				result = new ArrayList<PesoAnimal>();
			}
		}
		return result;
	}
		
	/**
	 * First call runs a count query on PesoAnimalTable; later calls return countpesosAnimal.
	 */
	public int getPesosAnimalCount() {
		if (countpesosAnimal == null) {
	    	PesoAnimalTable relationTable = PesoAnimalTable.getCurrent();
	    	Criteria criteria = new Criteria(relationTable);	    	
	    	criteria.addWhereEquals(relationTable.columnAnimalId, getOid());	    	
	    	countpesosAnimal = relationTable.countWithCriteria(criteria);
		}
		return countpesosAnimal;
	}
	
	public ArrayList<PesoAnimal> getPesosAnimalWithoutFetch() {
		return getValueAsArray(thisTable.pesosAnimalRelationship);
	}
	
	public ArrayList<PesoAnimal> retrievePesosAnimal() {
		return PesoAnimalTable.getCurrent().findWithColumn(PesoAnimalTable.getCurrent().columnAnimalId, getOid());
	}
	
	public ArrayList<PesoAnimal> pesosAnimalWithoutFetch() {	
		return getValueAsArray(thisTable.pesosAnimalRelationship);
	}
	
	
	
	
	/**
	 * Inseminations where this animal is in the animal column. The Toro variant below matches the
	 * bull column of the same table, so one row with animal A and bull B appears in A's list here
	 * and in B's Toro list.
	 */
	public void setInseminacionesAnimal(ArrayList<InseminacionAnimal> inseminacionesAnimal) {
		if (checkRelationshipFieldChanges) {
			addChangedRelationshipField("inseminacionesAnimal", inseminacionesAnimal);
		}
		setValue(thisTable.inseminacionesAnimalRelationship, inseminacionesAnimal);
	}
	
	/**
	 * A new list is started and registered when none is cached, then the insemination is appended.
	 */
	public void addInseminacionAnimal(InseminacionAnimal inseminacionAnimal) {
		ArrayList<InseminacionAnimal> allValues = getValueAsArray(thisTable.inseminacionesAnimalRelationship);
		if (allValues == null) {
			allValues = new ArrayList<InseminacionAnimal>();
			setValue(thisTable.inseminacionesAnimalRelationship, allValues);
		}
		allValues.add(inseminacionAnimal);
		if (checkRelationshipFieldChanges) {
			addChangedRelationshipField("inseminacionesAnimal", allValues);
		}
	}
	
	public void removeInseminacionAnimal(InseminacionAnimal inseminacionAnimal) {
		ArrayList<InseminacionAnimal> allValues = getValueAsArray(thisTable.inseminacionesAnimalRelationship);
		if (allValues != null) {
			allValues.remove(inseminacionAnimal);
			if (checkRelationshipFieldChanges) {
				addChangedRelationshipField("inseminacionesAnimal", allValues);
			}
		}
	}
	
	/**
	 * Fetches by InseminacionAnimalTable's animal column on first access when an oid exists.
	 */
	public ArrayList<InseminacionAnimal> getInseminacionesAnimal() {
		ArrayList<InseminacionAnimal> result = getValueAsArray(thisTable.inseminacionesAnimalRelationship);
		if (result == null) {
			if (getOid() != null) {
				@SuppressWarnings("unused")
				boolean curCheckRelationshipFieldChanges = checkRelationshipFieldChanges;	
				checkRelationshipFieldChanges = false;
				result = retrieveInseminacionesAnimal();
				setValue(thisTable.inseminacionesAnimalRelationship, result);
				checkRelationshipFieldChanges = curCheckRelationshipFieldChanges;
			} else {
				result = new ArrayList<InseminacionAnimal>();
			}
		}
		return result;
	}
		
	/**
	 * Counted on the animal column, so inseminations where this animal is only the bull are not
	 * included.
	 */
	public int getInseminacionesAnimalCount() {
		if (countinseminacionesAnimal == null) {
	    	InseminacionAnimalTable relationTable = InseminacionAnimalTable.getCurrent();
	    	Criteria criteria = new Criteria(relationTable);	    	
	    	criteria.addWhereEquals(relationTable.columnAnimalId, getOid());	    	
	    	countinseminacionesAnimal = relationTable.countWithCriteria(criteria);
		}
		return countinseminacionesAnimal;
	}
	
	public ArrayList<InseminacionAnimal> getInseminacionesAnimalWithoutFetch() {
		return getValueAsArray(thisTable.inseminacionesAnimalRelationship);
	}
	
	public ArrayList<InseminacionAnimal> retrieveInseminacionesAnimal() {
		return InseminacionAnimalTable.getCurrent().findWithColumn(InseminacionAnimalTable.getCurrent().columnAnimalId, getOid());
	}
	
	public ArrayList<InseminacionAnimal> inseminacionesAnimalWithoutFetch() {	
		return getValueAsArray(thisTable.inseminacionesAnimalRelationship);
	}
	
	
	
	
	/**
	 * The bull-side list, recorded under the name inseminacionesAnimalToro.
	 */
	public void setInseminacionesAnimalToro(ArrayList<InseminacionAnimal> inseminacionesAnimalToro) {
		if (checkRelationshipFieldChanges) {
			addChangedRelationshipField("inseminacionesAnimalToro", inseminacionesAnimalToro);
		}
		setValue(thisTable.inseminacionesAnimalToroRelationship, inseminacionesAnimalToro);
	}
	
	/**
	 * Appends to the bull-side cache only; the animal-side inseminaciones list is not touched.
	 */
	public void addInseminacionAnimalToro(InseminacionAnimal inseminacionAnimalToro) {
		ArrayList<InseminacionAnimal> allValues = getValueAsArray(thisTable.inseminacionesAnimalToroRelationship);
		if (allValues == null) {
			allValues = new ArrayList<InseminacionAnimal>();
			setValue(thisTable.inseminacionesAnimalToroRelationship, allValues);
		}
		allValues.add(inseminacionAnimalToro);
		if (checkRelationshipFieldChanges) {
			addChangedRelationshipField("inseminacionesAnimalToro", allValues);
		}
	}
	
	public void removeInseminacionAnimalToro(InseminacionAnimal inseminacionAnimalToro) {
		ArrayList<InseminacionAnimal> allValues = getValueAsArray(thisTable.inseminacionesAnimalToroRelationship);
		if (allValues != null) {
			allValues.remove(inseminacionAnimalToro);
			if (checkRelationshipFieldChanges) {
				addChangedRelationshipField("inseminacionesAnimalToro", allValues);
			}
		}
	}
	
	/**
	 * Fetches by columnToroInseminadoId when an oid exists; a record without an oid gets an
	 * unstored empty list.
	 */
	public ArrayList<InseminacionAnimal> getInseminacionesAnimalToro() {
		ArrayList<InseminacionAnimal> result = getValueAsArray(thisTable.inseminacionesAnimalToroRelationship);
		if (result == null) {
			if (getOid() != null) {
				@SuppressWarnings("unused")
				boolean curCheckRelationshipFieldChanges = checkRelationshipFieldChanges;	
				checkRelationshipFieldChanges = false;
				result = retrieveInseminacionesAnimalToro();
				setValue(thisTable.inseminacionesAnimalToroRelationship, result);
				checkRelationshipFieldChanges = curCheckRelationshipFieldChanges;
			} else {
				result = new ArrayList<InseminacionAnimal>();
			}
		}
		return result;
	}
		
	/**
	 * Counts rows whose bull column equals this animal's oid, then keeps the number in
	 * countinseminacionesAnimalToro.
	 */
	public int getInseminacionesAnimalToroCount() {
		if (countinseminacionesAnimalToro == null) {
	    	InseminacionAnimalTable relationTable = InseminacionAnimalTable.getCurrent();
	    	Criteria criteria = new Criteria(relationTable);	    	
	    	criteria.addWhereEquals(relationTable.columnToroInseminadoId, getOid());	    	
	    	countinseminacionesAnimalToro = relationTable.countWithCriteria(criteria);
		}
		return countinseminacionesAnimalToro;
	}
	
	public ArrayList<InseminacionAnimal> getInseminacionesAnimalToroWithoutFetch() {
		return getValueAsArray(thisTable.inseminacionesAnimalToroRelationship);
	}
	
	/**
	 * Uncached query on the bull column.
	 */
	public ArrayList<InseminacionAnimal> retrieveInseminacionesAnimalToro() {
		return InseminacionAnimalTable.getCurrent().findWithColumn(InseminacionAnimalTable.getCurrent().columnToroInseminadoId, getOid());
	}
	
	public ArrayList<InseminacionAnimal> inseminacionesAnimalToroWithoutFetch() {	
		return getValueAsArray(thisTable.inseminacionesAnimalToroRelationship);
	}
	
	
	
	
	/**
	 * PartoAnimal rows matched by their animal column; kept separately from the single parto link
	 * set by setParto.
	 */
	public void setPartosAnimalesAnimal(ArrayList<PartoAnimal> partosAnimalesAnimal) {
		if (checkRelationshipFieldChanges) {
			addChangedRelationshipField("partosAnimalesAnimal", partosAnimalesAnimal);
		}
		setValue(thisTable.partosAnimalesAnimalRelationship, partosAnimalesAnimal);
	}
	
	/**
	 * Creates and registers a list on first use, then appends; earlier rows are not fetched.
	 */
	public void addPartoAnimalAnimal(PartoAnimal partoAnimalAnimal) {
		ArrayList<PartoAnimal> allValues = getValueAsArray(thisTable.partosAnimalesAnimalRelationship);
		if (allValues == null) {
			allValues = new ArrayList<PartoAnimal>();
			setValue(thisTable.partosAnimalesAnimalRelationship, allValues);
		}
		allValues.add(partoAnimalAnimal);
		if (checkRelationshipFieldChanges) {
			addChangedRelationshipField("partosAnimalesAnimal", allValues);
		}
	}
	
	public void removePartoAnimalAnimal(PartoAnimal partoAnimalAnimal) {
		ArrayList<PartoAnimal> allValues = getValueAsArray(thisTable.partosAnimalesAnimalRelationship);
		if (allValues != null) {
			allValues.remove(partoAnimalAnimal);
			if (checkRelationshipFieldChanges) {
				addChangedRelationshipField("partosAnimalesAnimal", allValues);
			}
		}
	}
	
	/**
	 * Lazily fetched through retrievePartosAnimalesAnimal, with tracking paused and then restored.
	 */
	public ArrayList<PartoAnimal> getPartosAnimalesAnimal() {
		ArrayList<PartoAnimal> result = getValueAsArray(thisTable.partosAnimalesAnimalRelationship);
		if (result == null) {
			if (getOid() != null) {
				@SuppressWarnings("unused")
				boolean curCheckRelationshipFieldChanges = checkRelationshipFieldChanges;	
				checkRelationshipFieldChanges = false;
				result = retrievePartosAnimalesAnimal();
				setValue(thisTable.partosAnimalesAnimalRelationship, result);
				checkRelationshipFieldChanges = curCheckRelationshipFieldChanges;
			} else {
				result = new ArrayList<PartoAnimal>();
			}
		}
		return result;
	}
		
	/**
	 * Counted on PartoAnimalTable's animal column and cached in countpartosAnimalesAnimal.
	 */
	public int getPartosAnimalesAnimalCount() {
		if (countpartosAnimalesAnimal == null) {
	    	PartoAnimalTable relationTable = PartoAnimalTable.getCurrent();
	    	Criteria criteria = new Criteria(relationTable);	    	
	    	criteria.addWhereEquals(relationTable.columnAnimalId, getOid());	    	
	    	countpartosAnimalesAnimal = relationTable.countWithCriteria(criteria);
		}
		return countpartosAnimalesAnimal;
	}
	
	public ArrayList<PartoAnimal> getPartosAnimalesAnimalWithoutFetch() {
		return getValueAsArray(thisTable.partosAnimalesAnimalRelationship);
	}
	
	public ArrayList<PartoAnimal> retrievePartosAnimalesAnimal() {
		return PartoAnimalTable.getCurrent().findWithColumn(PartoAnimalTable.getCurrent().columnAnimalId, getOid());
	}
	
	public ArrayList<PartoAnimal> partosAnimalesAnimalWithoutFetch() {	
		return getValueAsArray(thisTable.partosAnimalesAnimalRelationship);
	}
	
	
	
	
	/**
	 * Replaces the cached checkup list; recorded under chequeosAnimal when tracking is on.
	 */
	public void setChequeosAnimal(ArrayList<ChequeoAnimal> chequeosAnimal) {
		if (checkRelationshipFieldChanges) {
			addChangedRelationshipField("chequeosAnimal", chequeosAnimal);
		}
		setValue(thisTable.chequeosAnimalRelationship, chequeosAnimal);
	}
	
	/**
	 * Appends to the cached checkup list, creating and registering a new one when none is cached.
	 */
	public void addChequeoAnimal(ChequeoAnimal chequeoAnimal) {
		ArrayList<ChequeoAnimal> allValues = getValueAsArray(thisTable.chequeosAnimalRelationship);
		if (allValues == null) {
			allValues = new ArrayList<ChequeoAnimal>();
			setValue(thisTable.chequeosAnimalRelationship, allValues);
		}
		allValues.add(chequeoAnimal);
		if (checkRelationshipFieldChanges) {
			addChangedRelationshipField("chequeosAnimal", allValues);
		}
	}
	
	public void removeChequeoAnimal(ChequeoAnimal chequeoAnimal) {
		ArrayList<ChequeoAnimal> allValues = getValueAsArray(thisTable.chequeosAnimalRelationship);
		if (allValues != null) {
			allValues.remove(chequeoAnimal);
			if (checkRelationshipFieldChanges) {
				addChangedRelationshipField("chequeosAnimal", allValues);
			}
		}
	}
	
	/**
	 * On first access with an oid, checkups are read by the animal column and stored.
	 */
	public ArrayList<ChequeoAnimal> getChequeosAnimal() {
		ArrayList<ChequeoAnimal> result = getValueAsArray(thisTable.chequeosAnimalRelationship);
		if (result == null) {
			if (getOid() != null) {
				@SuppressWarnings("unused")
				boolean curCheckRelationshipFieldChanges = checkRelationshipFieldChanges;	
				checkRelationshipFieldChanges = false;
				result = retrieveChequeosAnimal();
				setValue(thisTable.chequeosAnimalRelationship, result);
				checkRelationshipFieldChanges = curCheckRelationshipFieldChanges;
			} else {
				result = new ArrayList<ChequeoAnimal>();
			}
		}
		return result;
	}
		
	/**
	 * Database count on ChequeoAnimalTable, kept in countchequeosAnimal after the first call.
	 */
	public int getChequeosAnimalCount() {
		if (countchequeosAnimal == null) {
	    	ChequeoAnimalTable relationTable = ChequeoAnimalTable.getCurrent();
	    	Criteria criteria = new Criteria(relationTable);	    	
	    	criteria.addWhereEquals(relationTable.columnAnimalId, getOid());	    	
	    	countchequeosAnimal = relationTable.countWithCriteria(criteria);
		}
		return countchequeosAnimal;
	}
	
	public ArrayList<ChequeoAnimal> getChequeosAnimalWithoutFetch() {
		return getValueAsArray(thisTable.chequeosAnimalRelationship);
	}
	
	public ArrayList<ChequeoAnimal> retrieveChequeosAnimal() {
		return ChequeoAnimalTable.getCurrent().findWithColumn(ChequeoAnimalTable.getCurrent().columnAnimalId, getOid());
	}
	
	public ArrayList<ChequeoAnimal> chequeosAnimalWithoutFetch() {	
		return getValueAsArray(thisTable.chequeosAnimalRelationship);
	}
	
	
	
	
	/**
	 * Replaces the cached abort list; the change name is abortosAnimal.
	 */
	public void setAbortosAnimal(ArrayList<AbortoAnimal> abortosAnimal) {
		if (checkRelationshipFieldChanges) {
			addChangedRelationshipField("abortosAnimal", abortosAnimal);
		}
		setValue(thisTable.abortosAnimalRelationship, abortosAnimal);
	}
	
	public void addAbortoAnimal(AbortoAnimal abortoAnimal) {
		ArrayList<AbortoAnimal> allValues = getValueAsArray(thisTable.abortosAnimalRelationship);
		if (allValues == null) {
			allValues = new ArrayList<AbortoAnimal>();
			setValue(thisTable.abortosAnimalRelationship, allValues);
		}
		allValues.add(abortoAnimal);
		if (checkRelationshipFieldChanges) {
			addChangedRelationshipField("abortosAnimal", allValues);
		}
	}
	
	/**
	 * Removes the first equal element from the cached list; the whole list is then passed to
	 * change tracking.
	 */
	public void removeAbortoAnimal(AbortoAnimal abortoAnimal) {
		ArrayList<AbortoAnimal> allValues = getValueAsArray(thisTable.abortosAnimalRelationship);
		if (allValues != null) {
			allValues.remove(abortoAnimal);
			if (checkRelationshipFieldChanges) {
				addChangedRelationshipField("abortosAnimal", allValues);
			}
		}
	}
	
	/**
	 * Reads from AbortoAnimalTable by the animal column on first access when this record has an
	 * oid.
	 */
	public ArrayList<AbortoAnimal> getAbortosAnimal() {
		ArrayList<AbortoAnimal> result = getValueAsArray(thisTable.abortosAnimalRelationship);
		if (result == null) {
			if (getOid() != null) {
				@SuppressWarnings("unused")
				boolean curCheckRelationshipFieldChanges = checkRelationshipFieldChanges;	
				checkRelationshipFieldChanges = false;
				result = retrieveAbortosAnimal();
				setValue(thisTable.abortosAnimalRelationship, result);
				checkRelationshipFieldChanges = curCheckRelationshipFieldChanges;
			} else {
				result = new ArrayList<AbortoAnimal>();
			}
		}
		return result;
	}
		
	/**
	 * First call queries and stores countabortosAnimal; later calls reuse it.
	 */
	public int getAbortosAnimalCount() {
		if (countabortosAnimal == null) {
	    	AbortoAnimalTable relationTable = AbortoAnimalTable.getCurrent();
	    	Criteria criteria = new Criteria(relationTable);	    	
	    	criteria.addWhereEquals(relationTable.columnAnimalId, getOid());	    	
	    	countabortosAnimal = relationTable.countWithCriteria(criteria);
		}
		return countabortosAnimal;
	}
	
	public ArrayList<AbortoAnimal> getAbortosAnimalWithoutFetch() {
		return getValueAsArray(thisTable.abortosAnimalRelationship);
	}
	
	public ArrayList<AbortoAnimal> retrieveAbortosAnimal() {
		return AbortoAnimalTable.getCurrent().findWithColumn(AbortoAnimalTable.getCurrent().columnAnimalId, getOid());
	}
	
	public ArrayList<AbortoAnimal> abortosAnimalWithoutFetch() {	
		return getValueAsArray(thisTable.abortosAnimalRelationship);
	}
	
	
	
	
	/**
	 * Replaces the cached treatment list; recorded under tratamientosAnimal when tracking is on.
	 */
	public void setTratamientosAnimal(ArrayList<TratamientoAnimal> tratamientosAnimal) {
		if (checkRelationshipFieldChanges) {
			addChangedRelationshipField("tratamientosAnimal", tratamientosAnimal);
		}
		setValue(thisTable.tratamientosAnimalRelationship, tratamientosAnimal);
	}
	
	/**
	 * Appends to the cached treatment list; with nothing cached, the new list holds only this
	 * treatment.
	 */
	public void addTratamientoAnimal(TratamientoAnimal tratamientoAnimal) {
		ArrayList<TratamientoAnimal> allValues = getValueAsArray(thisTable.tratamientosAnimalRelationship);
		if (allValues == null) {
			allValues = new ArrayList<TratamientoAnimal>();
			setValue(thisTable.tratamientosAnimalRelationship, allValues);
		}
		allValues.add(tratamientoAnimal);
		if (checkRelationshipFieldChanges) {
			addChangedRelationshipField("tratamientosAnimal", allValues);
		}
	}
	
	public void removeTratamientoAnimal(TratamientoAnimal tratamientoAnimal) {
		ArrayList<TratamientoAnimal> allValues = getValueAsArray(thisTable.tratamientosAnimalRelationship);
		if (allValues != null) {
			allValues.remove(tratamientoAnimal);
			if (checkRelationshipFieldChanges) {
				addChangedRelationshipField("tratamientosAnimal", allValues);
			}
		}
	}
	
	/**
	 * Loads treatments by the animal column on first access, pausing change tracking during the
	 * load.
	 */
	public ArrayList<TratamientoAnimal> getTratamientosAnimal() {
		ArrayList<TratamientoAnimal> result = getValueAsArray(thisTable.tratamientosAnimalRelationship);
		if (result == null) {
			if (getOid() != null) {
				@SuppressWarnings("unused")
				boolean curCheckRelationshipFieldChanges = checkRelationshipFieldChanges;	
				checkRelationshipFieldChanges = false;
				result = retrieveTratamientosAnimal();
				setValue(thisTable.tratamientosAnimalRelationship, result);
				checkRelationshipFieldChanges = curCheckRelationshipFieldChanges;
			} else {
				result = new ArrayList<TratamientoAnimal>();
			}
		}
		return result;
	}
		
	/**
	 * Counted once through TratamientoAnimalTable and then held in counttratamientosAnimal.
	 */
	public int getTratamientosAnimalCount() {
		if (counttratamientosAnimal == null) {
	    	TratamientoAnimalTable relationTable = TratamientoAnimalTable.getCurrent();
	    	Criteria criteria = new Criteria(relationTable);	    	
	    	criteria.addWhereEquals(relationTable.columnAnimalId, getOid());	    	
	    	counttratamientosAnimal = relationTable.countWithCriteria(criteria);
		}
		return counttratamientosAnimal;
	}
	
	public ArrayList<TratamientoAnimal> getTratamientosAnimalWithoutFetch() {
		return getValueAsArray(thisTable.tratamientosAnimalRelationship);
	}
	
	public ArrayList<TratamientoAnimal> retrieveTratamientosAnimal() {
		return TratamientoAnimalTable.getCurrent().findWithColumn(TratamientoAnimalTable.getCurrent().columnAnimalId, getOid());
	}
	
	public ArrayList<TratamientoAnimal> tratamientosAnimalWithoutFetch() {	
		return getValueAsArray(thisTable.tratamientosAnimalRelationship);
	}
	
	
	
	
	/**
	 * Replaces the cached vaccination list; recorded under vacunasAnimal when tracking is on.
	 */
	public void setVacunasAnimal(ArrayList<VacunaAnimal> vacunasAnimal) {
		if (checkRelationshipFieldChanges) {
			addChangedRelationshipField("vacunasAnimal", vacunasAnimal);
		}
		setValue(thisTable.vacunasAnimalRelationship, vacunasAnimal);
	}
	
	public void addVacunaAnimal(VacunaAnimal vacunaAnimal) {
		ArrayList<VacunaAnimal> allValues = getValueAsArray(thisTable.vacunasAnimalRelationship);
		if (allValues == null) {
			allValues = new ArrayList<VacunaAnimal>();
			setValue(thisTable.vacunasAnimalRelationship, allValues);
		}
		allValues.add(vacunaAnimal);
		if (checkRelationshipFieldChanges) {
			addChangedRelationshipField("vacunasAnimal", allValues);
		}
	}
	
	/**
	 * Leaves an unloaded relationship as it is; only an already cached list is changed.
	 */
	public void removeVacunaAnimal(VacunaAnimal vacunaAnimal) {
		ArrayList<VacunaAnimal> allValues = getValueAsArray(thisTable.vacunasAnimalRelationship);
		if (allValues != null) {
			allValues.remove(vacunaAnimal);
			if (checkRelationshipFieldChanges) {
				addChangedRelationshipField("vacunasAnimal", allValues);
			}
		}
	}
	
	/**
	 * Loads vaccinations by the animal column on first access when an oid exists.
	 */
	public ArrayList<VacunaAnimal> getVacunasAnimal() {
		ArrayList<VacunaAnimal> result = getValueAsArray(thisTable.vacunasAnimalRelationship);
		if (result == null) {
			if (getOid() != null) {
				@SuppressWarnings("unused")
				boolean curCheckRelationshipFieldChanges = checkRelationshipFieldChanges;	
				checkRelationshipFieldChanges = false;
				result = retrieveVacunasAnimal();
				setValue(thisTable.vacunasAnimalRelationship, result);
				checkRelationshipFieldChanges = curCheckRelationshipFieldChanges;
			} else {
				result = new ArrayList<VacunaAnimal>();
			}
		}
		return result;
	}
		
	/**
	 * First call counts VacunaAnimalTable rows for this oid; later calls return the stored count.
	 */
	public int getVacunasAnimalCount() {
		if (countvacunasAnimal == null) {
	    	VacunaAnimalTable relationTable = VacunaAnimalTable.getCurrent();
	    	Criteria criteria = new Criteria(relationTable);	    	
	    	criteria.addWhereEquals(relationTable.columnAnimalId, getOid());	    	
	    	countvacunasAnimal = relationTable.countWithCriteria(criteria);
		}
		return countvacunasAnimal;
	}
	
	public ArrayList<VacunaAnimal> getVacunasAnimalWithoutFetch() {
		return getValueAsArray(thisTable.vacunasAnimalRelationship);
	}
	
	public ArrayList<VacunaAnimal> retrieveVacunasAnimal() {
		return VacunaAnimalTable.getCurrent().findWithColumn(VacunaAnimalTable.getCurrent().columnAnimalId, getOid());
	}
	
	public ArrayList<VacunaAnimal> vacunasAnimalWithoutFetch() {	
		return getValueAsArray(thisTable.vacunasAnimalRelationship);
	}
	
	
	
	
	/**
	 * Replaces the cached mastitis list; the change name is mastitisAnimales.
	 */
	public void setMastitisAnimales(ArrayList<MastitisAnimal> mastitisAnimales) {
		if (checkRelationshipFieldChanges) {
			addChangedRelationshipField("mastitisAnimales", mastitisAnimales);
		}
		setValue(thisTable.mastitisAnimalesRelationship, mastitisAnimales);
	}
	
	/**
	 * Appends to the cached list, or to a newly registered one when nothing is cached.
	 */
	public void addMastitisAnimal(MastitisAnimal mastitisAnimal) {
		ArrayList<MastitisAnimal> allValues = getValueAsArray(thisTable.mastitisAnimalesRelationship);
		if (allValues == null) {
			allValues = new ArrayList<MastitisAnimal>();
			setValue(thisTable.mastitisAnimalesRelationship, allValues);
		}
		allValues.add(mastitisAnimal);
		if (checkRelationshipFieldChanges) {
			addChangedRelationshipField("mastitisAnimales", allValues);
		}
	}
	
	public void removeMastitisAnimal(MastitisAnimal mastitisAnimal) {
		ArrayList<MastitisAnimal> allValues = getValueAsArray(thisTable.mastitisAnimalesRelationship);
		if (allValues != null) {
			allValues.remove(mastitisAnimal);
			if (checkRelationshipFieldChanges) {
				addChangedRelationshipField("mastitisAnimales", allValues);
			}
		}
	}
	
	/**
	 * Fetches from MastitisAnimalTable by the animal column on first access when an oid exists.
	 */
	public ArrayList<MastitisAnimal> getMastitisAnimales() {
		ArrayList<MastitisAnimal> result = getValueAsArray(thisTable.mastitisAnimalesRelationship);
		if (result == null) {
			if (getOid() != null) {
				@SuppressWarnings("unused")
				boolean curCheckRelationshipFieldChanges = checkRelationshipFieldChanges;	
				checkRelationshipFieldChanges = false;
				result = retrieveMastitisAnimales();
				setValue(thisTable.mastitisAnimalesRelationship, result);
				checkRelationshipFieldChanges = curCheckRelationshipFieldChanges;
			} else {
				result = new ArrayList<MastitisAnimal>();
			}
		}
		return result;
	}
		
	/**
	 * Count cached in countmastitisAnimales after the first database count.
	 */
	public int getMastitisAnimalesCount() {
		if (countmastitisAnimales == null) {
	    	MastitisAnimalTable relationTable = MastitisAnimalTable.getCurrent();
	    	Criteria criteria = new Criteria(relationTable);	    	
	    	criteria.addWhereEquals(relationTable.columnAnimalId, getOid());	    	
	    	countmastitisAnimales = relationTable.countWithCriteria(criteria);
		}
		return countmastitisAnimales;
	}
	
	public ArrayList<MastitisAnimal> getMastitisAnimalesWithoutFetch() {
		return getValueAsArray(thisTable.mastitisAnimalesRelationship);
	}
	
	public ArrayList<MastitisAnimal> retrieveMastitisAnimales() {
		return MastitisAnimalTable.getCurrent().findWithColumn(MastitisAnimalTable.getCurrent().columnAnimalId, getOid());
	}
	
	public ArrayList<MastitisAnimal> mastitisAnimalesWithoutFetch() {	
		return getValueAsArray(thisTable.mastitisAnimalesRelationship);
	}
	
	
	
	
	/**
	 * Replaces the cached lactation list; recorded under lactanciasAnimal when tracking is on.
	 */
	public void setLactanciasAnimal(ArrayList<LactanciaAnimal> lactanciasAnimal) {
		if (checkRelationshipFieldChanges) {
			addChangedRelationshipField("lactanciasAnimal", lactanciasAnimal);
		}
		setValue(thisTable.lactanciasAnimalRelationship, lactanciasAnimal);
	}
	
	/**
	 * Appends to the cached lactation list; existing database rows are not loaded first.
	 */
	public void addLactanciaAnimal(LactanciaAnimal lactanciaAnimal) {
		ArrayList<LactanciaAnimal> allValues = getValueAsArray(thisTable.lactanciasAnimalRelationship);
		if (allValues == null) {
			allValues = new ArrayList<LactanciaAnimal>();
			setValue(thisTable.lactanciasAnimalRelationship, allValues);
		}
		allValues.add(lactanciaAnimal);
		if (checkRelationshipFieldChanges) {
			addChangedRelationshipField("lactanciasAnimal", allValues);
		}
	}
	
	public void removeLactanciaAnimal(LactanciaAnimal lactanciaAnimal) {
		ArrayList<LactanciaAnimal> allValues = getValueAsArray(thisTable.lactanciasAnimalRelationship);
		if (allValues != null) {
			allValues.remove(lactanciaAnimal);
			if (checkRelationshipFieldChanges) {
				addChangedRelationshipField("lactanciasAnimal", allValues);
			}
		}
	}
	
	/**
	 * Fetches lactations by the animal column on first access, storing the result for later calls.
	 */
	public ArrayList<LactanciaAnimal> getLactanciasAnimal() {
		ArrayList<LactanciaAnimal> result = getValueAsArray(thisTable.lactanciasAnimalRelationship);
		if (result == null) {
			if (getOid() != null) {
				@SuppressWarnings("unused")
				boolean curCheckRelationshipFieldChanges = checkRelationshipFieldChanges;	
				checkRelationshipFieldChanges = false;
				result = retrieveLactanciasAnimal();
				setValue(thisTable.lactanciasAnimalRelationship, result);
				checkRelationshipFieldChanges = curCheckRelationshipFieldChanges;
			} else {
				result = new ArrayList<LactanciaAnimal>();
			}
		}
		return result;
	}
		
	/**
	 * Count queried once through LactanciaAnimalTable, then returned from countlactanciasAnimal.
	 */
	public int getLactanciasAnimalCount() {
		if (countlactanciasAnimal == null) {
	    	LactanciaAnimalTable relationTable = LactanciaAnimalTable.getCurrent();
	    	Criteria criteria = new Criteria(relationTable);	    	
	    	criteria.addWhereEquals(relationTable.columnAnimalId, getOid());	    	
	    	countlactanciasAnimal = relationTable.countWithCriteria(criteria);
		}
		return countlactanciasAnimal;
	}
	
	public ArrayList<LactanciaAnimal> getLactanciasAnimalWithoutFetch() {
		return getValueAsArray(thisTable.lactanciasAnimalRelationship);
	}
	
	public ArrayList<LactanciaAnimal> retrieveLactanciasAnimal() {
		return LactanciaAnimalTable.getCurrent().findWithColumn(LactanciaAnimalTable.getCurrent().columnAnimalId, getOid());
	}
	
	public ArrayList<LactanciaAnimal> lactanciasAnimalWithoutFetch() {	
		return getValueAsArray(thisTable.lactanciasAnimalRelationship);
	}
	
	
	
	
	/**
	 * Replaces the cached milking list; the change name is ordenyosAnimal.
	 */
	public void setOrdenyosAnimal(ArrayList<OrdenyoAnimal> ordenyosAnimal) {
		if (checkRelationshipFieldChanges) {
			addChangedRelationshipField("ordenyosAnimal", ordenyosAnimal);
		}
		setValue(thisTable.ordenyosAnimalRelationship, ordenyosAnimal);
	}
	
	public void addOrdenyoAnimal(OrdenyoAnimal ordenyoAnimal) {
		ArrayList<OrdenyoAnimal> allValues = getValueAsArray(thisTable.ordenyosAnimalRelationship);
		if (allValues == null) {
			allValues = new ArrayList<OrdenyoAnimal>();
			setValue(thisTable.ordenyosAnimalRelationship, allValues);
		}
		allValues.add(ordenyoAnimal);
		if (checkRelationshipFieldChanges) {
			addChangedRelationshipField("ordenyosAnimal", allValues);
		}
	}
	
	/**
	 * Removes the first element equal to the argument; with nothing cached, nothing happens.
	 */
	public void removeOrdenyoAnimal(OrdenyoAnimal ordenyoAnimal) {
		ArrayList<OrdenyoAnimal> allValues = getValueAsArray(thisTable.ordenyosAnimalRelationship);
		if (allValues != null) {
			allValues.remove(ordenyoAnimal);
			if (checkRelationshipFieldChanges) {
				addChangedRelationshipField("ordenyosAnimal", allValues);
			}
		}
	}
	
	/**
	 * Fetches milkings by OrdenyoAnimalTable's animal column on first access when an oid exists.
	 */
	public ArrayList<OrdenyoAnimal> getOrdenyosAnimal() {
		ArrayList<OrdenyoAnimal> result = getValueAsArray(thisTable.ordenyosAnimalRelationship);
		if (result == null) {
			if (getOid() != null) {
				@SuppressWarnings("unused")
				boolean curCheckRelationshipFieldChanges = checkRelationshipFieldChanges;	
				checkRelationshipFieldChanges = false;
				result = retrieveOrdenyosAnimal();
				setValue(thisTable.ordenyosAnimalRelationship, result);
				checkRelationshipFieldChanges = curCheckRelationshipFieldChanges;
			} else {
				result = new ArrayList<OrdenyoAnimal>();
			}
		}
		return result;
	}
		
	/**
	 * Count cached in countordenyosAnimal after the first query.
	 */
	public int getOrdenyosAnimalCount() {
		if (countordenyosAnimal == null) {
	    	OrdenyoAnimalTable relationTable = OrdenyoAnimalTable.getCurrent();
	    	Criteria criteria = new Criteria(relationTable);	    	
	    	criteria.addWhereEquals(relationTable.columnAnimalId, getOid());	    	
	    	countordenyosAnimal = relationTable.countWithCriteria(criteria);
		}
		return countordenyosAnimal;
	}
	
	public ArrayList<OrdenyoAnimal> getOrdenyosAnimalWithoutFetch() {
		return getValueAsArray(thisTable.ordenyosAnimalRelationship);
	}
	
	public ArrayList<OrdenyoAnimal> retrieveOrdenyosAnimal() {
		return OrdenyoAnimalTable.getCurrent().findWithColumn(OrdenyoAnimalTable.getCurrent().columnAnimalId, getOid());
	}
	
	public ArrayList<OrdenyoAnimal> ordenyosAnimalWithoutFetch() {	
		return getValueAsArray(thisTable.ordenyosAnimalRelationship);
	}
	
	
	
	
	/**
	 * Replaces the cached favorites list; recorded under animalesFavoritos when tracking is on.
	 */
	public void setAnimalesFavoritos(ArrayList<AnimalFavorito> animalesFavoritos) {
		if (checkRelationshipFieldChanges) {
			addChangedRelationshipField("animalesFavoritos", animalesFavoritos);
		}
		setValue(thisTable.animalesFavoritosRelationship, animalesFavoritos);
	}
	
	/**
	 * Appends a favorite to the cached list, creating and registering the list when none exists.
	 */
	public void addAnimalFavorito(AnimalFavorito animalFavorito) {
		ArrayList<AnimalFavorito> allValues = getValueAsArray(thisTable.animalesFavoritosRelationship);
		if (allValues == null) {
			allValues = new ArrayList<AnimalFavorito>();
			setValue(thisTable.animalesFavoritosRelationship, allValues);
		}
		allValues.add(animalFavorito);
		if (checkRelationshipFieldChanges) {
			addChangedRelationshipField("animalesFavoritos", allValues);
		}
	}
	
	public void removeAnimalFavorito(AnimalFavorito animalFavorito) {
		ArrayList<AnimalFavorito> allValues = getValueAsArray(thisTable.animalesFavoritosRelationship);
		if (allValues != null) {
			allValues.remove(animalFavorito);
			if (checkRelationshipFieldChanges) {
				addChangedRelationshipField("animalesFavoritos", allValues);
			}
		}
	}
	
	/**
	 * Loads favorites by AnimalFavoritoTable's animal column on first access when an oid exists.
	 */
	public ArrayList<AnimalFavorito> getAnimalesFavoritos() {
		ArrayList<AnimalFavorito> result = getValueAsArray(thisTable.animalesFavoritosRelationship);
		if (result == null) {
			if (getOid() != null) {
				@SuppressWarnings("unused")
				boolean curCheckRelationshipFieldChanges = checkRelationshipFieldChanges;	
				checkRelationshipFieldChanges = false;
				result = retrieveAnimalesFavoritos();
				setValue(thisTable.animalesFavoritosRelationship, result);
				checkRelationshipFieldChanges = curCheckRelationshipFieldChanges;
			} else {
				result = new ArrayList<AnimalFavorito>();
			}
		}
		return result;
	}
		
	/**
	 * Counts favorites rows for this oid once and then returns countanimalesFavoritos.
	 */
	public int getAnimalesFavoritosCount() {
		if (countanimalesFavoritos == null) {
	    	AnimalFavoritoTable relationTable = AnimalFavoritoTable.getCurrent();
	    	Criteria criteria = new Criteria(relationTable);	    	
	    	criteria.addWhereEquals(relationTable.columnAnimalId, getOid());	    	
	    	countanimalesFavoritos = relationTable.countWithCriteria(criteria);
		}
		return countanimalesFavoritos;
	}
	
	public ArrayList<AnimalFavorito> getAnimalesFavoritosWithoutFetch() {
		return getValueAsArray(thisTable.animalesFavoritosRelationship);
	}
	
	public ArrayList<AnimalFavorito> retrieveAnimalesFavoritos() {
		return AnimalFavoritoTable.getCurrent().findWithColumn(AnimalFavoritoTable.getCurrent().columnAnimalId, getOid());
	}
	
	public ArrayList<AnimalFavorito> animalesFavoritosWithoutFetch() {	
		return getValueAsArray(thisTable.animalesFavoritosRelationship);
	}
	
	
	
	
	/**
	 * Replaces the cached event list; recorded under eventos when tracking is on.
	 */
	public void setEventos(ArrayList<Evento> eventos) {
		if (checkRelationshipFieldChanges) {
			addChangedRelationshipField("eventos", eventos);
		}
		setValue(thisTable.eventosRelationship, eventos);
	}
	
	/**
	 * Appends to the cached event list; with nothing cached, the new list contains only this
	 * event.
	 */
	public void addEvento(Evento evento) {
		ArrayList<Evento> allValues = getValueAsArray(thisTable.eventosRelationship);
		if (allValues == null) {
			allValues = new ArrayList<Evento>();
			setValue(thisTable.eventosRelationship, allValues);
		}
		allValues.add(evento);
		if (checkRelationshipFieldChanges) {
			addChangedRelationshipField("eventos", allValues);
		}
	}
	
	/**
	 * Only an already cached event list is changed; the whole list is then handed to change
	 * tracking.
	 */
	public void removeEvento(Evento evento) {
		ArrayList<Evento> allValues = getValueAsArray(thisTable.eventosRelationship);
		if (allValues != null) {
			allValues.remove(evento);
			if (checkRelationshipFieldChanges) {
				addChangedRelationshipField("eventos", allValues);
			}
		}
	}
	
	/**
	 * Loads events by EventoTable's animal column on first access when this record has an oid, and
	 * returns a new unstored empty list when it has none.
	 */
	public ArrayList<Evento> getEventos() {
		ArrayList<Evento> result = getValueAsArray(thisTable.eventosRelationship);
		if (result == null) {
			if (getOid() != null) {
				@SuppressWarnings("unused")
				boolean curCheckRelationshipFieldChanges = checkRelationshipFieldChanges;	
				checkRelationshipFieldChanges = false;
				result = retrieveEventos();
				setValue(thisTable.eventosRelationship, result);
				checkRelationshipFieldChanges = curCheckRelationshipFieldChanges;
			} else {
				result = new ArrayList<Evento>();
			}
		}
		return result;
	}
		
	/**
	 * First call runs a count on EventoTable for this oid and stores it in counteventos; later
	 * calls reuse that number.
	 */
	public int getEventosCount() {
		if (counteventos == null) {
	    	EventoTable relationTable = EventoTable.getCurrent();
	    	Criteria criteria = new Criteria(relationTable);	    	
	    	criteria.addWhereEquals(relationTable.columnAnimalId, getOid());	    	
	    	counteventos = relationTable.countWithCriteria(criteria);
		}
		return counteventos;
	}
	
	public ArrayList<Evento> getEventosWithoutFetch() {
		return getValueAsArray(thisTable.eventosRelationship);
	}
	
	/**
	 * Uncached query; only getEventos stores its result on the record.
	 */
	public ArrayList<Evento> retrieveEventos() {
		return EventoTable.getCurrent().findWithColumn(EventoTable.getCurrent().columnAnimalId, getOid());
	}
	
	public ArrayList<Evento> eventosWithoutFetch() {	
		return getValueAsArray(thisTable.eventosRelationship);
	}
	
	
	
}
