/*
 * Runs a subscription check against a server on a background thread. checkSubscriptions starts a
 * CheckSubscrThread that serializes the request, POSTs it as text/xml to baseUrl, and parses the
 * reply with CheckSubscrResponseParser. The thread then calls the listener with either the parsed
 * response or a generic error. setBaseUrl must be called before the thread runs, and the listener
 * callbacks run on that worker thread, not on the caller's.
 */
package com.zenmeren.codroidbilling.webservice;

import com.zenmeren.commons.utils.HttpClientBuilderManager;
import com.zenmeren.commons.webservice.BaseService;
import com.zenmeren.commons.webservice.ServiceResponseError;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.util.EntityUtils;

public class CheckSubscriptionService extends BaseService {

	public static final String SERVICE_ID = "CHECK_SUBSCRIPTION"; 
	
	private String baseUrl;
	
	
	public CheckSubscriptionService() {
		super(SERVICE_ID);
	}
	
	
	public String getBaseUrl() {
		return baseUrl;
	}
	public void setBaseUrl(String baseUrl) {
		this.baseUrl = baseUrl;
	}


	// =================
	// Servicio:
	
	public void checkSubscriptions(CheckSubscrRequest request, ICheckSubscriptionsListener listener) {
		// Returns at once. Each call gets its own thread, so overlapping calls make separate HTTP
		// requests.
		CheckSubscrThread thread = new CheckSubscrThread(request, listener);
		thread.start();
	}

	class CheckSubscrThread extends Thread {
		
		ICheckSubscriptionsListener listener;
		CheckSubscrRequest request;
		
		public CheckSubscrThread(CheckSubscrRequest request, ICheckSubscriptionsListener listener) {
			this.listener = listener;
			this.request = request;
		}
		
		@Override
		public void run() {
			
			try {
				
				// construir xml
				String xml = request.getXML();
				
		        // construir tareas HTTP
				HttpClient httpclient = HttpClientBuilderManager.buildHttpClient();	        
		        // The URL is read from the enclosing service when the thread runs, not when it is
		        // created.
		        HttpPost httpPost = new HttpPost(getBaseUrl());
		        StringEntity entidad = new StringEntity(xml);
		        entidad.setContentType("text/xml");
		        httpPost.setEntity(entidad);
		        
		        // ejecutar
		        HttpResponse httpResponse = httpclient.execute(httpPost);   
		        HttpEntity respEntidad = httpResponse.getEntity();
		        String respStr = EntityUtils.toString(respEntidad);
		        
		        // parsear
		        CheckSubscrResponseParser parser = new CheckSubscrResponseParser();
		        CheckSubscrResponse response = parser.parseResponse(respStr, request.getInventory());
		        // A null result covers any parse failure. It is reported with the same message and
		        // request id as a network failure, so the listener cannot tell the two apart.
		        if (response != null)
		        	listener.onSubscriptionsChecked(response);
		        else 
					listener.onError(new ServiceResponseError(request.getIdRequest(), "Error inesperado"));
		        		        
			} catch (Exception ex) {
				// error inesperado
				listener.onError(new ServiceResponseError(request.getIdRequest(), "Error inesperado"));
			}
			
		}
		
	}

}
