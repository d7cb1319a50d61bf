/*
 * Abstract base for a record of the table returned by NivelMastitisTable.getCurrent(). Column
 * values live in the inherited valuesByColumn map, keyed by that table's column objects. Plain
 * getters and setters read and write that map directly, and the oid is wrapped in an MDFTableKey.
 * Four parallel groups, Ubre1 to Ubre4, expose the MastitisAnimal rows whose matching column
 * equals this record's oid. Each list loads lazily on first get and is cached with setValue, while
 * counts are cached in private Integer fields. Set, add and remove report changes through
 * addChangedRelationshipField only while checkRelationshipFieldChanges is true.
 */
package com.zenmeren.controlganadero.legacy.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenmeren.mdf.BaseTableObject;
import com.zenmeren.mdf.MDFTableKey;
import com.zenmeren.mdf.criteria.Criteria;

import java.util.ArrayList;

abstract public class  BaseNivelMastitis extends BaseTableObject {
    /**
     * The inherited table cast once to the concrete table type, so every accessor can reach its
     * column fields directly. The cast fails at construction if the table handed to super is not a
     * BaseNivelMastitisTable.
     */
    private BaseNivelMastitisTable thisTable;
    public  BaseNivelMastitis() {
        super(NivelMastitisTable.getCurrent());
        // Reads the inherited table field only after the superclass constructor has run with the
        // current NivelMastitisTable, because the call to super must come first.
        this.thisTable = (BaseNivelMastitisTable)table;
    }

    /**
     * Unwraps the stored key. For example, after setOid(42L) stores a key holding 42, this returns
     * 42. With nothing stored, or null stored, it returns null instead of failing on the unwrap.
     */
    public Long getOid() {
        MDFTableKey key = (MDFTableKey)valuesByColumn.get(thisTable.columnOid);
        if (key == null) {
            return null;
        }
        return key.getValue();
    }
    /**
     * Returns the raw key, which may be null. The cast assumes only an MDFTableKey or null was
     * ever stored under columnOid.
     */
    public MDFTableKey getOidAsMDFTableKey() {
        return (MDFTableKey) valuesByColumn.get(thisTable.columnOid);
    }

    public void setOid(Long value) {
        // A null argument stores null, which clears the oid, rather than wrapping it in a key. A
        // non-null value is bound to this record's table.
        valuesByColumn.put(thisTable.columnOid, value == null ? null : new MDFTableKey(value, thisTable));
    }
    public void setOidWithMDFTableKey(MDFTableKey value) {
        // Stores the key exactly as given, with no check that it belongs to this table.
        valuesByColumn.put(thisTable.columnOid, value);
    }

    public String getNombre() {
        return (String)valuesByColumn.get(thisTable.columnNombre);
    }

    public void setNombre(String value) {
        valuesByColumn.put(thisTable.columnNombre, value);
    }

    public String getCodigo() {
        return (String)valuesByColumn.get(thisTable.columnCodigo);
    }

    public void setCodigo(String value) {
        valuesByColumn.put(thisTable.columnCodigo, value);
    }

    public String getStatus() {
        return (String)valuesByColumn.get(thisTable.columnStatus);
    }

    public void setStatus(String value) {
        valuesByColumn.put(thisTable.columnStatus, value);
    }

    /**
     * Each getter casts the map value to the declared type, so storing a value of another type
     * under the same column makes the matching getter throw ClassCastException.
     */
    public Long getUseralta() {
        return (Long)valuesByColumn.get(thisTable.columnUseralta);
    }

    public void setUseralta(Long value) {
        valuesByColumn.put(thisTable.columnUseralta, value);
    }

    public Long getUsermod() {
        return (Long)valuesByColumn.get(thisTable.columnUsermod);
    }

    public void setUsermod(Long value) {
        valuesByColumn.put(thisTable.columnUsermod, value);
    }

    public Long getUserbaja() {
        return (Long)valuesByColumn.get(thisTable.columnUserbaja);
    }

    public void setUserbaja(Long value) {
        valuesByColumn.put(thisTable.columnUserbaja, value);
    }

