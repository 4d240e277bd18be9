/*
 * Forwards geofence requests (posting home/away state, fetching, creating, recreating, renaming,
 * deleting) to the geofencing client from ApiClient. On construction the instance registers itself
 * as that client's listener. Results come back through onGeofenceCreated and onUnauthorized, and
 * each result is delivered only to the front of a stack of registered callbacks.
 */
package com.lorravan.daikinonehome.domain.service

import com.lorravan.daikinonehome.domain.models.CreateLocationResponse
import com.lorravan.daikinonehome.domain.models.room.Geofences
import com.lorravan.daikinonehome.domain.network.ApiClient
import com.lorravan.daikinonehome.domain.service.interfaces.GeofenceService
import com.lorravan.daikinonehome.domain.session.interfaces.GeofenceCallback
import com.lorravan.daikinonehome.domain.session.interfaces.GeofenceListener

internal class GeofenceServiceImpl : GeofenceService, GeofenceListener {

    // registered callbacks, most recently added first
    private val listGeofenceCallback = ArrayDeque<GeofenceCallback>()

    //region Init
    init {
        // Initialize the geofencing client listener
        ApiClient.getGeofencingClient().geofenceListener = this
    }
    //endregion

    //region Create Geofence
    override fun postToGeofence(locationId: String, isHome: Boolean) {
        ApiClient.getGeofencingClient().postToGeofence(locationId, isHome)
    }

    override fun postToGeofenceFromService(locationId: String, isHome: Boolean) {
        ApiClient.getGeofencingClient().postToGeofenceFromService(locationId, isHome)
    }

    override fun onGeofenceCreated(createLocationResponse: CreateLocationResponse) {
        // Only the front callback is notified; see from.
        from {
            it.onGeofenceCreated(createLocationResponse)
        }
    }
    //endregion

    //region Credentials
    override fun onUnauthorized(auth: Boolean) {
        from {
            it.geofenceUnauthorizedCallback(auth)
        }
    }
    //endregion

    //region SetGeofenceCallback
    fun from(l: (GeofenceCallback) -> Unit) {
        // Delivers an event to the most recently added callback alone, and drops it when the deque
        // is empty. Example: add A, then B; the deque is [B, A], so only B is called. After B is
        // removed, A receives events again.
        listGeofenceCallback.firstOrNull()?.let(l)
    }

    override fun addGeofenceCallback(geofenceCallback: GeofenceCallback?) {
        // Null is ignored. Adding the same callback twice stores two entries.
        geofenceCallback?.let(listGeofenceCallback::addFirst)
    }

    override fun removeGeofenceCallback(geofenceCallback: GeofenceCallback?) {
        // ArrayDeque.remove drops only the first matching entry, so a callback added twice still
        // receives events after one removal.
        geofenceCallback?.let(listGeofenceCallback::remove)
    }
    //endregion

    override fun updateGeofenceName(fence: Geofences) {
        ApiClient.getGeofencingClient().updateGeofenceName(fence)
    }

    override fun fetchGeofences(locationId: String) {
        ApiClient.getGeofencingClient().fetchGeofences(locationId)
    }

    override fun createGeofence(locationId: String) {
        // Passes false as the client's second argument, as recreateGeofence does; what that flag
        // means is defined by the client.
        ApiClient.getGeofencingClient().createGeofence(locationId,false )
    }

    override fun recreateGeofence(locationId: String, name: String? ) {
        ApiClient.getGeofencingClient().recreateGeofence(locationId, false, name)
    }

    override fun deleteGeofence(locationId: String, geofenceId: String) {
        ApiClient.getGeofencingClient().removeGeofence(locationId, geofenceId)

    }

    override fun deleteGeofenceWithoutCallback(locationId: String, geofenceId: String) {
        // Uses the client's removeGeofenceWithoutCallback rather than removeGeofence; how it
        // differs from deleteGeofence lies in that client method.
        ApiClient.getGeofencingClient().removeGeofenceWithoutCallback(locationId, geofenceId)

    }
}
