/*
 * Keeps the app's settings, session tokens and cached homes, geofences and thermostats, using two
 * SharedPreferences files through delegated properties. Lists and maps are saved as Gson JSON in
 * string preferences: each get method parses the stored JSON into new objects, and each put method
 * writes a whole list back, so changes follow a read, change, store order. The in-memory lists
 * geofenceList, homesList and thermostatList sit beside the stored JSON, and only some methods
 * write them back. clear() wipes the first file but keeps a chosen set of values, and it never
 * touches the second file.
 */
package com.lorravan.daikinonehome.domain

import android.content.Context
import android.util.Log
import com.lorravan.daikinonehome.domain.delegates.BooleanPreference
import com.lorravan.daikinonehome.domain.delegates.IntegerPreference
import com.lorravan.daikinonehome.domain.delegates.LongPreference
import com.lorravan.daikinonehome.domain.delegates.StringPreference
import com.lorravan.daikinonehome.domain.models.ActiveGeofences
import com.lorravan.daikinonehome.domain.models.GeofenceList
import com.lorravan.daikinonehome.domain.models.GeofencesList
import com.lorravan.daikinonehome.domain.models.Home
import com.lorravan.daikinonehome.domain.models.HomeLocation
import com.lorravan.daikinonehome.domain.models.HomesList
import com.lorravan.daikinonehome.domain.models.NameStructure
import com.lorravan.daikinonehome.domain.models.Thermostat
import com.lorravan.daikinonehome.domain.models.room.Geofence
import com.lorravan.daikinonehome.domain.models.room.Geofences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.util.Date

class Config(val context: Context) {

    /**
     * This is the file that clear() wipes. Tokens, credentials, ids and the cached JSON lists live
     * here.
     */
    private val prefs = context.getSharedPreferences(SHARED_PREFS_NAME, Context.MODE_PRIVATE)
    /**
     * clear() never touches this file, so whatsNew_2_5_1 and debugModeForOpenApi keep their values
     * across it.
     */
    private val prefsConst = context.getSharedPreferences(SHARED_PREFS_NAME_CONST, Context.MODE_PRIVATE)

    companion object {
        private const val SHARED_PREFS_NAME = "daikinDomainPreferences"
        private const val SHARED_PREFS_NAME_CONST = "daikinDomainPreferencesConst"
        private const val KEY_TEMP_EMAIL = ""
        private const val KEY_STORED_EMAIL = "storedEmail"
        private const val KEY_STORED_NAME = "name"
        private const val KEY_STORED_HOME = "homeid"
        private const val KEY_STORED_DEVICE = "deviceid"
        private const val KEY_REDIRECT = "redirect"
        private const val KEY_USER_TOKEN = "userToken"
        private const val KEY_REFRESH_TOKEN = "refreshToken"
        private const val KEY_TOKEN_EXPIRY = "expiration"
        private const val KEY_TEMP_STORED_PASSWORD = "password"
        private const val KEY_STORED_LOCATION_LIST = "locations"
        private const val KEY_STORED_DEVICE_LIST = "devices"
        private const val KEY_WHATSNEW_2_5_1 = "whatsNew2.5.0"
        private const val KEY_DMOPENAPI = "debugModeForOpenApi"
        private const val KEY_LAST_THERMOSTAT_ID = "lastthermostatid"
        private const val KEY_LAST_THERMOSTAT_HOME_ID = "lastthermostathomeid"
        private const val KEY_GEOFENCE_ON = "geofenceon"
        private const val KEY_PHONE_FOR_LOCATION = "phoneforlocation"
        private const val KEY_LOCATION_PERMISSION_GRANTED = "locationpermissiongranted"
        private const val KEY_STORED_HOMES_JSON = "storedhomesjson"
        private const val KEY_STORED_LOCAL_GEOFENCES = "localgeofences"
        private const val KEY_GEOFENCE_NAME = "geofencename"
        private const val KEY_MOBILE_ID = "mobileid"
        private const val KEY_STORED_DEVICE_GEOFENCE_LIST = "geofencelist"
        private const val KEY_GEOFENCES_LOADED = "geofencesloaded"
        private const val KEY_GEOFENCES_SYNCED = "geofencessynced"
        private const val KEY_REG_PUSH = "regpush"
        private const val KEY_PHONE_ID = "phoneid"
        private const val KEY_CLEAR_GEOFENCES = "cleargeofences"
        private const val KEY_ACTIVE_GEOFENCES = "activegeofences"
        private const val KEY_DEFAULT_TIMEOUT = "defaulttimeout"
        private const val KEY_DEFAULT_RETRIES = "defaultretries"
        private const val KEY_OSSEVENWARNED = "ossevenwarned"
        private const val KEY_UNAUTHORIZED_LOGOUT = "unauthorizedlogout"
        private const val KEY_CLEARED_ON_FIRST_INSTALL =  "geofences_cleared_on_install"

        private const val KEY_THERMOSTATS = "thermostats"

        private const val GEOFENCE_DEFAULT_RADIUS = 8046.72f

        /**
         * Every server root reads this: the system property app.root when set, else the given
         * production root.
         */
        fun root(default: String): String = System.getProperty("app.root") ?: default
    }
    /**
     * This has the same value as the private Float GEOFENCE_DEFAULT_RADIUS but is public and a
     * Double. getHome uses the Float constant, not this one.
     */
    val DEFAULT_GEOFENCE_RADIUS: Double = 8046.72
    var phoneId: String by StringPreference(prefs, KEY_PHONE_ID, "")
    var geofenceName: String by StringPreference(prefs, KEY_GEOFENCE_NAME, "")
    var whatsNew_2_5_1: Boolean by BooleanPreference(prefsConst, KEY_WHATSNEW_2_5_1)
    var debugModeForOpenApi: Boolean by BooleanPreference(prefsConst, KEY_DMOPENAPI, false)
    var locationPermissionGranted: Boolean by BooleanPreference(prefs, KEY_LOCATION_PERMISSION_GRANTED, false)
    @JvmName("locationPermissionGrantedTo") fun setLocationPermissionGranted(value: Boolean) { locationPermissionGranted = value }

