package com.zenmeren.controlganadero.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenmeren.mdf.BaseTableObject;
import com.zenmeren.mdf.MDFTableKey;
import com.zenmeren.mdf.criteria.Criteria;

import java.util.ArrayList;
import java.util.Date;

/** The Class BasePartoAnimal. Clase base del objeto PartoAnimal */
public abstract class BasePartoAnimal extends BaseTableObject {

  /** Creator para poder crear objetos PartoAnimal desde el parcel. */
  public static final Parcelable.Creator<PartoAnimal> CREATOR = new Parcelable.Creator<PartoAnimal>() {
      @Override
      public PartoAnimal createFromParcel(Parcel in) {
        // A fresh PartoAnimal is filled from the parcel, so the fields must be read in the order
        // they were written.
        PartoAnimal model = new PartoAnimal();
        model.readFromParcel(in);
        return model;
      }

      @Override
      public PartoAnimal[] newArray(int size) {
        return new PartoAnimal[size];
      }
    };


  /**
   * Field initializers run after the super constructor, so table already holds the
   * PartoAnimalTable passed in the constructor.
   */
  private BasePartoAnimalTable thisTable = (BasePartoAnimalTable) table;

 /** Cuenta interna de elementos del array animalesParto */
 private Integer countanimalesParto; 
 /** Cuenta interna de elementos del array lactanciasAnimal */
 private Integer countlactanciasAnimal; 

  /**
   * The BasePartoAnimal constructor. Default constructor.
   */
  public BasePartoAnimal() {
    super(PartoAnimalTable.getCurrent());
  }

  /**
   * Gets the field oid.
   *
   * @return the value
   */
  public Long getOid() {
    // Key columns hold MDFTableKey wrappers, not Long values, so getOid unwraps the key here.
    MDFTableKey key = (MDFTableKey)valuesByColumn.get(thisTable.columnOid);
    if (key == null) {
      return null;
    }
    return key.getValue();
  }

  /**
   * Gets the field oid as a MDFTableKey.
   *
   * @return the value as a MDFTableKey
   */
  public MDFTableKey getOidAsMDFTableKey() {
    return (MDFTableKey)valuesByColumn.get(thisTable.columnOid);
  }

  /**
   * Sets the field oid.
   *
   * @param value
   *      the value
   */
  public void setOid(Long value) {
    // The own key is bound to this table, whereas foreign keys such as animalId are bound to the
    // table they point to.
    valuesByColumn.put(thisTable.columnOid, value == null ? null : new MDFTableKey(value, thisTable));
  }

  /**
   * Sets the field oid.
   *
   * @param value
   *      the MDFTableKey value
   */
  public void setOidWithMDFTableKey(MDFTableKey value) {
    valuesByColumn.put(thisTable.columnOid, value);
  }

  /**
   * Gets the field animalId.
   *
   * @return the value
   */
  public Long getAnimalId() {
    // When no key is stored, the id comes from the related object, so it is null if that object
    // was never saved.
    MDFTableKey key = (MDFTableKey)valuesByColumn.get(thisTable.columnAnimalId);
    if (key == null) {
      Animal obj = (Animal)getValue(thisTable.animalRelationship);
      if (obj != null) {
        return obj.getOid();
      }
      else {
        return null;
      }
    }
    return key.getValue();
  }

  /**
   * Gets the field animalId as a MDFTableKey.
   *
   * @return the value as a MDFTableKey
   */
  public MDFTableKey getAnimalIdAsMDFTableKey() {
    return (MDFTableKey)valuesByColumn.get(thisTable.columnAnimalId);
  }

  /**
   * Sets the field animalId.
   *
   * @param value
   *      the value
   */
  public void setAnimalId(Long value) {
    // The key is bound to AnimalTable because it refers to an Animal row.
    valuesByColumn.put(thisTable.columnAnimalId, value == null ? null : new MDFTableKey(value, AnimalTable.getCurrent()));
    // Clears the cached Animal so that the next getAnimal resolves the new id rather than
    // returning a stale object.
    setValue(thisTable.animalRelationship, null);
  }

  /**
   * Sets the field animalId.
   *
   * @param value
   *      the MDFTableKey value
   */
  public void setAnimalIdWithMDFTableKey(MDFTableKey value) {
    // The key is stored as given. Its table is not checked against AnimalTable.
    valuesByColumn.put(thisTable.columnAnimalId, value);
    setValue(thisTable.animalRelationship, null);
  }

