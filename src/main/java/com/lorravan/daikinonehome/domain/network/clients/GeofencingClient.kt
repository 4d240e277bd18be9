/*
 * Talks to the geofencing endpoints of a REST server under root, using Fuel for HTTP, Gson to
 * build request bodies and Domain.config for tokens, timeouts, retry limits and the local geofence
 * lists. Each public entry point resets its own retry counter and builds a JSON body. If the
 * access token has expired, it saves its arguments in the shared local* fields and calls
 * postRefresh with a Selector. Otherwise it sends the request directly. postRefresh replays the
 * saved arguments after a successful token refresh. Results reach geofenceListener through
 * onGeofenceCreated or onUnauthorized from Fuel's response callbacks.
 */
package com.lorravan.daikinonehome.domain.network.clients

import android.util.Log
import com.lorravan.daikinonehome.domain.Domain
import com.lorravan.daikinonehome.domain.database.LocationRepository
import com.lorravan.daikinonehome.domain.models.CreateGeofencingMobileDevice
import com.lorravan.daikinonehome.domain.models.CreateLocationResponse
import com.lorravan.daikinonehome.domain.models.LoginResponse
import com.lorravan.daikinonehome.domain.models.NameStructure
import com.lorravan.daikinonehome.domain.models.Refresh
import com.lorravan.daikinonehome.domain.models.room.Geofence
import com.lorravan.daikinonehome.domain.models.room.Geofences
import com.lorravan.daikinonehome.domain.session.interfaces.GeofenceListener
import com.github.kittinunf.fuel.android.core.Json
import com.github.kittinunf.fuel.httpDelete
import com.github.kittinunf.fuel.httpGet
import com.github.kittinunf.fuel.httpPost
import com.github.kittinunf.fuel.httpPut
import com.google.gson.Gson

/**
 * One instance holds a single set of pending-request slots and retry counters, so its operations
 * share that state rather than each keeping its own.
 */
class GeofencingClient(val root: String) {

    /**
     * A running counter that is put at the front of each analytics event string. It goes up after
     * every delete response and after each create that returns exactly 200.
     */
    private var analyticsString = 0

    /**
     * Tells postRefresh which request to replay with the saved local* fields once a new access
     * token arrives. There is one constant per operation that can wait on a refresh.
     */
    enum class Selector{
        CREATEGEOFENCE,
        PUTGEOFENCE,
        PUTGEOFENCEFROMSERVICE,
        GETGEOFENCES,
        DELETEGEOFENCE
    }

    /**
     * This must be assigned before any request completes, because every response path except the
     * service PUT reads it, and reading a lateinit property before assignment throws.
     */
    lateinit var geofenceListener: GeofenceListener
    private var repo: LocationRepository? = null
    /**
     * These form a single slot shared by all operations. postRefresh reads them only after the
     * refresh response arrives, so it replays whatever values were stored last, even if another
     * operation stored them after this one.
     */
    private var localParameters: String = ""
    private var localLocationId: String = ""
    private var localGeofenceId: String = ""
    private var localUseCallback: Boolean = true
    /**
     * Each counter is reset to Domain.config.defaultRetries by its public entry point and
     * decremented once per resend after a status of -1. For example, with defaultRetries of 3 a
     * request can be sent up to four times.
     */
    private var retryCount = 3
    private var backgroundRetryCount = 3
    private var createRetryCount = 3
    private var getGeofenceRetryCount = 3
    private var removeGeofenceRetryCount = 3


    fun setRepository(repository: LocationRepository){
        repo = repository
    }