    var userToken: String by StringPreference(prefs, KEY_USER_TOKEN, "")
    @JvmName("userTokenOf") fun getUserToken() = userToken
    @JvmName("userTokenTo") fun setUserToken(value: String) { userToken = value }

    var refreshToken: String by StringPreference(prefs, KEY_REFRESH_TOKEN, "")
    @JvmName("refreshTokenOf") fun getRefreshToken() = refreshToken
    @JvmName("refreshTokenTo") fun setRefreshToken(value: String) { refreshToken = value }

    /**
     * isAccessTokenExpired compares this with System.currentTimeMillis(). With the default 0, any
     * token counts as expired until an expiry is stored.
     */
    var expiration: Long by LongPreference(prefs, KEY_TOKEN_EXPIRY,  0L)
    @JvmName("expirationTo") fun setExpiration(value: Long) { expiration = value }

    var storedEmail: String by StringPreference(prefs, KEY_STORED_EMAIL,  "")
    @JvmName("storedEmailOf") fun getStoredEmail() = storedEmail

    var storedName: String by StringPreference(prefs, KEY_STORED_NAME,  "")

    var storedHomeId: String by StringPreference(prefs, KEY_STORED_HOME,  "")

    var storedDeviceId: String by StringPreference(prefs, KEY_STORED_DEVICE,  "")

    var redirectToAddLocation: Boolean by BooleanPreference(prefs, KEY_REDIRECT,  false)
    @JvmName("redirectToAddLocationTo") fun setRedirectToAddLocation(value: Boolean) { redirectToAddLocation = value }

    var storedPassword: String by StringPreference(prefs, KEY_TEMP_STORED_PASSWORD,  "")

    var storedLocationList: String by StringPreference(prefs, KEY_STORED_LOCATION_LIST,  "")

    var storedDeviceList: String by StringPreference(prefs, KEY_STORED_DEVICE_LIST,  "")
    var lastThermostatViewedId: String by StringPreference(prefs, KEY_LAST_THERMOSTAT_ID,  "")
    var lastThermostatViewedHomeId: String by StringPreference(prefs, KEY_LAST_THERMOSTAT_HOME_ID,  "")

    var geofenceOn: Boolean by BooleanPreference(prefs, KEY_GEOFENCE_ON,  false)
    var phoneForLocation: Boolean by BooleanPreference(prefs, KEY_PHONE_FOR_LOCATION,  false)
    var storedHomesJson: String by StringPreference(prefs, KEY_STORED_HOMES_JSON,  "")
    /**
     * This exists in memory only. addGeofenceToList, deleteGeofence and clearGeofences write it to
     * storedGeofencesJson, but setMyGeofenceList replaces it without storing.
     */
    var geofenceList = ArrayList<Geofence>()


