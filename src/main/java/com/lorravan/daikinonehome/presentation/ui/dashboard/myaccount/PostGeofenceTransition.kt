/*
 * Reports a geofence enter or exit for a stored location to the server. The location id is
 * resolved to a stored fence, and a TriggerClient posts that fence's location id along with the
 * home flag. This object is registered as the client's listener.
 */
package com.lorravan.daikinonehome.presentation.ui.dashboard.myaccount

import android.content.Context
import android.util.Log

import com.lorravan.daikinonehome.domain.Domain
import com.lorravan.daikinonehome.domain.models.CreateLocationResponse
import com.lorravan.daikinonehome.domain.models.room.Geofences
import com.lorravan.daikinonehome.domain.network.clients.TriggerClient
import com.lorravan.daikinonehome.domain.session.interfaces.TriggerListener

class PostGeofenceTransition: TriggerListener {
    private val ROOT = "https://api.vendor.example"

    private var context:Context? = null
    private var fnc:Geofences? = null
    private var ishm = false

    fun postGeofenceTransition(id: String, isHome: Boolean, ctxt:Context) {

        val fence =  Domain.config.getFenceForLocation(id)

        context = ctxt
        fnc = fence
        ishm = isHome

        // When no fence is stored for the id, no client is created and nothing is posted.
        if(fence != null){
            val triggerClient: TriggerClient = TriggerClient(ROOT)
            // Registering before the post lets the client hand its CreateLocationResponse back to
            // onPostResponse, which ignores it.
            triggerClient.triggerListener = this
            Log.d("geocheck", "postgeofenceTransition "+fence.email + " " +fence.id+" " +fence.locationid+" "+fence.name)
            triggerClient.postToGeofenceFromService(fence.locationid, isHome)
        }
    }

    override fun onPostResponse(cR: CreateLocationResponse) {
    }
}