    public Long getFechaalta() {
        return (Long)valuesByColumn.get(thisTable.columnFechaalta);
    }

    public void setFechaalta(Long value) {
        valuesByColumn.put(thisTable.columnFechaalta, value);
    }

    public Long getFechamod() {
        return (Long)valuesByColumn.get(thisTable.columnFechamod);
    }

    public void setFechamod(Long value) {
        valuesByColumn.put(thisTable.columnFechamod, value);
    }

    public Long getFechabaja() {
        return (Long)valuesByColumn.get(thisTable.columnFechabaja);
    }

    public void setFechabaja(Long value) {
        valuesByColumn.put(thisTable.columnFechabaja, value);
    }

    /**
     * Read back as Integer, unlike the Long audit columns above, so whatever fills this column
     * must store an Integer.
     */
    public Integer getSinVersion() {
        return (Integer)valuesByColumn.get(thisTable.columnSinVersion);
    }

    public void setSinVersion(Integer value) {
        valuesByColumn.put(thisTable.columnSinVersion, value);
    }



    /**
     * Cache for getMastitisAnimalesUbre1Count. Null means the rows have not been counted yet. The
     * set, add and remove methods of this group do not clear it.
     */
    private Integer countmastitisAnimalesUbre1;
    public void setMastitisAnimalesUbre1(ArrayList<MastitisAnimal> values) {
        // The change is recorded before the value is stored. Passing null stores null, so the next
        // getMastitisAnimalesUbre1 call loads from the table again when an oid is set.
        if (checkRelationshipFieldChanges) {
            addChangedRelationshipField("mastitisAnimalesUbre1", values);
        }
        setValue(thisTable.mastitisAnimalesUbre1Relationship, values);
    }

    public void addMastitisAnimalesUbre1(MastitisAnimal element) {
        // Reads only the cached list. When nothing is cached, existing table rows are not loaded
        // first.
        @SuppressWarnings({"unchecked"}) ArrayList<MastitisAnimal> values = getValueAsArray(thisTable.mastitisAnimalesUbre1Relationship);
        if (values == null) {
            values = new ArrayList<MastitisAnimal>();
            // The new list is stored before the element is added, so the add goes into the same
            // list object that was handed to setValue. Later gets then return only the added
            // elements and skip the table load.
            setValue(thisTable.mastitisAnimalesUbre1Relationship, values);
        }
        values.add(element);
        if (checkRelationshipFieldChanges) {
            addChangedRelationshipField("mastitisAnimalesUbre1", values);
        }
    }

    /**
     * Does nothing when no list is cached. Otherwise ArrayList.remove drops the first element that
     * equals the argument.
     */
    public void removeMastitisAnimalesUbre1(MastitisAnimal element) {
        ArrayList<MastitisAnimal> values = getValueAsArray(thisTable.mastitisAnimalesUbre1Relationship);
        if (values != null) {
            values.remove(element);
            if (checkRelationshipFieldChanges) {
                addChangedRelationshipField("mastitisAnimalesUbre1", values);
            }
        }
    }
    /**
     * Lazily fetches the related rows. The caller's change-tracking flag is saved and turned off
     * while the loaded list is stored, so a plain load is not recorded as a change. The flag is
     * then put back to its earlier value.
     */
    public ArrayList<MastitisAnimal> getMastitisAnimalesUbre1() {
        ArrayList<MastitisAnimal> values = getValueAsArray(thisTable.mastitisAnimalesUbre1Relationship);
        if (values == null) {
            if (getOid() != null) {
                boolean _checkRelationshipFieldChanges = checkRelationshipFieldChanges;
                checkRelationshipFieldChanges = false;
                values = retrieveMastitisAnimalesUbre1();
                setValue(thisTable.mastitisAnimalesUbre1Relationship, values);
                checkRelationshipFieldChanges = _checkRelationshipFieldChanges;
            } else {
                // With no oid there is nothing to query. The empty list is returned without being
                // stored, so elements added to it are not kept on the record.
                values = new ArrayList<MastitisAnimal>();
            }
        }
        return values;
    }    /**
     * Get MastitisAnimal count using the (this).getOid(), (mastitisAnimal).getNivelMastitisUbre1() relationship.
     */
    public int getMastitisAnimalesUbre1Count() {
        // Counts MastitisAnimal rows whose columnNivelMastitisUbre1 equals this oid with one
        // query, then reuses the result. The count ignores the cached list, so elements added
        // locally do not change it.
        if (countmastitisAnimalesUbre1 == null) {
            MastitisAnimalTable mastitisAnimalTable = MastitisAnimalTable.getCurrent();
            Criteria criteria = new Criteria(mastitisAnimalTable);
            criteria.addWhereEquals(mastitisAnimalTable.columnNivelMastitisUbre1, getOid());
            countmastitisAnimalesUbre1 = mastitisAnimalTable.countWithCriteria(criteria);
        }
        // The cached Integer is unboxed to int on return.
        return countmastitisAnimalesUbre1;
    }

