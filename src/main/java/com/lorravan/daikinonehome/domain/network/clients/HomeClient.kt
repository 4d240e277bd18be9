/*
 * Wraps the locations REST endpoints under root, plus a time-zone lookup, as asynchronous Fuel
 * requests whose outcomes all reach callers through homeListener callbacks rather than return
 * values. Each public entry point resets its retry counter and builds the URL or JSON body. It
 * then either sends at once or, when Domain.config reports the access token expired, stashes the
 * request in the shared localUrl, localParams and localId fields and calls postRefresh with a
 * Selector. postRefresh stores the new tokens in Domain.config and then replays the stashed
 * request chosen by that selector. Every response handler maps 2xx to a success callback, 401 to
 * onUnauthorized, other 4xx and 5xx to a failure callback, and -1 to a bounded retry.
 */
package com.lorravan.daikinonehome.domain.network.clients

import android.util.Log
import com.lorravan.daikinonehome.domain.Config
import com.lorravan.daikinonehome.domain.Domain
import com.lorravan.daikinonehome.domain.models.CreateLocation
import com.lorravan.daikinonehome.domain.models.CreateLocationResponse
import com.lorravan.daikinonehome.domain.models.HomeLocation
import com.lorravan.daikinonehome.domain.models.HomesResponse
import com.lorravan.daikinonehome.domain.models.LoginResponse
import com.lorravan.daikinonehome.domain.models.Refresh
import com.lorravan.daikinonehome.domain.models.TimeZoneData
import com.lorravan.daikinonehome.domain.models.room.LastLocationDao
import com.lorravan.daikinonehome.domain.session.interfaces.HomeListener
import com.github.kittinunf.fuel.android.core.Json
import com.github.kittinunf.fuel.core.FuelError
import com.github.kittinunf.fuel.core.Request
import com.github.kittinunf.fuel.core.Response
import com.github.kittinunf.fuel.httpDelete
import com.github.kittinunf.fuel.httpGet
import com.github.kittinunf.fuel.httpPost
import com.github.kittinunf.fuel.httpPut
import com.github.kittinunf.result.Result
import com.google.gson.Gson
import java.math.BigDecimal
import org.json.JSONArray
import org.json.JSONObject

/**
 * root is the API base; every location URL and the token refresh URL are built by appending paths
 * to it, while the time-zone lookup uses its own host.
 */
class HomeClient(val root: String) {

    /**
     * Names the request that postRefresh replays once a new token arrives; each constant maps to
     * exactly one sender in postRefresh's when.
     */
    enum class Selector {
        GETLOCATIONS, GETLOCATIONDETAILS,
        POSTCREATELOCATION, CREATEUPDATE,
        DELETELOCATION
    }

    /**
     * Single slot for a request waiting on a token refresh: a second call made before the refresh
     * response arrives overwrites these values, so only the latest request data is replayed.
     */
    private var localUrl: String = ""
    private var localParams: String = ""
    private var localId = ""

    /**
     * Must be assigned before any request completes; Kotlin throws
     * UninitializedPropertyAccessException if a response callback reads it while unset.
     */
    lateinit var homeListener: HomeListener
    private var locationDao : LastLocationDao? = null

    /**
     * The counter is reset here, not in getLocations, so recursive retries keep counting down
     * instead of starting over.
     */
    fun getHomes(){
        getLocationsRetries = Domain.config.defaultRetries
        val url = "$root/locations"
        if(Domain.config.isAccessTokenExpired){
            localUrl = url
            postRefresh(Selector.GETLOCATIONS)
        }else{
            getLocations(url)
        }
    }

