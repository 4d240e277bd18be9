/*
 * Retrofit endpoints on the access point's local server: one lists nearby Wi-Fi networks and the
 * other posts credentials to join one. Each returns an unstarted Call that the caller must enqueue
 * or execute.
 */
package com.lorravan.daikinonehome.domain.network.clients.lite

import com.lorravan.daikinonehome.domain.network.clients.lite.model.RequestConnect
import com.lorravan.daikinonehome.domain.network.clients.lite.model.Response
import com.lorravan.daikinonehome.domain.network.clients.lite.model.ResponseScan
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface DaikinMiniInterface {
    @GET("/wifi/ap/scan")
    fun scan(): Call<List<ResponseScan>>

    @POST("/wifi/ap/connect")
    fun connect(@Body rc: RequestConnect): Call<Response>
}
