/*
 * JSON body posted to the connect endpoint. The static-addressing fields default to null, so under
 * Gson's default null handling a plain request carries only the network name and passphrase.
 */
package com.lorravan.daikinonehome.domain.network.clients.lite.model

import com.google.gson.annotations.SerializedName

class RequestConnect(
    @SerializedName("ap")
    var ap: String = "",

    @SerializedName("psk")
    var passphrase: String = "",

    @SerializedName("dhcp")
    var dhcp: Boolean? = null,
    @SerializedName("ip")
    var ip: String? = null,
    @SerializedName("mask")
    var mask: String? = null,
    @SerializedName("gw")
    var gw: String? = null,
    @SerializedName("dns")
    var dns: List<String>? = null,
)
