/*
 * Declares location (home) operations. getThermostats is the only one returning a value, an RxJava
 * Single of a Thermostat list for a home id. The remaining calls return Unit and pair with
 * LocationsCallback objects added and removed through nullable-parameter methods.
 */
package com.lorravan.daikinonehome.domain.service.interfaces

import com.lorravan.daikinonehome.domain.models.CreateLocation
import com.lorravan.daikinonehome.domain.models.Thermostat
import com.lorravan.daikinonehome.domain.session.interfaces.LocationsCallback
import io.reactivex.Single

interface HomesService {
    fun deleteLocation(id: String)
    fun getHomes()
    fun getThermostats(homeId: String): Single<List<Thermostat>>
    fun postLocation(createLocation: CreateLocation)
    fun replaceLocation(id: String, createLocation: CreateLocation)
    fun fetchLocation(locationId: String)
    fun getTimeZone(lat: Float, lon: Float, apiKey: String)
    fun addLocationsCallback(locationsCallback: LocationsCallback?)
    fun removeLocationsCallback(locationsCallback: LocationsCallback?)
}
