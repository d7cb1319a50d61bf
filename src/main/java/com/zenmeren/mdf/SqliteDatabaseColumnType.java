/*
 * Pairs each SQLite column kind with the type name written in SQL, read back by getSqlType.
 */
package com.zenmeren.mdf;

/** SQLite declared type of a column. */
public enum SqliteDatabaseColumnType {
	Integer("INTEGER"), Bool("BOOLEAN"), Char("CHAR"), Varchar("VARCHAR"), Text("TEXT"), Float("FLOAT"), Double("DOUBLE");

	private final String sqlType;

	SqliteDatabaseColumnType(String sqlType) {
		this.sqlType = sqlType;
	}

	public String getSqlType() {
		return sqlType;
	}
}