    /**
     * This is the in-memory mirror of storedHomesJson. setLocationsList, insertHomeUpdate,
     * deleteHome and addHome store it; updateLocationsList does not.
     */
    var homesList = ArrayList<Home>()
    /**
     * This list is never written to a preference here. The thermostats string property is separate
     * from it.
     */
    var thermostatList = ArrayList<Thermostat>()

    var mobileId: String by StringPreference(prefs, KEY_MOBILE_ID,  "")
    var storedGeofencesJson: String by StringPreference(prefs, KEY_STORED_DEVICE_GEOFENCE_LIST,  "")
    var geofencesSynced: Boolean by BooleanPreference(prefs, KEY_GEOFENCES_SYNCED,  false)
    var isPushRegistered: Boolean by BooleanPreference(prefs, KEY_REG_PUSH,  false)
    var tempEmail: String by StringPreference(prefs, KEY_TEMP_EMAIL,  "")
    @JvmName("tempEmailTo") fun setTempEmail(value: String) { tempEmail = value }
    /**
     * Unlike the other flags, this one defaults to true.
     */
    var clearGeofences: Boolean by BooleanPreference(prefs, KEY_CLEAR_GEOFENCES,  true)
    @JvmName("clearGeofencesTo") fun setClearGeofences(value: Boolean) { clearGeofences = value }

    /**
     * Only setLocalGeofencesList fills this. The other local-geofence methods work on the stored
     * JSON instead.
     */
    var localGeofences = ArrayList<Geofences>()
    var storedLocalGeofencesList: String by StringPreference(prefs, KEY_STORED_LOCAL_GEOFENCES,  "")
    var geofencesLoaded: Boolean by BooleanPreference(prefs, KEY_GEOFENCES_LOADED,  false)
    @JvmName("geofencesLoadedTo") fun setGeofencesLoaded(value: Boolean) { geofencesLoaded = value }

    var activeGeofence = HashMap<String, String>()
    /**
     * This holds an ActiveGeofences JSON map from an id to a state string. The three methods below
     * parse it and write it back on every call.
     */
    var activeGeofencesJson: String by StringPreference(prefs, KEY_ACTIVE_GEOFENCES,  "")

    var defaultTimeOut: Int by IntegerPreference(prefs, KEY_DEFAULT_TIMEOUT,  120000)
    var defaultRetries: Int by IntegerPreference(prefs, KEY_DEFAULT_RETRIES,  3)

    var osSevenWarned: Boolean by BooleanPreference(prefs, KEY_OSSEVENWARNED,  false)
    @JvmName("osSevenWarnedTo") fun setOsSevenWarned(value: Boolean) { osSevenWarned = value }
    var unauthorizedLogout: Boolean by BooleanPreference(prefs, KEY_UNAUTHORIZED_LOGOUT,  false)

    var geofencesClearedOnFirstInstall: Boolean by BooleanPreference(prefs, KEY_CLEARED_ON_FIRST_INSTALL,  false)
    @JvmName("geofencesClearedOnFirstInstallTo") fun setGeofencesClearedOnFirstInstall(value: Boolean) { geofencesClearedOnFirstInstall = value }

    var thermostats: String by StringPreference(prefs, KEY_THERMOSTATS, "")

    val geofenceListNew = ArrayList<Geofences>()

    fun setMyGeofenceListNew(homeLocalGeofenceList: ArrayList<Geofence>, locationId: String) {
    }

    /**
     * On any exception while parsing, including the null Gson returns for an empty string, every
     * existing entry is dropped and a map with only this entry is stored. For example, stored
     * {a:1} plus put(b,2) gives {a:1,b:2}, while unreadable JSON plus put(b,2) gives {b:2}.
     */
    fun putActiveGeofence(fenceId: String, state: String) {
        var fences = try {
            val j = Gson().fromJson(activeGeofencesJson, ActiveGeofences::class.java)
            j.activeGeofence[fenceId] = state
            j
        } catch (e: Exception) {
             ActiveGeofences(hashMapOf(fenceId to state))
        }
        activeGeofencesJson = Gson().toJson(fences)
    }

