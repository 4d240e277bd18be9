package com.lorravan.daikinonehome.domain.session.interfaces

import com.lorravan.daikinonehome.domain.models.CreateLocationResponse

interface GeofenceCallback {

    fun geofenceUnauthorizedCallback(auth: Boolean)
    /**
     * The response may be null. GeofenceListener's version requires a non-null one.
     */
    fun onGeofenceCreated(createLocationResponse: CreateLocationResponse?)
}
