/*
 * Backs the location settings screen: it lists homes, edits and deletes locations, loads a home's
 * thermostats and manages this phone's geofences. Requests go out through the Domain.session
 * services, and replies come back through the callback overrides, which write into observable
 * fields that the UI binds to. init registers the object with the home service, the geofence
 * service and the thermostat manager, and onCleared removes all four registrations. An edit is
 * held in localCreateLocation and localId until the time-zone reply arrives. A deletion carries
 * its id in locationIdForDelete across the thermostat-delete reply. Geofence state lives in
 * Domain.config, the Room repository (written on Dispatchers.IO) and homeGeofence, and the
 * geofence methods update these together.
 */
package com.lorravan.daikinonehome.presentation.ui.dashboard.locationsettings

import android.app.Application
import android.util.Log

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.viewModelScope

import com.lorravan.daikinonehome.R
import com.lorravan.daikinonehome.domain.Domain
import com.lorravan.daikinonehome.domain.database.DaikinDatabase
import com.lorravan.daikinonehome.domain.database.LocationRepository
import com.lorravan.daikinonehome.domain.models.CreateDeviceResponse
import com.lorravan.daikinonehome.domain.models.CreateLocation
import com.lorravan.daikinonehome.domain.models.CreateLocationResponse
import com.lorravan.daikinonehome.domain.models.DeviceResponse
import com.lorravan.daikinonehome.domain.models.Home
import com.lorravan.daikinonehome.domain.models.HomeLocation
import com.lorravan.daikinonehome.domain.models.HomesResponse
import com.lorravan.daikinonehome.domain.models.NameStructure
import com.lorravan.daikinonehome.domain.models.Thermostat
import com.lorravan.daikinonehome.domain.models.TimeZoneData
import com.lorravan.daikinonehome.domain.models.room.Geofence
import com.lorravan.daikinonehome.domain.models.room.Geofences
import com.lorravan.daikinonehome.domain.session.interfaces.GeofenceCallback
import com.lorravan.daikinonehome.domain.session.interfaces.LocationsCallback
import com.lorravan.daikinonehome.domain.session.interfaces.ThermostatCallback
import com.lorravan.daikinonehome.domain.session.interfaces.ThermostatUICallback
import com.lorravan.daikinonehome.domain.utils.TimeLog
import com.lorravan.daikinonehome.presentation.app.DaikinApp
import com.lorravan.daikinonehome.presentation.ui.base.ObservableViewModel
import com.lorravan.daikinonehome.presentation.ui.dashboard.myaccount.HomeGeofence
import com.lorravan.daikinonehome.presentation.ui.registration.home.HomeLocationFields
import com.lorravan.daikinonehome.presentation.util.Utils
import com.google.android.gms.location.GeofencingClient
import com.google.gson.Gson

import java.util.ArrayList

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

/**
 * Kotlin runs property initializers and the init block in text order. So repository and
 * debugTimer, declared without a value, are only assigned in init, after every property above it
 * already has its value.
 */
