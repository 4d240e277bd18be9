/*
 * Stand-in for a thermostat's local Wi-Fi access point (the device's own set-up server):
 * GET /wifi/ap/scan lists the networks it "sees", POST /wifi/ap/connect takes one with its passphrase.
 * A test or the start puts networks there with `addNetwork`.
 */
package com.lorravan.daikinonehome.standin

import com.google.gson.JsonArray
import com.google.gson.JsonNull
import com.google.gson.JsonObject

class AccessPointStandIn(server: StandInServer) {
    class Network(val ssid: String, val passphrase: String?, val rssi: Int, val channel: Int)

    val networks = mutableListOf<Network>()

    /** The network the thermostat was last told to join, with the request as sent. */
    @Volatile var joined: JsonObject? = null

    fun addNetwork(ssid: String, passphrase: String?, rssi: Int = -50, channel: Int = 6) =
        synchronized(this) { networks += Network(ssid, passphrase, rssi, channel) }

    init {
        server.mount("/wifi/ap") { call ->
            synchronized(this) {
                when (call.method to call.path.drop(2)) {
                    "GET" to listOf("scan") -> StandInServer.Reply(200, JsonArray().apply {
                        networks.forEach { n ->
                            add(JsonObject().apply {
                                addProperty("ap", n.ssid); addProperty("rssi", n.rssi)
                                add("channel", JsonArray().apply { add(n.channel) }); addProperty("secure", n.passphrase != null)
                            })
                        }
                    })
                    "POST" to listOf("connect") -> {
                        val req = call.body as? JsonObject
                        val n = networks.firstOrNull { it.ssid == req?.get("ap")?.asString }
                        val psk = req?.get("psk")?.takeIf { !it.isJsonNull }?.asString
                        when {
                            n == null -> error(404, "Network not found")
                            n.passphrase != null && n.passphrase != psk -> error(400, "Wrong passphrase")
                            else -> {
                                joined = req
                                StandInServer.Reply(200, JsonObject().apply { add("error", JsonNull.INSTANCE) })
                            }
                        }
                    }
                    else -> null
                }
            }
        }
    }

    private fun error(code: Int, text: String) = StandInServer.Reply(code, JsonObject().apply {
        addProperty("error", text); addProperty("code", code)
    })
}
