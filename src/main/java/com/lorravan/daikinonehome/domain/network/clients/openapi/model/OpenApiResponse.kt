/*
 * Open Gson-mapped response base with message and code strings and a nullable api_key_id, which
 * subclasses extend with payload fields.
 */
package com.lorravan.daikinonehome.domain.network.clients.openapi.model

import com.google.gson.annotations.SerializedName

open class OpenApiResponse(
        @SerializedName("message") val message: String = "",
        @SerializedName("code") val code: String = "",
        @SerializedName("api_key_id") val api_key_id: String? = null)