    /**
     * Shared by every in-flight list fetch; with defaultRetries of 3, a request that never gets a
     * response is sent at most four times before the timeout callback fires.
     */
    private var getLocationsRetries : Int = 3
    /**
     * The locations list stays empty on every failure path, so the HomesResponse for a 4xx or 5xx
     * carries the status and server message with no items.
     */
    private fun getLocations(url: String){
        val accessToken = Domain.config.userToken
        val locations= ArrayList <HomeLocation>()
        url
            .httpGet()
            .header(Pair("Content-Type", "application/json"))
            .header(Pair("Accept", "application/json"))
            .header(Pair("Authorization", "Bearer $accessToken"))
            .timeout(Domain.config.defaultTimeOut)
            .timeoutRead(Domain.config.defaultTimeOut)
            .response { req, res, result ->
                logRequestResponse("getLocations",req, res, result)
                val statusCode = res.statusCode
                val data = res.data
                // Fuel reports -1 when no HTTP response was received; only that case retries, and
                // codes such as 1xx or 3xx fall through without any listener call.
                when (statusCode){
                    in 200..299 -> {
                        // parseLocations returns whatever items parsed before an error, so a
                        // malformed body still yields a success callback, possibly with an empty
                        // list.
                        locations.addAll(parseLocations(data))
                        homeListener.onLocationRetrieved(HomesResponse(
                            statusCode, "", locations))
                    }
                    in 400..599 -> {
                        // A 401 goes to onUnauthorized instead of a refresh here; only the expiry
                        // check before sending triggers postRefresh.
                        if (statusCode == 401){
                            homeListener.onUnauthorized(true)
                        }else{
                            val message = parseFail(data).message
                            homeListener.onLocationRetrieved(
                                HomesResponse(
                                    statusCode, message, locations))
                        }
                    }
                    else -> {
                        if(statusCode == -1) {
                            if (getLocationsRetries > 0) {
                                // The retry reads Domain.config.userToken again when it starts, so
                                // a token refreshed in the meantime is used.
                                getLocationsRetries--
                                getLocations(url)
                            }else{
                                homeListener.locationDetailsRetriveTimeout()
                            }
                        }
                    }
                }
            }
    }

    /**
     * Reset on each public call and decremented only on -1 responses inside getLocationDetails.
     */
    private var fetchLocationDetailsRetries = 3
    fun fetchLocationDetails(locationId:String){
        fetchLocationDetailsRetries = Domain.config.defaultRetries
        val url = "$root/locations/$locationId"
        if(Domain.config.isAccessTokenExpired){
            localUrl = url
            postRefresh(Selector.GETLOCATIONDETAILS)
        }else{
            getLocationDetails(url)
        }
    }

    /**
     * Unlike the list fetch, a 4xx or 5xx other than 401 is reported through
     * locationDetailsRetriveTimeout, the same callback used when retries run out.
     */
    private fun getLocationDetails(url:String){
        val accessToken = Domain.config.userToken
        url
            .httpGet()
            .header(Pair("Content-Type", "application/json"))
            .header(Pair("Accept", "application/json"))
            .header(Pair("Authorization", "Bearer $accessToken"))
            .timeout(Domain.config.defaultTimeOut)
            .timeoutRead(Domain.config.defaultTimeOut)
            .response { req, res, result ->
                logRequestResponse("getLocationDetails",req, res, result)
                val statusCode = res.statusCode
                val data = res.data
                when (statusCode){
                    in 200..299 -> {
                        val locationDetails = parseLocationDetails(data)
                        // A body Gson cannot map gives null, and then no listener method is called
                        // at all.
                        if (locationDetails != null) {
                            homeListener.onLocationDetailsRetrieved(locationDetails)
                        }
                    }
                    in 400..599 -> {
                        if (statusCode == 401){
                            homeListener.onUnauthorized(true)
                        }else{
                            val message = parseFail(data).message
                            homeListener.locationDetailsRetriveTimeout()
                        }
                    }
                    else -> {
                        // Same -1 retry rule as getLocations, counted by
                        // fetchLocationDetailsRetries.
                        if(statusCode == -1) {
                            if (fetchLocationDetailsRetries > 0) {
                                fetchLocationDetailsRetries--
                                getLocationDetails(url)
                            }else{
                                homeListener.locationDetailsRetriveTimeout()
                            }
                        }
                    }
                }
            }
    }

    /**
     * Maps the whole body onto HomeLocation with Gson by field name; any exception, such as
     * malformed JSON, gives null.
     */
    private fun parseLocationDetails(data: ByteArray): HomeLocation? {
        return try {
            val response = String(data, charset = Charsets.UTF_8)
            Gson().fromJson(response, HomeLocation::class.java)
        }catch (e: java.lang.Exception) {
            e.toString()
            null
        }
    }