  /**
   * Gets the field alertaInseminacionAnimalId.
   *
   * @return the value
   */
  public Long getAlertaInseminacionAnimalId() {
    // When no key is stored, the id is taken from the related alert object, if one is set.
    MDFTableKey key = (MDFTableKey)valuesByColumn.get(thisTable.columnAlertaInseminacionAnimalId);
    if (key == null) {
      AlertaAnimal obj = (AlertaAnimal)getValue(thisTable.alertaInseminacionAnimalRelationship);
      if (obj != null) {
        return obj.getOid();
      }
      else {
        return null;
      }
    }
    return key.getValue();
  }

  /**
   * Gets the field alertaInseminacionAnimalId as a MDFTableKey.
   *
   * @return the value as a MDFTableKey
   */
  public MDFTableKey getAlertaInseminacionAnimalIdAsMDFTableKey() {
    return (MDFTableKey)valuesByColumn.get(thisTable.columnAlertaInseminacionAnimalId);
  }

  /**
   * Sets the field alertaInseminacionAnimalId.
   *
   * @param value
   *      the value
   */
  public void setAlertaInseminacionAnimalId(Long value) {
    valuesByColumn.put(thisTable.columnAlertaInseminacionAnimalId, value == null ? null : new MDFTableKey(value, AlertaAnimalTable.getCurrent()));
    // Clears the cached alert so that it is resolved again from the new id.
    setValue(thisTable.alertaInseminacionAnimalRelationship, null);
  }

  /**
   * Sets the field alertaInseminacionAnimalId.
   *
   * @param value
   *      the MDFTableKey value
   */
  public void setAlertaInseminacionAnimalIdWithMDFTableKey(MDFTableKey value) {
    valuesByColumn.put(thisTable.columnAlertaInseminacionAnimalId, value);
    setValue(thisTable.alertaInseminacionAnimalRelationship, null);
  }

  /**
   * Gets the field alertaInseminacionAnimal120DiasId.
   *
   * @return the value
   */
  public Long getAlertaInseminacionAnimal120DiasId() {
    // When no key is stored, the id is taken from the related alert object, if one is set.
    MDFTableKey key = (MDFTableKey)valuesByColumn.get(thisTable.columnAlertaInseminacionAnimal120DiasId);
    if (key == null) {
      AlertaAnimal obj = (AlertaAnimal)getValue(thisTable.alertaInseminacionAnimal120DiasRelationship);
      if (obj != null) {
        return obj.getOid();
      }
      else {
        return null;
      }
    }
    return key.getValue();
  }

  /**
   * Gets the field alertaInseminacionAnimal120DiasId as a MDFTableKey.
   *
   * @return the value as a MDFTableKey
   */
  public MDFTableKey getAlertaInseminacionAnimal120DiasIdAsMDFTableKey() {
    return (MDFTableKey)valuesByColumn.get(thisTable.columnAlertaInseminacionAnimal120DiasId);
  }

  /**
   * Sets the field alertaInseminacionAnimal120DiasId.
   *
   * @param value
   *      the value
   */
  public void setAlertaInseminacionAnimal120DiasId(Long value) {
    valuesByColumn.put(thisTable.columnAlertaInseminacionAnimal120DiasId, value == null ? null : new MDFTableKey(value, AlertaAnimalTable.getCurrent()));
    // Clears the cached alert so that it is resolved again from the new id.
    setValue(thisTable.alertaInseminacionAnimal120DiasRelationship, null);
  }

  /**
   * Sets the field alertaInseminacionAnimal120DiasId.
   *
   * @param value
   *      the MDFTableKey value
   */
  public void setAlertaInseminacionAnimal120DiasIdWithMDFTableKey(MDFTableKey value) {
    valuesByColumn.put(thisTable.columnAlertaInseminacionAnimal120DiasId, value);
    setValue(thisTable.alertaInseminacionAnimal120DiasRelationship, null);
  }

  /**
   * Gets the field fecha.
   *
   * @return the value
   */
  public Date getFecha() {
    return (Date)valuesByColumn.get(thisTable.columnFecha);
  }

  /**
   * Sets the field fecha.
   *
   * @param value
   *      the value
   */
  public void setFecha(Date value) {
    valuesByColumn.put(thisTable.columnFecha, value);
  }

  /**
   * Gets the field importationId.
   *
   * @return the value
   */
  public String getImportationId() {
    return (String)valuesByColumn.get(thisTable.columnImportationId);
  }

  /**
   * Sets the field importationId.
   *
   * @param value
   *      the value
   */
  public void setImportationId(String value) {
    valuesByColumn.put(thisTable.columnImportationId, value);
  }

