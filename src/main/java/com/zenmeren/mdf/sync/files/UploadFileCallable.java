/*
 * Uploads one local file as a multipart POST. Along with the file it sends the record's
 * primary-key names and values, the table name, the target column and a flag asking the server to
 * check that the record exists. A non-empty response body other than "ERROR" is taken as the
 * file's remote URL, stored on the record and returned; every other outcome reports an error and
 * returns null. Upload progress comes from an entity subclass whose output stream counts bytes as
 * they are written, measured against the file length captured in call().
 */
package com.zenmeren.mdf.sync.files;

import android.net.http.AndroidHttpClient;

import com.zenmeren.commons.utils.HttpClientBuilderManager;
import com.zenmeren.commons.utils.IOUtils;
import com.zenmeren.commons.utils.LogUtils;
import com.zenmeren.mdf.DatabaseColumn;

import java.io.File;
import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.util.concurrent.Callable;

import org.apache.http.Header;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;

public class UploadFileCallable implements Callable<String>{

	private String uploadServiceUrl;
	private IFileUploadItemListener uploadListener;
	private FileUploadItem uploadItem;
	/**
	 * Set in call() from the file length and read by the counting stream. The counter covers the
	 * whole multipart body, including text parts and boundaries, so the bytes transferred can
	 * exceed this total.
	 */
	private Long totalSize = 0L;
	private boolean checkRecordExistence;

	public UploadFileCallable(String uploadServiceUrl, FileUploadItem uploadItem, IFileUploadItemListener uploadListener, boolean checkRecordExistence){
		this.uploadServiceUrl = uploadServiceUrl;
		this.uploadListener = uploadListener;
		this.uploadItem = uploadItem;
		this.checkRecordExistence = checkRecordExistence;
	}
	