    /**
     * Removing an absent key still rewrites the same JSON. If parsing fails, the exception is
     * swallowed and the preference stays as it was.
     */
    fun removeActiveGeofenceEntryOnLocationDelete(locationId: String) {
        try {
            val j = Gson().fromJson(activeGeofencesJson, ActiveGeofences::class.java)
            j.activeGeofence.remove(locationId)
            activeGeofencesJson = Gson().toJson(j)
        } catch (e: Exception) {
        }
    }

    /**
     * On a missing key or unreadable JSON this returns the four-letter text "null", not a Kotlin
     * null, so callers always get a String.
     */
    fun getActiveGeofence(fenceId: String): String {
        return try {
            val j = Gson().fromJson(activeGeofencesJson, ActiveGeofences::class.java)
            j.activeGeofence[fenceId] ?: "null"
        } catch (e: Exception) {
            "null"
        }
    }

    /**
     * This reads the active-geofence map under the location id, so it returns the same "null" text
     * when nothing is stored.
     */
    fun getLocalMobileIdForLocation(locationId: String): String {
        return getActiveGeofence(locationId)
    }

    /**
     * This returns the first stored local fence whose locationid matches and whose name JSON
     * carries a ph equal to Domain.config.phoneId. It returns null if there is none.
     */
    fun getFenceForLocation(locationId: String): Geofences? {
        val fenceArray = getStoredLocalGeofencesList_2()
        fenceArray.forEach {
            if (it.locationid == locationId)
            {
                if (getGeofencePhoneIdFromName(it.name) == Domain.config.phoneId) {
                    return it
                }
            }
        }
        return null
    }

    //get number of devices for a given location
    fun getNumberOfDevicesForLocation(locationId: String): HashMap<String, Int> {
        var deviceArray = HashMap<String, Int>()
        getStoredLocalGeofencesList_2().forEach {
            if (it.locationid == locationId) {
                val name = getGeofencePhoneIdFromName(it.name)
                if (!deviceArray.containsKey(name)) {
                    deviceArray[name] = 1
                } else {
                    // This branch runs only when the key is present, so v is non-null by the time
                    // of the !!.
                    var v = deviceArray[name]
                    if (v != null) {
                        v += 1
                    }
                    deviceArray[name] = v!!
                }
            }
        }
        return deviceArray
    }
    
    /**
     * This counts distinct phone ids, parsing each entry's locationid field as a name structure.
     * It returns 0 at once when any entry yields an empty id, and also returns 0 for an empty
     * list. For example, entries with ph P1, P1 and P2 give 2.
     */
    fun getNumberOfDevicesForLocationFromOldList(): Int {
        var deviceArray = HashMap<String, Int>()
        geofenceList.forEach {
            val name = getGeofencePhoneIdFromName(it.locationid)
            if (name == "")
            {
                return 0
            }
            if (!deviceArray.containsKey(name)) {
                deviceArray[name] = 1
            } else {
                var v = deviceArray[name]
                if (v != null) {
                    v += 1
                }
                deviceArray[name] = v!!
            }
        }
        return deviceArray.size
    }

    /**
     * This copies the caller's list into a new ArrayList before storing it, so later changes to
     * the caller's list don't reach localGeofences.
     */
    fun setLocalGeofencesList (list: ArrayList<Geofences>) {
        localGeofences = ArrayList()
        localGeofences.addAll(list)
        putStoredLocalGeofences(localGeofences)
    }
    /**
     * The list is wrapped in GeofencesList, because getStoredLocalGeofencesList_2 parses that
     * wrapper, not a bare array.
     */
    private fun putStoredLocalGeofences( list: ArrayList<Geofences>) {
        val listToStore = GeofencesList(list)
        val jsonString = Gson().toJson(listToStore)
        storedLocalGeofencesList = jsonString
    }

    /**
     * Each read parses the preference again and returns a new list. Changes to it are lost unless
     * passed to putStoredLocalGeofences through one of the methods below.
     */
    val storedLocalGeofencesList_2: ArrayList<Geofences> @JvmName("storedLocalGeofencesList_2Of") get() = getStoredLocalGeofencesList_2()

    /**
     * An empty preference makes Gson return null, so reading .list throws. The catch logs this and
     * returns an empty list, as it does for malformed JSON.
     */
    fun getStoredLocalGeofencesList_2 (): ArrayList<Geofences> {
        return try {
            val localGeofenceList = Gson().fromJson(storedLocalGeofencesList, GeofencesList::class.java)
            localGeofenceList.list
        } catch (e: Exception) {
            Log.d("storedLocalGeofenceList"," fail")
            ArrayList()
        }
    }