  /**
   * Gets the field status.
   *
   * @return the value
   */
  public String getStatus() {
    return (String)valuesByColumn.get(thisTable.columnStatus);
  }

  /**
   * Sets the field status.
   *
   * @param value
   *      the value
   */
  public void setStatus(String value) {
    valuesByColumn.put(thisTable.columnStatus, value);
  }

  /**
   * Gets the field useralta.
   *
   * @return the value
   */
  public Long getUseralta() {
    return (Long)valuesByColumn.get(thisTable.columnUseralta);
  }

  /**
   * Sets the field useralta.
   *
   * @param value
   *      the value
   */
  public void setUseralta(Long value) {
    valuesByColumn.put(thisTable.columnUseralta, value);
  }

  /**
   * Gets the field usermod.
   *
   * @return the value
   */
  public Long getUsermod() {
    return (Long)valuesByColumn.get(thisTable.columnUsermod);
  }

  /**
   * Sets the field usermod.
   *
   * @param value
   *      the value
   */
  public void setUsermod(Long value) {
    valuesByColumn.put(thisTable.columnUsermod, value);
  }

  /**
   * Gets the field userbaja.
   *
   * @return the value
   */
  public Long getUserbaja() {
    return (Long)valuesByColumn.get(thisTable.columnUserbaja);
  }

  /**
   * Sets the field userbaja.
   *
   * @param value
   *      the value
   */
  public void setUserbaja(Long value) {
    valuesByColumn.put(thisTable.columnUserbaja, value);
  }

  /**
   * Gets the field fechaalta.
   *
   * @return the value
   */
  public Long getFechaalta() {
    // fechaalta is stored as a Long, unlike fecha, which is a Date. Storing the wrong type makes
    // the cast in the getter fail.
    return (Long)valuesByColumn.get(thisTable.columnFechaalta);
  }

  /**
   * Sets the field fechaalta.
   *
   * @param value
   *      the value
   */
  public void setFechaalta(Long value) {
    valuesByColumn.put(thisTable.columnFechaalta, value);
  }

  /**
   * Gets the field fechamod.
   *
   * @return the value
   */
  public Long getFechamod() {
    return (Long)valuesByColumn.get(thisTable.columnFechamod);
  }

  /**
   * Sets the field fechamod.
   *
   * @param value
   *      the value
   */
  public void setFechamod(Long value) {
    valuesByColumn.put(thisTable.columnFechamod, value);
  }

  /**
   * Gets the field fechabaja.
   *
   * @return the value
   */
  public Long getFechabaja() {
    return (Long)valuesByColumn.get(thisTable.columnFechabaja);
  }

  /**
   * Sets the field fechabaja.
   *
   * @param value
   *      the value
   */
  public void setFechabaja(Long value) {
    valuesByColumn.put(thisTable.columnFechabaja, value);
  }

  /**
   * Gets the field sinVersion.
   *
   * @return the value
   */
  public Integer getSinVersion() {
    return (Integer)valuesByColumn.get(thisTable.columnSinVersion);
  }

  /**
   * Sets the field sinVersion.
   *
   * @param value
   *      the value
   */
  public void setSinVersion(Integer value) {
    valuesByColumn.put(thisTable.columnSinVersion, value);
  }

  /**
   * Sets the field animal.
   *
   * @param value
   *      the value
   */
  public void setAnimal(Animal value) {
    if (value == null) {
      setAnimalId(null);
    }
    else {
      setAnimalId(value.getOid());
    }
    // When tracking is on, the change is recorded under the name "animal" before the relationship
    // is stored.
    if (checkRelationshipFieldChanges) {
      addChangedRelationshipField("animal", value);
    }
    // The relationship is stored last because setAnimalId, called just above, clears it. Moving
    // this line before that call would leave the relationship null and force a fetch on the next
    // getAnimal.
    setValue(thisTable.animalRelationship, value);
  }

  /**
   * Gets the field animal. If it was never retrieved, a MDF fetch query to MyDataBase is performed. If it has to be retrieved from server database then use getAnimalWithoutFetch() and then fetch object from server.
   *
   * @return the value
   */
  public Animal getAnimal() {
    Animal obj = (Animal)getValue(thisTable.animalRelationship);
    Long oid = getAnimalId();
    if (obj != null) {
      // A cached object is reused only while its oid still matches the stored animalId. Otherwise
      // it is dropped and looked up again, so an id set afterwards through setAnimalId wins over
      // an older cached object.
      if (obj.getOid() == null ? oid == null : obj.getOid().equals(oid)) {
        return obj;
      }
      else {
        setValue(thisTable.animalRelationship, null);
      }
    }
    if (oid != null) {
      // When no row matches, null is cached, which is the same as nothing cached, so every later
      // call queries again.
      obj = (Animal)AnimalTable.getCurrent().findOneByPk(oid);
      setValue(thisTable.animalRelationship, obj);
      return obj;
    }
    return null;
  }

