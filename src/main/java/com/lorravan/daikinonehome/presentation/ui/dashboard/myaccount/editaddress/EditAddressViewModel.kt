/*
 * Backs an address edit screen: it prefills a home location from a fetched location or from the
 * device's last known position, and it submits new or edited locations. Results reach the UI only
 * through observable fields, and the shared country and admin-area selection lives in
 * DaikinApp.data. Saving takes two steps: addLocation or editLocation stores the pending
 * CreateLocation and asks for a time zone, then onTimeZoneRetrieved posts or replaces it with that
 * zone. Service answers and timeouts come back through LocationsCallback methods, registered at
 * construction and unregistered in onCleared.
 */
package com.lorravan.daikinonehome.presentation.ui.dashboard.myaccount.editaddress

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.core.app.ActivityCompat
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.lorravan.daikinonehome.R
import com.lorravan.daikinonehome.domain.Domain
import com.lorravan.daikinonehome.domain.models.CreateLocation
import com.lorravan.daikinonehome.domain.models.CreateLocationResponse
import com.lorravan.daikinonehome.domain.models.ExtendedAddresses
import com.lorravan.daikinonehome.domain.models.HomeLocation
import com.lorravan.daikinonehome.domain.models.HomesResponse
import com.lorravan.daikinonehome.domain.models.TimeZoneData
import com.lorravan.daikinonehome.domain.session.interfaces.LocationsCallback
import com.lorravan.daikinonehome.presentation.app.DaikinApp
import com.lorravan.daikinonehome.presentation.ui.base.BaseViewModel
import com.lorravan.daikinonehome.presentation.ui.dashboard.myaccount.editaddress.data.AdminArea
import com.lorravan.daikinonehome.presentation.ui.dashboard.myaccount.editaddress.data.RemoteConfigLoader
import com.lorravan.daikinonehome.presentation.ui.dashboard.myaccount.editaddress.data.VHomeLocationField
import com.lorravan.daikinonehome.presentation.ui.registration.home.HomeLocationFields
import com.google.android.gms.location.LocationServices
import java.io.IOException

class EditAddressViewModel(application: Application): BaseViewModel(application), LocationsCallback {

    companion object {
        const val TAG = "EditAddressViewModel"
    }

    val locationFields = HomeLocationFields()

    /**
     * Set by autoFillData, which runs before any location has been resolved.
     */
    private var isAutoFillData = false
    /**
     * Holds the location that init replays into returnedLocation once the remote config has
     * loaded.
     */
    private var autoFillHomeLocation: HomeLocation? = null

    val country = ObservableField<RemoteConfig?>()
    val adminArea = ObservableField<AdminArea?>()

    val returnedLocation = ObservableField<HomeLocation?>()
    val locationReplaced = ObservableField<CreateLocationResponse?>()
    /**
     * Only "adding" is checked: onTimeZoneRetrieved posts a new location for it and replaces
     * localId for any other value.
     */
    var locationAction = ""

    var fields = VHomeLocationField()

    init {
        Log.d(TAG, "EditAddressViewModel")
        // With no session or home service, nothing is registered and none of the callbacks below
        // will fire.
        Domain.session?.homeService?.addLocationsCallback(this)
    }

    fun init(act: Activity, startLoad: () -> Unit, load: (Boolean) -> Unit) {
        // With no pending autofill location, the load error goes straight to load. Otherwise the
        // shared country and admin area and the stored location are pushed into the fields, and
        // load is not called.
        DaikinApp.data.rm.loadRemoteConfig(act, startLoad) { error, countries ->
            Log.d(TAG, "loadRemoteConfig:$error")
            if (autoFillHomeLocation == null) {
                load(error)
            } else {
                Log.d(TAG, "loadRemoteConfig **")
                if (DaikinApp.data.country != null)
                    country.set(DaikinApp.data.country)
                // ObservableField.set only notifies when the value changes, so notifyChange forces
                // a rebind even when the value was equal or the set was skipped.
                country.notifyChange()

                if (DaikinApp.data.adminArea != null)
                    adminArea.set(DaikinApp.data.adminArea)
                adminArea.notifyChange()

                returnedLocation.set(autoFillHomeLocation)
                returnedLocation.notifyChange()

                Log.d(TAG, "loadRemoteConfig **e")
            }
        }
    }