    /**
     * Expects a top-level JSON array whose elements carry every key read below, since getString,
     * getDouble and getBoolean throw on a missing key. The catch sits outside the loop, so an
     * error in element 3 of 5 returns only the first two locations.
     */
    private fun parseLocations(data: ByteArray): ArrayList<HomeLocation> {
        val holeLocations = ArrayList<HomeLocation>()
        val json: JSONArray
        var size = 0
        try {
            val response = String(data, charset = Charsets.UTF_8)
            json = Json(response).array()
            size = json.length()
            if (size > 0) {
                for ( i in 0 until size){
                    val locationData: JSONObject = json.getJSONObject(i)
                    val id: String = locationData.getString("id")
                    val name: String = locationData.getString("name")
                    val street: String = locationData.getString("address")
                    val city: String = locationData.getString("city")
                    val state: String = locationData.getString("province")
                    val postCode: String = locationData.getString("postalCode")
                    val country: String = locationData.getString("country")
                    val timeZone: String = locationData.getString("timeZone")
                    // Coordinates are read as Double and narrowed to Float through
                    // BigDecimal.valueOf, which starts from the double's decimal string; e.g.
                    // 45.5017 becomes 45.5017f.
                    val latitude: Float = BigDecimal.valueOf(
                        locationData.getDouble("latitude")
                    ).toFloat()
                    val longitude: Float = BigDecimal.valueOf(
                        locationData.getDouble("longitude")
                    ).toFloat()
                    val hasOwner: Boolean = locationData.getBoolean("hasOwner")
                    holeLocations.add(HomeLocation(
                        id, name, street, city, state, postCode,
                        country, timeZone, latitude, longitude, hasOwner
                    ))
                }
            }
        }catch (e: Exception) {
            e.toString()
        }
        return holeLocations
    }

    /**
     * The model is serialized to JSON once here, so a replay after a refresh sends the same body
     * from localParams.
     */
    fun createLocation(createLocation: CreateLocation){
        createLocationRetries = Domain.config.defaultRetries
        val params = Gson().toJson(createLocation)
        if(Domain.config.isAccessTokenExpired){
            localParams = params
            postRefresh(Selector.POSTCREATELOCATION)
        }else{
            postCreateLocation(params)
        }
    }

    private var createLocationRetries : Int = 3
    private fun postCreateLocation(parameters: String){
        val url = "$root/locations"
        val accessToken = Domain.config.userToken
        var createLocationResponse = CreateLocationResponse("","")
        url
            .httpPost()
            .header(Pair("Content-Type", "application/json"))
            .header(Pair("Accept", "application/json"))
            .header(Pair("Authorization", "Bearer $accessToken"))
            .timeout(Domain.config.defaultTimeOut)
            .timeoutRead(Domain.config.defaultTimeOut)
            .body(parameters)
            .response { _, res, _ ->
                val statusCode = res.statusCode
                val data = res.data
                when(statusCode){
                    in 200..299 -> {
                        // The new location's id is saved to Domain.config.storedHomeId before the
                        // listener runs; if the body lacks an id, an empty string is stored.
                        createLocationResponse = parseCreateLocationResponse(data)
                        Domain.config.storedHomeId = createLocationResponse.id
                        // The listener gets the status code as text in the first field, e.g.
                        // "201", not the id, which is kept only in config.
                        homeListener.onLocationPosted(CreateLocationResponse(
                            "$statusCode", createLocationResponse.message
                        ))
                    }
                    in 400..599 -> {
                        if (statusCode == 401){
                            homeListener.onUnauthorized(true)
                        }else{
                            createLocationResponse = parseFail(data)
                            homeListener.onLocationPosted(CreateLocationResponse(
                                "$statusCode", createLocationResponse.message
                            ))
                        }
                    }
                    else -> {
                        // A retry re-sends the same JSON body, at most createLocationRetries more
                        // times.
                        if(statusCode == -1) {
                            if (createLocationRetries > 0) {
                                createLocationRetries--
                                postCreateLocation(parameters)
                            }else{
                                homeListener.locationDetailsRetriveTimeout()
                            }
                        }
                    }
                }
            }
    }

