package com.zenmeren.mdf.sync.datachanges;

/**
 * A local change the server did not take: the row changed on the server too since the last sync
 * (reason "changed"; the server's row then replaces the local one), or it is not the user's to
 * change ("forbidden", "read-only").
 */
public class SyncConflict {

	private final String tableName;
	private final Long rowId;
	private final String reason;

	public SyncConflict(String tableName, Long rowId, String reason) {
		this.tableName = tableName;
		this.rowId = rowId;
		this.reason = reason;
	}

	/** SQL name of the row's table. */
	public String getTableName() {
		return tableName;
	}

	public Long getRowId() {
		return rowId;
	}

	public String getReason() {
		return reason;
	}
}
