/*
 * Builds a Retrofit client for a given API interface, using Gson conversion and an OkHttp
 * interceptor that adds every stored header to each outgoing request. The Accept header is preset,
 * and callers should add headers before calling build.
 */
package com.zenmeren.controlganadero.datacore.network

import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class ApiServiceBuilder<T>(private val apiClass: Class<T>) {
    private val retrofitBuilder = Retrofit.Builder()
    private val httpClient = OkHttpClient.Builder()
    private val headers = mutableMapOf(
        HEADER_ACCEPT to "application/json"
    )

    fun addHeaders(headers: Map<String, String>) {
        this.headers.putAll(headers)
    }

    /**
     * Each call registers another interceptor on the shared OkHttp builder. The interceptor reads
     * the live map on every request, so headers added after build still reach that service.
     * Because it uses addHeader, repeated entries are appended rather than replaced.
     */
    fun build(baseUrl: String): T {
        httpClient.addInterceptor { chain ->
            val request = headers.entries
                .fold(chain.request().newBuilder()) { builder, (key, value) -> builder.addHeader(key, value) }
            chain.proceed(request.build())
        }

        return retrofitBuilder
            .baseUrl(baseUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .client(httpClient.build())
            .build()
            .create(apiClass)
    }

    companion object {
        const val HEADER_ACCEPT = "Accept"
    }
}
