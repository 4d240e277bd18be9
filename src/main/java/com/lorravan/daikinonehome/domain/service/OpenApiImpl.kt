/*
 * Implements OpenApi by passing both the response callback and each request straight to the shared
 * open API client. The callback takes a nullable response and an Int, and may itself be null.
 */
package com.lorravan.daikinonehome.domain.service

import com.lorravan.daikinonehome.domain.network.ApiClient
import com.lorravan.daikinonehome.domain.network.clients.openapi.model.OpenApiRequest
import com.lorravan.daikinonehome.domain.network.clients.openapi.model.OpenApiResponse
import com.lorravan.daikinonehome.domain.service.interfaces.OpenApi

class OpenApiImpl : OpenApi {
	override fun setOpenApiRequestCallback(onOpenApiResponse: ((OpenApiResponse?, Int) -> Unit?)?) {
		ApiClient.openApiClient.setOnOpenApiListener(onOpenApiResponse)
	}

	override fun sendRequest(openApiRequest: OpenApiRequest) {
		ApiClient.openApiClient.sendRequest(openApiRequest)
	}
}
