/*
 * Gson request body that sends one name under the JSON key appName.
 */
package com.lorravan.daikinonehome.domain.network.clients.openapi.model

import com.google.gson.annotations.SerializedName

data class OpenApiAppNameV2Request(
        @SerializedName("appName") val name: String = "")
