/*
 * Declares geofence operations keyed by location id, with geofence ids for deletion. All return
 * Unit, so results can reach callers only through GeofenceCallback objects, which are registered
 * with addGeofenceCallback and removed with removeGeofenceCallback; both accept null.
 */
package com.lorravan.daikinonehome.domain.service.interfaces

import com.lorravan.daikinonehome.domain.models.room.Geofences
import com.lorravan.daikinonehome.domain.session.interfaces.GeofenceCallback

interface GeofenceService {
    fun deleteGeofence(locationId: String, geofenceId: String)
    fun fetchGeofences(locationId: String)
    fun createGeofence(locationId: String)
    fun updateGeofenceName(fence: Geofences)
    fun postToGeofence(locationId: String, isHome: Boolean)
    fun postToGeofenceFromService(locationId: String, isHome: Boolean)
    fun deleteGeofenceWithoutCallback(locationId: String, geofenceId: String)
    fun recreateGeofence(locationId: String, name: String?)
    fun addGeofenceCallback(geofenceCallback: GeofenceCallback?)
    fun removeGeofenceCallback(geofenceCallback: GeofenceCallback?)
}
