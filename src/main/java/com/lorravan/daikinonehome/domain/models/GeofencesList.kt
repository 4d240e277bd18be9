/*
 * Wraps a list of Geofences objects so it can travel as one value.
 */
package com.lorravan.daikinonehome.domain.models

import com.lorravan.daikinonehome.domain.models.room.Geofences

data class GeofencesList(
    val list: ArrayList<Geofences>
)
