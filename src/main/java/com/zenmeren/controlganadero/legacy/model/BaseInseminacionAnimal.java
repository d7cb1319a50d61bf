/*
 * Holds the column values of one insemination record in the inherited valuesByColumn map, keyed by
 * the column objects of the table this entity was built with. Each foreign key is stored as an
 * MDFTableKey bound to the target table, and the matching related entity is cached separately
 * through getValue and setValue. Each id setter clears that cache, each entity setter writes the
 * id first and then fills the cache, and each entity getter rechecks the cache against the id
 * before loading the row by primary key. The static CREATOR rebuilds parcelled records as
 * InseminacionAnimal instances.
 */
package com.zenmeren.controlganadero.legacy.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenmeren.mdf.BaseTableObject;
import com.zenmeren.mdf.MDFTableKey;

import java.util.Date;

/**
 * Each getter casts the map value to its column's declared type, so a value of another type stored
 * under a column makes that getter throw ClassCastException.
 */
public abstract class BaseInseminacionAnimal extends BaseTableObject {

	/**
	 * Android finds this static CREATOR when unparcelling; each record is built with the
	 * no-argument InseminacionAnimal constructor and then filled by the inherited readFromParcel.
	 */
	public static final Parcelable.Creator<InseminacionAnimal> CREATOR = new Parcelable.Creator<InseminacionAnimal>() {
		public InseminacionAnimal createFromParcel(Parcel in) {
			InseminacionAnimal entity = new InseminacionAnimal();
			entity.readFromParcel(in);
			return entity;
		}

		public InseminacionAnimal[] newArray(int size) {
			return new InseminacionAnimal[size];
		}
	};

	/**
	 * Typed alias of the inherited table so that column and relationship fields can be reached
	 * without a cast on every access.
	 */
	private BaseInseminacionAnimalTable thisTable;

	/**
	 * The cast assumes the inherited table field now holds a BaseInseminacionAnimalTable; any
	 * other table type fails here with ClassCastException, before any accessor runs.
	 */
	public BaseInseminacionAnimal() {
		super(InseminacionAnimalTable.getCurrent());
		this.thisTable = (BaseInseminacionAnimalTable) this.table;
	}


	/**
	 * Returns null when the column has no key or holds null; otherwise it unwraps the Long inside
	 * the MDFTableKey.
	 */
	public Long getOid() {
		MDFTableKey keyValue = (MDFTableKey) this.valuesByColumn
				.get(this.thisTable.columnOid);
		if (keyValue == null) {
			return null;
		}
		return keyValue.getValue();
	}

	public MDFTableKey getOidAsMDFTableKey() {
		return (MDFTableKey) this.valuesByColumn.get(this.thisTable.columnOid);
	}

	/**
	 * A non-null id is wrapped in a key bound to this record's own table; null is stored as a null
	 * value, so getOid then returns null.
	 */
	public void setOid(Long value) {
		this.valuesByColumn.put(this.thisTable.columnOid, value == null ? null
				: new MDFTableKey(value, this.thisTable));
	}

	/**
	 * Stores the key exactly as given, with no check of which table it is bound to.
	 */
	public void setOidWithMDFTableKey(MDFTableKey value) {
		this.valuesByColumn.put(this.thisTable.columnOid, value);
	}

	/**
	 * Falls back to the cached Animal's oid when the column is empty, so an animal assigned only
	 * through the relationship cache still yields an id.
	 */
	public Long getAnimalId() {
		MDFTableKey keyValue = (MDFTableKey) this.valuesByColumn
				.get(this.thisTable.columnAnimalId);
		if (keyValue == null) {
			Animal relationshipEntity = (Animal) getValue(this.thisTable.animalRelationship);
			if (relationshipEntity != null) {
				return relationshipEntity.getOid();
			} else {
				return null;
			}
		}
		return keyValue.getValue();
	}

	public MDFTableKey getAnimalIdAsMDFTableKey() {
		return (MDFTableKey) this.valuesByColumn
				.get(this.thisTable.columnAnimalId);
	}

