package com.lorravan.daikinonehome.domain.service.interfaces

import com.lorravan.daikinonehome.domain.network.clients.openapi.model.OpenApiRequest
import com.lorravan.daikinonehome.domain.network.clients.openapi.model.OpenApiResponse

/**
 * sendRequest returns nothing, so responses are seen only through the callback set with
 * setOpenApiRequestCallback.
 */
interface OpenApi {
        /**
         * Sets the callback that receives open API responses together with the number of the API type they belong to.
         */
        fun setOpenApiRequestCallback(onOpenApiResponse: ((OpenApiResponse?, apiTypeNumber: Int) -> Unit?)? = null)

        /**
         * Sends the given request to the open API.
         */
        fun sendRequest(openApiRequest: OpenApiRequest)

}