    //backgroundretrycount is used for postToGeofenceFromService
    fun postToGeofenceFromService(locationId: String, isHome: Boolean){
        // Has the same flow as postToGeofence, but it uses backgroundRetryCount and ends in the
        // service PUT, which never notifies the listener. The away flag is "0" when isHome is true
        // and "1" otherwise, and it is passed to updateGeofenceNameTimeStamp to build the new
        // name.
        backgroundRetryCount = Domain.config.defaultRetries
        val away = if (isHome){
            "0"
        } else {
            "1"
        }
        // The local list entry is renamed only when a fence is already recorded for this location.
        // The PUT is still attempted either way, and it is then gated by whether a mobile id is
        // stored.
        val geofence : Geofences? = Domain.config.getFenceForLocation(locationId)
        val geofenceName = Domain.config.updateGeofenceNameTimeStamp(away)
        if(geofence!= null){
            val localGeofence = Geofences(Domain.config.storedEmail,locationId,geofence.id, geofenceName)
            Domain.config.updateLocalGeofenceInList(localGeofence)
        }
        val geofencingMobileDevice = CreateGeofencingMobileDevice(geofenceName,isHome)
        val parameters = Gson().toJson(geofencingMobileDevice).toString()
        // When the token has expired, the body and location are parked in the shared slots. The
        // PUT happens only after postRefresh succeeds, which means one extra round trip.
        if (Domain.config.isAccessTokenExpired()) {
            localParameters = parameters
            localLocationId = locationId
            postRefresh(Selector.PUTGEOFENCEFROMSERVICE)
        } else {
            postToGeofenceWithMobileIdFromService(parameters, locationId)
        }
    }

    /**
     * Sends a home or away transition for this device's fence at locationId. It refreshes the
     * timestamped name locally first and then sends a PUT whose outcome is reported to the
     * listener.
     */
    fun postToGeofence(locationId: String, isHome:Boolean){
        retryCount = Domain.config.defaultRetries
        val away = if (isHome){
            "0"
        } else {
            "1"
        }
        val geofence : Geofences? = Domain.config.getFenceForLocation(locationId)
        val geofenceName = Domain.config.updateGeofenceNameTimeStamp(away)
        if(geofence!= null){
            val localGeofence = Geofences(Domain.config.storedEmail,locationId,geofence.id, geofenceName)
            Domain.config.updateLocalGeofenceInList(localGeofence)
        }
        val geofencingMobileDevice = CreateGeofencingMobileDevice(geofenceName, isHome)
        val parameters = Gson().toJson(geofencingMobileDevice).toString()
        if (Domain.config.isAccessTokenExpired()) {
            localParameters = parameters
            localLocationId = locationId
            postRefresh(Selector.PUTGEOFENCE)
        } else {
            postToGeofenceWithMobileId(parameters, locationId)
        }
    }

    fun updateGeofenceName(fence: Geofences){
        retryCount = Domain.config.defaultRetries
        // fence.name must be a JSON NameStructure. If it is not, Gson throws, and the caller gets
        // the exception before anything is sent.
        val geofenceNameStructure = Gson().fromJson(fence.name,NameStructure::class.java)
        val geofenceName = "${System.currentTimeMillis()}"
        // "0" in s maps to isHome = true, which matches the "0" used for home in postToGeofence.
        // The rebuilt name keeps na, ph and s and replaces only the second field with the current
        // epoch milliseconds.
        val geofenceStatus = (geofenceNameStructure.s=="0")
        val updateName = Gson().toJson(NameStructure(geofenceNameStructure.na,geofenceName,geofenceNameStructure.ph,geofenceNameStructure.s))
        Domain.config.updateLocalGeofenceInList(Geofences(Domain.config.storedEmail,fence.locationid,fence.id,updateName))
        val geofencingMobileDevice = CreateGeofencingMobileDevice(updateName, geofenceStatus)
        val parameters = Gson().toJson(geofencingMobileDevice).toString()
        if (Domain.config.isAccessTokenExpired()) {
            localParameters = parameters
            localLocationId = fence.locationid
            postRefresh(Selector.PUTGEOFENCE)
        } else {
            postToGeofenceWithMobileId(parameters, fence.locationid)
        }
    }

    // recreate geofence with same previous name
    fun recreateGeofence(locationId: String, isHome: Boolean, name:String?){
        // Unlike createGeofence, this does not generate a name. The caller's name goes into the
        // body unchanged, and with default Gson settings a null name is left out of the JSON.
        createRetryCount = Domain.config.defaultRetries
        val geofencingMobileDevice = CreateGeofencingMobileDevice(name, isHome)
        val parameters = Gson().toJson(geofencingMobileDevice).toString()
        if (Domain.config.isAccessTokenExpired()) {
            localParameters = parameters
            localLocationId = locationId
            postRefresh(Selector.CREATEGEOFENCE)
        } else {
            postCreateGeofence(parameters,locationId)
        }
    }