	/**
	 * Clearing the cached Animal makes the next getAnimal reload the row for the new id instead of
	 * returning an entity for the old one.
	 */
	public void setAnimalId(Long value) {
		this.valuesByColumn.put(this.thisTable.columnAnimalId, value == null ? null
				: new MDFTableKey(value, AnimalTable.getCurrent()));
		setValue(this.thisTable.animalRelationship, null);
	}

	/**
	 * Same as setAnimalId, but the caller supplies the key and its table binding.
	 */
	public void setAnimalIdWithMDFTableKey(MDFTableKey value) {
		this.valuesByColumn.put(this.thisTable.columnAnimalId, value);
		setValue(this.thisTable.animalRelationship, null);
	}
	/**
	 * Same fallback as getAnimalId, reading the cached 45-day AlertaAnimal when the key column is
	 * empty.
	 */
	public Long getAlertaAnimal45DiasId() {
		MDFTableKey keyValue = (MDFTableKey) this.valuesByColumn
				.get(this.thisTable.columnAlertaAnimal45DiasId);
		if (keyValue == null) {
			AlertaAnimal relationshipEntity = (AlertaAnimal) getValue(this.thisTable.alertaAnimal45DiasRelationship);
			if (relationshipEntity != null) {
				return relationshipEntity.getOid();
			} else {
				return null;
			}
		}
		return keyValue.getValue();
	}

	public MDFTableKey getAlertaAnimal45DiasIdAsMDFTableKey() {
		return (MDFTableKey) this.valuesByColumn
				.get(this.thisTable.columnAlertaAnimal45DiasId);
	}

	/**
	 * New keys are bound to AlertaAnimalTable; the cached 45-day alert is cleared so it cannot
	 * disagree with the new id.
	 */
	public void setAlertaAnimal45DiasId(Long value) {
		this.valuesByColumn.put(this.thisTable.columnAlertaAnimal45DiasId, value == null ? null
				: new MDFTableKey(value, AlertaAnimalTable.getCurrent()));
		setValue(this.thisTable.alertaAnimal45DiasRelationship, null);
	}

	public void setAlertaAnimal45DiasIdWithMDFTableKey(MDFTableKey value) {
		this.valuesByColumn.put(this.thisTable.columnAlertaAnimal45DiasId, value);
		setValue(this.thisTable.alertaAnimal45DiasRelationship, null);
	}

	/**
	 * Same fallback pattern as the 45-day alert, using the 90-day column and cache.
	 */
	public Long getAlertaAnimal90DiasId() {
		MDFTableKey keyValue = (MDFTableKey) this.valuesByColumn
				.get(this.thisTable.columnAlertaAnimal90DiasId);
		if (keyValue == null) {
			AlertaAnimal relationshipEntity = (AlertaAnimal) getValue(this.thisTable.alertaAnimal90DiasRelationship);
			if (relationshipEntity != null) {
				return relationshipEntity.getOid();
			} else {
				return null;
			}
		}
		return keyValue.getValue();
	}

	public MDFTableKey getAlertaAnimal90DiasIdAsMDFTableKey() {
		return (MDFTableKey) this.valuesByColumn
				.get(this.thisTable.columnAlertaAnimal90DiasId);
	}

	/**
	 * Binds the key to AlertaAnimalTable and clears the cached 90-day alert.
	 */
	public void setAlertaAnimal90DiasId(Long value) {
		this.valuesByColumn.put(this.thisTable.columnAlertaAnimal90DiasId, value == null ? null
				: new MDFTableKey(value, AlertaAnimalTable.getCurrent()));
		setValue(this.thisTable.alertaAnimal90DiasRelationship, null);
	}

	public void setAlertaAnimal90DiasIdWithMDFTableKey(MDFTableKey value) {
		this.valuesByColumn.put(this.thisTable.columnAlertaAnimal90DiasId, value);
		setValue(this.thisTable.alertaAnimal90DiasRelationship, null);
	}

	public Date getFecha() {
		return (Date) this.valuesByColumn.get(this.thisTable.columnFecha);
	}

	public void setFecha(Date value) {
		this.valuesByColumn.put(this.thisTable.columnFecha, value);
	}

