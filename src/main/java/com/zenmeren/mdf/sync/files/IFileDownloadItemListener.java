package com.zenmeren.mdf.sync.files;

/** Progress of one file download (DownloadFileCallable), told on the downloading thread. */
public interface IFileDownloadItemListener {

	void downloadItemStarted(FileDownloadItem item);

	void downloadItemProcessChanged(FileDownloadItem item, long bytesReceived, long totalBytes);

	void downloadItemFinished(FileDownloadItem item);

	void downloadItemFinishedWithError(FileDownloadItem item, String error);
}
