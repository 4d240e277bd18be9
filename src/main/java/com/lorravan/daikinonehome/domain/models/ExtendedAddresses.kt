/*
 * Packs a street address and an optional apartment into one JSON string with Gson, and unpacks
 * such a string back into an address and apartment pair.
 */
package com.lorravan.daikinonehome.domain.models

import android.util.Log
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

data class ExtendedAddresses(
    @SerializedName("address")
    val address: String = "",
    @SerializedName("apt")
    val apt: String? = null
) {
    companion object {
        fun getAddress(address: String, apt: String): String = Gson().toJson(ExtendedAddresses(address = address, apt = apt))
        fun convertAddress(extendedString: String): Pair<String, String?>{
            return try {
                // Any parse failure is logged, and the raw input is returned as the address with a
                // null apt, so a string that is not JSON still reads back.
                Gson().fromJson(extendedString, ExtendedAddresses::class.java).let { it.address to it.apt }
            } catch (e: Throwable) {
                Log.d("ExtendedAddresses","setDefDataFrom", e)
                extendedString to null
            }
        }
    }
}