    fun createGeofence(locationId: String, isHome: Boolean){
        createRetryCount = Domain.config.defaultRetries
        // The local lists are not touched here. They gain an entry only when postCreateGeofence
        // receives a 200.
        val geofenceName = Domain.config.updateGeofenceNameTimeStamp()
        val geofencingMobileDevice = CreateGeofencingMobileDevice(geofenceName, isHome)
        val parameters = Gson().toJson(geofencingMobileDevice).toString()
        if (Domain.config.isAccessTokenExpired()) {
            localParameters = parameters
            localLocationId = locationId
            postRefresh(Selector.CREATEGEOFENCE)
        } else {
            postCreateGeofence(parameters,locationId)
        }
    }

    /**
     * Retrieves all geofences for a location. A 2xx response replaces the locally stored list.
     */
    fun fetchGeofences(locationId: String){
        getGeofenceRetryCount = Domain.config.defaultRetries
        if (Domain.config.isAccessTokenExpired()) {
            localLocationId = locationId
            postRefresh(Selector.GETGEOFENCES)
        } else {
            getGeofences(locationId)
        }
    }

    /**
     * This passes useCallback = false, so a 2xx, -1 or non-401 error result is not reported. A 401
     * still reaches onUnauthorized.
     */
    fun removeGeofenceWithoutCallback(locationId: String, geofenceId: String){
        Log.d("geofx","in client removing LOC $locationId MOB $geofenceId")
        removeGeofence(locationId,geofenceId,false)
    }

    /**
     * useCallback is saved with the other arguments so that a delete replayed after a refresh
     * keeps the same reporting choice.
     */
    fun removeGeofence(locationId: String, geofenceId: String, useCallback: Boolean = true){
        removeGeofenceRetryCount = Domain.config.defaultRetries
        if (Domain.config.isAccessTokenExpired()) {
            localLocationId = locationId
            localGeofenceId = geofenceId
            localUseCallback = useCallback
            postRefresh(Selector.DELETEGEOFENCE)
        } else {
            Log.d("geofx","in client deleting LOC $locationId MOB $geofenceId")
            deleteGeofence(locationId, geofenceId, useCallback)
        }
    }


