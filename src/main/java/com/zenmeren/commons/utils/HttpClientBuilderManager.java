package com.zenmeren.commons.utils;

import org.apache.http.client.HttpClient;

/** Gives the HTTP clients of the application, made by the builder it is set up with. */
public class HttpClientBuilderManager {

    private static final HttpClientBuilderManager INSTANCE = new HttpClientBuilderManager();

    private DefaultHttpClientBuilder builder = new DefaultHttpClientBuilder();

    public static HttpClientBuilderManager getInstance() {
        return INSTANCE;
    }

    public void setDefaultHttpClientBuilder(DefaultHttpClientBuilder builder) {
        this.builder = builder;
    }

    public static HttpClient buildHttpClient() {
        return INSTANCE.builder.build();
    }
}
