/*
 * Performs authenticated REST calls for the user's locations and geofences, and reports every
 * outcome through an optional TriggerListener instead of returning values. Each public entry point
 * checks Domain.config for an expired access token. If it has expired, the entry point parks its
 * arguments in the private fields and posts a refresh, and the refresh's success path uses a
 * Selector to resume the matching private request. Fuel runs the requests asynchronously, and
 * their callbacks parse the JSON bodies and map status codes to listener calls: 401 goes to
 * onUnauthorized, and -1 may trigger a retry limited by a per-operation counter. Tokens, retry
 * defaults and timeouts all come from the shared Domain.config state.
 */
package com.lorravan.daikinonehome.domain.network.clients

import android.util.Log
import com.lorravan.daikinonehome.domain.Config
import com.lorravan.daikinonehome.domain.Domain
import com.lorravan.daikinonehome.domain.models.CreateGeofencingMobileDevice
import com.lorravan.daikinonehome.domain.models.CreateLocationResponse
import com.lorravan.daikinonehome.domain.models.HomeLocation
import com.lorravan.daikinonehome.domain.models.LoginResponse
import com.lorravan.daikinonehome.domain.models.Refresh
import com.lorravan.daikinonehome.domain.models.room.Geofence
import com.lorravan.daikinonehome.domain.models.room.Geofences
import com.lorravan.daikinonehome.domain.session.interfaces.TriggerListener
import com.github.kittinunf.fuel.android.core.Json
import com.github.kittinunf.fuel.httpDelete
import com.github.kittinunf.fuel.httpGet
import com.github.kittinunf.fuel.httpPost
import com.github.kittinunf.fuel.httpPut
import com.google.gson.Gson
import java.math.BigDecimal

/**
 * root is put in front of every request path; it defaults to the companion's ROOT and can be
 * replaced per instance.
 */
class TriggerClient(val root: String = ROOT) {
    var triggerListener: TriggerListener? = null
    @JvmName("triggerListenerTo") fun setTriggerListener(listener: TriggerListener?) { triggerListener = listener }
    /**
     * Holds the arguments of the call waiting on a token refresh. They are shared, but each refresh
     * copies them when it starts, so a later call does not change what an earlier refresh resumes.
     */
    private var localId: String = ""
    private var localLocationId: String = ""
    private var localGeofenceId: String = ""
    /**
     * These budgets limit retries after a -1 status. fetchGeofences resets getGeofenceRetryCount,
     * and postToGeofenceFromService resets backgroundRetryCount, to Domain.config.defaultRetries
     * before each first attempt.
     */
    private var getGeofenceRetryCount = 3
    private var backgroundRetryCount = 3
    private var localParameters: String = ""

    /**
     * The location id is stored in localId only when a refresh is needed, so that the refresh
     * callback can run getLocations with it afterwards.
     */
    fun getHomes(locationId: String) {
        if (Domain.config.isAccessTokenExpired) {
            localId = locationId
            postRefresh(Selector.GETLOCATIONS)
        } else {
            getLocations(locationId)
        }
    }

    /**
     * Fetches the user's locations and reports whether the given location id is among them.
     */
    private fun getLocations(id: String){
        val token = Domain.config.userToken
        val homeList = arrayListOf<HomeLocation>()
        val url = "$root/locations"
        url
                .httpGet()
                .header("Content-Type" to "application/json")
                .header("Accept" to "application/json")
                .header("Authorization" to "Bearer $token")
                .response { _, r, _ ->
                    when (val statusCode = r.statusCode) {
                        in 200..299 -> {
                            // parseLocations may return fewer items than the server sent, because
                            // it stops at the first malformed entry.
                            homeList.addAll(parseLocations(r.data))
                            // The match is an exact string comparison; for example, with locations
                            // "a" and "b", asking for "b" reports true and asking for "c" reports
                            // false.
                            val isFound = homeList.any { it.id == id }
                            triggerListener?.isLocationValid(isFound)
                        }
                        in 400..500 -> {
                            // Only 401 signs the user out. Any other code from 400 to 500, and -1
                            // below, reports the location as valid. Codes outside these ranges
                            // also report it as valid.
                            if (statusCode == 401) {
                                triggerListener?.onUnauthorized(true)
                            } else {
                                triggerListener?.isLocationValid(true)
                            }
                        }
                        -1 -> {
                            triggerListener?.isLocationValid(true)
                        }
                        else -> {
                            triggerListener?.isLocationValid(true)
                        }
                    }
                }
    }

