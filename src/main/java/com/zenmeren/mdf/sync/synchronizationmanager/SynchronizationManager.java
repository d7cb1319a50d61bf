package com.zenmeren.mdf.sync.synchronizationmanager;

import android.content.Intent;
import android.database.Cursor;
import android.os.Handler;

import com.zenmeren.commons.BaseApplication;
import com.zenmeren.commons.utils.LogUtils;
import com.zenmeren.mdf.BaseDatabase;
import com.zenmeren.mdf.BaseTable;
import com.zenmeren.mdf.DatabaseColumn;
import com.zenmeren.mdf.MDFFileManager;
import com.zenmeren.mdf.TableSyncMode;
import com.zenmeren.mdf.sync.DatabaseSyncManager;
import com.zenmeren.mdf.sync.files.DownloadFileCallable;
import com.zenmeren.mdf.sync.files.FileDownloadItem;
import com.zenmeren.mdf.sync.files.FileUploadItem;
import com.zenmeren.mdf.sync.files.UploadFileCallable;

import java.io.File;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Synchronises the database with the web service in the background: the data (see
 * DatabaseSyncManager), then the files of the rows' file columns (photos go up to
 * /upload-image/, remote files come down into MDFFileManager's folder). Listeners hear on the
 * handler's thread; when a sync brings down changes (or always, see setPostAlwaysNotification) a
 * broadcast SYNC_BROADCAST_ACTION carries a SynchronizationNotification in SYNC_BROADCAST_EXTRA.
 */
public class SynchronizationManager {

	public static final String SYNC_BROADCAST_ACTION = "com.zenmeren.mdf.sync.SYNC_BROADCAST";
	public static final String SYNC_BROADCAST_EXTRA = "SYNC_BROADCAST_EXTRA";

	private interface Notice {
		void tell(ISynchronizationManagerListener listener);
	}

	private final BaseApplication application;
	private final BaseDatabase database;
	private final Handler handler;
	private final DatabaseSyncManager databaseSyncManager;
	private final List<ISynchronizationManagerListener> listeners = new CopyOnWriteArrayList<>();
	private final ExecutorService executor = Executors.newSingleThreadExecutor();
	private final AtomicBoolean running = new AtomicBoolean();
	/** An update was asked for while one ran: it runs once more when that one ends. */
	private final AtomicBoolean requestedWhileRunning = new AtomicBoolean();
	private int updateFrequencyMinutes = 180;
	private boolean postAlwaysNotification = true;

	private final Runnable periodicUpdate = new Runnable() {
		@Override
		public void run() {
			startUpdate();
			handler.postDelayed(this, updateFrequencyMinutes * 60000L);
		}
	};

	public SynchronizationManager(BaseApplication application, BaseDatabase database, String webserviceBaseUrl, Handler handler) {
		this.application = application;
		this.database = database;
		this.handler = handler;
		this.databaseSyncManager = new DatabaseSyncManager(database, webserviceBaseUrl, handler);
		MDFFileManager.getInstance().setContext(application);
	}

	public void addISynchronizationManagerListener(ISynchronizationManagerListener listener) {
		if (!listeners.contains(listener)) listeners.add(listener);
	}

	public void removeISynchronizationManagerListener(ISynchronizationManagerListener listener) {
		listeners.remove(listener);
	}

	public DatabaseSyncManager getDatabaseSyncManager() {
		return databaseSyncManager;
	}

	/** Time (ms) of the last full synchronisation; null before the first one. */
	public Long getDatabaseLastSync() {
		return database.getLastSync();
	}

	public void setUpdateFrequency(int minutes) {
		this.updateFrequencyMinutes = Math.max(1, minutes);
	}

	/** With false, the sync broadcast is sent only when a sync brought down changes. */
	public void setPostAlwaysNotification(boolean postAlwaysNotification) {
		this.postAlwaysNotification = postAlwaysNotification;
	}

	public void startPeriodicUpdates() {
		handler.removeCallbacks(periodicUpdate);
		handler.post(periodicUpdate);
	}

	public void startPeriodicUpdatesWithoutFirstInmediateExecution() {
		handler.removeCallbacks(periodicUpdate);
		handler.postDelayed(periodicUpdate, updateFrequencyMinutes * 60000L);
	}

	public void stopPeriodicUpdates() {
		handler.removeCallbacks(periodicUpdate);
	}

	/**
	 * The first load of the user's data, on the calling thread: when the database has never been
	 * fully synchronised, brings the data down now and returns true. Returns false when it has been
	 * (or the load failed): the caller then starts a normal update.
	 */
	public boolean initialLoad() {
		if (database.getLastSync() != null || !running.compareAndSet(false, true)) return false;
		try {
			databaseSyncManager.synchronizeData();
			return true;
		} catch (Exception e) {
			LogUtils.e(e);
			return false;
		} finally {
			running.set(false);
			if (requestedWhileRunning.getAndSet(false)) startUpdate();
		}
	}

	/** Starts a synchronisation in the background; while one is running, another follows it. */
	public void startUpdate() {
		if (running.compareAndSet(false, true)) executor.execute(this::synchronize);
		else requestedWhileRunning.set(true);
	}

	private void tell(final Notice notice) {
		handler.post(() -> {
			for (ISynchronizationManagerListener listener : listeners) notice.tell(listener);
		});
	}

