package com.lorravan.daikinonehome.domain.network.clients.openapi

import com.lorravan.daikinonehome.domain.Domain
import com.lorravan.daikinonehome.domain.network.clients.openapi.model.OpenApiRequest
import com.lorravan.daikinonehome.domain.network.clients.openapi.model.OpenApiResponse
import com.github.kittinunf.fuel.httpPost
import com.google.gson.Gson

/**
 * Open API v1: asks for an API key for an app. The listener gets the parsed body, or null when it
 * can't be read, with the HTTP status.
 */
class OpenApiClient(val root: String) {

    private var onOpenApiListener: ((OpenApiResponse?, Int) -> Unit?)? = null

    fun setOnOpenApiListener(listener: ((OpenApiResponse?, Int) -> Unit?)?) {
        onOpenApiListener = listener
    }

    fun sendRequest(openApiRequest: OpenApiRequest) {
        "$root/users/me/openApi".httpPost()
            .header("Content-Type" to "application/json")
            .header("Accept" to "application/json")
            .header("Authorization" to "Bearer ${Domain.config.userToken}")
            .timeout(Domain.config.defaultTimeOut)
            .timeoutRead(Domain.config.defaultTimeOut)
            .body(Gson().toJson(openApiRequest))
            .response { _, res, _ ->
                val response = try {
                    Gson().fromJson(res.data.toString(Charsets.UTF_8), OpenApiResponse::class.java)
                } catch (exception: Exception) {
                    null
                }
                onOpenApiListener?.invoke(response, res.statusCode)
            }
    }
}
