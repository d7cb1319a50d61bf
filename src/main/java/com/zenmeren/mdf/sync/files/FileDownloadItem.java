package com.zenmeren.mdf.sync.files;

import com.zenmeren.mdf.BaseTableObject;
import com.zenmeren.mdf.DatabaseColumn;
import com.zenmeren.mdf.MDFFileManager;
import com.zenmeren.mdf.MDFResult;

/** A row's remote file to fetch into its local copy (MDFFileManager names it). */
public class FileDownloadItem {

	private final BaseTableObject record;
	private final DatabaseColumn column;

	public FileDownloadItem(BaseTableObject record, DatabaseColumn column) {
		this.record = record;
		this.column = column;
	}

	public BaseTableObject getRecord() {
		return record;
	}

	public DatabaseColumn getColumn() {
		return column;
	}

	public String getRemotePath() {
		return record.getStringValue(column);
	}

	public String getLocalPath() {
		return MDFFileManager.getInstance().getFileForMDFUrl(getRemotePath()).getAbsolutePath();
	}

	/** Stores the local copy's path in the row's local file column; a device-only value, so not a change to send. */
	public MDFResult setRecordLocalFileValueAndSave(String localPath) {
		record.setSqlValueForColumn(column.getLocalFileColumn(), localPath);
		return record.getTable().applyRemoteObject(record, null);
	}
}