    /**
     * Never queries. Returns null when the relation was never loaded or set, unlike
     * getMastitisAnimalesUbre1, which loads.
     */
    public ArrayList<MastitisAnimal> getMastitisAnimalesUbre1WithoutFetch() {
        return getValueAsArray(thisTable.mastitisAnimalesUbre1Relationship);
    }

    /**
     * Get MastitisAnimal objects using the (this).getOid(), (mastitisAnimal).getNivelMastitisUbre1() relationship.
     */
    public ArrayList<MastitisAnimal> retrieveMastitisAnimalesUbre1() {
        MastitisAnimalTable mastitisAnimalTable =  MastitisAnimalTable.getCurrent();
        ArrayList<MastitisAnimal>result = mastitisAnimalTable.findWithColumn(MastitisAnimalTable.getCurrent().columnNivelMastitisUbre1, getOid());
        return result;
    }

    /**
     * Get MastitisAnimal objects using the (this).getOid(), (mastitisAnimal).getNivelMastitisUbre1() relationship.
     *
     * (Same as getMastitisAnimalesUbre1WithoutFetch)
     */
    public ArrayList<MastitisAnimal> mastitisAnimalesUbre1WithoutFetch() {
        return getValueAsArray(thisTable.mastitisAnimalesUbre1Relationship);
    }
    private Integer countmastitisAnimalesUbre2;
    /**
     * Same contract as the Ubre1 setter, using the columnNivelMastitisUbre2 relation and the
     * changed-field name mastitisAnimalesUbre2.
     */
    public void setMastitisAnimalesUbre2(ArrayList<MastitisAnimal> values) {
        if (checkRelationshipFieldChanges) {
            addChangedRelationshipField("mastitisAnimalesUbre2", values);
        }
        setValue(thisTable.mastitisAnimalesUbre2Relationship, values);
    }

    /**
     * Creates and stores an empty list when none is cached, without loading existing rows, then
     * appends and records the change.
     */
    public void addMastitisAnimalesUbre2(MastitisAnimal element) {
        @SuppressWarnings({"unchecked"}) ArrayList<MastitisAnimal> values = getValueAsArray(thisTable.mastitisAnimalesUbre2Relationship);
        if (values == null) {
            values = new ArrayList<MastitisAnimal>();
            setValue(thisTable.mastitisAnimalesUbre2Relationship, values);
        }
        values.add(element);
        if (checkRelationshipFieldChanges) {
            addChangedRelationshipField("mastitisAnimalesUbre2", values);
        }
    }

