/*
 * Holds a message and a code that Gson reads from the same-named JSON keys, with code typed as
 * text.
 */
package com.lorravan.daikinonehome.domain.models

import com.google.gson.annotations.SerializedName

data class OpenApiResponse(
    @SerializedName("message")
    val message: String = "",
    @SerializedName("code")
    val code: String = ""
)
