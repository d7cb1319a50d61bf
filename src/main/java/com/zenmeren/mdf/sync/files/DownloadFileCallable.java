/*
 * Downloads one file item by HTTP GET into its local path, then stores that path on the item's
 * record. An optional listener is told when the download starts, as bytes arrive, and when it
 * finishes or fails. Returns the number of bytes written on success and null otherwise; exceptions
 * are logged and reported to the listener rather than thrown.
 */
package com.zenmeren.mdf.sync.files;

import android.net.http.AndroidHttpClient;

import com.zenmeren.commons.utils.HttpClientBuilderManager;
import com.zenmeren.commons.utils.LogUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.concurrent.Callable;

import org.apache.http.Header;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;

public class DownloadFileCallable implements Callable<Long>{

	private IFileDownloadItemListener downloadListener;
	private FileDownloadItem downloadItem;
	
	public DownloadFileCallable(FileDownloadItem downloadItem, IFileDownloadItemListener downloadListener){
		this.downloadListener = downloadListener;
		this.downloadItem = downloadItem;
	}

	@Override
	public Long call() throws Exception {
		try{
			HttpResponse response;
			if(this.downloadListener != null)
				this.downloadListener.downloadItemStarted(this.downloadItem);
			HttpClient httpclient = HttpClientBuilderManager.buildHttpClient();
			HttpGet httpGet = new HttpGet(this.downloadItem.getRemotePath());
			// Asks the server for gzip; the response is unzipped below only when its
			// Content-Encoding header actually says gzip.
			AndroidHttpClient.modifyRequestToAcceptGzipResponse(httpGet);
			response = httpclient.execute(httpGet);
			if(response.getStatusLine().getStatusCode() == HttpStatus.SC_OK){
				Header contentEncoding = response.getFirstHeader("Content-Encoding");
				InputStream stream = null;
	            if (contentEncoding != null && contentEncoding.getValue().equalsIgnoreCase("gzip")) {
	            	stream = AndroidHttpClient.getUngzippedContent(response.getEntity());
	            } else {
	            	stream = response.getEntity().getContent();
	            }
	            long baseProgress = 0;
	            // HttpEntity reports a negative length when the size is unknown, so listeners may
	            // receive a negative total.
	            long totalSize = response.getEntity().getContentLength();
	            File file = new File(this.downloadItem.getLocalPath());
	            FileOutputStream outStream = null;
	            try{
	            	// If an older file cannot be deleted, an error is reported, but the download
	            	// still goes on and the stream below overwrites the path.
	            	if(file.exists() && !file.delete() && this.downloadListener != null)
	            		this.downloadListener.downloadItemFinishedWithError(this.downloadItem, "Error inesperado al eliminar el fichero anterior");
	
		            outStream = new FileOutputStream(this.downloadItem.getLocalPath());
		        	// The 1024-byte buffer means progress is reported per chunk with a running
		        	// total: a 2500-byte body gives 1024, 2048 and then 2500.
		        	byte data[] = new byte[1024];
		        	int count;
		        	while ((count = stream.read(data)) > 0){
		        		outStream.write(data, 0, count);
		        		baseProgress += count;
		        		if(this.downloadListener != null)
		        			this.downloadListener.downloadItemProcessChanged(this.downloadItem, baseProgress, totalSize);
		        	}
		        	
		            // The file only counts as downloaded once the record saves its new local path;
		            // a failed save reports an error and the method falls through to return null.
		            if(this.downloadItem.setRecordLocalFileValueAndSave(this.downloadItem.getLocalPath()).isSuccess()){
		            	if(this.downloadListener != null)
		            		this.downloadListener.downloadItemFinished(this.downloadItem);
		            	return baseProgress;
		            }else
		            	if(this.downloadListener != null)
		            		this.downloadListener.downloadItemFinishedWithError(this.downloadItem, "Error inesperado al guardar el registro");
	            } finally{
	            	// The nested finally closes the input stream even when closing the output
	            	// stream throws.
	            	try{
	            		if(outStream != null)
	            			outStream.close();
	            	} finally{
	            		stream.close();
	            	}
	            }
			} else
				if(this.downloadListener != null)
					this.downloadListener.downloadItemFinishedWithError(this.downloadItem, response.getStatusLine().toString());
		} catch (Exception e) {
			LogUtils.e(e);
			if(this.downloadListener != null)
				this.downloadListener.downloadItemFinishedWithError(this.downloadItem, "Error inesperado en la descarga");
		}
		// Reached for a non-200 status, a failed record save or any exception.
		return null;
	}

}
