/*
 * Declares listener callbacks for home locations. The list arrives as HomesResponse, posting,
 * deletion and replacement as CreateLocationResponse, details as HomeLocation, then time zone data
 * and an unauthorized flag.
 */
package com.lorravan.daikinonehome.domain.session.interfaces

import com.lorravan.daikinonehome.domain.models.CreateLocationResponse
import com.lorravan.daikinonehome.domain.models.HomeLocation
import com.lorravan.daikinonehome.domain.models.HomesResponse
import com.lorravan.daikinonehome.domain.models.TimeZoneData

interface HomeListener {

    fun onUnauthorized(auth: Boolean)
    fun onLocationRetrieved(homeResponse: HomesResponse)
    fun onLocationPosted(createLocationResponse: CreateLocationResponse)
    fun onLocationDetailsRetrieved(location: HomeLocation)
    /**
     * Carries no data, so this call alone does not tell the listener which location's details were
     * pending.
     */
    fun locationDetailsRetriveTimeout()
    fun onTimeZoneRetrieved(timeZoneData: TimeZoneData)
    fun onLocationDeleted(createLocationResponse: CreateLocationResponse)
    fun onLocationReplaced(createLocationResponse: CreateLocationResponse)
}
