package com.zenmeren.mdf.sync.files;

/** Progress of one file upload (UploadFileCallable), told on the uploading thread. */
public interface IFileUploadItemListener {

	void uploadItemStarted(FileUploadItem item);

	void uploadItemProcessChanged(FileUploadItem item, long bytesSent, Long totalBytes);

	void uploadItemFinished(FileUploadItem item);

	void uploadItemFinishedWithError(FileUploadItem item, String error);
}
