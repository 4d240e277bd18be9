/*
 * Maps an RSSI reading to 0–4 bars; readings above 0 or below -100 give 0.
 */
package com.lorravan.daikinonehome.presentation.ui.utils

object WiFiLevel {
    fun levelToBar(rssi: Int): Int = when (rssi) {
        in -55..0 -> 4
        in -56 downTo -66 -> 3
        in -67 downTo -77 -> 2
        in -78 downTo -88 -> 1
        in -89 downTo -100 -> 0
        else -> 0
    }
}
