/*
 * Declares domain-level geofence callbacks: an unauthorized flag, and the CreateLocationResponse
 * after a geofence is created.
 */
package com.lorravan.daikinonehome.domain.session.interfaces

import com.lorravan.daikinonehome.domain.models.CreateLocationResponse

interface GeofenceCallback {

    fun geofenceUnauthorizedCallback(auth: Boolean)
    fun onGeofenceCreated(createLocationResponse: CreateLocationResponse)
}