    /**
     * Does nothing when the relation was never loaded or set.
     */
    public void removeMastitisAnimalesUbre2(MastitisAnimal element) {
        ArrayList<MastitisAnimal> values = getValueAsArray(thisTable.mastitisAnimalesUbre2Relationship);
        if (values != null) {
            values.remove(element);
            if (checkRelationshipFieldChanges) {
                addChangedRelationshipField("mastitisAnimalesUbre2", values);
            }
        }
    }
    /**
     * Lazy load for the Ubre2 relation, with tracking suppressed while the fetched list is stored.
     * Without an oid it returns an empty list that is not stored.
     */
    public ArrayList<MastitisAnimal> getMastitisAnimalesUbre2() {
        ArrayList<MastitisAnimal> values = getValueAsArray(thisTable.mastitisAnimalesUbre2Relationship);
        if (values == null) {
            if (getOid() != null) {
                boolean _checkRelationshipFieldChanges = checkRelationshipFieldChanges;
                checkRelationshipFieldChanges = false;
                values = retrieveMastitisAnimalesUbre2();
                setValue(thisTable.mastitisAnimalesUbre2Relationship, values);
                checkRelationshipFieldChanges = _checkRelationshipFieldChanges;
            } else {
                values = new ArrayList<MastitisAnimal>();
            }
        }
        return values;
    }    /**
     * Get MastitisAnimal count using the (this).getOid(), (mastitisAnimal).getNivelMastitisUbre2() relationship.
     */
    public int getMastitisAnimalesUbre2Count() {
        // Counted once through columnNivelMastitisUbre2 and cached in countmastitisAnimalesUbre2.
        // Later changes to the list leave the cached number unchanged.
        if (countmastitisAnimalesUbre2 == null) {
            MastitisAnimalTable mastitisAnimalTable = MastitisAnimalTable.getCurrent();
            Criteria criteria = new Criteria(mastitisAnimalTable);
            criteria.addWhereEquals(mastitisAnimalTable.columnNivelMastitisUbre2, getOid());
            countmastitisAnimalesUbre2 = mastitisAnimalTable.countWithCriteria(criteria);
        }
        return countmastitisAnimalesUbre2;
    }

    public ArrayList<MastitisAnimal> getMastitisAnimalesUbre2WithoutFetch() {
        return getValueAsArray(thisTable.mastitisAnimalesUbre2Relationship);
    }

    /**
     * Get MastitisAnimal objects using the (this).getOid(), (mastitisAnimal).getNivelMastitisUbre2() relationship.
     */
    public ArrayList<MastitisAnimal> retrieveMastitisAnimalesUbre2() {
        // Each call queries the table by columnNivelMastitisUbre2 against this oid.
        MastitisAnimalTable mastitisAnimalTable =  MastitisAnimalTable.getCurrent();
        ArrayList<MastitisAnimal>result = mastitisAnimalTable.findWithColumn(MastitisAnimalTable.getCurrent().columnNivelMastitisUbre2, getOid());
        return result;
    }

    /**
     * Get MastitisAnimal objects using the (this).getOid(), (mastitisAnimal).getNivelMastitisUbre2() relationship.
     *
     * (Same as getMastitisAnimalesUbre2WithoutFetch)
     */
    public ArrayList<MastitisAnimal> mastitisAnimalesUbre2WithoutFetch() {
        return getValueAsArray(thisTable.mastitisAnimalesUbre2Relationship);
    }
    private Integer countmastitisAnimalesUbre3;
    /**
     * Ubre3 setter. Records the change under mastitisAnimalesUbre3 when tracking is on, then
     * stores the list, or null to force a reload on the next get.
     */
    public void setMastitisAnimalesUbre3(ArrayList<MastitisAnimal> values) {
        if (checkRelationshipFieldChanges) {
            addChangedRelationshipField("mastitisAnimalesUbre3", values);
        }
        setValue(thisTable.mastitisAnimalesUbre3Relationship, values);
    }

    /**
     * Appends to the cached Ubre3 list, creating and storing it first if absent, so existing table
     * rows are not merged in.
     */
    public void addMastitisAnimalesUbre3(MastitisAnimal element) {
        @SuppressWarnings({"unchecked"}) ArrayList<MastitisAnimal> values = getValueAsArray(thisTable.mastitisAnimalesUbre3Relationship);
        if (values == null) {
            values = new ArrayList<MastitisAnimal>();
            setValue(thisTable.mastitisAnimalesUbre3Relationship, values);
        }
        values.add(element);
        if (checkRelationshipFieldChanges) {
            addChangedRelationshipField("mastitisAnimalesUbre3", values);
        }
    }

