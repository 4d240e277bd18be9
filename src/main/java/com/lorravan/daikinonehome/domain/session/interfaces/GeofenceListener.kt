package com.lorravan.daikinonehome.domain.session.interfaces

import com.lorravan.daikinonehome.domain.models.CreateLocationResponse

interface GeofenceListener {
    fun onUnauthorized(auth: Boolean)
    /**
     * Takes a non-null response, unlike GeofenceCallback.onGeofenceCreated, which allows null.
     */
    fun onGeofenceCreated(createLocationResponse: CreateLocationResponse)
}
