/*
 * Gson request body that holds only a password, empty by default.
 */
package com.lorravan.daikinonehome.domain.network.clients.openapi.model

import com.google.gson.annotations.SerializedName

data class OpenApiV2Request(
        @SerializedName("password") val password: String = "")
