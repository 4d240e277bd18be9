/*
 * Wraps a list of Geofence objects so it can travel as one value.
 */
package com.lorravan.daikinonehome.domain.models

import com.lorravan.daikinonehome.domain.models.room.Geofence

data class GeofenceList(
    val list: ArrayList<Geofence>
)
