/*
 * Result of creating a location: id, message and an optional geofence.
 */
package com.lorravan.daikinonehome.domain.models

import com.lorravan.daikinonehome.domain.models.room.Geofences

data class CreateLocationResponse(
    val id: String,
    val message: String,
    var geofence: Geofences? = null

)
