/*
 * Builds one Retrofit instance over an OkHttp client and hands out service proxies from it through
 * create. The constructor adds the optional logging interceptor before the header interceptor.
 * Application interceptors run in the order they were added, so the logger sees each request
 * before the JSON headers are added.
 */
package com.lorravan.daikinonehome.domain.baseclient

import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class BaseClient(private val _baseUrlLogServer: String, newLoggerInterceptor: HttpLoggingInterceptor? = null) {

    class HeaderInterceptor : Interceptor {
        var token: String = ""
        override fun intercept(chain: Interceptor.Chain): Response {

            // Each request is rebuilt with both JSON headers added on top of whatever headers the
            // caller set.
            val request = chain.request()
                .newBuilder()
                .addHeader("Accept", "application/json")
                .addHeader("Content-Type", "application/json")
                .build()

            return chain.proceed(request)
        }
    }

    private val interceptor = HttpLoggingInterceptor().apply {
        level = HttpLoggingInterceptor.Level.BODY
    }

    private val client: OkHttpClient
    private val retrofit: Retrofit

    val headerInterceptor: HeaderInterceptor

    init {
        headerInterceptor = HeaderInterceptor()

        client = OkHttpClient.Builder().apply {
            newLoggerInterceptor?.apply {
                addInterceptor(this)
            }
            addInterceptor(headerInterceptor)
            // All three timeouts are five minutes, so a stalled call can hang that long before
            // failing.
            connectTimeout(5, TimeUnit.MINUTES)
            writeTimeout(5, TimeUnit.MINUTES)
            readTimeout(5, TimeUnit.MINUTES)
        }.build()

        retrofit = Retrofit.Builder().apply {
            // Retrofit throws IllegalArgumentException here if the URL's path does not end in '/'.
            baseUrl(_baseUrlLogServer)
            addConverterFactory(GsonConverterFactory.create())
            client(client)
        }.build()
    }

    /**
     * Each call returns a new proxy, and all proxies share the same client and interceptors.
     */
    fun <T> create(service: Class<T>): T {
        return retrofit.create(service)
    }
}
