package com.zenmeren.mdf.sync;

/** Progress of a partial synchronisation (DatabaseSyncManager.startPartialSync), told on the sync manager's handler. */
public interface IDatabasePartialSyncManagerListener {

	void partialDataSyncStarted();

	void partialDataSyncSuccess(int numRecordsSent, int numRecordsReceived);

	void partialDataSyncError(String errorText);

	void partialDataSyncAuthError();
}
