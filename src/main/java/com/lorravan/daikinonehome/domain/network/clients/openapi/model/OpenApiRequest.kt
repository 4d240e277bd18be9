/*
 * Gson request body that pairs an app name with a password, both defaulting to empty strings.
 */
package com.lorravan.daikinonehome.domain.network.clients.openapi.model

import com.google.gson.annotations.SerializedName

data class OpenApiRequest(
        @SerializedName("appName") val appName: String = "",
        @SerializedName("password") val password: String = "")