  /**
   * Gets the field animal without doing a MDF fetch query to MyDataBase (if the associated object was never retrieved).
   *
   * @return the value
   */
  public Animal getAnimalWithoutFetch() {
    return (Animal)getValue(thisTable.animalRelationship);
  }

  /**
   * Sets the field alertaInseminacionAnimal.
   *
   * @param value
   *      the value
   */
  public void setAlertaInseminacionAnimal(AlertaAnimal value) {
    if (value == null) {
      setAlertaInseminacionAnimalId(null);
    }
    else {
      setAlertaInseminacionAnimalId(value.getOid());
    }
    if (checkRelationshipFieldChanges) {
      addChangedRelationshipField("alertaInseminacionAnimal", value);
    }
    // The relationship must be set after setAlertaInseminacionAnimalId, because that call clears
    // it.
    setValue(thisTable.alertaInseminacionAnimalRelationship, value);
  }

  /**
   * Gets the field alertaInseminacionAnimal. If it was never retrieved, a MDF fetch query to MyDataBase is performed. If it has to be retrieved from server database then use getAlertaInseminacionAnimalWithoutFetch() and then fetch object from server.
   *
   * @return the value
   */
  public AlertaAnimal getAlertaInseminacionAnimal() {
    AlertaAnimal obj = (AlertaAnimal)getValue(thisTable.alertaInseminacionAnimalRelationship);
    Long oid = getAlertaInseminacionAnimalId();
    if (obj != null) {
      // The cached alert is kept only while its oid equals the stored key. Otherwise it is
      // discarded and fetched again.
      if (obj.getOid().equals(oid)) {
        return obj;
      }
      else {
        setValue(thisTable.alertaInseminacionAnimalRelationship, null);
      }
    }
    if (oid != null) {
      obj = (AlertaAnimal)AlertaAnimalTable.getCurrent().findOneByPk(oid);
      setValue(thisTable.alertaInseminacionAnimalRelationship, obj);
      return obj;
    }
    return null;
  }

  /**
   * Gets the field alertaInseminacionAnimal without doing a MDF fetch query to MyDataBase (if the associated object was never retrieved).
   *
   * @return the value
   */
  public AlertaAnimal getAlertaInseminacionAnimalWithoutFetch() {
    return (AlertaAnimal)getValue(thisTable.alertaInseminacionAnimalRelationship);
  }

  /**
   * Sets the field alertaInseminacionAnimal120Dias.
   *
   * @param value
   *      the value
   */
  public void setAlertaInseminacionAnimal120Dias(AlertaAnimal value) {
    if (value == null) {
      setAlertaInseminacionAnimal120DiasId(null);
    }
    else {
      setAlertaInseminacionAnimal120DiasId(value.getOid());
    }
    if (checkRelationshipFieldChanges) {
      addChangedRelationshipField("alertaInseminacionAnimal120Dias", value);
    }
    // The relationship must be set after setAlertaInseminacionAnimal120DiasId, because that call
    // clears it.
    setValue(thisTable.alertaInseminacionAnimal120DiasRelationship, value);
  }

  /**
   * Gets the field alertaInseminacionAnimal120Dias. If it was never retrieved, a MDF fetch query to MyDataBase is performed. If it has to be retrieved from server database then use getAlertaInseminacionAnimal120DiasWithoutFetch() and then fetch object from server.
   *
   * @return the value
   */
  public AlertaAnimal getAlertaInseminacionAnimal120Dias() {
    AlertaAnimal obj = (AlertaAnimal)getValue(thisTable.alertaInseminacionAnimal120DiasRelationship);
    Long oid = getAlertaInseminacionAnimal120DiasId();
    if (obj != null) {
      // The cached alert is kept only while its oid equals the stored key. Otherwise it is
      // discarded and fetched again.
      if (obj.getOid().equals(oid)) {
        return obj;
      }
      else {
        setValue(thisTable.alertaInseminacionAnimal120DiasRelationship, null);
      }
    }
    if (oid != null) {
      obj = (AlertaAnimal)AlertaAnimalTable.getCurrent().findOneByPk(oid);
      setValue(thisTable.alertaInseminacionAnimal120DiasRelationship, obj);
      return obj;
    }
    return null;
  }

