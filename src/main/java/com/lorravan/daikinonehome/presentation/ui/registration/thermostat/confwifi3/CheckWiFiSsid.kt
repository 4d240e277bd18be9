package com.lorravan.daikinonehome.presentation.ui.registration.thermostat.confwifi3

import android.content.Context
import android.net.wifi.SupplicantState
import android.net.wifi.WifiManager
import android.util.Log
import java.util.Locale

class CheckWiFiSsid(
    val context: Context,
    val result: (isValid: Boolean) -> Unit
) {
    /**
     * A phone not associated with a network (supplicant state other than COMPLETED) is reported
     * as not on the thermostat's network.
     */
    fun check() {
        val systemService = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        val wifiInfo = systemService.connectionInfo
        if (wifiInfo.supplicantState == SupplicantState.COMPLETED) {
            Log.d("ConfigureWiFi3ViewModel", "hiddenSSID:" + wifiInfo.hiddenSSID)
            Log.d("ConfigureWiFi3ViewModel", "ssid:" + wifiInfo.ssid)
            compareWiFiName(wifiInfo.ssid)
        } else result(false)
    }

    private fun compareWiFiName(rawSsid: String) {
        // Strip surrounding quotes from the SSID
        val ssid = rawSsid.replace("^\"|\"$".toRegex(), "")
        Log.d("ConfigureWiFi3ViewModel", "ssid:$ssid rawSsid:$rawSsid")
        // This is a case-insensitive substring match. For example, "\"Thermostat-1A\"" becomes
        // Thermostat-1A and passes. An empty raw SSID also passes.
        result(
            ssid.uppercase(
                Locale.getDefault()
            ).indexOf("THERMOSTAT") != -1 || rawSsid.isEmpty()
        )
    }
}
