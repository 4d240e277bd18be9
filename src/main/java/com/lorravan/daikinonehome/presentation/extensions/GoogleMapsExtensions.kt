/*
 * Straight-line distance between two map coordinates, in metres, using the platform Location
 * calculation.
 */
package com.lorravan.daikinonehome.presentation.extensions

import android.location.Location
import com.google.android.gms.maps.model.LatLng

fun LatLng.distanceFrom(other: LatLng): Double {
    // Size one is enough, since distanceBetween writes only the distance when no bearings are
    // needed.
    val results = FloatArray(1)
    Location.distanceBetween(
        latitude,
        longitude,
        other.latitude,
        other.longitude,
        results
    )
    return results[0].toDouble()
}
