package com.zenmeren.mdf.sync.synchronizationmanager;

import com.zenmeren.mdf.sync.datachanges.SyncConflict;

import java.util.ArrayList;

/**
 * Progress of a synchronisation, told on the sync manager's handler, in this order:
 * didStartSynchronization; then dataSyncAuthError (which ends it), failRetrieveSyncTimestamp or
 * dataSyncError (server unreachable or failing), or one of dataSyncFinishedWithConflicts,
 * dataIsUpToDate (nothing sent or received) and dataSynSuccess; then, when rows have files to send
 * or fetch, fileSyncStarted, the upload and download steps, or fileSyncFinishedWithError; and
 * last didFinishSinchronization.
 */
public interface ISynchronizationManagerListener {

	void didStartSynchronization(SynchronizationManager manager);

	void didFinishSinchronization(SynchronizationManager manager);

	void dataIsUpToDate(SynchronizationManager manager);

	void dataSynSuccess(SynchronizationManager manager, int totalLocalChanges, int totalRemoteChanges);

	void dataSyncAuthError(SynchronizationManager manager);

	void dataSyncError(SynchronizationManager manager, String error);

	void dataSyncFinishedWithConflicts(SynchronizationManager manager, ArrayList<SyncConflict> conflicts);

	void dataSyncNotDoneBecauseNoLocalChanges(SynchronizationManager manager);

	void failRetrieveSyncTimestamp(SynchronizationManager manager, String error);

	void fileSyncStarted(SynchronizationManager manager, int numDownloads, int numUploads);

	void fileSyncDownloadStarted(SynchronizationManager manager, int numDownloads);

	void fileSyncUploadStarted(SynchronizationManager manager, int numUploads);

	void fileSyncDownloadFinishedWithErrors(SynchronizationManager manager, int numErrors);

	void fileSyncUploadFinishedWithErrors(SynchronizationManager manager, int numErrors);

	void fileSyncFinishedWithError(SynchronizationManager manager, String error);

	void didFileSyncDownloadFinished(SynchronizationManager manager);

	void didFileSyncUploadFinished(SynchronizationManager manager);
}
