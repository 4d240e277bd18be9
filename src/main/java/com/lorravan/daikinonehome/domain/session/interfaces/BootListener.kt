package com.lorravan.daikinonehome.domain.session.interfaces

import com.lorravan.daikinonehome.domain.models.room.Geofences

interface BootListener {

    fun onError(statusCode: Int, message: String)
    /**
     * The fence may be null, so implementers must check it before use.
     */
    fun onGeofenceCreated(fence: Geofences?)
}
