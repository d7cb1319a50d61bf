/*
 * Creates Apache HttpClient instances whose connection timeout and socket-read timeout use the
 * same limit, with new parameters and a new client on each build call.
 */
package com.zenmeren.commons.utils;

import org.apache.http.client.HttpClient;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

/** Builds the HTTP clients of the application: a plain client with two-minute timeouts. */
public class DefaultHttpClientBuilder {

    /**
     * 120000 ms is two minutes, used both for connecting and for waiting between received data.
     */
    private static final int TIMEOUT_MILLIS = 120000;

    public HttpClient build() {
        HttpParams params = new BasicHttpParams();
        HttpConnectionParams.setConnectionTimeout(params, TIMEOUT_MILLIS);
        HttpConnectionParams.setSoTimeout(params, TIMEOUT_MILLIS);
        return new DefaultHttpClient(params);
    }
}