    public void removeMastitisAnimalesUbre3(MastitisAnimal element) {
        ArrayList<MastitisAnimal> values = getValueAsArray(thisTable.mastitisAnimalesUbre3Relationship);
        if (values != null) {
            values.remove(element);
            if (checkRelationshipFieldChanges) {
                addChangedRelationshipField("mastitisAnimalesUbre3", values);
            }
        }
    }
    /**
     * Lazy load for the Ubre3 relation. The saved flag restores whatever tracking state the caller
     * had, not always true.
     */
    public ArrayList<MastitisAnimal> getMastitisAnimalesUbre3() {
        ArrayList<MastitisAnimal> values = getValueAsArray(thisTable.mastitisAnimalesUbre3Relationship);
        if (values == null) {
            if (getOid() != null) {
                boolean _checkRelationshipFieldChanges = checkRelationshipFieldChanges;
                checkRelationshipFieldChanges = false;
                values = retrieveMastitisAnimalesUbre3();
                setValue(thisTable.mastitisAnimalesUbre3Relationship, values);
                checkRelationshipFieldChanges = _checkRelationshipFieldChanges;
            } else {
                values = new ArrayList<MastitisAnimal>();
            }
        }
        return values;
    }    /**
     * Get MastitisAnimal count using the (this).getOid(), (mastitisAnimal).getNivelMastitisUbre3() relationship.
     */
    public int getMastitisAnimalesUbre3Count() {
        // Counted once through columnNivelMastitisUbre3 and reused until this object is discarded.
        if (countmastitisAnimalesUbre3 == null) {
            MastitisAnimalTable mastitisAnimalTable = MastitisAnimalTable.getCurrent();
            Criteria criteria = new Criteria(mastitisAnimalTable);
            criteria.addWhereEquals(mastitisAnimalTable.columnNivelMastitisUbre3, getOid());
            countmastitisAnimalesUbre3 = mastitisAnimalTable.countWithCriteria(criteria);
        }
        return countmastitisAnimalesUbre3;
    }

    public ArrayList<MastitisAnimal> getMastitisAnimalesUbre3WithoutFetch() {
        return getValueAsArray(thisTable.mastitisAnimalesUbre3Relationship);
    }

    /**
     * Get MastitisAnimal objects using the (this).getOid(), (mastitisAnimal).getNivelMastitisUbre3() relationship.
     */
    public ArrayList<MastitisAnimal> retrieveMastitisAnimalesUbre3() {
        // Each call queries by columnNivelMastitisUbre3, with no caching at this level.
        MastitisAnimalTable mastitisAnimalTable =  MastitisAnimalTable.getCurrent();
        ArrayList<MastitisAnimal>result = mastitisAnimalTable.findWithColumn(MastitisAnimalTable.getCurrent().columnNivelMastitisUbre3, getOid());
        return result;
    }

    /**
     * Get MastitisAnimal objects using the (this).getOid(), (mastitisAnimal).getNivelMastitisUbre3() relationship.
     *
     * (Same as getMastitisAnimalesUbre3WithoutFetch)
     */
    public ArrayList<MastitisAnimal> mastitisAnimalesUbre3WithoutFetch() {
        return getValueAsArray(thisTable.mastitisAnimalesUbre3Relationship);
    }
    private Integer countmastitisAnimalesUbre4;
    /**
     * Ubre4 setter, following the same change-recording order as the other three groups.
     */
    public void setMastitisAnimalesUbre4(ArrayList<MastitisAnimal> values) {
        if (checkRelationshipFieldChanges) {
            addChangedRelationshipField("mastitisAnimalesUbre4", values);
        }
        setValue(thisTable.mastitisAnimalesUbre4Relationship, values);
    }

    /**
     * Adds to the cached Ubre4 list, creating and storing an empty one first when nothing is
     * cached.
     */
    public void addMastitisAnimalesUbre4(MastitisAnimal element) {
        @SuppressWarnings({"unchecked"}) ArrayList<MastitisAnimal> values = getValueAsArray(thisTable.mastitisAnimalesUbre4Relationship);
        if (values == null) {
            values = new ArrayList<MastitisAnimal>();
            setValue(thisTable.mastitisAnimalesUbre4Relationship, values);
        }
        values.add(element);
        if (checkRelationshipFieldChanges) {
            addChangedRelationshipField("mastitisAnimalesUbre4", values);
        }
    }