	/**
	 * Reads the toro column, falling back to the cached toro Animal's oid when the column is
	 * empty.
	 */
	public Long getToroInseminadoId() {
		MDFTableKey keyValue = (MDFTableKey) this.valuesByColumn
				.get(this.thisTable.columnToroInseminadoId);
		if (keyValue == null) {
			Animal relationshipEntity = (Animal) getValue(this.thisTable.toroRelationship);
			if (relationshipEntity != null) {
				return relationshipEntity.getOid();
			} else {
				return null;
			}
		}
		return keyValue.getValue();
	}

	public MDFTableKey getToroInseminadoIdAsMDFTableKey() {
		return (MDFTableKey) this.valuesByColumn
				.get(this.thisTable.columnToroInseminadoId);
	}

	/**
	 * Keys are bound to AnimalTable, the same table as the animal column; the cached toro is
	 * cleared.
	 */
	public void setToroInseminadoId(Long value) {
		this.valuesByColumn.put(this.thisTable.columnToroInseminadoId, value == null ? null
				: new MDFTableKey(value, AnimalTable.getCurrent()));
		setValue(this.thisTable.toroRelationship, null);
	}

	/**
	 * Writes the madre column, binds the key to AnimalTable and clears the cached madre so
	 * getMadre reloads it.
	 */
	public void setMadreId(Long value) {
		this.valuesByColumn.put(this.thisTable.columnMadreEmbrionId, value == null ? null
				: new MDFTableKey(value, AnimalTable.getCurrent()));
		setValue(this.thisTable.madreRelationship, null);
	}

	/**
	 * Reads the column written by setMadreId, falling back to the cached madre's oid when that
	 * column is empty.
	 */
	public Long getMadreEmbrionId() {
		MDFTableKey keyValue = (MDFTableKey) this.valuesByColumn
				.get(this.thisTable.columnMadreEmbrionId);
		if (keyValue == null) {
			Animal relationshipEntity = (Animal) getValue(this.thisTable.madreRelationship);
			if (relationshipEntity != null) {
				return relationshipEntity.getOid();
			} else {
				return null;
			}
		}
		return keyValue.getValue();
	}

	/**
	 * Stores the caller's key as given and clears the cached toro.
	 */
	public void setToroInseminadoIdWithMDFTableKey(MDFTableKey value) {
		this.valuesByColumn.put(this.thisTable.columnToroInseminadoId, value);
		setValue(this.thisTable.toroRelationship, null);
	}

	/**
	 * Falls back to the cached TipoFecundacion's oid when the column is empty.
	 */
	public Long getTipoFecundacionId() {
		MDFTableKey keyValue = (MDFTableKey) this.valuesByColumn
				.get(this.thisTable.columnTipoFecundacionId);
		if (keyValue == null) {
			TipoFecundacion relationshipEntity = (TipoFecundacion) getValue(this.thisTable.tipoFecundacionRelationship);
			if (relationshipEntity != null) {
				return relationshipEntity.getOid();
			} else {
				return null;
			}
		}
		return keyValue.getValue();
	}

	public MDFTableKey getTipoFecundacionIdAsMDFTableKey() {
		return (MDFTableKey) this.valuesByColumn
				.get(this.thisTable.columnTipoFecundacionId);
	}

	/**
	 * Binds the key to TipoFecundacionTable and clears the cached TipoFecundacion.
	 */
	public void setTipoFecundacionId(Long value) {
		this.valuesByColumn.put(this.thisTable.columnTipoFecundacionId, value == null ? null
				: new MDFTableKey(value, TipoFecundacionTable.getCurrent()));
		setValue(this.thisTable.tipoFecundacionRelationship, null);
	}

	public void setTipoFecundacionIdWithMDFTableKey(MDFTableKey value) {
		this.valuesByColumn.put(this.thisTable.columnTipoFecundacionId, value);
		setValue(this.thisTable.tipoFecundacionRelationship, null);
	}

	public Integer getNumeroPajilla() {
		return (Integer) this.valuesByColumn
				.get(this.thisTable.columnNumeroPajilla);
	}

	public void setNumeroPajilla(Integer value) {
		this.valuesByColumn.put(this.thisTable.columnNumeroPajilla, value);
	}

	public String getNota() {
		return (String) this.valuesByColumn.get(this.thisTable.columnNota);
	}

	public void setNota(String value) {
		this.valuesByColumn.put(this.thisTable.columnNota, value);
	}

