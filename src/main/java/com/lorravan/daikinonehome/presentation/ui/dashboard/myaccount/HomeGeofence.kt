/*
 * Registers and removes circular geofences through Play services' geofencing client, with
 * transitions delivered as broadcasts to GeofenceBroadcastReceiver. The companion helpers turn
 * stored homes into Geofence objects whose request id is the home id, and callers pass those lists
 * to add. add creates one PendingIntent on first use and keeps it for the instance. remove drops a
 * single fence by request id, and clearMap drops every fence tied to the broadcast PendingIntent.
 * Results come back asynchronously through task listeners, which only log.
 */
package com.lorravan.daikinonehome.presentation.ui.dashboard.myaccount

import android.Manifest
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.util.Log
import androidx.core.content.ContextCompat
import com.lorravan.daikinonehome.domain.Domain
import com.lorravan.daikinonehome.domain.models.Home
import com.lorravan.daikinonehome.presentation.geofence.GeofenceBroadcastReceiver
import com.google.android.gms.location.Geofence
import com.google.android.gms.location.GeofencingClient
import com.google.android.gms.location.GeofencingRequest
import com.google.android.gms.location.LocationServices

class HomeGeofence(val context: Context) {

    /**
     * Set in init, and the secondary constructor overwrites it afterwards. It is public and
     * mutable, and every call below silently does nothing when it is null.
     */
    var geofencingClient: GeofencingClient? = null
    /**
     * Cached so that repeated add calls on one instance reuse the same intent object.
     */
    private var geofencePendingIntent: PendingIntent? = null


    init {
        geofencingClient = LocationServices.getGeofencingClient(context)
    }

    // The given client replaces the default client from init.
    constructor(context: Context, geofencingClient: GeofencingClient) : this(context) {
        this.geofencingClient = geofencingClient
    }

    private fun getGeofencingRequest(geofenceList: ArrayList<Geofence>): GeofencingRequest {
        val builder = GeofencingRequest.Builder()
        // Combining both initial triggers fires an enter or exit event as soon as the fence is
        // added, depending on whether the device is already inside or outside it.
        builder.setInitialTrigger(GeofencingRequest.INITIAL_TRIGGER_ENTER or GeofencingRequest.INITIAL_TRIGGER_EXIT)
        builder.addGeofences(geofenceList)
        return builder.build()
    }

    private fun getGeofencePendingIntent(): PendingIntent {
        val intent = Intent(context, GeofenceBroadcastReceiver::class.java)
        // The fixed request code 0 and the same explicit intent give every instance a matching
        // PendingIntent, so clearMap's fresh intent still refers to fences added elsewhere.
        // FLAG_MUTABLE lets the location service fill in the event extras.
        return PendingIntent.getBroadcast(
            context, 0, intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
        )
    }

    fun add(geofenceList: ArrayList<Geofence>) {
        // An empty list or missing fine location permission makes add return without sending a
        // request.
        if (geofenceList.isNotEmpty()) {
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED
            ) {

                Log.d("geocheck", "has permission ")
                // Get the PendingIntent for the geofence monitoring request.
                // Send a request to add the current geofences.
                if (geofencePendingIntent == null) {
                    geofencePendingIntent = getGeofencePendingIntent()
                }
                geofencePendingIntent?.let { pendingIntent ->
                    geofencingClient?.let {
                        // The task returned by addGeofences gets the listeners below; when the
                        // client is null, no task exists and nothing is attached.
                        it.addGeofences(getGeofencingRequest(geofenceList), pendingIntent)
                    }?.apply {
                        addOnSuccessListener {
                            Log.d("geocheck", "success - added")
                            geofenceList.forEach {
                                Log.d("geocheck", "added " + it.requestId)
                            }
                        }
                        addOnFailureListener {
                            Log.d("geocheck", it.toString())
                        }
                    }
                }
            }
        }
    }

    fun remove(geoTag: String) {
        geofencingClient?.let {
            // The tag must match the request id used at build time, which the helpers set to the
            // home id.
            it.removeGeofences(listOf(geoTag))
        }?.apply {
            addOnSuccessListener {
                Log.d(TAG, "removeGeofences:addOnSuccessListener")
            }
            addOnFailureListener {
                Log.e(TAG, "removeGeofences:", it)
            }
        }
    }

    /**
     * Removes every fence registered through the shared PendingIntent, before they are recreated.
     */
    fun clearMap() {
        // No listeners are attached here, so a failure goes unnoticed.
        geofencingClient?.removeGeofences(getGeofencePendingIntent())
    }

    companion object {

        const val TAG = "HomeGeofence"

        /**
         * Only stored homes with hasGeofence set contribute a fence, so the list is empty when
         * none qualify. For example, three stored homes with one flagged give a one-element list.
         */
        fun populateGeofenceList(): ArrayList<Geofence> {
            var list = ArrayList<Geofence>()
            Domain.config.storedHomes.forEach { home ->
                Log.d("bootgeofenceretrieval", home.toString())
                if (home.hasGeofence) {
                    list.add(
                        buildGeofence(
                            home.latitude,
                            home.longitude,
                            home.radius.toFloat(),
                            home.id
                        )
                    )
                }
            }
            return list
        }


        /**
         * Builds a fence for the given home regardless of its hasGeofence flag.
         */
        fun populateGeofence(home: Home): ArrayList<Geofence> {
            var list = ArrayList<Geofence>()
            val geofence =
                buildGeofence(home.latitude, home.longitude, home.radius.toFloat(), home.id)
            list.add(geofence)
            Log.d("geocheck", "geofencelist created")
            list.forEach {
                Log.d("geocheck", " adding " + it.requestId)
            }
            return list
        }

        private fun buildGeofence(
            latitude: Double,
            longitude: Double,
            radius: Float,
            geoTag: String
        ): Geofence {
            // Fences watch both enter and exit and never expire, so they stay registered until
            // removed.
            return Geofence.Builder()
                .setRequestId(geoTag)
                .setCircularRegion(latitude, longitude, radius)
                .setTransitionTypes(Geofence.GEOFENCE_TRANSITION_ENTER or Geofence.GEOFENCE_TRANSITION_EXIT)
                .setExpirationDuration(Geofence.NEVER_EXPIRE)
                .build()
        }
    }
}