    /**
     * Returns an empty list when the body is null or is not a JSON array. Otherwise it adds
     * entries in order until one lacks a required key or has the wrong type, and keeps only those
     * before it: with three entries where the second lacks "province", the result holds just the
     * first.
     */
    private fun parseLocations(data: ByteArray?): ArrayList<HomeLocation> {
        val list =  arrayListOf<HomeLocation>()
        val json = try {
            Json(String(data!!, Charsets.UTF_8)).array()
        } catch (ex: Exception) {
            ex.toString()
            return list
        }
        for (index in 0 until json.length()){
            try {
                val item = json.getJSONObject(index)
                val id = item.getString("id")
                val name = item.getString("name")
                val address = item.getString("address")
                val city = item.getString("city")
                val province = item.getString("province")
                val postalCode = item.getString("postalCode")
                val country = item.getString("country")
                val timezone = item.getString("timeZone")
                // BigDecimal.valueOf uses the double's canonical decimal string, and toFloat then
                // narrows it to float precision, so the coordinates keep only about seven
                // significant digits.
                val latitude = BigDecimal.valueOf(item.getDouble("latitude")).toFloat()
                val longitude = BigDecimal.valueOf(item.getDouble("longitude")).toFloat()
                val hasOwner = item.getBoolean("hasOwner")
                val location = HomeLocation(id = id, name = name,  address = address, city = city, province=province, postalCode = postalCode,
                        country = country, timeZone = timezone,latitude=latitude,longitude=longitude,hasOwner = hasOwner)
                list.add(location)
            } catch (ex: Exception) {
                ex.toString()
                break
            }
        }
        return list
    }

    /**
     * The refresh request carries the stored email and refresh token as a Gson-serialised Refresh
     * body and sends no Authorization header.
     */
    private fun postRefresh(selector: Selector) {
        val url = "$root/users/auth/token"
        val refreshToken = Domain.config.refreshToken
        val username = Domain.config.storedEmail
        val refresh = Refresh(username, refreshToken)
        val json = Gson().toJson(refresh)
        val parkedId = localId
        val parkedLocationId = localLocationId
        val parkedGeofenceId = localGeofenceId
        val parkedParameters = localParameters
        url
                .httpPost()
                .header("Content-Type" to "application/json")
                .header("Accept" to "application/json")
                .body(json)
                .response { _, r, _ ->
                    when (val statuscode = r.statusCode) {
                        in 200..299 -> {
                            val response = handle200(r.data)
                            Domain.config.userToken = response.accessToken
                            Domain.config.expiration = response.expiration
                           // handle200 reads the refresh token with optString, which yields ""
                           // when the key is missing, so a response without a new refresh token
                           // keeps the stored one.
                           if(response.refreshToken!= "") {
                               Domain.config.refreshToken = response.refreshToken
                           }
                            // Resumes the call that asked for the refresh, using the arguments
                            // copied from the fields when the refresh started.
                            when (selector) {
                                Selector.GETLOCATIONS -> {
                                    getLocations(parkedId)
                                }
                                Selector.DELETEGEOFENCE -> {
                                    deleteGeofence(parkedLocationId,parkedGeofenceId)
                                }
                                Selector.GETGEOFENCES -> {
                                    getGeofences(parkedLocationId)
                                }
                                Selector.POSTTRANSITION -> {
                                    postToGeofenceWithMobileIdFromService(parkedParameters,parkedLocationId)
                                }
                            }
                        }
                        // A 401 from the token endpoint signs the user out, and the parked call is
                        // not resumed.
                        401 -> {
                            triggerListener?.onUnauthorized(true)
                        }
                        else -> {
                            handleNot200(r.data, statuscode)
                            triggerListener?.onError(statuscode, "Unable to connect.")
                        }
                    }
                }
    }