    internal fun deleteGeofence(locationId: String, geofenceId: String, useCallback:Boolean) {
        Log.d("geofx","in client deletegeofence getting mobileid " +
                " LOC $locationId MOB $geofenceId")
        // An empty id means there is nothing to address on the server. The listener gets code "-2"
        // and no request is sent.
        if (geofenceId.isEmpty()) {
            geofenceListener.onGeofenceCreated(CreateLocationResponse("-2", "Unable to connect. Please try your geofence later."))
            return
        }
        val path = "$root/geofencing/$locationId/$geofenceId"

        val accessToken = Domain.config.userToken
        path
            .httpDelete()
            .header("Content-Type" to "application/json")
            .header("Accept" to "application/json")
            .header("Authorization" to "Bearer $accessToken")
            .timeout(Domain.config.defaultTimeOut)
            .timeoutRead(Domain.config.defaultTimeOut)
            .response { request, response, result ->
                val code = response.statusCode
                val body = response.data
                // The body is parsed both ways because the error message from parseFail feeds the
                // 4xx/5xx and -1 reports. Both parsers return empty strings rather than throwing
                // when the body is not JSON.
                var errMsg: CreateLocationResponse = parseFail(body)
                val parseData = parseData(body)
                Log.d("geocheckdupes","${parseData.id} ${parseData.message}")
                // The geofence is removed from both local lists on every response before the
                // status is checked, including 4xx/5xx and -1. A retry therefore repeats the
                // removal.
                Domain.config.deleteGeofence(Geofence(locationId,geofenceId,locationId))
                Domain.config.deleteLocalGeofence(locationId,geofenceId)
                var paramAmp = HashMap<String, String>()
                paramAmp.put(Domain.config.storedEmail, "$analyticsString delete loc $locationId mob $geofenceId code $code")
                FirebaseUtils.logEvent("fencing", paramAmp)
                analyticsString++
                Log.d("geofx","in client delete geofence fuel callback $code LOC $locationId MOB $geofenceId $useCallback")
                // Codes 400..599 go here. 401 calls onUnauthorized instead of the normal
                // callback, whatever useCallback says.
                if (code in 400..599) {
                    if (code == 401){
                        geofenceListener.onUnauthorized(true)
                    } else {
                        errMsg = CreateLocationResponse(code.toString(), "${errMsg.message} deletion")
                        if (useCallback) {
                            geofenceListener.onGeofenceCreated(CreateLocationResponse(code.toString(), errMsg.message,
                                Geofences(Domain.config.storedEmail,locationId, geofenceId, "null")))
                        }
                    }
                }
                // A status of -1 is what Fuel reports when no HTTP response arrived. While retries
                // remain, the delete is resent, after a refresh if the token has expired
                // meanwhile. Once removeGeofenceRetryCount reaches 0, the failure is reported only
                // if useCallback is set.
                if (code == -1){
                    errMsg = CreateLocationResponse(code.toString(), "${errMsg.message} deletion")
                    if (removeGeofenceRetryCount>0){
                        removeGeofenceRetryCount--
                        if (Domain.config.isAccessTokenExpired()) {
                            localLocationId = locationId
                            localGeofenceId = geofenceId
                            localUseCallback = useCallback
                            postRefresh(Selector.DELETEGEOFENCE)
                        } else {
                            deleteGeofence(locationId, geofenceId, useCallback)
                        }
                    } else{
                        if (useCallback) {
                            geofenceListener.onGeofenceCreated(CreateLocationResponse(code.toString(), errMsg.message,
                                Geofences(Domain.config.storedEmail,locationId, geofenceId, "null")))
                        }
                    }
                }
                // A success is reported through onGeofenceCreated, and the geofence is named
                // "null" because it no longer exists.
                if (code in 200..299) {
                    if (useCallback) {
                        geofenceListener.onGeofenceCreated(
                            CreateLocationResponse(
                                code.toString(),
                                errMsg.message,
                                Geofences(Domain.config.storedEmail, locationId, geofenceId, "null")
                            )
                        )
                    }
                }
            }
    }

    /**
     * The path has no mobile id, so the server returns every geofence at the location. The
     * response is expected to be a JSON array.
     */
    internal fun getGeofences(locationId: String) {
        val path = "$root/geofencing/$locationId"

        val accessToken = Domain.config.userToken
        path
            .httpGet()
            .header("Content-Type" to "application/json")
            .header("Accept" to "application/json")
            .header("Authorization" to "Bearer $accessToken")
            .timeout(Domain.config.defaultTimeOut)
            .timeoutRead(Domain.config.defaultTimeOut)
            .response { request, response, result ->
                val code = response.statusCode
                val body = response.data
                if (code in 200..299) {
                    val geofenceArrayList = parseGeofences(body, locationId)
                    Log.d("geofx","in client getting geofences LOCATIONID $locationId ${geofenceArrayList.size}")
                    for (g in geofenceArrayList){
                        Log.d("geofx","in client getgeofences LOCATIONID $locationId MOBILEID ${g.id}")
                    }
                    // A successful fetch overwrites the stored list with the parsed result. A body
                    // that cannot be parsed yields an empty list, which still replaces the old
                    // one.
                    Domain.config.setMyGeofenceList(geofenceArrayList)
                    geofenceListener.onGeofenceCreated(CreateLocationResponse(code.toString(), "Geofences retrieved."))
                } else if (code in 400..599) {
                    if (code == 401){
                        geofenceListener.onUnauthorized(true)
                    } else {
                        var errMsg: CreateLocationResponse = parseFail(body)
                        // The suffix is added with no space. For example, a message "Not found"
                        // becomes "Not foundfetchfail".
                        geofenceListener.onGeofenceCreated(CreateLocationResponse(code.toString(), "${errMsg.message}fetchfail"))
                    }
                } else if (code == -1) {
                    // While getGeofenceRetryCount is above 0, the request is resent. At 0 the
                    // listener gets code "-1" with a fixed message.
                    if (getGeofenceRetryCount>0){
                        getGeofenceRetryCount--
                        if (Domain.config.isAccessTokenExpired()) {
                            localLocationId = locationId
                            postRefresh(Selector.GETGEOFENCES)
                        } else {
                            getGeofences(locationId)
                        }
                    } else {
                        geofenceListener.onGeofenceCreated(CreateLocationResponse("-1", "Unable to connect. fetchfail"))
                    }
                }
            }
    }