  /**
   * Gets the field alertaInseminacionAnimal120Dias without doing a MDF fetch query to MyDataBase (if the associated object was never retrieved).
   *
   * @return the value
   */
  public AlertaAnimal getAlertaInseminacionAnimal120DiasWithoutFetch() {
    return (AlertaAnimal)getValue(thisTable.alertaInseminacionAnimal120DiasRelationship);
  }

  /**
   * Sets the animalesParto array.
   *
   * @param value
   *      the value
   */
  public void setAnimalesParto(ArrayList<Animal> value) {
    if (checkRelationshipFieldChanges) {
      addChangedRelationshipField("animalesParto", value);
    }
    setValue(thisTable.animalesPartoRelationship, value);
  }

  /**
   * Adds an element to the animalesParto array.
   *
   * @param obj
   *      the object to be added
   */
  public void addAnimalParto(Animal obj) {
    // A missing list is created and stored first, so the element is added to the list the
    // relationship holds.
    ArrayList<Animal> values = getValueAsArray(thisTable.animalesPartoRelationship);
    if (values == null) {
      values = new ArrayList<Animal>();
      setValue(thisTable.animalesPartoRelationship, values);
    }
    values.add(obj);
    if (checkRelationshipFieldChanges) {
      // The whole current list is recorded as the change, not just the added element.
      addChangedRelationshipField("animalesParto", values);
    }
  }

  /**
   * Removes an element from the animalesParto array.
   *
   * @param obj
   *      the object to be removed
   */
  public void removeAnimalParto(Animal obj) {
    ArrayList<Animal> values = getValueAsArray(thisTable.animalesPartoRelationship);
    // Nothing happens if the list was never loaded or set. In that case no fetch is made, and the
    // removal is not recorded.
    if (values != null) {
      values.remove(obj);
      if (checkRelationshipFieldChanges) {
        addChangedRelationshipField("animalesParto", values);
      }
    }
  }

  /**
   * Gets the animalesParto array. If it was never retrieved, a MDF fetch query to MyDataBase is performed. If it has to be retrieved from server database then use getAnimalesPartoWithoutFetch() and then fetch objects from server.
   *
   * @return the value 
   */
  public ArrayList<Animal> getAnimalesParto() {
    ArrayList<Animal> values = getValueAsArray(thisTable.animalesPartoRelationship);
    if (values == null) {
      if (getOid() != null) {
        // The change-tracking flag is switched off while the rows are loaded and then restored to
        // its previous value, so storing the loaded list is not recorded as a relationship change.
        boolean checkRelationshipChanges = checkRelationshipFieldChanges;
        checkRelationshipFieldChanges = false;
        values = retrieveAnimalesParto();
        setValue(thisTable.animalesPartoRelationship, values);
        checkRelationshipFieldChanges = checkRelationshipChanges;
      }
      else {
        // An unsaved object (null oid) gets a fresh empty list that is not stored. Elements added
        // to it are lost, so use addAnimalParto instead.
        values = new ArrayList<Animal>();
      }
    }
    return values;
  }

  /**
   * Gets the animalesParto count.
   *
   * @return the value
   */
  public int getAnimalesPartoCount() {
    // The count is queried once and then kept for the life of this instance. Later adds, removes
    // or setAnimalesParto calls do not change it, and it reflects stored rows, not the in-memory
    // list.
    if (countanimalesParto == null) {
      AnimalTable detailedTable = AnimalTable.getCurrent();
      Criteria c = new Criteria(detailedTable);
      c.addWhereEquals(detailedTable.columnPartoId, getOid());

      countanimalesParto = detailedTable.countWithCriteria(c);
    }
    return countanimalesParto;
  }

  /**
   * Gets the animalesParto array without doing a MDF fetch query to MyDataBase (if the associated objects were never retrieved).
   *
   * @return the value 
   */
  public ArrayList<Animal> getAnimalesPartoWithoutFetch() {
    return getValueAsArray(thisTable.animalesPartoRelationship);
  }

  /**
   * Always queries Animal rows whose partoId equals this oid. It neither reads nor updates the
   * cached list.
   */
  public ArrayList<Animal> retrieveAnimalesParto() {
    return AnimalTable.getCurrent().findWithColumn(AnimalTable.getCurrent().columnPartoId, getOid());
  }

