package com.lorravan.daikinonehome.domain.network.clients.lite.model

import com.google.gson.annotations.SerializedName

/**
 * One network in the scan list, filled in by Gson through reflection despite the private setters.
 * Keys missing from the JSON keep the defaults shown, such as rssi 0 and channel null. The
 * companion constants supply the JSON key names.
 */
class ResponseScan {
    companion object {
        const val AP ="ap"
        const val RSSI = "rssi"
        const val CHANNEL = "channel"
        const val SECURE = "secure"
    }

    @SerializedName(AP)
    val ap = ""

    @SerializedName(RSSI)
    var rssi: Int = 0
        private set

    @SerializedName(CHANNEL)
    var channel: List<Int>? = null
        private set

    @SerializedName(SECURE)
    var secure: Boolean = false
        private set

}
