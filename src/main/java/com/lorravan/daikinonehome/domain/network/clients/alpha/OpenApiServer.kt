package com.lorravan.daikinonehome.domain.network.clients.alpha

import com.lorravan.daikinonehome.domain.Domain
import com.lorravan.daikinonehome.domain.baseclient.BaseClient
import com.lorravan.daikinonehome.domain.network.ApiClient
import com.lorravan.daikinonehome.domain.network.clients.lite.DaikinMiniServer
import com.lorravan.daikinonehome.domain.network.clients.openapi.model.OpenApiAppNameV2Request
import com.lorravan.daikinonehome.domain.network.clients.openapi.model.OpenApiResponse
import com.lorravan.daikinonehome.domain.network.clients.openapi.model.OpenApiV2Request
import com.lorravan.daikinonehome.domain.network.clients.openapi.model.Skyport
import io.reactivex.Observable
import retrofit2.Call

/**
 * Open API v2 (integrator token and developer API keys) on the cloud API's root. A failed call
 * ends in DaikinServerException with the error body's code. Results come on the main thread: the
 * screens' view models subscribe without a scheduler and update views.
 */
class OpenApiServer {
    companion object {
        private val api = BaseClient(ApiClient.root + "/").create(OpenApiInterface::class.java)

        private val instance = OpenApiServer()

        fun getInstance() = instance
    }

    fun integratortoken(request: OpenApiV2Request): Observable<OpenApiResponse> = callApi {
        api.integratortoken(authorization(), request)
    }

    fun integratorApiKey(): Observable<List<Skyport>> = callApi { api.integratorApiKey(authorization()) }

    fun apikey(request: OpenApiAppNameV2Request): Observable<OpenApiResponse> = callApi {
        api.apikey(authorization(), request)
    }

    fun deleteKey(id: String): Observable<OpenApiResponse> = callApi { api.deleteKey(authorization(), id) }

    private fun authorization() = "Bearer ${Domain.config.userToken}"

    private fun <T> callApi(api: () -> Call<T>): Observable<T> =
        Observable.create<T> { DaikinMiniServer.getInstance().call(it, api) }
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
}