    /**
     * No duplicate check is made, so adding the same fence twice stores two copies.
     */
    fun addLocalGeofenceToList (fence: Geofences) {
        val fences = getStoredLocalGeofencesList_2()
        fences.add(fence)
        putStoredLocalGeofences(fences)
    }
    /**
     * This removes only the first fence that matches both locationid and id. The list is stored
     * again even when nothing matched.
     */
    fun deleteLocalGeofence (locationId: String, mobileId: String) {
        val fences = getStoredLocalGeofencesList_2()
        var fenceFound = -1
        if (fences.size == 0) {

        } else {
            for (i in 0..(fences.size-1))
            {
                if (fences[i].locationid == locationId && fences[i].id == mobileId)
                {
                    fenceFound = i
                    break;
                }
            }
        }

        if (fenceFound != -1) {
            fences.removeAt(fenceFound)
        }
        putStoredLocalGeofences(fences)
    }

    /**
     * This works as an upsert keyed by id: the first match is removed and the new fence is
     * appended. For example, [A,B,C] updated with B' gives [A,C,B'], and a fence with an unknown
     * id is simply added.
     */
    fun updateLocalGeofenceInList (fence: Geofences) {
        val fences = getStoredLocalGeofencesList_2()
        var fenceFound = -1
        if (fences.size == 0) {
        } else {
            for (i in 0..(fences.size-1))
            {
                if (fences[i].id == fence.id)
                {
                    fenceFound = i
                    break;
                }
            }
        }

        if (fenceFound != -1) {
            fences.removeAt(fenceFound)
        }
        fences.add(fence)
        putStoredLocalGeofences(fences)
    }

    /**
     * The name and phone id come from geofenceName, with the time set to now in millis and the
     * status set from the argument. The new JSON is returned but not saved. There is no catch, so
     * geofenceName must hold parsable NameStructure JSON.
     */
    fun updateGeofenceNameTimeStamp(status: String = "0"): String {
        val f = Gson().fromJson(geofenceName, NameStructure::class.java)
        val name = f.na
        val phoneId = f.ph
        val time = System.currentTimeMillis().toString()
        return Gson().toJson(NameStructure(name, time, phoneId, status))
    }


    /**
     * This is the only name accessor that catches errors. Input that can't be parsed gives an
     * empty string; the three accessors below let exceptions propagate.
     */
    fun getGeofencePhoneIdFromName(jsonString: String?): String {
        try {
            val f = Gson().fromJson(jsonString, NameStructure::class.java)
            return f.ph
        } catch (e: Exception) {
            return ""
        }
    }

    fun getGeofenceNameFromName(jsonString: String?): String {
        val f = Gson().fromJson(jsonString, NameStructure::class.java)
        return f.na
    }

    /**
     * ti must be a decimal millisecond string, or toLong throws NumberFormatException.
     * Date.toString formats it in the device's default time zone.
     */
    fun getGeofenceTimeFromName(jsonString: String): String {
        val f = Gson().fromJson(jsonString, NameStructure::class.java)
        return Date(f.ti.toLong()).toString()
    }

    fun getGeofenceStatusFromName(jsonString: String): String {
        val f = Gson().fromJson(jsonString, NameStructure::class.java)
        return f.s
    }

    /**
     * This searches the stored geofence JSON, not the in-memory geofenceList. It returns the id of
     * the first fence at the location, or an empty string.
     */
    fun getMyMobileId(locationId: String): String {
        val list = getStoredGeofences()
        list.forEach {
            if (it.locationid == locationId)
                return it.id
        }
        return ""
    }

    fun setMyGeofenceList(homeLocalGeofenceList: ArrayList<Geofence>) {
        geofenceList = ArrayList()
        geofenceList.addAll(homeLocalGeofenceList)
    }

    /**
     * This empties both the in-memory list and the stored JSON.
     */
    fun clearGeofences() {
        geofenceList = ArrayList()
        putStoredGeofences(geofenceList)
    }

    /**
     * This rebuilds geofenceList from the stored list and drops every entry with the given id, not
     * just the first. In-memory entries that were never stored are discarded.
     */
    fun deleteGeofence (geofence: Geofence) {
        geofenceList = ArrayList()
        val fenceList = getStoredGeofences()
        fenceList.forEach {
            if (it.id != geofence.id) {
                geofenceList.add(it)
            }
        }
        putStoredGeofences(geofenceList)
    }

