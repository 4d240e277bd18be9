/*
 * Stand-in for the maps web service's time-zone look-up (POST or GET /maps/api/timezone/json?location=lat,lon):
 * answers a zone id worked out from the coordinates — the North American zone whose band holds the
 * longitude, elsewhere the Etc/GMT zone of the nearest whole hour.
 */
package com.lorravan.daikinonehome.standin

import com.google.gson.JsonObject
import java.util.TimeZone

class TimeZoneStandIn(server: StandInServer) {
    init {
        server.mount("/maps/api/timezone/json") { call ->
            val parts = call.query["location"]?.split(",")?.mapNotNull { it.trim().toDoubleOrNull() }
            if (parts == null || parts.size != 2) {
                StandInServer.Reply(200, JsonObject().apply { addProperty("status", "INVALID_REQUEST") })
            } else {
                val zone = TimeZone.getTimeZone(zoneId(parts[0], parts[1]))
                val at = (call.query["timestamp"]?.toLongOrNull() ?: (System.currentTimeMillis() / 1000)) * 1000
                StandInServer.Reply(200, JsonObject().apply {
                    addProperty("dstOffset", zone.getOffset(at) / 1000 - zone.rawOffset / 1000)
                    addProperty("rawOffset", zone.rawOffset / 1000)
                    addProperty("status", "OK")
                    addProperty("timeZoneId", zone.id)
                    addProperty("timeZoneName", zone.getDisplayName(zone.inDaylightTime(java.util.Date(at)), TimeZone.LONG))
                })
            }
        }
    }

    fun zoneId(latitude: Double, longitude: Double): String = when {
        latitude in 14.0..72.0 && longitude in -170.0..-52.0 -> when {
            longitude < -141.0 -> "America/Anchorage"
            longitude < -114.0 -> "America/Los_Angeles"
            longitude < -101.0 -> "America/Denver"
            longitude < -85.0 -> "America/Chicago"
            longitude < -64.0 -> "America/New_York"
            longitude < -59.5 -> "America/Halifax"
            else -> "America/St_Johns"
        }
        else -> Math.round(longitude / 15).toInt().let { h -> if (h == 0) "Etc/GMT" else "Etc/GMT" + (if (h > 0) "-" else "+") + Math.abs(h) }
    }
}
