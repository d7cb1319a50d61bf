package com.zenmeren.controlganadero.legacy.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenmeren.mdf.BaseTableObject;
import com.zenmeren.mdf.MDFTableKey;
import com.zenmeren.mdf.criteria.Criteria;

import java.util.ArrayList;
import java.util.Date;

/**
 * Object representing one row in the table <em>MastitisAnimal</em>.
 */
public abstract class BaseMastitisAnimal extends BaseTableObject {
    
    /**
     * Used by Android to rebuild objects from a Parcel. Each object is created through the
     * no-argument constructor, so it is bound to MastitisAnimalTable.getCurrent() before its
     * values are read.
     */
    public static final Parcelable.Creator<MastitisAnimal> CREATOR = new Parcelable.Creator<MastitisAnimal>() {
        public MastitisAnimal createFromParcel(Parcel in) {
            MastitisAnimal aMastitisAnimal = new MastitisAnimal();
            aMastitisAnimal.readFromParcel(in);
            return aMastitisAnimal;
        }
        
        public MastitisAnimal[] newArray(int size) {
            return new MastitisAnimal[size];
        }
    };
    
    private Integer counteventos;
    
    /**
     * This field is assigned only after the superclass constructor returns, so it is null while
     * that constructor runs. The cast holds only because the constructor below always passes a
     * MastitisAnimalTable.
     */
    private BaseMastitisAnimalTable thisTable = (BaseMastitisAnimalTable)table;
    
    /**
     * Class constructor.
     */
    public BaseMastitisAnimal() {
        super(MastitisAnimalTable.getCurrent());
    }
     
    /**
     * Getter method for the attribute Oid.
     *
     * @return the Oid.
     */
    public Long getOid() {
        // A null key column gives a null Oid, which is the case for a row not yet saved.
        MDFTableKey value = (MDFTableKey)valuesByColumn.get(thisTable.columnOid);
        return value == null ? null : value.getValue();
    }
    
    /**
     * Getter method as MDFTableKey for the attribute Oid.
     *
     * @return the Oid as MDFTableKey.
     */
    public MDFTableKey getOidAsMDFTableKey() {
        return (MDFTableKey)valuesByColumn.get(thisTable.columnOid);
    }
    
    /**
     * Setter method for the attribute Oid.
     *
     * @param value The Oid to set.
     */
    public void setOid(Long value) {
        // The key is bound to this row's own table, whereas foreign-key setters bind their keys to
        // the referenced table.
        valuesByColumn.put(thisTable.columnOid, value == null ? null : new MDFTableKey(value, thisTable));
    }
    
    /**
     * Setter method using MDFTableKey for the attribute Oid.
     *
     * @param value The Oid to set.
     */
    public void setOidWithMDFTableKey(MDFTableKey value) {
        // The key is stored as given; nothing checks which table it was built for.
        valuesByColumn.put(thisTable.columnOid, value);
    }
    
    /**
     * Getter method for the attribute AnimalId.
     *
     * @return the AnimalId.
     */
    public Long getAnimalId() {
        MDFTableKey value = (MDFTableKey)valuesByColumn.get(thisTable.columnAnimalId);
        // With no key column stored, the Oid of an Animal already held in the relationship slot is
        // used. So an Animal that was set but never given a key still reports its id.
        if (value == null) {
            Animal aAnimal = (Animal)getValue(thisTable.animalRelationship);
            return aAnimal == null ? null : aAnimal.getOid();
        }
        return value == null ? null : value.getValue();
    }
    
    /**
     * Getter method as MDFTableKey for the attribute AnimalId.
     *
     * @return the AnimalId as MDFTableKey.
     */
    public MDFTableKey getAnimalIdAsMDFTableKey() {
        return (MDFTableKey)valuesByColumn.get(thisTable.columnAnimalId);
    }
    
    /**
     * Setter method for the attribute AnimalId.
     *
     * @param value The AnimalId to set.
     */
    public void setAnimalId(Long value) {
        // The id is wrapped in a key for the Animal table, so it refers to a row there, not in
        // MastitisAnimal.
        valuesByColumn.put(thisTable.columnAnimalId, value == null ? null : new MDFTableKey(value, AnimalTable.getCurrent()));
        // Clearing the cached relationship forces getAnimal to reload for the new key rather than
        // return the object for the old one.
        setValue(thisTable.animalRelationship, null);
    }
    
    /**
     * Setter method using MDFTableKey for the attribute AnimalId.
     *
     * @param value The AnimalId to set.
     */
    public void setAnimalIdWithMDFTableKey(MDFTableKey value) {
        // As in setAnimalId, the cached Animal is cleared, even if the new key is equal to the old
        // one.
        valuesByColumn.put(thisTable.columnAnimalId, value);
        setValue(thisTable.animalRelationship, null);
    }
    
