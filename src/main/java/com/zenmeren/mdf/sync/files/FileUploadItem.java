package com.zenmeren.mdf.sync.files;

import com.zenmeren.mdf.BaseTableObject;
import com.zenmeren.mdf.DatabaseColumn;
import com.zenmeren.mdf.MDFResult;

/** A row's local file waiting to go up: the row and its remote file column (whose local file column holds the path). */
public class FileUploadItem {

	private final BaseTableObject record;
	private final DatabaseColumn column;

	public FileUploadItem(BaseTableObject record, DatabaseColumn column) {
		this.record = record;
		this.column = column;
	}

	public BaseTableObject getRecord() {
		return record;
	}

	public DatabaseColumn getColumn() {
		return column;
	}

	public String getLocalFilePath() {
		return record.getStringValue(column.getLocalFileColumn());
	}

	/** Stores the file's URL in the row, saved as a change so that the next sync sends it. */
	public MDFResult setRemoteUrlValueAndSave(String remoteUrl) {
		record.setSqlValueForColumn(column, remoteUrl);
		return record.save();
	}
}