    /**
     * Reads message first and id second; if either key is missing, id stays "" and message becomes
     * the exception text.
     */
    private fun parseCreateLocationResponse(data: ByteArray): CreateLocationResponse{
        var message: String = ""
        var id: String = ""
        try {
            val response = String(data, charset = Charsets.UTF_8)
            val json = Json(response).obj()
            message = json.getString("message")
            id = json.getString("id")
        }catch (e: Exception) {
            message = e.toString()
        }
        return  CreateLocationResponse(id, message)
    }

    /**
     * Pulls only the message field into a CreateLocationResponse with an empty first field; a
     * non-JSON or empty body yields the exception text as the message. The update and delete
     * handlers call it on success bodies too.
     */
    private fun parseFail(data: ByteArray): CreateLocationResponse{
        var message: String = ""
        try {
            val response = String(data, charset = Charsets.UTF_8)
            val json = Json(response).obj()
            message = json.getString("message")
        }catch (e: Exception) {
            message = e.toString()
        }
        return  CreateLocationResponse("", message)
    }

    /**
     * Exchanges the stored email and refresh token for a new access token at
     * root/users/auth/token. This request carries no bearer header and sets no explicit timeouts.
     */
    private fun postRefresh(selector: Selector) {
        val url = "$root/users/auth/token"
        val refreshToken = Domain.config.refreshToken
        val login = Refresh(Domain.config.storedEmail, refreshToken)
        val params = Gson().toJson(login)
        url
            .httpPost()
            .header(Pair("Content-Type", "application/json"))
            .header(Pair("Accept", "application/json"))
            .body(params)
            .response { _, res, _ ->
                val code = res.statusCode
                // Any code outside 2xx, including -1 when no response arrived, skips the replay.
                if (code in 200..299){
                    // handle200 never throws; if parsing fails, the stored access token becomes ""
                    // and expiration becomes 0.
                    val mLoginResponse = handle200(res.data)
                    Domain.config.userToken = mLoginResponse.accessToken
                    Domain.config.expiration = mLoginResponse.expiration
                    // optString returns "" when refreshToken is absent, so the previous refresh
                    // token is kept unless the server issues a new one.
                    if (mLoginResponse.refreshToken!=""){
                        Domain.config.refreshToken = mLoginResponse.refreshToken
                    }
                    // The replay reads the shared slot fields at this moment, not their values
                    // from when the refresh started.
                    when (selector) {
                        Selector.GETLOCATIONS -> {
                            getLocations(localUrl)
                        }
                        Selector.GETLOCATIONDETAILS -> {
                            getLocationDetails(localUrl)
                        }
                        Selector.POSTCREATELOCATION -> {
                            postCreateLocation(localParams)
                        }
                        Selector.CREATEUPDATE -> {
                            createUpdate(localUrl, localParams)
                        }
                        Selector.DELETELOCATION -> {
                            // Goes back through the public deleteLocation, which resets the retry
                            // count and rebuilds the URL from localId.
                            deleteLocation(localId)
                        }
                    }
                }else{
                    if (code == 401) {
                        homeListener.onUnauthorized(true)
                    }else{
                        handleNot200(res.data, code)
                        // The call waiting on the token is not replayed, so its caller is told.
                        homeListener.locationDetailsRetriveTimeout()
                    }
                }
            }
    }

    /**
     * Returns a LoginResponse with status 200 on success, or -1 with the exception text when any
     * required key is missing or the body is not a JSON object.
     */
    private fun handle200(data: ByteArray): LoginResponse {
        var mLoginResponse =
            LoginResponse(
                "",
                0,
                "", "", -1, ""
            )
        try {
            val response = String(data, charset = Charsets.UTF_8)
            val json = Json(response).obj()
            val accessToken = json.getString("accessToken")
            val accessTokenExpiration = json.getInt("accessTokenExpiresIn")
            // Expiration is absolute epoch milliseconds; e.g. accessTokenExpiresIn of 3600 adds
            // 3,600,000 ms to System.currentTimeMillis().
            val expiration: Long = (accessTokenExpiration * 1000).toLong() +
                    System.currentTimeMillis()
            val refreshToken = json.optString("refreshToken")
            val tokenType = json.getString("tokenType")

            mLoginResponse = LoginResponse(
                accessToken,
                expiration,
                refreshToken, tokenType, 200, ""
            )
        }catch (e: Exception) {
            mLoginResponse = LoginResponse(
                "",
                0,
                "", "", -1, e.toString()
            )
        }
        return mLoginResponse
    }

