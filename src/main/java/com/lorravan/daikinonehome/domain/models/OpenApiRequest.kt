/*
 * Carries an app name and password that Gson writes under the JSON keys appName and password.
 */
package com.lorravan.daikinonehome.domain.models

import com.google.gson.annotations.SerializedName

data class OpenApiRequest(
    @SerializedName("appName")
    val appName: String = "",
    @SerializedName("password")
    val password: String = ""
)
