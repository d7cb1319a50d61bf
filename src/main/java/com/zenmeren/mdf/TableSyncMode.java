package com.zenmeren.mdf;

/** None: local only. Read: rows only come down from the server. ReadWrite: local changes go up too. */
public enum TableSyncMode {
	TableSyncModeNone, TableSyncModeRead, TableSyncModeReadWrite
}