    /**
     * Getter method for the attribute AlertaAnimalId.
     *
     * @return the AlertaAnimalId.
     */
    public Long getAlertaAnimalId() {
        MDFTableKey value = (MDFTableKey)valuesByColumn.get(thisTable.columnAlertaAnimalId);
        // As with AnimalId, this falls back to the Oid of an AlertaAnimal held in the relationship
        // when no key column is stored.
        if (value == null) {
            AlertaAnimal aAlertaAnimal = (AlertaAnimal)getValue(thisTable.alertaAnimalRelationship);
            return aAlertaAnimal == null ? null : aAlertaAnimal.getOid();
        }
        return value == null ? null : value.getValue();
    }
    
    /**
     * Getter method as MDFTableKey for the attribute AlertaAnimalId.
     *
     * @return the AlertaAnimalId as MDFTableKey.
     */
    public MDFTableKey getAlertaAnimalIdAsMDFTableKey() {
        return (MDFTableKey)valuesByColumn.get(thisTable.columnAlertaAnimalId);
    }
    
    /**
     * Setter method for the attribute AlertaAnimalId.
     *
     * @param value The AlertaAnimalId to set.
     */
    public void setAlertaAnimalId(Long value) {
        // The key is bound to the AlertaAnimal table, and the cached AlertaAnimal is dropped below
        // so it cannot disagree with the new id.
        valuesByColumn.put(thisTable.columnAlertaAnimalId, value == null ? null : new MDFTableKey(value, AlertaAnimalTable.getCurrent()));
        setValue(thisTable.alertaAnimalRelationship, null);
    }
    
    /**
     * Setter method using MDFTableKey for the attribute AlertaAnimalId.
     *
     * @param value The AlertaAnimalId to set.
     */
    public void setAlertaAnimalIdWithMDFTableKey(MDFTableKey value) {
        valuesByColumn.put(thisTable.columnAlertaAnimalId, value);
        setValue(thisTable.alertaAnimalRelationship, null);
    }
    
    /**
     * Getter method for the attribute Fecha.
     *
     * @return the Fecha.
     */
    public Date getFecha() {
        Date value = (Date)valuesByColumn.get(thisTable.columnFecha);
        return value;
    }
    
    /**
     * Setter method for the attribute Fecha.
     *
     * @param value The Fecha to set.
     */
    public void setFecha(Date value) {
        valuesByColumn.put(thisTable.columnFecha, value);
    }
    
    /**
     * Getter method for the attribute NivelMastitisUbre1.
     *
     * @return the NivelMastitisUbre1.
     */
    public Long getNivelMastitisUbre1() {
        MDFTableKey value = (MDFTableKey)valuesByColumn.get(thisTable.columnNivelMastitisUbre1);
        // NivelMastitisUbre1 is the key column behind the nivelMastitisUbre01 relationship.
        // Columns 1 to 4 each pair with relationships 01 to 04, and each getter falls back to its
        // own related object.
        if (value == null) {
            NivelMastitis aNivelMastitis = (NivelMastitis)getValue(thisTable.nivelMastitisUbre01Relationship);
            return aNivelMastitis == null ? null : aNivelMastitis.getOid();
        }
        return value == null ? null : value.getValue();
    }
    
    /**
     * Getter method as MDFTableKey for the attribute NivelMastitisUbre1.
     *
     * @return the NivelMastitisUbre1 as MDFTableKey.
     */
    public MDFTableKey getNivelMastitisUbre1AsMDFTableKey() {
        return (MDFTableKey)valuesByColumn.get(thisTable.columnNivelMastitisUbre1);
    }
    
    /**
     * Setter method for the attribute NivelMastitisUbre1.
     *
     * @param value The NivelMastitisUbre1 to set.
     */
    public void setNivelMastitisUbre1(Long value) {
        // The four Ubre keys all point into the NivelMastitis table. Only the relationship slot
        // cleared below differs between them.
        valuesByColumn.put(thisTable.columnNivelMastitisUbre1, value == null ? null : new MDFTableKey(value, NivelMastitisTable.getCurrent()));
        setValue(thisTable.nivelMastitisUbre01Relationship, null);
    }
    
    /**
     * Setter method using MDFTableKey for the attribute NivelMastitisUbre1.
     *
     * @param value The NivelMastitisUbre1 to set.
     */
    public void setNivelMastitisUbre1WithMDFTableKey(MDFTableKey value) {
        valuesByColumn.put(thisTable.columnNivelMastitisUbre1, value);
        setValue(thisTable.nivelMastitisUbre01Relationship, null);
    }
    
    /**
     * Getter method for the attribute NivelMastitisUbre2.
     *
     * @return the NivelMastitisUbre2.
     */
    public Long getNivelMastitisUbre2() {
        MDFTableKey value = (MDFTableKey)valuesByColumn.get(thisTable.columnNivelMastitisUbre2);
        if (value == null) {
            NivelMastitis aNivelMastitis = (NivelMastitis)getValue(thisTable.nivelMastitisUbre02Relationship);
            return aNivelMastitis == null ? null : aNivelMastitis.getOid();
        }
        return value == null ? null : value.getValue();
    }
    
