/*
 * Retrofit declarations for the Open API v2 calls that OpenApiServer wraps. Each call takes the
 * Authorization header value from the caller and returns an unstarted Call. Paths are relative, so
 * they resolve against OpenApiServer's base URL, which ends in a slash.
 */
package com.lorravan.daikinonehome.domain.network.clients.alpha

import com.lorravan.daikinonehome.domain.network.clients.openapi.model.OpenApiAppNameV2Request
import com.lorravan.daikinonehome.domain.network.clients.openapi.model.OpenApiResponse
import com.lorravan.daikinonehome.domain.network.clients.openapi.model.OpenApiV2Request
import com.lorravan.daikinonehome.domain.network.clients.openapi.model.Skyport
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

interface OpenApiInterface {
    @POST("users/auth/integratorToken")
    fun integratortoken(@Header("Authorization") authorization: String, @Body request: OpenApiV2Request): Call<OpenApiResponse>

    @GET("users/me/apiKeys")
    fun integratorApiKey(@Header("Authorization") authorization: String): Call<List<Skyport>>

    @POST("users/me/apiKeys")
    fun apikey(@Header("Authorization") authorization: String, @Body request: OpenApiAppNameV2Request): Call<OpenApiResponse>

    /**
     * id fills the {id} path segment, and Retrofit URL-encodes it.
     */
    @DELETE("users/me/apiKeys/{id}")
    fun deleteKey(@Header("Authorization") authorization: String, @Path("id") id: String): Call<OpenApiResponse>
}