	@Override
	public String call() throws Exception {
		try{
			if(this.uploadListener != null)
				this.uploadListener.uploadItemStarted(this.uploadItem);

			HttpPost httpPost = new HttpPost(this.uploadServiceUrl);
			AndroidHttpClient.modifyRequestToAcceptGzipResponse(httpPost);
			File attachmentFile = new File(this.uploadItem.getLocalFilePath());
			// File.length() returns 0 for a missing file, so the total is then 0.
			this.totalSize = attachmentFile.length();
			// The custom entity routes the written body through CountingOutputStream so that
			// progress can be reported.
			MultipartEntity mpEntity = new CustomMultipartEntity(HttpMultipartMode.BROWSER_COMPATIBLE);
			mpEntity.addPart("file", new FileBody(attachmentFile));
			// Each primary key adds one idfields part and one idvalues part in the same order, so
			// the server can pair them by position; a two-column key sends two parts of each.
			for(DatabaseColumn pk : this.uploadItem.getRecord().getTable().getPrimaryKeysColumns()) {
				mpEntity.addPart("idfields", new StringBody(pk.getPropertyName()));
				mpEntity.addPart("idvalues", new StringBody(this.uploadItem.getRecord().getStringValue(pk)));
			}
			mpEntity.addPart("tablename", new StringBody(this.uploadItem.getRecord().getTable().getName()));
			mpEntity.addPart("pathfield", new StringBody(this.uploadItem.getColumn().getPropertyName()));
			mpEntity.addPart("checkrecordexistence", new StringBody(this.checkRecordExistence ? "true" : "false"));
			
			for(DatabaseColumn pk : this.uploadItem.getRecord().getTable().getPrimaryKeysColumns()) {
				LogUtils.d("idfields " + pk.getPropertyName());
				LogUtils.d("idvalues " + this.uploadItem.getRecord().getStringValue(pk));
			}
			LogUtils.d("tablename " + this.uploadItem.getRecord().getTable().getName());
			LogUtils.d("pathfield " + this.uploadItem.getColumn().getPropertyName());
			LogUtils.d("checkrecordexistence " + (this.checkRecordExistence ? "true" : "false"));
			
	
			httpPost.setEntity(mpEntity);
	
			HttpClient httpclient = HttpClientBuilderManager.buildHttpClient();
			HttpResponse response = httpclient.execute(httpPost);
			if(response.getStatusLine().getStatusCode() == HttpStatus.SC_OK){
				Header contentEncoding = response.getFirstHeader("Content-Encoding");
				InputStream stream = null;
	            if (contentEncoding != null && contentEncoding.getValue().equalsIgnoreCase("gzip")) {
	            	stream = AndroidHttpClient.getUngzippedContent(response.getEntity());
	            } else {
	            	stream = response.getEntity().getContent();
	            }
				// The whole response body is read into memory before the stream is closed.
				byte[] serverResponseByteArray = IOUtils.getByteArray(stream);
				stream.close();
	            if(serverResponseByteArray != null){
		            // The bytes are decoded with the platform's default charset.
		            String remoteUrl = new String(serverResponseByteArray);
		            // Asociamos al registro la nueva url subida
	
		            if(remoteUrl.length() != 0 && !remoteUrl.equals("ERROR")){
		            	// The URL is returned only if saving it on the record succeeds.
		            	if(this.uploadItem.setRemoteUrlValueAndSave(remoteUrl).isSuccess()){
		            		if(this.uploadListener != null)
		            			this.uploadListener.uploadItemFinished(this.uploadItem);
		            		return remoteUrl;
		            	
		            	} else{
		            		if(this.uploadListener != null)
		            			this.uploadListener.uploadItemFinishedWithError(this.uploadItem, "Error al modificar el registro");
		            	}
		            } else
		            	if(this.uploadListener != null)
		            		this.uploadListener.uploadItemFinishedWithError(this.uploadItem, remoteUrl);
	            } else
	            	if(this.uploadListener != null)
						this.uploadListener.uploadItemFinishedWithError(this.uploadItem, "Error inesperado al obtener la ruta remota");	            

			} else
				if(this.uploadListener != null)
					this.uploadListener.uploadItemFinishedWithError(this.uploadItem, response.getStatusLine().toString());
		} catch (Exception e) {
			LogUtils.e(e);
			if(this.uploadListener != null)
				this.uploadListener.uploadItemFinishedWithError(this.uploadItem, "Error inesperado en la subida");
		}
		return null;
	}
	
	/**
	 * A non-static inner class, so its stream can reach the outer uploadListener, uploadItem and
	 * totalSize.
	 */
	class CustomMultipartEntity extends MultipartEntity {

        public CustomMultipartEntity() {
            super();
        }

        public CustomMultipartEntity(HttpMultipartMode mode, final String boundary, final Charset charset) {
            super(mode, boundary, charset);
        }

        public CustomMultipartEntity(final HttpMultipartMode mode) {
            super(mode);
        }

        @Override
        public void writeTo(final OutputStream outstream) throws IOException {
            // Each writeTo call wraps the target in a new counter, so the transferred count starts
            // again at zero every time the entity is written.
            super.writeTo(new CountingOutputStream(outstream));
        }
        
        /**
         * Counts every byte passed through and reports the running total to the listener after
         * each write.
         */
        public class CountingOutputStream extends FilterOutputStream {
            private long transferred = 0;

            public CountingOutputStream(final OutputStream out) {
                super(out);
            }

            @Override
            public void write(byte[] b, int off, int len) throws IOException {
                // Writes the whole chunk to the underlying stream directly. FilterOutputStream's
                // default would split it into single-byte writes, each triggering a listener call.
                out.write(b, off, len);
                this.transferred += len;
                if(uploadListener != null)
                    uploadListener.uploadItemProcessChanged(uploadItem, this.transferred, totalSize);
            }

            @Override
            public void write(int b) throws IOException {
                // Single-byte writes add one to the count and also trigger a progress report.
                out.write(b);
                this.transferred++;
                if(uploadListener != null)
                    uploadListener.uploadItemProcessChanged(uploadItem, this.transferred, totalSize);
            }

        }
    }

}
