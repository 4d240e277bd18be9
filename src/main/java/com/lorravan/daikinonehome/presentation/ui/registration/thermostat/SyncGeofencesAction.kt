/*
 * Copies a non-empty database geofence list into the config's local geofence list and logs each
 * entry under "geocheck". The loaded state is set to done in both cases. An empty list leaves the
 * stored local list untouched.
 */
package com.lorravan.daikinonehome.presentation.ui.registration.thermostat

import android.util.Log
import com.lorravan.daikinonehome.domain.Domain
import com.lorravan.daikinonehome.domain.models.room.Geofences

/**
 * Stores the geofences from the database as the local geofences list.
 */
class SyncGeofencesAction(
    private val dbList: List<Geofences>,
    private val model: CreateAccountViewModel
) : (CreateAccountViewModel) -> Unit {
    override fun invoke(it: CreateAccountViewModel) {
        if (dbList.isNotEmpty()) {
            // A new ArrayList is handed to the config, so it does not share the dbList object.
            val list = ArrayList<Geofences>()
            list.addAll(dbList)
            Domain.config.setLocalGeofencesList(list)
            list.forEach { Log.d("geocheck", "sync:$it") }
        }
        model.geofencesLoaded.set("done")
    }
}