    override fun onCleared() {
        Domain.session?.homeService?.removeLocationsCallback(this)
        super.onCleared()
        // The shared selection is cleared after unregistering, so a later init finds null and
        // leaves country and adminArea unset.
        DaikinApp.data.country = null
        DaikinApp.data.adminArea = null
    }

    /**
     * Resets only this view model's autofill state. Callbacks stay registered and DaikinApp.data
     * is not touched, unlike onCleared.
     */
    fun destroy() {
        isAutoFillData = false
        country.set(null)
        adminArea.set(null)
        autoFillHomeLocation = null
    }

    fun isAutoFillData(): Boolean {
        return isAutoFillData
    }

    fun setAutoFillData(autoFillData: Boolean) {
        isAutoFillData = autoFillData
    }

    fun getAutoFillHomeLocation(): HomeLocation? {
        return autoFillHomeLocation
    }

    fun setAutoFillHomeLocation(homeLocation: HomeLocation?) {
        autoFillHomeLocation = homeLocation
    }

    fun setDefaultLocation(
        name: String,
        countryCode: String = RemoteConfigLoader.DEF_COUNTRY.first,
        lat: Float = 0.0F,
        lon: Float = 0.0F,
    ) {
        // Only name, country code and coordinates are filled; every other field is empty. For
        // example, setDefaultLocation("Home") gives DEF_COUNTRY's first value at 0, 0.
        autoFillHomeLocation = HomeLocation("", name, "", "", "", "", countryCode, "", lat, lon)
        Log.d(TAG, "autoFillData location:$autoFillHomeLocation")
        Log.d(TAG, "autoFillData -->")
        returnedLocation.set(autoFillHomeLocation)
    }