    public void removeMastitisAnimalesUbre4(MastitisAnimal element) {
        ArrayList<MastitisAnimal> values = getValueAsArray(thisTable.mastitisAnimalesUbre4Relationship);
        if (values != null) {
            values.remove(element);
            if (checkRelationshipFieldChanges) {
                addChangedRelationshipField("mastitisAnimalesUbre4", values);
            }
        }
    }
    /**
     * Lazy load for the Ubre4 relation. The fetch runs only when no list is cached and an oid is
     * set.
     */
    public ArrayList<MastitisAnimal> getMastitisAnimalesUbre4() {
        ArrayList<MastitisAnimal> values = getValueAsArray(thisTable.mastitisAnimalesUbre4Relationship);
        if (values == null) {
            if (getOid() != null) {
                boolean _checkRelationshipFieldChanges = checkRelationshipFieldChanges;
                checkRelationshipFieldChanges = false;
                values = retrieveMastitisAnimalesUbre4();
                setValue(thisTable.mastitisAnimalesUbre4Relationship, values);
                checkRelationshipFieldChanges = _checkRelationshipFieldChanges;
            } else {
                values = new ArrayList<MastitisAnimal>();
            }
        }
        return values;
    }    /**
     * Get MastitisAnimal count using the (this).getOid(), (mastitisAnimal).getNivelMastitisUbre4() relationship.
     */
    public int getMastitisAnimalesUbre4Count() {
        // Counted once through columnNivelMastitisUbre4 and cached in countmastitisAnimalesUbre4.
        if (countmastitisAnimalesUbre4 == null) {
            MastitisAnimalTable mastitisAnimalTable = MastitisAnimalTable.getCurrent();
            Criteria criteria = new Criteria(mastitisAnimalTable);
            criteria.addWhereEquals(mastitisAnimalTable.columnNivelMastitisUbre4, getOid());
            countmastitisAnimalesUbre4 = mastitisAnimalTable.countWithCriteria(criteria);
        }
        return countmastitisAnimalesUbre4;
    }

    public ArrayList<MastitisAnimal> getMastitisAnimalesUbre4WithoutFetch() {
        return getValueAsArray(thisTable.mastitisAnimalesUbre4Relationship);
    }

    /**
     * Get MastitisAnimal objects using the (this).getOid(), (mastitisAnimal).getNivelMastitisUbre4() relationship.
     */
    public ArrayList<MastitisAnimal> retrieveMastitisAnimalesUbre4() {
        MastitisAnimalTable mastitisAnimalTable =  MastitisAnimalTable.getCurrent();
        // Each call queries by columnNivelMastitisUbre4 against this oid.
        ArrayList<MastitisAnimal>result = mastitisAnimalTable.findWithColumn(MastitisAnimalTable.getCurrent().columnNivelMastitisUbre4, getOid());
        return result;
    }

    /**
     * Get MastitisAnimal objects using the (this).getOid(), (mastitisAnimal).getNivelMastitisUbre4() relationship.
     *
     * (Same as getMastitisAnimalesUbre4WithoutFetch)
     */
    public ArrayList<MastitisAnimal> mastitisAnimalesUbre4WithoutFetch() {
        return getValueAsArray(thisTable.mastitisAnimalesUbre4Relationship);
    }



    /**
     * Rebuilds a record from a Parcel in two steps. It first builds a NivelMastitis with its
     * no-argument constructor, which binds it to the current table, and then fills it through
     * readFromParcel.
     */
    public static final Parcelable.Creator<NivelMastitis> CREATOR = new Parcelable.Creator<NivelMastitis>() {
        @Override
        public NivelMastitis createFromParcel(Parcel source) {
            NivelMastitis result = new NivelMastitis();
            result.readFromParcel(source);
            return result;
        }

        @Override
        public NivelMastitis[] newArray(int size) {
            // Returns an array of the requested size with every slot null, as Parcelable.Creator
            // requires.
            return new NivelMastitis[size];
        }
    };
}
