package com.zenmeren.mdf;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * One row of a table. Column values live in valuesByColumn (keys as MDFTableKey); objects of
 * relationships (one object, or a list for one-to-many) are held apart with getValue/setValue.
 * A row read from the database, saved, or linked with linkIfExists is "persisted": save() updates
 * it; otherwise save() inserts it.
 */
public abstract class BaseTableObject implements Parcelable {

	protected BaseTable table;
	protected Map<DatabaseColumn, Object> valuesByColumn = new HashMap<>();
	protected boolean checkRelationshipFieldChanges = true;

	private final Map<TableRelationship, Object> relationshipValues = new HashMap<>();
	private final Map<String, Object> changedRelationshipFields = new HashMap<>();
	boolean persisted;

	public BaseTableObject(BaseTable table) {
		this.table = table;
	}

	/**
	 * Rows are the same row when they are of the same table and have the same primary key values
	 * (so that a row loaded twice is found again, e.g. by an adapter's getPosition); rows without
	 * a primary key value are equal only to themselves.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || o.getClass() != getClass()) return false;
		List<Object> keys = primaryKeyValues();
		return !keys.contains(null) && keys.equals(((BaseTableObject) o).primaryKeyValues());
	}

	@Override
	public int hashCode() {
		List<Object> keys = primaryKeyValues();
		return keys.contains(null) ? System.identityHashCode(this) : keys.hashCode();
	}

	private List<Object> primaryKeyValues() {
		List<Object> keys = new ArrayList<>();
		for (DatabaseColumn column : table.getPrimaryKeysColumns()) keys.add(BaseTable.toSqlValue(valuesByColumn.get(column)));
		return keys;
	}

	public BaseTable getTable() {
		return table;
	}

	public boolean isPersisted() {
		return persisted;
	}

	// ---- column values

	/** The Java value held for the column (MDFTableKey for keys). */
	public Object getValueForColumn(DatabaseColumn column) {
		return valuesByColumn.get(column);
	}

	public void setValueForColumn(DatabaseColumn column, Object value) {
		valuesByColumn.put(column, value);
	}

	/** Sets the column from its SQL form or its text (as the server sends it), converted for the column. */
	public void setSqlValueForColumn(DatabaseColumn column, Object sqlValue) {
		valuesByColumn.put(column, table.fromSqlValue(column, sqlValue));
	}

	public Object getSqlValueForColumn(DatabaseColumn column) {
		return BaseTable.toSqlValue(valuesByColumn.get(column));
	}

	public String getStringValue(DatabaseColumn column) {
		Object value = getSqlValueForColumn(column);
		return value == null ? null : value.toString();
	}

	// ---- relationships

	public Object getValue(TableRelationship relationship) {
		return relationshipValues.get(relationship);
	}

	@SuppressWarnings("rawtypes")
	public ArrayList getValueAsArray(TableRelationship relationship) {
		return (ArrayList) relationshipValues.get(relationship);
	}

	public void setValue(TableRelationship relationship, Object value) {
		relationshipValues.put(relationship, value);
	}

	public void addChangedRelationshipField(String name, Object value) {
		changedRelationshipFields.put(name, value);
	}

	public Map<String, Object> getChangedRelationshipFields() {
		return changedRelationshipFields;
	}

	// ---- persistence

	/** Marks the object as the stored row when a row with its primary key exists, so that save() updates it. */
	public void linkIfExists() {
		if (table.existsObject(this)) persisted = true;
	}

	/**
	 * Inserts the row (status A, creation user and date) or updates it (status M, change user and
	 * date). A related object set with a ManyToOne setter that has no key yet is saved first, and
	 * its key fills the foreign key left empty.
	 */
	public MDFResult save() {
		for (TableRelationship relationship : table.getRelationships()) {
			if (relationship.getType() != TableRelationshipType.ManyToOne || relationship.getForeignKeyTable() != table) continue;
			Object related = relationshipValues.get(relationship);
			if (!(related instanceof BaseTableObject) || related == this) continue;
			BaseTableObject parent = (BaseTableObject) related;
			if (!parent.persisted && parent.getSqlValueForColumn(parent.table.getPrimaryKeysColumns().get(0)) == null) {
				MDFResult result = parent.save();
				if (!result.isSuccess()) return result;
			}
			List<DatabaseColumn> fks = relationship.getForeignKeyColumns();
			List<DatabaseColumn> pks = relationship.getPrimaryKeyColumns();
			for (int i = 0; i < fks.size(); i++) {
				if (valuesByColumn.get(fks.get(i)) == null) {
					Long key = (Long) BaseTable.toSqlValue(parent.valuesByColumn.get(pks.get(i)));
					valuesByColumn.put(fks.get(i), key == null ? null : new MDFTableKey(key, relationship.getPrimaryKeyTable()));
				}
			}
		}
		MDFResult result = persisted ? table.updateObject(this) : table.insertObject(this);
		if (result.isSuccess()) changedRelationshipFields.clear();
		return result;
	}

	/**
	 * Marks the row deleted (status D, deletion user and date), then the rows that point at it
	 * through a relationship with a soft-delete cascade (declared on either side).
	 */
	public MDFResult softDelete() {
		MDFResult result = table.softDeleteObject(this);
		return result.isSuccess() ? cascade(false) : result;
	}

	/**
	 * Deletes the row, then the rows of its soft-delete cascades the same way. A row the server may
	 * know (the table uploads changes and the key is not a local, negative one) is marked deleted
	 * (status D) so that the deletion is uploaded; any other row is removed.
	 */
	public MDFResult delete() {
		Object key = getSqlValueForColumn(table.getPrimaryKeysColumns().get(0));
		boolean known = key instanceof Long && (Long) key > 0;
		MDFResult result = table.getSyncMode() == TableSyncMode.TableSyncModeReadWrite && known
				? table.softDeleteObject(this) : table.deleteObject(this);
		return result.isSuccess() ? cascade(true) : result;
	}

	private MDFResult cascade(boolean delete) {
		Set<String> done = new HashSet<>();
		for (BaseTable other : table.getDatabase().getTables()) {
			for (TableRelationship relationship : other.getRelationships()) {
				if (relationship.getPrimaryKeyTable() != table || relationship.getForeignKeyTable() == null
						|| relationship.getCascadeType() != CascadeType.CascadeTypeSoftDelete) continue;
				if (!done.add(relationship.getForeignKeyTable().getSqlTableName() + relationship.getForeignKeyColumns())) continue;
				for (BaseTableObject child : table.findRelatedRows(relationship, this)) {
					MDFResult result = delete ? child.delete() : child.softDelete();
					if (!result.isSuccess()) return result;
				}
			}
		}
		for (TableRelationship relationship : table.getRelationships()) {
			if (relationship.getType() == TableRelationshipType.OneToMany) relationshipValues.remove(relationship);
		}
		return MDFResult.ok();
	}

	// ---- Parcelable: the column values in the table's column order

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(persisted ? 1 : 0);
		for (DatabaseColumn column : table.getColumns()) {
			boolean present = valuesByColumn.containsKey(column);
			dest.writeInt(present ? 1 : 0);
			if (present) dest.writeValue(BaseTable.toSqlValue(valuesByColumn.get(column)));
		}
	}

	public void readFromParcel(Parcel in) {
		persisted = in.readInt() == 1;
		for (DatabaseColumn column : table.getColumns()) {
			if (in.readInt() == 1) {
				valuesByColumn.put(column, table.fromSqlValue(column, in.readValue(getClass().getClassLoader())));
			}
		}
	}
}