    /**
     * Getter method as MDFTableKey for the attribute NivelMastitisUbre2.
     *
     * @return the NivelMastitisUbre2 as MDFTableKey.
     */
    public MDFTableKey getNivelMastitisUbre2AsMDFTableKey() {
        return (MDFTableKey)valuesByColumn.get(thisTable.columnNivelMastitisUbre2);
    }
    
    /**
     * Setter method for the attribute NivelMastitisUbre2.
     *
     * @param value The NivelMastitisUbre2 to set.
     */
    public void setNivelMastitisUbre2(Long value) {
        valuesByColumn.put(thisTable.columnNivelMastitisUbre2, value == null ? null : new MDFTableKey(value, NivelMastitisTable.getCurrent()));
        setValue(thisTable.nivelMastitisUbre02Relationship, null);
    }
    
    /**
     * Setter method using MDFTableKey for the attribute NivelMastitisUbre2.
     *
     * @param value The NivelMastitisUbre2 to set.
     */
    public void setNivelMastitisUbre2WithMDFTableKey(MDFTableKey value) {
        valuesByColumn.put(thisTable.columnNivelMastitisUbre2, value);
        setValue(thisTable.nivelMastitisUbre02Relationship, null);
    }
    
    /**
     * Getter method for the attribute NivelMastitisUbre3.
     *
     * @return the NivelMastitisUbre3.
     */
    public Long getNivelMastitisUbre3() {
        MDFTableKey value = (MDFTableKey)valuesByColumn.get(thisTable.columnNivelMastitisUbre3);
        if (value == null) {
            NivelMastitis aNivelMastitis = (NivelMastitis)getValue(thisTable.nivelMastitisUbre03Relationship);
            return aNivelMastitis == null ? null : aNivelMastitis.getOid();
        }
        return value == null ? null : value.getValue();
    }
    
    /**
     * Getter method as MDFTableKey for the attribute NivelMastitisUbre3.
     *
     * @return the NivelMastitisUbre3 as MDFTableKey.
     */
    public MDFTableKey getNivelMastitisUbre3AsMDFTableKey() {
        return (MDFTableKey)valuesByColumn.get(thisTable.columnNivelMastitisUbre3);
    }
    
    /**
     * Setter method for the attribute NivelMastitisUbre3.
     *
     * @param value The NivelMastitisUbre3 to set.
     */
    public void setNivelMastitisUbre3(Long value) {
        valuesByColumn.put(thisTable.columnNivelMastitisUbre3, value == null ? null : new MDFTableKey(value, NivelMastitisTable.getCurrent()));
        setValue(thisTable.nivelMastitisUbre03Relationship, null);
    }
    
    /**
     * Setter method using MDFTableKey for the attribute NivelMastitisUbre3.
     *
     * @param value The NivelMastitisUbre3 to set.
     */
    public void setNivelMastitisUbre3WithMDFTableKey(MDFTableKey value) {
        valuesByColumn.put(thisTable.columnNivelMastitisUbre3, value);
        setValue(thisTable.nivelMastitisUbre03Relationship, null);
    }
    
    /**
     * Getter method for the attribute NivelMastitisUbre4.
     *
     * @return the NivelMastitisUbre4.
     */
    public Long getNivelMastitisUbre4() {
        MDFTableKey value = (MDFTableKey)valuesByColumn.get(thisTable.columnNivelMastitisUbre4);
        if (value == null) {
            NivelMastitis aNivelMastitis = (NivelMastitis)getValue(thisTable.nivelMastitisUbre04Relationship);
            return aNivelMastitis == null ? null : aNivelMastitis.getOid();
        }
        return value == null ? null : value.getValue();
    }
    
    /**
     * Getter method as MDFTableKey for the attribute NivelMastitisUbre4.
     *
     * @return the NivelMastitisUbre4 as MDFTableKey.
     */
    public MDFTableKey getNivelMastitisUbre4AsMDFTableKey() {
        return (MDFTableKey)valuesByColumn.get(thisTable.columnNivelMastitisUbre4);
    }
    
    /**
     * Setter method for the attribute NivelMastitisUbre4.
     *
     * @param value The NivelMastitisUbre4 to set.
     */
    public void setNivelMastitisUbre4(Long value) {
        valuesByColumn.put(thisTable.columnNivelMastitisUbre4, value == null ? null : new MDFTableKey(value, NivelMastitisTable.getCurrent()));
        setValue(thisTable.nivelMastitisUbre04Relationship, null);
    }
    
