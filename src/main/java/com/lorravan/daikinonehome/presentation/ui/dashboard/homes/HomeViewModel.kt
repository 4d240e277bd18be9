/*
 * Backs the homes dashboard: it loads homes through ThermostatManager, edits and deletes
 * locations, removes geofences on logout and deletes an account once its homes are gone. In init
 * it registers itself with the manager and the session services, so results arrive later through
 * the callback overrides, which set observable flags and fields that the bound UI watches. Account
 * deletion is a chain: deleteLocationsOnDeleteAccount looks up each home's stored geofence off the
 * main thread, deleteLocation removes thermostats before the location, onDevicesDeleted then
 * deletes the location, and onLocationDeleted counts successes until it can request account
 * deletion. Logout runs a similar one-at-a-time chain over stored geofences, driven by len, fences
 * and onGeofenceCreated. isDeleteProcess, homesDeleted, len and fences are the state these chains
 * share between calls.
 */
package com.lorravan.daikinonehome.presentation.ui.dashboard.homes

import android.app.Application
import android.util.Log
import android.widget.CompoundButton

import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.viewModelScope

import com.lorravan.daikinonehome.domain.Domain
import com.lorravan.daikinonehome.domain.database.DaikinDatabase
import com.lorravan.daikinonehome.domain.database.DashboardRepository
import com.lorravan.daikinonehome.domain.database.LocationRepository
import com.lorravan.daikinonehome.domain.models.Account
import com.lorravan.daikinonehome.domain.models.ConfirmationResponse
import com.lorravan.daikinonehome.domain.models.CreateDeviceResponse
import com.lorravan.daikinonehome.domain.models.CreateLocation
import com.lorravan.daikinonehome.domain.models.CreateLocationResponse
import com.lorravan.daikinonehome.domain.models.DeviceResponse
import com.lorravan.daikinonehome.domain.models.Home
import com.lorravan.daikinonehome.domain.models.HomeLocation
import com.lorravan.daikinonehome.domain.models.HomesResponse
import com.lorravan.daikinonehome.domain.models.LoginResponse
import com.lorravan.daikinonehome.domain.models.TimeZoneData
import com.lorravan.daikinonehome.domain.models.room.Geofence
import com.lorravan.daikinonehome.domain.models.room.Geofences
import com.lorravan.daikinonehome.domain.models.room.LastLocation
import com.lorravan.daikinonehome.domain.session.interfaces.DomainLoginCallback
import com.lorravan.daikinonehome.domain.session.interfaces.GeofenceCallback
import com.lorravan.daikinonehome.domain.session.interfaces.LocationsCallback
import com.lorravan.daikinonehome.domain.session.interfaces.ThermostatCallback
import com.lorravan.daikinonehome.presentation.app.ThermostatManager
import com.lorravan.daikinonehome.presentation.ui.base.BaseViewModel
import com.lorravan.daikinonehome.presentation.ui.dashboard.myaccount.HomeGeofence
import com.lorravan.daikinonehome.presentation.ui.registration.home.HomeLocationFields

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

/**
 * Implements four session callback interfaces, so one instance receives location, account,
 * thermostat and geofence results; several of those overrides are empty here.
 */
