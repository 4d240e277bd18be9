/*
 * Declares the domain-level location callbacks that correspond to HomeListener's, with the
 * unauthorized flag named homeClientUnauthorizedCallback.
 */
package com.lorravan.daikinonehome.domain.session.interfaces

import com.lorravan.daikinonehome.domain.models.CreateLocationResponse
import com.lorravan.daikinonehome.domain.models.HomeLocation
import com.lorravan.daikinonehome.domain.models.HomesResponse
import com.lorravan.daikinonehome.domain.models.TimeZoneData

interface LocationsCallback {

    fun onLocationRetrieved(homesResponse: HomesResponse)
    fun onLocationPosted(createLocationResponse: CreateLocationResponse)
    /**
     * This method and the next both carry a HomeLocation, while HomeListener has only
     * onLocationDetailsRetrieved. Whatever maps them must decide which of the two it forwards.
     */
    fun onLocationDetailsAvailable(location: HomeLocation)
    fun onLocationDetailsFetched(location: HomeLocation)
    fun onLocationDetailsRetrieveTimeout()
    fun onTimeZoneRetrieved(timeZoneData: TimeZoneData)
    fun onLocationDeleted(createLocationResponse: CreateLocationResponse)
    fun onLocationReplaced(createLocationResponse: CreateLocationResponse)
    fun homeClientUnauthorizedCallback(auth: Boolean)
}