    /**
     * Setter method using MDFTableKey for the attribute NivelMastitisUbre4.
     *
     * @param value The NivelMastitisUbre4 to set.
     */
    public void setNivelMastitisUbre4WithMDFTableKey(MDFTableKey value) {
        valuesByColumn.put(thisTable.columnNivelMastitisUbre4, value);
        setValue(thisTable.nivelMastitisUbre04Relationship, null);
    }
    
    /**
     * Getter method for the attribute EnTratamiento.
     *
     * @return the EnTratamiento.
     */
    public Boolean getEnTratamiento() {
        // This returns the stored Boolean, which may be null when the column was never set.
        // Unboxing it to a boolean would then throw.
        Boolean value = (Boolean)valuesByColumn.get(thisTable.columnEnTratamiento);
        return value;
    }
    
    /**
     * Setter method for the attribute EnTratamiento.
     *
     * @param value The EnTratamiento to set.
     */
    public void setEnTratamiento(Boolean value) {
        valuesByColumn.put(thisTable.columnEnTratamiento, value);
    }
    
    /**
     * Getter method for the attribute DiasTratamiento.
     *
     * @return the DiasTratamiento.
     */
    public Integer getDiasTratamiento() {
        // This may return null when the column was never set, so check before unboxing.
        Integer value = (Integer)valuesByColumn.get(thisTable.columnDiasTratamiento);
        return value;
    }
    
    /**
     * Setter method for the attribute DiasTratamiento.
     *
     * @param value The DiasTratamiento to set.
     */
    public void setDiasTratamiento(Integer value) {
        valuesByColumn.put(thisTable.columnDiasTratamiento, value);
    }
    
    /**
     * Getter method for the attribute DescripcionTratamiento.
     *
     * @return the DescripcionTratamiento.
     */
    public String getDescripcionTratamiento() {
        String value = (String)valuesByColumn.get(thisTable.columnDescripcionTratamiento);
        return value;
    }
    
    /**
     * Setter method for the attribute DescripcionTratamiento.
     *
     * @param value The DescripcionTratamiento to set.
     */
    public void setDescripcionTratamiento(String value) {
        valuesByColumn.put(thisTable.columnDescripcionTratamiento, value);
    }
    
    /**
     * Getter method for the attribute ImportationId.
     *
     * @return the ImportationId.
     */
    public String getImportationId() {
        String value = (String)valuesByColumn.get(thisTable.columnImportationId);
        return value;
    }
    
    /**
     * Setter method for the attribute ImportationId.
     *
     * @param value The ImportationId to set.
     */
    public void setImportationId(String value) {
        valuesByColumn.put(thisTable.columnImportationId, value);
    }
    
    /**
     * Getter method for the attribute Status.
     *
     * @return the Status.
     */
    public String getStatus() {
        String value = (String)valuesByColumn.get(thisTable.columnStatus);
        return value;
    }
    
    /**
     * Setter method for the attribute Status.
     *
     * @param value The Status to set.
     */
    public void setStatus(String value) {
        valuesByColumn.put(thisTable.columnStatus, value);
    }
    
    /**
     * Getter method for the attribute Useralta.
     *
     * @return the Useralta.
     */
    public Long getUseralta() {
        Long value = (Long)valuesByColumn.get(thisTable.columnUseralta);
        return value;
    }
    
    /**
     * Setter method for the attribute Useralta.
     *
     * @param value The Useralta to set.
     */
    public void setUseralta(Long value) {
        valuesByColumn.put(thisTable.columnUseralta, value);
    }
    
    /**
     * Getter method for the attribute Usermod.
     *
     * @return the Usermod.
     */
    public Long getUsermod() {
        Long value = (Long)valuesByColumn.get(thisTable.columnUsermod);
        return value;
    }
    
    /**
     * Setter method for the attribute Usermod.
     *
     * @param value The Usermod to set.
     */
    public void setUsermod(Long value) {
        valuesByColumn.put(thisTable.columnUsermod, value);
    }
    
    /**
     * Getter method for the attribute Userbaja.
     *
     * @return the Userbaja.
     */
    public Long getUserbaja() {
        Long value = (Long)valuesByColumn.get(thisTable.columnUserbaja);
        return value;
    }
    
    /**
     * Setter method for the attribute Userbaja.
     *
     * @param value The Userbaja to set.
     */
    public void setUserbaja(Long value) {
        valuesByColumn.put(thisTable.columnUserbaja, value);
    }
    
    /**
     * Getter method for the attribute Fechaalta.
     *
     * @return the Fechaalta.
     */
    public Long getFechaalta() {
        // Fechaalta, Fechamod and Fechabaja are stored as Long, not Date, so they are not
        // interchangeable with getFecha.
        Long value = (Long)valuesByColumn.get(thisTable.columnFechaalta);
        return value;
    }
    
    /**
     * Setter method for the attribute Fechaalta.
     *
     * @param value The Fechaalta to set.
     */
    public void setFechaalta(Long value) {
        valuesByColumn.put(thisTable.columnFechaalta, value);
    }
    
