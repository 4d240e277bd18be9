/*
 * Declares the listener counterpart of GeofenceCallback, using onUnauthorized in place of
 * geofenceUnauthorizedCallback.
 */
package com.lorravan.daikinonehome.domain.session.interfaces

import com.lorravan.daikinonehome.domain.models.CreateLocationResponse

interface GeofenceListener {
    fun onUnauthorized(auth: Boolean)
    fun onGeofenceCreated(createLocationResponse: CreateLocationResponse)
}