        /**
         * This only runs when a mobile id other than "null" is stored for the location. Without
         * one, no request is made and the listener hears nothing.
         */
        internal fun postToGeofenceWithMobileId(parameters: String, locationId: String){
        val mobileIdForLocation = Domain.config.getLocalMobileIdForLocation(locationId)
        if (!mobileIdForLocation.isNullOrEmpty() && mobileIdForLocation != "null"){
            val path = "$root/geofencing/$locationId/$mobileIdForLocation"
            val accessToken = Domain.config.userToken
            path
                .httpPut()
                .header("Content-Type" to "application/json")
                .header("Accept" to "application/json")
                .header("Authorization" to "Bearer $accessToken")
                .timeout(Domain.config.defaultTimeOut)
                .timeoutRead(Domain.config.defaultTimeOut)
                .body(parameters)
                .response { request, response, result ->
                    val code = response.statusCode
                    Log.d("geocheck","in client post transition $code $locationId $mobileIdForLocation")
                    // On -1 the PUT is resent until retryCount reaches 0. After that, the callback
                    // ends without notifying the listener.
                    if (code == -1){
                        if (retryCount>0){
                            retryCount--
                            if (Domain.config.isAccessTokenExpired()) {
                                localParameters = parameters
                                localLocationId = locationId
                                postRefresh(Selector.PUTGEOFENCE)
                            } else {
                                postToGeofenceWithMobileId(parameters, locationId)
                            }
                        }
                    } else {
                        if (code == 401){
                            geofenceListener.onUnauthorized(true)
                        }else {
                            val body = response.data
                            parseData(body)
                            // Every status except -1 and 401 is reported the same way, including
                            // 4xx and 5xx, with the numeric code and the fixed text "put
                            // transition". The parsed body is not used.
                            geofenceListener.onGeofenceCreated(CreateLocationResponse(code.toString(), "put transition"))
                        }
                    }
                }
        }
    }

    /**
     * Works like postToGeofenceWithMobileId but draws on backgroundRetryCount and never calls the
     * listener, not even on 401. Only -1 causes a resend.
     */
    internal fun postToGeofenceWithMobileIdFromService(parameters: String, locationId: String){
        val mobileIdForLocation = Domain.config.getLocalMobileIdForLocation(locationId)
        if (!mobileIdForLocation.isNullOrEmpty() && mobileIdForLocation != "null"){
            val path = "$root/geofencing/$locationId/$mobileIdForLocation"
            val accessToken = Domain.config.userToken
            path
                .httpPut()
                .header("Content-Type" to "application/json")
                .header("Accept" to "application/json")
                .header("Authorization" to "Bearer $accessToken")
                .timeout(Domain.config.defaultTimeOut)
                .timeoutRead(Domain.config.defaultTimeOut)
                .body(parameters)
                .response { request, response, result ->
                    val code = response.statusCode
                    Log.d("geocheck","in client post transition $code $locationId $mobileIdForLocation")
                    if (code == -1){
                        if (backgroundRetryCount>0){
                            backgroundRetryCount--
                            if (Domain.config.isAccessTokenExpired()) {
                                localParameters = parameters
                                localLocationId = locationId
                                postRefresh(Selector.PUTGEOFENCEFROMSERVICE)
                            } else {
                                postToGeofenceWithMobileIdFromService(parameters, locationId)
                            }
                        }
                    } else {
                        val body = response.data
                        parseData(body)
                    }
                }
        }
    }