    /**
     * The expiry is stored as an absolute time in milliseconds: with accessTokenExpiresIn 3600 and
     * a current time of 1,000,000 ms, expiration becomes 1,000,000 + 3,600,000 = 4,600,000. Any
     * parse failure returns an empty token, an expiration of 0, status -1 and the exception text.
     */
    private fun handle200(data: ByteArray?): LoginResponse {
        return try {
            val json = Json(String(data!!, Charsets.UTF_8)).obj()
            val token = json.getString("accessToken")
            val now = System.currentTimeMillis()
            // Multiplying the Int by a Long does the arithmetic in Long, so large lifetimes in
            // seconds do not overflow Int when converted to milliseconds.
            val seconds: Long = json.getInt("accessTokenExpiresIn") * 1000.toLong()
            val expiration = now + seconds
            val refreshToken = json.optString("refreshToken")
            val tokenType = json.getString("tokenType")
            LoginResponse(
                    token,
                    expiration, refreshToken, tokenType,
                    200, ""
            )
        } catch (ex: Exception) {
            LoginResponse(
                    "",
                    0,
                    "", "",
                    -1,
                    ex.toString()
            )
        }
    }

    /**
     * Returns the server's "message" together with the given status code; if the body is missing
     * or has no message, it returns status -1 with the exception text instead.
     */
    private fun handleNot200(data: ByteArray?, statusCode: Int): LoginResponse {
        return try {
            val json = Json(String(data!!, Charsets.UTF_8)).obj()
            val message = json.getString("message")
            LoginResponse(
                    "",
                    0, "", "",
                    statusCode,
                    message
            )
        } catch (ex: Exception) {
            LoginResponse(
                    "",
                    0,
                    "", "",
                    -1,
                    ex.toString()
            )
        }
    }

    /**
     * Both ids are parked only when a refresh is needed, and postRefresh copies them before it
     * sends its request.
     */
    fun removeGeofence(locationId: String, geofenceId: String) {
        if (Domain.config.isAccessTokenExpired) {
            localLocationId = locationId
            localGeofenceId = geofenceId
            postRefresh(Selector.DELETEGEOFENCE)
        } else {
            deleteGeofence(locationId,geofenceId)
        }
    }

    private fun deleteGeofence(locationId: String, id: String) {
        // An empty geofence id sends no request and produces no listener callback.
        if (id.isNotEmpty()) {
            val url = "$root/geofencing/$locationId/$id"
            val token = Domain.config.userToken
            url
                    .httpDelete()
                    .header("Content-Type" to "application/json")
                    .header("Accept" to "application/json")
                    .header("Authorization" to "Bearer $token")
                    .response { _, r, _ ->
                        val statusCode = r.statusCode
                        val response =  parseFail(r.data)
                        // Both local records are removed inside the callback for every response,
                        // whatever its status, including -1.
                        Domain.config.deleteGeofence(Geofence(locationId, id))
                        Domain.config.deleteLocalGeofence(locationId, id)
                        // Of all the outcomes, only a 401 reaches the listener; success and the
                        // other error codes produce no callback.
                        if (statusCode in 400..599) {
                            if (statusCode == 401) {
                                triggerListener?.onUnauthorized(true)
                            } else {
                                CreateLocationResponse(
                                        statusCode.toString(),
                                        "${response.message} deletion"
                                )
                            }
                        }
                    }
        }
    }