class LocationSettingsViewModel(
    application: Application
) : ObservableViewModel(
    application
),
    LocationsCallback,
    ThermostatCallback,
    GeofenceCallback,
    ThermostatUICallback {


    /**
     * The list is kept in list and published. ObservableField.set does not notify when handed the
     * same instance it already holds, so notifyChange makes observers refresh anyway.
     */
    fun thermostatList(homeId: String) {
        list = DaikinApp.thermostatManager.thermostats(homeId)
        thermostats.set(list)
        thermostats.notifyChange()
    }

    /**
     * Only sends the request; the homes arrive later in onLocationRetrieved.
     */
    fun getHomes() {
        Domain.session?.homeService?.getHomes()
    }

    var localCreateLocation: CreateLocation? = null

    lateinit var localId: String

    /**
     * Logs the time read from debugTimer, then only sends the request; nothing is returned here.
     */
    fun fetchLocationDetails(locationId: String) {
        debugTimer.log().let {
            Log.w(TAG, "fetchLocationDetails TIMER:$it")
        }
        Domain.session?.homeService?.fetchLocation(locationId)
    }

    /**
     * Asks for every thermostat. Narrowing to one home happens in onDeviceRetrieved against the
     * homeId property, not against this parameter.
     */
    fun loadThermostats(homeId: String) {
        Domain.session?.apply {
            thermostatService?.getThermostats()
        }
    }

    /**
     * Fills the edit form from the fetched location and marks the entry valid.
     */
    override fun onLocationDetailsFetched(location: HomeLocation) {
        with(locationFields) {
            name.set(location.name)
            street.set(location.address)
            zip.set(location.postalCode)
        }
        isAddedLocationValid.set(true)
    }

    override fun onLocationDetailsAvailable(location: HomeLocation) {
        returnedLocation.set(location)
    }

    override fun onLocationDetailsRetrieveTimeout() {
        locationDetailsRetrieveTimeout.set(true)
    }

    override fun onLocationRetrieved(homesResponse: HomesResponse) {
        try {
            when (homesResponse.statusCode) {
                -1 -> {
                    locationRetrievedTimeout.set(true)
                }
                in 200..299 -> {
                    val locations = homesResponse.homesList
                    val displayLocations = ArrayList<Home>()
                    val homesFromDb = Domain.config.storedHomes
                    // With an empty server list, neither the stored list nor homes changes, so the
                    // screen keeps the homes it showed before.
                    if (locations.size > 0) {
                        for (location in locations) {
                            val id = location.id
                            val name = location.name
                            val latitude = location.latitude
                            val longitude = location.longitude
                            // Radius and geofence flag come from the stored home with the same id.
                            // For example, a stored radius of 500 gives 500, while a home missing
                            // from storedHomes gets 8046.72 and hasGeofence false.
                            val radius =
                                homesFromDb.firstOrNull {
                                    it.id == id
                                }?.run { radius } ?: 8046.72
                            val hasGeofence =
                                homesFromDb.firstOrNull {
                                    it.id == id
                                }?.run { hasGeofence } ?: false

                            displayLocations.add(
                                Home(id, name, latitude.toDouble(), longitude.toDouble(), radius, hasGeofence)
                            )
                        }
                        // The server list is stored in config before the display list is
                        // published.
                        Domain.config.setLocationsList(locations)
                        homes.set(displayLocations)
                        homes.notifyChange()
                    }
                }
            }
        } catch (e: Exception) {
            Log.e(TAG, "onLocationRetrieved", e)
        }
    }

    /**
     * Only an id that parses to -1 has an effect, raising the timeout flag. Any other number, or
     * text that does not parse, is dropped without signalling.
     */
    override fun onLocationPosted(createLocationResponse: CreateLocationResponse) {
        try {
            val id = Integer.parseInt(createLocationResponse.id)
            if (id == -1) {
                locationPostedTimeout.set(true)
            }
        } catch (e: java.lang.Exception) {

        }
    }

    /**
     * Unlike onLocationPosted, an unparseable id still publishes the reply. For example, "abc"
     * throws NumberFormatException and lands in locationReplaced, so every reply except "-1"
     * reaches the UI.
     */
    override fun onLocationReplaced(createLocationResponse: CreateLocationResponse) {
        try {
            val id = Integer.parseInt(createLocationResponse.id)
            if (id == -1) {
                locationReplacedTimeout.set(true)
            } else
                locationReplaced.set(createLocationResponse)
        } catch (e: java.lang.Exception) {
            locationReplaced.set(createLocationResponse)
        }
    }

    override fun onTimeZoneRetrieved(timeZoneData: TimeZoneData) {
        // Does nothing unless editLocation stored a pending location first; that also guarantees
        // localId is initialized. It is used once: other screens' time-zone answers reach here too.
        localCreateLocation?.let {
            localCreateLocation = null
            // Only an "OK" status goes on to replaceLocation. Any other status publishes a made-up
            // 400 response, so the UI sees the failure through the same field as a real reply.
            if (timeZoneData.status == "OK") {
                // An empty zone id is passed on as "" without going through fixTimeZone.
                val timeZone = with(timeZoneData.timeZoneId) {
                    if (length > 0)
                        TimeZoneData.fixTimeZone(this)
                    else
                        ""
                }
                // Copies every field of the pending location, but uses the looked-up time zone in
                // place of whatever it carried.
                val createLocation = CreateLocation(
                    it.name,
                    it.address,
                    it.city,
                    it.province,
                    it.postalCode,
                    it.country,
                    timeZone,
                    it.latitude,
                    it.longitude
                )
                Domain.session?.homeService?.replaceLocation(
                    localId,
                    createLocation
                )
            } else {
                locationReplaced.set(
                    CreateLocationResponse("400", "Unable to create location.")
                )
            }
        }
    }

    /**
     * Both values must be stored before the request goes out, because onTimeZoneRetrieved ignores
     * any answer that arrives while localCreateLocation is null.
     */
    fun editLocation(id: String, createLocation: CreateLocation) {
        localCreateLocation = createLocation
        localId = id
        Domain.session?.homeService?.getTimeZone(
            createLocation.latitude,
            createLocation.longitude,
            context.resources.getString(R.string.maps_api_key)
        )
    }

    /**
     * The home's thermostats are read from config before any change. A given geofence is first
     * cleared from the home flag, config, Room and the server. Then, if thermostats exist, they
     * are deleted and the location is removed later in onDevicesDeleted; otherwise the location is
     * deleted at once.
     */
    fun deleteLocation(id: String, geofence: Geofences?) {
        locationIdForDelete = id
        val list = Domain.config.getThermostatsForHome(locationIdForDelete)
        geofence?.let { g ->
            val h = Domain.config.getHome(g.locationid)
            h.hasGeofence = false
            Domain.config.insertHomeUpdate(h)
            Domain.config.deleteGeofence(Geofence(g.locationid, g.id))
            Domain.config.deleteLocalGeofence(g.locationid, g.id)
            removeGeofenceFromDB(g)
            Domain.session?.geofenceService?.deleteGeofenceWithoutCallback(g.locationid, g.id)
        }
        if (list.size > 0) {
            Domain.session?.thermostatService?.deleteThermostats(list)
        } else {
            Domain.session?.homeService?.deleteLocation(locationIdForDelete)
            // Emptying the id makes onDevicesDeleted return early for any device-delete reply that
            // still arrives.
            locationIdForDelete = ""
        }
    }


    /**
     * Only the -1 status is acted on, as a timeout; success and error statuses set nothing.
     */
    override fun onDeviceCreated(createDeviceResponse: CreateDeviceResponse) {
        when (createDeviceResponse.statusId) {
            -1 -> {
                deviceCreatedTimeout.set(true)
            }
        }
    }

    /**
     * Keeps the thermostats whose homeId equals the homeId property. Because this uses ==, a null
     * homeId property matches only thermostats whose own homeId is null.
     */
    override fun onDeviceRetrieved(deviceResponse: DeviceResponse) {
        when (deviceResponse.statusCode) {
            in 200..299 -> {
                val thermostats = Thermostat.convertDeviceToThermostat(deviceResponse.deviceList)
                val displayThermostat = ArrayList<Thermostat>()
                for (thermostat in thermostats) {
                    if (thermostat.homeId == homeId) {
                        displayThermostat.add(thermostat)
                    }
                }
                deviceList.set(displayThermostat)
            }
            in 400..599 -> {
                thermostatFetchError.set(deviceResponse.message)
            }
            -1 -> {
                deviceRetrievedTimeout.set(true)
            }
        }
    }

    /**
     * Resetting first means a second successful delete flips the flag from false to true again, so
     * observers are notified each time.
     */
    override fun onLocationDeleted(createLocationResponse: CreateLocationResponse) {
        Log.d("locationscallback", "lstg")
        if (locationDeleted.get()) {
            setLocationDeletedFalse()
        }
        // The status code is carried in the id field. A non-numeric id throws
        // NumberFormatException here, since nothing catches it.
        when (Integer.parseInt(createLocationResponse.id)) {
            in 200..299 -> {
                locationDeleted.set(true)
            }
            -1 -> {
                locationDeletedTimeout.set(true)
            }
            else -> {
                locationDeletionError.set(createLocationResponse.message)
            }
        }
    }

    fun setLocationDeletedFalse() {
        locationDeleted.set(false)
    }

    /**
     * Not assigned anywhere in this class. The geofence helpers log a warning and skip their work
     * while it is null.
     */
    var homeId: String? = null

    override fun onDevicesDeleted(createDeviceResponse: CreateDeviceResponse) {
        // Other screens' deletes reach every listener; only this home's deletion goes on here.
        if (locationIdForDelete.isEmpty()) return
        when (createDeviceResponse.statusId) {
            in 200..299 -> {
                // Clearing the id after asking for the location delete keeps a repeated success
                // reply from deleting it twice.
                Domain.session?.homeService?.deleteLocation(locationIdForDelete)
                locationIdForDelete = ""
            }
            -1 -> {
                deviceDeletedTimeout.set(true)
            }
            else -> {
                deleteThermostatError.set(createDeviceResponse.message)
            }
        }
    }


    /**
     * One callback serves the create, delete and retrieve replies, told apart by text in the
     * message. mGeofencesRetrieved is reset first so that a later true notifies again. A
     * non-numeric id throws out of parseInt.
     */
    override fun onGeofenceCreated(cR: CreateLocationResponse) {
        Log.d(
            TAG,
            "onGeofenceCreated "
        )
        if (mGeofencesRetrieved.get()) {
            mGeofencesRetrieved.set(false)
        }
        val id = Integer.parseInt(cR.id)

        // For example, "404" and "-1" both count as errors, while "201" falls through to the
        // message checks.
        when {
            id in 400..599 || cR.id == "-1" -> {
                Log.w(TAG, "onGeofenceCreated ERROR:${cR.message}")
                errorOnGeofenceCreated.set(cR.message)
            }
            else -> {
                Log.d(TAG, "message:${cR.message}")
                val msg = cR.message
                // The message checks are not exclusive, so a message containing several phrases
                // runs each matching branch in turn.
                if (msg.contains("Geofence mobile device created")) {
                    val geofence = cR.geofence
                    geofence?.let {
                        Log.d(
                            TAG,
                            "geofx ${it.email} ${it.locationid} ${it.id} ${it.name}"
                        )
                        // The Room insert runs on IO without being awaited, but currentFenceId is
                        // set at once so that geofanceCreated can read it.
                        viewModelScope.launch(Dispatchers.IO) {
                            repository.insert(it)
                        }
                        currentFenceId = it.id

                    }

                    Log.d("geocheck", "callback for created MOBILEID = ${cR.geofence?.id}")
                    geofanceCreated()
                }
                // After the Room delete is queued, the clearing and deletingLocation flags may
                // chain further work. deletingLocation is reset before continueDeleteLocation
                // runs. The message is then passed on to geofenceDeleted.
                if (msg.contains("Geofence mobile device deleted")) {
                    Log.d(TAG, " geocheckdb  callback ")
                    val geofence = cR.geofence
                    geofence?.let {
                        viewModelScope.launch(Dispatchers.IO)
                        {
                            Log.d("dbcheck", it.id)
                            repository.deleteGeofence(it.id)
                        }

                    }
                    if (clearing) {
                        clearGeofences()
                    }
                    if (deletingLocation) {
                        deletingLocation = false
                        continueDeleteLocation()
                    }
                    Log.d(
                        TAG,
                        "geocheck in oncreatedcallback mGeofenceDeleted to ${cR.message}"
                    )
                    geofenceDeleted(cR.message)
                }
                if (msg.contains("Geofences retrieved.")) {
                    geofencesRetrieved()
                }
            }
        }
    }

    /**
     * Needs homeId. It records currentFenceId as the active fence, marks the home as geofenced in
     * config, adds it to homeGeofence, then raises geofenceCreated, which createGeofence reset to
     * false beforehand.
     */
    private fun geofanceCreated() {
        if (homeId == null) Log.w(TAG, "geofanceCreated homeId==null")
        homeId?.let { id ->
            Domain.config.putActiveGeofence(id, currentFenceId)
            val geofancedHome = Domain.config.getHome(id)
            geofancedHome.hasGeofence = true
            Domain.config.insertHomeUpdate(geofancedHome)
            Log.d("geocheck", "geofence created observable triggered")
            Log.d("geocheck", "${Domain.config.getHome(id)}")
            homeGeofence?.add(HomeGeofence.populateGeofence(geofancedHome))
            geofenceCreated.set(true)
        }
    }

    /**
     * Takes the same thermostat-or-location branch as the end of deleteLocation. Unlike
     * deleteLocation, it leaves locationIdForDelete set in both branches.
     */
    private fun continueDeleteLocation() {
        val list = Domain.config.getThermostatsForHome(locationIdForDelete)
        if (list.size > 0) {
            Domain.session?.thermostatService?.deleteThermostats(list)
        } else {
            Domain.session?.homeService?.deleteLocation(locationIdForDelete)
        }
    }

    /**
     * Only the exact text "null" clears the current home's fence from config, homeGeofence and the
     * active-fence entry. Any other string, such as the location id passed by deleteGeofence, is
     * just published.
     */
    fun geofenceDeleted(s: String) {
        if (s == "null") {
            homeId?.let { id ->
                val h = Domain.config.getHome(id)
                val fenceToDelete = Domain.config.getLocalMobileIdForLocation(id)
                Log.d("geocheck", "removing  $id MOBILEID = $fenceToDelete")
                with(Domain.config) {
                    deleteLocalGeofence(id, fenceToDelete)
                    deleteGeofence(com.lorravan.daikinonehome.domain.models.room.Geofence(id, fenceToDelete))
                    h.hasGeofence = false
                    insertHomeUpdate(h)
                }
                homeGeofence?.remove(id)
                // The string "null" serves as the "no active fence" value here, in remove and in
                // syncGeofences.
                Domain.config.putActiveGeofence(id, "null")
            }
        }
        mGeofenceDeleted.set(s)
    }

    /**
     * While true, every "deleted" geofence reply in onGeofenceCreated runs clearGeofences again.
     */
    var clearing = false
    /**
     * Clears every stored geofence from the home flags, config, Room (without waiting) and the
     * server, using the call variant named without a callback.
     */
    fun clearGeofences() {
        Log.d(TAG, "clearGeofences")
        for (g in Domain.config.storedGeofences) {
            val h = Domain.config.getHome(g.locationid)
            h.hasGeofence = false
            Domain.config.insertHomeUpdate(h)
            Domain.config.deleteGeofence(g)
            Domain.config.deleteLocalGeofence(g.locationid, g.id)
            Log.d("geocheckdb", "clear geofences ${g.locationid}")
            viewModelScope.launch(Dispatchers.IO)
            {
                repository.deleteGeofence(g.id)
            }
            Domain.session?.geofenceService?.deleteGeofenceWithoutCallback(
                g.locationid,
                g.id
            )
        }
    }

    /**
     * Undoes each registration made in init, so the services stop calling into this object once it
     * is cleared.
     */
    override fun onCleared() {
        Log.d("viewmodeloncleared", "called")
        Domain.session?.homeService?.removeLocationsCallback(this)
        Domain.session?.geofenceService?.removeGeofenceCallback(this)
        DaikinApp.thermostatManager.removeThermostatUICallback(this)
        DaikinApp.thermostatManager.removeThermostatCallback(this)
    }

    /**
     * Resetting first lets the true set in geofanceCreated notify observers even if an earlier
     * creation left the flag true.
     */
    fun createGeofence(locationId: String) {
        Log.d(
            TAG,
            "createGeofence geofx in LSVM creategofencecall $locationId"
        )
        geofenceCreated.set(false)
        Domain.session?.geofenceService?.createGeofence(locationId)
    }

    /**
     * When a fence exists, mGeofenceDeleted is set to "null" and the server request is sent; its
     * reply comes through onGeofenceCreated into geofenceDeleted. Without a fence, geofenceDeleted
     * receives the location id, which only publishes it.
     */
    fun deleteGeofence(locationId: String, geofence: Geofences?) {
        Log.d(
            TAG,
            "deleteGeofence->geocheck in deletegeofencecall $locationId ${geofence?.id}"
        )
        if (geofence != null) {
            mGeofenceDeleted.set("null")
            Domain.session?.geofenceService?.deleteGeofence(
                locationId,
                geofence.id
            )
        } else {
            geofenceDeleted(locationId)
        }

    }

    /**
     * Reads the account's fences from Room on a background thread, then picks one and acts on the
     * UI thread. Selector 0 deletes the location and 1 deletes only the geofence; other values do
     * nothing. If no fence matches, null is passed on and those paths skip the fence work.
     */
    fun fetchGeofencesForDeletion(locationId: String, selector: Int) {
        Log.d(TAG, "fetchGeofencesForDeletion")
        var fence: Geofences? = null
        doAsync {
            val list =
                repository.getGeofences(Domain.config.storedEmail)
            Log.d("geocheck", "list from db - ${list.size}")


            uiThread {

                for (f in list) {
                    // A fence matches only on the same stored email, the same location and the
                    // same phone id inside its name. For example, a fence on the right location
                    // whose name carries another phone's id is skipped.
                    val fname = Domain.config.getGeofencePhoneIdFromName(f.name)
                    if (f.email == Domain.config.storedEmail && f.locationid == locationId && fname == Domain.config.phoneId) {
                        Log.d("dbcheck", "selected for deletion - db $f.id")
                        fence = f
                        break
                    }
                }
                when (selector) {
                    0 -> {
                        deleteLocation(locationId, fence)
                    }
                    1 -> {
                        deleteGeofence(locationId, fence)
                    }
                }
            }
        }
    }

    /**
     * Runs without being awaited, so a Room read started right after this may still see the row.
     */
    fun removeGeofenceFromDB(fence: Geofences) {
        viewModelScope.launch(Dispatchers.IO)
        {
            repository.deleteGeofence(fence.id)
        }
    }

    /**
     * Same work as removeGeofenceFromDB: a Room delete by id on IO that is not awaited.
     */
    fun deleteGeofenceFromDB(fence: Geofences) {
        viewModelScope.launch(Dispatchers.IO)
        {
            repository.deleteGeofence(fence.id)
        }
    }

    /**
     * A reply whose message contains "Geofences retrieved." leads to geofencesRetrieved through
     * onGeofenceCreated.
     */
    fun fetchGeofences(homeId: String) {
        Domain.session?.geofenceService?.fetchGeofences(homeId)
    }

    val thermostats = ObservableField<List<Thermostat>>(emptyList())

    /**
     * The three client-unauthorized callbacks all raise the same flag and ignore the auth
     * argument.
     */
    override fun homeClientUnauthorizedCallback(auth: Boolean) {
        unauthorized.set(true)
    }

    override fun geofenceUnauthorizedCallback(auth: Boolean) {
        unauthorized.set(true)
    }

    override fun thermostatClientUnauthorizedCallback(auth: Boolean) {
        unauthorized.set(true)
    }

    /**
     * Counts the thermostats the thermostat manager holds for the home.
     */
    fun thermostatLength(homeId: String): Int {
        val urls = DaikinApp.thermostatManager.thermostats(homeId)
        return urls.size
    }

    /**
     * Marks the active fence "null" at once, while the Room lookup and the deleteLocation it ends
     * in finish later on the UI thread.
     */
    fun remove(homeId: String) {
        homeGeofence?.remove(homeId)
        fetchGeofencesForDeletion(homeId, 0)
        Domain.config.putActiveGeofence(homeId, "null")
    }

    override fun onDeviceDataLoaded(data: String, id: String) {
    }


    override fun failedToLoadData(data: String, id: String) {
    }

    override fun failedToPost(data: String) {
    }

    override fun thermostatUIClientUnauthorizedCallback(auth: Boolean) {
    }

    /**
     * An empty stored name is replaced by a newly built one before parsing. A parsed name with an
     * empty ph is rebuilt. A parse failure is sent to trackEvent with the raw stored name and is
     * not rethrown.
     */
    fun validateGeofenceName() {
        var stored = Domain.config.geofenceName
        if (stored == "") {
            stored = buildGeofenceName()
        }
        try {
            val storedFencename = Gson().fromJson(stored, NameStructure::class.java)
            if (storedFencename.ph == "") {
                buildGeofenceName()
            }
        } catch (ex: Exception) {
            DaikinApp.app.trackEvent("parse_name_fail_ls",
                hashMapOf("stored_name" to Domain.config.geofenceName
                )
            )
        }
    }

    /**
     * The third value from getDeviceInfo becomes phoneId, which the geofence filters compare
     * against the id read from fence names. The JSON with "0" as its last field is stored in
     * config and also returned.
     */
    private fun buildGeofenceName(): String {

        Utils.getDeviceInfo(context).let {
            val (s, o, p) = it
            Domain.config.phoneId = p

            val nameFields = NameStructure(
                s, o, p,
                "0"
            )
            val json = Gson().toJson(nameFields)
            Domain.config.geofenceName = json
            return json
        }
    }

    /**
     * Order matters: duplicates are screened out, then fences whose home has disappeared are
     * dropped, then the active fence is checked, and only then is the flag raised, so observers
     * see the cleaned-up state.
     */
    private fun geofencesRetrieved() {

        screenGeofenceList()
        verifyGeofence()
        syncGeofences()
        mGeofencesRetrieved.set(true)

    }

    /**
     * Only this phone's fences are checked. For example, a fence on location "7" when storedHomes
     * has no home "7" is dropped from Room and config. It is also dropped from homeGeofence, but
     * only while homeId is set.
     */
    private fun verifyGeofence() {
        var geofences = ArrayList<Geofences>()
        geofences.addAll(Domain.config.getStoredLocalGeofencesList_2())
        var homes = Domain.config.storedHomes

        for (g in geofences) {
            val execute = Domain.config.getGeofencePhoneIdFromName(g.name) == Domain.config.phoneId
            if (execute) {
                var keep = false
                for (h in homes) {
                    if (g.locationid == h.id) keep = true
                }
                if (!keep) {
                    removeGeofenceFromDB(g)
                    homeId?.let {
                        homeGeofence?.remove(g.locationid)
                    }
                    Domain.config.deleteLocalGeofence(g.locationid, g.id)
                }
            }
        }
    }

    /**
     * Walks a copy of geofenceList, so removals made through deleteGeofence cannot disturb the
     * loop. Entries that pass the phone-id check but differ from the home's active fence are
     * removed from config, Room and the server.
     */
    private fun screenGeofenceList() {
        if (homeId == null) Log.w(
            TAG,
            "screenGeofenceList homeId=null"
        )
        homeId?.let { locId ->
            with(Domain.config) {
                val activeFence = getActiveGeofence(locId)
                val tmpList = ArrayList<com.lorravan.daikinonehome.domain.models.room.Geofence>()
                tmpList.addAll(geofenceList)
                for (g in tmpList) {
                    if (getGeofencePhoneIdFromName(g.locationid) == Domain.config.phoneId) {
                        if (g.id != activeFence) {
                            Log.d("DUPLICATE", "loc $locId mob ${g.id}")
                            deleteLocalGeofence(locId, g.id)
                            deleteGeofence(g)
                            removeDuplicate(g, locId)


                        }
                    }
                }
            }
        }
    }

    /**
     * If config's fence for the current home no longer appears in geofenceList, it is removed from
     * Room and config, dropped from homeGeofence, and the home's active fence is set to "null".
     */
    private fun syncGeofences() {
        if (homeId == null) Log.w(TAG, "syncGeofences homeId=null")
        homeId?.let { locId ->
            val geofences = Domain.config.geofenceList
            val fence = Domain.config.getFenceForLocation(locId)
            fence?.let {
                var keep = false
                for (f in geofences) if (f.id == it.id) keep = true
                if (!keep) {
                    Log.d(
                        "geocheck",
                        "in lsfrag syncgeofences removing MOBILEID ${fence.id}"
                    )
                    deleteGeofenceFromDB(it)
                    Domain.config.deleteLocalGeofence(locId, it.id)
                    homeGeofence?.remove(locId)
                    Domain.config.putActiveGeofence(locId, "null")
                }
            }
        }

    }

    /**
     * The Room delete is queued on IO and not awaited, and the server delete is sent straight
     * away.
     */
    fun removeDuplicate(fence: Geofence, locId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.deleteGeofence(fence.id)
        }
        Domain.session?.geofenceService?.deleteGeofenceWithoutCallback(locId, fence.id)
    }

    var repository: LocationRepository

    var debugTimer: TimeLog

    var homes = ObservableField<ArrayList<Home>>()
    val isAddedLocationValid = ObservableBoolean(true)
    val locationFields = HomeLocationFields()

    val returnedLocation = ObservableField<HomeLocation>()
    val locationReplaced = ObservableField<CreateLocationResponse>()

    val locationReplacedTimeout = ObservableBoolean(false)
    val locationPostedTimeout = ObservableBoolean(false)
    val locationRetrievedTimeout = ObservableBoolean(false)
    val locationDetailsRetrieveTimeout = ObservableBoolean(false)
    /**
     * Empty means no location deletion is in progress. It carries the id from deleteLocation to
     * onDevicesDeleted.
     */
    var locationIdForDelete = ""
    val deviceCreatedTimeout = ObservableBoolean(false)

    val deviceList = ObservableField<ArrayList<Thermostat>>()
    val thermostatFetchError = ObservableField<String>()
    val deviceRetrievedTimeout = ObservableBoolean(false)

    val locationDeleted = ObservableBoolean(false)
    val locationDeletionError = ObservableField<String>()
    val locationDeletedTimeout = ObservableBoolean(false)

    val deleteThermostatError = ObservableField<String>()
    val deviceDeletedTimeout = ObservableBoolean(false)

    val errorOnGeofenceCreated = ObservableField<String>()
    val geofenceCreated = ObservableBoolean(false)
    val mGeofencesRetrieved = ObservableBoolean(false)
    val mGeofenceDeleted = ObservableField<String>()

    /**
     * Although initialized here, it is declared nullable, and every use goes through ?.
     */
    var homeGeofence: HomeGeofence? = HomeGeofence(context)

    /**
     * Set when a "created" reply arrives, and read by geofanceCreated.
     */
    var currentFenceId = ""

    val unauthorized = ObservableBoolean(false)

    /**
     * homes starts with config's stored list until a fresh reply replaces it. Each callback
     * registration here is paired with a removal in onCleared.
     */
    init {
        homes.set(Domain.config.homesList)
        Domain.session?.homeService?.addLocationsCallback(this)
        Domain.session?.geofenceService?.addGeofenceCallback(
            this
        )
        DaikinApp.thermostatManager.addThermostatCallback(this)
        DaikinApp.thermostatManager.addThermostatUICallback(this)
        val database = DaikinDatabase.getDatabase(application, viewModelScope)
        repository =
            LocationRepository(database.geofencesDao())
        debugTimer = TimeLog()
    }

    companion object {
        const val TAG = "Loc.Set.ViewMod"
    }

    /**
     * The last thermostat list stored by thermostatList.
     */
    var list: ArrayList<Thermostat>? = null

    /**
     * While true, the next "deleted" geofence reply resumes the location deletion through
     * continueDeleteLocation.
     */
    var deletingLocation = false

    private var geofencingClient: GeofencingClient? = null

}