    /**
     * Getter method for the attribute Fechamod.
     *
     * @return the Fechamod.
     */
    public Long getFechamod() {
        Long value = (Long)valuesByColumn.get(thisTable.columnFechamod);
        return value;
    }
    
    /**
     * Setter method for the attribute Fechamod.
     *
     * @param value The Fechamod to set.
     */
    public void setFechamod(Long value) {
        valuesByColumn.put(thisTable.columnFechamod, value);
    }
    
    /**
     * Getter method for the attribute Fechabaja.
     *
     * @return the Fechabaja.
     */
    public Long getFechabaja() {
        Long value = (Long)valuesByColumn.get(thisTable.columnFechabaja);
        return value;
    }
    
    /**
     * Setter method for the attribute Fechabaja.
     *
     * @param value The Fechabaja to set.
     */
    public void setFechabaja(Long value) {
        valuesByColumn.put(thisTable.columnFechabaja, value);
    }
    
    /**
     * Getter method for the attribute SinVersion.
     *
     * @return the SinVersion.
     */
    public Integer getSinVersion() {
        Integer value = (Integer)valuesByColumn.get(thisTable.columnSinVersion);
        return value;
    }
    
    /**
     * Setter method for the attribute SinVersion.
     *
     * @param value The SinVersion to set.
     */
    public void setSinVersion(Integer value) {
        valuesByColumn.put(thisTable.columnSinVersion, value);
    }
    
    /**
     * Setter method for the relationship Animal.
     *
     * @param anAnimal The Animal to set.
     */
    public void setAnimal(Animal anAnimal) {
        if (anAnimal == null) {
            setAnimalId(null);
        } else {
            setAnimalId(anAnimal.getOid());
        }
        // The change is recorded only while tracking is on. getEventos turns tracking off
        // temporarily while it loads rows.
        if (checkRelationshipFieldChanges) {
            addChangedRelationshipField("animal", anAnimal);
        }
        // The object must be stored after setAnimalId, because setAnimalId clears this
        // relationship slot. In the reverse order the object just set would be wiped.
        setValue(thisTable.animalRelationship, anAnimal);
    }
    
    /**
     * Getter method for the relationship Animal.
     *
     * @return The Animal or null if it doesn't exist.
     */
    public Animal getAnimal() {
        Animal anAnimal = (Animal)getValue(thisTable.animalRelationship);
        Long animalId = getAnimalId();
        // A cached Animal is dropped when its Oid no longer matches the key column, for example
        // after setAnimalId(7) replaced key 3. The next step then fetches row 7 instead of
        // returning the stale row 3.
        if (anAnimal != null && !anAnimal.getOid().equals(animalId)) {
            anAnimal = null;
            setValue(thisTable.animalRelationship, anAnimal);
        }
        // This fetches by key only when nothing valid is cached. The result, which may be null if
        // no row has that key, is cached for later calls.
        if (anAnimal == null && animalId != null) {
            anAnimal = (Animal)AnimalTable.getCurrent().findOneByPk(animalId);
            setValue(thisTable.animalRelationship, anAnimal);
        }
        return anAnimal;
    }

    /**
     * Getter method for the relationship Animal without fetching it.
     *
     * @return The Animal or null if it doesn't exist or hasn't been loaded.
     */
    public Animal getAnimalWithoutFetch() {
        // The cached value is returned as is, without checking it against the current AnimalId. It
        // may be null or belong to an earlier key.
        return (Animal)getValue(thisTable.animalRelationship);
    }
    
    /**
     * Setter method for the relationship AlertaAnimal.
     *
     * @param anAlertaAnimal The AlertaAnimal to set.
     */
    public void setAlertaAnimal(AlertaAnimal anAlertaAnimal) {
        if (anAlertaAnimal == null) {
            setAlertaAnimalId(null);
        } else {
            setAlertaAnimalId(anAlertaAnimal.getOid());
        }
        if (checkRelationshipFieldChanges) {
            addChangedRelationshipField("alertaAnimal", anAlertaAnimal);
        }
        // This must stay after setAlertaAnimalId, which clears the slot.
        setValue(thisTable.alertaAnimalRelationship, anAlertaAnimal);
    }
    
    /**
     * Getter method for the relationship AlertaAnimal.
     *
     * @return The AlertaAnimal or null if it doesn't exist.
     */
    public AlertaAnimal getAlertaAnimal() {
        AlertaAnimal anAlertaAnimal = (AlertaAnimal)getValue(thisTable.alertaAnimalRelationship);
        Long alertaAnimalId = getAlertaAnimalId();
        // A cached AlertaAnimal whose Oid differs from the current key is discarded before any
        // lookup.
        if (anAlertaAnimal != null && !anAlertaAnimal.getOid().equals(alertaAnimalId)) {
            anAlertaAnimal = null;
            setValue(thisTable.alertaAnimalRelationship, anAlertaAnimal);
        }
        if (anAlertaAnimal == null && alertaAnimalId != null) {
            anAlertaAnimal = (AlertaAnimal)AlertaAnimalTable.getCurrent().findOneByPk(alertaAnimalId);
            setValue(thisTable.alertaAnimalRelationship, anAlertaAnimal);
        }
        return anAlertaAnimal;
    }

