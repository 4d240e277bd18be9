/*
 * Declares one operation: removing a geofence by location and geofence id.
 */
package com.lorravan.daikinonehome.domain.service.interfaces

interface ShutdownService {
    fun removeGeofence(
        locationId: String, geofenceId: String
    )
}