    /**
     * POSTs a new geofence for the location, and the server is expected to return its mobile id as
     * "id" in the body.
     */
    internal fun postCreateGeofence(parameters: String, locationId: String){
        val path = "$root/geofencing/$locationId"
        val accessToken = Domain.config.userToken
        path
            .httpPost()
            .header("Content-Type" to "application/json")
            .header("Accept" to "application/json")
            .header("Authorization" to "Bearer $accessToken")
            .timeout(Domain.config.defaultTimeOut)
            .timeoutRead(Domain.config.defaultTimeOut)
            .body(parameters)
            .response { request, response, result ->
                val code = response.statusCode
                Log.d("geocheck","in client create geofence $code $locationId")
                // When createRetryCount is exhausted on -1, the listener gets code "-1". This path
                // differs from the PUT paths, which stay silent.
                if (code == -1){
                    if (createRetryCount>0){
                        createRetryCount--
                        if (Domain.config.isAccessTokenExpired()) {
                            localParameters = parameters
                            localLocationId = locationId
                            postRefresh(Selector.CREATEGEOFENCE)
                        } else {
                            postCreateGeofence(parameters,locationId)
                        }
                    } else {
                        geofenceListener.onGeofenceCreated(CreateLocationResponse("-1", "Unable to connect. Please try your geofence later."))
                    }
                } else {
                    val body = response.data
                    val data = parseData(body)
                    // The analytics event is logged for every real response, including 401, before
                    // the status is examined. data.id is empty when the body has no id.
                    var paramAmp = HashMap<String, String>()
                    paramAmp.put(Domain.config.storedEmail, "$analyticsString create loc $locationId mob ${data.id} code $code")
                    FirebaseUtils.logEvent("fencing", paramAmp)
                    if (code == 401){
                        geofenceListener.onUnauthorized(true)
                    } else {
                        // Only exactly 200 records the new fence in both local lists. Any other
                        // code, for example 201, is passed to the listener without storing
                        // anything.
                        if (code == 200) {
                            analyticsString++
                            Domain.config.addGeofenceToList(Geofence(locationId,data.id))
                            Log.d("geofx","in client addgeofencetolist $locationId ${data.id}")
                            Domain.config.addLocalGeofenceToList(parseNameParameter(parameters, locationId, data.id))
                            geofenceListener.onGeofenceCreated(CreateLocationResponse(code.toString(), data.message,
                                Geofences(Domain.config.storedEmail,locationId, data.id, Domain.config.geofenceName)))
                        } else {
                            geofenceListener.onGeofenceCreated(CreateLocationResponse(code.toString(), data.message,
                                Geofences(Domain.config.storedEmail,locationId, data.id, Domain.config.geofenceName)))
                        }
                    }
                }
            }
    }

    /**
     * Reads the name back out of the JSON request body so that the local entry carries the exact
     * name that was sent to the server.
     */
    internal fun parseNameParameter(parameters: String, locationId: String, mobileId: String): Geofences {
        val createGeofence = Gson().fromJson(parameters, CreateGeofencingMobileDevice::class.java)
        return Geofences(Domain.config.storedEmail, locationId, mobileId, createGeofence.name)
    }


    /**
     * Exchanges the stored email and refresh token for new tokens. This call sends no
     * Authorization header and has no retry of its own. On a 2xx it replays the operation that the
     * selector names, using the shared slots.
     */
    internal fun postRefresh(selector: Selector) {
        val path = "$root/users/auth/token"
        val refreshToken = Domain.config.refreshToken
        val email = Domain.config.storedEmail

        val parameter = Refresh(email, refreshToken)
        val parameters = Gson().toJson(parameter)
        path
            .httpPost()
            .header("Content-Type" to "application/json")
            .header("Accept" to "application/json")
            .body(parameters.toString())
            .response { request, response, result ->
                val code = response.statusCode
                if (code in 200..299) {
                    val body = response.data
                    val responseBody = handle200(body)
                    Domain.config.setUserToken(responseBody.accessToken)
                    Domain.config.setExpiration(responseBody.expiration)
                    // optString returns "" when refreshToken is absent. In that case the stored
                    // refresh token is kept.
                    if (responseBody.refreshToken != "") {
                        Domain.config.setRefreshToken(responseBody.refreshToken)
                    }
                    // Each branch calls the internal sender directly, not the public entry point,
                    // so the retry counter already in progress is not reset.
                    when (selector) {
                        Selector.PUTGEOFENCE->{postToGeofenceWithMobileId(localParameters, localLocationId)}
                        Selector.CREATEGEOFENCE->{postCreateGeofence(localParameters, localLocationId)}
                        Selector.GETGEOFENCES->{getGeofences(localLocationId)}
                        Selector.DELETEGEOFENCE->{deleteGeofence(localLocationId, localGeofenceId, localUseCallback)}
                        Selector.PUTGEOFENCEFROMSERVICE->{postToGeofenceWithMobileIdFromService(localParameters, localLocationId)}
                    }
                } else {
                    // Any other status, including -1 with an empty body, ends the waiting
                    // operation. For -1, handleNot200 fails to parse and returns the exception
                    // text, which is reported with code "-1".
                    if (code == 401) {
                        geofenceListener.onUnauthorized(true)
                    } else {
                        val body = response.data
                        val responseBody = handleNot200(body, code)
                        geofenceListener.onGeofenceCreated(CreateLocationResponse(code.toString(), responseBody.message))
                    }
                }
            }
    }

