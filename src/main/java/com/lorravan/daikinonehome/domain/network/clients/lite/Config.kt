package com.lorravan.daikinonehome.domain.network.clients.lite

object Config {
    const val WiFi_SSID = "THERMOSTAT"
    const val baseUrlServer = "http://192.168.4.1:8080"
    const val isLogToMs = false
}