	public String getImportationId() {
		return (String) this.valuesByColumn
				.get(this.thisTable.columnImportationId);
	}

	public void setImportationId(String value) {
		this.valuesByColumn.put(this.thisTable.columnImportationId, value);
	}

	public String getStatus() {
		return (String) this.valuesByColumn.get(this.thisTable.columnStatus);
	}

	public void setStatus(String value) {
		this.valuesByColumn.put(this.thisTable.columnStatus, value);
	}

	public Long getUseralta() {
		return (Long) this.valuesByColumn.get(this.thisTable.columnUseralta);
	}

	public void setUseralta(Long value) {
		this.valuesByColumn.put(this.thisTable.columnUseralta, value);
	}

	public Long getUsermod() {
		return (Long) this.valuesByColumn.get(this.thisTable.columnUsermod);
	}

	public void setUsermod(Long value) {
		this.valuesByColumn.put(this.thisTable.columnUsermod, value);
	}

	public Long getUserbaja() {
		return (Long) this.valuesByColumn.get(this.thisTable.columnUserbaja);
	}

	public void setUserbaja(Long value) {
		this.valuesByColumn.put(this.thisTable.columnUserbaja, value);
	}

	public Long getFechaalta() {
		return (Long) this.valuesByColumn.get(this.thisTable.columnFechaalta);
	}

	public void setFechaalta(Long value) {
		this.valuesByColumn.put(this.thisTable.columnFechaalta, value);
	}

	public Long getFechamod() {
		return (Long) this.valuesByColumn.get(this.thisTable.columnFechamod);
	}

	public void setFechamod(Long value) {
		this.valuesByColumn.put(this.thisTable.columnFechamod, value);
	}

	public Long getFechabaja() {
		return (Long) this.valuesByColumn.get(this.thisTable.columnFechabaja);
	}

	public void setFechabaja(Long value) {
		this.valuesByColumn.put(this.thisTable.columnFechabaja, value);
	}

	public Integer getSinVersion() {
		return (Integer) this.valuesByColumn.get(this.thisTable.columnSinVersion);
	}

	public void setSinVersion(Integer value) {
		this.valuesByColumn.put(this.thisTable.columnSinVersion, value);
	}

	/**
	 * The id is written before the cache: setAnimalId clears the relationship, so reversing the
	 * order would leave the cache empty and force the next getAnimal to query.
	 */
	public void setAnimal(Animal aAnimal) {
		if (aAnimal == null) {
			setAnimalId(null);
		} else {
			setAnimalId(aAnimal.getOid());
		}
		// When the inherited checkRelationshipFieldChanges flag is set, the assignment is also
		// recorded under the name "animal".
		if (checkRelationshipFieldChanges) {
			addChangedRelationshipField("animal", aAnimal);
		}
		setValue(this.thisTable.animalRelationship, aAnimal);
	}

	/**
	 * Example: the column holds key 7 and the cache holds an Animal with oid 7, so that Animal is
	 * returned with no query. If the cache holds oid 5, it is cleared and findOneByPk(7) is loaded
	 * and cached. If the column and the cache are both empty, null is returned without a query.
	 */
	public Animal getAnimal() {
		Animal relatedEntity = (Animal) getValue(this.thisTable.animalRelationship);
		// Comprobar que el animal esta sincronizado con el valor de la columna
		Long aId = getAnimalId();
		if (relatedEntity != null) {
			if (relatedEntity.getOid().equals(aId)) {
				return relatedEntity;
			} else {
				setValue(this.thisTable.animalRelationship, null);
			}
		}
		if (aId != null) {
			// A null result from findOneByPk is cached and returned, so the lookup runs again on
			// the next call.
			relatedEntity = (Animal) AnimalTable.getCurrent().findOneByPk(aId);
			setValue(this.thisTable.animalRelationship, relatedEntity);
			return relatedEntity;
		}
		return null;
	}

