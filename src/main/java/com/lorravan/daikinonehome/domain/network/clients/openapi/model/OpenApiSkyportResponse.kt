/*
 * Adds a nullable Skyport list to the base response; Gson maps it under the key list.
 */
package com.lorravan.daikinonehome.domain.network.clients.openapi.model

class OpenApiSkyportResponse(val list: List<Skyport>? = null) : OpenApiResponse()
