/*
 * Fans out location events from the session's home service to any number of listeners. The manager
 * registers itself with Domain.session's homeService when its list goes from empty to one listener
 * and unregisters when the list empties again, so the service holds a single reference however
 * many listeners exist. Each override logs the event and forwards it unchanged to every listener
 * in insertion order. getAllHomes returns nothing itself, and with no session the request and the
 * registrations are silently skipped.
 */
package com.lorravan.daikinonehome.presentation.app.manager

import android.util.Log
import com.lorravan.daikinonehome.domain.Domain
import com.lorravan.daikinonehome.domain.models.CreateLocationResponse
import com.lorravan.daikinonehome.domain.models.HomeLocation
import com.lorravan.daikinonehome.domain.models.HomesResponse
import com.lorravan.daikinonehome.domain.models.TimeZoneData
import com.lorravan.daikinonehome.domain.session.interfaces.LocationsCallback
import java.util.concurrent.CopyOnWriteArrayList

class LocationManager : LocationsCallback {

    /**
     * Copy-on-write lets listeners add or remove themselves while a dispatch is running without a
     * ConcurrentModificationException. Duplicates are kept, so a listener added twice is called
     * twice and must be removed twice.
     */
    private val listLocationsCallback = CopyOnWriteArrayList<LocationsCallback>()

    fun getAllHomes() {
        Log.w(TAG, "*!getAllHomes")
        Domain.session?.homeService?.getHomes()
    }

    private fun initLocationCallback() {
        Domain.session?.homeService?.addLocationsCallback(this)
    }

    fun sizeOfCallback() = listLocationsCallback.size

    fun addLocationsCallback(locationsCallback: LocationsCallback) {
        listLocationsCallback.add(locationsCallback)

        // Register with the home service only once, when the first listener arrives
        if (listLocationsCallback.size == 1) {
            initLocationCallback()
        }
        Log.w(TAG, "*!addLocationsCallback callback:${listLocationsCallback.size}")
    }

    fun clear() {
        listLocationsCallback.clear()
    }

    /**
     * Removing a listener that is not in the list leaves the size unchanged, so on an already
     * empty list this still unregisters from the home service again.
     */
    fun removeLocationsCallback(locationsCallback: LocationsCallback) {
        listLocationsCallback.remove(locationsCallback)

        // Unregister from the home service once the last listener is gone
        if (listLocationsCallback.size == 0) {
            destroyLocationsCallback()
        }
        Log.w(TAG, "*!removeLocationsCallback callback:${listLocationsCallback.size}")

    }

    private fun destroyLocationsCallback() {
        Domain.session?.homeService?.removeLocationsCallback(this)
    }

    companion object {
        const val TAG = "LocationManager"
    }

    override fun onLocationPosted(createLocationResponse: CreateLocationResponse) {
        Log.d(TAG, "onLocationPosted  ")
        // forEach walks a snapshot, so a listener removed by an earlier listener during this loop
        // still receives this event.
        listLocationsCallback.forEach { it.onLocationPosted(createLocationResponse) }
    }

    override fun onLocationRetrieved(homesResponse: HomesResponse) {
        Log.d(TAG, "onLocationRetrieved  ")
        listLocationsCallback.forEach { it.onLocationRetrieved(homesResponse) }
    }

    override fun onLocationDetailsFetched(location: HomeLocation) {
        Log.d(TAG, "onLocationDetailsFetched  ")
        listLocationsCallback.forEach { it.onLocationDetailsFetched(location) }
    }

    override fun onLocationDetailsAvailable(location: HomeLocation) {
        Log.d(TAG, "onLocationDetailsAvailable  ")
        listLocationsCallback.forEach { it.onLocationDetailsAvailable(location) }
    }

    override fun onLocationDetailsRetrieveTimeout() {
        Log.d(TAG, "onLocationDetailsRetrieveTimeout  ")
        listLocationsCallback.forEach { it.onLocationDetailsRetrieveTimeout() }
    }

    override fun onLocationReplaced(createLocationResponse: CreateLocationResponse) {
        Log.d(TAG, "onLocationReplaced  ")
        listLocationsCallback.forEach { it.onLocationReplaced(createLocationResponse) }
    }

    override fun onLocationDeleted(createLocationResponse: CreateLocationResponse) {
        Log.d(TAG, "onLocationDeleted  ")
        listLocationsCallback.forEach { it.onLocationDeleted(createLocationResponse) }
    }

    override fun onTimeZoneRetrieved(timeZoneData: TimeZoneData) {
        Log.d(TAG, "onTimeZoneRetrieved  ")
        listLocationsCallback.forEach { it.onTimeZoneRetrieved(timeZoneData) }
    }

    override fun homeClientUnauthorizedCallback(auth: Boolean) {
        Log.d(TAG, "homeClientUnauthorizedCallback  ")
        listLocationsCallback.forEach { it.homeClientUnauthorizedCallback(auth) }
    }
}
