/*
 * Declares callbacks for an error, given as status code and message, and for a created Geofences
 * record.
 */
package com.lorravan.daikinonehome.domain.session.interfaces

import com.lorravan.daikinonehome.domain.models.room.Geofences

interface BootListener {

    fun onError(statusCode: Int, message: String)
    fun onGeofenceCreated(fence: Geofences)
}