    /**
     * Getter method for the relationship AlertaAnimal without fetching it.
     *
     * @return The AlertaAnimal or null if it doesn't exist or hasn't been loaded.
     */
    public AlertaAnimal getAlertaAnimalWithoutFetch() {
        return (AlertaAnimal)getValue(thisTable.alertaAnimalRelationship);
    }
    
    /**
     * Setter method for the relationship NivelMastitisUbre01.
     *
     * @param aNivelMastitisUbre01 The NivelMastitisUbre01 to set.
     */
    public void setNivelMastitisUbre01(NivelMastitis aNivelMastitisUbre01) {
        if (aNivelMastitisUbre01 == null) {
            setNivelMastitisUbre1(null);
        } else {
            setNivelMastitisUbre1(aNivelMastitisUbre01.getOid());
        }
        if (checkRelationshipFieldChanges) {
            addChangedRelationshipField("nivelMastitisUbre01", aNivelMastitisUbre01);
        }
        // Stored after setNivelMastitisUbre1, which would otherwise clear it. The same order
        // applies to Ubre02, 03 and 04.
        setValue(thisTable.nivelMastitisUbre01Relationship, aNivelMastitisUbre01);
    }
    
    /**
     * Getter method for the relationship NivelMastitisUbre01.
     *
     * @return The NivelMastitisUbre01 or null if it doesn't exist.
     */
    public NivelMastitis getNivelMastitisUbre01() {
        NivelMastitis aNivelMastitisUbre01 = (NivelMastitis)getValue(thisTable.nivelMastitisUbre01Relationship);
        Long nivelMastitisUbre1 = getNivelMastitisUbre1();
        // A stale cached level is discarded when its Oid differs from the Ubre1 key, then fetched
        // again by that key.
        if (aNivelMastitisUbre01 != null && !aNivelMastitisUbre01.getOid().equals(nivelMastitisUbre1)) {
            aNivelMastitisUbre01 = null;
            setValue(thisTable.nivelMastitisUbre01Relationship, aNivelMastitisUbre01);
        }
        if (aNivelMastitisUbre01 == null && nivelMastitisUbre1 != null) {
            aNivelMastitisUbre01 = (NivelMastitis)NivelMastitisTable.getCurrent().findOneByPk(nivelMastitisUbre1);
            setValue(thisTable.nivelMastitisUbre01Relationship, aNivelMastitisUbre01);
        }
        return aNivelMastitisUbre01;
    }

    /**
     * Getter method for the relationship NivelMastitisUbre01 without fetching it.
     *
     * @return The NivelMastitisUbre01 or null if it doesn't exist or hasn't been loaded.
     */
    public NivelMastitis getNivelMastitisUbre01WithoutFetch() {
        return (NivelMastitis)getValue(thisTable.nivelMastitisUbre01Relationship);
    }
    
    /**
     * Setter method for the relationship NivelMastitisUbre02.
     *
     * @param aNivelMastitisUbre02 The NivelMastitisUbre02 to set.
     */
    public void setNivelMastitisUbre02(NivelMastitis aNivelMastitisUbre02) {
        if (aNivelMastitisUbre02 == null) {
            setNivelMastitisUbre2(null);
        } else {
            setNivelMastitisUbre2(aNivelMastitisUbre02.getOid());
        }
        if (checkRelationshipFieldChanges) {
            addChangedRelationshipField("nivelMastitisUbre02", aNivelMastitisUbre02);
        }
        setValue(thisTable.nivelMastitisUbre02Relationship, aNivelMastitisUbre02);
    }
    
    /**
     * Getter method for the relationship NivelMastitisUbre02.
     *
     * @return The NivelMastitisUbre02 or null if it doesn't exist.
     */
    public NivelMastitis getNivelMastitisUbre02() {
        NivelMastitis aNivelMastitisUbre02 = (NivelMastitis)getValue(thisTable.nivelMastitisUbre02Relationship);
        Long nivelMastitisUbre2 = getNivelMastitisUbre2();
        if (aNivelMastitisUbre02 != null && !aNivelMastitisUbre02.getOid().equals(nivelMastitisUbre2)) {
            aNivelMastitisUbre02 = null;
            setValue(thisTable.nivelMastitisUbre02Relationship, aNivelMastitisUbre02);
        }
        if (aNivelMastitisUbre02 == null && nivelMastitisUbre2 != null) {
            aNivelMastitisUbre02 = (NivelMastitis)NivelMastitisTable.getCurrent().findOneByPk(nivelMastitisUbre2);
            setValue(thisTable.nivelMastitisUbre02Relationship, aNivelMastitisUbre02);
        }
        return aNivelMastitisUbre02;
    }

