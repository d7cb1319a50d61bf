package com.zenmeren.mdf;

/** A primary or foreign key value together with the table whose primary key it names. */
public class MDFTableKey {

	private final Long value;
	private final BaseTable table;

	public MDFTableKey(Long value, BaseTable table) {
		this.value = value;
		this.table = table;
	}

	public Long getValue() {
		return value;
	}

	public BaseTable getTable() {
		return table;
	}

	@Override
	public boolean equals(Object o) {
		if (!(o instanceof MDFTableKey)) return false;
		MDFTableKey other = (MDFTableKey) o;
		return (value == null ? other.value == null : value.equals(other.value)) && table == other.table;
	}

	@Override
	public int hashCode() {
		return value == null ? 0 : value.hashCode();
	}

	@Override
	public String toString() {
		return String.valueOf(value);
	}
}