    /**
     * Returns an empty id in every case, and an empty message when the body is missing or has no
     * "message" key.
     */
    private fun parseFail(data: ByteArray?): CreateLocationResponse {
        val message  = try {
            Json(String(data!!, Charsets.UTF_8)).obj().getString("message")
        } catch(ex:Exception){
           ex.toString()
            ""
        }
        return CreateLocationResponse("", message)
    }

    /**
     * The retry budget is reset only here. The retries inside getGeofences, including those that
     * go through a token refresh, all draw on this one budget.
     */
    fun fetchGeofences(locationId: String) {
        getGeofenceRetryCount = Domain.config.defaultRetries
        if (Domain.config.isAccessTokenExpired) {
            localLocationId = locationId
            postRefresh(Selector.GETGEOFENCES)
        } else {
            getGeofences(locationId)
        }
    }

    /**
     * The connect timeout and the read timeout both use Domain.config.defaultTimeOut.
     */
    private fun getGeofences(locationId: String) {
        val url = "$root/geofencing/$locationId"
        val token = Domain.config.userToken
        url
                .httpGet()
                .header("Content-Type" to "application/json")
                .header("Accept" to "application/json")
                .header("Authorization" to "Bearer $token")
                .timeout(Domain.config.defaultTimeOut)
                .timeoutRead(Domain.config.defaultTimeOut)
                .response { _, r, _ ->
                    when (val statusCode = r.statusCode) {
                        in 200..299 -> {
                            val listFromServer = parseGeofences(r.data,locationId)
                            Log.d("geofx", "in client getting geofences LOCATIONID ${listFromServer.size}")
                            listFromServer.forEach {
                                Log.d("geofx", "in client getgeofences LOCATIONID ${it.locationid} MOBILEID ${it.id}")
                            }
                            triggerListener?.onFencesRetrieved(listFromServer)
                        }
                        in 400..500 -> {
                            if (statusCode == 401) {
                                triggerListener?.onUnauthorized(true)
                            } else {
                                val failResponse = parseFail(r.data)
                                val message = "${failResponse.message}fetchfail"
                                triggerListener?.onError(statusCode,  failResponse.message)
                            }
                        }
                        -1 -> {
                            // With defaultRetries at 3, one failed fetch can lead to at most 4
                            // requests in total before onError(-1, ...) is sent. The token's
                            // expiry is checked again before each retry, because it may have
                            // expired during the earlier attempts.
                            if (getGeofenceRetryCount > 0) {
                                getGeofenceRetryCount -= 1
                                if (Domain.config.isAccessTokenExpired) {
                                    localLocationId = locationId
                                    postRefresh(Selector.GETGEOFENCES)
                                } else {
                                    getGeofences(locationId)
                                }

                            } else {
                                triggerListener?.onError(statusCode, "Unable to connect. fetchfail")
                            }
                        }
                        else -> {
                            triggerListener?.onError(statusCode, "Unable to connect. fetchfail")
                        }
                    }
                }
    }

    /**
     * Parses a json response containing the geofences of a location
     * @param data bytearray of data to be sorted out. its null upon failure
     */
    private fun parseGeofences(data: ByteArray?, locationId: String): ArrayList<Geofence> {
        val list =  arrayListOf<Geofence>()
        try {
            val text = String(data!!, Charsets.UTF_8)
            // The raw string holds two backslash characters, so every pair of consecutive
            // backslashes is removed from the body before it is parsed.
            val json = Json(text.replace("""\\""","")).array()
            Log.d("DATA_ARRAY",json.toString())
            for (index in 0 until json.length()) {
                val item = json.getJSONObject(index)
                val mobileId = item.getString("id")
                val name = item.getString("name")
                list.add(Geofence(name, mobileId, locationId))
            }
        } catch (ex: Exception) {
            // Entries parsed before the failing one stay in the list. A null body or a body that
            // is not an array gives an empty list.
            return list
        }
        return list
    }

