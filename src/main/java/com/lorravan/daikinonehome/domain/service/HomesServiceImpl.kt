/*
 * Relays home and location requests to the shared home client and sends that client's results out
 * to every registered LocationsCallback. Construction registers the instance as the client's
 * HomeListener, which makes the on... overrides the entry points for the client's results. Each of
 * those overrides passes its payload through from to all callbacks in the deque. Request methods
 * return nothing; only getThermostats hands back an RxJava Single, taken from the homes
 * controller.
 */
package com.lorravan.daikinonehome.domain.service

import com.lorravan.daikinonehome.domain.models.CreateLocation
import com.lorravan.daikinonehome.domain.models.CreateLocationResponse
import com.lorravan.daikinonehome.domain.models.HomeLocation
import com.lorravan.daikinonehome.domain.models.HomesResponse
import com.lorravan.daikinonehome.domain.models.Thermostat
import com.lorravan.daikinonehome.domain.models.TimeZoneData
import com.lorravan.daikinonehome.domain.network.ApiClient
import com.lorravan.daikinonehome.domain.service.interfaces.HomesService
import com.lorravan.daikinonehome.domain.session.interfaces.HomeListener
import com.lorravan.daikinonehome.domain.session.interfaces.LocationsCallback

import io.reactivex.Single

import kotlin.collections.ArrayDeque

class HomesServiceImpl : HomesService, HomeListener {

	/**
	 * The newest registration sits at the front because additions use addFirst, so notifications
	 * reach the most recently added callback first.
	 */
	private val listLocationCallback = ArrayDeque<LocationsCallback>()

	init {
		// The assignment replaces any listener already set on the shared client, so only the most
		// recently built instance is registered there.
		ApiClient.homeClient.homeListener = this
	}

	override fun addLocationsCallback(locationsCallback: LocationsCallback?) {
		// A null argument is ignored, and there is no duplicate check, so a callback added twice
		// is notified twice for each event.
		locationsCallback?.also {
			listLocationCallback.addFirst(it)
		}
	}

	// Invokes the given action on every registered callback.
	fun from(callback: (LocationsCallback) -> Unit) {
		for (locationsCallback in listLocationCallback) {
			callback(locationsCallback)
		}
	}

	override fun removeLocationsCallback(locationsCallback: LocationsCallback?) {
		locationsCallback?.also {
			// Only the first matching occurrence is removed, which is the latest addition; a
			// callback added twice and removed once stays registered.
			listLocationCallback.remove(it)
		}
	}

	override fun getHomes() {
		ApiClient.homeClient.getHomes()
	}

	override fun onLocationRetrieved(homesResponse: HomesResponse) =
		from { it.onLocationRetrieved(homesResponse) }

	override fun onLocationReplaced(createLocationResponse: CreateLocationResponse) =
		from { it.onLocationReplaced(createLocationResponse) }

	override fun replaceLocation(id: String, createLocation: CreateLocation) {
		ApiClient.homeClient.updateLocation(id, createLocation)
	}

	override fun fetchLocation(locationId: String) {
		ApiClient.homeClient.fetchLocationDetails(locationId)
	}

	override fun onLocationDetailsRetrieved(location: HomeLocation) =
		from { it.onLocationDetailsAvailable(location) }

	override fun locationDetailsRetriveTimeout() =
		from { it.onLocationDetailsRetrieveTimeout() }

	override fun getThermostats(homeId: String): Single<List<Thermostat>> {
		return ApiClient.homesController.getThermostats(homeId)
	}

	override fun postLocation(createLocation: CreateLocation) {
		ApiClient.homeClient.createLocation(createLocation)
	}

	override fun onLocationPosted(createLocationResponse: CreateLocationResponse) =
		from { it.onLocationPosted(createLocationResponse) }

	override fun onLocationDeleted(createLocationResponse: CreateLocationResponse) =
		from { it.onLocationDeleted(createLocationResponse) }

	override fun deleteLocation(id: String) {
		ApiClient.homeClient.deleteLocation(id)
	}

	override fun getTimeZone(lat: Float, lon: Float, apiKey: String) {
		ApiClient.homeClient.postToTimeZoneApi(lat, lon, apiKey)
	}

	override fun onTimeZoneRetrieved(timeZoneData: TimeZoneData) =
		from { it.onTimeZoneRetrieved(timeZoneData) }

	override fun onUnauthorized(auth: Boolean) =
		from { it.homeClientUnauthorizedCallback(auth) }

}