  /**
   * Returns the same value as getAnimalesPartoWithoutFetch.
   */
  public ArrayList<Animal> animalesPartoWithoutFetch() {
    return getValueAsArray(thisTable.animalesPartoRelationship);
  }

  /**
   * Sets the lactanciasAnimal array.
   *
   * @param value
   *      the value
   */
  public void setLactanciasAnimal(ArrayList<LactanciaAnimal> value) {
    if (checkRelationshipFieldChanges) {
      addChangedRelationshipField("lactanciasAnimal", value);
    }
    setValue(thisTable.lactanciasAnimalRelationship, value);
  }

  /**
   * Adds an element to the lactanciasAnimal array.
   *
   * @param obj
   *      the object to be added
   */
  public void addLactanciaAnimal(LactanciaAnimal obj) {
    ArrayList<LactanciaAnimal> values = getValueAsArray(thisTable.lactanciasAnimalRelationship);
    if (values == null) {
      values = new ArrayList<LactanciaAnimal>();
      setValue(thisTable.lactanciasAnimalRelationship, values);
    }
    values.add(obj);
    if (checkRelationshipFieldChanges) {
      addChangedRelationshipField("lactanciasAnimal", values);
    }
  }

  /**
   * Removes an element from the lactanciasAnimal array.
   *
   * @param obj
   *      the object to be removed
   */
  public void removeLactanciaAnimal(LactanciaAnimal obj) {
    ArrayList<LactanciaAnimal> values = getValueAsArray(thisTable.lactanciasAnimalRelationship);
    // Nothing happens if the list was never loaded or set.
    if (values != null) {
      values.remove(obj);
      if (checkRelationshipFieldChanges) {
        addChangedRelationshipField("lactanciasAnimal", values);
      }
    }
  }

  /**
   * Gets the lactanciasAnimal array. If it was never retrieved, a MDF fetch query to MyDataBase is performed. If it has to be retrieved from server database then use getLactanciasAnimalWithoutFetch() and then fetch objects from server.
   *
   * @return the value 
   */
  public ArrayList<LactanciaAnimal> getLactanciasAnimal() {
    ArrayList<LactanciaAnimal> values = getValueAsArray(thisTable.lactanciasAnimalRelationship);
    if (values == null) {
      if (getOid() != null) {
        // The change-tracking flag is disabled during the load and restored afterwards, so the
        // loaded list is not reported as a change.
        boolean checkRelationshipChanges = checkRelationshipFieldChanges;
        checkRelationshipFieldChanges = false;
        values = retrieveLactanciasAnimal();
        setValue(thisTable.lactanciasAnimalRelationship, values);
        checkRelationshipFieldChanges = checkRelationshipChanges;
      }
      else {
        // This list is not stored when the oid is null, so additions to it are not kept.
        values = new ArrayList<LactanciaAnimal>();
      }
    }
    return values;
  }

  /**
   * Gets the lactanciasAnimal count.
   *
   * @return the value
   */
  public int getLactanciasAnimalCount() {
    // The count is queried once and then kept for the life of this instance. It ignores in-memory
    // changes to lactanciasAnimal.
    if (countlactanciasAnimal == null) {
      LactanciaAnimalTable detailedTable = LactanciaAnimalTable.getCurrent();
      Criteria c = new Criteria(detailedTable);
      c.addWhereEquals(detailedTable.columnPartoAnimalId, getOid());

      countlactanciasAnimal = detailedTable.countWithCriteria(c);
    }
    return countlactanciasAnimal;
  }

  /**
   * Gets the lactanciasAnimal array without doing a MDF fetch query to MyDataBase (if the associated objects were never retrieved).
   *
   * @return the value 
   */
  public ArrayList<LactanciaAnimal> getLactanciasAnimalWithoutFetch() {
    return getValueAsArray(thisTable.lactanciasAnimalRelationship);
  }

  /**
   * Always queries LactanciaAnimal rows whose partoAnimalId equals this oid. It does not cache the
   * result.
   */
  public ArrayList<LactanciaAnimal> retrieveLactanciasAnimal() {
    return LactanciaAnimalTable.getCurrent().findWithColumn(LactanciaAnimalTable.getCurrent().columnPartoAnimalId, getOid());
  }

  /**
   * Returns the same value as getLactanciasAnimalWithoutFetch.
   */
  public ArrayList<LactanciaAnimal> lactanciasAnimalWithoutFetch() {
    return getValueAsArray(thisTable.lactanciasAnimalRelationship);
  }

}