    /**
     * Pairs the server's message with the given status code, or -1 with the exception text when
     * the body is not a JSON object with a message key.
     */
    private fun handleNot200(data: ByteArray, statusCode: Int): LoginResponse{
        var mLoginResponse = LoginResponse("",
            0,"",
            "", -1, "")
        var message = ""
        try {
            val response = String(data, charset = Charsets.UTF_8)
            val json = Json(response).obj()
            message = json.getString("message")
            mLoginResponse = LoginResponse("",
                0,"",
                "", statusCode, message)

        }catch (e: Exception) {
            mLoginResponse = LoginResponse("",
                0,"",
                "", -1, e.toString())
        }

        return mLoginResponse
    }

    /**
     * Stashes the URL and body for replay; the CREATEUPDATE branch of postRefresh passes localUrl
     * and localParams to createUpdate.
     */
    fun updateLocation(id: String, createLocation: CreateLocation) {
        updateLocationRetries = Domain.config.defaultRetries
        val params = Gson().toJson(createLocation)
        val url = "$root/locations/$id"
        if (Domain.config.isAccessTokenExpired) {
            localId = id
            localUrl = url
            localParams = params
            postRefresh(Selector.CREATEUPDATE)
        } else {
            createUpdate(url, params)
        }
    }

    private var updateLocationRetries : Int = 3
    /**
     * The PUT replaces the location at url. Success and non-401 errors both report through
     * onLocationReplaced, with the status as text and the body's message field.
     */
    private fun createUpdate(url: String, params: String) {
        val accessToken = Domain.config.userToken
        var createLocationResponse = CreateLocationResponse("", "")
        url
            .httpPut()
            .header(Pair("Content-Type", "application/json"))
            .header(Pair("Accept", "application/json"))
            .header(Pair("Authorization", "Bearer $accessToken"))
            .timeout(Domain.config.defaultTimeOut)
            .timeoutRead(Domain.config.defaultTimeOut)
            .body(params)
            .response { req, res, result ->
                logRequestResponse("createUpdate", req,res, result)
                val statusCode = res.statusCode
                val data = res.data
                Log.d("timeoutfuel", res.toString())
                when (statusCode) {
                    in 200..299 -> {
                        createLocationResponse = parseFail(data)
                        homeListener.onLocationReplaced(
                            CreateLocationResponse(
                                "$statusCode", createLocationResponse.message
                            )
                        )
                    }
                    in 400..599 -> {
                        if (statusCode == 401) {
                            homeListener.onUnauthorized(true)
                        } else {
                            createLocationResponse = parseFail(data)
                            homeListener.onLocationReplaced(
                                CreateLocationResponse(
                                    "$statusCode", createLocationResponse.message
                                ))
                        }
                    }
                    else -> {
                        if(statusCode == -1) {
                            if (updateLocationRetries > 0) {
                                updateLocationRetries--
                                createUpdate(url, params)
                            }else{
                                homeListener.locationDetailsRetriveTimeout()
                            }
                        }
                    }
                }
            }
    }

    /**
     * Reset in deleteLocation, which also runs again when a replay follows a refresh.
     */
    private var deleteLocationRetries : Int = 3
    /**
     * Only the id is stashed before a refresh, because the replay rebuilds the URL from it.
     */
    fun deleteLocation(id: String){
        deleteLocationRetries = Domain.config.defaultRetries
        val url = "$root/locations/$id"
        if(Domain.config.isAccessTokenExpired){
            localId = id
            postRefresh(Selector.DELETELOCATION)
        }else{
            deleteLocationCall(url)
        }
    }