open class HomeViewModel(application: Application) : BaseViewModel(application),
    LocationsCallback, DomainLoginCallback, ThermostatCallback, GeofenceCallback {

    /**
     * Created on first use in deleteLocationsOnDeleteAccount and then reused for every home in
     * that loop.
     */
    private var homeGeofence: HomeGeofence? = null
    var thermostatManager = ThermostatManager.instance()
    var homes : ObservableField<ArrayList<Home>?> = ObservableField()
    /**
     * Set true by deleteLocationsOnDeleteAccount; onDevicesDeleted and the account check in
     * onLocationDeleted act only while it is true, and nothing in this class sets it back to
     * false.
     */
    var isDeleteProcess: Boolean = false
    var lastHomeId = ""
    /**
     * Counts location deletions with a 2xx status; with three homes, the third success makes the
     * count equal the list size and triggers account deletion.
     */
    var homesDeleted = 0
    val isAddedLocationValid = ObservableBoolean(true)
    private var repository: DashboardRepository
    var locationFields = HomeLocationFields()
    val systemAlerts = ObservableBoolean(true)
    val serviceReminders = ObservableBoolean(true)
    val educationalMessages = ObservableBoolean(true)
    val shareAlertsWithDealer = ObservableBoolean(true)
    val getHomesError = ObservableField<String>()
    val accountDeleted = ObservableBoolean(false)
    val deleteAccountError = ObservableField<String>()
    private var repositoryLoc: LocationRepository
    val locationPostedTimeout: ObservableBoolean
    val locationReplacedTimeout: ObservableBoolean
    val locationDeletedTimeout: ObservableBoolean
    val locationRetrieveTimeout: ObservableBoolean
    val locationDetailsRetrieveTimeout: ObservableBoolean
    val geofencesDisabled: ObservableBoolean
    val errorOnGeofenceCreated: ObservableField<String>
    /**
     * Cursor into fences for the logout chain; deleteGeofences decrements it before indexing, so
     * starting at the list size walks from the last entry down to index 0.
     */
    var len: Int = 0
    var fences: ArrayList<Geofences> = arrayListOf()
    var ownerDetailsRetrieved : ObservableBoolean
    var locationIdForDelete: String = ""
    val deleteThermostatError: ObservableField<String>
    val deviceDeletedTimeout: ObservableBoolean
    val deviceCreatedTimeout: ObservableBoolean
    val unauthorized : ObservableBoolean



    /**
     * homes is filled from the cached config list before any fetch, and listeners are registered
     * only when a session exists. initHomeCallback can run before the assignments below because
     * its callback only touches locationFields and isAddedLocationValid, which the property
     * initializers have already set.
     */
    init {
        var homesList = com.lorravan.daikinonehome.domain.Domain.config.homesList
        homes.set(homesList)
        Domain.session?.let {
            thermostatManager.addLocationsCallback(this)
            it.accountService?.setAccountCreationListener(this)
            it.geofenceService?.addGeofenceCallback(this)
            thermostatManager.addThermostatCallback(this)
        }
        initHomeCallback()
        locationPostedTimeout = ObservableBoolean(false)
        locationReplacedTimeout = ObservableBoolean(false)
        locationDeletedTimeout = ObservableBoolean(false)
        locationRetrieveTimeout = ObservableBoolean(false)
        locationDetailsRetrieveTimeout = ObservableBoolean(false)
        geofencesDisabled = ObservableBoolean(false)
        errorOnGeofenceCreated = ObservableField("")
        fences = arrayListOf()
        ownerDetailsRetrieved = ObservableBoolean(false)
        locationIdForDelete = ""
        deleteThermostatError = ObservableField<String>()
        deviceDeletedTimeout = ObservableBoolean(false)
        deviceCreatedTimeout = ObservableBoolean(false)
        unauthorized = ObservableBoolean(false)

        // The Room DAOs behind both repositories come from one database instance, built with
        // viewModelScope.
        val database = DaikinDatabase.getDatabase(application, viewModelScope)
        val dao = database.lastLocationDao()
        repository = DashboardRepository(dao)

        val locDao = database.geofencesDao()
        repositoryLoc = LocationRepository(locDao)

    }

    /**
     * Unregisters from the thermostat manager's location callbacks and the geofence service before
     * the base class clears.
     */
    override fun onCleared() {
        thermostatManager.removeLocationsCallback(this)
        com.lorravan.daikinonehome.domain.Domain.session?.geofenceService?.removeGeofenceCallback(this)
        super.onCleared()
    }

    open fun destroy() {
        dispatchAll()
    }

    fun setAccountCreationListener(){
        Domain.session?.accountService?.setAccountCreationListener(this)
    }

    /**
     * Runs the insert on the IO dispatcher and returns the launched Job.
     */
    fun saveToDatabase(lastLocation: LastLocation) = viewModelScope.launch(Dispatchers.IO){
        repository.insert(lastLocation)
    }

    fun getAllHomes()
    {
        thermostatManager.getHomes()
    }

    fun fetchLocationDetails(locationId: String) {
        Domain.session?.homeService?.fetchLocation(locationId)
    }


    /**
     * Null fields become empty strings before building. The result is read from
     * CreateLocation.valid; when that is false nothing is posted and the form flag turns false.
     */
    fun editLocation() {
        var name = locationFields.name.get() ?: ""
        var street = locationFields.street.get() ?: ""
        var zip = locationFields.zip.get() ?: ""
        var location = CreateLocation.builder(
            getContext(),
            name,
            street,
            zip)
        if (CreateLocation.valid) {
            Domain.session?.homeService?.postLocation(location)
        } else isAddedLocationValid.set(false)
    }

    /**
     * An id of -1 marks a timeout. A non-numeric id throws from toInt and is swallowed, so such a
     * response changes nothing, and neither does any other number.
     */
    override fun onLocationPosted(createLocationResponse: CreateLocationResponse) {
        try {
            if(createLocationResponse.id.toInt() == -1)
                locationPostedTimeout.set(true)
        } catch (e: Exception) {

        }
    }

    override fun onLocationReplaced(createLocationResponse: CreateLocationResponse) {
        try {
            if(createLocationResponse.id.toInt() == -1)
                locationReplacedTimeout.set(true)
        } catch (e: Exception) {

        }
    }

    /**
     * Any status outside 200..299, including -1, raises the timeout flag and leaves homesDeleted
     * unchanged.
     */
    override fun onLocationDeleted(createLocationResponse: CreateLocationResponse) {
        Log.d("locationscallback", "dash")
        val id = createLocationResponse.id.toInt()

        if (id in 200..299) {
            homesDeleted++
        } else
            locationDeletedTimeout.set(true)

        // The count is compared against the current homes list, so that list must not change while
        // deletion is in progress.
        if(isDeleteProcess && homesDeleted == homes.get()!!.size) {
            Domain.session?.accountService?.deleteAccount(
                com.lorravan.daikinonehome.domain.Domain.config.storedEmail
            )
        }
    }

    /**
     * Setting the three fields fires initHomeCallback's listener, which recomputes validity; the
     * explicit set(true) afterwards forces the form valid even if a fetched value is blank.
     */
    override fun onLocationDetailsFetched(location: HomeLocation) {
        locationFields.name.set(location.name)
        locationFields.street.set(location.address)
        locationFields.zip.set(location.postalCode)
        isAddedLocationValid.set(true)
    }

    /**
     * Merges the server list with stored homes: each id is matched against storedHomes to reuse
     * its radius and geofence flag. For example, a stored match with radius 300 and hasGeofence
     * true yields Home(id, name, lat, lon, 300.0, true); with no match the radius stays the
     * default and geofence becomes false.
     */
    override fun onLocationRetrieved(homesResponse: HomesResponse) {
        val statusCode = homesResponse.statusCode
        if (statusCode in 200..299) {
            val location = homesResponse.homesList
            val homesList = arrayListOf<Home>()
            // Declared outside the loop, so when storedHomes is empty every home gets false.
            var geofence = false
            val storedHomes = com.lorravan.daikinonehome.domain.Domain.config.storedHomes

            if (location.size > 0) {
                location.forEach {
                    var id = it.id
                    var name = it.name
                    var latitude = it.latitude
                    var longitude = it.longitude
                    var radius = 8046.72 // default radius: 5 miles in meters
                    var storedHome: Home? = null
                    if(storedHomes.size > 0){
                         storedHome = storedHomes.find{ it.id == id }
                         radius = storedHome?.radius ?: radius
                         geofence = storedHome?.hasGeofence ?: false
                    }
                    homesList.add(Home(id, name, latitude.toDouble(), longitude.toDouble(), radius, geofence))
                }
                // The config list is replaced only for a non-empty response, but homes is still
                // set to an empty list when the server returns none.
                com.lorravan.daikinonehome.domain.Domain.config.setLocationsList(location)
            }

            homes.set(homesList)

        } else if (homesResponse.statusCode == -1) locationRetrieveTimeout.set(true)
        else  {
            getHomesError.set(homesResponse.message)
        }
    }


    override fun onLocationDetailsRetrieveTimeout() {
        locationDetailsRetrieveTimeout.set(true)
    }


    override fun onLocationDetailsAvailable(location: HomeLocation) {
        locationFields.name.set(location.name)
        locationFields.street.set(location.address)
        locationFields.zip.set(location.postalCode)
    }

    /**
     * The three flags live in the closure and start false, so the form stays invalid until every
     * field has been changed to non-blank text; for example, name and street filled with zip
     * untouched gives false. Each observable is identified by reference.
     */
    private fun initHomeCallback() {
        var isNotEmptyNameHome = false
        var isNotEmptyStreetHome = false
        var isNotEmptyZipCodeHome = false

        val callback = object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(observable: Observable, i: Int) {
                if (observable == locationFields.name) {
                    isNotEmptyNameHome = !locationFields.name.get().isNullOrBlank()
                } else if (observable == locationFields.street) {
                    isNotEmptyStreetHome = !locationFields.street.get().isNullOrBlank()
                } else if (observable == locationFields.zip) {
                    isNotEmptyZipCodeHome = !locationFields.zip.get().isNullOrBlank()
                }

                isAddedLocationValid.set(isNotEmptyNameHome && isNotEmptyStreetHome && isNotEmptyZipCodeHome)
            }

        }

        locationFields.name.addOnPropertyChangedCallback(callback)
        locationFields.street.addOnPropertyChangedCallback(callback)
        locationFields.zip.addOnPropertyChangedCallback(callback)
    }

    /**
     * The geofence rows for the email are read on a background thread via doAsync; removal from
     * HomeGeofence and from config then happens on the UI thread, after which len and fences are
     * seeded and the server-side deletion chain starts.
     */
    fun disableGeofencesOnLogout(
        homeGeofence: HomeGeofence,
        email: String
    ) {
        doAsync {
            var list = repositoryLoc.getGeofences(email)
            Log.d("handlegeofences", list.size.toString())
            uiThread {
                list.forEach {
                    homeGeofence.remove(it.locationid)
                    com.lorravan.daikinonehome.domain.Domain.config.deleteGeofence(
                        Geofence(
                            it.locationid,
                            it.id
                        )
                    )
                    com.lorravan.daikinonehome.domain.Domain.config.deleteLocalGeofence(
                        it.locationid,
                        it.id
                    )
                }
                len = list.size
                fences.addAll(list)
                deleteGeofences()
            }
        }
    }

    /**
     * Status 400..599 or an id of "-1" reports the message. Other responses advance the logout
     * chain only when the message contains the device-deleted text; the rest are ignored.
     */
    override fun onGeofenceCreated(createLocationResponse: CreateLocationResponse) {
        val id = createLocationResponse.id.toInt()
        if(((id in 400..599)) or (createLocationResponse.id == "-1")) {
            errorOnGeofenceCreated.set(createLocationResponse.message)
        } else {
            if (createLocationResponse.message.contains("Geofence mobile device deleted")){
                Log.d("geocheckdb", "callback ")
                val geofence = createLocationResponse.geofence
                if (geofence != null) {
                    // Marks the location's active geofence with the literal string "null".
                    com.lorravan.daikinonehome.domain.Domain.config.putActiveGeofence(
                        geofence.locationid,
                        "null"
                    )
                }
                deleteGeofences()
            }
        }
    }

    /**
     * Trace with two fences: first call sets len to 1 and deletes fences[1]; the callback sets len
     * to 0 and deletes fences[0]; the next callback sets len to -1 and sets geofencesDisabled.
     * Entries whose id is "200" are skipped by recursing at once. An empty list sets the flag on
     * the first call.
     */
    fun deleteGeofences() {
            len -= 1
            if (len >= 0) {
                if (fences.get(len).id != "200") {
                    Domain.session?.geofenceService?.deleteGeofence(
                        fences.get(len).locationid,
                        fences.get(len).id
                    )
                } else deleteGeofences()
            } else
                geofencesDisabled.set(true)
    }

    /**
     * Returns true once the requests have been started, not when deletion finishes, and false only
     * if something throws synchronously. With no homes the account is deleted directly.
     */
    fun deleteLocationsOnDeleteAccount(): Boolean
    {
        try {
               isDeleteProcess  = true
               if (homes.get()?.isNotEmpty() == true) {
                   lastHomeId = homes.get()!!.last().id
                   for (h in homes.get()!!) {
                       (homeGeofence ?: HomeGeofence(getContext()).also { homeGeofence = it }).remove(h.id)
                       fetchGeofencesForDeletion(h.id, 0) //delete geofence as well
                   }
               } else Domain.session?.accountService?.deleteAccount(Domain.config.storedEmail)
            return true
        } catch (e: Exception) {
            Log.d("EXCEPTION", e.message.toString())
            return false
        }
    }
    fun fetchOwnerDetails()
    {
        Domain.session?.accountService?.fetchOwnerDetails()
    }

    /**
     * The successful argument is not read; observers are notified either way.
     */
    override fun domainOwnerDetailsRetrievedCallback(successful: Boolean) {
        ownerDetailsRetrieved.set(false) //reset first so observers are notified on every response
        ownerDetailsRetrieved.set(true)
    }

    /**
     * Success is recognised only by this exact message text; any other text is shown as an error.
     */
    override fun domainAccountDeletedCallback(message: String) {
        if(message == "Account deletion successful") {
           accountDeleted.set(true)
        } else deleteAccountError.set(message)
    }

    /**
     * Reads geofences for the stored email in the background, then keeps the last row matching
     * both the email and the location. Only selector 0 continues to deleteLocation; other values
     * do nothing after the read.
     */
    fun fetchGeofencesForDeletion(locationId: String, selector: Int){
        doAsync {
            var list = repositoryLoc.getGeofences(Domain.config.storedEmail)
            uiThread {
                var f : Geofences? = null
                if(list.size > 0) {
                    list.forEach{
                        if(it.email == Domain.config.storedEmail && it.locationid == locationId){
                            f = it
                        }
                    }
                }
                if(selector == 0) deleteLocation(locationId, f)
            }
        }
    }

    /**
     * The geofence is removed without a callback so it does not advance the logout chain. When the
     * home has thermostats, location deletion waits for onDevicesDeleted, which calls back with a
     * null geofence so the geofence is not deleted twice.
     */
    fun deleteLocation(id: String, geofence: Geofences?){
        locationIdForDelete = id
        val thermostats = com.lorravan.daikinonehome.domain.Domain.config.getThermostatsForHome(locationIdForDelete)
        geofence?.let{
            Domain.session?.geofenceService?.deleteGeofenceWithoutCallback(id, it.id)
        }
        if(thermostats.size > 0){
            Domain.session?.thermostatService?.deleteThermostats(thermostats, id)
        } else Domain.session?.homeService?.deleteLocation(locationIdForDelete)
    }

    override fun onDevicesDeleted(createDeviceResponse: CreateDeviceResponse) {
        // Other screens' deletes reach every listener; only the account deletion's are this one's.
        if (!isDeleteProcess) return
        // A 2xx status continues with the location, -1 marks a timeout, and any other status is
        // shown as an error.
        val id = createDeviceResponse.statusId
        if(id in 200..299) {
           deleteLocation(createDeviceResponse.locationId, null)
        } else if(createDeviceResponse.statusId == -1) deviceDeletedTimeout.set(true)
          else{
                Log.d("ERROR", createDeviceResponse.message)
                deleteThermostatError.set(createDeviceResponse.message)
          }

    }

    /**
     * Only the -1 timeout is handled; other creation results are ignored.
     */
    override fun onDeviceCreated(createDeviceResponse: CreateDeviceResponse) {
        if(createDeviceResponse.statusId == -1) {
            deviceCreatedTimeout.set(true)
        }
    }

    override fun onTimeZoneRetrieved(timeZoneData: TimeZoneData) {
    }

    /**
     * Each of the four unauthorized callbacks sets the same flag and ignores its argument.
     */
    override fun accountClientUnauthorizedCallback(auth: Boolean) {
        unauthorized.set(true)
    }

    override fun homeClientUnauthorizedCallback(auth: Boolean) {
        unauthorized.set(true)
    }

    override fun geofenceUnauthorizedCallback(auth: Boolean) {
        unauthorized.set(true)
    }

    override fun thermostatClientUnauthorizedCallback(auth: Boolean) {
        unauthorized.set(true)
    }

    fun logout()
    {
        clearData()
    }

    /**
     * clearGeofences runs first because it reads the stored email before config.clear() wipes it;
     * the email is passed by value, so the later background read still has it.
     */
    private fun clearData()
    {
        clearGeofences(Domain.config.storedEmail)
        com.lorravan.daikinonehome.domain.Domain.config.homesList.clear()
        com.lorravan.daikinonehome.domain.Domain.config.lastThermostatViewedHomeId = ""
        com.lorravan.daikinonehome.domain.Domain.config.lastThermostatViewedId = ""
        thermostatManager.clear()
        com.lorravan.daikinonehome.domain.Domain.config.thermostatList.clear()
        com.lorravan.daikinonehome.domain.Domain.config.putStoredHomes(arrayListOf())
        com.lorravan.daikinonehome.domain.Domain.config.clear()
    }

    /**
     * Builds a fresh HomeGeofence for each logout instead of reusing the one from account
     * deletion.
     */
    fun clearGeofences(email: String){
        disableGeofencesOnLogout(HomeGeofence(getContext()), email)
    }

    private fun deinitHomeCallback() {

    }


    override fun domainResendError(message: String, statusCode: Int) {
    }

    fun onMessageSettingChanged(view: CompoundButton, isChecked: Boolean) {

    }

    /**
     * Returns a fixed four-line string separated by newlines.
     */
    fun getDealerInfo(): String {
        return "Sample Dealer\n" +
                "info@dealer.example\n" +
                "555-0100\n" +
                "dealer.example"
    }

    /**
     * Account creation, confirmation, login and device-retrieval results are ignored here; the
     * empty bodies only satisfy the interfaces.
     */
    override fun domainAccountCreationCallback(account: Account) {
    }

    override fun domainAccountConfirmedCallback(confirmationResponse: ConfirmationResponse) {
    }

    override fun domainLoginCallback(response: LoginResponse) {
    }

    override fun onDeviceRetrieved(deviceResponse: DeviceResponse) {
    }
}