	private void synchronize() {
		tell(l -> l.didStartSynchronization(this));
		try {
			try {
				databaseSyncManager.retrieveSyncTimestamp();
			} catch (DatabaseSyncManager.AuthException e) {
				tell(l -> l.dataSyncAuthError(this));
				return;
			} catch (Exception e) {
				tell(l -> l.failRetrieveSyncTimestamp(this, String.valueOf(e.getMessage())));
				tell(l -> l.didFinishSinchronization(this));
				return;
			}
			final DatabaseSyncManager.DataSyncResult result;
			try {
				result = databaseSyncManager.synchronizeData();
			} catch (DatabaseSyncManager.AuthException e) {
				tell(l -> l.dataSyncAuthError(this));
				return;
			} catch (Exception e) {
				LogUtils.e(e);
				tell(l -> l.dataSyncError(this, String.valueOf(e.getMessage())));
				tell(l -> l.didFinishSinchronization(this));
				return;
			}
			if (!result.conflicts.isEmpty()) tell(l -> l.dataSyncFinishedWithConflicts(this, result.conflicts));
			else if (result.sent == 0 && result.received == 0) tell(l -> l.dataIsUpToDate(this));
			else tell(l -> l.dataSynSuccess(this, result.sent, result.received));
			if (postAlwaysNotification || result.received > 0) {
				Intent intent = new Intent(SYNC_BROADCAST_ACTION).setPackage(application.getPackageName());
				intent.putExtra(SYNC_BROADCAST_EXTRA, new SynchronizationNotification(SynchronizationNotification.NOTIFICATION_UPDATE_DID_FINISH));
				application.sendBroadcast(intent);
			}
			synchronizeFiles();
			tell(l -> l.didFinishSinchronization(this));
		} finally {
			running.set(false);
			if (requestedWhileRunning.getAndSet(false)) startUpdate();
		}
	}

	/** Sends the rows' new local files and fetches the remote files missing on the device. */
	private void synchronizeFiles() {
		try {
			final List<FileUploadItem> uploads = new ArrayList<>();
			final List<FileDownloadItem> downloads = new ArrayList<>();
			findFiles(uploads, downloads);
			if (uploads.isEmpty() && downloads.isEmpty()) return;
			tell(l -> l.fileSyncStarted(this, downloads.size(), uploads.size()));
			if (!uploads.isEmpty()) {
				tell(l -> l.fileSyncUploadStarted(this, uploads.size()));
				Map<String, String> credentials = databaseSyncManager.credentials();
				String url = databaseSyncManager.getWebserviceBaseUrl() + "/upload-image/?user_id="
						+ URLEncoder.encode(credentials.get("user_id"), "UTF-8") + "&password=" + URLEncoder.encode(credentials.get("password"), "UTF-8");
				int errors = 0;
				for (FileUploadItem item : uploads)
					if (new UploadFileCallable(url, item, null, true).call() == null) errors++;
				final int uploadErrors = errors;
				if (uploadErrors > 0) tell(l -> l.fileSyncUploadFinishedWithErrors(this, uploadErrors));
				else tell(l -> l.didFileSyncUploadFinished(this));
			}
			if (!downloads.isEmpty()) {
				tell(l -> l.fileSyncDownloadStarted(this, downloads.size()));
				int errors = 0;
				for (FileDownloadItem item : downloads)
					if (new DownloadFileCallable(item, null).call() == null) errors++;
				final int downloadErrors = errors;
				if (downloadErrors > 0) tell(l -> l.fileSyncDownloadFinishedWithErrors(this, downloadErrors));
				else tell(l -> l.didFileSyncDownloadFinished(this));
			}
		} catch (Exception e) {
			LogUtils.e(e);
			tell(l -> l.fileSyncFinishedWithError(this, String.valueOf(e.getMessage())));
		}
	}

	/**
	 * Uploads: rows known to the server whose file column is empty while its local file column
	 * names an existing file. Downloads: rows whose file column holds an URL while the local file
	 * column names no existing file.
	 */
	private void findFiles(List<FileUploadItem> uploads, List<FileDownloadItem> downloads) {
		for (BaseTable table : database.getTables()) {
			if (table.getSyncMode() == TableSyncMode.TableSyncModeNone) continue;
			String pk = table.getPrimaryKeysColumns().get(0).getSqlName();
			for (DatabaseColumn column : table.getColumns()) {
				DatabaseColumn local = column.getLocalFileColumn();
				if (local == null || !column.isAutoSyncUploadFile() && !column.isAutoSyncDownloadFile()) continue;
				Cursor cursor = database.executeSelect("SELECT * FROM " + table.getSqlTableName() + " WHERE " + table.getNotDeletedWhere()
						+ " AND (" + column.getSqlName() + " LIKE 'http%' OR (" + local.getSqlName() + " IS NOT NULL AND " + pk + " > 0))");
				try {
					while (cursor.moveToNext()) {
						String remote = cursor.getString(cursor.getColumnIndex(column.getSqlName()));
						String path = cursor.getString(cursor.getColumnIndex(local.getSqlName()));
						boolean hasFile = path != null && new File(path).isFile();
						boolean hasRemote = remote != null && !remote.isEmpty();
						if (column.isAutoSyncUploadFile() && !hasRemote && hasFile)
							uploads.add(new FileUploadItem(table.buildObjectFromNativeQueryCursor(cursor), column));
						else if (column.isAutoSyncDownloadFile() && hasRemote && remote.startsWith("http") && !hasFile)
							downloads.add(new FileDownloadItem(table.buildObjectFromNativeQueryCursor(cursor), column));
					}
				} finally {
					cursor.close();
				}
			}
		}
	}
}