	/**
	 * Returns only the cached entity, without a query or an id check, so it can be null while the
	 * id is set.
	 */
	public Animal getAnimalWithoutFetch() {
		return (Animal) getValue(this.thisTable.animalRelationship);
	}
	/**
	 * Writes the 45-day id first, records the change as "alertaAnimal45Dias" when tracking is on,
	 * then caches the entity.
	 */
	public void setAlertaAnimal45Dias(AlertaAnimal aAlertaAnimal) {
		if (aAlertaAnimal == null) {
			setAlertaAnimal45DiasId(null);
		} else {
			setAlertaAnimal45DiasId(aAlertaAnimal.getOid());
		}
		if (checkRelationshipFieldChanges) {
			addChangedRelationshipField("alertaAnimal45Dias", aAlertaAnimal);
		}
		setValue(this.thisTable.alertaAnimal45DiasRelationship, aAlertaAnimal);
	}

	/**
	 * Same cache check and reload as getAnimal, loading from AlertaAnimalTable by the 45-day id.
	 */
	public AlertaAnimal getAlertaAnimal45Dias() {
		AlertaAnimal relatedEntity = (AlertaAnimal) getValue(this.thisTable.alertaAnimal45DiasRelationship);
		// Comprobar que el alertaAnimal45Dias esta sincronizado con el valor de la columna
		Long aId = getAlertaAnimal45DiasId();
		if (relatedEntity != null) {
			if (relatedEntity.getOid().equals(aId)) {
				return relatedEntity;
			} else {
				setValue(this.thisTable.alertaAnimal45DiasRelationship, null);
			}
		}
		if (aId != null) {
			relatedEntity = (AlertaAnimal) AlertaAnimalTable.getCurrent().findOneByPk(aId);
			setValue(this.thisTable.alertaAnimal45DiasRelationship, relatedEntity);
			return relatedEntity;
		}
		return null;
	}

	/**
	 * Cache only; no load from AlertaAnimalTable and no comparison with the 45-day id.
	 */
	public AlertaAnimal getAlertaAnimal45DiasWithoutFetch() {
		return (AlertaAnimal) getValue(this.thisTable.alertaAnimal45DiasRelationship);
	}

	/**
	 * Writes the 90-day id, records "alertaAnimal90Dias" when tracking is on, then caches the
	 * entity.
	 */
	public void setAlertaAnimal90Dias(AlertaAnimal aAlertaAnimal) {
		if (aAlertaAnimal == null) {
			setAlertaAnimal90DiasId(null);
		} else {
			setAlertaAnimal90DiasId(aAlertaAnimal.getOid());
		}
		if (checkRelationshipFieldChanges) {
			addChangedRelationshipField("alertaAnimal90Dias", aAlertaAnimal);
		}
		setValue(this.thisTable.alertaAnimal90DiasRelationship, aAlertaAnimal);
	}

	/**
	 * Same check-then-load pattern as getAlertaAnimal45Dias, using the 90-day column and cache.
	 */
	public AlertaAnimal getAlertaAnimal90Dias() {
		AlertaAnimal relatedEntity = (AlertaAnimal) getValue(this.thisTable.alertaAnimal90DiasRelationship);
		// Comprobar que el alertaAnimal90Dias esta sincronizado con el valor de la columna
		Long aId = getAlertaAnimal90DiasId();
		if (relatedEntity != null) {
			if (relatedEntity.getOid().equals(aId)) {
				return relatedEntity;
			} else {
				setValue(this.thisTable.alertaAnimal90DiasRelationship, null);
			}
		}
		if (aId != null) {
			relatedEntity = (AlertaAnimal) AlertaAnimalTable.getCurrent().findOneByPk(aId);
			setValue(this.thisTable.alertaAnimal90DiasRelationship, relatedEntity);
			return relatedEntity;
		}
		return null;
	}

	/**
	 * Cache only, for the 90-day alert.
	 */
	public AlertaAnimal getAlertaAnimal90DiasWithoutFetch() {
		return (AlertaAnimal) getValue(this.thisTable.alertaAnimal90DiasRelationship);
	}

