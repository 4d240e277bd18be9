/*
 * Gson model for one administrative area; either code or name may be absent and stay null.
 */
package com.lorravan.daikinonehome.presentation.ui.dashboard.myaccount.editaddress.data

import com.google.gson.annotations.SerializedName

data class AdminArea(
    @SerializedName("code")
    val code: String? = null,
    @SerializedName("name")
    val name: String? = null,
)
