/*
 * Constants for the access-point link: expected network name, server root and logging flag.
 */
package com.lorravan.daikinonehome.domain.network.clients.lite

object Config {
    const val WiFi_SSID = "THERMOSTAT"
    val baseUrlServer = com.lorravan.daikinonehome.domain.Config.root("http://192.168.4.1:8080")
    const val isLogToMs = false
}