    /**
     * Getter method for the relationship NivelMastitisUbre02 without fetching it.
     *
     * @return The NivelMastitisUbre02 or null if it doesn't exist or hasn't been loaded.
     */
    public NivelMastitis getNivelMastitisUbre02WithoutFetch() {
        return (NivelMastitis)getValue(thisTable.nivelMastitisUbre02Relationship);
    }
    
    /**
     * Setter method for the relationship NivelMastitisUbre03.
     *
     * @param aNivelMastitisUbre03 The NivelMastitisUbre03 to set.
     */
    public void setNivelMastitisUbre03(NivelMastitis aNivelMastitisUbre03) {
        if (aNivelMastitisUbre03 == null) {
            setNivelMastitisUbre3(null);
        } else {
            setNivelMastitisUbre3(aNivelMastitisUbre03.getOid());
        }
        if (checkRelationshipFieldChanges) {
            addChangedRelationshipField("nivelMastitisUbre03", aNivelMastitisUbre03);
        }
        setValue(thisTable.nivelMastitisUbre03Relationship, aNivelMastitisUbre03);
    }
    
    /**
     * Getter method for the relationship NivelMastitisUbre03.
     *
     * @return The NivelMastitisUbre03 or null if it doesn't exist.
     */
    public NivelMastitis getNivelMastitisUbre03() {
        NivelMastitis aNivelMastitisUbre03 = (NivelMastitis)getValue(thisTable.nivelMastitisUbre03Relationship);
        Long nivelMastitisUbre3 = getNivelMastitisUbre3();
        if (aNivelMastitisUbre03 != null && !aNivelMastitisUbre03.getOid().equals(nivelMastitisUbre3)) {
            aNivelMastitisUbre03 = null;
            setValue(thisTable.nivelMastitisUbre03Relationship, aNivelMastitisUbre03);
        }
        if (aNivelMastitisUbre03 == null && nivelMastitisUbre3 != null) {
            aNivelMastitisUbre03 = (NivelMastitis)NivelMastitisTable.getCurrent().findOneByPk(nivelMastitisUbre3);
            setValue(thisTable.nivelMastitisUbre03Relationship, aNivelMastitisUbre03);
        }
        return aNivelMastitisUbre03;
    }

    /**
     * Getter method for the relationship NivelMastitisUbre03 without fetching it.
     *
     * @return The NivelMastitisUbre03 or null if it doesn't exist or hasn't been loaded.
     */
    public NivelMastitis getNivelMastitisUbre03WithoutFetch() {
        return (NivelMastitis)getValue(thisTable.nivelMastitisUbre03Relationship);
    }
    
    /**
     * Setter method for the relationship NivelMastitisUbre04.
     *
     * @param aNivelMastitisUbre04 The NivelMastitisUbre04 to set.
     */
    public void setNivelMastitisUbre04(NivelMastitis aNivelMastitisUbre04) {
        if (aNivelMastitisUbre04 == null) {
            setNivelMastitisUbre4(null);
        } else {
            setNivelMastitisUbre4(aNivelMastitisUbre04.getOid());
        }
        if (checkRelationshipFieldChanges) {
            addChangedRelationshipField("nivelMastitisUbre04", aNivelMastitisUbre04);
        }
        setValue(thisTable.nivelMastitisUbre04Relationship, aNivelMastitisUbre04);
    }
    
    /**
     * Getter method for the relationship NivelMastitisUbre04.
     *
     * @return The NivelMastitisUbre04 or null if it doesn't exist.
     */
    public NivelMastitis getNivelMastitisUbre04() {
        NivelMastitis aNivelMastitisUbre04 = (NivelMastitis)getValue(thisTable.nivelMastitisUbre04Relationship);
        Long nivelMastitisUbre4 = getNivelMastitisUbre4();
        if (aNivelMastitisUbre04 != null && !aNivelMastitisUbre04.getOid().equals(nivelMastitisUbre4)) {
            aNivelMastitisUbre04 = null;
            setValue(thisTable.nivelMastitisUbre04Relationship, aNivelMastitisUbre04);
        }
        if (aNivelMastitisUbre04 == null && nivelMastitisUbre4 != null) {
            aNivelMastitisUbre04 = (NivelMastitis)NivelMastitisTable.getCurrent().findOneByPk(nivelMastitisUbre4);
            setValue(thisTable.nivelMastitisUbre04Relationship, aNivelMastitisUbre04);
        }
        return aNivelMastitisUbre04;
    }

