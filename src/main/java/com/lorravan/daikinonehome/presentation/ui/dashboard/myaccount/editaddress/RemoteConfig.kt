/*
 * Describes one country as Gson reads it from JSON: code and name default to empty, while the
 * admin area label and the area list stay null when the JSON has none.
 */
package com.lorravan.daikinonehome.presentation.ui.dashboard.myaccount.editaddress

import com.lorravan.daikinonehome.presentation.ui.dashboard.myaccount.editaddress.data.AdminArea
import com.google.gson.annotations.SerializedName

data class RemoteConfig(
    @SerializedName("code") val code: String = "",
    @SerializedName("name") val name: String = "",
    @SerializedName("admin_area_label") val admin_area_label: String? = null,
    @SerializedName("admin_areas") var admin_areas: List<AdminArea>? = null
)
