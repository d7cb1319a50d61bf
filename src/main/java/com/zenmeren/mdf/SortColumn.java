/*
 * One ORDER BY term, a column and its direction, built by Criteria.setOrderBy and addOrderBy for
 * BaseTable.orderByPart.
 */
package com.zenmeren.mdf;

public class SortColumn {

	private final DatabaseColumn column;
	private final boolean ascending;

	public SortColumn(DatabaseColumn column, boolean ascending) {
		this.column = column;
		this.ascending = ascending;
	}

	public DatabaseColumn getColumn() {
		return column;
	}

	public boolean isAscending() {
		return ascending;
	}
}