    /**
     * isHome true sends state "0", and false sends "1". The local timestamp and the local geofence
     * list are updated before any request is made, so these local changes stay even if the PUT
     * later fails.
     */
    fun postToGeofenceFromService(locationId: String, isHome: Boolean) {
        backgroundRetryCount = Domain.config.defaultRetries
        val state = if (isHome) "0" else "1"
        val geofence = Domain.config.getFenceForLocation(locationId)
        val nowUTCMilliseconds = Domain.config.updateGeofenceNameTimeStamp(state)
        // When no fence is stored for the location, the local list is left unchanged, but the
        // transition is still sent.
        if(geofence != null){
            Domain.config.updateLocalGeofenceInList(Geofences(Domain.config.storedEmail, locationId, geofence.id, nowUTCMilliseconds))
        }
        val mobileDevice = CreateGeofencingMobileDevice(nowUTCMilliseconds, isHome)
        val json = Gson().toJson(mobileDevice).toString()
        // The serialised body and the location are parked so that, after the refresh, the same
        // JSON with the same timestamp is sent.
        if (Domain.config.isAccessTokenExpired) {
            localParameters = json
            localLocationId = locationId
            postRefresh(Selector.POSTTRANSITION)
        } else {
            postToGeofenceWithMobileIdFromService(json,locationId)
        }
    }

    /**
     * The request is sent only when a mobile id is stored for the location and is neither empty
     * nor the literal text "null"; otherwise nothing is sent and the listener is not called.
     */
    private fun postToGeofenceWithMobileIdFromService(json: String, locationId: String) {
        val mobileId = Domain.config.getLocalMobileIdForLocation(locationId)
        if (!mobileId.isNullOrEmpty() && mobileId != "null") {
            val url = "$root/geofencing/$locationId/$mobileId"
            val token = Domain.config.userToken
             url
                    .httpPut()
                    .header("Content-Type" to "application/json")
                    .header("Accept" to "application/json")
                    .header("Authorization" to "Bearer $token")
                    .timeout(Domain.config.defaultTimeOut)
                    .timeoutRead(Domain.config.defaultTimeOut)
                    .body(json)
                    .response { _, r, _ ->
                        val statusCode = r.statusCode
                        Log.d("geocheck", "in client post transition $statusCode $locationId $mobileId")
                        // A -1 status retries in the same way as getGeofences but uses
                        // backgroundRetryCount. When that budget reaches 0, the listener is not
                        // called.
                        if (statusCode == -1) {
                            if (backgroundRetryCount > 0) {
                                backgroundRetryCount -= 1
                                if (Domain.config.isAccessTokenExpired) {
                                    localParameters = json
                                    localLocationId = locationId
                                    postRefresh(Selector.POSTTRANSITION)
                                } else {
                                    postToGeofenceWithMobileIdFromService(json, locationId)
                                }

                            }
                        } else {
                            // Every status other than -1, including 401 and other error codes, is
                            // passed to onPostResponse with the status code as a string.
                            val data = parseData(r.data)
                            triggerListener?.onPostResponse(CreateLocationResponse(statusCode.toString(), data.message))
                        }
                    }
        }
    }

    /**
     * "message" must be present, and "id" is optional. A body with an id but no message returns ""
     * for both, because the outer parse stops before the id is read.
     */
    private fun parseData(data: ByteArray?): CreateLocationResponse {

        var message = ""
        var id = ""

        try {
            val json = Json(String(data!!, Charsets.UTF_8)).obj()
            message = json.getString("message")
            try {
                id = json.getString("id")
            } catch (ex: Exception) {
                ex.toString()
            }
        } catch (ex: Exception) {

            ex.toString()
        }

        return CreateLocationResponse(id, message)
    }

    /**
     * The simple selector gives us a way to manage which function we call after the access token gets refreshed
     */
    enum class Selector {
        GETLOCATIONS, DELETEGEOFENCE, GETGEOFENCES,POSTTRANSITION
    }

    companion object {
        /**
         * Every instance created without an explicit root uses this value, which Config.root
         * computes once for the companion.
         */
        private val ROOT = Config.root("https://api.daikinskyport.com")
    }

}