	/**
	 * Writes the toro id, records the change under "toro" when tracking is on, then caches the
	 * Animal.
	 */
	public void setToro(Animal aAnimal) {
		if (aAnimal == null) {
			setToroInseminadoId(null);
		} else {
			setToroInseminadoId(aAnimal.getOid());
		}
		if (checkRelationshipFieldChanges) {
			addChangedRelationshipField("toro", aAnimal);
		}
		setValue(this.thisTable.toroRelationship, aAnimal);
	}
	/**
	 * Writes the id through setMadreId and records the change under "madre", then caches the
	 * entity after the id write, because that write clears the cache.
	 */
	public void setMadreEmbrion(Animal madreEmbrion) {
		if (madreEmbrion == null) {
			setMadreId(null);
		} else {
			setMadreId(madreEmbrion.getOid());
		}
		if (checkRelationshipFieldChanges) {
			addChangedRelationshipField("madre", madreEmbrion);
		}
		setValue(this.thisTable.madreRelationship, madreEmbrion);
	}

	/**
	 * Compares the cached toro with the current toro id; on a mismatch it clears the cache, then
	 * reloads from AnimalTable when the id is not null.
	 */
	public Animal getToro() {
		Animal relatedEntity = (Animal) getValue(this.thisTable.toroRelationship);
		// Comprobar que el toro esta sincronizado con el valor de la columna
		Long toroInseminadoId = getToroInseminadoId();
		if (relatedEntity != null) {
			if (relatedEntity.getOid()
					.equals(toroInseminadoId)) {
				return relatedEntity;
			} else {
				setValue(this.thisTable.toroRelationship, null);
			}
		}
		if (toroInseminadoId != null) {
			relatedEntity = (Animal) AnimalTable.getCurrent()
					.findOneByPk(toroInseminadoId);
			setValue(this.thisTable.toroRelationship, relatedEntity);
			return relatedEntity;
		}
		return null;
	}
	/**
	 * Same check-then-load as getToro, using the madre id and cache and loading from AnimalTable.
	 */
	public Animal getMadre() {
		Animal relatedEntity = (Animal) getValue(this.thisTable.madreRelationship);
		// Comprobar que la madre esta sincronizada con el valor de la columna
		Long madreId = getMadreEmbrionId();
		if (relatedEntity != null) {
			if (relatedEntity.getOid()
					.equals(madreId)) {
				return relatedEntity;
			} else {
				setValue(this.thisTable.madreRelationship, null);
			}
		}
		if (madreId != null) {
			relatedEntity = (Animal) AnimalTable.getCurrent()
					.findOneByPk(madreId);
			setValue(this.thisTable.madreRelationship, relatedEntity);
			return relatedEntity;
		}
		return null;
	}

	/**
	 * Cache only, for the toro.
	 */
	public Animal getToroWithoutFetch() {
		return (Animal) getValue(this.thisTable.toroRelationship);
	}

	/**
	 * Writes the id, records "tipoFecundacion" when tracking is on, then caches the entity.
	 */
	public void setTipoFecundacion(TipoFecundacion aTipoFecundacion) {
		if (aTipoFecundacion == null) {
			setTipoFecundacionId(null);
		} else {
			setTipoFecundacionId(aTipoFecundacion.getOid());
		}
		if (checkRelationshipFieldChanges) {
			addChangedRelationshipField("tipoFecundacion", aTipoFecundacion);
		}
		setValue(this.thisTable.tipoFecundacionRelationship, aTipoFecundacion);
	}

	/**
	 * Reloads from TipoFecundacionTable only when the cached entity is absent or its oid differs
	 * from the id column.
	 */
	public TipoFecundacion getTipoFecundacion() {
		TipoFecundacion relatedEntity = (TipoFecundacion) getValue(this.thisTable.tipoFecundacionRelationship);
		// Comprobar que el tipoFecundacion esta sincronizado con el valor de la columna
		Long aId = getTipoFecundacionId();
		if (relatedEntity != null) {
			if (relatedEntity.getOid().equals(aId)) {
				return relatedEntity;
			} else {
				setValue(this.thisTable.tipoFecundacionRelationship, null);
			}
		}
		if (aId != null) {
			relatedEntity = (TipoFecundacion) TipoFecundacionTable.getCurrent().findOneByPk(aId);
			setValue(this.thisTable.tipoFecundacionRelationship, relatedEntity);
			return relatedEntity;
		}
		return null;
	}

	/**
	 * Cache only, with no load and no comparison with the id.
	 */
	public TipoFecundacion getTipoFecundacionWithoutFetch() {
		return (TipoFecundacion) getValue(this.thisTable.tipoFecundacionRelationship);
	}

}