    /**
     * The expiry is an absolute time in epoch milliseconds. For example, if accessTokenExpiresIn
     * is 3600, the expiry is now + 3,600,000. getString throws if accessToken or tokenType is
     * missing.
     */
    internal fun handle200(data: ByteArray): LoginResponse {
        try {
            val ret = String(data)
            val respObj = Json(ret).obj()
            return LoginResponse(
                respObj.getString("accessToken"),
                System.currentTimeMillis() + (respObj.getInt("accessTokenExpiresIn") * 1000),
                respObj.optString("refreshToken"),
                respObj.getString("tokenType"),
                200,
                ""
            )
        } catch (e: Exception) {
            // On any parse failure the result has empty tokens, an expiry of 0, code -1 and the
            // exception text as its message.
            return LoginResponse("", 0, "", "", -1, e.toString())
        }
    }

    /**
     * Extracts only the server's "message" field. If the body is missing, is not JSON, or has no
     * message, the exception text comes back with code -1.
     */
    internal fun handleNot200(data: ByteArray, code: Int): LoginResponse {
        try {
            val ret = String(data)
            val respObj = Json(ret).obj()
            return LoginResponse("", 0, "", "", code, respObj.getString("message"))
        } catch (e: Exception) {
            return LoginResponse("", 0, "", "", -1, e.toString())
        }
    }


    /**
     * Returns the id and message of a JSON object body. A missing id gives "", and a body that is
     * not JSON or has no message gives "" for both.
     */
    private fun parseData(data: ByteArray): CreateLocationResponse {
        var message = ""
        var id = ""
        try {
            val str = String(data)
            val response = Json(str).obj()
            message = response.getString("message")
            // The id lookup has its own try so that a body with a message but no id still keeps
            // its message.
            id = try {
                response.getString("id")
            } catch (e: Exception) {
                e.toString()
                ""
            }
        } catch (e: Exception) {
            e.toString()
        }
        return CreateLocationResponse(id,message)
    }

    /**
     * Reads just the message. The id is always "", and any parse error leaves the message empty.
     */
    private fun parseFail(data: ByteArray): CreateLocationResponse {
        var message = ""
        try {
            val str = String(data)
            val response = Json(str).obj()
            message = response.getString("message")
        } catch (e: Exception) {
            e.toString()
        }
        return CreateLocationResponse("",message)
    }

    /**
     * Turns a JSON array of {id, name} objects into Geofence entries. Parsing stops at the first
     * bad element, and any entries added before it are still returned.
     */
    private fun parseGeofences(data: ByteArray, locationId:String): ArrayList<Geofence> {
        val geofenceList =  ArrayList<Geofence>()
        try {
            // Removes every pair of backslash characters before the array is parsed.
            val str = String(data).replace("\\\\","")
            val response = Json(str).array()
            for (g in 0 until response.length()){
                val jsonGeofence = response.getJSONObject(g)
                val mobileId = jsonGeofence.getString("id")
                val name = jsonGeofence.getString("name")
                // The arguments are passed in this order: name, mobile id, location id.
                geofenceList.add(Geofence(name,mobileId,locationId))
            }

        } catch (e: Exception) {
            e.toString()
        }
        return geofenceList
    }

    /**
     * The tag is declared here, but the logging in this class uses literal tags.
     */
    companion object{
        const val TAG = "GeofencingClient"
    }


}