    /**
     * The DELETE sends no body. For 2xx and non-401 errors, the reply's message field goes to
     * onLocationDeleted, or the parse exception text when the body is empty or not JSON.
     */
    private fun deleteLocationCall(url:String){
        val accessToken = Domain.config.userToken
        var cR = CreateLocationResponse("", "")
        url.httpDelete()
            .header(Pair("Content-Type", "application/json"))
            .header(Pair("Accept", "application/json"))
            .header(Pair("Authorization", "Bearer $accessToken"))
            .timeout(Domain.config.defaultTimeOut)
            .timeoutRead(Domain.config.defaultTimeOut)
            .response { req, res, result ->
                logRequestResponse("deleteLocationCall", req,res, result)
                val statusCode = res.statusCode
                val data = res.data
                when(statusCode){
                    in 200..299 -> {
                        cR = parseFail(data)
                        homeListener.onLocationDeleted(CreateLocationResponse(
                            "$statusCode", cR.message))
                    }
                    in 400..599 -> {
                        if (statusCode == 401){
                            homeListener.onUnauthorized(true)
                        }else{
                            cR = parseFail(data)
                            homeListener.onLocationDeleted(CreateLocationResponse(
                                "$statusCode", cR.message))
                        }
                    }
                    else -> {
                        if(statusCode == -1) {
                            if (deleteLocationRetries > 0) {
                                deleteLocationRetries--
                                deleteLocationCall(url)
                            }else{
                                homeListener.locationDetailsRetriveTimeout()
                            }
                        }
                    }
                }
            }
    }

    private var postToTimeZoneApiRetries = 3
    /**
     * Looks up the time zone for the coordinates through the Google Maps Time Zone API. No token
     * expiry check is made, since this request is authorized by apiKey rather than the bearer
     * token.
     */
    fun postToTimeZoneApi(lat: Float, lon: Float, apiKey: String) {
        postToTimeZoneApiRetries = Domain.config.defaultRetries
        // Keeps the first ten digits of the current millisecond time, which equal epoch seconds
        // while that value has 13 digits; e.g. 1700000000123 gives "1700000000".
        val timeStamp = (System.currentTimeMillis()).toString().substring(0, 10)
        // The Google host goes through Config.root before the path is appended; lat and lon use
        // Float's toString, e.g. 45.5 and -73.6 give location=45.5,-73.6.
        val url = Config.root("https://maps.googleapis.com") + "/maps/api/timezone/json?" +
                "location=${lat}," + "${lon}&timestamp=$timeStamp&key=$apiKey"
        postToTimeZoneAPI(url)
    }

    /**
     * Uses the same status mapping as the location calls, but errors other than 401 produce a
     * TimeZoneData whose third field holds the status code as text.
     */
    private fun postToTimeZoneAPI(url:String){
        url
            .httpPost()
            .header(Pair("Content-Type", "application/json"))
            .header(Pair("Accept", "application/json"))
            .timeout(Domain.config.defaultTimeOut)
            .timeoutRead(Domain.config.defaultTimeOut)
            .response { _, res, _ ->
                val statusCode = res.statusCode
                val data = res.data
                when(statusCode){
                    in 200..299 -> {
                        val response = String(data, charset = Charsets.UTF_8)
                        val timeZoneData = TimeZoneData.parseResponse(response)
                        homeListener.onTimeZoneRetrieved(timeZoneData)
                    }
                    in 400..599 -> {
                        if (statusCode == 401){
                            homeListener.onUnauthorized(true)
                        }else{
                            // The zeros and empty strings fill the remaining fields, so callers
                            // must check the third field to tell this from a parsed result.
                            val timeZoneData = TimeZoneData(0,0,statusCode.toString(),"","")
                            homeListener.onTimeZoneRetrieved(timeZoneData)
                        }
                    }
                    else -> {
                        if(statusCode == -1) {
                            if (postToTimeZoneApiRetries > 0) {
                                postToTimeZoneApiRetries--
                                postToTimeZoneAPI(url)
                            }else{
                                homeListener.locationDetailsRetriveTimeout()
                            }
                        }
                    }
                }
            }
    }

    companion object {
        const val TAG = "HomeClient"

        /**
         * Called by the list, details, update and delete handlers with the request, response and
         * result before their status handling.
         */
        fun logRequestResponse(tag: String,req: Request, res: Response,
                               result: Result<ByteArray, FuelError>) {
        }
    }
}
