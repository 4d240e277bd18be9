/*
 * Pairs indoor and outdoor readings, where each reading holds an AQI, temperature, humidity and an
 * info text.
 */
package com.lorravan.daikinonehome.domain.models

data class AirQualityData(
    val indoor: AirQuality,
    val outdoor: AirQuality
) {

    data class AirQuality (
        val aqi: Int,
        val temperature: Int,
        val humidity: Int,
        val info: String
    )
}
