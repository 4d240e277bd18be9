package com.lorravan.daikinonehome.domain.network.clients.lite.model

import com.google.gson.annotations.SerializedName

/**
 * Success body of connect; error is untyped, so any JSON shape under that key deserializes.
 */
class Response(
    @SerializedName("error")
    val error: Any? = null
)