    /**
     * Getter method for the relationship NivelMastitisUbre04 without fetching it.
     *
     * @return The NivelMastitisUbre04 or null if it doesn't exist or hasn't been loaded.
     */
    public NivelMastitis getNivelMastitisUbre04WithoutFetch() {
        return (NivelMastitis)getValue(thisTable.nivelMastitisUbre04Relationship);
    }
    
    /**
     * Sets one-to-many relationship Eventos.
     *
     * @param eventos The value to set.
     */
    public void setEventos(ArrayList<Evento> eventos) {
        if (checkRelationshipFieldChanges) {
            addChangedRelationshipField("eventos", eventos);
        }
        // The list is stored as given, replacing any loaded rows. Passing null makes getEventos
        // load from the database again on its next call.
        setValue(thisTable.eventosRelationship, eventos);
    }       
    
    /**
     * Add one-to-many related object Eventos.
     *
     * @param element The value to add.
     */
    public void addEvento(Evento element) {
        // This works on the in-memory list only. If the relationship was never loaded, it starts a
        // new list holding just this element instead of fetching existing rows first.
        ArrayList<Evento> array = getValueAsArray(thisTable.eventosRelationship);
        if (array == null) {
            array = new ArrayList<Evento>();
            setValue(thisTable.eventosRelationship, array);
        }
        array.add(element);
        if (checkRelationshipFieldChanges) {
            // The whole list is recorded as the changed value, not just the added element.
            addChangedRelationshipField("eventos", array);
        }
    }
    
    /**
     * Removes one-to-many related object Eventos.
     *
     * @param element The value to remove.
     */
    public void removeEvento(Evento element) {
        ArrayList<Evento> array = getValueAsArray(thisTable.eventosRelationship);
        // When the relationship is not loaded there is nothing to remove from, so no change is
        // recorded.
        if (array == null) {
            return;
        }
        array.remove(element);
        if (checkRelationshipFieldChanges) {
            addChangedRelationshipField("eventos", array);
        }
    }
        
    /**
     * Getter method for relationship Eventos.
     *
     * @return The value of Eventos.
     */
    public ArrayList<Evento> getEventos() {
        // A null slot means the relationship was never loaded, not that it is empty. An empty list
        // already stored is returned as is, without a query.
        ArrayList<Evento> array = getValueAsArray(thisTable.eventosRelationship);
        if (array == null) {
            if (getOid() != null) {
                // Change tracking is switched off while the rows are fetched and stored, so
                // loading from the database is not recorded as a user change. The previous flag
                // value is restored afterwards, not forced to true.
                boolean oldRelValue = this.checkRelationshipFieldChanges;
                this.checkRelationshipFieldChanges = false;
                array = retrieveEventos();
                setValue(thisTable.eventosRelationship, array);
                this.checkRelationshipFieldChanges = oldRelValue;
            } else {
                // For a row with no Oid yet, nothing can reference it, so an empty list is
                // returned. This list is not stored in the slot, so elements added to it are not
                // kept; use addEvento instead.
                array = new ArrayList<Evento>();
            }   
        }
        return array;
    }
    
    /**
     * Gets the number of objects of related table eventos with the same value of primary key.
     *
     * @return The number of objects fetched.
     */
    public int getEventosCount() {
        // The count is queried once and cached in counteventos. addEvento, removeEvento and
        // setEventos do not reset it, so later calls return the first result.
        if (counteventos == null) {
            EventoTable aEventoTable = EventoTable.getCurrent();
            Criteria criteria = new Criteria(aEventoTable);
            // The count is taken from the database by this row's Oid. Related objects held only in
            // memory are not counted.
            criteria.addWhereEquals(aEventoTable.columnMastitisAnimalId, getOid());
            counteventos = aEventoTable.countWithCriteria(criteria);
        }
        return counteventos.intValue();
    }
    
    /**
     * Getter method for relationship Eventos, but without fetching it.
     *
     * @return The objects already fetched.
     */
    public ArrayList<Evento> getEventosWithoutFetch() {
        // This returns null when the relationship has never been loaded or set, unlike getEventos,
        // which loads it or returns an empty list.
        return getValueAsArray(thisTable.eventosRelationship);
    }
    
    /**
     * Fetches and returns one-to-many relationship Eventos.
     *
     * @return The value fetched.
     */
    public ArrayList<Evento> retrieveEventos() {
        EventoTable aEventoTable = EventoTable.getCurrent();
        // This always queries, filtering Evento rows whose MastitisAnimalId equals this Oid. It
        // neither reads nor updates the cached relationship slot.
        return aEventoTable.findWithColumn(aEventoTable.columnMastitisAnimalId, getOid());
    }
        
    /**
     * Returns one-to-many relationship Eventos without fetching it.
     *
     * @return The objects already fetched.
     */
    public ArrayList<Evento> eventosWithoutFetch() {
        // Same behaviour as getEventosWithoutFetch: null if the relationship was never loaded or
        // set.
        return getValueAsArray(thisTable.eventosRelationship);
    }
    
}