    /**
     * This stores the whole in-memory list. If geofenceList was not loaded from storage first,
     * stored entries that are missing from it are overwritten.
     */
    fun addGeofenceToList (fence: Geofence) {
        geofenceList.add(fence)
        putStoredGeofences(geofenceList)
    }

    fun setLocationsList(list: ArrayList<HomeLocation>) {
        homesList = Home.convertLocationToHome(list)
        putStoredHomes(homesList)
    }

    /**
     * Stored homes are searched, not homesList. A miss returns a placeholder Home named "not
     * found" with zero coordinates and the default radius.
     */
    fun getHome(homeId: String): Home {
        var home = Home(homeId, "not found", 0.0, 0.0, GEOFENCE_DEFAULT_RADIUS.toDouble(), true)
        val homes = getStoredHomes()
        homes.forEach {
            if (it.id == homeId) {
                return it
            }
        }
        return home
    }

    /**
     * Nothing happens while homesList is empty, so this can't add a first home and doesn't store.
     * For example, [H1,H2] updated with H1' gives [H2,H1'].
     */
    fun insertHomeUpdate(homeUpdate: Home) {
        if (homesList.size > 0) {
            var homeToRemove = -1
            for (i in 0 until  homesList.size) {
                if (homesList[i].id == homeUpdate.id) {
                    homeToRemove = i
                    break
                }
            }
            if (homeToRemove != -1) {
                homesList.removeAt(homeToRemove)
            }
            homesList.add(homeUpdate)
            putStoredHomes(homesList)
        }
    }

    /**
     * This removes the first home with the id and stores the list even when no home matched.
     */
    fun deleteHome(homeId: String)
    {
        var homeToRemove = -1
        for (i in 0 until homesList.size) {
            if (homesList[i].id == homeId) {
                homeToRemove = i
                break
            }
        }
        if (homeToRemove != -1) {
            homesList.removeAt(homeToRemove)
        }
        putStoredHomes(homesList)
    }

    fun addHome(home: Home) {
        homesList.add(home)
        putStoredHomes(homesList)
    }

    fun putStoredGeofences( list: ArrayList<Geofence>) {
        val listToStore = GeofenceList(list)
        val jsonString = Gson().toJson(listToStore)
        storedGeofencesJson = jsonString
    }

    val storedGeofences: ArrayList<Geofence> @JvmName("storedGeofencesOf") get() = getStoredGeofences()

    /**
     * Gson returns null for an empty preference string. Both that case and a stored empty list
     * give a new empty ArrayList. Malformed JSON is not caught.
     */
    fun getStoredGeofences (): ArrayList<Geofence> {
        val sGeofences = Gson().fromJson(storedGeofencesJson, GeofenceList::class.java)

        if (sGeofences == null || sGeofences.list.size == 0) {
            return ArrayList()
        }

        return sGeofences.list
    }

    fun putStoredHomes( list: ArrayList<Home>) {
        val listToStore = HomesList(list)
        val jsonString = Gson().toJson(listToStore)
        storedHomesJson = jsonString
    }

    val storedHomes: ArrayList<Home> @JvmName("storedHomesOf") get() = getStoredHomes()

    /**
     * Only the null case is handled, so malformed JSON throws from here.
     */
    fun getStoredHomes (): ArrayList<Home> {
        val shome = Gson().fromJson(storedHomesJson, HomesList::class.java)
        if (shome == null) {
            return ArrayList()
        }
        return shome.list
    }


    /**
     * The caller's list becomes homesList itself, not a copy, and storedHomesJson is not updated.
     */
    fun updateLocationsList(list: ArrayList<Home>) {
        homesList = ArrayList()
        homesList = list
    }

    /**
     * This keeps the caller's list object rather than copying it, so later changes on either side
     * show in both.
     */
    fun setHomeThermostatList (list: ArrayList<Thermostat>) {
        thermostatList = list
    }

    fun addThermostatToList(thermostat: Thermostat) {
        thermostatList.add(thermostat)
    }

    /**
     * A new list is built without any entries that have this id, so a caller still holding the old
     * list sees no change.
     */
    fun removeThermostatFromList(thermostatId: String) {
        val copy = thermostatList
        thermostatList = ArrayList()
        copy.forEach {
            if (it.id != thermostatId) {
                thermostatList.add(it)
            }
        }
    }

