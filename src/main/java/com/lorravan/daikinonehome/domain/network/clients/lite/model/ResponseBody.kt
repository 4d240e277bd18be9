package com.lorravan.daikinonehome.domain.network.clients.lite.model

import com.google.gson.annotations.SerializedName

/**
 * Reads the error field of a failed reply as message, which becomes the DaikinServerException
 * text.
 */
data class ResponseBody(
    @SerializedName("error")
    val message: String?
)