    fun autoFillData(
        name: String,
        context: Context? = getApplication<Application>(),
    ) {
        Log.d(TAG, "autoFillData name:$name ")
        // Handles the last-location result only once
        var stateOut: Boolean = false
        isAutoFillData = true
        context?.let { cnt ->
            val fusedLocationClient = LocationServices.getFusedLocationProviderClient(cnt)

            // Without fine or coarse permission, this falls back to the default country at 0, 0
            // and returns without asking for permission.
            if (ActivityCompat.checkSelfPermission(
                    cnt,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(
                    cnt,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                Log.w(TAG, "requestPermissions?")
                setDefaultLocation(name)
                return
            }
            fusedLocationClient.lastLocation.addOnSuccessListener { location: Location? ->
                if (stateOut) return@addOnSuccessListener
                stateOut = true
                Log.d(TAG, "autoFillData location:$location ")
                if (location == null)
                    setDefaultLocation(name)
                else {
                    // The Geocoder lookup can block on I/O, so it runs on a new thread. Its result
                    // is posted back to the main looper before any observable field changes.
                    Thread {
                    val geo = Geocoder(cnt)
                    Log.d(TAG, "autoFillData addresses th:${Thread.currentThread()} ")
                    val addresses: MutableList<Address>? = try {
                        geo.getFromLocation(location.latitude, location.longitude, 1)
                    } catch (e: IOException) {
                        Log.e(TAG, "autoFillData getFromLocation", e)
                        null
                    }
                    Handler(Looper.getMainLooper()).post {
                    Log.d(TAG, "autoFillData addresses :${addresses}")
                    // A null list (an IOException was caught) or an empty list keeps the real
                    // coordinates but uses the default country.
                    if (addresses.isNullOrEmpty())
                        setDefaultLocation(name, lat = location.latitude.toFloat(), lon = location.longitude.toFloat())
                    addresses?.let { addys ->
                        if (addys.isNotEmpty()) {
                            val addy = addys[0]
                            // The ISO country code from the geocoder is looked up in the remote
                            // config. Codes the config lacks fall back to the default country.
                            // Only the country code and the coordinates reach setDefaultLocation.
                            var country = DaikinApp.data.rm.getCountry(addy.countryCode)
                            var adminArea = DaikinApp.data.rm.findAdminArea(country, addy.adminArea)
                            if (country == null) {
                                country = DaikinApp.data.rm.getDefaultCountry()
                                val adminAreas = country.admin_areas
                                if (!adminAreas.isNullOrEmpty()) {
                                    adminArea = adminAreas[0]
                                }
                            }

                            setDefaultLocation(
                                name,
                                country.code,
                                location.latitude.toFloat(),
                                location.longitude.toFloat()
                            )
                        }
                    }
                    }
                    }.start()
                }
            }
        }
    }

    /**
     * Copies a stored location into the form's initial values. The address is split into street
     * and apartment, and the apartment text is only overwritten when a part was found.
     */
    fun setDefDataFrom(homeLocation: HomeLocation) {
        fields.initialName.txt = homeLocation.name
        val (street, apt) = ExtendedAddresses.convertAddress(homeLocation.address)
        fields.initialStreet.txt = street
        if (apt != null)
            fields.aptSet.txt = apt
        fields.initialCity.txt = homeLocation.city
        fields.initialZip.txt = homeLocation.postalCode

        // Converts the stored country code into its display name through the remote config.
        val cntry = DaikinApp.data.rm.getCountryName(homeLocation.country)
        fields.initialCountry.txt = cntry

        // A province code is shown by name when the country's admin areas contain it. For example,
        // a code "CA" with an area whose code is "CA" and name "California" becomes "California".
        // Codes that don't match stay as they are, and a matched null name becomes "".
        var state = homeLocation.province
        if (state.isNotEmpty()) {
            val country = DaikinApp.data.rm.getCountry(homeLocation.country)
            country?.let { cnt ->
                cnt.admin_areas?.let { states ->
                    for (stt in states) {
                        if (stt.code == state) {
                            state = stt.name ?: ""
                        }
                    }
                }
            }
        }
        fields.initialState.txt = state
    }

    /**
     * Leaves locationAction as it is. The id is kept for the replace call that onTimeZoneRetrieved
     * makes later.
     */
    fun editLocation(id: String, createLocation: CreateLocation) {
        localCreateLocation = createLocation
        localId = id
        getTimeZone(createLocation)
    }

    fun addLocation(createLocation: CreateLocation) {
        locationAction = "adding"
        localCreateLocation = createLocation
        getTimeZone(createLocation)
    }

    /**
     * Both must be assigned by addLocation or editLocation before onTimeZoneRetrieved reads them.
     * Only editLocation sets localId.
     */
    lateinit var localCreateLocation: CreateLocation
    lateinit var localId: String

    /**
     * Requests the time zone for the coordinates using the maps API key resource. The answer
     * arrives in onTimeZoneRetrieved.
     */
    private fun getTimeZone(cLocation: CreateLocation) {
        Domain.session?.homeService?.getTimeZone(
            cLocation.latitude, cLocation.longitude, context.resources.getString(
                R.string.maps_api_key
            )
        )
    }

    fun fetchLocationDetails(locationId: String) {
        Domain.session?.homeService?.fetchLocation(locationId)
    }

    override fun onLocationDetailsAvailable(location: HomeLocation) {
        Log.d(TAG, "onLocationDetailsAvailable")
        // Also stored as the autofill location, so a later init replays it.
        autoFillHomeLocation = location
        returnedLocation.set(location)
    }

    val locationPostedTimeout = ObservableBoolean(false)

    override fun onLocationPosted(createLocationResponse: CreateLocationResponse) {
        Log.d(TAG, "onLocationPosted")
        try {
            // An id of -1 signals a timeout. A non-numeric id throws, is logged, and leaves both
            // fields unchanged.
            if (createLocationResponse.id.toInt() == -1) {
                locationPostedTimeout.set(true)
            } else {
                locationReplaced.set(createLocationResponse)
            }
        } catch (e: Exception) {
            Log.e(TAG, "onLocationPosted", e)
        }
    }

    val locationRetrieveTimeout = ObservableBoolean(false)

    override fun onLocationRetrieved(homesResponse: HomesResponse) {
        Log.d(TAG, "onLocationRetrieved")
        try {
            // Only a status of -1 is acted on; every other response is ignored here.
            if (homesResponse.statusCode == -1) {
                locationRetrieveTimeout.set(true)
            }
        } catch (e: Exception) {

        }
    }

    override fun onLocationDetailsFetched(location: HomeLocation) {
        Log.d(TAG, "onLocationDetailsFetched")
    }

    val locationDetailsRetrieveTimeout = ObservableBoolean(false)

    override fun onLocationDetailsRetrieveTimeout() {
        locationDetailsRetrieveTimeout.set(true)
    }

    val locationReplacedTimeout = ObservableBoolean(false)

    /**
     * The id doubles as a status code: -1 means timeout and 200..299 means replaced. For example,
     * "204" sets locationReplaced and "500" does nothing. A non-numeric id lands in the catch and
     * also counts as replaced.
     */
    override fun onLocationReplaced(createLocationResponse: CreateLocationResponse) {
        try {
            val statusCode = createLocationResponse.id.toInt()
            if (statusCode == -1) {
                locationReplacedTimeout.set(true)
            } else if (statusCode in 200..299) {
                locationReplaced.set(createLocationResponse)
            }
        } catch (e: Exception) {
            locationReplaced.set(createLocationResponse)
        }
    }

    val locationDeletedTimeout = ObservableBoolean(false)

    override fun onLocationDeleted(createLocationResponse: CreateLocationResponse) {
        try {
            // Only -1 raises the timeout flag; other values and parse failures do nothing.
            val statusCode = createLocationResponse.id.toInt()
            if (statusCode == -1) {
                locationDeletedTimeout.set(true)
            }
        } catch (e: Exception) {

        }
    }

    override fun onTimeZoneRetrieved(timeZoneData: TimeZoneData) {
        // An "OK" status rebuilds the pending location with the corrected zone in the time-zone
        // slot, and an empty zone id leaves it as "". Any other status sends a synthetic "400"
        // response through locationReplaced, so the failure reaches the UI the same way a replace
        // result does.
        if (timeZoneData.status == "OK") {
            var tz = ""
            if (timeZoneData.timeZoneId.isNotEmpty()) {
                tz = TimeZoneData.fixTimeZone(timeZoneData.timeZoneId)
            }
            val cLocation = CreateLocation(
                localCreateLocation.name, localCreateLocation.address, localCreateLocation.city,
                localCreateLocation.province,
                localCreateLocation.postalCode, localCreateLocation.country, tz,
                localCreateLocation.latitude, localCreateLocation.longitude
            )
            Log.d(TAG, "locationAction:${locationAction} cLocation:$cLocation")
            if (locationAction == "adding") {
                Domain.session?.homeService?.postLocation(cLocation)
            } else {
                Domain.session?.homeService?.replaceLocation(localId, cLocation)
            }
        } else {
            locationReplaced.set(
                CreateLocationResponse(
                    "400", "Unable to create location."
                )
            )
        }
    }

    private val unauthorized = ObservableBoolean(false)

    fun getUnauthorized(): ObservableBoolean {
        return unauthorized
    }

    /**
     * The auth argument is ignored; every call raises the flag.
     */
    override fun homeClientUnauthorizedCallback(auth: Boolean) {
        unauthorized.set(true)
    }

    fun getCountryName(cc: String): String {
        return DaikinApp.data.rm.getCountryName(cc)
    }

    /**
     * Compares the form against its initial values, using the remote config loader to resolve
     * country and state.
     */
    fun checkForChanges(): Boolean {
        return fields.checkForChanges(DaikinApp.data.rm)
    }

}