    /**
     * A token that is missing or blank fails first. Otherwise the token is valid only until the
     * stored expiration time passes.
     */
    fun isValidToken(): Boolean {
        if (userToken.isNullOrBlank()) {
            return false
        }
        return !isAccessTokenExpired()
    }

    val isAccessTokenExpired: Boolean @JvmName("accessTokenExpired") get() = isAccessTokenExpired()

    /**
     * The comparison is strict. With expiration 1000, a time of 1000 still counts as valid and
     * 1001 counts as expired. Each call logs now, the expiry and their difference.
     */
    fun isAccessTokenExpired(): Boolean {
        Log.d("currentmillis", "${System.currentTimeMillis().toString()} ${expiration} ${System.currentTimeMillis() - expiration}")
        return System.currentTimeMillis() > expiration
    }

    /**
     * The kept values must be read before prefs is cleared, or the restore would write back
     * defaults. Everything else in prefs is dropped, including tokens, email, password, ids and
     * the device and location lists. prefsConst and the in-memory lists are left as they were.
     */
    fun clear () {
        val storedLastThermostatId = lastThermostatViewedId
        val storedLastThermostatHomeId = lastThermostatViewedHomeId
        val geofenceOn = geofenceOn
        val storedHomesJson = storedHomesJson
        val phoneForLocation = phoneForLocation
        val geofencesSynced = geofencesSynced
        val clear = clearGeofences
        val active = activeGeofencesJson
        val osSevenWarned = this.osSevenWarned
        val unauthorizedLogout = this.unauthorizedLogout
        val geofencesClearedOnFirstInstall = this.geofencesClearedOnFirstInstall

        // apply() writes asynchronously, and the property writes that follow restore the snapshot.
        prefs.edit().clear().apply()

        lastThermostatViewedId = storedLastThermostatId
        lastThermostatViewedHomeId = storedLastThermostatHomeId

        this.geofenceOn = geofenceOn
        this.storedHomesJson = storedHomesJson
        this.phoneForLocation = phoneForLocation
        this.geofencesSynced = geofencesSynced
        this.clearGeofences = clear
        this.activeGeofencesJson = active
        this.osSevenWarned = osSevenWarned
        this.unauthorizedLogout = unauthorizedLogout
        this.geofencesClearedOnFirstInstall = geofencesClearedOnFirstInstall
    }

    fun listToJson(list: ArrayList<String>): String = Gson().toJson(list).toString()

    /**
     * The TypeToken carries the String element type, which ArrayList::class alone would lose. The
     * callers below skip the empty-string case before calling this.
     */
    fun jsonToList(json: String): ArrayList<String> {
        val type = object : TypeToken<ArrayList<String?>?>() {}.type
        return Gson().fromJson(json, type)
    }

    /**
     * This reads the in-memory thermostatList, so the result is empty until that list has been
     * set.
     */
    fun getThermostatsForHome(homeId: String): ArrayList<String> {
        val list = ArrayList<String>()
        thermostatList.forEach {
            if (it.homeId == homeId) {
                list.add(it.id)
            }
        }
        return list
    }

    fun addDeviceToList(deviceId: String) {
        // Like addLocationToList, an empty stored value starts a new list.
        val list = if (storedDeviceList == "") ArrayList<String>() else jsonToList(storedDeviceList)
        list.add(deviceId)
        storedDeviceList = listToJson(list)
    }

    /**
     * This appends without a duplicate check. For example, an empty preference plus L1 gives
     * ["L1"], and adding L1 again gives ["L1","L1"].
     */
    fun addLocationToList(locationId: String) {
        var list: ArrayList<String>
        if (storedLocationList == "") {
            list = ArrayList()
        } else {
            list = jsonToList(storedLocationList)
        }
        list.add(locationId)
        storedLocationList = listToJson(list)
    }

    /**
     * A null result means nothing was ever stored, which sets it apart from a stored empty list
     * "[]".
     */
    fun getDeviceList() : ArrayList<String>? {
        if (storedDeviceList == "") {
            return null
        }
        return jsonToList(storedDeviceList)
    }

    fun getLocationList(): ArrayList<String>? {
        if (storedLocationList == "") {
            return null
        }
        return jsonToList(storedLocationList)
    }
}
